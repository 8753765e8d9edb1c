/*
 * Runs a three-seat card game scored toward 21 on a shuffled 36-card deck, where seats 1 and 2
 * decide by fixed rules with some chance and seat 3 by taps. DrawGame002 is a state machine on
 * CARDS.XX (phase, or the seat to act) and CARDS.YY (step): each call paints the whole table onto
 * the given bitmap and usually advances the state. Touch turns button taps into the XX or YY
 * changes that the painter waits for. A game runs deal, bids, draws with an animated card flight,
 * reveal and scoring, and games repeat until CARDS.Pula reaches MaxDes. All state is shared
 * through static arrays here and in CARDS, indexed by seat 1 to 3.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Every field and method is static, so only one game's state exists at a time and every caller
 * shares it; slot 0 of each per-seat array is left empty.
 */
public class PUNCHX {
	
/**
 * Face name painted on the card in flight; the value "00" makes the flight paint a card back
 * instead, which keeps draws by seats 1 and 2 hidden.
 */
public static String CardFly;
public static byte   CardFlyJ;
public static String CardFlyI;

/**
 * The card taken from deck slot CARDS.Och while it flies: ChooseI is its name, ChooseJ its rank
 * order and ChooseK its point value, which is added to Ochki only when the card lands.
 */
public static byte     ChooseK;
public static byte     ChooseJ;
public static String   ChooseI;

/**
 * Running score of each seat over the series; zeroed on the first deal (XX 0 with YY 1) and raised
 * by ResTemp once per game in IZM_MONEY.
 */
public  static int[] Des = new int[4];

public static String   Test = "";

// Масштабирование размеров под экран
public static final int P(int x) { 
	// Scales a layout size by CARDS.KK and rounds to the nearest int, so a KK of 1.5 turns P(20)
	// into 30 and P(-20) into -30.
	return Math.round(x * CARDS.KK); }

/**
 * Result of Touch: DoIt comes back false when the tap changed the state, Pula is handed back as
 * given and GSound is set empty.
 */
public static class TPunchXTouch { public boolean DoIt; public byte Pula; public String GSound = "";  }

/**
 * Final money per seat, filled only by Itog from Des.
 */
public static int[] Geld = new int[5];

/**
 * Top-left corner of the third (pass) button; drawing and hit tests add CARDS.KnopL and
 * CARDS.KnopH to it, as they do for buttons 7 and 8.
 */
public static int xBtn9 = 0;
public static int yBtn9 = 0;

/**
 * Number of games in a series; CanToMenu turns true once CARDS.Pula reaches it, and each deal
 * resets it to 9 or 21 from O_Short.
 */
public static int MaxDes = 21;

public static boolean O_Short = false;
/**
 * When set, IZM_MONEY adds mon[13] to a seat whose score is 0, that is, a bust.
 */
public static boolean O_Minus20 = false;
/**
 * When set, IZM_MONEY pays the streak bonus and TabPlayers shows each SkFirst count.
 */
public static boolean O_Plus20  = false;

/**
 * Hand status per seat: 1 for five cards all worth at most 4, 2 for 22 on the two dealt cards, 3
 * for 21, 4 for an ordinary total and 5 for a total above 21.
 */
public static byte[]      status       = new byte[4];
/**
 * Point total of each seat's hand; SetStatus sets it from the two dealt cards and each landed card
 * adds its point value.
 */
public static byte[]      Ochki        = new byte[4];

// 1-3: заявка 1 по местам, 4-6: заявка 2 по местам, 7-9: пасс по местам,
// 10-12: бонус за 23/22/21, 13: сгорел, 14: серия первых мест
public static int[] mon = {0,
		100,-150,-200,
		 80,60,-100,
		 40,20,0,
		 100,70,40,-20,20};
/**
 * 0 before bidding, 1 or 2 for the two bids and 3 for pass; it selects the row of mon that
 * IZM_MONEY pays from.
 */
public static byte[]      Zay = new byte[4]; // Заявки игроков
/**
 * This game's money per seat, set by IZM_MONEY and shown as the second number on each board.
 */
public static int[]       ResTemp       = new int[4];
public static byte[]      OchPl = new byte[4];

/**
 * Seats in play order starting from CARDS.Hod, for example 2, 3, 1 when seat 2 opens; the reveal
 * and the labels of finished seats follow it.
 */
public static byte[]      XKrug = new byte[4]; // Порядок ходов в круге
/**
 * Count of consecutive games each seat finished first; a first place resets the other two seats to
 * 0.
 */
public static byte[]      SkFirst      = new byte[4];
/**
 * Place of each seat in the last scored game, 1 to 3; written only when IZM_MONEY runs with PA 1.
 */
public static byte[]      qw      = new byte[4]; // Места игроков в коне


/**
 * Перетасовать колоду
 * @return
 */
public static final boolean b1(){

 // SK keeps each accepted code at positions 37 to 72 while SKCh is the draw buffer; 73 slots let
 // index 72 exist, and slot 0 is never used.
 int [] SK = new int[73];
 int [] SKCh = new int[73];
 
 // Deck size; it fixes the range of codes, the 36-wide look-back window and the offset at which
 // accepted codes are stored.
 int SkolkoC=36; // Сколько будет карт

 // Slots 1 to 36 are zero so that the look-back from l = 37, which reaches down to index 1, only
 // sees values no draw can produce.
 for (int l=1; l<=SkolkoC; l++) SKCh[l]=0;
   
// Rejection sampling: each position from 37 to 72 draws a code and keeps it only if none of the
// previous 36 slots holds it; on a repeat l is decremented so the same position is drawn again,
// ending with each code 1 to 36 exactly once in positions 37 to 72.
for (int l=SkolkoC+1; l<=72; l++) {    
	   // Math.random() lies in [0,1), so the cast yields 1 to 36; a random value of 0.5 gives
	   // 0.5*36+1 = 19.
	   SKCh[l] = (int) (Math.random() * SkolkoC + 1);

	   // The 36 comparisons cover SKCh[l-1] down to SKCh[l-36], which holds every code accepted so
	   // far plus leftover zeros; at l = 50 they check slots 14 to 49, of which 14 to 36 are
	   // zeros.
	   boolean V1 = SKCh[l] == SKCh[l-1];
	   boolean V2 = (SKCh[l] == SKCh[l-2]);
	   boolean V3 = (SKCh[l] == SKCh[l-3]);
	   boolean V4 = (SKCh[l] == SKCh[l-4]);
	   boolean V5 = (SKCh[l] == SKCh[l-5]);
	   boolean V6 = (SKCh[l] == SKCh[l-6]);
	   boolean V7 = (SKCh[l] == SKCh[l-7]);
	   boolean V8 = (SKCh[l] == SKCh[l-8]);
	   boolean V9 = (SKCh[l] == SKCh[l-9]);
	   boolean V10 = (SKCh[l] == SKCh[l-10]);
	   boolean V11 = (SKCh[l] == SKCh[l-11]);
	   boolean V12 = (SKCh[l] == SKCh[l-12]);
	   boolean V13 = (SKCh[l] == SKCh[l-13]);
	   boolean V14 = (SKCh[l] == SKCh[l-14]);
	   boolean V15 = (SKCh[l] == SKCh[l-15]);
	   boolean V16 = (SKCh[l] == SKCh[l-16]);
	   boolean V17 = (SKCh[l] == SKCh[l-17]);
	   boolean V18 = (SKCh[l] == SKCh[l-18]);
	   boolean V19 = (SKCh[l] == SKCh[l-19]);
	   boolean V20 = (SKCh[l] == SKCh[l-20]);
	   boolean V21 = (SKCh[l] == SKCh[l-21]);
	   boolean V22 = (SKCh[l] == SKCh[l-22]);
	   boolean V23 = (SKCh[l] == SKCh[l-23]);
	   boolean V24 = (SKCh[l] == SKCh[l-24]);
	   boolean V25 = (SKCh[l] == SKCh[l-25]);
	   boolean V26 = (SKCh[l] == SKCh[l-26]);
	   boolean V27 = (SKCh[l] == SKCh[l-27]);
	   boolean V28 = (SKCh[l] == SKCh[l-28]);
	   boolean V29 = (SKCh[l] == SKCh[l-29]);
	   boolean V30 = (SKCh[l] == SKCh[l-30]);
	   boolean V31 = (SKCh[l] == SKCh[l-31]);
	   boolean V32 = (SKCh[l] == SKCh[l-32]);
	   boolean V33 = (SKCh[l] == SKCh[l-33]);
	   boolean V34 = (SKCh[l] == SKCh[l-34]);
	   boolean V35 = (SKCh[l] == SKCh[l-35]);
	   boolean V36 = (SKCh[l] == SKCh[l-36]);
	   
	   // The non-short-circuit | evaluates all 36 flags; any single match marks the draw as a
	   // repeated card.
	   boolean PovKart = V1 | V2 | V3 | V4 | V5 | V6 | V7 | V8 | V9 | V10 | V11 | V12 | V13 | V14 | V15 |
					 V16 | V17 | V18 | V19 | V20 | V21 | V22 | V23 | V24 | V25 | V26 | V27 | V28 | V29 | V30 |
			         V31 | V32 | V33 | V34 | V35 | V36;

	// Повтор карты - тянем заново
	if (PovKart == false) SK[l] = SKCh[l];
	else l--;
	}

   // Moves the permutation down to slots 1 to 36 so the mapping loop and the deal read the deck
   // from index 1.
   for (int l=1; l<=SkolkoC; l++) SKCh[l] = SK[l+SkolkoC];
   // Each code fills three CARDS tables for deck slot L: d the card name, e a rank order from 1 to
   // 9 and q the point value; the four codes of one rank share e and q and differ only in the suit
   // letter.
   for (int L=1; L<=SkolkoC; L++){

   // Point values by rank: 6 to 9 score their face, "1" scores 10, В 2, Д 3, К 4 and Т 11, so two
   // Т make 22 and Т with "1" makes 21.
   if (SKCh[L]==1) {CARDS.d[L]="6ч"; CARDS.e[L]=1; CARDS.q[L]=6;}
   if (SKCh[L]==2) {CARDS.d[L]="6б"; CARDS.e[L]=1; CARDS.q[L]=6;}
   if (SKCh[L]==3) {CARDS.d[L]="6к"; CARDS.e[L]=1; CARDS.q[L]=6;}
   if (SKCh[L]==4) {CARDS.d[L]="6п"; CARDS.e[L]=1; CARDS.q[L]=6;}

   if (SKCh[L]==5) {CARDS.d[L]="7ч"; CARDS.e[L]=2; CARDS.q[L]=7;}
   if (SKCh[L]==6) {CARDS.d[L]="7б"; CARDS.e[L]=2; CARDS.q[L]=7;}
   if (SKCh[L]==7) {CARDS.d[L]="7к"; CARDS.e[L]=2; CARDS.q[L]=7;}
   if (SKCh[L]==8) {CARDS.d[L]="7п"; CARDS.e[L]=2; CARDS.q[L]=7;}
   
   if (SKCh[L]==9) {CARDS.d[L]="8ч"; CARDS.e[L]=3; CARDS.q[L]=8;}
   if (SKCh[L]==10) {CARDS.d[L]="8б"; CARDS.e[L]=3; CARDS.q[L]=8;}
   if (SKCh[L]==11) {CARDS.d[L]="8к"; CARDS.e[L]=3; CARDS.q[L]=8;}
   if (SKCh[L]==12) {CARDS.d[L]="8п"; CARDS.e[L]=3; CARDS.q[L]=8;}
   
   if (SKCh[L]==13) {CARDS.d[L]="9ч"; CARDS.e[L]=4; CARDS.q[L]=9;}
   if (SKCh[L]==14) {CARDS.d[L]="9б"; CARDS.e[L]=4; CARDS.q[L]=9;}
   if (SKCh[L]==15) {CARDS.d[L]="9к"; CARDS.e[L]=4; CARDS.q[L]=9;}
   if (SKCh[L]==16) {CARDS.d[L]="9п"; CARDS.e[L]=4; CARDS.q[L]=9;}
   
   if (SKCh[L]==17) {CARDS.d[L]="1ч"; CARDS.e[L]=5; CARDS.q[L]=10;}
   if (SKCh[L]==18) {CARDS.d[L]="1б"; CARDS.e[L]=5; CARDS.q[L]=10;}
   if (SKCh[L]==19) {CARDS.d[L]="1к"; CARDS.e[L]=5; CARDS.q[L]=10;}
   if (SKCh[L]==20) {CARDS.d[L]="1п"; CARDS.e[L]=5; CARDS.q[L]=10;}
   
   // Although В, Д and К come after "1" in rank order e, they carry the small values 2 to 4 that
   // the five-card test in NewStatus counts.
   if (SKCh[L]==21) {CARDS.d[L]="Вч"; CARDS.e[L]=6; CARDS.q[L]=2;}
   if (SKCh[L]==22) {CARDS.d[L]="Вб"; CARDS.e[L]=6; CARDS.q[L]=2;}
   if (SKCh[L]==23) {CARDS.d[L]="Вк"; CARDS.e[L]=6; CARDS.q[L]=2;}
   if (SKCh[L]==24) {CARDS.d[L]="Вп"; CARDS.e[L]=6; CARDS.q[L]=2;}

   if (SKCh[L]==25) {CARDS.d[L]="Дч"; CARDS.e[L]=7; CARDS.q[L]=3;}
   if (SKCh[L]==26) {CARDS.d[L]="Дб"; CARDS.e[L]=7; CARDS.q[L]=3;}
   if (SKCh[L]==27) {CARDS.d[L]="Дк"; CARDS.e[L]=7; CARDS.q[L]=3;}
   if (SKCh[L]==28) {CARDS.d[L]="Дп"; CARDS.e[L]=7; CARDS.q[L]=3;}
   
   if (SKCh[L]==29) {CARDS.d[L]="Кч"; CARDS.e[L]=8; CARDS.q[L]=4;}
   if (SKCh[L]==30) {CARDS.d[L]="Кб"; CARDS.e[L]=8; CARDS.q[L]=4;}
   if (SKCh[L]==31) {CARDS.d[L]="Кк"; CARDS.e[L]=8; CARDS.q[L]=4;}
   if (SKCh[L]==32) {CARDS.d[L]="Кп"; CARDS.e[L]=8; CARDS.q[L]=4;}
   
   if (SKCh[L]==33) {CARDS.d[L]="Тч"; CARDS.e[L]=9; CARDS.q[L]=11;}
   if (SKCh[L]==34) {CARDS.d[L]="Тб"; CARDS.e[L]=9; CARDS.q[L]=11;}
   if (SKCh[L]==35) {CARDS.d[L]="Тк"; CARDS.e[L]=9; CARDS.q[L]=11;}
   if (SKCh[L]==36) {CARDS.d[L]="Тп"; CARDS.e[L]=9; CARDS.q[L]=11;}

	}
   
   
// Returns true on every path.
return true;
}

/**
 * Прорисовка карт
 * @param BMIn исходное изображение
 * @param CardsI набор карт для прорисовки
 * @param Open true-показать лица  
 * @param Test истина (для тестов)
 * @param Wh номер игрока
 * @param KolC количество карт
 * @return изображение с нарисованными картами
 */
public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC)
 { 
	 // Each drawing helper's result is assigned back, so BMi always holds the latest bitmap
	 // returned.
	 Bitmap BMi = BMIn;

	 // LKoIm[i] is the x position of card i, laid out by CARDS.DrawCardsHelp from the seat's area
	 // and KolC; index 0 is not used.
	 int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh],KolC);
 
	 // Test has the same effect as Open: faces are painted by name and the method ends here;
	 // otherwise only backs are painted.
	 if (Test | Open)  {
	 for (int i=1; i<=KolC; i++) BMi = CARDS.Card_W(BMi,CardsI[i],LKoIm[i],CARDS.Kb[Wh]);
	 return BMi;}

	 for (int i=1; i<=KolC; i++) BMi = CARDS.Card_B(BMi,LKoIm[i],CARDS.Kb[Wh]);
	 return BMi;    }

