/*
 * Runs a four-seat trick-taking game on a 36-card deck and renders each screen of it into a passed
 * bitmap. DrawGame036 is a state machine keyed on CARDS.XX and CARDS.YY: each call redraws the
 * table, advances the game by a step and stores the next state. Touch turns a tap into the state
 * change for the human seat 4. Computer seats pick cards through Hod_AllsS and Hod_Alls, which
 * build on the small hand-query helpers, and Who_Take decides each trick. All game state lives in
 * static fields of this class and of CARDS, shared by both entry points.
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

import static ru.solberen.units.CARDS.*;

/**
 * Static helpers that draw onto a passed bitmap and query card arrays. Every array lookup uses
 * slots 1 to 5 (or 1 to 21, or 1 to Sk) and ignores slot 0, so arrays must be at least one longer
 * than that. Card strings need at least two characters, because the second one is read with
 * substring(1, 2).
 *
 * Static state for one deal of a four-seat game. Per-seat arrays are sized 5 and use indices 1..4,
 * with index 0 never used.
 */
public class RAMS {
	    /**
	     * Counts bidding turns plus one. It is set to 1 after the deal and raised as each seat
	     * says play or pass, so the value 5 means all four seats have spoken and bidding moves on
	     * to state 25.
	     */
	    public static int EndSay = 0;
		/**
		 * Rank value (1..9) of the card flying from the deck to a hand; it is stored in the hand
		 * together with CardFlyI when the flight arrives.
		 */
		public static byte CardFlyJ;
		/**
		 * Round tally per seat, added to Geld at settlement. Each trick taken subtracts 1, plus
		 * 20, 15, 10 or 5 when the trick holds Тч, Тб, Тк or Тп. A player who took no trick is
		 * charged instead in state 6. Example: one trick holding Тб gives -16.
		 */
		public static byte[] Kol_Vz = new byte[5];
		/**
		 * Set when a seat plays a card that is neither the led suit nor trump, or when its Kh is
		 * 0; cleared at every deal. Hod_Alls reads the flags of the other three seats to decide
		 * whether trumps can still be outstanding.
		 */
		public static boolean[] NoKoz = new boolean[5];
		/**
		 * WasTuzi[seat][n] is 1 when the seat held the Т of suit ч, б, к or п (n = 1..4) after
		 * replacements were drawn in state 45. State 6 uses it to size the charge on a player who
		 * took no trick.
		 */
		public static int[][] WasTuzi = new int[5][5];
		/**
		 * Number of seats whose Kh is nonzero, counted by Touch when play starts from state 45 and
		 * passed on to the card-choice helpers.
		 */
		public static byte Skolko_Ost;
		public static String Test="";
		/**
		 * Running score per seat, reset to O_BeginScore at the start of a match; a score of 0 or
		 * less ends the match in state 6.
		 */
		public static int Geld[] = new int[5];
		/**
		 * Copy of each seat's five cards, taken after the deal and again once replacements are
		 * drawn, so state 6 can show the hands as they were before play.
		 */
		public static String[][] cards_S = new String[5][9];
		/**
		 * Starting score given to every seat when state 0 runs with CARDS.YY 1.
		 */
		public static int O_BeginScore = 100;
		/**
		 * When true, state 6 draws the cards_S snapshots face up.
		 */
		public static boolean O_ShowEnd = true;
		/**
		 * CardFly is the face drawn during a flight, where "00" draws the back. CardFlyI keeps the
		 * real card of a deck draw even while CardFly hides it.
		 */
		public static String CardFly,CardFlyI;
        /**
         * Aa..Ad are the left, top, right and bottom of the trump indicator box drawn by DrawKoz,
         * in raw bitmap pixels that do not pass through P.
         */
        public static int Aa      = 550;
        public static int Ab       = 24;
        public static int Ac     = 610;
        public static int Ad    = 84;
        /**
         * Delay requested for the next DrawGame036 call: 1 sleeps 1000 ms, 2 sleeps 300 ms, and
         * the value is then reset to 0. Bidding sets 2 so that consecutive decisions stay visible.
         */
        public static byte NadoWait=0;
        /**
         * Seat that plays last in the current trick, found in states 1-4 by walking back from the
         * leader past seats that passed.
         */
        public static byte Who_Posl;
	    // 1 - играет, 0 - пас
	    /**
	     * Kh and NoKoz: Both arrays are indexed by player 1..4; slot 0 is unused.
	     */
	    public static byte[] Kh = new byte[5];
	    /**
	     * Copy of a seat's Kh, made when that seat speaks during bidding. The player panels show
	     * KhA instead of Kh, so seats that have not yet spoken carry no mark.
	     */
	    public static byte[] KhA = new byte[5];
	
	/**
	 * Scales a layout size given for the reference screen by CARDS.KK and rounds it to whole
	 * pixels; with KK 1.5, P(16) is 24. Most offsets in this class go through it.
	 */
	public static final int P(int x)
	  {
	    return Math.round(x * CARDS.KK);
	  }
	
	  /**
	   * Shuffles the 36 cards into slots 1..36 of CARDS.d, CARDS.e and CARDS.q by rejection
	   * sampling. Each new random value 1..36 is drawn again until it differs from every value
	   * already accepted, which yields a permutation. Slots 1..20 are later dealt and slot 36
	   * becomes the face-up trump card. Always returns true.
	   */
	  public static final boolean b1()
	  {
	        int SkolkoC = 36;
 	        int[] ccards = new int[73]; //dealt card values
	        int[] ccards_F = new int[73]; //dealt card final
	        
	        // Slots 1..36 are zeroed so the backward window of the first draws compares against
	        // zeros, which never equal a value in 1..36.
	        for (int i=1; i<=SkolkoC; i++) ccards[i] = 0;
	        // keep drawing until the value is not among the previous 36 draws
	        for (int i=SkolkoC+1; i<=72; i++)
	        {
	          // Math.random() lies in [0, 1), so this gives an integer from 1 to 36.
	          ccards[i] = (int) (Math.random() * SkolkoC + 1.0D);
	          // The window i-1..i-36 covers every draw accepted from slot 37 up to i-1; for i = 40
	          // it compares with 39, 38, 37 and zeros. The non-short-circuit | evaluates all 36
	          // tests.
	          boolean PovKart = (ccards[i] == ccards[i - 1]) |
	            (ccards[i] == ccards[i - 2]) | 
	            (ccards[i] == ccards[i - 3]) | 
	            (ccards[i] == ccards[i - 4]) | 
	            (ccards[i] == ccards[i - 5]) | 
	            (ccards[i] == ccards[i - 6]) | 
	            (ccards[i] == ccards[i - 7]) | 
	            (ccards[i] == ccards[i - 8]) | 
	            (ccards[i] == ccards[i - 9]) | 
	            (ccards[i] == ccards[i - 10]) | 
	            (ccards[i] == ccards[i - 11]) | 
	            (ccards[i] == ccards[i - 12]) | 
	            (ccards[i] == ccards[i - 13]) | 
	            (ccards[i] == ccards[i - 14]) | 
	            (ccards[i] == ccards[i - 15]) | 
	            (ccards[i] == ccards[i - 16]) | 
	            (ccards[i] == ccards[i - 17]) | 
	            (ccards[i] == ccards[i - 18]) | 
	            (ccards[i] == ccards[i - 19]) | 
	            (ccards[i] == ccards[i - 20]) | 
	            (ccards[i] == ccards[i - 21]) | 
	            (ccards[i] == ccards[i - 22]) | 
	            (ccards[i] == ccards[i - 23]) | 
	            (ccards[i] == ccards[i - 24]) | 
	            (ccards[i] == ccards[i - 25]) | 
	            (ccards[i] == ccards[i - 26]) | 
	            (ccards[i] == ccards[i - 27]) | 
	            (ccards[i] == ccards[i - 28]) | 
	            (ccards[i] == ccards[i - 29]) | 
	            (ccards[i] == ccards[i - 30]) | 
	            (ccards[i] == ccards[i - 31]) | 
	            (ccards[i] == ccards[i - 32]) | 
	            (ccards[i] == ccards[i - 33]) | 
	            (ccards[i] == ccards[i - 34]) | 
	            (ccards[i] == ccards[i - 35]) | 
	            (ccards[i] == ccards[i - 36]);

	          // On a repeat, i-- cancels the loop's i++ so the same slot is drawn again; the last
	          // slots can take many attempts.
	          if (!PovKart) ccards_F[i] = ccards[i];
	          else i--;
	        }
	        // Accepted values sit in slots 37..72; this moves them down to 1..36.
	        for (int i=1; i<=SkolkoC; i++) ccards[i] = ccards_F[(i + SkolkoC)];
	        
	        // Values map in groups of four to the ranks 6, 7, 8, 9, 1, В, Д, К, Т with rank value
	        // e = 1..9, and within each group to the suits ч, б, к, п; value 14 gives 9б with e =
	        // 4. The suit is always the second character, which every helper reads with
	        // substring(1, 2), and q is always 0.
	        for (int i=1; i<=SkolkoC; i++) {
	            if (ccards[i] ==  1) {CARDS.d[i]="6ч";CARDS.e[i]=1;CARDS.q[i]=0;}
	            if (ccards[i] ==  2) {CARDS.d[i]="6б";CARDS.e[i]=1;CARDS.q[i]=0;}
	            if (ccards[i] ==  3) {CARDS.d[i]="6к";CARDS.e[i]=1;CARDS.q[i]=0;}
	            if (ccards[i] ==  4) {CARDS.d[i]="6п";CARDS.e[i]=1;CARDS.q[i]=0;}
	            if (ccards[i] ==  5) {CARDS.d[i]="7ч";CARDS.e[i]=2;CARDS.q[i]=0;}
	            if (ccards[i] ==  6) {CARDS.d[i]="7б";CARDS.e[i]=2;CARDS.q[i]=0;}
	            if (ccards[i] ==  7) {CARDS.d[i]="7к";CARDS.e[i]=2;CARDS.q[i]=0;}
	            if (ccards[i] ==  8) {CARDS.d[i]="7п";CARDS.e[i]=2;CARDS.q[i]=0;}
	            if (ccards[i] ==  9) {CARDS.d[i]="8ч";CARDS.e[i]=3;CARDS.q[i]=0;}
	            if (ccards[i] == 10) {CARDS.d[i]="8б";CARDS.e[i]=3;CARDS.q[i]=0;}
	            if (ccards[i] == 11) {CARDS.d[i]="8к";CARDS.e[i]=3;CARDS.q[i]=0;}
	            if (ccards[i] == 12) {CARDS.d[i]="8п";CARDS.e[i]=3;CARDS.q[i]=0;}
	            if (ccards[i] == 13) {CARDS.d[i]="9ч";CARDS.e[i]=4;CARDS.q[i]=0;}
	            if (ccards[i] == 14) {CARDS.d[i]="9б";CARDS.e[i]=4;CARDS.q[i]=0;}
	            if (ccards[i] == 15) {CARDS.d[i]="9к";CARDS.e[i]=4;CARDS.q[i]=0;}
	            if (ccards[i] == 16) {CARDS.d[i]="9п";CARDS.e[i]=4;CARDS.q[i]=0;}
	            if (ccards[i] == 17) {CARDS.d[i]="1ч";CARDS.e[i]=5;CARDS.q[i]=0;}	              
	            if (ccards[i] == 18) {CARDS.d[i]="1б";CARDS.e[i]=5;CARDS.q[i]=0;}
	            if (ccards[i] == 19) {CARDS.d[i]="1к";CARDS.e[i]=5;CARDS.q[i]=0;}
	            if (ccards[i] == 20) {CARDS.d[i]="1п";CARDS.e[i]=5;CARDS.q[i]=0;}
	            if (ccards[i] == 21) {CARDS.d[i]="Вч";CARDS.e[i]=6;CARDS.q[i]=0;}
	            if (ccards[i] == 22) {CARDS.d[i]="Вб";CARDS.e[i]=6;CARDS.q[i]=0;}
	            if (ccards[i] == 23) {CARDS.d[i]="Вк";CARDS.e[i]=6;CARDS.q[i]=0;}
	            if (ccards[i] == 24) {CARDS.d[i]="Вп";CARDS.e[i]=6;CARDS.q[i]=0;}
	            if (ccards[i] == 25) {CARDS.d[i]="Дч";CARDS.e[i]=7;CARDS.q[i]=0;}
	            if (ccards[i] == 26) {CARDS.d[i]="Дб";CARDS.e[i]=7;CARDS.q[i]=0;}
	            if (ccards[i] == 27) {CARDS.d[i]="Дк";CARDS.e[i]=7;CARDS.q[i]=0;}
	            if (ccards[i] == 28) {CARDS.d[i]="Дп";CARDS.e[i]=7;CARDS.q[i]=0;}
	            if (ccards[i] == 29) {CARDS.d[i]="Кч";CARDS.e[i]=8;CARDS.q[i]=0;}
	            if (ccards[i] == 30) {CARDS.d[i]="Кб";CARDS.e[i]=8;CARDS.q[i]=0;}
	            if (ccards[i] == 31) {CARDS.d[i]="Кк";CARDS.e[i]=8;CARDS.q[i]=0;}
	            if (ccards[i] == 32) {CARDS.d[i]="Кп";CARDS.e[i]=8;CARDS.q[i]=0;}
	            if (ccards[i] == 33) {CARDS.d[i]="Тч";CARDS.e[i]=9;CARDS.q[i]=0;}
	            if (ccards[i] == 34) {CARDS.d[i]="Тб";CARDS.e[i]=9;CARDS.q[i]=0;}
	            if (ccards[i] == 35) {CARDS.d[i]="Тк";CARDS.e[i]=9;CARDS.q[i]=0;}
	            if (ccards[i] == 36) {CARDS.d[i]="Тп";CARDS.e[i]=9;CARDS.q[i]=0;}
	        }
            return true;
	  }
	  
