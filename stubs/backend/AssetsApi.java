/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's assets screens.
 * It writes nothing; it computes every answer from the user's state that the purchases and the transfer market
 * (TransferApi) leave:
 *   user.number("activeAmount")  活期宝 (HQB) balance (less what open buy orders on the transfer market froze).
 *   user.list("holdings")        NXB product sides held: appId, biddingResult (A1/A2), appName, num (shares now).
 *   user.list("contracts")       one per DQB / NXB purchase: contractId, kind "DQB"|"NXB", appId, appName,
 *                                biddingResult, amount (principal, borrowed part included), borrowAmount, buyNum,
 *                                rate (DQB % a year), terms (DQB days), cycle, productType, protocolName, protocolUrl,
 *                                borrowRate (% a year), date "yyyy-MM-dd HH:mm:ss", status "A0" held | "A1" ended.
 *   user.list("currentRecords")  活期 movements: date, amount (> 0), queryFlag "1".."5", transactionDesc.
 *   MeApi.redPackets(state, user) red packets: status ("A0" usable), current_balance (summed by BuyApi.packets).
 *   state.list("attornOrders"), state.list("attornTrades")  the transfer market's orders and trades (TransferApi):
 *                                open buy orders freeze 活期 money, open sell orders freeze shares, trades sell shares.
 * Interest accrues by whole days since the purchase date: 活期 interest from the day after it, one day's
 * balance × the current product's rate / 365 a day, in cents.
 * NXB shares are worth the side's price on the transfer market (TransferApi's net worth, or the price it last
 * traded at; a share is issued at the product's limitUnit, the market's originalPrice).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class AssetsApi {

	static final String DATA_URL = "http://html.example/html5/data_explain.html";

	/** The stand-in's state, for the helpers that the other parts call with a user alone (MyAssets, MeApi). */
	static BackendState state;

	static void register(BackendServer server) {
		state = server.state;
		server.register("Assets", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double active = user.number("activeAmount"), frozen = frozenMoney(user);
			double bind = 0, bindInterest = 0, niu = 0, niuInterest = 0, niuLastInterest = 0, borrow = 0;
			for (JSONObject c : contracts(user, "DQB", false)) {
				bind += c.optDouble("amount", 0);
				bindInterest += dqbDaily(c);
			}
			for (JSONObject h : heldSides(user)) {
				double market = marketValue(user, h);
				niu += market;
				niuInterest += market - cost(user, h);
				niuLastInterest += lastInterest(user, h);
			}
			for (JSONObject c : contracts(user, "NXB", false)) {
				borrow += c.optDouble("borrowAmount", 0);
			}
			MeApi.redPackets(call.state, user);
			double packet = BuyApi.packets(user);
			double activeInterest = currentInterest(user, LocalDate.now().minusDays(1));
			JSONObject answer = BackendServer.ok();
			answer.put("accountBalances", money(active + frozen + bind + niu + packet - borrow));
			answer.put("yesterdayInterest", money(activeInterest + bindInterest));
			answer.put("activeAmount", money(active + frozen));
			answer.put("activeInterest", money(activeInterest));
			answer.put("useActiveAmount", money(active));
			answer.put("bindAmount", money(bind));
			answer.put("bindInterest", money(bindInterest));
			answer.put("niuAmount", money(niu));
			answer.put("niuInterest", money(niuInterest));
			answer.put("niuLastInterest", money(niuLastInterest));
			answer.put("packetAmount", money(packet));
			answer.put("borrowAmount", money(borrow));
			answer.put("dataUrl", DATA_URL);
			return answer;
		});

		server.register("Current", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double active = user.number("activeAmount"), frozen = frozenMoney(user);
			double total = interestBetween(user, firstCurrentDay(user), LocalDate.now());
			// The last seven days up to yesterday; the chart (收益金额走势图) plots "rate": the day's interest.
			JSONArray days = new JSONArray();
			for (int i = 7; i >= 1; i--) {
				LocalDate day = LocalDate.now().minusDays(i);
				days.put(new JSONObject().put("date", day.toString()).put("rate", currentInterest(user, day))
						.put("interest", currentInterest(user, day)).put("amount", money(currentBalance(user, day))));
			}
			JSONObject answer = BackendServer.ok();
			answer.put("accountAmount", money(active + frozen));
			answer.put("interest", currentInterest(user, LocalDate.now().minusDays(1)));
			answer.put("totalInterest", money(total));
			answer.put("useAmount", money(active));
			answer.put("freezeAmount", money(frozen));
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
			double value = 0, cost = 0, last = 0, frozen = 0;
			JSONArray items = new JSONArray();
			for (JSONObject h : heldSides(user)) {
				double market = marketValue(user, h), paid = cost(user, h);
				value += market;
				cost += paid;
				last += lastInterest(user, h);
				frozen += frozenNum(user, h.optString("appId"), h.optString("biddingResult")) * shareValues(user, h)[1];
				String date = "";
				for (JSONObject c : sideContracts(user, h)) {
					date = day(c).toString();
				}
				items.put(new JSONObject().put("appName", h.optString("appName")).put("biddingNumber", h.optInt("num"))
						.put("netWorth", money(shareValues(user, h)[1])).put("marketValue", money(market))
						.put("interest", money(market - paid)).put("date", date)
						.put("biddingResult", h.optString("biddingResult")).put("appId", h.optString("appId")));
			}
			JSONObject answer = BackendServer.ok();
			answer.put("accountAmount", money(value));
			answer.put("interest", money(value - cost));
			answer.put("lastInterest", money(last));
			answer.put("holdAmount", money(cost));
			answer.put("freezeAmount", money(frozen));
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
					double profit = soldAmount(user, c) - sale(user, c)[2] - c.optDouble("amount", 0);
					items.add(new JSONObject().put("appName", c.optString("appName")).put("date", day(c).toString())
							.put("originalNumber", c.optInt("buyNum")).put("profit", String.valueOf(money(profit)))
							.put("profitrate", rate(profit, c.optDouble("amount", 0))).put("contractId", c.optString("contractId")));
				} else if (call.param("appId").equals(c.optString("appId"))
						&& call.param("biddingResult").equals(c.optString("biddingResult"))) {
					double held = c.optInt("buyNum") - sale(user, c)[0], value = shareValues(user, c)[1];
					items.add(new JSONObject().put("date", day(c).toString()).put("price", money(price))
							.put("biddingNumber", c.optInt("buyNum")).put("marketValue", money(value * held))
							.put("interest", money((value - price) * held)).put("contractId", c.optString("contractId")));
				}
			}
			Collections.reverse(items);
			return BackendServer.page(call, items, "items");
		});

		server.register("Contract7Detail", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			JSONObject c = contract(call, "NXB");
			JSONObject answer = nxbDetail(user, c);
			double held = c.optInt("buyNum") - sale(user, c)[0], value = shareValues(user, c)[1];
			answer.put("interest", money((value - nxbPrice(c)) * held));
			answer.put("freezeNum", frozenNum(user, c));
			answer.put("holdNum", (int) held);
			answer.put("marketValue", money(value * held));
			return answer;
		});

		server.register("Contract7HistoryDetail", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			JSONObject c = contract(call, "NXB");
			double sold = soldAmount(user, c), fee = sale(user, c)[2];
			double profit = sold - fee - c.optDouble("amount", 0);
			JSONObject answer = nxbDetail(user, c);
			answer.put("calAmount", money(sold - c.optDouble("borrowAmount", 0)));
			answer.put("fee", money(fee));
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
		return side == null || side.optInt("num") <= 0 || sale(user, c)[0] >= c.optInt("buyNum");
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

	static JSONObject nxbDetail(BackendState.User user, JSONObject c) throws JSONException {
		JSONObject answer = BackendServer.ok();
		answer.put("date", c.optString("date"));
		answer.put("buyType", "A1".equals(c.optString("biddingResult")) ? "看涨" : "看跌");
		answer.put("price", money(nxbPrice(c)));
		answer.put("originalNumber", c.optInt("buyNum"));
		answer.put("amount", money(c.optDouble("amount", 0) - c.optDouble("borrowAmount", 0)));
		answer.put("pzAmount", money(c.optDouble("borrowAmount", 0)));
		answer.put("processDate", day(c).toString());
		answer.put("soldNum", (int) sale(user, c)[0]);
		answer.put("soldAmount", money(soldAmount(user, c)));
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

	/** What an NXB contract's shares brought in the trades that sold them. */
	static double soldAmount(BackendState.User user, JSONObject c) {
		return sale(user, c)[1];
	}

	/** A contract's part of its side's sales, {shares, amount, fees}, at the sales' average price. */
	static double[] sale(BackendState.User user, JSONObject c) {
		double[] sales = sales(user, c);
		double sold = part(user, c, sales[0]);
		return sales[0] > 0 ? new double[] { sold, sales[1] * sold / sales[0], sales[2] * sold / sales[0] } : new double[3];
	}

	/** A contract's part of the shares its side holds frozen in the user's open sell orders (after the sold ones). */
	static int frozenNum(BackendState.User user, JSONObject c) {
		double sold = sales(user, c)[0], frozen = frozenNum(user, c.optString("appId"), c.optString("biddingResult"));
		return (int) (part(user, c, sold + frozen) - part(user, c, sold));
	}

	/** How many of the first shares a side gives up fall on this contract: its contracts give them up oldest first. */
	static double part(BackendState.User user, JSONObject c, double shares) {
		double before = 0;
		for (JSONObject other : user.list("contracts")) {
			if (other == c) {
				break;
			}
			if ("NXB".equals(other.optString("kind")) && sameSide(other, c)) {
				before += other.optInt("buyNum");
			}
		}
		return Math.min(c.optInt("buyNum"), Math.max(0, shares - before));
	}

	/** The user's sales of a side on the transfer market (TransferApi's trades): {shares, amount, fees}. */
	static double[] sales(BackendState.User user, JSONObject side) {
		return trades(user, side, "attornUserId");
	}

	/** The user's trades of a side on the transfer market as seller or buyer (party): {shares, amount, fees}. */
	static double[] trades(BackendState.User user, JSONObject side, String party) {
		double[] trades = new double[3];
		for (JSONObject t : state.list("attornTrades")) {
			if (user.id.equals(t.optString(party)) && sameSide(t, side)) {
				trades[0] += t.optInt("num");
				trades[1] += t.optDouble("amount", 0);
				trades[2] += t.optDouble("serviceFee", 0);
			}
		}
		return trades;
	}

	/** Shares of a side frozen in the user's open sell orders. */
	static int frozenNum(BackendState.User user, String appId, String biddingResult) {
		return TransferApi.waiting(transferCall(), user.id, TransferApi.SELL, appId, biddingResult);
	}

	/** The 活期 money frozen in the user's open buy orders (TransferApi took it from the balance). */
	static double frozenMoney(BackendState.User user) {
		double sum = 0;
		for (JSONObject o : state.list("attornOrders")) {
			if (user.id.equals(o.optString("userId")) && TransferApi.BUY.equals(o.optString("attornReceiveFlag"))
					&& TransferApi.OPEN.equals(o.optString("status"))) {
				sum += o.optDouble("price", 0) * o.optInt("remainNum");
			}
		}
		return sum;
	}

	/** A call of no request, to reach the transfer market through TransferApi's helpers. */
	static BackendServer.Call transferCall() {
		return new BackendServer.Call(new HashMap<String, String>(), state, null);
	}

	static boolean sameSide(JSONObject a, JSONObject b) {
		return a.optString("appId").equals(b.optString("appId"))
				&& a.optString("biddingResult").equals(b.optString("biddingResult"));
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
			if (sameSide(h, c)) {
				items.add(c);
			}
		}
		return items;
	}

	/** What the shares of a side cost: the average of its contracts and of the user's buys on the transfer market. */
	static double price(BackendState.User user, JSONObject h) {
		double[] bought = trades(user, h, "receiveUserId");
		double amount = bought[1], num = bought[0];
		for (JSONObject c : sideContracts(user, h)) {
			amount += c.optDouble("amount", 0);
			num += c.optInt("buyNum");
		}
		return num > 0 ? amount / num : 0;
	}

	static double cost(BackendState.User user, JSONObject h) {
		return price(user, h) * h.optInt("num");
	}

	/**
	 * What one share of a side is worth, {at the day's open, now}: its net worth on the transfer market at the
	 * index's first value; now the price it last traded at, else its net worth at the index's latest value.
	 * A product not traded there: its cost.
	 */
	static double[] shareValues(BackendState.User user, JSONObject h) {
		String appId = h.optString("appId"), side = h.optString("biddingResult");
		try {
			JSONObject product = TransferApi.product(transferCall(), appId);
			double[] index = TransferApi.index(product);
			double traded = TransferApi.lastTradePrice(transferCall(), appId, side);
			return new double[] { TransferApi.netWorth(product, side, index, 0),
					traded > 0 ? traded : TransferApi.netWorth(product, side, index, index.length - 1) };
		} catch (Exception e) {
			return new double[] { price(user, h), price(user, h) };
		}
	}

	static double marketValue(BackendState.User user, JSONObject h) {
		return shareValues(user, h)[1] * h.optInt("num");
	}

	/** What a side's shares gained over the index's day (the last trading day). */
	static double lastInterest(BackendState.User user, JSONObject h) {
		double[] values = shareValues(user, h);
		return (values[1] - values[0]) * h.optInt("num");
	}

	/** The 活期 balance held through a whole day: the movements (currentRecords) dated before it. */
	static double currentBalance(BackendState.User user, LocalDate day) {
		double balance = 0;
		for (JSONObject r : user.list("currentRecords")) {
			if (day(r).isBefore(day)) {
				balance += signedAmount(r);
			}
		}
		return Math.max(0, balance);
	}

	/** A 活期 movement's amount, less for the kinds that take money out ("4", "5"). */
	static double signedAmount(JSONObject r) {
		String flag = r.optString("queryFlag");
		return "4".equals(flag) || "5".equals(flag) ? -r.optDouble("amount", 0) : r.optDouble("amount", 0);
	}

	/** The 活期 interest of a day, in cents: the balance held through it at the current product's yearly rate. */
	static double currentInterest(BackendState.User user, LocalDate day) throws JSONException {
		return money(currentBalance(user, day) * FinanceApi.currentRate(state) / 36500);
	}

	/** The 活期 interest of the days from one day up to (not including) another. */
	static double interestBetween(BackendState.User user, LocalDate from, LocalDate until) throws JSONException {
		double total = 0;
		for (LocalDate day = from; day.isBefore(until); day = day.plusDays(1)) {
			total += currentInterest(user, day);
		}
		return total;
	}

	/** The day of the first 活期 movement (today with none). */
	static LocalDate firstCurrentDay(BackendState.User user) {
		LocalDate first = LocalDate.now();
		for (JSONObject r : user.list("currentRecords")) {
			if (day(r).isBefore(first)) {
				first = day(r);
			}
		}
		return first;
	}

	static double rate(double profit, double amount) {
		return amount > 0 ? money(profit / amount * 100) : 0;
	}

	static double money(double value) {
		return Math.round(value * 100) / 100.0;
	}
}
