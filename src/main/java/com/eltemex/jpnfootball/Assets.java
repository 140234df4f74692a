/*
 * Holds the game's shared graphics, text and sound handles as static fields and loads them through
 * a GLGame. Sprite indices are handed out by a counter during static initialization, and load()
 * turns a rectangle table into one texture region per index in that same order, so table position
 * and index must stay aligned. f_load() prepares only the display texture, while load() marks
 * itself done and loads the sprite sheet, string sets, sounds and library data. reload()
 * re-uploads the display texture alone until load() has run, and everything after that.
 */
package com.eltemex.jpnfootball;

import android.graphics.Color;

import androidgames.framework.Sound;
import androidgames.framework.gl.Texture;
import androidgames.framework.gl.TextureRegion;
import androidgames.framework.impl.GLGame;

import lib.ruckygames.CRect;
import lib.ruckygames.RKLib;
import lib.ruckygames.RKStrings;

public class Assets {
	/**
	 * Sprite sheet that every region in gp_reg is cut from; it stays null until load() runs.
	 */
	public static Texture gparts;
	/**
	 * Running counter for sprite indices. Java runs the static initializers below in the order
	 * they are written, so each one reads the counter, advances it, and leaves PTS_MAX equal to
	 * the total number of indices.
	 */
	public static int PTS_MAX=0;
	/**
	 * Takes the current counter value, 0, and bumps the counter to 1.
	 */
	public static final int PTS_MAPW=PTS_MAX++;
	/**
	 * Adding n and then subtracting n reserves a block of n consecutive indices and yields the
	 * first one. Here the block is gDAct.GMAP_MAX wide, and entry k of it is PTS_GMAP+k.
	 */
	public static final int PTS_GMAP=(PTS_MAX +=gDAct.GMAP_MAX)-gDAct.GMAP_MAX;
	/**
	 * Reserves ten consecutive slots, PTS_SNUM through PTS_SNUM+9, using the same
	 * add-then-subtract pattern.
	 */
	public static final int PTS_SNUM=(PTS_MAX +=10)-10;
	public static final int PTS_SNUMC=PTS_MAX++;
	public static final int PTS_SNUMW=PTS_MAX++;
	public static final int PTS_SNM_SL=PTS_MAX++;
	public static final int PTS_SNM_PLS=PTS_MAX++;
	public static final int PTS_SNM_MNS=PTS_MAX++;
	/**
	 * Another ten-slot block; the next constant starts right after PTS_BNUM+9.
	 */
	public static final int PTS_BNUM=(PTS_MAX +=10)-10;
	public static final int PTS_BNUMC=PTS_MAX++;
	
	public static final int PTS_CAPTURE=PTS_MAX++;
	public static final int PTS_UFO_STAR=PTS_MAX++;
	public static final int PTS_UFOA_STAR1=PTS_MAX++;
	public static final int PTS_UFOA_STAR2=PTS_MAX++;
	public static final int PTS_UFOA_STAR3=PTS_MAX++;
	public static final int PTS_UFO_HAPPY=PTS_MAX++;
	public static final int PTS_UFO_SAD=PTS_MAX++;
	public static final int PTS_UFO_WONDER=PTS_MAX++;
	public static final int PTS_UFO_OK=PTS_MAX++;
	public static final int PTS_UFO_NORMAL=PTS_MAX++;
	public static final int PTS_UFOA_EFC1=PTS_MAX++;
	public static final int PTS_UFOA_EFC2=PTS_MAX++;
	public static final int PTS_UFOA_EFC3=PTS_MAX++;
	public static final int PTS_GET_HITO1=PTS_MAX++;
	public static final int PTS_GET_HITO2=PTS_MAX++;
	public static final int PTS_GET_HITOX1=PTS_MAX++;
	public static final int PTS_GET_HITOX2=PTS_MAX++;
	/**
	 * Reserves twenty consecutive slots, so PTS_B_MENU below starts at PTS_CHUMAN+20.
	 */
	public static final int PTS_CHUMAN=(PTS_MAX +=20)-20;
	/**
	 * Five-slot block.
	 */
	public static final int PTS_B_MENU=(PTS_MAX +=5)-5;
	public static final int PTS_BALL1=PTS_MAX++;
	public static final int PTS_BALL2=PTS_MAX++;
	public static final int PTS_REG_BADGE=PTS_MAX++;
	public static final int PTS_FIELD=PTS_MAX++;
	public static final int PTS_KAGO=PTS_MAX++;
	public static final int PTS_TITLE=PTS_MAX++;
	public static final int PTS_MJ_TRNG=PTS_MAX++;
	public static final int PTS_MJ_BTL=PTS_MAX++;
	public static final int PTS_MJ_TRNGEND=PTS_MAX++;
	public static final int PTS_MJ_WIN=PTS_MAX++;
	public static final int PTS_MJ_LOSE=PTS_MAX++;
	public static final int PTS_MJ_GET=PTS_MAX++;
	public static final int PTS_MJ_WA1=PTS_MAX++;
	public static final int PTS_MJ_WA2=PTS_MAX++;
	public static final int PTS_MJ_WA3=PTS_MAX++;
	
