package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;

public class RAMS
{

   /**
    * Both arrays are indexed by player 1..4; slot 0 is unused.
    */
   public static byte[] Kh   = new byte[5];
   public static boolean[] NoKoz = new boolean [5];

   public static final byte Sum_Mast(String[] LookCrds,byte[] LookDost,String Mast)
   {
      byte S=0;
      // Slots 1..5 are read: char 1 of each card string is its suit, char 0 its rank. The byte sum
      // wraps past 127, so 100 plus 50 gives -106.
      for (int i=1; i<=5; i++) if (LookCrds[i].substring(1,2).equals(Mast)) S+=LookDost[i];
      return S;
   }

   public static final boolean Is_Mast(String [] LookCrds, String Mast)
   {
      boolean Result=false;
      for (int i=1; i<=5; i++) if (LookCrds[i].substring(1,2).equals(Mast)) Result=true;
      return Result;
   }

   public static final byte Find_Card(String Card, String[] LookCrds )
   {
      byte Result=0;
      // This returns the first matching slot. 0 means not found, since slot 0 is never used.
      for (int  j=1; j<=5; j++) if (LookCrds[j].equals(Card))   return (byte)j;
      return Result;
   }

   public static final void Sost ()
   {
      String  dTemp[] = new String[6];
      int [] kolkoz = new int[5];
      for (int io=1; io<=4; io++) //!!!!!Устан.признаков хороших, плохих, ренов!!!!!!
      {
        // Kh is reset on every call, so a player keeps the mark only if a rule below applies
        // again.
        Kh[io]=0;
        int i;
        for (i=1; i<=5;i++) dTemp[i]=CARDS.cards_i[io][i];
   //Признак хороший - есть хоть один туз
        for (i=1; i<=5;i++) if (dTemp[i].substring(0,1).equals("\u0422")) Kh[io]=1;
   //Рены если на руке больше одного козыря и игрок ходит не последним
        kolkoz[io]=0;
        for (i=1; i<=5;i++) if (dTemp[i].substring(1,2).equals(CARDS.Koz)) kolkoz[io]++;
        if ((io!=4 & kolkoz[io]>=2)) Kh[io]=1;
   //Один козырь у игрока, который ходит первым
        if((kolkoz[io]==1) & (io!=4))  if(io==CARDS.Hod) Kh[io]=1;
      }
   }//Sost

