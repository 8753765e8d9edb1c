/*
 * Robolectric tests for the GAMES and CARDS0 helpers: aligned text drawing, the server calls
 * against a dead port, a silent socket and a scripted local HTTP server, and the rating
 * arithmetic. The network checks work through shared static fields such as PHPPath, WTGood,
 * ResultPOST, LicStat and WTNick. Each check first sets a field to a value the call must change,
 * then reads it back. The HTTP test answers each request from a map keyed by its op parameter and
 * records every path and body, so the request format can be checked afterwards.
 */
package ru.solberen.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesTest {

	// left, top, right, bottom of the non-white pixels
	private static int[] Ink(Bitmap B) {
		// The box starts inverted, so a bitmap with no ink comes back as {width, height, -1, -1},
		// where right < left and any width check fails.
		int[] R = {B.getWidth(), B.getHeight(), -1, -1};
		for (int y = 0; y < B.getHeight(); y++)
			for (int x = 0; x < B.getWidth(); x++)
				if (B.getPixel(x, y) != Color.WHITE) {
					R[0] = Math.min(R[0], x); R[1] = Math.min(R[1], y); R[2] = Math.max(R[2], x); R[3] = Math.max(R[3], y);
				}
		return R;
	}

	/**
	 * The assertSame checks that the text is drawn into the passed bitmap and that the same bitmap
	 * is returned.
	 */
	private static int[] Write(int Mode) {
		Bitmap B = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
		B.eraseColor(Color.WHITE);
		assertSame(B, GAMES.MyWrite(B, "HHH", 20, Color.RED, 50, 250, 50, (byte) Mode));
		return Ink(B);
	}

	@Test
	public void myWriteAlignments() {
		for (int Mode = 1; Mode <= 6; Mode++) {
			int[] R = Write(Mode);
			String M = "mode " + Mode;
			// The ink must be wider than 20 pixels so an empty box cannot pass. Mode % 3 picks the
			// horizontal anchor: modes 1 and 4 centre between 50 and 250 (midpoint 150), 2 and 5
			// start at x 50, and 3 and 6 end at x 250.
			assertTrue(M, R[2] - R[0] > 20);
			if (Mode % 3 == 1) assertEquals(M, 150, (R[0] + R[2]) / 2.0, 2);
			if (Mode % 3 == 2) assertEquals(M, 50, R[0], 3);
			if (Mode % 3 == 0) assertEquals(M, 250, R[2], 3);
			// Modes 1 to 3 treat y 50 as the top of the text, so the ink begins just below it;
			// modes 4 to 6 treat it as the baseline, so the ink ends at 48 to 50.
			if (Mode <= 3) assertTrue(M + " top " + R[1], R[1] >= 50 && R[1] <= 58 && R[3] <= 72);
			else assertTrue(M + " baseline " + R[3], R[3] >= 48 && R[3] <= 50 && R[1] >= 30);
		}
		int[] Plain = Write(4);
		Bitmap B = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
		B.eraseColor(Color.WHITE);
		assertSame(B, GAMES.MyWriteUL(B, "HHH", 20, Color.RED, 50, 250, 50, (byte) 4));
		assertTrue("underline below the baseline", Ink(B)[3] > Plain[3] + 1);
		B.eraseColor(Color.WHITE);
		assertSame(B, GAMES.MyWrite3D(B, "HHH", 20, Color.RED, 50, 250, 50, (byte) 4));
		assertTrue("shadow below and right", Ink(B)[3] > Plain[3] && Ink(B)[2] > Plain[2]);
	}

	@Test
	public void unreachableServerFailsFastIntoNoConnect() throws Exception {
		int Port;
		// Closing the socket at once leaves a free port that nobody listens on, so every call
		// below meets a refused connection.
		try (ServerSocket S = new ServerSocket(0)) { Port = S.getLocalPort(); }
		GAMES.PHPPath = "http://127.0.0.1:" + Port + "/";
		GAMES.AcUser.Nick = "Ann";
		long T = System.currentTimeMillis();
		GAMES.WTGood = true;
		assertEquals("", GAMES.UsersReadKolAc());
		assertFalse(GAMES.WTGood);
		GAMES.UsersReadAc("Ann", "pw");
		assertEquals("", GAMES.ResultPOST);
		GAMES.WTGood = true;
		GAMES.ServerReadTop10(2);
		assertFalse(GAMES.WTGood);
		assertEquals("#", GAMES.WTNick[1]);
		assertFalse(GAMES.IsOnLineLic(2, true));
		GAMES.LicStat = 1;
		GAMES.ReadDemo();
		assertEquals(2, GAMES.LicStat);
		CARDS0.WTGood = true;
		CARDS0.UsersReadGameCARDS("Ann", "pw", "crdpunch");
		assertFalse(CARDS0.WTGood);
		assertTrue(System.currentTimeMillis() - T < 3000);
		// This socket stays open but never accepts, so the connection is queued and no reply
		// comes; ServerReadStat must give up on its own within 3 seconds.
		try (ServerSocket Silent = new ServerSocket(0)) {
			GAMES.PHPPath = "http://127.0.0.1:" + Silent.getLocalPort() + "/";
			T = System.currentTimeMillis();
			GAMES.ServerReadStat();
			assertFalse(GAMES.WTGood);
			assertTrue(System.currentTimeMillis() - T < 3000);
		}
	}

	@Test
	public void answersAndLicence() throws Exception {
		Map<String, String> Ans = new HashMap<>();
		StringBuffer Sent = new StringBuffer();
		HttpServer H = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		H.createContext("/", X -> {
			String Body = new String(X.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Sent.append(X.getRequestURI().getPath()).append('?').append(Body).append('\n');
			// A body without op= does not match, so the whole body becomes the key, and the answer
			// is 9 unless the body equals a mapped key.
			String Op = Body.replaceAll(".*op=([a-z_0-9]+).*", "$1");
			byte[] R = Ans.getOrDefault(Op, "9").getBytes(StandardCharsets.UTF_8);
			X.sendResponseHeaders(200, R.length);
			X.getResponseBody().write(R);
			X.close();
		});
		H.start();
		try {
			GAMES.PHPPath = "http://127.0.0.1:" + H.getAddress().getPort() + "/";
			GAMES.LicKeyY = "LicCardGames6.0SYes";
			GAMES.LicKeyN = "LicCardGames6.0SDemo";
			// ReadDemo compares the second answer line with the two keys: LicKeyN gives LicStat 3,
			// an empty line gives 2, and LicKeyY gives 1 even with a trailing carriage return.
			Ans.put("demo", "0\nLicCardGames6.0SDemo\n");
			GAMES.ReadDemo();
			assertEquals(3, GAMES.LicStat);
			Ans.put("demo", "0\n\n");
			GAMES.ReadDemo();
			assertEquals(2, GAMES.LicStat);
			Ans.put("demo", "0\nLicCardGames6.0SYes\r\n");
			GAMES.ReadDemo();
			assertEquals(1, GAMES.LicStat);
			for (String Key : new String[] {"", GAMES.IMEIToCode1(GAMES.imei), GAMES.imei})
				assertNotEquals(Key, GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)));

			// After status 0 the lines are email, city, two country fields, sex, date and r01 to
			// r06, the order ServerStandIn sends for ac_login, so 17 lands in R04. The Cyrillic
			// city checks UTF-8 decoding.
			Ans.put("ac_login", "0\nm@x\nКазань\nRussia\n1-RUS\nW\n01.02.2020\na\nb\nc\n17\n0\n0\n");
			GAMES.UsersReadAc("Ann", "s3 &=");
			assertEquals("0", GAMES.ResultPOST);
			assertEquals("Казань", GAMES.AcUser.City);
			assertEquals(17, GAMES.AcUser.R04);
			assertTrue(Sent.toString().contains("/users.php?") && Sent.toString().contains("pw=s3+%26%3D"));
			Ans.put("ac_login", "1\n");
			GAMES.UsersReadAc("Ann", "x");
			assertEquals("1", GAMES.ResultPOST);
			Ans.put("lics_get", "0\nYNN\n");
			assertEquals("", GAMES.UsersReadLics(true));
			assertFalse(GAMES.WTGood);
			Ans.put("wt_top10", "0\n1\tBob\tPeru\tLima\t120\tM\n");
			GAMES.ServerReadTop10(3);
			assertTrue(GAMES.WTGood);
			assertEquals("Bob", GAMES.WTNick[1]);
			assertEquals("#", GAMES.WTNick[2]);
			Ans.put("wt_write", "0\nfirst\n");
			GAMES.ServerWriteRes("Bob", "Peru", "Lima", "M", 120, "#", "#");
			assertFalse(GAMES.WTGood);
			GAMES.Index = CARDS0.Index = "indexcrd09.php";
			// The lines follow game_set's field order: kon 6, konl 3, score 40, best 90, sessions
			// 2, rating -12.5, then empty r1 and r2.
			Ans.put("game_get", "0\n6\n3\n40\n90\n2\n-12.5\n\n\n");
			CARDS0.UsersReadGameCARDS("Ann", "pw", "crdsnore");
			assertTrue(CARDS0.WTGood);
			assertEquals(-12.5, CARDS0.AcGame.Rating, 0);
			assertTrue(Sent.toString().contains("/indexcrd09.php?"));
		} finally {
			H.stop(0);
		}
	}

	@Test
	public void ratingRule() {
		// N = min(kon, maxKons); the pre-charge and the result together move R by (x - R) / N
		double D = GAMES.AcRatingDown(40, 10, 2, 50, 25);
		assertTrue(D < 40);
		// With kon 10 below maxKons 25, N = 10, and result 10 counts as x = 20, so R goes from 40
		// to 38.
		assertEquals(40 + (20 - 40) / 10.0, GAMES.AcRatingUp(D, 10, 10, 50, 25), 1e-9);
		// kon 99 is capped to N = 25 and result 500 to x = 100: 40 + 60/25 = 42.4.
		assertEquals(40 + (100 - 40) / 25.0, GAMES.AcRatingUp(GAMES.AcRatingDown(40, 99, 2, 50, 25), 99, 500, 50, 25), 1e-9);
		// N = 1 moves R all the way to x, and -999 stops at -100.
		assertEquals(-100, GAMES.AcRatingUp(GAMES.AcRatingDown(0, 1, 1, 50, 25), 1, -999, 50, 25), 1e-9);
		assertEquals("-12.50", GAMES.PlusZero2(-12.5));
	}
}
