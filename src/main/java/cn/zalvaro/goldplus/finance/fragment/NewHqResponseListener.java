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

	/**
	 * Only result "0" enables buying and sets resumed; "-1", a missing result and any other code
	 * disable both. updateRateView runs in finally after every path, including returns and caught
	 * exceptions.
	 */
	public void handleResponse(JSONObject paramJSONObject) {
		fragment.hideProgress();
		try {
			if (paramJSONObject == null) {
				fragment.showToast("服务器未返回数据.");
				fragment.buyButton.setEnabled(false);
				fragment.resumed = false;
				fragment.hideProgress();
				return;
			}
			// A null "result" is treated as "-1" and a null "message" as empty, which falls back
			// to "系统错误".
			String str1;
			if (paramJSONObject.isNull("result"))
				str1 = "-1";
			else
				str1 = paramJSONObject.getString("result");
			String str2;
			if (paramJSONObject.isNull("message"))
				str2 = "";
			else
				str2 = paramJSONObject.getString("message");
			if (str1.equals("-1")) {
				fragment.showToast(str2.equals("") ? "系统错误" : str2);
				fragment.buyButton.setEnabled(false);
				fragment.resumed = false;
				fragment.hideProgress();
				return;
			}
			if (str1.equals("0")) {
				if (!TextUtils.isEmpty(str2))
					fragment.showToast(str2);
				JSONArray localJSONArray;
				if (paramJSONObject.isNull("items"))
					localJSONArray = null;
				else
					localJSONArray = paramJSONObject.getJSONArray("items");
				JSONObject jsonProd = paramJSONObject.isNull("obj") ? new JSONObject()
						: paramJSONObject.getJSONObject("obj");
				fragment.product = JsonBeanMapper.parseHqbQueryCurrentProduct(jsonProd);
				fragment.buyButton.setEnabled(true);
				fragment.resumed = true;
				Log.i("items", "items====" + localJSONArray);
				// With no items, the buy button stays enabled and the chart keeps its previous
				// data.
				if (localJSONArray == null) {
					fragment.showToast("服务器未返回数据.");
					return;
				} else {
					// Cleared first, so each response replaces the series rather than appending to
					// it.
					this.fragment.series.clear();
					for (int i = 0; i < localJSONArray.length(); i++) {
						JSONObject item = localJSONArray.getJSONObject(i);
						HQBQueryCurrentProductBean localHQBQueryCurrentProductBean = new HQBQueryCurrentProductBean();
						// A missing date becomes "", and a missing rate or interest becomes 0.0.
						// Only date and rate reach the chart.
						localHQBQueryCurrentProductBean.setDate(item.isNull("date") ? ""
								: item.getString("date"));
						localHQBQueryCurrentProductBean.setRate(item.isNull("rate") ? 0.0D
								: NumberUtils.toDouble(item.getString("rate")));
						localHQBQueryCurrentProductBean.setInterest(item.isNull("interest") ? 0.0D
								: NumberUtils.toDouble(item.getString("interest")));
						DataPoint dp = new DataPoint();
						dp.date = localHQBQueryCurrentProductBean.getDate();
						dp.value = localHQBQueryCurrentProductBean.getRate();
						this.fragment.series.add(dp);
					}
				}
				this.fragment.rateChart.setData(this.fragment.series);
				return;
			}
			fragment.buyButton.setEnabled(false);
			fragment.resumed = false;
			fragment.hideProgress();
			fragment.showToast(str2.equals("") ? "系统错误" : str2);

		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			this.fragment.updateRateView();
		}
	}
}