/**
 * Прорисовка карт
 * @param BMIn исходное изображение 
 * @param CardsI набор карт 
 * @param Open показать лицевую сторону
 * @param Test истина (для тестов)
 * @param Wh номер игрока
 * @param KolC количество карт
 * @param Inp номера приподнятых карт
 * @return изображение с нарисованными картами
 */
public static final Bitmap DrawCardsI(Bitmap BMIn,String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC, byte[] Inp)
{
 Bitmap BMi = BMIn;

 // Inp is read at indexes 1 to 3, so it needs at least four entries; since card numbers start at
 // 1, an Inp entry of 0 raises nothing.
 int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh],KolC);
 
 for (int i=1; i<=KolC; i++){
 
//i = номер карты 
//Inp - номера приподнятых карт
//LKoIm[i] - левый край карты
	 
boolean Raised =  (i == Inp[1]) | (i == Inp[2]) | (i == Inp[3]);
int IInp = 0;
// A raised card's top edge moves by P(-20), upward, because canvas y grows downward.
if (Raised) IInp = P(-20); 

// Slots holding "##" are empty and are skipped, but the positions in LKoIm are kept, so later
// cards stay where they were laid out.
if (!CardsI[i].equals("##")) 
	BMi = CARDS.Card_W(BMi,CardsI[i],LKoIm[i],CARDS.Kb[Wh]+IInp);

 }//За i

return BMi;   }

/**
 * Вывод таблицы кона и пули
 * @param BMIn источник 
 * @param activityDiD
 * @param Pack 
 * @return рисунок
 */
public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack){
	 
 Bitmap BMi = BMIn;	 
 
 // The canvas draws straight into BMi, which is BMIn itself, so the caller's bitmap is changed in
 // place.
 Canvas c = new Canvas(BMi);
 Paint paint = new Paint();
	 
 paint.setAntiAlias(true);
 paint.setDither (true); //качество цветопередачи
 paint.setFilterBitmap(true);	 
	 
 // The table image goes first at CARDS.Za, CARDS.Zb; the four text lines follow at Zb plus scaled
 // offsets 30, 50, 90 and 110, written between Za and Zc.
 c.drawBitmap(CARDS.BMTabliza,CARDS.Za,CARDS.Zb,null);
	 
 String SE;

 SE = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack);
 BMi = GAMES.MyWrite(BMi,SE,P(16),Color.RED,CARDS.Za,CARDS.Zc,CARDS.Zb+P(30),(byte) 1);

 // Game counter: the player's CARDS.Kon entry, or KonL+1 while GAMES.AcGameOn is set, shown
 // against CARDS.MaxKons, for example "3 / 10".
 SE = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
 if (GAMES.AcGameOn) SE = String.valueOf(CARDS0.AcGame.KonL+1);

 SE = SE+" / "+CARDS.MaxKons;
 BMi = GAMES.MyWrite(BMi,SE,P(16),Color.RED,CARDS.Za,CARDS.Zc,CARDS.Zb+P(50),(byte) 1);         

 
 SE = CARDS.GetStr("L_Pula_", CARDS.W_L, activityDiD, Pack);
 BMi = GAMES.MyWrite(BMi,SE,P(16),Color.BLUE,CARDS.Za,CARDS.Zc,CARDS.Zb+P(90),(byte) 1);         
 
 // Shows the game within the series against its length, for example "5 / 21" with the full length.
 SE = CARDS.Pula+" / "+MaxDes;
 BMi = GAMES.MyWrite(BMi,SE,P(16),Color.BLUE,CARDS.Za,CARDS.Zc,CARDS.Zb+P(110),(byte) 1);        
 
 return BMi;}

/**
 * Табло игрока
 * @param BMIn исходное
 * @param wh  номер игрока
 * @param Ruka текущий ход
 * @param Verh1 счет игрока
 * @param Niz1 выигрыш за кон
 * @param Niz21 заявка
 * @param Niz22 место в коне
 * @return изображение
 */
