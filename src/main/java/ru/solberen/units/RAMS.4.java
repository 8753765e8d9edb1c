package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Static state for one deal of a four-seat game. Per-seat arrays are sized 5 and use indices 1..4,
 * with index 0 never used.
 */
public class RAMS {

	public static String CardFly;
	public static String CardFlyI;
	public static byte CardFlyJ;
	public static int EndSay;
	public static byte Skolko_Ost;
	public static byte Who_Posl;
	// 1 - играет, 0 - пас
	public static byte[] Kh = new byte[5];
	public static byte[] KhA = new byte[5];
	public static byte NadoWait = 0;
	public static boolean[] NoKoz = new boolean[5];
	public static int[][] WasTuzi;
	public static int[] Geld;
	public static byte[] Kol_Vz;
	public static String[][] cards_S;
	public static int O_BeginScore;
	public static boolean O_ShowEnd;

	/**
	 * Draws one frame into BMIn for the current CARDS.XX/YY state and usually advances that state.
	 * It may sleep on the calling thread.
	 */
	public static final Bitmap DrawGame036(Bitmap BMIn, Activity activityDiD, String Pack , int Wi, int Hi){

		Canvas CanvasBackGround = new Canvas(BMIn);
		Paint PaintBG = new Paint();
		PaintBG.setAntiAlias(true);
		PaintBG.setDither(true);
		PaintBG.setFilterBitmap(true);

		CanvasBackGround.drawBitmap(CARDS.BMBG, 0, 0, null);

		CARDS.TCards1 Cards1 = new CARDS.TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;

		String SS = "";
		String SS7 = CARDS.GetStr("L_Begin_Pula_", CARDS.W_L, activityDiD , Pack);
		String SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD , Pack);
		String SSPl = CARDS.GetStr("L_RPlay_", CARDS.W_L, activityDiD , Pack);
		String SSPa = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD , Pack);
		String SSsk = CARDS.GetStr("L_SnosCards_", CARDS.W_L, activityDiD , Pack);
		String SSsr = CARDS.GetStr("L_SnesNenu_", CARDS.W_L, activityDiD , Pack);
		String SSvk = CARDS.GetStr("L_FromKo_", CARDS.W_L, activityDiD , Pack);
		String SSGt = CARDS.GetStr("L_Gotovo_", CARDS.W_L, activityDiD , Pack);

		// NadoWait 1 pauses for 1000 ms and 2 for 300 ms on the calling thread. It is then reset,
		// so each request delays only one frame.
		if (NadoWait == 1) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {}
			NadoWait = 0;
		}
		if (NadoWait == 2) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {}
			NadoWait = 0;
		}

