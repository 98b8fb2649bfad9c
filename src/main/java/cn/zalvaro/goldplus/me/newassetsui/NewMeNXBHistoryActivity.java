/*
 * Lists past contract records for the queryFlag passed in the intent, using the same
 * queryContract7List call as the contract screen. This file never changes the private bidding and
 * app-id filters (empty), page size "20", keyword (empty) or order "desc". Only queryFlag and the
 * package-private pageIndex can differ between calls. Refresh, load-more, item-click, success and
 * error handling are separate same-package classes built with this activity. Package-private
 * access lets them reach requestHistory, refreshAdapter, items and pageIndex.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.NxbHistoryAdapter;
import cn.zalvaro.goldplus.me.model.TradeRecord;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewMeNXBHistoryActivity extends BaseActivity {

    final static String TAG = NewMeNXBHistoryActivity.class.getSimpleName();

    NxbHistoryAdapter adapter;

    ArrayList<TradeRecord> items;
    YListView listView;

    private Button backButton;

    String orderNo, productCode;
    private String productName, status;
    private double orderAmount;
    String startDate;
    String endDate;
    private double rateValue, interestValue;
    String pageIndex = "1";
    private String pageSize = "20";
    private String keyword = "";
    private String sortOrder = "desc";
    private String queryFlag;
    private String appIdFilter = "";
    private String biddingFilter = "";

    /**
     * The three listeners are created during construction, before onCreate, and each keeps this
     * activity.
     */
    AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);
    Response.Listener<JSONObject> successListener = new HistoryResponseListener(this);
    Response.ErrorListener errorListener = new HistoryErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.new_me_assets_nxb_history);

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTintEnabled(true);
        mStatusBarHelper.setNavigationBarTintEnabled(true);
        mStatusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        initViews();
    }

    private void initViews() {

        Intent intent = getIntent();
        // NewMeNXBActivity's history button passes "A1". A start without this extra leaves
        // queryFlag null, and null is then what every request sends.
        queryFlag = intent.getStringExtra("queryFlag");

        (backButton = (Button) findViewById(R.id.backBtn)).setOnClickListener(this);

        items = new ArrayList<>();
        listView = (YListView) findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new NxbHistoryAdapter(this);
        // This adapter takes its list through setRecords, whereas the other screens' adapters use
        // setItems.
        adapter.setRecords(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new HistoryRefreshListener(NewMeNXBHistoryActivity.this));
        listView.setOnLoadListener(new HistoryLoadMoreListener(NewMeNXBHistoryActivity.this));
        listView.autoRefresh(true, 500L);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            default:
                break;

        }
    }

	/* 网络访问 */

    final void requestHistory() {

        // Unlike requestContracts, no loading dialog is opened before this request. Results return
        // through successListener or errorListener.
        net.queryContract7List(biddingFilter, appIdFilter, queryFlag, pageIndex, pageSize, keyword, sortOrder, successListener, errorListener);
    }

	/* 刷新view */

    final void refreshAdapter() {

        Logger.e(TAG, "updateAdapter");

        // The current items list goes to the adapter and is redrawn, then stopLoading ends the
        // refresh or load-more state. There is no separate no-data view on this screen.
        adapter.setRecords(items);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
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

        super.onDestroy();
    }

    /**
     * Same flag toggle as the other screens: only the translucent-status bit changes, and
     * setAttributes applies it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
