/*
 * Handle reads the whole form body, URL-decodes each name=value pair as UTF-8 and passes the map
 * to Answer while synchronized on the instance, so concurrent requests never change the maps at
 * the same time. Answer dispatches on op. An unknown op, or any RuntimeException inside Answer
 * such as a missing numeric field, becomes a 400 "bad request". Every other request gets a 200
 * plain-text answer whose first line is the status digit.
 */
package ru.solberen.stubs;

import android.content.Context;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the card games' PHP server (users.php, the per-game index scripts, wt.php, stat.php, app.php)
 * that GAMES and CARDS0 talk to; the protocol is the comment at the top of ru.solberen.units.GAMES. It keeps
 * what the requests tell it in memory: accounts, per-game account records, world tables, statistics. It sells
 * and licenses nothing: demo answer "Demo", new accounts have 0 DiDs and all-N licence flags, DiDs are never
 * credited and no licence flag can be set. Bound to 127.0.0.1 on a free port.
 */
public class ServerStandIn {
	static final String NoLics = "N".repeat(80);
	final Map<String, Map<String, String>> Accounts = new LinkedHashMap<>();
	final Map<String, String[]> Games = new LinkedHashMap<>(); // game \t nick -> kon konl score best sessions rating r1 r2
	final Map<String, List<String[]>> Tables = new HashMap<>(); // x_g \t table -> nick country city score sex, as sent
	final Map<String, long[]> Stats = new HashMap<>(); // x_g -> runs installs likes s1 s2 s3 s4
	final Map<String, String> Likers = new HashMap<>();
	HttpServer Server;

	public void start() throws IOException {
		Server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Server.createContext("/", this::Handle);
		Server.start();
	}

	public void stop() {
		Server.stop(0);
	}

	public String url() {
		return "http://127.0.0.1:" + Server.getAddress().getPort() + "/";
	}

	/** Starts a stand-in and points the program's "PHPPath" setting at it; call before MainActivity starts. */
	public static ServerStandIn startForApp(Context C) throws IOException {
		ServerStandIn S = new ServerStandIn();
		S.start();
		C.getSharedPreferences("Champions", Context.MODE_PRIVATE).edit().putString("PHPPath", S.url()).commit();
		return S;
	}

	void Handle(HttpExchange E) throws IOException {
		ByteArrayOutputStream B = new ByteArrayOutputStream();
		try (InputStream I = E.getRequestBody()) { I.transferTo(B); }
		Map<String, String> F = new HashMap<>();
		for (String P : B.toString(StandardCharsets.UTF_8).split("&")) {
			int i = P.indexOf('=');
			if (i > 0) F.put(P.substring(0, i), URLDecoder.decode(P.substring(i + 1), StandardCharsets.UTF_8));
		}
		String A;
		synchronized (this) {
			try { A = Answer(F); } catch (RuntimeException e) { A = null; }
		}
		byte[] O = (A == null ? "bad request" : A).getBytes(StandardCharsets.UTF_8);
		E.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		E.sendResponseHeaders(A == null ? 400 : 200, O.length);
		try (OutputStream Out = E.getResponseBody()) { Out.write(O); }
	}

