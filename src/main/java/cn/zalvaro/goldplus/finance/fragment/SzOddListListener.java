/*
 * Handles the odds reply for SzFrag: hides loading, parses the first oddLists entry into
 * fragment.odds, and calls updateView from the finally block or the null branch, so the view
 * redraws whatever the outcome.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赔率查询的处理响应
 */
class SzOddListListener implements Response.Listener<JSONObject> {
    final SzFrag fragment;
    SzOddListListener(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }
    public void handleResponse(JSONObject response){
        fragment.hideLoading();
        if (response == null) {
            fragment.updateView();
        } else {
            try {
                String result = "";                                                     //响应结果
                if(response.isNull("result")){
                    result = "-1";
                }else{
                    result = response.getString("result");
                }
                // A negative numeric result returns early with the odds unchanged, but the finally
                // block still calls updateView. A result of "0" or above goes on to parsing.
                if (NumberUtils.toInt(result) < 0) {
                    return;
                }
                JSONArray oddLists;                                                      //赔率信息
                if(response.isNull("oddLists")){
                    oddLists = null;
                }else{
                    oddLists = response.getJSONArray("oddLists");
                }
                // A missing or empty oddLists leaves the earlier odds in place; entries after
                // index 0 are ignored.
                if (oddLists != null && oddLists.length()>0) {
                    fragment.odds = JsonBeanMapper.parseOdds(oddLists.getJSONObject(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                fragment.updateView();
            }
        }
    }
}
