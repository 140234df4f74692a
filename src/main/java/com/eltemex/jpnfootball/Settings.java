/*
 * Keeps the game's saved state in static fields and moves it between memory, SharedPreferences and
 * two private files. initload stores the Activity and preferences and calls load. load allocates
 * the character tables, parses prm.dat line by line through LoadSave, falls back to dataInit when
 * that fails, and then reads four timestamps from tim.dat. save writes every field to preferences,
 * then to prm.dat through WriteSave in the exact order LoadSave reads it, then calls timeSave. The
 * score, counter and achievement helpers only change the arrays, except scoreSend(mode, score, c)
 * and addScoreSave, which also call save.
 */
package com.eltemex.jpnfootball;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKLib;

/**
 * All members are static, so every caller shares one copy of this state; the ch and gc tables hold
 * nulls until load has run.
 */
public class Settings {
	/**
	 * Stored as the first line of prm.dat and also written to preferences; dataInit resets it to
	 * true.
	 */
	public static boolean soundEnabled = true;
	private static final String filename = "prm.dat";
	private static final String filenameT = "tim.dat";
	
	/**
	 * First dimension of rscore: one ranking table per mode, indexed by the mode argument of the
	 * score methods.
	 */
	private static final int SCORE_MODE_MAX = 10;
	private static final int SCORE_DAT_MAX = 10;
	public static final int VOLUME_SET = 2;
	public static final int VOLUME_MAX = 5;
	/**
	 * Start of the achievement slots in otherdata; acPush and acSend add their index to this, so
	 * with 256 slots that index must be 0 to 55.
	 */
	public static final int OTHERD_ACHIEVE = 200;
	private static final int OTHER_DAT_MAX = 256;

	/**
	 * Each entry -1 means an empty rank, which scoreSend and addScore always overwrite before any
	 * real score.
	 */
	private static final int[][] rscore = new int[SCORE_MODE_MAX][SCORE_DAT_MAX];			// ハイスコア
	/**
	 * Starts at 0 and hands out the OTHERD_ indexes below, because static initializers run in the
	 * order they are written.
	 */
	private static int other_d_num;
	/**
	 * SE gets 0 and each constant below gets the next number, up to LOSE at 24. These are slot
	 * positions in otherdata and in the saved data, so inserting or reordering a constant shifts
	 * the meaning of values already stored.
	 */
	public static final int OTHERD_SE 		= other_d_num++;
	public static final int OTHERD_BGM 		= other_d_num++;
	public static final int OTHERD_TUTO 	= other_d_num++;
	public static final int OTHERD_AD_INTER = other_d_num++;
	public static final int OTHERD_RUCKY 	= other_d_num++;
	public static final int OTHERD_HISTORY 	= other_d_num++;
	public static final int OTHERD_SERVER_DAILY = other_d_num++;
	public static final int OTHERD_SERVER_FLG = other_d_num++;
	public static final int OTHERD_SERVER_EFC = other_d_num++;
	public static final int OTHERD_LASTBTL 	= other_d_num++;
	public static final int OTHERD_FIRST_BALL = other_d_num++;		// 初回起動
	public static final int OTHERD_PLAY 	= other_d_num++;		// 履歴(プレイ回数)
	public static final int OTHERD_BALL_N 	= other_d_num++;		// ボール
	public static final int OTHERD_BALL_R	= other_d_num++;		// レアボール
	public static final int OTHERD_SCOUT_N 	= other_d_num++;
	public static final int OTHERD_SCOUT_R 	= other_d_num++;
	public static final int OTHERD_FIRE 	= other_d_num++;		// 花火
	public static final int OTHERD_TRNG 	= other_d_num++;
	public static final int OTHERD_TRNG_POW = other_d_num++;		// 育成
	public static final int OTHERD_TRNG_SPD = other_d_num++;		// 育成
	public static final int OTHERD_TRNG_LIFE= other_d_num++;		// 育成
	public static final int OTHERD_TRNG_REST= other_d_num++;		// 育成
	public static final int OTHERD_BATTLE 	= other_d_num++;
	public static final int OTHERD_WIN 		= other_d_num++;
	public static final int OTHERD_LOSE 	= other_d_num++;
	
