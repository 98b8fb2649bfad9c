/*
 * Shows the current product's rate with a percent sign and lets the user open the purchase screen
 * carrying that product. Loading goes through the BaseFragment hook loadData, which calls
 * requestRates. requestRates issues the current-product query, and the outcome goes to the
 * response or error listener. Each listener is built with a reference back to this fragment.
 * updateRateView closes the progress dialog and fills the rate and percent views once product is
 * set. A connectivity receiver is registered against the host activity in onCreate and must be
 * unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.ui.BaseFragment;
import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;
import cn.zalvaro.goldplus.finance.ui.FinanceBuyHqbActivityActivity;

import com.android.volley.Response;
import com.pelvavio.ratechart.DataPoint;
import com.pelvavio.ratechart.RateChart;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

public class NewHqFrag extends BaseFragment implements View.OnClickListener {
    static final String logTag = NewHqFrag.class.getSimpleName();
    AccountInfo tools;
    ApiClient storage;

    Timer refreshTimer;

    RateChart rateChart;

    private TextView percentText;

    TextView profitRateView;

    View rootView;


    Button buyButton;
    boolean paused = false;
    boolean resumed = false;

    HQBQueryCurrentProductBean product;

    /**
     * Starts as an empty list owned by this fragment.
     */
    ArrayList<DataPoint> series = new ArrayList<DataPoint>();

    Response.Listener<JSONObject> responseListener = new NewHqResponseListener(this);

    Response.ErrorListener errorListener = new NewHqErrorListener(this);
    private BroadcastReceiver connectivityReceiver = new NewHqNetworkReceiver(this);

    boolean progressShowing = false;

    LoadingDialog progressDialog = null;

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

        return inflater.inflate(R.layout.finance_new_frag_hqb, container, false);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All view lookups read from this root, which is non-null because onCreateView always
        // returns the inflated layout.
        this.rootView = getView();

        // Both the chart and the percent label are looked up here; only the percent label is
        // written in this class, in updateRateView.
        this.rateChart = (RateChart) rootView.findViewById(R.id.rateChart);
        this.percentText = (TextView) rootView.findViewById(R.id.cent_textview);
        this.profitRateView = (TextView) rootView.findViewById(R.id.profitRateTv);
        this.buyButton = (Button) rootView.findViewById(R.id.buyBtn);
        this.buyButton.setOnClickListener(this);

    }

    @Override
    protected void loadData() {
        this.requestRates();
    }

    final void requestRates() {
        // The call returns without a result; the data or failure arrives later through the two
        // listeners.
        storage.queryCurrentProduct(responseListener, errorListener);

    }

    @Override
    public void onClick(View v) {


        // Only the buy button has a handler; any other view id falls to the default branch and
        // does nothing.
        switch (v.getId()) {
            case R.id.buyBtn: {
                Bundle mBundle = new Bundle();
                // product stays null until a response has set it, so an early tap passes a null
                // extra.
                mBundle.putSerializable("product", product);

                Intent intent = new Intent(getActivity(), FinanceBuyHqbActivityActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    final void updateRateView() {
        // The dialog is dismissed before the null check, so a missing product still clears the
        // spinner.
        this.hideProgress();

        if (this.product != null) {
            this.profitRateView.setText(NumberUtils.formatAmount(this.product.getRate() + ""));
            // The percent sign is written only together with a rate, so it does not appear next to
            // an empty value.
            this.percentText.setText("%");



        }

    }


    private void registerBroadcastReceiver() {
        Logger.e(logTag, "registerBroadcastReciver");

        IntentFilter filter = new IntentFilter();
        // Broadcast action sent by the platform when network connectivity changes.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        Activity activity = getActivity();

        activity.registerReceiver(this.connectivityReceiver, filter);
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

        // Unregistering pairs with the registration in onCreate; skipping it would leak the
        // receiver.
        activity.unregisterReceiver(this.connectivityReceiver);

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

            this.progressDialog.setOnCancelListener(new NewHqCancelListener(this));
        }

        // progressShowing is set below even when the dialog could not be shown.
        if ((this.progressDialog != null) && (this.getActivity() != null) && (!this.getActivity().isFinishing()))
            this.progressDialog.show();

        this.progressShowing = true;
    }

    // 隐藏进度条
    public void hideProgress() {
        // Dismissing keeps the instance, so a later showProgress reuses the same dialog.
        if (this.progressDialog != null)
            this.progressDialog.dismiss();

        this.progressShowing = false;
    }


    // 显示Toast
    public void showToast(String msg) {
        if (this.getActivity() != null)
            ToastHelper.makeText(this.getActivity(), msg, 4000).setAnimationStyle(R.style.toast_anim).show();
    }


}
