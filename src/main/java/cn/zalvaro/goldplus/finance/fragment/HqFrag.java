/*
 * Shows a product's profit rate next to a pie chart and opens the purchase screen carrying the
 * current product when the buy button is tapped. A refresh starts when the fragment becomes
 * visible to the user or the pie chart is tapped. requestRefresh posts code 3 to the handler and
 * restarts a 30-minute repeating timer. The handler and the response, error, network and cancel
 * helpers each receive this fragment when they are built. updateProfitRate closes the progress
 * dialog and writes the rate. The connectivity receiver is registered in onCreate and must be
 * unregistered in onDestroy, where the timer is also stopped.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.ui.FinanceBuyHqbActivityActivity;

import com.android.volley.Response;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.chart.view.PieChart;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import java.util.Timer;

import org.json.JSONObject;

public class HqFrag extends Fragment implements View.OnClickListener {
    static final String logTag = HqFrag.class.getSimpleName();
    AccountInfo tools;
    ApiClient storage;

    /**
     * Non-null only while a repeating schedule is active; startTimer and cancelTimer keep this
     * invariant.
     */
    Timer refreshTimer;

    PieChart pieChart;

    TextView profitRateView;

    LinearLayout waitingLayout, readyingLayout;


    Button buyButton;

    ProductBean product = null;

    boolean pending = false, ready = false;

    boolean progressShowing = false;

    /**
     * Created lazily by showProgress and kept afterwards, so later calls reuse the same dialog.
     */
    LoadingDialog progressDialog = null;

    Handler handler = new HqMessageHandler(this);

    Response.Listener<JSONObject> responseListener = new HqProductListener(this);

    Response.ErrorListener errorListener = new HqErrorListener(this);
    private BroadcastReceiver connectivityReceiver = new HqNetworkReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(logTag, "onCreate");

        super.onCreate(savedInstanceState);

        // The helpers and the receiver need the host activity, which is attached by onCreate.
        tools = new AccountInfo(getActivity());
        storage = new ApiClient(getActivity());
        registerBroadcastReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.e(logTag, "onCreateView");

        return inflater.inflate(R.layout.finance_frag_hqb, container, false);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Non-null here because onCreateView always returns the inflated layout.
        View fragViews = getView();

        this.pieChart = (PieChart) fragViews.findViewById(R.id.piechart);
        this.pieChart.setOnClickListener(this);

        this.profitRateView = (TextView) fragViews.findViewById(R.id.profitRateTv);

        this.waitingLayout = (LinearLayout) fragViews.findViewById(R.id.finance_frag_hqb_waitting);
        this.readyingLayout = (LinearLayout) fragViews.findViewById(R.id.finance_frag_hqb_readying);


        this.buyButton = (Button) fragViews.findViewById(R.id.buyBtn);
        this.buyButton.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(logTag, "setUserVisibleHint.isVisibleToUser=" + isVisibleToUser);

        // Only a change to visible triggers a refresh. requestRefresh touches no views, so a call
        // that arrives before the view exists does not hit unset fields.
        if (isVisibleToUser)
            requestRefresh();
    }

    @Override
    public void onClick(View v) {
        // If no data has arrived yet, product is still null and the purchase screen receives a
        // null extra.
        if (v.getId() == R.id.buyBtn) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("product", product);

            Intent intent = new Intent(getActivity(), FinanceBuyHqbActivityActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        } else if (v.getId() == R.id.piechart)
            this.requestRefresh();
    }

    /**
     * The dialog is dismissed before the null check, so an empty result still clears the spinner.
     */
    final void updateProfitRate() {
        this.hideProgress();

        if (this.product != null) {
            // The rate is joined with an empty string to turn it into the String that formatAmount
            // takes.
            this.profitRateView.setText(NumberUtils.formatAmount(this.product.getRate() + ""));
        }
    }

    @Override
    public void onPause() {
        Logger.e(logTag, "onPause");

        super.onPause();
    }


    @Override
    public void onResume() {
        Logger.e(logTag, "onResume");

        super.onResume();
    }

    @Override
    public void onDestroy() {
        Logger.e(logTag, "onDestroy");

        Activity activity = getActivity();

        // Unregistering pairs with the registration in onCreate on the same activity; skipping it
        // would leak the receiver.
        activity.unregisterReceiver(this.connectivityReceiver);

        // Cancelling here stops HqRefreshTask from running against a destroyed fragment.
        this.cancelTimer();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.e(logTag, "onDestroyView");

        super.onDestroyView();
    }


    @Override
    public void onStop() {
        Logger.e(logTag, "onStop");

        super.onStop();
    }

    @Override
    public void onStart() {
        Logger.e(logTag, "onStart");

        super.onStart();
    }

    // 显示进度条
    public void showProgress() {
        // The dialog is built once, and only while the host activity exists and is not finishing.
        if ((this.progressDialog == null) && (this.getActivity() != null) && (!this.getActivity().isFinishing())) {
            this.progressDialog = new LoadingDialog(this.getActivity());

            this.progressDialog.setInverseBackgroundForced(false);
            this.progressDialog.setCanceledOnTouchOutside(false);

            this.progressDialog.setOnCancelListener(new HqCancelListener(this));
        }

        // The flag below is set even when the dialog could not be shown because the activity was
        // gone.
        if ((this.progressDialog != null) && (this.getActivity() != null) && (!this.getActivity().isFinishing()))
            this.progressDialog.show();

        this.progressShowing = true;
    }

    // 隐藏进度条
    public void hideProgress() {
        // Dismissing keeps the instance, so a later showProgress reuses it.
        if (this.progressDialog != null)
            this.progressDialog.dismiss();

        this.progressShowing = false;
    }

    // 显示Toast
    public void showToast(String msg) {
        if (this.getActivity() != null)
            ToastHelper.makeText(this.getActivity(), msg, 4000).setAnimationStyle(R.style.toast_anim).show();
    }


    final void requestRefresh() {
        // Restarting the timer after each manual refresh pushes the next automatic refresh a full
        // period out.
        this.handler.sendEmptyMessage(3);
        this.startTimer();
    }


    private void registerBroadcastReceiver() {
        Logger.e(logTag, "registerBroadcastReciver");

        IntentFilter filter = new IntentFilter();
        // Broadcast action sent by the platform when network connectivity changes.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        Activity activity = getActivity();

        activity.registerReceiver(this.connectivityReceiver, filter);

    }

    private void startTimer() {
        // cancelTimer always leaves refreshTimer null, so a fresh Timer is built on every call.
        this.cancelTimer();
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
            // The delay and period are 30 * 60 * 1000 = 1,800,000 ms, so the first run comes 30
            // minutes after the call and then every 30 minutes, on the Timer's own background
            // thread rather than the UI thread.
            this.refreshTimer.schedule(new HqRefreshTask(this), 30 * 60 * 1000, 30 * 60 * 1000);
        }
    }

    private void cancelTimer() {
        if (this.refreshTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the reference is dropped and the
            // next startTimer creates a new one.
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }
}
