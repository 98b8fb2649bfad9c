/*
 * Lists red packet records page by page, with a separate view for the empty case. Refresh and
 * load-more listeners built with this activity lead to requestData. requestData shows the loading
 * dialog and asks the network client for red packets of type A0 with empty date and status
 * filters. The JSON reply goes to the success or error listener, and those helpers can reach the
 * package-visible showNoRecords and updateAdapter. A receiver for a red packet change action lives
 * from setup until onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.RedBagRecordAdapter;
import cn.zalvaro.goldplus.me.bean.MeUseRedBagRecord;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeCanuseRedbag extends BaseActivity {
    static final String TAG = MeCanuseRedbag.class.getSimpleName();

    /**
     * Empty-state view. Because the list's own tips are blank, this is the only empty message on
     * screen.
     */
    TextView noRecordsView;
    ArrayList<MeUseRedBagRecord> redbagList;
    YListView listView;
    RedBagRecordAdapter adapter;
    /**
     * Page number as a string from 1. It is package-visible, unlike the fixed filters below.
     */
    String pageIndex = "1";
    /**
     * Red packet type A0, with empty start date, end date and use status.
     */
    private String redbagType = "A0", startDate = "", endDate = "", useStatus = "";

    Response.Listener<JSONObject> successListener = new CanuseRedbagResponseListener(this);
    Response.ErrorListener errorListener = new CanuseRedbagErrorListener(this);
    BroadcastReceiver changeReceiver = new CanuseRedbagChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_canuse_redbag);
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        listView = (YListView)findViewById(R.id.yListView);
        noRecordsView = (TextView) findViewById(R.id.noRecordsTV);

        redbagList = new ArrayList<MeUseRedBagRecord>();
        // Both list tips are blank because noRecordsView covers the empty case.
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new RedBagRecordAdapter(this);
        adapter.setRecords(redbagList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new CanuseRedbagRefreshListener(this));
        listView.setOnLoadListener(new CanuseRedbagLoadMoreListener(this));
        // Starts the first load through the list with arguments true and 500, rather than calling
        // requestData.
        listView.autoRefresh(true, 500);

        registerBroadcastReceiver();
    }

    /**
     * Unlike the borrow screens, this query sends no page size, so only pageIndex selects the
     * page.
     */
    final void requestData() {
        showLoadingDialog();
        net.queryMyRedPackets(redbagType, pageIndex, startDate, endDate, useStatus, successListener, errorListener);
    }

    /**
     * Only makes the empty view visible; the list itself is left as it is.
     */
    final void showNoRecords() {
        noRecordsView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebinds redbagList, redraws the rows and stops the list's loading indicator.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        adapter.setRecords(redbagList);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    private void registerBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter filter = new IntentFilter();
        // A different action from the borrow screens, so only red packet change broadcasts reach
        // this receiver.
        filter.addAction("com.unicom.wopay.utils.broadcast.meRedbagChange");
        registerReceiver(changeReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // Any exception from unregistering is ignored so onDestroy still calls super.onDestroy.
        try {
            unregisterReceiver(changeReceiver);
        } catch (Exception e) {

        }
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
