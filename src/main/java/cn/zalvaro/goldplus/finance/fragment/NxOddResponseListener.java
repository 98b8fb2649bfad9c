/*
 * Handles the odds reply for the sz product: hides the loading indicator, parses the first
 * oddLists entry into fragment.szOdds, and refreshes through updateSzView from either the finally
 * block or the null branch.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class NxOddResponseListener implements Response.Listener<JSONObject> {
    final NxFragTwo fragment;
    NxOddResponseListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
         handleResponse(jsonObject);
    }
    public void handleResponse(JSONObject response){
       fragment.hideLoading();
        if (response == null) {
            fragment.updateSzView();
        } else {
            try {
                String result = "";
                if (response.isNull("result")) {
                    result = "-1";
                } else {
                    result = response.getString("result");
                }
                // Results are compared numerically here, unlike the string check in the cy odds
                // listener. A negative value returns early, yet the finally block still runs
                // updateSzView.
                if (NumberUtils.toInt(result) < 0) {
                    return;
                }
                JSONArray oddLists = null;
                if (response.isNull("oddLists")) {
                    oddLists = null;
                } else {
                    oddLists = response.getJSONArray("oddLists");
                }
                Log.i("response", "response=====" + response);
                // Only element 0 of oddLists is parsed; later entries are ignored.
                fragment.szOdds = JsonBeanMapper.parseOdds(oddLists.getJSONObject(0));
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                fragment.updateSzView();
            }
        }
    }
}
