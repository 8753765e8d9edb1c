package ru.solberen.punch36;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.BRISC;
import ru.solberen.units.BURA2;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.FOOL2;
import ru.solberen.units.FOOL3;
import ru.solberen.units.FOOL4;
import ru.solberen.units.GAMES;
import ru.solberen.units.MOUCHE;
import ru.solberen.units.NAP;
import ru.solberen.units.NINE2;
import ru.solberen.units.NINE3;
import ru.solberen.units.NINE4;
import ru.solberen.units.PUNCHX;
import ru.solberen.units.RAMS;
import ru.solberen.units.SNORE;
import ru.solberen.units.TEN2;
import ru.solberen.units.TEN3;
import ru.solberen.units.TEN4;

public class MainActivity extends Activity {

	private int S_OpenFo;
	int Mode=6;
	// 0=error screen; 1=game; 4=registration layout; 6=menu; 7=world table; 8=adv; 9=statistics;
	// 11=Keys; 21..24=account pages
	byte ModeAcc=21;
	int ModeMenu=1; // 1=main; 5=regen;
	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex="M";
	private int S_ToMenK; //Звуки
	private int S_Wrongs;
	private int S_Ding_1;
	private int S_DiN;
	private int S_DiY;
	private int S_HodBer;
	private int S_HodOtb;
	private int S_FiBest;
	private int S_FiGood;
	private int S_FiBads;
	private int S_KoGood;
	private int S_KoBads;
	private int S_DemoLi;
	byte MyStop=0;
	byte Ok12=1;
	String NAME0="Newbie";
	String NOCONNECT0="No Connect";
	
	public class GraphicsView extends View {
		int Hi;
		int Wi;
		float touchX=0.0F;
		float touchY=0.0F;
		int xBtnEr=0;
		int yBtnEr=0;
		boolean FirstInMenu=true;
		int NewMesto=0;
		
	  //===================================================
	  //The method is called automatically when performed Touch on the Screen
	  //===================================================
	  @Override
	  public boolean onTouchEvent ( MotionEvent e ) {
	    if ( e.getAction () == MotionEvent.ACTION_DOWN) {
  		  touchX = e.getX();
  		  touchY = e.getY();
  		  
  		  MyStop=0;
  		  boolean DoIt=true;
  		  boolean Hit;
  		
  		  int W=getMeasuredWidth ();
  		  int H=getMeasuredHeight ();

  		  //Fast game
	      Hit=DoIt & (Mode==-1) & (touchX>W/4) & (touchX<W*3/4) & (touchY>H*1/5);
   		  if (touchY<H*2/5 & Hit){
   			DoIt=false;
   			GAMES.Slow=false;
   			Mode=6; 
   			Zv_Sound(S_OpenFo); 
   		  }
   		  //Slow game
	      Hit=DoIt & (Mode==-1) & (touchX>W/4) & (touchX<W*3/4) & (touchY>H*3/5);
   		  if (touchY<H*4/5 & Hit){
   			DoIt=false;
   			GAMES.Slow=true;
   			Mode=6; 
   			Zv_Sound(S_OpenFo); 
   		  }

   		  //Go to Buy License and Magazin
	      Hit=DoIt & (Mode==-1) & (touchX>10.0F) & (touchX<W-10) & (touchY>H*1/20) & (touchY<H*3/20) & (GAMES.LicStat>=2);
	      if (!GAMES.LicOnLine & Hit) {
      		 DoIt=false;
      		 Zv_Sound(S_OpenFo); 
      		  
      		 String url=GAMES.LinkPay;
      		 Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
      		 myIntent.setData(Uri.parse(url));
      		 startActivity(myIntent); 
   		  }

   		  //Account
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aAcc) & (touchX<CARDS.cAcc) & (touchY>CARDS.bAcc);
   		  if (touchY<CARDS.dAcc & Hit){
   			DoIt=false;
   			Mode=ModeAcc; 
   			Zv_Sound(S_OpenFo); 
   		    if (Mode==21) {Ok12=1;setContentView(R.layout.macc);}
   		  }
	  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aEarth) & (touchX<CARDS.cEarth) & (touchY>CARDS.bEarth) & (touchY<CARDS.dEarth);
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   			Mode=7; 
   			GAMES.WTState=1;
   			Zv_Sound(S_OpenFo); 
   		  }
   		  
	      Hit=DoIt & (Mode==7) & (touchX>CARDS.aReadWTLo) & (touchX<CARDS.cReadWTLo) & (touchY>CARDS.bReadWTLo) & (touchY<CARDS.dReadWTLo);
	      if (GAMES.ShowWindows!=1 & Hit){
   		    DoIt=false;
   		    GAMES.ShowWindows=1;
   			Zv_Sound(S_OpenFo); 
   		  }

	      Hit=DoIt & (Mode==7) & (touchX>CARDS.aReadWTAn) & (touchX<CARDS.cReadWTAn) & (touchY>CARDS.bReadWTAn) & (touchY<CARDS.dReadWTAn);
	      if (GAMES.ShowWindows!=2 & Hit) {
   		    DoIt=false;
   		    GAMES.ShowWindows=2;
   			Zv_Sound(S_OpenFo); 
   		  }

	      Hit=DoIt & (Mode==7) & (touchX>CARDS.aReadWTAc) & (touchX<CARDS.cReadWTAc) & (touchY>CARDS.bReadWTAc) & (touchY<CARDS.dReadWTAc);
   		  if (GAMES.ShowWindows!=3 & Hit) {
     		  DoIt=false;
     		  GAMES.ShowWindows=3;
     		  Zv_Sound(S_OpenFo); 
    	  }
   		  
   		  if (Mode==7 & DoIt) {
     		  DoIt=false;
     		  Mode=6;
     		  Zv_Sound(S_OpenFo); 
   		  }
   		  
   		  //------------------------------------------------------------
	      //******************* Calls with Menu
	      //------------------------------------------------------------
   		
