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
 * Static helpers that draw onto a passed bitmap and query card arrays. Every array lookup uses
 * slots 1 to 5 (or 1 to 21, or 1 to Sk) and ignores slot 0, so arrays must be at least one longer
 * than that. Card strings need at least two characters, because the second one is read with
 * substring(1, 2).
 */
public class RAMS {
	public static int Aa;
	public static int Ab;
	public static int Ac;
	public static int Ad;

	/**
	 * A LoOch of 100 skips all drawing and returns BMIn unchanged. Canvas c stays bound to the
	 * BMIn first passed in, even when a CARDS call hands back another bitmap.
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
			// Only LN_G 4 shifts the deck image and the count text down by P(50).
			if (LN_G == 4) H = RAMS.P(50);

			// For LN_G 36, kk from 2 to 5 stacks one back card, 6 to 10 two, and so on up to 26 to
			// 30 with six. For any other LN_G every bound stays 0, so the stacks below draw only
			// when kk is exactly 0.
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
				// For example, LoOch 30 gives 36 - 30 + 1 = 7. LN_G values not listed leave kk at
				// 0.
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

					// The games listed here skip this single card, and the block below draws their
					// one, two or three cards instead. LN_G 32 is left out of both, so it gets no
					// Card_W at all.
					if ((LN_G != 39) & (LN_G != 4) & (LN_G != 32) & (LN_G != 36) & (LN_G != 37) & (LN_G != 38)) 
						BMIn = CARDS.Card_W(BMIn, Op, RAMS.P(12) + LoXa,
								RAMS.P(40) + LoXb);
				}

			// "##" marks an empty slot. Only the first pattern that matches draws, and NoWas
			// guards that. The cards fan out from the right, so a lone Op sits at P(12), two cards
			// at P(18) and P(6), and three at P(24), P(12) and P(0).
			if ((LN_G == 39) | (LN_G == 4)| (LN_G == 36)| (LN_G == 37)| (LN_G == 38))
				if (kk >= 1) {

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
			
			// These stacks use kk before the LN_G 36 decrement below. For example, kk 12 falls in
			// 11 to 15 and draws three backs at P(100), P(97) and P(94).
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

			// For LN_G 36 with Op empty, the count drops by one, so a count of 1 shows the
			// empty-deck image instead of the number.
			if ((LN_G == 36) && (Op.equals("##")))  kk--;

			// A LoKoz code that matches none of the four drawn codes leaves only the koloda2
			// image.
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

				// This centres the text in the koloda1 rectangle. x is the left edge plus (P(58) -
				// text width) / 2, and the baseline is the top plus (P(25) - text height) / 2 plus
				// the text height.
				c.drawText(S, RAMS.P(18) + LoXa
						+ (RAMS.P(58) - bounds.width()) / 2, RAMS.P(1)
						+ LoXb + (RAMS.P(25) - bounds.height()) / 2
						+ bounds.height() + H, paint);
			}
		}
		return BMIn;
	}

	/**
	 * Aa, Ab, Ac and Ad must be set before this call. They are the left, top, right and bottom of
	 * the image, and the icon is inset by P(15) on each side.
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

	public static final boolean Is_Card(String Card, String[] Cards) {
		boolean Result = false;
		for (int i = 1; i <= 5; i++)
			if (Cards[i].equals(Card))
				Result = true;
		return Result;
	}

	/**
	 * LBito is read at slots 1 to 21 only.
	 */
	public static final boolean In_Bito(String LkCrd, String[] LBito) {
		boolean Result = false;
		for (int i = 1; i <= 21; i++)
			if (LBito[i].equals(LkCrd))
				Result = true;
		return Result;
	}

	/**
	 * This picks the card with the highest LookDost whose second character equals LKoz. A tie
	 * keeps the lower slot. With no such card, or values not above 0, it returns false. Otherwise
	 * it returns true when that card's first character is the first in the order Т, К, Д, В, 1, 9,
	 * 8, 7, 6, or when every earlier one combined with LKoz is in LBito.
	 */
	public static final boolean Est_Star(String[] LookCrds, byte[] LookDost,
			String[] LBito, String LKoz) {
		boolean equals;
		byte maxi = 0;
		String abr = "  ";
		boolean Result = false;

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

	public static final boolean Est_MastHod(String[] LookCrds, String LMastHod) {
		boolean Result = false;
		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(1, 2).equals(LMastHod))
				Result = true;
		return Result;
	}

	public static final boolean Est_Koz(String[] LookCrds, String LKoz, int Sk) {
		boolean Result = false;
		for (int i = 1; i <= Sk; i++)
			if (LookCrds[i].substring(1, 2).equals(LKoz))
				Result = true;
		return Result;
	}

	/**
	 * This returns the slot, not the value, of the highest card with LKoz, or 0 if there is none.
	 * Only values 1 to 9 are found, and a tie returns the lowest slot.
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
	 * This returns the slot of the highest card whose second character is not LKoz. Empty "##"
	 * slots qualify if their LookDost is between 1 and 9.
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
	 * When every non-empty card starts with the same first character checked below, this prefers
	 * one not matching LKoz, trying the four second characters in a fixed order. Otherwise it
	 * returns the slot of the lowest-valued card not matching LKoz, or 0.
	 */
	public static final byte Find_Small_NoKoz(String[] LookCrds,
			byte[] LookDost, String LKoz) {
		byte Result = 0;

		int j = 0;
		int k = 0;
		for (int i = 1; i <= 5; i++)
			if (!LookCrds[i].equals("##"))
				j++;

		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(0, 1).equals(("\u0422")))
				k++;

		// An all-empty hand gives j == k == 0. Every Is_Card check then fails and the loop below
		// decides.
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
	 * This returns the slot of the lowest-valued card whose second character is Mast, or 0 if
	 * there is none.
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

	public static final byte Kol_Koz_Ruki(String[] LookCrds, String LKoz) {
		boolean equals;
		int Result = 0;
		for (int i = 1; i <= 5; i++) {
			equals = LookCrds[i].substring(1, 2).equals(LKoz);
			if (equals)
				Result++;
		}
		// The count is at most 5, so the byte cast cannot overflow.
		return (byte) Result;
	}

}