public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz21, int Niz22){

 String S;
 
 Bitmap BMi = BMIn;

 Canvas c = new Canvas(BMi);
 Paint paint = new Paint();

 paint.setAntiAlias(true);
 paint.setDither (true); //качество цветопередачи
 paint.setFilterBitmap(true);
 
 // The board image goes first; the hand icon and numbers are drawn over it at offsets from
 // CARDS.Ta and CARDS.Tb for the seat.
 c.drawBitmap(CARDS.BMTablo,CARDS.Ta[wh],CARDS.Tb[wh],null);
 //Для Игрока 1 и текущий ход
 if (wh==1 & Ruka) {
	// Seats 1 and 3 get the upright hand icon in a 20 by 30 box and seats 2 and 4 the sideways one
	// in a 30 by 20 box, scaled through P; it appears only for the seat whose turn it is.
	c.drawBitmap(CARDS.BMHandU,null,new Rect(CARDS.Ta[wh]+P(22),CARDS.Tb[wh]+P(50), 
		 												   CARDS.Ta[wh]+P(22)+P(20), CARDS.Tb[wh]+P(50)+P(30)), paint);
	
				  }

 //Для Игрока 2 и текущий ход
 if (wh==2 & Ruka) {
	c.drawBitmap(CARDS.BMHandR,null,new Rect(CARDS.Ta[wh]+P(17),CARDS.Tb[wh]+P(55), 
		 												   CARDS.Ta[wh]+P(17)+P(30), CARDS.Tb[wh]+P(55)+P(20)), paint);
				  }


 //Для Игрока 3 и текущий ход
 if (wh==3 & Ruka) {
	 c.drawBitmap(CARDS.BMHandU,null,new Rect(CARDS.Ta[wh]+P(22),CARDS.Tb[wh]+P(50), 
 												   CARDS.Ta[wh]+P(22)+P(20), CARDS.Tb[wh]+P(50)+P(30)), paint);
	
				  }
 //Для Игрока 4 и текущий ход
 if (wh==4 & Ruka) {
	c.drawBitmap(CARDS.BMHandR,null,new Rect(CARDS.Ta[wh]+P(17),CARDS.Tb[wh]+P(55), 
												   CARDS.Ta[wh]+P(17)+P(30), CARDS.Tb[wh]+P(55)+P(20)), paint);
				  }

//------  1 Число
 if (Verh1!=CARDS.M1){
  // A value equal to CARDS.M1 is not shown; DrawGame002 passes M1 wherever a board number should
  // stay blank.
  if (Verh1>0) S = "+"+Verh1; else S = Verh1+"";
	  // With CARDS.RedItog set the number is red and positive values get a plus sign, so 40 reads
	  // "+40"; otherwise it is magenta without a sign.
	  if (CARDS.RedItog) BMi = GAMES.MyWrite(BMi,S,P(20),Color.argb(255,255,0,0),
			  								  CARDS.Ta[wh],CARDS.Tc[wh],
			  								  CARDS.Tb[wh]+P(22),(byte) 1);
  if (CARDS.RedItog==false) BMi = GAMES.MyWrite(BMi,Verh1+"",P(20),Color.argb(255,255,0,255),
		  										CARDS.Ta[wh],CARDS.Tc[wh],
		  										CARDS.Tb[wh]+P(22),(byte) 1);
			}
//------  2 Число

 if (Niz1!=CARDS.M1) 	BMi = GAMES.MyWrite(BMi,Niz1+"", P(18), Color.argb(255,0,0,255),
									                        CARDS.Ta[wh],CARDS.Tc[wh],
									                        CARDS.Tb[wh]+P(58),(byte) 1);

//------  3 Числа
 S = "";

 // The third number joins bid and place as "bid:place", leaving out a part equal to 0 or M1: bid 2
 // in place 1 reads "2:1", place 3 with no bid reads ":3".
 if (Niz21!=0 & Niz21!=CARDS.M1) S = Niz21+"";
 if (Niz22!=0 & Niz22!=CARDS.M1) S = S+":"+Niz22;

 // That text is written between Ta+P(105) and Ta+P(140) at height Tb+P(58), the same row as the
 // second number.
 int HBord = P(105);
 int H2Bord = P(140);
 int Hh2 = P(58);

 BMi = GAMES.MyWrite(BMi,S,P(18), Color.argb(255, 0, 0, 128),
		 								  CARDS.Ta[wh] + HBord,
		 								  CARDS.Ta[wh] + H2Bord,
		 								  CARDS.Tb[wh] + Hh2,
		 								  (byte) 1   );
	
	// The streak count goes at Ta+P(100), Tb+P(20), and only with O_Plus20 set and a nonzero
	// SkFirst for the seat.
	int VBord = P(100);
	int VbBord = P(20);


//Серия первых мест
 if ((O_Plus20) & (SkFirst[wh]!=0)) 
	 BMi = GAMES.MyWrite(BMi,SkFirst[wh]+"",P(16),Color.argb(255,0,0,255),
			                 CARDS.Ta[wh]+VBord,
			                 CARDS.Tc[wh],
			                 CARDS.Tb[wh]+VbBord,
			                 (byte) 1);


 return BMi;}

/**
 * Расчет денег за кон
 * @param PA 1 - с учетом мест и серии первых, 2 - только начисление
 */
public static final void IZM_MONEY(byte PA){ 

	// PPlayer ranks seats for tie-breaks with 3 highest, QQQ[place] holds the seat in that place,
	// and ST holds each seat's comparable score.
	byte []PPlayer = new byte[4];
	byte []QQQ     = new byte[4];
	byte []ST      = new byte[4];

for (int ii=1; ii<=3; ii++){
 // Statuses map onto a scale above any ordinary total: five small cards 23, two Т 22, 21 as 21,
 // otherwise the point total and a bust 0, so a bust loses to every other hand.
 if (status[ii] == 1) ST[ii] = 23; //Картинки
 if (status[ii] == 2) ST[ii] = 22; //Москва
 if (status[ii] == 3) ST[ii] = 21; //Очко
 if (status[ii] == 4) ST[ii] = Ochki[ii];
 if (status[ii] == 5) ST[ii] =  0; //Сгорел
}

// The seat that opened the game gets priority 3, the next in turn 2 and the last 1; Hod 3 falls
// into the %3 == 0 case, giving seat 3, then 1, then 2.
if ((CARDS.Hod%3)==1){PPlayer[1]=3; PPlayer[2]=2; PPlayer[3]=1;}
if ((CARDS.Hod%3)==2){PPlayer[2]=3; PPlayer[3]=2; PPlayer[1]=1;}
if ((CARDS.Hod%3)==0){PPlayer[3]=3; PPlayer[1]=2; PPlayer[2]=1;}

   // All three tied: places follow priority alone. PPlayer is always a rotation of 3, 2, 1, so
   // exactly one order matches; Hod 2 gives priorities 1, 3, 2 and places 2, 3, 1.
   if ((ST[1] == ST[2])&(ST[2] == ST[3])) {
   if ((PPlayer[1] > PPlayer[2]) & (PPlayer[2] > PPlayer[3])) {QQQ[1] = 1; QQQ[2] = 2;  QQQ[3] = 3;}
   if ((PPlayer[2] > PPlayer[3]) & (PPlayer[3] > PPlayer[1])) {QQQ[1] = 2; QQQ[2] = 3;  QQQ[3] = 1;}
   if ((PPlayer[3] > PPlayer[1]) & (PPlayer[1] > PPlayer[2])) {QQQ[1] = 3; QQQ[2] = 1;  QQQ[3] = 2;}
   }
	  // Two tied: the odd seat takes place 1 or 3 by score and the pair fill the rest by priority.
	  // Scores 19, 19, 17 with Hod 2 put seat 3 third, and since priority 1 is below 3, seat 2
	  // first and seat 1 second.
	  if ((ST[1] == ST[2])&(ST[2] > ST[3])){
	  QQQ[3] = 3; 
	if (PPlayer[1]>PPlayer[2]) {QQQ[1] = 1; QQQ[2] = 2;}
	else {QQQ[1] = 2; QQQ[2] = 1;}}
	 if ((ST[1] == ST[2])&(ST[2] < ST[3])){
		  QQQ[1] = 3; 
     if (PPlayer[1]>PPlayer[2]) {QQQ[2] = 1; QQQ[3] = 2;}
	 else {QQQ[2] = 2; QQQ[3] = 1;}}
		 if ((ST[2] == ST[3])&(ST[2] < ST[1])){
		  QQQ[1] = 1;
		 if (PPlayer[2]>PPlayer[3]) {QQQ[2] = 2; QQQ[3] = 3;}
		 else {QQQ[2] = 3; QQQ[3] = 2;}}
			 if ((ST[2] == ST[3])&(ST[2] > ST[1])){
			  QQQ[3] = 1;
			 if (PPlayer[2]>PPlayer[3]) {QQQ[1] = 2; QQQ[2] = 3;}
			 else {QQQ[1] = 3; QQQ[2] = 2;}}
			 if ((ST[1] == ST[3])&(ST[1] > ST[2])){
			  QQQ[3] = 2;
			 if (PPlayer[1]>PPlayer[3]) {QQQ[1] = 1; QQQ[2] = 3;}
			 else {QQQ[1] = 3; QQQ[2] = 1;}}
			 if ((ST[1] == ST[3])&(ST[1] < ST[2])){
			  QQQ[1] = 2;
			 if (PPlayer[1]>PPlayer[3]) {QQQ[2] = 1; QQQ[3] = 3;}
			 else {QQQ[2] = 3; QQQ[3] = 1;}}
//  Разные по очкам!!!
  if ((ST[1] > ST[2]) & (ST[2] > ST[3])){
			 QQQ[1]=1; QQQ[2]=2; QQQ[3]=3;}
			 if ((ST[1] > ST[3]) & (ST[3] > ST[2])){
			 QQQ[1]=1; QQQ[2]=3; QQQ[3]=2;}
			 
			 if ((ST[2] > ST[1]) & (ST[1] > ST[3])){
			 QQQ[1]=2; QQQ[2]=1; QQQ[3]=3;}
			 if ((ST[2] > ST[3]) & (ST[3] > ST[1])){
			 QQQ[1]=2; QQQ[2]=3; QQQ[3]=1;}
			 
			 if ((ST[3] > ST[1]) & (ST[1] > ST[2])){
			 QQQ[1]=3; QQQ[2]=1; QQQ[3]=2;}
			 if ((ST[3] > ST[2]) & (ST[2] > ST[1])){
			 QQQ[1]=3; QQQ[2]=2; QQQ[3]=1;}
 
 // Money comes from mon by bid and place: places 1, 2, 3 use mon[1..3] for bid 1, mon[4..6] for
 // bid 2 and mon[7..9] for pass; bid 1 in second place gives -150, pass in third gives 0.
 for (int I=1; I<=3; I++){

 if ((Zay[I] == 1) & (QQQ[1] == I)) ResTemp[I] = mon[1];//Заявка 1
 if ((Zay[I] == 1) & (QQQ[2] == I)) ResTemp[I] = mon[2];//Заявка 1
 if ((Zay[I] == 1) & (QQQ[3] == I)) ResTemp[I] = mon[3];//Заявка 1

 if ((Zay[I] == 2) & (QQQ[1] == I)) ResTemp[I] = mon[4];//Заявка 2
 if ((Zay[I] == 2) & (QQQ[2] == I)) ResTemp[I] = mon[5];//Заявка 2
 if ((Zay[I] == 2) & (QQQ[3] == I)) ResTemp[I] = mon[6];//Заявка 2
  
 if ((Zay[I] == 3) & (QQQ[1] == I)) ResTemp[I] = mon[7];//Пасс
 if ((Zay[I] == 3) & (QQQ[2] == I)) ResTemp[I] = mon[8];//Пасс
 if ((Zay[I] == 3) & (QQQ[3] == I)) ResTemp[I] = mon[9];//Пасс
 
 //Серия первых мест
 if ((PA == 1) & (QQQ[1] == I)) {if (I==1) {SkFirst[1]++; SkFirst[2]=0; SkFirst[3]=0;}
							 	 // With PA 1 the first-placed seat extends its streak and the
							 	 // other two restart at 0; this runs in the same iteration before
							 	 // the streak bonus below reads SkFirst[I].
							 	 if (I==2) {SkFirst[2]++; SkFirst[1]=0; SkFirst[3]=0;}
							 	 if (I==3) {SkFirst[3]++; SkFirst[1]=0; SkFirst[2]=0;}}
 
 // Hand bonuses add on top of the bid money: 23 adds mon[10] = 100, 22 adds 70 and 21 adds 40, so
 // bid 1 in first place with 21 earns 140.
 if (ST[I] == 23) ResTemp[I] = ResTemp[I]+mon[10];//Картинки
 if (ST[I] == 22) ResTemp[I] = ResTemp[I]+mon[11];//Москва
 if (ST[I] == 21) ResTemp[I] = ResTemp[I]+mon[12];//Очко
 
 // With O_Minus20 set, a bust adds mon[13], which is -20.
 boolean VV = O_Minus20;
 if ((ST[I] == 0) & VV) ResTemp[I] = ResTemp[I]+mon[13];//Сгорел
 
 VV = ((O_Plus20) & (QQQ[1] == I));
 // The game's winner gets mon[14] = 20 for each straight win beyond two, once the streak reaches
 // 3: the third win adds 20, the fifth adds 60. With PA 2 SkFirst is not advanced, but this still
 // reads its current value.
 if ((SkFirst[I]>=3) & VV) ResTemp[I] = ResTemp[I]+mon[14]*(SkFirst[I]-2);
		             
 }

// PA 1 also inverts QQQ into qw so qw[seat] is its place: QQQ of 2, 3, 1 gives qw[2] = 1, qw[3] =
// 2 and qw[1] = 3.
if (PA == 1) {

	if (QQQ[1] == 1) qw[1] = 1;
	if (QQQ[1] == 2) qw[2] = 1;
	if (QQQ[1] == 3) qw[3] = 1;
	
	if (QQQ[2] == 1) qw[1] = 2;
	if (QQQ[2] == 2) qw[2] = 2;
	if (QQQ[2] == 3) qw[3] = 2;
	
	if (QQQ[3] == 1) qw[1] = 3;
	if (QQQ[3] == 2) qw[2] = 3;
	if (QQQ[3] == 3) qw[3] = 3;

	Des[1] = Des[1]+ResTemp[1];
 	Des[2] = Des[2]+ResTemp[2];
 	Des[3] = Des[3]+ResTemp[3];
 					}
 					
// Both modes add this game's money to the totals in the same way; any other PA value computes
// ResTemp but leaves Des unchanged.
if (PA==2){

 	Des[1] = Des[1]+ResTemp[1];
 	Des[2] = Des[2]+ResTemp[2];
 	Des[3] = Des[3]+ResTemp[3];
 					}

 return;}

