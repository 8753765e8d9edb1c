/*
 * Runs a three-seat card game frame by frame on an Android bitmap: a 36-card deck is shuffled and
 * dealt twelve cards each to computer seats 1 and 2 and human seat 3, and cards are laid into a
 * suit-by-rank table grid where each 9 opens its suit and other ranks extend the suit outward from
 * it. DrawGame045 is called once per frame and reads the shared state pair CARDS.XX/CARDS.YY to
 * deal, wait for the ante, pick a move, animate the flying card or settle the round, redrawing the
 * whole scene each time. Touch turns taps into changes of those same fields, and the next frame
 * acts on them. Hods chooses the computer's card, while LProverka, Proverka3 and the tap handler
 * apply one placement rule to the table CStol. Bank and Geld carry chips across frames and rounds.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * All state is static, so there is one game at a time, and every method reads and writes the same
 * table, pot, balances and CARDS fields.
 */
public class NINE3 {

    /**
     * Card string currently flying from a hand to the table; it is set when a move starts and
     * written into CStol when the flight arrives, and the value "00" makes the flight draw a card
     * back instead of a face.
     */
    public static String CardFly;
    public static String CardFlyI;
    public static byte CardFlyJ;
    /**
     * Suit row (1..4) of CardFly in CStol, parsed from the card's second character; it also
     * selects the flight's target y from CARDS.jhod.
     */
    public static byte Ci;
    /**
     * Rank column (1..9) of CardFly, parsed from the first character; it selects the flight's
     * target x from CARDS.ihod.
     */
    public static byte Cj;
    /**
     * When true, the human's turn frame draws an arrow above every hand card that may be played
     * now, and only seats 1 and 2 get name labels.
     */
    public static boolean O_ShowCards;
    /**
     * Table grid with row = suit (ч 1, б 2, к 3, п 4) and column = rank (6 1, 7 2, 8 3, 9 4, 1 5,
     * В 6, Д 7, К 8, Т 9); "##" marks an empty cell. The deal resets rows 1..4 and columns 1..9,
     * the only cells this code touches.
     */
    public static String[][] CStol = new String[5][10];
    /**
     * Pause request served at the start of the next frame: 1 sleeps 1000 ms, 2 sleeps 300 ms, and
     * the value is then reset to 0 so the pause runs once.
     */
    public static byte NadoWait = 0;
    /**
     * Chips in the pot for the current round: the ante, 2-chip pass penalties and the
     * one-chip-per-card end payments go in, and the seat that empties its hand takes the whole
     * amount.
     */
    public static int Bank = 0;
    /**
     * Per-seat chip balance indexed 1..3 like the hands; antes and penalties are subtracted with
     * no lower bound, so balances can go negative.
     */
    public static int[] Geld = new int[5];

    /**
     * Scales a layout size given in base units by CARDS.KK and rounds to the nearest pixel; for
     * example, with KK = 1.5, P(16) = 24 and P(25) = 38, because 37.5 rounds up.
     */
    public static final int P(int x) {
        return Math.round(x * CARDS.KK);
    }

    // Перемешивает колоду
    public static final boolean b1() {
        // Rejection sampling builds a random permutation: slots 37..72 receive draws, and a draw
        // is kept only if it differs from the 36 slots before it. Arrays of 73 let indexes run
        // 1..72 with slot 0 left alone.
        int[] a, b;
        int z;
        int SkolkoC;
        SkolkoC = 36;
        a = new int[73];
        b = new int[73];
        // Zeroing slots 1..36 keeps the comparison window of the first draws from matching: at z =
        // 37 all 36 compared slots are 0, and a draw is never 0.
        for (z = 1; z <= SkolkoC; z++) a[z] = 0;
        z = SkolkoC + 1;
        while (z <= SkolkoC * 2) {
            // Math.random() lies in [0, 1), so this yields 1..36; for example, 0.999 gives
            // (int)(35.964 + 1) = 36.
            a[z] = (int) (Math.random() * SkolkoC + 1);
            // The window a[z-1]..a[z-36] reaches back to slot z-36, so even at z = 72 it covers
            // every kept value in 37..71, and a repeat is impossible. A rejected draw leaves z
            // unchanged and the next pass overwrites a[z]. Because late draws mostly collide, the
            // loop needs about 36 times the 36th harmonic number, roughly 150 draws, on average.
            if (((a[z] == a[z - 1]) | (a[z] == a[z - 2]) | (a[z] == a[z - 3]) | (a[z] == a[z - 4]) | (a[z] == a[z - 5]) | (a[z] == a[z - 6]) | (a[z] == a[z - 7]) | (a[z] == a[z - 8]) | (a[z] == a[z - 9]) | (a[z] == a[z - 10]) | (a[z] == a[z - 11]) | (a[z] == a[z - 12]) | (a[z] == a[z - 13]) | (a[z] == a[z - 14]) | (a[z] == a[z - 15]) | (a[z] == a[z - 16]) | (a[z] == a[z - 17]) | (a[z] == a[z - 18]) | (a[z] == a[z - 19]) | (a[z] == a[z - 20]) | (a[z] == a[z - 21]) | (a[z] == a[z - 22]) | (a[z] == a[z - 23]) | (a[z] == a[z - 24]) | (a[z] == a[z - 25]) | (a[z] == a[z - 26]) | (a[z] == a[z - 27]) | (a[z] == a[z - 28]) | (a[z] == a[z - 29]) | (a[z] == a[z - 30]) | (a[z] == a[z - 31]) | (a[z] == a[z - 32]) | (a[z] == a[z - 33]) | (a[z] == a[z - 34]) | (a[z] == a[z - 35]) | (a[z] == a[z - 36])) == false) {
                b[z] = a[z];
                z++;
            }
        }
        // Copies the permutation down to slots 1..36, so deck position z gets card number a[z].
        for (z = 1; z <= SkolkoC; z++) a[z] = b[z + SkolkoC];
        // Card numbers map in blocks of four per rank (1..4 are the 6s, 5..8 the 7s, up to 33..36
        // for Т), with suits cycling ч, б, к, п inside each block. CARDS.e gets the rank index
        // 1..9 that matches the CStol column, and CARDS.q is reset to 0, so CARDS.d[1..36] ends up
        // as the dealt deck order.
        for (z = 1; z <= SkolkoC; z++) {
            if (a[z] == 1) {
                CARDS.d[z] = "6ч";
                CARDS.e[z] = 1;
                CARDS.q[z] = 0;
            }
            if (a[z] == 2) {
                CARDS.d[z] = "6б";
                CARDS.e[z] = 1;
                CARDS.q[z] = 0;
            }
            if (a[z] == 3) {
                CARDS.d[z] = "6к";
                CARDS.e[z] = 1;
                CARDS.q[z] = 0;
            }
            if (a[z] == 4) {
                CARDS.d[z] = "6п";
                CARDS.e[z] = 1;
                CARDS.q[z] = 0;
            }
            if (a[z] == 5) {
                CARDS.d[z] = "7ч";
                CARDS.e[z] = 2;
                CARDS.q[z] = 0;
            }
            if (a[z] == 6) {
                CARDS.d[z] = "7б";
                CARDS.e[z] = 2;
                CARDS.q[z] = 0;
            }
            if (a[z] == 7) {
                CARDS.d[z] = "7к";
                CARDS.e[z] = 2;
                CARDS.q[z] = 0;
            }
            if (a[z] == 8) {
                CARDS.d[z] = "7п";
                CARDS.e[z] = 2;
                CARDS.q[z] = 0;
            }
            if (a[z] == 9) {
                CARDS.d[z] = "8ч";
                CARDS.e[z] = 3;
                CARDS.q[z] = 0;
            }
            if (a[z] == 10) {
                CARDS.d[z] = "8б";
                CARDS.e[z] = 3;
                CARDS.q[z] = 0;
            }
            if (a[z] == 11) {
                CARDS.d[z] = "8к";
                CARDS.e[z] = 3;
                CARDS.q[z] = 0;
            }
            if (a[z] == 12) {
                CARDS.d[z] = "8п";
                CARDS.e[z] = 3;
                CARDS.q[z] = 0;
            }
            if (a[z] == 13) {
                CARDS.d[z] = "9ч";
                CARDS.e[z] = 4;
                CARDS.q[z] = 0;
            }
            if (a[z] == 14) {
                CARDS.d[z] = "9б";
                CARDS.e[z] = 4;
                CARDS.q[z] = 0;
            }
            if (a[z] == 15) {
                CARDS.d[z] = "9к";
                CARDS.e[z] = 4;
                CARDS.q[z] = 0;
            }
            if (a[z] == 16) {
                CARDS.d[z] = "9п";
                CARDS.e[z] = 4;
                CARDS.q[z] = 0;
            }
            if (a[z] == 17) {
                CARDS.d[z] = "1ч";
                CARDS.e[z] = 5;
                CARDS.q[z] = 0;
            }
            if (a[z] == 18) {
                CARDS.d[z] = "1б";
                CARDS.e[z] = 5;
                CARDS.q[z] = 0;
            }
            if (a[z] == 19) {
                CARDS.d[z] = "1к";
                CARDS.e[z] = 5;
                CARDS.q[z] = 0;
            }
            if (a[z] == 20) {
                CARDS.d[z] = "1п";
                CARDS.e[z] = 5;
                CARDS.q[z] = 0;
            }
            if (a[z] == 21) {
                CARDS.d[z] = "Вч";
                CARDS.e[z] = 6;
                CARDS.q[z] = 0;
            }
            if (a[z] == 22) {
                CARDS.d[z] = "Вб";
                CARDS.e[z] = 6;
                CARDS.q[z] = 0;
            }
            if (a[z] == 23) {
                CARDS.d[z] = "Вк";
                CARDS.e[z] = 6;
                CARDS.q[z] = 0;
            }
            if (a[z] == 24) {
                CARDS.d[z] = "Вп";
                CARDS.e[z] = 6;
                CARDS.q[z] = 0;
            }
            if (a[z] == 25) {
                CARDS.d[z] = "Дч";
                CARDS.e[z] = 7;
                CARDS.q[z] = 0;
            }
            if (a[z] == 26) {
                CARDS.d[z] = "Дб";
                CARDS.e[z] = 7;
                CARDS.q[z] = 0;
            }
            if (a[z] == 27) {
                CARDS.d[z] = "Дк";
                CARDS.e[z] = 7;
                CARDS.q[z] = 0;
            }
            if (a[z] == 28) {
                CARDS.d[z] = "Дп";
                CARDS.e[z] = 7;
                CARDS.q[z] = 0;
            }
            if (a[z] == 29) {
                CARDS.d[z] = "Кч";
                CARDS.e[z] = 8;
                CARDS.q[z] = 0;
            }
            if (a[z] == 30) {
                CARDS.d[z] = "Кб";
                CARDS.e[z] = 8;
                CARDS.q[z] = 0;
            }
            if (a[z] == 31) {
                CARDS.d[z] = "Кк";
                CARDS.e[z] = 8;
                CARDS.q[z] = 0;
            }
            if (a[z] == 32) {
                CARDS.d[z] = "Кп";
                CARDS.e[z] = 8;
                CARDS.q[z] = 0;
            }
            if (a[z] == 33) {
                CARDS.d[z] = "Тч";
                CARDS.e[z] = 9;
                CARDS.q[z] = 0;
            }
            if (a[z] == 34) {
                CARDS.d[z] = "Тб";
                CARDS.e[z] = 9;
                CARDS.q[z] = 0;
            }
            if (a[z] == 35) {
                CARDS.d[z] = "Тк";
                CARDS.e[z] = 9;
                CARDS.q[z] = 0;
            }
            if (a[z] == 36) {
                CARDS.d[z] = "Тп";
                CARDS.e[z] = 9;
                CARDS.q[z] = 0;
            }
        }
        return true;
    }

