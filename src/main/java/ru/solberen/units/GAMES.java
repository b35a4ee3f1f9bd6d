/*
 * Holds the game series' shared state in static fields and every exchange with the server. Post
 * builds a form body, runs one HTTP POST on a worker thread and waits at most six seconds for it.
 * The world top, statistics, settings and account calls build on Post, split the answer with
 * Lines, check it with IsNumber and store what they read in the static fields. Each call sets
 * WTGood. The calls that parse several fields write nothing until the whole answer has checked
 * out, so a failed call leaves the earlier values in place. ReadLinkWT and ReadLinkStat can change
 * the scripts that later calls use.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * What every card game of the series shares: the account, the licence, the world top, the
 * statistics and the server's settings, plus a few drawing and number helpers.
 * Every exchange with the server is an HTTP POST to PHPPath + a script name, form-encoded
 * UTF-8, with a plain-text answer of lines; it runs on a worker thread that the call waits for.
 * PHPPath is "" until the "PHPPath" preference sets it: then every exchange fails (WTGood false).
 */
public class GAMES {

	// ---------------------------- Account ----------------------------

	public static class TUser {
		/**
		 * Country2's default "1-000" is the same code CountryToN gives an unknown country.
		 */
		public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000";
		public String Sex = "M", DateR = "00.00.0000", R01 = "", R02 = "", R03 = "";
		public int R04 = 0; // DiDs balance
		public int R05 = 0, R06 = 0;
	}

	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating = 0;
	}

	public static TUser AcUser = new TUser();
	/**
	 * The calls here use slots 1..10, so that place i sits at index i.
	 */
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
	public static byte AcOpen = 1; // 1 none, 2 open, 3 open and playing in it
	public static boolean AcIsOnDisk = false, AcGameOn = false;
	public static String AcGameID = "";
	public static String Index = ""; // the accounts' script
	public static String ResultPOST = ""; // the server's answer to the last account call
	public static boolean WTGood = false; // the last exchange succeeded
	public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 50, MaxCountry = 30;

	// ---------------------------- Licence ----------------------------

	public static boolean Demo = true;
	public static String DiDKey = "";
	public static String imei = "";
	/**
	 * ReadDemo sets 1, 2 or 3. Demo ends at LicStat 0 or 1, or with LicOnLine.
	 */
	public static int LicStat = 2; // 0 full, 1 freeware, 2 no answer, 3 refused
	public static boolean LicOnLine = false; // bought with DiDs on the account
	public static String LicKeyY = "", LicKeyN = ""; // the server's words for "freeware" and "demo"
	public static int Price = 100; // the licence's price in DiDs

	// ---------------------------- World top and statistics ----------------------------

	public static String PHPPath = "";
	public static byte ShowWindows = 2; // 1 local top, 2 world top, 3 account top
	public static byte WTState = 0;
	public static boolean WTAccount = false;
	public static String WTPlaceX = "-1";
	/**
	 * Eleven slots, so that place i sits at index i; ServerReadTop10 fills 1..10.
	 */
	public static String[] WTPlace = new String[11], WTNick = new String[11], WTCountry = new String[11];
	public static String[] WTCity = new String[11], WTScore = new String[11], WTR07 = new String[11];
	public static int Stat1 = 0, Stat2 = 0, Stat3 = 0; // launches, installs, likes
	public static String Stat4 = ""; // the last like's name
	public static int[] Stat = new int[5]; // 1 games, 2 cycles ended, 3 points won, 4 points lost

	// ---------------------------- Other ----------------------------

	public static boolean Slow = false;
	public static boolean ShowAdv = true;
	public static String ShowAdvKey = "", KeyNews = "";
	public static String LinkPay = "https://example.com/pay", LinkYandex = "https://example.com/thanks";
	public static byte N_Link = 1;
	public static byte N_G = 0, V_G = 0;
	public static int L_G = 0, X_G = 0;
	public static String VGT = "";

	// The scripts of the world top and of the statistics (the server may name others)
	static String LinkWT = "wt.php", LinkStat = "stat.php";
	// The settings' script
	static String LinkSet = "set.php";

	static {
		// Every slot, 0 included, starts filled so that readers never meet null. "#" in WTNick
		// marks an empty place.
		for (int i = 0; i <= 10; i++) {
			AcTop10[i] = new TDiDTop10();
			WTPlace[i] = "";
			WTNick[i] = "#";
			WTCountry[i] = "";
			WTCity[i] = "";
			WTScore[i] = "";
			WTR07[i] = "";
		}
	}

	// ---------------------------- The exchange ----------------------------

	/**
	 * POSTs the name/value pairs NV to PHPPath + Script on a worker thread and waits for it.
	 * Returns the answer's lines joined by "\n", or null when there is no server or the
	 * exchange failed.
	 */
	static String Post(String Script, String... NV) {
		// With no server path set, nothing goes on the wire and the caller sees a failed exchange.
		if (PHPPath.equals("")) return null;
		final String Address = PHPPath + Script;
		String Body = "";
		try {
			// Names go as they are, and values are URL-encoded as UTF-8 and joined by "&": ("op",
			// "ackol") gives "op=ackol". A last name without a value is dropped.
			for (int i = 0; i + 1 < NV.length; i += 2) {
				if (i > 0) Body = Body + "&";
				Body = Body + NV[i] + "=" + URLEncoder.encode(NV[i + 1], "UTF-8");
			}
		} catch (Exception e) {
			return null;
		}
		final String Data = Body;
		// A one-slot array carries the answer out of the worker, because the Runnable can only
		// capture final variables. It stays null on any failure inside the worker.
		final String[] Answer = new String[1];
		Thread T = new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection C = (HttpURLConnection) new URL(Address).openConnection();
					// Connect and read timeouts of two and three seconds keep a stalled exchange
					// within the six-second join below.
					C.setConnectTimeout(2000);
					C.setReadTimeout(3000);
					C.setRequestMethod("POST");
					C.setDoOutput(true);
					C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream O = C.getOutputStream();
					O.write(Data.getBytes("UTF-8"));
					O.close();
					// Any status but 200 leaves the answer null.
					if (C.getResponseCode() != 200) {
						C.disconnect();
						return;
					}
					BufferedReader R = new BufferedReader(new InputStreamReader(C.getInputStream(), "UTF-8"));
					String S = "", L;
					boolean First = true;
					// readLine strips line ends, so the lines are rejoined with "\n" and a final
					// line end is lost.
					while ((L = R.readLine()) != null) {
						if (!First) S = S + "\n";
						S = S + L;
						First = false;
					}
					R.close();
					C.disconnect();
					Answer[0] = S;
				} catch (Exception e) {
				}
			}
		});
		T.start();
		try {
			// If the worker is still running after six seconds, the call gives up and returns null
			// and leaves the worker to finish on its own. An interrupt also returns null.
			T.join(6000);
		} catch (InterruptedException e) {
			return null;
		}
		if (T.isAlive()) return null;
		return Answer[0];
	}

	// The answer's lines; one empty line for an empty answer
	static String[] Lines(String S) {
		// The limit -1 keeps trailing empty lines, and "" gives one empty line, so L[0] always
		// exists.
		return S.split("\n", -1);
	}

	/**
	 * Accepts what Integer.parseInt accepts: an optional sign and digits within int range. "", "
	 * 5" and "1.5" fail.
	 */
	static boolean IsNumber(String S) {
		try {
			Integer.parseInt(S);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// ---------------------------- World top ----------------------------

	// ShowWindows 3 reads the account table, any other the world table
	static String Table(int N) {
		// ShowWindows 1 and 2 both read the world table.
		if (N == 3) return "a";
		return "w";
	}

	/** The number of results in table N (2 world, 3 account). */
	public static String ServerReadKols(int N) {
		String A = Post(LinkWT, "op", "wtkol", "t", Table(N), "g", "" + N_G);
		// The count is the answer's own text, or "?" when the exchange failed or the answer was
		// not a whole number.
		WTGood = (A != null) && IsNumber(A);
		if (!WTGood) return "?";
		return A;
	}

	/** Reads the top ten of table N into WTPlace, WTNick ("#" empty), WTCountry, WTCity, WTScore, WTR07 (sex). */
	public static void ServerReadTop10(int N) {
		String A = Post(LinkWT, "op", "wttop", "t", Table(N), "g", "" + N_G);
		WTGood = false;
		if (A == null) return;
		String[] L = Lines(A);
		if (L.length < 10) return;
		// All ten lines need six tab fields before any is stored, so one short line leaves the old
		// table in place. Extra lines and extra fields are ignored. Line i - 1 goes to place i.
		for (int i = 0; i < 10; i++)
			if (L[i].split("\t", -1).length < 6) return;
		for (int i = 1; i <= 10; i++) {
			String[] F = L[i - 1].split("\t", -1);
			WTPlace[i] = F[0];
			WTNick[i] = F[1];
			WTCountry[i] = F[2];
			WTCity[i] = F[3];
			WTScore[i] = F[4];
			WTR07[i] = F[5];
		}
		WTGood = true;
	}

	static String WriteRes(String T, String Pw, String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
		String A = Post(LinkWT, "op", "wtsend", "t", T, "g", "" + N_G, "v", VGT, "nick", Nick,
				"pw", Pw, "country", Country, "city", City, "sex", Sex, "score", "" + Score,
				"r1", R1, "r2", R2);
		// The answer is the place the result took; "-1" stands for failure.
		WTGood = (A != null) && IsNumber(A);
		if (!WTGood) return "-1";
		return A;
	}

	/** Sends a result to the world top; returns the place it took. */
	public static String ServerWriteRes(String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
		// World results go with an empty password. ServerWriteResAc differs only in table "a" and
		// in sending AcUser.Pw.
		return WriteRes("w", "", Nick, Country, City, Sex, Score, R1, R2);
	}

	/** Sends an account's result to the account top (the server checks AcUser.Pw); returns the place. */
	public static String ServerWriteResAc(String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
		return WriteRes("a", AcUser.Pw, Nick, Country, City, Sex, Score, R1, R2);
	}

	// ---------------------------- Statistics ----------------------------

	static void WriteStat(String... NV) {
		String A = Post(LinkStat, NV);
		// The statistics calls succeed only on the exact answer "0".
		WTGood = (A != null) && A.equals("0");
	}

	/** Counts Starts launches and First first launches (installs). */
	public static void ServerWriteStat1(int Starts, int First) {
		WriteStat("op", "stat1", "g", "" + N_G, "a", "" + Starts, "b", "" + First);
	}

	/** Counts Likes likes; Name is the last one's name. */
	public static void ServerWriteStat2(int Likes, String Name) {
		WriteStat("op", "stat2", "g", "" + N_G, "a", "" + Likes, "name", Name);
	}

	/** Adds a game's S[1..4]: games, cycles ended, points won, points lost. */
	public static void ServerWriteStat3(int[] S) {
		// S is read at 1..4, laid out like Stat, so S[0] is never sent.
		WriteStat("op", "stat3", "g", "" + N_G, "s1", "" + S[1], "s2", "" + S[2], "s3", "" + S[3], "s4", "" + S[4]);
	}

	/** Reads the totals into Stat1..Stat3, Stat4 and Stat[1..4]. */
	public static void ServerReadStat() {
		String A = Post(LinkStat, "op", "statread", "g", "" + N_G);
		WTGood = false;
		if (A == null) return;
		String[] L = Lines(A);
		if (L.length < 8) return;
		for (int i = 0; i < 8; i++)
			if ((i != 3) && !IsNumber(L[i])) return;
		Stat1 = Integer.parseInt(L[0]);
		Stat2 = Integer.parseInt(L[1]);
		Stat3 = Integer.parseInt(L[2]);
		Stat4 = L[3];
		for (int i = 1; i <= 4; i++) Stat[i] = Integer.parseInt(L[3 + i]);
		WTGood = true;
	}

	public static void NullStat() {
		// Zeroes all five slots, Stat[0] included.
		for (int i = 0; i <= 4; i++) Stat[i] = 0;
	}

	// ---------------------------- The server's settings ----------------------------

	/** Asks which script holds the world top. */
	public static void ReadLinkWT() {
		String A = Post(LinkSet, "op", "linkwt");
		// An empty answer keeps the current script name, so a bad reply cannot blank it.
		WTGood = (A != null) && !A.equals("");
		if (WTGood) LinkWT = A;
	}

	/** Asks which script holds the statistics. */
	public static void ReadLinkStat() {
		String A = Post(LinkSet, "op", "linkstat");
		WTGood = (A != null) && !A.equals("");
		if (WTGood) LinkStat = A;
	}

	/** Asks whether adverts are shown ("1") for ShowAdvKey. */
	public static void ReadShowAdv() {
		String A = Post(LinkSet, "op", "showadv", "key", ShowAdvKey);
		// Any answer other than "1" or "0" keeps ShowAdv as it was.
		WTGood = (A != null) && (A.equals("1") | A.equals("0"));
		if (WTGood) ShowAdv = A.equals("1");
	}

	/** Reads the payment page, the licence's price in DiDs and the top-up page. */
	public static void ReadPay() {
		String A = Post(LinkSet, "op", "pay", "key", KeyNews);
		WTGood = false;
		if (A == null) return;
		String[] L = Lines(A);
		if ((L.length < 3) || !IsNumber(L[1])) return;
		LinkPay = L[0];
		Price = Integer.parseInt(L[1]);
		LinkYandex = L[2];
		WTGood = true;
	}

	/**
	 * Asks the server about the licence of this game and version: it answers LicKeyY (freeware:
	 * LicStat 1) or LicKeyN (refused: LicStat 3); no answer or another one gives LicStat 2.
	 */
	public static void ReadDemo() {
		String A = Post(LinkSet, "op", "lic", "g", "" + N_G, "v", VGT, "y", LicKeyY, "n", LicKeyN);
		WTGood = (A != null);
		// LicStat starts at 2, so an answer that matches neither key counts as no answer. An empty
		// key never matches. If both keys are equal, the second test runs last and makes LicStat
		// 3. Example: LicStat 3 with LicOnLine true still leaves Demo false.
		LicStat = 2;
		if (WTGood && !LicKeyY.equals("") && A.equals(LicKeyY)) LicStat = 1;
		if (WTGood && !LicKeyN.equals("") && A.equals(LicKeyN)) LicStat = 3;
		Demo = !((LicStat <= 1) | LicOnLine);
	}

	// ---------------------------- Accounts ----------------------------

	// An account call: ResultPOST is the answer's first line, "" when the exchange failed
	static String[] PostAc(String... NV) {
		String A = Post(Index, NV);
		WTGood = (A != null);
		// ResultPOST is cleared first, so a failed call never leaves an older answer in it. On
		// success the full line array is returned for the calls that need more than the status.
		ResultPOST = "";
		if (!WTGood) return null;
		String[] L = Lines(A);
		ResultPOST = L[0];
		return L;
	}

	/** The number of accounts. */
	public static String UsersReadKolAc() {
		PostAc("op", "ackol");
		WTGood = WTGood && IsNumber(ResultPOST);
		if (!WTGood) return "?";
		return ResultPOST;
	}

	/** Creates the account U: ResultPOST "0" made, "1" nick taken, "2" refused (also when there is no answer). */
	public static void UsersCreateAc(TUser U) {
		PostAc("op", "accreate", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City,
				"country1", U.Country1, "country2", U.Country2, "sex", U.Sex, "dater", U.DateR,
				"r01", U.R01, "r02", U.R02, "r03", U.R03, "r04", "" + U.R04, "r05", "" + U.R05, "r06", "" + U.R06);
		// A failed exchange is reported as refused, so callers need only check ResultPOST.
		if (!WTGood) ResultPOST = "2";
	}

	/** Reads the account Nick/Pw into AcUser: ResultPOST "0" found, "1" not. */
	public static void UsersReadAc(String Nick, String Pw) {
		String[] L = PostAc("op", "acread", "nick", Nick, "pw", Pw);
		if ((L == null) || !ResultPOST.equals("0")) return;
		if ((L.length < 13) || !IsNumber(L[10]) || !IsNumber(L[11]) || !IsNumber(L[12])) {
			WTGood = false;
			ResultPOST = "";
			return;
		}
		// The nick and password come from the arguments, not from the answer.
		AcUser.Nick = Nick;
		AcUser.Pw = Pw;
		AcUser.EMail = L[1];
		AcUser.City = L[2];
		AcUser.Country1 = L[3];
		AcUser.Country2 = L[4];
		AcUser.Sex = L[5];
		AcUser.DateR = L[6];
		AcUser.R01 = L[7];
		AcUser.R02 = L[8];
		AcUser.R03 = L[9];
		AcUser.R04 = Integer.parseInt(L[10]);
		AcUser.R05 = Integer.parseInt(L[11]);
		AcUser.R06 = Integer.parseInt(L[12]);
	}

	// 1 the first 80 games, 2 the second
	static String Half(boolean First) {
		if (First) return "1";
		return "2";
	}

	/** The account's licence flags ("Y"/"N", one per game) of the first or second 80 games; "" on failure. */
	public static String UsersReadLics(boolean First) {
		// The flags string is the answer's first line itself, or "" when the exchange failed.
		PostAc("op", "licread", "nick", AcUser.Nick, "pw", AcUser.Pw, "half", Half(First));
		return ResultPOST;
	}

	public static void UsersSaveLics(String L, boolean First) {
		PostAc("op", "licsave", "nick", AcUser.Nick, "pw", AcUser.Pw, "half", Half(First), "lics", L);
		WTGood = WTGood && ResultPOST.equals("0");
	}

	/** ResultPOST = the account's DiDs balance. */
	public static void UsersReadDiDs() {
		PostAc("op", "didread", "nick", AcUser.Nick, "pw", AcUser.Pw);
		WTGood = WTGood && IsNumber(ResultPOST);
	}

	/** Adds Delta DiDs to the account; the server refuses a balance below 0 (WTGood false). */
	public static void UsersSaveDiDs(int Delta) {
		PostAc("op", "didsave", "nick", AcUser.Nick, "pw", AcUser.Pw, "delta", "" + Delta);
		// WTGood is true only on the exact answer "0". AcUser.R04 is not changed here, so the
		// caller must check WTGood before it relies on the new balance.
		WTGood = WTGood && ResultPOST.equals("0");
	}

	/** Reads the accounts' top ten by rating in game GameID into AcTop10[1..10] (Nick "" empty). */
	public static void UsersReadTop10(String GameID) {
		String[] L = PostAc("op", "actop", "g", GameID);
		WTGood = false;
		if ((L == null) || (L.length < 10)) return;
		// Each line needs five tab fields and a parseable rating in field 4 before anything is
		// stored.
		for (int i = 0; i < 10; i++) {
			String[] F = L[i].split("\t", -1);
			if (F.length < 5) return;
			try {
				Double.parseDouble(F[4]);
			} catch (Exception e) {
				return;
			}
		}
		for (int i = 1; i <= 10; i++) {
			String[] F = L[i - 1].split("\t", -1);
			AcTop10[i].Nick = F[0];
			AcTop10[i].Country = F[1];
			AcTop10[i].Sex = F[2];
			AcTop10[i].City = F[3];
			AcTop10[i].Rating = Double.parseDouble(F[4]);
		}
		WTGood = true;
	}

	/** The place that Rating takes among the accounts of game GameID. */
	public static String UsersReadPlace(double Rating, String GameID) {
		PostAc("op", "acplace", "g", GameID, "rating", "" + Rating);
		WTGood = WTGood && IsNumber(ResultPOST);
		// Gives "-" when the exchange failed or the answer was not a whole number.
		if (!WTGood) return "-";
		return ResultPOST;
	}

	// ---------------------------- Rating ----------------------------
	// The rating is the mean result per game over the last MaxKons games. A started network
	// game (MaxNet games) counts as a crushing loss (-CrushAc) until it ends; AcRatingUp then
	// puts its real result Res in the loss's place. Kon already counts the game in both.

	static int Window(int Kon, int MaxKons) {
		// The divisor is the number of games counted so far, capped at MaxKons and at least 1. Kon
		// 0 gives 1; Kon 30 with MaxKons 25 gives 25.
		int N = Kon;
		if (N > MaxKons) N = MaxKons;
		if (N < 1) N = 1;
		return N;
	}

	public static double AcRatingDown(double Rating, int Kon, int MaxNet, int CrushAc, int MaxKons) {
		// Example: Rating 10, Kon 25, MaxNet 1, CrushAc 500 and MaxKons 25 give 10 + (-500 - 10) /
		// 25 = -10.4. With MaxNet 1, one game worth the current mean gives way to the loss.
		return Rating + (-CrushAc - MaxNet * Rating) / Window(Kon, MaxKons);
	}

	public static double AcRatingUp(double Rating, int Kon, int Res, int CrushAc, int MaxKons) {
		// Adding (Res + CrushAc) / N takes the loss back out and puts Res in. With Res 40 after
		// the example above, -10.4 + 540 / 25 = 11.2. Kon and MaxKons must match the AcRatingDown
		// call, or the two steps do not cancel.
		return Rating + (double) (Res + CrushAc) / Window(Kon, MaxKons);
	}

	// ---------------------------- Licence codes ----------------------------

	public static String getDeviceName() {
		String Manufacturer = Build.MANUFACTURER;
		String Model = Build.MODEL;
		// Avoids repeating the maker when the model name already starts with it.
		if (Model.startsWith(Manufacturer)) return Model;
		return Manufacturer + " " + Model;
	}

	// Ten decimal digits of SHA-256 of S
	static String Digits(String S) {
		try {
			byte[] H = MessageDigest.getInstance("SHA-256").digest(S.getBytes("UTF-8"));
			String R = "";
			// Each of the first ten hash bytes, read unsigned, gives its last decimal digit: byte
			// 0xF3 is 243, which gives digit 3. The result is always ten characters long.
			for (int i = 0; i < 10; i++) R = R + ((H[i] & 0xFF) % 10);
			return R;
		} catch (Exception e) {
			// Every Java platform must support SHA-256 and UTF-8, so these checked exceptions
			// cannot arise; they are rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/** The device code shown to the player. */
	public static String IMEIToCode1(String Imei) {
		// The different prefixes make the device code and the key separate hashes of related
		// input.
		return Digits("Code1:" + Imei);
	}

	/** The key expected for a device code (one way, never empty). */
	public static String Cod1ToCode2(String Code1) {
		return Digits("Code2:" + Code1);
	}

	// ---------------------------- Other ----------------------------

	static String[] Countries = {"russia", "россия", "ukraine", "украина", "belarus", "беларусь",
			"kazakhstan", "казахстан", "germany", "deutschland", "германия", "usa", "сша",
			"united kingdom", "великобритания", "france", "франция", "canada", "канада"};
	/**
	 * CountryCodes runs parallel to Countries, one code per name, so the two arrays must keep the
	 * same length and order.
	 */
	static String[] CountryCodes = {"7-RUS", "7-RUS", "380-UKR", "380-UKR", "375-BLR", "375-BLR",
			"7-KAZ", "7-KAZ", "49-DEU", "49-DEU", "49-DEU", "1-USA", "1-USA",
			"44-GBR", "44-GBR", "33-FRA", "33-FRA", "1-CAN", "1-CAN"};

	/** The code of a country's name ("7-RUS"), "1-000" when unknown. */
	public static String CountryToN(String Country) {
		// Matching ignores case and surrounding spaces: " Russia " gives "7-RUS". toLowerCase uses
		// the default locale.
		String C = Country.trim().toLowerCase();
		for (int i = 0; i < Countries.length; i++)
			if (Countries[i].equals(C)) return CountryCodes[i];
		return "1-000";
	}

	public static String PlusZero2(double D) {
		// Always two decimals with a dot, whatever the device locale: 12.5 gives "12.50".
		return String.format(Locale.US, "%.2f", D);
	}

	/** Fills the rectangle x1..x2, y1..y2 of BM with a gradient from colour 1 at the left to colour 2 at the right. */
	public static void Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
		Canvas canvas = new Canvas(BM);
		Paint paint = new Paint();
		// The colours step in integers: red going from 0 to 255 over W 100 gives 127 at column 50.
		// The column at x2 itself is not painted.
		int W = x2 - x1;
		if (W < 1) W = 1;
		for (int x = x1; x < x2; x++) {
			int k = x - x1;
			paint.setColor(Color.rgb(r1 + (r2 - r1) * k / W, g1 + (g2 - g1) * k / W, b1 + (b2 - b1) * k / W));
			canvas.drawRect(x, y1, x + 1, y2, paint);
		}
	}

	/** GraphicsView.MyWrite, underlined. Kak=1:centre, 2:left, 3:right (y the top), 4..6 the same with y the baseline. */
	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
		Canvas canvas = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		paint.setTextSize(Size);
		paint.setUnderlineText(true);
		paint.setColor(MyColor);
		Rect bounds = new Rect(0, 0, 0, 0);
		// The measured bounds place the text. Kak 1..3 add the text's height to y, so that y is
		// its top. Any other Kak draws nothing.
		paint.getTextBounds(S, 0, S.length(), bounds);

		if (Kak == 1) canvas.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y + bounds.height(), paint);
		if (Kak == 2) canvas.drawText(S, x1, y + bounds.height(), paint);
		if (Kak == 3) canvas.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);
		if (Kak == 4) canvas.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);
		if (Kak == 5) canvas.drawText(S, x1, y, paint);
		if (Kak == 6) canvas.drawText(S, x2 - bounds.width(), y, paint);
		return BMIn;
	}
}
