package com.eltemex.jpnfootball;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKGraphic;
import lib.ruckygames.RKLib;

public class FirstLoadScreen extends RKGameState {
    private int ctt;

    public FirstLoadScreen(Game game) {
        super(game);
        ctt = 0;
        RKLib.FadeNo();
    }
    @Override public void updateEx() {
        ctt++;

        // Waits ten updates so the logo has frames on screen before Assets.load runs.
        if (ctt != 1 && ctt >= 10) {
            Assets.load(glGame);

            // A negative japan_home means no home has been picked yet, so these players go to
            // the tutorial instead of the options screen.
            if (Settings.japan_home < 0) {
                gDat.pushState(gDat.GMSTATE_TUTO);
            } else {
                gDat.pushState(gDat.GMSTATE_OTHER);
            }
        }
    }
    @Override public void renderEx(GL10 gl) {
        RKGraphic.drawSprite(Assets.disp_reg[1], CPoint.center(160,240),
                            new CPoint(720,1280)); //背景
        RKGraphic.drawSprite(Assets.disp_reg[0], CPoint.center(160,240));//ロゴ
    }
}
