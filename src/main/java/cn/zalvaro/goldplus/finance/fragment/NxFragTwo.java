/*
 * Shows two parallel up/down purchase panels, one for 创业板 (fields prefixed cy) and one for 上证
 * (prefixed sz), each with remaining quota, period name, deadline, a coefficient and a pie chart
 * of buy-up versus buy-down share. loadData2 sends the product request to cyLoadListener and, only
 * for a logged-in user, the interest request to szLoadListener. fetchCyOdds and fetchSzOdds send
 * odds requests to the odds listeners. Every listener object is built with this fragment, and
 * updateCyView and updateSzView render whatever the product and odds fields hold when they run.
 * The receiver registered in onCreate must be unregistered in onDestroy on the same activity.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.discover.ui.BaseFragment;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.ui.FinanceBuyNxbActivityActivity;
import cn.zalvaro.goldplus.me.newassetsui.NewMeNXBActivity;

import com.android.volley.Response;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.chart.entity.TitleValueColorEntity;
import com.mitatix.utils.diy.chart.view.NxPieChart;
import com.mitatix.utils.api.ApiClient;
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

/**
 * Every cy field or method has an sz counterpart with the same role, so a change to one panel
 * usually has to be made in the other.
 */
public class NxFragTwo extends BaseFragment implements View.OnClickListener {

	static final String TAG = NxFragTwo.class.getSimpleName();

	/**
	 * 创业板
	 */
	boolean cyRefreshing = false;
	/**
	 * Cleared by updateCyView when the product's left limit is exactly "0"; nothing shown sets it
	 * back to true.
	 */
	boolean cyBuyEnabled = false;

	/**
	 * 上证
	 */
	boolean szRefreshing = false;
	boolean szBuyEnabled = false;

	/**
	 * Each listener is built with a reference to this fragment, so it can read and write the
	 * package-visible product, odds and view fields.
	 */
	Response.Listener<JSONObject> cyLoadListener = new NxProductListener(this);
	Response.Listener<JSONObject> szLoadListener = new NxInterestListener(this);

	Response.Listener<JSONObject> cyOddsListener = new NxOddListListener(this);
	Response.Listener<JSONObject> szOddsListener = new NxOddResponseListener(this);
	/**
	 * loadErrorListener receives failures from the product, interest and both odds requests sent
	 * in this class.
	 */
	Response.ErrorListener loadErrorListener = new NxProductErrorListener(this);
	Response.ErrorListener secondErrorListener = new NxToastErrorListener(this);

	// 网络状态及登录状态Broadcast
	private BroadcastReceiver connectivityReceiver = new NxNetworkReceiver(this);

	/**
	 * Set true by showLoading and false by hideLoading; it is set even when the dialog could not
	 * be shown.
	 */
	boolean dialogShowing = false;
	static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	RelativeLayout grossLayout;
	/**
	 * 创业板
	 */
	Timer cyTimer;
	TextView cyGetView;
	TextView cySurplusShareView;// 当期可购余额
	private TextView cyTimeView;
	TextView cyModulsView;
	TextView cyProblemView;
	TextView cyStopTimeView;
	TextView cyRealIncomeView;
	private TextView cyCoefficientView;
	private LinearLayout cyFactorLayout;
	private LinearLayout cyDecorateBigLayout;
	private LinearLayout cyDecorateSmallLayout;
	Button cyBuyUpButton;
	Button cyBuyDownButton;

	private TextView cyBuyUpNumView;
	private TextView cyBuyDownNumView;

	/**
	 * 上证
	 */
	Timer szTimer;
	TextView szGetView;
	TextView szSurplusShareView;
	private TextView szTimeView;
	TextView szModulsView;
	TextView szProblemView;
	private TextView szCoefficientView;
	TextView szStopTimeView;
	private LinearLayout szFactorLayout;
	private LinearLayout szDecorateBigLayout;
	private LinearLayout szDecorateSmallLayout;
	Button szBuyUpButton;
	Button szBuyDownButton;
	private TextView szBuyUpNumView;
	private TextView szBuyDownNumView;

