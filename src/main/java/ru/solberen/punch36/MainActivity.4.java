package ru.solberen.punch36;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/**
 * The activity holds Mode, which starts at 6 and is lowered to 0 by LoadBitmaps when the view is
 * smaller than 800 by 440.
 */
public class MainActivity extends Activity {

    int Mode = 6;

    /**
     * Inner view that fills the static bitmap fields of CARDS. Wi and Hi must hold the view size
     * before LoadBitmaps runs, because they size BMDraw and the background.
     */
    public class GraphicsView extends View {

        Bitmap BMDraw;
        int Hi,Wi;


        /**
         * Wi and Hi must both be positive, since Bitmap.createBitmap throws
         * IllegalArgumentException for a zero or negative size. The background and menu bitmaps
         * are built before the rest, and Mode is decided last from the same Wi and Hi.
         */
        public void LoadBitmaps(){

            // The ARGB_8888 format takes 4 bytes per pixel, so an 800 by 480 view needs 1,536,000
            // bytes for this buffer alone.
            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            // The background is built at the full view size, Wi by Hi.
            CARDS.LoadBG(Wi, Hi, true, MainActivity.this, getPackageName());

            LoadMenu();

            CARDS.BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
            CARDS.BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
            CARDS.BMHandL = BitmapFactory.decodeResource(getResources(), R.drawable.hand_left);

            CARDS.BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
            CARDS.BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
            CARDS.BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            CARDS.BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
            CARDS.BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
            CARDS.BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
            CARDS.BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
            CARDS.BMStarB = BitmapFactory.decodeResource(getResources(), R.drawable.star_b);


            CARDS.BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
            CARDS.BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
            CARDS.BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
            CARDS.BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
            CARDS.BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
            CARDS.BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
            CARDS.BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
            CARDS.BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
            CARDS.BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
            CARDS.BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
            CARDS.BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
            CARDS.BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);

            CARDS.BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);


