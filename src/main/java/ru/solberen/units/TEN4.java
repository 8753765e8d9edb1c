/*
 * Runs a four-seat trick-taking game with a trump suit on a 36-card deck. It covers shuffling and
 * dealing, the computer seats' card choice, the trick winner and its points, the deal score, touch
 * input for seat 4, and per-frame drawing onto a Bitmap. DrawGame035 is a state machine keyed by
 * CARDS.XX and CARDS.YY: XX 0 deals, 1 to 4 names the seat to play, 5 clears a finished trick and
 * 6 shows the deal result, while Touch moves XX and YY on taps. Computer seats pick a hand slot
 * through IntHod, which hands off to HOD_1..HOD_4 by trick position. These rest on small scans
 * over 1-based nine-slot hands in which "##" marks an empty slot with rank 99. Seats 1 and 3 form
 * team 1 and seats 2 and 4 form team 2, and nearly all state is static and shared with CARDS.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class TEN4 {
	/**
	 * Pause request for the next DrawGame035 call: 1 sleeps 1000 ms and 2 sleeps 300 ms on the
	 * calling thread, then the value is reset to 0; other values cause no pause.
	 */
	public static byte NadoWait = 0;
	/**
	 * Running total per team across deals, read at indexes 1 and 2 only. It is zeroed when a deal
	 * starts with YY 1, gets each deal's Win added once, and ends the game when either side
	 * reaches 41.
	 */
	public static int[] Des = new int[3];
	/**
	 * Cards taken this deal per team; each trick adds 4, so the two entries sum to 36 after nine
	 * tricks.
	 */
	public static int[] Kols = new int[3];
	/**
	 * Score of the finished deal per team, filled in the XX 6 state from Geld and Kols.
	 */
	public static int[] Win = new int[3];
	public static String Test = "";
	/**
	 * Card string drawn during the flight animation; the value "00" draws a card back instead of a
	 * face.
	 */
	public static String CardFly;
	public static String CardFlyI;
	public static byte CardFlyJ;
	/**
	 * Trump points taken this deal per team, summed from each trick's Drob; only indexes 1 and 2
	 * are written.
	 */
	public static int[] Geld = new int[5];
	public static String ChooseI;
	public static byte ChooseJ;
	public static byte ChooseK;
	/**
	 * The card that fixed the trump suit, the ninth slot of the first mover at the deal, kept so
	 * DrawCards can single it out.
	 */
	public static String ShowCa;
	/**
	 * True only while DrawGame035 draws the hands in the deal and waiting states, so that
	 * DrawCards marks trumps in the hand of seat Hod.
	 */
	public static boolean ShowKoz;
	/**
	 * With ShowKoz set, true marks every card of the trump suit in that hand; false marks only
	 * ShowCa.
	 */
	public static boolean Wh4ShowAll=true;
	/**
	 * Scales a layout length by CARDS.KK and rounds it, so every offset follows the screen scale.
	 * For example, KK 1.5 turns P(5) into 7.5, which rounds to 8, and P(-20) into -30.
	 */
	public static final int P (int i){
		return ((int) Math.round(i*CARDS.KK));
	}
	
	/**
	 * Builds a random order of the numbers 1..36 by rejection, then turns each number into a card
	 * string, a rank and a zero q value in CARDS.d, e and q at indexes 1..36. It always returns
	 * true.
	 */
	public static final boolean b1() {
		boolean Result=false;
		int SkolkoC=36;
		// Both arrays have 73 slots: 1..36 form a zero prefix for the backward comparison, and
		// 37..72 receive the draws.
		int[] deal=new int[73];
		int[] pool=new int[73];
		

		// Draws lie in 1..36, so these zeros can never match one; they only give the first draws
		// something to compare against.
		for (int i=1; i<=SkolkoC; i++){
			deal[i] = 0;
		}

		// Тянем случайные карты, пока не наберётся 36 неповторяющихся
		int i=SkolkoC+1;
		while (i<=72){
			deal[i] = (int) (Math.random()*SkolkoC+1);
			// The test looks back 36 entries, which always covers every earlier draw (plus zeros),
			// so a repeat retries without advancing i. Slots 37..72 therefore end as a permutation
			// of 1..36, typically after about 150 draws.
			if (deal[i]==deal[i-1] | deal[i]==deal[i-2] | deal[i]==deal[i-3] | deal[i]==deal[i-4] | deal[i]==deal[i-5] | deal[i]==deal[i-6] | deal[i]==deal[i-7] | deal[i]==deal[i-8] | deal[i]==deal[i-9] | deal[i]==deal[i-10] | deal[i]==deal[i-11] | deal[i]==deal[i-12] | deal[i]==deal[i-13] | deal[i]==deal[i-14] | deal[i]==deal[i-15] | deal[i]==deal[i-16] | deal[i]==deal[i-17] | deal[i]==deal[i-18] | deal[i]==deal[i-19] | deal[i]==deal[i-20] | deal[i]==deal[i-21] | deal[i]==deal[i-22] | deal[i]==deal[i-23] | deal[i]==deal[i-24] | deal[i]==deal[i-25] | deal[i]==deal[i-26] | deal[i]==deal[i-27] | deal[i]==deal[i-28] | deal[i]==deal[i-29] | deal[i]==deal[i-30] | deal[i]==deal[i-31] | deal[i]==deal[i-32] | deal[i]==deal[i-33] | deal[i]==deal[i-34] | deal[i]==deal[i-35] | deal[i]==deal[i-36]) continue;
			pool[i] = deal[i];
			i++;
		}

		// Moves the finished permutation down to 1..36, the range the mapping below and CARDS.d
		// use.
		for (i=1; i<=SkolkoC; i++){
			deal[i] = pool[i+SkolkoC];
		}
		
		// Number n gives rank e as its group of four, (n+3)/4, and the suit as the position within
		// that group, in the order ч, б, к, п. Example: n 22 is the second card of group 6, so
		// "Вб" with e 6. Ranks 1..9 run 6, 7, 8, 9, 1, В, Д, К, Т; DrawGame035 later re-ranks the
		// trump honours.
		for (i=1; i<=SkolkoC; i++){
			if (deal[i] == 1) {CARDS.d[i] = "6ч"; CARDS.e[i] = 1; CARDS.q[i]=0;}
			if (deal[i] == 2) {CARDS.d[i] = "6б"; CARDS.e[i] = 1; CARDS.q[i]=0;}
			if (deal[i] == 3) {CARDS.d[i] = "6к"; CARDS.e[i] = 1; CARDS.q[i]=0;}
			if (deal[i] == 4) {CARDS.d[i] = "6п"; CARDS.e[i] = 1; CARDS.q[i]=0;}
			if (deal[i] == 5) {CARDS.d[i] = "7ч"; CARDS.e[i] = 2; CARDS.q[i]=0;}
			if (deal[i] == 6) {CARDS.d[i] = "7б"; CARDS.e[i] = 2; CARDS.q[i]=0;}
			if (deal[i] == 7) {CARDS.d[i] = "7к"; CARDS.e[i] = 2; CARDS.q[i]=0;}
			if (deal[i] == 8) {CARDS.d[i] = "7п"; CARDS.e[i] = 2; CARDS.q[i]=0;}
			if (deal[i] == 9) {CARDS.d[i] = "8ч"; CARDS.e[i] = 3; CARDS.q[i]=0;}
			if (deal[i] == 10) {CARDS.d[i] = "8б"; CARDS.e[i] = 3; CARDS.q[i]=0;}
			if (deal[i] == 11) {CARDS.d[i] = "8к"; CARDS.e[i] = 3; CARDS.q[i]=0;}
			if (deal[i] == 12) {CARDS.d[i] = "8п"; CARDS.e[i] = 3; CARDS.q[i]=0;}
			if (deal[i] == 13) {CARDS.d[i] = "9ч"; CARDS.e[i] = 4; CARDS.q[i]=0;}
			if (deal[i] == 14) {CARDS.d[i] = "9б"; CARDS.e[i] = 4; CARDS.q[i]=0;}
			if (deal[i] == 15) {CARDS.d[i] = "9к"; CARDS.e[i] = 4; CARDS.q[i]=0;}
			if (deal[i] == 16) {CARDS.d[i] = "9п"; CARDS.e[i] = 4; CARDS.q[i]=0;}
			if (deal[i] == 17) {CARDS.d[i] = "1ч"; CARDS.e[i] = 5; CARDS.q[i]=0;}
			if (deal[i] == 18) {CARDS.d[i] = "1б"; CARDS.e[i] = 5; CARDS.q[i]=0;}
			if (deal[i] == 19) {CARDS.d[i] = "1к"; CARDS.e[i] = 5; CARDS.q[i]=0;}
			if (deal[i] == 20) {CARDS.d[i] = "1п"; CARDS.e[i] = 5; CARDS.q[i]=0;}
			if (deal[i] == 21) {CARDS.d[i] = "Вч"; CARDS.e[i] = 6; CARDS.q[i]=0;}
			if (deal[i] == 22) {CARDS.d[i] = "Вб"; CARDS.e[i] = 6; CARDS.q[i]=0;}
			if (deal[i] == 23) {CARDS.d[i] = "Вк"; CARDS.e[i] = 6; CARDS.q[i]=0;}
			if (deal[i] == 24) {CARDS.d[i] = "Вп"; CARDS.e[i] = 6; CARDS.q[i]=0;}
			if (deal[i] == 25) {CARDS.d[i] = "Дч"; CARDS.e[i] = 7; CARDS.q[i]=0;}
			if (deal[i] == 26) {CARDS.d[i] = "Дб"; CARDS.e[i] = 7; CARDS.q[i]=0;}
			if (deal[i] == 27) {CARDS.d[i] = "Дк"; CARDS.e[i] = 7; CARDS.q[i]=0;}
			if (deal[i] == 28) {CARDS.d[i] = "Дп"; CARDS.e[i] = 7; CARDS.q[i]=0;}
			if (deal[i] == 29) {CARDS.d[i] = "Кч"; CARDS.e[i] = 8; CARDS.q[i]=0;}
			if (deal[i] == 30) {CARDS.d[i] = "Кб"; CARDS.e[i] = 8; CARDS.q[i]=0;}
			if (deal[i] == 31) {CARDS.d[i] = "Кк"; CARDS.e[i] = 8; CARDS.q[i]=0;}
			if (deal[i] == 32) {CARDS.d[i] = "Кп"; CARDS.e[i] = 8; CARDS.q[i]=0;}
			if (deal[i] == 33) {CARDS.d[i] = "Тч"; CARDS.e[i] = 9; CARDS.q[i]=0;}
			if (deal[i] == 34) {CARDS.d[i] = "Тб"; CARDS.e[i] = 9; CARDS.q[i]=0;}
			if (deal[i] == 35) {CARDS.d[i] = "Тк"; CARDS.e[i] = 9; CARDS.q[i]=0;}
			if (deal[i] == 36) {CARDS.d[i] = "Тп"; CARDS.e[i] = 9; CARDS.q[i]=0;}
		}
		Result=true;
		return Result;
	}	
	/**
	 * Draws KolC cards of seat Wh at the x positions from CARDS.DrawCardsHelp and the row Kb[Wh],
	 * returning the bitmap that Card_W and Card_B return. Exactly one of three modes runs: plain,
	 * ShowCa-marked or trump-marked. The marked modes apply only when ShowKoz is set and Wh is
	 * seat Hod. Open or Test shows faces; otherwise backs are drawn.
	 */
	public static final Bitmap DrawCards (Bitmap BMIn,String[] CardsI,boolean Open,boolean Test,int Wh,byte KolC){
			Bitmap Result;
			Result=BMIn;
			int hlp = 0;
			// LKoIm holds one x coordinate per slot for this seat's area and card count; every
			// card shares the y of Kb[Wh].
			int[] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
			// Plain mode: either no marking was asked for or this is not the seat being marked, so
			// all cards are faces or all are backs.
			if (!ShowKoz | CARDS.Hod!=Wh){
				if (Test | Open){
						for (int i=1; i<=KolC; i++){
				    		hlp=0;
				    		Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
			        	}
			    } else {
			        for (int i=1; i<=KolC; i++){
		    		hlp=0;
		    		Result=CARDS.Card_B(Result,LKoIm[i],CARDS.Kb[Wh]+hlp);
		        	}
			    }
			}
			
			// ShowCa mode: only the card equal to ShowCa is marked.
			if (ShowKoz & CARDS.Hod==Wh & !Wh4ShowAll){
				if (Test | Open){
					for (int i=1; i<=KolC; i++){
						hlp=0;
						if (!CardsI[i].equals(ShowCa)) {
							Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
						}
						else {
							// A negative offset of P(5) lifts the marked face card above the row,
							// since canvas y grows downward.
							hlp=-P(5);
							Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
						}
					}	
				}
				// Hidden hand: the marked card is the one face shown among backs, drawn at the
				// normal height.
				if (!(Test | Open)){
					for (int i=1; i<=KolC; i++){
						hlp=0;
						if (!CardsI[i].equals(ShowCa)) {
							Result=CARDS.Card_B(Result,LKoIm[i],CARDS.Kb[Wh]+hlp);
						}
						else {
							Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
						}
					}					
				}
			}
			
			// Trump mode: the suit character is substring(1, 2). Empty "##" slots have suit "#",
			// which matches no trump set at a deal.
			if (ShowKoz & CARDS.Hod==Wh & Wh4ShowAll){
				if (Test | Open){
		    		for (int i=1; i<=KolC; i++){
		    			hlp=0;
		    			if (!(CardsI[i].substring(1, 2)).equals(CARDS.Koz))
		    				Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
		    			else {
			    			hlp=-P(5);
			    			Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
		    			}
		    		}	
				}
				// Hidden hand here reveals every trump face at row height and draws backs for the
				// rest.
				if (!(Test | Open)){
		    		for (int i=1; i<=KolC; i++){
		    			if (!(CardsI[i].substring(1, 2)).equals(CARDS.Koz))
		    				Result=CARDS.Card_B(Result,LKoIm[i],CARDS.Kb[Wh]);
		    			else
		    				Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]);
		    		}	
				}
			}
			return(Result);
		}
	/**
	 * Draws all non-empty slots face up; the slots whose 1-based positions appear in Inv[1..3] are
	 * lifted by P(20). Entries of 0 in Inv lift nothing, because the loop starts at 1.
	 */
	public static final Bitmap DrawCardsI (Bitmap BMIn,String[] CardsI,boolean Open,boolean Test,int Wh,byte KolC,byte[] Inv){
			Bitmap Result;
			Result=BMIn;
			int hlp = 0;
			int[] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
			boolean Nadoj=false;
			for (int i=1; i<=KolC; i++){
				Nadoj=false;
				if (i==Inv[1] | i==Inv[2] | i==Inv[3]) Nadoj=true;
				if (Nadoj)
					hlp=P(-20);
				else
					hlp=0;
	    		if (!CardsI[i].equals("##"))
	    			Result=CARDS.Card_W(Result,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+hlp);
	        }	
			return(Result);
		}

	/**
	 * Draws the score panel at (Za, Zb): the deal counter against MaxKons, the Pula value and,
	 * once a trump exists, its label and suit icon. Text rows sit at scaled offsets 25, 50 and 75
	 * and the icon at 100.
	 */
	public static final Bitmap TablizaN1(Bitmap BMIn,Activity activityDiD, String Pack){
		Bitmap Result=BMIn;
		Canvas c = new Canvas(Result);

        // -------------------------------------------------- Paint
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setFilterBitmap(true);
		c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
		String S="0";
		// The counter shows Kon of the current player, or AcGame.KonL+1 when GAMES.AcGameOn is
		// set.
		S=String.valueOf(CARDS.Kon[CARDS.NPlayer]);
		if (GAMES.AcGameOn) S=String.valueOf(CARDS0.AcGame.KonL+1);
		S=CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack)+": "+S+"/"+CARDS.MaxKons;
        Result=GAMES.MyWrite(Result, S, P(16), Color.RED, CARDS.Za,CARDS.Zc, CARDS.Zb+P(25),(byte) 1);
		S=CARDS.GetStr("L_Pula_", CARDS.W_L, activityDiD, Pack)+" "+CARDS.Pula;
        Result=GAMES.MyWrite(Result, S, P(16), Color.BLUE, CARDS.Za,CARDS.Zc, CARDS.Zb+P(50),(byte) 1);
		// Koz "#" means no trump suit has been fixed, so the trump label and icon are skipped.
		if (!CARDS.Koz.equals("#"))
		{
			S=CARDS.GetStr("L_Koz_", CARDS.W_L, activityDiD, Pack)+"";
	        Result=GAMES.MyWrite(Result, S, P(16), Color.argb(255, 0, 128, 0), CARDS.Za,CARDS.Zc, CARDS.Zb+P(75),(byte) 1);

			if (CARDS.Koz.equals("ч")) {
				// The icon is a scaled 24 by 24 square centred between Za and Zc. Example: Za 0,
				// Zc 200 and KK 1 give x 88..112 and y Zb+100..Zb+124.
				c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(CARDS.Za+(CARDS.Zc-CARDS.Za)/2-P(12), CARDS.Zb+P(100), CARDS.Za+(CARDS.Zc-CARDS.Za)/2+P(12), CARDS.Zb+P(100)+P(24)), p);
			}
			if (CARDS.Koz.equals("б")) {
				c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(CARDS.Za+(CARDS.Zc-CARDS.Za)/2-P(12), CARDS.Zb+P(100), CARDS.Za+(CARDS.Zc-CARDS.Za)/2+P(12), CARDS.Zb+P(100)+P(24)), p);
			}
			if (CARDS.Koz.equals("к")) {
				c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(CARDS.Za+(CARDS.Zc-CARDS.Za)/2-P(12), CARDS.Zb+P(100), CARDS.Za+(CARDS.Zc-CARDS.Za)/2+P(12), CARDS.Zb+P(100)+P(24)), p);
			}
			if (CARDS.Koz.equals("п")) {
				c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(CARDS.Za+(CARDS.Zc-CARDS.Za)/2-P(12), CARDS.Zb+P(100), CARDS.Za+(CARDS.Zc-CARDS.Za)/2+P(12), CARDS.Zb+P(100)+P(24)), p);
			}
		}	
		
		return(Result);
	}
	
	
	
	/**
	 * Draws the panel of team wh at (Ta, Tb). Ruka draws a hand icon; DrawGame035 sets it when
	 * Hod, the seat leading the current trick, belongs to that team. Values equal to CARDS.M1
	 * suppress their line.
	 */
	public static final Bitmap TabPlayers(Bitmap BMIn,byte wh, boolean Ruka, int Verh1, int Verh2, int Niz1, int Niz2){
		Bitmap Result=BMIn;

		Canvas c = new Canvas(Result);

        // -------------------------------------------------- Paint
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setFilterBitmap(true);
		
		c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
		String S="0";
		// Seats 1 and 3 get the upright icon at 20 by 30 and seats 2 and 4 the sideways one at 30
		// by 20; DrawGame035 only passes wh 1 or 2.
		if (wh==1 & Ruka) 
			c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh]+P(22), CARDS.Tb[wh]+P(50), CARDS.Ta[wh]+P(22)+P(20),CARDS.Tb[wh]+P(50)+P(30)), p);
		if (wh==2 & Ruka) 
			c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh]+P(17), CARDS.Tb[wh]+P(55), CARDS.Ta[wh]+P(17)+P(30),CARDS.Tb[wh]+P(55)+P(20)), p);
		if (wh==3 & Ruka) 
			c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh]+P(22), CARDS.Tb[wh]+P(50), CARDS.Ta[wh]+P(22)+P(20),CARDS.Tb[wh]+P(50)+P(30)), p);
		if (wh==4 & Ruka) 
			c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh]+P(17), CARDS.Tb[wh]+P(55), CARDS.Ta[wh]+P(17)+P(30),CARDS.Tb[wh]+P(55)+P(20)), p);

		// With RedItog, Verh1 is printed signed in red with an explicit plus for positive values.
		// Otherwise the pair is printed in magenta as "Verh1+Verh2"; DrawGame035 fills it from
		// Geld and Kols, so 13 points from 8 cards reads "13+8".
		if (Verh1!=CARDS.M1){
			if (Verh1>0) S="+"+Verh1; else S=String.valueOf(Verh1);
			if (CARDS.RedItog) Result=GAMES.MyWrite(Result, S, P(20), Color.argb(255, 255, 0, 0), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22),(byte) 1);
			
			if (!CARDS.RedItog) Result=GAMES.MyWrite(Result, String.valueOf(Verh1)+"+"+String.valueOf(Verh2), P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22),(byte) 1);
		}
		if (Niz1!=CARDS.M1) Result=GAMES.MyWrite(Result, String.valueOf(Niz1)	, P(18), Color.argb(255, 0, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(58),(byte) 1);
		// The right-hand figure, Win in DrawGame035, is drawn only when it is non-zero.
		if (Niz2!=0 & Niz2!=CARDS.M1) Result=GAMES.MyWrite(Result,String.valueOf(Niz2)	, P(18), Color.argb(255, 0, 0, 128), CARDS.Ta[wh]+P(105), CARDS.Ta[wh]+P(140), CARDS.Tb[wh]+P(58),(byte) 1);

		return(Result);
	}

