package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Three-player Durak (game 15). Seats 1 (top left) and 2 (top right) are "PC", seat 3 (bottom) is
 * the human; turns go 1, 2, 3, 1. CARDS.XX: 0 deal (YY 1 new match, 2 next deal), 17 waits for
 * Begin, 1..3 seat XX attacks or throws in, 11..13 seat XX-10 defends (YY 0 waits for the human,
 * 1 acts: Num_Click or Hod_Alls gives the hand slot, 0 = pass or take), 15 the table goes to the
 * discard or to the taker (YY 1), then the hands are refilled (YY 2), 16 deal over. One card
 * moves per action, so at most one attack card is unbeaten.
 * Readings chosen where the code is silent:
 * - The main attacker throws in first; when he passes the third seat may; each beaten card gives
 *   the main attacker the first word again. After a take both may still throw in, then the
 *   defender picks up the table.
 * - O_DurakaLearn true: the last deal's fool is attacked first (the seat before him leads). False,
 *   after a draw and in a match's first deal: the lowest trump leads (no trump dealt: lowest card).
 * - O_FOtboi5: the deal's first bout, however it ends, takes at most 5 attack cards; the No6 box
 *   shows a "5" while it holds. O_Peresdacha: five or more of one suit in a hand redeals at once.
 * - The fool pays 1 to each other seat, a draw pays nothing; CARDS.Res = 10 x the human's units.
 *   The H box is not used.
 */
public class FOOL3
{
  public static int[] ihod_attack = { 0, 220, 270, 320, 370, 420, 470 };
  public static int jhod_attack = 180;
  public static int[] ihod_otbiv = { 0, 235, 285, 335, 385, 435, 485 };
  public static int jhod_otbiv = 150;
  public static int Enda, Endb, Endc, Endd;
  public static int aNo6, bNo6, cNo6, dNo6;
  public static boolean O_Peresdacha = true;
  public static boolean O_DurakaLearn = true;
  public static boolean O_FOtboi5 = true;

  /** Main attacker, defender, third seat (0 when only two play), defender's cards at the bout's start. */
  public static byte Att, Def, Thr, Kol0;
  /** The fool of the deal just ended (0 draw) and of the one before the current deal. */
  public static byte Fool, LastFool;
  public static byte Och_Attack = 1, Och_Otbiv = 1;
  /** Flight kind: 1 attack card, 2 beating card, 3 to the discard, 4 to the taker, 5 from the talon; FlyS its seat. */
  public static byte FlyK, FlyS;
  public static byte NadoWait = 0;
  public static boolean Taking, FirstRound, WasBulk;
  public static String[] Stol_I1 = { "##", "##", "##", "##", "##", "##", "##" };
  public static String[] Stol_I2 = { "##", "##", "##", "##", "##", "##", "##" };
  public static byte[] Stol_J1 = new byte[7];
  public static byte[] Stol_J2 = new byte[7];
  public static String ChooseI = "##";
  public static byte ChooseJ;
  public static int[] Geld = new int[4];
  /** Bubble per seat: 0 name, 1 take, 2 discard, 3 pass, 4 fool. */
  public static byte[] SayN = new byte[4];

  public static final int P(int x) {
    return Math.round(x * CARDS.KK);
  }

  public static final void b1() {
    int[] a = new int[37];
    for (int z = 1; z <= 36; z++) a[z] = z - 1;
    for (int z = 36; z > 1; z--) {
      int r = (int) (Math.random() * z) + 1;
      int t = a[z]; a[z] = a[r]; a[r] = t;
    }
    for (int z = 1; z <= 36; z++) {
      CARDS.d[z] = "67891ВДКТ".charAt(a[z] / 4) + "" + "чбкп".charAt(a[z] % 4);
      CARDS.e[z] = (byte) (a[z] / 4 + 1);
      CARDS.q[z] = 0;
    }
  }

  public static final boolean IsKoz(String C) {
    return C.substring(1, 2).equals(CARDS.Koz);
  }

