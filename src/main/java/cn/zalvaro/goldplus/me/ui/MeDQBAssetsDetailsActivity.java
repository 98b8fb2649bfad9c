/*
 * Lists trade records of asset type A001 page by page, with tappable rows. Refresh and load-more
 * listeners built with this activity call requestData, which shows the loading dialog and sends
 * queryContract for the current page. The JSON reply goes to successListener or errorListener, and
 * updateAdapter rebinds assetsList and stops the list spinner. A receiver for its own contract
 * change action is registered at setup and unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.DqbAssetsDetailAdapter;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeDQBAssetsDetailsActivity extends BaseActivity {
    static final String TAG = MeDQBAssetsDetailsActivity.class.getSimpleName();
    Button backButton;
    ArrayList<MeAssetsDetail> assetsList;
    YListView listView;
    DqbAssetsDetailAdapter adapter;
    protected double investedAmount, earnedIncome;
    /**
     * Asset type A001, 20 rows a page, an empty start date and descending order. Being private,
     * these stay fixed for every query.
     */
    private String assetsType = "A001", pageSize = "20", beginDate = "", sortOrder = "desc";
    /**
     * Page number as a string from 1. It is the only query value other package classes can change.
     */
    String pageIndex = "1";
    /**
     * Row taps are handled by this listener, which is attached to the list in initViews.
     */
    AdapterView.OnItemClickListener itemClickListener = new DqbAssetsItemClickListener(this);
    Response.Listener<JSONObject> successListener = new DqbAssetsResponseListener(this);
    Response.ErrorListener errorListener = new DqbAssetsErrorListener(this);
    BroadcastReceiver changeReceiver = new DqbAssetsChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_dqbassets_details);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        backButton = (Button)findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        assetsList = new ArrayList<MeAssetsDetail>();
        listView = (YListView)findViewById(R.id.yListView);
        // An empty first page shows this tip, while running out of pages shows nothing because the
        // next tip is blank.
        listView.setNoDataTips("暂无定期宝交易记录");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new DqbAssetsDetailAdapter(this);
        adapter.setDetails(assetsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new DqbAssetsRefreshListener(this));
        // The load-more slot is given AssetsDetailsRefreshListener, built with this activity like
        // the others.
        listView.setOnLoadListener(new AssetsDetailsRefreshListener(this));
        // Starts the first load through the list with arguments true and 500, rather than calling
        // requestData directly.
        listView.autoRefresh(true, 500);

        registerBroadcastReceiver();
    }

    /**
     * Rebinds assetsList, redraws the rows and stops the list's loading indicator.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        adapter.setDetails(assetsList);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    /**
     * Shows the loading dialog, then sends the page query; the reply arrives later on the two
     * listeners.
     */
    final void requestData() {
        showLoadingDialog();
        net.queryContract(assetsType, pageIndex, pageSize, beginDate, sortOrder, successListener, errorListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    private void registerBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter filter = new IntentFilter();
        // An action distinct from the borrow and red packet screens, so only this kind of change
        // reaches the receiver.
        filter.addAction("com.unicom.wopay.utils.broadcast.meNXBContractChange");
        registerReceiver(changeReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // Any exception from unregistering is swallowed so teardown continues to super.onDestroy.
        try {
            unregisterReceiver(changeReceiver);
        } catch (Exception e) {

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
        unregisterBroadcastReceiver();
        super.onDestroy();
    }
}
