/*
 * Applies a single-product reply to a DqFrag: on result "0" with at least one item it parses the
 * first item into fragment.product and enables buyBtn; other outcomes disable it, showing a toast
 * or setting surplusShareTv to "0". flagB is set alongside buyBtn's enabled state in each branch
 * so DqNetworkReceiver can restore it after a reconnect. refreshProductInfo runs in the finally
 * block after every reply.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

class DqProductListener implements Response.Listener {

    final DqFrag fragment;

    DqProductListener(DqFrag dqFrag) {
        fragment = dqFrag;
    }

    public void handleProductResponse(JSONObject response) {
        fragment.hideLoading();
        JSONArray items;
        try {
            if (response == null) {
                fragment.showToast("服务器未返回数据.");
                fragment.buyBtn.setEnabled(false);
                fragment.flagB = false;
                fragment.hideLoading();
                return;
            }
            String result;
            String message;
            // A missing result is treated as "-1", the error branch.
            if (response.isNull("result")) {
                result = "-1";
            } else {
                result = response.getString("result");
            }
            if (response.isNull("message")) {
                message = "";
            } else {
                message = response.getString("message");
            }
            if (result.equals("-1")) {
                fragment.showToast(message.equals("") ? "系统错误" : message);
                fragment.buyBtn.setEnabled(false);
                fragment.flagB = false;
                fragment.hideLoading();
            } else if (result.equals("0")) {
                if (response.isNull("items")) {
                    items = null;
                } else {
                    items = response.getJSONArray("items");
                }
                // An absent or empty items array shows no toast; it only zeroes surplusShareTv and
                // turns buying off.
                if (items == null || items.length() <= 0) {
                    fragment.hideLoading();
                    fragment.surplusShareTv.setText("0");
                    fragment.buyBtn.setEnabled(false);
                    fragment.flagB = false;
                    return;
                }
                // Only the first item is used; any further items are ignored.
                fragment.product = JsonBeanMapper.parseProduct(items.getJSONObject(0));
                if (fragment.product != null) {
                    fragment.buyBtn.setEnabled(true);
                    fragment.flagB = true;
                    return;
                }else{
                    // A null parse result is handled like an empty list, but with a toast.
                    fragment.showToast("服务器未返回数据");
                    fragment.hideLoading();
                    fragment.surplusShareTv.setText("0");
                    fragment.buyBtn.setEnabled(false);
                    fragment.flagB = false;
                }

            } else {
                fragment.showToast(message.equals("") ? "系统错误" : message);
                fragment.buyBtn.setEnabled(false);
                fragment.flagB = false;
                fragment.hideLoading();
            }
        } catch (Exception e) {
            // An exception while reading the JSON skips the remaining flag updates, leaving buyBtn
            // and flagB as they were, but refreshProductInfo still runs.
            e.printStackTrace();
        } finally {
            fragment.refreshProductInfo();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleProductResponse((JSONObject) obj);
    }
}
