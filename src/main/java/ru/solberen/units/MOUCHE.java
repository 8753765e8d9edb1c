package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class MOUCHE {
	public static String CardFly; 
	public static String CardFlyI;
	public static byte CardFlyJ;
	public static byte DrawMouche;
	public static int EndSay;
	public static byte Skolko_Ost;//количество карт на ТАблице - не сбрасываемая!
	public static byte Who_Posl;//сохраняет след ходящего
	public static  byte[] Kh =new byte[5];//массив игрока - 1=пасанул - не сбрасываемый !!!
	public static  byte[] KhA =new byte[5];//массив игрока - 1=пасанул показан!
	public static  byte NadoWait=0;//скоко игроков надо подождать расплаты - в случае несовпадения обнулевки
	public static  boolean[] NoKoz =new boolean[5];//массив игрока - true=в безкозыре
	public static String  Test="";
	public static byte[] Kol_Vz =new byte[5]; //массив игрока - количество взяток пеней
	public static int[] Geld =new int[5]; //массив суммы денег игроков
	//массив карт моуша
	public static String cards_S[][]=new String[5][9];
	
	/**
	 * Scales a design-pixel size by CARDS.KK and rounds; with KK 1.5, P(25) is 38.
	 */
	public static final int P(int x){return Math.round(x*CARDS.KK);}
	public static int O_BeginScore  =20;
	public static boolean O_ShowEnd  =true;
	public static int Aa = 550;
	public static int Ab = 24;
	public static int Ac = 610;
	public static int Ad = 84;
	
	public static final boolean shuffleCards(){


		int Argh=36;
		boolean Dej=false;
		int[] T=new int[73];
		int[] O=new int[73];
		// Slots 1..36 stay zero so the 36-back check below never reads before index 1, and it
		// never matches them, since draws are 1..36.
		for (int i=1;i<=Argh;i++){ //zeroing array T
			T[i]=0;
		}
		// draw a random card for each slot, redrawing while it repeats one of the previous 36
		for (int i=Argh+1;i<=Argh*2;i++){
			
			T[i]=(int)(Math.random()*Argh+1);
			Dej=(T[i]==T[i-1] |				   
				T[i]==T[i-2] | T[i]==T[i-3] | 
			    T[i]==T[i-4] | T[i]==T[i-5] | 
			    T[i]==T[i-6] | T[i]==T[i-7] | 
			    T[i]==T[i-8] | T[i]==T[i-9] | 
			    T[i]==T[i-10]| T[i]==T[i-11]| 
			    T[i]==T[i-12]| T[i]==T[i-13]|
			    T[i]==T[i-14]| T[i]==T[i-15]|
			    T[i]==T[i-16]| T[i]==T[i-17]|
			    T[i]==T[i-18]| T[i]==T[i-19]|
			    T[i]==T[i-20]| T[i]==T[i-21]|
			    T[i]==T[i-22]| T[i]==T[i-23]|
			    T[i]==T[i-24]| T[i]==T[i-25]|
			    T[i]==T[i-26]| T[i]==T[i-27]|
			    T[i]==T[i-28]| T[i]==T[i-29]|
			    T[i]==T[i-30]| T[i]==T[i-31]|
			    T[i]==T[i-32]| T[i]==T[i-33]|
			    T[i]==T[i-34]| T[i]==T[i-35]|
			    T[i]==T[i-36]);

			// A repeat steps i back so the same slot is drawn again; the loop ends only when slots
			// 37..72 hold each of 1..36 exactly once.
			if (!Dej){
			O[i]=T[i];
			}else{i--;}
		}

		// Copy the permutation down to 1..36; index 0 of CARDS.d, e and q is left untouched.
		for (int i=1;i<=Argh;i++){
			T[i]=O[i+Argh];
		}
		// Value k gives rank e = (k-1)/4+1, from 1 for sixes to 9 for the top rank, and the suit
		// letter by (k-1)%4, in the same order in every group of four; e.g. 18 gives e=5 with the
		// second suit letter. d is always rank character then suit character, which Who_Take
		// relies on; q is reset to 0 for every card.
		for (int i=1;i<=Argh;i++){
			if ((T[i]==1)){/*--6*/
				CARDS.d[i]="6\u0447";
			    CARDS.e[i]=1; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==2)){/*--6*/
			CARDS.d[i]="6\u0431";
		    CARDS.e[i]=1; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==3)){/*--6*/
			CARDS.d[i]="6\u043A";
		    CARDS.e[i]=1; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==4)){/*--6*/
			CARDS.d[i]="6\u043F";
		    CARDS.e[i]=1; 
		    CARDS.q[i]=0;
			}

			if ((T[i]==5)){/*--7*/
				CARDS.d[i]="7\u0447";
			    CARDS.e[i]=2; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==6)){/*--7*/
			CARDS.d[i]="7\u0431";
		    CARDS.e[i]=2; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==7)){/*--7*/
			CARDS.d[i]="7\u043A";
		    CARDS.e[i]=2; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==8)){/*--7*/
			CARDS.d[i]="7\u043F";
		    CARDS.e[i]=2; 
		    CARDS.q[i]=0;
			}
			
			if ((T[i]==9)){/*--8*/
				CARDS.d[i]="8\u0447";
			    CARDS.e[i]=3; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==10)){/*--8*/
			CARDS.d[i]="8\u0431";
		    CARDS.e[i]=3; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==11)){/*--8*/
			CARDS.d[i]="8\u043A";
		    CARDS.e[i]=3; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==12)){/*--8*/
			CARDS.d[i]="8\u043F";
		    CARDS.e[i]=3; 
		    CARDS.q[i]=0;
			}
			
			if ((T[i]==13)){/*--9*/
				CARDS.d[i]="9\u0447";
			    CARDS.e[i]=4; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==14)){/*--9*/
			CARDS.d[i]="9\u0431";
		    CARDS.e[i]=4; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==15)){/*--9*/
			CARDS.d[i]="9\u043A";
		    CARDS.e[i]=4; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==16)){/*--9*/
			CARDS.d[i]="9\u043F";
		    CARDS.e[i]=4; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==17)){/*--10*/
				// Tens use "1" so every code stays two characters long.
				CARDS.d[i]="1\u0447";
			    CARDS.e[i]=5; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==18)){/*--10*/
			CARDS.d[i]="1\u0431";
		    CARDS.e[i]=5; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==19)){/*--10*/
			CARDS.d[i]="1\u043A";
		    CARDS.e[i]=5; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==20)){/*--10*/
			CARDS.d[i]="1\u043F";
		    CARDS.e[i]=5; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==21)){/*--В*/
				CARDS.d[i]="\u0412\u0447";
			    CARDS.e[i]=6; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==22)){/*--В*/
			CARDS.d[i]="\u0412\u0431";
		    CARDS.e[i]=6; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==23)){/*--В*/
			CARDS.d[i]="\u0412\u043A";
		    CARDS.e[i]=6; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==24)){/*--В*/
			CARDS.d[i]="\u0412\u043F";
		    CARDS.e[i]=6; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==25)){/*--Д*/
				CARDS.d[i]="\u0414\u0447";
			    CARDS.e[i]=7; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==26)){/*--Д*/
			CARDS.d[i]="\u0414\u0431";
		    CARDS.e[i]=7; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==27)){/*--Д*/
			CARDS.d[i]="\u0414\u043A";
		    CARDS.e[i]=7; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==28)){/*--Д*/
			CARDS.d[i]="\u0414\u043F";
		    CARDS.e[i]=7; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==29)){/*--К*/
				CARDS.d[i]="\u041A\u0447";
			    CARDS.e[i]=8; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==30)){/*--К*/
			CARDS.d[i]="\u041A\u0431";
		    CARDS.e[i]=8; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==31)){/*--К*/
			CARDS.d[i]="\u041A\u043A";
		    CARDS.e[i]=8; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==32)){/*--К*/
			CARDS.d[i]="\u041A\u043F";
		    CARDS.e[i]=8; 
		    CARDS.q[i]=0;
			}
			
			
			if ((T[i]==33)){/*--Т*/
				CARDS.d[i]="\u0422\u0447";
			    CARDS.e[i]=9; 
			    CARDS.q[i]=0;
			}
			if ((T[i]==34)){/*--Т*/
			CARDS.d[i]="\u0422\u0431";
		    CARDS.e[i]=9; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==35)){/*--Т*/
			CARDS.d[i]="\u0422\u043A";
		    CARDS.e[i]=9; 
		    CARDS.q[i]=0;
			}
			if ((T[i]==36)){/*--Т*/
			CARDS.d[i]="\u0422\u043F";
		    CARDS.e[i]=9; 
		    CARDS.q[i]=0;
			}
			
			
		}
		// Always true; nothing here reports failure.
		return true;		
		
		
}
	

