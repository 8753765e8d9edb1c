package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;

// This file is an excerpt of the class SNORE. It holds the card-choice logic for a move
// and the routine that draws the game's message on a bitmap. Members used here but
// declared in other parts of the class:
//   public static final boolean Dlin_Mast(String[] LookCrds, String LKoz)
//   public static final boolean Est_Fe(String[] LookCrds, String LKoz, String Vskri)
//   public static final boolean Est_Star(String[] LookCrds, byte[] LookDost, String[] LBito, String LKoz)
//   public static final boolean Est_MastHod(String[] LookCrds, String LMastHod)
//   public static final boolean Est_Koz(String[] LookCrds, String LKoz)
//   public static final byte Find_Big_Koz(String[] LookCrds, byte[] LookDost, String LKoz)
//   public static final byte Find_Big_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz)
//   public static final byte Find_Big_Dost_Mast(String[] LookCrds, byte[] LookDost, String Mast)
//   public static final byte Find_Small_Koz(String[] LookCrds, byte[] LookDost, String LKoz)
//   public static final byte Find_Small_NoKoz(String[] LookCrds, byte[] LookDost, String LKoz)
//   public static final byte Find_Small_Mast(String[] LookCrds, byte[] LookDost, String Mast)
//   public static final byte Kol_Koz_Ruki(String[] LookCrds, String LKoz)
public class SNORE {
	
		/**
		 * Chooses the bot's card for the current move and returns its slot in CardsI/CardsJ (1 to
		 * 4), 10 when LKh is 0, or 0 when no rule matches. Slots 1 to 4 of CardsI must be non-null
		 * strings of at least two characters with the suit at index 1, because the scans read
		 * every slot. Rules are tried top to bottom, so their order is their priority.
		 */
		public static final byte Hod_Alls(byte  LWho,
				  byte  LNumber_Hod,
				  byte  LNum_h,
				  String LMast_Hod,
				  String[] LKarta_Hod,
				  byte[]LDost_Hod,
				  String[]CardsI,
				  byte[]CardsJ,
				  String[]LBito,
				  boolean LObyz,
				  String LKoz,
				  byte    LKh,
				  String  LVskr_Koz,
				  byte    LSkolko_Ost,
				  boolean LNe_Ost_Koz,
				  byte    LWho_Posl
				  ){
			
			//Возвращаемый результат в зависимости от варианта
			byte Result = 0;
			
			//Если козырный ходит первый
			if (LKh == 0){
				// The LKh check comes before everything else, so 10 is returned even when the
				// other arguments are unset.
				Result = 10;
				return Result;
			}
			
			//Если первый ход бота
			if (LNumber_Hod == 1){

				
				//Если первый ход в масти и у бота козырная фея
				if (LNum_h == 1){
					// A first match returns at once. If none of the rules in this seat match,
					// control falls out of this block, and because LNumber_Hod is 1 the method
					// ends with 0.
					if (Est_Fe(CardsI, LKoz, LVskr_Koz))
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					// LObyz forces the highest trump whatever the rest of the hand holds.
					if (LObyz)
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					//Если есть длинная масть
					if (Dlin_Mast(CardsI, LKoz))
						return Find_Big_NoKoz(CardsI, CardsJ, LKoz);
					
					//Если есть звезда
					if (Est_Star(CardsI, CardsJ, LBito, LKoz))
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					//Если на руках четыре козыря
					if (Kol_Koz_Ruki(CardsI, LKoz) == 4)
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					
					//Если осталось два хода ИИ
					if ((LSkolko_Ost == 2) & (Kol_Koz_Ruki(CardsI, LKoz) == 3))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);

					//Если осталось больше двух хода ИИ
					if ((LSkolko_Ost > 2) & (Kol_Koz_Ruki(CardsI, LKoz) == 3))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
				}
				
				
				//Если 2 место в ходе
				if (LNum_h == 2){
					
					// Plain & evaluates both sides, so Est_Koz is called even when LNe_Ost_Koz is
					// false. The first matching branch fixes the result.
					if ((Est_Koz(CardsI, LKoz)) & LNe_Ost_Koz)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
					else if (Est_Star(CardsI, CardsJ, LBito, LKoz))
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
					else if (Kol_Koz_Ruki(CardsI, LKoz) == 3)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);						
					else
						Result = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
						
					// Return here so the second-seat choice never falls into the later seat
					// checks.
					return Result;
				}
				
