package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Shared static game state plus the drawing helpers for hands, the bank panel and the player
 * panels. Every field is static, so all callers see one game at a time.
 */
public class SNORE {

    public static byte Who_Posl = 0;
    public static boolean Ne_Ost_Koz = false;
    public static int GeldB = 0;
    public static int EndSay = 0;

    public static String CardFly;
    public static String CardFlyI;
    public static byte CardFlyJ = 0;

    public static String Vskr_Koz;
    public static byte Skolko_Ost;
    public static byte KtoKh;

    public static boolean GameObyz = false;
    public static boolean[] Obyz = new boolean[5];

    // UI coordinates and options
    public static int xBtn9 = 0, yBtn9 = 0;
    public static boolean O_Obyz1 = false;
    public static boolean O_ShowEnd = true;
    public static String[][] cards_S = new String[5][9];

    public static byte[] Kh = new byte[5];
    public static byte[][] KhX = new byte[5][5];
    public static boolean[][] ObyzX = new boolean[5][5];
    public static byte[] KhY = new byte[5];
    public static String[] KhZ = new String[5];
    public static byte NadoWait = 0;
    public static boolean Can7 = false;
    public static boolean Can8 = false;
    public static String Test = "";
    public static int[] Geld = new int[5];
    public static byte[] Kol_Vz = new byte[5];

    // Scales a layout value by the screen factor
    public static final int P(int x) {
        return Math.round(x * CARDS.KK);
    }

    // Layout fields
    public static int Ba = 190, Bb = 24;
    /**
     * The A and B boxes each span 60x60 base units, for example 190..250 by 24..84.
     */
    public static int Bc = 250, Bd = 84;
    public static int Aa = 550, Ab = 24;
    public static int Ac = 610, Ad = 84;

    /**
     * The four boxes are each 30x30 base units on the same row, 215..245, with left edges 50 units
     * apart.
     */
    public static int aMast1 = 310, cMast1 = 340;
    public static int bMast1 = 215, dMast1 = 245;
    public static int aMast2 = 360, cMast2 = 390;
    public static int bMast2 = 215, dMast2 = 245;
    public static int aMast3 = 410, cMast3 = 440;
    public static int bMast3 = 215, dMast3 = 245;
    public static int aMast4 = 460, cMast4 = 490;
    public static int bMast4 = 215, dMast4 = 245;

