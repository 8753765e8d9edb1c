/*
 * Runs a three-player trick-taking game on a 36-card deck and draws it onto a Bitmap. b1 shuffles
 * the deck into CARDS.d, CARDS.e and CARDS.q; DrawGame034 deals, plays, clears tricks and scores;
 * HOD_1, HOD_2 and HOD_3 pick the cards for seats 1 and 2. DrawGame034 is a state machine keyed on
 * CARDS.XX and CARDS.YY: each call draws one frame, moves a flying card a few pixels and changes
 * state when the card lands. Touch turns taps into state changes that the next DrawGame034 call
 * acts on, and both read and write the static fields here and in CARDS. A card is a two-character
 * string, rank then suit letter, "##" marks an empty slot, and a parallel byte array holds its
 * strength from 1 to 9, with 99 for an empty slot.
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
 * Every member is static and no instance is created in this class, so all calls share the fields
 * below and those in CARDS.
 */
public class TEN3 { 

/**
 * Card string drawn at CARDS.x_FlyCard and CARDS.y_FlyCard while a card flies; the value "00"
 * draws a card back instead of a face.
 */
public static String CardFly;
/**
 * CardFlyI, CardFlyJ and CardFlyK keep the string, strength and CARDS.q value of the stock card
 * being dealt, because the card joins the hand only when its flight ends.
 */
public static String CardFlyI;
public static byte CardFlyJ;
public static byte CardFlyK;
public static String ChooseI;
public static byte ChooseJ;
public static byte ChooseK;
/**
 * Pause request for the next DrawGame034 call: 1 sleeps 1000 ms, 2 sleeps 300 ms, and the value is
 * then reset to 0; any other value adds no pause.
 */
public static byte NadoWait = 0;
/**
 * Running total per seat, indexed 1 to 3, across the deals of one game. It is cleared only when a
 * deal starts with CARDS.YY 1, and a total of 41 or more ends the game.
 */
public static int[]	Des = new int [4];
/**
 * Cards taken by each seat in the current deal; every trick won adds 3.
 */
public static int[]	Kols = new int [4];
/**
 * Result of the current deal per seat, set on the score screen from Geld and Kols.
 */
public static int[]	Win = new int [4];
/**
 * Trump points won per seat in the current deal; this class writes indexes 1 to 3.
 */
public static int[]	Geld = new int [5];

/**
 * True deals six cards to each seat and hands out the rest of the stock after the sixth trick, for
 * 12 tricks per deal; false deals ten each and plays 10 tricks, leaving six cards undealt.
 */
public static boolean O_6Cards = true;

/**
 * Scales a layout size by CARDS.KK and rounds to the nearest int: with KK 1.5, P(20) is 30 and
 * P(-20) is -30. Every pixel offset in this class passes through it, so the whole layout scales
 * together.
 */
public static final int P(int n) {return Math.round(((float)n)*CARDS.KK);}

/**
 * Result of Touch: DoIt is false once a handler has used the tap, Pula echoes the value passed in,
 * and GSound names a sound to play, or stays empty.
 */
public static class TTen3Touch {
  public boolean DoIt;
  public byte Pula;
  public String	GSound = "";
}

// shuffles the 36-card deck into CARDS.d / CARDS.e / CARDS.q
public static final boolean	b1() {
  // Indexes 1 to 72 are used; index 0 is never read.
  int[]	SEQ = new int[73];
  int[]	SEQ2 = new int[73];
  int SkolkoC = 36;
  for (int i = 1; i <= SkolkoC; i++ ) {
    SEQ[i] = 0;
  }
  for (int i = SkolkoC + 1; i <= 72; i++ ) {
    // Math.random() lies in [0, 1), so the cast gives 1 to 36 inclusive.
    SEQ[i] = ((int)(Math.random()*(SkolkoC+1-1)+1));
    boolean Repeat = false;
    Repeat = Repeat | (SEQ[i] == SEQ[i-1] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-2] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-3] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-4] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-5] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-6] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-7] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-8] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-9] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-10] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-11] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-12] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-13] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-14] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-15] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-16] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-17] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-18] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-19] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-20] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-21] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-22] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-23] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-24] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-25] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-26] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-27] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-28] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-29] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-30] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-31] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-32] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-33] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-34] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-35] );
    Repeat = Repeat | (SEQ[i] == SEQ[i-36] );
    if ( !Repeat ) {
      SEQ2[i] = SEQ[i];
    
     }else {
      // On a clash, i is decremented so that the loop increment retries the same slot with a fresh
      // draw.
      i--;
       }
   }
  // Moves the finished permutation down to SEQ[1..36].
  for (int i = 1; i <= SkolkoC; i++ ) {
    SEQ[i] = SEQ2[i+SkolkoC];
   }
  // Maps value v to a card: v 1 to 4 is rank 6 in the four suits, 5 to 8 rank 7, and so on up to
  // 33 to 36 for Т. Strength e is (v+3)/4, so v 1 gives 1 and v 36 gives 9, and q is 0 for every
  // card. DrawGame034 later raises four trump strengths.
  for (int i = 1; i <= SkolkoC; i++ ) {
    if ( SEQ[i]==1  ) {
      CARDS.d[i] = "6ч";
      CARDS.e[i] = 1;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==2  ) {
      CARDS.d[i] = "6б";
      CARDS.e[i] = 1;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==3  ) {
      CARDS.d[i] = "6к";
      CARDS.e[i] = 1;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==4  ) {
      CARDS.d[i] = "6п";
      CARDS.e[i] = 1;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==5  ) {
      CARDS.d[i] = "7ч";
      CARDS.e[i] = 2;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==6  ) {
      CARDS.d[i] = "7б";
      CARDS.e[i] = 2;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==7  ) {
      CARDS.d[i] = "7к";
      CARDS.e[i] = 2;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==8  ) {
      CARDS.d[i] = "7п";
      CARDS.e[i] = 2;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==9  ) {
      CARDS.d[i] = "8ч";
      CARDS.e[i] = 3;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==10 ) {
      CARDS.d[i] = "8б";
      CARDS.e[i] = 3;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==11 ) {
      CARDS.d[i] = "8к";
      CARDS.e[i] = 3;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==12 ) {
      CARDS.d[i] = "8п";
      CARDS.e[i] = 3;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==13 ) {
      CARDS.d[i] = "9ч";
      CARDS.e[i] = 4;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==14 ) {
      CARDS.d[i] = "9б";
      CARDS.e[i] = 4;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==15 ) {
      CARDS.d[i] = "9к";
      CARDS.e[i] = 4;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==16 ) {
      CARDS.d[i] = "9п";
      CARDS.e[i] = 4;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==17 ) {
      CARDS.d[i] = "1ч";
      CARDS.e[i] = 5;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==18 ) {
      CARDS.d[i] = "1б";
      CARDS.e[i] = 5;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==19 ) {
      CARDS.d[i] = "1к";
      CARDS.e[i] = 5;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==20 ) {
      CARDS.d[i] = "1п";
      CARDS.e[i] = 5;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==21 ) {
      CARDS.d[i] = "Вч";
      CARDS.e[i] = 6;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==22 ) {
      CARDS.d[i] = "Вб";
      CARDS.e[i] = 6;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==23 ) {
      CARDS.d[i] = "Вк";
      CARDS.e[i] = 6;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==24 ) {
      CARDS.d[i] = "Вп";
      CARDS.e[i] = 6;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==25 ) {
      CARDS.d[i] = "Дч";
      CARDS.e[i] = 7;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==26 ) {
      CARDS.d[i] = "Дб";
      CARDS.e[i] = 7;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==27 ) {
      CARDS.d[i] = "Дк";
      CARDS.e[i] = 7;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==28 ) {
      CARDS.d[i] = "Дп";
      CARDS.e[i] = 7;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==29 ) {
      CARDS.d[i] = "Кч";
      CARDS.e[i] = 8;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==30 ) {
      CARDS.d[i] = "Кб";
      CARDS.e[i] = 8;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==31 ) {
      CARDS.d[i] = "Кк";
      CARDS.e[i] = 8;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==32 ) {
      CARDS.d[i] = "Кп";
      CARDS.e[i] = 8;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==33 ) {
      CARDS.d[i] = "Тч";
      CARDS.e[i] = 9;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==34 ) {
      CARDS.d[i] = "Тб";
      CARDS.e[i] = 9;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==35 ) {
      CARDS.d[i] = "Тк";
      CARDS.e[i] = 9;
      CARDS.q[i] = 0;
                     }
    if ( SEQ[i]==36 ) {
      CARDS.d[i] = "Тп";
      CARDS.e[i] = 9;
      CARDS.q[i] = 0;
                     }
   }
  return true;
 }

/**
 * Draws seat Wh's hand at the x positions CARDS.DrawCardsHelp returns for that seat: faces when
 * Open or Test is set, backs otherwise. Only slots 1 to KolC are drawn, so the cards must fill
 * those slots. Returns the bitmap from the last Card_W or Card_B call, or BMIn when KolC is 0.
 */
public static final Bitmap 	DrawCards(	Bitmap BMIn, String CardsI[], boolean Open,  boolean Test,  int Wh,  byte KolC) {
  Bitmap 	BM = BMIn;
  int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
  if ((Test | Open)) {
    for (int i = 1; i <= KolC; i++ ) {
      BM = CARDS.Card_W(BM, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
     }
   }else {
    for (int i = 1; i <= KolC; i++ ) {
      BM = CARDS.Card_B(BM, LKoIm[i], CARDS.Kb[Wh]);
     }
   }
  return BM;
 }

/**
 * Like DrawCards but always face up. "##" slots are skipped and keep their place, and a card whose
 * index equals Invert[1], Invert[2] or Invert[3] is drawn P(20) higher. Invert needs at least four
 * entries, and an entry of 0 matches no card because i starts at 1.
 */
public static final Bitmap		DrawCardsI(	Bitmap BMIn, String CardsI[], boolean Open,  boolean Test,  int Wh,  byte KolC,  byte Invert[]) {
  boolean Raise = false;
   Bitmap 	BM = BMIn;
  int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
  for (int i = 1; i <= KolC; i++ ) {
    Raise = (i == Invert[1] );
    Raise = Raise | (i == Invert[2] );
    Raise = Raise | (i == Invert[3] );
    int nP = 0;
    if (Raise) {
     nP = P(-20);
     }
    if ((!CardsI[i].equals("##") )) {
      BM = CARDS.Card_W(BM, CardsI[i], LKoIm[i], CARDS.Kb[Wh]+nP);
     }
   }
  return BM;
 }

/**
 * Draws the table panel at CARDS.Za and CARDS.Zb with two lines under it: the deal counter as
 * "label: current/CARDS.MaxKons" in red, and the pool label with CARDS.Pula in blue. The current
 * deal is CARDS0.AcGame.KonL + 1 when GAMES.AcGameOn is true and CARDS.Kon[CARDS.NPlayer]
 * otherwise. Labels come from CARDS.GetStr in language CARDS.W_L.
 */
public static final Bitmap TablizaN1(Bitmap BMIn,  Activity activityDiD,  String Pack) {
  Bitmap 	BM = BMIn;
  Canvas c = new Canvas( BM );
  Paint paint = new Paint();
  paint.setAntiAlias( true );
  paint.setDither( true );
  paint.setFilterBitmap( true );
  c.drawBitmap( CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null );
  String S = (((GAMES.AcGameOn==true )) ? ("") : (  new StringBuilder().append(CARDS.Kon[CARDS.NPlayer]).toString()  ));
  String SS = (((GAMES.AcGameOn==true )) ? (  new StringBuilder().append(CARDS0.AcGame.KonL+1).toString()  ) : ("") );
  S = (((GAMES.AcGameOn==true )) ? (SS) : (S) );
  S = new StringBuilder().append(CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack)).append(": ").append(S).append("/").append(CARDS.MaxKons).toString();
  BM = GAMES.MyWrite(BM, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb+P(40), (byte)4 );
  S = new StringBuilder().append(CARDS.GetStr("L_Pula_", CARDS.W_L, activityDiD, Pack)).append(" ").append(CARDS.Pula).toString();
  BM = GAMES.MyWrite(BM, S, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb+P(60), (byte)4 );
  return BM;
 }

