/*
 * Shared static game state and helpers: a screen state machine, button hit sizes and sounds, a
 * cache of string textures, sprite and number drawing, character parameter panels and the bottom
 * menu. A screen change is two steps: pushState records next_state and starts a fade, and chgState
 * later builds the matching screen from next_state. The string-slot arrays are shared between
 * strPushS and picStrSet. init must run before any string drawing, so that every slot is marked
 * free.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.Game;
import androidgames.framework.gl.SpriteBatcher;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CColor;
import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGraphic;
import lib.ruckygames.RKLib;

public class gDat {
	/**
	 * Size of the parallel string-slot arrays below; slot i also indexes Assets.str_set[i].
	 */
	public static final int STRSET_MAX=22;
	public static final int HISTORY_MAX=100;
	/**
	 * Display names indexed by character number; picChParam reads entries 0..CH_NUM_MAX-1.
	 */
	public static String[] name=new String[17];
	/**
	 * Per slot: str_dat holds the cached text, str_id holds the owner id or -1 when free, and
	 * str_zz is only zeroed here.
	 */
	public static String[] str_dat=new String[STRSET_MAX];
	public static int[] str_id=new int[STRSET_MAX];
	public static int[] str_zz=new int[STRSET_MAX];
	
	public static final int GMSTATE_FIELD=0;
	public static final int GMSTATE_TRAINING=1;
	public static final int GMSTATE_BATTLE=2;
	public static final int GMSTATE_CAPTURE=3;
	public static final int GMSTATE_OTHER=4;
	public static final int GMSTATE_JSELE=5;
	public static final int GMSTATE_TUTO=6;
	
	public static final int GMODE_NORMAL=0;
	public static final int GMODE_CHALLENGE=1;
	
	public static final int GMENU_FIELD=0;
	public static final int GMENU_TRAINING=1;
	public static final int GMENU_BATTLE=2;
	public static final int GMENU_CAPTURE=3;
	public static final int GMENU_OTHER=4;
	public static final int GMENU_MAX=5;
	
	/**
	 * now_state is the current screen, next_state is the pending one set by pushState, and
	 * bef_state is the previous screen after a chgState.
	 */
	public static int now_state=GMSTATE_FIELD;
	public static int next_state=GMSTATE_FIELD;
	public static int bef_state=GMSTATE_FIELD;
	public static int mode,menu,nmenu;
	
	/**
	 * Both are frame counts. At 30 fps MISS_SCORE is 2999, and GTIME_MAX is ten minutes of frames
	 * (18000).
	 */
	public static final int MISS_SCORE=RKLib.gfps*100-1;	
	public static final int GTIME_MAX=RKLib.gfps*60*10;
	
	/**
	 * Menu buttons use the low ids, other buttons use 100 and up, and touch targets use 200 and
	 * up. btnRect and btnSE switch on these ids.
	 */
	public static final int GBTN_MENU=0;
	public static final int GBTN_MENU_MAX=9;
	
	public static final int GBTN_TRAINING=100;
	public static final int GBTN_BATTLE=101;
	public static final int GBTN_OK=102;
	public static final int GBTN_BACK=103;
	public static final int GBTN_MEMBER=104;
	public static final int GBTN_SE=111;
    public static final int GBTN_GCENTER=110;
	
	public static final int GBTN_TUTO=112;
	public static final int GBTN_CAP_A=113;
	public static final int GBTN_CAP_B=114;
	
	public static final int GBTN_PRM_W=115;
	public static final int GBTN_M_SELE=116;
	public static final int GBTN_M_POW=117;
	public static final int GBTN_M_SPD=118;
	public static final int GBTN_M_STM=119;
	public static final int GBTN_M_BRK=120;
	
	public static final int GBTN_LEFT=121;
	public static final int GBTN_RIGHT=122;	
	public static final int GBTN_SHARE=123;
	public static final int GBTN_TW=124;
	public static final int GBTN_FB=125;
	public static final int GBTN_AC=126;
	public static final int GBTN_LD=127;
	
	
	
	public static final int GBTN_RUCKY=128;
	public static final int GBTN_AD=129;	
	
	public static final int GBTN_UFO=200;
	public static final int GBTN_MISS=201;
	
	public static final int GBTN_NO=-1;
	
	
	public static final int GBTNF_NOW=0;
	public static final int GBTNF_ON=1;
	public static final int GBTNF_NOT=2;
	public static final int GBTNF_PUT=3;
	
	public static void init(){
		strInit();
	}
	
	/**
	 * Does not switch screens itself; chgState later consumes next_state.
	 */
	public static void pushState(int state){
		next_state=state;
		RKLib.FadeInit();
	}
	
	/**
	 * now_state is updated even for an unknown state, which leaves the current screen in place.
	 */
	public static void chgState(Game game)
	{
		bef_state=now_state;
		now_state=next_state;
			
		switch(now_state){
		case GMSTATE_FIELD:
			game.setScreen(new FieldScreen(game));
			break;
		case GMSTATE_TRAINING:
			game.setScreen(new TrainingScreen(game));
			break;		
		case GMSTATE_BATTLE:
			game.setScreen(new BattleScreen(game));
			break;
		case GMSTATE_CAPTURE:
			game.setScreen(new CaptureScreen(game));
			break;
		case GMSTATE_OTHER:
			game.setScreen(new OptionScreen(game));
			break;
		case GMSTATE_JSELE:
			game.setScreen(new JseleScreen(game));
			break;
		case GMSTATE_TUTO:
			game.setScreen(new TutoScreen(game));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets the target and switches at once, without going through pushState's fade setup.
	 */
	public static void chgState(Game game,int state)
	{
		next_state=state;
		gDat.chgState(game);
	}
	
	/**
	 * Counter cycle: the call that makes it 1 shows the interstitial, and the call that makes it 4
	 * resets it to 0. So calls 1, 5, 9, and so on show an ad, which is one in every four.
	 */
	public static void adInterPush(GLGame gm){
		Settings.addOther(Settings.OTHERD_AD_INTER, 1);
		if((Settings.otherdata[Settings.OTHERD_AD_INTER]%5)==1){
			gm.showInter();
		}else {
			if(Settings.otherdata[Settings.OTHERD_AD_INTER]>=4){
				Settings.otherdata[Settings.OTHERD_AD_INTER]=0;
			}
		}
	}
	
	/**
	 * Stores the current time in settings and then saves, so timep_chk measures from this point.
	 */
	public static void timep_save(){
		Settings.timeSave();	
		Settings.save();
	}
	
	// elapsed frames since the last saved time, clamped to 0..99999999
	public static int timep_chk(){		
		long nowt=System.currentTimeMillis();
		int tt;
		RKLib.Log(""+Settings.lasttime+" | "+nowt);
		// If the clock went backwards, returns 0 and leaves lasttime unchanged.
		if(Settings.lasttime>nowt){
			tt=0;
		}else{
			// Whole seconds are truncated before multiplying by the frame rate. For example, 2999
			// ms gives 2*gfps frames, and the lost fraction is not carried over.
			long temp=(long)(((nowt-Settings.lasttime)/1000)*RKLib.gfps);
			if(temp<0) tt=0;
			else if(temp>=99999999) tt=99999999;
			else tt=(int)temp;
			RKLib.Log("tt  "+tt);
			// lasttime is updated only in memory; timep_save must be called to persist it.
			Settings.lasttime=System.currentTimeMillis();
		}
				
		return tt;		
	}
				
	public static void timep_set(){
		Settings.lasttime=System.currentTimeMillis();
		timep_save();	
	}
		
	/**
	 * Size is chosen per button id, with a default of 80x52. The rect is built from pos minus half
	 * the size. For example, GBTN_OK at (160,200) passes (100,172,120,56).
	 */
	public static CRect btnRect(int no,CPoint pos){
		CPoint sc=new CPoint(80,52);
		switch(no){
		case GBTN_TRAINING:
		case GBTN_BATTLE:
		case GBTN_OK:
		case GBTN_BACK:
		case GBTN_MEMBER:
        case GBTN_GCENTER:
			sc=new CPoint(120,56);
			break;
		case GBTN_SE:
		case GBTN_TUTO:
		case GBTN_CAP_A:
		case GBTN_CAP_B:
			sc=new CPoint(144,56);
			break;
		case GBTN_PRM_W:
			sc=new CPoint(160,30);
			break;
		case GBTN_M_SELE:
		case GBTN_M_POW:
		case GBTN_M_SPD:
		case GBTN_M_STM:
		case GBTN_M_BRK:
			sc=new CPoint(56,28);
			break;
		case GBTN_LEFT:
		case GBTN_RIGHT:		
		case GBTN_TW:
		case GBTN_FB:
		case GBTN_AC:
		case GBTN_LD:
			sc=new CPoint(44,44);
			break;
		case GBTN_SHARE:
		case GBTN_AD:
			sc=new CPoint(110,56);
			break;
		case GBTN_RUCKY:
			sc=new CPoint(110,56);
			break;
		case GBTN_UFO:
			sc=new CPoint(112,80);
			break;
			
		
		case GBTN_MENU:
			sc=new CPoint(64,50);
			break;
			
		default:
			break;
		}
		return CRect.center(pos.x-sc.x/2, pos.y-sc.y/2, sc.x, sc.y);
	}
	
	
	/**
	 * Ids not listed, such as GBTN_SE, GBTN_GCENTER and the menu buttons, play no sound.
	 */
	public static void btnSE(int no)
	{
		switch(no){
		case GBTN_TRAINING:
			Assets.playSound(Assets.GSOUND_OK);
			break;
		case GBTN_BATTLE:
			Assets.playSound(Assets.GSOUND_BATTLE);
			break;
		case GBTN_MEMBER:
			Assets.playSound(Assets.GSOUND_OK);
			break;		
		case GBTN_OK:
			Assets.playSound(Assets.GSOUND_OK);
			break;
		case GBTN_TUTO:
		case GBTN_BACK:
			Assets.playSound(Assets.GSOUND_OK);
			break;
		case GBTN_CAP_A:
		case GBTN_CAP_B:
			Assets.playSound(Assets.GSOUND_CAP_ON);
			break;
			
		case GBTN_UFO:
			Assets.playSound(Assets.GSOUND_UFOTOUCH);
			break;
		case GBTN_MISS:
			Assets.playSound(Assets.GSOUND_UFO_NO);
			break;
		case GBTN_PRM_W:
		case GBTN_M_SELE:
		case GBTN_M_POW:
		case GBTN_M_SPD:
		case GBTN_M_STM:
		case GBTN_M_BRK:
		case GBTN_LEFT:
		
		case GBTN_RIGHT:
		case GBTN_SHARE:
		case GBTN_TW:
		case GBTN_FB:
		case GBTN_AC:
		case GBTN_LD:
		case GBTN_RUCKY:
		case GBTN_AD:
			Assets.playSound(Assets.GSOUND_OKN);
			break;
				
		default:
			break;
		}
	}
	
	
	//strset
	public static void strInit(){
		for(int i=0;i<STRSET_MAX;i++){
			str_dat[i]=null;
			str_id[i]=-1;
			str_zz[i]=0;
		}
	}
	/**
	 * First looks for a slot already owned by sid; failing that, it claims the first free slot and
	 * renders the text into its texture. Returns -1 when all STRSET_MAX slots are owned, so the
	 * text is not drawn. Ids are never released here except by strInit.
	 */
	public static int strPushS(String str,int sid){
		int mno=-1;
		for(int i=0;i<STRSET_MAX;i++){
			if(str_id[i]==sid){
				mno=i;
				break;
			}
		}
		
		if(mno==-1){
			for(int i=0;i<STRSET_MAX;i++){
				if(str_id[i]==-1){
					mno=i;
					break;
				}
			}
			if(mno!=-1){
				RKLib.Log("new str "+mno+" | " +sid+","+str);
				str_id[mno]=sid;
				str_dat[mno]=""+str;
				Assets.str_set[mno].reStrPush(str_dat[mno]);
			}
			return mno;
		}
		else{
			// The texture is re-rendered only when the text differs ignoring case, so a change of
			// letter case alone keeps the old texture.
			if(str_dat[mno].compareToIgnoreCase(""+str)!=0){
				RKLib.Log("re str "+mno+" | " +sid+","+str);
				str_dat[mno]=""+str;
				Assets.str_set[mno].reStrPush(str_dat[mno]);
				
			}
			return mno;	
		}
						
	}
	
	/**
	 * The pending sprite batch is finished before the font draw, and the text is offset by -3 in y
	 * from pos.
	 */
	public static void picStrSet(GL10 gl,SpriteBatcher batcher,CPoint pos,String str,int sid){
		int mno=strPushS(str,sid);
		if(mno!=-1){
			batcher.finalBatch();
			RKGraphic.drawFont(gl, Assets.str_set[mno],CPoint.center(pos.x, pos.y-3));
		}		
	}
	
	
	//parts
	public static void picParts(int no,CPoint pos,float alpha)
	{	
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),alpha);
	}
	
	public static void picParts(int no,CPoint pos)
	{	
		picParts(no,pos,1f);
	}
	
	
	public static void picPartsC(int no,CPoint pos,int col)
	{	
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),new CColor(col,1f));
	}
	
	public static void picPartsRot(int no,CPoint pos,float rot)
	{	
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),new CPoint(1f,1f),new CColor(1f),rot);
	}
	
	public static void picPartsRot(int no,CPoint pos,float rot,float alpha)
	{		
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),new CPoint(1f,1f),new CColor(alpha),rot);
	}
	
	public static void picPartsSc(int no,CPoint pos,CPoint sc,float alpha)
	{
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),sc,new CColor(alpha));	
	}
	
	public static void picPartsScC(int no,CPoint pos,CPoint sc,int col,float alpha)
	{
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),sc,new CColor(col,alpha));	
	}	
	
	
	public static void picPartsScR(int no,CPoint pos,CPoint sc,float rot,float alpha)
	{
		RKGraphic.drawSprite(Assets.GpartsReg(no), CPoint.center(pos),sc,new CColor(alpha),rot);	
	}
	
	
	/**
	 * Draws digits right to left starting at pos.x, which the method moves, so a caller's CPoint
	 * is changed. pat 1 puts the last digit at pos, pat 0 shifts right by half the width to
	 * centre, and pat -1 shifts by the full width so that pos marks the first digit. ex 0..9 uses
	 * small digits 8 apart with 4-wide separators, and ex 10 and up uses the P digits 5 apart with
	 * 2-wide separators.
	 */
	public static void picNum(int num,CPoint pos,int pat,int ex,int col)	
	{
		int keta=RKLib.KetaGet(num);
		int pno=Assets.PTS_SNUM;
		int pnoc=Assets.PTS_SNUMC;
		float mj_s=8f,mj_c=4f;
		
		if((ex>=0)&&(ex<=9)){
		}else if((ex>=10)){
			pno=Assets.PTS_PNUM;
			pnoc=Assets.PTS_PNM_C;
			mj_s=5f;
			mj_c=2f;
		}
			
		// Worked example: 12345 with ex 0 has 5 digits. pat -1 shifts by 4*8 + (4/3)*4 = 36, and
		// pat 0 shifts by half that, 18.
		if(pat==0)
			pos.x+=(keta-1)*(mj_s/2)+((keta-1)/3)*(mj_c/2);
		
		if(pat==-1)
			pos.x+=(keta-1)*mj_s+((keta-1)/3)*mj_c;
				
		// Suffix marks are drawn to the right of the digits first, and the cursor then steps left
		// past them. ex 1 or 2 draws a half-size ball, ex 3 draws PTS_SNUMW, and ex 11 draws
		// PTS_PNM_NIN.
		if((ex==1)||(ex==2))
		{			
			if(pat==0) pos.x+=7f;
			picPartsSc((ex==1)?Assets.PTS_BALL1:Assets.PTS_BALL2,pos,new CPoint(0.5f,0.5f),1.0f);
			pos.x-=14f;			
		}
		else if(ex==3)
		{	
			if(pat==0) pos.x+=5f;
			picPartsC(Assets.PTS_SNUMW,pos,col);
			pos.x-=10f;
		}
		else if(ex==11)
		{	
			if(pat==0) pos.x+=3f;
			picPartsC(Assets.PTS_PNM_NIN,pos,col);
			pos.x-=6f;
		}
		
		for(int j=0,place=1;j<keta;j++,place*=10)
		{
			// Before the 4th, 7th and later digits, a separator is drawn in the gap. The net move
			// is -mj_c; with small digits that is +2 to draw, then -6. This matches the
			// ((keta-1)/3)*mj_c term used in alignment.
			if((j%3==0)&&(j>0)&&(mj_c>0f)){
				pos.x=pos.x+mj_s/2-mj_c/2;
				picPartsC(pnoc,pos,col);
				pos.x=pos.x-mj_s/2-mj_c/2;				
			}
			picPartsC((pno+(num/place)%10),pos,col);
			pos.x-=mj_s;			
		}
	}
	
	public static void picSLNum(int num,CPoint pos)	
	{
		picNum(num,pos,-1,0,0);
	}
	
	public static void picSCNum(int num,CPoint pos)	
	{
		picNum(num,pos,0,0,0);
	}
	
	public static void picSRNum(int num,CPoint pos)	
	{
		picNum(num,pos,1,0,0);
	}
	
	public static void picSLNum(int num,CPoint pos,int col)	
	{
		picNum(num,pos,-1,0,col);
	}
		
	public static void picSCNum(int num,CPoint pos,int col)	
	{
		picNum(num,pos,0,0,col);
	}
	
	public static void picSRNum(int num,CPoint pos,int col)	
	{
		picNum(num,pos,1,0,col);
	}
	
	public static void picSWCNum(int num,CPoint pos)	
	{		
		picNum(num,pos,0,3,0);
	}
		
	public static void picBl1LNum(int num,CPoint pos)	
	{
		picNum(num,pos,-1,1,0);
	}
	
	public static void picBl1CNum(int num,CPoint pos)	
	{
		picNum(num,pos,0,1,0);
	}
	
	public static void picBl1RNum(int num,CPoint pos)	
	{
		picNum(num,pos,1,1,0);
	}
	
	public static void picBl2LNum(int num,CPoint pos)	
	{
		picNum(num,pos,-1,2,0);
	}
		
	public static void picBl2CNum(int num,CPoint pos)	
	{
		picNum(num,pos,0,2,0);
	}
	
	public static void picBl2RNum(int num,CPoint pos)	
	{
		picNum(num,pos,1,2,0);
	}
	
	public static void picPLNum(int num,CPoint pos,int col)	
	{
		picNum(num,pos,-1,10,col);
	}
		
	public static void picPCNum(int num,CPoint pos,int col)	
	{
		picNum(num,pos,0,10,col);
	}
	
	public static void picPRNum(int num,CPoint pos,int col)	
	{
		picNum(num,pos,1,10,col);
	}
	
	public static void picPNCNum(int num,CPoint pos)	
	{		
		picNum(num,pos,0,11,0);
	}
		
	/**
	 * Types 1 and 3 get a red tint, type 2 gets a grey tint, and any other value draws the sprite
	 * untinted.
	 */
	public static void picBtnT(int no,CPoint pos,int type)
	{
		if((type==1)||(type==3)){
			picPartsC(no,pos,0xFF7769);
		}
		else if(type==2){
			picPartsC(no,pos,0xA99C9A);
		}else{
			picParts(no,pos);
		}
	}
	public static void picBtn(int no,CPoint pos,boolean on)
	{
		picBtnT(no,pos,on?1:0);
	}	
	
	/**
	 * Draws the part scaled 40 times in both axes.
	 */
	public static void picBlk(int no,CPoint pos,float alpha)
	{
		picPartsSc(no,pos,new CPoint(40,40),alpha);
	}
	
	public static void picParam(){
		picBl1RNum(Settings.p_ball,new CPoint(264,RKLib.pHU()+10));
		picBl2RNum(Settings.p_rareb,new CPoint(310,RKLib.pHU()+10));
	}
	
	
	//parame
	public static CPoint picChPos(int no){
		return new CPoint(no%2*160+80,no/2*30+50);
	}
	public static CPoint picChBtnPos(int no){
		CPoint pos=picChPos(no);
		return new CPoint(pos.x+48,pos.y);
	}
		
	/**
	 * Draws "now/max" around pos: now is right-aligned left of the slash and turns red when it
	 * equals max, while max is left-aligned in red.
	 */
	public static void picChPrmNum(CPoint pos,int now,int max){
		picPRNum(now,new CPoint(pos.x-4,pos.y),(now==max)?0xFF0000:0);
		picPartsC(Assets.PTS_PNM_SL,pos,0);
		picPLNum(max,new CPoint(pos.x+4,pos.y),0xFF0000);		
	}
	
	
	
	/**
	 * While moving, movc counts 0..19 and wraps; otherwise it is held at 0. picNewchParam adds it
	 * to PTS_CHUMAN to pick the frame.
	 */
	public static void picChMov(int no,boolean mov){
		if(mov){
			Settings.ch[no].movc++;			
			if(Settings.ch[no].movc>=20)
				Settings.ch[no].movc=0;
		}else Settings.ch[no].movc=0;
	}
	public static void picChGcMov(boolean mov){
		if(mov){
			Settings.gc[0].movc++;			
			if(Settings.gc[0].movc>=20)
				Settings.gc[0].movc=0;
		}else Settings.gc[0].movc=0;
	}
	
	/**
	 * Each character i uses string id 300-i, so every name keeps its own texture slot.
	 */
	public static void picChStr(GL10 gl,SpriteBatcher batcher,CPoint pos,String name,int ex){
		picStrSet(gl,batcher,new CPoint(pos.x-48,pos.y+5),name,300-ex);
	}
	
	
	/**
	 * Four rows are spaced 7 apart, from -10.5 to +10.5. The first three show value/max, the
	 * special row shows only its value, and the regular mark appears when regular > 0.
	 */
	public static void picNewchParam(CPoint pos,PL_PARAM_DAT prm){
		
		picPartsSc(Assets.PTS_CHUMAN+prm.movc, new CPoint(pos.x-72, pos.y),new CPoint(0.45f,0.45f),1f);
				
		picParts(Assets.PTS_PRM+0,new CPoint(pos.x-18,pos.y-10.5f));
		picParts(Assets.PTS_PRM+1,new CPoint(pos.x-18,pos.y-3.5f));
		picParts(Assets.PTS_PRM+2,new CPoint(pos.x-18,pos.y+3.5f));
		picParts(Assets.PTS_PRM+3,new CPoint(pos.x-18,pos.y+10.5f));
		
		picChPrmNum(new CPoint(pos.x+5,pos.y-10.5f), prm.prm_pow,prm.prm_pow_max);
		picChPrmNum(new CPoint(pos.x+5,pos.y-3.5f), prm.prm_spd,prm.prm_spd_max);
		picChPrmNum(new CPoint(pos.x+5,pos.y+3.5f), prm.prm_life,prm.prm_life_max);

		picPCNum(prm.prm_special,new CPoint(pos.x+5,pos.y+10.5f),0);			
		if(prm.regular>0) picParts(Assets.PTS_P_REGULAR,new CPoint(pos.x-48,pos.y-8));
	}
	
	/**
	 * All panels are drawn in the first loop, and the names are drawn in a second loop afterwards.
	 * The highlighted panel gets a pale tint, and only characters passing humChOk get contents.
	 */
	public static void picChParam(GL10 gl,SpriteBatcher batcher,int csele){
		
		for(int i=0;i<gDAct.CH_NUM_MAX;i++){				
			CPoint pos=picChPos(i);			
			if(csele==i)
				picPartsC(Assets.PTS_PRMW,pos,0xffffee);
			else picParts(Assets.PTS_PRMW,pos);
			
			if(gDAct.humChOk(i))
				picNewchParam(pos,Settings.ch[i]);
		}
		for(int i=0;i<gDAct.CH_NUM_MAX;i++){
			if(gDAct.humChOk(i)){			
			CPoint pos=gDat.picChPos(i);
			gDat.picChStr(gl,batcher, pos, gDat.name[i],i);
			}
		}
	}	
	

	//menu
	public static CPoint menuPos(int no)
	{
		return new CPoint(no*64+32,RKLib.pHD()-25-50);
	}
	public static CRect menuRect(int no)
	{
		CPoint pos=menuPos(no);		
		return new CRect(pos.x-32,pos.y-28,64,56);
	}
	/**
	 * Battle is enabled only when gDAct.teamRegularOk() holds; every other entry is always
	 * enabled.
	 */
	public static boolean menuFlg(int no)
	{
		if(no==GMENU_BATTLE)		
			return gDAct.teamRegularOk();
		
		return true;
	}	
	/**
	 * With notouch set, every entry is greyed. Otherwise disabled entries are grey and the
	 * selected one uses type 3.
	 */
	public static void picMenu(boolean notouch)	
	{
		for(int i=0;i<GMENU_MAX;i++){
			if((!notouch)&&(menuFlg(i)))
				picBtnT(Assets.PTS_B_MENU+i,menuPos(i),(i==menu)?3:0);
			else picBtnT(Assets.PTS_B_MENU+i,menuPos(i),2);
		}
	}
	
	/**
	 * Maps a menu index to its state and returns -1 for any other index.
	 */
	public static int goMenuGst(int no)
	{
		int gst;
		switch(no){
		case GMENU_FIELD:
			gst=GMSTATE_FIELD;
			break;
		case GMENU_TRAINING:
			gst=GMSTATE_TRAINING;		
			break;
		case GMENU_BATTLE:
			gst=GMSTATE_BATTLE;
			break;
		case GMENU_CAPTURE:
			gst=GMSTATE_CAPTURE;
			break;
		case GMENU_OTHER:
			gst=GMSTATE_OTHER;
			break;		
		default:
			gst=-1;
		}
		return gst;
	}
	/**
	 * Passes the menu index straight through as a state. This relies on GMENU_* and the first five
	 * GMSTATE_* values both being 0..4.
	 */
	public static void goMenuChg(int no)
	{
		pushState(no);
	}
}
