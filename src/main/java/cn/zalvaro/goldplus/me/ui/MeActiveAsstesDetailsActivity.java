/*
 * Lists the user's active-asset records in a YListView with pull-to-refresh and automatic
 * load-more, using separate listener classes that each hold this activity. loadData sends the
 * transaction query with this activity's paging and filter fields, with responseListener for
 * results and errorListener for failures. updateAdapter pushes assetsList into the adapter and
 * ends the list's loading state. A broadcast receiver for one action is registered in initViews
 * and removed in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.MeAssetsDetailAdapter;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 账户资产 -> 活期宝资产
 */
public class MeActiveAsstesDetailsActivity extends BaseActivity {
    static final String TAG = MeActiveAsstesDetailsActivity.class.getSimpleName();

    Button backBtn;
    YListView listView;
    ArrayList<MeAssetsDetail> assetsList;
    MeAssetsDetailAdapter adapter;

    protected String date;
    protected String name;
    protected String type;
    protected double amount;

    /**
     * These are passed unchanged to queryTxnInfo. All of them are strings, pageNo and pageSize
     * included.
     */
    private String category = "3700";
    private String filter = "";
    /**
     * pageNo is package-visible, unlike its private neighbours, so other classes in this package
     * can read or change the page before loadData runs.
     */
    String pageNo = "1";
    private  String pageSize = "20";
    private  String keyword = "";
    private  String sortOrder = "desc";
    double totalAssets;

    private Boolean loadingFlag = false;
    double totalInterest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_active_asstes_details);
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        backBtn = (Button) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);

        // The same list instance goes to the adapter here and again in updateAdapter, so refilling
        // assetsList and then calling updateAdapter is enough to redraw the list.
        assetsList = new ArrayList<>();
        listView = (YListView)findViewById(R.id.yListView);
        listView.setNoDataTips("暂无活期宝资产");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new MeAssetsDetailAdapter(this);
        adapter.setDetails(assetsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(new MeActiveAssetsRefreshListener(this));
        listView.setOnLoadListener(new MeActiveAssetsLoadMoreListener(this));
        // onCreate never calls loadData directly; the first load is left to the list's
        // autoRefresh.
        listView.autoRefresh(true, 500L);

        addBroadcastReceiver();
    }

    /**
     * Listener fields are built during construction, each holding this activity, so they already
     * exist when initViews registers them.
     */
    AdapterView.OnItemClickListener onItemClickListener = new MeActiveAssetsItemClickListener(this);

    Response.Listener<JSONObject> responseListener = new MeActiveAssetsDetailsListener(MeActiveAsstesDetailsActivity.this);
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        adapter.setDetails(assetsList);
        adapter.notifyDataSetChanged();
        // Called after every data update so the list leaves its refresh or load-more state.
        listView.stopLoading();
    }

    Response.ErrorListener errorListener = new MeActiveAssetsDetailsErrorListener(this);
    final void loadData () {
        showLoadingDialog();
        // The third argument is always an empty string. Results arrive on responseListener and
        // failures on errorListener.
        net.queryTxnInfo(filter, category, "", pageNo, pageSize, keyword, sortOrder, responseListener, errorListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    BroadcastReceiver receiver = new MeActiveAssetsChangeReceiver(this);
    private void addBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        // This local IntentFilter shadows the String field filter, so the query's filter value is
        // not touched.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unicom.wopay.utils.broadcast.meNXBContractChange");
        // Registered once, from initViews, and paired with the unregister call in onDestroy.
        registerReceiver(receiver, filter);
    }

    private void removeBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Any exception is swallowed, so onDestroy always goes on to
            // super.onDestroy.
            unregisterReceiver(receiver);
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
        // Removing the receiver before super.onDestroy releases the registration made in
        // initViews.
        removeBroadcastReceiver();
        super.onDestroy();
    }
}
