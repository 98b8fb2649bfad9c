/*
 * Fills the sell input dialog from the server's sell-limit reply. On result "0" it stores on the
 * dialog the maximum and minimum sell counts and an operation flag as strings, four amounts as
 * doubles, and the held, frozen and historical maximum held counts as ints. It then shows the
 * maximum in the input hint; any other result toasts the message or a fallback.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.graphics.Color;

import com.android.volley.Response;

import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class TransferSellInputInfoListener implements Response.Listener<JSONObject> {

	final TransferSellInputDialog dialog;

	TransferSellInputInfoListener(final TransferSellInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(final JSONObject response) {
		handleSellInputResponse(response);
	}
	
	//处理后台返回的数据
	public void handleSellInputResponse(JSONObject response){
		try {
			if(response==null){
				dialog.showToast("服务器未返回数据.");
				return;
			}
			// A missing result becomes "-1", which is not "0", so it toasts.
			String result = response.isNull("result") ? "-1" : response.getString("result");
			// The message is kept on the dialog in both branches, not only for the toast.
			dialog.emptyInputMessage = response.isNull("message") ? ""
					: response.getString("message");
			if(result.equals("0")){
				//最大可卖份数
				dialog.maxSellNum = response.isNull("num") ? "" : response.getString("num");
				//最小出售份数
				dialog.minSellNum =  response.isNull("limitMinNum") ? "" : response.getString("limitMinNum");
				dialog.spareText =  response.isNull("operationFlag") ? "" : response.getString("operationFlag");
				// Server keys map to differently named dialog fields: loanAmount to lotSize,
				// loanInterest to minAmount, loanRate to maxAmount, and serviceFee to stepAmount.
				dialog.lotSize = NumberUtils.toDouble(response.isNull("loanAmount") ? "" : response.getString("loanAmount"));
				dialog.minAmount = NumberUtils.toDouble(response.isNull("loanInterest") ? "" : response.getString("loanInterest"));
				dialog.maxAmount = NumberUtils.toDouble(response.isNull("loanRate") ? "" : response.getString("loanRate"));
				dialog.stepAmount = NumberUtils.toDouble(response.isNull("serviceFee") ? "" : response.getString("serviceFee"));// 服务费

				// 当前持有份数
				dialog.spareNumOne = NumberUtils.toInt(response.isNull("holdNum") ? "" : response.getString("holdNum"));
				// 冻结份数
				dialog.spareNumTwo = NumberUtils.toInt(response.isNull("frozenNum") ? "" : response.getString("frozenNum"));
				// 历史持有最大份数
				dialog.spareNumThree = NumberUtils.toInt(response.isNull("maxHoldNum") ? "" : response.getString("maxHoldNum"));
				// A missing num leaves maxSellNum empty, so the hint shows no number.
				dialog.numSellEdit.setHint("最大可卖出"+dialog.maxSellNum+"份");
				dialog.numSellEdit.setHintTextColor(Color.parseColor("#dcdcdc"));
			}else{

				dialog.showToast(dialog.emptyInputMessage.equals("") ? "系统错误"
						: dialog.emptyInputMessage);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
