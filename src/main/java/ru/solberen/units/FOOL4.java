package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Durak for four in two teams: seats 1 (left) and 3 (right) against 2 (top) and 4 (bottom, the
 * human). The defender is the next seat of the other team holding cards; his two opponents lead and
 * throw in (main attacker first), so partners never attack each other. After a beaten bout the
 * defender attacks next, after a take the seat after him. With the talon empty, a team whose players
 * are all out wins the deal and the other team is the fool; both out together is a draw.
 * Readings chosen where the code leaves them open: the option row reads "first move of your team",
 * so O_FHod 2 ("always man") gives the first attack of every deal to the human (on seat 1) and 1
 * ("always PC") to his partner, seat 2 (on seat 3). O_Peresdacha redeals while a hand holds five or
 * more of one suit. O_FOtboi5 caps the first bout of a deal at five cards (else six); the No6 box
 * shows a "5" meanwhile. Plate 1 is the PC team, plate 2 the human's; Geld counts deals won per team,
 * CARDS.Res = 10 x (Geld[2] - Geld[1]). Beaten cards fly off the right edge; H is not drawn.
 * CARDS.XX: 0 deal, 17 wait for Begin, 1..4 seat XX leads or throws in, 11..14 seat XX-10 defends,
 * 15 end of bout (YY 1 collect, 2 refill, 3 next bout), 16 deal over (YY 1 next deal allowed, 2 not).
 * Seats 1..3 act at YY 1; the human waits at YY 1 and plays Num_Click at YY 2 (0 = pass or take).
 */
public class FOOL4 {
	public static int[] ihod_attack = new int[7];
	public static int jhod_attack;
	public static int[] ihod_otbiv = new int[7];
	public static int jhod_otbiv;
	public static int Enda, Endb, Endc, Endd;
	public static int aNo6, bNo6, cNo6, dNo6;
	public static boolean O_Peresdacha = true;
	public static int O_FHod = 2;
	public static boolean O_FOtboi5 = true;

	/** Attack row (Stol_I1) and the card beating each slot (Stol_I2), "##" when empty. */
	public static String[] Stol_I1 = new String[7];
	public static String[] Stol_I2 = new String[7];
	public static byte Och_Attack;
	public static byte WhoAttack, WhoOtbiv, DefStart;
	public static boolean Taking, FirstRound;
	public static boolean[] Passed = new boolean[5];
	public static String[] Say = { "", "", "", "", "" };
	public static String[] SayC = new String[5];
	/** Deals won by team 1 (seats 1, 3) and team 2 (seats 2, 4); Win is the last winner, 0 = draw. */
	public static int[] Geld = new int[3];
	public static byte Win;
	/** Non-zero: pause 0.3 s before the next frame (set before a bout is cleared). */
	public static byte NadoWait = 0;
	/** The card in flight (Fly, "00" when face down) goes to 1 attack row, 2 beat slot FlySlot, 3 hand of FlySeat, 4 off. */
	public static String CardFly = "00", FlyCode = "00";
	public static byte CardTo, FlySlot, FlySeat;
	public static byte[] RefOrd = new byte[5];
	public static byte RefN;

	public static final int P(int x) {
		return Math.round(x * CARDS.KK);
	}

	public static final void b1() {
		String R = "67891ВДКТ", M = "чбкп";
		for (int i = 0; i < 36; i++) {
			CARDS.d[i + 1] = R.substring(i / 4, i / 4 + 1) + M.substring(i % 4, i % 4 + 1);
			CARDS.e[i + 1] = (byte) (i / 4 + 1);
			CARDS.q[i + 1] = 0;
		}
		for (int i = 36; i >= 2; i--) {
			int j = (int) (Math.random() * i) + 1;
			String S = CARDS.d[i]; CARDS.d[i] = CARDS.d[j]; CARDS.d[j] = S;
			byte b = CARDS.e[i]; CARDS.e[i] = CARDS.e[j]; CARDS.e[j] = b;
		}
	}

	public static final int Sila(String C) {
		return "67891ВДКТ".indexOf(C.charAt(0)) + 1;
	}

	public static final boolean IsKoz(String C) {
		return C.substring(1, 2).equals(CARDS.Koz);
	}

	/** B beats A: a higher card of A's suit, or any trump over a non-trump. */
	public static final boolean CanBeat(String A, String B) {
		if (A.charAt(1) == B.charAt(1)) return Sila(B) > Sila(A);
		return IsKoz(B);
	}

