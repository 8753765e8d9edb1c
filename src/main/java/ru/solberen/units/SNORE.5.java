package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Static state for one four-seat game. Seats are numbered 1 to 4 and index 0 of every per-seat
 * array is unused. Seat 4 is the human: only its hand is drawn face up (DrawCards gets j==4), and
 * only it has branches that wait for button presses.
 */
public class SNORE {

	public static boolean O_Obyz1;
	/**
	 * Declared value per seat, as the labels drawn at the settlement screen show: 0 is L_Pass_, 1
	 * is L_Snore_, 2 is L_Vesel_, 5 is L_IHelp_, 6 is L_Grust_.
	 */
	public static byte[] Kh = new byte[5];
	public static boolean [] Obyz = new boolean [5];
	/**
	 * Seat whose bid fixed the trump. It is 0 until someone bids, and the highlight in the score
	 * table depends on that.
	 */
	public static byte KtoKh;
	public static boolean GameObyz;
	/**
	 * Tricks won per seat. The win is counted when a trick closes, and settlement pays by this
	 * count.
	 */
	public static byte [] Kol_Vz;
	public static String Vskr_Koz;
	public static boolean Ne_Ost_Koz;
	public static byte Skolko_Ost;

	/**
	 * Counts the answers given in the current bidding round, including the bid that opened it. The
	 * rounds close at 5 (first round) or 4 (second round).
	 */
	public static int EndSay;

	public static byte []  KhY;
	public static String []  KhZ;
	/**
	 * Set by a frame to delay the next one: 1 gives a 1000 ms pause, 2 gives 300 ms. The next call
	 * clears it.
	 */
	public static byte NadoWait;
	public static boolean O_ShowEnd;

	/**
	 * Snapshot of the four hands before play, so the end screen can show them after the hands are
	 * emptied.
	 */
	public static String [][] cards_S;

	public static int xBtn9,yBtn9;

	public static boolean Can7,Can8;

	public static byte CardFlyJ;
	public static String CardFly,CardFlyI;

	/**
	 * Balance per seat, 1-based. GeldB is the shared bank that settlement pays out of and refills.
	 */
	public static int [] Geld;
	public static int GeldB;

	public static int aMast1,bMast1,cMast1,dMast1;
	public static int aMast2,bMast2,cMast2,dMast2;
	public static int aMast3,bMast3,cMast3,dMast3;
	public static int aMast4,bMast4,cMast4,dMast4;

	/**
	 * Last seat to play in the current trick, skipping seats that passed. It is handed to the
	 * computer's card choice.
	 */
	public static byte Who_Posl;

