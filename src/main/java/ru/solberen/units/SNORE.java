/*
 * Runs a four-seat trick-taking card game on Android, with seats 1 to 3 played by the computer. b1
 * shuffles a 36-card deck. Sost and Sost2 rate every hand for each possible trump to plan the
 * computer bids, and NewSost turns those ratings into planned answers once someone declares.
 * Hod_Alls and Hod_AllsS choose the computer's cards, and Who_Take finds each trick's winner.
 * DrawGame004 repaints the whole table into a bitmap on each call and, keyed by the
 * CARDS.XX/CARDS.YY pair, runs a step of dealing, bidding, discarding, drawing, play or
 * settlement; Touch applies the human's taps to that same pair and to the human hand. State is
 * shared through static fields here and in CARDS, and card flights span several calls while
 * CARDS.Move is set.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Shared static game state plus the drawing helpers for hands, the bank panel and the player
 * panels. Every field is static, so all callers see one game at a time.
 *
 * Static layout state shared by DrawBank and DrawKoz; both read these bounds, so they must be set
 * before either method is called.
 *
 * Static state for one four-seat game. Seats are numbered 1 to 4 and index 0 of every per-seat
 * array is unused. Seat 4 is the human: only its hand is drawn face up (DrawCards gets j==4), and
 * only it has branches that wait for button presses.
 */
public class SNORE {

    /**
     * Seat that plays last in the current trick. Before each card is chosen it is worked out as
     * the nearest seat before the leader CARDS.Hod whose Kh isn't 0, and Hod_Alls compares it with
     * the choosing seat. Example: Hod 2 with seat 1 still in gives 1; with seat 1 passed and seat
     * 4 in it gives 4.
     */
    public static byte Who_Posl = 0;
    /**
     * Cleared at each deal. It is set once a declaring seat (Kh 1 or 2) wins a trick in which no
     * other card matched the led suit or was trump. Once set, Hod_Alls has a seat leading the
     * second or third trick open with its highest trump.
     */
    public static boolean Ne_Ost_Koz = false;
    /**
     * Bank total drawn by DrawBank and paid out by trick count when a hand ends. It is set to 16
     * at game start, and at the next deal it is refilled to 16, each seat paying 4, whenever the
     * previous hand left it at 0.
     */
    public static int GeldB = 0;
    /**
     * Bids or answers given in the current round, plus one. A round opens with it at 1, so 5
     * during bidding means all four seats passed, and 4 during answers means the three other seats
     * have replied.
     */
    public static int EndSay = 0;

    /**
     * Code of the card drawn while flying. The value "00" makes the animation draw a card back,
     * which is used for cards dealt from the deck to seats 1 to 3.
     */
    public static String CardFly;
    /**
     * Code and strength of the card being drawn from the deck; they are written into the receiving
     * hand only when the flight lands, so the hand doesn't show the card early.
     */
    public static String CardFlyI;
    public static byte CardFlyJ = 0;

    // достоинство вскрытого козыря
    public static String Vskr_Koz;
    /**
     * Seats with Kh not 0, counted by Touch when play starts. With three trumps in hand on the
     * first lead, Hod_Alls leads its lowest non-trump when this is 2 and its lowest trump when it
     * is more.
     */
    public static byte Skolko_Ost;
    // игрок, объявивший козырь [1..4]
    public static byte KtoKh;

    /**
     * True for a hand played under an obligation bid. It makes Touch demand the strength-9 trump
     * as the human's first lead of the hand, and it lets settlement hold back bank money above 16.
     */
    public static boolean GameObyz = false;
    /**
     * Per-seat obligation flags. Sost overwrites them as scratch for each suit, Sost2 clears them
     * afterwards, and an obligation bid sets the declarer's flag, which Hod_AllsS reads for that
     * seat's first lead.
     */
    public static boolean[] Obyz = new boolean[5];

    // UI coordinates and options
    public static int xBtn9 = 0, yBtn9 = 0;
    /**
     * Option read in two places: Sost2 lets a hand holding the top trump pair take its bid first
     * only when it is on, and settlement reserves the bank above 16 in an obligation hand only
     * when it is on.
     */
    public static boolean O_Obyz1 = false;
    /**
     * When true, the end-of-hand screen also draws the hands saved in cards_S face up.
     */
    public static boolean O_ShowEnd = true;
    /**
     * Copy of the first four slots of each hand, taken after the deal and again before play
     * starts, so that the end screen can show hands whose cards were played out of CARDS.cards_i.
     */
    public static String[][] cards_S = new String[5][9];

    // состояние каждого игрока для текущей масти
    public static byte[] Kh = new byte[5];
    /**
     * Sost results per suit and seat. KhX[s][seat] holds the Kh value that Sost gave the seat with
     * suit s as trump, where s runs 1 to 4 in the order Sost2 rates the suits.
     */
    public static byte[][] KhX = new byte[5][5];
    /**
     * Obyz results kept per suit and seat in the same layout as KhX.
     */
    public static boolean[][] ObyzX = new boolean[5][5];
    /**
     * Planned bid of each seat, set by Sost2 (0 pass, 1 or 2 declare, 9 obligation). NewSost
     * replaces it with a planned answer (0, 5 or 6) once someone declares; the human's entry only
     * gates buttons and the obligation shortcut.
     */
    public static byte[] KhY = new byte[5];
    /**
     * Suit that goes with KhY, "#" when none was picked. A computer declaration copies it into
     * CARDS.Koz.
     */
    public static String[] KhZ = new String[5];
    /**
     * Pause taken at the start of the next DrawGame004 call: 1 sleeps 1000 ms and 2 sleeps 300 ms.
     * Both reset it to 0, so each request pauses once.
     */
    public static byte NadoWait = 0;
    /**
     * Enable flags of the two buttons on the end-of-hand screen. Touch starts a new hand from that
     * screen only while Can7 is true.
     */
    public static boolean Can7 = false;
    public static boolean Can8 = false;
    public static String Test = "";
    /**
     * Running score of each seat. It starts at -4 because every seat pays 4 into the first bank of
     * 16.
     */
    public static int[] Geld = new int[5];
    /**
     * Tricks won by each seat in the current hand. The deal clears it, trick resolution adds one
     * for the winner, and settlement pays a quarter of the bank per trick.
     */
    public static byte[] Kol_Vz = new byte[5];

    // Scales a layout value by the screen factor
    public static final int P(int x) {
        // The product is rounded to the nearest int, halves up. Example: a factor of 1.5 makes
        // P(15) 22.5, which becomes 23; a factor of 1 returns x unchanged.
        return Math.round(x * CARDS.KK);
    }

    // Layout fields
    // Bounds of the bank box (left, top, right, bottom)
    public static int Ba = 190, Bb = 24;
    public static int Bc = 250, Bd = 84;
    // Bounds of the trump box (left, top, right, bottom)
    public static int Aa = 550, Ab = 24;
    public static int Ac = 610, Ad = 84;

