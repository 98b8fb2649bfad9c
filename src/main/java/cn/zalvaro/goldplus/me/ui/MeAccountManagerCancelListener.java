/*
 * Closes the dialog it is attached to when a button is pressed. The button index in which is
 * ignored, so every button behaves the same, and nothing in the activity is changed.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.DialogInterface;

/**
 * 取消按钮监听器
 */
class MeAccountManagerCancelListener implements DialogInterface.OnClickListener {
    /**
     * 持有外部类对象的引用
     */
    final MeAccountManagerActivity activity;

    MeAccountManagerCancelListener(MeAccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