 /**
  * Draws one frame and advances the game one step. The step is picked by the pair CARDS.XX /
  * CARDS.YY. Most branches return at once. The branches at XX 1–5 and the deck draw at XX 41–44
  * only set CARDS.Move and then fall through into the flight animation below in the same call.
  * Every sleep here blocks the calling thread.
  */
 public static final Bitmap DrawGame004(Bitmap BMIn,Activity activityDiD,String Pack,int Wi,int Hi) {
   int LKoMa[];
   Canvas c = new Canvas(BMIn);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
   c.drawBitmap(CARDS.BMBG,0,0,null);
   CARDS.TCards1 Cards1 = new CARDS.TCards1();
   Cards1.CaI = new String [6];
   Cards1.CaJ = new byte [6];
   Cards1.CaK = new byte [6];

   Cards1.KolC = 0;

   String L_Begin_Kon_,L_Exit_To_Menu_,L_Snore_,L_Vesel_,L_Pass_,L_IHelp_,L_Grust_,L_Obyz_,L_SnosCards_,L_SnesCards_,L_SnesNenu_,L_FromKo_,L_Gotovo_;

   L_Begin_Kon_=CARDS.GetStr("L_Begin_Kon_",CARDS.W_L,activityDiD,Pack);
   L_Exit_To_Menu_=CARDS.GetStr("L_Exit_To_Menu_",CARDS.W_L,activityDiD,Pack);
   L_Snore_=CARDS.GetStr("L_Snore_",CARDS.W_L,activityDiD,Pack);
   L_Vesel_=CARDS.GetStr("L_Vesel_",CARDS.W_L,activityDiD,Pack);
   L_Pass_=CARDS.GetStr("L_Pass_",CARDS.W_L,activityDiD,Pack);
   L_IHelp_=CARDS.GetStr("L_IHelp_",CARDS.W_L,activityDiD,Pack);
   L_Grust_=CARDS.GetStr("L_Grust_",CARDS.W_L,activityDiD,Pack);
   L_Obyz_=CARDS.GetStr("L_Obyz_",CARDS.W_L,activityDiD,Pack);
   L_SnosCards_=CARDS.GetStr("L_SnosCards_",CARDS.W_L,activityDiD,Pack);
   L_SnesCards_=CARDS.GetStr("L_SnesCards_",CARDS.W_L,activityDiD,Pack);
   L_SnesNenu_=CARDS.GetStr("L_SnesNenu_",CARDS.W_L,activityDiD,Pack);
   L_FromKo_=CARDS.GetStr("L_FromKo_",CARDS.W_L,activityDiD,Pack);
   L_Gotovo_=CARDS.GetStr("L_Gotovo_",CARDS.W_L,activityDiD,Pack);


   // The pause comes before anything is drawn, so the previous frame, with its announcement, stays
   // on screen for that long.
   if (NadoWait==1) {
	   try {Thread.sleep(1000);}catch (InterruptedException E) {}
	   NadoWait=0;
   }
   	if (NadoWait==2) {
   	   try {Thread.sleep(300);}catch (InterruptedException E) {}
   	   NadoWait=0;
   }

	   // новый кон: раздача карт
	   if ((CARDS.XX==0)){
	   // First hand of a series: each seat antes 4 into a bank of 16 (4 × 4), and the hand counter
	   // restarts at 1.
	   if (CARDS.YY==1){ GeldB=16; for (byte j=1;j<=4;j++) {Geld[j]=-4;} CARDS.Pula=1; }

	   if (CARDS.YY==2){
		   CARDS.Pula++;

	   if ((!GAMES.AcGameOn)){
	   if ((!GAMES.Demo)){CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;}
	   CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer];
	   }
	   // Later hands ante again only if the last settlement emptied the bank. A carried-over bank
	   // is left as it is.
	   if (GeldB==0){GeldB=16; for (byte j=1;j<=4;j++) {Geld[j]=Geld[j]-4;} }
	   }

	   CARDS.Names[1]="PC";
	   CARDS.Names[2]="PC";
	   CARDS.Names[3]="PC";
	   if ((!GAMES.AcGameOn))  	  CARDS.Names[4]=CARDS.Players[CARDS.NPlayer][1];
	   if ((GAMES.AcGameOn)) 	  CARDS.Names[4]=GAMES.AcUser.Nick;

	   b1();

	   // "##" with 99/99 marks an empty slot. Slot 5 is cleared too because a hand can grow to
	   // five cards during the draw.
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[1][j]="##"; CARDS.cards_j[1][j]=99; CARDS.cards_k[1][j]=99;}
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[2][j]="##"; CARDS.cards_j[2][j]=99; CARDS.cards_k[2][j]=99;}
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[3][j]="##"; CARDS.cards_j[3][j]=99; CARDS.cards_k[3][j]=99;}
	   for (byte j=1;j<=5;j++) { CARDS.cards_i[4][j]="##"; CARDS.cards_j[4][j]=99; CARDS.cards_k[4][j]=99;}


	   for (byte j=1;j<=20;j++) { CARDS.Bito[j]="##"; }

	   // Deals deck positions 1–16 in blocks of four: seat s gets positions 4(s−1)+1 … 4s. For
	   // example, seat 3 gets 9–12. Och is then set to 17, the first undealt position.
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[1][j]=CARDS.d[j]; CARDS.cards_j[1][j]=CARDS.e[j]; CARDS.cards_k[1][j]=CARDS.q[j];}
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[2][j]=CARDS.d[j+4]; CARDS.cards_j[2][j]=CARDS.e[j+4]; CARDS.cards_k[2][j]=CARDS.q[j+4];}
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[3][j]=CARDS.d[j+8]; CARDS.cards_j[3][j]=CARDS.e[j+8]; CARDS.cards_k[3][j]=CARDS.q[j+8];}
	   for (byte j=1;j<=4;j++) { CARDS.cards_i[4][j]=CARDS.d[j+12]; CARDS.cards_j[4][j]=CARDS.e[j+12]; CARDS.cards_k[4][j]=CARDS.q[j+12];}

	   for (byte j=1;j<=4;j++) { CARDS.Kol_Cards[j]=4; }

      CARDS.Koz="#";
      CARDS.Num_h=1;
      CARDS.Move=false;
      CARDS.Number_Hod=1;
      for (byte j=1;j<=4;j++) { Kol_Vz[j]=0; }

        // The four trick slots start empty. A seat that passes keeps "##" in its slot for the
        // whole hand.
        for (byte j=1;j<=4;j++) { CARDS.Karta_Hod[j]="##"; CARDS.Dost_Hod[j]=99; CARDS.Dost_HodQ[j]=99;}
     // The opening seat rotates with the hand count, e.g. Kon 6 gives 6 % 4 + 1 = seat 3. Online
     // it rotates with KonL + Pula.
     if ((!GAMES.AcGameOn)) {CARDS.FHod=(byte)(CARDS.Kon[CARDS.NPlayer]%4+1); }
     if ((GAMES.AcGameOn))  {CARDS.FHod=(byte)((CARDS0.AcGame.KonL+CARDS.Pula)%4+1); }
         CARDS.Hod=CARDS.FHod;

      CARDS.RedItog=false;
      CARDS.CanToMenu=false;

      CARDS.Och=17;


      GameObyz=false;

      BMIn=CARDS.Popup(BMIn);
      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Begin_Kon_,"","","red",0,true);
      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
      BMIn=CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false);
      BMIn=TablizaN1(BMIn,activityDiD,Pack);
      for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.Hod==j,Geld[j],0,Kol_Vz[j]); }

	  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
	  for (int j=1;j<=4;j++) {
	  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
	   // KolC is the same on every pass of the inner loop. Only slots 1–4 are copied because no
	   // hand holds a fifth card yet.
	   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[j][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
	   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
	  }

   for (int j=1;j<=4;j++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }

   for (int j=1;j<=4;j++) {
     for (int k=1;k<=4;k++) {
         cards_S[j][k]=CARDS.cards_i[j][k];
     }
   }

       CARDS.GSound="S_TasoKo";
       try {Thread.sleep(500);}catch (InterruptedException E) {}

       // Per-hand flags reset here, after the deal is drawn. The bidding branches below read them
       // from the first bid on.
       Vskr_Koz = "#";
       Ne_Ost_Koz = false;
       CARDS.Mast_Hod="#";
       for (int j=1;j<=4;j++) {Kol_Vz[j]=0; }
       for (int j=1;j<=4;j++) {Kh[j]=0;Obyz[j]=false;}
       Sost2(CARDS.Koz);
       BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
       BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
       EndSay=1;
       KtoKh=0;
		// XX 11–14 means it is seat XX−10's turn in the first bidding round. YY 0 shows the dealt
		// table once before anyone bids.
		CARDS.XX=(byte)(CARDS.FHod + 10);
       CARDS.YY=0;
       return BMIn;
     }

     // Redraw only. Nothing in this branch changes XX or YY.
     if (((CARDS.XX>=11)&(CARDS.XX<=14))&(CARDS.YY==0)){
  	   BMIn=CARDS.Popup(BMIn);
  	   BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Begin_Kon_,"","","red",0,true);
       BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
       BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
       // таблица очков
       for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.Hod==j,Geld[j],0,Kol_Vz[j]); }
  	   BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
  	   for (int j=1;j<=4;j++) { BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]); }
  	   for (int j=1;j<=4;j++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }
  	   return BMIn;}

     // торг: компьютерные игроки объявляют храп, весёлого, обязаловку или пас
     if ((CARDS.XX>=11)&(CARDS.XX<=13)&(CARDS.YY==1)){
     	   BMIn=CARDS.Popup(BMIn);
           BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
           BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
           BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
         BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
           for (int j=1;j<=4;j++) {
     	  BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
     	   }

     	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

     	   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

     	   byte i1=CARDS.FHod; byte i2=CARDS.XX;

    // Every frame is drawn from the background, so the passes already given since FHod must be
    // shown again. For example, FHod 1 and XX 13 means seats 1 and 2 have passed.
    if (((CARDS.FHod==1)&(CARDS.XX==12))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}
    if (((CARDS.FHod==1)&(CARDS.XX==13))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));}
    if (((CARDS.FHod==2)&(CARDS.XX==11))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4));}

 	   byte i11=CARDS.FHod; byte i22=CARDS.XX;
 	   if (((CARDS.FHod==2)&(CARDS.XX==13))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); }
     if (((CARDS.FHod==3)&(CARDS.XX==11))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4));}
     if (((CARDS.FHod==3)&(CARDS.XX==12))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(1));}

     	 byte i111=CARDS.FHod; byte i222=CARDS.XX;
     	 if (((CARDS.FHod==4)&(CARDS.XX==11))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4));}
     if (((CARDS.FHod==4)&(CARDS.XX==12))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(1)); }
     if (((CARDS.FHod==4)&(CARDS.XX==13))) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(4)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));}

 	 boolean Was1=true;
 		 if (Was1) {

   	  if ((KhY[CARDS.XX-10]==1)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) (CARDS.XX-10)); CARDS.GSound="S_ToHrap";
   		  Kh[CARDS.XX-10]=1;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  // Moves to the second round, starting at the seat after the bidder: 11→22, 12→23, 13→24.
   		  // The wrap from 25 to 21 is for seat 4.
   		  CARDS.XX=(byte)(CARDS.XX+11); if (CARDS.XX==25) {CARDS.XX=21;}
   		 // The bidder counts as the first answer of the second round.
   		 EndSay=1;
   		  CARDS.YY=1; NewSost(CARDS.Koz); Was1=false; NadoWait=1;
   	  }
 		 }
   if (Was1) {
				  if ((KhY[CARDS.XX-10]==2)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) (CARDS.XX-10));CARDS.GSound="S_ToVese";
   		  Kh[CARDS.XX-10]=2;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  CARDS.XX=(byte)(CARDS.XX+11); if (CARDS.XX==25) {CARDS.XX=21;}
   		 EndSay=1;
   		  CARDS.YY=1;NewSost(CARDS.Koz); Was1=false; NadoWait=1;
   	  }}
   	 if (Was1) {
   		  // Answer 9 skips the second round and jumps straight to play (XX 45). Every other seat
   		  // gets value 5, so all of them play, and GameObyz marks the hand for the bank rule at
   		  // settlement.
   		  if ((KhY[CARDS.XX-10]==9)) {
   			  BMIn=CARDS.SayPlayers(BMIn,L_Obyz_,"b",(byte) (CARDS.XX-10));
   			  CARDS.GSound="S_ToObyz";
   		  Kh[CARDS.XX-10]=1;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  Obyz[CARDS.XX-10]=true;
   		  CARDS.XX=45;
   		  CARDS.YY=1;
   		  for (int i=1;i<=4;i++) {
   			  if (Kh[i]!=1) { Kh[i]=5; }
   		  }
   		  GameObyz=true;
   		  Was1=false;
   	  }}

   	 if (Was1) {
   		  if ((KhY[CARDS.XX-10]==0)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (CARDS.XX-10));
   		  CARDS.GSound="S_DiPass";
   		  Kh[CARDS.XX-10]=0;
   		  // A pass moves to the next seat. XX is at most 13 here, so it reaches 14, the human, and
   		  // never wraps. The fifth pass means nobody bid, so the hand goes to settlement (XX 6).
   		  CARDS.XX=(byte)(CARDS.XX+1); EndSay=EndSay+1; if (EndSay==5) {CARDS.XX=6;CARDS.YY=1;}
   		  NadoWait=2;
   	  }}

   	 BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	// Before any bid, the row of the first bidder is highlighted; after a bid, the bidder's row.
	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,(CARDS.FHod==j&KtoKh==0)|KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }


 	 // The hands are rebuilt only once a trump exists, because Porydok takes Koz.
 	 if (KtoKh!=0){
 	 for (int j=1;j<=4;j++) {
 	  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
 	   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[j][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
 	   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 	  }
 	 }
   	  CARDS.Invalidate=true;
   	  return BMIn;}

   // ход торга у игрока-человека
   if ((CARDS.XX==14)&(CARDS.YY==1)){
          	  		  BMIn=CARDS.Popup(BMIn);
         	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,true);
         	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,true);
         	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,true),activityDiD,Pack);
         	          // таблица очков
         	        for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.FHod==j,Geld[j],Kh[j],Kol_Vz[j]); }
         	 					  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
             	  				  for (int j=1;j<=4;j++) {
             	  				  BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
             	  				  }

             	  				BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 // Computer seats that passed before the human: FHod 1 means seats 1–3, FHod 2 means seats
	 // 2–3, FHod 3 means seat 3, and FHod 4 means none.
	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

   	 BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	   if (KhY[4]==9) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Obyz_,"b",(byte) (CARDS.XX-10));
   		  CARDS.GSound="S_ToObyz";
   		  Kh[CARDS.XX-10]=1;
   		  CARDS.Koz=KhZ[CARDS.XX-10];
   		  KtoKh=(byte) (CARDS.XX-10) ;
   		  Obyz[CARDS.XX-10]=true;
   		  CARDS.XX=45;
   		  CARDS.YY=1;
   		  for (int i=1;i<=4;i++) {
   			  if (Kh[i]!=1) { Kh[i]=5; }
   		  }
   		  GameObyz=true;

     	 for (int j=1;j<=4;j++) {
     	  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
     	   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[j][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
     	   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
     	  }

                          String SS1=CARDS.GetStr("L_GameX_",CARDS.W_L,activityDiD,Pack);
                          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS1,"","","red",0,false);
                          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
                          BMIn=CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false);
		  CARDS.Invalidate=true;
   	  return BMIn;}

   	  return BMIn;}


         	 		  // YY 2, 3 and 4 are the human's answers: snore, vesel and pass.
         	 		  if ((CARDS.XX==14)&(CARDS.YY==2|CARDS.YY==3|CARDS.YY==4)){
         	  		  BMIn=CARDS.Popup(BMIn);
         	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
         	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
         	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
         	  		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);


             	  				  for (int j=1;j<=4;j++) {
             	  				  BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
             	  				  }

             	  				BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

 	  if (CARDS.YY==2|CARDS.YY==3) {

 		for (int j=1;j<=4;j++) {
 		  Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
 		   for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[j][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
 		   BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 		  }

 		 if (CARDS.YY==2) {CARDS.GSound="S_ToHrap"; BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) 4); Kh[4]=1; }
 		 if (CARDS.YY==3) {CARDS.GSound="S_ToVese"; BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) 4); Kh[4]=2; }
 		 // A human bid goes to the trump picker (XX 15 YY 0) instead of taking a suit from KhZ.
 		 CARDS.XX=15;CARDS.YY=0;
 		}

 		 if (CARDS.YY==4) {
 			CARDS.GSound="S_DiPass";
 		   	  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (4));
 		   	  // Passing from seat 4 wraps to seat 1. When EndSay reaches 5, settlement is chosen,
 		   	  // and the YY=1 on the next line keeps it at XX 6 YY 1.
 		   	  CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==15) {CARDS.XX=11;}
 		   	EndSay=EndSay+1; if (EndSay==5) {CARDS.XX=6;CARDS.YY=1;}
 		   	 CARDS.YY=1;
 		   	  NadoWait=2;
 		   }

 		 for (int j=1;j<=4;j++) {BMIn=TabPlayers(BMIn,(byte) j,CARDS.FHod==j&KtoKh==0|KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

 		 	   	BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

 		 	   	CARDS.Invalidate=true;
  	 		   return BMIn;}
 	      // выбор козыря .....яблоки трэфы и т.п.
   if ((CARDS.XX==15)&(CARDS.YY==0)){
  	 		   BMIn=CARDS.Popup(BMIn);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
       		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

      	  			for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }

      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);


      	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

       if (Kh[4]==1) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) 4); }
       if (Kh[4]==2) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) 4); }