	public static final int PTS_TUTO_FIELD=PTS_MAX++;
	public static final int PTS_TUTO_TRNG=PTS_MAX++;
	public static final int PTS_TUTO_BATTLE=PTS_MAX++;
	public static final int PTS_TUTO_MEMBER=PTS_MAX++;
	public static final int PTS_TUTO_JAPANOK=PTS_MAX++;
	public static final int PTS_TUTO_SCOUT=PTS_MAX++;
	public static final int PTS_TUTO_FIRE=PTS_MAX++;
	public static final int PTS_TUTO_MAPSELE=PTS_MAX++;
	
	/**
	 * Ten-slot block, followed by its single-slot companions.
	 */
	public static final int PTS_PNUM=(PTS_MAX +=10)-10;
	public static final int PTS_PNM_SL=PTS_MAX++;
	public static final int PTS_PNM_PLS=PTS_MAX++;
	public static final int PTS_PNM_MNS=PTS_MAX++;
	public static final int PTS_PNM_C=PTS_MAX++;
	public static final int PTS_PNM_NIN=PTS_MAX++;
	
	/**
	 * Four-slot block. PTS_PT_PRM below reserves another four.
	 */
	public static final int PTS_PRM=(PTS_MAX +=4)-4;
	public static final int PTS_P_REGULAR=PTS_MAX++;
	public static final int PTS_PRMW=PTS_MAX++;
	public static final int PTS_PT_PRM=(PTS_MAX +=4)-4;
	public static final int PTS_B_TRAINING=PTS_MAX++;
	public static final int PTS_B_BATTLE=PTS_MAX++;
	public static final int PTS_B_OK=PTS_MAX++;
	public static final int PTS_B_CAPTURE_A=PTS_MAX++;
	public static final int PTS_B_CAPTURE_B=PTS_MAX++;
	public static final int PTS_B_LEFT=PTS_MAX++;
	public static final int PTS_B_RIGHT=PTS_MAX++;
	public static final int PTS_B_SHARE=PTS_MAX++;
	public static final int PTS_B_AD=PTS_MAX++;
	public static final int PTS_B_RUCKY=PTS_MAX++;
	public static final int PTS_B_AC=PTS_MAX++;
	public static final int PTS_B_LD=PTS_MAX++;
	public static final int PTS_B_GC_OFF=PTS_MAX++;
	public static final int PTS_B_GC_ON=PTS_MAX++;
	public static final int PTS_B_SE_OFF=PTS_MAX++;
	public static final int PTS_B_SE_ON=PTS_MAX++;

	public static final int PTS_B_TUTO=PTS_MAX++;
	public static final int PTS_B_MEMBER=PTS_MAX++;
	public static final int PTS_B_T_POW=PTS_MAX++;
	public static final int PTS_B_T_DASH=PTS_MAX++;
	public static final int PTS_B_T_LIFE=PTS_MAX++;
	public static final int PTS_B_T_BREAK=PTS_MAX++;
	public static final int PTS_B_REGULAR=PTS_MAX++;
	public static final int PTS_B_STAND=PTS_MAX++;
	public static final int PTS_B_FIRE=PTS_MAX++;
	public static final int PTS_B_NEW=PTS_MAX++;
	
