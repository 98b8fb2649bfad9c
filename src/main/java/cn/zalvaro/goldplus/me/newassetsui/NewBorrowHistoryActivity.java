/*
 * Shows the user's past borrowing contracts in a list that refreshes on pull-down and loads more
 * automatically, with only a back button. onCreate applies the layout and status bar styling
 * before the superclass's onCreate, then initViews binds views and list callbacks and starts the
 * first refresh. loadData sends queryContract2List using category "A1". page, net, borrowList and
 * listView are inherited. updateAdapter pushes borrowList into BorrowHistoryAdapter and shows or
 * hides the empty view.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.BorrowHistoryAdapter;

import com.android.volley.Response;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description ：借款记录
 */
public class NewBorrowHistoryActivity extends BorrowListActivity {
    /**
     * Same flow as NewBorrowActivity, with category "A1", no history button, and its own adapter
     * and refresh, load-more and error listeners.
     */
    Button backButton;
    private Button actionButton;
    private TextView emptyView;
    static final String TAG = NewBorrowHistoryActivity.class.getSimpleName();
    BorrowHistoryAdapter adapter;
    private String pageSize = "20";
    private String filter = "";
    private String sortOrder = "desc";

    /**
     * The only request argument that differs from NewBorrowActivity, which sends "A0" through the
     * same call with identical paging and sort fields.
     */
    private String category = "A1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.new_me_borrow_history);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so the flag is set only there,
        // while the tint helper runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // 初始化状态栏的辅助类
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        // 修改状态栏的背景色
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

        // Runs after the layout and styling are set; initViews follows, so its lookups resolve
        // against new_me_borrow_history.
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        emptyView = (TextView) findViewById(R.id.noBiaoLl);
        backButton = (Button) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        // The adapter gets a new empty list before the first request, so it starts with zero rows.
        borrowList = new ArrayList<>();
        listView = (YListView) findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        // 设置自动读取更多(滚动到底自动加载)
        listView.setAutoLoadMore(true);

        adapter = new BorrowHistoryAdapter(this);
        adapter.setItems(borrowList);
        listView.setAdapter(adapter);
        // Pull-down and reaching the bottom each go through a listener holding this activity; the
        // first load after this block goes through the list's own refresh with a 500L argument.
        listView.setOnRefreshListener(new BorrowHistoryRefreshListener(this));

        listView.setOnLoadListener(new BorrowHistoryLoadMoreListener(this));
        // 加载数据
        listView.autoRefresh(true, 500L);
    }

    /**
     * stopLoading always runs, so loading ends on empty results too. A null or empty list shows
     * the empty view, and the adapter is notified in both cases.
     */
    final void updateAdapter() {
        Logger.e(TAG, "updateAdapter");
        // Rebinds the list borrowList refers to now, in case it is no longer the object bound in
        // initViews.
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
        // The loading dialog goes up before the request is queued, with category "A1", the
        // inherited page, "20", "" and "desc".
        net.queryContract2List(category, page, pageSize, filter, sortOrder, successListener,
                errorListener);
    }

    /**
     * Built at construction with this activity; NewBorrowActivity uses the same response listener
     * class, so edits to it change both screens.
     */
    Response.Listener<JSONObject> successListener = new BorrowHistoryResponseListener(this);

    Response.ErrorListener errorListener = new BorrowHistoryErrorListener(this);

    @Override
    public void onClick(View view) {
        // Only the back button is registered for clicks, so every other id reaches default and is
        // ignored.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle overrides only log the callback name and delegate to the superclass.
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
     * OR adds the translucent status bit and AND with its complement clears it, leaving other
     * window flags as they were; every call here passes true.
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