BMIn=CARDS.DrawButton(BMIn,aMast1,bMast1,cMast1,dMast1,"","","","aqua",0,false);
BMIn=CARDS.DrawButton(BMIn,aMast2,bMast2,cMast2,dMast2,"","","","aqua",0,false);
BMIn=CARDS.DrawButton(BMIn,aMast3,bMast3,cMast3,dMast3,"","","","aqua",0,false);
BMIn=CARDS.DrawButton(BMIn,aMast4,bMast4,cMast4,dMast4,"","","","aqua",0,false);

c.drawBitmap (CARDS.BMCards_Ch00,null,new Rect((aMast1+P(5)),(bMast1+P(5)),cMast1-P(5),dMast1-P(5)), paint);
c.drawBitmap (CARDS.BMCards_Bu00,null,new Rect((aMast2+P(5)),(bMast2+P(5)),cMast2-P(5),dMast2-P(5)), paint);
c.drawBitmap (CARDS.BMCards_Kr00,null,new Rect((aMast3+P(5)),(bMast3+P(5)),cMast3-P(5),dMast3-P(5)), paint);
c.drawBitmap (CARDS.BMCards_Pi00,null,new Rect((aMast4+P(5)),(bMast4+P(5)),cMast4-P(5),dMast4-P(5)), paint);

	 		  BMIn=GAMES.MyWrite(BMIn,CARDS.GetStr("L_SelectKoz1_",CARDS.W_L,activityDiD,Pack),P(20), Color.YELLOW,0,Wi,(int)( bMast1-P(50)) ,(byte) 1);
	   	  		    return BMIn;}
 ///////////////////////////////// смена хозяина ...............................................................
   if ((CARDS.XX==15)&(CARDS.YY==1)){
       		   BMIn=CARDS.Popup(BMIn);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Snore_,"","","red",0,false);
       		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Vesel_,"","","red",0,false);
       		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

      	  	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

      		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);


      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }

      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);


      	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);


	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

	 if (CARDS.FHod==1) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3));}
	 if (CARDS.FHod==2) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2)); BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }
     if (CARDS.FHod==3) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(3)); }

     if (Kh[4]==1) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) 4); }
     if (Kh[4]==2) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) 4); }

     CARDS.XX=21;CARDS.YY=1;
     KtoKh=4; EndSay=1; NewSost(CARDS.Koz);
   	 if (KtoKh!=0){
     for (int j=1;j<=4;j++) {
      Cards1=CARDS.Porydok(CARDS.cards_i[j],CARDS.cards_j[j],CARDS.cards_k[j],(byte) 0,(byte) 1,CARDS.Koz);
       for (int k=1;k<=4;k++) { CARDS.cards_i[j][k]=Cards1.CaI[k]; CARDS.cards_j[j][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[j][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[j]=Cards1.KolC; }
       BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      }
     }

     NadoWait=2;
     CARDS.Invalidate=true;
  	 return BMIn;
  	 }

   // ..........ГРУСТ ................................................................................................
   if (((CARDS.XX>=21)&(CARDS.XX<=23))&(CARDS.YY==1)){
   	  		  BMIn=CARDS.Popup(BMIn);
     	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_IHelp_,"","","red",0,false);
     	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
     	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
     	  		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

           	        for (int j=1;j<=4;j++) {BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);}

           	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);


  	  			   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

  	       if ((Kh[KtoKh]==1)) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) KtoKh); }
  	       if ((Kh[KtoKh]==2)) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) KtoKh); }

  		             // These lines repeat the answers already given this round, chosen by bidder
  		             // and current seat. The frame is redrawn from scratch, so without them those
  		             // bubbles would disappear.
  		             if ((KtoKh==1)&(CARDS.XX==23)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
  		             if ((KtoKh==1)&(CARDS.XX==23)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 2);}
  		             if ((KtoKh==1)&(CARDS.XX==23)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(2));}
                     if ((KtoKh==2)&(CARDS.XX==21)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
  		             if ((KtoKh==2)&(CARDS.XX==21)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
 		             if ((KtoKh==2)&(CARDS.XX==21)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}

       		             if ((KtoKh==2)&(CARDS.XX==21)&(Kh[4]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4);}
         		         if ((KtoKh==2)&(CARDS.XX==21)&(Kh[4]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4);}
   		                 if ((KtoKh==2)&(CARDS.XX==21)&(Kh[4]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(4));}
                         if ((KtoKh==3)&(CARDS.XX==21)&(Kh[4]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4);}
         		         if ((KtoKh==3)&(CARDS.XX==21)&(Kh[4]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4);}
   		                 if ((KtoKh==3)&(CARDS.XX==21)&(Kh[4]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(4));}

         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[4]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4);}
         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[4]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4);}
   		                 if ((KtoKh==3)&(CARDS.XX==22)&(Kh[4]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(4));}

         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[1]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 1);}
         		         if ((KtoKh==3)&(CARDS.XX==22)&(Kh[1]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 1);}
   		                 if ((KtoKh==3)&(CARDS.XX==22)&(Kh[1]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}

                         if ((KtoKh==4)&(CARDS.XX==22)&(Kh[1]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 1);}
         		         if ((KtoKh==4)&(CARDS.XX==22)&(Kh[1]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 1);}
   		                 if ((KtoKh==4)&(CARDS.XX==22)&(Kh[1]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}
        		         if ((KtoKh==4)&(CARDS.XX==23)&(Kh[1]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 1);}
         		         if ((KtoKh==4)&(CARDS.XX==23)&(Kh[1]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 1);}
   		                 if ((KtoKh==4)&(CARDS.XX==23)&(Kh[1]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(1));}

     		             if ((KtoKh==4)&(CARDS.XX==23)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
   		                 if ((KtoKh==4)&(CARDS.XX==23)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b", (byte)(2));}
  		                 if ((KtoKh==4)&(CARDS.XX==23)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g", (byte)(2));}


  	 	boolean Was2=true;
 		 if (Was2) {
  		  if ((KhY[CARDS.XX-20]==5)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) (CARDS.XX-20));CARDS.GSound="S_DiPlay";
   		   Kh[CARDS.XX-20]=5;
   		   CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
   		   EndSay=EndSay+1; if (EndSay==4) {CARDS.XX=25;}
   		   Was2=false; NadoWait=2;}}
   		 if (Was2) {
   		  if ((KhY[CARDS.XX-20]==6)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) (CARDS.XX-20));CARDS.GSound="S_ToGrus";
   		   Kh[CARDS.XX-20]=6;
   		   CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
   		   EndSay=EndSay+1; if (EndSay==4) {CARDS.XX=25;}
   		   Was2=false; NadoWait=1;}}
   		 if (Was2) {
   		  if ((KhY[CARDS.XX-20]==0)) {
   		  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (CARDS.XX-20));CARDS.GSound="S_DiPass";
   		   Kh[CARDS.XX-20]=0;
   		   CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
   		   EndSay=EndSay+1; if (EndSay==4) {CARDS.XX=25;}
   		   NadoWait=2;}}

   		   	   	BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }

  		   // Counts the seats still in. If the round closed with only the bidder left, the hand
  		   // goes straight to settlement and the discard step is skipped.
  		   byte kolpl=0;
                     for (int j=1;j<=4;j++) {
                         if (Kh[j]!=0) {kolpl=(byte)(kolpl+1);}
                         }
                     if (((kolpl==1)&(CARDS.XX==25))) { CARDS.XX=6; }
                      CARDS.Invalidate=true;
 return BMIn;
  	   	}

   // Human's second-round turn. Help and pass are always enabled; grust only when KhY[4] is 6.
   if ((CARDS.XX==24)&(CARDS.YY==1)){
  		  BMIn=CARDS.Popup(BMIn);
    		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_IHelp_,"","","red",0,true);
    	      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,KhY[4]==6);
    	      BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,true),activityDiD,Pack);


             for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
        	 BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

        	 for (int j=1;j<=4;j++) {BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);}

        	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

      		   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      	       if ((Kh[KtoKh]==1)) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) KtoKh); }
      	       if ((Kh[KtoKh]==2)) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) KtoKh); }

      		      if ((KtoKh==1)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
      		      if ((KtoKh==1)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 2);}
      		      if ((KtoKh==1)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(2));}
      		      if ((KtoKh==1)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
      		      if ((KtoKh==1)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
      		      if ((KtoKh==1)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}
          		      if ((KtoKh==2)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
          		      if ((KtoKh==2)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
          		      if ((KtoKh==2)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}


        	 		  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
  		   return BMIn;
  	     }



   if ((CARDS.XX==24)&(CARDS.YY==2|CARDS.YY==3|CARDS.YY==4)){
  		  BMIn=CARDS.Popup(BMIn);
    		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_IHelp_,"","","red",0,false);
    	      BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
    	      BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);


             for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
        	 BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

        	  for (int j=1;j<=4;j++) {BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);}

        	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

        	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

      		   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}


      	       if ((Kh[KtoKh]==1)) {  BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) KtoKh); }
      	       if ((Kh[KtoKh]==2)) {  BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) KtoKh); }

      	   		 if ((KtoKh==1)&(Kh[2]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 2);}
      		     if ((KtoKh==1)&(Kh[2]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 2);}
    	         if ((KtoKh==1)&(Kh[2]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(2));}
    	  		 if ((KtoKh==1)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
    		     if ((KtoKh==1)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
    	         if ((KtoKh==1)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}
        	     if ((KtoKh==2)&(Kh[3]==5)) {BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 3);}
        		 if ((KtoKh==2)&(Kh[3]==6)) {BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 3);}
        	     if ((KtoKh==2)&(Kh[3]==0)) {BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte)(3));}

  	 // YY 2 means help, 3 means grust and 4 means pass. The turn then passes on in the same way as
  	 // at the computer branch.
  	 if (CARDS.YY==2|CARDS.YY==3) {
  		BMIn=TabPlayers(BMIn,(byte) 4,true,Geld[4],Kh[4],Kol_Vz[4]);
  		if (CARDS.YY==2){CARDS.GSound="S_DiPlay";  BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) 4); Kh[4]=5;}
  		if (CARDS.YY==3){CARDS.GSound="S_ToGrus";  BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) 4); Kh[4]=6;}
  		 }

  		 if (CARDS.YY==4) {
  			CARDS.GSound="S_DiPass";
  		   	  BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) (4));
  		   	  Kh[4]=0;
  		 }

   		NadoWait=2;
  		CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==25) {CARDS.XX=21;}
  		EndSay=EndSay+1;
  		CARDS.YY=1;
                // Once all answers are in, the hand settles at once if seats 2–4 all passed;
                // otherwise it goes on to the discard step (XX 25).
                if (((EndSay==4)&(Kh[2]==0)&(Kh[3]==0)&(Kh[4]==0))) { CARDS.XX=6;CARDS.YY=1; }
                if (((EndSay==4)&((Kh[2]!=0)|(Kh[3]!=0)|(Kh[4]!=0)))) { CARDS.XX=25; CARDS.YY=1; }
   	      CARDS.Invalidate=true;
  		 return BMIn;}

   // Waits for the human to start the discard step. The button is the only one enabled.
   if (((CARDS.XX==25)&(CARDS.YY==1))){
       		  BMIn=CARDS.Popup(BMIn);
     	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_SnosCards_,"","","red",0,true);
     	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
     	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

        	 for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
          BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

    	        for (int j=1;j<=4;j++) {
    	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
    	          }
    	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
    	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
        for (int j=1;j<=4;j++) {
            if (Kh[j]==1) { BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) j);}
            if (Kh[j]==2) { BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) j);}
            if (Kh[j]==5) { BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) j);}
            if (Kh[j]==6) { BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) j);}
            if (Kh[j]==0) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) j);}
    	}
 		  return BMIn;}

    // снос карт компьютерными игроками
    if (((CARDS.XX>=31)&(CARDS.XX<=33)&(CARDS.YY==1))|((CARDS.XX==34)&(CARDS.YY==1)&(Kh[4]==0))){
    	   BMIn=CARDS.Popup(BMIn);
    	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_SnosCards_,"","","red",0,false);
    	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
    	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

    	     for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
    	        BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

    	    if ((Kh[CARDS.XX-30]==2)|(Kh[CARDS.XX-30]==6)) {
    	      Snos((byte) (CARDS.XX-30),(byte) 2,CARDS.Koz);
    	    }

    	   if ((Kh[CARDS.XX-30]==1)|(Kh[CARDS.XX-30]==5)) {
      	      Snos((byte) (CARDS.XX-30),(byte) 3,CARDS.Koz);
      	    }

    	   if ((Kh[CARDS.XX-30]==0)|(Kh[CARDS.XX-30]==0)) {
        	      Snos((byte) (CARDS.XX-30),(byte) 4,CARDS.Koz);
        	    }

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }
      	  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
      	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
        for (int j=1;j<=4;j++) {
            if (Kh[j]==1) { BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) j);}
            if (Kh[j]==2) { BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) j);}
            if (Kh[j]==5) { BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) j);}
            if (Kh[j]==6) { BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) j);}
            if (Kh[j]==0) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) j);}
    	}
        CARDS.XX=(byte)(CARDS.XX+1);
        CARDS.YY=1;
        // Wraps 35 to 31. The discard step ends (XX 35) when the next seat would be the bidder.
        if (CARDS.XX==35) { CARDS.XX=31;}
        if (KtoKh==CARDS.XX-30) {CARDS.XX=35;CARDS.YY=1;}
      	 CARDS.Invalidate=true;
    	  return BMIn;
    }

    // снос карт игроком-человеком
    if (((CARDS.XX==34|CARDS.XX==54&CARDS.Kol_Cards[4]==5)&(CARDS.YY==1)&Kh[4]!=0)){
        	  BMIn=CARDS.Popup(BMIn);
        	  boolean WasLShos=false;
        	  	  if (Kh[4]==1) {WasLShos=true;}
        	  	  // Values 1 and 5 may confirm at any time. Values 2 and 6 may confirm only when
        	  	  // one card is left.
        	  	  if (Kh[4]==2&CARDS.Kol_Cards[4]==1) {WasLShos=true;}
        	  	  if (Kh[4]==5) {WasLShos=true;}
        	  	  if (Kh[4]==6&CARDS.Kol_Cards[4]==1) {WasLShos=true;}
        	 BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_Gotovo_,"","","red",0,WasLShos);
        	BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
        	 BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

      	   	for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
      	BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }
      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
      	  		BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
      	  		if (CARDS.XX==34) {
                for (int j=1;j<=4;j++) {
                    if (Kh[j]==1) { BMIn=CARDS.SayPlayers(BMIn,L_Snore_,"b",(byte) j);}
                    if (Kh[j]==2) { BMIn=CARDS.SayPlayers(BMIn,L_Vesel_,"b",(byte) j);}
                    if (Kh[j]==5) { BMIn=CARDS.SayPlayers(BMIn,L_IHelp_,"b",(byte) j);}
                    if (Kh[j]==6) { BMIn=CARDS.SayPlayers(BMIn,L_Grust_,"b",(byte) j);}
                    if (Kh[j]==0) { BMIn=CARDS.SayPlayers(BMIn,L_Pass_,"g",(byte) j);}
            	}
      	  		}

        if (CARDS.XX==54) {
        	for (int j=1;j<=4;j++) {
             BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }
        }
      	  	   BMIn=CARDS.SayPlayers(BMIn,L_SnesNenu_,"o",(byte) 4);
      		   // An error message is drawn while CARDS.GLog is nonzero. Playing a card resets it.
      		   if (CARDS.GLog!=0){
         	          BMIn=DrawErMan(BMIn,activityDiD,Pack);
      		   }

      		   return BMIn;
              }

   // Waits for the button that starts the draw from the deck.
   if ((CARDS.XX==35)&(CARDS.YY==1)){
   		  BMIn=CARDS.Popup(BMIn);
  	  		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_FromKo_,"","","red",0,true);
  	          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Grust_,"","","red",0,false);
  	          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

  	  for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
   		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
 	        for (int j=1;j<=4;j++) {
 	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 	          }

 	  				 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
 	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
 	  			   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

               		  return BMIn;
               	 }


   // добор карт из колоды
   if (((CARDS.XX>=41)&(CARDS.XX<=44)&(CARDS.YY==1)&(CARDS.Move==false))){

	   if ((Kh[CARDS.XX-40]==1)&(CARDS.Kol_Cards[CARDS.XX-40]<4)|
			   (Kh[CARDS.XX-40]==2)&(CARDS.Kol_Cards[CARDS.XX-40]<5)|
			   (Kh[CARDS.XX-40]==5)&(CARDS.Kol_Cards[CARDS.XX-40]<4)|
			   (Kh[CARDS.XX-40]==6)&(CARDS.Kol_Cards[CARDS.XX-40]<5)) {}
	   else { CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==45) {CARDS.XX=41;}
	   if ((KtoKh==CARDS.XX-40)&(Kh[KtoKh]==1)) {CARDS.XX=45;}
       if ((KtoKh==CARDS.XX-40)&(Kh[KtoKh]==2)) {CARDS.XX=46;}
       CARDS.YY=1;
   		  BMIn=CARDS.Popup(BMIn);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
   		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
   		  for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
   		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
   	      for (int j=1;j<=4;j++) {
   	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
   	          }
   		  BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
   		  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
   		   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}
    	  CARDS.Invalidate=true;
      	 return BMIn;}

      	 // Only seat 4's card flies face up. "00" makes the animation draw a card back.
      	 if ((CARDS.XX==44)){
           CardFly=CARDS.d[CARDS.Och];
      	 } else {CardFly="00";}

      	 // Takes the card at deck position Och and advances it. The first draw is position 17.
      	 CardFlyI=CARDS.d[CARDS.Och];
      	 CardFlyJ=CARDS.e[CARDS.Och];
        	  CARDS.Och++;

          CARDS.x_FlyCard=CARDS.Xa+P(12);
          CARDS.y_FlyCard=CARDS.Xb+P(50);
          CARDS.x_FlyFrom=CARDS.x_FlyCard;
          CARDS.y_FlyFrom=CARDS.y_FlyCard;
          // Aims at the middle of the seat's hand area: left edge + half the area width − half a
          // card width.
          CARDS.x_FlyTo=CARDS.Ka[CARDS.XX-40]+(CARDS.Kc[CARDS.XX-40]-CARDS.Ka[CARDS.XX-40])/2-CARDS.WCard/2;
          CARDS.y_FlyTo=CARDS.Kb[CARDS.XX-40];

      	 	  CARDS.Move=true;

      	  }


   // XX 45 waits to start play. XX 46 waits to start the discard round for five-card hands.
   if ((((CARDS.XX==45)|(CARDS.XX==46))&(CARDS.YY==1))){
   	    BMIn=CARDS.Popup(BMIn);
   	  		  String SS1="";
   	          if ((CARDS.XX==45)) {SS1=CARDS.GetStr("L_GameX_",CARDS.W_L,activityDiD,Pack);}
   	          if ((CARDS.XX==46)) {SS1=L_SnesCards_;}
   	            BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS1,"","","red",0,true);
 		       BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
 		       BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
 		       for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
 		       BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);

 	        for (int j=1;j<=4;j++) {
 	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
 	          }

 	  		 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
 	  		 BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);
 	  		 for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}
 	       // In a hand started by answer 9, the bidder's L_Obyz_ bubble is repeated.
 	       if (GameObyz) {BMIn=CARDS.SayPlayers(BMIn,L_Obyz_,"b",(byte) KtoKh);}

 	        // сохраняем карты для показа
 	       for (int j=1;j<=4;j++) {
 	        	     for (int k=1;k<=4;k++) {
 	        	 	        cards_S[j][k]=CARDS.cards_i[j][k];
 	        	 	    }
 	        	 	}

 		         return BMIn;}

   // A seat holding five cards discards one (Snos mode 1). Seat 4 is handled here only with 4 or 0
   // cards, so a five-card human hand goes to the manual branch above.
   if ((((CARDS.XX>=51)&(CARDS.XX<=53))&(CARDS.YY==1)|((CARDS.XX==54))&(CARDS.YY==1)&(CARDS.Kol_Cards[4]==4|CARDS.Kol_Cards[4]==0))){

   		  BMIn=CARDS.Popup(BMIn);
          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,L_SnesCards_,"","","red",0,false);
          BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
          BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);

        for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,KtoKh==j,Geld[j],Kh[j],Kol_Vz[j]); }
      		  BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);


      	 if (CARDS.Kol_Cards[CARDS.XX-50]==5) { Snos((byte) (CARDS.XX-50),(byte) 1,CARDS.Koz); }

      	        for (int j=1;j<=4;j++) {
      	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
      	          }

      	  			 BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);

      	  			BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

	  				   for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      		       CARDS.XX=(byte)(CARDS.XX+1);
      		       // Wraps 55 to 51. Reaching the bidder's seat starts play (XX 45).
      		       CARDS.YY=1; if (CARDS.XX==55) { CARDS.XX=51; }
      	            if (KtoKh==CARDS.XX-50) { CARDS.XX=45;CARDS.YY=1; }

      	  CARDS.Invalidate=true;
      	  return BMIn;}


   // конец кона: подсчёт и расчёт банка
   if ((CARDS.XX==6)&(CARDS.YY==1)){



     BMIn=CARDS.Popup(BMIn);

   for (byte i=1;i<=4;i++){ BMIn=DrawCards(BMIn,CARDS.cards_i[i],true,CARDS.TestOpenX,i,CARDS.Kol_Cards[i]); }


       BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[1],"y",(byte) 1);
       BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[2],"y",(byte) 2);
     	BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[3],"y",(byte) 3);
       	BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[4],"y",(byte) 4);


         	   // Trick slot k belongs to seat HodWas+k−1, wrapped into 1–4. For example, HodWas 3
         	   // and k 3 give 5, which becomes seat 1.
         	   for (byte k=1;k<=4;k++) {
         	          if (!CARDS.Karta_Hod[k].equals("##")) {
         		  byte HH=(byte)(CARDS.HodWas+k-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
         		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[k],CARDS.ihod[HH],CARDS.jhod[HH]);
         		  }
         	   }

   BMIn=TablizaN1(BMIn,activityDiD,Pack);


   		                 byte KolWho=0, Krug=0;

   		                 for (byte k=1;k<=4;k++) {
   		                         if (Kh[k]!=0) {KolWho++;}
   		                     }

   		                 // Payouts happen only when at least two seats played.
   		                 if (KolWho>=2) {

   		                 int BankRez=0;
   		                 // With O_Obyz1 on, in a hand started by answer 9, only 16 of the bank is
   		                 // played for. The excess is held back and added to the next bank. For
   		                 // example, a bank of 40 pays from 16 and keeps 24 back.
   		                 if ((GeldB!=16&O_Obyz1&GameObyz)) {BankRez=GeldB-16; GeldB=16;}

                            for (byte k=1;k<=4;k++) {
                            // Every trick pays a quarter of the bank, in integer division. With a
                            // bank of 18: 1 trick pays 4, 2 pay 9, 3 pay 3×4=12, 4 pay 18.
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==0)) {Krug=1;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==1)) {Krug=1; Geld[k]=Geld[k]+GeldB/4;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==2)) { Geld[k]=Geld[k]+GeldB/2;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==3)) { Geld[k]=Geld[k]+3*(GeldB/4);}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]==4)) { Geld[k]=Geld[k]+GeldB;}
                            // Krug=1 marks a failed contract: a bidder (1 or 2) with at most one
                            // trick, or another seat with none.
                            if (((Kh[k]>=5)&(Kol_Vz[k]==0))) {Krug=1;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==1))) {Geld[k]=Geld[k]+GeldB/4;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==2))) { Geld[k]=Geld[k]+GeldB/2;}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==3))) { Geld[k]=Geld[k]+3*(GeldB/4);}
                            if (((Kh[k]>=5)&(Kol_Vz[k]==4))) { Geld[k]=Geld[k]+GeldB;}
                            }

                            if (Krug==1) {
                            // проигравшие платят в новый банк
                            int ssuumm=0;
                            for (byte k=1;k<=4;k++) {
                            // Penalties use the bank as it was before this line. A seat with no
                            // trick that answered 5 or 6 pays the bank once; a bidder with at most
                            // one trick pays it twice. Together the penalties form the new bank.
                            // For example, with a bank of 16, a one-trick bidder (+4 −32) and one
                            // helper with no tricks (−16) leave a bank of 48.
                            if (((Kh[k]>=5)&(Kol_Vz[k]==0))) {ssuumm=ssuumm+GeldB; Geld[k]=Geld[k]-GeldB;}
                            if (((Kh[k]==1)|(Kh[k]==2))&(Kol_Vz[k]<=1)) {ssuumm=ssuumm+2*GeldB; Geld[k]=Geld[k]-2*GeldB;}
                            }
                            GeldB=ssuumm;
                            }

                            if (BankRez!=0&O_Obyz1&GameObyz) { GeldB=GeldB+BankRez; }

                       // The end sound is chosen for the human's own result, and only if the human
                       // played.
                       if (((Kh[4]!=0)))   {
                          if (((Kh[4]>=5)&(Kol_Vz[4]==0))) { CARDS.GSound="S_KoBadX"; } else {
                            if ((((Kh[4]==1)|(Kh[4]==2)))&(Kol_Vz[4]<=1)) {CARDS.GSound="S_KoBadX"; } else { CARDS.GSound="S_KoGutX"; } }
                            }

                      	 }
   // A lone bidder takes the whole bank. Krug stays 0, so the bank is cleared below.
   if (KolWho==1) { Geld[KtoKh]=Geld[KtoKh]+GeldB;    }

   // Nobody bid: everyone antes 4 more and the bank carries over.
   if (KolWho==0)   {GeldB=GeldB+16; for (byte j=1;j<=4;j++) {Geld[j]=Geld[j]-4;}  Krug=1;}

	// Krug 0 means the bank was fully paid out. An empty bank is re-anted at the start of the next
	// hand.
	if (Krug==0) {GeldB=0;  }

	 if (CARDS.O_SoundW) {	try {Thread.sleep(700);}catch (InterruptedException E) {} }

       	if (Krug==0) {	CARDS.GSound="S_To16Bk";} else {CARDS.GSound="S_ToPrik";}

        // The series is over with money left in the bank: offline after MaxKons hands, in demo
        // after 10 hands, online once Pula reaches MaxNet.
        boolean Vse=(CARDS.Kon[CARDS.NPlayer]==CARDS.MaxKons&GeldB!=0&!GAMES.AcGameOn)|
        	(GeldB!=0&GAMES.Demo&CARDS.Kon[CARDS.NPlayer]==10);

        Vse=Vse|((CARDS.Pula>=CARDS.MaxNet&GAMES.AcGameOn&GeldB!=0));

        // A bank of 20000 or more is split among the four seats even mid-series. GeldB/4 is
        // integer division, so with 20002 each seat gets 5000.
        if (((!Vse)&(GeldB>=20000))) {
        	try {Thread.sleep(700);}catch (InterruptedException E) {}
                for (int j=1;j<=4;j++) {
                Geld[j]=Geld[j]+GeldB/4;
                }
              GeldB=0;
       	  	CARDS.GSound="S_To16Bk";
            String SS1=CARDS.GetStr("L_BankBig1_",CARDS.W_L,activityDiD,Pack);
                              BMIn=GAMES.MyWrite(BMIn,SS1,P(18),Color.YELLOW,0,Wi,(Hi/2)-P(10),(byte) 4);
                              SS1=CARDS.GetStr("L_BankBig2_",CARDS.W_L,activityDiD,Pack);
                              BMIn=GAMES.MyWrite(BMIn,SS1,P(18),Color.YELLOW,0,Wi,(Hi/2)+P(30),(byte) 4);
        	  }

        if (Vse) {
        	try {Thread.sleep(700);}catch (InterruptedException E) {}
      	    for (int j=1;j<=4;j++) {
                Geld[j]=Geld[j]+GeldB/4;
                }
      	    GeldB=0;
       	  	CARDS.GSound="S_To16Bk";
        }

        if ((CARDS.Pula>=CARDS.MaxNet&GAMES.AcGameOn&GeldB!=0))
       	  {
       	    		    for (int j=1;j<=4;j++) {
       	                Geld[j]=Geld[j]+GeldB/4;
       	                }
       	              GeldB=0;
       	       	  	  CARDS.GSound="S_To16Bk";
       	  		  }

         // The human's balance is exported as the result.
         CARDS.Res=Geld[4];
         String SS1=CARDS.GetStr("L_Next_Kon_",CARDS.W_L,activityDiD,Pack);
         // Offline, the next hand is allowed until the hand limit (10 in demo), and leaving only
         // once the bank is empty. Online, both depend on whether Pula has reached MaxNet.
         if ((!GAMES.AcGameOn)) {Can7=CARDS.Kon[CARDS.NPlayer]<CARDS.MaxKons&!GAMES.Demo|GAMES.Demo&CARDS.Kon[CARDS.NPlayer]<10;}
         if ((!GAMES.AcGameOn)) {Can8=GeldB==0; }
         if ((GAMES.AcGameOn)) {Can7=CARDS.Pula!=CARDS.MaxNet;}
         if ((GAMES.AcGameOn)) {Can8=CARDS.Pula==CARDS.MaxNet;}
        	BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,SS1,"","","red",0,Can7);
         BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,Can8);


         BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
         BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

         for (byte j=1;j<=4;j++) {
         BMIn=TabPlayers(BMIn,j,CARDS.Hod==j,Geld[j],Kh[j],Kol_Vz[j]); }

         // With O_ShowEnd on, the hands saved before play are shown face up, all four cards each.
         if (O_ShowEnd) {
         for (byte j=1;j<=4;j++) {
             BMIn=DrawCards(BMIn,cards_S[j],true,true,j,(byte) 4);
          }
         }

         	  	  return BMIn;}


   // ожидание хода игрока-человека
   if ((CARDS.XX==4)&(CARDS.YY==1)){
   		  BMIn=CARDS.Popup(BMIn);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
   		  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
   		  BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
   	        for (int k=1;k<=4;k++) { BMIn=TabPlayers(BMIn,(byte) k,CARDS.Hod==k,Geld[k],Kh[k],Kol_Vz[k]); }
   	        for (byte i=1;i<=4;i++){ BMIn=DrawCards(BMIn,CARDS.cards_i[i],i==4,CARDS.TestOpenX,i,CARDS.Kol_Cards[i]); }

    	  	   for (byte k=1;k<=4;k++) {
    	          if (!CARDS.Karta_Hod[k].equals("##")) {
    		  // On the table, slot k belongs to seat Hod+k−1, wrapped into 1–4.
    		  byte HH=(byte)(CARDS.Hod+k-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
    		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[k],CARDS.ihod[HH],CARDS.jhod[HH]);
    		  }}


    	      BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);


    	      BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

      	for (int k=1;k<=4;k++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[k],"y",(byte) k);}

      	if (CARDS.GLog!=0){
     	          BMIn=DrawErMan(BMIn,activityDiD,Pack);
      	    }

   	  return BMIn;}

   // выбор карты для хода и запуск её полёта на стол
   if (((CARDS.XX==1)|(CARDS.XX==2)|(CARDS.XX==3))&(CARDS.Move==false)||(CARDS.XX==4)&(CARDS.YY==2)&(CARDS.Move==false)){
	   // Last to play is the seat just before the leader, or the one before that if it passed, and
	   // so on back. For example, leader 1 gives seat 4, or 3 if 4 passed, or 2 if both passed.
	   if (CARDS.Hod==1&Kh[4]!=0){Who_Posl=4;}
       if (CARDS.Hod==1&Kh[4]==0&Kh[3]!=0){Who_Posl=3;}
       if (CARDS.Hod==1&Kh[4]==0&Kh[3]==0){Who_Posl=2;}
       if (CARDS.Hod==2&Kh[1]!=0){Who_Posl=1;}
       if (CARDS.Hod==2&Kh[1]==0&Kh[4]!=0){Who_Posl=4;}
       if (CARDS.Hod==2&Kh[1]==0&Kh[4]==0){Who_Posl=3;}
       if (CARDS.Hod==3&Kh[2]!=0){Who_Posl=2;}
       if (CARDS.Hod==3&Kh[2]==0&Kh[1]!=0){Who_Posl=1;}
       if (CARDS.Hod==3&Kh[2]==0&Kh[1]==0){Who_Posl=4;}
       if (CARDS.Hod==4&Kh[3]!=0){Who_Posl=3;}
       if (CARDS.Hod==4&Kh[3]==0&Kh[2]!=0){Who_Posl=2;}
       if (CARDS.Hod==4&Kh[3]==0&Kh[2]==0){Who_Posl=1;}
       // ПРОСТО ПОСЛ ИГРОК


 	  byte CardNo00;

 	      CardNo00=1;

 	      if (CARDS.XX<=3){
 	      CardNo00=Hod_AllsS(CARDS.XX,CARDS.Number_Hod,CARDS.Num_h,CARDS.Mast_Hod,CARDS.Karta_Hod,CARDS.Dost_Hod,CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.Bito,Obyz[CARDS.XX],CARDS.Koz,Kh[CARDS.XX],Vskr_Koz,Skolko_Ost,Ne_Ost_Koz,Who_Posl);
       }
 	      if (CARDS.XX==4) {
 		      // For the human, the clicked slot is used.
 		      CardNo00=CARDS.Num_Click;
 	      }

 		 CARDS.Karta_Hod[CARDS.Number_Hod]=CARDS.cards_i[CARDS.XX][CardNo00];
 		 CARDS.Dost_Hod[CARDS.Number_Hod]=CARDS.cards_j[CARDS.XX][CardNo00];
     CARDS.Dost_HodQ[CARDS.Number_Hod]=CARDS.cards_k[CARDS.XX][CardNo00];

      	   // The second character of a card code is its suit; the first card played sets the led
      	   // suit.
      	   if (CARDS.Number_Hod==1){ CARDS.Mast_Hod=CARDS.Karta_Hod[CARDS.Number_Hod].substring(1,2);
      		 }

      		// The start position is read from the current layout while the card is still in the
      		// hand, so it is taken before the slot is cleared.
      		LKoMa=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],CARDS.Kc[CARDS.XX],CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX]);
          CardFly=CARDS.Karta_Hod[CARDS.Number_Hod];
      	 CARDS.x_FlyCard=LKoMa[CardNo00];
           CARDS.y_FlyCard=CARDS.Kb[CARDS.XX];
           CARDS.x_FlyFrom=CARDS.x_FlyCard;
           CARDS.y_FlyFrom=CARDS.y_FlyCard;
           CARDS.x_FlyTo=CARDS.ihod[CARDS.XX];
           CARDS.y_FlyTo=CARDS.jhod[CARDS.XX];

        	 // The played slot is emptied, and Porydok then rebuilds the hand so the remaining
        	 // cards fill slots from 1.
        	 CARDS.cards_i[CARDS.XX][CardNo00]="##";
       	  CARDS.cards_j[CARDS.XX][CardNo00]=99;
       	  CARDS.cards_k[CARDS.XX][CardNo00]=99;

       	  CARDS.Kol_Cards[CARDS.XX]=(byte) (CARDS.Kol_Cards[CARDS.XX]-1);

       	  Cards1=CARDS.Porydok(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.cards_k[CARDS.XX],(byte) 0,(byte) 1,CARDS.Koz);
    	   for (int k=1;k<=4;k++) { CARDS.cards_i[CARDS.XX][k]=Cards1.CaI[k]; CARDS.cards_j[CARDS.XX][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[CARDS.XX][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[CARDS.XX]=Cards1.KolC; }

   	  for (int j=1;j<=4;j++) {
   	          BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
   	          }

   	        // Clears the human's error message once a card is accepted.
   	        CARDS.GLog=0;

   	        CARDS.Move=true;
   	  		  }

   // взятка уходит со стола по одной карте
   if ((CARDS.XX==5)&(CARDS.YY==0)&(CARDS.Move==false)) {

       for (byte k=1;k<=4;k++) {
  	      if (!CARDS.Karta_Hod[k].equals("##")) {
  		  CARDS.YY=k;
  		  CardFly=CARDS.Karta_Hod[k];
  		  byte HH=(byte)(CARDS.HodWas+k-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
  		  CARDS.x_FlyCard=CARDS.ihod[HH];
  		  CARDS.y_FlyCard=CARDS.jhod[HH];
  		  CARDS.x_FlyFrom=CARDS.x_FlyCard;
  		  CARDS.y_FlyFrom=CARDS.y_FlyCard;
  		  if (CARDS.Hod==1) {CARDS.x_FlyTo=-CARDS.WCard;  CARDS.y_FlyTo=CARDS.jhod[1];}
  		  if (CARDS.Hod==2) {CARDS.x_FlyTo=CARDS.ihod[2];  CARDS.y_FlyTo=-CARDS.HCard;}
  		  if (CARDS.Hod==3) {CARDS.x_FlyTo=Wi+1;  CARDS.y_FlyTo=CARDS.jhod[3];}
  		  if (CARDS.Hod==4) {CARDS.x_FlyTo=CARDS.ihod[4];  CARDS.y_FlyTo=Hi+1;}
  		  CARDS.Karta_Hod[k]="##"; CARDS.Dost_Hod[k]=99; CARDS.Dost_HodQ[k]=99;
  		  break;
  	  }}

        	   CARDS.Move=true;
   }

   // анимация полёта карты
   if (((CARDS.XX>=1)&(CARDS.XX<=5)&(CARDS.Move)|(CARDS.XX>=41)&(CARDS.XX<=44)&(CARDS.Move))){

    	   BMIn=CARDS.Popup(BMIn);

    	   for (int j=1;j<=4;j++) {
    	 	        BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==4,CARDS.TestOpenX,(byte) j,CARDS.Kol_Cards[j]);
    	          }

           for (int j=1;j<=4;j++) {BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[j],"y",(byte) j); }

       	   			if ((CARDS.XX>=1)&(CARDS.XX<=4)) {

       	   			for (int j=1;j<=4;j++) {
       	   				if ((!CARDS.Karta_Hod[j].equals("##"))&(j!=CARDS.Number_Hod)) {
       	   		  byte HH=(byte)(CARDS.Hod+j-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
       	   		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[j],CARDS.ihod[HH],CARDS.jhod[HH]);
       	   		  }}
       	   			 }

       	   		 	if (CARDS.XX==5) {
       		    	   for (int j=1;j<=4;j++) {
       		    	          if (!CARDS.Karta_Hod[j].equals("##")) {
       		    		  byte HH=(byte)(CARDS.HodWas+j-1);if (HH==5) {HH=1;} if (HH==6) {HH=2;} if (HH==7) {HH=3;}
       		    		  BMIn=CARDS.Card_W(BMIn,CARDS.Karta_Hod[j],CARDS.ihod[HH],CARDS.jhod[HH]);
       		    		  }}
       		    	}

       	   			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,false);
       	       	    BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8+CARDS.KnopH,L_Exit_To_Menu_,"","","red",0,false);
       	       	    BMIn=TablizaN1(CARDS.DrawButton(BMIn,xBtn9,yBtn9,xBtn9+CARDS.KnopL,yBtn9+CARDS.KnopH,L_Pass_,"","","red",0,false),activityDiD,Pack);
       	   		for (int j=1;j<=4;j++) { BMIn=TabPlayers(BMIn,(byte) j,CARDS.Hod==j,Geld[j],Kh[j],Kol_Vz[j]); }

       	   							if ((CARDS.XX>=41)&(CARDS.XX<=44)) {
       	   			  	BMIn=Go_koloda(BMIn,"##","##","##",CARDS.Xa,CARDS.Xb,CARDS.Xc,CARDS.Xd,CARDS.Och,CARDS.Koz,CARDS.CardN,activityDiD,Pack);
       	   			  }

     BMIn=DrawBank(BMIn,GeldB,activityDiD,Pack);
       	  BMIn=DrawKoz(BMIn,CARDS.Koz,activityDiD,Pack);

    	  	   // Steps per frame: (O_Speed−1)×10+1, e.g. speed 1 gives 1 step and speed 3 gives
    	  	   // 21. Each step moves one pixel along the longer axis and places the other axis on
    	  	   // the straight line from start to target. The longer axis reaches its target
    	  	   // exactly, so the end test can use equality.
    	  	   for (int j=1;j<=(CARDS.O_Speed-1)*10+1;j++) {

              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.x_FlyTo>=CARDS.x_FlyFrom))) {
            	      CARDS.x_FlyCard++;
                      CARDS.y_FlyCard=(int)(CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom));
              }
              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.x_FlyTo<CARDS.x_FlyFrom))) {
            	      CARDS.x_FlyCard--;
                      CARDS.y_FlyCard=(int)(CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom));
              }
              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.y_FlyTo>=CARDS.y_FlyFrom))) {
            	      CARDS.y_FlyCard++;
                      CARDS.x_FlyCard=(int)(CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom));
              }
              if (((Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom))&(CARDS.y_FlyTo<CARDS.y_FlyFrom))) {
            	         CARDS.y_FlyCard--;
                  CARDS.x_FlyCard=(int)(CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom));
              }

              if (((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
 	        	   break;
 	           }

         }

       	  if (CardFly.equals("00")) {  BMIn=CARDS.Card_B(BMIn,CARDS.x_FlyCard,CARDS.y_FlyCard);
       	  	  } else {BMIn=CARDS.Card_W(BMIn,CardFly,CARDS.x_FlyCard,CARDS.y_FlyCard);}

           // The card has not arrived: return and request another frame. Move stays true, so the
           // next call continues the flight.
           if (((CARDS.x_FlyCard!=CARDS.x_FlyTo)|(CARDS.y_FlyCard!=CARDS.y_FlyTo))){
             try {Thread.sleep(3);}catch (InterruptedException E) {}
   	          CARDS.Invalidate=true;
   	          return BMIn;
           }

           if (((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
          	   CARDS.Move=false;

      	 		if ((CARDS.XX>=41)&(CARDS.XX<=44)) {
      	 			CARDS.GSound="S_HodsDo";


      	 			   // The drawn card is appended after the last filled slot, so a hand may use
      	 			   // slot 5. Porydok then rebuilds it over all five slots.
      	 			   CARDS.cards_i[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1]=CardFlyI;
      	   		  CARDS.cards_j[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1]=CardFlyJ;
      	   		  CARDS.Kol_Cards[CARDS.XX-40]=(byte) (CARDS.Kol_Cards[CARDS.XX-40]+1);

      	  	  Cards1=CARDS.Porydok(CARDS.cards_i[CARDS.XX-40],CARDS.cards_j[CARDS.XX-40],CARDS.cards_k[CARDS.XX-40],(byte) 0,(byte) 1,CARDS.Koz);
      	     for (int k=1;k<=5;k++) { CARDS.cards_i[CARDS.XX-40][k]=Cards1.CaI[k]; CARDS.cards_j[CARDS.XX-40][k]=(byte)Cards1.CaJ[k]; CARDS.cards_k[CARDS.XX-40][k]=(byte)Cards1.CaK[k]; CARDS.Kol_Cards[CARDS.XX-40]=Cards1.KolC; }
      	 		  }


   	 		if ((CARDS.XX>=1)&(CARDS.XX<=4)) {
   	 			CARDS.GSound="S_HodsDo";
   				 // Move to the next seat and slot. Seats that passed are skipped, at most two in a
   				 // row, but still use up a slot, so Number_Hod reaches 5 after every trick.
   				 CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==5) {CARDS.XX=1;}
       		  CARDS.Number_Hod=(byte)(CARDS.Number_Hod+1);

   				if ((Kh[CARDS.XX]==0)&(CARDS.Number_Hod<=4)) {CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==5) {CARDS.XX=1;}
   				CARDS.Number_Hod=(byte)(CARDS.Number_Hod+1);}
   	  		  if ((Kh[CARDS.XX]==0)&(CARDS.Number_Hod<=4)) {CARDS.XX=(byte)(CARDS.XX+1); if (CARDS.XX==5) {CARDS.XX=1;}
   	  		  CARDS.Number_Hod=(byte)(CARDS.Number_Hod+1);}

   	  		  // Trick complete. The winner from Who_Take leads next, and the four slots are stored
   	  		  // in Bito: trick n goes to 4(n−1)+1 … 4n, so trick 2 goes to 5–8.
   	  		  if (CARDS.Number_Hod==5){

   	  			  CARDS.XX=5; CARDS.YY=0;


                         CARDS.HodWas=CARDS.Hod;

                     byte KtoH=Who_Take(CARDS.Karta_Hod,CARDS.Dost_Hod,CARDS.Koz,CARDS.Hod,(byte) 4);
                         CARDS.Hod=KtoH;
                         Kol_Vz[CARDS.Hod]++;
                       for (int i=1;i<=4;i++) { BMIn=TabPlayers(BMIn,(byte) i,CARDS.Hod==i,Geld[i],Kh[i],Kol_Vz[i]); }

   	  			  for (int j=1;j<=4;j++) { CARDS.Bito[(CARDS.Num_h-1)*4+j]=CARDS.Karta_Hod[j]; }

                         // в этой взятке никто не ответил в масть первой карты и не положил козырь
                         boolean NoT=!CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Karta_Hod[2].substring(1,2));
                         NoT=NoT&!CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Karta_Hod[3].substring(1,2));
                         NoT=NoT&!CARDS.Karta_Hod[1].substring(1,2).equals(CARDS.Karta_Hod[4].substring(1,2));
                         NoT=NoT&!CARDS.Karta_Hod[2].substring(1,2).equals(CARDS.Koz);
                         NoT=NoT&!CARDS.Karta_Hod[3].substring(1,2).equals(CARDS.Koz);
                         NoT=NoT&!CARDS.Karta_Hod[4].substring(1,2).equals(CARDS.Koz);
                         // Ne_Ost_Koz is set only when the winner is the bidder (1 or 2).
                         if ((Kh[CARDS.Hod]==1|Kh[CARDS.Hod]==2)&NoT){Ne_Ost_Koz=true;}
   	  			  CARDS.Num_h++;
   	  			  BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7+CARDS.KnopH,"Ok","","","red",0,true);
   	  		    return BMIn;
   	  		     }

   	 		}

       	  // After a card leaves the table: if cards remain, YY returns to 0 to send the next one.
       	  // Otherwise the winner leads a new trick, and after the fourth trick (Num_h 5) the hand
       	  // goes to settlement.
       	  if (CARDS.XX==5){
           	  byte KolCa2=0;
           	  for (int j=1;j<=4;j++) {
           			   if (!CARDS.Karta_Hod[j].equals("##")) {KolCa2=(byte)(KolCa2+1);}
           		  }

                if (KolCa2!=0) {CARDS.YY=0;} else {
           		  CARDS.XX=CARDS.Hod;  CARDS.Number_Hod=1; CARDS.YY=1;
           		  if (CARDS.Num_h==5) {
           			  CARDS.XX=6;
           			  CARDS.YY=1; }
           	  }
                if (!((CARDS.Number_Hod==1)&(CARDS.XX==4))|CARDS.XX==6) {  CARDS.Invalidate=true; }
           }

                try {Thread.sleep(3);}catch (InterruptedException E) {}
          	   CARDS.Invalidate=true;
           	  return BMIn;
           }
       	  }

   return BMIn;
  }

}
