/*
 * Parses the item list for XuexFrag and starts a data fetch for each recognised product type. A
 * null reply, result -1 (including a missing result) and any other non-zero code only show a
 * toast, using the server message or a generic text. On result 0, items are visited in order and
 * each matching one sets the cy or sz product before its fetch is started.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class XuexAppListListener implements Response.Listener {
	final XuexFrag xuexFrag;

	XuexAppListListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseItemsResponse((JSONObject) response);
	}

	/**
	 * For each item, type "0002" starts fetchCyDate and type "0001" starts fetchSzDate.
	 */
	public void parseItemsResponse(JSONObject jsonObject) {
		try {
			String code = "-1";
			String message = "";
			if (jsonObject == null) {
				xuexFrag.showToast("服务器未返回数据.");
			} else {
				if (jsonObject.isNull("result")) {
					code = "-1";
				} else {
					code = jsonObject.getString("result");
				}

				if (jsonObject.isNull("message")) {
					message = "";
				} else {
					message = jsonObject.getString("message");
				}

				if (code.equals("-1")) {
					xuexFrag.showToast(message.equals("") ? "系统错误" : message);
				} else if (code.equals("0")) {
					JSONArray appListList = null;
					if (!jsonObject.isNull("items")) {
						appListList = jsonObject.getJSONArray("items");
					}
					for (int i = 0; i < appListList.length(); i++) {
						JSONObject currentApp = appListList.getJSONObject(i);
						// defaultProduct is overwritten on every item, so after the loop it holds
						// the last one.
						xuexFrag.defaultProduct = JsonBeanMapper.parseProduct(currentApp);
						if (xuexFrag.defaultProduct != null && xuexFrag.defaultProduct.getProdTypeId().equals("0002")) {
							// Each 0002 item overwrites cyProduct and starts its own fetch, so two
							// such items give two fetches. The last one leaves its product in the
							// field.
							xuexFrag.cyProduct = JsonBeanMapper.parseProduct(currentApp);
							xuexFrag.fetchCyDate(xuexFrag.cyProduct.getAppId());
						}
						
						// This is a separate if rather than an else, so it is tested for every
						// item.
						if(xuexFrag.defaultProduct.getProdTypeId().equals("0001")) {
							xuexFrag.szProduct = JsonBeanMapper.parseProduct(currentApp);
							xuexFrag.fetchSzDate(xuexFrag.szProduct.getAppId());
						}
					}

				}else{
					xuexFrag.showToast(message.equals("") ? "系统错误" : message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
