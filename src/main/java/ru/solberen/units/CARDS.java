package ru.solberen.units;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Shared state of the menu and of every card game, and the card, button and text drawing helpers.
 * Arrays are 1-based. Card codes are a rank (2..9, 1 = ten, В Д К Т) and a suit (ч б к п).
 */
public class CARDS {

	// A hand: codes, strengths, points and the count
	public static class TCards1 {
		public String[] CaI;
		public byte[] CaJ;
		public byte[] CaK;
		public byte KolC;
	}

	// ---- scale: RecountXY sets them; a card is 146x198 times KK/2 ----
	public static float KKG = 1f, KKV = 1f, KK = 1f;
	public static int WCard, HCard;

	// ---- menu layout: left, top, right, bottom in the 800x440 design space. RecountXY scales each
	// once in place. Help, MyAdv and Acc answer taps on every menu page, so they stay clear of Svitok,
	// of BtnExit and (Acc) of the game grid; MenuL/R are drawn over every page but the grid. ----
	public static int aSvechiL = 10, bSvechiL = 120, cSvechiL = 110, dSvechiL = 320;
	public static int aSvechiR = 690, bSvechiR = 120, cSvechiR = 790, dSvechiR = 320;
	public static int aMenuL = 10, bMenuL = 15, cMenuL = 110, dMenuL = 105;
	public static int aMenuR = 690, bMenuR = 15, cMenuR = 790, dMenuR = 105;
	public static int aBtnCh1 = 250, bBtnCh1 = 5, cBtnCh1 = 550, dBtnCh1 = 85;
	public static int aBtnCh2 = 250, bBtnCh2 = 5, cBtnCh2 = 550, dBtnCh2 = 85;
	public static int aBtnCh3 = 250, bBtnCh3 = 5, cBtnCh3 = 550, dBtnCh3 = 85;
	public static int aCaption = 250, bCaption = 90, cCaption = 550, dCaption = 140;
	public static int aElite = 300, bElite = 145, cElite = 500, dElite = 170;
	public static int aBtnPl0 = 230, bBtnPl0 = 175, cBtnPl0 = 570, dBtnPl0 = 204;
	public static int aBtnPl1 = 230, bBtnPl1 = 205, cBtnPl1 = 570, dBtnPl1 = 234;
	public static int aBtnPl2 = 230, bBtnPl2 = 235, cBtnPl2 = 570, dBtnPl2 = 264;
	public static int aBtnPl3 = 230, bBtnPl3 = 265, cBtnPl3 = 570, dBtnPl3 = 294;
	public static int aEarth = 345, bEarth = 305, cEarth = 395, dEarth = 355;
	public static int aStat = 410, bStat = 310, cStat = 450, dStat = 350; // MyAdv's size: BMStat is made from it
	public static int aHelp = 15, bHelp = 395, cHelp = 55, dHelp = 435;
	public static int aMyAdv = 65, bMyAdv = 395, cMyAdv = 105, dMyAdv = 435;
	public static int aBtnAb = 130, bBtnAb = 395, cBtnAb = 280, dBtnAb = 424;
	public static int aBtnExit = 325, bBtnExit = 395, cBtnExit = 475, dBtnExit = 424;
	public static int aBtnOp = 520, bBtnOp = 395, cBtnOp = 670, dBtnOp = 424;
	public static int aAcc = 695, bAcc = 395, cAcc = 735, dAcc = 435;
	public static int aKeyL = 745, bKeyL = 395, cKeyL = 785, dKeyL = 435;
	public static int aNewG, bNewG, cNewG, dNewG; // derived in RecountXY
	// About, options, fame and send pages, inside Svitok
	public static int aSvitok = 130, bSvitok = 10, cSvitok = 670, dSvitok = 385;
	public static int aAbCap = 250, bAbCap = 20, cAbCap = 550, dAbCap = 60;
	public static int bAbVer = 100, bAbDate = 140, bAbMe = 180, bAbLink1 = 200;
	public static int aAbLink3 = 250, bAbLink3 = 197, cAbLink3 = 550, dAbLink3 = 217;
	public static int aBtnTh = 325, bBtnTh = 230, cBtnTh = 475, dBtnTh = 259;
	public static int aAbFirma = 200, bAbFirma = 270, cAbFirma = 260, dAbFirma = 330;
	public static int aAbIcon = 540, bAbIcon = 270, cAbIcon = 600, dAbIcon = 330;
	public static int bOpCap = 30, bOpKat = 62, bOpNiz = 335;
	public static int aOpItm11 = 190, bOpItm11 = 95, cOpItm11 = 240, dOpItm11 = 145;
	public static int aOpItm12 = 241, bOpItm12 = 112, cOpItm12 = 257, dOpItm12 = 128;
	public static int aOpItm21 = 190, bOpItm21 = 160, cOpItm21 = 240, dOpItm21 = 210;
	public static int aOpItm22 = 241, bOpItm22 = 177, cOpItm22 = 257, dOpItm22 = 193;
	public static int aOpItm31 = 190, bOpItm31 = 225, cOpItm31 = 240, dOpItm31 = 275;
	public static int aOpItm32 = 241, bOpItm32 = 242, cOpItm32 = 257, dOpItm32 = 258;
	public static int aOpItm13, bOpItm13, aOpItm14, bOpItm14, aOpItm23, bOpItm23, aOpItm24, bOpItm24,
			aOpItm33, bOpItm33, aOpItm34, bOpItm34; // derived in RecountXY
	public static int aOpArL = 190, bOpArL = 325, cOpArL = 230, dOpArL = 360;
	public static int aOpArR = 570, bOpArR = 325, cOpArR = 610, dOpArR = 360;
	public static int aOpCard1 = 229, aOpCard2 = 319, aOpCard3 = 409, aOpCard4 = 499, aOpDeck = 364, bOpCards = 100;
	public static int aOpBtn = 325, bOpBtn = 220, cOpBtn = 475, dOpBtn = 249;
	public static int aOpBtnN = 388, bOpBtnN = 222, cOpBtnN = 412, dOpBtnN = 246;
	public static int aMedalBg = 340, bMedalBg = 200, cMedalBg = 460, dMedalBg = 320;
	public static int aKrest = 590, bKrest = 35, cKrest = 620, dKrest = 65;
	public static int aBtnSend = 180, bBtnSend = 300, cBtnSend = 330, dBtnSend = 329;
	public static int aBtnPasp = 470, bBtnPasp = 300, cBtnPasp = 620, dBtnPasp = 329;
	// World table and stats
	public static int aWTSv = 40, bWTSv = 10, cWTSv = 760, dWTSv = 430;
	public static int aBtnLike = 325, bBtnLike = 370, cBtnLike = 475, dBtnLike = 399;
	public static int aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo, aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn,
			aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc; // set while drawing
	// Account pages: BtnPr sits above the tables; BtnNe, BtnAc and AcDiDs are derived in RecountXY
	public static int aBtnPr = 10, bBtnPr = 8, cBtnPr = 60, dBtnPr = 58;
	public static int aBtnNe, bBtnNe, cBtnNe, dBtnNe, aBtnAc, bBtnAc, cBtnAc, dBtnAc;
	public static int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;
	// The author's other apps (Mode 8)
	public static int aAdv1Pic = 40, bAdv1Pic = 60, cAdv1Pic = 200, dAdv1Pic = 220;
	public static int aAdv2Pic = 230, bAdv2Pic = 60, cAdv2Pic = 390, dAdv2Pic = 220;
	public static int aAdv3Pic = 420, bAdv3Pic = 60, cAdv3Pic = 580, dAdv3Pic = 220;
	public static int aAdv4Pic = 610, bAdv4Pic = 60, cAdv4Pic = 770, dAdv4Pic = 220;
	public static int aAdv1But = 40, bAdv1But = 240, cAdv1But = 200, dAdv1But = 269;
	public static int aAdv2But = 230, bAdv2But = 240, cAdv2But = 390, dAdv2But = 269;
	public static int aAdv3But = 420, bAdv3But = 240, cAdv3But = 580, dAdv3But = 269;
	public static int aAdv4But = 610, bAdv4But = 240, cAdv4But = 770, dAdv4But = 269;

