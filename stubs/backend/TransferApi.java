/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's transfer screens, a market
 * where users sell (attorn) and buy (receive) shares of the NXB product sides they hold.
 *
 * Seed (seed.json): "transfer": title, attorn ("A1" = the market is open), the page URLs, serviceFeeRate (the
 * seller's fee, a share of the amount), limitMinNum; "transferProducts": the NXB products traded (appId of a
 * "financeProducts" item, whose appName and prodTypeId they take), originalPrice (net worth at issue), upLever,
 * downLever, and the day's index (a value every 30 trading minutes).
 * A side's net worth follows its index: gain = index / first index - 1 (negated for "A2", the down side),
 * netWorth = originalPrice * (1 + lever * gain), lever = upLever for a gain, downLever for a loss.
 *
 * State it reads and writes:
 *   user.list("holdings")     shares held, one item per product side: appId, biddingResult ("A1" up / "A2"
 *                             down), appName, num (int). Purchases (BuyApi) create them; a trade moves num and
 *                             creates the buyer's item when there is none.
 *   user.number("activeAmount") the HQB (活期宝) balance that pays for buys (frozen while a buy order is open)
 *                             and receives the money of sales.
 *   user.string("realName"), user.string("evaluation")  real-name and risk test done (MeApi, FinanceApi).
 *   state.list("attornOrders") the book, one item per order: orderNo, userId, attornReceiveFlag ("A1" sell,
 *                             "A2" buy), appId, appName, biddingResult, price, totalNum, txnNum, remainNum,
 *                             cancelNum, status ("A1" open, "A2" done, "A3" cancelled), createTime.
 *   state.list("attornTrades") one item per trade: txnJrnNo, txnDate, appId, appName, biddingResult,
 *                             attornOrderNo, receiveOrderNo, attornUserId, receiveUserId, price, num, amount,
 *                             serviceFee (the seller's fee).
 * A new order trades at once with the open orders of other users on the other side at its price or better,
 * best price first, at the price of the order that was waiting; what is left waits in the book.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers the transfer endpoints on the server. The queries work out each side's net worth for
 * every minute of the interpolated index, and read the shared order and trade lists. An order call
 * runs checkOrder, then newOrder, then match. match collects the crossing orders of other users,
 * sorts them by price and passes each pair to trade. trade is the only place that moves shares
 * between holdings, pays both users and closes filled orders. A buy takes price times count from
 * activeAmount when it is placed, and trade and cancel give back the unused part. A sell holds
 * nothing aside: its remaining shares only count against the next sell.
 */
class TransferApi {

	static final String SELL = "A1", BUY = "A2";
	static final String OPEN = "A1", DONE = "A2", CANCELLED = "A3";

	static void register(BackendServer server) {
		server.register("QueryAttornInfo", call -> {
			JSONObject market = market(call);
			BackendState.User user = call.user();
			JSONObject answer = BackendServer.ok();
			answer.put("title", market.optString("title"));
			answer.put("attorn", market.optString("attorn"));
			answer.put("attornIntroductUrl", market.optString("attornIntroductUrl"));
			answer.put("receiveNum", user == null ? 0 : waiting(call, user.id, BUY, "", ""));
			answer.put("attornNum", user == null ? 0 : waiting(call, user.id, SELL, "", ""));
			JSONArray items = new JSONArray();
			for (JSONObject traded : call.state.seedList("transferProducts")) {
				JSONObject product = product(call, traded.optString("appId"));
				double[] index = index(product);
				for (String side : new String[] { "A1", "A2" }) {
					String appId = product.optString("appId");
					items.put(new JSONObject().put("appId", appId).put("appName", product.optString("appName"))
							.put("productName", product.optString("productName")).put("biddingResult", side)
							.put("netWorth", netWorth(product, side, index, index.length - 1))
							.put("txnPrice", lastTradePrice(call, appId, side))
							.put("receiveNum", waiting(call, null, BUY, appId, side))
							.put("attornNum", waiting(call, null, SELL, appId, side)));
				}
			}
			answer.put("items", items);
			return answer;
		});

		server.register("QueryQuote", call -> {
			String appId = call.param("appId"), side = call.param("biddingResult");
			JSONObject product = product(call, appId);
			double[] index = index(product);
			double netWorth = netWorth(product, side, index, index.length - 1);
			double max = netWorth, min = netWorth, maxOrder = 0, minOrder = 0, amount = 0;
			for (int i = 0; i < index.length; i++) {
				max = Math.max(max, netWorth(product, side, index, i));
				min = Math.min(min, netWorth(product, side, index, i));
			}
			List<Double> prices = new ArrayList<Double>();
			double center = AssetsApi.money(netWorth);
			for (int i = 25; i >= -25; i--) {
				prices.add(AssetsApi.money(center + i * 0.01));
			}
			for (JSONObject order : openOrders(call, appId, side)) {
				double price = order.optDouble("price");
				maxOrder = maxOrder == 0 ? price : Math.max(maxOrder, price);
				minOrder = minOrder == 0 ? price : Math.min(minOrder, price);
				if (!prices.contains(price)) {
					prices.add(price);
				}
			}
			prices.sort((a, b) -> Double.compare(b, a));
			for (JSONObject trade : call.state.list("attornTrades")) {
				if (appId.equals(trade.optString("appId")) && side.equals(trade.optString("biddingResult"))) {
					amount += trade.optDouble("amount");
				}
			}
			JSONObject market = market(call);
			JSONObject answer = BackendServer.ok();
			answer.put("netWorth", netWorth).put("originalPrice", product.optDouble("originalPrice"));
			answer.put("maxNetWorth", max).put("minNetWorth", min);
			answer.put("amplitude", AssetsApi.money((max - min) / product.optDouble("originalPrice") * 100));
			answer.put("stockPrice", index[index.length - 1]);
			answer.put("stockIncrease", AssetsApi.money((index[index.length - 1] / index[0] - 1) * 100));
			answer.put("txnPrice", lastTradePrice(call, appId, side)).put("txnAmount", AssetsApi.money(amount));
			answer.put("upLever", product.optDouble("upLever")).put("downLever", product.optDouble("downLever"));
			answer.put("maxTxnPrice", maxOrder).put("minTxnPrice", minOrder);
			answer.put("productType", product.optString("productType"));
			answer.put("netWorthIntroductUrl", market.optString("netWorthIntroductUrl"));
			JSONArray items = new JSONArray();
			for (double price : prices) {
				// the index at which the side's net worth would be this price
				double gain = price / product.optDouble("originalPrice") - 1;
				gain /= gain >= 0 ? product.optDouble("upLever") : product.optDouble("downLever");
				items.put(new JSONObject().put("type", "1").put("price", price)
						.put("attornNum", bookNum(call, appId, side, SELL, price))
						.put("receiveNum", bookNum(call, appId, side, BUY, price))
						.put("overflowRate", AssetsApi.money((price / netWorth - 1) * 100))
						.put("correspondStock", AssetsApi.money(index[0] * (1 + ("A2".equals(side) ? -gain : gain)))));
			}
			// the row of the current net worth, which the screen scrolls to
			items.put(new JSONObject().put("type", "2").put("price", center).put("attornNum", 0).put("receiveNum", 0));
			answer.put("items", items);
			return answer;
		});

		server.register("QueryPriceCurve", call -> {
			JSONObject product = product(call, call.param("appId"));
			double[] index = index(product);
			JSONArray items = new JSONArray();
			for (int i = 0; i < index.length; i++) {
				items.put(new JSONObject().put("time", time(i)).put("stockPrice", index[i])
						.put("netWorth", netWorth(product, call.param("biddingResult"), index, i)));
			}
			JSONObject answer = BackendServer.ok();
			answer.put("items", items);
			return answer;
		});

		server.register("QueryAttornCondition", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			JSONObject market = market(call);
			JSONObject answer = BackendServer.ok();
			answer.put("authFlag", user.string("realName").isEmpty() ? "0" : "1");
			answer.put("buyNiuFlag", user.list("holdings").isEmpty() ? "0" : "1");
			answer.put("pingCeFlag", user.string("evaluation").isEmpty() ? "0" : "1");
			answer.put("pingceUrl", market.optString("pingceUrl"));
			// the transfer agreement is shown and accepted on the buy and sell confirm screens
			answer.put("signFlag", "1");
			answer.put("signUrl", market.optString("signUrl"));
			return answer;
		});

		server.register("QueryAttornNum", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			String appId = call.param("appId"), side = call.param("biddingResult");
			double price = call.doubleParam("price");
			JSONObject market = market(call);
			JSONObject answer = BackendServer.ok();
			answer.put("limitMinNum", market.optInt("limitMinNum", 1));
			answer.put("operationFlag", call.param("operationFlag"));
			answer.put("loanAmount", 0).put("loanInterest", 0).put("loanRate", 0);
			if ("1".equals(call.param("operationFlag"))) {
				int held = holdingNum(user, appId, side);
				int frozen = waiting(call, user.id, SELL, appId, side);
				answer.put("num", held - frozen).put("holdNum", held).put("frozenNum", frozen).put("maxHoldNum", held);
				// the prompt the sell dialog shows when no count is entered
				answer.put("message", "请输入卖出份数");
				answer.put("serviceFee", market.optDouble("serviceFeeRate"));
			} else {
				double balance = user.number("activeAmount");
				answer.put("num", price > 0 ? (int) Math.floor(balance / price + 1e-9) : 0);
				answer.put("currentBalance", AssetsApi.money(balance));
				answer.put("serviceFee", 0);
			}
			return answer;
		});

		server.register("CalPzAmountInterest", call -> {
			BackendServer.requireUser(call);
			JSONObject product = product(call, call.param("appId"));
			double[] index = index(product);
			double netWorth = netWorth(product, call.param("biddingResult"), index, index.length - 1);
			JSONObject answer = BackendServer.ok();
			// the stand-in's holdings carry no borrowed shares: nothing to repay
			answer.put("pzAmountInterest", 0).put("pzInterest", 0).put("pzAmount", 0).put("pzNum", 0);
			answer.put("attornFee", AssetsApi.money(market(call).optDouble("serviceFeeRate") * netWorth * call.intParam("num", 0)));
			return answer;
		});

		server.register("CreateAttornOrder", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			String appId = call.param("appId"), side = call.param("biddingResult");
			int num = call.intParam("num", 0);
			checkOrder(call, num);
			if (num > holdingNum(user, appId, side) - waiting(call, user.id, SELL, appId, side)) {
				throw new BackendServer.Failure("-1", "可卖出份数不足");
			}
			JSONObject order = newOrder(call, user, SELL, num);
			List<JSONObject> trades = match(call, order);
			double amount = 0, fee = 0;
			int txnNum = 0;
			for (JSONObject trade : trades) {
				amount += trade.optDouble("amount");
				fee += trade.optDouble("serviceFee");
				txnNum += trade.optInt("num");
			}
			JSONObject answer = BackendServer.ok();
			answer.put("orderNo", order.optString("orderNo"));
			answer.put("txnJrnNo", trades.isEmpty() ? "" : trades.get(trades.size() - 1).optString("txnJrnNo"));
			answer.put("txnNum", txnNum).put("txnAmount", AssetsApi.money(amount)).put("serviceFee", AssetsApi.money(fee));
			answer.put("totalAmount", AssetsApi.money(amount - fee));
			return answer;
		});

		server.register("CreateReceiveOrder", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			int num = call.intParam("num", 0);
			double price = AssetsApi.money(call.doubleParam("price"));
			checkOrder(call, num);
			if (price * num > user.number("activeAmount") + 1e-9) {
				throw new BackendServer.Failure("-1", "活期宝余额不足，请充值后再交易");
			}
			user.setNumber("activeAmount", AssetsApi.money(user.number("activeAmount") - price * num));
			JSONObject order = newOrder(call, user, BUY, num);
			match(call, order);
			JSONObject answer = BackendServer.ok();
			answer.put("orderNo", order.optString("orderNo"));
			return answer;
		});

		server.register("CancelAttornOrder", call -> cancel(call, SELL));
		server.register("CancelReceiveOrder", call -> cancel(call, BUY));

		server.register("QueryAttornOrder", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			String appId = call.param("appId"), side = call.param("biddingResult");
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (JSONObject order : call.state.list("attornOrders")) {
				if (user.id.equals(order.optString("userId")) && (appId.isEmpty() || appId.equals(order.optString("appId")))
						&& (side.isEmpty() || side.equals(order.optString("biddingResult")))) {
					mine.add(0, new JSONObject(order, new String[] { "orderNo", "appId", "biddingResult", "appName", "createTime",
							"price", "totalNum", "txnNum", "remainNum", "cancelNum", "status", "attornReceiveFlag" }));
				}
			}
			JSONObject answer = BackendServer.page(call, mine, "items");
			answer.put("receiveNum", waiting(call, user.id, BUY, appId, side));
			answer.put("attornNum", waiting(call, user.id, SELL, appId, side));
			return answer;
		});

		server.register("QueryAttornTrade", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			String orderNo = call.param("orderNo");
			JSONObject order = order(call, orderNo);
			if (order == null || !user.id.equals(order.optString("userId"))) {
				throw new BackendServer.Failure("-1", "订单不存在");
			}
			JSONArray items = new JSONArray();
			for (JSONObject trade : call.state.list("attornTrades")) {
				if (orderNo.equals(trade.optString("attornOrderNo")) || orderNo.equals(trade.optString("receiveOrderNo"))) {
					BackendState.User seller = call.state.users.get(trade.optString("attornUserId"));
					BackendState.User buyer = call.state.users.get(trade.optString("receiveUserId"));
					JSONObject item = new JSONObject(trade, new String[] { "txnJrnNo", "txnDate", "appId", "appName",
							"price", "amount", "serviceFee", "num" });
					item.put("attornCusName", maskName(seller)).put("attornCusIcNum", maskIdCard(seller))
							.put("attornCusPhone", maskMobile(seller)).put("receiveCusName", maskName(buyer))
							.put("receiveCusIcNum", maskIdCard(buyer)).put("receiveCusPhone", maskMobile(buyer))
							.put("pzInterest", 0).put("pzAmount", 0);
					items.put(item);
				}
			}
			JSONObject answer = BackendServer.ok();
			answer.put("items", items);
			return answer;
		});

		server.register("QueryTraders", call -> {
			BackendState.User user = BackendServer.requireUser(call);
			double price = AssetsApi.money(call.doubleParam("price"));
			// a buy ("0") trades with the sell orders at or below its price, a sell with the buys at or above
			boolean buying = "0".equals(call.param("operationFlag"));
			JSONArray items = new JSONArray();
			for (JSONObject order : openOrders(call, call.param("appId"), call.param("biddingResult"))) {
				boolean sell = SELL.equals(order.optString("attornReceiveFlag"));
				double orderPrice = order.optDouble("price");
				if (!user.id.equals(order.optString("userId")) && sell == buying
						&& (buying ? orderPrice <= price : orderPrice >= price)) {
					items.put(new JSONObject().put("cusName", maskName(call.state.users.get(order.optString("userId"))))
							.put("createTime", order.optString("createTime")).put("num", order.optInt("remainNum")));
				}
			}
			JSONObject answer = BackendServer.ok();
			answer.put("items", items);
			return answer;
		});
	}

	static JSONObject market(BackendServer.Call call) {
		return call.state.seed.optJSONObject("transfer");
	}

	/** A traded product: its seed "transferProducts" item with the name and type of its NXB product. */
	static JSONObject product(BackendServer.Call call, String appId) throws Exception {
		JSONObject nxb = FinanceApi.product(call.state, appId);
		for (JSONObject product : call.state.seedList("transferProducts")) {
			if (nxb != null && product.optString("appId").equals(appId)) {
				return new JSONObject(product.toString()).put("appName", nxb.optString("appName"))
						.put("productName", nxb.optString("productType")).put("productType", nxb.optString("prodTypeId"));
			}
		}
		throw new BackendServer.Failure("-1", "产品不存在");
	}

	/** The day's index, one value a trading minute, drawn straight between the seed's values (one every 30). */
	static double[] index(JSONObject product) {
		JSONArray values = product.optJSONArray("index");
		double[] index = new double[(values.length() - 1) * 30 + 1];
		for (int i = 0; i < index.length; i++) {
			double from = values.optDouble(i / 30), to = values.optDouble(Math.min(i / 30 + 1, values.length() - 1));
			index[i] = Math.round((from + (to - from) * (i % 30) / 30.0) * 100) / 100.0;
		}
		return index;
	}

	/** The clock time of a trading minute: 09:30 to 11:30, then from 13:00. */
	static String time(int minute) {
		int clock = minute <= 120 ? 9 * 60 + 30 + minute : 13 * 60 + minute - 120;
		return String.format(Locale.CHINA, "%02d:%02d", clock / 60, clock % 60);
	}

	/** The side's net worth at the i-th minute of the index. */
	static double netWorth(JSONObject product, String side, double[] index, int i) {
		double gain = index[i] / index[0] - 1;
		if ("A2".equals(side)) {
			gain = -gain;
		}
		double lever = gain >= 0 ? product.optDouble("upLever") : product.optDouble("downLever");
		return Math.round(product.optDouble("originalPrice") * (1 + lever * gain) * 1000) / 1000.0;
	}

	static double lastTradePrice(BackendServer.Call call, String appId, String side) {
		double price = 0;
		for (JSONObject trade : call.state.list("attornTrades")) {
			if (appId.equals(trade.optString("appId")) && side.equals(trade.optString("biddingResult"))) {
				price = trade.optDouble("price");
			}
		}
		return price;
	}

	static List<JSONObject> openOrders(BackendServer.Call call, String appId, String side) {
		List<JSONObject> orders = new ArrayList<JSONObject>();
		for (JSONObject order : call.state.list("attornOrders")) {
			if (OPEN.equals(order.optString("status")) && appId.equals(order.optString("appId"))
					&& side.equals(order.optString("biddingResult"))) {
				orders.add(order);
			}
		}
		return orders;
	}

	/** Shares waiting in the open orders of one kind (sell or buy), of a user (null: everyone), of a side ("": all). */
	static int waiting(BackendServer.Call call, String userId, String kind, String appId, String side) {
		int num = 0;
		for (JSONObject order : call.state.list("attornOrders")) {
			if (OPEN.equals(order.optString("status")) && kind.equals(order.optString("attornReceiveFlag"))
					&& (userId == null || userId.equals(order.optString("userId")))
					&& (appId.isEmpty() || appId.equals(order.optString("appId")))
					&& (side.isEmpty() || side.equals(order.optString("biddingResult")))) {
				num += order.optInt("remainNum");
			}
		}
		return num;
	}

	static int bookNum(BackendServer.Call call, String appId, String side, String kind, double price) {
		int num = 0;
		for (JSONObject order : openOrders(call, appId, side)) {
			if (kind.equals(order.optString("attornReceiveFlag")) && order.optDouble("price") == price) {
				num += order.optInt("remainNum");
			}
		}
		return num;
	}

	static int holdingNum(BackendState.User user, String appId, String side) {
		JSONObject holding = AssetsApi.side(user, appId, side);
		return holding == null ? 0 : holding.optInt("num");
	}

	static JSONObject order(BackendServer.Call call, String orderNo) {
		for (JSONObject order : call.state.list("attornOrders")) {
			if (orderNo.equals(order.optString("orderNo"))) {
				return order;
			}
		}
		return null;
	}

	static void checkOrder(BackendServer.Call call, int num) throws BackendServer.Failure {
		JSONObject market = market(call);
		if (!"A1".equals(market.optString("attorn"))) {
			throw new BackendServer.Failure("-1", "目前暂停交易");
		}
		if (num < market.optInt("limitMinNum", 1)) {
			throw new BackendServer.Failure("-1", "最少交易" + market.optInt("limitMinNum", 1) + "份");
		}
	}

	static JSONObject newOrder(BackendServer.Call call, BackendState.User user, String kind, int num) throws Exception {
		JSONObject product = product(call, call.param("appId"));
		JSONObject order = new JSONObject().put("orderNo", "T" + call.state.newId()).put("userId", user.id)
				.put("attornReceiveFlag", kind).put("appId", product.optString("appId"))
				.put("appName", product.optString("appName")).put("biddingResult", call.param("biddingResult"))
				.put("price", AssetsApi.money(call.doubleParam("price"))).put("totalNum", num).put("txnNum", 0)
				.put("remainNum", num).put("cancelNum", 0).put("status", OPEN).put("createTime", MeApi.now());
		call.state.list("attornOrders").add(order);
		return order;
	}

	/** Trades the new order with the waiting orders of other users that its price reaches; returns the trades. */
	static List<JSONObject> match(BackendServer.Call call, JSONObject order) throws JSONException {
		boolean buying = BUY.equals(order.optString("attornReceiveFlag"));
		double price = order.optDouble("price");
		List<JSONObject> others = new ArrayList<JSONObject>();
		for (JSONObject other : openOrders(call, order.optString("appId"), order.optString("biddingResult"))) {
			double otherPrice = other.optDouble("price");
			if (!other.optString("attornReceiveFlag").equals(order.optString("attornReceiveFlag"))
					&& !other.optString("userId").equals(order.optString("userId"))
					&& (buying ? otherPrice <= price : otherPrice >= price)) {
				others.add(other);
			}
		}
		// best price first (lowest sell for a buy, highest buy for a sell), the older order first at one price
		others.sort((a, b) -> buying ? Double.compare(a.optDouble("price"), b.optDouble("price"))
				: Double.compare(b.optDouble("price"), a.optDouble("price")));
		List<JSONObject> trades = new ArrayList<JSONObject>();
		for (JSONObject other : others) {
			int num = Math.min(order.optInt("remainNum"), other.optInt("remainNum"));
			if (num == 0) {
				break;
			}
			trades.add(trade(call, buying ? other : order, buying ? order : other, num, other.optDouble("price")));
		}
		return trades;
	}

	static JSONObject trade(BackendServer.Call call, JSONObject sell, JSONObject buy, int num, double price)
			throws JSONException {
		BackendState.User seller = call.state.users.get(sell.optString("userId"));
		BackendState.User buyer = call.state.users.get(buy.optString("userId"));
		double amount = AssetsApi.money(price * num);
		double fee = AssetsApi.money(market(call).optDouble("serviceFeeRate") * amount);
		for (JSONObject order : new JSONObject[] { sell, buy }) {
			order.put("remainNum", order.optInt("remainNum") - num).put("txnNum", order.optInt("txnNum") + num);
			if (order.optInt("remainNum") == 0) {
				order.put("status", DONE);
			}
		}
		String appId = sell.optString("appId"), side = sell.optString("biddingResult");
		JSONObject sold = AssetsApi.side(seller, appId, side);
		sold.put("num", sold.optInt("num") - num);
		JSONObject bought = AssetsApi.side(buyer, appId, side);
		if (bought == null) {
			bought = new JSONObject().put("appId", appId).put("biddingResult", side)
					.put("appName", sell.optString("appName")).put("num", 0);
			buyer.list("holdings").add(bought);
		}
		bought.put("num", bought.optInt("num") + num);
		// the buyer froze the price of the buy order: what the trade price leaves over goes back
		buyer.setNumber("activeAmount", AssetsApi.money(buyer.number("activeAmount") + (buy.optDouble("price") - price) * num));
		seller.setNumber("activeAmount", AssetsApi.money(seller.number("activeAmount") + amount - fee));
		JSONObject trade = new JSONObject().put("txnJrnNo", "J" + call.state.newId()).put("txnDate", MeApi.now())
				.put("appId", appId).put("appName", sell.optString("appName")).put("biddingResult", side)
				.put("attornOrderNo", sell.optString("orderNo")).put("receiveOrderNo", buy.optString("orderNo"))
				.put("attornUserId", seller.id).put("receiveUserId", buyer.id).put("price", price).put("num", num)
				.put("amount", amount).put("serviceFee", fee);
		call.state.list("attornTrades").add(trade);
		return trade;
	}

	static JSONObject cancel(BackendServer.Call call, String kind) throws Exception {
		BackendState.User user = BackendServer.requireUser(call);
		JSONObject order = order(call, call.param("orderNo"));
		if (order == null || !user.id.equals(order.optString("userId")) || !kind.equals(order.optString("attornReceiveFlag"))
				|| !OPEN.equals(order.optString("status"))) {
			throw new BackendServer.Failure("-1", "该订单不能撤销");
		}
		int num = order.optInt("remainNum");
		order.put("cancelNum", num).put("remainNum", 0).put("status", CANCELLED);
		double amount = AssetsApi.money(order.optDouble("price") * num);
		if (BUY.equals(kind)) {
			user.setNumber("activeAmount", AssetsApi.money(user.number("activeAmount") + amount));
		}
		JSONObject answer = BackendServer.ok();
		answer.put("txnJrnNo", "").put("num", num).put("amount", amount).put("serviceFee", 0);
		answer.put("orderNo", order.optString("orderNo"));
		return answer;
	}

	static String maskName(BackendState.User user) {
		String name = user.string("realName").isEmpty() ? user.username : user.string("realName");
		return name == null || name.isEmpty() ? "" : name.charAt(0) + "**";
	}

	static String maskIdCard(BackendState.User user) {
		String id = user.string("idCardNo");
		return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
	}

	static String maskMobile(BackendState.User user) {
		String mobile = user.mobile == null ? "" : user.mobile;
		return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
	}
}
