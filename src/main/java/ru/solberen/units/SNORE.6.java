package ru.solberen.units;

public class SNORE {

    public static byte[] Kh = new byte[5];
    public static byte[] KhY;

    public static boolean GameObyz;

    public static byte KtoKh;

    public static byte Skolko_Ost;

    public static boolean Can7;

    public static int xBtn9;
    public static int yBtn9;

    public static int aMast1;
    public static int bMast1;
    public static int cMast1;
    public static int dMast1;
    public static int aMast2;
    public static int bMast2;
    public static int cMast2;
    public static int dMast2;
    public static int aMast3;
    public static int bMast3;
    public static int cMast3;
    public static int dMast3;
    public static int aMast4;
    public static int bMast4;
    public static int cMast4;
    public static int dMast4;



    /**
     * Handles a single tap at (T2X, T2Y). The blocks form a state machine over CARDS.XX and
     * CARDS.YY and run in order. All hit tests use strict bounds, so a tap exactly on an edge
     * misses.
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

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX >= 11 & CARDS.XX <= 14;
        // Each handler clears DoIt so that later blocks skip this tap. Without this, one tap at XX
        // == 14 would move YY from 0 to 1 and then straight on to 2.
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
            CARDS.YY = 1;
        }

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

        // Each Mast area takes a and c as x bounds and b and d as y bounds.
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

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 24;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.YY = 2;
            Kh[4] = 5;
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn8 & T2X < CARDS.xBtn8 + CARDS.KnopL & T2Y > CARDS.yBtn8 & T2Y < CARDS.yBtn8 + CARDS.KnopH & CARDS.XX == 24 & CARDS.YY == 1;
        // KhY[4] is read on every call because & does not short-circuit, so KhY must hold at least
        // five entries whenever Touch runs. Unlike its sibling blocks, this step also requires
        // KhY[4] == 6.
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

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 25;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            // This moves to a per-player state. For example, KtoKh 4 gives XX 34, which the
            // discard block below handles.
            CARDS.XX = (byte) (KtoKh + 30);
            CARDS.YY = 1;
        }

        // & binds tighter than |, so this matches XX == 34 on its own, or XX == 54 with exactly
        // five cards in slot 4.
        B1 = DoIt & Mode == 1 & T2X > CARDS.Ka[4] & T2X < CARDS.Kc[4] & T2Y > CARDS.Kb[4] & T2Y < CARDS.Kd[4] & (CARDS.XX == 34 | CARDS.XX == 54 & CARDS.Kol_Cards[4] == 5);
        if (CARDS.YY == 1 & B1) {
            int[] L = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
            Cards1 = new CARDS.TCards1();
            Cards1.CaI = new String[6];
            Cards1.CaJ = new byte[6];
            Cards1.CaK = new byte[6];
            Cards1.KolC = 0;
            CARDS.Num_Click = 0;
            for (int i = 1; i <= CARDS.Kol_Cards[4]; i++) {
                // Each card owns the x range L[i] to L[i+1]-1, so L needs Kol_Cards[4]+1 entries.
                // A later match overwrites an earlier one, so the rightmost hit wins, and "##"
                // slots are skipped.
                B4 = T2X >= L[i];
                B5 = T2X <= L[i + 1] - 1;
                B7 = B4 & B5;
                B1 = !CARDS.cards_i[4][i].equals("##");
                if (B7 & B1) {
                    CARDS.Num_Click = (byte)i;
                }
            }
            // The last card is not overlapped, so its range is widened to its full width. For
            // example, with L[5] = 400 and WCard = 60, it covers 400 to 459.
            B4 = T2X >= L[CARDS.Kol_Cards[4]];
            B5 = T2X <= L[CARDS.Kol_Cards[4]] + WCard - 1;
            B7 = B4 & B5;
            B1 = !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##");
            if (B7 & B1) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }
            if (CARDS.Num_Click != 0) {
                byte Log = 0;
                // Log 5 blocks discarding the last card. Log 6 blocks discarding "6" plus Koz
                // while Kh[4] is 6.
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
                    // The card is blanked with "##" and 99, then Porydok repacks slots 1..5 and
                    // their count. Only slots 1..5 are copied back.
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

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 34;
        if (CARDS.YY == 1 & B1) {
            // Kh[4] of 2 or 6 with more than one card left refuses with GLog 7. The same values
            // with exactly one card left, or Kh[4] of 1 or 5, advance to 31, or to 35 when KtoKh
            // is 1.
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

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 35;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.XX = (byte) (KtoKh + 40);
            CARDS.YY = 1;
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 46;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            CARDS.XX = (byte) (KtoKh + 50);
            CARDS.YY = 1;
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 45;
        if (CARDS.YY == 1 & B1) {
            DoIt = false;
            // Skolko_Ost counts nonzero Kh[1..4]. Kh[0] is never counted.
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
                B1 = CARDS.Number_Hod == 1;
                B2 = CARDS.Num_h == 1;
                B3 = GameObyz;
                // substring(1, 2) reads the second character. Every string in cards_i[4][1..4] and
                // Karta_Hod[1..4] that is read here must have at least two characters, or it
                // throws.
                B4 = !CARDS.cards_i[4][CARDS.Num_Click].equals("\u0422" + CARDS.Koz);
                if (B1 & B2 & B3 && B4) {
                    Log = 1;
                }
                // B1 starts true and is cleared when the card matches Mast_Hod, or when it matches
                // Koz while Mast_Hod does not. Only cards matching neither reach the check that
                // yields Log 3 or 4. Later checks overwrite an earlier Log.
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
                        // Log 2 applies to a card matching Mast_Hod that is lower than the best
                        // such card in Karta_Hod[1..3] while a higher one is held. It is raised
                        // only if the card also matches Koz, or if no Karta_Hod[1..3] card matches
                        // Koz.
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
                    B2 = CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz);
                    // Here max is still 0, because a card cannot match both Mast_Hod and Koz when
                    // they differ. Log 3 means Mast_Hod was held. Log 2 means a Koz card higher
                    // than the best in Karta_Hod[1..4] was held.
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
                if (Log != 0) {
                    DoIt = false;
                    Result.GSound = "S_Wrongs";
                    CARDS.GLog = Log;
                }
                if (Log == 0) {
                    // A legal card only sets YY to 2 and leaves the card in place.
                    CARDS.YY = 2;
                    DoIt = false;
                    CARDS.GLog = 0;
                }
            }
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 5;
        // At XX 5 a tap on this button is consumed and changes nothing else.
        if (CARDS.YY == 0 & B1) {
            DoIt = false;
        }

        B1 = DoIt & Mode == 1 & T2X > CARDS.xBtn7 & T2X < CARDS.xBtn7 + CARDS.KnopL & T2Y > CARDS.yBtn7 & T2Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 6;
        // Can7 must be set for this button to act.
        if (CARDS.YY == 1 & B1 & Can7) {
            DoIt = false;
            CARDS.XX = 0;
            CARDS.YY = 2;
        }

        Result.DoIt = DoIt;
        // Pula is passed back unchanged.
        Result.Pula = Pula;
        return Result;
    }

    public static class TSnoreTouch {
        public boolean DoIt;
        public String GSound = "";
        public byte Pula;
    }

}