	// ---- game table, per seat 1..4: set by NewGame and NewGame36 ----
	public static int[] Ta = new int[5], Tb = new int[5], Tc = new int[5], Td = new int[5];
	public static int[] Ka = new int[5], Kb = new int[5], Kc = new int[5], Kd = new int[5];
	public static int[] Sa = new int[5], Sb = new int[5], Sc = new int[5], Sd = new int[5];
	public static int[] aClock = new int[5], bClock = new int[5], cClock = new int[5], dClock = new int[5];
	public static int[] ihod = new int[10], jhod = new int[10];
	public static int Za, Zb, Zc, Zd, Xa, Xb, Xc, Xd, Ya, Yb, Yc, Yd, Ha, Hb, Hc, Hd;
	public static int aPopupMenu, bPopupMenu, cPopupMenu, dPopupMenu, aPopupClose, bPopupClose, cPopupClose, dPopupClose;
	public static int KnopL, KnopH, Knop_i, Knop_j, xBtn7, yBtn7, xBtn8, yBtn8;

	// ---- animation ----
	public static int x_FlyCard, y_FlyCard, x_FlyFrom, y_FlyFrom, x_FlyTo, y_FlyTo;
	public static boolean Move = false, Invalidate = false;
	public static byte NadoWait = 0; // 1: wait 1000 ms, 2: 300 ms before the next frame
	public static int XMouse, YMouse, NMouse = 0, NMenuL = 0, NMenuR = 0, NMenuT = 0; // NMouse 0: no tap animation