    // Shuffles the 36-card deck into CARDS.d / CARDS.e / CARDS.q
    public static final boolean b1() {
        int NumbCards = 36;
        int i;
        int[] masRandom = new int[73];
        int[] masRandom1 = new int[73];
        boolean SovpadenieObnorm;

        for (i = 1; i <= NumbCards; i++){
            masRandom[i] = 0;
        }

        // draw until a value differs from the previous 36 draws
        i = NumbCards + 1;
        // A rejected draw leaves i unchanged and is overwritten on the next pass. The last free
        // slot accepts only the single remaining code, so the loop averages about 36 * (1 + 1/2 +
        // ... + 1/36), roughly 150 draws.
        while (i <= 72) {

            // Math.random() is below 1.0, so the cast gives 1..36 inclusive and never 0 or 37.
            masRandom[i] = (int) ((Math.random() * NumbCards) + 1.0);
            int j = i;

            // The 36 look-backs reach index 1 when i is 37. Slots 1..36 are still 0 there and
            // never match a draw of 1..36, so only codes already kept at 37..i-1 cause a
            // rejection. Checking fewer than 36 back would let duplicates through near the end.
            SovpadenieObnorm = masRandom[j] == masRandom[j - 1]
                    | masRandom[j] == masRandom[j - 2]

                    | masRandom[j] == masRandom[j - 3]
                    | masRandom[j] == masRandom[j - 4]
                    | masRandom[j] == masRandom[j - 5]
                    | masRandom[j] == masRandom[j - 6]
                    | masRandom[j] == masRandom[j - 7]
                    | masRandom[j] == masRandom[j - 8]
                    | masRandom[j] == masRandom[j - 9]

                    | masRandom[j] == masRandom[j - 10]
                    | masRandom[j] == masRandom[j - 11]
                    | masRandom[j] == masRandom[j - 12]
                    | masRandom[j] == masRandom[j - 13]
                    | masRandom[j] == masRandom[j - 14]
                    | masRandom[j] == masRandom[j - 15]
                    | masRandom[j] == masRandom[j - 16]
                    | masRandom[j] == masRandom[j - 17]
                    | masRandom[j] == masRandom[j - 18]

                    | masRandom[j] == masRandom[j - 19]
                    | masRandom[j] == masRandom[j - 20]
                    | masRandom[j] == masRandom[j - 21]
                    | masRandom[j] == masRandom[j - 22]
                    | masRandom[j] == masRandom[j - 23]
                    | masRandom[j] == masRandom[j - 24]
                    | masRandom[j] == masRandom[j - 25]
                    | masRandom[j] == masRandom[j - 26]
                    | masRandom[j] == masRandom[j - 27]

                    | masRandom[j] == masRandom[j - 28]
                    | masRandom[j] == masRandom[j - 29]
                    | masRandom[j] == masRandom[j - 30]
                    | masRandom[j] == masRandom[j - 31]
                    | masRandom[j] == masRandom[j - 32]
                    | masRandom[j] == masRandom[j - 33]
                    | masRandom[j] == masRandom[j - 34]
                    | masRandom[j] == masRandom[j - 35]

                    | masRandom[j] == masRandom[j - 36];

            int k = i;

            if(!SovpadenieObnorm){
                masRandom1[k] =  masRandom[j];
                i++;
            }
        }

        // Kept codes sit at 37..72 in masRandom1. They shift down to 1..36 so the deal below uses
        // the same 1-based index as CARDS.d, CARDS.e and CARDS.q, which must each hold at least 37
        // slots.
        for (i = 1; i <= NumbCards; i++){
            masRandom[i]=masRandom1[i+NumbCards];
        }

        // Codes 4k-3..4k share CARDS.e = k, so e runs 1..9 with four cards per value. For example,
        // codes 29..32 all get 8. CARDS.q is reset to 0 for every card on each shuffle.
        for (i = 1; i <= NumbCards; i++) {
            if (masRandom[i] == 1) {
                CARDS.d[i] = "6\u0447";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 2) {
                CARDS.d[i] = "6\u0431";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 3) {
                CARDS.d[i] = "6\u043a";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 4) {
                CARDS.d[i] = "6\u043f";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 5) {
                CARDS.d[i] = "7\u0447";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 6) {
                CARDS.d[i] = "7\u0431";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 7) {
                CARDS.d[i] = "7\u043a";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 8) {
                CARDS.d[i] = "7\u043f";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 9) {
                CARDS.d[i] = "8\u0447";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 10) {
                CARDS.d[i] = "8\u0431";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 11) {
                CARDS.d[i] = "8\u043a";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 12) {
                CARDS.d[i] = "8\u043f";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 13) {
                CARDS.d[i] = "9\u0447";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 14) {
                CARDS.d[i] = "9\u0431";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 15) {
                CARDS.d[i] = "9\u043a";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 16) {
                CARDS.d[i] = "9\u043f";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }

            if (masRandom[i] == 17) {
                CARDS.d[i] = "1\u0447";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 18) {
                CARDS.d[i] = "1\u0431";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 19) {
                CARDS.d[i] = "1\u043a";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 20) {
                CARDS.d[i] = "1\u043f";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }

            if (masRandom[i] == 21) {
                CARDS.d[i] = "\u0412\u0447";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 22) {
                CARDS.d[i] = "\u0412\u0431";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 23) {
                CARDS.d[i] = "\u0412\u043a";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 24) {
                CARDS.d[i] = "\u0412\u043f";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }

            if (masRandom[i] == 25) {
                CARDS.d[i] = "\u0414\u0447";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 26) {
                CARDS.d[i] = "\u0414\u0431";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 27) {
                CARDS.d[i] = "\u0414\u043a";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 28) {
                CARDS.d[i] = "\u0414\u043f";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }

            if (masRandom[i] == 29) {
                CARDS.d[i] = "\u041a\u0447";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 30) {
                CARDS.d[i] = "\u041a\u0431";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 31) {
                CARDS.d[i] = "\u041a\u043a";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 32) {
                CARDS.d[i] = "\u041a\u043f";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }

            if (masRandom[i] == 33) {
                CARDS.d[i] = "\u0422\u0447";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 34) {
                CARDS.d[i] = "\u0422\u0431";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 35) {
                CARDS.d[i] = "\u0422\u043a";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
            if (masRandom[i] == 36) {
                CARDS.d[i] = "\u0422\u043f";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
        }

        return true;
    }
  
 /**
  * Draws KolC cards for seat Wh at the x positions from DrawCardsHelp. CardsI and those positions
  * are 1-based, so index 0 is never read. Faces are shown when either Open or Test is set;
  * otherwise every card is drawn as a back.
  */
 public static final Bitmap DrawCards(Bitmap BMIn,String[] CardsI,boolean Open,
                                      boolean Test,
                                      int Wh,byte KolC){
     int[] MasX=CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh],KolC);
     if (Test|Open){
         for ( int i=1;i<=KolC;i++){
             BMIn=CARDS.Card_W(BMIn,CardsI[i],MasX[i],CARDS.Kb[Wh]);
         }
     }
     else {
         for ( int i=1;i<=KolC;i++){
             BMIn=CARDS.Card_B(BMIn,MasX[i],CARDS.Kb[Wh]);
         }
     }
     return BMIn;
  }

