package ru.solberen.punch36;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.BRISC;
import ru.solberen.units.BURA2;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.CARDSNG36;
import ru.solberen.units.FOOL2;
import ru.solberen.units.FOOL3;
import ru.solberen.units.FOOL4;
import ru.solberen.units.GAMES;
import ru.solberen.units.MOUCHE;
import ru.solberen.units.NAP;
import ru.solberen.units.NINE2;
import ru.solberen.units.NINE3;
import ru.solberen.units.NINE4;
import ru.solberen.units.PUNCHX;
import ru.solberen.units.RAMS;
import ru.solberen.units.SNORE;
import ru.solberen.units.TEN2;
import ru.solberen.units.TEN3;
import ru.solberen.units.TEN4;

public class MainActivity extends Activity {
	/**
	 * Sound ids played by Zv_Sound when a top-ten place comes back from the server.
	 */
	private int S_FiGood, S_FiBads;

	// 1-Menu, 2-About, 3-Options, 4-Medal, 5-Send result, 9-Games menu
	int ModeMenu = 1;

	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	/**
	 * Compared against "M" and "W" when the send-result screen draws the sex icon.
	 */
	String NewSex = "M";
	/**
	 * Used both as the place text shown after a failed send and as the marker that re-enables
	 * Send.
	 */
	String NOCONNECT0 = "No Connect";

	public class GraphicsView extends View {
		/**
		 * Wi/2 is used to centre icons horizontally on the send-result screen.
		 */
		int Hi, Wi; // View size
		
		String Version_G = "V 6.0S";
		/**
		 * Indexed by CARDS.W_L, so each array needs one entry per language, in the order 0, 1, 2
		 * used for the flags on the first options page.
		 */
		String[] L_Me = { "J. Doe",   "Дж. Доу",      "J. Doe"  };
		String[] L_Date={ "February 1, 2025", "1 Февраля, 2025", "1. Februar 2025" };		

		
		String[] L_Game = { "PUNCH 36", "ПУНШ 36", "GROG 36" };

		int NSvechi = 1; // Candle animation frame (1..6)
		/**
		 * 0 shows the "sorry" texts, 1 the best-place texts, and 2 or more the "good" texts.
		 */
		int NewMesto = 0; // Medal place of the last result (0 - none)

		/**
		 * Draws the whole menu screen for the current ModeMenu into BMIn. It also advances the
		 * candle, side-menu and mouse animations, so each call is one animation tick: calling it
		 * twice per frame doubles their speed. Returns the drawn bitmap.
		 */
		public Bitmap DrawMenu(Bitmap BMIn) {
			// The canvas stays bound to the bitmap passed in, and Canvas needs that bitmap to be
			// mutable. The helper calls below reassign BMIn. Direct canvas draws and helper output
			// land on one image only while the helpers hand back the bitmap they were given.
			Canvas canvas = new Canvas(BMIn); // Draw image on Canvas
			Paint paint = new Paint(); // Drawing parameters
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(CARDS.BMBG, 0, 0, null); // Background
			if (ModeMenu == 1)
				canvas.drawBitmap(CARDS.BMCaption, CARDS.aCaption, CARDS.bCaption, null);
			// CARDS.KK below 1.6 selects the three-flame candle art and 1.6 or more selects the
			// five-flame art. The two tests are complementary, so exactly one backdrop is drawn
			// per side.
			if (CARDS.KK < 1.6) {
				// A null source rect stretches the whole bitmap to the target rect. Draws into a
				// Rect use the filtered, anti-aliased paint, while unscaled point draws pass null.
				canvas.drawBitmap(CARDS.BMCandles0, null,
						new Rect(CARDS.aSvechiL, CARDS.bSvechiL, CARDS.cSvechiL, CARDS.dSvechiL), null);
			}
			if (CARDS.KK >= 1.6)
				canvas.drawBitmap(CARDS.BMCandlesA, null,
						new Rect(CARDS.aSvechiL, CARDS.bSvechiL, CARDS.cSvechiL, CARDS.dSvechiL), null);
			
			// Candles Left

			int x = CARDS.aSvechiL, y = CARDS.bSvechiL;
			if (CARDS.KK < 1.6) {
				// Left flames step through the six frames with a one-frame offset per position.
				// Position k shows frame ((NSvechi + k - 1) mod 6) + 1, for example NSvechi 5
				// gives frames 5, 6, 1. Flames alternate between a low row (y+15) and a high row
				// (y+1).
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
			}
			
			if (CARDS.KK >= 1.6) {
				// The five-flame art moves the flame origin by 6 right and 18 down. The fourth and
				// fifth flames continue the same 25-pixel step (x+91, x+116).
				x = x + 6;
				y = y + 18;
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles4, x + 91, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles5, x + 116, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles5, x + 91, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles6, x + 116, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles6, x + 91, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles1, x + 116, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles1, x + 91, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles2, x + 116, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles2, x + 91, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles3, x + 116, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles3, x + 91, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles4, x + 116, y + 15, null);			
			}			
			

