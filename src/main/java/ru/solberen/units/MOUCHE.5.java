package ru.solberen.units;

public class MOUCHE {

    /**
     * Per-player flags at indices 1..4; index 0 is never read here. Index 4 is the local player,
     * the one whose hand is cards_i[4]. They persist between calls: the loops below count entries
     * equal to 1, and the turn search skips entries equal to 0.
     */
    public static byte[] Kh = new byte[5];

    /**
     * Applies one tap to the XX/YY state. The blocks run in order, and the first that fires clears
     * DoIt so no later block sees the same tap. Without that, the YY=1 set below with XX 14 would
     * at once match the next block. The returned DoIt is false when the tap was used. Pula is
     * passed through unchanged.
     */
    public final static TMoucheTouch Touch(boolean Doit, float X, float Y, int Knop, byte Pula, boolean up, int WCard, int HCard) {
        boolean DoIt = Doit;
        TMoucheTouch Tmoucheouch = new TMoucheTouch();
        Tmoucheouch.GSound = "";


        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & (CARDS.XX>=11 & CARDS.XX<=14) & CARDS.YY == 0) {
            DoIt = false;
            CARDS.YY = 1;
//Начать
        }

        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 14 & CARDS.YY == 1) {
//Пас-взять+
            DoIt = false;
            CARDS.YY = 2;

            Kh[4] = 1;

        }
        if (DoIt & Knop == 1 & X > CARDS.xBtn8 & X < CARDS.xBtn8 + CARDS.KnopL & Y > CARDS.yBtn8 & Y < CARDS.yBtn8 + CARDS.KnopH & CARDS.XX >= 14 & CARDS.XX <= 14 & CARDS.YY == 1) {
            // not allowed when holding "Тп", or when the first mover is the only one still in play
            if (Is_Card("Тп", CARDS.cards_i[4]) == false & !(Kh[1] == 0 & CARDS.FHod == 1 & Kh[2] == 0 & Kh[3] == 0)) {
                DoIt = false;
                CARDS.YY = 3;
            }
        }

        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 25 & CARDS.YY == 1) {
            //пойти+
            //Ход -  первый

            DoIt = false;
            // FHod is 1..4, so this gives 31..34. For example, FHod 4 gives 34, the state where
            // the local hand is tapped.
            CARDS.XX = (byte) (CARDS.FHod + 30);
            CARDS.YY = 1;
            int passedkol=0;
            for (int kolj = 1; kolj<=4;kolj++) {if (Kh[kolj]==1) {passedkol++;}}
            // With at most one flagged player, play moves to state 6 instead.
            if ((passedkol<=1)) {
                CARDS.XX = 6;
            }

        }


        if (DoIt & Knop == 1 & (X > CARDS.Ka[4] & X < CARDS.Kc[4] & Y > CARDS.Kb[4] & Y < CARDS.Kd[4]) & CARDS.XX == 34 & CARDS.YY == 1) {
            //ходить1+
            int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);

            CARDS.TCards1 Cards1 = new CARDS.TCards1();
            Cards1.CaI = new String[6];
            Cards1.CaJ = new byte[6];
            Cards1.CaK = new byte[6];
            Cards1.KolC = 0;
            int k;

            CARDS.Num_Click = 0;

            // Card k is hit on [LKoIm[k], LKoIm[k+1]-1]. "##" marks an empty slot and can't be
            // picked.
            for (k = 1; k <= CARDS.Kol_Cards[4]; k++) {
                if (X >= LKoIm[k] & X <= LKoIm[k + 1] - 1 & !CARDS.cards_i[4][k].equals("##")) {
                    CARDS.Num_Click = (byte) k;
                }
            }
            // The last card has no right neighbour, so its hit box is a full WCard wide.
            if (X >= LKoIm[CARDS.Kol_Cards[4]] & X <= LKoIm[CARDS.Kol_Cards[4]] + WCard - 1 & !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##")) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }//последнюю;

            if (CARDS.Num_Click != 0) {

                byte Log = 0;

                // The only card left can't be given away (GLog 5). "Тп" never can (GLog 6).
                if (CARDS.Kol_Cards[4] == 1) {
                    Log = 5;

                }

                if (CARDS.cards_i[4][CARDS.Num_Click].equals("Тп")) {
                    Log = 6;
                }
                if (Log != 0) {
                    Tmoucheouch.GSound = "S_Wrongs";
                    CARDS.GLog = Log;
                    DoIt = false;
                }

                if (Log == 0) {
                    CARDS.cards_i[4][CARDS.Num_Click] = "##";
                    CARDS.cards_j[4][CARDS.Num_Click] = 99;

                    // The freed slot is marked "##"/99 before Porydok repacks the hand. Its
                    // result, including the new count, replaces slots 1..5.
                    Cards1 = CARDS.Porydok(CARDS.cards_i[4], CARDS.cards_j[4], CARDS.cards_k[4], (byte) 0, (byte) 1,CARDS.Koz);

                    for (k = 1; k <= 5; k++) {
                        CARDS.cards_i[4][k] = Cards1.CaI[k];
                        CARDS.cards_j[4][k] = Cards1.CaJ[k];
                        CARDS.cards_k[4][k] = Cards1.CaK[k];
                        CARDS.Kol_Cards[4] = Cards1.KolC;
                    }
                    CARDS.GLog = 0;
                    DoIt = false;
                }

            }
        }


        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 34 & CARDS.YY == 1) {
//'Отбой+
            //'1 - Нельзя, если выброшено более 4 карт!

            //'Открытие перебоя 4м
            if (Kh[4] == 1 & CARDS.Kol_Cards[4] == 5 & CARDS.FHod==4) {
                DoIt = false;
                CARDS.GLog = 7;
            } else {
                DoIt = false;
                CARDS.XX = 31;
                CARDS.YY = 1;
                CARDS.GLog = 0;
                if (CARDS.FHod == 1) {
                    CARDS.XX = 35;
                    CARDS.YY = 1;

                }
            }
        }

        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 35 & CARDS.YY == 1) {
//Начать+
            DoIt = false;
            // Gives 41..44 from FHod 1..4.
            CARDS.XX = (byte) (CARDS.FHod + 40);
            CARDS.YY = 1;
        }

        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 45 & CARDS.YY == 1) {
//'Берём третий раз+
            DoIt = false;

            // Starting at FHod, step up to three times past players whose Kh is 0, wrapping 4 to
            // 1. For example, FHod 3 with Kh[3]=0 and Kh[4]=1 gives Hod 4. If all are 0, it stops
            // three seats on. XX then holds that seat, and 4 is the local turn handled below.
            CARDS.XX = CARDS.FHod;
            if (Kh[CARDS.XX] == 0) {
                CARDS.XX++;
                if (CARDS.XX == 5) {
                    CARDS.XX = 1;
                }
            }
            if (Kh[CARDS.XX] == 0) {
                CARDS.XX++;
                if (CARDS.XX == 5) {
                    CARDS.XX = 1;
                }
            }
            if (Kh[CARDS.XX] == 0) {
                CARDS.XX++;
                if (CARDS.XX == 5) {
                    CARDS.XX = 1;
                }
            }
            CARDS.Hod = CARDS.XX;

            Skolko_Ost = 0;
            for (int kolj = 1; kolj<=4;kolj++) {if (Kh[kolj]!=0) {Skolko_Ost++;}}


            CARDS.YY = 1;

        }

        if (DoIt & Knop == 1 & (X > CARDS.Ka[4] & X < CARDS.Kc[4] & Y > CARDS.Kb[4] & Y < CARDS.Kd[4]) & CARDS.XX == 4 & CARDS.YY == 1) {
            //Сброс

            int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
            int k;
            CARDS.Num_Click = 0;

            for (k = 1; k <= CARDS.Kol_Cards[4]; k++) {
                if (X >= LKoIm[k] & X <= LKoIm[k + 1] - 1 & !CARDS.cards_i[4][k].equals("##")) {
                    CARDS.Num_Click = (byte) k;
                }
            }

            if (X >= LKoIm[CARDS.Kol_Cards[4]] & X <= LKoIm[CARDS.Kol_Cards[4]] + WCard - 1 & !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##")) {
                CARDS.Num_Click = CARDS.Kol_Cards[4];
            }//последнюю;
            if (CARDS.Num_Click != 0) {

//Log: 1 - бьется ист карта 2 - можно уряха 3 - надо масть 4 - надо козырь
                byte Log = 0;

                // Checked only when not leading (Number_Hod 1). Character 1 of a card code is its
                // suit.
                if (CARDS.Number_Hod != 1) {
                    boolean OKtyuryha = true;

                    if (CARDS.Karta_Hod[1].equals("Т" + CARDS.Koz) & CARDS.cards_i[4][CARDS.Num_Click].equals("Тп")) {
                        OKtyuryha = false;
                    }
                    if (CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Mast_Hod)) {
                        OKtyuryha = false;
                    }
                    // A trump on a non-trump lead is refused while the hand still holds the led
                    // suit.
                    if ((CARDS.cards_i[4][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz)) & (!CARDS.Mast_Hod.equals(CARDS.Koz)) & (OKtyuryha)) {
                        OKtyuryha = false;
                        for (k = 1; k <= 5; k++) {
                            if (CARDS.cards_i[4][k].substring(1, 2).equals(CARDS.Mast_Hod)) {
                                Log = 3;
                            }
                        }
                    }
                    // An off-suit, non-trump card needs no led suit in hand (else GLog 3) and no
                    // trump (else GLog 4).
                    if (OKtyuryha) {
                        for (k = 1; k <= 5; k++) {
                            if ((CARDS.cards_i[4][k].substring(1, 2).equals(CARDS.Mast_Hod)) & OKtyuryha) {
                                Log = 3;
                                OKtyuryha = false;
                            }
                        }
                        for (k = 1; k <= 5; k++) {
                            if ((CARDS.cards_i[4][k].substring(1, 2).equals(CARDS.Koz)) & OKtyuryha) {
                                Log = 4;
                            }
                        }
                    }

                }

                if (Log != 0) {
                    Tmoucheouch.GSound= "S_Wrongs";
                    CARDS.GLog = Log;
                    DoIt = false;
                }

                if (Log == 0) {
                    // The card isn't removed here; its slot stays in CARDS.Num_Click.
                    CARDS.YY = 2;
                    CARDS.GLog = 0;
                    DoIt = false;
                }
            }
        }


        // This only consumes the tap; the state is left as is.
        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 5 & CARDS.YY == 0) {
            //Пас+
            DoIt = false;

        }

        if (DoIt & Knop == 1 & X > CARDS.xBtn7 & X < CARDS.xBtn7 + CARDS.KnopL & Y > CARDS.yBtn7 & Y < CARDS.yBtn7 + CARDS.KnopH & CARDS.XX == 6 & CARDS.YY == 1) {
            //'Пас2+
            DoIt = false;
            CARDS.XX = 0;
            CARDS.YY = 2;
        }

        Tmoucheouch.DoIt=DoIt;
        Tmoucheouch.Pula=Pula;
        return Tmoucheouch;
    }

    public static byte Skolko_Ost;

    public static class TMoucheTouch {
        public boolean DoIt;
        public byte Pula;
        public String GSound = "";

    }

    public static class TCards2 {
        public String Str;
        public boolean Bo;
    }

}
