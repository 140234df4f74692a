/*
 * Holds a fixed table of 47 map regions and static helpers that turn it and the shared Settings
 * state into game values. The atk* methods read japan_data for map positions, hit boxes,
 * next-opponent lists, ranks and ball amounts. The hum* methods create, copy, swap, sort and train
 * Settings.ch entries. humGacha_NewGet fills Settings.gc[0], and humChgPush later copies that
 * entry into a Settings.ch entry. gDat.name must be rebuilt with humStrSet after Settings.ch is
 * reordered; humSortChg does this itself.
 */
package com.eltemex.jpnfootball;

import androidgames.framework.impl.GLGame;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKLib;

public class gDAct {

	/**
	 * Upper bound for rndGetHuman draws and the value humMaxNum reports.
	 */
	public static final int HUMAN_MAX = 1000;
	/**
	 * Length of every loop over Settings.ch and gDat.name in this class.
	 */
	public static final int CH_NUM_MAX = 16;
	public static final int PLCH_MOVRL_CTT = 20;
	public static final int ATKCOL_HOME = 0x0000ff;
	public static final int ATKCOL_SELE = 0xff0000;
	public static final int ATKCOL_NEXT = 0xffcb00;
	public static final int ATKCOL_END  = 0xB0D1A2;
	public static final int ATKCOL_ENDN = 0x91F800;
	public static final int ATKCOL_NO   = 0xffffff;

	/**
	 * Values 0 to 3 match RKLib.rand(4) in humGacha_NewGet, so every draw lands on one case of its
	 * boost switch.
	 */
	public static final int PARAM_TYPE_POW 	= 0;
	public static final int PARAM_TYPE_SPD 	= 1;
	public static final int PARAM_TYPE_LIFE = 2;
	public static final int PARAM_TYPE_ALL  = 3;
	public static final int PARAM_TYPE_MAX  = 4;

	/**
	 * Chooses the primary key in humSortChg; any value other than SORT_TYPE_PRM sorts by the
	 * max-stat total.
	 */
	public static final int SORT_TYPE_PRM  = 0;
	public static final int SORT_TYPE_PMAX = 1;

	/**
	 * Ceiling for the generated stat maxima, and the range for prm_special (1 to 99).
	 */
	public static final int CHPRM_MAX = 99;

	/**
	 * TRNG_POW to TRNG_LIFE select a stat in humTrngAct; any other value, TRNG_REST included,
	 * raises nothing there.
	 */
	public static final int TRNG_POW  = 0;
	public static final int TRNG_SPD  = 1;
	public static final int TRNG_LIFE = 2;
	public static final int TRNG_REST = 3;
	public static final int TRNG_MAX  = 4;

	public static final int SCOUT_NORMAL_BALL = 3;
	public static final int SCOUT_RARE_BALL = 20;
	/**
	 * teamRegularOk is true only when exactly this many entries have regular > 0.
	 */
	public static final int CH_REGULAR_NUM = 11;

	/**
	 * Equals the 47 entries of japan_data and bounds every region loop and index fold here. It is
	 * not final, so changing it also shifts those bounds and the rank arithmetic in atkUseBall and
	 * atkGetBallR.
	 */
	public static int GMAP_MAX = 47;
	public static final int GMAP_HOKKAIDO = 0;
	public static final int GMAP_AOMORI   = 1;
	public static final int GMAP_IWATE    = 2;
	public static final int GMAP_MIYAGI   = 3;
	public static final int GMAP_AKITA    = 4;
	public static final int GMAP_YAMAGATA = 5;
	public static final int GMAP_FUKUSHIMA = 6;
	public static final int GMAP_IBARAKI = 7;
	public static final int GMAP_TOCHIGI = 8;
	public static final int GMAP_GUNMA = 9;
	public static final int GMAP_SAITAMA = 10;
	public static final int GMAP_CHIBA = 11;
	public static final int GMAP_TOKYO = 12;
	public static final int GMAP_KANAGAWA = 13;
	public static final int GMAP_NIIGATA = 14;
	public static final int GMAP_TOYAMA = 15;
	public static final int GMAP_ISHIKAWA = 16;
	public static final int GMAP_FUKUI = 17;
	public static final int GMAP_YAMANASHI = 18;
	public static final int GMAP_NAGANO = 19;
	public static final int GMAP_GIFU = 20;
	public static final int GMAP_SHIZUOKA = 21;
	public static final int GMAP_AICHI = 22;
	public static final int GMAP_MIE = 23;
	public static final int GMAP_SHIGA = 24;
	public static final int GMAP_KYOTO = 25;
	public static final int GMAP_OSAKA = 26;
	public static final int GMAP_HYOGO = 27;
	public static final int GMAP_NARA = 28;
	public static final int GMAP_WAKAYAMA = 29;
	public static final int GMAP_TOTTORI = 30;
	public static final int GMAP_SHIMANE = 31;
	public static final int GMAP_OKAYAMA = 32;
	public static final int GMAP_HIROSHIMA = 33;
	public static final int GMAP_YAMAGUCHI = 34;
	public static final int GMAP_TOKUSHIMA = 35;
	public static final int GMAP_KAGAWA = 36;
	public static final int GMAP_EHIME = 37;
	public static final int GMAP_KOUCHI = 38;
	public static final int GMAP_FUKUOKA = 39;
	public static final int GMAP_SAGA = 40;
	public static final int GMAP_NAGASAKI = 41;
	public static final int GMAP_KUMAMOTO = 42;
	public static final int GMAP_OITA = 43;
	public static final int GMAP_MIYAZAKI = 44;
	public static final int GMAP_KAGOSHIMA = 45;
	public static final int GMAP_OKINAWA = 46;

