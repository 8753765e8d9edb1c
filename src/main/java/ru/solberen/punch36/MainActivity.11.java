package ru.solberen.punch36;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import ru.solberen.units.BRISC;
import ru.solberen.units.BURA2;
import ru.solberen.units.CARDS;
import ru.solberen.units.FOOL2;
import ru.solberen.units.FOOL3;
import ru.solberen.units.FOOL4;
import ru.solberen.units.MOUCHE;
import ru.solberen.units.NAP;
import ru.solberen.units.NINE2;
import ru.solberen.units.NINE3;
import ru.solberen.units.NINE4;
import ru.solberen.units.PUNCHX;
import ru.solberen.units.RAMS;
import ru.solberen.units.SNORE;
import ru.solberen.units.TEN2;
import ru.solberen.units.TEN3;
import ru.solberen.units.TEN4;

/**
 * Holds the sound handles that DrawGame plays when a game unit asks for a sound by name.
 */
public class MainActivity extends Activity {

	/**
	 * Each field is matched in DrawGame by a string equal to its own name, so renaming a field
	 * means changing that string too.
	 */
	private int S_Di0;
	private int S_DiN;
	private int S_DiPass;
	private int S_DiPlay;
	private int S_DiY;
	private int S_Ding_1;
	private int S_GGetKn;
	private int S_GKnock;
	private int S_HodBer;
	private int S_HodOtb;
	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoBads;
	private int S_KoGood;
	private int S_KoGutX;
	private int S_KoloNo;
	private int S_Nichya;
	private int S_OpenFo;
	private int S_PlMore;
	private int S_Poziti;
	private int S_Prik_1;
	private int S_Prik_2;
	private int S_Prik_3;
	private int S_Says20;
	private int S_Says40;
	private int S_TasoKo;
	private int S_To16Bk;
	private int S_ToAlls;
	private int S_ToGrus;
	private int S_ToHrap;
	private int S_ToIn_5;
	private int S_ToMenK;
	private int S_ToObyz;
	private int S_ToPrik;
	private int S_ToVese;
	private int S_Wrongs;
 
	  /**
	   * Draws the current game into a bitmap and plays the sound and redraw that the game asks
	   * for.
	   */
	  public class GraphicsView extends View {

         /**
          * Hi and Wi are passed unchanged to every game's draw call.
          */
         int Hi;
         int Wi;

         public GraphicsView(Context context) {
             super(context);
         }

         public Bitmap DrawGame(Bitmap BMIn, int NG) {

             // These reset before every draw so that a game which sets neither gets no sound and
             // no redraw. Without the reset, the last frame's sound would play again.
             CARDS.GSound = "no";
             CARDS.Invalidate = false;

             // Only one branch can run, because CardN holds one value. Any CardN not listed leaves
             // the bitmap untouched, plays no sound and asks for no redraw.
             if (CARDS.CardN == 2) { PUNCHX.DrawGame002(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
             if (CARDS.CardN == 4) { SNORE.DrawGame004(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
             if (CARDS.CardN == 10) { FOOL2.DrawGame010(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 15) { FOOL3.DrawGame015(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 16) { FOOL4.DrawGame016(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 30) { BURA2.DrawGame030(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 33) { TEN2.DrawGame033(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 34) { TEN3.DrawGame034(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 35) { TEN4.DrawGame035(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 36) { RAMS.DrawGame036(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
  		if (CARDS.CardN == 44) { NINE2.DrawGame044(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 45) { NINE3.DrawGame045(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 46) { NINE4.DrawGame046(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 53) { MOUCHE.DrawGame053(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 54) { NAP.DrawGame054(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 88) { BRISC.DrawGame088(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }

	     //Voice
            if (CARDS.GSound.equals("S_Ding_1")) {Zv_Sound(S_Ding_1);}
            if (CARDS.GSound.equals("S_HodsDo")) {Zv_Sound(S_HodsDo);}
	  		if (CARDS.GSound.equals("S_KoBads")) {Zv_Sound(S_KoBads);}
	  		if (CARDS.GSound.equals("S_KoGood")) {Zv_Sound(S_KoGood);}
	  		if (CARDS.GSound.equals("S_OpenFo")) {Zv_Sound(S_OpenFo);}
	  		if (CARDS.GSound.equals("S_TasoKo")) {Zv_Sound(S_TasoKo);}
	  		if (CARDS.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}
			if (CARDS.GSound.equals("S_KoBadX")) {Zv_Sound(S_KoBadX);}
			if (CARDS.GSound.equals("S_KoGutX")) {Zv_Sound(S_KoGutX);}
			if (CARDS.GSound.equals("S_DiPass")) {Zv_Sound(S_DiPass);}
			if (CARDS.GSound.equals("S_DiPlay")) {Zv_Sound(S_DiPlay);}
			if (CARDS.GSound.equals("S_KoloNo")) {Zv_Sound(S_KoloNo);}
			if (CARDS.GSound.equals("S_Says20")) {Zv_Sound(S_Says20);}
			if (CARDS.GSound.equals("S_Says40")) {Zv_Sound(S_Says40);}
			if (CARDS.GSound.equals("S_PlMore")) {Zv_Sound(S_PlMore);}
			if (CARDS.GSound.equals("S_ToMenK")) {Zv_Sound(S_ToMenK);}
			if (CARDS.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer);}
			if (CARDS.GSound.equals("S_HodOtb")) {Zv_Sound(S_HodOtb);}
			if (CARDS.GSound.equals("S_Nichya")) {Zv_Sound(S_Nichya);}

	  		if (CARDS.GSound.equals("S_Prik_1")) {Zv_Sound(S_Prik_1);}
	  		if (CARDS.GSound.equals("S_Prik_2")) {Zv_Sound(S_Prik_2);}
	  		if (CARDS.GSound.equals("S_Prik_3")) {Zv_Sound(S_Prik_3);}

	  		if (CARDS.GSound.equals("S_To16Bk")) {Zv_Sound(S_To16Bk);}
	  		if (CARDS.GSound.equals("S_ToAlls")) {Zv_Sound(S_ToAlls);}
	  		if (CARDS.GSound.equals("S_ToGrus")) {Zv_Sound(S_ToGrus);}
	  		if (CARDS.GSound.equals("S_ToHrap")) {Zv_Sound(S_ToHrap);}
	  		if (CARDS.GSound.equals("S_ToIn_5")) {Zv_Sound(S_ToIn_5);}
	  		if (CARDS.GSound.equals("S_ToObyz")) {Zv_Sound(S_ToObyz);}
	  		if (CARDS.GSound.equals("S_ToPrik")) {Zv_Sound(S_ToPrik);}
	  		if (CARDS.GSound.equals("S_ToVese")) {Zv_Sound(S_ToVese);}
	  		if (CARDS.GSound.equals("S_GGetKn")) {Zv_Sound(S_GGetKn);}
	  		if (CARDS.GSound.equals("S_GKnock")) {Zv_Sound(S_GKnock);}
	  		if (CARDS.GSound.equals("S_Poziti")) {Zv_Sound(S_Poziti);}
			if (CARDS.GSound.equals("S_Di0")) {Zv_Sound(S_Di0);}
			if (CARDS.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}
			if (CARDS.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}
	//--  Finish voice

	        if (CARDS.Invalidate == true) {invalidate();}

			// The caller always gets back the same bitmap object it passed in.
			return BMIn;
		}
	}
	   
}