   public static final boolean  Snos (byte Whe,byte Modes )
   {
   // Сброс некозырных карт кроме тузов, затем при необходимости младшего козыря
      int i,j=0;
      if (Modes>=1) {
         // Only slots 1..4 are examined; slot 5 is kept whatever it holds.
         for (i=1; i<=4; i++)
         {
           if(((CARDS.cards_i[Whe][i].substring(1,2).equals(CARDS.Koz)?0:1) &
              ((CARDS.cards_i[Whe][i].substring(0,1).equals("\u0422")?0:1)))!=0)
           {//Обнуляем масти отличные от козыря кроме туза
              CARDS.cards_i[Whe][i]="##";
              CARDS.cards_j[Whe][i]=99;
              CARDS.Kol_Cards[Whe]-=1;
           }
         }
         // This runs only if the first pass discarded nothing, so at most one trump leaves the
         // hand.
         if ((Modes==2)  & (CARDS.Kol_Cards[Whe]==5))
         { //Сбрасываем младший козырь
            for (j=1; j<=9; j++)
                for (i=1; i<=4; i++)
                {
                    boolean equals = CARDS.cards_i[Whe][i].substring(1,2).equals(CARDS.Koz);
                    if ((CARDS.cards_j[Whe][i]==j )& ( equals))
                    {
                        CARDS.cards_i[Whe][i]="##";
                        CARDS.cards_j[Whe][i]=99;
                        CARDS.Kol_Cards[Whe]-=1;
                        // This returns before the reordering at the end, so the "##" slot stays
                        // where the trump was.
                        return true ;
                    }
                }
         }
      }
      // Modes 0 clears all five slots. A negative Modes clears nothing and only reorders.
      if (Modes==0)
      { //Радикальный сброс карт
         for (i=1; i<=5; i++)
         {//Обнулим
             CARDS.cards_i[Whe][i]="##";
             CARDS.cards_j[Whe][i]=99;
         }
         CARDS.Kol_Cards[Whe]=0;
      }//Радикальный сброс карт
      CARDS.TCards1 Cards1 = new CARDS.TCards1 ();
      Cards1.CaI = new String[6];
      Cards1.CaJ = new byte[6];
      Cards1.CaK = new byte[6];
      Cards1.KolC=0;
      // The Cards1 built above is replaced by Porydok's result. The loop below writes the
      // reordered cards back into the shared CARDS arrays.
      Cards1= CARDS.Porydok (CARDS.cards_i[Whe],CARDS.cards_j[Whe], CARDS.cards_k[Whe],(byte) 0,(byte)1,CARDS.Koz);
      for (i=1; i<=5; i++)  //Теперь перепишем массивы, это будут порядочные карты
        {
          CARDS.cards_i[Whe][i]=Cards1.CaI[i];
          CARDS.cards_j[Whe][i]=Cards1.CaJ[i];
          CARDS.cards_k[Whe][i]=Cards1.CaK[i];
          // Kol_Cards takes Porydok's count, replacing the decrements made above.
          CARDS.Kol_Cards[Whe]=Cards1.KolC;
        }
        return true;
    }


    public  static  final byte Hod_AllsS(byte LWho,byte LNumber_Hod,byte LNum_h,String LMast_Hod,String[] LKarta_Hod, byte[] LDost_Hod
                                   ,String[] CardsI,byte[] CardsJ,String [] LBito,
                                    String LKoz,byte LKh, byte LSkolko_Ost,byte LWho_Posl)
    { // Номер карты для хода с проверкой, что ход допустим
       byte i = Hod_Alls(LWho,LNumber_Hod,LNum_h, LMast_Hod, LKarta_Hod, LDost_Hod
                ,CardsI,CardsJ,LBito,LKoz,LKh, LSkolko_Ost,LWho_Posl);
       //Номер вне руки - ходим первой картой
       if (LNumber_Hod==1)
       {
           byte j=0;
           for(byte k=1; k<=5; k++) if (!CardsI[k].equals("##")) j++;
           	// Hod_Alls may return 10 (when LKh is 0) or 0. Both fall outside 1..j and become slot
           	// 1. The count j matches slot numbers only while the empty "##" slots sit after the
           	// filled ones.
           	if( ((i>j )|  (i==0)) != false) i=1;
        }
        if ( LNumber_Hod>=2)
       {
           //Выбранная карта не по масти хода или не козырь, хотя они есть - заменяем младшей допустимой
           boolean B = false;
            // This guards the CardsI[i] lookups below: & does not short-circuit, so i must be
            // nonzero before they run.
            if( i==0 ) B=true;
           if ((B!=true) ) if ( (!CardsI[i].substring(1,2).equals(LMast_Hod)) & (Is_Mast(CardsI,LMast_Hod)) ) B=true;
           // This is reached only when the lead suit is absent from the hand. A non-trump card is
           // then refused if a trump is held.
           if ((B!=true) ) if (( (!CardsI[i].substring(1,2).equals(LMast_Hod)) & (!CardsI[i].substring(1,2).equals(LKoz)) )
                  & (Is_Mast(CardsI,LKoz))) B=true;
             if (B)
            {
                   if (Is_Mast(CardsI,LMast_Hod))
                       i=Find_Small_Mast(CardsI,CardsJ,LMast_Hod);
                   else if (( (!Is_Mast(CardsI,LMast_Hod))  & (Is_Mast(CardsI,LKoz)) ))
                       i=Find_Small_Mast(CardsI,CardsJ,LKoz);
                   else  i=1;
            }
        }
        return i;
    }//public Hod_AllsS

