/*
 * Builds the period wheel from the product list response, taking only products of type "0001".
 * Each appList entry of such a product is parsed into a bean, stored in beanList, and its periods
 * go to dateList. Whatever the outcome, finally copies dateList into dates and resets the wheel to
 * seven visible rows starting at the first item. A missing body, a -1 result or a missing
 * productList disables successView.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class TimeSelectSzListener implements Response.Listener {
	final FinanceTimeSelectActivitySZ activity;

	TimeSelectSzListener(FinanceTimeSelectActivitySZ activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object resp) {
		this.handleResponse((JSONObject) resp);
	}

	public void handleResponse(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据");
				activity.successView.setEnabled(false);

				return;
			}

			String resultStr = (json.isNull("result") ? "-1" : json
					.getString("result"));
			String message = (json.isNull("message") ? "" : json
					.getString("message"));

			// A missing result is read as -1 and lands here, so it disables successView with no
			// message. Results other than -1 and 0 skip parsing but still reach the wheel rebuild.
			if (resultStr.equals("-1")) {
				activity.successView.setEnabled(false);
				return;
			} else if (resultStr.equals("0")) {

				JSONArray jsonArray = (json.isNull("productList") ? null : json
						.getJSONArray("productList"));

				if (null == jsonArray) {
					activity.showToast("服务器未返回数据.");
					activity.successView.setEnabled(false);

					return;
				}

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject subJson = jsonArray.getJSONObject(i);
					activity.pendingBean = JsonBeanMapper
							.parseXuexBean(subJson);
					if (activity.pendingBean.getProductType().equals("0001")) {
						JSONArray Item = (subJson.isNull("appList") ? null
								: subJson.getJSONArray("appList"));

						// A matching product without appList returns at once, skipping any later
						// products. Items already appended stay in dateList and are shown by
						// finally.
						if (null == Item) {
							activity.showToast("服务器未返回数据.");
							return;
						}

						for (int j = 0; j < Item.length(); j++) {
							JSONObject mJson = Item.getJSONObject(j);
							activity.selectedBean = JsonBeanMapper
									.parseXuexBean(mJson);
							activity.beanList.add(activity.selectedBean);
							activity.dateList.add(activity.selectedBean
									.getPeriods());
						}
					}
				}
			}

			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			// 数组的赋值
			if (null != activity.dateList) {
				activity.dates = new String[activity.dateList.size()];
				for (int i = 0; i < activity.dateList.size(); i++) {
					activity.dates[i] = activity.dateList.get(i);
				}
			}

			activity.wheelView.setViewAdapter(new ArrayWheelAdapter<>(activity,
					activity.dates));
			activity.wheelView.setVisibleItems(7);
			activity.wheelView.setCurrentItem(0);
		}
	}
}