    /**
     * Draws the bank panel onto BMIn, so BMIn must be a mutable bitmap for the Canvas. The first
     * line shows the current player's Kon, or KonL plus Pula while GAMES.AcGameOn is set, over
     * MaxKons.
     */
    public static final Bitmap TablizaN1(Bitmap BMIn, android.app.Activity activityDiD,String Pack){
        Bitmap Bout;
        Canvas c = new Canvas(BMIn);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        p2.setDither(true);
        p2.setFilterBitmap(true);

        c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);

        String strBank = ""+CARDS.Kon[CARDS.NPlayer];
        if(GAMES.AcGameOn){
            strBank = ""+(CARDS0.AcGame.KonL+CARDS.Pula);
        }
        strBank =   CARDS.GetStr("L_KonM_",CARDS.W_L,activityDiD,Pack)+ ": " + strBank + "/"+CARDS.MaxKons;

        Bout = GAMES.MyWrite(BMIn,strBank,P(15),0xFFFF0000,CARDS.Za,CARDS.Zc,(CARDS.Zb+P(25)),(byte) 1);

        // The second line goes P(22) lower than the first, and Pula is cast to int before it is
        // printed.
        strBank = "L-"+ CARDS.GetStr("L_KonM_",CARDS.W_L,activityDiD,Pack) +" "+(int) CARDS.Pula;
        Bout= GAMES.MyWrite(Bout,strBank,P(15),0xFF0000FF,CARDS.Za,CARDS.Zc,(CARDS.Zb+P(47)),(byte) 1);

