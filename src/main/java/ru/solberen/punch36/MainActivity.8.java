package ru.solberen.punch36;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDSNG36;
import ru.solberen.units.GAMES;
import ru.solberen.units.PUNCHX;
import ru.solberen.units.SNORE;

public class MainActivity extends Activity {

	/**
	 * Sound played once when demo mode is switched on.
	 */
	private int S_DemoLi; // SoundID - Бой в лицензии
	/**
	 * Draws the game table. Hi and Wi are the height and width passed to NewGame36.
	 */
	public class GraphicsView extends View {
		int Hi;
		int Wi;

		/**
		 * Resets every layout rectangle to its default, lets NewGame36 adjust them for the current
		 * screen, and then rescales them. The defaults must be set before that call and the
		 * rescaling must come after it. This method always returns true.
		 */
		public boolean NewGame () {
			// Half of 146x198 scaled by KK. For example, KK = 1 gives 73x99.
			CARDS.WCard = (int) (146 * CARDS.KK / 2);
			CARDS.HCard = (int) (198 * CARDS.KK / 2);

			SaveCardN();
			LoadChampions (true);
			LoadCaption();

			// Табина
			CARDS.Ta[1] = 0;
			CARDS.Ta[2] = 0;
			CARDS.Ta[3] = 0;
			CARDS.Ta[4] = 0;

			CARDS.Tb[1] = 0;
			CARDS.Tb[2] = 0;
			CARDS.Tb[3] = 0;
			CARDS.Tb[4] = 0;

			CARDS.Tc[1] = 100;
			CARDS.Tc[2] = 100;
			CARDS.Tc[3] = 100;
			CARDS.Tc[4] = 100;

			CARDS.Td[1] = 100;
			CARDS.Td[2] = 100;
			CARDS.Td[3] = 100;
			CARDS.Td[4] = 100;

			CARDS.Za = 0;
			CARDS.Zb = 0;
			CARDS.Zc = 100;
			CARDS.Zd = 100;

			// *** Картинка
			CARDS.Ka[1] = 0;
			CARDS.Ka[2] = 0;
			CARDS.Ka[3] = 0;
			CARDS.Ka[4] = 0;

			CARDS.Kb[1] = 0;
			CARDS.Kb[2] = 0;
			CARDS.Kb[3] = 0;
			CARDS.Kb[4] = 0;

			CARDS.Kc[1] = 100;
			CARDS.Kc[2] = 100;
			CARDS.Kc[3] = 100;
			CARDS.Kc[4] = 100;

			CARDS.Kd[1] = 110;
			CARDS.Kd[2] = 100;
			CARDS.Kd[3] = 100;
			CARDS.Kd[4] = 100;

			// Надпись
			CARDS.Sa[1] = 0;
			CARDS.Sa[2] = 0;
			CARDS.Sa[3] = 0;
			CARDS.Sa[4] = 0;

			CARDS.Sb[1] = 0;
			CARDS.Sb[2] = 0;
			CARDS.Sb[3] = 0;
			CARDS.Sb[4] = 0;

			CARDS.Sc[1] = 100;
			CARDS.Sc[2] = 100;
			CARDS.Sc[3] = 100;
			CARDS.Sc[4] = 100;

			CARDS.Sd[1] = 100;
			CARDS.Sd[2] = 100;
			CARDS.Sd[3] = 100;
			CARDS.Sd[4] = 100;

			// Кнопки
			CARDS.KnopL = 100;
			CARDS.KnopH = 29;
			CARDS.Knop_i = 600 - CARDS.KnopL/2;
			CARDS.Knop_j = 350;

			CARDS.xBtn7 = CARDS.Knop_i;
			CARDS.yBtn7 = CARDS.Knop_j;
			CARDS.xBtn8 = CARDS.Knop_i;
			CARDS.yBtn8 = CARDS.Knop_j + 29;

			// *** TriButtOSN
			CARDS.Xa = 0;
			CARDS.Xb = 0;
			CARDS.Xc = 100;
			CARDS.Xd = 100;

			// *** TriButtPIF
			CARDS.Ya = 0;
			CARDS.Yb = 0;
			CARDS.Yc = 100;
			CARDS.Yd = 100;

			CARDS.ihod[1] = 0;
			CARDS.jhod[1] = 0;
			CARDS.ihod[2] = 0;
			CARDS.jhod[2] = 0;
			CARDS.ihod[3] = 0;
			CARDS.jhod[3] = 0;
			CARDS.ihod[4] = 0;
			CARDS.jhod[4] = 0;
			CARDS.ihod[5] = 0;
			CARDS.jhod[5] = 0;

			CARDS.Ha = 0;
			CARDS.Hb = 0;
			CARDS.Hc = 100;
			CARDS.Hd = 100;

			// *** PopUpNastr
			CARDS.aPopupMenu = 0;
			CARDS.bPopupMenu = 0;
			CARDS.cPopupMenu = 100;
			CARDS.dPopupMenu = 100;

			// *** PopUpClose
			CARDS.aPopupClose = 0;
			CARDS.bPopupClose = 0;
			CARDS.cPopupClose = 100;
			CARDS.dPopupClose = 100;

			// *** TriButtClock
			CARDS.aClock[1] = 0;
			CARDS.aClock[2] = 0;
			CARDS.aClock[3] = 0;
			CARDS.aClock[4] = 0;

			CARDS.bClock[1] = 0;
			CARDS.bClock[2] = 0;
			CARDS.bClock[3] = 0;
			CARDS.bClock[4] = 0;

			CARDS.cClock[1] = 100;
			CARDS.cClock[2] = 100;
			CARDS.cClock[3] = 100;
			CARDS.cClock[4] = 100;

			CARDS.dClock[1] = 100;
			CARDS.dClock[2] = 100;
			CARDS.dClock[3] = 100;
			CARDS.dClock[4] = 100;

			CARDSNG36.NewGame36(Wi, Hi);

			/************************  P O S L E ******************************/
			// *** Табина
			int[] TReCOUNT = new int[5];

			for (int i = 1; i<= 4; i++)
			{
				// ReCOUNT results are read from indexes 1 to 4, so slot 0 of TReCOUNT is never
				// used.
				TReCOUNT = ReCOUNT(CARDS.Ta[i], CARDS.Tb[i], CARDS.Tc[i], CARDS.Td[i]);
				CARDS.Ta[i] = TReCOUNT[1];
				CARDS.Tb[i] = TReCOUNT[2];
				CARDS.Tc[i] = TReCOUNT[3];
				CARDS.Td[i] = TReCOUNT[4];
			}
			// The same counter is reused by every loop that follows.
			int i = 1;
			TReCOUNT = ReCOUNT(CARDS.Za, CARDS.Zb, CARDS.Zc, CARDS.Zd);
			CARDS.Za = TReCOUNT[1];
			CARDS.Zb = TReCOUNT[2];
			CARDS.Zc = TReCOUNT[3];
			CARDS.Zd = TReCOUNT[4];

			// *** Картинка
			for (i = 1; i <= 4; i++)
			{
				int Kax, Kbx, Kcx, Kdx;

				Kax = CARDS.Ka[i];
				Kbx = CARDS.Kb[i];
				Kcx = CARDS.Kc[i];
				// The old Kd is ignored here, so the default of 110 in Kd[1] has no effect. The
				// height is always HCard, and only the width is scaled by KK.
				Kdx = CARDS.Kb[i] + CARDS.HCard;

				CARDS.Ka[i] = KKLeft(Kax, Kcx - Kax);
				CARDS.Kb[i] = KKTops(Kbx, Kdx - Kbx);

				CARDS.Kc[i] = (int) (CARDS.Ka[i] + (Kcx - Kax)*CARDS.KK);
				CARDS.Kd[i] = CARDS.Kb[i] + CARDS.HCard;
			}
			// *** Надпись
			for (i = 1; i <= 4; i++)
			{
				TReCOUNT = ReCOUNT(CARDS.Sa[i], CARDS.Sb[i], CARDS.Sc[i], CARDS.Sd[i]);
				CARDS.Sa[i] = TReCOUNT[1];
				CARDS.Sb[i] = TReCOUNT[2];
				CARDS.Sc[i] = TReCOUNT[3];
				CARDS.Sd[i] = TReCOUNT[4];
			}

			// *** Ходы
			if (CARDS.CardN != 44 & CARDS.CardN != 45 & CARDS.CardN != 46)
			{
			int ihodx, jhodx, ihody, jhody;
			for (i = 1; i<= 5; i++)
			{
				ihodx = CARDS.ihod[i];
				jhodx = CARDS.jhod[i];
				ihody = CARDS.ihod[i] + CARDS.WCard;
				jhody = CARDS.jhod[i] + CARDS.HCard;

				CARDS.ihod[i] = KKLeft(ihodx, ihody - ihodx);
				CARDS.jhod[i] = KKTops(jhodx, jhody - jhodx);
			}
			}

			// *** TriButtClock
			for (i = 1; i<= 4; i++)
			{
				TReCOUNT = ReCOUNT(CARDS.aClock[i], CARDS.bClock[i], CARDS.cClock[i], CARDS.dClock[i]);
				CARDS.aClock[i] = TReCOUNT[1];
				CARDS.bClock[i] = TReCOUNT[2];
				CARDS.cClock[i] = TReCOUNT[3];
				CARDS.dClock[i] = TReCOUNT[4];
			}

			// *** Кнопки
			CARDS.xBtn7 = CARDS.Knop_i;
			CARDS.yBtn7 = CARDS.Knop_j;
			CARDS.xBtn8 = CARDS.Knop_i;
			CARDS.yBtn8 = CARDS.Knop_j + 29;
			// Р Е Ц О У Н Т
			int xBtn7x, yBtn7x, xBtn7y, yBtn7y;

			xBtn7x = CARDS.xBtn7;
			yBtn7x = CARDS.yBtn7;
			xBtn7y = CARDS.xBtn7 + CARDS.KnopL;
			yBtn7y = CARDS.yBtn7 + CARDS.KnopH;

			CARDS.xBtn7 = KKLeft(xBtn7x, xBtn7y - xBtn7x);
			CARDS.yBtn7 = KKTops(yBtn7x, yBtn7y - yBtn7x);

			// The scaled size is the scaled right edge minus the new left edge. For example, with
			// KK = 1.5 and KnopL = 100, KnopL becomes 150.
			CARDS.KnopL = (int) (CARDS.xBtn7 + (xBtn7y - xBtn7x)*CARDS.KK) - CARDS.xBtn7;
			CARDS.KnopH = (int) (CARDS.yBtn7 + (yBtn7y - yBtn7x)*CARDS.KK) - CARDS.yBtn7;

			CARDS.xBtn8 = CARDS.xBtn7;
			// Button 8 sits one pixel below button 7 at the scaled height, so the two never
			// overlap.
			CARDS.yBtn8 = CARDS.yBtn7 + CARDS.KnopH + 1;
			//***** My PUNCH
			if (CARDS.CardN == 2)
		    {
		     	// Button 9 stacks under button 8 with the same one-pixel gap.
		     	PUNCHX.xBtn9 = CARDS.xBtn8;
		    	PUNCHX.yBtn9 = CARDS.yBtn8 + CARDS.KnopH + 1;
			}
			//***** My SNORE
			if (CARDS.CardN == 4)
		    {
		     	SNORE.xBtn9 = CARDS.xBtn8;
		    	SNORE.yBtn9 = CARDS.yBtn8 + CARDS.KnopH + 1;
			}
			
			// A zero left edge means the rectangle is left at its unscaled default of 0..100.
			if (CARDS.Xa != 0)
			{
				// *** TriButtOSN
				TReCOUNT = ReCOUNT(CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd);
				CARDS.Xa = TReCOUNT[1];
				CARDS.Xb = TReCOUNT[2];
				CARDS.Xc = TReCOUNT[3];
				CARDS.Xd = TReCOUNT[4];
			}

			if (CARDS.Ya != 0)
			{
				// *** TriButtPIF
				TReCOUNT = ReCOUNT(CARDS.Ya, CARDS.Yb, CARDS.Yc, CARDS.Yd);
				CARDS.Ya = TReCOUNT[1];
				CARDS.Yb = TReCOUNT[2];
				CARDS.Yc = TReCOUNT[3];
				CARDS.Yd = TReCOUNT[4];
			}

			if (CARDS.Ha != 0)
			{
				TReCOUNT = ReCOUNT(CARDS.Ha, CARDS.Hb, CARDS.Hc, CARDS.Hd);
				CARDS.Ha = TReCOUNT[1];
				CARDS.Hb = TReCOUNT[2];
				CARDS.Hc = TReCOUNT[3];
				CARDS.Hd = TReCOUNT[4];
			}

			// *** PopUpNastr
			TReCOUNT = ReCOUNT(CARDS.aPopupMenu, CARDS.bPopupMenu, CARDS.cPopupMenu, CARDS.dPopupMenu);
			CARDS.aPopupMenu = TReCOUNT[1];
			CARDS.bPopupMenu = TReCOUNT[2];
			CARDS.cPopupMenu = TReCOUNT[3];
			CARDS.dPopupMenu = TReCOUNT[4];

			// *** PopUpClose
			TReCOUNT = ReCOUNT(CARDS.aPopupClose, CARDS.bPopupClose, CARDS.cPopupClose, CARDS.dPopupClose);
			CARDS.aPopupClose = TReCOUNT[1];
			CARDS.bPopupClose = TReCOUNT[2];
			CARDS.cPopupClose = TReCOUNT[3];
			CARDS.dPopupClose = TReCOUNT[4];

			CARDS.LoadDeck(CARDS.O_CardBack, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName(), true, (CARDS.O_CardSet >= 4));
			// *** Загружаем карты
	        CARDS.LoadCards(true, CARDS.O_CardSet, CARDS.CardM, CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
			
			// Временное изображение- Поместить на Bitmap (Табина)
			Paint BroadwayX = new Paint();
	    	BroadwayX.setAntiAlias(true);
	    	BroadwayX.setDither(true);
	    	BroadwayX.setFilterBitmap(true);
			// createBitmap throws if the width or height is zero or less. Only rectangle 1 decides
			// the size, so Ta[1] must stay left of Tc[1] and Tb[1] above Td[1] after scaling.
			CARDS.BMTablo = Bitmap.createBitmap( CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1], Bitmap.Config.ARGB_8888 );
			Canvas tabloCanvas = new Canvas(CARDS.BMTablo);
			Bitmap bmTablo = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
			tabloCanvas.drawBitmap(bmTablo, null, new Rect(0, 0, CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1]), BroadwayX);