            CARDS.BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
            CARDS.BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
            CARDS.BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
            CARDS.BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
            CARDS.BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
            CARDS.BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);

            CARDS.BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
            CARDS.BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
            CARDS.BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
            CARDS.BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
            CARDS.BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
            CARDS.BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);

            CARDS.BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
            CARDS.BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
            CARDS.BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);

            CARDS.BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);

            // The cursor image is built only when GAMES.Slow is false, the same condition that
            // guards the BMMenu frames.
            if (!GAMES.Slow) {
                CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
            }

            // Small screens fall back to mode 0
            boolean SlowS = (Wi < 800)  | (Hi < 440);

            // Either dimension below its limit is enough and both limits are exclusive. A 799 by
            // 480 view gets Mode 0, while exactly 800 by 440 keeps Mode 6.
            if (SlowS) Mode = 0;

       }
        /**
         * Builds every bitmap that FreeMenu later recycles. Each scaled bitmap takes its width as
         * c minus a and its height as d minus b of a CARDS bounds group, so those bounds must be
         * set and give positive sizes before this call.
         */
        public void LoadMenu(){

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            // Filtering and anti-aliasing smooth the stretch that drawBitmap applies when a
            // decoded image is drawn into a rect of another size.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            Canvas Canv = null;
            Bitmap BMTmp = null;
            int i;

            CARDS.BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            CARDS.BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            CARDS.BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            CARDS.BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            CARDS.BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            CARDS.BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            CARDS.BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            CARDS.BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

            // The size comes from the Svitok bounds. For example, a at 100 and c at 400 give a
            // width of 300 pixels.
            CARDS.BMSvitok = Bitmap.createBitmap(CARDS.cSvitok - CARDS.aSvitok, CARDS.dSvitok - CARDS.bSvitok, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMSvitok);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            // A null source rect draws the whole decoded image stretched into the target rect, so
            // the aspect ratio follows the bounds and not the image.
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cSvitok - CARDS.aSvitok, CARDS.dSvitok - CARDS.bSvitok), paint);

            CARDS.BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            CARDS.BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            CARDS.BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);

            CARDS.BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            CARDS.BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            CARDS.BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            CARDS.BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);

            CARDS.BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            CARDS.BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon002);

            CARDS.BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            CARDS.BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            CARDS.BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            CARDS.BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);

            // The title is P(300) by P(80), so its size follows P and not the CARDS bounds.
            CARDS.BMTitle = Bitmap.createBitmap(P(300),P(80), Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMTitle);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, P(300), P(80)), paint);

            CARDS.BMKeyL = Bitmap.createBitmap(CARDS.cKeyL - CARDS.aKeyL, CARDS.dKeyL - CARDS.bKeyL, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMKeyL);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cKeyL - CARDS.aKeyL, CARDS.dKeyL - CARDS.bKeyL), paint);

            CARDS.BMMyAdv = Bitmap.createBitmap(CARDS.cMyAdv - CARDS.aMyAdv, CARDS.dMyAdv - CARDS.bMyAdv, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMMyAdv);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMyAdv - CARDS.aMyAdv, CARDS.dMyAdv - CARDS.bMyAdv), paint);


            CARDS.BMStat = Bitmap.createBitmap(CARDS.cMyAdv - CARDS.aMyAdv, CARDS.dMyAdv - CARDS.bMyAdv, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMStat);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cStat - CARDS.aStat, CARDS.dStat - CARDS.bStat), paint);

            CARDS.BMGame = Bitmap.createBitmap(CARDS.cNewG - CARDS.aNewG, CARDS.dNewG - CARDS.bNewG, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMGame);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.xgame);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cNewG - CARDS.aNewG, CARDS.dNewG - CARDS.bNewG), paint);

            CARDS.BMMenuL0 = Bitmap.createBitmap(CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMMenuL0);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_01);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL), paint);

            // Uses the same menu_01 image as BMMenuL0, but it is sized to the MenuR bounds, so the
            // two can differ in size.
            CARDS.BMMenuR0 = Bitmap.createBitmap(CARDS.cMenuR - CARDS.aMenuR, CARDS.dMenuR - CARDS.bMenuR, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMMenuR0);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_01);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMenuR - CARDS.aMenuR, CARDS.dMenuR - CARDS.bMenuR), paint);

            // Ten frames, indices 0 to 9 inclusive, are built only when GAMES.Slow is false.
            // CARDS.BMMenu must have at least 10 slots.
            if (!GAMES.Slow) {
                for (i = 0; i <= 9; i++) {
                    CARDS.BMMenu[i] = Bitmap.createBitmap(CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL, Bitmap.Config.ARGB_8888);
                    Canv = new Canvas(CARDS.BMMenu[i]);
                    // Index i selects image menu_(i+1), so frame 0 is menu_01 and frame 9 is
                    // menu_10.
                    if (i == 0) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_01);
                    if (i == 1) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_02);
                    if (i == 2) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_03);
                    if (i == 3) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_04);
                    if (i == 4) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_05);
                    if (i == 5) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_06);
                    if (i == 6) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_07);
                    if (i == 7) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_08);
                    if (i == 8) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_09);
                    if (i == 9) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_10);

                    Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL), paint);

                }
            }
        }
        /**
         * Recycles the bitmaps that LoadMenu sets, and only those. It must run after LoadMenu,
         * otherwise a null field throws NullPointerException. GAMES.Slow must have the same value
         * it had during LoadMenu, or the BMMenu loop hits null slots. After this call none of
         * these bitmaps can be drawn until LoadMenu runs again.
         */
        public void FreeMenu(){

            CARDS.BMCandlesA.recycle();
            CARDS.BMCandles0.recycle();
            CARDS.BMCandles1.recycle();
            CARDS.BMCandles2.recycle();
            CARDS.BMCandles3.recycle();
            CARDS.BMCandles4.recycle();
            CARDS.BMCandles5.recycle();
            CARDS.BMCandles6.recycle();
            CARDS.BMSvitok.recycle();
            CARDS.BMMedal1.recycle();
            CARDS.BMMedal2.recycle();
            CARDS.BMMedal3.recycle();
            CARDS.BMAdv1.recycle();
            CARDS.BMAdv2.recycle();
            CARDS.BMAdv3.recycle();
            CARDS.BMAdv4.recycle();
            CARDS.BMFirma.recycle();
            CARDS.BMIcon.recycle();
            CARDS.BMMedalBg.recycle();
            CARDS.BMMedalBg1.recycle();
            CARDS.BMMedalBg2.recycle();
            CARDS.BMMedalBg3.recycle();
            CARDS.BMMyAdv.recycle();
            CARDS.BMStat.recycle();
            CARDS.BMKeyL.recycle();
            CARDS.BMTitle.recycle();
            CARDS.BMGame.recycle();
            CARDS.BMMenuL0.recycle();
            CARDS.BMMenuR0.recycle();

            // The bound 9 matches the inclusive upper limit of the loop in LoadMenu, which covers
            // 10 frames. Both values must change together.
            int MHint = 9;

            if (!GAMES.Slow) {
                for (int i = 0; i <= MHint; i++) {
                    CARDS.BMMenu[i].recycle();
                }
            }
        }

        // Game id for a card game index; unknown indices fall back to "crdzole"
        public String GetAcGameID(int LCardInd){

            // Index 93 maps to the same id as the default, so the result cannot tell 93 apart from
            // an unlisted index such as 1, 3 or 7.
            String ss = "crdzole";

            // The checks are separate ifs with no else, so if an index were listed twice the later
            // line would win. Each index appears once here, so at most one assignment fires.
            if (LCardInd == 2) ss = "crdpunch";
            if (LCardInd == 4) ss = "crdsnore";
            if (LCardInd == 5) ss = "crdpha";
            if (LCardInd == 6) ss = "crd66q";
            if (LCardInd == 8) ss = "crd66d";
            if (LCardInd == 9) ss = "crd501";
            if (LCardInd == 10) ss = "crdfl2";
            if (LCardInd == 14) ss = "crdup2";
            if (LCardInd == 15) ss = "crdfl3";
            if (LCardInd == 16) ss = "crdfl4";
            if (LCardInd == 22) ss = "crdtl";
            if (LCardInd == 29) ss = "crdking4";
            if (LCardInd == 30) ss = "crdbura";
            if (LCardInd == 31) ss = "crdpref";
            if (LCardInd == 32) ss = "crdelf";
            if (LCardInd == 33) ss = "crdten2";
            if (LCardInd == 34) ss = "crdten3";
            if (LCardInd == 35) ss = "crdten4";
            if (LCardInd == 36) ss = "crdrams";
            if (LCardInd == 37) ss = "crddb2";
            if (LCardInd == 38) ss = "crdbez";
            if (LCardInd == 39) ss = "crdpinocle";
            if (LCardInd == 40) ss = "crdup3";
            if (LCardInd == 41) ss = "crdpoker";
            if (LCardInd == 42) ss = "crdhearts";
            if (LCardInd == 43) ss = "crdbr4";
            if (LCardInd == 44) ss = "crd92";
            if (LCardInd == 45) ss = "crd93";
            if (LCardInd == 46) ss = "crd94";
            if (LCardInd == 47) ss = "crdbr2";
            if (LCardInd == 49) ss = "crdrummy2";
            if (LCardInd == 51) ss = "crdcrib";
            if (LCardInd == 52) ss = "crdpiquet";
            if (LCardInd == 53) ss = "crdmouche";
            if (LCardInd == 54) ss = "crdnap";
            if (LCardInd == 55) ss = "crd1000t";
            if (LCardInd == 57) ss = "crdking3";
            if (LCardInd == 58) ss = "crdvint";
            if (LCardInd == 59) ss = "crdwhist";
            if (LCardInd == 60) ss = "crdking2";
            if (LCardInd == 61) ss = "crdrummy3";
            if (LCardInd == 62) ss = "crdrummy4";
            if (LCardInd == 63) ss = "crd1000d";
            if (LCardInd == 64) ss = "crddb3";
            if (LCardInd == 65) ss = "crddb4";
            if (LCardInd == 66) ss = "crdkonch2";
            if (LCardInd == 67) ss = "crdkonch3";
            if (LCardInd == 68) ss = "crdkonch4";
            if (LCardInd == 69) ss = "crdup4";
            if (LCardInd == 70) ss = "crdskat";
            if (LCardInd == 80) ss = "crdeu2";
            if (LCardInd == 81) ss = "crdeu3";
            if (LCardInd == 82) ss = "crdeu4";
            if (LCardInd == 83) ss = "crdter";
            if (LCardInd == 84) ss = "crd031";
            if (LCardInd == 85) ss = "crdspa";
            if (LCardInd == 86) ss = "crdsue";
            if (LCardInd == 87) ss = "crd66t";
            if (LCardInd == 88) ss = "crdbrc";
            if (LCardInd == 89) ss = "crdped";
            if (LCardInd == 90) ss = "crdgin";
            if (LCardInd == 91) ss = "crdpr3";
            if (LCardInd == 92) ss = "crdpr4";
            if (LCardInd == 93) ss = "crdzole";
            if (LCardInd == 94) ss = "crdcpoker";
            if (LCardInd == 95) ss = "crdomaha";
            if (LCardInd == 96) ss = "crdapoker";
            if (LCardInd == 97) ss = "crdgwh";
            if (LCardInd == 98) ss = "crdsed";
            if (LCardInd == 99) ss = "crd1001";
            if (LCardInd == 100) ss = "crdhasen";
            if (LCardInd == 101) ss = "crdlet";
            if (LCardInd == 102) ss = "crdbig2";
            if (LCardInd == 103) ss = "crdstud";
            if (LCardInd == 104) ss = "crddou";

            return ss;
        }
    }
}
