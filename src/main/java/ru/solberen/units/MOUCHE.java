/*
 * Runs a four-seat trick-taking card round on an Android bitmap, with three computer seats and one
 * local seat: dealing, bidding, discarding and refilling, five tricks, and settling money.
 * DrawGame053 is called once per frame and renders the whole table. It reads and advances the
 * state pair CARDS.XX and CARDS.YY, and Touch advances the same pair on taps, so the two must
 * agree on every state code. Hands, the trick, the deck and the discard pile live in CARDS' static
 * arrays, while this class keeps bids, trick scores and money per seat. Computer moves come from
 * Hod_Alls, built on small hand-scanning helpers, and Who_Take decides each trick.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Static helpers for drawing the stock and the trump, and for choosing cards from a hand. Hand
 * arrays use slots 1..5 and never read slot 0. Each slot holds a rank character followed by a suit
 * character. Suit tests call substring(1, 2), so every scanned slot must be non-null and at least
 * two characters long.
 *
 * Move choice and hand discarding for the card game, working on CARDS' shared static arrays. Each
 * card is a two-letter string, rank letter then suit letter. Hand slots are 1..5 and slot 0 is
 * unused. An empty slot holds "##" with rank 99.
 *
 * State of a four-seat round. Arrays are sized 5 and indexed by seat 1..4, with index 0 unused.
 * Seat 4 is the local player, whose cards are drawn face up.
 */
public class MOUCHE {
	/**
	 * Face drawn on the card currently in flight. "00" makes the animation draw a card back
	 * instead, which the refill phase uses for every seat except 4.
	 */
	public static String CardFly; 
	/**
	 * Card and rank taken from the deck during refill, held until the flight lands and then
	 * appended to the receiving hand.
	 */
	public static String CardFlyI;
	public static byte CardFlyJ;
	/**
	 * Seat that played "Тп" this round, or 0 for none. It is reset at each deal and set when the
	 * card is played. It gives that seat a yellow star and triggers the extra adjustment at
	 * settlement.
	 */
	public static byte DrawMouche;
	/**
	 * Bidding counter. It starts at 1 at the deal and rises after each seat speaks, so 5 means all
	 * four have spoken and the game moves to the bid summary.
	 */
	public static int EndSay;
	/**
	 * Set when play starts to the number of seats with a non-zero Kh, then passed to Hod_Alls.
	 */
	public static byte Skolko_Ost;//количество карт на ТАблице - не сбрасываемая!
	/**
	 * Seat that acts last in the current trick, recomputed before every card from the leader and
	 * the passed seats. Hod_Alls compares it with the choosing seat so that the last seat can win
	 * as cheaply as possible.
	 */
	public static byte Who_Posl;//сохраняет след ходящего
	/**
	 * Filled by Sost for players 1..4; index 0 is never set.
	 *
	 * Kh is 1 for a seat that plays the round and 0 for one that passed.
	 *
	 * Per-player flags at indices 1..4; index 0 is never read here. Index 4 is the local player,
	 * the one whose hand is cards_i[4]. They persist between calls: the loops below count entries
	 * equal to 1, and the turn search skips entries equal to 0.
	 */
	public static  byte[] Kh =new byte[5];//массив игрока - 1=пасанул - не сбрасываемый !!!
	/**
	 * Part of Kh that has already been announced on screen. It is passed to TabPlayers as the star
	 * code during bidding, so seats that have not spoken show no star.
	 */
	public static  byte[] KhA =new byte[5];//массив игрока - 1=пасанул показан!
	/**
	 * Delay applied at the start of the next frame: 1 sleeps 1000 ms, 2 sleeps 300 ms, and the
	 * value is cleared after sleeping.
	 */
	public static  byte NadoWait=0;//скоко игроков надо подождать расплаты - в случае несовпадения обнулевки
	//у i игрока нет козырей
	public static  boolean[] NoKoz =new boolean[5];//массив игрока - true=в безкозыре
	public static String  Test="";
	/**
	 * Per-seat round score. Winning a trick subtracts one. At settlement a playing seat with no
	 * tricks gets 5, the seat in DrawMouche is adjusted, and the total is added to Geld.
	 */
	public static byte[] Kol_Vz =new byte[5]; //массив игрока - количество взяток пеней
	/**
	 * Running money per seat, set to O_BeginScore at a new game. Any seat at 0 or below ends the
	 * game.
	 */
	public static int[] Geld =new int[5]; //массив суммы денег игроков
	//массив карт моуша
	public static String cards_S[][]=new String[5][9];
	
	/**
	 * Scales a layout length by CARDS.KK and rounds to whole pixels; with KK 1.5, P(25) gives 38
	 * because 37.5 rounds up. Every offset here goes through it except the Aa..Ad corners.
	 */
	public static final int P(int x){return Math.round(x*CARDS.KK);}
	/**
	 * Money each seat receives when a new game starts, that is XX 0 with YY 1.
	 */
	public static int O_BeginScore  =20;
	public static boolean O_ShowEnd  =true;
	/**
	 * Corners of the trump indicator in DrawKoz, used as left, top, right and bottom pixels
	 * without P scaling.
	 */
	public static int Aa = 550;
	public static int Ab = 24;
	public static int Ac = 610;
	public static int Ad = 84;
	
	/**
	 * Fills CARDS.d, e and q at indices 1..36 with a random order of the 36 cards. T[37..72]
	 * receive draws of 1..36, and each draw is compared with the 36 entries before it. T[1..36]
	 * stay 0, which no draw can match, so the first pick is always kept. Each number then maps to
	 * one card: (n-1)/4+1 gives the rank value and (n-1)%4 picks one of four suit letters. For
	 * example, 18 becomes rank 5 with the second suit letter. Always returns true.
	 */
	public static final boolean shuffleCards(){


		int SkolkoC=36;
		boolean PovKart=false;
		int[] T=new int[73];
		int[] O=new int[73];
		for (int i=1;i<=SkolkoC;i++){ //zeroing array T
			T[i]=0;
		}
		// draw a random card for each slot, redrawing while it repeats one of the previous 36
		for (int i=SkolkoC+1;i<=SkolkoC*2;i++){
			
			T[i]=(int)(Math.random()*SkolkoC+1);
			PovKart=(T[i]==T[i-1] |				   
				T[i]==T[i-2] | T[i]==T[i-3] | 
			    T[i]==T[i-4] | T[i]==T[i-5] | 
			    T[i]==T[i-6] | T[i]==T[i-7] | 
			    T[i]==T[i-8] | T[i]==T[i-9] | 
			    T[i]==T[i-10]| T[i]==T[i-11]| 
			    T[i]==T[i-12]| T[i]==T[i-13]|
			    T[i]==T[i-14]| T[i]==T[i-15]|
			    T[i]==T[i-16]| T[i]==T[i-17]|
			    T[i]==T[i-18]| T[i]==T[i-19]|
			    T[i]==T[i-20]| T[i]==T[i-21]|
			    T[i]==T[i-22]| T[i]==T[i-23]|
			    T[i]==T[i-24]| T[i]==T[i-25]|
			    T[i]==T[i-26]| T[i]==T[i-27]|
			    T[i]==T[i-28]| T[i]==T[i-29]|
			    T[i]==T[i-30]| T[i]==T[i-31]|
			    T[i]==T[i-32]| T[i]==T[i-33]|
			    T[i]==T[i-34]| T[i]==T[i-35]|
			    T[i]==T[i-36]);

			// Only unique draws are stored in O. After a repeat, the decremented i and the loop's
			// increment redraw the same slot, which makes O[37..72] a permutation.
			if (!PovKart){
			O[i]=T[i];
			}else{i--;}
		}

		// T is reused to hold the finished order at 1..36, so T[i] is the card number for deck
		// position i.
		for (int i=1;i<=SkolkoC;i++){
			T[i]=O[i+SkolkoC];
		}
		for (int i=1;i<=SkolkoC;i++){
			// Rank value e runs 1..9 from the "6" cards up to the "Т" cards, and q is 0 for every
			// card. Rank 5 uses the single character "1", so every card string is exactly two
			// characters, as the substring(1, 2) suit tests need.
			if ((T[i]==1)){/*--6*/
				CARDS.d[i]="6\u0447";
			    CARDS.e[i]=1; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==2)){/*--6*/
			CARDS.d[i]="6\u0431";
		    CARDS.e[i]=1; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==3)){/*--6*/
			CARDS.d[i]="6\u043A";
		    CARDS.e[i]=1; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==4)){/*--6*/
			CARDS.d[i]="6\u043F";
		    CARDS.e[i]=1; 
		    CARDS.q[i]=0;
			}

			if ((T[i]==5)){/*--7*/
				CARDS.d[i]="7\u0447";
			    CARDS.e[i]=2; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==6)){/*--7*/
			CARDS.d[i]="7\u0431";
		    CARDS.e[i]=2; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==7)){/*--7*/
			CARDS.d[i]="7\u043A";
		    CARDS.e[i]=2; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==8)){/*--7*/
			CARDS.d[i]="7\u043F";
		    CARDS.e[i]=2; 
		    CARDS.q[i]=0;
			}
			
			if ((T[i]==9)){/*--8*/
				CARDS.d[i]="8\u0447";
			    CARDS.e[i]=3; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==10)){/*--8*/
			CARDS.d[i]="8\u0431";
		    CARDS.e[i]=3; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==11)){/*--8*/
			CARDS.d[i]="8\u043A";
		    CARDS.e[i]=3; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==12)){/*--8*/
			CARDS.d[i]="8\u043F";
		    CARDS.e[i]=3; 
		    CARDS.q[i]=0;
			}
			
			if ((T[i]==13)){/*--9*/
				CARDS.d[i]="9\u0447";
			    CARDS.e[i]=4; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==14)){/*--9*/
			CARDS.d[i]="9\u0431";
		    CARDS.e[i]=4; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==15)){/*--9*/
			CARDS.d[i]="9\u043A";
		    CARDS.e[i]=4; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==16)){/*--9*/
			CARDS.d[i]="9\u043F";
		    CARDS.e[i]=4; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==17)){/*--10*/
				CARDS.d[i]="1\u0447";
			    CARDS.e[i]=5; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==18)){/*--10*/
			CARDS.d[i]="1\u0431";
		    CARDS.e[i]=5; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==19)){/*--10*/
			CARDS.d[i]="1\u043A";
		    CARDS.e[i]=5; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==20)){/*--10*/
			CARDS.d[i]="1\u043F";
		    CARDS.e[i]=5; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==21)){/*--В*/
				CARDS.d[i]="\u0412\u0447";
			    CARDS.e[i]=6; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==22)){/*--В*/
			CARDS.d[i]="\u0412\u0431";
		    CARDS.e[i]=6; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==23)){/*--В*/
			CARDS.d[i]="\u0412\u043A";
		    CARDS.e[i]=6; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==24)){/*--В*/
			CARDS.d[i]="\u0412\u043F";
		    CARDS.e[i]=6; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==25)){/*--Д*/
				CARDS.d[i]="\u0414\u0447";
			    CARDS.e[i]=7; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==26)){/*--Д*/
			CARDS.d[i]="\u0414\u0431";
		    CARDS.e[i]=7; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==27)){/*--Д*/
			CARDS.d[i]="\u0414\u043A";
		    CARDS.e[i]=7; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==28)){/*--Д*/
			CARDS.d[i]="\u0414\u043F";
		    CARDS.e[i]=7; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==29)){/*--К*/
				CARDS.d[i]="\u041A\u0447";
			    CARDS.e[i]=8; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==30)){/*--К*/
			CARDS.d[i]="\u041A\u0431";
		    CARDS.e[i]=8; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==31)){/*--К*/
			CARDS.d[i]="\u041A\u043A";
		    CARDS.e[i]=8; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==32)){/*--К*/
			CARDS.d[i]="\u041A\u043F";
		    CARDS.e[i]=8; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==33)){/*--Т*/
				CARDS.d[i]="\u0422\u0447";
			    CARDS.e[i]=9; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==34)){/*--Т*/
			CARDS.d[i]="\u0422\u0431";
		    CARDS.e[i]=9; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==35)){/*--Т*/
			CARDS.d[i]="\u0422\u043A";
		    CARDS.e[i]=9; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==36)){/*--Т*/
			CARDS.d[i]="\u0422\u043F";
		    CARDS.e[i]=9; 
		    CARDS.q[i]=0;
			}
			
			
		}
		return true;		
		
		
}
	

/**
 * Draws a seat's slots 1..KolC at the x positions CARDS.DrawCardsHelp returns for that seat's
 * area, all on row CARDS.Kb[Wh]. Faces are drawn with Card_W when Open or Test is set, backs with
 * Card_B otherwise. KolC 0 draws nothing.
 */