/**
 * Draws KolC cards of player Wh from indices 1..KolC of CardsI and of the positions from
 * DrawCardsHelp, so both need at least KolC+1 entries. Faces show when Open or Test is set, backs
 * otherwise. Callers must use the returned bitmap; with KolC 0 it is BMIn unchanged.
 */
public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC){
	int[] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], 
									CARDS.Kb[Wh], KolC);
	if (Test | Open){
		for (int i = 1; i <= KolC; i++) {
			BMIn=CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
		}
	}else{
		for (int i = 1; i <= KolC; i++) {
			BMIn=CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
			
		}
	}
		
	return BMIn;
}
	
	/**
	 * Draws the table panel: hand number out of CARDS.MaxKons, taken from CARDS0.AcGame when
	 * GAMES.AcGameOn, and the pool.
	 */
	public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack){
	    
	  Canvas c = new Canvas(BMIn);
	    Paint paint=new Paint();
	    paint.setAntiAlias( true );
	    paint.setDither(true);
		paint.setFilterBitmap(true);
		
	    String S; 
	    c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
	    //-------------------Счёт---------------------
	    S=CARDS.Kon[CARDS.NPlayer]+"";
	    if (GAMES.AcGameOn)
	    {
	    	S=CARDS0.AcGame.KonL+1+"";
	    }
	    S=    CARDS.GetStr("L_KonM_",  CARDS.W_L,  activityDiD, Pack)+": "+S+"/"+CARDS.MaxKons;
		BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb+P(25),(byte)1);
	    //------------------Пулька--------------
	    S=CARDS.GetStr("L_Pula_",  CARDS.W_L,  activityDiD, Pack)+" "+CARDS.Pula;
	    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb+P(45),(byte)1);
	    //----------------------------------
	    return BMIn;
}

