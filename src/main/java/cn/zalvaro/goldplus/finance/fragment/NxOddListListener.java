/*
 * Handles the odds reply for the cy product. After hiding the loading indicator it parses the
 * first entry of oddLists into fragment.cyOdds when result is "0". It then calls updateCyView,
 * including after a null response or a parse failure.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

class NxOddListListener implements Response.Listener<JSONObject> {
    final NxFragTwo fragment;
    NxOddListListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
       handleResponse(jsonObject);
    }
    public void handleResponse(JSONObject response){
        fragment.hideLoading();
        if (response == null) {
            fragment.updateCyView();
        } else {
            try {
                String result = "";
                if (response.isNull("result")) {
                    result = "-1";
                } else {
                    result = response.getString("result");
                }
                // Result "-1", or any value other than "0", keeps the previous cyOdds. Only the
                // first oddLists element is used, so extra entries are ignored.
                if (result.equals("-1")) {
                } else if (result.equals("0")) {
                    JSONArray oddLists = null;
                    if (response.isNull("oddLists")) {
                        oddLists = null;
                    } else {
                        oddLists = response.getJSONArray("oddLists");
                    }
                    if (oddLists != null && oddLists.length() > 0) {
                        fragment.cyOdds = JsonBeanMapper.parseOdds(oddLists.getJSONObject(0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fragment.updateCyView();
            }
        }
    }
}