/**
 * Итог игры
 */
public static final void Itog(){
// Each seat's money is its score measured against each opponent, twice its own minus both others:
// Des of 100, -50 and 30 give 220, -230 and 10, and the three results always sum to 0.
Geld[1] = Des[1]*2 - Des[2] - Des[3]; 
Geld[2] = Des[2]*2 - Des[1] - Des[3]; 
Geld[3] = Des[3]*2 - Des[1] - Des[2];
 return;}

/**
 * Установка статуса
 */
public static final void SetStatus(){

// Every seat starts as ordinary, so statuses from the previous game are cleared.
for (int ii=1; ii<=3; ii++)  status[ii] =  4;

// Only the two dealt cards are summed; after the deal they sit in slots 1 and 2 of cards_k.
for (int ii=1; ii<=3; ii++)  Ochki[ii] = (byte) (CARDS.cards_k[ii][1]+CARDS.cards_k[ii][2]);
// With two cards 22 is reachable only with two Т and 21 only with Т and "1"; statuses 1 and 5
// cannot arise here.
for (int ii=1; ii<=3; ii++)  {if (Ochki[ii] == 22)  status[ii] =  2;}//Москва
for (int ii=1; ii<=3; ii++)  {if (Ochki[ii] == 21)  status[ii] =  3;}//Очко

 return;}

/**
 * Заявка игрока
 * @param BMIn исходное
 * @param Who номер
 * @param Shall заявка (0 - решает компьютер)
 * @return
 */
public static final Bitmap Bank_More(Bitmap BMIn, byte Who,byte Shall){     

	 // The bitmap is returned untouched; only Zay and the sound change.
	 Bitmap BMi = BMIn;
	 
  // Shall 0 lets the seat decide from its points; any other value is taken as the bid itself.
  if (Shall==0){ 
	  // HH is 1 or 2 with equal chance and splits the totals 20 and 18 between two choices.
	  byte HH = (byte) (Math.random()*2+1);
	  // Decision table: 22 or 21 always bids 1; 20 bids 1 or 2 by chance; 19 always bids 2; 18
	  // bids 2 or passes by chance; any other total passes.
	  boolean VV1 = ((status[Who]==2)|(Ochki[Who] == 21)); 
	  boolean VV2 = ((Ochki[Who] == 20)&(HH==1));
	  boolean VV3 = ((Ochki[Who] == 20)&(HH==2));
	  boolean VV4 = (Ochki[Who] == 19); 
	  boolean VV5 = ((Ochki[Who] == 18)&(HH==1)); 
	  
	  if (VV1|VV2) Shall = 1; 
	  else   	  
	  if (VV3|VV4|VV5) Shall = 2; 
	  else  Shall = 3;
	  
          }
        
      // The bid is stored for seat 3 as well, so SayZ and IZM_MONEY read the same value for every
      // seat.
      Zay[Who] = Shall;
      
// Both bids play the same sound; pass plays its own.
if (Shall==1) CARDS.GSound = "S_DiPlay";
if (Shall==2) CARDS.GSound = "S_DiPlay";
if (Shall==3) CARDS.GSound = "S_DiPass";//Пасс
     
return BMi;}

/**
 * Решение компьютера взять карту
 * @param Who - номер игрока
 * @return true  - взять
 * @return false - хватит
 */
public static final boolean DOBAVKART(byte Who){

boolean Result = false; // Возвращаемое значение

boolean VV1 = true;

 // A hand is capped at five cards, so the seat stops whatever its points.
 if (CARDS.Kol_Cards[Who] == 5){Result = false; VV1 = false;}//Больше карт быть не может!

 if (VV1){
 // RoN is 1 or 2; & binds tighter than |, so the tests read "above 16, or exactly 16 with RoN 1"
 // to stop and "below 16, or exactly 16 with RoN 2" to draw.
 byte RoN = (byte) (Math.random()*2+1); //При 16 очках решаем случайно
  if ((Ochki[Who]>16) | (RoN==1) & (Ochki[Who]==16)) Result = false;
  if ((Ochki[Who]<16) | (RoN==2) & (Ochki[Who]==16)) Result = true;
         }

   // NewStatus runs on every call, whatever the answer, so the status matches the current Ochki.
   NewStatus(Who);
   
return Result;}

/**
 * Новый статус
 */
public static final void NewStatus(byte PP){

// Status 2 is never changed here.
if (status[PP] == 2) return;  // Если Москва

// ByKK counts the cards worth at most 4 among the five slots.
byte ByKK=0;

// Above 21 is a bust and exactly 21 is status 3; a total below 21 leaves the status as it was.
if (Ochki[PP] > 21) status[PP] = 5; //Сгорел
if (Ochki[PP] ==  21) status[PP] = 3; //Очко

// Five cards all worth at most 4 can only be В, Д and К, and their total is at most 19, so status
// 1 never meets the bust or 21 cases above.
if (CARDS.Kol_Cards[PP]==5) {

for (int k=1; k<=5; k++) if (CARDS.cards_k[PP][k] <= 4) ByKK++;
  if (ByKK==5) status[PP] =  1; //Картинки !!!         

                             } 


 return;}

/**
 * Вычислить следующего по X
 * @param X
 * @return
 */
public static final byte StepXX(byte X){

// Y stays 0 for any X or Hod outside the listed ones, for example X = 4.
byte Y=0;

// Next seat in turn order for the draw phase; after the last seat of the round the result is 4,
// which DrawGame002 treats as the reveal. For Hod 2 the chain is 2, 3, 1, 4.
if ((X==1) & (CARDS.Hod==1)) Y = 2; 
if ((X==2) & (CARDS.Hod==1)) Y = 3; 
if ((X==3) & (CARDS.Hod==1)) Y = 4;

if ((X==1) & (CARDS.Hod==2)) Y = 4; 
if ((X==2) & (CARDS.Hod==2)) Y = 3; 
if ((X==3) & (CARDS.Hod==2)) Y = 1;

if ((X==1) & (CARDS.Hod==3)) Y = 2; 
if ((X==2) & (CARDS.Hod==3)) Y = 4; 
if ((X==3) & (CARDS.Hod==3)) Y = 1;   

// The same chains shifted by 10 serve the bid phase and end at 14, which DrawGame002 replaces with
// Hod; for Hod 3 the chain is 13, 11, 12, 14.
if ((X==10+1) & (CARDS.Hod==1)) Y = 10+2; 
if ((X==10+2) & (CARDS.Hod==1)) Y = 10+3; 
if ((X==10+3) & (CARDS.Hod==1)) Y = 10+4;

if ((X==10+1) & (CARDS.Hod==2)) Y = 10+4; 
if ((X==10+2) & (CARDS.Hod==2)) Y = 10+3; 
if ((X==10+3) & (CARDS.Hod==2)) Y = 10+1;

if ((X==10+1) & (CARDS.Hod==3)) Y = 10+2; 
if ((X==10+2) & (CARDS.Hod==3)) Y = 10+4; 
if ((X==10+3) & (CARDS.Hod==3)) Y = 10+1;
  
return Y;}

/**
 * Paints the seat's hand face up with its status label, then picks a sound: statuses 1 to 3 share
 * one, an ordinary total has another and a bust a third.
 */
public static final Bitmap OpenCards(Bitmap BMIn,byte Who,Activity activityDiD, String Pack){
  Bitmap BMi = Say(DrawCards(BMIn,CARDS.cards_i[Who],true, CARDS.TestOpenX,Who, CARDS.Kol_Cards[Who]),
		  Who,
		  activityDiD, Pack);

  if (status[Who] <= 3) CARDS.GSound = "S_PlMore";
  if (status[Who] == 4) CARDS.GSound = "S_HodsDo";
  if (status[Who] == 5) CARDS.GSound = "S_KoloNo";
  
return BMi;}

/**
 * Вывод статуса игрока
 * @param BMIn исходное  
 * @param Who номер игрока
 * @param activityDiD
 * @param Pack
 * @return
 */