			if (CARDS.KK < 1.6) {
				canvas.drawBitmap(CARDS.BMCandles0, null,
						new Rect(CARDS.aSvechiR, CARDS.bSvechiR, CARDS.cSvechiR, CARDS.dSvechiR), null);
			}
			if (CARDS.KK >= 1.6)
				canvas.drawBitmap(CARDS.BMCandlesA, null,
						new Rect(CARDS.aSvechiR, CARDS.bSvechiR, CARDS.cSvechiR, CARDS.dSvechiR), null);
			x = CARDS.aSvechiR;
			y = CARDS.bSvechiR;
			// Candles Right
			
			if (CARDS.KK < 1.6) {
				// Right flames run two frames ahead of the left ones, so the two groups never
				// flicker in step. Position k shows frame ((NSvechi + k + 1) mod 6) + 1, for
				// example NSvechi 1 gives frames 3, 4, 5.
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
			}			
						
			if (CARDS.KK >= 1.6) {
				x = x + 6;
				y = y + 18;			
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles6, x + 91, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles1, x + 116, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles1, x + 91, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles2, x + 116, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles2, x + 91, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles3, x + 116, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles3, x + 91, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles4, x + 116, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles4, x + 91, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles5, x + 116, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles5, x + 91, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles6, x + 116, y + 15, null);			
			}			
			// Candle frames cycle 1..6 and advance once per redraw, for example 6 becomes 7 and
			// wraps back to 1. Values outside 1..6 would draw no flames on either side.
			NSvechi++; if (NSvechi >= 7) NSvechi = 1;

			canvas.drawBitmap(CARDS.BMHelp, null, new Rect(CARDS.aHelp, CARDS.bHelp, CARDS.cHelp, CARDS.dHelp), paint);
			canvas.drawBitmap(CARDS.BMMyAdv, CARDS.aMyAdv, CARDS.bMyAdv, null);

			if (ModeMenu == 9) BMIn = CARDSNG36.DrawGames36(BMIn, Wi, Hi, MainActivity.this, getPackageName(), CARDS.CardN);