	// ---- options (first-run values; LoadChampions overrides them) ----
	public static byte W_L = 0; // 0 English, 1 Russian, 2 German
	public static int O_Speed = 5, O_CardSet = 1, O_CardBack = 1, O_BG = 1, NOpt = 1, CardN = 2, DeleteKey = 0;
	public static boolean O_SoundW = true, O_Table = false, OWasRun = false, OWasLike = false;
	public static String L_Link11 = "http://www.site-one.example/", L_Link12 = "www.site-one.example";
	public static String L_Link21 = "http://www.site-two.example/", L_Link22 = "www.site-two.example";

	// ---- players and session ----
	public static String[][] Cham = new String[4][3], Players = new String[4][7];
	public static int[] Scores = new int[4], Sco = new int[4], Kon = new int[4];
	public static byte NPlayer = 1, Pula = 0;
	public static String[] Names = new String[5];
	public static int Res = 0, MaxKons, MaxNet, CrushAc;
	public static final int M1 = -1; // "draw no number"
	public static boolean RedItog = false, CanToMenu = false;
	/** True once a game's finished deal is settled; each game's deal clears it, so its end screen drawn again settles nothing twice. */
	public static boolean ItogDone = false;

	// ---- deck and hands: "##" and 99 mark an empty slot ----
	public static String[] d = new String[41], Bito = new String[41];
	public static byte[] e = new byte[41], q = new byte[41], Kol_Cards = new byte[5];
	public static String[][] cards_i = new String[5][41];
	public static byte[][] cards_j = new byte[5][41], cards_k = new byte[5][41];
	public static String Koz = "#", CardFly = "00";
	public static byte Och = 0, Och_Bito = 1;
	public static int CardM = 6, MaxDostE = 9, MaxCardsHand;
	public static boolean TestOpenX = false;

	// ---- trick ----
	public static byte XX, YY, Hod, FHod, HodWas, Number_Hod, Num_h, Num_Click, GLog;
	public static String[] Karta_Hod = new String[5];
	public static byte[] Dost_Hod = new byte[5], Dost_HodQ = new byte[5];
	public static String Mast_Hod = "#", GSound = "";

	static {
		Arrays.fill(d, "##"); Arrays.fill(Bito, "##"); Arrays.fill(Karta_Hod, "##"); Arrays.fill(Names, "");
		for (byte[] b : new byte[][] { e, q, Dost_Hod, Dost_HodQ }) Arrays.fill(b, (byte) 99);
		for (int i = 0; i < 5; i++) {
			Arrays.fill(cards_i[i], "##"); Arrays.fill(cards_j[i], (byte) 99); Arrays.fill(cards_k[i], (byte) 99);
		}
		for (String[] s : Cham) Arrays.fill(s, "");
		for (String[] s : Players) Arrays.fill(s, "");
	}