	/**
	 * Indexed by the GMAP_* constants, in the same order. Each entry holds a small integer, a
	 * name, a large integer, a CRect and an int array. Across the table the small integers run
	 * from 1 to 47, each used once. Each array starts with the count of indices after it, e.g. {3,
	 * GMAP_HOKKAIDO, GMAP_AKITA, GMAP_IWATE} holds three.
	 */
	public static final GTOWN_INFO japan_data[] = {
		new GTOWN_INFO(8, 		"北海道", 5506419, 
							new CRect(692+0, 			290+0, 			282+0, 		172+0), 
							new int[]{1, GMAP_AOMORI}),
		
		new GTOWN_INFO(31, 		"青森県", 1373339, 
							new CRect(590+0, 			395+0, 			 80+0, 		 52+0), 
							new int[]{3, GMAP_HOKKAIDO, GMAP_AKITA, GMAP_IWATE}),
													 
		new GTOWN_INFO(32,    		"岩手県", 1330147, 
							new CRect(609+0, 			447+0, 			 44+0, 		 58+0), 
							new int[]{3, GMAP_AOMORI, GMAP_AKITA, GMAP_MIYAGI}),
													 
		new GTOWN_INFO(15,   		"宮城県", 2348165, 
							new CRect(598+0, 			497+0, 			 40+0, 		 42+0), 
							new int[]{4, GMAP_IWATE, GMAP_AKITA, GMAP_YAMAGATA, GMAP_FUKUSHIMA}),
													 
		new GTOWN_INFO(38,    		"秋田県", 1085997, 
							new CRect(576+0, 			445+0, 			 36+0, 		 57+0), 
							new int[]{4, GMAP_AOMORI, GMAP_IWATE, GMAP_MIYAGI, GMAP_YAMAGATA}),
													 
		new GTOWN_INFO(35, 		"山形県", 1168924, 
							new CRect(568+0, 			496+0, 			 36+0, 		 41+0), 
							new int[]{4, GMAP_MIYAGI, GMAP_AKITA, GMAP_FUKUSHIMA, GMAP_NIIGATA}),
													 
		new GTOWN_INFO(18, 		"福島県", 2029064, 
							new CRect(571+0, 			539+0, 			 67+0, 		 32+0), 
							new int[]{6, GMAP_MIYAGI, GMAP_YAMAGATA, GMAP_IBARAKI, GMAP_TOCHIGI, GMAP_GUNMA, GMAP_NIIGATA}),
													 
		new GTOWN_INFO(11, 		"茨城県", 2969770, 
							new CRect(577+0, 			581+0, 			 30+0, 		 45+0), 
							new int[]{4, GMAP_FUKUSHIMA, GMAP_TOCHIGI, GMAP_SAITAMA, GMAP_CHIBA}),
									 					 
		new GTOWN_INFO(20, 		"栃木県", 2007683, 
							new CRect(562+0, 			568+0, 			 23+0, 		 34+0), 
							new int[]{4, GMAP_FUKUSHIMA, GMAP_IBARAKI, GMAP_GUNMA, GMAP_SAITAMA}),
													 
		new GTOWN_INFO(19, 			"群馬県", 2008068, 
							new CRect(536+0, 			575+0, 			 25+0, 		 31+0), 
							new int[]{5, GMAP_FUKUSHIMA, GMAP_TOCHIGI, GMAP_SAITAMA, GMAP_NIIGATA, GMAP_NAGANO}),

		new GTOWN_INFO(5, 		"埼玉県", 7194556, 
							new CRect(545+0, 			596+0, 			 46+0, 		 14+0), 
							new int[]{7, GMAP_IBARAKI, GMAP_TOCHIGI, GMAP_GUNMA, GMAP_TOKYO, GMAP_CHIBA, GMAP_NAGANO, GMAP_YAMANASHI}),
				
		new GTOWN_INFO(6, 			"千葉県", 6216289, 
							new CRect(578+0, 			615+0, 			 37+0, 		 38+0), 
							new int[]{3, GMAP_IBARAKI, GMAP_SAITAMA, GMAP_TOKYO}),

		new GTOWN_INFO(1, 			"東京都", 13159388, 
							new CRect(549+0, 			610+0, 			 28+0, 		 14+0), 
							new int[]{4, GMAP_SAITAMA, GMAP_CHIBA, GMAP_KANAGAWA, GMAP_YAMANASHI}),

		new GTOWN_INFO(2, 		"神奈川県", 9048331, 
							new CRect(545+0, 			623+0, 			 26+0, 		 24+0), 
							new int[]{3, GMAP_TOKYO, GMAP_YAMANASHI, GMAP_SHIZUOKA}),

		new GTOWN_INFO(14, 		"新潟県", 2374450, 
							new CRect(528+0, 			529+0, 			 52+0, 		 62+0), 
							new int[]{5, GMAP_YAMAGATA, GMAP_FUKUSHIMA, GMAP_GUNMA, GMAP_TOYAMA, GMAP_NAGANO}),
	
		new GTOWN_INFO(37, 		"富山県", 1093247, 
							new CRect(479+0, 			568+0, 			 23+0, 		 28+0), 
							new int[]{4, GMAP_NIIGATA, GMAP_ISHIKAWA, GMAP_NAGANO, GMAP_GIFU}),
		
		new GTOWN_INFO(34, 		"石川県", 1169788, 
							new CRect(463+0, 			560+0, 			 23+0, 		 53+0), 
							new int[]{3, GMAP_TOYAMA, GMAP_FUKUI, GMAP_GIFU}), 

		new GTOWN_INFO(43, 			"福井県", 806314, 
							new CRect(443+0, 			598+0, 			 41+0, 		 24+0), 
							new int[]{4, GMAP_ISHIKAWA, GMAP_GIFU, GMAP_SHIGA, GMAP_KYOTO}), 
				
		new GTOWN_INFO(41, 		"山梨県", 863075, 
							new CRect(524+0, 			613+0, 			 23+0, 		 18+0), 
							new int[]{5, GMAP_SAITAMA, GMAP_TOKYO, GMAP_KANAGAWA, GMAP_NAGANO, GMAP_SHIZUOKA}), 
			
		new GTOWN_INFO(16, 		"長野県", 2152449, 
							new CRect(503+0, 			590+0, 			 25+0, 		 63+0), 
							new int[]{8, GMAP_GUNMA, GMAP_SAITAMA, GMAP_NIIGATA, GMAP_TOYAMA, GMAP_GIFU, GMAP_YAMANASHI, GMAP_SHIZUOKA, GMAP_AICHI}), 

		new GTOWN_INFO(17, 			"岐阜県", 2080773, 
							new CRect(469+0, 			601+0, 			 39+0, 		 42+0), 
							new int[]{7, GMAP_TOYAMA, GMAP_ISHIKAWA, GMAP_FUKUI, GMAP_NAGANO, GMAP_AICHI, GMAP_SHIGA, GMAP_MIE}), 

		new GTOWN_INFO(10, 		"静岡県", 3765007, 
							new CRect(511+0, 			632+0, 			 42+0, 		 32+0), 
							new int[]{4, GMAP_KANAGAWA, GMAP_YAMANASHI, GMAP_NAGANO, GMAP_AICHI}), 

		new GTOWN_INFO(4, 			"愛知県", 7410719, 
							new CRect(478+0, 			633+0, 			 31+0, 		 29+0), 
							new int[]{4, GMAP_NAGANO, GMAP_GIFU, GMAP_SHIZUOKA, GMAP_MIE}), 

		new GTOWN_INFO(22, 			"三重県", 1854724, 
							new CRect(450+0, 			653+0, 			 20+0, 		 61+0), 
							new int[]{6, GMAP_GIFU, GMAP_AICHI, GMAP_SHIGA, GMAP_KYOTO, GMAP_NARA, GMAP_WAKAYAMA}), 

		new GTOWN_INFO(28, 			"滋賀県", 1410777, 
							new CRect(441+0, 			623+0, 			 21+0, 		 26+0), 
							new int[]{4, GMAP_FUKUI, GMAP_GIFU, GMAP_MIE, GMAP_KYOTO}), 

		new GTOWN_INFO(13, 			"京都府", 2636092, 
							new CRect(418+0, 			621+0, 			 26+0, 		 36+0), 
							new int[]{6, GMAP_FUKUI, GMAP_SHIGA, GMAP_MIE, GMAP_NARA, GMAP_OSAKA, GMAP_HYOGO}), 

		new GTOWN_INFO(3, 			"大阪府", 8865245, 
							new CRect(417+0, 			647+0, 			 17+0, 		 26+0), 
							new int[]{4, GMAP_KYOTO, GMAP_NARA, GMAP_HYOGO, GMAP_WAKAYAMA}), 

		new GTOWN_INFO(7, 			"兵庫県", 5588133, 
							new CRect(398+0, 			634+0, 			 25+0, 		 51+0), 
							new int[]{4, GMAP_KYOTO, GMAP_OSAKA, GMAP_TOTTORI, GMAP_OKAYAMA}), 

		new GTOWN_INFO(29, 			"奈良県", 1400728, 
							new CRect(433+0, 			658+0, 			 20+0, 		 43+0), 
							new int[]{4, GMAP_MIE, GMAP_KYOTO, GMAP_OSAKA, GMAP_WAKAYAMA}), 

		new GTOWN_INFO(39, 		"和歌山県", 1002198, 
							new CRect(422+0, 			677+0, 			 27+0, 		 35+0), 
							new int[]{3, GMAP_MIE, GMAP_NARA, GMAP_OSAKA}), 

		new GTOWN_INFO(47, 		"鳥取県", 588667, 
							new CRect(364+0, 			619+0, 			 41+0, 		 23+0), 
							new int[]{4, GMAP_HYOGO, GMAP_SHIMANE, GMAP_OKAYAMA, GMAP_HIROSHIMA}), 

		new GTOWN_INFO(46, 		"島根県", 717397, 
							new CRect(322+0, 			633+0, 			 46+0, 		 36+0), 
							new int[]{3, GMAP_TOTTORI, GMAP_HIROSHIMA, GMAP_YAMAGUCHI}), 

		new GTOWN_INFO(21, 		"岡山県", 1945276, 
							new CRect(365+0, 			638+0, 			 36+0, 		 32+0), 
							new int[]{4, GMAP_HYOGO, GMAP_TOTTORI, GMAP_HIROSHIMA, GMAP_KAGAWA}), 

		new GTOWN_INFO(12, 		"広島県", 2860750, 
							new CRect(330+0, 			646+0, 			 36+0, 		 33+0), 
							new int[]{4, GMAP_TOTTORI, GMAP_SHIMANE, GMAP_OKAYAMA, GMAP_YAMAGUCHI}), 

		new GTOWN_INFO(25, 		"山口県", 1451338, 
							new CRect(292+0, 			664+0, 			 47+0, 		 44+0), 
							new int[]{3, GMAP_SHIMANE, GMAP_HIROSHIMA, GMAP_FUKUOKA}), 

		new GTOWN_INFO(44, 		"徳島県", 785491, 
							new CRect(377+0, 			679+0, 			 30+0, 		 23+0), 
							new int[]{3, GMAP_KAGAWA, GMAP_EHIME, GMAP_KOUCHI}), 

		new GTOWN_INFO(40, 		"香川県", 995842, 
							new CRect(372+0, 			665+0, 			 40+0, 		 19+0), 
							new int[]{3, GMAP_OKAYAMA, GMAP_TOKUSHIMA, GMAP_EHIME}), 

		new GTOWN_INFO(26,	 		"愛媛県", 1431493, 
							new CRect(334+0, 			692+0, 			 27+0, 		 33+0), 
							new int[]{3, GMAP_KAGAWA, GMAP_TOKUSHIMA, GMAP_KOUCHI}), 

		new GTOWN_INFO(45,	 		"高知県", 764456, 
							new CRect(353+0, 			702+0, 			 49+0, 		 41+0), 
							new int[]{2, GMAP_TOKUSHIMA, GMAP_EHIME}), 

		new GTOWN_INFO(9,	 	"福岡県", 5071968, 
							new CRect(264+0, 			700+0, 			 29+0, 		 30+0), 
							new int[]{4, GMAP_YAMAGUCHI, GMAP_SAGA, GMAP_KUMAMOTO, GMAP_OITA}), 

		new GTOWN_INFO(42,	 		"佐賀県", 849788, 
							new CRect(246+0, 			709+0, 			 23+0, 		 28+0), 
							new int[]{2, GMAP_FUKUOKA, GMAP_NAGASAKI}), 

		new GTOWN_INFO(27,	 	"長崎県", 1426779, 
							new CRect(223+0, 			695+0, 			 54+0, 		 81+0), 
							new int[]{1, GMAP_SAGA}), 

		new GTOWN_INFO(23,		"熊本県", 1817426, 
							new CRect(266+0, 			732+0, 			 40+0, 		 38+0), 
							new int[]{4, GMAP_FUKUOKA, GMAP_OITA, GMAP_MIYAZAKI, GMAP_KAGOSHIMA}), 

		new GTOWN_INFO(33,	 		"大分県", 1196529, 
							new CRect(291+0, 			710+0, 			 33+0, 		 44+0), 
							new int[]{3, GMAP_FUKUOKA, GMAP_KUMAMOTO, GMAP_MIYAZAKI}), 

		new GTOWN_INFO(36,	 	"宮崎県", 1135233, 
							new CRect(288+0, 			752+0, 			 36+0, 		 41+0), 
							new int[]{3, GMAP_KUMAMOTO, GMAP_OITA, GMAP_KAGOSHIMA}), 

		new GTOWN_INFO(24,	 	"鹿児島県", 1706242, 
							new CRect(267+0, 			786+0, 			 44+0, 		 75+0), 
							new int[]{3, GMAP_KUMAMOTO, GMAP_MIYAZAKI, GMAP_OKINAWA}), 

		new GTOWN_INFO(30,	 	"沖縄県", 1392818, 
							new CRect(328+0, 			432+0, 			192+0, 		192+0), 
							new int[]{1, GMAP_KAGOSHIMA}), 
	};
	
