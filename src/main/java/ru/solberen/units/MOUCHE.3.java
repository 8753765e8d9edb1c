package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Move choice and hand discarding for the card game, working on CARDS' shared static arrays. Each
 * card is a two-letter string, rank letter then suit letter. Hand slots are 1..5 and slot 0 is
 * unused. An empty slot holds "##" with rank 99.
 */
public class MOUCHE {

  /**
   * Indexed by player 1..4; slot 0 is unused. Hod_Alls reads these flags to decide whether any
   * opponent can still hold trumps.
   */
  public static boolean[] NoKoz = new boolean[5]; //у i игрока нет козырей

  /** Сбрасывание карт
   * @param Whe - Кого обдираем
   * @param Modes - 0 - сбросить все карты, 1 - сбросить некозырные карты кроме тузов,
   *              2 - то же, а если осталось 5 карт, сбросить ещё младший козырь
   * @return всегда TRUE
   */
  public static final boolean Snos(byte Whe, byte Modes) {
    byte jp;
    if(Modes >= 1) {
      for(jp = 1; jp <= 4; jp++) {
        // Only slots 1..4 are checked here, so the card in slot 5 is never dropped by this pass.
        if((CARDS.cards_i[Whe][jp].substring(1, 2).equals(CARDS.Koz) ? false : true) &
          (CARDS.cards_i[Whe][jp].substring(0, 1).equals("Т") ? false : true)) { // Тузы не сбрасываем.
        CARDS.cards_i[Whe][jp] = "##";
        CARDS.cards_j[Whe][jp] = 99;
        CARDS.Kol_Cards[Whe]--;
        }
      }
      // A count of 5 after the pass means nothing was dropped. Only then is the lowest trump
      // removed, scanning ranks upward from 1, and the method returns at once.
      if(Modes == 2 & CARDS.Kol_Cards[Whe] == 5) {
        for(int i = 1; i <= 9; i++) {
          for(jp = 1; jp <= 4; jp++) {
            boolean ZN1 = CARDS.cards_i[Whe][jp].substring(1, 2).equals(CARDS.Koz);
            if((CARDS.cards_j[Whe][jp] ==  i)  & (ZN1)) {
              CARDS.cards_i[Whe][jp] = "##";
              CARDS.cards_j[Whe][jp] = 99;
              CARDS.Kol_Cards[Whe]--;
              return true;
            }
          }
        }
      }
    }
    if(Modes == 0) {
      for(jp = 1; jp <= 5; jp++) {
        CARDS.cards_i[Whe][jp] = "##";
        CARDS.cards_j[Whe][jp] = 99;
      }
      CARDS.Kol_Cards[Whe] = 0;
    }
    CARDS.TCards1 LCards = new CARDS.TCards1();
    LCards.CaI = new String[6]; LCards.CaJ = new byte[6]; LCards.CaK = new byte[6];
    LCards.KolC = 0;
    // Porydok's result replaces LCards, and the reordered hand is copied back into all three CARDS
    // arrays.
    LCards = CARDS.Porydok(CARDS.cards_i[Whe], CARDS.cards_j[Whe],CARDS.cards_k[Whe], (byte) 0, (byte) 1, CARDS.Koz);
    for(jp = 1; jp <= 5; jp++) {
      CARDS.cards_i[Whe][jp] = LCards.CaI[jp];
      CARDS.cards_j[Whe][jp] = LCards.CaJ[jp];
      CARDS.cards_k[Whe][jp] = LCards.CaK[jp];
      CARDS.Kol_Cards[Whe] = LCards.KolC;
    }
    return true;
  }