public static final Bitmap Say(Bitmap BMIn, byte Who,Activity activityDiD, String Pack){

Bitmap BMi = BMIn;
           
String S1="",S2=""; //Вывод сообщений

// At most one branch matches; a status outside 1 to 5 leaves S1 and S2 empty. Status 4 shows the
// bare total, the others a caption, and the letter in S2 goes to CARDS.SayPlayers with the text.
if (status[Who] == 5) {S1 = CARDS.GetStr("L_Sgorel_", CARDS.W_L, activityDiD, Pack) + ":  " + Ochki[Who]; S2 = "r";} //Сгорел !
if (status[Who] == 4) {S1 = Ochki[Who]+""; S2 = "b";} //Hи то ни се
if (status[Who] == 3) {S1 = CARDS.GetStr("L_Ochko_", CARDS.W_L, activityDiD, Pack);    S2 = "o";} //Очко !
if (status[Who] == 2) {S1 = CARDS.GetStr("L_Moscow_", CARDS.W_L, activityDiD, Pack);    S2 = "o";} //Москва !
if (status[Who] == 1) {S1 = CARDS.GetStr("L_PictGall_", CARDS.W_L, activityDiD, Pack);    S2 = "o";} //Картинки !
 
 BMi = CARDS.SayPlayers(BMi,S1,S2,Who);  

return BMi;}

/**
 * Вывод заявки
 * @param BMIn исходное
 * @param Who кого
 * @param activityDiD
 * @param Pack
 * @return
 */
public static final Bitmap SayZ(Bitmap BMIn, int Who,Activity activityDiD, String Pack){

String S1="",S2=""; 
        
Bitmap BMi = BMIn;

if (Zay[Who] == 1) {S1 = CARDS.GetStr("L_Shall1_", CARDS.W_L, activityDiD, Pack); S2 = "b";} //Заявка 1
if (Zay[Who] == 2) {S1 = CARDS.GetStr("L_Shall2_", CARDS.W_L, activityDiD, Pack); S2 = "b";} //Заявка 2
if (Zay[Who] == 3) {S1 = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD, Pack); S2 = "g";} //Пасс
// A seat with no bid yet shows its name instead.
if (Zay[Who] == 0) {S1 = CARDS.Names[Who]; S2 = "y";} 

 BMi = CARDS.SayPlayers(BMi,S1,S2,Who);


return BMi;}

/**
 * Рисуем колоду
 * @param BMIn исходное
 * @return
 */
public static final Bitmap DrawKo(Bitmap BMIn){

 Bitmap BMi = BMIn;
                              
// One stacked back stands for five undealt cards, by integer division: after the deal 36-6 = 30
// gives 6 backs, and after four more draws 26 gives 5.
int K = (36 - CARDS.Kol_Cards[1]-CARDS.Kol_Cards[2]-CARDS.Kol_Cards[3])/5;

// Each back is drawn 3 pixels higher than the one before; this step is not scaled through P.
for (int i=1; i<=K; i++)  BMi = CARDS.Card_B(BMi, CARDS.Ha, CARDS.Hb-(i-1)*3);

return BMi;}

/**
 * Рисуем основное поле
 * @param BMIn исходное
 * @param activityDiD
 * @param Pack
 * @param Wi
 * @param Hi
 * @return
 */
public static final Bitmap DrawGame002(Bitmap BMIn,Activity activityDiD,String Pack,int Wi, int Hi){

// IP is a byte loop counter, so seat numbers pass straight into byte parameters such as
// TabPlayers' wh.
byte IP;

// Button captions are fetched on every call from CARDS.GetStr for the current CARDS.W_L.
String 
SS7, //Начать кон
SS8, //В меню
SSPa,//Пасс
SSS1,//Заявка 1
SSS2,//Заявка 2
SSTC,//Взять еще
SSTA,//Хватит
SSNB;//Следующая партия

boolean VV1;

Bitmap BMi = BMIn; // Рисуем на этом

Canvas c = new Canvas(BMi);
Paint paint = new Paint();

paint.setAntiAlias(true);
paint.setDither (true); //качество цветопередачи
paint.setFilterBitmap(true);

// BMi and BMIn are the same bitmap here, so the branches that start from Popup(BMIn) begin with
// this background.
c.drawBitmap(CARDS.BMBG, 0.0F, 0.0F, null); //Фон
                   
CARDS.TCards1 Cards1 = new CARDS.TCards1();

Cards1.CaI = new String[11]; // Массив внутренних имен карт
Cards1.CaJ = new byte[11];
Cards1.CaK = new byte[11];
Cards1.KolC = 0; // Количество карт  
  
//-------------- Текст на кнопки

SS7  = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack); //Начать кон
SS8  = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);//В Меню
SSPa = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD, Pack); //Пасс     

SSS1 = CARDS.GetStr("L_Shall1_", CARDS.W_L, activityDiD, Pack);
SSS2 = CARDS.GetStr("L_Shall2_", CARDS.W_L, activityDiD, Pack);     

SSTC = CARDS.GetStr("L_TakeCard_", CARDS.W_L, activityDiD, Pack); //Взять еще
SSTA = CARDS.GetStr("L_ThatsAll_", CARDS.W_L, activityDiD, Pack); //Хватит!       
SSNB = CARDS.GetStr("L_NextBullet_", CARDS.W_L, activityDiD, Pack);//Следующая партия

// NadoWait asks for a pause before this frame: 1 sleeps 1000 ms and 2 sleeps 300 ms on the calling
// thread, then it is cleared so each pause happens once; an interrupt only cuts it short.
if (CARDS.NadoWait == 1) {
	
	try { Thread.sleep(1000); }
	catch (InterruptedException ignored) { }

	CARDS.NadoWait = 0;}

if (CARDS.NadoWait == 2) {
	
	try { Thread.sleep(300); }
	catch (InterruptedException ignored) { }

	CARDS.NadoWait = 0;}

//XX = Фаза игры + номер игрока
//YY = Шаг внутри фазы

if (CARDS.XX==0){
	//Подготовка к игре. Раздача карт.

	if (CARDS.YY==1) {
	// Это для первой партии 

	for (IP=1; IP<=3; IP++) Des[IP] = 0;
	// First game of a series: totals and streaks start at 0 and the game counter at 1.
	for (IP=1; IP<=3; IP++) SkFirst[IP] = 0;
	CARDS.Pula = 1;

	}
	
	// YY 2 comes from the next-game tap in Touch: totals are kept and only the game counter rises.
	if (CARDS.YY==2) CARDS.Pula++;
	 
     CARDS.Names[1] = "PC";     //Компьютер
	 CARDS.Names[2] = "PC"; //Компьютер
	
	 // Seat 3 is labelled with the local player's name, or with the account nick while
	 // GAMES.AcGameOn is set.
	 if (GAMES.AcGameOn==false) CARDS.Names[3] = CARDS.Players[CARDS.NPlayer][1];
	 if (GAMES.AcGameOn==true)  CARDS.Names[3] = GAMES.AcUser.Nick;

	// Any YY of 1 or more reshuffles, so both a new series and the next game get a fresh deck.
	if (CARDS.YY>=1) b1(); 

	// All four hand rows are emptied over ten slots with name "##", rank 99 and 0 points before
	// seats 1 to 3 get their first two cards.
	for (IP=1; IP<=10; IP++) {CARDS.cards_i[1][IP] = "##"; CARDS.cards_j[1][IP] = 99; CARDS.cards_k[1][IP] = 0;}
	for (IP=1; IP<=10; IP++) {CARDS.cards_i[2][IP] = "##"; CARDS.cards_j[2][IP] = 99; CARDS.cards_k[2][IP] = 0;}
	for (IP=1; IP<=10; IP++) {CARDS.cards_i[3][IP] = "##"; CARDS.cards_j[3][IP] = 99; CARDS.cards_k[3][IP] = 0;}
	for (IP=1; IP<=10; IP++) {CARDS.cards_i[4][IP] = "##"; CARDS.cards_j[4][IP] = 99; CARDS.cards_k[4][IP] = 0;}
	
	for (IP=1; IP<=24; IP++) {CARDS.Bito[IP] = "##";}

	// Deck slots 1-2, 3-4 and 5-6 go to seats 1, 2 and 3, which is why the next card to draw is
	// slot 7 (CARDS.Och).
	for (IP=1; IP<=2; IP++) {CARDS.cards_i[1][IP] = CARDS.d[IP]; CARDS.cards_j[1][IP] = CARDS.e[IP]; CARDS.cards_k[1][IP] = CARDS.q[IP];}//КАРТЫ 1-ГО ИГРОКА
	for (IP=1; IP<=2; IP++) {CARDS.cards_i[2][IP] = CARDS.d[IP+2]; CARDS.cards_j[2][IP] = CARDS.e[IP+2]; CARDS.cards_k[2][IP] = CARDS.q[IP+2];}//КАРТЫ 2-ГО ИГРОКА  
	for (IP=1; IP<=2; IP++) {CARDS.cards_i[3][IP] = CARDS.d[IP+4]; CARDS.cards_j[3][IP] = CARDS.e[IP+4]; CARDS.cards_k[3][IP] = CARDS.q[IP+4];}//КАРТЫ 3-ГО ИГРОКА

	for (IP=1; IP<=3; IP++) CARDS.Kol_Cards[IP]=2;//Все = 2    

	//Длина пули
	if (O_Short == true)  MaxDes = 9;//Малая
	// The series length is picked anew on every deal from O_Short.
	if (O_Short == false) MaxDes = 21;//Полная

	CARDS.Koz = "#";//Козыря нет   
	CARDS.Num_h = 1;
	CARDS.Move = false;
	CARDS.Number_Hod = 1;

	for (IP=1; IP<=4; IP++){
		CARDS.Karta_Hod[IP] = "##"; 
		CARDS.Dost_Hod[IP] = 99; 
		CARDS.Dost_HodQ[IP] = 99;
	}
	
	// The opening seat rotates with the game number: Kon 0 and Pula 1 give (0+1)%3+1 = 2, and with
	// a fixed Kon each later game moves it one seat on.
	if (GAMES.AcGameOn==false) CARDS.FHod = (byte) (((CARDS.Kon[CARDS.NPlayer]+CARDS.Pula) % 3) + 1);
	if (GAMES.AcGameOn==true)  CARDS.FHod = (byte) (((CARDS0.AcGame.KonL+CARDS.Pula) % 3) + 1);
	 
	CARDS.Hod = CARDS.FHod;
	
	CARDS.RedItog  = false;
	CARDS.ItogDone = false;
	CARDS.CanToMenu = false; 
	
	CARDS.Och = 7; //Следующая карта из колоды
	
	OchPl[1] = 3;
	OchPl[2] = 3;
	OchPl[3] = 3;
	
	CARDS.Mast_Hod = "#";
	
	for (IP=1; IP<=3; IP++) Geld[IP]=0;
	for (IP=1; IP<=3; IP++) Zay[IP] = 0;
	
	// XKrug lists the seats starting from Hod, matching the chains in StepXX.
	if (CARDS.Hod == 1){XKrug[1]=1; XKrug[2]=2; XKrug[3]=3;} 
	if (CARDS.Hod == 2){XKrug[1]=2; XKrug[2]=3; XKrug[3]=1;}
	if (CARDS.Hod == 3){XKrug[1]=3; XKrug[2]=1; XKrug[3]=2;} 

         // Two-card points and statuses must be set before bidding, since Bank_More reads Ochki
         // and status.
         SetStatus();                    

	BMi=CARDS.Popup(BMIn);//Затемнение
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS7  ,"","","red",0,true); //Начать кон
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSS2,"","","red",0,false);
	  BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
	  BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
	  BMi = DrawKo(BMi);//Колода

	for (IP=1; IP<=3; IP++) {
		BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,CARDS.M1,CARDS.M1);
	}
	
	// Only seat 3 is drawn face up unless CARDS.TestOpenX is set.
	for (byte j=1; j<=3; j++)
		BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
	//Таблица имен
	for (IP=1; IP<=3; IP++) BMi = CARDS.SayPlayers(BMi,CARDS.Names[IP],"y",IP);
	//Тасую
	if (CARDS.YY>=1) CARDS.GSound = "S_TasoKo";
	
	// A fixed 500 ms pause follows every deal.
	try { Thread.sleep(500); }
	catch (InterruptedException ignored) { }

	// The bid phase starts with the opening seat, so FHod 2 gives XX 12; YY 0 waits for the start
	// tap.
	CARDS.XX = (byte) (CARDS.FHod+10);
	CARDS.YY = 0;
	
	return BMi;
}
/*
CARDS.XX 11,12,13 - заявки игроков
CARDS.YY
 0 - ждем начала кона
 1 - очередная заявка
 2 - игрок сделал заявку
*/
if (((CARDS.XX>=11) & (CARDS.XX<=13)) & (CARDS.YY==0)) {
	 
// Waiting frame: the dealt table is redrawn with only the start button enabled until Touch moves
// YY to 1.
BMi=CARDS.Popup(BMIn);//Затемнение

BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS7  ,"","","red",0,true); //Начать кон
BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSS2,"","","red",0,false);
  BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
  BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
  BMi = DrawKo(BMi);//Колода

