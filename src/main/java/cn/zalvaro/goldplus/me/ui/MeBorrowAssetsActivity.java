/*
 * Shows a paged, pull-to-refresh list of loan trade records of asset type A003 under an orange
 * tinted status bar. The list's refresh and load-more listeners are built with this activity and
 * lead to requestData, which shows the loading dialog and asks the shared net client for one page.
 * The JSON reply arrives on successListener or errorListener rather than as a return value.
 * updateAdapter and requestData are package-visible so those helper classes can reach them. A
 * receiver for a borrow detail change action is registered during setup and removed in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.BorrowAssetsAdapter;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeBorrowAssetsActivity extends BaseActivity {
    static final String TAG = MeBorrowAssetsActivity.class.getSimpleName();

    Button backButton;

    /**
     * Backing list given to the adapter. It is created before adapter.setDetails, so the adapter
     * holds a list before the first reply arrives.
     */
    ArrayList<MeAssetsDetail> assetsList;
    YListView listView;
    BorrowAssetsAdapter adapter;
    /**
     * Page number sent with each query, kept as a string to match the other query arguments. It
     * starts at page 1 and, unlike the private fields below, is package-visible.
     */
    String pageIndex = "1";
    /**
     * Fixed query parameters: asset type A003, 20 rows a page, an empty start date and descending
     * order.
     */
    private String assetsType = "A003", pageSize = "20", beginDate = "", sortOrder = "desc";

    /**
     * Each callback object is built once with this activity and reused for every request.
     */
    Response.Listener<JSONObject> successListener = new BorrowAssetsResponseListener(this);
    Response.ErrorListener errorListener = new BorrowAssetsErrorListener(this);
    BroadcastReceiver changeReceiver = new BorrowAssetsChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_borrow);

        // The translucent status flag exists from API 19 (KITKAT), so older devices skip it and
        // only get the tint helper below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        // Status bar and navigation bar tint, parsed from the hex color string into an int.
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        backButton = (Button)findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        assetsList = new ArrayList<MeAssetsDetail>();
        listView = (YListView)findViewById(R.id.yListView);
        listView.setNoDataTips("暂无借款交易记录");
        // An empty no-more-data tip shows nothing when paging runs out, while an empty first page
        // shows the no-records text above.
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new BorrowAssetsAdapter(this);
        adapter.setDetails(assetsList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new BorrowAssetsRefreshListener(this));
        listView.setOnLoadListener(new BorrowAssetsLoadMoreListener(this));
        // The first load is started through the list itself with arguments true and 500; setup
        // does not call requestData directly.
        listView.autoRefresh(true, 500);

        registerBroadcastReceiver();
    }

    /**
     * Passes the current assetsList back to the adapter, notifies it so rows redraw, then stops
     * the list's loading indicator. Call it after the list contents change.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        adapter.setDetails(assetsList);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    /**
     * Shows the base activity's loading dialog before sending the query for the current pageIndex.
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
        // MeBorrowContractActivity filters on the same action string, so one broadcast reaches
        // both screens.
        filter.addAction("com.unicom.wopay.utils.broadcast.meBorrowDetailChange");
        registerReceiver(changeReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // Unregistering a receiver that is not registered throws, and any exception is ignored
        // here so onDestroy still reaches super.onDestroy.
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
        // The receiver was registered from initViews during onCreate, so it is removed at the
        // matching end of the lifecycle.
        unregisterBroadcastReceiver();
        super.onDestroy();
    }
    //使状态栏透明
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent status bit and keeps every other window flag. The
        // attributes are then reapplied so the change takes effect.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