/**
 * Draws seat wh's score plate at CARDS.Ta[wh] and CARDS.Tb[wh]. DrawGame034 passes Geld, Kols, Des
 * and Win as Verh1, Verh2, Niz1 and Niz2, and on the final screen passes the game score as Verh1.
 * Any value equal to CARDS.M1 is left out. With Ruka set, BMHandU is drawn for seats 1 and 3 and
 * BMHandR for seats 2 and 4, each scaled into its Rect.
 */
public static final Bitmap TabPlayers(Bitmap BMIn,  byte wh,  boolean Ruka,  int Verh1,  int Verh2,  int Niz1,  int Niz2) {
  Bitmap 	BM = BMIn;
  Canvas c = new Canvas( BM );
  Paint paint = new Paint();
  paint.setAntiAlias( true );
  paint.setDither( true );
  paint.setFilterBitmap( true );
  c.drawBitmap( CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null );
  if (( wh==1 & Ruka )) {
    c.drawBitmap( CARDS.BMHandU, null, 
    new Rect( CARDS.Ta[wh]+P(22), CARDS.Tb[wh]+P(50), CARDS.Ta[wh]+P(22)+P(20), CARDS.Tb[wh]+P(50)+P(30) ), paint );
   }
  if (( wh==2 & Ruka )) {
    c.drawBitmap( CARDS.BMHandR, null, 
    new Rect( CARDS.Ta[wh]+P(17), CARDS.Tb[wh]+P(55), CARDS.Ta[wh]+P(17)+P(30), CARDS.Tb[wh]+P(55)+P(20) ), paint );
   }
  if (( wh==3 & Ruka )) {
    c.drawBitmap( CARDS.BMHandU, null, 
    new Rect( CARDS.Ta[wh]+P(22), CARDS.Tb[wh]+P(50), CARDS.Ta[wh]+P(22)+P(20), CARDS.Tb[wh]+P(50)+P(30) ), paint );
   }
  if (( wh==4 & Ruka )) {
    c.drawBitmap( CARDS.BMHandR, null, 
    new Rect( CARDS.Ta[wh]+P(17), CARDS.Tb[wh]+P(55), CARDS.Ta[wh]+P(17)+P(30), CARDS.Tb[wh]+P(55)+P(20) ), paint );
   }
  // With CARDS.RedItog set, only Verh1 is shown, with an explicit sign: 400 as "+400" and -50 as
  // "-50". Otherwise both show as "Verh1+Verh2", so Geld 13 and Kols 6 read "13+6".
  if ( Verh1!=CARDS.M1 ) {
    String T = (Verh1>0 ? ("+"+Verh1) : (Verh1+""));
    if (CARDS.RedItog) {
      BM = GAMES.MyWrite(BM, T, P(20), Color.argb(255,255,0,0), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22), (byte)1 );
      }
    if ( !CARDS.RedItog ) {
      BM = GAMES.MyWrite(BM, Verh1+"+"+Verh2, P(20), Color.argb(255,255,0,255) , CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22), (byte)1 );
     }
   }
  if ( Niz1!=CARDS.M1 ) {
    BM = GAMES.MyWrite(BM, ""+Niz1, P(18), Color.argb(255,0,0,255) , CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(58), (byte)1 );
   }
  // Niz2 is hidden at 0 as well as at CARDS.M1, and is drawn to the right of Niz1, between x
  // offsets P(105) and P(140).
  if ( ( Niz2!=0 &  Niz2!=CARDS.M1 ) ) {
    BM = GAMES.MyWrite(BM, ""+Niz2, P(18), Color.argb(255,0,0,128) , CARDS.Ta[wh]+P(105), CARDS.Ta[wh]+P(140), CARDS.Tb[wh]+P(58), (byte)1 );
   }
  return BM;
 }

/**
 * Returns the seat that wins a finished trick. LKarta_Hod and LDost_Hod hold the Sk cards in play
 * order from slot 1, LHod is the seat that led, and LKoz is the trump letter, or "#" for none. The
 * winner is found as a play position m2 and then turned into a seat by counting on from the
 * leader. Comparisons are strict and start at 0, so strengths must be at least 1, and on equal
 * strengths the earlier card wins. Returns 0 if LHod is not 1 to 4.
 */
public static final byte 	Who_Take(String[] LKarta_Hod,  byte[] LDost_Hod,  String LKoz,  byte LHod,  byte Sk) {
  byte Res = 0;
  byte m1 = 0;
  byte m2 = 0;
  // The led suit is the second character of the first card played.
  String MastHod = LKarta_Hod[1].substring(1,2);
  byte MaxDostKoz = 0;
  byte MaxNomKoz = 0;
  // With a trump suit, the strongest trump played wins; if none was played, the strongest card of
  // the led suit wins. A card that neither follows suit nor trumps never wins.
  if ( !(LKoz.equals("#") ) ) {
    for (byte i = 1; i <= ((byte)Sk); i++) {
      boolean InMast = LKarta_Hod[i].substring(1,2).equals(LKoz);
      if ( ( LDost_Hod[i]>MaxDostKoz & InMast ) ) {
        MaxDostKoz = LDost_Hod[i];
        MaxNomKoz = i;
       }
     }
    for (byte i = 1; i <= ((byte)Sk); i++) {
      boolean InMast = LKarta_Hod[i].substring(1,2).equals(MastHod);
      if ( ( LDost_Hod[i]>m1 & InMast ) ) {
        m1 = LDost_Hod[i];
        m2 = i;
       }
     }
    if ( MaxNomKoz!=0 ) {
      m2 = MaxNomKoz;
     }
    // Seat = m2 + LHod - 1, wrapped back into 1..Sk. With Sk 3, LHod 3 and m2 2, this gives 4 = Sk
    // + 1, so seat 1 wins.
    if ( LHod==1 ) {
      Res = m2;
     }
    if ( LHod==2 ) {
      Res = (byte)(m2+1);
      if ( Res==((byte)(Sk+1)) ) {
        Res = 1;
       }
     }
    if ( LHod==3 ) {
      Res = (byte)(m2+2);
      if ( Res==((byte)(Sk+1)) ) {
        Res = 1;
       }
      if ( Res==((byte)(Sk+2)) ) {
        Res = 2;
       }
     }
    if ( LHod==4 ) {
      Res = (byte)(m2+3);
      if ( Res==((byte)(Sk+1)) ) {
        Res = 1;
       }
      if ( Res==((byte)(Sk+2)) ) {
        Res = 2;
       }
      if ( Res==((byte)(Sk+3)) ) {
        Res = 3;
       }
     }
   }
  // With no trump only the led suit counts; the seat is found the same way.
  if ( LKoz.equals("#") ) {
    for (byte i = 1; i <= ((byte)Sk); i++) {
      boolean InMast = LKarta_Hod[i].substring(1,2).equals(MastHod);
      if ( ( LDost_Hod[i]>m1 & InMast ) ) {
        m1 = LDost_Hod[i];
        m2 = i;
       }
     }
    if ( LHod==1 ) {
      Res = m2;
     }
    if ( LHod==2 ) {
      Res = (byte)(m2+1);
      if ( Res==((byte)(Sk+1)) ) {
        Res = 1;
       }
     }
    if ( LHod==3 ) {
      Res = (byte)(m2+2);
      if ( Res==((byte)(Sk+1)) ) {
        Res = 1;
       }
      if ( Res==((byte)(Sk+2)) ) {
        Res = 2;
       }
     }
    if ( LHod==4 ) {
      Res = (byte)(m2+3);
      if ( Res==((byte)(Sk+1)) ) {
        Res = 1;
       }
      if ( Res==((byte)(Sk+2)) ) {
        Res = 2;
       }
      if ( Res==((byte)(Sk+3)) ) {
        Res = 3;
       }
     }
   }
  return Res;
 }

/**
 * Draws the stock at LoXa and LoXb for game LN_G. LoOch is the deck index of the next card to
 * deal, so kk = 36 - LoOch + 1 cards remain. A positive kk draws the koloda1 image with the count
 * centred on it, the face card Op for most games, and a stack of backs. A kk of 0 or less draws
 * koloda2 and the icon for trump suit LoKoz. For an LN_G outside the list tested below, kk stays 0
 * and the empty-stock picture is always drawn.
 */
public static final Bitmap	Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh,  int LoXa,  int LoXb,  int LoXc,  int LoXd,  byte LoOch,  String LoKoz,  int LN_G,  Activity activityDiD,  String Pack) {
  Bitmap 	BM = BMIn;
  // An LoOch of 100 draws nothing and returns BMIn.
  if ( LoOch != 100 ) {
    int Niz[] = new int [7];
    int Ver[] = new int [7];
    int OffY = 0;
    if ( LN_G == 4 ) {
      OffY = P(50);
     }
    // In game 34 with six-card deals, from the seventh trick on (CARDS.Num_h >= 7), one card fewer
    // is counted: with Och 20, kk is 16 instead of 17. LoOch is a byte parameter passed by value,
    // so these changes stay inside this call.
    if ( LN_G == 34 & O_6Cards &   CARDS.Num_h>=7  ) {
      LoOch = (byte)(LoOch+1);
     }
    // Ranges of kk for game 34 and the number of backs shown: 2 to 5 give one, 6 to 10 two, 11 to
    // 15 three, 16 to 20 four, 21 to 25 five, and 26 to 30 six. For other games every bound stays
    // 0, so the blocks apply only when kk is 0.
    if ( LN_G == 34 ) {
      Niz[1] = 2;
      Ver[1] = 5;
      Niz[2] = 6;
      Ver[2] = 10;
      Niz[3] = 11;
      Ver[3] = 15;
      Niz[4] = 16;
      Ver[4] = 20;
      Niz[5] = 21;
      Ver[5] = 25;
      Niz[6] = 26;
      Ver[6] = 30;
     }
    Canvas c = new Canvas( BM );
    Paint paint = new Paint();
    paint.setAntiAlias( true );
    paint.setDither( true );
    paint.setFilterBitmap( true );
    byte kk = 0;
    // Only these game numbers count the cards left. For LoOch 19, the first index after six cards
    // each go to three seats, kk is 36 - 19 + 1 = 18.
    if ( (( ((LN_G==36 ) | ((LN_G==4 ) | ((LN_G==10 ) | ((LN_G== 15 ) | ((LN_G== 16 ) | ((LN_G== 30 ) |((LN_G== 33 ) | (LN_G== 34 )))))))) )) ) {
      kk = (byte)(36-LoOch+1);
     }
    if ( kk >=  1 ) {
      int resID = activityDiD.getResources() .getIdentifier("koloda1", "drawable", Pack);
      Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
      c.drawBitmap( BM1, null, 
      new Rect( LoXa+P(18), LoXb+P(1)+OffY, LoXa+P(18)+P(58), LoXb+P(1)+P(25)+OffY ), paint );
      // The face card Op is drawn under the stock except in games 4, 32, 36, 37, 38 and 39.
      if (( LN_G != 39 & ( LN_G != 4 & ( LN_G != 32 & ( LN_G != 36 & ( LN_G != 37 & LN_G != 38) 
     ) ) ) )) {
        BM = CARDS.Card_W(BM, Op, LoXa+P(12), LoXb+P(40));
       }
     }
    // The ranges do not overlap, so at most one block runs. Each block draws backs at y offsets
    // P(100), P(97) and so on, three scaled units apart, down to P(85) for six backs.
    if ( (( ((kk>=Niz[6] ) & (kk<=Ver[6] )))) ) {
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(100) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(97) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(94) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(91) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(88) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(85) );
     }
    if ( (( ((kk>=Niz[5] ) & (kk<=Ver[5] )))) ) {
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(100) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(97) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(94) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(91) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(88) );
     }
    if ( (( ((kk>=Niz[4] ) & (kk<=Ver[4] )))) ) {
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(100) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(97) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(94) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(91) );
     }
    if ( (( ((kk>=Niz[3] ) & (kk<=Ver[3] )))) ) {
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(100) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(97) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(94) );
     }
    if ( (( ((kk>=Niz[2] ) & (kk<=Ver[2] )))) ) {
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(100) );
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(97) );
     }
    if ( (( ((kk>=Niz[1] ) & (kk<=Ver[1] )))) ) {
      BM = CARDS.Card_BR(BM, LoXa, LoXb+P(100) );
     }
    // Empty stock: koloda2, plus a P(24) square icon for the trump suit. An LoKoz other than the
    // four suit letters draws no icon.
    if ( kk <=  0 ) {
      int resID = activityDiD.getResources() .getIdentifier("koloda2", "drawable", Pack);
      Bitmap BM1 = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
      c.drawBitmap( BM1, null, 
      new Rect( LoXa+P(18), LoXb+P(54), LoXa+P(18)+P(60), LoXb+P(54)+P(60) ), paint );
      if ( LoKoz.equals("ч") ) {
        c.drawBitmap( CARDS.BMCards_Ch00, null, 
        new Rect( LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24) ), paint );
       }
      if ( LoKoz.equals("б") ) {
        c.drawBitmap( CARDS.BMCards_Bu00, null, 
        new Rect( LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24) ), paint );
       }
      if ( LoKoz.equals("к") ) {
        c.drawBitmap( CARDS.BMCards_Kr00, null, 
        new Rect( LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24) ), paint );
       }
      if ( LoKoz.equals("п") ) {
        c.drawBitmap( CARDS.BMCards_Pi00, null, 
        new Rect( LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24) ), paint );
       }
      if ( LN_G  == 34 & O_6Cards &  CARDS.Num_h >= 7   ) {
        LoOch = (byte)(LoOch-1);
       }
     }else {
      // The remaining count kk is written in bold blue at text size P(12).
      paint.setAntiAlias( true );
      paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      paint.setTextSize(P(12));
      paint.setColor(Color.BLUE);
      Rect bounds = new Rect(0,0,0,0);
      String TextToWrite = (kk+"");
      paint.getTextBounds(TextToWrite, 0, TextToWrite.length(), bounds);
      // The count is centred in a P(58) by P(25) box and moved down by OffY.
      c.drawText(TextToWrite,LoXa+P(18) + (P(58)-bounds.width()) / 2, 
        LoXb+P(1) + (P(25)-bounds.height()) / 2 + bounds.height() + OffY, paint );
      if ( LN_G == 34 & O_6Cards &   CARDS.Num_h>=7  ) {
        LoOch = (byte)(LoOch-1);
       }
     }
   }
  return BM;
 }

