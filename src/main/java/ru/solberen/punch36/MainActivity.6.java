package ru.solberen.punch36;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import ru.solberen.units.BRISC;
import ru.solberen.units.BURA2;
import ru.solberen.units.CARDS;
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
	
	SharedPreferences sPref;

	
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	
	public class GraphicsView extends View
	{
	
		
		 /**
		  * Writes the current game's champions, three player rows, profile and options to the
		  * "Champions" file. Booleans are stored as "1"/"0" strings and numbers as their string
		  * form, so readers must parse strings.
		  */
		 void SaveChampions()
		    {
		    	SharedPreferences.Editor ed;
		    	
		    	sPref = getSharedPreferences("Champions", MODE_PRIVATE);
		    	ed = sPref.edit();

		    	// The suffix keeps per-game keys apart. With CardN 15 the first key becomes
		    	// "Cham01_Name_15", and other games' values are left untouched.
		    	String S = "_"+CARDS.CardN;
		    	
		        ed.putString("Cham01_Name"+S,CARDS.Cham[1][1]);
		    	ed.putString("Cham01_Score"+S,CARDS.Cham[1][2]);
		    	
		        ed.putString("Cham02_Name"+S,CARDS.Cham[2][1]);
		    	ed.putString("Cham02_Score"+S,CARDS.Cham[2][2]);
		    	
		        ed.putString("Cham03_Name"+S,CARDS.Cham[3][1]);
		    	ed.putString("Cham03_Score "+S,CARDS.Cham[3][2]);
		    	
		        // Rows 1 to 3 of Players and Cham are saved, along with columns 1 and up; index 0
		        // is never written.
		        ed.putString("Play1_Name"+S,CARDS.Players[1][1]);
		    	ed.putString("Play1_Score"+S,CARDS.Players[1][2]);
		    	ed.putString("Play1_Kon"+S,CARDS.Players[1][3]);
		    	ed.putString("Play1_Country"+S,CARDS.Players[1][4]);
		    	ed.putString("Play1_City"+S,CARDS.Players[1][5]);
		    	ed.putString("Play1_Sex"+S,CARDS.Players[1][6]);

		        ed.putString("Play2_Name"+S,CARDS.Players[2][1]);
		    	ed.putString("Play2_Score"+S,CARDS.Players[2][2]);
		    	ed.putString("Play2_Kon"+S,CARDS.Players[2][3]);
		    	ed.putString("Play2_Country"+S,CARDS.Players[2][4]);
		    	ed.putString("Play2_City"+S,CARDS.Players[2][5]);
		    	ed.putString("Play2_Sex"+S,CARDS.Players[2][6]);

		        ed.putString("Play3_Name"+S,CARDS.Players[3][1]);
		    	ed.putString("Play3_Score"+S,CARDS.Players[3][2]);
		    	ed.putString("Play3_Kon"+S,CARDS.Players[3][3]);
		    	ed.putString("Play3_Country"+S,CARDS.Players[3][4]);
		    	ed.putString("Play3_City"+S,CARDS.Players[3][5]);
		    	ed.putString("Play3_Sex"+S,CARDS.Players[3][6]);

		        // These and the global options below have no suffix, so they are shared by every
		        // game.
		        ed.putString("WTName",NewName);
		        ed.putString("WTCity",NewCity);
		        ed.putString("WTCountry",NewCountry);
		        ed.putString("WTSex",NewSex);

		        ed.putString("PHPPath",GAMES.PHPPath);
		        
		    	String Opti;

		        Opti = CARDS.W_L+"";
		        ed.putString("Lan",Opti);

		        Opti = CARDS.O_Speed+"";
		        ed.putString("Speed",Opti);

		        if (CARDS.O_SoundW)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        ed.putString("Sound",Opti);

		        Opti = CARDS.O_CardSet+"";
		        ed.putString("Cards",Opti);

		        Opti = CARDS.O_CardBack+"";
		        ed.putString("Decks",Opti);

		        Opti = CARDS.O_BG+"";
		        ed.putString("BG",Opti);
		        
		        if (CARDS.O_Table)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        ed.putString("Table",Opti);

		        if (CARDS.OWasRun)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        ed.putString("OWasRun",Opti);

		        Opti = GAMES.DiDKey;
		        ed.putString("DiDKey",Opti);

		        if (CARDS.OWasLike)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        // This flag is saved per game, unlike OWasRun above.
		        ed.putString("OWasLike"+S,Opti);
		        
		        // At most one of these blocks runs, chosen by CardN. So a key like "Opt1" holds a
		        // different setting for each game, and only the suffix tells them apart.
		        if (CARDS.CardN==2)
		        	{
		        	if (PUNCHX.O_Short)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	if (PUNCHX.O_Minus20)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);

		        	if (PUNCHX.O_Plus20)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
		        	}

		        
		        if (CARDS.CardN==4)
	        	{
		        	if (SNORE.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	if (SNORE.O_Obyz1)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}


		        if (CARDS.CardN==10)
	        	{
		        	if (FOOL2.O_Peresdacha)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	if (FOOL2.O_PayIf6)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);

		        	if (FOOL2.O_Hints)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
	        	}

		        if (CARDS.CardN==15)
	        	{
		        	if (FOOL3.O_Peresdacha)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	if (FOOL3.O_DurakaLearn)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);
		        	
		        	if (FOOL3.O_FOtboi5)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
	        	}

		        if (CARDS.CardN==16)
	        	{
		        	if (FOOL4.O_Peresdacha)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	// This setting is saved as "1" or "2", not "0"/"1". Any O_FHod other than 1 is
		        	// written as "2".
		        	if (FOOL4.O_FHod==1)
			        	Opti="1";
			        else		        
			        	Opti="2";
		        	ed.putString("Opt2"+S,Opti);
		        	
		        	if (FOOL4.O_FOtboi5)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
	        	}

		        if (CARDS.CardN==30)
	        	{
		        	// Only a value of 3 is kept as "3"; every other Kozel value is written as "4".
		        	if (BURA2.Kozel==3)
			        	Opti="3";
			        else		        
			        	Opti="4";
		        	ed.putString("Opt1"+S,Opti);
	        	}


		        if (CARDS.CardN==33)
	        	{
		        	if (TEN2.O_6Cards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==34)
	        	{
		        	if (TEN3.O_6Cards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==35)
	        	{
		        	if (TEN4.Wh4ShowAll)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==36)
	        	{
		        	if (RAMS.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	Opti = RAMS.O_BeginScore+"";
		        	ed.putString("Opt1"+S,Opti);	        	
	        	}
		        
		        if (CARDS.CardN==44)
	        	{
		        	if (NINE2.O_ShowCards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==45)
	        	{
		        	if (NINE3.O_ShowCards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==46)
	        	{
		        	if (NINE4.O_ShowCards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==53)
	        	{
		        	if (MOUCHE.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	Opti = MOUCHE.O_BeginScore+"";
		        	ed.putString("Opt1"+S,Opti);	        	
	        	}

		        if (CARDS.CardN==54)
	        	{
		        	if (NAP.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	Opti = NAP.O_BeginScore+"";
		        	ed.putString("Opt1"+S,Opti);	        	
	        	}

		        if (CARDS.CardN==88)
	        	{
		        	
		        	if (BRISC.O_BlackHand)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
		        	
		        	if (BRISC.O_Chan2)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);
	        	}

		        
		        // commit writes every put above in one batch and returns only after the write
		        // finishes.
		        ed.commit();
				
		    	
		    }

		 

		    /**
		     * Saves the selected game number as a string under a key with no suffix, in the same
		     * file as the per-game data.
		     */
		    void SaveCardN()
		    {
		    	
		        sPref = getSharedPreferences("Champions",MODE_PRIVATE);
		        SharedPreferences.Editor ed = sPref.edit();         
		        ed.putString("CardN",""+CARDS.CardN);		         
		        ed.commit();
		        
		    }
		    
		    
		    
		    /**
		     * Returns true only when a non-empty nick is stored. The password is copied with it
		     * even if empty. On false, AcUser is left unchanged.
		     */
		    public boolean LoadAcc()
			    {
			    	String LNick;
			    	String LPw;
			    	boolean KK=false;

			    	sPref = getSharedPreferences("Account", MODE_PRIVATE);
			    	
			    	LNick = sPref.getString("Nick","");
			    	LPw = sPref.getString("Pw","");
			    	if (!LNick.equals("")) {GAMES.AcUser.Nick=LNick;GAMES.AcUser.Pw=LPw;KK=true;}

			    	return KK;
			    	
			    	
			    }
	
	
		/**
		 * Positions scale by KKG while sizes scale by KK. Adding half the size difference centres
		 * the element in its slot. Example: KKG 2, KK 1.5, left 10, width 100 gives 20 + 100*0.5/2
		 * = 45. The cast truncates.
		 */
		public int KKLeft (int LLeft, int LWidth)
		{
			return (int)(LLeft*CARDS.KKG+LWidth*(CARDS.KKG-CARDS.KK)/2);
		}
		
		/**
		 * Same as KKLeft on the vertical axis, using KKV.
		 */
		public int KKTops (int LTop, int LHeight)
		{
			return (int)(LTop*CARDS.KKV+LHeight*(CARDS.KKV-CARDS.KK)/2);
		}
		
		// Scales a design-size value to the screen
		public int P(int x)
		{
			// Rounds to the nearest value, while KKLeft, KKTops and ReCOUNT truncate.
			return Math.round(x*CARDS.KK);
		}

		/**
		 * Returns the screen rectangle in elements 1 to 4 (left, top, right, bottom); element 0
		 * stays 0. The far edge adds the KK-scaled size to the shifted origin. With the KKLeft
		 * example, 10..110 maps to 45..195.
		 */
		public int [] ReCOUNT (int left,int top, int right, int bottom)
		{
			int [] Result = new int [5];

			Result[1] = KKLeft(left,right-left);
			Result[2] = KKTops(top,bottom-top);
			Result[3] = (int)(Result[1]+(right-left)*CARDS.KK);
			Result[4] = (int)(Result[2]+(bottom-top)*CARDS.KK);
			
			return Result;
		}
		
	}
}