//############# CALL 0 ###############
		if ( CARDS.XX == 0 ){
			if ( CARDS.YY == 1 ){
				// YY=1 starts a new match by resetting every total and Pula, and YY=2 continues
				// the match with the next deal.
				for ( byte I=1; I<=4; I++) Geld[I] = O_BeginScore;
				CARDS.Pula = 1 ;
			}
			if ( CARDS.YY == 2 ) CARDS.Pula++ ;
			CARDS.Names[1] = "PC";
			CARDS.Names[2] = "PC";
			CARDS.Names[3] = "PC";
			if (! GAMES.AcGameOn)	CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1];
			else 	CARDS.Names[4] = GAMES.AcUser.Nick;

			b1();

			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[1][K] = "##";
				CARDS.cards_j[1][K] = 99;
				CARDS.cards_k[1][K] = 99;
			}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[2][K] = "##";
				CARDS.cards_j[2][K] = 99;
				CARDS.cards_k[2][K] = 99;
			}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[3][K] = "##";
				CARDS.cards_j[3][K] = 99;
				CARDS.cards_k[3][K] = 99;
			}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[4][K] = "##";
				CARDS.cards_j[4][K] = 99;
				CARDS.cards_k[4][K] = 99;
			}
			for (byte K=1; K<=21; K++) {
				CARDS.Bito[K] = "##";
			}

			// Раздаем карты
			//{первый}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[1][K] = CARDS.d[K];
				CARDS.cards_j[1][K] = CARDS.e[K];
				CARDS.cards_k[1][K] = CARDS.q[K];
			}
			//{Второй}
			for (byte K=1; K<=5; K++) {
				CARDS.cards_i[2][K] = CARDS.d[K+5];
				CARDS.cards_j[2][K] = CARDS.e[K+5];
				CARDS.cards_k[2][K] = CARDS.q[K+5];
			}
			//{третий}
			for (byte K=1; K<=5; K++){
				CARDS.cards_i[3][K] = CARDS.d[K+10];
				CARDS.cards_j[3][K] = CARDS.e[K+10];
				CARDS.cards_k[3][K] = CARDS.q[K+10];
			}
			//{четвертый}
			for (byte K=1; K<=5; K++){
				CARDS.cards_i[4][K] = CARDS.d[K+15];
				CARDS.cards_j[4][K] = CARDS.e[K+15];
				CARDS.cards_k[4][K] = CARDS.q[K+15];
			}

			for (byte K=1; K<=4; K++) CARDS.Kol_Cards[K] = 5;
			// Card codes are two characters and the second is the suit, so the trump suit comes
			// from the card in deck slot 36.
			CARDS.Koz = CARDS.d[36].substring(1, 2);

			CARDS.Num_h = 1;
			CARDS.Move  = false;
			CARDS.Number_Hod = 1;
			for (byte K=1; K<=4; K++) Kol_Vz[K] = 0;
			for (byte K=1; K<=4; K++){
				CARDS.Karta_Hod[K] = "##";
				CARDS.Dost_Hod[K] = 99;
				CARDS.Dost_HodQ[K] = 99;
				NoKoz[K] = false;
			}

			// FHod - кто ходит первый
			if (! GAMES.AcGameOn)  CARDS.FHod = (byte) ( (CARDS.Kon[CARDS.NPlayer] + CARDS.Pula) % 4 + 1) ;
			// The first seat rotates with Pula. For example, KonL=2 and Pula=1 give (2+1)%4+1 = 4.
			if (GAMES.AcGameOn)  CARDS.FHod = (byte) ( (CARDS0.AcGame.KonL + CARDS.Pula) % 4 + 1 );
			CARDS.Hod = CARDS.FHod  ;
			CARDS.RedItog = false;
			CARDS.CanToMenu = false;
			CARDS.Och = 21;

			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton( BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+ CARDS.KnopL	, CARDS.yBtn7+ CARDS.KnopH , SS7 , "", "","red", 0 , true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 ,  CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+ CARDS.KnopH , SSPa , "", "","red", 0 , false) , activityDiD , Pack);

			for (byte K = 1; K <=4; K++)  BMIn =  TabPlayers(BMIn, K, CARDS.Hod == K, Geld[K], 0, Kol_Vz[K]);

			//Колоду выносим
			BMIn = Go_koloda(BMIn,CARDS.d[36] , "##" , "##" , CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for ( byte P=1; P<=4; P++ ) {
				// Сортируем и размещаем
				Cards1 =  CARDS.Porydok(CARDS.cards_i[P], CARDS.cards_j[P] , CARDS.cards_k[P],  (byte) 0, (byte) 1, CARDS.Koz);
				for (byte Q=1; Q<=5; Q++){
					CARDS.cards_i[P][Q] = Cards1.CaI[Q];
					CARDS.cards_j[P][Q] = Cards1.CaJ[Q];
					CARDS.cards_k[P][Q] = Cards1.CaK[Q];
					CARDS.Kol_Cards[P] = Cards1.KolC ;
				}
				BMIn =  DrawCards(BMIn, CARDS.cards_i[P], (P == 4 ), CARDS.TestOpenX, P, CARDS.Kol_Cards[P] );
			}
			//Показываем кто играет
			for (byte K = 1; K <=4; K++)  BMIn =  CARDS.SayPlayers(BMIn,CARDS.Names[K] , "y", K);

			CARDS.GSound = "S_TasoKo";

			try { Thread.sleep(500L);} catch (InterruptedException e) {}

			CARDS.Mast_Hod = "#";

			// Kh and KhA are cleared right before Sost runs, so no bid from the previous deal is
			// left.
			for (byte j = 1; j <=4; j++) { Kol_Vz[j] = 0; Kh[j] = 0; KhA[j] = 0;}

			Sost();

			// Козырь
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			EndSay = 1;
			// Bidding starts at the dealer's seat: XX = FHod + 10, so FHod=2 gives XX=12. XX - 10
			// is always the seat that speaks.
			CARDS.XX = (byte) (CARDS.FHod+10);
			CARDS.YY = 0;

			// This keeps a copy of the dealt hands for the end-of-deal reveal, and the copy is
			// refreshed after drawing.
			for (byte i=1; i<=4; i++) for (byte j=1; j<=5; j++) cards_S[i][j] = CARDS.cards_i[i][j];

			return BMIn;
		}

//############# CALL 11-14, YY=0 ###############
		if (CARDS.XX >= 11 & CARDS.XX <= 14 & CARDS.YY == 0) {
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SS7 , "", "","red", 0 , true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ) , Geld[K], 0, Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			//Показываем кто играет
			for (byte K = 1; K <=4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			return BMIn;
		}

//############# CALL 11-13, YY=1 ###############
		if ( CARDS.XX >= 11 & CARDS.XX <= 13 & CARDS.YY == 1) {
			// KhA stores the bid shown in the players' table, and it is copied before the forced
			// play below can change Kh.
			KhA[CARDS.XX -10] = Kh[CARDS.XX -10];

			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn , CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH ,  SSPl , "", "","red", 0 , false) ;
			BMIn =  TablizaN1(CARDS.DrawButton(BMIn ,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false), activityDiD , Pack);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Если никто не играет, последний обязан играть
			byte C = 0;
			for (byte K = 1; K <=4; K++) {
				if (Kh[K] == 1) C++;
			}
			// The fourth speaker is forced to play when everyone before them passed (C == 0), so a
			// deal never has zero players.
			if (C == 0 & EndSay == 4)  Kh[CARDS.XX -10] = 1;

			for (byte K = 1; K <=4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			// Дописываем Пас или Играть у уже сказавших
			if (CARDS.FHod == 1 & CARDS.XX == 12) {
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
			}
			if (CARDS.FHod == 1 & CARDS.XX == 13) {
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
			}
			if (CARDS.FHod == 2 & CARDS.XX == 11) {
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
			}
			if (CARDS.FHod == 2 & CARDS.XX == 13) {
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
			}
			if (CARDS.FHod == 3 & CARDS.XX == 11) {
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
			}
			if (CARDS.FHod == 3 & CARDS.XX == 12) {
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
			}
			if (CARDS.FHod == 4 & CARDS.XX == 11) {
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
			}
			if (CARDS.FHod == 4 & CARDS.XX == 12) {
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
			}
			if (CARDS.FHod == 4 & CARDS.XX == 13) {
				if (Kh[4] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				if (Kh[4] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
			}

			//для компа
			if ( Kh[CARDS.XX -10] == 1){
				BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", CARDS.XX-10);
				CARDS.GSound = "S_DiPlay";
				CARDS.XX++;
				EndSay++;
				NadoWait = 2;
				// EndSay starts at 1 and grows once per bid, so a value of 5 means all four seats
				// have spoken and the game moves to state 25.
				if (EndSay == 5) {
					CARDS.XX=25;
					CARDS.YY = 1;
				}
			} else if ( Kh[CARDS.XX -10] == 0 ){
				BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", CARDS.XX-10);
				CARDS.GSound = "S_DiPass";
				CARDS.XX++;
				EndSay++;
				NadoWait = 2;
				if (EndSay == 5) {
					CARDS.XX=25;
					CARDS.YY = 1;
				}
			}

			// Козырь
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], KhA[K], Kol_Vz[K]);

			CARDS.Invalidate = true;
			return BMIn;
		}

