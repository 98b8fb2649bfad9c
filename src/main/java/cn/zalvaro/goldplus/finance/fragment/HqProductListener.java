/*
 * Applies a product reply to an HqFrag: on result "0" with a non-empty items array it parses the
 * first item into fragment.product, enables buyButton, sets ready and swaps the waiting layout for
 * the readying one. Every other outcome shows a toast, disables the button and clears ready.
 * updateProfitRate runs in the finally block after each reply, whatever path it took.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

class HqProductListener implements Response.Listener {

    final HqFrag fragment;

    HqProductListener(HqFrag hqFrag) {
        fragment = hqFrag;
    }

    public void handleProductResponse(JSONObject response) {
        JSONArray items;
        fragment.hideProgress();
        try {
            String message;
            if (response == null) {
                fragment.showToast("服务器未返回数据.");
                fragment.buyButton.setEnabled(false);
                fragment.ready = false;
                fragment.hideProgress();
            } else {
                String result;
                // A missing result is read as "-1", the error branch.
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
                    fragment.buyButton.setEnabled(false);
                    fragment.ready = false;
                    fragment.hideProgress();
                } else if (result.equals("0")) {
                    // On success a non-empty server message is still shown before the items are
                    // read.
                    if (!TextUtils.isEmpty(message)) {
                        fragment.showToast(message);
                    }
                    if (response.isNull("items")) {
                        items = null;
                    } else {
                        items = response.getJSONArray("items");
                    }
                    if (items == null || items.length() <= 0) {
                        fragment.showToast("服务器未返回数据");
                        fragment.buyButton.setEnabled(false);
                        fragment.ready = false;
                        fragment.hideProgress();
                    } else {
                        // Only the first item is parsed; the other items are ignored.
                        fragment.product = JsonBeanMapper.parseProduct(items.getJSONObject(0));
                        fragment.buyButton.setEnabled(true);
                        fragment.ready = true;
                        // The layout swap happens only on this path; failures leave whichever
                        // layout was showing, and HqMessageHandler's code 3 swaps them back.
                        fragment.waitingLayout.setVisibility(View.GONE);
                        fragment.readyingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    fragment.showToast(message.equals("") ? "系统错误" : message);
                    fragment.buyButton.setEnabled(false);
                    fragment.ready = false;
                    fragment.hideProgress();
                }
            }
        } catch (Exception e) {
            // A JSON exception skips the button and ready updates, leaving them as before, yet
            // updateProfitRate still runs.
            e.printStackTrace();
        } finally {
            fragment.updateProfitRate();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleProductResponse((JSONObject) obj);
    }
}
