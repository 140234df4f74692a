/*
 * Runs the battle screen, where the player picks a region on a map, sets which characters are
 * regulars, plays a match and then sees the result or a completion screen. atkst holds the current
 * sub-state. updateEx handles touches in two steps: one update stores the pressed button in btnb
 * and sets a wait, and a later update acts on that button. renderEx draws the current sub-state.
 * btlNow settles the winner, final scores and send-off counts at once, and the battle sub-state
 * then reveals them step by step through btl_pscore and btlp_out until atkResult records the
 * outcome.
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

/**
 * バトル画面
 * 
 */
public class BattleScreen extends RKGameState {

	/**
	 * Length of the battle animation in update frames; the send-off and score steps stop 30 frames
	 * before this value.
	 */
	private final int ATKEFC_CTT = 180;
	private final int ATKST_SELE = 0;
	private final int ATKST_MEMBER = 1;
	private final int ATKST_BATTLE = 2;
	private final int ATKST_RESULT = 3;
	private final int ATKST_COMPLETE = 4;

	/**
	 * Button pressed on an earlier update and still waiting to be handled, or -1 when none is
	 * waiting. It can also hold a menu index set by the menu-tab check in the selection state.
	 */
	private int btnb = -1;
	/**
	 * Wait given to the next left/right auto-repeat step; it drops from 2 to 1 while the touch is
	 * held and goes back to 2 when the repeat stops.
	 */
	int waitc;
	/**
	 * Current sub-state, one of the ATKST_ values; updateEx and renderEx both switch on it.
	 */
	int atkst;

	int asele; // 選択中のアタック

	/**
	 * Shared counter: in selection, renderEx runs it 0..19 to blink the highlight; in battle,
	 * updateEx counts it up to ATKEFC_CTT.
	 */
	int atkpic; // バトル画面エフェクトカウンタ
	/**
	 * Indexed by region; 1 marks a region that is in atklist and can be picked by touching the
	 * map.
	 */
	int atkchk[]; // 勝負可能か
	/**
	 * Indexes 0..amax-1 hold region numbers; the rest are -1.
	 */
	int atklist[]; // 勝負可能なアタック一覧
	int amax; // 勝負可能なアタック数

	int btlpos; // 今回対戦中のアタック
	/**
	 * |player total - opponent total| / 50, clamped to 1..11; it sets both the points scored and
	 * the send-offs.
	 */
	int btl_lvs; // 今回の点差
	boolean btlwin; // 今回勝ったかどうか
	/**
	 * Index 0 is the player's side and index 1 the opponent, as in the other two-element arrays
	 * below.
	 */
	int[] btl_score = new int[2]; // スコア（勝ち点）
	/**
	 * Scores shown during the animation; they rise one point at a time toward btl_score.
	 */
	int[] btl_pscore = new int[2]; // スコア（勝ち点）表示用
	/**
	 * Send-offs still to be shown for each side; btlnumOut uses them up.
	 */
	int[] btl_outnum = new int[2]; // スコア（退場数）
	/**
	 * Slots 0..10 are the player's side and 11..21 the opponent; each counts an animation frame
	 * from 0 to 19.
	 */
	int[] btlp_movc = new int[22]; // 人のアニメーションカウンタ
	/**
	 * 0 means on the field; a non-zero value is a frame counter for the fly-away animation that
	 * fieldPic increases.
	 */
	int[] btlp_out = new int[22]; // 人が退場しているかどうか

	/**
	 * Counts down in waaLoop; the crowd effect moves every 12 frames.
	 */
	int waa_ctt; // 沸き立ちエフェクトカウンタ
	CPoint[] waa_pos = new CPoint[2]; // 沸き立ちエフェクト位置

	/**
	 * Character last touched in the member sub-state, or -1 before any touch.
	 */
	int ch_sele; // キャラクター編成画面での選択キャラ

	/**
	 * コンストラクタ
	 * 
	 * @param game
	 */
	public BattleScreen(Game game) {
		super(game, 768);
		// Both arrays are sized to the region count, so any region number can be a valid index.
		atkchk = new int[gDAct.GMAP_MAX];
		atklist = new int[gDAct.GMAP_MAX];

		gDat.menu = gDat.GMENU_BATTLE;
		gDat.nmenu = gDat.menu;

		btnb = -1;
		waitc = 2;
		waa_ctt = 0;
		ch_sele = -1;
		atkst = ATKST_SELE;
		asele = -1;

		// Fills atklist and chooses asele before the first update or render reads them.
		atkListRefresh();
		if (amax == 0)
			gDat.pushState(gDat.GMSTATE_OTHER);
		
		// 広告表示
		((GLGame)game).ShowAd(true);
	}