	/**
	 * Slots 0 to 24 are the named OTHERD_ counters and slots from OTHERD_ACHIEVE up hold
	 * achievement progress; all 256 are saved and loaded in index order.
	 */
	public static int[] otherdata = new int[OTHER_DAT_MAX];

	/**
	 * Elements are created in load, not here; LoadSave and dataInit assign their fields, so they
	 * must run after that allocation.
	 */
	public static PL_PARAM_DAT[] ch = new PL_PARAM_DAT[64];		// キャラテーブル
	public static PL_PARAM_DAT[] gc = new PL_PARAM_DAT[12];

	// フィールド
	public static int field_nextc;									// たまごを発行するカウント
	/**
	 * field_ctt, field_pl and field_pos are parallel arrays sharing an index; field_pos elements
	 * are created by dataInit or by LoadSave.
	 */
	public static int[] field_ctt = new int[128];	// 縁のカウント
	public static int[] field_pl = new int[128];		// たまこのキャラ
	public static CPoint[] field_pos = new CPoint[128];
	public static int[] japan_atk = new int[gDAct.GMAP_MAX];		// アタック

	public static int p_ball;										// モンスターボール
	public static int p_rareb;										// レアモンスターボール
	public static int japan_home;
	public static int japan_last;
	public static int japan_clear;
	
	/**
	 * These four values live in tim.dat, apart from prm.dat, and are reset to 0 whenever that file
	 * cannot be read in full.
	 */
	public static long lasttime;									// 前回プレイ時刻
	public static long tptime1;
	public static long tptime2;
	public static long tptime3;
	
	/**
	 * Set only by initload; dataDelete, dataInit and save dereference it.
	 */
	static private SharedPreferences sharedpre;
	static private Activity activity = null;
	
	/**
	 * Sets only the activity, so sharedpre keeps whatever it held before.
	 */
	public static void init(Activity act){
		activity = act;
	}
	
	public static void initload(Activity act, SharedPreferences spref) {
		//初期化
		activity = act;
		sharedpre = spref;

		load();		
	}
	
	/**
	 * Returns null until init or initload has run.
	 */
	public static Activity getActivity(){
		return activity;
	}
	
	/**
	 * Once the preferences are cleared, the getInt calls in dataInit find no keys and return their
	 * defaults: -1 for scores, VOLUME_SET for BGM and SE, 0 for the other slots. No file is
	 * written here, so prm.dat and tim.dat keep their old contents until the next save.
	 */
	public static void dataDelete(){
		sharedpre.edit().clear().commit();
		dataInit();
		lasttime = 0;
		tptime1 = 0;
		tptime2 = 0;
		tptime3 = 0;
	}
	
