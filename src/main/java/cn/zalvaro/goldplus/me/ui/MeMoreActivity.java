/*
 * Builds the "more" menu screen. onCreate tints the status bar, shows the installed version name
 * and routes each row's clicks to this activity's onClick. The rows open the about web page, share
 * board, customer service, version check and help screen, or dial the displayed number. Each share
 * tap creates a fresh share board and keeps it in a field. onActivityResult forwards authorization
 * results to the last board created, and only when one exists.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.umengshare.CustomShareBoard;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.DeviceInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;
import com.mitatix.utils.upgrade.VersionBean;

public class MeMoreActivity extends BaseActivity{

	private static final String TAG = MeMoreActivity.class.getSimpleName();
	Button backButton,rightButton;
	TextView titleView,aboutView,shareView,customerServiceView,versionView,helpView,phoneNumberView;
	RelativeLayout callLayout;

	/**友盟分享组件*/ 
	private CustomShareBoard shareBoard;
	private RelativeLayout versionLayout;
	/**
	 * Shows the installed version name, prefixed with the label "当前版本:".
	 */
	private TextView currentVersionView;//当前版本
	private Context context;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.me_more);
		// Here super.onCreate runs before the status bar setup, unlike MeHelpActivity, which tints
		// first.
		super.onCreate(savedInstanceState);
		
		//版本兼容处理	4.4以上生效
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatusBar(true);
		}
		StatusBarHelper status = new StatusBarHelper(this);
		status.setStatusBarTranslucent(true);
		status.setStatusBarTintEnabled(true);
		status.setStatusBarTintColor(Color.parseColor("#FF9000"));
		backButton = (Button) findViewById(R.id.leftBtn);
		titleView = (TextView) findViewById(R.id.titleTv);
		rightButton=(Button) findViewById(R.id.rightBtn);
		currentVersionView = (TextView) findViewById(R.id.current_versionName);
		String versionName = DeviceInfo.getVersionName(this);
		currentVersionView.setText("当前版本:" + versionName);
		versionLayout = (RelativeLayout) findViewById(R.id.versionTv_Rel);
		aboutView = (TextView) findViewById(R.id.aboutTv);
		shareView = (TextView) findViewById(R.id.shareTv);
		customerServiceView = (TextView) findViewById(R.id.customerServiceTv);
		versionView = (TextView) findViewById(R.id.versionTv);
		helpView=(TextView) findViewById(R.id.helpTv);
		callLayout = (RelativeLayout) findViewById(R.id.callTv);
		phoneNumberView = (TextView) findViewById(R.id.phoneNumberTv);
		
		// Every clickable row sends its clicks to onClick, which tells them apart by view id.
		backButton.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		customerServiceView.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		helpView.setOnClickListener(this);
		callLayout.setOnClickListener(this);
	}
	
	@Override
    public void onClick(View v) {
		// Clicks are handled only when the base class's filterClick returns true.
		if(super.filterClick(v)){
			if (v.getId() == R.id.leftBtn) {// 返回
				finish();
			} else if(v.getId() == R.id.aboutTv) {//关于我们
				// WebActivity receives the page title and address through the "title" and "url"
				// extras.
				Intent intent = new Intent(MeMoreActivity.this, WebActivity.class);
				intent.putExtra("title", "关于我们");
				intent.putExtra("url", "http://www.wealth-app.example/site/help/1/v?isMobile=true");
				startActivity(intent);
			} else if(v.getId() == R.id.shareTv) {//分享
				showShareBoard();
			} else if(v.getId() == R.id.customerServiceTv) {//客户服务
				startActivity(new Intent(MeMoreActivity.this, CustomerServiceActivity.class));
			} else if(v.getId() == R.id.versionTv_Rel) {//版本更新
				checkForUpdate();
			} else if (v.getId() == R.id.helpTv) {//帮助
				startActivity(new Intent(MeMoreActivity.this,MeHelpActivity.class));
			} else if (v.getId() == R.id.callTv) {//客服电话
				// The number dialed is whatever text the phone number view holds, so changing that
				// text in the layout changes the call target.
				ClickTracker.dial(MeMoreActivity.this, phoneNumberView.getText().toString());
			}
		}
    }
	private void checkForUpdate() {
		VersionBean versionBean=new VersionBean(this);
		versionBean.startUpdateVersion(true);
	}

	// 友盟分享
	private void showShareBoard() {
		// A new board is built on every share tap, replacing any previous one in the field that
		// onActivityResult reads.
		shareBoard = new CustomShareBoard(MeMoreActivity.this);

		shareBoard.setTitle("诚邀您到财富港一起赚钱!");
		shareBoard.setUrl("http://share.example/html5/app_share.html");
		shareBoard.setContent("2元买股指涨跌，我在熊市赚了不少，非交易日还有年化5%的收益，推荐给您使用!");
		// startShare is called before the board is shown; the board then slides up from the bottom
		// of the decor view with zero offset.
		shareBoard.startShare();
		shareBoard.setAnimationStyle(R.style.dialog_bottom_anim);
		shareBoard.showAtLocation(MeMoreActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @功能描述 : 友盟分享授权回掉
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// shareBoard stays null until the first share tap, so results arriving before that are not
		// forwarded.
		if (shareBoard != null) {
			shareBoard.authSSO(requestCode, resultCode, data);
		}
	}

	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		super.onPause();
	}
	
	@Override
	public void onStop() {
		Logger.e(TAG, "onStop");
		super.onStop();
	}
	
	/**
	 * No receiver is registered on this screen, so onDestroy only logs.
	 */
	@Override
	protected void onDestroy() {
		Logger.e(TAG, "onDestroy");
		super.onDestroy();
	}
	// 设置状态栏是否透明
    @TargetApi(19)
    private void setTranslucentStatusBar(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // FLAG_TRANSLUCENT_STATUS is API 19 or later, matching the SDK_INT check in onCreate.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The edited flags take effect only once they are written back to the window here.
        win.setAttributes(winParams);
    }


}
