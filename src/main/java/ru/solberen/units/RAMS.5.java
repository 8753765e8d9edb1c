package ru.solberen.units;

import static ru.solberen.units.CARDS.*;

public class RAMS{

	public static byte[] Kh = new byte[5];

	public static byte Skolko_Ost;

	public static class TRamsTouch{
		public boolean DoIt;
		public byte Pula;
		public String GSound = "";
	}

	public static final TRamsTouch Touch(
			boolean DoIt, float TEx, float TEy,
			int Mode,
			byte Pula,
			boolean Move,
			int WCard, int HCard
	){
		TRamsTouch
				Result = new TRamsTouch();
		// Whether the touch hit the control checked in the current step
		boolean
				Clicked;

	Result.GSound = "";
	// Checks run in order against shared state. Each handler clears DoIt, so one touch fires at
	// most one step even when it moves XX or YY into a later check's condition.
	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX >= 11 & XX <= 14;
	if (YY == 0 & Clicked){ YY = 1; DoIt = false; }
	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 14;
	if (YY == 1 & Clicked){ YY = 2; DoIt = false; Kh[4] = 1; }
	Clicked = DoIt & Mode == 1 & TEx > xBtn8 & TEx < xBtn8+KnopL & TEy > yBtn8 & TEy < yBtn8+KnopH & XX == 14;
	if (YY == 1 & Clicked){
		boolean
		Log = Is_Card("Тч", cards_i[4]) | Is_Card("Тб", cards_i[4]) | Is_Card("Тк", cards_i[4]) | Is_Card("Тп", cards_i[4]);
		Log = Log | Kh[1] == 0 & FHod == 1 & Kh[2] == 0 & Kh[3] == 0;
		if (Log) {}
		else{ YY = 3; DoIt = false; }
	}
	Clicked = DoIt & Mode == 1& TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 25;
	if (YY == 1 & Clicked){
		DoIt = false; XX = (byte)(FHod+30);
		YY = 1;
		byte
			j = 0;
		// With at most one seat having Kh 1, play skips to step 6.
		for (int i = 1; i <= 4; i++){
			if (Kh[i] == 1) {j++;}
		}
		if (j<=1){XX = 6;}
	}

	Clicked = DoIt & Mode == 1 & TEx > Ka[4] & TEx < Kc[4] & TEy > Kb[4] & TEy < Kd[4] & XX == 34;
	if (YY == 1 & Clicked){

		int[]
			LKoIm = DrawCardsHelp(Ka[4], Kc[4], Kb[4], Kol_Cards[4]);
	TCards1
			Cards1 = new TCards1();
		Cards1.CaI = new String[6];
		Cards1.CaJ = new byte[6];
		Cards1.CaK = new byte[6];
		Cards1.KolC = 0;
		Num_Click  = 0;
		for (int i = 1; i <= Kol_Cards[4]; i++){
			// Slots holding "##" are empty and can never be selected.
			if (TEx >= LKoIm[i] & TEx <= LKoIm[i+1]-1 & (!cards_i[4][i].equals("##"))){ Num_Click  = (byte)i; }
		}
		// The last card gets a full WCard-wide hit range, and this overrides the loop's result for
		// it.
		if (TEx >= LKoIm[Kol_Cards[4]] & TEx <= LKoIm[Kol_Cards[4]]+WCard-1 & (!cards_i[4][Kol_Cards[4]].equals("##"))){ Num_Click  = Kol_Cards[4]; }
		if (Num_Click  != 0){
			byte
				Log = 0;
			// The only remaining card cannot be discarded (error 5), nor can a card starting with
			// "Т" (error 6).
			if (Kol_Cards[4] == 1){ Log = 5; }
			if (cards_i[4][Num_Click].substring(0, 1).equals("Т")){Log = 6;}
			if (Log != 0) {Result.GSound = "S_Wrongs";GLog = Log; DoIt = false;}
			if (Log == 0){
				// Marks the slot empty, then Porydok reorders the hand and KolC gives the new
				// count.
				cards_i[4][Num_Click ] = "##"; cards_j[4][Num_Click ] = 99;
				Cards1 = Porydok(cards_i[4], cards_j[4], cards_k[4], (byte)0, (byte)1, Koz);
				for (int i = 1; i <= 5; i ++){
					cards_i[4][i] = Cards1.CaI[i];
					cards_j[4][i] = Cards1.CaJ[i];
					cards_k[4][i] = Cards1.CaK[i];
					Kol_Cards[4] = Cards1.KolC;
				}
				GLog = 0; DoIt = false;
			}
		}
	}

	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 34;
	if (YY == 1 & Clicked){
		if (Kh[4] == 1 & Kol_Cards[4] == 5 & FHod == 4){
			DoIt = false;
			GLog = 7;
		}
		else{
			DoIt = false; XX = 31; YY = 1;
			GLog = 0;
			if (FHod == 1){ XX = 35; YY = 1; }
		}
	}

	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 35;
	if (YY == 1 & Clicked){ DoIt = false; XX = (byte)(FHod+40); YY = 1; }
	Clicked = DoIt & Mode == 1 & TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 45;
	if (YY == 1 & Clicked){
		DoIt = false; XX = FHod;
		// Moves from seat FHod to the next seat with nonzero Kh, wrapping 4 to 1. Example: FHod=3
		// with Kh[3]=Kh[4]=0 and Kh[1]=1 gives XX=1.
		if (Kh[XX] == 0){ XX++; if (XX == 5){ XX = 1; } }
		if (Kh[XX] == 0){ XX++; if (XX == 5){ XX = 1; } }
		if (Kh[XX] == 0){ XX++; if (XX == 5){ XX = 1; } }
		Hod = XX;                            //Начало Первого хода
		Skolko_Ost = 0;
		for (int j = 1; j <= 4; j++) { if (Kh[j] != 0) { Skolko_Ost++; } }
		YY = 1;
	}

	Clicked = DoIt & Mode == 1 & TEx > Ka[4] & TEx < Kc[4] & TEy > Kb[4] & TEy < Kd[4] & XX == 4;
	if (YY == 1 & Clicked){

		int[]
			LKoIm = DrawCardsHelp(Ka[4], Kc[4], Kb[4], Kol_Cards[4]);
		Num_Click  = 0;
		for (int i=1; i <= Kol_Cards[4]; i++){
			if (TEx >= LKoIm[i] & TEx <= LKoIm[i+1]-1 & (!cards_i[4][i].equals("##"))){ Num_Click  = (byte)i; }
		}
		if (TEx >= LKoIm[Kol_Cards[4]] & TEx <= LKoIm[Kol_Cards[4]]+WCard-1 & (!cards_i[4][Kol_Cards[4]].equals("##"))){ Num_Click  = Kol_Cards[4]; }
		if (Num_Click  != 0){
			byte
				Log = 0;
			// The first move (Number_Hod 1) accepts any card. Otherwise the led suit must be
			// followed (error 3), and failing that a trump must be played if held (error 4).
			if (Number_Hod != 1){
				boolean
					Log1 = true;
				if (cards_i[4][Num_Click].substring(1, 2).equals(Mast_Hod)){ Log1 = false; }    //Проверка на мастю хода
				boolean
					Log2 = cards_i[4][Num_Click].substring(1, 2).equals(Koz);
				if (!Mast_Hod.equals(Koz) & Log2 & Log1){ //козырять
					Log1 = false;
					for (int j = 1; j <= 5; j++){
						if (cards_i[4][j].substring(1, 2).equals(Mast_Hod)){ Log = 3; }
					}
				}
				if (Log1) { //Проверка на козырь если не ответил мастью хода
					for (int j = 1; j <= 5; j++){
						if (cards_i[4][j].substring(1, 2).equals(Mast_Hod)){ Log = 3; Log1 = false; }
					}
					for (int j = 1; j <= 5; j++){
						if (cards_i[4][j].substring(1, 2).equals(Koz) & Log1){ Log = 4;}
					}
				}
			}
			if (Log != 0) {Result.GSound = "S_Wrongs";GLog = Log; DoIt = false;}
			if (Log == 0){
				YY = 2; GLog = 0; DoIt = false;
			}
		}
	}
	Clicked = DoIt & Mode == 1& TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 5;
	if (YY == 0 & Clicked){ DoIt = false; }

	Clicked = DoIt & Mode == 1& TEx > xBtn7 & TEx < xBtn7+KnopL & TEy > yBtn7 & TEy < yBtn7+KnopH & XX == 6;
	if (YY == 1 & Clicked){ DoIt = false; XX = 0;YY = 2;}

	// Pula is returned unchanged.
	Result.DoIt = DoIt;
	Result.Pula = Pula;
	return Result;
	}

}