//############# CALL 14, YY=1 ###############
		if ( CARDS.XX == 14 & CARDS.YY == 1 ){
			// Тузы на руке
			boolean Karta = Is_Card("Тч", CARDS.cards_i[4]) | Is_Card("Тб", CARDS.cards_i[4]) | Is_Card("Тк", CARDS.cards_i[4]) | Is_Card("Тп", CARDS.cards_i[4]);

			// Все до меня спасовали
			boolean Bank = CARDS.FHod == 1;
			// Bank is true only when seat 1 deals and seats 1, 2 and 3 all passed. Seat 4 is then
			// the last speaker and cannot pass.
			Bank = Kh[1] == 0 & Bank & Kh[2] == 0 & Kh[3] == 0;

			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SSPl , "", "", "red", 0, true) ;
			// Pass stays disabled while seat 4 holds any of the four checked codes, or when Bank
			// is true.
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, !Karta & !Bank ), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, CARDS.FHod == K, Geld[K], KhA[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			if  (CARDS.FHod == 1){
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 2){
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 3){
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			return BMIn;
		}

//############# CALL 14, YY=2,3 ###############
		if ( CARDS.XX == 14 & ( CARDS.YY == 2 |  CARDS.YY == 3 ) ){
			KhA[CARDS.XX -10] = Kh[CARDS.XX -10];
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn , CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH ,  SSPl , "", "","red", 0 , false) ;
			BMIn =  TablizaN1(CARDS.DrawButton(BMIn ,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false), activityDiD , Pack);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			for	( byte K=1; K<= 4; K++ ) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			if  (CARDS.FHod == 1){
				if (Kh[1] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				if (Kh[1] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 2){
				if (Kh[2] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				if (Kh[2] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				if (Kh[3] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}
			if  (CARDS.FHod == 3){
				if (Kh[3] == 0) BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				if (Kh[3] == 1) BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 3);
			}

			if ( CARDS.YY == 2 ){
				CARDS.GSound = "S_DiPlay";
				BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				Kh[4] = 1 ;
			}
			if ( CARDS.YY == 3){
				CARDS.GSound = "S_DiPass";
				BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", 4);
			}
			CARDS.XX++;
			// After seat 4 speaks, the seat order wraps from 15 back to 11.
			if ( CARDS.XX == 15) CARDS.XX = 11;

			EndSay = EndSay + 1;
			if (EndSay == 5) {
				CARDS.XX = 25;
				CARDS.YY = 1;
			} else {
				NadoWait = 2;
			}
			// YY is reset to 1 on both branches, so the next state uses its YY=1 handler.
			CARDS.YY = 1;

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], KhA[K], Kol_Vz[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			CARDS.Invalidate = true;
			return BMIn ;
		}

//############# CALL 25 ###############
		if ( CARDS.XX == 25 & CARDS.YY == 1 ){
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7+CARDS.KnopH , SSsk , "", "", "red", 0, true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0 , false) , activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack );

			for (byte K=1; K<= 4; K++) BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K==4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			// по центру сказанное
			for	(byte K=1; K<= 4; K++) {
				if (Kh[K] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", K);
				if (Kh[K] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", K);
			}

			// Узнаем сколько игроков играют
			byte C = 0;
			for ( byte K=1; K<=4; K++) if (Kh[K] == 1) C++;
			if (C <= 1)  BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7+CARDS.KnopH , "Ok" , "", "", "red", 0, true) ;

			return BMIn ;
		}

//############# CALL 31-34 ###############
		if ((CARDS.XX >= 31 & CARDS.XX <= 33 & CARDS.YY == 1) | (CARDS.XX == 34 & CARDS.YY == 1 & Kh[4] == 0)) {
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SSsk, "", "","red", 0, false);
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Og(), CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			// Снос карт
			if ( Kh[CARDS.XX-30] == 1 & CARDS.FHod == CARDS.XX-30) 	Snos((byte) (CARDS.XX-30), (byte) 2);
			if ( Kh[CARDS.XX-30] == 1 & CARDS.FHod != CARDS.XX-30) 	Snos((byte) (CARDS.XX-30), (byte) 1);
			if ( Kh[CARDS.XX-30] == 0 ) 				            Snos((byte) (CARDS.XX-30), (byte) 0);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			//Показываем кто играет
			for (byte K=1; K<= 4; K++) {
				if (Kh[K] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", K);
				if (Kh[K] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa , "g" , K);
			}

			CARDS.XX++;
			CARDS.YY = 1;
			if ( CARDS.XX == 35) CARDS.XX = 31;
			// Discarding goes round the seats and stops when it reaches the dealer's seat, which
			// moves to state 35.
			if (CARDS.FHod == CARDS.XX-30) {
				CARDS.XX = 35;
				CARDS.YY = 1;
			}
			CARDS.Invalidate  = true;
			return BMIn ;
		}

//############# CALL 34 ###########
		if ( CARDS.XX == 34 & CARDS.YY == 1 & Kh[4] != 0 ) {
			BMIn =  CARDS.Popup(BMIn);

			boolean GCard = true;
			// "Done" stays disabled while seat 4 is the dealer, plays and still holds all five
			// cards.
			if (Kh[4] == 1 & CARDS.FHod == 4 & CARDS.Kol_Cards[4] == 5) GCard = false;
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SSGt , "", "","red", 0, GCard) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)  BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) {
				if (Kh[K] == 1)  BMIn =  CARDS.SayPlayers(BMIn, SSPl, "r", K);
				if (Kh[K] == 0)  BMIn =  CARDS.SayPlayers(BMIn, SSPa, "g", K);
			}

			BMIn =  CARDS.SayPlayers(BMIn, SSsr, "o", 4);

			if (CARDS.GLog  != 0)        BMIn =  DrawErMan(BMIn, activityDiD , Pack);

			return BMIn ;
		}

