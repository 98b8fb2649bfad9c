/*
 * Account management screen. It queries the user's account through the inherited net helper,
 * routes taps on the bank-card and real-name rows by the text currently shown in the auth state
 * view, and offers a logout confirmation dialog. Response handling lives in listener objects built
 * in the constructor and bound to this activity. The query runs in onCreate and again on every
 * onResume.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.bean.User;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class MeAccountManagerActivity extends BaseActivity {
   static final String tag = MeAccountManagerActivity.class.getSimpleName();
   String accountName;
   Button backButton;
   Response.ErrorListener accountErrorListener;
   Response.Listener<JSONObject> accountListener;
   LinearLayout authLayout;
   ImageView authArrow;
   TextView authStateView;
   LinearLayout bankListLayout;
   ImageView bankArrow;
   Button exitButton;
   Response.Listener<JSONObject> userInfoListener;
   TextView titleView;
   User user;
   Button rightButton;

   /**
    * Listeners are created at construction, so they exist before onCreate first calls
    * loadAccountInfo; each holds a reference back to this activity.
    */
   public MeAccountManagerActivity() {
      this.accountListener = new AccountManagerResponseListener(this);
      this.accountErrorListener = new AccountManagerErrorListener(this);
      this.userInfoListener = new MeAccountAuthResponseListener(this);
   }

   public void onCreate(Bundle savedInstanceState) {
      setContentView(R.layout.me_account_manager);
      if (Build.VERSION.SDK_INT >= 19) {
         setTranslucentStatus(true);
      }
      StatusBarHelper tintManager = new StatusBarHelper(this);
      tintManager.setStatusBarTintEnabled(true);
      tintManager.setNavigationBarTintEnabled(true);
      tintManager.setTintColor(Color.parseColor("#FF9000"));
      // Views are looked up only after the layout is set and the base onCreate has run.
      super.onCreate(savedInstanceState);
      this.exitButton = (Button) findViewById(R.id.exitAPP);
      this.backButton = (Button) findViewById(R.id.leftBtn);
      this.titleView = (TextView) findViewById(R.id.titleTv);
      this.rightButton = (Button) findViewById(R.id.rightBtn);
      this.bankListLayout = (LinearLayout) findViewById(R.id.bankListLay);
      this.authLayout = (LinearLayout) findViewById(R.id.authLay);
      this.authStateView = (TextView) findViewById(R.id.authStateTv);
      this.authArrow = (ImageView) findViewById(R.id.authRightImg);
      this.bankArrow = (ImageView) findViewById(R.id.bankRigntImg);
      this.backButton.setOnClickListener(this);
      this.authLayout.setOnClickListener(this);
      this.bankListLayout.setOnClickListener(this);
      this.exitButton.setOnClickListener(this);
      loadAccountInfo();
   }

   private void loadAccountInfo() {
      // Hands both listeners to net.queryMe; results arrive through them rather than as a return
      // value.
      net.queryMe(this.accountListener, this.accountErrorListener);
   }

   public void onClick(View view) {
      if (super.filterClick(view)) {
         // This check stands apart from the else-if chain below. exitAPP matches none of those
         // ids, so for that button only the dialog is shown.
         if (view.getId() == R.id.exitAPP) {
            showLogoutDialog();
         }
         if (view.getId() == R.id.leftBtn) {
            finish();
         } else if (view.getId() == R.id.bankListLay) {
            // Routing reads the label text: "未实名" blocks the bank list with a toast, "已实名" opens
            // MeBankListActivity, and any other text does nothing.
            String authState = this.authStateView.getText().toString();
            if (authState.equals("未实名")) {
               showToast("您还没有实名认证和绑定银行卡，请先实名认证并绑定银行卡");
            } else if (authState.equals("已实名")) {
               startActivity(new Intent(this, MeBankListActivity.class));
            }
         } else if (view.getId() == R.id.authLay) {
            String authState = this.authStateView.getText().toString();
            // Mirrors the bank row: "未实名" opens MeAuthenticationActivity, "已实名" shows a toast
            // saying authentication is already done, and other text is ignored.
            if (authState.equals("未实名")) {
               startActivity(new Intent(this, MeAuthenticationActivity.class));
            } else if (authState.equals("已实名")) {
               showToast("您已经认证过，不能重复认证！");
            }
         }
      }
   }

   public void showLogoutDialog() {
      TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
      builder.setTitle("退出登录");
      builder.setMessage("您确认退出登录吗?");
      // The positive and negative actions are handled by separate listener objects bound to this
      // activity.
      builder.setPositiveButton("确认", new MeAccountManagerLogoutListener(this));
      builder.setNegativeButton("取消", new MeAccountManagerCancelListener(this));
      builder.create().show();
   }

   public void onStart() {
      Logger.e(tag, "onStart");
      super.onStart();
   }

   protected void onResume() {
      Logger.e(tag, "onResume");
      super.onResume();
      // Re-querying on resume refreshes the auth label after returning from another screen. On
      // first launch this call follows the one in onCreate, so two queries go out.
      loadAccountInfo();
   }

   protected void onPause() {
      Logger.e(tag, "onPause");
      super.onPause();
   }

   public void onStop() {
      Logger.e(tag, "onStop");
      super.onStop();
   }

   protected void onDestroy() {
      Logger.e(tag, "onDestroy");
      super.onDestroy();
   }

   @TargetApi(19)
   private void setTranslucentStatus(boolean on) {
      Window win = getWindow();
      WindowManager.LayoutParams winParams = win.getAttributes();
      int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      // On ORs FLAG_TRANSLUCENT_STATUS into the flags, off masks it out, and other flags stay
      // unchanged.
      if (on) {
         winParams.flags |= bits;
      } else {
         winParams.flags &= ~bits;
      }
      win.setAttributes(winParams);
   }
}