	/**
	 * ボタンの座標取得
	 * 
	 * @param no
	 *            ボタン番号
	 * @return 座標
	 */
	private CPoint btnPos(int no) {
		CPoint ret;

		// Fixed screen positions; any button number not listed here gets the centre (160, 240).
		if (no == gDat.GBTN_LEFT)
			ret = new CPoint(182, 308);
		else if (no == gDat.GBTN_RIGHT)
			ret = new CPoint(294, 308);
		else if (no == gDat.GBTN_OK)
			ret = new CPoint(160, 392);
		else if (no == gDat.GBTN_BATTLE)
			ret = new CPoint(240, 348);
		else if (no == gDat.GBTN_MEMBER)
			ret = new CPoint(136, 348);
		else if (no == gDat.GBTN_SHARE) {
			ret = new CPoint(48, 392);
		} else
			ret = new CPoint(160, 240);

		return ret;
	}

	/**
	 * ボタンが有効になっているかどうかを取得
	 * 
	 * @param no
	 *            ボタン番号
	 * @return true ! false:ダメ
	 */
	private boolean btnFlg(int no) {
		boolean ret = true;

		// OK is blocked in the member sub-state until the regulars are valid; BATTLE is blocked in
		// selection unless the team is valid and the balls cover the selected region's cost.
		if (no == gDat.GBTN_OK && atkst == ATKST_MEMBER) {
			ret = gDAct.teamRegularOk();
		} else if (no == gDat.GBTN_BATTLE && atkst == ATKST_SELE
				&& !(gDAct.teamRegularOk() && Settings.p_ball >= gDAct
						.atkUseBall(atklist[asele])))
			ret = false;

		return (ret);
	}

	/**
	 * ボタンが押されたかチェック
	 * 
	 * @param no
	 *            ボタン番号
	 * @return true ！ false：ダメ
	 */
	private boolean btnTouch(int no) {
		boolean ret;

		// A disabled button never reports a touch, so the update code does not need to check
		// btnFlg again.
		if (!btnFlg(no))
			ret = false;
		else {
			CPoint pos = btnPos(no);
			ret = touchCheck(gDat.btnRect(no, pos));
		}

		return (ret);
	}

	/**
	 * ボタンポジションが指定されているボタンが押されたかチェック
	 * 
	 * @param no
	 *            ボタン番号
	 * @param pos
	 *            ボタンポジション
	 * @return true ！ false：ダメ
	 */
	private boolean btnTouch(int no, CPoint pos) {
		return (touchCheck(gDat.btnRect(no, pos)));
	}

	/**
	 * アタックリスト更新
	 * 
	 */
	private void atkListRefresh() {
		// Marks every region that appears as a neighbour of any region, apart from the home
		// region, and lists each marked region once, in region order.
		boolean jpchk[]=new boolean[gDAct.GMAP_MAX];
		int i,z,n,cn;
		for (i = 0; i < gDAct.GMAP_MAX; i++) {
			atklist[i] = -1;
			atkchk[i] = 0;
			jpchk[i]=false;
		}
		amax = 0;
		asele = 0;
		// 日本からリスト作成
		for (i = 0; i < gDAct.GMAP_MAX; i++) {
			// Element 0 of atkNextAtk is the neighbour count and elements 1..n are the neighbours'
			// region numbers.
			n = gDAct.atkNextAtk(i, 0);
			for (z = 0; z < n; z++) {
				cn=gDAct.atkNextAtk(i, z + 1);
				if(Settings.japan_home!=cn)
					jpchk[cn]=true;
			}
		}
		// asele ends on the list position of the last battled region or the last saved region; if
		// both are in the list, the one listed later wins.
		for (i = 0; i < gDAct.GMAP_MAX; i++) {
			if(!jpchk[i] || Settings.japan_home == i)
				continue;
			if(i == Settings.japan_last)
				asele = amax;
			if(i == Settings.otherdata[Settings.OTHERD_LASTBTL])
				asele = amax;
			atkchk[i] = 1;
			atklist[amax] = i;
			amax++;
		}
		// If no region qualifies, the list holds region 0 alone. atkchk stays 0, so touching the
		// map cannot pick it.
		if (amax == 0) {
			amax = 1;
			atklist[0] = 0;
		}
	}

	/**
	 * カウント更新等（未使用）
	 */
	private void atkNow() {

	}