	/**
	 * Builds a new HUMAN_DAT for index no on every call and returns the first element of its mj as
	 * a String; the "" concatenation performs the conversion.
	 */
	public static String myojiOne(int no) {
		HUMAN_DAT wdat = new HUMAN_DAT((GLGame)Settings.getActivity(), no, false);
		String st = "" + wdat.mj[0];
		return st;
	}

	public static int humMaxNum() {return HUMAN_MAX;}		// 登録数
	public static int atkPosMax() {return GMAP_MAX;}		// 対戦先の数
	/**
	 * Uses the rect's x,y corner, offset from 512 and halved, then shifted to 160,212. Example:
	 * Hokkaido x=692, y=290 gives ((692-512)/2+160, (290-512)/2+212) = (250, 101).
	 */
	public static CPoint atkPos(int no) {					// 対戦地点
		int base = 512;
		CPoint bpos = new CPoint(base, base);

		// An out-of-range index falls back to entry 0 instead of throwing; atkHitRect, atkNextAtk,
		// atkPoint and atkName use the same fold.
		if(no >= atkPosMax()) no = 0;
		CPoint pos = new CPoint(japan_data[no].rect.x, japan_data[no].rect.y);
		CPoint ppos = new CPoint((pos.x-bpos.x) / 2.0f + 160.0f, (pos.y-bpos.y) / 2.0f + 212.0f);
		return ppos;
	}
	/**
	 * Centres a box on the atkPos point with each side at 0.75 of the table rect, matching the
	 * halved map scale times 1.5. Example: 282x172 gives 211.5x129, starting at (250-105.75,
	 * 101-64.5).
	 */
	public static CRect atkHitRect(int no) {					// 当たり判定用rect
		if(no >= atkPosMax()) no = 0;

		CPoint pos = atkPos(no);
		CPoint size = new CPoint(32, 32);
		size.x = japan_data[no].rect.w;
		size.y = japan_data[no].rect.h;
		size.x = size.x / 2 * 1.5f;
		size.y = size.y / 2 * 1.5f;
		return new CRect(pos.x-size.x/2, pos.y-size.y/2, size.x, size.y);
	}
	/**
	 * Only no is folded. n indexes the entry's next array as given, so with the count-first layout
	 * of the table arrays, valid neighbours sit at 1 to the count.
	 */
	public static int atkNextAtk(int no, int n) {			// これに勝ったら次の対戦相手はこれ！
		if(no >= atkPosMax()) no = 0;

		return japan_data[no].next[n];
	}
	/**
	 * Unlike its neighbours, this one does not fold an out-of-range no.
	 */
	public static int atkHumRank(int no) {					// 対戦相手の名前と順位に使う
		return japan_data[no].rank;
	}
	public static int atkPoint(int no) {					// 日本地図に割り当てる数値
		if(no >= atkPosMax()) no = 0;

		return japan_data[no].num;
	}
	/**
	 * Ranks up to 10 give type 3; higher ranks cycle through 0 to 2 by remainder, e.g. rank 11
	 * gives 2, 12 gives 0 and 13 gives 1.
	 */
	public static int atkPosType(int no) {					// 対戦地点の地図タイプ
	int rank;
		rank = atkHumRank(no);
		if(rank <= 10) {
			return 3;
		}else{
			return (rank % 3);
		}
	}
	public static String atkName(int no) {					// 名前
		if(no >= atkPosMax()) no = 0;

		return japan_data[no].name;
	}
	/**
	 * Counts regions with a positive japan_atk value and subtracts one, so zero such regions
	 * yields -1. atkWinAllNum instead skips japan_home by index.
	 */
	public static int atkWinNum() {
	int i;
	int num = 0;
		for(i = 0; i < GMAP_MAX; i++) {
			if(Settings.japan_atk[i] > 0) num++;
		}
		return (num - 1);
	}
	/**
	 * Sums the japan_atk values themselves rather than counting regions, leaving out the home
	 * region.
	 */
	public static int atkWinAllNum() {
	int i;
	int num = 0;					// 初めからの勝利数換算
		for(i = 0; i < GMAP_MAX; i++) {
			if(Settings.japan_home == i) continue;
			if(Settings.japan_atk[i] > 0) num += Settings.japan_atk[i];
		}
		return num;
	}
	public static int atkUseBall(int no) {						// 対戦で使うボールの個数
	int lv;
		// 低いほど強い。
		lv = GMAP_MAX - atkHumRank(no);
		// lv = 47 - rank. Rank 20 gives 30 + (27/4)*2 = 42. Rank 1 gives 30 + 11*2 = 52, which the
		// cap below cuts to 50. Rank 47 gives 30.
		lv = 30 + (lv / 4) * 2;
		if(lv >= 50) lv = 50;
		return lv;
	}