			// Real ТАБЛИЦА
			CARDS.BMTabliza = Bitmap.createBitmap( CARDS.Zc - CARDS.Za, CARDS.Zd - CARDS.Zb, Bitmap.Config.ARGB_8888 );
			Canvas tablizaCanvas = new Canvas(CARDS.BMTabliza);
			// Без подходящей рамки остаётся изображение табло
			Bitmap bmTabliza = bmTablo;
			if (CARDS.CardN == 10 | CARDS.CardN == 15 |
					CARDS.CardN == 16 | CARDS.CardN == 30) {
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafbbg);
			}
			
			if (CARDS.CardN == 88) 
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafbbg);
			}
			
			if (CARDS.CardN == 4 | CARDS.CardN == 33 |
					CARDS.CardN == 34 |
					CARDS.CardN == 36) {
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			}
			if (CARDS.CardN == 44 | CARDS.CardN == 45 |
					CARDS.CardN == 46 | CARDS.CardN == 53)
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			}
			if (CARDS.CardN == 54)
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			}

			if (CARDS.CardN == 2 | CARDS.CardN == 35 | CARDS.CardN == 0)
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkabbbg);
			}
			tablizaCanvas.drawBitmap(bmTabliza, null, new Rect(0, 0, CARDS.Zc - CARDS.Za, CARDS.Zd - CARDS.Zb), BroadwayX);
			
			// Indicator0 Tabs
			if (CARDS.CardN == 66 | CARDS.CardN == 67 | 
				CARDS.CardN == 68)
			{
				// Built only for games 66 to 68, with the same size as the tablo bitmap.
				CARDS.BMTabs = Bitmap.createBitmap( CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1], Bitmap.Config.ARGB_8888 );
				Canvas tabsCanvas = new Canvas(CARDS.BMTabs);
				// Без подходящей рамки остаётся изображение таблицы
				Bitmap bmTabs = bmTabliza;

				if (CARDS.CardN == 49 | CARDS.CardN == 61 |
						CARDS.CardN == 62 | CARDS.CardN == 90)
				{
					bmTabs = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafgbg);
				}
				if (CARDS.CardN == 84 | CARDS.CardN == 96)
				{
					bmTabs = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafgbg);
				}
				tabsCanvas.drawBitmap(bmTabs, null, new Rect(0, 0, CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1]), BroadwayX);
			}			

			// Надпись = Голубенькая
			CARDS.BMSayPl_B = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			Canvas sayplCanvas = new Canvas(CARDS.BMSayPl_B);
			Bitmap bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), BroadwayX);

			// G зелененькая
			CARDS.BMSayPl_G = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_G);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), BroadwayX);

			// Красная
			CARDS.BMSayPl_R = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_R);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), BroadwayX);

			// Желтая
			CARDS.BMSayPl_Y = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_Y);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), BroadwayX);

			// Фиолетовая
			CARDS.BMSayPl_V = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_V);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), BroadwayX);
			
			// ****** Читаем лицензию
			boolean TwoTwoLics;
			// The flag passed to UsersReadLics tells whether the game number is in the first block
			// of 80.
			TwoTwoLics = CARDS.CardN <= 80 ? true : false;
			String UsLics = GAMES.UsersReadLics(TwoTwoLics);
			// The license string is used only when WTGood is set and it holds at least 80
			// characters. Otherwise LicOnLine keeps whatever value it already had.
			TwoTwoLics = GAMES.WTGood & UsLics.length() >= 80 ? true : false;
			if (CARDS.CardN <= 80) {
				if (TwoTwoLics) {
					// One character per game, and "Y" marks it licensed. Game 5 reads the fifth
					// character (index 4).
					GAMES.LicOnLine = UsLics.substring(CARDS.CardN - 1, CARDS.CardN).equals("Y") ? true : false;
				}
			}
			if (CARDS.CardN >= 81) {
				if (TwoTwoLics) {
					// Games from 81 upward restart at the beginning of the second string. Game 83
					// reads index 2. With 80 characters this covers games up to 160.
					GAMES.LicOnLine = UsLics.substring(CARDS.CardN - 1 - 80, CARDS.CardN - 80).equals("Y") ? true : false;
				}
			}

			// Без онлайн-лицензии при статусе лицензии, отличном от 0 и 1, включается демо-режим
			if (!GAMES.LicOnLine & GAMES.LicStat != 0 & GAMES.LicStat != 1)
			{
				GAMES.Demo = true;
				Zv_Sound(S_DemoLi); // SoundID - Бой в лицензии
			}
			
			return true;
		}

}
}
