/*
 * Plays and draws Nap for four seats, one frame and one tap at a time, on top of the shared static
 * state of CARDS. Each call of DrawGame054 first honours any pause in NadoWait, then advances the
 * state in CARDS.XX and CARDS.YY by at most one step: a deal, a computer bid, the end of the
 * bidding, or the start of a card flight. When CARDS.Fly reports that a flight is finished, it
 * calls Land, and then it draws the state reached. Touch turns taps into the YY values, bids,
 * trumps or chosen card that the next frame acts on. Deal must run before any bidding, and Score
 * runs once, after the fifth trick has been collected.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Nap for four seats; seat 4 (bottom) is the human. Five cards each from the 36-card deck.
 * Readings chosen where the code leaves them open:
 * - bids rank 2 < 3 < M (misere, kept as MIS) < 4 < 5 (Nap); each seat speaks once from FHod and
 *   must outbid or pass; when all pass the same first speaker deals again (XX 0, YY 3);
 * - the declarer names trumps (the human with Mast1..4 = ч б к п, as SNORE), misere has none
 *   (Koz "#"), and the declarer leads; all five tricks are played out;
 * - chips: a made bid of 2..4 takes that many from each other seat, a failed one pays as many to
 *   each; Nap takes 10 or pays 5; misere 3 either way. Res = Geld[4] - O_BeginScore;
 * - the first speaker of a match is Kon % 4 + 1 (KonL online) and moves one seat on each deal;
 * - in local play the match stops (no next deal) once a seat has no chips left;
 * - Mast1..4 are rebuilt from design units at each deal, since NewGame36 rescales them on every call.
 * XX: 0 deal (YY 1 match, 2 next deal, 3 redeal); 11..14 seat XX-10 bids (YY 0 wait Begin,
 * 1 speak, 2 human's bid given); 25 bidding over; 15 human names trumps; 1..4 seat XX plays
 * (human: YY 1 wait, 2 chosen); 5 trick taken (YY 0 wait Ok, 1 collect); 6 / YY 1 deal over.
 */
public class NAP {
	/**
	 * When true, the end of a deal (XX 6) shows all four hands as they were dealt, face up, taken
	 * from cards_S.
	 */
	public static boolean O_ShowEnd = true;
	/**
	 * Chips that each seat holds at the start of a match; Res is the human's chips measured
	 * against this number.
	 */
	public static int O_BeginScore = 20;
	/**
	 * Rectangle used by DrawKoz for the deck picture and the trump mark inside it.
	 */
	public static int Aa = 550, Ab = 24, Ac = 610, Ad = 84;
	/**
	 * Rectangles (left, top, right, bottom) of the bid buttons misere, 2..5 and pass; DrawGame054
	 * draws them and Touch hit-tests them only while the human bids (XX 14, YY 1).
	 */
	public static int aBtnM, bBtnM, cBtnM, dBtnM, aBtn2, bBtn2, cBtn2, dBtn2, aBtn3, bBtn3, cBtn3, dBtn3;
	public static int aBtn4, bBtn4, cBtn4, dBtn4, aBtn5, bBtn5, cBtn5, dBtn5, aBtnP, bBtnP, cBtnP, dBtnP;
	/**
	 * Suit buttons for the human's choice of trumps, in design units here; SetMast replaces them
	 * with screen values at each deal.
	 */
	public static int aMast1 = 310, bMast1 = 215, cMast1 = 340, dMast1 = 245;
	public static int aMast2 = 360, bMast2 = 215, cMast2 = 390, dMast2 = 245;
	public static int aMast3 = 410, bMast3 = 215, cMast3 = 440, dMast3 = 245;
	public static int aMast4 = 460, bMast4 = 215, cMast4 = 490, dMast4 = 245;

	/**
	 * Serves both as a Bid value and as an index into BidS, which has ten slots; Rank turns it
	 * into 35.
	 */
	public static final byte MIS = 9;
	/**
	 * Suit letters in the same order as Mast1..4 and as the four suit bitmaps in DrawKoz; a card
	 * code is a rank character followed by one of these.
	 */
	public static final String SUITS = "\u0447\u0431\u043a\u043f";
	/**
	 * Rank characters from low to high; Deal stores index+1 in cards_j, so card values run 1..9.
	 */
	static final String RANKS = "67891\u0412\u0414\u041a\u0422";
	/** Bid per seat: -1 not spoken, 0 pass, 2..5 tricks, MIS misere. Bid[0] stays 0. */
	public static byte[] Bid = new byte[5];
	/**
	 * Tricks taken by each seat in this deal; Land adds one to the winner of each trick.
	 */
	public static byte[] Vz = new byte[5];
	/**
	 * Chips of each seat, reset to O_BeginScore only at the start of a match.
	 */
	public static int[] Geld = new int[5];
	/**
	 * Chip change of the last deal; Score sets the declarer's entry to minus the sum of the
	 * others, so the total number of chips never changes.
	 */
	public static int[] Pay = new int[5];
	/**
	 * Declarer stays 0 until BidOver finds a bid; Said counts the seats that have spoken; NadoWait
	 * asks the next frame for a pause, 1 for 1000 ms and 2 for 300 ms.
	 */
	public static byte Declarer, Said, NadoWait;
	/**
	 * KozOn is true from StartPlay onward and turns on the trick counts and the trump picture;
	 * Over marks the end of a local match.
	 */
	public static boolean KozOn, Over;
	/**
	 * Card drawn at the flying position; "00" would draw a card back.
	 */
	public static String CardFly = "00";
	/**
	 * Each hand just after it was dealt and sorted, kept for the end-of-deal display.
	 */
	public static String[][] cards_S = new String[5][6];
	/**
	 * Labels indexed by bid value (0 pass, 2..5, 9 misere), filled again on every frame from the
	 * string resources.
	 */
	static String[] BidS = new String[10];