/**
 * True if crdx equals any of ruki[1..K]; the scan does not stop at the first match. Callers pass
 * 10 for a hand and 36 for the played-card list CARDS.Bito.
 */
public static final boolean is_crdx_in_ruki(int K, String crdx,  String[] ruki) {
  boolean Result=false;
  for (byte i = 1; i <= ((byte)K); i++) {
    if ( ruki[i].equals(crdx) ) {
      Result=true;
     }
   }
  return Result;
 }

/**
 * Index of the last slot among 1 to 10 that holds crdx, or 0 when the card is absent; ruki needs
 * at least 11 entries.
 */
public static final byte find_card(String crdx,  String[] ruki) {
  byte Result=0;
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(crdx) ) {
      Result=i;
     }
   }
  return Result;
 }

/**
 * Counts the slots from 1 to 10 whose second character is mastt. An empty "##" slot counts only
 * when mastt is "#". Every slot needs at least two characters.
 */
public static final byte	Kol_Mast(String[] Ruki,  String mastt) {
  byte j = 0;
  for (byte i = 1; i <= 10; i++) {
    boolean InMast = Ruki[i].substring(1,2).equals(mastt);
    if ( InMast ) {
      j++;
     }
   }
  return j;
 }

/**
 * Index of the lowest card of suit mastt in the fixed order 6, 7, 8, 9, 1, В, Д, К, Т, or 0 when
 * the suit is absent. Here 6+mastt is int-plus-String concatenation, giving "6" followed by the
 * suit letter. The order follows the base ranks from b1, not the trump strengths DrawGame034 sets
 * later.
 */
public static final byte find_small_mast(String ruki[], String mastt) {
  byte Result=0;
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(6+mastt)) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(7+mastt)) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(8+mastt) ) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(9+mastt) ) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(1+mastt) ) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("В"+mastt) ) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("Д"+mastt) ) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("К"+mastt) ) {
    	return i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("Т"+mastt) ) {
    	return i;
     }
   }
  return Result;
 }

/**
 * Mirror of find_small_mast: returns the first slot found in the order Т, К, Д, В, 1, 9, 8, 7, 6,
 * or 0 when suit mastt is absent.
 */
public static final byte find_big_mast(String[] ruki, String mastt) {
  byte Result=0;
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("Т"+mastt) ) {
      Result=i;
    	return Result;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("К"+mastt) ) {
      Result=i;
    	return Result;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("Д"+mastt) ) {
      Result=i;
    	return Result;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals("В"+mastt) ) {
    	return  i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(1+mastt) ) {
    	return  i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(9+mastt) ) {
    	return  i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(8+mastt)  ) {
    	return  i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(7+mastt) ) {
    	return  i;
     }
   }
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(6+mastt) ) {
    	return  i;
     }
   }
  return Result;
 }

/**
 * True as soon as any slot from 1 to 10 holds suit mastt.
 */
public static final boolean Is_mast(String ruki[], String mastt) {
  boolean Result=true;
  for (byte i = 1; i <= 10; i++) {
    boolean InMast = ruki[i].substring(1, 2).equals(mastt);
    if (InMast) {
     return Result;
     }
   }
  Result = false;
  return Result;
 }

/**
 * Strength of the strongest card of suit mastt in slots 1 to 10. Because j rises from 1 to 9, the
 * last match is the largest. Returns 0 when the suit is absent; empty slots carry 99, which lies
 * outside 1 to 9 and never matches.
 */
public static final byte	max_dost_mast(String[] ruki,  byte[] dost,  String mastt) {
  byte Result = 0;
  for (byte j = 1; j <= 9; j++) {
    for (byte i = 1; i <= 10; i++) {
      boolean InMast = ruki[i].substring(1,2).equals(mastt);
      if ( ( dost[i]==j & InMast ) ) {
        Result = dost[i];
       }
     }
   }
  return Result;
 }

/**
 * Counterpart of max_dost_mast: j falls from 9 to 1, so the last match is the weakest strength of
 * the suit; 0 means the suit is absent.
 */
public static final byte	min_dost_mast(String[] ruki,  byte[] dost,  String mastt) {
  byte Result = 0;
  for (byte j = 9; j >= 1; j--) {
    for (byte i = 1; i <= 10; i++) {
      boolean InMast = ruki[i].substring(1,2).equals(mastt);
      if ( ( dost[i]==j & InMast ) ) {
        Result = dost[i];
       }
     }
   }
  return Result;
 }

/**
 * Chooses a trump in ruki to beat table strength DostStol and returns its slot. Fixed picks come
 * first, each only if no earlier one was taken: the 1 when DostStol < 5; the Т when DostStol < 8
 * and the trump В is unseen; the К when DostStol < 7 and the В or the Т is unseen; the Д when
 * DostStol < 6 and one of В, Т or К is unseen. Unseen means neither in the hand nor in LBito.
 * These bounds match the trump strengths 5, 8, 7 and 6 set in DrawGame034.
 */
public static final byte find_koz_take(String[] ruki,  byte[] dost,  String LKoz,  byte DostStol,  String LBito[]) {
  byte Result = 0;
  String Ca = "##";
  if ( ( 5>DostStol & is_crdx_in_ruki(10,("1"+LKoz), ruki) & Ca.equals("##") ) ) {
    Ca = ("1"+LKoz);
   }
  if ( ( 8>DostStol & is_crdx_in_ruki(10,("Т"+LKoz), ruki) & Ca.equals("##") &
    !is_crdx_in_ruki(10,("В"+LKoz), ruki) & !is_crdx_in_ruki(36,("В"+LKoz), LBito) ) ) {
    Ca = ("Т"+LKoz);
   }
  if ( ( 7>DostStol & is_crdx_in_ruki(10,("К"+LKoz), ruki) & Ca.equals("##") &
    ( ( !is_crdx_in_ruki(10,("В"+LKoz), ruki) & !is_crdx_in_ruki(36,("В"+LKoz), LBito) ) |
    ( !is_crdx_in_ruki(10,("Т"+LKoz), ruki) & !is_crdx_in_ruki(36,("Т"+LKoz), LBito) ) ) ) ) {
    Ca = ("К"+LKoz);
   }
  if ( ( 6>DostStol & is_crdx_in_ruki(10,("Д"+LKoz), ruki) & Ca.equals("##") &
    ( ( !is_crdx_in_ruki(10,("В"+LKoz), ruki) & !is_crdx_in_ruki(36,("В"+LKoz), LBito) ) |
    ( !is_crdx_in_ruki(10,("Т"+LKoz), ruki) & !is_crdx_in_ruki(36,("Т"+LKoz), LBito) ) |
    ( !is_crdx_in_ruki(10,("К"+LKoz), ruki) & !is_crdx_in_ruki(36,("К"+LKoz), LBito) ) ) 
     ) ) {
    Ca = ("Д"+LKoz);
   }
  // Fallback: j falls from 9 to DostStol + 1, so the last match is the weakest trump that still
  // beats DostStol. With DostStol 4 and trumps of strength 6 and 9 in hand, the 6 is chosen. A
  // DostStol of 0 admits any trump.
  if ( Ca.equals("##")) {
    for (byte j = 9; j >= ((byte)(DostStol+1)); j--) {
      for (byte i = 1; i <= 10; i++) {
        boolean InMast = ruki[i].substring(1,2).equals(LKoz);
        if ( ( dost[i]==j & InMast ) ) {
          Ca = ruki[i];
         }
       }
     }
   }
  // Turns the chosen card into its slot. If no card was chosen, Ca is still "##": that matches the
  // last empty slot of the hand, or gives 0 when every slot is filled.
  for (byte i = 1; i <= 10; i++) {
    if ( ruki[i].equals(Ca) ) {
      Result=i;
     }
   }
  return Result;
 }

/**
 * Picks the card seat Wh leads to a trick. A chain of trump patterns comes first: each branch
 * tests which trumps among 1, В, Д, К and Т Wh holds and which are already in CARDS.Bito, and
 * names one to lead; the first match wins. Next come non-trump holdings of one or two cards that
 * are the highest of their suit still out. Then comes a non-trump suit of consecutive strengths,
 * led from its lowest card. After that the strongest non-trump, then the strongest trump, and last
 * a random slot.
 */