  /** Ход картой
   * @return i-Номер карты которой надо ходить
   */
  public static final byte Hod_AllsS(byte LWho, byte LNumber_Hod,
                                     byte LNum_h, String LMast_Hod,
                                     String[] LKarta_Hod, byte[] LDost_Hod,
                                     String[] CardsI, byte[] CardsJ, String[] LBito,
                                     String LKoz, byte LKh, byte LSkolko_Ost, byte LWho_Posl) {

    byte i1;
    // The raw choice from Hod_Alls is corrected below, because it can be 0, 10 or a card that
    // breaks the follow rules.
    byte i = Hod_Alls(LWho,LNumber_Hod,LNum_h,LMast_Hod,LKarta_Hod,LDost_Hod,CardsI,
                 CardsJ,LBito,LKoz,LKh,LSkolko_Ost, LWho_Posl );
    //----------------------- ПРОВЕРКА НА ХОДИ ЕСЛИ КАРТ МЕНЬШЕ, ЧЕМ РЕЗУЛЬТАТ
    if(LNumber_Hod == 1) {
      byte JIK = 0;
      for (i1 = 1; i1 <= 5; i1++) {
        if(!CardsI[i1].equals("##")) JIK++;
      }
      // This assumes occupied slots are packed from slot 1, so any index above the count of held
      // cards, or 0, falls back to slot 1.
      if(i > JIK | i == 0) i = 1;
    }
    //-------------------------------------------------------------------
    if (LNumber_Hod >= 2) {
      // z marks a card that may not be played: no choice was made, the card is off-suit while the
      // led suit is held, or it is neither led suit nor trump while a trump is held.
      boolean z = false;
      if (i == 0) z = true;
      if(!z)
        if (!CardsI[i].substring(1, 2).equals(LMast_Hod) & Is_Mast(CardsI, LMast_Hod)) z = true;

      if(!z)
        if (!CardsI[i].substring(1, 2).equals(LMast_Hod) & !CardsI[i].substring(1, 2).equals(LKoz) &
           Is_Mast(CardsI, LKoz)) z = true;

      if (z) {
        if (Is_Mast(CardsI, LMast_Hod)) {
          i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
        } else {//Если надо, то идём в козыри
          if(!Is_Mast(CardsI, LMast_Hod) & Is_Mast(CardsI, LKoz)) {
            i = Find_Small_Mast(CardsI, CardsJ, LKoz);
          } else {
            i = 1;
          }
        }
      }
    }
    return i;
  }

