/*
 * Handles the two buttons of the confirmation dialog on the regular invest details screen. The
 * left button calls activity.cancelInvest and then closes the dialog; the right button only closes
 * it.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.dialogs.ConfirmDialog;

/**
 *定投详情确认对话框监听器
 */
class RegularInvestDetailsDialogListener implements ConfirmDialog.ConfirmListener {
    /**
     * 持有外部类对象的引用
     */
    final MeRegularInvestDetailsActivity activity;
    /**
     * The dialog is held here because ConfirmListener's callbacks receive no dialog argument to
     * dismiss.
     */
    private final ConfirmDialog dialog;
    RegularInvestDetailsDialogListener(MeRegularInvestDetailsActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        activity.cancelInvest();
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
    }
}