//############# CALL 35 ###############
		if (CARDS.XX == 35 & CARDS.YY == 1) {
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , SSvk , "", "","red", 0 , true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false) , activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			return  BMIn ;
		}

//############# CALL 41-44 ###############
		if (CARDS.XX >= 41 & CARDS.XX <= 44 & CARDS.YY == 1 & !CARDS.Move) {

			// A seat draws only if it plays and holds fewer than 5 cards. Otherwise the state
			// moves on to the next seat, stopping at the dealer, which leads to state 45.
			if ( !(Kh[CARDS.XX-40] == 1 & CARDS.Kol_Cards[CARDS.XX-40] < 5) ) {
				// Прикупать не нужно - продолжаем
				CARDS.XX++;
				if (CARDS.XX == 45) CARDS.XX = 41;
				if (CARDS.FHod == CARDS.XX-40) CARDS.XX = 45;
				CARDS.YY = 1;

				BMIn =  CARDS.Popup(BMIn);
				BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, false) ;
				BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

				for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

				BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
				for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

				// Козырь
				BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
				//Показываем кто играет
				for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

				CARDS.Invalidate  = true;
				return BMIn ;
			}

			// Берет карту: сдающий сначала забирает козырь, иначе из колоды
			String CaI;
			byte CaJ;
			// The dealer takes d[36] first, and it is then blanked to "##" so it is taken only
			// once. All other draws take d[Och] and advance Och.
			if ( CARDS.FHod == CARDS.XX-40 & !CARDS.d[36].equals("##") ) {
				CaI = CARDS.d[36];
				CaJ = CARDS.e[36];
				CARDS.d[36] = "##";
				CARDS.e[36] = 99;
			} else {
				CaI = CARDS.d[CARDS.Och];
				CaJ = CARDS.e[CARDS.Och];
				CARDS.Och++;
			}

			// Открыто летит только своя карта
			if (CARDS.XX == 44) CardFly = CaI;
			else CardFly = "00";

			CardFlyI = CaI;
			CardFlyJ = CaJ;

			CARDS.x_FlyCard = CARDS.Xa + P(12);
			CARDS.y_FlyCard = CARDS.Xb + P(50);

			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;

			// The target x is the centre of the seat's hand area minus half a card. For example,
			// Ka=100, Kc=300 and WCard=60 give 100+100-30 = 170.
			CARDS.x_FlyTo = CARDS.Ka[CARDS.XX-40] + (CARDS.Kc[CARDS.XX-40]-CARDS.Ka[CARDS.XX-40])/2	- CARDS.WCard/2;
			CARDS.y_FlyTo = CARDS.Kb[CARDS.XX-40];

			CARDS.Move = true;
		}

//############# CALL 45 ###############
		if (CARDS.XX == 45 & CARDS.YY == 1) {
			BMIn =  CARDS.Popup(BMIn);

			String SS1;
			if (CARDS.XX == 45) SS1 = CARDS.GetStr("L_GameX_", CARDS.W_L, activityDiD , Pack);
			else SS1 = SS;

			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7 , CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH ,  SS1 , "", "", "red" , 0, true) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.FHod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);
			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			// Bito slot 21 receives d[36] only when the dealer played. By then d[36] may already
			// be "##" after the dealer drew it.
			if (Kh[CARDS.FHod] == 1) CARDS.Bito[21] = CARDS.d[36];

			// The hands are snapshot again after drawing, so the final reveal shows the five cards
			// each seat played with.
			for ( byte K=1; K<=4; K++)  for (byte J=1; J<=5; J++) cards_S[K][J] = CARDS.cards_i[K][J];

			// Запоминаем у кого какие тузы
			for ( byte K=1; K<=4; K++)  for (byte J=1; J<=4; J++) WasTuzi[K][J] = 0;
			for ( byte K=1; K<=4; K++)  for (byte J=1; J<=5; J++)
			{
				if (CARDS.cards_i[K][J].equals("Тч")) WasTuzi[K][1] = 1;
				if (CARDS.cards_i[K][J].equals("Тб")) WasTuzi[K][2] = 1;
				if (CARDS.cards_i[K][J].equals("Тк")) WasTuzi[K][3] = 1;
				if (CARDS.cards_i[K][J].equals("Тп")) WasTuzi[K][4] = 1;
			}

			return BMIn ;
		}

