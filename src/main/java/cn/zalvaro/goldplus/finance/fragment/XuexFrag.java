/*
 * Shows two product panels, sz and cy, each with a pie chart of the share of money bought up
 * versus down, a period name, a profit coefficient and up/down buy buttons. Once the fragment is
 * created and selected, loadData registers a broadcast receiver and starts a practice-info request
 * and an overview request, both handled by listener objects of this package. The buy buttons
 * forward that panel's bean, odds and product plus the shared limits to the order screen. The
 * period pickers return a chosen period that repaints one panel.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.ui.BaseFragment;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.bean.XuexBean;
import cn.zalvaro.goldplus.finance.ui.FinanceNxbXuexActivity;
import cn.zalvaro.goldplus.finance.ui.FinanceTimeSelectActivityCY;
import cn.zalvaro.goldplus.finance.ui.FinanceTimeSelectActivitySZ;
import cn.zalvaro.goldplus.finance.ui.TipDialog;

import com.android.volley.Response;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.chart.entity.TitleValueColorEntity;
import com.mitatix.utils.diy.chart.view.XuexPieChart;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XuexFrag extends BaseFragment implements View.OnClickListener{
	/**
	 * This field and cyBean are replaced by the bean the period picker returns, and they are sent
	 * as "bean" in that panel's buy bundles.
	 */
	XuexBean szBean;//上证
	XuexBean cyBean;//创业板
	XuexBean lastBean;
	/**
	 * Set in onCreate; loadData does nothing until this is true and the selected flag is also set.
	 */
	boolean initialized;
	/**
	 * True from showLoadingDialog until dismissLoadingDialog, but only set when an activity is
	 * attached.
	 */
	boolean loading = false;
	AccountInfo backupToolsHelper;
	Button szBuyDownButton;
	Button szBuyUpButton;
	TextView szGettingTextView;
	TextView szBuyUpNumView;
	TextView szBuyDownNumView;
	
	TextView szAppNameView;//产品期号
	TextView szProfitRatioView;//收盈系数
	TextView szPeriodsView;//日期
	
	TextView cyAppNameView;//产品期号
	TextView cyProfitRatioView;//收盈系数
	TextView cyPeriodsView;//日期
	
	TextView cyGettingTextView;
	TextView cyBuyUpNumView;
	TextView  cyBuyDownNumView;
	XuexPieChart szPieChart;
	XuexPieChart cyPieChart;
	private LinearLayout cyTimeSelectLayout;
	private LinearLayout szTimeSelectLayout;
	private LinearLayout cyFactorLayout;
	private LinearLayout szFactorLayout;
	/**
	 * Request codes for the period pickers. onActivityResult also requires the result code to
	 * equal the same number: 200 for cy, 100 for sz.
	 */
	private static final int CYREQUESTCODE=200;
	private static final int SZREQUESTCODE=100;
	Button cyBuyDownButton;
	Button cyBuyUpButton;
	OddsBean szOdds;
	OddsBean cyOdds;
	/**
	 * These limits are copied unchanged into every buy bundle of both panels.
	 */
	double limitUnit;
	double transactionFee;
	int minLimit;
	int maxLimit;
	ProductBean defaultProduct;
	ProductBean szProduct;
	ProductBean cyProduct;
	AccountInfo toolsHelper;
	ApiClient requestService;
	/**
	 * Success and error callbacks for the practice-info query issued by fetchData.
	 */
	Response.Listener<JSONObject> dataListener = new XuexProductListener(this);
	Response.ErrorListener errorListener = new XuexErrorListener(this);
	/**
	 * Registered at most once, tracked by receiverRegistered, and unregistered in onDestroy.
	 */
	private BroadcastReceiver connectivityReceiver = new XuexNetworkReceiver(this);
	private boolean receiverRegistered = false;
	/**
	 * Success callback for fetchOverview, paired with fetchErrorListener.
	 */
	Response.Listener<JSONObject> refreshListener = new XuexAppListListener(this);
	/**
	 * This listener and szDateListener serve fetchCyDate and fetchSzDate; both panels use
	 * queryOdds but keep separate callbacks.
	 */
	Response.Listener<JSONObject> cyDateListener = new XuexOddsListener(this);
	Response.Listener<JSONObject> unusedListener = new XuexFirstAppListener(this);
	Response.Listener<JSONObject> szDateListener = new XuexOddsDetailListener(this);
	/**
	 * Shared error path for the overview query and both odds queries.
	 */
	Response.ErrorListener fetchErrorListener = new XuexErrorHandler(this);
	static final String LOG_TAG = XuexFrag.class.getSimpleName();
	/**
	 * Created lazily by showLoadingDialog and reused afterwards, because dismissing does not
	 * discard it.
	 */
	LoadingDialog progressDialog = null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Logger.e(LOG_TAG, "XuexFrag====onCreate");
		super.onCreate(savedInstanceState);
		// Both helpers are built from the hosting activity before initialized is set, so loadData
		// cannot pass its check without them.
		this.toolsHelper = new AccountInfo(getActivity());
		this.requestService = new ApiClient(getActivity());
		this.initialized = true;
	}
	
	/**
	   * 加载数据
	   */
		@Override
		protected void loadData() {
	        if (!initialized || !selected) {
	            //未初始化view不加载。   未对用用户可见不加载。
	            return;
	        }
	        // Each call with both flags set starts both requests again, while the receiver
	        // registration is guarded against repeats.
	        registerConnectivityReceiver();
	        fetchData();
	        fetchOverview();
	        SharedPreferences prefs = getActivity().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
	        // FIRST defaults to true, so the tip dialog shows on the first qualifying load. commit
	        // writes false synchronously before the dialog opens, so later loads skip it.
	        if(prefs.getBoolean("FIRST", true)  ){
	        	SharedPreferences.Editor edit = prefs.edit();
	        	edit.putBoolean("FIRST", false);
	        	edit.commit();
	    		showFirstRunDialog();
	    	}
	    }
		private void showFirstRunDialog(){
			TipDialog build = new TipDialog.TipDialogBuilder(getActivity()).build();
			build.show();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			Logger.e(LOG_TAG, "onCreateView");
		    View rootView = inflater.inflate(R.layout.finance_frag_xuex, container, false);
		    // The factor layouts, pie charts, time-select layouts and the four buy buttons all
		    // send their clicks to onClick.
		    this.cyFactorLayout = ((LinearLayout)rootView.findViewById(R.id.cyfactor_texrview));
			this.szFactorLayout = ((LinearLayout)rootView.findViewById(R.id.szfactor_texrview));
			this.cyPieChart = ((XuexPieChart)rootView.findViewById(R.id.cypiechart));
			this.cyPieChart.setOnClickListener(this);
			this.cyPieChart.setDrawPercent(true);
			
			this.cyBuyDownButton = ((Button)rootView.findViewById(R.id.cybuyDownNumBtn));
			this.cyBuyUpButton = ((Button)rootView.findViewById(R.id.cybuyUpNumBtn));
			this.cyTimeSelectLayout = ((LinearLayout)rootView.findViewById(R.id.cy_time_select));
			this.cyBuyUpNumView = ((TextView)rootView.findViewById(R.id.cybuyUpNumTV));
			this.cyBuyDownNumView = ((TextView)rootView.findViewById(R.id.cybuyDownNumTV));
			this.cyGettingTextView = ((TextView)rootView.findViewById(R.id.cygeting_textview));
			this.cyAppNameView=((TextView)rootView.findViewById(R.id.cy_appName));
			this.cyProfitRatioView=((TextView)rootView.findViewById(R.id.cy_profitRatio));
			this.cyPeriodsView=((TextView)rootView.findViewById(R.id.cy_periods));
			
			this.cyTimeSelectLayout.setOnClickListener(this);
			this.cyBuyDownButton.setOnClickListener(this);
			this.cyBuyUpButton.setOnClickListener(this);
			
			this.szPieChart = ((XuexPieChart)rootView.findViewById(R.id.szpiechart));
			this.szPieChart.setOnClickListener(this);
			this.szPieChart.setDrawPercent(true);
			this.szBuyDownButton = ((Button)rootView.findViewById(R.id.szbuyDownNumBtn));
			this.szBuyUpButton = ((Button)rootView.findViewById(R.id.szbuyUpNumBtn));
			this.szTimeSelectLayout = ((LinearLayout)rootView.findViewById(R.id.sz_time_select));
			//产品期号
			this.szAppNameView=((TextView)rootView.findViewById(R.id.sz_appName));
			//收盈系数
			this.szProfitRatioView=((TextView)rootView.findViewById(R.id.sz_profitRatio));
			//日期
			this.szPeriodsView=((TextView)rootView.findViewById(R.id.sz_periods));
			this.szGettingTextView = ((TextView)rootView.findViewById(R.id.szgeting_textview));
			this.szBuyUpNumView = ((TextView)rootView.findViewById(R.id.szbuyUpNumTV));
			this.szBuyDownNumView = ((TextView)rootView.findViewById(R.id.szbuyDownNumTV));
			
			
			
			this.szTimeSelectLayout.setOnClickListener(this);
			this.szBuyDownButton.setOnClickListener(this);
			this.szBuyUpButton.setOnClickListener(this);
			
			this.cyFactorLayout.setOnClickListener(this);
			this.szFactorLayout.setOnClickListener(this);
			return rootView;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			Logger.e(LOG_TAG, "XuexFrag====onActivityCreated");
		}

		@Override
		public void onClick(View v) {
			Intent intent;
			// Dispatches by view id. Any id without a case, such as the two pie charts, falls to
			// default and does nothing.
			switch (v.getId()) {
			//上证收益系数
			case R.id.szfactor_texrview:
				showSzFactorDialog();
				break;
			//创业板收益系数
			case R.id.cyfactor_texrview:
				showCyFactorDialog();
				break;
			//创业板买涨
			case R.id.cybuyUpNumBtn:

				// cy buy bundle: ProductType "0002", with biddingResult "A1" for buying up. The
				// down button differs only by "A2".
				Bundle bundle2 = new Bundle();
				bundle2.putString("ProductType", "0002");
				bundle2.putString("biddingResult", "A1");
				bundle2.putDouble("limitUnit", this.limitUnit);
				bundle2.putDouble("transactionFee", this.transactionFee);
				bundle2.putInt("minLimit", this.minLimit);
				bundle2.putInt("maxLimit", this.maxLimit);
				bundle2.putSerializable("bean", this.cyBean);
				bundle2.putSerializable("odds", this.cyOdds);
				bundle2.putSerializable("product", this.cyProduct);
				intent = new Intent(getActivity(), FinanceNxbXuexActivity.class);
				intent.putExtras(bundle2);
				startActivity(intent);
				break;
			//创业板买跌
			case R.id.cybuyDownNumBtn:
				
				Bundle bundle = new Bundle();
				bundle.putString("ProductType", "0002");
				bundle.putString("biddingResult", "A2");

				bundle.putDouble("limitUnit", this.limitUnit);
				bundle.putDouble("transactionFee", this.transactionFee);
				bundle.putInt("minLimit", this.minLimit);
				bundle.putInt("maxLimit", this.maxLimit);
				bundle.putSerializable("bean", this.cyBean);
				bundle.putSerializable("odds", this.cyOdds);
				bundle.putSerializable("product", this.cyProduct);
				intent = new Intent(getActivity(), FinanceNxbXuexActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			//创业板时间选择
			case R.id.cy_time_select:
				intent = new Intent(getActivity(),FinanceTimeSelectActivityCY.class);
				// The picker's answer comes back to onActivityResult under CYREQUESTCODE.
				startActivityForResult(intent, CYREQUESTCODE);
				break;
			//上证时间选择
			case R.id.sz_time_select:
				intent = new Intent(getActivity(),FinanceTimeSelectActivitySZ.class);
				startActivityForResult(intent, SZREQUESTCODE);
				break;
			//上证买涨
			case R.id.szbuyUpNumBtn:

				// sz uses ProductType "0001". As with cy, "A1" marks up and "A2" marks down, and
				// each bundle carries that panel's bean, odds and product plus the shared limits.
				Bundle bundle3 = new Bundle();
				bundle3.putString("ProductType", "0001");
				bundle3.putString("biddingResult", "A1");
				bundle3.putDouble("limitUnit", this.limitUnit);
				bundle3.putDouble("transactionFee", this.transactionFee);
				bundle3.putInt("minLimit", this.minLimit);
				bundle3.putInt("maxLimit", this.maxLimit);
				bundle3.putSerializable("bean", this.szBean);
				
				bundle3.putSerializable("product", this.szProduct);
				bundle3.putSerializable("odds", this.szOdds);

				intent = new Intent(getActivity(), FinanceNxbXuexActivity.class);
				intent.putExtras(bundle3);
				startActivity(intent);
				break;
			//上证买跌
			case R.id.szbuyDownNumBtn:

				Bundle bundle4 = new Bundle();
				bundle4.putString("ProductType", "0001");
				bundle4.putString("biddingResult", "A2");
				bundle4.putDouble("limitUnit", this.limitUnit);
				bundle4.putDouble("transactionFee", this.transactionFee);
				bundle4.putInt("minLimit", this.minLimit);
				bundle4.putInt("maxLimit", this.maxLimit);
				bundle4.putSerializable("bean", this.szBean);
				bundle4.putSerializable("odds", this.szOdds);
				bundle4.putSerializable("product", this.szProduct);
				intent = new Intent(getActivity(), FinanceNxbXuexActivity.class);
				intent.putExtras(bundle4);
				startActivity(intent);
				break;
			default:
				break;
			}
		}

		/**
		 * Only explains the coefficient formula, total up amount divided by total down amount, and
		 * closes through its positive button.
		 */
		private void showSzFactorDialog() {
			TripleButtonDialog.TripleButtonDialogBuilder dialog=new TripleButtonDialog.TripleButtonDialogBuilder(getActivity());
			dialog.setMessage("当期收益系数 =  当期上证买涨总金额 ÷ 当期上证买跌总金额");
			dialog.setTitle("收益系数");
			dialog.setPositiveButton("确定", new XuexDialogDismissListener(this));
			
			dialog.create().show();

		}
		/**
		 * Same as the sz dialog, but with the cy formula and its own dismiss listener class.
		 */
		private void showCyFactorDialog() {
			TripleButtonDialog.TripleButtonDialogBuilder dialog=new TripleButtonDialog.TripleButtonDialogBuilder(getActivity());
			dialog.setMessage("当期收益系数 = 当期创业板买涨总金额 ÷ 当期创业板买跌总金额");
			dialog.setTitle("收益系数");
			dialog.setPositiveButton("确定", new XuexDismissClickListener(this));
			dialog.create().show();

		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {	
			super.onActivityResult(requestCode, resultCode, data);
			String date;
		
			// Each case needs non-null data and a result code equal to its request code; otherwise
			// the panel keeps its current values.
			switch (requestCode) {
			case SZREQUESTCODE:
				if (data==null|| resultCode != 100) {
				    break;
				}
				//所选的上证期号
				date= data.getStringExtra("szdate");
				// The returned bean replaces szBean, so later sz buy bundles carry the period
				// chosen in the picker.
				szBean = (XuexBean)data.getSerializableExtra("szbean");
			    // For example, a buy-up rate of 60 and a buy-down rate of 40 give slices of 60 and
			    // 40 and the labels "60%资金买涨" and "40%资金买跌".
			    List<TitleValueColorEntity>  mEntities = new ArrayList<TitleValueColorEntity>();
				int buyUp = szBean.getBuyUpAmountRate();
				int buyDown = szBean.getBuyDownAmountRate();
					
				mEntities.add(new TitleValueColorEntity("资金买涨", buyUp, Color.parseColor("#ff9000")));
				mEntities.add(new TitleValueColorEntity("资金买跌", buyDown,Color.parseColor("#f9c88a")));
					
				if (mEntities != null && mEntities.size() > 0)
					szPieChart.setData(mEntities);
					
				szBuyUpNumView.setText(new StringBuilder().append(szBean.getBuyUpAmountRate()).append("%资金买涨").toString());
				szBuyDownNumView.setText(new StringBuilder().append(szBean.getBuyDownAmountRate()).append("%资金买跌").toString());
				// The period name gets "期" appended, and the profit ratio is turned into a string
				// and passed through NumberUtils.formatAmount.
				szAppNameView.setText(new StringBuilder().append(szBean.getAppName()).append("期").toString());
				szProfitRatioView.setText(NumberUtils.formatAmount(new StringBuilder().append(szBean.getProfitRatio()).toString()));
				// The shown date comes from the "szdate" extra, not from the bean.
				szPeriodsView.setText(date);
				break;
			case CYREQUESTCODE:
				if (data==null|| resultCode != 200) {
				    break;
				}
				android.util.Log.i("cydate", "cydate+++++++"+data.getStringExtra("cydate"));
				date= data.getStringExtra("cydate");
				// Mirrors the sz case with the "cydate" and "cybean" extras, and replaces cyBean
				// the same way.
				cyBean = (XuexBean)data.getSerializableExtra("cybean");
			    List<TitleValueColorEntity>  cyEntities = new ArrayList<TitleValueColorEntity>();
				int cyBuyUp = cyBean.getBuyUpAmountRate();
				int cyBuyDown = cyBean.getBuyDownAmountRate();
					
				cyEntities.add(new TitleValueColorEntity("资金买涨", cyBuyUp, Color.parseColor("#ff9000")));
				cyEntities.add(new TitleValueColorEntity("资金买跌", cyBuyDown,Color.parseColor("#f9c88a")));
					
				if (cyEntities != null && cyEntities.size() > 0)
					cyPieChart.setData(cyEntities);
					
				cyBuyUpNumView.setText(new StringBuilder().append(cyBean.getBuyUpAmountRate()).append("%资金买涨").toString());
				cyBuyDownNumView.setText(new StringBuilder().append(cyBean.getBuyDownAmountRate()).append("%资金买跌").toString());
				cyAppNameView.setText(new StringBuilder().append(cyBean.getAppName()).append("期").toString());
				cyProfitRatioView.setText(NumberUtils.formatAmount(new StringBuilder().append(cyBean.getProfitRatio()).toString()));
				cyPeriodsView.setText(date);
				
					break;

			default:
				break;
			}
		 }
		
	 private void fetchData()
	  {
	    // The loading dialog is requested before the practice-info query. The query still goes out
	    // when no live activity lets the dialog show.
	    showLoadingDialog();
	    this.requestService.queryPracticeInfo(this.dataListener, this.errorListener);
	 }


	  private void registerConnectivityReceiver()
	  {
	    Logger.e(LOG_TAG, "registerBroadcastReciver");
	    // The guard keeps repeated loadData calls from registering the same receiver twice;
	    // onDestroy clears the flag after unregistering.
	    if (this.receiverRegistered) {
	      return;
	    }
	    IntentFilter connectionFilter = new IntentFilter();
	    // One receiver gets connectivity changes as well as the login-success and logout
	    // broadcasts.
	    connectionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	    connectionFilter.addAction("com.mitatix.utils.broadcast.loginSuccess");
	    connectionFilter.addAction("com.mitatix.utils.broadcast.loginOut");
	    // Registered on the activity, so onDestroy unregisters through the activity as well.
	    getActivity().registerReceiver(this.connectivityReceiver, connectionFilter);
	    this.receiverRegistered = true;
	  }

	  private void fetchOverview() {
		  // The overview query opens no loading dialog, and its errors go to fetchErrorListener.
		  requestService.queryNewNiuProduct(refreshListener, fetchErrorListener);
		  
	  }
	  // called from the response listeners of this package
	  void fetchCyDate(String date)
	  {
	    // Both date queries call queryOdds with the given period and differ only in their success
	    // listener.
	    this.requestService.queryOdds(date, this.cyDateListener, this.fetchErrorListener);
	  }

	  void fetchSzDate(String date)
	  {
	    this.requestService.queryOdds(date, this.szDateListener, this.fetchErrorListener);
	  }
	  
	@Override
	public void onStart(){
		Logger.debug(LOG_TAG, "XuexFrag====onStart");
	    super.onStart();
	}
	@Override
	public void onResume(){
		Logger.debug(LOG_TAG, "XuexFrag====onResume");
	    super.onResume();
	}

	@Override
	public void onPause(){
	    Logger.debug(LOG_TAG, "XuexFrag====onPause");
	    super.onPause();
	}

	@Override
	public void onStop(){
		Logger.debug(LOG_TAG, "XuexFrag====onStop");
	    super.onStop();
	}

	@Override
	public void onDestroyView(){
		Logger.debug(LOG_TAG, "XuexFrag====onDestroyView");
	    super.onDestroyView();
	}

	@Override
	public void onDestroy(){
		Logger.debug(LOG_TAG, "XuexFrag====onDestroy");
	    // Unregistering here and not in onDestroyView keeps the receiver registered while only the
	    // view is torn down and rebuilt.
	    if (this.receiverRegistered) {
	      getActivity().unregisterReceiver(this.connectivityReceiver);
	      this.receiverRegistered = false;
	    }
	    super.onDestroy();
	}

	@Override
	public void onDetach(){
		Logger.debug(LOG_TAG, "XuexFrag====onDetach");
	    super.onDetach();
	}

	  public void showLoadingDialog()
	  {
	    Activity activity = getActivity();
	    // Without a live activity nothing is shown and loading stays unchanged.
	    if ((activity == null) || (activity.isFinishing())) {
	      return;
	    }
	    // The dialog is built once, cannot be cancelled by touches outside it, and reports
	    // cancellation to XuexCancelListener.
	    if ((this.progressDialog == null) && (getActivity() != null) && (!getActivity().isFinishing())) {
	      this.progressDialog = new LoadingDialog(getActivity());
	      this.progressDialog.setInverseBackgroundForced(false);
	      this.progressDialog.setCanceledOnTouchOutside(false);
	      this.progressDialog.setOnCancelListener(new XuexCancelListener(this));
	    }
	    if ((this.progressDialog != null) && (getActivity() != null) && (!getActivity().isFinishing()))
	      this.progressDialog.show();
	    // Set again even when the dialog was already showing.
	    this.loading = true;
	  }

	  public void dismissLoadingDialog() {
	    // The dialog is kept for reuse, and loading is cleared even when no dialog was ever
	    // created.
	    if (this.progressDialog != null) {
	      this.progressDialog.dismiss();
	    }
	    this.loading = false;
	  }
	  
	  public void showToast(String msg) {
		 // The toast is skipped while detached from an activity; 4000 is passed to ToastHelper as
		 // the duration.
		 if( getActivity()!= null){
		    ToastHelper.makeText(getActivity(), msg, 4000).setAnimationStyle(R.style.toast_anim).show();
		 }
	  }
}
