// A plain stand-in for the game's server, in memory, for runs and tests on this machine: it listens
// on 127.0.0.1 only, keeps what the app sends (world and account results, statistics, accounts,
// DiDs, licence flags, game records) and answers every request of ru.solberen.units.GAMES and
// CARDS0 from that. Its licence answer always refuses. Every DiDs balance starts at 0; only a
// test's own call to credit() adds to it. Put the address start() returns into the "PHPPath"
// preference. Alone: java ru.solberen.server.GameServer [port]
package ru.solberen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	// The settings it answers with (set them before start() to change them)
	public static String LinkWT = "wt.php", LinkStat = "stat.php";
	public static String LinkPay = "https://example.com/pay", LinkYandex = "https://example.com/thanks";
	public static int Price = 100;
	public static boolean ShowAdv = true;

	static class TRes {
		String Nick, Country, City, Sex, R1, R2;
		int Score;
	}

	static class TAccount {
		String Pw, EMail, City, Country1, Country2, Sex, DateR, R01, R02, R03;
		int DiDs, R05, R06;
		String[] Lics = {N80(), N80()};
	}

	static class TGame {
		String Nick;
		int Best, Kon, KonL, Score, Sessions, Place, R1, R2;
		double Rating;
	}

	static HttpServer Server;
	static Map<String, List<TRes>> Results = new HashMap<String, List<TRes>>(); // by table and game
	static Map<String, int[]> Stats = new HashMap<String, int[]>(); // by game: the 7 counts
	static Map<String, String> LastLike = new HashMap<String, String>();
	static Map<String, TAccount> Accounts = new LinkedHashMap<String, TAccount>();
	static Map<String, List<TGame>> Games = new HashMap<String, List<TGame>>(); // by game id

	static String N80() {
		String S = "";
		for (int i = 0; i < 80; i++) S = S + "N";
		return S;
	}

	/** Starts afresh on 127.0.0.1:Port (0 = a free port); returns the address for "PHPPath". */
	public static synchronized String start(int Port) throws Exception {
		stop();
		Results.clear();
		Stats.clear();
		LastLike.clear();
		Accounts.clear();
		Games.clear();
		Server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Port), 0);
		Server.createContext("/", GameServer::Handle);
		Server.start();
		return "http://127.0.0.1:" + Server.getAddress().getPort() + "/";
	}

	public static synchronized void stop() {
		if (Server != null) Server.stop(0);
		Server = null;
	}

	/** For tests only: adds N DiDs to the account Nick; returns the new balance, -1 for no such account. */
	public static synchronized int credit(String Nick, int N) {
		TAccount A = Accounts.get(Nick);
		if (A == null) return -1;
		A.DiDs = A.DiDs + N;
		return A.DiDs;
	}

	public static void main(String[] args) throws Exception {
		int Port = 0;
		if (args.length > 0) Port = Integer.parseInt(args[0]);
		System.out.println(start(Port));
	}

	static void Handle(HttpExchange X) {
		try {
			InputStream In = X.getRequestBody();
			ByteArrayOutputStream B = new ByteArrayOutputStream();
			byte[] Buf = new byte[4096];
			int n;
			while ((n = In.read(Buf)) > 0) B.write(Buf, 0, n);
			Map<String, String> P = new HashMap<String, String>();
			for (String Pair : B.toString("UTF-8").split("&")) {
				int e = Pair.indexOf('=');
				if (e < 0) continue;
				// A value never holds a tab or a line break: those part the answer's fields
				String V = URLDecoder.decode(Pair.substring(e + 1), "UTF-8").replaceAll("[\t\r\n]", " ");
				P.put(URLDecoder.decode(Pair.substring(0, e), "UTF-8"), V);
			}
			String Answer = Answer(P);
			int Code = 200;
			if (Answer == null) {
				Code = 400;
				Answer = "";
			}
			byte[] Out = Answer.getBytes("UTF-8");
			X.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			X.sendResponseHeaders(Code, Out.length == 0 ? -1 : Out.length);
			OutputStream O = X.getResponseBody();
			O.write(Out);
			O.close();
		} catch (Exception e) {
			X.close();
		}
	}

	static String Get(Map<String, String> P, String Name) {
		String V = P.get(Name);
		if (V == null) return "";
		return V;
	}

	static int Int(Map<String, String> P, String Name) {
		try {
			return Integer.parseInt(Get(P, Name));
		} catch (Exception e) {
			return 0;
		}
	}

	// The account named in the request when its password matches, else null
	static TAccount Login(Map<String, String> P) {
		TAccount A = Accounts.get(Get(P, "nick"));
		if ((A == null) || !A.Pw.equals(Get(P, "pw"))) return null;
		return A;
	}

	// The record of Nick in game G; a new one (all 0) is kept only when Keep
	static TGame Game(String Nick, String G, boolean Keep) {
		if (!Games.containsKey(G)) Games.put(G, new ArrayList<TGame>());
		for (TGame T : Games.get(G))
			if (T.Nick.equals(Nick)) return T;
		TGame T = new TGame();
		T.Nick = Nick;
		if (Keep) Games.get(G).add(T);
		return T;
	}

	// The 7 counts of game G: launches, installs, likes, games, cycles, points won, points lost
	static int[] Stat(String G) {
		if (!Stats.containsKey(G)) Stats.put(G, new int[7]);
		return Stats.get(G);
	}

	static synchronized String Answer(Map<String, String> P) {
		String Op = Get(P, "op");
		String G = Get(P, "g");

		// Settings
		if (Op.equals("linkwt")) return LinkWT;
		if (Op.equals("linkstat")) return LinkStat;
		if (Op.equals("showadv")) return ShowAdv ? "1" : "0";
		if (Op.equals("pay")) return LinkPay + "\n" + Price + "\n" + LinkYandex;
		// The licence: always the refusal word the app named
		if (Op.equals("lic")) return Get(P, "n");

		// World and account results
		if (Op.startsWith("wt")) {
			String Key = Get(P, "t") + ":" + G;
			if (!Results.containsKey(Key)) Results.put(Key, new ArrayList<TRes>());
			List<TRes> L = Results.get(Key);
			if (Op.equals("wtkol")) return "" + L.size();
			if (Op.equals("wttop")) {
				String S = "";
				for (int i = 0; i < 10; i++) {
					if (i < L.size()) {
						TRes R = L.get(i);
						S = S + (i + 1) + "\t" + R.Nick + "\t" + R.Country + "\t" + R.City + "\t" + R.Score + "\t" + R.Sex;
					} else
						S = S + (i + 1) + "\t#\t\t\t\t";
					if (i < 9) S = S + "\n";
				}
				return S;
			}
			if (Op.equals("wtsend")) {
				if (Get(P, "t").equals("a") && (Login(P) == null)) return "E";
				TRes R = new TRes();
				R.Nick = Get(P, "nick");
				R.Country = Get(P, "country");
				R.City = Get(P, "city");
				R.Sex = Get(P, "sex");
				R.Score = Int(P, "score");
				R.R1 = Get(P, "r1");
				R.R2 = Get(P, "r2");
				int Place = 1;
				while ((Place <= L.size()) && (L.get(Place - 1).Score >= R.Score)) Place++;
				L.add(Place - 1, R);
				return "" + Place;
			}
		}

		// Statistics
		if (Op.equals("stat1")) {
			Stat(G)[0] += Int(P, "a");
			Stat(G)[1] += Int(P, "b");
			return "0";
		}
		if (Op.equals("stat2")) {
			Stat(G)[2] += Int(P, "a");
			LastLike.put(G, Get(P, "name"));
			return "0";
		}
		if (Op.equals("stat3")) {
			for (int i = 1; i <= 4; i++) Stat(G)[2 + i] += Int(P, "s" + i);
			return "0";
		}
		if (Op.equals("statread")) {
			int[] S = Stat(G);
			String Last = LastLike.get(G);
			if (Last == null) Last = "";
			return S[0] + "\n" + S[1] + "\n" + S[2] + "\n" + Last + "\n" + S[3] + "\n" + S[4] + "\n" + S[5] + "\n" + S[6];
		}

		// Accounts
		if (Op.equals("ackol")) return "" + Accounts.size();
		if (Op.equals("accreate")) {
			String Nick = Get(P, "nick");
			if (Nick.equals("") || Get(P, "pw").equals("")) return "2";
			if (Accounts.containsKey(Nick)) return "1";
			TAccount A = new TAccount();
			A.Pw = Get(P, "pw");
			A.EMail = Get(P, "email");
			A.City = Get(P, "city");
			A.Country1 = Get(P, "country1");
			A.Country2 = Get(P, "country2");
			A.Sex = Get(P, "sex");
			A.DateR = Get(P, "dater");
			A.R01 = Get(P, "r01");
			A.R02 = Get(P, "r02");
			A.R03 = Get(P, "r03");
			A.R05 = Int(P, "r05");
			A.R06 = Int(P, "r06");
			Accounts.put(Nick, A);
			return "0";
		}
		if (Op.equals("actop")) {
			List<TGame> L = new ArrayList<TGame>();
			if (Games.containsKey(G)) L.addAll(Games.get(G));
			L.sort((a, b) -> Double.compare(b.Rating, a.Rating));
			String S = "";
			for (int i = 0; i < 10; i++) {
				if (i < L.size()) {
					TGame T = L.get(i);
					TAccount A = Accounts.get(T.Nick);
					S = S + T.Nick + "\t" + A.Country2 + "\t" + A.Sex + "\t" + A.City + "\t" + T.Rating;
				} else
					S = S + "\t\t\t\t0";
				if (i < 9) S = S + "\n";
			}
			return S;
		}
		if (Op.equals("acplace")) {
			double Rating;
			try {
				Rating = Double.parseDouble(Get(P, "rating"));
			} catch (Exception e) {
				return "E";
			}
			int Place = 1;
			if (Games.containsKey(G))
				for (TGame T : Games.get(G))
					if (T.Rating > Rating) Place++;
			return "" + Place;
		}

		// The calls of one account
		TAccount A = Login(P);
		if (Op.equals("acread")) {
			if (A == null) return "1";
			return "0\n" + A.EMail + "\n" + A.City + "\n" + A.Country1 + "\n" + A.Country2 + "\n" + A.Sex + "\n" + A.DateR
					+ "\n" + A.R01 + "\n" + A.R02 + "\n" + A.R03 + "\n" + A.DiDs + "\n" + A.R05 + "\n" + A.R06;
		}
		int Half = Get(P, "half").equals("2") ? 1 : 0;
		if (Op.equals("licread")) {
			if (A == null) return "E";
			return A.Lics[Half];
		}
		if (Op.equals("licsave")) {
			if (A == null) return "1";
			if (Get(P, "lics").length() != 80) return "2";
			A.Lics[Half] = Get(P, "lics");
			return "0";
		}
		if (Op.equals("didread")) {
			if (A == null) return "E";
			return "" + A.DiDs;
		}
		if (Op.equals("didsave")) {
			if (A == null) return "E";
			if (A.DiDs + Int(P, "delta") < 0) return "1";
			A.DiDs = A.DiDs + Int(P, "delta");
			return "0";
		}
		if (Op.equals("gameread")) {
			if (A == null) return "1";
			TGame T = Game(Get(P, "nick"), G, false);
			return "0\n" + T.Best + "\n" + T.Kon + "\n" + T.KonL + "\n" + T.Score + "\n" + T.Sessions + "\n" + T.Place
					+ "\n" + T.Rating + "\n" + T.R1 + "\n" + T.R2;
		}
		if (Op.equals("gamesave")) {
			if (A == null) return "1";
			double Rating;
			try {
				Rating = Double.parseDouble(Get(P, "rating"));
			} catch (Exception e) {
				return "2";
			}
			TGame T = Game(Get(P, "nick"), G, true);
			T.Best = Int(P, "best");
			T.Kon = Int(P, "kon");
			T.KonL = Int(P, "konl");
			T.Score = Int(P, "score");
			T.Sessions = Int(P, "sessions");
			T.Place = Int(P, "place");
			T.Rating = Rating;
			T.R1 = Int(P, "r1");
			T.R2 = Int(P, "r2");
			return "0";
		}
		return null;
	}
}
