/*
 * Stand-in for the ad SDK's ad server (com.evnotor.ubk.sdk; default host http://ubk.example, the
 * SDK's system property ubk.ad.api points it here). A small HTTP server answering from its own data
 * (ads.json beside this file, "{host}" = this server's base URL):
 *   POST /api/ad/list    -> {retcode, data: DataCipher.encrypt(ad list, key), errmsg}
 *   POST /api/ad/report, /api/ad/user -> kept in reports (data deciphered), {retcode 0, data ""}
 *   GET  /apk/<name>     -> the app's apk (a fixed 32 KB file), Range requests answered in part
 *   GET  /img/<name>     -> a 1x1 PNG;  GET /h5/wall -> the ad wall page (ads of type 4)
 * The key is the ad manager's key (AdManager.getKey(): the app's package name).
 */
package adserver;

import com.evnotor.ubk.sdk.util.DataCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.BackendServer;

import static backend.BackendServer.readAll;
import static backend.BackendServer.send;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
	public static final byte[] APK = new byte[32 * 1024];

	static {
		for (int i = 0; i < APK.length; i++) {
			APK[i] = (byte) (i * 31 + 7);
		}
	}

	private final HttpServer server;
	private final String key;
	/** Reports received: {path, devid, data}. */
	public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());
	public final AtomicInteger listRequests = new AtomicInteger();
	/** The retcode the list answers with (0: ok). */
	public volatile int retcode = 0;
	/** When set, the list answers this text instead of its envelope. */
	public volatile String envelope = null;

	private AdServer(int port, String key) throws IOException {
		this.key = key;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.createContext("/", this::serve);
	}

	/** Starts a server on the port (0: a free one). */
	public static AdServer start(int port, String key) throws IOException {
		AdServer adServer = new AdServer(port, key);
		adServer.server.start();
		return adServer;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The ad list as the server has it, with its own URLs. */
	public JSONObject adList() throws IOException {
		try (InputStream in = AdServer.class.getResourceAsStream("ads.json")) {
			return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8).replace("{host}", baseUrl()));
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = readAll(exchange.getRequestBody());
		try {
			if (path.startsWith("/img/")) {
				send(exchange, 200, "image/png", PNG);
			} else if (path.startsWith("/apk/")) {
				sendApk(exchange);
			} else if (path.equals("/h5/wall")) {
				StringBuilder html = new StringBuilder("<html><body><h3>精选应用</h3>");
				for (JSONObject ad : ads(4)) {
					html.append("<p><a href=\"").append(ad.getString("ad_down_url")).append("\">")
							.append(ad.getString("ad_title")).append("</a> ").append(ad.getString("ad_desc")).append("</p>");
				}
				send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/api/ad/")) {
				Map<String, String> form = new HashMap<String, String>();
				BackendServer.parseForm(new String(body, StandardCharsets.UTF_8), form);
				String data = DataCipher.decrypt(form.getOrDefault("data", ""), key.getBytes());
				JSONObject answer = new JSONObject().put("retcode", 0).put("data", "");
				if (data == null) {
					answer.put("retcode", 101).put("errmsg", "bad data");
				} else if (path.equals("/api/ad/list")) {
					listRequests.incrementAndGet();
					if (envelope != null) {
						send(exchange, 200, "application/json; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
						return;
					}
					answer.put("retcode", retcode).put("data", retcode == 0 ? DataCipher.encrypt(adList().toString(), key.getBytes()) : "")
							.put("errmsg", retcode == 0 ? "" : "refused");
				} else {
					reports.add(new JSONObject().put("path", path).put("devid", form.get("devid")).put("data", new JSONObject(data)));
				}
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private List<JSONObject> ads(int type) throws Exception {
		List<JSONObject> ads = new ArrayList<JSONObject>();
		JSONArray groups = adList().getJSONArray("applist");
		for (int g = 0; g < groups.length(); g++) {
			JSONArray list = groups.getJSONObject(g).getJSONArray("adlist");
			for (int i = 0; i < list.length(); i++) {
				if (list.getJSONObject(i).getInt("ad_type") == type) {
					ads.add(list.getJSONObject(i));
				}
			}
		}
		return ads;
	}

	/** The apk whole, or the part a "Range: bytes=from-[to]" header asks for. */
	private void sendApk(HttpExchange exchange) throws IOException {
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range == null || !range.startsWith("bytes=")) {
			send(exchange, 200, "application/vnd.android.package-archive", APK);
			return;
		}
		String[] bounds = range.substring(6).split("-", -1);
		int from = Integer.parseInt(bounds[0].trim());
		int to = bounds[1].trim().isEmpty() ? APK.length - 1 : Math.min(APK.length - 1, Integer.parseInt(bounds[1].trim()));
		byte[] part = new byte[Math.max(0, to - from + 1)];
		System.arraycopy(APK, from, part, 0, part.length);
		exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + APK.length);
		send(exchange, 206, "application/vnd.android.package-archive", part);
	}
}