public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC){
	int[] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], 
									CARDS.Kb[Wh], KolC);
	if (Test | Open){
		for (int i = 1; i <= KolC; i++) {
			BMIn=CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
		}
	}else{
		for (int i = 1; i <= KolC; i++) {
			BMIn=CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
			
		}
	}
		
	return BMIn;
}
	
	/**
	 * Draws the score board at (Za, Zb): the round number out of CARDS.MaxKons and the pula
	 * counter, each with a localized label from CARDS.GetStr.
	 */
	public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack){
	    
	  Canvas c = new Canvas(BMIn);
	    Paint paint=new Paint();
	    paint.setAntiAlias( true );
	    paint.setDither(true);
		paint.setFilterBitmap(true);
		
	    String S; 
	    c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
	    //-------------------Счёт---------------------
	    S=CARDS.Kon[CARDS.NPlayer]+"";
	    if (GAMES.AcGameOn)
	    {
	    	// Concatenation runs left to right, so KonL+1 is added as numbers before the join:
	    	// KonL 4 shows "5", not "41".
	    	S=CARDS0.AcGame.KonL+1+"";
	    }
	    S=    CARDS.GetStr("L_KonM_",  CARDS.W_L,  activityDiD, Pack)+": "+S+"/"+CARDS.MaxKons;
		BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb+P(25),(byte)1);
	    //------------------Пулька--------------
	    S=CARDS.GetStr("L_Pula_",  CARDS.W_L,  activityDiD, Pack)+" "+CARDS.Pula;
	    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb+P(45),(byte)1);
	    //----------------------------------
	    return BMIn;
}

/**
 * Draws one seat's plaque at (Ta[wh], Tb[wh]). Ruka adds the upward hand icon for seats 1 and 3
 * and the sideways one for seats 2 and 4. Verh1 is the money line and Niz2 the trick score; either
 * is skipped when it equals CARDS.M1. Niz1 of 1 or 2 draws a red star and 5 or 6 a yellow one. The
 * DrawMouche seat gets the yellow star in the same spot.
 */