	/**
	 * Declared after every PTS constant so that PTS_MAX already holds its final count when the
	 * array is sized. Moving this line above any constant would make the array too small for the
	 * later indices.
	 */
	public static TextureRegion gp_reg[]=new TextureRegion[PTS_MAX];
	public static Texture disppts;
	/**
	 * Regions on the display texture. Index 0 covers its full 1024 by 1024 area, and index 1 is a
	 * 2 by 2 pixel patch at (1,1).
	 */
	public static TextureRegion disp_reg[]=new TextureRegion[2];
	/**
	 * Once-only guard for TutoDataLoad.
	 */
	public static boolean tuto_load=false;
	
	/**
	 * One text renderer per string set, filled in by load().
	 */
	public static RKStrings str_set[]=new RKStrings[gDat.STRSET_MAX];
	public static Sound GSOUND_OK;
	public static Sound GSOUND_OKN;
	public static Sound GSOUND_PIN;
	public static Sound GSOUND_GSTART;
	public static Sound GSOUND_PTOUCH;
	public static Sound GSOUND_PGET;
	public static Sound GSOUND_B_WAA;
	public static Sound GSOUND_BATTLE;
	public static Sound GSOUND_B_WIN;
	public static Sound GSOUND_B_LOSE;
	public static Sound GSOUND_UFOTOUCH;
	public static Sound GSOUND_UFO_NO;
	public static Sound GSOUND_CAP_ON;
	public static Sound GSOUND_CAP_LIGHT;
	public static Sound GSOUND_CAP_MAN;
	public static Sound GSOUND_CAP_NAME;
	public static Sound GSOUND_CAP_END;
	public static Sound GSOUND_CAP_WAAA;
	public static Sound GSOUND_PI;
	/**
	 * Set by load() and read by reload() to decide how much needs reloading.
	 */
	public static boolean firstload=false;
	
	/**
	 * Loads default.png into disppts and cuts both display regions from it. reload() dereferences
	 * disppts on every path, so this must run before any reload.
	 */
	public static void f_load(GLGame game)
	{
		disppts=new Texture(game, "default.png");
		disp_reg[0]=new TextureRegion(disppts, 0, 0, 1024, 1024);
		disp_reg[1]=new TextureRegion(disppts, 1, 1, 2, 2);
	}
	