	public static int atkGetBallR(int no) {						// 何個レアボールを貰えるか。
	int lv;
		// 低いほど強い。
		lv = GMAP_MAX - atkHumRank(no);
		// Integer division by 10: rank 1 gives 1 + 46/10 = 5 and rank 47 gives 1.
		lv = 1 + (lv / 10);
		return lv;
	}


	/**
	 * Redraws until the result matches no Settings.ch name, so a new entry never repeats a name
	 * already held there. Settings.gc names are not checked.
	 */
	public static int rndGetHuman() {
	int i;
	int max,num;
		max = humMaxNum();
		if(max >= HUMAN_MAX) max = HUMAN_MAX;
		
		while(true) {
			num = RKLib.rand(max);
			for(i = 0; i < CH_NUM_MAX; i++) {
				if(Settings.ch[i].name == num) {
					num = -1;
					break;
				}
			}
			if(num == -1) continue;
			break;
		}
		return num;
	}


	/**
	 * Clears every name first, so empty entries are left null rather than holding a stale name
	 * from before a sort or swap.
	 */
	public static void humStrSet() {
	int i;
		for(i = 0; i < CH_NUM_MAX; i++) {
			if(gDat.name[i] != null) gDat.name[i] = null;
		}
		for(i = 0; i < CH_NUM_MAX; i++) {
			if(humChOk(i)) {
				gDat.name[i] = "" + myojiOne(Settings.ch[i].name);
			}
		}
	}

