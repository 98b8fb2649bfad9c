/*
 * Restricts the withdrawal amount field as the user types: at most two decimals, no leading zero,
 * a lone dot turned into "1.", and an upper cap of 50000. Each rule rewrites the EditText and
 * places the cursor. Because setText fires the watcher again, every correction is re-checked
 * against the rules.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class MeActiveWithDrawAmountWatcher implements TextWatcher{
	private final MeActiveWithDrawActivity activity;
	MeActiveWithDrawAmountWatcher(MeActiveWithDrawActivity activity){
		this.activity=activity;
	}
	@Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /**
         * 删除.
         */
        if (s.toString().contains(".")) {
            // The number of digits after the dot is length − 1 − dotIndex. For example, "12.345"
            // has its dot at 2, giving 6 − 1 − 2 = 3 > 2, so the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                activity.withDrawAmountEt.setText(s);
                activity.withDrawAmountEt.setSelection(s.length());
            }
        }
        // Any text starting with "0" is replaced outright by "1", so "0.5" becomes "1". Because s
        // is now "1", the zero check further down no longer matches.
        if (s.toString().startsWith("0")) {
            s = "1";
            activity.withDrawAmountEt.setText(s);
            activity.withDrawAmountEt.setSelection(s.length());
        }
        /**
         * 增加..
         */
        if (s.toString().trim().substring(0).equals(".")) {
            s = "1" + s;
           activity.withDrawAmountEt.setText(s);
            activity.withDrawAmountEt.setSelection(2);
        }
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {
            activity.withDrawAmountEt.setText(s.subSequence(0, 1));
            activity.withDrawAmountEt.setSelection(1);
        } else if (!TextUtils.isEmpty(s)) {
            // Values above 50000, such as 50000.01, are replaced by "50000"; the cursor is not
            // repositioned on this path.
            double doulbe_s = Double.parseDouble(s.toString());
            if (doulbe_s > 50000) {
            	activity.withDrawAmountEt.setText("50000");
            }
        }
		
	}
}
