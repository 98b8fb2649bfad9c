/*
 * Stand-in for the app's backend (interface.example / bakinterface.example), which cannot be had here.
 * A small HTTP server: POST /api/<Name>/interface with a form body answers one JSON object, computed from
 * the in-memory state (BackendState) and the seed data beside it (seed.json). The user is the form
 * parameter "ui". Success is result "0" with message ""; failures are the negative codes the app checks.
 * Each part of the app registers its endpoints in its own class (AccountApi, FinanceApi, ...).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

	/** One endpoint of the backend. */
	public interface Endpoint {
		JSONObject handle(Call call) throws Exception;
	}

	/** A path that answers bytes (a file download) rather than a JSON object. */
	public interface FileEndpoint {
		byte[] handle(Call call) throws Exception;
	}

	/** One request: its form parameters, the user it is made for and the state. */
	public static class Call {
		public final Map<String, String> params;
		public final BackendState state;
		public final byte[] body;

		Call(Map<String, String> params, BackendState state, byte[] body) {
			this.params = params;
			this.state = state;
			this.body = body;
		}

		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name, int defaultValue) {
			try {
				return Integer.parseInt(param(name).trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		public double doubleParam(String name) {
			try {
				return Double.parseDouble(param(name).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		/** The logged-in user named by "ui", or null. */
		public BackendState.User user() {
			return state.users.get(param("ui"));
		}
	}

	/** Thrown by an endpoint to answer a failure code and message. */
	public static class Failure extends Exception {
		final String code;

		public Failure(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	private final HttpServer server;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final Map<String, FileEndpoint> files = new HashMap<String, FileEndpoint>();
	public final BackendState state;

	public BackendServer(int port) throws IOException {
		state = new BackendState();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.createContext("/", this::serve);
		CommonApi.register(this);
		AccountApi.register(this);
		FinanceApi.register(this);
		TransferApi.register(this);
		MeApi.register(this);
		AssetsApi.register(this);
		BuyApi.register(this);
		DiscoverApi.register(this);
	}

	public void register(String name, Endpoint endpoint) {
		endpoints.put(name, endpoint);
	}

	public void registerFile(String path, FileEndpoint endpoint) {
		files.put(path, endpoint);
	}

	/** Starts a server on the port (0: a free one). */
	public static BackendServer start(int port) throws IOException {
		BackendServer backend = new BackendServer(port);
		backend.server.start();
		return backend;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stand-in on " + backend.baseUrl());
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] body = readAll(exchange.getRequestBody());
		String path = exchange.getRequestURI().getPath();
		String[] parts = path.split("/");
		// /api/<Name>/interface, or another path registered whole (e.g. /api/upload/headimage)
		String name = parts.length == 4 && "api".equals(parts[1]) && "interface".equals(parts[3]) ? parts[2] : path;
		Endpoint endpoint = endpoints.get(name);
		Map<String, String> params = new HashMap<String, String>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		if (files.containsKey(path)) {
			try {
				byte[] data;
				synchronized (state) {
					data = files.get(path).handle(new Call(params, state, body));
				}
				send(exchange, 200, "application/octet-stream", data);
			} catch (Exception e) {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
			return;
		}
		if (endpoint == null) {
			send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}
		JSONObject answer;
		try {
			synchronized (state) {
				answer = endpoint.handle(new Call(params, state, body));
			}
			if (!answer.has("result")) {
				answer.put("result", "0");
			}
			if (!answer.has("message")) {
				answer.put("message", "");
			}
		} catch (Failure failure) {
			answer = fail(failure.code, failure.getMessage());
		} catch (Exception e) {
			answer = fail("-1", String.valueOf(e));
		}
		send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** A success answer. */
	public static JSONObject ok() {
		JSONObject answer = new JSONObject();
		try {
			answer.put("result", "0");
			answer.put("message", "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return answer;
	}

	/** A failure answer: a negative code and its message. */
	public static JSONObject fail(String code, String message) {
		JSONObject answer = new JSONObject();
		try {
			answer.put("result", code);
			answer.put("message", message);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return answer;
	}

	/** The logged-in user, or the failure the app shows for "not logged in". */
	public static BackendState.User requireUser(Call call) throws Failure {
		BackendState.User user = call.user();
		if (user == null) {
			throw new Failure("-14", "请先登录");
		}
		return user;
	}

	/**
	 * One page of a list, by the "page" (from 1; 0 is taken as 1) and "limit" parameters (default 10):
	 * puts the page under the key, with totalCount, hasNextPage and, where there is one, nextPage.
	 */
	public static JSONObject page(Call call, List<JSONObject> items, String key) throws JSONException {
		int limit = call.intParam("limit", 10);
		if (limit <= 0) {
			limit = 10;
		}
		int page = Math.max(1, call.intParam("page", 1));
		JSONArray array = new JSONArray();
		for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
			array.put(items.get(i));
		}
		JSONObject answer = ok();
		answer.put(key, array);
		answer.put("totalCount", items.size());
		answer.put("hasNextPage", page * limit < items.size());
		if (page * limit < items.size()) {
			answer.put("nextPage", String.valueOf(page + 1));
		}
		return answer;
	}
}
