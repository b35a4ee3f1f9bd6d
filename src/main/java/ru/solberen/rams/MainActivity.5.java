package ru.solberen.rams;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	SharedPreferences sPref;

	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";

	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia";
	String CITY0 = "Moscow";

	byte W_L = 0;

	public class GraphicsView extends View {

		/**
		 * KK scales sizes, KKG horizontal positions and KKV vertical positions.
		 */
		float KK;
		float KKG;
		float KKV;

		String[][] Cham;
		int[] Scores;
		String[][] Players;
		int[] Sco;
		int[] Kon;
		boolean O_SoundW;
		byte O_Speed;
		byte O_BG;
		byte O_CardSet;
		byte O_CardBack;
		int O_BeginScore;
		boolean O_ShowEnd;

		boolean OWasRun;
		boolean OWasLike;

		// LOAD CHAMPIONS, PLAYERS AND SETTINGS
		void LoadChampions() {
			// Champions, players, settings and the account profile all share the one "Champions"
			// preferences file.
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			// Rows and columns start at 1. Cham needs at least [4][3], Players [4][7], and Scores,
			// Sco and Kon at least length 4.
			Cham[1][1] = sPref.getString("Cham01_Name", "");
			Cham[1][2] = sPref.getString("Cham01_Score", "");

			Cham[2][1] = sPref.getString("Cham02_Name", "");
			Cham[2][2] = sPref.getString("Cham02_Score", "");

			Cham[3][1] = sPref.getString("Cham03_Name", "");
			Cham[3][2] = sPref.getString("Cham03_Score", "");

			Players[1][1] = sPref.getString("Play1_Name", "");
			Players[1][2] = sPref.getString("Play1_Score", "");
			Players[1][3] = sPref.getString("Play1_Kon", "");
			Players[1][4] = sPref.getString("Play1_Country", "");
			Players[1][5] = sPref.getString("Play1_City", "");
			Players[1][6] = sPref.getString("Play1_Sex", "");

			Players[2][1] = sPref.getString("Play2_Name", "");
			Players[2][2] = sPref.getString("Play2_Score", "");
			Players[2][3] = sPref.getString("Play2_Kon", "");
			Players[2][4] = sPref.getString("Play2_Country", "");
			Players[2][5] = sPref.getString("Play2_City", "");
			Players[2][6] = sPref.getString("Play2_Sex", "");

			Players[3][1] = sPref.getString("Play3_Name", "");
			Players[3][2] = sPref.getString("Play3_Score", "");
			Players[3][3] = sPref.getString("Play3_Kon", "");
			Players[3][4] = sPref.getString("Play3_Country", "");
			Players[3][5] = sPref.getString("Play3_City", "");
			Players[3][6] = sPref.getString("Play3_Sex", "");

			// LOAD SETTINGS

			String Opti = "";

			// Server settings

			Opti = sPref.getString("PHPPath", "");
			// An empty stored path keeps whatever GAMES.PHPPath already holds.
			if (!Opti.equals(""))
				GAMES.PHPPath = Opti;

			// Languages

			Opti = sPref.getString("Lan", "");
			// Only "0", "1" and "2" change W_L. Any other value keeps the current language.
			if (Opti.equals("1"))
				W_L = 1;
			if (Opti.equals("0"))
				W_L = 0;
			if (Opti.equals("2"))
				W_L = 2;

			// Speed

			Opti = sPref.getString("Speed", "");
			// A missing or unrecognised value leaves O_Speed unchanged, so the accepted range is
			// "1" to "15". The same rule applies to the other option blocks: cards 1–7, backs and
			// backgrounds 1–21, begin score 100, 150 or 200.
			if (Opti.equals("1"))
				O_Speed = 1;
			if (Opti.equals("2"))
				O_Speed = 2;
			if (Opti.equals("3"))
				O_Speed = 3;
			if (Opti.equals("4"))
				O_Speed = 4;
			if (Opti.equals("5"))
				O_Speed = 5;
			if (Opti.equals("6"))
				O_Speed = 6;
			if (Opti.equals("7"))
				O_Speed = 7;
			if (Opti.equals("8"))
				O_Speed = 8;
			if (Opti.equals("9"))
				O_Speed = 9;
			if (Opti.equals("10"))
				O_Speed = 10;
			if (Opti.equals("11"))
				O_Speed = 11;
			if (Opti.equals("12"))
				O_Speed = 12;
			if (Opti.equals("13"))
				O_Speed = 13;
			if (Opti.equals("14"))
				O_Speed = 14;
			if (Opti.equals("15"))
				O_Speed = 15;

			// Sound ON/OFF

			Opti = sPref.getString("Sound", "");
			if (Opti.equals("1"))
				O_SoundW = true;
			if (Opti.equals("0"))
				O_SoundW = false;

			// Cards set

			Opti = sPref.getString("Cards", "");
			if (Opti.equals("1"))
				O_CardSet = 1;
			if (Opti.equals("2"))
				O_CardSet = 2;
			if (Opti.equals("3"))
				O_CardSet = 3;
			if (Opti.equals("4"))
				O_CardSet = 4;
			if (Opti.equals("5"))
				O_CardSet = 5;
			if (Opti.equals("6"))
				O_CardSet = 6;
			if (Opti.equals("7"))
				O_CardSet = 7;

			// Cards back

			Opti = sPref.getString("Decks", "");
			if (Opti.equals("1"))
				O_CardBack = 1;
			if (Opti.equals("2"))
				O_CardBack = 2;
			if (Opti.equals("3"))
				O_CardBack = 3;
			if (Opti.equals("4"))
				O_CardBack = 4;
			if (Opti.equals("5"))
				O_CardBack = 5;
			if (Opti.equals("6"))
				O_CardBack = 6;
			if (Opti.equals("7"))
				O_CardBack = 7;
			if (Opti.equals("8"))
				O_CardBack = 8;
			if (Opti.equals("9"))
				O_CardBack = 9;
			if (Opti.equals("10"))
				O_CardBack = 10;
			if (Opti.equals("11"))
				O_CardBack = 11;
			if (Opti.equals("12"))
				O_CardBack = 12;
			if (Opti.equals("13"))
				O_CardBack = 13;
			if (Opti.equals("14"))
				O_CardBack = 14;
			if (Opti.equals("15"))
				O_CardBack = 15;
			if (Opti.equals("16"))
				O_CardBack = 16;
			if (Opti.equals("17"))
				O_CardBack = 17;
			if (Opti.equals("18"))
				O_CardBack = 18;
			if (Opti.equals("19"))
				O_CardBack = 19;
			if (Opti.equals("20"))
				O_CardBack = 20;
			if (Opti.equals("21"))
				O_CardBack = 21;

			// Background set

			Opti = sPref.getString("BG", "");
			if (Opti.equals("1"))
				O_BG = 1;
			if (Opti.equals("2"))
				O_BG = 2;
			if (Opti.equals("3"))
				O_BG = 3;
			if (Opti.equals("4"))
				O_BG = 4;
			if (Opti.equals("5"))
				O_BG = 5;
			if (Opti.equals("6"))
				O_BG = 6;
			if (Opti.equals("7"))
				O_BG = 7;
			if (Opti.equals("8"))
				O_BG = 8;
			if (Opti.equals("9"))
				O_BG = 9;
			if (Opti.equals("10"))
				O_BG = 10;
			if (Opti.equals("11"))
				O_BG = 11;
			if (Opti.equals("12"))
				O_BG = 12;
			if (Opti.equals("13"))
				O_BG = 13;
			if (Opti.equals("14"))
				O_BG = 14;
			if (Opti.equals("15"))
				O_BG = 15;
			if (Opti.equals("16"))
				O_BG = 16;
			if (Opti.equals("17"))
				O_BG = 17;
			if (Opti.equals("18"))
				O_BG = 18;
			if (Opti.equals("19"))
				O_BG = 19;
			if (Opti.equals("20"))
				O_BG = 20;
			if (Opti.equals("21"))
				O_BG = 21;

			// Show Results after every game and begin score

			Opti = sPref.getString("Opt0", "");
			if (Opti.equals("1"))
				O_ShowEnd = true;
			if (Opti.equals("0"))
				O_ShowEnd = false;

			Opti = sPref.getString("Opt1", "");
			if (Opti.equals("100"))
				O_BeginScore = 100;
			if (Opti.equals("150"))
				O_BeginScore = 150;
			if (Opti.equals("200"))
				O_BeginScore = 200;

			// Was the program run already?

			Opti = sPref.getString("OWasRun", "");
			if (Opti.equals("1"))
				OWasRun = true;
			if (Opti.equals("0"))
				OWasRun = false;
			// A missing key means this is the first run.
			if (Opti.equals("")) {
				OWasRun = false;
			}

			// Was the program like-ed already?

			Opti = sPref.getString("OWasLike", "");
			if (Opti.equals("1"))
				OWasLike = true;
			if (Opti.equals("0"))
				OWasLike = false;
			if (Opti.equals(""))
				OWasLike = false;

			// DiDKey

			GAMES.DiDKey = sPref.getString("DiDKey", "");

			// Load information about account

			NewName = sPref.getString("WTName", "");
			NewCountry = sPref.getString("WTCountry", "");
			NewCity = sPref.getString("WTCity", "");
			// NewSex becomes "" when the key is absent, even though the field starts as "M". The
			// empty check below restores the default.
			NewSex = sPref.getString("WTSex", "");

			if (Cham[1][1] == "") {
				Cham[1][1] = "Unknown";
				Cham[1][2] = "0";
			}

			if (Cham[2][1] == "") {
				Cham[2][1] = "Unknown";
				Cham[2][2] = "0";
			}

			if (Cham[3][1] == "") {
				Cham[3][1] = "Unknown";
				Cham[3][2] = "0";
			}

			if (Players[1][1].equals("")) {
				// getIdentifier returns 0 if no string named "novichok" exists, and getString(0)
				// then throws Resources.NotFoundException.
				Players[1][1] =  getString(getResources().getIdentifier(
						"novichok", "string", getPackageName()));
				Players[1][2] = "0";
				Players[1][3] = "0";
			}

			if (Players[2][1].equals("")) {
				Players[2][1] = getString(getResources().getIdentifier(
						"novichok", "string", getPackageName()));
				Players[2][2] = "0";
				Players[2][3] = "0";
			}

			if (Players[3][1].equals("")) {
				Players[3][1] = getString(getResources().getIdentifier(
						"novichok", "string", getPackageName()));
				Players[3][2] = "0";
				Players[3][3] = "0";
			}

			if (NewName.equals(""))
				NewName = NAME0;
			if (NewCountry.equals(""))
				NewCountry = COUNTRY0;
			if (NewCity.equals(""))
				NewCity = CITY0;
			if (NewSex.equals(""))
				NewSex = "M";

			// Only "M" or "W" is a valid sex

			if (!(NewSex.equals("M")) & (NewSex.equals("W") == false)) {
				NewSex = "M";
			}

			// parseInt throws NumberFormatException on any stored score that is not a plain
			// integer. The "0" fallbacks above cover only the case where the entry is empty.
			Scores[1] = Integer.parseInt(Cham[1][2]);

			Scores[2] = Integer.parseInt(Cham[2][2]);

			Scores[3] = Integer.parseInt(Cham[3][2]);

			// Score and Kon get a "0" fallback only when the player's name is empty. A stored name
			// with an empty or non-numeric score makes this throw.
			Sco[1] = Integer.parseInt(Players[1][2]);
			Kon[1] = Integer.parseInt(Players[1][3]);

			Sco[2] = Integer.parseInt(Players[2][2]);
			Kon[2] = Integer.parseInt(Players[2][3]);

			Sco[3] = Integer.parseInt(Players[3][2]);
			Kon[3] = Integer.parseInt(Players[3][3]);

		}

		// SAVE CHAMPIONS, PLAYERS AND SETTINGS

		void SaveChampions() {
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();
			ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);

			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);

			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);

			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);

			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);

			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);

			ed.putString("WTName", NewName);
			ed.putString("WTCity", NewCity);
			ed.putString("WTCountry", NewCountry);
			ed.putString("WTSex", NewSex);

			// Server

			ed.putString("PHPPath", GAMES.PHPPath);

			// Saving settings

			String Opti = "";

			// Languages

			Opti = Integer.toString(W_L);
			// Written as decimal text so LoadChampions can match it. A value outside a loader's
			// accepted set is saved but ignored on the next load.
			ed.putString("Lan", Opti);

			// Speed

			Opti = Integer.toString(O_Speed);
			ed.putString("Speed", Opti);

			// Sound ON/OFF

			if (O_SoundW) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("Sound", Opti);

			// Cards set

			Opti = Integer.toString(O_CardSet);
			ed.putString("Cards", Opti);

			// Cards back

			Opti = Integer.toString(O_CardBack);
			ed.putString("Decks", Opti);

			// Background set

			Opti = Integer.toString(O_BG);
			ed.putString("BG", Opti);

			// Show Results after every game and begin score

			if (O_ShowEnd) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("Opt0", Opti);

			Opti = Integer.toString(O_BeginScore);
			ed.putString("Opt1", Opti);

			// Was the program run already?

			if (OWasRun) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("OWasRun", Opti);

			// Was the program like-ed already?

			if (OWasLike) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("OWasLike", Opti);

			// DiDKey

			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);

			// commit writes synchronously, so every key above is stored in the same write.
			ed.commit();
		}

		

		// CALCULATING FUNCTIONS WITH RETURNING VALUES

		public boolean LoadAcc() {

			boolean Ok = false;

			// Login data lives in a separate "Account" preferences file.
			sPref = getSharedPreferences("Account", MODE_PRIVATE);

			String LNick = sPref.getString("Nick", "");
			String LPw = sPref.getString("Pw", "");

			// Succeeds only when a nick is stored. An empty password is still accepted and copied.
			if (!(LNick.equals(""))) {
				GAMES.AcUser.Nick = LNick;
				GAMES.AcUser.Pw = LPw;

				Ok = true;
			}

			return Ok;
		}

		/**
		 * Returns the horizontal pixel position for a layout coordinate.
		 */
		public int KKLeft(int LLeft, int LWidth) {
			int KL;

			// Scales the left edge by KKG, then adds half the width difference between KKG and KK
			// scaling. For example, LLeft=10, LWidth=100, KKG=2, KK=1.5 gives 20 + 100*0.5/2 = 45.
			KL = (int) (LLeft * KKG + LWidth * (KKG - KK) / 2);

			return KL;
		}

		public int KKTops(int LTop, int LHeight) {
			int KT;

			// Same as KKLeft but vertical, using KKV. For example, LTop=10, LHeight=40, KKV=2,
			// KK=1 gives 20 + 40*1/2 = 40.
			KT = (int) (LTop * KKV + LHeight * (KKV - KK) / 2);

			return KT;
		}

		public int P(int x) {
			// Math.round on a float returns an int. For example, x=10 with KK=1.5 gives 15.
			return Math.round(x * KK);
		}

	}

}