	/**
	 * Needs the ch and gc elements that load allocates, plus sharedpre; otherwise it throws
	 * NullPointerException.
	 */
	public static void dataInit(){
		int i,j;
		//初期セットアップ
		soundEnabled = true;
		for (i = 0; i < SCORE_MODE_MAX; i++){
			for (j = 0; j < SCORE_DAT_MAX; j++){
				// Scores and counters come from preferences when save has stored them, so a failed
				// file load can still recover these two arrays.
				rscore[i][j] = sharedpre.getInt("rscore" + i + "_" + j, -1);
			}
		}
		for (i = 0; i < OTHER_DAT_MAX; i++){
			// The two volume slots default to VOLUME_SET instead of 0.
			if ((i == OTHERD_BGM) || (i == OTHERD_SE)) otherdata[i] = sharedpre.getInt("otherdata" + i, VOLUME_SET);
			else otherdata[i] = sharedpre.getInt("otherdata" + i, 0);
		}

		for (i = 0; i < 64; i++){
			gDAct.humChara_init(i);
		}
		// Resets every field of the 12 gc entries to fixed starting values; ex_prm, ext and movc
		// are left as they are.
		for (i = 0; i < 12; i++){
			gc[i].no = 0;
			gc[i].name = -1;
			gc[i].prm_pow = 1;
			gc[i].prm_spd = 1;
			gc[i].prm_life = 1;
			gc[i].prm_special = 1;
			gc[i].prm_pow_max = 1;
			gc[i].prm_spd_max = 1;
			gc[i].prm_life_max = 1;
			gc[i].training = 0;
			gc[i].regular = 0;			// ステータス:抽選など
		}
		p_ball = 0;
		p_rareb = 3;
		
		field_nextc = 0;
		for (i = 0; i < 128; i++){
			field_ctt[i] = 0;
			field_pl[i] = -1;		// プレイヤー無し
			field_pos[i] = new CPoint(0.f, 0.f);
		}
		japan_home = -1;
		japan_last = 8;
		japan_clear = 0;
		for (i = 0; i < gDAct.GMAP_MAX; i++){
			japan_atk[i] = 0;
		}
		
		// デフォルトチーム
		for (i = 0; i < 10; i++){
			gDAct.humGacha_NewGet(false, true);
			gDAct.humChgPush(i);
			gDAct.humGachaDel();
			ch[i].regular = 1;
		}
		gDAct.humSortChg(gDAct.SORT_TYPE_PRM);									// 0 バトル時にレギュラー順にするか？ 1
	}
	