  /** True when card B (strength JB) beats card A (strength JA). */
  public static final boolean Beats(String A, byte JA, String B, byte JB) {
    return (B.substring(1, 2).equals(A.substring(1, 2)) & (JB > JA)) | (IsKoz(B) & !IsKoz(A));
  }

  public static final boolean OnTable(String C) {
    for (int k = 1; k <= 6; k++) {
      if (Stol_I1[k].charAt(0) == C.charAt(0) | Stol_I2[k].charAt(0) == C.charAt(0)) return true;
    }
    return false;
  }

  public static final int Lim() {
    return Math.min((FirstRound & O_FOtboi5) ? 5 : 6, Kol0);
  }

  /** A seat plays on while it holds cards or the talon does. */
  public static final boolean Active(int s) {
    return (CARDS.Kol_Cards[s] > 0) | (CARDS.Och <= 36);
  }

  public static final byte NextA(int s) {
    for (int i = 1; i <= 3; i++) {
      s = s % 3 + 1;
      if (Active(s)) return (byte) s;
    }
    return 0;
  }

  /** 0 if seat s may play hand slot n now; 1 rank not on the table, 2 bout full, 3 does not beat. */
  public static final byte Legal(int s, int n, boolean Otbiv) {
    String C = CARDS.cards_i[s][n];
    if (Otbiv) return (byte) (Beats(Stol_I1[Och_Otbiv], Stol_J1[Och_Otbiv], C, CARDS.cards_j[s][n]) ? 0 : 3);
    if (Och_Attack == 1) return 0;
    if (Och_Attack - 1 >= Lim()) return 2;
    return (byte) (OnTable(C) ? 0 : 1);
  }

  public static final int Cost(int s, int n) {
    return CARDS.cards_j[s][n] + (IsKoz(CARDS.cards_i[s][n]) ? 10 : 0);
  }

  /**
   * The computer's card as a hand slot, 0 for pass (attacking) or take (defending). Defence: the
   * cheapest card that beats, but take rather than spend a trump from Q up while 7 or more cards
   * are in the talon. Attack: lead the cheapest card; throw in the cheapest legal non-trump up to J,
   * or, with the talon empty and no take on, any legal card.
   */
  public static final byte Hod_Alls(int s, boolean Otbiv) {
    byte Best = 0;
    for (byte n = 1; n <= CARDS.Kol_Cards[s]; n++) {
      if (Legal(s, n, Otbiv) != 0) continue;
      boolean B1 = Otbiv | (Och_Attack == 1) | (CARDS.Och > 36 & !Taking);
      B1 |= !IsKoz(CARDS.cards_i[s][n]) & (CARDS.cards_j[s][n] <= 6);
      if (B1 & ((Best == 0) || (Cost(s, n) < Cost(s, Best)))) Best = n;
    }
    if (Otbiv & (Best != 0) && IsKoz(CARDS.cards_i[s][Best]) & (CARDS.cards_j[s][Best] >= 7) & (CARDS.Och <= 30)) Best = 0;
    return Best;
  }

  public static final void Sort(int s) {
    CARDS.TCards1 Cards1 = CARDS.Porydok(CARDS.cards_i[s], CARDS.cards_j[s], CARDS.cards_k[s], (byte) 0, (byte) 1, CARDS.Koz);
    for (int i = 1; i <= 36; i++) {
      CARDS.cards_i[s][i] = Cards1.CaI[i];
      CARDS.cards_j[s][i] = Cards1.CaJ[i];
      CARDS.cards_k[s][i] = Cards1.CaK[i];
    }
    CARDS.Kol_Cards[s] = Cards1.KolC;
  }