	/** A is cheaper to give away than B: non-trumps before trumps, then the lower rank. */
	public static final boolean Lower(String A, String B) {
		if (IsKoz(A) != IsKoz(B)) return IsKoz(B);
		return Sila(A) < Sila(B);
	}

	public static final boolean OnTable(String C) {
		for (byte i = 1; i <= 6; i++) {
			if (Stol_I1[i].charAt(0) == C.charAt(0) | Stol_I2[i].charAt(0) == C.charAt(0)) return true;
		}
		return false;
	}

	/** Attack cards this bout may reach: 5 in the first bout under O_FOtboi5, else 6, and never more than the defender held. */
	public static final byte Limit() {
		byte L = (byte) ((FirstRound & O_FOtboi5) ? 5 : 6);
		return (byte) Math.min(L, DefStart);
	}

	public static final byte FirstOpen() {
		for (byte i = 1; i <= Och_Attack; i++) {
			if (Stol_I2[i].equals("##")) return i;
		}
		return 0;
	}

	public static final boolean CanThrowAny(byte s) {
		if (Och_Attack >= Limit()) return false;
		for (byte n = 1; n <= CARDS.Kol_Cards[s]; n++) {
			if (OnTable(CARDS.cards_i[s][n])) return true;
		}
		return false;
	}

	public static final byte Team(int s) {
		return (byte) (2 - s % 2);
	}

	/** The defender against attacker a: the next seat clockwise of the other team that holds cards. */
	public static final byte NextDef(byte a) {
		for (int s = a % 4 + 1; s != a; s = s % 4 + 1) {
			if ((CARDS.Kol_Cards[s] > 0) & (Team(s) != Team(a))) return (byte) s;
		}
		return 0;
	}

	public static final void NewBout() {
		for (byte i = 1; i <= 6; i++) { Stol_I1[i] = "##"; Stol_I2[i] = "##"; }
		for (byte i = 1; i <= 4; i++) { Passed[i] = false; Say[i] = ""; }
		Och_Attack = 0;
		Taking = false;
		DefStart = CARDS.Kol_Cards[WhoOtbiv];
	}

	/** Who acts next in the bout: the defender on an open card, else the main attacker, then his partner; when both pass, the bout ends. */
	public static final void NextTurn() {
		if (!Taking & (FirstOpen() != 0)) { CARDS.XX = (byte) (10 + WhoOtbiv); CARDS.YY = 1; return; }
		byte Pa = (byte) ((WhoAttack + 1) % 4 + 1);
		if (!Passed[WhoAttack] & CanThrowAny(WhoAttack)) { CARDS.XX = WhoAttack; CARDS.YY = 1; return; }
		if (!Passed[Pa] & CanThrowAny(Pa)) { CARDS.XX = Pa; CARDS.YY = 1; return; }
		if (!Taking) CARDS.GSound = "S_HodOtb";
		NadoWait = 2;
		CARDS.XX = 15;
		CARDS.YY = 1;
	}

	/** Attack or throw-in of seat s (hand slot, 0 = pass): lead the cheapest card; throw in cheap non-trumps (up to 10, up to K while the defender takes), anything once the talon is empty. */
	public static final byte AiAttack(byte s) {
		byte best = 0;
		boolean end = CARDS.Och > 36;
		for (byte n = 1; n <= CARDS.Kol_Cards[s]; n++) {
			String C = CARDS.cards_i[s][n];
			boolean ok = Och_Attack == 0;
			if (!ok) ok = OnTable(C) & (Och_Attack < Limit()) & (end | (!IsKoz(C) & ((Sila(C) <= 5) | (Taking & (Sila(C) <= 8)))));
			if (ok & ((best == 0) || Lower(C, CARDS.cards_i[s][best]))) best = n;
		}
		return best;
	}

	/** Defence of seat s on the open card (hand slot, 0 = take): the cheapest card that beats it; a trump only when cheap (up to 10), from the third attack card on, near the talon's end or after it. */
	public static final byte AiDefend(byte s) {
		String A = Stol_I1[FirstOpen()];
		byte best = 0;
		for (byte n = 1; n <= CARDS.Kol_Cards[s]; n++) {
			String C = CARDS.cards_i[s][n];
			if (CanBeat(A, C) & ((best == 0) || Lower(C, CARDS.cards_i[s][best]))) best = n;
		}
		if (best == 0) return 0;
		String B = CARDS.cards_i[s][best];
		if (!IsKoz(B) | (Sila(B) <= 5) | (Och_Attack >= 3) | (CARDS.Och >= 31)) return best;
		return 0;
	}

