/*
 * Support-library Fragment for an up-or-down product period: it shows the remaining limit, period,
 * deadline, an up/down amount ratio, participant counts and a pie chart of up versus down rates.
 * Data comes back through Volley listener objects built with this fragment and stored in fields,
 * and each later view update goes through updateView, which reads the product and odds fields.
 * refreshOdds posts message 2 to the handler and restarts a five-minute timer, and it runs
 * whenever the fragment becomes visible to the user or the pie chart is tapped. onCreate registers
 * a broadcast receiver on the host activity for connectivity and two login actions, and onDestroy
 * cancels both timers and unregisters the receiver.
 */
package cn.zalvaro.goldplus.finance.fragment;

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
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.chart.entity.TitleValueColorEntity;
import com.mitatix.utils.diy.chart.view.PieChart;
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

public class CyFrag extends Fragment implements View.OnClickListener {
    static final String TAG = CyFrag.class.getSimpleName();
    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    TextView surplusShareTv;
    Button buyUpButton;
    TextView stopTimeTv;
    TextView buyUpNumTv;
    Button buyDownButton;
    TextView buyDownNumTv;
    RelativeLayout floatLayout;
    Button assetsButton;
    TextView secondaryTv;
    ImageView middleImage;
    ImageView downImage;
    private TextView timeTv;
    private View lineView;
    PieChart pieChart;
    ProductBean product;
    OddsBean odds;
    AccountInfo helper;
    ApiClient requestManager;

    /**
     * Drives the pie animation: created in onResume and fired every 400 ms.
     */
    Timer pieTimer;
    /**
     * Periodic refresh timer; only startOddsTimer and stopOddsTimer replace or clear it.
     */
    Timer oddsTimer;
    long lastUpdateTime;
    TextView buyRatioTv;
    boolean paused;
    boolean flagA = false;
    boolean flagB = false;
    int retryCount = 0;
    boolean loading = false;
    LoadingDialog loadingDialog = null;

    Handler handler = new CyStateHandler(this);

    Response.Listener<JSONObject> oddsListener = new CyProductListener(this);

    /**
     * Handles the result of requestProductDetail's queryOdds call; the field names are used as
     * they stand.
     */
    Response.Listener<JSONObject> productListener = new CyOddsListener(this);

    Response.ErrorListener productErrorListener = new CyErrorListener(this);

    private BroadcastReceiver connectivityReceiver = new CyNetworkReceiver(this);

    /**
     * Handles the result of requestOdds' queryCurrentInterest call, with oddsErrorListener for
     * failures.
     */
    Response.Listener<JSONObject> oddsResponseListener = new CyInterestListener(this);

    Response.ErrorListener oddsErrorListener = new CyOddsErrorListener(this);