	// ---- bitmaps: most are loaded by MainActivity; BMBG, BMMouse and BMCards_*00 here ----
	public static Bitmap BMBG, BMCards_Ch00, BMCards_Bu00, BMCards_Kr00, BMCards_Pi00;
	public static Bitmap[] BMMouse = new Bitmap[31], BMMenu = new Bitmap[10];
	public static Bitmap BMR29L, BMR29R, BMR29T, BMN29L, BMN29R, BMN29T, BMA29L, BMA29R, BMA29T, BMV29L, BMV29R, BMV29T, BMR00B;
	public static Bitmap BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_Y, BMSayPl_V, BMPopupMenu, BMPopupClose;
	public static Bitmap BMTablo, BMTabliza, BMTabs, BMHandU, BMHandR, BMHandL, BMClock, BMHelp;
	public static Bitmap BMStarR, BMStarY, BMStarA, BMStarB, BMStarV;
	public static Bitmap BMOptFlagRus, BMOptFlagEng, BMOptFlagDeu, BMOptSpeed, BMOptSound, BMOptBG, BMOptGame, BMOptY, BMOptN,
			BMNext, BMArrowL, BMArrowR;
	public static Bitmap BMWTMan, BMWTWoman, BMWTEarth, BMCaption, BMElite;
	public static Bitmap BMCandlesA, BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6;
	public static Bitmap BMSvitok, BMMedal1, BMMedal2, BMMedal3, BMAdv1, BMAdv2, BMAdv3, BMAdv4, BMFirma, BMIcon;
	public static Bitmap BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMTitle, BMKeyL, BMMyAdv, BMStat, BMGame, BMMenuL0, BMMenuR0;

	private static final HashMap<String, Bitmap> Faces = new HashMap<String, Bitmap>();
	private static Bitmap Back, BackR, AccIcon;
	// Rank and suit characters of the codes, and the letters the drawable names use for them
	private static final String RK = "234567891ВДКТ", RN = "23456789tjqka", SK = "чбкп", SN = "hdcs";

	// ---- scaling (the same formulas as MainActivity's own) ----
	public static int KKLeft(int LLeft, int LWidth) {
		return (int) (LLeft * KKG + LWidth * (KKG - KK) / 2);
	}

	public static int KKTops(int LTop, int LHeight) {
		return (int) (LTop * KKV + LHeight * (KKV - KK) / 2);
	}

	private static int P(int x) {
		return Math.round(x * KK);
	}

	// String resource SRes + WL, e.g. "L_Pass_" and 1 give L_Pass_1
	public static String GetStr(String SRes, byte WL, Activity a, String Pack) {
		return a.getString(a.getResources().getIdentifier(SRes + WL, "string", Pack));
	}

	// The game's name as the game grid labels it
	public static String GetNameOfGame(int N, byte WL, Activity a, String Pack) {
		int[] G = { 2, 4, 10, 15, 16, 30, 33, 34, 35, 36, 44, 45, 46, 53, 54, 88 };
		String[] L = { "L_Punch_", "L_SnoreX_", "L_Fool2_", "L_Fool3_", "L_Fool4_", "L_Bura_", "L_Ten2_", "L_Ten3_",
				"L_Ten4_", "L_RamsX_", "L_Nine2_", "L_Nine3_", "L_Nine4_", "L_Mouche_", "L_Nap_", "L_Briscola_" };
		for (int i = 0; i < G.length; i++) if (G[i] == N) return GetStr(L[i], WL, a, Pack);
		return "" + N;
	}

	// The deck position, as Och
	public static byte Og() {
		return Och;
	}

	/**
	 * Returns a new hand with the cards of slots 1..MaxCardsHand (the game's largest hand; a row keeps
	 * another game's cards beyond it) packed from slot 1 in order of suit, then of strength CaJ (lowest
	 * first); the rest is "##"/99. Suits go ч к б п; Mode 1 puts the trump suit
	 * Koz last, Mode 2 keeps that fixed order. The arrays have the input's length; the input is
	 * left as it is.
	 */
	public static TCards1 Porydok(String[] CaI, byte[] CaJ, byte[] CaK, byte P4, byte Mode, String Koz) {
		TCards1 R = new TCards1();
		int n = CaI.length;
		R.CaI = new String[n]; R.CaJ = new byte[n]; R.CaK = new byte[n];
		Arrays.fill(R.CaI, "##"); Arrays.fill(R.CaJ, (byte) 99); Arrays.fill(R.CaK, (byte) 99);
		ArrayList<Integer> L = new ArrayList<Integer>();
		int m = MaxCardsHand > 0 ? Math.min(n, MaxCardsHand + 1) : n;
		for (int i = 1; i < m; i++) if (CaI[i] != null && !CaI[i].equals("##")) L.add(i);
		final int[] Key = new int[n];
		for (int i : L) {
			String s = CaI[i].substring(1, 2);
			Key[i] = ((Mode == 1 && s.equals(Koz)) ? 4 : "чкбп".indexOf(s)) * 1000 + CaJ[i];
		}
		L.sort((x, y) -> Key[x] - Key[y]);
		for (int k = 0; k < L.size(); k++) {
			int i = L.get(k);
			R.CaI[k + 1] = CaI[i]; R.CaJ[k + 1] = CaJ[i]; R.CaK[k + 1] = CaK[i];
		}
		R.KolC = (byte) L.size();
		return R;
	}