	  /**
	   * Draws KolC cards of seat Wh at the x positions that CARDS.DrawCardsHelp spreads across the
	   * seat's hand box, at its top edge Kb[Wh]. Faces are drawn when Open or Test is set, backs
	   * otherwise; DrawGame036 opens only seat 4 unless CARDS.TestOpenX is set.
	   */
	  public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC)
	  {
	    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
	    if ((Test) | (Open))
	    {
	      for (int i=1; i<=KolC; i++) BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);	    	
	    }
	    else
	    {
	      for (int i=1; i<=KolC; i++) BMIn = CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
	    }
	    return BMIn;
	  }
	  
	  /**
	   * Draws the score table image at (Za, Zb) and writes two lines into it: the round counter as
	   * current/MaxKons in red and the pool number CARDS.Pula in blue.
	   */
	  public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack)
	  {
	    Canvas canvas = new Canvas(BMIn);
	    Paint myPaint = new Paint();
	    myPaint.setAntiAlias(true);
	    myPaint.setDither(true);
	    myPaint.setFilterBitmap(true);
	    canvas.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
	    
	    // The current number is Kon of the local player, or KonL + 1 when GAMES.AcGameOn is set;
	    // for KonL 2 and MaxKons 10 the line ends in 3/10.
	    String S="";
	    S += CARDS.Kon[CARDS.NPlayer];
	    if (GAMES.AcGameOn) S = "" + (CARDS0.AcGame.KonL + 1);
	    S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
	    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(25), (byte)1);
	    
	    S = CARDS.GetStr("L_Pula_", CARDS.W_L, activityDiD, Pack) + " " + CARDS.Pula;
	    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb + P(45), (byte)1);
	    return BMIn;
	  }
	  
	  /**
	   * Draws the panel of seat wh at (Ta[wh], Tb[wh]) and the marks inside it: a hand icon when
	   * Ruka is set, the score Verh1 at the top, a star chosen by the Niz1 code and the number
	   * Niz2 at the lower right. DrawGame036 passes Geld, the seat's Kh or KhA, and Kol_Vz, so a
	   * playing seat (Kh 1) gets the red star.
	   */
	  public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2)
	  {
	    Canvas canvas = new Canvas(BMIn);
	    Paint myPaint = new Paint();
	    myPaint.setAntiAlias(true);
	    myPaint.setDither(true);
	    myPaint.setFilterBitmap(true);
	    canvas.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
	    // Seats 1 and 3 get BMHandU in a P(20) × P(30) box, seats 2 and 4 get BMHandR in a P(30) ×
	    // P(20) box.
	    if ((wh == 1) & Ruka) canvas.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(22), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(22) + P(20), CARDS.Tb[wh] + P(50) + P(30)), myPaint);
	    if ((wh == 2) & Ruka) canvas.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh] + P(17), CARDS.Tb[wh] + P(55), CARDS.Ta[wh] + P(17) + P(30), CARDS.Tb[wh] + P(55) + P(20)), myPaint);
	    if ((wh == 3) & Ruka) canvas.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(22), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(22) + P(20), CARDS.Tb[wh] + P(50) + P(30)), myPaint);
	    if ((wh == 4) & Ruka) canvas.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh] + P(17), CARDS.Tb[wh] + P(55), CARDS.Ta[wh] + P(17) + P(30), CARDS.Tb[wh] + P(55) + P(20)), myPaint);
	    // CARDS.M1 acts as a "nothing to show" value for Verh1 and Niz2.
	    if (Verh1 != CARDS.M1)
	    {
	      String S="";
	      // With RedItog the score is drawn in red with an explicit sign (+12, -3); otherwise the
	      // bare number is drawn in magenta. DrawGame036 clears RedItog at each deal.
	      if (Verh1 > 0) S = "+" + Verh1; else S = "" + Verh1;
	      if (CARDS.RedItog) BMIn = GAMES.MyWrite(BMIn, S, P(20), Color.argb(255, 255, 0, 0), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(22), (byte)1);
	      if (!CARDS.RedItog) BMIn = GAMES.MyWrite(BMIn, Verh1 + "", P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(22), (byte)1);
	    }
	    // Niz1 1 or 2 draws the red star, 5 or 6 the yellow one; any other code draws no star.
	    if ((Niz1 == 1) | (Niz1 == 2)) canvas.drawBitmap(CARDS.BMStarR, null, new Rect(CARDS.Ta[wh] + P(65), CARDS.Tb[wh] + P(52), CARDS.Ta[wh] + P(65) + P(25), CARDS.Tb[wh] + P(52) + P(25)), myPaint);
	    if ((Niz1 == 5) | (Niz1 == 6)) canvas.drawBitmap(CARDS.BMStarY, null, new Rect(CARDS.Ta[wh] + P(65), CARDS.Tb[wh] + P(52), CARDS.Ta[wh] + P(65) + P(25), CARDS.Tb[wh] + P(52) + P(25)), myPaint);
	    if (Niz2 != CARDS.M1) BMIn = GAMES.MyWrite(BMIn, Niz2 + "", P(18), Color.argb(255, 0, 0, 128), CARDS.Ta[wh] + P(105), CARDS.Ta[wh] + P(140), CARDS.Tb[wh] + P(58), (byte)1);
	    return BMIn;
	  }
	  
	  /**
	   * Returns the seat (1..4) that wins a trick. Trick positions 1..Sk are in play order
	   * starting at the lead seat LHod, so position n belongs to seat LHod + n - 1 wrapped into
	   * 1..4, and positions of seats that passed hold "##" with value 99. When LKoz is "#" no suit
	   * is trump. The highest trump wins, otherwise the highest card of the suit led at position
	   * 1.
	   */
	  public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk)
	  {
	    byte res = 0;
	    // Position 1 is the leader's card, which fixes the led suit, so it must hold a real card.
	    String MastHod = LKarta_Hod[1].substring(1, 2);
	    byte Kon2 = 0;
	    byte MaxK = 0;
	    if (!LKoz.equals("#"))
	    {
	      byte MaxS = 0;
	      for (byte i=1; i<=Sk; i++)
	      {
	        boolean BMast = LKarta_Hod[i].substring(1, 2).equals(LKoz);
	        // Strict > keeps the first position on a tie, but a suit has each value once, so real
	        // cards never tie.
	        if ((LDost_Hod[i] > MaxS) & BMast)
	        {
	          MaxS = LDost_Hod[i];
	          Kon2 = i;
	        }
	      }
	      MaxS = 0;
	      MaxK = 0;
	      for (byte i=1; i<=Sk; i++)
	      {
	        boolean BMast = LKarta_Hod[i].substring(1, 2).equals(MastHod);
	        if ((LDost_Hod[i] > MaxS) & BMast)
	        {
	          MaxS = LDost_Hod[i];
	          MaxK = i;
	        }
	      }
	      byte win;
	      // Any trump beats the led suit, so the led-suit search counts only when no trump was
	      // played.
	      if (Kon2 != 0) win = Kon2; else win = MaxK;
	      // shift the winning position in the trick by the lead player, wrapping at 4
	      if (LHod == 1) res = win;
	      if (LHod == 2)
	      {
	        res = (byte)(win + 1);
	        if (res == 5) res = 1;
	      }
	      // Example: LHod 3 and winning position 4 give 4 + 2 = 6, wrapped to seat 2. An LHod
	      // outside 1..4 leaves res at 0.
	      if (LHod == 3)
	      {
	        res = (byte)(win + 2);
	        if (res == 5) res = 1;
	        if (res == 6) res = 2;
	      }
	      if (LHod == 4)
	      {
	        res = (byte)(win + 3);
	        if (res == 5) res = 1;
	        if (res == 6) res = 2;
	        if (res == 7) res = 3;
	      }
	    }
	    // Without trumps only the led suit can win; the position-to-seat shift below is the same
	    // as in the trump branch.
	    if (LKoz.equals("#"))
	    {
	      byte MaxS = 0;
	      MaxK = 0;
	      for (byte i = 1; i <= Sk; i++)
	      {
	        boolean BMast = LKarta_Hod[i].substring(1, 2).equals(MastHod);
	        if ((LDost_Hod[i] > MaxS) & BMast)
	        {
	          MaxS = LDost_Hod[i];
	          MaxK = i;
	        }
	      }
	      byte win = MaxK;
	      if (LHod == 1) res = win;
	      if (LHod == 2)
	      {
	        res = (byte)(win + 1);
	        if (res == 5) res = 1;
	      }
	      if (LHod == 3)
	      {
	        res = (byte)(win + 2);
	        if (res == 5) res = 1;
	        if (res == 6) res = 2;
	      }
	      if (LHod == 4)
	      {
	        res = (byte)(win + 3);
	        if (res == 5) res = 1;
	        if (res == 6) res = 2;
	        if (res == 7) res = 3;
	      }
	    }
	    // The result becomes CARDS.Hod in DrawGame036, so the winner leads the next trick.
	    return res;
	  }	  

	/**
	 * Draws the deck area at (LoXa, LoXb): a banner with the number of cards left, the face-up
	 * card or cards, a stack of backs whose height follows the count and, once the deck is empty,
	 * the empty-deck image with the trump suit icon. LoOch is the index of the next card to draw
	 * from CARDS.d, and the value 100 skips all drawing. LN_G selects a layout code and LoKoz is
	 * the trump suit.
	 */
	public static final Bitmap Go_koloda(Bitmap BMIn, String Op,
			String Op2Kh, String Op3Kh, int LoXa, int LoXb, int LoXc,
			int LoXd, byte LoOch, String LoKoz, int LN_G, Activity activityDiD, String Pack) {
		Canvas c;
		Paint paint;
		Bitmap BM;
		byte kk = 0;
		int[] Niz = new int[7];
		int[] Ver = new int[7];

		if (LoOch != 100) {

			int H = 0;
			// Layout code 4 moves the banner and its count down by P(50).
			if (LN_G == 4) H = RAMS.P(50);

			// For code 36, kk in 2..5 shows one back, 6..10 two, 11..15 three, 16..20 four, 21..25
			// five and 26..30 six; a count of 1 shows no back, leaving only the face-up card.
			if (LN_G == 36) {
				Niz[1] = 2;
				Ver[1] = 5;
				Niz[2] = 6;
				Ver[2] = 10;
				Niz[3] = 11;
				Ver[3] = 15;
				Niz[4] = 16;
				Ver[4] = 20;
				Niz[5] = 21;
				Ver[5] = 25;
				Niz[6] = 26;
				Ver[6] = 30;
			}

			c = new Canvas(BMIn);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			// number of cards left in the deck
			if ((LN_G == 4) | (LN_G == 10) | (LN_G == 15) | (LN_G == 16) | (LN_G == 30) | (LN_G == 33) | (LN_G == 34) | (LN_G == 36)) {
				// Cards left counting the face-up one: with LoOch 21, the first undealt slot after
				// dealing 20 cards, kk is 36 - 21 + 1 = 16.
				kk = (byte) ((36 - LoOch) + 1);
			}

				if (kk >= 1) {
					String koloda = "koloda1";
					int resID = activityDiD.getResources().getIdentifier(koloda, "drawable", Pack);
					BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
					c.drawBitmap(BM, null,
							new Rect(RAMS.P(18) + LoXa, RAMS.P(1)
									+ LoXb + H, RAMS.P(18) + LoXa
									+ RAMS.P(58), RAMS.P(1) + LoXb
									+ RAMS.P(25) + H), paint);

					// Codes other than 39, 4, 32, 36, 37 and 38 show the single face-up card Op at
					// P(12).
					if ((LN_G != 39) & (LN_G != 4) & (LN_G != 32) & (LN_G != 36) & (LN_G != 37) & (LN_G != 38)) 
						BMIn = CARDS.Card_W(BMIn, Op, RAMS.P(12) + LoXa,
								RAMS.P(40) + LoXb);
				}

			// Up to three face-up cards, "##" marking an empty one: one card sits at P(12), two at
			// P(18) and P(6), three at P(24), P(12) and P(0), each later card drawn over the
			// earlier.
			if ((LN_G == 39) | (LN_G == 4)| (LN_G == 36)| (LN_G == 37)| (LN_G == 38))
				if (kk >= 1) {

					// NoWas stays true until a case matches, so at most one layout is drawn; three
					// empty cards draw nothing.
					boolean NoWas = true;
					if (Op.equals("##") & NoWas & Op2Kh.equals("##")
							& Op3Kh.equals("##"))
						NoWas = false;

					if (!Op.equals("##") & NoWas & Op2Kh.equals("##")
							& Op3Kh.equals("##")) {
						NoWas = false;
						BMIn = CARDS.Card_W(BMIn, Op, RAMS.P(12) + LoXa,
								RAMS.P(40) + LoXb);
					}

					if (!Op.equals("##") & NoWas & !Op2Kh.equals("##")
							& Op3Kh.equals("##")) {
						NoWas = false;
						BMIn = CARDS
								.Card_W(BMIn, Op, RAMS.P(18) + LoXa,
										RAMS.P(40) + LoXb);
						BMIn = CARDS.Card_W(BMIn, Op2Kh, RAMS.P(6) + LoXa,
								RAMS.P(40) + LoXb);
					}

					if (!Op.equals("##") & NoWas & !Op2Kh.equals("##")
							& !Op3Kh.equals("##")) {
						BMIn = CARDS
								.Card_W(BMIn, Op, RAMS.P(24) + LoXa,
										RAMS.P(40) + LoXb);
						BMIn = CARDS.Card_W(BMIn, Op2Kh, RAMS.P(12)
								+ LoXa, RAMS.P(40) + LoXb);
						BMIn = CARDS.Card_W(BMIn, Op3Kh, RAMS.P(0) + LoXa,
								RAMS.P(40) + LoXb);
					}

				}
			
			// Each block draws its stack from P(100) upward in steps of P(3), so more backs make a
			// taller pile; for code 36 at most one block matches a given kk.
			if ((kk >= Niz[6]) & (kk <= Ver[6])) {
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(100) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(97) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(94) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(91) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(88) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(85) + LoXb);
			}

			if ((kk >= Niz[5]) & (kk <= Ver[5])) {
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(100) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(97) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(94) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(91) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(88) + LoXb);
			}

			if ((kk >= Niz[4]) & (kk <= Ver[4])) {
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(100) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(97) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(94) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(91) + LoXb);
			}

			if ((kk >= Niz[3]) & (kk <= Ver[3])) {
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(100) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(97) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(94) + LoXb);
			}

			if ((kk >= Niz[2]) & (kk <= Ver[2])) {
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(100) + LoXb);
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(97) + LoXb);
			}

			if ((kk >= Niz[1]) & (kk <= Ver[1]))
				BMIn = CARDS.Card_BR(BMIn, LoXa, RAMS.P(100) + LoXb);

			// For code 36 an empty face-up card has already been taken, so it no longer counts
			// toward the cards left.
			if ((LN_G == 36) && (Op.equals("##")))  kk--;

			// With no card left the empty-deck image and the trump suit icon are drawn; otherwise
			// the count is printed in the banner.
			if (kk <= 0) {
				String koloda = "koloda2";
				int resID = activityDiD.getResources().getIdentifier(koloda, "drawable", Pack);
				BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
				c.drawBitmap(BM, null,
						new Rect(RAMS.P(18) + LoXa, RAMS.P(54) + LoXb,
								RAMS.P(18) + LoXa + RAMS.P(60), RAMS
										.P(54) + LoXb + RAMS.P(60)),
						paint);
				if (LoKoz.equals("\u0447"))
					c.drawBitmap(CARDS.BMCards_Ch00, null,
							new Rect(RAMS.P(38) + LoXa,
									RAMS.P(72) + LoXb, RAMS.P(38)
											+ LoXa + RAMS.P(24), RAMS
											.P(72) + LoXb + RAMS.P(24)),
							paint);
				if (LoKoz.equals("\u0431"))
					c.drawBitmap(CARDS.BMCards_Bu00, null,
							new Rect(RAMS.P(38) + LoXa,
									RAMS.P(72) + LoXb, RAMS.P(38)
											+ LoXa + RAMS.P(24), RAMS
											.P(72) + LoXb + RAMS.P(24)),
							paint);
				if (LoKoz.equals("\u043a"))
					c.drawBitmap(CARDS.BMCards_Kr00, null,
							new Rect(RAMS.P(38) + LoXa,
									RAMS.P(72) + LoXb, RAMS.P(38)
											+ LoXa + RAMS.P(24), RAMS
											.P(72) + LoXb + RAMS.P(24)),
							paint);
				if (LoKoz.equals("\u043f"))
					c.drawBitmap(CARDS.BMCards_Pi00, null,
							new Rect(RAMS.P(38) + LoXa,
									RAMS.P(72) + LoXb, RAMS.P(38)
											+ LoXa + RAMS.P(24), RAMS
											.P(72) + LoXb + RAMS.P(24)),
							paint);

			} else {

				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				paint.setTextSize(RAMS.P(12));
				paint.setColor(Color.BLUE);

				Rect bounds = new Rect(0, 0, 0, 0);
				String S = kk + "";
				paint.getTextBounds(S, 0, S.length(), bounds);

				// Centres the count in the P(58) × P(25) banner: x adds half the free width, and y
				// adds half the free height plus the text height, because drawText places text by
				// its baseline.
				c.drawText(S, RAMS.P(18) + LoXa
						+ (RAMS.P(58) - bounds.width()) / 2, RAMS.P(1)
						+ LoXb + (RAMS.P(25) - bounds.height()) / 2
						+ bounds.height() + H, paint);
			}
		}
		return BMIn;
	}

	/**
	 * Draws the trump indicator: the empty-deck image fills the Aa..Ad box, and inset by P(15) on
	 * each side goes the icon of suit LKoz, or the king_no image when LKoz is "#". Any other LKoz
	 * draws only the background image.
	 */
	public static final Bitmap DrawKoz(Bitmap BMIn, String LKoz, Activity activityDiD, String Pack) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		String koloda = "koloda2";
		int resID = activityDiD.getResources().getIdentifier(koloda, "drawable", Pack);
		Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
		c.drawBitmap(BM, null,
				new Rect(Aa, Ab, Ac, Ad), paint);
		if (LKoz.equals("#")) {
			resID = activityDiD.getResources().getIdentifier("king_no", "drawable", Pack);
			BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
		}

		if (LKoz.equals("#"))
			c.drawBitmap(BM, null, new Rect(Aa + RAMS.P(15), Ab
					+ RAMS.P(15), Ac - RAMS.P(15), Ad
					- RAMS.P(15)), paint);
		if (LKoz.equals("\u0447"))
			c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(Aa
					+ RAMS.P(15), Ab + RAMS.P(15), Ac
					- RAMS.P(15), Ad - RAMS.P(15)), paint);
		if (LKoz.equals("\u0431"))
			c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(Aa
					+ RAMS.P(15), Ab + RAMS.P(15), Ac
					- RAMS.P(15), Ad - RAMS.P(15)), paint);
		if (LKoz.equals("\u043a"))
			c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(Aa
					+ RAMS.P(15), Ab + RAMS.P(15), Ac
					- RAMS.P(15), Ad - RAMS.P(15)), paint);
		if (LKoz.equals("\u043f"))
			c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(Aa
					+ RAMS.P(15), Ab + RAMS.P(15), Ac
					- RAMS.P(15), Ad - RAMS.P(15)), paint);
		return BMIn;

	}

	/**
	 * True when Card occurs in slots 1..5; equals is called on each slot, so no slot may be null.
	 * Empty slots hold "##".
	 */
	public static final boolean Is_Card(String Card, String[] Cards) {
		boolean Result = false;
		for (int i = 1; i <= 5; i++)
			if (Cards[i].equals(Card))
				Result = true;
		return Result;
	}

	/**
	 * Searches the 21 discard slots: slots 1..20 take the five tricks of four cards each, and
	 * state 45 may write slot 21.
	 */
	public static final boolean In_Bito(String LkCrd, String[] LBito) {
		boolean Result = false;
		for (int i = 1; i <= 21; i++)
			if (LBito[i].equals(LkCrd))
				Result = true;
		return Result;
	}

	/**
	 * True when the highest trump in the hand is the highest trump not yet in LBito. The Т always
	 * qualifies, the К when the Т is in LBito, and so on down the ladder Т, К, Д, В, 1, 9, 8, 7,
	 * 6, each rank needing every higher rank in LBito. Returns false when the hand holds no trump.
	 * Example with trump ч: holding Дч with Тч and Кч in LBito gives true. Cards in other hands
	 * are not looked at.
	 */
	public static final boolean Est_Star(String[] LookCrds, byte[] LookDost,
			String[] LBito, String LKoz) {
		boolean equals;
		byte maxi = 0;
		String abr = "  ";
		boolean Result = false;

		// Finds the string of the highest trump by value; when none is found maxi stays 0 and the
		// method returns false.
		for (int i = 1; i <= 5; i++) {
			equals = LookCrds[i].substring(1, 2).equals(LKoz);
			if ((LookDost[i] > maxi) & equals) {
				abr = LookCrds[i];
				maxi = LookDost[i];
			}
		}

		if (maxi == 0)
			return Result;

		if (abr.substring(0, 1).equals(("\u0422"))) {
			Result = true;
		}

		if (abr.substring(0, 1).equals("\u041a")
				& In_Bito("\u0422" + LKoz, LBito)) {
			Result = true;
		}

		if (abr.substring(0, 1).equals("\u0414")
				& In_Bito("\u0422" + LKoz, LBito)
				& In_Bito("\u041a" + LKoz, LBito)) {
			Result = true;
		}

		if (abr.substring(0, 1).equals(("\u0412"))
				& In_Bito(("\u0422" + LKoz), LBito)
				& In_Bito(("\u041a" + LKoz), LBito)
				& In_Bito((("\u0414" + LKoz)), LBito))
			Result = true;

		if (abr.substring(0, 1).equals("1") & In_Bito(("\u0422" + LKoz), LBito)
				& In_Bito(("\u041a" + LKoz), LBito)
				& In_Bito((("\u0414" + LKoz)), LBito)
				& In_Bito((("\u0412" + LKoz)), LBito))
			Result = true;

		if (abr.substring(0, 1).equals("9") & In_Bito(("\u0422" + LKoz), LBito)
				& In_Bito(("\u041a" + LKoz), LBito)
				& In_Bito((("\u0414" + LKoz)), LBito)
				& In_Bito((("\u0412" + LKoz)), LBito)
				& In_Bito(("1" + LKoz), LBito))
			Result = true;

		if (abr.substring(0, 1).equals("8") & In_Bito(("\u0422" + LKoz), LBito)
				& In_Bito(("\u041a" + LKoz), LBito)
				& In_Bito((("\u0414" + LKoz)), LBito)
				& In_Bito((("\u0412" + LKoz)), LBito)
				& In_Bito(("1" + LKoz), LBito)
				& In_Bito(("9" + LKoz), LBito))
			Result = true;

		if (abr.substring(0, 1).equals("7") & In_Bito(("\u0422" + LKoz), LBito)
				& In_Bito(("\u041a" + LKoz), LBito)
				& In_Bito((("\u0414" + LKoz)), LBito)
				& In_Bito((("\u0412" + LKoz)), LBito)
				& In_Bito(("1" + LKoz), LBito)
				& In_Bito(("9" + LKoz), LBito) & In_Bito(("8" + LKoz), LBito))
			Result = true;

		if (abr.substring(0, 1).equals("6") & In_Bito(("\u0422" + LKoz), LBito)
				& In_Bito(("\u041a" + LKoz), LBito)
				& In_Bito((("\u0414" + LKoz)), LBito)
				& In_Bito((("\u0412" + LKoz)), LBito)
				& In_Bito(("1" + LKoz), LBito)
				& In_Bito(("9" + LKoz), LBito) & In_Bito(("8" + LKoz), LBito)
				& In_Bito(("7" + LKoz), LBito))
			Result = true;

		return Result;
	}

	/**
	 * True when any of slots 1..5 holds suit LMastHod; the same test as Is_Mast.
	 */
	public static final boolean Est_MastHod(String[] LookCrds, String LMastHod) {
		boolean Result = false;
		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(1, 2).equals(LMastHod))
				Result = true;
		return Result;
	}

	/**
	 * Like Est_MastHod but over slots 1..Sk, so it can scan a trick (Sk 4) as well as a hand (Sk
	 * 5).
	 */
	public static final boolean Est_Koz(String[] LookCrds, String LKoz, int Sk) {
		boolean Result = false;
		for (int i = 1; i <= Sk; i++)
			if (LookCrds[i].substring(1, 2).equals(LKoz))
				Result = true;
		return Result;
	}

	/**
	 * Returns the slot (1..5) of the highest trump, or 0 when the hand holds none. Values are
	 * scanned from 9 down and slots within each value, so the first hit is the highest trump;
	 * empty slots carry value 99 and never match.
	 */
	public static final byte Find_Big_Koz(String[] LookCrds, byte[] LookDost,
			String LKoz) {
		byte Result = 0;
		boolean equals;

		for (int j = 9; j >= 1; j--) {
			for (int i = 1; i <= 5; i++) {
				equals = LookCrds[i].substring(1, 2).equals(LKoz);
				if ((LookDost[i] == j) & equals) {
					Result = (byte) i;
					return Result;
				}
			}
		}
		return Result;
	}

	/**
	 * Returns the slot of the highest card outside the trump suit, or 0 when every card is a trump
	 * or empty; a hand of Кк and Тп with trump ч gives the slot of Тп.
	 */
	public static final byte Find_Big_NoKoz(String[] LookCrds, byte[] LookDost,
			String LKoz) {
		byte Result = 0;
		for (int j = 9; j >= 1; j--)
			for (int i = 1; i <= 5; i++) {
				if (((LookCrds[i].substring(1, 2).equals(LKoz) ? false : true) & (LookDost[i] == j))) {
					Result = (byte) i;
					return Result;
				}
			}
		return Result;
	}

	// returns the highest card value of the suit, not its position
	public static final byte Find_Big_Dost_Mast(String[] LookCrds,
			byte[] LookDost, String Mast, int Sk) {
		// A result of 0 means the suit is absent from slots 1..Sk, so callers compare hand and
		// trick values directly; Hod_Alls passes Sk 5 for a hand and 4 for the trick on the table.
		byte Result = 0;
		for (int j = 9; j >= 1; j--)
			for (int i = 1; i <= Sk; i++) {
				boolean equals = LookCrds[i].substring(1, 2).equals(Mast);
				if (LookDost[i] == j & equals) {
					Result = (byte) j;
					return Result;
				}
			}
		return Result;

	}

	// returns the lowest card value of the suit, not its position
	public static final byte Find_Small_Dost_Mast(String[] LookCrds,
			byte[] LookDost, String Mast) {
		// Values are scanned upward, so the first hit is the lowest; 0 means the suit is absent
		// from slots 1..5.
		byte Result = 0;

		for (int j = 1; j <= 9; j++)
			for (int i = 1; i <= 5; i++) {
				boolean equals = LookCrds[i].substring(1, 2).equals(Mast);
				if (LookDost[i] == j & equals) {
					Result = (byte) j;
					return Result;
				}
			}
		return Result;

	}

	/**
	 * Returns the slot of the lowest trump, or 0 when none; values are scanned from 1 up so the
	 * first hit is the lowest.
	 */
	public static final byte Find_Small_Koz(String[] LookCrds,
			byte[] LookDost, String LKoz) {
		byte Result = 0;
		boolean equals;

		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 5; j++) {
				equals = LookCrds[j].substring(1, 2).equals(LKoz);
				if ((LookDost[j] == i) & equals) {
					Result = (byte) j;
					return Result;
				}
			}
		}
		return Result;
	}

	/**
	 * Returns the slot of the card to throw off when the seat can neither win nor follow: normally
	 * the lowest non-trump. When every card held is a Т, all have value 9, so a non-trump Т is
	 * chosen in the fixed suit order п, к, б, ч instead of by slot. Returns 0 when the hand holds
	 * only trumps or is empty.
	 */
	public static final byte Find_Small_NoKoz(String[] LookCrds,
			byte[] LookDost, String LKoz) {
		byte Result = 0;

		// j counts real cards and k counts Т cards; "##" starts with "#", so empty slots count in
		// neither.
		int j = 0;
		int k = 0;
		for (int i = 1; i <= 5; i++)
			if (!LookCrds[i].equals("##"))
				j++;

		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(0, 1).equals(("\u0422")))
				k++;

		if (j == k) {
			boolean yy1 = Is_Card(("\u0422\u043F"), LookCrds);
			if ((!LKoz.equals(("\u043F"))) & yy1) {
				Result = Find_Card(("\u0422\u043F"), LookCrds);
				return Result;
			}

			boolean yy2 = Is_Card(("\u0422\u043A"), LookCrds);
			if ((!LKoz.equals(("\u043A"))) & yy2) {
				Result = Find_Card(("\u0422\u043A"), LookCrds);
				return Result;
			}

			boolean yy3 = Is_Card(("\u0422\u0431"), LookCrds);
			if ((!LKoz.equals(("\u0431"))) & yy3) {
				Result = Find_Card(("\u0422\u0431"), LookCrds);
				return Result;
			}

			boolean yy4 = Is_Card(("\u0422\u0447"), LookCrds);
			if ((!LKoz.equals(("\u0447"))) & yy4) {
				Result = Find_Card(("\u0422\u0447"), LookCrds);
				return Result;
			}

		}
		// Lowest value first and lowest slot within a value; trumps are skipped.
		for (int i = 1; i <= 9; i++) {
			for (int j1 = 1; j1 <= 5; j1++) {
				if (((LookCrds[j1].substring(1, 2).equals(LKoz) ? false : true) & (LookDost[j1] == i))) 
				{
					Result = (byte) j1;
					return Result;
				}
			}
		}

		return Result;
	}

	/**
	 * Returns the slot of the lowest card of suit Mast, or 0 when none; Hod_AllsS and Hod_Alls use
	 * it for the cheapest legal answer.
	 */
	public static final byte Find_Small_Mast(String[] LookCrds,
			byte[] LookDost, String Mast) {
		byte Result = 0;
		boolean equals;

		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 5; j++) {
				equals = LookCrds[j].substring(1, 2).equals(Mast);
				if ((LookDost[j] == i) & equals) {
					Result = (byte) j;
					return Result;
				}
			}
		}
		return Result;
	}

	/**
	 * Counts trumps in slots 1..5; at most 5, so the byte cannot overflow.
	 */
	public static final byte Kol_Koz_Ruki(String[] LookCrds, String LKoz) {
		boolean equals;
		int Result = 0;
		for (int i = 1; i <= 5; i++) {
			equals = LookCrds[i].substring(1, 2).equals(LKoz);
			if (equals)
				Result++;
		}
		return (byte) Result;
	}

   /**
    * Adds the rank values of the suit's cards in slots 1..5; five cards of at most 9 each give at
    * most 45, well inside a byte.
    */
   public static final byte Sum_Mast(String[] LookCrds,byte[] LookDost,String Mast)
   {
      byte S=0;
      for (int i=1; i<=5; i++) if (LookCrds[i].substring(1,2).equals(Mast)) S+=LookDost[i];
      return S;
   }

   /**
    * Used by Hod_AllsS and Hod_Alls to check whether holding a suit forces the answer.
    */
   public static final boolean Is_Mast(String [] LookCrds, String Mast)
   {
      boolean Result=false;
      for (int i=1; i<=5; i++) if (LookCrds[i].substring(1,2).equals(Mast)) Result=true;
      return Result;
   }

   /**
    * Returns the first slot (1..5) holding exactly Card, or 0; Hod_Alls calls it only after
    * Is_Card has found the card.
    */
   public static final byte Find_Card(String Card, String[] LookCrds )
   {
      byte Result=0;
      for (int  j=1; j<=5; j++) if (LookCrds[j].equals(Card))   return (byte)j;
      return Result;
   }

   /**
    * Decides from the dealt hands in CARDS.cards_i whether each seat plays (Kh 1) or passes (Kh
    * 0). A seat plays with any Т or, for seats 1..3 only, with two or more trumps, or with exactly
    * one trump when it is CARDS.Hod. Seat 4 gets only the Т rule, because its own choice comes
    * through Touch. The trump suit and CARDS.Hod must be set before this runs.
    */
   public static final void Sost ()
   {
      String  dTemp[] = new String[6];
      int [] kolkoz = new int[5];
      for (int io=1; io<=4; io++) //!!!!!Устан.признаков хороших, плохих, ренов!!!!!!
      {
        // Each seat starts as passing and any matching rule raises it; no rule lowers it again.
        Kh[io]=0;
        int i;
        for (i=1; i<=5;i++) dTemp[i]=CARDS.cards_i[io][i];
   //Признак хороший - есть хоть один туз
        for (i=1; i<=5;i++) if (dTemp[i].substring(0,1).equals("\u0422")) Kh[io]=1;
   //Рены если на руке больше одного козыря и игрок ходит не последним
        kolkoz[io]=0;
        for (i=1; i<=5;i++) if (dTemp[i].substring(1,2).equals(CARDS.Koz)) kolkoz[io]++;
        if ((io!=4 & kolkoz[io]>=2)) Kh[io]=1;
   //Один козырь у игрока, который ходит первым
        if((kolkoz[io]==1) & (io!=4))  if(io==CARDS.Hod) Kh[io]=1;
      }
   }//Sost

   /**
    * Discards from seat Whe's hand before replacements are drawn. Modes 1 and 2 drop cards that
    * are neither trump nor a Т; mode 2, which DrawGame036 uses for the first mover, also drops the
    * lowest trump when nothing else went, so that seat always discards at least one card. Mode 0
    * empties the hand of a seat that passed. Dropped slots become "##" with value 99 and Kol_Cards
    * is lowered. Always returns true.
    */
   public static final boolean  Snos (byte Whe,byte Modes )
   {
   // Сброс некозырных карт кроме тузов, затем при необходимости младшего козыря
      int i,j=0;
      if (Modes>=1) {
         for (i=1; i<=4; i++)
         {
           if(((CARDS.cards_i[Whe][i].substring(1,2).equals(CARDS.Koz)?0:1) &
              ((CARDS.cards_i[Whe][i].substring(0,1).equals("\u0422")?0:1)))!=0)
           {//Обнуляем масти отличные от козыря кроме туза
              CARDS.cards_i[Whe][i]="##";
              CARDS.cards_j[Whe][i]=99;
              CARDS.Kol_Cards[Whe]-=1;
           }
         }
         // Kol_Cards still 5 means nothing was dropped above; values are scanned from 1, so the
         // first trump found is the lowest, and the method returns right after dropping it.
         if ((Modes==2)  & (CARDS.Kol_Cards[Whe]==5))
         { //Сбрасываем младший козырь
            for (j=1; j<=9; j++)
                for (i=1; i<=4; i++)
                {
                    boolean equals = CARDS.cards_i[Whe][i].substring(1,2).equals(CARDS.Koz);
                    if ((CARDS.cards_j[Whe][i]==j )& ( equals))
                    {
                        CARDS.cards_i[Whe][i]="##";
                        CARDS.cards_j[Whe][i]=99;
                        CARDS.Kol_Cards[Whe]-=1;
                        return true ;
                    }
                }
         }
      }
      // Mode 0 clears all five slots and sets the count straight to 0.
      if (Modes==0)
      { //Радикальный сброс карт
         for (i=1; i<=5; i++)
         {//Обнулим
             CARDS.cards_i[Whe][i]="##";
             CARDS.cards_j[Whe][i]=99;
         }
         CARDS.Kol_Cards[Whe]=0;
      }//Радикальный сброс карт
      CARDS.TCards1 Cards1 = new CARDS.TCards1 ();
      Cards1.CaI = new String[6];
      Cards1.CaJ = new byte[6];
      Cards1.CaK = new byte[6];
      Cards1.KolC=0;
      // Porydok returns a new TCards1, replacing the one built just above; slots 1..5 and the
      // count are copied back from it.
      Cards1= CARDS.Porydok (CARDS.cards_i[Whe],CARDS.cards_j[Whe], CARDS.cards_k[Whe],(byte) 0,(byte)1,CARDS.Koz);
      for (i=1; i<=5; i++)  //Теперь перепишем массивы, это будут порядочные карты
        {
          CARDS.cards_i[Whe][i]=Cards1.CaI[i];
          CARDS.cards_j[Whe][i]=Cards1.CaJ[i];
          CARDS.cards_k[Whe][i]=Cards1.CaK[i];
          CARDS.Kol_Cards[Whe]=Cards1.KolC;
        }
        return true;
    }

    /**
     * Asks Hod_Alls for a card and then forces the answer into a legal, existing slot. When
     * leading, a result of 0 or beyond the number of real cards becomes slot 1; the pass value 10
     * with three cards left gives 1. When following, a choice that ignores a held led suit, or
     * that is neither led suit nor trump while a trump is held, is replaced by the lowest card of
     * the led suit, else the lowest trump, else slot 1.
     */
    public  static  final byte Hod_AllsS(byte LWho,byte LNumber_Hod,byte LNum_h,String LMast_Hod,String[] LKarta_Hod, byte[] LDost_Hod
                                   ,String[] CardsI,byte[] CardsJ,String [] LBito,
                                    String LKoz,byte LKh, byte LSkolko_Ost,byte LWho_Posl)
    { // Номер карты для хода с проверкой, что ход допустим
       byte i = Hod_Alls(LWho,LNumber_Hod,LNum_h, LMast_Hod, LKarta_Hod, LDost_Hod
                ,CardsI,CardsJ,LBito,LKoz,LKh, LSkolko_Ost,LWho_Posl);
       //Номер вне руки - ходим первой картой
       if (LNumber_Hod==1)
       {
           byte j=0;
           for(byte k=1; k<=5; k++) if (!CardsI[k].equals("##")) j++;
           	if( ((i>j )|  (i==0)) != false) i=1;
        }
        if ( LNumber_Hod>=2)
       {
           //Выбранная карта не по масти хода или не козырь, хотя они есть - заменяем младшей допустимой
           boolean B = false;
            if( i==0 ) B=true;
           // A result of 0 counts as illegal too, so the replacement below always yields a slot.
           if ((B!=true) ) if ( (!CardsI[i].substring(1,2).equals(LMast_Hod)) & (Is_Mast(CardsI,LMast_Hod)) ) B=true;
           if ((B!=true) ) if (( (!CardsI[i].substring(1,2).equals(LMast_Hod)) & (!CardsI[i].substring(1,2).equals(LKoz)) )
                  & (Is_Mast(CardsI,LKoz))) B=true;
             if (B)
            {
                   if (Is_Mast(CardsI,LMast_Hod))
                       i=Find_Small_Mast(CardsI,CardsJ,LMast_Hod);
                   else if (( (!Is_Mast(CardsI,LMast_Hod))  & (Is_Mast(CardsI,LKoz)) ))
                       i=Find_Small_Mast(CardsI,CardsJ,LKoz);
                   else  i=1;
            }
        }
        return i;
    }//public Hod_AllsS

  /**
   * Chooses the slot a computer seat plays. LKh 0 returns the marker 10. Leading (LNumber_Hod 1)
   * looks at the hand, the discards and NoKoz. Following compares the hand with the trick by rank
   * values, with one rule set for the seat that plays last (LWho_Posl == LWho), which wins as
   * cheaply as it can, and another for earlier seats, which play their highest winning card. Each
   * rule returns at once; 0 means no rule matched, which Hod_AllsS repairs.
   */
  public static final byte Hod_Alls(byte LWho,byte LNumber_Hod,byte LNum_h,String LMast_Hod,String[] LKarta_Hod, byte[] LDost_Hod
                ,String[] CardsI,byte[] CardsJ,String [] LBito,String LKoz,byte LKh,byte LSkolko_Ost,byte LWho_Posl)
     {// Выбор номера карты для хода; 0 - ничего не выбрано
      byte Result = 0;

      if (LKh == 0)
          Result = 10;//сбросить что-то
      //"Первый ход"
      else if (LNumber_Hod == 1)
      {
          byte i, k = 0;
          boolean OstK = true;
          // Trumps seen are those in hand plus those in CARDS.Bito; the deck holds nine per suit,
          // so k of 9 means no trump can be left in another hand.
          for (i = 1; i <= 5; i++) if (CardsI[i].substring(1, 2).equals(LKoz)) k++;//Нашли козыри на руках
          for (i = 1; i <= 21; i++) if (CARDS.Bito[i].substring(1, 2).equals(LKoz)) k++;
          if (k == 9) OstK = false;//все козыри уже видны
          // Trumps also count as gone when each of the other three seats has shown it holds none.
          if ((LWho == 1) & (NoKoz[2]) & (NoKoz[3]) & (NoKoz[4])) OstK = false;
          if ((LWho == 2) & (NoKoz[1]) & (NoKoz[3]) & (NoKoz[4])) OstK = false;
          if ((LWho == 3) & (NoKoz[1]) & (NoKoz[2]) & (NoKoz[4])) OstK = false;
          if ((LWho == 4) & (NoKoz[1]) & (NoKoz[2]) & (NoKoz[3])) OstK = false;
          // With the top remaining trump in hand and trumps still out, the seat leads its highest
          // trump.
          if ((Est_Star(CardsI, CardsJ, LBito, LKoz)) & OstK) //выбиваем козыри старшим
              Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
          else {
              k = 0;
              // k counts cards among the first Kol_Cards slots that are a Т or a trump; when that
              // is every card, slot Kol_Cards is led.
              for (i = 1; i <= CARDS.Kol_Cards[LWho]; i++) if (CardsI[i].substring(0, 1).equals("\u0422") | CardsI[i].substring(1, 2).equals(LKoz)) k = (byte) (k + 1);
              if (k == CARDS.Kol_Cards[LWho]) Result = k;//на руке только тузы и козыри
              else if (!Est_Koz(CardsI, LKoz, 5)) Result = CARDS.Kol_Cards[LWho];//Нет козырей - ходим последней картой
              else // есть козыри
              {//ищем туза той же масти, что и первая карта
                 k = 0;
                 // Otherwise the seat leads the Т of slot 1's suit when slot 2 or later holds it,
                 // else slot 1 itself.
                 for (i = 2; i <= CARDS.Kol_Cards[LWho]; i++)
                     if ((CardsI[i].substring(1, 2).equals(CardsI[1].substring(1, 2))) & (CardsI[i].substring(0, 1).equals("\u0422")))
                        k = i;
                 if (k != 0) Result = k;//Ходим тузом
                 else Result = 1;//иначе ходим первой картой
               }
           }
         return Result;
      }
      else if (LNumber_Hod >= 2)//Не первый на кону
      {
          // The last seat sees the whole trick, so it wins with the smallest card that beats it or
          // throws the cheapest legal card when it cannot win.
          if (LWho_Posl == LWho)
          {//Ходим последними
              boolean b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              //Заход козырем: перебиваем ближайшим старшим козырем
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  // Scanning upward from the trick's best trump value returns the next higher
                  // trump in hand; trick best 6 (В) and hand trumps 4 and 8 give the 8. The start
                  // value cannot match, since each card exists once.
                  for (byte j = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); j <= 9; j++)
                          for (byte i = 1; i <= 5; i++)
                              if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LKoz)))
                              {
                                  Result = i;
                                  return Result;
                              }
              }

              b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              // Trump led and every trump in hand is lower: throw the lowest trump, since a held
              // trump must be played.
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }

              b = (LMast_Hod.equals(LKoz));
              if(!Est_Koz(CardsI, LKoz, 5) & (b))
              {
                  // Trump led and no trump held: throw the lowest non-trump.
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }

              // From here the led suit is not trump and no trump lies on the table while the hand
              // holds the led suit; holding that suit's Т wins the trick outright.
              b = (LMast_Hod.equals(LKoz)) | (Est_Koz(LKarta_Hod, LKoz, 4));
              b = (Est_MastHod(CardsI, LMast_Hod)) & (!b);

              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))&(b)
                      & (Is_Card("\u0422" + LMast_Hod, CardsI)))
              {
                  Result = Find_Card("\u0422" + LMast_Hod,  CardsI);
                  return Result;
              }

              b = (LMast_Hod.equals(LKoz)) | (Est_Koz(LKarta_Hod, LKoz, 4));
              b = (Est_MastHod(CardsI, LMast_Hod)) & (!b) & (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) >
                         Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4));
              // Without that Т the nearest higher card of the led suit is played, found by the
              // same upward scan as for trumps.
              if (!Is_Card("\u0422"+LMast_Hod,CardsI) & (b))
              {//Туза нет - перебиваем ближайшей старшей картой масти хода
                  for (byte j = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4); j <= 9; j++)
                         for (byte i = 1; i <= 5; i++)
                             if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LMast_Hod)))
                             {
                                 Result = i;
                                 return Result;
                             }
              }

              b = (LMast_Hod.equals(LKoz)) | (Est_Koz(LKarta_Hod, LKoz, 4));
              b = (Est_MastHod(CardsI, LMast_Hod)) & (!b);
              // The led suit cannot be beaten: follow with its lowest card.
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) <
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)) & (b))
               {//Не перебить - сбрасываем младшую масти хода
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
               }

              //Масти хода нет, на кону козыря нет - бьём младшим козырем
              b = !(LMast_Hod.equals(LKoz));
              b = !(Est_Koz(LKarta_Hod, LKoz, 4)) & (b);
              if (!(Est_MastHod(CardsI, LMast_Hod)) & (b) & (Est_Koz(CardsI, LKoz, 5)))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }

              // На кону козырь, а масть хода есть
              if (!(LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4)) & (Est_MastHod(CardsI, LMast_Hod)))
              {
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
              }

              //На кону козырь, масти хода нет - перебиваем ближайшим старшим козырем
              b = !(LMast_Hod.equals(LKoz));
              b = (Est_Koz(LKarta_Hod, LKoz, 4)) & (b);
              b = !(Est_MastHod(CardsI, LMast_Hod)) & (b);
              b = (Est_Koz(CardsI, LKoz, 5)) & (b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  for (byte j = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); j <= 9; j++)
                          for (byte i = 1; i <= 5; i++)
                              if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LKoz)))
                              {
                                  Result = i;
                                  return Result;
                              }
              }

              b = !(LMast_Hod.equals(LKoz));
              b = (Est_Koz(LKarta_Hod, LKoz, 4)) & (b);
              b = !(Est_MastHod(CardsI, LMast_Hod)) & (b);
              b = (Est_Koz(CardsI, LKoz, 5)) & (b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  Result = Find_Small_Koz( CardsI,  CardsJ,  LKoz);
                  return Result;
              }

              // Neither led suit nor trump held: throw the lowest non-trump.
              if (!(Est_MastHod(CardsI, LMast_Hod)) & (!(Est_Koz(CardsI, LKoz, 5))))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }
          }//Я последний

          // A seat that is not last cannot see later cards, so where it can win it plays its
          // highest winning card instead of the nearest one.
          if (LWho_Posl != LWho)
          {//Ходим не последними
              boolean b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                    Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  // Trump led and the hand holds a higher trump: play the highest trump.
                  Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                    Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              // Заход козырем, а козырей нет
              b = (LMast_Hod.equals(LKoz));
              if (!(Est_Koz(CardsI, LKoz, 5)) & (b))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              //Можем перебить мастью хода - ходим старшей картой масти
              b =(LMast_Hod.equals(LKoz))|(Est_Koz(LKarta_Hod, LKoz, 4)) ;
              b =(Est_MastHod(CardsI, LMast_Hod)) &(!b);

              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) >
                            Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)) & (b))
              {
                   // Plays the highest card of the led suit, scanning values from 9 down.
                   for (byte j = 9; j >= 1; j--)
                       for (byte i = 1; i <= 5; i++)
                                if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LMast_Hod)))
                                {
                                    Result = i;
                                    return Result;
                                }
              }

              b = (LMast_Hod.equals(LKoz))|(Est_Koz(LKarta_Hod, LKoz, 4)) ;
              b =(Est_MastHod(CardsI, LMast_Hod)) &(!b);

              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) <
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)) & (b))
              {
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
              }

              //Масти хода нет, на кону козыря нет - бьём старшим козырем
              b =!(LMast_Hod.equals(LKoz));
              b= (!Est_Koz(LKarta_Hod, LKoz, 4))&(b);

              if (!(Est_MastHod(CardsI, LMast_Hod)) & (b) & (Est_Koz(CardsI, LKoz, 5)))
              {
                  Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              // На кону козырь, а масть хода есть
              if (!(LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4)) & (Est_MastHod(CardsI, LMast_Hod)))
              {
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
              }
              b =!(LMast_Hod.equals(LKoz));
              b= (Est_Koz(LKarta_Hod, LKoz, 4))&(b);
              b= (!Est_MastHod(CardsI, LMast_Hod))&(b);
              b= (Est_Koz(CardsI, LKoz, 5))&(b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))&(b))
              {
                 Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
                 return Result;
              }
              b =!(LMast_Hod.equals(LKoz));
              b= (Est_Koz(LKarta_Hod, LKoz, 4))&(b);
              b= (!Est_MastHod(CardsI, LMast_Hod))&(b);
              b= (Est_Koz(CardsI, LKoz, 5))&(b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))&(b))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              if (!(Est_MastHod(CardsI, LMast_Hod)) & (!(Est_Koz(CardsI, LKoz, 5))))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }
          }
      }

        // Reached only when no rule matched; Hod_AllsS turns the 0 into a legal slot.
        return Result;

    }//public Hod_Alls

    /******************************************************************************************************************
    *                                       Section: Вывод Лога                                                       *
    *******************************************************************************************************************/

    //Вывод сообщения об ошибке на картинку
    public static final Bitmap DrawErMan(Bitmap BMIn,Activity activityDiD,String Pack)
    {
       // Maps the code in CARDS.GLog to a text key and draws the text via CARDS.DrawErManX over
       // seat 4's hand box. Touch sets the codes: 3 when a held led suit was not followed, 4 when
       // a held trump was not played without the led suit, 5 when discarding the last card, 6 when
       // discarding a Т, and 7 when the first mover finishes discarding with all five cards. Any
       // other code passes an empty string.
       String S="";
       if(CARDS.GLog==3) S=CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==4) S=CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==5) S=CARDS.GetStr("L_Err4_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==6) S=CARDS.GetStr("L_RamsTuz_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==7) S=CARDS.GetStr("L_RSnos1_", CARDS.W_L, activityDiD,Pack);
       CARDS.DrawErManX(BMIn,CARDS.Ka[4],CARDS.Kb[4],CARDS.Kc[4],S);
       return BMIn;

    }

	/**
	 * Redraws the whole table into BMIn and advances the game by a step, driven by CARDS.XX
	 * (phase, often plus a seat) and CARDS.YY (sub-step). XX 0 deals, 11..14 bid seat by seat, 25
	 * shows the bids, 31..34 discard, 35 waits, 41..44 draw replacements, 45 waits before play,
	 * 1..4 play a card for that seat, 5 clears the trick and 6 settles the round. A moving card
	 * takes many calls: each call draws one frame, sets CARDS.Invalidate and returns. Wi and Hi
	 * give the bitmap size used for off-screen targets.
	 */
	public static final Bitmap DrawGame036(Bitmap BMIn, Activity activityDiD, String Pack , int Wi, int Hi){

		Canvas CanvasBackGround = new Canvas(BMIn);
		Paint PaintBG = new Paint();
		PaintBG.setAntiAlias(true);
		PaintBG.setDither(true);
		PaintBG.setFilterBitmap(true);

		CanvasBackGround.drawBitmap(CARDS.BMBG, 0, 0, null);

		CARDS.TCards1 Cards1 = new CARDS.TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;

		// Button and label texts, read in the language CARDS.W_L on each call.
		String SS = "";
		String SS7 = CARDS.GetStr("L_Begin_Pula_", CARDS.W_L, activityDiD , Pack);
		String SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD , Pack);
		String SSPl = CARDS.GetStr("L_RPlay_", CARDS.W_L, activityDiD , Pack);
		String SSPa = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD , Pack);
		String SSsk = CARDS.GetStr("L_SnosCards_", CARDS.W_L, activityDiD , Pack);
		String SSsr = CARDS.GetStr("L_SnesNenu_", CARDS.W_L, activityDiD , Pack);
		String SSvk = CARDS.GetStr("L_FromKo_", CARDS.W_L, activityDiD , Pack);
		String SSGt = CARDS.GetStr("L_Gotovo_", CARDS.W_L, activityDiD , Pack);

		// The delay asked for by the previous call keeps the last decision on screen; the sleep
		// blocks the calling thread.
		if (NadoWait == 1) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {}
			NadoWait = 0;
		}
		if (NadoWait == 2) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {}
			NadoWait = 0;
		}