    /**
     * Runs after the fragment is attached, so getActivity() gives the host used for the account
     * helper, the API client and receiver registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        helper = new AccountInfo(getActivity());
        requestManager = new ApiClient(getActivity());
        // Paired with unregisterReceiver in onDestroy; registering anywhere else without removing
        // the matching call would leak the receiver on the activity.
        registerReceiver3();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.finance_frag_nxb, container, false);
        pieChart = (PieChart) view.findViewById(R.id.piechart);
        pieChart.setOnClickListener(this);
        pieChart.setDrawPercent(true);
        surplusShareTv = (TextView) view.findViewById(R.id.surplusShareTv);
        buyUpButton = (Button) view.findViewById(R.id.buyUpNumBtn);
        buyUpNumTv = (TextView) view.findViewById(R.id.buyUpNumTv);
        buyDownButton = (Button) view.findViewById(R.id.buyDownNumBtn);
        buyDownNumTv = (TextView) view.findViewById(R.id.buyDownNumTv);
        stopTimeTv = (TextView) view.findViewById(R.id.tvStopTime);
        timeTv = (TextView) view.findViewById(R.id.tvTime);
        buyRatioTv = (TextView) view.findViewById(R.id.tvModuls);
        secondaryTv = (TextView) view.findViewById(R.id.tvModuls1);
        assetsButton = (Button) view.findViewById(R.id.btnImage);
        middleImage = (ImageView) view.findViewById(R.id.imgmiddle);
        downImage = (ImageView) view.findViewById(R.id.imgdown);
        floatLayout = (RelativeLayout) view.findViewById(R.id.rlFloat);
        lineView = view.findViewById(R.id.view_line);
        // All four clickable views share this fragment as listener; onClick tells them apart by
        // view id.
        assetsButton.setOnClickListener(this);
        buyUpButton.setOnClickListener(this);
        buyDownButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hides the loading dialog first, so any completed response clears the spinner even when
     * product is still null and nothing else is drawn.
     */
    final void updateView() {
        hideLoading();
        if (product == null) return;
        // A remaining limit of the string "0" disables both buy buttons; nothing in this method
        // re-enables them when the limit later changes.
        if (product.getLeftLimit().equals("0")) {
            buyUpButton.setEnabled(false);
            buyDownButton.setEnabled(false);
            flagB = false;
        }
        surplusShareTv.setText(NumberUtils.formatAmount(product.getLeftLimit()));
        timeTv.setText(String.valueOf(product.getPeriods()) + "期");

        stopTimeTv.setText(String.valueOf(product.getBuyExpiredTime()) + "截止");

        lineView.setVisibility(View.VISIBLE);
        buyRatioTv.setVisibility(View.VISIBLE);
        secondaryTv.setVisibility(View.GONE);
        stopTimeTv.setVisibility(View.VISIBLE);

        // Without odds the ratio shows "--" and the method returns early, so participant counts
        // and the pie chart keep whatever they showed before.
        if (odds == null) {
            buyRatioTv.setText("--");
            return;
        }
        // If either amount is zero the ratio shows "--" instead of 0 or an infinite quotient.
        if (odds.getBuyUpAmount() != 0 && odds.getBuyDownAmount() != 0) {
            // The cast forces floating-point division whatever numeric type the getters return.
            // Example: up 300, down 200 gives 1.5, shown as "1.50"; up 1, down 200 gives 0.005,
            // shown as "<0.01"; up 200000, down 100 gives 2000, shown as ">1000".
            double d = (double) odds.getBuyUpAmount() / odds.getBuyDownAmount();
            // Values at or below 0.01 collapse to "<0.01", so the two-decimal format below never
            // has to print "0.00".
            if (d < 0.01 || d == 0.01) {
                buyRatioTv.setText("<0.01");
            } else if (d > 999.99) {
                buyRatioTv.setText(">1000");
            } else {
                DecimalFormat format = new DecimalFormat("0.00");
                String str = format.format(d);
                buyRatioTv.setText(str);
            }
        } else {
            buyRatioTv.setText("--");
        }

        buyUpNumTv.setText("已有" + odds.getBuyUpNum() + "人申购");
        buyDownNumTv.setText("已有" + odds.getBuyDownNum() + "人申购");
        List<TitleValueColorEntity> list = new ArrayList<TitleValueColorEntity>();
        float upRate = odds.getBuyUpRate();
        float downRate = odds.getBuyDownRate();
        // Rates go into the chart as given; the chart's percent drawing (enabled in onCreateView)
        // works out each slice's share.
        list.add(new TitleValueColorEntity("资金买涨", upRate, Color.parseColor("#ff9000")));
        list.add(new TitleValueColorEntity("资金买跌", downRate, Color.parseColor("#ffb658")));
        if (list != null && list.size() > 0) pieChart.setData(list);
    }

