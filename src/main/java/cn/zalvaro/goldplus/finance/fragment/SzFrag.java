/*
 * Displays a product's remaining share, period, buy deadline, buy-up to buy-down odds ratio and a
 * pie chart of the two rates. It opens the purchase screen for either direction, or the asset
 * details screen. Refreshes go through refreshData, which posts message 2 to refreshHandler and
 * restarts a five-minute polling timer. Separate helper objects, each given this fragment, act as
 * the timer tasks, handler, broadcast receiver and Volley listeners. onCreate must register the
 * broadcast receiver before onDestroy unregisters it, and onResume starts a 400 ms ticker that
 * onDestroy cancels.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.ui.FinanceBuyNxbActivityActivity;
import cn.zalvaro.goldplus.me.ui.MeNXBAssetsDetailsActivity;

import com.android.volley.Response;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.chart.entity.TitleValueColorEntity;
import com.mitatix.utils.diy.chart.view.PieChart;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

public class SzFrag extends Fragment implements View.OnClickListener {
	static final String TAG = SzFrag.class.getSimpleName();
	static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	Button imageBtn;
	Button buyUpBtn, buyDownBtn;
	TextView surplusShareTv, modulsTv, modulsTv1, buyUpNumTv,
			buyDownNumTv;
	private TextView timeTv;
	TextView stopTimeTv;
	ImageView middleImage, downImage;

	ProductBean product;
	OddsBean odds;

	RelativeLayout floatLayout;

	AccountInfo userPrefs;
	ApiClient requester;
	boolean initialized = false;
	/**
	 * Cleared by updateView once the remaining share reaches "0".
	 */
	boolean buyEnabled = false;
	/**
	 * Tracks whether the loading dialog was last shown or hidden. It is set even when the dialog
	 * could not be created.
	 */
	boolean loadingShown = false;

	PieChart pieChart;
	LoadingDialog loadingDialog = null;

	boolean hasPendingOdds;
	private View lineView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.e(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// Both helpers are built from the host activity, so this needs the fragment to be
		// attached, which is true by onCreate.
		userPrefs = new AccountInfo(getActivity());
		requester = new ApiClient(getActivity());
		// Registered here against the activity and unregistered in onDestroy, so it stays active
		// while the fragment exists, even when its view is destroyed.
		registerConnectionReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.e(TAG, "onCreateView");

		View rootView = inflater.inflate(R.layout.finance_frag_nxb, container,
				false);
		pieChart = (PieChart) rootView.findViewById(R.id.piechart);
		pieChart.setDrawPercent(true);
		surplusShareTv = (TextView) rootView.findViewById(R.id.surplusShareTv);
		buyUpBtn = (Button) rootView.findViewById(R.id.buyUpNumBtn);
		buyUpNumTv = (TextView) rootView.findViewById(R.id.buyUpNumTv);
		buyDownBtn = (Button) rootView.findViewById(R.id.buyDownNumBtn);
		buyDownNumTv = (TextView) rootView.findViewById(R.id.buyDownNumTv);
		stopTimeTv = (TextView) rootView.findViewById(R.id.tvStopTime);
		timeTv = (TextView) rootView.findViewById(R.id.tvTime);
		modulsTv = (TextView) rootView.findViewById(R.id.tvModuls);
		modulsTv1 = (TextView) rootView.findViewById(R.id.tvModuls1);
		imageBtn = (Button) rootView.findViewById(R.id.btnImage);
		middleImage = (ImageView) rootView.findViewById(R.id.imgmiddle);
		downImage = (ImageView) rootView.findViewById(R.id.imgdown);

		floatLayout = (RelativeLayout) rootView.findViewById(R.id.rlFloat);
		lineView=rootView.findViewById(R.id.view_line);
		pieChart.setOnClickListener(this);
		buyUpBtn.setOnClickListener(this);
		buyDownBtn.setOnClickListener(this);
		imageBtn.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.e(TAG, "onActivityCreated");
	}

	/**
	 * Always dismisses the loading dialog first, so a response ends the spinner even when product
	 * is still null and nothing else changes.
	 */
	final void updateView() {
		hideLoading();
		if (product != null) {
			// Only disables buying when the share runs out. Nothing in this method turns the
			// buttons back on when a later refresh reports share left again.
			if (product.getLeftLimit().equals("0")) {
				buyUpBtn.setEnabled(false);
				buyDownBtn.setEnabled(false);
				buyEnabled = false;
			}

			surplusShareTv.setText(NumberUtils.formatAmount(product.getLeftLimit()));
			
			timeTv.setText(product.getPeriods() + "期");
			stopTimeTv.setText(product.getBuyExpiredTime() + "截止");
			lineView.setVisibility(View.VISIBLE);
			modulsTv.setVisibility(View.VISIBLE);
			modulsTv1.setVisibility(View.GONE);
			stopTimeTv.setVisibility(View.VISIBLE);

			if (odds == null) {
				modulsTv.setText("--");
			} else {
				// A zero on either side shows "--" instead of dividing by zero or showing a zero
				// ratio.
				if (odds.getBuyUpAmount() == 0 || odds.getBuyDownAmount() == 0) {
					modulsTv.setText("--");
				} else {

					// ratio of buy-up to buy-down amount, two decimals
					double ammount = (double) odds.getBuyUpAmount()
							/ (double) odds.getBuyDownAmount();
					// Example: buy-up 1 and buy-down 200 give 0.005, shown as "<0.01". Buy-up
					// 100000 and buy-down 50 give 2000, shown as ">1000". Buy-up 300 and buy-down
					// 200 give 1.5, formatted as "1.50".
					if (ammount < 0.01 || ammount == 0.01) {
						modulsTv.setText("<0.01");
					} else if (ammount > 999.99) {
						modulsTv.setText(">1000");
					} else {
						DecimalFormat df = new DecimalFormat("0.00");
						modulsTv.setText(df.format(ammount));
					}
				}

				// The head-counts and pie chart are only refreshed when odds exist, so a null odds
				// keeps whatever the chart showed before.
				buyUpNumTv.setText("已有" + odds.getBuyUpNum() + "人申购");
				buyDownNumTv.setText("已有" + odds.getBuyDownNum() + "人申购");

				/**
				 * 绘制饼状图
				 */
				List<TitleValueColorEntity> listData = new ArrayList<TitleValueColorEntity>();
				// The slices come from the server-side rates rather than the amounts used for the
				// ratio above, so the chart and ratio can differ.
				float firstValue = odds.getBuyUpRate();
				float secondValue = odds.getBuyDownRate();
				listData.add(new TitleValueColorEntity("资金买涨", firstValue,
						Color.parseColor("#ff9000")));
				listData.add(new TitleValueColorEntity("资金买跌", secondValue,
						Color.parseColor("#ffb658")));
				if (listData != null && listData.size() > 0) {
					pieChart.setData(listData);
				}

			}
		}
	}

	@Override
	public void onClick(View view) {
		// Both buy buttons send the same product type "0001" and differ only in upOrDown, "A1" for
		// up and "A2" for down. The current product and odds go along as Serializable extras and
		// may still be null if no data has loaded yet.
		if (view.getId() == R.id.buyUpNumBtn) {
			Bundle bundle = new Bundle();
			bundle.putString("prodTypeId", "0001");
			bundle.putString("upOrDown", "A1");
			bundle.putSerializable("product", product);
			bundle.putSerializable("odds", odds);
			Intent intent = new Intent(getActivity(),
					FinanceBuyNxbActivityActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);

		} else if (view.getId() == R.id.buyDownNumBtn) {
			Bundle bundle = new Bundle();
			bundle.putString("prodTypeId", "0001");
			bundle.putString("upOrDown", "A2");
			bundle.putSerializable("product", product);
			bundle.putSerializable("odds", odds);
			Intent intent = new Intent(getActivity(),
					FinanceBuyNxbActivityActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);

		} else if (view.getId() == R.id.piechart) {
			refreshData();
		} else if (view.getId() == R.id.btnImage) {
			startActivity(new Intent(getActivity(),
					MeNXBAssetsDetailsActivity.class));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.e(TAG, "setUserVisibleHint.isVisibleToUser=" + isVisibleToUser);
		// Each time the page becomes visible it refreshes, so switching tabs back reloads data.
		if (isVisibleToUser) {
			refreshData();
		}
	}

	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		Logger.e(TAG, "onResume");
		// The ticker only starts if none exists. Because stopTicker cancels without clearing the
		// field, a cancelled timer is never replaced after onDestroy.
		startTicker();

		super.onResume();
	}

	@Override
	public void onPause() {
		Logger.e(TAG, "onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		Logger.e(TAG, "onStop");
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Logger.e(TAG, "onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Logger.e(TAG, "onDestroy");
		stopTicker();
		stopPolling();
		// Must match the registration in onCreate, and relies on the fragment still being attached
		// at this point.
		getActivity().unregisterReceiver(connectionReceiver);
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		Logger.e(TAG, "onDetach");
		super.onDetach();
	}

	public void showLoading() {
		Activity act = getActivity();
		// Skips the dialog when detached or the activity is closing, since a dialog needs a live
		// window.
		if (act == null || act.isFinishing()) {
			return;
		}
		// The dialog is created once and reused. Its cancel listener receives this fragment so
		// cancelling can act on it.
		if (loadingDialog == null && (getActivity() != null)
				&& (!getActivity().isFinishing())) {
			loadingDialog = new LoadingDialog(getActivity());
			loadingDialog.setInverseBackgroundForced(false);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog
					.setOnCancelListener(new SzCancelListener(this));
		}

		if (loadingDialog != null && (getActivity() != null)
				&& (!getActivity().isFinishing())) {
			loadingDialog.show();
		}
		loadingShown = true;
	}

	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingShown = false;
	}

	public void showToast(String msg) {
		if (getActivity() != null) {
			// Shows for 4000 ms, and only while attached, so late responses after detach produce
			// no toast.
			ToastHelper.makeText(getActivity(), msg, 4000)
					.setAnimationStyle(R.style.toast_anim).show();
		}

	}

	final void refreshData() {
		// The handler receives message 2, and polling is rescheduled at the same time.
		refreshHandler.sendEmptyMessage(2);
		startPolling();
	}

	void requestProduct(String priceType) {
		// Sends the odds query with oddsListener for success and errorListener for failure.
		requester.queryOdds(priceType, oddsListener, errorListener);
	}

	/**
	 * 注册网络切换广播接收
	 */
	private void registerConnectionReceiver() {
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Besides connectivity changes, login and logout broadcasts reach the same receiver.
		filter.addAction("com.mitatix.utils.broadcast.loginSuccess");
		filter.addAction("com.mitatix.utils.broadcast.loginOut");
		getActivity().registerReceiver(connectionReceiver, filter);
	}

	private void startPolling() {
		// Stopping first means repeated calls reset the countdown instead of stacking timers.
		// After this the null check below always passes.
		stopPolling();
		if (pollTimer == null) {
			pollTimer = new Timer();
			// First run after 300000 ms (five minutes), then every five minutes until stopPolling
			// or onDestroy.
			pollTimer.schedule(new SzRefreshTask(this), 300000L,
					300000L);
		}
	}

	private void stopPolling() {
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
	}

	private void startTicker() {
		if (tickerTimer == null) {
			tickerTimer = new Timer();
			// Starts immediately and fires every 400 ms on the timer's own thread, not the UI
			// thread.
			tickerTimer.schedule(new SzBlinkTask(this), 0L,
					400L);
		}
	}

	private void stopTicker() {
		if (tickerTimer != null) {

			tickerTimer.cancel();
		}
	}

	// polling timer
	Timer pollTimer;
	/**
	 * Created with the fragment, so refreshData can post to it even before a view exists.
	 */
	Handler refreshHandler = new SzBlinkHandler(this);

	Timer tickerTimer;

	private BroadcastReceiver connectionReceiver = new SzNetworkReceiver(this);

	int retryCount = 0;

	Response.Listener<JSONObject> productListener = new SzOddListListener(this);

	Response.Listener<JSONObject> oddsListener = new SzProductListener(this);

	Response.Listener<JSONObject> oddsUpdateListener = new SzInterestListener(this);

	/**
	 * 错误监听
	 */
	Response.ErrorListener errorListener = new SzProductErrorListener(this);
	/**
	 * 利率错误监听
	 */
	Response.ErrorListener oddsErrorListener = new SzToastErrorListener(this);

	/**
	 * Uses queryCurrentInterest with its own success and error listeners, separate from the odds
	 * query in requestProduct.
	 */
	protected void requestOdds(String priceType) {
		requester.queryCurrentInterest(priceType, oddsUpdateListener,
				oddsErrorListener);
	}

}
