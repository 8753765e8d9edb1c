/*
 * Runs one round-based card game for two seats on a 4×9 table grid, with seat 1 played by the bot
 * and seat 2 by the human, keeping all progress in static fields here and in CARDS. Each
 * DrawGame044 call renders a frame and advances a state machine keyed by CARDS.XX and CARDS.YY: XX
 * 0 deals, XX 1 or 2 is the seat to move, and XX 6 shows the round result. Touch turns a tap on a
 * button or on the human's hand into changes of those same fields and of CARDS.Num_Click, which
 * the next DrawGame044 call acts on. b1 shuffles the deck and Hods picks the bot's card.
 * LProverka, Proverka3 and Touch apply one placement rule against CStol, while Bank and Geld track
 * the money that passes and leftover cards cost.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class NINE2{

	/********* Variables ********/
	
    public static String CardFly;
    public static String CardFlyI;
	public static byte CardFlyJ;
	/**
	 * Ci and Cj are the suit row (1..4) and rank column (1..9) of CardFly, the card currently in
	 * flight; when it lands, DrawGame044 writes CardFly into CStol[Ci][Cj].
	 */
	public static byte Ci;
	public static byte Cj; 
	/**
	 * When set, DrawGame044 draws arrows over the human's playable cards and writes only seat 1's
	 * name label.
	 */
	public static boolean O_ShowCards;
	
    /**
     * Table grid, rows 1..4 by suit (ч, б, к, п) and columns 1..9 by rank from 6 through Т, with
     * column 4 holding the 9s; "##" marks an empty cell, and the methods here use only those index
     * ranges.
     */
    public static String[][] CStol = new String[5][10];

	/**
	 * One-shot pause read at the start of DrawGame044: 1 blocks for a second, 2 for 300 ms, after
	 * which it is set back to 0.
	 */
	public static byte NadoWait=0;
	
	/**
	 * Pot: set to 4 when a round starts, raised by 2 per pass and by each seat's leftover cards at
	 * the end, then paid to the seat that emptied its hand.
	 */
	public static int Bank=0;
	
	/**
	 * Money balance per seat, indexed 1..2; it goes negative as a seat pays into Bank.
	 */
	public static int Geld[]=new int[5];
	
	public static class TCards2{
		public String Str;
		public boolean Bo;
	}
	
	/**
	 * Result of Touch: DoIt is false once some handler used the tap, GSound names a sound to play
	 * or stays "" for none, and Pula echoes the value passed in.
	 */
	public static class TNine2Touch{
		public boolean DoIt;
		public String GSound;
		public byte Pula;
		
		public TNine2Touch(){
			GSound="";
		}
	}	
	
	/********* Procedures & Functions ********/
	
	public static final int P(int X)
	{
		// Scales a layout size by CARDS.KK and rounds to whole pixels; with KK 1.5, P(16) returns
		// 24.
		return Math.round(X*CARDS.KK);
	}
	
	/**
	 * Shuffles the 36-card deck into CARDS.d, CARDS.e and CARDS.q slots 1..36 by rejection
	 * sampling and always returns true. Each accepted draw lands in ZC slots 37..72; the 36-entry
	 * look-back covers every earlier accepted draw, and slots 1..36 hold 0, which no draw equals.
	 * So the accepted numbers form a permutation of 1..36. Later slots reject more draws: the last
	 * one accepts just one value in 36.
	 */
	public static final boolean b1()
	{
		int i;
        int SkolkoC=36;
        // ZC slots 1..36 are a zero buffer so the look-back never reads below index 1; Zc keeps
        // only accepted values, at the same indices.
        int[] ZC=new int[73];
        int[] Zc=new int[73];

        for (i = 1; i <= SkolkoC; i++) ZC[i] = 0;

        i = SkolkoC+ 1;
        while (i <= 72)
       	{
            // Math.random() stays below 1, so the cast yields 1..36. A rejected draw is
            // overwritten on the next pass because i does not advance.
            ZC[i] =(int)(Math.random() * SkolkoC + 1);
        	int j1 = (ZC[i] == ZC[i-1])?1:0 ;  
        	int j2 = (ZC[i] == ZC[i-2])?1:0 ;  
        	int j3 = (ZC[i] == ZC[i-3])?1:0 ;  
        	int j4 = (ZC[i] == ZC[i-4])?1:0 ;  
        	int j5 = (ZC[i] == ZC[i-5])?1:0 ;  
        	int j6 = (ZC[i] == ZC[i-6])?1:0 ;  
        	int j7 = (ZC[i] == ZC[i-7])?1:0 ;  
        	int j8 = (ZC[i] == ZC[i-8])?1:0 ;  
        	int j9 = (ZC[i] == ZC[i-9])?1:0 ;  
        	int j10 = (ZC[i] == ZC[i-10])?1:0 ;  
        	int j11 = (ZC[i] == ZC[i-11])?1:0 ;  
        	int j12 = (ZC[i] == ZC[i-12])?1:0 ;  
        	int j13 = (ZC[i] == ZC[i-13])?1:0 ;  
        	int j14 = (ZC[i] == ZC[i-14])?1:0 ;  
        	int j15 = (ZC[i] == ZC[i-15])?1:0 ;  
        	int j16 = (ZC[i] == ZC[i-16])?1:0 ;  
        	int j17 = (ZC[i] == ZC[i-17])?1:0 ;  
        	int j18 = (ZC[i] == ZC[i-18])?1:0 ;  
        	int j19 = (ZC[i] == ZC[i-19])?1:0 ;  
        	int j20 = (ZC[i] == ZC[i-20])?1:0 ;  
        	int j21 = (ZC[i] == ZC[i-21])?1:0 ;  
        	int j22 = (ZC[i] == ZC[i-22])?1:0 ;  
        	int j23 = (ZC[i] == ZC[i-23])?1:0 ;  
        	int j24 = (ZC[i] == ZC[i-24])?1:0 ;  
        	int j25 = (ZC[i] == ZC[i-25])?1:0 ;  
        	int j26 = (ZC[i] == ZC[i-26])?1:0 ;  
        	int j27 = (ZC[i] == ZC[i-27])?1:0 ;  
        	int j28 = (ZC[i] == ZC[i-28])?1:0 ;  
        	int j29 = (ZC[i] == ZC[i-29])?1:0 ;  
        	int j30 = (ZC[i] == ZC[i-30])?1:0 ;  
        	int j31 = (ZC[i] == ZC[i-31])?1:0 ;  
        	int j32 = (ZC[i] == ZC[i-32])?1:0 ;  
        	int j33 = (ZC[i] == ZC[i-33])?1:0 ;  
        	int j34 = (ZC[i] == ZC[i-34])?1:0 ;  
        	int j35 = (ZC[i] == ZC[i-35])?1:0 ;  
        	int j36 = (ZC[i] == ZC[i-36])?1:0 ;  
        	boolean Repeat = j1 != 0;
        	Repeat |= j2 != 0;
        	Repeat |= j3 != 0;
        	Repeat |= j4 != 0;
        	Repeat |= j5 != 0;
        	Repeat |= j6 != 0;
        	Repeat |= j7 != 0;
        	Repeat |= j8 != 0;
        	Repeat |= j9 != 0;
        	Repeat |= j10 != 0;
        	Repeat |= j11 != 0;
        	Repeat |= j12 != 0;
        	Repeat |= j13 != 0;
        	Repeat |= j14 != 0;
        	Repeat |= j15 != 0;
        	Repeat |= j16 != 0;
        	Repeat |= j17 != 0;
        	Repeat |= j18 != 0;
        	Repeat |= j19 != 0;
        	Repeat |= j20 != 0;
        	Repeat |= j21 != 0;
        	Repeat |= j22 != 0;
        	Repeat |= j23 != 0;
        	Repeat |= j24 != 0;
        	Repeat |= j25 != 0;
        	Repeat |= j26 != 0;
        	Repeat |= j27 != 0;
        	Repeat |= j28 != 0;
        	Repeat |= j29 != 0;
        	Repeat |= j30 != 0;
        	Repeat |= j31 != 0;
        	Repeat |= j32 != 0;
        	Repeat |= j33 != 0;
        	Repeat |= j34 != 0;
        	Repeat |= j35 != 0;
        	Repeat |= j36 != 0;
        	// Draw again until the number differs from the previous 36
        	if (!Repeat) {Zc[i] = ZC[i]; i++;}
       	}

        // Shifts the permutation down to slots 1..36, so Zc[37] becomes deck slot 1.
        for (i=1;i<=SkolkoC;i++) ZC[i] = Zc[i + SkolkoC];
        for (i=1;i<=SkolkoC;i++){
            // Card numbers come in groups of four per rank: the rank index e is (n-1)/4+1, and the
            // suit is (n-1)%4 in the order ч, б, к, п. For n = 14 that gives rank index 4 and suit
            // б, the card "9б". q is reset to 0 for each card.
            if(ZC[i]==1){CARDS.d[i]="6ч"; CARDS.e[i]=1; CARDS.q[i]=0;}
            if(ZC[i]==2){CARDS.d[i]="6б"; CARDS.e[i]=1; CARDS.q[i]=0;}
            if(ZC[i]==3){CARDS.d[i]="6к"; CARDS.e[i]=1; CARDS.q[i]=0;}
            if(ZC[i]==4){CARDS.d[i]="6п"; CARDS.e[i]=1; CARDS.q[i]=0;}
            if(ZC[i]==5){CARDS.d[i]="7ч"; CARDS.e[i]=2; CARDS.q[i]=0;}
            if(ZC[i]==6){CARDS.d[i]="7б"; CARDS.e[i]=2; CARDS.q[i]=0;}
            if(ZC[i]==7){CARDS.d[i]="7к"; CARDS.e[i]=2; CARDS.q[i]=0;}
            if(ZC[i]==8){CARDS.d[i]="7п"; CARDS.e[i]=2; CARDS.q[i]=0;}
            if(ZC[i]==9){CARDS.d[i]="8ч"; CARDS.e[i]=3; CARDS.q[i]=0;}
            if(ZC[i]==10){CARDS.d[i]="8б"; CARDS.e[i]=3; CARDS.q[i]=0;}
            if(ZC[i]==11){CARDS.d[i]="8к"; CARDS.e[i]=3; CARDS.q[i]=0;}
            if(ZC[i]==12){CARDS.d[i]="8п"; CARDS.e[i]=3; CARDS.q[i]=0;}
            if(ZC[i]==13){CARDS.d[i]="9ч"; CARDS.e[i]=4; CARDS.q[i]=0;}
            if(ZC[i]==14){CARDS.d[i]="9б"; CARDS.e[i]=4; CARDS.q[i]=0;}
            if(ZC[i]==15){CARDS.d[i]="9к"; CARDS.e[i]=4; CARDS.q[i]=0;}
            if(ZC[i]==16){CARDS.d[i]="9п"; CARDS.e[i]=4; CARDS.q[i]=0;}
            if(ZC[i]==17){CARDS.d[i]="1ч"; CARDS.e[i]=5; CARDS.q[i]=0;}
            if(ZC[i]==18){CARDS.d[i]="1б"; CARDS.e[i]=5; CARDS.q[i]=0;}
            if(ZC[i]==19){CARDS.d[i]="1к"; CARDS.e[i]=5; CARDS.q[i]=0;}
            if(ZC[i]==20){CARDS.d[i]="1п"; CARDS.e[i]=5; CARDS.q[i]=0;}
            if(ZC[i]==21){CARDS.d[i]="Вч"; CARDS.e[i]=6; CARDS.q[i]=0;}
            if(ZC[i]==22){CARDS.d[i]="Вб"; CARDS.e[i]=6; CARDS.q[i]=0;}
            if(ZC[i]==23){CARDS.d[i]="Вк"; CARDS.e[i]=6; CARDS.q[i]=0;}
            if(ZC[i]==24){CARDS.d[i]="Вп"; CARDS.e[i]=6; CARDS.q[i]=0;}
            if(ZC[i]==25){CARDS.d[i]="Дч"; CARDS.e[i]=7; CARDS.q[i]=0;}
            if(ZC[i]==26){CARDS.d[i]="Дб"; CARDS.e[i]=7; CARDS.q[i]=0;}
            if(ZC[i]==27){CARDS.d[i]="Дк"; CARDS.e[i]=7; CARDS.q[i]=0;}
            if(ZC[i]==28){CARDS.d[i]="Дп"; CARDS.e[i]=7; CARDS.q[i]=0;}
            if(ZC[i]==29){CARDS.d[i]="Кч"; CARDS.e[i]=8; CARDS.q[i]=0;}
            if(ZC[i]==30){CARDS.d[i]="Кб"; CARDS.e[i]=8; CARDS.q[i]=0;}
            if(ZC[i]==31){CARDS.d[i]="Кк"; CARDS.e[i]=8; CARDS.q[i]=0;}
            if(ZC[i]==32){CARDS.d[i]="Кп"; CARDS.e[i]=8; CARDS.q[i]=0;}
            if(ZC[i]==33){CARDS.d[i]="Тч"; CARDS.e[i]=9; CARDS.q[i]=0;}
            if(ZC[i]==34){CARDS.d[i]="Тб"; CARDS.e[i]=9; CARDS.q[i]=0;}
            if(ZC[i]==35){CARDS.d[i]="Тк"; CARDS.e[i]=9; CARDS.q[i]=0;}
            if(ZC[i]==36){CARDS.d[i]="Тп"; CARDS.e[i]=9; CARDS.q[i]=0;}
         }
         return true;
	}
	
	/**
	 * Draws slots 1..KolC of hand CardsI at the x positions CARDS.DrawCardsHelp gives for seat Wh,
	 * face up when Open or Test is set and as backs otherwise. It returns the bitmap that the last
	 * Card_W or Card_B call produced.
	 */
	public static final Bitmap DrawCards(Bitmap BMIn,String[] CardsI,boolean Open,boolean Test,int Wh,byte KolC)
	{
		// LKoIm[i] is the x position of card i within the seat's span Ka..Kc; every card is drawn
		// at the seat's y, Kb.
		int LKoIm[] = CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh],KolC);
		
		// Either flag shows faces. During play the callers pass Open true only for seat 2, so Test
		// alone decides whether seat 1's cards are visible.
		if (Test | Open) for (int i=1;i<=KolC;i++) BMIn = CARDS.Card_W(BMIn, CardsI[i],LKoIm[i],CARDS.Kb[Wh]); 
		else for (int i=1;i<=KolC;i++) BMIn = CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
		return BMIn;
	}
	
	/**
	 * Draws the score panel at CARDS.Za/Zb: the round counter in red, and the bank total in blue
	 * below it, with label texts from CARDS.GetStr in language CARDS.W_L.
	 */
	public static final Bitmap TablizaN1(Bitmap BMIn,Activity activityDiD,String Pack)
	{
		Canvas c = new Canvas(BMIn);

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setFilterBitmap(true);
		
		c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
		String SS = ""+CARDS.Kon[CARDS.NPlayer];
		// With GAMES.AcGameOn the counter comes from CARDS0.AcGame.KonL plus one instead of the
		// current player's CARDS.Kon entry.
		if (GAMES.AcGameOn) SS=""+(CARDS0.AcGame.KonL+1);
		
		// The counter line reads label, colon, round, slash, limit; for example round 3 with
		// MaxKons 10 ends in ": 3/10".
		SS = CARDS.GetStr("L_KonM_",CARDS.W_L,activityDiD,Pack)+": "+SS;
		SS = SS+"/"+CARDS.MaxKons; 
		
		BMIn = GAMES.MyWrite(BMIn,SS,P(16),0xffff0000,CARDS.Za, CARDS.Zc,CARDS.Zb+P(25), (byte)1);
		
		SS = CARDS.GetStr("L_Bank_",CARDS.W_L,activityDiD,Pack)+" "+Bank;
		BMIn = GAMES.MyWrite(BMIn,SS,P(16),0xff0000ff,CARDS.Za, CARDS.Zc,CARDS.Zb+P(47), (byte)1);

		return BMIn;
	}	

	/**
	 * Draws seat wh's frame, decoding the "ramkafgbg" drawable on every call and stretching it to
	 * the rect Ta/Tb/Tc/Td[wh]. It then writes that seat's Geld balance near the frame's top.
	 */
	public static final Bitmap TabPlayers(Bitmap BMIn,byte wh,Activity activityDiD,String Pack)
	{
		Canvas c = new Canvas(BMIn);

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setFilterBitmap(true);
		
		String Par1x = "ramkafgbg";	
		// getIdentifier resolves the drawable by name within package Pack and returns 0 when no
		// such resource exists.
		int TETDrawID0=activityDiD.getResources().getIdentifier(Par1x,"drawable", Pack);
		Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), TETDrawID0);	
		c.drawBitmap(BM, null,new Rect(CARDS.Ta[wh], CARDS.Tb[wh], CARDS.Tc[wh], CARDS.Td[wh]),p);

		String SS = "$: "+Geld[wh];
		BMIn = GAMES.MyWrite(BMIn,SS,P(16),0xffff0000,CARDS.Ta[wh], CARDS.Tc[wh],CARDS.Tb[wh]+P(20), (byte)1);
		
		return BMIn;
	}
	
	
	/**
	 * Reports whether Card occurs in slots 1..18 of CardsI by exact string match. All 18 slots are
	 * read, so none may be null; "##" marks an empty slot.
	 */
	public static final boolean Is_Card(String Card,String[] CardsI)
	{
		boolean Result = false;
		for (byte i=1;i<=18;i++) if (CardsI[i].equals(Card)) Result = true;
		return Result;
	}

	/**
	 * Returns the slot (1..18) holding Card, or 0 when it is absent. The loop does not stop at a
	 * match, so with duplicates the highest slot wins; callers read 0 as no card, which becomes a
	 * pass.
	 */
	public static final byte Find_Card(String Card,String[] CardsI)
	{
		byte Result = 0;
		for (byte i=1;i<=18;i++) if (CardsI[i].equals(Card)) Result = i;
		return Result;
	}

	/**
	 * Tests whether the card in slot Num of CardsMan may be placed on AStol, returning 0 for
	 * playable and 1 for not. The suit letter picks the row and the first character picks the
	 * column: 6, 7, 8, 9, 1, В, Д, К, Т give 1..9. A column-4 card is playable while its own cell
	 * is empty; any other rank needs its neighbour toward column 4 already on the table.
	 */
	public static final byte LProverka(byte Num,String[][] AStol,String[] CardsMan)
	{
		byte Result = 1;
		byte Mast = 1;
		byte Nomi = 1;
		// A "##" slot matches no suit or rank letter, so it is judged with the defaults Mast 1 and
		// Nomi 1.
		if (CardsMan[Num].substring(1, 2).equals("ч"))Mast = 1;
		if (CardsMan[Num].substring(1, 2).equals("б"))Mast = 2;
		if (CardsMan[Num].substring(1, 2).equals("к"))Mast = 3;
		if (CardsMan[Num].substring(1, 2).equals("п"))Mast = 4;

		if (CardsMan[Num].substring(0, 1).equals("6"))Nomi = 1;
		if (CardsMan[Num].substring(0, 1).equals("7"))Nomi = 2;
		if (CardsMan[Num].substring(0, 1).equals("8"))Nomi = 3;
		if (CardsMan[Num].substring(0, 1).equals("9"))Nomi = 4;
		if (CardsMan[Num].substring(0, 1).equals("1"))Nomi = 5;
		if (CardsMan[Num].substring(0, 1).equals("В"))Nomi = 6;
		if (CardsMan[Num].substring(0, 1).equals("Д"))Nomi = 7;
		if (CardsMan[Num].substring(0, 1).equals("К"))Nomi = 8;
		if (CardsMan[Num].substring(0, 1).equals("Т"))Nomi = 9;

		// Only one of the nine tests can match, since Nomi has a single value. Example: "Вк" gives
		// Mast 3 and Nomi 6, so it is playable only if AStol[3][5] is filled.
		boolean jj1 = (Nomi == 1);
		jj1 &= !(AStol[Mast][2].equals("##"));
		if (jj1) Result = 0;
		boolean jj2 = (Nomi == 2);
		jj2 &= !(AStol[Mast][3].equals("##"));
		if (jj2) Result = 0;
		boolean jj3 = (Nomi == 3);
		jj3 &= !(AStol[Mast][4].equals("##"));
		if (jj3) Result = 0;
		// This test has no negation: a 9 is playable while cell 4 of its row is still empty.
		boolean jj4 = (Nomi == 4);
		jj4 &= (AStol[Mast][4].equals("##"));
		if (jj4) Result = 0;
		boolean jj5 = (Nomi == 5);
		jj5 &= !(AStol[Mast][4].equals("##"));
		if (jj5) Result = 0;
		boolean jj6 = (Nomi == 6);
		jj6 &= !(AStol[Mast][5].equals("##"));
		if (jj6) Result = 0;
		boolean jj7 = (Nomi == 7);
		jj7 &= !(AStol[Mast][6].equals("##"));
		if (jj7) Result = 0;
		boolean jj8 = (Nomi == 8);
		jj8 &= !(AStol[Mast][7].equals("##"));
		if (jj8) Result = 0;
		boolean jj9 = (Nomi == 9);
		jj9 &= !(AStol[Mast][8].equals("##"));
		if (jj9) Result = 0;

		return Result;
	}

	/**
	 * Picks the slot (1..18) of CardsI for the bot to play, or returns 0 to pass. On the first
	 * move (NH 1) it plays "9б" if held. Otherwise it lists each card that could legally go next
	 * on AStol and keeps those the bot holds. It sorts them into buckets Can1..Can5 by which
	 * further cards of the same suit and direction the bot also holds, then takes the first entry
	 * of the first non-empty bucket in a preference order. CardsMan, the human's hand, is read
	 * only in a one-move look-ahead.
	 */
	public static final byte Hods(String[] CardsI, byte[] CardsJ,String[][] AStol, byte NH,String[] CardsMan)
	{
		byte Result;

		// M maps a row index 1..4 back to its suit letter, so a candidate can be built as rank
		// letter plus suit.
		String[] M = new String[5];
		M[0] = "#";
		M[1] = "ч";
		M[2] = "б";
		M[3] = "к";
		M[4] = "п";

		// Only slots 1..8 are set to "##". While each row's placed cards form one run through
		// column 4, as the placement rule keeps them, a suit adds at most two candidates, so no
		// list passes slot 8.
		String[] Cans = new String[37];
		String[] Can1 = new String[37];
		String[] Can2 = new String[37];
		String[] Can3 = new String[37];
		String[] Can4 = new String[37];
		String[] Can5 = new String[37];
		
		// BStol is a scratch copy of the table, used only by the look-ahead.
		String[][] BStol = new String[5][10];

		Byte Mast=1;
		Byte Nomi=1;
		
		if (NH != 1)
			{
			for (int i=1;i<=8; i++) Cans[i]="##";
			for (int i=1;i<=8; i++) Can1[i]="##";
			for (int i=1;i<=8; i++) Can2[i]="##";
			for (int i=1;i<=8; i++) Can3[i]="##";
			for (int i=1;i<=8; i++) Can4[i]="##";
			for (int i=1;i<=8; i++) Can5[i]="##";

			int k=1;

			// For each row: if its column-4 cell is empty, the suit's 9 is the only candidate;
			// otherwise the candidates are the empty cells just beyond each end of the filled run.
			// Example: with 9ч and 8ч placed, row 1 yields "7ч" and "1ч".
			for (int i=1;i<=4;i++)
				{
				if (AStol[i][4].equals("##"))
					{
					Cans[k]="9"+M[i];
					k++;
					}
				if (!(AStol[i][4].equals("##")))
					{
					
					boolean jj1 = AStol[i][1].equals("##");
					jj1 &= !AStol[i][2].equals("##");
					if (jj1)
						{
						Cans[k]="6"+M[i];
						k++;
						}
					boolean jj2 = AStol[i][2].equals("##");
					jj2 &= !AStol[i][3].equals("##");
					if (jj2)
						{
						Cans[k]="7"+M[i];
						k++;
						}
					boolean jj3 = AStol[i][3].equals("##");
					jj3 &= !AStol[i][4].equals("##");
					if (jj3)
						{
						Cans[k]="8"+M[i];
						k++;
						}
					boolean jj4 = AStol[i][5].equals("##");
					jj4 &= !AStol[i][4].equals("##");
					if (jj4)
						{
						Cans[k]="1"+M[i];
						k++;
						}
					boolean jj5 = AStol[i][6].equals("##");
					jj5 &= !AStol[i][5].equals("##");
					if (jj5)
						{
						Cans[k]="В"+M[i];
						k++;
						}
					boolean jj6 = AStol[i][7].equals("##");
					jj6 &= !AStol[i][6].equals("##");
					if (jj6)
						{
						Cans[k]="Д"+M[i];
						k++;
						}
					boolean jj7 = AStol[i][8].equals("##");
					jj7 &= !AStol[i][7].equals("##");
					if (jj7)
						{
						Cans[k]="К"+M[i];
						k++;
						}
					boolean jj8 = AStol[i][9].equals("##");
					jj8 &= !AStol[i][8].equals("##");
					if (jj8)
						{
						Cans[k]="Т"+M[i];
						k++;
						}
						
					}
				}
				
			// Kols is the candidate count (0..8); k1..k5 are the next free slots of Can1..Can5.
			byte Kols=(byte)(k-1);
			int k1=1;
			int k2=1;
			int k3=1;
			int k4=1;
			int k5=1;
			for (int i=1;i<=Kols;i++)
				{
				// Candidates the bot does not hold are skipped. Ma is the suit letter used to ask
				// about the rest of that suit's run.
				if (Is_Card(Cans[i],CardsI))
					{
					String Ma = Cans[i].substring(1,2);

					// Ranks other than 9 go to Can2 when the cards the bot holds beyond them form
					// an unbroken run from the next cell; 6 and Т, the row ends, go there
					// directly. A held card further out with a gap sends the candidate to Can1.
					// When the bot holds nothing further out, it goes to Can3 for 7 and К, Can4
					// for 8 and Д, and Can5 for В and 1.
					if(Cans[i].substring(0,1).equals("6")){Can2[k2]=Cans[i];k2++;} //Obshie
					if(Cans[i].substring(0,1).equals("Т")){Can2[k2]=Cans[i];k2++;} //Obshie
					if(Cans[i].substring(0,1).equals("7") & Is_Card("6"+Ma,CardsI)){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj10 = Cans[i].substring(0,1).equals("7");
					jj10 &= !Is_Card("6"+Ma,CardsI);
					if (jj10){Can3[k3]=Cans[i];k3++;} //de
					boolean jj11 = Cans[i].substring(0,1).equals("8");
					jj11 &= Is_Card("7"+Ma,CardsI);
					jj11 &= Is_Card("6"+Ma,CardsI);
					if (jj11){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj12 = Cans[i].substring(0,1).equals("8");
					jj12 &= Is_Card("7"+Ma,CardsI);
					jj12 &= !Is_Card("6"+Ma,CardsI);
					if (jj12){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj13 = Cans[i].substring(0,1).equals("8");
					jj13 &= !Is_Card("7"+Ma,CardsI);
					jj13 &= Is_Card("6"+Ma,CardsI);
					if (jj13){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj14 = Cans[i].substring(0,1).equals("8");
					jj14 &= !Is_Card("7"+Ma,CardsI);
					jj14 &= !Is_Card("6"+Ma,CardsI);
					if (jj14){Can4[k4]=Cans[i];k4++;} //So
					boolean jj15 = Cans[i].substring(0,1).equals("К");
					jj15 &= Is_Card("Т"+Ma,CardsI);
					if (jj15){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj16 = Cans[i].substring(0,1).equals("К");
					jj16 &= !Is_Card("Т"+Ma,CardsI);
					if (jj16){Can3[k3]=Cans[i];k3++;} //de
					boolean jj17 = Cans[i].substring(0,1).equals("Д");
					jj17 &= Is_Card("К"+Ma,CardsI);
					jj17 &= Is_Card("Т"+Ma,CardsI);
					if (jj17){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj18 = Cans[i].substring(0,1).equals("Д");
					jj18 &= Is_Card("К"+Ma,CardsI);
					jj18 &= !Is_Card("Т"+Ma,CardsI);
					if (jj18){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj19 = Cans[i].substring(0,1).equals("Д");
					jj19 &= !Is_Card("К"+Ma,CardsI);
					jj19 &= Is_Card("Т"+Ma,CardsI);
					if (jj19){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj20 = Cans[i].substring(0,1).equals("Д");
					jj20 &= !Is_Card("К"+Ma,CardsI);
					jj20 &= !Is_Card("Т"+Ma,CardsI);
					if (jj20){Can4[k4]=Cans[i];k4++;} //So
					boolean jj21 = Cans[i].substring(0,1).equals("В");
					jj21 &= Is_Card("Д"+Ma,CardsI);
					jj21 &= Is_Card("К"+Ma,CardsI);
					jj21 &= Is_Card("Т"+Ma,CardsI);
					if (jj21){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj22 = Cans[i].substring(0,1).equals("В");
					jj22 &= Is_Card("Д"+Ma,CardsI);
					jj22 &= Is_Card("К"+Ma,CardsI);
					jj22 &= !Is_Card("Т"+Ma,CardsI);
					if (jj22){Can2[k2]=Cans[i];k2++;} //Obshie
					// This case catches, for example, "Вп" when the bot holds Дп and Тп but not
					// Кп: the gap at К sends it to Can1.
					boolean jj23 = Cans[i].substring(0,1).equals("В");
					jj23 &= Is_Card("Д"+Ma,CardsI);
					jj23 &= !Is_Card("К"+Ma,CardsI);
					jj23 &= Is_Card("Т"+Ma,CardsI);
					if (jj23){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj24 = Cans[i].substring(0,1).equals("В");
					jj24 &= Is_Card("Д"+Ma,CardsI);
					jj24 &= !Is_Card("К"+Ma,CardsI);
					jj24 &= !Is_Card("Т"+Ma,CardsI);
					if (jj24){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj25 = Cans[i].substring(0,1).equals("В");
					jj25 &= !Is_Card("Д"+Ma,CardsI);
					jj25 &= Is_Card("К"+Ma,CardsI);
					jj25 &= Is_Card("Т"+Ma,CardsI);
					if (jj25){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj26 = Cans[i].substring(0,1).equals("В");
					jj26 &= !Is_Card("Д"+Ma,CardsI);
					jj26 &= Is_Card("К"+Ma,CardsI);
					jj26 &= !Is_Card("Т"+Ma,CardsI);
					if (jj26){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj27 = Cans[i].substring(0,1).equals("В");
					jj27 &= !Is_Card("Д"+Ma,CardsI);
					jj27 &= !Is_Card("К"+Ma,CardsI);
					jj27 &= Is_Card("Т"+Ma,CardsI);
					if (jj27){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj27a = Cans[i].substring(0,1).equals("В");
					jj27a &= !Is_Card("Д"+Ma,CardsI);
					jj27a &= !Is_Card("К"+Ma,CardsI);
					jj27a &= !Is_Card("Т"+Ma,CardsI);
					if (jj27a){Can5[k5]=Cans[i];k5++;} //Solo
					boolean jj28 = Cans[i].substring(0,1).equals("1");
					jj28 &= Is_Card("В"+Ma,CardsI);
					jj28 &= Is_Card("Д"+Ma,CardsI);
					jj28 &= Is_Card("К"+Ma,CardsI);
					jj28 &= Is_Card("Т"+Ma,CardsI);
					if (jj28){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj29 = Cans[i].substring(0,1).equals("1");
					jj29 &= Is_Card("В"+Ma,CardsI);
					jj29 &= Is_Card("Д"+Ma,CardsI);
					jj29 &= Is_Card("К"+Ma,CardsI);
					jj29 &= !Is_Card("Т"+Ma,CardsI);
					if (jj29){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj30 = Cans[i].substring(0,1).equals("1");
					jj30 &= Is_Card("В"+Ma,CardsI);
					jj30 &= Is_Card("Д"+Ma,CardsI);
					jj30 &= !Is_Card("К"+Ma,CardsI);
					jj30 &= Is_Card("Т"+Ma,CardsI);
					if (jj30){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj31 = Cans[i].substring(0,1).equals("1");
					jj31 &= Is_Card("В"+Ma,CardsI);
					jj31 &= Is_Card("Д"+Ma,CardsI);
					jj31 &= !Is_Card("К"+Ma,CardsI);
					jj31 &= !Is_Card("Т"+Ma,CardsI);
					if (jj31){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj32 = Cans[i].substring(0,1).equals("1");
					jj32 &= Is_Card("В"+Ma,CardsI);
					jj32 &= !Is_Card("Д"+Ma,CardsI);
					jj32 &= Is_Card("К"+Ma,CardsI);
					jj32 &= Is_Card("Т"+Ma,CardsI);
					if (jj32){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj33 = Cans[i].substring(0,1).equals("1");
					jj33 &= Is_Card("В"+Ma,CardsI);
					jj33 &= !Is_Card("Д"+Ma,CardsI);
					jj33 &= Is_Card("К"+Ma,CardsI);
					jj33 &= !Is_Card("Т"+Ma,CardsI);
					if (jj33){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj34 = Cans[i].substring(0,1).equals("1");
					jj34 &= Is_Card("В"+Ma,CardsI);
					jj34 &= !Is_Card("Д"+Ma,CardsI);
					jj34 &= !Is_Card("К"+Ma,CardsI);
					jj34 &= Is_Card("Т"+Ma,CardsI);
					if (jj34){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj35 = Cans[i].substring(0,1).equals("1");
					jj35 &= Is_Card("В"+Ma,CardsI);
					jj35 &= !Is_Card("Д"+Ma,CardsI);
					jj35 &= !Is_Card("К"+Ma,CardsI);
					jj35 &= !Is_Card("Т"+Ma,CardsI);
					if (jj35){Can2[k2]=Cans[i];k2++;} //Obshie
					boolean jj36 = Cans[i].substring(0,1).equals("1");
					jj36 &= !Is_Card("В"+Ma,CardsI);
					jj36 &= Is_Card("Д"+Ma,CardsI);
					jj36 &= Is_Card("К"+Ma,CardsI);
					jj36 &= Is_Card("Т"+Ma,CardsI);
					if (jj36){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj37 = Cans[i].substring(0,1).equals("1");
					jj37 &= !Is_Card("В"+Ma,CardsI);
					jj37 &= Is_Card("Д"+Ma,CardsI);
					jj37 &= Is_Card("К"+Ma,CardsI);
					jj37 &= !Is_Card("Т"+Ma,CardsI);
					if (jj37){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj38 = Cans[i].substring(0,1).equals("1");
					jj38 &= !Is_Card("В"+Ma,CardsI);
					jj38 &= Is_Card("Д"+Ma,CardsI);
					jj38 &= !Is_Card("К"+Ma,CardsI);
					jj38 &= Is_Card("Т"+Ma,CardsI);
					if (jj38){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj39 = Cans[i].substring(0,1).equals("1");
					jj39 &= !Is_Card("В"+Ma,CardsI);
					jj39 &= Is_Card("Д"+Ma,CardsI);
					jj39 &= !Is_Card("К"+Ma,CardsI);
					jj39 &= !Is_Card("Т"+Ma,CardsI);
					if (jj39){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj40 = Cans[i].substring(0,1).equals("1");
					jj40 &= !Is_Card("В"+Ma,CardsI);
					jj40 &= !Is_Card("Д"+Ma,CardsI);
					jj40 &= Is_Card("К"+Ma,CardsI);
					jj40 &= Is_Card("Т"+Ma,CardsI);
					if (jj40){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj41 = Cans[i].substring(0,1).equals("1");
					jj41 &= !Is_Card("В"+Ma,CardsI);
					jj41 &= !Is_Card("Д"+Ma,CardsI);
					jj41 &= Is_Card("К"+Ma,CardsI);
					jj41 &= !Is_Card("Т"+Ma,CardsI);
					if (jj41){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj42 = Cans[i].substring(0,1).equals("1");
					jj42 &= !Is_Card("В"+Ma,CardsI);
					jj42 &= !Is_Card("Д"+Ma,CardsI);
					jj42 &= !Is_Card("К"+Ma,CardsI);
					jj42 &= Is_Card("Т"+Ma,CardsI);
					if (jj42){Can1[k1]=Cans[i];k1++;} //Na
					boolean jj43 = Cans[i].substring(0,1).equals("1");
					jj43 &= !Is_Card("В"+Ma,CardsI);
					jj43 &= !Is_Card("Д"+Ma,CardsI);
					jj43 &= !Is_Card("К"+Ma,CardsI);
					jj43 &= !Is_Card("Т"+Ma,CardsI);
					if (jj43){Can5[k5]=Cans[i];k5++;} //Solo


					String Can91r="##";
					String Can92r="##";
					String Can95r="##";
					String Can91l="##";
					String Can92l="##";
					String Can95l="##";
					// A 9 is graded in both directions, to the right over 1..Т and to the left
					// over 8..6. Each side gets grade 92 (unbroken run from the next cell), 91
					// (some card held but with a gap, or the next cell missing) or 95 (none held).
					// These strings stay "##" unless set to the 9 itself, which is how the tests
					// below read them.
					if (Cans[i].substring(0, 1).equals("9")& Is_Card("1"+Ma,CardsI)& Is_Card("В"+Ma,CardsI)& Is_Card("Д"+Ma,CardsI)& Is_Card("К"+Ma,CardsI)& Is_Card("Т"+Ma,CardsI)){Can92r=Cans[i];}
					boolean jj44 = Cans[i].substring(0, 1).equals("9");
					jj44 &= Is_Card("1"+Ma,CardsI);
					jj44 &= Is_Card("В"+Ma,CardsI);
					jj44 &= Is_Card("Д"+Ma,CardsI);
					jj44 &= Is_Card("К"+Ma,CardsI);
					jj44 &= !Is_Card("Т"+Ma,CardsI);
					if (jj44){Can92r=Cans[i];}
					boolean jj45 = Cans[i].substring(0, 1).equals("9");
					jj45 &= Is_Card("1"+Ma,CardsI);
					jj45 &= Is_Card("В"+Ma,CardsI);
					jj45 &= Is_Card("Д"+Ma,CardsI);
					jj45 &= !Is_Card("К"+Ma,CardsI);
					jj45 &= Is_Card("Т"+Ma,CardsI);
					if (jj45){Can91r=Cans[i];}
					boolean jj46 = Cans[i].substring(0, 1).equals("9");
					jj46 &= Is_Card("1"+Ma,CardsI);
					jj46 &= Is_Card("В"+Ma,CardsI);
					jj46 &= Is_Card("Д"+Ma,CardsI);
					jj46 &= !Is_Card("К"+Ma,CardsI);
					jj46 &= !Is_Card("Т"+Ma,CardsI);
					if (jj46){Can92r=Cans[i];}
					boolean jj47 = Cans[i].substring(0, 1).equals("9");
					jj47 &= Is_Card("1"+Ma,CardsI);
					jj47 &= Is_Card("В"+Ma,CardsI);
					jj47 &= !Is_Card("Д"+Ma,CardsI);
					jj47 &= Is_Card("К"+Ma,CardsI);
					jj47 &= Is_Card("Т"+Ma,CardsI);
					if (jj47){Can91r=Cans[i];}
					boolean jj48 = Cans[i].substring(0, 1).equals("9");
					jj48 &= Is_Card("1"+Ma,CardsI);
					jj48 &= Is_Card("В"+Ma,CardsI);
					jj48 &= !Is_Card("Д"+Ma,CardsI);
					jj48 &= Is_Card("К"+Ma,CardsI);
					jj48 &= !Is_Card("Т"+Ma,CardsI);
					if (jj48){Can91r=Cans[i];}
					boolean jj49 = Cans[i].substring(0, 1).equals("9");
					jj49 &= Is_Card("1"+Ma,CardsI);
					jj49 &= Is_Card("В"+Ma,CardsI);
					jj49 &= !Is_Card("Д"+Ma,CardsI);
					jj49 &= !Is_Card("К"+Ma,CardsI);
					jj49 &= Is_Card("Т"+Ma,CardsI);
					if (jj49){Can91r=Cans[i];}
					boolean jj50 = Cans[i].substring(0, 1).equals("9");
					jj50 &= Is_Card("1"+Ma,CardsI);
					jj50 &= Is_Card("В"+Ma,CardsI);
					jj50 &= !Is_Card("Д"+Ma,CardsI);
					jj50 &= !Is_Card("К"+Ma,CardsI);
					jj50 &= !Is_Card("Т"+Ma,CardsI);
					if (jj50){Can92r=Cans[i];}
					boolean jj51 = Cans[i].substring(0, 1).equals("9");
					jj51 &= Is_Card("1"+Ma,CardsI);
					jj51 &= !Is_Card("В"+Ma,CardsI);
					jj51 &= Is_Card("Д"+Ma,CardsI);
					jj51 &= Is_Card("К"+Ma,CardsI);
					jj51 &= Is_Card("Т"+Ma,CardsI);
					if (jj51){Can91r=Cans[i];}
					boolean jj52 = Cans[i].substring(0, 1).equals("9");
					jj52 &= Is_Card("1"+Ma,CardsI);
					jj52 &= !Is_Card("В"+Ma,CardsI);
					jj52 &= Is_Card("Д"+Ma,CardsI);
					jj52 &= Is_Card("К"+Ma,CardsI);
					jj52 &= !Is_Card("Т"+Ma,CardsI);
					if (jj52){Can91r=Cans[i];}
					boolean jj53 = Cans[i].substring(0, 1).equals("9");
					jj53 &= Is_Card("1"+Ma,CardsI);
					jj53 &= !Is_Card("В"+Ma,CardsI);
					jj53 &= Is_Card("Д"+Ma,CardsI);
					jj53 &= !Is_Card("К"+Ma,CardsI);
					jj53 &= Is_Card("Т"+Ma,CardsI);
					if (jj53){Can91r=Cans[i];}
					boolean jj54 = Cans[i].substring(0, 1).equals("9");
					jj54 &= Is_Card("1"+Ma,CardsI);
					jj54 &= !Is_Card("В"+Ma,CardsI);
					jj54 &= Is_Card("Д"+Ma,CardsI);
					jj54 &= !Is_Card("К"+Ma,CardsI);
					jj54 &= !Is_Card("Т"+Ma,CardsI);
					if (jj54){Can91r=Cans[i];}
					boolean jj55 = Cans[i].substring(0, 1).equals("9");
					jj55 &= Is_Card("1"+Ma,CardsI);
					jj55 &= !Is_Card("В"+Ma,CardsI);
					jj55 &= !Is_Card("Д"+Ma,CardsI);
					jj55 &= Is_Card("К"+Ma,CardsI);
					jj55 &= Is_Card("Т"+Ma,CardsI);
					if (jj55){Can91r=Cans[i];}
					boolean jj56 = Cans[i].substring(0, 1).equals("9");
					jj56 &= Is_Card("1"+Ma,CardsI);
					jj56 &= !Is_Card("В"+Ma,CardsI);
					jj56 &= !Is_Card("Д"+Ma,CardsI);
					jj56 &= Is_Card("К"+Ma,CardsI);
					jj56 &= !Is_Card("Т"+Ma,CardsI);
					if (jj56){Can91r=Cans[i];}
					boolean jj57 = Cans[i].substring(0, 1).equals("9");
					jj57 &= Is_Card("1"+Ma,CardsI);
					jj57 &= !Is_Card("В"+Ma,CardsI);
					jj57 &= !Is_Card("Д"+Ma,CardsI);
					jj57 &= !Is_Card("К"+Ma,CardsI);
					jj57 &= Is_Card("Т"+Ma,CardsI);
					if (jj57){Can91r=Cans[i];}
					boolean jj58 = Cans[i].substring(0, 1).equals("9");
					jj58 &= Is_Card("1"+Ma,CardsI);
					jj58 &= !Is_Card("В"+Ma,CardsI);
					jj58 &= !Is_Card("Д"+Ma,CardsI);
					jj58 &= !Is_Card("К"+Ma,CardsI);
					jj58 &= !Is_Card("Т"+Ma,CardsI);
					if (jj58){Can92r=Cans[i];}
					boolean jj59 = Cans[i].substring(0, 1).equals("9");
					jj59 &= !Is_Card("1"+Ma,CardsI);
					jj59 &= Is_Card("В"+Ma,CardsI);
					jj59 &= Is_Card("Д"+Ma,CardsI);
					jj59 &= Is_Card("К"+Ma,CardsI);
					jj59 &= Is_Card("Т"+Ma,CardsI);
					if (jj59){Can91r=Cans[i];}
					boolean jj60 = Cans[i].substring(0, 1).equals("9");
					jj60 &= !Is_Card("1"+Ma,CardsI);
					jj60 &= Is_Card("В"+Ma,CardsI);
					jj60 &= Is_Card("Д"+Ma,CardsI);
					jj60 &= Is_Card("К"+Ma,CardsI);
					jj60 &= !Is_Card("Т"+Ma,CardsI);
					if (jj60){Can91r=Cans[i];}
					boolean jj61 = Cans[i].substring(0, 1).equals("9");
					jj61 &= !Is_Card("1"+Ma,CardsI);
					jj61 &= Is_Card("В"+Ma,CardsI);
					jj61 &= Is_Card("Д"+Ma,CardsI);
					jj61 &= !Is_Card("К"+Ma,CardsI);
					jj61 &= Is_Card("Т"+Ma,CardsI);
					if (jj61){Can91r=Cans[i];}
					boolean jj62 = Cans[i].substring(0, 1).equals("9");
					jj62 &= !Is_Card("1"+Ma,CardsI);
					jj62 &= Is_Card("В"+Ma,CardsI);
					jj62 &= Is_Card("Д"+Ma,CardsI);
					jj62 &= !Is_Card("К"+Ma,CardsI);
					jj62 &= !Is_Card("Т"+Ma,CardsI);
					if (jj62){Can91r=Cans[i];}
					boolean jj63 = Cans[i].substring(0, 1).equals("9");
					jj63 &= !Is_Card("1"+Ma,CardsI);
					jj63 &= Is_Card("В"+Ma,CardsI);
					jj63 &= !Is_Card("Д"+Ma,CardsI);
					jj63 &= Is_Card("К"+Ma,CardsI);
					jj63 &= Is_Card("Т"+Ma,CardsI);
					if (jj63){Can91r=Cans[i];}
					boolean jj64 = Cans[i].substring(0, 1).equals("9");
					jj64 &= !Is_Card("1"+Ma,CardsI);
					jj64 &= Is_Card("В"+Ma,CardsI);
					jj64 &= !Is_Card("Д"+Ma,CardsI);
					jj64 &= Is_Card("К"+Ma,CardsI);
					jj64 &= !Is_Card("Т"+Ma,CardsI);
					if (jj64){Can91r=Cans[i];}
					boolean jj65 = Cans[i].substring(0, 1).equals("9");
					jj65 &= !Is_Card("1"+Ma,CardsI);
					jj65 &= Is_Card("В"+Ma,CardsI);
					jj65 &= !Is_Card("Д"+Ma,CardsI);
					jj65 &= !Is_Card("К"+Ma,CardsI);
					jj65 &= Is_Card("Т"+Ma,CardsI);
					if (jj65){Can91r=Cans[i];}
					boolean jj66 = Cans[i].substring(0, 1).equals("9");
					jj66 &= !Is_Card("1"+Ma,CardsI);
					jj66 &= Is_Card("В"+Ma,CardsI);
					jj66 &= !Is_Card("Д"+Ma,CardsI);
					jj66 &= !Is_Card("К"+Ma,CardsI);
					jj66 &= !Is_Card("Т"+Ma,CardsI);
					if (jj66){Can91r=Cans[i];}
					boolean jj67 = Cans[i].substring(0, 1).equals("9");
					jj67 &= !Is_Card("1"+Ma,CardsI);
					jj67 &= !Is_Card("В"+Ma,CardsI);
					jj67 &= Is_Card("Д"+Ma,CardsI);
					jj67 &= Is_Card("К"+Ma,CardsI);
					jj67 &= Is_Card("Т"+Ma,CardsI);
					if (jj67){Can91r=Cans[i];}
					boolean jj68 = Cans[i].substring(0, 1).equals("9");
					jj68 &= !Is_Card("1"+Ma,CardsI);
					jj68 &= !Is_Card("В"+Ma,CardsI);
					jj68 &= Is_Card("Д"+Ma,CardsI);
					jj68 &= Is_Card("К"+Ma,CardsI);
					jj68 &= !Is_Card("Т"+Ma,CardsI);
					if (jj68){Can91r=Cans[i];}
					boolean jj69 = Cans[i].substring(0, 1).equals("9");
					jj69 &= !Is_Card("1"+Ma,CardsI);
					jj69 &= !Is_Card("В"+Ma,CardsI);
					jj69 &= Is_Card("Д"+Ma,CardsI);
					jj69 &= !Is_Card("К"+Ma,CardsI);
					jj69 &= Is_Card("Т"+Ma,CardsI);
					if (jj69){Can91r=Cans[i];}
					boolean jj70 = Cans[i].substring(0, 1).equals("9");
					jj70 &= !Is_Card("1"+Ma,CardsI);
					jj70 &= !Is_Card("В"+Ma,CardsI);
					jj70 &= Is_Card("Д"+Ma,CardsI);
					jj70 &= !Is_Card("К"+Ma,CardsI);
					jj70 &= !Is_Card("Т"+Ma,CardsI);
					if (jj70){Can91r=Cans[i];}
					boolean jj71 = Cans[i].substring(0, 1).equals("9");
					jj71 &= !Is_Card("1"+Ma,CardsI);
					jj71 &= !Is_Card("В"+Ma,CardsI);
					jj71 &= !Is_Card("Д"+Ma,CardsI);
					jj71 &= Is_Card("К"+Ma,CardsI);
					jj71 &= Is_Card("Т"+Ma,CardsI);
					if (jj71){Can91r=Cans[i];}
					boolean jj72 = Cans[i].substring(0, 1).equals("9");
					jj72 &= !Is_Card("1"+Ma,CardsI);
					jj72 &= !Is_Card("В"+Ma,CardsI);
					jj72 &= !Is_Card("Д"+Ma,CardsI);
					jj72 &= Is_Card("К"+Ma,CardsI);
					jj72 &= !Is_Card("Т"+Ma,CardsI);
					if (jj72){Can91r=Cans[i];}
					boolean jj73 = Cans[i].substring(0, 1).equals("9");
					jj73 &= !Is_Card("1"+Ma,CardsI);
					jj73 &= !Is_Card("В"+Ma,CardsI);
					jj73 &= !Is_Card("Д"+Ma,CardsI);
					jj73 &= !Is_Card("К"+Ma,CardsI);
					jj73 &= Is_Card("Т"+Ma,CardsI);
					if (jj73){Can91r=Cans[i];}
					boolean jj74 = Cans[i].substring(0, 1).equals("9");
					jj74 &= !Is_Card("1"+Ma,CardsI);
					jj74 &= !Is_Card("В"+Ma,CardsI);
					jj74 &= !Is_Card("Д"+Ma,CardsI);
					jj74 &= !Is_Card("К"+Ma,CardsI);
					jj74 &= !Is_Card("Т"+Ma,CardsI);
					if (jj74){Can95r=Cans[i];}
					if (Cans[i].substring(0, 1).equals("9")& Is_Card("8"+Ma,CardsI)& Is_Card("7"+Ma,CardsI)& Is_Card("6"+Ma,CardsI)){Can92l=Cans[i];}
					boolean jj75 = Cans[i].substring(0, 1).equals("9");
					jj75 &= Is_Card("8"+Ma,CardsI);
					jj75 &= Is_Card("7"+Ma,CardsI);
					jj75 &= !Is_Card("6"+Ma,CardsI);
					if (jj75){Can92l=Cans[i];}
					boolean jj76 = Cans[i].substring(0, 1).equals("9");
					jj76 &= Is_Card("8"+Ma,CardsI);
					jj76 &= !Is_Card("7"+Ma,CardsI);
					jj76 &= Is_Card("6"+Ma,CardsI);
					if (jj76){Can91l=Cans[i];}
					boolean jj77 = Cans[i].substring(0, 1).equals("9");
					jj77 &= Is_Card("8"+Ma,CardsI);
					jj77 &= !Is_Card("7"+Ma,CardsI);
					jj77 &= !Is_Card("6"+Ma,CardsI);
					if (jj77){Can92l=Cans[i];}
					boolean jj78 = Cans[i].substring(0, 1).equals("9");
					jj78 &= !Is_Card("8"+Ma,CardsI);
					jj78 &= Is_Card("7"+Ma,CardsI);
					jj78 &= Is_Card("6"+Ma,CardsI);
					if (jj78){Can91l=Cans[i];}
					boolean jj79 = Cans[i].substring(0, 1).equals("9");
					jj79 &= !Is_Card("8"+Ma,CardsI);
					jj79 &= Is_Card("7"+Ma,CardsI);
					jj79 &= !Is_Card("6"+Ma,CardsI);
					if (jj79){Can91l=Cans[i];}
					boolean jj80 = Cans[i].substring(0, 1).equals("9");
					jj80 &= !Is_Card("8"+Ma,CardsI);
					jj80 &= !Is_Card("7"+Ma,CardsI);
					jj80 &= Is_Card("6"+Ma,CardsI);
					if (jj80){Can91l=Cans[i];}
					boolean jj81 = Cans[i].substring(0, 1).equals("9");
					jj81 &= !Is_Card("8"+Ma,CardsI);
					jj81 &= !Is_Card("7"+Ma,CardsI);
					jj81 &= !Is_Card("6"+Ma,CardsI);
					if (jj81){Can95l=Cans[i];}
					// The two grades combine into one bucket. Both unbroken gives Can2; one
					// unbroken and the other empty gives Can4; both empty gives Can5; any pair
					// involving a 91 grade goes to Can1.
					if (Cans[i].substring(0, 1).equals("9")& Can92r.substring(0, 1).equals("9")& Can92l.substring(0, 1).equals("9")){Can2[k2]=Cans[i];k2++;}	
					if (Cans[i].substring(0, 1).equals("9")& Can92r.substring(0, 1).equals("9")& Can91l.substring(0, 1).equals("9")){Can1[k1]=Cans[i];k1++;}
					if (Cans[i].substring(0, 1).equals("9")& Can92r.substring(0, 1).equals("9")& Can95l.substring(0, 1).equals("9")){Can4[k4]=Cans[i];k4++;}
					if (Cans[i].substring(0, 1).equals("9")& Can91r.substring(0, 1).equals("9")& Can92l.substring(0, 1).equals("9")){Can1[k1]=Cans[i];k1++;}
					if (Cans[i].substring(0, 1).equals("9")& Can91r.substring(0, 1).equals("9")& Can91l.substring(0, 1).equals("9")){Can1[k1]=Cans[i];k1++;}
					if (Cans[i].substring(0, 1).equals("9")& Can91r.substring(0, 1).equals("9")& Can95l.substring(0, 1).equals("9")){Can1[k1]=Cans[i];k1++;}
					if (Cans[i].substring(0, 1).equals("9")& Can95r.substring(0, 1).equals("9")& Can92l.substring(0, 1).equals("9")){Can4[k4]=Cans[i];k4++;}
					if (Cans[i].substring(0, 1).equals("9")& Can95r.substring(0, 1).equals("9")& Can91l.substring(0, 1).equals("9")){Can1[k1]=Cans[i];k1++;}
					if (Cans[i].substring(0, 1).equals("9")& Can95r.substring(0, 1).equals("9")& Can95l.substring(0, 1).equals("9")){Can5[k5]=Cans[i];k5++;}
				
				
				}
			}
			
		// Result1 stays 0 until a bucket yields a card. A 0 return means pass.
		byte Result1=0;
		// The look-ahead runs only when CARDS.CardN is 44 and Can1 has a card. It places Can1's
		// first card on the copy BStol and asks whether the human could then play each card they
		// hold.
		boolean TryCan1 = (CARDS.CardN == 44);
		TryCan1 &= !(Can1[1].equals("##"));
		if (TryCan1)
		{
			// Find_Card returns the slot of a card already known to be held, so TC equals Can1[1];
			// its suit and rank give the cell it would fill.
			String TC = CardsI[Find_Card(Can1[1],CardsI)];
			
			if (TC.substring(1, 2).equals("ч"))Mast = 1;
			if (TC.substring(1, 2).equals("б"))Mast = 2;
			if (TC.substring(1, 2).equals("к"))Mast = 3;
			if (TC.substring(1, 2).equals("п"))Mast = 4;

			if (TC.substring(0, 1).equals("6"))Nomi = 1;
			if (TC.substring(0, 1).equals("7"))Nomi = 2;
			if (TC.substring(0, 1).equals("8"))Nomi = 3;
			if (TC.substring(0, 1).equals("9"))Nomi = 4;
			if (TC.substring(0, 1).equals("1"))Nomi = 5;
			if (TC.substring(0, 1).equals("В"))Nomi = 6;
			if (TC.substring(0, 1).equals("Д"))Nomi = 7;
			if (TC.substring(0, 1).equals("К"))Nomi = 8;
			if (TC.substring(0, 1).equals("Т"))Nomi = 9;

			for (int i=1;i<=4;i++){
				for (int j=1;j<=9;j++){
					BStol[i][j] =AStol[i][j];
				}			
			}
			BStol[Mast][Nomi]=TC;
			
			// k counts the human's non-"##" slots over all 18, but the next loop tests slots 1..k,
			// so this relies on the held cards filling the first k slots.
			k=0;
			for (int i=1;i<=18;i++) if (!CardsMan[i].equals("##")) k++;
			int j=0;
			// j counts the cards LProverka finds playable on the simulated table.
			for (int i=1;i<=k;i++) if (LProverka((byte)i,BStol,CardsMan) == 0) j++;
			// When every human card would be playable, the bot tries Can2, Can3 and Can4 before
			// Can1 and Can5. With k 0 this branch is also taken, since j equals k.
			if (j==k)
			{
	            if (Result1 == 0 & !(Can2[1].equals("##"))) Result1 = Find_Card(Can2[1], CardsI);
	            if (Result1 == 0 & !(Can3[1].equals("##"))) Result1 = Find_Card(Can3[1], CardsI);
	            if (Result1 == 0 & !(Can4[1].equals("##"))) Result1 = Find_Card(Can4[1], CardsI);
	            if (Result1 == 0 & !(Can1[1].equals("##"))) Result1 = Find_Card(Can1[1], CardsI);
	            if (Result1 == 0 & !(Can5[1].equals("##"))) Result1 = Find_Card(Can5[1], CardsI);
	            Result = Result1;
	            return Result;
			}
		}
		// The default order is Can1 through Can5. If every bucket is empty, Result1 stays 0 and
		// the bot passes.
		if (Result1 == 0 & !(Can1[1].equals("##"))) Result1 = Find_Card(Can1[1], CardsI);
        if (Result1 == 0 & !(Can2[1].equals("##"))) Result1 = Find_Card(Can2[1], CardsI);
        if (Result1 == 0 & !(Can3[1].equals("##"))) Result1 = Find_Card(Can3[1], CardsI);
        if (Result1 == 0 & !(Can4[1].equals("##"))) Result1 = Find_Card(Can4[1], CardsI);
        if (Result1 == 0 & !(Can5[1].equals("##"))) Result1 = Find_Card(Can5[1], CardsI);

        Result = Result1;
        return Result;
	}

        // Opening move: the bot plays "9б"; Find_Card yields 0 if the bot lacks it, which the
        // caller treats as a pass.
        Result = Find_Card("9б",CardsI);
        return Result;
     }	

	/**
	 * Applies the LProverka placement rule to the human's hand CARDS.cards_i[2] against CStol,
	 * returning 0 if a checked card is playable and 1 otherwise. With Kak 0 it checks slots
	 * 1..Kol_Cards[2], so 0 means some legal card exists. A non-zero Kak checks only that slot, as
	 * the hint arrows and the pass button's label require.
	 */
	public static final byte Proverka3(byte Kak)
	{
        byte Result = 1;

		byte Mast = 1;
		byte Nomi = 1;
		
        byte k1 = 1;
        byte k2 = 1;

        if (Kak != 0)
        {
            k1 = Kak;
            k2 = Kak;
        }

        // Kak 0 checks every held slot; with 5 cards in hand the loop runs k = 1..5.
        if (Kak == 0)
        {
            k1 = 1;
            k2 = CARDS.Kol_Cards[2];
        }

		// Result only moves from 1 to 0, so with Kak 0 a single playable card is enough to return
		// 0.
		for (byte k=k1;k<=k2;k++){
	        if (CARDS.cards_i[2][k].substring(1, 2).equals("ч"))Mast = 1;
	        if (CARDS.cards_i[2][k].substring(1, 2).equals("б"))Mast = 2;
	        if (CARDS.cards_i[2][k].substring(1, 2).equals("к"))Mast = 3;
	        if (CARDS.cards_i[2][k].substring(1, 2).equals("п"))Mast = 4;
	
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("6"))Nomi = 1;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("7"))Nomi = 2;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("8"))Nomi = 3;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("9"))Nomi = 4;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("1"))Nomi = 5;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("В"))Nomi = 6;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("Д"))Nomi = 7;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("К"))Nomi = 8;
	        if (CARDS.cards_i[2][k].substring(0, 1).equals("Т"))Nomi = 9;
	
	        boolean jj1 = (Nomi == 1);
	        jj1 &= !(CStol[Mast][2].equals("##"));
	        if (jj1) Result = 0;
	        boolean jj2 = (Nomi == 2);
	        jj2 &= !(CStol[Mast][3].equals("##"));
	        if (jj2) Result = 0;
	        boolean jj3 = (Nomi == 3);
	        jj3 &= !(CStol[Mast][4].equals("##"));
	        if (jj3) Result = 0;
	        boolean jj4 = (Nomi == 4);
	        jj4 &= (CStol[Mast][4].equals("##"));
	        if (jj4) Result = 0;
	        boolean jj5 = (Nomi == 5);
	        jj5 &= !(CStol[Mast][4].equals("##"));
	        if (jj5) Result = 0;
	        boolean jj6 = (Nomi == 6);
	        jj6 &= !(CStol[Mast][5].equals("##"));
	        if (jj6) Result = 0;
	        boolean jj7 = (Nomi == 7);
	        jj7 &= !(CStol[Mast][6].equals("##"));
	        if (jj7) Result = 0;
	        boolean jj8 = (Nomi == 8);
	        jj8 &= !(CStol[Mast][7].equals("##"));
	        if (jj8) Result = 0;
	        boolean jj9 = (Nomi == 9);
	        jj9 &= !(CStol[Mast][8].equals("##"));
	        if (jj9) Result = 0;
		}


	    // On the first move a single-slot check ignores the table rule and accepts only "9б". Kak
	    // 0 gets no override, and on the empty opening table any 9 counts as playable, so Touch
	    // refuses a pass then.
	    boolean jj10 = (CARDS.Number_Hod == 1);
		jj10 &= !(Kak == 0);
		if (jj10) {if (CARDS.cards_i[2][Kak].equals("9б")) Result = 0;else  Result = 1;}
		
		return Result;
	}
	
	/**
	 * Renders one frame onto BMIn and advances the round by CARDS.XX and CARDS.YY, returning the
	 * drawn bitmap. XX 0 deals; XX 1 or 2 with YY 0 waits for the start button; XX 2 with YY 1
	 * waits for the human. A bot turn, or the human's choice (YY 2), starts a card flying, and
	 * while CARDS.Move is set it advances a few pixels per call until it lands in CStol. XX 6 with
	 * YY 1 settles the round. CARDS.Invalidate is set on animation frames and after a pass.
	 */
	public static final Bitmap DrawGame044(Bitmap BMIn,Activity activityDiD,String Pack,int Wi,int Hi)
	{
		Canvas c = new Canvas(BMIn);

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setFilterBitmap(true);
		
		// Each frame starts from the background bitmap, so whichever branch runs must redraw
		// everything that should stay visible.
		c.drawBitmap(CARDS.BMBG, 0, 0, null);
		
		// Cards1 is replaced by whatever CARDS.Porydok returns whenever a hand is sorted.
		CARDS.TCards1 Cards1 = new CARDS.TCards1();

		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;

        String SS7 = CARDS.GetStr("L_Begin_Kon_",CARDS.W_L,activityDiD,Pack);
        String SS8 = CARDS.GetStr("L_Exit_To_Menu_",CARDS.W_L,activityDiD,Pack);
        String SSPa = CARDS.GetStr("L_Pass_",CARDS.W_L,activityDiD,Pack);

        // These pauses block the calling thread; NadoWait is cleared after use, so each pause
        // happens once.
        if (NadoWait==1)
        {
        	try {Thread.sleep(1000);} catch (InterruptedException e) {}
        	NadoWait=0;
        }
        
        if (NadoWait==2)
        {
        	try {Thread.sleep(300);} catch (InterruptedException e) {}
        	NadoWait=0;
        }
        
        //**** Первый заход, начальное состояние 
        if (CARDS.XX == 0)
        {
            // YY 1 starts a new match: Bank and both balances reset, and Pula becomes 1.
            if (CARDS.YY == 1)
            {
            	Bank = 0;
            	for (byte i=1;i<=2;i++) Geld[i]=0;
            	CARDS.Pula = 1;
            }
            // YY 2 is the next round requested through Touch. Pula counts up; outside
            // GAMES.AcGameOn the player's round count rises, except in demo mode, and is stored as
            // text in Players[NPlayer][3].
            if (CARDS.YY == 2)
            {
            	CARDS.Pula++;
                if (!GAMES.AcGameOn) if (!GAMES.Demo) CARDS.Kon[CARDS.NPlayer]++;
                if (!GAMES.AcGameOn) CARDS.Players[CARDS.NPlayer][3] = ""+CARDS.Kon[CARDS.NPlayer];
            }
            
            // Seat 1 is named "PC" on each deal; seat 2 takes the player's name, or the AcUser
            // nick when AcGameOn.
            CARDS.Names[1] = "PC";
            if (!GAMES.AcGameOn) CARDS.Names[2] = CARDS.Players[CARDS.NPlayer][1];
            else CARDS.Names[2] = GAMES.AcUser.Nick;
            CARDS.Names[3] = "PC";
            CARDS.Names[4] = "PC";
            

            // b1 runs before the deal so that CARDS.d/e/q hold a fresh order.
            b1();

            // All four seats' hands are cleared to "##", with 99 in the j and k arrays, although
            // only seats 1 and 2 are dealt.
            for (byte i=1;i<=18;i++) CARDS.cards_i[1][i] = "##";
			for (byte i=1;i<=18;i++) CARDS.cards_j[1][i] = 99;
            for (byte i=1;i<=18;i++) CARDS.cards_k[1][i] = 99;
            
            for (byte i=1;i<=18;i++) CARDS.cards_i[2][i] = "##";
			for (byte i=1;i<=18;i++) CARDS.cards_j[2][i] = 99;
            for (byte i=1;i<=18;i++) CARDS.cards_k[2][i] = 99;
            
            for (byte i=1;i<=18;i++) CARDS.cards_i[3][i] = "##";
			for (byte i=1;i<=18;i++) CARDS.cards_j[3][i] = 99;
            for (byte i=1;i<=18;i++) CARDS.cards_k[3][i] = 99;
            
            for (byte i=1;i<=18;i++) CARDS.cards_i[4][i] = "##";
			for (byte i=1;i<=18;i++) CARDS.cards_j[4][i] = 99;
            for (byte i=1;i<=18;i++) CARDS.cards_k[4][i] = 99;
            
            for (byte i=1;i<=36;i++) CARDS.Bito[i] = "##";

            // Seat 1 gets deck slots 1..18 and seat 2 gets 19..36, so the whole deck is dealt and
            // each seat starts with 18 cards.
            for (byte i=1;i<=18;i++) CARDS.cards_i[1][i] = CARDS.d[i];
            for (byte i=1;i<=18;i++) CARDS.cards_j[1][i] = CARDS.e[i];
            for (byte i=1;i<=18;i++) CARDS.cards_k[1][i] = CARDS.q[i];
            
            for (byte i=1;i<=18;i++) CARDS.cards_i[2][i] = CARDS.d[i+18];
            for (byte i=1;i<=18;i++) CARDS.cards_j[2][i] = CARDS.e[i+18];
            for (byte i=1;i<=18;i++) CARDS.cards_k[2][i] = CARDS.q[i+18];
            
            for (byte i=1;i<=2;i++) CARDS.Kol_Cards[i] = 18;

            CARDS.Koz="#";

            CARDS.Num_h = 1;
            CARDS.Move= false;
            // Number_Hod 1 marks the opening move, when only "9б" may be played; it rises with
            // each play and each pass.
            CARDS.Number_Hod = 1;

            for (byte i=1;i<=4;i++) CARDS.Karta_Hod[i] = "##";

            for (byte i=1;i<=4;i++) CARDS.Dost_Hod[i] = 99;
            
            for (byte i=1;i<=4;i++) CARDS.Dost_HodQ[i] = 99;

            // Every table cell starts as "##", which LProverka, Hods and Proverka3 read as empty.
            for (byte i=1;i<=4;i++) for (byte j=1;j<=9;j++) CStol[i][j] = "##";
            
            //*****************************************************************
            //******* Определяем кто будет ходить первый (у кого 9б)

            for (byte i=1;i<=2;i++)
            {
            	// Since all 36 cards are dealt, exactly one seat holds "9б", and that seat opens.
            	if (Is_Card("9б",CARDS.cards_i[i]))CARDS.FHod=i;
            }
            CARDS.Hod = CARDS.FHod;
            
            CARDS.RedItog = false;
            CARDS.ItogDone = false;
            CARDS.CanToMenu = false;
            CARDS.Och = 17;
            CARDS.Mast_Hod="#";
            
            //****************************************************************************
            //****** Перерисовка экрана
                 
            BMIn = CARDS.Popup(BMIn);
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS7,"","","red",0,true);
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,false);

            BMIn = TablizaN1(BMIn,activityDiD,Pack);
            
            for (byte i=1;i<=2;i++) BMIn = TabPlayers(BMIn,i,activityDiD,Pack);

            for (byte j=1;j<=2;j++)
            {
            	// Each hand is sorted through CARDS.Porydok and copied back, Kol_Cards takes the
            	// count Porydok reports, and only seat 2 is drawn face up.
            	Cards1 = CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte)0,(byte)2,CARDS.Koz);
            	for (byte i=1;i<=18;i++) CARDS.cards_i[j][i] = Cards1.CaI[i];
                for (byte i=1;i<=18;i++) CARDS.cards_j[j][i] = Cards1.CaJ[i];
                for (byte i=1;i<=18;i++) CARDS.cards_k[j][i] = Cards1.CaK[i];
                CARDS.Kol_Cards[j] = Cards1.KolC;
            	BMIn = DrawCards(BMIn, CARDS.cards_i[j],j==2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
            }

            for (byte i=1;i<=2;i++) BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i); 
            
            CARDS.GSound = "S_TasoKo";
            
            // A 500 ms pause blocks the calling thread before the state changes.
            try {Thread.sleep(500);} catch (InterruptedException e) {}
            // XX becomes the opening seat with YY 0, so the following frames show the start
            // button.
            CARDS.XX = CARDS.FHod; CARDS.YY = 0; 
   			return BMIn;
        }
        //**** Конец Первого захода, начальное состояние
                 
        boolean WaitingStart = (CARDS.XX>=1)&(CARDS.XX<=2);
        // Waiting for the start button: the same screen is redrawn until Touch sets YY to 1.
        WaitingStart &= (CARDS.YY == 0);
        if (WaitingStart)
        {
        	BMIn = CARDS.Popup(BMIn);        	
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS7,"","","red",0,true);
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,false);
            BMIn = TablizaN1(BMIn,activityDiD,Pack);
            
            for (byte i=1;i<=2;i++) BMIn = TabPlayers(BMIn,i,activityDiD,Pack);

            for (byte j=1;j<=2;j++)	BMIn = DrawCards(BMIn, CARDS.cards_i[j],j == 2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
            for (byte i=1;i<=2;i++) BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
            
            return BMIn;         	
        }
        
        //*** Если ходит Игрок
        
        boolean HumanToMove = (CARDS.XX == 2);
        HumanToMove &= (CARDS.YY == 1);
        if (HumanToMove)
        {
        	BMIn = CARDS.Popup(BMIn);
            
            // B1 is 0 when the human holds a legal card; only when none is legal does button 7
            // show the pass label, with a different last argument.
            byte B1 = Proverka3((byte)0);

            if (B1 == 0)BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
            if (B1 != 0) BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSPa,"","","red",0,true);
            
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,false);
            BMIn = TablizaN1(BMIn,activityDiD,Pack);
            
            for (byte i=1;i<=2;i++) BMIn = TabPlayers(BMIn,i,activityDiD,Pack);

            for (byte j=1;j<=2;j++)	BMIn = DrawCards(BMIn, CARDS.cards_i[j],j == 2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
            
            // Cell [suit][rank] is drawn at x ihod[rank] and y jhod[suit], so each suit forms a
            // row and the ranks run across it.
            for (byte i=1;i<=4;i++) for (byte j=1;j<=9;j++)
            {
            	if (!(CStol[i][j].equals("##")))BMIn = CARDS.Card_W(BMIn,CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
            }
            
            
            // With hints on, an arrow is drawn just above each card Proverka3 finds playable, at
            // the same x positions DrawCards uses; XX is 2 in this branch.
            if (O_ShowCards)
            {
	            String Par = "arrow_d";
	            int TETDrawID0=activityDiD.getResources().getIdentifier(Par,"drawable", Pack);			            
	            Bitmap BM12 = BitmapFactory.decodeResource(activityDiD.getResources(), TETDrawID0);
	            int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],CARDS.Kc[CARDS.XX],CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX]);
	            
	            for (int i=1;i<=CARDS.Kol_Cards[2];i++) {if (Proverka3((byte)i) == 0) c.drawBitmap(BM12, null,new Rect(LKoIm[i], (CARDS.Kb[2]-P(2))-P(24), LKoIm[i]+P(24), CARDS.Kb[2]-P(2)),p);}
            }
                        
            // With hints on, only seat 1's name label is drawn.
            byte K; if (O_ShowCards) K=1;else K=2;
            for (byte i=1;i<=K;i++)BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
                                                   
            // The tap marker cycles through BMMouse frames 1..30 at the tap point, and NMouse
            // wraps to 0 after frame 30, which ends it.
            if ((GAMES.Slow==false)&(CARDS.NMouse != 0))
            {
            	c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
            	
            	CARDS.NMouse++; 
            	if (CARDS.NMouse >= 31) CARDS.NMouse = 0;

            	// Invalidate is set here only while the marker is still running.
            	if (CARDS.NMouse!= 0) {CARDS.Invalidate = true;return BMIn;}
            }
            
            return BMIn;
        }
        
        //**** Конец прорисовки для Хода Игрока
        
        boolean BotToMove = (CARDS.XX == 1);
        // The bot takes a turn only when no card is already flying.
        BotToMove &= !(CARDS.Move);
        
        boolean HumanChose = (CARDS.XX == 2);
        HumanChose &= (CARDS.YY == 2);

        // A bot turn, or a human choice confirmed by Touch (YY 2), produces a hand slot Hodim to
        // play.
        if ((BotToMove)|((HumanChose)&!CARDS.Move))
        //******* Если ходит Бот или Игрок выбрал карту
        {
        	byte Hodim = 1;
        	if (CARDS.XX <= 1) Hodim = Hods(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CStol,CARDS.Number_Hod,CARDS.cards_i[2]);
     	
        	
        	// For the human the slot is the one Touch stored in Num_Click; a pass from Touch
        	// leaves it 0.
        	if (CARDS.XX == 2) Hodim = CARDS.Num_Click;
        	
        	// Hodim 0 is a pass: the passing seat pays 2 into Bank, the move count rises, and the
        	// turn switches seats (1 to 2, 2 to 1) with no card flying.
        	if (Hodim == 0)
        	{
        		Geld[CARDS.XX]-=2;
        		// Example: after the start, Bank is 4 and Geld[1] is -2; if seat 1 passes they
        		// become 6 and -4.
        		Bank+=2;
        		CARDS.Number_Hod++;
        		CARDS.GSound = "S_HodBer";
	        	
	        	BMIn = CARDS.Popup(BMIn);
	            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
	            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,false);
	            BMIn = TablizaN1(BMIn,activityDiD,Pack);
	            for (byte i=1;i<=2;i++) BMIn = TabPlayers(BMIn,i,activityDiD,Pack);

	            for (byte j=1;j<=2;j++)	BMIn = DrawCards(BMIn, CARDS.cards_i[j],j == 2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
	
	            for (byte i=1;i<=4;i++) for (byte j=1;j<=9;j++)
	            {
	            	if (!(CStol[i][j].equals("##")))BMIn = CARDS.Card_W(BMIn,CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
	            }
	            
	            for (byte i=1;i<=2;i++)BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
	            
	            CARDS.XX++;
	            if (CARDS.XX == 3) CARDS.XX = 1;
	            CARDS.Invalidate = true;
	            return BMIn;
        	}
        	
            // The card is read before its slot is cleared. Its flight starts at its x position in
            // the current hand layout and at the hand's y, Kb.
            CardFly = CARDS.cards_i[CARDS.XX][Hodim];

            CARDS.x_FlyCard = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],CARDS.Kc[CARDS.XX],CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX])[Hodim];
            CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
            CARDS.x_FlyFrom = CARDS.x_FlyCard;
            CARDS.y_FlyFrom = CARDS.y_FlyCard;            
            
            // Ci and Cj give the target cell CStol[Ci][Cj], whose screen position ihod[Cj],
            // jhod[Ci] is where the flight ends.
            if (CardFly.substring(1, 2).equals("ч"))Ci = 1;
            if (CardFly.substring(1, 2).equals("б"))Ci = 2;
            if (CardFly.substring(1, 2).equals("к"))Ci = 3;
            if (CardFly.substring(1, 2).equals("п"))Ci = 4;

            if (CardFly.substring(0, 1).equals("6"))Cj = 1;
            if (CardFly.substring(0, 1).equals("7"))Cj = 2;
            if (CardFly.substring(0, 1).equals("8"))Cj = 3;
            if (CardFly.substring(0, 1).equals("9"))Cj = 4;
            if (CardFly.substring(0, 1).equals("1"))Cj = 5;
            if (CardFly.substring(0, 1).equals("В"))Cj = 6;
            if (CardFly.substring(0, 1).equals("Д"))Cj = 7;
            if (CardFly.substring(0, 1).equals("К"))Cj = 8;
            if (CardFly.substring(0, 1).equals("Т"))Cj = 9;
            CARDS.x_FlyTo = CARDS.ihod[Cj];
            CARDS.y_FlyTo = CARDS.jhod[Ci];
            
            
            // The card leaves the hand now, before it lands, and the hand is resorted through
            // Porydok so the remaining cards close the gap. Kol_Cards is decremented first and
            // then overwritten with Porydok's count.
            CARDS.cards_i[CARDS.XX][Hodim] = "##";
            CARDS.cards_j[CARDS.XX][Hodim] = 99;
            CARDS.cards_k[CARDS.XX][Hodim] = 99;

            CARDS.Kol_Cards[CARDS.XX]--;

            Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte)0,(byte) 2, CARDS.Koz);

            for (byte i=1;i<=18;i++) CARDS.cards_i[CARDS.XX][i] = Cards1.CaI[i];
            for (byte i=1;i<=18;i++) CARDS.cards_j[CARDS.XX][i] = Cards1.CaJ[i];
            for (byte i=1;i<=18;i++) CARDS.cards_k[CARDS.XX][i] = Cards1.CaK[i];

            CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;

            for (byte j=1;j<=2;j++)
            {
            	BMIn = DrawCards(BMIn, CARDS.cards_i[j],j == 2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
            }            
            
            CARDS.GLog = 0;
            // Setting Move hands control to the flight branch below within this same call; GLog is
            // cleared.
            CARDS.Move = true;
        }
        
        // Flight branch: each call redraws the board, moves the card up to (O_Speed-1)*10+1
        // pixels, and returns until the card reaches its target.
        boolean FlyState = (CARDS.XX >= 1);
        FlyState &= (CARDS.XX <= 5);
        if (FlyState & CARDS.Move)
        {
        	BMIn = CARDS.Popup(BMIn);
            
            for (byte j=1;j<=2;j++)	BMIn = DrawCards(BMIn, CARDS.cards_i[j],j == 2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
            
            for (byte i=1;i<=2;i++) BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
            
            // While XX is a turn seat, the cards already on the table are redrawn under the flying
            // card.
            if (CARDS.XX >= 1 & CARDS.XX <= 4) for (byte i=1;i<=4;i++) for (byte j=1;j<=9;j++) if (!(CStol[i][j].equals("##"))) BMIn = CARDS.Card_W(BMIn,CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
            
            // For XX 5, the Karta_Hod cards are drawn at positions counted from HodWas.
            if (CARDS.XX == 5) for (byte i=1;i<=4;i++)
        	{
	        	if (!(CARDS.Karta_Hod[i].equals("##")))
	        	{
	        		// Positions 5, 6 and 7 wrap to 1, 2 and 3; for example HodWas 3 with i 3 gives
	        		// 5, drawn at position 1.
	        		byte j = (byte)(CARDS.HodWas+i-1);
	        		if (j == 5) j = 1;
	        		if (j == 6) j = 2;
	        		if (j == 7) j = 3;
	        		BMIn = CARDS.Card_W(BMIn,CARDS.Karta_Hod[i], CARDS.ihod[j], CARDS.jhod[j]);
	        	}
        	}
        	
        	BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,false);
            BMIn = TablizaN1(BMIn,activityDiD,Pack);
            
            for (byte i=1;i<=2;i++) BMIn = TabPlayers(BMIn,i,activityDiD,Pack);
        	
        	// Example: O_Speed 2 allows up to 11 one-pixel steps in this frame; O_Speed 1 allows
        	// one.
        	for (int i=1;i<=(CARDS.O_Speed-1)*10+1;i++)
        	{
	            // The axis with the larger distance moves one pixel per step, and the other is
	            // interpolated from the start point with integer division, so the card follows a
	            // straight line. Example: from (100,500) to (300,200), y falls by 1 per step;
	            // after 30 steps y is 470 and x = 100 + 200*(-30)/(-300) = 120.
	            if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom))
	            {
	            	CARDS.x_FlyCard = CARDS.x_FlyCard + 1;

	            	CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
	            }
	            if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.x_FlyTo < CARDS.x_FlyFrom))
	            {
	            	CARDS.x_FlyCard = CARDS.x_FlyCard - 1;

	            	CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
	            }
	            if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom))
	            {
	            	CARDS.y_FlyCard = CARDS.y_FlyCard + 1;

	            	CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
	            }
	            if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.y_FlyTo < CARDS.y_FlyFrom))
	            {
	            	CARDS.y_FlyCard = CARDS.y_FlyCard - 1;

	            	CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
	            }

	            // The loop stops as soon as both coordinates equal the target, so the card does
	            // not overshoot within this frame.
	            if (CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo) break;
        	}
            // A CardFly of "00" is drawn as a card back; any other value shows its face.
            if (CardFly.equals("00"))
            {	
            	BMIn = CARDS.Card_B(BMIn,CARDS.x_FlyCard, CARDS.y_FlyCard);
            }
            else
            {
            	BMIn = CARDS.Card_W(BMIn,CardFly,CARDS.x_FlyCard,CARDS.y_FlyCard);
            }
            
            // The tap marker keeps animating during the flight.
            if ((GAMES.Slow==false)&(CARDS.NMouse != 0))
            {
            	c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
            	
            	CARDS.NMouse++; 
            	if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
            }
            
            boolean Landed = (CARDS.x_FlyCard == CARDS.x_FlyTo);
            Landed &= (CARDS.y_FlyCard == CARDS.y_FlyTo);
            // Not landed yet: a 3 ms pause, Invalidate, and the frame ends with the card
            // mid-flight.
            if (!Landed)        	
            {
            	try {Thread.sleep(3);} catch (InterruptedException e) {}
            	CARDS.Invalidate = true;
            	return BMIn;
            }
            
            boolean jjj2 = (CARDS.x_FlyCard == CARDS.x_FlyTo);
            jjj2 &= (CARDS.y_FlyCard == CARDS.y_FlyTo);
            if (jjj2)        	
            {
            	// Landed: the card is written into its table cell and the move count rises. If the
            	// seat that played has emptied its hand the round ends (XX 6, YY 1); otherwise the
            	// turn passes to the other seat with YY 1.
            	CARDS.Move = false;
            	boolean PlayerTurn = (CARDS.XX >= 1);
            	PlayerTurn &= (CARDS.XX <= 4);
            	if (PlayerTurn)
                {
                	CARDS.GSound = "S_HodsDo";

                    CStol[Ci][Cj] = CardFly;
                    
                    CARDS.Number_Hod++;
                	
                	if (CARDS.Kol_Cards[CARDS.XX] == 0)
                	{
                		CARDS.XX = 6;
                		CARDS.YY = 1;
                	}
                	else
                	{
                		CARDS.XX++;   
                		if (CARDS.XX == 3) CARDS.XX = 1;
                		CARDS.YY = 1;
                	}
                }
                    
    			try {Thread.sleep(3);} catch (InterruptedException e) {}
                CARDS.Invalidate = true;
            	return BMIn;
            }   
        }
        
        boolean RoundOver = (CARDS.XX == 6);
        RoundOver &= (CARDS.YY == 1);
        if (RoundOver)
        {
        	BMIn = CARDS.Popup(BMIn);
        	
            // Round over: both hands are shown face up next to the final table.
            for (byte i=1;i<=2;i++) BMIn = DrawCards(BMIn, CARDS.cards_i[i],true,CARDS.TestOpenX,i,CARDS.Kol_Cards[i]);
            for (byte i=1;i<=2;i++) BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
            for (byte i=1;i<=4;i++) for (byte j=1;j<=9;j++) if (!(CStol[i][j].equals("##"))) BMIn = CARDS.Card_W(BMIn,CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);

            // ItogDone makes the settlement run once, although this branch is redrawn on later
            // frames. Each seat pays one unit per card left into Bank, and then a seat with no
            // cards takes the whole Bank.
            if (!CARDS.ItogDone)
            {
            CARDS.ItogDone = true;
            for (byte i=1;i<=2;i++)
            {
            	Geld[i]-=CARDS.Kol_Cards[i];
            	Bank+=CARDS.Kol_Cards[i];
            }

            // Example: Bank 10, seat 1 with 5 cards left and seat 2 with none. Geld[1] drops by 5
            // and Bank becomes 15; then Geld[2] gains 15 and Bank returns to 0.
            for (byte i=1;i<=2;i++) 
            {
            	if (CARDS.Kol_Cards[i] == 0)
            	{
            		Geld[i]+=Bank;
            		Bank=0;
            	}
            }
            }
            
            BMIn = TablizaN1(BMIn,activityDiD,Pack);

            // The closing sound depends only on whether seat 2 emptied its hand.
            if (CARDS.Kol_Cards[2] == 0) CARDS.GSound="S_KoGutX";
            if (CARDS.Kol_Cards[2] != 0) CARDS.GSound="S_KoBadX";

            // With O_SoundW set, the frame is held for another 700 ms.
            if (CARDS.O_SoundW)
            {
            	try {Thread.sleep(700);} catch (InterruptedException e) {}
            }

            // CARDS.Res takes seat 2's balance after the settlement.
            CARDS.Res = Geld[2];
            
            String SS = CARDS.GetStr("L_Next_Kon_",CARDS.W_L,activityDiD,Pack);
            // The next-round button's last argument is true while more rounds remain: Kon below
            // MaxKons outside AcGameOn, or Pula not yet equal to MaxNet inside it. Touch applies a
            // matching test before starting the next round.
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS,"","","red",0,
            		((CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons) & !GAMES.AcGameOn) | ((CARDS.Pula != CARDS.MaxNet) & GAMES.AcGameOn));
          	// The exit button's last argument is true outside AcGameOn, or inside it once Pula
          	// equals MaxNet.
          	BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,
          			!GAMES.AcGameOn | ((CARDS.Pula == CARDS.MaxNet) & GAMES.AcGameOn));
          	
          	for (byte i=1;i<=2;i++) BMIn = TabPlayers(BMIn,i,activityDiD,Pack);
          	return BMIn;
        }
        return BMIn;
	}	

	/**
	 * Turns one tap at (touchX, touchY) into a game-state change; a tap is handled only when DoIt
	 * is set and Mode is 1. Four targets are tried in order: start button, pass button, the
	 * human's hand, and next-round button. Each sets DoIt false once it acts, so a tap triggers at
	 * most one of them. The result carries the remaining DoIt, Pula passed through unchanged, and
	 * any sound name.
	 */
	public static final TNine2Touch Touch(boolean DoIt,float touchX,float touchY,int Mode,byte Pula,boolean Move, int WCard, int HCard)
	{
		int j = 0;
        TNine2Touch Result=new TNine2Touch();
        
        //******* Начало кона
        
        boolean StartBtnHit = (DoIt & (Mode==1));
        StartBtnHit &= (touchX > CARDS.xBtn7);
        StartBtnHit &= (touchX < CARDS.xBtn7+CARDS.KnopL);
        StartBtnHit &= (touchY > CARDS.yBtn7);
        StartBtnHit &= (touchY < CARDS.yBtn7+CARDS.KnopH);
        // XX 1..2 with YY 0 is the waiting screen that DrawGame044 draws before a round's first
        // move.
        StartBtnHit &= (CARDS.XX >= 1);
        StartBtnHit &= (CARDS.XX <= 2);
        if ((CARDS.YY == 0) & StartBtnHit)
        {
        	// Clearing DoIt keeps this tap from also counting as a pass below, since the pass
        	// button shares this rectangle and YY is now 1.
        	DoIt = false;

            // The round opens with a bank of 4, two from each seat.
            Bank=4;
        	for (int i=1;i<=2;i++) Geld[i]-=2;
            
        	Result.GSound="S_HodBer";

        	CARDS.YY = 1;
            
          	// Outside GAMES.Slow the tap marker starts at the touch point, shifted up and left by
          	// P(25).
          	if (!GAMES.Slow)
            {
          		CARDS.XMouse = (int)(touchX - P(25));
          		CARDS.YMouse = (int)(touchY - P(25));
          		CARDS.NMouse = 1;
            }
        	
        }
        
        //******* Пас игрока

        boolean PassBtnHit = (DoIt & (Mode==1));
        PassBtnHit &= (touchX > CARDS.xBtn7);
        PassBtnHit &= (touchX < CARDS.xBtn7+CARDS.KnopL);
        PassBtnHit &= (touchY > CARDS.yBtn7);
        PassBtnHit &= (touchY < CARDS.yBtn7+CARDS.KnopH);
        PassBtnHit &= (CARDS.XX == 2);
        PassBtnHit &= (CARDS.YY == 1);
        // A pass is accepted only when Proverka3 finds no playable card in the human's hand; the
        // non-short-circuit & makes that check run on every tap. Num_Click 0 and YY 2 make the
        // next DrawGame044 call treat this as Hodim 0, a pass.
        if ((Proverka3((byte)0) != 0) & PassBtnHit)
        {
        	DoIt = false;
        	CARDS.Num_Click=0;
      	
        	CARDS.YY = 2;
    	
        	if (!GAMES.Slow)
        	{
        		CARDS.XMouse = (int)(touchX - P(25));
        		CARDS.YMouse = (int)(touchY - P(25));
        		CARDS.NMouse = 1;
            }
        }


        //******* Клик по карточке игрока

        boolean HandHit = (DoIt & (Mode == 1));
        HandHit &= (touchX > CARDS.Ka[2]);
        HandHit &= (touchX < CARDS.Kc[2]);
        HandHit &= (touchY > CARDS.Kb[2]);
        HandHit &= (touchY < CARDS.Kd[2]);
        HandHit &= (CARDS.XX == 2);
       	if ((CARDS.YY == 1) & HandHit)
        {
        	// Card k covers x from LKoIm[k] to just before LKoIm[k+1], where the next card
        	// overlaps it; the last card covers its full width WCard. Example: with positions 100,
        	// 130, ... and the last card at 400 with WCard 80, x 115 picks card 1 and x 470 picks
        	// the last card.
        	int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2],CARDS.Kc[2],CARDS.Kb[2],CARDS.Kol_Cards[2]);

        	// Num_Click stays 0 when no card was hit, and the legality block below is then
        	// skipped.
        	CARDS.Num_Click=0;
        	int i;
        	for (i=1;i<=CARDS.Kol_Cards[2];i++)
            {
            	boolean OnCardStrip = (touchX >= LKoIm[i]);
            	OnCardStrip &= (touchX <= LKoIm[i+1]-1);
            	OnCardStrip &= !(CARDS.cards_i[2][i].equals("##"));
                if (OnCardStrip){CARDS.Num_Click = (byte)i;}
            }

        	boolean OnLastCard = (touchX >= LKoIm[CARDS.Kol_Cards[2]]);
        	OnLastCard &= (touchX <= LKoIm[CARDS.Kol_Cards[2]] + WCard-1);
        	OnLastCard &= !(CARDS.cards_i[2][CARDS.Kol_Cards[2]].equals("##"));
            if (OnLastCard){CARDS.Num_Click = CARDS.Kol_Cards[2];}

            //+++++++++++++++++++++++ Это клик Слева Направо по картам игрока
            
            if (CARDS.Num_Click != 0) 
            {
	            // In this block Log 0 means the card is legal and 1 means it is not. The rule
	            // matches LProverka and Proverka3.
	            byte Log = 0;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals("ч")) i=1;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals("б")) i=2;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals("к")) i=3;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals("п")) i=4;
	
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("6")) j=1;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("7")) j=2;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("8")) j=3;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("9")) j=4;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("1")) j=5;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("В")) j=6;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("Д")) j=7;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("К")) j=8;
	            if (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("Т")) j=9;
	            
	            // On the opening move only "9б" is accepted.
	            if (CARDS.Number_Hod == 1)
	                {
	                if (CARDS.cards_i[2][CARDS.Num_Click].equals("9б")) Log = 0;else  Log = 1;
	                }
	
	            if (CARDS.Number_Hod != 1)
	                {
	                // Later moves start as illegal and become legal when a rule matches, the
	                // reverse of LProverka's starting value.
	                Log = 1;
	            	
	                boolean jj46 = (j == 1);
		            jj46 &= !(CStol[i][2].equals("##"));
		           	if (jj46) Log = 0;
		           	boolean jj47 = (j == 2);
		           	jj47 &= !(CStol[i][3].equals("##"));
		           	if (jj47) Log = 0;
		           	boolean jj48 = (j == 3);
		           	jj48 &= !(CStol[i][4].equals("##"));
		           	if (jj48) Log = 0;
		           	boolean jj49 = (j == 4);
		           	jj49 &= (CStol[i][4].equals("##"));
		           	if (jj49) Log = 0;
		           	boolean jj50 = (j == 5);
		           	jj50 &= !(CStol[i][4].equals("##"));
		           	if (jj50) Log = 0;
		           	boolean jj51 = (j == 6);
		           	jj51 &= !(CStol[i][5].equals("##"));
		           	if (jj51) Log = 0;
		           	boolean jj52 = (j == 7);
		           	jj52 &= !(CStol[i][6].equals("##"));
		           	if (jj52) Log = 0;
		           	boolean jj53 = (j == 8);
		           	jj53 &= !(CStol[i][7].equals("##"));
		           	if (jj53) Log = 0;
		           	boolean jj54 = (j == 9);
		           	jj54 &= !(CStol[i][8].equals("##"));
		           	if (jj54) Log = 0;
	                }

	            // An illegal card plays the error sound, stores Log in CARDS.GLog and consumes the
	            // tap, leaving the turn state unchanged.
	            if (Log != 0)
	            {
	            	Result.GSound="S_Wrongs";

	            	CARDS.GLog = Log;
	            	DoIt = false;
	            }

	            // A legal card sets YY to 2, so the next DrawGame044 call plays slot Num_Click.
	            if (Log == 0)
	            {
	            	CARDS.YY = 2;
	            	CARDS.GLog = 0;
	            	DoIt = false;
	            }

	            if (!GAMES.Slow & (Log == 0))
	            {
	            	CARDS.XMouse = (int)(touchX - P(25));
	            	CARDS.YMouse = (int)(touchY - P(25));
	            	CARDS.NMouse = 1;
	            }
	        }
        }
        	
        //******* Клик на кнопке Далее - начать новый Кон
        
        boolean NextRoundHit = (DoIt&(Mode==1));
        NextRoundHit &= (touchX>CARDS.xBtn7);
        NextRoundHit &= (touchX<CARDS.xBtn7+CARDS.KnopL);
        NextRoundHit &= (touchY>CARDS.yBtn7);
        NextRoundHit &= (touchY<CARDS.yBtn7+CARDS.KnopH);
        // Only on the result screen, and only while more rounds are allowed: the caller's Pula
        // must differ from CARDS.MaxNet when AcGameOn, otherwise the player's Kon must be below
        // MaxKons.
        NextRoundHit &= (CARDS.XX == 6);
        NextRoundHit &= (CARDS.YY == 1);
        NextRoundHit &= ((Pula!=CARDS.MaxNet)&GAMES.AcGameOn|(CARDS.Kon[CARDS.NPlayer]<CARDS.MaxKons)&!GAMES.AcGameOn);
        if (NextRoundHit)
    	{
        	DoIt = false;

        	// XX 0 with YY 2 makes the next DrawGame044 call deal a new round that keeps Bank and
        	// Geld and raises Pula.
        	CARDS.XX = 0;
        	CARDS.YY = 2;     	
        }
        	
        // DoIt comes back false when any handler above acted, and true when the tap hit nothing.
        Result.DoIt = DoIt;
        Result.Pula = Pula;
        return Result;
	}	
}