//############# CALL 0 ###############
		if ( CARDS.XX == 0 ){
			// YY 1 starts a new match, resetting the scores to O_BeginScore and the pool counter
			// to 1; YY 2, set by Touch after a round, only raises the pool counter.
			if ( CARDS.YY == 1 ){
				for ( byte I=1; I<=4; I++) Geld[I] = O_BeginScore;
				CARDS.Pula = 1 ;
			}
			if ( CARDS.YY == 2 ) CARDS.Pula++ ;
			// Seats 1..3 are computer players; seat 4 takes the local profile name or the online
			// nick.
			CARDS.Names[1] = "PC";
			CARDS.Names[2] = "PC";
			CARDS.Names[3] = "PC";
			if (! GAMES.AcGameOn)	CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1];
			else 	CARDS.Names[4] = GAMES.AcUser.Nick;

			// Shuffles CARDS.d/e/q: slots 1..20 are dealt below, 21..35 form the deck and 36 gives
			// the trump.
			b1();

			// All hands and the 21 discard slots are first cleared to "##" / 99, which the
			// searches treat as empty.
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[1][K] = "##";
				CARDS.cards_j[1][K] = 99;
				CARDS.cards_k[1][K] = 99;
			}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[2][K] = "##";
				CARDS.cards_j[2][K] = 99;
				CARDS.cards_k[2][K] = 99;
			}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[3][K] = "##";
				CARDS.cards_j[3][K] = 99;
				CARDS.cards_k[3][K] = 99;
			}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[4][K] = "##";
				CARDS.cards_j[4][K] = 99;
				CARDS.cards_k[4][K] = 99;
			}
			for (byte K=1; K<=21; K++) {
				CARDS.Bito[K] = "##";
			}

			// Раздаем карты
			//{первый}
			for (byte K=1; K<=5; K++) {
				// Seat n receives deck slots 5(n-1)+1 .. 5n, so seat 3 gets slots 11..15.
				CARDS.cards_i[1][K] = CARDS.d[K];
				CARDS.cards_j[1][K] = CARDS.e[K];
				CARDS.cards_k[1][K] = CARDS.q[K];
			}
			//{Второй}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[2][K] = CARDS.d[K+5];
				CARDS.cards_j[2][K] = CARDS.e[K+5];
				CARDS.cards_k[2][K] = CARDS.q[K+5];
			}
			//{третий}
			for (byte K=1; K<=5; K++){
				CARDS.cards_i[3][K] = CARDS.d[K+10];
				CARDS.cards_j[3][K] = CARDS.e[K+10];
				CARDS.cards_k[3][K] = CARDS.q[K+10];
			}
			//{четвертый}
			for (byte K=1; K<=5; K++){
				CARDS.cards_i[4][K] = CARDS.d[K+15];
				CARDS.cards_j[4][K] = CARDS.e[K+15];
				CARDS.cards_k[4][K] = CARDS.q[K+15];
			}

			for (byte K=1; K<=4; K++) CARDS.Kol_Cards[K] = 5;
			// The trump suit is the suit of slot 36, the card shown face up beside the deck.
			CARDS.Koz = CARDS.d[36].substring(1, 2);

			CARDS.Num_h = 1;
			CARDS.Move  = false;
			CARDS.Number_Hod = 1;
			for (byte K=1; K<=4; K++) Kol_Vz[K] = 0;
			for (byte K=1; K<=4; K++){
				CARDS.Karta_Hod[K] = "##";
				CARDS.Dost_Hod[K] = 99;
				CARDS.Dost_HodQ[K] = 99;
				NoKoz[K] = false;
			}

			// FHod - кто ходит первый
			if (! GAMES.AcGameOn)  CARDS.FHod = (byte) ( (CARDS.Kon[CARDS.NPlayer] + CARDS.Pula) % 4 + 1) ;
			// The first mover rotates with the round and the pool: Kon (or KonL online) 2 and Pula
			// 1 give (2 + 1) % 4 + 1 = 4, seat 4.
			if (GAMES.AcGameOn)  CARDS.FHod = (byte) ( (CARDS0.AcGame.KonL + CARDS.Pula) % 4 + 1 );
			CARDS.Hod = CARDS.FHod  ;
			CARDS.RedItog = false;
			CARDS.ItogDone = false;
			CARDS.CanToMenu = false;
			// Index of the next deck card in CARDS.d; 21 is the first slot after the four hands.
			CARDS.Och = 21;

			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton( BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+ CARDS.KnopL	, CARDS.yBtn7+ CARDS.KnopH , SS7 , "", "","red", 0 , true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 ,  CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+ CARDS.KnopH , SSPa , "", "","red", 0 , false) , activityDiD , Pack);

			for (byte K = 1; K <=4; K++)  BMIn =  TabPlayers(BMIn, K, CARDS.Hod == K, Geld[K], 0, Kol_Vz[K]);

			//Колоду выносим
			BMIn = Go_koloda(BMIn,CARDS.d[36] , "##" , "##" , CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			// Each hand is sorted by CARDS.Porydok and written back before drawing, so slot order
			// matches screen order.
			for ( byte P=1; P<=4; P++ ) {
				// Сортируем и размещаем
				Cards1 =  CARDS.Porydok(CARDS.cards_i[P], CARDS.cards_j[P] , CARDS.cards_k[P],  (byte) 0, (byte) 1, CARDS.Koz);
				for (byte Q=1; Q<=5; Q++){
					CARDS.cards_i[P][Q] = Cards1.CaI[Q];
					CARDS.cards_j[P][Q] = Cards1.CaJ[Q];
					CARDS.cards_k[P][Q] = Cards1.CaK[Q];
					CARDS.Kol_Cards[P] = Cards1.KolC ;
				}
				BMIn =  DrawCards(BMIn, CARDS.cards_i[P], (P == 4 ), CARDS.TestOpenX, P, CARDS.Kol_Cards[P] );
			}
			//Показываем кто играет
			for (byte K = 1; K <=4; K++)  BMIn =  CARDS.SayPlayers(BMIn,CARDS.Names[K] , "y", K);

			CARDS.GSound = "S_TasoKo";

			try { Thread.sleep(500L);} catch (InterruptedException e) {}

			CARDS.Mast_Hod = "#";

			// Kh must be cleared before Sost, which only raises flags.
			for (byte j = 1; j <=4; j++) { Kol_Vz[j] = 0; Kh[j] = 0; KhA[j] = 0;}

			Sost();

			// Козырь
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			// Bidding begins with EndSay 1 and the first mover's bid state 10 + FHod, waiting for
			// a tap (YY 0).
			EndSay = 1;
			CARDS.XX = (byte) (CARDS.FHod+10);
			CARDS.YY = 0;

			for (byte i=1; i<=4; i++) for (byte j=1; j<=5; j++) cards_S[i][j] = CARDS.cards_i[i][j];

			return BMIn;
		}

