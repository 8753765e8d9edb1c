/*
 * Plays a two-handed trick-taking card game between the PC, player 1, and the user, player 2, with
 * hands of Kozel cards each. b1 shuffles 36 cards into CARDS.d, CARDS.e and CARDS.q. DrawGame030
 * runs once per frame: it redraws the whole table and moves the game forward by reading and
 * writing CARDS.XX, CARDS.YY and CARDS.Move. Touch only turns taps into new values of those
 * fields, so a tap takes effect on the next DrawGame030 call. The PC's cards come from Hod_Alls,
 * which leads through CoHodInt1 and answers through CoHodInt2, and both judge a trick with
 * Who_Take. Trick points build up in Mn and won deals in Geld, and all game state lives in static
 * fields that every method shares.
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
 * Never instantiated for state: every field is static, so only one game can be in progress at a
 * time, and each method reads and writes the shared rows, hands and counters directly instead of
 * passing them around.
 */
public class BURA2
{
  /**
   * 0 while no one has won the deal; otherwise the winning player's number, 1 or 2. When CARDS.XX
   * reaches 5 it is used as an index into Geld and Mn, so it must not be 0 there.
   */
  public static byte Win = 0;
  /**
   * Set when IsBura returns a 2x, 3x or 4x code. While it is set, the side whose number equals
   * WhoAttack shows LetText in place of its name. It is cleared when the user picks a card, when
   * the table is swept and when the XX 3 Ok screen is drawn.
   */
  public static boolean WasLet;
  /**
   * Set only when IsBura returns 11 or 12. On the result screen it keeps the winner's name hidden
   * so the bura message stays visible, picks the "S_PlMore" sound and shows CARDS.M1 in place of
   * LostVz.
   */
  public static boolean WasBura;
  /**
   * Makes the "S_KoloNo" sound play only once per deal after CARDS.Och reaches 37; the deal code
   * resets it.
   */
  public static boolean WasBulk;
  /**
   * ChooseI, ChooseJ and ChooseK hold, in slots 1..4, the cards waiting to fly to the table. Slot
   * n matches table slot n, so when a card lands ChooseX[n] is copied into Stol_X[n]. For the PC
   * the whole row is planned at once, and "##" in the next slot marks where the planned row ends.
   * For the user, each click writes one slot.
   */
  public static String[] ChooseI = new String[5];
  public static byte[] ChooseJ = new byte[5];
  public static byte[] ChooseK = new byte[5];
  /**
   * The player, 1 or 2, whose cards fill the attack row Stol_*1; the other player fills Stol_*2.
   * Who_Take receives it so that the winning row can be turned back into a player number.
   */
  public static byte WhoAttack;

  /**
   * Next free slot, 1..4, of the attack row. Placing a card in slot n makes it n + 1, so
   * Och_Attack - 1 is the number of attack cards on the table. Nul_Sm_Kon sets it back to 1.
   */
  public static byte Och_Attack;

  /**
   * Next free slot of the defence row, kept like Och_Attack. The user's defence ends when the card
   * just placed has slot Och_Attack - 1, that is, when both rows hold the same number of cards.
   */
  public static byte Och_Otbiv;

  /**
   * Attack row: slot 1..4 holds the card string, its ordering value (as in CARDS.e) and its points
   * (as in CARDS.q). Index 0 is unused, and an empty slot is "##" with 0 and 0 after Nul_Sm_Kon.
   */
  public static String[] Stol_I1 = new String[5];
  public static byte[] Stol_J1 = new byte[5];
  public static byte[] Stol_K1 = new byte[5];
  /**
   * Defence row, laid out like the attack row. Who_Take compares slot n of this row with slot n of
   * the attack row.
   */
  public static String[] Stol_I2 = new String[5];
  public static byte[] Stol_J2 = new byte[5];
  public static byte[] Stol_K2 = new byte[5];

  /**
   * Screen x for each attack slot, 90 apart; entry 0 is unused. These values and the y values
   * below do not go through P, so they do not scale with CARDS.KK.
   */
  public static int[] ihod_attack = { 0, 220, 310, 400, 490 };

  public static int jhod_attack = 180;

  /**
   * Each defence slot sits 15 to the right of its attack slot (235 against 220), and at y 150
   * against 180, so each answer card overlaps the card it meets and is shifted 30 upward.
   */
  public static int[] ihod_otbiv = { 0, 235, 325, 415, 505 };

  public static int jhod_otbiv = 150;
  /**
   * The announcement text picked from IsBura's result; it is shown only while WasLet is set.
   */
  public static String LetText;
  /**
   * Sum of the point values (Stol_K) of both rows in the trick that has just closed. It is added
   * to the winner's Mn and shown as that player's Niz3. For example, a trick of "Тп" (11) against
   * "1п" (10) gives 21.
   */
  public static int LostVz;
  public static int[] Test1 = new int[31];
  public static long[] Test2 = new long[11];
  public static String[] Test3 = new String[11];

  /**
   * Deals won by players 1 and 2 in the current series (index 0 unused). It is cleared when a deal
   * starts with CARDS.YY 1, and CARDS.Res is computed from it.
   */
  public static int[] Geld = new int[3];
  /**
   * Points taken by players 1 and 2 in the current deal, reset at every deal. DrawGame030 ends the
   * deal when one of them reaches 31 with Kozel 3 or 61 with Kozel 4.
   */
  public static int[] Mn = new int[3];


  /**
   * Cards per hand. The rule methods have branches only for 3 and 4; any other value leaves them
   * returning 0 or all-zero results.
   */
  public static byte Kozel = 3;

  /**
   * Scales a layout size by CARDS.KK and rounds it to the nearest int; every drawing offset in
   * this class goes through it apart from the table-slot coordinates above. With KK at 1.5, P(25)
   * is Math.round(37.5) = 38.
   */
  public static final int P(int vX) {
    return Math.round(vX * CARDS.KK);
  }

  /**
   * Shuffles by rejection: it draws random numbers 1..36 until all 36 have been accepted once
   * each, then turns number n into a card string, an ordering value and a point value in slot z of
   * CARDS.d, CARDS.e and CARDS.q. It always returns true.
   */
  public static final boolean b1()
  {
    int SkolkoC = 36;

    boolean B1 = false;
    // Sized 73 so that index 72 = 2 * SkolkoC fits: slots 1..36 hold a zeroed look-back window and
    // slots 37..72 take the draws.
    int[] a = new int[73];
    int[] b = new int[73];
    int z;

    // These zeros fill the 36-entry look-back of the first draws, and they never match, because
    // every draw is at least 1.
    for (z = 1; z <= SkolkoC; z++)
      a[z] = 0;

    // draw again until the value is not among the previous 36 entries
    z = SkolkoC + 1;
    // z moves forward only when a draw is accepted. The window z-36..z-1 always covers every
    // earlier accepted draw: for z up to 72 it starts no later than index 36, so b[37..72] ends up
    // as a permutation of 1..36.
    while (z <= SkolkoC * 2) {
      // Math.random is in [0, 1), so after scaling by 36, adding 1 and truncating, the value is
      // 1..36.
      a[z] = (int)(Math.random() * SkolkoC + 1.0D);

      boolean dup1 = a[z] == a[(z - 1)];
      boolean dup2 = a[z] == a[(z - 2)];
      boolean dup3 = a[z] == a[(z - 3)];
      boolean dup4 = a[z] == a[(z - 4)];
      boolean dup5 = a[z] == a[(z - 5)];
      boolean dup6 = a[z] == a[(z - 6)];
      boolean dup7 = a[z] == a[(z - 7)];
      boolean dup8 = a[z] == a[(z - 8)];
      boolean dup9 = a[z] == a[(z - 9)];
      boolean dup10 = a[z] == a[(z - 10)];

      boolean dup11 = a[z] == a[(z - 11)];
      boolean dup12 = a[z] == a[(z - 12)];
      boolean dup13 = a[z] == a[(z - 13)];
      boolean dup14 = a[z] == a[(z - 14)];
      boolean dup15 = a[z] == a[(z - 15)];

      boolean dup16 = a[z] == a[(z - 16)];
      boolean dup17 = a[z] == a[(z - 17)];
      boolean dup18 = a[z] == a[(z - 18)];
      boolean dup19 = a[z] == a[(z - 19)];
      boolean dup20 = a[z] == a[(z - 20)];

      boolean dup21 = a[z] == a[(z - 21)];
      boolean dup22 = a[z] == a[(z - 22)];
      boolean dup23 = a[z] == a[(z - 23)];
      boolean dup24 = a[z] == a[(z - 24)];
      boolean dup25 = a[z] == a[(z - 25)];

      boolean dup26 = a[z] == a[(z - 26)];
      boolean dup27 = a[z] == a[(z - 27)];
      boolean dup28 = a[z] == a[(z - 28)];
      boolean dup29 = a[z] == a[(z - 29)];
      boolean dup30 = a[z] == a[(z - 30)];
      boolean dup31 = a[z] == a[(z - 31)];
      boolean dup32 = a[z] == a[(z - 32)];
      boolean dup33 = a[z] == a[(z - 33)];
      boolean dup34 = a[z] == a[(z - 34)];
      boolean dup35 = a[z] == a[(z - 35)];
      boolean dup36 = a[z] == a[(z - 36)];

      // B1 true means the value is already taken, so the same z is drawn again and a[z] is
      // overwritten by the next try.
      B1 = (dup1 | dup2 | dup3 | dup4 | dup5 | dup6 | dup7 | dup8 | dup9 | dup10 | 
        dup11 | dup12 | dup13 | dup14 | dup15 | dup16 | dup17 | dup18 | dup19 | dup20 | 
        dup21 | dup22 | dup23 | dup24 | dup25 | dup26 | dup27 | dup28 | dup29 | dup30 | 
        dup31 | dup32 | dup33 | dup34 | dup35 | dup36);

      // Retries grow near the end: with 35 numbers taken, each draw is accepted with chance 1/36,
      // so the last slot takes 36 tries on average.
      if (!B1) {
        b[z] = a[z];
        z++;
      }
    }

    // Moves the permutation down to a[1..36] so that card slot z in CARDS gets the z-th accepted
    // number.
    for (z = 1; z <= SkolkoC; z++)
    {
      a[z] = b[(z + SkolkoC)];
    }

    // Numbers come in groups of four per rank, with one of each suit letter in the same order. The
    // ordering values are 6..9 → 1..4, В 5, Д 6, К 7, "1" 8, Т 9. The points are 0 for 6..9, В 2,
    // Д 3, К 4, "1" 10, Т 11. That is 30 points per suit and 120 for the deck.
    for (z = 1; z <= SkolkoC; z++)
    {
      if (a[z] == 1) {
        CARDS.d[z] = "6ч"; CARDS.e[z] = 1; CARDS.q[z] = 0; }
      if (a[z] == 2) {
        CARDS.d[z] = "6б"; CARDS.e[z] = 1; CARDS.q[z] = 0; }
      if (a[z] == 3) {
        CARDS.d[z] = "6к"; CARDS.e[z] = 1; CARDS.q[z] = 0; }
      if (a[z] == 4) {
        CARDS.d[z] = "6п"; CARDS.e[z] = 1; CARDS.q[z] = 0; }
      if (a[z] == 5) {
        CARDS.d[z] = "7ч"; CARDS.e[z] = 2; CARDS.q[z] = 0; }
      if (a[z] == 6) {
        CARDS.d[z] = "7б"; CARDS.e[z] = 2; CARDS.q[z] = 0; }
      if (a[z] == 7) {
        CARDS.d[z] = "7к"; CARDS.e[z] = 2; CARDS.q[z] = 0; }
      if (a[z] == 8) {
        CARDS.d[z] = "7п"; CARDS.e[z] = 2; CARDS.q[z] = 0; }
      if (a[z] == 9) {
        CARDS.d[z] = "8ч"; CARDS.e[z] = 3; CARDS.q[z] = 0; }
      if (a[z] == 10) {
        CARDS.d[z] = "8б"; CARDS.e[z] = 3; CARDS.q[z] = 0; }
      if (a[z] == 11) {
        CARDS.d[z] = "8к"; CARDS.e[z] = 3; CARDS.q[z] = 0; }
      if (a[z] == 12) {
        CARDS.d[z] = "8п"; CARDS.e[z] = 3; CARDS.q[z] = 0; }
      if (a[z] == 13) {
        CARDS.d[z] = "9ч"; CARDS.e[z] = 4; CARDS.q[z] = 0; }
      if (a[z] == 14) {
        CARDS.d[z] = "9б"; CARDS.e[z] = 4; CARDS.q[z] = 0; }
      if (a[z] == 15) {
        CARDS.d[z] = "9к"; CARDS.e[z] = 4; CARDS.q[z] = 0; }
      if (a[z] == 16) {
        CARDS.d[z] = "9п"; CARDS.e[z] = 4; CARDS.q[z] = 0; }
      if (a[z] == 17) {
        CARDS.d[z] = "1ч"; CARDS.e[z] = 8; CARDS.q[z] = 10; }
      if (a[z] == 18) {
        CARDS.d[z] = "1б"; CARDS.e[z] = 8; CARDS.q[z] = 10; }
      if (a[z] == 19) {
        CARDS.d[z] = "1к"; CARDS.e[z] = 8; CARDS.q[z] = 10; }
      if (a[z] == 20) {
        CARDS.d[z] = "1п"; CARDS.e[z] = 8; CARDS.q[z] = 10; }
      if (a[z] == 21) {
        CARDS.d[z] = "Вч"; CARDS.e[z] = 5; CARDS.q[z] = 2; }
      if (a[z] == 22) {
        CARDS.d[z] = "Вб"; CARDS.e[z] = 5; CARDS.q[z] = 2; }
      if (a[z] == 23) {
        CARDS.d[z] = "Вк"; CARDS.e[z] = 5; CARDS.q[z] = 2; }
      if (a[z] == 24) {
        CARDS.d[z] = "Вп"; CARDS.e[z] = 5; CARDS.q[z] = 2; }
      if (a[z] == 25) {
        CARDS.d[z] = "Дч"; CARDS.e[z] = 6; CARDS.q[z] = 3; }
      if (a[z] == 26) {
        CARDS.d[z] = "Дб"; CARDS.e[z] = 6; CARDS.q[z] = 3; }
      if (a[z] == 27) {
        CARDS.d[z] = "Дк"; CARDS.e[z] = 6; CARDS.q[z] = 3; }
      if (a[z] == 28) {
        CARDS.d[z] = "Дп"; CARDS.e[z] = 6; CARDS.q[z] = 3; }
      if (a[z] == 29) {
        CARDS.d[z] = "Кч"; CARDS.e[z] = 7; CARDS.q[z] = 4; }
      if (a[z] == 30) {
        CARDS.d[z] = "Кб"; CARDS.e[z] = 7; CARDS.q[z] = 4; }
      if (a[z] == 31) {
        CARDS.d[z] = "Кк"; CARDS.e[z] = 7; CARDS.q[z] = 4; }
      if (a[z] == 32) {
        CARDS.d[z] = "Кп"; CARDS.e[z] = 7; CARDS.q[z] = 4; }
      if (a[z] == 33) {
        CARDS.d[z] = "Тч"; CARDS.e[z] = 9; CARDS.q[z] = 11; }
      if (a[z] == 34) {
        CARDS.d[z] = "Тб"; CARDS.e[z] = 9; CARDS.q[z] = 11; }
      if (a[z] == 35) {
        CARDS.d[z] = "Тк"; CARDS.e[z] = 9; CARDS.q[z] = 11; }
      if (a[z] == 36) {
        CARDS.d[z] = "Тп"; CARDS.e[z] = 9; CARDS.q[z] = 11;
      }

    }

    // No branch returns false, and DrawGame030 ignores the value.
    return true;
  }

