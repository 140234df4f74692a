/*
 * Runs the options menu screen: a touch on a button or menu tab only records its id in btnb, and
 * the next updateEx call acts on that id and then clears it. Render and update share btnb, which
 * keeps the pressed button drawn highlighted for the frame between the two calls. btnPos supplies
 * the single set of coordinates used both for hit testing and for drawing each button.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.Game;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class OptionScreen extends RKGameState {

	/**
	 * Holds the id of the touched button or menu tab, or -1 when none; it is set on a touch and
	 * cleared by the following update.
	 */
	private int btnb = -1;

	public OptionScreen(Game game) {
		super(game);
		gDat.menu = gDat.GMENU_OTHER;
		gDat.nmenu = gDat.menu;
		
		btnb = -1;
		// Sizes the table to four entries before slots 0 to 3 are placed along the row at y 352.
		RKLib.rkAppInit(4);
		RKLib.rkAppSetPos(0, new CPoint(28.0f,352.0f));
		RKLib.rkAppSetPos(1, new CPoint(72.0f,352.0f));
		RKLib.rkAppSetPos(2, new CPoint(248.0f,352.0f));
		RKLib.rkAppSetPos(3, new CPoint(292.0f,352.0f));
		
		((GLGame) game).ShowAd(true);
	}
	
	/**
	 * GBTN_GCENTER and GBTN_AD share a position. Unknown ids fall back to 160,240.
	 */
	private CPoint btnPos(int no){
		CPoint ret;
		switch(no){
		case gDat.GBTN_GCENTER:
			ret = new CPoint(160.0f,272.0f);
			break;
		case gDat.GBTN_SE:
			ret = new CPoint(88.0f,200.0f);
			break;
		case gDat.GBTN_TUTO:
			ret = new CPoint(232.0f,200.0f);
			break;
		case gDat.GBTN_AC:
			ret = new CPoint(80.0f,272.0f);
			break;
		case gDat.GBTN_LD:
			ret = new CPoint(240.0f,272.0f);
			break;
		case gDat.GBTN_RUCKY:
			ret = new CPoint(160.0f,352.0f);
			break;
		case gDat.GBTN_AD:
			ret = new CPoint(160.0f,272.0f);
			break;
		default:
			ret = new CPoint(160.0f,240.0f);
			break;
		}
		return(ret);
	}
	
	private boolean btnFlg(int no){
		boolean ret = true;
		return(ret);
	}
	
	/**
	 * Hit-tests the rectangle that gDat.btnRect builds around the button's btnPos point; btnFlg
	 * gates this and returns true for every id.
	 */
	private boolean btnTouch(int no){
		if(!btnFlg(no)){
			return(false);
		}
		
		CPoint ps = btnPos(no);
		
		return(touchCheck(gDat.btnRect(no, ps)));
	}
	
	@Override
	public void updateEx() {
		// A non-menu id falls through to the per-button actions below; either way btnb is reset to
		// -1, so each press acts once.
		if(btnb != -1){
			int menu = gDat.goMenuGst(btnb);
			if(menu != -1){
				gDat.goMenuChg(menu);
			} else {
				if(btnb == gDat.GBTN_SE) Settings.save();
				else if(btnb == gDat.GBTN_TUTO) gDat.pushState(gDat.GMSTATE_TUTO);
				else if(btnb == gDat.GBTN_GCENTER || btnb == gDat.GBTN_AC || btnb == gDat.GBTN_LD) { }
				else if(btnb == gDat.GBTN_AD) ((GLGame)game).showInter();
				else if(btnb == gDat.GBTN_RUCKY) RKLib.serverRKPush(glGame);
			}
			btnb = -1;
		} else {
			if(touchDown()){
				// Only with the debug flag on, a touch inside a 64 by 64 square centred on the
				// origin wipes saved data before any button is checked.
				if(RKLib.debug_flg && touchCheck(CRect.center(0.0f, 0.0f, 64.0f, 64.0f))){
					Settings.dataDelete();
					gDat.pushState(gDat.GMSTATE_JSELE);
				} else {
					if(btnTouch(gDat.GBTN_SE)){
						btnb = gDat.GBTN_SE;
						// Flips the sound setting on the touch itself: 0 becomes 2, and any other
						// value becomes 0.
						Settings.setOther(Settings.OTHERD_SE,(Settings.otherdata[Settings.OTHERD_SE] == 0)?2:0);
					} else if(btnTouch(gDat.GBTN_TUTO)) btnb = gDat.GBTN_TUTO;
					else if(btnTouch(gDat.GBTN_RUCKY)) btnb = gDat.GBTN_RUCKY;
					else if(btnTouch(gDat.GBTN_AD)) btnb = gDat.GBTN_AD;
					
					// Any button hit starts a wait of 3 and plays its sound; the app row is
					// checked only when no button matched.
					if(btnb != -1){
						waitSet(3);
						gDat.btnSE(btnb);
					} else {
						if(RKLib.rkAppTouch(this)){
							RKLib.rkAppUrlPush(glGame);						
							Assets.playSound(Assets.GSOUND_OK);
						}
					}
					
					// Tabs whose rect x is -1 are skipped, as is the current menu; a hit
					// overwrites btnb and sets gDat.menu.
					for(int i=0;i<gDat.GMENU_MAX;i++){
						if(i == gDat.menu) continue;
						CRect rec = gDat.menuRect(i);
						if(rec.x != -1.0f){
							if(touchCheck(CRect.center(rec))){
								btnb = i;
								gDat.menu = btnb;
								Assets.playSound(Assets.GSOUND_OK);
								break;
							}
						}
					}
				}
				
			}
		}

	}
	
	@Override
	public void renderEx(GL10 gl) {
		int dst;
		
    	dst = Assets.PTS_TITLE;
    	gDat.picParts(dst, new CPoint(160.0f,84.0f));

		// A stored value of 0 draws the off image, and any other value draws the on image.
		dst = (Settings.otherdata[Settings.OTHERD_SE]==0)?Assets.PTS_B_SE_OFF:Assets.PTS_B_SE_ON;
		gDat.picBtn(dst,btnPos(gDat.GBTN_SE),btnb == gDat.GBTN_SE);

    	gDat.picBtn(Assets.PTS_B_TUTO,btnPos(gDat.GBTN_TUTO),btnb == gDat.GBTN_TUTO);
    	gDat.picBtn(Assets.PTS_B_AD,btnPos(gDat.GBTN_AD),btnb == gDat.GBTN_AD);
    	gDat.picBtn(Assets.PTS_B_RUCKY,btnPos(gDat.GBTN_RUCKY),btnb == gDat.GBTN_RUCKY);
		
    	gDat.picParam();
		gDat.picMenu(false);
		RKLib.rkAppPic();
		RKLib.serverRKPic(btnPos(gDat.GBTN_RUCKY));
	}
	
	
}
