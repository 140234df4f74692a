/*
 * Runs the field screen, where balls appear in a grid of slots and the player taps them into a
 * basket. Each frame updateEx calls fieldLoop, which advances the bob and pickup-effect counters
 * and then calls onePlayTick. onePlayTick adds 10 to Settings.field_nextc and calls newCharaPush
 * once it reaches field_time_max. Ball slots live in Settings.field_pl, field_ctt and field_pos,
 * while the pop-in and pickup counters are this screen's arrays, indexed by the same slot. restart
 * replays the ticks missed since gDat.timep_chk's saved point, so balls keep piling up while the
 * screen is away.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.Game;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class FieldScreen extends RKGameState {
    /**
     * Measured in field_nextc units; each tick adds 10, so the base wait between spawns is gfps*10
     * ticks.
     */
    private final int FIELD_PUSH_TIME = (RKLib.gfps*10*10); //キャラを出現させる間隔を決める時間
    /**
     * Slot count: 10 per row, filling 7 full rows and 7 slots of an eighth.
     */
    private final int FIELD_CH_MAX = 77;
    /**
     * Animation lengths in frames: PLMOV is the pop-in, PLWAIT the bob cycle, PLEFC1 the rise,
     * PLEFC2 the flight into the basket and PLGET the basket bounce.
     */
    private final int PLMOV_CTT    =  8;
    private final int PLWAIT_CTT   = 20;
    private final int PLEFC1_CTT   = 16;
    private final int PLEFC2_CTT   =  8;
    private final int PLGET_CTT    =  6;

    private int btnb = -1;
    private int pl_px[] = new int[FIELD_CH_MAX];
    private int pl_mov[] = new int[FIELD_CH_MAX];
    /**
     * Set to 1 while the slot's pop-in runs; renderEx sets it back to 0, and only then can the
     * ball be tapped.
     */
    private int pl_flg[] = new int[FIELD_CH_MAX];
    /**
     * Holds the field_pl value of a tapped ball, or -1 when the slot has no pickup effect; a slot
     * with an effect is not refilled.
     */
    private int efc_no[] = new int[FIELD_CH_MAX];
    private int efc_ctt[] = new int[FIELD_CH_MAX];
    private CPoint efc_pos[] = new CPoint[FIELD_CH_MAX];
    /**
     * True in any frame where a pickup effect runs; menu taps are ignored then.
     */
    private boolean notouch_menu;
    private int field_time_max;
    /**
     * Basket bounce countdown, set to PLGET_CTT when a ball lands.
     */
    private int gr_ctt;

    public FieldScreen(Game game) {
        super(game, 768);
        gDat.menu = gDat.GMENU_FIELD;
        gDat.nmenu = gDat.menu;
        btnb = -1;
        notouch_menu = false;

        // Each attack win cuts the interval by 50 units (5 ticks), down to a floor of gfps*20
        // units; for example, 3 wins give FIELD_PUSH_TIME-150.
        field_time_max = FIELD_PUSH_TIME - gDAct.atkWinNum()*5*10;
        if (field_time_max < RKLib.gfps*2*10) {
            field_time_max = RKLib.gfps*2*10;
        }

        for (int i = 0; i < FIELD_CH_MAX; i++) {
            pl_px[i] = 0;
            pl_mov[i] = 0;
            pl_flg[i] = 0;
            // -1 means no pickup effect; newCharaPush only fills slots where this is -1.
            efc_no[i] = -1;
            efc_ctt[i] = 0;
        }
        gr_ctt = 0;
        // Runs after the arrays are cleared, so balls spawned for the time away get a fresh pop-in
        // state.
        restart();

        ((GLGame)game).ShowAd(true);
    }
    @Override public void pause() {
        // Stores the time point that restart measures the gap from on resume.
        gDat.timep_set();
    }
    @Override public void resume() {
        restart();
    }

    private CPoint btnPos(int no) {
        float btnx = 160;
        float btny = 240;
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
    private void plPosPush(int  p) {
        pl_px[p] = RKLib.rndpm()*320;
        pl_mov[p] = 0;
        // Starts the pop-in; the ball cannot be tapped until renderEx clears this flag.
        pl_flg[p] = 1;
    }
    private CPoint ballRndPos(int s) {
        // Slot s sits in column s%10 and row s/10, 32 px and 38 px apart, plus a random offset;
        // slot 23 centres near (112,124).
        CPoint ppos = new CPoint(16 + (s % 10)*(32) + RKLib.rndn()*(RKLib.rand(8)), 48 + (s / 10)*(38) + RKLib.rndn()*(RKLib.rand(12)));
        return (ppos);
    }
    private boolean newCharaPush() {
        boolean bret = true;

        // The search starts at a random slot and wraps around, so the free slot picked varies. It
        // returns false only when all 77 slots hold a ball or its pickup effect.
        int pno = RKLib.rand(FIELD_CH_MAX);
        for (int i = 0; i < FIELD_CH_MAX; i++) {
            if (pno >= FIELD_CH_MAX) { pno = 0; } // 0-(FIELD_CH_MAX-1)
            if (Settings.field_pl[pno] == -1 && efc_no[pno] == -1) {
                Settings.field_pl[pno] = 1;
                // Starts the bob counter at 10 of its 20-step cycle.
                Settings.field_ctt[pno] = 10;
                Settings.field_pos[pno] = ballRndPos(pno); //random

                plPosPush(pno);
                return (bret);
            }
            pno++;
        }
        bret = false;
        return (bret);
    }
    private boolean onePlayTick() {
        // Runs once per frame and once per replayed tick in restart; it returns false only when a
        // spawn finds the field full, which ends restart's loop.
        Settings.field_nextc += 10;
        boolean bret = true;

        if (Settings.field_nextc >= field_time_max) {
            Settings.field_nextc = 0;
            bret = newCharaPush();
        }
        return (bret);
    }
    private void restart() {
        // tm is the gap from timep_chk, replayed as that many ticks; a negative gap becomes zero.
        int tm = gDat.timep_chk();//差分
        if (tm < 0) { tm = 0; }

        // On the first ever visit, the flag is set and enough ticks are replayed to cross the base
        // threshold 320 times, so the loop normally stops once all 77 slots are full.
        if (Settings.otherdata[Settings.OTHERD_FIRST_BALL] == 0) {
            Settings.otherdata[Settings.OTHERD_FIRST_BALL] = 1;
            tm = FIELD_PUSH_TIME*32;
        }
        for (int i = 0; i < tm; i++) {
            if (!onePlayTick()) { break; }
        }
    }
    private CPoint fieldPos(int no) {
        return (Settings.field_pos[no]);
    }
    private boolean fieldTouch(int no) {
        CPoint pos = fieldPos(no);
        // Hit box is 52x56 around the ball position.
        CRect arect = CRect.center(pos.x-26,pos.y-28,52,56);
        return (touchCheck(arect));
    }
    private void efcPush(int p, int no) {
        efc_no[p] = no;
        efc_ctt[p] = 0;
        efc_pos[p] = new CPoint(0,0);
    }

    private void fieldLoop() {
        notouch_menu = false;
        if (gr_ctt > 0) { gr_ctt--; }
        //キャラ待機
        for (int i = 0; i < FIELD_CH_MAX; i++) {
            if (Settings.field_pl[i] != -1) {
                Settings.field_ctt[i]++;
                // Bob counter cycles from 0 to 19.
                if (Settings.field_ctt[i] >= PLWAIT_CTT) { Settings.field_ctt[i] = 0; }
            }
        }
        //エフェクト
        boolean pget = false;
        for (int i = 0; i < FIELD_CH_MAX; i++) {
            if (efc_no[i] != -1) {
                notouch_menu = true;
                efc_ctt[i]++;
                // Two frames into the flight the ball counts as landed: the basket bounce starts,
                // and pget makes one sound however many effects land this frame.
                if (efc_ctt[i] == (PLEFC1_CTT+2)) {
                    pget = true;
                    gr_ctt = PLGET_CTT;
                }
                // After 24 frames the effect ends, ballChgNum credits one ball, and the slot can
                // be spawned into again.
                if (efc_ctt[i] >= (PLEFC1_CTT+PLEFC2_CTT)) {
                    gDAct.ballChgNum(1);
                    efc_ctt[i] = 0;
                    efc_no[i] = -1;
                }
            }
        }
        if (pget) {
            Assets.playSound(Assets.GSOUND_PGET);
        }
        //一定時間でボールが出現
        onePlayTick();
    }

    @Override public void updateEx() {
        // A menu choice made on an earlier frame is acted on here; goMenuGst returns -1 when no
        // screen change follows, and btnb is cleared either way.
        if (btnb != -1) {
            int gost = gDat.goMenuGst(btnb);
            if (gost != -1) {
                // The time is saved before leaving so restart can replay the absence later.
                gDat.timep_save();
                gDat.goMenuChg(gost);
            }
            btnb = -1;
        } else {
            fieldLoop();
            // Debug builds only: tapping the 64x64 box at the origin pushes field_nextc to the
            // base threshold, so the next tick spawns a ball.
            if (touchDown() && RKLib.debug_flg && touchCheck(CRect.center(0,0,64,64))) {
                //ボール強制発生
                Settings.field_nextc = FIELD_PUSH_TIME;
            } else {
                // Holding a finger also collects, so dragging picks up balls. The first hit slot
                // in index order is taken, balls still popping in are skipped, and the return
                // limits pickup to one ball per frame and skips the menu check.
                if (touchDown() || touchOn()) {
                    for (int i = 0; i < FIELD_CH_MAX; i++) {
                        if (Settings.field_pl[i] == -1) { continue; }
                        if ((pl_flg[i] == 0) && fieldTouch(i)) {
                            efcPush(i, Settings.field_pl[i]);
                            // Clearing field_pl takes the ball out of the wait loop, while efc_no
                            // keeps the slot reserved until its effect ends.
                            Settings.field_pl[i] = -1;
                            Assets.playSound(Assets.GSOUND_PTOUCH);
                            return;
                        }
                    }
                }
                //メニュー
                if (touchDown() && !notouch_menu && btnb == -1) {
                    for (int i = 0; i < gDat.GMENU_MAX; i++) {
                        if (i == gDat.menu) { continue; }
                        CRect rec = gDat.menuRect(i);
                        if (rec.x != -1 && touchCheck(CRect.center(rec))) {
                            // The screen change itself happens on the next updateEx.
                            btnb = i;
                            gDat.menu = btnb;
                            Assets.playSound(Assets.GSOUND_OK);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override public void renderEx(GL10 gl) {
        // kagop is the basket position and also the end point of the flight below.
        CPoint kagop = new CPoint(284,340);
        float bsc = 0.8f;

        gDat.picParts(Assets.PTS_TUTO_FIELD, new CPoint(120,16));
        //待機
        for (int i = 0; i < FIELD_CH_MAX; i++) {
            if (Settings.field_pl[i] == -1) { continue; }
            CPoint pos = fieldPos(i);
            if (pl_flg[i] == 0) {
                // Lifts the waiting ball by up to 4 px over its 20-step counter.
                float py = -4*RKLib.getSinf360(PLWAIT_CTT-Settings.field_ctt[i], PLWAIT_CTT);
                gDat.picPartsSc(Assets.PTS_BALL1, new CPoint(pos.x,pos.y+py), new CPoint(bsc,bsc), 1);
            } else if (pl_flg[i] == 1) {
                // The pop-in scales both size and alpha by sc; pl_mov advances here in renderEx,
                // so it steps per drawn frame, not per update.
                float sc = RKLib.getSinf180(pl_mov[i], PLMOV_CTT);
                gDat.picPartsSc(Assets.PTS_BALL1, pos, new CPoint(bsc*sc,bsc*sc), sc);
                pl_mov[i]++;
                if (pl_mov[i] >= PLMOV_CTT) {
                    pl_flg[i] = 0;
                    pl_mov[i] = 0;
                }
            }
        }
        for (int i = 0; i < FIELD_CH_MAX; i++) {
            if (efc_no[i] == -1) { continue; }
            CPoint pos = fieldPos(i);
            float alpha = 1.0f;
            // Rise phase, efc_ctt 0 to 15: the ball is drawn at plain size and again scaled by
            // bsc+0.2*sc, both shifted by -8*sc.
            if (efc_ctt[i] < PLEFC1_CTT) {
                float sc = RKLib.getSinf360(efc_ctt[i], PLEFC1_CTT);
                gDat.picParts(Assets.PTS_BALL1, new CPoint(pos.x, pos.y+(-8*sc)), alpha);
                gDat.picPartsSc(Assets.PTS_BALL1, new CPoint(pos.x, pos.y+(-8*sc)),
                            new CPoint((bsc+0.2f*sc),(bsc+0.2f*sc)), alpha);
            } else {
                // Flight phase, efc_ctt 16 to 23: the position moves from the slot toward kagop by
                // sc, and alpha is 1-sc.
                float sc = RKLib.getSinf180(efc_ctt[i]-PLEFC1_CTT, PLEFC2_CTT);
                CPoint gp = kagop;
                CPoint pos1 = new CPoint(pos.x+(gp.x-pos.x)*sc, pos.y+(gp.y-pos.y)*sc);
                gDat.picPartsSc(Assets.PTS_BALL1, pos1, new CPoint((bsc),(bsc)), 1-sc);
            }
        }
        if (gr_ctt > 0) {
            float sc = 1.0f;
            // With PLGET_CTT 6, gr_ctt 6 to 3 scale by 1+0.2*getSinf180 of steps 0 to 3, gr_ctt 2
            // uses 1.2-0.3*getSinf180(1,3), and gr_ctt 1 is fixed at 0.9.
            if (gr_ctt >= (PLGET_CTT/2)) {
                sc = 1.0f+0.2f*RKLib.getSinf180((PLGET_CTT-gr_ctt), (PLGET_CTT/2));
            } else if (gr_ctt == 1) {
                sc = 0.9f;
            } else {
                sc = 1.2f-0.3f*RKLib.getSinf180((PLGET_CTT/2)-gr_ctt, (PLGET_CTT/2));
            }
            gDat.picPartsSc(Assets.PTS_KAGO, kagop, new CPoint((sc),(sc)), 1);
        } else {
            gDat.picParts(Assets.PTS_KAGO, kagop);
        }

        gDat.picParam();
        // picMenu is told whether an effect is running, matching the menu block in updateEx.
        gDat.picMenu(notouch_menu);
    }
}
