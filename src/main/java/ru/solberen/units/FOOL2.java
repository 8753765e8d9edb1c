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
 * Two-player Durak (game 10). Player 1 ("PC", top) is moved by Hod_Alls and player 2 (bottom) by Touch.
 * CARDS.XX: 0 deal (YY 1 new match, 2 next deal, 3 redeal of the same deal), 7 dealt, waits for Begin,
 * 1 player 1 acts (YY 0 pauses, 1 acts), 2 player 2 acts (YY 0 waits for a tap, 1 flies Num_Click),
 * 3 the table is cleared one card per flight, 4 cards are drawn from the deck one per flight, 5 deal
 * over (YY 0 scoring due, 1 next deal allowed, 2 match over).
 * Readings chosen where the code leaves them open: cards go down one at a time and the defender always
 * answers the one unbeaten card; the holder of the lowest trump attacks first in every deal (nobody:
 * alternating as BURA2); O_Peresdacha redeals a hand of five or more cards of one suit; O_PayIf6: when
 * the winner's last card on the table was a six, the fool pays double. Geld counts deals won; the next
 * deal is offered while Kon < MaxKons (as NINE; BURA2's Kon % MaxKons would end a demo match at Kon 0).
 */
public class FOOL2
{
  public static int[] ihod_attack = { 0, 220, 270, 320, 370, 420, 470 };
  public static int jhod_attack = 180;
  public static int[] ihod_otbiv = { 0, 235, 285, 335, 385, 435, 485 };
  public static int jhod_otbiv = 150;
  public static int Enda, Endb, Endc, Endd;

  public static boolean O_Peresdacha = true;
  public static boolean O_PayIf6 = true;
  public static boolean O_Hints = true;

  /** 0 draw, otherwise the seat that went out; the other one is the fool. */
  public static byte Win = 0;
  public static boolean Six;
  public static byte WhoAttack;
  /** Next free slot in the attack row and in the beating row; slot k of row 2 beats slot k of row 1. */
  public static byte Och_Attack;
  public static byte Och_Otbiv;
  /** Attack cards allowed in this bout: 6, or fewer if the defender held fewer at its start. */
  public static byte Limit;
  /** The defender takes; the attacker may still throw in. */
  public static boolean Beru;
  public static String[] Stol_I1 = new String[7];
  public static String[] Stol_I2 = new String[7];
  public static String[] LastCard = new String[3];
  public static int[] Geld = new int[3];
  /** The card in flight and the seat it flies to (XX 3 and 4). */
  public static String ChooseI = "##";
  public static byte Komu;
  public static boolean WasBulk;
  public static byte NadoWait = 0;

  public static final int P(int vX) {
    return Math.round(vX * CARDS.KK);
  }

  /** Strength 1..9 of a card code, 6 to Т. */
  public static final byte Sila(String C) {
    return (byte)("67891ВДКТ".indexOf(C.charAt(0)) + 1);
  }

  public static final boolean IsKoz(String C) {
    return C.substring(1, 2).equals(CARDS.Koz);
  }

  /** Shuffles the 36 cards into CARDS.d, e and q at 1..36. */
  public static final boolean b1()
  {
    for (int i = 1; i <= 36; i++) {
      CARDS.d[i] = "" + "67891ВДКТ".charAt((i - 1) % 9) + "чбкп".charAt((i - 1) / 9);
    }
    for (int i = 36; i >= 2; i--) {
      int j = 1 + (int)(Math.random() * i);
      String S = CARDS.d[i]; CARDS.d[i] = CARDS.d[j]; CARDS.d[j] = S;
    }
    for (int i = 1; i <= 36; i++) {
      CARDS.e[i] = Sila(CARDS.d[i]);
      CARDS.q[i] = 0;
    }
    return true;
  }

  /** Whether card B beats card A: a higher one of its suit, or a trump against a plain card. */
  public static final boolean Bet(String A, String B)
  {
    if (A.substring(1, 2).equals(B.substring(1, 2))) return Sila(B) > Sila(A);
    return IsKoz(B);
  }

  /**
   * 0 if seat s may put card C on the table now; otherwise 1 its rank is not on the table, 2 the
   * throw-in limit is reached, 3 it does not beat the open card, 4 there is nothing to beat.
   */
  public static final byte Can_Card(byte s, String C)
  {
    if (s == WhoAttack)
    {
      if (Och_Attack == 1) return 0;
      if (Och_Attack > Limit) return 2;
      for (int k = 1; k <= 6; k++) {
        if ((Stol_I1[k].charAt(0) == C.charAt(0)) | (Stol_I2[k].charAt(0) == C.charAt(0))) return 0;
      }
      return 1;
    }
    if ((Beru) | (Och_Otbiv >= Och_Attack)) return 4;
    return (byte)(Bet(Stol_I1[Och_Otbiv], C) ? 0 : 3);
  }

  public static final boolean Can_Any(byte s)
  {
    for (int i = 1; i <= CARDS.Kol_Cards[s]; i++) {
      if (Can_Card(s, CARDS.cards_i[s][i]) == 0) return true;
    }
    return false;
  }

  /** True if seat s holds five or more cards of one suit. */
  public static final boolean Pyat(byte s)
  {
    for (int m = 0; m < 4; m++) {
      int n = 0;
      for (int i = 1; i <= CARDS.Kol_Cards[s]; i++) {
        if (CARDS.cards_i[s][i].charAt(1) == "чбкп".charAt(m)) n++;
      }
      if (n >= 5) return true;
    }
    return false;
  }

  /** Lowest legal card of player 1: Rule 1 plain cards only, 2 trumps only; strength at most MaxS. */
  public static final byte Naiti(int Rule, int MaxS)
  {
    byte Best = 0;
    for (byte i = 1; i <= CARDS.Kol_Cards[1]; i++) {
      String C = CARDS.cards_i[1][i];
      boolean B = (Can_Card((byte)1, C) == 0) & (Sila(C) <= MaxS) & (IsKoz(C) == (Rule == 2));
      if ((B) && ((Best == 0) || (Sila(C) < Sila(CARDS.cards_i[1][Best])))) Best = i;
    }
    return Best;
  }

  /**
   * Player 1's move: the hand slot to play, 0 for none (as attacker: bito or done; as defender: take).
   * Attack: lead the lowest plain card, else the lowest trump; throw in plain cards of the table's ranks
   * (below Д while more than 6 cards are in the deck, unless the defender takes), trumps only once the
   * deck is empty. Defence: the lowest plain card that beats, else the lowest trump that beats, but take
   * rather than give a trump above В while more than 12 cards are in the deck.
   */
  public static final byte Hod_Alls()
  {
    int Kolo = 37 - CARDS.Och;
    byte n;
    if (WhoAttack == 1)
    {
      n = Naiti(1, ((Och_Attack == 1) | (Beru) | (Kolo <= 6)) ? 9 : 6);
      if ((n == 0) & ((Och_Attack == 1) | (Kolo <= 0))) n = Naiti(2, 9);
      return n;
    }
    n = Naiti(1, 9);
    if (n == 0) {
      n = Naiti(2, 9);
      if ((n != 0) && (Kolo > 12) && (Sila(CARDS.cards_i[1][n]) > 6)) n = 0;
    }
    return n;
  }

  /** Starts a new bout: empty table, WhoAttack leads, the limit from the defender's hand. */
  public static final void Nul_Sm_Kon()
  {
    for (int i = 1; i <= 6; i++) {
      Stol_I1[i] = "##";
      Stol_I2[i] = "##";
    }
    Och_Attack = 1; Och_Otbiv = 1;
    Beru = false;
    Limit = (byte)Math.min(6, CARDS.Kol_Cards[3 - WhoAttack]);
    CARDS.Hod = WhoAttack;
  }

  public static final void Sort(int s)
  {
    CARDS.TCards1 Cards1 = CARDS.Porydok(CARDS.cards_i[s], CARDS.cards_j[s], CARDS.cards_k[s], (byte)0, (byte)1, CARDS.Koz);
    for (int j = 1; j <= 36; j++)
    {
      CARDS.cards_i[s][j] = Cards1.CaI[j];
      CARDS.cards_j[s][j] = Cards1.CaJ[j];
      CARDS.cards_k[s][j] = Cards1.CaK[j];
    }
    CARDS.Kol_Cards[s] = Cards1.KolC;
  }

  public static final void Take_Card(int s, String C)
  {
    int i = CARDS.Kol_Cards[s] + 1;
    CARDS.cards_i[s][i] = C;
    CARDS.cards_j[s][i] = Sila(C);
    CARDS.cards_k[s][i] = 0;
    CARDS.Kol_Cards[s] = (byte)i;
    Sort(s);
  }

  public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC)
  {
    Bitmap BM = BMIn;
    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
    for (int i = 1; i <= KolC; i++) {
      if ((Test) || (Open)) BM = CARDS.Card_W(BM, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
      else BM = CARDS.Card_B(BM, LKoIm[i], CARDS.Kb[Wh]);
    }
    return BM;
  }

  public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack)
  {
    Bitmap BM = BMIn;
    Canvas c = new Canvas(BM);
    c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
    String S = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
    if (GAMES.AcGameOn) {
      S = String.valueOf(CARDS0.AcGame.KonL + CARDS.Pula);
    }
    S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
    return GAMES.MyWrite(BM, S, P(16), Color.argb(255, 255, 0, 0), CARDS.Za, CARDS.Zc, CARDS.Zb + P(35), (byte)4);
  }

  /** Score plate: deals won (Verh1) and cards in hand (Niz2); the hand marks the attacker. */
  public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz2)
  {
    Bitmap BM = BMIn;
    Canvas c = new Canvas(BM);
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setFilterBitmap(true);
    c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
    if (Ruka) {
      c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(67), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(87), CARDS.Tb[wh] + P(80)), p);
    }
    BM = GAMES.MyWrite(BM, String.valueOf(Verh1), P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh] + P(22), (byte)1);
    BM = GAMES.MyWrite(BM, String.valueOf(Niz2), P(18), Color.argb(255, 0, 0, 255), CARDS.Ta[wh] + P(10), CARDS.Ta[wh] + P(55), CARDS.Tb[wh] + P(58), (byte)1);
    return BM;
  }

  /** The deck at (LoXa, LoXb) as BURA2 draws it: LoOch - 1 cards are gone, Op lies face up under it. */
  public static final Bitmap Go_koloda(Bitmap BMIn, String Op, int LoXa, int LoXb, byte LoOch, String LoKoz, Activity activityDiD, String Pack)
  {
    Bitmap BM = BMIn;
    Canvas c = new Canvas(BM);
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setFilterBitmap(true);
    int kk = 36 - LoOch + 1;
    if (kk >= 1)
    {
      Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("koloda1", "drawable", Pack));
      if (BM1 != null) c.drawBitmap(BM1, null, new Rect(P(20) + LoXa, P(1) + LoXb, P(78) + LoXa, P(26) + LoXb), p);
      BM = CARDS.Card_W(BM, Op, P(12) + LoXa, P(84) + LoXb);
      for (int t = 0; t < Math.min(6, (kk + 3) / 5); t++) {
        BM = CARDS.Card_BR(BM, LoXa, P(45 - 3 * t) + LoXb);
      }
      p.setTypeface(Typeface.defaultFromStyle(1));
      p.setTextSize(P(12));
      p.setColor(Color.BLUE);
      Rect bounds = new Rect();
      String S = String.valueOf(kk);
      p.getTextBounds(S, 0, S.length(), bounds);
      c.drawText(S, P(20) + LoXa + (P(58) - bounds.width()) / 2, P(1) + LoXb + (P(25) + bounds.height()) / 2, p);
      return BM;
    }
    Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack));
    if (BM1 != null) c.drawBitmap(BM1, null, new Rect(P(20) + LoXa, P(54) + LoXb, P(80) + LoXa, P(114) + LoXb), p);
    Bitmap BM2 = CARDS.BMCards_Pi00;
    if (LoKoz.equals("ч")) BM2 = CARDS.BMCards_Ch00;
    if (LoKoz.equals("б")) BM2 = CARDS.BMCards_Bu00;
    if (LoKoz.equals("к")) BM2 = CARDS.BMCards_Kr00;
    if (BM2 != null) c.drawBitmap(BM2, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(62) + LoXa, P(96) + LoXb), p);
    return BM;
  }

  /**
   * Redraws the whole table: hands (player 1 face up when Open), both rows, the bubbles, buttons 7 and
   * 8, the counters, the deck and the tap marker.
   */
  public static final Bitmap Stol(Bitmap BMIn, Activity act, String Pack, boolean Open, String S7, boolean B7, boolean B8)
  {
    Bitmap BM = CARDS.Popup(BMIn);
    for (byte j = 1; j <= 2; j++) {
      BM = DrawCards(BM, CARDS.cards_i[j], (j == 2) | Open, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);
    }
    for (int i = 1; i <= 6; i++) {
      if (!Stol_I1[i].equals("##")) BM = CARDS.Card_W(BM, Stol_I1[i], ihod_attack[i], jhod_attack);
    }
    for (int i = 1; i <= 6; i++) {
      if (!Stol_I2[i].equals("##")) BM = CARDS.Card_W(BM, Stol_I2[i], ihod_otbiv[i], jhod_otbiv);
    }
    for (byte j = 1; j <= 2; j++)
    {
      String S = CARDS.Names[j];
      String Col = "y";
      if ((Beru) & (j != WhoAttack) & (CARDS.XX >= 1) & (CARDS.XX <= 3)) {
        S = CARDS.GetStr("L_F2Take_", CARDS.W_L, act, Pack); Col = "g";
      }
      if ((!Beru) & (j == WhoAttack) & (CARDS.XX == 3)) {
        S = CARDS.GetStr("L_F2Bito_", CARDS.W_L, act, Pack); Col = "b";
      }
      if ((CARDS.XX == 5) & (Win == 0)) {
        S = CARDS.GetStr("L_F2Draw_", CARDS.W_L, act, Pack); Col = "b";
      }
      if ((CARDS.XX == 5) & (Win != 0) & (j != Win)) {
        S = CARDS.GetStr("L_F2Fool_", CARDS.W_L, act, Pack); Col = "r";
      }
      if ((CARDS.XX == 0) && (Pyat(j))) {
        S = CARDS.GetStr("L_F2Redeal_", CARDS.W_L, act, Pack); Col = "o";
      }
      BM = CARDS.SayPlayers(BM, S, Col, j);
    }
    String S8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, act, Pack);
    BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, B7);
    BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, B8);
    BM = TablizaN1(BM, act, Pack);
    for (byte j = 1; j <= 2; j++) {
      BM = TabPlayers(BM, j, (CARDS.Hod == j) & (CARDS.XX != 5), Geld[j], CARDS.Kol_Cards[j]);
    }
    BM = Go_koloda(BM, CARDS.d[36], CARDS.Xa, CARDS.Xb, CARDS.Och, CARDS.Koz, act, Pack);
    if ((GAMES.Slow == false) & (CARDS.NMouse != 0)) {
      new Canvas(BM).drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
      CARDS.NMouse += 1;
      if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
      if (CARDS.NMouse != 0) CARDS.Invalidate = true;
    }
    return BM;
  }

  /** Starts the flight of seat s's card in slot n to its place on the table and takes it from the hand. */
  public static final void Fly_Start(byte s, byte n)
  {
    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[s], CARDS.Kc[s], CARDS.Kb[s], CARDS.Kol_Cards[s]);
    ChooseI = CARDS.cards_i[s][n];
    CARDS.CardFly = ChooseI;
    CARDS.x_FlyCard = LKoIm[n];
    CARDS.y_FlyCard = CARDS.Kb[s];
    if (s == WhoAttack) {
      CARDS.x_FlyTo = ihod_attack[Och_Attack]; CARDS.y_FlyTo = jhod_attack;
    } else {
      CARDS.x_FlyTo = ihod_otbiv[Och_Otbiv]; CARDS.y_FlyTo = jhod_otbiv;
    }
    CARDS.cards_i[s][n] = "##";
    CARDS.cards_j[s][n] = 99;
    CARDS.cards_k[s][n] = 99;
    Sort(s);
    Fly_From();
  }

  public static final void Fly_From()
  {
    CARDS.x_FlyFrom = CARDS.x_FlyCard;
    CARDS.y_FlyFrom = CARDS.y_FlyCard;
    CARDS.Move = true;
  }

  /** After a bout: the next attacker, the end of the deal when the deck is empty and a hand is. */
  public static final void Konec_Boya()
  {
    if ((CARDS.Och >= 37) & (!WasBulk)) {
      CARDS.GSound = "S_KoloNo";
      WasBulk = true;
    }
    if (!Beru) WhoAttack = (byte)(3 - WhoAttack);
    if ((CARDS.Och >= 37) & ((CARDS.Kol_Cards[1] == 0) | (CARDS.Kol_Cards[2] == 0)))
    {
      Win = 0;
      if (CARDS.Kol_Cards[1] != 0) Win = 2;
      if (CARDS.Kol_Cards[2] != 0) Win = 1;
      Six = (O_PayIf6) & (Win != 0) && (LastCard[Win].charAt(0) == '6');
      CARDS.XX = 5; CARDS.YY = 0;
      return;
    }
    Nul_Sm_Kon();
    CARDS.XX = WhoAttack; CARDS.YY = 0;
  }

  public static final Bitmap DrawGame010(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi)
  {
    Bitmap BM = BMIn;
    Canvas c = new Canvas(BM);
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setFilterBitmap(true);
    c.drawBitmap(CARDS.BMBG, 0.0F, 0.0F, null);

    if (NadoWait != 0) {
      try { Thread.sleep(NadoWait == 1 ? 1000L : 300L); } catch (InterruptedException E) { }
      NadoWait = 0;
    }
    String SBegin = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack);
    byte A = WhoAttack;
    byte D = (byte)(3 - A);

    if (CARDS.XX == 0)
    {
      if (CARDS.YY == 1) {
        Geld[1] = 0; Geld[2] = 0;
        CARDS.Pula = 1;
      }
      if (CARDS.YY == 2)
      {
        CARDS.Pula += 1;
        if (!GAMES.AcGameOn)
        {
          if (!GAMES.Demo) CARDS.Kon[CARDS.NPlayer] += 1;
          CARDS.Players[CARDS.NPlayer][3] = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
        }
      }
      CARDS.Names[1] = "PC";
      CARDS.Names[2] = GAMES.AcGameOn ? GAMES.AcUser.Nick : CARDS.Players[CARDS.NPlayer][1];
      b1();
      for (int s = 1; s <= 2; s++) {
        for (int i = 1; i <= 36; i++) {
          CARDS.cards_i[s][i] = "##"; CARDS.cards_j[s][i] = 99; CARDS.cards_k[s][i] = 99;
        }
        for (int i = 1; i <= 6; i++) {
          CARDS.cards_i[s][i] = CARDS.d[(s - 1) * 6 + i];
          CARDS.cards_j[s][i] = CARDS.e[(s - 1) * 6 + i];
          CARDS.cards_k[s][i] = 0;
        }
        CARDS.Kol_Cards[s] = 6;
        LastCard[s] = "##";
      }
      for (int i = 1; i <= 36; i++) CARDS.Bito[i] = "##";
      CARDS.Koz = CARDS.d[36].substring(1, 2);
      CARDS.Och = 13;
      CARDS.Och_Bito = 1;
      CARDS.Move = false;
      Win = 0; Six = false; WasBulk = false; Beru = false;
      Sort(1); Sort(2);

      CARDS.FHod = (byte)((GAMES.AcGameOn ? CARDS0.AcGame.KonL + CARDS.Pula : CARDS.Kon[CARDS.NPlayer]) % 2 + 1);
      int Min = 10;
      for (byte s = 1; s <= 2; s++) {
        for (int i = 1; i <= 6; i++) {
          if ((IsKoz(CARDS.cards_i[s][i])) && (Sila(CARDS.cards_i[s][i]) < Min)) {
            Min = Sila(CARDS.cards_i[s][i]); CARDS.FHod = s;
          }
        }
      }
      WhoAttack = CARDS.FHod;
      Nul_Sm_Kon();
      CARDS.GSound = "S_TasoKo";

      if ((O_Peresdacha) & (Pyat((byte)1) | Pyat((byte)2)))
      {
        BM = Stol(BM, activityDiD, Pack, true, SBegin, false, false);
        CARDS.YY = 3;
        NadoWait = 1;
        CARDS.Invalidate = true;
        return BM;
      }
      CARDS.XX = 7; CARDS.YY = 0;
      return Stol(BM, activityDiD, Pack, false, SBegin, true, false);
    }

    if (CARDS.XX == 7) {
      return Stol(BM, activityDiD, Pack, false, SBegin, true, false);
    }

    if ((CARDS.XX == 1) & (!CARDS.Move))
    {
      if (CARDS.YY == 0) {
        CARDS.YY = 1;
        NadoWait = 2;
        CARDS.Invalidate = true;
        return Stol(BM, activityDiD, Pack, false, "Ok", false, false);
      }
      byte n = Hod_Alls();
      if (n != 0) {
        Fly_Start((byte)1, n);
      }
      else if (A == 1) {
        if (!Beru) CARDS.GSound = "S_HodOtb";
        CARDS.XX = 3; CARDS.YY = 1;
      }
      else {
        Beru = true;
        CARDS.GSound = "S_HodBer";
        CARDS.XX = 2; CARDS.YY = 0;
        if (!Can_Any((byte)2)) {
          CARDS.XX = 3; CARDS.YY = 1;
          NadoWait = 1;
        }
      }
      if (!CARDS.Move) {
        CARDS.Invalidate = true;
        return Stol(BM, activityDiD, Pack, false, "Ok", false, false);
      }
    }

    if ((CARDS.XX == 2) & (CARDS.YY == 1) & (!CARDS.Move)) {
      Fly_Start((byte)2, CARDS.Num_Click);
    }

    if ((CARDS.XX == 3) & (!CARDS.Move))
    {
      int Row = 0, k = 0;
      for (int i = 6; i >= 1; i--) {
        if ((k == 0) & (!Stol_I2[i].equals("##"))) { Row = 2; k = i; }
      }
      for (int i = 6; i >= 1; i--) {
        if ((k == 0) & (!Stol_I1[i].equals("##"))) { Row = 1; k = i; }
      }
      if (k == 0) {
        CARDS.XX = 4; CARDS.YY = 1;
      }
      else
      {
        ChooseI = Row == 1 ? Stol_I1[k] : Stol_I2[k];
        CARDS.CardFly = ChooseI;
        CARDS.x_FlyCard = Row == 1 ? ihod_attack[k] : ihod_otbiv[k];
        CARDS.y_FlyCard = Row == 1 ? jhod_attack : jhod_otbiv;
        if (Row == 1) Stol_I1[k] = "##"; else Stol_I2[k] = "##";
        Komu = Beru ? D : 0;
        if (Beru) {
          CARDS.x_FlyTo = CARDS.Ka[D] + (CARDS.Kc[D] - CARDS.Ka[D]) / 2 - CARDS.WCard / 2;
          CARDS.y_FlyTo = CARDS.Kb[D];
        } else {
          CARDS.Bito[CARDS.Och_Bito] = ChooseI;
          CARDS.Och_Bito += 1;
          CARDS.x_FlyTo = -CARDS.WCard;
          CARDS.y_FlyTo = CARDS.y_FlyCard;
        }
        Fly_From();
      }
    }

    if ((CARDS.XX == 4) & (!CARDS.Move))
    {
      Komu = CARDS.Kol_Cards[A] < 6 ? A : D;
      if ((CARDS.Och >= 37) | (CARDS.Kol_Cards[Komu] >= 6)) {
        Konec_Boya();
        CARDS.Invalidate = true;
        if (CARDS.XX != 5) return Stol(BM, activityDiD, Pack, false, "Ok", false, false);
      }
      else
      {
        ChooseI = CARDS.d[CARDS.Och];
        CARDS.Och += 1;
        CARDS.CardFly = Komu == 1 ? "00" : ChooseI;
        CARDS.x_FlyCard = CARDS.Xa + P(12);
        CARDS.y_FlyCard = CARDS.Xb + P(40);
        CARDS.x_FlyTo = CARDS.Ka[Komu] + (CARDS.Kc[Komu] - CARDS.Ka[Komu]) / 2 - CARDS.WCard / 2;
        CARDS.y_FlyTo = CARDS.Kb[Komu];
        Fly_From();
      }
    }

    if (CARDS.Move)
    {
      BM = Stol(BM, activityDiD, Pack, false, "Ok", false, false);
      CARDS.Fly();
      if (CARDS.CardFly.equals("00")) BM = CARDS.Card_B(BM, CARDS.x_FlyCard, CARDS.y_FlyCard);
      else BM = CARDS.Card_W(BM, CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
      CARDS.Invalidate = true;
      if ((CARDS.x_FlyCard != CARDS.x_FlyTo) | (CARDS.y_FlyCard != CARDS.y_FlyTo))
      {
        try { Thread.sleep(3L); } catch (InterruptedException E) { }
        return BM;
      }
      CARDS.Move = false;
      CARDS.GSound = "S_HodsDo";
      if ((CARDS.XX == 3) | (CARDS.XX == 4)) {
        if (Komu != 0) Take_Card(Komu, ChooseI);
        return BM;
      }
      byte s = CARDS.XX;
      LastCard[s] = ChooseI;
      if (s == A)
      {
        Stol_I1[Och_Attack] = ChooseI;
        Och_Attack += 1;
        CARDS.XX = Beru ? A : D;
        if ((Beru) & (!Can_Any(A))) CARDS.XX = 3;
      }
      else
      {
        Stol_I2[Och_Otbiv] = ChooseI;
        Och_Otbiv += 1;
        CARDS.XX = A;
        if (!Can_Any(A)) {
          CARDS.XX = 3;
          CARDS.GSound = "S_HodOtb";
        }
      }
      CARDS.YY = (byte)(CARDS.XX == 3 ? 1 : 0);
      return BM;
    }

    if (CARDS.XX == 5)
    {
      if (CARDS.YY == 0)
      {
        if (Win != 0) Geld[Win] += Six ? 2 : 1;
        CARDS.Res = (Geld[2] - Geld[1]) * 10;
        CARDS.GSound = Win == 0 ? "S_Nichya" : (Win == 2 ? "S_KoGutX" : "S_KoBadX");
        if (GAMES.AcGameOn) CARDS.YY = (byte)(CARDS.Pula != CARDS.MaxNet ? 1 : 2);
        else CARDS.YY = (byte)(CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons ? 1 : 2);
      }
      BM = Stol(BM, activityDiD, Pack, true, CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack),
        CARDS.YY == 1, (!GAMES.AcGameOn) | (CARDS.Pula == CARDS.MaxNet));
      Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack));
      if (BM1 != null) c.drawBitmap(BM1, null, new Rect(Enda, Endb, Endc, Endd), p);
      String S = Win == 0 ? CARDS.GetStr("L_F2Draw_", CARDS.W_L, activityDiD, Pack)
        : CARDS.GetStr("L_F2Fool_", CARDS.W_L, activityDiD, Pack) + ": " + CARDS.Names[3 - Win];
      BM = GAMES.MyWrite3D(BM, S, P(16), Color.BLUE, Enda, Endc, Endb + P(60), (byte)1);
      if (Six) {
        BM = GAMES.MyWrite3D(BM, CARDS.GetStr("L_F2Six_", CARDS.W_L, activityDiD, Pack), P(14), Color.BLUE, Enda, Endc, Endb + P(95), (byte)1);
      }
      S = CARDS.GetStr("L_Resul_", CARDS.W_L, activityDiD, Pack) + " " + CARDS.Res;
      return GAMES.MyWrite3D(BM, S, P(16), Color.BLUE, Enda, Endc, Endb + P(130), (byte)1);
    }

    // Player 2 to act: Bito / Done when attacking with cards on the table, Take when defending.
    String S7 = CARDS.GetStr("L_F2Take_", CARDS.W_L, activityDiD, Pack);
    if (A == 2) S7 = CARDS.GetStr(Beru ? "L_Gotovo_" : "L_F2Bito_", CARDS.W_L, activityDiD, Pack);
    BM = Stol(BM, activityDiD, Pack, false, S7, (A == 1) | (Och_Attack > 1), false);
    if ((O_Hints) & (CARDS.XX == 2) & (CARDS.YY == 0))
    {
      Bitmap BM12 = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("arrow_d", "drawable", Pack));
      int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2]);
      for (int i = 1; i <= CARDS.Kol_Cards[2]; i++) {
        if ((BM12 != null) && (Can_Card((byte)2, CARDS.cards_i[2][i]) == 0)) {
          c.drawBitmap(BM12, null, new Rect(LKoIm[i], CARDS.Kb[2] - P(26), LKoIm[i] + P(24), CARDS.Kb[2] - P(2)), p);
        }
      }
    }
    return BM;
  }

  /**
   * Handles a tap: Begin, a card of player 2, button 7 (Bito / Done / Take), the next deal. DoIt is
   * cleared by the one action taken. A tap on button 8 is never taken here.
   */
  public static final TFool2Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard)
  {
    TFool2Touch Result = new TFool2Touch();
    boolean Btn7 = (DoIt) & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL)
      & (touchY > CARDS.yBtn7) & (touchY < CARDS.yBtn7 + CARDS.KnopH) & (!Move);

    if ((Btn7) & (CARDS.XX == 7)) {
      DoIt = false;
      CARDS.XX = WhoAttack;
      CARDS.YY = 0;
    }

    boolean B1 = (DoIt) & (Mode == 1) & (touchX > CARDS.Ka[2]) & (touchX < CARDS.Kc[2]) & (touchY > CARDS.Kb[2]) & (touchY < CARDS.Kd[2]);
    if ((B1) & (CARDS.XX == 2) & (CARDS.YY == 0) & (!Move) & (CARDS.Kol_Cards[2] != 0))
    {
      int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2]);
      CARDS.Num_Click = 0;
      for (byte n = 1; n < CARDS.Kol_Cards[2]; n++) {
        if ((touchX >= LKoIm[n]) & (touchX <= LKoIm[n + 1] - 1)) CARDS.Num_Click = n;
      }
      int L = LKoIm[CARDS.Kol_Cards[2]];
      if ((touchX >= L) & (touchX <= L + WCard - 1)) CARDS.Num_Click = CARDS.Kol_Cards[2];
      if (CARDS.Num_Click != 0)
      {
        DoIt = false;
        CARDS.GLog = Can_Card((byte)2, CARDS.cards_i[2][CARDS.Num_Click]);
        if (CARDS.GLog != 0) Result.GSound = "S_Wrongs";
        else CARDS.YY = 1;
      }
    }

    if ((Btn7) & (DoIt) & (CARDS.XX == 2) & (CARDS.YY == 0))
    {
      if (WhoAttack == 1) {
        DoIt = false;
        Beru = true;
        Result.GSound = "S_HodBer";
        CARDS.XX = 1; CARDS.YY = 0;
      }
      else if (Och_Attack > 1) {
        DoIt = false;
        if (!Beru) Result.GSound = "S_HodOtb";
        CARDS.XX = 3; CARDS.YY = 1;
      }
    }

    boolean B3 = ((!GAMES.AcGameOn) & (CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons)) | ((GAMES.AcGameOn) & (Pula != CARDS.MaxNet));
    if ((Btn7) & (DoIt) & (CARDS.XX == 5) & (CARDS.YY == 1) & (B3)) {
      DoIt = false;
      CARDS.XX = 0;
      CARDS.YY = 2;
    }

    if ((!DoIt) & (GAMES.Slow == false) & (!Result.GSound.equals("S_Wrongs")))
    {
      CARDS.XMouse = (int)(touchX - P(25));
      CARDS.YMouse = (int)(touchY - P(25));
      CARDS.NMouse = 1;
    }
    Result.DoIt = DoIt;
    Result.Pula = Pula;
    return Result;
  }

  public static class TFool2Touch
  {
    public boolean DoIt;
    public byte Pula;
    public String GSound = "";
  }
}