public static final byte	HOD_1(byte Wh) {
  byte NumC = 0;
  // Always true; it only joins each pattern test.
  boolean EstKoz = true;
  // For example, holding 1, Д, К, Т and В of trump leads the 1, while holding Д, К, Т and В
  // without the 1 leads the В.
  if ( (( is_crdx_in_ruki(10, ("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10, ("Д"+CARDS.Koz),CARDS.cards_i[Wh]) 
      & is_crdx_in_ruki(10, ("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
       & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & EstKoz) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
       & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh]) 
       & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);

    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh])
       & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
       & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10, ("Д"+CARDS.Koz),CARDS.cards_i[Wh])
     & is_crdx_in_ruki(10, ("Т"+CARDS.Koz), CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh] ) 
      & EstKoz ) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10, ("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito)  & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz ) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("К"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz ) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10, ("В"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("Т"+CARDS.Koz), CARDS.Bito)
      & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito) & EstKoz ) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("В"+CARDS.Koz), CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("Т"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("Т"+CARDS.Koz), CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10, ("В"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("Д"+CARDS.Koz),CARDS.Bito)
       & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("К"+CARDS.Koz), CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36, ("В"+CARDS.Koz), CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("Т"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) 
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) 
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("К"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("Д"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("К"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("К"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh])
      & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh])
      & EstKoz) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);

    }else if ( (( is_crdx_in_ruki(10,("1"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz ) )) {
    NumC = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Д"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito)
       & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) 
       & EstKoz ) )) {
    NumC = find_card(("Д"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10, ("К"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("1"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) &  EstKoz ) )) {
    NumC = find_card(("К"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("Т"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("1"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("В"+CARDS.Koz),CARDS.Bito) & EstKoz ) )) {
    NumC = find_card(("Т"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else if ( (( is_crdx_in_ruki(10,("В"+CARDS.Koz),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("Д"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("К"+CARDS.Koz),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+CARDS.Koz),CARDS.Bito)
      & is_crdx_in_ruki(36,("1"+CARDS.Koz),CARDS.Bito) & EstKoz ) )) {
    NumC = find_card(("В"+CARDS.Koz),CARDS.cards_i[Wh]);
    }else {
    boolean SuitOk = false;
    // No trump pattern matched. m walks the four suit letters in a fixed order, and each condition
    // skips the trump suit through its Koz test.
    String m = "ч";
    for (byte i = 1; i <= 4; i++) {
      if ( i == 1 ) {
        m = "ч";
       }
      if ( i == 2 ) {
        m = "б";
       }
      if ( i == 3 ) {
        m = "к";
       }
      if ( i == 4 ) {
        m = "п";
       }
      // Single-card leads: the only card held in m is the Т, or a lower card whose higher ranks in
      // m are all in CARDS.Bito. With Kol_Mast at 1, find_big_mast returns that card.
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("Д"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("В"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) &
        is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) &
        is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("9"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("8"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("9"+m),CARDS.Bito) & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) &
        is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==1 &
        is_crdx_in_ruki(10,("7"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(36,("8"+m),CARDS.Bito) & is_crdx_in_ruki(36,("9"+m),CARDS.Bito) &
        is_crdx_in_ruki(36,("1"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) &
        is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      // Two-card leads: the pairs listed are the two highest cards of m not yet in CARDS.Bito,
      // every rank above the lower one either held or played. find_big_mast returns the higher
      // card of the two.
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("Д"+m),CARDS.cards_i[Wh])
          & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("В"+m),CARDS.cards_i[Wh] )
        & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) &   is_crdx_in_ruki(10,("9"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)== 2 &
        is_crdx_in_ruki(10,("Т"+m),CARDS.cards_i[Wh]) &   is_crdx_in_ruki(10,("8"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("9"+m),CARDS.Bito)  & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) &   is_crdx_in_ruki(10,("Д"+m) ,CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito)  ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) &   is_crdx_in_ruki(10,("В"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("9"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito)
        &   is_crdx_in_ruki(36,("1"+m),CARDS.Bito)  ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("К"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("8"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) &  is_crdx_in_ruki(36,("9"+m), CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Д"+m),CARDS.cards_i[Wh]) &    is_crdx_in_ruki(10, ("В"+m) ,CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Д"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m)  & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Д"+m),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("9"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("Д"+m),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("8"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("В"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) & is_crdx_in_ruki(36,("9"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("В"+m),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito)
       ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
      if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
        is_crdx_in_ruki(10,("В"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("9"+m),CARDS.cards_i[Wh])
        & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito)
        & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("1"+m),CARDS.Bito) ) ) {
        NumC = find_big_mast(CARDS.cards_i[Wh], m);
         return NumC;
       }
          if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
          is_crdx_in_ruki(10,("В"+m),CARDS.cards_i[Wh]) &   is_crdx_in_ruki(10,("8"+m),CARDS.cards_i[Wh])
          & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito)
          & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito) & is_crdx_in_ruki(36,("1"+m),CARDS.Bito)
          & is_crdx_in_ruki(36,("9"+m),CARDS.Bito)  ) ) {
          NumC = find_big_mast(CARDS.cards_i[Wh], m);
           return NumC;
         }
        if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
          is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh]) &  is_crdx_in_ruki(10,("9"+m),CARDS.cards_i[Wh])
          & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito)
          & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) ) ) {
          NumC = find_big_mast(CARDS.cards_i[Wh], m);
           return NumC;
         }
        if ( ( !CARDS.Koz.equals(m) & Kol_Mast(CARDS.cards_i[ Wh],m)==2 &
          is_crdx_in_ruki(10,("1"+m),CARDS.cards_i[Wh]) & is_crdx_in_ruki(10,("8"+m),CARDS.cards_i[Wh])
          & is_crdx_in_ruki(36,("Т"+m),CARDS.Bito) & is_crdx_in_ruki(36,("К"+m),CARDS.Bito) & is_crdx_in_ruki(36,("Д"+m),CARDS.Bito)
          & is_crdx_in_ruki(36,("В"+m),CARDS.Bito) & is_crdx_in_ruki(36,("9"+m),CARDS.Bito)  ) ) {
          NumC = find_big_mast(CARDS.cards_i[Wh], m);
           return NumC;
         }
     }
    // Next, a non-trump suit of length j whose strengths span exactly j - 1, that is consecutive
    // ranks, is led from its lowest card; shorter suits are tried first. Holding 7, 8 and 9
    // (strengths 2, 3 and 4) gives length 3 and span 2, so the 7 is led. A non-trump singleton
    // always passes this test.
    for (byte j = 1; j <= 9; j++) {
      for (byte i = 1; i <= 4; i++) {
        if ( i == 1 ) {
          m = "ч";
         }
        if ( i == 2 ) {
          m = "б";
         }
        if ( i == 3 ) {
          m = "к";
         }
        if ( i == 4 ) {
          m = "п";
         }
        SuitOk = !CARDS.Koz.equals(m);
        SuitOk = SuitOk & (Kol_Mast(CARDS.cards_i[Wh], m) ==j);
        if ( ( Math.abs(max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],m) - min_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],m))
          ==j-1 & SuitOk ) ) {
          NumC = find_small_mast(CARDS.cards_i[Wh], m);
           return NumC;
         }
       }
     }
    // Strongest non-trump card: j rises, so the last match has the highest strength, and among
    // equal strengths the highest slot wins. Empty slots carry strength 99 and never match.
    NumC = 0;
    for (byte j = 1; j <= 9; j++) {
      for (byte i = 1; i <= 10; i++) {
        if ( ( !CARDS.cards_i[Wh][i].substring(1,2).equals(CARDS.Koz) & CARDS.cards_j[Wh][i]==j ) ) {
          NumC = i;
         }
       }
     }
    // Only trumps are left: the strongest trump is found by the same scan.
    if ( NumC == 0 ) {
      NumC = 0;
      for (byte j = 1; j <= 9; j++) {
        for (byte i = 1; i <= 10; i++) {
          boolean InMast = CARDS.cards_i[Wh][i].substring(1,2).equals(CARDS.Koz);
          if ( ( CARDS.cards_j[Wh][i]==j & InMast ) ) {
            NumC = i;
           }
         }
       }
      // Nothing matched, for instance in an empty hand: a random slot from 1 to
      // CARDS.Kol_Cards[Wh].
      if ( NumC == 0 ) {
        NumC = ((byte)(Math.random()*(CARDS.Kol_Cards[Wh]+1-1)+1));
       }
     }
   }
  return NumC;
 }

/**
 * Picks seat Wh's card as second to play, against led strength CARDS.Dost_Hod[1] and led suit
 * CARDS.Mast_Hod. On a non-trump lead it follows with its lowest card when it cannot beat the
 * lead, and with its highest when it can. On a trump lead it throws the lowest trump in a fixed
 * order, or beats the lead through find_koz_take. Lacking the led suit, it trumps through
 * find_koz_take, or throws its weakest card when it has no trump.
 */