/**
 * Draws player wh's panel: hand icon when Ruka, upper score Verh1, star badges and lower number
 * Niz2. CARDS.M1 in Verh1 or Niz2 means that value is not written.
 */
public static final Bitmap TabPlayers(Bitmap BMIn, byte wh, 
		boolean Ruka, int Verh1, 
		int Niz1, int Niz2)
{
	Canvas c = new Canvas(BMIn);
    Paint paint=new Paint();
    paint.setAntiAlias( true );
    paint.setDither(true);
	paint.setFilterBitmap(true);
	
	c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);
	String T="";
	// Seats 1 and 3 get the upright 20x30 hand, seats 2 and 4 the sideways 30x20 one.
	if (wh==1 & Ruka) {
	c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh]+P(22),CARDS.Tb[wh]+P(50),CARDS.Ta[wh]+P(22)+P(20),CARDS.Tb[wh]+P(50)+P(30)), paint);
	}
	if (wh==2 & Ruka) {
	c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh]+P(17),CARDS.Tb[wh]+P(55),CARDS.Ta[wh]+P(17)+P(30),CARDS.Tb[wh]+P(55)+P(20)), paint);
	}
	if (wh==3 & Ruka) {
	c.drawBitmap(CARDS.BMHandU, null, new Rect(CARDS.Ta[wh]+P(22),CARDS.Tb[wh]+P(50),CARDS.Ta[wh]+P(22)+P(20),CARDS.Tb[wh]+P(50)+P(30)), paint);
	}
	if (wh==4 & Ruka) {
	c.drawBitmap(CARDS.BMHandR, null, new Rect(CARDS.Ta[wh]+P(17),CARDS.Tb[wh]+P(55),CARDS.Ta[wh]+P(17)+P(30),CARDS.Tb[wh]+P(55)+P(20)), paint);
	}
	//----
	if (Verh1!=CARDS.M1){
	if (Verh1>0) 
	{T="+"+Verh1;}else{
	T=Verh1+"";
	}
	//-------
		if (CARDS.RedItog)
		{
		BMIn = GAMES.MyWrite(BMIn, T, P(20), Color.argb(255, 255, 0, 0), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22),(byte)1);
		}
		// This branch writes the bare number, so positive values show no plus sign.
		if (!CARDS.RedItog)
		{
		BMIn = GAMES.MyWrite(BMIn, Verh1+"", P(20), Color.argb(255, 255, 0, 255), CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22),(byte)1);
		}
	
	}
	//--Значки
	if(Niz1==2|Niz1==1) //******
			{
				  //-------------Приз---------------------
				  c.drawBitmap(CARDS.BMStarR, null, new Rect(CARDS.Ta[wh]+P(65),CARDS.Tb[wh]+P(52),CARDS.Ta[wh]+P(65)+P(25),CARDS.Tb[wh]+P(52)+P(25)), paint);
			}
	// Niz1 of 5 or 6, like DrawMouche equal to wh, puts the yellow star in the same square as the
	// red one above.
	if(Niz1==6|Niz1==5) //******
			{
				  //-------------Приз---------------------
				  c.drawBitmap(CARDS.BMStarY, null, new Rect(CARDS.Ta[wh]+P(65),CARDS.Tb[wh]+P(52),CARDS.Ta[wh]+P(65)+P(25),CARDS.Tb[wh]+P(52)+P(25)), paint);
			}
	if(DrawMouche==wh) //******
			{
				  //-------------Приз---------------------
				  c.drawBitmap(CARDS.BMStarY, null, new Rect(CARDS.Ta[wh]+P(65),CARDS.Tb[wh]+P(52),CARDS.Ta[wh]+P(65)+P(25),CARDS.Tb[wh]+P(52)+P(25)), paint);
			}	
	    //--------
	if(Niz2!=CARDS.M1){
	  BMIn = GAMES.MyWrite(BMIn, Niz2+"", P(18), Color.argb(255, 0, 0, 128), CARDS.Ta[wh]+P(105), CARDS.Ta[wh]+P(140), CARDS.Tb[wh]+P(58),(byte)1);
	}
	
 return BMIn;
}

	/**
	 * Returns the seat 1..4 that takes the trick. LKarta_Hod[1..Sk] are two-character codes in
	 * play order, [1] being the lead; LDost_Hod holds their ranks; LKoz is the trump suit letter,
	 * or "#" for none; LHod is the seat that led.
	 */
	public static final byte Who_Take(String[] LKarta_Hod, byte[] LDost_Hod, 
			String LKoz, byte LHod, byte Sk){
	    //1-ый узнаём масть 
	String MastHod;
	byte Res=0, Mj;
	
	// The suit is the second character, so every code needs at least two.
	MastHod=LKarta_Hod[1]. substring(1,2);
	Mj=Sk;
	byte   k1, k2, M1=0, M2=0;
	boolean Ch1, Ch2;	
	byte Temp1=LHod;   
	// Highest trump wins; with no trump played, the highest card of the led suit. Ties keep the
	// earlier card because the test is strictly greater. The lead always matches its own suit, so
	// M2 is at least 1 when ranks are positive.
	if (!LKoz.equals("#")){
		   k1=0;
		   k2=0;
		   for (int Ch3=1;Ch3<=Sk;Ch3++){
			    Ch1=LKarta_Hod[Ch3]. substring(1,2)
				. equals(LKoz);
				if ((LDost_Hod[Ch3]>k1)&Ch1) {k1=LDost_Hod[Ch3];k2=(byte)Ch3;}						
		   }
		   M1=0;
		   M2=0;
		    for (int ii=1;ii<=Sk;ii++) {
		     Ch2=LKarta_Hod[ii]. substring(1,2)
		     . equals(MastHod);
		     if ((LDost_Hod[ii]>M1)&Ch2){
		    	 M1=LDost_Hod[ii];
		    	 M2=(byte)ii;
		    	 }						
		   }	
		   if (k2!=0){Mj=k2;}else{Mj=M2;}
			 // Turn play position Mj into a seat by counting on from the leader and wrapping past
			 // 4: LHod 3 and Mj 4 give 6, which becomes seat 2.
			 if (LHod==1){Res=Mj;}	
			 if (LHod==2){Res=(byte)(Mj+1);
				 if (Res==5)Res=1;
			 }
			 if (LHod==3){Res=(byte)(Mj+2);
				 if (Res==5)Res=1;
				 if (Res==6)Res=2;
			 }
			 if (LHod==4){Res=(byte)(Mj+3);
				 if (Res==5)Res=1;
				 if (Res==6)Res=2;
				 if (Res==7)Res=3;
			 }
	}
	if (LKoz.equals("#")) {
		   M1=0;					   					
		    for (int ii=1;ii<=Sk;ii++) {
		     Ch2=LKarta_Hod[ii]. substring(1,2)
		     . equals(MastHod);
		     if ((LDost_Hod[ii]>M1)&Ch2){
		    	 M1=LDost_Hod[ii];
		    	 M2=(byte)ii;
		    	 }						
		   }	
		   Mj=M2;
		 if (LHod==1){Res=Mj;}	
		 if (LHod==2){Res=(byte)(Mj+1);
			 if (Res==5)Res=1;
		 }
		 if (LHod==3){Res=(byte)(Mj+2);
			 if (Res==5)Res=1;
			 if (Res==6)Res=2;
		 }
		 if (LHod==4){Res=(byte)(Mj+3);
			 if (Res==5)Res=1;
			 if (Res==6)Res=2;
			 if (Res==7)Res=3;
		 }
	}
	// the lead card is the trump ace: whoever played the ace of "п" takes the trick
	Ch2=LKarta_Hod[1]. equals("Т"+LKoz);
					
	if (Ch2) {
		byte Ch4;
		 // Reads positions 2..4 whatever Sk is, so the arrays need at least five entries; the
		 // first match overrides Res.
		 for (Ch4=2;Ch4<=4;Ch4++){
		   if (LKarta_Hod[Ch4].equals("Тп")){
		         switch (Temp1) { 
			         case 1:Res=Ch4;break;
			         case 2:Res=(byte)(Ch4+1);break;
			         case 3:Res=(byte)(Ch4+2);break;
			         case 4:Res=(byte)(Ch4+3);break;
		               }
		         if (Res==5)Res=1;
		         if (Res==6)Res=2;
		         if (Res==7)Res=3;
		         break;
		          }
		      }//for
		 }  //    if (Ch2) 			        
	return Res;	
	}
		
}