  /** Deals six each from a fresh shuffle, again while O_Peresdacha finds five of one suit in a hand. */
  public static final void Deal() {
    boolean Again = true;
    while (Again) {
      b1();
      Again = false;
      for (int s = 1; s <= 3; s++) {
        for (int i = 1; i <= 36; i++) {
          CARDS.cards_i[s][i] = i <= 6 ? CARDS.d[(s - 1) * 6 + i] : "##";
          CARDS.cards_j[s][i] = i <= 6 ? CARDS.e[(s - 1) * 6 + i] : 99;
          CARDS.cards_k[s][i] = i <= 6 ? CARDS.q[(s - 1) * 6 + i] : 99;
        }
        CARDS.Kol_Cards[s] = 6;
        for (int m = 0; m < 4; m++) {
          int k = 0;
          for (int i = 1; i <= 6; i++) if (CARDS.cards_i[s][i].charAt(1) == "чбкп".charAt(m)) k++;
          if (k >= 5) Again = O_Peresdacha;
        }
      }
    }
    for (int i = 1; i <= 36; i++) CARDS.Bito[i] = "##";
    CARDS.Koz = CARDS.d[36].substring(1, 2);
    CARDS.Och = 19;
    CARDS.Och_Bito = 1;
    for (int s = 1; s <= 3; s++) Sort(s);
  }

  /** Who opens the deal: the seat before the last fool (O_DurakaLearn), else the lowest trump. */
  public static final byte FirstAtt() {
    if (O_DurakaLearn & (LastFool != 0)) return (byte) ((LastFool + 1) % 3 + 1);
    byte Best = 1; int Min = 99;
    for (byte s = 1; s <= 3; s++) {
      for (int n = 1; n <= CARDS.Kol_Cards[s]; n++) {
        int k = CARDS.cards_j[s][n] + (IsKoz(CARDS.cards_i[s][n]) ? 0 : 10);
        if (k < Min) { Min = k; Best = s; }
      }
    }
    return Best;
  }

  public static final void Nul_Sm_Kon() {
    for (int k = 1; k <= 6; k++) {
      Stol_I1[k] = "##"; Stol_I2[k] = "##";
      Stol_J1[k] = 0; Stol_J2[k] = 0;
    }
    Och_Attack = 1; Och_Otbiv = 1;
  }

  /** Gives the move to XX; the computers act at once (after a short pause), the human is waited for. */
  public static final void Go(int xx) {
    CARDS.XX = (byte) xx;
    CARDS.YY = (byte) ((xx == 3) | (xx == 13) ? 0 : 1);
    if (CARDS.YY == 1) NadoWait = 2;
  }

  public static final void NewBout(byte A) {
    Att = A;
    Def = NextA(A);
    Thr = NextA(Def);
    if (Thr == Att) Thr = 0;
    Kol0 = CARDS.Kol_Cards[Def];
    Taking = false;
    Nul_Sm_Kon();
    for (int s = 1; s <= 3; s++) SayN[s] = 0;
    CARDS.Hod = Att;
    Go(Att);
  }

  /**
   * After the refill: a discard gives the attack to the defender, a take to the seat after him.
   * With one seat or none left holding cards the deal ends: that seat is the fool, none is a draw.
   */
  public static final void EndBout() {
    FirstRound = false;
    byte A = (Taking | !Active(Def)) ? NextA(Def) : Def;
    int n = 0;
    for (int s = 1; s <= 3; s++) if (Active(s)) n++;
    if (n >= 2) {
      NewBout(A);
      return;
    }
    Fool = 0;
    for (byte s = 1; s <= 3; s++) if (Active(s)) Fool = s;
    for (int s = 1; (Fool != 0) & (s <= 3); s++) Geld[s] += (s == Fool) ? -2 : 1;
    if (Fool != 0) SayN[Fool] = 4;
    LastFool = Fool;
    CARDS.Res = Geld[3] * 10;
    CARDS.GSound = Fool == 0 ? "S_Nichya" : Fool == 3 ? "S_KoBadX" : "S_KoGutX";
    CARDS.XX = 16;
    CARDS.YY = 1;
  }

  public static final boolean NextOk() {
    return ((!GAMES.AcGameOn) & (CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons)) | (GAMES.AcGameOn & (CARDS.Pula != CARDS.MaxNet));
  }