//------------------------------------------------------------------- Определяем Кто Забрал ----------------------------------------------	
	
	public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk){
		// Returns the seat, 1..Sk, that takes a trick of Sk cards led by seat LHod. The card
		// strings and ranks sit at play positions 1..Sk, and LKoz "#" means no trump.
		byte Result=0;
		byte KozDost=0, KozN=0, VseX = 0, MastDost = 0;
		String MastHod;
		
		// The led suit is the suit of position 1, whatever that card is.
		MastHod=LKarta_Hod[1].substring(1, 2);
		if (!LKoz.equals("#")){
			KozDost=0; KozN=0;
			// A strict greater-than keeps the first card at equal rank, though ranks within one
			// suit never repeat.
			for (byte i=1; i<=Sk; i++){
				boolean InMast=LKarta_Hod[i].substring(1, 2).equals(LKoz);
				if (LDost_Hod[i] > KozDost & InMast) {
					KozDost=LDost_Hod[i];
					KozN=i;
				}
			}
			MastDost=0; VseX=0;
			for (byte i=1; i<=Sk; i++){
				boolean InMast=LKarta_Hod[i].substring(1, 2).equals(MastHod);
				if (LDost_Hod[i] > MastDost & InMast) {
					MastDost=LDost_Hod[i];
					VseX=i;
				}
			}
			// A trump anywhere beats the led suit, so the highest trump's position overrides the
			// led-suit winner. Ranks are at least 1, so KozN stays 0 only when no trump was
			// played.
			if (KozN!=0) VseX=KozN;
			// VseX is a play position, not a seat. It becomes a seat by adding LHod-1 and wrapping
			// past Sk. Example: Sk 4, leader 3, winning position 3 gives 3+2=5, which is seat 1.
			// Only LHod 1..4 is handled; any other value returns 0.
			if (LHod==1) Result=VseX;		
			if (LHod==2) {
				Result=(byte) (VseX+1);
				if (Result==Sk+1) Result=1; 
			}		
			if (LHod==3) {
				Result=(byte) (VseX+2);
				if (Result==Sk+1) Result=1; 
				if (Result==Sk+2) Result=2; 
			}		
			if (LHod==4) {
				Result=(byte) (VseX+3);
				if (Result==Sk+1) Result=1; 
				if (Result==Sk+2) Result=2; 
				if (Result==Sk+3) Result=3; 
			}		
		}
		// The no-trump case picks the highest card of the led suit and maps it to a seat the same
		// way. Example: Sk 4, LHod 2, winner at position 4 gives 5, which wraps to seat 1.
		if (LKoz.equals("#")){
			MastDost=0; VseX=0;
			for (byte i=1; i<=Sk; i++){
				boolean InMast=LKarta_Hod[i].substring(1, 2).equals(MastHod);
				if (LDost_Hod[i] > MastDost & InMast) {
					MastDost=LDost_Hod[i];
					VseX=i;
				}
			}
			if (LHod==1) Result=VseX;		
			if (LHod==2) {
				Result=(byte) (VseX+1);
				if (Result==Sk+1) Result=1; 
			}		
			if (LHod==3) {
				Result=(byte) (VseX+2);
				if (Result==Sk+1) Result=1; 
				if (Result==Sk+2) Result=2; 
			}		
			if (LHod==4) {
				Result=(byte) (VseX+3);
				if (Result==Sk+1) Result=1; 
				if (Result==Sk+2) Result=2; 
				if (Result==Sk+3) Result=3; 
			}		
		}
		return(Result);
	}

