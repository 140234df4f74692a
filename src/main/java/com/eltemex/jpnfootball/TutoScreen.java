/*
 * Shows the tutorial image loaded by Assets.TutoDataLoad, with the ad hidden. Any touch anywhere
 * records OK, and the next update pushes GMSTATE_JSELE when Settings.japan_home is negative, or
 * GMSTATE_OTHER otherwise.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.Game;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKGraphic;

public class TutoScreen extends RKGameState {

	private int 		btnb = -1;
	
	public TutoScreen(Game game) {
		super(game);
		btnb	=	-1;
		Assets.TutoDataLoad((GLGame)game);
        ((GLGame)game).ShowAd(false);
	}
	
	//各種ポイントの取得
	private CPoint btnPos(int no){
		switch(no){
		case gDat.GBTN_OK:
			return new CPoint(160,448);
		default:
			return new CPoint(160,240);
		}
	}
	/**
	 * Always true here, so btnTouch reduces to a plain rectangle hit test.
	 */
	private boolean btnFlg(int no){
		switch(no){
		default:
			return true;
		}
	}
	
	private boolean btnTouch(int no){
		if(!btnFlg(no)) return false;
		
		CPoint pos		= 	btnPos(no);
		return touchCheck(gDat.btnRect(no, pos));
	}
	
	@Override
	public void updateEx() {
		
		if(btnb!=-1){
			switch(btnb){
			case gDat.GBTN_OK:	
				// A negative japan_home routes the player through GMSTATE_JSELE first.
				if(Settings.japan_home<0)	gDat.pushState(gDat.GMSTATE_JSELE);
				else						gDat.pushState(gDat.GMSTATE_OTHER);
				break;
			default:
				break;
			}
			btnb	=	-1;
		}else{
			// The whole screen acts as the OK button, not just its rectangle.
			if(touchDown()){
				btnb		=	gDat.GBTN_OK;
				waitSet(3);
				gDat.btnSE(btnb);
			}
		}
	}

	@Override
	public void renderEx(GL10 gl) {
		
		// Draws the first tutorial region centred on (160,240).
		RKGraphic.drawSprite (Assets.disp_reg[0],CPoint.center(new CPoint(160,240)));
	}

}
