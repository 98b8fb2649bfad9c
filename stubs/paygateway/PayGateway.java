/*
 * Stand-in for the pay SDK demo's gateway (https://pay.example/api/service/gatewayGetPayObjectProcess.dow;
 * the demo's system property paymd.gateway points it here), a billing service. It checks the
 * request's sign (com.selbelix.paymd.util.Signer over ParamUtil.toSignContent) and makes the pay
 * object the bank-card plug-in is given: {no_order, money_order, name_goods, oid_partner,
 * notify_url, dt_order, acct_name, card_no}. A bad sign answers retCode "9001" and no pay object.
 */
package paygateway;

import com.selbelix.paymd.payer.ParamUtil;
import com.selbelix.paymd.util.Signer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.BackendServer;

import static backend.BackendServer.readAll;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PayGateway {
	private final HttpServer server;
	/** The pay objects made, in order. */
	public final List<JSONObject> payObjects = Collections.synchronizedList(new ArrayList<JSONObject>());

	private PayGateway(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/service/gatewayGetPayObjectProcess.dow", this::serve);
	}

	/** Starts a gateway on the port (0: a free one). */
	public static PayGateway start(int port) throws IOException {
		PayGateway gateway = new PayGateway(port);
		gateway.server.start();
		return gateway;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		JSONObject answer;
		try {
			JSONObject request = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
			if (!new Signer().sign(ParamUtil.toSignContent(request)).equals(request.optString("sign"))) {
				answer = new JSONObject().put("retCode", "9001").put("retMsg", "签名错误");
			} else {
				JSONObject extra = request.optJSONObject("payChannelExtract");
				JSONObject payObject = new JSONObject().put("no_order", request.getString("merOrderId"))
						.put("money_order", request.getString("txAmt")).put("name_goods", request.optString("prdName"))
						.put("oid_partner", request.optString("acceptBizNo")).put("notify_url", request.optString("notifyUrl"))
						.put("dt_order", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()))
						.put("acct_name", extra == null ? "" : extra.optString("acctName"))
						.put("card_no", extra == null ? "" : extra.optString("cardNo"));
				payObjects.add(payObject);
				answer = new JSONObject().put("retCode", "0000").put("retMsg", "").put("payObject", payObject);
			}
		} catch (Exception e) {
			answer = new JSONObject();
			try {
				answer.put("retCode", "9999").put("retMsg", String.valueOf(e));
			} catch (org.json.JSONException ignored) {
			}
		}
		BackendServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}
}