	/**
	 * Scales a design-unit length by CARDS.KK and rounds it; with KK 1.5, P(5) gives 8.
	 */
	public static final int P(int x) { return Math.round(x * CARDS.KK); }

	/**
	 * Orders the bids: 2→20, 3→30, misere→35, 4→40, 5→50; a pass gives 0 and an unspoken -1 gives
	 * -10, so neither ever outbids anything.
	 */
	public static int Rank(int b) { return b == MIS ? 35 : b * 10; }

	/**
	 * Rank of the best bid spoken so far, 0 while nobody has bid; a new bid must be strictly above
	 * it.
	 */
	public static int Top() {
		int t = 0;
		for (int s = 1; s <= 4; s++) t = Math.max(t, Rank(Bid[s]));
		return t;
	}

	/**
	 * Seat of trick position pos, counted from the leader in HodWas: with HodWas 3, positions 1..4
	 * map to seats 3, 4, 1, 2.
	 */
	static int Seat(int pos) { return (CARDS.HodWas + pos - 2) % 4 + 1; }

	static String Suit(String c) { return c.substring(1, 2); }

	/** Position 1..n of the card that holds the trick: highest trump, else highest of the led suit. */
	public static int WinPos(String[] K, byte[] D, String koz, int n) {
		// The winner is replaced only by a higher card of its own suit, or by a trump while the
		// winner is not a trump; with Koz "#" no card is a trump, so the highest card of the led
		// suit holds the trick.
		int w = 1;
		for (int i = 2; i <= n; i++) {
			if (Suit(K[i]).equals(Suit(K[w])) ? D[i] > D[w] : Suit(K[i]).equals(koz)) w = i;
		}
		return w;
	}

	/**
	 * Reads only slots 1..Kol_Cards, which Resort keeps filled with the hand.
	 */
	static boolean Has(int s, String m) {
		for (int i = 1; i <= CARDS.Kol_Cards[s]; i++) if (Suit(CARDS.cards_i[s][i]).equals(m)) return true;
		return false;
	}

	/** Follow suit if able; anything when leading or void. */
	public static boolean Legal(int s, int k) {
		// Number_Hod 1 means the seat leads; Mast_Hod is set by StartFly when the first card of a
		// trick is played.
		return CARDS.Number_Hod == 1 || Suit(CARDS.cards_i[s][k]).equals(CARDS.Mast_Hod) || !Has(s, CARDS.Mast_Hod);
	}

	/**
	 * Reorders the hand through CARDS.Porydok with the current trumps and copies the five slots
	 * and the card count back. The rest of the file reads slots 1..Kol_Cards as the hand, so this
	 * runs after every deal, after trumps are named, and after each card played.
	 */
	static void Resort(int s) {
		CARDS.TCards1 t = CARDS.Porydok(CARDS.cards_i[s], CARDS.cards_j[s], CARDS.cards_k[s], (byte) 0, (byte) 1, CARDS.Koz);
		for (int i = 1; i <= 5; i++) {
			CARDS.cards_i[s][i] = t.CaI[i];
			CARDS.cards_j[s][i] = t.CaJ[i];
			CARDS.cards_k[s][i] = t.CaK[i];
		}
		CARDS.Kol_Cards[s] = t.KolC;
	}

	/** Sure tricks, in halves, of seat s with trumps m: high trumps 2, others 1, length past two 1 each, outside A 2, K 1. */
	static int Est(int s, String m) {
		// Worked example: trump A(9), K(8) and 7(2) plus an outside A give 2+2+1+2 = 7, and three
		// trumps add 1, so 8 halves, which PcBid turns into a bid of 4.
		int v = 0, n = 0;
		for (int i = 1; i <= CARDS.Kol_Cards[s]; i++) {
			int e = CARDS.cards_j[s][i];
			if (Suit(CARDS.cards_i[s][i]).equals(m)) { v += e >= 8 ? 2 : 1; n++; }
			else v += e == 9 ? 2 : e == 8 ? 1 : 0;
		}
		return v + Math.max(0, n - 2);
	}

	public static String PcKoz(int s) {
		int b = 0;
		// Strict comparison, so on a tie the earlier suit in SUITS stays chosen.
		for (int m = 1; m < 4; m++) if (Est(s, SUITS.substring(m, m + 1)) > Est(s, SUITS.substring(b, b + 1))) b = m;
		return SUITS.substring(b, b + 1);
	}