   		  //Statistics
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aStat) & (touchX<CARDS.cStat) & (touchY>CARDS.bStat) & (touchY<CARDS.dStat);
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   			Mode=9; 
   			GAMES.WTState=1;
   			Zv_Sound(S_OpenFo); 
   		  }
   		
   		  //Message Like
	      Hit=DoIt & (Mode==9) & (touchX>CARDS.aBtnLike) & (touchX<CARDS.cBtnLike) & (touchY>CARDS.bBtnLike) & (touchY<CARDS.dBtnLike);
   		  if (!CARDS.OWasLike & Hit) { // Press button
        	 DoIt=false;
        	   
       		 String T1="";
   			 boolean B=true;
   			 for (int idx=1; idx<=NewName.length(); idx++) {T1=T1+" ";}
   			 StringBuffer S1=new StringBuffer(T1);
   			  
   			 // New Name 
    		 if (NewName.length()<=1) {
    			NewName=NAME0; 
    	     }
    		 else {
    		    for (int idx=1; idx<=NewName.length(); idx++) {
    			  if (GoodSymbol2(NewName.substring(idx-1,idx))==0 |GoodSymbol2(NewName.substring(idx-1,idx))==2) {S1.setCharAt(idx-1,'_');}
    	          else {
    	        	S1.setCharAt(idx-1,NewName.charAt(idx-1));
	                B=false;
    			  } 
    			}
    	     }
             NewName=S1.substring(0, S1.length());
             if (B) {NewName=NAME0;}
    		 //Send Like In DB 
        	 GAMES.ServerWriteStat2(1,NewName);
        	 if (GAMES.WTGood) {
        	   CARDS.OWasLike=true;
        	   SaveChampions();
        	   Zv_Sound(S_ToMenK); 
        	   invalidate();
        	 }
        	 else {
    	       Zv_Sound(S_Wrongs); 
    	     }
		  }
  		
   		  //Touch outside the Like button closes the window
	      Hit=DoIt & (Mode==9) & !((touchX>CARDS.aBtnLike) & (touchX<CARDS.cBtnLike) & (touchY>CARDS.bBtnLike) & (touchY<CARDS.dBtnLike));
   		  if (Hit){
   			DoIt=false;
   			Mode=6;
   			Zv_Sound(S_OpenFo); 
   		  }

   		  //Keys
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aKeyL) & (touchX<CARDS.cKeyL) & (touchY>CARDS.bKeyL) & (touchY<CARDS.dKeyL);
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   		    Mode=11; 
   		    Ok12=1;
   		    setContentView(R.layout.mkey);
   		    Mode=11; 
   			Zv_Sound(S_OpenFo); 
   		  }
   		
   		  //20 taps on the caption switch to demo mode
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aCaption) & (touchX<CARDS.cCaption) & (touchY>CARDS.bCaption) & (touchY<CARDS.dCaption);
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   			CARDS.DeleteKey=CARDS.DeleteKey+1;
   			if (CARDS.DeleteKey==20) {
   	   		    GAMES.LicStat=3;
   	   		    GAMES.Demo=true;
   	   		    CARDS.DeleteKey=0;
   	   		    Zv_Sound(S_DemoLi); 
				GAMES.DiDKey="";
				NewName="Alex-Sample";
				SaveChampions();
   			}
   		  }
   		
	      Hit=DoIt & (Mode==6) & !((touchX>CARDS.aCaption) & (touchX<CARDS.cCaption) & (touchY>CARDS.bCaption) & (touchY<CARDS.dCaption));
   		  if (Hit){
   			CARDS.DeleteKey=0; 
   		  }
   		  
   		  //New Game
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aNewG) & (touchX<CARDS.cNewG) & (touchY>CARDS.bNewG) & (touchY<CARDS.dNewG);
   		  if (ModeMenu==1 & Hit){
   		    DoIt=false;
   		    ModeMenu=9; 
   			Zv_Sound(S_OpenFo); 
   			if (!GAMES.Slow) {
   	  		    CARDS.XMouse=(int) (touchX-P(25));
   	  		    CARDS.YMouse=(int) (touchY-P(25));
   	  		    CARDS.NMouse=1;
   			}
   		  }
     		
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnExit) & (touchX<CARDS.cBtnExit) & (touchY>CARDS.bBtnExit) & (touchY<CARDS.dBtnExit);
		  if (ModeMenu==1 & Hit){
		  	DoIt=false;
		  	System.exit(CARDS.Res);		
		  }
		   
   		  //Send to DiD
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnSend) & (touchX<CARDS.cBtnSend) & (touchY>CARDS.bBtnSend) & (touchY<CARDS.dBtnSend) & (ModeMenu==5);
		  boolean B0=GAMES.WTPlaceX.equals("-1");
		  boolean B1=GAMES.WTPlaceX.equals(NOCONNECT0);
		  B0=B1|B0;
		  if (GAMES.WTState!=2 & B0 & Hit){
     	  	DoIt=false;
     	  	GAMES.WTState=1;
		  }

   		  //Start AddDiD
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPasp) & (touchX<CARDS.cBtnPasp) & (touchY>CARDS.bBtnPasp) & (touchY<CARDS.dBtnPasp) & (ModeMenu==5);
		  if (!GAMES.WTAccount & Hit){
     	  	DoIt=false;
     		setContentView(R.layout.main);
     	   	Mode=4;
			Zv_Sound(S_OpenFo); 
		  }
		
		  //Exit from Good, Bad and Spasibo
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnExit) & (touchX<CARDS.cBtnExit) & (touchY>CARDS.bBtnExit) & (touchY<CARDS.dBtnExit);
		  if (ModeMenu>=2 & Hit){
	  		  DoIt=false;
			  Zv_Sound(S_OpenFo); 
      	  	  if (ModeMenu==4 & !GAMES.Demo) { 
      	  		ModeMenu=5;
      	  	    GAMES.WTPlaceX="-1";
      		    GAMES.WTState=0;
      		  } 
      	  	  else {ModeMenu=1;}
     	  }
  		
		  //Link from About
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aAbLink3) & (touchX<CARDS.cAbLink3) & (touchY>CARDS.bAbLink3) & (touchY<CARDS.dAbLink3);
   		  if (ModeMenu==2 & Hit){
 		  	DoIt=false;
	  		  
	  		String url=CARDS.L_Link11; // Link
	  	  	if (GAMES.N_Link==2) {url=CARDS.L_Link21;}
	  		  
	  	  	Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	  	  	myIntent.setData(Uri.parse(url));
	  	  	startActivity(myIntent); 
   		  }

   		  //Th!
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnTh) & (touchX<CARDS.cBtnTh) & (touchY>CARDS.bBtnTh) & (touchY<CARDS.dBtnTh);
   		  if (ModeMenu==2 & Hit){
		    DoIt=false;
			Zv_Sound(S_OpenFo); 
	  		  
   			String url=GAMES.LinkYandex; // Link
    		Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
 	  	  	myIntent.setData(Uri.parse(url));
	  	  	startActivity(myIntent); 
		  }

   		  //About
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnAb) & (touchX<CARDS.cBtnAb) & (touchY>CARDS.bBtnAb) & (touchY<CARDS.dBtnAb);
  		  if (ModeMenu==1 & Hit){
  		    DoIt=false;
  		    ModeMenu=2; 
    		int I=(int)(Math.random()*2+1); //Получить случ num из 1...2
   	        GAMES.N_Link=(byte) I; 
  		    Zv_Sound(S_OpenFo); 
  		  }
  		
  		  //Options
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnOp) & (touchX<CARDS.cBtnOp) & (touchY>CARDS.bBtnOp) & (touchY<CARDS.dBtnOp);
  		  if (ModeMenu==1 & Hit){
  		    DoIt=false;
  			ModeMenu=3; 
  			Zv_Sound(S_OpenFo); 
  		  }
  		
  		  //Choice of game: grid of 5 columns and 4 rows, each cell widened by P(30) on both sides
	      if (Mode==6 & DoIt && ModeMenu==9) {
   			int[] X=new int[6];
   			int[] Y=new int[5];
   			int Wx=Wi/5;
   			int Hx=(int)(0.22*Hi);
   			int I1=P(64);
   			for (int i=1; i<=5; i++) {X[i]=((i-1)*Wx+i*Wx)/2-I1/2;}
   			for (int i=1; i<=4; i++) {Y[i]=(i-1)*Hx+P(10);}
   			int J=I1+2+P(25);
    		int[] r1=new int[6];
    		int[] r2=new int[5];
    		int[] r3=new int[6];
    		int[] r4=new int[5];
   			for (int i=1; i<=5; i++) {r1[i]=(i-1)*Wx-P(30);r3[i]=i*Wx+P(30);}
   			for (int i=1; i<=4; i++) {r2[i]=Y[i]-P(10);r4[i]=Y[i]+J+P(5);}
    		
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=10;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=15;
   				NewGame();
   			}
   			if ((touchX>r1[3]) & (touchX<r3[3]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=16;
   				NewGame();
   			}
   			if ((touchX>r1[4]) & (touchX<r3[4]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=44;
   				NewGame();
   			}
   			if ((touchX>r1[5]) & (touchX<r3[5]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=45;
    			NewGame();
   			}
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[2]) & (touchY<r4[2])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=46;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[2]) & (touchY<r4[2])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=30;
   				NewGame();
   			}
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=33;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=34;
   				NewGame();
   			}
   			if ((touchX>r1[3]) & (touchX<r3[3]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=35;
   				NewGame();
   			}
   			if ((touchX>r1[4]) & (touchX<r3[4]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=2;
   				NewGame();
   			}
   			if ((touchX>r1[5]) & (touchX<r3[5]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=88;
   				NewGame();
   			}
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=4;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=54;
   				NewGame();
   			}
   			if ((touchX>r1[3]) & (touchX<r3[3]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=53;
   				NewGame();
   			}
   			if ((touchX>r1[4]) & (touchX<r3[4]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=36;
   				NewGame();
   			}
	      }	 	      
   		
	      //Back from the choice of game
	      Hit=DoIt & (Mode==6) & (ModeMenu==9) & (touchX>Wi/2-P(100)) & (touchX<Wi/2+P(100)) & (touchY>Hi-P(40));
	      if (touchY<Hi-P(10) & Hit){
   			DoIt=false;
   			Zv_Sound(S_Ding_1); // beep 
   			ModeMenu=1;
	      }
		    		  
	      //Language
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3);
	      if (CARDS.NOpt==1 & Hit){
   		    DoIt=false;
   		    CARDS.W_L+=1;
   		    if (CARDS.W_L>=3) {
    		  CARDS.W_L=0;
    		} 
   		    LoadCaption();
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  			if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }
		    		  
	      // Speed Game
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3);
	      if (CARDS.NOpt==1 & Hit){
   		    DoIt=false;
   		    CARDS.O_Speed+=1;
   		    if (CARDS.O_Speed>=16) {
   			  CARDS.O_Speed=1;
   			} 
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  		    if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }
		    		  
	      // Sound
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3);
	      if (CARDS.NOpt==1 & Hit){
    		DoIt=false;
   		    if (CARDS.O_SoundW) {
   			  CARDS.O_SoundW=false;
   			} 
   		    else {
   			  CARDS.O_SoundW=true;
   			} 
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  		    if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }
		    		  
	      //Card Set
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpBtn) & (touchX<CARDS.cOpBtn) & (touchY>CARDS.bOpBtn) & (touchY<CARDS.dOpBtn) & (ModeMenu==3);
	      if (CARDS.NOpt==2 & Hit){
   		    DoIt=false;
  		    CARDS.O_CardSet+=1;
  		    if (CARDS.O_CardSet>=8) {
  		      CARDS.O_CardSet=1; 
  		    } 
  			CARDS.LoadCards(true,CARDS.O_CardSet, CARDS.CardM, CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
  		    CARDS.LoadDeck(CARDS.O_CardBack,CARDS.WCard,CARDS.HCard, MainActivity.this, getPackageName(),true,CARDS.O_CardSet>=4);
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  		    if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }

   		  //Card back
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpBtn) & (touchX<CARDS.cOpBtn) & (touchY>CARDS.bOpBtn) & (touchY<CARDS.dOpBtn) & (ModeMenu==3);
    	  if (CARDS.NOpt==3 & Hit){
    		  DoIt=false;
        	  CARDS.O_CardBack=CARDS.O_CardBack+1;
      	      if (CARDS.O_CardBack>=22) {CARDS.O_CardBack=1; } 
  		      CARDS.LoadDeck(CARDS.O_CardBack,CARDS.WCard,CARDS.HCard, MainActivity.this, getPackageName(),true,CARDS.O_CardSet>=4);
  	          SaveChampions();
  	          Zv_Sound(S_Ding_1); // beep 
  	  		  if (!GAMES.Slow) {
  	  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  	  		    CARDS.NMouse=1;
  	  		  }
    	  }
    	
	      // Punch
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==2 & Hit){ //Short Game only
      		DoIt=false;
   	  	    if (PUNCHX.O_Short){ 
   	  		  PUNCHX.O_Short=false;
   	  		} 
      		else {
   	  	  	  PUNCHX.O_Short=true;
   	  		} 
      		if (PUNCHX.O_Short) {
   			  PUNCHX.MaxDes=9;
   			} 
      		else {
   			  PUNCHX.MaxDes=21;
   			} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }

	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==2 & Hit){ //Minus 20
      		DoIt=false;
   	  	    if (PUNCHX.O_Minus20){ 
   	  		  PUNCHX.O_Minus20=false;
   	  		} 
      		else {
   	  	  	  PUNCHX.O_Minus20=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }

	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==2 & Hit){ //Plus 20
      		DoIt=false;
   	  	    if (PUNCHX.O_Plus20){ 
   	  		  PUNCHX.O_Plus20=false;
   	  		} 
      		else {
   	  	  	  PUNCHX.O_Plus20=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==4 & Hit){ //Obyzatelno Obyz1
      		DoIt=false;
   	  	    if (SNORE.O_Obyz1){
   	  		  SNORE.O_Obyz1=false;
   	  		} 
      		else {
   	  	  	  SNORE.O_Obyz1=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==4 & Hit){ //End Shows
      		DoIt=false;
   	  	    if (SNORE.O_ShowEnd){ 
   	  		  SNORE.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  SNORE.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==10 & Hit){ //Peresdacha
      		DoIt=false;
   	  	    if (FOOL2.O_Peresdacha){ 
   	  		  FOOL2.O_Peresdacha=false;
   	  		} 
      		else {
   	  	  	  FOOL2.O_Peresdacha=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==10 & Hit){ //Pay 6 R
      		DoIt=false;
   	  	    if (FOOL2.O_PayIf6){ 
   	  		  FOOL2.O_PayIf6=false;
   	  		} 
      		else {
   	  	  	  FOOL2.O_PayIf6=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
	  		    CARDS.XMouse=(int) (touchX-P(25));
	  		    CARDS.YMouse=(int) (touchY-P(25));
	  		    CARDS.NMouse=1;
			}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==10 & Hit){ //Hints 
	  		DoIt=false;
 	  		if (FOOL2.O_Hints){
 	  		  FOOL2.O_Hints=false;
 	  		} 
	  		else {
 	  	  	  FOOL2.O_Hints=true;
 	  		} 
	  		SaveChampions();
            Zv_Sound(S_Ding_1); // beep 
	  		if (!GAMES.Slow) {
  		    	CARDS.XMouse=(int) (touchX-P(25));
  		    	CARDS.YMouse=(int) (touchY-P(25));
  		    	CARDS.NMouse=1;
			}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==15 & Hit){ //Peresdacha
      		DoIt=false;
   	  	    if (FOOL3.O_Peresdacha){ 
   	  		  FOOL3.O_Peresdacha=false;
   	  		} 
      		else {
   	  	  	  FOOL3.O_Peresdacha=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==15 & Hit){ //Learn
    	  		DoIt=false;
    	  	    if (FOOL3.O_DurakaLearn){ 
    	  		  FOOL3.O_DurakaLearn=false;
    	  		} 
    	 		else {
    	  	  	  FOOL3.O_DurakaLearn=true;
    	  		}
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==15 & Hit){ //Otboi 5
    	  		DoIt=false;
    	  	    if (FOOL3.O_FOtboi5){ 
    	  		  FOOL3.O_FOtboi5=false;
    	  		} 
    	 		else {
    	  	  	  FOOL3.O_FOtboi5=true;
    	  		}
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==16 & Hit){ //Peresdacha
      		DoIt=false;
   	  	    if (FOOL4.O_Peresdacha){ 
   	  		  FOOL4.O_Peresdacha=false;
   	  		} 
      		else {
   	  	  	  FOOL4.O_Peresdacha=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==16 & Hit){ //Hod Golovoi 
    	  		DoIt=false;
    	  	    FOOL4.O_FHod++;
    	      	if (FOOL4.O_FHod>=3) {FOOL4.O_FHod=1; } 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==16 & Hit){ //5 Gol Otb 
    		DoIt=false;
   	  	    if (FOOL4.O_FOtboi5){ 
   	  		  FOOL4.O_FOtboi5=false;
   	  		} 
      		else {
   	  	  	  FOOL4.O_FOtboi5=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==30 & Hit){ //K
      		DoIt=false;
   	  	    if (BURA2.Kozel==3){
   	  		  BURA2.Kozel=4;
   	  		} 
      		else {
   	  	  	  BURA2.Kozel=3;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==33 & Hit){ //6Cards
    		DoIt=false;
 	  	    if (TEN2.O_6Cards){ 
 	  		  TEN2.O_6Cards=false;
 	  		} 
    		else {
 	  	  	  TEN2.O_6Cards=true;
	  		}
    		SaveChampions();
	        Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
    		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
    	  if (CARDS.CardN==34 & Hit){ //6Cards
    	  	DoIt=false;
    	  	if (TEN3.O_6Cards){ 
    	  	  TEN3.O_6Cards=false;
    	  	} 
    		else {
    	  	  TEN3.O_6Cards=true;
    		} 
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
   		    if (!GAMES.Slow) {
   		  		    CARDS.XMouse=(int) (touchX-P(25));
   		  		    CARDS.YMouse=(int) (touchY-P(25));
   		  		    CARDS.NMouse=1;
    		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==35 & Hit){ //Wh4Show
 			DoIt=false;
 	  		if (TEN4.Wh4ShowAll){ 
 	  		  TEN4.Wh4ShowAll=false;
 	  		} 
   			else {
 	  	  	   TEN4.Wh4ShowAll=true;
	  		}
   			SaveChampions();
   	        Zv_Sound(S_Ding_1); // beep 
   			if (!GAMES.Slow) {
   	  		    CARDS.XMouse=(int) (touchX-P(25));
   	  		    CARDS.YMouse=(int) (touchY-P(25));
   	  		    CARDS.NMouse=1;
   			}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==36 & Hit){ //Scores
	        DoIt=false;
      		RAMS.O_BeginScore=RAMS.O_BeginScore+50;
      		if (RAMS.O_BeginScore==250) {RAMS.O_BeginScore=100;} 
     		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==36 & Hit){ //End Show
      		DoIt=false;
   	  	    if (RAMS.O_ShowEnd){ 
   	  		  RAMS.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  RAMS.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
      	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
			    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==44 & Hit){ //ShowCards
      		DoIt=false;
   	  	    if (NINE2.O_ShowCards){ 
   	  		  NINE2.O_ShowCards=false;
   	  		} 
      		else {
   	  	  	  NINE2.O_ShowCards=true;
  	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
	      		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==45 & Hit){ //ShowCards
      		DoIt=false;
   	  	    if (NINE3.O_ShowCards){ 
   	  		  NINE3.O_ShowCards=false;
   	  		} 
      		else {
   	  	  	  NINE3.O_ShowCards=true;
  	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
			    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==46 & Hit){ //ShowCards
      		DoIt=false;
   	  	    if (NINE4.O_ShowCards){ 
   	  		  NINE4.O_ShowCards=false;
   	  		}
      		else {
   	  	  	  NINE4.O_ShowCards=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
      		}
	      }
	      		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==53 & Hit) { //Scores
	        DoIt=false;
	        MOUCHE.O_BeginScore+=5;
	      	if (MOUCHE.O_BeginScore==35) { MOUCHE.O_BeginScore=20; } 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==53 & Hit){ //ShowEnd
      		DoIt=false;
   	  	    if (MOUCHE.O_ShowEnd){ 
   	  		  MOUCHE.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  MOUCHE.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==54 & Hit){ //ShowEnd
      		DoIt=false;
   	  	    if (NAP.O_ShowEnd){ 
   	  		  NAP.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  NAP.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==88 & Hit){ //Black H
      		DoIt=false;
   	  	    if (BRISC.O_BlackHand){ 
   	  		  BRISC.O_BlackHand=false;
   	  		} 
      		else {
   	  	  	  BRISC.O_BlackHand=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==88 & Hit){ //2 channels
      		DoIt=false;
   	  	    if (BRISC.O_Chan2){ 
   	  		  BRISC.O_Chan2=false;
   	  		} 
      		else {
   	  	  	  BRISC.O_Chan2=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
	      		  
	      //Select table
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3);
	      if (CARDS.NOpt==5 & Hit){ //Worktop
   		    DoIt=false;
    		CARDS.O_BG=CARDS.O_BG+7;
    		if (CARDS.O_BG>=22) {CARDS.O_BG=CARDS.O_BG-21;} 
    		CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3);
	      if (CARDS.NOpt==5 & Hit){ //Worktop
   		    DoIt=false;
    		CARDS.O_BG=CARDS.O_BG+1;
    		if (CARDS.O_BG==8) {CARDS.O_BG=1;} 
    		if (CARDS.O_BG==15) {CARDS.O_BG=8;} 
    		if (CARDS.O_BG==22) {CARDS.O_BG=15;} 
    		if (CARDS.O_BG>=23) {CARDS.O_BG=1;} 
    		CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      //Select print
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3);
	      if (CARDS.NOpt==5 & Hit){ //Print
    		DoIt=false;
    		CARDS.O_Table=!CARDS.O_Table ;
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }

	      // <<
		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpArL) & (touchX<CARDS.cOpArL) & (touchY>CARDS.bOpArL) & (touchY<CARDS.dOpArL) & (ModeMenu==3) & (CARDS.NOpt>=2);
		  if (CARDS.NOpt<=5 & Hit){
		  	DoIt=false;
		  	CARDS.NOpt=CARDS.NOpt-1;
			Zv_Sound(S_OpenFo); 
			if (!GAMES.Slow) {
	  		    CARDS.XMouse=(int) (touchX-P(25));
	  		    CARDS.YMouse=(int) (touchY-P(25));
	  		    CARDS.NMouse=1;
			}
		  }

	      // >>
		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpArR) & (touchX<CARDS.cOpArR) & (touchY>CARDS.bOpArR) & (touchY<CARDS.dOpArR) & (ModeMenu==3) & (CARDS.NOpt>=1);
		  if (CARDS.NOpt<=4 & Hit){
		  	DoIt=false;
		  	CARDS.NOpt=CARDS.NOpt+1;
			Zv_Sound(S_OpenFo); 
			if (!GAMES.Slow) {
	  		    CARDS.XMouse=(int) (touchX-P(25));
	  		    CARDS.YMouse=(int) (touchY-P(25));
	  		    CARDS.NMouse=1;
			}
		  }
		  
	      // Player1
   		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl1) & (touchX<CARDS.cBtnPl1) & (touchY>CARDS.bBtnPl1) & (touchY<CARDS.dBtnPl1);
   		  if (ModeMenu==1 & Hit){
	  		DoIt=false;
 			CARDS.NPlayer=1;
 			String Str=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs

   		    if (CARDS.Players[CARDS.NPlayer][1].equals(Str) | GAMES.Demo) {
   	  		  setContentView(R.layout.main);
   			  Mode=4; 
      		  Zv_Sound(S_OpenFo); 
			}
			else {Mode=1;} //Start New Game
			//Novichok penalty
    		if (!GAMES.Demo){
    		  CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;
    		  CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer]+"";
    		  String Save1=CARDS.Players[CARDS.NPlayer][1];
    		  String Save2=CARDS.Players[CARDS.NPlayer][2];
    		  String Save3=CARDS.Players[CARDS.NPlayer][3];
    		  CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
    		  CARDS.Players[CARDS.NPlayer][2]="0";
    		  CARDS.Players[CARDS.NPlayer][3]="0";
    		  SaveChampions();
    		  CARDS.Players[CARDS.NPlayer][1]=Save1;
    		  CARDS.Players[CARDS.NPlayer][2]=Save2;
    		  CARDS.Players[CARDS.NPlayer][3]=Save3;
    		}
   			CARDS.XX=0;
   			CARDS.YY=1;
     		if (CARDS.O_Table) {
   	    	   CARDS.LoadTable(Wi,Hi, MainActivity.this,getPackageName()); 
  			}
  			FreeMenu();
  	  		CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   		  }
		   
	      // Player2
   		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl2) & (touchX<CARDS.cBtnPl2) & (touchY>CARDS.bBtnPl2) & (touchY<CARDS.dBtnPl2);
   		  if (ModeMenu==1 & Hit) {
	  		DoIt=false;
		  	CARDS.NPlayer=2;
			String Str=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs

   		    if (CARDS.Players[CARDS.NPlayer][1].equals(Str) | GAMES.Demo) {
   	  	  	  setContentView(R.layout.main);
    		  Mode=4; 
      	  	  Zv_Sound(S_OpenFo); 
			}
			else {Mode=1;}
		  	//Novichok penalty
    		if (!GAMES.Demo){
    		  CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;
    		  CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer]+"";
    		  String Save1=CARDS.Players[CARDS.NPlayer][1];
    		  String Save2=CARDS.Players[CARDS.NPlayer][2];
    		  String Save3=CARDS.Players[CARDS.NPlayer][3];
    		  CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
    		  CARDS.Players[CARDS.NPlayer][2]="0";
    		  CARDS.Players[CARDS.NPlayer][3]="0";
    		  SaveChampions();
    		  CARDS.Players[CARDS.NPlayer][1]=Save1;
    		  CARDS.Players[CARDS.NPlayer][2]=Save2;
    		  CARDS.Players[CARDS.NPlayer][3]=Save3;
    		}
   			CARDS.XX=0;
   			CARDS.YY=1;
     		if (CARDS.O_Table) {
   		      CARDS.LoadTable(Wi,Hi, MainActivity.this,getPackageName()); 
  			}
  			FreeMenu();
  	  		CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   		   }

	      // Player3
   		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl3) & (touchX<CARDS.cBtnPl3) & (touchY>CARDS.bBtnPl3) & (touchY<CARDS.dBtnPl3) & (ModeMenu==1);
   		  if (GAMES.AcOpen<=2 & Hit) {
	  		DoIt=false;
 			CARDS.NPlayer=3;
			String Str=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs

   		    if (CARDS.Players[CARDS.NPlayer][1].equals(Str) | GAMES.Demo) {
   	  		  setContentView(R.layout.main);
   			  Mode=4; 
        	  Zv_Sound(S_OpenFo); 
			}
			else {Mode=1;} //Start New Game
			//Novichok penalty
    		if (!GAMES.Demo){
    		  CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;
    		  CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer]+"";
    		  String Save1=CARDS.Players[CARDS.NPlayer][1];
    		  String Save2=CARDS.Players[CARDS.NPlayer][2];
    		  String Save3=CARDS.Players[CARDS.NPlayer][3];
    		  CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
    		  CARDS.Players[CARDS.NPlayer][2]="0";
    		  CARDS.Players[CARDS.NPlayer][3]="0";
    		  SaveChampions();
    		  CARDS.Players[CARDS.NPlayer][1]=Save1;
    		  CARDS.Players[CARDS.NPlayer][2]=Save2;
    		  CARDS.Players[CARDS.NPlayer][3]=Save3;
    		}
   			CARDS.XX=0;
   			CARDS.YY=1;
     		if (CARDS.O_Table) {
   	    	  CARDS.LoadTable(Wi,Hi, MainActivity.this,getPackageName()); 
  			}
  			FreeMenu();
  	  		CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   		  }
   		  
	      // Player3 with an open account
          Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl3) & (touchX<CARDS.cBtnPl3) & (touchY>CARDS.bBtnPl3) & (touchY<CARDS.dBtnPl3) & (ModeMenu==1);
   		  if (GAMES.AcOpen==3 & Hit) {
	  		DoIt=false;
  	  		Zv_Sound(S_OpenFo); 
	  		
	  		CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
	  		Boolean InfoGGood1=false;
	  		if (CARDS0.WTGood) {InfoGGood1=true;}
	  		boolean Bo=false;
	  		if (InfoGGood1) { //Reading ok
	          int SaveK=CARDS0.AcGame.Kon;
	          double SaveR=CARDS0.AcGame.Rating;
	  		  CARDS0.AcGame.Kon=CARDS0.AcGame.Kon+CARDS.MaxNet;
	  		  CARDS0.AcGame.Rating=GAMES.AcRatingDown(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,CARDS.MaxNet,CARDS.CrushAc,CARDS.MaxKons);
	     	  int SaveKonL=CARDS0.AcGame.KonL;
	     	  int SaveScore=CARDS0.AcGame.Score;
	     	  CARDS0.AcGame.KonL=0;
	     	  CARDS0.AcGame.Score=0;
	  		  CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); //Write DiD
 	  		  Bo=CARDS0.WTGood;
	  		  if (!Bo) { 
		  		CARDS0.AcGame.Kon=SaveK;
		  		CARDS0.AcGame.Rating=SaveR;
 		      }
	     	  CARDS0.AcGame.KonL=SaveKonL;
	     	  CARDS0.AcGame.Score=SaveScore;
	  		}

  			GAMES.AcGameOn=Bo;
  			if (Bo) {
  	  		  Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",CARDS.W_L), Toast.LENGTH_LONG); //Connect and Load ok
      		  toast.show();
         	  CARDS.NPlayer=3;
   			  Mode=1; 
			  CARDS.XX=0;
			  CARDS.YY=1;
			  FreeMenu();
			  CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   			}
  	  	    if (!Bo) {
  	  	      Toast toast = Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG); //No connect
      		  toast.show();  				
			}
		  }
  		  
   		  //-----------------------------------------------------------
   		  //********************* MENU 6
   		  //-----------------------------------------------------------
     		
   		  //About the Game
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aHelp) & (touchX<CARDS.cHelp) & (touchY>CARDS.bHelp);
	      if (touchY<CARDS.dHelp & Hit){
	  		DoIt=false;
 		    int ii;
			ii=(int) (Math.random()*2+1); //Получить случ 1 num из 1...2
	  		String url="";
	  		if (ii==1){url="http://www.site-one.example/progr/cards.html#Label_Zole"; } 
	  		if (ii==2){url="http://www.site-two.example/progr/cards.php#Label_Zole"; } 
	  		Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	  		myIntent.setData(Uri.parse(url));
	  	  	startActivity(myIntent); 
		  }
    			
		 //About the Author
	     Hit=DoIt & (Mode==6) & (touchX>CARDS.aMyAdv) & (touchX<CARDS.cMyAdv) & (touchY>CARDS.bMyAdv);
	     if (touchY<CARDS.dMyAdv & Hit){
	  		DoIt=false;
	  		Mode=8; 
  	  		Zv_Sound(S_OpenFo); 
		 }
    		
    	 //-----------------------------------------------------------
   		 //********************* MENU 8
   		 //-----------------------------------------------------------
    		  
    	 //OK
         Hit=DoIt & (Mode==8) & (touchX>CARDS.aBtnExit) & (touchX<CARDS.cBtnExit) & (touchY>CARDS.bBtnExit);
         if (touchY<CARDS.dBtnExit & Hit){
	  	   DoIt=false;
  		   Mode=6; 
  		   Zv_Sound(S_OpenFo); 
		 }
    		
    	 //Adv link 1
         Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv1But) & (touchX<CARDS.cAdv1But) & (touchY>CARDS.bAdv1But);
         if (touchY<CARDS.dAdv1But & Hit){
	  	   DoIt=false;
    	   String URL=getString(getResources().getIdentifier("L_Adv1_L","string", getPackageName()));
	       Intent myIntent = new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	       myIntent.setData(Uri.parse(URL));
	       startActivity(myIntent); 
		 }
    		
    	//Adv link 2
        Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv2But) & (touchX<CARDS.cAdv2But) & (touchY>CARDS.bAdv2But);
        if (touchY<CARDS.dAdv2But & Hit){
	  	  DoIt=false;
     	  String URL=getString(getResources().getIdentifier("L_Adv2_L","string", getPackageName()));
	      Intent myIntent = new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	      myIntent.setData(Uri.parse(URL));
	      startActivity(myIntent);
		 }
    		
    	//Adv link 3
        Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv3But) & (touchX<CARDS.cAdv3But) & (touchY>CARDS.bAdv3But);
        if (touchY<CARDS.dAdv3But & Hit){
          DoIt=false;
          String URL=getString(getResources().getIdentifier("L_Adv3_L","string", getPackageName()));
          Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
          myIntent.setData(Uri.parse(URL));
          startActivity(myIntent);
		}

    	//Adv link 4
        Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv4But) & (touchX<CARDS.cAdv4But) & (touchY>CARDS.bAdv4But);
        if (touchY<CARDS.dAdv4But & Hit){
          DoIt=false;
          String URL=getString(getResources().getIdentifier("L_Adv4_L","string", getPackageName()));
          Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
          myIntent.setData(Uri.parse(URL));
          startActivity(myIntent);
		}
    		
   		//-----------------------------------------------------------
   		//********************** Touch to game 2 Punch
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==2) & DoIt;
   		if (Mode==1 & Hit){
   		  PUNCHX.TPunchXTouch  Result=new PUNCHX.TPunchXTouch();
   		  Result=PUNCHX.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure 
   	  	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}
		}
   		
    	//-----------------------------------------------------------
   		//********************** Touch to game 4 Snore
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==4) & DoIt;
   		if (Mode==1 & Hit){
   		  SNORE.TSnoreTouch  Result=new SNORE.TSnoreTouch();
   		  Result=SNORE.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   		  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
    	//-----------------------------------------------------------
   		//********************** Touch to game 10 Fool2
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==10) & DoIt;
   		if (Mode==1 & Hit){
   	   	  FOOL2.TFool2Touch  Result=new FOOL2.TFool2Touch();
   	   	  Result=FOOL2.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer);}; 
   	  	  if (Result.GSound.equals("S_HodOtb")) {Zv_Sound(S_HodOtb);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 15 Fool3
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==15) & DoIt;
   		if (Mode==1 & Hit){
   	   	  FOOL3.TFool3Touch  Result=new FOOL3.TFool3Touch();
   	   	  Result=FOOL3.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 16 Fool4
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==16) & DoIt;
   		if (Mode==1 & Hit){
   	   	  FOOL4.TFool4Touch  Result=new FOOL4.TFool4Touch();
   	   	  Result=FOOL4.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 30 K
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==30) & DoIt;
   		if (Mode==1 & Hit){
   	   	  BURA2.TBura2Touch  Result=new BURA2.TBura2Touch();
   	   	  Result=BURA2.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
    	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 33 10
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==33) & DoIt;
   		if (Mode==1 & Hit){
   	   	  TEN2.TTen2Touch  Result=new TEN2.TTen2Touch();
   	   	  Result=TEN2.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}; 
   	  	  if (Result.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 34 11
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==34) & DoIt;
   		if (Mode==1 & Hit){
   	   	  TEN3.TTen3Touch  Result=new TEN3.TTen3Touch();
   	   	  Result=TEN3.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}; 
   	  	  if (Result.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}; 
		}
   	
   		//-----------------------------------------------------------
   		//********************** Touch to game 35 12
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==35) & DoIt;
   		if (Mode==1 & Hit){
   	   	  TEN4.TTen4Touch  Result=new TEN4.TTen4Touch();
   	   	  Result=TEN4.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}; 
   	  	  if (Result.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 36 Ram7
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==36) & DoIt;
   		if (Mode==1 & Hit){
   	   	  RAMS.TRamsTouch  Result=new RAMS.TRamsTouch();
   	   	  Result=RAMS.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		//-----------------------------------------------------------
   		//********************** NINE2 (Nine)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==44) & (Mode==1) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NINE2.TNine2Touch  Result=new NINE2.TNine2Touch();
   	   	  Result=NINE2.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); }; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer); };
		}

   		//-----------------------------------------------------------
   		//********************** NINE3 (Nine)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==45) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NINE3.TNine3Touch  Result=new NINE3.TNine3Touch();
   	   	  Result=NINE3.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); }; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer); };
		}

   		//-----------------------------------------------------------
   		//********************** NINE4 (Nine)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==46) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NINE4.TNine4Touch  Result=new NINE4.TNine4Touch();
   	   	  Result=NINE4.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); }; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer); };
		}
   		
   		//-----------------------------------------------------------
   		//********************** MOUCHE (Mouche13)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==53) & DoIt;
   		if (Mode==1 & Hit){
   	   	  MOUCHE.TMoucheTouch  Result=new MOUCHE.TMoucheTouch();
   	   	  Result=MOUCHE.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); };
		}
   		
   		//-----------------------------------------------------------
   		//********************** NAP (Nap14)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==54) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NAP.TNapTouch  Result=new NAP.TNapTouch();
   	   	  Result=NAP.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); };
		}
   		
   		//-----------------------------------------------------------
   		//********************** BRISC (Brisc22)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==88) & DoIt;
   		if (Mode==1 & Hit){
   	   	  BRISC.TBriscTouch  Result=new BRISC.TBriscTouch();
   	   	  Result=BRISC.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); };
		}
   		
   		//-----------------------------------------------------------
   		//******************** Popup Menu
   		//-----------------------------------------------------------
   		Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupMenu) & (touchX<CARDS.cPopupMenu) & (touchY>CARDS.bPopupMenu) & (touchY<CARDS.dPopupMenu);
   	    if (!GAMES.AcGameOn & Hit) { // - menu
	  		DoIt=false;
            Mode=6; //Close Popup
    	  	FirstInMenu=true;
  	    	if (!GAMES.Demo) {	        		    	  	
  	    		CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
  	    		CARDS.Players[CARDS.NPlayer][2]="0";
  	    		CARDS.Players[CARDS.NPlayer][3]="0";
  	    		CARDS.Sco[CARDS.NPlayer]=0;
  	    	    CARDS.Kon[CARDS.NPlayer]=0;
    	  	}
   	    	CARDS.FreeCards(CARDS.CardM,CARDS.CardN);
   	    	CARDS.LoadCards(true,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
    	   	LoadMenu();
    		if (CARDS.O_Table) {
  			  CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
  			}
            Zv_Sound(S_OpenFo);
  	    }

   	    Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupMenu) & (touchX<CARDS.cPopupMenu) & (touchY>CARDS.bPopupMenu);
   	    if (touchY<CARDS.dPopupMenu & Hit & GAMES.AcGameOn) { // - menu
    		Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",CARDS.W_L), Toast.LENGTH_LONG);
    		toast.show();
   	    }
    	
   		Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupClose) & (touchX<CARDS.cPopupClose) & (touchY>CARDS.bPopupClose) & (touchY<CARDS.dPopupClose);
   	    if (!GAMES.AcGameOn & Hit) { // - close
	  		DoIt=false;
	  		System.exit(CARDS.Res);	
    	} 
   		
    	Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupClose) & (touchX<CARDS.cPopupClose) & (touchY>CARDS.bPopupClose);
    	if (touchY<CARDS.dPopupClose & Hit & GAMES.AcGameOn) { // - close
    		  Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",CARDS.W_L), Toast.LENGTH_LONG);
       		  toast.show();    		
    	}
   		
    	//-----------------------------------------------------------
   		//******************** Popup Window Button OK
   		//-----------------------------------------------------------
	    boolean BBB=DoIt & (Mode==1) & (touchX>CARDS.xBtn8) & (touchX<CARDS.xBtn8+CARDS.KnopL) & (touchY>CARDS.yBtn8) & (touchY<CARDS.yBtn8+CARDS.KnopH);
	    if(CARDS.CardN==2) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
	    if(CARDS.CardN==4) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & SNORE.Can8;}
	    if(CARDS.CardN==10) {
	 		BBB=BBB & ((CARDS.XX==5) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
	    if(CARDS.CardN==15) {
	 		BBB=BBB & ((CARDS.XX==16) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
	    if(CARDS.CardN==16) {
    		BBB=BBB & ((CARDS.XX==16) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
	    if(CARDS.CardN==30) {   			
	 		BBB=BBB & ((CARDS.XX==5) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
		if(CARDS.CardN==33) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
		if(CARDS.CardN==34) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
		if(CARDS.CardN==35) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
		if(CARDS.CardN==36) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==2);}
		if(CARDS.CardN==44){
			BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
		}
	    if(CARDS.CardN==45){
		  BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
	    }
	    if(CARDS.CardN==46){
		  BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
	    }
		if(CARDS.CardN==53) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==2);}
	    if(CARDS.CardN==54) {
	      BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
	    }
	    if(CARDS.CardN==88){
	      BBB=BBB & ((CARDS.XX==5) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
		if (BBB) { //BACK TO MENU
      	  	DoIt=false;
     	  	Mode=6; //Close Popup
     	  	FirstInMenu=true;
     	    Zv_Sound(S_OpenFo); 
     	    int SaveRes=CARDS.Res;
     	    // Register Statistics
     	    GAMES.NullStat();
     	    if(CARDS.CardN==2 || CARDS.CardN==33 || CARDS.CardN==34 || CARDS.CardN==35 || CARDS.CardN==36 || CARDS.CardN==53) { GAMES.Stat[1]=1;}
       	    else { GAMES.Stat[1]=CARDS.Pula; }
      		boolean X1= !GAMES.AcGameOn & CARDS.Kon[CARDS.NPlayer]>=CARDS.MaxKons & !GAMES.Demo;
      		X1 = (GAMES.AcGameOn & CARDS0.AcGame.KonL+CARDS.MaxNet>=CARDS.MaxKons) | X1;
       	    if(X1) {GAMES.Stat[2]=1;}
       	    if(CARDS.Res>0) GAMES.Stat[3]=CARDS.Res;
       	    if(CARDS.Res<0) GAMES.Stat[4]=-CARDS.Res;
       	    GAMES.ServerWriteStat3(GAMES.Stat); //results
      		boolean ACCOUNT=GAMES.AcOpen==3 & GAMES.AcGameOn;
    		
    	  	//-------------------------------------
    	  	//Then Add CARDS.Res to the scores
    	  	//-------------------------------------
    	    if(ACCOUNT) {
    	  	  int NewRes=CARDS.Res+CARDS0.AcGame.Score; 
    	  	  int NewKonL=CARDS0.AcGame.KonL+CARDS.MaxNet;
   			  CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
       		  Boolean InfoGGood1=false;
  	  		  if (CARDS0.WTGood) {InfoGGood1=true;}
  	  		  
  	  		  boolean Bo=false;
  	  		  if (InfoGGood1) { //Reading ok
  	  			CARDS0.TDiDGame SaveAll=new CARDS0.TDiDGame();
  	  			SaveAll.Best=CARDS0.AcGame.Best;
  	  			SaveAll.Kon=CARDS0.AcGame.Kon;
  	  			SaveAll.KonL=CARDS0.AcGame.KonL;
  	  			SaveAll.R1=CARDS0.AcGame.R1;
  	  			SaveAll.R2=CARDS0.AcGame.R2;
  	  			SaveAll.Rating=CARDS0.AcGame.Rating;
  	  			SaveAll.Score=CARDS0.AcGame.Score;
  	  		    SaveAll.Sessions=CARDS0.AcGame.Sessions;
  	  			
  	  		    CARDS0.AcGame.Rating=GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,CARDS.Res,CARDS.CrushAc,CARDS.MaxKons);
    	  		if (NewKonL>=CARDS.MaxKons & NewRes>CARDS0.AcGame.Best) { //Corrigirovat Best RES
    	  		  CARDS0.AcGame.Best=NewRes;
    	  		}
    	  		if (NewKonL>=CARDS.MaxKons) { //Sessions
    	  		  CARDS0.AcGame.Sessions=CARDS0.AcGame.Sessions+1;
    	  		}
    	  		  
    	  		if (NewKonL<CARDS.MaxKons) {
    	          CARDS0.AcGame.KonL=NewKonL; //old game continuation 
    	          CARDS0.AcGame.Score=NewRes; 
    	  		}
    	  		else {CARDS0.AcGame.KonL=0; CARDS0.AcGame.Score=0; } //NewGame
    	  		CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); //Write DiD
     	  		Bo=CARDS0.WTGood;
    	  		if (!Bo) {
    	  		  CARDS0.AcGame.Best=SaveAll.Best;
   	  			  CARDS0.AcGame.Kon=SaveAll.Kon;
  	  			  CARDS0.AcGame.KonL=SaveAll.KonL;
  	  			  CARDS0.AcGame.R1=SaveAll.R1;
  	  			  CARDS0.AcGame.R2=SaveAll.R2;
  	  			  CARDS0.AcGame.Rating=SaveAll.Rating;
  	  			  CARDS0.AcGame.Score=SaveAll.Score;
  	  			  CARDS0.AcGame.Sessions=SaveAll.Sessions;
    		    }
     		  }
  	  		  
  	  		  if (!Bo) {
  	  		    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_",CARDS.W_L), Toast.LENGTH_LONG);
   		        toast.show();    				  		
  		      	GAMES.AcOpen=1;
    		  }
     		  GAMES.AcGameOn=false;
     			
     		  if(NewKonL>=CARDS.MaxKons){
         		//-----------------------------------------
         		//*************** Create New Registration
         		//-----------------------------------------
              	NewName=GAMES.AcUser.Nick; 
           	  	NewCountry=GAMES.AcUser.Country1; 
           	  	NewCity=GAMES.AcUser.City; 
           	  	NewSex=GAMES.AcUser.Sex;
       			ModeMenu=5;
           	  	GAMES.WTAccount=true;
           	  	GAMES.WTState=1;
           	  	CARDS.Res=NewRes;
    		  }
     		  else {
                ModeMenu=1;
                if (SaveRes>=0) {Zv_Sound(S_KoGood); }
                else Zv_Sound(S_KoBads); 
     		  }
     	  	}
     	  	
     	  	if(!ACCOUNT) {
      	  	  int ScoreK=0;
       	  	  if (!GAMES.Demo) {
       	  		CARDS.Sco[CARDS.NPlayer]=CARDS.Sco[CARDS.NPlayer]+CARDS.Res;
       	  		CARDS.Res=CARDS.Sco[CARDS.NPlayer];
       	  		CARDS.Players[CARDS.NPlayer][2]=""+CARDS.Sco[CARDS.NPlayer]+"";
       	  	    ScoreK=CARDS.Sco[CARDS.NPlayer]; 
       	  	  }
       	  	  if (CARDS.Kon[CARDS.NPlayer]>=CARDS.MaxKons & !GAMES.Demo){
           		//-----------------------------------------
           		//Place in the champions list
           		//-----------------------------------------
          		NewMesto=0;
           		if(ScoreK>=CARDS.Scores[1] & NewMesto==0) NewMesto=1;
           		if(ScoreK>=CARDS.Scores[2] & ScoreK<CARDS.Scores[1] & NewMesto==0) NewMesto=2;
           		if(ScoreK>=CARDS.Scores[3] & ScoreK<CARDS.Scores[2] & NewMesto==0) NewMesto=3;

         		if(NewMesto==1){
          		  CARDS.Cham[3][1]=CARDS.Cham[2][1];
          		  CARDS.Cham[3][2]=CARDS.Cham[2][2];
          		  CARDS.Scores[3]=CARDS.Scores[2];
         		  CARDS.Cham[2][1]=CARDS.Cham[1][1];
         		  CARDS.Cham[2][2]=CARDS.Cham[1][2];
         		  CARDS.Scores[2]=CARDS.Scores[1];
           		  CARDS.Cham[1][1]=CARDS.Players[CARDS.NPlayer][1];
           		  CARDS.Cham[1][2]=""+ScoreK+"";
           		  CARDS.Scores[1]=ScoreK;
          		}
         		if(NewMesto==2){
          		  CARDS.Cham[3][1]=CARDS.Cham[2][1];
          		  CARDS.Cham[3][2]=CARDS.Cham[2][2];
          		  CARDS.Scores[3]=CARDS.Scores[2];
           		  CARDS.Cham[2][1]=CARDS.Players[CARDS.NPlayer][1];
           		  CARDS.Cham[2][2]=""+ScoreK+"";
           		  CARDS.Scores[2]=ScoreK;
          		}
         		if(NewMesto==3){
           		  CARDS.Cham[3][1]=CARDS.Players[CARDS.NPlayer][1];
           		  CARDS.Cham[3][2]=""+ScoreK+"";
           		  CARDS.Scores[3]=ScoreK;
           		}

           		NewName=CARDS.Players[CARDS.NPlayer][1]; 
  		        NewCountry=CARDS.Players[CARDS.NPlayer][4]; 
  		        NewCity=CARDS.Players[CARDS.NPlayer][5]; 
  		        NewSex=CARDS.Players[CARDS.NPlayer][6];
           		
      	  		CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
      	  		CARDS.Players[CARDS.NPlayer][2]="0";
      	  		CARDS.Players[CARDS.NPlayer][3]="0";
      	  		CARDS.Players[CARDS.NPlayer][4]=NewCountry;
      	  		CARDS.Players[CARDS.NPlayer][5]=NewCity;
      	  		CARDS.Players[CARDS.NPlayer][6]=NewSex;
      	  		CARDS.Sco[CARDS.NPlayer]=0;
      	  		CARDS.Kon[CARDS.NPlayer]=0;

      	  		SaveChampions();
          			
    			ModeMenu=4; //Spasibo + -
     			GAMES.WTAccount=false;
    			if(NewMesto==1) {Zv_Sound(S_FiBest); } 
    			if(NewMesto==2 || NewMesto==3) {Zv_Sound(S_FiGood); } 
    			if(NewMesto==0) {Zv_Sound(S_FiBads); } 
    		  }
    		  else {
                SaveChampions();
                ModeMenu=1;
    		  }
     		}
    	   	CARDS.FreeCards(CARDS.CardM,CARDS.CardN);
  			CARDS.LoadCards(true,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
    		LoadMenu();
   			if (CARDS.O_Table) {
  			  CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
  			}
		}
		
		//========================================
   		//   			  	   ADD_ACCOUNT
   		//========================================
			//-------------------------------------
   			//*********************** Button Previous
			//-------------------------------------
   		  boolean BBB1=DoIt & (Mode==22) & (touchX>CARDS.aBtnPr) & (touchX<CARDS.cBtnPr) & (touchY>CARDS.bBtnPr);
  	   	  if(touchY<CARDS.dBtnPr & BBB1){
  		 	DoIt=false;
  		 	Mode=21; 
  		 	ModeAcc=21;
  		 	Ok12=1;
  	        Zv_Sound(S_OpenFo); 
	 		setContentView(R.layout.macc);
  	   	  }
    	
  	   	  BBB1=DoIt & (Mode==23) & (touchX>CARDS.aBtnPr) & (touchX<CARDS.cBtnPr) & (touchY>CARDS.bBtnPr);
  	   	  if(touchY<CARDS.dBtnPr & BBB1){
  		 	DoIt=false;
  		 	Mode=22; 
  		 	ModeAcc=22;
  	        Zv_Sound(S_OpenFo); 
  	   	  }

  	   	  BBB1=DoIt & (Mode==24) & (touchX>CARDS.aBtnPr) & (touchX<CARDS.cBtnPr) & (touchY>CARDS.bBtnPr);
  	   	  if(touchY<CARDS.dBtnPr & BBB1){
  		 	DoIt=false;
  		 	Mode=23; 
  		 	ModeAcc=23;
  			Zv_Sound(S_OpenFo); 
  	   	  }

			//-------------------------------------
   			//*********************** Button Next
			//-------------------------------------
  	   	  BBB1=DoIt & (Mode==22) & (touchX>CARDS.aBtnNe) & (touchX<CARDS.cBtnNe) & (touchY>CARDS.bBtnNe);
  	   	  if(touchY<CARDS.dBtnNe & BBB1){
  		 	DoIt=false;
  		 	Mode=23; 
  		 	ModeAcc=23;
  	        Zv_Sound(S_OpenFo); 
  	   	  }

  	   	  BBB1=DoIt & (Mode==23) & (touchX>CARDS.aBtnNe) & (touchX<CARDS.cBtnNe) & (touchY>CARDS.bBtnNe);
  	   	  if(touchY<CARDS.dBtnNe & BBB1){
  		 	DoIt=false;
  		 	Mode=24; 
  		 	ModeAcc=24;
  			Zv_Sound(S_OpenFo); 
  	   	  }

			//-------------------------------------
   			//********** Button Fill Nick, Pass, Insert Nick
			//-------------------------------------
  	   	  BBB1=DoIt & (Mode==24) & (touchX>CARDS.aAcDiDs1) & (touchX<CARDS.cAcDiDs1) & (touchY>CARDS.bAcDiDs1) & (touchY<CARDS.dAcDiDs1);
  	   	  if((GAMES.AcOpen>=2) & BBB1){
  		 	DoIt=false;
	   	    Zv_Sound(S_OpenFo); 
  	   	    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",CARDS.W_L), Toast.LENGTH_LONG);
		    toast.show();
  	   	    ClipboardManager clipboard=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
  	   	    //Fill Nick, Pass
  	        clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",CARDS.W_L));
   			
 			String url=GAMES.LinkYandex;

	        Intent myIntent = new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
 			myIntent.setData(Uri.parse(url));
 			startActivity(myIntent);
  	   	  }

			//-------------------------------------
   			//*********************** Buy Licences
			//-------------------------------------
  	   	  BBB1=DoIt & (Mode==24) & (touchX>CARDS.aAcDiDs2) & (touchX<CARDS.cAcDiDs2) & (touchY>CARDS.bAcDiDs2) & (touchY<CARDS.dAcDiDs2);
  	   	  if((GAMES.AcUser.R04>=GAMES.Price) & GAMES.Price!=0 & GAMES.AcOpen>=2 & !GAMES.LicOnLine & BBB1){
  		 	DoIt=false;
            Zv_Sound(S_OpenFo); 
 
           	//Connect and Load
           	GAMES.UsersReadDiDs();
           	boolean Good1=GAMES.WTGood; 
            int R0=0;
            if (Good1) {
        	  R0=Integer.parseInt(GAMES.ResultPOST);
            }
           	String L=GAMES.UsersReadLics(CARDS.CardN<=80);
           	boolean Good2=GAMES.WTGood;
           	boolean Good3=false;
           	//The licence line holds one "Y"/"N" flag per game, 80 games per line
           	if (CARDS.CardN<=80 & Good2 & (L.length()>=80)) {
           	  Good3=L.substring(CARDS.CardN-1,CARDS.CardN).equals("Y");
           	}
           	if (CARDS.CardN>=81 & Good2 & (L.length()>=80)) {
              Good3=L.substring(CARDS.CardN-1-80,CARDS.CardN-80).equals("Y");
           	} 
    	   	if (Good1) {
    	   	  GAMES.AcUser.R04=R0;
    	   	}
           	if (Good1 & Good2 & !Good3 & (GAMES.AcUser.R04>=GAMES.Price)){
            GAMES.UsersSaveDiDs(-GAMES.Price);
           	boolean Good4=GAMES.WTGood;
             //Save Line in DB Licence
         	if (CARDS.CardN==1 ) L="Y"+L.substring(1,L.length());
         	if(CARDS.CardN==80 & L.length()==80) L=L.substring(0,80-1)+"Y";
      		if (CARDS.CardN==80 & L.length()>80 ) L=L.substring(0,80-1)+"Y"+L.substring(80,L.length());
     		if (CARDS.CardN>1 & CARDS.CardN<80 ) L=L.substring(0,CARDS.CardN-1)+"Y"+L.substring(CARDS.CardN,L.length());
     		 if (CARDS.CardN==81 ) L="Y"+L.substring(1,L.length());
        	 if(CARDS.CardN==160 & L.length()==80) L=L.substring(0,80-1)+"Y";
      		 if (CARDS.CardN==160 & L.length()>80 ) L=L.substring(0,80-1)+"Y"+L.substring(80,L.length());
     		 if (CARDS.CardN>81 & CARDS.CardN<160 ) L=L.substring(0,CARDS.CardN-1-80)+"Y"+L.substring(CARDS.CardN-80,L.length());
     		 GAMES.UsersSaveLics(L,CARDS.CardN<=80);
           	 boolean Good5=GAMES.WTGood;
           	 if (Good4 & Good5){ 
           	   GAMES.LicOnLine=true; 
           	 }
           	 boolean Good6=false;
           	 if(Good4){ //Unload
           	   GAMES.UsersReadDiDs();
           	   if (GAMES.WTGood) {
           		  R0=Integer.parseInt(GAMES.ResultPOST); 
           		  Good6=GAMES.WTGood;
           	   }
           	 }
             if (Good6){ 
          	    GAMES.AcUser.R04=R0;
             }
           	}
            if(!Good2 | !Good1) {
  	   	      Toast toast = Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG);
   		      toast.show();
            }
           	if (GAMES.LicOnLine) GAMES.Demo=false;
  	   	  }
					
			//-------------------------------------
   			//*********************** Back to menu
			//-------------------------------------
   	   	  BBB1= DoIt & (Mode>=22 & Mode<=24) & (touchX>CARDS.aBtnAc) & (touchX<CARDS.cBtnAc) & (touchY>CARDS.bBtnAc);
   	   	  if(touchY<CARDS.dBtnAc & BBB1){
		 	DoIt=false;
		 	Mode=6; 
	        Zv_Sound(S_OpenFo); 
   	   	  }
			
		//========================================
		//*********************** ERROR ***********
		//------------------------------------------------------
		Hit=DoIt & (Mode==0) & (touchX>xBtnEr) & (touchX<xBtnEr+190) & (touchY>yBtnEr);
        if (touchY<yBtnEr+29 & Hit){ // - exit
	  	  DoIt=false;
	  	  System.exit(CARDS.Res);
        }
    	
   		if(!DoIt) invalidate();
      }
	  return true;
    }
  }
 }