//############# CALL 4, YY=1 ###############
		if (CARDS.XX == 4 & CARDS.YY == 1) {
			BMIn =  CARDS.Popup(BMIn);
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, false) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4 ), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			// Карты на столе
			for (byte tt=1; tt<=4; tt++)
				if (!CARDS.Karta_Hod[tt].equals("##")) {
					// Hod + tt - 1 runs from 1 to 7 and is wrapped back into seats 1..4. For
					// example, Hod=3 with tt=4 gives 6, which maps to seat 2.
					byte t = (byte) (CARDS.Hod + tt - 1);
					if (t == 5) t = 1 ;
					if (t == 6) t = 2 ;
					if (t == 7) t = 3 ;
					BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
				}

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);
			//Показываем кто играет
			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			if (CARDS.GLog  != 0)        BMIn =  DrawErMan(BMIn, activityDiD , Pack);

			return BMIn ;
		}

//############# CALL 1-4 ###############
		if (((CARDS.XX == 1 | CARDS.XX == 2 | CARDS.XX == 3) & !CARDS.Move)
				|(CARDS.XX == 4 & CARDS.YY == 2 & !CARDS.Move)) {

			// Кто ходит последним
			if (CARDS.Hod == 1 & Kh[4] != 0) Who_Posl = 4;
			if (CARDS.Hod == 1 & Kh[4] == 0	& Kh[3] != 0) Who_Posl = 3;
			if (CARDS.Hod == 1 & Kh[4] == 0	& Kh[3] == 0) Who_Posl = 2;

			if (CARDS.Hod == 2 & Kh[1] != 0) Who_Posl = 1;
			if (CARDS.Hod == 2 & Kh[1] == 0	& Kh[4] != 0) Who_Posl = 4;
			if (CARDS.Hod == 2 & Kh[1] == 0	& Kh[4] == 0) Who_Posl = 3;

			if (CARDS.Hod == 3 & Kh[2] != 0) Who_Posl = 2;
			if (CARDS.Hod == 3 & Kh[2] == 0	& Kh[1] != 0) Who_Posl = 1;
			if (CARDS.Hod == 3 & Kh[2] == 0	& Kh[1] == 0) Who_Posl = 4;

			if (CARDS.Hod == 4 & Kh[3] != 0) Who_Posl = 3;
			if (CARDS.Hod == 4 & Kh[3] == 0	& Kh[2] != 0) Who_Posl = 2;
			if (CARDS.Hod == 4 & Kh[3] == 0	& Kh[2] == 0) Who_Posl = 1;

			// Номер карты, которой ходят
			byte NCard = 1;
			if  (CARDS.XX <= 3)
				NCard = Hod_AllsS(CARDS.XX, CARDS.Number_Hod, CARDS.Num_h, CARDS.Mast_Hod, CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX] ,
						CARDS.Bito, CARDS.Koz, Kh[CARDS.XX], Skolko_Ost, Who_Posl);

			// Seat 4 plays the card the user clicked, and seats 1..3 take the index from
			// Hod_AllsS.
			if  (CARDS.XX == 4) NCard = CARDS.Num_Click;

			CARDS.Karta_Hod[CARDS.Number_Hod] = CARDS.cards_i[CARDS.XX][NCard];
			CARDS.Dost_Hod[CARDS.Number_Hod] = CARDS.cards_j[CARDS.XX][NCard];
			CARDS.Dost_HodQ[CARDS.Number_Hod] = CARDS.cards_k[CARDS.XX][NCard];

			//Масть хода
			if (CARDS.Number_Hod == 1) CARDS.Mast_Hod = CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);

			// Позиция карты в руке
			int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);

			CardFly = CARDS.Karta_Hod[CARDS.Number_Hod];

			CARDS.x_FlyCard = LKoIm[NCard];
			CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];

			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;

			CARDS.x_FlyTo = CARDS.ihod[CARDS.XX];
			CARDS.y_FlyTo = CARDS.jhod[CARDS.XX];

			// The played slot is blanked to "##" before re-sorting, and the count Porydok returns
			// becomes the new hand size.
			CARDS.cards_i[CARDS.XX][NCard] = "##";
			CARDS.cards_j[CARDS.XX][NCard] = 99;
			CARDS.cards_k[CARDS.XX][NCard] = 99;

			CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] - 1);

			Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX] , CARDS.cards_k[CARDS.XX] , (byte) 0, (byte) 1, CARDS.Koz);

			for (byte Q=1; Q<=5; Q++) {
				CARDS.cards_i[CARDS.XX][Q] = Cards1.CaI[Q];
				CARDS.cards_j[CARDS.XX][Q] = Cards1.CaJ[Q];
				CARDS.cards_k[CARDS.XX][Q] = Cards1.CaK[Q];
				CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC ;
			}

			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			CARDS.GLog  = 0;

			CARDS.Move = true;

			// Не в масть и не козырем - козырей нет
			if (Kh[CARDS.XX] == 0 | (CARDS.Number_Hod != 1 & !CARDS.Mast_Hod.equals(CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2))
					& !CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2).equals(CARDS.Koz))) NoKoz[CARDS.XX] = true;
		}