	/**
	 * name = -1 is the empty marker tested by humChOk; all stats and maxima reset to 1.
	 */
	public static void humChara_init(int hno) {
		Settings.ch[hno].no = 0;
		Settings.ch[hno].name = -1;
		Settings.ch[hno].prm_pow =		1;
		Settings.ch[hno].prm_spd =		1;
		Settings.ch[hno].prm_life =		1;
		Settings.ch[hno].prm_special =	1;
		Settings.ch[hno].prm_pow_max =	1;
		Settings.ch[hno].prm_spd_max =	1;
		Settings.ch[hno].prm_life_max = 1;
		Settings.ch[hno].training = 0;
		Settings.ch[hno].regular  = 0;
	}

	/**
	 * Copies field by field into the existing Settings.ch[hno] object rather than replacing it. It
	 * accepts both Settings.ch and Settings.gc entries as sources.
	 */
	public static void humChara_set(int hno, PL_PARAM_DAT pd) {
		Settings.ch[hno].no 		 = pd.no;
		Settings.ch[hno].name 		 = pd.name;
		Settings.ch[hno].prm_pow 	 = pd.prm_pow;
		Settings.ch[hno].prm_spd 	 = pd.prm_spd;
		Settings.ch[hno].prm_life 	 = pd.prm_life;
		Settings.ch[hno].prm_special = pd.prm_special;
		Settings.ch[hno].prm_pow_max = pd.prm_pow_max;
		Settings.ch[hno].prm_spd_max = pd.prm_spd_max;
		Settings.ch[hno].prm_life_max = pd.prm_life_max;
		Settings.ch[hno].training = pd.training;
		Settings.ch[hno].regular  = pd.regular;
	}

