/*
 * Parses the rate query response for the fragment. The result code decides whether buying is
 * enabled, the obj part is mapped into the fragment's product, and the items become the points of
 * its rate chart. Failures show a toast and disable buying, and the resumed flag is kept equal to
 * the button state for the network receiver.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.text.TextUtils;
import android.util.Log;

import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;

import com.android.volley.Response;
import com.pelvavio.ratechart.DataPoint;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class NewHqResponseListener implements Response.Listener {
	final NewHqFrag fragment;

	NewHqResponseListener(NewHqFrag newHqFrag) {
		this.fragment = newHqFrag;
	}

	@Override
	public void onResponse(Object arg0) {
		handleResponse((JSONObject) arg0);
	}

	public void handleResponse(JSONObject response) {
		fragment.hideProgress();
		try {
			if (response == null) {
				fragment.showToast("服务器未返回数据.");
				fragment.buyButton.setEnabled(false);
				fragment.resumed = false;
				fragment.hideProgress();
				return;
			}
			String result;
			// A missing result counts as "-1", the error code, so a response without it is handled
			// as a failure.
			if (response.isNull("result"))
				result = "-1";
			else
				result = response.getString("result");
			String message;
			if (response.isNull("message"))
				message = "";
			else
				message = response.getString("message");
			if (result.equals("-1")) {
				fragment.showToast(message.equals("") ? "系统错误" : message);
				fragment.buyButton.setEnabled(false);
				fragment.resumed = false;
				fragment.hideProgress();
				return;
			}
			if (result.equals("0")) {
				if (!TextUtils.isEmpty(message))
					fragment.showToast(message);
				JSONArray items;
				if (response.isNull("items"))
					items = null;
				else
					items = response.getJSONArray("items");
				JSONObject jsonProd = response.isNull("obj") ? new JSONObject()
						: response.getJSONObject("obj");
				// An absent obj is mapped from an empty JSONObject instead of null, so the product
				// field is replaced on every successful result.
				fragment.product = JsonBeanMapper.parseHqbQueryCurrentProduct(jsonProd);
				// Buying is enabled before items are checked, so a success that carries no items
				// still enables it.
				fragment.buyButton.setEnabled(true);
				fragment.resumed = true;
				Log.i("items", "items====" + items);
				if (items == null) {
					fragment.showToast("服务器未返回数据.");
					return;
				} else {
					// The chart points are rebuilt from scratch. For example, item
					// {"date":"d1","rate":"2.5"} becomes a point with date d1 and value 2.5, and a
					// missing rate gives 0.0.
					this.fragment.series.clear();
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						HQBQueryCurrentProductBean bean = new HQBQueryCurrentProductBean();
						bean.setDate(item.isNull("date") ? ""
								: item.getString("date"));
						bean.setRate(item.isNull("rate") ? 0.0D
								: NumberUtils.toDouble(item.getString("rate")));
						bean.setInterest(item.isNull("interest") ? 0.0D
								: NumberUtils.toDouble(item.getString("interest")));
						DataPoint dp = new DataPoint();
						dp.date = bean.getDate();
						dp.value = bean.getRate();
						this.fragment.series.add(dp);
					}
				}
				this.fragment.rateChart.setData(this.fragment.series);
				return;
			}
			// Any result other than "-1" or "0" also disables buying and shows the server message
			// or a generic error.
			fragment.buyButton.setEnabled(false);
			fragment.resumed = false;
			fragment.hideProgress();
			fragment.showToast(message.equals("") ? "系统错误" : message);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after every outcome, including the early returns and caught exceptions, so
			// updateRateView is reached once per response.
			this.fragment.updateRateView();
		}
	}
}