//############# CALL 5 ###############
		// Убираем карты со стола по одной
		if (CARDS.XX == 5 & CARDS.YY == 0 & !CARDS.Move )  {
			byte tt = 1  ;
			while (tt <= 4){
				if (CARDS.Karta_Hod[tt].equals("##")) {
					tt++;
					continue;
				}

				// YY is set to the slot index, which is non-zero, so the clearing block is not
				// re-entered while this card is flying. It goes back to 0 below only if more cards
				// remain.
				CARDS.YY = tt ;

				CardFly = CARDS.Karta_Hod[tt];

				// Seats are counted from HodWas, the lead of the finished trick, not from Hod,
				// which already holds the trick winner. Using Hod here would place the cards at
				// the wrong seats.
				byte t =  (byte) (CARDS.HodWas + tt - 1);
				if (t == 5) t = 1 ;
				if (t == 6) t = 2 ;
				if (t == 7) t = 3 ;

				CARDS.x_FlyCard = CARDS.ihod[t];
				CARDS.y_FlyCard = CARDS.jhod[t];

				CARDS.x_FlyFrom = CARDS.x_FlyCard;
				CARDS.y_FlyFrom = CARDS.y_FlyCard;

				// A cleared card flies off-screen toward the winner's side: seat 1 to the left, 2
				// to the top, 3 to the right and 4 to the bottom.
				if (CARDS.Hod == 1) {
					CARDS.x_FlyTo = -CARDS.WCard;
					CARDS.y_FlyTo = CARDS.jhod[1];
				}
				if (CARDS.Hod == 2) {
					CARDS.x_FlyTo = CARDS.ihod[2];
					CARDS.y_FlyTo = -CARDS.HCard;
				}
				if (CARDS.Hod == 3) {
					CARDS.x_FlyTo = Wi+1;
					CARDS.y_FlyTo = CARDS.jhod[3];
				}
				if (CARDS.Hod == 4) {
					CARDS.x_FlyTo = CARDS.ihod[4];
					CARDS.y_FlyTo = Hi+1;
				}

				CARDS.Karta_Hod[tt] = "##";
				CARDS.Dost_Hod[tt] = 99;
				CARDS.Dost_HodQ[tt] = 99;

				break;
			}
			CARDS.Move = true;
		}