	/**
	 * 対戦！
	 * 
	 * @param apos
	 *            対戦位置
	 */
	private void btlNow(int apos) {
		// The caller passes atklist[asele] as apos, so btlpos and apos are the same region here.
		btlpos = atklist[asele];
		int pls, pl_all, cpu_all;
		int cputype, cpulv, btlc;
		int[] typep = new int[4];

		pl_all = 0;
		// The opponent grows stronger with the region's rank term and with each earlier win there;
		// example: a cpulv of 10 gives a total of 300 + 350 = 650.
		cpulv = gDAct.GMAP_MAX - gDAct.atkHumRank(btlpos)
				+ Settings.japan_atk[btlpos];
		cputype = gDAct.atkPosType(btlpos);
		btlc = Settings.japan_atk[btlpos];

		// The cap is reached at cpulv 80, where 300 + 80*35 = 3100.
		cpu_all = 300 + cpulv * 35;
		if (cpu_all >= 3100)
			cpu_all = 3100;

		// 0:パワー 1:スピード 2:体力 の補正率
		typep[0] = 100;
		typep[1] = 100;
		typep[2] = 100;
		// Each region type raises one stat to 130% and lowers another to 70%; any other type
		// leaves all three at 100%.
		switch (cputype) {
		case 0:
			typep[0] = 100;
			typep[1] = 130;
			typep[2] = 70;
			break;
		case 1:
			typep[0] = 70;
			typep[1] = 100;
			typep[2] = 130;
			break;
		case 2:
			typep[0] = 130;
			typep[1] = 70;
			typep[2] = 100;
			break;
		}

		for (int i = 0; i < gDAct.CH_NUM_MAX; i++) {
			if (!gDAct.humChOk(i)
					|| Settings.ch[i].regular <= 0)
				continue;
			// Only usable characters marked regular add to the total.
			pls = 0;
			pls += Settings.ch[i].prm_pow
					* typep[0] / 100;
			pls += Settings.ch[i].prm_life
					* typep[2] / 100;
			pls += Settings.ch[i].prm_spd
					* typep[1] / 100;

			// With r the value from rand(prm_special), pls grows by (1000 + r) * pls / 1000, so it
			// more than doubles; example: pls 100 and r 50 give 100 + 105 = 205.
			pls += (1000 + RKLib.rand(Settings.ch[i].prm_special))
					* pls / 1000;
			pl_all += pls;
		}
		// A tie counts as a loss.
		btlwin = pl_all > cpu_all;
		btl_lvs = RKLib.abs(pl_all - cpu_all) / 50;
		if (btl_lvs >= 11)
			btl_lvs = 11;
		if (btl_lvs < 1)
			btl_lvs = 1;
		int win_no,lose_no,winpt;
		// Example: btl_lvs 7 gives winpt 4. The loser gets rand(2) and the winner gets 4 minus
		// that, so the winner always scores at least as much.
		winpt = btl_lvs / 2 + 1;
		win_no = btlwin ? 0 : 1;
		lose_no = btlwin ? 1 : 0;
		// With winpt 1 (btl_lvs 1 to 3) the loser scores 0.
		if (winpt > 1)
			btl_score[lose_no] = RKLib.rand(winpt / 2);
		else
			btl_score[lose_no] = 0;
		btl_score[win_no] = winpt - btl_score[lose_no];
		// The loser loses exactly btl_lvs players, and the winner loses rand(btl_lvs).
		btl_outnum[lose_no] = btl_lvs;
		btl_outnum[win_no] = RKLib.rand(btl_lvs);
		btl_pscore[0] = 0;
		btl_pscore[1] = 0;
		for (int i = 0; i < 22; i++) {
			btlp_out[i] = 0;
			btlp_movc[i] = RKLib.rand(20);
		}
		// Only a win counts toward the region's tally (which stops rising at 999999) and pays the
		// ball reward; the ball cost is taken whether the player wins or loses.
		if (btlwin) {
			if (Settings.japan_atk[btlpos] < 999999)
				Settings.japan_atk[btlpos]++;
			gDAct.ballRChgNum(gDAct.atkGetBallR(apos));
		}
		Settings.otherdata[Settings.OTHERD_LASTBTL] = btlpos;
		gDAct.ballChgNum(-gDAct.atkUseBall(apos));
		Settings.save();
	}

