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
    /**
     * Reassigned on every LoadChampions call to the "Champions" preferences file.
     */
    SharedPreferences sPref;// объект для доступа к SharedPreferences
    String NewName = ""; //Для нового имени
    String NewCity = ""; //Для нового города
    String NewCountry = ""; //Для новой страны
    /**
     * Normalized after loading to "M" or "W".
     */
    String NewSex = "M"; //Для пола
    String NAME0 = "Newbie";		// Имя по умолчанию
    String COUNTRY0 = "Russia";	// По умолчанию страна и
    String CITY0 = "Moscow";		// город

   /**
    * View whose LoadChampions fills the static CARDS tables and game options from the "Champions"
    * preferences file. With LoadCardInd false, the last game and its options are not read, and the
    * ratings for the current CardN are loaded.
    */
   public class GraphicsView extends View {
	   
	   //Подгрузка из SharedPreferences

		
		void LoadChampions(boolean LoadCardInd){//Описан в	public class GraphicsView	extends View 
			
			//Разбираем настройки сначала
			
			// Извлекаем легенду
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);// "Champions" - имя файла настроек
			                                                        //MODE_PRIVATE - тип файла
			// Читаем Чемпионов
			CARDS.Cham[1][1] = sPref.getString("Cham01_Name", "");
			CARDS.Cham[1][2] = sPref.getString("Cham01_Score", "");
			CARDS.Cham[2][1] = sPref.getString("Cham02_Name", "");
			CARDS.Cham[2][2] = sPref.getString("Cham02_Score", "");
			CARDS.Cham[3][1] = sPref.getString("Cham03_Name", "");
			CARDS.Cham[3][2] = sPref.getString("Cham03_Score", "");
			
			//Читаем списки
			CARDS.Players[1][1] = sPref.getString("Play1_Name", "");
			CARDS.Players[1][2] = sPref.getString("Play1_Score", "");
			CARDS.Players[1][3] = sPref.getString("Play1_Kon", "");
			CARDS.Players[1][4] = sPref.getString("Play1_Country", "");
			CARDS.Players[1][5] = sPref.getString("Play1_City", "");
			CARDS.Players[1][6] = sPref.getString("Play1_Sex", "");
			CARDS.Players[2][1] = sPref.getString("Play2_Name", "");
			CARDS.Players[2][2] = sPref.getString("Play2_Score", "");
			CARDS.Players[2][3] = sPref.getString("Play2_Kon", "");	
			CARDS.Players[2][4] = sPref.getString("Play2_Country", "");
			CARDS.Players[2][5] = sPref.getString("Play2_City", "");
			CARDS.Players[2][6] = sPref.getString("Play2_Sex", "");
			CARDS.Players[3][1] = sPref.getString("Play3_Name", "");
			CARDS.Players[3][2] = sPref.getString("Play3_Score", "");
			CARDS.Players[3][3] = sPref.getString("Play3_Kon", "");	
			CARDS.Players[3][4] = sPref.getString("Play3_Country", "");
			CARDS.Players[3][5] = sPref.getString("Play3_City", "");
			CARDS.Players[3][6] = sPref.getString("Play3_Sex", "");
			// Читаем путь к скриптам PHP
			String Opti = sPref.getString("PHPPath", "");
			// An empty or missing PHPPath keeps the current GAMES.PHPPath.
			if (!Opti.equals("")){GAMES.PHPPath = Opti;}
			
			//Читаем опции

			Opti = sPref.getString("Lan", "");//Язык
			// Only "0", "1" and "2" are accepted; any other stored value, including a missing key,
			// leaves W_L as it was.
			if (Opti.equals("1")){CARDS.W_L=1;}
			if (Opti.equals("0")){CARDS.W_L=0;}
			if (Opti.equals("2")){CARDS.W_L=2;}

			Opti = sPref.getString("Speed", "");//Скорость игры
			// Accepted range is "1" to "15"; anything else leaves O_Speed unchanged.
			if (Opti.equals("1")){CARDS.O_Speed=1;}
			if (Opti.equals("2")){CARDS.O_Speed=2;}
			if (Opti.equals("3")){CARDS.O_Speed=3;}
			if (Opti.equals("4")){CARDS.O_Speed=4;}
			if (Opti.equals("5")){CARDS.O_Speed=5;}
			if (Opti.equals("6")){CARDS.O_Speed=6;}
			if (Opti.equals("7")){CARDS.O_Speed=7;}
			if (Opti.equals("8")){CARDS.O_Speed=8;}
			if (Opti.equals("9")){CARDS.O_Speed=9;}
			if (Opti.equals("10")){CARDS.O_Speed=10;}
			if (Opti.equals("11")){CARDS.O_Speed=11;}
			if (Opti.equals("12")){CARDS.O_Speed=12;}
			if (Opti.equals("13")){CARDS.O_Speed=13;}
			if (Opti.equals("14")){CARDS.O_Speed=14;}
			if (Opti.equals("15")){CARDS.O_Speed=15;}
			
			Opti = sPref.getString("Sound", "");//Звук
			if (Opti.equals("1")){CARDS.O_SoundW=true;}
			if (Opti.equals("0")){CARDS.O_SoundW=false;}
			
			Opti = sPref.getString("Cards", "");//Тип карточек
			// Accepted range is "1" to "7"; anything else leaves O_CardSet unchanged.
			if (Opti.equals("1")){CARDS.O_CardSet=1;}
			if (Opti.equals("2")){CARDS.O_CardSet=2;}
			if (Opti.equals("3")){CARDS.O_CardSet=3;}
			if (Opti.equals("4")){CARDS.O_CardSet=4;}
			if (Opti.equals("5")){CARDS.O_CardSet=5;}
			if (Opti.equals("6")){CARDS.O_CardSet=6;}
			if (Opti.equals("7")){CARDS.O_CardSet=7;}
			
			Opti = sPref.getString("Decks", "");//Обратка карты
			// Accepted range is "1" to "21"; anything else leaves O_CardBack unchanged.
			if (Opti.equals("1")){CARDS.O_CardBack=1;}
			if (Opti.equals("2")){CARDS.O_CardBack=2;}
			if (Opti.equals("3")){CARDS.O_CardBack=3;}
			if (Opti.equals("4")){CARDS.O_CardBack=4;}
			if (Opti.equals("5")){CARDS.O_CardBack=5;}
			if (Opti.equals("6")){CARDS.O_CardBack=6;}

			if (Opti.equals("7")){CARDS.O_CardBack=7;}
			if (Opti.equals("8")){CARDS.O_CardBack=8;}
			if (Opti.equals("9")){CARDS.O_CardBack=9;}
			if (Opti.equals("10")){CARDS.O_CardBack=10;}
			if (Opti.equals("11")){CARDS.O_CardBack=11;}
			if (Opti.equals("12")){CARDS.O_CardBack=12;}

			if (Opti.equals("13")){CARDS.O_CardBack=13;}
			if (Opti.equals("14")){CARDS.O_CardBack=14;}
			if (Opti.equals("15")){CARDS.O_CardBack=15;}
			if (Opti.equals("16")){CARDS.O_CardBack=16;}
			if (Opti.equals("17")){CARDS.O_CardBack=17;}
			if (Opti.equals("18")){CARDS.O_CardBack=18;}
			if (Opti.equals("19")){CARDS.O_CardBack=19;}
			if (Opti.equals("20")){CARDS.O_CardBack=20;}
			if (Opti.equals("21")){CARDS.O_CardBack=21;}
			
			Opti = sPref.getString("BG", "");//Цвет фона
			// Accepted range is "1" to "21"; anything else leaves O_BG unchanged.
			if (Opti.equals("1")){CARDS.O_BG=1;}
			if (Opti.equals("2")){CARDS.O_BG=2;}
			if (Opti.equals("3")){CARDS.O_BG=3;}
			if (Opti.equals("4")){CARDS.O_BG=4;}
			if (Opti.equals("5")){CARDS.O_BG=5;}
			if (Opti.equals("6")){CARDS.O_BG=6;}

			if (Opti.equals("7")){CARDS.O_BG=7;}
			if (Opti.equals("8")){CARDS.O_BG=8;}
			if (Opti.equals("9")){CARDS.O_BG=9;}
			if (Opti.equals("10")){CARDS.O_BG=10;}
			if (Opti.equals("11")){CARDS.O_BG=11;}
			if (Opti.equals("12")){CARDS.O_BG=12;}

			if (Opti.equals("13")){CARDS.O_BG=13;}
			if (Opti.equals("14")){CARDS.O_BG=14;}
			if (Opti.equals("15")){CARDS.O_BG=15;}
			if (Opti.equals("16")){CARDS.O_BG=16;}
			if (Opti.equals("17")){CARDS.O_BG=17;}
			if (Opti.equals("18")){CARDS.O_BG=18;}
			if (Opti.equals("19")){CARDS.O_BG=19;}
			if (Opti.equals("20")){CARDS.O_BG=20;}
			if (Opti.equals("21")){CARDS.O_BG=21;}
			
			Opti = sPref.getString("Table", "");//Рисовать ли зеленый стол
			if (Opti.equals("1")){CARDS.O_Table=true;}
			if (Opti.equals("0")){CARDS.O_Table=false;}

			Opti = sPref.getString("OWasRun", "");
			if (Opti.equals("1")){CARDS.OWasRun=true;}
			if (Opti.equals("0")){CARDS.OWasRun=false;}
			// Unlike most options, a missing OWasRun key resets the flag to false instead of
			// keeping its current value.
			if (Opti.equals("")){CARDS.OWasRun=false;}

			// Unlike the options above, DiDKey is always overwritten, with "" when the key is
			// missing.
			GAMES.DiDKey = sPref.getString("DiDKey", "");//Ключ DiD
			
			String S; //Доп строчка, например "_21"
			if (LoadCardInd){//Считываем последнюю игру? 
				Opti = sPref.getString("CardN", "");
				// A non-empty CardN must be a plain decimal integer, because anything else makes
				// Integer.parseInt throw NumberFormatException before the fallback below is
				// reached.
				if (!Opti.equals("")){CARDS.CardN = Integer.parseInt(Opti);}
				// Если сохранённой игры нет в списке - берём игру 2
				if (!(Opti.equals("2") | Opti.equals("4") | Opti.equals("10") | Opti.equals("15")
						| Opti.equals("16") | Opti.equals("30") | Opti.equals("33") | Opti.equals("34")
						| Opti.equals("35") | Opti.equals("36") | Opti.equals("44") | Opti.equals("45")
						| Opti.equals("46") | Opti.equals("53") | Opti.equals("54") | Opti.equals("88"))){
					// A missing CardN and any value outside this list both end up as game 2, so
					// only these sixteen games ever get their options read below. The check is on
					// the stored string, so "02" parses to 2 but still falls back to 2.
					CARDS.CardN = 2;
				}
				
				GAMES.X_G = CARDS.CardN;
				// Game numbers from 81 up are shifted by 720, so 88 gives X_G 808, while 36 stays
				// 36. In the allowed list only 88 is shifted.
				if (GAMES.X_G>=81) {GAMES.X_G = CARDS.CardN + 720;}
				GAMES.AcGameID = GetAcGameID(CARDS.CardN);
				// Сейчас будем отдельно по каждой игре
				S= "_"+CARDS.CardN;
			    //Проверяем - играно или нет?
				Opti = sPref.getString("OWasLike"+S, "");
				if (Opti.equals("1")){CARDS.OWasLike=true;}
				if (Opti.equals("0")){CARDS.OWasLike=false;}
				// Per-game flag, e.g. "OWasLike_53". A missing key means false; any other string
				// leaves the flag as it was.
				if (Opti.equals("")){CARDS.OWasLike=false;}//Нет - по умолчанию "Нет"
				//Основные опции
				// Читаем опции для напившихся
				if (CARDS.CardN ==2){
					// Per-game option keys carry the suffix S, e.g. "Opt1_2". Only the block
					// matching CardN runs, so other games keep their current option values.
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){PUNCHX.O_Short=true;}
					if (Opti.equals("0")){PUNCHX.O_Short=false;}				
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("1")){PUNCHX.O_Minus20=true;}
					if (Opti.equals("0")){PUNCHX.O_Minus20=false;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("1")){PUNCHX.O_Plus20=true;}
					if (Opti.equals("0")){PUNCHX.O_Plus20=false;}				
				}
				// Читаем опции Храп
				if (CARDS.CardN ==4){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){SNORE.O_ShowEnd=true;}
					if (Opti.equals("0")){SNORE.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){SNORE.O_Obyz1=true;}
					if (Opti.equals("0")){SNORE.O_Obyz1=false;}				
				}
				
				// Читаем опции для дурака
				if (CARDS.CardN ==10){
					Opti = sPref.getString("Opt1"+S, "");
					// Here only "0" turns the option off, so a missing key turns it on, unlike the
					// unchanged-on-missing rule elsewhere.
					if (Opti.equals("0")){FOOL2.O_Peresdacha=false;}
					else{FOOL2.O_Peresdacha=true;}				
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("0")){FOOL2.O_PayIf6=false;}
					else{FOOL2.O_PayIf6=true;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("0")){FOOL2.O_Hints=false;}
					else{FOOL2.O_Hints=true;}								
				}
				
				// Читаем опции для дурака (FOOL3)
				if (CARDS.CardN ==15){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("0")){FOOL3.O_Peresdacha=false;}
					else{FOOL3.O_Peresdacha=true;}				
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("0")){FOOL3.O_DurakaLearn=false;}
					else{FOOL3.O_DurakaLearn=true;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("0")){FOOL3.O_FOtboi5=false;}
					else{FOOL3.O_FOtboi5=true;}				
				}
				// Читаем опции для дурака (FOOL4)
				if (CARDS.CardN ==16){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("0")){FOOL4.O_Peresdacha=false;}
					else{FOOL4.O_Peresdacha=true;}				
					Opti = sPref.getString("Opt2"+S, "");
					// "1" sets the first move to 1; any other value, including a missing key, sets
					// 2.
					if (Opti.equals("1")){FOOL4.O_FHod=1;}
					else{FOOL4.O_FHod=2;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("0")){FOOL4.O_FOtboi5=false;}
					else{FOOL4.O_FOtboi5=true;}				
				}
	
				// Читаем опции для бура2
				if (CARDS.CardN ==30){
					Opti = sPref.getString("Opt1"+S, "");
					// Only "3" and "4" are accepted; anything else keeps the current Kozel.
					if (Opti.equals("3")){BURA2.Kozel=3;}
					if (Opti.equals("4")){BURA2.Kozel=4;}
				}
				// Читаем опции для TEN2
				if (CARDS.CardN ==33){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){TEN2.O_6Cards=true;}
					if (Opti.equals("0")){TEN2.O_6Cards=false;}
				}
				// Читаем опции для TEN3
				if (CARDS.CardN ==34){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){TEN3.O_6Cards=true;}
					if (Opti.equals("0")){TEN3.O_6Cards=false;}
				}
				// Читаем опции для TEN4
				if (CARDS.CardN ==35){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){TEN4.Wh4ShowAll=true;}
					if (Opti.equals("0")){TEN4.Wh4ShowAll=false;}				
				}
				
				// Читаем опции для RAMS
				if (CARDS.CardN ==36){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){RAMS.O_ShowEnd=true;}
					if (Opti.equals("0")){RAMS.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					// Only 100, 150 and 200 are accepted as the starting score.
					if (Opti.equals("100")){RAMS.O_BeginScore=100;}
					if (Opti.equals("150")){RAMS.O_BeginScore=150;}
					if (Opti.equals("200")){RAMS.O_BeginScore=200;}
				}
				
				// Читаем опции для девятки
				if (CARDS.CardN ==44){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){NINE2.O_ShowCards=true;}
					if (Opti.equals("0")){NINE2.O_ShowCards=false;}				
				}		
				
				// Читаем опции для девятки (NINE3)
				if (CARDS.CardN ==45){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){NINE3.O_ShowCards=true;}
					if (Opti.equals("0")){NINE3.O_ShowCards=false;}				
				}
				
				// Читаем опции для девятки (NINE4)
				if (CARDS.CardN ==46){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){NINE4.O_ShowCards=true;}
					if (Opti.equals("0")){NINE4.O_ShowCards=false;}				
				}	
				// Читаем опции для мухи
				if (CARDS.CardN ==53){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){MOUCHE.O_ShowEnd=true;}
					if (Opti.equals("0")){MOUCHE.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					// Only 20, 25 and 30 are accepted as the starting score.
					if (Opti.equals("20")){MOUCHE.O_BeginScore=20;}
					if (Opti.equals("25")){MOUCHE.O_BeginScore=25;}
					if (Opti.equals("30")){MOUCHE.O_BeginScore=30;}
				}	
				// Читаем опции для наполеона
				if (CARDS.CardN ==54){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){NAP.O_ShowEnd=true;}
					if (Opti.equals("0")){NAP.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					// Only 20, 25 and 30 are accepted as the starting score.
					if (Opti.equals("20")){NAP.O_BeginScore=20;}
					if (Opti.equals("25")){NAP.O_BeginScore=25;}
					if (Opti.equals("30")){NAP.O_BeginScore=30;}
				}					
				// Читаем опции для BRISC
				if (CARDS.CardN ==88){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("0")){BRISC.O_BlackHand=false;}
					if (Opti.equals("1")){BRISC.O_BlackHand=true;}
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("0")){BRISC.O_Chan2=false;}
					if (Opti.equals("1")){BRISC.O_Chan2=true;}
				}
			}//Считываем последнюю игру? 
			
			// Считываем рейтинг. 
			
            S= "_"+CARDS.CardN;
			// получим из извлечённых данных наши легенды
			CARDS.Cham[1][1] = sPref.getString("Cham01_Name" + S, ""); //Подобное для всех игр
			// These suffixed reads replace the tables read at the top, so the ratings end up per
			// game, e.g. "Cham01_Score_36". S is set again here because it is only assigned inside
			// the branch above; without LoadCardInd the current CardN picks the suffix.
			CARDS.Cham[1][2] = sPref.getString("Cham01_Score" + S, "");
			CARDS.Cham[2][1] = sPref.getString("Cham02_Name" + S, "");
			CARDS.Cham[2][2] = sPref.getString("Cham02_Score" + S, "");
			CARDS.Cham[3][1] = sPref.getString("Cham03_Name" + S, "");
			CARDS.Cham[3][2] = sPref.getString("Cham03_Score" + S, "");
			
			//Читаем списки
			CARDS.Players[1][1] = sPref.getString("Play1_Name" + S, "");
			// Player columns: 1 name, 2 score, 3 Kon, 4 country, 5 city, 6 sex. Rows and columns
			// start at 1; index 0 is not written here.
			CARDS.Players[1][2] = sPref.getString("Play1_Score" + S, "");
			CARDS.Players[1][3] = sPref.getString("Play1_Kon" + S, "");
			CARDS.Players[1][4] = sPref.getString("Play1_Country" + S, "");
			CARDS.Players[1][5] = sPref.getString("Play1_City" + S, "");
			CARDS.Players[1][6] = sPref.getString("Play1_Sex" + S, "");
			CARDS.Players[2][1] = sPref.getString("Play2_Name" + S, "");
			CARDS.Players[2][2] = sPref.getString("Play2_Score" + S, "");
			CARDS.Players[2][3] = sPref.getString("Play2_Kon" + S, "");	
			CARDS.Players[2][4] = sPref.getString("Play2_Country" + S, "");
			CARDS.Players[2][5] = sPref.getString("Play2_City" + S, "");
			CARDS.Players[2][6] = sPref.getString("Play2_Sex" + S, "");
			CARDS.Players[3][1] = sPref.getString("Play3_Name" + S, "");
			CARDS.Players[3][2] = sPref.getString("Play3_Score" + S, "");
			CARDS.Players[3][3] = sPref.getString("Play3_Kon" + S, "");	 	
			CARDS.Players[3][4] = sPref.getString("Play3_Country" + S, "");
			CARDS.Players[3][5] = sPref.getString("Play3_City" + S, "");
			CARDS.Players[3][6] = sPref.getString("Play3_Sex" + S, "");
						
			//Читаем данные нового игрока
			NewName = sPref.getString("WTName", ""); //Для нового имени
			// The WT keys have no game suffix, so the new player's data is shared by all games.
			NewCountry = sPref.getString("WTCountry", ""); //Для новой страны
			NewCity = sPref.getString("WTCity", ""); //Для нового города
			NewSex = sPref.getString("WTSex", ""); //Для пола
			
			// проверим на пустые значения, добавим при необходимости фейков
			if ((CARDS.Cham[1][1] == "") | (CARDS.Cham[1][2] == "")){CARDS.Cham[1][1]="Unknown"; CARDS.Cham[1][2]="0";}
			if ((CARDS.Cham[2][1] == "") | (CARDS.Cham[2][2] == "")){CARDS.Cham[2][1]="Unknown"; CARDS.Cham[2][2]="0";}
			if ((CARDS.Cham[3][1] == "") | (CARDS.Cham[3][2] == "")){CARDS.Cham[3][1]="Unknown"; CARDS.Cham[3][2]="0";}
			// A player slot missing its name, score or Kon gets the localized "novichok" string
			// and zeros; country, city and sex stay as read.
			if (CARDS.Players[1][1].equals("") | CARDS.Players[1][2].equals("") | CARDS.Players[1][3].equals("")) {CARDS.Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));CARDS.Players[1][2]="0";CARDS.Players[1][3]="0";}
			if (CARDS.Players[2][1].equals("") | CARDS.Players[2][2].equals("") | CARDS.Players[2][3].equals("")) {CARDS.Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));CARDS.Players[2][2]="0";CARDS.Players[2][3]="0";}
			if (CARDS.Players[3][1].equals("") | CARDS.Players[3][2].equals("") | CARDS.Players[3][3].equals("")) {CARDS.Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));CARDS.Players[3][2]="0";CARDS.Players[3][3]="0";}

			//Исправляем
			if (NewName.equals("")){NewName=MainActivity.this.NAME0;}
			// Empty fields fall back to the outer activity's defaults, so with nothing stored the
			// new player is Newbie from Moscow, Russia.
			if (NewCountry.equals("")){NewCountry=MainActivity.this.COUNTRY0;}
			if (NewCity.equals("")){NewCity=MainActivity.this.CITY0;}
			if (NewSex.equals("")){NewSex="M";}
			// Sex is kept to "M" or "W"; any other stored value becomes "M".
			if ((!NewSex.equals("M")) & (!NewSex.equals("W"))){NewSex="M";}
			// Готовим для игры
			// Основной рейтинг
			CARDS.Scores[1] = Integer.parseInt(CARDS.Cham[1][2]);
			// Every score and Kon string must be a decimal integer here, or Integer.parseInt
			// throws. Player slots already had empty fields reset to "0" just above.
			CARDS.Scores[2] = Integer.parseInt(CARDS.Cham[2][2]);
			CARDS.Scores[3] = Integer.parseInt(CARDS.Cham[3][2]);
			// Очки и коны игроков из списков
			CARDS.Sco[1] = Integer.parseInt(CARDS.Players[1][2]);
			CARDS.Kon[1] = Integer.parseInt(CARDS.Players[1][3]);
			CARDS.Sco[2] = Integer.parseInt(CARDS.Players[2][2]);
			CARDS.Kon[2] = Integer.parseInt(CARDS.Players[2][3]);
			CARDS.Sco[3] = Integer.parseInt(CARDS.Players[3][2]);
			CARDS.Kon[3] = Integer.parseInt(CARDS.Players[3][3]);
				
		}//void LoadChampions(){//Описан в	public class GraphicsView	extends View 


	} //public class GraphicsView
}