//############# Полет карты ###############
		if ((CARDS.XX >= 41 & CARDS.XX <= 44 & CARDS.Move) | (CARDS.XX >= 1 & CARDS.XX <= 5 & CARDS.Move)) {
			BMIn =  CARDS.Popup(BMIn);
			for (byte K=1; K<= 4; K++)   BMIn =  DrawCards(BMIn, CARDS.cards_i[K], (K == 4), CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K], "y", K);

			// Карты на столе, кроме летящей
			if (CARDS.XX >= 1 & CARDS.XX <= 4) {
				for (byte tt=1; tt<=4; tt++)
					if (!CARDS.Karta_Hod[tt].equals("##") & tt != CARDS.Number_Hod) {
						byte t = (byte) (CARDS.Hod + tt - 1);
						if (t == 5) t = 1 ;
						if (t == 6) t = 2 ;
						if (t == 7) t = 3 ;
						BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
					}
			}
			if (CARDS.XX == 5) {
				for (byte tt=1; tt<=4; tt++)
					if (!CARDS.Karta_Hod[tt].equals("##")) {
						byte t = (byte) (CARDS.HodWas + tt - 1);
						if (t == 5) t = 1 ;
						if (t == 6) t = 2 ;
						if (t == 7) t = 3 ;
						BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
					}
			}

			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, false) ;
			BMIn =  TablizaN1(CARDS.DrawButton( BMIn,  CARDS.xBtn8, CARDS.yBtn8 , CARDS.xBtn8+ CARDS.KnopL , CARDS.yBtn8+CARDS.KnopH , SSPa , "", "","red", 0, false), activityDiD , Pack);

			for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ), Geld[K], Kh[K], Kol_Vz[K]);

			if (CARDS.XX >= 41 & CARDS.XX <= 44)
				BMIn =  Go_koloda(BMIn, CARDS.d[36] , "##", "##" , CARDS.Xa , CARDS.Xb , CARDS.Xc, CARDS.Xd , CARDS.Och , CARDS.Koz, CARDS.CardN, activityDiD , Pack);

			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			// Сдвигаем карту вдоль прямой, шагов тем больше, чем выше скорость
			for (byte S = 1; S <= (CARDS.O_Speed - 1) * 10 + 1; S++) {
				// The dominant axis moves one pixel per step and the other axis is interpolated
				// with integer division. For example, from (0,0) to (100,40), after 25 x-steps y =
				// 40*25/100 = 10.
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.x_FlyTo >= CARDS.x_FlyFrom) {
					CARDS.x_FlyCard++;
					CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				}
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.x_FlyTo < CARDS.x_FlyFrom) {
					CARDS.x_FlyCard--;
					CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				}
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.y_FlyTo >= CARDS.y_FlyFrom) {
					CARDS.y_FlyCard++;
					CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
				}
				if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom) & CARDS.y_FlyTo < CARDS.y_FlyFrom) {
					CARDS.y_FlyCard--;
					CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
				}
				if (CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo) break;
			}

			// "00" - карта рубашкой вверх
			if (CardFly.equals("00")) BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			else BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);

			// Until the card reaches its target, each call draws one frame, sleeps 3 ms, requests
			// a redraw and returns. The state advances only on the frame where the card lands.
			if (!(CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo)) {
				try { Thread.sleep(3L);} catch (InterruptedException e) {}
				CARDS.Invalidate = true;
				return BMIn;
			}

			if (CARDS.x_FlyCard == CARDS.x_FlyTo & CARDS.y_FlyCard == CARDS.y_FlyTo) {
				CARDS.Move = false;

				// Прикупленная карта долетела до руки
				if (CARDS.XX >= 41 & CARDS.XX <= 44) {
					CARDS.GSound = "S_HodsDo";
					// The drawn card is put into the first free slot (Kol_Cards + 1) and the hand
					// is re-sorted. XX stays the same, so the same seat is checked again until its
					// hand is full.
					CARDS.cards_i[CARDS.XX - 40][CARDS.Kol_Cards[CARDS.XX - 40] + 1] = CardFlyI;
					CARDS.cards_j[CARDS.XX - 40][CARDS.Kol_Cards[CARDS.XX - 40] + 1] = CardFlyJ;
					CARDS.Kol_Cards[CARDS.XX - 40] = (byte) (CARDS.Kol_Cards[CARDS.XX - 40] + 1);
					Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX - 40], CARDS.cards_j[CARDS.XX - 40], CARDS.cards_k[CARDS.XX - 40], (byte) 0, (byte) 1, CARDS.Koz);
					for (byte Q=1; Q<=5; Q++) {
						CARDS.cards_i[CARDS.XX - 40][Q] = Cards1.CaI[Q];
						CARDS.cards_j[CARDS.XX - 40][Q] = Cards1.CaJ[Q];
						CARDS.cards_k[CARDS.XX - 40][Q] = Cards1.CaK[Q];
						CARDS.Kol_Cards[CARDS.XX - 40] = Cards1.KolC;
					}
				}

				// Ход сделан - следующий играющий
				if (CARDS.XX >= 1 & CARDS.XX <= 4) {
					CARDS.GSound = "S_HodsDo";
					CARDS.XX++;
					if (CARDS.XX == 5) CARDS.XX = 1;
					CARDS.Number_Hod++;
					// Passing seats are skipped, but Number_Hod still counts their position.
					// Number_Hod therefore reaches 5 after four positions even when only two seats
					// play, and the passers' Karta_Hod slots stay "##".
					if (Kh[CARDS.XX] == 0 & CARDS.Number_Hod <= 4) {
						CARDS.XX++;
						if (CARDS.XX == 5) CARDS.XX = 1;
						CARDS.Number_Hod++;
					}
					if (Kh[CARDS.XX] == 0 & CARDS.Number_Hod <= 4) {
						CARDS.XX++;
						if (CARDS.XX == 5) CARDS.XX = 1;
						CARDS.Number_Hod++;
					}
					if (CARDS.Number_Hod == 5) {
						// Взятка
						CARDS.XX = 5;
						CARDS.YY = 0;
						// HodWas keeps the lead seat for drawing and clearing the table, because
						// Hod is overwritten with the trick winner.
						CARDS.HodWas = CARDS.Hod;
						CARDS.Hod = Who_Take(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Hod, (byte) 4);
						// Tricks are counted downward: each trick costs the winner 1, and each of
						// the four checked codes in it costs an extra 20, 15, 10 or 5. The worst
						// case over five tricks is -55, which still fits in a byte.
						Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 1);
						if (CARDS.Karta_Hod[1].equals("Тч") | CARDS.Karta_Hod[2].equals("Тч")
								| CARDS.Karta_Hod[3].equals("Тч") | CARDS.Karta_Hod[4].equals("Тч")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 20);
						}
						if (CARDS.Karta_Hod[1].equals("Тб") | CARDS.Karta_Hod[2].equals("Тб")
								| CARDS.Karta_Hod[3].equals("Тб") | CARDS.Karta_Hod[4].equals("Тб")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 15);
						}
						if (CARDS.Karta_Hod[1].equals("Тк") | CARDS.Karta_Hod[2].equals("Тк")
								| CARDS.Karta_Hod[3].equals("Тк") | CARDS.Karta_Hod[4].equals("Тк")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 10);
						}
						if (CARDS.Karta_Hod[1].equals("Тп") | CARDS.Karta_Hod[2].equals("Тп")
								| CARDS.Karta_Hod[3].equals("Тп") | CARDS.Karta_Hod[4].equals("Тп")) {
							Kol_Vz[CARDS.Hod] = (byte) (Kol_Vz[CARDS.Hod] - 5);
						}
						for (byte K = 1; K <=4; K++) BMIn =  TabPlayers(BMIn, K, (CARDS.Hod == K ), Geld[K], Kh[K], Kol_Vz[K]);

						// Bito slots 1..20 hold the five tricks in order. For example, trick 5,
						// seat 4 goes to (5-1)*4+4 = 20. Slot 21 is kept for d[36].
						for (byte K = 1; K <=4; K++) CARDS.Bito[(CARDS.Num_h - 1) * 4 + K] = CARDS.Karta_Hod[K];
						CARDS.Num_h++;
						BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL , CARDS.yBtn7 + CARDS.KnopH , "Ok" , "", "", "red" , 0, true) ;
						return BMIn;
					}
				}

				// Все карты убраны со стола - ходит взявший
				if (CARDS.XX == 5) {
					byte C = 0;
					for (byte K = 1; K <=4; K++) {
						if (!CARDS.Karta_Hod[K].equals("##")) C++;
					}
					// While cards remain on the table, YY goes back to 0 so the next call starts
					// flying the next one.
					if (C != 0) {
						CARDS.YY = 0;
					} else {
						// When the table is empty, the trick winner leads the next trick.
						CARDS.XX = CARDS.Hod;
						CARDS.Number_Hod = 1;
						CARDS.YY = 1;
						// Num_h reaches 6 only after the fifth trick is cleared, which moves the
						// game to the result screen.
						if (CARDS.Num_h == 6) {
							CARDS.XX = 6;
							CARDS.YY = 1;
						}
					}
					if (!(CARDS.Number_Hod == 1 & CARDS.XX == 4) | CARDS.XX == 6) CARDS.Invalidate = true;
				}
				try { Thread.sleep(3L);} catch (InterruptedException e) {}
				CARDS.Invalidate = true;
				return BMIn;
			}
		}

