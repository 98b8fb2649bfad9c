/*
 * Links the jk amount field to the max-buy checkbox. When checked, the field is enabled and gets a
 * copy of the bj amount. When unchecked, it is disabled, emptied and given a hint with the
 * remaining purchasable amount.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.widget.CompoundButton;

class MaxBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FinanceBuyNxbActivityActivity activity;

	MaxBuyCheckListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity=nxbActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Refreshed first so the hint uses the current remainingAmount. With 300 left, the hint
		// reads "最多可购300".
		activity.refreshAmounts();
		if (isChecked) {// 最大可购按钮变化
			activity.jkBuyEdit.setEnabled(true);
			activity.jkBuyEdit.setText(activity.bjBuyEdit.getText().toString());
		} else {
			activity.jkBuyEdit.setEnabled(false);
			activity.jkBuyEdit.setText("");
			activity.jkBuyEdit.setHint("最多可购" + activity.remainingAmount);
		}
	}
}