	/**
	 * pd is built from hno1 before hno1 is overwritten. The swap relies on pd not sharing storage
	 * with Settings.ch[hno1]; otherwise both entries would end up as hno2.
	 */
	public static void humChara_chg(int hno1, int hno2) {
	PL_PARAM_DAT pd;
		pd = new PL_PARAM_DAT(Settings.ch[hno1]);
		humChara_set(hno1, Settings.ch[hno2]);
		humChara_set(hno2, pd);
	}

//----------------- ガチャ用 ----------------------
	public static boolean humGachaChkOk() {
	int hno = 0;
		if(Settings.gc[hno].name != -1) return true;
		return false;
	}

	public static void humGachaDel() {
	int hno = 0;
		Settings.gc[hno].name = -1;
	}

	/**
	 * Fills Settings.gc[0] and always returns 0. The max stats come from a random band plus a
	 * base, scaled by a per-stat weight and capped at 99. The starting stats are the max divided
	 * by stprm: 5 normally, 4 for rare, and 3 for the top rare band.
	 */
	public static int humGacha_NewGet(boolean rare, boolean first) {
	int gno = 0;					// 使用ガチャ番
	int stprm;
	int rn, p_rn, p_std, rprm;
	int[] wkprm = new int[4];
	int trandom;

		stprm = 5;						// 初期パラメータ
		if(rare) stprm = 4;

		rn = RKLib.rand(100);
		trandom = RKLib.rand(4);		// ランダム
		
		rprm = trandom;

		// Forcing rn to 0 puts a first draw in the narrowest spread band: 20 if rare, 10
		// otherwise.
		if(first) rn = 0;				// 最初のさんかは、標準値にする
				
		Settings.gc[gno].no = 1;
		Settings.gc[gno].name = rndGetHuman();
		
		if(rare) {
			p_std = 40 + (int)RKLib.rndn() * RKLib.rand(8);
			if(rn >= 95) 		{p_rn = 60; stprm=3;	}	// 成長値が大きく変化
			else if(rn >= 80)  	{p_rn = 40; }
			else 				{p_rn = 20; }
		}else{
			p_std = 20 + (int)RKLib.rndn() * RKLib.rand(8);
			if(rn >=  90) 		{p_rn = 30; }			// 成長値が大きく変化
			else if(rn >= 70)  	{p_rn = 20; }
			else 				{p_rn = 10; }
		}

		// The switch adds 30 to one stat, or 20 to all three. Example, normal draw: base 20 plus
		// rand result 5 with pow weight 110 gives 25*110/100 = 27.
		wkprm[0] = 80; 			// pow
		wkprm[1] = 80;			// spd
		wkprm[2] = 80;			// life
		switch(rprm) {
			case PARAM_TYPE_POW : 	wkprm[0] += 30; break;		// 110%
			case PARAM_TYPE_SPD : 	wkprm[1] += 30; break;
			case PARAM_TYPE_LIFE: 	wkprm[2] += 30; break;
			case PARAM_TYPE_ALL :   wkprm[0] += 20;
									wkprm[1] += 20;
									wkprm[2] += 20;
				break;
		}
		
		Settings.gc[gno].prm_pow_max 	= (RKLib.rand(p_rn) + p_std)*wkprm[0]/100;
		Settings.gc[gno].prm_spd_max 	= (RKLib.rand(p_rn) + p_std)*wkprm[1]/100;
		Settings.gc[gno].prm_life_max 	= (RKLib.rand(p_rn) + p_std)*wkprm[2]/100;
		if(Settings.gc[gno].prm_pow_max >= CHPRM_MAX) Settings.gc[gno].prm_pow_max = CHPRM_MAX;
		if(Settings.gc[gno].prm_spd_max >= CHPRM_MAX) Settings.gc[gno].prm_spd_max = CHPRM_MAX;
		if(Settings.gc[gno].prm_life_max >= CHPRM_MAX) Settings.gc[gno].prm_life_max = CHPRM_MAX;
		
		// The 27 from the example starts at 27/5 = 5, then is nudged by
		// RKLib.rand(2)*RKLib.rndpm().
		Settings.gc[gno].prm_pow 	= Settings.gc[gno].prm_pow_max /stprm + RKLib.rand(2)*RKLib.rndpm();
		Settings.gc[gno].prm_spd 	= Settings.gc[gno].prm_spd_max /stprm + RKLib.rand(2)*RKLib.rndpm();
		Settings.gc[gno].prm_life 	= Settings.gc[gno].prm_life_max/stprm + RKLib.rand(2)*RKLib.rndpm();
		Settings.gc[gno].prm_special 	= RKLib.rand(CHPRM_MAX) + 1;
		Settings.gc[gno].training 		= TRNG_REST;
		Settings.gc[gno].regular 		= 0;
		
		RKLib.Log("new chara" + Settings.gc[gno].name);
		
		return gno;
	}