//############# CALL 6 #############
		/////***Результат в конце хода***************//////
		if ((CARDS.XX == 6) & (CARDS.YY >= 1)) {
			BMIn =  CARDS.Popup(BMIn);

			for (byte K=1; K<=4; K++) BMIn =  DrawCards(BMIn, CARDS.cards_i[K], true, CARDS.TestOpenX, K, CARDS.Kol_Cards[K]);

			for	( byte K=1; K<= 4; K++) BMIn =  CARDS.SayPlayers(BMIn, CARDS.Names[K] , "y", K);

			for (byte tt=1; tt<=4; tt++)
				if (!CARDS.Karta_Hod[tt].equals("##")) {
					byte t = (byte) (CARDS.HodWas + tt - 1);
					if (t == 5) t = 1 ;
					if (t == 6) t = 2 ;
					if (t == 7) t = 3 ;
					BMIn =  CARDS.Card_W(BMIn, CARDS.Karta_Hod[tt], CARDS.ihod[t], CARDS.jhod[t]);
				}

			BMIn =  TablizaN1(BMIn, activityDiD , Pack);

			// Сколько играло и кто
			int K = 1 ;
			byte Z = 0 ;
			for (byte N = 1; N <=4; N++){
				if (Kh[N] != 0) {
					Z++;
					K = N ;
				}
			}

			// Игравшим без взяток - штраф с учетом тузов
			for (byte N = 1; N <=4; N++){
				// A seat that played but took no tricks is charged 5 plus 20/15/10/5 for each code
				// it held after drawing, as recorded in WasTuzi. This applies only when at least
				// two seats played.
				if (Z >= 2 & Kol_Vz[N] == 0 & Kh[N] == 1) {
					Kol_Vz[N] = 5;
					if (WasTuzi[N][1] == 1) Kol_Vz[N] += 20;
					if (WasTuzi[N][2] == 1) Kol_Vz[N] += 15;
					if (WasTuzi[N][3] == 1) Kol_Vz[N] += 10;
					if (WasTuzi[N][4] == 1) Kol_Vz[N] += 5;
				}
			}

			if (Z >= 2) {
				for (byte K1=1; K1<=4; K1++) Geld[K1] += Kol_Vz[K1];
			}
			// Играл один
			if (Z == 1) {
				// When only one seat played, that seat always gets -5. K is the last playing seat
				// found by the count above.
				Kol_Vz[K] = -5;
				Geld[K] += Kol_Vz[K] ;
			}

			// The match ends as soon as any seat's total is zero or below, so scores count down
			// from O_BeginScore.
			boolean Vse = Geld[1] <= 0 | Geld[2] <= 0 | Geld[3] <= 0 | Geld[4] <= 0;

			// Res is the other three totals minus three times seat 4's total. For example, 10, 20
			// and 30 against 5 gives 60 - 15 = 45.
			CARDS.Res = Geld[1]+Geld[2]+Geld[3] - 3*Geld[4] ;

			//Sound
			if (!Vse & Kh[4] != 0) {
				// A positive Kol_Vz for seat 4 here means it took a penalty.
				if ( Kol_Vz[4] > 0) {
					CARDS.GSound = "S_KoBadX";
				}  else {
					CARDS.GSound = "S_KoGutX";
				}
			}

			if (Vse) {
				if (CARDS.Res < 0) {
					CARDS.GSound = "S_KoBads";
				}else {
					CARDS.GSound = "S_KoGood";
				}
			}

			if ( CARDS.O_SoundW ) try { Thread.sleep(700);}catch (InterruptedException e) {}

			String SS1 = CARDS.GetStr("L_NextBullet_", CARDS.W_L, activityDiD , Pack) ;

			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH , SS1, "", "", "red" , 0 , !Vse) ;
			BMIn =  CARDS.DrawButton(BMIn ,  CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH , SS8 , "", "", "red" , 0 , Vse) ;
			// Козырь
			BMIn =  DrawKoz(BMIn, CARDS.Koz, activityDiD , Pack);

			for (byte N = 1; N <=4; N++) BMIn =  TabPlayers(BMIn, N, CARDS.Hod == N, Geld[N], Kh[N], Kol_Vz[N]);

			// YY=2 marks the finished match, and YY=1 allows the next deal.
			if (Vse) 	CARDS.YY = 2; else CARDS.YY = 1;

			// Финальная картинка
			if (Vse) {
				int resID = activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
				Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
				CanvasBackGround.drawBitmap(BM, null, new Rect((Wi/2)-P(120), (Hi/2)-P(78)+P(15), (Wi/2)+P(120), (Hi/2)+P(78)+P(15)), PaintBG);
				BMIn = GAMES.MyWrite3D(BMIn, CARDS.GetStr("L_Resul_", CARDS.W_L, activityDiD , Pack) , P(30), -16776961, 0 ,Wi, Hi/2 -P(20)+P(15), (byte) 4);
				BMIn = GAMES.MyWrite3D(BMIn, CARDS.Res + "", P(30), -65536, 0 ,Wi, Hi/2 +P(30)+P(15), (byte) 4);
			}

			// Показываем карты, что были на руках
			if (O_ShowEnd) for (byte N = 1; N <=4; N++) BMIn =  DrawCards(BMIn, cards_S[N], true, true, N, (byte) 5);

			return  BMIn;
		}

		return BMIn;
	}
}