//############# CALL 11-14, YY=0 ###############
		if (CARDS.XX >= 11 & CARDS.XX <= 14 & CARDS.YY == 0) {
			// Waiting screen before bidding; only the first button is enabled, and Touch moves YY
			// to 1.
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SS7 , "", "","red", 0 , true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ) , Geld[K], 0, Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			//Показываем кто играет
			for (byte K = 1; K <=4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			return BMIn;
		}

//############# CALL 11-13, YY=1 ###############
		if ( CARDS.XX >= 11 & CARDS.XX <= 13 & CARDS.YY == 1) {
			// Seat XX-10's own bid becomes visible in its panel from here on.
			KhA[CARDS.XX -10] = Kh[CARDS.XX -10];

			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn , CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH ,  SSPl , "", "","red", 0 , false) ;
			BMIn =  TablizaN1(CARDS.DrawButton(BMIn ,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false), activityDiD , Pack);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Если никто не играет, последний обязан играть
			byte C = 0;
			// C counts seats marked as playing; with EndSay 4 this seat speaks last, and when no
			// seat plays it is made to play.
			for (byte K = 1; K <=4; K++) {
				if (Kh[K] == 1) C++;
			}
			if (C == 0 & EndSay == 4)  Kh[CARDS.XX -10] = 1;

			for (byte K = 1; K <=4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			// Дописываем Пас или Играть у уже сказавших
			if (CARDS.FHod == 1 & CARDS.XX == 12) {
				// Each FHod/XX case repaints the seats that spoke before seat XX-10, in bidding
				// order from FHod; FHod 3 with XX 12 repaints seats 3, 4 and 1.
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
			}
			if (CARDS.FHod == 1 & CARDS.XX == 13) {
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
			}
			if (CARDS.FHod == 2 & CARDS.XX == 11) {
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
			}
			if (CARDS.FHod == 2 & CARDS.XX == 13) {
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
			}
			if (CARDS.FHod == 3 & CARDS.XX == 11) {
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
			}
			if (CARDS.FHod == 3 & CARDS.XX == 12) {
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
			}
			if (CARDS.FHod == 4 & CARDS.XX == 11) {
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
			}
			if (CARDS.FHod == 4 & CARDS.XX == 12) {
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
			}
			if (CARDS.FHod == 4 & CARDS.XX == 13) {
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
			}

			//для компа
			if ( Kh[CARDS.XX -10] == 1){
				// The computer seat announces its decision and bidding moves to the next seat
				// after a 300 ms pause; after the fourth speaker (EndSay 5) it jumps to state 25.
				BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", CARDS.XX-10);
				CARDS.GSound = "S_DiPlay";
				CARDS.XX++;
				EndSay++;
				NadoWait = 2;
				if (EndSay == 5) {
					CARDS.XX=25;
					CARDS.YY = 1;
				}
			} else if ( Kh[CARDS.XX -10] == 0 ){
				BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", CARDS.XX-10);
				CARDS.GSound = "S_DiPass";
				CARDS.XX++;
				EndSay++;
				NadoWait = 2;
				if (EndSay == 5) {
					CARDS.XX=25;
					CARDS.YY = 1;
				}
			}

			// Козырь
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			// Panels show KhA, so only seats that have spoken carry a mark; the hand icon marks
			// the first mover.
			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], KhA[K], Kol_Vz[K]);

			CARDS.Invalidate = true;
			return BMIn;
		}

