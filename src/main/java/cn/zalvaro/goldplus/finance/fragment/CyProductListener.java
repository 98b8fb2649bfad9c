/*
 * Handles the product-list reply for CyFrag and decides whether buying is open. Each failure path
 * disables both buy buttons, clears flagB and hides loading: a null reply, result -1 or any other
 * non-zero code, empty items, an unparsable first item, or an expired product. When the first item
 * is still open, the buttons are enabled and flagB is set. The product detail is then requested.
 * Odds are requested only for a logged-in user; otherwise the float layout is hidden.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class CyProductListener implements Response.Listener {
	final CyFrag cyFrag;

	CyProductListener(CyFrag cyFrag) {
		this.cyFrag = cyFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseCyProductResponse((JSONObject) response);
	}


	public void parseCyProductResponse(JSONObject jsonObject) {
		try {
			String code = "-1";
			String message = "";
			if (jsonObject == null) {
				this.cyFrag.showToast("服务器未返回数据.");
				this.cyFrag.buyUpButton.setEnabled(false);
				this.cyFrag.buyDownButton.setEnabled(false);
				this.cyFrag.flagB=false;
				this.cyFrag.hideLoading();
			} else {
				if (jsonObject.isNull("result")) {
					code = "-1";
				} else {
					code = jsonObject.getString("result");
				}

				if (jsonObject.isNull("message")) {
					message = "";
				} else {
					message = jsonObject.getString("message");
				}

				// A missing result was mapped to -1 above, so it takes this branch too. An empty
				// message falls back to a generic error text.
				if (code.equals("-1")) {
					this.cyFrag
							.showToast(message.equals("") ? "系统错误" : message);
					this.cyFrag.buyUpButton.setEnabled(false);
					this.cyFrag.buyDownButton.setEnabled(false);
					this.cyFrag.flagB=false;
					this.cyFrag.hideLoading();
				} else if (code.equals("0")) {
					JSONArray appListList = null;
					if (!jsonObject.isNull("items")) {
						appListList = jsonObject.getJSONArray("items");
					}
					
					// No items means no period is on sale. The ratio and stop-time texts are reset
					// to a waiting state and buying is closed before returning.
					if (appListList == null || appListList.length()<=0) {
						cyFrag.buyRatioTv.setVisibility(View.VISIBLE);
						cyFrag.secondaryTv.setVisibility(View.GONE);
						cyFrag.stopTimeTv.setVisibility(View.VISIBLE);
						cyFrag.stopTimeTv.setText("请等待下期开售");
						cyFrag.buyRatioTv.setText("--");
						this.cyFrag.buyUpButton.setEnabled(false);
						this.cyFrag.buyDownButton.setEnabled(false);
						this.cyFrag.flagB=false;
						this.cyFrag.hideLoading();
						return;
					}
					if (appListList != null && appListList.length() > 0) {
						JSONObject temp = appListList.getJSONObject(0);
						// Only the first item is used; later items are ignored.
						cyFrag.product = JsonBeanMapper.parseProduct(temp);
						if (cyFrag.product == null) {
							this.cyFrag.showToast(message.equals("") ? "系统错误" : message);
							this.cyFrag.buyUpButton.setEnabled(false);
							this.cyFrag.buyDownButton.setEnabled(false);
							this.cyFrag.flagB=false;
							this.cyFrag.hideLoading();
							return;
						}
						
						// The current time is formatted and parsed again so that both dates carry
						// only what dateFormat keeps. An expiry equal to or before that value
						// closes buying and shows zero remaining shares.
						if(CyFrag.dateFormat.parse(cyFrag.product.getExpired()).equals(CyFrag.dateFormat.parse(
								CyFrag.dateFormat.format(Calendar.getInstance().getTime())))||
								CyFrag.dateFormat.parse(cyFrag.product.getExpired()).before(
								CyFrag.dateFormat.parse(CyFrag.dateFormat.format(
										Calendar.getInstance().getTime())))){
							this.cyFrag.hideLoading();
							cyFrag.surplusShareTv.setText("0");
							this.cyFrag.buyUpButton.setEnabled(false);
							this.cyFrag.buyDownButton.setEnabled(false);
							this.cyFrag.flagB=false;
						}else{
							// The open path does not hide loading here; it goes on to issue the
							// detail request and, if logged in, the odds request.
							this.cyFrag.buyUpButton.setEnabled(true);
							this.cyFrag.buyDownButton.setEnabled(true);
							this.cyFrag.flagB=true;
							this.cyFrag.requestProductDetail(cyFrag.product.getAppId());

							if (cyFrag.helper.isLoggedIn()) {
								cyFrag.requestOdds(cyFrag.product.getProdTypeId());
							} else {
								cyFrag.floatLayout.setVisibility(View.INVISIBLE);
							}
						}
					}
				} else {
					this.cyFrag
							.showToast(message.equals("") ? "系统错误" : message);
					this.cyFrag.buyUpButton.setEnabled(false);
					this.cyFrag.buyDownButton.setEnabled(false);
					this.cyFrag.flagB=false;
					this.cyFrag.hideLoading();
				}
			}
		} catch (Exception e) {
			// Any parse failure, including a bad expiry date, is only logged, so the buttons,
			// flagB and the loading indicator keep whatever state they had.
			e.printStackTrace();
		}
	}
}
