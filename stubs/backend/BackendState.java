/*
 * State of the backend stand-in (see BackendServer): users and their holdings, orders and records, kept in
 * memory, and the seed data (seed.json beside this file: the product catalogue and other fixed data).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendState {

	/** A registered user. Lists of the user's things are kept by name in lists (see list()). */
	public static class User {
		public String id;
		public String mobile;
		public String username;
		/** As the app sends it: Encryptor.encrypt(mobile + password, false). */
		public String password;
		public String nickname = "";
		public String headimage = "";
		public String createDate;
		public final Map<String, Object> fields = new HashMap<String, Object>();
		final Map<String, List<JSONObject>> lists = new HashMap<String, List<JSONObject>>();

		/** The user's list of that name (holdings, orders, records...), created empty on first use. */
		public List<JSONObject> list(String name) {
			return lists.computeIfAbsent(name, key -> new ArrayList<JSONObject>());
		}

		/** A number kept for the user (balances and the like), 0 when never set. */
		public double number(String name) {
			Object value = fields.get(name);
			return value instanceof Number ? ((Number) value).doubleValue() : 0;
		}

		public void setNumber(String name, double value) {
			fields.put(name, value);
		}

		public String string(String name) {
			Object value = fields.get(name);
			return value == null ? "" : value.toString();
		}
	}

	/** Users by id (the "ui" form parameter). */
	public final Map<String, User> users = new LinkedHashMap<String, User>();
	/** Lists shared by all users (orders in the transfer book, news, ...), by name. */
	private final Map<String, List<JSONObject>> lists = new HashMap<String, List<JSONObject>>();
	/** The seed data. */
	public final JSONObject seed;
	private int nextId = 1000;

	public BackendState() {
		try (InputStream in = BackendState.class.getResourceAsStream("seed.json")) {
			seed = new JSONObject(new String(BackendServer.readAll(in), StandardCharsets.UTF_8));
		} catch (IOException | JSONException | NullPointerException e) {
			throw new IllegalStateException("backend seed data", e);
		}
	}

	/** A new id, unique in this state. */
	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	public User userByMobile(String mobile) {
		for (User user : users.values()) {
			if (mobile.equals(user.mobile) || mobile.equals(user.username)) {
				return user;
			}
		}
		return null;
	}

	/** A shared list of that name, created empty on first use. */
	public List<JSONObject> list(String name) {
		return lists.computeIfAbsent(name, key -> new ArrayList<JSONObject>());
	}

	/** The seed array of that name, as a list of objects. */
	public List<JSONObject> seedList(String name) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray array = seed.optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(array.optJSONObject(i));
		}
		return items;
	}
}
