/*
 * Support-library Fragment for a fixed-term product: it shows the product name, interest rate and
 * remaining balance, and its buy button passes the whole product to the purchase activity.
 * Refreshes are started by becoming visible to the user or by tapping the pie chart:
 * requestRefresh posts message 2 to the handler and restarts a thirty-minute timer. Results arrive
 * through the Volley listener fields, and refreshProductInfo then applies the balance and
 * expiry-date rules that decide whether buying stays enabled. A connectivity receiver is
 * registered on the host activity in onCreate and removed in onDestroy along with the timer.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.ui.FinanceBuyDqbActivityActivity;

import com.android.volley.Response;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.chart.view.PieChart;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;

import org.json.JSONObject;

public class DqFrag extends Fragment implements View.OnClickListener {
    static final String TAG = DqFrag.class.getSimpleName();

    PieChart pieChart;
    TextView termsTv;
    TextView profitRateTv;
    TextView surplusShareTv;
    Button buyBtn;

    boolean flagA = false;
    boolean flagB = false;

    ProductBean product;
    AccountInfo helper;
    ApiClient requestManager;
    boolean loading = false;
    LoadingDialog loadingDialog = null;
    /**
     * Periodic refresh timer; set only by startRefreshTimer and cleared by stopRefreshTimer.
     */
    private Timer refreshTimer;
    private String lastDate;
    Handler handler = new DqMessageHandler(this);

    Response.Listener<JSONObject> responseListener = new DqProductListener(this);

    Response.ErrorListener errorListener = new DqErrorListener(this);

    private BroadcastReceiver connectivityReceiver = new DqNetworkReceiver(this);

    /**
     * Day-only pattern; both sides of the expiry comparison go through it, so time of day never
     * affects the result.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        helper = new AccountInfo(getActivity());
        requestManager = new ApiClient(getActivity());
        registerReceiver4();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.finance_frag_dqb, container, false);
        pieChart = (PieChart) view.findViewById(R.id.piechart);
        pieChart.setOnClickListener(this);
        termsTv = (TextView) view.findViewById(R.id.termsTv);
        profitRateTv = (TextView) view.findViewById(R.id.profitRateTv);
        surplusShareTv = (TextView) view.findViewById(R.id.surplusShareTv);
        buyBtn = (Button) view.findViewById(R.id.buyBtn);
        buyBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.e(TAG, "onCreateView");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(TAG, "setUserVisibleHint.isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            requestRefresh();
        }
    }

    /**
     * The product is passed as a Serializable extra and may be null if no response has arrived
     * yet.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buyBtn) {
            Bundle args = new Bundle();
            args.putSerializable("product", product);
            Intent intent = new Intent(getActivity(), FinanceBuyDqbActivityActivity.class);
            intent.putExtras(args);
            startActivity(intent);
        } else if (v.getId() == R.id.piechart) {
            requestRefresh();
        }
    }

    /**
     * Clears the loading dialog first, then returns at once when no product has been loaded.
     */
    final void refreshProductInfo() {
        hideLoading();
        if (product == null) return;
        // A zero balance disables buying but still falls through, so the name, rate and "0"
        // balance are shown.
        if (product.getBorrowBalance() == 0) {
            buyBtn.setEnabled(false);
            this.flagB = false;
        }
        try {
            // the product can no longer be bought on or after its expiry date
            if (dateFormat.parse(product.getExpired()).equals(dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime())))
                    || dateFormat.parse(product.getExpired()).before(dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime())))) {
                // The expired path shows "0" remaining and returns before the name and rate are
                // set, so those keep earlier text.
                hideLoading();
                surplusShareTv.setText("0");
                buyBtn.setEnabled(false);
                this.flagB = false;
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        termsTv.setText(product.getAppName());
        profitRateTv.setText(NumberUtils.formatAmount(product.getApp_interest_rate() + ""));
        // Groups thousands with no decimals: a balance of 1234567 prints as "1,234,567".
        DecimalFormat format = new DecimalFormat("#,###");
        String str = format.format(product.getBorrowBalance());
        surplusShareTv.setText(str);

    }

    /**
     * Lazily builds one dialog and reuses it; it shows only while the host activity exists and is
     * not finishing, and the flag is set regardless.
     */
    public void showLoading() {
        if (loadingDialog == null && this.getActivity() != null && !this.getActivity().isFinishing()) {
            loadingDialog = new LoadingDialog(this.getActivity());
            loadingDialog.setInverseBackgroundForced(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DqCancelListener(this));
        }
        if (loadingDialog != null && this.getActivity() != null && !this.getActivity().isFinishing()) loadingDialog.show();
        loading = true;
    }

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
     * Message 2 asks the handler for an immediate refresh; the timer supplies the later, periodic
     * ones.
     */
    final void requestRefresh() {
        handler.sendEmptyMessage(2);
        startRefreshTimer();
    }

    // restarts the refresh that runs every thirty minutes
    private void startRefreshTimer() {
        stopRefreshTimer();
        if (refreshTimer != null) return;
        refreshTimer = new Timer();
        refreshTimer.schedule(new DqRefreshTask(this), 1800000, 1800000);

    }

    /**
     * Nulling the field lets startRefreshTimer create a new Timer, since a cancelled
     * java.util.Timer cannot take new tasks.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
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

    /**
     * The timer is cancelled before the receiver is removed, so no scheduled task outlives the
     * fragment's receiver registration.
     */
    @Override
    public void onDestroy() {
        Logger.e(TAG, "onDestroy");
        stopRefreshTimer();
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
     * Listens only for connectivity changes; onDestroy must unregister it on the same activity.
     */
    private void registerReceiver4() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, ifilter);
    }

}
