package ru.solberen.punch36;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	int Mode = 6;
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	private int S_FiGood;
	private int S_DemoLi;
	byte MyStop = 0;

	public class GraphicsView extends View {
		
		Bitmap BMDraw;
		int Hi;
		int Wi;
		private Paint paint;
		byte N_G = 95;
		byte V_G = 20; //Стартовое версия игры
		String VGT = "6.0S"; //строка названия
		int L_G = 100; 
		String KeyNews = "NewsPunch" + VGT;
		String LicKeyYYY = "LicCardGames"+VGT+"Yes";
		String LicKeyNNN = "LicCardGames"+VGT+"Demo";
		String ShowAdvKeyL = "ShowAdvCards"+VGT;
		boolean PleaseWait = true;
		boolean First = true;
		boolean FirstInMenu = true;

		
		@SuppressWarnings("deprecation")
		@Override
		protected void onDraw(Canvas canvas) {
			// The first frame only paints the wait screen and sets Mode to -1, so the next
			// invalidate() falls into the setup branch below.
			if (PleaseWait) {
				Mode = -1;
				int W = getMeasuredWidth(), H = getMeasuredHeight(), w, h;
				String S = "Please Wait...";
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.RED);
				paint.setTextSize(30);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S, 0, S.length(), bounds);
				h = bounds.height();
				w = bounds.width();
				CARDS.BMClock = BitmapFactory.decodeResource(getResources(),
						R.drawable.clock);
				canvas.drawBitmap(CARDS.BMClock, W / 2 - 24, H / 2 - 50, null);
				canvas.drawText(S, W / 2 - w / 2, H / 2 - h / 2 + 50, paint);
				PleaseWait = false;
				invalidate();
			} else if (Mode == -1) {
				int W = getMeasuredWidth(), H = getMeasuredHeight(), w, h;
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.argb(255,255,100,100));
				canvas.drawRect(W/4, H*1/5, W*3/4, H*2/5, paint);
				canvas.drawRect(W/4, H*3/5, W*3/4, H*4/5, paint);
				String S1 = "Full Version", S2 = "Slow Version";
				paint.setColor(Color.WHITE);
				// Text scales with width: W=900 gives 30, W=1800 gives 60.
				paint.setTextSize(W * 30 / 900);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S1, 0, S1.length(), bounds);
				h = bounds.height();
				w = bounds.width();
				canvas.drawText(S1, W / 2 - w / 2, H * 3 / 10 + h / 2, paint);
				// S2 is centred using the width of S1.
				canvas.drawText(S2, W / 2 - w / 2, H * 7 / 10 + h / 2, paint);
				GAMES.imei = GAMES.getDeviceName();
				GAMES.LicKeyY = LicKeyYYY;
				GAMES.LicKeyN = LicKeyNNN;
				if (First) {
					GAMES.N_G = N_G;
					GAMES.V_G = V_G; //Стартовое версия игры
					GAMES.L_G = L_G; 
					GAMES.VGT = VGT; //строка названия
				}
				if (First) {
					LoadChampions(true);
					GAMES.ReadLinkWT();
					GAMES.ReadLinkStat();
				}
				if (First) {
					if (!NewName.equals("Dev-Tester")) {
						// X_G is switched to N_G only around the stat write and then restored, so
						// other users of X_G keep their value.
						int SaveM=GAMES.X_G;
						GAMES.X_G=N_G;
						if (CARDS.OWasRun) GAMES.ServerWriteStat1(1, 0);
							else GAMES.ServerWriteStat1(1, 1);
						GAMES.X_G=SaveM;
					}
				}
				// The flag is set after the stat write, so only the first run reports 1, and
				// SaveChampions stores it.
				CARDS.OWasRun=true;
				SaveChampions();
				if (First) {
					GAMES.AcOpen = 1; // Нет сведений из предыдущего
					GAMES.AcIsOnDisk = false;
					GAMES.AcGameOn = false;
					GAMES.ShowAdvKey = ShowAdvKeyL;
					GAMES.ReadShowAdv();
					if (LoadAcc()) { // Пробовали прочитать акк
						GAMES.AcIsOnDisk = true; // Акк был прочитан
						GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
						if (GAMES.ResultPOST.equals("0"))
							GAMES.AcOpen = 2; // Акк есть, но не проверен у
												// сервера
						 if (GAMES.ResultPOST.equals("0")) {
							// L carries one flag per card, 80 per block. Cards 1..80 read index
							// CardN-1 and cards from 81 read CardN-81, so CardN=85 reads index 4.
							// Both reads need at least 80 characters.
							String L = GAMES.UsersReadLics(CARDS.CardN<=80);
							boolean Xb=(GAMES.WTGood&(L.length()>=80));
							if ((CARDS.CardN<=80)&Xb) GAMES.LicOnLine = L.substring(CARDS.CardN - 1, CARDS.CardN)
									.equals("Y");
							Xb=(GAMES.WTGood&(L.length()>=80));
							if ((CARDS.CardN>=81)&Xb) GAMES.LicOnLine = L.substring(CARDS.CardN - 1 - 80,
									CARDS.CardN - 80).equals("Y");
						} // по номеру лиц.
					}
					// Slots 1..10 are filled; index 0 is left as it is.
					for (int q = 1; q <= 10; q++)
						GAMES.AcTop10[q] = new GAMES.TDiDTop10();
					GAMES.KeyNews = KeyNews;
					GAMES.ReadPay();
				}
				GAMES.Demo=true;
				// A device code matching DiDKey means LicStat 0. ReadDemo is then skipped.
				if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
					GAMES.LicStat = 0; 
				if (GAMES.LicStat != 0) 
					GAMES.ReadDemo();
				if (GAMES.LicStat == 0) GAMES.Demo = false; 
				if (GAMES.LicStat == 1) GAMES.Demo = false; 
				if (GAMES.LicOnLine) GAMES.Demo = false; 
				if (GAMES.LicStat <= 1 | GAMES.LicOnLine) {
					String S3 = "";
					// Moving AcOpen from 2 to 3 makes the account game data load only once.
					if (GAMES.AcOpen == 2) {
						GAMES.AcOpen = 3;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,
								GAMES.AcUser.Pw, GAMES.AcGameID);
					}
					if ((GAMES.LicStat == 0) & GAMES.LicOnLine)
						S3 = "License: Online+Full";
					if ((GAMES.LicStat == 1) & GAMES.LicOnLine)
						S3 = "License: Online+FreeWare";
					if ((GAMES.LicStat >= 2) & GAMES.LicOnLine)
						S3 = "License: Online";
					if ((GAMES.LicStat == 0) & (GAMES.LicOnLine==false))
						S3 = "License: Full";
					if ((GAMES.LicStat == 1) & (GAMES.LicOnLine==false))
						S3 = "License: FreeWare";
					paint.setColor(Color.RED);
					paint.setTextSize(W * 25 / 900);
					paint.getTextBounds(S3, 0, S3.length(), bounds);
					h = bounds.height();
					w = bounds.width();
					canvas.drawText(S3, W / 2 - w / 2, H * 9 / 100 + h / 2,
							paint);
				}
				// Only LicStat 2 and 3 have banner text; any higher value draws an empty string.
				if ((GAMES.LicStat >= 2) & (GAMES.LicOnLine==false)) {
					Zv_Sound(S_DemoLi);
					String S3 = "";
					if (GAMES.LicStat == 2)
						S3 = "I can not license the game! No Internet? Click me!";
					if (GAMES.LicStat  == 3)
						S3 = "The game is no longer freeware! Click me!";
					paint.setColor(Color.argb(255,255,100,100));
					canvas.drawRect(10, H*1/20, W-10, H*3/20, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(W * 25 / 900);
					paint.getTextBounds(S3, 0, S3.length(), bounds);
					h = bounds.height();
					w = bounds.width();
					canvas.drawText(S3, W / 2 - w / 2, H * 9 / 100 + h / 2,
							paint);
				}
			} else {
				// One-time setup after the license screen always lands in the menu (Mode 6).
				if (First) {
					RecountXY();
					NewGame();
					LoadBitmaps();
					First = false;
					FirstInMenu = true;
					Mode = 6;
				}
				// Mode 12 re-checks the key. A mismatched key is cleared, and the menu follows.
				if (Mode == 12) {
					if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
						if (GAMES.LicStat != 0) 
							Zv_Sound(S_FiGood);
						GAMES.LicStat = 0;
						GAMES.Demo = false;
					}
					else {
						GAMES.DiDKey = "";
						if (((GAMES.LicStat >= 2)&((GAMES.LicOnLine)==false))) 
							Zv_Sound(S_DemoLi);
					}
					SaveChampions();
					Mode=6;
				}
				if ((Mode >= 22) & (Mode <= 26)) {
					BMDraw = DrawAccount(BMDraw, Mode);
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
				// The menu keeps redrawing itself with a 10 ms pause on the UI thread.
				if (Mode == 6) {
					BMDraw = DrawMenu(BMDraw);
					canvas.drawBitmap(BMDraw, 0, 0, null);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
					invalidate();
					if (FirstInMenu) 
						FirstInMenu = false;// После возврата.
				}
				if (Mode == 7) {
					BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
					canvas.drawBitmap(BMDraw, 0, 0, null);
					// State 1 is shown once, then becomes 2 and forces one more draw.
					if (GAMES.WTState==1) {
						GAMES.WTState=2;
						invalidate();
					}
				}
				if (Mode == 8) {
					BMDraw = CARDS.DrawAdvR(BMDraw, Wi, Hi,
							MainActivity.this, getPackageName());
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
				if (Mode == 9) {
					BMDraw = DrawStat(BMDraw,GAMES.WTState);
					canvas.drawBitmap(BMDraw, 0, 0, null);
					if (GAMES.WTState==1) {
						GAMES.WTState=2;
						invalidate();
					}
				}
				// The switch to Mode 1 happens in the same pass, so the game draws in this frame.
				// Only NPlayer 1..3 get the name; country, city and sex are written for any
				// NPlayer.
				if (Mode == 5) {
					Mode = 1;
					if (NewName.equals(""))
						NewName = getString(getResources().getIdentifier(
								"novichok", "string", getPackageName()));
					if (CARDS.NPlayer == 1) CARDS.Players[1][1] = NewName;
					if (CARDS.NPlayer == 2) CARDS.Players[2][1] = NewName;
					if (CARDS.NPlayer == 3) CARDS.Players[3][1] = NewName;
					CARDS.Players[CARDS.NPlayer][4] = NewCountry;
					CARDS.Players[CARDS.NPlayer][5] = NewCity;
					CARDS.Players[CARDS.NPlayer][6] = NewSex;				}
				// With MyStop 0 the game is redrawn. With 1 or 2 the last bitmap is shown again
				// until a move, XX in {1,2,11,12}, or XX 5 with YY non-zero clears the stop.
				if ((Mode == 1) & (MyStop == 0)) {
					BMDraw = DrawGame(BMDraw,93);
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
				if ((Mode == 1) & (MyStop == 1))
					canvas.drawBitmap(BMDraw, 0, 0, null);
				if ((Mode == 1) & (MyStop == 2))
					canvas.drawBitmap(BMDraw, 0, 0, null);
				if ((Mode == 1) & (MyStop >= 1)) {
					boolean bb = (CARDS.Move|(CARDS.XX==1)|(CARDS.XX==2)|(CARDS.XX==11)|(CARDS.XX==12));
					if (((CARDS.XX == 5) & (CARDS.YY != 0)) | bb) {
						MyStop = 0;
						invalidate();
					}
				}
				if (Mode == 0) {
					BMDraw = DrawError(BMDraw);
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
			}// (else PleaseWait...)
		}
	}
	
}
