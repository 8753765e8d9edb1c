package ru.solberen.units;

// The account's record of the current game on the server (protocol: GAMES, ops game_get and game_set)
public class CARDS0 {

	public static class TDiDGame {
		public int Kon = 0, KonL = 0, Score = 0, Best = 0, Sessions = 0, Place = 0;
		public double Rating = 0;
		public String R1 = "", R2 = "";
	}

	public static TDiDGame AcGame = new TDiDGame();
	public static boolean WTGood = false;
	public static String Index = GAMES.Index;
	// DiDs paid for world place 1 and for places 2..10 of a rated result
	public static int Bonus1 = 10, Bonus2 = 5;

	// Fills AcGame; without a nick it asks nobody
	public static void UsersReadGameCARDS(String Nick, String Pw, String GameID) {
		WTGood = !Nick.equals("") && GAMES.Ask(Index, L -> {
			TDiDGame G = new TDiDGame();
			G.Kon = GAMES.Int(L[1]); G.KonL = GAMES.Int(L[2]); G.Score = GAMES.Int(L[3]); G.Best = GAMES.Int(L[4]);
			G.Sessions = GAMES.Int(L[5]); G.Rating = Double.parseDouble(L[6].trim()); G.R1 = L[7]; G.R2 = L[8];
			AcGame = G;
		}, "op", "game_get", "nick", Nick, "pw", Pw, "game", GameID).equals("0");
	}

	public static void UsersSaveGameCARDS(String Nick, String Pw, String GameID, TDiDGame G) {
		WTGood = !Nick.equals("") && GAMES.Ask(Index, null, "op", "game_set", "nick", Nick, "pw", Pw, "game", GameID,
				"kon", "" + G.Kon, "konl", "" + G.KonL, "score", "" + G.Score, "best", "" + G.Best, "sessions", "" + G.Sessions,
				"rating", GAMES.Dbl(G.Rating), "r1", G.R1, "r2", G.R2).equals("0");
	}
}