	/**
	 * 退場者チェック
	 * 
	 * @param no
	 *            退場させるチーム
	 * @return true:出した。false:出す奴なし
	 */
	private boolean btlnumOut(int no) {
		int pn;
		// Side 0 uses slots 0..10 and side 1 uses slots 11..21.
		pn = no == 0 ? 0 : 11;
		// Once a send-off is pending it is used up even if all 11 players are already off, and the
		// method then returns false.
		if (btl_outnum[no] > 0) {
			btl_outnum[no]--;
			// Removes the highest-numbered player still on the field.
			for (int i = 10; i >= 0; i--) {
				if (btlp_out[i + pn] == 0) {
					btlp_out[i + pn] = 1;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * バトル後処理
	 */
	private void atkResult() {
		atkst = ATKST_RESULT;

		if (btlwin) {
			Assets.playSound(Assets.GSOUND_B_WIN);
			Settings.addOther(Settings.OTHERD_WIN, 1);
		} else {
			Assets.playSound(Assets.GSOUND_B_LOSE);
			Settings.addOther(Settings.OTHERD_LOSE, 1);
		}
		Settings.addOther(Settings.OTHERD_BATTLE, 1);
		Settings.save();

	}

	/**
	 * 選択対戦位置変更（ー＋で自動ループ）
	 * 
	 * @param pls
	 *            変更する位置
	 */
	private void LRChange(int pls) {
		// Wraps at both ends; example: with amax 5, moving -1 from 0 gives 4.
		asele += pls;
		if (asele >= amax)
			asele = 0;
		if (asele < 0)
			asele = amax - 1;
	}

	/**
	 * アタックリスト変更ボタンチェック
	 * 
	 * @return true:処理した。false:処理しなかった
	 */
	private boolean btnLR() {
		boolean ret = false;
		if (gDAct.GMAP_MAX > 1) {
			// Cleared first so that a return with no press leaves btnb at -1; the repeat path in
			// updateEx relies on this.
			btnb = -1;
			if (btnTouch(gDat.GBTN_LEFT)) {
				btnb = gDat.GBTN_LEFT;
				LRChange(-1);
			} else if (btnTouch(gDat.GBTN_RIGHT)) {
				btnb = gDat.GBTN_RIGHT;
				LRChange(1);
			}
			if (btnb != -1) {
				// Restarts the blink so the new choice shows right away.
				atkpic = 0;
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void updateEx() {
		int gost;

		// Handles a press stored on an earlier update; otherwise the touch handling for the
		// current sub-state runs.
		if (btnb != -1) {

			// A non-negative result means the stored value maps to another screen, so the switch
			// to that screen takes priority over the buttons below.
			gost = gDat.goMenuGst(btnb);

			if (gost != -1) {
				gDat.goMenuChg(gost);
			} else if (btnb == gDat.GBTN_BATTLE) {
				// atkpic restarts at 0 so the battle animation runs its full length.
				atkpic = 0;
				btlNow(atklist[asele]);
				atkst = ATKST_BATTLE;
			} else if (btnb == gDat.GBTN_OK) {
				if (atkst == ATKST_MEMBER) {
					gDAct.humSortChg(gDAct.SORT_TYPE_PRM);
					Settings.save();
					atkst = ATKST_SELE;
				} else if (atkst == ATKST_BATTLE) {
					atkResult();
				} else if (atkst == ATKST_RESULT) {
					// Shows the completion screen only once: when all regions except home are won
					// and japan_clear is still 0.
					if (gDAct.atkWinNum() == gDAct.GMAP_MAX - 1
							&& Settings.japan_clear == 0) {
						atkst = ATKST_COMPLETE;
						Assets.playSound(Assets.GSOUND_B_WIN);
					} else
						atkst = ATKST_SELE;
					// Rebuilds the list because the win may have changed the selection kept in
					// Settings.
					atkListRefresh();
					atkpic = 0;
				} else if (atkst == ATKST_COMPLETE) {
					Settings.japan_clear = 1;
					Settings.save();
					atkst = ATKST_SELE;
				}
			} else if (btnb == gDat.GBTN_MEMBER) {
				atkst = ATKST_MEMBER;
			} else if (btnb == gDat.GBTN_M_SELE) {
				Settings.ch[ch_sele].regular = Settings.ch[ch_sele].regular == 0 ? 1
						: 0;
			} else if (btnb == gDat.GBTN_PRM_W) {
				// キャラ画像のタッチでは何もしない
			} else if (btnb == gDat.GBTN_SHARE) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				if(atkst==ATKST_COMPLETE)
					intent.putExtra(Intent.EXTRA_TEXT, gDAct.shareJapanAllPush(true));
				else
					intent.putExtra(Intent.EXTRA_TEXT, gDAct.shareBtlPush(true,btlpos,btl_score[0],btl_score[1]));
				glGame.startActivity(intent);
			} else if (((btnb == gDat.GBTN_LEFT) || (btnb == gDat.GBTN_RIGHT)) && touchOn() && btnLR()) {
				gDat.btnSE(btnb);
				waitSet(waitc);
				if (waitc > 1)
					waitc--;
				return;
			} else {
				waitc = 2;
			}
			// Each button is handled once; this clears the stored press.
			btnb = -1;
		} else {
			switch (atkst) {
				case ATKST_SELE : {
					// With the debug flag on, holding the top-left corner adds 10 balls on each
					// update. A tap at x 256 marks every region won except one and clears the
					// completion flag.
					if (RKLib.debug_flg) {
						if (touchOn() && touchCheck(CRect.center(0, 0, 64, 64))) {
							gDAct.ballChgNum(10);
						}
						if (touchDown() && touchCheck(CRect.center(256, 0, 64, 64))) {
							int last = gDAct.GMAP_MAX-Settings.japan_home-1;
							for (int i = 0; i < gDAct.GMAP_MAX; i++) {
								Settings.japan_atk[i] = 1;
							}
							Settings.japan_atk[last]=0;
							Settings.japan_clear = 0;
						}
					}
					// A press is stored in btnb with a wait; the break skips the map and menu
					// checks on that update.
					if (touchDown()) {
						if (btnTouch(gDat.GBTN_BATTLE)) {
							btnb = gDat.GBTN_BATTLE;
							gDat.btnSE(btnb);
							waitSet(3);
							break;
						} else if (btnTouch(gDat.GBTN_MEMBER)) {
							btnb = gDat.GBTN_MEMBER;
							gDat.btnSE(btnb);
							waitSet(3);
							break;
						} else if (btnLR()) {
							gDat.btnSE(btnb);
							waitSet(3);
							break;
						}
					}
					CPoint tp = new CPoint(tpget());
					CRect rec;
					int i, pn, nearp, cno = -1;
					if (touchOn()) {
						// Among regions whose hit rectangle contains the touch, picks the one
						// whose centre is nearest by x-distance plus y-distance.
						nearp = 999;
						cno = -1;
						for (i = 0; i < amax; i++) {
							if (atkchk[atklist[i]] != 0) {
								rec = gDAct.atkHitRect(atklist[i]);
								if (touchCheck(CRect.center(rec))) {
									pn = 0;
									pn += RKLib.abs((int) (rec.x + rec.w / 2.0f
											- tp.x));
									pn += RKLib.abs((int) (rec.y + rec.h / 2.0f
											- tp.y));
									if (pn < nearp) {
										nearp = pn;
										cno = i;
									}
								}
							}
						}
						if (cno != -1 && asele != cno) {
							asele = cno;
							Assets.playSound(Assets.GSOUND_OKN);
						}
					}
					if (touchDown() && btnb == -1) {
						// Menu tabs are handled only when no button was stored on this update; an
						// x of -1 marks a tab that is not shown.
						for (i = 0; i < gDat.GMENU_MAX; i++) {
							if (i != gDat.menu) {
								rec = gDat.menuRect(i);
								if (rec.x != -1 && touchCheck(CRect.center(rec))) {
									btnb = i;
									gDat.menu = btnb;
									Assets.playSound(Assets.GSOUND_OK);
									break;
								}
							}
						}
					}
					break;
				}
				case ATKST_BATTLE :
					if (atkpic < ATKEFC_CTT) {
						atkpic++;
						// Every 10 frames, while atkpic is below 150, each side may lose one
						// player and, on every 20th frame, one shown score goes up.
						if (atkpic % 10 == 0 && atkpic < ATKEFC_CTT - 30) {
							boolean se_on=false;
							if (btlnumOut(0))
								se_on = true;
							if (btlnumOut(1))
								se_on = true;
							if (se_on)
								Assets.playSound(Assets.GSOUND_PIN);
							int winpt = btl_lvs / 2 + 1;
							// Once both shown scores and send-offs are finished, the counter jumps
							// to 150, so only the last 30 frames remain before the result.
							if (btl_pscore[0] == btl_score[0]
									&& btl_pscore[1] == btl_score[1]) {
								if (btl_outnum[0] == 0 && btl_outnum[1] == 0) {
									atkpic = ATKEFC_CTT - 30;
								}
							} else if (atkpic % 20 == 0) {
								int rn;
								rn = RKLib.rand(2);
								// Picks a side at random; if that side's shown score is already
								// final, the other side scores instead.
								if (btl_pscore[rn] < btl_score[rn]) {
									btl_pscore[rn]++;
								} else {
									rn = rn == 0 ? 1 : 0;
									if (btl_pscore[rn] < btl_score[rn]) {
										btl_pscore[rn]++;
									}
								}
							}
						}
						// The animation ends by moving to the result sub-state.
						if (atkpic >= ATKEFC_CTT) {
							atkResult();
							break;
						}
					}
					// Tapping OK skips ahead by using up every pending send-off now; the OK
					// handling on the next update then calls atkResult.
					if (touchDown() && btnTouch(gDat.GBTN_OK)) {
						btnb = gDat.GBTN_OK;
						gDat.btnSE(btnb);
						for(int i=0;i<2;i++){
							while(btl_outnum[i]>0){
								btlnumOut(i);
							}
						}
					}
					break;
				case ATKST_RESULT :
				case ATKST_COMPLETE :
					if (touchDown()) {
						if (btnTouch(gDat.GBTN_OK)) {
							btnb = gDat.GBTN_OK;
							gDat.btnSE(btnb);
							waitSet(5);
						}
						else if (btnTouch(gDat.GBTN_SHARE)) {
							btnb = gDat.GBTN_SHARE;
							gDat.btnSE(btnb);
							waitSet(2);
						}
					}
					break;
				case ATKST_MEMBER :
					if (touchDown()) {
						for (int i = 0; i < gDAct.CH_NUM_MAX; i++) {
							if (gDAct.humChOk(i)) {
								// Checks the regular toggle first, then the portrait. Later
								// characters, and the OK button below, replace an earlier match on
								// the same touch.
								if (btnTouch(gDat.GBTN_M_SELE, gDat.picChBtnPos(i))) {
									btnb = gDat.GBTN_M_SELE;
									ch_sele = i;
									gDat.btnSE(btnb);
								} else if (btnTouch(gDat.GBTN_PRM_W, gDat.picChPos(i))) {
									btnb = gDat.GBTN_PRM_W;
									ch_sele = i;
									gDat.btnSE(btnb);
								}
							}
						}
						if (btnTouch(gDat.GBTN_OK)) {
							btnb = gDat.GBTN_OK;
							gDat.btnSE(btnb);
							waitSet(5);
						}
					}
					break;
			}
		}
	}

	/**
	 * 沸き立ちエフェクト初期化
	 * 
	 */
	private void waaInit() {
		// Two crowd effects are placed at random around (100, 144) and (220, 144).
		waa_pos[0] = new CPoint(RKLib.rand(48) * RKLib.rndpm() + 100,
				RKLib.rand(32) * RKLib.rndpm() + 144);
		waa_pos[1] = new CPoint(RKLib.rand(48) * RKLib.rndpm() + 220,
				RKLib.rand(32) * RKLib.rndpm() + 144);
		waa_ctt = 24;
	}

	/**
	 * 沸き立ちエフェクトループ
	 * 
	 */
	private void waaLoop() {
		waa_ctt--;
		// After the first call, the count goes from 24 down to 12, where the sound plays and
		// waaInit sets it back to 24. It never reaches 0 again, so the effect moves and plays its
		// sound once every 12 frames.
		if (waa_ctt % 12 == 0 || waa_ctt <= 0) {
			if (waa_ctt == 12) {
				Assets.playSound(Assets.GSOUND_B_WAA);
			}
			waaInit();
		}
	}

	/**
	 * 人位置取得
	 * 
	 * @param pno
	 *            人位置
	 * @param fno
	 *            陣形位置
	 * @param pl
	 *            戦うチーム true：味方
	 * @return 座標
	 */
	private CPoint btlplPos(int pno, int fno, boolean pl) {

		// Three formations, each with 11 (x, y) points in a 256x256 layout; fno % 3 picks one.
		CPoint[][] fmp = { { new CPoint(14, 112), new CPoint(42, 78),
				new CPoint(55, 97), new CPoint(55, 127), new CPoint(38, 150),
				new CPoint(88, 82), new CPoint(101, 112), new CPoint(75, 112),
				new CPoint(84, 145), new CPoint(119, 93), new CPoint(118, 142) },
				{ new CPoint(14, 112), new CPoint(57, 78), new CPoint(40, 97),
						new CPoint(40, 127), new CPoint(53, 150),
						new CPoint(88, 82), new CPoint(73, 112),
						new CPoint(88, 147), new CPoint(104, 115),
						new CPoint(119, 93), new CPoint(118, 142) },
				{ new CPoint(14, 112), new CPoint(42, 82), new CPoint(42, 115),
						new CPoint(42, 145), new CPoint(92, 112),
						new CPoint(87, 78), new CPoint(68, 97),
						new CPoint(68, 127), new CPoint(83, 150),
						new CPoint(114, 87), new CPoint(114, 135) },
		};
		CPoint ret;
		if (pno < 0 || pno >= 11)
			pno = 11;
		int i;
		i = fno % 3;
		// Shifts the layout so its centre lands on the field centre (160, 264). The opponent is
		// mirrored left to right; example: point (14, 112) gives (46, 248) for the player and
		// (274, 248) for the opponent.
		if (pl)
			ret = new CPoint(
					fmp[i][pno].x - 128f + 160,
					fmp[i][pno].y - 128f + 264);
		else
			ret = new CPoint(256f - fmp[i][pno].x - 128f + 160, fmp[i][pno].y
					- 128f + 264);
		return (ret);
	}

	/**
	 * バトルの絵を表示
	 * 
	 */
	private void fieldPic() {
		gDat.picParts(Assets.PTS_FIELD, new CPoint(160, 264));
		for (int i = 0; i < 11; i++) {
			int no = i;
			CPoint pos = btlplPos(no, Settings.japan_home, true);
			// Players still on the field cycle through 20 animation frames. The counters advance
			// in render, so the speed follows the frame rate.
			if (btlp_out[no] <= 0) {
				btlp_movc[no]++;
				if (btlp_movc[no] >= 20)
					btlp_movc[no] = 0;
				gDat.picParts(Assets.PTS_CHUMAN + btlp_movc[no], pos);
			} else {
				// A player who was sent off moves 8 pixels up and outward on each frame (to the
				// left for the player's side, to the right for the opponent) while the rotation
				// angle grows by 30 on each frame.
				btlp_out[no]++;
				CPoint pos1 = new CPoint(pos.x - btlp_out[no] * 8f, pos.y
						- btlp_out[no] * 8f);
				gDat.picPartsRot(Assets.PTS_CHUMAN, pos1, -btlp_out[no] * 30);
			}

			no = i + 11;
			pos = btlplPos(i, Settings.japan_home, false);
			if (btlp_out[no] <= 0) {
				btlp_movc[no]++;
				if (btlp_movc[no] >= 20)
					btlp_movc[no] = 0;
				gDat.picParts(Assets.PTS_CHUMAN + btlp_movc[no], pos);
			} else {
				btlp_out[no]++;
				CPoint pos1 = new CPoint(pos.x + btlp_out[no] * 8f, pos.y
						- btlp_out[no] * 8f);
				gDat.picPartsRot(Assets.PTS_CHUMAN, pos1, -btlp_out[no] * 30);
			}
		}
	}

	@Override
	public void renderEx(GL10 gl) {
		CPoint pos;
		int mno = Assets.PTS_GMAP;

		switch (atkst) {
			case ATKST_SELE :
				gDat
						.picStrSet(gl, batcher, new CPoint(238, 307),
								gDAct.atkName(atklist[asele]), 100);
				gDat.picParts(Assets.PTS_TUTO_BATTLE, new CPoint(120, 16));

				// The selected region is drawn with the highlight colour on 10 of every 20 frames,
				// so it blinks.
				atkpic++;
				if (atkpic >= 20)
					atkpic = 0;

				// Colours the home region, regions the player can afford (won or not) and regions
				// the player cannot afford (won or not).
				for (int i = 0; i < gDAct.GMAP_MAX; i++) {
					if (Settings.japan_home == i) {
						gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_HOME);
					} else if (Settings.p_ball >= gDAct.atkUseBall(i)) {
						// 挑戦可能
						if (Settings.japan_atk[i] > 0) {
							// クリア済み
							gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_ENDN);
						} else {
							// 未クリア
							gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_NEXT);
						}
					} else {
						if (Settings.japan_atk[i] > 0) {
							// クリア済み
							gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_END);
						} else {
							// 未クリア
							gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_NO);
						}
					}
					if (atklist[asele] == i) {
						if (atkpic < 10) {
							gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_SELE);
						}
					}
				}

				gDat.picParts(Assets.PTS_MAPW, gDAct.atkPos(gDAct.GMAP_OKINAWA));

				gDat.picParts(Assets.PTS_PT_PRM
						+ gDAct.atkPosType(atklist[asele]), new CPoint(238, 296));

				gDat.picPNCNum(gDAct.atkPoint(atklist[asele]),new CPoint(238, 318));
				if (Settings.japan_atk[atklist[asele]] > 0)
					gDat.picSWCNum(
						Settings.japan_atk[atklist[asele]],new CPoint(238, 264));

				gDat.picBl1CNum(gDAct.atkUseBall(atklist[asele]),
						new CPoint(238, 280));

				if (amax > 1) {
					gDat.picBtn(Assets.PTS_B_LEFT, btnPos(gDat.GBTN_LEFT),
							btnb == gDat.GBTN_LEFT);
					gDat.picBtn(Assets.PTS_B_RIGHT,
							btnPos(gDat.GBTN_RIGHT), btnb == gDat.GBTN_RIGHT);
				}
				// When BATTLE is disabled, it is drawn with picBtnT instead, in state 2.
				if (amax > 0 && btnFlg(gDat.GBTN_BATTLE)) {
					gDat.picBtn(Assets.PTS_B_BATTLE,
							btnPos(gDat.GBTN_BATTLE), btnb == gDat.GBTN_BATTLE);
				} else {
					gDat.picBtnT(Assets.PTS_B_BATTLE,
							btnPos(gDat.GBTN_BATTLE), 2);
				}
				gDat.picBtn(Assets.PTS_B_MEMBER,
						btnPos(gDat.GBTN_MEMBER), btnb == gDat.GBTN_MEMBER);
				gDat.picParam();
				gDat.picMenu(false);
				break;

			case ATKST_MEMBER :
				gDat.picChParam(gl, batcher, ch_sele);
				gDat.picParts(Assets.PTS_TUTO_MEMBER, new CPoint(160, 16));

				for (int i = 0; i < gDAct.CH_NUM_MAX; i++) {
					if (gDAct.humChOk(i)) {
						gDat.picChMov(i,Settings.ch[i].regular>0);
						pos = gDat.picChBtnPos(i);
						gDat.picBtn(
								Settings.ch[i].regular > 0 ? Assets.PTS_B_REGULAR
										: Assets.PTS_B_STAND, 
										pos, 
										(ch_sele == i && btnb == gDat.GBTN_M_SELE));
					}
				}
				pos = new CPoint(160,320);
				// Shows how many regulars are set against the required number, which is drawn in
				// red.
				gDat.picSRNum(gDAct.teamRegularNum(), new CPoint(pos.x-8,pos.y));
				gDat.picPartsC(Assets.PTS_SNM_SL,pos, 0);
				gDat.picSLNum(
						gDAct.CH_REGULAR_NUM, 
						new CPoint(pos.x+8, pos.y),0xff0000);
				if (btnFlg(gDat.GBTN_OK)) {
					gDat.picBtn(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),
						btnb == gDat.GBTN_OK);
				} else {
					gDat.picBtnT(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),2);
				}
				break;

