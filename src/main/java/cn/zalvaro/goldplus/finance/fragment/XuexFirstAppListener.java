/*
 * Handles the reply to a single-product request for XuexFrag. The loading dialog is closed before
 * any parsing, so it also closes when parsing throws. Result -1 or any code other than 0 shows the
 * server message or a generic error. Result 0 takes the path described on the method.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class XuexFirstAppListener implements Response.Listener {
	final XuexFrag xuexFrag;

	XuexFirstAppListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseFirstItemResponse((JSONObject) response);
	}

	/**
	 * Only the first items entry is used. It becomes szProduct, and its odds are requested through
	 * fetchSzDate.
	 */
	public void parseFirstItemResponse(JSONObject jsonObject) {
		xuexFrag.dismissLoadingDialog();
		try {
			String code = "-1";
			String message = "";
			if (jsonObject == null) {
				xuexFrag.showToast("服务器未返回数据.");
			}
				// A missing result counts as -1 and takes the error-toast branch.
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

					JSONObject temp = appListList.getJSONObject(0);
					xuexFrag.szProduct = JsonBeanMapper.parseProduct(temp);
					xuexFrag.fetchSzDate(xuexFrag.szProduct.getAppId());
				}else{
					xuexFrag.showToast(message.equals("") ? "系统错误" : message);
				}
		} catch (Exception e) {
			
			// Any failure while reading the reply is only logged, and no further toast is shown.
			e.printStackTrace();
		}
	}
}