for (IP=1; IP<=3; IP++) BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,CARDS.M1,CARDS.M1);
for (byte j=1; j<=3; j++)
	BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
for (IP=1; IP<=3; IP++) BMi = CARDS.SayPlayers(BMi,CARDS.Names[IP],"y",IP);

return BMi;
		   }
//Заявки компьютеров и итог заявки игрока
if (((CARDS.XX==11)&(CARDS.YY==1)) | ((CARDS.XX==12)&(CARDS.YY==1)) | ((CARDS.XX==13)&(CARDS.YY>=2))) {
	 
// Reached for a bid by seat 1 or 2, or for seat 3 once Touch has stored its bid and set YY 2; all
// bid buttons are drawn disabled.
BMi=CARDS.Popup(BMIn);//Затемнение 
BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSS1,"","","red",0,false);
BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSS2,"","","red",0,false);
BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Пасс 
 
BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
BMi = DrawKo(BMi);//Колода

for (byte j=1; j<=3; j++)
	BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]); 

// Seats 1 and 2 decide through Bank_More with Shall 0; seat 3 passes the bid Touch stored in
// Zay[3], which is only recorded again.
if (CARDS.XX<=12) BMi = Bank_More(BMi,(byte) (CARDS.XX-10),(byte) 0);  
if (CARDS.XX==13) BMi = Bank_More(BMi,(byte) (CARDS.XX-10),Zay[3]); 

// Each seat gets one label: its name until it has bid, then its bid caption.
for (int ii=1; ii<=3; ii++) if (Zay[ii]==0) BMi = CARDS.SayPlayers(BMi,CARDS.Names[ii],"y",ii); 
for (int ii=1; ii<=3; ii++) if (Zay[ii]==1) BMi = CARDS.SayPlayers(BMi,SSS1,"b",ii);
for (int ii=1; ii<=3; ii++) if (Zay[ii]==2) BMi = CARDS.SayPlayers(BMi,SSS2,"b",ii);
for (int ii=1; ii<=3; ii++) if (Zay[ii]==3) BMi = CARDS.SayPlayers(BMi,SSPa,"g",ii);//Пасс	

for (IP=1; IP<=3; IP++) BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);

// Moves to the next bidder; after the third, StepXX returns 14 and play starts at the opening
// seat, so Hod 2 runs 12, 13, 11 and then XX 2.
CARDS.XX = StepXX(CARDS.XX);
if (CARDS.XX==14) CARDS.XX = CARDS.Hod;//Заявки сделаны - переходим к ходу первого

// YY 1 lets the next seat act on the next call, after a 300 ms pause.
CARDS.YY=1; CARDS.NadoWait = 2; CARDS.Invalidate=true;

return BMi;
			   }
//Ждем заявку игрока
if ((CARDS.XX==13)&(CARDS.YY==1)) {
	 
// Seat 3's bid: all three bid buttons are enabled and nothing advances until Touch sets YY 2.
BMi=CARDS.Popup(BMIn);//Затемнение

BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSS1,"","","red",0,true);
BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSS2,"","","red",0,true);
BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,true);//Пасс 
BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
BMi = DrawKo(BMi);//Колода


for (IP=1; IP<=3; IP++) BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);
for (byte j=1; j<=3; j++) BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
for (int ii=1; ii<=3; ii++) if (Zay[ii] == 0) BMi = CARDS.SayPlayers(BMi,CARDS.Names[ii],"y",ii);
for (int ii=1; ii<=3; ii++) if (Zay[ii] == 1) BMi = CARDS.SayPlayers(BMi,SSS1,"b",ii);
for (int ii=1; ii<=3; ii++) if (Zay[ii] == 2) BMi = CARDS.SayPlayers(BMi,SSS2,"b",ii);
for (int ii=1; ii<=3; ii++) if (Zay[ii] == 3) BMi = CARDS.SayPlayers(BMi,SSPa,"g",ii);//Пасс				     

return BMi;
			   }
//Ход игрока: ждем, возьмет ли он карту
if ((CARDS.XX==3)& (CARDS.YY==1)) {

	// Seat 3 deciding whether to draw; "enough" is always enabled, pass never.
	BMi=CARDS.Popup(BMIn);//Затемнение

	// Empty slots hold 0, so this sum of nine slots is the hand total. Take-card is enabled at 19
	// or less with fewer than five cards, the same limits Touch enforces.
	if ((CARDS.cards_k[3][1] + CARDS.cards_k[3][2] + CARDS.cards_k[3][3] + CARDS.cards_k[3][4] +
	     CARDS.cards_k[3][5] + CARDS.cards_k[3][6] + CARDS.cards_k[3][7] + CARDS.cards_k[3][8] +
	     CARDS.cards_k[3][9] <= 19) & (CARDS.Kol_Cards[3] < 5)) VV1 = true;
	else VV1 = false;

	BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSTC,"","","red",0,VV1); //Взять еще
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSTA,"","","red",0,true); //Хватит
	BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
	BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
	BMi = DrawKo(BMi);//Колода
	 
	for (IP=1; IP<=3; IP++) BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);
	for (byte j=1; j<=3; j++)  BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);

	// Labels depend on who opened: if seat 1 opened, seats 1 and 2 have finished and show
	// "enough"; if seat 2 opened, seat 1 still has to play and shows its bid; if seat 3 opened,
	// both show bids.
	if (CARDS.Hod == 1) {BMi = CARDS.SayPlayers(BMi,SSTA,"b",1); BMi = CARDS.SayPlayers(BMi,SSTA,"b",2);}
	if (CARDS.Hod == 2) {BMi = SayZ(BMi,1,activityDiD, Pack); BMi = CARDS.SayPlayers(BMi,SSTA,"b",2);}
	if (CARDS.Hod == 3) {BMi = SayZ(BMi,1,activityDiD, Pack); BMi = SayZ(BMi,2,activityDiD, Pack);}

	// Seat 3's own label shows its current status or total.
	BMi = Say(BMi,CARDS.XX,activityDiD, Pack);
	return BMi;
	}
//Игрок закончил набор - ход следующему
if (((CARDS.XX>=1) & (CARDS.XX<=3)) & (CARDS.YY==3)) {

	// A seat has stopped (YY 3): all buttons are disabled and the labels are drawn by position in
	// XKrug.
	BMi=CARDS.Popup(BMIn);//Затемнение 
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSTC,"","","red",0,false); //Взять еще
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSTA,"","","red",0,false); //Хватит
	BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
	BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
	BMi = DrawKo(BMi);//Колода

	for (IP=1; IP<=3; IP++)
		BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);
	for (byte j=1; j<=3; j++)
		BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);

	// Labels follow the round order: seats after the current one still show their bids, seats
	// before it show "enough".
	boolean VV9 = XKrug[1] == CARDS.XX;
	if (VV9) BMi = SayZ(BMi,XKrug[2],activityDiD, Pack); 
	if (VV9) BMi = SayZ(BMi,XKrug[3],activityDiD, Pack);

	boolean VV10 = XKrug[2] == CARDS.XX;
	if (VV10) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[1]);
	if (VV10) BMi = SayZ(BMi,XKrug[3],activityDiD, Pack);

	boolean VV11 = XKrug[3] == CARDS.XX;
	if (VV11) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[1]); 
	if (VV11) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[2]);

	BMi = CARDS.SayPlayers(BMi,SSTA,"b",CARDS.XX);//Хватит

	CARDS.GSound = "S_Ding_1";
	// Passes the turn; after the last seat XX becomes 4, and YY 1 starts the reveal.
	CARDS.XX = StepXX(CARDS.XX);
	CARDS.YY = 1; CARDS.NadoWait = 2; CARDS.Invalidate=true;
	return BMi;
	}