//------------------------------------------------------------------- Есть ли карта в руке ----------------------------------------------	

	public static final boolean is_crdx_in_ruki(String crdx, String[] ruki, int K){
		// Scans slots 1..K, 9 for a hand or 36 for Bito, without stopping early. Each slot is
		// compared with equals, so the slots must hold strings; index 0 is never read.
		boolean Result=false;

		for (byte i=1; i<=K; i++){
			if (ruki[i].equals(crdx)) Result=true;
		}
		return(Result);
	}
//------------------------------------------------------------------- Find Card ----------------------------------------------	

	public static final byte find_card(String crdx, String[] ruki){
		// Returns the last slot in 1..9 holding exactly crdx, or 0 when none does.
		byte Result=0;

		for (byte i=1; i<=9; i++){
			if (ruki[i].equals(crdx)) Result=i;
		}
		return(Result);
	}
	
//------------------------------------------------------------------- Кол-во Масти  Масть Количество ----------------------------------------------	

	public static final byte Kol_Mast(String[] Ruki, String mastt){
		// Counts the slots among 1..9 whose suit character is mastt; empty "##" slots carry "#"
		// and never count for a real suit.
		byte j=0;

		for (byte i=1; i<=9; i++){
			if (Ruki[i].substring(1, 2).equals(mastt)) j++;
		}
		return(j);
	}
	