  /**
   * Returns a slot 1..5 in CardsI, 0 when no rule fits, or 10 when LKh is 0. When following, the
   * last player takes the cheapest card that wins. A player with others still to come takes the
   * highest card, since later players can still beat it.
   */
  public static final byte Hod_Alls(byte LWho,byte LNumber_Hod,byte LNum_h,String LMast_Hod,String[] LKarta_Hod, byte[] LDost_Hod
                ,String[] CardsI,byte[] CardsJ,String [] LBito,String LKoz,byte LKh,byte LSkolko_Ost,byte LWho_Posl)
     {// Выбор номера карты для хода; 0 - ничего не выбрано
      byte Result = 0;

      // 10 lies outside the 1..5 slots, so callers must treat it as a request to discard.
      if (LKh == 0)
          Result = 10;//сбросить что-то
      //"Первый ход"
      else if (LNumber_Hod == 1)
      {
          byte i, k = 0;
          boolean OstK = true;
          for (i = 1; i <= 5; i++) if (CardsI[i].substring(1, 2).equals(LKoz)) k++;//Нашли козыри на руках
          // The hand's trumps plus those in CARDS.Bito slots 1..21 reaching 9 means every trump is
          // seen. This count reads CARDS.Bito, not LBito.
          for (i = 1; i <= 21; i++) if (CARDS.Bito[i].substring(1, 2).equals(LKoz)) k++;
          if (k == 9) OstK = false;//все козыри уже видны
          // If NoKoz is set for all three other players, OstK is cleared just as when every trump
          // is seen.
          if ((LWho == 1) & (NoKoz[2]) & (NoKoz[3]) & (NoKoz[4])) OstK = false;
          if ((LWho == 2) & (NoKoz[1]) & (NoKoz[3]) & (NoKoz[4])) OstK = false;
          if ((LWho == 3) & (NoKoz[1]) & (NoKoz[2]) & (NoKoz[4])) OstK = false;
          if ((LWho == 4) & (NoKoz[1]) & (NoKoz[2]) & (NoKoz[3])) OstK = false;
          if ((Est_Star(CardsI, CardsJ, LBito, LKoz)) & OstK) //выбиваем козыри старшим
              Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
          else {
              k = 0;
              for (i = 1; i <= CARDS.Kol_Cards[LWho]; i++) if (CardsI[i].substring(0, 1).equals("\u0422") | CardsI[i].substring(1, 2).equals(LKoz)) k = (byte) (k + 1);
              if (k == CARDS.Kol_Cards[LWho]) Result = k;//на руке только тузы и козыри
              else if (!Est_Koz(CardsI, LKoz, 5)) Result = CARDS.Kol_Cards[LWho];//Нет козырей - ходим последней картой
              else // есть козыри
              {//ищем туза той же масти, что и первая карта
                 k = 0;
                 // The last matching slot wins because k is overwritten on each match.
                 for (i = 2; i <= CARDS.Kol_Cards[LWho]; i++)
                     if ((CardsI[i].substring(1, 2).equals(CardsI[1].substring(1, 2))) & (CardsI[i].substring(0, 1).equals("\u0422")))
                        k = i;
                 if (k != 0) Result = k;//Ходим тузом
                 else Result = 1;//иначе ходим первой картой
               }
           }
         return Result;
      }
      else if (LNumber_Hod >= 2)//Не первый на кону
      {
          if (LWho_Posl == LWho)
          {//Ходим последними
              boolean b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              //Заход козырем: перебиваем ближайшим старшим козырем
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  // This scans upward from the table's top trump rank, so the first own trump
                  // reached is the lowest that beats it.
                  for (byte j = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); j <= 9; j++)
                          for (byte i = 1; i <= 5; i++)
                              if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LKoz)))
                              {
                                  Result = i;
                                  return Result;
                              }
              }

              b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              // Strict < and > mean equal tops match neither branch. If no later rule fits, 0 is
              // returned and Hod_AllsS substitutes an allowed card.
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }

              b = (LMast_Hod.equals(LKoz));
              if(!Est_Koz(CardsI, LKoz, 5) & (b))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }

              b = (LMast_Hod.equals(LKoz)) | (Est_Koz(LKarta_Hod, LKoz, 4));
              b = (Est_MastHod(CardsI, LMast_Hod)) & (!b);

              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))&(b)
                      & (Is_Card("\u0422" + LMast_Hod, CardsI)))
              {
                  Result = Find_Card("\u0422" + LMast_Hod,  CardsI);
                  return Result;
              }

              b = (LMast_Hod.equals(LKoz)) | (Est_Koz(LKarta_Hod, LKoz, 4));
              b = (Est_MastHod(CardsI, LMast_Hod)) & (!b) & (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) >
                         Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4));
              if (!Is_Card("\u0422"+LMast_Hod,CardsI) & (b))
              {//Туза нет - перебиваем ближайшей старшей картой масти хода
                  // Without that card, this takes the lowest lead-suit card above the table's top
                  // one.
                  for (byte j = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4); j <= 9; j++)
                         for (byte i = 1; i <= 5; i++)
                             if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LMast_Hod)))
                             {
                                 Result = i;
                                 return Result;
                             }
              }

              b = (LMast_Hod.equals(LKoz)) | (Est_Koz(LKarta_Hod, LKoz, 4));
              b = (Est_MastHod(CardsI, LMast_Hod)) & (!b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) <
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)) & (b))
               {//Не перебить - сбрасываем младшую масти хода
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
               }

              //Масти хода нет, на кону козыря нет - бьём младшим козырем
              b = !(LMast_Hod.equals(LKoz));
              b = !(Est_Koz(LKarta_Hod, LKoz, 4)) & (b);
              // When void in the lead suit with no trump on the table, the lowest trump already
              // wins for the last player.
              if (!(Est_MastHod(CardsI, LMast_Hod)) & (b) & (Est_Koz(CardsI, LKoz, 5)))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }

              // На кону козырь, а масть хода есть
              if (!(LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4)) & (Est_MastHod(CardsI, LMast_Hod)))
              {
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
              }

              //На кону козырь, масти хода нет - перебиваем ближайшим старшим козырем
              b = !(LMast_Hod.equals(LKoz));
              b = (Est_Koz(LKarta_Hod, LKoz, 4)) & (b);
              b = !(Est_MastHod(CardsI, LMast_Hod)) & (b);
              b = (Est_Koz(CardsI, LKoz, 5)) & (b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  for (byte j = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); j <= 9; j++)
                          for (byte i = 1; i <= 5; i++)
                              if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LKoz)))
                              {
                                  Result = i;
                                  return Result;
                              }
              }

              b = !(LMast_Hod.equals(LKoz));
              b = (Est_Koz(LKarta_Hod, LKoz, 4)) & (b);
              b = !(Est_MastHod(CardsI, LMast_Hod)) & (b);
              b = (Est_Koz(CardsI, LKoz, 5)) & (b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  // When unable to overtrump but holding trumps, a trump is still required, so the
                  // lowest one goes.
                  Result = Find_Small_Koz( CardsI,  CardsJ,  LKoz);
                  return Result;
              }

              if (!(Est_MastHod(CardsI, LMast_Hod)) & (!(Est_Koz(CardsI, LKoz, 5))))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }
          }//Я последний

          if (LWho_Posl != LWho)
          {//Ходим не последними
              boolean b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                    Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  // When not playing last, the highest trump is played rather than the nearest,
                  // since later players can still overtrump.
                  Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              b = (LMast_Hod.equals(LKoz)) & (Est_Koz(CardsI, LKoz, 5));
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                    Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)) & (b))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              // Заход козырем, а козырей нет
              b = (LMast_Hod.equals(LKoz));
              if (!(Est_Koz(CardsI, LKoz, 5)) & (b))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              //Можем перебить мастью хода - ходим старшей картой масти
              b =(LMast_Hod.equals(LKoz))|(Est_Koz(LKarta_Hod, LKoz, 4)) ;
              b =(Est_MastHod(CardsI, LMast_Hod)) &(!b);

              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) >
                            Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)) & (b))
              {
                   // This scans ranks 9 down to 1, so the highest card of the lead suit is played.
                   for (byte j = 9; j >= 1; j--)
                       for (byte i = 1; i <= 5; i++)
                                if ((CardsJ[i] == j) & (CardsI[i].substring(1, 2).equals(LMast_Hod)))
                                {
                                    Result = i;
                                    return Result;
                                }
              }

              b = (LMast_Hod.equals(LKoz))|(Est_Koz(LKarta_Hod, LKoz, 4)) ;
              b =(Est_MastHod(CardsI, LMast_Hod)) &(!b);

              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) <
                      Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)) & (b))
              {
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
              }

              //Масти хода нет, на кону козыря нет - бьём старшим козырем
              b =!(LMast_Hod.equals(LKoz));
              b= (!Est_Koz(LKarta_Hod, LKoz, 4))&(b);

              if (!(Est_MastHod(CardsI, LMast_Hod)) & (b) & (Est_Koz(CardsI, LKoz, 5)))
              {
                  // Not last: the highest trump is played so that later players are less likely to
                  // overtrump.
                  Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              // На кону козырь, а масть хода есть
              if (!(LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4)) & (Est_MastHod(CardsI, LMast_Hod)))
              {
                  Result = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                  return Result;
              }
              b =!(LMast_Hod.equals(LKoz));
              b= (Est_Koz(LKarta_Hod, LKoz, 4))&(b);
              b= (!Est_MastHod(CardsI, LMast_Hod))&(b);
              b= (Est_Koz(CardsI, LKoz, 5))&(b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) >
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))&(b))
              {
                 Result = Find_Big_Koz(CardsI, CardsJ, LKoz);
                 return Result;
              }
              b =!(LMast_Hod.equals(LKoz));
              b= (Est_Koz(LKarta_Hod, LKoz, 4))&(b);
              b= (!Est_MastHod(CardsI, LMast_Hod))&(b);
              b= (Est_Koz(CardsI, LKoz, 5))&(b);
              if ((Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) <
                          Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))&(b))
              {
                  Result = Find_Small_Koz(CardsI, CardsJ, LKoz);
                  return Result;
              }
              if (!(Est_MastHod(CardsI, LMast_Hod)) & (!(Est_Koz(CardsI, LKoz, 5))))
              {
                  Result = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
                  return Result;
              }
          }
      }

        return Result;

    }//public Hod_Alls





    /******************************************************************************************************************
    *                                       Section: Вывод Лога                                                       *
    *******************************************************************************************************************/

    //Вывод сообщения об ошибке на картинку
    public static final Bitmap DrawErMan(Bitmap BMIn,Activity activityDiD,String Pack)
    {
       // GLog values outside 3..7 leave S empty before drawing.
       String S="";
       if(CARDS.GLog==3) S=CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==4) S=CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==5) S=CARDS.GetStr("L_Err4_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==6) S=CARDS.GetStr("L_RamsTuz_", CARDS.W_L, activityDiD,Pack);
       if(CARDS.GLog==7) S=CARDS.GetStr("L_RSnos1_", CARDS.W_L, activityDiD,Pack);
       CARDS.DrawErManX(BMIn,CARDS.Ka[4],CARDS.Kb[4],CARDS.Kc[4],S);
       // The method returns the same Bitmap instance it was given.
       return BMIn;

    }


}