	public static void load(GLGame game) {
		// Set before any loading happens, so reload() from now on treats the whole asset set as
		// loaded.
		firstload=true;
		
		gparts=new Texture(game, "gmparts.png");
		// Entry i becomes gp_reg[i], so entries must follow the PTS declaration order. For
		// example, the first rectangle, 192 by 192 at (528,1856), is PTS_MAPW, which is index 0.
		// The same rectangle may appear more than once, which gives two indices identical pixels.
		CRect gp[]={
				new CRect(528, 1856, 192, 192),
				new CRect(720, 1856, 288, 192),
				new CRect(0, 1632, 80, 80),
				new CRect(80, 1632, 80, 80),
				new CRect(160, 1632, 80, 80),
				new CRect(240, 1632, 80, 80),
				new CRect(320, 1632, 80, 80),
				new CRect(400, 1632, 80, 80),
				new CRect(480, 1632, 64, 64),
				new CRect(544, 1632, 64, 64),
				new CRect(608, 1632, 64, 64),
				new CRect(672, 1632, 64, 64),
				new CRect(736, 1632, 64, 64),
				new CRect(800, 1632, 64, 64),
				new CRect(864, 1632, 64, 64),
				
				new CRect(0, 1712, 80, 80),
				new CRect(80, 1712, 80, 80),
				new CRect(160, 1712, 80, 80),
				new CRect(240, 1712, 80, 80),
				new CRect(320, 1712, 80, 80),
				new CRect(400, 1712, 80, 80),
				new CRect(480, 1712, 80, 80),
				new CRect(560, 1712, 80, 80),
				new CRect(640, 1712, 80, 80),
				new CRect(720, 1712, 80, 80),
				new CRect(800, 1712, 80, 80),
				
				new CRect(0, 1792, 64, 64),
				new CRect(64, 1792, 64, 64),
				new CRect(128, 1792, 64, 64),
				new CRect(192, 1792, 64, 64),
				new CRect(256, 1792, 64, 64),
				new CRect(320, 1792, 64, 64),
				new CRect(384, 1792, 64, 64),
				new CRect(448, 1792, 64, 64),
				new CRect(512, 1792, 64, 64),
				new CRect(576, 1792, 64, 64),
				new CRect(640, 1792, 64, 64),
				new CRect(704, 1792, 64, 64),
				new CRect(768, 1792, 64, 64),
				new CRect(832, 1792, 64, 64),
				
				new CRect(0, 1856, 64, 64),
				new CRect(64, 1856, 64, 64),
				new CRect(128, 1856, 80, 96),
				new CRect(208, 1856, 80, 96),
				new CRect(288, 1856, 80, 96),
				new CRect(368, 1856, 80, 96),
				new CRect(448, 1856, 80, 96),
				new CRect(448, 1952, 48, 48),
				
				new CRect(0, 0, 24, 28),
				new CRect(24, 0, 24, 28),
				new CRect(48, 0, 24, 28),
				new CRect(72, 0, 24, 28),
				new CRect(96, 0, 24, 28),
				new CRect(120, 0, 24, 28),
				new CRect(144, 0, 24, 28),
				new CRect(168, 0, 24, 28),
				new CRect(192, 0, 24, 28),
				new CRect(216, 0, 24, 28),
				new CRect(240, 0, 24, 28),
				
				new CRect(336, 0, 24, 28),
				new CRect(264, 0, 24, 28),
				new CRect(288, 0, 24, 28),
				new CRect(312, 0, 24, 28),
				
				new CRect(0, 28, 36, 44),
				new CRect(36, 28, 36, 44),
				new CRect(72, 28, 36, 44),
				new CRect(108, 28, 36, 44),
				new CRect(144, 28, 36, 44),
				new CRect(180, 28, 36, 44),
				new CRect(216, 28, 36, 44),
				new CRect(252, 28, 36, 44),
				new CRect(288, 28, 36, 44),
				new CRect(324, 28, 36, 44),
				new CRect(360, 28, 36, 44),
				
				new CRect(1592, 0, 456, 408),
				new CRect(1344, 104, 44, 40),
				new CRect(1264, 148, 64, 60),
				new CRect(1328, 148, 60, 60),
				new CRect(1476, 104, 64, 64),
				new CRect(1856, 1348, 192, 140),
				new CRect(1856, 1488, 192, 140),
				new CRect(1856, 1628, 192, 140),
				new CRect(1856, 1768, 192, 140),
				new CRect(1856, 1908, 192, 140),
				
				new CRect(1388, 0, 96, 76),
				new CRect(1388, 76, 88, 76),
				new CRect(1388, 152, 80, 76),
				new CRect(1308, 0, 80, 52),
				new CRect(1308, 52, 80, 52),
				new CRect(1484, 0, 80, 52),
				new CRect(1484, 52, 80, 52),
				
				new CRect(1648, 412, 80, 68),
				new CRect(1728, 412, 80, 68),
				new CRect(1808, 412, 80, 68),
				new CRect(1888, 412, 80, 68),
				new CRect(1968, 412, 80, 68),
				new CRect(1648, 480, 80, 68),
				new CRect(1728, 480, 80, 68),
				new CRect(1808, 480, 80, 68),
				new CRect(1888, 480, 80, 68),
				new CRect(1968, 480, 80, 68),
				new CRect(1648, 548, 80, 68),
				new CRect(1728, 548, 80, 68),
				new CRect(1808, 548, 80, 68),
				new CRect(1888, 548, 80, 68),
				new CRect(1968, 548, 80, 68),
				new CRect(1648, 616, 80, 68),
				new CRect(1728, 616, 80, 68),
				new CRect(1808, 616, 80, 68),
				new CRect(1888, 616, 80, 68),
				new CRect(1968, 616, 80, 68),
				
				new CRect(0, 512, 144, 112),
				new CRect(144, 512, 144, 112),
				new CRect(288, 512, 144, 112),
				new CRect(432, 512, 144, 112),
				new CRect(576, 512, 144, 112),
				
				new CRect(0, 1280, 80, 80),
				new CRect(80, 1280, 80, 80),
				new CRect(1344, 104, 44, 40),
				new CRect(0, 1024, 576, 224),
				new CRect(0, 1360, 176, 192),
				
				new CRect(1568, 768, 480, 256),
				new CRect(1184, 864, 160, 80),
				new CRect(1024, 864, 160, 80),
				new CRect(1024, 784, 248, 80),
				new CRect(1024, 944, 160, 80),
				new CRect(1184, 944, 160, 80),
				new CRect(1344, 944, 112, 40),
				new CRect(1344, 984, 56, 40),
				new CRect(1400, 984, 56, 40),
				new CRect(1456, 984, 56, 40),
				new CRect(1024, 1984, 400, 64),
				new CRect(1024, 1920, 400, 64),
				new CRect(1024, 1856, 400, 64),
				new CRect(1024, 1792, 400, 64),
				new CRect(1024, 1728, 400, 64),
				new CRect(1024, 1664, 400, 64),
				new CRect(1024, 1600, 400, 64),
				new CRect(1024, 1536, 400, 64),
				new CRect(0, 96, 16, 16),
				new CRect(16, 96, 16, 16),
				new CRect(32, 96, 16, 16),
				new CRect(48, 96, 16, 16),
				new CRect(64, 96, 16, 16),
				new CRect(80, 96, 16, 16),
				new CRect(96, 96, 16, 16),
				new CRect(112, 96, 16, 16),
				new CRect(128, 96, 16, 16),
				new CRect(144, 96, 16, 16),
				new CRect(160, 96, 16, 16),
				new CRect(176, 96, 16, 16),
				new CRect(192, 96, 16, 16),
				new CRect(208, 96, 16, 16),
				new CRect(224, 96, 16, 16),
				
				new CRect(0, 72, 48, 24),
				new CRect(48, 72, 48, 24),
				new CRect(96, 72, 48, 24),
				new CRect(144, 72, 48, 24),
				new CRect(192, 72, 64, 24),
				new CRect(696, 1024, 328, 64),
				new CRect(0, 112, 96, 24),
				new CRect(96, 112, 96, 24),
				new CRect(0, 136, 96, 24),
				new CRect(96, 136, 96, 24),
				new CRect(0, 624, 256, 96),
				new CRect(256, 624, 256, 96),
				new CRect(512, 624, 256, 96),
				new CRect(0, 720, 256, 96),
				new CRect(256, 720, 256, 96),
				
				new CRect(656, 872, 80, 80),
				new CRect(736, 872, 80, 80),
				new CRect(816, 920, 208, 104),
				new CRect(832, 712, 192, 112),
				
				new CRect(640, 952, 176, 72),
				new CRect(928, 824, 96, 96),
				new CRect(832, 824, 96, 96),
				new CRect(832, 112, 192, 112),
				new CRect(640, 112, 192, 112),
				new CRect(832, 0, 192, 112),
				new CRect(640, 0, 192, 112),
				new CRect(640, 224, 192, 112),
				new CRect(832, 224, 192, 112),
				new CRect(0, 912, 120, 44),
				new CRect(0, 956, 120, 44),
				new CRect(120, 912, 120, 44),
				new CRect(120, 956, 120, 44),
				new CRect(240, 912, 120, 44),
				new CRect(240, 956, 120, 44),
				new CRect(360, 912, 120, 44),
				new CRect(360, 956, 120, 44),
		};

		// Only the first PTS_MAX entries are used. A table shorter than PTS_MAX throws
		// ArrayIndexOutOfBoundsException here, and extra entries are ignored.
		for(int i=0;i<PTS_MAX;i++)
			gp_reg[i]=new TextureRegion(gparts, gp[i].x, gp[i].y, gp[i].w, gp[i].h);
		
		// Every string set starts with the same arguments: initial text "aaa", size 24 and the
		// colour RGB(85,36,23).
		for(int i=0;i<gDat.STRSET_MAX;i++)
			str_set[i]=new RKStrings(game.getGLGraphics(), "aaa", 24, Color.rgb(85, 36, 23));
		

		// Each effect is created from the se/ asset folder through the game's audio object and
		// kept for the life of the process.
		GSOUND_OK=game.getAudio().newSound("se/ok1.ogg");
		GSOUND_OKN=game.getAudio().newSound("se/select.ogg");
		GSOUND_PIN=game.getAudio().newSound("se/ok2.ogg");
		GSOUND_GSTART=game.getAudio().newSound("se/gstart.ogg");
		GSOUND_PTOUCH=game.getAudio().newSound("se/ptouch.ogg");
		GSOUND_PGET=game.getAudio().newSound("se/pget.ogg");
		GSOUND_B_WAA=game.getAudio().newSound("se/btl_wa.ogg");
		GSOUND_BATTLE=game.getAudio().newSound("se/battle.ogg");
		GSOUND_B_WIN=game.getAudio().newSound("se/btl_win.ogg");
		GSOUND_B_LOSE=game.getAudio().newSound("se/btl_lose.ogg");
		GSOUND_UFOTOUCH=game.getAudio().newSound("se/ufo_touch.ogg");
		GSOUND_UFO_NO=game.getAudio().newSound("se/ufo_btn_no.ogg");
		GSOUND_CAP_ON=game.getAudio().newSound("se/ufo_cap1_on.ogg");
		GSOUND_CAP_LIGHT=game.getAudio().newSound("se/ufo_cap2_light.ogg");
		GSOUND_CAP_MAN=game.getAudio().newSound("se/ufo_cap3_man.ogg");
		GSOUND_CAP_NAME=game.getAudio().newSound("se/ufo_cap4_name.ogg");
		GSOUND_CAP_END=game.getAudio().newSound("se/ufo_cap5_end.ogg");
		GSOUND_CAP_WAAA=game.getAudio().newSound("se/ufo_cap6_wa.ogg");
		GSOUND_PI=game.getAudio().newSound("se/pi.ogg");
		
		// The library's app data, then its server data, are loaded last, after all local assets
		// exist.
		RKLib.rkAppLoad(game);
		RKLib.serverRKLoad(game);
		
	}
	
