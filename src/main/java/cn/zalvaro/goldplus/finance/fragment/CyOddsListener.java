/*
 * Parses the odds reply for CyFrag and stores the first oddLists entry in cyFrag.odds when the
 * result is "0". The loading indicator is hidden first. updateView runs whether the reply is null,
 * rejected, parsed or failing.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class CyOddsListener implements Response.Listener {
	final CyFrag cyFrag;

	CyOddsListener(CyFrag cyFrag) {
		this.cyFrag = cyFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseCyOddsResponse((JSONObject) response);
	}

	public void parseCyOddsResponse(JSONObject jsonObject) {
		this.cyFrag.hideLoading();
		if (jsonObject != null) {
			try {
				String resultCode = jsonObject.isNull("result") ? "-1"
						: jsonObject.getString("result");
				// A missing result counts as -1. Returning here still passes through the finally
				// block, so the view is still refreshed.
				if(resultCode.equals("-1")){
					return;
				}
				if (resultCode.equals("0")) {

					JSONArray oddLists = null;
					if (!jsonObject.isNull("oddLists")) {
						oddLists = jsonObject.getJSONArray("oddLists");
					}

					// Only the first odds entry is read. An absent or empty array leaves the
					// previous odds in place.
					if (oddLists != null && oddLists.length() > 0) {
						JSONObject temp = oddLists.getJSONObject(0);
						this.cyFrag.odds = JsonBeanMapper.parseOdds(temp);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				cyFrag.updateView();
			}
		}else{
			cyFrag.updateView();
		}
	}
}