        return Bout;

    }

    /**
     * Draws one seat's panel: the dealer hand, the itog, the stroka star and the stavki. itog and
     * stavki equal to CARDS.M1 are skipped, so M1 means there is nothing to show.
     */
    public static final Bitmap TabPlayers(Bitmap BMIn,byte numb,boolean Dealer,
                                          int itog,int stroka,int stavki){
        Canvas c = new Canvas(BMIn);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        p2.setDither(true);
        p2.setFilterBitmap(true);
        Rect dest = new Rect();

        c.drawBitmap(CARDS.BMTablo, CARDS.Ta[numb], CARDS.Tb[numb], null);
        // Each single-pass loop acts as "if Dealer and numb is this seat". Seats 1 and 3 get the
        // upright hand in a 20x30 box; seats 2 and 4 get the sideways hand in a 30x20 box. Any
        // other numb gets no hand.
        for(int i= 1;i<=1 & Dealer; i++) {
            if (numb == i) {
                Rect dest2 = new Rect();
                dest2.set(CARDS.Ta[numb] + P(22), CARDS.Tb[numb] + P(50),
                        CARDS.Ta[numb] + P(22) + P(20),
                        CARDS.Tb[numb] + P(50) + P(30));
                c.drawBitmap(CARDS.BMHandU, null, dest2, p2);
            }
        }
        for(int i= 2;i<=2 & Dealer; i++) {
            if (numb == i) {
                Rect dest2 = new Rect();
                dest2.set(CARDS.Ta[numb] + P(17), CARDS.Tb[numb] + P(55),
                        CARDS.Ta[numb] + P(17) + P(30),
                        CARDS.Tb[numb] + P(55) + P(20));
                c.drawBitmap(CARDS.BMHandR, null, dest2, p2);
            }
        }
        for(int i= 3;i<=3 & Dealer; i++) {
            if (numb == i) {
                Rect dest2 = new Rect();
                dest2.set(CARDS.Ta[numb] + P(22), CARDS.Tb[numb] + P(50),
                        CARDS.Ta[numb] + P(22) + P(20),
                        CARDS.Tb[numb] + P(50) + P(30));
                c.drawBitmap(CARDS.BMHandU, null, dest2, p2);
            }
        }
        for(int i= 4;i<=4 & Dealer; i++) {
            if (numb == i) {
                Rect dest2 = new Rect();
                dest2.set(CARDS.Ta[numb] + P(17), CARDS.Tb[numb] + P(55),
                        CARDS.Ta[numb] + P(17) + P(30),
                        CARDS.Tb[numb] + P(55) + P(20));
                c.drawBitmap(CARDS.BMHandR, null, dest2, p2);
            }
        }

        //itog
        String strItog = "";
        if(  itog!=CARDS.M1 ){
            if(itog>0){
                strItog = "+"+itog;
            }
            else strItog = ""+itog;
            // Only the red form adds "+" to positive values; the other form prints itog as it
            // stands. Negatives carry their own "-" in both.
            if (CARDS.RedItog){
                BMIn = GAMES.MyWrite(BMIn,strItog,
                        P(20), Color.argb(0xFF, 0xFF, 0, 0),
                        CARDS.Ta[numb],CARDS.Tc[numb],CARDS.Tb[numb]+P(22),(byte) 1);
            }
            if (!CARDS.RedItog) {
                BMIn = GAMES.MyWrite(BMIn,""+itog,
                        P(20), Color.argb(0xFF, 0xFF, 0, 0xFF),
                        CARDS.Ta[numb],CARDS.Tc[numb],CARDS.Tb[numb]+P(22),(byte) 1);
            }
        }

        //stroka
        boolean pm = false;
        // stroka 1 or 2 draws the red star and 5 or 6 the yellow one, both in the same 25x25 box.
        // Any other stroka draws no star.
        pm |= ((stroka == 1) ? true : false) ;
        pm |= ((stroka == 2) ? true : false) ;
            if (pm) {
                dest.set(CARDS.Ta[numb] + P(65),
                        CARDS.Tb[numb] + P(52),
                        CARDS.Ta[numb] + P(65) + P(25),
                        CARDS.Tb[numb] + P(52) + P(25));
                c.drawBitmap(CARDS.BMStarR, null, dest, p2);
            }
        //stroka
        pm = false;
        pm |= ((stroka == 6) ? true : false) ;
        pm |= ((stroka == 5) ? true : false) ;
        if (pm){
            dest.set(CARDS.Ta[numb] + P(65),
                    CARDS.Tb[numb] + P(52),
                    CARDS.Ta[numb] + P(65) + P(25),
                    CARDS.Tb[numb] + P(52) + P(25));
            c.drawBitmap(CARDS.BMStarY, null, dest, p2);
        }
        //stavki
        String strStavki = "";
        if(  stavki!=CARDS.M1 ){
            strStavki = ""+stavki;
            // The horizontal pair passed here is Ta+105 and Ta+140, a 35-unit span to the right of
            // the star.
            BMIn = GAMES.MyWrite(BMIn,strStavki,P(18), Color.argb(0xFF, 0, 0, 0x80),
                    CARDS.Ta[numb]+P(105),CARDS.Ta[numb]+P(140),
                    CARDS.Tb[numb]+P(58),(byte) 1);
        }
        return BMIn;
    }
}
