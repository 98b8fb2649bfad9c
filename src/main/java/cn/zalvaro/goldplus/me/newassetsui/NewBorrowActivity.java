/*
 * Shows the user's current borrowing contracts in a list that refreshes on pull-down and loads
 * more automatically, with a header button that opens the borrowing history screen. onCreate sets
 * the layout and status bar styling, lets the superclass finish creation, then initViews binds the
 * views and list callbacks and starts the first refresh. loadData sends queryContract2List using
 * category "A0" and fixed paging fields here, with page, net, borrowList and listView inherited.
 * Its response and error listeners are built when the activity object is constructed.
 * updateAdapter pushes borrowList into the adapter, ends the list's loading state and shows or
 * hides the empty view.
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
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.BorrowAdapter;

import com.android.volley.Response;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Current borrowing list. Its history button opens NewBorrowHistoryActivity, which sends the same
 * queryContract2List request with a different category.
 */
public class NewBorrowActivity extends BorrowListActivity {
    Button backButton;
    private Button historyButton;
    private TextView emptyView;
    static final String TAG =NewBorrowActivity.class.getSimpleName();
    BorrowAdapter adapter;
    private String code = "A003";
    private String pageSize = "20";
    private String filter = "";
    private String sortOrder = "desc";

    /**
     * The only request argument that differs from NewBorrowHistoryActivity, which sends "A1"
     * through the same queryContract2List call with the same pageSize, filter and sortOrder.
     */
    private String category = "A0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.new_me_borrow);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so the window flag is set only
        // on those versions, while the tint helper below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // 初始化状态栏的辅助类
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        // 修改状态栏的背景色
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));
        // The superclass's onCreate runs only after the layout and status bar styling are in
        // place, and initViews runs after it, so every findViewById call there resolves against
        // the new_me_borrow layout.
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        historyButton = (Button) findViewById(R.id.history_btn);
        emptyView = (TextView) findViewById(R.id.noBiaoLl);
        backButton = (Button) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);

        // The adapter is bound to a new empty list before any request goes out, so it starts with
        // zero rows rather than no list.
        borrowList = new ArrayList<>();
        listView = (YListView) findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        // 设置自动读取更多(滚动到底自动加载)
        listView.setAutoLoadMore(true);
        adapter = new BorrowAdapter(this);
        adapter.setItems(borrowList);
        listView.setAdapter(adapter);
        // Pull-down and reaching the bottom (auto load-more is on) each go through a listener
        // object that holds this activity; the first load after this block goes through the list's
        // own refresh with a 500L argument rather than a direct loadData call.
        listView.setOnRefreshListener(new BorrowRefreshListener(this));

        listView.setOnLoadListener(new BorrowLoadMoreListener(this));
        // 加载数据
        listView.autoRefresh(true, 500L);
    }

    /**
     * stopLoading is always called, so the list's loading state ends whether or not rows came
     * back. A null or empty list shows the empty view, and the adapter is notified in both
     * cases.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        // Rebinds whatever list borrowList refers to now, so a list object that replaced the one
        // bound in initViews still reaches the adapter.
        adapter.setItems(borrowList);
        listView.stopLoading();
        if (null != borrowList &&  borrowList.size() != 0){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    final void loadData() {
        showLoadingDialog();
        // The loading dialog is shown before the request is queued; the call sends, for example,
        // category "A0", the inherited page, "20", "" and "desc".
        net.queryContract2List(category, page, pageSize, filter, sortOrder, successListener,
                errorListener);
    }

    /**
     * Built once at construction, with this activity passed in before onCreate runs;
     * NewBorrowHistoryActivity uses the same response listener class, so a change to it affects
     * both lists.
     */
    Response.Listener<JSONObject> successListener =  new BorrowHistoryResponseListener(this);

    Response.ErrorListener errorListener =  new BorrowErrorListener(this);

    @Override
    public void onClick(View view) {
        // Only the back and history buttons are registered in initViews; any other id lands on
        // default and is ignored.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.history_btn:
                Intent intent = new Intent(this, NewBorrowHistoryActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle overrides only log the callback name and then delegate to the superclass.
     */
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
     * Sets or clears just the translucent status bit: OR adds it, AND with its complement removes
     * it, and setAttributes applies the changed parameters. Every call in this class passes true.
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
