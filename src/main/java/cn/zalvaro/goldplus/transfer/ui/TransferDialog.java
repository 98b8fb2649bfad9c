/*
 * Builds the dialog that lists the four conditions for a transfer. Each row shows either a done
 * mark or a button that leads to the page where that step is completed. build sets the layout,
 * then passes every row to bindRow with a prepared Intent. bindRow reads the row's flag, shows one
 * of its two views and gives the button a RowClickListener. A click closes the dialog and starts
 * the Intent. The buy row opens MainActivity with two selection extras; the test and agreement
 * rows open WebActivity with a title and the matching URL from info.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.MeAuthenticationActivity;
import cn.zalvaro.goldplus.me.ui.WebActivity;
import cn.zalvaro.goldplus.transfer.bean.ContractInfo;

import com.mitatix.utils.tools.AccountInfo;

/**
 * 转让条件提示框: 实名认证、购买过牛熊宝、风险测评、签署协议, 四项都满足才可转让.
 * 已满足的一项显示完成标记, 未满足的一项显示去办理的按钮.
 */
public class TransferDialog {

	public static class Builder {
		private final Context context;
		private final ContractInfo info;

		/** info carries the four flags and the two page URLs that BuyCheckListener stores. */
		public Builder(Context context, ContractInfo info, AccountInfo accountInfo) {
			this.context = context;
			this.info = info;
		}

		public Dialog build() {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Must come before the bindRow calls, because findViewById on the dialog only finds
			// the row views once this layout is set.
			dialog.setContentView(R.layout.dialog_transfer);
			bindRow(dialog, info.getAuthFlag(), R.id.success_one, R.id.realname_Btn,
					new Intent(context, MeAuthenticationActivity.class));
			Intent buyIntent = new Intent(context, MainActivity.class);
			buyIntent.putExtra("selection", "1");
			buyIntent.putExtra("childSelection", "1");
			bindRow(dialog, info.getBuyNiuFlag(), R.id.success_two, R.id.record_Btn, buyIntent);
			bindRow(dialog, info.getPingCeFlag(), R.id.success_three, R.id.risk_Btn,
					webIntent("风险测评", info.getPingceUrl()));
			bindRow(dialog, info.getSignFlag(), R.id.success_four, R.id.reveal_Btn,
					webIntent("转让协议", info.getSignUrl()));
			return dialog;
		}

		private Intent webIntent(String title, String url) {
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("url", url);
			return intent;
		}

		private void bindRow(Dialog dialog, String flag, int doneId, int buttonId, Intent intent) {
			// TextUtils.equals accepts null, so a missing flag, or any value other than "1" such
			// as "0", counts as not done.
			boolean done = TextUtils.equals(flag, "1");
			dialog.findViewById(doneId).setVisibility(done ? View.VISIBLE : View.GONE);
			View button = dialog.findViewById(buttonId);
			button.setVisibility(done ? View.GONE : View.VISIBLE);
			// The listener is attached even when the row is done; in that case the button is GONE
			// and cannot be clicked.
			button.setOnClickListener(new RowClickListener(dialog, intent));
		}
	}

	/** 关闭提示框并打开办理该项的页面 */
	static class RowClickListener implements View.OnClickListener {
		private final Dialog dialog;
		private final Intent intent;

		RowClickListener(Dialog dialog, Intent intent) {
			this.dialog = dialog;
			this.intent = intent;
		}

		@Override
		public void onClick(View v) {
			// The dialog is dismissed before the new page starts, so returning from that page does
			// not bring the dialog back.
			dialog.dismiss();
			v.getContext().startActivity(intent);
		}
	}
}
