/*
 * Holds one player's numeric parameters, with no methods beyond two constructors that either set
 * defaults or copy another instance.
 */
package com.eltemex.jpnfootball;

public class PL_PARAM_DAT {
	int no,name,prm_pow,prm_spd,prm_life,prm_special,prm_pow_max,prm_spd_max,prm_life_max;
	int[] ex_prm;
	int training,regular,ext,movc;

	/**
	 * Each stat and its maximum starts at 1, name at -1, and the three ex_prm slots and counters
	 * at 0.
	 */
	public PL_PARAM_DAT(){
		ex_prm = new int[3];

		no = 0;
		name = -1;
		prm_pow = 1;
		prm_spd = 1;
		prm_life = 1;
		prm_special = 1;
		prm_pow_max = 1;
		prm_spd_max = 1;
		prm_life_max = 1;
		for(int i=0;i<3;i++){
			ex_prm[i] = 0;
		}
		training = 0;
		regular = 0;
		ext = 0;
		movc = 0;
	}
	/**
	 * Gives the copy a fresh ex_prm array, so later edits to either object's entries do not affect
	 * the other.
	 */
	public PL_PARAM_DAT(PL_PARAM_DAT org){
		ex_prm = new int[3];

		no = org.no;
		name = org.name;
		prm_pow = org.prm_pow;
		prm_spd = org.prm_spd;
		prm_life = org.prm_life;
		prm_special = org.prm_special;
		prm_pow_max = org.prm_pow_max;
		prm_spd_max = org.prm_spd_max;
		prm_life_max = org.prm_life_max;
		for(int i=0;i<3;i++){
			ex_prm[i] = org.ex_prm[i];
		}
		training = org.training;
		regular = org.regular;
		ext = org.ext;
		movc = org.movc;
	}
};
