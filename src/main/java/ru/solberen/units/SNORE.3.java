package ru.solberen.units;

public class SNORE {

	public static int GeldB;
	public static byte KtoKh; // игрок, объявивший козырь [1..4]
	public static String Vskr_Koz; // достоинство вскрытого козыря
	public static boolean[] Obyz = new boolean[5];
	public static byte[] Kh = new byte[5]; // состояние каждого игрока для текущей масти
	public static byte[][] KhX;
	public static boolean[][] ObyzX;
	public static byte[] KhY;
	public static String[] KhZ;
	public static boolean O_Obyz1;

	/**
	 * Cards are two-character strings: rank at index 0, suit at index 1. "##" marks an empty slot.
	 * Arrays are 1-based, and these helpers look at slots 1..4.
	 */
	public static final boolean Est_MastHod(String[] LookCrds, String LMastHod) {
		boolean Result = false;
		for (int i = 1; i <= 4; i++)
			if (LookCrds[i].substring(1, 2).equals(LMastHod))
				Result = true;
		return Result;
	}

	public static final boolean Est_Koz(String[] LookCrds, String LKoz) {
		boolean Result = false;
		for (int i = 1; i <= 4; i++)
			if (LookCrds[i].substring(1, 2).equals(LKoz))
				Result = true;
		return Result;
	}

	/**
	 * Returns the slot index (1..4) of the highest-ranked matching card, or 0 if there is none.
	 * Ranks are scanned 9 down to 1, so empty slots with rank 99 never match.
	 */
	public static final byte Find_Big_Koz(String[] LookCrds, byte[] LookDost, String LKoz) {
		byte Result = 0;
		for (int i = 9; i >= 1; i--)
			for (int j = 1; j <= 4; j++) {
				boolean B1 = LookCrds[j].substring(1, 2).equals(LKoz);
				if ((LookDost[j] == i) & B1)
					return (byte) j;
			}
		return Result;
	}

