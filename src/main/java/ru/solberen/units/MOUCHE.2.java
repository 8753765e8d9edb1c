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
 * Static helpers for drawing the stock and the trump, and for choosing cards from a hand. Hand
 * arrays use slots 1..5 and never read slot 0. Each slot holds a rank character followed by a suit
 * character. Suit tests call substring(1, 2), so every scanned slot must be non-null and at least
 * two characters long.
 */
public class MOUCHE{
 /**
  * Filled by Sost for players 1..4; index 0 is never set.
  */
 public static byte[] Kh = new byte[5];
 /**
  * Left, top, right and bottom of the rect DrawKoz paints into; they must be set before DrawKoz is
  * called.
  */
 public static int Aa, Ab, Ac, Ad;


  /**
   * Draws onto BMIn in place, so BMIn must be mutable for Canvas, and returns it. An LoOch of 100
   * skips all drawing.
   */
  public static final Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa, int LoXb, int LoXc, int LoXd, byte LoOch, String LoKoz,
                              int LN_G , Activity activityDiD, String Pack
                                        ) {
  Bitmap BM;
  int resID;
  byte kk = 0;
  int H = 0;
  int jko = 40;
  int[] Niz = new int[7];
  int[] Ver = new int[7];
  Canvas c;
  Paint paint;

  if (LoOch != 100) {
   if (LN_G == 4) {
    H = P(50);
   }

   if (LN_G == 53) {
    // These bounds are set only for LN_G 53; for every other value they all stay 0.
    Niz[1] = 2;Ver[1] = 5;
    Niz[2] = 6;Ver[2] = 10;
    Niz[3] = 11;Ver[3] = 15;
    Niz[4] = 16;Ver[4] = 20;
    Niz[5] = 21;Ver[5] = 25;
    Niz[6] = 26;Ver[6] = 30;
   }

   c = new Canvas(BMIn);
   paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);


   if (LN_G == 53 | LN_G == 4 | LN_G  == 10 | LN_G == 15 | LN_G == 16 |
           LN_G == 30 | LN_G == 33 | LN_G == 34 | LN_G == 36

   ) {
    // Cards left in the stock: an LoOch of 20 gives 17, which falls in band 4 (16..20) and draws
    // four layers. For an LN_G not listed here kk stays 0, and the empty-stock branch runs. An
    // LoOch above 37 makes kk negative, which takes the same branch.
    kk = (byte)(36 - LoOch + 1);
   }

   if (kk >= 1) {
     resID = activityDiD.getResources().getIdentifier("koloda1", "drawable", Pack);
     BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
    // The box is P(58) wide and P(25) tall. H moves it down for LN_G 4, and the count text below
    // is centred in the same box.
    c.drawBitmap(BM, null,new Rect(LoXa + P(18), LoXb + P(1) + H, LoXa + P(18) + P(58), LoXb + P(1) + P(25)+ H), paint);


    if (( (LN_G != 39) &
          (LN_G != 4) &
          (LN_G != 32) &
          (LN_G != 36) &
          (LN_G != 37) &
          (LN_G != 38)
        )
        )  {
     BMIn = CARDS.Card_W(BMIn, Op, LoXa + P(12), LoXb + P(jko));
    }

   }

   // For LN_G 53 the bands do not overlap, so at most one fires. More cards left draws more
   // layers, each P(3) above the last, starting at P(100). A kk of 1 draws none.
   if (kk >= Niz[6] & kk <= Ver[6]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(91));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(88));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(85));
   }

   if (kk >= Niz[5] & kk <= Ver[5]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(91));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(88));
   }


   if (kk >= Niz[4] & kk <= Ver[4]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(91));
   }

   if (kk >= Niz[3] & kk <= Ver[3]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(94));
   }

   if (kk >= Niz[2] & kk <= Ver[2]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(97));
   }

   if (kk >= Niz[1] & kk <= Ver[1]) {
    BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(100));
   }


   // Empty stock: draws the image plus the icon for the LoKoz suit. Any other LoKoz value draws
   // the image alone.
   if (kk <= 0) {


    resID = activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack);
    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);

    c.drawBitmap(BM, null, new Rect(LoXa + P(18), LoXb + P(54), LoXa + P(18) + P(60), LoXb + P(54) + P(60)), paint);



    if (LoKoz.equals("ч"))
    {c.drawBitmap(CARDS.BMCards_Ch00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}
    if (LoKoz.equals("б"))
    {c.drawBitmap(CARDS.BMCards_Bu00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}
    if (LoKoz.equals("к"))
    {c.drawBitmap(CARDS.BMCards_Kr00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}
    if (LoKoz.equals("п"))
    {c.drawBitmap(CARDS.BMCards_Pi00, null,new Rect(LoXa + P(38), LoXb + P(72), LoXa + P(38) + P(24), LoXb + P(72) + P(24)), paint);}

   } else {


    paint.setAntiAlias(true);
    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    paint.setTextSize(P(12));
    paint.setColor(Color.BLUE);
    final Rect bounds = new Rect(0, 0, 0, 0);
    final String S = String.valueOf(kk);
    paint.getTextBounds(S, 0, S.length(), bounds);

    // x centres the text across the P(58) box. y puts the baseline so the text bounds sit centred
    // in the P(25) box, shifted by H.
    c.drawText(S, LoXa + P(18) + (P(58) - bounds.width()) / 2, LoXb + P(1) + (P(25) - bounds.height()) / 2 + bounds.height() + H, paint);

   }
  }
  return BMIn;
 }

 public static final Bitmap DrawKoz(Bitmap BMIn, String LKoz,
                               Activity activityDiD, String Pack
                              )
 {
  Bitmap BM;
  Canvas c;
  Paint paint;
  int resID;

  c = new Canvas(BMIn);
  paint = new Paint();
  paint.setAntiAlias(true);
  paint.setDither(true);
  paint.setFilterBitmap(true);

  resID = activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack);
  BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);

  // The background fills the whole Aa..Ad rect; the icon below is inset by P(15) on each side.
  c.drawBitmap(BM, null,new Rect(Aa, Ab, Ac, Ad), paint);

  // "#" draws king_no instead of a suit icon. Any unmatched value leaves only the background.
  if (LKoz.equals("#")) {
   resID = activityDiD.getResources().getIdentifier("king_no", "drawable", Pack);
   BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
  }

  if (LKoz.equals("#")) {c.drawBitmap(BM, null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("ч")) {c.drawBitmap(CARDS.BMCards_Ch00,null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("б")) {c.drawBitmap(CARDS.BMCards_Bu00, null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("к")) {c.drawBitmap(CARDS.BMCards_Kr00, null,new Rect(Aa  + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}
  if (LKoz.equals("п")) {c.drawBitmap(CARDS.BMCards_Pi00, null,new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);}

  return BMIn;
 }

 /**
  * Cards needs at least 6 entries; slots 1..5 are checked with no early exit.
  */
 public static final boolean Is_Card(String Card, String[] Cards){
  boolean Result = false;
  for (int i = 1; i <= 5; i++) {
   if (Cards[i].equals(Card)) {Result = true;}
  }
  return Result;
 }

 /**
  * Checks slots 1..21, so LBito needs at least 22 non-null entries.
  */
 public static final boolean In_Bito(String LkCrd, String[] LBito){
  boolean Result = false;
  for (int i = 1; i <= 21; i++) {
   if (LBito[i].equals(LkCrd)) {Result = true;}
  }
  return Result;
 }

 /**
  * True when the highest trump in hand beats every trump not listed in LBito. Returns false with
  * no trump in hand. Trumps still in the stock or in other hands keep it false.
  */
 public static final boolean Est_Star(String[] LookCrds, byte[] LookDost,String[] LBito, String LKoz) {

  boolean Result;
  boolean isKoz;
  byte maxi = 0;
  String abr = "  ";



  Result = false;

  for (int i = 1; i <= 5; i++) {
   isKoz = LookCrds[i].substring(1, 2).equals(LKoz);
   // Strict > keeps the first slot on equal ranks; a rank of 0 never counts.
   if (LookDost[i] > maxi & isKoz) {
    abr = LookCrds[i];
    maxi = LookDost[i];
   }
  }
 if (maxi == 0) {return Result;}
 // the highest trump is the oldest one if every higher trump is already in the discard pile
 if (abr.substring(0,1).equals("Т")) {Result = true;}
 if (abr.substring(0,1).equals("К") & In_Bito("Т" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("Д") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("В") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("1") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("9") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("8") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito) & In_Bito("9" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("7") & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito) & In_Bito("9" + LKoz,LBito) & In_Bito("8" + LKoz,LBito)) {Result = true;}
 if (abr.substring(0,1).equals("6" ) & In_Bito("Т" + LKoz,LBito) & In_Bito("К" + LKoz,LBito) & In_Bito("Д" + LKoz,LBito) & In_Bito("В" + LKoz,LBito) & In_Bito("1" + LKoz,LBito) & In_Bito("9" + LKoz,LBito) & In_Bito("8" + LKoz,LBito) & In_Bito("7" + LKoz,LBito)) {Result = true;}

 return Result;
 }

 public static final boolean Est_MastHod(String[] LookCrds, String LMastHod) {
  boolean Result = false;
  for (int i = 1; i <= 5; i++) {
   if (LookCrds[i].substring(1, 2).equals(LMastHod)) {Result = true;}
  }
  return Result;
 }

 /**
  * Scans only slots 1..Sk.
  */
 public static final boolean Est_Koz(String[] LookCrds, String LKoz, int Sk) {
  boolean Result = false;
  for (int i = 1; i <= Sk; i++) {
    if (LookCrds[i].substring(1, 2).equals(LKoz)) {Result = true;}
  }
  return Result;
 }

 /**
  * Returns the slot of the highest trump, searching rank 9 down to 1, or 0 if there is none.
  */
 public static final byte Find_Big_Koz(String[] LookCrds, byte[] LookDost, String LKoz) {
  boolean rLookKoz;
  byte Result = 0;
  for (int i = 9; i >= 1; i--) {
   for (int j = 1; j <= 5; j++) {
    rLookKoz = LookCrds[j].substring(1, 2).equals(LKoz);
    if (LookDost[j] == i & rLookKoz) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 public static final byte Find_Big_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz) {
  byte Result = 0;
  for (int i = 9; i >= 1; i--) {
  for (int j = 1; j <= 5; j++) {
    // Bitwise form of "not trump and rank equals i". Returns the slot, or 0 when every card is
    // trump or ranked outside 1..9.
    if (((LookCrds[j].substring(1, 2).equals(LKoz)? 0:1) & (LookDost[j] == i?1:0)) != 0) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 // returns the highest rank held in the given suit, not the card's position
 public static final byte Find_Big_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast,int Sk) {
  // Scans only slots 1..Sk; 0 means no card of Mast there.
  byte Result = 0;
  for (int j = 9; j >= 1; j--) {
   for (int i = 1; i <= Sk; i++) {
     boolean rLookKoz = LookCrds[i].substring(1, 2).equals(Mast);
     if (LookDost[i] == j & rLookKoz) {
      return (byte) j;
    }
   }
  }
  return Result;
 }

 // returns the lowest rank held in the given suit, not the card's position
 public static final byte Find_Small_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
  byte Result = 0;
  for (int j = 1; j <= 9; j++) {
   for (int i = 1; i <= 5; i++) {
    boolean rLookKoz = LookCrds[i].substring(1, 2).equals(Mast);
    if (LookDost[i] == j & rLookKoz) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 public static final byte Find_Small_Koz(String[] LookCrds, byte[] LookDost, String LKoz) {
  byte Result = 0;
  for (int i = 1; i <= 9; i++) {
   for (int j = 1; j <= 5; j++) {
    boolean rLookKoz = LookCrds[j].substring(1, 2).equals(LKoz);
    if (LookDost[j] == i & rLookKoz) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 public static final byte Find_Small_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz) {
  byte Result = 0;
  int i,j,t,k;
  t = 0; k = 0;
  // t counts occupied slots, with "##" marking an empty one; k counts aces.
  for (i = 1; i <= 5; i++) {
   if ( !LookCrds[i].equals("##")) {t++;}
  }
 for (i = 1; i <= 5; i++) {
  if (LookCrds[i].substring(0, 1).equals("Т")) {k++;}

 }

 // only aces left in hand: play a non-trump ace first
 if (t == k) {
  // Tried in order п, к, б, ч. An empty hand gives t = k = 0 and matches nothing here. When the
  // only card held is the trump ace, the scan below returns 0.
  if (!LKoz.equals("п") & Is_Card("Тп",LookCrds)) {Result = Find_Card("Тп",LookCrds);return Result;}
  if (!LKoz.equals("к") & Is_Card("Тк",LookCrds)) {Result = Find_Card("Тк",LookCrds);return Result;}
  if (!LKoz.equals("б") & Is_Card("Тб",LookCrds)) {Result = Find_Card("Тб",LookCrds);return Result;}
  if (!LKoz.equals("ч") & Is_Card("Тч",LookCrds)) {Result = Find_Card("Тч",LookCrds);return Result;}


 }


  // Slot of the lowest non-trump, or 0 if none.
  for (i = 1; i <= 9; i++) {

    for (j = 1; j <= 5; j++) {
     if (((LookCrds[j].substring(1, 2).equals(LKoz)?0:1) & (LookDost[j] == i?1:0)) != 0) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 /**
  * Returns a slot, unlike Find_Small_Dost_Mast, which returns a rank.
  */
 public static final byte Find_Small_Mast(String[] LookCrds, byte[] LookDost, String Mast) {
  byte Result = 0;
  for (int i = 1; i <= 9; i++) {
   for (int j = 1; j <= 5; j++) {
    boolean rLookKoz = LookCrds[j].substring(1, 2).equals(Mast);
    if (LookDost[j] == i & rLookKoz) {
     return (byte) j;
    }
   }
  }
  return Result;
 }

 public static final byte Kol_Koz_Ruki(String[] LookCrds,String LKoz) {
  int j = 0;
  for (int i = 1; i <= 5; i++) {
    if (LookCrds[i].substring(1, 2).equals(LKoz)) {j++;}
  }
  return (byte)j;
 }

 /**
  * With ranks in 1..9 the sum is at most 5 × 9 = 45, so the byte cast cannot overflow.
  */
 public static final byte Sum_Mast(String[] LookCrds,byte[] LookDost,String Mast) {
  byte S;
  S = 0;
  for (int i = 1; i <= 5; i++) {
    if (LookCrds[i].substring(1, 2).equals(Mast)) {
      S = (byte) (LookDost[i] + S);
    }
  }
  return S;
 }

 public static final boolean Is_Mast(String[] LookCrds,String Mast) {
  boolean Result = false;
  for (int i = 1; i <= 5; i++) {
   if (LookCrds[i].substring(1, 2).equals(Mast)) {Result = true;}
  }
  return Result;
 }

 /**
  * First matching slot, or 0 when Card is absent.
  */
 public static final byte Find_Card(String Card, String[] LookCrds) {
  byte Result = 0;
  for (int j = 1; j <= 5; j++) {
   {if (LookCrds[j].equals(Card)) {return (byte) j;}}
  }
  return Result;
 }


 /**
  * Sets Kh[io] to 1 for player io among 1..4 when that player holds "Тп". Players other than 4 are
  * also set to 1 when holding any trump. Otherwise Kh[io] is 0.
  */
 public static final void Sost() {
  int[] kolkoz;
  kolkoz = new int[5];
  String[] dTemp = new String[6];


  for (int io = 1; io <= 4; io++) {

   // Reset first so a flag from an earlier call never carries over.
   Kh[io] = 0;
   for (int i = 1; i <= 5; i++) {
    dTemp[i] = CARDS.cards_i[io][i];
   }


   for (int i = 1; i <= 5; i++) {
    if (dTemp[i].equals("Тп")) {Kh[io] = 1;}
   }

   kolkoz[io] = 0;
   for (int i = 1; i <= 5; i++) {
    if (dTemp[i].substring(1, 2).equals(CARDS.Koz)) {kolkoz[io]++;}
   }

   // Player 4 is flagged only by holding "Тп".
   if (io != 4 & kolkoz[io] >= 1) {Kh[io] = 1;}


  }
 }


}