	/** Computer bid: its estimate if that outbids, else misere on a hand of nines and lower, else pass. */
	public static byte PcBid(int s) {
		// Est halves rounded down, capped at Nap: an Est of 3 gives 1, which is below 2 and never
		// bids. A lower number is not tried, because it could not outbid either.
		int n = Math.min(5, Est(s, PcKoz(s)) / 2);
		if (n >= 2 && Rank(n) > Top()) return (byte) n;
		boolean low = true;
		// A low hand needs every card at value 4 or lower; misere is then bid only if nothing at 4
		// or 5 has been spoken already.
		for (int i = 1; i <= CARDS.Kol_Cards[s]; i++) low &= CARDS.cards_j[s][i] <= 4;
		if (low && Rank(MIS) > Top()) return MIS;
		return 0;
	}

	static boolean WinsNow(int s, int k) {
		int n = CARDS.Number_Hod;
		// Puts the candidate card in the current trick slot for WinPos and then restores the
		// "##"/99 marks. Without that restore, the drawing code and StartFly would take the slot
		// for a card really played.
		CARDS.Karta_Hod[n] = CARDS.cards_i[s][k];
		CARDS.Dost_Hod[n] = CARDS.cards_j[s][k];
		boolean w = WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, n) == n;
		CARDS.Karta_Hod[n] = "##";
		CARDS.Dost_Hod[n] = 99;
		return w;
	}

	/** Cheapest legal card (trumps dearest), or with Hi the dearest; Win 1 only cards that take the trick now, 2 only cards that don't. */
	static int Pick(int s, boolean Hi, int Win) {
		// Trumps add 100 so that any trump counts above any side card; when no card passes the
		// filters the result is 0, and callers then fall back to a plain Pick.
		int r = 0, best = 0;
		for (int k = 1; k <= CARDS.Kol_Cards[s]; k++) {
			if (!Legal(s, k) || (Win != 0 && WinsNow(s, k) != (Win == 1))) continue;
			int v = CARDS.cards_j[s][k] + (Suit(CARDS.cards_i[s][k]).equals(CARDS.Koz) ? 100 : 0);
			if (r == 0 || (Hi ? v > best : v < best)) { r = k; best = v; }
		}
		return r;
	}

	/**
	 * Computer card by ordered rules, a hand slot. Leading: misere lowest; declarer highest trump;
	 * else highest side card. Following: misere declarer highest card that loses, else highest;
	 * misere defender or side already winning lowest; else cheapest card that wins, else lowest.
	 */
	public static int PcCard(int s) {
		// Each branch returns as soon as its rule applies, so the order of the rules is the
		// priority of the strategy.
		boolean mis = Bid[Declarer] == MIS, dec = s == Declarer;
		if (CARDS.Number_Hod == 1) {
			if (mis) return Pick(s, false, 0);
			if (dec && Has(s, CARDS.Koz)) return Pick(s, true, 0);
			int k = 0;
			for (int i = 1; i <= CARDS.Kol_Cards[s]; i++)
				if (!Suit(CARDS.cards_i[s][i]).equals(CARDS.Koz) && (k == 0 || CARDS.cards_j[s][i] > CARDS.cards_j[s][k])) k = i;
			return k != 0 ? k : Pick(s, false, 0);
		}
		if (mis && dec) {
			int k = Pick(s, true, 2);
			return k != 0 ? k : Pick(s, true, 0);
		}
		// True when the card winning so far belongs to the same side as seat s, declarer against
		// defenders: for a defender with a defender winning, both sides of == are false, giving
		// true.
		boolean ours = (Seat(WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, CARDS.Number_Hod - 1)) == Declarer) == dec;
		if (mis || ours) return Pick(s, false, 0);
		int k = Pick(s, false, 1);
		return k != 0 ? k : Pick(s, false, 0);
	}

	public static void StartPlay() {
		// Sorted again now that trumps are known; then the declarer leads and XX points to it,
		// which for the human (seat 4, YY 1) means waiting for a tap.
		KozOn = true;
		for (int s = 1; s <= 4; s++) Resort(s);
		CARDS.Hod = Declarer;
		CARDS.HodWas = Declarer;
		CARDS.XX = Declarer;
		CARDS.YY = 1;
		CARDS.Number_Hod = 1;
		CARDS.Num_h = 1;
	}

	static void NextSpeaker() {
		// Bidding seats run 11→12→13→14→11 through (XX-10)%4+11; after the fourth speaker control
		// goes to state 25.
		Said++;
		if (Said == 4) { CARDS.XX = 25; CARDS.YY = 1; return; }
		CARDS.XX = (byte) ((CARDS.XX - 10) % 4 + 11);
		CARDS.YY = 1;
	}

	/** The highest bid declares: misere without trumps, the human names them, a computer takes its best suit; all pass: redeal. */
	public static void BidOver() {
		// Declarer starts at 0, and Bid[0] stays 0, so only a real bid can take the contract; ties
		// cannot occur because each bid had to outbid. All passes leave 0, and YY 3 redeals
		// without touching chips, Pula or FHod.
		for (int s = 1; s <= 4; s++) if (Rank(Bid[s]) > Rank(Bid[Declarer])) Declarer = (byte) s;
		NadoWait = 1;
		if (Declarer == 0) { CARDS.XX = 0; CARDS.YY = 3; }
		else if (Bid[Declarer] == MIS) { CARDS.Koz = "#"; StartPlay(); }
		else if (Declarer == 4) { CARDS.XX = 15; CARDS.YY = 0; NadoWait = 0; }
		else { CARDS.Koz = PcKoz(Declarer); StartPlay(); }
	}

	public static void Score() {
		// Worked example: a bid of 3 with only 2 tricks fails, so each other seat gets +3 and the
		// declarer -9. A made Nap gives -10 to each other seat and +30 to the declarer.
		int d = Declarer, b = Bid[d];
		boolean made = b == MIS ? Vz[d] == 0 : Vz[d] >= b;
		int v = b == MIS ? 3 : b == 5 ? (made ? 10 : 5) : b;
		Pay[d] = 0;
		for (int s = 1; s <= 4; s++) if (s != d) { Pay[s] = made ? -v : v; Pay[d] -= Pay[s]; }
		Over = false;
		// A seat at zero chips or below ends only a local match; in the rated game Over stays
		// false.
		for (int s = 1; s <= 4; s++) { Geld[s] += Pay[s]; Over |= Geld[s] <= 0 & !GAMES.AcGameOn; }
		CARDS.Res = Geld[4] - O_BeginScore;
		CARDS.GSound = Over ? (CARDS.Res >= 0 ? "S_KoGood" : "S_KoBads") : (Pay[4] > 0 ? "S_KoGutX" : "S_KoBadX");
	}

	public static boolean NextOk() {
		// Another deal is allowed locally until Kon reaches MaxKons, and online until Pula reaches
		// MaxNet, never after Over.
		return !Over & ((CARDS.Kon[CARDS.NPlayer] < CARDS.MaxKons & !GAMES.AcGameOn) | (CARDS.Pula != CARDS.MaxNet & GAMES.AcGameOn));
	}

	static void SetMast() {
		// ReCOUNT returns the scaled rectangle in entries 1..4, which are read back from the same
		// design values on every deal.
		int[] r = CARDSNG36.ReCOUNT(310, 215, 340, 245);
		aMast1 = r[1]; bMast1 = r[2]; cMast1 = r[3]; dMast1 = r[4];
		r = CARDSNG36.ReCOUNT(360, 215, 390, 245);
		aMast2 = r[1]; bMast2 = r[2]; cMast2 = r[3]; dMast2 = r[4];
		r = CARDSNG36.ReCOUNT(410, 215, 440, 245);
		aMast3 = r[1]; bMast3 = r[2]; cMast3 = r[3]; dMast3 = r[4];
		r = CARDSNG36.ReCOUNT(460, 215, 490, 245);
		aMast4 = r[1]; bMast4 = r[2]; cMast4 = r[3]; dMast4 = r[4];
	}

	static void Deal() {
		// YY 1 starts a match; YY 2 is the next deal, which adds to Pula and, outside demo mode in
		// local play, to Kon, and moves the first speaker one seat on.
		if (CARDS.YY == 1) {
			for (int s = 1; s <= 4; s++) Geld[s] = O_BeginScore;
			CARDS.Pula = 1;
			CARDS.Res = 0;
			CARDS.FHod = (byte) ((GAMES.AcGameOn ? CARDS0.AcGame.KonL : CARDS.Kon[CARDS.NPlayer]) % 4 + 1);
		}
		if (CARDS.YY == 2) {
			CARDS.Pula++;
			if (!GAMES.AcGameOn) {
				if (!GAMES.Demo) CARDS.Kon[CARDS.NPlayer]++;
				CARDS.Players[CARDS.NPlayer][3] = String.valueOf(CARDS.Kon[CARDS.NPlayer]);
			}
			CARDS.FHod = (byte) (CARDS.FHod % 4 + 1);
		}
		for (int s = 1; s <= 3; s++) CARDS.Names[s] = "PC";
		CARDS.Names[4] = GAMES.AcGameOn ? GAMES.AcUser.Nick : CARDS.Players[CARDS.NPlayer][1];
		SetMast();
		int[] T = new int[37];
		for (int i = 1; i <= 36; i++) T[i] = i;
		// Fisher–Yates shuffle over T[1..36], with j drawn from 1..i.
		for (int i = 36; i > 1; i--) { int j = (int) (Math.random() * i) + 1, t = T[i]; T[i] = T[j]; T[j] = t; }
		for (int i = 1; i <= 36; i++) {
			// Card number T gives rank (T-1)/4 and suit (T-1)%4: T=14 gives RANKS index 3 and
			// SUITS index 1, with value 4.
			CARDS.d[i] = "" + RANKS.charAt((T[i] - 1) / 4) + SUITS.charAt((T[i] - 1) % 4);
			CARDS.e[i] = (byte) ((T[i] - 1) / 4 + 1);
			CARDS.q[i] = 0;
		}
		CARDS.Koz = "#";
		for (int s = 1; s <= 4; s++) {
			for (int i = 1; i < CARDS.cards_i[s].length; i++) {
				// Seat s takes deck cards (s-1)*5+1 .. (s-1)*5+5, so 16 cards stay undealt; slots
				// past five get the "##"/99 empty marks.
				CARDS.cards_i[s][i] = i <= 5 ? CARDS.d[(s - 1) * 5 + i] : "##";
				CARDS.cards_j[s][i] = i <= 5 ? CARDS.e[(s - 1) * 5 + i] : 99;
				CARDS.cards_k[s][i] = i <= 5 ? CARDS.q[(s - 1) * 5 + i] : 99;
			}
			CARDS.Kol_Cards[s] = 5;
			Resort(s);
			for (int i = 1; i <= 5; i++) cards_S[s][i] = CARDS.cards_i[s][i];
			Bid[s] = -1;
			Vz[s] = 0;
			Pay[s] = 0;
			CARDS.Karta_Hod[s] = "##";
			CARDS.Dost_Hod[s] = 99;
			CARDS.Dost_HodQ[s] = 99;
		}
		CARDS.Mast_Hod = "#";
		Declarer = 0;
		Said = 0;
		KozOn = false;
		Over = false;
		CARDS.Move = false;
		CARDS.GLog = 0;
		CARDS.Number_Hod = 1;
		CARDS.Num_h = 1;
		CARDS.Hod = CARDS.FHod;
		CARDS.HodWas = CARDS.FHod;
		CARDS.RedItog = false;
		CARDS.CanToMenu = false;
		// The first speaker's bidding state with YY 0, so play waits for the Begin button.
		CARDS.XX = (byte) (CARDS.FHod + 10);
		CARDS.YY = 0;
		CARDS.GSound = "S_TasoKo";
	}

	static void StartFly(int Wi, int Hi) {
		// Collecting a trick: each call sends the first card still on the table toward the
		// winner's side, off screen for every seat but only along one axis. Land keeps returning
		// until all four slots are empty, so one trick takes four flights.
		if (CARDS.XX == 5) {
			int pos = 1;
			while (CARDS.Karta_Hod[pos].equals("##")) pos++;
			int w = CARDS.Hod;
			CardFly = CARDS.Karta_Hod[pos];
			CARDS.x_FlyCard = CARDS.ihod[Seat(pos)];
			CARDS.y_FlyCard = CARDS.jhod[Seat(pos)];
			CARDS.x_FlyTo = w == 1 ? -CARDS.WCard : w == 3 ? Wi + 1 : CARDS.ihod[w];
			CARDS.y_FlyTo = w == 2 ? -CARDS.HCard : w == 4 ? Hi + 1 : CARDS.jhod[w];
			CARDS.Karta_Hod[pos] = "##";
			CARDS.Dost_Hod[pos] = 99;
		} else {
			// The card's start x is taken from the hand layout before the card is removed, so x[k]
			// still matches slot k.
			int s = CARDS.XX, k = s == 4 ? CARDS.Num_Click : PcCard(s), n = CARDS.Number_Hod;
			int[] x = CARDS.DrawCardsHelp(CARDS.Ka[s], CARDS.Kc[s], CARDS.Kb[s], CARDS.Kol_Cards[s]);
			CARDS.Karta_Hod[n] = CARDS.cards_i[s][k];
			CARDS.Dost_Hod[n] = CARDS.cards_j[s][k];
			CARDS.Dost_HodQ[n] = CARDS.cards_k[s][k];
			if (n == 1) CARDS.Mast_Hod = Suit(CARDS.Karta_Hod[1]);
			CardFly = CARDS.Karta_Hod[n];
			CARDS.x_FlyCard = x[k];
			CARDS.y_FlyCard = CARDS.Kb[s];
			CARDS.x_FlyTo = CARDS.ihod[s];
			CARDS.y_FlyTo = CARDS.jhod[s];
			CARDS.cards_i[s][k] = "##";
			CARDS.cards_j[s][k] = 99;
			CARDS.cards_k[s][k] = 99;
			Resort(s);
		}
		CARDS.x_FlyFrom = CARDS.x_FlyCard;
		CARDS.y_FlyFrom = CARDS.y_FlyCard;
		CARDS.Move = true;
	}

	static void Land() {
		// After a card lands, the next seat clockwise plays; after the fourth, the winner is found
		// through Seat, which still relies on HodWas being the leader of this trick.
		if (CARDS.XX <= 4) {
			CARDS.GSound = "S_HodsDo";
			if (CARDS.Number_Hod < 4) {
				CARDS.Number_Hod++;
				CARDS.XX = (byte) (CARDS.XX % 4 + 1);
				CARDS.YY = 1;
				return;
			}
			CARDS.Hod = (byte) Seat(WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, 4));
			Vz[CARDS.Hod]++;
			CARDS.XX = 5;
			CARDS.YY = 0;
			return;
		}
		for (int i = 1; i <= 4; i++) if (!CARDS.Karta_Hod[i].equals("##")) return;
		CARDS.Num_h++;
		// Num_h counts tricks from 1, so reaching 6 means five tricks are done and the deal is
		// scored.
		if (CARDS.Num_h == 6) {
			Score();
			CARDS.XX = 6;
			CARDS.YY = 1;
			return;
		}
		// The winner of the trick leads the next one and becomes the new reference for Seat.
		CARDS.XX = CARDS.Hod;
		CARDS.HodWas = CARDS.Hod;
		CARDS.Number_Hod = 1;
		CARDS.Mast_Hod = "#";
		CARDS.YY = 1;
	}

	static boolean Waiting() {
		int X = CARDS.XX, Y = CARDS.YY;
		// States that wait for a tap (Begin, the human's bid, trump choice or card, Ok, the end of
		// a deal). DrawGame054 stops asking for redraws in them unless a card is flying.
		return (X >= 11 & X <= 14 & Y == 0) | (X == 14 & Y == 1) | X == 15 | (X == 4 & Y == 1) | (X == 5 & Y == 0) | X == 6;
	}

	public static final Bitmap DrawGame054(Bitmap BMIn, Activity activityDiD, String Pack, int Wi, int Hi) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		c.drawBitmap(CARDS.BMBG, 0, 0, null);
		// The pause sleeps on the drawing thread, so the bid or state just shown stays on screen
		// before the next step.
		if (NadoWait != 0) {
			try { Thread.sleep(NadoWait == 1 ? 1000 : 300); } catch (InterruptedException ignored) { }
			NadoWait = 0;
		}
		BidS[0] = CARDS.GetStr("L_Pass_", CARDS.W_L, activityDiD, Pack);
		for (int b = 2; b <= 4; b++) BidS[b] = b + "";
		BidS[5] = CARDS.GetStr("L_NapFive_", CARDS.W_L, activityDiD, Pack);
		BidS[MIS] = CARDS.GetStr("L_NapMis_", CARDS.W_L, activityDiD, Pack);

		if (CARDS.XX == 0) {
			Deal();
		} else if (CARDS.XX >= 11 & CARDS.XX <= 13 & CARDS.YY == 1) {
			Bid[CARDS.XX - 10] = PcBid(CARDS.XX - 10);
			CARDS.GSound = Bid[CARDS.XX - 10] == 0 ? "S_DiPass" : "S_DiPlay";
			NextSpeaker();
			NadoWait = 2;
		} else if (CARDS.XX == 14 & CARDS.YY == 2) {
			CARDS.GSound = Bid[4] == 0 ? "S_DiPass" : "S_DiPlay";
			NextSpeaker();
			NadoWait = 2;
		} else if (CARDS.XX == 25) {
			BidOver();
		} else if (((CARDS.XX >= 1 & CARDS.XX <= 3 & CARDS.YY == 1) | (CARDS.XX == 4 & CARDS.YY == 2) | (CARDS.XX == 5 & CARDS.YY == 1)) & !CARDS.Move) {
			StartFly(Wi, Hi);
		}
		if (CARDS.Move && CARDS.Fly()) {
			CARDS.Move = false;
			Land();
		}

		// drawing of the state reached
		int X = CARDS.XX, act = X >= 11 & X <= 14 ? X - 10 : X >= 1 & X <= 4 ? X : 0;
		BMIn = CARDS.Popup(BMIn);
		for (int s = 1; s <= 4; s++) {
			if (X == 6 & O_ShowEnd) BMIn = DrawCards(BMIn, cards_S[s], true, true, s, (byte) 5);
			else BMIn = DrawCards(BMIn, CARDS.cards_i[s], s == 4, CARDS.TestOpenX, s, CARDS.Kol_Cards[s]);
			// At deal end each seat shows its chip change, with the contract for the declarer.
			// Otherwise spoken bids are shown while bidding, and later all of them until the first
			// card of play, then only the declarer's.
			String t = CARDS.Names[s], col = "y";
			if (X == 6) { t = (s == Declarer ? BidS[Bid[s]] + ": " : "") + (Pay[s] > 0 ? "+" : "") + Pay[s]; col = Pay[s] > 0 ? "b" : "g"; }
			else if (Bid[s] >= 0 & (!KozOn | s == Declarer | CARDS.Num_h == 1 & CARDS.Karta_Hod[1].equals("##"))) { t = BidS[Bid[s]]; col = Bid[s] == 0 ? "g" : "r"; }
			BMIn = CARDS.SayPlayers(BMIn, t, col, s);
		}
		// The card now flying in play is skipped here because it is drawn last at its moving
		// position.
		for (int pos = 1; pos <= 4; pos++)
			if (!CARDS.Karta_Hod[pos].equals("##") & !(CARDS.Move & X <= 4 & pos == CARDS.Number_Hod))
				BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[pos], CARDS.ihod[Seat(pos)], CARDS.jhod[Seat(pos)]);
		// Button 7 reads Begin while waiting to start bidding, Next at deal end, and Ok for
		// collecting a trick; it is active only in those states.
		String s7 = X >= 11 & X <= 14 & CARDS.YY == 0 ? CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack)
				: X == 6 ? CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack) : "Ok";
		boolean on7 = X >= 11 & X <= 14 & CARDS.YY == 0 | X == 5 & CARDS.YY == 0 & !CARDS.Move | X == 6 & NextOk();
		BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH, s7, "", "", "red", 0, on7);
		// Exit to menu is offered only at deal end, and in the rated game only after its last
		// deal.
		BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
				CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack), "", "", "red", 0, X == 6 & (!GAMES.AcGameOn | CARDS.Pula == CARDS.MaxNet));
		BMIn = TablizaN1(BMIn, activityDiD, Pack);
		for (int s = 1; s <= 4; s++) BMIn = TabPlayers(BMIn, s, s == act);
		if (KozOn) BMIn = DrawKoz(BMIn, CARDS.Koz, activityDiD, Pack);
		// Bid buttons are active only when they would outbid; pass is always active.
		if (X == 14 & CARDS.YY == 1) {
			int t = Top();
			BMIn = CARDS.DrawButton(BMIn, aBtnM, bBtnM, cBtnM, dBtnM, BidS[MIS], "", "", "red", 0, Rank(MIS) > t);
			BMIn = CARDS.DrawButton(BMIn, aBtn2, bBtn2, cBtn2, dBtn2, "2", "", "", "red", 0, Rank(2) > t);
			BMIn = CARDS.DrawButton(BMIn, aBtn3, bBtn3, cBtn3, dBtn3, "3", "", "", "red", 0, Rank(3) > t);
			BMIn = CARDS.DrawButton(BMIn, aBtn4, bBtn4, cBtn4, dBtn4, "4", "", "", "red", 0, Rank(4) > t);
			BMIn = CARDS.DrawButton(BMIn, aBtn5, bBtn5, cBtn5, dBtn5, BidS[5], "", "", "red", 0, Rank(5) > t);
			BMIn = CARDS.DrawButton(BMIn, aBtnP, bBtnP, cBtnP, dBtnP, BidS[0], "", "", "red", 0, true);
		}
		if (X == 15) {
			BMIn = CARDS.DrawButton(BMIn, aMast1, bMast1, cMast1, dMast1, "", "", "", "aqua", 0, true);
			BMIn = CARDS.DrawButton(BMIn, aMast2, bMast2, cMast2, dMast2, "", "", "", "aqua", 0, true);
			BMIn = CARDS.DrawButton(BMIn, aMast3, bMast3, cMast3, dMast3, "", "", "", "aqua", 0, true);
			BMIn = CARDS.DrawButton(BMIn, aMast4, bMast4, cMast4, dMast4, "", "", "", "aqua", 0, true);
			c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(aMast1 + P(5), bMast1 + P(5), cMast1 - P(5), dMast1 - P(5)), paint);
			c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(aMast2 + P(5), bMast2 + P(5), cMast2 - P(5), dMast2 - P(5)), paint);
			c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(aMast3 + P(5), bMast3 + P(5), cMast3 - P(5), dMast3 - P(5)), paint);
			c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(aMast4 + P(5), bMast4 + P(5), cMast4 - P(5), dMast4 - P(5)), paint);
			BMIn = GAMES.MyWrite(BMIn, CARDS.GetStr("L_SelectKoz1_", CARDS.W_L, activityDiD, Pack), P(20), Color.YELLOW, 0, Wi, bMast1 - P(30), (byte) 1);
		}
		if (X == 6 & Over) {
			Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack));
			c.drawBitmap(BM, null, new Rect(Wi / 2 - P(128), Hi / 2 - P(83), Wi / 2 + P(128), Hi / 2 + P(83)), paint);
			BMIn = GAMES.MyWrite3D(BMIn, CARDS.GetStr("L_Resul_", CARDS.W_L, activityDiD, Pack) + " " + CARDS.Res, P(20), Color.BLUE, 0, Wi, Hi / 2 + P(8), (byte) 1);
		}
		// GLog 3 is an illegal card; the other message, set by Touch as 8, says that a bid was too
		// low.
		if (CARDS.GLog != 0) {
			CARDS.DrawErManX(BMIn, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4],
					CARDS.GetStr(CARDS.GLog == 3 ? "L_Err1_" : "L_NapHigher_", CARDS.W_L, activityDiD, Pack));
		}
		if (CARDS.Move) {
			BMIn = CardFly.equals("00") ? CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard) : CARDS.Card_W(BMIn, CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
			try { Thread.sleep(3); } catch (InterruptedException ignored) { }
		}
		// Keeps frames coming while a card flies or the state can still advance by itself.
		CARDS.Invalidate = CARDS.Move | !Waiting();
		return BMIn;
	}

	public static final Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) {
		int[] x = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
		// Test shows the computer hands face up as well as the human's.
		for (int i = 1; i <= KolC; i++)
			BMIn = Test | Open ? CARDS.Card_W(BMIn, CardsI[i], x[i], CARDS.Kb[Wh]) : CARDS.Card_B(BMIn, x[i], CARDS.Kb[Wh]);
		return BMIn;
	}

	public static final Bitmap TablizaN1(Bitmap BMIn, Activity activityDiD, String Pack) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
		String S = GAMES.AcGameOn ? CARDS0.AcGame.KonL + 1 + "" : CARDS.Kon[CARDS.NPlayer] + "";
		S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
		BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(25), (byte) 1);
		S = CARDS.GetStr("L_Pula_", CARDS.W_L, activityDiD, Pack) + " " + CARDS.Pula;
		return GAMES.MyWrite(BMIn, S, P(16), Color.BLUE, CARDS.Za, CARDS.Zc, CARDS.Zb + P(45), (byte) 1);
	}

	/** Seat plate: chips, the hand when it is the seat's turn, tricks taken once trumps are named. */
	public static final Bitmap TabPlayers(Bitmap BMIn, int wh, boolean Ruka) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		int x = CARDS.Ta[wh], y = CARDS.Tb[wh];
		c.drawBitmap(CARDS.BMTablo, x, y, null);
		// Hand icon marking the seat to act: odd seats use the upright picture and even seats the
		// sideways one, each in its own box.
		if (Ruka & wh % 2 == 1) c.drawBitmap(CARDS.BMHandU, null, new Rect(x + P(22), y + P(50), x + P(42), y + P(80)), paint);
		if (Ruka & wh % 2 == 0) c.drawBitmap(CARDS.BMHandR, null, new Rect(x + P(17), y + P(55), x + P(47), y + P(75)), paint);
		BMIn = GAMES.MyWrite(BMIn, Geld[wh] + "", P(20), Color.argb(255, 255, 0, 255), x, CARDS.Tc[wh], y + P(22), (byte) 1);
		if (KozOn) BMIn = GAMES.MyWrite(BMIn, Vz[wh] + "", P(18), Color.argb(255, 0, 0, 128), x + P(105), x + P(140), y + P(58), (byte) 1);
		return BMIn;
	}

	public static final Bitmap DrawKoz(Bitmap BMIn, String LKoz, Activity activityDiD, String Pack) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		c.drawBitmap(BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("koloda2", "drawable", Pack)), null, new Rect(Aa, Ab, Ac, Ad), paint);
		// "#" (misere or no trumps yet) shows the king_no picture; otherwise the suit's position
		// in SUITS picks the bitmap.
		Bitmap BM = LKoz.equals("#") ? BitmapFactory.decodeResource(activityDiD.getResources(), activityDiD.getResources().getIdentifier("king_no", "drawable", Pack))
				: new Bitmap[] {CARDS.BMCards_Ch00, CARDS.BMCards_Bu00, CARDS.BMCards_Kr00, CARDS.BMCards_Pi00}[SUITS.indexOf(LKoz)];
		c.drawBitmap(BM, null, new Rect(Aa + P(15), Ab + P(15), Ac - P(15), Ad - P(15)), paint);
		return BMIn;
	}

	/**
	 * Strict bounds, so a tap exactly on a button edge does not count.
	 */
	static boolean In(float X, float Y, int a, int b, int c, int d) { return X > a & X < c & Y > b & Y < d; }

	public static final TNapTouch Touch(boolean DoIt, float X, float Y, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
		TNapTouch R = new TNapTouch();
		// A tap acts only in mode 1 with no card flying; each branch clears on once it uses the
		// tap. The branches compare the XX and YY read beforehand, so the Begin press that sets YY
		// 1 cannot also count as a bid.
		boolean on = DoIt & Mode == 1 & !Move, can = on;
		boolean b7 = In(X, Y, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH);
		int XX = CARDS.XX, YY = CARDS.YY;
		if (on & b7 & ((XX >= 11 & XX <= 14 & YY == 0) | (XX == 5 & YY == 0))) {
			on = false;
			CARDS.YY = 1;
		}
		if (on & XX == 14 & YY == 1) {
			int b = In(X, Y, aBtnM, bBtnM, cBtnM, dBtnM) ? MIS : In(X, Y, aBtn2, bBtn2, cBtn2, dBtn2) ? 2 : In(X, Y, aBtn3, bBtn3, cBtn3, dBtn3) ? 3
					: In(X, Y, aBtn4, bBtn4, cBtn4, dBtn4) ? 4 : In(X, Y, aBtn5, bBtn5, cBtn5, dBtn5) ? 5 : In(X, Y, aBtnP, bBtnP, cBtnP, dBtnP) ? 0 : -1;
			if (b >= 0) {
				on = false;
				if (b == 0 | Rank(b) > Top()) {
					Bid[4] = (byte) b;
					CARDS.YY = 2;
					CARDS.GLog = 0;
				} else {
					R.GSound = "S_Wrongs";
					CARDS.GLog = 8;
				}
			}
		}
		if (on & XX == 15) {
			int m = In(X, Y, aMast1, bMast1, cMast1, dMast1) ? 1 : In(X, Y, aMast2, bMast2, cMast2, dMast2) ? 2
					: In(X, Y, aMast3, bMast3, cMast3, dMast3) ? 3 : In(X, Y, aMast4, bMast4, cMast4, dMast4) ? 4 : 0;
			if (m != 0) {
				on = false;
				CARDS.Koz = SUITS.substring(m - 1, m);
				StartPlay();
			}
		}
		if (on & XX == 4 & YY == 1 & In(X, Y, CARDS.Ka[4], CARDS.Kb[4], CARDS.Kc[4], CARDS.Kd[4])) {
			int n = CARDS.Kol_Cards[4], k = 0;
			int[] x = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
			// Hand cards overlap, so card i spans from its own x up to the next card's x; only the
			// last card uses its full width WCard.
			for (int i = 1; i < n; i++) if (X >= x[i] & X <= x[i + 1] - 1) k = i;
			if (n > 0 && X >= x[n] & X <= x[n] + WCard - 1) k = n;
			if (k != 0) {
				on = false;
				if (Legal(4, k)) {
					CARDS.Num_Click = (byte) k;
					CARDS.YY = 2;
					CARDS.GLog = 0;
				} else {
					R.GSound = "S_Wrongs";
					CARDS.GLog = 3;
				}
			}
		}
		// XX 0 with YY 2 makes the next frame run Deal as the next deal of the match.
		if (on & b7 & XX == 6 & YY == 1 & NextOk()) {
			on = false;
			CARDS.XX = 0;
			CARDS.YY = 2;
		}
		// Reports DoIt false when this tap was used, so the caller does not act on it again.
		R.DoIt = DoIt & !(can & !on);
		R.Pula = Pula;
		return R;
	}

	public static class TNapTouch {
		public boolean DoIt;
		public byte Pula;
		public String GSound = "";
	}
}
