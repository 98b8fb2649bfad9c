/*
 * Logs the user out from a confirmation dialog. It clears the stored login state, sends the logout
 * broadcast and opens MainActivity with the finance tab selected. It then clears the application's
 * current user and closes the account screen.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;

import com.mitatix.utils.broadcast.MyBroadcast;

/**
 * 退出账户监听器
 */
class MeAccountManagerLogoutListener implements DialogInterface.OnClickListener {
    /**
     * 持有外部类对象的引用
     */
    final MeAccountManagerActivity activity;

    MeAccountManagerLogoutListener(MeAccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 清除登录标志位
        activity.prefs.clearLoginState();

        MyBroadcast.sendLoginOutBroadcast(activity);

        dialog.dismiss();
        // MainActivity is started before finish is called, so the app still has a screen to show
        // once this activity closes.
        Intent intent = new Intent(activity,MainActivity.class);
        intent.putExtra("isFinanceShow",true);//设置理财为选中状态
        activity.startActivity(intent);
        activity.prefs.clearLoginState();
        MyApplication.getInstance().getUserManager().clearUser();
        activity.finish();
    }
}