//Вскрытие карт
if ((CARDS.XX==4) & (CARDS.YY<=3)) {

	// One seat per call in XKrug order: YY 1 opens XKrug[1], YY 2 opens XKrug[2] and repaints
	// XKrug[1] open, YY 3 opens the last and repaints both earlier ones open.
	BMi = OpenCards(BMIn,  XKrug[CARDS.YY],activityDiD, Pack);//Все вскрываем

	if (CARDS.YY == 1) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[2]);

	if (CARDS.YY == 1) BMi = DrawCards(BMi,CARDS.cards_i[XKrug[2]],XKrug[2] == 3,CARDS.TestOpenX,XKrug[2],CARDS.Kol_Cards[XKrug[2]]);

	if (CARDS.YY == 1) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[3]);

	if (CARDS.YY == 1) BMi = DrawCards(BMi,CARDS.cards_i[XKrug[3]],XKrug[3] == 3,CARDS.TestOpenX,XKrug[3],CARDS.Kol_Cards[XKrug[3]]);

	if (CARDS.YY == 2) BMi = Say(BMi,XKrug[1],activityDiD, Pack);
	if (CARDS.YY == 2) BMi = DrawCards(BMi,CARDS.cards_i[XKrug[1]],true,CARDS.TestOpenX,XKrug[1],CARDS.Kol_Cards[XKrug[1]]);
	if (CARDS.YY == 2) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[3]);
	if (CARDS.YY == 2) BMi = DrawCards(BMi,CARDS.cards_i[XKrug[3]],XKrug[3] == 3,CARDS.TestOpenX,XKrug[3],CARDS.Kol_Cards[XKrug[3]]);

	if (CARDS.YY == 3) BMi = Say(BMi,XKrug[1],activityDiD, Pack);
	if (CARDS.YY == 3) BMi = DrawCards(BMi,CARDS.cards_i[XKrug[1]],true,CARDS.TestOpenX,XKrug[1],CARDS.Kol_Cards[XKrug[1]]);
	if (CARDS.YY == 3) BMi = Say(BMi,XKrug[2],activityDiD, Pack);
	if (CARDS.YY == 3) BMi = DrawCards(BMi,CARDS.cards_i[XKrug[2]],true,CARDS.TestOpenX,XKrug[2],CARDS.Kol_Cards[XKrug[2]]);

	// Here Popup is applied after the hands, not before them as in the other branches.
	BMi=CARDS.Popup(BMi);//Затемнение
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSTC,"","","red",0,false); //Взять еще
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSTA,"","","red",0,false); //Хватит
	BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
	BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
	BMi = DrawKo(BMi);//Колода
	 
	for (IP=1; IP<=3; IP++) BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);

	// After the third reveal YY reaches 4 and the game moves to scoring at XX 6, YY 1.
	CARDS.YY++;           		
	if (CARDS.YY == 4){CARDS.XX = 6; CARDS.YY=1;}
	
	CARDS.NadoWait=2; CARDS.Invalidate=true;
	return BMi;
	}
//Взять карту из колоды
if ((((CARDS.XX==1)&(CARDS.YY==1))|((CARDS.XX==2)&(CARDS.YY==1))|((CARDS.XX==3)&(CARDS.YY==2)))&(CARDS.Move==false)) {

	// Draw step for seat 1 or 2 (YY 1), or for seat 3 after its take-card tap (YY 2), while no
	// card is in flight; && keeps DOBAVKART, which also updates status, from running for seat 3.
	if ((CARDS.XX<=2) && (DOBAVKART(CARDS.XX)==false)) { //Компьютер больше не берет

		// YY 3 hands the turn on during the next call, through the finished-seat branch.
		CARDS.YY = 3;

		BMi=CARDS.Popup(BMIn);//Затемнение 
		BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSTC,"","","red",0,false); //Взять еще
		BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSTA,"","","red",0,false); //Хватит
		BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
		BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица

		BMi = DrawKo(BMi);//Колода

		for (IP=1; IP<=3; IP++)
			BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);
		for (byte j=1; j<=3; j++)
			BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);
		//Вывод надписей
		boolean VV9 = XKrug[1] == CARDS.XX;
		if (VV9) BMi = SayZ(BMi,XKrug[2],activityDiD, Pack); 
		if (VV9) BMi = SayZ(BMi,XKrug[3],activityDiD, Pack);

		boolean VV10 = XKrug[2] == CARDS.XX;
		if (VV10) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[1]);
		if (VV10) BMi = SayZ(BMi,XKrug[3],activityDiD, Pack);

		boolean VV11 = XKrug[3] == CARDS.XX;
		if (VV11) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[1]); 
		if (VV11) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[2]);

		BMi = CARDS.SayPlayers(BMi,SSTA,"b",CARDS.XX);//Хватит

		CARDS.Invalidate=true;
		return BMi;
		}
	else{
    // The next card comes from deck slot CARDS.Och, which then advances.
    ChooseI = CARDS.d[CARDS.Och];
    ChooseJ = CARDS.e[CARDS.Och];
    ChooseK = CARDS.q[CARDS.Och]; CARDS.Och++;

    // Draws by seats 1 and 2 fly face down.
    if (CARDS.XX<=2) CardFly = "00"; else   CardFly = ChooseI;
    
	//Откуда и куда летит карта
	CARDS.x_FlyCard = CARDS.Ha;
	// The flight starts at the deck, P(12) above CARDS.Hb.
	CARDS.y_FlyCard = CARDS.Hb-P(12);
	CARDS.x_FlyFrom = CARDS.x_FlyCard;    
	CARDS.y_FlyFrom = CARDS.y_FlyCard;    
	// Target x: for seats 1 and 2 the middle of Ka..Kc less half a card, so Ka 100, Kc 300, WCard
	// 60 gives 170; for seat 3 the middle plus half a card for each card held beyond the first, so
	// 3 cards give 200 + 2*60/2 = 260.
	if (CARDS.XX<=2) CARDS.x_FlyTo = (CARDS.Ka[CARDS.XX]+CARDS.Kc[CARDS.XX])/2 - CARDS.WCard/2 ;//Куда
	else             CARDS.x_FlyTo = (CARDS.Ka[CARDS.XX]+CARDS.Kc[CARDS.XX])/2 + ((CARDS.Kol_Cards[CARDS.XX]-1)*CARDS.WCard/2);//Куда
	CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];                                     //Куда
	// Setting Move here makes the flight branch below run in this same call, since this branch
	// does not return.
	CARDS.Move = true;
	
    } 
}
//Полет карты
if (((CARDS.XX>=1)&(CARDS.XX<=5))&(CARDS.Move)) {
                             
// Flight frame: labels, boards and disabled buttons are repainted under the moving card.
BMi=CARDS.Popup(BMIn);//Затемнение

boolean VV9 = XKrug[1] == CARDS.XX;
if (VV9) BMi = SayZ(BMi,XKrug[2] ,activityDiD, Pack); 
if (VV9) BMi = SayZ(BMi,XKrug[3] ,activityDiD, Pack); 

boolean VV10 = XKrug[2] == CARDS.XX;
if (VV10) BMi = CARDS.SayPlayers(BMi,SSTA,"b",XKrug[1]);
if (VV10) BMi = SayZ(BMi,XKrug[3] ,activityDiD, Pack); 

boolean VV11 = XKrug[3] == CARDS.XX;
if (VV11) BMi = CARDS.SayPlayers(BMi,SSTA,"b",  XKrug[1]); 
if (VV11) BMi = CARDS.SayPlayers(BMi,SSTA,"b",   XKrug[2]);

// The drawing seat shows its bid, except seat 3, which shows its status or total.
if (CARDS.XX!=3) BMi = SayZ(BMi,CARDS.XX,activityDiD, Pack);
if (CARDS.XX==3) BMi = Say(BMi,CARDS.XX,activityDiD, Pack);

for (IP=1; IP<=3; IP++) BMi = TabPlayers(BMi,IP,CARDS.Hod == IP,Des[IP],CARDS.M1,Zay[IP],CARDS.M1);

BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSTC,"","","red",0,false); //Взять еще
BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SSTA,"","","red",0,false); //Хватит
BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass
BMi = TablizaN1(BMi, activityDiD, Pack); // Таблица
BMi = DrawKo(BMi);//Колода

// One call moves the card by up to (O_Speed-1)*10+1 one-pixel steps: speed 1 gives 1 step, speed 3
// gives 21.
for (IP=1; IP<=(CARDS.O_Speed-1)*10+1; IP++){
  // Exactly one of the four blocks acts per step: the x blocks need |dx| >= |dy|, the y blocks the
  // opposite, and the direction tests pick the sign. The leading axis moves by 1 and the other is
  // recomputed from the start by integer proportion, so both reach the target together.
  if (CARDS.x_FlyTo >= CARDS.x_FlyFrom){                        //Направление
    if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom)) {
    CARDS.x_FlyCard = CARDS.x_FlyCard+1;
    // Example: from (100, 50) to (200, 100) x leads, and at x = 110 y = 50 + 50*10/100 = 55.
    CARDS.y_FlyCard = CARDS.y_FlyFrom+(CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) 
    								  / 
    								  (CARDS.x_FlyTo - CARDS.x_FlyFrom); 
	}
   }
    								
    if (CARDS.x_FlyTo < CARDS.x_FlyFrom){                        //Направление
    if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom)) {
    CARDS.x_FlyCard = CARDS.x_FlyCard-1;
    CARDS.y_FlyCard = CARDS.y_FlyFrom+(CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) 
    									/ 
    									(CARDS.x_FlyTo - CARDS.x_FlyFrom); 
    }
   }
   

    if (CARDS.y_FlyTo >= CARDS.y_FlyFrom){                        //Направление
    if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom)) {
    CARDS.y_FlyCard = CARDS.y_FlyCard+1;
    CARDS.x_FlyCard = CARDS.x_FlyFrom+(CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) 
    								      / 
    								      (CARDS.y_FlyTo - CARDS.y_FlyFrom); 
		}
	}
    
    if (CARDS.y_FlyTo < CARDS.y_FlyFrom){                        //Направление
    if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom)) {
    CARDS.y_FlyCard = CARDS.y_FlyCard-1;
    CARDS.x_FlyCard = CARDS.x_FlyFrom+(CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) 
    									/ 
    									(CARDS.y_FlyTo - CARDS.y_FlyFrom); 
	   }
   }
     
// Stops early on arrival so no further steps run in this call.
if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) break;      
}

// Still flying: the hands are drawn, the card is painted on top at its current point, and the call
// returns for another frame.
if ((CARDS.x_FlyCard != CARDS.x_FlyTo) | (CARDS.y_FlyCard != CARDS.y_FlyTo)) {//Карта еще летит

for (byte j=1; j<=3; j++)
	BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);

// "00" paints a back; any other value paints that card's face.
if (CardFly.equals("00"))        BMi = CARDS.Card_B(BMi,CARDS.x_FlyCard,CARDS.y_FlyCard);
else                                   BMi = CARDS.Card_W(BMi,CardFly,CARDS.x_FlyCard,CARDS.y_FlyCard);

		try { Thread.sleep(3); }
		catch (InterruptedException ignored) { }

		CARDS.Invalidate=true;

	return BMi;
} 