public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, 
		boolean Ruka, int Verh1, 
		int Niz1, int Niz2)
{
	Canvas c = new Canvas(BMIn);
    Paint paint=new Paint();
    paint.setAntiAlias( true );
    paint.setDither(true);
	paint.setFilterBitmap(true);
	
	c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
	String T="";
	if (wh==1 & Ruka) {
	c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh]+P(22),CARDS.Tb[wh]+P(50),CARDS.Ta[wh]+P(22)+P(20),CARDS.Tb[wh]+P(50)+P(30)), paint);
	}
	if (wh==2 & Ruka) {
	c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh]+P(17),CARDS.Tb[wh]+P(55),CARDS.Ta[wh]+P(17)+P(30),CARDS.Tb[wh]+P(55)+P(20)), paint);
	}
	if (wh==3 & Ruka) {
	c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh]+P(22),CARDS.Tb[wh]+P(50),CARDS.Ta[wh]+P(22)+P(20),CARDS.Tb[wh]+P(50)+P(30)), paint);
	}
	if (wh==4 & Ruka) {
	c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh]+P(17),CARDS.Tb[wh]+P(55),CARDS.Ta[wh]+P(17)+P(30),CARDS.Tb[wh]+P(55)+P(20)), paint);
	}
	//----
	if (Verh1!=CARDS.M1){
	if (Verh1>0) 
	{T="+"+Verh1;}else{
	T=Verh1+"";
	}
	//-------
		if (CARDS.RedItog)
		{
		BMIn = GAMES.MyWrite(BMIn, T, P(20), Color.argb(255, 255, 0, 0), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22),(byte)1);
		}
		if (!CARDS.RedItog)
		{
		BMIn = GAMES.MyWrite(BMIn, Verh1+"", P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22),(byte)1);
		}
	
	}
	//--Значки
	if(Niz1==2|Niz1==1) //******
			{
				  //-------------Приз---------------------
				  c.drawBitmap(CARDS.BMStarR, null, new Rect(CARDS.Ta[wh]+P(65),CARDS.Tb[wh]+P(52),CARDS.Ta[wh]+P(65)+P(25),CARDS.Tb[wh]+P(52)+P(25)), paint);
			}
	if(Niz1==6|Niz1==5) //******
			{
				  //-------------Приз---------------------
				  c.drawBitmap(CARDS.BMStarY, null, new Rect(CARDS.Ta[wh]+P(65),CARDS.Tb[wh]+P(52),CARDS.Ta[wh]+P(65)+P(25),CARDS.Tb[wh]+P(52)+P(25)), paint);
			}
	if(DrawMouche==wh) //******
			{
				  //-------------Приз---------------------
				  c.drawBitmap(CARDS.BMStarY, null, new Rect(CARDS.Ta[wh]+P(65),CARDS.Tb[wh]+P(52),CARDS.Ta[wh]+P(65)+P(25),CARDS.Tb[wh]+P(52)+P(25)), paint);
			}	
	    //--------
	if(Niz2!=CARDS.M1){
	  BMIn = GAMES.MyWrite(BMIn, Niz2+"", P(18), Color.argb(255, 0, 0, 128), CARDS.Ta[wh]+P(105), CARDS.Ta[wh]+P(140), CARDS.Tb[wh]+P(58),(byte)1);
	}
	
 return BMIn;
}

	/**
	 * Returns the seat that wins a trick. LKarta_Hod and LDost_Hod hold Sk cards in playing order,
	 * with slot 1 led by seat LHod. With a trump suit the highest trump wins, otherwise the
	 * highest card of the led suit; with LKoz "#" only the led suit counts. A "##" slot from a
	 * passed seat has suit "#", so it never matches. The winning position becomes a seat by adding
	 * LHod-1 and wrapping past 4: LHod 3 with position 3 gives 5, which is seat 1.
	 */
	public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, 
			String LKoz, byte LHod, byte Sk){
	    //1-ый узнаём масть 
	String MastHod;
	byte Res=0, Mj;
	
	MastHod=LKarta_Hod[1]. substring(1,2);
	Mj=Sk;
	byte   k1, k2, M1=0, M2=0;
	boolean Ch1, Ch2;	
	if (!LKoz.equals("#")){
		   k1=0;
		   k2=0;
		   // k1 is the best trump rank seen and k2 its position. k2 stays 0 when nobody trumped.
		   for (int Ch3=1;Ch3<=Sk;Ch3++){
			    Ch1=LKarta_Hod[Ch3]. substring(1,2)
				. equals(LKoz);
				if ((LDost_Hod[Ch3]>k1)&Ch1) {k1=LDost_Hod[Ch3];k2=(byte)Ch3;}						
		   }
		   M1=0;
		   M2=0;
		    for (int ii=1;ii<=Sk;ii++) {
		     Ch2=LKarta_Hod[ii]. substring(1,2)
		     . equals(MastHod);
		     if ((LDost_Hod[ii]>M1)&Ch2){
		    	 M1=LDost_Hod[ii];
		    	 M2=(byte)ii;
		    	 }						
		   }	
		   // A trump beats any card of the led suit, so the led-suit winner M2 counts only when k2
		   // stayed 0.
		   if (k2!=0){Mj=k2;}else{Mj=M2;}
			 // Only LHod values 1..4 set Res; any other value returns 0.
			 if (LHod==1){Res=Mj;}	
			 if (LHod==2){Res=(byte)(Mj+1);
				 if (Res==5)Res=1;
			 }
			 if (LHod==3){Res=(byte)(Mj+2);
				 if (Res==5)Res=1;
				 if (Res==6)Res=2;
			 }
			 if (LHod==4){Res=(byte)(Mj+3);
				 if (Res==5)Res=1;
				 if (Res==6)Res=2;
				 if (Res==7)Res=3;
			 }
	}
	// Same led-suit search as above, used when the round has no trump suit.
	if (LKoz.equals("#")) {
		   M1=0;					   					
		    for (int ii=1;ii<=Sk;ii++) {
		     Ch2=LKarta_Hod[ii]. substring(1,2)
		     . equals(MastHod);
		     if ((LDost_Hod[ii]>M1)&Ch2){
		    	 M1=LDost_Hod[ii];
		    	 M2=(byte)ii;
		    	 }						
		   }	
		   Mj=M2;
		 if (LHod==1){Res=Mj;}	
		 if (LHod==2){Res=(byte)(Mj+1);
			 if (Res==5)Res=1;
		 }
		 if (LHod==3){Res=(byte)(Mj+2);
			 if (Res==5)Res=1;
			 if (Res==6)Res=2;
		 }
		 if (LHod==4){Res=(byte)(Mj+3);
			 if (Res==5)Res=1;
			 if (Res==6)Res=2;
			 if (Res==7)Res=3;
		 }
	}
	// the lead card is the trump ace: whoever played the ace of "п" takes the trick
	Ch2=LKarta_Hod[1]. equals("Т"+LKoz);
					
	// Overrides the earlier result. When the trump ace led and "Тп" appears in positions 2 to 4,
	// the first such position wins, mapped to a seat the same way. With "п" as trump this cannot
	// apply, because the lead itself is "Тп" and only later positions are searched.
	if (Ch2) {
		byte Ch4;
		 for (Ch4=2;Ch4<=4;Ch4++){
		   if (LKarta_Hod[Ch4].equals("Тп")){
		         switch (LHod) { 
			         case 1:Res=Ch4;break;
			         case 2:Res=(byte)(Ch4+1);break;
			         case 3:Res=(byte)(Ch4+2);break;
			         case 4:Res=(byte)(Ch4+3);break;
		               }
		         if (Res==5)Res=1;
		         if (Res==6)Res=2;
		         if (Res==7)Res=3;
		         break;
		          }
		      }//for
		 }  //    if (Ch2) 			        
	return Res;	
	}

  /**
   * Draws the stock at (LoXa, LoXb). kk is the number of cards left, 36 - LoOch + 1, where LoOch
   * is the next deck index: LoOch 21 leaves 16. While cards remain, the "koloda1" picture and the
   * count are drawn, plus the face-up card Op outside several LN_G modes. With none left,
   * "koloda2" and the trump suit icon are drawn instead. LoOch 100 draws nothing, and LN_G 4 moves
   * the picture down by P(50).
   */
  public static final Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa, int LoXb, int LoXc, int LoXd, byte LoOch, String LoKoz,
                              int LN_G , Activity activityDiD, String Pack
                                        ) {
  Bitmap BM;
  int resID;
  byte kk = 0;
  int H = 0;
  int jko = 40;
  int[] Niz = new int[7];
  int[] Ver = new int[7];
  Canvas c;
  Paint paint;

  if (LoOch != 100) {
   if (LN_G == 4) {
    H = P(50);
   }

   if (LN_G == 53) {
    Niz[1] = 2;Ver[1] = 5;
    Niz[2] = 6;Ver[2] = 10;
    Niz[3] = 11;Ver[3] = 15;
    Niz[4] = 16;Ver[4] = 20;
    Niz[5] = 21;Ver[5] = 25;
    Niz[6] = 26;Ver[6] = 30;
   }

   c = new Canvas(BMIn);
   paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);

   // Only these LN_G modes compute kk. For any other mode kk stays 0, so the empty-stock picture
   // is drawn.
   if (LN_G == 53 | LN_G == 4 | LN_G  == 10 | LN_G == 15 | LN_G == 16 |
           LN_G == 30 | LN_G == 33 | LN_G == 34 | LN_G == 36

   ) {
    kk = (byte)(36 - LoOch + 1);
   }

   if (kk >= 1) {
     resID = activityDiD.getResources().getIdentifier("koloda1", "drawable", Pack);
     BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
    c.drawBitmap(BM, null,new Rect(LoXa + P(18), LoXb + P(1) + H, LoXa + P(18) + P(58), LoXb + P(1) + P(25)+ H), paint);

    if (( (LN_G != 39) &
          (LN_G != 4) &
          (LN_G != 32) &
          (LN_G != 36) &
          (LN_G != 37) &
          (LN_G != 38)
        )
        )  {
     BMIn = CARDS.Card_W(BMIn, Op, LoXa + P(12), LoXb + P(jko));
    }

   }

   // Bands apply only to LN_G 53: kk 16 falls in 16..20 and stacks four backs, each P(3) above the
   // last. For other modes Niz and Ver stay 0, so a band matches only when kk is 0.
   if (kk >= Niz[6] & kk <= Ver[6]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(91));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(88));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(85));
   }

   if (kk >= Niz[5] & kk <= Ver[5]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(91));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(88));
   }

   if (kk >= Niz[4] & kk <= Ver[4]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(91));
   }

   if (kk >= Niz[3] & kk <= Ver[3]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
   }

   if (kk >= Niz[2] & kk <= Ver[2]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
   }

   if (kk >= Niz[1] & kk <= Ver[1]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
   }

   if (kk <= 0) {

    resID = activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack);
    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);

    c.drawBitmap(BM, null, new Rect(LoXa + P(18), LoXb + P(54), LoXa + P(18) + P(60), LoXb + P(54) + P(60)), paint);

    if (LoKoz.equals("ч"))
    {c.drawBitmap(CARDS.BMCards_Ch00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}
    if (LoKoz.equals("б"))
    {c.drawBitmap(CARDS.BMCards_Bu00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}
    if (LoKoz.equals("к"))
    {c.drawBitmap(CARDS.BMCards_Kr00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}
    if (LoKoz.equals("п"))
    {c.drawBitmap(CARDS.BMCards_Pi00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}

   } else {

    // The count is centred in the P(58) by P(25) box the "koloda1" picture fills. Adding
    // bounds.height() moves the text baseline so the digits sit inside the box.
    paint.setAntiAlias(true);
    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    paint.setTextSize(P(12));
    paint.setColor(Color.BLUE);
    final Rect bounds = new Rect(0, 0, 0, 0);
    final String S = String.valueOf(kk);
    paint.getTextBounds(S, 0, S.length(), bounds);

    c.drawText(S, LoXa + P(18) + (P(58) - bounds.width()) / 2, LoXb + P(1) + (P(25) - bounds.height()) / 2 + bounds.height() + H, paint);

   }
  }
  return BMIn;
 }

 /**
  * Draws the trump indicator: "koloda2" over the fixed Aa..Ad rectangle, then, inset by P(15) on
  * every side, the icon of suit LKoz, or "king_no" for "#". Any other LKoz leaves only the
  * background.
  */
 public static final Bitmap DrawKoz(Bitmap BMIn, String LKoz,
                               Activity activityDiD, String Pack
                              )
 {
  Bitmap BM;
  Canvas c;
  Paint paint;
  int resID;

  c = new Canvas(BMIn);
  paint = new Paint();
  paint.setAntiAlias(true);
  paint.setDither(true);
  paint.setFilterBitmap(true);

  resID = activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack);
  BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);

  c.drawBitmap(BM, null,new Rect(Aa, Ab, Ac, Ad), paint);

  if (LKoz.equals("#")) {
   resID = activityDiD.getResources().getIdentifier("king_no", "drawable", Pack);
   BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
  }

  if (LKoz.equals("#")) {c.drawBitmap(BM, null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("ч")) {c.drawBitmap(CARDS.BMCards_Ch00,null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("б")) {c.drawBitmap(CARDS.BMCards_Bu00, null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("к")) {c.drawBitmap(CARDS.BMCards_Kr00, null,new Rect(Aa  + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("п")) {c.drawBitmap(CARDS.BMCards_Pi00, null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}

  return BMIn;
 }

 /**
  * True when Card equals one of slots 1..5. The match is exact, so "##" can be searched as well.
  */
 public static final boolean Is_Card(String Card, String[] Cards){
  boolean Result = false;
  for (int i = 1; i <= 5; i++) {
   if (Cards[i].equals(Card)) {Result = true;}
  }
  return Result;
 }

 /**
  * True when LkCrd is among the 21 discard slots: four per trick for five tricks, plus slot 21,
  * where the trump card is stored once play starts.
  */
 public static final boolean In_Bito(String LkCrd, String[] LBito){
  boolean Result = false;
  for (int i = 1; i <= 21; i++) {
   if (LBito[i].equals(LkCrd)) {Result = true;}
  }
  return Result;
 }

 /**
  * Tells whether the hand's highest card of suit LKoz is the top one still unseen. The highest
  * card is found by rank. The chain below then requires every higher card of that suit, in the
  * order Т, К, Д, В, 1, 9, 8, 7, 6, to be in LBito. Holding the К with the Т discarded gives true.
  * Hod_Alls also calls this with non-trump suits.
  */
 public static final boolean Est_Star(String[] LookCrds, byte[] LookDost,String[] LBito, String LKoz) {

  boolean Result;
  boolean isKoz;
  byte maxi = 0;
  String abr = "  ";

  Result = false;

  for (int i = 1; i <= 5; i++) {
   isKoz = LookCrds[i].substring(1, 2).equals(LKoz);
   if (LookDost[i] > maxi & isKoz) {
    abr = LookCrds[i];
    maxi = LookDost[i];
   }
  }
 // maxi stays 0 when the hand holds none of the suit, because "##" has suit "#" and real ranks run
 // 1..9.
 if (maxi == 0) {return Result;}
 // the highest trump is the oldest one if every higher trump is already in the discard pile
 if (abr.substring(0,1).equals("Т")) {Result = true;}
 if (abr.substring(0,1).equals("К") & In_Bito("Т" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("Д") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("В") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("1") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("9") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("8") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito) & In_Bito("9" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("7") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito) & In_Bito("9" + LKoz,LBito) & In_Bito("8" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("6" ) & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito) & In_Bito("9" + LKoz,LBito) & In_Bito("8" + LKoz,LBito) & In_Bito("7" + LKoz,LBito)) {Result = true;}

 return Result;
 }

 /**
  * True when any of slots 1..5 holds suit LMastHod.
  */
 public static final boolean Est_MastHod(String[] LookCrds, String LMastHod) {
  boolean Result = false;
  for (int i = 1; i <= 5; i++) {
   if (LookCrds[i].substring(1, 2).equals(LMastHod)) {Result = true;}
  }
  return Result;
 }

 /**
  * Like Est_MastHod but over slots 1..Sk, so Sk 4 lets it scan the trick array.
  */
 public static final boolean Est_Koz(String[] LookCrds, String LKoz, int Sk) {
  boolean Result = false;
  for (int i = 1; i <= Sk; i++) {
    if (LookCrds[i].substring(1, 2).equals(LKoz)) {Result = true;}
  }
  return Result;
 }

 /**
  * Returns the slot of the highest card of suit LKoz, or 0 if there is none. Ranks are scanned
  * from 9 down and the first hit returns; the rank 99 of empty slots is never tried. Hod_Alls also
  * passes non-trump suits here.
  */
 public static final byte Find_Big_Koz(String[] LookCrds, byte[] LookDost, String LKoz) {
  boolean rLookKoz;
  byte Result = 0;
  for (int i = 9; i >= 1; i--) {
   for (int j = 1; j <= 5; j++) {
    rLookKoz = LookCrds[j].substring(1, 2).equals(LKoz);
    if (LookDost[j] == i & rLookKoz) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 /**
  * Returns the slot of the highest card not of suit LKoz, or 0 when the hand holds only that suit.
  * The two int flags are joined with & and tested against 0, which amounts to both conditions
  * holding.
  */
 public static final byte Find_Big_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz) {
  byte Result = 0;
  for (int i = 9; i >= 1; i--) {
  for (int j = 1; j <= 5; j++) {
    if (((LookCrds[j].substring(1, 2).equals(LKoz)? 0:1) & (LookDost[j] == i?1:0)) != 0) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 // returns the highest rank held in the given suit, not the card's position
 public static final byte Find_Big_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast,int Sk) {
  // Scans slots 1..Sk, so Sk 4 reads the trick. Returns 0 when the suit is absent, which callers
  // compare as a rank.
  byte Result = 0;
  for (int j = 9; j >= 1; j--) {
   for (int i = 1; i <= Sk; i++) {
     boolean isMast = LookCrds[i].substring(1, 2).equals(Mast);
     if (LookDost[i] == j & isMast) {
      return (byte) j;
    }
   }
  }
  return Result;
 }

 // returns the lowest rank held in the given suit, not the card's position
 public static final byte Find_Small_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
  // Fixed to slots 1..5. Returns 0 when the suit is absent.
  byte Result = 0;
  for (int j = 1; j <= 9; j++) {
   for (int i = 1; i <= 5; i++) {
    boolean isMast = LookCrds[i].substring(1, 2).equals(Mast);
    if (LookDost[i] == j & isMast) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 /**
  * Slot of the lowest card of suit LKoz, found by scanning ranks upward; 0 if there is none.
  */
 public static final byte Find_Small_Koz(String[] LookCrds, byte[] LookDost, String LKoz) {
  byte Result = 0;
  for (int i = 1; i <= 9; i++) {
   for (int j = 1; j <= 5; j++) {
    boolean rLookKoz = LookCrds[j].substring(1, 2).equals(LKoz);
    if (LookDost[j] == i & rLookKoz) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 /**
  * Picks the lowest non-trump card to throw off. t counts filled slots and k counts aces. When
  * every held card is an ace, a non-trump ace is returned first, in the order п, к, б, ч.
  * Otherwise, or when the only ace held is trump, the lowest non-trump slot is returned. The
  * result is 0 if every held card is trump, or if the hand is empty.
  */
 public static final byte Find_Small_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz) {
  byte Result = 0;
  int i,j,t,k;
  t = 0; k = 0;
  for (i = 1; i <= 5; i++) {
   if ( !LookCrds[i].equals("##")) {t++;}
  }
 for (i = 1; i <= 5; i++) {
  if (LookCrds[i].substring(0, 1).equals("Т")) {k++;}

 }

 // only aces left in hand: play a non-trump ace first
 if (t == k) {
  if (!LKoz.equals("п") & Is_Card("Тп",LookCrds)) {Result = Find_Card("Тп",LookCrds);return Result;}
  if (!LKoz.equals("к") & Is_Card("Тк",LookCrds)) {Result = Find_Card("Тк",LookCrds);return Result;}
  if (!LKoz.equals("б") & Is_Card("Тб",LookCrds)) {Result = Find_Card("Тб",LookCrds);return Result;}
  if (!LKoz.equals("ч") & Is_Card("Тч",LookCrds)) {Result = Find_Card("Тч",LookCrds);return Result;}

 }

  for (i = 1; i <= 9; i++) {

    for (j = 1; j <= 5; j++) {
     if (((LookCrds[j].substring(1, 2).equals(LKoz)?0:1) & (LookDost[j] == i?1:0)) != 0) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 /**
  * Slot of the lowest card of suit Mast, or 0 if there is none.
  */
 public static final byte Find_Small_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
  byte Result = 0;
  for (int i = 1; i <= 9; i++) {
   for (int j = 1; j <= 5; j++) {
    boolean isMast = LookCrds[j].substring(1, 2).equals(Mast);
    if (LookDost[j] == i & isMast) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 /**
  * Number of cards of suit LKoz in slots 1..5.
  */
 public static final byte Kol_Koz_Ruki(String[] LookCrds,String LKoz) {
  int j = 0;
  for (int i = 1; i <= 5; i++) {
    if (LookCrds[i].substring(1, 2).equals(LKoz)) {j++;}
  }
  return (byte)j;
 }

 /**
  * Sum of the ranks of suit Mast in slots 1..5. Distinct cards give at most 9+8+7+6+5 = 35, well
  * within a byte.
  */
 public static final byte Sum_Mast(String[] LookCrds,byte[] LookDost,String Mast) {
  byte S;
  S = 0;
  for (int i = 1; i <= 5; i++) {
    if (LookCrds[i].substring(1, 2).equals(Mast)) {
      S = (byte) (LookDost[i] + S);
    }
  }
  return S;
 }

 /**
  * Gives the same result as Est_MastHod.
  */
 public static final boolean Is_Mast(String[] LookCrds,String Mast) {
  boolean Result = false;
  for (int i = 1; i <= 5; i++) {
   if (LookCrds[i].substring(1, 2).equals(Mast)) {Result = true;}
  }
  return Result;
 }

 /**
  * First of slots 1..5 equal to Card, or 0.
  */
 public static final byte Find_Card(String Card, String[] LookCrds) {
  byte Result = 0;
  for (int j = 1; j <= 5; j++) {
   {if (LookCrds[j].equals(Card)) {return (byte) j;}}
  }
  return Result;
 }

 /**
  * Presets the bids after a deal. A seat holding "Тп" is set to play, and seats 1..3 are also set
  * to play with at least one trump. Seat 4 is set only for "Тп", so otherwise its bid comes from
  * Touch.
  */
 public static final void Sost() {
  int[] kolkoz;
  kolkoz = new int[5];
  String[] dTemp = new String[6];

  for (int io = 1; io <= 4; io++) {

   // Each seat is reset first, so flags from an earlier round cannot carry over.
   Kh[io] = 0;
   for (int i = 1; i <= 5; i++) {
    dTemp[i] = CARDS.cards_i[io][i];
   }

   for (int i = 1; i <= 5; i++) {
    if (dTemp[i].equals("Тп")) {Kh[io] = 1;}
   }

   kolkoz[io] = 0;
   for (int i = 1; i <= 5; i++) {
    if (dTemp[i].substring(1, 2).equals(CARDS.Koz)) {kolkoz[io]++;}
   }

   if (io != 4 & kolkoz[io] >= 1) {Kh[io] = 1;}

  }
 }

  /** Сбрасывание карт
   * @param Whe - Кого обдираем
   * @param Modes - 0 - сбросить все карты, 1 - сбросить некозырные карты кроме тузов,
   *              2 - то же, а если осталось 5 карт, сбросить ещё младший козырь
   * @return всегда TRUE
   */
  public static final boolean Snos(byte Whe, byte Modes) {
    // Slots 1..Kol_Cards hold cards and the rest hold "##" with rank 99. The count is decremented
    // for each slot cleared, and the Porydok call below re-sorts the hand and resets the count.
    byte jp;
    // In modes 1 and 2, each non-trump card that is not an ace in slots 1..4 becomes "##" with
    // rank 99, and the count drops by one per card.
    if(Modes >= 1) {
      for(jp = 1; jp <= 4; jp++) {
        if((CARDS.cards_i[Whe][jp].substring(1, 2).equals(CARDS.Koz) ? false : true) &
          (CARDS.cards_i[Whe][jp].substring(0, 1).equals("Т") ? false : true)) { // Тузы не сбрасываем.
        CARDS.cards_i[Whe][jp] = "##";
        CARDS.cards_j[Whe][jp] = 99;
        CARDS.Kol_Cards[Whe]--;
        }
      }
      // Mode 2 then removes the lowest trump found in slots 1..4, but only if five cards are still
      // held. It returns at once, before the re-sort below.
      if(Modes == 2 & CARDS.Kol_Cards[Whe] == 5) {
        for(int i = 1; i <= 9; i++) {
          for(jp = 1; jp <= 4; jp++) {
            boolean ZN1 = CARDS.cards_i[Whe][jp].substring(1, 2).equals(CARDS.Koz);
            if((CARDS.cards_j[Whe][jp] ==  i)  & (ZN1)) {
              CARDS.cards_i[Whe][jp] = "##";
              CARDS.cards_j[Whe][jp] = 99;
              CARDS.Kol_Cards[Whe]--;
              return true;
            }
          }
        }
      }
    }
    // Mode 0 empties all five slots and sets the count to 0.
    if(Modes == 0) {
      for(jp = 1; jp <= 5; jp++) {
        CARDS.cards_i[Whe][jp] = "##";
        CARDS.cards_j[Whe][jp] = 99;
      }
      CARDS.Kol_Cards[Whe] = 0;
    }
    CARDS.TCards1 LCards = new CARDS.TCards1();
    LCards.CaI = new String[6]; LCards.CaJ = new byte[6]; LCards.CaK = new byte[6];
    LCards.KolC = 0;
    // The copy back keeps cards_i, cards_j and cards_k in step, and Kol_Cards takes the count
    // Porydok returns.
    LCards = CARDS.Porydok(CARDS.cards_i[Whe], CARDS.cards_j[Whe],CARDS.cards_k[Whe], (byte) 0, (byte) 1, CARDS.Koz);
    for(jp = 1; jp <= 5; jp++) {
      CARDS.cards_i[Whe][jp] = LCards.CaI[jp];
      CARDS.cards_j[Whe][jp] = LCards.CaJ[jp];
      CARDS.cards_k[Whe][jp] = LCards.CaK[jp];
      CARDS.Kol_Cards[Whe] = LCards.KolC;
    }
    return true;
  }

  /** Ход картой
   * @return i-Номер карты которой надо ходить
   */
  public static final byte Hod_AllsS(byte LWho, byte LNumber_Hod,
                                     byte LNum_h, String LMast_Hod,
                                     String[] LKarta_Hod, byte[] LDost_Hod,
                                     String[] CardsI, byte[] CardsJ, String[] LBito,
                                     String LKoz, byte LKh, byte LSkolko_Ost, byte LWho_Posl) {

    // Calls Hod_Alls and corrects a result that cannot be played. When leading, a result of 0, or
    // a slot past the number of filled slots, becomes slot 1. When following, the choice is
    // replaced if it is off the led suit while the hand holds that suit, or neither led suit nor
    // trump while the hand holds trump. The replacement is the lowest card of the led suit, else
    // the lowest trump, else slot 1.
    byte i1;
    byte i = Hod_Alls(LWho,LNumber_Hod,LNum_h,LMast_Hod,LKarta_Hod,LDost_Hod,CardsI,
                 CardsJ,LBito,LKoz,LKh,LSkolko_Ost, LWho_Posl );
    //----------------------- ПРОВЕРКА НА ХОДИ ЕСЛИ КАРТ МЕНЬШЕ, ЧЕМ РЕЗУЛЬТАТ
    if(LNumber_Hod == 1) {
      byte JIK = 0;
      for (i1 = 1; i1 <= 5; i1++) {
        if(!CardsI[i1].equals("##")) JIK++;
      }
      if(i > JIK | i == 0) i = 1;
    }
    //-------------------------------------------------------------------
    if (LNumber_Hod >= 2) {
      boolean z = false;
      if (i == 0) z = true;
      if(!z)
        if (!CardsI[i].substring(1, 2).equals(LMast_Hod) & Is_Mast(CardsI, LMast_Hod)) z = true;

      if(!z)
        if (!CardsI[i].substring(1, 2).equals(LMast_Hod) & !CardsI[i].substring(1, 2).equals(LKoz) &
           Is_Mast(CardsI, LKoz)) z = true;

      if (z) {
        if (Is_Mast(CardsI, LMast_Hod)) {
          i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
        } else {//Если надо, то идём в козыри
          if(!Is_Mast(CardsI, LMast_Hod) & Is_Mast(CardsI, LKoz)) {
            i = Find_Small_Mast(CardsI, CardsJ, LKoz);
          } else {
            i = 1;
          }
        }
      }
    }
    return i;
  }

  /**
   * Chooses the slot a computer seat plays, as a chain of rules where the first that applies
   * returns. LKh 0 gives 10, the value for a seat that is out. When leading, OstK says whether
   * trumps may remain with others. When following, a seat that acts last (LWho_Posl) wins with the
   * lowest card that does it, and an earlier seat wins with its highest. A follow that matches no
   * rule returns 0, which Hod_AllsS replaces.
   */
  public static final byte Hod_Alls(byte LWho, byte LNumber_Hod,
                                    byte LNum_h,String LMast_Hod,
                                    String[] LKarta_Hod, byte[] LDost_Hod,
                                    String[] CardsI,byte[] CardsJ,String[] LBito,
                                    String LKoz,byte LKh, byte LSkolko_Ost, byte LWho_Posl) { // LWho_Posl - кто ходил последний

    String[] MyM = {"#","ч","б","к","п"};
    byte TT, TC, i = 0, i1, i2, i10, j;
    boolean OstK, z;

    if(LKh == 0) {
      TT = 10;
      return TT;
    }
    if (LNumber_Hod == 1) { // если ходим первым, то:
      OstK = true;
      i1 = 0;
      for (i2 = 1; i2 <= 5; i2++) {
        if (CardsI[i2].substring(1, 2).equals(LKoz)) i1++;
      }
      // OstK turns false once the hand and CARDS.Bito together show all nine trumps. CARDS.Bito is
      // read here rather than LBito; DrawGame053 passes CARDS.Bito as LBito, so there both name
      // the same array.
      for (i2 = 1; i2 <= 21; i2++) {
        if (CARDS.Bito[i2].substring(1, 2).equals(LKoz)) i1++;
      }
      if (i1 == 9) {
        OstK = false;
      }
      // OstK is also false when every other seat is marked in NoKoz.
      if(LWho == 1 & NoKoz[2] & NoKoz[3] & NoKoz[4]) OstK = false;
      if(LWho == 2 & NoKoz[1] & NoKoz[3] & NoKoz[4]) OstK = false;
      if(LWho == 3 & NoKoz[1] & NoKoz[2] & NoKoz[4]) OstK = false;
      if(LWho == 4 & NoKoz[1] & NoKoz[2] & NoKoz[3]) OstK = false;

      //-----------СТАРШИНСТВА ------------------------------------------------------------
      if(Est_Star(CardsI,CardsJ,LBito,LKoz) & OstK ) { // если старшинство есть - бьём тузом
        // z is true when "Тп" is already discarded or is in this hand.
        z = In_Bito("Тп",LBito);
        z = Is_Card("Тп",CardsI) | z;
        // If the highest trump held is the ace and "Тп" is still outside, the К of trump is led.
        // Failing that, the Д is led if the К is gone, then the В if the К and Д are gone. If none
        // fits, the rules further down decide. Otherwise the highest trump is led.
        if(Find_Big_Dost_Mast(CardsI,CardsJ,LKoz,5) == 9 & !z){ // приставить короля или даму или валета
          if ((Is_Card("К" + LKoz, CardsI))) { TT = Find_Card("К" + LKoz, CardsI); return TT;}
          if ((Is_Card("Д" + LKoz, CardsI)) & (In_Bito("К" + LKoz, LBito))) { TT = Find_Card("Д" + LKoz, CardsI); return TT;}
          if ((Is_Card("В" + LKoz, CardsI)) & (In_Bito("К" + LKoz, LBito)) & (In_Bito("Д" + LKoz, LBito))) {  TT = Find_Card("В" + LKoz, CardsI); return TT; }
        } else {
          TT = Find_Big_Koz(CardsI,CardsJ,LKoz); //Убил старшинство
          return TT;
        }
      }
      //------------- ЗАХОДИМ ТУЗОМ В МАСТЬ ---------------------------------------------------- (1.1)
      z = Is_Card("Т" + LKoz, CardsI) & !LKoz.equals("п") & !In_Bito("Тп", LBito);
      // The lowest "п" card is led when all of these hold: the hand has the trump ace, trump is
      // not "п", and "Тп" is neither discarded nor in this hand.
      if (!Is_Card("Тп", CardsI) & z & Est_MastHod(CardsI, "п")) {
        TT = Find_Small_Mast(CardsI, CardsJ, "п");
        return TT;
      }
      //------------- ЗАХОДИМ ТУЗОМ В ОТДЫХ ---------------------------------------------------- (1.2)
      for (i2 = 1; i2 <= 4; i2++) {
        // Only when no trumps remain outside. For each non-trump suit, if the hand's highest card
        // of it is the top one unseen, that card is led. MyM[0] "#" is skipped because the loop
        // starts at 1.
        z = Est_Star(CardsI, CardsJ, LBito, MyM[i2]) & !OstK;
        if (!LKoz.equals(MyM[i2]) & z) {
          TT = Find_Big_Koz(CardsI, CardsJ, MyM[i2]);
          return TT;
        }
      }
      //------------- ЗАХОДИМ МАЛОЙ В ПОСЛЕДНЕЙ МАСТИ -----------------
      if (!OstK & (CARDS.Kol_Cards[LWho] >= 3)
        & CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2))
        & CardsI[3].substring(1, 2).equals(CARDS.Koz)) {
        // With no trumps outside and at least three cards, slot 1 is led when slots 1 and 2 share
        // a suit and slot 3 is trump.
        return 1;
      }
      //----------- ОБРЕЗАЕМ ПРИ ПРОВЕРКЕ Последней -----------------------
      if(!OstK & (CARDS.Kol_Cards[LWho] == 1 | !CardsI[CARDS.Kol_Cards[LWho]].equals("Т" + LKoz)
        | CardsI[CARDS.Kol_Cards[LWho]].equals("Т" + LKoz)
        & (In_Bito("Тп", LBito) | Is_Card("Тп", CardsI)))) {
        // & binds tighter than |. So, with no trumps outside, slot Kol_Cards is led when the hand
        // has one card, or that card is not the trump ace, or it is the trump ace and "Тп" is gone
        // or held. For example, a К of trump in the last slot is led.
        i = CARDS.Kol_Cards[LWho]; //Ходим последней картой
        return i;
      }
      // The one case left with no trumps outside: the last slot holds the trump ace while "Тп" is
      // still out, so the slot before it is led.
      if (!OstK & CARDS.Kol_Cards[LWho] > 1 & CardsI[CARDS.Kol_Cards[LWho]].equals("Т" + LKoz) & !In_Bito("Тп", LBito)) {
        if (!Is_Card("Тп", CardsI)) { // последняя карта - козырный туз, а Тп ещё не вышел
          i = (byte) (CARDS.Kol_Cards[LWho] - 1);
          return i;
        }
      }
      // Reached only while trumps may remain outside. A trump in slot 1 makes the seat lead slot
      // Kol_Cards.
      if(CardsI[1].substring(1, 2).equals(LKoz)) { // Если есть козырь
        return CARDS.Kol_Cards[LWho]; //хожу последней картой
      }
      // Otherwise the highest non-trump is led. If that card is "Тп" and the trump ace is neither
      // discarded nor held, a copy of the hand without "Тп" is searched for the next highest
      // non-trump.
      i = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
      if(CardsI[i].equals("Тп") & !In_Bito("Т" + LKoz, LBito)) // выбран Тп, а козырный туз ещё не вышел
        if (!Is_Card("Т" + LKoz, CardsI)) {
          // ищем старшую некозырную карту без Тп
          String[] CaI = new String[6];
          for (i10 = 1; i10 <= 5; i10++) {
            CaI[i10] = CardsI[i10];
          }
          byte[] CaJ = new byte[6];
          for (i10 = 1; i10 <= 5; i10++) {
            CaJ[i10] = CardsJ[i10];
          }
          for (i10 = 1; i10 <= 5; i10++) {
            if (CaI[i10].equals("Тп")) { CaI[i10] = "##"; CaJ[i10] = 99; }
          }
          TC = Find_Big_NoKoz(CaI, CaJ, LKoz);
          // "Тп" is kept when no other non-trump exists, or when that card is a "п" card other
          // than "Кп". The || short-circuit stops CardsI[0] being read when TC is 0.
          if (TC == 0 || CardsI[TC].substring(1, 2).equals("п") & !CardsI[TC].equals("Кп"))
            return i;
          else i = TC;
          return i;
        }
      return i;
    }
    //==========================================================================
    //                                               ЕСЛИ ХОДИМ НЕ ПЕРВЫМИ
    if(LNumber_Hod >= 2) {
      // When the trump ace led and trump is not "п", "Тп" is played on it. Who_Take makes it win
      // that trick.
      if(!LKoz.equals("п") &
        LKarta_Hod[1].equals("Т" + LKoz) & Is_Card("Тп", CardsI)) {
        TT = Find_Card("Тп", CardsI);
        return TT;
      }
      // When the trump ace led and "Тп" already fell in position 2 or 3, the seat throws its
      // lowest trump, or else its lowest non-trump.
      if(LKarta_Hod[1].equals("Т" + LKoz) & //ТУЗ В ОГНЕ, ОТДЫХАЙ
        (LKarta_Hod[2].equals("Тп") |
        LKarta_Hod[3].equals("Тп"))) {
        if(Est_MastHod(CardsI, LKoz)) {
          TT = Find_Small_Mast(CardsI, CardsJ, LKoz);
          return TT;
        }
        if(!Est_MastHod(CardsI, LKoz)) {
          TT = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
          return TT;
        }
      }

      // This seat acts last in the trick, so it only needs to beat the cards already on the table.
      if(LWho_Posl == LWho) {
        //------------- Ходим в козыри: побить наименьшим из старших козырей ---------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
           (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > (Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
          // Ranks are scanned upward from the trick's best trump, and the first hit is the
          // cheapest winner. For example, with a trick best of 6 and hand trumps of rank 3 and 8,
          // ranks 6 and 7 find nothing and rank 8 is returned.
          for (i1 = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); i1 <= 9; i1++) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LKoz);
              if (CardsJ[j] == i1 & z) {
                return j;
              }
            }
          }
        }
        //----- Не побить - ходим малым козырем ---------------------------------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          // The trump led cannot be beaten, so the lowest trump goes.
          j = Find_Small_Koz(CardsI, CardsJ, LKoz);
          return j;
        }
        //----- Козырей нет - ходим малой некозырной ---------------------------------
        if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz, 5)) {
          // Trump led and the hand has none, so the lowest non-trump is thrown.
          j = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
          return j;
        }
        //---- Побиваем наименьшей из старших карт масти ----------------------------------------
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) > (Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
          // Same cheapest-winner scan for the led suit, used when nobody has trumped.
          for (i1 = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4); i1 <= 9; i1++) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LMast_Hod);
              if (CardsJ[j] == i1 & z) {
                return j;
              }
            }
          }
        }
        // The led suit is held but cannot win, so its lowest card is played.
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) {
          j = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
          return j;
        }
        // Void in the led suit and the trick is untrumped, so the lowest trump already wins.
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz); //Ходим козырем малым
          return j;
        }
        // The trick is trumped but the hand still holds the led suit, so that suit must be
        // followed with its lowest card.
        if(!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod)){
          j = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
          return j;
        }
        //---- Масть уже побита козырем: перебиваем наименьшим из старших козырей ------
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          // Void in the led suit and the trick is trumped: the cheapest trump above the trick's
          // best overtrumps.
          for (i1 = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); i1 <= 9; i1++) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LKoz);
              if (CardsJ[j] == i1 & z) {
                return j;
              }
            }
          }
        }
        // Void in the led suit and unable to overtrump, so the lowest trump goes.
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz); //Ходим козырем малым
          return j;
        }
        // Neither the led suit nor trump is held, so the lowest non-trump is thrown.
        if (!Est_MastHod(CardsI, LMast_Hod) & !Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_NoKoz(CardsI, CardsJ, LKoz); //Ходим чем попало
          return j;
        }
        //---------------------------------------------------------
      }

      // Later seats still play after this one, so each win uses the highest card of the suit
      // rather than the cheapest.
      if(LWho_Posl != LWho) {
        //------------------------------------------------------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          // Because later seats still play, the winning trump is the highest held rather than the
          // cheapest.
          i = Find_Big_Koz(CardsI, CardsJ, LKoz); //Побить старшим козырем
          return i;
        }
        //----- Не побить - ходим малым козырем ---------------------------------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz);
          return j;
        }
        //----- Козырей нет - ходим малой некозырной ---------------------------------
        if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
          return j;
        }
        //-----------------------------------------------------------
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) > (Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
          //Побить старшей мастью
          for (i1 = 9; i1 >= 1; i1--) {
            // Ranks are scanned downward, so the first hit is the highest card of the led suit.
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LMast_Hod);
              if(CardsJ[j] == i1 & z) {
                i = j;
                return i;
              }
            }
          }
        }
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) {
          i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod); //Ходим малой мастью
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5)) {
          i = Find_Big_Koz(CardsI, CardsJ, LKoz); //Ходим козырем старшим
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod)) {
          i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod); //Ходим малой мастью
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          i = Find_Big_Koz(CardsI, CardsJ, LKoz); //Ходим козырем старшим
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
          i = Find_Small_Koz(CardsI, CardsJ, LKoz); //Ходим козырем малым
          return i;
        }
        if (!Est_MastHod(CardsI, LMast_Hod) & !Est_Koz(CardsI, LKoz, 5)) {
          i = Find_Small_NoKoz(CardsI, CardsJ, LKoz); //Ходим чем попало
          return i;
        }
      }
    }
    // Leading always returns earlier, so this is reached only when following and no rule matched,
    // returning 0.
    return i;
  }

  /**
   * Shows the message for CARDS.GLog near seat 4's hand. In Touch, 3 and 4 come from the
   * follow-suit checks, 5 and 6 from refused discards, and 7 from finishing discards too early.
   * Any other value draws an empty string.
   */
  public static final Bitmap DrawErMan(Bitmap BMIn, Activity activityDiD, String Pack) {

    //---------------------------------------------------------------
    String ErStr = "";
    if (CARDS.GLog == 3) ErStr = CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 4) ErStr = CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 5) ErStr = CARDS.GetStr("L_Err4_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 6) ErStr = CARDS.GetStr("L_MTuzPik_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 7) ErStr = CARDS.GetStr("L_RSnos1_", CARDS.W_L, activityDiD, Pack);
    //-------------------------------------------------------------------------------------
    CARDS.DrawErManX(BMIn, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4], ErStr);
    //---------------------------------------------------------------------------------------------------
    return BMIn;
  }

	/**
	 * Renders a whole frame into BMIn and, depending on CARDS.XX and CARDS.YY, advances the round.
	 * XX 0 deals; 11..14 bid for seats 1..4; 25 shows the bids; 31..34 discard; 35 and 45 wait for
	 * buttons; 41..44 refill; 1..4 play a card for that seat; 5 collects a finished trick; 6
	 * settles. The play, collect and refill branches start a flight and fall through to the flight
	 * branch in the same call. Every other branch returns. CARDS.Invalidate requests another
	 * frame.
	 */
	public static final Bitmap DrawGame053(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

		c.drawBitmap(CARDS.BMBG, 0, 0, null);

		CARDS.TCards1 Cards1 = new CARDS.TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;

		String SS = "";
		String SS7= CARDS.GetStr("L_Begin_Pula_",  CARDS.W_L, activityDiD, Pack);
		String SS8= CARDS.GetStr ("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);
		String SSPl= CARDS.GetStr ("L_RPlay_", CARDS.W_L, activityDiD, Pack);
		String SSPa= CARDS.GetStr ("L_Pass_", CARDS.W_L, activityDiD, Pack);
		String SSsk= CARDS.GetStr ("L_SnosCards_", CARDS.W_L, activityDiD, Pack);
		String SSsr= CARDS.GetStr ("L_SnesNenu_", CARDS.W_L, activityDiD, Pack);
		String SSvk= CARDS.GetStr ("L_FromKo_", CARDS.W_L, activityDiD, Pack);
		String SSGt= CARDS.GetStr ("L_Gotovo_", CARDS.W_L, activityDiD, Pack);

		// Pause requested by the previous frame. Thread.sleep blocks the calling thread for that
		// long.
		if (NadoWait == 1){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ignored) {
			}
			NadoWait = 0;
		}
		if (NadoWait == 2){
			try {
				Thread.sleep(300);
			} catch (InterruptedException ignored) {
			}
			NadoWait = 0;
		}

		// New deal. YY 1 starts a new game with fresh money and pula 1, YY 2 moves to the next
		// pula, and any other YY keeps both.
		if (CARDS.XX == 0){
			if(CARDS.YY==1){
				for (byte i=1; i<= 4; i++){
					Geld[i]=O_BeginScore;
				}
				CARDS.Pula=1;
			}			
			if(CARDS.YY==2){
				CARDS.Pula++;
			}
			CARDS.Names[1] = "PC";
			CARDS.Names[2] = "PC";
			CARDS.Names[3] = "PC";
			if (!GAMES.AcGameOn) {
				CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1];
			}
			if (GAMES.AcGameOn) {
				CARDS.Names[4] = GAMES.AcUser.Nick;
			}

			shuffleCards();		
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[1][i] = "##";
				CARDS.cards_j[1][i] = 99;
				CARDS.cards_k[1][i] = 99;
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[2][i] = "##";
				CARDS.cards_j[2][i] = 99;
				CARDS.cards_k[2][i] = 99;
			}			
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[3][i] = "##";
				CARDS.cards_j[3][i] = 99;
				CARDS.cards_k[3][i] = 99;
			}			
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[4][i] = "##";
				CARDS.cards_j[4][i] = 99;
				CARDS.cards_k[4][i] = 99;
			}			
			// The 21 discard slots are emptied so that In_Bito and Est_Star start the round with
			// nothing seen.
			for(byte i = 1; i <= 21; i++) {
				CARDS.Bito[i] = "##";
			}
			// Seat s takes deck positions 5s-4..5s, so positions 1..20 are dealt and position 21
			// is the next card.
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[1][i] = CARDS.d[i];
				CARDS.cards_j[1][i] = CARDS.e[i];
				CARDS.cards_k[1][i] = CARDS.q[i];
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[2][i] = CARDS.d[i+5];
				CARDS.cards_j[2][i] = CARDS.e[i+5];
				CARDS.cards_k[2][i] = CARDS.q[i+5];
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[3][i] = CARDS.d[i+10];
				CARDS.cards_j[3][i] = CARDS.e[i+10];
				CARDS.cards_k[3][i] = CARDS.q[i+10];
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[4][i] = CARDS.d[i+15];
				CARDS.cards_j[4][i] = CARDS.e[i+15];
				CARDS.cards_k[4][i] = CARDS.q[i+15];
			}
			for(byte i = 1; i <= 4; i++) {
				CARDS.Kol_Cards[i] = 5;
			}
			// Trump is the suit of deck position 36, the card Go_koloda shows face up.
			CARDS.Koz = CARDS.d[36].substring(1, 2);
			CARDS.Num_h = 1;
			CARDS.Move = false;
			CARDS.Number_Hod = 1;

			for (byte i = 1; i <= 4; i++) {
				Kol_Vz[i] = 0;
			}
			for(byte i = 1; i <= 4; i++) {
				CARDS.Karta_Hod[i] = "##";
				CARDS.Dost_Hod[i] = 99;
				CARDS.Dost_HodQ[i]=99;
				NoKoz[i] = false;
			}
			if (!GAMES.AcGameOn){
				// The first bidder rotates with round and pula: Kon 3 and Pula 2 give 5 % 4 + 1,
				// which is seat 2.
				CARDS.FHod = (byte) ((CARDS.Kon[CARDS.NPlayer]+ CARDS.Pula)%4+1);
			}
			if (GAMES.AcGameOn){
				CARDS.FHod = (byte) ((CARDS0.AcGame.KonL + CARDS.Pula)%4+1);
			}
			CARDS.Hod = CARDS.FHod;

			CARDS.RedItog = false;
			CARDS.ItogDone = false;
			CARDS.CanToMenu=false;
			// 21 is the next deck index, matching the deal above.
			CARDS.Och = 21;
			DrawMouche=0;
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS7, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], 0, Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				// Each hand is re-sorted with Porydok before it is drawn.
				Cards1 = CARDS.Porydok(CARDS.cards_i[i], CARDS.cards_j[i], CARDS.cards_k[i], (byte) 0, (byte) 1, CARDS.Koz);
				for(byte i1 = 1; i1 <= 5; i1++){
					CARDS.cards_i[i][i1] = Cards1.CaI[i1];
					CARDS.cards_j[i][i1] = Cards1.CaJ[i1];
					CARDS.cards_k[i][i1] = Cards1.CaK[i1];
					CARDS.Kol_Cards[i] = Cards1.KolC;
				}
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			CARDS.GSound="S_TasoKo";
			try {
				Thread.sleep(500);
			} catch (InterruptedException ignored) {
			}

			CARDS.Mast_Hod = "#";

			for (byte i = 1; i <= 4; i++) {
				Kol_Vz[i]=0;
				Kh[i]=0;
				KhA[i]=0;
			}
			// Sost runs after the Kh reset just above, so the computer bids are preset before
			// anyone speaks.
			Sost();
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			// Bidding starts in the first bidder's state, 10 plus the seat, and YY 0 waits for the
			// start button.
			CARDS.XX=(byte) (CARDS.FHod+10);
			CARDS.YY=0;
			EndSay=1;

			// keep the dealt hands to show them at the end of the round
			for (byte i = 1; i <= 4; i++) {
				for(byte i1 = 1; i1 <= 5; i1++) {
					cards_S[i][i1]=CARDS.cards_i[i][i1];
				}				
			}
			return BMIn;
		}

		// Waiting screen before bidding; the start button handled in Touch sets YY to 1.
		if (((CARDS.XX>=11)&(CARDS.XX<=14))&(CARDS.YY==0)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS7, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], 0, Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			return BMIn;
		}

		// A computer seat, XX-10 from 1 to 3, announces its bid, one seat per frame.
		if (((CARDS.XX>=11)&(CARDS.XX<=13))&(CARDS.YY==1)){
			KhA[CARDS.XX-10]=Kh[CARDS.XX-10];
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSPl, "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			byte i4=0;
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1){
					i4++;
				}
			}
			// nobody has played so far and this is the last one to speak: forced to play
			if ((i4==0)&(EndSay==4)){
				// When no seat is flagged to play and EndSay is 4, the seat speaking now is the
				// last, so it is made to play.
				Kh[CARDS.XX-10]=1;
			}

			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			// Redraws what the seats that already spoke said: those from FHod up to the seat
			// before the speaker. For example, FHod 3 with seat 2 speaking shows seats 3, 4 and 1.
			if ((CARDS.FHod==1)&(CARDS.XX==12)){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
			}

			if ((CARDS.FHod==1)&(CARDS.XX==13)){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}			
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}			
			}

			if ((CARDS.FHod==2)&(CARDS.XX==11)){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}			
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}	
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
			}

			if ((CARDS.FHod==2)&(CARDS.XX==13)){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}			
			}

			if ((CARDS.FHod==3)&(CARDS.XX==11)){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}			
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}		
			}

			if ((CARDS.FHod==3)&(CARDS.XX==12)){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}			
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
			}

			if ((CARDS.FHod==4)&(CARDS.XX==11)){
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}			
			}

			if ((CARDS.FHod==4)&(CARDS.XX==12)){
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
			}

			if ((CARDS.FHod==4)&(CARDS.XX==13)){
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}	
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
			}

			boolean B1 = true;

			// Clearing B1 stops the pass branch below from running for the next seat, since XX has
			// already moved on.
			if ((B1)&(Kh[CARDS.XX-10]==1)){
				BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", CARDS.XX-10);
				CARDS.GSound="S_DiPlay";
				CARDS.XX++;
				EndSay++;
				B1=false;
				NadoWait=2;
				// The fifth step means all four seats have spoken, so the bid summary comes next.
				if (EndSay==5) {
					CARDS.XX=25;
					CARDS.YY=1;
				}
			}

			if ((B1)&&(Kh[CARDS.XX-10]==0)){
				BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", CARDS.XX-10);
				CARDS.GSound="S_DiPass";
				CARDS.XX++;
				EndSay++;
				NadoWait=2;
				if (EndSay==5) {
					CARDS.XX=25;
					CARDS.YY=1;
				}
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], KhA[i], Kol_Vz[i]);
			}
			CARDS.Invalidate=true;
			return BMIn;
		}

		// Local bid screen. Pass is enabled on the same rule Touch enforces: not holding "Тп", and
		// not the only bidder left when seat 1 opened and seats 1..3 passed.
		if ((CARDS.XX==14)&(CARDS.YY==1)){
			boolean Pik = Is_Card("Тп", CARDS.cards_i[4]);
			boolean P1 = CARDS.FHod==1;
			P1=P1&(Kh[1]==0)&(Kh[2]==0)&(Kh[3]==0);
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSPl, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, (!Pik)&(!P1));
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], KhA[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers (BMIn, CARDS.Names[i], "y", i);
			}

			// Shows the seats that spoke before seat 4: FHod 1 shows seats 1 to 3, FHod 4 shows
			// none.
			if (CARDS.FHod==1){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==2){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==3){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			return BMIn;
		}

		// Applies the local bid Touch recorded: YY 2 for play, YY 3 for pass.
		if ((CARDS.XX==14)&((CARDS.YY==2)|(CARDS.YY==3))){
			KhA[(CARDS.XX-10)]=Kh[(CARDS.XX-10)];
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSPl, "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);

			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4,CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			if (CARDS.FHod==1){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==2){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}	
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==3){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}	
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.YY==2){
				CARDS.GSound="S_DiPlay";
				BMIn=CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				Kh[4]=1;
			}

			if (CARDS.YY==3){
				CARDS.GSound="S_DiPass";
				BMIn=CARDS.SayPlayers(BMIn, SSPa, "g", 4);
			}

			// Seat 4 is followed by seat 1, which is state 11.
			CARDS.XX++;
			if (CARDS.XX==15) {
				CARDS.XX= 11;
			}
			EndSay++;

			if (EndSay==5) {
				CARDS.XX=25;
				CARDS.YY=1;
			} else {
				NadoWait=2;
			}
			// YY is set back to 1 in every case, including after the jump to state 25.
			CARDS.YY=1;
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], KhA[i], Kol_Vz[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);

			CARDS.Invalidate=true;
			return BMIn;
		}

		// Bid summary. The button in Touch leads to discarding or, when at most one seat plays,
		// straight to settlement.
		if ((CARDS.XX==25)&(CARDS.YY==1)){
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSsk, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1) {
					BMIn = CARDS.SayPlayers (BMIn, SSPl, "r", i);
				}
				if (Kh[i]==0) {
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", i);
				}
			}

			byte f2=0;
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1){
					f2++;
				}
			}

			// With at most one seat playing, the left button is redrawn with the label "Ok".
			if (f2<=1){
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, true);
			}
			return BMIn;
		}

		// Automatic discard for seats 1..3, and for seat 4 when it passed, one seat per frame
		// until the turn comes back to FHod.
		if ((((CARDS.XX>=31)&(CARDS.XX<=33))&(CARDS.YY==1))|((CARDS.XX==34)&(CARDS.YY==1) & Kh[4] == 0)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSsk, "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			// A playing seat discards in mode 1 whether or not it is the first mover. A passed
			// seat gives up its whole hand in mode 0.
			if ((Kh[(CARDS.XX-30)]==1)&(CARDS.FHod==(CARDS.XX-30))){
				Snos ((byte) (CARDS.XX-30), (byte)1);
			}
			if ((Kh[(CARDS.XX-30)]==1)&(CARDS.FHod!=(CARDS.XX-30))){
				Snos ((byte) (CARDS.XX-30), (byte)1);
			}
			if (Kh[(CARDS.XX-30)]==0){
				Snos ((byte) (CARDS.XX-30), (byte)0);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1) {
					BMIn = CARDS.SayPlayers (BMIn, SSPl, "r", i);
				}
				if (Kh[i]==0) {
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", i);
				}
			}
			// Moves to the next seat with wraparound and stops on reaching the first mover. With
			// FHod 2, states 32, 33, 34 and 31 run, then 35.
			CARDS.XX++;
			CARDS.YY=1;
			if (CARDS.XX==35) {
				CARDS.XX= 31;
			}
			if (CARDS.FHod==(CARDS.XX-30)){
				CARDS.XX= 35;
				CARDS.YY=1;
			}
			CARDS.Invalidate=true;
			return BMIn;
		}

		// Seat 4 plays and discards by tapping cards, which Touch handles. Its done button
		// continues the cycle.
		if ((CARDS.XX==34)&(CARDS.YY==1) & Kh[4] != 0){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSGt, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1) {
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", i);
				}
				if (Kh[i]==0) {
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", i);
				}
			}
			BMIn = CARDS.SayPlayers (BMIn, SSsr, "o", 4);
			if (CARDS.GLog!=0) {
				BMIn=DrawErMan(BMIn, activityDiD, Pack);
			}
			return BMIn;
		}

		// Waits for the button that starts refilling from the deck.
		if ((CARDS.XX==35)&(CARDS.YY==1)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSvk, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			return BMIn;
		}

		if (((CARDS.XX>=41)&(CARDS.XX<=44))&(CARDS.YY==1)&(!CARDS.Move)){
			// One card per frame for a playing seat holding fewer than five. After the flight
			// lands, the same state runs again, so the seat keeps drawing until it is full.
			if ((Kh[(CARDS.XX-40)]==1)&(CARDS.Kol_Cards[(CARDS.XX-40)]<5)){
				// deal one card from the deck to this player
				String CaI = CARDS.d[CARDS.Och];
				// Och advances right away, so the next draw takes the following deck card.
				byte CaJ = CARDS.e[CARDS.Och];
				CARDS.Och++;
				// Only seat 4's incoming card is drawn face up.
				if (CARDS.XX==44) {
					CardFly = CaI;
				} else {
					CardFly = "00";
				}
				CardFlyI = CaI;
				CardFlyJ = CaJ;
				CARDS.x_FlyCard = CARDS.Xa+P(12);
				CARDS.y_FlyCard = CARDS.Xb+P(50);
				CARDS.x_FlyFrom = CARDS.x_FlyCard;
				CARDS.y_FlyFrom = CARDS.y_FlyCard;
				// The flight ends horizontally centred in the seat's hand area, one card width
				// wide.
				CARDS.x_FlyTo = CARDS.Ka[CARDS.XX-40] + (CARDS.Kc[CARDS.XX-40]-CARDS.Ka[CARDS.XX-40])/2 - CARDS.WCard/2;
				CARDS.y_FlyTo = CARDS.Kb[CARDS.XX-40];
				CARDS.Move = true;
			} else {
				// The seat is full or passed, so the next seat is taken. Reaching FHod again ends
				// refilling in state 45.
				CARDS.XX++;
				if (CARDS.XX==45) {
					CARDS.XX= 41;
				}
				if (CARDS.FHod==(CARDS.XX-40)){
					CARDS.XX= 45;
				}
				CARDS.YY=1;

				BMIn= CARDS.Popup(BMIn);
				BMIn= CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
				BMIn= CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
				BMIn= TablizaN1(BMIn, activityDiD, Pack);
				for(byte i = 1; i <= 4; i++) {
					BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
				}
				BMIn= Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
				for(byte i = 1; i <= 4; i++) {
					BMIn= DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
				}
				BMIn= DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
				for(byte i = 1; i <= 4; i++) {
					BMIn= CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
				}
				CARDS.Invalidate=true;
				return BMIn;
			}
		}

		if (CARDS.XX==45 &CARDS.YY==1) {
			BMIn = CARDS.Popup(BMIn);
			String SS1 = SS;
			if (CARDS.XX==45) {
				SS1= CARDS.GetStr ("L_GameX_", CARDS.W_L, activityDiD, Pack);
			}
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SS1, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			// Slot 21 of the discard pile records the face-up trump card as seen before play
			// starts.
			CARDS.Bito[21] = CARDS.d[36];

			for(byte i = 1; i <= 4; i++) {
				for(byte i1 = 1; i1 <= 5; i1++) {
					cards_S[i][i1]=CARDS.cards_i[i][i1];
				}				
			}
			return BMIn;
		}

		// Waits for seat 4 to tap a card. Touch validates the tap and sets YY to 2.
		if ((CARDS.XX==4)&(CARDS.YY==1)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			byte i1;
			for(byte i = 1; i <= 4; i++) {
				if (!CARDS.Karta_Hod[i].equals("##")) {
					// Karta_Hod is indexed by playing position from leader Hod, and the seat is
					// Hod+i-1 wrapped into 1..4: Hod 3 with position 3 gives seat 1.
					i1 = (byte) (CARDS.Hod + i - 1);
					if (i1 == 5) {
						i1 = 1;
					}
					if (i1 == 6) {
						i1 = 2;
					}
					if (i1 == 7) {
						i1 = 3;
					}
					BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
				}
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			if (CARDS.GLog!=0) {
				BMIn=DrawErMan(BMIn, activityDiD, Pack);
			}
			return BMIn;
		}

		// Plays one card for seat XX: chosen by Hod_Alls for seats 1..3, or taken from
		// CARDS.Num_Click for seat 4 once YY is 2.
		if (((CARDS.XX==1)|(CARDS.XX==2)|(CARDS.XX==3))&(!CARDS.Move)|((CARDS.XX==4)&(CARDS.YY==2)&(!CARDS.Move))){
			// the last player to move in this trick
			if ((CARDS.Hod==1)&(Kh[4]!=0)) {
				// Steps back from the leader: for Hod 2, seat 1 if it plays, else seat 4, else
				// seat 3.
				Who_Posl=4;
			}	
			if ((CARDS.Hod==1)&(Kh[4]==0)&(Kh[3]!=0)) {
				Who_Posl=3;
			}	
			if ((CARDS.Hod==1)&(Kh[4]==0)&(Kh[3]==0)) {
				Who_Posl=2;
			}	
			if ((CARDS.Hod==2)&(Kh[1]!=0)) {
				Who_Posl=1;
			}	
			if ((CARDS.Hod==2)&(Kh[1]==0)&(Kh[4]!=0)) {
				Who_Posl=4;
			}	
			if ((CARDS.Hod==2)&(Kh[1]==0)&(Kh[4]==0)) {
				Who_Posl=3;
			}	
			if ((CARDS.Hod==3)&(Kh[2]!=0)) {
				Who_Posl=2;
			}	
			if ((CARDS.Hod==3)&(Kh[2]==0)&(Kh[1]!=0)) {
				Who_Posl=1;
			}	
			if ((CARDS.Hod==3)&(Kh[2]==0)&(Kh[1]==0)) {
				Who_Posl=4;
			}	
			if ((CARDS.Hod==4)&(Kh[3]!=0)) {
				Who_Posl=3;
			}	
			if ((CARDS.Hod==4)&(Kh[3]==0)&(Kh[2]!=0)) {
				Who_Posl=2;
			}	
			if ((CARDS.Hod==4)&(Kh[3]==0)&(Kh[2]==0)) {
				Who_Posl=1;
			}	
			// Num_Click stays at 1 unless one of the two sources below sets it.
			byte Num_Click = 1;
			if (CARDS.XX <= 3) {
				Num_Click = Hod_Alls(CARDS.XX, CARDS.Number_Hod, CARDS.Num_h, CARDS.Mast_Hod, CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.cards_i[CARDS.XX],
					CARDS.cards_j[CARDS.XX], CARDS.Bito, CARDS.Koz, Kh[CARDS.XX], Skolko_Ost, Who_Posl);
			}
			if (CARDS.XX==4){
				Num_Click = CARDS.Num_Click;
			}
			// The card goes to the trick slot for its playing position, not its seat.
			CARDS.Karta_Hod[CARDS.Number_Hod] = CARDS.cards_i[CARDS.XX][Num_Click];
			CARDS.Dost_Hod[CARDS.Number_Hod] = CARDS.cards_j[CARDS.XX][Num_Click];
			CARDS.Dost_HodQ[CARDS.Number_Hod] = CARDS.cards_k[CARDS.XX][Num_Click];

			// The first card fixes the led suit for the rest of the trick.
			if (CARDS.Number_Hod == 1) {
				CARDS.Mast_Hod = CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);
			}

			// Positions are computed with the current count, before the card is removed, so the
			// flight starts where the card was drawn.
			int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);
			CardFly = CARDS.Karta_Hod[CARDS.Number_Hod];
			CARDS.x_FlyCard = LKoIm[Num_Click];
			CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;
			CARDS.x_FlyTo = CARDS.ihod[CARDS.XX];
			CARDS.y_FlyTo = CARDS.jhod[CARDS.XX];
			// The slot is cleared, the count drops, and Porydok re-sorts the remaining cards.
			CARDS.cards_i[CARDS.XX][Num_Click] = "##";
			CARDS.cards_j[CARDS.XX][Num_Click]=99;
			CARDS.cards_k[CARDS.XX][Num_Click]=99;

			CARDS.Kol_Cards[CARDS.XX] --;
			CARDS.TCards1 Cards = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 1, CARDS.Koz);
			for(byte i1 = 1; i1 <= 5; i1++){
				CARDS.cards_i[CARDS.XX][i1] = Cards.CaI[i1];
				CARDS.cards_j[CARDS.XX][i1] = Cards.CaJ[i1];
				CARDS.cards_k[CARDS.XX][i1] = Cards.CaK[i1];
				CARDS.Kol_Cards[CARDS.XX] = Cards.KolC;
			}

			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			// The seat that plays "Тп" is remembered for settlement and for the plaque star.
			if (CardFly.equals("Тп")){
				DrawMouche=CARDS.XX;
			}

			CARDS.GLog=0;
			CARDS.Move = true;

			// A follower that plays neither the led suit nor trump is marked as out of trumps.
			if ((Kh[CARDS.XX]==0)|((CARDS.Number_Hod!=1)&(!CARDS.Mast_Hod.equals(CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2)))&
					(!CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2).equals(CARDS.Koz)))){
				NoKoz[CARDS.XX] = true;
			}
		}

		// Sends the first card left on the table toward the trick winner, one card per flight.
		if ((CARDS.XX==5)&(CARDS.YY==0)&(!CARDS.Move)){
			// send the next card of the finished trick to the winner
			for(byte i = 1; i <= 4; i++) {
				if (CARDS.Karta_Hod[i].equals("##")){
				} else {
					// A non-zero YY keeps this branch from starting another card until the flight
					// lands and YY is reset.
					CARDS.YY=i;
					CardFly=CARDS.Karta_Hod[i];
					// Table spots are found from HodWas, the trick's leader, because Hod already
					// names the winner.
					byte i1=(byte) (CARDS.HodWas+i-1);
					if (i1==5) {
						i1=1;
					} 
					if (i1==6) {
						i1=2;
					} 
					if (i1==7) {
						i1=3;
					} 
					CARDS.x_FlyCard=CARDS.ihod[i1];
					CARDS.y_FlyCard=CARDS.jhod[i1];
					CARDS.x_FlyFrom=CARDS.x_FlyCard;
					CARDS.y_FlyFrom=CARDS.y_FlyCard;

					// The target lies just off the screen edge on the winner's side: left, top,
					// right or bottom for seats 1 to 4.
					if (CARDS.Hod==1) {
						CARDS.x_FlyTo = -CARDS.WCard;
						CARDS.y_FlyTo = CARDS.jhod[1];
					}
					if (CARDS.Hod==2) {
						CARDS.x_FlyTo = CARDS.ihod[2];
						CARDS.y_FlyTo = -CARDS.HCard;
					}
					if (CARDS.Hod==3) {
						CARDS.x_FlyTo = Wi+1;
						CARDS.y_FlyTo = CARDS.jhod[3];
					}
					if (CARDS.Hod==4) {
						CARDS.x_FlyTo = CARDS.ihod[4];
						CARDS.y_FlyTo = Hi+1;
					}
					CARDS.Karta_Hod[i]="##";
					CARDS.Dost_Hod[i]=99;
					CARDS.Dost_HodQ[i]=99;
					break;
				}
			}
			CARDS.Move = true;
		}

		// Flight branch: redraws the table, moves the card a few pixels and, on arrival, applies
		// the move.
		if (((CARDS.XX>=1)&(CARDS.XX<=5))&(CARDS.Move)|((CARDS.XX>=41)&(CARDS.XX<=44))&(CARDS.Move)){
			BMIn = CARDS.Popup(BMIn);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i == 4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			// Draws the trick's other cards; the card at position Number_Hod is the one in flight.
			if (((CARDS.XX>=1)&(CARDS.XX<=4))){
				byte i1;
				for(byte i = 1; i <= 4; i++) {
					if (((!CARDS.Karta_Hod[i].equals("##"))&(i!=CARDS.Number_Hod))){
						i1=(byte) (CARDS.Hod+i-1);
						if (i1==5) {
							i1=1;
						} 
						if (i1==6) {
							i1=2;
						} 
						if (i1==7) {
							i1=3;
						} 
						BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
					}
				}
			}
			if (CARDS.XX==5){
				for(byte i = 1; i <= 4; i++) {
					if (!CARDS.Karta_Hod[i].equals("##")){
						byte i1=(byte) (CARDS.HodWas+i-1);
						if (i1==5) {
							i1=1;
						} 
						if (i1==6) {
							i1=2;
						} 
						if (i1==7) {
							i1=3;
						} 
						BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
					}
				}
			}

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			if (((CARDS.XX>=41)&(CARDS.XX<=44))){
				BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);

			// move the flying card along the line towards its target, one pixel per step
			for(byte i = 1; i <= (CARDS.O_Speed-1)*10+1; i++) {

				// Moves one pixel along the longer axis and interpolates the other. For example,
				// from (100, 50) to (300, 90) with O_Speed 3, 21 steps reach x 121 and y 50 +
				// 40*21/200, which is 54. At the target the formula gives the exact end value, so
				// arrival can be tested with ==.
				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.x_FlyTo>=CARDS.x_FlyFrom){
					CARDS.x_FlyCard++;
					CARDS.y_FlyCard=CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom);
				}

				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.x_FlyTo<CARDS.x_FlyFrom){
					CARDS.x_FlyCard--;
					CARDS.y_FlyCard=CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom);
				}

				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.y_FlyTo>=CARDS.y_FlyFrom){
					CARDS.y_FlyCard++;
					CARDS.x_FlyCard=CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom);
				}

				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.y_FlyTo<CARDS.y_FlyFrom){
					CARDS.y_FlyCard--;
					CARDS.x_FlyCard=CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom);
				}

				if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
					break;
				}
			}

			// "00" draws a card back, hiding computer seats' refill cards.
			if (CardFly.equals("00")) {
				BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			} else {
				BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
			}

			// Not there yet, so another frame is requested and the state is left unchanged.
			if (!((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
				try {
					Thread.sleep(3);
				} catch (InterruptedException ignored) {
				}
				CARDS.Invalidate=true;
				return BMIn;
			}

			if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
				CARDS.Move = false;
				if (((CARDS.XX>=41)&(CARDS.XX<=44))){
					CARDS.GSound="S_HodsDo";
					// The drawn card is placed after the last filled slot, then the hand is
					// re-sorted.
					CARDS.cards_i[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1] = CardFlyI;
					CARDS.cards_j[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1] = CardFlyJ;
					CARDS.Kol_Cards[CARDS.XX-40] = (byte) (CARDS.Kol_Cards[CARDS.XX-40] + 1);
					CARDS.TCards1 Cards = CARDS.Porydok(CARDS.cards_i[CARDS.XX-40], CARDS.cards_j[CARDS.XX-40], CARDS.cards_k[CARDS.XX-40], (byte) 0, (byte) 1, CARDS.Koz);
					for(byte i1 = 1; i1 <= 5; i1++){
						CARDS.cards_i[CARDS.XX-40][i1] = Cards.CaI[i1];
						CARDS.cards_j[CARDS.XX-40][i1] = Cards.CaJ[i1];
						CARDS.cards_k[CARDS.XX-40][i1] = Cards.CaK[i1];				
						CARDS.Kol_Cards[CARDS.XX-40] = Cards.KolC;
					}
				}

				if (((CARDS.XX>=1)&(CARDS.XX<=4))){
					CARDS.GSound="S_HodsDo";
					// Moves to the next seat and playing position, wrapping from seat 4 to seat 1.
					CARDS.XX++;
					if (CARDS.XX==5){
						CARDS.XX=1;
					}
					CARDS.Number_Hod++;

					// skip players who passed
					if (Kh[CARDS.XX]==0 & CARDS.Number_Hod<=4) {
						// Passed seats are skipped, at most two, and each still uses up a playing
						// position, so its trick slot stays "##".
						CARDS.XX++;
						if (CARDS.XX==5){
							CARDS.XX=1;
						}
						CARDS.Number_Hod++;
					}

					if (Kh[CARDS.XX]==0 & CARDS.Number_Hod<=4) {
						CARDS.XX++;	
						if (CARDS.XX==5){
							CARDS.XX=1;
						}
						CARDS.Number_Hod++;}

					// Four positions are filled, so the winner is decided, the trick goes to the
					// discard pile and collection starts.
					if (CARDS.Number_Hod == 5) {
						CARDS.XX = 5;
						CARDS.YY = 0;
						CARDS.HodWas = CARDS.Hod;
						CARDS.Hod = Who_Take (CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Hod, (byte) 4);
						// Each trick taken lowers the winner's round score by one.
						Kol_Vz[CARDS.Hod]--;
						for(byte i = 1; i <= 4; i++) {
							BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
						}						
						for(byte i = 1; i <= 4; i++) {
							// Trick Num_h fills discard slots (Num_h-1)*4+1 to +4: the third trick
							// goes to 9..12.
							CARDS.Bito[(CARDS.Num_h-1)*4+i] = CARDS.Karta_Hod[i];
						}
						CARDS.Num_h++;
						BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, true);
						return BMIn;
					}
				}

				if (CARDS.XX==5){
					byte i = 0;
					for(byte i1 = 1; i1 <= 4; i1++) {
						if (!CARDS.Karta_Hod[i1].equals("##")){
							i = (byte) (i+1);
						}
					}
					// Cards still on the table keep collection going; otherwise the winner leads
					// the next trick.
					if (i != 0) {
						CARDS.YY=0;
					} else {
						CARDS.XX=CARDS.Hod;
						CARDS.Number_Hod=1;
						CARDS.YY=1;
						// After five tricks, Num_h is 6 and the round is settled.
						if (CARDS.Num_h == 6) {
							CARDS.XX=6;
							CARDS.YY=1;
						}
					}

					if (((CARDS.Number_Hod!=1)|(CARDS.XX!=4))|(CARDS.XX==6)) {
						CARDS.Invalidate = true;
					}
				}

				try {
					Thread.sleep(3);
				} catch (InterruptedException ignored) {
				}
				CARDS.Invalidate=true;
				return BMIn;
			}
		}

		// End of round: shows all hands and settles the money once.
		if ((CARDS.XX==6)&(CARDS.YY>=1)){
			BMIn = CARDS.Popup(BMIn);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], true, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers (BMIn, CARDS.Names[i], "y", i);
			}
			for(byte i = 1; i <= 4; i++) {
				if (!CARDS.Karta_Hod[i].equals("##")){
					byte i1=(byte) (CARDS.HodWas+i-1);
					if (i1==5) {
						i1=1;
					} 
					if (i1==6) {
						i1=2;
					} 
					if (i1==7) {
						i1=3;
					} 
					BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
				}
			}
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);

			// The round is settled once, however often this screen is drawn.
			if (!CARDS.ItogDone) {
			CARDS.ItogDone = true;
			// A playing seat that took no tricks scores 5.
			for(byte i = 1; i <= 4; i++) {
				if ((Kh[i]==1)&(Kol_Vz[i]==0)){
					Kol_Vz[i]=5;
				}
			}

			// Mouche holder: 5 (no tricks) becomes 10 and is kept. Any other score loses 10 when
			// trump is "п", else 5. Two tricks with another trump gives -2 - 5 = -7.
			if (DrawMouche!=0){
				if (Kol_Vz[DrawMouche]==5) {
					Kol_Vz[DrawMouche]+=5;
				}
				if (Kol_Vz[DrawMouche]!=10) {
					if (CARDS.Koz.equals("п")) {
						Kol_Vz[DrawMouche] -= 10;
					} else {
						Kol_Vz[DrawMouche] -= 5;
					}
				}
			}

			byte z=0;
			byte z1=1;
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]!=0){
					z++;	
					z1=i;
				}
			}
			// With two or more seats playing, every seat's round score is added to its money.
			if (z>=2){
				for(byte i = 1; i <= 4; i++) {
					Geld[i] += Kol_Vz[i];
				}
			}

			// A sole player scores -5 instead of its trick result. With nobody playing, the money
			// is unchanged.
			if (z==1){
				Kol_Vz[z1]=-5;
				Geld[z1]=Geld[z1]+Kol_Vz[z1];
			}
			}

			// Any seat at 0 or below ends the game.
			boolean Vse = Geld[1]<=0;
			Vse |= Geld[2]<=0;
			Vse |= Geld[3]<=0;
			Vse |= Geld[4]<=0;

			// Result for seat 4: the other three seats' money minus three times its own. For
			// example, 12 + 8 + 15 - 3*2 = 29.
			CARDS.Res=Geld[1]+Geld[2]+Geld[3]-Geld[4]*3;

			// A positive round score means the local seat's money went up.
			if ((!Vse)&(Kh[4]!=0)){
				if (Kol_Vz[4]>0) {
					CARDS.GSound = "S_KoBadX";
				} else {
					CARDS.GSound="S_KoGutX";
				}
			}
			if (Vse){
				if (CARDS.Res<0) {
					CARDS.GSound = "S_KoBads";
				} else {
					CARDS.GSound = "S_KoGood";
				}
			}

			if (CARDS.O_SoundW) {
				try {
					Thread.sleep(700);
				} catch (InterruptedException ignored) {
				}
			}

			String SS1= CARDS.GetStr ("L_NextBullet_", CARDS.W_L, activityDiD, Pack);

			// Only one button is enabled: next pula while the game goes on, exit when it is over.
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS1, "", "", "red", 0, !Vse);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, Vse);
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}

			// YY 2 marks a finished game, so the next-pula tap handled in Touch, which needs YY 1,
			// no longer applies.
			if (Vse){
				CARDS.YY=2;
			} else {
				CARDS.YY=1;
			}

			if (Vse){
				int resID = activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);	
				Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID); 						
				c.drawBitmap(BM, null, new Rect(Wi/2-P(128), Hi/2-P(83), Wi/2+P(128), Hi/2+P(83)), paint);

				SS1= CARDS.GetStr ("L_Resul_", CARDS.W_L, activityDiD, Pack);
				BMIn = GAMES.MyWrite3D (BMIn, SS1+" "+CARDS.Res, P(20), Color.YELLOW, 0, Wi, CARDS.Sd[2]+P(80), (byte) 1);
			}

			// Overlays the hands saved in cards_S, five cards each, face up.
			if (O_ShowEnd){
				for(byte i = 1; i <= 4; i++) {
					BMIn = DrawCards (BMIn, cards_S[i], true, true, i, (byte) 5);
				}
			}
			return BMIn;
		}
		return BMIn;
	}

    /**
     * Applies one tap at (X, Y) to the state pair. Handlers are tried in order, and the first that
     * acts clears DoIt so the later ones skip; Mode must be 1 and DoIt true on entry. The result
     * carries DoIt as it ended, Pula unchanged, and a warning sound name when a move is refused.
     */
    public final static TMoucheTouch Touch(boolean DoIt, float X, float Y, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
        TMoucheTouch Result = new TMoucheTouch();
        Result.GSound = "";

        // The start button begins bidding; DrawGame053 then runs the computer seats from the first
        // bidder.
        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & (CARDS.XX>=11 & CARDS.XX<=14) & CARDS.YY == 0) {
            DoIt = false;
            CARDS.YY = 1;
//Начать
        }

        // Seat 4 plays: Kh[4] is set and YY 2 makes the next frame announce it.
        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 14 & CARDS.YY == 1) {
//Пас-взять+
            DoIt = false;
            CARDS.YY = 2;

            Kh[4] = 1;

        }
        // A refused pass leaves DoIt true and YY at 1, so the tap changes nothing.
        if (DoIt & Mode == 1 & X > CARDS.xBtn8 & X < CARDS.xBtn8 + CARDS.KnopL & Y > CARDS.yBtn8 & Y < CARDS.yBtn8 + CARDS.KnopH & CARDS.XX >= 14 & CARDS.XX <= 14 & CARDS.YY == 1) {
            // not allowed when holding "Тп", or when the first mover is the only one still in play
            if (Is_Card("Тп", CARDS.cards_i[4]) == false & !(Kh[1] == 0 & CARDS.FHod == 1 & Kh[2] == 0 & Kh[3] == 0)) {
                DoIt = false;
                CARDS.YY = 3;
            }
        }

        // After the bid summary, the first mover starts discarding. With at most one seat playing,
        // the round goes straight to settlement.
        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 25 & CARDS.YY == 1) {
            //пойти+
            //Ход -  первый

            DoIt = false;
            CARDS.XX = (byte) (CARDS.FHod + 30);
            CARDS.YY = 1;
            int KolPlay=0;
            for (int kolj = 1; kolj<=4;kolj++) {if (Kh[kolj]==1) {KolPlay++;}}
            if ((KolPlay<=1)) {
                CARDS.XX = 6;
            }

        }

        // Discard tap on seat 4's hand.
        if (DoIt & Mode == 1 & (X > CARDS.Ka[4] & X < CARDS.Kc[4] & Y > CARDS.Kb[4] & Y < CARDS.Kd[4]) & CARDS.XX == 34 & CARDS.YY == 1) {
            //ходить1+
            int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);

            CARDS.TCards1 Cards1 = new CARDS.TCards1();
            Cards1.CaI = new String[6];
            Cards1.CaJ = new byte[6];
            Cards1.CaK = new byte[6];
            Cards1.KolC = 0;
            int k;

            CARDS.Num_Click = 0;

            // Card k covers x from LKoIm[k] to LKoIm[k+1]-1, and a later match overrides an
            // earlier one. This reads LKoIm up to index Kol_Cards+1.
            for (k = 1; k <= CARDS.Kol_Cards[4]; k++) {
                if (X >= LKoIm[k] & X <= LKoIm[k + 1] - 1 & !CARDS.cards_i[4][k].equals("##")) {
                    CARDS.Num_Click = (byte) k;
                }
            }
            // The last card is not overlapped, so it covers a full card width WCard.
            if (X >= LKoIm[CARDS.Kol_Cards[4]] & X <= LKoIm[CARDS.Kol_Cards[4]] + WCard - 1 & !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##")) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }//последнюю;

            if (CARDS.Num_Click != 0) {

                byte Log = 0;

                // Discarding the only card left is refused, as is discarding "Тп".
                if (CARDS.Kol_Cards[4] == 1) {
                    Log = 5;

                }

                if (CARDS.cards_i[4][CARDS.Num_Click].equals("Тп")) {
                    Log = 6;
                }
                if (Log != 0) {
                    Result.GSound = "S_Wrongs";
                    CARDS.GLog = Log;
                    DoIt = false;
                }

                // The card becomes "##" with rank 99, and Porydok re-sorts the hand and resets the
                // count.
                if (Log == 0) {
                    CARDS.cards_i[4][CARDS.Num_Click] = "##";
                    CARDS.cards_j[4][CARDS.Num_Click] = 99;

                    Cards1 = CARDS.Porydok(CARDS.cards_i[4], CARDS.cards_j[4], CARDS.cards_k[4], (byte) 0, (byte) 1,CARDS.Koz);

                    for (k = 1; k <= 5; k++) {
                        CARDS.cards_i[4][k] = Cards1.CaI[k];
                        CARDS.cards_j[4][k] = Cards1.CaJ[k];
                        CARDS.cards_k[4][k] = Cards1.CaK[k];
                        CARDS.Kol_Cards[4] = Cards1.KolC;
                    }
                    CARDS.GLog = 0;
                    DoIt = false;
                }

            }
        }

        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 34 & CARDS.YY == 1) {
//'Отбой+
            //'1 - Нельзя, если выброшено более 4 карт!

            //'Открытие перебоя 4м
            if (Kh[4] == 1 & CARDS.Kol_Cards[4] == 5 & CARDS.FHod==4) {
                // A first mover who plays must discard at least one card before finishing.
                DoIt = false;
                CARDS.GLog = 7;
            } else {
                DoIt = false;
                CARDS.XX = 31;
                CARDS.YY = 1;
                CARDS.GLog = 0;
                // After seat 4 comes seat 1; when seat 1 is the first mover, discarding is
                // complete.
                if (CARDS.FHod == 1) {
                    CARDS.XX = 35;
                    CARDS.YY = 1;

                }
            }
        }

        // Refilling starts with the first mover.
        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 35 & CARDS.YY == 1) {
//Начать+
            DoIt = false;
            CARDS.XX = (byte) (CARDS.FHod + 40);
            CARDS.YY = 1;
        }

        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 45 & CARDS.YY == 1) {
//'Берём третий раз+
            DoIt = false;

            // The first playing seat from FHod leads. Up to three passed seats are skipped,
            // wrapping from 4 to 1.
            CARDS.XX = CARDS.FHod;
            if (Kh[CARDS.XX] == 0) {
                CARDS.XX++;
                if (CARDS.XX == 5) {
                    CARDS.XX = 1;
                }
            }
            if (Kh[CARDS.XX] == 0) {
                CARDS.XX++;
                if (CARDS.XX == 5) {
                    CARDS.XX = 1;
                }
            }
            if (Kh[CARDS.XX] == 0) {
                CARDS.XX++;
                if (CARDS.XX == 5) {
                    CARDS.XX = 1;
                }
            }
            CARDS.Hod = CARDS.XX;

            // Counts the seats still in play for Hod_Alls.
            Skolko_Ost = 0;
            for (int kolj = 1; kolj<=4;kolj++) {if (Kh[kolj]!=0) {Skolko_Ost++;}}

            CARDS.YY = 1;

        }

        // Card tap on seat 4's turn: hit-tests like the discard handler, then checks the follow
        // rules.
        if (DoIt & Mode == 1 & (X > CARDS.Ka[4] & X < CARDS.Kc[4] & Y > CARDS.Kb[4] & Y < CARDS.Kd[4]) & CARDS.XX == 4 & CARDS.YY == 1) {
            //Сброс

            int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
            int k;
            CARDS.Num_Click = 0;

            for (k = 1; k <= CARDS.Kol_Cards[4]; k++) {
                if (X >= LKoIm[k] & X <= LKoIm[k + 1] - 1 & !CARDS.cards_i[4][k].equals("##")) {
                    CARDS.Num_Click = (byte) k;
                }
            }

            if (X >= LKoIm[CARDS.Kol_Cards[4]] & X <= LKoIm[CARDS.Kol_Cards[4]] + WCard - 1 & !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##")) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }//последнюю;
            if (CARDS.Num_Click != 0) {

//Log: 1 - бьется ист карта 2 - можно уряха 3 - надо масть 4 - надо козырь
                byte Log = 0;

                // Leading has no restriction; the checks apply only when following.
                if (CARDS.Number_Hod != 1) {
                    boolean OKtyuryha = true;

                    // "Тп" may be played on the trump ace whatever else the hand holds.
                    if (CARDS.Karta_Hod[1].equals("Т" + CARDS.Koz) & CARDS.cards_i[4][CARDS.Num_Click].equals("Тп")) {
                        OKtyuryha = false;
                    }
                    if (CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Mast_Hod)) {
                        OKtyuryha = false;
                    }
                    // A trump on a non-trump lead is refused (GLog 3) while the hand holds the led
                    // suit.
                    if ((CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz)) & (!CARDS.Mast_Hod.equals(CARDS.Koz)) & (OKtyuryha)) {
                        OKtyuryha = false;
                        for (k = 1; k <= 5; k++) {
                            if (CARDS.cards_i[4][k].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                Log = 3;
                            }
                        }
                    }
                    // An off-suit card is refused with GLog 3 if the hand holds the led suit, or
                    // GLog 4 if it holds trump.
                    if (OKtyuryha) {
                        for (k = 1; k <= 5; k++) {
                            if ((CARDS.cards_i[4][k].substring(1, 2).equals(CARDS.Mast_Hod)) & OKtyuryha) {
                                Log = 3;
                                OKtyuryha = false;
                            }
                        }
                        for (k = 1; k <= 5; k++) {
                            if ((CARDS.cards_i[4][k].substring(1, 2).equals(CARDS.Koz)) & OKtyuryha) {
                                Log = 4;
                            }
                        }
                    }

                }

                if (Log != 0) {
                    Result.GSound= "S_Wrongs";
                    CARDS.GLog = Log;
                    DoIt = false;
                }

                // The card is accepted: YY 2 makes DrawGame053 play CARDS.Num_Click.
                if (Log == 0) {
                    CARDS.YY = 2;
                    CARDS.GLog = 0;
                    DoIt = false;
                }
            }
        }

        // The tap is consumed while a trick is collected, and nothing changes.
        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 5 & CARDS.YY == 0) {
            //Пас+
            DoIt = false;

        }

        // Next pula: XX 0 with YY 2 makes the next frame deal and increment Pula.
        if (DoIt & Mode == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 6 & CARDS.YY == 1) {
            //'Пас2+
            DoIt = false;
            CARDS.XX = 0;
            CARDS.YY = 2;
        }

        Result.DoIt=DoIt;
        Result.Pula=Pula;
        return Result;
    }

    /**
     * Result of Touch: whether the tap is still unhandled, the pula value passed in, and a sound
     * name.
     */
    public static class TMoucheTouch {
        public boolean DoIt;
        public byte Pula;
        public String GSound = "";

    }

    public static class TCards2 {
        public String Str;
        public boolean Bo;
    }
}