  /**
   * Draws KolC cards of player Wh at the x positions CARDS.DrawCardsHelp returns for that player's
   * hand. They are face up (Card_W with the card string) when Open or Test is set, and backs
   * (Card_B) otherwise. Slots beyond KolC are not drawn, and with KolC 0 the bitmap comes back
   * unchanged.
   */
  public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC)
  {
    Bitmap BM = BMIn;

    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);

    if ((Test) || (Open)) {
      for (int i = 1; i <= KolC; i++)
      {
        BM = CARDS.Card_W(BM, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
      }
    }

    else
    {
      for (int i = 1; i <= KolC; i++)
      {
        BM = CARDS.Card_B(BM, LKoIm[i], CARDS.Kb[Wh]);
      }
    }

    return BM;
  }

  /**
   * Draws the header image and, on top of it, the deal counter "label: current/max" in red.
   */
  public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack)
  {
    Bitmap BM = BMIn;

    Canvas c = new Canvas(BM);

    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setDither(true);
    p.setFilterBitmap(true);

    c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);

    // Offline the counter is the player's CARDS.Kon entry; online it is CARDS0.AcGame.KonL +
    // CARDS.Pula. For example, Kon 3 with MaxKons 10 reads "...: 3/10".
    String S = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
    if (GAMES.AcGameOn) {
      S = String.valueOf(CARDS0.AcGame.KonL + CARDS.Pula);
    }
    S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;

    BM = GAMES.MyWrite(BM, S, 
      P(16), Color.argb(255, 255, 0, 0), 
      CARDS.Za, CARDS.Zc, 
      CARDS.Zb + P(35), (byte)4);

    return BM;
  }

  /**
   * Draws player wh's score plate at CARDS.Ta[wh], CARDS.Tb[wh]. When Ruka is set it adds a hand
   * marker, then writes up to four numbers; any number equal to CARDS.M1 is skipped. DrawGame030
   * passes Mn as Verh1, Geld as Niz1 and, after a trick, LostVz as Niz3.
   */
  public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2, int Niz3)
  {
    Bitmap BM = BMIn;

    Canvas c = new Canvas(BM);

    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setDither(true);
    p.setFilterBitmap(true);

    c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);


    // Plates 1 and 2 use the upright marker, 20 by 30; plates 3 and 4 use the sideways one, 30 by
    // 20. This class passes only 1 and 2.
    if ((wh == 1) & (Ruka)) {
      c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(67), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(67) + P(20), CARDS.Tb[wh] + P(50) + P(30)), p);
    }

    if ((wh == 2) & (Ruka)) {
      c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh] + P(67), CARDS.Tb[wh] + P(50), CARDS.Ta[wh] + P(67) + P(20), CARDS.Tb[wh] + P(50) + P(30)), p);
    }

    if ((wh == 3) & (Ruka)) {
      c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh] + P(62), CARDS.Tb[wh] + P(55), CARDS.Ta[wh] + P(62) + P(30), CARDS.Tb[wh] + P(55) + P(20)), p);
    }

    if ((wh == 4) & (Ruka)) {
      c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh] + P(62), CARDS.Tb[wh] + P(55), CARDS.Ta[wh] + P(62) + P(30), CARDS.Tb[wh] + P(55) + P(20)), p);
    }

    // Only the red variant shown while CARDS.RedItog is set puts a "+" in front of a positive
    // value (5 becomes "+5"); the magenta variant prints the plain number.
    if (Verh1 != CARDS.M1) {
      String T = String.valueOf(Verh1);
      if (Verh1 > 0) T = "+" + Verh1;
      if (CARDS.RedItog) {
        BM = GAMES.MyWrite(BM, T, 
          P(20), Color.argb(255, 255, 0, 0), 
          CARDS.Ta[wh], CARDS.Tc[wh], 
          CARDS.Tb[wh] + P(22), (byte)1);
      }

      if (!CARDS.RedItog)
      {
        BM = GAMES.MyWrite(BM, 
          String.valueOf(Verh1), 
          P(20), Color.argb(255, 255, 0, 255), 
          CARDS.Ta[wh], CARDS.Tc[wh], 
          CARDS.Tb[wh] + P(22), (byte)1);
      }

    }

    // The bottom line holds three fields: Niz1 in blue on the left span (P(10) to P(55)), Niz2 in
    // magenta across the full plate, and Niz3 in green on the right span (P(105) to P(140)).
    if (Niz1 != CARDS.M1) {
      BM = GAMES.MyWrite(BM, 
        String.valueOf(Niz1), 
        P(18), Color.argb(255, 0, 0, 255), 
        CARDS.Ta[wh] + P(10), CARDS.Ta[wh] + P(55), 
        CARDS.Tb[wh] + P(58), (byte)1);
    }

    if (Niz2 != CARDS.M1) {
      BM = GAMES.MyWrite(BM, 
        String.valueOf(Niz2), 
        P(18), Color.argb(255, 255, 0, 255), 
        CARDS.Ta[wh], CARDS.Tc[wh], 
        CARDS.Tb[wh] + P(58), (byte)1);
    }

    int Col = Color.argb(255, 0, 128, 0);

    if (Niz3 != CARDS.M1) {
      BM = GAMES.MyWrite(BM, 
        String.valueOf(Niz3), 
        P(18), Col, 
        CARDS.Ta[wh] + P(105), CARDS.Ta[wh] + P(140), 
        CARDS.Tb[wh] + P(58), (byte)1);
    }

    return BM;
  }

  /**
   * Draws the draw pile at LoXa, LoXb. LoOch is the next pile slot, so kk = 36 - LoOch + 1 cards
   * remain. While cards remain, it shows the pile image, the face-up Op card, a stack of backs
   * whose height depends on kk, and kk as text. Once kk is 0 it shows the empty-pile image with
   * the trump suit icon picked by LoKoz. LoXc, LoXd, Op2Kh and Op3Kh are not read.
   */
  public static final Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa, int LoXb, int LoXc, int LoXd, byte LoOch, String LoKoz, int LN_G, Activity activityDiD, String Pack)
  {
    Bitmap BM = BMIn;

    byte kk = 0;

    int[] Niz = new int[7];
    int[] Ver = new int[7];
    // 100 is a sentinel that leaves the bitmap untouched.
    if (LoOch == 100) {
      return BM;
    }

    // Stack ranges are set only for LN_G 30; for any other value Niz and Ver stay 0.
    if (LN_G == 30)
    {
      Niz[1] = 2; Ver[1] = 5;
      Niz[2] = 6; Ver[2] = 10;
      Niz[3] = 11; Ver[3] = 15;
      Niz[4] = 16; Ver[4] = 20;
      Niz[5] = 21; Ver[5] = 25;
      Niz[6] = 26; Ver[6] = 30;
    }

    Canvas c = new Canvas(BM);
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setDither(true);
    p.setFilterBitmap(true);

    // kk is computed only for the listed LN_G values; for others it stays 0, so the empty-pile
    // branch is drawn. For example, LoOch 9 after a four-card deal gives kk = 36 - 9 + 1 = 28.
    boolean B1 = (LN_G == 4) | (LN_G == 10) | (LN_G == 36);
    B1 |= (LN_G == 15) | (LN_G == 16) | (LN_G == 30) | (LN_G == 33) | (LN_G == 34);

    if (B1) {
      kk = (byte)(36 - LoOch + 1);
    }
    // The face-up Op card is drawn below the pile image unless LN_G is one of the excluded values;
    // 30 is not one of them.
    if (kk >= 1)
    {
      int resID = activityDiD.getResources().getIdentifier("koloda1", 
        "drawable", Pack);
      Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), 
        resID);

      c.drawBitmap(BM1, null, new Rect(P(20) + LoXa, P(1) + LoXb, 
        P(20) + LoXa + P(58), P(1) + LoXb + P(25)), p);

      if ((LN_G != 39) & (LN_G != 4) & (LN_G != 32) & (LN_G != 36) & 
        (LN_G != 37) & (LN_G != 38))
      {
        BM = CARDS.Card_W(BM, Op, P(12) + LoXa, P(84) + LoXb);
      }
    }

    // The ranges do not overlap, so with LN_G 30 at most one of these blocks runs. Each back is
    // drawn 3 units higher than the one before, from P(45) up to P(30). kk 26..30 gives 6 backs,
    // 21..25 gives 5, and so on down to 2..5 with 1; kk 1 gives none. For example, kk 28 draws
    // six.
    if ((kk >= Niz[6]) & (kk <= Ver[6])) {
      BM = CARDS.Card_BR(BM, LoXa, P(45) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(42) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(39) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(36) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(33) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(30) + LoXb);
    }

    if ((kk >= Niz[5]) & (kk <= Ver[5])) {
      BM = CARDS.Card_BR(BM, LoXa, P(45) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(42) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(39) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(36) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(33) + LoXb);
    }

    if ((kk >= Niz[4]) & (kk <= Ver[4])) {
      BM = CARDS.Card_BR(BM, LoXa, P(45) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(42) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(39) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(36) + LoXb);
    }

    if ((kk >= Niz[3]) & (kk <= Ver[3])) {
      BM = CARDS.Card_BR(BM, LoXa, P(45) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(42) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(39) + LoXb);
    }

    if ((kk >= Niz[2]) & (kk <= Ver[2])) {
      BM = CARDS.Card_BR(BM, LoXa, P(45) + LoXb);
      BM = CARDS.Card_BR(BM, LoXa, P(42) + LoXb);
    }

    if ((kk >= Niz[1]) & (kk <= Ver[1])) {
      BM = CARDS.Card_BR(BM, LoXa, P(45) + LoXb);
    }

    // Pile exhausted: the suit icon is drawn only when LoKoz is one of the four suit letters, so
    // any other trump string shows the empty pile alone.
    if (kk <= 0) {
      int resID = activityDiD.getResources().getIdentifier("koloda2", 
        "drawable", Pack);
      Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), 
        resID);

      c.drawBitmap(BM1, null, new Rect(P(20) + LoXa, P(54) + LoXb, 
        P(20) + LoXa + P(60), P(54) + LoXb + P(60)), p);

      if (LoKoz.equals("ч")) {
        c.drawBitmap(CARDS.BMCards_Ch00, null, 
          new Rect(P(12+26) + LoXa, P(72) + LoXb, 
          P(12+26) + LoXa + P(24), P(72) + LoXb + P(24)), 
          p);
      }

      if (LoKoz.equals("б")) {
        c.drawBitmap(CARDS.BMCards_Bu00, null, 
          new Rect(P(12+26) + LoXa, P(72) + LoXb, 
          P(12+26) + LoXa + P(24), P(72) + LoXb + P(24)), 
          p);
      }

      if (LoKoz.equals("к")) {
        c.drawBitmap(CARDS.BMCards_Kr00, null, 
          new Rect(P(12+26) + LoXa, P(72) + LoXb, 
          P(12+26) + LoXa + P(24), P(72) + LoXb + P(24)), 
          p);
      }

      if (LoKoz.equals("п")) {
        c.drawBitmap(CARDS.BMCards_Pi00, null, 
          new Rect(P(12+26) + LoXa, P(72) + LoXb, 
          P(12+26) + LoXa + P(24), P(72) + LoXb + P(24)), 
          p);
      }
    }
    else
    {
      // Prints kk centred inside the pile image's P(58) by P(25) box. x = left + (P(58) - text
      // width) / 2, and the baseline is top + (P(25) - text height) / 2 + text height, because
      // drawText places text by its baseline.
      p.setAntiAlias(true);
      p.setTypeface(Typeface.defaultFromStyle(1));
      p.setTextSize(P(12));
      p.setColor(-16776961);

      Rect bounds = new Rect(0, 0, 0, 0);

      String S = String.valueOf(kk);

      p.getTextBounds(S, 0, S.length(), bounds);

      c.drawText(S, P(20) + LoXa + (P(58) - bounds.width()) / 2, 
        P(1) + LoXb + (P(25) - bounds.height()) / 2 + 
        bounds.height(), p);
    }

    return BM;
  }

  /**
   * Decides which player takes a trick by comparing row Ca1 (the attack, owned by LWho_Attack)
   * with row Ca2 slot by slot up to LKozel. The second row takes only if it beats slot 1 and loses
   * no other slot. Do1 and Do2 are the ordering values of the same slots. The result is the taking
   * player's number, 1 or 2.
   */
  public static final byte Who_Take(byte LWho_Attack, String LKoz, String[] Ca1, String[] Ca2, byte[] Do1, byte[] Do2, byte LKozel)
  {
    byte Result = 0;
    byte[] Strong = new byte[5];

    Result = 1;

    // Strong[n] is 0 when slot n decides nothing (empty attack slot, or same suit with equal
    // value), 1 when the attack card holds, and 2 when the answer beats it.
    for (byte i = 1; i <= 4; i = (byte)(i + 1))
      Strong[i] = 0;
    byte i;
    for (i = 1; i <= LKozel; i = (byte)(i + 1)) {
      if (!Ca1[i].equals("##"))
      {
        // Five checks run in order, and a later match overwrites an earlier one. Same suit: the
        // higher ordering value wins. Different suits: a trump in Ca1 gives 1, a trump in Ca2
        // gives 2, and then the last check gives 1 whenever Ca2 is not trump. So an off-suit
        // non-trump answer always loses, and "##" counts as one, because its suit letter is "#".
        boolean B1 = Ca1[i].substring(1, 2).equals(Ca2[i].substring(1, 2));
        if ((Do1[i] > Do2[i]) & (B1)) {
          Strong[i] = 1;
        }

        B1 = Ca1[i].substring(1, 2).equals(Ca2[i].substring(1, 2));
        if ((Do1[i] < Do2[i]) & (B1)) {
          Strong[i] = 2;
        }

        B1 = Ca1[i].substring(1, 2).equals(Ca2[i].substring(1, 2));
        if ((!B1) & (Ca1[i].substring(1, 2).equals(LKoz))) {
          Strong[i] = 1;
        }

        B1 = Ca1[i].substring(1, 2).equals(Ca2[i].substring(1, 2));
        if ((!B1) & (Ca2[i].substring(1, 2).equals(LKoz))) {
          Strong[i] = 2;
        }

        B1 = Ca1[i].substring(1, 2).equals(Ca2[i].substring(1, 2));
        boolean B2 = Ca2[i].substring(1, 2).equals(LKoz);
        B1 = (!B1) & (!B2);
        if (B1) Strong[i] = 1;
      }
    }

    boolean B1;
    // Ca2 takes only if Strong[1] is 2 and every other slot is 2 or 0; a single 1 anywhere gives
    // the trick to Ca1. Strong[4] is tested even with LKozel 3, but it stays 0 there and so never
    // blocks.
    B1 = (Strong[1] == 2) & ((Strong[2] == 2) | (Strong[2] == 0)) & ((Strong[3] == 2) | (Strong[3] == 0));
    if (((Strong[4] == 2) | (Strong[4] == 0)) & B1)
    	i = 2;
    else i = 1;

    // The row result is mapped to players. For example, with trump "п", attack "9ч","Кч","6б" and
    // answer "Тч","1ч","6п", the slots give 2, 2 and 2 (the first two by value 9>4 and 8>7, the
    // last by trump), so i is 2, and with LWho_Attack 1 the result is 2.
    if ((i == 1) & (LWho_Attack == 1)) {
      Result = 1;
    }
    if ((i == 2) & (LWho_Attack == 1)) {
      Result = 2;
    }
    if ((i == 1) & (LWho_Attack == 2)) {
      Result = 2;
    }
    if ((i == 2) & (LWho_Attack == 2)) {
      Result = 1;
    }
    return Result;
  }

  /**
   * True when Card is among the 36 entries of LBito. It is also true when Card equals Vs while
   * LOch is at most 36; Hod_Alls passes CARDS.d[36] as Vs, the card that is still in the pile
   * until CARDS.Och passes 36. LBito must have non-null strings in slots 1..36, as the deal sets
   * them to "##".
   */
  public static final boolean InBito(String Card, String[] LBito, String Vs, byte LOch)
  {
    boolean Result = false;

    for (byte i = 1; i <= 36; i++) {
      if (LBito[i].equals(Card)) {
        Result = true;
      }
    }
    if ((LOch <= 36) & (Card.equals(Vs))) {
      Result = true;
    }
    return Result;
  }

  /**
   * Checks both dealt hands for special combinations and reports the stronger one as a code: tens
   * digit = kind, units digit = player. Each hand gets a rank Stat from 1 (best) to 4, or 5 for
   * nothing. A tie goes to LHod, and 0 means neither hand has anything.
   */
  public static final byte IsBura(String[] Ca1, String[] Ca2, String LKoz, byte LHod, byte LKozel)
  {
    byte Result = 0;

    byte N = 0;

    byte[] Stat = new byte[3];

    for (byte i = 1; i <= 2; i = (byte)(i + 1)) {
      Stat[i] = 5;
    }
    // With three cards, a hand all of the trump suit ranks 1 and a hand all of one other suit
    // ranks 3.
    if (LKozel == 3) {
      boolean B1 = Ca1[1].substring(1, 2).equals(Ca1[2].substring(1, 2));
      B1 &= Ca1[1].substring(1, 2).equals(Ca1[3].substring(1, 2));
      B1 &= Ca1[1].substring(1, 2).equals(LKoz);
      if (B1) {
        Stat[1] = 1;
      }
      boolean B2 = Ca1[1].substring(1, 2).equals(Ca1[2].substring(1, 2));
      B2 &= Ca1[1].substring(1, 2).equals(Ca1[3].substring(1, 2));
      B2 = (B2) & (!Ca1[1].substring(1, 2).equals(LKoz));
      if (B2) {
        Stat[1] = 3;
      }
      B1 = Ca2[1].substring(1, 2).equals(Ca2[2].substring(1, 2));
      B1 &= Ca2[1].substring(1, 2).equals(Ca2[3].substring(1, 2));
      B1 &= Ca2[1].substring(1, 2).equals(LKoz);
      if (B1) {
        Stat[2] = 1;
      }
      B2 = Ca2[1].substring(1, 2).equals(Ca2[2].substring(1, 2));
      B2 &= Ca2[1].substring(1, 2).equals(Ca2[3].substring(1, 2));
      B2 = (B2) & (!Ca2[1].substring(1, 2).equals(LKoz));
      if (B2) {
        Stat[2] = 3;
      }
    }
    // With four cards the same suit rules apply, and then the count of "Т" cards overrides them:
    // four give 2 and three give 4. Three "Т" cards are of different suits, so they never coincide
    // with a one-suit hand.
    if (LKozel == 4) {
      boolean B1 = Ca1[1].substring(1, 2).equals(Ca1[2].substring(1, 2));
      B1 &= Ca1[1].substring(1, 2).equals(Ca1[3].substring(1, 2));
      B1 &= Ca1[1].substring(1, 2).equals(Ca1[4].substring(1, 2));
      B1 &= Ca1[1].substring(1, 2).equals(LKoz);
      if (B1) {
        Stat[1] = 1;
      }
      boolean B2 = Ca1[1].substring(1, 2).equals(Ca1[2].substring(1, 2));
      B2 &= Ca1[1].substring(1, 2).equals(Ca1[3].substring(1, 2));
      B2 &= Ca1[1].substring(1, 2).equals(Ca1[4].substring(1, 2));
      B2 = (B2) & (!Ca1[1].substring(1, 2).equals(LKoz));
      if (B2) {
        Stat[1] = 3;
      }
      B1 = Ca2[1].substring(1, 2).equals(Ca2[2].substring(1, 2));
      B1 &= Ca2[1].substring(1, 2).equals(Ca2[3].substring(1, 2));
      B1 &= Ca2[1].substring(1, 2).equals(Ca2[4].substring(1, 2));
      B1 &= Ca2[1].substring(1, 2).equals(LKoz);
      if (B1) {
        Stat[2] = 1;
      }
      B2 = Ca2[1].substring(1, 2).equals(Ca2[2].substring(1, 2));
      B2 &= Ca2[1].substring(1, 2).equals(Ca2[3].substring(1, 2));
      B2 &= Ca2[1].substring(1, 2).equals(Ca2[4].substring(1, 2));
      B2 = (B2) & (!Ca2[1].substring(1, 2).equals(LKoz));
      if (B2) {
        Stat[2] = 3;
      }
      byte T1 = 0;
      for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
        if (Ca1[i].substring(0, 1).equals("Т")) {
          T1 = (byte)(T1 + 1);
        }
      }
      byte T2 = 0;
      for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
        if (Ca2[i].substring(0, 1).equals("Т")) {
          T2 = (byte)(T2 + 1);
        }
      }
      if (T1 == 4) {
        Stat[1] = 2;
      }
      if (T1 == 3) {
        Stat[1] = 4;
      }
      if (T2 == 4) {
        Stat[2] = 2;
      }
      if (T2 == 3) {
        Stat[2] = 4;
      }
    }
    // The lower rank wins. When both are 5, N becomes LHod but Stat[N] is 5, so no code below
    // matches and the result stays 0.
    if (Stat[1] < Stat[2]) {
      N = 1;
    }
    if (Stat[1] > Stat[2]) {
      N = 2;
    }
    if (Stat[1] == Stat[2]) {
      N = LHod;
    }
    // The result is Stat[N] * 10 + N. For example, Ca1 = "6п","Дп","Тп" with trump "п" ranks 1,
    // Ca2 with mixed suits ranks 5, so N is 1 and the result is 11. A second hand with three "Т"
    // cards beside an empty first hand gives 42.
    if ((N == 1) & (Stat[N] == 1)) {
      Result = 11;
    }
    if ((N == 2) & (Stat[N] == 1)) {
      Result = 12;
    }
    if ((N == 1) & (Stat[N] == 2)) {
      Result = 21;
    }
    if ((N == 2) & (Stat[N] == 2)) {
      Result = 22;
    }
    if ((N == 1) & (Stat[N] == 3)) {
      Result = 31;
    }
    if ((N == 2) & (Stat[N] == 3)) {
      Result = 32;
    }
    if ((N == 1) & (Stat[N] == 4)) {
      Result = 41;
    }
    if ((N == 2) & (Stat[N] == 4)) {
      Result = 42;
    }
    return Result;
  }

  /**
   * Returns the last slot 1..4 whose string equals Card, or 0 when none does. DrawGame030 uses it
   * because the hand is re-sorted after each card leaves, which makes stored slot numbers go
   * stale.
   */
  public static final byte Find_Card(String[] CardsI, String Card) {
    byte Result = 0;

    for (byte i = 1; i <= 4; i++) {
      if (CardsI[i].equals(Card)) {
        Result = i;
      }
    }
    return Result;
  }

  /**
   * Picks the cards the PC leads with, as slot numbers in a TN4 (0 = none). It works through the
   * rules in order, from a whole one-suit hand, through a trump card that would bring Sco to the
   * winning total, down to the lowest single card. Slot 3 (Kozel 3) or the last filled slot (Kozel
   * 4) is the only one tested for the trump rules.
   */
  public static final TN4 CoHodInt1(String[] CardsI, byte[] CardsJ, String LKoz, String[] LBito, String Vs, byte LOch, int Sco, byte LKozel)
  {
    TN4 Mas4 = new TN4();
    Mas4.N1 = 0; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;

    // With three cards, all three are led when they share a real suit; the "#" test keeps empty
    // slots out.
    if (LKozel == 3)
    {
      boolean B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
      B1 &= CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
      B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
      if (B1)
      {
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3;
        return Mas4;
      }

      // Each threshold is 31 minus the card's points: 20 + 11 for Т, 21 + 10 for "1", 27 + 4 for
      // К, 28 + 3 for Д, 29 + 2 for В. A lower trump card qualifies only when every higher trump
      // above it is already counted by InBito.
      B1 = Sco >= 20;
      B1 &= CardsI[3].equals("Т" + LKoz);
      if (B1)
      {
        Mas4.N1 = 3; Mas4.N2 = 0; Mas4.N3 = 0;
        return Mas4;
      }

      B1 = Sco >= 21;
      B1 &= CardsI[3].equals("1" + LKoz);
      B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
      if (B1)
      {
        Mas4.N1 = 3; Mas4.N2 = 0; Mas4.N3 = 0;
        return Mas4;
      }

      B1 = Sco >= 27;
      B1 &= CardsI[3].equals("К" + LKoz);
      B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
      B1 &= InBito("1" + LKoz, LBito, Vs, LOch);
      if (B1)
      {
        Mas4.N1 = 3; Mas4.N2 = 0; Mas4.N3 = 0;
        return Mas4;
      }

      B1 = Sco >= 28;
      B1 &= CardsI[3].equals("Д" + LKoz);
      B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
      B1 &= InBito("1" + LKoz, LBito, Vs, LOch);
      B1 &= InBito("К" + LKoz, LBito, Vs, LOch);
      if (B1)
      {
        Mas4.N1 = 3; Mas4.N2 = 0; Mas4.N3 = 0;
        return Mas4;
      }

      B1 = Sco >= 29;
      B1 &= CardsI[3].equals("В" + LKoz);
      B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
      B1 &= InBito("1" + LKoz, LBito, Vs, LOch);
      B1 &= InBito("К" + LKoz, LBito, Vs, LOch);
      B1 &= InBito("Д" + LKoz, LBito, Vs, LOch);
      if (B1)
      {
        Mas4.N1 = 3; Mas4.N2 = 0; Mas4.N3 = 0;
        return Mas4;
      }

      // Otherwise a same-suit pair is led, checking slots 1-2, then 1-3, then 2-3.
      B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
      B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
      if (B1)
      {
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 0;
        return Mas4;
      }

      B1 = CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
      B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
      if (B1)
      {
        Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 0;
        return Mas4;
      }

      B1 = CardsI[2].substring(1, 2).equals(CardsI[3].substring(1, 2));
      B1 = (B1) & (!CardsI[2].substring(1, 2).equals("#"));
      if (B1)
      {
        Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 0;
        return Mas4;
      }

      // Otherwise the lowest non-trump card by ordering value 1..9 is led alone. Empty slots carry
      // 99 and never match.
      for (byte i = 1; i <= 9; i = (byte)(i + 1)) {
        for (byte j = 1; j <= 3; j = (byte)(j + 1))
        {
          B1 = CardsJ[j] == i;
          B1 = (B1) & (!CardsI[j].substring(1, 2).equals(LKoz));
          if (B1)
          {
            Mas4.N1 = j; Mas4.N2 = 0; Mas4.N3 = 0;
            return Mas4;
          }
        }
      }
      // Reached only when every card is trump or empty: the lowest card is led.
      for (byte i = 1; i <= 9; i = (byte)(i + 1)) {
        for (byte j = 1; j <= 3; j = (byte)(j + 1))
        {
          if (CardsJ[j] == i)
          {
            Mas4.N1 = j; Mas4.N2 = 0; Mas4.N3 = 0;
            return Mas4;
          }
        }
      }
    }

    // With four cards the tests are if/else, so the first match wins: a one-suit hand, four "Т"
    // cards, then any three "Т" cards led together.
    if (LKozel == 4)
    {
      boolean B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
      B1 &= CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
      B1 &= CardsI[1].substring(1, 2).equals(CardsI[4].substring(1, 2));
      B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
      if (B1) {
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 4;
      }
      else if ((CardsI[1].substring(0, 1).equals("Т")) & 
        (CardsI[2].substring(0, 1).equals("Т")) & 
        (CardsI[3].substring(0, 1).equals("Т")) & 
        (CardsI[4].substring(0, 1).equals("Т"))) {
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 4;
      }
      else if ((CardsI[1].substring(0, 1).equals("Т")) & 
        (CardsI[2].substring(0, 1).equals("Т")) & 
        (CardsI[3].substring(0, 1).equals("Т"))) {
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 0;
      }
      else if ((CardsI[1].substring(0, 1).equals("Т")) & 
        (CardsI[2].substring(0, 1).equals("Т")) & 
        (CardsI[4].substring(0, 1).equals("Т"))) {
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 4; Mas4.N4 = 0;
      }
      else if ((CardsI[1].substring(0, 1).equals("Т")) & 
        (CardsI[3].substring(0, 1).equals("Т")) & 
        (CardsI[4].substring(0, 1).equals("Т"))) {
        Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 4; Mas4.N4 = 0;
      }
      else if ((CardsI[2].substring(0, 1).equals("Т")) & 
        (CardsI[3].substring(0, 1).equals("Т")) & 
        (CardsI[4].substring(0, 1).equals("Т"))) {
        Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 4; Mas4.N4 = 0;
      }
      else
      {
        // i ends as the last slot that is not "##", or 1 when all are empty; only that card is
        // tested by the trump rules.
        byte i = 1;
        if (!CardsI[1].equals("##")) {
          i = 1;
        }
        if (!CardsI[2].equals("##")) {
          i = 2;
        }
        if (!CardsI[3].equals("##")) {
          i = 3;
        }
        if (!CardsI[4].equals("##")) {
          i = 4;
        }
        // Same idea as the three-card rules, with 61 as the total: 50 + 11, 51 + 10, 57 + 4, 58 +
        // 3, 59 + 2.
        B1 = Sco >= 50;
        B1 &= CardsI[i].equals("Т" + LKoz);
        if (B1)
        {
          Mas4.N1 = i; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;
        }
        else
        {
          B1 = Sco >= 51;
          B1 &= CardsI[i].equals("1" + LKoz);
          B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
          if (B1)
          {
            Mas4.N1 = i; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;
          }
          else
          {
            B1 = Sco >= 57;
            B1 &= CardsI[i].equals("К" + LKoz);
            B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
            B1 &= InBito("1" + LKoz, LBito, Vs, LOch);
            if (B1)
            {
              Mas4.N1 = i; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;
            }
            else
            {
              B1 = Sco >= 58;
              B1 &= CardsI[i].equals("Д" + LKoz);
              B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
              B1 &= InBito("1" + LKoz, LBito, Vs, LOch);
              B1 &= InBito("К" + LKoz, LBito, Vs, LOch);
              if (B1)
              {
                Mas4.N1 = i; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;
              }
              else
              {
                B1 = Sco >= 59;
                B1 &= CardsI[i].equals("В" + LKoz);
                B1 &= InBito("Т" + LKoz, LBito, Vs, LOch);
                B1 &= InBito("1" + LKoz, LBito, Vs, LOch);
                B1 &= InBito("К" + LKoz, LBito, Vs, LOch);
                B1 &= InBito("Д" + LKoz, LBito, Vs, LOch);
                if (B1)
                {
                  Mas4.N1 = i; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;
                }
                else
                {
                  // Then any same-suit triple is led, tested in the order 1-2-3, 1-2-4, 1-3-4,
                  // 2-3-4.
                  B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
                  B1 &= CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
                  B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
                  if (B1)
                  {
                    Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 0;
                  }
                  else
                  {
                    B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
                    B1 &= CardsI[1].substring(1, 2).equals(CardsI[4].substring(1, 2));
                    B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
                    if (B1)
                    {
                      Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 4; Mas4.N4 = 0;
                    }
                    else
                    {
                      B1 = CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
                      B1 &= CardsI[1].substring(1, 2).equals(CardsI[4].substring(1, 2));
                      B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
                      if (B1)
                      {
                        Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 4; Mas4.N4 = 0;
                      }
                      else
                      {
                        B1 = CardsI[2].substring(1, 2).equals(CardsI[3].substring(1, 2));
                        B1 &= CardsI[2].substring(1, 2).equals(CardsI[4].substring(1, 2));
                        B1 = (B1) & (!CardsI[2].substring(1, 2).equals("#"));
                        if (B1)
                        {
                          Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 4; Mas4.N4 = 0;
                        }
                        else
                        {
                          // Then a same-suit pair is led; N4 keeps the 0 set at the start.
                          B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
                          B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
                          if (B1)
                          {
                            Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 0;
                          }
                          else
                          {
                            B1 = CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
                            B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
                            if (B1)
                            {
                              Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 0;
                            }
                            else
                            {
                              B1 = CardsI[1].substring(1, 2).equals(CardsI[4].substring(1, 2));
                              B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
                              if (B1)
                              {
                                Mas4.N1 = 1; Mas4.N2 = 4; Mas4.N3 = 0;
                              }
                              else
                              {
                                B1 = CardsI[2].substring(1, 2).equals(CardsI[3].substring(1, 2));
                                B1 = (B1) & (!CardsI[2].substring(1, 2).equals("#"));
                                if (B1)
                                {
                                  Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 0;
                                }
                                else
                                {
                                  B1 = CardsI[2].substring(1, 2).equals(CardsI[4].substring(1, 2));
                                  B1 = (B1) & (!CardsI[2].substring(1, 2).equals("#"));
                                  if (B1)
                                  {
                                    Mas4.N1 = 2; Mas4.N2 = 4; Mas4.N3 = 0;
                                  }
                                  else
                                  {
                                    B1 = CardsI[3].substring(1, 2).equals(CardsI[4].substring(1, 2));
                                    B1 = (B1) & (!CardsI[3].substring(1, 2).equals("#"));
                                    if (B1)
                                    {
                                      Mas4.N1 = 3; Mas4.N2 = 4; Mas4.N3 = 0;
                                    }
                                    else
                                    {
                                      // Last resort, as in the three-card rules: the lowest
                                      // non-trump card, then the lowest card of any suit.
                                      for (i = 1; i <= 9; i = (byte)(i + 1)) {
                                        for (byte j = 1; j <= 4; j = (byte)(j + 1))
                                        {
                                          B1 = CardsJ[j] == i;
                                          B1 = (B1) & (!CardsI[j].substring(1, 2).equals(LKoz));
                                          if (B1)
                                          {
                                            Mas4.N1 = j; Mas4.N2 = 0; Mas4.N3 = 0;
                                            return Mas4;
                                          }
                                        }
                                      }
                                      for (i = 1; i <= 9; i = (byte)(i + 1)) {
                                        for (byte j = 1; j <= 4; j = (byte)(j + 1))
                                        {
                                          B1 = CardsJ[j] == i;
                                          if (B1)
                                          {
                                            Mas4.N1 = j; Mas4.N2 = 0; Mas4.N3 = 0;
                                            return Mas4;
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // All slots stay 0 when nothing matched, for example when Kozel is neither 3 nor 4 or the hand
    // has no cards.
    return Mas4;
  }

  /**
   * Adds slots 1..4 of both arrays into a byte. CoHodInt2 passes ordering values, where unset
   * slots hold 0, so a one-card table with one candidate gives just the two cards' values.
   */
  public static final byte Stoim(byte[] A1, byte[] A2)
  {
    byte j = 0;
    for (byte i = 1; i <= 4; i = (byte)(i + 1))
      j = (byte)(j + A1[i]);
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      j = (byte)(j + A2[i]);
    }
    return j;
  }

  /**
   * Picks the PC's answer to the cards on the attack row Stol1I. It tries orderings of its own
   * cards in Ca2 and Do2, and it keeps the first one for which Who_Take, called with the attacker
   * set to 2, returns 1, meaning the candidate row takes. Each branch covers one count of filled
   * table slots, and N1.. gives the hand slot to place in table slot 1, 2 and so on.
   */
  public static final TN4 CoHodInt2(String[] CardsI, byte[] CardsJ, String LKoz, String[] Stol1I, byte[] Stol1J, int Sco1, int Sco2, byte LKozel)
  {
    TN4 Mas4 = new TN4();
    Mas4.N1 = 0; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;

    // Candidate slots start as "##" with value 0, so in Who_Take an unfilled candidate slot facing
    // a table card counts as lost.
    String[] Ca2 = new String[5];
    byte[] Do2 = new byte[5];
    byte PairSlot = 1;
    byte OddSlot = 1;

    for (byte i = 1; i <= 4; i = (byte)(i + 1))
      Ca2[i] = "##";
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Do2[i] = 0;
    }
    if (LKozel == 3)
    {
      // Three attack cards: all six orderings of the three hand cards are tried, and the first
      // that takes is returned; if none does, 1-2-3 is returned.
      boolean B1 = Stol1I[1].equals("##");
      B1 = (B1) | (Stol1I[2].equals("##"));
      B1 = (B1) | (Stol1I[3].equals("##"));
      if (!B1)
      {
        for (byte i = 1; i <= 6; i = (byte)(i + 1))
        {
          if (i == 1) {
            Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3;
          }
          if (i == 2) {
            Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 2;
          }
          if (i == 3) {
            Mas4.N1 = 2; Mas4.N2 = 1; Mas4.N3 = 3;
          }
          if (i == 4) {
            Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 1;
          }
          if (i == 5) {
            Mas4.N1 = 3; Mas4.N2 = 1; Mas4.N3 = 2;
          }
          if (i == 6) {
            Mas4.N1 = 3; Mas4.N2 = 2; Mas4.N3 = 1;
          }
          Ca2[1] = CardsI[Mas4.N1];
          Do2[1] = CardsJ[Mas4.N1];
          Ca2[2] = CardsI[Mas4.N2];
          Do2[2] = CardsJ[Mas4.N2];
          Ca2[3] = CardsI[Mas4.N3];
          Do2[3] = CardsJ[Mas4.N3];
          if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
            return Mas4;
        }
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3;
        return Mas4;
      }

      // One attack card: first, any single card that takes and also brings Sco1 to 31 by Stoim.
      // For example, with "Кч" on the table, "Тч" in hand and Sco1 15, Who_Take gives 1 and 15 + 7
      // + 9 = 31, so "Тч" is played.
      B1 = !Stol1I[1].equals("##");
      B1 &= Stol1I[2].equals("##");
      B1 &= Stol1I[3].equals("##");
      if (B1)
      {
        for (byte i = 1; i <= 3; i = (byte)(i + 1))
        {
          Ca2[1] = CardsI[i];
          Do2[1] = CardsJ[i];
          B1 = Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1;
          B1 &= Stoim(Stol1J, Do2) + Sco1 >= 31;
          if (B1)
          {
            Mas4.N1 = i;
            return Mas4;
          }
        }
        // Next, the strongest non-trump card that takes, searching ordering values from 9 down.
        for (byte j = 9; j >= 1; j = (byte)(j - 1)) {
          for (byte i = 1; i <= 3; i = (byte)(i + 1)) {
            B1 = CardsJ[i] == j;
            B1 = (B1) & (!CardsI[i].substring(1, 2).equals(LKoz));
            if (B1)
            {
              Ca2[1] = CardsI[i];
              Do2[1] = CardsJ[i];
              if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
              {
                Mas4.N1 = i;
                return Mas4;
              }
            }
          }
        }
        // Next, the strongest trump card that takes.
        for (byte j = 9; j >= 1; j = (byte)(j - 1)) {
          for (byte i = 1; i <= 3; i = (byte)(i + 1)) {
            B1 = CardsJ[i] == j;
            B1 &= CardsI[i].substring(1, 2).equals(LKoz);
            if (B1)
            {
              Ca2[1] = CardsI[i];
              Do2[1] = CardsJ[i];
              if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
              {
                Mas4.N1 = i;
                return Mas4;
              }
            }
          }
        }
        // If nothing takes and the hand is all one suit, slot 1 is given up.
        B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
        B1 &= CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
        B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
        if (B1)
        {
          Mas4.N1 = 1;
          return Mas4;
        }

        // PairSlot is one card of the same-suit pair and OddSlot the odd card out. Only one pair
        // can match here, because a full same-suit hand returned above.
        boolean B2 = false;
        B1 = CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2));
        B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
        if (B1)
        {
          B2 = true; PairSlot = 1; OddSlot = 3;
        }
        B1 = CardsI[1].substring(1, 2).equals(CardsI[3].substring(1, 2));
        B1 = (B1) & (!CardsI[1].substring(1, 2).equals("#"));
        if (B1)
        {
          B2 = true; PairSlot = 1; OddSlot = 2;
        }
        B1 = CardsI[2].substring(1, 2).equals(CardsI[3].substring(1, 2));
        B1 = (B1) & (!CardsI[2].substring(1, 2).equals("#"));
        if (B1)
        {
          B2 = true; PairSlot = 2; OddSlot = 1;
        }
        if (B2)
        {
          // A non-trump odd card of rank 6, 7, 8 or 9 is discarded first. Otherwise the weaker of
          // PairSlot and OddSlot by strength is played.
          B1 = CardsI[OddSlot].substring(0, 1).equals("6");
          B1 |= CardsI[OddSlot].substring(0, 1).equals("7");
          B1 |= CardsI[OddSlot].substring(0, 1).equals("8");
          B1 |= CardsI[OddSlot].substring(0, 1).equals("9");
          B1 = (B1) & (!CardsI[OddSlot].substring(1, 2).equals(LKoz));
          if (B1)
          {
            Mas4.N1 = OddSlot;
            return Mas4;
          }

          if (CardsJ[PairSlot] < CardsJ[OddSlot])
          {
            Mas4.N1 = PairSlot;
            return Mas4;
          }

          if (CardsJ[OddSlot] < CardsJ[PairSlot])
          {
            Mas4.N1 = OddSlot;
            return Mas4;
          }
        }

        // Otherwise the lowest non-trump card with ordering value 1..4 (ranks 6 to 9 in b1's
        // table) is dropped.
        for (byte j = 1; j <= 4; j = (byte)(j + 1)) {
          for (byte i = 1; i <= 3; i = (byte)(i + 1)) {
            B1 = CardsJ[i] == j;
            B1 = (B1) & (!CardsI[i].substring(1, 2).equals(LKoz));
            if (B1)
            {
              Mas4.N1 = i;
              return Mas4;
            }
          }
        }
        // Finally the lowest card by ordering value, taking a non-trump before a trump at the same
        // value.
        for (byte j = 1; j <= 9; j = (byte)(j + 1)) {
          for (byte i = 1; i <= 3; i = (byte)(i + 1)) {
            B1 = CardsJ[i] == j;
            B1 = (B1) & (!CardsI[i].substring(1, 2).equals(LKoz));
            if (B1)
            {
              Mas4.N1 = i;
              return Mas4;
            }
            B1 = CardsJ[i] == j;
            B1 &= CardsI[i].substring(1, 2).equals(LKoz);
            if (B1)
            {
              Mas4.N1 = i;
              return Mas4;
            }
          }
        }
      }

      // Two attack cards: all six ordered pairs from three hand cards are tried; the fallback is
      // slots 1 and 2.
      B1 = !Stol1I[1].equals("##");
      B1 &= !Stol1I[2].equals("##");
      B1 &= Stol1I[3].equals("##");
      if (B1)
      {
        for (byte i = 1; i <= 6; i = (byte)(i + 1))
        {
          if (i == 1) {
            Mas4.N1 = 1; Mas4.N2 = 2;
          }
          if (i == 2) {
            Mas4.N1 = 2; Mas4.N2 = 1;
          }
          if (i == 3) {
            Mas4.N1 = 1; Mas4.N2 = 3;
          }
          if (i == 4) {
            Mas4.N1 = 3; Mas4.N2 = 1;
          }
          if (i == 5) {
            Mas4.N1 = 2; Mas4.N2 = 3;
          }
          if (i == 6) {
            Mas4.N1 = 3; Mas4.N2 = 2;
          }
          Ca2[1] = CardsI[Mas4.N1];
          Do2[1] = CardsJ[Mas4.N1];
          Ca2[2] = CardsI[Mas4.N2];
          Do2[2] = CardsJ[Mas4.N2];
          if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
            return Mas4;
        }
        Mas4.N1 = 1; Mas4.N2 = 2;
        return Mas4;
      }
    }

    // With four-card hands the branches repeat for four, three, one and two filled table slots.
    if (LKozel == 4)
    {
      boolean B1 = Stol1I[1].equals("##");
      B1 = (B1) | (Stol1I[2].equals("##"));
      B1 = (B1) | (Stol1I[3].equals("##"));
      B1 = (B1) | (Stol1I[4].equals("##"));
      if (!B1)
      {
        // Four attack cards: all 24 orderings of the four hand cards are tried; the fallback is
        // 1-2-3-4.
        for (byte i = 1; i <= 24; i = (byte)(i + 1))
        {
          if (i == 1) {
            Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 4;
          }
          if (i == 2) {
            Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 4; Mas4.N4 = 3;
          }
          if (i == 3) {
            Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 2; Mas4.N4 = 4;
          }
          if (i == 4) {
            Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 4; Mas4.N4 = 2;
          }
          if (i == 5) {
            Mas4.N1 = 1; Mas4.N2 = 4; Mas4.N3 = 2; Mas4.N4 = 3;
          }
          if (i == 6) {
            Mas4.N1 = 1; Mas4.N2 = 4; Mas4.N3 = 3; Mas4.N4 = 2;
          }
          if (i == 7) {
            Mas4.N1 = 2; Mas4.N2 = 1; Mas4.N3 = 3; Mas4.N4 = 4;
          }
          if (i == 8) {
            Mas4.N1 = 2; Mas4.N2 = 1; Mas4.N3 = 4; Mas4.N4 = 3;
          }
          if (i == 9) {
            Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 1; Mas4.N4 = 4;
          }
          if (i == 10) {
            Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 4; Mas4.N4 = 1;
          }
          if (i == 11) {
            Mas4.N1 = 2; Mas4.N2 = 4; Mas4.N3 = 1; Mas4.N4 = 3;
          }
          if (i == 12) {
            Mas4.N1 = 2; Mas4.N2 = 4; Mas4.N3 = 3; Mas4.N4 = 1;
          }
          if (i == 13) {
            Mas4.N1 = 3; Mas4.N2 = 2; Mas4.N3 = 1; Mas4.N4 = 4;
          }
          if (i == 14) {
            Mas4.N1 = 3; Mas4.N2 = 2; Mas4.N3 = 4; Mas4.N4 = 1;
          }
          if (i == 15) {
            Mas4.N1 = 3; Mas4.N2 = 1; Mas4.N3 = 2; Mas4.N4 = 4;
          }
          if (i == 16) {
            Mas4.N1 = 3; Mas4.N2 = 1; Mas4.N3 = 4; Mas4.N4 = 2;
          }
          if (i == 17) {
            Mas4.N1 = 3; Mas4.N2 = 4; Mas4.N3 = 2; Mas4.N4 = 1;
          }
          if (i == 18) {
            Mas4.N1 = 3; Mas4.N2 = 4; Mas4.N3 = 1; Mas4.N4 = 2;
          }
          if (i == 19) {
            Mas4.N1 = 4; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 1;
          }
          if (i == 20) {
            Mas4.N1 = 4; Mas4.N2 = 2; Mas4.N3 = 1; Mas4.N4 = 3;
          }
          if (i == 21) {
            Mas4.N1 = 4; Mas4.N2 = 3; Mas4.N3 = 2; Mas4.N4 = 1;
          }
          if (i == 22) {
            Mas4.N1 = 4; Mas4.N2 = 3; Mas4.N3 = 1; Mas4.N4 = 2;
          }
          if (i == 23) {
            Mas4.N1 = 4; Mas4.N2 = 1; Mas4.N3 = 2; Mas4.N4 = 3;
          }
          if (i == 24) {
            Mas4.N1 = 4; Mas4.N2 = 1; Mas4.N3 = 3; Mas4.N4 = 2;
          }

          Ca2[1] = CardsI[Mas4.N1];
          Do2[1] = CardsJ[Mas4.N1];
          Ca2[2] = CardsI[Mas4.N2];
          Do2[2] = CardsJ[Mas4.N2];
          Ca2[3] = CardsI[Mas4.N3];
          Do2[3] = CardsJ[Mas4.N3];
          Ca2[4] = CardsI[Mas4.N4];
          Do2[4] = CardsJ[Mas4.N4];
          if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
            return Mas4;
        }
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3; Mas4.N4 = 4;
        return Mas4;
      }

      // The check for three filled slots is built in two steps, and it needs slots 1, 2 and 3
      // filled with slot 4 empty.
      boolean B11 = !Stol1I[1].equals("##");
      B1 = (!Stol1I[2].equals("##") & B11);
      if (B1)
      {
        B1 = !Stol1I[3].equals("##");
        B1 = (B1) & (Stol1I[4].equals("##"));
      }

      if (B1)
      {
        // The 24 cases are every ordered choice of three of the four hand slots (4 × 3 × 2).
        for (byte i = 1; i <= 24; i = (byte)(i + 1))
        {
          if (i == 1) {
            Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3;
          }
          if (i == 2) {
            Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 2;
          }
          if (i == 3) {
            Mas4.N1 = 2; Mas4.N2 = 1; Mas4.N3 = 3;
          }
          if (i == 4) {
            Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 1;
          }
          if (i == 5) {
            Mas4.N1 = 3; Mas4.N2 = 1; Mas4.N3 = 2;
          }
          if (i == 6) {
            Mas4.N1 = 3; Mas4.N2 = 2; Mas4.N3 = 1;
          }
          if (i == 7) {
            Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 4;
          }
          if (i == 8) {
            Mas4.N1 = 1; Mas4.N2 = 4; Mas4.N3 = 2;
          }
          if (i == 9) {
            Mas4.N1 = 2; Mas4.N2 = 1; Mas4.N3 = 4;
          }
          if (i == 10) {
            Mas4.N1 = 2; Mas4.N2 = 4; Mas4.N3 = 1;
          }
          if (i == 11) {
            Mas4.N1 = 4; Mas4.N2 = 1; Mas4.N3 = 2;
          }
          if (i == 12) {
            Mas4.N1 = 4; Mas4.N2 = 2; Mas4.N3 = 1;
          }
          if (i == 13) {
            Mas4.N1 = 1; Mas4.N2 = 4; Mas4.N3 = 3;
          }
          if (i == 14) {
            Mas4.N1 = 1; Mas4.N2 = 3; Mas4.N3 = 4;
          }
          if (i == 15) {
            Mas4.N1 = 4; Mas4.N2 = 1; Mas4.N3 = 3;
          }
          if (i == 16) {
            Mas4.N1 = 4; Mas4.N2 = 3; Mas4.N3 = 1;
          }
          if (i == 17) {
            Mas4.N1 = 3; Mas4.N2 = 1; Mas4.N3 = 4;
          }
          if (i == 18) {
            Mas4.N1 = 3; Mas4.N2 = 4; Mas4.N3 = 1;
          }
          if (i == 19) {
            Mas4.N1 = 4; Mas4.N2 = 2; Mas4.N3 = 3;
          }
          if (i == 20) {
            Mas4.N1 = 4; Mas4.N2 = 3; Mas4.N3 = 2;
          }
          if (i == 21) {
            Mas4.N1 = 2; Mas4.N2 = 4; Mas4.N3 = 3;
          }
          if (i == 22) {
            Mas4.N1 = 2; Mas4.N2 = 3; Mas4.N3 = 4;
          }
          if (i == 23) {
            Mas4.N1 = 3; Mas4.N2 = 4; Mas4.N3 = 2;
          }
          if (i == 24) {
            Mas4.N1 = 3; Mas4.N2 = 2; Mas4.N3 = 4;
          }
          Ca2[1] = CardsI[Mas4.N1];
          Do2[1] = CardsJ[Mas4.N1];
          Ca2[2] = CardsI[Mas4.N2];
          Do2[2] = CardsJ[Mas4.N2];
          Ca2[3] = CardsI[Mas4.N3];
          Do2[3] = CardsJ[Mas4.N3];
          if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
            return Mas4;
        }
        Mas4.N1 = 1; Mas4.N2 = 2; Mas4.N3 = 3;
        return Mas4;
      }

      // One attack card: the first hand card that takes, or slot 1 when none does.
      B1 = !Stol1I[1].equals("##");
      B1 &= Stol1I[2].equals("##");
      B1 &= Stol1I[3].equals("##");
      B1 &= Stol1I[4].equals("##");
      if (B1)
      {
        for (byte i = 1; i <= 4; i = (byte)(i + 1))
        {
          Ca2[1] = CardsI[i];
          Do2[1] = CardsJ[i];
          if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
          {
            Mas4.N1 = i;
            return Mas4;
          }
        }
        Mas4.N1 = 1;
        return Mas4;
      }

      // Two attack cards: the 12 ordered pairs from four hand slots (4 × 3); the fallback is slots
      // 1 and 2.
      B1 = !Stol1I[1].equals("##");
      B1 &= !Stol1I[2].equals("##");
      B1 &= Stol1I[3].equals("##");
      B1 &= Stol1I[4].equals("##");
      if (B1)
      {
        for (byte i = 1; i <= 12; i = (byte)(i + 1))
        {
          if (i == 1) {
            Mas4.N1 = 1; Mas4.N2 = 2;
          }
          if (i == 2) {
            Mas4.N1 = 2; Mas4.N2 = 1;
          }
          if (i == 3) {
            Mas4.N1 = 1; Mas4.N2 = 3;
          }
          if (i == 4) {
            Mas4.N1 = 3; Mas4.N2 = 1;
          }
          if (i == 5) {
            Mas4.N1 = 2; Mas4.N2 = 3;
          }
          if (i == 6) {
            Mas4.N1 = 3; Mas4.N2 = 2;
          }
          if (i == 7) {
            Mas4.N1 = 1; Mas4.N2 = 4;
          }
          if (i == 8) {
            Mas4.N1 = 4; Mas4.N2 = 1;
          }
          if (i == 9) {
            Mas4.N1 = 2; Mas4.N2 = 4;
          }
          if (i == 10) {
            Mas4.N1 = 4; Mas4.N2 = 2;
          }
          if (i == 11) {
            Mas4.N1 = 3; Mas4.N2 = 4;
          }
          if (i == 12) {
            Mas4.N1 = 4; Mas4.N2 = 3;
          }
          Ca2[1] = CardsI[Mas4.N1];
          Do2[1] = CardsJ[Mas4.N1];
          Ca2[2] = CardsI[Mas4.N2];
          Do2[2] = CardsJ[Mas4.N2];
          if (Who_Take((byte)2, LKoz, Stol1I, Ca2, Stol1J, Do2, LKozel) == 1)
            return Mas4;
        }
        Mas4.N1 = 1; Mas4.N2 = 2;
        return Mas4;
      }
    }

    // An empty table, or a pattern none of the branches covers, returns all zeros.
    return Mas4;
  }

  /**
   * Returns a TN4 with all four slots 0, the same value Hod_Alls returns when NH is neither 1 nor
   * 2.
   */
  public static final TN4 Hod_AllsS() {
    TN4 Mas4 = new TN4();
    Mas4.N1 = 0; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;
    return Mas4;
  }

  /**
   * Routes the PC's choice by NH: 1 leads through CoHodInt1 with only Sco1, and 2 answers the
   * attack row through CoHodInt2. DrawGame030 passes CARDS.Number_Hod as NH and Mn[1], Mn[2] as
   * the scores.
   */
  public static final TN4 Hod_Alls(String[] CardsI, byte[] CardsJ, String LKoz, String[] Stol1I, byte[] Stol1J, String[] LBito, int Sco1, int Sco2, byte LKozel, byte NH, String Vs, byte LOch)
  {
    TN4 Mas4 = new TN4();
    Mas4.N1 = 0; Mas4.N2 = 0; Mas4.N3 = 0; Mas4.N4 = 0;

    if (NH == 1) {
      Mas4 = CoHodInt1(CardsI, CardsJ, LKoz, LBito, Vs, LOch, Sco1, LKozel);
    }
    if (NH == 2) {
      Mas4 = CoHodInt2(CardsI, CardsJ, LKoz, Stol1I, Stol1J, Sco1, Sco2, LKozel);
    }
    return Mas4;
  }

  /**
   * Empties both table rows and resets both slot counters to 1; it must run before a new trick so
   * that the checks on Stol_I1[1] == "##" see an empty table.
   */
  public static final void Nul_Sm_Kon()
  {
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Stol_I1[i] = "##";
    }
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Stol_J1[i] = 0;
    }
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Stol_K1[i] = 0;
    }
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Stol_I2[i] = "##";
    }
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Stol_J2[i] = 0;
    }
    for (byte i = 1; i <= 4; i = (byte)(i + 1)) {
      Stol_K2[i] = 0;
    }
    Och_Attack = 1; Och_Otbiv = 1;
  }

  /**
   * Draws one frame onto BMIn and moves the game forward according to CARDS.XX and CARDS.YY. Its
   * blocks run top to bottom, so one call can pass through several: the first-move check can set
   * YY to 1, and then the flight start and the first flight step run in the same call. XX 0 deals
   * and shows the start screen, XX 2 with YY 0 waits for the user, XX 3 with YY 10 waits for Ok,
   * and XX 5 shows the result. Every flight step and landing sets CARDS.Invalidate before
   * returning.
   */
  public static final Bitmap DrawGame030(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi)
  {
    Bitmap BM = BMIn;
    Canvas c = new Canvas(BM);
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setDither(true);
    p.setFilterBitmap(true);

    // The background is painted first on every call, so each frame redraws everything that is on
    // screen.
    c.drawBitmap(CARDS.BMBG, 0.0F, 0.0F, null);

    String S = "";
    String S7 = "";
    String S71 = "";
    String S72 = "";
    String S8 = "";

    byte i = 0; byte j = 0;

    CARDS.TCards1 Cards1 = new CARDS.TCards1();

    Cards1.CaI = new String[5];
    Cards1.CaJ = new byte[5];
    Cards1.CaK = new byte[5];

    S71 = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack);
    S72 = CARDS.GetStr("L_PerHod_", CARDS.W_L, activityDiD, Pack);
    S8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);

    // Start screen. YY 1 begins a new series, YY 2 comes from the result screen's next-deal tap,
    // and either one triggers a deal.
    if (CARDS.XX == 0)
    {
      // New series: wins go back to 0 and CARDS.Pula to 1.
      if (CARDS.YY == 1)
      {
        for (byte i1 = 1; i1 <= 2; i1 = (byte)(i1 + 1)) {
          Geld[i1] = 0;
        }
        CARDS.Pula = 1;
      }

      // Next deal: CARDS.Pula goes up by one, and offline so does the player's CARDS.Kon unless
      // GAMES.Demo is set.
      if (CARDS.YY == 2)
      {
        CARDS.Pula += 1;
        if (!GAMES.AcGameOn)
        {
          if (!GAMES.Demo) {
            CARDS.Kon[CARDS.NPlayer] += 1;
          }
          CARDS.Players[CARDS.NPlayer][3] = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
        }
      }
      // The deal runs once and leaves YY 0, so a redraw before Ok shows the same hand.
      if (CARDS.YY != 0)
      {
      // Player 1 is always named "PC"; player 2 takes the local player's name, or the nickname
      // when an online game is on.
      CARDS.Names[1] = "PC";
      if (!GAMES.AcGameOn) {
        CARDS.Names[2] = CARDS.Players[CARDS.NPlayer][1];
      }
      if (GAMES.AcGameOn) {
        CARDS.Names[2] = GAMES.AcUser.Nick;
      }
      // After the shuffle, hands take CARDS.d slots 1..2*Kozel, slot 36 gives the trump, and draws
      // continue from slot CARDS.Och.
      b1();

      // Both hands are cleared to "##" with 99 values first, so in a three-card game slot 4 stays
      // empty for Porydok, Find_Card and the hit test in Touch.
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        CARDS.cards_i[1][i] = "##";
      }
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        CARDS.cards_j[1][i] = 99;
      }
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        CARDS.cards_k[1][i] = 99;
      }
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        CARDS.cards_i[2][i] = "##";
      }
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        CARDS.cards_j[2][i] = 99;
      }
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        CARDS.cards_k[2][i] = 99;
      }
      for (i = 1; i <= 36; i = (byte)(i + 1)) {
        CARDS.Bito[i] = "##";
      }
      // Player 1 gets slots 1..Kozel and player 2 the next Kozel slots: with Kozel 4 these are 1-4
      // and 5-8.
      for (i = 1; i <= Kozel; i = (byte)(i + 1))
      {
        CARDS.cards_i[1][i] = CARDS.d[i];
        CARDS.cards_j[1][i] = CARDS.e[i];
        CARDS.cards_k[1][i] = CARDS.q[i];
      }

      for (i = (byte)(Kozel + 1); i <= Kozel * 2; i = (byte)(i + 1))
      {
        CARDS.cards_i[2][(i - Kozel)] = CARDS.d[i];
        CARDS.cards_j[2][(i - Kozel)] = CARDS.e[i];
        CARDS.cards_k[2][(i - Kozel)] = CARDS.q[i];
      }
      for (i = 1; i <= 2; i = (byte)(i + 1)) {
        CARDS.Kol_Cards[i] = Kozel;
      }
      CARDS.YY = 0;

      for (i = 1; i <= 2; i = (byte)(i + 1)) {
        Mn[i] = 0;
      }
      // The trump is the suit letter of slot 36, the last card the pile hands out; Go_koloda
      // receives CARDS.d[36] as its Op card.
      CARDS.Koz = CARDS.d[36].substring(1, 2);

      // The next pile slot is 2 * Kozel + 1. Each draw takes d[Och] and then adds 1, so Och
      // reaches 37 once the pile is empty, the value that several checks test.
      if (Kozel == 3) {
        CARDS.Och = 7;
      }
      if (Kozel == 4) {
        CARDS.Och = 9;
      }
      CARDS.Och_Bito = 1;

      CARDS.Num_h = 1;
      CARDS.Move = false;
      CARDS.Number_Hod = 1;
      Win = 0;

      WasBura = false;
      WasLet = false;

      // Deals alternate who moves first. For example, Kon 4 gives 4 % 2 + 1 = 1, so the PC starts,
      // and Kon 5 gives the user. Online the same rule uses KonL + Pula.
      if (!GAMES.AcGameOn) {
        CARDS.FHod = (byte)(CARDS.Kon[CARDS.NPlayer] % 2 + 1);
      }
      if (GAMES.AcGameOn) {
        CARDS.FHod = (byte)((CARDS0.AcGame.KonL + CARDS.Pula) % 2 + 1);
      }
      CARDS.Hod = CARDS.FHod;

      CARDS.RedItog = false;
      CARDS.ItogDone = false;

      CARDS.CanToMenu = false;
      CARDS.XX = 0;
      // The first mover also attacks first, and the table is emptied so that the first-move check,
      // which needs Stol_I1[1] == "##", runs once XX is set.
      WhoAttack = CARDS.FHod;
      WasBulk = false;
      Nul_Sm_Kon();
      }

      BM = CARDS.Popup(BM);

      // Each hand is re-sorted through Porydok before drawing, and its card count is taken from
      // the result. Only player 2's hand is drawn face up unless CARDS.TestOpenX is set.
      for (i = 1; i <= 2; i = (byte)(i + 1)) {
        Cards1 = CARDS.Porydok(CARDS.cards_i[i], CARDS.cards_j[i], CARDS.cards_k[i], 
          (byte)0, (byte)1, CARDS.Koz);
        for (j = 1; j <= 4; j = (byte)(j + 1))
        {
          CARDS.cards_i[i][j] = Cards1.CaI[j];
          CARDS.cards_j[i][j] = Cards1.CaJ[j];
          CARDS.cards_k[i][j] = Cards1.CaK[j];
          CARDS.Kol_Cards[i] = Cards1.KolC;
        }

        BM = DrawCards(BM, CARDS.cards_i[i], i == 2, CARDS.TestOpenX, i, 
          CARDS.Kol_Cards[i]);
      }
      CARDS.GSound = "S_TasoKo";

      try
      {
        // A 200 ms pause on the thread that calls this method.
        Thread.sleep(200L);
      }
      catch (InterruptedException localInterruptedException) {
      }

      for (i = 1; i <= 2; i = (byte)(i + 1)) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[i], "y", i);
      }

      // On the start screen the first button is enabled (last argument true) and the exit button
      // is disabled; Touch starts the deal when the first button is tapped while XX is 0.
      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S71, "", "", "red", 0, true);

      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, false);

      BM = TablizaN1(BM, activityDiD, Pack);

      for (i = 1; i <= 2; i = (byte)(i + 1))
      {
        BM = TabPlayers(BM, i, CARDS.Hod == i, Mn[i], Geld[i], 
          CARDS.M1, CARDS.M1);
      }
      BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, 
        CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
      return BM;
    }

    // The first-move check runs only at the start of a trick: Number_Hod 1, XX 1 or 2, no flight
    // under way, YY 0 and an empty attack row.
    boolean B1 = CARDS.XX == 1;
    boolean B2 = CARDS.XX == 2;
    B2 |= B1;
    B2 &= !CARDS.Move;
    B2 &= CARDS.YY == 0;

    if ((CARDS.Number_Hod == 1) & (B2) & 
      (Stol_I1[1].equals("##")))
    {
      // Och 37 means the pile is empty; the sound plays once per deal because WasBulk is then set.
      B1 = CARDS.Och >= 37;
      B1 &= !WasBulk;
      if (B1)
      {
        CARDS.GSound = "S_KoloNo";
        WasBulk = true;
      }

      // LHod is the current XX, so a tie between equal combinations goes to the player whose turn
      // it is.
      i = IsBura(CARDS.cards_i[1], CARDS.cards_i[2], CARDS.Koz, CARDS.XX, Kozel);
      B1 = i == 12;
      B1 |= i == 11;
      // A bura code ends the deal at once: the code minus 10 is the winner, and XX 5 sends the
      // next blocks to the result screen.
      if (B1) {
        S = CARDS.GetStr("L_MsBura_", CARDS.W_L, activityDiD, Pack);
        BM = CARDS.SayPlayers(BM, S, "b", i - 10);
        Win = (byte)(i - 10);
        WasBura = true;
        CARDS.XX = 5;
      }

      // The other combination codes do not end the deal. They show the announcement on the owner's
      // side and give that player the lead.
      B1 = i == 42;
      B1 |= i == 21; B1 |= i == 22; B1 |= i == 31; B1 |= i == 32; B1 |= i == 41;
      if (B1)
      {
        if ((i == 21) | (i == 22)) {
          S = CARDS.GetStr("L_Ms4Kon_", CARDS.W_L, activityDiD, Pack);
        }
        if ((i == 31) | (i == 32)) {
          S = CARDS.GetStr("L_MsLett_", CARDS.W_L, activityDiD, Pack);
        }
        if ((i == 41) | (i == 42)) {
          S = CARDS.GetStr("L_MsMosc_", CARDS.W_L, activityDiD, Pack);
        }
        // The code is reduced to its player number: 21, 31 or 41 give 1, and 22, 32 or 42 give 2.
        if ((i == 21) | (i == 31) | (i == 41)) {
          i = 1;
        }
        if ((i == 22) | (i == 32) | (i == 42)) {
          i = 2;
        }
        for (j = 1; j <= 2; j = (byte)(j + 1)) {
          BM = CARDS.SayPlayers(BM, CARDS.Names[j], "y", j);
        }
        BM = CARDS.SayPlayers(BM, S, "b", i);
        LetText = S;

        if (!WasLet) {
          CARDS.GSound = "S_PlMore";
        }
        // The announcing player becomes the one to move, the attacker, and the holder of the hand
        // marker.
        CARDS.XX = i;
        WhoAttack = CARDS.XX;
        CARDS.Hod = CARDS.XX;

        for (j = 1; j <= 2; j = (byte)(j + 1))
        {
          BM = TabPlayers(BM, j, j == i, Mn[j], Geld[j], CARDS.M1, 
            CARDS.M1);
        }
        WasLet = true;
      }

      // For the PC this sets YY 1, so the flight-start block further down plays its first card
      // within this same call.
      if (CARDS.XX == 1) {
        CARDS.YY = 1;
      }
    }
    byte k = 0;

    // Waiting for the user: the frame is redrawn as it stands and the method returns, leaving the
    // next step to Touch.
    B2 = CARDS.XX == 2;
    B2 &= CARDS.YY == 0;
    if (B2)
    {
      BM = CARDS.Popup(BM);
      for (j = 1; j <= 2; j = (byte)(j + 1))
      {
        BM = DrawCards(BM, CARDS.cards_i[j], j == 2, CARDS.TestOpenX, 
          j, CARDS.Kol_Cards[j]);
      }

      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        if (!Stol_I1[i].equals("##")) {
          BM = CARDS.Card_W(BM, Stol_I1[i], ihod_attack[i], jhod_attack);
        }
      }

      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        if (!Stol_I2[i].equals("##")) {
          BM = CARDS.Card_W(BM, Stol_I2[i], ihod_otbiv[i], jhod_otbiv);
        }
      }

      // The announcement from LetText replaces the name only on the side of the player who is not
      // attacking, as long as WasLet is set.
      B2 = WasLet == false;
      B2 |= WhoAttack == 2;
      if (B2) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[1], "y", 1);
      }
      else {
        BM = CARDS.SayPlayers(BM, LetText, "b", 1);
      }

      B2 = WasLet == false;
      B2 |= WhoAttack == 1;
      if (B2) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[2], "y", 2);
      }
      else {
        BM = CARDS.SayPlayers(BM, LetText, "b", 2);
      }

      // The first button is enabled when the user attacks and has put at least one card down, so
      // the attack can be ended, or when the user defends and Och_Otbiv equals Och_Attack.
      B1 = WhoAttack == 2;
      B1 &= !Stol_I1[1].equals("##");
      B2 = WhoAttack == 1;
      B2 &= Och_Otbiv == Och_Attack;
      B1 |= B2;

      // The label switches to the L_PerHod_ text while the user attacks, since the button then
      // ends the attack.
      S7 = "Ok";
      if (WhoAttack == 2)
        S7 = S72;

      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, B1);

      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, false);

      BM = TablizaN1(BM, activityDiD, Pack);

      for (i = 1; i <= 2; i = (byte)(i + 1))
      {
        BM = TabPlayers(BM, i, CARDS.Hod == i, Mn[i], Geld[i], 
          CARDS.M1, CARDS.M1);
      }

      BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, 
        CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);

      // Click marker animation: frames 1..30 advance by one per call, reset to 0 at 31, and keep
      // CARDS.Invalidate set until the last frame.
      if ((GAMES.Slow == false) & (CARDS.NMouse != 0)) {
        c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, 
          null);

        CARDS.NMouse += 1;
        if (CARDS.NMouse >= 31) {
          CARDS.NMouse = 0;
        }
        if (CARDS.NMouse != 0) {
          CARDS.Invalidate = true;
        }
      }

      return BM;
    }

    // A trick has been scored and the screen waits for Ok; Touch turns YY 10 into YY 1, which
    // starts sweeping the table.
    B2 = CARDS.XX == 3;
    B2 &= CARDS.YY == 10;
    if (B2)
    {
      BM = CARDS.Popup(BM);
      for (j = 1; j <= 2; j = (byte)(j + 1))
      {
        BM = DrawCards(BM, CARDS.cards_i[j], j == 2, CARDS.TestOpenX, 
          j, CARDS.Kol_Cards[j]);
      }

      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        if (!Stol_I1[i].equals("##")) {
          BM = CARDS.Card_W(BM, Stol_I1[i], ihod_attack[i], jhod_attack);
        }
      }

      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        if (!Stol_I2[i].equals("##")) {
          BM = CARDS.Card_W(BM, Stol_I2[i], ihod_otbiv[i], jhod_otbiv);
        }
      }

      B2 = WasLet == false;
      B2 |= WhoAttack == 2;
      if (B2) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[1], "y", 1);
      }
      else {
        BM = CARDS.SayPlayers(BM, LetText, "b", 1);
      }

      B2 = WasLet == false;
      B2 |= WhoAttack == 1;
      if (B2) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[2], "y", 2);
      }
      else {
        BM = CARDS.SayPlayers(BM, LetText, "b", 2);
      }
      // Cleared here, so the announcement is shown only until the first trick after it closes.
      WasLet = false;

      B1 = WhoAttack == 2;
      B1 &= !Stol_I1[1].equals("##");
      B2 = WhoAttack == 1;
      B2 &= Och_Otbiv == Och_Attack;
      B1 |= B2;

      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, B1);

      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, false);

      BM = TablizaN1(BM, activityDiD, Pack);

      for (i = 1; i <= 2; i = (byte)(i + 1)) {
        BM = TabPlayers(BM, i, CARDS.Hod == i, Mn[i], Geld[i], 
          CARDS.M1, CARDS.M1);
      }

      BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, 
        CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);

      if ((GAMES.Slow == false) & (CARDS.NMouse != 0)) {
        c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, 
          null);

        CARDS.NMouse += 1;
        if (CARDS.NMouse >= 31) {
          CARDS.NMouse = 0;
        }
        if (CARDS.NMouse != 0) {
          CARDS.Invalidate = true;
        }
      }
      return BM;
    }

    // Starts a card flight from a hand to the table when YY is 1, XX is 1 (PC) or 2 (user), and no
    // flight is under way.
    B2 = CARDS.YY == 1;
    B2 &= CARDS.XX == 1;
    boolean B3 = !CARDS.Move;
    B3 &= B2;
    B2 = CARDS.YY == 1;
    boolean B4 = CARDS.XX == 2;
    B4 &= B2;
    B4 &= !CARDS.Move;
    if (B3 | B4)
    {
      // The PC plans its whole row only when its row is still empty: as attacker when Stol_I1[1]
      // is "##", or as defender when Stol_I2[1] is "##". The rest of that row then flies from
      // ChooseI one card per landing.
      B1 = CARDS.XX == 1;
      boolean B01 = WhoAttack == 1;
      B2 = Stol_I1[1].equals("##");
      B2 &= B01;
      B2 |= (WhoAttack == 2) & (Stol_I2[1].equals("##"));
      B2 &= B1;

      if (B2)
      {
        // Sco1 is the PC's points and Sco2 the user's; Number_Hod picks leading (1) or answering
        // (2).
        TN4 Mas4 = Hod_Alls(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.Koz, 
          Stol_I1, Stol_J1, CARDS.Bito, Mn[1], Mn[2], 
          Kozel, CARDS.Number_Hod, CARDS.d[36], CARDS.Och);

        // The chosen slots are turned into card strings at once, because the hand is re-sorted
        // after each card leaves and the slot numbers would no longer point to the same cards.
        if (Mas4.N1 != 0)
        {
          ChooseI[1] = CARDS.cards_i[1][Mas4.N1];
          ChooseJ[1] = CARDS.cards_j[1][Mas4.N1];
          ChooseK[1] = CARDS.cards_k[1][Mas4.N1];
        }
        else
        {
          ChooseI[1] = "##";
        }

        if (Mas4.N2 != 0)
        {
          ChooseI[2] = CARDS.cards_i[1][Mas4.N2];
          ChooseJ[2] = CARDS.cards_j[1][Mas4.N2];
          ChooseK[2] = CARDS.cards_k[1][Mas4.N2];
        }
        else
        {
          ChooseI[2] = "##";
        }

        if (Mas4.N3 != 0)
        {
          ChooseI[3] = CARDS.cards_i[1][Mas4.N3];
          ChooseJ[3] = CARDS.cards_j[1][Mas4.N3];
          ChooseK[3] = CARDS.cards_k[1][Mas4.N3];
        }
        else
        {
          ChooseI[3] = "##";
        }

        if (Mas4.N4 != 0)
        {
          ChooseI[4] = CARDS.cards_i[1][Mas4.N4];
          ChooseJ[4] = CARDS.cards_j[1][Mas4.N4];
          ChooseK[4] = CARDS.cards_k[1][Mas4.N4];
        }
        else
        {
          ChooseI[4] = "##";
        }
      }

      // The user's clicked card goes into the ChooseI slot of the row the user is filling: the
      // defence row when the PC attacks, the attack row otherwise.
      if (CARDS.XX == 2)
      {
        if (WhoAttack == 1)
        {
          ChooseI[Och_Otbiv] = CARDS.cards_i[2][CARDS.Num_Click];
          ChooseJ[Och_Otbiv] = CARDS.cards_j[2][CARDS.Num_Click];
          ChooseK[Och_Otbiv] = CARDS.cards_k[2][CARDS.Num_Click];
        }
        if (WhoAttack == 2)
        {
          ChooseI[Och_Attack] = CARDS.cards_i[2][CARDS.Num_Click];
          ChooseJ[Och_Attack] = CARDS.cards_j[2][CARDS.Num_Click];
          ChooseK[Och_Attack] = CARDS.cards_k[2][CARDS.Num_Click];
        }
        WasLet = false;
      }

      // k is the next slot of the row the PC fills: the attack row when WhoAttack is 1, the
      // defence row otherwise.
      k = WhoAttack == 1 ? Och_Attack : Och_Otbiv;
      if (CARDS.XX == 1) {
        // The PC's card is found again by its string, since the slot it had when planned may have
        // moved.
        i = Find_Card(CARDS.cards_i[1], ChooseI[k]);
      }
      if (CARDS.XX == 2) {
        i = CARDS.Num_Click;
      }
      int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], 
        CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);

      if (CARDS.XX == 1) {
        CARDS.CardFly = ChooseI[k];
      }
      if (CARDS.XX == 2) {
        CARDS.CardFly = CARDS.cards_i[2][i];
      }
      // The flight starts at the card's x in the hand and ends at the next free slot of the row:
      // the attack row when the mover is WhoAttack, the defence row otherwise.
      CARDS.x_FlyCard = LKoIm[i];
      CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
      CARDS.x_FlyFrom = CARDS.x_FlyCard;
      CARDS.y_FlyFrom = CARDS.y_FlyCard;
      if (CARDS.XX == WhoAttack) {
        CARDS.x_FlyTo = ihod_attack[Och_Attack]; CARDS.y_FlyTo = 
          jhod_attack;
      }
      if (CARDS.XX != WhoAttack) {
        CARDS.x_FlyTo = ihod_otbiv[Och_Otbiv]; CARDS.y_FlyTo = 
          jhod_otbiv;
      }
      // The card leaves the hand before the flight and the hand is re-sorted, so the frames during
      // the flight show the hand without it.
      CARDS.cards_i[CARDS.XX][i] = "##";
      CARDS.cards_j[CARDS.XX][i] = 99;
      CARDS.cards_k[CARDS.XX][i] = 99;

      Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], 
        CARDS.cards_k[CARDS.XX], (byte)0, (byte)1, CARDS.Koz);

      for (i = 1; i <= 4; i = (byte)(i + 1))
      {
        CARDS.cards_i[CARDS.XX][i] = Cards1.CaI[i];
        CARDS.cards_j[CARDS.XX][i] = Cards1.CaJ[i];
        CARDS.cards_k[CARDS.XX][i] = Cards1.CaK[i];
        CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
      }

      for (j = 1; j <= 2; j = (byte)(j + 1))
      {
        BM = DrawCards(BM, CARDS.cards_i[j], j == 2, CARDS.TestOpenX, 
          j, CARDS.Kol_Cards[j]);
      }
      // With Move set, the flight block below runs its first step within this same call.
      CARDS.Move = true;

      if (!WasLet) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[1], "y", 1);
      }

      else {
        BM = CARDS.SayPlayers(BM, LetText, "b", 1);
      }
      BM = CARDS.SayPlayers(BM, CARDS.Names[2], "y", 2);

      S7 = "Ok";

      B1 = WhoAttack == 2;
      B1 &= CARDS.XX == 2;
      if (B1) {
        S7 = S72;
      }
      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, false);

      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, false);

      BM = TablizaN1(BM, activityDiD, Pack);

      for (i = 1; i <= 2; i = (byte)(i + 1))
      {
        BM = TabPlayers(BM, i, CARDS.Hod == i, Mn[i], Geld[i], 
          CARDS.M1, CARDS.M1);
      }
    }

    // Sweeps the finished trick into CARDS.Bito one card per flight: defence cards first, then
    // attack cards, each flying toward the side of CARDS.Hod, the trick winner. WasLet is cleared
    // here.
    if ((CARDS.YY == 1) & (CARDS.XX == 3) & (CARDS.Move == false))
    {
      boolean B00 = false;
      WasLet = false;
      for (i = 1; i <= Och_Otbiv - 1; i = (byte)(i + 1)) {
        if (!Stol_I2[i].equals("##")) {
          CARDS.CardFly = Stol_I2[i];
          CARDS.x_FlyCard = ihod_otbiv[i];
          CARDS.y_FlyCard = jhod_otbiv;
          CARDS.x_FlyFrom = CARDS.x_FlyCard;
          CARDS.y_FlyFrom = CARDS.y_FlyCard;

          // The card is removed from the row before it flies, so when the last one lands both rows
          // are empty and the landing handler moves on to XX 4.
          Stol_I2[i] = "##";

          CARDS.Bito[CARDS.Och_Bito] = CARDS.CardFly;
          CARDS.Och_Bito += 1;

          // The target x centres a card of width CARDS.WCard midway between CARDS.Ka and CARDS.Kc
          // of that player; the y is -CARDS.HCard for player 1 and Hi for player 2.
          if (CARDS.Hod == 1)
          {
            CARDS.x_FlyTo = (CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2);
            CARDS.y_FlyTo = -CARDS.HCard;
          }

          if (CARDS.Hod == 2)
          {
            CARDS.x_FlyTo = (CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2);
            CARDS.y_FlyTo = Hi;
          }

          B00 = true;
          break;
        }

      }

      if (!B00) {
        for (i = 1; i <= Och_Attack - 1; i = (byte)(i + 1)) {
          if (!Stol_I1[i].equals("##")) {
            CARDS.CardFly = Stol_I1[i];
            CARDS.x_FlyCard = ihod_attack[i];
            CARDS.y_FlyCard = jhod_attack;
            CARDS.x_FlyFrom = CARDS.x_FlyCard;
            CARDS.y_FlyFrom = CARDS.y_FlyCard;

            Stol_I1[i] = "##";

            CARDS.Bito[CARDS.Och_Bito] = CARDS.CardFly;
            CARDS.Och_Bito += 1;

            if (CARDS.Hod == 1)
            {
              CARDS.x_FlyTo = (CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2);
              CARDS.y_FlyTo = -CARDS.HCard;
            }

            if (CARDS.Hod == 2)
            {
              CARDS.x_FlyTo = (CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2);
              CARDS.y_FlyTo = Hi;
            }
            break;
          }

        }

      }

      CARDS.Move = true;
    }

    // Deals one card from the pile at slot CARDS.Och to the player who holds fewer cards, with a
    // tie going to CARDS.Hod. For example, hands of 2 and 3 cards give it to player 1.
    B2 = CARDS.YY == 1;
    B2 &= CARDS.XX == 4;
    if ((CARDS.Move == false) & (B2))
    {
      k = 1;
      if (CARDS.Kol_Cards[1] == CARDS.Kol_Cards[2]) {
        k = CARDS.Hod;
      }
      if (CARDS.Kol_Cards[1] > CARDS.Kol_Cards[2]) {
        k = 2;
      }
      if (CARDS.Kol_Cards[1] < CARDS.Kol_Cards[2]) {
        k = 1;
      }
      ChooseI[1] = CARDS.d[CARDS.Och];
      ChooseJ[1] = CARDS.e[CARDS.Och];
      ChooseK[1] = CARDS.q[CARDS.Och];
      CARDS.Och += 1;
      CARDS.CardFly = ChooseI[1];
      // "00" marks a face-down flight. A card drawn by player 1 flies as a back, and the flight
      // loop draws it with Card_B.
      if (k == 1) {
        // Player 1's card is shown as a back ("00") in flight; the landing code still adds the
        // real card from ChooseI[1].
        CARDS.CardFly = "00";
      }
      CARDS.x_FlyCard = (CARDS.Xa + P(12));
      CARDS.y_FlyCard = (CARDS.Xb + P(40));
      CARDS.x_FlyFrom = CARDS.x_FlyCard;
      CARDS.y_FlyFrom = CARDS.y_FlyCard;
      if (k == 1)
      {
        CARDS.x_FlyTo = (CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2);
        CARDS.y_FlyTo = CARDS.Kb[1];
      }

      if (k == 2)
      {
        CARDS.x_FlyTo = (CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2);
        CARDS.y_FlyTo = CARDS.Kb[2];
      }
      CARDS.Move = true;
    }

    // One flight step: everything is redrawn, then the flying card moves along the longer axis by
    // up to (CARDS.O_Speed - 1) * 10 + 1 units, and the other coordinate is interpolated on the
    // straight line from start to target.
    if ((CARDS.XX >= 1) & (CARDS.XX <= 4) & (CARDS.Move))
    {
      BM = CARDS.Popup(BM);

      for (j = 1; j <= 2; j = (byte)(j + 1))
      {
        BM = DrawCards(BM, CARDS.cards_i[j], j == 2, CARDS.TestOpenX, 
          j, CARDS.Kol_Cards[j]);
      }

      if (!WasLet) {
        BM = CARDS.SayPlayers(BM, CARDS.Names[1], "y", 1);
      }

      else {
        BM = CARDS.SayPlayers(BM, LetText, "b", 1);
      }
      BM = CARDS.SayPlayers(BM, CARDS.Names[2], "y", 2);

      // Table rows are drawn only while XX is 1 to 3; while a card is drawn from the pile (XX 4),
      // both rows are already empty.
      B2 = CARDS.XX >= 1;
      B2 &= CARDS.XX <= 3;
      if (B2)
      {
        for (i = 1; i <= 4; i = (byte)(i + 1)) {
          if (!Stol_I1[i].equals("##"))
          {
            BM = CARDS.Card_W(BM, Stol_I1[i], ihod_attack[i], jhod_attack);
          }
        }
        for (i = 1; i <= 4; i = (byte)(i + 1)) {
          if (!Stol_I2[i].equals("##"))
          {
            BM = CARDS.Card_W(BM, Stol_I2[i], ihod_otbiv[i], jhod_otbiv);
          }
        }

      }

      B1 = WhoAttack == 2;
      if (CARDS.XX != 2) {
        B1 = false;
      }
      S7 = "Ok";
      if (B1) {
        S7 = S72;
      }

      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, false);

      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, false);

      BM = TablizaN1(BM, activityDiD, Pack);

      for (j = 1; j <= 2; j = (byte)(j + 1)) {
        BM = TabPlayers(BM, j, CARDS.Hod == j, Mn[j], Geld[j], 
          CARDS.M1, CARDS.M1);
      }
      BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, 
        CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);

      for (i = 1; i <= (CARDS.O_Speed - 1) * 10 + 1; i = (byte)(i + 1))
      {
        // Example: from (100, 50) to (310, 150) with O_Speed 3, the x distance of 210 is longer
        // than the y distance of 100, so x goes up 21 units to 121 and y = 50 + 100 * 21 / 210 =
        // 60.
        if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom))
        {
          CARDS.x_FlyCard += 1;
          CARDS.y_FlyCard = (CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
        }

        if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo < CARDS.x_FlyFrom))
        {
          CARDS.x_FlyCard -= 1;
          CARDS.y_FlyCard = (CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom));
        }

        if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom))
        {
          CARDS.y_FlyCard += 1;
          CARDS.x_FlyCard = (CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
        }

        if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo < CARDS.y_FlyFrom))
        {
          CARDS.y_FlyCard -= 1;
          CARDS.x_FlyCard = (CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom));
        }

        // The loop stops as soon as the card reaches the target, so a short last leg does not
        // overshoot.
        if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {
          break;
        }
      }
      if (CARDS.CardFly.equals("00")) {
        BM = CARDS.Card_B(BM, CARDS.x_FlyCard, CARDS.y_FlyCard);
      }
      else {
        BM = CARDS.Card_W(BM, CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
      }

      if ((GAMES.Slow == false) & (CARDS.NMouse != 0)) {
        c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, 
          null);

        CARDS.NMouse += 1;
        if (CARDS.NMouse >= 31) {
          CARDS.NMouse = 0;
        }
      }
      B2 = (CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo);
      // Not there yet: the frame ends with CARDS.Invalidate set, and the next call continues from
      // the stored position.
      if (!B2)
      {
        try {
          Thread.sleep(3L);
        } catch (InterruptedException localInterruptedException1) {
        }
        CARDS.Invalidate = true;
        return BM;
      }

      B2 = (CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo);
      // Landing: exactly one of the handlers below applies the card, and B1 marks that one has run
      // so the later ones skip.
      if (B2)
      {
        CARDS.Move = false;

        B1 = false;
        boolean B00 = false;

        B2 = CARDS.XX == 1;
        B2 &= WhoAttack == 1;
        // The PC's attack card lands in its slot. The PC's row ends at slot 4 or when the next
        // ChooseI slot is "##"; the user then answers with XX 2, Number_Hod 2 and YY 0. Otherwise
        // XX stays 1 and YY stays 1, so the next call flies the next planned card.
        if ((B1 == false) & (B2))
        {
          CARDS.GSound = "S_HodsDo";
          Stol_I1[Och_Attack] = ChooseI[Och_Attack];
          Stol_J1[Och_Attack] = ChooseJ[Och_Attack];
          Stol_K1[Och_Attack] = ChooseK[Och_Attack];

          BM = CARDS.Card_W(BM, Stol_I1[Och_Attack], ihod_attack[Och_Attack], jhod_attack);

          B2 = Och_Attack == 1;
          B2 &= ChooseI[2].equals("##");
          B00 = (B2) | (Och_Attack == 2) & (ChooseI[3].equals("##"));
          B00 = (B00) | (Och_Attack == 3) & (ChooseI[4].equals("##"));
          if ((Och_Attack == 4) | (B00)) {
            CARDS.XX = 2;
          }

          Och_Attack += 1;

          if (CARDS.XX == 2) {
            CARDS.Number_Hod = 2; CARDS.YY = 0;
          }
          B1 = true;
        }

        // The PC's defence card lands. When the planned row ends, XX 3 and YY 10 close the trick,
        // and it is scored below.
        B2 = CARDS.XX == 1;
        B2 &= WhoAttack == 2;
        if ((B1 == false) & (B2))
        {
          CARDS.GSound = "S_HodsDo";
          Stol_I2[Och_Otbiv] = ChooseI[Och_Otbiv];
          Stol_J2[Och_Otbiv] = ChooseJ[Och_Otbiv];
          Stol_K2[Och_Otbiv] = ChooseK[Och_Otbiv];

          BM = CARDS.Card_W(BM, Stol_I2[Och_Otbiv], ihod_otbiv[Och_Otbiv], jhod_otbiv);

          B2 = Och_Otbiv == 1;
          B2 &= ChooseI[2].equals("##");
          B00 = (B2) | (Och_Otbiv == 2) & (ChooseI[3].equals("##"));
          B00 = (B00) | (Och_Otbiv == 3) & (ChooseI[4].equals("##"));

          if ((Och_Otbiv == 4) | (B00)) {
            CARDS.XX = 3;
          }

          Och_Otbiv += 1;

          if (CARDS.XX == 3)
          {
            CARDS.YY = 10;

            BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, true);

            // The trick's points are the sum of both rows' point values, with empty slots at 0;
            // Who_Take names the winner, who gets the points and the hand marker and becomes
            // CARDS.Hod.
            LostVz = (Stol_K1[1] + Stol_K1[2] + Stol_K1[3] + Stol_K1[4] + Stol_K2[1] + Stol_K2[2] + Stol_K2[3] + Stol_K2[4]);

            CARDS.Hod = Who_Take(WhoAttack, CARDS.Koz, Stol_I1, Stol_I2, Stol_J1, Stol_J2, Kozel);
            Mn[CARDS.Hod] += LostVz;

            BM = TabPlayers(BM, CARDS.Hod, true, Mn[CARDS.Hod], 
              Geld[CARDS.Hod], CARDS.M1, LostVz);
            k = (byte)(CARDS.Hod == 1 ? 2 : 1);

            BM = TabPlayers(BM, k, false, Mn[k], Geld[k], CARDS.M1, 
              CARDS.M1);

            if ((GAMES.Slow == false) & (CARDS.NMouse >= 2)) {
              c.drawBitmap(CARDS.BMMouse[(CARDS.NMouse - 1)], 
                CARDS.XMouse, CARDS.YMouse, 
                null);
            }

          }

          B1 = true;
        }

        // The user's attack card lands. YY 0 returns control to Touch, where the user may pick
        // another attack card or end the attack with the button.
        B2 = CARDS.XX == 2;
        B2 &= WhoAttack == 2;
        if ((B1 == false) & (B2))
        {
          CARDS.GSound = "S_HodsDo";
          Stol_I1[Och_Attack] = ChooseI[Och_Attack];
          Stol_J1[Och_Attack] = ChooseJ[Och_Attack];
          Stol_K1[Och_Attack] = ChooseK[Och_Attack];

          BM = CARDS.Card_W(BM, Stol_I1[Och_Attack], ihod_attack[Och_Attack], jhod_attack);

          CARDS.YY = 0;

          Och_Attack += 1;

          B1 = true;
        }

        // The user's defence card lands. The trick closes when this card is in slot Och_Attack -
        // 1, that is, when the defence row matches the attack row in length, and it is scored as
        // in the PC's case.
        B2 = CARDS.XX == 2;
        B2 &= WhoAttack == 1;
        if ((B1 == false) & (B2))
        {
          CARDS.GSound = "S_HodsDo";
          Stol_I2[Och_Otbiv] = ChooseI[Och_Otbiv];
          Stol_J2[Och_Otbiv] = ChooseJ[Och_Otbiv];
          Stol_K2[Och_Otbiv] = ChooseK[Och_Otbiv];

          BM = CARDS.Card_W(BM, Stol_I2[Och_Otbiv], ihod_otbiv[Och_Otbiv], jhod_otbiv);

          if (Och_Otbiv == Och_Attack - 1) {
            CARDS.XX = 3;
          }

          Och_Otbiv += 1;

          CARDS.YY = 0;

          if (CARDS.XX == 3)
          {
            CARDS.YY = 10;

            BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, true);

            LostVz = (Stol_K1[1] + Stol_K1[2] + Stol_K1[3] + Stol_K1[4] + Stol_K2[1] + Stol_K2[2] + Stol_K2[3] + Stol_K2[4]);

            CARDS.Hod = Who_Take(WhoAttack, CARDS.Koz, Stol_I1, Stol_I2, Stol_J1, Stol_J2, Kozel);
            Mn[CARDS.Hod] += LostVz;

            BM = TabPlayers(BM, CARDS.Hod, true, Mn[CARDS.Hod], 
              Geld[CARDS.Hod], CARDS.M1, LostVz);
            k = (byte)(CARDS.Hod == 1 ? 2 : 1);

            BM = TabPlayers(BM, k, false, Mn[k], Geld[k], CARDS.M1, 
              CARDS.M1);

            if ((GAMES.Slow == false) & (CARDS.NMouse >= 2)) {
              c.drawBitmap(CARDS.BMMouse[(CARDS.NMouse - 1)], 
                CARDS.XMouse, CARDS.YMouse, 
                null);
            }

          }

          B1 = true;
        }

        // Checked only right after a scoring landing. The deal is won at 31 points with three-card
        // hands or 61 with four.
        B2 = CARDS.XX == 3;
        if ((B2) & (B1))
        {
          Win = 0;
          B2 = Mn[1] >= 31;
          B2 &= Kozel == 3;
          if (B2) {
            Win = 1;
          }

          B2 = Mn[2] >= 31;
          B2 &= Kozel == 3;
          if (B2) {
            Win = 2;
          }

          B2 = Mn[1] >= 61;
          B2 &= Kozel == 4;
          if (B2) {
            Win = 1;
          }

          B2 = Mn[2] >= 61;
          B2 &= Kozel == 4;
          if (B2) {
            Win = 2;
          }

          // With four-card hands, 60 each and an empty pile (120 in all) gives the deal to
          // CARDS.Hod, the winner of the last trick.
          B2 = Mn[1] == 60;
          B2 &= Kozel == 4;
          B2 &= Mn[2] == 60;
          B2 &= CARDS.Och >= 37;

          if (B2) {
            Win = CARDS.Hod;
          }

          if (Win != 0) {
            CARDS.XX = 5;
            CARDS.Invalidate = true;
            return BM;
          }
        }

        // A swept card has landed. When both rows are empty the game moves to drawing (XX 4);
        // otherwise YY 1 sends the next card off.
        B2 = CARDS.XX == 3;
        if ((B1 == false) & (B2))
        {
          B1 = Stol_I1[1].equals("##");
          B1 &= Stol_I1[2].equals("##");
          B1 &= Stol_I1[3].equals("##");
          B1 &= Stol_I1[4].equals("##");
          B1 &= Stol_I2[1].equals("##");
          B1 &= Stol_I2[2].equals("##");
          B1 &= Stol_I2[3].equals("##");
          B1 &= Stol_I2[4].equals("##");
          if (B1) {
            CARDS.XX = 4;
          }
          else {
            CARDS.YY = 1;
          }

          // With the pile empty there is nothing to draw, so the next trick starts at once: the
          // last trick's winner moves and attacks, the table is cleared and Number_Hod goes back
          // to 1.
          B1 = CARDS.XX == 4;
          B1 &= CARDS.Och >= 37;
          if (B1)
          {
            CARDS.XX = CARDS.Hod;
            WhoAttack = CARDS.Hod;
            Nul_Sm_Kon();
            CARDS.YY = 0;
            CARDS.Number_Hod = 1;
          }

          CARDS.Invalidate = true;
          return BM;
        }

        // A drawn card has landed. k is worked out the same way as when the draw started, which is
        // safe because no counts change during the flight, and the card is added after the last
        // card of hand k and the hand re-sorted.
        B2 = CARDS.XX == 4;
        if ((B1 == false) & (B2))
        {
          k = 1;
          if (CARDS.Kol_Cards[1] == CARDS.Kol_Cards[2]) {
            k = CARDS.Hod;
          }
          if (CARDS.Kol_Cards[1] > CARDS.Kol_Cards[2]) {
            k = 2;
          }
          if (CARDS.Kol_Cards[1] < CARDS.Kol_Cards[2]) {
            k = 1;
          }
          i = (byte)(CARDS.Kol_Cards[k] + 1);
          CARDS.cards_i[k][i] = ChooseI[1];
          CARDS.cards_j[k][i] = ChooseJ[1];
          CARDS.cards_k[k][i] = ChooseK[1];
          CARDS.Kol_Cards[k] = (byte)(CARDS.Kol_Cards[k] + 1);

          Cards1 = CARDS.Porydok(CARDS.cards_i[k], CARDS.cards_j[k], 
            CARDS.cards_k[k], (byte)0, (byte)1, CARDS.Koz);

          for (i = 1; i <= 4; i = (byte)(i + 1))
          {
            CARDS.cards_i[k][i] = Cards1.CaI[i];
            CARDS.cards_j[k][i] = Cards1.CaJ[i];
            CARDS.cards_k[k][i] = Cards1.CaK[i];
            CARDS.Kol_Cards[k] = Cards1.KolC;
          }

          CARDS.GSound = "S_HodsDo";

          CARDS.Number_Hod = 1;

          // Drawing continues, one card per flight with XX 4 and YY 1, until both hands are back
          // to Kozel cards or the pile is empty; then the last trick's winner leads the next one.
          B1 = CARDS.Kol_Cards[1] == Kozel;
          B1 &= CARDS.Kol_Cards[2] == Kozel;
          B2 = CARDS.Och >= 37;
          if ((B1 | (B2)))
          {
            CARDS.XX = CARDS.Hod;
            WhoAttack = CARDS.Hod;
            Nul_Sm_Kon();
            CARDS.YY = 0;
          }

          CARDS.Invalidate = true;
          return BM;
        }

        try
        {
          Thread.sleep(3L);
        } catch (InterruptedException localInterruptedException2) {
        }
        CARDS.Invalidate = true;
        return BM;
      }
    }

    // Result screen: both hands are shown face up, along with the table as it stood, the scores
    // and the buttons for the next deal or exit.
    B2 = CARDS.XX == 5;

    if (B2)
    {
      BM = CARDS.Popup(BM);
      for (j = 1; j <= 2; j = (byte)(j + 1))
      {
        BM = DrawCards(BM, CARDS.cards_i[j], true, CARDS.TestOpenX, 
          j, CARDS.Kol_Cards[j]);
      }

      // The winner's name is skipped after a bura, so the message drawn when the bura was found
      // stays on screen.
      for (j = 1; j <= 2; j = (byte)(j + 1))
      {
        B1 = Win == j;
        B1 &= WasBura;
        if (B1 == false) {
          BM = CARDS.SayPlayers(BM, CARDS.Names[j], "y", j);
        }
      }

      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        if (!Stol_I1[i].equals("##"))
        {
          BM = CARDS.Card_W(BM, Stol_I1[i], ihod_attack[i], jhod_attack);
        }
      }
      for (i = 1; i <= 4; i = (byte)(i + 1)) {
        if (!Stol_I2[i].equals("##"))
        {
          BM = CARDS.Card_W(BM, Stol_I2[i], ihod_otbiv[i], jhod_otbiv);
        }
      }

      BM = TablizaN1(BM, activityDiD, Pack);

      if (WasBura) {
        CARDS.GSound = "S_PlMore";
      }

      else if (Win == 1) {
        CARDS.GSound = "S_KoBadX";
      }
      else {
        CARDS.GSound = "S_KoGutX";
      }
      // Win is always 1 or 2 here, because phase 5 is entered only from a bura (Win = i - 10) or
      // from a non-zero Win. It counts once a game, however often this screen is drawn.
      if (!CARDS.ItogDone) {
        Geld[Win] += 1;
      }
      CARDS.ItogDone = true;
      // The result is ten per deal of difference in favour of player 2; for example, 3 wins
      // against 1 give 20.
      CARDS.Res = ((Geld[2] - Geld[1]) * 10);

      if (WasBura) {
        LostVz = CARDS.M1;
      }
      BM = TabPlayers(BM, Win, true, Mn[Win], Geld[Win], CARDS.M1, 
        LostVz);
      j = (byte)(Win == 1 ? 2 : 1);

      BM = TabPlayers(BM, j, false, Mn[j], Geld[j], CARDS.M1, CARDS.M1);

      S7 = CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack);

      // Offline, another deal is offered unless Kon is a multiple of MaxKons. YY 1 lets Touch
      // start it, and YY 2 leaves the first button disabled, with exit enabled.
      if (!GAMES.AcGameOn)
      {
        if (CARDS.Kon[CARDS.NPlayer] % CARDS.MaxKons != 0) {
          BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, true);

          CARDS.YY = 1;
        }

        if (CARDS.Kon[CARDS.NPlayer] % CARDS.MaxKons == 0) {
          BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, false);

          CARDS.YY = 2;
        }

        BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, true);
      }

      // Online the same choice depends on CARDS.Pula reaching CARDS.MaxNet, and the exit button is
      // enabled only when the series is over.
      if (GAMES.AcGameOn)
      {
        if (CARDS.Pula != CARDS.MaxNet) {
          BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, true);

          CARDS.YY = 1;
        }

        if (CARDS.Pula == CARDS.MaxNet) {
          BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, S7, "", "", "red", 0, false);

          CARDS.YY = 2;
        }

        if (CARDS.Pula != CARDS.MaxNet) {
          BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, false);

        }

        if (CARDS.Pula == CARDS.MaxNet) {
          BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, S8, "", "", "red", 0, true);
        }

      }

      BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, 
        CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);

      return BM;
    }

    return BM;
  }

  /**
   * Handles one tap against the current XX and YY. Each handler that acts clears DoIt, so the
   * later handlers skip in the same call. It returns the remaining DoIt, Pula unchanged, and
   * GSound set to "S_Wrongs" only when the user picks a card that is not allowed. HCard is not
   * read.
   */
  public static final TBura2Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard)
  {
    TBura2Touch Result = new TBura2Touch();
    Result.GSound = "";

    byte Log = 0;

    boolean B1 = DoIt;
    B1 &= Mode == 1;
    boolean B2 = touchX > CARDS.xBtn7;
    B2 = (B2) & (touchX < CARDS.xBtn7 + CARDS.KnopL);
    B2 = (B2) & (touchY > CARDS.yBtn7);
    B2 = (B2) & (touchY < CARDS.yBtn7 + CARDS.KnopH);
    B1 = (B1) & (B2);
    // The start button works only on the start screen, and the first mover takes XX. A click
    // marker 25 units up and left of the tap starts when animations are on.
    B1 = (B1) & (CARDS.XX == 0);
    if (B1)
    {
      DoIt = false;
      CARDS.XX = CARDS.FHod;

      CARDS.YY = 0;
      if (GAMES.Slow == false)
      {
        CARDS.XMouse = (int)(touchX - P(25));
        CARDS.YMouse = (int)(touchY - P(25));
        CARDS.NMouse = 1;
      }
    }

    // A tap inside player 2's hand area counts only while it is the user's turn (XX 2, YY 0) and
    // the hand is not empty.
    B2 = touchX > CARDS.Ka[2];
    B2 = (B2) & (touchX < CARDS.Kc[2]);
    B2 = (B2) & (touchY > CARDS.Kb[2]);
    B2 = (B2) & (touchY < CARDS.Kd[2]);
    B1 = (DoIt) & (Mode == 1) & (B2) & (CARDS.XX == 2) & (CARDS.YY == 0);
    if ((CARDS.Kol_Cards[2] != 0) & (B1))
    {
      int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], 
        CARDS.Kb[2], CARDS.Kol_Cards[2]);

      CARDS.Num_Click = 0;
      // Card n is hit when x lies from its left edge up to one unit before the next card's left
      // edge. The last card is tested again over its full WCard width, since nothing lies to its
      // right.
      for (byte n = 1; n <= CARDS.Kol_Cards[2]; n = (byte)(n + 1)) {
        B1 = touchX >= LKoIm[n];
        B1 = (B1) & (touchX <= LKoIm[(n + 1)] - 1);
        B1 = (B1) & (!CARDS.cards_i[2][n].equals("##"));

        if (B1) {
          CARDS.Num_Click = n;
        }
      }
      B1 = touchX >= LKoIm[CARDS.Kol_Cards[2]];
      B1 = (B1) & (touchX <= LKoIm[CARDS.Kol_Cards[2]] + WCard - 1);
      B1 = (B1) & (!CARDS.cards_i[2][CARDS.Kol_Cards[2]].equals("##"));

      if (B1) {
        CARDS.Num_Click = CARDS.Kol_Cards[2];
      }

      if (CARDS.Num_Click != 0)
      {
        Log = 0;

        // As attacker, after the first attack card the user may add only cards of the suit of
        // Stol_I1[1]; as defender any card is allowed.
        B1 = WhoAttack == 2;

        B2 = Stol_I1[1].equals("##") == false;
        B1 = (B1) & (B2);

        B2 = CARDS.cards_i[2][CARDS.Num_Click].substring(1, 2).equals(Stol_I1[1].substring(1, 2)) == false;
        B1 = (B1) & (B2);
        if (B1) {
          Log = 1;
        }
        // With four-card hands, a "Т" card may be added whenever every attack slot holds "Т" or is
        // empty, whatever the suit.
        if ((Kozel == 4) & (CARDS.cards_i[2][CARDS.Num_Click].substring(0, 1).equals("Т")))
        {
          B1 = (Stol_I1[1].substring(0, 1).equals("Т")) | (Stol_I1[1].substring(0, 1).equals("#"));

          B1 = (B1) & ((Stol_I1[2].substring(0, 1).equals("Т")) | (Stol_I1[2].substring(0, 1).equals("#")));

          B1 = (B1) & (((Stol_I1[3].substring(0, 1).equals("Т")) | (Stol_I1[3].substring(0, 1).equals("#"))));

          B1 = (B1) & (((Stol_I1[4].substring(0, 1).equals("Т")) | (Stol_I1[4].substring(0, 1).equals("#"))));

          if (B1) {
            Log = 0;
          }
        }
        // A card that is not allowed only plays the sound and sets CARDS.GLog to 1. An allowed one
        // sets YY 1, so the next DrawGame030 call flies the card to the table.
        if (Log != 0)
        {
          Result.GSound = "S_Wrongs";
          CARDS.GLog = Log;
          DoIt = false;
        }
        if (Log == 0)
        {
          CARDS.YY = 1;
          CARDS.GLog = 0;
          DoIt = false;
        }

        if ((Log == 0) & (GAMES.Slow == false))
        {
          CARDS.XMouse = (int)(touchX - P(25));
          CARDS.YMouse = (int)(touchY - P(25));
          CARDS.NMouse = 1;
        }

      }

    }

    B1 = DoIt;
    B1 &= Mode == 1;
    B2 = touchX > CARDS.xBtn7;
    B2 = (B2) & (touchX < CARDS.xBtn7 + CARDS.KnopL);
    B2 = (B2) & (touchY > CARDS.yBtn7);
    B2 = (B2) & (touchY < CARDS.yBtn7 + CARDS.KnopH);
    B1 = (B1) & (B2);
    B1 = (B1) & (CARDS.XX == 2);
    B1 = (B1) & (CARDS.YY == 0);
    B1 = (B1) & (!Move);
    // Ends the user's attack: it works only while the user attacks and has at least one card down.
    // Then the PC answers (XX 1, YY 1) with Number_Hod 2.
    if (WhoAttack == 2)
      if (B1)
      {
        if (Stol_I1[1].equals("##") == false)
        {
          DoIt = false;
          CARDS.XX = 1;
          CARDS.YY = 1;
          CARDS.Number_Hod = 2;
        }
        if ((GAMES.Slow == false) & (DoIt == false))
        {
          CARDS.XMouse = (int)(touchX - P(25));
          CARDS.YMouse = (int)(touchY - P(25));
          CARDS.NMouse = 1;
        }
      }

    B1 = DoIt;
    B1 &= Mode == 1;
    B2 = touchX > CARDS.xBtn7;
    B2 = (B2) & (touchX < CARDS.xBtn7 + CARDS.KnopL);
    B2 = (B2) & (touchY > CARDS.yBtn7);
    B2 = (B2) & (touchY < CARDS.yBtn7 + CARDS.KnopH);
    B1 = (B1) & (B2);
    // Ok after a scored trick: YY 1 starts the sweep in the next frame.
    B1 = (B1) & (CARDS.XX == 3);
    if ((CARDS.YY == 10) & (B1))
    {
      DoIt = false;
      CARDS.YY = 1;

      if (GAMES.Slow == false)
      {
        CARDS.XMouse = (int)(touchX - P(25));
        CARDS.YMouse = (int)(touchY - P(25));
        CARDS.NMouse = 1;
      }
    }

    B1 = DoIt;
    B1 &= Mode == 1;
    B2 = touchX > CARDS.xBtn7;
    B2 = (B2) & (touchX < CARDS.xBtn7 + CARDS.KnopL);
    B2 = (B2) & (touchY > CARDS.yBtn7);
    B2 = (B2) & (touchY < CARDS.yBtn7 + CARDS.KnopH);
    B1 = (B1) & (B2);
    // Next deal from the result screen, allowed only when YY is 1 and the series is not over:
    // offline Kon must not equal MaxKons, and online Pula must not equal MaxNet. XX 0 with YY 2
    // makes the next frame deal.
    B1 = (B1) & (CARDS.XX == 5);
    B1 = (B1) & (CARDS.YY == 1);
    B2 = GAMES.AcGameOn == false;

    boolean B3 = (CARDS.Kon[CARDS.NPlayer] != CARDS.MaxKons) & (B2);

    B2 = GAMES.AcGameOn == true;
    B3 = ((Pula != CARDS.MaxNet) & (B2)) | (B3);
    B1 = (B1) & (B3);

    if (B1)
    {
      DoIt = false;
      CARDS.XX = 0;
      CARDS.YY = 2;
    }

    Result.DoIt = DoIt;
    Result.Pula = Pula;
    return Result;
  }

  /**
   * Hand slot numbers 1..4 of the cards to play, in table-slot order; 0 means the slot is not
   * used.
   */
  public static class TN4
  {
    public byte N1;
    public byte N2;
    public byte N3;
    public byte N4;
  }

  /**
   * Result of Touch: whether the tap is still unhandled, the Pula value passed in, and a sound
   * name that is empty unless a card was refused.
   */
  public static class TBura2Touch
  {
    public boolean DoIt;
    public byte Pula;
    public String GSound = "";
  }
}