//------------------------------------------------------------------- Find Small Mast Маленькая масть Карта Назад Дать ----------------------------------------------	

		public static final byte find_small_mast(String[] ruki, String mastt){
			// Tries the ranks in the fixed order 6, 7, 8, 9, 1, В, Д, К, Т and returns the first
			// slot found, or 0 when the suit is absent. The order does not follow the trump
			// re-ranking, so in the trump suit В is reached before Д, К and Т.
			byte j=1;

			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("6"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("7"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("8"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("9"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("1"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("В"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("Д"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("К"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("Т"+mastt)){j=i; return j;};
			}
			j=0;
			return(j);
		}
		
//------------------------------------------------------------------- Find Big Mast Большая масть Карта Назад Дать ----------------------------------------------	

		public static final byte find_big_mast(String[] ruki, String mastt){
			// Tries the fixed order Т, К, Д, В, 1, 9, 8, 7, 6 and returns the first slot found, or
			// 0 when absent; in the trump suit Т is reached before В.
			byte j=1;

			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("Т"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("К"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("Д"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("В"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("1"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("9"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("8"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("7"+mastt)){j=i; return j;};
			}
			for (byte i=1; i<=9; i++){
				if (ruki[i].equals("6"+mastt)){j=i; return j;};
			}
			j=0;
			return(j);
		}
	
//------------------------------------------------------------------- Масть масть Есть в руке или нет Руки Карты ----------------------------------------------	

	public static final boolean Is_mast(String[] ruki, String mastt){
		// Returns true at the first slot among 1..9 in suit mastt, and false when none is.
		boolean Result=true;
		for (byte i=1; i<=9; i++){
			if (ruki[i].substring(1, 2).equals(mastt)) return(Result);
		}
		Result=false;
		return(Result);
	}
	
//------------------------------------------------------------------- MAX Достоинство Масти ----------------------------------------------	

	public static final byte max_dost_mast(String[] ruki, byte[] dost, String mastt){
		// The rank loop rises, and each match overwrites A, so A ends as the highest rank held in
		// the suit, read from dost and so respecting the trump re-ranking; 0 means the suit is
		// absent. Example: ranks 2 and 7 give 7.
		byte A=0;
		for (byte j=1; j<=9; j++){
			for (byte i=1; i<=9; i++){
				boolean InMast=ruki[i].substring(1, 2).equals(mastt);
				if (dost[i]==j & InMast) A=dost[i];
			}
		}
		return A;
	}
	
//------------------------------------------------------------------- MIN Достоинство масти ----------------------------------------------	

	public static final byte min_dost_mast(String[] ruki, byte[] dost, String mastt){
		// The same overwrite with a falling rank loop leaves the lowest rank held in the suit, or
		// 0 when absent.
		byte A=0;
		for (byte j=9; j>=1; j--){
			for (byte i=1; i<=9; i++){
				boolean InMast=ruki[i].substring(1, 2).equals(mastt);
				if (dost[i]==j & InMast) A=dost[i];
			}
		}
		return A;
	}
	
//------------------------------------------------------------------- Найти козырную карту, чтобы забрать ----------------------------------------------	
	
	public static final byte  find_koz_take(String[] ruki, byte[] dost, String LKoz, byte DostStol, String[] LBito){
		// Picks a trump from the hand to beat table rank DostStol, returning its slot. Named cards
		// are tried in a fixed order, and each rule applies only while Ca is still "##", so the
		// first that fits wins. "Outstanding" below means neither in this hand nor yet collected
		// into LBito, so a card lying on the table in the current trick also counts.
		byte Result=0;
		String Ca = "##";
		// The "1" has trump rank 5, so it is chosen whenever the table best is below 5.
		if (5>DostStol & is_crdx_in_ruki("1"+LKoz, ruki, 9) 
				&Ca.equals("##")) Ca = "1"+LKoz;
		// Т, rank 8, is chosen only while В is outstanding.
		if (8>DostStol & is_crdx_in_ruki("Т"+LKoz, ruki, 9) 
				&Ca.equals("##") & !(is_crdx_in_ruki("В"+LKoz, ruki, 9) | is_crdx_in_ruki("В"+LKoz, LBito, 36))) Ca = "Т"+LKoz;
		// К or Д is chosen when at least one trump ranked above it is outstanding.
		if (7>DostStol & is_crdx_in_ruki("К"+LKoz, ruki, 9) 
				&Ca.equals("##") & ((!is_crdx_in_ruki("В"+LKoz, ruki, 9) & !is_crdx_in_ruki("В"+LKoz, LBito, 36)) | (!is_crdx_in_ruki("Т"+LKoz, ruki, 9) & !is_crdx_in_ruki("Т"+LKoz, LBito, 36)))) Ca = "К"+LKoz;
		if (6>DostStol & is_crdx_in_ruki("Д"+LKoz, ruki, 9) 
				&Ca.equals("##") & ((!is_crdx_in_ruki("В"+LKoz, ruki, 9) & !is_crdx_in_ruki("В"+LKoz, LBito, 36)) | (!is_crdx_in_ruki("Т"+LKoz, ruki, 9) & !is_crdx_in_ruki("Т"+LKoz, LBito, 36)) | (!is_crdx_in_ruki("К"+LKoz, ruki, 9) & !is_crdx_in_ruki("К"+LKoz, LBito, 36)))) Ca = "Д"+LKoz;
		// Fallback: the falling rank loop overwrites Ca, leaving the lowest trump ranked above
		// DostStol. Example: DostStol 3 with trump ranks 4 and 9 in hand gives the rank 4 card.
		if (Ca.equals("##")) 
			for (byte j=9; j>=DostStol+1; j--){
				for (byte i=1; i<=9; i++){
					boolean InMast=ruki[i].substring(1, 2).equals(LKoz);
					if (dost[i]==j & InMast) Ca=ruki[i];
				}
			}
		// The result is the last slot whose string equals Ca.
		for (byte i=1; i<=9; i++){
			if (ruki[i].equals(Ca)) Result=i;
		}
	    	return(Result);
	}

//------------------------------------------------------------ Выбор первого хода компьютером -  НАЧАЛО ----------------------------------------------	

	public static final byte  HOD_1(byte Wh){
		// Chooses the opening card of a trick for seat Wh from its hand and the collected cards in
		// Bito. It first tries trump patterns, then side-suit cards that are the top remaining of
		// their suit, then the low card of a run, then the highest side card, the highest trump
		// and finally a random slot.
		byte NumC=0;
		// EstKoz stays true, so it never changes which branch is taken.
		boolean EstKoz=true;

		// Each branch checks which of the trumps "1", В, Д, К and Т are in this hand and which are
		// already in Bito, then leads the card it names; the else-if chain means the first match
		// wins. Example: holding Д, К, Т and В without the "1" reaches the second branch and leads
		// В.
		if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("Т"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("Т"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);

		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("К"+CARDS.Koz, CARDS.cards_i[Wh]); 
		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("Д"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("К"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);

		else if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("1"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("Д"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("1"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("К"+CARDS.Koz, CARDS.cards_i[Wh]);
		else if (is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("1"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("В"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("Т"+CARDS.Koz, CARDS.cards_i[Wh]);



		else if (is_crdx_in_ruki("В"+CARDS.Koz, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("К"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.Bito, 36) & is_crdx_in_ruki("1"+CARDS.Koz, CARDS.Bito, 36) & EstKoz) NumC=find_card("В"+CARDS.Koz, CARDS.cards_i[Wh]);
		else{
			// Side suits are tried in the order ч, б, к, п, skipping the trump suit, and each rule
			// returns at once.
			String m="ч";
			for (byte i=1; i<=4; i++){
				if (i==1) m="ч";
				if (i==2) m="б";
				if (i==3) m="к";
				if (i==4) m="п";
				// A single card of a side suit is led when it is the top remaining card of that
				// suit, meaning every card above it is in Bito; find_big_mast then returns that
				// only card.
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("9"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("8"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("9"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 1 & is_crdx_in_ruki("7"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("8"+m, CARDS.Bito, 36) & is_crdx_in_ruki("9"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}

				// For two cards in a side suit, the higher is led when it is the top remaining
				// card, with every card between it and Т already in Bito. Example: Т and 9 held
				// while "1", В, Д and К are collected leads Т.
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) &  is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) &  is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36))  {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("9"+m, CARDS.cards_i[Wh], 9) &	 is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36))  {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Т"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("8"+m, CARDS.cards_i[Wh], 9) &  is_crdx_in_ruki("9"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36))  {NumC=find_big_mast(CARDS.cards_i[Wh],m); return NumC;}

				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36))  {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("9"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("К"+m, CARDS.cards_i[Wh], 9)   & is_crdx_in_ruki("8"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("9"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}

				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("9"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("Д"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("8"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("9"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}

				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("9"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("В"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("8"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("1"+m, CARDS.Bito, 36) & is_crdx_in_ruki("9"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}

				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("9"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
				if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[Wh],m) == 2 & is_crdx_in_ruki("1"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("8"+m, CARDS.cards_i[Wh], 9) & is_crdx_in_ruki("Т"+m, CARDS.Bito, 36) & is_crdx_in_ruki("К"+m, CARDS.Bito, 36) & is_crdx_in_ruki("Д"+m, CARDS.Bito, 36) & is_crdx_in_ruki("В"+m, CARDS.Bito, 36) & is_crdx_in_ruki("9"+m, CARDS.Bito, 36)) {NumC=find_big_mast(CARDS.cards_i[Wh],m);return NumC;}
			}
			// The count loop is outermost, so shorter suits are tested first. A suit qualifies
			// when its max and min ranks differ by count minus one, an unbroken run, and its
			// lowest card is led. Example: 7, 8 and 9 have ranks 2..4 and count 3, and 4-2 equals
			// 3-1; any side singleton qualifies at count 1.
			for (byte j=1; j<=9; j++){
				for (byte i=1; i<=4; i++){
					if (i==1) m="ч";
					if (i==2) m="б";
					if (i==3) m="к";
					if (i==4) m="п";
					if (CARDS.Koz.equals(m)) continue;
					boolean KolOk=(Kol_Mast(CARDS.cards_i[Wh],m) == j);
					if (Math.abs(max_dost_mast(CARDS.cards_i[Wh], CARDS.cards_j[Wh], m)-min_dost_mast(CARDS.cards_i[Wh], CARDS.cards_j[Wh], m)) == j-1 & KolOk){
						NumC=find_small_mast(CARDS.cards_i[Wh], m);
						return NumC;
					}	
				}
			}
			// The rising rank loop leaves the slot of the highest non-trump card. Empty slots have
			// rank 99, beyond the loop, so they are never chosen.
			NumC=0;
			for (byte j=1; j<=9; j++){
				for (byte i=1; i<=9; i++){
					boolean NotKoz=!CARDS.cards_i[Wh][i].substring(1, 2).equals(CARDS.Koz);
					if (NotKoz & (CARDS.cards_j[Wh][i]==j)) NumC=i;
				}	
			}
			// Only trumps remain, so the highest of them is led.
			if (NumC==0){
			for (byte j=1; j<=9; j++){
				for (byte i=1; i<=9; i++){
					boolean InMast=CARDS.cards_i[Wh][i].substring(1, 2).equals(CARDS.Koz);
					if (CARDS.cards_j[Wh][i]==j & InMast) NumC=i;
				}	
			}
			}
			// Last resort: a random slot in 1..Kol_Cards.
			if (NumC==0) NumC=(byte) (Math.random()*CARDS.Kol_Cards[Wh]+1);
		}
		
	return NumC;
	}

//------------------------------------------------------------- Выбор первого хода компьютером -  КОНЕЦ ----------------------------------------------	
	
//------------------------------------------------------------- Выбор второго хода компьютером - начало компьютером ----------------------------------------------	

	public static final byte  HOD_2(byte Wh){
		// Chooses the second card of a trick against the led card in slot 1 of Dost_Hod and
		// Mast_Hod. Ranks within one suit never repeat, so when the led suit is held one of the
		// below or above tests always holds.
		byte NumC=1;

		// A side suit is led: when it cannot be beaten the lowest card follows suit; otherwise the
		// highest card is played.
		if (max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)< CARDS.Dost_Hod[1] & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz)) NumC=find_small_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod);
			else  if (max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)> CARDS.Dost_Hod[1]  & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod)& !CARDS.Mast_Hod.equals(CARDS.Koz)) NumC=find_big_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod);
				else  if (max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)< CARDS.Dost_Hod[1] & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod)& CARDS.Mast_Hod.equals(CARDS.Koz)){
					if (is_crdx_in_ruki("6"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("6"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("7"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("7"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("8"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("8"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("9"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("9"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("Д"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("Д"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("К"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("К"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("Т"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("Т"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
					if (is_crdx_in_ruki("1"+CARDS.Mast_Hod, CARDS.cards_i[Wh], 9)) {NumC=find_card("1"+CARDS.Mast_Hod,CARDS.cards_i[Wh]);return NumC;}
				}
				else  if (max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)> CARDS.Dost_Hod[1]  & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod)& CARDS.Mast_Hod.equals(CARDS.Koz)) NumC=find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, CARDS.Dost_Hod[1], CARDS.Bito);
		 			else  if (!Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) &  Is_mast(CARDS.cards_i[Wh],CARDS.Koz)) NumC=find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, (byte) 0, CARDS.Bito);
						else  if (!Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) &  !Is_mast(CARDS.cards_i[Wh],CARDS.Koz)) {
							// Reached when neither the led suit nor a trump is held; the falling
							// rank loop leaves the lowest-ranked card. When only trumps are held,
							// find_koz_take is called with 0 just above, since any trump then
							// wins. Example: ranks 3, 6 and 2 give the rank 2 slot.
							NumC=1;
							for (byte j=9; j>=1; j--){
								for (byte i=1; i<=9; i++){
									if (CARDS.cards_j[Wh][i]==j) NumC=i;
								}	
							}
						}
		return NumC;
	}
//------------------------------------------------------------- Выбор второго хода компьютером - конец  компьютером ----------------------------------------------	

//------------------------------------------------------------- Выбор третьего хода компьютером - начало компьютером ----------------------------------------------	
	
	public static final byte  HOD_3(byte Wh){
		// Chooses the third card. StMax is first set to the rank of the card currently winning
		// among positions 1 and 2, and the branches then weigh the hand against it.
		byte NumC=1;
		byte StMax=1; //Старший что бил

		if (!CARDS.Mast_Hod.equals(CARDS.Koz) &  CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz)) StMax= CARDS.Dost_Hod[2]; //Если ходил не козырем, а второй козырем , то старший он
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & !CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz) & !CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[1];  //Если не козырь и второй не в масти, и не козырь, то старший First
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]> CARDS.Dost_Hod[2] & CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[1];  //Если не козырь и второй в масти, и First>Second, то старший First
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]< CARDS.Dost_Hod[2] & CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[2];  //Если не козырь и второй в масти, и First<Second, то старший Second

		if ( CARDS.Mast_Hod.equals(CARDS.Koz) & !CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz) )  StMax= CARDS.Dost_Hod[1];  //Если козырь и второй не козырь, то старший First
		if ( CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]> CARDS.Dost_Hod[2] & CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[1];  //Если козырь и второй козырь, и First>Second, то старший First
		if ( CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]< CARDS.Dost_Hod[2] & CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[2];  //Если козырь и второй козырь, и First<Second, то старший Second


		// The hand beats StMax in a side suit that position 2 did not trump. The rising loop
		// leaves its highest card in the suit. Example: StMax 4 with suit ranks 6 and 8 plays 8.
		// In the next branch & binds tighter than |, so it reads (lower than StMax and card 2 not
		// trump, or card 2 trump) and holding the suit and a side suit led, giving the lowest card
		// of the suit.
		if (max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)> StMax & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz) & !CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz))
		    {
			NumC=1;
			for (byte j=(byte) (StMax+1); j<=9; j++){
				for (byte i=1; i<=9; i++){
					boolean InMast=CARDS.cards_i[Wh][i].substring(1, 2).equals(CARDS.Mast_Hod);
					if (CARDS.cards_j[Wh][i]==j & InMast) NumC=i;
				}	
			}
			return NumC;
		    }
		else  if ((max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)< StMax & (!CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz)) | CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz)) & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz)) NumC=find_small_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod);
		else  if (((!CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz) | max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Koz)> StMax & CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz)) & !Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[Wh],CARDS.Koz) & !CARDS.Mast_Hod.equals(CARDS.Koz)) | (max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)> StMax & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz))) NumC=find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, (CARDS.Karta_Hod[1].substring(1, 2).equals(CARDS.Koz) |CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz))? StMax : 0, CARDS.Bito);
		else  if ((max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod)< StMax & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz)) | (CARDS.Karta_Hod[2].substring(1, 2).equals(CARDS.Koz) & !CARDS.Mast_Hod.equals(CARDS.Koz) & !Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[Wh],CARDS.Koz) & max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Koz)< StMax)) {
			// Reached when a trump is led and every trump held is lower, or when position 2
			// trumped, this hand is void in the led suit and all its trumps are lower; a low trump
			// goes in the listed order. The branch before this one calls find_koz_take, passing
			// StMax when position 1 or 2 played a trump and 0 otherwise.
			if (is_crdx_in_ruki("6"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("6"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("7"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("7"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("8"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("8"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("9"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("9"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("Д"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("К"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("Т"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
			if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("1"+CARDS.Koz,CARDS.cards_i[Wh]);return NumC;}
		}
		else if (!Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) &  !Is_mast(CARDS.cards_i[Wh],CARDS.Koz)) {
							// Neither the led suit nor a trump is held, so the lowest-ranked card
							// is given.
							NumC=1;
							for (byte j=9; j>=1; j--){
								for (byte i=1; i<=9; i++){
									if (CARDS.cards_j[Wh][i]==j) NumC=i;
								}	
							}
		}
	return NumC;
	}

//------------------------------------------------------------- Выбор третьего хода компьютером - конец  компьютером ----------------------------------------------	
	
//------------------------------------------------------------- Выбор четвертого хода компьютером - начало компьютером ----------------------------------------------	

public static final byte  who_can_take(String[] kar_hod, byte[] dos_hod, String LKoz){
	// Returns the play position, 1..4, of the card currently winning: the highest trump if any,
	// else the highest card of slot 1's suit. Empty "##" slots carry suit "#" and never match.
	byte MaxDost=0,VseX=0;

	for (byte i=1; i<=4; i++){
		boolean InMast=kar_hod[i].substring(1, 2).equals(LKoz);
		if (dos_hod[i] > MaxDost & InMast) {
			MaxDost=dos_hod[i];
			VseX=i;
		}
	}
	// Ranks are at least 1, so MaxDost 0 means no trump is on the table.
	if (MaxDost==0) {
		for (byte i=1; i<=4; i++){
			boolean InMast=kar_hod[i].substring(1, 2).equals(kar_hod[1].substring(1, 2));
			if (dos_hod[i] > MaxDost & InMast) {
				MaxDost=dos_hod[i];
				VseX=i;
			}
		}
	}
	
	
	return VseX;
}

	/**
	 * Chooses the fourth card. Positions alternate between teams, so position 2 is this seat's
	 * partner. The method either gives a low card, or plays a card that wins after trying its best
	 * card as the fourth play.
	 */
	public static final byte  HOD_4(byte Wh){
		byte NumC=1;
		byte StMax=1; //Старший что бил

		String[] TryKarta_Hod=new String[5];
		byte[] TryDost_Hod=new byte[5];

		boolean No_move=false;

		// Every case in this block returns, so the code below runs only when position 1 or 3 is
		// winning.
		if  (who_can_take(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz)==2)  { // взятку пока берёт напарник (второй ход)
			// Partner winning a side suit: follow with the lowest card of that suit.
			if (!CARDS.Mast_Hod.equals(CARDS.Koz) & Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod))  {NumC=find_small_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod); return NumC;}
			// When void in a side suit, or on a trump lead, a trump is still played, chosen by
			// find_koz_take with table rank 0.
			if ((!CARDS.Mast_Hod.equals(CARDS.Koz) & !Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[Wh], CARDS.Koz)) | (CARDS.Mast_Hod.equals(CARDS.Koz) &  Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod))) {NumC=find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, (byte) 0, CARDS.Bito); return NumC;}
			if (!Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) &  !Is_mast(CARDS.cards_i[Wh],CARDS.Koz)) {
				NumC=1;
				for (byte j=9; j>=1; j--){
					for (byte i=1; i<=9; i++){
						if (CARDS.cards_j[Wh][i]==j) NumC=i;
					}	
				}
				return NumC;
			}
		}

		// Пробуем свою старшую карту четвёртым ходом
		TryKarta_Hod[1]=CARDS.Karta_Hod[1]; TryKarta_Hod[2]=CARDS.Karta_Hod[2]; TryKarta_Hod[3]=CARDS.Karta_Hod[3]; TryKarta_Hod[4]=CARDS.Karta_Hod[4];
		TryDost_Hod[1]=CARDS.Dost_Hod[1]; TryDost_Hod[2]=CARDS.Dost_Hod[2]; TryDost_Hod[3]=CARDS.Dost_Hod[3]; TryDost_Hod[4]=CARDS.Dost_Hod[4];

		// B1 stays true only when neither the led suit nor a trump is held. Otherwise slot 4 of
		// the trial trick takes the card find_big_mast returns, paired with the rank from
		// max_dost_mast.
		boolean B1=true;
		
		if (Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod)) {TryKarta_Hod[4]=CARDS.cards_i[Wh][find_big_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod)]; TryDost_Hod[4]=max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Mast_Hod); B1=false;}
		if (Is_mast(CARDS.cards_i[Wh], CARDS.Koz) & B1) {TryKarta_Hod[4]=CARDS.cards_i[Wh][find_big_mast(CARDS.cards_i[Wh], CARDS.Koz)]; TryDost_Hod[4]=max_dost_mast(CARDS.cards_i[Wh],CARDS.cards_j[Wh], CARDS.Koz); B1=false;}

		if (B1) No_move=true;
		// If the trial still leaves position 1 or 3 winning, or there is nothing to try, the trick
		// cannot be taken and a low card is given.
		if (who_can_take(TryKarta_Hod, TryDost_Hod, CARDS.Koz)==1 | who_can_take(TryKarta_Hod, TryDost_Hod, CARDS.Koz)==3) No_move=true;

		if (No_move) // взятку не перебить - сбрасываем младшую
		{
			if (!CARDS.Mast_Hod.equals(CARDS.Koz) & Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod))  {NumC=find_small_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod); return NumC;}
			// The lowest trump goes in the order 6, 7, 8, 9, Д, К, Т, 1.
			if ((!CARDS.Mast_Hod.equals(CARDS.Koz) & !Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[Wh], CARDS.Koz)) | (CARDS.Mast_Hod.equals(CARDS.Koz) &  Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod))) {
				if (is_crdx_in_ruki("6"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("6"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("7"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("7"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("8"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("8"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("9"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("9"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("Д"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("Д"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("К"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("К"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("Т"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("Т"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
				if (is_crdx_in_ruki("1"+CARDS.Koz, CARDS.cards_i[Wh], 9)) {NumC=find_card("1"+CARDS.Koz,CARDS.cards_i[Wh]); return NumC;	}
			}
			// The falling rank loop leaves the lowest-ranked card, as in HOD_2 and HOD_3.
			if (!Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod) &  !Is_mast(CARDS.cards_i[Wh],CARDS.Koz)) {
				NumC=1;
				for (byte j=9; j>=1; j--){ //тогда найти самую большую
					for (byte i=1; i<=9; i++){
						if (CARDS.cards_j[Wh][i]==j) NumC=i;
					}	
				}
				return NumC;
			}
		}

		// StMax compares only positions 1 and 3: position 2 cannot be winning here, because the
		// partner block above has already returned.
		StMax= 1;
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) &  CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Koz)) StMax= CARDS.Dost_Hod[3]; //Если ходил не козырем, а третий козырем , то старший он
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & !CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Koz) & !CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[1];  //Если не козырь и третий не в масти, и не козырь, то старший First
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]> CARDS.Dost_Hod[3] & CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[1];  //Если не козырь и третий в масти, и First>Third, то старший First
		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]< CARDS.Dost_Hod[3] & CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[3];  //Если не козырь и третий в масти, и First<Third, то старший Third

		if ( CARDS.Mast_Hod.equals(CARDS.Koz) & !CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Koz) )  StMax= CARDS.Dost_Hod[1];  //Если козырь и третий не козырь, то старший First
		if ( CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]> CARDS.Dost_Hod[3] & CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[1];  //Если козырь и третий козырь, и First>Third, то старший First
		if ( CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Dost_Hod[1]< CARDS.Dost_Hod[3] & CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Mast_Hod) )  StMax= CARDS.Dost_Hod[3];  //Если козырь и третий козырь, и First<Third, то старший Third

		if (!CARDS.Mast_Hod.equals(CARDS.Koz) & Is_mast(CARDS.cards_i[Wh],CARDS.Mast_Hod)) {
			NumC=1;
			// The falling loop overwrites NumC, so it ends on the lowest card of the led suit that
			// still beats StMax. Example: StMax 5 with suit ranks 7 and 9 plays 7.
			for (byte j=9; j>=(StMax+1); j--){
				for (byte i=1; i<=9; i++){
					boolean InMast=CARDS.cards_i[Wh][i].substring(1, 2).equals(CARDS.Mast_Hod);
					if (CARDS.cards_j[Wh][i]==j & InMast) NumC=i;
				}	
			}
		}
		else if ((!CARDS.Mast_Hod.equals(CARDS.Koz) & !Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[Wh], CARDS.Koz)) | (CARDS.Mast_Hod.equals(CARDS.Koz) &  Is_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod))) {
			// Table rank for find_koz_take is StMax when position 1 or 3 played a trump, else 0.
			NumC=find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, (byte) (CARDS.Karta_Hod[1].substring(1, 2).equals(CARDS.Koz)|CARDS.Karta_Hod[3].substring(1, 2).equals(CARDS.Koz)? StMax : 0), CARDS.Bito);
		}
		else NumC=1;
				
	return NumC;
	}

	
//------------------------------------------------------------- Выбор хода компьютером -------------------------------------------
	
	public static final byte  IntHod(byte Wh)
	{
		// Number_Hod is the play position in the trick, 1..4; any other value returns slot 1.
		byte H=1;
		if (CARDS.Number_Hod == 1) {H = HOD_1(Wh); }
		else if (CARDS.Number_Hod == 2) {H = HOD_2(Wh); }
		else if (CARDS.Number_Hod == 3) {H = HOD_3(Wh); }
		else if (CARDS.Number_Hod == 4) {H = HOD_4(Wh); }
		return H;
	}

	public static final Bitmap DrawErMan (Bitmap BMIn,Activity activityDiD, String Pack){
		// Picks the message for GLog 1 or 2, set by Touch when seat 4 chooses a card against the
		// rules. It has DrawErManX draw it in seat 4's area and returns the input bitmap; other
		// GLog values give an empty string.
		Bitmap Result=BMIn;
		String S="";
		if (CARDS.GLog==1) S=CARDS.GetStr("L_Err1_", CARDS.W_L,activityDiD,Pack);
		if (CARDS.GLog==2) S=CARDS.GetStr("L_Err2_", CARDS.W_L,activityDiD,Pack);
		
		CARDS.DrawErManX (Result,CARDS.Ka[4],CARDS.Kb[4],CARDS.Kc[4],S);		
		return (Result);			
	}
	
//------------------------------------------------------------- DRAW GAME035 - DRAW GAME035 - DRAW GAME035 -----------------------------------------------------------------------------
	
	public static final Bitmap DrawGame035(Bitmap BMIn,Activity activityDiD, String Pack,int Wi,int Hi){

		// Draws one frame and advances the game by at most one step, using the XX and YY states
		// described at the top. During a card flight it sets CARDS.Invalidate and returns early,
		// so repeated calls carry the animation forward. After a finished trick it returns without
		// Invalidate and waits for the Ok tap.
		Bitmap Result=BMIn;
		Canvas c = new Canvas(Result);

        // -------------------------------------------------- Paint
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setFilterBitmap(true);

		c.drawBitmap(CARDS.BMBG, 0, 0, null);
				
		CARDS.TCards1 Cards1=new CARDS.TCards1();
		Cards1.CaI=new String[10];
		Cards1.CaJ=new byte[10];
		Cards1.CaK=new byte[10];
		Cards1.KolC=0;
		String SS7=CARDS.GetStr("L_Begin_Pula_", CARDS.W_L,activityDiD,Pack);
		String SS8=CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L,activityDiD,Pack);
		String SSNB=CARDS.GetStr("L_NextBullet_", CARDS.W_L,activityDiD,Pack);
		
		// These sleeps block whichever thread calls this method.
		if (NadoWait==1) {
				try {Thread.sleep(1000);} catch (InterruptedException e) {}
			NadoWait=0; 
		}
		if (NadoWait==2) {
			try {Thread.sleep(300);} catch (InterruptedException e) {}
		NadoWait=0; 
		}
		
		if (CARDS.XX==0)
		{
			// XX=0 - это сдача карт до круга
			if (CARDS.YY==1){Des[1]=0; Des[2]=0; CARDS.Pula=1; }
				if (CARDS.YY==2) CARDS.Pula++;

			CARDS.Names[1] = "PC"; CARDS.Names[2] = "PC"; CARDS.Names[3] = "PC";
			if (!GAMES.AcGameOn) CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1];
			if (GAMES.AcGameOn) CARDS.Names[4] = GAMES.AcUser.Nick;

			// A new shuffle happens only when YY is at least 1; otherwise the previous d, e and q
			// are dealt again.
			if (CARDS.YY>=1){
				b1();
			}
			
				//Считываем лежащие карты из состояния карт в массив
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[1][i] = "##"; CARDS.cards_j[1][i]=99; CARDS.cards_k[1][i]=99; }
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[2][i] = "##"; CARDS.cards_j[2][i]=99; CARDS.cards_k[2][i]=99; }
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[3][i] = "##"; CARDS.cards_j[3][i]=99; CARDS.cards_k[3][i]=99; }
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[4][i] = "##"; CARDS.cards_j[4][i]=99; CARDS.cards_k[4][i]=99; }
				for (byte i = 1; i <= 36; i++) {CARDS.Bito[i] = "##";}
				// Seat s receives deck slots 9(s-1)+1 through 9s, so seat 3 gets d[19..27].
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[1][i] = CARDS.d[i]; CARDS.cards_j[1][i]=CARDS.e[i]; CARDS.cards_k[1][i]=CARDS.q[i]; }
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[2][i] = CARDS.d[9+i]; CARDS.cards_j[2][i]=CARDS.e[9+i]; CARDS.cards_k[2][i]=CARDS.q[9+i]; }
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[3][i] = CARDS.d[18+i]; CARDS.cards_j[3][i]=CARDS.e[18+i]; CARDS.cards_k[3][i]=CARDS.q[18+i]; }
				for (byte i = 1; i <= 9; i++) {CARDS.cards_i[4][i] = CARDS.d[27+i]; CARDS.cards_j[4][i]=CARDS.e[27+i]; CARDS.cards_k[4][i]=CARDS.q[27+i]; }
				
				for (byte i = 1; i <= 4; i++) CARDS.Kol_Cards[i]=9;
				CARDS.Num_h=1;
				CARDS.Move=false;
				CARDS.Number_Hod=1;
				for (byte k=1; k<=4; k++){
					CARDS.Karta_Hod[k]="##";
					CARDS.Dost_Hod[k]=99;
					CARDS.Dost_HodQ[k]=99;
				}
				// First mover rotates with the deal counter and Pula. Example: Kon 2 and Pula 1
				// give (3 % 4)+1, seat 4.
				if (!GAMES.AcGameOn) CARDS.FHod=(byte) (((CARDS.Kon[CARDS.NPlayer]+CARDS.Pula)%4)+1);
				if (GAMES.AcGameOn) CARDS.FHod=(byte) (((CARDS0.AcGame.KonL+CARDS.Pula)%4)+1);
				CARDS.Hod=CARDS.FHod;
				// The trump is the suit of the first mover's ninth slot, read before the hand is
				// reordered; ShowCa keeps that card so it can be marked.
				CARDS.Koz=CARDS.cards_i[CARDS.Hod][9].substring(1, 2);
				ShowCa=CARDS.cards_i[CARDS.Hod][9];
				// Trump honours are re-ranked to В 9, Т 8, К 7, Д 6, while the "1" keeps 5. The
				// trump order is therefore 6, 7, 8, 9, 1, Д, К, Т, В. The deck ranks in CARDS.e
				// get the same change so both copies agree.
				for (byte j = 1; j <= 4; j++) {
					for (byte i = 1; i <= 9; i++) {
						if (CARDS.cards_i[j][i].equals("Т"+CARDS.Koz)) CARDS.cards_j[j][i]=8;
						if (CARDS.cards_i[j][i].equals("К"+CARDS.Koz)) CARDS.cards_j[j][i]=7;
						if (CARDS.cards_i[j][i].equals("Д"+CARDS.Koz)) CARDS.cards_j[j][i]=6;
						if (CARDS.cards_i[j][i].equals("В"+CARDS.Koz)) CARDS.cards_j[j][i]=9;
					}
				}
				for (byte i = 1; i <= 36; i++) {
					if (CARDS.d[i].equals("Т"+CARDS.Koz)) CARDS.e[i]=8;
					if (CARDS.d[i].equals("К"+CARDS.Koz)) CARDS.e[i]=7;
					if (CARDS.d[i].equals("Д"+CARDS.Koz)) CARDS.e[i]=6;
					if (CARDS.d[i].equals("В"+CARDS.Koz)) CARDS.e[i]=9;
				}
				                                                      	
				CARDS.RedItog=false; CARDS.ItogDone=false; CARDS.CanToMenu=false;
				CARDS.Och=1;
				CARDS.Mast_Hod="#";
						for (byte i = 1; i <= 2; i++) {Geld[i]=0; Kols[i]=0;  Win[i]=0; }

				Result=CARDS.Popup(Result);
				Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS7, "", "", "red", 0, true);
				Result=CARDS.DrawButton(Result, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, false);
				Result=TablizaN1(Result,activityDiD,Pack);
				
				//Рисуем состояния игроков
				for (byte j = 1; j <= 2; j++) {Result=TabPlayers(Result,j,CARDS.Hod==j | CARDS.Hod==j+2, Geld[j], Kols[j], Des[j], Win[j]); }
				
				// ShowKoz is raised only around the hand drawing, so DrawCards marks the first
				// mover's trump on this screen alone.
				ShowKoz = true;
				//Рисуем карты
				for (byte j = 1; j <= 4; j++) {
					// Сортируем каждого игрока
			          Cards1=CARDS.Porydok(CARDS.cards_i[j], CARDS.cards_j[j], CARDS.cards_k[j],(byte) 0,(byte) 2,CARDS.Koz);
			          for (byte i = 1; i <= 9; i++) {
			        	  CARDS.cards_i[j][i]=Cards1.CaI[i];
			        	  CARDS.cards_j[j][i]=Cards1.CaJ[i];
			        	  CARDS.cards_k[j][i]=Cards1.CaK[i];
				          CARDS.Kol_Cards[j]=Cards1.KolC;
			          }
			          Result=DrawCards (Result,CARDS.cards_i[j],j==4,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
				}
				ShowKoz = false;
				for (byte j = 1; j <= 4; j++)
					Result=CARDS.SayPlayers(Result,CARDS.Names[j], "y", j);
				
				// The shuffle sound is requested only when a new deck was built.
				if (CARDS.YY>=1) CARDS.GSound="S_TasoKo";
	    	
			    try {
			    	Thread.sleep(500);
			    } catch (InterruptedException e) {
			    }  
			    
			    // The next call lands in the waiting branch below, because XX becomes a seat and
			    // YY becomes 0.
			    CARDS.XX=CARDS.FHod;
				CARDS.YY=0;
				return(Result);
		}
		else if (((CARDS.XX>=1) & (CARDS.XX<=4) & (CARDS.YY==0)))
		{
			// Waiting screen: the hands are shown with the trump marked until the highlighted
			// button is tapped, and Touch then sets YY to 1.
			Result=CARDS.Popup(Result);
			Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS7, "", "", "red", 0, true);
			Result=CARDS.DrawButton(Result, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, false);
			Result=TablizaN1(Result,activityDiD,Pack);
			
			for (byte j = 1; j <= 2; j++) {Result=TabPlayers(Result,j,CARDS.Hod==j | CARDS.Hod==j+2, Geld[j], Kols[j], Des[j], Win[j]); }
			ShowKoz = true;
			//Рисуем карты
			byte j=0;
			for (j = 1; j <= 4; j++)
		        Result=DrawCards (Result,CARDS.cards_i[j],j==4,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
			ShowKoz = false;
			for (j = 1; j <= 4; j++) {
			    Result=CARDS.SayPlayers(Result,CARDS.Names[j], "y", j);
			}
			return(Result);
		}
		else if ((CARDS.XX == 4) & (CARDS.YY == 1)) { // Это рисуем где я и у меня отобранные
					Result=CARDS.Popup(Result);
					Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
					Result=CARDS.DrawButton(Result, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, false);
					Result=TablizaN1(Result,activityDiD,Pack);
					
					for (byte j = 1; j <= 2; j++) {Result=TabPlayers(Result,j,CARDS.Hod==j | CARDS.Hod==j+2, Geld[j], Kols[j], Des[j], Win[j]); }
					//Рисуем карты
					
					for (byte j = 1; j <= 4; j++)
				        Result=DrawCards (Result,CARDS.cards_i[j],j==4,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
					for (byte j = 1; j <= 4; j++) {
					    Result=CARDS.SayPlayers(Result,CARDS.Names[j], "y", j);
					}

					byte A1=0;
					
					for (byte j = 1; j <= 4; j++) {
						if (!CARDS.Karta_Hod[j].equals("##")) {
							// While a trick is in progress Hod is its leader, so table slot j
							// belongs to seat Hod+j-1, wrapped past 4. Example: Hod 3, j 3 gives
							// 5, seat 1.
							A1=(byte) (CARDS.Hod+j-1);
							if (A1==5) A1=1;
							if (A1==6) A1=2;
							if (A1==7) A1=3;
					        Result=CARDS.Card_W(Result,CARDS.Karta_Hod[j],CARDS.ihod[A1],CARDS.jhod[A1]);
						}
					}
					// A rule message from the last rejected tap stays on screen until a card is
					// accepted.
					if (CARDS.GLog!=0) Result=DrawErMan (Result,activityDiD,Pack);
					return(Result);
		}
		else if ((((CARDS.XX == 1) || (CARDS.XX == 2) || (CARDS.XX == 3)) && (CARDS.Move == false)) || ((CARDS.XX == 4) && (CARDS.YY == 2) && (CARDS.Move == false)))
		{																		// ВЫ ХОДИТЕ
				// The YY 0 branch above catches seats 1 to 3 first, so a computer seat plays only
				// after YY leaves 0. Seat 4 plays when Touch has set YY to 2 and Num_Click. Move
				// false means no card is in flight.
				byte A1=1;
				if (CARDS.XX <= 3) A1=IntHod(CARDS.XX);
				if (CARDS.XX==4) A1=CARDS.Num_Click;
				CARDS.Karta_Hod[CARDS.Number_Hod]=CARDS.cards_i[CARDS.XX][A1];
				CARDS.Dost_Hod[CARDS.Number_Hod]=CARDS.cards_j[CARDS.XX][A1];
				CARDS.Dost_HodQ[CARDS.Number_Hod]=CARDS.cards_k[CARDS.XX][A1];
				// The leading card fixes Mast_Hod for the whole trick.
				if (CARDS.Number_Hod==1) CARDS.Mast_Hod=CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);
		        CardFly=CARDS.cards_i[CARDS.XX][A1];			      
		        // The start x is read before the card is removed, using the old count, so the
		        // flight begins where the card was drawn.
		        CARDS.x_FlyCard=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX])[A1];
		        CARDS.y_FlyCard=CARDS.Kb[CARDS.XX];
		        CARDS.x_FlyFrom=CARDS.x_FlyCard;
		        CARDS.y_FlyFrom=CARDS.y_FlyCard;
		        CARDS.x_FlyTo=CARDS.ihod[CARDS.XX];
		        CARDS.y_FlyTo=CARDS.jhod[CARDS.XX];
			      
		        // The played slot is emptied and the count lowered before CARDS.Porydok rebuilds
		        // the hand.
		        CARDS.cards_i[CARDS.XX][A1]="##";
		        CARDS.cards_j[CARDS.XX][A1]=99;
		        CARDS.cards_k[CARDS.XX][A1]=99;
				CARDS.Kol_Cards[CARDS.XX]=(byte) (CARDS.Kol_Cards[CARDS.XX]-1);
				Cards1=CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX],(byte) 0,(byte) 2,CARDS.Koz);
				for (A1 = 1; A1 <= 9; A1++) {
			        CARDS.cards_i[CARDS.XX][A1]=Cards1.CaI[A1];
			        CARDS.cards_j[CARDS.XX][A1]=Cards1.CaJ[A1];
			        CARDS.cards_k[CARDS.XX][A1]=Cards1.CaK[A1];
			        CARDS.Kol_Cards[CARDS.XX]=Cards1.KolC;
		        }
				for (byte j = 1; j <= 4; j++) {
			          Result=DrawCards (Result,CARDS.cards_i[j],j==4,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
			          }
				// Setting Move true without an else lets the animation block below start in this
				// same call.
				CARDS.GLog=0;
			    CARDS.Move=true;
		}
		else if (((CARDS.XX == 5) & (CARDS.YY == 0)) & (CARDS.Move == false)) {
			// Clearing a trick sends the first occupied slot toward the winner. YY takes that slot
			// number so this branch is not re-entered during the flight; it returns to 0 on
			// landing while cards remain.
			byte A1=0;

			for (A1 = 1; A1 <= 4; A1++) {
				if (CARDS.Karta_Hod[A1].equals("##"))
					continue;
				CARDS.YY=A1;
				CardFly=CARDS.Karta_Hod[A1];
				// The source seat comes from HodWas, the leader of the finished trick, because Hod
				// already holds the winner.
				byte Q=(byte) (CARDS.HodWas+A1-1);
				if (Q==5) Q=1;
				if (Q==6) Q=2;
				if (Q==7) Q=3;
				CARDS.x_FlyCard=CARDS.ihod[Q];
				CARDS.y_FlyCard=CARDS.jhod[Q];
					      
				CARDS.x_FlyFrom=CARDS.x_FlyCard;
				CARDS.y_FlyFrom=CARDS.y_FlyCard;
				// Destinations lie just off-screen on the winner's side: seat 1 to the left, 2
				// above, 3 to the right and 4 below.
				if (CARDS.Hod==1) {
					CARDS.x_FlyTo=-CARDS.WCard-1;
				    CARDS.y_FlyTo=CARDS.Kb[1];
				}
				if (CARDS.Hod==2) {
				    CARDS.x_FlyTo=CARDS.Ka[2]+(CARDS.Kc[2]-CARDS.Ka[2])/2-CARDS.WCard/2;
				    CARDS.y_FlyTo=-CARDS.HCard;
				}
				if (CARDS.Hod==3) {
				    CARDS.x_FlyTo=Wi+1;
				    CARDS.y_FlyTo=CARDS.Kb[3];
				}
				if (CARDS.Hod==4) {
					CARDS.x_FlyTo=CARDS.Ka[4]+(CARDS.Kc[4]-CARDS.Ka[4])/2-CARDS.WCard/2;
				    CARDS.y_FlyTo=Hi+1;
				}

				CARDS.Karta_Hod[A1]="##";
				CARDS.Dost_Hod[A1]=99;
				CARDS.Dost_HodQ[A1]=99;
				break;
			}
			CARDS.Move = true;
		}
		if ((CARDS.XX >= 1) & (CARDS.XX <= 5) & (CARDS.Move == true)) {
			// Это Прорисовка перелета карты из руки в стол XX - кто ходит
			Result=CARDS.Popup(Result);				
			
			byte j=0;
			for (j = 1; j <= 4; j++) {
		          Result=DrawCards (Result,CARDS.cards_i[j],j==4,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
		          }
			for (j = 1; j <= 4; j++)
				Result=CARDS.SayPlayers(Result,CARDS.Names[j], "y", j);
			
			// During play the card in flight is slot Number_Hod, so it is left out here and drawn
			// at its moving position below.
			if ((CARDS.XX >= 1) & (CARDS.XX <= 4)){
				for (j = 1; j <= 4; j++) 
		          if (!(CARDS.Karta_Hod[j].equals("##")) & (j != CARDS.Number_Hod)) {
	                byte A1=(byte) (CARDS.Hod+j-1);
					if (A1==5) A1=1;
					if (A1==6) A1=2;
					if (A1==7) A1=3;
			        Result=CARDS.Card_W(Result,CARDS.Karta_Hod[j],CARDS.ihod[A1],CARDS.jhod[A1]);
		          }
			}
			if (CARDS.XX == 5) {
				for (j = 1; j <= 4; j++)
					if (!(CARDS.Karta_Hod[j].equals("##"))) {
						byte A1 = (byte) (CARDS.HodWas + j - 1);
						if (A1 == 5) A1 = 1;
						if (A1 == 6) A1 = 2;
						if (A1 == 7) A1 = 3;
				        Result=CARDS.Card_W(Result,CARDS.Karta_Hod[j],CARDS.ihod[A1],CARDS.jhod[A1]);
					}
			}
			Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
			Result=CARDS.DrawButton(Result, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, false);
			Result=TablizaN1(Result,activityDiD,Pack);
							
			for (byte j1 = 1; j1 <= 2; j1++) {Result=TabPlayers(Result,j1,CARDS.Hod==j1 | CARDS.Hod==j1+2, Geld[j1], Kols[j1], Des[j1], Win[j1]); }

			// Each frame moves the card (O_Speed-1)*10+1 unit steps along its longer axis. The
			// other axis is recomputed from the From and To points by integer interpolation, so
			// the card lands exactly on To. Example: O_Speed 3 gives 21 steps; from (0,0) to
			// (40,10), x 21 gives y 10*21/40 = 5.
			for (byte m = 1; m <= (CARDS.O_Speed - 1) * 10 + 1; m++) {
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
						& (CARDS.x_FlyTo >= CARDS.x_FlyFrom))
					CARDS.x_FlyCard++;
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)
						& (CARDS.x_FlyTo < CARDS.x_FlyFrom))
					CARDS.x_FlyCard--;
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)
						& (CARDS.y_FlyTo >= CARDS.y_FlyFrom))
					CARDS.y_FlyCard++;
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)
						& (CARDS.y_FlyTo < CARDS.y_FlyFrom))
					CARDS.y_FlyCard--;
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
					& (CARDS.x_FlyTo >= CARDS.x_FlyFrom))
					CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom)
							* (CARDS.x_FlyCard - CARDS.x_FlyFrom)
							/ (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
						& (CARDS.x_FlyTo < CARDS.x_FlyFrom))
					CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom)
							* (CARDS.x_FlyCard - CARDS.x_FlyFrom)
							/ (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
						& (CARDS.y_FlyTo >= CARDS.y_FlyFrom))
					CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom)
							* (CARDS.y_FlyCard - CARDS.y_FlyFrom)
							/ (CARDS.y_FlyTo - CARDS.y_FlyFrom);
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
						& (CARDS.y_FlyTo < CARDS.y_FlyFrom))
					CARDS.x_FlyCard = CARDS.x_FlyFrom
							+ (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom)
							/ (CARDS.y_FlyTo - CARDS.y_FlyFrom);

				// карта долетела
				if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo))
					break;

			}
	       if (CardFly.equals("00")) {
		        Result=CARDS.Card_B(Result,CARDS.x_FlyCard, CARDS.y_FlyCard);
	       }
	       else {
		        Result=CARDS.Card_W(Result,CardFly,CARDS.x_FlyCard, CARDS.y_FlyCard);
	       }

		    // Not there yet: the position persists in CARDS, so the next call carries on from it.
		    if (!((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo))) {
		        try {
		    	Thread.sleep(3);
		    } catch (InterruptedException e) {
		    }
				CARDS.Invalidate=true;
				return(Result);
			}

			if (((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)))  //Все, окончание перелета карты
			{
				   CARDS.Move=false;
				   
				   // The turn passes to the next seat, wrapping from 4 to 1.
				   if ((CARDS.XX >= 1) & (CARDS.XX <= 4)) {
					   CARDS.XX = (byte) (CARDS.XX + 1);
					   if (CARDS.XX == 5)
						   CARDS.XX = 1;
					   boolean SX=false;
					   // Trump В and trump "1" get their own sound; every other card gets the
					   // plain one.
					   if (CARDS.Karta_Hod[CARDS.Number_Hod].equals("В"+CARDS.Koz)) { SX=true; CARDS.GSound="S_Says40";}
			           if (CARDS.Karta_Hod[CARDS.Number_Hod].equals("1"+CARDS.Koz)) { SX=true; CARDS.GSound="S_Says20";}
					   if (!SX) CARDS.GSound="S_HodsDo";
				       CARDS.Number_Hod = (byte) (CARDS.Number_Hod + 1);
				       // After the fourth card HodWas keeps the leader for the clearing animation,
				       // and Hod becomes the winner, who will lead next.
				       if (CARDS.Number_Hod == 5) {
				    	      CARDS.XX = 5;
					          CARDS.YY = 0;
					          CARDS.HodWas = CARDS.Hod;
					          CARDS.Hod = Who_Take(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Hod, (byte) 4);
					          

								// После хода показываем количество ОЧКОВ,
								byte Drob=0;
								// Only trump honours score: Т 4, К 3, Д 2, В 11 and 1 10. Example:
								// a trick holding trump В and Д is worth 13; the most one trick
								// can hold is 30.
								for (byte A1 = 1; A1 <= 4; A1++) if (CARDS.Karta_Hod[A1].equals("Т"+CARDS.Koz)) Drob += 4;
								for (byte A1 = 1; A1 <= 4; A1++) if (CARDS.Karta_Hod[A1].equals("К"+CARDS.Koz)) Drob += 3;
								for (byte A1 = 1; A1 <= 4; A1++) if (CARDS.Karta_Hod[A1].equals("Д"+CARDS.Koz)) Drob += 2;
								for (byte A1 = 1; A1 <= 4; A1++) if (CARDS.Karta_Hod[A1].equals("В"+CARDS.Koz)) Drob += 11;
								for (byte A1 = 1; A1 <= 4; A1++) if (CARDS.Karta_Hod[A1].equals("1"+CARDS.Koz)) Drob += 10;

					            if (CARDS.Hod==1 | CARDS.Hod==3) {Geld[1]=Geld[1]+Drob; Kols[1]=Kols[1]+4;};
					            if (CARDS.Hod==2 | CARDS.Hod==4) {Geld[2]=Geld[2]+Drob; Kols[2]=Kols[2]+4;}

								for (byte A1 = 1; A1 <= 2; A1++) {Result=TabPlayers(Result,A1,CARDS.Hod==A1 | CARDS.Hod==A1+2, Geld[A1], Kols[A1], Des[A1], Win[A1]); }
					          
					          
					          
						      // Trick n fills Bito slots 4(n-1)+1..4n, so trick 3 uses 9..12; the
						      // card-choice methods read Bito to see which cards are gone.
						      for (byte K=1; K<=4; K++){
					              CARDS.Bito[((CARDS.Num_h-1)*4)+K] = CARDS.Karta_Hod[K];
						      }
					          CARDS.Num_h = (byte) (CARDS.Num_h + 1);
					          
							  Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, true);
					          // No Invalidate here: the screen waits for Ok, Touch consumes that
					          // tap, and the next draw starts the clearing flight.
					          return(Result);
				       }
				   }
		           // When no table card is left, the winner leads with YY 1. Num_h 10 means nine
		           // tricks are stored, so the deal ends in state 6.
		           if (CARDS.XX == 5) {
			          byte A1=0;
			          for (byte K=1; K<=4; K++)
			             if (!(CARDS.Karta_Hod[K].equals("##"))) A1 = (byte) (A1 + 1);
			          
						   if (A1!=0) CARDS.YY = 0;
						   else {
						        CARDS.XX=CARDS.Hod;
						        CARDS.Number_Hod=1;
						        CARDS.YY=1;
						        if (CARDS.Num_h==10) {
						        	CARDS.XX = 6;
						        	CARDS.YY = 1;
						        }
						      }
						   
						   if (!((CARDS.Number_Hod==1) & (CARDS.XX == 4)) | (CARDS.XX == 6)) CARDS.Invalidate=true;
						   
				   }
					try {
			    	Thread.sleep(3);
			    } catch (InterruptedException e) {
			    }  
					CARDS.Invalidate=true;
					return(Result);
			} 

		}
		if (((CARDS.XX == 6) & (CARDS.YY == 1)))
		{
			// Подведение итога
			byte Sk= 9;

			for (byte i = 1; i <= 2; i++) {
				// A team's deal score is its trump points plus one for every card taken beyond 18,
				// half of the 36. Example: Kols 24 and Geld 14 give Win 20; with Kols 16, Win
				// equals Geld. A deal counts in Des once, however often this screen is drawn.
				if (Kols[i] <= (Sk*2)) Win[i]=Geld[i];
				if (Kols[i] >= (Sk*2+1)) Win[i]=Geld[i] + (Kols[i] - (Sk*2));

				if (!CARDS.ItogDone) Des[i]=Des[i] + Win[i];
			}
			CARDS.ItogDone = true;

			// Team 2 holds seat 4, the seat Touch plays for, so a larger Win for team 1 selects
			// the unfavourable sound.
			if (Win[1]>Win[2] & Des[1]<41 & Des[2]<41)  CARDS.GSound="S_KoBadX";
			if (Win[1]<Win[2] & Des[1]<41 & Des[2]<41)  CARDS.GSound="S_KoGutX";
			for (byte i = 1; i <= 2; i++) {Result=TabPlayers(Result,i,CARDS.Hod==i | CARDS.Hod==i+2, Geld[i], Kols[i], Des[i], Win[i]);			}

			CARDS.CanToMenu=false;

			// Reaching 41 ends the game instead of offering another deal.
			if (Des[1]>=41 | Des[2]>=41) {
				CARDS.CanToMenu=true;
				Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSNB, "", "", "red", 0, false);
				Result=CARDS.DrawButton(Result, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, true);
				
				int []RR=new int[3];
								
				// The final result is zero-sum at ten per point of difference. Example: Des 45
				// against 30 gives RR[1] 150 and RR[2] -150, and Res takes team 2's figure.
				RR[1]=(Des[1] - Des[2])*10; 
				RR[2]=(Des[2] - Des[1])*10;

				CARDS.RedItog=true;
				for (byte i1 = 1; i1 <= 2; i1++) {
					Result=TabPlayers(Result,i1,false, RR[i1], 0, Des[i1], Win[i1]);
				}
				CARDS.Res=RR[2];
					
									
				if (CARDS.Res>=0) CARDS.GSound="S_KoGood"; else CARDS.GSound="S_KoBads";
			} else {
				// Game not over: the next-deal button is highlighted, and Touch turns its tap into
				// XX 0 and YY 2.
				Result=CARDS.DrawButton(Result, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSNB, "", "", "red", 0, true);
				Result=CARDS.DrawButton(Result, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, false);
			}
			
			
			Result=CARDS.Popup(Result);				
			
			// All hands are drawn face up on the result screen.
			for (byte j = 1; j <= 4; j++)
			       Result=DrawCards (Result,CARDS.cards_i[j],true,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
			for (byte j = 1; j <= 4; j++)
				Result=CARDS.SayPlayers(Result,CARDS.Names[j], "y", j);
			
            Result=TablizaN1(Result,activityDiD,Pack);
            
            // The 700 ms sleep runs only when the sound option is on.
            if (CARDS.O_SoundW)	{      
        	    try {
        	    	Thread.sleep(700);
        	    } catch (InterruptedException e) {
        	    }  
            }
			return(Result);

			}
		return(Result);
}