				//Если 3 место в ходе
				if (LNum_h == 3){
					
					// Same order as the second seat, but the trump-count rule fires at 2 trumps in
					// hand, not 3.
					if ((Est_Koz(CardsI, LKoz)) & LNe_Ost_Koz)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);					
					else if (Est_Star(CardsI, CardsJ, LBito, LKoz))
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
					else if (Kol_Koz_Ruki(CardsI, LKoz) == 2)
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);						
					else
						Result = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
						
					// Return here for the same reason as the second seat.
					return Result;
					
				}

				//Если 4 место в ходе
				if (LNum_h == 4){
					//Если еще остался козырь на руках
					if (Est_Koz(CardsI, LKoz)){
						// With a trump still in hand, the fourth seat always plays the highest
						// trump.
						Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
						return Result;
					}
					
					//Если козыря нет, то любую не козырную подсаженную
					if (!Est_Koz(CardsI, LKoz)){
						// Reached only when the check above found no trump, so the highest
						// non-trump is played.
						Result = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
						return Result;
					}
				}
				
			}
			
			//Если ход бота не первый
			if (LNumber_Hod >= 2){
				//Перебить карту противника
								
				//Последним ходил бот
				if (LWho_Posl == LWho){
					
					//Имеется ли козырь для перебивки козыря противника
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)){
						
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
									(CardsJ[i] == k))
									return i;
					}
					
					//Имеется ли козырь для сливка
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) <  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Нету козыря
					if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);
					
					//Перебивка мастью хода
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) > 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod))
						
						//Ищем какой картой масти хода перебить
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LMast_Hod) & 
										(CardsJ[i] == k))
									return i;
					
					//Сливка не козыря
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) < 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz)
						& !Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz))
							return Find_Small_Koz(CardsI, CardsJ, LKoz);
					//Сливка козыря
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)){
						
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
										(CardsJ[i] == k))
									return i;
						
					}					
					
					//Найден козырь и слив для последних ходов
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) <  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Найден козырь и слив для последних ходов
					if (!Est_MastHod(CardsI,LMast_Hod) & !Est_Koz(CardsI, LKoz))
					   return Find_Small_NoKoz(CardsI, CardsJ, LKoz);
					
				}
				
				//Если последним ходил игрок
				if (LWho_Posl != LWho){

					//Перебивка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if ((LKh == 2 | LKh == 1) & (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))  & Est_Star(CardsI, CardsJ, LBito, LKoz)	)
						return Find_Big_Koz(CardsI, CardsJ, LKoz);					
					
					//Перебивка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if ((LKh == 7 | LKh == 5 | LKh == 6) & (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)) & Est_Star(CardsI, CardsJ, LBito, LKoz)
						){
						
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
										(CardsJ[i] == k))
									return i;
					}
					
					//Перебивка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) >  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
					& !Est_Star(CardsI, CardsJ, LBito, LKoz)
					){
						
						// Unlike the two rules above, this one does not depend on LKh. It takes
						// the highest trump whenever a trump beats the lead and Est_Star is false.
						return Find_Big_Koz(CardsI, CardsJ, LKoz);
					}						
					
					//Сливка козыря
					if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) < 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz))
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Нету козыря
					if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);					

					//Перебивка остальными мастями
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) > 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod)){
					
						// Unlike the other scans, this one runs from value 9 down, so it returns
						// the highest lead-suit card in hand, not the lowest card that beats the
						// opponent's.
						for (byte k = 9; k >= 1; k--)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LMast_Hod) & 
									(CardsJ[i] == k))
									return i;
					}
					
					//Сливка не козыря (не четной)
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					if (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod) < 
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & (LKh == 2 | LKh == 1) & 
						!Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz))
							return Find_Big_Koz(CardsI, CardsJ, LKoz);
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & (LKh == 7 | LKh == 5 | LKh == 6) & 
						!Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz)
					& Est_Star(CardsI, CardsJ, LBito, LKoz)
							)
							return Find_Small_Koz(CardsI, CardsJ, LKoz);
					//Есть козырь и нету четной
					if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz) & 
						!Est_MastHod(CardsI,LMast_Hod) & Est_Koz(CardsI, LKoz) &
						(LKh == 7 | LKh == 5 | LKh == 6)
							){
						// When Est_Star is true this group returns nothing and control falls
						// through to the later rules.
						if (!Est_Star(CardsI, CardsJ, LBito, LKoz))
							return Find_Big_Koz(CardsI, CardsJ, LKoz);
						
					}
					//Сливка козыря
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & Est_MastHod(CardsI,LMast_Hod))
					   return Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
					
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& (LKh == 2 | LKh == 1) & Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
						)
					
							return Find_Big_Koz(CardsI, CardsJ, LKoz);
		
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& (LKh == 7 | LKh == 5 | LKh == 6) & Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
					& Est_Star(CardsI, CardsJ, LBito, LKoz)
						){
						//Ищем какой козырь перебить козырь
						for (byte k = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz); k <= 9; k++)
							for (byte i = 1; i <= 4; i++)
								if (CardsI[i].substring(1, 2).equals(LKoz) & 
										(CardsJ[i] == k))
									return i;
					}
					
					//Бьем остальные карты козырем
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
					& (LKh == 7 | LKh == 5 | LKh == 6)
						)
							
					if (!Est_Star(CardsI, CardsJ, LBito, LKoz))
						return Find_Big_Koz(CardsI, CardsJ, LKoz);

					//Найден слив
					if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz) & !Est_MastHod(CardsI,LMast_Hod)
						& Est_Koz(CardsI, LKoz)
					& Find_Big_Dost_Mast(CardsI, CardsJ, LKoz) <  
					Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz)
						)
						return Find_Small_Koz(CardsI, CardsJ, LKoz);
					
					//Найден слив сливком козыря не четной
					if (!Est_MastHod(CardsI,LMast_Hod) & !Est_Koz(CardsI, LKoz))
						return Find_Small_NoKoz(CardsI, CardsJ, LKoz);
					
				}
				
			}
			
			// Every branch that assigns Result also returns, so this line always returns 0, which
			// is outside slots 1 to 4. Callers must treat it as "no choice".
			return Result;
		}

		/**
		 * Draws the message chosen by CARDS.GLog onto BMIn and returns that same bitmap object,
		 * not a copy.
		 */
		public static final Bitmap DrawErMan(Bitmap BMIn, Activity activityDiD, String Pack){
		
		// Stays empty for any GLog outside 1 to 7. The text is still drawn, just with no words.
		String S = "";
				
		// The checks are independent ifs on one value, so at most one of them sets S. Each
		// resource key is passed together with CARDS.W_L.
		if (CARDS.GLog == 1) S = CARDS.GetStr("L_Hint4_4_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 2) S = CARDS.GetStr("L_Err3_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 3) S = CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 4) S = CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 5) S = CARDS.GetStr("L_Err4_", CARDS.W_L, activityDiD, Pack);

		if (CARDS.GLog == 6) S = CARDS.GetStr("L_Hint4_3_", CARDS.W_L, activityDiD, Pack);
		
		if (CARDS.GLog == 7) S = CARDS.GetStr("L_Hint4_2_", CARDS.W_L, activityDiD, Pack);
				
		 // Position and style come from entry 4 of Ka, Kb and Kc, and this call runs even when S
		 // is empty.
		 CARDS.DrawErManX(BMIn, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4], S);
			

		// The caller gets back the bitmap it passed in, now drawn on.
		return BMIn;
	}
		
}
