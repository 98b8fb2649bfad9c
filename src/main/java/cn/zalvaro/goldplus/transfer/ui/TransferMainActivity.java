/*
 * Shows the transfer home screen: a pull-to-refresh list of transfer entries, a login link, an
 * introduction page and a trade-record entry. Each onResume empties the list and calls loadData,
 * which sends queryAttornInfo with the success and error listeners built from this activity. Those
 * listeners hold the activity and can reach its package-private fields and updateAdapter. The
 * broadcast receiver is registered while views are set up in onCreate and removed in onDestroy, so
 * it hears connectivity and login events for the whole life of the activity. loginHelper decides
 * at click time whether the record entry opens the record screen or the login screen.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.me.ui.WebActivity;
import cn.zalvaro.goldplus.transfer.adapter.TransferDetailsAdapter;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 转让主页面
 */
public class TransferMainActivity extends BaseActivity {
    static final String TAG = TransferMainActivity.class.getSimpleName();

    TransferDetailsAdapter adapter;
    YListView listView;
    TextView loginText;
    LinearLayout transferredLayout;
    TextView waitBuyText;
    TextView waitSellText;
    /**
     * Counts forwarded to the record screen as extras; this class never assigns them, so they stay
     * 0 unless code in the same package sets them.
     */
    int receiveNum;
    int attornNum;
    TextView deadlineText;
    /**
     * Address opened by the introduction button; this class never assigns it, so it is null until
     * set from outside and is passed to the web screen as it stands.
     */
    String introduceUrl;
    private Button introduceButton;
    private LinearLayout recordLayout;
    private LinearLayout noDataLayout;

    String pendingLabel;
    String pendingText;
    String pendingName;

    AccountInfo loginHelper;

    /**
     * Rows shown by the list; cleared on each resume and handed to the adapter again in
     * updateAdapter.
     */
    ArrayList<ContractDetail> transferList;

    /**
     * Both listeners are created with this activity, so they can call back into it when
     * queryAttornInfo answers.
     */
    Response.Listener<JSONObject> successListener = new TransferMainDataListener(
            this);
    Response.ErrorListener errorListener = new TransferMainErrorListener(this);
    private Runnable pendingTask;
    private BroadcastReceiver connectionReceiver = new TransferMainLoginReceiver(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(TAG, "onCreate");
        // The layout is set before super.onCreate and before initViews, because every findViewById
        // in initViews looks up views in this layout and would return null without it.
        setContentView(R.layout.transfer_main);
        super.onCreate(savedInstanceState);
        // Created before initViews wires the click listeners, so onClick can read it as soon as
        // the record entry is tapped.
        loginHelper = new AccountInfo(this);

        initViews();
    }

    private void initViews() {
        loginText = (TextView) findViewById(R.id.login_tv);
        introduceButton = (Button) findViewById(R.id.introduce_btn);
        deadlineText = (TextView) findViewById(R.id.deadline_tv);
        recordLayout = (LinearLayout) findViewById(R.id.record);
        waitBuyText = (TextView) findViewById(R.id.wait_buy);
        waitSellText = (TextView) findViewById(R.id.wait_sell);
        noDataLayout = (LinearLayout) findViewById(R.id.noBiaoLl);
        transferredLayout = (LinearLayout) findViewById(R.id.transferred_Val);

        introduceButton.setOnClickListener(this);
        loginText.setOnClickListener(this);
        recordLayout.setOnClickListener(this);

        listView = (YListView) findViewById(R.id.yListView);

        transferList = new ArrayList<ContractDetail>();
        listView.setNoDataTips("下拉此处刷新");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);

        adapter = new TransferDetailsAdapter(this);
        adapter.setItems(transferList);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);

        listView.setOnItemClickListener(new TransferMainItemClickListener(this));
        listView.setOnRefreshListener(new TransferMainRefreshListener(this));

        // Registration happens once, from onCreate; onDestroy is the only place that unregisters
        // the receiver.
        registerBroadcastReceiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.introduce_btn:
            Intent intent = new Intent(TransferMainActivity.this,
                    WebActivity.class);
            intent.putExtra("title", "转让介绍");
            intent.putExtra("url", introduceUrl);
            startActivity(intent);
            break;
        case R.id.login_tv:
            startActivity(new Intent(TransferMainActivity.this,
                    LoginActivity.class));
            break;
        case R.id.record:
            // Without a login the record entry opens the login screen instead, and no counts are
            // carried along.
            if (loginHelper.isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("receiveNum", receiveNum);
                bundle.putInt("attornNum", attornNum);
                Intent intent2 = new Intent(TransferMainActivity.this,
                        TradeRecordActivity.class);
                intent2.putExtras(bundle);
                startActivity(intent2);
            } else {
                startActivity(new Intent(TransferMainActivity.this,
                        LoginActivity.class));
            }
            break;
        }
    }

    /**
     * Shows the loading dialog and starts the transfer-info query; the answer arrives later on
     * successListener or errorListener, not as a return value.
     */
    final void loadData() {
        showLoadingDialog();
        net.queryAttornInfo(successListener, errorListener);
    }

    /**
     * Hands the same list object to the adapter and always ends the pull-to-refresh state, even
     * when there are no rows. The adapter is notified in both cases; an empty or null list also
     * shows the no-data layout.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        adapter.setItems(transferList);
        listView.stopLoading();

        if (transferList == null || transferList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void registerBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter intentFilter = new IntentFilter();
        // Four actions reach the same receiver: the platform connectivity change, login success,
        // logout, and an action addressed to this screen.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.mitatix.utils.broadcast.loginSuccess");
        intentFilter.addAction("com.mitatix.utils.broadcast.loginOut");
        intentFilter
                .addAction("com.unicom.wopay.utils.broadcast.TransferMainActivity");
        registerReceiver(connectionReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        try {
            unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            // ignored when the receiver is not registered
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
        showLoadingDialog();
        // Clearing the list and notifying the adapter first empties the screen, so old rows are
        // not shown while the new request runs; data is fetched again on every return to this
        // screen, for example after coming back from login.
        transferList.clear();
        adapter.notifyDataSetChanged();
        loadData();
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
        // Unregistered before super.onDestroy, pairing with the registration made in onCreate so
        // the receiver does not stay attached to a finished activity.
        unregisterBroadcastReceiver();
        super.onDestroy();
    }

}
