/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's assets screens.
 * It writes nothing; it computes every answer from the user's state that the purchases leave:
 *   user.number("activeAmount")  活期宝 (HQB) balance.
 *   user.list("holdings")        NXB product sides held: appId, biddingResult (A1/A2), appName, num (shares now).
 *   user.list("contracts")       one per DQB / NXB purchase: contractId, kind "DQB"|"NXB", appId, appName,
 *                                biddingResult, amount (principal, borrowed part included), borrowAmount, buyNum,
 *                                rate (DQB % a year), terms (DQB days), cycle, productType, protocolName, protocolUrl,
 *                                borrowRate (% a year), date "yyyy-MM-dd HH:mm:ss", status "A0" held | "A1" ended.
 *   user.list("currentRecords")  活期 movements: date, amount (> 0), queryFlag "1".."5", transactionDesc.
 *   MeApi.redPackets(state, user) red packets: status ("A0" usable), current_balance (summed by BuyApi.packets).
 * Interest accrues by whole days since the purchase date.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AssetsApi {

	static final String DATA_URL = "http://html.example/html5/data_explain.html";

	static void register(BackendServer server) {
		server.register("Assets", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double active = user.number("activeAmount");
			double bind = 0, bindInterest = 0, niu = 0, niuInterest = 0, borrow = 0;
			for (JSONObject c : contracts(user, "DQB", false)) {
				bind += c.optDouble("amount", 0);
				bindInterest += dqbDaily(c);
			}
			for (JSONObject h : heldSides(user)) {
				double market = marketValue(user, h);
				niu += market;
				niuInterest += market - cost(user, h);
			}
			for (JSONObject c : contracts(user, "NXB", false)) {
				borrow += c.optDouble("borrowAmount", 0);
			}
			MeApi.redPackets(call.state, user);
			double packet = BuyApi.packets(user);
			double activeInterest = currentInterest(user, LocalDate.now().minusDays(1));
			JSONObject answer = BackendServer.ok();
			answer.put("accountBalances", money(active + bind + niu + packet - borrow));
			answer.put("yesterdayInterest", money(activeInterest + bindInterest));
			answer.put("activeAmount", money(active));
			answer.put("activeInterest", money(activeInterest));
			answer.put("useActiveAmount", money(active));
			answer.put("bindAmount", money(bind));
			answer.put("bindInterest", money(bindInterest));
			answer.put("niuAmount", money(niu));
			answer.put("niuInterest", money(niuInterest));
			answer.put("niuLastInterest", 0);
			answer.put("packetAmount", money(packet));
			answer.put("borrowAmount", money(borrow));
			answer.put("dataUrl", DATA_URL);
			return answer;
		});

		server.register("Current", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double active = user.number("activeAmount");
			double total = 0;
			for (JSONObject r : user.list("currentRecords")) {
				if ("1".equals(r.optString("queryFlag"))) {
					total += r.optDouble("amount", 0);
				}
			}
			// The product's yearly rates (%) of the last days, the newest last (as QueryCurrentProduct has them).
			JSONArray rates = call.state.seed.getJSONObject("financeCurrentProduct").getJSONArray("rates");
			JSONArray days = new JSONArray();
			for (int i = 0; i < rates.length(); i++) {
				LocalDate day = LocalDate.now().minusDays(rates.length() - 1 - i);
				days.put(new JSONObject().put("date", day.toString()).put("rate", rates.getDouble(i))
						.put("interest", money(currentInterest(user, day))).put("amount", money(active)));
			}
			JSONObject answer = BackendServer.ok();
			answer.put("accountAmount", money(active));
			answer.put("interest", money(currentInterest(user, LocalDate.now().minusDays(1))));
			answer.put("totalInterest", money(total));
			answer.put("useAmount", money(active));
			answer.put("freezeAmount", 0);
			answer.put("dataUrl", DATA_URL);
			answer.put("items", days);
			return answer;
		});

		server.register("CurrentDetailList", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			String flag = call.param("queryFlag");
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject r : user.list("currentRecords")) {
				if (flag.isEmpty() || "0".equals(flag) || flag.equals(r.optString("queryFlag"))) {
					items.add(new JSONObject().put("amount", r.optDouble("amount", 0))
							.put("transactionDesc", r.optString("transactionDesc")).put("date", r.optString("date")));
				}
			}
			Collections.reverse(items);
			return BackendServer.page(call, items, "items");
		});

		server.register("Regular", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double amount = 0, interest = 0, total = 0;
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject c : contracts(user, "DQB", false)) {
				amount += c.optDouble("amount", 0);
				interest += dqbDaily(c);
				total += dqbInterest(c);
				items.add(dqbRow(c).put("rateDesc", "预期年化"));
			}
			Collections.reverse(items);
			JSONObject answer = BackendServer.page(call, items, "items");
			answer.put("amount", money(amount));
			answer.put("interest", money(interest));
			answer.put("totalInterest", money(total));
			answer.put("dataUrl", DATA_URL);
			return answer;
		});

		server.register("RegularContractList", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject c : contracts(user, "DQB", true)) {
				items.add(dqbRow(c).put("interest", money(dqbInterest(c))));
			}
			Collections.reverse(items);
			return BackendServer.page(call, items, "items");
		});

		server.register("RegularContractDetail", call -> {
			JSONObject c = contract(call, "DQB");
			JSONObject answer = BackendServer.ok();
			answer.put("appName", c.optString("appName"));
			answer.put("date", day(c).toString());
			answer.put("financingType", c.optString("productType"));
			answer.put("rate", String.format("%.2f%%", c.optDouble("rate", 0)));
			answer.put("amount", money(c.optDouble("amount", 0)));
			answer.put("interest", money(dqbInterest(c)));
			answer.put("endDate", day(c).plusDays(c.optInt("terms", 0)).toString());
			answer.put("investmentDays", String.valueOf(c.optInt("terms", 0)));
			JSONObject product = FinanceApi.product(call.state, c.optString("appId"));
			answer.put("settlementMethod", product == null ? "" : product.optString("financeWay"));
			answer.put("contractId", c.optString("contractId"));
			answer.put("productType", c.optString("productType"));
			answer.put("protocolName", c.optString("protocolName"));
			answer.put("protocolUrl", c.optString("protocolUrl"));
			return answer;
		});

		server.register("Account7", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double value = 0, cost = 0;
			JSONArray items = new JSONArray();
			for (JSONObject h : heldSides(user)) {
				double market = marketValue(user, h), paid = cost(user, h);
				value += market;
				cost += paid;
				String date = "";
				for (JSONObject c : sideContracts(user, h)) {
					date = day(c).toString();
				}
				items.put(new JSONObject().put("appName", h.optString("appName")).put("biddingNumber", h.optInt("num"))
						.put("netWorth", money(price(user, h))).put("marketValue", money(market))
						.put("interest", money(market - paid)).put("date", date)
						.put("biddingResult", h.optString("biddingResult")).put("appId", h.optString("appId")));
			}
			JSONObject answer = BackendServer.ok();
			answer.put("accountAmount", money(value));
			answer.put("interest", money(value - cost));
			answer.put("lastInterest", 0);
			answer.put("holdAmount", money(cost));
			answer.put("freezeAmount", 0);
			answer.put("dataUrl", DATA_URL);
			answer.put("items", items);
			return answer;
		});

		server.register("Contract7List", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			boolean history = "A1".equals(call.param("queryFlag"));
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject c : contracts(user, "NXB", history)) {
				double price = nxbPrice(c);
				if (history) {
					double profit = soldAmount(user, c) - c.optDouble("amount", 0);
					items.add(new JSONObject().put("appName", c.optString("appName")).put("date", day(c).toString())
							.put("originalNumber", c.optInt("buyNum")).put("profit", String.valueOf(money(profit)))
							.put("profitrate", rate(profit, c.optDouble("amount", 0))).put("contractId", c.optString("contractId")));
				} else if (call.param("appId").equals(c.optString("appId"))
						&& call.param("biddingResult").equals(c.optString("biddingResult"))) {
					items.add(new JSONObject().put("date", day(c).toString()).put("price", money(price))
							.put("biddingNumber", c.optInt("buyNum")).put("marketValue", money(price * c.optInt("buyNum")))
							.put("interest", 0).put("contractId", c.optString("contractId")));
				}
			}
			Collections.reverse(items);
			return BackendServer.page(call, items, "items");
		});

		server.register("Contract7Detail", call -> {
			JSONObject c = contract(call, "NXB");
			JSONObject answer = nxbDetail(c);
			answer.put("interest", 0);
			answer.put("freezeNum", 0);
			answer.put("holdNum", c.optInt("buyNum"));
			answer.put("marketValue", money(nxbPrice(c) * c.optInt("buyNum")));
			return answer;
		});

		server.register("Contract7HistoryDetail", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			JSONObject c = contract(call, "NXB");
			double sold = soldAmount(user, c);
			double profit = sold - c.optDouble("amount", 0);
			JSONObject answer = nxbDetail(c);
			answer.put("soldNum", c.optInt("buyNum"));
			answer.put("soldAmount", money(sold));
			answer.put("calAmount", money(sold - c.optDouble("borrowAmount", 0)));
			answer.put("fee", 0);
			answer.put("pzFee", money(borrowInterest(c)));
			answer.put("profit", money(profit));
			answer.put("profitRate", rate(profit, c.optDouble("amount", 0)));
			answer.put("yield", rate(profit, c.optDouble("amount", 0)));
			return answer;
		});

		server.register("Contract2List", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject c : contracts(user, "NXB", "A1".equals(call.param("queryFlag")))) {
				double borrowed = c.optDouble("borrowAmount", 0);
				if (borrowed > 0) {
					double interest = borrowInterest(c);
					items.add(new JSONObject().put("appName", c.optString("appName")).put("date", day(c).toString())
							.put("originalAmount", money(borrowed)).put("interest", money(interest))
							.put("amount", money(borrowed + interest)));
				}
			}
			Collections.reverse(items);
			return BackendServer.page(call, items, "items");
		});
	}

	/** The user's contracts of that kind, held ones or (history) ended ones, oldest first. */
	static List<JSONObject> contracts(BackendState.User user, String kind, boolean history) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject c : user.list("contracts")) {
			if (kind.equals(c.optString("kind")) && ended(user, c) == history) {
				items.add(c);
			}
		}
		return items;
	}

	static boolean ended(BackendState.User user, JSONObject c) {
		if ("A1".equals(c.optString("status"))) {
			return true;
		}
		if ("DQB".equals(c.optString("kind"))) {
			return !day(c).plusDays(c.optInt("terms", 0)).isAfter(LocalDate.now());
		}
		JSONObject side = side(user, c.optString("appId"), c.optString("biddingResult"));
		return side == null || side.optInt("num") <= 0;
	}

	/** The contract named by the "contractId" parameter, of that kind. */
	static JSONObject contract(BackendServer.Call call, String kind) throws BackendServer.Failure {
		for (JSONObject c : BackendServer.requireUser(call).list("contracts")) {
			if (kind.equals(c.optString("kind")) && call.param("contractId").equals(c.optString("contractId"))) {
				return c;
			}
		}
		throw new BackendServer.Failure("-1", "合同不存在");
	}

	static JSONObject dqbRow(JSONObject c) throws JSONException {
		return new JSONObject().put("appName", c.optString("appName")).put("date", day(c).toString())
				.put("terms", c.optInt("terms", 0) + c.optString("cycle")).put("cycle", c.optString("cycle"))
				.put("amount", money(c.optDouble("amount", 0))).put("rate", money(c.optDouble("rate", 0)))
				.put("contractId", c.optString("contractId")).put("productType", c.optString("productType"));
	}

	static JSONObject nxbDetail(JSONObject c) throws JSONException {
		JSONObject answer = BackendServer.ok();
		answer.put("date", c.optString("date"));
		answer.put("buyType", "A1".equals(c.optString("biddingResult")) ? "看涨" : "看跌");
		answer.put("price", money(nxbPrice(c)));
		answer.put("originalNumber", c.optInt("buyNum"));
		answer.put("amount", money(c.optDouble("amount", 0) - c.optDouble("borrowAmount", 0)));
		answer.put("pzAmount", money(c.optDouble("borrowAmount", 0)));
		answer.put("processDate", day(c).toString());
		answer.put("soldNum", 0);
		answer.put("soldAmount", 0);
		answer.put("biddingNumber", c.optInt("buyNum"));
		answer.put("protocolName", c.optString("protocolName"));
		answer.put("protocolUrl", c.optString("protocolUrl"));
		answer.put("shareInterestUrl", "");
		answer.put("title", c.optString("appName"));
		answer.put("subTitle", "");
		return answer;
	}

	static LocalDate day(JSONObject c) {
		String date = c.optString("date");
		return date.length() >= 10 ? LocalDate.parse(date.substring(0, 10)) : LocalDate.now();
	}

	static long daysHeld(JSONObject c) {
		return Math.max(0, ChronoUnit.DAYS.between(day(c), LocalDate.now()));
	}

	/** One day's interest of a DQB contract, as it was yesterday (none on the purchase day). */
	static double dqbDaily(JSONObject c) {
		long days = daysHeld(c);
		return days >= 1 && days <= c.optInt("terms", 0) ? c.optDouble("amount", 0) * c.optDouble("rate", 0) / 36500 : 0;
	}

	static double dqbInterest(JSONObject c) {
		return c.optDouble("amount", 0) * c.optDouble("rate", 0) / 36500 * Math.min(daysHeld(c), c.optInt("terms", 0));
	}

	static double borrowInterest(JSONObject c) {
		return c.optDouble("borrowAmount", 0) * c.optDouble("borrowRate", 0) / 36500 * daysHeld(c);
	}

	static double nxbPrice(JSONObject c) {
		return c.optInt("buyNum") > 0 ? c.optDouble("amount", 0) / c.optInt("buyNum") : 0;
	}

	/** What an ended NXB contract brought back: its shares at the price the side trades at now. */
	static double soldAmount(BackendState.User user, JSONObject c) {
		JSONObject side = side(user, c.optString("appId"), c.optString("biddingResult"));
		return c.optInt("buyNum") * (side != null && side.has("price") ? side.optDouble("price", 0) : nxbPrice(c));
	}

	static JSONObject side(BackendState.User user, String appId, String biddingResult) {
		for (JSONObject h : user.list("holdings")) {
			if (appId.equals(h.optString("appId")) && biddingResult.equals(h.optString("biddingResult"))) {
				return h;
			}
		}
		return null;
	}

	static List<JSONObject> heldSides(BackendState.User user) {
		List<JSONObject> sides = new ArrayList<JSONObject>();
		for (JSONObject h : user.list("holdings")) {
			if (h.optInt("num") > 0) {
				sides.add(h);
			}
		}
		return sides;
	}

	static List<JSONObject> sideContracts(BackendState.User user, JSONObject h) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject c : contracts(user, "NXB", false)) {
			if (h.optString("appId").equals(c.optString("appId")) && h.optString("biddingResult").equals(c.optString("biddingResult"))) {
				items.add(c);
			}
		}
		return items;
	}

	/** What the shares of a side cost: the side's own price if it keeps one, else its contracts' average. */
	static double price(BackendState.User user, JSONObject h) {
		double amount = 0, num = 0;
		for (JSONObject c : sideContracts(user, h)) {
			amount += c.optDouble("amount", 0);
			num += c.optInt("buyNum");
		}
		return num > 0 ? amount / num : h.optDouble("price", 0);
	}

	static double cost(BackendState.User user, JSONObject h) {
		return price(user, h) * h.optInt("num");
	}

	static double marketValue(BackendState.User user, JSONObject h) {
		return (h.has("price") ? h.optDouble("price", 0) : price(user, h)) * h.optInt("num");
	}

	/** The 活期 interest (records of kind "1") dated that day. */
	static double currentInterest(BackendState.User user, LocalDate day) {
		double sum = 0;
		for (JSONObject r : user.list("currentRecords")) {
			if ("1".equals(r.optString("queryFlag")) && r.optString("date").startsWith(day.toString())) {
				sum += r.optDouble("amount", 0);
			}
		}
		return sum;
	}

	static double rate(double profit, double amount) {
		return amount > 0 ? money(profit / amount * 100) : 0;
	}

	static double money(double value) {
		return Math.round(value * 100) / 100.0;
	}
}
