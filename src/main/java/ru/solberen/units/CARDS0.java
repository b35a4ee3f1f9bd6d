/*
 * Holds one account's record of a card game in AcGame and exchanges it with the accounts' script
 * through GAMES.Post. The read fills AcGame from the server answer, and the save sends a record it
 * is given. Both leave the outcome in WTGood.
 */
package ru.solberen.units;

/**
 * The account's record of one card game on the server, and the DiDs prizes of the world top.
 * The exchanges go through GAMES.Post to PHPPath + Index (the accounts' script).
 */
public class CARDS0 {

	public static class TDiDGame {
		public int Best = 0, Kon = 0, KonL = 0, Score = 0, Sessions = 0, Place = 0;
		public double Rating = 0;
		public int R1 = 0, R2 = 0;
	}

	public static TDiDGame AcGame = new TDiDGame();
	public static boolean WTGood = false; // the last exchange succeeded
	public static String Index = "";
	public static int Bonus1 = 50, Bonus2 = 10; // DiDs for world place 1, for places 2..10

	/** Reads the record of game GameID of the account Nick/Pw into AcGame. */
	public static void UsersReadGameCARDS(String Nick, String Pw, String GameID) {
		String A = GAMES.Post(Index, "op", "gameread", "nick", Nick, "pw", Pw, "g", GameID);
		WTGood = false;
		if (A == null) return;
		String[] L = GAMES.Lines(A);
		// The answer must carry status "0" and nine fields. All of them are checked before any is
		// stored, so a bad answer leaves AcGame as it was. Field 7 is the rating and may be
		// fractional.
		if ((L.length < 10) || !L[0].equals("0")) return;
		for (int i = 1; i <= 9; i++)
			if ((i != 7) && !GAMES.IsNumber(L[i])) return;
		try {
			Double.parseDouble(L[7]);
		} catch (Exception e) {
			return;
		}
		AcGame.Best = Integer.parseInt(L[1]);
		AcGame.Kon = Integer.parseInt(L[2]);
		AcGame.KonL = Integer.parseInt(L[3]);
		AcGame.Score = Integer.parseInt(L[4]);
		AcGame.Sessions = Integer.parseInt(L[5]);
		AcGame.Place = Integer.parseInt(L[6]);
		AcGame.Rating = Double.parseDouble(L[7]);
		AcGame.R1 = Integer.parseInt(L[8]);
		AcGame.R2 = Integer.parseInt(L[9]);
		WTGood = true;
	}

	/** Saves G as the record of game GameID of the account Nick/Pw. */
	public static void UsersSaveGameCARDS(String Nick, String Pw, String GameID, TDiDGame G) {
		String A = GAMES.Post(Index, "op", "gamesave", "nick", Nick, "pw", Pw, "g", GameID,
				"best", "" + G.Best, "kon", "" + G.Kon, "konl", "" + G.KonL, "score", "" + G.Score,
				"sessions", "" + G.Sessions, "place", "" + G.Place, "rating", "" + G.Rating,
				"r1", "" + G.R1, "r2", "" + G.R2);
		// Only the exact answer "0" counts as saved. The rating is sent as Double.toString text,
		// such as "-10.4".
		WTGood = (A != null) && A.equals("0");
	}
}
