/*
 * Parses a product-list reply into a DqListFg: on result "0" with a non-empty items array it
 * replaces fragment.products with the parsed beans and sets category and the list's load-more
 * switch from hasNextPage and nextPage. Other results show the server message or a default error
 * toast. refreshList runs in the finally block after every reply, including early returns and JSON
 * errors.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.util.Log;

import cn.zalvaro.goldplus.finance.bean.ProductBean;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

class DqListResponseListener implements Response.Listener {

    final DqListFg fragment;

    DqListResponseListener(DqListFg dqListFg) {
        fragment = dqListFg;
    }

    public void handleProductListResponse(JSONObject response) {
        JSONArray items = null;
        try {
            if (response == null) {
                fragment.showToast("服务器未返回数据.");
                return;
            }
            String result;
            String message;
            // A missing result counts as "-1", so a reply without it takes the error-toast path.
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
            Log.i("response", "responsejdoe" + response);
            if (result.equals("-1")) {
                fragment.showToast(message.equals("") ? "系统错误" : message);
                return;
            }
            if (result.equals("0")) {
                // An empty or absent items array returns without touching products, category or
                // the load-more flag.
                if (!response.isNull("items")) {
                    items = response.getJSONArray("items");
                }
                if (items != null && items.length() > 0) {
                    // The list is cleared first, so each successful reply replaces the shown
                    // products with its own items rather than adding to them.
                    fragment.products.clear();
                    for (int i = 0; i < items.length(); i++) {
                        ProductBean parseProduct = JsonBeanMapper.parseProduct(items.getJSONObject(i));
                        fragment.products.add(parseProduct);
                    }
                    if (fragment.products.size() == 0) {
                        fragment.showToast("服务器未返回数据");
                        return;
                    }
                    boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                    if (hasNextPage) {
                        // nextPage is stored in category; if hasNextPage is true but nextPage is
                        // null, category falls back to "1".
                        fragment.category = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                        fragment.listView.setmCanLoadMore(true);
                        return;
                    } else {
                        fragment.listView.setmCanLoadMore(false);
                        return;
                    }
                }
                return;
            }
            fragment.showToast(message.equals("") ? "系统错误" : message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fragment.refreshList();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleProductListResponse((JSONObject) obj);
    }
}
