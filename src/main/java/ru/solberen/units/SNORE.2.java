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
 * Static layout state shared by DrawBank and DrawKoz; both read these bounds, so they must be set
 * before either method is called.
 */
public class SNORE {
  // Bounds of the bank box (left, top, right, bottom)
  public static int Ba;
  public static int Bb;
  public static int Bc;
  public static int Bd;
  // Bounds of the trump box (left, top, right, bottom)
  public static int Aa;
  public static int Ab;
  public static int Ac;
  public static int Ad;
  /**
   * Draws the deck area onto BMIn and returns the bitmap. Passing LoOch = 100 skips all drawing
   * and returns BMIn untouched.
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
    // kk stays 0 unless LN_G is one of the listed values, so every other LN_G goes straight to the
    // kk <= 0 branch.
    if (LoOch != 100) {
      H = 0;
      if (LN_G == 4) {
        H = P(50);
      }
      // Niz and Ver are filled only for LN_G 4. For any other value all ranges are [0,0], and
      // since kk >= 1 there, no Card_BR stack is drawn.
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
      if (((LN_G == 36!= false ?true:false)
          | (LN_G == 4!= false ?true:false) | (LN_G == 10!= false ?true:false)
          | (LN_G == 15!= false ?true:false) | (LN_G == 16!= false ?true:false)
          | (LN_G == 30!= false ?true:false) | (LN_G == 33!= false ?true:false)
          | (LN_G == 34!= false ?true:false)) != false) {
        // kk = 37 - LoOch, cast to byte; for example LoOch 30 gives kk 7. Any LoOch of 37 or more
        // gives kk <= 0.
        kk = (byte)(36 - LoOch + 1);
      }
      if (kk >= 1) {
        resID = activityDiD.getResources().
          getIdentifier("koloda1", "drawable", Pack);
        BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
        c.
          drawBitmap(BM, null, new Rect(P(18) + LoXa, P(1) + LoXb + H, P(18) + LoXa + P(58), P(1) + LoXb + P(25) + H), paint);
        if (((LN_G != 39!= false ?true:false)
            & (LN_G != 4!= false ?true:false) & (LN_G != 32!= false ?true:false)
            & (LN_G != 36!= false ?true:false) & (LN_G != 37!= false ?true:false)
            & (LN_G != 38 != false ? true : false)) != false) {
          //Дочка_отрисовки_одной_карты_Пошла...
          BMIn = CARDS.Card_W(BMIn, Op, P(12) + LoXa, P(jko) + LoXb);
        }
      }
      // The NoWas cascade lets at most one of the next branches draw. If Op is "##" but Op2Kh or
      // Op3Kh is not, none of them matches and nothing is drawn here.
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
        // Three cards are drawn at x offsets 24, 12 and 0, with Op first at the rightmost offset.
        if (Op.equals("##")==false
            & NoWas & Op2Kh.equals("##")==false
            & Op3Kh.equals("##")==false) {
          BMIn = CARDS.Card_W(BMIn, Op, P(24) + LoXa, P(jko) + LoXb);
          BMIn = CARDS.Card_W(BMIn, Op2Kh, P(12) + LoXa, P(jko) + LoXb);
          BMIn = CARDS.Card_W(BMIn, Op3Kh, P(0) + LoXa, P(jko) + LoXb);
        }
      }
      // Back-card stack height depends on kk: 2-3 draws one, 4-7 two, 8-10 three, 11-13 four,
      // 14-17 five, 18-20 six. kk 1 and kk above 20 draw none; kk 9 draws at 100, 97 and 94.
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
      // The plain deck image and the LKoz bitmap are shown when kk is not positive; otherwise the
      // count kk is printed instead.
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
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setTextSize(P(12));
        paint.setColor(Color.BLUE);
        bounds = new Rect(0, 0, 0, 0);
        String S1 =String.valueOf(kk);
        paint.getTextBounds(S1, 0, String.valueOf(kk).length(), bounds);
        // Centres the count inside the P(58) by P(25) deck rectangle. The baseline is top +
        // (height - textHeight) / 2 + textHeight.
        c.
          drawText(String.valueOf(kk), P(18) + LoXa + (P(58) - bounds.width()) / 2, P(1) + LoXb + (P(25) - bounds.height()) / 2 + bounds.height() + H, paint);
      }

    }
    return BMIn;
  }

  /**
   * Arrays are read from index 1, so index 0 is unused. Each string needs at least two chars, and
   * char 1 is compared as the suit. LKarta_Hod[1] sets the lead suit.
   */
  public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, String LKoz, byte LHod, byte Sk) {
    byte i, k1, k2, m1, m2, j;
    boolean equals;
    byte Res = 0;
    String MastHod = LKarta_Hod[1].substring(1, 2);
    // With a trump set, the highest LDost_Hod among LKoz cards wins. Otherwise the highest card of
    // the lead suit wins. Strict > keeps the earliest index on a tie.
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
      // j is 0 if no candidate has LDost_Hod above 0.
      if (k2 != 0) {
        j = k2;
      } else {
        j = m2;
      }
      // Maps slot j to j + LHod - 1, wrapped into 1..4; for example LHod 3 with j 4 gives 6, which
      // becomes 2. The wrap covers only 5..7, so j must be 1..4. An LHod outside 1..4 returns 0.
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
    // With LKoz "#" only the lead suit counts.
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
   * Draws B centred in the bank box. Numbers of 1 to 5 chars get a size from P(24) down to P(12);
   * longer strings, including a minus sign, keep P(12).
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
    c.
        drawText(S, Ba + (Bc - Ba - bounds.width()) / 2, Bb + (Bd - Bb - bounds.height()) / 2 + bounds.height() - 1, paint);

  return BMIn;
  }

  /**
   * Fills the trump box with koloda2, then draws the LKoz image inset by P(15) on every side. An
   * LKoz that matches none of the cases leaves only the background.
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
   * True only when exactly two of cards 1..4 have suit LKoz and the other two share one suit. The
   * break leaves i at the first non-LKoz card, and the second one must come after it.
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
   * j, k and l mark which of three LKoz cards are in cards 1..4. Holding the j and k cards is
   * enough. A held pair of j with l, or k with l, also counts when Vskri equals the rank letter of
   * the missing third card.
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
   * Only LBito[1..9] is checked, so LBito needs at least 10 entries.
   */
  public static final boolean In_Bito(String LkCrd, String[] LBito) {
    boolean Result = false;
    for (int i = 1; i <= 9; i++) {
      if (LBito[i].equals(LkCrd)) {
        Result = true;
      }
    }
    return Result;
  }

  /**
   * Takes the LKoz card in 1..4 with the highest LookDost. It is true when every rank above that
   * card in the fixed order Т, К, Д, В, 1, 9, 8, 7, 6 is already in LBito. For example, a top card
   * of rank 9 needs the five higher ranks. The & operators evaluate every In_Bito call.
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
            // No LKoz card with LookDost above 0 means false.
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
}
