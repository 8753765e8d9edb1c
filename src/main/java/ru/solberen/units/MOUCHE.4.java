package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * State of a four-seat round. Arrays are sized 5 and indexed by seat 1..4, with index 0 unused.
 * Seat 4 is the local player, whose cards are drawn face up.
 */
public class MOUCHE {
	public static String CardFly;
	public static String CardFlyI;
	public static byte CardFlyJ;
	public static byte DrawMouche;
	public static int EndSay;
	public static byte Skolko_Ost;
	public static byte Who_Posl;
	/**
	 * Kh is 1 for a seat that plays the round and 0 for one that passed.
	 */
	public static byte[] Kh= new byte[5];
	public static byte[] KhA= new byte[5];
	public static byte NadoWait=0;
	public static boolean[] NoKoz= new boolean[5];
	/**
	 * Kol_Vz is the round's score change per seat, lowered by one per trick. Geld is the running
	 * score.
	 */
	public static byte[] Kol_Vz= new byte[5];
	public static int[] Geld= new int[5];
	public static String[][] cards_S;
	public static int O_BeginScore;
	public static boolean O_ShowEnd;

	/**
	 * Draws one frame of the round onto BMIn and advances the state kept in CARDS.XX and CARDS.YY.
	 * The phases are: 0 deal; 11–14 bid by seat XX-10; 25 bidding result; 31–34 discard by seat
	 * XX-30; 35 discards done; 41–44 draw by seat XX-40; 45 ready; 1–4 seat XX plays; 5 trick
	 * collected; 6 scoring. Setting CARDS.Invalidate asks for another frame, and the method may
	 * sleep for up to a second.
	 */
	public static final Bitmap DrawGame053(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

		// Each frame starts from the background, so everything on the table is redrawn every call.
		c.drawBitmap(CARDS.BMBG, 0, 0, null);

		CARDS.TCards1 Cards1 = new CARDS.TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;

		String SS = "";
		String SS7= CARDS.GetStr("L_Begin_Pula_",  CARDS.W_L, activityDiD, Pack);
		String SS8= CARDS.GetStr ("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);
		String SSPl= CARDS.GetStr ("L_RPlay_", CARDS.W_L, activityDiD, Pack);
		String SSPa= CARDS.GetStr ("L_Pass_", CARDS.W_L, activityDiD, Pack);
		String SSsk= CARDS.GetStr ("L_SnosCards_", CARDS.W_L, activityDiD, Pack);
		String SSsr= CARDS.GetStr ("L_SnesNenu_", CARDS.W_L, activityDiD, Pack);
		String SSvk= CARDS.GetStr ("L_FromKo_", CARDS.W_L, activityDiD, Pack);
		String SSGt= CARDS.GetStr ("L_Gotovo_", CARDS.W_L, activityDiD, Pack);

		// NadoWait 1 pauses for one second and 2 for 300 ms before drawing. It is cleared after
		// use, and the pause blocks the calling thread.
		if (NadoWait == 1){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ignored) {
			}
			NadoWait = 0;
		}
		if (NadoWait == 2){
			try {
				Thread.sleep(300);
			} catch (InterruptedException ignored) {
			}
			NadoWait = 0;
		}

		// State 0 deals a new round. YY 1 also resets the scores to O_BeginScore and the pula
		// counter, and YY 2 advances the pula counter.
		if (CARDS.XX == 0){
			if(CARDS.YY==1){
				for (byte i=1; i<= 4; i++){
					Geld[i]=O_BeginScore;
				}
				CARDS.Pula=1;
			}			
			if(CARDS.YY==2){
				CARDS.Pula++;
			}
			CARDS.Names[1] = "PC";
			CARDS.Names[2] = "PC";
			CARDS.Names[3] = "PC";
			if (!GAMES.AcGameOn) {
				CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1];
			}
			if (GAMES.AcGameOn) {
				CARDS.Names[4] = GAMES.AcUser.Nick;
			}

			shuffleCards();		
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[1][i] = "##";
				CARDS.cards_j[1][i] = 99;
				CARDS.cards_k[1][i] = 99;
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[2][i] = "##";
				CARDS.cards_j[2][i] = 99;
				CARDS.cards_k[2][i] = 99;
			}			
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[3][i] = "##";
				CARDS.cards_j[3][i] = 99;
				CARDS.cards_k[3][i] = 99;
			}			
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[4][i] = "##";
				CARDS.cards_j[4][i] = 99;
				CARDS.cards_k[4][i] = 99;
			}			
			for(byte i = 1; i <= 21; i++) {
				CARDS.Bito[i] = "##";
			}
			// Seat s gets deck cards 5(s-1)+1 to 5s, so seat 3 gets d[11..15].
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[1][i] = CARDS.d[i];
				CARDS.cards_j[1][i] = CARDS.e[i];
				CARDS.cards_k[1][i] = CARDS.q[i];
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[2][i] = CARDS.d[i+5];
				CARDS.cards_j[2][i] = CARDS.e[i+5];
				CARDS.cards_k[2][i] = CARDS.q[i+5];
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[3][i] = CARDS.d[i+10];
				CARDS.cards_j[3][i] = CARDS.e[i+10];
				CARDS.cards_k[3][i] = CARDS.q[i+10];
			}
			for(byte i = 1; i <= 5; i++) {
				CARDS.cards_i[4][i] = CARDS.d[i+15];
				CARDS.cards_j[4][i] = CARDS.e[i+15];
				CARDS.cards_k[4][i] = CARDS.q[i+15];
			}
			for(byte i = 1; i <= 4; i++) {
				CARDS.Kol_Cards[i] = 5;
			}
			// Trump is the suit character of d[36], the card left showing on the deck.
			CARDS.Koz = CARDS.d[36].substring(1, 2);
			CARDS.Num_h = 1;
			CARDS.Move = false;
			CARDS.Number_Hod = 1;

			for (byte i = 1; i <= 4; i++) {
				Kol_Vz[i] = 0;
			}
			for(byte i = 1; i <= 4; i++) {
				CARDS.Karta_Hod[i] = "##";
				CARDS.Dost_Hod[i] = 99;
				CARDS.Dost_HodQ[i]=99;
				NoKoz[i] = false;
			}
			if (!GAMES.AcGameOn){
				// The first speaker rotates with the pula. For example, Kon 2 and Pula 3 give
				// 5%4+1 = 2. The result is always 1..4.
				CARDS.FHod = (byte) ((CARDS.Kon[CARDS.NPlayer]+ CARDS.Pula)%4+1);
			}
			if (GAMES.AcGameOn){
				CARDS.FHod = (byte) ((CARDS0.AcGame.KonL + CARDS.Pula)%4+1);
			}
			CARDS.Hod = CARDS.FHod;

			CARDS.RedItog = false;
			CARDS.CanToMenu=false;
			CARDS.Och = 21;
			DrawMouche=0;
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS7, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], 0, Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				// Hands are sorted and compacted by Porydok, and its KolC is taken as the card
				// count.
				Cards1 = CARDS.Porydok(CARDS.cards_i[i], CARDS.cards_j[i], CARDS.cards_k[i], (byte) 0, (byte) 1, CARDS.Koz);
				for(byte i1 = 1; i1 <= 5; i1++){
					CARDS.cards_i[i][i1] = Cards1.CaI[i1];
					CARDS.cards_j[i][i1] = Cards1.CaJ[i1];
					CARDS.cards_k[i][i1] = Cards1.CaK[i1];
					CARDS.Kol_Cards[i] = Cards1.KolC;
				}
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			CARDS.GSound="S_TasoKo";
			try {
				Thread.sleep(500);
			} catch (InterruptedException ignored) {
			}

			CARDS.Mast_Hod = "#";

			for (byte i = 1; i <= 4; i++) {
				Kol_Vz[i]=0;
				Kh[i]=0;
				KhA[i]=0;
			}
			Sost();
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			// Bidding starts at state 10+FHod. EndSay counts the answers given, starting at 1.
			CARDS.XX=(byte) (CARDS.FHod+10);
			CARDS.YY=0;
			EndSay=1;

			// keep the dealt hands to show them at the end of the round
			for (byte i = 1; i <= 4; i++) {
				for(byte i1 = 1; i1 <= 5; i1++) {
					// cards_S must already be allocated with at least 5 by 6 entries, since it is
					// indexed 1..4 by 1..5.
					cards_S[i][i1]=CARDS.cards_i[i][i1];
				}				
			}
			return BMIn;
		}

		// This waits for the start of bidding and only redraws the table.
		if (((CARDS.XX>=11)&(CARDS.XX<=14))&(CARDS.YY==0)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS7, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], 0, Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			return BMIn;
		}

		if (((CARDS.XX>=11)&(CARDS.XX<=13))&(CARDS.YY==1)){
			// A computer seat XX-10 (1 to 3) gives its answer. KhA holds the answers revealed so
			// far for the score table.
			KhA[CARDS.XX-10]=Kh[CARDS.XX-10];
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSPl, "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			byte i4=0;
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1){
					i4++;
				}
			}
			// nobody has played so far and this is the last one to speak: forced to play
			if ((i4==0)&(EndSay==4)){
				Kh[CARDS.XX-10]=1;
			}


			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			// Each block redraws the answers of the seats that spoke earlier in this round, in
			// order from FHod.
			if ((CARDS.FHod==1)&(CARDS.XX==12)){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
			}

			if ((CARDS.FHod==1)&(CARDS.XX==13)){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}			
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}			
			}

			if ((CARDS.FHod==2)&(CARDS.XX==11)){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}			
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}	
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
			}

			if ((CARDS.FHod==2)&(CARDS.XX==13)){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}			
			}

			if ((CARDS.FHod==3)&(CARDS.XX==11)){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}			
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}		
			}

			if ((CARDS.FHod==3)&(CARDS.XX==12)){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}			
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
			}

			if ((CARDS.FHod==4)&(CARDS.XX==11)){
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}			
			}

			if ((CARDS.FHod==4)&(CARDS.XX==12)){
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
			}

			if ((CARDS.FHod==4)&(CARDS.XX==13)){
				if (Kh[4]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 4);
				}
				if (Kh[4]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				}	
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}	
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
			}

			// B1 stops the pass branch from also running after XX has been advanced to the next
			// seat.
			boolean B1 = true;

			if ((B1)&(Kh[CARDS.XX-10]==1)){
				BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", CARDS.XX-10);
				CARDS.GSound="S_DiPlay";
				CARDS.XX++;
				EndSay++;
				B1=false;
				// The 300 ms pause at the start of the next frame spaces out the computer answers.
				NadoWait=2;
				// EndSay starts at 1, so it reaches 5 after the fourth answer, and bidding then
				// ends.
				if (EndSay==5) {
					CARDS.XX=25;
					CARDS.YY=1;
				}
			}

			if ((B1)&(Kh[CARDS.XX-10]==0)){
				BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", CARDS.XX-10);
				CARDS.GSound="S_DiPass";
				CARDS.XX++;
				EndSay++;
				NadoWait=2;
				if (EndSay==5) {
					CARDS.XX=25;
					CARDS.YY=1;
				}
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], KhA[i], Kol_Vz[i]);
			}
			CARDS.Invalidate=true;
			return BMIn;
		}

		// This is seat 4's bid. Pass is disabled when it holds the "Тп" card, or when it speaks
		// last after seats 1 to 3 all passed.
		if ((CARDS.XX==14)&(CARDS.YY==1)){
			boolean Pik = Is_Card("Тп", CARDS.cards_i[4]);
			boolean P1 = CARDS.FHod==1;
			P1=P1&(Kh[1]==0)&(Kh[2]==0)&(Kh[3]==0);
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSPl, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, (!Pik)&(!P1));
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);

			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], KhA[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers (BMIn, CARDS.Names[i], "y", i);
			}

			// The answers of the seats that spoke before seat 4 are shown, from FHod up to seat 3.
			if (CARDS.FHod==1){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==2){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==3){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			return BMIn;
		}

		// YY 2 means seat 4 chose to play and YY 3 means it passed. A pass leaves Kh[4] as it was.
		if ((CARDS.XX==14)&((CARDS.YY==2)|(CARDS.YY==3))){
			KhA[(CARDS.XX-10)]=Kh[(CARDS.XX-10)];
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSPl, "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);

			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4,CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}

			if (CARDS.FHod==1){
				if (Kh[1]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 1);
				}
				if (Kh[1]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 1);
				}
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==2){
				if (Kh[2]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 2);
				}
				if (Kh[2]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 2);
				}
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}	
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.FHod==3){
				if (Kh[3]==0){
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", 3);
				}	
				if (Kh[3]==1){
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", 3);
				}
			}

			if (CARDS.YY==2){
				CARDS.GSound="S_DiPlay";
				BMIn=CARDS.SayPlayers(BMIn, SSPl, "r", 4);
				Kh[4]=1;
			}

			if (CARDS.YY==3){
				CARDS.GSound="S_DiPass";
				BMIn=CARDS.SayPlayers(BMIn, SSPa, "g", 4);
			}

			// Seat numbers wrap from 4 to 1. The fourth answer makes EndSay 5 and ends bidding in
			// state 25.
			CARDS.XX++;
			if (CARDS.XX==15) {
				CARDS.XX= 11;
			}
			EndSay++;

			if (EndSay==5) {
				CARDS.XX=25;
				CARDS.YY=1;
			} else {
				NadoWait=2;
			}
			// YY is reset to 1 on both paths, so the next computer seat bids on the following
			// frame.
			CARDS.YY=1;
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], KhA[i], Kol_Vz[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);

			CARDS.Invalidate=true;
			return BMIn;
		}

		if ((CARDS.XX==25)&(CARDS.YY==1)){
			BMIn = CARDS.Popup(BMIn);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSsk, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);

			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1) {
					BMIn = CARDS.SayPlayers (BMIn, SSPl, "r", i);
				}
				if (Kh[i]==0) {
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", i);
				}
			}

			// f2 counts the seats that play. The "Ok" button is redrawn enabled only when at most
			// one seat plays.
			byte f2=0;
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1){
					f2++;
				}
			}

			if (f2<=1){
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, true);
			}
			return BMIn;
		}

		// Seat 4 uses this automatic discard only when it passed. When it plays, the next branch
		// waits for its own choice.
		if ((((CARDS.XX>=31)&(CARDS.XX<=33))&(CARDS.YY==1))|((CARDS.XX==34)&(CARDS.YY==1) & Kh[4] == 0)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSsk, "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			if ((Kh[(CARDS.XX-30)]==1)&(CARDS.FHod==(CARDS.XX-30))){
				Snos ((byte) (CARDS.XX-30), (byte)1);
			}
			if ((Kh[(CARDS.XX-30)]==1)&(CARDS.FHod!=(CARDS.XX-30))){
				Snos ((byte) (CARDS.XX-30), (byte)1);
			}
			if (Kh[(CARDS.XX-30)]==0){
				Snos ((byte) (CARDS.XX-30), (byte)0);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1) {
					BMIn = CARDS.SayPlayers (BMIn, SSPl, "r", i);
				}
				if (Kh[i]==0) {
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", i);
				}
			}
			CARDS.XX++;
			CARDS.YY=1;
			// Discarding goes round once from FHod. Wrapping back to FHod ends it in state 35.
			if (CARDS.XX==35) {
				CARDS.XX= 31;
			}
			if (CARDS.FHod==(CARDS.XX-30)){
				CARDS.XX= 35;
				CARDS.YY=1;
			}
			CARDS.Invalidate=true;
			return BMIn;
		}

		// Seat 4 plays and must pick its own discards. The "done" button stays enabled and the
		// state does not advance here.
		if ((CARDS.XX==34)&(CARDS.YY==1) & Kh[4] != 0){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSGt, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]==1) {
					BMIn = CARDS.SayPlayers(BMIn, SSPl, "r", i);
				}
				if (Kh[i]==0) {
					BMIn = CARDS.SayPlayers(BMIn, SSPa, "g", i);
				}
			}
			BMIn = CARDS.SayPlayers (BMIn, SSsr, "o", 4);
			if (CARDS.GLog!=0) {
				BMIn=DrawErMan(BMIn, activityDiD, Pack);
			}
			return BMIn;
		}

		if ((CARDS.XX==35)&(CARDS.YY==1)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SSvk, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			return BMIn;
		}

		if (((CARDS.XX>=41)&(CARDS.XX<=44))&(CARDS.YY==1)&(!CARDS.Move)){
			// A playing seat draws one card per flight and stays on this state until it holds
			// five. A passing or full seat hands over to the next seat.
			if ((Kh[(CARDS.XX-40)]==1)&(CARDS.Kol_Cards[(CARDS.XX-40)]<5)){
				// deal one card from the deck to this player
				String CaI = CARDS.d[CARDS.Och];
				byte CaJ = CARDS.e[CARDS.Och];
				CARDS.Och++;
				// Only seat 4 sees the face of a drawn card. Other seats get "00", which is drawn
				// as a card back.
				if (CARDS.XX==44) {
					CardFly = CaI;
				} else {
					CardFly = "00";
				}
				CardFlyI = CaI;
				CardFlyJ = CaJ;
				CARDS.x_FlyCard = CARDS.Xa+scale(12);
				CARDS.y_FlyCard = CARDS.Xb+scale(50);
				CARDS.x_FlyFrom = CARDS.x_FlyCard;
				CARDS.y_FlyFrom = CARDS.y_FlyCard;
				// The card lands horizontally centred on the seat's hand area. For example, Ka
				// 100, Kc 300 and WCard 60 give 100+100-30 = 170.
				CARDS.x_FlyTo = CARDS.Ka[CARDS.XX-40] + (CARDS.Kc[CARDS.XX-40]-CARDS.Ka[CARDS.XX-40])/2 - CARDS.WCard/2;
				CARDS.y_FlyTo = CARDS.Kb[CARDS.XX-40];
				CARDS.Move = true;
			} else {
				CARDS.XX++;
				if (CARDS.XX==45) {
					CARDS.XX= 41;
				}
				// Drawing goes round once from FHod. When it comes back to FHod, it ends in state
				// 45.
				if (CARDS.FHod==(CARDS.XX-40)){
					CARDS.XX= 45;
				}
				CARDS.YY=1;

				BMIn= CARDS.Popup(BMIn);
				BMIn= CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
				BMIn= CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
				BMIn= TablizaN1(BMIn, activityDiD, Pack);
				for(byte i = 1; i <= 4; i++) {
					BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
				}
				BMIn= Go_koloda(BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
				for(byte i = 1; i <= 4; i++) {
					BMIn= DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
				}
				BMIn= DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
				for(byte i = 1; i <= 4; i++) {
					BMIn= CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
				}
				CARDS.Invalidate=true;
				return BMIn;
			}
		}

		if (CARDS.XX==45 &CARDS.YY==1) {
			BMIn = CARDS.Popup(BMIn);
			String SS1 = SS;
			if (CARDS.XX==45) {
				SS1= CARDS.GetStr ("L_GameX_", CARDS.W_L, activityDiD, Pack);
			}
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, SS1, "", "", "red", 0, true);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);
			for (byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.FHod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			// Bito[21] keeps the trump card beside the twenty trick cards.
			CARDS.Bito[21] = CARDS.d[36];

			// This overwrites the snapshot taken at the deal, so the end display shows the hands
			// after discarding and drawing.
			for(byte i = 1; i <= 4; i++) {
				for(byte i1 = 1; i1 <= 5; i1++) {
					cards_S[i][i1]=CARDS.cards_i[i][i1];
				}				
			}
			return BMIn;
		}

		// This waits for seat 4 to choose a card. The state changes elsewhere.
		if ((CARDS.XX==4)&(CARDS.YY==1)){
			BMIn = CARDS.Popup(BMIn);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			byte i1;
			for(byte i = 1; i <= 4; i++) {
				if (!CARDS.Karta_Hod[i].equals("##")) {
					// Karta_Hod[i] is the i-th card of the trick and lies at seat Hod+i-1 wrapped
					// into 1..4. For example, Hod 3 and i 3 give 5, drawn at seat 1.
					i1 = (byte) (CARDS.Hod + i - 1);
					if (i1 == 5) {
						i1 = 1;
					}
					if (i1 == 6) {
						i1 = 2;
					}
					if (i1 == 7) {
						i1 = 3;
					}
					BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
				}
			}

			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			if (CARDS.GLog!=0) {
				BMIn=DrawErMan(BMIn, activityDiD, Pack);
			}
			return BMIn;
		}

		// Seats 1 to 3 choose their card through Hod_Alls. Seat 4's choice arrives in
		// CARDS.Num_Click with YY 2.
		if (((CARDS.XX==1)|(CARDS.XX==2)|(CARDS.XX==3))&(!CARDS.Move)|((CARDS.XX==4)&(CARDS.YY==2)&(!CARDS.Move))){
			// the last player to move in this trick
			if ((CARDS.Hod==1)&(Kh[4]!=0)) {
				Who_Posl=4;
			}	
			if ((CARDS.Hod==1)&(Kh[4]==0)&(Kh[3]!=0)) {
				Who_Posl=3;
			}	
			if ((CARDS.Hod==1)&(Kh[4]==0)&(Kh[3]==0)) {
				Who_Posl=2;
			}	
			if ((CARDS.Hod==2)&(Kh[1]!=0)) {
				Who_Posl=1;
			}	
			if ((CARDS.Hod==2)&(Kh[1]==0)&(Kh[4]!=0)) {
				Who_Posl=4;
			}	
			if ((CARDS.Hod==2)&(Kh[1]==0)&(Kh[4]==0)) {
				Who_Posl=3;
			}	
			if ((CARDS.Hod==3)&(Kh[2]!=0)) {
				Who_Posl=2;
			}	
			if ((CARDS.Hod==3)&(Kh[2]==0)&(Kh[1]!=0)) {
				Who_Posl=1;
			}	
			if ((CARDS.Hod==3)&(Kh[2]==0)&(Kh[1]==0)) {
				Who_Posl=4;
			}	
			if ((CARDS.Hod==4)&(Kh[3]!=0)) {
				Who_Posl=3;
			}	
			if ((CARDS.Hod==4)&(Kh[3]==0)&(Kh[2]!=0)) {
				Who_Posl=2;
			}	
			if ((CARDS.Hod==4)&(Kh[3]==0)&(Kh[2]==0)) {
				Who_Posl=1;
			}	
			byte Num_Click = 1;
			if (CARDS.XX <= 3) {
				Num_Click = Hod_Alls(CARDS.XX, CARDS.Number_Hod, CARDS.Num_h, CARDS.Mast_Hod, CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.cards_i[CARDS.XX],
					CARDS.cards_j[CARDS.XX], CARDS.Bito, CARDS.Koz, Kh[CARDS.XX], Skolko_Ost, Who_Posl);
			}
			if (CARDS.XX==4){
				// Num_Click must be a held slot in 1..5. Slot 1 is used if nothing sets it.
				Num_Click = CARDS.Num_Click;
			}
			CARDS.Karta_Hod[CARDS.Number_Hod] = CARDS.cards_i[CARDS.XX][Num_Click];
			CARDS.Dost_Hod[CARDS.Number_Hod] = CARDS.cards_j[CARDS.XX][Num_Click];
			CARDS.Dost_HodQ[CARDS.Number_Hod] = CARDS.cards_k[CARDS.XX][Num_Click];

			if (CARDS.Number_Hod == 1) {
				// The first card of a trick fixes the led suit.
				CARDS.Mast_Hod = CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2);
			}

			// The start position must be read from the hand before the card is blanked and Porydok
			// re-sorts it, because Num_Click is an index into the full, unsorted hand; doing it
			// later would fly or remove the wrong card.
			int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);
			CardFly = CARDS.Karta_Hod[CARDS.Number_Hod];
			CARDS.x_FlyCard = LKoIm[Num_Click];
			CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
			CARDS.x_FlyFrom = CARDS.x_FlyCard;
			CARDS.y_FlyFrom = CARDS.y_FlyCard;
			CARDS.x_FlyTo = CARDS.ihod[CARDS.XX];
			CARDS.y_FlyTo = CARDS.jhod[CARDS.XX];
			CARDS.cards_i[CARDS.XX][Num_Click] = "##";
			CARDS.cards_j[CARDS.XX][Num_Click]=99;
			CARDS.cards_k[CARDS.XX][Num_Click]=99;

			CARDS.Kol_Cards[CARDS.XX] --;
			CARDS.TCards1 Cards = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 1, CARDS.Koz);
			for(byte i1 = 1; i1 <= 5; i1++){
				CARDS.cards_i[CARDS.XX][i1] = Cards.CaI[i1];
				CARDS.cards_j[CARDS.XX][i1] = Cards.CaJ[i1];
				CARDS.cards_k[CARDS.XX][i1] = Cards.CaK[i1];
				// Kol_Cards ends up as the count returned by Porydok.
				CARDS.Kol_Cards[CARDS.XX] = Cards.KolC;
			}

			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i==4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}

			if (CardFly.equals("Тп")){
				// The seat that played the "Тп" card is remembered for the scoring adjustment.
				DrawMouche=CARDS.XX;
			}

			CARDS.GLog=0;
			// This branch does not return. With Move now true, the same call falls through into
			// the animation block below and draws the first step of the flight.
			CARDS.Move = true;

			// A seat is flagged when it passed, or when it followed with a card of neither the led
			// suit nor trump. The suit is the second character of the card code.
			if ((Kh[CARDS.XX]==0)|((CARDS.Number_Hod!=1)&(!CARDS.Mast_Hod.equals(CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2)))&
					(!CARDS.Karta_Hod[CARDS.Number_Hod].substring(1, 2).equals(CARDS.Koz)))){
				NoKoz[CARDS.XX] = true;
			}
		}

		if ((CARDS.XX==5)&(CARDS.YY==0)&(!CARDS.Move)){
			// send the next card of the finished trick to the winner
			for(byte i = 1; i <= 4; i++) {
				if (CARDS.Karta_Hod[i].equals("##")){
				} else {
					CARDS.YY=i;
					CardFly=CARDS.Karta_Hod[i];
					byte i1=(byte) (CARDS.HodWas+i-1);
					if (i1==5) {
						i1=1;
					} 
					if (i1==6) {
						i1=2;
					} 
					if (i1==7) {
						i1=3;
					} 
					CARDS.x_FlyCard=CARDS.ihod[i1];
					CARDS.y_FlyCard=CARDS.jhod[i1];
					CARDS.x_FlyFrom=CARDS.x_FlyCard;
					CARDS.y_FlyFrom=CARDS.y_FlyCard;

					// The collected card leaves the screen past the winner's edge: seat 1 to the
					// left, 2 to the top, 3 to the right and 4 to the bottom.
					if (CARDS.Hod==1) {
						CARDS.x_FlyTo = -CARDS.WCard;
						CARDS.y_FlyTo = CARDS.jhod[1];
					}
					if (CARDS.Hod==2) {
						CARDS.x_FlyTo = CARDS.ihod[2];
						CARDS.y_FlyTo = -CARDS.HCard;
					}
					if (CARDS.Hod==3) {
						CARDS.x_FlyTo = Wi+1;
						CARDS.y_FlyTo = CARDS.jhod[3];
					}
					if (CARDS.Hod==4) {
						CARDS.x_FlyTo = CARDS.ihod[4];
						CARDS.y_FlyTo = Hi+1;
					}
					CARDS.Karta_Hod[i]="##";
					CARDS.Dost_Hod[i]=99;
					CARDS.Dost_HodQ[i]=99;
					break;
				}
			}
			// As with playing a card, this falls through into the animation block with Move set.
			CARDS.Move = true;
		}

		if (((CARDS.XX>=1)&(CARDS.XX<=5))&(CARDS.Move)|((CARDS.XX>=41)&(CARDS.XX<=44))&(CARDS.Move)){
			BMIn = CARDS.Popup(BMIn);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], i == 4, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
			}
			if (((CARDS.XX>=1)&(CARDS.XX<=4))){
				byte i1;
				for(byte i = 1; i <= 4; i++) {
					// The card that is still flying is skipped here, because it is drawn at its
					// current animation position below.
					if (((!CARDS.Karta_Hod[i].equals("##"))&(i!=CARDS.Number_Hod))){
						i1=(byte) (CARDS.Hod+i-1);
						if (i1==5) {
							i1=1;
						} 
						if (i1==6) {
							i1=2;
						} 
						if (i1==7) {
							i1=3;
						} 
						BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
					}
				}
			}
			// Once the trick is collected, Hod holds the winner, so positions come from HodWas,
			// the leader of that trick.
			if (CARDS.XX==5){
				for(byte i = 1; i <= 4; i++) {
					if (!CARDS.Karta_Hod[i].equals("##")){
						byte i1=(byte) (CARDS.HodWas+i-1);
						if (i1==5) {
							i1=1;
						} 
						if (i1==6) {
							i1=2;
						} 
						if (i1==7) {
							i1=3;
						} 
						BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
					}
				}
			}

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, "Ok", "", "", "red", 0, false);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SSPa, "", "", "red", 0, false);
			BMIn = TablizaN1(BMIn, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}
			if (((CARDS.XX>=41)&(CARDS.XX<=44))){
				BMIn = Go_koloda (BMIn, CARDS.d[36], "##", "##", CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, CARDS.Och, CARDS.Koz, CARDS.CardN, activityDiD, Pack);
			}
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);

			// move the flying card along the line towards its target, one pixel per step
			for(byte i = 1; i <= (CARDS.O_Speed-1)*10+1; i++) {

				// The card steps one pixel along the longer axis and the other coordinate is
				// interpolated with integer division. For example, from (0,0) to (100,40), after
				// 21 steps x is 21 and y is 40*21/100 = 8.
				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.x_FlyTo>=CARDS.x_FlyFrom){
					CARDS.x_FlyCard++;
					CARDS.y_FlyCard=CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom);
				}

				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)>=Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.x_FlyTo<CARDS.x_FlyFrom){
					CARDS.x_FlyCard--;
					CARDS.y_FlyCard=CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo-CARDS.x_FlyFrom);
				}

				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.y_FlyTo>=CARDS.y_FlyFrom){
					CARDS.y_FlyCard++;
					CARDS.x_FlyCard=CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom);
				}

				if (Math.abs(CARDS.x_FlyTo-CARDS.x_FlyFrom)<Math.abs(CARDS.y_FlyTo-CARDS.y_FlyFrom) & 
						CARDS.y_FlyTo<CARDS.y_FlyFrom){
					CARDS.y_FlyCard--;
					CARDS.x_FlyCard=CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo-CARDS.y_FlyFrom);
				}

				if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
					break;
				}
			}

			if (CardFly.equals("00")) {
				BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			} else {
				BMIn = CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
			}

			// If the card has not arrived, the frame ends here and the next invalidated frame
			// continues the flight from the stored position.
			if (!((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
				try {
					Thread.sleep(3);
				} catch (InterruptedException ignored) {
				}
				CARDS.Invalidate=true;
				return BMIn;
			}

			if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
				CARDS.Move = false;
				if (((CARDS.XX>=41)&(CARDS.XX<=44))){
					CARDS.GSound="S_HodsDo";
					// The drawn card is appended after the last held card and the hand is then
					// re-sorted. Only the cards_i and cards_j entries are written here.
					CARDS.cards_i[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1] = CardFlyI;
					CARDS.cards_j[CARDS.XX-40][CARDS.Kol_Cards[CARDS.XX-40]+1] = CardFlyJ;
					CARDS.Kol_Cards[CARDS.XX-40] = (byte) (CARDS.Kol_Cards[CARDS.XX-40] + 1);
					CARDS.TCards1 Cards = CARDS.Porydok(CARDS.cards_i[CARDS.XX-40], CARDS.cards_j[CARDS.XX-40], CARDS.cards_k[CARDS.XX-40], (byte) 0, (byte) 1, CARDS.Koz);
					for(byte i1 = 1; i1 <= 5; i1++){
						CARDS.cards_i[CARDS.XX-40][i1] = Cards.CaI[i1];
						CARDS.cards_j[CARDS.XX-40][i1] = Cards.CaJ[i1];
						CARDS.cards_k[CARDS.XX-40][i1] = Cards.CaK[i1];				
						CARDS.Kol_Cards[CARDS.XX-40] = Cards.KolC;
					}
				}

				if (((CARDS.XX>=1)&(CARDS.XX<=4))){
					CARDS.GSound="S_HodsDo";
					CARDS.XX++;
					if (CARDS.XX==5){
						CARDS.XX=1;
					}
					CARDS.Number_Hod++;

					// skip players who passed
					if (Kh[CARDS.XX]==0 & CARDS.Number_Hod<=4) {
						CARDS.XX++;
						if (CARDS.XX==5){
							CARDS.XX=1;
						}
						CARDS.Number_Hod++;
					}

					if (Kh[CARDS.XX]==0 & CARDS.Number_Hod<=4) {
						CARDS.XX++;	
						if (CARDS.XX==5){
							CARDS.XX=1;
						}
						CARDS.Number_Hod++;}

					if (CARDS.Number_Hod == 5) {
						CARDS.XX = 5;
						CARDS.YY = 0;
						// HodWas keeps the trick's leader because table positions are derived from
						// the leader, while Hod is about to become the trick winner.
						CARDS.HodWas = CARDS.Hod;
						CARDS.Hod = Who_Take (CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Hod, (byte) 4);
						// Tricks are counted downward. Each trick taken lowers Kol_Vz by one, so a
						// seat with two tricks holds -2 before scoring.
						Kol_Vz[CARDS.Hod]--;
						for(byte i = 1; i <= 4; i++) {
							BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
						}						
						for(byte i = 1; i <= 4; i++) {
							// Trick n fills Bito slots 4n-3 to 4n in play order, so the third
							// trick goes to 9..12. Slot 21 is used for the trump card after
							// drawing.
							CARDS.Bito[(CARDS.Num_h-1)*4+i] = CARDS.Karta_Hod[i];
						}
						CARDS.Num_h++;
						BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, "Ok", "", "", "red", 0, true);
						return BMIn;
					}
				}

				// Cards of the finished trick are sent off one per flight until every Karta_Hod
				// slot is "##". Then the winner leads the next trick.
				if (CARDS.XX==5){
					byte i = 0;
					for(byte i1 = 1; i1 <= 4; i1++) {
						if (!CARDS.Karta_Hod[i1].equals("##")){
							i = (byte) (i+1);
						}
					}
					if (i != 0) {
						CARDS.YY=0;
					} else {
						CARDS.XX=CARDS.Hod;
						CARDS.Number_Hod=1;
						CARDS.YY=1;
						// After five tricks Num_h is 6 and the round moves to scoring.
						if (CARDS.Num_h == 6) {
							CARDS.XX=6;
							CARDS.YY=1;
						}
					}

					if (((CARDS.Number_Hod!=1)|(CARDS.XX!=4))|(CARDS.XX==6)) {
						CARDS.Invalidate = true;
					}
				}

				try {
					Thread.sleep(3);
				} catch (InterruptedException ignored) {
				}
				CARDS.Invalidate=true;
				return BMIn;
			}
		}

		// Scoring shows all hands face up, together with the cards of the last trick.
		if ((CARDS.XX==6)&(CARDS.YY>=1)){
			BMIn = CARDS.Popup(BMIn);
			for(byte i = 1; i <= 4; i++) {
				BMIn = DrawCards (BMIn, CARDS.cards_i[i], true, CARDS.TestOpenX, i, CARDS.Kol_Cards[i]);
			}
			for(byte i = 1; i <= 4; i++) {
				BMIn = CARDS.SayPlayers (BMIn, CARDS.Names[i], "y", i);
			}
			for(byte i = 1; i <= 4; i++) {
				if (!CARDS.Karta_Hod[i].equals("##")){
					byte i1=(byte) (CARDS.HodWas+i-1);
					if (i1==5) {
						i1=1;
					} 
					if (i1==6) {
						i1=2;
					} 
					if (i1==7) {
						i1=3;
					} 
					BMIn = CARDS.Card_W (BMIn, CARDS.Karta_Hod[i], CARDS.ihod[i1], CARDS.jhod[i1]);
				}
			}
			BMIn = TablizaN1 (BMIn, activityDiD, Pack);

			for(byte i = 1; i <= 4; i++) {
				// A seat that played but took no trick is charged 5 instead of a trick count.
				if ((Kh[i]==1)&(Kol_Vz[i]==0)){
					Kol_Vz[i]=5;
				}
			}

			// This adjusts the seat that played the "Тп" card. With no tricks, its 5 becomes 10
			// and stays. Otherwise it loses a further 10 when trump is "п" and 5 for any other
			// trump. For example, two tricks with another trump give -2-5 = -7.
			if (DrawMouche!=0){
				if (Kol_Vz[DrawMouche]==5) {
					Kol_Vz[DrawMouche]+=5;
				}
				if (Kol_Vz[DrawMouche]!=10) {
					if (CARDS.Koz.equals("п")) {
						Kol_Vz[DrawMouche] -= 10;
					} else {
						Kol_Vz[DrawMouche] -= 5;
					}
				}
			}

			byte z=0;
			byte z1=1;
			for(byte i = 1; i <= 4; i++) {
				if (Kh[i]!=0){
					z++;	
					z1=i;
				}
			}
			// With two or more players, every seat's Kol_Vz is added, passers included.
			if (z>=2){
				for(byte i = 1; i <= 4; i++) {
					Geld[i] += Kol_Vz[i];
				}
			}

			// A lone player gets a fixed -5 whatever tricks it took. With no players, no score
			// changes.
			if (z==1){
				Kol_Vz[z1]=-5;
				Geld[z1]=Geld[z1]+Kol_Vz[z1];
			}

			// The game is over once any running score reaches zero or below.
			boolean Vse = Geld[1]<=0;
			Vse |= Geld[2]<=0;
			Vse |= Geld[3]<=0;
			Vse |= Geld[4]<=0;

			// The result is seen from seat 4: the other three scores minus three times its own.
			// For example, 10, 12, 8 and 5 give 30 - 15 = 15.
			CARDS.Res=Geld[1]+Geld[2]+Geld[3]-Geld[4]*3;

			if ((!Vse)&(Kh[4]!=0)){
				// A positive change for seat 4 means it was charged this round.
				if (Kol_Vz[4]>0) {
					CARDS.GSound = "S_KoBadX";
				} else {
					CARDS.GSound="S_KoGutX";
				}
			}
			if (Vse){
				if (CARDS.Res<0) {
					CARDS.GSound = "S_KoBads";
				} else {
					CARDS.GSound = "S_KoGood";
				}
			}

			if (CARDS.O_SoundW) {
				try {
					Thread.sleep(700);
				} catch (InterruptedException ignored) {
				}
			}

			String SS1= CARDS.GetStr ("L_NextBullet_", CARDS.W_L, activityDiD, Pack);

			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH, SS1, "", "", "red", 0, !Vse);
			BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH, SS8, "", "", "red", 0, Vse);
			BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
			for(byte i = 1; i <= 4; i++) {
				BMIn = TabPlayers (BMIn, i, CARDS.Hod==i, Geld[i], Kh[i], Kol_Vz[i]);
			}

			if (Vse){
				// YY 2 marks a finished game and YY 1 marks a round that can be followed by
				// another.
				CARDS.YY=2;
			} else {
				CARDS.YY=1;
			}

			if (Vse){
				int resID = activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);	
				Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID); 						
				// The result frame is 256 by 166 scaled units, centred on the screen.
				c.drawBitmap(BM, null, new Rect(Wi/2-scale(128), Hi/2-scale(83), Wi/2+scale(128), Hi/2+scale(83)), paint);

				SS1= CARDS.GetStr ("L_Resul_", CARDS.W_L, activityDiD, Pack);
				BMIn = GAMES.MyWrite3D (BMIn, SS1+" "+CARDS.Res, scale(20), Color.YELLOW, 0, Wi, CARDS.Sd[2]+scale(80), (byte) 1);
			}

			if (O_ShowEnd){
				for(byte i = 1; i <= 4; i++) {
					BMIn = DrawCards (BMIn, cards_S[i], true, true, i, (byte) 5);
				}
			}
			return BMIn;
		}
		return BMIn;
	}

}