    //============ Другие процедуры и функции ==========================================

    public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) {
        Bitmap BM;
        int i;
        int[] LKoIm;

        // Рисует карты
        BM = BMIn;
        // CARDS.DrawCardsHelp turns the seat's hand area (left Ka, right Kc, top Kb) and the card
        // count into per-card x positions indexed 1..KolC; every card is drawn at the seat's top
        // line Kb.
        LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
        // Faces are drawn when the seat is open (the human seat, or all seats at round end) or
        // when the test flag is set; otherwise only backs are drawn, which keeps computer hands
        // hidden. Only slots 1..KolC are drawn.
        if (Test | Open) {
            for (i = 1; i <= KolC; i++) {
                BM = CARDS.Card_W(BM, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
            }
        } else {
            for (i = 1; i <= KolC; i++) {
                BM = CARDS.Card_B(BM, LKoIm[i], CARDS.Kb[Wh]);
            }
        }

        return BM;
    }

    /**
     * Draws the score plaque at (Za, Zb): a round counter shown against CARDS.MaxKons in red, and
     * the pot in blue, written between x bounds Za and Zc at P(25) and P(47) below the plaque top.
     */
    public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack) {
        Canvas c;
        Paint paint;
        String S;

        // Рисует табличку
        c = new Canvas(BMIn);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
        // The counter is the local player's CARDS.Kon entry; in networked mode it becomes
        // CARDS0.AcGame.KonL plus CARDS.Pula instead.
        S = CARDS.Kon[CARDS.NPlayer] + "";
        if (GAMES.AcGameOn) {
            S = (CARDS0.AcGame.KonL + CARDS.Pula) + "";
        }
        // For example, a count of 3 with MaxKons 10 gives the looked-up label followed by ":
        // 3/10".
        S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
        BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(25), (byte) 1);
        S = CARDS.GetStr("L_Bank_", CARDS.W_L, activityDiD, Pack) + " " + Bank;
        BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb + P(47), (byte) 1);
        return BMIn;
    }

    /**
     * Draws seat wh's frame image scaled into the rectangle Ta..Td of that seat, then writes its
     * balance as "$: " plus Geld[wh], for example "$: -4". The drawable is looked up by name and
     * decoded on every call, so each frame repeats this work for all three seats.
     */
    public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, Activity activityDiD, String Pack) {
        Canvas c;
        Paint paint;
        Bitmap BM;
        String s;
        int resID;

        // Рисует табличку игрока
        c = new Canvas(BMIn);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        resID = activityDiD.getResources().getIdentifier("ramkafgbg", "drawable", Pack);
        BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
        c.drawBitmap(BM, null, new Rect(CARDS.Ta[wh], CARDS.Tb[wh], CARDS.Tc[wh], CARDS.Td[wh]), paint);
        s = "$: " + Geld[wh];
        BMIn = GAMES.MyWrite(BMIn, s, P(16), Color.RED, CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(20), (byte) 1);
        return BMIn;
    }

    /**
     * Linear search over hand slots 1..18, skipping slot 0; each of those slots must hold a
     * non-null string because equals is called on it. Empty slots hold "##", so asking for "##"
     * reports true whenever the hand has a free slot. The scan does not stop at the first match.
     */
    public static final boolean Is_Card(String Card, String[] CardsI) {
        boolean Result;
        int i;

        // Функция возвращает true, если в колоде есть такая карта
        Result = false;
        for (i = 1; i <= 18; i++) {
            if (CardsI[i].equals(Card)) {
                Result = true;
            }
        }

        return Result;
    }

    /**
     * Returns the 1-based slot that holds Card, or 0 when it is absent; with duplicate strings the
     * last matching slot wins, because the loop keeps overwriting. Callers read 0 as "no card",
     * and Hods passes that on as a pass.
     */
    public static final byte Find_Card(String Card, String[] CardsI) {
        byte Result;
        int i;

        // Функция возвращает номер карты в колоде
        Result = 0;
        for (i = 1; i <= 18; i++) {
            if (CardsI[i].equals(Card)) {
                Result = (byte) i;
            }
        }

        return Result;
    }

    // Проверка, можно ли положить карту Num на стол (0 - можно)
    public static final byte LProverka(byte Num, String[][] AStol, String[] CardsMan) {
        byte Result, i1, i2;

        // Starts as "not allowed" (1); each rule below can only lower it to 0.
        Result = 1;
        i1 = 1;
        i2 = 1;
        // Card strings are a rank character followed by a suit character; these lines turn them
        // into CStol row i1 and column i2. A character that matches nothing leaves the default 1,
        // so such a card is judged as a 6 of ч.
        if (CardsMan[Num].substring(1, 2).equals("ч")) i1 = 1;
        if (CardsMan[Num].substring(1, 2).equals("б")) i1 = 2;
        if (CardsMan[Num].substring(1, 2).equals("к")) i1 = 3;
        if (CardsMan[Num].substring(1, 2).equals("п")) i1 = 4;
        if (CardsMan[Num].substring(0, 1).equals("6")) i2 = 1;
        if (CardsMan[Num].substring(0, 1).equals("7")) i2 = 2;
        if (CardsMan[Num].substring(0, 1).equals("8")) i2 = 3;
        if (CardsMan[Num].substring(0, 1).equals("9")) i2 = 4;
        if (CardsMan[Num].substring(0, 1).equals("1")) i2 = 5;
        if (CardsMan[Num].substring(0, 1).equals("В")) i2 = 6;
        if (CardsMan[Num].substring(0, 1).equals("Д")) i2 = 7;
        if (CardsMan[Num].substring(0, 1).equals("К")) i2 = 8;
        if (CardsMan[Num].substring(0, 1).equals("Т")) i2 = 9;
        // Placement rule: ranks below the 9 need the next rank toward the 9 already on the table
        // (6 needs column 2, 7 needs column 3, 8 needs column 4), and ranks above it need the next
        // rank down (1 needs the 9, В needs 1, and so on up to Т needing К). For example, Д of б
        // (i2 = 7) is allowed only when AStol[2][6], the В of б, is filled.
        if ((i2 == 1) & (AStol[i1][2].equals("##") == false)) Result = 0;
        if ((i2 == 2) & (AStol[i1][3].equals("##") == false)) Result = 0;
        if ((i2 == 3) & (AStol[i1][4].equals("##") == false)) Result = 0;
        // For a 9 the test is inverted: its own cell must be empty, which holds while the card is
        // still in a hand.
        if ((i2 == 4) & (AStol[i1][4].equals("##"))) Result = 0;
        if ((i2 == 5) & (AStol[i1][4].equals("##") == false)) Result = 0;
        if ((i2 == 6) & (AStol[i1][5].equals("##") == false)) Result = 0;
        if ((i2 == 7) & (AStol[i1][6].equals("##") == false)) Result = 0;
        if ((i2 == 8) & (AStol[i1][7].equals("##") == false)) Result = 0;
        if ((i2 == 9) & (AStol[i1][8].equals("##") == false)) Result = 0;
        return Result;
    }

    /**
     * Returns the hand slot (1..18) of the card a computer seat plays, or 0 for a pass. On the
     * first move (NH = 1) the seat must open with 9б. On later moves it lists every table-legal
     * card, sorts the ones this seat holds into five preference buckets Can1..Can5 by which
     * same-suit cards it also holds, and takes the first entry of the first non-empty bucket.
     * CardsMan, the human's hand, is read only by the look-ahead near the end.
     */
    public static final byte Hods(String[] CardsI, byte[] CardsJ, String[][] AStol, byte NH, String[] CardsMan) {

        // Вычисляет номер карты, которую может положить комп.

        byte i1, i2, Kols, Result, Result1, TH;
        String[] Cans = new String[37];
        String[] Can1 = new String[37];
        String[] Can2 = new String[37];
        String[] Can3 = new String[37];
        String[] Can4 = new String[37];
        String[] Can5 = new String[37];
        String Can91r, Can92r, Can95r, Can91l, Can92l, Can95l, TC, Ma, M[] = new String[5];
        int i, j, k, k1, k2, k3, k4, k5;

        // M turns suit index 1..4 back into the suit character, in the same order the parsers use
        // (ч 1, б 2, к 3, п 4).
        M[0] = "#";
        M[1] = "ч";
        M[2] = "б";
        M[3] = "к";
        M[4] = "п";
        Result = 1;
        i1 = 1;
        i2 = 1;
        if (NH != 1) {

            // Составляем список возможных отбоев
            for (i = 1; i <= 8; i++) {
                Cans[i] = "##";
            }
            for (i = 1; i <= 8; i++) {
                Can1[i] = "##";
            }
            for (i = 1; i <= 8; i++) {
                Can2[i] = "##";
            }
            for (i = 1; i <= 8; i++) {
                Can3[i] = "##";
            }
            for (i = 1; i <= 8; i++) {
                Can4[i] = "##";
            }
            for (i = 1; i <= 8; i++) {
                Can5[i] = "##";
            }

            // k is the next free slot in Cans; after the suit loop, k - 1 candidates have been
            // listed.
            k = 1;
            for (i = 1; i <= 4; i++) {

                // Девятки этой масти на столе нет - можно положить только её
                if (AStol[i][4].equals("##")) {
                    Cans[k] = "9" + M[i];
                    k += 1;
                }

                // Девятка на столе - проверяем соседние с лежащими карты
                if (AStol[i][4].equals("##") == false) {

                    // Проверка на отбой 6
                    if ((AStol[i][1].equals("##")) & (AStol[i][2].equals("##") == false)) {
                        Cans[k] = "6" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой 7
                    if ((AStol[i][2].equals("##")) & (AStol[i][3].equals("##") == false)) {
                        Cans[k] = "7" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой 8
                    if ((AStol[i][3].equals("##")) & (AStol[i][4].equals("##") == false)) {
                        Cans[k] = "8" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой 1
                    if ((AStol[i][5].equals("##")) & (AStol[i][4].equals("##") == false)) {
                        Cans[k] = "1" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой В
                    if ((AStol[i][6].equals("##")) & (AStol[i][5].equals("##") == false)) {
                        Cans[k] = "В" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой Д
                    if ((AStol[i][7].equals("##")) & (AStol[i][6].equals("##") == false)) {
                        Cans[k] = "Д" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой К
                    if ((AStol[i][8].equals("##")) & (AStol[i][7].equals("##") == false)) {
                        Cans[k] = "К" + M[i];
                        k += 1;
                    }

                    // Проверка на отбой Т
                    if ((AStol[i][9].equals("##")) & (AStol[i][8].equals("##") == false)) {
                        Cans[k] = "Т" + M[i];
                        k += 1;
                    }
                }
            }
            // Example: with 9б and the ч run 8ч, 9ч, 1ч on the table, the list is 7ч, Вч, 8б, 1б,
            // 9к, 9п, so Kols = 6.
            Kols = (byte) (k - 1);

            // k1..k5 are the next free slots of Can1..Can5.
            k1 = 1;
            k2 = 1;
            k3 = 1;
            k4 = 1;
            k5 = 1;
            // Bucket rule, by the same-suit cards beyond the candidate (away from the 9) that this
            // seat also holds: a gap-free run starting at the very next rank, or no further rank
            // at all (6 and Т), gives Can2; any held card lying past a missing rank gives Can1;
            // holding none of them gives Can3 for 7 and К, Can4 for 8 and Д, and Can5 for 1 and В.
            // For example, Вп with Кп and Тп held but not Дп lands in Can1, while Вп with only Дп
            // held lands in Can2.
            for (i = 1; i <= Kols; i++) {

                // Проверяем - есть ли у комп содержимое списка Cans
                if (Is_Card(Cans[i], CardsI)) {

                    // Определяем, какой масти это
                    Ma = Cans[i].substring(1, 2);

                    // Отбить 6
                    if (Cans[i].substring(0, 1).equals("6")) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    // Т, like 6 above, has no further rank in its suit, so it goes to Can2 without
                    // any extra test.
                    if (Cans[i].substring(0, 1).equals("Т")) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }

                    // Отбить 7
                    if (Cans[i].substring(0, 1).equals("7")
                            & Is_Card("6" + Ma, CardsI)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    // A 7 without the 6 of its suit in hand goes to Can3, a bucket that only 7 and
                    // К use.
                    if (Cans[i].substring(0, 1).equals("7")
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        Can3[k3] = Cans[i];
                        k3 += 1;
                    }

                    // Отбить 8
                    if (Cans[i].substring(0, 1).equals("8")
                            & Is_Card("7" + Ma, CardsI)
                            & Is_Card("6" + Ma, CardsI)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("8")
                            & Is_Card("7" + Ma, CardsI)
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("8")
                            & (Is_Card("7" + Ma, CardsI) == false)
                            & Is_Card("6" + Ma, CardsI)) {
                        // Holding the 6 but not the 7 leaves a gap, so this 8 goes to Can1, the
                        // first bucket tried in the normal order.
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("8")
                            & (Is_Card("7" + Ma, CardsI) == false)
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        // An 8 with neither 7 nor 6 goes to Can4, which it shares with Д and some
                        // 9s.
                        Can4[k4] = Cans[i];
                        k4 += 1;
                    }

                    // Отбить К
                    if (Cans[i].substring(0, 1).equals("К")
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("К")
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        // К without the Т of its suit goes to Can3, like a 7 without its 6.
                        Can3[k3] = Cans[i];
                        k3 += 1;
                    }

                    // Отбить Д
                    if (Cans[i].substring(0, 1).equals("Д")
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("Д")
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("Д")
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("Д")
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can4[k4] = Cans[i];
                        k4 += 1;
                    }

                    // Отбить В
                    if (Cans[i].substring(0, 1).equals("В")
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("В")
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        // В with none of Д, К, Т held goes to Can5, the bucket tried last in both
                        // selection orders.
                        Can5[k5] = Cans[i];
                        k5 += 1;
                    }

                    // Отбить 1
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }

                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("1")
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can5[k5] = Cans[i];
                        k5 += 1;
                    }

                    // A 9 is scored on each side separately. The markers are reset for every
                    // candidate and receive the candidate only when their pattern matches, so
                    // checking their first character for "9" shows whether they fired ("##" yields
                    // "#"). On the upper side, a gap-free run from 1 upward sets Can92r, a held
                    // card past a missing rank sets Can91r, and holding none of 1, В, Д, К, Т sets
                    // Can95r.
                    Can91r = "##";
                    Can92r = "##";
                    Can95r = "##";
                    Can91l = "##";
                    Can92l = "##";
                    Can95l = "##";

                    // Отбить 9
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can92r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can92r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can92r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can92r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("1" + Ma, CardsI)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can92r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & Is_Card("В" + Ma, CardsI)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & Is_Card("Д" + Ma, CardsI)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & Is_Card("К" + Ma, CardsI)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & Is_Card("Т" + Ma, CardsI)) {
                        Can91r = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("1" + Ma, CardsI) == false)
                            & (Is_Card("В" + Ma, CardsI) == false)
                            & (Is_Card("Д" + Ma, CardsI) == false)
                            & (Is_Card("К" + Ma, CardsI) == false)
                            & (Is_Card("Т" + Ma, CardsI) == false)) {
                        Can95r = Cans[i];
                    }
                    // Lower side, with the same pattern read downward from 8: a gap-free run
                    // starting at 8 sets Can92l, a held card past a missing rank (for example 7
                    // without 8) sets Can91l, and none of 8, 7, 6 sets Can95l.
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("8" + Ma, CardsI)
                            & Is_Card("7" + Ma, CardsI)
                            & Is_Card("6" + Ma, CardsI)) {
                        Can92l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("8" + Ma, CardsI)
                            & Is_Card("7" + Ma, CardsI)
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        Can92l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("8" + Ma, CardsI)
                            & (Is_Card("7" + Ma, CardsI) == false)
                            & Is_Card("6" + Ma, CardsI)) {
                        Can91l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Is_Card("8" + Ma, CardsI)
                            & (Is_Card("7" + Ma, CardsI) == false)
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        Can92l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("8" + Ma, CardsI) == false)
                            & Is_Card("7" + Ma, CardsI)
                            & (Is_Card("6" + Ma, CardsI))) {
                        Can91l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("8" + Ma, CardsI) == false)
                            & Is_Card("7" + Ma, CardsI)
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        Can91l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("8" + Ma, CardsI) == false)
                            & (Is_Card("7" + Ma, CardsI) == false)
                            & Is_Card("6" + Ma, CardsI)) {
                        Can91l = Cans[i];
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & (Is_Card("8" + Ma, CardsI) == false)
                            & (Is_Card("7" + Ma, CardsI) == false)
                            & (Is_Card("6" + Ma, CardsI) == false)) {
                        Can95l = Cans[i];
                    }

                    // The two sides combine as follows: a gap on either side gives Can1, runs on
                    // both sides give Can2, a run on one side with nothing on the other gives
                    // Can4, and nothing on both sides gives Can5. For example, 9к with 1к and Вк
                    // held and nothing below gets Can92r and Can95l, so it goes to Can4.
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can92r.substring(0, 1).equals("9")
                            & Can92l.substring(0, 1).equals("9")) {
                        Can2[k2] = Cans[i];
                        k2 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can92r.substring(0, 1).equals("9")
                            & Can91l.substring(0, 1).equals("9")) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can92r.substring(0, 1).equals("9")
                            & Can95l.substring(0, 1).equals("9")) {
                        Can4[k4] = Cans[i];
                        k4 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can91r.substring(0, 1).equals("9")
                            & Can92l.substring(0, 1).equals("9")) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can91r.substring(0, 1).equals("9")
                            & Can91l.substring(0, 1).equals("9")) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can91r.substring(0, 1).equals("9")
                            & Can95l.substring(0, 1).equals("9")) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can95r.substring(0, 1).equals("9")
                            & Can92l.substring(0, 1).equals("9")) {
                        Can4[k4] = Cans[i];
                        k4 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can95r.substring(0, 1).equals("9")
                            & Can91l.substring(0, 1).equals("9")) {
                        Can1[k1] = Cans[i];
                        k1 += 1;
                    }
                    if (Cans[i].substring(0, 1).equals("9")
                            & Can95r.substring(0, 1).equals("9")
                            & Can95l.substring(0, 1).equals("9")) {
                        Can5[k5] = Cans[i];
                        k5 += 1;
                    }
                }
            }

            // TH = 1 keeps the normal order Can1, Can2, Can3, Can4, Can5; TH = 0 moves Can1 to
            // fourth place.
            TH = 1;
            Result1 = 0;
            // Only when CARDS.CardN is 44 and a Can1 card exists, that card is placed in AStol for
            // this step only. The step then checks whether every card the human holds would become legal.
            if (CARDS.CardN == 44 & (Can1[1].equals("##") == false)) {
                // TC is the same string as Can1[1], fetched through its slot index; only the first
                // Can1 entry is tried.
                TC = CardsI[Find_Card(Can1[1], CardsI)];
                if (TC.substring(1, 2).equals("ч")) i1 = 1;
                if (TC.substring(1, 2).equals("б")) i1 = 2;
                if (TC.substring(1, 2).equals("к")) i1 = 3;
                if (TC.substring(1, 2).equals("п")) i1 = 4;
                if (TC.substring(0, 1).equals("6")) i2 = 1;
                if (TC.substring(0, 1).equals("7")) i2 = 2;
                if (TC.substring(0, 1).equals("8")) i2 = 3;
                if (TC.substring(0, 1).equals("9")) i2 = 4;
                if (TC.substring(0, 1).equals("1")) i2 = 5;
                if (TC.substring(0, 1).equals("В")) i2 = 6;
                if (TC.substring(0, 1).equals("Д")) i2 = 7;
                if (TC.substring(0, 1).equals("К")) i2 = 8;
                if (TC.substring(0, 1).equals("Т")) i2 = 9;
                // The candidate is written into the caller's table (AStol is CStol itself when
                // called from DrawGame045) and erased again below; the cell was empty because the
                // card came from the legal list.
                AStol[i1][i2] = TC;
                // k counts non-empty slots among the human's 18. The check loop then tests slots
                // 1..k, which matches the held cards only while they occupy the front of the
                // array.
                k = 0;
                for (i = 1; i <= 18; i++) {
                    if (CardsMan[i].equals("##") == false) {
                        k += 1;
                    }
                }
                j = 0;
                for (i = 1; i <= k; i++) {
                    if (LProverka((byte) i, AStol, CardsMan) == 0) j += 1;
                }
                // TH drops to 0 only if every checked human card is legal on the trial table; for
                // example, three cards with two legal give j = 2 ≠ 3, so TH stays 1. With k = 0, j
                // equals k and TH is 0.
                if (j == k) TH = 0;
                // Restores the cell to empty, so the trial leaves the shared table exactly as it
                // found it.
                AStol[i1][i2] = "##";
            }
            if (TH == 1) {
                Result1 = 0;
                // Each line fills Result1 only while it is still 0, so the first non-empty bucket
                // wins and only its first entry is used; for example, an empty Can1 and Can2
                // starting with 8п give 8п's slot.
                if (Result1 == 0 & (Can1[1].equals("##") == false)) Result1 = Find_Card(Can1[1], CardsI);
                if (Result1 == 0 & (Can2[1].equals("##") == false)) Result1 = Find_Card(Can2[1], CardsI);
                if (Result1 == 0 & (Can3[1].equals("##") == false)) Result1 = Find_Card(Can3[1], CardsI);
                if (Result1 == 0 & (Can4[1].equals("##") == false)) Result1 = Find_Card(Can4[1], CardsI);
                if (Result1 == 0 & (Can5[1].equals("##") == false)) Result1 = Find_Card(Can5[1], CardsI);
            } else {
                Result1 = 0;
                // Order used when the look-ahead found every human card playable: Can1 is tried
                // only after Can2, Can3 and Can4.
                if (Result1 == 0 & (Can2[1].equals("##") == false)) Result1 = Find_Card(Can2[1], CardsI);
                if (Result1 == 0 & (Can3[1].equals("##") == false)) Result1 = Find_Card(Can3[1], CardsI);
                if (Result1 == 0 & (Can4[1].equals("##") == false)) Result1 = Find_Card(Can4[1], CardsI);
                if (Result1 == 0 & (Can1[1].equals("##") == false)) Result1 = Find_Card(Can1[1], CardsI);
                if (Result1 == 0 & (Can5[1].equals("##") == false)) Result1 = Find_Card(Can5[1], CardsI);
            }

            // 0 here means none of this seat's cards is legal, which DrawGame045 treats as a pass.
            Result = Result1;

        } else {

            // On the opening move the seat is the 9б holder chosen in the deal, so Find_Card
            // returns that card's slot; a seat without it would get 0, a pass.
            Result = Find_Card("9б", CardsI);

        }

        return Result;
    }

    // Проверка карт игрока (всех при Kak = 0, иначе карты Kak): 0 - есть карта, которую можно положить
    public static final byte Proverka3(byte Kak) {
        byte Result, i1, i2, k, k1, k2;

        // Starts at 1 (nothing playable); a single legal card is enough to set 0.
        Result = 1;
        i1 = 1;
        i2 = 1;
        k1 = 1;
        k2 = 1;
        // Kak = 0 scans the human's slots 1..Kol_Cards[3]; any other value scans only slot Kak.
        if (Kak == 0) {
            k1 = 1;
            k2 = CARDS.Kol_Cards[3];
        }
        if (Kak != 0) {
            k1 = Kak;
            k2 = Kak;
        }
        for (k = k1; k <= k2; k++) {
            // Same parsing and placement rule as LProverka, applied to the human's hand and CStol.
            // Once 0, the result never returns to 1 inside the loop. i1 and i2 are not reset per
            // card, so a card whose characters match nothing keeps the previous card's indices.
            if (CARDS.cards_i[3][k].substring(1, 2).equals("ч")) i1 = 1;
            if (CARDS.cards_i[3][k].substring(1, 2).equals("б")) i1 = 2;
            if (CARDS.cards_i[3][k].substring(1, 2).equals("к")) i1 = 3;
            if (CARDS.cards_i[3][k].substring(1, 2).equals("п")) i1 = 4;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("6")) i2 = 1;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("7")) i2 = 2;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("8")) i2 = 3;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("9")) i2 = 4;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("1")) i2 = 5;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("В")) i2 = 6;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("Д")) i2 = 7;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("К")) i2 = 8;
            if (CARDS.cards_i[3][k].substring(0, 1).equals("Т")) i2 = 9;
            if ((i2 == 1) & (CStol[i1][2].equals("##") == false)) Result = 0;
            if ((i2 == 2) & (CStol[i1][3].equals("##") == false)) Result = 0;
            if ((i2 == 3) & (CStol[i1][4].equals("##") == false)) Result = 0;
            if ((i2 == 4) & (CStol[i1][4].equals("##"))) Result = 0;
            if ((i2 == 5) & (CStol[i1][4].equals("##") == false)) Result = 0;
            if ((i2 == 6) & (CStol[i1][5].equals("##") == false)) Result = 0;
            if ((i2 == 7) & (CStol[i1][6].equals("##") == false)) Result = 0;
            if ((i2 == 8) & (CStol[i1][7].equals("##") == false)) Result = 0;
            if ((i2 == 9) & (CStol[i1][8].equals("##") == false)) Result = 0;
        }
        // On move 1 a single-slot query is overridden so that only 9б passes, although the loop
        // would accept any 9. A Kak = 0 query gets no override, so on move 1 any held 9 yields 0.
        if ((CARDS.Number_Hod == 1) & (Kak != 0)) {
            if (CARDS.cards_i[3][Kak].equals("9б")) {
                Result = 0;
            } else {
                Result = 1;
            }
        }
        return Result;
    }

    /**
     * Renders one frame and advances the game. The branch is chosen by CARDS.XX (0 = deal, 1..3 =
     * seat to move, 6 = round over) and CARDS.YY (0 = waiting for the ante tap, 1 = turn in
     * progress, 2 = human choice or pass made; at XX = 0 it tells a new match (1) from the next
     * round (2)). Finished branches return early. The move-selection branch sets CARDS.Move and
     * falls into the animation branch in the same call. The method sleeps on the calling thread
     * for short pauses.
     */
    public static final Bitmap DrawGame045(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
        CARDS.TCards1 Cards1;
        String S, SS7, SS8, SSPa;
        Bitmap BM;
        Canvas c;
        Paint paint;
        byte i, j, K, Hodim;
        int ii5;
        int[] LKoIm;

        // Вывод кадра игры

        c = new Canvas(BMIn);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Each frame starts by painting the background image at (0, 0) onto BMIn; every branch
        // then redraws its whole scene on top.
        c.drawBitmap(CARDS.BMBG, 0, 0, null);

        // An empty holder, so Cards1 has a value before use; the deal and move branches replace it
        // with the result of CARDS.Porydok.
        Cards1 = new CARDS.TCards1();
        Cards1.CaI = new String[6];
        Cards1.CaJ = new byte[6];
        Cards1.CaK = new byte[6];
        Cards1.KolC = 0;

        SS7 = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack);
        SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);
        SSPa = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD, Pack);

        // Pauses requested by earlier code are served here, before any drawing, and cleared so
        // each runs once.
        if (NadoWait == 1) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            NadoWait = 0;
        }
        if (NadoWait == 2) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            NadoWait = 0;
        }

        // Deal branch. YY = 1 starts a new match: the bank, the three balances and CARDS.Pula are
        // reset. YY = 2 starts the next round of the same match: Pula grows by one and, outside
        // networked mode, the player's round counter CARDS.Kon rises (not in demo mode) and is
        // stored as text in CARDS.Players[NPlayer][3].
        if (CARDS.XX == 0) {

            if (CARDS.YY == 1) {

                Bank = 0;
                for (i = 1; i <= 3; i++) Geld[i] = 0;
                CARDS.Pula = 1;
            }
            if (CARDS.YY == 2) {

                CARDS.Pula = (byte) (CARDS.Pula + 1);

                if (GAMES.AcGameOn == false) {

                    if (GAMES.Demo == false)
                        CARDS.Kon[CARDS.NPlayer] = CARDS.Kon[CARDS.NPlayer] + 1;

                    CARDS.Players[CARDS.NPlayer][3] = CARDS.Kon[CARDS.NPlayer] + "";
                }
            }

            // Seats 1 and 2 are labelled as the computer; seat 3 gets the local player's name or,
            // in networked mode, the account nick.
            CARDS.Names[1] = "PC";
            CARDS.Names[2] = "PC";
            if (GAMES.AcGameOn == false) {
                CARDS.Names[3] = CARDS.Players[CARDS.NPlayer][1];
            } else {
                CARDS.Names[3] = GAMES.AcUser.Nick;
            }
            b1();

            // All four hand arrays are cleared to "##", with 99 in the rank and extra fields, so
            // slots 13..18 stay empty after the deal and seat 4 stays empty throughout.
            for (i = 1; i <= 18; i++) {
                CARDS.cards_i[1][i] = "##";
                CARDS.cards_j[1][i] = 99;
                CARDS.cards_k[1][i] = 99;
            }
            for (i = 1; i <= 18; i++) {
                CARDS.cards_i[2][i] = "##";
                CARDS.cards_j[2][i] = 99;
                CARDS.cards_k[2][i] = 99;
            }
            for (i = 1; i <= 18; i++) {
                CARDS.cards_i[3][i] = "##";
                CARDS.cards_j[3][i] = 99;
                CARDS.cards_k[3][i] = 99;
            }
            for (i = 1; i <= 18; i++) {
                CARDS.cards_i[4][i] = "##";
                CARDS.cards_j[4][i] = 99;
                CARDS.cards_k[4][i] = 99;
            }
            for (i = 1; i <= 36; i++) {
                CARDS.Bito[i] = "##";
            }

            // The shuffled deck is cut into three consecutive blocks of twelve: CARDS.d 1..12 go
            // to seat 1, 13..24 to seat 2 and 25..36 to seat 3, so the whole deck is dealt.
            for (i = 1; i <= 12; i++) {
                CARDS.cards_i[1][i] = CARDS.d[i];
                CARDS.cards_j[1][i] = CARDS.e[i];
                CARDS.cards_k[1][i] = CARDS.q[i];
            }
            for (i = 1; i <= 12; i++) {
                CARDS.cards_i[2][i] = CARDS.d[i + 12];
                CARDS.cards_j[2][i] = CARDS.e[i + 12];
                CARDS.cards_k[2][i] = CARDS.q[i + 12];
            }
            for (i = 1; i <= 12; i++) {
                CARDS.cards_i[3][i] = CARDS.d[i + 24];
                CARDS.cards_j[3][i] = CARDS.e[i + 24];
                CARDS.cards_k[3][i] = CARDS.q[i + 24];
            }

            for (i = 1; i <= 3; i++) CARDS.Kol_Cards[i] = 12;

            // CARDS.Koz "#" is none of the four suit characters; it is passed to CARDS.Porydok
            // whenever a hand is sorted.
            CARDS.Koz = "#";
            CARDS.Num_h = 1;
            CARDS.Move = false;
            // Number_Hod = 1 marks the opening move, which Hods, Proverka3 and the tap check
            // reserve for 9б.
            CARDS.Number_Hod = 1;

            for (i = 1; i <= 4; i++) {
                CARDS.Karta_Hod[i] = "##";
                CARDS.Dost_Hod[i] = 99;
                CARDS.Dost_HodQ[i] = 99;
            }
            // The table is emptied before play; all legality checks read "##" as a free cell.
            for (i = 1; i <= 4; i++) {
                for (j = 1; j <= 9; j++) {
                    CStol[i][j] = "##";
                }
            }

            // Because all 36 cards are dealt, exactly one seat holds 9б, and that seat becomes the
            // first mover FHod.
            for (i = 1; i <= 3; i++) {
                if (Is_Card("9б", CARDS.cards_i[i])) {
                    CARDS.FHod = i;
                }
            }

            CARDS.Hod = CARDS.FHod;
            CARDS.RedItog = false;
            CARDS.CanToMenu = false;
            CARDS.Och = 17;
            CARDS.Mast_Hod = "#";

            BMIn = CARDS.Popup(BMIn);

            // Button 7 carries the start-round label here; Touch acts on a tap on it while YY is
            // 0.
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL,
                    CARDS.yBtn7 + CARDS.KnopH, SS7, "", "", "red", 0, true);
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL,
                    CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);
            BMIn = TablizaN1(BMIn, activityDiD, Pack);

            for (i = 1; i <= 3; i++) {
                BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
            }

            // Each hand is sorted by CARDS.Porydok and slots 1..12 are copied back, with Kol_Cards
            // taking the count Porydok reports. Seat 3 is drawn face up and the computer seats
            // face down, unless CARDS.TestOpenX is set.
            for (j = 1; j <= 3; j++) {
                Cards1 = CARDS.Porydok(CARDS.cards_i[j], CARDS.cards_j[j], CARDS.cards_k[j], (byte) 0, (byte) 2, CARDS.Koz);

                for (i = 1; i <= 12; i++) {
                    CARDS.cards_i[j][i] = Cards1.CaI[i];
                    CARDS.cards_j[j][i] = Cards1.CaJ[i];
                    CARDS.cards_k[j][i] = Cards1.CaK[i];
                    CARDS.Kol_Cards[j] = Cards1.KolC;
                }

                BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
            }

            for (i = 1; i <= 3; i++) {
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
            }
            // CARDS.GSound names the sound for this frame.
            CARDS.GSound = "S_TasoKo";

            // A fixed 500 ms pause after dealing, taken on the thread that renders the frame.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            // Hands the turn to the 9б holder with YY = 0, so the following frames show the
            // waiting screen until the start tap.
            CARDS.XX = CARDS.FHod;
            CARDS.YY = 0;
            return BMIn;
        }

        // Waiting state before the ante: the scene is redrawn each frame until Touch sees a tap on
        // button 7, takes 2 chips from each seat into a 6-chip bank and sets YY = 1.
        if ((CARDS.XX >= 1) & (CARDS.XX <= 3) & (CARDS.YY == 0)) {

            BMIn = CARDS.Popup(BMIn);
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL,
                    CARDS.yBtn7 + CARDS.KnopH, SS7, "", "", "red", 0, true);
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL,
                    CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);
            BMIn = TablizaN1(BMIn, activityDiD, Pack);

            for (i = 1; i <= 3; i++) {
                BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
            }

            for (j = 1; j <= 3; j++) {
                BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
            }

            for (i = 1; i <= 3; i++) {
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
            }

            return BMIn;
        }

        // Human's turn. Button 7 becomes the pass button only when Proverka3 finds no legal card
        // in the hand; otherwise it shows "Ok", and Touch refuses a pass.
        if ((CARDS.XX == 3) & (CARDS.YY == 1)) {

            BMIn = CARDS.Popup(BMIn);
            ii5 = Proverka3((byte) 0);
            if (ii5 == 0) {
                BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL,
                        CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
            }
            if (ii5 != 0) {
                BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL,
                        CARDS.yBtn7 + CARDS.KnopH, SSPa, "", "", "red", 0, true);
            }
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL,
                    CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);

            BMIn = TablizaN1(BMIn, activityDiD, Pack);

            for (i = 1; i <= 3; i++) {
                BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
            }
            for (j = 1; j <= 3; j++) {
                BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
            }
            // Table cards are drawn at x CARDS.ihod[rank column] and y CARDS.jhod[suit row].
            for (i = 1; i <= 4; i++) {
                for (j = 1; j <= 9; j++) {
                    if (CStol[i][j].equals("##") == false) {
                        BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
                    }
                }
            }

            // Прорисовка стрелочки
            if ((O_ShowCards == true)) {
                // An arrow P(24) tall is drawn with its bottom P(2) above the hand top at each
                // card's x that Proverka3 accepts on its own; on move 1 only 9б qualifies. XX is 3
                // in this branch, so the layout comes from the human's hand area.
                int resID = activityDiD.getResources().getIdentifier("arrow_d", "drawable", Pack);
                BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);
                for (i = 1; i <= CARDS.Kol_Cards[3]; i++) {
                    ii5 = Proverka3(i);
                    if (ii5 == 0) {
                        c.drawBitmap(BM, null, new Rect(LKoIm[i], (CARDS.Kb[3] - P(2) - P(24)), LKoIm[i] + P(24), CARDS.Kb[3] - P(2)), paint);
                    }
                }
            }
            if (O_ShowCards == true) {
                K = 2;
            } else {
                K = 3;
            }
            for (i = 1; i <= K; i++) {
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
            }
            // Tap marker: frame NMouse of CARDS.BMMouse is drawn at the tap point shifted by
            // P(25). NMouse counts 1..30 across frames and resets to 0 at 31, and Invalidate stays
            // set while the marker runs. Touch starts it at 1, and it is skipped in slow mode.
            if ((GAMES.Slow == false) & (CARDS.NMouse != 0)) {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse += 1;
                if (CARDS.NMouse >= 31) {
                    CARDS.NMouse = 0;
                }
                if (CARDS.NMouse != 0) {
                    CARDS.Invalidate = true;
                }
            }
            return BMIn;
        }

        // Move selection. A computer seat moves whenever no card is flying, with no YY check, so
        // it plays on the frame after the previous move lands. The human moves only after Touch
        // has set YY = 2, with CARDS.Num_Click holding the chosen slot, or 0 for a pass.
        if ((((CARDS.XX == 1) | (CARDS.XX == 2)) & (CARDS.Move == false)) | ((CARDS.XX == 3) & (CARDS.YY == 2) & (CARDS.Move == false))) {

            // CARDS.XX = номер игрока который ходит
            // CARDS.Number_Hod = номер хода

            Hodim = 1;
            if (CARDS.XX <= 2) {
                Hodim = Hods(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CStol, CARDS.Number_Hod, CARDS.cards_i[3]);
            }
            if (CARDS.XX == 3) Hodim = CARDS.Num_Click;

            // Pass: the seat pays 2 chips into the bank, the move counter still rises, and the
            // turn moves on in the cycle 1→2→3→1 with YY unchanged. For example, Geld[2] = -2 and
            // Bank = 6 become -4 and 8.
            if (Hodim == 0) {

                Geld[CARDS.XX] = Geld[CARDS.XX] - 2;
                Bank += 2;

                CARDS.Number_Hod = (byte) (CARDS.Number_Hod + 1);
                CARDS.GSound = "S_HodBer";

                BMIn = CARDS.Popup(BMIn);

                BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL,
                        CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
                BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL,
                        CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);

                BMIn = TablizaN1(BMIn, activityDiD, Pack);

                for (i = 1; i <= 3; i++) {
                    BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
                }
                for (j = 1; j <= 3; j++) {
                    BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
                }
                for (i = 1; i <= 4; i++) {
                    for (j = 1; j <= 9; j++) {
                        if (CStol[i][j].equals("##") == false) {
                            BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
                        }

                    }
                }
                for (i = 1; i <= 3; i++) {
                    BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
                }

                CARDS.XX++;
                if (CARDS.XX == 4) CARDS.XX = 1;

                CARDS.Invalidate = true;
                return BMIn;
            }

            // The flight starts at the chosen card's x in its hand and at the seat's hand top, and
            // aims at the table cell given by suit row Ci and rank column Cj.
            CardFly = CARDS.cards_i[CARDS.XX][Hodim];
            LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);
            CARDS.x_FlyCard = LKoIm[Hodim];
            CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
            CARDS.x_FlyFrom = CARDS.x_FlyCard;
            CARDS.y_FlyFrom = CARDS.y_FlyCard;

            if (CardFly.substring(1, 2).equals("ч")) Ci = 1;
            if (CardFly.substring(1, 2).equals("б")) Ci = 2;
            if (CardFly.substring(1, 2).equals("к")) Ci = 3;
            if (CardFly.substring(1, 2).equals("п")) Ci = 4;
            if (CardFly.substring(0, 1).equals("6")) Cj = 1;
            if (CardFly.substring(0, 1).equals("7")) Cj = 2;
            if (CardFly.substring(0, 1).equals("8")) Cj = 3;
            if (CardFly.substring(0, 1).equals("9")) Cj = 4;
            if (CardFly.substring(0, 1).equals("1")) Cj = 5;
            if (CardFly.substring(0, 1).equals("В")) Cj = 6;
            if (CardFly.substring(0, 1).equals("Д")) Cj = 7;
            if (CardFly.substring(0, 1).equals("К")) Cj = 8;
            if (CardFly.substring(0, 1).equals("Т")) Cj = 9;

            CARDS.x_FlyTo = CARDS.ihod[Cj];
            CARDS.y_FlyTo = CARDS.jhod[Ci];

            // The slot is emptied and the count lowered. The hand is then re-sorted by Porydok and
            // copied back over slots 1..12, with Porydok's count replacing Kol_Cards.
            CARDS.cards_i[CARDS.XX][Hodim] = "##";
            CARDS.cards_j[CARDS.XX][Hodim] = 99;
            CARDS.cards_k[CARDS.XX][Hodim] = 99;

            CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] - 1);

            // Переупорядочить карты
            Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 2, CARDS.Koz);

            for (i = 1; i <= 12; i++) {
                CARDS.cards_i[CARDS.XX][i] = Cards1.CaI[i];
                CARDS.cards_j[CARDS.XX][i] = Cards1.CaJ[i];
                CARDS.cards_k[CARDS.XX][i] = Cards1.CaK[i];
                CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
            }

            for (j = 1; j <= 3; j++) {
                BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
            }

            // GLog clears the wrong-move flag. Move = true makes the animation branch below run in
            // this same call, because there is no return here.
            CARDS.GLog = 0;
            CARDS.Move = true;
        }

        // Animation branch for XX 1..5: the scene is redrawn and CardFly is advanced toward its
        // target, and the branch returns whether or not the card has arrived.
        if ((CARDS.XX >= 1) & (CARDS.XX <= 5) & CARDS.Move) {

            BMIn = CARDS.Popup(BMIn);

            for (j = 1; j <= 3; j++) {
                BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
            }
            for (i = 1; i <= 3; i++) {
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
            }
            if ((CARDS.XX >= 1) & (CARDS.XX <= 4)) {
                for (i = 1; i <= 4; i++) {
                    for (j = 1; j <= 9; j++) {
                        if (CStol[i][j].equals("##") == false) {
                            BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
                        }
                    }
                }
            }

            // For XX = 5, the cards in CARDS.Karta_Hod are drawn instead of the table, each at a
            // position index counted from CARDS.HodWas and wrapped past 4 (5→1, 6→2, 7→3); for
            // example, HodWas 3 and i = 3 give 5, drawn at position 1.
            if (CARDS.XX == 5) {

                for (i = 1; i <= 4; i++) {
                    if (CARDS.Karta_Hod[i].equals("##") == false) {
                        j = (byte) (CARDS.HodWas + i - 1);
                        if (j == 5) j = 1;
                        if (j == 6) j = 2;
                        if (j == 7) j = 3;
                        BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], CARDS.ihod[j], CARDS.jhod[j]);
                    }
                }
            }

            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0, false);
            BMIn = TablizaN1(BMIn, activityDiD, Pack);
            for (i = 1; i <= 3; i++) {
                BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
            }
            // Each frame moves the card by up to (O_Speed - 1) * 10 + 1 one-pixel steps (21 at
            // speed 3) and stops early on arrival. Steps run along the axis with the larger
            // distance, and the other coordinate is interpolated from the start point with integer
            // division, so the minor axis lands exactly on its target when the major axis does.
            for (i = 1; i <= (CARDS.O_Speed - 1) * 10 + 1; i++) {
                if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom)) {

                    CARDS.x_FlyCard += 1;
                    // Example: flying from (100, 500) to (400, 300), |dx| 300 is at least |dy| 200
                    // and x grows, so at x = 103 the card is at y = 500 + (-200)·3/300 = 498.
                    CARDS.y_FlyCard = (CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
                }
                if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo < CARDS.x_FlyFrom)) {
                    CARDS.x_FlyCard -= 1;
                    CARDS.y_FlyCard = (CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
                }
                if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom)) {
                    CARDS.y_FlyCard += 1;
                    CARDS.x_FlyCard = (CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
                }
                if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo < CARDS.y_FlyFrom)) {
                    CARDS.y_FlyCard -= 1;
                    CARDS.x_FlyCard = (CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
                }
                if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) break;
            }
            // CardFly "00" draws a card back; any other value draws the flying card's face on top
            // of the scene.
            if (CardFly.equals("00")) {
                BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
            } else {
                BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
            }
            // The marker advances here as on the turn screen, but this branch leaves Invalidate to
            // the flight code below.
            if ((GAMES.Slow == false) & (CARDS.NMouse != 0)) {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse += 1;
                if (CARDS.NMouse >= 31) {
                    CARDS.NMouse = 0;
                }
            }
            // Not arrived yet: pause 3 ms, set Invalidate and return with Move still true, so the
            // next frame continues the flight.
            if ((CARDS.x_FlyCard != CARDS.x_FlyTo) | (CARDS.y_FlyCard != CARDS.y_FlyTo)) {
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                }
                CARDS.Invalidate = true;
                return BMIn;
            }
            // Arrival. For seats 1..4 the card is committed to CStol and the move counter rises.
            // If the mover's hand is now empty, the round ends at once (XX = 6, with ItogDone =
            // false arming the one-time settlement); otherwise the turn passes on with YY = 1,
            // which makes seat 3's next frame its turn screen.
            if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {

                CARDS.Move = false;
                if ((CARDS.XX >= 1) & (CARDS.XX <= 4)) {
                    CARDS.GSound = "S_HodsDo";

                    CStol[Ci][Cj] = CardFly;

                    CARDS.Number_Hod = (byte) (CARDS.Number_Hod + 1);

                    if (CARDS.Kol_Cards[CARDS.XX] == 0) {
                        CARDS.ItogDone = false;
                        CARDS.XX = 6;
                        CARDS.YY = 1;
                    } else {
                        CARDS.XX++;
                        if (CARDS.XX == 4) CARDS.XX = 1;
                        CARDS.YY = 1;
                    }
                }

                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {

                }
                CARDS.Invalidate = true;
                return BMIn;
            }

        }

        // Round end: all hands are shown face up. Settlement runs once, guarded by ItogDone
        // because this branch runs on every redraw: each seat pays one chip per card left into the
        // bank, then the seat with the empty hand collects it. For example, bank 8 with 0, 4 and 2
        // cards left makes seats 2 and 3 pay 4 and 2, and seat 1 collects 14.
        if ((CARDS.XX == 6) & (CARDS.YY == 1)) {

            BMIn = CARDS.Popup(BMIn);
            for (j = 1; j <= 3; j++) {
                BMIn = DrawCards(BMIn, CARDS.cards_i[j], true, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
            }
            for (i = 1; i <= 3; i++) {
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
            }
            for (i = 1; i <= 4; i++) {
                for (j = 1; j <= 9; j++) {
                    if (CStol[i][j].equals("##") == false) {
                        BMIn = CARDS.Card_W(BMIn, CStol[i][j], CARDS.ihod[j], CARDS.jhod[i]);
                    }
                }
            }
            if (CARDS.ItogDone == false) {
                for (i = 1; i <= 3; i++) {
                    Geld[i] = Geld[i] - CARDS.Kol_Cards[i];
                    Bank += CARDS.Kol_Cards[i];
                }
                for (i = 1; i <= 3; i++) {
                    if (CARDS.Kol_Cards[i] == 0) {
                        Geld[i] = Geld[i] + Bank;
                        Bank = 0;
                    }
                }
                CARDS.ItogDone = true;
            }

            BMIn = TablizaN1(BMIn, activityDiD, Pack);

            // The sound depends only on whether the human's hand is empty.
            if ((CARDS.Kol_Cards[3] == 0)) CARDS.GSound = "S_KoGutX";
            if ((CARDS.Kol_Cards[3] != 0)) CARDS.GSound = "S_KoBadX";

            // With sound on, this 700 ms pause happens on every frame of this state, since the
            // branch runs on each redraw.
            if (CARDS.O_SoundW) {
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                }
            }

            // CARDS.Res receives the human's balance after settlement.
            CARDS.Res = Geld[3];
            S = CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack);

            // The next-round button is passed the condition for another round: offline, fewer
            // rounds played than CARDS.MaxKons; online, CARDS.Pula not yet at CARDS.MaxNet. Touch
            // tests the same condition with its Pula argument.
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL,
                    CARDS.yBtn7 + CARDS.KnopH, S, "", "", "red", 0,
                    ((GAMES.AcGameOn == false) & (CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons)) | ((GAMES.AcGameOn) & (CARDS.Pula != CARDS.MaxNet)));
            // The exit button's flag is true whenever the game is offline, and online only once
            // Pula has reached MaxNet.
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL,
                    CARDS.yBtn8 + CARDS.KnopH, SS8, "", "", "red", 0,
                    ((GAMES.AcGameOn == false)) | ((GAMES.AcGameOn) & (CARDS.Pula == CARDS.MaxNet)));

            for (i = 1; i <= 3; i++) {
                BMIn = TabPlayers(BMIn, i, activityDiD, Pack);
            }


        }

        // Reached only when no branch matched, for example XX = 6 with YY other than 1; the frame
        // then holds just the background.
        return BMIn;

    }

    /**
     * Handles one tap at (touchX, touchY). Each handler runs only while DoIt is true and Mode is
     * 1, and sets DoIt to false once it acts, so at most one handler consumes a tap and the
     * returned DoIt tells the caller whether the tap was used. Changes go straight into
     * CARDS.XX/YY and the balances, and the next DrawGame045 frame carries them out.
     */
    public static final TNine3Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
        TNine3Touch Result = new TNine3Touch();
        byte Log;
        int i, Nomi;
        int[] LKoIm;

        // Обработчик касаний в игре

        Result.GSound = "";

        // =========================== Начало кона =========================
        if ((DoIt) & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) &
                (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) &
                (CARDS.XX >= 1) & (CARDS.XX <= 3) & (CARDS.YY == 0)) {
            // Ante: Bank is assigned rather than added to, so it equals the three 2-chip stakes
            // taken just below.
            DoIt = false;
            Bank = 6;
            for (i = 1; i <= 3; i++) Geld[i] = Geld[i] - 2;

            Result.GSound = "S_HodBer";
            // YY = 1 starts play; the seat already in XX, the 9б holder, moves on the following
            // frames.
            CARDS.YY = 1;

            // Starts the tap marker at the touch point, which DrawGame045 then animates over 30
            // frames.
            if (GAMES.Slow == false) {
                CARDS.XMouse = (int) (touchX - P(25));
                CARDS.YMouse = (int) (touchY - P(25));
                CARDS.NMouse = 1;
            }
        }

        // =========================== Пас =========================
        if ((DoIt) & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) &
                (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) &
                (CARDS.XX == 3) & (CARDS.YY == 1)) {

            // A pass is accepted only when no card in the hand is legal; otherwise the tap falls
            // through with DoIt still true. Num_Click = 0 together with YY = 2 makes the next
            // frame charge the 2-chip pass penalty.
            if ((Proverka3((byte) 0)) != 0) {

                DoIt = false;
                CARDS.Num_Click = 0;
                CARDS.YY = 2;
                if (GAMES.Slow == false) {
                    CARDS.XMouse = (int) (touchX - P(25));
                    CARDS.YMouse = (int) (touchY - P(25));
                    CARDS.NMouse = 1;
                }
            }
        }

        // =========================== Нажатие на карту =========================
        if ((DoIt) & (Mode == 1) & (touchX > CARDS.Ka[3]) & (touchX < CARDS.Kc[3]) &
                (touchY > CARDS.Kb[3]) & (touchY < CARDS.Kd[3]) & (CARDS.XX == 3)) {
            // A tap in the hand area is used only during the human's own turn (YY = 1); while a
            // chosen card is pending (YY = 2) it does nothing.
            if ((CARDS.YY == 1)) {
                LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[3], CARDS.Kc[3], CARDS.Kb[3], CARDS.Kol_Cards[3]);
                CARDS.Num_Click = 0;
                for (i = 1; i <= CARDS.Kol_Cards[3]; i++) {
                    // Card i owns the strip from its x to one pixel before the next card's x, and
                    // empty slots are never chosen. For example, with x positions 100, 130 and
                    // 160, a tap at x = 145 picks card 2.
                    if ((touchX >= LKoIm[i]) & (touchX <= LKoIm[i + 1] - 1)) {
                        if ((CARDS.cards_i[3][i].equals("##") == false)) {
                            CARDS.Num_Click = (byte) i;
                        }
                    }
                }
                // The last card also owns its full width WCard; with x 160 and WCard 70, a tap at
                // x = 200 picks card 3.
                if ((touchX >= LKoIm[CARDS.Kol_Cards[3]]) & (touchX <= LKoIm[CARDS.Kol_Cards[3]] + WCard - 1)) {
                    if ((CARDS.cards_i[3][CARDS.Kol_Cards[3]].equals("##") == false)) {
                        CARDS.Num_Click = CARDS.Kol_Cards[3];
                    }
                }

                // Num_Click stays 0 when the tap hit no card, and then nothing changes and DoIt
                // stays true.
                if (CARDS.Num_Click != 0) {

                    Log = 0;
                    Nomi = 0;
                    // The suit index reuses the loop variable i; the test below then mirrors
                    // LProverka on CStol.
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(1, 2).equals("ч")) i = 1;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(1, 2).equals("б")) i = 2;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(1, 2).equals("к")) i = 3;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(1, 2).equals("п")) i = 4;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("6")) Nomi = 1;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("7")) Nomi = 2;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("8")) Nomi = 3;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("9")) Nomi = 4;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("1")) Nomi = 5;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("В")) Nomi = 6;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("Д")) Nomi = 7;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("К")) Nomi = 8;
                    if (CARDS.cards_i[3][CARDS.Num_Click].substring(0, 1).equals("Т")) Nomi = 9;
                    // On the opening move only 9б is accepted.
                    if (CARDS.Number_Hod == 1) {
                        if (CARDS.cards_i[3][CARDS.Num_Click].equals("9б")) {
                            Log = 0;
                        } else {
                            Log = 1;
                        }
                    }
                    if (CARDS.Number_Hod != 1) {
                        Log = 1;
                        if ((Nomi == 1) & (CStol[i][2].equals("##") == false)) Log = 0;
                        if ((Nomi == 2) & (CStol[i][3].equals("##") == false)) Log = 0;
                        if ((Nomi == 3) & (CStol[i][4].equals("##") == false)) Log = 0;
                        if ((Nomi == 4) & (CStol[i][4].equals("##"))) Log = 0;
                        if ((Nomi == 5) & (CStol[i][4].equals("##") == false)) Log = 0;
                        if ((Nomi == 6) & (CStol[i][5].equals("##") == false)) Log = 0;
                        if ((Nomi == 7) & (CStol[i][6].equals("##") == false)) Log = 0;
                        if ((Nomi == 8) & (CStol[i][7].equals("##") == false)) Log = 0;
                        if ((Nomi == 9) & (CStol[i][8].equals("##") == false)) Log = 0;
                    }

                    // A refused card keeps the human's turn, plays the wrong-move sound and puts Log
                    // (1) in GLog.
                    if (Log != 0) {
                        Result.GSound = "S_Wrongs";
                        CARDS.GLog = Log;
                        DoIt = false;
                    }
                    // Accepted: YY = 2 hands Num_Click to the next frame, which takes the card
                    // from the hand and starts its flight.
                    if (Log == 0) {
                        CARDS.YY = 2;
                        CARDS.GLog = 0;
                        DoIt = false;
                    }
                    if ((Log == 0) & (GAMES.Slow == false)) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
            }
        }

        // =============== Продолжить игру ============================================
        if ((DoIt) & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) &
                (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) &
                (CARDS.XX == 6) & (CARDS.YY == 1)) {
            // Same condition that enables the next-round button in DrawGame045, except that this
            // one compares the Pula argument with CARDS.MaxNet. XX = 0 with YY = 2 makes the next
            // frame deal a new round of the same match.
            if (((GAMES.AcGameOn == false) & (CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons)) | ((GAMES.AcGameOn) & (Pula != CARDS.MaxNet))) {
                DoIt = false;
                CARDS.XX = 0;
                CARDS.YY = 2;
            }

        }


        // Pula is returned exactly as received; no handler here changes it.
        Result.DoIt = DoIt;
        Result.Pula = Pula;

        return Result;
    }

    /**
     * Result of Touch: DoIt is false when a handler used the tap, Pula is the value received, and
     * GSound holds the name of the sound to play, or "" for none.
     */
    public static class TNine3Touch {
        public boolean DoIt;
        public byte Pula;
        public String GSound = "";
    }


}