  public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) {
    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
    for (int i = 1; i <= KolC; i++) {
      if (Test | Open) BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
      else BMIn = CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
    }
    return BMIn;
  }

  public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack) {
    new Canvas(BMIn).drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
    String S = CARDS.Kon[CARDS.NPlayer] + "";
    if (GAMES.AcGameOn) S = (CARDS0.AcGame.KonL + CARDS.Pula) + "";
    S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
    return GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(35), (byte) 4);
  }

  /** Seat wh's plate: its units in the match and, when it is to act, the hand marker. */
  public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka) {
    Canvas c = new Canvas(BMIn);
    c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
    if (Ruka) {
      c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(55), CARDS.Tb[wh] + P(36), CARDS.Ta[wh] + P(75), CARDS.Tb[wh] + P(66)), null);
    }
    return GAMES.MyWrite(BMIn, (Geld[wh] > 0 ? "+" : "") + Geld[wh], P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(26), (byte) 1);
  }

  /** The talon: counter, face-up trump under one back per five cards, or the trump suit once it is empty. */
  public static final Bitmap Go_koloda(Bitmap BMIn, Activity activityDiD, String Pack) {
    Canvas c = new Canvas(BMIn);
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setFilterBitmap(true);
    int kk = 36 - CARDS.Och + 1;
    int resID = activityDiD.getResources().getIdentifier(kk >= 1 ? "koloda1" : "koloda2", "drawable", Pack);
    Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
    if (kk >= 1) {
      c.drawBitmap(BM1, null, new Rect(CARDS.Xa + P(20), CARDS.Xb + P(1), CARDS.Xa + P(78), CARDS.Xb + P(26)), p);
      BMIn = CARDS.Card_W(BMIn, CARDS.d[36], CARDS.Xa + P(12), CARDS.Xb + P(84));
      for (int i = 1; (kk >= 2) & (i <= Math.min(6, (kk - 1) / 5 + 1)); i++) {
        BMIn = CARDS.Card_BR(BMIn, CARDS.Xa, CARDS.Xb + P(48 - 3 * i));
      }
      return GAMES.MyWrite(BMIn, kk + "", P(12), Color.BLUE, CARDS.Xa + P(20), CARDS.Xa + P(78), CARDS.Xb + P(19), (byte) 4);
    }
    c.drawBitmap(BM1, null, new Rect(CARDS.Xa + P(20), CARDS.Xb + P(54), CARDS.Xa + P(80), CARDS.Xb + P(114)), p);
    Bitmap BS = CARDS.BMCards_Ch00;
    if (CARDS.Koz.equals("б")) BS = CARDS.BMCards_Bu00;
    if (CARDS.Koz.equals("к")) BS = CARDS.BMCards_Kr00;
    if (CARDS.Koz.equals("п")) BS = CARDS.BMCards_Pi00;
    c.drawBitmap(BS, null, new Rect(CARDS.Xa + P(38), CARDS.Xb + P(72), CARDS.Xa + P(62), CARDS.Xb + P(96)), p);
    return BMIn;
  }

  /** Redraws the whole table except the buttons and the flying card. */
  public static final Bitmap Scene(Bitmap BMIn, Activity activityDiD, String Pack, boolean Open) {
    String[] Keys = { "", "L_F3Take_", "L_F3Bito_", "L_Pass_", "L_F3Durak_" };
    BMIn = CARDS.Popup(BMIn);
    for (byte s = 1; s <= 3; s++) {
      BMIn = DrawCards(BMIn, CARDS.cards_i[s], (s == 3) | Open, CARDS.TestOpenX, s, CARDS.Kol_Cards[s]);
    }
    for (int k = 1; k <= 6; k++) {
      if (!Stol_I1[k].equals("##")) BMIn = CARDS.Card_W(BMIn, Stol_I1[k], ihod_attack[k], jhod_attack);
    }
    for (int k = 1; k <= 6; k++) {
      if (!Stol_I2[k].equals("##")) BMIn = CARDS.Card_W(BMIn, Stol_I2[k], ihod_otbiv[k], jhod_otbiv);
    }
    for (byte s = 1; s <= 3; s++) {
      if (SayN[s] == 0) BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[s], "y", s);
      else BMIn = CARDS.SayPlayers(BMIn, CARDS.GetStr(Keys[SayN[s]], CARDS.W_L, activityDiD, Pack), (SayN[s] == 1) | (SayN[s] == 4) ? "r" : "g", s);
    }
    BMIn = TablizaN1(BMIn, activityDiD, Pack);
    int w = CARDS.XX > 10 ? CARDS.XX - 10 : CARDS.XX;
    for (byte s = 1; s <= 3; s++) BMIn = TabPlayers(BMIn, s, w == s);
    BMIn = Go_koloda(BMIn, activityDiD, Pack);
    if (O_FOtboi5 & FirstRound & (CARDS.XX != 16)) {
      Paint p = new Paint();
      p.setColor(Color.WHITE);
      new Canvas(BMIn).drawRect(aNo6, bNo6, cNo6, dNo6, p);
      BMIn = GAMES.MyWrite(BMIn, "5", P(16), Color.RED, aNo6, cNo6, dNo6 - P(8), (byte) 4);
    }
    return BMIn;
  }

  public static final Bitmap Btn(Bitmap BMIn, String S7, boolean E7, String S8, boolean E8) {
    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, E7);
    return CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, E8);
  }

  public static final void Mouse(Canvas c, boolean More) {
    if ((!GAMES.Slow) & (CARDS.NMouse != 0)) {
      c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
      CARDS.NMouse += 1;
      if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
      if ((CARDS.NMouse != 0) & More) CARDS.Invalidate = true;
    }
  }

  public static final Bitmap DrawGame015(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
    Canvas c = new Canvas(BMIn);
    c.drawBitmap(CARDS.BMBG, 0, 0, null);
    String S8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);
    String S7 = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack);

    if (NadoWait != 0) {
      try {
        Thread.sleep(NadoWait == 1 ? 1000 : 300);
      } catch (InterruptedException e) {
      }
      NadoWait = 0;
    }

    if (CARDS.XX == 0) {
      if (CARDS.YY == 1) {
        for (int s = 1; s <= 3; s++) Geld[s] = 0;
        CARDS.Pula = 1;
        LastFool = 0;
      }
      if (CARDS.YY == 2) {
        CARDS.Pula += 1;
        if (!GAMES.AcGameOn) {
          if (!GAMES.Demo) CARDS.Kon[CARDS.NPlayer] += 1;
          CARDS.Players[CARDS.NPlayer][3] = CARDS.Kon[CARDS.NPlayer] + "";
        }
      }
      CARDS.Names[1] = "PC";
      CARDS.Names[2] = "PC";
      CARDS.Names[3] = GAMES.AcGameOn ? GAMES.AcUser.Nick : CARDS.Players[CARDS.NPlayer][1];
      Deal();
      CARDS.Move = false;
      CARDS.Number_Hod = 1;
      CARDS.Num_h = 1;
      CARDS.GLog = 0;
      CARDS.RedItog = false;
      CARDS.CanToMenu = false;
      WasBulk = false;
      FirstRound = true;
      Fool = 0;
      CARDS.FHod = FirstAtt();
      NewBout(CARDS.FHod);
      NadoWait = 0;
      CARDS.XX = 17;
      CARDS.YY = 0;
      BMIn = Scene(BMIn, activityDiD, Pack, false);
      BMIn = Btn(BMIn, S7, true, S8, false);
      CARDS.GSound = "S_TasoKo";
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
      }
      return BMIn;
    }

    if (CARDS.XX == 17) {
      BMIn = Scene(BMIn, activityDiD, Pack, false);
      BMIn = Btn(BMIn, S7, true, S8, false);
      Mouse(c, true);
      return BMIn;
    }

    if (CARDS.XX == 16) {
      BMIn = Scene(BMIn, activityDiD, Pack, true);
      int resID = activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
      c.drawBitmap(BitmapFactory.decodeResource(activityDiD.getResources(), resID), null, new Rect(Enda, Endb, Endc, Endd), null);
      String S = CARDS.GetStr(Fool == 0 ? "L_F3Draw_" : "L_F3Durak_", CARDS.W_L, activityDiD, Pack);
      BMIn = GAMES.MyWrite(BMIn, S, P(18), Color.RED, Enda, Endc, Endb + P(70), (byte) 1);
      if (Fool != 0) BMIn = GAMES.MyWrite(BMIn, CARDS.Names[Fool], P(16), Color.BLUE, Enda, Endc, Endb + P(100), (byte) 1);
      S = CARDS.GetStr("L_Resul_", CARDS.W_L, activityDiD, Pack) + " " + CARDS.Res;
      BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.BLUE, Enda, Endc, Endb + P(140), (byte) 1);
      BMIn = Btn(BMIn, CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack), NextOk(), S8, (!GAMES.AcGameOn) | (CARDS.Pula == CARDS.MaxNet));
      return BMIn;
    }

    boolean Flying = CARDS.Move;
    boolean Otbiv = CARDS.XX > 10;
    int s = Otbiv ? CARDS.XX - 10 : CARDS.XX;

    // The human to act. With nothing legal to throw in he passes by himself.
    if ((s == 3) & (CARDS.YY == 0) & !CARDS.Move) {
      boolean Can = Otbiv | (Och_Attack == 1);
      for (int n = 1; n <= CARDS.Kol_Cards[3]; n++) Can |= Legal(3, n, false) == 0;
      if (Can) {
        BMIn = Scene(BMIn, activityDiD, Pack, false);
        S7 = Otbiv ? "L_F3Take_" : Taking ? "L_Gotovo_" : (Att == 3) ? "L_F3Bito_" : "L_Pass_";
        BMIn = Btn(BMIn, CARDS.GetStr(S7, CARDS.W_L, activityDiD, Pack), Otbiv | (Och_Attack > 1), S8, false);
        if (CARDS.GLog != 0) {
          CARDS.DrawErManX(BMIn, CARDS.Ka[3], CARDS.Kb[3], CARDS.Kc[3], CARDS.GetStr("L_F3Err" + CARDS.GLog + "_", CARDS.W_L, activityDiD, Pack));
        }
        Mouse(c, true);
        return BMIn;
      }
      CARDS.Num_Click = 0;
      CARDS.YY = 1;
    }

    if ((s >= 1) & (s <= 3) & (CARDS.YY == 1) & !CARDS.Move) {
      byte n = (s == 3) ? CARDS.Num_Click : Hod_Alls(s, Otbiv);
      if (n == 0) {
        if (Otbiv) {
          Taking = true;
          SayN[s] = 1;
          CARDS.GSound = "S_HodBer";
          Go(Att);
        } else {
          SayN[s] = (byte) ((s == Att) & !Taking ? 2 : 3);
          if ((s == Att) & (Thr != 0)) {
            Go(Thr);
          } else {
            if (!Taking) CARDS.GSound = "S_HodOtb";
            CARDS.XX = 15;
            CARDS.YY = 1;
          }
        }
        BMIn = Scene(BMIn, activityDiD, Pack, false);
        BMIn = Btn(BMIn, "Ok", false, S8, false);
        CARDS.Invalidate = true;
        return BMIn;
      }
      int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[s], CARDS.Kc[s], CARDS.Kb[s], CARDS.Kol_Cards[s]);
      ChooseI = CARDS.cards_i[s][n];
      ChooseJ = CARDS.cards_j[s][n];
      CARDS.CardFly = ChooseI;
      CARDS.x_FlyCard = LKoIm[n];
      CARDS.y_FlyCard = CARDS.Kb[s];
      CARDS.x_FlyTo = Otbiv ? ihod_otbiv[Och_Otbiv] : ihod_attack[Och_Attack];
      CARDS.y_FlyTo = Otbiv ? jhod_otbiv : jhod_attack;
      FlyK = (byte) (Otbiv ? 2 : 1);
      FlyS = (byte) s;
      CARDS.cards_i[s][n] = "##";
      CARDS.cards_j[s][n] = 99;
      CARDS.cards_k[s][n] = 99;
      Sort(s);
      SayN[s] = 0;
      CARDS.GLog = 0;
      CARDS.Move = true;
    }

    // The table is cleared one card per flight: beating cards first, then the attack row.
    if ((CARDS.XX == 15) & (CARDS.YY == 1) & !CARDS.Move) {
      for (int k = 1; (k <= 12) & !CARDS.Move; k++) {
        String[] Row = k <= 6 ? Stol_I2 : Stol_I1;
        int kk = (k - 1) % 6 + 1;
        if (!Row[kk].equals("##")) {
          ChooseI = Row[kk];
          ChooseJ = k <= 6 ? Stol_J2[kk] : Stol_J1[kk];
          CARDS.x_FlyCard = k <= 6 ? ihod_otbiv[kk] : ihod_attack[kk];
          CARDS.y_FlyCard = k <= 6 ? jhod_otbiv : jhod_attack;
          Row[kk] = "##";
          CARDS.Move = true;
        }
      }
      if (CARDS.Move) {
        CARDS.CardFly = ChooseI;
        FlyK = (byte) (Taking ? 4 : 3);
        FlyS = Def;
        CARDS.x_FlyTo = Taking ? CARDS.Ka[Def] + (CARDS.Kc[Def] - CARDS.Ka[Def]) / 2 - CARDS.WCard / 2 : Wi + 1;
        CARDS.y_FlyTo = Taking ? CARDS.Kb[Def] : CARDS.y_FlyCard;
        if (!Taking) {
          CARDS.Bito[CARDS.Och_Bito] = ChooseI;
          CARDS.Och_Bito += 1;
        }
      } else {
        CARDS.YY = 2;
      }
    }

    // Refill from the talon, one card per flight: the attacker, the third seat, the defender last.
    if ((CARDS.XX == 15) & (CARDS.YY == 2) & !CARDS.Move) {
      byte[] Order = { Att, Thr, Def };
      for (int k = 0; (k <= 2) & !CARDS.Move; k++) {
        if ((Order[k] != 0) && (CARDS.Och <= 36) & (CARDS.Kol_Cards[Order[k]] < 6)) {
          FlyS = Order[k];
          FlyK = 5;
          ChooseI = CARDS.d[CARDS.Och];
          ChooseJ = CARDS.e[CARDS.Och];
          CARDS.Och += 1;
          CARDS.CardFly = FlyS == 3 ? ChooseI : "00";
          CARDS.x_FlyCard = CARDS.Xa + P(12);
          CARDS.y_FlyCard = CARDS.Xb + P(40);
          CARDS.x_FlyTo = CARDS.Ka[FlyS] + (CARDS.Kc[FlyS] - CARDS.Ka[FlyS]) / 2 - CARDS.WCard / 2;
          CARDS.y_FlyTo = CARDS.Kb[FlyS];
          CARDS.Move = true;
        }
      }
      if (!CARDS.Move) {
        EndBout();
        BMIn = Scene(BMIn, activityDiD, Pack, false);
        BMIn = Btn(BMIn, "Ok", false, S8, false);
        CARDS.Invalidate = true;
        return BMIn;
      }
    }

    if (CARDS.Move) {
      if (!Flying) {
        CARDS.x_FlyFrom = CARDS.x_FlyCard;
        CARDS.y_FlyFrom = CARDS.y_FlyCard;
      }
      BMIn = Scene(BMIn, activityDiD, Pack, false);
      BMIn = Btn(BMIn, "Ok", false, S8, false);
      CARDS.Fly();
      if (CARDS.CardFly.equals("00")) BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
      else BMIn = CARDS.Card_W(BMIn, CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
      Mouse(c, false);
      CARDS.Invalidate = true;
      if ((CARDS.x_FlyCard != CARDS.x_FlyTo) | (CARDS.y_FlyCard != CARDS.y_FlyTo)) {
        try {
          Thread.sleep(3);
        } catch (InterruptedException e) {
        }
        return BMIn;
      }
      CARDS.Move = false;
      CARDS.GSound = "S_HodsDo";
      if (FlyK == 1) {
        Stol_I1[Och_Attack] = ChooseI;
        Stol_J1[Och_Attack] = ChooseJ;
        Och_Attack += 1;
        Go(Taking ? FlyS : Def + 10);
      }
      if (FlyK == 2) {
        Stol_I2[Och_Otbiv] = ChooseI;
        Stol_J2[Och_Otbiv] = ChooseJ;
        Och_Otbiv += 1;
        if (Och_Attack - 1 >= Lim()) {
          CARDS.XX = 15;
          CARDS.YY = 1;
          CARDS.GSound = "S_HodOtb";
        } else {
          Go(Att);
        }
      }
      if (FlyK >= 4) {
        int n = CARDS.Kol_Cards[FlyS] + 1;
        CARDS.cards_i[FlyS][n] = ChooseI;
        CARDS.cards_j[FlyS][n] = ChooseJ;
        CARDS.cards_k[FlyS][n] = 0;
        CARDS.Kol_Cards[FlyS] = (byte) n;
        Sort(FlyS);
        if ((FlyK == 5) & (CARDS.Och > 36) & !WasBulk) {
          CARDS.GSound = "S_KoloNo";
          WasBulk = true;
        }
      }
    }
    return BMIn;
  }

  /** Hand slot under touchX in the human's hand, 0 for none. */
  public static final byte Click(float touchX, int WCard) {
    int n = CARDS.Kol_Cards[3];
    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[3], CARDS.Kc[3], CARDS.Kb[3], CARDS.Kol_Cards[3]);
    byte Num = 0;
    for (byte i = 1; i < n; i++) {
      if ((touchX >= LKoIm[i]) & (touchX <= LKoIm[i + 1] - 1)) Num = i;
    }
    if ((n > 0) && (touchX >= LKoIm[n]) & (touchX <= LKoIm[n] + WCard - 1)) Num = (byte) n;
    return Num;
  }

  public static final void Tap(float touchX, float touchY) {
    if (!GAMES.Slow) {
      CARDS.XMouse = (int) (touchX - P(25));
      CARDS.YMouse = (int) (touchY - P(25));
      CARDS.NMouse = 1;
    }
  }

  /**
   * Handles a tap: Begin, a card of the human's hand, button 7 as discard / pass / done / take, and
   * the next deal. A refused card returns S_Wrongs and its reason in CARDS.GLog. Button 8 is never
   * taken here.
   */
  public static final TFool3Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
    TFool3Touch Result = new TFool3Touch();
    boolean B7 = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH);
    boolean Wait = ((CARDS.XX == 3) | (CARDS.XX == 13)) & (CARDS.YY == 0) & !Move;

    if (B7 & (CARDS.XX == 17)) {
      DoIt = false;
      Go(Att);
    }
    if (B7 & Wait & ((CARDS.XX == 13) | (Och_Attack > 1))) {
      DoIt = false;
      CARDS.Num_Click = 0;
      CARDS.GLog = 0;
      CARDS.YY = 1;
    }
    boolean B1 = DoIt & (Mode == 1) & Wait & (touchX > CARDS.Ka[3]) & (touchX < CARDS.Kc[3]) & (touchY > CARDS.Kb[3]) & (touchY < CARDS.Kd[3]);
    byte n = B1 ? Click(touchX, WCard) : 0;
    if (n != 0) {
      DoIt = false;
      CARDS.GLog = Legal(3, n, CARDS.XX == 13);
      if (CARDS.GLog != 0) {
        Result.GSound = "S_Wrongs";
      } else {
        CARDS.Num_Click = n;
        CARDS.YY = 1;
      }
    }
    if (B7 & (CARDS.XX == 16) & (CARDS.YY == 1) & NextOk()) {
      DoIt = false;
      CARDS.XX = 0;
      CARDS.YY = 2;
    }
    if ((B7 | B1) & !DoIt & (CARDS.GLog == 0)) Tap(touchX, touchY);
    Result.DoIt = DoIt;
    Result.Pula = Pula;
    return Result;
  }

  public static class TFool3Touch
  {
    public boolean DoIt;
    public byte Pula;
    public String GSound = "";
  }
}
