/*
 * Button callbacks for a help dialog. Confirming dismisses the dialog this listener was built
 * with; cancelling leaves it as it is, because onCancel has no body.
 */
package cn.zalvaro.goldplus.account.ui;

import com.mitatix.utils.diy.HelpDialog;

class DialogActionListener implements HelpDialog.HelpDialogListener {

    final LoginPassFindStep1Activity activity;
    private final HelpDialog dialog;

    DialogActionListener(LoginPassFindStep1Activity owner, HelpDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}
