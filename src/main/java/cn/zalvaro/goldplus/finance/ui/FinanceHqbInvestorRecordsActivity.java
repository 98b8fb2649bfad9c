/*
 * Lists one product's investment records in a pull-to-refresh, auto-load-more YListView. onCreate
 * tints the status bar, reads the product from the "product" extra to get prodId, and always calls
 * initViews. initViews binds the adapter to the shared investorRecords list, attaches refresh and
 * load-more listener objects that receive this activity, starts an automatic refresh and registers
 * a broadcast receiver. loadRecords sends prodId, page, pageSize and the filters to the network
 * helper, with replies going to listener objects created when the activity is constructed. The
 * receiver is unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.adapter.InvestorRecordsAdapter;
import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;
import cn.zalvaro.goldplus.finance.bean.InvestorRecords;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 投资记录页面
 * 
 */
public class FinanceHqbInvestorRecordsActivity extends BaseActivity {

	static final String TAG = FinanceHqbInvestorRecordsActivity.class.getSimpleName();

	YListView listView;

	InvestorRecordsAdapter adapter;

	/**
	 * The same list instance is handed to the adapter both in initViews and in refreshAdapter.
	 */
	ArrayList<InvestorRecords> investorRecords;

	HQBQueryCurrentProductBean product;

	Button backButton;

	TextView noRecordsText;

	ImageView noRecordsImage;
	
	/**
	 * Stays empty when no product was passed; loadRecords then reports a failure rather than
	 * sending a request.
	 */
	private String prodId = "";
	
	/**
	 * Kept as a String because it is passed unchanged as a request parameter; it starts at page
	 * "1".
	 */
	String page  = "1";//默认从第一页开始
	
	private String pageSize  = "20";//显示的个数
	
	/**
	 * Neither filter is assigned anywhere in this class, so both are always sent exactly as
	 * initialised.
	 */
	private String filterStart  = "";
	
	private String filterEnd  = "";
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        setContentView(R.layout.finance_hqb_investor_records);
     // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTintEnabled(true);
        mStatusBarHelper.setNavigationBarTintEnabled(true);
        mStatusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

        // Unlike the detail page, this screen sets its layout, status bar and views even when no
        // product is passed.
        super.onCreate(savedInstanceState);
        product = (HQBQueryCurrentProductBean)getIntent().getSerializableExtra("product");
        if(product!=null){
        	prodId = product.getProdId();
        }
        initViews();
    }
     /**
     * 初始化控件
     */
    private void initViews(){
        backButton  = (Button)findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        noRecordsText  = (TextView)findViewById(R.id.noRecordsTV);
        noRecordsImage  = (ImageView)findViewById(R.id.noRecords);
        investorRecords  = new ArrayList<InvestorRecords>();
        listView = (YListView)findViewById(R.id.yListView);
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new InvestorRecordsAdapter(this);
        // The adapter is given the list before it is attached to the list view, so it never starts
        // without data.
        adapter.setRecords(investorRecords);
        listView.setAdapter(adapter);
        //下拉刷新
        listView.setOnRefreshListener(new HqbInvestorRecordsRefreshListener(this));
        //上拉加载
        listView.setOnLoadListener(new HqbInvestorRecordsLoadMoreListener(this));
        listView.autoRefresh(true, 500);
        // Registered once per onCreate and paired with the unregister call in onDestroy.
        registerBroadcastReceiver();
    }
    /**
     * 下拉刷新之后需要刷新ListView状态，加载数据，
     * 上拉加载更多之后也要刷新界面，加载数据
     */
    final void refreshAdapter(){
    	// Called after the data changes: it hands the adapter the current investorRecords
    	// reference again (which matters if that field was replaced by a new list), notifies it,
    	// and then stops the list's loading state.
    	Logger.e(TAG, "updateAdapter");
    	adapter.setRecords(investorRecords);
    	adapter.notifyDataSetChanged();
    	listView.stopLoading();
    }
    /**
     * 下拉刷新，上拉加载往服务器安排请求的方法
     */
    final void loadRecords(){
    	// With no product id, no request is made: the loading dialog is closed, the list gets an
    	// error callback, and the toast "获取数据失败" is shown.
    	if(TextUtils.isEmpty(prodId)){
    		closeLoadingDialog();
    		listView.onLoadError();
            showToast("获取数据失败");
    	}else{
    		showLoadingDialog();
            // The second argument is always an empty string; the reply is handled by
            // responseListener and a failure by errorListener.
            net.queryAcBiddingRecordByProduct(prodId, "", page, pageSize, filterStart, filterEnd,responseListener,errorListener);
    	}
    }
     /**
     * 点击事件处理函数
     */
    @Override
    public void onClick(View v) {
        // The back button is handled directly here, without the filterClick check that the other
        // screens use.
        if(v.getId()== R.id.backBtn){
            finish();
        }
    }
    /**
     * 网络请求成功的回调函数
     */
    Response.Listener<JSONObject> responseListener  = new HqbInvestorRecordsResponseListener(this);
    /**
     * 网络请求失败的回调函数
     */
    Response.ErrorListener errorListener  = new HqbInvestorRecordsErrorListener(this);

    BroadcastReceiver investorRecordsReceiver  = new HqbInvestorRecordsReceiver(this);
    /**
     * 注册广播
     */
    private void registerBroadcastReceiver(){
        IntentFilter filter  = new IntentFilter();
        filter.addAction("com.unicom.wopay.utils.broadcast.InvestorRecords");
        registerReceiver(investorRecordsReceiver, filter);
    }
    /**
     * 取消广播
     */
    private void unregisterBroadcastReceiver(){
        Logger.e(TAG, "unRegisterBroadcastReciver");
        try{
            // unregisterReceiver throws if the receiver is not registered; the exception is
            // swallowed so that onDestroy still reaches super.onDestroy.
            unregisterReceiver(investorRecordsReceiver);
        }catch(Exception ex){
        }
    }
    
    
    /**
     * activity获取焦点时
     */
    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();
    }
    /**
     * activity失去焦点时
     */
    @Override
    protected void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }
    /**
     * activity被停止时
     */
    @Override
    public void onStop() {
        Logger.e(TAG, "onStop");
        super.onStop();
    }
    /**
     * activity被终结时
     */
    @Override
    protected void onDestroy() {
        Logger.e(TAG, "onDestroy");
        // The receiver is removed before the base class tears the activity down.
        unregisterBroadcastReceiver();
        super.onDestroy();
    }
    /**
     * 将状态栏设置成透明
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Turning on ORs the translucent-status flag in, and turning off clears only that bit;
            // the window sees the change only after setAttributes.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