    /**
     * Four suit-choice buttons for the human declarer, each 30 by 30 in raw coordinates and 50
     * apart, which P doesn't scale. DrawGame004 draws them and Touch hit-tests the same
     * rectangles, so moving a button only means changing these fields.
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
        // Slots 1 to 36 stay 0 as padding, so the first draw at slot 37 can be compared with 36
        // earlier slots without going below index 1. No draw is 0, so the padding never matches.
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
        // Each pass draws 1 to 36: Math.random() stays below 1.0, so the product stays below 36,
        // and the cast plus 1 gives 1 to 36. A rejected draw leaves i unchanged and is overwritten
        // on the next pass, so slots 37 to 72 end up holding 36 distinct values, an ordering of 1
        // to 36.
        while (i <= 72) {

            masRandom[i] = (int) ((Math.random() * NumbCards) + 1.0);

            // The | operators evaluate all 36 comparisons every time, and any match rejects the
            // draw. Few values are left near the end, so the last slot takes about 36 draws on
            // average.
            SovpadenieObnorm = masRandom[i] == masRandom[i - 1]
                    | masRandom[i] == masRandom[i - 2]

                    | masRandom[i] == masRandom[i - 3]
                    | masRandom[i] == masRandom[i - 4]
                    | masRandom[i] == masRandom[i - 5]
                    | masRandom[i] == masRandom[i - 6]
                    | masRandom[i] == masRandom[i - 7]
                    | masRandom[i] == masRandom[i - 8]
                    | masRandom[i] == masRandom[i - 9]

                    | masRandom[i] == masRandom[i - 10]
                    | masRandom[i] == masRandom[i - 11]
                    | masRandom[i] == masRandom[i - 12]
                    | masRandom[i] == masRandom[i - 13]
                    | masRandom[i] == masRandom[i - 14]
                    | masRandom[i] == masRandom[i - 15]
                    | masRandom[i] == masRandom[i - 16]
                    | masRandom[i] == masRandom[i - 17]
                    | masRandom[i] == masRandom[i - 18]

                    | masRandom[i] == masRandom[i - 19]
                    | masRandom[i] == masRandom[i - 20]
                    | masRandom[i] == masRandom[i - 21]
                    | masRandom[i] == masRandom[i - 22]
                    | masRandom[i] == masRandom[i - 23]
                    | masRandom[i] == masRandom[i - 24]
                    | masRandom[i] == masRandom[i - 25]
                    | masRandom[i] == masRandom[i - 26]
                    | masRandom[i] == masRandom[i - 27]

                    | masRandom[i] == masRandom[i - 28]
                    | masRandom[i] == masRandom[i - 29]
                    | masRandom[i] == masRandom[i - 30]
                    | masRandom[i] == masRandom[i - 31]
                    | masRandom[i] == masRandom[i - 32]
                    | masRandom[i] == masRandom[i - 33]
                    | masRandom[i] == masRandom[i - 34]
                    | masRandom[i] == masRandom[i - 35]

                    | masRandom[i] == masRandom[i - 36];


            if(!SovpadenieObnorm){
                // Only accepted values reach masRandom1, so its slots 37 to 72 hold the final
                // order.
                masRandom1[i] =  masRandom[i];
                i++;
            }
        }

        // Moves the ordering down to slots 1 to 36, so that the loop below fills CARDS.d, e and q
        // at the same index.
        for (i = 1; i <= NumbCards; i++){
            masRandom[i]=masRandom1[i+NumbCards];
        }

        // Maps each value to a card: each group of four consecutive values shares a rank character
        // and a strength, and within a group the second character runs through the four suit
        // characters in the same order. Strength is (value-1)/4+1, so value 22 gives strength 6
        // with the group's second suit character. CARDS.q is set to 0 for every card.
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

            // Strength 5 uses the digit 1 as its rank character, which keeps every card code at
            // two characters; rank tests elsewhere compare against "1".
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
  * Draws one seat's hand into BMIn. CARDS.DrawCardsHelp turns the seat's CARDS.Ka, Kc and Kb
  * values and the count KolC into an x position for each slot 1 to KolC. Each slot is drawn face
  * up when Open or Test is set and as a back otherwise. Most callers pass j==4 as Open; the end
  * screen passes true for every seat.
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
     * Draws the score table bitmap at CARDS.Za/Zb and writes two lines between Za and Zc. The red
     * line holds the hand counter over CARDS.MaxKons: offline the counter is the player's
     * CARDS.Kon entry, and with GAMES.AcGameOn it is CARDS0.AcGame.KonL plus Pula. The blue line
     * below it holds CARDS.Pula.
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

        // The second line goes P(22) lower than the first.
        strBank = "L-"+ CARDS.GetStr("L_KonM_",CARDS.W_L,activityDiD,Pack) +" "+ CARDS.Pula;
        Bout= GAMES.MyWrite(Bout,strBank,P(15),0xFF0000FF,CARDS.Za,CARDS.Zc,(CARDS.Zb+P(47)),(byte) 1);

        return Bout;

    }

    /**
     * Draws the panel of seat numb: the background at CARDS.Ta/Tb, a hand icon when Dealer is
     * true, the score itog, a star picked by stroka and the trick count stavki. Callers pass Kh as
     * stroka and Kol_Vz as stavki. An itog or stavki equal to CARDS.M1 is left out.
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
        // Each of these one-pass loops runs its body only when Dealer is true and numb matches.
        // Seats 1 and 3 get BMHandU in a 20 by 30 box, and seats 2 and 4 get BMHandR in a 30 by 20
        // box.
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
        // With CARDS.RedItog set, a positive score gets a leading + and is drawn in red; otherwise
        // the bare number is drawn in magenta. Example: itog 12 shows as +12 in red mode and as 12
        // otherwise.
        if(  itog!=CARDS.M1 ){
            if(itog>0){
                strItog = "+"+itog;
            }
            else strItog = ""+itog;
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
        // Kh values 1 and 2, which declaring seats get, draw the red star. Values 5 and 6, which
        // answering seats get, draw the yellow star below. Kh 0 draws no star.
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
        // The trick count is written in dark blue between P(105) and P(140) right of the panel's
        // left edge.
        if(  stavki!=CARDS.M1 ){
            strStavki = ""+stavki;
            BMIn = GAMES.MyWrite(BMIn,strStavki,P(18), Color.argb(0xFF, 0, 0, 0x80),
                    CARDS.Ta[numb]+P(105),CARDS.Ta[numb]+P(140),
                    CARDS.Tb[numb]+P(58),(byte) 1);
        }
        return BMIn;
    }

  /**
   * Draws the deck at LoXa/LoXb: the number of cards left, a stack of backs whose height follows
   * that number, up to three open cards, and, once the deck is used up, a second image with the
   * trump suit mark. LoOch is the index of the next card to give out, so kk = 36 - LoOch + 1 cards
   * remain. LoOch 100 draws nothing.
   */
  public static final Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa, int LoXb,
      int LoXc, int LoXd, byte LoOch, String LoKoz, int LN_G, Activity activityDiD, String Pack) {
    int H;
    int jko    ;
    int resID;
    Bitmap BM;
    byte kk;
    Paint paint;
    Rect bounds;
    int[] Niz = new int[7]; int[] Ver = new int[7];
    jko = 40;
    kk = 0;
    if (LoOch != 100) {
      H = 0;
      // Only LN_G 4 shifts the count image down by P(50) and fills the stack tiers. For any other
      // LN_G, Niz and Ver stay 0, so no tier test below passes for a kk of 1 or more.
      if (LN_G == 4) {
        H = P(50);
      }
      if (LN_G == 4) {
        Niz[1] = 2;
        Ver[1] = 3;
        Niz[2] = 4;
        Ver[2] = 7;
        Niz[3] = 8;
        Ver[3] = 10;
        Niz[4] = 11;
        Ver[4] = 13;
        Niz[5] = 14;
        Ver[5] = 17;
        Niz[6] = 18;
        Ver[6] = 20;
      }
      Canvas c = new Canvas(BMIn);
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setFilterBitmap(true);
      // kk is only worked out for these LN_G values; for any other value it stays 0 and the
      // used-up image is drawn. Example: LoOch 17 right after the four-card deal gives kk 36 - 17
      // + 1 = 20.
      if (((LN_G == 36!= false ?true:false)
          | (LN_G == 4!= false ?true:false) | (LN_G == 10!= false ?true:false)
          | (LN_G == 15!= false ?true:false) | (LN_G == 16!= false ?true:false)
          | (LN_G == 30!= false ?true:false) | (LN_G == 33!= false ?true:false)
          | (LN_G == 34!= false ?true:false)) != false) {
        kk = (byte)(36 - LoOch + 1);
      }
      if (kk >= 1) {
        resID = activityDiD.getResources().
          getIdentifier("koloda1", "drawable", Pack);
        BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
        c.
          drawBitmap(BM, null, new Rect(P(18) + LoXa, P(1) + LoXb + H, P(18) + LoXa + P(58), P(1) + LoXb + P(25) + H), paint);
        // For an LN_G outside this list, one open card Op is drawn below the deck image; the
        // listed values use the fan below instead.
        if (((LN_G != 39!= false ?true:false)
            & (LN_G != 4!= false ?true:false) & (LN_G != 32!= false ?true:false)
            & (LN_G != 36!= false ?true:false) & (LN_G != 37!= false ?true:false)
            & (LN_G != 38 != false ? true : false)) != false) {
          //Дочка_отрисовки_одной_карты_Пошла...
          BMIn = CARDS.Card_W(BMIn, Op, P(12) + LoXa, P(jko) + LoXb);
        }
      }
      // Fans the open cards by how many are set: none draws nothing, Op alone sits at P(12), Op
      // and Op2Kh at P(18) and P(6), and all three at P(24), P(12) and P(0). NoWas keeps later
      // tests from drawing again once one case matched. Calls in this class pass "##" for all
      // three.
      if ((((LN_G == 39!= false ?true:false)
          | (LN_G == 4!= false ?true:false) | (LN_G == 36!= false ?true:false)
          | (LN_G == 37!= false ?true:false) | (LN_G == 38 != false ? true : false))
          & (kk >= 1!= false ?true:false)) != false) {
        boolean NoWas = true;
        if (Op.equals("##")
            & NoWas & Op2Kh.equals("##")
            & Op3Kh.equals("##")) {
          NoWas = false;
        }
        if (Op.equals("##")==false
            & NoWas & Op2Kh.equals("##")
            & Op3Kh.equals("##")) {
          NoWas = false;
          BMIn = CARDS.Card_W(BMIn, Op, P(12) + LoXa, P(jko) + LoXb);
        }
        if (Op.equals("##")==false
            & NoWas & Op2Kh.equals("##")==false
            & Op3Kh.equals("##")) {
          NoWas = false;
          BMIn = CARDS.Card_W(BMIn, Op, P(18) + LoXa, P(jko) + LoXb);
          BMIn = CARDS.Card_W(BMIn, Op2Kh, P(6) + LoXa, P(jko) + LoXb);
        }
        if (Op.equals("##")==false
            & NoWas & Op2Kh.equals("##")==false
            & Op3Kh.equals("##")==false) {
          BMIn = CARDS.Card_W(BMIn, Op, P(24) + LoXa, P(jko) + LoXb);
          BMIn = CARDS.Card_W(BMIn, Op2Kh, P(12) + LoXa, P(jko) + LoXb);
          BMIn = CARDS.Card_W(BMIn, Op3Kh, P(0) + LoXa, P(jko) + LoXb);
        }
      }
      // Stack tiers: kk 18 to 20 draws six backs, 14 to 17 five, 11 to 13 four, 8 to 10 three, 4
      // to 7 two, 2 to 3 one, each P(3) above the last; kk 1 or above 20 draws none. Example: kk
      // 20 right after the deal shows six backs.
      if (((kk >= Niz[6]!= false ?true:false)
          & (kk <= Ver[6]!= false ?true:false)) != false) {
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(100) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(97) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(94) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(91) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(88) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(85) + LoXb);
      }
      if (((kk >= Niz[5]!= false ?true:false)
          & (kk <= Ver[5]!= false ?true:false)) != false) {
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(100) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(97) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(94) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(91) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(88) + LoXb);
      }
      if (((kk >= Niz[4]!= false ?true:false)
          & (kk <= Ver[4]!= false ?true:false)) != false) {
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(100) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(97) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(94) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(91) + LoXb);
      }
      if (((kk >= Niz[3]!= false ?true:false)
          & (kk <= Ver[3]!= false ?true:false)) != false) {
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(100) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(97) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(94) + LoXb);
      }
      if (((kk >= Niz[2]!= false ?true:false)
          & (kk <= Ver[2]!= false ?true:false)) != false) {
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(100) + LoXb);
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(97) + LoXb);
      }
      if (((kk >= Niz[1]!= false ?true:false)
          & (kk <= Ver[1]!= false ?true:false)) != false) {
        BMIn = CARDS.Card_BR(BMIn, LoXa, P(100) + LoXb);
      }
      // With the deck used up, the mark of trump LoKoz is drawn on the second image; "#" or any
      // other value leaves that image bare.
      if (kk <= 0) {
        resID = activityDiD.getResources().
          getIdentifier("koloda2", "drawable", Pack);
        BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
        c.
          drawBitmap(BM, null, new Rect(P(18) + LoXa, P(54) + LoXb, P(18) + LoXa + P(60), P(54) + LoXb + P(60)), paint);
        if (LoKoz.equals("\u0447")) {
          c.
            drawBitmap(CARDS.BMCards_Ch00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa + P(24), P(72) + LoXb + P(24)), paint);
        }
        if (LoKoz.equals("\u0431")) {
          c.
            drawBitmap(CARDS.BMCards_Bu00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa + P(24), P(72) + LoXb + P(24)), paint);
        }
        if (LoKoz.equals("\u043A")) {
          c.
            drawBitmap(CARDS.BMCards_Kr00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa + P(24), P(72) + LoXb + P(24)), paint);
        }
        if (LoKoz.equals("\u043F")) {
          c.
            drawBitmap(CARDS.BMCards_Pi00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa + P(24), P(72) + LoXb + P(24)), paint);
        }
      } else {
        // Otherwise kk is written in bold blue and centred on the P(58) by P(25) rectangle of the
        // deck image. x adds half the spare width; y adds half the spare height plus the text
        // height, because drawText places the text by its baseline.
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setTextSize(P(12));
        paint.setColor(Color.BLUE);
        bounds = new Rect(0, 0, 0, 0);
        String S1 =String.valueOf(kk);
        paint.getTextBounds(S1, 0, String.valueOf(kk).length(), bounds);
        c.
          drawText(String.valueOf(kk), P(18) + LoXa + (P(58) - bounds.width()) / 2, P(1) + LoXb + (P(25) - bounds.height()) / 2 + bounds.height() + H, paint);
      }

    }
    return BMIn;
  }

  /**
   * Finds the seat that takes a trick. Karta_Hod and Dost_Hod are in play order, with slot 1 led
   * by seat LHod. The winning slot j holds the highest-strength trump among slots 1 to Sk, or else
   * the highest card in the suit of slot 1. Empty "##" slots have suit "#" and never match.
   * Counting on from LHod with wrap turns slot j into a seat. Example: LHod 3 and winning slot 3
   * give 3 + 2 = 5, wrapped to seat 1.
   */
  public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk) {
    byte i, k1, k2, m1, m2, j;
    boolean equals;
    byte Res = 0;
    String MastHod = LKarta_Hod[1].substring(1, 2);
    if (LKoz.equals("#") == false) {
      k1 = 0;
      k2 = 0;
      for (i = 1; i <= Sk; i++) {
        equals = LKarta_Hod[i].substring(1, 2).equals(LKoz);
        if (LDost_Hod[i] > k1 & equals) {
          k1 = LDost_Hod[i];
          k2 = i;
        }
      }
      m1 = 0;
      m2 = 0;
      for (i = 1; i <= Sk; i++) {
        equals = LKarta_Hod[i].substring(1, 2).equals(MastHod);
        if (LDost_Hod[i] > m1 & equals) {
          m1 = LDost_Hod[i];
          m2 = i;
        }
      }
      if (k2 != 0) {
        j = k2;
      } else {
        j = m2;
      }
      // Slot j lies j-1 seats after LHod. Each branch adds LHod-1 and folds 5, 6 and 7 back to 1,
      // 2 and 3.
      if (LHod == 1) {
        Res = j;
      }
      if (LHod == 2) {
        Res = (byte)(j + 1);
        if (Res == 5)
          Res = 1;
      }
      if (LHod == 3) {
        Res = (byte)(j + 2);
        if (Res == 5)
          Res = 1;
        if (Res == 6)
          Res = 2;
      }
      if (LHod == 4) {
        Res = (byte)(j + 3);
        if (Res == 5)
          Res = 1;
        if (Res == 6)
          Res = 2;
        if (Res == 7)
          Res = 3;
      }
    }
    // With no trump ("#") only the led suit counts, and the same slot-to-seat mapping follows.
    if (LKoz.equals("#")) {
      m1 = 0;
      m2 = 0;
      for (i = 1; i <= Sk; i++) {
        equals = LKarta_Hod[i].substring(1, 2).equals(MastHod);
        if (LDost_Hod[i] > m1 & equals) {
          m1 = LDost_Hod[i];
          m2 = i;
        }
      }
      j =  m2;
      if (LHod == 1) {
        Res = j;
      }
      if (LHod == 2) {
        Res = (byte)(j + 1);
        if (Res  == 5) {
          Res = 1;
        }
      }
      if (LHod == 3) {
        Res = (byte)(j + 2);
        if (Res  == 5) {
          Res = 1;
        }
        if (Res  == 6) {
          Res = 2;
        }
      }
      if (LHod == 4) {
        Res = (byte)(j + 3);
        if (Res  == 5) {
          Res = 1;
        }
        if (Res  == 6) {
          Res = 2;
        }
        if (Res  == 7) {
          Res = 3;
        }
      }
    }
    return Res;
  }

  /**
   * Draws the koloda2 image into the fixed box Ba to Bd and centres the bank value B on it. The
   * font shrinks as digits are added: 1 digit P(24), 2 P(20), 3 P(18), 4 P(14), 5 or more P(12).
   * Example: B 48 is drawn at P(20). The image is looked up by name in package Pack and decoded on
   * every call.
   */
  public static final Bitmap DrawBank(Bitmap BMIn, int B, Activity activityDiD, String Pack) {
    String S = String.valueOf(B);
    Canvas c = new Canvas(BMIn);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);
    int resID = activityDiD.getResources().
        getIdentifier("koloda2", "drawable", Pack);
    Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
    c.
        drawBitmap(BM, null, new Rect(Ba, Bb, Bc, Bd), paint);
    paint.setAntiAlias(true);
    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    paint.setTextSize(P(12));
    if (S.length() == 1) paint.setTextSize(P(24));
    if (S.length() == 2) paint.setTextSize(P(20));
    if (S.length() == 3) paint.setTextSize(P(18));
    if (S.length() == 4) paint.setTextSize(P(14));
    if (S.length() == 5) paint.setTextSize(P(12));
    paint.setColor(Color.argb(255, 128, 64, 0));
    Rect bounds = new Rect(0, 0, 0, 0);
    paint.getTextBounds(S, 0, S.length(), bounds);
    // After centring on the measured text bounds, the -1 raises the baseline by one pixel.
    c.
        drawText(S, Ba + (Bc - Ba - bounds.width()) / 2, Bb + (Bd - Bb - bounds.height()) / 2 + bounds.height() - 1, paint);

  return BMIn;
  }

  /**
   * Draws the koloda2 image into the box Aa to Ad and, inset by P(15) on each side, the mark for
   * trump LKoz: the king_no image for "#", or one of the four suit bitmaps from CARDS. Any other
   * value leaves only the background.
   */
  public static final Bitmap DrawKoz(Bitmap BMIn, String LKoz, Activity activityDiD, String Pack) {
    Canvas c = new Canvas(BMIn);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);
    int resID = activityDiD.getResources().
        getIdentifier("koloda2", "drawable", Pack);
    Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
    c.
        drawBitmap(BM, null, new Rect(Aa, Ab, Ac, Ad), paint);
    if (LKoz.equals("#")) {
      resID = activityDiD.getResources().
          getIdentifier("king_no", "drawable", Pack);
      BM = BitmapFactory.
          decodeResource(activityDiD.getResources(), resID);
    }
    if (LKoz.equals("#")) {
      c.
          drawBitmap(BM, null, new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);
    }
    if (LKoz.equals("\u0447")) {
      c.
          drawBitmap(CARDS.BMCards_Ch00, null, new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);
    }
    if (LKoz.equals("\u0431")) {
      c.
          drawBitmap(CARDS.BMCards_Bu00, null, new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);
    }
    if (LKoz.equals("\u043A")) {
      c.
          drawBitmap(CARDS.BMCards_Kr00, null, new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);
    }
    if (LKoz.equals("\u043F")) {
      c.
          drawBitmap(CARDS.BMCards_Pi00, null, new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);
    }
    return BMIn;
  }

  /**
   * True when exactly two of slots 1 to 4 are trump and the other two share one suit. The first
   * loop counts trumps, the second stops at the first non-trump slot i, and the third looks for
   * that suit after i. Example: trumps in slots 1 and 3 with the same non-trump suit in 2 and 4
   * gives true. Any other trump count gives false.
   */
  public static final boolean Dlin_Mast(String[] LookCrds, String LKoz) {
    boolean Result = false;
    String abr = "";
    int k = 0;
    int i, j;
    for (i = 1; i <= 4; i++) {
      if (LookCrds[i].substring(1, 2).
                     equals(LKoz))
        k = k + 1;
    }
    if (k == 2) {
      for (i = 1; i <= 4; i++) {
        if (LookCrds[i].substring(1, 2).
                       equals(LKoz) ==
            false) {
          abr = LookCrds[i].substring(1, 2);
          break;
        }
      }
      for (j = i + 1; j <= 4; j++) {
        if (LookCrds[j].substring(1, 2).
                       equals(abr))
          Result = true;
      }
    }
    return Result;
  }

  /**
   * True when slots 1 to 4 hold one of three trump pairs: strength 9 and 8; strength 9 and 7 when
   * Vskri is the strength-8 rank character; or strength 8 and 7 when Vskri is the strength-9 rank
   * character. Sost2 passes "#" for Vskri, so there only the first pair counts.
   */
  public static final boolean Est_Fe(String[] LookCrds, String LKoz, String Vskri) {
    boolean Result = false;
    int j, k, l, i;
    j = 0;
    k = 0;
    l = 0;
    for (i = 1; i <= 4; i++) {
      if (LookCrds[i].equals("\u0422"+LKoz)) {
        j = 1;
      }
    }
    for (i = 1; i <= 4; i++) {
      if (LookCrds[i].equals("\u041A"+LKoz)) {
        k = 1;
      }
    }
    for (i = 1; i <= 4; i++) {
      if (LookCrds[i].equals("\u0414"+LKoz)) {
        l = 1;
      }
    }
    if ((k==1 ?true:false)
        &(j==1 ?true:false) != false) {
      Result = true;
    }
    if ((l==1 ?true:false)
        &(j==1 ?true:false)
        &Vskri.equals("\u041A") != false) {
      Result = true;
    }
    if ((k==1 ?true:false)
        &(l==1 ?true:false)
        &Vskri.equals("\u0422") != false) {
      Result = true;
    }

    return Result;
  }

  /**
   * LBito[1..16] is checked, so LBito needs at least 17 entries.
   */
  public static final boolean In_Bito(String LkCrd, String[] LBito) {
    // Compares against every slot from 1 to 16 without stopping early. Trick resolution fills
    // these slots four per trick, so a card is found once its trick has been taken.
    boolean Result = false;
    for (int i = 1; i <= 16; i++) {
      if (LBito[i].equals(LkCrd)) {
        Result = true;
      }
    }
    return Result;
  }

  /**
   * True when the highest trump among slots 1 to 4 is the highest trump not yet in LBito. The loop
   * takes the trump slot with the largest LookDost and returns false when there is none. The tests
   * then check whether every trump rank above that card's rank character has been played. Example:
   * holding the strength-8 trump after the strength-9 trump was taken gives true.
   */
  public static final boolean Est_Star(String[] LookCrds, byte[] LookDost, String[] LBito, String LKoz) {
            boolean equals;
            byte maxi = 0;
            String abr = "  ";
            boolean Result = false;
            for(int i = 1; i <= 4; i++) {
                equals = (((LookCrds[1+i-1]).substring(1, 1 + 1)).equals(LKoz));
                if(LookDost[i+1-1] > maxi & equals) {
                    abr = LookCrds[i];
                    maxi = LookDost[i+1-1];
                }
            }
            if(maxi == 0) {
                return Result;
            }
            if(((abr.substring(0, 1)).equals("\u0422"))) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("\u041A")&In_Bito("\u0422" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("\u0414")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("\u0412")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)&In_Bito("\u0414" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("1")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)&In_Bito("\u0414" + LKoz, LBito)&In_Bito("\u0412" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("9")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)&In_Bito("\u0414" + LKoz, LBito)&In_Bito("\u0412" + LKoz, LBito)&In_Bito("1" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("8")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)&In_Bito("\u0414" + LKoz, LBito)&In_Bito("\u0412" + LKoz, LBito)&In_Bito("1" + LKoz, LBito)&In_Bito("9" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("7")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)&In_Bito("\u0414" + LKoz, LBito)&In_Bito("\u0412" + LKoz, LBito)&In_Bito("1" + LKoz, LBito)&In_Bito("9" + LKoz, LBito)&In_Bito("8" + LKoz, LBito)) {
                Result = true;
            }
            if(abr.substring(0, 1).equals("6")&In_Bito("\u0422" + LKoz, LBito)&In_Bito("\u041A" + LKoz, LBito)&In_Bito("\u0414" + LKoz, LBito)&In_Bito("\u0412" + LKoz, LBito)&In_Bito("1" + LKoz, LBito)&In_Bito("9" + LKoz, LBito)&In_Bito("8" + LKoz, LBito)&In_Bito("7" + LKoz, LBito)) {
                Result = true;
            }
            return Result;
        }

	/**
	 * True when any of slots 1 to 4 has suit LMastHod; slot 5 isn't checked.
	 */
	public static final boolean Est_MastHod(String[] LookCrds, String LMastHod) {
		boolean Result = false;
		for (int i = 1; i <= 4; i++)
			if (LookCrds[i].substring(1, 2).equals(LMastHod))
				Result = true;
		return Result;
	}

	/**
	 * Same test as Est_MastHod, with the trump suit.
	 */
	public static final boolean Est_Koz(String[] LookCrds, String LKoz) {
		boolean Result = false;
		for (int i = 1; i <= 4; i++)
			if (LookCrds[i].substring(1, 2).equals(LKoz))
				Result = true;
		return Result;
	}

	/**
	 * Returns the slot of the highest trump among slots 1 to 4, or 0 when there is none. Strengths
	 * are tried from 9 down, so the first hit is the highest. "##" slots carry strength 99 and
	 * never match.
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

	/**
	 * Returns the slot of the highest non-trump among slots 1 to 4, or 0. "##" slots have a suit
	 * character that differs from the trump, but their strength of 99 keeps them out.
	 */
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
		// Returns the first strength found in suit Mast from 9 down, so 0 means the suit is
		// absent. Hod_Alls compares these values between hand and table, and a 0 on the table lets
		// any held card of that suit count as higher.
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
		// Same scan upward, giving the lowest strength of Mast among slots 1 to 4, or 0.
		byte Result = 0;
		for (int j = 1; j <= 9; j++)
			for (int i = 1; i <= 4; i++) {
				boolean B1 = LookCrds[i].substring(1, 2).equals(Mast);
				if ((LookDost[i] == j) & B1)
					return (byte) j;
			}
		return Result;
	}

	/**
	 * Returns the slot of the lowest trump among slots 1 to 4, or 0 when there is none.
	 */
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

	/**
	 * Returns the slot of the lowest non-trump among slots 1 to 4, or 0.
	 */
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

	/**
	 * Returns the slot of the highest card of suit Mast among slots 1 to 4, or 0.
	 */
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

	/**
	 * Returns the slot of the lowest card of suit Mast among slots 1 to 4, or 0.
	 */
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
	 * Counts trumps in slots 1 to 5, so a fifth card drawn from the deck is included; Snos reads a
	 * count of 5 as an all-trump hand.
	 */
	public static final byte Kol_Koz_Ruki(String[] LookCrds, String LKoz) {
		int Result = 0;
		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(1, 2).equals(LKoz))
				Result++;
		return (byte) Result;
	}

	/**
	 * Adds the strengths of suit Mast in slots 1 to 4. Example: trumps of strength 9 and 3 give
	 * 12. Sost2 ranks two-trump hands by this sum.
	 */
	public static final byte Sum_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
		byte S = 0;
		for (int i = 1; i <= 4; i++)
			if (LookCrds[i].substring(1, 2).equals(Mast))
				S = (byte) (LookDost[i] + S);
		return S;
	}

	/**
	 * True when any of slots 1 to 5 has suit Mast.
	 */
	public static final boolean Is_Mast(String[] LookCrds, String Mast) {
		boolean Result = false;
		for (int i = 1; i <= 5; i++)
			if (LookCrds[i].substring(1, 2).equals(Mast))
				Result = true;
		return Result;
	}

	// Состояние рук всех игроков для заданной козырной масти
	public static final void Sost(String Koz) {
		// For each seat, sets Kh from its first four cards with trump Koz through a chain in which
		// a later match overrides an earlier one. Any trump gives 5. The strength-9 trump, or the
		// strength-8 trump when Vskr_Koz is the strength-9 rank character, gives 2. Two or more
		// trumps with such a card, or three or more trumps, give 1. Vskr_Koz must be non-null
		// before the first call, since equals is called on it; the deal sets it to "#" just before
		// Sost2.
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
			// Example: trumps of strength 9 and 1 run 5, then 2 for the top trump, then 1 for two
			// trumps including it, and the first pair rule below also sets Obyz.
			for (i = 1; i <= 4; i++)
				if (dTemp[i].substring(1, 2).equals(Koz))
					kolkoz[io]++;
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
				// The pairs that set Obyz: the strength-9 trump with the 6; the strength-9 trump
				// with the 7 when Vskr_Koz is "6"; the strength-8 trump with the 6 when Vskr_Koz
				// is the strength-9 rank character. Kh from the chain above is left as it is.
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
				// A single trump that is the 6, or the 7 when Vskr_Koz is "6", gives 6, the only
				// value kept for seat 4. All other values for seat 4 are then zeroed, so Sost2's
				// declare passes never plan a bid for it. Obyz isn't touched, so KhY[4] can still
				// become 9.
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

		// M lists the suit characters in the order Sost is run below, so KhX[i] and ObyzX[i]
		// belong to suit M[i]; index 0 is "#".
		String[] M = { "#", "\u0447", "\u0431", "\u043a", "\u043f" };
		int i, j, k;

		// Sost reuses Kh and Obyz as scratch, so each suit's result is copied out before the next
		// suit is rated.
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
		// The passes below fill KhY and KhZ in priority order. Each pass only touches seats still
		// at 0, so the first pass that matches a seat decides, and within a pass the first suit in
		// M order wins.
		for (i = 1; i <= 4; i++)
			KhY[i] = 0;
		for (i = 1; i <= 4; i++)
			KhZ[i] = "#";

		// Если у нас на руках Фе
		for (i = 1; i <= 4; i++)
			for (j = 1; j <= 4; j++) {
				// Highest priority, only with O_Obyz1 on and a bank above 16: a level-1 suit in
				// which the seat holds the strength-9 and strength-8 trumps.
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
				// Next come obligation pairs, planned as 9.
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
					// Next come level-1 suits where the seat holds exactly two trumps, preferring
					// the highest strength sum: k runs from 18 down, so the suit with the larger
					// sum is taken first. Example: sums of 12 in one suit and 15 in another pick
					// the second.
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
				// Then any level-1 suit still open, planned as 1.
				boolean B1 = KhX[i][j] == 1 & (KhY[j] == 0);
				if (B1) {
					KhY[j] = 1;
					KhZ[j] = M[i];
				}
			}

		// Теперь состояние 2

		for (i = 1; i <= 4; i++)
			for (j = 1; j <= 4; j++) {
				// Last, any level-2 suit, planned as 2.
				boolean B1 = KhX[i][j] == 2 & (KhY[j] == 0);
				if (B1) {
					KhY[j] = 2;
					KhZ[j] = M[i];
				}
			}

	}

	// Новое состояние после аонса
	public static final void NewSost(String Koz) {
		// Runs only when the declarer KtoKh has Kh 1 or 2. It rewrites KhY for every other seat
		// from that seat's KhX entry for the declared suit Koz: ratings 1, 2, 5 and 9 become a
		// planned 5; rating 6 stays 6 when the declarer's Kh is 2 and becomes 5 when it is 1; 0
		// stays 0. A Koz outside the four suits leaves the suit index at 1.
		int i = 1;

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

	/**
	 * Discards from seat Whe's hand by mode, marking each dropped slot "##" with strength 99. The
	 * hand then goes through CARDS.Porydok, and slots 1 to 5 and the count are copied back. Mode 1
	 * drops one card: the lowest non-trump, or the lowest trump when all five are trump. Mode 2
	 * keeps only trumps, mode 3 keeps trumps and any strength-9 card, and mode 4 empties the hand.
	 */
	public static final void Snos(byte Whe, byte Modes, String Koz) {
		byte NC;
		// Сброс карт игрока Whe
		// Modes - режим сброса.
		if (Modes == 1) {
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
		// Kol_Cards is taken from the Porydok result in the loop below, so the counts written by
		// the modes above are replaced.
		Cards1 = CARDS.Porydok(CARDS.cards_i[Whe], CARDS.cards_j[Whe], CARDS.cards_k[Whe], (byte) 0, (byte) 1, Koz);
		for (i = 1; i <= 5; i++) {
			CARDS.cards_i[Whe][i] = Cards1.CaI[i];
			CARDS.cards_j[Whe][i] = Cards1.CaJ[i];
			CARDS.cards_k[Whe][i] = Cards1.CaK[i];
			CARDS.Kol_Cards[Whe] = Cards1.KolC;
		}
	}

	/**
	 * Takes Hod_Alls's choice for a computer seat and turns it into a legal card before it is
	 * played. On a lead, a result of 0 or past the number of held cards becomes slot 1; since
	 * Hod_Alls returns 10 for LKh 0, that case plays slot 1. When following, a choice that breaks
	 * the follow or beat tests Touch applies to the human is replaced.
	 */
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

		// A replacement is needed when there is no choice, when a card off the led suit is picked
		// while the hand holds that suit, or when a card that is neither led suit nor trump is
		// picked while trump is held. The && in those tests keeps slot i from being read when i is
		// 0, and since & binds tighter, the rest of each test is the right operand.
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

			// A led-suit card below the best led-suit card in table slots 1 to 3 is also rejected
			// when a higher one is held and either the pick is trump or no trump lies on the
			// table. Example: best 6 on the table, pick 4, hand also holds 8: the highest led-suit
			// card is played instead.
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

				// Replacement order: the highest card of the led suit, else the highest trump,
				// else slot 1.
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

		/**
		 * Chooses a card for computer seat LWho. LNumber_Hod is its position in the trick, LNum_h
		 * the trick number, LKh its Kh and LWho_Posl the seat that plays last. Rules are tried in
		 * order and the first to return wins. Returns a slot, 10 for LKh 0, or 0 when nothing
		 * matches. When LWho is last, it climbs from the table's best strength to find the
		 * cheapest winning card or dumps its lowest; earlier seats pick highest or cheapest by LKh
		 * and Est_Star.
		 */
		public static final byte Hod_Alls(byte  LWho,
				  byte  LNumber_Hod,
				  byte  LNum_h,
				  String LMast_Hod,
				  String[] LKarta_Hod,
				  byte[]LDost_Hod,
				  String[]CardsI,
				  byte[]CardsJ,
				  String[]LBito,
				  boolean LObyz,
				  String LKoz,
				  byte    LKh,
				  String  LVskr_Koz,
				  byte    LSkolko_Ost,
				  boolean LNe_Ost_Koz,
				  byte    LWho_Posl
				  ){
			
			//Возвращаемый результат в зависимости от варианта
			byte Result = 0;
			
			//Если козырный ходит первый
			if (LKh == 0){
				// No rule applies to a seat with Kh 0; 10 is larger than any hand, so Hod_AllsS
				// plays slot 1.
				Result = 10;
				return Result;
			}
			
			//Если первый ход бота
			if (LNumber_Hod == 1){

				//Если первый ход в масти и у бота козырная фея
				if (LNum_h == 1){
					// Leading the first trick. The top trump pair or an obligation leads the
					// highest trump. Two trumps plus a two-card side suit lead the highest
					// non-trump. The highest trump still out, or four trumps, lead the highest
					// trump. Three trumps lead the lowest non-trump with two seats in the hand,
					// and the lowest trump with more. Other hands fall through to 0.
					if (Est_Fe(CardsI, LKoz, LVskr_Koz))
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					if (LObyz)
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					//Если есть длинная масть
					if (Dlin_Mast(CardsI, LKoz))
						return Find_Big_NoKoz(CardsI, CardsJ, LKoz);
					
					//Если есть звезда
					if (Est_Star(CardsI, CardsJ, LBito, LKoz))
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					//Если на руках четыре козыря
					if (Kol_Koz_Ruki(CardsI, LKoz) == 4)
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					//Если осталось два хода ИИ
					if ((LSkolko_Ost == 2) & (Kol_Koz_Ruki(CardsI, LKoz) == 3))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);

					//Если осталось больше двух хода ИИ
					if ((LSkolko_Ost > 2) & (Kol_Koz_Ruki(CardsI, LKoz) == 3))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
				}
				
				//Если 2 место в ходе
				if (LNum_h == 2){
					
					// Leading the second trick: the highest trump when Ne_Ost_Koz is set, when the
					// hand holds the highest trump still out, or when it holds three trumps;
					// otherwise the highest non-trump, which may be 0 for Hod_AllsS to handle.
					if ((Est_Koz(CardsI, LKoz)) & LNe_Ost_Koz)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
					else if (Est_Star(CardsI, CardsJ, LBito, LKoz))
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
					else if (Kol_Koz_Ruki(CardsI, LKoz) == 3)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);						
					else
						Result = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
						
					return Result;
				}
				
				//Если 3 место в ходе
				if (LNum_h == 3){
					
					// Leading the third trick: the same order as the second, with two trumps in
					// hand instead of three.
					if ((Est_Koz(CardsI, LKoz)) & LNe_Ost_Koz)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);					
					else if (Est_Star(CardsI, CardsJ, LBito, LKoz))
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
					else if (Kol_Koz_Ruki(CardsI, LKoz) == 2)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);						
					else
						Result = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
						
					return Result;
					
				}

				//Если 4 место в ходе
				if (LNum_h == 4){
					//Если еще остался козырь на руках
					if (Est_Koz(CardsI, LKoz)){
						// Leading the fourth trick: the highest trump while one is left, else the
						// highest non-trump.
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
						return Result;
					}
					
					//Если козыря нет, то любую не козырную подсаженную
					if (!Est_Koz(CardsI, LKoz)){
						Result = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
						return Result;
					}
				}
				
			}
			
			//Если ход бота не первый
			if (LNumber_Hod >= 2){
				//Перебить карту противника
								
				//Последним ходил бот
				if (LWho_Posl == LWho){
					
					//Имеется ли козырь для перебивки козыря противника
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)){
						
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
									(CardsJ[i] == k))
									return i;
					}
					
					//Имеется ли козырь для сливка
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) <  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Нету козыря
					if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);
					
					//Перебивка мастью хода
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) > 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod))
						
						//Ищем какой картой масти хода перебить
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LMast_Hod) & 
										(CardsJ[i] == k))
									return i;
					
					//Сливка не козыря
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) < 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz)
						& !Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz))
							return Find_Small_Koz(CardsI, CardsJ, LKoz);
					//Сливка козыря
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)){
						
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
										(CardsJ[i] == k))
									return i;
						
					}					
					
					//Найден козырь и слив для последних ходов
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) <  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Найден козырь и слив для последних ходов
					if (!Est_MastHod(CardsI,LMast_Hod) & !Est_Koz(CardsI, LKoz))
					   return Find_Small_NoKoz(CardsI, CardsJ, LKoz);
					
				}
				
				//Если последним ходил игрок
				if (LWho_Posl != LWho){

					//Перебивка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if ((LKh == 2 | LKh == 1) & (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))  & Est_Star(CardsI, CardsJ, LBito, LKoz)	)
						return Find_Big_Koz(CardsI, CardsJ, LKoz);					
					
					//Перебивка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if ((LKh == 7 | LKh == 5 | LKh == 6) & (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)) & Est_Star(CardsI, CardsJ, LBito, LKoz)
						){
						
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
										(CardsJ[i] == k))
									return i;
					}
					
					//Перебивка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
					& !Est_Star(CardsI, CardsJ, LBito, LKoz)
					){
						
						// On a trump lead, when not playing last: a seat that can overtrump but
						// doesn't hold the highest trump still out plays its highest trump,
						// whatever LKh is. The rules before this one cover the case where it does
						// hold that trump.
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					}						
					
					//Сливка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) < 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Нету козыря
					if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);					

					//Перебивка остальными мастями
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) > 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod)){
					
						// k runs from 9 down here, so a seat that isn't last beats with its
						// highest led-suit card, while the last-seat branch climbs from the
						// table's best strength to win as cheaply as possible. Example: table best
						// 5, hand 6 and 9 of the led suit: 9 here, 6 as the last seat.
						for (byte k = 9; k >= 1; k--)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LMast_Hod) & 
									(CardsJ[i] == k))
									return i;
					}
					
					//Сливка не козыря (не четной)
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) < 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & (LKh == 2 | LKh == 1) & 
						!Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz))
							return Find_Big_Koz(CardsI, CardsJ, LKoz);
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & (LKh == 7 | LKh == 5 | LKh == 6) & 
						!Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz)
					& Est_Star(CardsI, CardsJ, LBito, LKoz)
							)
							return Find_Small_Koz(CardsI, CardsJ, LKoz);
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & 
						!Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz) &
						(LKh == 7 | LKh == 5 | LKh == 6)
							){
						// An answering seat (LKh 5, 6 or 7) that must trump and doesn't hold the
						// highest trump still out plays its highest trump; with that trump in
						// hand, the rule above has already played its lowest.
						if (!Est_Star(CardsI, CardsJ, LBito, LKoz))
							return Find_Big_Koz(CardsI, CardsJ, LKoz);
						
					}
					//Сливка козыря
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& (LKh == 2 | LKh == 1) & Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
						)
					
							return Find_Big_Koz(CardsI, CardsJ, LKoz);
		
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& (LKh == 7 | LKh == 5 | LKh == 6) & Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
					& Est_Star(CardsI, CardsJ, LBito, LKoz)
						){
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
										(CardsJ[i] == k))
									return i;
					}
					
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
					& (LKh == 7 | LKh == 5 | LKh == 6)
						)
							
					if (!Est_Star(CardsI, CardsJ, LBito, LKoz))
						return Find_Big_Koz(CardsI, CardsJ, LKoz);

					//Найден слив
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) <  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
						)
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Найден слив сливком козыря не четной
					if (!Est_MastHod(CardsI,LMast_Hod) & !Est_Koz(CardsI, LKoz))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);
					
				}
				
			}
			
			// Reached when no rule returned; Result is still 0 here, and Hod_AllsS maps 0 to a
			// legal card.
			return Result;
		}

		/**
		 * Shows the hint for the last refused tap. CARDS.GLog holds the code Touch set: 1 a first
		 * lead under obligation that isn't the strength-9 trump, 2 not beating when able, 3 not
		 * following suit, 4 not trumping, 5 discarding the last card, 6 discarding the trump 6, 7
		 * pressing ready with more than one card. Each code picks a text key, and the text goes to
		 * CARDS.DrawErManX with seat 4's Ka, Kb and Kc. Callers only call it when GLog isn't 0.
		 */
		public static final Bitmap DrawErMan(Bitmap BMIn, Activity activityDiD, String Pack){
		
		String S = "";
				
		if (CARDS.GLog == 1) S = CARDS.GetStr("L_Hint4_4_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 2) S = CARDS.GetStr("L_Err3_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 3) S = CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 4) S = CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 5) S = CARDS.GetStr("L_Err4_", CARDS.W_L, activityDiD, Pack);

		if (CARDS.GLog == 6) S = CARDS.GetStr("L_Hint4_3_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 7) S = CARDS.GetStr("L_Hint4_2_", CARDS.W_L, activityDiD, Pack);
				
		 CARDS.DrawErManX(BMIn, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4], S);
			
		return BMIn;
	}

 /**
  * Builds one frame of the game into BMIn and moves the game on a step. The CARDS.XX/CARDS.YY pair
  * selects a branch, which repaints background, buttons, tables, hands, bank and trump, may change
  * the state, and sets the next pair. XX 0 deals; 11 to 14 bid (seat XX-10); 15 is the human's
  * suit choice; 21 to 24 answer (seat XX-20); 25 and 31 to 35 discard; 41 to 46 and 51 to 54 draw
  * and trim; 1 to 5 play and clear tricks; 6 settles. Wi and Hi are the frame size.
  */
 public static final Bitmap DrawGame004(Bitmap BMIn,Activity activityDiD,String Pack,int Wi,int Hi) {
   int LKoMa[];
   Canvas c = new Canvas(BMIn);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
   c.drawBitmap(CARDS.BMBG,0,0,null);
   CARDS.TCards1 Cards1 = new CARDS.TCards1();
   Cards1.CaI = new String [6];
   Cards1.CaJ = new byte [6];
   Cards1.CaK = new byte [6];

   Cards1.KolC = 0;

   String L_Begin_Kon_,L_Exit_To_Menu_,L_Snore_,L_Vesel_,L_Pass_,L_IHelp_,L_Grust_,L_Obyz_,L_SnosCards_,L_SnesCards_,L_SnesNenu_,L_FromKo_,L_Gotovo_;

   // Button labels are looked up by key through CARDS.GetStr for language CARDS.W_L on every call.
   L_Begin_Kon_=CARDS.GetStr("L_Begin_Kon_",CARDS.W_L,activityDiD,Pack);
   L_Exit_To_Menu_=CARDS.GetStr("L_Exit_To_Menu_",CARDS.W_L,activityDiD,Pack);
   L_Snore_=CARDS.GetStr("L_Snore_",CARDS.W_L,activityDiD,Pack);
   L_Vesel_=CARDS.GetStr("L_Vesel_",CARDS.W_L,activityDiD,Pack);
   L_Pass_=CARDS.GetStr("L_Pass_",CARDS.W_L,activityDiD,Pack);
   L_IHelp_=CARDS.GetStr("L_IHelp_",CARDS.W_L,activityDiD,Pack);
   L_Grust_=CARDS.GetStr("L_Grust_",CARDS.W_L,activityDiD,Pack);
   L_Obyz_=CARDS.GetStr("L_Obyz_",CARDS.W_L,activityDiD,Pack);
   L_SnosCards_=CARDS.GetStr("L_SnosCards_",CARDS.W_L,activityDiD,Pack);
   L_SnesCards_=CARDS.GetStr("L_SnesCards_",CARDS.W_L,activityDiD,Pack);
   L_SnesNenu_=CARDS.GetStr("L_SnesNenu_",CARDS.W_L,activityDiD,Pack);
   L_FromKo_=CARDS.GetStr("L_FromKo_",CARDS.W_L,activityDiD,Pack);
   L_Gotovo_=CARDS.GetStr("L_Gotovo_",CARDS.W_L,activityDiD,Pack);

   // A pause requested by the previous step is taken here, before anything is drawn; the sleep
   // blocks the calling thread.
   if (NadoWait==1) {
	   try {Thread.sleep(1000);}catch (InterruptedException E) {}
	   NadoWait=0;
   }
   	if (NadoWait==2) {
   	   try {Thread.sleep(300);}catch (InterruptedException E) {}
   	   NadoWait=0;
   }

	   // новый кон: раздача карт
	   if ((CARDS.XX==0)){
	   // YY 1 starts a game: a bank of 16 from four seats paying 4 each, and Pula 1. YY 2, which
	   // Touch sets from the end screen, starts the next hand: Pula goes up, the hand counter goes
	   // up outside online and demo modes, and a bank left at 0 is refilled the same way.
	   if (CARDS.YY==1){ GeldB=16; for (byte j=1;j<=4;j++) {Geld[j]=-4;} CARDS.Pula=1; }

	   if (CARDS.YY==2){
		   CARDS.Pula++;

	   if ((!GAMES.AcGameOn)){
	   if ((!GAMES.Demo)){CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;}
	   CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer];
	   }
	   if (GeldB==0){GeldB=16; for (byte j=1;j<=4;j++) {Geld[j]=Geld[j]-4;} }
	   }

	   CARDS.Names[1]="PC";
	   CARDS.Names[2]="PC";
	   CARDS.Names[3]="PC";
	   if ((!GAMES.AcGameOn))  	  CARDS.Names[4]=CARDS.Players[CARDS.NPlayer][1];
	   if ((GAMES.AcGameOn)) 	  CARDS.Names[4]=GAMES.AcUser.Nick;

	   // Shuffle before dealing; the hands then take deck slots 1-4, 5-8, 9-12 and 13-16.
	   b1();

	   // Slot 5 is cleared as well, because hands reach five cards after drawing. "##" with
	   // strength 99 marks an empty slot for all the search helpers.
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[1][j]="##"; CARDS.cards_j[1][j]=99; CARDS.cards_k[1][j]=99;}
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[2][j]="##"; CARDS.cards_j[2][j]=99; CARDS.cards_k[2][j]=99;}
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[3][j]="##"; CARDS.cards_j[3][j]=99; CARDS.cards_k[3][j]=99;}
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[4][j]="##"; CARDS.cards_j[4][j]=99; CARDS.cards_k[4][j]=99;}

	   // Bito is cleared up to slot 20, past the 16 slots that tricks fill.
	   for (byte j=1;j<=20;j++) { CARDS.Bito[j]="##"; }

	   for (byte j=1;j<=4;j++) { CARDS.cards_i[1][j]=CARDS.d[j]; CARDS.cards_j[1][j]=CARDS.e[j]; CARDS.cards_k[1][j]=CARDS.q[j];}
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[2][j]=CARDS.d[j+4]; CARDS.cards_j[2][j]=CARDS.e[j+4]; CARDS.cards_k[2][j]=CARDS.q[j+4];}
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[3][j]=CARDS.d[j+8]; CARDS.cards_j[3][j]=CARDS.e[j+8]; CARDS.cards_k[3][j]=CARDS.q[j+8];}
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[4][j]=CARDS.d[j+12]; CARDS.cards_j[4][j]=CARDS.e[j+12]; CARDS.cards_k[4][j]=CARDS.q[j+12];}

	   for (byte j=1;j<=4;j++) { CARDS.Kol_Cards[j]=4; }

      CARDS.Koz="#";
      CARDS.Num_h=1;
      CARDS.Move=false;
      CARDS.Number_Hod=1;
      for (byte j=1;j<=4;j++) { Kol_Vz[j]=0; }

        for (byte j=1;j<=4;j++) { CARDS.Karta_Hod[j]="##"; CARDS.Dost_Hod[j]=99; CARDS.Dost_HodQ[j]=99;}
     // The first bidder rotates with the hand number: FHod is the counter mod 4 plus 1. Example:
     // counter 6 gives seat 3, and bidding then starts at XX 13.
     if ((!GAMES.AcGameOn)) {CARDS.FHod=(byte)(CARDS.Kon[CARDS.NPlayer]%4+1); }
     if ((GAMES.AcGameOn))  {CARDS.FHod=(byte)((CARDS0.AcGame.KonL+CARDS.Pula)%4+1); }
         CARDS.Hod=CARDS.FHod;

      CARDS.RedItog=false;
      CARDS.ItogDone=false;
      CARDS.CanToMenu=false;

      // Och is the deck index of the next card; 16 were dealt, so Go_koloda shows 36 - 17 + 1 = 20
      // left.
      CARDS.Och=17;

      GameObyz=false;

      BMIn=CARDS.Popup(BMIn);
      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Begin_Kon_,"","","red",0,true);
      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
      BMIn=CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false);
      BMIn=TablizaN1(BMIn,activityDiD,Pack);
      for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.Hod==j,Geld[j],0,Kol_Vz[j]); }

	  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
	  for (int j=1;j<=4;j++) {
	  // Each hand goes through CARDS.Porydok with trump "#" and is copied back before it is drawn
	  // and saved into cards_S.
	  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
	   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=Cards1.CaJ[k]; CARDS.cards_k[j][k]=Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
	   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
	  }

   for (int j=1;j<=4;j++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }

   for (int j=1;j<=4;j++) {
     for (int k=1;k<=4;k++) {
         cards_S[j][k]=CARDS.cards_i[j][k];
     }
   }

       CARDS.GSound="S_TasoKo";
       try {Thread.sleep(500);}catch (InterruptedException E) {}

       // Vskr_Koz must hold a value before Sost2, whose Sost calls compare against it for every
       // suit. Kh and Obyz are cleared here, and Sost2 then writes them again.
       Vskr_Koz = "#";
       Ne_Ost_Koz = false;
       CARDS.Mast_Hod="#";
       for (int j=1;j<=4;j++) {Kol_Vz[j]=0; }
       for (int j=1;j<=4;j++) {Kh[j]=0;Obyz[j]=false;}
       Sost2(CARDS.Koz);
       BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
       BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
       // EndSay 1 and KtoKh 0 open the bidding at XX FHod+10. YY 0 waits for the start button,
       // which Touch turns into YY 1.
       EndSay=1;
       KtoKh=0;
		CARDS.XX=(byte)(CARDS.FHod + 10);
       CARDS.YY=0;
       return BMIn;
     }

     // Waiting screen before bidding: the first button is drawn with true and the others with
     // false, and here Touch reacts only to the first button.
     if (((CARDS.XX>=11)&(CARDS.XX<=14))&(CARDS.YY==0)){
  	   BMIn=CARDS.Popup(BMIn);
  	   BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Begin_Kon_,"","","red",0,true);
       BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
       BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
       // таблица очков
       for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.Hod==j,Geld[j],0,Kol_Vz[j]); }
  	   BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
  	   for (int j=1;j<=4;j++) { BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]); }
  	   for (int j=1;j<=4;j++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }
  	   return BMIn;}

     // торг: компьютерные игроки объявляют храп, весёлого, обязаловку или пас
     if ((CARDS.XX>=11)&(CARDS.XX<=13)&(CARDS.YY==1)){
     	   // One computer bid per call, for seat XX-10. Any declaration leaves this phase, so
     	   // every earlier seat of the round that is still here has passed, and the table below
     	   // labels those seats.
     	   BMIn=CARDS.Popup(BMIn);
           BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
           BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
           BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
         BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
           for (int j=1;j<=4;j++) {
     	  BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
     	   }

     	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

     	   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}


    // Example: FHod 4 and XX 13 label seats 4, 1 and 2 as passed.
    if (((CARDS.FHod==1)&(CARDS.XX==12))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}
    if (((CARDS.FHod==1)&(CARDS.XX==13))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));}
    if (((CARDS.FHod==2)&(CARDS.XX==11))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4));}

 	   if (((CARDS.FHod==2)&(CARDS.XX==13))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); }
     if (((CARDS.FHod==3)&(CARDS.XX==11))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4));}
     if (((CARDS.FHod==3)&(CARDS.XX==12))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(1));}

     	 if (((CARDS.FHod==4)&(CARDS.XX==11))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4));}
     if (((CARDS.FHod==4)&(CARDS.XX==12))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(1)); }
     if (((CARDS.FHod==4)&(CARDS.XX==13))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));}

 	 boolean Was1=true;
 		 if (Was1) {

   	  // A snore bid (KhY 1): KhZ's suit becomes trump, the seat becomes KtoKh, and answers start
   	  // at the next seat. XX + 11 turns bid value 1x into answer value 2(x+1), with 25 wrapped to
   	  // 21. Example: seat 2 at XX 12 leads to XX 23, seat 3's answer. NewSost then plans the
   	  // answers.
   	  if ((KhY[CARDS.XX-10]==1)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) (CARDS.XX-10)); CARDS.GSound="S_ToHrap";
   		  Kh[CARDS.XX-10]=1;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  CARDS.XX=(byte)(CARDS.XX+11); if (CARDS.XX==25) {CARDS.XX=21;}
   		 EndSay=1;
   		  CARDS.YY=1; NewSost(CARDS.Koz); Was1=false; NadoWait=1;
   	  }
 		 }
   if (Was1) {
				  // KhY 2 goes the same way with Kh 2.
				  if ((KhY[CARDS.XX-10]==2)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) (CARDS.XX-10));CARDS.GSound="S_ToVese";
   		  Kh[CARDS.XX-10]=2;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  CARDS.XX=(byte)(CARDS.XX+11); if (CARDS.XX==25) {CARDS.XX=21;}
   		 EndSay=1;
   		  CARDS.YY=1;NewSost(CARDS.Koz); Was1=false; NadoWait=1;
   	  }}
   	 if (Was1) {
   		  // An obligation (KhY 9) skips answers, discards and drawing: XX 45 goes straight to the
   		  // start of play, and every seat whose Kh isn't 1 gets 5, so all of them play.
   		  if ((KhY[CARDS.XX-10]==9)) {
   			  BMIn=CARDS.SayPlayers(BMIn,L_Obyz_,"b",(byte) (CARDS.XX-10));
   			  CARDS.GSound="S_ToObyz";
   		  Kh[CARDS.XX-10]=1;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  Obyz[CARDS.XX-10]=true;
   		  CARDS.XX=45;
   		  CARDS.YY=1;
   		  for (int i=1;i<=4;i++) {
   			  if (Kh[i]!=1) { Kh[i]=5; }
   		  }
   		  GameObyz=true;
   		  Was1=false;
   	  }}

   	 if (Was1) {
   		  // A pass moves to the next seat. EndSay reaching 5 means all four seats passed, and the
   		  // hand ends at XX 6. NadoWait 2 asks for a short pause on the next call.
   		  if ((KhY[CARDS.XX-10]==0)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (CARDS.XX-10));
   		  CARDS.GSound="S_DiPass";
   		  Kh[CARDS.XX-10]=0;
   		  CARDS.XX=(byte)(CARDS.XX+1); EndSay=EndSay+1; if (EndSay==5) {CARDS.XX=6;CARDS.YY=1;}
   		  NadoWait=2;
   	  }}

   	 BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	// The dealer mark follows FHod until someone declares and KtoKh from then on.
	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,(CARDS.FHod==j&KtoKh==0)|KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

 	 // After a declaration the hands go through Porydok again with the new trump.
 	 if (KtoKh!=0){
 	 for (int j=1;j<=4;j++) {
 	  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
 	   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=Cards1.CaJ[k]; CARDS.cards_k[j][k]=Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
 	   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 	  }
 	 }
   	  // Branches that move the game on without a tap set CARDS.Invalidate here; screens that wait
   	  // for the human, such as the human's bid, return without it.
   	  CARDS.Invalidate=true;
   	  return BMIn;}

   // ход торга у игрока-человека
   if ((CARDS.XX==14)&(CARDS.YY==1)){
          	  		  // Human bid screen with all three buttons active. Touch records the choice
          	  		  // in YY: 2 for the first button with Kh[4] 1, 3 for the second with Kh[4] 2,
          	  		  // 4 for pass. The branch below applies it.
          	  		  BMIn=CARDS.Popup(BMIn);
         	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,true);
         	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,true);
         	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,true),activityDiD,Pack);
         	          // таблица очков
         	        for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.FHod==j,Geld[j],Kh[j],Kol_Vz[j]); }
         	 					  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
             	  				  for (int j=1;j<=4;j++) {
             	  				  BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
             	  				  }

             	  				BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 // Seats that bid before seat 4 in this round are labelled as passed; with FHod 4 there are
	 // none.
	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

   	 BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	   // When Sost2 planned an obligation for seat 4, it is declared at once without a tap and
	   // play is set up at XX 45; XX-10 is 4 here.
	   if (KhY[4]==9) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Obyz_,"b",(byte) (CARDS.XX-10));
   		  CARDS.GSound="S_ToObyz";
   		  Kh[CARDS.XX-10]=1;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  Obyz[CARDS.XX-10]=true;
   		  CARDS.XX=45;
   		  CARDS.YY=1;
   		  for (int i=1;i<=4;i++) {
   			  if (Kh[i]!=1) { Kh[i]=5; }
   		  }
   		  GameObyz=true;

     	 for (int j=1;j<=4;j++) {
     	  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
     	   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=Cards1.CaJ[k]; CARDS.cards_k[j][k]=Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
     	   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
     	  }

                          String SS1=CARDS.GetStr("L_GameX_",CARDS.W_L,activityDiD,Pack);
                          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS1,"","","red",0,false);
                          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
                          BMIn=CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false);
		  CARDS.Invalidate=true;
   	  return BMIn;}

   	  return BMIn;}

         	 		  // Applies the human's bid. A declaration goes to XX 15 for the suit choice.
         	 		  // The hand goes through Porydok with CARDS.Koz as it stands, still "#" at
         	 		  // this point.
         	 		  if ((CARDS.XX==14)&(CARDS.YY==2|CARDS.YY==3|CARDS.YY==4)){
         	  		  BMIn=CARDS.Popup(BMIn);
         	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
         	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
         	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
         	  		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

             	  				  for (int j=1;j<=4;j++) {
             	  				  BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
             	  				  }

             	  				BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

 	  if (CARDS.YY==2|CARDS.YY==3) {

 		for (int j=1;j<=4;j++) {
 		  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
 		   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=Cards1.CaJ[k]; CARDS.cards_k[j][k]=Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
 		   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 		  }

 		 if (CARDS.YY==2) {CARDS.GSound="S_ToHrap"; BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) 4); Kh[4]=1; }
 		 if (CARDS.YY==3) {CARDS.GSound="S_ToVese"; BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) 4); Kh[4]=2; }
 		 CARDS.XX=15;CARDS.YY=0;
 		}

 		 // A pass moves to the next seat, with 15 wrapping to 11. EndSay 5 sends the hand to XX 6;
 		 // the YY 1 that follows matches what that test sets.
 		 if (CARDS.YY==4) {
 			CARDS.GSound="S_DiPass";
 		   	  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (4));
 		   	  CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==15) {CARDS.XX=11;}
 		   	EndSay=EndSay+1; if (EndSay==5) {CARDS.XX=6;CARDS.YY=1;}
 		   	 CARDS.YY=1;
 		   	  NadoWait=2;
 		   }

 		 for (int j=1;j<=4;j++) {BMIn=TabPlayers(BMIn,(byte) j,CARDS.FHod==j&KtoKh==0|KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

 		 	   	BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

 		 	   	CARDS.Invalidate=true;
  	 		   return BMIn;}
 	      // выбор козыря .....яблоки трэфы и т.п.
   if ((CARDS.XX==15)&(CARDS.YY==0)){
  	 		   // Suit choice for the human declarer. The four buttons at aMast to dMast carry the
  	 		   // suit marks, and Touch writes the tapped suit to CARDS.Koz and sets YY 1.
  	 		   BMIn=CARDS.Popup(BMIn);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
       		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

      	  			for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }

      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

      	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

       if (Kh[4]==1) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) 4); }
       if (Kh[4]==2) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) 4); }

