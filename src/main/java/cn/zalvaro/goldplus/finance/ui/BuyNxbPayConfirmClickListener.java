package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the change-card dialog. It submits the order again with the coupon code
 * (check-card flag) set to "0".
 */
class BuyNxbPayConfirmClickListener implements DialogInterface.OnClickListener {

    final FinanceBuyNxbPayActivity activity;

    BuyNxbPayConfirmClickListener(FinanceBuyNxbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The coupon code must be set before submitOrder so that the order is sent with "0".
        activity.couponCode = "0";
        activity.submitOrder();
    }
}
