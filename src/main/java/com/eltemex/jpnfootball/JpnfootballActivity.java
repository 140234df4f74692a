/*
 * Hosts the game on RKGameActivity: it loads saved settings from the "gamedat" preferences once,
 * starts with FirstLoadScreen, sets up graphics on every GL surface creation, and ties the options
 * menu and music to the activity lifecycle. getStartScreen and onSurfaceCreated may run in either
 * order, so both guard the settings load. The first surface creation loads the assets, and later
 * ones reload them.
 */
package com.eltemex.jpnfootball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidgames.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.RKGameActivity;
import lib.ruckygames.RKGraphic;
import lib.ruckygames.RKLib;

public class JpnfootballActivity extends RKGameActivity {
    SharedPreferences spref;
    /**
     * Cleared by whichever of getStartScreen or onSurfaceCreated loads the settings first, so the
     * other one skips the load.
     */
    boolean firstTimeCreatex = true;
    /**
     * Stays true until the first onSurfaceCreated finishes; it separates the first asset load from
     * reloads and makes back presses do nothing until then.
     */
    boolean firstTimeCreate = true;
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public Screen getStartScreen() {
        if (firstTimeCreate) {
            firstTimeCreatex = false;
            spref = getSharedPreferences("gamedat", MODE_PRIVATE);
            Settings.initload(this, spref);
        }

        return new  FirstLoadScreen(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config){
        super.onSurfaceCreated(gl,config);

        // Runs on every surface creation, before the first-time check.
        RKLib.PackageSet(getPackageName(), isDebuggable());
        RKGraphic.Init();
        gDat.init();

        //リサイズ時に呼ばれる(screen rotation)
        if (firstTimeCreate) {
            //初回
            if (firstTimeCreatex) { //onSurfaceCreatedが先に呼ばれる場合
                firstTimeCreatex = false;
                spref = getSharedPreferences("gamedat", MODE_PRIVATE);
                Settings.initload(this, spref);
            }

            Assets.f_load(this);
            firstTimeCreate = false;
        } else {
            //以後、resume時
            Assets.reload();
        }
    }

    @Override
    public void backPush() {
        // Back is ignored until the first surface creation finishes; after that the screen is told
        // and the activity finishes.
        if (!firstTimeCreate) {
            screen.backpush();
            finish(); //終了処理
        }
    }
    //***menu****************************************************************
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //menu初期化
        menu.clear();

        //menuを追加する
        menu.add(0,0,0,((Settings.getOther(Settings.OTHERD_SE)==0)?"Sound:Off":"Sound:On"));
        menu.add(0,1,1,"More apps.");
        // The items are rebuilt each time the menu opens, so the sound label follows the current
        // OTHERD_SE value.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        //メニューが選択されたときの処理
        Intent i = null;
        switch (item.getItemId()) {
        case 0:
            // OTHERD_SE toggles between 0 and 2 and is saved at once; the label reads On for any
            // nonzero value.
            Settings.setOther(Settings.OTHERD_SE, (Settings.getOther(Settings.OTHERD_SE)==0)?2:0);//音再生
            Settings.save();
            break;
        case 1: //more apps
            i = new Intent("android.intent.action.VIEW", RKLib.url);
            startActivity(i);
            break;
        default:
            // Returns false for the two known items and true for any other id.
            ret = true;
            break;
        }
        return ret;
    }

    private boolean isDebuggable() {
        boolean debug=false;
        PackageManager m_pm=getPackageManager();
        ApplicationInfo m_app;
        try {
            m_app = m_pm.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return debug;
        }
        // A failed package lookup counts as not debuggable; the result is passed to
        // RKLib.PackageSet on each surface creation.
        if ((m_app.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
            debug=true;
        }
        return debug;
    }

    @Override
    public void onPause() {
        // Music pauses before the superclass handles the pause and resumes after it handles the
        // resume.
        Assets.pauseMusic();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        Assets.resumeMusic();
    }
}
