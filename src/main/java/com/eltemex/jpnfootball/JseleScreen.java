/*
 * Lets the player choose a home area on a map of Japan before going to the field. asele holds the
 * choice. It moves with the left and right buttons, which repeat while held, or by holding a
 * finger over an area's hit box. OK stores it in Settings.japan_home, saves, and switches to the
 * field screen. updateEx records the pressed button in btnb and acts on it in later frames, while
 * renderEx blinks the selected area and draws its name.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.Game;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class JseleScreen extends RKGameState {
    /**
     * Button pressed on an earlier frame, or -1; renderEx draws that button as pressed.
     */
    private int btnb = -1;
    private int asele;
    private boolean selec;
    /**
     * Repeat delay for a held arrow. The first press waits 5, then repeats wait 3, 2, then 1 each
     * while held; releasing sets it to 2 for the next hold.
     */
    private int waitc;
    /**
     * Blink counter from 0 to 19; the selection is highlighted during its first 10 steps, and an
     * arrow step resets it so the new pick shows at once.
     */
    private int atkpic;
    private boolean firstp;

    public JseleScreen(Game game) {
        super(game, 768);
        btnb = -1;
        asele = 9; //初期値
        selec = false;
        waitc = 3;
        firstp = true;

        ((GLGame)game).ShowAd(true);
    }

    private CPoint btnPos(int no) {
        int lrx = 56;
        int fy = 308;
        float cx = 238;
        float btnx = 160;
        float btny = 240;

        // The left and right arrows sit on either side of the name at (238,308), and OK below
        // them. Any other id uses the centre.
        if (no == gDat.GBTN_LEFT) {
            btnx = cx-lrx;
            btny = fy;
        } else if (no == gDat.GBTN_RIGHT) {
            btnx = cx+lrx;
            btny = fy;
        } else if (no == gDat.GBTN_OK) {
            btnx = 240;
            btny = fy+40;
        }
        return (new CPoint(btnx, btny));
    }
    private boolean btnFlg(int no) {
        boolean bret = true;
        return (bret);
    }
    private boolean btnTouch(int no) {
        boolean bret = false;
        if (btnFlg(no)) {
            CPoint pos = btnPos(no);
            bret = touchCheck(gDat.btnRect(no, pos));
        }
        return (bret);
    }

    private void LRChange(int pls) {
        asele += pls;
        // Wraps both ways; for example, stepping -1 from 0 gives GMAP_MAX-1.
        if (asele >= gDAct.GMAP_MAX) { asele = 0; }
        if (asele < 0) { asele = gDAct.GMAP_MAX-1; }
    }

    /**
     * Returns true after stepping asele if an arrow is under the touch; btnb is cleared first, so
     * a miss leaves it at -1. With a single area nothing happens.
     */
    private boolean btnLR() {
        boolean bret = false;
        if (gDAct.GMAP_MAX > 1) {
            btnb = -1;
            if (btnTouch(gDat.GBTN_LEFT)) {
                btnb = gDat.GBTN_LEFT;
                LRChange(-1);
            } else if (btnTouch(gDat.GBTN_RIGHT)) {
                btnb = gDat.GBTN_RIGHT;
                LRChange(1);
            }
            if (btnb != -1) {
                bret = true;
                atkpic = 0;
            }
        }
        return (bret);
    }

    @Override public void updateEx() {
        if (btnb != -1) {
            if (btnb == gDat.GBTN_OK) {
                Settings.japan_home = asele;
                // Marks the chosen area's japan_atk entry as 1 and saves before leaving for the
                // field.
                Settings.japan_atk[Settings.japan_home] = 1;
                Settings.save();
                gDat.pushState(gDat.GMSTATE_FIELD);
            } else if (btnb == gDat.GBTN_LEFT || btnb == gDat.GBTN_RIGHT) {
                // While the finger stays on the arrow, btnLR steps again after each wait; lifting
                // or sliding off clears btnb.
                if (touchOn() && btnLR()) {
                    gDat.btnSE(btnb);
                    waitSet(waitc);
                    if (waitc > 1) { waitc--; }
                } else {
                    waitc = 2;
                    btnb = -1;
                }
            } else {
                waitc = 2;
                btnb = -1;
            }
        } else {
            if (touchDown()) {
                // OK is checked before the arrows; an arrow press waits 5 frames before repeats
                // and returns, so the map check below is skipped that frame.
                if (btnTouch(gDat.GBTN_OK)) {
                    btnb = gDat.GBTN_OK;
                    gDat.btnSE(btnb);
                    waitSet(2);
                } else if (btnLR()) { //btnb = gDat.GBTN_LEFT or gDat.GBTN_RIGHT
                    gDat.btnSE(btnb);
                    waitSet(5);
                    return;
                }
            }
            CPoint tp = new CPoint(tpget());
            // Among hit boxes containing the touch, the one whose centre has the smallest x plus y
            // distance wins. For example, with a touch at (100,200), centres at (104,203) and
            // (90,200) score 7 and 10, so the first is picked. The sound plays only when the
            // choice changes.
            if (touchOn()) {
                int nearp = 999;
                int cno = -1;
                for (int i = 0; i < gDAct.GMAP_MAX; i++) {
                    CRect rec = gDAct.atkHitRect(i);
                    if (touchCheck(CRect.center(rec))) {
                        int pn = 0;
                        pn += RKLib.abs((int)(rec.x+rec.w/2-tp.x));
                        pn += RKLib.abs((int)(rec.y+rec.h/2-tp.y));
                        if (pn < nearp) {
                            nearp = pn;
                            cno = i;
                        }
                    }
                }
                if (cno != -1 && asele != cno) {
                    asele = cno;
                    Assets.playSound(Assets.GSOUND_OKN);
                }
            }
        }
    }
    @Override public void renderEx(GL10 gl) {
        gDat.picParts(Assets.PTS_TUTO_MAPSELE,new CPoint(128,40));
        atkpic++;
        if (atkpic >= 20) { atkpic = 0; }
        for (int i = 0; i < gDAct.GMAP_MAX; i++) {
            // Every area is drawn in the plain colour, and the selected one is drawn again in the
            // selection colour during half of each 20-frame blink.
            gDat.picPartsC(Assets.PTS_GMAP+i, gDAct.atkPos(i), gDAct.ATKCOL_NO);
            if (asele == i) {
                if (atkpic < 10) {
                    gDat.picPartsC(Assets.PTS_GMAP+i, gDAct.atkPos(i), gDAct.ATKCOL_SELE);
                }
            }
        }
        gDat.picParts(Assets.PTS_MAPW,gDAct.atkPos(gDAct.GMAP_OKINAWA)); //日本地図

        gDat.picBtn(Assets.PTS_B_LEFT,btnPos(gDat.GBTN_LEFT),(btnb==gDat.GBTN_LEFT));
        gDat.picBtn(Assets.PTS_B_RIGHT,btnPos(gDat.GBTN_RIGHT),(btnb==gDat.GBTN_RIGHT));
        gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),(btnb==gDat.GBTN_OK));
        // The area name goes at the point the arrows are placed around.
        gDat.picStrSet(gl,batcher,new CPoint(238,308),gDAct.atkName(asele),100);
    }
}
