/*
 * Runs a two-player trick-taking card game, the computer against one user, and draws it on an
 * Android canvas, with its state in static fields here and in the shared CARDS class. DrawGame033
 * is a state machine driven by CARDS.XX and CARDS.YY. Each call draws one frame and does one step:
 * it sets up a deal, moves a flying card a few pixels, scores a finished trick, refills hands or
 * counts the deal, while Touch advances the same state from screen taps. Before each deal b1
 * shuffles the 36 cards into CARDS.d, e and q. IntHod picks the computer's card through HOD_1 when
 * leading or HOD_2 when answering, and SI searches the whole endgame once the deck is empty in
 * six-card play. Cards are two-character strings, rank then suit, with "##" for an empty slot, and
 * hands, tricks and the deck are indexed from 1.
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

public class TEN2 {

    public static byte NMenu = 1;
    public static byte NMenuT = 0;
    /**
     * Pending pause for the next DrawGame033 call: 1 sleeps 1000 ms and 2 sleeps 300 ms on the
     * calling thread before anything is drawn, and the value is set back to 0 after the pause.
     */
    public static byte NadoWait = 0;
    /**
     * Game total per seat at indexes 1 and 2. It is set to 0 when a new game starts (state XX 0
     * with YY 1), grows by Win once per counted deal, and a total of 41 or more ends the game.
     */
    public static int[] Des = new int[4];
    /**
     * Cards taken by each seat in the current deal, two per won trick. The end-of-deal count and
     * SI turn the cards beyond half of those played into extra points.
     */
    public static int[] Kols = new int[4];
    /**
     * Score of the last counted deal per seat: trump points plus one per card over the threshold.
     * TabPlayers shows it only when it is not 0.
     */
    public static int[] Win = new int[4];
    /**
     * Per-suit marks at indexes 1..4 for ч, б, к, п. A slot holds the suit letter once seat 2 is
     * taken to hold none of that suit, and "#" otherwise. HOD_1 reads these marks when it chooses
     * a lead.
     */
    public static String[] NoMast = new String[5];
    /**
     * Card name shown on the moving sprite; "00" makes the animation draw a card back instead of a
     * face.
     */
    public static String CardFly;
    /**
     * CardFlyK, CardFlyJ and CardFlyI hold the q value, strength and name of the deck card in
     * flight. They are copied into the receiving hand only when the flight lands, so the hand does
     * not change while the card moves.
     */
    public static byte CardFlyK;
    public static byte CardFlyJ;
    public static String CardFlyI;
    public static String Test = "";
    public static String ChooseI;
    public static byte ChooseJ;
    public static byte ChooseK;
    /**
     * Trump points won in the current deal per seat (1 the computer, 2 the user). SI and HOD_1
     * start their search from these tallies.
     */
    public static int[] Geld = new int[5];
    /**
     * When true, each seat gets six cards and the hands are refilled from the deck twice, for 18
     * tricks. When false, each seat gets ten cards with no refill, for 10 tricks.
     */
    public static boolean O_6Cards = true;

    /**
     * Scales a length given in design units by CARDS.KK and rounds it to whole pixels. For
     * example, KK 1.5 makes P(20) 30 and P(-20) -30. The offsets in the drawing code go through it
     * so the layout keeps its proportions on any screen size.
     */
    public static final int P(int value) {
        return Math.round(value * CARDS.KK);
    }

    /**
     * Shuffles by rejection sampling: a draw from 1..36 is kept only if it differs from every
     * earlier draw, otherwise the same slot is drawn again, so the 36 kept values form a
     * permutation of 1..36. Each value then sets CARDS.d (name), CARDS.e (base strength 1..9 in
     * rank order 6, 7, 8, 9, 1, В, Д, К, Т) and CARDS.q (0) for deck slots 1..36. Returns true in
     * every case.
     */
    public static final boolean b1() {
        // Slots 1..36 are zero guards and the draws land in 37..72, so every new draw can be
        // compared with the 36 slots just before it without a bounds check.
        int[] tmpVal = new int[73];
        int[] resVal = new int[73];
        int KCards6 = 36;
        for (int i = 1; i <= KCards6; i += 1) {
            tmpVal[i] = 0;
        }
        // Draw random numbers until 36 distinct values have been collected
        for (int i = KCards6 + 1; i <= KCards6 * 2; i += 1) {
            // The cast truncates a value in [1, 37), so each of 1..36 is equally likely.
            tmpVal[i] = (int) (Math.random() * KCards6 + 1);
            boolean Fl = false;
            // For the k-th draw, the 36 slots behind it hold the k-1 earlier draws plus guard
            // zeros. A zero never matches, since draws start at 1, so only true repeats set Fl.
            Fl = Fl
                    | (tmpVal[i] == tmpVal[i - 1])
                    | (tmpVal[i] == tmpVal[i - 2])
                    | (tmpVal[i] == tmpVal[i - 3])
                    | (tmpVal[i] == tmpVal[i - 4])
                    | (tmpVal[i] == tmpVal[i - 5])
                    | (tmpVal[i] == tmpVal[i - 6])
                    | (tmpVal[i] == tmpVal[i - 7])
                    | (tmpVal[i] == tmpVal[i - 8])
                    | (tmpVal[i] == tmpVal[i - 9])
                    | (tmpVal[i] == tmpVal[i - 10])
                    | (tmpVal[i] == tmpVal[i - 11])
                    | (tmpVal[i] == tmpVal[i - 12])
                    | (tmpVal[i] == tmpVal[i - 13])
                    | (tmpVal[i] == tmpVal[i - 14])
                    | (tmpVal[i] == tmpVal[i - 15])
                    | (tmpVal[i] == tmpVal[i - 16])
                    | (tmpVal[i] == tmpVal[i - 17])
                    | (tmpVal[i] == tmpVal[i - 18])
                    | (tmpVal[i] == tmpVal[i - 19])
                    | (tmpVal[i] == tmpVal[i - 20])
                    | (tmpVal[i] == tmpVal[i - 21])
                    | (tmpVal[i] == tmpVal[i - 22])
                    | (tmpVal[i] == tmpVal[i - 23])
                    | (tmpVal[i] == tmpVal[i - 24])
                    | (tmpVal[i] == tmpVal[i - 25])
                    | (tmpVal[i] == tmpVal[i - 26])
                    | (tmpVal[i] == tmpVal[i - 27])
                    | (tmpVal[i] == tmpVal[i - 28])
                    | (tmpVal[i] == tmpVal[i - 29])
                    | (tmpVal[i] == tmpVal[i - 30])
                    | (tmpVal[i] == tmpVal[i - 31])
                    | (tmpVal[i] == tmpVal[i - 32])
                    | (tmpVal[i] == tmpVal[i - 33])
                    | (tmpVal[i] == tmpVal[i - 34])
                    | (tmpVal[i] == tmpVal[i - 35])
                    | (tmpVal[i] == tmpVal[i - 36]);
            // A repeat steps i back so that the loop's increment retries the same slot. The loop
            // therefore ends only after 36 distinct values, and its run time is random.
            if (!Fl) {
                resVal[i] = tmpVal[i];
            } else {
                i--;
            }
        }
        // Moves the permutation from slots 37..72 down to 1..36 before they are mapped to cards.
        for (int i = 1; i <= KCards6; i += 1) {
            tmpVal[i] = resVal[i + KCards6];
        }
        // Map the shuffled numbers to cards
        for (int i = 1; i <= KCards6; i += 1) {
            // Values 1..4 are the four suits of one rank, 5..8 the next rank, and so on. For
            // example, value 18 becomes "1б" with strength 5. Trump strengths are changed later in
            // DrawGame033, once the trump suit is known.
            if (tmpVal[i] == 1) {
                CARDS.d[i] = "6ч";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 2) {
                CARDS.d[i] = "6б";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 3) {
                CARDS.d[i] = "6к";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 4) {
                CARDS.d[i] = "6п";
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 5) {
                CARDS.d[i] = "7ч";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 6) {
                CARDS.d[i] = "7б";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 7) {
                CARDS.d[i] = "7к";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 8) {
                CARDS.d[i] = "7п";
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 9) {
                CARDS.d[i] = "8ч";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 10) {
                CARDS.d[i] = "8б";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 11) {
                CARDS.d[i] = "8к";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 12) {
                CARDS.d[i] = "8п";
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 13) {
                CARDS.d[i] = "9ч";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 14) {
                CARDS.d[i] = "9б";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 15) {
                CARDS.d[i] = "9к";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 16) {
                CARDS.d[i] = "9п";
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 17) {
                CARDS.d[i] = "1ч";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 18) {
                CARDS.d[i] = "1б";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 19) {
                CARDS.d[i] = "1к";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 20) {
                CARDS.d[i] = "1п";
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 21) {
                CARDS.d[i] = "Вч";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 22) {
                CARDS.d[i] = "Вб";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 23) {
                CARDS.d[i] = "Вк";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 24) {
                CARDS.d[i] = "Вп";
                CARDS.e[i] = 6;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 25) {
                CARDS.d[i] = "Дч";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 26) {
                CARDS.d[i] = "Дб";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 27) {
                CARDS.d[i] = "Дк";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 28) {
                CARDS.d[i] = "Дп";
                CARDS.e[i] = 7;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 29) {
                CARDS.d[i] = "Кч";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 30) {
                CARDS.d[i] = "Кб";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 31) {
                CARDS.d[i] = "Кк";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 32) {
                CARDS.d[i] = "Кп";
                CARDS.e[i] = 8;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 33) {
                CARDS.d[i] = "Тч";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 34) {
                CARDS.d[i] = "Тб";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 35) {
                CARDS.d[i] = "Тк";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
            if (tmpVal[i] == 36) {
                CARDS.d[i] = "Тп";
                CARDS.e[i] = 9;
                CARDS.q[i] = 0;
            }
        }
        return true;
    }

    /**
     * Draws a hand of Kol cards from slot 1 in one row for seat wh. The x positions come from
     * CARDS.DrawCardsHelp over the seat's span Ka..Kc and the row top is CARDS.Kb[wh]. Each draw
     * returns the bitmap handed to the next one.
     */
    public static final Bitmap DrawCards(Bitmap Bm, String[] C, boolean Op, boolean Test, int wh, byte Kol) {
        int[] IFin = CARDS.DrawCardsHelp(CARDS.Ka[wh], CARDS.Kc[wh], CARDS.Kb[wh], Kol);
        int I;
        // Faces are shown when either flag is set and backs otherwise. The callers in DrawGame033
        // pass seat 2 (or true at the deal count) as Op and CARDS.TestOpenX as Test, so seat 1's
        // cards stay face down during play unless that test flag is on.
        if (Test | Op) {
            for (I = 1; I <= Kol; I += 1) {
                Bm = CARDS.Card_W(Bm, C[I], IFin[I], CARDS.Kb[wh]);
            }
        } else {
            for (I = 1; I <= Kol; I += 1) {
                Bm = CARDS.Card_B(Bm, IFin[I], CARDS.Kb[wh]);
            }
        }
        return Bm;
    }

    /**
     * Draws faces only and skips "##". Slots listed in Raised[1..3] are raised by
     * P(20). Slot indexes start at 1, so an entry of 0 marks nothing.
     */
    public static final Bitmap DrawCardsI(Bitmap Bm, String[] C, boolean Op, boolean Test, int wh, byte Kol, byte[] Raised) {
        // Uses the same layout helper as DrawCards, so a card here lines up with the same slot of
        // a hand drawn there.
        int[] IFin = CARDS.DrawCardsHelp(CARDS.Ka[wh], CARDS.Kc[wh], CARDS.Kb[wh], Kol);
        int I;
        int Diff;
        for (I = 1; I <= Kol; I += 1) {
            Diff = 0;
            if ((I == Raised[1]) | (I == Raised[2]) | (I == Raised[3])) {
                Diff = P(-20);
            }
            // Empty slots are skipped rather than drawn as backs, so their places in the row stay
            // blank.
            if (!C[I].equals("##")) {
                Bm = CARDS.Card_W(Bm, C[I], IFin[I], CARDS.Kb[wh] + Diff);
            }
        }
        return Bm;
    }

    /**
     * Draws the score table bitmap at (CARDS.Za, CARDS.Zb). It then writes two localized lines
     * between Za and Zc: the deal counter as current/CARDS.MaxKons in red at P(40), and the Pula
     * value in blue at P(60).
     */
    public static final Bitmap TablizaN1(Bitmap Bm, Activity AC, String Pack) {
        Canvas canvas = new Canvas(Bm);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setFilterBitmap(true);
        canvas.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
        // The deal number is the current player's CARDS.Kon entry, or, in an online game
        // (GAMES.AcGameOn), CARDS0.AcGame.KonL plus 1.
        String SS = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
        if (GAMES.AcGameOn) {
            SS = Integer.toString(CARDS0.AcGame.KonL + 1);
        }
        SS = CARDS.GetStr("L_KonM_", CARDS.W_L, AC, Pack) + ": " + SS + "/" + CARDS.MaxKons;
        Bm = GAMES.MyWrite(Bm, SS, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(40), (byte) 4);
        SS = CARDS.GetStr("L_Pula_", CARDS.W_L, AC, Pack) + " " + CARDS.Pula;
        Bm = GAMES.MyWrite(Bm, SS, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb + P(60), (byte) 4);
        return Bm;
    }

    /**
     * Draws the panel for seat Pl at (CARDS.Ta[Pl], CARDS.Tb[Pl]): a hand icon when Hod is set,
     * then up to three numbers. A value equal to CARDS.M1 is not written, which lets a caller hide
     * a line.
     */
    public static final Bitmap TabPlayers(Bitmap Bm, byte Pl, boolean Hod, int R1, int R2, int O1, int O2) {
        Canvas canvas = new Canvas(Bm);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setFilterBitmap(true);
        canvas.drawBitmap(CARDS.BMTablo, CARDS.Ta[Pl], CARDS.Tb[Pl], null);
        // Seats 1 and 3 get the upward hand icon and seats 2 and 4 the sideways one, each with its
        // own offset inside the panel. Hod false draws no icon.
        if (Pl == 1 & Hod) {
            canvas.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[Pl] + P(22), CARDS.Tb[Pl] + P(50), CARDS.Ta[Pl] + P(22) + P(20), CARDS.Tb[Pl] + P(50) + P(30)), p);
        }
        if (Pl == 2 & Hod) {
            canvas.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[Pl] + P(17), CARDS.Tb[Pl] + P(55), CARDS.Ta[Pl] + P(17) + P(30), CARDS.Tb[Pl] + P(55) + P(20)), p);
        }
        if (Pl == 3 & Hod) {
            canvas.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[Pl] + P(22), CARDS.Tb[Pl] + P(50), CARDS.Ta[Pl] + P(22) + P(20), CARDS.Tb[Pl] + P(50) + P(30)), p);
        }
        if (Pl == 4 & Hod) {
            canvas.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[Pl] + P(17), CARDS.Tb[Pl] + P(55), CARDS.Ta[Pl] + P(17) + P(30), CARDS.Tb[Pl] + P(55) + P(20)), p);
        }
        // During play R1 is the trump points and R2 the cards taken, written together in magenta,
        // e.g. "14+22". Once CARDS.RedItog is set, R1 is a final result written in red with a
        // sign, e.g. "+150" or "-150", while 0 is written as "0".
        if (R1 != CARDS.M1) {
            String Str = "";
            if (R1 > 0) {
                Str = "+" + Integer.toString(R1);
            } else {
                Str = Integer.toString(R1);
            }
            if (CARDS.RedItog) {
                Bm = GAMES.MyWrite(Bm, Str, P(20), Color.argb(255, 255, 0, 0), CARDS.Ta[Pl], CARDS.Tc[Pl], CARDS.Tb[Pl] + P(22), (byte) 1);
            }
            if (!CARDS.RedItog) {
                Bm = GAMES.MyWrite(Bm, Integer.toString(R1) + "+" + Integer.toString(R2), P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[Pl], CARDS.Tc[Pl], CARDS.Tb[Pl] + P(22), (byte) 1);
            }
        }
        // O1 is the game total, written in blue P(58) below the panel top.
        if (O1 != CARDS.M1) {
            Bm = GAMES.MyWrite(Bm, Integer.toString(O1), P(18), Color.argb(255, 0, 0, 255), CARDS.Ta[Pl], CARDS.Tc[Pl], CARDS.Tb[Pl] + P(58), (byte) 1);
        }
        // O2, the last deal's score, is hidden when it is 0, so nothing shows before the first
        // count. It goes in a narrower box from Ta+P(105) to Ta+P(140) on the same line as O1.
        if (O2 != 0 & O2 != CARDS.M1) {
            Bm = GAMES.MyWrite(Bm, Integer.toString(O2), P(18), Color.argb(255, 0, 0, 128), CARDS.Ta[Pl] + P(105), CARDS.Ta[Pl] + P(140), CARDS.Tb[Pl] + P(58), (byte) 1);
        }
        return Bm;
    }

    /**
     * Returns the seat that takes the trick. KHod[1..Kol] are the cards in play order, DHod their
     * strengths, KozX the trump suit or "#" for none, and Hod the seat that led. The winning
     * position is the strongest trump played if there is one, otherwise the strongest card of the
     * led suit; that position is then turned into a seat by counting on from Hod.
     */
    public static final byte Who_Take(String[] KHod, byte[] DHod, String KozX, byte Hod, byte Kol) {
        byte Ret = 0;
        // The led suit is the suit letter of the first card played.
        String MM = KHod[1].substring(1, 2);
        byte KozN = 0;
        byte MastN = 0;
        byte KozDost = 0;
        byte MastDost = 0;
        if (!KozX.equals("#")) {
            // Finds the highest trump strength. The search starts from 0, so any trump played
            // beats the start value, and KozN stays 0 when no trump was played.
            for (byte I = 1; I <= Kol; I += 1) {
                boolean BB = KHod[I].substring(1, 2).equals(KozX);
                if (DHod[I] > KozDost & BB) {
                    KozDost = DHod[I];
                    KozN = I;
                }
            }
            for (byte I = 1; I <= Kol; I += 1) {
                boolean BB = KHod[I].substring(1, 2).equals(MM);
                if (DHod[I] > MastDost & BB) {
                    MastDost = DHod[I];
                    MastN = I;
                }
            }
            // A trump overrides the led suit; otherwise the best card of the led suit counts, and
            // cards of other suits are not compared at all.
            byte VseX = KozN;
            if (KozN == 0 & MastN != 0) {
                VseX = MastN;
            }
            // The seat is position + Hod - 1, wrapped into 1..Kol. With Kol 2 and Hod 2, position
            // 1 gives seat 2, and position 2 gives 3, which wraps to seat 1. DrawGame033 calls
            // this with Kol 2, so only the Hod 1 and Hod 2 branches apply there.
            if (Hod == 1) {
                Ret = VseX;
            }
            if (Hod == 2) {
                Ret = (byte) (VseX + 1);
                if (Ret == Kol + 1) {
                    Ret = 1;
                }
            }
            if (Hod == 3) {
                Ret = (byte) (VseX + 2);
                if (Ret == Kol + 1) {
                    Ret = 1;
                }
                if (Ret == Kol + 2) {
                    Ret = 2;
                }
            }

            if (Hod == 4) {
                Ret = (byte) (VseX + 3);
                if (Ret == Kol + 1) {
                    Ret = 1;
                }
                if (Ret == Kol + 2) {
                    Ret = 2;
                }
                if (Ret == Kol + 3) {
                    Ret = 3;
                }
            }
        }
        // Without a trump suit only the led suit is compared, and positions map to seats exactly
        // as above.
        if (KozX.equals("#")) {
            for (byte I = 1; I <= Kol; I += 1) {
                boolean BB = KHod[I].substring(1, 2).equals(MM);
                if (DHod[I] > MastDost & BB) {
                    MastDost = DHod[I];
                    MastN = I;
                }
            }
            byte VseX = MastN;
            if (Hod == 1) {
                Ret = VseX;
            }
            if (Hod == 2) {
                Ret = (byte) (VseX + 1);
                if (Ret == Kol + 1) {
                    Ret = 1;
                }
            }
            if (Hod == 3) {
                Ret = (byte) (VseX + 2);
                if (Ret == Kol + 1) {
                    Ret = 1;
                }
                if (Ret == Kol + 2) {
                    Ret = 2;
                }
            }
            if (Hod == 4) {
                Ret = (byte) (VseX + 3);
                if (Ret == Kol + 1) {
                    Ret = 1;
                }
                if (Ret == Kol + 2) {
                    Ret = 2;
                }
                if (Ret == Kol + 3) {
                    Ret = 3;
                }
            }
        }
        return Ret;
    }

    /**
     * Draws the deck at (KX, KY). While cards remain it draws the deck picture, the face-up card C
     * for some variants, a stack of backs whose height grows with the count, and the count itself;
     * once the deck is empty it draws a second picture with the trump suit icon. Osts is the next
     * deck index, so 36 - Osts + 1 cards remain, and the value 100 skips all drawing.
     */
    public static final Bitmap Go_koloda(Bitmap Bm, String C, String S1, String S2, int KX, int KY, int KW, int KH, byte Osts, String Koz, int CardN, Activity AC, String Pack) {
        byte KK = 0;
        int[] X1 = new int[7];
        int[] X2 = new int[7];
        String Str = "";
        if (Osts != 100) {
            int OO = 0;
            // Variant 4 draws the deck picture and the count P(50) lower than the other variants.
            if (CardN == 4) {
                OO = P(50);
            }
            // Variants 33 and 34 count one card fewer once trick CARDS.Num_h reaches 13 or 7 in
            // six-card play. The six X1/X2 ranges set how many backs are stacked: 2..5 cards left
            // gives one back, 6..10 gives two, up to 26..30, which gives six.
            if (CardN == 33) {
                if ((CARDS.Num_h >= 13) & O_6Cards) {
                    Osts++;
                }
                X1[1] = 2;
                X2[1] = 5;
                X1[2] = 6;
                X2[2] = 10;
                X1[3] = 11;
                X2[3] = 15;
                X1[4] = 16;
                X2[4] = 20;
                X1[5] = 21;
                X2[5] = 25;
                X1[6] = 26;
                X2[6] = 30;
            }
            if (CardN == 34) {
                if ((CARDS.Num_h >= 7) & O_6Cards) {
                    Osts++;
                }
                X1[1] = 2;
                X2[1] = 5;
                X1[2] = 6;
                X2[2] = 10;
                X1[3] = 11;
                X2[3] = 15;
                X1[4] = 16;
                X2[4] = 20;
                X1[5] = 21;
                X2[5] = 25;
                X1[6] = 26;
                X2[6] = 30;
            }
            if (CardN == 36) {
                X1[1] = 2;
                X2[1] = 5;
                X1[2] = 6;
                X2[2] = 10;
                X1[3] = 11;
                X2[3] = 15;
                X1[4] = 16;
                X2[4] = 20;
                X1[5] = 21;
                X2[5] = 25;
                X1[6] = 26;
                X2[6] = 30;
            }
            Canvas canvas = new Canvas(Bm);
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);

            // KK is the number of cards left in the deck. For example, Osts 13 at the start of a
            // six-card deal gives 36 - 13 + 1 = 24, which falls in 21..25 and draws five backs.
            // Variants that are not listed keep KK at 0 and take the empty-deck branch.
            if (CardN == 4 | CardN == 15 | CardN == 16 | CardN == 30 | CardN == 33 | CardN == 34 | CardN == 36 | CardN == 10) {
                KK = (byte) (36 - Osts + 1);
            }
            // The deck picture is looked up by the name koloda1 in package Pack and decoded again
            // on every call.
            if (KK >= 1) {
                int M = AC.getResources().getIdentifier("koloda1", "drawable", Pack);
                Bitmap Bmap = BitmapFactory.decodeResource(AC.getResources(), M);
                canvas.drawBitmap(Bmap, null, new Rect(KX + P(18), KY + P(1) + OO, KX + P(18) + P(58), KY + P(1) + P(25) + OO), p);
                // The face-up card C is drawn under the deck picture only for variants outside
                // this list.
                if (CardN != 32 & CardN != 36 & CardN != 37 & CardN != 38 & CardN != 39 & CardN != 4) {
                    Bm = CARDS.Card_W(Bm, C, KX + P(12), KY + P(40));
                }
            }
            // With the ranges set above, at most one of these blocks runs. Each back sits 3 design
            // units above the previous one, building up from KY+P(100).
            if (KK >= X1[6] & KK <= X2[6]) {
                Bm = CARDS.Card_BR(Bm, KX, KY + P(100));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(97));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(94));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(91));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(88));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(85));
            }
            if (KK >= X1[5] & KK <= X2[5]) {
                Bm = CARDS.Card_BR(Bm, KX, KY + P(100));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(97));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(94));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(91));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(88));
            }
            if (KK >= X1[4] & KK <= X2[4]) {
                Bm = CARDS.Card_BR(Bm, KX, KY + P(100));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(97));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(94));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(91));
            }
            if (KK >= X1[3] & KK <= X2[3]) {
                Bm = CARDS.Card_BR(Bm, KX, KY + P(100));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(97));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(94));
            }
            if (KK >= X1[2] & KK <= X2[2]) {
                Bm = CARDS.Card_BR(Bm, KX, KY + P(100));
                Bm = CARDS.Card_BR(Bm, KX, KY + P(97));
            }
            if (KK >= X1[1] & KK <= X2[1]) {
                Bm = CARDS.Card_BR(Bm, KX, KY + P(100));
            }
            // Empty deck: the koloda2 picture with the trump suit icon in its middle. The suit
            // letter picks one of four bitmaps, and "#" draws no icon.
            if (KK <= 0) {
                int M = AC.getResources().getIdentifier("koloda2", "drawable", Pack);
                Bitmap Bmap = BitmapFactory.decodeResource(AC.getResources(), M);
                canvas.drawBitmap(Bmap, null, new Rect(KX + P(18), KY + P(54), KX + P(18) + P(60), KY + P(54) + P(60)), p);
                if (Koz.equals("ч")) {
                    canvas.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(KX + P(38), KY + P(72), KX + P(38) + P(24), KY + P(72) + P(24)), p);
                }
                if (Koz.equals("б")) {
                    canvas.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(KX + P(38), KY + P(72), KX + P(38) + P(24), KY + P(72) + P(24)), p);
                }
                if (Koz.equals("к")) {
                    canvas.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(KX + P(38), KY + P(72), KX + P(38) + P(24), KY + P(72) + P(24)), p);
                }
                if (Koz.equals("п")) {
                    canvas.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(KX + P(38), KY + P(72), KX + P(38) + P(24), KY + P(72) + P(24)), p);
                }
                if (CardN == 33) {
                    if ((CARDS.Num_h >= 13) & O_6Cards) {
                        Osts--;
                    }
                }
                if (CardN == 34) {
                    if ((CARDS.Num_h >= 7) & O_6Cards) {
                        Osts--;
                    }
                }
            } else {
                // Writes the count centred in the P(58) by P(25) area of the deck picture. x adds
                // half the free width; y adds half the free height plus the text height, because
                // drawText places text by its baseline.
                p.setAntiAlias(true);
                p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                p.setTextSize(P(12));
                p.setColor(Color.BLUE);
                Rect bounds = new Rect(0, 0, 0, 0);
                Str = Integer.toString(KK);
                p.getTextBounds(Str, 0, Str.length(), bounds);
                canvas.drawText(Str, KX + P(18) + (P(58) - bounds.width()) / 2, KY + P(1) + (P(25) - bounds.height()) / 2 + bounds.height() + OO, p);
                if (CardN == 33) {
                    if ((CARDS.Num_h >= 13) & O_6Cards) {
                        Osts--;
                    }
                }
                if (CardN == 34) {
                    if ((CARDS.Num_h >= 7) & O_6Cards) {
                        Osts--;
                    }
                }
            }
        }
        return Bm;
    }

    /**
     * Returns true when CrdX equals any of CrdQ[1..Kol]. Kol is 10 for a hand and 36 for
     * CARDS.Bito, so the same test answers both "is it held" and "has it been played"; every slot
     * up to Kol must be non-null. The whole range is scanned even after a match.
     */
    public static final boolean is_crdx_in_ruki(int Kol, String CrdX, String[] CrdQ) {
        boolean Result = false;
        for (byte I = 1; I <= Kol; I += 1) {
            if (CrdQ[I].equals(CrdX)) {
                Result = true;
            }
        }
        return Result;
    }

    /**
     * Returns the slot in 1..10 of CrdQ that holds CrdX, or 0 when none does. Cards in a hand are
     * distinct, so at most one slot matches.
     */
    public static final byte find_card(String CrdX, String[] CrdQ) {
        byte Result = 0;
        byte Kon2 = 10;
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals(CrdX)) {
                Result = I;
            }
        }
        return Result;
    }

    /**
     * Counts the cards of suit MastX in slots 1..10 by their second character. Empty "##" slots
     * have suit "#" and are never counted for a real suit. For example, a hand with 7к, Тк and
     * empty slots gives 2 for "к".
     */
    public static final byte Kol_Mast(String[] CrdQ, String MastX) {
        byte Result = 0;
        byte Kon2 = 10;
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].substring(1, 2).equals(MastX)) {
                Result++;
            }
        }
        return Result;
    }

    /**
     * Returns the slot of the lowest card of suit MastX, trying ranks in the fixed order 6, 7, 8,
     * 9, 1, В, Д, К, Т and stopping at the first rank found, or 0 when the suit is absent. This is
     * the base order, so for the trump suit it does not follow the trump strengths set in
     * DrawGame033.
     */
    public static final byte find_small_mast(String[] CrdQ, String MastX) {
        byte Kon2 = 10;
        byte Result = 0;
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("6" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("7" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("8" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("9" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("1" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("В" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("Д" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("К" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("Т" + MastX)) {
                Result = I;
                return Result;
            }
        }
        return Result;
    }

    /**
     * Works like find_small_mast with the ranks tried from Т down to 6, so the first card found is
     * the top card of the suit in base order; returns 0 when the suit is absent.
     */
    public static final byte find_big_mast(String[] CrdQ, String MastX) {
        byte Kon2 = 10;
        byte Result = 0;
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("Т" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("К" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("Д" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("В" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("1" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("9" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("8" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("7" + MastX)) {
                Result = I;
                return Result;
            }
        }
        for (byte I = 1; I <= Kon2; I += 1) {
            if (CrdQ[I].equals("6" + MastX)) {
                Result = I;
                return Result;
            }
        }
        return Result;
    }

    /**
     * Returns true when any of slots 1..10 holds suit MastX, stopping at the first hit.
     */
    public static final boolean Is_mast(String[] CrdQ, String MastX) {
        boolean Result = true;
        for (byte I = 1; I <= 10; I += 1) {
            if (CrdQ[I].substring(1, 2).equals(MastX)) {
                return Result;
            }
        }
        Result = false;
        return Result;
    }

    /**
     * Same test over slots 1..6 only, which matches the six-slot hands that SI and CanPut work on.
     */
    public static final boolean Is_mast6(String[] CrdQ, String MastX) {
        boolean Result = true;
        for (byte I = 1; I <= 6; I += 1) {
            if (CrdQ[I].substring(1, 2).equals(MastX)) {
                return Result;
            }
        }
        Result = false;
        return Result;
    }

    /**
     * Returns the highest strength among cards of suit MastX in slots 1..10, or 0 when there are
     * none. J rises from 1 to 9 and each match overwrites Result, so the last write is the
     * largest; empty slots carry 99 and never match. For example, strengths 2 and 8 in the suit
     * give 8.
     */
    public static final byte max_dost_mast(String[] CrdQ, byte[] dostq, String MastX) {
        byte Result = 0;
        for (byte J = 1; J <= 9; J += 1) {
            for (byte I = 1; I <= 10; I += 1) {
                boolean BB = CrdQ[I].substring(1, 2).equals(MastX);
                if (dostq[I] == J & BB) {
                    Result = dostq[I];
                }
            }
        }
        return Result;
    }

    /**
     * Same scan with J falling from 9 to 1, so the last write is the smallest strength; returns 0
     * when the suit is absent. For example, strengths 2 and 8 give 2.
     */
    public static final byte min_dost_mast(String[] CrdQ, byte[] dostq, String MastX) {
        byte Result = 0;
        for (byte J = 9; J >= 1; J -= 1) {
            for (byte I = 1; I <= 10; I += 1) {
                boolean BB = CrdQ[I].substring(1, 2).equals(MastX);
                if (dostq[I] == J & BB) {
                    Result = dostq[I];
                }
            }
        }
        return Result;
    }

    /**
     * Picks the trump to play against a trump of strength Rank, or any trump when Rank is 0, and
     * returns its slot in Cards[1..10]. Trump strengths run 6=1, 7=2, 8=3, 9=4, 1=5, Д=6, К=7,
     * Т=8, В=9, so each Rank test asks whether that card beats the lead. The 1 is preferred; then
     * Т, К or Д, each only while some stronger trump is still unseen (neither in hand nor in
     * Bito[1..36]); otherwise the weakest trump that beats Rank.
     */
    public static final byte find_koz_take(String[] Cards, byte[] Dost, String Koz, byte Rank, String[] Bito) {
        String CrdX = "##";
        boolean Log1;
        boolean Log2;
        boolean Log3;
        // The 1 has strength 5, so it is taken for any Rank up to 4. The later steps test CrdX for
        // "##" so they keep the first choice made.
        if (5 > Rank & is_crdx_in_ruki(10, "1" + Koz, Cards) & CrdX.equals("##")) {
            CrdX = "1" + Koz;
        }
        // Т is taken only when В, the one stronger trump, is neither in hand nor in Bito.
        Log2 = 8 > Rank & is_crdx_in_ruki(10, "Т" + Koz, Cards);
        Log1 = CrdX.equals("##") & Log2 & !is_crdx_in_ruki(10, "В" + Koz, Cards);
        if (!is_crdx_in_ruki(36, "В" + Koz, Bito) & Log1) {
            CrdX = "Т" + Koz;
        }
        // К (strength 7) needs Rank below 7 and either Т or В still unseen. Because & binds
        // tighter than |, Log1 reads "Т unseen, or В unseen".
        Log2 = 7 > Rank & is_crdx_in_ruki(10, "К" + Koz, Cards) & CrdX.equals("##");
        Log3 = !is_crdx_in_ruki(10, "В" + Koz, Cards) & !is_crdx_in_ruki(36, "В" + Koz, Bito);
        Log1 = !is_crdx_in_ruki(10, "Т" + Koz, Cards) & !is_crdx_in_ruki(36, "Т" + Koz, Bito) | Log3;
        if (Log1 & Log2) {
            CrdX = "К" + Koz;
        }
        // Д (strength 6) needs Rank below 6 and any of К, Т or В still unseen.
        Log2 = 6 > Rank & is_crdx_in_ruki(10, "Д" + Koz, Cards) & CrdX.equals("##");
        Log3 = !is_crdx_in_ruki(10, "В" + Koz, Cards) & !is_crdx_in_ruki(36, "В" + Koz, Bito) | !is_crdx_in_ruki(10, "Т" + Koz, Cards) & !is_crdx_in_ruki(36, "Т" + Koz, Bito);
        Log1 = !is_crdx_in_ruki(10, "К" + Koz, Cards) & !is_crdx_in_ruki(36, "К" + Koz, Bito) | Log3;
        if (Log1 & Log2) {
            CrdX = "Д" + Koz;
        }
        // Fallback: J falls from 9 to Rank+1 and each match overwrites CrdX, so the weakest trump
        // above Rank is kept. For example, Rank 3 with trumps of strength 4 and 8 in hand picks
        // strength 4.
        if (CrdX.equals("##")) {
            for (byte J = 9; J >= Rank + 1; J -= 1) {
                for (byte I = 1; I <= 10; I += 1) {
                    boolean BB = Cards[I].substring(1, 2).equals(Koz);
                    if (Dost[I] == J & BB) {
                        CrdX = Cards[I];
                    }
                }
            }
        }
        byte Result = 0;
        for (byte I = 1; I <= 10; I += 1) {
            if (Cards[I].equals(CrdX)) {
                Result = I;
            }
        }
        return Result;
    }

    /**
     * Checks whether MyCard may answer CCard from the six-slot hand Cards. A card of another suit
     * is refused while the hand still holds the led suit, and also while the hand holds a trump,
     * unless the card is itself a trump. For example, with ч led and no ч but a trump п in hand,
     * 9б is refused and 7п allowed.
     */
    public static final boolean CanPut(String[] Cards, String MyCard, String CCard, String Koz) {
        boolean Result = true;
        if (!MyCard.substring(1, 2).equals(CCard.substring(1, 2)) & Is_mast6(Cards, CCard.substring(1, 2))) {
            Result = false;
        }
        if (!MyCard.substring(1, 2).equals(CCard.substring(1, 2)) & Is_mast6(Cards, Koz) & !MyCard.substring(1, 2).equals(Koz)) {
            Result = false;
        }
        return Result;
    }

    // Plays out the remaining six-card endgame recursively; returns the best card index and the resulting scores
    public static final int[] SI(String[] iCards, String[] jCards, byte[] iDost, byte[] jDost, String CrdX, byte DostX, String Koz,
            int Res1, int Res2, int Kols1, int Kols2, byte Flag) {
        // iCards and iDost are the hand of the side to move, jCards and jDost the other hand; CrdX
        // is the card being answered, or "##" when this side leads. Res1 and Kols1 are the mover's
        // trump points and cards so far, Res2 and Kols2 the other side's. Result[0] is the chosen
        // slot, and Result[1..4] are the mover's points, the other's points, the mover's cards and
        // the other's cards after the line found.
        final int CardsCount = 6;
        String[] TI = new String[CardsCount + 1];
        byte[] TJ = new byte[CardsCount + 1];
        // One entry per slot PP: the final points and card counts for both sides if the mover
        // plays slot PP, and both sides then play on as this search chooses.
        int[] OwnGeld = new int[CardsCount + 1];
        int[] OtherGeld = new int[CardsCount + 1];
        int[] OwnKols = new int[CardsCount + 1];
        int[] OtherKols = new int[CardsCount + 1];
        int[] OwnScore = new int[CardsCount + 1];
        int[] OtherScore = new int[CardsCount + 1];
        int[] ScoreDiff = new int[CardsCount + 1];
        boolean[] Legal = new boolean[CardsCount + 1];
        int[] Result = new int[5];
        // M counts the mover's cards still in hand, including the one about to be played. It
        // decides below whether more tricks follow this one.
        byte M = 0;
        for (byte I = 1; I <= CardsCount; I += 1) {
            if (!iCards[I].equals("##")) {
                M++;
            }
        }
        for (byte I = 1; I <= CardsCount; I += 1) {
            OwnGeld[I] = -1;
        }
        for (byte I = 1; I <= CardsCount; I += 1) {
            OtherGeld[I] = -1;
        }
        for (byte I = 1; I <= CardsCount; I += 1) {
            OwnKols[I] = -1;
        }
        for (byte I = 1; I <= CardsCount; I += 1) {
            OtherKols[I] = -1;
        }
        for (byte II = 1; II <= CardsCount; II += 1) {
            TI[II] = iCards[II];
        }
        for (byte II = 1; II <= CardsCount; II += 1) {
            TJ[II] = iDost[II];
        }
        // Totals on entry. Each tried card starts again from these, so trying one slot never sees
        // the trick from another.
        int res1Save = Res1;
        int res2Save = Res2;
        int kols1Save = Kols1;
        int kols2Save = Kols2;
        for (byte II = 1; II <= CardsCount; II += 1) {
            Legal[II] = false;
        }
        // Tries every card in hand. TI and TJ are refilled from the hand for each try, which
        // restores the slot emptied by the previous try.
        for (byte PP = 1; PP <= CardsCount; PP += 1) {
            if (!iCards[PP].equals("##")) {
                for (byte II = 1; II <= CardsCount; II += 1) {
                    TI[II] = iCards[II];
                }
                for (byte II = 1; II <= CardsCount; II += 1) {
                    TJ[II] = iDost[II];
                }
                int Res1S = res1Save;
                int Res2S = res2Save;
                int Kols1S = kols1Save;
                int Kols2S = kols2Save;

                // Leading a card: the opponent answers
                if (CrdX.equals("##")) {
                    Legal[PP] = true;
                    String MM = TI[PP];
                    byte DD = TJ[PP];
                    TI[PP] = "##";
                    TJ[PP] = 0;
                    // The child call sees the other hand as the mover and gets hands and tallies
                    // swapped, so its Res[1] and Res[3] belong to the opponent and are swapped
                    // back below. The led card is already removed from TI, which the child gets as
                    // its other hand.
                    int[] Res = SI(jCards, TI, jDost, TJ, MM, DD, Koz, Res2S, Res1S, Kols2S, Kols1S, (byte) (Flag + 1));
                    Res1S = Res[2];
                    Res2S = Res[1];
                    Kols1S = Res[4];
                    Kols2S = Res[3];
                }
                // Answering a led card
                if (!CrdX.equals("##") & CanPut(TI, TI[PP], CrdX, Koz)) {
                    Legal[PP] = true;
                    // TakeVal 1 means the mover, who is answering, takes the trick; 2 means the
                    // leader takes it. In the same suit the higher strength wins. With different
                    // suits a trump answer wins, while a trump lead or two non-trumps leave the
                    // trick to the leader. For example, a side-suit 9 answered with the trump 6
                    // gives TakeVal 1.
                    byte TakeVal = 1;
                    if (CrdX.substring(1, 2).equals(iCards[PP].substring(1, 2))) {
                        if (iDost[PP] > DostX) {
                            TakeVal = 1;
                        } else {
                            TakeVal = 2;
                        }
                    }
                    if (!CrdX.substring(1, 2).equals(iCards[PP].substring(1, 2))) {
                        if ((iCards[PP].substring(1, 2).equals(Koz))) {
                            TakeVal = 1;
                        }
                        if ((CrdX.substring(1, 2).equals(Koz))) {
                            TakeVal = 2;
                        }
                        if (!iCards[PP].substring(1, 2).equals(Koz) & !CrdX.substring(1, 2).equals(Koz)) {
                            TakeVal = 2;
                        }
                    }
                    // Points of the trump honours in the trick
                    int GG = 0;
                    // Both cards count when they are trump: Т 4, К 3, Д 2, В 11, 1 10; other cards
                    // add nothing. For example, trump В answering trump 1 wins (9 beats 5) and
                    // takes 21 points.
                    if (iCards[PP].equals("Т" + Koz)) {
                        GG = GG + 4;
                    }
                    if (iCards[PP].equals("К" + Koz)) {
                        GG = GG + 3;
                    }
                    if (iCards[PP].equals("Д" + Koz)) {
                        GG = GG + 2;
                    }
                    if (iCards[PP].equals("В" + Koz)) {
                        GG = GG + 11;
                    }
                    if (iCards[PP].equals("1" + Koz)) {
                        GG = GG + 10;
                    }
                    if (CrdX.equals("Т" + Koz)) {
                        GG = GG + 4;
                    }
                    if (CrdX.equals("К" + Koz)) {
                        GG = GG + 3;
                    }
                    if (CrdX.equals("Д" + Koz)) {
                        GG = GG + 2;
                    }
                    if (CrdX.equals("В" + Koz)) {
                        GG = GG + 11;
                    }
                    if (CrdX.equals("1" + Koz)) {
                        GG = GG + 10;
                    }
                    // The trick's winner gains its points and both cards.
                    if (TakeVal == 1) {
                        Res1S = Res1S + GG;
                        Kols1S = Kols1S + 2;
                    }
                    if (TakeVal == 2) {
                        Res2S = Res2S + GG;
                        Kols2S = Kols2S + 2;
                    }
                    TI[PP] = "##";
                    TJ[PP] = 0;
                    // With cards left after this trick (M at least 2), the search goes on with the
                    // winner leading into an empty trick. If the mover won, it leads from TI in
                    // the same roles; otherwise hands and tallies are swapped for the call and
                    // swapped back afterwards. With M 1 this was the last trick, and the totals
                    // stand.
                    if ((M >= 2) & (TakeVal == 1)) {
                        int[] Res = SI(TI, jCards, TJ, jDost, "##", (byte) 0, Koz, Res1S, Res2S, Kols1S, Kols2S, (byte) (Flag + 1));
                        Res1S = Res[1];
                        Res2S = Res[2];
                        Kols1S = Res[3];
                        Kols2S = Res[4];
                    }
                    if ((M >= 2) & (TakeVal == 2)) {
                        int[] Res = SI(jCards, TI, jDost, TJ, "##", (byte) 0, Koz, Res2S, Res1S, Kols2S, Kols1S, (byte) (Flag + 1));
                        Res1S = Res[2];
                        Res2S = Res[1];
                        Kols1S = Res[4];
                        Kols2S = Res[3];
                    }
                }
                // Slots holding "##" keep -1. Illegal answers get the unchanged totals. Both are
                // excluded below through Legal, not through these values.
                OwnGeld[PP] = Res1S;
                OtherGeld[PP] = Res2S;
                OwnKols[PP] = Kols1S;
                OtherKols[PP] = Kols2S;
            }
        }
        // Turns each line into the final deal score: trump points plus one per card taken beyond
        // 18, the same rule as the end-of-deal count in 6-card play. Example: 14 points with 22
        // cards give 14 + 4 = 18. ScoreDiff is own minus other.
        for (byte II = 1; II <= CardsCount; II += 1) {
            if (OwnKols[II] <= 18) {
                OwnScore[II] = OwnGeld[II];
            }
            if (OwnKols[II] >= 19) {
                OwnScore[II] = OwnGeld[II] + (OwnKols[II] - 18);
            }
            if (OtherKols[II] <= 18) {
                OtherScore[II] = OtherGeld[II];
            }
            if (OtherKols[II] >= 19) {
                OtherScore[II] = OtherGeld[II] + (OtherKols[II] - 18);
            }
            ScoreDiff[II] = OwnScore[II] - OtherScore[II];
        }

        // Keeps the legal slot with the largest own-minus-other score, and the strict > keeps the
        // lowest slot on ties. -100 lies below any reachable difference, since the trump honours
        // add up to 30 points and at most 18 cards go beyond 18.
        int OpenMax = -100;
        for (byte II = 1; II <= CardsCount; II += 1) {
            if (ScoreDiff[II] > OpenMax & Legal[II]) {
                OpenMax = ScoreDiff[II];
                Result[0] = II;
            }
        }

        // With an empty hand no slot is legal, so Result[0] stays 0 and the four totals are read
        // from index 0, which is never written and holds 0.
        int R1 = OwnGeld[Result[0]];
        int R2 = OtherGeld[Result[0]];
        int R5 = OwnKols[Result[0]];
        int R6 = OtherKols[Result[0]];
        Result[1] = R1;
        Result[2] = R2;
        Result[3] = R5;
        Result[4] = R6;
        return Result;
    }

    /**
     * Chooses the slot that seat wh leads and returns it. Once the deck is exhausted in six-card
     * play it runs the full SI search with seat 1 as the mover. Otherwise it walks fixed rules in
     * order: trump honour combinations, suits marked in NoMast, lone or paired side cards that are
     * the top unseen card, runs, then the strongest side card, the strongest trump, and finally a
     * random slot.
     */
    public static final byte HOD_1(byte wh) {
        byte NumC = 0;
        // Och is the next deck index, so 37 means all 36 cards are out and each hand holds at most
        // six. Geld and Kols give the search the deal's tallies so far.
        if (CARDS.Och >= 37 & O_6Cards) {
            int Res1 = Geld[1];
            int Res2 = Geld[2];
            int Kols1 = Kols[1];
            int Kols2 = Kols[2];
            String KozX = CARDS.Koz; // коз.масть
            NumC = (byte) SI(CARDS.cards_i[1], CARDS.cards_i[2], CARDS.cards_j[1], CARDS.cards_j[2], "##", (byte) 0, KozX, Res1, Res2, Kols1, Kols2, (byte) (1))[0];
        } else {
            boolean estKoz = true;
            // Each branch tests which trump honours (1, В, Д, К, Т) are in hand and which are
            // already in CARDS.Bito, and names the card to lead. The first matching branch wins,
            // so their order decides the play. For example, holding all five leads the 1, while
            // holding Д, К, Т and В without the 1 leads В.
            if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("Т" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("Т" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("К" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("Д" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("К" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "1" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("1" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Д" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("Д" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "К" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "1" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("К" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "Т" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "1" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "В" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("Т" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (is_crdx_in_ruki(10, "В" + CARDS.Koz, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "К" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + CARDS.Koz, CARDS.Bito) & is_crdx_in_ruki(36, "1" + CARDS.Koz, CARDS.Bito) & estKoz) {
                NumC = find_card("В" + CARDS.Koz, CARDS.cards_i[wh]);
            } else if (NoMast[1].equals("ч") & Is_mast(CARDS.cards_i[1], "ч") & !CARDS.Koz.equals("ч")) {
                NumC = find_small_mast(CARDS.cards_i[1], "ч");
            } else if (NoMast[2].equals("б") & Is_mast(CARDS.cards_i[1], "б") & !CARDS.Koz.equals("б")) {
                NumC = find_small_mast(CARDS.cards_i[1], "б");
            } else if (NoMast[3].equals("к") & Is_mast(CARDS.cards_i[1], "к") & !CARDS.Koz.equals("к")) {
                NumC = find_small_mast(CARDS.cards_i[1], "к");
            } else if (NoMast[4].equals("п") & Is_mast(CARDS.cards_i[1], "п") & !CARDS.Koz.equals("п")) {
                NumC = find_small_mast(CARDS.cards_i[1], "п");
            } else {
                // For each side suit in the order ч, б, к, п, a single card or a pair whose top
                // card is the highest of that suit not yet in Bito is led from the top with
                // find_big_mast. For example, a lone К when Т is in Bito, or Т with 9 when 1, В, Д
                // and К are in Bito.
                String m = "ч";
                byte IX;
                for (IX = 1; IX <= 4; IX += 1) {
                    if (IX == 1) {
                        m = "ч";
                    }
                    if (IX == 2) {
                        m = "б";
                    }
                    if (IX == 3) {
                        m = "к";
                    }
                    if (IX == 4) {
                        m = "п";
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh])) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "9" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "8" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 1 & is_crdx_in_ruki(10, "7" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "8" + m, CARDS.Bito) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh])) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "9" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Т" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "8" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "9" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "К" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "8" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "9" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "Д" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "8" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "9" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "В" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "8" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "1" + m, CARDS.Bito) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "9" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                    if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == 2 & is_crdx_in_ruki(10, "1" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(10, "8" + m, CARDS.cards_i[wh]) & is_crdx_in_ruki(36, "Т" + m, CARDS.Bito) & is_crdx_in_ruki(36, "К" + m, CARDS.Bito) & is_crdx_in_ruki(36, "Д" + m, CARDS.Bito) & is_crdx_in_ruki(36, "В" + m, CARDS.Bito) & is_crdx_in_ruki(36, "9" + m, CARDS.Bito)) {
                        NumC = find_big_mast(CARDS.cards_i[wh], m);
                        return NumC;
                    }
                }
                // A non-trump suit whose cards form an unbroken run
                for (byte II = 1; II <= 9; II += 1) {
                    for (IX = 1; IX <= 4; IX += 1) {
                        if (IX == 1) {
                            m = "ч";
                        }
                        if (IX == 2) {
                            m = "б";
                        }
                        if (IX == 3) {
                            m = "к";
                        }
                        if (IX == 4) {
                            m = "п";
                        }
                        if (!CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[wh], m) == II & (Math.abs(max_dost_mast(CARDS.cards_i[wh], CARDS.cards_j[wh], m) - min_dost_mast(CARDS.cards_i[wh], CARDS.cards_j[wh], m)) == II - 1)) {
                            NumC = find_small_mast(CARDS.cards_i[wh], m);
                            return NumC;
                        }
                    }
                }
                // Strongest side card: II rises from 1 to 9 and each match overwrites NumC, so the
                // last write is the highest strength. Empty slots carry 99 and are skipped.
                NumC = 0;
                for (byte II = 1; II <= 9; II += 1) {
                    for (IX = 1; IX <= 10; IX += 1) {
                        if (!CARDS.cards_i[wh][IX].substring(1, 2).equals(CARDS.Koz) & CARDS.cards_j[wh][IX] == II) {
                            NumC = IX;
                        }
                    }
                }
                // With only trumps left, the same scan picks the strongest trump.
                if (NumC == 0) { // Если не нашли
                    NumC = 0;
                    for (byte II = 1; II <= 9; II += 1) {
                        for (IX = 1; IX <= 10; IX += 1) {
                            if (CARDS.cards_i[wh][IX].substring(1, 2).equals(CARDS.Koz) & CARDS.cards_j[wh][IX] == II) {
                                NumC = IX;
                            }
                        }
                    }

                    // Ходим случайной картой
                    if (NumC == 0) {
                        // With nothing found, a slot from 1 to Kol_Cards[wh] is drawn at random;
                        // the cast truncates, so each slot is equally likely.
                        NumC = (byte) (int) (Math.random() * CARDS.Kol_Cards[wh] + 1);
                    }
                    return NumC;
                }
                return NumC;
            }
        }
        return NumC;
    }

    /**
     * Chooses seat wh's answer to the card already led (CARDS.Karta_Hod[1], strength Dost_Hod[1],
     * suit Mast_Hod). With the deck gone in six-card play it asks SI, with that card as CrdX.
     * Otherwise it follows a side suit low when it cannot win and with the cheapest winner when it
     * can, and answers a trump lead or a void through find_koz_take. With neither the led suit nor
     * a trump it throws its weakest card.
     */
    public static final byte HOD_2(byte wh) {
        byte NumC = 1;
        if (CARDS.Och >= 37 & O_6Cards) {
            int Res1 = Geld[1];
            int Res2 = Geld[2];
            int Kols1 = Kols[1];
            int Kols2 = Kols[2];
            String KozX = CARDS.Koz; // коз.масть
            NumC = (byte) SI(CARDS.cards_i[1], CARDS.cards_i[2], CARDS.cards_j[1], CARDS.cards_j[2], CARDS.Karta_Hod[1], CARDS.Dost_Hod[1], KozX, Res1, Res2, Kols1, Kols2, (byte) (1))[0];
        } else {
            // Бьем масть не козырную
            if (max_dost_mast(CARDS.cards_i[wh], CARDS.cards_j[wh], CARDS.Mast_Hod) < CARDS.Dost_Hod[1] & Is_mast(CARDS.cards_i[wh], CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz)) {
                NumC = find_small_mast(CARDS.cards_i[wh], CARDS.Mast_Hod);
            } else {
                // Can beat a side-suit lead: J falls from 9 to the lead's strength plus 1, so the
                // last overwrite is the cheapest winning card. For example, a lead of strength 4
                // with the 6 and 8 of that suit picks the 6. This scan reads seat 1's hand.
                if (max_dost_mast(CARDS.cards_i[wh], CARDS.cards_j[wh], CARDS.Mast_Hod) > CARDS.Dost_Hod[1] & Is_mast(CARDS.cards_i[wh], CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz)) {
                    byte Kon2 = 10;
                    for (byte J = 9; J >= (CARDS.Dost_Hod[1] + 1); J += -1) {
                        for (byte I = 1; I <= Kon2; I += 1) {
                            if (CARDS.cards_i[1][I].substring(1, 2).equals(CARDS.Mast_Hod) & CARDS.cards_j[1][I] == J) {
                                NumC = I;
                            }
                        }
                    }
                    return NumC;
                }
                // A trump lead that cannot be beaten: the lowest trump goes, trying 6, 7, 8, 9, Д,
                // К, Т, 1 in that order. В cannot be in hand here, since with strength 9 it would
                // have beaten the lead.
                if (max_dost_mast(CARDS.cards_i[wh], CARDS.cards_j[wh], CARDS.Mast_Hod) < CARDS.Dost_Hod[1] & CARDS.Mast_Hod.equals(CARDS.Koz) & Is_mast(CARDS.cards_i[wh], CARDS.Mast_Hod)) {
                    if (is_crdx_in_ruki(10, "6" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("6" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "7" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("7" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "8" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("8" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "9" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("9" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "Д" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("Д" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "К" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("К" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "Т" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("Т" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                    if (is_crdx_in_ruki(10, "1" + CARDS.Mast_Hod, CARDS.cards_i[wh])) {
                        NumC = find_card("1" + CARDS.Mast_Hod, CARDS.cards_i[wh]);
                        return NumC;
                    }
                }
                // A trump lead that can be beaten, or a void in the led suit while holding trumps,
                // goes to find_koz_take; Rank 0 there lets any trump win.
                if (max_dost_mast(CARDS.cards_i[wh], CARDS.cards_j[wh], CARDS.Mast_Hod) > CARDS.Dost_Hod[1] & CARDS.Mast_Hod.equals(CARDS.Koz) & Is_mast(CARDS.cards_i[wh], CARDS.Mast_Hod)) {
                    NumC = find_koz_take(CARDS.cards_i[wh], CARDS.cards_j[wh], CARDS.Koz, CARDS.Dost_Hod[1], CARDS.Bito);
                } else if (!Is_mast(CARDS.cards_i[wh], CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[wh], CARDS.Koz)) {
                    NumC = find_koz_take(CARDS.cards_i[wh], CARDS.cards_j[wh], CARDS.Koz, (byte) (0), CARDS.Bito);
                } else {
                    // Neither the led suit nor a trump: J falls from 9 to 1 and each match
                    // overwrites NumC, so the weakest card in hand is thrown.
                    if (!Is_mast(CARDS.cards_i[wh], CARDS.Mast_Hod) & !Is_mast(CARDS.cards_i[wh], CARDS.Koz)) {
                        // Сбрасывание мелочи
                        NumC = 1;
                        byte Kon2 = 10;
                        for (byte J = 9; J >= (1); J += -1) {
                            for (byte I = 1; I <= Kon2; I += 1) {
                                if (CARDS.cards_j[wh][I] == J) {
                                    NumC = I;
                                }
                            }
                        }
                        return NumC;
                    }
                    // Any remaining case plays slot 1.
                    NumC = 1;
                }
            }
        }
        return NumC;
    }

    /**
     * Routes the computer's move by its position in the trick: Number_Hod 1 leads through HOD_1,
     * and 2 answers through HOD_2. Any other value returns slot 1.
     */
    public static final byte IntHod(byte wh) {
        byte r = 1;
        if (CARDS.Number_Hod == 1) {
            r = HOD_1(wh);
        }
        if (CARDS.Number_Hod == 2) {
            r = HOD_2(wh);
        }
        return r;
    }

    /**
     * Shows the error for CARDS.GLog near seat 2's hand. 1 and 2 pick the localized texts L_Err1_
     * and L_Err2_, which Touch sets when the user must follow suit or must play a trump; other
     * values pass an empty string.
     */
    public static final Bitmap DrawErMan(Bitmap Bm, Activity AC, String Pack) {
        String Str = "";
        if (CARDS.GLog == 1) {
            Str = CARDS.GetStr("L_Err1_", CARDS.W_L, AC, Pack);
        }
        if (CARDS.GLog == 2) {
            Str = CARDS.GetStr("L_Err2_", CARDS.W_L, AC, Pack);
        }
        CARDS.DrawErManX(Bm, CARDS.Ka[2], CARDS.Kb[2], CARDS.Kc[2], Str);
        return Bm;
    }

    /////////////////////////// Game033 /////////////////////////////////////
    public static final Bitmap DrawGame033(Bitmap Bm, Activity AC, String Pack, int Wi, int Hi) {
        // Draws one frame and advances the game. CARDS.XX picks the phase: 0 sets up a deal, 1 and
        // 2 are the seats on turn, 5 collects a trick, 6 counts a deal and 7 draws from the deck.
        // CARDS.YY is the step inside a phase, and CARDS.Move is true while a card is flying, so a
        // phase is spread over many calls that each return after one step.
        Canvas canvas = new Canvas(Bm);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setFilterBitmap(true);
        canvas.drawBitmap(CARDS.BMBG, 0, 0, null);
        byte I;
        byte J;
        byte K;
        int NN;
        // Holder for the sorted hand returned by CARDS.Porydok; it is replaced on each sort.
        CARDS.TCards1 Cards1;
        Cards1 = new CARDS.TCards1();
        Cards1.CaI = new String[10 + 1];
        Cards1.CaJ = new byte[10 + 1];
        Cards1.CaK = new byte[10 + 1];
        Cards1.KolC = 0;
        String Pula_Str = CARDS.GetStr("L_Begin_Pula_", CARDS.W_L, AC, Pack);
        String ToMenu_str = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, AC, Pack);
        String But2_Str = CARDS.GetStr("L_NextBullet_", CARDS.W_L, AC, Pack);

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

        // New deal. YY 1 starts a new game with zero totals and Pula 1, YY 2 follows a counted
        // deal and raises Pula, and any YY of 1 or more reshuffles the deck.
        if (CARDS.XX == 0) {
            if (CARDS.YY == 1) {
                for (I = 1; I <= 2; I += 1) {
                    Des[I] = 0;
                }
                CARDS.Pula = 1;
            }
            if (CARDS.YY == 2) {
                CARDS.Pula++;
            }
            // Seat 1 is the computer; seat 2 is the local player or the online user.
            CARDS.Names[1] = "PC";

            if (!GAMES.AcGameOn) {
                CARDS.Names[2] = CARDS.Players[CARDS.NPlayer][1];
            } else {
                CARDS.Names[2] = GAMES.AcUser.Nick;
            }

            // Перетасовка
            if (CARDS.YY >= 1) {
                b1();
            }

            // Empty slots get "##" with strength and q 99, the marks the move and search code
            // skip.
            for (I = 1; I <= 10; I += 1) {
                CARDS.cards_i[1][I] = "##";
                CARDS.cards_j[1][I] = 99;
                CARDS.cards_k[1][I] = 99;
            }
            for (I = 1; I <= 10; I += 1) {
                CARDS.cards_i[2][I] = "##";
                CARDS.cards_j[2][I] = 99;
                CARDS.cards_k[2][I] = 99;
            }
            for (I = 1; I <= 10; I += 1) {
                CARDS.cards_i[3][I] = "##";
                CARDS.cards_j[3][I] = 99;
                CARDS.cards_k[3][I] = 99;
            }
            for (I = 1; I <= 10; I += 1) {
                CARDS.cards_i[4][I] = "##";
                CARDS.cards_j[4][I] = 99;
                CARDS.cards_k[4][I] = 99;
            }

            // Обнуляем биту
            for (I = 1; I <= 36; I += 1) {
                // Bito keeps every played card in play order, two per trick; the computer's rules
                // read it to know which cards are gone.
                CARDS.Bito[I] = "##";
            }

            // Раздача первых карт
            if (O_6Cards) {
                // Six-card play gives seat 1 deck slots 1..6 and seat 2 slots 7..12; ten-card play
                // gives 1..10 and 11..20. The rest of the deck waits in d from slot 13 or 21.
                for (I = 1; I <= 6; I += 1) {
                    CARDS.cards_i[1][I] = CARDS.d[I];
                    CARDS.cards_j[1][I] = CARDS.e[I];
                    CARDS.cards_k[1][I] = CARDS.q[I];
                }
                for (I = 1; I <= 6; I += 1) {
                    CARDS.cards_i[2][I] = CARDS.d[I + 6];
                    CARDS.cards_j[2][I] = CARDS.e[I + 6];
                    CARDS.cards_k[2][I] = CARDS.q[I + 6];
                }
                for (I = 1; I <= 2; I += 1) {
                    CARDS.Kol_Cards[I] = 6;
                }
            }
            if (!O_6Cards) {
                for (I = 1; I <= 10; I += 1) {
                    CARDS.cards_i[1][I] = CARDS.d[I];
                    CARDS.cards_j[1][I] = CARDS.e[I];
                    CARDS.cards_k[1][I] = CARDS.q[I];
                }
                for (I = 1; I <= 10; I += 1) {
                    CARDS.cards_i[2][I] = CARDS.d[I + (10)];
                    CARDS.cards_j[2][I] = CARDS.e[I + (10)];
                    CARDS.cards_k[2][I] = CARDS.q[I + (10)];
                }
                for (I = 1; I <= 2; I += 1) {
                    CARDS.Kol_Cards[I] = (10);
                }
            }

            // Num_h counts tricks from 1, Number_Hod is the position inside the current trick, and
            // empty trick places get strength 99.
            CARDS.Num_h = 1;
            CARDS.Move = false;
            CARDS.Number_Hod = 1;
            for (I = 1; I <= 4; I += 1) {
                CARDS.Karta_Hod[I] = "##";
                CARDS.Dost_Hod[I] = 99;
                CARDS.Dost_HodQ[I] = 99;
            }

            // The first leader alternates between deals as (deal number + Pula) mod 2 + 1. For
            // example, deal 3 with Pula 2 gives 5 mod 2 + 1 = 2, the user.
            if (!GAMES.AcGameOn) {
                CARDS.FHod = (byte) (((CARDS.Kon[CARDS.NPlayer] + CARDS.Pula) % 2) + 1);
            }
            if (GAMES.AcGameOn) {
                CARDS.FHod = (byte) (((CARDS0.AcGame.KonL + CARDS.Pula) % 2) + 1);
            }
            CARDS.Hod = CARDS.FHod;
            // Определение масти козыря
            CARDS.Koz = CARDS.d[36].substring(1, 2);
            // The last deck card sets the trump suit. Trump Т, К, Д and В are then given strengths
            // 8, 7, 6 and 9 in both hands, so В becomes the highest trump and the 1 (strength 5)
            // sits between 9 and Д; side suits keep the base order.
            for (J = 1; J <= 2; J += 1) {
                for (I = 1; I <= 10; I += 1) {
                    if (CARDS.cards_i[J][I].equals("Т" + CARDS.Koz)) {
                        CARDS.cards_j[J][I] = 8;
                    }

                    if (CARDS.cards_i[J][I].equals("К" + CARDS.Koz)) {
                        CARDS.cards_j[J][I] = 7;
                    }

                    if (CARDS.cards_i[J][I].equals("Д" + CARDS.Koz)) {
                        CARDS.cards_j[J][I] = 6;
                    }

                    if (CARDS.cards_i[J][I].equals("В" + CARDS.Koz)) {
                        CARDS.cards_j[J][I] = 9;
                    }
                }
            }
            // The deck copy gets the same strengths, since cards drawn later take their strength
            // from e.
            for (I = 1; I <= 36; I += 1) {
                if (CARDS.d[I].equals("Т" + CARDS.Koz)) {
                    CARDS.e[I] = 8;
                }

                if (CARDS.d[I].equals("К" + CARDS.Koz)) {
                    CARDS.e[I] = 7;
                }

                if (CARDS.d[I].equals("Д" + CARDS.Koz)) {
                    CARDS.e[I] = 6;
                }

                if (CARDS.d[I].equals("В" + CARDS.Koz)) {
                    CARDS.e[I] = 9;
                }
            }

            CARDS.RedItog = false;
            CARDS.ItogDone = false;
            CARDS.CanToMenu = false;

            // Och is the next deck slot to draw: 13 after dealing 12 cards, or 21 after 20.
            if (O_6Cards) {
                CARDS.Och = 12 + 1;
            } else {
                CARDS.Och = 20 + 1;
            }
            CARDS.Mast_Hod = "#";
            NoMast[1] = "#";
            NoMast[2] = "#";
            NoMast[3] = "#";
            NoMast[4] = "#";
            for (I = 1; I <= 2; I += 1) {
                Geld[I] = 0;
                Kols[I] = 0;
                Win[I] = 0;
            }

            // First frame of the deal: the Ok button is drawn with its last argument true, and
            // both hands are sorted by CARDS.Porydok before they are shown.
            Bm = CARDS.Popup(Bm);
            Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, Pula_Str, "", "", "red", 0, true);
            Bm = CARDS.DrawButton(Bm, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, ToMenu_str, "", "", "red", 0, false);
            Bm = TablizaN1(Bm, AC, Pack);
            Bm = Go_koloda(Bm, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, AC, Pack);
            for (I = 1; I <= 2; I += 1) {
                Bm = TabPlayers(Bm, I, CARDS.Hod == I, Geld[I], Kols[I], Des[I], Win[I]);
            }
            // Sorting may move cards, so each hand's arrays and count are replaced by the sorted
            // copy before drawing.
            for (J = 1; J <= 2; J += 1) {
                Cards1 = CARDS.Porydok(CARDS.cards_i[J], CARDS.cards_j[J], CARDS.cards_k[J], (byte) (0), (byte) (2), CARDS.Koz);
                for (I = 1; I <= 10; I += 1) {
                    CARDS.cards_i[J][I] = Cards1.CaI[I];
                    CARDS.cards_j[J][I] = Cards1.CaJ[I];
                    CARDS.cards_k[J][I] = Cards1.CaK[I];
                    CARDS.Kol_Cards[J] = Cards1.KolC;
                }
                Bm = DrawCards(Bm, CARDS.cards_i[J], J == 2, CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
            }
            for (I = 1; I <= 2; I += 1) {
                Bm = CARDS.SayPlayers(Bm, CARDS.Names[I], "y", I);
            }
            if (CARDS.YY >= 1) {
                CARDS.GSound = "S_TasoKo";
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            // Hands over to the first leader. YY 0 makes that seat wait for the Ok button before
            // it moves.
            CARDS.XX = CARDS.FHod;
            CARDS.YY = 0;
            return Bm;
        } else {
            // Waiting for a move: redraw the table
            if ((CARDS.XX >= 1 & CARDS.XX <= 2) & CARDS.YY == 0) {
                Bm = CARDS.Popup(Bm);
                Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, Pula_Str, "", "", "red", 0, true);
                Bm = CARDS.DrawButton(Bm, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, ToMenu_str, "", "", "red", 0, false);
                Bm = TablizaN1(Bm, AC, Pack);
                Bm = Go_koloda(Bm, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, AC, Pack);
                for (I = 1; I <= 2; I += 1) {
                    Bm = TabPlayers(Bm, I, CARDS.Hod == I, Geld[I], Kols[I], Des[I], Win[I]);
                }
                for (J = 1; J <= 2; J += 1) {
                    Bm = DrawCards(Bm, CARDS.cards_i[J], J == (2), CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
                }
                for (I = 1; I <= 2; I += 1) {
                    Bm = CARDS.SayPlayers(Bm, CARDS.Names[I], "y", I);
                }
                return Bm;
            }

            // The human player chooses a card
            if (CARDS.XX == 2 & CARDS.YY == 1) {
                Bm = CARDS.Popup(Bm);
                Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
                Bm = CARDS.DrawButton(Bm, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, ToMenu_str, "", "", "red", 0, false);
                Bm = TablizaN1(Bm, AC, Pack);
                Bm = Go_koloda(Bm, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, AC, Pack);
                for (I = 1; I <= 2; I += 1) {
                    Bm = TabPlayers(Bm, I, CARDS.Hod == I, Geld[I], Kols[I], Des[I], Win[I]);
                }
                for (J = 1; J <= 2; J += 1) {
                    Bm = DrawCards(Bm, CARDS.cards_i[J], J == 2, CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
                }

                for (I = 1; I <= 2; I += 1) {
                    Bm = CARDS.SayPlayers(Bm, CARDS.Names[I], "y", I);
                }

                // Карты на столе
                for (I = 1; I <= 2; I += 1) {
                    if (!CARDS.Karta_Hod[I].equals("##")) {
                        J = (byte) (CARDS.Hod + I - 1);
                        if (J == 3) {
                            J = 1;
                        }
                        if (J == 4) {
                            J = 2;
                        }
                        if (J == 5) {
                            J = 3;
                        }
                        Bm = CARDS.Card_W(Bm, CARDS.Karta_Hod[I], CARDS.ihod[J], CARDS.jhod[J]);
                    }
                }
                if (CARDS.GLog != 0) {
                    Bm = DrawErMan(Bm, AC, Pack);
                }
                return Bm;
            }

            // A card leaves the hand and starts flying to the table
            if (((CARDS.XX == 1) & !CARDS.Move) | (CARDS.XX == 2 & CARDS.YY == 2) & !CARDS.Move) {
                byte NumC = 1;
                if (CARDS.XX <= 1) {
                    NumC = IntHod(CARDS.XX);
                }
                if (CARDS.XX == 2) {
                    NumC = CARDS.Num_Click;
                }
                // The card enters the trick at position Number_Hod, and the first card also fixes
                // the led suit.
                CARDS.Karta_Hod[CARDS.Number_Hod] = CARDS.cards_i[CARDS.XX][NumC];
                CARDS.Dost_Hod[CARDS.Number_Hod] = CARDS.cards_j[CARDS.XX][NumC];
                CARDS.Dost_HodQ[CARDS.Number_Hod] = CARDS.cards_k[CARDS.XX][NumC];
                if (CARDS.Number_Hod == 1) {
                    CARDS.Mast_Hod = CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);
                }
                // The flight starts at the card's place in the hand, laid out before the card is
                // removed, and ends at the seat's table spot ihod/jhod.
                int[] IFin = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);
                CardFly = CARDS.cards_i[CARDS.XX][NumC];

                CARDS.x_FlyCard = IFin[NumC];
                CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];

                CARDS.x_FlyFrom = CARDS.x_FlyCard;
                CARDS.y_FlyFrom = CARDS.y_FlyCard;
                CARDS.x_FlyTo = CARDS.ihod[CARDS.XX];
                CARDS.y_FlyTo = CARDS.jhod[CARDS.XX];

                // The slot is emptied and the hand sorted again so the remaining cards close up.
                CARDS.cards_i[CARDS.XX][NumC] = "##";
                CARDS.cards_j[CARDS.XX][NumC] = 99;
                CARDS.cards_k[CARDS.XX][NumC] = 99;
                CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] - 1);

                Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte) (0), (byte) (2), CARDS.Koz);
                for (NN = 1; NN <= 10; NN += 1) {
                    CARDS.cards_i[CARDS.XX][NN] = Cards1.CaI[NN];
                    CARDS.cards_j[CARDS.XX][NN] = Cards1.CaJ[NN];
                    CARDS.cards_k[CARDS.XX][NN] = Cards1.CaK[NN];
                    CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
                }

                for (J = 1; J <= 2; J += 1) {
                    Bm = DrawCards(Bm, CARDS.cards_i[J], J == 2, CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
                }
                // Clears any shown error; Move makes the next frames animate the card instead of
                // choosing another.
                CARDS.GLog = 0;
                CARDS.Move = true;
            }

            // The trick is taken: cards fly to the winner
            if (CARDS.XX == 5 & CARDS.YY == 0) {
                // Each flight carries one card: the first position still holding a card is lifted
                // off the table, and YY records that position while it flies.
                if (!CARDS.Move) {
                    for (I = 1; I <= 4; I += 1) {
                        if (!CARDS.Karta_Hod[I].equals("##")) {
                            CARDS.YY = I;
                            CardFly = CARDS.Karta_Hod[CARDS.YY];

                            // The start spot uses HodWas, the seat that led the trick, because Hod
                            // already holds the winner.
                            J = (byte) (CARDS.HodWas + CARDS.YY - 1);
                            if (J == (3)) {
                                J = 1;
                            }
                            if (J == (4)) {
                                J = 2;
                            }
                            if (J == (5)) {
                                J = 3;
                            }

                            CARDS.x_FlyCard = CARDS.ihod[J];
                            CARDS.y_FlyCard = CARDS.jhod[J];

                            CARDS.x_FlyFrom = CARDS.x_FlyCard;
                            CARDS.y_FlyFrom = CARDS.y_FlyCard;
                            // The winner's stack lies off screen: above the top for player 1, and
                            // below the frame height Hi for player 2.
                            if (CARDS.Hod == 1) {
                                CARDS.x_FlyTo = CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2;
                                CARDS.y_FlyTo = -CARDS.HCard;
                            }
                            if (CARDS.Hod == 2) {
                                CARDS.x_FlyTo = CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2;
                                CARDS.y_FlyTo = Hi + 1;
                            }
                            CARDS.Karta_Hod[CARDS.YY] = "##";
                            CARDS.Dost_Hod[CARDS.YY] = 99;
                            CARDS.Dost_HodQ[CARDS.YY] = 99;
                            break;
                        }
                    }
                    CARDS.Move = true;
                }
            }

            // A card is drawn from the deck
            if (CARDS.XX == 7 & (CARDS.Move == false)) {
                // The card at deck index Och flies from the deck to the middle of seat YY's hand
                // row. Its name, strength and q value are kept in the CardFly fields until it
                // lands.
                CardFly = CARDS.d[CARDS.Och];
                CardFlyI = CARDS.d[CARDS.Och];
                CardFlyJ = CARDS.e[CARDS.Och];
                CardFlyK = CARDS.q[CARDS.Och];
                // The computer's card flies face down
                if (CARDS.YY != 2) {
                    CardFly = "00";
                }
                CARDS.x_FlyCard = CARDS.Xa + P(15);
                CARDS.y_FlyCard = CARDS.Xb + P(30);
                CARDS.x_FlyFrom = CARDS.x_FlyCard;
                CARDS.y_FlyFrom = CARDS.y_FlyCard;
                CARDS.x_FlyTo = CARDS.Ka[CARDS.YY] + (CARDS.Kc[CARDS.YY] - CARDS.Ka[CARDS.YY]) / 2 - CARDS.WCard / 2;
                CARDS.y_FlyTo = CARDS.Kb[CARDS.YY];
                CARDS.Move = true;
            }

            // Animation step of the flying card
            if ((CARDS.XX == 7 | ((CARDS.XX >= 1) & (CARDS.XX <= 5))) & CARDS.Move) {
                // Full redraw for the frame. While a card is played, the table skips the position
                // in flight (Number_Hod); while a trick is collected, places are worked out from
                // HodWas.
                Bm = CARDS.Popup(Bm);
                for (J = 1; J <= 2; J += 1) {
                    Bm = DrawCards(Bm, CARDS.cards_i[J], J == 2, CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
                }
                for (I = 1; I <= 2; I += 1) {
                    Bm = CARDS.SayPlayers(Bm, CARDS.Names[I], "y", I);
                }
                // Карты на столе
                if (CARDS.XX >= 1 & CARDS.XX <= 4) {
                    for (I = 1; I <= 4; I += 1) {
                        if (!CARDS.Karta_Hod[I].equals("##") & I != CARDS.Number_Hod) {
                            J = (byte) (CARDS.Hod + I - 1);
                            if (J == 3) {
                                J = 1;
                            }
                            if (J == 4) {
                                J = 2;
                            }
                            if (J == 5) {
                                J = 3;
                            }
                            Bm = CARDS.Card_W(Bm, CARDS.Karta_Hod[I], CARDS.ihod[J], CARDS.jhod[J]);
                        }
                    }
                }

                if (CARDS.XX == 5) {
                    for (I = 1; I <= 4; I += 1) {
                        if (!CARDS.Karta_Hod[I].equals("##")) {
                            J = (byte) (CARDS.HodWas + I - 1);
                            if (J == (3)) {
                                J = 1;
                            }
                            if (J == (4)) {
                                J = 2;
                            }
                            if (J == (5)) {
                                J = 3;
                            }
                            Bm = CARDS.Card_W(Bm, CARDS.Karta_Hod[I], CARDS.ihod[J], CARDS.jhod[J]);
                        }
                    }
                }

                Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, false);
                Bm = CARDS.DrawButton(Bm, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, ToMenu_str, "", "", "red", 0, false);
                Bm = TablizaN1(Bm, AC, Pack);
                Bm = Go_koloda(Bm, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, AC, Pack);
                for (I = 1; I <= 2; I += 1) {
                    Bm = TabPlayers(Bm, I, CARDS.Hod == I, Geld[I], Kols[I], Des[I], Win[I]);
                }

                // Move the card along the line, one pixel per step
                for (I = 1; I <= ((CARDS.O_Speed - 1) * 10 + 1); I += 1) {

                    // The axis with the larger distance steps by one pixel and the other is
                    // interpolated from the start, so the path stays straight and each frame moves
                    // (O_Speed - 1) * 10 + 1 steps. For example, from (0, 0) to (100, 50), x rises
                    // and y = 50 * x / 100; with O_Speed 3 the card moves 21 pixels a frame.
                    if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom)) {
                        CARDS.x_FlyCard = CARDS.x_FlyCard + 1;
                        CARDS.y_FlyCard = CARDS.y_FlyFrom + (int) ((CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
                    }
                    if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.x_FlyTo < CARDS.x_FlyFrom)) {
                        CARDS.x_FlyCard = CARDS.x_FlyCard - 1;
                        CARDS.y_FlyCard = CARDS.y_FlyFrom + (int) ((CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
                    }
                    if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom)) {
                        CARDS.y_FlyCard = CARDS.y_FlyCard + 1;
                        CARDS.x_FlyCard = CARDS.x_FlyFrom + (int) ((CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
                    }
                    if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & (CARDS.y_FlyTo < CARDS.y_FlyFrom)) {
                        CARDS.y_FlyCard = CARDS.y_FlyCard - 1;
                        CARDS.x_FlyCard = CARDS.x_FlyFrom + (int) ((CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
                    }
                    // Stops exactly at the target, so the code below sees that the card has
                    // arrived.
                    if (CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo) {
                        break;
                    }
                }
                if (CardFly.equals("00")) {
                    Bm = CARDS.Card_B(Bm, CARDS.x_FlyCard, CARDS.y_FlyCard);
                } else {
                    Bm = CARDS.Card_W(Bm, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
                }
                // Если еще не долетели
                if (CARDS.x_FlyCard != CARDS.x_FlyTo | CARDS.y_FlyCard != CARDS.y_FlyTo) {
                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    CARDS.Invalidate = true;
                    return Bm;
                }
                // Долетели
                if ((CARDS.x_FlyCard == (CARDS.x_FlyTo)) & (CARDS.y_FlyCard == (CARDS.y_FlyTo))) {
                    CARDS.Move = false;
                    if (CARDS.XX >= 1 & CARDS.XX <= 4) {
                        CARDS.XX++;
                        if (CARDS.XX == 3) {
                            CARDS.XX = 1;
                        }
                        boolean SX = false;
                        if (CARDS.Karta_Hod[CARDS.Number_Hod].equals("В" + CARDS.Koz)) {
                            CARDS.GSound = "S_Says40";
                            SX = true;
                        }

                        if (CARDS.Karta_Hod[CARDS.Number_Hod].equals("1" + CARDS.Koz)) {
                            CARDS.GSound = "S_Says20";
                            SX = true;
                        }

                        if (!SX) {
                            CARDS.GSound = "S_HodsDo";
                        }

                        // After the second card the trick is complete: XX 5 starts collection, and
                        // the winner is scored below.
                        CARDS.Number_Hod++;
                        if (CARDS.Number_Hod == 3) {
                            CARDS.XX = 5;
                            CARDS.YY = 0;
                            // Remember suits the opponent could not follow
                            if (CARDS.Hod == 1 & !CARDS.Karta_Hod[1].substring(1, 2).equals(CARDS.Karta_Hod[2].substring(1, 2))) {
                                // Only tricks led by seat 1 count here: the led suit is marked
                                // when seat 2 answered with another suit.
                                if (CARDS.Karta_Hod[1].substring(1, 2).equals("ч")) {
                                    NoMast[1] = "ч";
                                }
                                if (CARDS.Karta_Hod[1].substring(1, 2).equals("б")) {
                                    NoMast[2] = "б";
                                }
                                if (CARDS.Karta_Hod[1].substring(1, 2).equals("к")) {
                                    NoMast[3] = "к";
                                }
                                if (CARDS.Karta_Hod[1].substring(1, 2).equals("п")) {
                                    NoMast[4] = "п";
                                }
                            }
                            // A suit is also marked when seat 1's hand and Bito together hold all
                            // nine of its cards, which leaves none for seat 2 or the deck. Bito
                            // does not yet include the current trick, which is added below.
                            byte Kon2;
                            Kon2 = 0;
                            for (I = 1; I <= 10; I += 1) {
                                if (CARDS.cards_i[1][I].substring(1, 2).equals("ч")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            for (I = 1; I <= 36; I += 1) {
                                if (CARDS.Bito[I].substring(1, 2).equals("ч")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            if (Kon2 == 9) {
                                NoMast[1] = "ч";
                            }
                            Kon2 = 0;
                            for (I = 1; I <= 10; I += 1) {
                                if (CARDS.cards_i[1][I].substring(1, 2).equals("б")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            for (I = 1; I <= 36; I += 1) {
                                if (CARDS.Bito[I].substring(1, 2).equals("б")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            if (Kon2 == 9) {
                                NoMast[2] = "б";
                            }
                            Kon2 = 0;
                            for (I = 1; I <= 10; I += 1) {
                                if (CARDS.cards_i[1][I].substring(1, 2).equals("к")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            for (I = 1; I <= 36; I += 1) {
                                if (CARDS.Bito[I].substring(1, 2).equals("к")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            if (Kon2 == 9) {
                                NoMast[3] = "к";
                            }
                            Kon2 = 0;
                            for (I = 1; I <= 10; I += 1) {
                                if (CARDS.cards_i[1][I].substring(1, 2).equals("п")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            for (I = 1; I <= 36; I += 1) {
                                if (CARDS.Bito[I].substring(1, 2).equals("п")) {
                                    Kon2 = (byte) (Kon2 + 1);
                                }
                            }
                            if (Kon2 == 9) {
                                NoMast[4] = "п";
                            }
                            // HodWas keeps the leader for the collection flights, and Hod becomes
                            // the trick winner, who leads next.
                            CARDS.HodWas = CARDS.Hod;
                            CARDS.Hod = Who_Take(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Hod, (byte) (2));
                            // The winner gets the trump honours in the trick and both cards. For
                            // example, trump К with trump 9 gives 3 points.
                            int GelD = 0;
                            for (I = 1; I <= 2; I += 1) {
                                if (CARDS.Karta_Hod[I].equals("Т" + CARDS.Koz)) {
                                    GelD = GelD + 4;
                                }
                                if (CARDS.Karta_Hod[I].equals("К" + CARDS.Koz)) {
                                    GelD = GelD + 3;
                                }
                                if (CARDS.Karta_Hod[I].equals("Д" + CARDS.Koz)) {
                                    GelD = GelD + 2;
                                }
                                if (CARDS.Karta_Hod[I].equals("В" + CARDS.Koz)) {
                                    GelD = GelD + 11;
                                }
                                if (CARDS.Karta_Hod[I].equals("1" + CARDS.Koz)) {
                                    GelD = GelD + 10;
                                }
                            }
                            Geld[CARDS.Hod] = Geld[CARDS.Hod] + GelD;
                            Kols[CARDS.Hod] = Kols[CARDS.Hod] + 2;
                            for (I = 1; I <= 2; I += 1) {
                                Bm = TabPlayers(Bm, I, CARDS.Hod == I, Geld[I], Kols[I], Des[I], Win[I]);
                            }
                            // Cards go to Bito in play order at slots (Num_h - 1) * 2 + 1 and + 2,
                            // so trick 18 fills slots 35 and 36.
                            for (I = 1; I <= 2; I += 1) {
                                CARDS.Bito[(CARDS.Num_h - 1) * 2 + I] = CARDS.Karta_Hod[I];
                            }
                            CARDS.Num_h++;
                            // The Ok button is drawn with its last argument true, and the frame
                            // returns without setting CARDS.Invalidate.
                            Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, true);
                            return Bm;
                        }
                    }
                    if (CARDS.XX == 5) {

                        // Counts the cards still on the table; while any remain, YY goes back to 0
                        // so the next flight lifts the next card.
                        J = 0;
                        for (I = 1; I <= 4; I += 1) {
                            if (!CARDS.Karta_Hod[I].equals("##")) {
                                J++;
                            }
                        }

                        if (J != 0) {
                            CARDS.YY = 0;
                        } else {
                            CARDS.XX = CARDS.Hod;
                            CARDS.Number_Hod = 1;
                            CARDS.YY = 1;
                            // End of the deal
                            if ((!O_6Cards & CARDS.Num_h == 11) | (O_6Cards & CARDS.Num_h == 19)) {
                                CARDS.XX = 6;
                                CARDS.YY = 1;
                            }
                            // Drawing cards from the deck
                            if ((CARDS.Num_h == 7 | CARDS.Num_h == 13) & O_6Cards) {
                                CARDS.XX = 7;
                                CARDS.YY = CARDS.FHod;
                            }
                        }
                        if (!(CARDS.Number_Hod == 1 & CARDS.XX == 3) | CARDS.XX == 6 | CARDS.XX == 7) {
                            CARDS.Invalidate = true;
                        }
                        if (CARDS.XX == 7) {
                            return Bm;
                        }
                    }

                    // A drawn card has landed. It goes into the slot after the last card, and the
                    // hand is sorted again. Och moves on and YY alternates; at Och 25 or 37 twelve
                    // cards have been drawn, and the trick winner leads.
                    if (CARDS.XX == 7) {
                        CARDS.GSound = "S_HodsDo";
                        CARDS.cards_i[CARDS.YY][CARDS.Kol_Cards[CARDS.YY] + 1] = CardFlyI;
                        CARDS.cards_j[CARDS.YY][CARDS.Kol_Cards[CARDS.YY] + 1] = CardFlyJ;
                        CARDS.cards_k[CARDS.YY][CARDS.Kol_Cards[CARDS.YY] + 1] = CardFlyK;
                        CARDS.Kol_Cards[CARDS.YY] = (byte) (CARDS.Kol_Cards[CARDS.YY] + 1);
                        Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.YY], CARDS.cards_j[CARDS.YY], CARDS.cards_k[CARDS.YY], (byte) (0), (byte) (2), CARDS.Koz);

                        for (NN = 1; NN <= 10; NN += 1) {
                            CARDS.cards_i[CARDS.YY][NN] = Cards1.CaI[NN];
                            CARDS.cards_j[CARDS.YY][NN] = Cards1.CaJ[NN];
                            CARDS.cards_k[CARDS.YY][NN] = Cards1.CaK[NN];
                            CARDS.Kol_Cards[CARDS.YY] = Cards1.KolC;
                        }
                        Bm = DrawCards(Bm, CARDS.cards_i[CARDS.YY], CARDS.YY == 2, CARDS.TestOpenX, CARDS.YY, CARDS.Kol_Cards[CARDS.YY]);
                        CARDS.Och++;

                        CARDS.YY++;
                        if (CARDS.YY == 3) {
                            CARDS.YY = 1;
                        }
                        if (CARDS.Och == 25) {
                            CARDS.XX = CARDS.Hod;
                            CARDS.YY = 1;
                        }
                        if (CARDS.Och == 37) {
                            CARDS.XX = CARDS.Hod;
                            CARDS.YY = 1;
                        }
                    }
                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    CARDS.Invalidate = true;
                    return Bm;
                }
            }

            // End of the deal: count the results
            if (CARDS.XX == 6 & CARDS.YY == 1) {
                // K is half of the cards played in a deal: 18 of 36 in six-card play, 10 of 20 in
                // ten-card play. Each card taken beyond K adds a point; for example, in ten-card
                // play 21 points with 12 cards gives 23.
                if (O_6Cards) {
                    K = 12 + 6;
                } else {
                    K = 10;
                }
                for (I = 1; I <= 2; I += 1) {
                    if (Kols[I] <= (K)) {
                        Win[I] = Geld[I];
                    }
                    if (Kols[I] >= (K + 1)) {
                        Win[I] = Geld[I] + (Kols[I] - K);
                    }
                    // Des accumulates over the deals of one game, and 41 ends the game. A deal
                    // counts once, however often this screen is drawn.
                    if (!CARDS.ItogDone) Des[I] = Des[I] + Win[I];
                }
                CARDS.ItogDone = true;
                // Deal sounds are chosen while neither total has reached 41; at game end the
                // sounds below replace them.
                if (Win[2] < Win[1] & Des[1] < 41 & Des[2] < 41) {
                    CARDS.GSound = "S_KoBadX";
                }

                if (Win[2] > Win[1] & Des[1] < 41 & Des[2] < 41) {
                    CARDS.GSound = "S_KoGutX";
                }

                for (I = 1; I <= 2; I += 1) {
                    Bm = TabPlayers(Bm, I, CARDS.Hod == I, Geld[I], Kols[I], Des[I], Win[I]);
                }
                // CanToMenu is set only when the game is over, and Touch ignores the next-deal
                // button while it is set.
                CARDS.CanToMenu = false;
                // Если кто-либо набрал 41 -- это конец игры
                if (Des[1] >= 41 | Des[2] >= 41) {
                    CARDS.CanToMenu = true;
                    Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, But2_Str, "", "", "red", 0, false);
                    Bm = CARDS.DrawButton(Bm, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, ToMenu_str, "", "", "red", 0, true);
                    // Game result: ten times the difference of the totals, signed for each seat.
                    // For example, totals 45 and 30 give +150 for seat 1 and -150 for seat 2.
                    // CARDS.Res keeps seat 2's value, and its sign picks the sound.
                    int Sc1 = (Des[1] - Des[2]) * 10;
                    int Sc2 = (Des[2] - Des[1]) * 10;
                    int[] RR = new int[3];
                    RR[1] = Sc1;
                    RR[2] = Sc2;
                    CARDS.RedItog = true;
                    for (I = 1; I <= 2; I += 1) {
                        Bm = TabPlayers(Bm, I, false, RR[I], 0, Des[I], Win[I]);
                    }
                    CARDS.Res = RR[2];
                    if (CARDS.Res >= 0) {
                        CARDS.GSound = "S_KoGood";
                    } else {
                        CARDS.GSound = "S_KoBads";
                    }
                } else {
                    Bm = CARDS.DrawButton(Bm, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, But2_Str, "", "", "red", 0, true);
                    Bm = CARDS.DrawButton(Bm, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, ToMenu_str, "", "", "red", 0, false);
                }

                Bm = CARDS.Popup(Bm);

                // At the count, both hands are shown face up (Op true).
                for (J = 1; J <= 2; J += 1) {
                    Bm = DrawCards(Bm, CARDS.cards_i[J], true, CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
                }
                for (I = 1; I <= 2; I += 1) {
                    Bm = CARDS.SayPlayers(Bm, CARDS.Names[I], "y", I);
                }
                Bm = TablizaN1(Bm, AC, Pack);
                Bm = Go_koloda(Bm, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, AC, Pack);
                if (CARDS.O_SoundW) {
                    try {
                        Thread.sleep(700);
                    } catch (InterruptedException e) {
                    }
                }
            }
            return Bm;
        }
    }

    /**
     * Handles one touch for this game. DoIt means the touch is still unhandled; every branch that
     * acts clears it, so one touch triggers at most one action. Only Mode 1 is accepted. touchX is
     * compared with x bounds and touchY with y bounds. Returns DoIt, the sound, and Pula
     * unchanged.
     */
    public static final TTen2Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {

        TTen2Touch V = new TTen2Touch();
        V.GSound = "";
        // Log records why a click is refused: 1 when the led suit must be followed, 2 when a trump
        // must be played. CARDS.GLog takes it over for DrawErMan.
        byte Log = 0;

        // Ok button while waiting for a move
        boolean Hit = DoIt & (Mode == 1) & touchX > CARDS.xBtn7 & touchX < CARDS.xBtn7 + CARDS.KnopL & touchY > CARDS.yBtn7 & touchY < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX >= 1 & CARDS.XX <= 4;
        // Releases a seat that waits at YY 0, so its move can start on the next frame.
        if (CARDS.YY == 0 & Hit) {
            DoIt = false;
            CARDS.YY = 1;
        }
        // Click on a card in the player's hand
        Hit = DoIt & (Mode == 1) & touchX > CARDS.Ka[2] & touchX < CARDS.Kc[2] & touchY > CARDS.Kb[2] & touchY < CARDS.Kd[2] & CARDS.XX == 2;
        if (CARDS.YY == 1 & Hit) {
            int[] IFin = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2]);
            CARDS.Num_Click = 0;
            for (int I = 1; I <= CARDS.Kol_Cards[2]; I += 1) {
                Hit = touchX >= IFin[I] & touchX <= IFin[I + 1] - 1 & !CARDS.cards_i[2][I].equals("##");
                if (Hit) {
                    CARDS.Num_Click = (byte) I;
                }
            }

            Hit = touchX >= IFin[CARDS.Kol_Cards[2]] & touchX <= IFin[CARDS.Kol_Cards[2]] + WCard - 1 & !CARDS.cards_i[2][CARDS.Kol_Cards[2]].equals("##");
            if (Hit) {
                CARDS.Num_Click = (byte) CARDS.Kol_Cards[2];
            }

            if (CARDS.Num_Click != 0) {

                // Only an answer is checked; any card may lead.
                if (CARDS.Number_Hod != 1) {

                    boolean TestReady = true;

                    // Following the led suit is always allowed, since no later test runs for such
                    // a card.
                    if (CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals(CARDS.Mast_Hod)) {
                        TestReady = false;
                    }

                    // A trump is played: the led suit must be followed if possible
                    if (CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz) & !CARDS.Mast_Hod.equals(CARDS.Koz) & !CARDS.Koz.equals("#")) {
                        // A trump played on a side-suit lead is refused with 1 only while the hand
                        // still holds the led suit. When there is no trump (Koz "#"), this test is
                        // off.
                        TestReady = false;
                        for (int I = 1; I <= 10; I += 1) {
                            if (CARDS.cards_i[2][I].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                Log = 1;
                            }
                        }
                    }

                    // Any other suit is refused with 1 while the led suit is held, otherwise with
                    // 2 while a trump is held; with neither, the card is allowed. For example,
                    // with к led and no к but a trump in hand, clicking a б card gives 2.
                    if (TestReady) {
                        for (int I = 1; I <= 10; I += 1) {
                            if (CARDS.cards_i[2][I].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                Log = 1;
                                TestReady = false;
                            }
                        }
                        for (int I = 1; I <= 10; I += 1) {
                            if ((CARDS.cards_i[2][I].substring(1, 2).equals(CARDS.Koz)) & !CARDS.Koz.equals("#")
                                    & TestReady) {
                                Log = 2;
                            }
                        }
                    }
                }

                if (Log != 0) {
                    V.GSound = "S_Wrongs";
                    CARDS.GLog = Log;
                    DoIt = false;
                }

                // A legal card moves the step to YY 2, where the next frame plays it.
                if (Log == 0) {
                    CARDS.YY = 2;
                    CARDS.GLog = 0;
                    DoIt = false;
                }

            }

        }

        // Ok after the trick
        Hit = DoIt & (Mode == 1) & touchX > CARDS.xBtn7 & touchX < CARDS.xBtn7 + CARDS.KnopL & touchY > CARDS.yBtn7 & touchY < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 5;
        // Only consumes the tap; the collection flights go on from DrawGame033.
        if (CARDS.YY == 0 & Hit) {
            DoIt = false;
        }

        // Next deal
        Hit = DoIt & (Mode == 1) & touchX > CARDS.xBtn7 & touchX < CARDS.xBtn7 + CARDS.KnopL & touchY > CARDS.yBtn7 & touchY < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 6 & CARDS.YY == 1;
        if ((CARDS.CanToMenu == false) & Hit) {
            DoIt = false;
            CARDS.XX = 0;
            CARDS.YY = 2;
        }

        V.DoIt = DoIt;
        V.Pula = Pula;
        return V;
    }

    /**
     * Result of Touch: whether the tap is still unhandled, a sound name ("" for none, "S_Wrongs"
     * for a refused card), and Pula as it was passed in.
     */
    public static class TTen2Touch {

        public String GSound = "";
        public byte Pula;
        public boolean DoIt;
    }
}
