/*
 * Reads the texts of string elements from an XML resource into mj, all within the constructor.
 * Each start tag named string sets chks, and any other start tag clears it. Every TEXT event while
 * chks is set advances ctt, and the text is copied when ctt lies in the window from now to now+19.
 */
package com.eltemex.jpnfootball;

import android.content.res.XmlResourceParser;
import androidgames.framework.impl.GLGame;

import java.io.IOException;

import lib.ruckygames.RKLib;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//xml の<string>から最大20個まで読み込む
public class HUMAN_DAT {
    public final int XML_CHECK_CTT = 20;
    /**
     * Unfilled entries stay empty strings; num tells how many were filled.
     */
    public String[] mj = new String[XML_CHECK_CTT];

    public boolean chks;
    public int now;
    public int num;
    /**
     * Counts string texts seen, including those before the window, so texts before index now are
     * skipped.
     */
    public int ctt;
    public boolean onec;

    /**
     * xno/100 picks the XML resource counted from R.xml.md00, and xno%100 picks the first
     * string. Example: 1234 reads up to 20 strings from index 34 of md00+12. Out-of-range values
     * become 0.
     */
    public HUMAN_DAT(GLGame m_glog, int xno, boolean f) {
        if (xno < 0 || xno >= 10000) { xno = 0; }
        for (int i = 0; i < XML_CHECK_CTT; i++) {
            mj[i] = "";
        }
        onec = f;
        chks = false;
        num = 0;
        ctt = 0;

        now = xno%100;
        RKLib.Log("chk "+xno);
        // Adds xno/100 to the md00 id, so the XML files that follow need consecutive ids.
        XmlResourceParser xpp = m_glog.getResources().getXml(R.xml.md00+(xno/100));
        try {
            while (xpp.next() != XmlPullParser.END_DOCUMENT) {
             int eventType = xpp.getEventType();
             String tag = xpp.getName();
             if (eventType == XmlPullParser.TEXT) {
                 String txt = xpp.getText();
                 // With onec true, reading stops after the first stored text, because num is then
                 // 1.
                 if (chks && (!onec || num <= 0)) {
                    // For example, with now 34 the 35th through 54th counted texts are stored.
                    if (ctt >= now && ctt < now+XML_CHECK_CTT) {
                        mj[num] = ""+txt;
                        num++;
                    }
                    ctt++;
                 }
             } else if (eventType == XmlPullParser.START_TAG) {
                 if (tag.equals("string")) {
                     chks = true;
                 } else {
                     chks = false;
                 }
             }
            }
        } catch (XmlPullParserException e) {
         e.printStackTrace();
        } catch (IOException e) {
         e.printStackTrace();
        } finally {
         xpp.close();
        }
    }
}
