package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.CRC32;

/*
 * Server protocol of GAMES and CARDS0. Request: POST <PHPPath><script>, form-urlencoded UTF-8, with
 * "op", the fields listed, and n_g v_g vgt on every request. Answer: HTTP 200, text/plain UTF-8, lines
 * split on \n (a \r is dropped); line 1 is the status (0 = done), then the payload, one value a line
 * or TAB-separated rows; numbers are plain, decimals with '.'. Anything else is a failure (WTGood false).
 *   users.php ac_count                          -> 0, members
 *             ac_create nick pw email city country1 country2 sex dater r01 .. r06
 *                                               -> 0 created | 1 nick taken | 2 refused
 *             ac_login nick pw                  -> 0, email, city, country1, country2, sex, dater, r01 .. r06 | 1
 *             dids_get nick pw                  -> 0, balance
 *             dids_add nick pw delta            -> 0
 *             lics_get nick pw block            -> 0, 80 Y/N, one a game (block 1: games 1..80, 2: 81..160)
 *             lics_set nick pw block lics       -> 0
 *   <Index>   top10 game                        -> 0, up to 10 rows nick country sex city rating, best first
 *             place game rating                 -> 0, place (1 + the number of better ratings)
 *             game_get nick pw game             -> 0, kon, konl, score, best, sessions, rating, r1, r2 (new: zeros, "")
 *             game_set nick pw game kon konl score best sessions rating r1 r2 -> 0
 *   wt.php    wt_count x_g table                -> 0, entries (table 2 all, 3 account results)
 *             wt_top10 x_g table                -> 0, up to 10 rows place nick country city score sex
 *             wt_write x_g table nick country city sex score r8 r9 (table 3 adds acnick acpw) -> 0, place
 *   stat.php  stat_run x_g a b | stat_like x_g a name | stat_game x_g s1 s2 s3 s4 -> 0 (totals += values)
 *             stat_read x_g                     -> 0, runs, installs, likes, last liker, s1, s2, s3, s4
 *   app.php   demo                              -> 0, "LicCardGames"+vgt+"Yes" (freeware) or +"Demo"
 *             link_wt | link_stat               -> 0, new base address ending in '/', or "" to keep it
 */
public class GAMES {