	public static final void Fly(int x, int y, int tx, int ty) {
		CARDS.x_FlyCard = x;
		CARDS.y_FlyCard = y;
		CARDS.x_FlyFrom = x;
		CARDS.y_FlyFrom = y;
		CARDS.x_FlyTo = tx;
		CARDS.y_FlyTo = ty;
		CARDS.Move = true;
	}

	public static final void Sort(byte s) {
		CARDS.TCards1 t = CARDS.Porydok(CARDS.cards_i[s], CARDS.cards_j[s], CARDS.cards_k[s], (byte) 0, (byte) 1, CARDS.Koz);
		for (byte i = 1; i <= 36; i++) {
			CARDS.cards_i[s][i] = t.CaI[i];
			CARDS.cards_j[s][i] = t.CaJ[i];
			CARDS.cards_k[s][i] = t.CaK[i];
		}
		CARDS.Kol_Cards[s] = t.KolC;
	}

	public static final boolean FiveOfSuit() {
		for (byte s = 1; s <= 4; s++) {
			for (int m = 0; m < 4; m++) {
				int k = 0;
				for (byte n = 1; n <= 6; n++) {
					if (CARDS.cards_i[s][n].charAt(1) == "чбкп".charAt(m)) k++;
				}
				if (k >= 5) return true;
			}
		}
		return false;
	}