	private NxPieChart cyPieChart;
	private NxPieChart szPieChart;

	AccountInfo userSession;
	ApiClient requestService;

	// Loading progress dialog.
	LoadingDialog progressDialog = null;

	boolean loaded;

	ProductBean cyProduct;
	ProductBean szProductCache;

	ProductBean szProduct;
	OddsBean cyOdds;
	OddsBean szOdds;

	/**
	 * 自定义线条
	 */

	View lineView;
	View lineViewView;
	private String appId;

	/**
	 * The session and API client are created before any view, because loadData2 and onClick both
	 * rely on them; the receiver needs an attached activity, which getActivity supplies here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.e(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		userSession = new AccountInfo(getActivity());
		requestService = new ApiClient(getActivity());
		registerReceiver7();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.e(TAG, "onCreateView");

		View rootView = inflater.inflate(R.layout.finance_frag_nxb_two,
				container, false);
		/**
		 * 自定义线条
		 */

		lineView = (View) rootView.findViewById(R.id.line_view);
		lineViewView = (View) rootView.findViewById(R.id.line_view_view);
		cyCoefficientView = (TextView) rootView.findViewById(R.id.cy_xishu);// 创业板
		szCoefficientView = (TextView) rootView.findViewById(R.id.sz_xishu);// 上证
		cyProblemView = (TextView) rootView.findViewById(R.id.cy_wenti);// 创业板
		szProblemView = (TextView) rootView.findViewById(R.id.sz_wenti);// 上证
		// Both help views start with the red icon; updateCyView and updateSzView swap it for the
		// blue one when buy-down money leads.
		cyProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.iocnred_xxhdpi, 0);
		szProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.iocnred_xxhdpi, 0);
		/**
		 * 创业板背景切换
		 */
		cyDecorateBigLayout = (LinearLayout) rootView
				.findViewById(R.id.cy_decorate_Line_big);
		cyDecorateSmallLayout = (LinearLayout) rootView
				.findViewById(R.id.cy_decorate_Line_small);
		/**
		 * 上证背景切换
		 */
		szDecorateBigLayout = (LinearLayout) rootView
				.findViewById(R.id.sz_decorate_Line_big);
		szDecorateSmallLayout = (LinearLayout) rootView
				.findViewById(R.id.sz_decorate_Line_small);

		cyBuyUpNumView = (TextView) rootView.findViewById(R.id.cybuyUpNumTV);
		cyBuyDownNumView = (TextView) rootView
				.findViewById(R.id.cybuyDownNumTV);
		cyPieChart = (NxPieChart) rootView.findViewById(R.id.cypiechart);
		// The pie charts percentages are drawn on the chart itself.
		cyPieChart.setOnClickListener(this);
		cyPieChart.setDrawPercent(true);
		cyFactorLayout = (LinearLayout) rootView
				.findViewById(R.id.cyfactor_texrview);
		szFactorLayout = (LinearLayout) rootView
				.findViewById(R.id.szfactor_texrview);
		grossLayout = (RelativeLayout) rootView.findViewById(R.id.gross_Rel);

		cySurplusShareView = (TextView) rootView
				.findViewById(R.id.cysurplusShareTv);
		cyBuyUpButton = (Button) rootView.findViewById(R.id.cybuyUpNumBtn);
		cyBuyDownButton = (Button) rootView.findViewById(R.id.cybuyDownNumBtn);
		cyStopTimeView = (TextView) rootView.findViewById(R.id.cytvStopTime);
		cyTimeView = (TextView) rootView.findViewById(R.id.cytvTime);
		cyModulsView = (TextView) rootView.findViewById(R.id.cytvModuls);
		cyGetView = (TextView) rootView.findViewById(R.id.cyget_texview);
		cyRealIncomeView = (TextView) rootView
				.findViewById(R.id.real_income_textview);
		// The factor rows open the coefficient help dialogs, and the totals row opens the asset
		// screen or the login screen.
		cyFactorLayout.setOnClickListener(this);
		szFactorLayout.setOnClickListener(this);
		grossLayout.setOnClickListener(this);

		cyBuyUpButton.setOnClickListener(this);
		cyBuyDownButton.setOnClickListener(this);

		szPieChart = (NxPieChart) rootView.findViewById(R.id.szpiechart);
		szPieChart.setOnClickListener(this);
		szPieChart.setDrawPercent(true);

		szSurplusShareView = (TextView) rootView
				.findViewById(R.id.szsurplusShareTv);
		szBuyUpButton = (Button) rootView.findViewById(R.id.szbuyUpNumBtn);
		szBuyDownButton = (Button) rootView.findViewById(R.id.szbuyDownNumBtn);
		szStopTimeView = (TextView) rootView.findViewById(R.id.sztvStopTime);
		szTimeView = (TextView) rootView.findViewById(R.id.sztvTime);
		szModulsView = (TextView) rootView.findViewById(R.id.sztvModuls);

		szGetView = (TextView) rootView.findViewById(R.id.szget_textview);
		szBuyUpNumView = (TextView) rootView
				.findViewById(R.id.szbuyUpNumTV);
		szBuyDownNumView = (TextView) rootView
				.findViewById(R.id.szbuyDownNumTV);
		szBuyUpButton.setOnClickListener(this);
		szBuyDownButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	protected void loadData() {
		// Delegates to loadData2, which holds the request logic.
		loadData2();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gross_Rel:

			// A logged-in user goes to the NXB asset screen; anyone else is sent to login first.
			if (userSession.isLoggedIn()) {
				Intent intent = new Intent(getActivity(), NewMeNXBActivity.class);
				startActivity(intent);

			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}

			break;

		/**
		 * 创业板因子
		 */
		case R.id.cyfactor_texrview:
			showCyRateDialog();
			break;

		/**
		 * 创业板买涨
		 */
		case R.id.cybuyUpNumBtn:
			// prodTypeId "0002" marks the cy product, and "A1" comes from the buy-up button ("A2"
			// from buy-down). The product and odds passed are whatever the last responses left in
			// the fields, which may still be null if no response has arrived.
			Bundle cyupBundle = new Bundle();
			cyupBundle.putString("prodTypeId", "0002");
			cyupBundle.putString("upOrDown", "A1");
			cyupBundle.putSerializable("product", cyProduct);
			cyupBundle.putSerializable("odds", cyOdds);
			Intent cyupIntent = new Intent(getActivity(),
					FinanceBuyNxbActivityActivity.class);
			cyupIntent.putExtras(cyupBundle);
			startActivity(cyupIntent);
			break;
		/**
		 * 创业板买跌
		 */
		case R.id.cybuyDownNumBtn:
			Bundle downBundle = new Bundle();
			downBundle.putString("prodTypeId", "0002");
			downBundle.putString("upOrDown", "A2");
			downBundle.putSerializable("product", cyProduct);
			downBundle.putSerializable("odds", cyOdds);
			Intent cydownIntent = new Intent(getActivity(),
					FinanceBuyNxbActivityActivity.class);
			cydownIntent.putExtras(downBundle);
			startActivity(cydownIntent);
			break;
		/**
		 * 上证因子
		 */
		case R.id.szfactor_texrview:
			showSzRateDialog();
			break;
		/**
		 * 上证买涨
		 */
		case R.id.szbuyUpNumBtn:
			 // Same as the cy buttons but with prodTypeId "0001"; only this buy-up case also
			 // passes appId.
			 Bundle szupBundle = new Bundle();
			 szupBundle.putString("prodTypeId", "0001");
			 szupBundle.putString("upOrDown", "A1");
			 szupBundle.putSerializable("product",szProduct);
			 szupBundle.putString("appId", appId);
			 szupBundle.putSerializable("odds", szOdds);
			 Intent szupIntent = new Intent(getActivity(),
			 FinanceBuyNxbActivityActivity.class);
			 szupIntent.putExtras(szupBundle);
			 startActivity(szupIntent);
			break;
		/**
		 * 上证买跌
		 */
		case R.id.szbuyDownNumBtn:
			Bundle szdownBundle = new Bundle();
			szdownBundle.putString("prodTypeId", "0001");
			szdownBundle.putString("upOrDown", "A2");
			szdownBundle.putSerializable("product",szProduct);
			szdownBundle.putSerializable("odds", szOdds);
			 Intent szdwonIntent = new Intent(getActivity(),
			 FinanceBuyNxbActivityActivity.class);
			 szdwonIntent.putExtras(szdownBundle);
			 startActivity(szdwonIntent);
			break;
		}
	}

	private void showSzRateDialog() {
		TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(getActivity());

		// The message says the real-time coefficient is the period's total buy-up amount divided
		// by its total buy-down amount.
		builder.setMessage(
				"实时收益系数=当期上证实时买涨总金额÷当期上证实时买跌总金额");
		builder.setTitle("收益系数");
		builder.setPositiveButton("确定", new NxDismissClickListener(this));
		builder.create().show();
	}

	private void showCyRateDialog() {
		TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(getActivity());

		builder.setMessage("实时收益系数=当期创业板实时买涨总金额÷当期创业板实时买跌总金额");
		builder.setTitle("收益系数");
		builder.setPositiveButton("确定", new NxConfirmClickListener(this));
		builder.create().show();
	}

	/**
	 * The product request is always sent; the interest request is skipped for a logged-out user,
	 * so szProduct and szOdds then keep their earlier values.
	 */
	final void loadData2() {
		// 请求产品详情
		requestService.queryNewNiuProduct(cyLoadListener, loadErrorListener);
		if (userSession.isLoggedIn()) {
			loadSzOdds();
		}

	}

	private void loadSzOdds() {
		requestService.queryNiuInterest(szLoadListener, loadErrorListener);
	}

	/**
	 * Hides the loading dialog before anything else, even when cyProduct is null and nothing is
	 * drawn.
	 */
	final void updateCyView() {
		hideLoading();
		if (cyProduct != null) {
			// Only the exact string "0" disables buying; any other quota leaves the buttons as
			// they are.
			if (cyProduct.getLeftLimit().equals("0")) {
				cyBuyUpButton.setEnabled(false);
				cyBuyDownButton.setEnabled(false);
				cyBuyEnabled = false;
			}
			cySurplusShareView.setText(NumberUtils.formatAmount(cyProduct.getLeftLimit()));
			cyTimeView.setText(cyProduct.getAppName() + "期");
			cyStopTimeView.setText(cyProduct.getBuyExpiredTime() + "截止");
			/**
			 * 创业板
			 */
			cyModulsView.setVisibility(View.VISIBLE);
			cyGetView.setVisibility(View.GONE);
			cyStopTimeView.setVisibility(View.VISIBLE);
			// With no odds yet, the coefficient shows "--" with the decorative backgrounds, and
			// the percentages and pie chart are left unchanged.
			if (cyOdds == null) {
				cyModulsView.setText("--");
				cyDecorateSmallLayout.setVisibility(View.VISIBLE);
				cyDecorateBigLayout.setVisibility(View.VISIBLE);
			} else {
				// If either side has no money, e.g. up 5000 and down 0, the coefficient shows
				// "--". The percentages and pie chart below are still drawn from cyOdds.
				if (cyOdds.getBuyUpAmount() == 0 || cyOdds.getBuyDownAmount() == 0) {
					cyModulsView.setText("--");
					cyDecorateBigLayout.setVisibility(View.VISIBLE);
					cyDecorateSmallLayout.setVisibility(View.VISIBLE);
				} else {
					double leverRate = cyOdds.getOdds();
					/**
					 * 背景图取消
					 */
					cyDecorateBigLayout.setVisibility(View.GONE);
					cyDecorateSmallLayout.setVisibility(View.GONE);
					// Values at or below 0.01 show "<0.01", anything above 9.99 shows ">10", and
					// the rest use two decimals. For example 0.01 gives "<0.01", 9.995 gives
					// ">10", and 1.5 gives "1.50".
					if (leverRate < .01 || leverRate == .01) {
						cyModulsView.setText("<0.01");
					} else if (leverRate > 9.99) {
						cyModulsView.setText(">10");
					} else {
						cyModulsView.setText(new DecimalFormat("0.00")
								.format(leverRate));
					}
				}
				List<TitleValueColorEntity> nodes = new ArrayList<TitleValueColorEntity>();

				float uValue = cyOdds.getBuyUpRate();
				float dValue = cyOdds.getBuyDownRate();
				cyBuyUpNumView.setText(""+ cyOdds.getBuyUpRate() + "%资金买涨");
				cyBuyDownNumView.setText(""+ cyOdds.getBuyDownRate() + "%资金买跌");
				// Colour follows the majority: a buy-down share of 60 turns the coefficient blue,
				// and a share of exactly 50 or less keeps it orange.
				if (dValue > 50) {
					cyModulsView.setTextColor(Color.parseColor("#3ebff0"));
					cyCoefficientView.setTextColor(Color.parseColor("#3ebff0"));
					cyProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.blue_1, 0);
				} else {
					cyModulsView.setTextColor(Color.parseColor("#ff6000"));
					cyCoefficientView.setTextColor(Color.parseColor("#ff6000"));
					cyProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.iocnred_xxhdpi, 0);
				}

				// The slice colours match the text colours above, orange for buy-up and blue for
				// buy-down.
				nodes.add(new TitleValueColorEntity("资金买涨", uValue, Color
						.parseColor("#ff6000")));
				nodes.add(new TitleValueColorEntity("资金买跌", dValue, Color
						.parseColor("#3ebff0")));

				if (nodes != null && nodes.size() > 0) {
					cyPieChart.setData(nodes);
				}
			}
		}
	}

	// 异步接口

	void fetchCyOdds(String productId) {
		// The answer goes to cyOddsListener and any failure to the shared loadErrorListener.
		requestService.queryOdds(productId, cyOddsListener, loadErrorListener);
	}

	void fetchSzOdds(String productId) {
		// Same request as fetchCyOdds, but its answer is routed to szOddsListener so it fills the
		// sz panel.
		requestService.queryOdds(productId, szOddsListener, loadErrorListener);
	}

	/**
	 * Mirrors updateCyView for the sz panel, with the same "0" quota rule, the same coefficient
	 * thresholds and the same 50 percent colour rule.
	 */
	final void updateSzView() {
		hideLoading();
		if (szProduct != null) {
			if (szProduct.getLeftLimit().equals("0")) {
				szBuyUpButton.setEnabled(false);
				szBuyDownButton.setEnabled(false);
				szBuyEnabled = false;
			}
			szSurplusShareView.setText(NumberUtils.formatAmount(szProduct.getLeftLimit()));
			szTimeView.setText(szProduct.getAppName() + "期");
			szStopTimeView.setText(szProduct.getBuyExpiredTime() + "截止");
			/**
			 * 上证
			 */
			szGetView.setVisibility(View.GONE);
			szModulsView.setVisibility(View.VISIBLE);
			if (szOdds == null) {
				szDecorateBigLayout.setVisibility(View.VISIBLE);
				szDecorateSmallLayout.setVisibility(View.VISIBLE);
				szModulsView.setText("--");
			} else {
				// An sz panel with odds but a zero amount on either side keeps its backgrounds and
				// shows "--", yet still draws its percentages and chart.
				if ( szOdds.getBuyUpAmount() == 0
						|| szOdds.getBuyDownAmount() == 0) {
					szDecorateBigLayout.setVisibility(View.VISIBLE);
					szDecorateSmallLayout.setVisibility(View.VISIBLE);
					szModulsView.setText("--");
				} else {
					double leverRate = szOdds.getOdds();
					/**
					 * 背景图取消
					 */
					szDecorateBigLayout.setVisibility(View.GONE);
					szDecorateSmallLayout.setVisibility(View.GONE);
					if (leverRate < .01 || leverRate == .01) {
						szModulsView.setText("<0.01");
					} else if (leverRate > 9.99) {
						szModulsView.setText(">10");
					} else {
						szModulsView.setText(new DecimalFormat("0.00")
								.format(leverRate));
					}
				}
				List<TitleValueColorEntity> nodes = new ArrayList<TitleValueColorEntity>();

				float uValue = szOdds.getBuyUpRate();
				float dValue = szOdds.getBuyDownRate();
				szBuyUpNumView.setText(""+ szOdds.getBuyUpRate() + "%资金买涨");
				szBuyDownNumView.setText(""+ szOdds.getBuyDownRate() + "%资金买跌");
				if (dValue > 50) {
					szModulsView.setTextColor(Color.parseColor("#3ebff0"));
					szCoefficientView.setTextColor(Color.parseColor("#3ebff0"));
					szProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.blue_1, 0);
				} else {
					szModulsView.setTextColor(Color.parseColor("#ff6000"));
					szCoefficientView.setTextColor(Color.parseColor("#ff6000"));
					szProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.iocnred_xxhdpi, 0);
				}

				nodes.add(new TitleValueColorEntity("资金买涨", uValue, Color
						.parseColor("#ff6000")));
				nodes.add(new TitleValueColorEntity("资金买跌", dValue, Color
						.parseColor("#3ebff0")));

				if (nodes != null && nodes.size() > 0) {
					szPieChart.setData(nodes);
				}
			}
		}
	}

	/**
	 * 网络状态及登录状态广播BroadcastReceiver注册
	 */

	private void registerReceiver7() {
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("com.mitatix.utils.broadcast.loginSuccess");
		filter.addAction("com.mitatix.utils.broadcast.loginOut");
		getActivity().registerReceiver(connectivityReceiver, filter);
	}

	@Override
	public void onPause() {
		Logger.e(TAG, "onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		Logger.e(TAG, "onResume");
		super.onResume();
	}

	@Override
	public void onDestroy() {
		Logger.e(TAG, "onDestroy");
		// Pairs with registerReceiver7 from onCreate; without it the activity would keep a
		// receiver that points at a destroyed fragment.
		getActivity().unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {

		Logger.e(TAG, "onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onStop() {
		Logger.e(TAG, "onStop");
		super.onStop();
	}

	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}

	/**
	 * Builds the dialog only once and reuses it after that. Touching outside does not cancel it,
	 * and a cancel goes to NxCancelListener. It is shown only while the activity exists and is not
	 * finishing.
	 */
	public void showLoading() {

		if (progressDialog == null && getActivity() != null
				&& !getActivity().isFinishing()) {
			progressDialog = new LoadingDialog(getActivity());
			progressDialog.setInverseBackgroundForced(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new NxCancelListener(this));
		}
		if (progressDialog != null && getActivity() != null
				&& !getActivity().isFinishing()) {
			progressDialog.show();
		}
		dialogShowing = true;

	}

	public void hideLoading() {

		// Safe to call before showLoading ever ran, since a dialog that was never created is
		// simply skipped.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		dialogShowing = false;

	}

	public void showToast(String message) {
		// Does nothing once the fragment is detached. Otherwise it shows the message with a 4000
		// duration and the toast_anim style.
		if (getActivity() != null) {
			ToastHelper.makeText(getActivity(), message,
					4000).setAnimationStyle(R.style.toast_anim)
					.show();
		}
	}

}
