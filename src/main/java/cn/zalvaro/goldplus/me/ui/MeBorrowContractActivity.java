/*
 * Lists loan contracts page by page in a pull-to-refresh list whose rows can be tapped. Refresh
 * and load-more listeners built with this activity lead to requestData, which shows the loading
 * dialog and calls queryContract with asset type A003. The JSON reply goes to successListener or
 * errorListener, and updateAdapter rebinds contractList and stops the list spinner. A receiver for
 * the same borrow detail change action as MeBorrowAssetsActivity is registered during setup and
 * removed in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.ContractsAdapter;
import cn.zalvaro.goldplus.me.bean.MeContracts;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeBorrowContractActivity extends BaseActivity {
    static final String TAG = MeBorrowContractActivity.class.getSimpleName();
    Button backButton;
    /**
     * Given to ContractsAdapter in initViews. updateAdapter passes it again, so the adapter sees
     * whatever list the field holds at that moment.
     */
    ArrayList<MeContracts> contractList;
    YListView listView;
    ContractsAdapter adapter;
    /**
     * Page number as a string, starting at 1. It is the only query value that other classes in the
     * package can change.
     */
    String pageIndex = "1";
    /**
     * Asset type A003, 20 rows a page, an empty start date and newest first. These are the same
     * values the borrow assets screen sends.
     */
    private String assetsType = "A003", pageSize = "20", beginDate = "", sortOrder = "desc";
    /**
     * Built with this activity like the other callbacks and attached to the list in initViews.
     */
    AdapterView.OnItemClickListener itemClickListener = new BorrowContractItemClickListener(this);
    Response.Listener<JSONObject> successListener = new BorrowContractResponseListener(this);
    Response.ErrorListener errorListener = new BorrowContractErrorListener(this);
    BroadcastReceiver changeReceiver = new BorrowContractChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_borrow_contract);
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        backButton = (Button)findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        contractList = new ArrayList<MeContracts>();
        listView = (YListView)findViewById(R.id.yListView);
        listView.setNoDataTips("暂无合同记录");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new ContractsAdapter(this);
        adapter.setContracts(contractList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new BorrowContractRefreshListener(this));
        listView.setOnLoadListener(new BorrowContractLoadMoreListener(this));
        // Starts the first load through the list itself with arguments true and 500, rather than
        // calling requestData.
        listView.autoRefresh(true, 500);

        registerBroadcastReceiver();
    }

    /**
     * Rebinds contractList, redraws the rows and stops the list's loading indicator.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        adapter.setContracts(contractList);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    /**
     * Shows the loading dialog, then sends the page query. The reply comes back later on the two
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

    /**
     * Registered from onCreate, so it stays registered while the activity exists, including while
     * it is stopped.
     */
    private void registerBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unicom.wopay.utils.broadcast.meBorrowDetailChange");
        registerReceiver(changeReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // Any exception from unregistering, such as for a receiver that is not registered, is
        // swallowed so teardown continues.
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