//############# CALL 14, YY=1 ###############
		if ( CARDS.XX == 14 & CARDS.YY == 1 ){
			// Тузы на руке
			boolean Karta = Is_Card("Тч", CARDS.cards_i[4]) | Is_Card("Тб", CARDS.cards_i[4]) | Is_Card("Тк", CARDS.cards_i[4]) | Is_Card("Тп", CARDS.cards_i[4]);

			// Все до меня спасовали
			boolean AllPassed = CARDS.FHod == 1;
			// AllPassed is true only when seat 1 deals and seats 1, 2 and 3 all passed. Seat 4 is then
			// the last speaker and cannot pass.
			AllPassed = Kh[1] == 0 & AllPassed & Kh[2] == 0 & Kh[3] == 0;

			// Seat 4's own bid screen; Touch checks the same two conditions again before it
			// accepts a pass.
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SSPl , "", "", "red", 0, true) ;
			// Pass stays disabled while seat 4 holds any of the four checked codes, or when AllPassed
			// is true.
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, !Karta & !AllPassed ), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, CARDS.FHod == K, Geld[K], KhA[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			if  (CARDS.FHod == 1){
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 2){
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 3){
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			return BMIn;
		}

//############# CALL 14, YY=2,3 ###############
		if ( CARDS.XX == 14 & ( CARDS.YY == 2 |  CARDS.YY == 3 ) ){
			// YY 2 means seat 4 chose to play and YY 3 means it passed; either way the bid is
			// recorded and shown.
			KhA[CARDS.XX -10] = Kh[CARDS.XX -10];
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn , CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH ,  SSPl , "", "","red", 0 , false) ;
			BMIn =  TablizaN1(CARDS.DrawButton(BMIn ,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false), activityDiD , Pack);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			for	( byte K=1; K<= 4; K++ ) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			if  (CARDS.FHod == 1){
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 2){
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 3){
				if (Kh[3] == 0) BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1) BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}

			// For a pass Kh[4] keeps the value Sost gave it, which is 0 whenever Touch allowed the
			// pass, because Sost raises seat 4 only for a held Т.
			if ( CARDS.YY == 2 ){
				CARDS.GSound = "S_DiPlay";
				BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				Kh[4] = 1 ;
			}
			if ( CARDS.YY == 3){
				CARDS.GSound = "S_DiPass";
				BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
			}
			// Seat 4 is followed by seat 1, so XX wraps from 15 to 11.
			CARDS.XX++;
			if ( CARDS.XX == 15) CARDS.XX = 11;

			// After the fourth bid the machine moves to state 25; YY ends as 1 either way.
			EndSay = EndSay + 1;
			if (EndSay == 5) {
				CARDS.XX = 25;
				CARDS.YY = 1;
			} else {
				NadoWait = 2;
			}
			CARDS.YY = 1;

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], KhA[K], Kol_Vz[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			CARDS.Invalidate = true;
			return BMIn ;
		}

