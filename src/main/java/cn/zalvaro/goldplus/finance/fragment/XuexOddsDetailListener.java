/*
 * Parses an odds reply for XuexFrag and stores the first oddLists entry in szOdds. The loading
 * dialog closes first. A null reply, a negative result or an absent or empty list leaves szOdds
 * unchanged.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class XuexOddsDetailListener implements Response.Listener {
	final XuexFrag xuexFrag;

	XuexOddsDetailListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseOddsDetailResponse((JSONObject) response);
	}

	public void parseOddsDetailResponse(JSONObject jsonObject) {
		xuexFrag.dismissLoadingDialog();
		if (jsonObject != null) {
			try {
				String resultCode = jsonObject.isNull("result") ? "-1"
						: jsonObject.getString("result");
				// A missing result becomes -1 and fails this test. Any non-negative code is
				// accepted, not just 0.
				if (NumberUtils.toInt(resultCode) >= 0) {

					JSONArray oddLists = null;
					if (!jsonObject.isNull("oddLists")) {
						oddLists = jsonObject.getJSONArray("oddLists");
					}

					if (oddLists != null && oddLists.length() > 0) {

						JSONObject temp = oddLists.getJSONObject(0);
						xuexFrag.szOdds = JsonBeanMapper.parseOdds(temp);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