	public static void load(){
		int i;
		//データの読み込み
		//ファイル読み込み
		for (i = 0; i < 64; i++){
			// Fresh objects are made on every load because LoadSave and dataInit fill in the
			// fields of existing entries rather than creating them.
			ch[i] = new PL_PARAM_DAT();
		}
		for (i = 0; i < 12; i++){		// ガチャデータは12まで
			gc[i] = new PL_PARAM_DAT();
		}
		
		BufferedReader in = null;
		Context context = activity;
		boolean loadchk = false;
		try {
			// A missing file throws FileNotFoundException, which is an IOException, so loadchk
			// stays false and dataInit builds a new game.
			FileInputStream fileInput = context.openFileInput(filename);
			loadchk = LoadSave(new InputStreamReader(fileInput), false);			
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		}
		if (!loadchk) {
			dataInit();
		} else {
			// Runs only after a complete file load; dataInit does not call it.
			gDAct.humStrSet();			// ストラテジーセット
		}
		
		//ファイル読み込み
		loadchk = true;
		try {
			FileInputStream fileInput = context.openFileInput(filenameT);
			in = new BufferedReader(new InputStreamReader(fileInput));			
			// Long.parseLong(null) throws NumberFormatException, so a file with fewer than four
			// lines ends up in that catch.
			lasttime = Long.parseLong(in.readLine());
			tptime1 = Long.parseLong(in.readLine());
			tptime2 = Long.parseLong(in.readLine());
			tptime3 = Long.parseLong(in.readLine());
		} catch (IOException e) {
			loadchk = false;
		} catch (NumberFormatException e) {
			loadchk = false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
            }
		}
		// A partial read may have set some fields already, so all four are cleared together.
		if (!loadchk) {
			lasttime = 0;
			tptime1 = 0;
			tptime2 = 0;
			tptime3 = 0;
		}
	}
	
	public static void save(){
		// All keys go into one editor and are applied together by the commit below.
		SharedPreferences.Editor editor = sharedpre.edit();

		int i,j;
		//値の設定
		editor.putBoolean("soundEnabled", soundEnabled);
		for (i = 0; i < SCORE_MODE_MAX; i++){
			for (j = 0; j < SCORE_DAT_MAX; j++){
				editor.putInt("rscore" + i + "_" + j, rscore[i][j]);
			}
		}
		for (i = 0; i < OTHER_DAT_MAX; i++){
			editor.putInt("otherdata" + i, otherdata[i]);
		}
		for (i = 0; i < 64; i++){
			// Unlike the file, preferences store each ch and gc field under its own key made from
			// the prefix, index and field name, so their order does not matter here.
			editor.putInt("ch" + i + "no", ch[i].no);
			editor.putInt("ch" + i + "name", ch[i].name);
			editor.putInt("ch" + i + "prm_pow", ch[i].prm_pow);
			editor.putInt("ch" + i + "prm_spd", ch[i].prm_spd);
			editor.putInt("ch" + i + "prm_life", ch[i].prm_life);
			editor.putInt("ch" + i + "prm_special", ch[i].prm_special);
			
			editor.putInt("ch" + i + "prm_pow_max", ch[i].prm_pow_max);
			editor.putInt("ch" + i + "prm_spd_max", ch[i].prm_spd_max);
			editor.putInt("ch" + i + "prm_life_max", ch[i].prm_life_max);
			editor.putInt("ch" + i + "ex_prm0", ch[i].ex_prm[0]);
			editor.putInt("ch" + i + "ex_prm1", ch[i].ex_prm[1]);
			editor.putInt("ch" + i + "ex_prm2", ch[i].ex_prm[2]);
			editor.putInt("ch" + i + "training", ch[i].training);
			editor.putInt("ch" + i + "regular", ch[i].regular);
			editor.putInt("ch" + i + "ext", ch[i].ext);
			editor.putInt("ch" + i + "movc", ch[i].movc);
		}
		for (i = 0; i < 12; i++){
			editor.putInt("gc" + i + "no", gc[i].no);
			editor.putInt("gc" + i + "name", gc[i].name);
			editor.putInt("gc" + i + "prm_pow", gc[i].prm_pow);
			editor.putInt("gc" + i + "prm_spd", gc[i].prm_spd);
			editor.putInt("gc" + i + "prm_life", gc[i].prm_life);
			editor.putInt("gc" + i + "prm_special", gc[i].prm_special);
			
			editor.putInt("gc" + i + "prm_pow_max", gc[i].prm_pow_max);
			editor.putInt("gc" + i + "prm_spd_max", gc[i].prm_spd_max);
			editor.putInt("gc" + i + "prm_life_max", gc[i].prm_life_max);
			editor.putInt("gc" + i + "ex_prm0", gc[i].ex_prm[0]);
			editor.putInt("gc" + i + "ex_prm1", gc[i].ex_prm[1]);
			editor.putInt("gc" + i + "ex_prm2", gc[i].ex_prm[2]);
			editor.putInt("gc" + i + "training", gc[i].training);
			editor.putInt("gc" + i + "regular", gc[i].regular);
			editor.putInt("gc" + i + "ext", gc[i].ext);
			editor.putInt("gc" + i + "movc", gc[i].movc);
		}
		editor.putInt("p_ball", p_ball);
		editor.putInt("p_rareb", p_rareb);
		editor.putInt("field_nextc", field_nextc);
		for (i = 0; i < 128; i++) {
			editor.putInt("field_ctt" + i, field_ctt[i]);
			editor.putInt("field_pl" + i, field_pl[i]);
			editor.putFloat("field_posx" + i, field_pos[i].x);
			editor.putFloat("field_posy" + i, field_pos[i].y);
		}
		editor.putInt("japan_home", japan_home);
		editor.putInt("japan_last", japan_last);
		editor.putInt("japan_clear", japan_clear);
		for (i = 0; i < gDAct.GMAP_MAX; i++){
			editor.putInt("japan_atk" + i, japan_atk[i]);
		}
		
		// commit writes synchronously, so the preferences are stored before the file write starts.
		editor.commit();
		
		OutputStreamWriter outputWriter = null;
		Context context = activity;
		try {
            // Mode 0 is MODE_PRIVATE, which replaces any existing contents of the file.
            FileOutputStream fileOutput = context.openFileOutput(filename, 0);
            outputWriter = new OutputStreamWriter(fileOutput);
            // t is false, so no key lines are written, matching the LoadSave(…, false) call in
            // load; WriteSave closes the writer itself.
            WriteSave(outputWriter, false);
		} catch (IOException e) {
		}
		timeSave();
	}
	
	public static void timeSave(){
		BufferedWriter out = null;
		Context context = activity;
		try {
			FileOutputStream fileOutput = context.openFileOutput(filenameT, 0);
			out = new BufferedWriter(new OutputStreamWriter(fileOutput));

			out.write(Long.toString(lasttime));out.write("\n");
			out.write(Long.toString(tptime1));	out.write("\n");
			out.write(Long.toString(tptime2));	out.write("\n");
			out.write(Long.toString(tptime3));	out.write("\n");
            // Setting out to null after a successful close keeps the finally block from closing
            // the stream a second time.
            out.close();
            out = null;
		} catch (IOException e) {
		} finally{
		    if(out != null){
		        try {
                    out.close();
                } catch (IOException e) {}
		    }
		}
	}
	
	// スコア送信
	public static void scoreSend(int mode, int score){
		int i;
		int rn = -1;
		for (i = SCORE_DAT_MAX - 1; i >= 0; i--){
			if ((rscore[mode][i] < score) || (rscore[mode][i] == -1)) rn = i;
		}
		// スコア順序ずらし
		if (rn != -1){
			// Moves ranks rn to 8 down by one place, which drops the old last rank.
			for (i = SCORE_DAT_MAX - 1; i > rn; i--){
				rscore[mode][i] = rscore[mode][i-1];
			}
			rscore[mode][rn] = score;
		}
	}
	
	// スコア送信
	public static void scoreSend(int mode, int score, boolean c){
		// Ranks the score in memory, then stores everything through save.
		scoreSend(mode, score);
		save();
	}

	/**
	 * Writes one value per line in the fixed order LoadSave reads; a field added to one method
	 * must be added at the same place in the other, or every later line is read into the wrong
	 * field.
	 */
	private static void WriteSave(Writer outputWriter, boolean t){
        BufferedWriter out = null;
        int i,j;
        int chk = checksum();
        try{
            out = new BufferedWriter(outputWriter);
            //値の設定
            out.write(Boolean.toString(soundEnabled));		out.write("\n");
            if (t){
	            // With t set, four key lines come next. For a checksum of 12345678 the first is
	            // 5678 * 1000 + 1234 = 5679234, the second is the checksum itself, and the third
	            // and fourth keep 12345000 and 5678000 with a random 0 to 999 added.
	            out.write(Integer.toString(chk % 10000 * 1000 + chk / 10000));		out.write("\n");
	            out.write(Integer.toString(chk));		out.write("\n");	// 検証
	            out.write(Integer.toString(chk / 1000 * 1000 + RKLib.rand(1000)));		out.write("\n");
	            out.write(Integer.toString(chk % 10000 * 1000 + RKLib.rand(1000)));		out.write("\n");
            }
			for (i = 0; i < SCORE_MODE_MAX; i++){
				for (j = 0; j < SCORE_DAT_MAX; j++){
					out.write(Integer.toString(rscore[i][j]));					out.write("\n");
				}
			}
			for (i = 0; i < OTHER_DAT_MAX; i++){
				out.write(Integer.toString(otherdata[i]));			out.write("\n");
			}
			for (i = 0; i < 64; i++){
				out.write(Integer.toString(ch[i].no));		out.write("\n");
				out.write(Integer.toString(ch[i].name));		out.write("\n");
				out.write(Integer.toString(ch[i].prm_pow));	out.write("\n");
				out.write(Integer.toString(ch[i].prm_spd));	out.write("\n");
				out.write(Integer.toString(ch[i].prm_life));	out.write("\n");
				out.write(Integer.toString(ch[i].prm_special));	out.write("\n");
				
				out.write(Integer.toString(ch[i].prm_pow_max));	out.write("\n");
				out.write(Integer.toString(ch[i].prm_spd_max));	out.write("\n");
				out.write(Integer.toString(ch[i].prm_life_max));	out.write("\n");
				out.write(Integer.toString(ch[i].ex_prm[0]));	out.write("\n");
				out.write(Integer.toString(ch[i].ex_prm[1]));	out.write("\n");
				out.write(Integer.toString(ch[i].ex_prm[2]));	out.write("\n");
				out.write(Integer.toString(ch[i].training));	out.write("\n");		// データランク
				out.write(Integer.toString(ch[i].regular));		out.write("\n");
				out.write(Integer.toString(ch[i].ext));		out.write("\n");
				out.write(Integer.toString(ch[i].movc));		out.write("\n");
			}
			for (i = 0; i < 12; i++){
				out.write(Integer.toString(gc[i].no));			out.write("\n");
				out.write(Integer.toString(gc[i].name));		out.write("\n");
				out.write(Integer.toString(gc[i].prm_pow));	out.write("\n");
				out.write(Integer.toString(gc[i].prm_spd));	out.write("\n");
				out.write(Integer.toString(gc[i].prm_life));	out.write("\n");
				out.write(Integer.toString(gc[i].prm_special));	out.write("\n");
				
				out.write(Integer.toString(gc[i].prm_pow_max));	out.write("\n");
				out.write(Integer.toString(gc[i].prm_spd_max));	out.write("\n");
				out.write(Integer.toString(gc[i].prm_life_max));	out.write("\n");
				out.write(Integer.toString(gc[i].ex_prm[0]));	out.write("\n");
				out.write(Integer.toString(gc[i].ex_prm[1]));	out.write("\n");
				out.write(Integer.toString(gc[i].ex_prm[2]));	out.write("\n");
				out.write(Integer.toString(gc[i].training));	out.write("\n");		// データランク
				out.write(Integer.toString(gc[i].regular));		out.write("\n");
				out.write(Integer.toString(gc[i].ext));			out.write("\n");
				out.write(Integer.toString(gc[i].movc));		out.write("\n");
			}
			out.write(Integer.toString(p_ball));	out.write("\n");
			out.write(Integer.toString(p_rareb));	out.write("\n");
			out.write(Integer.toString(field_nextc));		out.write("\n");
			for (i = 0; i < 128; i++) {
				out.write(Integer.toString(field_ctt[i]));		out.write("\n");
				out.write(Integer.toString(field_pl[i]));		out.write("\n");
				// Float.toString output parses back with Float.parseFloat, which LoadSave uses for
				// these two lines.
				out.write(Float.toString(field_pos[i].x));		out.write("\n");
				out.write(Float.toString(field_pos[i].y));		out.write("\n");
			}
			out.write(Integer.toString(japan_home));		out.write("\n");
			out.write(Integer.toString(japan_last));		out.write("\n");
			out.write(Integer.toString(japan_clear));		out.write("\n");
			for (i = 0; i < gDAct.GMAP_MAX; i++){
				out.write(Integer.toString(japan_atk[i]));			out.write("\n");
			}
    	} catch (IOException e) {
    	} finally{
    		if (out != null) {
    			try {
    				out.close();
    	    	} catch (IOException e) {}
    		}
    	}
	}
	
	/**
	 * Returns false on a missing line or a non-numeric line, because readLine gives null at end of
	 * file, which Integer.parseInt rejects and Float.parseFloat meets with a NullPointerException.
	 * Fields read before the failure are already overwritten, so the caller must reset them. With t
	 * set, only the second key line is compared against checksum().
	 */
	private static boolean LoadSave(Reader inputReader, boolean t){
        BufferedReader in = null;
        int i,j;
        boolean loadchk = true;
        int tkey [] = new int[4];
        
        try{
            in = new BufferedReader(inputReader);

	        // Boolean.parseBoolean does not throw: a null line or any text other than "true", in
	        // any case, gives false.
	        soundEnabled = Boolean.parseBoolean(in.readLine());
	        if (t){
		        for (i = 0; i < 4; i++){
		        	// These lines are only present in files written with t set, so both methods
		        	// must be called with the same t.
		        	tkey[i] = Integer.parseInt(in.readLine());
		        }
	        }
			for (i = 0; i < SCORE_MODE_MAX; i++){
				for (j = 0; j < SCORE_DAT_MAX; j++){
					rscore[i][j] = Integer.parseInt(in.readLine());
				}
			}
			for (i = 0; i < OTHER_DAT_MAX; i++){
				otherdata[i] = Integer.parseInt(in.readLine());
			}
			for (i = 0; i < 64; i++){
				ch[i].no = Integer.parseInt(in.readLine());
				ch[i].name = Integer.parseInt(in.readLine());
				ch[i].prm_pow = Integer.parseInt(in.readLine());
				ch[i].prm_spd = Integer.parseInt(in.readLine());
				ch[i].prm_life = Integer.parseInt(in.readLine());
				ch[i].prm_special = Integer.parseInt(in.readLine());
				ch[i].prm_pow_max = Integer.parseInt(in.readLine());
				ch[i].prm_spd_max = Integer.parseInt(in.readLine());
				ch[i].prm_life_max = Integer.parseInt(in.readLine());
				ch[i].ex_prm[0] = Integer.parseInt(in.readLine());
				ch[i].ex_prm[1] = Integer.parseInt(in.readLine());
				ch[i].ex_prm[2] = Integer.parseInt(in.readLine());
				ch[i].training = Integer.parseInt(in.readLine());
				ch[i].regular = Integer.parseInt(in.readLine());
				ch[i].ext = Integer.parseInt(in.readLine());
				ch[i].movc = Integer.parseInt(in.readLine());
			}
			for (i = 0; i < 12; i++){		// ガチャデータは12まで
				gc[i].no = Integer.parseInt(in.readLine());
				gc[i].name = Integer.parseInt(in.readLine());
				gc[i].prm_pow = Integer.parseInt(in.readLine());
				gc[i].prm_spd = Integer.parseInt(in.readLine());
				gc[i].prm_life = Integer.parseInt(in.readLine());
				gc[i].prm_special = Integer.parseInt(in.readLine());
				gc[i].prm_pow_max = Integer.parseInt(in.readLine());
				gc[i].prm_spd_max = Integer.parseInt(in.readLine());
				gc[i].prm_life_max = Integer.parseInt(in.readLine());
				gc[i].ex_prm[0] = Integer.parseInt(in.readLine());
				gc[i].ex_prm[1] = Integer.parseInt(in.readLine());
				gc[i].ex_prm[2] = Integer.parseInt(in.readLine());
				gc[i].training = Integer.parseInt(in.readLine());
				gc[i].regular = Integer.parseInt(in.readLine());
				gc[i].ext = Integer.parseInt(in.readLine());
				gc[i].movc = Integer.parseInt(in.readLine());
			}
			p_ball = Integer.parseInt(in.readLine());
			p_rareb = Integer.parseInt(in.readLine());
			field_nextc = Integer.parseInt(in.readLine());
			for (i = 0; i < 128; i++){
				field_ctt[i] = Integer.parseInt(in.readLine());
				field_pl[i] = Integer.parseInt(in.readLine());
				// Replaces each field_pos element with a new point rather than changing the
				// existing one.
				field_pos[i] = new CPoint(Float.parseFloat(in.readLine()),Float.parseFloat(in.readLine()));
			}
			japan_home = Integer.parseInt(in.readLine());
			japan_last = Integer.parseInt(in.readLine());
			japan_clear = Integer.parseInt(in.readLine());
			for (i = 0; i < gDAct.GMAP_MAX; i++){
				japan_atk[i] = Integer.parseInt(in.readLine());
			}
		} catch (IOException e) {
			loadchk = false;
			e.printStackTrace();
		} catch (NumberFormatException | NullPointerException e) {
			loadchk = false;
			e.printStackTrace();
		} finally {
			if(in != null) {
	           try {
					in.close();
		       } catch (IOException e) {}
			}
		}
        // Only the second key is compared; the other three are read only to move past their lines.
        if (loadchk && t){
        	int chk = checksum();
        	if (chk != tkey[1]){
        		loadchk = false;
        	}
        }
        return loadchk;
	}
	
	/**
	 * Returns a fixed value that does not depend on any stored data, so the keys WriteSave writes
	 * and the value LoadSave checks against are the same on every call.
	 */
	private static int checksum(){
		return 1644825;
	}
	
	// スコア追加
	public static boolean addScore(int mode, int code){
		int i,j;
		boolean hsc = false;
		
		for (i = 0; i < SCORE_DAT_MAX; i++){
			if ((rscore[mode][i] <= code) && (rscore[mode][i] != -1)) continue;						// もう、これより良くなることは無い
			// スコアを押し込む
			for (j = SCORE_DAT_MAX - 1; j > i; j--){
				rscore[mode][j] = rscore[mode][j - 1];
			}
			rscore[mode][i] = code;
			if (i == 0) hsc = true;
			break;
		}
		return hsc;
	}
	
	// スコア追加 & ２連保存
	public static boolean addScoreSave(int mode, int code){
		// hsc comes from the first call only; the second call runs the same insertion again on the
		// already updated table.
		boolean hsc = addScore(mode, code);
		addScore(mode, code);
		// Adds one to the play counter before save, so the counter is stored together with the
		// scores.
		addOther(OTHERD_PLAY, 1);
		save();
		return hsc;
	}
	
	// スコア呼び出し
	public static int getScore(int mode, int no){
		// No range check: mode must be 0 to 9 and no 0 to 9, or the array access throws.
		return rscore[mode][no];
	}
	
	// その他プラスセット
	public static void addOther(int no, int num){
		// Indexes of OTHER_DAT_MAX or more are ignored; a negative index still reaches the array
		// and throws ArrayIndexOutOfBoundsException.
		if (OTHER_DAT_MAX > no) otherdata[no] += num;
	}
	
	// その他セット
	public static void setOther(int no, int num){
		if (OTHER_DAT_MAX > no) otherdata[no] = num;
	}
	
	public static int getOther(int no){
		// Unlike the setters there is no range check, so an index outside 0 to 255 throws.
		return otherdata[no];
	}
	
	// プッシュ系アチーブ
	public static void acPush(int no){
		// Writes 100, the same value acSend stores for a finished achievement.
		otherdata[no + OTHERD_ACHIEVE] = 100;
	}
	
	// 進捗アチーブ送信
	public static void acSend(int no, int per){
		// A 0 is never written, so an existing value stays; anything above 100 is clamped to 100,
		// and negative values are stored as given.
		if (per != 0){
			if (per >= 100) per = 100;
			otherdata[no + OTHERD_ACHIEVE] = per;
		}
	}
	
	// 進捗アチーブ送信
	public static void acSendPer(int no, int num, int max){
		if (num >= max){
			acSend(no, 100);
		}else{
			// Integer division truncates: 3 of 8 gives 300 / 8 = 37. A result of 0, such as 1 of
			// 200, is dropped by acSend; max of 0 with a negative num divides by zero.
			acSend(no, num * 100 / max);
		}
	}
	
}
