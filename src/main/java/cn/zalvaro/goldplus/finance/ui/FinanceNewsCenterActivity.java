/*
 * Shows the news list in a pull-to-refresh, auto-load-more YListView. onCreate tints the status
 * bar and calls initViews, which creates newsList, binds it to NewsAdapter, sets the empty and
 * end-of-list tips, attaches item-click, refresh and load-more listener objects that receive this
 * activity, starts an automatic refresh and registers a broadcast receiver. loadNews sends pageNo,
 * pageSize, filterStart and sortOrder to the network helper, and the reply goes to listener
 * objects created when the activity is constructed. refreshAdapter rebinds the current list, and
 * the receiver is unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.adapter.NewsAdapter;
import cn.zalvaro.goldplus.finance.bean.NewsBean;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 资讯中心
 * 
 */
public class FinanceNewsCenterActivity extends BaseActivity {

    /**
     * 标签
     */
    static final String TAG = FinanceNewsCenterActivity.class.getSimpleName();

    /**
     * 列表控件
     */
    YListView listView;

    /**
     * 适配器
     */
    NewsAdapter adapter;

    /**
     * 数据集合
     */
    ArrayList<NewsBean> newsList;

    /**
     * 返回按钮
     */
    private Button backButton;

    /**
     * 无数据文本
     */
    TextView noRecordsText;

    /**
     * 无数据背景图
     */
    ImageView noRecordsImage;

    /**
     * 当前页码
     */
    String pageNo = "1";

    /**
     * The page size is fixed at "10" and sent as a String alongside pageNo.
     */
    private String pageSize = "10";

    private boolean isLoading;

    /**
     * Not assigned anywhere in this class, so every request sends it exactly as initialised.
     */
    private String filterStart = "";

    /**
     * 排序方式
     */
    private String sortOrder = "desc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.finance_newscenter);
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check.
            setTranslucentStatus(true);
        }
        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTintEnabled(true);
        mStatusBarHelper.setNavigationBarTintEnabled(true);
        mStatusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

        super.onCreate(savedInstanceState);
        initViews();// 初始化视图
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The list is created before the adapter, so the adapter is never handed a null list.
        newsList = new ArrayList<NewsBean>();
        backButton = (Button)findViewById(R.id.leftBtn);
        backButton.setOnClickListener(this);
        noRecordsImage = (ImageView)findViewById(R.id.noRecords);
        noRecordsText = (TextView)findViewById(R.id.noRecordsTV);
        listView = (YListView)findViewById(R.id.yListView);
        // The tips read "暂无消息记录" when there is no data and "已全部加载完毕" once everything has been
        // loaded.
        listView.setNoDataTips("暂无消息记录");// 设置无数据时的提示
        listView.setNoMoreDataTips("已全部加载完毕");// 设置已经加载完时的提示
        listView.setAutoLoadMore(true);// 设置自动加载更多
        adapter = new NewsAdapter(this);
        adapter.setNews(newsList);
        listView.setAdapter(adapter);
        // itemClickListener is a field initialiser, so it already exists when it is attached here
        // during onCreate.
        listView.setOnItemClickListener(itemClickListener);
        // 刷新监听
        listView.setOnRefreshListener(new NewsListRefreshListener(this));
        // 加载更多监听
        listView.setOnLoadListener(new NewsListLoadMoreListener(this));
        listView.autoRefresh(true, 1200);
        // 注册广播
        registerBroadcastReceiver();
    }

    /**
     * 加载资讯（下拉刷新，上拉加载）
     */
    protected void loadNews() {
        // The loading dialog is shown before every request, whether it is a refresh or a
        // load-more.
        showLoadingDialog();
        net.queryNewsCenter(pageNo, pageSize, filterStart, sortOrder,responseListener,errorListener);
    }

    /**
     * 无消息显示
     */
    final void showNoRecords() {
        // Only the text is made visible; noRecordsImage is not changed here.
        noRecordsText.setVisibility(View.VISIBLE);
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unicom.wopay.utils.broadcast.financeNewsChange");
        registerReceiver(newsChangeReceiver, filter);
    }

    /**
     * 注销广播
     */
    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // unregisterReceiver throws when the receiver is not registered; the exception is
        // swallowed so onDestroy still reaches super.onDestroy.
        try {
            unregisterReceiver(newsChangeReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // The back button is handled only when the base class's filterClick returns true.
        if (super.filterClick(v)) {
            if (v.getId() == R.id.leftBtn) {
                finish();
            }
        }
    }

    /**
     * 刷新适配器
     */
    protected void refreshAdapter() {
        Logger.e(TAG, "updateAdapter");
        // Hands the adapter the current newsList reference again, which matters if that field was
        // replaced, then notifies it and stops the list's loading state.
        adapter.setNews(newsList);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    /**
     * 网络请求监听
     */
    Response.Listener<JSONObject> responseListener  = new NewsListResponseListener(this);

    /**
     * 错误监听回调
     */
    Response.ErrorListener errorListener  = new NewsListErrorListener(this);

    /**
     * Created when the activity is constructed, so it already exists when
     * registerBroadcastReceiver runs during onCreate.
     */
    BroadcastReceiver newsChangeReceiver  = new NewsChangeReceiver(this);

    // itemClick 监听
    AdapterView.OnItemClickListener itemClickListener  = new NewsCenterItemClickListener(this);

    @Override
    public void onStart() {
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
        // The receiver is removed before the base class tears the activity down.
        unregisterBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * 将状态栏设置成透明
     * 
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Turning on ORs the flag in, and turning off clears only that bit; the change takes
            // effect only once it is written back with setAttributes.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