			if (ModeMenu == 1) {
				// String resources are looked up by a name with the language index appended, so
				// every such key needs a variant for each W_L value (0, 1 and 2). A missing
				// variant makes getIdentifier return 0, and getString then fails.
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnAb, CARDS.bBtnAb, CARDS.cBtnAb, CARDS.dBtnAb, 
						getString(getResources().getIdentifier("L_About_" + CARDS.W_L, "string", getPackageName())), "", "", "red", 0, true);
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnOp, CARDS.bBtnOp, CARDS.cBtnOp, CARDS.dBtnOp,
						getString(getResources().getIdentifier("L_Options_" + CARDS.W_L, "string", getPackageName())), "", "", "red", 0, true);
				
				// ----------------- CARDS - Title, Elite and Account -------------------				
				canvas.drawBitmap(CARDS.BMTitle, Wi / 2 - P(150), CARDS.bBtnCh1, null);
				canvas.drawBitmap(CARDS.BMElite, null, new Rect(CARDS.aElite, CARDS.bElite, CARDS.cElite, CARDS.dElite), paint);
	
				String SM1 = getString(getResources().getIdentifier("L_PlayerM_" + CARDS.W_L, "string", getPackageName()));
				String SM2 = getString(getResources().getIdentifier("L_KonM_" + CARDS.W_L, "string", getPackageName()));
				String SM3 = getString(getResources().getIdentifier("L_ScoreM_" + CARDS.W_L, "string", getPackageName()));
				String SM4 = getString(getResources().getIdentifier("L_Exit_" + CARDS.W_L, "string", getPackageName()));
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl0, CARDS.bBtnPl0, CARDS.cBtnPl0, CARDS.dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
	
				// Player fields are drawn in the order 1, 3, 2 to line up with the header columns
				// SM1, SM2, SM3 above.
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1, CARDS.Players[1][1], CARDS.Players[1][3], CARDS.Players[1][2], "navy", 2, true);
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl2, CARDS.bBtnPl2, CARDS.cBtnPl2, CARDS.dBtnPl2, CARDS.Players[2][1], CARDS.Players[2][3], CARDS.Players[2][2], "navy", 2, true);
	
				// Slot 3 shows the open account's nick, KonL and score in red when AcOpen is 3,
				// and otherwise shows the stored Players[3] entry. Exactly one of the two buttons
				// is drawn.
				if (!(GAMES.AcOpen == 3)) BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3, CARDS.Players[3][1], CARDS.Players[3][3], CARDS.Players[3][2], "navy", 2, true);
				if (GAMES.AcOpen == 3)
					BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3, GAMES.AcUser.Nick, "" + CARDS0.AcGame.KonL, "" + CARDS0.AcGame.Score, "red", 2, true);
	
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, SM4, "", "", "red", 0, true);
				canvas.drawBitmap(CARDS.BMWTEarth, null, new Rect( CARDS.aEarth, CARDS.bEarth, CARDS.cEarth, CARDS.dEarth), paint);
				canvas.drawBitmap(CARDS.BMKeyL, CARDS.aKeyL, CARDS.bKeyL, null);
				
				BMIn = CARDS.ShowAcc( BMIn, GAMES.AcOpen, CARDS.aAcc, CARDS.bAcc, CARDS.cAcc, CARDS.dAcc, MainActivity.this, getPackageName() );
				canvas.drawBitmap(CARDS.BMStat, CARDS.aStat, CARDS.bStat, null);
			}

			// ----------------------------- About -------------------------------------------
			if (ModeMenu == 2) {
				String LinkA = CARDS.L_Link12;
				if (GAMES.N_Link == 2)
					LinkA = CARDS.L_Link22;	
				// In demo builds the version line reads, for example, "V 6.0S Demo".
				String VG = Version_G; if (GAMES.Demo) VG = VG + " Demo";
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				BMIn = GAMES.MyWrite3D( BMIn, L_Game[CARDS.W_L], P(36), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbVer - P(35), (byte) 4);
				BMIn = GAMES.MyWrite3D( BMIn, VG, P(26), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbVer, (byte) 4);
				BMIn = GAMES.MyWrite3D( BMIn, L_Date[CARDS.W_L], P(26), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbDate, (byte) 4);
				BMIn = GAMES.MyWrite3D( BMIn, L_Me[CARDS.W_L], P(26), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbMe, (byte) 4);
				BMIn = GAMES.MyWriteUL(BMIn, LinkA, P(12), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbLink1, (byte) 1);
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnTh, CARDS.bBtnTh, CARDS.cBtnTh, CARDS.dBtnTh, GetStr("L_Thank_", CARDS.W_L), "", "", "red", 0, true);
				canvas.drawBitmap(CARDS.BMFirma, null, new Rect(CARDS.aAbFirma, CARDS.bAbFirma, CARDS.cAbFirma, CARDS.dAbFirma), paint);
				canvas.drawBitmap(CARDS.BMIcon, null, new Rect(CARDS.aAbIcon, CARDS.bAbIcon, CARDS.cAbIcon, CARDS.dAbIcon), paint);
				
				// getMemoryClass gives the per-app heap limit in megabytes. It is queried and
				// drawn on every redraw of the About screen.
				int memoryClass = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
				BMIn = GAMES.MyWrite( BMIn, String.valueOf(memoryClass) + " Mb", P(12), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.dAbIcon + P(10), (byte) 1);
				
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, "Ok", "", "", "red", 0, true);
			}

			// ----------------------------- Options -------------------------------------------
			if (ModeMenu == 3) {
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				// Options are split into five pages, and NOpt picks the page shown as "n/5". Page
				// 1 draws only the right arrow, page 5 only the left one, and pages 2..4 draw
				// both.
				BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.NOpt) + "/5", P(16), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpNiz, (byte) 1);
				
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, "Ok", "", "", "red", 0, true);				
				BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_" + CARDS.W_L, "string", getPackageName())), P(24), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpCap, (byte) 1);

				if (CARDS.NOpt == 1) {					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_General_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					if (CARDS.W_L == 0) {
						canvas.drawBitmap(CARDS.BMOptFlagEng, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					}
					if (CARDS.W_L == 1) {
						canvas.drawBitmap(CARDS.BMOptFlagRus, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					}
					if (CARDS.W_L == 2) {
						canvas.drawBitmap(CARDS.BMOptFlagDeu, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					}
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12), paint);
				
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Lang_" + CARDS.W_L, "string", getPackageName())), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
					if (CARDS.W_L == 0) BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Eng_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					if (CARDS.W_L == 1) BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Rus_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);					
					if (CARDS.W_L == 2) BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Deu_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					
					canvas.drawBitmap(CARDS.BMOptSpeed, null, new Rect(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22), paint);					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_" + CARDS.W_L, "string", getPackageName())), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.O_Speed), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
										
					canvas.drawBitmap(CARDS.BMOptSound, null, new Rect(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31), paint);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Sound_" + CARDS.W_L, "string", getPackageName())), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
					if (CARDS.O_SoundW) {
						BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Enabled_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						canvas.drawBitmap(CARDS.BMOptY, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
					}
					if (!CARDS.O_SoundW) {
						BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Disabled_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						canvas.drawBitmap(CARDS.BMOptN, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
					}
					canvas.drawBitmap(CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);
				}
				if (CARDS.NOpt == 2) {									
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Cards_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);					
					BMIn = CARDS.Card_W( BMIn, "Вч", CARDS.aOpCard1, CARDS.bOpCards);
					BMIn = CARDS.Card_W( BMIn, "Дб", CARDS.aOpCard2, CARDS.bOpCards);
					BMIn = CARDS.Card_W( BMIn, "Кк", CARDS.aOpCard3, CARDS.bOpCards);
					BMIn = CARDS.Card_W( BMIn, "Тп", CARDS.aOpCard4, CARDS.bOpCards);										
					BMIn = CARDS.DrawButton(BMIn, CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn, "", "", "", "red", 0, true);
								
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpBtnN, CARDS.bOpBtnN, CARDS.cOpBtnN, CARDS.dOpBtnN), paint);
					canvas.drawBitmap( CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
					canvas.drawBitmap( CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);
				}
				if (CARDS.NOpt == 3) {										
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Decks_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					BMIn = CARDS.Card_B(BMIn, CARDS.aOpDeck, CARDS.bOpCards);					
					BMIn = CARDS.DrawButton(BMIn, CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn, "", "", "", "red", 0, true);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpBtnN, CARDS.bOpBtnN, CARDS.cOpBtnN, CARDS.dOpBtnN), paint);
					canvas.drawBitmap( CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
					canvas.drawBitmap( CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);
				}
				if (CARDS.NOpt == 4) {
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_GameX_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					
					// First option row: only games that have it
					if ((CARDS.CardN == 2) | (CARDS.CardN == 4) | (CARDS.CardN == 9) | (CARDS.CardN == 10) 
						| (CARDS.CardN == 14) | (CARDS.CardN == 15) | (CARDS.CardN == 16) | (CARDS.CardN == 29) | (CARDS.CardN == 31)	
						| (CARDS.CardN == 36) | (CARDS.CardN == 37) | (CARDS.CardN == 38) | (CARDS.CardN == 39) | (CARDS.CardN == 40)	
						| (CARDS.CardN == 42) | (CARDS.CardN == 53)
						| (CARDS.CardN == 55) | (CARDS.CardN == 57) | (CARDS.CardN == 59) | (CARDS.CardN == 60) | (CARDS.CardN == 63) 
						| (CARDS.CardN == 64) | (CARDS.CardN == 69)
						| (CARDS.CardN == 83) | (CARDS.CardN == 84)	| (CARDS.CardN == 86) | (CARDS.CardN == 87) | (CARDS.CardN == 88) 
						| (CARDS.CardN == 91) | (CARDS.CardN == 92)
						| (CARDS.CardN == 97) | (CARDS.CardN == 99) | (CARDS.CardN == 100) | (CARDS.CardN == 101) ) { 
							canvas.drawBitmap(CARDS.BMOptGame, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
							canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12), paint);
						}
					
					// Second option row: any selected game
					if (CARDS.CardN != 0) { 
						
						canvas.drawBitmap(CARDS.BMOptGame, null, new Rect(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21), paint);
						canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22), paint);
					}
							
					// Third option row: only games that have it
					if ((CARDS.CardN == 2) | (CARDS.CardN == 10) |  (CARDS.CardN == 15) |  (CARDS.CardN == 16) 
						| (CARDS.CardN == 31) | (CARDS.CardN == 37) | (CARDS.CardN == 42) |  (CARDS.CardN == 55) 
						| (CARDS.CardN == 59) | (CARDS.CardN == 63) | (CARDS.CardN == 64) 
						| (CARDS.CardN == 65) | (CARDS.CardN == 83) | (CARDS.CardN == 91) | (CARDS.CardN == 92) ) {
							canvas.drawBitmap(CARDS.BMOptGame, null, new Rect(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31), paint);
							canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
						}
					
					// Game №2
					if (CARDS.CardN == 2) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShortP_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (PUNCHX.O_Short) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);;
						if (!PUNCHX.O_Short) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Shtraf_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (PUNCHX.O_Minus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!PUNCHX.O_Minus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_PoVii_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (PUNCHX.O_Plus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);;
						if (!PUNCHX.O_Plus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
					}
					
					// Game №4
					if (CARDS.CardN == 4) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Obyz_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (SNORE.O_Obyz1) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Obyz1_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);;
						if (!SNORE.O_Obyz1) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Obyz2_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (SNORE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!SNORE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}
					
					// Game №10
					if (CARDS.CardN == 10) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NewIf5_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (FOOL2.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Est_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);;
						if (!FOOL2.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_PayIf6_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (FOOL2.O_PayIf6) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!FOOL2.O_PayIf6) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowHintMe_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (FOOL2.O_Hints) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Est_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);;
						if (!FOOL2.O_Hints) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);											
					}
										
					// Game №15
					if (CARDS.CardN == 15) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuit0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (FOOL3.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitN_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						if (!FOOL3.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitY_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FirstHod_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (FOOL3.O_DurakaLearn) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FoolLearn2_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!FOOL3.O_DurakaLearn) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FoolLearn1_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (FOOL3.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi5_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						if (!FOOL3.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi6_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);					
					}
					
					// Game №16
					if (CARDS.CardN == 16) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuit0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (FOOL4.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitN_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						if (!FOOL4.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitY_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FHodYourTeam_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						// O_FHod is expected to be 1 or 2. Any other value leaves the value cell
						// empty.
						if (FOOL4.O_FHod==1) BMIn = GAMES.MyWrite(BMIn, GetStr("L_AlwaysPC_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (FOOL4.O_FHod==2) BMIn = GAMES.MyWrite(BMIn, GetStr("L_AlwaysMan_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (FOOL4.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi5_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						if (!FOOL4.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi6_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);						
					}
									
					// Game №30					
					if (CARDS.CardN == 30) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_GameX_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						// Kozel is expected to be 3 or 4. Any other value leaves the value cell
						// empty.
						if (BURA2.Kozel == 3) BMIn = GAMES.MyWrite(BMIn, GetStr("L_BuraOnly_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (BURA2.Kozel == 4) BMIn = GAMES.MyWrite(BMIn, GetStr("L_BurKozel_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game №33, 34
					if ((CARDS.CardN == 33)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Wh2Kol_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (TEN2.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol18_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!TEN2.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol10_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					if ((CARDS.CardN == 34)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Wh2Kol_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (TEN3.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol12_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!TEN3.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol10_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game №35
					if ((CARDS.CardN == 35)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowAlla_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (TEN4.Wh4ShowAll) BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowAllb_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!TEN4.Wh4ShowAll) BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowAllc_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game № 36
					if ((CARDS.CardN == 36)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_RamsBegin_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						BMIn = GAMES.MyWrite(BMIn, String.valueOf(RAMS.O_BeginScore), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (RAMS.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!RAMS.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}					
					
					// Game №44
					if (CARDS.CardN == 44) { 						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineShowCards_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NINE2.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineYes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!NINE2.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineNo_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game №45
					if (CARDS.CardN == 45) { 						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineShowCards_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NINE3.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineYes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!NINE3.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineNo_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
										
					// Game №46
					if (CARDS.CardN == 46) { 						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineShowCards_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NINE4.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineYes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!NINE4.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineNo_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}					
					
					// Game № 53 Mouche
					if ((CARDS.CardN == 53)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_RamsBegin_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						BMIn = GAMES.MyWrite(BMIn, String.valueOf(MOUCHE.O_BeginScore), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (MOUCHE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!MOUCHE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}					
					
					// Game № 54
					if ((CARDS.CardN == 54)) { 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NAP.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!NAP.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}	

					// Game №88
					if (CARDS.CardN == 88) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BlackHand_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (BRISC.O_BlackHand) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						if (!BRISC.O_BlackHand) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);						
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Chan2_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (BRISC.O_Chan2) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!BRISC.O_Chan2) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);											
					}					
					
					canvas.drawBitmap(CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
					canvas.drawBitmap(CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);				
				}
				if (CARDS.NOpt == 5) {					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_BG2_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					
					canvas.drawBitmap(CARDS.BMOptBG, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12), paint);					
					
					canvas.drawBitmap(CARDS.BMOptBG, null, new Rect(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22), paint);
					
					canvas.drawBitmap(CARDS.BMOptBG, null, new Rect(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
					
					
					
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_BG2_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
					// O_BG ranges over 1..21 as three groups of seven. The group is (O_BG-1)/7 and
					// picks A, B or C. The colour is (O_BG-1)%7 and picks red, green, orange,
					// yellow, blue 1, blue 2 or violet. For example, 10 falls in group B (8..14)
					// with colour index 2, which is orange. Values outside 1..21 leave both value
					// cells empty.
					if ((CARDS.O_BG >= 1) & (CARDS.O_BG <= 7)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGA_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					if ((CARDS.O_BG >= 8) & (CARDS.O_BG <= 14)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGB_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					if ((CARDS.O_BG >= 15) & (CARDS.O_BG <= 21)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGC_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);						
					
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGColor_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
					if ( (CARDS.O_BG == 1) | (CARDS.O_BG == 8) | (CARDS.O_BG == 15)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGRed_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					if ( (CARDS.O_BG == 2) | (CARDS.O_BG == 9) | (CARDS.O_BG == 16)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGGreen_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 3) | (CARDS.O_BG == 10) | (CARDS.O_BG == 17)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGOrang_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 4) | (CARDS.O_BG == 11) | (CARDS.O_BG == 18)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGYellow_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 5) | (CARDS.O_BG == 12) | (CARDS.O_BG == 19)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGBlue1_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 6) | (CARDS.O_BG == 13) | (CARDS.O_BG == 20)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGBlue2_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 7) | (CARDS.O_BG == 14) | (CARDS.O_BG == 21)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGFiolet_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_Table_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
					if (CARDS.O_Table) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);;
					if (!CARDS.O_Table) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
					
					canvas.drawBitmap(CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
				}
			}

			// -----------------------------Fame Hall 4 -------------------------------------------
			if (ModeMenu == 4) {
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				canvas.drawBitmap(CARDS.BMMedalBg, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				// NewMesto picks the highlighted medal overlay: 1, 2 and 3 have their own
				// backgrounds. A place of 4 or more still gets the "good" texts below but no
				// overlay.
				if (NewMesto == 1) canvas.drawBitmap(CARDS.BMMedalBg1, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 2) canvas.drawBitmap(CARDS.BMMedalBg2, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 3) canvas.drawBitmap(CARDS.BMMedalBg3, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 1) {
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(105), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(140), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.Res), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(167), (byte) 1);
				}
				if (NewMesto >= 2) {					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(105), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(140), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.Res), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(167), (byte) 1);	
				}
				// Only the no-place case draws the close cross.
				if (NewMesto == 0) {
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(105), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(140), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.Res), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(167), (byte) 1);					
					canvas.drawBitmap(CARDS.BMPopupClose, null, new Rect(CARDS.aKrest, CARDS.bKrest, CARDS.cKrest, CARDS.dKrest), paint);
				}
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, "Ok", "", "", "red", 0, true);
			}

			// ----------------------------- Send result 5 -------------------------------------------
			if (ModeMenu == 5) {
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				
				if (GAMES.WTAccount) {
					// Decoded on every redraw of this screen and recycled once drawn, so the
					// bitmap is not held between frames.
					Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
					canvas.drawBitmap(BM, null, new Rect( CARDS.cSvitok - P(40) - P(50) , CARDS.bSvitok + P(40), 
							CARDS.cSvitok - P(40) , CARDS.bSvitok + P(40) + P(50) ), paint);
					BM.recycle();
				}				
				BMIn = GAMES.MyWrite( BMIn, NewName, P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(50), (byte) 1);
				BMIn = GAMES.MyWrite( BMIn, NewCountry, P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
				BMIn = GAMES.MyWrite( BMIn, NewCity, P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(110), (byte) 1);
				
				// NewSex is expected to be "M" or "W". Any other value draws no icon.
				if (NewSex.equals("M")) canvas.drawBitmap(CARDS.BMWTMan, null, new Rect(Wi / 2 - P(15), CARDS.bSvitok + P(132), Wi / 2 + P(15), CARDS.bSvitok + P(132) + P(30)), paint);
				if (NewSex.equals("W")) canvas.drawBitmap(CARDS.BMWTWoman, null, new Rect(Wi / 2 - P(15), CARDS.bSvitok + P(132), Wi / 2 + P(15), CARDS.bSvitok + P(132) + P(30)), paint);				
				BMIn = GAMES.MyWrite(BMIn, "$: " + CARDS.Res, P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(170), (byte) 1);
				
				// The request is split across two redraws on purpose. This state-2 check comes
				// before the state-1 check, so a frame that enters with WTState 1 only draws the
				// clock and moves to 2. The next frame makes the blocking server call and resets
				// the state to 0. If the two checks were swapped, the clock frame would never be
				// shown before the call.
				if (GAMES.WTState == 2) {
					if (!GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, CARDS.Res, "#", "#");					
					if (GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, CARDS.Res, "#", "#");	
					// On failure, WTPlaceX becomes the NOCONNECT0 text, which is drawn as the
					// place. The Send button below also compares against that exact text to enable
					// a retry.
					if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
					GAMES.WTState = 0;
				}
				if (GAMES.WTState == 1) {
					canvas.drawBitmap(CARDS.BMClock, null, new Rect(Wi / 2 - P(15), CARDS.bSvitok + P(200), Wi / 2 + P(15), CARDS.bSvitok + P(200) + P(30)), paint);
					GAMES.WTState = 2;
				}
					
				// "-1" in WTPlaceX means no place has been received yet. The block is also skipped
				// while a request is pending (state 2). The state is reset to 0 above in the same
				// frame, so the place is drawn on the same redraw that finished the request.
				if (!GAMES.WTPlaceX.equals("-1") & (GAMES.WTState != 2)) {
					String S = getString(getResources().getIdentifier("L_Place_" + CARDS.W_L, "string", getPackageName()));
					BMIn = GAMES.MyWrite( BMIn, S, P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(200), (byte) 1);
					BMIn = GAMES.MyWrite( BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(230), (byte) 1);
					
					int Place=0;
					// Place is parsed only when the last request succeeded. Otherwise it stays 0,
					// which is outside 1..10, so no bonus is paid for a failed send or a "No
					// Connect" result.
					if (GAMES.WTGood) Place=Integer.parseInt(GAMES.WTPlaceX);
					if ( (GAMES.WTAccount & !GAMES.Demo) & ((Place <= 10) & (Place >= 1) )) { // Bonus
						int GameOverDiDs=0;
						// Place 1 earns Bonus1 and places 2..10 earn Bonus2. Demo builds and
						// players without a WT account get neither, because of the guard above.
						if ((Place == 1)) GameOverDiDs=CARDS0.Bonus1;
						if ((Place <= 10) & (Place >= 2)) GameOverDiDs=CARDS0.Bonus2;
						
						GAMES.UsersSaveDiDs(GameOverDiDs);						
						// Good holds WTGood as it stands after the save call and decides whether
						// the toast is shown. WTGood is checked again after UsersReadDiDs, so R04
						// is parsed from ResultPOST only when that read also reports success.
						boolean Good=GAMES.WTGood;
						Toast toast = Toast.makeText(getApplicationContext(), 
								GetStr("L_AcDiDsWin_", CARDS.W_L)+" "+ GameOverDiDs + " DiDs!!!",
								Toast.LENGTH_LONG);						
						if (Good) {
							toast.show();
							GAMES.UsersReadDiDs();				
							if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
						}						
						if ( (Place <= 10) & (Place >= 1) ) Zv_Sound(S_FiGood);
						if (Place >= 11)	Zv_Sound(S_FiBads);
					}					
					// WTGood is cleared after the first pass, so on later frames Place stays 0 and
					// the bonus, toast and sound do not repeat. This block keeps running every
					// frame while WTPlaceX is not "-1", so the bonus is paid only on the frame
					// right after a successful request.
					GAMES.WTGood = false;
				}
					
				
				String S = getString(getResources().getIdentifier("L_Send_" + CARDS.W_L, "string", getPackageName()));
				BMIn = CARDS.DrawButton( BMIn, CARDS.aBtnSend, CARDS.bBtnSend, CARDS.cBtnSend, CARDS.dBtnSend, S, "", "", "red", 0,
						(GAMES.WTPlaceX.equals("-1") | GAMES.WTPlaceX.equals(NOCONNECT0)) & (GAMES.WTState != 2));
				
				S = getString(getResources().getIdentifier("L_Passport_" + CARDS.W_L, "string", getPackageName()));
				// The passport button is enabled only for players without a WT account.
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPasp, CARDS.bBtnPasp, CARDS.cBtnPasp, CARDS.dBtnPasp, S, "", "", "red", 0, !GAMES.WTAccount);				
				
				S = getString(getResources().getIdentifier("L_WTClose_" + CARDS.W_L, "string", getPackageName()));
				BMIn = CARDS.DrawButton( BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, S, "", "", "red", 0, true);
			}

			// Side menu animation
			if ( ModeMenu != 9) {
				// In slow mode both sides show the static BMMenuL0 and the animation counters are
				// left unchanged.
				if (GAMES.Slow) {
					canvas.drawBitmap(CARDS.BMMenuL0, CARDS.aMenuL, CARDS.bMenuL, null);
					canvas.drawBitmap(CARDS.BMMenuL0, CARDS.aMenuR, CARDS.bMenuR, null);
				}
				if (!GAMES.Slow) {
					canvas.drawBitmap(CARDS.BMMenu[CARDS.NMenuL], CARDS.aMenuL, CARDS.bMenuL, null);
					canvas.drawBitmap(CARDS.BMMenu[CARDS.NMenuR], CARDS.aMenuR, CARDS.bMenuR, null);
					// NMenuT toggles between 0 and 1, and the side-menu frames advance only when
					// it is 0, so the side menus animate every second redraw. NMenuL and NMenuR
					// wrap from 9 back to 0, so BMMenu must hold at least 10 frames.
					if (CARDS.NMenuT == 0) {
						CARDS.NMenuL++; CARDS.NMenuR++;
						if (CARDS.NMenuL >= 10) CARDS.NMenuL = 0;
						if (CARDS.NMenuR >= 10) CARDS.NMenuR = 0;
					}
					CARDS.NMenuT++;
					if (CARDS.NMenuT >= 2) CARDS.NMenuT = 0;
				}					
			}
			
			// Drawn after the side menus so it sits above them.
			if (ModeMenu == 1) canvas.drawBitmap(CARDS.BMGame, CARDS.aNewG, CARDS.bNewG, null);
			// NMouse 0 means the mouse animation is off. Any nonzero value plays frames up to 30
			// once and then returns to 0, so BMMouse needs index 30. In slow mode a nonzero NMouse
			// is kept but nothing is drawn.
			if (!GAMES.Slow & (CARDS.NMouse != 0)) {
				canvas.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
				CARDS.NMouse++; if (CARDS.NMouse >= 31) { CARDS.NMouse = 0; }
			}
			return BMIn;
		}
	}
}