	public static int humGacha_NewGet(boolean rare) {
		return humGacha_NewGet(rare, false);
	}

	/**
	 * The outgoing entry's regular flag is read before humChara_set overwrites it with the
	 * Settings.gc value, which humGacha_NewGet sets to 0. Settings.gc[0] is not cleared here.
	 */
	public static void humChgPush(int hno) {
	int gno = 0;					// 行先
	boolean	rok;
		rok = false;
		if(Settings.ch[hno].regular > 0) rok = true;

		humChara_set(hno, Settings.gc[gno]);

		// 下がる選手がレギュラーならば、このまま上がる選手はレギュラーにする
		if(rok || (!teamRegularOk())) {
			Settings.ch[hno].regular  = 1;
		}
	}

	/**
	 * Runs in three passes: load sort keys with -1 for empty entries, move occupied entries down
	 * into empty ones, then exchange-sort. The Settings.ch entries are moved in step with the key
	 * arrays.
	 */
	public static void humSortChg(int sort_type) {	// 入れ替え可能なソート
	int[] prm, pmax;
	int i, j, n;
	int[] regu;
	boolean sok;
		prm  = new int[CH_NUM_MAX];
		pmax = new int[CH_NUM_MAX];
		regu = new int[CH_NUM_MAX];

		for(i = 0; i < CH_NUM_MAX; i++) {
			if(!humChOk(i)) {
				prm[i]  = -1;				// データがなければ-1にする
				pmax[i] = -1;
				regu[i] = 0;
			}else{
				prm[i] 	= Settings.ch[i].prm_pow + Settings.ch[i].prm_spd + Settings.ch[i].prm_life;
				pmax[i] = Settings.ch[i].prm_pow_max + Settings.ch[i].prm_spd_max + Settings.ch[i].prm_life_max;
				regu[i] = Settings.ch[i].regular;
			}
		}
		// 空きを寄せる
		for(i = 0; i < CH_NUM_MAX; i++) {
			if(prm[i] == -1) {
				for(j = i+1; j < CH_NUM_MAX; j++) {
					if(prm[j] == -1) continue;

					prm[i] = prm[j];
					prm[j] = -1;
					pmax[i] = pmax[j];
					pmax[j] = -1;
					regu[i] = regu[j];
					regu[j] = 0;
					
					humChara_set(i, Settings.ch[j]);
					humChara_init(j);
					
					break;
				}
			}
		}
		
		// Each position i ends up holding the best of i onward. Regulars come before non-regulars.
		// Within the same regular value, the order is descending by the chosen total, with the
		// other total breaking ties.
		for(i = 0; i < CH_NUM_MAX; i++) {
			if(prm[i] == -1) continue;

			for(j = i+1; j < CH_NUM_MAX; j++) {
				if(prm[j] == -1) continue;

				sok = false;
				if(sort_type == SORT_TYPE_PRM) {
					if(regu[i] == regu[j]) {
						if((prm[i] < prm[j]) || ((prm[i] == prm[j]) && (pmax[i] < pmax[j]))) sok = true;
					}else if((regu[i] == 0) && (regu[j] > 0)) sok = true;
				}else{
					if(regu[i] == regu[j]) {
						if((pmax[i] < pmax[j]) || ((pmax[i] == pmax[j]) && (prm[i] < prm[j]))) sok = true;
					}else if((regu[i] == 0) && (regu[j] > 0)) sok = true;
				}
				if(sok) {
					n = prm[i]; prm[i] = prm[j]; prm[j] = n;
					n = pmax[i]; pmax[i] = pmax[j]; pmax[j] = n;
					n = regu[i]; regu[i] = regu[j]; regu[j] = n;
					humChara_chg(i, j);
				}
			}
		}
		
		// Keys and entries have been swapped together, so names are rebuilt from the final order.
		humStrSet();
	}