//############# CALL 25 ###############
		if ( CARDS.XX == 25 & CARDS.YY == 1 ){
			// Summary of the bids. The first button leads to discarding, or shows Ok when at most
			// one seat plays, in which case Touch goes straight to scoring.
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7+CARDS.KnopH , SSsk , "", "", "red", 0, true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false) , activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack );

			for (byte K=1; K<= 4; K++) BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K==4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			// по центру сказанное
			for	(byte K=1; K<= 4; K++) {
				if (Kh[K] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", K);
				if (Kh[K] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", K);
			}

			// Узнаем сколько игроков играют
			byte C = 0;
			for ( byte K=1; K<=4; K++) if (Kh[K] == 1) C++;
			if (C <= 1)  BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7+CARDS.KnopH , "Ok" , "", "", "red", 0, true) ;

			return BMIn ;
		}

//############# CALL 31-34 ###############
		if ((CARDS.XX >= 31 & CARDS.XX <= 33 & CARDS.YY == 1) | (CARDS.XX == 34 & CARDS.YY == 1 & Kh[4] == 0)) {
			// Automatic discard for computer seats 31..33, and for seat 4 when it passed.
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SSsk, "", "","red", 0, false);
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Og(), CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			// Снос карт
			if ( Kh[CARDS.XX-30] == 1 & CARDS.FHod == CARDS.XX-30) 	Snos((byte) (CARDS.XX-30), (byte) 2);
			// The first mover discards with mode 2, which drops at least one card, other players
			// with mode 1, and seats that passed throw their whole hand with mode 0.
			if ( Kh[CARDS.XX-30] == 1 & CARDS.FHod != CARDS.XX-30) 	Snos((byte) (CARDS.XX-30), (byte) 1);
			if ( Kh[CARDS.XX-30] == 0 ) 				            Snos((byte) (CARDS.XX-30), (byte) 0);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			//Показываем кто играет
			for (byte K=1; K<= 4; K++) {
				if (Kh[K] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", K);
				if (Kh[K] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa , "g" , K);
			}

			// Next seat in order, wrapping 35 to 31; when the turn comes back to the first mover
			// every seat has discarded and state 35 follows.
			CARDS.XX++;
			CARDS.YY = 1;
			if ( CARDS.XX == 35) CARDS.XX = 31;
			if (CARDS.FHod == CARDS.XX-30) {
				CARDS.XX = 35;
				CARDS.YY = 1;
			}
			CARDS.Invalidate  = true;
			return BMIn ;
		}

//############# CALL 34 ###########
		if ( CARDS.XX == 34 & CARDS.YY == 1 & Kh[4] != 0 ) {
			BMIn =  CARDS.Popup(BMIn);

			boolean GCard = true;
			// Seat 4 discards by tapping cards (see Touch); the Ready button stays disabled while
			// seat 4 is the first mover and still holds five cards.
			if (Kh[4] == 1 & CARDS.FHod == 4 & CARDS.Kol_Cards[4] == 5) GCard = false;
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SSGt , "", "","red", 0, GCard) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)  BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) {
				if (Kh[K] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", K);
				if (Kh[K] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", K);
			}

			BMIn =  CARDS.SayPlayers(BMIn, SSsr, "o", 4);

			if (CARDS.GLog  != 0)        BMIn =  DrawErMan(BMIn, activityDiD , Pack);

			return BMIn ;
		}

//############# CALL 35 ###############
		if (CARDS.XX == 35 & CARDS.YY == 1) {
			// Pause before drawing; Touch moves to 40 + FHod, so drawing starts with the first
			// mover.
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , SSvk , "", "","red", 0 , true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false) , activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			return  BMIn ;
		}

//############# CALL 41-44 ###############
		if (CARDS.XX >= 41 & CARDS.XX <= 44 & CARDS.YY == 1 & !CARDS.Move) {

			// A seat draws only when it plays and holds fewer than five cards; otherwise the turn
			// passes on, wrapping 45 to 41, and returns to 45 when it reaches the first mover
			// again.
			if ( !(Kh[CARDS.XX-40] == 1 & CARDS.Kol_Cards[CARDS.XX-40] < 5) ) {
				// Прикупать не нужно - продолжаем
				CARDS.XX++;
				if (CARDS.XX == 45) CARDS.XX = 41;
				if (CARDS.FHod == CARDS.XX-40) CARDS.XX = 45;
				CARDS.YY = 1;

				BMIn =  CARDS.Popup(BMIn);
				BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, false) ;
				BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

				for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

				BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
				for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

				// Козырь
				BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
				//Показываем кто играет
				for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

				CARDS.Invalidate  = true;
				return BMIn ;
			}

			// Берет карту: сдающий сначала забирает козырь, иначе из колоды
			String CaI;
			byte CaJ;
			// The first mover's first draw takes the face-up trump card from slot 36, which is
			// then cleared; all other draws take slot Och and advance it.
			if ( CARDS.FHod == CARDS.XX-40 & !CARDS.d[36].equals("##") ) {
				CaI = CARDS.d[36];
				CaJ = CARDS.e[36];
				CARDS.d[36] = "##";
				CARDS.e[36] = 99;
			} else {
				CaI = CARDS.d[CARDS.Och];
				CaJ = CARDS.e[CARDS.Och];
				CARDS.Och++;
			}

			// Открыто летит только своя карта
			if (CARDS.XX == 44) CardFly = CaI;
			else CardFly = "00";

			// Only seat 4's draw flies face up; other draws fly as a back ("00"), while CardFlyI
			// keeps the real card for the hand.
			CardFlyI = CaI;
			CardFlyJ = CaJ;

			// The card starts near the deck and flies to the middle of the seat's hand box:
			// x_FlyTo is the box centre minus half a card width.
			CARDS.x_FlyCard = CARDS.Xa + P(12);
			CARDS.y_FlyCard = CARDS.Xb + P(50);

			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;

			CARDS.x_FlyTo = CARDS.Ka[CARDS.XX-40] + (CARDS.Kc[CARDS.XX-40]-CARDS.Ka[CARDS.XX-40])/2	- CARDS.WCard/2;
			CARDS.y_FlyTo = CARDS.Kb[CARDS.XX-40];

			// No return here, so the flight block further down draws the first frame in this same
			// call. XX is not advanced when the card arrives, so the same seat is checked again
			// and draws one card per flight until it holds five.
			CARDS.Move = true;
		}

//############# CALL 45 ###############
		if (CARDS.XX == 45 & CARDS.YY == 1) {
			BMIn =  CARDS.Popup(BMIn);

			String SS1;
			if (CARDS.XX == 45) SS1 = CARDS.GetStr("L_GameX_", CARDS.W_L, activityDiD , Pack);
			else SS1 = SS;

			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH ,  SS1 , "", "", "red" , 0, true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);
			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			if (Kh[CARDS.FHod] == 1) CARDS.Bito[21] = CARDS.d[36];

			for ( byte K=1; K<=4; K++)  for (byte J=1; J<=5; J++) cards_S[K][J] = CARDS.cards_i[K][J];

			// Запоминаем у кого какие тузы
			for ( byte K=1; K<=4; K++)  for (byte J=1; J<=4; J++) WasTuzi[K][J] = 0;
			// Records each seat's Т cards after drawing and before any card is played; state 6
			// charges a seat with no tricks for them.
			for ( byte K=1; K<=4; K++)  for (byte J=1; J<=5; J++)
			{
				if (CARDS.cards_i[K][J].equals("Тч")) WasTuzi[K][1] = 1;
				if (CARDS.cards_i[K][J].equals("Тб")) WasTuzi[K][2] = 1;
				if (CARDS.cards_i[K][J].equals("Тк")) WasTuzi[K][3] = 1;
				if (CARDS.cards_i[K][J].equals("Тп")) WasTuzi[K][4] = 1;
			}

			return BMIn ;
		}

//############# CALL 4, YY=1 ###############
		if (CARDS.XX == 4 & CARDS.YY == 1) {
			// Seat 4's turn: the table is redrawn and the state waits until Touch accepts a legal
			// card and sets YY 2.
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, false) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Карты на столе
			for (byte tt=1; tt<=4; tt++)
				if (!CARDS.Karta_Hod[tt].equals("##")) {
					// Trick position tt belongs to seat Hod + tt - 1 wrapped into 1..4; with Hod
					// 3, position 4 is seat 2 and is drawn at that seat's ihod/jhod.
					byte t = (byte) (CARDS.Hod + tt - 1);
					if (t == 5) t = 1 ;
					if (t == 6) t = 2 ;
					if (t == 7) t = 3 ;
					BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
				}

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			if (CARDS.GLog  != 0)        BMIn =  DrawErMan(BMIn, activityDiD , Pack);

			return BMIn ;
		}