    /**
     * Both buy buttons send product type "0002" with direction "A1" for up or "A2" for down, plus
     * product and odds as Serializable extras; either may still be null if no response has
     * arrived.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buyUpNumBtn) {
            Bundle args = new Bundle();
            args.putString("prodTypeId", "0002");
            args.putString("upOrDown", "A1");
            args.putSerializable("product", product);
            args.putSerializable("odds", odds);
            Intent intent = new Intent(getActivity(), FinanceBuyNxbActivityActivity.class);
            intent.putExtras(args);
            startActivity(intent);
        } else if (v.getId() == R.id.buyDownNumBtn) {
            Bundle args = new Bundle();
            args.putString("prodTypeId", "0002");
            args.putString("upOrDown", "A2");
            args.putSerializable("product", product);
            args.putSerializable("odds", odds);
            Intent intent = new Intent(getActivity(), FinanceBuyNxbActivityActivity.class);
            intent.putExtras(args);
            startActivity(intent);
        } else if (v.getId() == R.id.piechart) {
            refreshOdds();
        } else if (v.getId() == R.id.btnImage) {
            startActivity(new Intent(getActivity(), MeNXBAssetsDetailsActivity.class));
        }
    }

    /**
     * Each time the fragment becomes visible to the user, a refresh is posted and the five-minute
     * timer starts over.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(TAG, "setUserVisibleHint.isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            refreshOdds();
        }
    }

    /**
     * Guarded by the null check, so repeated onResume calls add no second timer; the first tick
     * runs at once, then every 400 ms.
     */
    private void startPieAnimation() {
        if (pieTimer != null) return;
        pieTimer = new Timer();
        pieTimer.schedule(new CyPieAnimationTask(this), 0, 400);
    }

    /**
     * Cancels the timer thread but leaves the field set, so a later startPieAnimation on this
     * instance returns early.
     */
    private void stopPieAnimation() {
        if (pieTimer != null) pieTimer.cancel();
    }

    @Override
    public void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.e(TAG, "onResume");
        startPieAnimation();
        super.onResume();
    }

    /**
     * Timers are cancelled before unregistering; their background threads would otherwise keep
     * running tasks that hold this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        Logger.e(TAG, "onDestroy");
        stopPieAnimation();
        stopOddsTimer();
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
     * The dialog is created once and reused; it is shown only while the host activity exists and
     * is not finishing, but loading is set to true either way.
     */
    public void showLoading() {
        if (loadingDialog == null && this.getActivity() != null && !this.getActivity().isFinishing()) {
            loadingDialog = new LoadingDialog(this.getActivity());
            loadingDialog.setInverseBackgroundForced(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new CyCancelListener(this));
        }
        if (loadingDialog != null && this.getActivity() != null && !this.getActivity().isFinishing()) loadingDialog.show();
        loading = true;
    }

    /**
     * Safe to call when no dialog was ever created; it always clears the loading flag.
     */
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        loading = false;
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastHelper.makeText(getActivity(), msg, 4000).setAnimationStyle(R.style.toast_anim).show();
        }
    }

    /**
     * Message 2 gives an immediate refresh through the handler, and the timer below covers the
     * later ones.
     */
    final void refreshOdds() {
        handler.sendEmptyMessage(2);
        startOddsTimer();
    }

    void requestProductDetail(String appId) {
        requestManager.queryOdds(appId, productListener, productErrorListener);
    }

    private void registerReceiver3() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ifilter.addAction("com.mitatix.utils.broadcast.loginSuccess");
        ifilter.addAction("com.mitatix.utils.broadcast.loginOut");
        getActivity().registerReceiver(connectivityReceiver, ifilter);
    }

    protected void requestOdds(String appId) {
        requestManager.queryCurrentInterest(appId, oddsResponseListener, oddsErrorListener);
    }

    // restarts the refresh that runs every five minutes
    private void startOddsTimer() {
        stopOddsTimer();
        if (oddsTimer != null) return;
        oddsTimer = new Timer();
        oddsTimer.schedule(new CyRefreshTask(this), 300000, 300000);
    }

    /**
     * Nulling the field after cancel lets startOddsTimer build a fresh Timer, since a cancelled
     * java.util.Timer cannot schedule again.
     */
    private void stopOddsTimer() {
        if (oddsTimer != null) {
            oddsTimer.cancel();
            oddsTimer = null;
        }
    }

}