	public static boolean humChOk(int hno) {
		if(Settings.ch[hno].name >= 0) return true;
		return false;
	}

	/**
	 * Returns true only if the chosen stat rose by exactly 1. A stat already at its max, or a trng
	 * outside the three stat cases (now = max = 0), returns false without drawing a random number.
	 */
	public static boolean humTrngAct(int hno, int trng) {
	int now;
	int max;
	int powrn;
	boolean powup;
		now = 0; max = 0; powup = false;
		switch(trng) {
			case TRNG_POW : now = Settings.ch[hno].prm_pow; max = Settings.ch[hno].prm_pow_max; break;
			case TRNG_SPD : now = Settings.ch[hno].prm_spd; max = Settings.ch[hno].prm_spd_max; break;
			case TRNG_LIFE: now = Settings.ch[hno].prm_life; max = Settings.ch[hno].prm_life_max; break;
		}

		// 最大に達していれば、もう上がらない
		if(now >= max) return false;
				
		powrn = RKLib.rand(100);				
		// Below 70 the threshold is 90 - now/2, e.g. now 20 gives 80 and now 69 gives 56. From 70
		// up it is a flat 50.
		if(now < 70) {
			if(powrn <= (90 - (now/2)))  	powup = true;
		}else{
			if(powrn <= 50)  				powup = true;
		}
		
		if(powup) {
			switch(trng) {
				case TRNG_POW : Settings.ch[hno].prm_pow++; 	break;
				case TRNG_SPD : Settings.ch[hno].prm_spd++;		break;
				case TRNG_LIFE: Settings.ch[hno].prm_life++;	break;
			}
			return true;
		}
		
		return false;
	}

//-----------------------------------------------------------------

	public static int teamRegularNum() {
	int i;
	int num;
		num = 0;
		for(i = 0; i < CH_NUM_MAX; i++) {
			if(Settings.ch[i].regular > 0) num++;
		}
		return num;
	}

	/**
	 * Requires exactly 11; 12 regulars also give false, which makes humChgPush promote.
	 */
	public static boolean teamRegularOk() {
		if(teamRegularNum() == CH_REGULAR_NUM) return true;
		return false;
	}




// --------------------------------------------------

	public static String hashUrl(boolean tw) {
		// With tw set, a hashtag is appended after the fixed link.
		String url;
		url = "http://games.example/app/?info=app&ano=124&type=an";
		if(tw) url += " #soccer11 ";
		return url;
	}

	/**
	 * The OTHERD_BALL_N counter is bumped by 1 on every call, whatever chg is; the balance is
	 * clamped to 0..999999.
	 */
	public static void ballChgNum(int chg) {
		Settings.addOther(Settings.OTHERD_BALL_N, 1);
		Settings.p_ball += chg;
		if(Settings.p_ball >= 999999) Settings.p_ball = 999999;
		if(Settings.p_ball < 0) Settings.p_ball = 0;
	}		

	/**
	 * Same pattern for rare balls, clamped to 0..999.
	 */
	public static void ballRChgNum(int chg) {
		Settings.addOther(Settings.OTHERD_BALL_R, 1);
		Settings.p_rareb += chg;
		if(Settings.p_rareb >= 999) Settings.p_rareb = 999;
		if(Settings.p_rareb < 0) Settings.p_rareb = 0;
	}		

	/**
	 * Only sc1 > sc2 counts as a win, so a draw gets the losing text. The bracket shows, e.g.,
	 * home 3-1 opponent as the two names around "3-1".
	 */
	public static String shareBtlPush(boolean tw, int bpos, int sc1, int sc2) {
	boolean bwin;

		String btl;
		bwin = false;
			
		if(sc1 > sc2) bwin = true;

		btl = gDAct.atkName(Settings.japan_home) + sc1 + "-" + 
				sc2 + gDAct.atkName(bpos);
			
		if(bwin) {
			return "サッカーで" + gDAct.atkName(Settings.japan_home) + "が" +
					gDAct.atkName(bpos) + 
					"に勝ちました。[" + btl + "] " + hashUrl(tw);
		}else{
			return "サッカーで" + gDAct.atkName(Settings.japan_home) + "が" +
					gDAct.atkName(bpos) +
					"に負けました。[" + btl + "] " + hashUrl(tw);
		}
	}

	public static String shareJapanAllPush(boolean tw) {
		return "サッカーで" + gDAct.atkName(Settings.japan_home) + 
				"が日本統一しました。 " + hashUrl(tw);
	}

	public static String shareCapPush(boolean tw, String myj) {
		return myj + "をスカウトしました。 " + hashUrl(tw);
	}
}
