package cn.zalvaro.goldplus.finance.ui;

import android.text.TextUtils;

import com.mitatix.utils.diy.dialogs.InputDialog;

class PeriodInputCallback implements InputDialog.InputListener {
	final FinanceRegularInvestActivity activity;
	private final InputDialog dialog;

	PeriodInputCallback(FinanceRegularInvestActivity activity,
			InputDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm(String content) {
		if (TextUtils.isEmpty(content)) {
			activity.showToast("请输入要购买的期数");
			return;
		}
		// Only 2 to 10 updates the label and dismisses the dialog. Other integer values are clamped to 2
		// or 10 and the dialog stays open. For example, 15 stores 10 and shows the range hint.
		try {
			activity.periodCount = Integer.parseInt(content);
		} catch (NumberFormatException e) {
			activity.showToast("定投总期次设置范围：2~10");
			return;
		}
		if (activity.periodCount < 2) {
			activity.periodCount = 2;
			activity.showToast("定投总期次设置范围：2~10");
		} else if (activity.periodCount > 10) {
			activity.periodCount = 10;
			activity.showToast("定投总期次设置范围：2~10");
		} else {
			activity.totalStageView.setText(activity.periodCount + "期");
			dialog.dismiss();
		}
	}
}
