/*
 * Runs the scout screen, where the player spends balls to draw a new player, watches a UFO capture
 * animation and then adds that player to the roster or dismisses one. updateEx reads touches and
 * drives the capst state machine from CAPST_WAIT through the UFO, beam and capture steps to
 * CAPST_UFO_END, CAPST_CH_DEL and CAPST_CH_GET. renderEx draws whatever capst selects and also
 * advances the purely visual counters (UFO bob, wiggle, effect bursts). A touched button is only
 * recorded in btnb, and the next updateEx that sees btnb set acts on it and clears it. The draw
 * itself and the roster changes go through gDAct and are persisted with Settings.save().
 */
package com.eltemex.jpnfootball;

import android.content.Intent;

import androidgames.framework.Game;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class CaptureScreen extends RKGameState
{
	private final int GCAP_NUM=1;		//捕獲数
	private final int UFO_INHUM=50;		//UFOの降下
	private final int UFO_OUTHUM=8;		//UFOの上昇
	private final int UFO_CAPACT=8;		//UFOの捕獲揺れ
	private final int UFO_BEAMCTT=6;	//UFOの光線
	private final int UFO_TOUCH_ACT=6;	//UFOの反応
	private final int UFO_EFCACT=12;	//UFOのエフェクト

	/**
	 * The capture states must stay consecutive in this order: updateEx moves UFO_ACT, BEAM_IN and
	 * BEAM_OUT on with capst++, so renumbering them would change the sequence.
	 */
	private final int CAPST_WAIT=0;		//捕獲待ち
	private final int CAPST_UFO_ACT=1;	//UFOの動作
	private final int CAPST_BEAM_IN=2;	//光線IN
	private final int CAPST_NOW=3;		//捕獲中
	private final int CAPST_BEAM_OUT=4;	//光線OUT
	private final int CAPST_UFO_END=5;	//UFO動作終了
	private final int CAPST_CH_DEL=6;	//選手切捨て
	private final int CAPST_CH_GET=7;	//選手ゲット

	/**
	 * Count of occupied roster slots, rebuilt by nownumReset. updateEx compares it with CH_NUM_MAX
	 * to choose between adding the new player directly and asking for a dismissal.
	 */
	int ch_nownum;	//選手持ち数

	int capst;	//捕獲状態
	int capctt;	//捕獲動作カウンタ

	int ufo_ctt;	//UFOカウンタ
	int touch_ufo;	//UFOタッチカウンタ
	int miss_ufo;	//UFOはずれカウンタ
	int cap_ufo;	//UFO捕獲カウンタ

	/**
	 * capStart sets this to -1 so that the first CAPST_NOW tick raises it to 0. It then counts up
	 * to UFO_INHUM while the player is lifted.
	 */
	int earth_ctt;	//EARTHカウンタ
	CPoint earth_pos;

	int get_no;		//獲得名前No.
	/**
	 * This stays at -1 until the name panel appears. While it is -1, CAPST_NOW keeps running.
	 */
	int get_ctt;	//獲得カウンタ
	CPoint get_pos;

	int []efc_ctt=new int[3];	//QUAKEエフェクトカウンタ
	int []efc_flg=new int[3];
	CPoint []efc_pos=new CPoint[3];

	int ch_sele;	//ゲット選手選択
	int ch_delno;	//切捨て選手

	int cap_no;		//名前No.
	String cap_myj;	//名前

	/**
	 * Holds either a button id or a menu index chosen on the menu strip; -1 means nothing is
	 * pending.
	 */
	private int btnb=-1;
	int pctt;
	public CaptureScreen(Game game)
	{
		super(game,768);

		gDat.menu=gDat.GMENU_CAPTURE;
		gDat.nmenu=gDat.menu;

		btnb=-1;
		for(int i=0;i<3;i++)
		{
			efc_ctt[i]=0;
			efc_flg[i]=-1;
			efc_pos[i]=new CPoint(0,0);
		}

		nownumReset();

		ch_sele=-1;
		ch_delno=-1;
		// If a draw is still held in Settings.gc, the screen reopens on the result state and reads
		// the name from gc[0], instead of starting idle.
		if(gDAct.humGachaChkOk())
		{
			cap_no=Settings.gc[0].name;
			cap_myj=""+gDAct.myojiOne(cap_no);
			capst=CAPST_UFO_END;
		}
		else
		{
			capst=CAPST_WAIT;
		}
		ufo_ctt=0;
		
		((GLGame)game).ShowAd(true);
	}
	/**
	 * Positions are offsets from the screen centre (160,240). Any id not listed falls back to the
	 * centre.
	 */
	private CPoint btnPos(int no)
	{
		return
			(no==gDat.GBTN_CAP_A)?(new CPoint(160,240+24)):
			(no==gDat.GBTN_CAP_B)?(new CPoint(160,240+104)):
			(no==gDat.GBTN_OK)?(new CPoint(160,240+144)):
			(no==gDat.GBTN_SHARE)?(new CPoint(48,240+144)):
			(no==gDat.GBTN_UFO)?(new CPoint(160,240-84)):
			(no==gDat.GBTN_PRM_W)?(new CPoint(160,240+80)):
			(new CPoint(160,240));
	}
	/**
	 * Buttons are only disabled in two cases: a scout button while the ball count is below its
	 * cost, and OK on the dismissal screen while nothing is selected. Every other case returns
	 * true.
	 */
	private boolean btnFlg(int no)
	{
		if(capst==CAPST_WAIT)
		{
			if(no==gDat.GBTN_CAP_A)
			{
				return (Settings.p_rareb>=gDAct.SCOUT_NORMAL_BALL);
			}
			else if(no==gDat.GBTN_CAP_B)
			{
				return (Settings.p_rareb>=gDAct.SCOUT_RARE_BALL);
			}
		}
		else if(capst==CAPST_CH_DEL)
		{
			if(no==gDat.GBTN_OK)
			{
				return (ch_delno!=-1);
			}
		}
		return true;
	}
	private boolean btnTouch(int no)
	{
		if(!btnFlg(no))
		{
			return false;
		}
		CPoint pos=btnPos(no);
		return touchCheck(gDat.btnRect(no,pos));
	}
	/**
	 * Used for roster rows, which share one button id at different positions. It skips btnFlg.
	 */
	private boolean btnTouch(int no,CPoint pos)
	{
		return touchCheck(gDat.btnRect(no,pos));
	}
	/**
	 * Counts the slots that humChOk accepts, so gaps in the roster are not counted.
	 */
	private void nownumReset()
	{
		ch_nownum=0;
		for(int i=0;i<gDAct.CH_NUM_MAX;i++)
		{
			if(gDAct.humChOk(i))
			{
				ch_nownum++;
			}
		}
	}
	/**
	 * Starts three bursts at once, placed left, centre and right above the UFO, each with random
	 * jitter and a random frame from 0 to 2. renderEx ages them and sets efc_flg back to -1 when
	 * they end.
	 */
	private void efcPush()
	{
		for(int i=0;i<3;i++)
		{
			efc_ctt[i]=0;
			efc_flg[i]=RKLib.rand(3);
		}
		efc_pos[0]=new CPoint(-80+(RKLib.rand(24)*RKLib.rndpm()), -56+(RKLib.rand(16)*RKLib.rndpm()));
		efc_pos[1]=new CPoint(   0+(RKLib.rand(24)*RKLib.rndpm()), -64+(RKLib.rand(16)*RKLib.rndpm()));
		efc_pos[2]=new CPoint( +80+(RKLib.rand(24)*RKLib.rndpm()), -56+(RKLib.rand(16)*RKLib.rndpm()));
	}
	private void capStart(boolean rare)
	{
		// Draws the player through gDAct. The name is read from the gc entry whose index is
		// returned.
		int retn=gDAct.humGacha_NewGet(rare);
		cap_no=Settings.gc[retn].name;
		cap_myj=""+gDAct.myojiOne(cap_no);

		capctt=0;

		earth_ctt=-1;
		earth_pos=new CPoint(160+(RKLib.rand(12)*RKLib.rndpm()), 240+94+(RKLib.rand(16)*RKLib.rndpm()));

		get_no=-1;
		get_ctt=-1;
		get_pos=new CPoint(0,0);

		// Deducts the ball cost as a negative change. Together with the counter below, it is
		// written out by the save at the end, so the spend is stored before the animation starts.
		gDAct.ballRChgNum((rare)?-gDAct.SCOUT_RARE_BALL:-gDAct.SCOUT_NORMAL_BALL);

		//ＵＦＯ総数計算
		if(rare)
		{
			Settings.addOther(Settings.OTHERD_SCOUT_R,1);
		}
		else
		{
			Settings.addOther(Settings.OTHERD_SCOUT_N,1);
		}

		Settings.save();
	}
	/**
	 * gono is the roster slot that receives the drawn player, or -1 to drop the draw. humGachaDel
	 * runs in both cases, so the pending draw is always cleared.
	 */
	private void capGet(int gono)
	{
		if(gono!=-1)
		{
			ch_sele=gono;
			gDAct.humChgPush(gono);
			gDAct.humStrSet();
		}
		gDAct.humGachaDel();
		Settings.save();
	}
	@Override
	public void updateEx()
	{


		if(btnb!=-1)
		{
			// btnb may hold a menu index, so goMenuGst is tried first. Any result other than -1
			// leaves this screen.
			int gost=gDat.goMenuGst(btnb);
			if(gost!=-1)
			{
				gDat.goMenuChg(gost);
			}
			else if(btnb==gDat.GBTN_CAP_A)
			{
				capStart(false);
				capst=CAPST_UFO_ACT;
				capctt=0;
			}
			else if(btnb==gDat.GBTN_CAP_B)
			{
				capStart(true);
				capst=CAPST_UFO_ACT;
				capctt=0;
			}
			else if(btnb==gDat.GBTN_OK)
			{
				if(capst==CAPST_UFO_END)
				{
					// When the roster is full, the player must first choose whom to dismiss.
					// Otherwise the new player goes into slot ch_nownum; with 3 occupied slots,
					// that is slot 3.
					if(ch_nownum>=gDAct.CH_NUM_MAX)
					{
						capst=CAPST_CH_DEL;
					}
					else
					{
						capGet(ch_nownum);
						capst=CAPST_CH_GET;
					}
				}
				else if(capst==CAPST_CH_DEL)
				{
					// -9 means the new player was chosen, so the roster stays as it is and the
					// draw is dropped. Otherwise the chosen slot is counted as a dismissal and
					// overwritten.
					if(ch_delno==-9)
					{
						capGet(-1);		//選手捨てるやめた
					}
					else
					{
						Settings.addOther(Settings.OTHERD_FIRE,1);
						capGet(ch_delno);
					}
					ch_delno=-1;
					capst=CAPST_CH_GET;
				}
				else if(capst==CAPST_CH_GET)
				{
					ch_sele=-1;
					// The roster may have grown by one, so the count is rebuilt before the screen
					// returns to idle.
					nownumReset();
					capst=CAPST_WAIT;
				}
			}
			else if(btnb==gDat.GBTN_SHARE)
			{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, gDAct.shareCapPush(true,cap_myj));
				glGame.startActivity(intent);
			}
			else if(btnb==gDat.GBTN_TW)
			{
			}
			else if(btnb==gDat.GBTN_FB)
			{
			}
			btnb=-1;
		}
		else
		{
			switch(capst)
			{
				case CAPST_WAIT:
					if(touchDown())
					{
						if(RKLib.debug_flg)
						{
							// Debug builds only: a tap in the 64×64 area centred on the origin
							// adds 10 balls.
							if(touchCheck(CRect.center(0,0,64,64)))
							{
								gDAct.ballRChgNum(10);
							}
						}

						if(btnTouch(gDat.GBTN_UFO))
						{
							touch_ufo=UFO_TOUCH_ACT;
							miss_ufo=0;
							gDat.btnSE(gDat.GBTN_UFO);
						}
						else
						{
							if(btnTouch(gDat.GBTN_CAP_A))
							{
								if(btnFlg(gDat.GBTN_CAP_A))
								{
									gDat.btnSE(gDat.GBTN_CAP_A);
									btnb=gDat.GBTN_CAP_A;
									waitSet(3);
								}
								else
								{
									touch_ufo=0;
									miss_ufo=UFO_TOUCH_ACT;
									gDat.btnSE(gDat.GBTN_MISS);
								}
							}
							else if(btnTouch(gDat.GBTN_CAP_B))
							{
								if(btnFlg(gDat.GBTN_CAP_B))
								{
									gDat.btnSE(gDat.GBTN_CAP_B);
									btnb=gDat.GBTN_CAP_B;
									waitSet(3);
								}
								else
								{
									touch_ufo=0;
									miss_ufo=UFO_TOUCH_ACT;
									gDat.btnSE(gDat.GBTN_MISS);
								}
							}
						}
					}
					// The menu strip is checked only when this touch did not already start a
					// scout. The current menu is skipped, and a rect with x equal to -1 marks a
					// menu that is absent.
					if(touchDown() && btnb==-1)
					{
						for(int i=0;i<gDat.GMENU_MAX;i++)
						{
							if(i==gDat.menu)
							{
								continue;
							}
							CRect rec=gDat.menuRect(i);
							if(rec.x!=-1)
							{
								if(touchCheck(CRect.center(rec)))
								{
									btnb=i;
									gDat.menu=btnb;
									Assets.playSound(Assets.GSOUND_OK);
									break;
								}
							}
						}
					}
				break;
				case CAPST_UFO_ACT:	//罠準備中
					capctt++;
					// The UFO shakes for 5 ticks. Then the state moves on to CAPST_BEAM_IN and the
					// light sound plays.
					if(capctt>=5)
					{
						capst++;
						capctt=0;
						Assets.playSound(Assets.GSOUND_CAP_LIGHT);	//SE光る
					}
				break;
				case CAPST_BEAM_IN:	//光線IN
				case CAPST_BEAM_OUT:	//光線OUT
					capctt++;
					if(capctt>=UFO_BEAMCTT)
					{
						capst++;
						capctt=0;
					}
				break;
				case CAPST_NOW:
					// cap_ufo is set at earth_ctt 38 and counted down here once per tick. renderEx
					// reads it to draw the UFO's catch pulse.
					if(cap_ufo>0)
					{
						cap_ufo--;
					}
					boolean chkf=false;
					// Timeline from earth_ctt -1: tick 0 plays the first cry, tick 38 starts the
					// pulse, and tick 46 shows the name and bursts. The counter then stops at
					// UFO_INHUM (50).
					if(earth_ctt<UFO_INHUM)
					{
						earth_ctt++;
						if(earth_ctt==0)	//そこから逃げてぇぇぇ
						{
							Assets.playSound(Assets.GSOUND_CAP_WAAA);	//SEそこから
						}
						else if(earth_ctt==38)	//あっ
						{
							cap_ufo=UFO_CAPACT;
							Assets.playSound(Assets.GSOUND_CAP_MAN);	//SEあっ
						}
						else if(earth_ctt==46)	//名前
						{
							get_no=GCAP_NUM;
							get_ctt=0;
							efcPush();
							Assets.playSound(Assets.GSOUND_CAP_NAME);	//SE名前
						}
					}
					// get_ctt is 0 when the name appears and becomes 1 on that same tick. It
					// reaches 9 eight ticks later, and at that point the test below ends the
					// capture.
					if(get_no>0 && get_ctt<=8)
					{
						get_ctt++;
					}
					if(get_ctt<=8)
					{
						chkf=true;
					}
					if(!chkf)
					{
						capctt=0;
						capst=CAPST_BEAM_OUT;
						Assets.playSound(Assets.GSOUND_CAP_END);	//SE終わり
					}
				break;
				case CAPST_UFO_END:	//UFO退散終わり
					if(touchDown())
					{
						if(btnTouch(gDat.GBTN_UFO))
						{
							touch_ufo=UFO_TOUCH_ACT;
							miss_ufo=0;
							gDat.btnSE(gDat.GBTN_UFO);
						}
						else if(btnTouch(gDat.GBTN_OK))
						{
							gDat.btnSE(gDat.GBTN_OK);
							btnb=gDat.GBTN_OK;
							waitSet(3);
						}
						else if(btnTouch(gDat.GBTN_SHARE))
						{
							btnb=gDat.GBTN_SHARE;
							gDat.btnSE(btnb);
							waitSet(2);
						}
					}
				break;
				case CAPST_CH_DEL:
					if(touchDown())
					{
						if(btnTouch(gDat.GBTN_PRM_W))
						{
							gDat.btnSE(gDat.GBTN_PRM_W);
							waitSet(3);
							// ch_delno -1 means nothing is chosen, -9 the new player, and 0..15 a
							// roster slot. Tapping the same choice again clears it, which disables
							// OK through btnFlg(gDat.GBTN_OK).
							ch_delno=(ch_delno==-9)?(-1):-9;
						}
						else
						{
							if(btnTouch(gDat.GBTN_OK))
							{
								gDat.btnSE(gDat.GBTN_OK);
								btnb=gDat.GBTN_OK;
								waitSet(3);
							}
						}
						// This loop still runs when OK was also hit in the same touch. Tapping the
						// selected slot again clears the selection.
						for(int i=0;i<gDAct.CH_NUM_MAX;i++)
						{
							if(!gDAct.humChOk(i))
							{
								continue;
							}
							if(btnTouch(gDat.GBTN_PRM_W,gDat.picChPos(i)))
							{
								gDat.btnSE(gDat.GBTN_PRM_W);
								ch_delno=(ch_delno==i)?(-1):i;
							}
						}
					}
				break;
				case CAPST_CH_GET:
					if(touchDown())
					{
						if(btnTouch(gDat.GBTN_OK))
						{
							gDat.btnSE(gDat.GBTN_OK);
							btnb=gDat.GBTN_OK;
							waitSet(3);
						}
					}
				break;

			}
		}
	}
	private void UfoPic(int no,CPoint pos,float sc)
	{
		// Calls UfoChgY itself and so advances the bob. UfoPicNA takes an offset already computed,
		// so several parts can share one frame's offset.
		float py=UfoChgY();
		gDat.picPartsSc(no, new CPoint(pos.x,pos.y+py), new CPoint(sc,sc), 1.0f);
	}
	private void UfoPic(int no,CPoint pos)
	{
		UfoPic(no,pos,1.0f);
	}
	private void UfoPicNA(int no,CPoint pos,float sc,float py)
	{
		gDat.picPartsSc(no, new CPoint(pos.x,pos.y+py), new CPoint(sc,sc), 1.0f);
	}
	private void UfoPicNA(int no,CPoint pos,float py)
	{
		UfoPicNA(no,pos,1.0f,py);
	}
	/**
	 * ufo_ctt cycles from 0 to 119, and the phase is shifted back by 75 with wrap-around. For
	 * example, ufo_ctt 75 gives c2 0, and ufo_ctt 0 gives c2 45. Each call advances the cycle, so
	 * extra calls per frame speed up the bob.
	 */
	private float UfoChgY()
	{
		float py=0;
		ufo_ctt++;
		if(ufo_ctt>=120)
		{
			ufo_ctt=0;
		}
		int c2=ufo_ctt-75;
		if(c2<0)
		{
			c2+=120;
		}
		py+=10*RKLib.getSinf360(c2,120);
		return py;
	}
	@Override
	public void renderEx(GL10 gl)
	{
		{
			pctt++;
			if(pctt>=16)
			{
				pctt=0;
			}
		}
		if(capst==CAPST_CH_DEL)
		{
			//画面
			gDat.picParts(Assets.PTS_TUTO_FIRE,new CPoint(160,16));
			{
				CPoint pos=btnPos(gDat.GBTN_PRM_W);
				gDat.picParts(Assets.PTS_PRMW,pos);
				gDat.picChGcMov(ch_delno==-9);
				gDat.picNewchParam(pos,Settings.gc[0]);
				gDat.picChStr(gl, batcher, pos, cap_myj, -10);
				gDat.picChParam(gl, batcher, -1);
				// Moves the dismiss button from the new player's panel by the same offset that
				// roster row 0 has between its button and its picture.
				pos.x+=gDat.picChBtnPos(0).x-gDat.picChPos(0).x;
				if(ch_delno==-9)
				{
					gDat.picBtn(Assets.PTS_B_FIRE,pos,true);
				}
				else
				{
					gDat.picParts(Assets.PTS_B_FIRE,pos,0.3f);
				}
			}
			for(int i=0;i<gDAct.CH_NUM_MAX;i++)
			{
				if(!gDAct.humChOk(i))
				{
					continue;
				}
				{
					gDat.picChMov(i,ch_delno==i);
					CPoint pos=gDat.picChBtnPos(i);
					if(ch_delno==i)
					{
						gDat.picBtn(Assets.PTS_B_FIRE,pos,true);
					}
					else
					{
						gDat.picParts(Assets.PTS_B_FIRE,pos,0.3f);
					}
				}
			}
			{
				if(btnFlg(gDat.GBTN_OK))
				{
					gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),btnb==gDat.GBTN_OK);
				}
				else
				{
					gDat.picBtnT(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),2);
				}
			}
		}
		else if(capst==CAPST_CH_GET)
		{
			//画面
			gDat.picChParam(gl, batcher, ch_sele);

			for(int i=0;i<gDAct.CH_NUM_MAX;i++)
			{
				if(!gDAct.humChOk(i))
				{
					continue;
				}
				gDat.picChMov(i,ch_sele==i);
				CPoint pos=gDat.picChBtnPos(i);
				if(ch_sele==i)
				{
					// The "new" badge blinks, switching every 5 steps of that player's movc
					// counter.
					gDat.picBtn(Assets.PTS_B_NEW,pos,(Settings.ch[i].movc%10)<5);
				}
			}
			{
				{
					gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),btnb==gDat.GBTN_OK);
				}
			}
		}
		else
		{
			//画面
			if(capst==CAPST_WAIT)
			{
				gDat.picParts(Assets.PTS_TUTO_SCOUT,new CPoint(120,16));
			}
			//UFOドローン準備カウンタ
			CPoint uf=btnPos(gDat.GBTN_UFO);
			float ufopy=UfoChgY();
			//EARTH
			if(capst==CAPST_NOW)	//捕獲中
			{
				// The lifted player moves from earth_pos toward the UFO by the factor
				// getSinf180(earth_ctt, UFO_INHUM). It scales in during the first 25 ticks, and
				// its frame changes every 2 ticks ((earth_ctt%4)/2 gives 0,0,1,1). The sprite set
				// depends on whether cap_no is even or odd.
				if(earth_ctt>=0 && earth_ctt<UFO_INHUM)
				{
					CPoint pos=earth_pos;
					float mvc=RKLib.getSinf180(earth_ctt,UFO_INHUM);
					pos=new CPoint(pos.x+((uf.x-pos.x)*mvc),pos.y+((uf.y-pos.y)*mvc));
					float sc=1;
					if(earth_ctt<(UFO_INHUM/2))
					{
						sc=RKLib.getSinf180(earth_ctt,(UFO_INHUM/2));
					}
					if((cap_no%2)==0)
					{
						gDat.picPartsSc(Assets.PTS_GET_HITO1+((earth_ctt%4)/2), pos, new CPoint(sc,sc), sc);
					}
					else
					{
						gDat.picPartsSc(Assets.PTS_GET_HITOX1+((earth_ctt%4)/2), pos, new CPoint(sc,sc), sc);
					}
				}
			}
			//場
			if(capst==CAPST_UFO_ACT || capst==CAPST_BEAM_IN || capst==CAPST_NOW || capst==CAPST_BEAM_OUT)	//罠準備中
			{
				gDat.picParts(Assets.PTS_FIELD,new CPoint(160,240+144));
			}
			// The beam hangs 108 below the UFO and includes this frame's bob. BEAM_IN widens it
			// horizontally over UFO_BEAMCTT ticks, and BEAM_OUT narrows it.
			CPoint pos=new CPoint(uf.x,uf.y+ufopy+108);
			//光線
			if(capst==CAPST_BEAM_IN)	//光線IN
			{
				float sc=RKLib.getSinf180(capctt, UFO_BEAMCTT);
				gDat.picPartsSc(Assets.PTS_CAPTURE, pos, new CPoint(sc,1.0f), sc);
			}
			else if(capst==CAPST_BEAM_OUT)	//光線OUT
			{
				float sc=1.0f-RKLib.getSinf180(capctt, UFO_BEAMCTT);
				gDat.picPartsSc(Assets.PTS_CAPTURE, pos, new CPoint(sc,1.0f), sc);
			}
			else if(capst==CAPST_NOW)	//捕獲中
			{
				gDat.picParts(Assets.PTS_CAPTURE, pos);
			}
			//GET
			if(capst==CAPST_UFO_END)	//捕獲終わり
			{
				gDat.picParts(Assets.PTS_PRMW,new CPoint(160,240-160));
				gDat.picChGcMov(true);
				gDat.picNewchParam(new CPoint(160,240-160),Settings.gc[0]);
				gDat.picChStr(gl, batcher, new CPoint(160,240-160),cap_myj,-10);
			}
			else if(capst==CAPST_NOW || capst==CAPST_BEAM_OUT)
			{
				// The name panel flies from the UFO to (160,80) while it grows over UFO_OUTHUM
				// steps. It is shown at 1.1 on step 8 and at normal size after that, which
				// includes all of BEAM_OUT, where get_ctt stays at 9.
				if(get_ctt>=0)
				{
					CPoint pos2=new CPoint(160,240-160);
					if(get_ctt<UFO_OUTHUM)
					{
						float mvc=RKLib.getSinf180(get_ctt,UFO_OUTHUM);
						pos2=new CPoint(uf.x+((pos2.x-uf.x)*mvc),uf.y+((pos2.y-uf.y)*mvc));
						gDat.picPartsSc(Assets.PTS_PRMW,new CPoint(pos2.x,pos2.y-2),new CPoint(mvc,mvc),1.0f);
					}
					else if(get_ctt==UFO_OUTHUM)
					{
						gDat.picPartsSc(Assets.PTS_PRMW,new CPoint(pos2.x,pos2.y-2),new CPoint(1.1f,1.1f),1.0f);
					}
					else
					{
						gDat.picParts(Assets.PTS_PRMW,new CPoint(pos2.x,pos2.y-2));
					}
				}
			}
			//EFC（QUAKE）
			for(int i=0;i<3;i++)
			{
				// Each burst lasts UFO_EFCACT (12) rendered frames. In the first 6 frames alpha is
				// 0.1+0.8×f and scale is 0.2+0.8×f. After that alpha fades by 0.9×f at full scale.
				// The burst drifts outward from 0.3 to 1.0 of its offset.
				if(efc_flg[i]<0)
				{
					continue;
				}
				float alp;
				float sc;
				if(efc_ctt[i]<(UFO_EFCACT/2))
				{
					alp=0.1f+(0.8f*RKLib.getSinf180(efc_ctt[i], UFO_EFCACT/2));
					sc=0.2f+(0.8f*RKLib.getSinf180(efc_ctt[i], UFO_EFCACT/2));
				}
				else
				{
					alp=0.9f-(0.9f*RKLib.getSinf180(efc_ctt[i]-(UFO_EFCACT/2), UFO_EFCACT/2));
					sc=1.0f;
				}
				float distc=0.3f+(0.7f*RKLib.getSinf180(efc_ctt[i], UFO_EFCACT));
				pos=new CPoint(uf.x+(efc_pos[i].x*distc),uf.y+(efc_pos[i].y*distc));
				gDat.picPartsSc(Assets.PTS_UFOA_EFC1+(efc_flg[i]%3), pos, new CPoint(sc,sc), alp);
				efc_ctt[i]++;
				if(efc_ctt[i]>=UFO_EFCACT)
				{
					efc_flg[i]=-1;
					efc_ctt[i]=0;
				}
			}
			//ＵＦＯ
			if(touch_ufo>0)
			{
				// Only one UFO sprite is drawn per frame. In order of precedence: the tap wiggle,
				// the miss face, the catch pulse, the shaking during UFO_ACT, and otherwise the
				// normal UFO. The wiggle moves the UFO ±1 pixel on odd and even counts.
				UfoPicNA(Assets.PTS_UFO_WONDER,new CPoint(uf.x+(((touch_ufo%2)==0)?(-1):(1)),uf.y),ufopy);
				touch_ufo--;
			}
			else if(miss_ufo>0)
			{
				UfoPicNA(Assets.PTS_UFO_SAD,new CPoint(uf.x+(((miss_ufo%2)==0)?(-1):(1)),uf.y),ufopy);
				miss_ufo--;
			}
			else if(cap_ufo>0)
			{
				float sc=0.9f;
				// With cap_ufo counting down from 8: at 8 to 4 the scale grows from 1.0 by up to
				// 0.3, at 3 and 2 it shrinks from 1.3 by up to 0.4, and at 1 it stays at 0.9.
				if(cap_ufo>=UFO_CAPACT/2)
				{
					sc=1.0f+(0.3f*RKLib.getSinf180(UFO_CAPACT-cap_ufo, UFO_CAPACT/2));
				}
				else if(cap_ufo==1)
				{
				}
				else
				{
					sc=1.3f-(0.4f*RKLib.getSinf180(UFO_CAPACT/2-cap_ufo, UFO_CAPACT/2));
				}
				UfoPicNA(Assets.PTS_UFO_OK,uf,sc,ufopy);
			}
			else if(capst==CAPST_UFO_ACT)	//罠準備中
			{
				UfoPicNA(Assets.PTS_UFO_OK,new CPoint(uf.x+(((capctt%2)==0)?(-1):(1)),uf.y),ufopy);
			}
			else if(capst==CAPST_WAIT)	//通常時
			{
				UfoPicNA(Assets.PTS_UFO_NORMAL,uf,ufopy);
			}
			else	//通常時
			{
				UfoPicNA(Assets.PTS_UFO_NORMAL,uf,ufopy);
			}
			//ボタン
			if(capst==CAPST_WAIT)
			{
				CPoint pos2=btnPos(gDat.GBTN_CAP_A);
				// Each scout button shows its ball cost 32 above it. When the player cannot afford
				// it, the button is drawn with picBtnT instead.
				gDat.picBl2CNum(gDAct.SCOUT_NORMAL_BALL,new CPoint(pos2.x,pos2.y-32));
				if(btnFlg(gDat.GBTN_CAP_A))
				{
					gDat.picBtn(Assets.PTS_B_CAPTURE_A,pos2,btnb==gDat.GBTN_CAP_A);
				}
				else
				{
					gDat.picBtnT(Assets.PTS_B_CAPTURE_A,pos2,2);
				}
				pos2=btnPos(gDat.GBTN_CAP_B);
				gDat.picBl2CNum(gDAct.SCOUT_RARE_BALL,new CPoint(pos2.x,pos2.y-32));
				if(btnFlg(gDat.GBTN_CAP_B))
				{
					gDat.picBtn(Assets.PTS_B_CAPTURE_B,pos2,btnb==gDat.GBTN_CAP_B);
				}
				else
				{
					gDat.picBtnT(Assets.PTS_B_CAPTURE_B,pos2,2);
				}
			}
			else if(capst==CAPST_UFO_END)
			{
				gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),btnb==gDat.GBTN_OK);
				gDat.picBtn(Assets.PTS_B_SHARE,btnPos(gDat.GBTN_SHARE),btnb==gDat.GBTN_SHARE);
			}
			if(capst==CAPST_WAIT)
			{
				gDat.picParam();
				gDat.picMenu(false);
			}
		}

	}
}