//############# CALL 1-4 ###############
		if (((CARDS.XX == 1 | CARDS.XX == 2 | CARDS.XX == 3) & !CARDS.Move)
				|(CARDS.XX == 4 & CARDS.YY == 2 & !CARDS.Move)) {

			// Кто ходит последним
			if (CARDS.Hod == 1 & Kh[4] != 0) Who_Posl = 4;
			// Who_Posl is the nearest playing seat before the leader, skipping at most two seats
			// that passed; Hod 2 with seat 1 passed and seat 4 playing gives 4.
			if (CARDS.Hod == 1 & Kh[4] == 0	& Kh[3] != 0) Who_Posl = 3;
			if (CARDS.Hod == 1 & Kh[4] == 0	& Kh[3] == 0) Who_Posl = 2;

			if (CARDS.Hod == 2 & Kh[1] != 0) Who_Posl = 1;
			if (CARDS.Hod == 2 & Kh[1] == 0	& Kh[4] != 0) Who_Posl = 4;
			if (CARDS.Hod == 2 & Kh[1] == 0	& Kh[4] == 0) Who_Posl = 3;

			if (CARDS.Hod == 3 & Kh[2] != 0) Who_Posl = 2;
			if (CARDS.Hod == 3 & Kh[2] == 0	& Kh[1] != 0) Who_Posl = 1;
			if (CARDS.Hod == 3 & Kh[2] == 0	& Kh[1] == 0) Who_Posl = 4;

			if (CARDS.Hod == 4 & Kh[3] != 0) Who_Posl = 3;
			if (CARDS.Hod == 4 & Kh[3] == 0	& Kh[2] != 0) Who_Posl = 2;
			if (CARDS.Hod == 4 & Kh[3] == 0	& Kh[2] == 0) Who_Posl = 1;

			// Номер карты, которой ходят
			byte NCard = 1;
			// Computer seats choose through Hod_AllsS; seat 4 plays the slot Touch stored in
			// CARDS.Num_Click.
			if  (CARDS.XX <= 3)
				NCard = Hod_AllsS(CARDS.XX, CARDS.Number_Hod, CARDS.Num_h, CARDS.Mast_Hod, CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX] ,
						CARDS.Bito, CARDS.Koz, Kh[CARDS.XX], Skolko_Ost, Who_Posl);

			if  (CARDS.XX == 4) NCard = CARDS.Num_Click;

			// The card goes into trick position Number_Hod, which equals its seat's offset from
			// the leader plus one, as Who_Take expects.
			CARDS.Karta_Hod[CARDS.Number_Hod] = CARDS.cards_i[CARDS.XX][NCard];
			CARDS.Dost_Hod[CARDS.Number_Hod] = CARDS.cards_j[CARDS.XX][NCard];
			CARDS.Dost_HodQ[CARDS.Number_Hod] = CARDS.cards_k[CARDS.XX][NCard];

			//Масть хода
			if (CARDS.Number_Hod == 1) CARDS.Mast_Hod = CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);

			// Позиция карты в руке
			int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);

			CardFly = CARDS.Karta_Hod[CARDS.Number_Hod];

			// The flight starts at the card's slot in the hand, computed before the hand is
			// re-sorted, and ends at the seat's spot on the table.
			CARDS.x_FlyCard = LKoIm[NCard];
			CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];

			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;

			CARDS.x_FlyTo = CARDS.ihod[CARDS.XX];
			CARDS.y_FlyTo = CARDS.jhod[CARDS.XX];

			// The slot is emptied, the count lowered and the hand re-sorted so the remaining cards
			// close the gap.
			CARDS.cards_i[CARDS.XX][NCard] = "##";
			CARDS.cards_j[CARDS.XX][NCard] = 99;
			CARDS.cards_k[CARDS.XX][NCard] = 99;

			CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] - 1);

			Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX] , CARDS.cards_k[CARDS.XX] , (byte) 0, (byte) 1, CARDS.Koz);

			for (byte Q=1; Q<=5; Q++) {
				CARDS.cards_i[CARDS.XX][Q] = Cards1.CaI[Q];
				CARDS.cards_j[CARDS.XX][Q] = Cards1.CaJ[Q];
				CARDS.cards_k[CARDS.XX][Q] = Cards1.CaK[Q];
				CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC ;
			}

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			CARDS.GLog  = 0;

			// Move makes the flight block below run in this same call.
			CARDS.Move = true;

			// Не в масть и не козырем - козырей нет
			if (Kh[CARDS.XX] == 0 | (CARDS.Number_Hod != 1 & !CARDS.Mast_Hod.equals(CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2))
					& !CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2).equals(CARDS.Koz))) NoKoz[CARDS.XX] = true;
		}

//############# CALL 5 ###############
		// Убираем карты со стола по одной
		if (CARDS.XX == 5 & CARDS.YY == 0 & !CARDS.Move )  {
			// Takes the first card still on the table, stores its position in YY and sends it off
			// screen toward the trick winner's side: left for seat 1, top for 2, right for 3,
			// bottom for 4. One card leaves per flight.
			byte tt = 1  ;
			while (tt <= 4){
				if (CARDS.Karta_Hod[tt].equals("##")) {
					tt++;
					continue;
				}

				CARDS.YY = tt ;

				CardFly = CARDS.Karta_Hod[tt];

				// Table spots are computed from HodWas, the leader of the finished trick, because
				// CARDS.Hod already names the winner.
				byte t =  (byte) (CARDS.HodWas + tt - 1);
				if (t == 5) t = 1 ;
				if (t == 6) t = 2 ;
				if (t == 7) t = 3 ;

				CARDS.x_FlyCard = CARDS.ihod[t];
				CARDS.y_FlyCard = CARDS.jhod[t];

				CARDS.x_FlyFrom = CARDS.x_FlyCard;
				CARDS.y_FlyFrom = CARDS.y_FlyCard;

				if (CARDS.Hod == 1) {
					CARDS.x_FlyTo = -CARDS.WCard;
					CARDS.y_FlyTo = CARDS.jhod[1];
				}
				if (CARDS.Hod == 2) {
					CARDS.x_FlyTo = CARDS.ihod[2];
					CARDS.y_FlyTo = -CARDS.HCard;
				}
				if (CARDS.Hod == 3) {
					CARDS.x_FlyTo = Wi+1;
					CARDS.y_FlyTo = CARDS.jhod[3];
				}
				if (CARDS.Hod == 4) {
					CARDS.x_FlyTo = CARDS.ihod[4];
					CARDS.y_FlyTo = Hi+1;
				}

				CARDS.Karta_Hod[tt] = "##";
				CARDS.Dost_Hod[tt] = 99;
				CARDS.Dost_HodQ[tt] = 99;

				break;
			}
			CARDS.Move = true;
		}

//############# Полет карты ###############
		if ((CARDS.XX >= 41 & CARDS.XX <= 44 & CARDS.Move) | (CARDS.XX >= 1 & CARDS.XX <= 5 & CARDS.Move)) {
			// Flight frame: redraws the table without the moving card, advances the card and draws
			// it at its new spot.
			BMIn =  CARDS.Popup(BMIn);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			// Карты на столе, кроме летящей
			if (CARDS.XX >= 1 & CARDS.XX <= 4) {
				// During play the card in flight is Karta_Hod[Number_Hod], so it is skipped here
				// and drawn at its moving position instead.
				for (byte tt=1; tt<=4; tt++)
					if (!CARDS.Karta_Hod[tt].equals("##") & tt != CARDS.Number_Hod) {
						byte t = (byte) (CARDS.Hod + tt - 1);
						if (t == 5) t = 1 ;
						if (t == 6) t = 2 ;
						if (t == 7) t = 3 ;
						BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
					}
			}
			if (CARDS.XX == 5) {
				for (byte tt=1; tt<=4; tt++)
					if (!CARDS.Karta_Hod[tt].equals("##")) {
						byte t = (byte) (CARDS.HodWas + tt - 1);
						if (t == 5) t = 1 ;
						if (t == 6) t = 2 ;
						if (t == 7) t = 3 ;
						BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
					}
			}

			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, false) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			if (CARDS.XX >= 41 & CARDS.XX <= 44)
				BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			// Сдвигаем карту вдоль прямой, шагов тем больше, чем выше скорость
			for (byte S = 1; S <= (CARDS.O_Speed - 1) * 10 + 1; S++) {
				// Each frame moves up to (O_Speed - 1) × 10 + 1 pixels along the longer axis,
				// computing the other coordinate on the straight line with integer division;
				// O_Speed 2 gives 11 steps. The loop stops early once the target is reached.
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.x_FlyTo >= CARDS.x_FlyFrom) {
					CARDS.x_FlyCard++;
					CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				}
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.x_FlyTo < CARDS.x_FlyFrom) {
					CARDS.x_FlyCard--;
					CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				}
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.y_FlyTo >= CARDS.y_FlyFrom) {
					CARDS.y_FlyCard++;
					CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
				}
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.y_FlyTo < CARDS.y_FlyFrom) {
					CARDS.y_FlyCard--;
					CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
				}
				if (CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo) break;
			}

			// "00" - карта рубашкой вверх
			if (CardFly.equals("00")) BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			else BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);

			// Not there yet: another frame is requested and the next call continues from
			// x_FlyCard, y_FlyCard.
			if (!(CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo)) {
				try { Thread.sleep(3L);} catch (InterruptedException e) {}
				CARDS.Invalidate = true;
				return BMIn;
			}

			if (CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo) {
				CARDS.Move = false;

				// Прикупленная карта долетела до руки
				if (CARDS.XX >= 41 & CARDS.XX <= 44) {
					CARDS.GSound = "S_HodsDo";
					// A drawn card goes into the slot after the last occupied one, and the hand is
					// re-sorted.
					CARDS.cards_i[CARDS.XX - 40][CARDS.Kol_Cards[CARDS.XX - 40] + 1] = CardFlyI;
					CARDS.cards_j[CARDS.XX - 40][CARDS.Kol_Cards[CARDS.XX - 40] + 1] = CardFlyJ;
					CARDS.Kol_Cards[CARDS.XX - 40] = (byte) (CARDS.Kol_Cards[CARDS.XX - 40] + 1);
					Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX - 40], CARDS.cards_j[CARDS.XX - 40], CARDS.cards_k[CARDS.XX - 40], (byte) 0, (byte) 1, CARDS.Koz);
					for (byte Q=1; Q<=5; Q++) {
						CARDS.cards_i[CARDS.XX - 40][Q] = Cards1.CaI[Q];
						CARDS.cards_j[CARDS.XX - 40][Q] = Cards1.CaJ[Q];
						CARDS.cards_k[CARDS.XX - 40][Q] = Cards1.CaK[Q];
						CARDS.Kol_Cards[CARDS.XX - 40] = Cards1.KolC;
					}
				}

				// Ход сделан - следующий играющий
				if (CARDS.XX >= 1 & CARDS.XX <= 4) {
					CARDS.GSound = "S_HodsDo";
					// The turn passes to the next seat; up to two seats that passed are skipped,
					// each still taking up a trick position so that position and seat stay
					// aligned.
					CARDS.XX++;
					if (CARDS.XX == 5) CARDS.XX = 1;
					CARDS.Number_Hod++;
					if (Kh[CARDS.XX] == 0 & CARDS.Number_Hod <= 4) {
						CARDS.XX++;
						if (CARDS.XX == 5) CARDS.XX = 1;
						CARDS.Number_Hod++;
					}
					if (Kh[CARDS.XX] == 0 & CARDS.Number_Hod <= 4) {
						CARDS.XX++;
						if (CARDS.XX == 5) CARDS.XX = 1;
						CARDS.Number_Hod++;
					}
					// Position 5 means every seat has had its place in the trick.
					if (CARDS.Number_Hod == 5) {
						// Взятка
						CARDS.XX = 5;
						CARDS.YY = 0;
						CARDS.HodWas = CARDS.Hod;
						// Who_Take needs the full trick, so it runs before state 5 clears
						// Karta_Hod card by card.
						CARDS.Hod = Who_Take(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Hod, (byte) 4);
						Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 1);
						if (CARDS.Karta_Hod[1].equals("Тч") | CARDS.Karta_Hod[2].equals("Тч")
								| CARDS.Karta_Hod[3].equals("Тч") | CARDS.Karta_Hod[4].equals("Тч")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 20);
						}
						if (CARDS.Karta_Hod[1].equals("Тб") | CARDS.Karta_Hod[2].equals("Тб")
								| CARDS.Karta_Hod[3].equals("Тб") | CARDS.Karta_Hod[4].equals("Тб")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 15);
						}
						if (CARDS.Karta_Hod[1].equals("Тк") | CARDS.Karta_Hod[2].equals("Тк")
								| CARDS.Karta_Hod[3].equals("Тк") | CARDS.Karta_Hod[4].equals("Тк")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 10);
						}
						if (CARDS.Karta_Hod[1].equals("Тп") | CARDS.Karta_Hod[2].equals("Тп")
								| CARDS.Karta_Hod[3].equals("Тп") | CARDS.Karta_Hod[4].equals("Тп")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 5);
						}
						for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ), Geld[K], Kh[K], Kol_Vz[K]);

						// The four positions of trick Num_h fill discard slots 4(Num_h-1)+1 ..
						// 4Num_h, so trick 5 uses slots 17..20.
						for (byte K = 1; K <=4; K++) CARDS.Bito[(CARDS.Num_h - 1) * 4 + K] = CARDS.Karta_Hod[K];
						CARDS.Num_h++;
						// Touch only consumes a tap on this Ok in state 5; the next call without
						// Move starts clearing the table.
						BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, true) ;
						return BMIn;
					}
				}

				// Все карты убраны со стола - ходит взявший
				if (CARDS.XX == 5) {
					// While cards remain, YY 0 lets state 5 send the next one; when the table is
					// empty the winner leads, and after the fifth trick (Num_h 6) the round goes
					// to scoring.
					byte C = 0;
					for (byte K = 1; K <=4; K++) {
						if (!CARDS.Karta_Hod[K].equals("##")) C++;
					}
					if (C != 0) {
						CARDS.YY = 0;
					} else {
						CARDS.XX = CARDS.Hod;
						CARDS.Number_Hod = 1;
						CARDS.YY = 1;
						if (CARDS.Num_h == 6) {
							CARDS.XX = 6;
							CARDS.YY = 1;
						}
					}
					if (!(CARDS.Number_Hod == 1 & CARDS.XX == 4) | CARDS.XX == 6) CARDS.Invalidate = true;
				}
				try { Thread.sleep(3L);} catch (InterruptedException e) {}
				CARDS.Invalidate = true;
				return BMIn;
			}
		}

