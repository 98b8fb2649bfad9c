/*
 * Parses an odds reply for XuexFrag and stores the first oddLists entry in cyOdds. The loading
 * dialog closes first. A null reply, a negative result or an absent or empty list leaves cyOdds
 * unchanged.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class XuexOddsListener implements Response.Listener {
	final XuexFrag xuexFrag;

	XuexOddsListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseOddsResponse((JSONObject) response);
	}

	public void parseOddsResponse(JSONObject jsonObject) {
		xuexFrag.dismissLoadingDialog();
		if (jsonObject != null) {
			try {
				String resultCode = jsonObject.isNull("result") ? "-1"
						: jsonObject.getString("result");
				// A missing result becomes -1 and is rejected. Any code of 0 or above is accepted.
				if (NumberUtils.toInt(resultCode) >= 0) {

					JSONArray oddLists = null;
					if (!jsonObject.isNull("oddLists")) {
						oddLists = jsonObject.getJSONArray("oddLists");
					}

					if (oddLists != null && oddLists.length() > 0) {

						JSONObject temp = oddLists.getJSONObject(0);
						xuexFrag.cyOdds = JsonBeanMapper.parseOdds(temp);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