// Empty labels: the suit bitmaps drawn next, inset by P(5), are the only content.
BMIn=CARDS.DrawButton(BMIn,aMast1,bMast1,cMast1,dMast1,"","","","aqua",0,false);
BMIn=CARDS.DrawButton(BMIn,aMast2,bMast2,cMast2,dMast2,"","","","aqua",0,false);
BMIn=CARDS.DrawButton(BMIn,aMast3,bMast3,cMast3,dMast3,"","","","aqua",0,false);
BMIn=CARDS.DrawButton(BMIn,aMast4,bMast4,cMast4,dMast4,"","","","aqua",0,false);

c.drawBitmap (CARDS.BMCards_Ch00,null,new Rect((aMast1+P(5)),(bMast1+P(5)),cMast1-P(5),dMast1-P(5)), paint);
c.drawBitmap (CARDS.BMCards_Bu00,null,new Rect((aMast2+P(5)),(bMast2+P(5)),cMast2-P(5),dMast2-P(5)), paint);
c.drawBitmap (CARDS.BMCards_Kr00,null,new Rect((aMast3+P(5)),(bMast3+P(5)),cMast3-P(5),dMast3-P(5)), paint);
c.drawBitmap (CARDS.BMCards_Pi00,null,new Rect((aMast4+P(5)),(bMast4+P(5)),cMast4-P(5),dMast4-P(5)), paint);

	 		  BMIn=GAMES.MyWrite(BMIn,CARDS.GetStr("L_SelectKoz1_",CARDS.W_L,activityDiD,Pack),P(20), Color.YELLOW,0,Wi,( bMast1-P(50)) ,(byte) 1);
	   	  		    return BMIn;}
 ///////////////////////////////// смена хозяина ...............................................................
   if ((CARDS.XX==15)&(CARDS.YY==1)){
       		   // The human declared and picked a suit.
       		   BMIn=CARDS.Popup(BMIn);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
       		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

      	  	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

      		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }

      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

      	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

     if (Kh[4]==1) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) 4); }
     if (Kh[4]==2) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) 4); }

     // KtoKh becomes 4, answers start at seat 1 (XX 21), and NewSost plans the computer answers
     // for CARDS.Koz, reading Kh[4], which Touch set.
     CARDS.XX=21;CARDS.YY=1;
     KtoKh=4; EndSay=1; NewSost(CARDS.Koz);
   	 if (KtoKh!=0){
     for (int j=1;j<=4;j++) {
      Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
       for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=Cards1.CaJ[k]; CARDS.cards_k[j][k]=Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
       BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      }
     }

     NadoWait=2;
     CARDS.Invalidate=true;
  	 return BMIn;
  	 }

   // ..........ГРУСТ ................................................................................................
   if (((CARDS.XX>=21)&(CARDS.XX<=23))&(CARDS.YY==1)){
   	  		  // One computer answer per call, for seat XX-20, taken from NewSost's plan: 5 and 6
   	  		  // join the hand with that Kh, and 0 passes. The fixed table below labels answers
   	  		  // given earlier from KtoKh and XX.
   	  		  BMIn=CARDS.Popup(BMIn);
     	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_IHelp_,"","","red",0,false);
     	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
     	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
     	  		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

           	        for (int j=1;j<=4;j++) {BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);}

           	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

  	  			   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

  	       if ((Kh[KtoKh]==1)) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) KtoKh); }
  	       if ((Kh[KtoKh]==2)) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) KtoKh); }

  		             if ((KtoKh==1)&(CARDS.XX==23)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
  		             if ((KtoKh==1)&(CARDS.XX==23)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 2);}
  		             if ((KtoKh==1)&(CARDS.XX==23)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(2));}
                     if ((KtoKh==2)&(CARDS.XX==21)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
  		             if ((KtoKh==2)&(CARDS.XX==21)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
 		             if ((KtoKh==2)&(CARDS.XX==21)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}

       		             if ((KtoKh==2)&(CARDS.XX==21)&(Kh[4]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4);}
         		         if ((KtoKh==2)&(CARDS.XX==21)&(Kh[4]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4);}
   		                 if ((KtoKh==2)&(CARDS.XX==21)&(Kh[4]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(4));}
                         if ((KtoKh==3)&(CARDS.XX==21)&(Kh[4]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4);}
         		         if ((KtoKh==3)&(CARDS.XX==21)&(Kh[4]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4);}
   		                 if ((KtoKh==3)&(CARDS.XX==21)&(Kh[4]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(4));}

         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[4]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4);}
         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[4]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4);}
   		                 if ((KtoKh==3)&(CARDS.XX==22)&(Kh[4]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(4));}

         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[1]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 1);}
         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[1]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 1);}
   		                 if ((KtoKh==3)&(CARDS.XX==22)&(Kh[1]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}

                         if ((KtoKh==4)&(CARDS.XX==22)&(Kh[1]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 1);}
         		         if ((KtoKh==4)&(CARDS.XX==22)&(Kh[1]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 1);}
   		                 if ((KtoKh==4)&(CARDS.XX==22)&(Kh[1]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}
        		         if ((KtoKh==4)&(CARDS.XX==23)&(Kh[1]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 1);}
         		         if ((KtoKh==4)&(CARDS.XX==23)&(Kh[1]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 1);}
   		                 if ((KtoKh==4)&(CARDS.XX==23)&(Kh[1]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}

     		             if ((KtoKh==4)&(CARDS.XX==23)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
   		                 if ((KtoKh==4)&(CARDS.XX==23)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b", (byte)(2));}
  		                 if ((KtoKh==4)&(CARDS.XX==23)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));}

  	 	boolean Was2=true;
 		 if (Was2) {
  		  // After each answer XX moves on, 25 wrapping to 21. EndSay 4 means the three other seats
  		  // have answered, which leads to the discard prompt at XX 25. Example: KtoKh 2 hears
  		  // seats 3, 4 and 1.
  		  if ((KhY[CARDS.XX-20]==5)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) (CARDS.XX-20));CARDS.GSound="S_DiPlay";
   		   Kh[CARDS.XX-20]=5;
   		   CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
   		   EndSay=EndSay+1; if (EndSay==4) {CARDS.XX=25;}
   		   Was2=false; NadoWait=2;}}
   		 if (Was2) {
   		  if ((KhY[CARDS.XX-20]==6)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) (CARDS.XX-20));CARDS.GSound="S_ToGrus";
   		   Kh[CARDS.XX-20]=6;
   		   CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
   		   EndSay=EndSay+1; if (EndSay==4) {CARDS.XX=25;}
   		   Was2=false; NadoWait=1;}}
   		 if (Was2) {
   		  if ((KhY[CARDS.XX-20]==0)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (CARDS.XX-20));CARDS.GSound="S_DiPass";
   		   Kh[CARDS.XX-20]=0;
   		   CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
   		   EndSay=EndSay+1; if (EndSay==4) {CARDS.XX=25;}
   		   NadoWait=2;}}

   		   	   	BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

  		   // If only the declarer is still in when answers end, the hand skips to XX 6, where
  		   // KolWho 1 gives the declarer the bank.
  		   byte kolpl=0;
                     for (int j=1;j<=4;j++) {
                         if (Kh[j]!=0) {kolpl=(byte)(kolpl+1);}
                         }
                     if (((kolpl==1)&(CARDS.XX==25))) { CARDS.XX=6; }
                      CARDS.Invalidate=true;
 return BMIn;
  	   	}

   // Human answer screen: the first and third buttons are active, and the second only when NewSost
   // planned 6 for seat 4, which is also the only case in which Touch accepts it.
   if ((CARDS.XX==24)&(CARDS.YY==1)){
  		  BMIn=CARDS.Popup(BMIn);
    		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_IHelp_,"","","red",0,true);
    	      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,KhY[4]==6);
    	      BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,true),activityDiD,Pack);

             for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
        	 BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

        	 for (int j=1;j<=4;j++) {BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);}

        	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

      		   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      	       if ((Kh[KtoKh]==1)) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) KtoKh); }
      	       if ((Kh[KtoKh]==2)) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) KtoKh); }

      		      if ((KtoKh==1)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
      		      if ((KtoKh==1)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 2);}
      		      if ((KtoKh==1)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(2));}
      		      if ((KtoKh==1)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
      		      if ((KtoKh==1)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
      		      if ((KtoKh==1)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}
          		      if ((KtoKh==2)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
          		      if ((KtoKh==2)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
          		      if ((KtoKh==2)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}

        	 		  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
  		   return BMIn;
  	     }

   if ((CARDS.XX==24)&(CARDS.YY==2|CARDS.YY==3|CARDS.YY==4)){
  		  BMIn=CARDS.Popup(BMIn);
    		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_IHelp_,"","","red",0,false);
    	      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
    	      BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

             for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
        	 BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

        	  for (int j=1;j<=4;j++) {BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);}

        	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

        	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

      		   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      	       if ((Kh[KtoKh]==1)) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) KtoKh); }
      	       if ((Kh[KtoKh]==2)) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) KtoKh); }

      	   		 if ((KtoKh==1)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
      		     if ((KtoKh==1)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 2);}
    	         if ((KtoKh==1)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(2));}
    	  		 if ((KtoKh==1)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
    		     if ((KtoKh==1)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
    	         if ((KtoKh==1)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}
        	     if ((KtoKh==2)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
        		 if ((KtoKh==2)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
        	     if ((KtoKh==2)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}

  	 // Applies the human answer and moves on like the computer branch.
  	 if (CARDS.YY==2|CARDS.YY==3) {
  		BMIn=TabPlayers(BMIn,(byte) 4,true,Geld[4],Kh[4],Kol_Vz[4]);
  		if (CARDS.YY==2){CARDS.GSound="S_DiPlay";  BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4); Kh[4]=5;}
  		if (CARDS.YY==3){CARDS.GSound="S_ToGrus";  BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4); Kh[4]=6;}
  		 }

  		 if (CARDS.YY==4) {
  			CARDS.GSound="S_DiPass";
  		   	  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (4));
  		   	  Kh[4]=0;
  		 }

   		NadoWait=2;
  		CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
  		EndSay=EndSay+1;
  		CARDS.YY=1;
                // After the fourth answer, seats 2 to 4 all at 0 ends the hand at XX 6; otherwise
                // discarding starts at XX 25.
                if (((EndSay==4)&(Kh[2]==0)&(Kh[3]==0)&(Kh[4]==0))) { CARDS.XX=6;CARDS.YY=1; }
                if (((EndSay==4)&((Kh[2]!=0)|(Kh[3]!=0)|(Kh[4]!=0)))) { CARDS.XX=25; CARDS.YY=1; }
   	      CARDS.Invalidate=true;
  		 return BMIn;}

   // Discard prompt listing every seat's bid or answer. Touch starts discarding at XX KtoKh+30, so
   // the declarer discards first.
   if (((CARDS.XX==25)&(CARDS.YY==1))){
       		  BMIn=CARDS.Popup(BMIn);
     	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_SnosCards_,"","","red",0,true);
     	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
     	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

        	 for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
          BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

    	        for (int j=1;j<=4;j++) {
    	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
    	          }
    	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
    	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
        for (int j=1;j<=4;j++) {
            if (Kh[j]==1) { BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) j);}
            if (Kh[j]==2) { BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) j);}
            if (Kh[j]==5) { BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) j);}
            if (Kh[j]==6) { BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) j);}
            if (Kh[j]==0) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) j);}
    	}
 		  return BMIn;}

    // снос карт компьютерными игроками
    if (((CARDS.XX>=31)&(CARDS.XX<=33)&(CARDS.YY==1))|((CARDS.XX==34)&(CARDS.YY==1)&(Kh[4]==0))){
    	   // Discards for computer seats XX-30, and for seat 4 when it has passed.
    	   BMIn=CARDS.Popup(BMIn);
    	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_SnosCards_,"","","red",0,false);
    	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
    	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

    	     for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
    	        BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

    	    // Kh 2 or 6 keep only trumps (mode 2), Kh 1 or 5 keep trumps and strength-9 cards
    	    // (mode 3), and Kh 0 throws the whole hand away (mode 4).
    	    if ((Kh[CARDS.XX-30]==2)|(Kh[CARDS.XX-30]==6)) {
    	      Snos((byte) (CARDS.XX-30),(byte) 2,CARDS.Koz);
    	    }

    	   if ((Kh[CARDS.XX-30]==1)|(Kh[CARDS.XX-30]==5)) {
      	      Snos((byte) (CARDS.XX-30),(byte) 3,CARDS.Koz);
      	    }

    	   if ((Kh[CARDS.XX-30]==0)|(Kh[CARDS.XX-30]==0)) {
        	      Snos((byte) (CARDS.XX-30),(byte) 4,CARDS.Koz);
        	    }

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }
      	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
      	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
        for (int j=1;j<=4;j++) {
            if (Kh[j]==1) { BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) j);}
            if (Kh[j]==2) { BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) j);}
            if (Kh[j]==5) { BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) j);}
            if (Kh[j]==6) { BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) j);}
            if (Kh[j]==0) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) j);}
    	}
        // XX moves on, 35 wrapping to 31, and stops at 35 once the next seat is the declarer.
        // Example: KtoKh 2 runs 32, 33, 34, 31, then 35.
        CARDS.XX=(byte)(CARDS.XX+1);
        CARDS.YY=1;
        if (CARDS.XX==35) { CARDS.XX=31;}
        if (KtoKh==CARDS.XX-30) {CARDS.XX=35;CARDS.YY=1;}
      	 CARDS.Invalidate=true;
    	  return BMIn;
    }

    // снос карт игроком-человеком
    if (((CARDS.XX==34|CARDS.XX==54&CARDS.Kol_Cards[4]==5)&(CARDS.YY==1)&Kh[4]!=0)){
        	  // Human discards by tapping cards, which Touch removes: at XX 34 this is the discard
        	  // round, at XX 54 it trims a fifth card. The condition above parses as 34, or 54
        	  // with five cards, because & binds tighter than |.
        	  BMIn=CARDS.Popup(BMIn);
        	  // The ready button is active when Kh[4] is 1 or 5, or when it is 2 or 6 with one
        	  // card left; Touch uses the same test.
        	  boolean WasLShos=false;
        	  	  if (Kh[4]==1) {WasLShos=true;}
        	  	  if (Kh[4]==2&CARDS.Kol_Cards[4]==1) {WasLShos=true;}
        	  	  if (Kh[4]==5) {WasLShos=true;}
        	  	  if (Kh[4]==6&CARDS.Kol_Cards[4]==1) {WasLShos=true;}
        	 BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Gotovo_,"","","red",0,WasLShos);
        	BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
        	 BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

      	   	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
      	BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }
      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
      	  		BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
      	  		if (CARDS.XX==34) {
                for (int j=1;j<=4;j++) {
                    if (Kh[j]==1) { BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) j);}
                    if (Kh[j]==2) { BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) j);}
                    if (Kh[j]==5) { BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) j);}
                    if (Kh[j]==6) { BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) j);}
                    if (Kh[j]==0) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) j);}
            	}
      	  		}

        if (CARDS.XX==54) {
        	for (int j=1;j<=4;j++) {
             BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }
        }
      	  	   BMIn=CARDS.SayPlayers(BMIn,L_SnesNenu_,"o",(byte) 4);
      		   if (CARDS.GLog!=0){
         	          BMIn=DrawErMan(BMIn,activityDiD,Pack);
      		   }

      		   return BMIn;
              }

   // All discards are done; the button waits for a tap, which Touch turns into XX KtoKh+40, so the
   // declarer draws first.
   if ((CARDS.XX==35)&(CARDS.YY==1)){
   		  BMIn=CARDS.Popup(BMIn);
  	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_FromKo_,"","","red",0,true);
  	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
  	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

  	  for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
   		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
 	        for (int j=1;j<=4;j++) {
 	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 	          }

 	  				 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
 	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
 	  			   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

               		  return BMIn;
               	 }

   // добор карт из колоды
   if (((CARDS.XX>=41)&(CARDS.XX<=44)&(CARDS.YY==1)&(CARDS.Move==false))){

	   // Draw round for seat XX-40: Kh 1 or 5 fill up to 4 cards, Kh 2 or 6 up to 5, and Kh 0
	   // takes none. A seat already full moves XX on, 45 wrapping to 41. When that reaches the
	   // declarer again, Kh 1 goes to XX 45 to play and Kh 2 to 46 to trim hands of five.
	   if ((Kh[CARDS.XX-40]==1)&(CARDS.Kol_Cards[CARDS.XX-40]<4)|
			   (Kh[CARDS.XX-40]==2)&(CARDS.Kol_Cards[CARDS.XX-40]<5)|
			   (Kh[CARDS.XX-40]==5)&(CARDS.Kol_Cards[CARDS.XX-40]<4)|
			   (Kh[CARDS.XX-40]==6)&(CARDS.Kol_Cards[CARDS.XX-40]<5)) {}
	   else { CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==45) {CARDS.XX=41;}
	   if ((KtoKh==CARDS.XX-40)&(Kh[KtoKh]==1)) {CARDS.XX=45;}
       if ((KtoKh==CARDS.XX-40)&(Kh[KtoKh]==2)) {CARDS.XX=46;}
       CARDS.YY=1;
   		  BMIn=CARDS.Popup(BMIn);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
   		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
   		  for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
   		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
   	      for (int j=1;j<=4;j++) {
   	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
   	          }
   		  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
   		  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
   		   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}
    	  CARDS.Invalidate=true;
      	 return BMIn;}

      	 // Only seat 4's card flies face up; "00" draws a back for the other seats.
      	 if ((CARDS.XX==44)){
           CardFly=CARDS.d[CARDS.Och];
      	 } else {CardFly="00";}

      	 // One card leaves the deck at index Och. The animation branch adds it to the hand on
      	 // landing, and this branch then runs again for the next card.
      	 CardFlyI=CARDS.d[CARDS.Och];
      	 CardFlyJ=CARDS.e[CARDS.Och];
        	  CARDS.Och++;

          // The card flies from the deck at Xa+P(12), Xb+P(50) to the middle of the seat's Ka to
          // Kc span, less half a card width so that it ends up centred.
          CARDS.x_FlyCard=CARDS.Xa+P(12);
          CARDS.y_FlyCard=CARDS.Xb+P(50);
          CARDS.x_FlyFrom=CARDS.x_FlyCard;
          CARDS.y_FlyFrom=CARDS.y_FlyCard;
          CARDS.x_FlyTo=CARDS.Ka[CARDS.XX-40]+(CARDS.Kc[CARDS.XX-40]-CARDS.Ka[CARDS.XX-40])/2-CARDS.WCard/2;
          CARDS.y_FlyTo=CARDS.Kb[CARDS.XX-40];

      	 	  CARDS.Move=true;

      	  }

   // Ready to play (XX 45) or to trim fifth cards (XX 46). The first four slots of each hand are
   // saved to cards_S here for the end screen.
   if ((((CARDS.XX==45)|(CARDS.XX==46))&(CARDS.YY==1))){
   	    BMIn=CARDS.Popup(BMIn);
   	  		  String SS1="";
   	          if ((CARDS.XX==45)) {SS1=CARDS.GetStr("L_GameX_",CARDS.W_L,activityDiD,Pack);}
   	          if ((CARDS.XX==46)) {SS1=L_SnesCards_;}
   	            BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS1,"","","red",0,true);
 		       BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
 		       BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
 		       for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
 		       BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

 	        for (int j=1;j<=4;j++) {
 	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 	          }

 	  		 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
 	  		 BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
 	  		 for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}
 	       if (GameObyz) {BMIn=CARDS.SayPlayers(BMIn,L_Obyz_,"b",(byte) KtoKh);}

 	        // сохраняем карты для показа
 	       for (int j=1;j<=4;j++) {
 	        	     for (int k=1;k<=4;k++) {
 	        	 	        cards_S[j][k]=CARDS.cards_i[j][k];
 	        	 	    }
 	        	 	}

 		         return BMIn;}

   // Trim round for seat XX-50, which Touch starts at the declarer. Seat 4 comes here at XX 54
   // only with 4 or 0 cards; with five, the tap branch handles it first.
   if ((((CARDS.XX>=51)&(CARDS.XX<=53))&(CARDS.YY==1)|((CARDS.XX==54))&(CARDS.YY==1)&(CARDS.Kol_Cards[4]==4|CARDS.Kol_Cards[4]==0))){

   		  BMIn=CARDS.Popup(BMIn);
          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_SnesCards_,"","","red",0,false);
          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

        for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
      		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

      	 // A hand of five drops one card through Snos mode 1.
      	 if (CARDS.Kol_Cards[CARDS.XX-50]==5) { Snos((byte) (CARDS.XX-50),(byte) 1,CARDS.Koz); }

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }

      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

      	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      		       // XX moves on, 55 wrapping to 51, and goes to XX 45 once the next seat is the
      		       // declarer.
      		       CARDS.XX=(byte)(CARDS.XX+1);
      		       CARDS.YY=1; if (CARDS.XX==55) { CARDS.XX=51; }
      	            if (KtoKh==CARDS.XX-50) { CARDS.XX=45;CARDS.YY=1; }

      	  CARDS.Invalidate=true;
      	  return BMIn;}

   // конец кона: подсчёт и расчёт банка
   if ((CARDS.XX==6)&(CARDS.YY==1)){

     // End of hand: all hands are drawn open with the last trick's cards, and the money is settled
     // once.
     BMIn=CARDS.Popup(BMIn);

   for (byte i=1;i<=4;i++){ BMIn=DrawCards(BMIn,CARDS.cards_i[i],true,CARDS.TestOpenX,i,CARDS.Kol_Cards[i]); }

       BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[1],"y",(byte) 1);
       BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[2],"y",(byte) 2);
     	BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[3],"y",(byte) 3);
       	BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[4],"y",(byte) 4);

         	   for (byte k=1;k<=4;k++) {
         	          if (!CARDS.Karta_Hod[k].equals("##")) {
         		  // Table slot k was played by seat HodWas+k-1, wrapped into 1 to 4. HodWas keeps
         		  // the last trick's leader because Hod has already moved to its winner.
         		  byte HH=(byte)(CARDS.HodWas+k-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
         		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[k],CARDS.ihod[HH],CARDS.jhod[HH]);
         		  }
         	   }

   BMIn=TablizaN1(BMIn,activityDiD,Pack);

   		                 // KolWho counts seats still in the hand. Krug becomes 1 when someone
   		                 // lost: a declarer (Kh 1 or 2) with at most one trick, or any other
   		                 // player with none.
   		                 byte KolWho=0, Krug=0;

   		                 for (byte k=1;k<=4;k++) {
   		                         if (Kh[k]!=0) {KolWho++;}
   		                     }

   		                 // The hand is settled once, however often this screen is drawn.
   		                 if (!CARDS.ItogDone) {
   		                 // ItogDone makes the settlement below run once however often this screen
   		                 // is drawn.
   		                 CARDS.ItogDone=true;
   		                 if (KolWho>=2) {

   		                 int BankRez=0;
   		                 // In an obligation hand with O_Obyz1 on, the bank above 16 is held back
   		                 // and only 16 is played for. Example: GeldB 40 sets aside 24, which is
   		                 // added back to the bank after settlement.
   		                 if ((GeldB!=16&O_Obyz1&GameObyz)) {BankRez=GeldB-16; GeldB=16;}

                            for (byte k=1;k<=4;k++) {
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==0)) {Krug=1;}
                            // Each player in the hand gets GeldB/4 per trick, with integer
                            // division. Example with GeldB 16: one trick pays 4, two pay 8, three
                            // 12, four 16. With GeldB 18, one trick pays 4 and three pay 3 * 4 =
                            // 12.
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==1)) {Krug=1; Geld[k]=Geld[k]+GeldB/4;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==2)) { Geld[k]=Geld[k]+GeldB/2;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==3)) { Geld[k]=Geld[k]+3*(GeldB/4);}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==4)) { Geld[k]=Geld[k]+GeldB;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==0))) {Krug=1;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==1))) {Geld[k]=Geld[k]+GeldB/4;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==2))) { Geld[k]=Geld[k]+GeldB/2;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==3))) { Geld[k]=Geld[k]+3*(GeldB/4);}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==4))) { Geld[k]=Geld[k]+GeldB;}
                            }

                            // Losers pay into the next bank: a non-declarer with no trick pays
                            // GeldB, a declarer with at most one trick pays twice GeldB. Example:
                            // GeldB 16, declarer with one trick and one other player with none:
                            // new bank 32 + 16 = 48, and the declarer nets 4 - 32 = -28.
                            if (Krug==1) {
                            // проигравшие платят в новый банк
                            int NewBank=0;
                            for (byte k=1;k<=4;k++) {
                            if (((Kh[k]>=5)&(Kol_Vz[k]==0))) {NewBank=NewBank+GeldB; Geld[k]=Geld[k]-GeldB;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]<=1)) {NewBank=NewBank+2*GeldB; Geld[k]=Geld[k]-2*GeldB;}
                            }
                            GeldB=NewBank;
                            }

                            if (BankRez!=0&O_Obyz1&GameObyz) { GeldB=GeldB+BankRez; }

                       // The sound reflects the human's own result when seat 4 played.
                       if (((Kh[4]!=0)))   {
                          if (((Kh[4]>=5)&(Kol_Vz[4]==0))) { CARDS.GSound="S_KoBadX"; } else {
                            if ((((Kh[4]==1)|(Kh[4]==2)))&(Kol_Vz[4]<=1)) {CARDS.GSound="S_KoBadX"; } else { CARDS.GSound="S_KoGutX"; } }
                            }

                      	 }
   // A lone declarer takes the whole bank; Krug stays 0, so the bank is cleared below.
   if (KolWho==1) { Geld[KtoKh]=Geld[KtoKh]+GeldB;    }

   // When nobody played, each seat pays 4 more into the bank, which carries over because Krug is
   // 1.
   if (KolWho==0)   {GeldB=GeldB+16; for (byte j=1;j<=4;j++) {Geld[j]=Geld[j]-4;}  Krug=1;}

	// With no loser the bank has been paid out and is emptied; the next deal refills it to 16.
	if (Krug==0) {GeldB=0;  }

	 if (CARDS.O_SoundW) {	try {Thread.sleep(700);}catch (InterruptedException E) {} }

       	if (Krug==0) {	CARDS.GSound="S_To16Bk";} else {CARDS.GSound="S_ToPrik";}
   		                 }

        // Game end: offline after hand CARDS.MaxKons with money in the bank, in demo after hand
        // 10, online once Pula reaches CARDS.MaxNet. The bank is then split with GeldB/4 to each
        // seat.
        boolean Vse=(CARDS.Kon[CARDS.NPlayer]==CARDS.MaxKons&GeldB!=0&!GAMES.AcGameOn)|
        	(GeldB!=0&GAMES.Demo&CARDS.Kon[CARDS.NPlayer]==10);

        Vse=Vse|((CARDS.Pula>=CARDS.MaxNet&GAMES.AcGameOn&GeldB!=0));

        // A bank of 20000 or more is split the same way. These checks run on every call of this
        // screen, but each split zeroes GeldB, and both tests need a non-zero bank, so nothing is
        // paid twice.
        if (((!Vse)&(GeldB>=20000))) {
        	try {Thread.sleep(700);}catch (InterruptedException E) {}
                for (int j=1;j<=4;j++) {
                Geld[j]=Geld[j]+GeldB/4;
                }
              GeldB=0;
       	  	CARDS.GSound="S_To16Bk";
            String SS1=CARDS.GetStr("L_BankBig1_",CARDS.W_L,activityDiD,Pack);
                              BMIn=GAMES.MyWrite(BMIn,SS1,P(18),Color.YELLOW,0,Wi,(Hi/2)-P(10),(byte) 4);
                              SS1=CARDS.GetStr("L_BankBig2_",CARDS.W_L,activityDiD,Pack);
                              BMIn=GAMES.MyWrite(BMIn,SS1,P(18),Color.YELLOW,0,Wi,(Hi/2)+P(30),(byte) 4);
        	  }

        if (Vse) {
        	try {Thread.sleep(700);}catch (InterruptedException E) {}
      	    for (int j=1;j<=4;j++) {
                Geld[j]=Geld[j]+GeldB/4;
                }
      	    GeldB=0;
       	  	CARDS.GSound="S_To16Bk";
        }

        if ((CARDS.Pula>=CARDS.MaxNet&GAMES.AcGameOn&GeldB!=0))
       	  {
       	    		    for (int j=1;j<=4;j++) {
       	                Geld[j]=Geld[j]+GeldB/4;
       	                }
       	              GeldB=0;
       	       	  	  CARDS.GSound="S_To16Bk";
       	  		  }

         // CARDS.Res takes the human's score.
         CARDS.Res=Geld[4];
         String SS1=CARDS.GetStr("L_Next_Kon_",CARDS.W_L,activityDiD,Pack);
         // The next-hand button is enabled while hands remain. The exit button is enabled offline
         // once the bank is empty and online once Pula reaches MaxNet.
         if ((!GAMES.AcGameOn)) {Can7=CARDS.Kon[CARDS.NPlayer]<CARDS.MaxKons&!GAMES.Demo|GAMES.Demo&CARDS.Kon[CARDS.NPlayer]<10;}
         if ((!GAMES.AcGameOn)) {Can8=GeldB==0; }
         if ((GAMES.AcGameOn)) {Can7=CARDS.Pula!=CARDS.MaxNet;}
         if ((GAMES.AcGameOn)) {Can8=CARDS.Pula==CARDS.MaxNet;}
        	BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS1,"","","red",0,Can7);
         BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,Can8);

         BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
         BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

         for (byte j=1;j<=4;j++) {
         BMIn=TabPlayers(BMIn,j,CARDS.Hod==j,Geld[j],Kh[j],Kol_Vz[j]); }

         // cards_S still holds the four cards of each hand saved before play.
         if (O_ShowEnd) {
         for (byte j=1;j<=4;j++) {
             BMIn=DrawCards(BMIn,cards_S[j],true,true,j,(byte) 4);
          }
         }

         	  	  return BMIn;}

   // ожидание хода игрока-человека
   if ((CARDS.XX==4)&(CARDS.YY==1)){
   		  // Human's turn in a trick: waits for a tap on a card, which Touch checks and accepts
   		  // with YY 2. A refused tap leaves a hint that DrawErMan draws.
   		  BMIn=CARDS.Popup(BMIn);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
   		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
   	        for (int k=1;k<=4;k++) { BMIn=TabPlayers(BMIn,(byte) k,CARDS.Hod==k,Geld[k],Kh[k],Kol_Vz[k]); }
   	        for (byte i=1;i<=4;i++){ BMIn=DrawCards(BMIn,CARDS.cards_i[i],i==4,CARDS.TestOpenX,i,CARDS.Kol_Cards[i]); }

    	  	   for (byte k=1;k<=4;k++) {
    	          if (!CARDS.Karta_Hod[k].equals("##")) {
    		  // Table slot k was played by seat Hod+k-1, wrapped into 1 to 4.
    		  byte HH=(byte)(CARDS.Hod+k-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
    		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[k],CARDS.ihod[HH],CARDS.jhod[HH]);
    		  }}

    	      BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

    	      BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

      	for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      	if (CARDS.GLog!=0){
     	          BMIn=DrawErMan(BMIn,activityDiD,Pack);
      	    }

   	  return BMIn;}

   // выбор карты для хода и запуск её полёта на стол
   if (((CARDS.XX==1)|(CARDS.XX==2)|(CARDS.XX==3))&(CARDS.Move==false)||(CARDS.XX==4)&(CARDS.YY==2)&(CARDS.Move==false)){
	   // Example: Hod 3 with seat 2 passed and seat 1 in gives Who_Posl 1.
	   if (CARDS.Hod==1&Kh[4]!=0){Who_Posl=4;}
       if (CARDS.Hod==1&Kh[4]==0&Kh[3]!=0){Who_Posl=3;}
       if (CARDS.Hod==1&Kh[4]==0&Kh[3]==0){Who_Posl=2;}
       if (CARDS.Hod==2&Kh[1]!=0){Who_Posl=1;}
       if (CARDS.Hod==2&Kh[1]==0&Kh[4]!=0){Who_Posl=4;}
       if (CARDS.Hod==2&Kh[1]==0&Kh[4]==0){Who_Posl=3;}
       if (CARDS.Hod==3&Kh[2]!=0){Who_Posl=2;}
       if (CARDS.Hod==3&Kh[2]==0&Kh[1]!=0){Who_Posl=1;}
       if (CARDS.Hod==3&Kh[2]==0&Kh[1]==0){Who_Posl=4;}
       if (CARDS.Hod==4&Kh[3]!=0){Who_Posl=3;}
       if (CARDS.Hod==4&Kh[3]==0&Kh[2]!=0){Who_Posl=2;}
       if (CARDS.Hod==4&Kh[3]==0&Kh[2]==0){Who_Posl=1;}
       // ПРОСТО ПОСЛ ИГРОК

 	  byte CardNo00;

 	      CardNo00=1;

 	      if (CARDS.XX<=3){
 	      CardNo00=Hod_AllsS(CARDS.XX,CARDS.Number_Hod,CARDS.Num_h,CARDS.Mast_Hod,CARDS.Karta_Hod,CARDS.Dost_Hod,CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.Bito,Obyz[CARDS.XX],CARDS.Koz,Kh[CARDS.XX],Vskr_Koz,Skolko_Ost,Ne_Ost_Koz,Who_Posl);
       }
 	      if (CARDS.XX==4) {
 		      CardNo00=CARDS.Num_Click;
 	      }

 		 // The card goes into table slot Number_Hod, and the first card of a trick fixes the led
 		 // suit.
 		 CARDS.Karta_Hod[CARDS.Number_Hod]=CARDS.cards_i[CARDS.XX][CardNo00];
 		 CARDS.Dost_Hod[CARDS.Number_Hod]=CARDS.cards_j[CARDS.XX][CardNo00];
     CARDS.Dost_HodQ[CARDS.Number_Hod]=CARDS.cards_k[CARDS.XX][CardNo00];

      	   if (CARDS.Number_Hod==1){ CARDS.Mast_Hod=CARDS.Karta_Hod[CARDS.Number_Hod].substring(1,2);
      		 }

      		// Slot positions are taken before the card is removed, so the flight starts where the
      		// card was drawn.
      		LKoMa=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],CARDS.Kc[CARDS.XX],CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX]);
          CardFly=CARDS.Karta_Hod[CARDS.Number_Hod];
      	 CARDS.x_FlyCard=LKoMa[CardNo00];
           CARDS.y_FlyCard=CARDS.Kb[CARDS.XX];
           CARDS.x_FlyFrom=CARDS.x_FlyCard;
           CARDS.y_FlyFrom=CARDS.y_FlyCard;
           CARDS.x_FlyTo=CARDS.ihod[CARDS.XX];
           CARDS.y_FlyTo=CARDS.jhod[CARDS.XX];

        	 // The slot is emptied, the count lowered, and the hand passed through Porydok and
        	 // copied back before the hands are redrawn.
        	 CARDS.cards_i[CARDS.XX][CardNo00]="##";
       	  CARDS.cards_j[CARDS.XX][CardNo00]=99;
       	  CARDS.cards_k[CARDS.XX][CardNo00]=99;

       	  CARDS.Kol_Cards[CARDS.XX]=(byte) (CARDS.Kol_Cards[CARDS.XX]-1);

       	  Cards1=CARDS.Porydok(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.cards_k[CARDS.XX],(byte) 0,(byte) 1,CARDS.Koz);
    	   for (int k=1;k<=4;k++) { CARDS.cards_i[CARDS.XX][k]=Cards1.CaI[k]; CARDS.cards_j[CARDS.XX][k]=Cards1.CaJ[k]; CARDS.cards_k[CARDS.XX][k]=Cards1.CaK[k]; CARDS.Kol_Cards[CARDS.XX]=Cards1.KolC; }

   	  for (int j=1;j<=4;j++) {
   	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
   	          }

   	        // A played card clears any hint. Move keeps this branch from running again until the
   	        // flight ends.
   	        CARDS.GLog=0;

   	        CARDS.Move=true;
   	  		  }

   // взятка уходит со стола по одной карте
   if ((CARDS.XX==5)&(CARDS.YY==0)&(CARDS.Move==false)) {

       // Trick clearing: each call takes the first table card still present, sends it off the
       // screen edge on the winner's side (CARDS.Hod now holds the winner) and empties its slot.
       // YY takes the slot number, so this branch, which needs YY 0, doesn't run again until the
       // flight lands.
       for (byte k=1;k<=4;k++) {
  	      if (!CARDS.Karta_Hod[k].equals("##")) {
  		  CARDS.YY=k;
  		  CardFly=CARDS.Karta_Hod[k];
  		  byte HH=(byte)(CARDS.HodWas+k-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
  		  CARDS.x_FlyCard=CARDS.ihod[HH];
  		  CARDS.y_FlyCard=CARDS.jhod[HH];
  		  CARDS.x_FlyFrom=CARDS.x_FlyCard;
  		  CARDS.y_FlyFrom=CARDS.y_FlyCard;
  		  // Hod 1 exits left of x 0, 2 above y 0, 3 right of Wi and 4 below Hi.
  		  if (CARDS.Hod==1) {CARDS.x_FlyTo=-CARDS.WCard;  CARDS.y_FlyTo=CARDS.jhod[1];}
  		  if (CARDS.Hod==2) {CARDS.x_FlyTo=CARDS.ihod[2];  CARDS.y_FlyTo=-CARDS.HCard;}
  		  if (CARDS.Hod==3) {CARDS.x_FlyTo=Wi+1;  CARDS.y_FlyTo=CARDS.jhod[3];}
  		  if (CARDS.Hod==4) {CARDS.x_FlyTo=CARDS.ihod[4];  CARDS.y_FlyTo=Hi+1;}
  		  CARDS.Karta_Hod[k]="##"; CARDS.Dost_Hod[k]=99; CARDS.Dost_HodQ[k]=99;
  		  break;
  	  }}

        	   CARDS.Move=true;
   }

   // анимация полёта карты
   if (((CARDS.XX>=1)&(CARDS.XX<=5)&(CARDS.Move)|(CARDS.XX>=41)&(CARDS.XX<=44)&(CARDS.Move))){

    	   // Animation step: the table is redrawn around the moving card, which then moves up to
    	   // (O_Speed-1)*10+1 pixels along the longer axis while the other coordinate is
    	   // interpolated from the start point. Example: O_Speed 3 gives 21 steps per call, and
    	   // from (0,0) to (100,50) the card is at (21,10) after one call.
    	   BMIn=CARDS.Popup(BMIn);

    	   for (int j=1;j<=4;j++) {
    	 	        BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
    	          }

           for (int j=1;j<=4;j++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }

       	   			if ((CARDS.XX>=1)&(CARDS.XX<=4)) {

       	   			// Cards already on the table are drawn; slot Number_Hod is the one in flight
       	   			// and is skipped.
       	   			for (int j=1;j<=4;j++) {
       	   				if ((!CARDS.Karta_Hod[j].equals("##"))&(j!=CARDS.Number_Hod)) {
       	   		  byte HH=(byte)(CARDS.Hod+j-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
       	   		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[j],CARDS.ihod[HH],CARDS.jhod[HH]);
       	   		  }}
       	   			 }

       	   		 	if (CARDS.XX==5) {
       		    	   for (int j=1;j<=4;j++) {
       		    	          if (!CARDS.Karta_Hod[j].equals("##")) {
       		    		  byte HH=(byte)(CARDS.HodWas+j-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
       		    		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[j],CARDS.ihod[HH],CARDS.jhod[HH]);
       		    		  }}
       		    	}

       	   			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
       	       	    BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
       	       	    BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
       	   		for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.Hod==j,Geld[j],Kh[j],Kol_Vz[j]); }

       	   							if ((CARDS.XX>=41)&(CARDS.XX<=44)) {
       	   			  	BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
       	   			  }

     BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
       	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

    	  	   for (int j=1;j<=(CARDS.O_Speed-1)*10+1;j++) {

              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.x_FlyTo>=CARDS.x_FlyFrom))) {
            	      CARDS.x_FlyCard++;
                      CARDS.y_FlyCard=(CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom));
              }
              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.x_FlyTo<CARDS.x_FlyFrom))) {
            	      CARDS.x_FlyCard--;
                      CARDS.y_FlyCard=(CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom));
              }
              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.y_FlyTo>=CARDS.y_FlyFrom))) {
            	      CARDS.y_FlyCard++;
                      CARDS.x_FlyCard=(CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom));
              }
              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.y_FlyTo<CARDS.y_FlyFrom))) {
            	         CARDS.y_FlyCard--;
                  CARDS.x_FlyCard=(CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom));
              }

              // The loop stops on arrival, so the card doesn't overshoot in the same call.
              if (((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
 	        	   break;
 	           }

         }

       	  // "00" draws a back; any other code draws the face.
       	  if (CardFly.equals("00")) {  BMIn=CARDS.Card_B(BMIn,CARDS.x_FlyCard,CARDS.y_FlyCard);
       	  	  } else {BMIn=CARDS.Card_W(BMIn,CardFly,CARDS.x_FlyCard,CARDS.y_FlyCard);}

           // Not there yet: sleep 3 ms and ask for another call. The game state doesn't change
           // until the card lands.
           if (((CARDS.x_FlyCard!=CARDS.x_FlyTo)|(CARDS.y_FlyCard!=CARDS.y_FlyTo))){
             try {Thread.sleep(3);}catch (InterruptedException E) {}
   	          CARDS.Invalidate=true;
   	          return BMIn;
           }

           if (((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
          	   CARDS.Move=false;

      	 		// A drawn card goes into the slot after Kol_Cards, and then all five slots go
      	 		// through Porydok.
      	 		if ((CARDS.XX>=41)&(CARDS.XX<=44)) {
      	 			CARDS.GSound="S_HodsDo";

      	 			   CARDS.cards_i[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1]=CardFlyI;
      	   		  CARDS.cards_j[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1]=CardFlyJ;
      	   		  CARDS.Kol_Cards[CARDS.XX-40]=(byte) (CARDS.Kol_Cards[CARDS.XX-40]+1);

      	  	  Cards1=CARDS.Porydok(CARDS.cards_i[CARDS.XX-40],CARDS.cards_j[CARDS.XX-40],CARDS.cards_k[CARDS.XX-40],(byte) 0,(byte) 1,CARDS.Koz);
      	     for (int k=1;k<=5;k++) { CARDS.cards_i[CARDS.XX-40][k]=Cards1.CaI[k]; CARDS.cards_j[CARDS.XX-40][k]=Cards1.CaJ[k]; CARDS.cards_k[CARDS.XX-40][k]=Cards1.CaK[k]; CARDS.Kol_Cards[CARDS.XX-40]=Cards1.KolC; }
      	 		  }

   	 		// A played card passes the turn one seat on and moves one table slot on. Up to two
   	 		// seats with Kh 0 are skipped, each also using up a slot, so slot k stays tied to seat
   	 		// Hod+k-1 for Who_Take. Example: Hod 1 with seats 2 and 3 passed: slots 2 and 3 stay
   	 		// "##" and seat 4 fills slot 4.
   	 		if ((CARDS.XX>=1)&(CARDS.XX<=4)) {
   	 			CARDS.GSound="S_HodsDo";
   				 CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==5) {CARDS.XX=1;}
       		  CARDS.Number_Hod=(byte)(CARDS.Number_Hod+1);

   				if ((Kh[CARDS.XX]==0)&(CARDS.Number_Hod<=4)) {CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==5) {CARDS.XX=1;}
   				CARDS.Number_Hod=(byte)(CARDS.Number_Hod+1);}
   	  		  if ((Kh[CARDS.XX]==0)&(CARDS.Number_Hod<=4)) {CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==5) {CARDS.XX=1;}
   	  		  CARDS.Number_Hod=(byte)(CARDS.Number_Hod+1);}

   	  		  // Slot 5 means the trick is full. Who_Take picks the winner, who becomes Hod and
   	  		  // leads next; HodWas keeps this trick's leader for drawing and clearing.
   	  		  if (CARDS.Number_Hod==5){

   	  			  CARDS.XX=5; CARDS.YY=0;

                         CARDS.HodWas=CARDS.Hod;

                     byte KtoH=Who_Take(CARDS.Karta_Hod,CARDS.Dost_Hod,CARDS.Koz,CARDS.Hod,(byte) 4);
                         CARDS.Hod=KtoH;
                         Kol_Vz[CARDS.Hod]++;
                       for (int i=1;i<=4;i++) { BMIn=TabPlayers(BMIn,(byte) i,CARDS.Hod==i,Geld[i],Kh[i],Kol_Vz[i]); }

   	  			  // The four slots go to Bito at (Num_h-1)*4+1 to +4, filling slots 1 to 16 over
   	  			  // four tricks, which is the range In_Bito searches.
   	  			  for (int j=1;j<=4;j++) { CARDS.Bito[(CARDS.Num_h-1)*4+j]=CARDS.Karta_Hod[j]; }

                         // в этой взятке никто не ответил в масть первой карты и не положил козырь
                         boolean NoT=!CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Karta_Hod[2].substring(1,2));
                         NoT=NoT&!CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Karta_Hod[3].substring(1,2));
                         NoT=NoT&!CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Karta_Hod[4].substring(1,2));
                         NoT=NoT&!CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz);
                         NoT=NoT&!CARDS.Karta_Hod[3].substring(1,2).equals(CARDS.Koz);
                         NoT=NoT&!CARDS.Karta_Hod[4].substring(1,2).equals(CARDS.Koz);
                         // When a declarer wins such a trick, Ne_Ost_Koz stays set for the rest of
                         // the hand. A "##" slot of a passed seat counts as not following, since
                         // its suit character is "#".
                         if ((Kh[CARDS.Hod]==1|Kh[CARDS.Hod]==2)&NoT){Ne_Ost_Koz=true;}
   	  			  CARDS.Num_h++;
   	  			  // Returns with the full trick shown; the clearing branch for XX 5 and YY 0 takes
   	  			  // over on the next call.
   	  			  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,true);
   	  		    return BMIn;
   	  		     }

   	 		}

       	  // After each cleared card, cards still on the table send YY back to 0 for the next one.
       	  // An empty table gives the lead to the winner (XX Hod, Number_Hod 1), or ends the hand
       	  // at XX 6 after the fourth trick, when Num_h is 5.
       	  if (CARDS.XX==5){
           	  byte KolCa2=0;
           	  for (int j=1;j<=4;j++) {
           			   if (!CARDS.Karta_Hod[j].equals("##")) {KolCa2=(byte)(KolCa2+1);}
           		  }

                if (KolCa2!=0) {CARDS.YY=0;} else {
           		  CARDS.XX=CARDS.Hod;  CARDS.Number_Hod=1; CARDS.YY=1;
           		  if (CARDS.Num_h==5) {
           			  CARDS.XX=6;
           			  CARDS.YY=1; }
           	  }
                if (!((CARDS.Number_Hod==1)&(CARDS.XX==4))|CARDS.XX==6) {  CARDS.Invalidate=true; }
           }

                try {Thread.sleep(3);}catch (InterruptedException E) {}
          	   CARDS.Invalidate=true;
           	  return BMIn;
           }
       	  }

   return BMIn;
  }

    /**
     * Applies one tap at (T2X, T2Y); only Mode 1 is handled. Each handler checks its area and the
     * current XX/YY and clears DoIt when it takes the tap, so later handlers ignore it. This
     * matters because handlers change the state: a start tap at XX 14 sets YY 1, and without
     * clearing DoIt the snore handler, which waits for XX 14 and YY 1 on the same button, would
     * fire at once.
     */
    public static final TSnoreTouch Touch(boolean DoIt, float T2X, float T2Y, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
        TSnoreTouch Result = new TSnoreTouch();
        Result.GSound = "";
        boolean B1;
        boolean B2;
        boolean B3;
        boolean B4;
        boolean B5;
        boolean B6;
        boolean B7;
        CARDS.TCards1 Cards1;

        // Start button before bidding, for any bidding seat.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX >= 11 & CARDS.XX <= 14;
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
            CARDS.YY = 1;
        }

        // Human bid: the first button plays snore with Kh[4] 1 and YY 2, the second Kh[4] 2 with
        // YY 3, the third pass with YY 4. DrawGame004 applies them on its next call.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 14;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.YY = 2;
            Kh[4] = 1;
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn8 & T2X < CARDS.xBtn8 + CARDS.KnopL & T2Y > CARDS.yBtn8 & T2Y < CARDS.yBtn8 + CARDS.KnopH & CARDS.XX == 14;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.YY = 3;
            Kh[4] = 2;
        }

        B1 = DoIt & Mode == 1 & T2X > xBtn9 & T2X < xBtn9 + CARDS.KnopL & T2Y > yBtn9 & T2Y < yBtn9 + CARDS.KnopH & CARDS.XX == 14;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.YY = 4;
        }

        // Suit choice: these rectangles match the buttons drawn at XX 15, and each one sets
        // CARDS.Koz.
        B1 = DoIt & Mode == 1 & T2X > aMast1 & T2X < cMast1 & T2Y > bMast1 & T2Y < dMast1 & CARDS.XX == 15;
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
            CARDS.YY = 1;
            CARDS.Koz = "\u0447";
        }

        B1 = DoIt & Mode == 1 & T2X > aMast2 & T2X < cMast2 & T2Y > bMast2 & T2Y < dMast2 & CARDS.XX == 15;
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
            CARDS.YY = 1;
            CARDS.Koz = "\u0431";
        }

        B1 = DoIt & Mode == 1 & T2X > aMast3 & T2X < cMast3 & T2Y > bMast3 & T2Y < dMast3 & CARDS.XX == 15;
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
            CARDS.YY = 1;
            CARDS.Koz = "\u043a";
        }

        B1 = DoIt & Mode == 1 & T2X > aMast4 & T2X < cMast4 & T2Y > bMast4 & T2Y < dMast4 & CARDS.XX == 15;
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
            CARDS.YY = 1;
            CARDS.Koz = "\u043f";
        }

        // Human answer: the first button gives Kh[4] 5, the second Kh[4] 6 but only when NewSost
        // planned 6 for seat 4, and the third a pass.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 24;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.YY = 2;
            Kh[4] = 5;
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn8 & T2X < CARDS.xBtn8 + CARDS.KnopL & T2Y > CARDS.yBtn8 & T2Y < CARDS.yBtn8 + CARDS.KnopH & CARDS.XX == 24 & CARDS.YY == 1;
        if (KhY[4] == 6 & B1) {
            DoIt = false;
            CARDS.YY = 3;
            Kh[4] = 6;
        }

        B1 = DoIt & Mode == 1 & T2X > xBtn9 & T2X < xBtn9 + CARDS.KnopL & T2Y > yBtn9 & T2Y < yBtn9 + CARDS.KnopH & CARDS.XX == 24;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.YY = 4;
        }

        // Discard prompt: the declarer discards first.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 25;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.XX = (byte) (KtoKh + 30);
            CARDS.YY = 1;
        }

        // Tap on the human hand while discarding (XX 34) or trimming a fifth card (XX 54 with five
        // cards). & binds tighter than |, so the card count only limits XX 54.
        B1 = DoIt & Mode == 1 & T2X > CARDS.Ka[4] & T2X < CARDS.Kc[4] & T2Y > CARDS.Kb[4] & T2Y < CARDS.Kd[4] & (CARDS.XX == 34 | CARDS.XX == 54 & CARDS.Kol_Cards[4] == 5);
        if (CARDS.YY == 1 & B1) {
            int[] L = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
            Cards1 = new CARDS.TCards1();
            Cards1.CaI = new String[6];
            Cards1.CaJ = new byte[6];
            Cards1.CaK = new byte[6];
            Cards1.KolC = 0;
            CARDS.Num_Click = 0;
            // DrawCardsHelp's x list splits the hand: slot i covers L[i] to L[i+1]-1, and the
            // check after the loop gives the last slot its full card width WCard. Empty "##" slots
            // are never picked. Example: L[1] 100 and L[2] 130: a tap at x 120 picks slot 1.
            for (int i = 1; i <= CARDS.Kol_Cards[4]; i++) {
                B4 = T2X >= L[i];
                B5 = T2X <= L[i + 1] - 1;
                B7 = B4 & B5;
                B1 = !CARDS.cards_i[4][i].equals("##");
                if (B7 & B1) {
                    CARDS.Num_Click = (byte)i;
                }
            }
            B4 = T2X >= L[CARDS.Kol_Cards[4]];
            B5 = T2X <= L[CARDS.Kol_Cards[4]] + WCard - 1;
            B7 = B4 & B5;
            B1 = !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##");
            if (B7 & B1) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }
            // Discarding the last card is refused with code 5, and so is the trump 6 when Kh[4] is
            // 6, with code 6; a refused tap sets GLog for DrawErMan and returns the wrong-move
            // sound. Otherwise the card is dropped and the hand goes through Porydok; at XX 54 a
            // count of 4 hands the step to DrawGame004's trim branch.
            if (CARDS.Num_Click != 0) {
                byte Log = 0;
                if (CARDS.Kol_Cards[4] == 1) {
                    Log = 5;
                }
                B1 = Kh[4] == 6;
                B2 = CARDS.cards_i[4][CARDS.Num_Click].equals("6" + CARDS.Koz);
                if (B1 & B2) {
                    Log = 6;
                }
                if (Log != 0) {
                    DoIt = false;
                    Result.GSound = "S_Wrongs";
                    CARDS.GLog = Log;
                }
                if (Log == 0) {
                    CARDS.cards_i[4][CARDS.Num_Click] = "##";
                    CARDS.cards_j[4][CARDS.Num_Click] = 99;
                    Cards1 = CARDS.Porydok(CARDS.cards_i[4], CARDS.cards_j[4], CARDS.cards_k[4], (byte)0, (byte)1, CARDS.Koz);
                    for (int i = 1; i <= 5; i++) {
                        CARDS.cards_i[4][i] = Cards1.CaI[i];
                        CARDS.cards_j[4][i] = Cards1.CaJ[i];
                        CARDS.cards_k[4][i] = Cards1.CaK[i];
                        CARDS.Kol_Cards[4] = Cards1.KolC;
                    }
                    DoIt = false;
                    CARDS.GLog = 0;
                }
            }
        }

        // Ready after discarding. With Kh 2 or 6 and more than one card it is refused with code 7.
        // With Kh 1 or 5, or Kh 2 or 6 and one card, discards move on to seat 1 (XX 31), or to the
        // draw prompt (XX 35) when seat 1 declared, because seat 4 is the last seat before it.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 34;
        if (CARDS.YY == 1 & B1) {
            B2 = (Kh[4] == 2 & CARDS.Kol_Cards[4] > 1);
            B4 = (Kh[4] == 6 & CARDS.Kol_Cards[4] > 1);
            if (B2 | B4) {
                DoIt = false;
                CARDS.GLog = 7;
            }
            B1 = (Kh[4] == 1);
            B2 = (Kh[4] == 2 & CARDS.Kol_Cards[4] == 1);
            B3 = (Kh[4] == 5);
            B7 = (Kh[4] == 6 & CARDS.Kol_Cards[4] == 1);
            if (B1 | B2 | B3 | B7) {
                DoIt = false;
                CARDS.XX = 31;
                CARDS.YY = 1;
                CARDS.GLog = 0;
                if (KtoKh == 1) {
                    CARDS.XX = 35;
                    CARDS.YY = 1;
                }
            }
        }

        // Draw prompt: the declarer draws first (XX KtoKh+40).
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 35;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.XX = (byte) (KtoKh + 40);
            CARDS.YY = 1;
        }

        // Trim prompt: the declarer trims first (XX KtoKh+50).
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 46;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.XX = (byte) (KtoKh + 50);
            CARDS.YY = 1;
        }

        // Start of play: the declarer leads, and Skolko_Ost counts seats with Kh not 0 for
        // Hod_Alls.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 45;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.XX = KtoKh;
            CARDS.Hod = KtoKh;
            Skolko_Ost = 0;
            for (int i = 1; i <= 4; i++) {
                if (Kh[i] != 0) {
                    Skolko_Ost++;
                }
            }
            CARDS.YY = 1;
        }

        // Human plays a card: the same hit test as above, then the legality checks. A legal card
        // sets YY 2, and DrawGame004 plays it from CARDS.Num_Click.
        B1 = DoIt & Mode == 1 & T2X > CARDS.Ka[4] & T2X < CARDS.Kc[4] & T2Y > CARDS.Kb[4] & T2Y < CARDS.Kd[4] & CARDS.XX == 4;
        if (CARDS.YY == 1 & B1) {
            int[] L = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
            CARDS.Num_Click = 0;
            for (int i = 1; i <= CARDS.Kol_Cards[4]; i++) {
                B4 = T2X >= L[i];
                B5 = T2X <= L[i + 1] - 1;
                B7 = B4 & B5;
                B1 = !CARDS.cards_i[4][i].equals("##");
                if (B7 & B1) {
                    CARDS.Num_Click = (byte)i;
                }
            }
            B4 = T2X >= L[CARDS.Kol_Cards[4]];
            B5 = T2X <= L[CARDS.Kol_Cards[4]] + WCard - 1;
            B7 = B4 & B5;
            B1 = !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##");
            if (B7 & B1) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }
            if (CARDS.Num_Click != 0) {
                byte Log = 0;
                // Code 1: under obligation, the first card of the first trick must be the
                // strength-9 trump.
                B1 = CARDS.Number_Hod == 1;
                B2 = CARDS.Num_h == 1;
                B3 = GameObyz;
                B4 = !CARDS.cards_i[4][CARDS.Num_Click].equals("\u0422" + CARDS.Koz);
                if (B1 & B2 & B3 && B4) {
                    Log = 1;
                }
                // Following suit: a led-suit card below the best led-suit card in table slots 1 to
                // 3, while a higher one is held, is refused with code 2 when it is trump or when
                // no trump is on the table. Example: best 7 on the table, 3 played while 8 of that
                // suit is held and no trump is down: code 2.
                if (CARDS.Number_Hod != 1) {
                    int max = 0;
                    B1 = true;
                    B2 = CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Mast_Hod);
                    if (B2) {
                        B1 = false;
                        for (int i = 1; i <= 3; i++) {
                            if (CARDS.Karta_Hod[i].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                if (CARDS.Dost_Hod[i] > max) {
                                    max = CARDS.Dost_Hod[i];
                                }
                            }
                        }
                        B2 = CARDS.cards_j[4][CARDS.Num_Click] < max;
                        if (B2) {
                            B5 = CARDS.cards_j[4][1] > max;
                            B6 = CARDS.cards_i[4][1].substring(1, 2).equals(CARDS.Mast_Hod) & B5;
                            B7 = CARDS.cards_j[4][2] > max & CARDS.cards_i[4][2].substring(1, 2).equals(CARDS.Mast_Hod);
                            B6 = B6 | B7;
                            B4 = CARDS.cards_j[4][3] > max & CARDS.cards_i[4][3].substring(1, 2).equals(CARDS.Mast_Hod);
                            B6 = B6 | B4;
                            B5 = CARDS.cards_j[4][4] > max & CARDS.cards_i[4][4].substring(1, 2).equals(CARDS.Mast_Hod);
                            if (B5 | B6) {
                                B2 = CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz);
                                if (B2) {
                                    Log = 2;
                                }
                                B2 = false;
                                for (int i = 1; i <= 3; i++) {
                                    if (CARDS.Karta_Hod[i].substring(1, 2).equals(CARDS.Koz)) {
                                        B2 = true;
                                    }
                                }
                                if (!B2) {
                                    Log = 2;
                                }
                            }
                        }
                    }
                    // Trumping a non-trump lead is refused with 3 while the hand still holds the
                    // led suit, and with 2 when a trump higher than the best on the table is held
                    // but a lower one was picked.
                    B2 = CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz);
                    if (!CARDS.Mast_Hod.equals(CARDS.Koz) & B2) {
                        B1 = false;
                        for (int i = 1; i <= 4; i++) {
                            if (CARDS.cards_i[4][i].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                Log = 3;
                            }
                        }
                        for (int i = 1; i <= 4; i++) {
                            B2 = CARDS.Karta_Hod[i].substring(1, 2).equals(CARDS.Koz);
                            if (CARDS.Dost_Hod[i] > max & B2) {
                                max = CARDS.Dost_Hod[i];
                            }
                        }
                        B2 = CARDS.cards_j[4][CARDS.Num_Click] < max;
                        if (B2) {
                            B5 = CARDS.cards_j[4][1] > max;
                            B6 = CARDS.cards_i[4][1].substring(1, 2).equals(CARDS.Koz) & B5;
                            B7 = CARDS.cards_j[4][2] > max & CARDS.cards_i[4][2].substring(1, 2).equals(CARDS.Koz);
                            B6 = B6 | B7;
                            B4 = CARDS.cards_j[4][3] > max & CARDS.cards_i[4][3].substring(1, 2).equals(CARDS.Koz);
                            B6 = B6 | B4;
                            B5 = CARDS.cards_j[4][4] > max & CARDS.cards_i[4][4].substring(1, 2).equals(CARDS.Koz);
                            if (B5 | B6) {
                                Log = 2;
                            }
                        }
                    }
                    // A card that is neither led suit nor trump gets 3 when the hand holds the led
                    // suit, else 4 when it holds trump. Both loops look at slots 1 to 4 only.
                    if (B1) {
                        for (int i = 1; i <= 4; i++) {
                            if (CARDS.cards_i[4][i].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                Log = 3;
                                B1 = false;
                            }
                        }
                        for (int i = 1; i <= 4; i++) {
                            if ((CARDS.cards_i[4][i].substring(1, 2).equals(CARDS.Koz) & B1)) {
                                Log = 4;
                            }
                        }
                    }
                }
                // A refused card leaves YY at 1, so the same screen waits for another tap.
                if (Log != 0) {
                    DoIt = false;
                    Result.GSound = "S_Wrongs";
                    CARDS.GLog = Log;
                }
                if (Log == 0) {
                    CARDS.YY = 2;
                    DoIt = false;
                    CARDS.GLog = 0;
                }
            }
        }

        // Ok after a trick only takes the tap; clearing runs by itself.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 5;
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
        }

        // Next hand from the end screen, allowed only while Can7 is set.
        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 6;
        if (CARDS.YY == 1 & B1 & Can7) {
            DoIt = false;
            CARDS.XX = 0;
            CARDS.YY = 2;
        }

        // DoIt still true means no handler took the tap; Pula goes back unchanged.
        Result.DoIt = DoIt;
        Result.Pula = Pula;
        return Result;
    }

    /**
     * Result of Touch. DoIt is false once a handler has used the tap; GSound holds "S_Wrongs" for
     * a refused card or discard and is empty otherwise.
     */
    public static class TSnoreTouch {
        public boolean DoIt;
        public String GSound = "";
        public byte Pula;
    }
}
