/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's finance home screens.
 * The catalogue comes from seed.json ("financeProdTypes", "financeProducts", "financeCurrentProduct",
 * "financePractice") and is kept in the shared list state.list("products") (copied from the seed on
 * first use), where purchases count what was sold:
 *   products item: the seed fields (prodId, appId, appName, prodTypeId 0001/0002 NXB in shares, 0004 DQB in
 *                  yuan, appSts A1 not on sale / A2 on sale / A5 sold out, quota, expiresInDays, ...) plus
 *                  sold (shares or yuan taken), expired "yyyy-MM-dd", and for NXB buyUpAmount/buyDownAmount/
 *                  buyUpNum/buyDownNum (the odds).
 * BuyApi moves the counters; NiuInterest reads the user's NXB holdings as AssetsApi does. The practice boards
 * ("financePractice") keep each period's amounts bought up and down and its index values; the rest follows from them.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class FinanceApi {

	static void register(BackendServer server) {
		server.register("QueryProdType", call -> {
			JSONArray types = new JSONArray();
			for (JSONObject seedType : call.state.seedList("financeProdTypes")) {
				JSONObject type = new JSONObject(seedType.toString());
				if ("0003".equals(type.optString("id"))) {
					type.put("hqRate", String.format("%.2f%%", currentRate(call.state)));
				}
				types.put(type);
			}
			return BackendServer.ok().put("prodTypeList", types);
		});

		server.register("QueryProduct", call -> {
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject p : products(call.state)) {
				if (p.optString("prodTypeId").equals(call.param("prodTypeId"))) {
					items.add(view(p));
				}
			}
			// the list screen asks with no page: every product of the type
			if (call.param("page").isEmpty()) {
				return BackendServer.ok().put("items", new JSONArray(items)).put("hasNextPage", false);
			}
			return BackendServer.page(call, items, "items");
		});

		server.register("QueryNewNiuProduct", call -> {
			JSONArray items = new JSONArray();
			for (JSONObject p : products(call.state)) {
				if (isNxb(p)) {
					items.put(view(p));
				}
			}
			return BackendServer.ok().put("items", items);
		});

		server.register("QueryOdds", call -> {
			JSONObject p = product(call.state, call.param("appId"));
			if (p == null) {
				throw new BackendServer.Failure("-1", "标的不存在");
			}
			double up = p.optDouble("buyUpAmount", 0), down = p.optDouble("buyDownAmount", 0);
			int upRate = upRate(up, down);
			JSONObject odds = new JSONObject().put("appId", p.optString("appId"))
					.put("odds", odds(up, down))
					.put("rate", upRate).put("odds_compute_time", LocalDate.now().toString())
					.put("buyUpNum", p.optInt("buyUpNum")).put("buyDownNum", p.optInt("buyDownNum"))
					.put("buyUpAmount", (int) up).put("buyDownAmount", (int) down)
					.put("buyUpRate", upRate).put("buyDownRate", up + down > 0 ? 100 - upRate : 0);
			return BackendServer.ok().put("oddLists", new JSONArray().put(odds));
		});

		// Real-time income of the NXB shares held: "2" with the income when some are held, else "0".
		server.register("NiuInterest", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double interest = 0;
			List<JSONObject> held = AssetsApi.heldSides(user);
			for (JSONObject h : held) {
				interest += AssetsApi.marketValue(user, h) - AssetsApi.cost(user, h);
			}
			return BackendServer.ok().put("flag", held.isEmpty() ? "0" : "2").put("interest", AssetsApi.money(interest));
		});

		// Each practice period as QueryOdds answers a product (profitRatio the odds, the shares of the money bought up
		// and down), with the index move and the yields the count screen applies: after a rise the up side gains
		// move ÷ ratio × 3 and the down side loses move × 3; after a fall the up side loses fall × 3 and the down
		// side gains fall × ratio × 3.
		server.register("QueryPracticeInfo", call -> {
			JSONObject info = new JSONObject(call.state.seed.getJSONObject("financePractice").toString());
			JSONArray types = info.getJSONArray("productList");
			for (int i = 0; i < types.length(); i++) {
				JSONArray apps = types.getJSONObject(i).getJSONArray("appList");
				for (int j = 0; j < apps.length(); j++) {
					JSONObject app = apps.getJSONObject(j);
					double up = app.optDouble("buyUpAmount", 0), down = app.optDouble("buyDownAmount", 0), ratio = odds(up, down);
					double move = Math.round((app.optDouble("currentStock") / app.optDouble("lastStock") - 1) * 10000) / 10000.0;
					int upRate = upRate(up, down);
					app.put("profitRatio", ratio).put("buyUpAmountRate", upRate)
							.put("buyDownAmountRate", up + down > 0 ? 100 - upRate : 0).put("stockAmplitude", move)
							.put("buyUpRate", Math.round((move > 0 ? move / ratio * 3 : move * 3) * 10000) / 10000.0)
							.put("buyDownRate", Math.round((move > 0 ? -move * 3 : -move * ratio * 3) * 10000) / 10000.0);
				}
			}
			return info;
		});

		// The current product (活期宝), its rates of the last days, and the user's 活期宝 balance.
		server.register("QueryCurrentProduct", call -> {
			JSONObject obj = new JSONObject(call.state.seed.getJSONObject("financeCurrentProduct").toString());
			JSONArray rates = (JSONArray) obj.remove("rates");
			obj.put("rate", currentRate(call.state));
			JSONArray items = new JSONArray();
			for (int i = 0; i < rates.length(); i++) {
				double rate = rates.getDouble(i);
				items.put(new JSONObject().put("date", LocalDate.now().minusDays(rates.length() - 1 - i).toString())
						.put("rate", String.format("%.2f", rate)).put("interest", AssetsApi.money(rate * 100 / 365)));
			}
			BackendState.User user = call.user();
			return BackendServer.ok().put("obj", obj).put("items", items)
					.put("balance", user == null ? 0 : AssetsApi.money(user.number("activeAmount")));
		});
	}

	/** The catalogue with what was sold, copied from the seed on first use. */
	public static List<JSONObject> products(BackendState state) throws JSONException {
		List<JSONObject> products = state.list("products");
		if (products.isEmpty()) {
			for (JSONObject seedProduct : state.seedList("financeProducts")) {
				JSONObject p = new JSONObject(seedProduct.toString());
				p.put("sold", 0);
				p.put("expired", LocalDate.now().plusDays(p.optInt("expiresInDays")).toString());
				products.add(p);
			}
		}
		return products;
	}

	public static JSONObject product(BackendState state, String appId) throws JSONException {
		for (JSONObject p : products(state)) {
			if (p.optString("appId").equals(appId)) {
				return p;
			}
		}
		return null;
	}

	static boolean isNxb(JSONObject p) {
		return "0001".equals(p.optString("prodTypeId")) || "0002".equals(p.optString("prodTypeId"));
	}

	/** What is left of the quota (NXB shares, DQB yuan). */
	static int leftLimit(JSONObject p) {
		return (int) Math.max(0, p.optDouble("quota", 0) - p.optDouble("sold", 0));
	}

	/** The status the app sees: sold out once the quota is gone, closed after the expiry day. */
	static String status(JSONObject p) {
		if (leftLimit(p) <= 0) {
			return "A5";
		}
		return LocalDate.parse(p.optString("expired")).isBefore(LocalDate.now()) ? "A5" : p.optString("appSts");
	}

	/** A product as the lists answer it. */
	public static JSONObject view(JSONObject p) throws JSONException {
		JSONObject item = new JSONObject(p.toString());
		double quota = p.optDouble("quota", 0);
		item.put("leftLimit", leftLimit(p));
		item.put("appSts", status(p));
		item.put("borrowBalance", leftLimit(p));
		item.put("progressNum", quota > 0 ? (int) (p.optDouble("sold", 0) * 100 / quota) : 100);
		if (isNxb(p)) {
			// the deadline: buying closes at buyExpiredTime on the expiry day
			item.put("endTime", p.optString("expired") + " " + p.optString("buyExpiredTime"));
		}
		return item;
	}

	/** The odds of a product: what was bought up per yuan bought down, two decimals (0 with nothing bought down). */
	static double odds(double up, double down) {
		return down > 0 ? Math.round(up / down * 100) / 100.0 : 0;
	}

	/** The share (%) of the money that was bought up. */
	static int upRate(double up, double down) {
		return up + down > 0 ? (int) Math.round(up * 100 / (up + down)) : 0;
	}

	/** The latest yearly rate (%) of the current product. */
	static double currentRate(BackendState state) throws JSONException {
		JSONArray rates = state.seed.getJSONObject("financeCurrentProduct").getJSONArray("rates");
		return rates.getDouble(rates.length() - 1);
	}
}