// Landed: the card goes into the next free slot of the drawing seat and its points are added.
if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {//Карта долетела
    CARDS.Move = false;
     
    if ((CARDS.XX>=1)&(CARDS.XX<=4)){ 
                           
    // Slots fill from 1, so slot Kol_Cards+1 is the first empty one; with 2 cards held the new one
    // goes to slot 3.
    CARDS.cards_i[CARDS.XX][CARDS.Kol_Cards[CARDS.XX]+1] = ChooseI;
    CARDS.cards_j[CARDS.XX][CARDS.Kol_Cards[CARDS.XX]+1] = ChooseJ;
    CARDS.cards_k[CARDS.XX][CARDS.Kol_Cards[CARDS.XX]+1] = ChooseK;
    CARDS.Kol_Cards[CARDS.XX]++;
    Ochki[CARDS.XX] = (byte) (Ochki[CARDS.XX]+ChooseK);

    if (CARDS.XX!=3) CARDS.GSound = "S_HodsDo";
     
    // Seat 3's sound reflects the new total: 22 or more, exactly 21, or 20 and below.
    if ((CARDS.XX==3)&(Ochki[CARDS.XX]>=22)) CARDS.GSound = "S_KoloNo";
    if ((CARDS.XX==3)&(Ochki[CARDS.XX]==21)) CARDS.GSound = "S_PlMore";
    if ((CARDS.XX==3)&(Ochki[CARDS.XX]<=20)) CARDS.GSound = "S_HodsDo";
    
	// The receiving seat is painted last so its new card lies over the other hands.
	for (byte j=1; j<=3; j++) {
		if (j != CARDS.XX)
			BMi = DrawCards(BMi,CARDS.cards_i[j],j == 3,CARDS.TestOpenX,j, CARDS.Kol_Cards[j]);
	}

	BMi = DrawCards(BMi,CARDS.cards_i[CARDS.XX],CARDS.XX == 3, CARDS.TestOpenX, CARDS.XX, CARDS.Kol_Cards[CARDS.XX]);

	// The status follows the new total: bust, 21 or five small cards.
	NewStatus(CARDS.XX);//Меняем статус

	// YY 1 returns seats 1 and 2 to the draw decision, with a 300 ms pause, and seat 3 to its
	// buttons.
	CARDS.YY = 1;
	if (CARDS.XX<=2) CARDS.NadoWait=2;
    }
	     
	try { Thread.sleep(3); }
	catch (InterruptedException ignored) { }

	CARDS.Invalidate=true;

	return BMi;
}

}
//___________  Расчитываем выигрыш или проигрыш ___________________

if ((CARDS.XX==6) & (CARDS.YY==1)) 
{
		// Each call of IZM_MONEY adds this game's ResTemp to Des again, so it is called once a
		// game, however often this branch is drawn. The next-game tap in Touch moves XX to 0.
		if (!CARDS.ItogDone) IZM_MONEY((byte) 1);
		CARDS.ItogDone = true;
		BMi=CARDS.Popup(BMIn);
	for (byte j=1; j<=3; j++) BMi = DrawCards(BMi,CARDS.cards_i[j] ,true,CARDS.TestOpenX,j,CARDS.Kol_Cards[j]);

	for (IP=1; IP<=3; IP++) BMi = Say(BMi,IP,activityDiD, Pack);
	
	BMi = DrawKo(TablizaN1(BMi, activityDiD, Pack)); // Таблица

	for (IP=1; IP<=3; IP++){
					
		// Boards are drawn in XKrug order with total, this game's money, bid and place; without
		// bonuses, bid 1 in place 2 reads "1:2" beside -150.
		BMi = TabPlayers(BMi,XKrug[IP],
							    CARDS.Hod == XKrug[IP],
							    Des[XKrug[IP]],          //Счет
							    ResTemp[XKrug[IP]],      //Выигрыш за кон
							    Zay[XKrug[IP]],          //Заявка
							    qw[XKrug[IP]]);          //Место в коне

		}  
		                                                                                                           
	// The series ends once the game counter reaches MaxDes: with 21 games, scoring the 21st sets
	// it, which disables the next-game button and enables the menu button.
	CARDS.CanToMenu = CARDS.Pula >= MaxDes; 
	     
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SSNB,"","","red",0,!CARDS.CanToMenu); //Следующая партия
	BMi = CARDS.DrawButton(BMi,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,SS8,"","","red",0,CARDS.CanToMenu);               //Выход в меню
	BMi = CARDS.DrawButton(BMi,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,SSPa,"","","red",0,false);//Pass 
	if (CARDS.CanToMenu) {
		               
		//Итог пули
		int Sc1 = Des[1];int Sc2 = Des[2];int Sc3 = Des[3];
		      
		int[] RR = new int[4];
		       
		// Final settlement by the same formula as Itog, kept only in the local RR; the boards are
		// redrawn with it in red with a sign.
		RR[1] = Sc1*2 - Sc2 - Sc3;
		RR[2] = Sc2*2 - Sc1 - Sc3;

		RR[3] = Sc3*2 - Sc1 - Sc2;

		CARDS.RedItog = true; 
		        
		if (CARDS.CanToMenu)
			for (IP=1; IP<=3; IP++)
				BMi = TabPlayers(BMi,IP,false,RR[IP],CARDS.M1,CARDS.M1,CARDS.M1);
		// Seat 3's result picks the closing sound: 0 or more sounds good, below 0 bad.
		CARDS.Res  = RR[3] ;
		if (CARDS.Res >= 0) CARDS.GSound = "S_KoGood"; //Хорошо !
		if (CARDS.Res < 0)  CARDS.GSound = "S_KoBads"; //Плохо !
	  
		} // CanToMenu   
	// With CARDS.O_SoundW set, a further 700 ms pause follows.
	if (CARDS.O_SoundW)
    try { Thread.sleep(700);} catch (InterruptedException ignored) { }

	return BMi;
                    }
// A state matched by no branch, such as XX 6 with YY other than 1, gets only the background
// painted.
return BMi;}

/**
 * Checks the tap against each button in a fixed order; a match changes XX or YY and clears DoIt,
 * so later checks in the same call fail and one tap makes at most one change. Mode must be 1 for
 * any button to count.
 */
public static final TPunchXTouch Touch(boolean DoIt, float X, float Y, int Mode, byte Pula, 
		boolean Move, int WCard, int HCard){
	
	TPunchXTouch Result = new TPunchXTouch();
	Result.GSound = "";   

	// ----------- Кнопка -----------
	boolean VV1 = DoIt & (Mode == 1) & 
					(X > CARDS.xBtn7) & 
					(X < CARDS.xBtn7+CARDS.KnopL) & 
					(Y > CARDS.yBtn7) & 
					(Y < CARDS.yBtn7+CARDS.KnopH)
					& (CARDS.XX>=11) & (CARDS.XX<=13);
  	
  // Start tap: YY 0 to 1 during bidding. Clearing DoIt matters because the start button and bid 1
  // share xBtn7: when seat 3 bids first (XX 13), the same tap would otherwise also place bid 1.
  if ((CARDS.YY==0) & VV1){ DoIt = false; CARDS.YY = 1; }

  VV1 = DoIt & (Mode == 1) & 
				(X > CARDS.xBtn7) & 
				(X < CARDS.xBtn7+CARDS.KnopL) & 
				(Y > CARDS.yBtn7) & 
				(Y < CARDS.yBtn7+CARDS.KnopH) 
				& (CARDS.XX==13);
  
  // Buttons 7, 8 and 9 store bid 1, bid 2 and pass for seat 3 and set YY 2, which DrawGame002 then
  // records.
  if ((CARDS.YY==1) & VV1){ DoIt = false; Zay[3] = 1; CARDS.YY = 2; }
  
  VV1 = DoIt & (Mode == 1) & 
			(X > CARDS.xBtn8) & 
			(X < CARDS.xBtn8+CARDS.KnopL) & 
			(Y > CARDS.yBtn8) & 
			(Y < CARDS.yBtn8+CARDS.KnopH) & (CARDS.XX==13);

  if ((CARDS.YY==1) & VV1){ DoIt = false; Zay[3] = 2; CARDS.YY = 2; }
  
  VV1 = DoIt & (Mode == 1) & 
			(X > xBtn9) & 
			(X < xBtn9+CARDS.KnopL) & 
			(Y > yBtn9) & 
			(Y < yBtn9+CARDS.KnopH) & (CARDS.XX==13);
  
  if ((CARDS.YY==1) & VV1){ DoIt = false; Zay[3] = 3; CARDS.YY = 2; }

  // Take-card tap on seat 3's turn; hit tests use strict comparisons, so a tap exactly on a button
  // edge misses.
  VV1 = DoIt & (Mode == 1) & 
				(X > CARDS.xBtn7) & 
				(X < CARDS.xBtn7+CARDS.KnopL) & 
				(Y > CARDS.yBtn7) & 
				(Y < CARDS.yBtn7+CARDS.KnopH) 
				& (CARDS.XX==3);

  if ((CARDS.YY==1) & VV1){
	  
  // Брать еще можно только при сумме не больше 19 и не больше чем с 4 картами
   boolean VV4 = (CARDS.cards_k[3][1] + CARDS.cards_k[3][2] + CARDS.cards_k[3][3] + CARDS.cards_k[3][4] +
		       CARDS.cards_k[3][5] + CARDS.cards_k[3][6] + CARDS.cards_k[3][7] + CARDS.cards_k[3][8] +
		       CARDS.cards_k[3][9] <= 19) & (CARDS.Kol_Cards[3] < 5);
	
  	// Past the limits DoIt stays set and YY stays 1, so the tap does nothing.
  	if (VV4) { DoIt = false; CARDS.YY = 2; } 
    
  } 
  
  VV1 = DoIt & (Mode == 1) & 
			(X > CARDS.xBtn8) & 
			(X < CARDS.xBtn8+CARDS.KnopL) & 
			(Y > CARDS.yBtn8) & 
			(Y < CARDS.yBtn8+CARDS.KnopH)
			& (CARDS.XX==3);
  
  // "Enough" tap: YY 3 ends seat 3's drawing.
  if ((CARDS.YY==1) & VV1){ DoIt = false; CARDS.YY = 3; }
  
//==============Следующая партия=======================
if ((!CARDS.CanToMenu) & DoIt & (Mode == 1) & 
		(X > CARDS.xBtn7) & (X < CARDS.xBtn7+CARDS.KnopL) & 
		(Y > CARDS.yBtn7) & (Y < CARDS.yBtn7+CARDS.KnopH) & (CARDS.XX==6) & (CARDS.YY==1)){
	
 DoIt = false;
 // Next-game tap while the series is not over: XX 0 with YY 2 deals again and advances Pula
 // without clearing the totals.
 CARDS.XX = 0; CARDS.YY = 2;
}

// DoIt false tells the caller the tap was used; Pula is returned as passed in.
Result.DoIt = DoIt; 
	Result.Pula = Pula;

return Result;}

}