	public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) {
		int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
		for (int i = 1; i <= KolC; i++) {
			if (Test | Open) BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
			else BMIn = CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
		}
		return BMIn;
	}

	public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack) {
		new Canvas(BMIn).drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
		String S = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
		if (GAMES.AcGameOn) S = String.valueOf(CARDS0.AcGame.KonL + CARDS.Pula);
		S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
		return GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(35), (byte) 4);
	}

	/** Plate of team t: its players, deals won, and the hand while the team attacks. */
	public static final Bitmap TabPlayers(Bitmap BMIn, byte t, boolean Ruka) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(CARDS.BMTablo, CARDS.Ta[t], CARDS.Tb[t], null);
		if (Ruka) c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[t] + P(8), CARDS.Tb[t] + P(24), CARDS.Ta[t] + P(28), CARDS.Tb[t] + P(54)), null);
		BMIn = GAMES.MyWrite(BMIn, CARDS.Names[t] + " & " + CARDS.Names[t + 2], P(14), Color.argb(255, 0, 0, 128), CARDS.Ta[t], CARDS.Tc[t], CARDS.Tb[t] + P(4), (byte) 1);
		return GAMES.MyWrite(BMIn, String.valueOf(Geld[t]), P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[t], CARDS.Tc[t], CARDS.Tb[t] + P(26), (byte) 1);
	}

	/** The talon: counter plate, the trump d[36] face up under a stack of backs, and the trump suit once it is empty. */
	public static final Bitmap Go_koloda(Bitmap BMIn, Activity activityDiD, String Pack) {
		Canvas c = new Canvas(BMIn);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		int kk = 36 - CARDS.Och + 1, x = CARDS.Xa, y = CARDS.Xb;
		if (kk >= 1) {
			Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("koloda1", "drawable", Pack));
			c.drawBitmap(BM1, null, new Rect(x + P(20), y + P(1), x + P(78), y + P(26)), p);
			BMIn = CARDS.Card_W(BMIn, CARDS.d[36], x + P(12), y + P(84));
			for (int i = 1; (kk >= 2) & (i <= (kk + 4) / 5); i++) BMIn = CARDS.Card_BR(BMIn, x, y + P(48 - 3 * i));
			BMIn = GAMES.MyWrite(BMIn, String.valueOf(kk), P(12), Color.BLUE, x + P(20), x + P(78), y + P(19), (byte) 4);
		} else {
			Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack));
			c.drawBitmap(BM1, null, new Rect(x + P(20), y + P(54), x + P(80), y + P(114)), p);
			Bitmap Ic = CARDS.BMCards_Ch00;
			if (CARDS.Koz.equals("б")) Ic = CARDS.BMCards_Bu00;
			if (CARDS.Koz.equals("к")) Ic = CARDS.BMCards_Kr00;
			if (CARDS.Koz.equals("п")) Ic = CARDS.BMCards_Pi00;
			c.drawBitmap(Ic, null, new Rect(x + P(38), y + P(72), x + P(62), y + P(96)), p);
		}
		return BMIn;
	}

	/** One whole frame of the table; the caller adds what its state needs. */
	public static final Bitmap DrawTable(Bitmap BM, Activity activityDiD, String Pack, boolean Open, String S7, boolean B7, boolean B8) {
		BM = CARDS.Popup(BM);
		for (byte j = 1; j <= 4; j++) BM = DrawCards(BM, CARDS.cards_i[j], Open | (j == 4), CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
		for (byte i = 1; i <= 6; i++) {
			if (!Stol_I1[i].equals("##")) BM = CARDS.Card_W(BM, Stol_I1[i], ihod_attack[i], jhod_attack);
		}
		for (byte i = 1; i <= 6; i++) {
			if (!Stol_I2[i].equals("##")) BM = CARDS.Card_W(BM, Stol_I2[i], ihod_otbiv[i], jhod_otbiv);
		}
		boolean play = CARDS.XX != 16;
		for (byte i = 1; i <= 4; i++) {
			if (Say[i].equals("")) BM = CARDS.SayPlayers(BM, CARDS.Names[i], (play & (i == WhoOtbiv)) ? "o" : "y", i);
			else BM = CARDS.SayPlayers(BM, Say[i], SayC[i], i);
		}
		BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, B7);
		BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
				CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack), "", "", "red", 0, B8);
		BM = TablizaN1(BM, activityDiD, Pack);
		for (byte t = 1; t <= 2; t++) BM = TabPlayers(BM, t, play & (Team(WhoAttack) == t));
		BM = Go_koloda(BM, activityDiD, Pack);
		if (play & FirstRound & O_FOtboi5) {
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			new Canvas(BM).drawRect(aNo6, bNo6, cNo6, dNo6, p);
			BM = GAMES.MyWrite(BM, "5", P(16), Color.RED, aNo6, cNo6, dNo6 - P(8), (byte) 4);
		}
		return BM;
	}

	public static final Bitmap Mouse(Bitmap BM) {
		if ((!GAMES.Slow) & (CARDS.NMouse != 0)) {
			new Canvas(BM).drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
			CARDS.NMouse++;
			if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
			if (CARDS.NMouse != 0) CARDS.Invalidate = true;
		}
		return BM;
	}

	public static final Bitmap DrawGame016(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(CARDS.BMBG, 0, 0, null);
		String SBito = CARDS.GetStr("L_F4Bito_", CARDS.W_L, activityDiD, Pack);
		String STake = CARDS.GetStr("L_F4Take_", CARDS.W_L, activityDiD, Pack);
		String SPass = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD, Pack);

		if (NadoWait != 0) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
			}
			NadoWait = 0;
		}

		if (CARDS.XX == 0) {
			if (CARDS.YY == 1) {
				Geld[1] = 0;
				Geld[2] = 0;
				CARDS.Pula = 1;
			}
			if (CARDS.YY == 2) {
				CARDS.Pula++;
				if (!GAMES.AcGameOn) {
					if (!GAMES.Demo) CARDS.Kon[CARDS.NPlayer]++;
					CARDS.Players[CARDS.NPlayer][3] = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
				}
			}
			for (byte i = 1; i <= 3; i++) CARDS.Names[i] = "PC";
			CARDS.Names[4] = GAMES.AcGameOn ? GAMES.AcUser.Nick : CARDS.Players[CARDS.NPlayer][1];
			do {
				b1();
				for (byte s = 1; s <= 4; s++) {
					for (byte i = 1; i <= 36; i++) {
						CARDS.cards_i[s][i] = "##";
						CARDS.cards_j[s][i] = 99;
						CARDS.cards_k[s][i] = 99;
					}
					for (byte i = 1; i <= 6; i++) {
						CARDS.cards_i[s][i] = CARDS.d[(s - 1) * 6 + i];
						CARDS.cards_j[s][i] = CARDS.e[(s - 1) * 6 + i];
						CARDS.cards_k[s][i] = 0;
					}
				}
			} while (O_Peresdacha && FiveOfSuit());
			CARDS.Koz = CARDS.d[36].substring(1, 2);
			for (byte s = 1; s <= 4; s++) Sort(s);
			for (byte i = 1; i <= 36; i++) CARDS.Bito[i] = "##";
			CARDS.Och = 25;
			CARDS.Och_Bito = 1;
			CARDS.Move = false;
			CARDS.RedItog = false;
			CARDS.CanToMenu = false;
			CARDS.GLog = 0;
			FirstRound = true;
			Win = 0;
			WhoAttack = (byte) (O_FHod == 1 ? 2 : 4);
			WhoOtbiv = NextDef(WhoAttack);
			NewBout();
			CARDS.GSound = "S_TasoKo";
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
			CARDS.XX = 17;
			CARDS.YY = 0;
		}

		if (CARDS.XX == 17) {
			BMIn = DrawTable(BMIn, activityDiD, Pack, false, CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack), true, false);
			return Mouse(BMIn);
		}

		boolean pc = (CARDS.YY == 1) & (((CARDS.XX >= 1) & (CARDS.XX <= 3)) | ((CARDS.XX >= 11) & (CARDS.XX <= 13)));
		boolean man = (CARDS.YY == 2) & ((CARDS.XX == 4) | (CARDS.XX == 14));
		if (!CARDS.Move & (pc | man)) {
			byte s = (byte) (CARDS.XX % 10);
			boolean def = CARDS.XX > 10;
			byte Ibs = CARDS.Num_Click;
			if (pc) Ibs = def ? AiDefend(s) : AiAttack(s);
			if (Ibs == 0) {
				if (def) {
					Taking = true;
					Say[s] = STake;
					SayC[s] = "r";
					for (byte i = 1; i <= 4; i++) Passed[i] = false;
					CARDS.GSound = "S_HodBer";
				} else {
					Passed[s] = true;
					Say[s] = Taking ? SPass : SBito;
					SayC[s] = "g";
				}
				NextTurn();
				BMIn = DrawTable(BMIn, activityDiD, Pack, false, "Ok", false, false);
				CARDS.Invalidate = true;
				return BMIn;
			}
			CardFly = CARDS.cards_i[s][Ibs];
			FlyCode = CardFly;
			int x = CARDS.DrawCardsHelp(CARDS.Ka[s], CARDS.Kc[s], CARDS.Kb[s], CARDS.Kol_Cards[s])[Ibs];
			CardTo = (byte) (def ? 2 : 1);
			FlySlot = def ? FirstOpen() : (byte) (Och_Attack + 1);
			if (def) Fly(x, CARDS.Kb[s], ihod_otbiv[FlySlot], jhod_otbiv);
			else Fly(x, CARDS.Kb[s], ihod_attack[FlySlot], jhod_attack);
			Say[s] = "";
			CARDS.cards_i[s][Ibs] = "##";
			CARDS.cards_j[s][Ibs] = 99;
			CARDS.cards_k[s][Ibs] = 99;
			Sort(s);
			CARDS.GLog = 0;
		}

		if (!CARDS.Move & (CARDS.XX == 15)) {
			if (CARDS.YY == 1) {
				for (byte i = 1; (i <= 12) & !CARDS.Move; i++) {
					String[] Row = i <= 6 ? Stol_I2 : Stol_I1;
					byte k = (byte) ((i - 1) % 6 + 1);
					if (Row[k].equals("##")) continue;
					CardFly = Row[k];
					FlyCode = CardFly;
					Row[k] = "##";
					int x = i <= 6 ? ihod_otbiv[k] : ihod_attack[k], y = i <= 6 ? jhod_otbiv : jhod_attack;
					FlySeat = WhoOtbiv;
					if (Taking) {
						CardTo = 3;
						Fly(x, y, CARDS.Ka[FlySeat] + (CARDS.Kc[FlySeat] - CARDS.Ka[FlySeat]) / 2 - CARDS.WCard / 2, CARDS.Kb[FlySeat]);
					} else {
						CardTo = 4;
						CARDS.Bito[CARDS.Och_Bito] = CardFly;
						CARDS.Och_Bito++;
						Fly(x, y, Wi + 1, jhod_attack);
					}
				}
				if (!CARDS.Move) {
					byte n = 1;
					RefOrd[n++] = WhoAttack;
					for (int s = WhoAttack % 4 + 1; s != WhoAttack; s = s % 4 + 1) {
						if (s != WhoOtbiv) RefOrd[n++] = (byte) s;
					}
					RefOrd[4] = WhoOtbiv;
					RefN = 1;
					CARDS.YY = 2;
				}
			} else if (CARDS.YY == 2) {
				while ((RefN <= 4) && (CARDS.Och <= 36) && (CARDS.Kol_Cards[RefOrd[RefN]] >= 6)) RefN++;
				if ((RefN <= 4) & (CARDS.Och <= 36)) {
					CardTo = 3;
					FlySeat = RefOrd[RefN];
					FlyCode = CARDS.d[CARDS.Och];
					CardFly = FlySeat == 4 ? FlyCode : "00";
					CARDS.Och++;
					Fly(CARDS.Xa + P(12), CARDS.Xb + P(40), CARDS.Ka[FlySeat] + (CARDS.Kc[FlySeat] - CARDS.Ka[FlySeat]) / 2 - CARDS.WCard / 2, CARDS.Kb[FlySeat]);
				} else {
					CARDS.YY = 3;
				}
			} else if (CARDS.YY == 3) {
				boolean h1 = (CARDS.Kol_Cards[1] > 0) | (CARDS.Kol_Cards[3] > 0);
				boolean h2 = (CARDS.Kol_Cards[2] > 0) | (CARDS.Kol_Cards[4] > 0);
				if ((CARDS.Och > 36) & !(h1 & h2)) {
					Win = (byte) (h1 ? 2 : (h2 ? 1 : 0));
					if (Win != 0) Geld[Win]++;
					CARDS.Res = (Geld[2] - Geld[1]) * 10;
					CARDS.GSound = Win == 2 ? "S_KoGutX" : (Win == 1 ? "S_KoBadX" : "S_Nichya");
					CARDS.XX = 16;
					CARDS.YY = 1;
				} else {
					byte a = Taking ? (byte) (WhoOtbiv % 4 + 1) : WhoOtbiv;
					while (CARDS.Kol_Cards[a] == 0) a = (byte) (a % 4 + 1);
					WhoAttack = a;
					WhoOtbiv = NextDef(a);
					FirstRound = false;
					NewBout();
					CARDS.XX = WhoAttack;
					CARDS.YY = 1;
				}
			}
			if (!CARDS.Move) {
				BMIn = DrawTable(BMIn, activityDiD, Pack, false, "Ok", false, false);
				CARDS.Invalidate = true;
				return BMIn;
			}
		}

		if (CARDS.Move) {
			BMIn = DrawTable(BMIn, activityDiD, Pack, false, "Ok", false, false);
			CARDS.Fly();
			if (CardFly.equals("00")) BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			else BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
			BMIn = Mouse(BMIn);
			if (!((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo))) {
				try {
					Thread.sleep(3);
				} catch (InterruptedException e) {
				}
				CARDS.Invalidate = true;
				return BMIn;
			}
			CARDS.Move = false;
			CARDS.GSound = "S_HodsDo";
			if (CardTo <= 2) {
				if (CardTo == 1) Och_Attack = FlySlot;
				(CardTo == 1 ? Stol_I1 : Stol_I2)[FlySlot] = FlyCode;
				for (byte i = 1; i <= 4; i++) Passed[i] = false;
				NextTurn();
			}
			if (CardTo == 3) {
				byte n = (byte) (CARDS.Kol_Cards[FlySeat] + 1);
				CARDS.cards_i[FlySeat][n] = FlyCode;
				CARDS.cards_j[FlySeat][n] = (byte) Sila(FlyCode);
				CARDS.cards_k[FlySeat][n] = 0;
				Sort(FlySeat);
				if ((CARDS.XX == 15) & (CARDS.YY == 2) & (CARDS.Och == 37)) CARDS.GSound = "S_KoloNo";
			}
			CARDS.Invalidate = true;
			return BMIn;
		}

		if (CARDS.XX == 16) {
			boolean Nxt = ((CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons) & !GAMES.AcGameOn) | ((CARDS.Pula != CARDS.MaxNet) & GAMES.AcGameOn);
			CARDS.YY = (byte) (Nxt ? 1 : 2);
			BMIn = DrawTable(BMIn, activityDiD, Pack, true, CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack), Nxt,
					(!GAMES.AcGameOn) | (CARDS.Pula == CARDS.MaxNet));
			Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack));
			c.drawBitmap(BM1, null, new Rect(Enda, Endb, Endc, Endd), null);
			String S = CARDS.GetStr(Win == 2 ? "L_F4Win_" : (Win == 1 ? "L_F4Lost_" : "L_F4Draw_"), CARDS.W_L, activityDiD, Pack);
			BMIn = GAMES.MyWrite(BMIn, S, P(13), Color.argb(255, 0, 0, 128), Enda, Endc, Endb + (Endd - Endb) / 2 - P(8), (byte) 4);
			S = CARDS.GetStr("L_Resul_", CARDS.W_L, activityDiD, Pack) + " " + CARDS.Res;
			return GAMES.MyWrite(BMIn, S, P(13), Color.RED, Enda, Endc, Endb + (Endd - Endb) / 2 + P(18), (byte) 4);
		}

		if ((CARDS.YY == 1) & ((CARDS.XX == 4) | (CARDS.XX == 14))) {
			if (CARDS.XX == 14) BMIn = DrawTable(BMIn, activityDiD, Pack, false, STake, true, false);
			else BMIn = DrawTable(BMIn, activityDiD, Pack, false, Taking ? SPass : SBito, Och_Attack > 0, false);
			if (CARDS.GLog != 0) CARDS.DrawErManX(BMIn, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4], CARDS.GetStr("L_F4Err" + CARDS.GLog + "_", CARDS.W_L, activityDiD, Pack));
			return Mouse(BMIn);
		}
		return BMIn;
	}

	/**
	 * One tap: Begin, a card of the human's hand (lead, throw-in or beat, checked against the rules),
	 * button 7 as pass/done or take, and the next deal. Button 8 is never taken.
	 */
	public static final TFool4Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
		TFool4Touch Result = new TFool4Touch();
		boolean Btn7 = DoIt & (Mode == 1) & !Move & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH);
		boolean Man = (CARDS.YY == 1) & ((CARDS.XX == 4) | (CARDS.XX == 14));

		if (Btn7 & (CARDS.XX == 17)) {
			DoIt = false;
			CARDS.XX = WhoAttack;
			CARDS.YY = 1;
		}

		boolean B = DoIt & (Mode == 1) & !Move & Man & (CARDS.Kol_Cards[4] != 0) & (touchX > CARDS.Ka[4]) & (touchX < CARDS.Kc[4]) & (touchY > CARDS.Kb[4]) & (touchY < CARDS.Kd[4]);
		if (B) {
			int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
			CARDS.Num_Click = 0;
			for (byte n = 1; n <= CARDS.Kol_Cards[4]; n++) {
				if ((touchX >= LKoIm[n]) & (touchX <= LKoIm[n + 1] - 1)) CARDS.Num_Click = n;
			}
			if ((touchX >= LKoIm[CARDS.Kol_Cards[4]]) & (touchX <= LKoIm[CARDS.Kol_Cards[4]] + WCard - 1)) CARDS.Num_Click = CARDS.Kol_Cards[4];
			if (CARDS.Num_Click != 0) {
				String C = CARDS.cards_i[4][CARDS.Num_Click];
				byte Log = 0;
				if (CARDS.XX == 14) {
					if (!CanBeat(Stol_I1[FirstOpen()], C)) Log = 1;
				} else if ((Och_Attack != 0) & !OnTable(C)) {
					Log = 2;
				}
				CARDS.GLog = Log;
				if (Log != 0) Result.GSound = "S_Wrongs";
				else CARDS.YY = 2;
				DoIt = false;
			}
		}

		if (DoIt & Btn7 & Man & (((CARDS.XX == 4) & (Och_Attack > 0)) | (CARDS.XX == 14))) {
			DoIt = false;
			CARDS.Num_Click = 0;
			CARDS.GLog = 0;
			CARDS.YY = 2;
		}

		if (DoIt & Btn7 & (CARDS.XX == 16) & (CARDS.YY == 1)
				& (((Pula != CARDS.MaxNet) & GAMES.AcGameOn) | ((CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons) & !GAMES.AcGameOn))) {
			DoIt = false;
			CARDS.XX = 0;
			CARDS.YY = 2;
		}

		if (!DoIt & !GAMES.Slow & (Result.GSound.equals(""))) {
			CARDS.XMouse = (int) (touchX - P(25));
			CARDS.YMouse = (int) (touchY - P(25));
			CARDS.NMouse = 1;
		}
		Result.DoIt = DoIt;
		Result.Pula = Pula;
		return Result;
	}

	public static class TFool4Touch {
		public boolean DoIt;
		public byte Pula;
		public String GSound = "";
	}
}