	String Answer(Map<String, String> F) {
		String Op = F.getOrDefault("op", ""), Nick = F.getOrDefault("nick", ""), Game = F.getOrDefault("game", "");
		Map<String, String> Ac = Accounts.get(Nick);
		boolean In = Ac != null && Ac.get("pw").equals(F.get("pw"));
		String Key = F.get("x_g") + "\t" + F.get("table");
		long[] St = Op.startsWith("stat_") ? Stats.computeIfAbsent(F.get("x_g"), k -> new long[7]) : null;
		switch (Op) {
			case "ac_count": return "0\n" + Accounts.size();
			case "ac_create": {
				if (Ac != null) return "1";
				if (Nick.isEmpty() || F.getOrDefault("pw", "").isEmpty()) return "2";
				Map<String, String> N = new HashMap<>();
				for (String K : new String[] {"pw", "email", "city", "country1", "country2", "sex", "dater", "r01", "r02", "r03", "r05", "r06"})
					N.put(K, F.getOrDefault(K, ""));
				N.put("r04", "0");
				Accounts.put(Nick, N);
				return "0";
			}
			case "ac_login": {
				if (!In) return "1";
				StringBuilder R = new StringBuilder("0");
				for (String K : new String[] {"email", "city", "country1", "country2", "sex", "dater", "r01", "r02", "r03", "r04", "r05", "r06"})
					R.append('\n').append(Ac.get(K));
				return R.toString();
			}
			case "dids_get": return In ? "0\n" + Ac.get("r04") : "1";
			case "dids_add": {
				long D = Long.parseLong(F.get("delta")), N = In ? Long.parseLong(Ac.get("r04")) + D : -1;
				if (D > 0 || N < 0) return "2";
				Ac.put("r04", "" + N);
				return "0";
			}
			case "lics_get": return In ? "0\n" + NoLics : "1";
			case "lics_set": return In && NoLics.equals(F.get("lics")) ? "0" : "2";
			case "game_get": {
				if (!In) return "1";
				String[] G = Games.getOrDefault(Game + "\t" + Nick, new String[] {"0", "0", "0", "0", "0", "0", "", ""});
				return "0\n" + String.join("\n", G);
			}
			case "game_set": {
				if (!In) return "1";
				String[] G = new String[8];
				String[] K = {"kon", "konl", "score", "best", "sessions", "rating", "r1", "r2"};
				for (int i = 0; i < 8; i++) G[i] = F.getOrDefault(K[i], "");
				Double.parseDouble(G[5]);
				Games.put(Game + "\t" + Nick, G);
				return "0";
			}
			case "place": return "0\n" + (1 + Rated(Game).stream().filter(G -> Double.parseDouble(G[5]) > Double.parseDouble(F.get("rating"))).count());
			case "top10": {
				StringBuilder R = new StringBuilder("0");
				List<String[]> L = Rated(Game);
				for (String[] G : L.subList(0, Math.min(10, L.size()))) {
					Map<String, String> U = Accounts.get(G[8]);
					R.append('\n').append(String.join("\t", G[8], U.get("country1"), U.get("sex"), U.get("city"), G[5]));
				}
				return R.toString();
			}
			case "wt_count": return "0\n" + Tables.getOrDefault(Key, List.of()).size();
			case "wt_top10": {
				StringBuilder R = new StringBuilder("0");
				List<String[]> L = Ranked(Key);
				for (int i = 0; i < Math.min(10, L.size()); i++)
					R.append('\n').append(1 + Better(L, L.get(i)[3])).append('\t').append(String.join("\t", L.get(i)));
				return R.toString();
			}
			case "wt_write": {
				if (F.get("table").equals("3") && !(Accounts.containsKey(F.get("acnick"))
						&& Accounts.get(F.get("acnick")).get("pw").equals(F.get("acpw")))) return "1";
				String[] W = {Nick, F.get("country"), F.get("city"), "" + Integer.parseInt(F.get("score")), F.get("sex")};
				Tables.computeIfAbsent(Key, k -> new ArrayList<>()).add(W);
				return "0\n" + (1 + Better(Tables.get(Key), W[3]));
			}
			case "stat_run": St[0] += Long.parseLong(F.get("a")); St[1] += Long.parseLong(F.get("b")); return "0";
			case "stat_like": St[2] += Long.parseLong(F.get("a")); Likers.put(F.get("x_g"), F.get("name")); return "0";
			case "stat_game":
				for (int i = 1; i <= 4; i++) St[2 + i] += Long.parseLong(F.get("s" + i));
				return "0";
			case "stat_read":
				return "0\n" + St[0] + "\n" + St[1] + "\n" + St[2] + "\n" + Likers.getOrDefault(F.get("x_g"), "") + "\n" + St[3] + "\n"
						+ St[4] + "\n" + St[5] + "\n" + St[6];
			case "demo": return "0\nLicCardGames" + F.getOrDefault("vgt", "") + "Demo";
			case "link_wt": case "link_stat": return "0\n";
			default: return null;
		}
	}

	// The game's account records, best rating first; each with its nick appended
	List<String[]> Rated(String Game) {
		List<String[]> L = new ArrayList<>();
		Games.forEach((K, G) -> {
			if (K.startsWith(Game + "\t")) {
				String[] R = java.util.Arrays.copyOf(G, 9);
				R[8] = K.substring(Game.length() + 1);
				L.add(R);
			}
		});
		L.sort(Comparator.comparingDouble((String[] R) -> -Double.parseDouble(R[5])));
		return L;
	}

	List<String[]> Ranked(String Key) {
		List<String[]> L = new ArrayList<>(Tables.getOrDefault(Key, List.of()));
		L.sort(Comparator.comparingInt((String[] W) -> -Integer.parseInt(W[3])));
		return L;
	}

	static long Better(List<String[]> L, String Score) {
		return L.stream().filter(W -> Integer.parseInt(W[3]) > Integer.parseInt(Score)).count();
	}
}
