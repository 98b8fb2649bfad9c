/*
 * Shows one news or announcement item. onCreate reads the news id from the launching intent, looks
 * up the title, creation-time and content text views, then asks the inherited net helper for the
 * detail. The helper reports back through the two listener fields. The lifecycle overrides only
 * log before delegating.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 新闻公告详情页面
 */
public class FinanceNewsDetailActivity extends BaseActivity{
	
	// Debugging
	static final String TAG = FinanceNewsDetailActivity.class.getSimpleName();
	// back button 
	private Button backButton;
	TextView newstitleTv;
	TextView createTimeTv;
	TextView contentTv;
	
	// 获取request intent 发过来的参数 新闻id string类型
	private String newsId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_newsdetail);
		
		// The translucent status flag only exists from KitKat on, so older versions skip it; the
		// tint helper below runs on every version.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			setTranslucentStatus(true);
		}
		StatusBarHelper tintManager = new StatusBarHelper(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(Color.parseColor("#FF9000"));
		
		super.onCreate(savedInstanceState);
		
		//得到intent传入的新闻ID
		Intent intent = getIntent();
		// If the extra is missing, newsId is null and is still passed to newsDetail as it is.
		newsId = intent.getStringExtra("newsId");
		
		initViews();	
		loadNews();
	}
	
	/**
	 * Looks up the back button and the three text views, and routes back-button clicks to this
	 * activity's onClick.
	 */
	private void initViews(){
		backButton = (Button)findViewById(R.id.leftBtn);
		backButton.setOnClickListener(this);
		newstitleTv = (TextView) findViewById(R.id.newstitleTv);
		createTimeTv = (TextView) findViewById(R.id.createTimeTv);
		contentTv = (TextView) findViewById(R.id.contentTv);
	}

	@Override
	public void onClick(View v) {
		// filterClick from BaseActivity gates every click; only the back button id acts, and it
		// finishes the activity.
		if (super.filterClick(v)) {
			switch (v.getId()) {
			
			case R.id.leftBtn:
				this.finish();
				break;
				default:
					break;
			}			
		}
	}
	

	/**
	 * 加载新闻公告详情
	 */
	private void loadNews() {
		// The loading dialog is shown before the request is made; the request passes newsId and
		// the two listener fields declared below.
		this.showLoadingDialog();
		// 网络请求，根据newsId加载对应的新闻公告
		net.newsDetail(newsId, successListener, errorListener);		
	}
	
	/*
	 * 加载新闻公告网络请求成功处理
	 */
	Response.Listener<JSONObject> successListener = new NewsDetailResponseListener(this);
	
	/*
	 * 加载新闻公告网络请求失败处理
	 */
	Response.ErrorListener errorListener= new NewsDetailErrorListener(this);	
		
	@Override
	public void onStart() {
		// Lifecycle callbacks log at error level through Logger and then delegate unchanged.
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
	
	@Override
	protected void onDestroy() {
		Logger.e(TAG, "onDestroy");
		super.onDestroy();
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