public static final byte	HOD_2(byte Wh) {
  byte Result=0;
  boolean CanFollow = Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz);
  // Example: led strength 5 and a best held card of that suit at strength 3, so the lowest card of
  // the suit is played.
  if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)<CARDS.Dost_Hod[1] & CanFollow ) )) {
    Result = find_small_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod);
   }else {
    CanFollow = Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz);
    if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)>CARDS.Dost_Hod[1] & CanFollow ) )) {
      Result = find_big_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod);
     }else {
      // Trump led, and no held trump beats it: the first of 6, 7, 8, 9, Д, К, Т and 1 found in the
      // hand is played. В is not on the list because its trump strength of 9 would beat the led
      // card, and then this branch does not apply.
      CanFollow = Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz);
      if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)<CARDS.Dost_Hod[1] & CanFollow ) )) {
        if ( is_crdx_in_ruki(10, ("6"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("6"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10,("7"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("7"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10,("8"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("8"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10, ("9"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("9"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10, ("Д"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("Д"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10,("К"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("К"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10,("Т"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("Т"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
        if ( is_crdx_in_ruki(10, ("1"+CARDS.Mast_Hod),CARDS.cards_i[Wh]) ) {
          Result = find_card(("1"+CARDS.Mast_Hod),CARDS.cards_i[Wh]);
           return Result;
         }
       }
      CanFollow = Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz);
      // Trump led and beatable: find_koz_take gets the led strength as the bar.
      if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)>CARDS.Dost_Hod[1] & CanFollow ) )) {
        Result = find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, CARDS.Dost_Hod[1],CARDS.Bito);
       }else if ( (( !Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[ Wh],CARDS.Koz) )) ) {
        Result = find_koz_take(CARDS.cards_i[Wh], CARDS.cards_j[Wh], CARDS.Koz, (byte)0,CARDS.Bito);
       }else if ( (( !Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & !Is_mast(CARDS.cards_i[ Wh],CARDS.Koz) )) ) {
        Result = 1;
        for (byte j = 9; j >= 1; j--) {
          for (byte i = 1; i <= 10; i++) {
            if ( CARDS.cards_j[Wh][i]==j ) {
              Result = i;
             }
           }
         }
       }else {
        // Any case not matched above plays slot 1.
        Result = 1;
       }
     }
   }
  return Result;
 }

/**
 * Picks seat Wh's card as the third and last to play. StMax is first set to the strength of the
 * card now winning the trick. The seat then tries, in order: beat it in the led suit with the
 * weakest card that does, follow suit low, win with a trump through find_koz_take, throw its
 * lowest trump, or throw its weakest card.
 */
public static final byte	HOD_3(byte Wh) {
  byte StMax = 1;
  byte Result=0;
  // Non-trump lead trumped by the second card: that trump's strength is the bar. A 9 led (strength
  // 4) and a trump Д played (strength 6) give StMax 6.
  boolean Case = 
  ( (!CARDS.Mast_Hod.equals(CARDS.Koz) & CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz)) );
  if ( Case ) {
    StMax = (byte)(CARDS.Dost_Hod[2]);
   }
  // Second card neither followed suit nor trumped: the led card is winning.
  Case = 
  ( !CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Mast_Hod) & !CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz) & !CARDS.Mast_Hod.equals(CARDS.Koz) );
  if ( Case ) {
    StMax = (byte)(CARDS.Dost_Hod[1]);
   }
  // Second card followed a non-trump lead: the bar is the stronger of the two cards.
  Case = 
  ( (CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Mast_Hod))& !CARDS.Mast_Hod.equals(CARDS.Koz));
  if ( (( CARDS.Dost_Hod[1]>CARDS.Dost_Hod[2] & Case ) )) {
    StMax = (byte)(CARDS.Dost_Hod[1]);
   }
  Case = 
  ( (CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Mast_Hod))& !CARDS.Mast_Hod.equals(CARDS.Koz));
  if ( (( CARDS.Dost_Hod[1]<CARDS.Dost_Hod[2] & Case ) )) {
    StMax = (byte)(CARDS.Dost_Hod[2]);
   }
  // Trump led: the led card wins unless the second card is a stronger trump.
  Case = 
  ( !CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz)& CARDS.Mast_Hod.equals(CARDS.Koz));
  if ( Case ) {
    StMax = (byte)(CARDS.Dost_Hod[1]);
   }
  Case = 
  ( CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Mast_Hod)& CARDS.Mast_Hod.equals(CARDS.Koz));
  if ( (( CARDS.Dost_Hod[1]>CARDS.Dost_Hod[2] & Case ) )) {
    StMax = (byte)(CARDS.Dost_Hod[1]);
   }
  Case = 
  ( CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Mast_Hod)& CARDS.Mast_Hod.equals(CARDS.Koz));
  if ( (( CARDS.Dost_Hod[1]<CARDS.Dost_Hod[2] & Case ) )) {
    StMax = (byte)(CARDS.Dost_Hod[2]);
   }
  Case = 
  ( Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & !CARDS.Mast_Hod.equals(CARDS.Koz));
  // Beat in the led suit when that suit is not trump, no trump is on the table and a held card
  // tops StMax. j falls from 9 to StMax + 1, so the last match is the weakest winning card: with
  // StMax 4 and held strengths 6 and 9, the 6 is played.
  if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)>StMax & Case
    & !CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz) ) )) {
    Result = 1;
    for (byte j = 9; j >= ((byte)(StMax+1)); j--) {
      for (byte i = 1; i <= 10; i++) {
        boolean InMast = CARDS.cards_i[Wh][i].substring(1,2).equals(CARDS.Mast_Hod);
        if ( ( CARDS.cards_j[Wh][i]==j & InMast ) ) {
          Result = i;
         }
       }
     }
    }else {
    Case = 
    ( !CARDS.Mast_Hod.equals(CARDS.Koz) & Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) );
    // & binds tighter than |, so this reads (second card not trump and best held card below StMax)
    // or second card is trump, joined with holding the non-trump led suit; the lowest card of that
    // suit is then played.
    if ( (( ( !CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz)
      & max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)<StMax
      | CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz) ) & Case ) )) {
      Result = find_small_mast(CARDS.cards_i[Wh], CARDS.Mast_Hod);
     }else {
      // Case holds for a non-trump lead when the led suit is missing, trumps are held, and either
      // the second card is not trump or a held trump beats it. The added term also admits a trump
      // lead that a held trump beats.
      Case = 
      ( !CARDS.Mast_Hod.equals(CARDS.Koz) & !Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod)
        & Is_mast(CARDS.cards_i[ Wh],CARDS.Koz)
        & (!CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz)
          |max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Koz)
            >StMax&CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz)));
      Case = Case | (
      ( Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz)
        & max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)>StMax ));
      if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)>StMax 
        & Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz) | Case ) )) {
        byte ShagH = 0;
        // The bar for find_koz_take is StMax when a trump is on the table, and 0 otherwise, so any
        // trump will do when no trump has been played.
        if (( CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Koz) |
          CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz) )) {
          ShagH = StMax;
         }
        Result = find_koz_take(CARDS.cards_i[Wh],CARDS.cards_j[Wh],CARDS.Koz,(byte)ShagH,CARDS.Bito);
       }else {
        // When a trump on the table cannot be beaten, or a trump lead cannot be beaten, the lowest
        // trump is thrown in the order 6, 7, 8, 9, Д, К, Т, 1.
        Case = 
        ( !CARDS.Mast_Hod.equals(CARDS.Koz) & !Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & Is_mast(CARDS.cards_i[ Wh],CARDS.Koz) );
        Case = (
        ( CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz) & Case
          & max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Koz)<StMax ));
        Case = Case | (
        ( Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz)
          & max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)<StMax ));
        if ( (( max_dost_mast(CARDS.cards_i[ Wh],CARDS.cards_j[ Wh],CARDS.Mast_Hod)<StMax 
          & Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod) & CARDS.Mast_Hod.equals(CARDS.Koz) | Case ) )) {
          if ( is_crdx_in_ruki(10,("6"+CARDS.Koz),CARDS.cards_i[Wh]) ) {
            Result = find_card(("6"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10, ("7"+CARDS.Koz), CARDS.cards_i[Wh]) ) {
            Result = find_card(("7"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10,("8"+CARDS.Koz),CARDS.cards_i[Wh] ) ) {
            Result = find_card(("8"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10, ("9"+CARDS.Koz),CARDS.cards_i[Wh]) ) {
            Result = find_card(("9"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10, ("Д"+CARDS.Koz),CARDS.cards_i[Wh]) ) {
            Result = find_card(("Д"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10, ("К"+CARDS.Koz),CARDS.cards_i[Wh]) ) {
            Result = find_card(("К"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10, ("Т"+CARDS.Koz),CARDS.cards_i[Wh]) ) {
            Result = find_card(("Т"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
          if ( is_crdx_in_ruki(10, ("1"+CARDS.Koz),CARDS.cards_i[Wh]) ) {
            Result = find_card(("1"+CARDS.Koz),CARDS.cards_i[Wh]);
             return Result;
           }
         }
        // No led suit and no trump: the weakest card is thrown, as in HOD_2; every other case
        // plays slot 1.
        if ( (( !Is_mast(CARDS.cards_i[ Wh],CARDS.Mast_Hod)& !Is_mast(CARDS.cards_i[ Wh],CARDS.Koz))) ) {
          Result = 1;
          for (byte j = 9; j >= 1; j--) {
            for (byte i = 1; i <= 10; i++) {
              if ( CARDS.cards_j[Wh][i]==j ) {
                Result = i;
               }
             }
           }
         }else {
          Result = 1;
         }
       }
     }
   }
  return Result;
 }

/**
 * Routes by position in the trick, CARDS.Number_Hod 1 to 3; any other value returns slot 1.
 */
public static final byte	IntHod(byte Wh) {
  byte Result= 1;
  if ( CARDS.Number_Hod  == 1 ) {
    Result = HOD_1(Wh);
   }else if ( CARDS.Number_Hod  == 2 ) {
    Result = HOD_2(Wh);
   }else if ( CARDS.Number_Hod  == 3 ) {
    Result = HOD_3(Wh);
   }
  return Result;
 }

/**
 * Picks the message for CARDS.GLog, which Touch sets: 1 when the chosen card ignores a held led
 * suit, 2 when it ignores held trumps. Any other value gives an empty message. The message is
 * drawn at seat 3's hand area through CARDS.DrawErManX, and the input bitmap reference is
 * returned.
 */
public static final Bitmap		DrawErMan(Bitmap BMIn,  Activity activityDiD,  String Pack) {
  Bitmap 	BM = BMIn;
  String S = "";
  if (CARDS.GLog ==1) {
    S = CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD, Pack);
	 }
  if (CARDS.GLog ==2) {
    S = CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD, Pack);
	 }
  CARDS.DrawErManX(BMIn, CARDS.Ka[3], CARDS.Kb[3], CARDS.Kc[3], S);
  return BM;
 }

/**
 * Builds one frame and advances the game by one step, dispatching on CARDS.XX. 0 starts a deal. 1
 * to 3 is the seat to play: YY 0 waits for the start button, and for seat 3 YY 1 waits for a tap
 * while YY 2 means a card was chosen. 5 clears a finished trick, 6 shows the deal's score, and 7
 * deals the stock to seat YY. While CARDS.Move is set, each call moves the flying card and returns
 * early with CARDS.Invalidate set.
 */
public static final Bitmap		DrawGame034(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
  byte i = 0;
  byte j = 0;
  Bitmap 	BM = BMIn;
  Canvas c = new Canvas( BM );
  Paint paint = new Paint();
  paint.setAntiAlias( true );
  paint.setDither( true );
  paint.setFilterBitmap( true );
  c.drawBitmap( CARDS.BMBG, 0, 0, null );
  CARDS.TCards1 Cards1 = new CARDS.TCards1();
  Cards1.CaI = new String[11];
  Cards1.CaJ = new byte[11];
  Cards1.CaK = new byte[11];
  Cards1.KolC = 0;
  String SS7 = CARDS.GetStr("L_Begin_Pula_", CARDS.W_L, activityDiD, Pack);
  String SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);
  String SSNB = CARDS.GetStr("L_NextBullet_", CARDS.W_L, activityDiD, Pack);
  // Pauses requested through NadoWait block the calling thread before anything is drawn.
  if (NadoWait== 1) {
    try {
      Thread.sleep(1000);
    }catch ( InterruptedException m1) {
      }
    NadoWait = 0;
   }
  if (NadoWait == 2) {
    try {
      Thread.sleep(300);
    }catch ( InterruptedException m1) {
      }
    NadoWait = 0;
   }
  // New deal. YY 1 starts a new game, clearing Des and setting Pula to 1; YY 2 continues it and
  // raises Pula by 1. With YY 0 the deck is not reshuffled and Pula is unchanged.
  if ( CARDS.XX == 0 ) {
    if ( CARDS.YY == 1 ) {
      for (i = 1; i <= 3; i++) {
        Des[i] = 0;
       }
      CARDS.Pula = 1;
     }
    if ( CARDS.YY == 2 ) {
      CARDS.Pula = ((byte)(CARDS.Pula+1));
     }
    CARDS.Names[1] = "PC";
    CARDS.Names[2] = "PC";
    if ( !GAMES.AcGameOn ) {
      CARDS.Names[3] = CARDS.Players[CARDS.NPlayer][1];
     }else {
      CARDS.Names[3] = GAMES.AcUser.Nick;
     }
    if ( CARDS.YY >=  1 ) {
      b1();
     }
    // All four hands are cleared to empty slots of strength 99, and the 36-entry played list to
    // "##", before dealing.
    for (i = 1; i <= 10; i++) {
      CARDS.cards_i[1][i] = "##";
      CARDS.cards_j[1][i] = 99;
      CARDS.cards_k[1][i] = 99;
    }
    for (i = 1; i <= 10; i++) {
      CARDS.cards_i[2][i] = "##";
      CARDS.cards_j[2][i] = 99;
      CARDS.cards_k[2][i] = 99;
    }
    for (i = 1; i <= 10; i++) {
      CARDS.cards_i[3][i] = "##";
      CARDS.cards_j[3][i] = 99;
      CARDS.cards_k[3][i] = 99;
    }
    for (i = 1; i <= 10; i++) {
      CARDS.cards_i[4][i] = "##";
      CARDS.cards_j[4][i] = 99;
      CARDS.cards_k[4][i] = 99;
    }
    for (i = 1; i <= 36; i++) {
      CARDS.Bito[i] = "##";
    }
    // Deals from the front of CARDS.d. Six-card deals give seat 1 d[1..6], seat 2 d[7..12] and
    // seat 3 d[13..18]; ten-card deals use d[1..30] in blocks of ten.
    if ( O_6Cards ) {
      for (i = 1; i <= 6; i++) {
        CARDS.cards_i[1][i] = CARDS.d[i];
        CARDS.cards_j[1][i] = CARDS.e[i];
        CARDS.cards_k[1][i] = CARDS.q[i];
      }
      for (i = 1; i <= 6; i++) {
        CARDS.cards_i[2][i] = CARDS.d[i+6];
        CARDS.cards_j[2][i] = CARDS.e[i+6];
        CARDS.cards_k[2][i] = CARDS.q[i+6];
      }
      for (i = 1; i <= 6; i++) {
        CARDS.cards_i[3][i] = CARDS.d[i+12];
        CARDS.cards_j[3][i] = CARDS.e[i+12];
        CARDS.cards_k[3][i] = CARDS.q[i+12];
      }
      for (i = 1; i <= 3; i++) {
        CARDS.Kol_Cards[i] = 6;
      }
     }
    if ( !O_6Cards ) {
      for (i = 1; i <= 10; i++) {
        CARDS.cards_i[1][i] = CARDS.d[i];
        CARDS.cards_j[1][i] = CARDS.e[i];
        CARDS.cards_k[1][i] = CARDS.q[i];
      }
      for (i = 1; i <= 10; i++) {
        CARDS.cards_i[2][i] = CARDS.d[i+10];
        CARDS.cards_j[2][i] = CARDS.e[i+10];
        CARDS.cards_k[2][i] = CARDS.q[i+10];
      }
      for (i = 1; i <= 10; i++) {
        CARDS.cards_i[3][i] = CARDS.d[i+20];
        CARDS.cards_j[3][i] = CARDS.e[i+20];
        CARDS.cards_k[3][i] = CARDS.q[i+20];
      }
      for (i = 1; i <= 3; i++) {
        CARDS.Kol_Cards[i] = 10;
      }
    }CARDS.Num_h = 1;
    CARDS.Move = false;
    CARDS.Number_Hod = 1;
    for (i = 1; i <= 4; i++) {
      CARDS.Karta_Hod[i] = "##";
      CARDS.Dost_Hod[i] = 99;
      CARDS.Dost_HodQ[i] = 99;
    }
    if ( !GAMES.AcGameOn ) {
      // The first leader rotates with the deal as (deal number + Pula) % 3 + 1: with Kon 4 and
      // Pula 1, 5 % 3 + 1 is 3, so seat 3 leads.
      CARDS.FHod = (byte)((((CARDS.Kon[CARDS.NPlayer]+CARDS.Pula))%3)+1);
     }
    if ( GAMES.AcGameOn) {
      CARDS.FHod = (byte)((((CARDS0.AcGame.KonL+CARDS.Pula))%3)+1);
     }
    CARDS.Hod = CARDS.FHod;
    // Trump is the suit of the last card, d[36]. Its Д, К, Т and В then get strengths 6, 7, 8 and
    // 9, in the hands and in the deck alike. The В thus becomes the strongest trump, and the 1, at
    // strength 5, ranks below the Д.
    CARDS.Koz = CARDS.d[36].substring(1, 2);
    for (j = 1; j <= 3; j++) {
      for (i = 1; i <= 10; i++) {
        if ( CARDS.cards_i[j][i].equals("Т"+CARDS.Koz) ) {
          CARDS.cards_j[j][i] = 8;
         }
        if ( CARDS.cards_i[j][i].equals("К"+CARDS.Koz) ) {
          CARDS.cards_j[j][i] = 7;
         }
        if ( CARDS.cards_i[j][i].equals("Д"+CARDS.Koz) ) {
          CARDS.cards_j[j][i] = 6;
         }
        if ( CARDS.cards_i[j][i].equals("В"+CARDS.Koz) ) {
          CARDS.cards_j[j][i] = 9;
         }
      }
    }
    for (i = 1; i <= 36; i++) {
      if ( CARDS.d[i].equals("Т"+CARDS.Koz) ) {
        CARDS.e[i] = 8;
       }
      if ( CARDS.d[i].equals("К"+CARDS.Koz) ) {
        CARDS.e[i] = 7;
       }
      if ( CARDS.d[i].equals("Д"+CARDS.Koz) ) {
        CARDS.e[i] = 6;
       }
      if ( CARDS.d[i].equals("В"+CARDS.Koz) ) {
        CARDS.e[i] = 9;
       }
    }
    CARDS.RedItog = false;
    CARDS.ItogDone = false;
    CARDS.CanToMenu = false;
    // Next stock index: 19 after 18 cards dealt, 31 after 30.
    if ( O_6Cards ) {
      CARDS.Och = 19;
     }else {
      CARDS.Och = 31;
     }
    CARDS.Mast_Hod = "#";
    for (i = 1; i <= 3; i++) {
      Geld[i] = 0;
      Kols[i] = 0;
      Win[i] = 0;
    }
    BM = CARDS.Popup(BM) ;
    BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SS7, "", "", "red", 0, true ) ;
    BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8, "", "", "red", 0, false ) ;
    BM = TablizaN1(BM, activityDiD, Pack) ;
    for (i = 1; i <= 3; i++) {
      BM = TabPlayers(BM, i, CARDS.Hod == i, Geld[i], Kols[i], Des[i], Win[i]) ;
    }
    for (j = 1; j <= 3; j++) {
      // Each hand is re-sorted with CARDS.Porydok and copied back slot by slot, taking its card
      // count from the result.
      Cards1 = CARDS.Porydok(CARDS.cards_i[j], CARDS.cards_j[j], CARDS.cards_k[j], (byte)0, (byte)2, CARDS.Koz);
      for (i = 1; i <= 10; i++) {
        CARDS.cards_i[j][i] = Cards1.CaI[i];
        CARDS.cards_j[j][i] = Cards1.CaJ[i];
        CARDS.cards_k[j][i] = Cards1.CaK[i];
        CARDS.Kol_Cards[j] = Cards1.KolC;
      }
      BM = DrawCards(BM, CARDS.cards_i[j], j==3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]) ;
     }
    for (i = 1; i <= 3; i++) {
      BM = CARDS.SayPlayers(BM, CARDS.Names[i],"y",i) ;
    }
    // A deal sound is requested only when the deck was shuffled.
    if ( CARDS.YY >=  1 ) {
      CARDS.GSound = "S_TasoKo";
     }
    try {
      Thread.sleep(500);
    }catch ( InterruptedException m1) {
      }
    // The deal now waits on the start screen: XX becomes the first leader and YY 0, which the XX 1
    // to 3 branch handles until Touch sets YY to 1.
    CARDS.XX = CARDS.FHod;
    CARDS.YY = 0;
    return  BM ;
   }
  // Start screen, redrawn on each call until the start button is tapped.
  if (( CARDS.XX>= 1 & CARDS.XX<= 3 & CARDS.YY==0 )) {
    BM = CARDS.Popup(BM) ;
    BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SS7, "", "", "red", 0, true ) ;
    BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8, "", "", "red", 0, false ) ;
    BM = TablizaN1(BM, activityDiD, Pack) ;
    for (i = 1; i <= 3; i++) {
      BM = TabPlayers(BM, i, CARDS.Hod == i, Geld[i], Kols[i], Des[i], Win[i]) ;
    }
    for (j = 1; j <= 3; j++) {
      BM = DrawCards(BM, CARDS.cards_i[j], j==3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]) ;
    }
    for (i = 1; i <= 3; i++) {
      BM = CARDS.SayPlayers(BM, CARDS.Names[i],"y",i) ;
    }
    return  BM;
   }
  // Seat 3 waits for a tap: the table, the hands, the cards already in the trick and any rule
  // message from Touch are drawn.
  if (( CARDS.XX==3 & CARDS.YY==1)) {
    BM = CARDS.Popup(BM);
    BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,"Ok", "", "", "red", 0, false ) ;
    BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8, "", "", "red", 0, false ) ;
    BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack) ;
    for (i = 1; i <= 3; i++) {
      BM = TabPlayers(BM, i, CARDS.Hod == i, Geld[i], Kols[i], Des[i], Win[i]) ;
    }
    for (j = 1; j <= 3; j++) {
      BM = DrawCards(BM, CARDS.cards_i[j], j==3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]) ;
    }
    for (i = 1; i <= 3; i++) {
      BM = CARDS.SayPlayers(BM, CARDS.Names[i],"y",i) ;
    }
    for (i = 1; i <= 3; i++) {
      if ( !CARDS.Karta_Hod[i].equals("##") ) {
        // Trick slot i was played by seat Hod + i - 1, wrapped into 1 to 3: with Hod 2, slot 3
        // gives 4, which wraps to seat 1.
        j = (byte)(CARDS.Hod+i-1);
        if ( j ==  4 ) {
          j = 1;
         }
        if ( j ==  5 ) {
          j = 2;
         }
        if ( j ==  6 ) {
          j = 3;
         }
        BM = CARDS.Card_W(BM, CARDS.Karta_Hod[i], CARDS.ihod[j], CARDS.jhod[j]) ;
       }
     }
    if ( CARDS.GLog!=0 ) {
      BM = DrawErMan(BM, activityDiD, Pack) ;
     }
    return  BM;
   }
  // A card is played. Seats 1 and 2 choose through IntHod as soon as it is their turn; seat 3
  // plays only after Touch has accepted CARDS.Num_Click and set YY to 2.
  if (( ((CARDS.XX==1|CARDS.XX== 2) & !CARDS.Move)|(CARDS.XX==3 & CARDS.YY== 2 &  !CARDS.Move) )) {
    byte K=1;
    if ( CARDS.XX <=  2 ) {
      K = IntHod((byte)CARDS.XX) ;
     }
    if ( CARDS.XX ==3 ) {
      K = CARDS.Num_Click;
     }
    // The card fills trick slot Number_Hod, and the first card sets the led suit.
    CARDS.Karta_Hod[CARDS.Number_Hod] = CARDS.cards_i[CARDS.XX][K];
    CARDS.Dost_Hod[CARDS.Number_Hod] = CARDS.cards_j[CARDS.XX][K];
    CARDS.Dost_HodQ[CARDS.Number_Hod] = CARDS.cards_k[CARDS.XX][K];
    if ( CARDS.Number_Hod == 1 ) {
      CARDS.Mast_Hod = CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);
     }
    CardFly = CARDS.cards_i[CARDS.XX][K];
    // The flight starts at the card's place in the hand, computed before the card is removed, and
    // ends at the seat's trick position in ihod and jhod.
    CARDS.x_FlyCard = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX])[K];
    CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
    CARDS.x_FlyFrom = CARDS.x_FlyCard;
    CARDS.y_FlyFrom = CARDS.y_FlyCard;
    CARDS.x_FlyTo = CARDS.ihod[CARDS.XX];
    CARDS.y_FlyTo = CARDS.jhod[CARDS.XX];
    // The card is removed and the hand re-sorted with CARDS.Porydok. Kol_Cards is first lowered by
    // 1 and then replaced with the count Porydok returns.
    CARDS.cards_i[CARDS.XX][K] = "##";
    CARDS.cards_j[CARDS.XX][K] = 99;
    CARDS.cards_k[CARDS.XX][K] = 99;
    CARDS.Kol_Cards[CARDS.XX] = (byte)(CARDS.Kol_Cards[CARDS.XX]-1);
    Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte)0, (byte)2, CARDS.Koz) ;
    for (K = 1; K <= 10; K++) {
      CARDS.cards_i[CARDS.XX][K] = Cards1.CaI[K];
      CARDS.cards_j[CARDS.XX][K] = Cards1.CaJ[K];
      CARDS.cards_k[CARDS.XX][K] = Cards1.CaK[K];
      CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
    }
    for (j = 1; j <= 3; j++) {
      BM = DrawCards(BM, CARDS.cards_i[j], j==3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]) ;
     }
    CARDS.GLog = 0;
    CARDS.Move = true;
   }
  // Clearing a trick: the first card still in Karta_Hod is removed and flown off the table toward
  // winner CARDS.Hod. It goes above the top edge for seats 1 and 2, and below the bottom edge, at
  // Hi + 1, for seat 3. YY records the flying slot, and each later call with YY 0 sends the next
  // card.
  if ( CARDS.XX==5 & CARDS.YY==0 & !CARDS.Move ) {
    for (i = 1; i <= 4; i++) {
      if ( !CARDS.Karta_Hod[i].equals("##") ) {
        CARDS.YY = i;
        CardFly = CARDS.Karta_Hod[i];
        j = (byte)(CARDS.HodWas+i-1);
        if ( j ==  4 ) {
          j = 1;
         }
        if ( j ==  5 ) {
          j = 2;
         }
        if ( j ==  6 ) {
          j = 3;
         }
        CARDS.x_FlyCard = CARDS.ihod[j];
        CARDS.y_FlyCard = CARDS.jhod[j];
        CARDS.x_FlyFrom = CARDS.x_FlyCard;
        CARDS.y_FlyFrom = CARDS.y_FlyCard;
        if ( CARDS.Hod == 1 ) {
          CARDS.x_FlyTo = CARDS.Ka[1]+(CARDS.Kc[1]-CARDS.Ka[1])/2-CARDS.WCard/2;
          CARDS.y_FlyTo = -CARDS.HCard;
         }
        if ( CARDS.Hod == 2 ) {
          CARDS.x_FlyTo = CARDS.Ka[2]+(CARDS.Kc[2]-CARDS.Ka[2])/2-CARDS.WCard/2;
          CARDS.y_FlyTo = -CARDS.HCard;
         }
        if ( CARDS.Hod == 3 ) {
          CARDS.x_FlyTo = CARDS.Ka[3]+(CARDS.Kc[3]-CARDS.Ka[3])/2-CARDS.WCard/2;
          CARDS.y_FlyTo = Hi+1;
         }
        CARDS.Karta_Hod[i] = "##";
        CARDS.Dost_Hod[i] = 99;
        CARDS.Dost_HodQ[i] = 99;
        break;
       }
     }
    CARDS.Move = true;
   }
  // Dealing from the stock: card d[Och] flies from the deck to seat YY's hand, face up only for
  // seat 3 and as a back ("00") for the other seats.
  if ( CARDS.XX==7 & !CARDS.Move ) {
    CardFly = CARDS.d[CARDS.Och];
    CardFlyI = CARDS.d[CARDS.Och];
    CardFlyJ = CARDS.e[CARDS.Och];
    CardFlyK = CARDS.q[CARDS.Och];
    if ( CARDS.YY !=  3 ) {
      CardFly = "00";
     }
    CARDS.x_FlyCard = CARDS.Xa+P(15);
    CARDS.y_FlyCard = CARDS.Xb+P(30);
    CARDS.x_FlyFrom = CARDS.x_FlyCard;
    CARDS.y_FlyFrom = CARDS.y_FlyCard;
    CARDS.x_FlyTo = CARDS.Ka[CARDS.YY]+(CARDS.Kc[CARDS.YY]-CARDS.Ka[CARDS.YY])/2-CARDS.WCard/2;
    CARDS.y_FlyTo = CARDS.Kb[CARDS.YY];
    CARDS.Move = true;
   }
  // Animation frame for states 1 to 5 and 7: the scene is redrawn and the flying card moved. While
  // a card is being played, it is left out of the trick display because it is drawn at its flight
  // position.
  if (( CARDS.XX == 7|CARDS.XX>= 1& CARDS.XX<= 5 ) & CARDS.Move) {
    BM = CARDS.Popup(BM);
    for (j = 1; j <= 3; j++) {
      BM = DrawCards(BM, CARDS.cards_i[j], j==3, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]) ;
    }
    for (i = 1; i <= 3; i++) {
      BM = CARDS.SayPlayers(BM, CARDS.Names[i],"y",i) ;
    }
    if ( CARDS.XX >= 1& CARDS.XX <= 4 ) {
      for (i = 1; i <= 4; i++) {
        if ( (!CARDS.Karta_Hod[i].equals("##"))&(i!=CARDS.Number_Hod) ) {
          j = (byte)(CARDS.Hod+i-1);
          if ( j ==  4 ) {
            j = 1;
           }
          if ( j ==  5 ) {
            j = 2;
           }
          if ( j ==  6 ) {
            j = 3;
           }
          BM = CARDS.Card_W(BM, CARDS.Karta_Hod[i], CARDS.ihod[j], CARDS.jhod[j]) ;
         }
       }
     }
    if ( CARDS.XX ==5 ) {
      for (i = 1; i <= 4; i++) {
        if ( !CARDS.Karta_Hod[i].equals("##") ) {
          j = (byte)(CARDS.HodWas+i-1);
          if ( j ==  4 ) {
            j = 1;
           }
          if ( j ==  5 ) {
            j = 2;
           }
          if ( j ==  6 ) {
            j = 3;
           }
          BM = CARDS.Card_W(BM, CARDS.Karta_Hod[i], CARDS.ihod[j], CARDS.jhod[j]) ;
         }
       }
     }
    BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,"Ok", "", "", "red", 0, false ) ;
    BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8, "", "", "red", 0, false ) ;
    BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack) ;
    for (i = 1; i <= 3; i++) {
      BM = TabPlayers(BM, i, CARDS.Hod == i, Geld[i], Kols[i], Des[i], Win[i]) ;
    }
    // Each frame moves up to (O_Speed - 1) * 10 + 1 pixels along the longer axis, 21 for O_Speed
    // 3. The other coordinate comes from linear interpolation from the start point with integer
    // division, so when the long axis reaches its target the short one equals its target too.
    for (i = 1; i <= (CARDS.O_Speed - 1)*10+1; i++) {
      if ( Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & CARDS.x_FlyTo>=CARDS.x_FlyFrom ) {
        CARDS.x_FlyCard = CARDS.x_FlyCard+1;
        CARDS.y_FlyCard = CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom);
       }
      if ( Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & CARDS.x_FlyTo<CARDS.x_FlyFrom ) {
        CARDS.x_FlyCard = CARDS.x_FlyCard-1;
        CARDS.y_FlyCard = CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom);
       }
      if ( Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & CARDS.y_FlyTo>=CARDS.y_FlyFrom ) {
        CARDS.y_FlyCard = CARDS.y_FlyCard+1;
        CARDS.x_FlyCard = CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom);
       }
      if ( Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & CARDS.y_FlyTo<CARDS.y_FlyFrom ) {
        CARDS.y_FlyCard = CARDS.y_FlyCard-1;
        CARDS.x_FlyCard = CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom);
       }
      // Stops when the target is reached, so the card never overshoots.
      if ( CARDS.x_FlyCard==CARDS.x_FlyTo & CARDS.y_FlyCard==CARDS.y_FlyTo ) {
        break;
       }
     }
    if ( CardFly.equals("00") ) {
      BM = CARDS.Card_B(BM, CARDS.x_FlyCard, CARDS.y_FlyCard) ;
     }else {
      BM = CARDS.Card_W(BM, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard) ;
     }
    // Still flying: another frame is requested and the call returns; state changes wait until the
    // card lands.
    if ( !(CARDS.x_FlyCard==CARDS.x_FlyTo & CARDS.y_FlyCard==CARDS.y_FlyTo) ) {
      try {
        Thread.sleep(3);
      }catch ( InterruptedException m1) {
        }
      CARDS.Invalidate = true;
      return  BM;
     }
    if ( CARDS.x_FlyCard==CARDS.x_FlyTo & CARDS.y_FlyCard==CARDS.y_FlyTo ) {
      CARDS.Move = false;
      // A played card landed. The turn passes to the next seat, with 3 wrapping to 1, and the
      // sound depends on whether the card was the trump В, the trump 1 or another card.
      if ( CARDS.XX>=1&CARDS.XX<=4 ) {
        CARDS.XX = (byte)(CARDS.XX+1);
        if ( CARDS.XX == 4 ) {
          CARDS.XX = 1;
         }
        boolean SX = false;
        if ( CARDS.Karta_Hod[CARDS.Number_Hod].equals("В"+CARDS.Koz) ) {
          CARDS.GSound = "S_Says40";
          SX = true;
         }
        if ( CARDS.Karta_Hod[CARDS.Number_Hod].equals("1"+CARDS.Koz) ) {
          CARDS.GSound = "S_Says20";
          SX = true;
         }
        if ( !SX ) {
          CARDS.GSound = "S_HodsDo";
         }
        CARDS.Number_Hod = (byte)(CARDS.Number_Hod+1);
        // After the third card the leader is kept in HodWas, Who_Take makes the trick winner the
        // new Hod, and XX 5 starts clearing the trick.
        if ( CARDS.Number_Hod == 4 ) {
          CARDS.XX = 5;
          CARDS.YY = 0;
          CARDS.HodWas = (byte)CARDS.Hod;
          CARDS.Hod = Who_Take(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, (byte)CARDS.Hod, (byte)3);
          j = 0;
          // Trick points count trumps only: Т 4, К 3, Д 2, В 11 and 1 10. A trick holding the
          // trump В and the trump Д adds 13 to the winner's Geld, while Kols adds 3 cards.
          for (i = 1; i <= 3; i++) {
            
            if ( CARDS.Karta_Hod[i].equals("Т"+CARDS.Koz) ) {
              j = (byte)(j+4);
             }
            if ( CARDS.Karta_Hod[i].equals("К"+CARDS.Koz) ) {
              j = (byte)(j+3);
             }
            if ( CARDS.Karta_Hod[i].equals("Д"+CARDS.Koz) ) {
              j = (byte)(j+2);
             }
            if ( CARDS.Karta_Hod[i].equals("В"+CARDS.Koz) ) {
              j = (byte)(j+11);
             }
            if ( CARDS.Karta_Hod[i].equals("1"+CARDS.Koz) ) {
              j = (byte)(j+10);
             }
          }
          Geld[CARDS.Hod] = Geld[CARDS.Hod]+j;
          Kols[CARDS.Hod] = Kols[CARDS.Hod]+3;
          for (i = 1; i <= 3; i++) {
            BM = TabPlayers(BM, i, CARDS.Hod == i, Geld[i], Kols[i], Des[i], Win[i]) ;
           }
          // Trick cards go into CARDS.Bito at 3 * (trick - 1) + 1 to + 3, so trick 12 fills
          // entries 34 to 36.
          for (i = 1; i <= 3; i++) {
            CARDS.Bito[(CARDS.Num_h-1)*3+i] = CARDS.Karta_Hod[i];
           }
          CARDS.Num_h = (byte)(CARDS.Num_h+1);
          BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,"Ok", "", "", "red", 0, true ) ;
          return  BM;
         }
       }
      // After each cleared card: while trick slots remain, YY 0 sends the next card; once the
      // trick is empty, the winner leads the next trick with YY 1.
      if ( CARDS.XX==5 ) {
        j = 0;
        for (i = 1; i <= 4; i++) {
          
          if ( !CARDS.Karta_Hod[i].equals("##") ) {
            j = (byte)(j+1);
           }
         }
        if ( j!=0 ) {
          CARDS.YY = 0;
         }else {
          CARDS.XX = CARDS.Hod;
          CARDS.Number_Hod = 1;
          CARDS.YY =1;
          // Num_h has already moved past the last trick: 13 after 12 tricks in six-card deals, 11
          // after 10 in ten-card deals, and either sends the game to the score screen. After trick
          // 6 of a six-card deal, the stock is dealt out, starting with the deal's first leader.
          if ((( ((O_6Cards & CARDS.Num_h == 13)|( !O_6Cards & CARDS.Num_h == 11)) )) ) {
            CARDS.XX = 6;
            CARDS.YY = 1;
           }
          if (( O_6Cards & CARDS.Num_h == 7 )) {
            CARDS.XX = 7;
            CARDS.YY = CARDS.FHod;
           }
         }
        if (( (CARDS.Number_Hod!=1|CARDS.XX!=3) | CARDS.XX == 6 |CARDS.XX==7 )) {
          CARDS.Invalidate = true;
         }
        if ( CARDS.XX==7 ) {
          return  BM;
         }
       }
      // A dealt card landed: it goes after the last filled slot of seat YY, the hand is re-sorted,
      // Och advances and YY cycles 1, 2, 3. Starting from Och 19, 18 cards go out, six per seat,
      // and at Och 37 play resumes with the last trick's winner.
      if ( CARDS.XX == 7 ) {
        CARDS.GSound = "S_HodsDo";
        CARDS.cards_i[CARDS.YY][CARDS.Kol_Cards[CARDS.YY]+1] = CardFlyI;
        CARDS.cards_j[CARDS.YY][CARDS.Kol_Cards[CARDS.YY]+1] = CardFlyJ;
        CARDS.cards_k[CARDS.YY][CARDS.Kol_Cards[CARDS.YY]+1] = CardFlyK;
        CARDS.Kol_Cards[CARDS.YY] = (byte)(CARDS.Kol_Cards[CARDS.YY]+1);
        Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.YY], CARDS.cards_j[CARDS.YY], CARDS.cards_k[CARDS.YY], (byte)0, (byte)2, CARDS.Koz);
        for (i = 1; i <= 10; i++) {
          CARDS.cards_i[CARDS.YY][i] = Cards1.CaI[i];
          CARDS.cards_j[CARDS.YY][i] = Cards1.CaJ[i];
          CARDS.cards_k[CARDS.YY][i] = Cards1.CaK[i];
          CARDS.Kol_Cards[CARDS.YY] = Cards1.KolC;
        }
        BM = DrawCards(BM, CARDS.cards_i[CARDS.YY], CARDS.YY==3, CARDS.TestOpenX, CARDS.YY, CARDS.Kol_Cards[CARDS.YY]) ;
        CARDS.Och = (byte)(CARDS.Och+1);
        CARDS.YY = (byte)(CARDS.YY+1);
        if ( CARDS.YY == 4 ) {
          CARDS.YY = 1;
         }
        if (( CARDS.Och == 37 )) {
          CARDS.XX = CARDS.Hod;
          CARDS.YY = 1;
         }
       }
      try {
        Thread.sleep(3);
      }catch ( InterruptedException m1) {
        }
      CARDS.Invalidate = true;
     }
    return  BM;
   }
  // Score screen for a finished deal; j is 12 cards in six-card deals and 10 in ten-card deals.
  if ( (( CARDS.XX==6 & CARDS.YY==1 ) )) {
    j = 0;
    if ( O_6Cards ) {
      j = 12;
     }else {
      j = 10;
     }
    // Win is Geld plus the cards taken beyond the threshold. Example: Kols 18 and Geld 15 give
    // 15+(18-12) = 21. Kols 9 gives Win = Geld. A deal counts in Des once, however often this
    // screen is drawn.
    for (i = 1; i <= 3; i++) {
      if ( Kols[i]<=j ) {
        Win[i]=Geld[i];
       }
      if ( Kols[i]>=(byte)(j+1) ) {
        Win[i]=Geld[i]+(Kols[i]-j);
       }
      if ( !CARDS.ItogDone ) Des[i] = Des[i]+Win[i];
     }
    CARDS.ItogDone = true;
    // Sounds for seat 3 finishing below, or above, both other seats while the game goes on.
    if ( (( Win[3]<Win[2] & Win[3]<Win[1] & Des[1]<41 & Des[2]<41 &Des[3]<41 )) ) {
      CARDS.GSound = "S_KoBadX";
     }
    if ( (( Win[3]>Win[2] & Win[3]>Win[1] & Des[1]<41 & Des[2]<41 &Des[3]<41 )) ) {
      CARDS.GSound = "S_KoGutX";
     }
    for (i = 1; i <= 3; i++) {
      BM = TabPlayers(BM, i, CARDS.Hod == i, Geld[i], Kols[i], Des[i], Win[i]) ;
     }
    CARDS.CanToMenu = false;
    // The game ends once any seat's total reaches 41. The buttons switch, CanToMenu stops Touch
    // from starting another deal, and each seat's final score is drawn.
    if (( Des[1]>=41 | Des[2]>=41  |Des[3]>=41 )) {
      CARDS.CanToMenu = true;
      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSNB, "", "", "red", 0, false ) ;
      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8, "", "", "red", 0, true ) ;
      // Each final score is 10 * (2 * own total - the other two totals). Totals of 45, 30 and 20
      // give 400, -50 and -350; the three always sum to 0. CARDS.Res keeps seat 3's score.
      int Sc1 = 10*(Des[1]*2-Des[2]-Des[3]);
      int Sc2 = 10*(Des[2]*2-Des[1]-Des[3]);
      int Sc3 = 10*(Des[3]*2-Des[1]-Des[2]);
      int[] RR = new int[4];
      RR[1] = Sc1;
      RR[2] = Sc2;
      RR[3] = Sc3;
      CARDS.RedItog = true;
      for (i = 1; i <= 3; i++) {
        BM = TabPlayers(BM, i, false, RR[i], 0, Des[i], Win[i]) ;
       }
      CARDS.Res = RR[3];
      if ( CARDS.Res >=  0 ) {
        CARDS.GSound = "S_KoGood";
       }else {
        CARDS.GSound = "S_KoBads";
       }
     }else {
      BM = CARDS.DrawButton(BM, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSNB, "", "", "red", 0, true ) ;
      BM = CARDS.DrawButton(BM, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8, "", "", "red", 0, false ) ;
     }
    BM = CARDS.Popup(BM);
    // On the score screen every hand is drawn face up.
    for (j = 1; j <= 3; j++) {
      BM = DrawCards(BM, CARDS.cards_i[j], true, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]) ;
     }
    for (i = 1; i <= 3; i++) {
      BM = CARDS.SayPlayers(BM, CARDS.Names[i],"y",i) ;
     }
    BM = Go_koloda(BM, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack) ;
    if ( CARDS.O_SoundW ) {
      try {
        Thread.sleep(700);
      }catch ( InterruptedException m1) {
        }
     }
    return  BM;
   }
  return  BM;
 }