	/**
	 * Left x of cards 1..Kol of a hand spread over Left..Right and centred there: one card width
	 * apart, or closer when they do not fit. L[Kol+1] = L[Kol] + WCard closes the last card's range.
	 */
	public static int[] DrawCardsHelp(int Left, int Right, int Top, int Kol) {
		int[] L = new int[Math.max(Kol, 0) + 2];
		int St = Kol > 1 ? Math.min(WCard, (Right - Left - WCard) / (Kol - 1)) : WCard;
		int X = Left + (Right - Left - WCard - St * (Kol - 1)) / 2;
		for (int i = 1; i <= Kol; i++) L[i] = X + (i - 1) * St;
		if (Kol >= 0) L[Kol + 1] = L[Kol] + WCard;
		return L;
	}

	// ---- cards: faces, back and turned back at x,y; unknown codes ("##", "00") draw nothing ----
	public static Bitmap Card_W(Bitmap BMIn, String C, int x, int y) {
		Bitmap B = Faces.get(C);
		if (B != null) new Canvas(BMIn).drawBitmap(B, x, y, null);
		return BMIn;
	}

	public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
		new Canvas(BMIn).drawBitmap(Back, x, y, null);
		return BMIn;
	}

	public static Bitmap Card_BR(Bitmap BMIn, int x, int y) {
		new Canvas(BMIn).drawBitmap(BackR, x, y, null);
		return BMIn;
	}

	// One frame of a flying card: up to (O_Speed-1)*10+1 pixels along the line from x/y_FlyFrom to
	// x/y_FlyTo. True once the card stands at x/y_FlyTo.
	public static boolean Fly() {
		int dx = x_FlyTo - x_FlyFrom, dy = y_FlyTo - y_FlyFrom;
		for (int i = 1; i <= (O_Speed - 1) * 10 + 1; i++) {
			if (x_FlyCard == x_FlyTo & y_FlyCard == y_FlyTo) break;
			if (Math.abs(dx) >= Math.abs(dy)) {
				x_FlyCard += dx > 0 ? 1 : -1;
				y_FlyCard = y_FlyFrom + dy * (x_FlyCard - x_FlyFrom) / dx;
			} else {
				y_FlyCard += dy > 0 ? 1 : -1;
				x_FlyCard = x_FlyFrom + dx * (y_FlyCard - y_FlyFrom) / dy;
			}
		}
		return x_FlyCard == x_FlyTo & y_FlyCard == y_FlyTo;
	}

	private static Bitmap Dec(Activity a, String Name, String Pack) {
		Resources r = a.getResources();
		return BitmapFactory.decodeResource(r, r.getIdentifier(Name, "drawable", Pack));
	}

	// Drawable Name stretched to a new mutable W x H bitmap
	private static Bitmap Fit(Activity a, String Name, String Pack, int W, int H) {
		Bitmap S = Dec(a, Name, Pack), B = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		new Canvas(B).drawBitmap(S, null, new Rect(0, 0, W, H), Fil());
		S.recycle();
		return B;
	}

	private static Paint Fil() {
		return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
	}

	private static String N2(int N) {
		return (N < 10 ? "0" : "") + N;
	}

	/**
	 * Faces of set Set (c<Set>_<rank><suit>) at W x H: in the menu only the four the options page
	 * shows, in a game every rank from CM up. Also the suit signs, once.
	 */
	public static void LoadCards(boolean Menu, int Set, int CM, int CN, int W, int H, Activity a, String Pack) {
		FreeCards(CM, CN);
		for (int r = Math.max(0, RK.indexOf("" + CM)); r < RK.length(); r++)
			for (int s = 0; s < 4; s++) {
				String C = "" + RK.charAt(r) + SK.charAt(s);
				if (!Menu || "ВчДбКкТп".contains(C)) Faces.put(C, Fit(a, "c" + Set + "_" + RN.charAt(r) + SN.charAt(s), Pack, W, H));
			}
		if (BMCards_Ch00 == null) {
			BMCards_Ch00 = Dec(a, "suit_h", Pack); BMCards_Bu00 = Dec(a, "suit_d", Pack);
			BMCards_Kr00 = Dec(a, "suit_c", Pack); BMCards_Pi00 = Dec(a, "suit_s", Pack);
		}
	}

	// Recycles the faces; the back stays for the options page
	public static void FreeCards(int CM, int CN) {
		for (Bitmap B : Faces.values()) B.recycle();
		Faces.clear();
	}

	// Back N (deck01..deck21) at W x H, and the same turned by 90 degrees for Card_BR
	public static void LoadDeck(int N, int W, int H, Activity a, String Pack, boolean P6, boolean BigSet) {
		if (Back != null) { Back.recycle(); BackR.recycle(); }
		Back = Fit(a, "deck" + N2(N), Pack, W, H);
		Matrix m = new Matrix();
		m.postRotate(90);
		BackR = Bitmap.createBitmap(Back, 0, 0, W, H, m, true);
	}

	// BMBG = background O_BG (fon01..fon21) at Wi x Hi
	public static void LoadBG(int Wi, int Hi, boolean First, Activity a, String Pack) {
		if (BMBG != null) BMBG.recycle();
		BMBG = Fit(a, "fon" + N2(O_BG), Pack, Wi, Hi);
	}

	// BMBG = the green table, until LoadBG brings the background back
	public static void LoadTable(int Wi, int Hi, Activity a, String Pack) {
		if (BMBG != null) BMBG.recycle();
		BMBG = Fit(a, "table_green", Pack, Wi, Hi);
	}

	// BMMouse[1..30]: S x S frames of the tap mark, growing and fading out
	public static void LoadMouse(int S, Activity a, String Pack) {
		Bitmap M = Dec(a, "mouse", Pack);
		Paint p = Fil();
		for (int i = 1; i <= 30; i++) {
			BMMouse[i] = Bitmap.createBitmap(S, S, Bitmap.Config.ARGB_8888);
			int h = S * i / 60;
			p.setAlpha(255 * (31 - i) / 30);
			new Canvas(BMMouse[i]).drawBitmap(M, null, new Rect(S / 2 - h, S / 2 - h, S / 2 + h, S / 2 + h), p);
		}
		M.recycle();
	}

	// ---- drawing helpers: each draws into BMIn and hands it back ----

	/**
	 * A button in x1,y1..x2,y2 from the caps and middle tile of colour Col ("red", "navy", "aqua");
	 * a disabled one uses the V skin. Mode 0: S1 centred; Mode 2: S1 left, S2 middle, S3 right.
	 */
	public static Bitmap DrawButton(Bitmap BMIn, int x1, int y1, int x2, int y2, String S1, String S2, String S3,
			String Col, int Mode, boolean En) {
		Bitmap L = BMR29L, M = BMR29T, R = BMR29R;
		if (Col.equals("navy")) { L = BMN29L; M = BMN29T; R = BMN29R; }
		if (Col.equals("aqua")) { L = BMA29L; M = BMA29T; R = BMA29R; }
		if (!En) { L = BMV29L; M = BMV29T; R = BMV29R; }
		int h = y2 - y1, w = Math.min(L.getWidth() * h / L.getHeight(), (x2 - x1) / 2);
		Canvas c = new Canvas(BMIn);
		Paint p = Fil();
		c.drawBitmap(L, null, new Rect(x1, y1, x1 + w, y2), p);
		c.drawBitmap(M, null, new Rect(x1 + w, y1, x2 - w, y2), p);
		c.drawBitmap(R, null, new Rect(x2 - w, y1, x2, y2), p);
		int s = h * 6 / 10, y = (y1 + y2) / 2 + s * 35 / 100, TextCol = En ? Color.WHITE : Color.LTGRAY;
		if (Mode == 2) {
			GAMES.MyWrite(BMIn, S1, s, TextCol, x1 + h / 2, x2, y, (byte) 5);
			GAMES.MyWrite(BMIn, S2, s, TextCol, x1 + (x2 - x1) * 11 / 20, x1 + (x2 - x1) * 15 / 20, y, (byte) 4);
			GAMES.MyWrite(BMIn, S3, s, TextCol, x1, x2 - h / 2, y, (byte) 6);
		} else GAMES.MyWrite(BMIn, S1, s, TextCol, x1, x2, y, (byte) 4);
		return BMIn;
	}

	// Seat Wh's speech plate ("y", "g", "b", "r" or "o" = violet) with S centred on it
	public static Bitmap SayPlayers(Bitmap BMIn, String S, String Col, int Wh) {
		Bitmap B = BMSayPl_Y;
		if (Col.equals("g")) B = BMSayPl_G;
		if (Col.equals("b")) B = BMSayPl_B;
		if (Col.equals("r")) B = BMSayPl_R;
		if (Col.equals("o")) B = BMSayPl_V;
		new Canvas(BMIn).drawBitmap(B, Sa[Wh], Sb[Wh], null);
		int s = (Sd[Wh] - Sb[Wh]) * 7 / 10;
		GAMES.MyWrite(BMIn, S, s, Col.equals("y") | Col.equals("g") ? Color.BLACK : Color.WHITE, Sa[Wh], Sc[Wh],
				(Sb[Wh] + Sd[Wh]) / 2 + s * 35 / 100, (byte) 4);
		return BMIn;
	}

	// The in-game menu and close icons
	public static Bitmap Popup(Bitmap BMIn) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu, bPopupMenu, cPopupMenu, dPopupMenu), Fil());
		c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose, bPopupClose, cPopupClose, dPopupClose), Fil());
		return BMIn;
	}

	// The player's error or hint S in red on a light plate just above his hand Left..Right at Top
	public static Bitmap DrawErManX(Bitmap BMIn, int Left, int Top, int Right, String S) {
		if (S == null || S.equals("")) return BMIn;
		Paint p = Fil();
		p.setColor(Color.argb(210, 255, 255, 255));
		new Canvas(BMIn).drawRoundRect(new RectF(Left, Top - P(30), Right, Top - P(4)), P(6), P(6), p);
		GAMES.MyWrite(BMIn, S, P(16), Color.RED, Left, Right, Top - P(11), (byte) 4);
		return BMIn;
	}

	// Icon ic_iconNNN of game N, Size square at x,y
	public static Bitmap DrawIcon(Bitmap BMIn, int x, int y, int Size, int N, Activity a, String Pack) {
		Bitmap B = Dec(a, "ic_icon" + (N < 100 ? "0" : "") + N2(N), Pack);
		new Canvas(BMIn).drawBitmap(B, null, new Rect(x, y, x + Size, y + Size), Fil());
		B.recycle();
		return BMIn;
	}

	// The account sign in a..d: faint when no account is open (AcOpen 1), with a star in rated play (3)
	public static Bitmap ShowAcc(Bitmap BMIn, int AcOpen, int a, int b, int c, int d, Activity act, String Pack) {
		if (AccIcon == null) AccIcon = Dec(act, "starac128", Pack);
		Canvas cv = new Canvas(BMIn);
		Paint p = Fil();
		p.setAlpha(AcOpen >= 2 ? 255 : 110);
		cv.drawBitmap(AccIcon, null, new Rect(a, b, c, d), p);
		if (AcOpen == 3) cv.drawBitmap(BMStarA, null, new Rect(c - (c - a) * 2 / 5, b, c, b + (d - b) * 2 / 5), Fil());
		return BMIn;
	}

	// Mode 8: the four apps with their link buttons and Ok
	public static Bitmap DrawAdvR(Bitmap BMIn, int Wi, int Hi, Activity a, String Pack) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), Fil());
		Bitmap[] A = { BMAdv1, BMAdv2, BMAdv3, BMAdv4 };
		int[][] R = { { aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic, aAdv1But, bAdv1But, cAdv1But, dAdv1But },
				{ aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic, aAdv2But, bAdv2But, cAdv2But, dAdv2But },
				{ aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic, aAdv3But, bAdv3But, cAdv3But, dAdv3But },
				{ aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic, aAdv4But, bAdv4But, cAdv4But, dAdv4But } };
		for (int i = 0; i < 4; i++) {
			int[] r = R[i];
			c.drawBitmap(A[i], null, new Rect(r[0], r[1], r[2], r[3]), Fil());
			DrawButton(BMIn, r[4], r[5], r[6], r[7], "", "", "", "red", 0, true);
			int s = r[7] - r[5] - 4, x = (r[4] + r[6] - s) / 2;
			c.drawBitmap(BMNext, null, new Rect(x, r[5] + 2, x + s, r[7] - 2), Fil());
		}
		return DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
	}
}