	public static final byte Find_Big_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz) {
		byte Result = 0;
		for (int i = 9; i >= 1; i--)
			for (int j = 1; j <= 4; j++) {
				boolean B1 = !LookCrds[j].substring(1, 2).equals(LKoz);
				if ((LookDost[j] == i) & B1)
					return (byte) j;
			}
		return Result;
	}

	// Возвращает достоинство, а не номер карты
	public static final byte Find_Big_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
		byte Result = 0;
		for (int j = 9; j >= 1; j--)
			for (int i = 1; i <= 4; i++) {
				boolean B1 = LookCrds[i].substring(1, 2).equals(Mast);
				if ((LookDost[i] == j) & B1)
					return (byte) j;
			}
		return Result;
	}

	// Возвращает достоинство, а не номер карты
	public static final byte Find_Small_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
		byte Result = 0;
		for (int j = 1; j <= 9; j++)
			for (int i = 1; i <= 4; i++) {
				boolean B1 = LookCrds[i].substring(1, 2).equals(Mast);
				if ((LookDost[i] == j) & B1)
					return (byte) j;
			}
		return Result;
	}

	public static final byte Find_Small_Koz(String[] LookCrds, byte[] LookDost, String LKoz) {
		byte Result = 0;
		for (int i = 1; i <= 9; i++)
			for (int j = 1; j <= 4; j++) {
				boolean B1 = LookCrds[j].substring(1, 2).equals(LKoz);
				if ((LookDost[j] == i) & B1)
					return (byte) j;
			}
		return Result;
	}

	public static final byte Find_Small_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz) {
		byte Result = 0;
		for (int i = 1; i <= 9; i++)
			for (int j = 1; j <= 4; j++) {
				boolean B1 = !LookCrds[j].substring(1, 2).equals(LKoz);
				if ((LookDost[j] == i) & B1)
					return (byte) j;
			}
		return Result;
	}

	public static final byte Find_Big_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
		byte Result = 0;
		for (int i = 9; i >= 1; i--)
			for (int j = 1; j <= 4; j++) {
				boolean B1 = LookCrds[j].substring(1, 2).equals(Mast);
				if ((LookDost[j] == i) & B1)
					return (byte) j;
			}
		return Result;
	}

	public static final byte Find_Small_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
		byte Result = 0;
		for (int i = 1; i <= 9; i++)
			for (int j = 1; j <= 4; j++) {
				boolean B1 = LookCrds[j].substring(1, 2).equals(Mast);
				if ((LookDost[j] == i) & B1)
					return (byte) j;
			}
		return Result;
	}

	/**
	 * Unlike most helpers, this one and Is_Mast look at slot 5 as well.
	 */
	public static final byte Kol_Koz_Ruki(String[] LookCrds, String LKoz) {
		int Result = 0;
		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(1, 2).equals(LKoz))
				Result++;
		return (byte) Result;
	}

	/**
	 * At most four ranks of up to 9 are added, so the sum stays within 36 and fits in a byte.
	 */
	public static final byte Sum_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
		byte S = 0;
		for (int i = 1; i <= 4; i++)
			if (LookCrds[i].substring(1, 2).equals(Mast))
				S = (byte) (LookDost[i] + S);
		return S;
	}

	public static final boolean Is_Mast(String[] LookCrds, String Mast) {
		boolean Result = false;
		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(1, 2).equals(Mast))
				Result = true;
		return Result;
	}

	// Состояние рук всех игроков для заданной козырной масти
	public static final void Sost(String Koz) {
		// Only slots 1..4 of each hand are examined. Vskr_Koz must be set, because it is compared
		// here, and a null value throws.
		byte[] kolkoz = new byte[5];
		String[] dTemp = new String[5];
		int i;
		// Состояние начальное
		for (i = 1; i <= 4; i++)
			Obyz[i] = false;
		for (int io = 1; io <= 4; io++) {
			Kh[io] = 0;
			// Подготовительная часть
			for (i = 1; i <= 4; i++)
				dTemp[i] = CARDS.cards_i[io][i];
			// Теперь вычисляем состояние

			kolkoz[io] = 0;
			for (i = 1; i <= 4; i++)
				if (dTemp[i].substring(1, 2).equals(Koz))
					kolkoz[io]++;
			// The order of the assignments to Kh[io] matters: later checks override earlier ones.
			// Any trump gives 5. The listed high cards give 2. Two or more trumps with those
			// cards, or three or more trumps, give 1. A single low trump gives 6.
			for (i = 1; i <= 4; i++)
				if (dTemp[i].substring(1, 2).equals(Koz))
					Kh[io] = 5;
			for (i = 1; i <= 4; i++)
				if (dTemp[i].equals("\u0422" + Koz))
					Kh[io] = 2; // Есть Т
			for (i = 1; i <= 4; i++)
				if (dTemp[i].equals("\u041a" + Koz) & (Vskr_Koz.equals("\u0422")))
					Kh[io] = 2; // К при вскрытом Т

			// Есть Т
			boolean TempBoo = false;
			for (i = 1; i <= 4; i++)
				if (dTemp[i].equals("\u0422" + Koz))
					TempBoo = true;
			if (kolkoz[io] >= 2 & TempBoo)
				Kh[io] = 1; // Два и более
			// Есть К при вскрытом Т
			TempBoo = false;
			for (i = 1; i <= 4; i++)
				if (dTemp[i].equals("\u041a" + Koz) & (Vskr_Koz.equals("\u0422")))
					TempBoo = true;
			if (kolkoz[io] >= 2 & TempBoo)
				Kh[io] = 1; // Два и более

			// Три и более
			if (kolkoz[io] >= 3)
				Kh[io] = 1; // Более двух

			// Ровно два козыря
			if (kolkoz[io] == 2) {
				if ((dTemp[1].equals("\u0422" + Koz) | dTemp[2].equals("\u0422" + Koz) | dTemp[3].equals("\u0422" + Koz) | dTemp[4].equals("\u0422" + Koz))
						& (dTemp[1].equals("6" + Koz) | dTemp[2].equals("6" + Koz) | dTemp[3].equals("6" + Koz) | dTemp[4].equals("6" + Koz)))
					Obyz[io] = true;

				if ((dTemp[1].equals("\u0422" + Koz) | dTemp[2].equals("\u0422" + Koz) | dTemp[3].equals("\u0422" + Koz) | dTemp[4].equals("\u0422" + Koz))
						& (dTemp[1].equals("7" + Koz) | dTemp[2].equals("7" + Koz) | dTemp[3].equals("7" + Koz) | dTemp[4].equals("7" + Koz))
						& Vskr_Koz.equals("6"))
					Obyz[io] = true;

				if ((dTemp[1].equals("\u041a" + Koz) | dTemp[2].equals("\u041a" + Koz) | dTemp[3].equals("\u041a" + Koz) | dTemp[4].equals("\u041a" + Koz))
						& (dTemp[1].equals("6" + Koz) | dTemp[2].equals("6" + Koz) | dTemp[3].equals("6" + Koz) | dTemp[4].equals("6" + Koz))
						& (Vskr_Koz.equals("\u0422")))
					Obyz[io] = true;
			}

			// Одна

			if (kolkoz[io] == 1) {
				if (dTemp[1].equals("6" + Koz) | dTemp[2].equals("6" + Koz) | dTemp[3].equals("6" + Koz) | dTemp[4].equals("6" + Koz))
					Kh[io] = 6;
				if ((dTemp[1].equals("7" + Koz) | dTemp[2].equals("7" + Koz) | dTemp[3].equals("7" + Koz) | dTemp[4].equals("7" + Koz))
						& Vskr_Koz.equals("6"))
					Kh[io] = 6;
			}

			// Четвёртому игроку оставляем только состояние 6
			if ((io == 4) & (Kh[io] != 6))
				Kh[io] = 0;

		}
	}

	// Выбор масти и состояния для каждого игрока по всем четырём мастям
	public static final void Sost2(String Koz) {

		// M[0] is "#", the same marker KhZ uses for "no suit chosen". Index 1..4 matches the first
		// index of KhX and ObyzX.
		String[] M = { "#", "\u0447", "\u0431", "\u043a", "\u043f" };
		int i, j, k;

		// KhX, ObyzX, KhY and KhZ start out null and must be allocated to at least [5][5] and [5]
		// before this is called. Sost overwrites Kh and Obyz for each suit, so they are copied
		// after every call.
		Sost("\u0447");
		for (i = 1; i <= 4; i++) {
			KhX[1][i] = Kh[i];
			ObyzX[1][i] = Obyz[i];
		}
		Sost("\u0431");
		for (i = 1; i <= 4; i++) {
			KhX[2][i] = Kh[i];
			ObyzX[2][i] = Obyz[i];
		}
		Sost("\u043a");
		for (i = 1; i <= 4; i++) {
			KhX[3][i] = Kh[i];
			ObyzX[3][i] = Obyz[i];
		}
		Sost("\u043f");
		for (i = 1; i <= 4; i++) {
			KhX[4][i] = Kh[i];
			ObyzX[4][i] = Obyz[i];
		}

		// Теперь определяем текущее состояние рук

		// Это состояние игрока
		for (i = 1; i <= 4; i++)
			Kh[i] = 0;
		// Это еще не обязательство
		for (i = 1; i <= 4; i++)
			Obyz[i] = false;
		for (i = 1; i <= 4; i++)
			KhY[i] = 0;
		for (i = 1; i <= 4; i++)
			KhZ[i] = "#";

		// Если у нас на руках Фе
		for (i = 1; i <= 4; i++)
			for (j = 1; j <= 4; j++) {
				// Every pass below only fills players whose KhY is still 0. So an earlier pass
				// wins over a later one, and within a pass the first suit in M order wins.
				boolean B1 = KhX[i][j] == 1 & (KhY[j] == 0);
				boolean B3 = Est_Fe(CARDS.cards_i[j], M[i], "#") & (B1);
				if (GeldB > 16 & B3 & O_Obyz1) {
					KhY[j] = KhX[i][j];
					KhZ[j] = M[i];
				}
			}

		// Теперь обязательство
		for (i = 1; i <= 4; i++)
			for (j = 1; j <= 4; j++) {
				boolean B2 = ObyzX[i][j];
				if ((KhY[j] == 0) & B2) {
					KhY[j] = 9;
					KhZ[j] = M[i];
				}
			}

		// Теперь оценка по кол-ву очков

		for (j = 1; j <= 4; j++)
			for (k = 18; k >= 2; k--)
				for (i = 1; i <= 4; i++) {
					boolean B1 = KhX[i][j] == 1;
					boolean B2 = (KhY[j] == 0) & B1 & (Kol_Koz_Ruki(CARDS.cards_i[j], M[i]) == 2);
					if ((Sum_Mast(CARDS.cards_i[j], CARDS.cards_j[j], M[i]) == k) & B2) {
						KhY[j] = 1;
						KhZ[j] = M[i];
					}
				}

		// Теперь обычный аонс

		for (i = 1; i <= 4; i++)
			for (j = 1; j <= 4; j++) {
				boolean B1 = KhX[i][j] == 1 & (KhY[j] == 0);
				if (B1) {
					KhY[j] = 1;
					KhZ[j] = M[i];
				}
			}

		// Теперь состояние 2

		for (i = 1; i <= 4; i++)
			for (j = 1; j <= 4; j++) {
				boolean B1 = KhX[i][j] == 2 & (KhY[j] == 0);
				if (B1) {
					KhY[j] = 2;
					KhZ[j] = M[i];
				}
			}

	}

	// Новое состояние после аонса
	public static final void NewSost(String Koz) {
		int i = 1;

		// Only a declarer in state 1 or 2 changes the others. KtoKh must be 1..4. If Koz matches
		// none of the four suits, i stays 1.
		boolean B1 = (Kh[KtoKh] == 1) | (Kh[KtoKh] == 2);

		if (B1) {
			for (int i0 = 1; i0 <= 4; i0++)
				if (i0 != KtoKh) {
					if (Koz.equals("\u0447"))
						i = 1;
					if (Koz.equals("\u0431"))
						i = 2;
					if (Koz.equals("\u043a"))
						i = 3;
					if (Koz.equals("\u043f"))
						i = 4;

					KhY[i0] = 0;

					if (KhX[i][i0] == 1)
						KhY[i0] = 5;
					if (KhX[i][i0] == 2)
						KhY[i0] = 5;
					if (KhX[i][i0] == 5)
						KhY[i0] = 5;
					if (KhX[i][i0] == 9)
						KhY[i0] = 5;
					if (KhX[i][i0] == 6 & (Kh[KtoKh] == 2))
						KhY[i0] = 6;
					if (KhX[i][i0] == 6 & (Kh[KtoKh] == 1))
						KhY[i0] = 5;
					if (KhX[i][i0] == 0)
						KhY[i0] = 0;

				}
			return;
		}

	}

	public static final void Snos(byte Whe, byte Modes, String Koz) {
		byte NC;
		// Сброс карт игрока Whe
		// Modes - режим сброса.
		if (Modes == 1) {
			// Drop the lowest non-trump, unless all five cards are trumps.
			if (Kol_Koz_Ruki(CARDS.cards_i[Whe], Koz) < 5)
				NC = Find_Small_NoKoz(CARDS.cards_i[Whe], CARDS.cards_j[Whe], Koz);
			else
				NC = Find_Small_Koz(CARDS.cards_i[Whe], CARDS.cards_j[Whe], Koz);
			CARDS.cards_i[Whe][NC] = "##";
			CARDS.cards_j[Whe][NC] = 99;
			CARDS.Kol_Cards[Whe] = 4;
		}
		int i;
		if (Modes == 2) {
			for (i = 1; i <= 4; i++)
				if (!CARDS.cards_i[Whe][i].substring(1, 2).equals(Koz)) {
					CARDS.cards_i[Whe][i] = "##";
					CARDS.cards_j[Whe][i] = 99;
				}
			CARDS.Kol_Cards[Whe] = 1;
		}

		if (Modes == 3) {
			for (i = 1; i <= 4; i++) {
				// Keeps trumps, plus any card whose rank character equals the one compared here.
				// Each dropped card lowers Kol_Cards by one.
				boolean B1 = !CARDS.cards_i[Whe][i].substring(1, 2).equals(Koz) & !CARDS.cards_i[Whe][i].substring(0, 1).equals("\u0422");
				if (B1) {
					CARDS.cards_i[Whe][i] = "##";
					CARDS.cards_j[Whe][i] = 99;
					CARDS.Kol_Cards[Whe]--;
				}
			}
		}
		if (Modes == 4) {
			for (i = 1; i <= 5; i++) {
				CARDS.cards_i[Whe][i] = "##";
				CARDS.cards_j[Whe][i] = 99;
			}
			CARDS.Kol_Cards[Whe] = 0;
		}

		CARDS.TCards1 Cards1 = new CARDS.TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;
		// The hand is reordered after the drop. Kol_Cards is then taken from the reordered result.
		Cards1 = CARDS.Porydok(CARDS.cards_i[Whe], CARDS.cards_j[Whe], CARDS.cards_k[Whe], (byte) 0, (byte) 1, Koz);
		for (i = 1; i <= 5; i++) {
			CARDS.cards_i[Whe][i] = Cards1.CaI[i];
			CARDS.cards_j[Whe][i] = Cards1.CaJ[i];
			CARDS.cards_k[Whe][i] = Cards1.CaK[i];
			CARDS.Kol_Cards[Whe] = Cards1.KolC;
		}
	}

	public static final byte Hod_AllsS(byte LWho, byte LNumber_Hod, byte LNum_h, String LMast_Hod, String[] LKarta_Hod, byte[] LDost_Hod, String[] CardsI, byte[] CardsJ, String[] LBito,
			boolean LObyz, String LKoz, byte LKh, String LVskr_Koz, byte LSkolko_Ost, boolean LNe_Ost_Koz, byte LWho_Posl) {
		byte max = 0;
		byte k = 0;
		byte i = 0;
		boolean B1 = false;
		boolean B11 = false;
		i = Hod_Alls(LWho, LNumber_Hod, LNum_h, LMast_Hod, LKarta_Hod, LDost_Hod, CardsI, CardsJ, LBito, LObyz, LKoz, LKh, LVskr_Koz, LSkolko_Ost, LNe_Ost_Koz, LWho_Posl);

		if (LNumber_Hod == 1) {
			k = 0;
			// Количество карт на руках
			for (byte j = 1; j <= 4; j++)
				if (!CardsI[j].equals("##"))
					k++;
			// Если выбранной карты нет на руках - ходим первой
			if (((i > k) | (i == 0)))
				i = 1;
			// При обязательстве на первом ходу ходим четвёртой картой
			B1 = i != 4 & (LNum_h == 1) & LObyz;
			if (B1)
				i = 4;
		}

		if (LNumber_Hod >= 2) {
			B1 = false;
			if (i == 0)
				B1 = true;

			// Если выбрана не масть хода, а масть хода на руках есть
			if (!B1 && !CardsI[i].substring(1, 2).equals(LMast_Hod) & Is_Mast(CardsI, LMast_Hod))
				B1 = true;
			// Если выбран не козырь, а козырь на руках есть
			if (!B1 && !CardsI[i].substring(1, 2).equals(LMast_Hod) & !CardsI[i].substring(1, 2).equals(LKoz) & Is_Mast(CardsI, LKoz))
				B1 = true;

			if (!B1 && CardsI[i].substring(1, 2).equals(LMast_Hod)) {
				// Определить самое большое масти хода
				for (byte j = 1; j <= 3; j++) {
					boolean B2 = LKarta_Hod[j].substring(1, 2).equals(LMast_Hod);
					if ((LDost_Hod[j] > max) & B2)
						max = LDost_Hod[j];
				}
				boolean B2 = CardsJ[i] < max;

				boolean B3 = CardsJ[1] > max;
				// Есть ли на руках карта масти хода старше лежащих
				B3 = (CardsI[1].substring(1, 2).equals(LMast_Hod) & B3) | ((CardsJ[2] > max) & CardsI[2].substring(1, 2).equals(LMast_Hod)) | ((CardsJ[3] > max)
						& CardsI[3].substring(1, 2).equals(LMast_Hod));

				// The chosen lead-suit card is lower than what is on the table, but the hand holds
				// a higher one. The highest is played if the chosen card is a trump, or if no
				// trump has been played in this trick.
				if ((B2) & (((CardsJ[4] > max) & CardsI[4].substring(1, 2).equals(LMast_Hod)) | B3)) {
					if (CardsI[i].substring(1, 2).equals(LKoz))
						B1 = true;
					B11 = false;
					for (byte j = 1; j <= 3; j++)
						if (LKarta_Hod[j].substring(1, 2).equals(LKoz))
							B11 = true;
					if (!B11)
						B1 = true;
				}
			}
			// Ходим старшей картой
			if (B1) {

				// A player with the lead suit must follow it. Otherwise they must trump if able.
				// If neither is possible, slot 1 is played.
				if (Is_Mast(CardsI, LMast_Hod))
					i = Find_Big_Mast(CardsI, CardsJ, LMast_Hod);
				else {
					// Масти хода нет, но козырь на руках
					if (!Is_Mast(CardsI, LMast_Hod) & Is_Mast(CardsI, LKoz))
						i = Find_Big_Mast(CardsI, CardsJ, LKoz);
					else
						i = 1;
				}

			}

		}
		return i;
	}

}