	/**
	 * Calls reload on whatever has been created so far. Before load() has run, gparts and the
	 * string sets are still null, so only the display texture is touched.
	 */
	public static void reload() {

		if(!firstload) {
			disppts.reload();
			return;
		}
		
		gparts.reload();
		disppts.reload();
		// The loop bound matches the one in load(), so each element created there is reloaded
		// here.
		for(int i=0;i<gDat.STRSET_MAX;i++)
			str_set[i].reload();
		// The library is reloaded in the same order it was loaded in load().
		RKLib.rkAppReload();
		RKLib.serverRKReload();
	}
	/**
	 * Swaps the display texture for tuto.png once. The old texture is disposed before it is
	 * replaced, and only region 0 is rebuilt on the new texture.
	 */
	public static void TutoDataLoad(GLGame game)
	{
		// Any later call returns immediately; nothing shown resets this flag.
		if(tuto_load)	return;
		tuto_load=true;
		disppts.dispose();
		disppts=new Texture(game, "tuto.png");
		disp_reg[0]=new TextureRegion(disppts, 0, 0, 1024, 1024);
	}
	/**
	 * Plays an effect only when sound is enabled. Volume is the effect setting divided by 5, so a
	 * setting of 3 plays at 0.6 and a setting of 5 at 1.0. The value is not clamped.
	 */
	public static void playSound(Sound sound) {
		if(Settings.soundEnabled)
			sound.play(Settings.getOther(Settings.OTHERD_SE)*1.0f/5.0f);
	}

	/**
	 * Out-of-range indices fall back to index 0 instead of throwing. For example, -1 or PTS_MAX
	 * both return gp_reg[0]. Before load() runs, every slot is still null.
	 */
	public static TextureRegion GpartsReg(int no) {
		if(no<0 || no>=PTS_MAX)	no=0;
		return gp_reg[no];
	}

	public static void playMusic(int mno) {
		
	}
	
	public static void chgVolMusic() {
		
	}
	
	public static void stopMusic() {
	}
	
	public static void pauseMusic() {
	}
	
	public static void resumeMusic() {
	}
}
