/*
 * Runs a four-seat card game on a 36-card deck in which cards are laid on a 4×9 table grid, each
 * suit row starting from its 9 and growing down through 8, 7, 6 and up through 1, В, Д, К, Т;
 * seats 1..3 are played by Hods and seat 4 by the user. DrawGame046 is called once per frame and
 * advances a state machine held in CARDS.XX and CARDS.YY, drawing each state into the bitmap it
 * returns, while Touch turns taps into the same state changes (ante, pass, card choice, next
 * round). Dealing comes from b1, and legality from LProverka, Proverka3 and an inline check in
 * Touch, which all apply the same neighbour rules to the shared CStol grid. Chips live in Bank and
 * Geld: 2 per seat for the ante and per pass, 1 per card left at round end, with the seat that
 * empties its hand taking the bank. A played card is not placed at once; it flies across several
 * DrawGame046 calls and lands in CStol on the call where it reaches its slot.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class NINE4 {

	/**
	 * Code of the card now flying to the table: taken from the mover's hand when a move starts,
	 * written into CStol[Ci][Cj] when the flight lands, and drawn face down instead when it equals
	 * "00".
	 */
	public static String CardFly;
	public static String CardFlyI;
	public static byte CardFlyJ;
	/**
	 * Taken from the flying card's second character: ч gives 1, б 2, к 3, п 4.
	 */
	public static byte Ci; // строка для CStol
	/**
	 * Taken from the flying card's first character in the order 6, 7, 8, 9, 1, В, Д, К, Т, giving
	 * 1..9, so every 9 sits in column 4.
	 */
	public static byte Cj; // столбец для CStol
	/**
	 * When true, the user's turn draws an arrow above each card that fits and names only seats
	 * 1..3, skipping SayPlayers for seat 4.
	 */
	public static boolean O_ShowCards;
	/**
	 * Slots [1..4][1..9] are used, row by suit and column by rank as for Ci and Cj; "##" marks an
	 * empty slot, and every used slot is reset to "##" on each deal.
	 */
	public static String[][] CStol = new String[5][10]; // стол для игры
	/**
	 * Read at the start of DrawGame046: 1 pauses 1000 ms and 2 pauses 300 ms before drawing, then
	 * it is cleared to 0; other values do nothing here.
	 */
	public static byte NadoWait = 0;
	/**
	 * Pot in chips: set to 8 by the ante in Touch, raised by 2 per pass and by leftover cards at
	 * round end, and zeroed when a seat with no cards collects it or when a full restart is dealt.
	 */
	public static int Bank = 0;
	/**
	 * Running chip balance of seats 1..4 (index 0 unused); it goes negative as antes and passes
	 * are paid, and is zeroed only when a new round starts with CARDS.YY equal to 1.
	 */
	public static int[] Geld = new int[5];

	/**
	 * Outcome of Touch: DoIt is false once some branch has consumed the tap, Pula echoes the value
	 * passed in, and GSound names a sound to play or stays empty.
	 */
	public static class TNine4Touch {
		public boolean DoIt;
		public byte Pula;
		public String GSound = "";
	}

	/**
	 * Scales a base pixel size by CARDS.KK and rounds to the nearest whole number; with a factor
	 * of 1.5, P(16) gives 24. Most on-screen sizes and offsets in this file go through it.
	 */
	public static final int P(int x) {
		return Math.round(x * CARDS.KK);
	}

	/**
	 * Shuffles the 36 cards and writes the deck into CARDS.d (card code), CARDS.e (rank weight
	 * 1..9) and CARDS.q (always 0) at positions 1..36. It draws a random permutation into
	 * num[37..72] by rejection, copies it down into num[1..36], then maps each number to a card.
	 * It always returns true.
	 */
	public static final boolean b1() {
		int SkolkoC;
		int[] num = new int[73];
		int[] dr = new int[73];

		SkolkoC = 36;
		for (int m = 1; m <= (SkolkoC); m++) {
			// Positions 1..36 start at 0, which no draw can equal, so the zeros inside the
			// comparison window never cause a rejection.
			num[m] = 0;
		}

		// Номер карты берётся заново, пока он совпадает с одним из 36 предыдущих
		int m = SkolkoC + 1;
		while (m <= 72) {
			// Draws 1..36; the 36 comparisons below cover num[m-36..m-1], which holds every
			// earlier draw from position 37 on, so a value already taken is rejected and m stays
			// put. For example, if num[37..39] hold 5, 12, 30 and the draw for m = 40 is 12, it is
			// drawn again.
			num[m] = ((int) ((Math.random() * (SkolkoC)) + 1));

			boolean tempevt = false;
			tempevt = tempevt | (num[m] == num[m - 1]);
			tempevt = tempevt | (num[m] == num[m - 2]);
			tempevt = tempevt | (num[m] == num[m - 3]);
			tempevt = tempevt | (num[m] == num[m - 4]);
			tempevt = tempevt | (num[m] == num[m - 5]);
			tempevt = tempevt | (num[m] == num[m - 6]);
			tempevt = tempevt | (num[m] == num[m - 7]);
			tempevt = tempevt | (num[m] == num[m - 8]);
			tempevt = tempevt | (num[m] == num[m - 9]);
			tempevt = tempevt | (num[m] == num[m - 10]);
			tempevt = tempevt | (num[m] == num[m - 11]);
			tempevt = tempevt | (num[m] == num[m - 12]);
			tempevt = tempevt | (num[m] == num[m - 13]);
			tempevt = tempevt | (num[m] == num[m - 14]);
			tempevt = tempevt | (num[m] == num[m - 15]);
			tempevt = tempevt | (num[m] == num[m - 16]);
			tempevt = tempevt | (num[m] == num[m - 17]);
			tempevt = tempevt | (num[m] == num[m - 18]);
			tempevt = tempevt | (num[m] == num[m - 19]);
			tempevt = tempevt | (num[m] == num[m - 20]);
			tempevt = tempevt | (num[m] == num[m - 21]);
			tempevt = tempevt | (num[m] == num[m - 22]);
			tempevt = tempevt | (num[m] == num[m - 23]);
			tempevt = tempevt | (num[m] == num[m - 24]);
			tempevt = tempevt | (num[m] == num[m - 25]);
			tempevt = tempevt | (num[m] == num[m - 26]);
			tempevt = tempevt | (num[m] == num[m - 27]);
			tempevt = tempevt | (num[m] == num[m - 28]);
			tempevt = tempevt | (num[m] == num[m - 29]);
			tempevt = tempevt | (num[m] == num[m - 30]);
			tempevt = tempevt | (num[m] == num[m - 31]);
			tempevt = tempevt | (num[m] == num[m - 32]);
			tempevt = tempevt | (num[m] == num[m - 33]);
			tempevt = tempevt | (num[m] == num[m - 34]);
			tempevt = tempevt | (num[m] == num[m - 35]);
			tempevt = tempevt | (num[m] == num[m - 36]);
			// Only an unused value is kept in dr and advances m; near the end few values are free,
			// so the last position needs 36 draws on average.
			if (!tempevt) {
				dr[m] = num[m];
				m++;
			}
		}
		// Moves the finished permutation from dr[37..72] into num[1..36].
		for (m = 1; m <= SkolkoC; m++) {
			num[m] = dr[m + SkolkoC];
		}

		// Numbers map in groups of four per rank in suit order ч, б, к, п, ranks running 6, 7, 8,
		// 9, 1, В, Д, К, Т with weight 1..9; for instance 21 becomes "Вч" with weight 6 and 36
		// becomes "Тп" with weight 9.
		for (m = 1; m <= SkolkoC; m++) {

			if (num[m] == 1){CARDS.d[m] = "6ч";CARDS.e[m] = 1;CARDS.q[m] = 0;}
			if (num[m] == 2){CARDS.d[m] = "6б";CARDS.e[m] = 1;CARDS.q[m] = 0;}
			if (num[m] == 3){CARDS.d[m] = "6к";CARDS.e[m] = 1;CARDS.q[m] = 0;}
			if (num[m] == 4){CARDS.d[m] = "6п";CARDS.e[m] = 1;CARDS.q[m] = 0;}

			if (num[m] == 5){CARDS.d[m] = "7ч";CARDS.e[m] = 2;CARDS.q[m] = 0;}
			if (num[m] == 6){CARDS.d[m] = "7б";CARDS.e[m] = 2;CARDS.q[m] = 0;}
			if (num[m] == 7){CARDS.d[m] = "7к";CARDS.e[m] = 2;CARDS.q[m] = 0;}
			if (num[m] == 8){CARDS.d[m] = "7п";CARDS.e[m] = 2;CARDS.q[m] = 0;}

			if (num[m] == 9){CARDS.d[m] = "8ч";CARDS.e[m] = 3;CARDS.q[m] = 0;}
			if (num[m] == 10){CARDS.d[m] = "8б";CARDS.e[m] = 3;CARDS.q[m] = 0;}
			if (num[m] == 11){CARDS.d[m] = "8к";CARDS.e[m] = 3;CARDS.q[m] = 0;}
			if (num[m] == 12){CARDS.d[m] = "8п";CARDS.e[m] = 3;CARDS.q[m] = 0;}

			if (num[m] == 13){CARDS.d[m] = "9ч";CARDS.e[m] = 4;CARDS.q[m] = 0;}
			if (num[m] == 14){CARDS.d[m] = "9б";CARDS.e[m] = 4;CARDS.q[m] = 0;}
			if (num[m] == 15){CARDS.d[m] = "9к";CARDS.e[m] = 4;CARDS.q[m] = 0;}
			if (num[m] == 16){CARDS.d[m] = "9п";CARDS.e[m] = 4;CARDS.q[m] = 0;}

			if (num[m] == 17){CARDS.d[m] = "1ч";CARDS.e[m] = 5;CARDS.q[m] = 0;}
			if (num[m] == 18){CARDS.d[m] = "1б";CARDS.e[m] = 5;CARDS.q[m] = 0;}
			if (num[m] == 19){CARDS.d[m] = "1к";CARDS.e[m] = 5;CARDS.q[m] = 0;}
			if (num[m] == 20){CARDS.d[m] = "1п";CARDS.e[m] = 5;CARDS.q[m] = 0;}

			if (num[m] == 21){CARDS.d[m] = "Вч";CARDS.e[m] = 6;CARDS.q[m] = 0;}
			if (num[m] == 22){CARDS.d[m] = "Вб";CARDS.e[m] = 6;CARDS.q[m] = 0;}
			if (num[m] == 23){CARDS.d[m] = "Вк";CARDS.e[m] = 6;CARDS.q[m] = 0;}
			if (num[m] == 24){CARDS.d[m] = "Вп";CARDS.e[m] = 6;CARDS.q[m] = 0;}

			if (num[m] == 25){CARDS.d[m] = "Дч";CARDS.e[m] = 7;CARDS.q[m] = 0;}
			if (num[m] == 26){CARDS.d[m] = "Дб";CARDS.e[m] = 7;CARDS.q[m] = 0;}
			if (num[m] == 27){CARDS.d[m] = "Дк";CARDS.e[m] = 7;CARDS.q[m] = 0;}
			if (num[m] == 28){CARDS.d[m] = "Дп";CARDS.e[m] = 7;CARDS.q[m] = 0;}

			if (num[m] == 29){CARDS.d[m] = "Кч";CARDS.e[m] = 8;CARDS.q[m] = 0;}
			if (num[m] == 30){CARDS.d[m] = "Кб";CARDS.e[m] = 8;CARDS.q[m] = 0;}
			if (num[m] == 31){CARDS.d[m] = "Кк";CARDS.e[m] = 8;CARDS.q[m] = 0;}
			if (num[m] == 32){CARDS.d[m] = "Кп";CARDS.e[m] = 8;CARDS.q[m] = 0;}

			if (num[m] == 33){CARDS.d[m] = "Тч";CARDS.e[m] = 9;CARDS.q[m] = 0;}
			if (num[m] == 34){CARDS.d[m] = "Тб";CARDS.e[m] = 9;CARDS.q[m] = 0;}
			if (num[m] == 35){CARDS.d[m] = "Тк";CARDS.e[m] = 9;CARDS.q[m] = 0;}
			if (num[m] == 36){CARDS.d[m] = "Тп";CARDS.e[m] = 9;CARDS.q[m] = 0;}
		}

		return true;
	}

	/**
	 * Draws seat Wh's first KolC cards at the x positions CARDS.DrawCardsHelp lays out for that
	 * seat's area, face up through CARDS.Card_W when Open or Test is set and as backs through
	 * CARDS.Card_B otherwise, and returns the bitmap from the last call, or BMIn itself when KolC
	 * is 0.
	 */
	public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) {
		int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC); //[1..18]
		if (Test | Open) {
			for (int i = 1; i <= KolC; i++) {
				BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
			}
		} else {
			for (int i = 1; i <= KolC; i++) {
				BMIn = CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
			}
		}
		return BMIn;
	}

	/**
	 * Paints the score panel image at (CARDS.Za, CARDS.Zb) onto BMIn through a Canvas, then writes
	 * two text lines over it with GAMES.MyWrite: the round counter and the bank.
	 */
	public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack) {
		Canvas can1 = new Canvas(BMIn);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setFilterBitmap(true);
		can1.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);

		String S = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
		// Online the counter shows CARDS0.AcGame.KonL plus CARDS.Pula instead of this player's
		// CARDS.Kon entry; either way it is printed as "label: n/CARDS.MaxKons".
		if (GAMES.AcGameOn) {
			S = String.valueOf(CARDS0.AcGame.KonL + CARDS.Pula);
		}
		S = String.valueOf(CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack)) + ": " + S + "/" + CARDS.MaxKons;
		Bitmap bitmap = GAMES.MyWrite(BMIn, S, P(16), -65536, CARDS.Za, CARDS.Zc, CARDS.Zb + P(25), (byte) 1);

		S = String.valueOf(CARDS.GetStr("L_Bank_", CARDS.W_L, activityDiD, Pack)) + " " + Bank;
		// The bank line is written at offset P(47), 22 scaled pixels below the round line at
		// P(25).
		return GAMES.MyWrite(bitmap, S, P(16), -16776961, CARDS.Za, CARDS.Zc, CARDS.Zb + P(47), (byte) 1);
	}

	/**
	 * Draws seat wh's frame image stretched into that seat's rectangle CARDS.Ta/Tb/Tc/Td and
	 * writes the seat's Geld balance as "$: n" near its top. The drawable is looked up by name in
	 * package Pack and decoded from resources on every call.
	 */
	public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, Activity activityDiD, String Pack) {
		Canvas can1 = new Canvas(BMIn);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setFilterBitmap(true);
		int resID = activityDiD.getResources().getIdentifier("ramkafgbg", "drawable", Pack);
		Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
		can1.drawBitmap(BM, null, new Rect(CARDS.Ta[wh], CARDS.Tb[wh], CARDS.Tc[wh], CARDS.Td[wh]), p);
		String s = "$: " + Geld[wh];
		return GAMES.MyWrite(BMIn, s, P(16), -65536, CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(20), (byte) 1);
	}

	/**
	 * Scans all 18 slots without stopping early, so every slot must hold a non-null string; empty
	 * slots hold "##", so passing "##" as Card matches any empty slot.
	 */
	public static final boolean Is_Card(String Card, String[] CardsI) {
		// Проверяет, есть ли Card в колоде CardsI [1..18]

		boolean Result = false;
		for (int i = 1; i <= 18; i++) {
			if (CardsI[i].equals(Card))
				Result = true;
		}
		return Result;
	}

	/**
	 * Returns the last slot 1..18 whose code equals Card, or 0 when none does; callers treat 0 as
	 * no card, which Hods returns as a pass.
	 */
	public static final byte Find_Card(String Card, String[] CardsI) {
		// Находит позицию карты Card в колоде CardsI [1..18]

		byte Result = 0;
		for (int i = 1; i <= 18; i++) {
			if (CardsI[i].equals(Card))
				Result = (byte) i;
		}
		return Result;
	}

	/**
	 * Maps the card's suit to row Bi and rank to column Bj as for Ci and Cj, then applies the
	 * laying rule: a 9 is allowed while its own slot is empty, 8, 7 and 6 need the next higher
	 * card of the suit already on AStol, and 1, В, Д, К, Т need the next lower one. For example
	 * "Дп" gives Bi 4, Bj 7 and is allowed only when AStol[4][6] is filled. Only the neighbour
	 * slot is read, and the first-move rule is not applied here.
	 */
	public static final byte LProverka(byte Num, String[][] AStol, String[] CardsMan) {
		// Проверка, можно ли на стол AStol ложить карту номер Num в
		// колоде CardsMan (0 - можно). //[1..18]
		byte Result;

		// Starting at 1 means an unrecognised character falls back to row 1 or column 1 rather
		// than index 0.
		int Bi = 1, Bj = 1;

		// 1 means not allowed; each matching rule below can only lower it to 0.
		Result = 1;
		if (CardsMan[Num].substring(1, 2).equals("ч"))
			Bi = 1;
		if (CardsMan[Num].substring(1, 2).equals("б"))
			Bi = 2;
		if (CardsMan[Num].substring(1, 2).equals("к"))
			Bi = 3;
		if (CardsMan[Num].substring(1, 2).equals("п"))
			Bi = 4;

		if (CardsMan[Num].substring(0, 1).equals("6"))
			Bj = 1;
		if (CardsMan[Num].substring(0, 1).equals("7"))
			Bj = 2;
		if (CardsMan[Num].substring(0, 1).equals("8"))
			Bj = 3;
		if (CardsMan[Num].substring(0, 1).equals("9"))
			Bj = 4;
		if (CardsMan[Num].substring(0, 1).equals("1"))
			Bj = 5;
		if (CardsMan[Num].substring(0, 1).equals("В"))
			Bj = 6;
		if (CardsMan[Num].substring(0, 1).equals("Д"))
			Bj = 7;
		if (CardsMan[Num].substring(0, 1).equals("К"))
			Bj = 8;
		if (CardsMan[Num].substring(0, 1).equals("Т"))
			Bj = 9;

		boolean tempevt = false;
		tempevt = ((Bj == 1) & (!(AStol[Bi][2].equals("##"))));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 2) & (!(AStol[Bi][3].equals("##"))));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 3) & (!(AStol[Bi][4].equals("##"))));
		if (tempevt)
			Result = 0;

		// Unlike the other rules this one tests the card's own slot for emptiness, which is what
		// lets a 9 open its suit row in column 4.
		tempevt = ((Bj == 4) & (AStol[Bi][4].equals("##")));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 5) & (!(AStol[Bi][4].equals("##"))));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 6) & (!(AStol[Bi][5].equals("##"))));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 7) & (!(AStol[Bi][6].equals("##"))));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 8) & (!(AStol[Bi][7].equals("##"))));
		if (tempevt)
			Result = 0;

		tempevt = ((Bj == 9) & (!(AStol[Bi][8].equals("##"))));
		if (tempevt)
			Result = 0;

		return Result;
	}

	// Выбирает номер карты в колоде CardsI [1..18] для хода компьютера (0 - хода нет)
	public static final byte Hods(String[] CardsI, byte[] CardsJ, String[][] AStol, byte NH, String[] CardsMan) {

		// Suit characters indexed by CStol row; index 0 is a filler. Hods grades every legal
		// target this seat holds and returns its hand slot, or 0 for a pass.
		String[] M = new String[5]; // {1..4}
		M[0] = "#";
		M[1] = "ч";
		M[2] = "б";
		M[3] = "к";
		M[4] = "п";

		// Cans gathers the legal target cards, and Can1..Can5 sort the ones this seat holds into
		// preference groups. Each suit yields either its 9 or at most two targets, one below and
		// one above the laid cards, so no list uses more than 8 entries.
		String[] Cans = new String[37]; // набор всех карт, на которые можно сходить
		String[] Can1 = new String[37];
		String[] Can2 = new String[37];
		String[] Can3 = new String[37];
		String[] Can4 = new String[37];
		String[] Can5 = new String[37];
		byte tcRow = 1;
		byte tcCol = 1;
		// Scratch copy of the table used to test a move without touching AStol.
		String[][] BStol = new String[5][10]; // результирующий стол для проверки
		byte Result;
		byte Result1;

		// On move 1 (NH equal to 1) the only choice is the 9 of б, handled in the else branch;
		// every other move number runs the full analysis.
		if (NH != 1) {
			int i;
			// Only slots 1..8 are filled with "##", enough because no list holds more than 8
			// cards; slot 1 still being "##" later means that list is empty.
			for (i = 1; i <= 8; i++) {
				Cans[i] = "##";
			}
			for (i = 1; i <= 8; i++) {
				Can1[i] = "##";
			}
			for (i = 1; i <= 8; i++) {
				Can2[i] = "##";
			}
			for (i = 1; i <= 8; i++) {
				Can3[i] = "##";
			}
			for (i = 1; i <= 8; i++) {
				Can4[i] = "##";
			}
			for (i = 1; i <= 8; i++) {
				Can5[i] = "##";
			}

			// Набор возможных (легальных) ходов

			int k = 1;

			// For each suit row i, an empty 9 slot makes that 9 the one target; otherwise the
			// downward target is the card just below the lowest laid card and the upward target
			// the card just above the highest. With 9, 8 and 1 of ч laid, the targets for ч are
			// "7ч" and "Вч".
			for (i = 1; i <= 4; i++) {
				if (AStol[i][4].equals("##")) {
					Cans[k] = "9" + M[i];
					k = k + 1;
				}
				if (!AStol[i][4].equals("##")) {
					if (!AStol[i][2].equals("##") & AStol[i][1].equals("##")) {
						Cans[k] = "6" + M[i];
						k = k + 1;
					}
					if (!AStol[i][3].equals("##") & AStol[i][2].equals("##")) {
						Cans[k] = "7" + M[i];
						k = k + 1;
					}
					if (!AStol[i][4].equals("##") & AStol[i][3].equals("##")) {
						Cans[k] = "8" + M[i];
						k = k + 1;
					}
					if (!AStol[i][4].equals("##") & AStol[i][5].equals("##")) {
						Cans[k] = "1" + M[i];
						k = k + 1;
					}
					if (!AStol[i][5].equals("##") & AStol[i][6].equals("##")) {
						Cans[k] = "В" + M[i];
						k = k + 1;
					}
					if (!AStol[i][6].equals("##") & AStol[i][7].equals("##")) {
						Cans[k] = "Д" + M[i];
						k = k + 1;
					}
					if (!AStol[i][7].equals("##") & AStol[i][8].equals("##")) {
						Cans[k] = "К" + M[i];
						k = k + 1;
					}
					if (!AStol[i][8].equals("##") & AStol[i][9].equals("##")) {
						Cans[k] = "Т" + M[i];
						k = k + 1;
					}
				}
			}

			// Number of targets found, 0..8.
			byte Kols = (byte) (k - 1);

			// Счётчики наборов
			int k1 = 1;
			int k2 = 1;
			int k3 = 1;
			int k4 = 1;
			int k5 = 1;

			for (i = 1; i <= Kols; i++) {
				// Targets this seat does not hold are skipped. Held ones are graded by the seat's
				// other cards of that suit further out from the target: Can2 when it holds the
				// next card and its holdings beyond are unbroken, Can1 when it holds a card
				// further out past a gap, and Can3 (7, К), Can4 (8, Д) or Can5 (1, В) when it
				// holds none further out. 6 and Т have nothing beyond them and go to Can2.
				if (Is_Card(Cans[i], CardsI)) {
					String Ma = Cans[i].substring(1, 2); // масть карты хода
					String Ra = Cans[i].substring(0, 1); // достоинство карты хода

					if (Ra.equals("6")) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("Т")) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("7") & Is_Card("6" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("7") & !Is_Card("6" + Ma, CardsI)) {
						Can3[k3] = Cans[i];
						k3 = k3 + 1;
					}
					// Example: with "8к" a target and "6к" held but not "7к", the 8 goes to Can1;
					// holding neither puts it in Can4.
					if (Ra.equals("8") & Is_Card("7" + Ma, CardsI) & Is_Card("6" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("8") & Is_Card("7" + Ma, CardsI) & !Is_Card("6" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("8") & !Is_Card("7" + Ma, CardsI) & Is_Card("6" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("8") & !Is_Card("7" + Ma, CardsI) & !Is_Card("6" + Ma, CardsI)) {
						Can4[k4] = Cans[i];
						k4 = k4 + 1;
					}
					if (Ra.equals("К") & Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("К") & !Is_Card("Т" + Ma, CardsI)) {
						Can3[k3] = Cans[i];
						k3 = k3 + 1;
					}
					if (Ra.equals("Д") & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("Д") & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("Д") & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("Д") & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can4[k4] = Cans[i];
						k4 = k4 + 1;
					}

					if (Ra.equals("В") & Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI)
							& Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("В") & Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI)
							& !Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("В") & Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI)
							& Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("В") & Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI)
							& !Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("В") & !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI)
							& Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("В") & !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI)
							& !Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("В") & !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI)
							& Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("В") & !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI)
							& !Is_Card("Т" + Ma, CardsI)) {
						Can5[k5] = Cans[i];
						k5 = k5 + 1;
					}

					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("1") & !Is_Card("В" + Ma, CardsI) & !Is_Card("Д" + Ma, CardsI)
							& !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can5[k5] = Cans[i];
						k5 = k5 + 1;
					}

					// Условия для 9-ок ...
					String Can91r = "##"; // 9-ка справа
					String Can92r = "##";
					String Can95r = "##";
					String Can91l = "##"; // 9-ка слева
					String Can92l = "##";
					String Can95l = "##";

					// A target 9 opens both directions, so each side is graded separately by the
					// same rule, the right side over 1..Т and the left over 8, 7, 6 in the block
					// further down: flag 2 means unbroken from the adjacent card, 1 a held card
					// past a gap, 5 nothing held on that side. The flags are declared inside the
					// loop, so they start at "##" for every target.
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can92r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can92r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can92r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can92r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can92r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & Is_Card("Т" + Ma, CardsI)) {
						Can91r = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("1" + Ma, CardsI) & !Is_Card("В" + Ma, CardsI)
							& !Is_Card("Д" + Ma, CardsI) & !Is_Card("К" + Ma, CardsI) & !Is_Card("Т" + Ma, CardsI)) {
						Can95r = Cans[i];
					}

					// девятки слева
					if (Ra.equals("9") & Is_Card("8" + Ma, CardsI) & Is_Card("7" + Ma, CardsI)
							& Is_Card("6" + Ma, CardsI)) {
						Can92l = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("8" + Ma, CardsI) & Is_Card("7" + Ma, CardsI)
							& !Is_Card("6" + Ma, CardsI)) {
						Can92l = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("8" + Ma, CardsI) & !Is_Card("7" + Ma, CardsI)
							& Is_Card("6" + Ma, CardsI)) {
						Can91l = Cans[i];
					}
					if (Ra.equals("9") & Is_Card("8" + Ma, CardsI) & !Is_Card("7" + Ma, CardsI)
							& !Is_Card("6" + Ma, CardsI)) {
						Can92l = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("8" + Ma, CardsI) & Is_Card("7" + Ma, CardsI)
							& Is_Card("6" + Ma, CardsI)) {
						Can91l = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("8" + Ma, CardsI) & Is_Card("7" + Ma, CardsI)
							& !Is_Card("6" + Ma, CardsI)) {
						Can91l = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("8" + Ma, CardsI) & !Is_Card("7" + Ma, CardsI)
							& Is_Card("6" + Ma, CardsI)) {
						Can91l = Cans[i];
					}
					if (Ra.equals("9") & !Is_Card("8" + Ma, CardsI) & !Is_Card("7" + Ma, CardsI)
							& !Is_Card("6" + Ma, CardsI)) {
						Can95l = Cans[i];
					}

					// Combining sides: a gap on either side puts the 9 in Can1, both sides
					// unbroken in Can2, one side unbroken and the other empty in Can4, and both
					// empty in Can5. Flags are compared by first character because an unset flag
					// is "##".
					if (Ra.equals("9") & Can92r.substring(0, 1).equals("9") & Can92l.substring(0, 1).equals("9")) {
						Can2[k2] = Cans[i];
						k2 = k2 + 1;
					}
					if (Ra.equals("9") & Can92r.substring(0, 1).equals("9") & Can91l.substring(0, 1).equals("9")) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("9") & Can92r.substring(0, 1).equals("9") & Can95l.substring(0, 1).equals("9")) {
						Can4[k4] = Cans[i];
						k4 = k4 + 1;
					}
					if (Ra.equals("9") & Can91r.substring(0, 1).equals("9") & Can92l.substring(0, 1).equals("9")) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("9") & Can91r.substring(0, 1).equals("9") & Can91l.substring(0, 1).equals("9")) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("9") & Can91r.substring(0, 1).equals("9") & Can95l.substring(0, 1).equals("9")) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("9") & Can95r.substring(0, 1).equals("9") & Can92l.substring(0, 1).equals("9")) {
						Can4[k4] = Cans[i];
						k4 = k4 + 1;
					}
					if (Ra.equals("9") & Can95r.substring(0, 1).equals("9") & Can91l.substring(0, 1).equals("9")) {
						Can1[k1] = Cans[i];
						k1 = k1 + 1;
					}
					if (Ra.equals("9") & Can95r.substring(0, 1).equals("9") & Can95l.substring(0, 1).equals("9")) {
						Can5[k5] = Cans[i];
						k5 = k5 + 1;
					}
				}
			}

			// 0 stands for no choice yet; each fallback below fills it only while it is still 0.
			Result1 = 0;

			// With CARDS.CardN equal to 44 and a Can1 card available, the first Can1 card is tried
			// on a copy of the table to see whether it would leave every card in the user's hand
			// (CardsMan) playable.
			if ((CARDS.CardN == 44) & !(Can1[1].equals("##"))) {

				// Can1 entries come from this hand, so TC is that card's code; its row and column
				// are worked out as for Ci and Cj.
				String TC = CardsI[Find_Card(Can1[1], CardsI)];
				if (TC.substring(1, 2).equals("ч"))
					tcRow = 1;
				if (TC.substring(1, 2).equals("б"))
					tcRow = 2;
				if (TC.substring(1, 2).equals("к"))
					tcRow = 3;
				if (TC.substring(1, 2).equals("п"))
					tcRow = 4;

				if (TC.substring(0, 1).equals("6"))
					tcCol = 1;
				if (TC.substring(0, 1).equals("7"))
					tcCol = 2;
				if (TC.substring(0, 1).equals("8"))
					tcCol = 3;
				if (TC.substring(0, 1).equals("9"))
					tcCol = 4;
				if (TC.substring(0, 1).equals("1"))
					tcCol = 5;
				if (TC.substring(0, 1).equals("В"))
					tcCol = 6;
				if (TC.substring(0, 1).equals("Д"))
					tcCol = 7;
				if (TC.substring(0, 1).equals("К"))
					tcCol = 8;
				if (TC.substring(0, 1).equals("Т"))
					tcCol = 9;

				for (i = 1; i <= 4; i++) {
					for (int j = 1; j <= 9; j++) {
						BStol[i][j] = AStol[i][j];
					}
				}

				// The trial card is laid in BStol only; AStol keeps its contents.
				BStol[tcRow][tcCol] = TC;
				// Проверяем, останутся ли у игрока ходы при таком столе
				k = 0;
				// Counts the user's non-empty slots; the loop below then tests slots 1..k, which
				// assumes those cards fill slots 1..k with no "##" between them.
				for (i = 1; i <= 18; i++) {
					if (!(CardsMan[i].equals("##")))
						k = k + 1;
				}
				int j = 0;
				for (i = 1; i <= k; i++) {
					if (LProverka((byte) i, BStol, CardsMan) == 0)
						j = j + 1;
				}
				// If every one of them could be laid after the trial card, which includes an empty
				// hand with k = 0, Can1 drops to fourth place and the order becomes Can2, Can3,
				// Can4, Can1, Can5.
				if (j == k) {

					if ((Result1 == 0) & !(Can2[1].equals("##"))) {
						Result1 = Find_Card(Can2[1], CardsI);
					}
					if ((Result1 == 0) & !(Can3[1].equals("##"))) {
						Result1 = Find_Card(Can3[1], CardsI);
					}
					if ((Result1 == 0) & !(Can4[1].equals("##"))) {
						Result1 = Find_Card(Can4[1], CardsI);
					}
					if ((Result1 == 0) & !(Can1[1].equals("##"))) {
						Result1 = Find_Card(Can1[1], CardsI);
					}
					if ((Result1 == 0) & !(Can5[1].equals("##"))) {
						Result1 = Find_Card(Can5[1], CardsI);
					}

					Result = Result1;
					return Result;
				}
			}

			// Default order Can1, Can2, Can3, Can4, Can5, taking slot 1 of the first non-empty
			// list; if all are empty the result stays 0, which DrawGame046 treats as a pass.
			if ((Result1 == 0) & !(Can1[1].equals("##"))) {
				Result1 = Find_Card(Can1[1], CardsI);
			}
			if ((Result1 == 0) & !(Can2[1].equals("##"))) {
				Result1 = Find_Card(Can2[1], CardsI);
			}
			if ((Result1 == 0) & !(Can3[1].equals("##"))) {
				Result1 = Find_Card(Can3[1], CardsI);
			}
			if ((Result1 == 0) & !(Can4[1].equals("##"))) {
				Result1 = Find_Card(Can4[1], CardsI);
			}
			if ((Result1 == 0) & !(Can5[1].equals("##"))) {
				Result1 = Find_Card(Can5[1], CardsI);
			}
			Result = Result1;
			return Result;
		} else {
			// Yields 0, a pass, when this seat does not hold "9б"; DrawGame046 gives the first
			// turn of each round to the seat that holds it.
			Result1 = Find_Card("9б", CardsI); // головная девятка - сразу!
			Result = Result1;
			return Result;
		}
	}

	/**
	 * Checks the user's hand in CARDS.cards_i[4] against CStol with the same laying rules as
	 * LProverka. Kak 0 checks slots 1..CARDS.Kol_Cards[4] and returns 0 if any of them fits; a
	 * non-zero Kak checks only that slot. On move 1 a specific slot is allowed only if it holds
	 * "9б", replacing the table test; Kak 0 on move 1 gets no such replacement.
	 */
	public static final byte Proverka3(byte Kak) {
		// Проверка, можно ли ложить Игроку (0 - можно)
		boolean tempevt;

		byte Result = 1;
		byte Bi = 1;
		byte Bj = 1;
		byte Sta = 1;
		byte Sto = 1;

		if (Kak == 0) {
			Sta = 1;
			Sto = CARDS.Kol_Cards[4];
		}
		if (Kak != 0) {
			Sta = Kak;
			Sto = Kak;
		}

		// Result starts at 1 and only drops to 0, so after the loop it is 0 exactly when at least
		// one checked card fits.
		for (byte k = Sta; k <= Sto; k++) {

			if (CARDS.cards_i[4][k].substring(1, 2).equals("ч"))
				Bi = 1;
			if (CARDS.cards_i[4][k].substring(1, 2).equals("б"))
				Bi = 2;
			if (CARDS.cards_i[4][k].substring(1, 2).equals("к"))
				Bi = 3;
			if (CARDS.cards_i[4][k].substring(1, 2).equals("п"))
				Bi = 4;

			if (CARDS.cards_i[4][k].substring(0, 1).equals("6"))
				Bj = 1;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("7"))
				Bj = 2;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("8"))
				Bj = 3;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("9"))
				Bj = 4;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("1"))
				Bj = 5;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("В"))
				Bj = 6;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("Д"))
				Bj = 7;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("К"))
				Bj = 8;
			if (CARDS.cards_i[4][k].substring(0, 1).equals("Т"))
				Bj = 9;

			tempevt = ((Bj == 1) & (!(CStol[Bi][2].equals("##"))));
			if (tempevt)
				Result = 0;

			tempevt = ((Bj == 2) & (!(CStol[Bi][3].equals("##"))));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 3) & (!(CStol[Bi][4].equals("##")));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 4) & (CStol[Bi][4].equals("##"));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 5) & (!(CStol[Bi][4].equals("##")));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 6) & (!(CStol[Bi][5].equals("##")));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 7) & (!(CStol[Bi][6].equals("##")));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 8) & (!(CStol[Bi][7].equals("##")));
			if (tempevt)
				Result = 0;

			tempevt = (Bj == 9) & (!(CStol[Bi][8].equals("##")));
			if (tempevt)
				Result = 0;
		}

		tempevt = (CARDS.Number_Hod == 1) & (Kak != 0);
		if (tempevt) {
			if (CARDS.cards_i[4][Kak].equals("9б")) {
				Result = 0;
			} else {
				Result = 1;
			}
		}

		return Result;
	}

	/**
	 * Builds one frame of the game into BMIn and advances the round. The branch is chosen by
	 * CARDS.XX (0 deal, 1..4 seat to move, 6 round result, 5 handled only inside the flight block)
	 * and CARDS.YY (0 before the ante, 1 waiting, 2 user has chosen a card or a pass). A card
	 * flight spans many calls: each call moves the card a few pixels, sets CARDS.Invalidate and
	 * returns, and the landing call places it and passes the turn.
	 */
	public static final Bitmap DrawGame046(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
		CARDS.TCards1 cards1;
		String SSPa;
		String SS7;
		String SS8;
		Canvas can1 = new Canvas(BMIn);

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setFilterBitmap(true);

		can1.drawBitmap(CARDS.BMBG, 0, 0, null);

		// Holder for CARDS.Porydok results; each branch that reads it first replaces it with
		// Porydok's return value.
		cards1 = new CARDS.TCards1();
		cards1.CaI = new String[6];
		cards1.CaJ = new byte[6];
		cards1.CaK = new byte[6];
		cards1.KolC = 0;
		SS7 = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack);
		SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);
		SSPa = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD, Pack);

		// Ожидание перед перерисовкой - NadoWait
		if (NadoWait == 1) {
			// A pending pause is taken before anything is drawn and then cleared, so it delays one
			// frame only.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			NadoWait = 0;
		}
		if (NadoWait == 2) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
			}
			NadoWait = 0;
		}

		boolean tempb; // местная {временная} переменная

		// XX - очередность хода (Who):
		// 0 - новый кон
		// 1..4 - кто-то ходит
		// 5 - карты хода всех игроков
		// 6 - итог кона
		// YY - режим:
		// 0 - ещё не ставил
		// 1 - ставил
		// 2 - кликнул: проверка и перевод хода
		if (CARDS.XX == 0) {
			// Новый кон
			if (CARDS.YY == 1) {
				// Переигровка с начала
				Bank = 0;
				// YY 1 here means a full restart: the bank and all four balances go to 0 and the
				// round number CARDS.Pula back to 1.
				for (byte i = 1; i <= 4; i++) {
					Geld[i] = 0;
				}
				CARDS.Pula = 1;
			}
			// YY 2 is set by Touch's next-round tap: Pula advances, and offline the player's
			// CARDS.Kon also advances unless GAMES.Demo is set, then is copied as text into
			// CARDS.Players[NPlayer][3].
			if (CARDS.YY == 2) {
				CARDS.Pula++;

				if (!(GAMES.AcGameOn)) {
					if (!(GAMES.Demo)) {
						CARDS.Kon[CARDS.NPlayer] = CARDS.Kon[CARDS.NPlayer] + 1;
					}
					CARDS.Players[CARDS.NPlayer][3] = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
				}
			}
			// Seats 1..3 are named "PC"; seat 4 takes the player's stored name offline or
			// GAMES.AcUser.Nick online.
			CARDS.Names[1] = "PC";
			CARDS.Names[2] = "PC";
			CARDS.Names[3] = "PC";
			if (!(GAMES.AcGameOn)) {
				CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1]; // {игрок}
			} else {
				CARDS.Names[4] = GAMES.AcUser.Nick;
			}

			// Раскладка новой колоды
			b1();
			// All 18 slots of each hand are cleared to "##" with weights 99 first, so slots 10..18
			// stay empty after the deal.
			for (byte i = 1; i <= 18; i++) {
				CARDS.cards_i[1][i] = "##";
				CARDS.cards_j[1][i] = 99;
				CARDS.cards_k[1][i] = 99;
			}
			for (byte i = 1; i <= 18; i++) {
				CARDS.cards_i[2][i] = "##";
				CARDS.cards_j[2][i] = 99;
				CARDS.cards_k[2][i] = 99;
			}
			for (byte i = 1; i <= 18; i++) {
				CARDS.cards_i[3][i] = "##";
				CARDS.cards_j[3][i] = 99;
				CARDS.cards_k[3][i] = 99;
			}
			for (byte i = 1; i <= 18; i++) {
				CARDS.cards_i[4][i] = "##";
				CARDS.cards_j[4][i] = 99;
				CARDS.cards_k[4][i] = 99;
			}
			for (byte i = 1; i <= 36; i++) {
				// Первоначально сыпем # в колоду отбоя
				CARDS.Bito[i] = "##";
			}

			// Сдача по 9 карт
			for (byte i = 1; i <= 9; i++) {
				// Deals the shuffled deck in blocks: d[1..9] to seat 1, d[10..18] to seat 2,
				// d[19..27] to seat 3 and d[28..36] to seat 4.
				CARDS.cards_i[1][i] = CARDS.d[i];
				CARDS.cards_j[1][i] = CARDS.e[i];
				CARDS.cards_k[1][i] = CARDS.q[i];
			}
			for (byte i = 1; i <= 9; i++) {
				CARDS.cards_i[2][i] = CARDS.d[i + 9];
				CARDS.cards_j[2][i] = CARDS.e[i + 9];
				CARDS.cards_k[2][i] = CARDS.q[i + 9];
			}
			for (byte i = 1; i <= 9; i++) {
				CARDS.cards_i[3][i] = CARDS.d[i + 18];
				CARDS.cards_j[3][i] = CARDS.e[i + 18];
				CARDS.cards_k[3][i] = CARDS.q[i + 18];
			}
			for (byte i = 1; i <= 9; i++) {
				CARDS.cards_i[4][i] = CARDS.d[i + 27];
				CARDS.cards_j[4][i] = CARDS.e[i + 27];
				CARDS.cards_k[4][i] = CARDS.q[i + 27];
			}
			for (byte i = 1; i <= 4; i++) {
				CARDS.Kol_Cards[i] = 9;
			}

			// No trump is used; "#" is what gets passed to CARDS.Porydok as Koz.
			CARDS.Koz = "#";
			CARDS.Num_h = 1;

			CARDS.Move = false;
			// Move 1 is the only move limited to "9б"; the counter rises with every play and every
			// pass.
			CARDS.Number_Hod = 1;
			for (byte i = 1; i <= 4; i++) {
				CARDS.Karta_Hod[i] = "##";
				CARDS.Dost_Hod[i] = 99;
				CARDS.Dost_HodQ[i] = 99;
			}
			// Empties the whole table so every suit row starts again from its 9.
			for (byte i = 1; i <= 4; i++) {
				for (byte j = 1; j <= 9; j++) {
					CStol[i][j] = "##";
				}
			}

			// After a full deal exactly one seat holds "9б", and that seat moves first.
			for (byte i = 1; i <= 4; i++) {
				if (Is_Card("9б", CARDS.cards_i[i])) {
					CARDS.FHod = i;
				}
			}

			CARDS.Hod = CARDS.FHod; // {номер игрока, кто первый ходить будет}

			CARDS.RedItog = false;
			CARDS.ItogDone = false;
			CARDS.CanToMenu = false;
			CARDS.Och = 17;

			CARDS.Mast_Hod = "#";

			// Перерисовываем стол
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SS7, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);

			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
			}

			// Сортируем и рисуем колоды
			for (byte j = 1; j <= 4; j++) {

				// Each hand goes through CARDS.Porydok and the returned codes, weights and count
				// are copied back before drawing; only seat 4 is face up unless CARDS.TestOpenX is
				// set.
				cards1 = CARDS.Porydok(CARDS.cards_i[j], CARDS.cards_j[j], CARDS.cards_k[j], (byte) 0, (byte) 2, CARDS.Koz);
				for (byte i = 1; i <= 18; i++) {
					CARDS.cards_i[j][i] = cards1.CaI[i];
					CARDS.cards_j[j][i] = cards1.CaJ[i];
					CARDS.cards_k[j][i] = cards1.CaK[i];
					CARDS.Kol_Cards[j] = cards1.KolC;
				}

				BMIn = DrawCards(BMIn, CARDS.cards_i[j], (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
			}
			for (byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			// Sets the deal sound name and waits 500 ms, then hands the turn to the first mover
			// with YY 0, so the next frame shows the table waiting for the ante.
			CARDS.GSound = "S_TasoKo";
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

			CARDS.XX = CARDS.FHod;
			CARDS.YY = 0;

			return BMIn;
		}

		// Between the deal and the ante only the static table is drawn, with the first button
		// labelled with the begin-round text that Touch answers with the ante.
		if ((CARDS.XX >= 1) & (CARDS.XX <= 4) & (CARDS.YY == 0)) {
			// Рисуем стол до начала кона
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SS7, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
			}

			for (byte j = 1; j <= 4; j++) {
				BMIn = DrawCards(BMIn, CARDS.cards_i[j], (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
			}

			for (byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			return BMIn;
		}

		if ((CARDS.XX == 4) & (CARDS.YY == 1)) {
			// Ход игрока: ждём выбора карты или паса

			BMIn = CARDS.Popup(BMIn);

			// The first button shows "Ok" when some card in the user's hand fits and the pass text
			// when none fits; Touch accepts a pass only in the latter case.
			tempb = (Proverka3((byte) 0) == 0); // {блокировка паса}
			if (tempb) {
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
			}

			if (!(tempb)) {
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SSPa, "", "", "red", 0, true);
			}

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);

			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
			}

			for (byte j = 1; j <= 4; j++) {
				BMIn = DrawCards(BMIn, CARDS.cards_i[j], (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
			}

			for (byte i = 1; i <= 4; i++) {
				for (byte j = 1; j <= 9; j++) {
					if (!(CStol[i][j].equals("##")))
						BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
				}
			}

			// The arrow image is decoded by name on each frame; one P(24)-square arrow is drawn
			// just above each card that Proverka3 accepts, at x from seat 4's layout, since XX is
			// 4 in this branch.
			if (O_ShowCards) {
				// Стрелки над картами, которыми можно сходить
				int resID = activityDiD.getResources().getIdentifier("arrow_d", "drawable", Pack);
				Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
				int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]); //[1..18]
				for (byte j = 1; j <= CARDS.Kol_Cards[4]; j++) {
					if (Proverka3(j) == 0) {
						can1.drawBitmap(BM, null, new Rect(LKoIm[j], CARDS.Kb[4] - P(2) - P(24), LKoIm[j] + P(24), CARDS.Kb[4] - P(2)), p);
					}
				}
			}

			byte K;
			// With arrows on, seat 4's name is left out.
			if (O_ShowCards) {
				K = 3;
			} else {
				K = 4;
			}
			for (byte i = 1; i <= K; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			// Tap feedback: CARDS.BMMouse frames 1..30 are drawn at the tap point, one per call;
			// after frame 30 NMouse wraps to 0 and the redraw requests stop.
			if ((!(GAMES.Slow)) & (CARDS.NMouse != 0)) {
				can1.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);

				CARDS.NMouse++;
				if (CARDS.NMouse >= 31) {
					CARDS.NMouse = 0;
				}

				if (CARDS.NMouse != 0) {
					CARDS.Invalidate = true;
					return BMIn;
				}
			}

			return BMIn;
		}

		// Анализ хода

		if (((CARDS.XX >= 1) & (CARDS.XX <= 3) & !(CARDS.Move)) | ((CARDS.XX == 4) & (CARDS.YY == 2) & !(CARDS.Move))) {

			// Hodim is the hand slot to play; 0 means a pass.
			byte Hodim = 1;

			if (CARDS.XX <= 3) {
				// Seats 1..3 choose through Hods, which also reads the user's hand for its
				// look-ahead.
				Hodim = Hods(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CStol, CARDS.Number_Hod, CARDS.cards_i[4]);
			}

			if (CARDS.XX == 4) {
				// The user's slot was stored by Touch; a pass leaves it 0.
				Hodim = CARDS.Num_Click; // Номер выбранной карты
			}

			if (Hodim == 0) {
				// Пас: платим 2 в банк

				Geld[CARDS.XX] = Geld[CARDS.XX] - 2;
				// A pass costs the seat 2 chips into the bank and still counts as a move, then the
				// turn goes to the next seat, wrapping from 4 to 1, with no flight.
				Bank += 2;

				CARDS.Number_Hod++;

				CARDS.GSound = "S_HodBer";

				BMIn = CARDS.Popup(BMIn);

				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);
				BMIn = TablizaN1(BMIn, activityDiD, Pack);

				for (byte i = 1; i <= 4; i++) {
					BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
				}

				for (byte j = 1; j <= 4; j++) {
					BMIn = DrawCards(BMIn, CARDS.cards_i[j], (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
				}

				// Перерисовываем стол
				for (byte i = 1; i <= 4; i++) {
					for (byte j = 1; j <= 9; j++) {
						if (!(CStol[i][j].equals("##")))
							BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
					}
				}

				for (byte i = 1; i <= 4; i++) {
					BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
				}

				CARDS.XX++;
				if (CARDS.XX == 5) {
					CARDS.XX = 1;
				}

				CARDS.Invalidate = true;
				return BMIn;
			}

			// Начало полёта карты на стол

			CardFly = CARDS.cards_i[CARDS.XX][Hodim];

			// The flight starts at the card's own x in the mover's current layout and at the top
			// edge CARDS.Kb of that seat's area, and ends at the table slot's screen position
			// CARDS.ihod[Cj], CARDS.jhod[Ci].
			CARDS.x_FlyCard = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX])[Hodim];
			CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];

			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;

			// Место карты на столе
			if (CardFly.substring(1, 2).equals("ч"))
				Ci = 1;
			if (CardFly.substring(1, 2).equals("б"))
				Ci = 2;
			if (CardFly.substring(1, 2).equals("к"))
				Ci = 3;
			if (CardFly.substring(1, 2).equals("п"))
				Ci = 4;

			if (CardFly.substring(0, 1).equals("6"))
				Cj = 1;
			if (CardFly.substring(0, 1).equals("7"))
				Cj = 2;
			if (CardFly.substring(0, 1).equals("8"))
				Cj = 3;
			if (CardFly.substring(0, 1).equals("9"))
				Cj = 4;
			if (CardFly.substring(0, 1).equals("1"))
				Cj = 5;
			if (CardFly.substring(0, 1).equals("В"))
				Cj = 6;
			if (CardFly.substring(0, 1).equals("Д"))
				Cj = 7;
			if (CardFly.substring(0, 1).equals("К"))
				Cj = 8;
			if (CardFly.substring(0, 1).equals("Т"))
				Cj = 9;

			CARDS.x_FlyTo = CARDS.ihod[Cj];
			CARDS.y_FlyTo = CARDS.jhod[Ci];

			// Выдёргиваем карту из массивов
			CARDS.cards_i[CARDS.XX][Hodim] = "##";
			// The card leaves the hand before the flight so the redrawn hands no longer show it;
			// the hand is then passed through CARDS.Porydok and copied back with its new count.
			CARDS.cards_j[CARDS.XX][Hodim] = 99;
			CARDS.cards_k[CARDS.XX][Hodim] = 99;
			CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] - 1);

			cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 2, CARDS.Koz);

			for (byte i = 1; i <= 18; i++) {
				CARDS.cards_i[CARDS.XX][i] = cards1.CaI[i];
				CARDS.cards_j[CARDS.XX][i] = cards1.CaJ[i];
				CARDS.cards_k[CARDS.XX][i] = cards1.CaK[i];
				CARDS.Kol_Cards[CARDS.XX] = cards1.KolC;
			}
			for (byte j = 1; j <= 4; j++) {
				BMIn = DrawCards(BMIn, CARDS.cards_i[j], (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
			}

			CARDS.GLog = 0;
			// Move true carries this same call straight into the flight block below, so the first
			// step is drawn in this frame.
			CARDS.Move = true;
		}

		// Each call redraws hands, names, table, buttons and panels, then advances the flying
		// card.
		if ((CARDS.XX >= 1) & (CARDS.XX <= 5) & (CARDS.Move)) {

			BMIn = CARDS.Popup(BMIn);

			for (byte j = 1; j <= 4; j++) {
				BMIn = DrawCards(BMIn, CARDS.cards_i[j], (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
			}

			for (byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			// Перерисовываем стол
			if ((CARDS.XX >= 1) & (CARDS.XX <= 4)) {
				for (byte i = 1; i <= 4; i++) {
					for (byte j = 1; j <= 9; j++) {
						if (!(CStol[i][j].equals("##")))
							BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
					}
				}
			}

			// Карты хода всех игроков
			if (CARDS.XX == 5) {
				for (byte i = 1; i <= 4; i++) {
					if (!(CARDS.Karta_Hod[i].equals("##"))) {
						// For XX 5 the seat offset wraps into 1..4: with HodWas 3, i = 1, 2, 3, 4
						// give 3, 4, 1, 2.
						byte Is = (byte) (CARDS.HodWas + i - 1);
						if (Is == 5) {Is = 1;}
						if (Is == 6) {Is = 2;}
						if (Is == 7) {Is = 3;}
						BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], CARDS.ihod[Is], CARDS.jhod[Is]);
					}
				}
			}

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);

			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
			}

			// Шаги полёта карты по прямой к месту на столе
			for (byte i = 1; i <= (((CARDS.O_Speed - 1) * 10) + 1); i++) {
				// Steps one pixel at a time along the axis with the larger distance, up to
				// (CARDS.O_Speed - 1) * 10 + 1 steps per call, 1 at speed 1 and 21 at speed 3, and
				// computes the other axis from the start point by integer proportion. From (100,
				// 500) to (300, 200), y is the longer axis, and at y 350, x = 100 + 200 * (-150) /
				// (-300) = 200. When the long axis reaches its target the formula gives the other
				// target exactly, which ends the loop.
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom)) {
					CARDS.x_FlyCard++;
					CARDS.y_FlyCard = CARDS.y_FlyFrom + ((CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
				}

				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo < CARDS.x_FlyFrom)) {
					CARDS.x_FlyCard--;
					CARDS.y_FlyCard = CARDS.y_FlyFrom + ((CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
				}

				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom)) {
					CARDS.y_FlyCard++;
					CARDS.x_FlyCard = CARDS.x_FlyFrom + ((CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
				}

				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo < CARDS.y_FlyFrom)) {
					CARDS.y_FlyCard--;
					CARDS.x_FlyCard = CARDS.x_FlyFrom + ((CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
				}

				if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {break;}
			}

			// A card code of "00" flies face down; any other code flies face up.
			if (CardFly.equals("00")) {
				BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			} else
				BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);

			if ((!(GAMES.Slow)) & (CARDS.NMouse != 0)) {
				can1.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);

				CARDS.NMouse++;
				if (CARDS.NMouse >= 31) {
					CARDS.NMouse = 0;
				}
			}

			// Not yet there: a 3 ms pause, a redraw request and a return; the next call continues
			// from the current x_FlyCard and y_FlyCard.
			if (!((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo))) {
				// Полёт продолжается
				try {
					Thread.sleep(3);
				} catch (InterruptedException e) {
				}
				CARDS.Invalidate = true;
				return BMIn;
			}

			if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {
				CARDS.Move = false;
				if ((CARDS.XX >= 1) & (CARDS.XX <= 4)) {
					CARDS.GSound = "S_HodsDo";
					// On landing the card takes slot CStol[Ci][Cj] and the move count rises; a
					// seat that has just emptied its hand ends the round with XX 6, otherwise the
					// next seat is up with YY 1, wrapping 4 to 1.
					CStol[Ci][Cj] = CardFly;
					CARDS.Number_Hod++;
					if (CARDS.Kol_Cards[CARDS.XX] == 0) {
						CARDS.XX = 6;
						CARDS.YY = 1;
					} else {
						CARDS.XX++;
						if (CARDS.XX == 5) {CARDS.XX = 1;}
						CARDS.YY = 1;
					}
				}

				try {
					Thread.sleep(3);
				} catch (InterruptedException e) {
				}
				CARDS.Invalidate = true;
				return BMIn;
			}
		}

		// Round result: all four hands are shown face up and the table is redrawn before the money
		// is settled.
		if ((CARDS.XX == 6) & (CARDS.YY == 1)) {
			// Итог кона

			BMIn = CARDS.Popup(BMIn);

			for (byte j = 1; j <= 4; j++) {
				BMIn = DrawCards(BMIn, CARDS.cards_i[j], true, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
			}
			for (byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			for (byte i = 1; i <= 4; i++) {
				for (byte j = 1; j <= 9; j++) {
					if (!(CStol[i][j].equals("##")))
						BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
				}
			}

			// Каждый платит в банк по числу оставшихся карт, банк забирает вышедший
			// Settled once per round; ItogDone is cleared when a new round is dealt.
			if (!CARDS.ItogDone) {
			CARDS.ItogDone = true;
			// Each seat pays one chip per card left into the bank, and the seat with no cards
			// collects the whole bank. With 0, 3, 5 and 2 cards left and a bank of 8, the bank
			// reaches 18 and seat 1 takes all 18.
			for (byte i = 1; i <= 4; i++) {
				Geld[i] = Geld[i] - CARDS.Kol_Cards[i];
				Bank += CARDS.Kol_Cards[i];
			}

			for (byte i = 1; i <= 4; i++) {
				if (CARDS.Kol_Cards[i] == 0) {
					Geld[i] = Geld[i] + Bank;
					Bank = 0;
				}
			}
			}

			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			// The win or loss sound depends only on whether seat 4 emptied its hand; the 700 ms
			// wait happens only when CARDS.O_SoundW is on.
			if (CARDS.Kol_Cards[4] == 0) {
				CARDS.GSound = "S_KoGutX";
			}
			if (CARDS.Kol_Cards[4] != 0) {
				CARDS.GSound = "S_KoBadX";
			}
			if (CARDS.O_SoundW) {
				try {
					Thread.sleep(700);
				} catch (InterruptedException e) {
				}
			}

			// The user's balance is reported through CARDS.Res.
			CARDS.Res = Geld[4]; // {я}

			String SS = CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack);

			// The next-round button's last argument is true while rounds remain: offline while
			// CARDS.Kon is below CARDS.MaxKons, online while CARDS.Pula differs from CARDS.MaxNet;
			// Touch tests a matching condition before starting a new round.
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SS, "", "", "red", 0,
					((CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons) & !(GAMES.AcGameOn)) | ((CARDS.Pula != CARDS.MaxNet) & (GAMES.AcGameOn)));
			// The exit button's last argument is true offline, and online only once CARDS.Pula has
			// reached CARDS.MaxNet.
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0,
					(!GAMES.AcGameOn) | ((CARDS.Pula == CARDS.MaxNet) & (GAMES.AcGameOn)));

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
			}

			return BMIn;
		}

		// Reached when no branch matches, for example XX 5 with no flight under way or XX 6 with
		// YY other than 1; BMIn is returned as it stands.
		return BMIn;
	}

	/**
	 * Turns one tap into game-state changes, tried in order: ante, pass, card choice, next round.
	 * Each branch needs Mode 1, a hit inside its area and the matching XX and YY, and clears DoIt
	 * when it fires so later branches ignore the same tap. The returned DoIt tells the caller
	 * whether the tap is still unhandled.
	 */
	public static final TNine4Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
		int j = 0;
		TNine4Touch Result = new TNine4Touch();
		Result.GSound = "";
		boolean tempevt = false;

		tempevt = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) & ((CARDS.XX >= 1) & (CARDS.XX <= 4));

		if ((CARDS.YY == 0) & tempevt) { // {Начало кона: каждый ставит по 2}
			DoIt = false;

			// Ante: the bank is set to 8, the four stakes of 2, replacing what it held, and each
			// balance drops by 2; YY 1 lets play begin.
			Bank = 8;

			for (int i = 1; i <= 4; i++) {
				Geld[i] = Geld[i] - 2;
			}
			Result.GSound = "S_HodBer";
			CARDS.YY = 1;
			// Starts the tap-feedback animation at the tap point shifted P(25) left and up, unless
			// GAMES.Slow is set.
			if (!GAMES.Slow) {CARDS.XMouse = (int) (touchX - P(25)); CARDS.YMouse = (int) (touchY - P(25)); CARDS.NMouse = 1;}
		}

		tempevt = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) & (CARDS.XX == 4) & (CARDS.YY == 1);
		// A pass is accepted only when Proverka3 finds no card in the user's hand that fits;
		// Num_Click 0 then reaches DrawGame046 as the pass.
		if ((Proverka3((byte) 0) != 0) & tempevt) { // {пас игрока}
			DoIt = false;
			CARDS.Num_Click = 0;
			CARDS.YY = 2;
			if (!GAMES.Slow) {CARDS.XMouse = (int) (touchX - P(25)); CARDS.YMouse = (int) (touchY - P(25)); CARDS.NMouse = 1;}
		}

		// A tap inside seat 4's hand area while it waits with YY 1 picks a card by its x position.
		tempevt = DoIt & (Mode == 1) & (touchX > CARDS.Ka[4]) & (touchX < CARDS.Kc[4]) & (touchY > CARDS.Kb[4]) & (touchY < CARDS.Kd[4]) & (CARDS.XX == 4);
		if ((CARDS.YY == 1) & tempevt) {
			// Выбор карты игрока и проверка, можно ли ею сходить

			int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);

			CARDS.Num_Click = 0;
			int i;
			// Slot i covers x from LKoIm[i] to LKoIm[i+1] - 1; the last slot is then tested over a
			// full card width WCard from its left edge, and a hit there replaces any earlier
			// match.
			for (i = 1; i <= CARDS.Kol_Cards[4]; i++) {
				tempevt = (touchX >= LKoIm[i]) & (touchX <= LKoIm[i + 1] - 1) & (!(CARDS.cards_i[4][i].equals("##")));
				if (tempevt)
					CARDS.Num_Click = (byte) i;
			}
			tempevt = (touchX >= LKoIm[CARDS.Kol_Cards[4]]) & (touchX <= LKoIm[CARDS.Kol_Cards[4]] + WCard - 1) & (!(CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##")));
			if (tempevt)
				CARDS.Num_Click = CARDS.Kol_Cards[4];

			// The chosen card's suit and rank give row i and column j of CStol, as for Ci and Cj.
			if (CARDS.Num_Click != 0) {
				byte Log = 0;

				if (CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals("ч"))
					i = 1;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals("б"))
					i = 2;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals("к"))
					i = 3;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals("п"))
					i = 4;

				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("6"))
					j = 1;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("7"))
					j = 2;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("8"))
					j = 3;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("9"))
					j = 4;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("1"))
					j = 5;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("В"))
					j = 6;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("Д"))
					j = 7;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("К"))
					j = 8;
				if (CARDS.cards_i[4][CARDS.Num_Click].substring(0, 1).equals("Т"))
					j = 9;

				// On move 1 only "9б" is accepted; later moves use the same neighbour rules as
				// LProverka, applied to CStol.
				if (CARDS.Number_Hod == 1) {
					if (CARDS.cards_i[4][CARDS.Num_Click].equals("9б")) {
						Log = 0;
					} else {
						Log = 1;
					}
				}

				if (CARDS.Number_Hod != 1) {

					Log = 1;

					tempevt = ((j == 1) & (!(CStol[i][2].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 2) & (!(CStol[i][3].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 3) & (!(CStol[i][4].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 4) & (CStol[i][4].equals("##")));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 5) & (!(CStol[i][4].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 6) & (!(CStol[i][5].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 7) & (!(CStol[i][6].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 8) & (!(CStol[i][7].equals("##"))));
					if (tempevt)
						Log = 0;

					tempevt = ((j == 9) & (!(CStol[i][8].equals("##"))));
					if (tempevt)
						Log = 0;
				}

				// A refused card plays the error sound and stores 1 in CARDS.GLog; an accepted one
				// sets YY 2 so the next frame flies it, and clears GLog. Either way the tap is
				// consumed.
				if (Log != 0) {
					Result.GSound = "S_Wrongs";
					CARDS.GLog = Log;
					DoIt = false;
				}

				if (Log == 0) {
					CARDS.YY = 2;
					CARDS.GLog = 0;
					DoIt = false;
				}

				if ((Log == 0) & !(GAMES.Slow)) {
					CARDS.XMouse = (int) (touchX - P(25));
					CARDS.YMouse = (int) (touchY - P(25));
					CARDS.NMouse = 1;
				}
			}
		}

		tempevt = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) & (CARDS.XX == 6);

		if ((CARDS.YY == 1) & tempevt) {
			// A new round is allowed offline while CARDS.Kon is below CARDS.MaxKons and online
			// while the passed Pula differs from CARDS.MaxNet; XX 0 with YY 2 makes DrawGame046
			// deal again and advance the counters.
			if ((Pula != CARDS.MaxNet & GAMES.AcGameOn) | (CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons & !GAMES.AcGameOn)) {
				DoIt = false;
				CARDS.XX = 0;
				CARDS.YY = 2; // для нового кона
			}
		}

		// Pula goes back unchanged from the argument.
		Result.DoIt = DoIt;
		Result.Pula = Pula;

		return Result;
	}
}