//############# CALL 6 #############
		/////***Результат в конце хода***************//////
		if ((CARDS.XX == 6) & (CARDS.YY >= 1)) {
			// Round settlement: reveals all hands and the last trick, scores the round once, and
			// offers the next round, or the exit when any score has dropped to 0 or below.
			BMIn =  CARDS.Popup(BMIn);

			for (byte K=1; K<=4; K++) BMIn =  DrawCards(BMIn, CARDS.cards_i[K], true, CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			for (byte tt=1; tt<=4; tt++)
				if (!CARDS.Karta_Hod[tt].equals("##")) {
					byte t = (byte) (CARDS.HodWas + tt - 1);
					if (t == 5) t = 1 ;
					if (t == 6) t = 2 ;
					if (t == 7) t = 3 ;
					BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
				}

			BMIn =  TablizaN1(BMIn, activityDiD , Pack);

			// Сколько играло и кто
			int K = 1 ;
			// Z counts the seats that played, and K ends as the highest such seat, which is the
			// only one when Z is 1.
			byte Z = 0 ;
			for (byte N = 1; N <=4; N++){
				if (Kh[N] != 0) {
					Z++;
					K = N ;
				}
			}

			// The round is settled once, however often this screen is drawn.
			if (!CARDS.ItogDone) {
			CARDS.ItogDone = true;
			// Игравшим без взяток - штраф с учетом тузов
			for (byte N = 1; N <=4; N++){
				// With two or more players, one that took no trick is charged 5 plus 20, 15, 10 or
				// 5 for each Т it held; holding Тб and Тп gives 5 + 15 + 5 = 25.
				if (Z >= 2 & Kol_Vz[N] == 0 & Kh[N] == 1) {
					Kol_Vz[N] = 5;
					if (WasTuzi[N][1] == 1) Kol_Vz[N] += 20;
					if (WasTuzi[N][2] == 1) Kol_Vz[N] += 15;
					if (WasTuzi[N][3] == 1) Kol_Vz[N] += 10;
					if (WasTuzi[N][4] == 1) Kol_Vz[N] += 5;
				}
			}

			// Tallies go onto the scores only with two or more players; a sole player instead has
			// its score lowered by 5 below.
			if (Z >= 2) {
				for (byte K1=1; K1<=4; K1++) Geld[K1] += Kol_Vz[K1];
			}
			// Играл один
			if (Z == 1) {
				Kol_Vz[K] = -5;
				Geld[K] += Kol_Vz[K] ;
			}
			}

			// The match ends when any seat's score is 0 or less.
			boolean Vse = Geld[1] <= 0 | Geld[2] <= 0 | Geld[3] <= 0 | Geld[4] <= 0;

			// Res is the sum over seats 1..3 of their score minus seat 4's: scores 80, 90, 70 and
			// 60 give 240 - 180 = 60.
			CARDS.Res = Geld[1]+Geld[2]+Geld[3] - 3*Geld[4] ;

			//Sound
			if (!Vse & Kh[4] != 0) {
				// The sound depends on seat 4's round tally while the match goes on, and on the
				// sign of Res once it ends.
				if ( Kol_Vz[4] > 0) {
					CARDS.GSound = "S_KoBadX";
				}  else {
					CARDS.GSound = "S_KoGutX";
				}
			}

			if (Vse) {
				if (CARDS.Res < 0) {
					CARDS.GSound = "S_KoBads";
				}else {
					CARDS.GSound = "S_KoGood";
				}
			}

			if ( CARDS.O_SoundW ) try { Thread.sleep(700);}catch (InterruptedException e) {}

			String SS1 = CARDS.GetStr("L_NextBullet_", CARDS.W_L, activityDiD , Pack) ;

			// The next-round button is enabled only while the match goes on, the exit button only
			// once it has ended.
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SS1, "", "", "red" , 0 , !Vse) ;
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH , SS8 , "", "", "red" , 0 , Vse) ;
			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			for (byte N = 1; N <=4; N++) BMIn =  TabPlayers(BMIn, N, CARDS.Hod == N, Geld[N], Kh[N], Kol_Vz[N]);

			// YY 2 marks a finished match; Touch reacts in state 6 only to YY 1, so the next-round
			// button then does nothing.
			if (Vse) 	CARDS.YY = 2; else CARDS.YY = 1;

			// Финальная картинка
			if (Vse) {
				// The result frame is centred on the bitmap, P(240) wide and P(156) tall, shifted
				// down by P(15).
				int resID = activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
				Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
				CanvasBackGround.drawBitmap(BM, null, new Rect((Wi/2)-P(120), (Hi/2)-P(78)+P(15), (Wi/2)+P(120), (Hi/2)+P(78)+P(15)), PaintBG);
				BMIn = GAMES.MyWrite3D(BMIn, CARDS.GetStr("L_Resul_", CARDS.W_L, activityDiD , Pack) , P(30), -16776961, 0 ,Wi, Hi/2 -P(20)+P(15), (byte) 4);
				BMIn = GAMES.MyWrite3D(BMIn, CARDS.Res + "", P(30), -65536, 0 ,Wi, Hi/2 +P(30)+P(15), (byte) 4);
			}

			// Показываем карты, что были на руках
			if (O_ShowEnd) for (byte N = 1; N <=4; N++) BMIn =  DrawCards(BMIn, cards_S[N], true, true, N, (byte) 5);

			return  BMIn;
		}

		return BMIn;
	}

	/**
	 * Result of Touch: DoIt tells the caller whether the tap is still unused, Pula echoes the
	 * value passed in, and GSound names a sound, "S_Wrongs" after a refused card and empty
	 * otherwise.
	 */
	public static class TRamsTouch{
		public boolean DoIt;
		public byte Pula;
		public String GSound = "";
	}

	/**
	 * Applies a tap at (TEx, TEy) to the game state for the current XX/YY. Each handler tests
	 * DoIt, Mode 1, the state and a hit on a button or on seat 4's hand box, and clears DoIt when
	 * it acts, so the handlers after it ignore the same tap. Buttons use strict bounds, so a tap
	 * on a button edge is not a hit.
	 */
	public static final TRamsTouch Touch(
			boolean DoIt, float TEx, float TEy,
			int Mode,
			byte Pula,
			boolean Move,
			int WCard, int HCard
	){
		TRamsTouch
				Result = new TRamsTouch();
		// Whether the touch hit the control checked in the current step
		boolean
				Clicked;

	Result.GSound = "";
	// The first handler moves YY from 0 to 1; clearing DoIt keeps the next handler, which needs YY
	// 1 in state 14, from also firing on this tap.
	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX >= 11 & XX <= 14;
	if (YY == 0 & Clicked){ YY = 1; DoIt = false; }
	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 14;
	// Play: YY 2 records seat 4 as playing.
	if (YY == 1 & Clicked){ YY = 2; DoIt = false; Kh[4] = 1; }
	Clicked = DoIt & Mode == 1 & TEx > xBtn8 & TEx < xBtn8+KnopL & TEy > yBtn8 & TEy < yBtn8+KnopH & XX == 14;
	// A pass is accepted only when seat 4 holds no Т and it is not the case that seat 1 led the
	// bidding and seats 1..3 all passed; a refused pass leaves DoIt set.
	if (YY == 1 & Clicked){
		boolean
		Log = Is_Card("Тч", cards_i[4]) | Is_Card("Тб", cards_i[4]) | Is_Card("Тк", cards_i[4]) | Is_Card("Тп", cards_i[4]);
		Log = Log | Kh[1] == 0 & FHod == 1 & Kh[2] == 0 & Kh[3] == 0;
		if (Log) {}
		else{ YY = 3; DoIt = false; }
	}
	Clicked = DoIt & Mode == 1& TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 25;
	if (YY == 1 & Clicked){
		// Bids confirmed: discarding starts at the first mover (30 + FHod), or scoring runs at
		// once when at most one seat plays.
		DoIt = false; XX = (byte)(FHod+30);
		YY = 1;
		byte
			j = 0;
		for (int i = 1; i <= 4; i++){
			if (Kh[i] == 1) {j++;}
		}
		if (j<=1){XX = 6;}
	}

	// Tap on a card of seat 4 while it discards.
	Clicked = DoIt & Mode == 1 & TEx > Ka[4] & TEx < Kc[4] & TEy > Kb[4] & TEy < Kd[4] & XX == 34;
	if (YY == 1 & Clicked){

		int[]
			LKoIm = DrawCardsHelp(Ka[4], Kc[4], Kb[4], Kol_Cards[4]);
	TCards1
			Cards1 = new TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;
		Num_Click  = 0;
		for (int i = 1; i <= Kol_Cards[4]; i++){
			// Cards overlap, so card i owns x from its left edge LKoIm[i] to one pixel before the
			// next card's edge, and the last card owns its full width WCard, checked separately.
			// With edges 100, 130, 160 and width 70, x 145 selects card 2 and x 200 card 3.
			if (TEx >= LKoIm[i] & TEx <= LKoIm[i+1]-1 & (!cards_i[4][i].equals("##"))){ Num_Click  = (byte)i; }
		}
		if (TEx >= LKoIm[Kol_Cards[4]] & TEx <= LKoIm[Kol_Cards[4]]+WCard-1 & (!cards_i[4][Kol_Cards[4]].equals("##"))){ Num_Click  = Kol_Cards[4]; }
		if (Num_Click  != 0){
			byte
				Log = 0;
			// The last remaining card and any Т cannot be discarded; each refusal sets the GLog
			// code that DrawErMan shows.
			if (Kol_Cards[4] == 1){ Log = 5; }
			if (cards_i[4][Num_Click].substring(0, 1).equals("Т")){Log = 6;}
			if (Log != 0) {Result.GSound = "S_Wrongs";GLog = Log; DoIt = false;}
			if (Log == 0){
				cards_i[4][Num_Click ] = "##"; cards_j[4][Num_Click ] = 99;
				Cards1 = Porydok(cards_i[4], cards_j[4], cards_k[4], (byte)0, (byte)1, Koz);
				for (int i = 1; i <= 5; i ++){
					cards_i[4][i] = Cards1.CaI[i];
					cards_j[4][i] = Cards1.CaJ[i];
					cards_k[4][i] = Cards1.CaK[i];
					Kol_Cards[4] = Cards1.KolC;
				}
				GLog = 0; DoIt = false;
			}
		}
	}

	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 34;
	if (YY == 1 & Clicked){
		// Ready is refused with GLog 7 while seat 4 is the first mover and still holds all five
		// cards. Otherwise discarding continues at seat 1 (state 31), or ends when seat 1 is the
		// first mover, since every seat has then had its turn.
		if (Kh[4] == 1 & Kol_Cards[4] == 5 & FHod == 4){
			DoIt = false;
			GLog = 7;
		}
		else{
			DoIt = false; XX = 31; YY = 1;
			GLog = 0;
			if (FHod == 1){ XX = 35; YY = 1; }
		}
	}

	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 35;
	// Drawing starts with the first mover (40 + FHod).
	if (YY == 1 & Clicked){ DoIt = false; XX = (byte)(FHod+40); YY = 1; }
	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 45;
	if (YY == 1 & Clicked){
		// Play starts at the first mover, moving past up to three seats that passed; Hod takes the
		// seat found and Skolko_Ost the number of players.
		DoIt = false; XX = FHod;
		if (Kh[XX] == 0){ XX++; if (XX == 5){ XX = 1; } }
		if (Kh[XX] == 0){ XX++; if (XX == 5){ XX = 1; } }
		if (Kh[XX] == 0){ XX++; if (XX == 5){ XX = 1; } }
		Hod = XX;                            //Начало Первого хода
		Skolko_Ost = 0;
		for (int j = 1; j <= 4; j++) { if (Kh[j] != 0) { Skolko_Ost++; } }
		YY = 1;
	}

	// Card tap on seat 4's turn to play, using the same hit test as discarding.
	Clicked = DoIt & Mode == 1 & TEx > Ka[4] & TEx < Kc[4] & TEy > Kb[4] & TEy < Kd[4] & XX == 4;
	if (YY == 1 & Clicked){

		int[]
			LKoIm = DrawCardsHelp(Ka[4], Kc[4], Kb[4], Kol_Cards[4]);
		Num_Click  = 0;
		for (int i=1; i <= Kol_Cards[4]; i++){
			if (TEx >= LKoIm[i] & TEx <= LKoIm[i+1]-1 & (!cards_i[4][i].equals("##"))){ Num_Click  = (byte)i; }
		}
		if (TEx >= LKoIm[Kol_Cards[4]] & TEx <= LKoIm[Kol_Cards[4]]+WCard-1 & (!cards_i[4][Kol_Cards[4]].equals("##"))){ Num_Click  = Kol_Cards[4]; }
		if (Num_Click  != 0){
			byte
				Log = 0;
			// Leading accepts any card. When following, a card of the led suit is always legal; a
			// trump when another suit was led is legal only without that suit (else GLog 3); any
			// other card needs neither the led suit (GLog 3) nor a trump (GLog 4) in hand.
			if (Number_Hod != 1){
				boolean
					Log1 = true;
				if (cards_i[4][Num_Click].substring(1, 2).equals(Mast_Hod)){ Log1 = false; }    //Проверка на мастю хода
				boolean
					Log2 = cards_i[4][Num_Click].substring(1, 2).equals(Koz);
				if (!Mast_Hod.equals(Koz) & Log2 & Log1){ //козырять
					Log1 = false;
					for (int j = 1; j <= 5; j++){
						if (cards_i[4][j].substring(1, 2).equals(Mast_Hod)){ Log = 3; }
					}
				}
				if (Log1) { //Проверка на козырь если не ответил мастью хода
					for (int j = 1; j <= 5; j++){
						if (cards_i[4][j].substring(1, 2).equals(Mast_Hod)){ Log = 3; Log1 = false; }
					}
					for (int j = 1; j <= 5; j++){
						if (cards_i[4][j].substring(1, 2).equals(Koz) & Log1){ Log = 4;}
					}
				}
			}
			if (Log != 0) {Result.GSound = "S_Wrongs";GLog = Log; DoIt = false;}
			// Accepted: YY 2 lets DrawGame036 play slot Num_Click.
			if (Log == 0){
				YY = 2; GLog = 0; DoIt = false;
			}
		}
	}
	Clicked = DoIt & Mode == 1& TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 5;
	// In state 5 the Ok tap is only consumed; DrawGame036 clears the table on its own.
	if (YY == 0 & Clicked){ DoIt = false; }

	Clicked = DoIt & Mode == 1& TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 6;
	// Next round: back to the deal with YY 2, which keeps the scores and raises the pool counter.
	if (YY == 1 & Clicked){ DoIt = false; XX = 0;YY = 2;}

	// DoIt still true tells the caller that no handler used the tap.
	Result.DoIt = DoIt;
	Result.Pula = Pula;
	return Result;
	}
}