	public static class TDiDUser {
		public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000", Sex = "M",
				DateR = "00.00.0000", R01 = "xxx", R02 = "xxx", R03 = "xxx";
		public int R04 = 0, R05 = 0, R06 = 0; // R04: DiDs balance
	}

	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating = 0;
	}

	// Account: AcOpen 1 out, 2 logged in, 3 logged in and in the rated competitions
	public static TDiDUser AcUser = new TDiDUser();
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
	public static byte AcOpen = 1;
	public static boolean AcIsOnDisk = false, AcGameOn = false;
	public static String AcGameID = "", ResultPOST = "";
	public static int Price = 0;
	public static final int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 50, MaxCountry = 30;

	// Licence: LicStat 0 full key, 1 freeware, 2 unknown (no answer), 3 demo; starts as a demo
	public static byte LicStat = 2;
	public static boolean LicOnLine = false, Demo = true;
	public static String DiDKey = "", imei = "", LicKeyY = "", LicKeyN = "", KeyNews = "", ShowAdvKey = "";

	// World table and statistics; WTNick "#" is an empty row
	public static boolean WTGood = false, WTAccount = false, Slow = false;
	public static byte WTState = 0, ShowWindows = 2;
	public static String WTPlaceX = "-1";
	public static String[] WTNick = new String[11], WTPlace = new String[11], WTCountry = new String[11],
			WTCity = new String[11], WTScore = new String[11], WTR07 = new String[11];
	public static int[] Stat = new int[5];
	public static int Stat1 = 0, Stat2 = 0, Stat3 = 0;
	public static String Stat4 = "";

	public static int X_G = 2, L_G = 0;
	public static byte N_G = 0, V_G = 0, N_Link = 1;
	public static String VGT = "";
	public static String PHPPath = "http://127.0.0.1:9/", Index = "indexcrd07.php";
	public static String LinkPay = "http://www.site-one.example/progr/cards.html",
			LinkYandex = "http://www.site-two.example/progr/cards.php";
	private static String StatPath = "";

	static {
		for (int i = 0; i <= 10; i++) AcTop10[i] = new TDiDTop10();
		ClearWT();
	}

	// Text: the last byte aligns it. 1..3 put y at the top of the text, 4..6 on the baseline; 1 and 4
	// centre it in x1..x2, 2 and 5 start it at x1, 3 and 6 end it at x2. Drawn into BMIn, which comes back.
	public static Bitmap MyWrite(Bitmap BMIn, String S, int Size, int Col, int X1, int X2, int Y, byte Mode) {
		return Write(BMIn, S, Size, Col, X1, X2, Y, Mode, 0);
	}

	// The same, raised: a dark copy one step down and right beneath it
	public static Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int Col, int X1, int X2, int Y, byte Mode) {
		return Write(BMIn, S, Size, Col, X1, X2, Y, Mode, 1);
	}

	// The same, underlined
	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int Col, int X1, int X2, int Y, byte Mode) {
		return Write(BMIn, S, Size, Col, X1, X2, Y, Mode, 2);
	}

	private static Bitmap Write(Bitmap BMIn, String S, int Size, int Col, int X1, int X2, int Y, byte Mode, int Kind) {
		if (S == null) S = "";
		Canvas canvas = new Canvas(BMIn);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(Size);
		paint.setUnderlineText(Kind == 2);
		float W = paint.measureText(S), X = X1, Yb = Mode <= 3 ? Y - paint.ascent() : Y;
		if ((Mode - 1) % 3 == 0) X = (X1 + X2 - W) / 2;
		if ((Mode - 1) % 3 == 2) X = X2 - W;
		if (Kind == 1) {
			int D = Math.max(1, Size / 16);
			paint.setColor((Col & 0xFF000000) | ((Col >> 2) & 0x3F3F3F));
			canvas.drawText(S, X + D, Yb + D, paint);
		}
		paint.setColor(Col);
		canvas.drawText(S, X, Yb, paint);
		return BMIn;
	}

	// Fills x1,y1..x2,y2 with colour 1 at the top fading to colour 2 at the bottom
	public static void Gradient(Bitmap BMIn, int R1, int G1, int B1, int R2, int G2, int B2, int X1, int Y1, int X2, int Y2) {
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(X1, Y1, X1, Y2, Color.rgb(R1, G1, B1), Color.rgb(R2, G2, B2), Shader.TileMode.CLAMP));
		new Canvas(BMIn).drawRect(X1, Y1, X2, Y2, paint);
	}

	public static String PlusZero2(double V) {
		return String.format(Locale.US, "%.2f", V);
	}

	public static void NullStat() {
		Arrays.fill(Stat, 0);
	}

	public static String getDeviceName() {
		String M = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER, D = Build.MODEL == null ? "" : Build.MODEL;
		return (D.toLowerCase(Locale.US).startsWith(M.toLowerCase(Locale.US)) ? D : M + " " + D).trim();
	}

	// The device code shown in the key form: a fixed function of the device name
	public static String IMEIToCode1(String Imei) {
		CRC32 C = new CRC32();
		C.update((Imei == null ? "" : Imei).getBytes(StandardCharsets.UTF_8));
		return String.format(Locale.US, "%010d", C.getValue());
	}

	// Stands for the licensor's key derivation, which the project doesn't have. It answers a token drawn
	// once per process, never shown or stored, so no key, typed, saved or empty, ever matches.
	private static final String NoKey = UUID.randomUUID() + "#";

	public static String Cod1ToCode2(String Code1) {
		return NoKey;
	}

	// "1-" and the ISO alpha-3 code of a country named in English, Russian or German; else "1-000"
	public static String CountryToN(String Name) {
		String S = Name == null ? "" : Name.trim();
		for (String C : Locale.getISOCountries()) {
			Locale L = new Locale("", C);
			for (Locale In : new Locale[] {Locale.ENGLISH, new Locale("ru"), Locale.GERMAN})
				if (!S.equals("") && L.getDisplayCountry(In).equalsIgnoreCase(S)) return "1-" + L.getISO3Country();
		}
		return "1-000";
	}

	// Rated sessions: N = kon (hands counted so far, this session's included) at most maxKons, the
	// session's result x = 100*res/crushAc within -100..100. The start pre-charges the worst result
	// (Down) and the end, given the rating saved then, swaps in the real one (Up): Up(Down(R)) = R + (x-R)/N.
	public static double AcRatingDown(double Rating, int Kon, int MaxNet, int CrushAc, int MaxKons) {
		return Rating + (-100 - Rating) / Math.max(1, Math.min(Kon, MaxKons));
	}

	public static double AcRatingUp(double Rating, int Kon, int Res, int CrushAc, int MaxKons) {
		double X = Math.max(-100, Math.min(100, 100.0 * Res / Math.max(1, CrushAc)));
		return Rating + (X + 100) / Math.max(1, Math.min(Kon, MaxKons));
	}

	// ---- Server calls (protocol at the top) ----

	interface Reply { void Take(String[] L); }

	// One request, on a worker thread (so it may run on the UI thread) joined at once: the status of
	// the answer ("" when there is none), after Take has read the lines of a status 0 one. A Take that
	// throws (lines missing, a bad number) makes it a failure.
	static String Ask(String Script, Reply R, String... KV) {
		final String[][] A = new String[1][];
		final String Base = Script.equals("stat.php") && !StatPath.equals("") ? StatPath : PHPPath;
		Thread T = new Thread(() -> {
			try {
				StringBuilder B = new StringBuilder("n_g=" + N_G + "&v_g=" + V_G + "&vgt=" + URLEncoder.encode(VGT, "UTF-8"));
				for (int i = 0; i + 1 < KV.length; i += 2)
					B.append('&').append(KV[i]).append('=').append(URLEncoder.encode(KV[i + 1], "UTF-8"));
				HttpURLConnection C = (HttpURLConnection) new URL(Base + Script).openConnection();
				C.setConnectTimeout(1500);
				C.setReadTimeout(2000);
				C.setDoOutput(true);
				C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream O = C.getOutputStream()) { O.write(B.toString().getBytes(StandardCharsets.UTF_8)); }
				if (C.getResponseCode() == 200) {
					ByteArrayOutputStream O = new ByteArrayOutputStream();
					try (InputStream I = C.getInputStream()) {
						byte[] b = new byte[4096];
						for (int n; (n = I.read(b)) > 0; ) O.write(b, 0, n);
					}
					A[0] = O.toString("UTF-8").replace("\r", "").split("\n", -1);
				}
				C.disconnect();
			} catch (Exception e) { A[0] = null; }
		});
		T.start();
		try { T.join(4500); } catch (InterruptedException e) { }
		String[] L = T.isAlive() ? null : A[0];
		if (L == null) return "";
		try {
			if (L[0].trim().equals("0") && R != null) R.Take(L);
			return L[0].trim();
		} catch (RuntimeException e) { return ""; }
	}

	static int Int(String S) { return Integer.parseInt(S.trim()); }

	static String Dbl(double V) { return java.math.BigDecimal.valueOf(V).toPlainString(); }

	private static String[] Auth(String... KV) {
		String[] R = Arrays.copyOf(new String[] {"nick", AcUser.Nick, "pw", AcUser.Pw}, 4 + KV.length);
		System.arraycopy(KV, 0, R, 4, KV.length);
		return R;
	}

	public static String UsersReadKolAc() {
		final String[] N = {""};
		WTGood = Ask("users.php", L -> N[0] = "" + Int(L[1]), "op", "ac_count").equals("0");
		return N[0];
	}

	public static void UsersCreateAc(TDiDUser U) {
		ResultPOST = Ask("users.php", null, "op", "ac_create", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City,
				"country1", U.Country1, "country2", U.Country2, "sex", U.Sex, "dater", U.DateR, "r01", U.R01, "r02", U.R02,
				"r03", U.R03, "r04", "" + U.R04, "r05", "" + U.R05, "r06", "" + U.R06);
		WTGood = !ResultPOST.equals("");
	}

	// ResultPOST "0" and AcUser filled in on success
	public static void UsersReadAc(String Nick, String Pw) {
		ResultPOST = Ask("users.php", L -> {
			int A = Int(L[10]), B = Int(L[11]), C = Int(L[12]);
			TDiDUser U = AcUser;
			U.EMail = L[1]; U.City = L[2]; U.Country1 = L[3]; U.Country2 = L[4]; U.Sex = L[5]; U.DateR = L[6];
			U.R01 = L[7]; U.R02 = L[8]; U.R03 = L[9]; U.R04 = A; U.R05 = B; U.R06 = C;
		}, "op", "ac_login", "nick", Nick, "pw", Pw);
		WTGood = !ResultPOST.equals("");
	}

	// ResultPOST = the balance
	public static void UsersReadDiDs() {
		final String[] N = {""};
		WTGood = Ask("users.php", L -> N[0] = "" + Int(L[1]), Auth("op", "dids_get")).equals("0");
		ResultPOST = N[0];
	}

	public static void UsersSaveDiDs(int Delta) {
		WTGood = Ask("users.php", null, Auth("op", "dids_add", "delta", "" + Delta)).equals("0");
	}

	// The account's licence flags of one block, 'Y' = licensed; "" when unread
	public static String UsersReadLics(boolean First80) {
		final String[] S = {""};
		WTGood = Ask("users.php", L -> {
			if (L[1].trim().length() < 80) throw new IllegalStateException();
			S[0] = L[1].trim();
		}, Auth("op", "lics_get", "block", First80 ? "1" : "2")).equals("0");
		return S[0];
	}

	public static void UsersSaveLics(String Lics, boolean First80) {
		WTGood = Ask("users.php", null, Auth("op", "lics_set", "block", First80 ? "1" : "2", "lics", Lics)).equals("0");
	}

	public static boolean IsOnLineLic(int CardN, boolean First80) {
		String L = UsersReadLics(First80);
		int i = First80 ? CardN - 1 : CardN - 81;
		return WTGood && i >= 0 && i < L.length() && L.charAt(i) == 'Y';
	}

	public static void UsersReadTop10(String GameID) {
		for (int i = 1; i <= 10; i++) AcTop10[i] = new TDiDTop10();
		WTGood = Ask(Index, L -> {
			for (int i = 1; i <= 10 && i < L.length && !L[i].equals(""); i++) {
				String[] C = L[i].split("\t", -1);
				TDiDTop10 T = new TDiDTop10();
				T.Rating = Double.parseDouble(C[4].trim());
				T.Nick = C[0]; T.Country = C[1]; T.Sex = C[2]; T.City = C[3];
				AcTop10[i] = T;
			}
		}, "op", "top10", "game", GameID).equals("0");
	}

	public static String UsersReadPlace(double Rating, String GameID) {
		final String[] N = {""};
		WTGood = Ask(Index, L -> N[0] = "" + Int(L[1]), "op", "place", "game", GameID, "rating", Dbl(Rating)).equals("0");
		return N[0];
	}

	public static void ReadDemo() {
		final String[] S = {""};
		Ask("app.php", L -> S[0] = L[1].trim(), "op", "demo");
		LicStat = (byte) (!LicKeyY.equals("") && S[0].equals(LicKeyY) ? 1 : !LicKeyN.equals("") && S[0].equals(LicKeyN) ? 3 : 2);
	}

	// Billing stand-in: not for sale, not paid (Price stays 0); asks nobody
	public static void ReadPay() {
		Price = 0;
	}

	// Adverts stand-in: no ads; asks nobody
	public static void ReadShowAdv() {
	}

	public static void ReadLinkWT() {
		Ask("app.php", L -> { if (L[1].trim().startsWith("http")) PHPPath = L[1].trim(); }, "op", "link_wt");
	}

	public static void ReadLinkStat() {
		Ask("app.php", L -> { if (L[1].trim().startsWith("http")) StatPath = L[1].trim(); }, "op", "link_stat");
	}

	public static String ServerReadKols(int Table) {
		final String[] N = {""};
		WTGood = Ask("wt.php", L -> N[0] = "" + Int(L[1]), "op", "wt_count", "x_g", "" + X_G, "table", "" + Table).equals("0");
		return N[0];
	}

	private static void ClearWT() {
		Arrays.fill(WTNick, "#");
		for (String[] A : new String[][] {WTPlace, WTCountry, WTCity, WTScore, WTR07}) Arrays.fill(A, "");
	}

	public static void ServerReadTop10(int Table) {
		ClearWT();
		WTGood = Ask("wt.php", L -> {
			for (int i = 1; i <= 10 && i < L.length && !L[i].equals(""); i++) {
				String[] C = L[i].split("\t", -1);
				WTR07[i] = C[5]; WTPlace[i] = C[0]; WTNick[i] = C[1]; WTCountry[i] = C[2]; WTCity[i] = C[3]; WTScore[i] = C[4];
			}
		}, "op", "wt_top10", "x_g", "" + X_G, "table", "" + Table).equals("0");
	}

	// The place of the result sent, "" when it wasn't taken
	public static String ServerWriteRes(String Nick, String Country, String City, String Sex, int Res, String R8, String R9) {
		return WriteRes(2, Nick, Country, City, Sex, Res, R8, R9);
	}

	public static String ServerWriteResAc(String Nick, String Country, String City, String Sex, int Res, String R8, String R9) {
		return WriteRes(3, Nick, Country, City, Sex, Res, R8, R9, "acnick", AcUser.Nick, "acpw", AcUser.Pw);
	}

	private static String WriteRes(int Table, String Nick, String Country, String City, String Sex, int Res, String R8, String R9, String... Ac) {
		String[] KV = Arrays.copyOf(new String[] {"op", "wt_write", "x_g", "" + X_G, "table", "" + Table, "nick", Nick,
				"country", Country, "city", City, "sex", Sex, "score", "" + Res, "r8", R8, "r9", R9}, 20 + Ac.length);
		System.arraycopy(Ac, 0, KV, 20, Ac.length);
		final String[] N = {""};
		WTGood = Ask("wt.php", L -> N[0] = "" + Int(L[1]), KV).equals("0");
		return N[0];
	}

	public static void ServerWriteStat1(int A, int B) {
		WTGood = Ask("stat.php", null, "op", "stat_run", "x_g", "" + X_G, "a", "" + A, "b", "" + B).equals("0");
	}

	public static void ServerWriteStat2(int A, String Name) {
		WTGood = Ask("stat.php", null, "op", "stat_like", "x_g", "" + X_G, "a", "" + A, "name", Name).equals("0");
	}

	public static void ServerWriteStat3(int[] S) {
		WTGood = Ask("stat.php", null, "op", "stat_game", "x_g", "" + X_G, "s1", "" + S[1], "s2", "" + S[2], "s3", "" + S[3],
				"s4", "" + S[4]).equals("0");
	}

	public static void ServerReadStat() {
		Stat1 = 0; Stat2 = 0; Stat3 = 0; Stat4 = "";
		NullStat();
		WTGood = Ask("stat.php", L -> {
			int[] N = new int[9];
			for (int i : new int[] {1, 2, 3, 5, 6, 7, 8}) N[i] = Int(L[i]);
			Stat1 = N[1]; Stat2 = N[2]; Stat3 = N[3]; Stat4 = L[4];
			System.arraycopy(N, 5, Stat, 1, 4);
		}, "op", "stat_read", "x_g", "" + X_G).equals("0");
	}
}