/**
 * Handles one tap and reports whether it is still unused; only Mode 1 taps act. In order: the
 * start button in states 1 to 4 with YY 0 sets YY to 1; a tap on seat 3's hand during its turn
 * selects a card and checks it; the same button in state 5 is only consumed; on the score screen
 * it starts the next deal unless the game is over. Each handler that acts clears DoIt, and every
 * later test requires DoIt, so one tap drives at most one handler.
 */
public static final TTen3Touch	Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
  TTen3Touch Result = new TTen3Touch();
  Result.GSound = "";
  boolean Hit = DoIt & Mode==1 & touchX>CARDS.xBtn7 & touchX<CARDS.xBtn7+CARDS.KnopL &
  touchY>CARDS.yBtn7 & touchY<CARDS.yBtn7+CARDS.KnopH & CARDS.XX>=1 & CARDS.XX<=4;
  if ( (( CARDS.YY==0 & Hit ) )) {
    DoIt = false;
    CARDS.YY = 1;
   }
  // Card hit test for seat 3 while it waits (XX 3, YY 1); positions come from CARDS.DrawCardsHelp,
  // the same as when the hand is drawn.
  Hit = DoIt & Mode==1 & touchX>CARDS.Ka[3] & touchX<CARDS.Kc[3] & touchY>CARDS.Kb[3] & touchY<CARDS.Kd[3] & CARDS.XX==3;
  if (( CARDS.YY==1 & Hit ) ) {
    int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[3], CARDS.Kc[3], CARDS.Kb[3], CARDS.Kol_Cards[3]);
    CARDS.Num_Click = 0;
    // Cards overlap, so card i owns x from its left edge to one pixel before card i + 1's edge,
    // and a later match overwrites an earlier one. The last card then gets its full width WCard.
    // With edges 100, 130 and 160 and width 70, x 145 picks card 2 and x 200 picks card 3.
    for (int i = 1; i <= ((byte)CARDS.Kol_Cards[3]); i++) {
      Hit = touchX>=LKoIm[i];
      Hit = Hit & (touchX<=LKoIm[i+1]-1);
      Hit = Hit & !CARDS.cards_i[3][i].equals("##");
      if( Hit ) {
        CARDS.Num_Click = (byte)i;
       }
    }
    Hit = touchX>=LKoIm[CARDS.Kol_Cards[3]];
    Hit = Hit & (touchX<=LKoIm[CARDS.Kol_Cards[3]]+WCard-1);
    Hit = Hit & !CARDS.cards_i[3][CARDS.Kol_Cards[3]].equals("##");
    if ( (( Hit ) )) {
      CARDS.Num_Click = CARDS.Kol_Cards[3];
     }
    if ( CARDS.Num_Click != 0 ) {
      byte Log = 0;
      // A card played after the lead is checked. A card of the led suit is always allowed. A trump
      // on a non-trump lead is refused with GLog 1 while the hand holds the led suit. Any other
      // card is refused with 1 if the led suit is held, or with 2 if a trump is held. A card that
      // leads a trick is never refused.
      if ( CARDS.Number_Hod != 1 ) {
        boolean B1 = true;
        if ( CARDS.cards_i[3][CARDS.Num_Click].substring(1, 2).equals(CARDS.Mast_Hod) ) {
          B1 = false;
         }
        Hit = ( CARDS.cards_i[3][CARDS.Num_Click].substring(1, 2).equals(CARDS.Koz) & !CARDS.Mast_Hod.equals(CARDS.Koz) );
        if ( (( !CARDS.Koz.equals("#") & Hit ))) {
          B1 = false;
          for (int i = 1; i <= 10; i++) {
            if ( (( CARDS.cards_i[3][i].substring(1, 2).equals(CARDS.Mast_Hod) ) )) {
              Log = 1;
             }
          }
        }
        if ( B1 ) {
          for (int i = 1; i <= 10; i++) {
            if (( CARDS.cards_i[3][i].substring(1, 2).equals(CARDS.Mast_Hod) )) {
              B1 = false;
              Log = 1;
             }
          }
          for (int i = 1; i <= 10; i++) {
            Hit = CARDS.cards_i[3][i].substring(1, 2).equals(CARDS.Koz);
            if ( !CARDS.Koz.equals("#") & Hit & B1) {
              Log =2;
             }
          }
         }
       }
      // A refused card plays a sound and leaves YY at 1, so seat 3 picks again; an accepted one
      // sets YY to 2 for DrawGame034 to play CARDS.Num_Click.
      if ( Log !=0 ) {
        Result.GSound = "S_Wrongs";
        CARDS.GLog = Log;
        DoIt = false;
       }
      if ( Log ==0 ) {
        CARDS.YY = 2;
        CARDS.GLog = 0;
        DoIt = false;
       }
     }
   }
  // A button tap in state 5 is consumed and changes nothing.
  Hit = DoIt & Mode==1 & touchX>CARDS.xBtn7 & touchX<CARDS.xBtn7+CARDS.KnopL &
  touchY>CARDS.yBtn7 & touchY<CARDS.yBtn7+CARDS.KnopH & CARDS.XX==5;
  if ( (( CARDS.YY==0 & Hit ) )) {
    DoIt = false;
   }
  // On the score screen, unless the game has ended, this tap starts the next deal; DrawGame034's
  // XX 0 branch then sees YY 2, reshuffles and raises Pula.
  Hit = DoIt & Mode==1 & touchX>CARDS.xBtn7 & touchX<CARDS.xBtn7+CARDS.KnopL &
  touchY>CARDS.yBtn7 & touchY<CARDS.yBtn7+CARDS.KnopH & CARDS.XX==6 & CARDS.YY==1;
  if ( (( !CARDS.CanToMenu & Hit ) )) {
    DoIt = false;
    CARDS.XX = 0;
    CARDS.YY = 2;
   }
  Result.DoIt = DoIt;
  Result.Pula = Pula;
  return Result;
 }

}
