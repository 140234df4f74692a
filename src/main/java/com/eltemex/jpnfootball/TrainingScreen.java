/*
 * Runs a training menu as a three-phase state machine held in trst: select plans, play the
 * training animation, show the results. In the select phase, tapping a character's button cycles
 * that character's training type. tr_num counts the characters whose type is not rest, and the
 * training button is enabled only when tr_num is positive and Settings.p_ball covers it. A tap
 * only records btnb and calls waitSet(3); a later updateEx call acts on the recorded button and
 * then clears it. Pressing training runs gDAct.humTrngAct for each plan, stores the outcomes in
 * tr_pls, spends tr_num balls and saves Settings, and renderEx draws whichever phase trst names.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.Game;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class TrainingScreen extends RKGameState {
	
	/**
	 * Phase values for trst: SELE moves to ACT through the training button, ACT moves to RESULT
	 * through OK or after TRNG_EFC_CTT updates, and RESULT returns to SELE through OK.
	 */
	private final static int TRST_SELE	=	0,TRST_ACT	= 1,TRST_RESULT	=	2;
	
	int 			trst;
	/**
	 * Pending button or menu index, with -1 meaning none; it is set while reading touches and
	 * consumed and reset on the next updateEx.
	 */
	private int 	btnb 			= 	-1;
	int[] 			tr_list			=	new int[gDAct.CH_NUM_MAX];			//プレイヤーのトレーニング状態を保存
	/**
	 * True where humTrngAct reported a gain in the last run; the result phase draws a "+1" marker
	 * only for these characters.
	 */
	boolean[] 		tr_pls			=	new boolean[gDAct.CH_NUM_MAX];
	
	int 			ch_sele,tr_num;										//セレクトキャラ
	
	/**
	 * Number of updateEx calls the ACT phase lasts before it advances to RESULT on its own.
	 */
	private final int TRNG_EFC_CTT	=	60;
	int 			trng_ctt;
	
	/**
	 * Two cheer sprite positions, re-randomised by waaInit whenever the waa_ctt countdown hits a
	 * multiple of 12.
	 */
	CPoint[] 		waa_pos			=	new CPoint[2];
	int 			waa_ctt;

	public TrainingScreen(Game game) {
		super(game,768);
		gDat.menu		= 	gDat.GMENU_TRAINING;
		gDat.nmenu		= 	gDat.menu;
		btnb			=	-1;
		ch_sele			=	-1;										//セレクトキャラ
		
		//トレーニング回数
		tr_num			=	0;
		// Loads each usable character's saved plan from Settings; unusable slots keep 0 in tr_list
		// and are never counted.
		for(int i=0; i<gDAct.CH_NUM_MAX; i++){
			if(gDAct.humChOk(i)){
				tr_list[i]	=	Settings.ch[i].training;
				tr_pls[i]	=	false;
				if(tr_list[i]!=gDAct.TRNG_REST)tr_num++;
			}
		}
		
		waa_ctt			=	0;
		
		trst		= 	TRST_SELE;
		
        ((GLGame)game).ShowAd(true);
	}
	
	private CPoint btnPos(int no){
		switch(no){
		case gDat.GBTN_TRAINING:
			return new CPoint(160,348);
		case gDat.GBTN_OK:
			return new CPoint(160,392);
		default:
			return new CPoint(160,240);
		}
	}
	private boolean btnFlg(int no){
		switch(no){
		case gDat.GBTN_TRAINING:
			// With tr_num 3 and p_ball 2 the button is disabled, and it is also disabled when
			// every character rests.
			return (tr_num>0 && Settings.p_ball >= tr_num);
		default:
			return true;
		}
	}
	private boolean btnTouch(int no){
		if(!btnFlg(no)) return false;
		
		CPoint pos		= 	btnPos(no);
		return touchCheck(gDat.btnRect(no, pos));
	}
	/**
	 * This overload skips btnFlg and tests only the rectangle at the given position.
	 */
	private boolean btnTouch(int no,CPoint pos){
		return touchCheck(gDat.btnRect(no, pos));
	}
	
	@Override
	public void updateEx() {		
		if(btnb!=-1){
			// A menu tab index stored by the menu loop maps to a game state here, and that state
			// change wins; otherwise goMenuGst returns -1 and btnb is handled as a local button.
			int gst		=	gDat.goMenuGst(btnb);
			if(gst!=-1) gDat.goMenuChg(gst);
			else{
				switch(btnb){
				case gDat.GBTN_M_SELE:													//トレーニング種別の切り替え
					// Wraps at TRNG_MAX, so type TRNG_MAX-1 goes back to 0; tr_num is then
					// recounted from scratch.
					tr_list[ch_sele]++;
			    	if(tr_list[ch_sele]>=gDAct.TRNG_MAX)tr_list[ch_sele]	=	0;
					tr_num				=	0;
					for(int i=0; i<gDAct.CH_NUM_MAX; i++){
						if(gDAct.humChOk(i) && tr_list[i]!=gDAct.TRNG_REST)tr_num++;
					}
					break;
				case gDat.GBTN_PRM_W:	break;
				case gDat.GBTN_TRAINING:
					trng_ctt	=	0;
					trst		=	TRST_ACT;
					for(int i=0; i<gDAct.CH_NUM_MAX; i++){
						if(gDAct.humChOk(i)){
							// Only non-rest plans call humTrngAct; resting characters get false so
							// no gain is drawn.
							if(tr_list[i]!=gDAct.TRNG_REST) tr_pls[i]=	gDAct.humTrngAct(i,tr_list[i]);
							else			tr_pls[i]	=	false;
							Settings.ch[i].training	=	tr_list[i];
							
                			// These counters are bumped for every usable character, resting ones
                			// included, with tr_list[i] offsetting the per-type counter.
                			Settings.addOther(Settings.OTHERD_TRNG, 1);
                    		Settings.addOther(Settings.OTHERD_TRNG_POW + tr_list[i], 1);

						}
					}
					// One ball is spent per training character, matching the btnFlg check, before
					// the state is saved.
					gDAct.ballChgNum(-tr_num);
					Settings.save();
					break;
				case gDat.GBTN_OK:
					// OK during the animation skips straight to results; OK on the results returns
					// to selection.
					if(trst==TRST_ACT) trst	=	TRST_RESULT;
					else trst	=	TRST_SELE;
					break;
				}
			}
			btnb	=	-1;
		}else{
			switch(trst){
			case TRST_SELE:
				if(touchDown()){
					for(int i=0; i<gDAct.CH_NUM_MAX; i++){
						if(gDAct.humChOk(i)){
							// Later characters overwrite earlier matches, and a hit on the
							// training button below then overrides any character hit.
							if(btnTouch(gDat.GBTN_M_SELE,gDat.picChBtnPos(i))){
								btnb	=	gDat.GBTN_M_SELE;
								ch_sele		=	i;
							}else if(btnTouch(gDat.GBTN_PRM_W,gDat.picChPos(i))){
								btnb	=	gDat.GBTN_PRM_W;
								ch_sele		=	i;
							}
						}
					}
					if(btnTouch(gDat.GBTN_TRAINING))	btnb	=	gDat.GBTN_TRAINING;
					if(btnb!=-1){
						waitSet(3);
						gDat.btnSE(btnb);
					}
				}
				// A menu tab hit overrides btnb and sets gDat.menu, and the loop stops at the
				// first matching tab.
				if(touchDown()){
					for(int i=0; i<gDat.GMENU_MAX; i++){
						if(i!=gDat.menu){
							CRect rec	=	gDat.menuRect(i);
							if(rec.x!=-1 && touchCheck(CRect.center(rec))){
								btnb		=	i;
								gDat.menu	=	btnb;
								Assets.playSound(Assets.GSOUND_OK);
								break;
							}
						}
					}
				}
				break;
			case TRST_ACT:
				// trng_ctt runs from 0 to 60, so the animation ends after 60 calls unless OK is
				// pressed first.
				if(trng_ctt<TRNG_EFC_CTT){
					trng_ctt++;
					if(touchDown() && btnTouch(gDat.GBTN_OK)){
						btnb	=	gDat.GBTN_OK;
						waitSet(3);
						gDat.btnSE(btnb);
					}
				}else{
					trst	=	TRST_RESULT;
				}
				break;
			case TRST_RESULT:
				if(touchDown() && btnTouch(gDat.GBTN_OK)){
					btnb	=	gDat.GBTN_OK;
					waitSet(3);
					gDat.btnSE(btnb);
				}
				break;
			}
		}
	}
	
	/**
	 * Places the two sprites around (100,144) and (220,144), with random signed offsets of
	 * rand(48) in x and rand(32) in y.
	 */
	private void waaInit(){
		waa_pos[0]	=	new CPoint(
				100+(RKLib.rand(48)*RKLib.rndpm()),
				144+(RKLib.rand(32)*RKLib.rndpm()));
		waa_pos[1]	=	new CPoint(
				220+(RKLib.rand(48)*RKLib.rndpm()),
				144+(RKLib.rand(32)*RKLib.rndpm()));
		waa_ctt		=	24;
	}
	
	private void waaLoop(){
		waa_ctt--;
		// waa_ctt starts at 0, so the first call drops it to -1 and triggers waaInit. After that
		// it counts 24 down to 12, plays the sound and reinitialises back to 24, so the sound and
		// a move happen every 12 calls.
		if(waa_ctt%12	== 0 || waa_ctt<=0){
			if(waa_ctt==12)	Assets.playSound(Assets.GSOUND_B_WAA);
			waaInit();
		}
	}
	
	private CPoint trngPos(int pno){
		final CPoint[] tpos	=	new CPoint[]{
				new CPoint(    20,   120), new CPoint(    38,    93), new CPoint(    58,   115),
				new CPoint(    24,   157), new CPoint(    69,   144), new CPoint(    91,    87),
				new CPoint(    91,   120), new CPoint(   113,   150), new CPoint(   132,   102),
				new CPoint(   150,   142), new CPoint(   159,    90), new CPoint(   177,   156),
				new CPoint(   178,   112), new CPoint(   214,   142), new CPoint(   196,    82),
				new CPoint(   223,   105),
			};
		// The table has 16 entries, and an out-of-range index falls back to entry 0.
		if(pno<0 || pno>=gDAct.CH_NUM_MAX) pno	=	0;
		// Shifts each table point by (+32,+136), so entry 0 at (20,120) is drawn at (52,256) over
		// the field drawn at (160,264).
		return new CPoint(tpos[pno].x-128+160,tpos[pno].y-128+264);
	}
	
	@Override
	public void renderEx(GL10 gl) {
		switch(trst){
		case TRST_SELE:
			gDat.picChParam(gl, batcher, ch_sele);
			gDat.picParts(Assets.PTS_TUTO_TRNG,new CPoint(120,16));

			for(int i=0; i<gDAct.CH_NUM_MAX; i++){
				if(gDAct.humChOk(i)){
					
					gDat.picChMov(i,tr_list[i]!=gDAct.TRNG_REST);
					
					CPoint pos			=	gDat.picChBtnPos(i);
					gDat.picBtn(Assets.PTS_B_T_POW+tr_list[i], pos,(ch_sele==i && btnb==gDat.GBTN_M_SELE));
				}
			}
			
			gDat.picBl1CNum(tr_num,new CPoint(160,316));
			
			//トレーニングボタン
			if(btnFlg(gDat.GBTN_TRAINING))	gDat.picBtn(Assets.PTS_B_TRAINING, btnPos(gDat.GBTN_TRAINING),btnb==gDat.GBTN_TRAINING);
			else			gDat.picBtnT(Assets.PTS_B_TRAINING,btnPos(gDat.GBTN_TRAINING),2);
			
			gDat.picParam();
			gDat.picMenu(false);
			break;
		case TRST_ACT:
			gDat.picParts(Assets.PTS_MJ_TRNG,new CPoint(160,16));
			
			waaLoop();
			// The sprite variant is picked by x mod 3, so it changes along with the random
			// position.
			gDat.picParts(Assets.PTS_MJ_WA1+(int)waa_pos[0].x%3,waa_pos[0]);
			gDat.picParts(Assets.PTS_MJ_WA1+(int)waa_pos[1].x%3,waa_pos[1]);
			
			gDat.picParts(Assets.PTS_FIELD,new CPoint(160,264));
			for(int i=0; i<gDAct.CH_NUM_MAX; i++){
				if(gDAct.humChOk(i)){
					if(tr_list[i]!=gDAct.TRNG_REST){
						gDat.picChMov(i,true);
						// Training characters use their animated frame offset movc, while resting
						// ones stay on the base PTS_CHUMAN frame.
						gDat.picParts(Assets.PTS_CHUMAN+Settings.ch[i].movc,trngPos(i));
					}else{
						gDat.picParts(Assets.PTS_CHUMAN,trngPos(i));
					}
				}
			}
			
			gDat.picBtn(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),btnb==gDat.GBTN_OK);
			break;
		case TRST_RESULT:
			gDat.picChParam(gl, batcher, -1);
			
			for(int i=0; i<gDAct.CH_NUM_MAX; i++){
				if(gDAct.humChOk(i)){
					gDat.picChMov(i,tr_pls[i]);
					CPoint pos		=	gDat.picChBtnPos(i);
					if(tr_pls[i]){
						// Shows the icon for the trained type followed by the "+" and "1" digit
						// parts.
						gDat.picParts(Assets.PTS_PRM+tr_list[i],new CPoint(pos.x-6,pos.y));
						gDat.picPartsC(Assets.PTS_PNM_PLS,new CPoint(pos.x+8,pos.y),0);
						gDat.picPartsC(Assets.PTS_PNUM+1,new CPoint(pos.x+12,pos.y),0);
					}
				}
			}
			
			gDat.picParts(Assets.PTS_MJ_TRNGEND,new CPoint(160,320));
			gDat.picBtn(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),btnb==gDat.GBTN_OK);
			break;
		}
	}

}