  /**
   * Returns the hand slot to play (1..5). Returns 0 when no rule matched, and 10 when LKh is 0.
   * Hod_AllsS replaces both of these values.
   */
  public static final byte Hod_Alls(byte LWho, byte LNumber_Hod,
                                    byte LNum_h,String LMast_Hod,
                                    String[] LKarta_Hod, byte[] LDost_Hod,
                                    String[] CardsI,byte[] CardsJ,String[] LBito,
                                    String LKoz,byte LKh, byte LSkolko_Ost, byte LWho_Posl) { // LWho_Posl - кто ходил последний

    String[] MyM = {"#","ч","б","к","п"};
    byte TT, TC, i = 0, i1, i2, i10, j;
    boolean OstK, z;

    if(LKh == 0) {
      TT = 10;
      return TT;
    }
    if (LNumber_Hod == 1) { // если ходим первым, то:
      OstK = true;
      i1 = 0;
      for (i2 = 1; i2 <= 5; i2++) {
        if (CardsI[i2].substring(1, 2).equals(LKoz)) i1++;
      }
      for (i2 = 1; i2 <= 21; i2++) {
        if (CARDS.Bito[i2].substring(1, 2).equals(LKoz)) i1++;
      }
      // A suit has 9 ranks, so 9 trumps counted in hand plus the discard pile means no trump is
      // left with anyone else.
      if (i1 == 9) {
        OstK = false;
      }
      if(LWho == 1 & NoKoz[2] & NoKoz[3] & NoKoz[4]) OstK = false;
      if(LWho == 2 & NoKoz[1] & NoKoz[3] & NoKoz[4]) OstK = false;
      if(LWho == 3 & NoKoz[1] & NoKoz[2] & NoKoz[4]) OstK = false;
      if(LWho == 4 & NoKoz[1] & NoKoz[2] & NoKoz[3]) OstK = false;

      //-----------СТАРШИНСТВА ------------------------------------------------------------
      if(Est_Star(CardsI,CardsJ,LBito,LKoz) & OstK ) { // если старшинство есть - бьём тузом
        z = In_Bito("Тп",LBito);
        z = Is_Card("Тп",CardsI) | z;
        // Rank 9 is the top rank, since every rank loop runs 1..9. If no king, queen or jack
        // qualifies below, nothing is returned here and the later rules are tried.
        if(Find_Big_Dost_Mast(CardsI,CardsJ,LKoz,5) == 9 & !z){ // приставить короля или даму или валета
          if ((Is_Card("К" + LKoz, CardsI))) { TT = Find_Card("К" + LKoz, CardsI); return TT;}
          if ((Is_Card("Д" + LKoz, CardsI)) & (In_Bito("К" + LKoz, LBito))) { TT = Find_Card("Д" + LKoz, CardsI); return TT;}
          if ((Is_Card("В" + LKoz, CardsI)) & (In_Bito("К" + LKoz, LBito)) & (In_Bito("Д" + LKoz, LBito))) {  TT = Find_Card("В" + LKoz, CardsI); return TT; }
        } else {
          TT = Find_Big_Koz(CardsI,CardsJ,LKoz); //Убил старшинство
          return TT;
        }
      }
      //------------- ЗАХОДИМ ТУЗОМ В МАСТЬ ---------------------------------------------------- (1.1)
      z = Is_Card("Т" + LKoz, CardsI) & !LKoz.equals("п") & !In_Bito("Тп", LBito);
      if (!Is_Card("Тп", CardsI) & z & Est_MastHod(CardsI, "п")) {
        TT = Find_Small_Mast(CardsI, CardsJ, "п");
        return TT;
      }
      //------------- ЗАХОДИМ ТУЗОМ В ОТДЫХ ---------------------------------------------------- (1.2)
      for (i2 = 1; i2 <= 4; i2++) {
        // Only once no trumps remain outside, lead the top card of any non-trump suit for which
        // Est_Star holds. Find_Big_Koz is given that suit in place of the trump.
        z = Est_Star(CardsI, CardsJ, LBito, MyM[i2]) & !OstK;
        if (!LKoz.equals(MyM[i2]) & z) {
          TT = Find_Big_Koz(CardsI, CardsJ, MyM[i2]);
          return TT;
        }
      }
      //------------- ЗАХОДИМ МАЛОЙ В ПОСЛЕДНЕЙ МАСТИ -----------------
      if (!OstK & (CARDS.Kol_Cards[LWho] >= 3)
        & CardsI[1].substring(1, 2).equals(CardsI[2].substring(1, 2))
        & CardsI[3].substring(1, 2).equals(CARDS.Koz)) {
        return 1;
      }
      //----------- ОБРЕЗАЕМ ПРИ ПРОВЕРКЕ Последней -----------------------
      if(!OstK & (CARDS.Kol_Cards[LWho] == 1 | !CardsI[CARDS.Kol_Cards[LWho]].equals("Т" + LKoz)
        | CardsI[CARDS.Kol_Cards[LWho]].equals("Т" + LKoz)
        & (In_Bito("Тп", LBito) | Is_Card("Тп", CardsI)))) {
        i = CARDS.Kol_Cards[LWho]; //Ходим последней картой
        return i;
      }
      // This is reached only when the last card is the trump ace and Тп is neither played nor in
      // hand. The card before it is played instead.
      if (!OstK & CARDS.Kol_Cards[LWho] > 1 & CardsI[CARDS.Kol_Cards[LWho]].equals("Т" + LKoz) & !In_Bito("Тп", LBito)) {
        if (!Is_Card("Тп", CardsI)) { // последняя карта - козырный туз, а Тп ещё не вышел
          i = (byte) (CARDS.Kol_Cards[LWho] - 1);
          return i;
        }
      }
      // Only slot 1 is checked for a trump, so this test also depends on the hand's order.
      if(CardsI[1].substring(1, 2).equals(LKoz)) { // Если есть козырь
        return CARDS.Kol_Cards[LWho]; //хожу последней картой
      }
      i = Find_Big_NoKoz(CardsI, CardsJ, LKoz);
      if(CardsI[i].equals("Тп") & !In_Bito("Т" + LKoz, LBito)) // выбран Тп, а козырный туз ещё не вышел
        if (!Is_Card("Т" + LKoz, CardsI)) {
          // ищем старшую некозырную карту без Тп
          String[] CaI = new String[6];
          // The search works on copies, so blanking Тп does not change the real hand.
          for (i10 = 1; i10 <= 5; i10++) {
            CaI[i10] = CardsI[i10];
          }
          byte[] CaJ = new byte[6];
          for (i10 = 1; i10 <= 5; i10++) {
            CaJ[i10] = CardsJ[i10];
          }
          for (i10 = 1; i10 <= 5; i10++) {
            if (CaI[i10].equals("Тп")) { CaI[i10] = "##"; CaJ[i10] = 99; }
          }
          TC = Find_Big_NoKoz(CaI, CaJ, LKoz);
          // Here || short-circuits before the index, so slot 0 is never read when TC is 0. Тп is
          // kept if there is no other non-trump, or if the other one is a spade other than Кп.
          if (TC == 0 || CardsI[TC].substring(1, 2).equals("п") & !CardsI[TC].equals("Кп"))
            return i;
          else i = TC;
          return i;
        }
      return i;
    }
    //==========================================================================
    //                                               ЕСЛИ ХОДИМ НЕ ПЕРВЫМИ
    if(LNumber_Hod >= 2) {
      if(!LKoz.equals("п") &
        LKarta_Hod[1].equals("Т" + LKoz) & Is_Card("Тп", CardsI)) {
        TT = Find_Card("Тп", CardsI);
        return TT;
      }
      // Тп has already gone on the trump ace, so the smallest trump is dropped, or the smallest
      // non-trump if no trump is held.
      if(LKarta_Hod[1].equals("Т" + LKoz) & //ТУЗ В ОГНЕ, ОТДЫХАЙ
        (LKarta_Hod[2].equals("Тп") |
        LKarta_Hod[3].equals("Тп"))) {
        if(Est_MastHod(CardsI, LKoz)) {
          TT = Find_Small_Mast(CardsI, CardsJ, LKoz);
          return TT;
        }
        if(!Est_MastHod(CardsI, LKoz)) {
          TT = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
          return TT;
        }
      }

      // When LWho is LWho_Posl, a trick is beaten with the lowest card that still wins. Otherwise
      // the highest winning card is played.
      if(LWho_Posl == LWho) {
        //------------- Ходим в козыри: побить наименьшим из старших козырей ---------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
           (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > (Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
          // The scan starts at the best rank on the table. A suit holds each rank once, so the
          // first match is the lowest card above it.
          for (i1 = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); i1 <= 9; i1++) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LKoz);
              if (CardsJ[j] == i1 & z) {
                return j;
              }
            }
          }
        }
        //----- Не побить - ходим малым козырем ---------------------------------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz);
          return j;
        }
        //----- Козырей нет - ходим малой некозырной ---------------------------------
        if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
          return j;
        }
        //---- Побиваем наименьшей из старших карт масти ----------------------------------------
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) > (Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
          for (i1 = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4); i1 <= 9; i1++) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LMast_Hod);
              if (CardsJ[j] == i1 & z) {
                return j;
              }
            }
          }
        }
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) {
          j = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
          return j;
        }
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz); //Ходим козырем малым
          return j;
        }
        if(!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod)){
          j = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
          return j;
        }
        //---- Масть уже побита козырем: перебиваем наименьшим из старших козырей ------
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          for (i1 = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); i1 <= 9; i1++) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LKoz);
              if (CardsJ[j] == i1 & z) {
                return j;
              }
            }
          }
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz); //Ходим козырем малым
          return j;
        }
        if (!Est_MastHod(CardsI, LMast_Hod) & !Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_NoKoz(CardsI, CardsJ, LKoz); //Ходим чем попало
          return j;
        }
        //---------------------------------------------------------
      }

      if(LWho_Posl != LWho) {
        //------------------------------------------------------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          i = Find_Big_Koz(CardsI, CardsJ, LKoz); //Побить старшим козырем
          return i;
        }
        //----- Не побить - ходим малым козырем ---------------------------------
        if (LMast_Hod.equals(LKoz) & Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          j = Find_Small_Koz(CardsI, CardsJ, LKoz);
          return j;
        }
        //----- Козырей нет - ходим малой некозырной ---------------------------------
        if (LMast_Hod.equals(LKoz) & !Est_Koz(CardsI, LKoz, 5)) {
          j = Find_Small_NoKoz(CardsI, CardsJ, LKoz);
          return j;
        }
        //-----------------------------------------------------------
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) > (Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
          //Побить старшей мастью
          for (i1 = 9; i1 >= 1; i1--) {
            for (j = 1; j <= 5; j++) {
              z = CardsI[j].substring(1, 2).equals(LMast_Hod);
              if(CardsJ[j] == i1 & z) {
                i = j;
                return i;
              }
            }
          }
        }
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) {
          i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod); //Ходим малой мастью
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & !Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5)) {
          i = Find_Big_Koz(CardsI, CardsJ, LKoz); //Ходим козырем старшим
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & Est_MastHod(CardsI, LMast_Hod)) {
          i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod); //Ходим малой мастью
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) > ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
          i = Find_Big_Koz(CardsI, CardsJ, LKoz); //Ходим козырем старшим
          return i;
        }
        if (!LMast_Hod.equals(LKoz) & Est_Koz(LKarta_Hod, LKoz, 4) & !Est_MastHod(CardsI, LMast_Hod) &
          Est_Koz(CardsI, LKoz, 5) &
          (Find_Big_Dost_Mast(CardsI, CardsJ, LKoz, 5) < ( Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
          i = Find_Small_Koz(CardsI, CardsJ, LKoz); //Ходим козырем малым
          return i;
        }
        if (!Est_MastHod(CardsI, LMast_Hod) & !Est_Koz(CardsI, LKoz, 5)) {
          i = Find_Small_NoKoz(CardsI, CardsJ, LKoz); //Ходим чем попало
          return i;
        }
      }
    }
    return i;
  }

  public static final Bitmap DrawErMan(Bitmap BMIn, Activity activityDiD, String Pack) {

    //---------------------------------------------------------------
    String ErStr = "";
    // A GLog value outside 3..7 leaves ErStr empty, and the empty text is still drawn.
    if (CARDS.GLog == 3) ErStr = CARDS.GetStr("L_Err1_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 4) ErStr = CARDS.GetStr("L_Err2_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 5) ErStr = CARDS.GetStr("L_Err4_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 6) ErStr = CARDS.GetStr("L_MTuzPik_", CARDS.W_L, activityDiD, Pack);
    if (CARDS.GLog == 7) ErStr = CARDS.GetStr("L_RSnos1_", CARDS.W_L, activityDiD, Pack);
    //-------------------------------------------------------------------------------------
    CARDS.DrawErManX(BMIn, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4], ErStr);
    //---------------------------------------------------------------------------------------------------
    return BMIn;
  }
}