//------------------------------------------------------------- CHOOSE CARD FROM TOUCH---------------------------------------------------------------------------	
	public static class TTen4Touch{
		public TTen4Touch(){
		}
		public boolean DoIt;
		public byte Pula;
		public String GSound="";
	}

	/**
	 * Tests the tap against each active target in turn. Each test also requires DoIt, so once one
	 * target uses the tap the later ones ignore it. Only Mode 1 taps are considered.
	 */
	public static final TTen4Touch Touch(boolean DoIt, float touchX,float touchY,int Mode, byte Pula, boolean Move,int WCard,int HCard){
		TTen4Touch Result=new TTen4Touch();
		Result.GSound="";

		// Ok on the waiting screen lets play begin by moving YY from 0 to 1.
		boolean Hit=DoIt & Mode==1 & (touchX>CARDS.xBtn7) & (touchX<CARDS.xBtn7+CARDS.KnopL) & (touchY>CARDS.yBtn7) & (touchY<CARDS.yBtn7+CARDS.KnopH) & ((CARDS.XX >= 1) & (CARDS.XX <= 4));
		if (((CARDS.YY == 0) & Hit))  {// Это на Ok после отбиения
			DoIt = false; 
			CARDS.YY = 1;
		}
		
		// A tap inside seat 4's card area counts only when it is that seat's turn and play is
		// waiting.
		Hit=DoIt & Mode==1 & (touchX>CARDS.Ka[4]) & (touchX<CARDS.Kc[4]) & (touchY>CARDS.Kb[4]) & (touchY<CARDS.Kd[4]) & ((CARDS.XX == 4));
		if ((CARDS.YY == 1) & Hit)  // Сидим ждем хода -рисуем и реагируем
		{ // Я отбираю
				    int[] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
					CARDS.Num_Click = 0;
		            // Card i covers x from its own position up to one pixel before the next card;
		            // later slots overwrite earlier hits. The last card is tested again with the
		            // full WCard width, since nothing overlaps it.
		            for (byte i = 1; i <= CARDS.Kol_Cards[4]; i++) {
		            	Hit = (touchX >= LKoIm[i]) & (touchX <= LKoIm[i+1]-1) & (!CARDS.cards_i[4][i].equals("##"));
		                if (Hit) CARDS.Num_Click = i;
		            }
		            Hit = (touchX >= LKoIm[CARDS.Kol_Cards[4]]) & (touchX <= LKoIm[CARDS.Kol_Cards[4]]+WCard-1) & (!CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##"));
		            if (Hit) CARDS.Num_Click = CARDS.Kol_Cards[4];
		            
		            
		            if (CARDS.Num_Click!=0) {
			            byte Log = 0;
			            // Leading the trick allows any card; later positions check the choice
			            // against the led suit.
			            if (CARDS.Number_Hod != 1) { // Не первый мой ход по Взятку надо ходить туда куда сказал автомат
			                boolean ok1 = true;
			              	// Если карта в масть начала хода, проверять больше нечего
			            	if (CARDS.cards_i[4][CARDS.Num_Click].substring(1,2).equals(CARDS.Mast_Hod)){
			            		ok1=false;
			            	}

			            	// Если моя карта козырная, а начало хода не козырное
			                Hit = (CARDS.cards_i[4][CARDS.Num_Click].substring(1,2).equals(CARDS.Koz)) & !CARDS.Mast_Hod.equals(CARDS.Koz);
			                // A trump on a side-suit lead is refused with Log 1 while any led-suit
			                // card is held.
			                if (!CARDS.Koz.equals("#") & Hit) {
			                    ok1 = false;
			                    for (byte i = 1; i <= 9; i++) {
			                        if (CARDS.cards_i[4][i].substring(1,2).equals(CARDS.Mast_Hod))
			                            Log = 1;
			                    }
			                }
			                
			               // A card of neither the led suit nor trump gets Log 1 when a led-suit
			               // card is held. Otherwise it gets Log 2 when a trump is held, because
			               // the second loop still needs ok1 true. Example: a side card while void
			               // in the led suit but holding a trump gives Log 2.
			               if (ok1) { // Если не моя масть то может или нет в других

			                    for (byte i = 1; i <= 9; i++) {
			                        if (CARDS.cards_i[4][i].substring(1,2).equals(CARDS.Mast_Hod)) {
			                            Log = 1;
			                            ok1 = false;
			                        }
			                    }
			                    for (byte i = 1; i <= 9; i++) {
			                        if (!CARDS.Koz.equals("#") &
			                                (CARDS.cards_i[4][i].substring(1,2).equals(CARDS.Koz)) & ok1) {
			                        	

			                        		Log = 2;
			                            
			                        }
			                    }
			                }
			            }

		                if (Log!= 0) {
		                    Result.GSound = "S_Wrongs";
		                    CARDS.GLog = Log;
		                    DoIt = false;
		                }
					        
		                // An accepted card sets YY 2, so the next draw plays slot Num_Click.
		                if (Log == 0) {
		                    CARDS.YY = 2;
		                    CARDS.GLog = 0;
		                    DoIt = false;
		                }
		            }
		}
		
		
		// Ok after a finished trick only uses the tap; the state is already set for the clearing
		// step.
		Hit=DoIt & Mode==1 & touchX>CARDS.xBtn7 & touchX<CARDS.xBtn7+CARDS.KnopL & touchY>CARDS.yBtn7 & touchY<CARDS.yBtn7+CARDS.KnopH & (CARDS.XX == 5);
		if ((CARDS.YY == 0) & Hit) {
			// Это для старта следующего хода после отображения после того как взяли
			DoIt = false;}
		
		
		Hit=DoIt & Mode==1 & touchX>CARDS.xBtn7 & touchX<CARDS.xBtn7+CARDS.KnopL & touchY>CARDS.yBtn7 & touchY<CARDS.yBtn7+CARDS.KnopH & (CARDS.XX == 6) & (CARDS.YY == 1);
		// Ok on the result screen starts the next deal through XX 0 and YY 2; once the game is
		// over (CanToMenu), this button does nothing here.
		if (((CARDS.CanToMenu == false) & Hit) ) { DoIt=false; CARDS.XX = 0; CARDS.YY = 2; }

		// The caller gets the possibly cleared DoIt flag and the Pula value it passed in.
		Result.DoIt=DoIt;
		Result.Pula=Pula;

		return Result;
	}
	
	
}
