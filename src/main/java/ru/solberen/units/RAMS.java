package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class RAMS {
	    public static int EndSay = 0;
		public static byte CardFlyJ;
		public static byte[] Kol_Vz = new byte[5];
		public static boolean[] NoKoz = new boolean[5];
		public static int[][] WasTuzi = new int[5][5];
		public static byte Skolko_Ost;
		public static String Test="";
		public static int Geld[] = new int[5];
		public static String[][] cards_S = new String[5][9];
		public static int O_BeginScore = 100;
		public static boolean O_ShowEnd = true;
		public static String CardFly,CardFlyI;
        public static int Aa      = 550;
        public static int Ab       = 24;
        public static int Ac     = 610;
        public static int Ad    = 84;
        public static byte NadoWait=0;
        public static byte Who_Posl;
	    public static byte[] Kh = new byte[5];
	    public static byte[] KhA = new byte[5];
	
	/**
	 * Scales a layout size by CARDS.KK, rounded to the nearest int. With KK = 1.5, P(16) is 24.
	 */
	public static final int P(int x)
	  {
	    return Math.round(x * CARDS.KK);
	  }
	
	  /**
	   * Shuffles a 36-card deck into CARDS.d, CARDS.e and CARDS.q at indexes 1..36. Always returns
	   * true.
	   */
	  public static final boolean b1()
	  {
	        int SkolkoC = 36;
 	        int[] ccards = new int[73]; //dealt card values
	        int[] ccards_F = new int[73]; //dealt card final
	        
	        // Zeroed slots let the first draws look back 36 places without matching anything,
	        // since draws are always 1..36.
	        for (int i=1; i<=SkolkoC; i++) ccards[i] = 0;
	        // keep drawing until the value is not among the previous 36 draws
	        for (int i=SkolkoC+1; i<=72; i++)
	        {
	          ccards[i] = (int) (Math.random() * SkolkoC + 1.0D);
	          boolean ShetOK = (ccards[i] == ccards[i - 1]) |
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

	          // A rejected draw steps i back so the slot is redrawn. Slots 1..36 hold 0, so the
	          // 36-slot window always spans every earlier draw, and slots 37..72 end as a
	          // permutation of 1..36. The last slot needs about 36 tries on average.
	          if (!ShetOK) ccards_F[i] = ccards[i];
	          else i--;
	        }
	        // Moves the permutation down to slots 1..36, matching the 1-based indexing of the
	        // CARDS arrays. Slot 0 is not used.
	        for (int i=1; i<=SkolkoC; i++) ccards[i] = ccards_F[(i + SkolkoC)];
	        
	        // Values come in groups of four per rank, so e = (value + 3) / 4. For example, 17
	        // gives 5 and 36 gives 9. q is reset to 0 for every slot.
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
	   * Draws KolC cards of seat Wh at the positions from CARDS.DrawCardsHelp. They are face up
	   * when Open or Test is set, otherwise shown as backs. CardsI and LKoIm are read from index 1
	   * to KolC. The Test parameter hides the static field Test inside this method.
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
	   * Draws the table panel with the round as "current/max" in red and the pot in blue. With
	   * GAMES.AcGameOn the round shown comes from CARDS0.AcGame.KonL instead of CARDS.Kon.
	   */
	  public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack)
	  {
	    Canvas canvas = new Canvas(BMIn);
	    Paint myPaint = new Paint();
	    myPaint.setAntiAlias(true);
	    myPaint.setDither(true);
	    myPaint.setFilterBitmap(true);
	    canvas.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
	    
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
	   * Draws the plate for seat wh. CARDS.M1 in Verh1 or Niz2 means that value is not written.
	   * Odd seats get the upward hand icon in a 20x30 box, even seats the right hand icon in a
	   * 30x20 box.
	   */
	  public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2)
	  {
	    Canvas canvas = new Canvas(BMIn);
	    Paint myPaint = new Paint();
	    myPaint.setAntiAlias(true);
	    myPaint.setDither(true);
	    myPaint.setFilterBitmap(true);
	    canvas.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
	    if ((wh == 1) & Ruka) canvas.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(22), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(22) + P(20), CARDS.Tb[wh] + P(50) + P(30)), myPaint);
	    if ((wh == 2) & Ruka) canvas.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh] + P(17), CARDS.Tb[wh] + P(55), CARDS.Ta[wh] + P(17) + P(30), CARDS.Tb[wh] + P(55) + P(20)), myPaint);
	    if ((wh == 3) & Ruka) canvas.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(22), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(22) + P(20), CARDS.Tb[wh] + P(50) + P(30)), myPaint);
	    if ((wh == 4) & Ruka) canvas.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh] + P(17), CARDS.Tb[wh] + P(55), CARDS.Ta[wh] + P(17) + P(30), CARDS.Tb[wh] + P(55) + P(20)), myPaint);
	    if (Verh1 != CARDS.M1)
	    {
	      String S="";
	      // Only the red branch uses this signed text. The other branch writes Verh1 without a
	      // plus sign.
	      if (Verh1 > 0) S = "+" + Verh1; else S = "" + Verh1;
	      if (CARDS.RedItog) BMIn = GAMES.MyWrite(BMIn, S, P(20), Color.argb(255, 255, 0, 0), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(22), (byte)1);
	      if (!CARDS.RedItog) BMIn = GAMES.MyWrite(BMIn, Verh1 + "", P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(22), (byte)1);
	    }
	    // Niz1 of 1 or 2 draws the red star and 5 or 6 the yellow one, in the same box. Any other
	    // value draws no star.
	    if ((Niz1 == 1) | (Niz1 == 2)) canvas.drawBitmap(CARDS.BMStarR, null, new Rect(CARDS.Ta[wh] + P(65), CARDS.Tb[wh] + P(52), CARDS.Ta[wh] + P(65) + P(25), CARDS.Tb[wh] + P(52) + P(25)), myPaint);
	    if ((Niz1 == 5) | (Niz1 == 6)) canvas.drawBitmap(CARDS.BMStarY, null, new Rect(CARDS.Ta[wh] + P(65), CARDS.Tb[wh] + P(52), CARDS.Ta[wh] + P(65) + P(25), CARDS.Tb[wh] + P(52) + P(25)), myPaint);
	    if (Niz2 != CARDS.M1) BMIn = GAMES.MyWrite(BMIn, Niz2 + "", P(18), Color.argb(255, 0, 0, 128), CARDS.Ta[wh] + P(105), CARDS.Ta[wh] + P(140), CARDS.Tb[wh] + P(58), (byte)1);
	    return BMIn;
	  }
	  
	  /**
	   * Returns the seat 1..4 that takes the trick. Cards are read from indexes 1..Sk.
	   * LKarta_Hod[1] is the lead card, and character 1 of each card string is its suit. "#" as
	   * LKoz means no trump.
	   */
	  public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk)
	  {
	    byte res = 0;
	    String MastHod = LKarta_Hod[1].substring(1, 2);
	    byte Kon2 = 0;
	    byte MaxK = 0;
	    // With trumps, the highest trump wins, and only if none was played does the highest card
	    // of the led suit win. Strict > keeps the earliest of equal strengths, and a strength of 0
	    // or less never counts.
	    if (!LKoz.equals("#"))
	    {
	      byte MaxS = 0;
	      for (byte i=1; i<=Sk; i++)
	      {
	        boolean BMast = LKarta_Hod[i].substring(1, 2).equals(LKoz);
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
	      // win is a position in play order, not yet a seat.
	      byte win;
	      if (Kon2 != 0) win = Kon2; else win = MaxK;
	      // shift the winning position in the trick by the lead player, wrapping at 4
	      if (LHod == 1) res = win;
	      if (LHod == 2)
	      {
	        res = (byte)(win + 1);
	        if (res == 5) res = 1;
	      }
	      // Seat = (win + LHod - 2) mod 4 + 1. For example, LHod 3 and win 4 give 6, wrapped to 2.
	      // An LHod outside 1..4 leaves res at 0.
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
	    // Same seat mapping as the trump branch. The lead card always matches the led suit, so
	    // MaxK is nonzero whenever LDost_Hod[1] > 0.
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
	    return res;
	  }	  
	  
}