			case ATKST_BATTLE :
				gDat.picStrSet(gl, batcher, new CPoint(120, 64),
						gDAct.atkName(Settings.japan_home), 200);
				gDat.picStrSet(gl, batcher, new CPoint(200, 64),
						gDAct.atkName(btlpos), 201);
				gDat.picParts(Assets.PTS_MJ_BTL, new CPoint(160, 16));
				gDat.picParts(Assets.PTS_SNM_MNS, new CPoint(160, 96));
				// Until the animation finishes, the shown scores and the crowd effect are drawn;
				// the vertical position modulo 3 picks one of three crowd images.
				if (atkpic >= ATKEFC_CTT) {
					gDat.picSCNum(btl_score[0],new CPoint(120, 96));
					gDat.picSCNum(btl_score[1],new CPoint(200, 96));
				} else {
					gDat.picSCNum(btl_pscore[0],new CPoint(120, 96));
					gDat.picSCNum(btl_pscore[1],new CPoint(200, 96));
					waaLoop();
					gDat.picParts(Assets.PTS_MJ_WA1 + (int)waa_pos[0].y % 3, waa_pos[0]);
					gDat.picParts(Assets.PTS_MJ_WA1 + (int)waa_pos[1].y % 3, waa_pos[1]);
				}
				fieldPic();
				gDat.picBtn(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),
						(btnb == gDat.GBTN_OK));
				break;

			case ATKST_RESULT :
				gDat.picStrSet(gl, batcher, new CPoint(120, 64),
						gDAct.atkName(Settings.japan_home), 200);
				gDat.picStrSet(gl, batcher, new CPoint(200, 64),
						gDAct.atkName(btlpos), 201);
				gDat.picParts(Assets.PTS_SNM_MNS, new CPoint(160, 96));
				gDat.picSCNum(btl_score[0],new CPoint(120, 96));
				gDat.picSCNum(btl_score[1],new CPoint(200, 96));
				if (btlwin)
					gDat.picParts(Assets.PTS_MJ_WIN, new CPoint(160, 144));
				else
					gDat.picParts(Assets.PTS_MJ_LOSE, new CPoint(160, 144));

				fieldPic();
				if (btlwin) {
					gDat.picParts(Assets.PTS_MJ_GET, new CPoint(160, 332));
					int bnum = gDAct.atkGetBallR(btlpos);
					for (int i = 0; i < bnum; i++) {
						// Centres the reward balls 16 pixels apart; example: 3 balls land at x
						// 144, 160 and 176.
						pos = new CPoint(160 - (bnum - 1) * 16 / 2 + i * 16, 352);
						gDat.picPartsSc(Assets.PTS_BALL2, pos, new CPoint(0.5f,0.5f), 1.0f);
					}
				}
				gDat.picBtn(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),
						(btnb == gDat.GBTN_OK));
				gDat.picBtn(Assets.PTS_B_SHARE, btnPos(gDat.GBTN_SHARE),
						(btnb == gDat.GBTN_SHARE));
				break;

			case ATKST_COMPLETE :
				gDat.picParts(Assets.PTS_TUTO_JAPANOK, new CPoint(160, 16));
				// Every region is drawn in the home colour.
				for (int i = 0; i < gDAct.GMAP_MAX; i++) {
					gDat.picPartsC(mno + i, gDAct.atkPos(i), gDAct.ATKCOL_HOME);
				}
				gDat.picParts(Assets.PTS_MAPW, gDAct.atkPos(gDAct.GMAP_OKINAWA));
				gDat.picBtn(Assets.PTS_B_OK, btnPos(gDat.GBTN_OK),
							(btnb == gDat.GBTN_OK));
				gDat.picBtn(Assets.PTS_B_SHARE, btnPos(gDat.GBTN_SHARE),
						(btnb == gDat.GBTN_SHARE));
				break;
		}
	}
}
