/*
 * Shows the user's fixed-term payment history in a list that refreshes on pull-down and loads more
 * automatically, with only a back button. onCreate sets the layout, runs the superclass's
 * onCreate, styles the status bar, then initViews binds the list, its item click, refresh and
 * load-more listeners and starts the first refresh. loadData sends queryRegularContractList with
 * this class's paging and sort fields. Responses and errors go to listeners built at construction
 * with this activity. updateAdapter pushes recordList into DqbDetailsHistoryAdapter and shows or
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.DqbDetailsHistoryAdapter;
import cn.zalvaro.goldplus.me.model.PaymentRecord;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description ：定期宝历史
 */
public class NewMeDQBHistoryActivity extends BaseActivity {
    static final String TAG = NewMeDQBHistoryActivity.class.getSimpleName();
    /**
     * Package-private like adapter and recordList, so the listener classes in this package that
     * hold this activity can reach them.
     */
    YListView listView;
    DqbDetailsHistoryAdapter adapter;
    ArrayList<PaymentRecord> recordList;
    private Button backButton;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.new_me_assets_dqb_history);
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so the flag is set only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        // 初始化状态栏的辅助类
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        // 修改状态栏的背景色
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

        // Runs after super.onCreate and the styling, so its lookups resolve against
        // new_me_assets_dqb_history.
        initViews();
    }

    private void initViews() {


        backButton = (Button) findViewById(R.id.backBtn);
        emptyView = (TextView) findViewById(R.id.noBiaoLl);
        backButton.setOnClickListener(this);
        // The adapter gets a new empty list of PaymentRecord before any request, so it starts with
        // zero rows.
        recordList = new ArrayList<PaymentRecord>();
        listView = (YListView)findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        // 设置自动读取更多(滚动到底自动加载)
        listView.setAutoLoadMore(true);


        adapter = new DqbDetailsHistoryAdapter(this);
        adapter.setItems(recordList);
        listView.setAdapter(adapter);
        // Row taps, pull-down and load-more each go through a listener holding this activity; the
        // first load after this block goes through the list's own refresh with a 500L argument.
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new DqbHistoryRefreshListener(this));
        listView.setOnLoadListener(new DqbHistoryLoadMoreListener(this));
        // 加载数据
        listView.autoRefresh(true, 500L);

    }


    /**
     * Package-private, so listener classes in this package can reach them; the Strings start null
     * and the doubles 0.0.
     */
    String startDate,productId,endDate,productName,type,status,term;
    double  interest, amount, rate;

    @Override
    public void onClick(View view) {
        // Only the back button is registered for clicks, so this is the only case handled.
        switch (view.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

        }
    }

    /**
     * 载入数据
     */
    final void loadData() {
        showLoadingDialog();
        // The loading dialog goes up before the request is queued; page starts as the String "1"
        // and the other arguments are fixed at "20", "" and "desc".
        net.queryRegularContractList(page, pageSize, filter, sortOrder, successListener,
                errorListener);
    }

    /**
     * 设置页码
     */
    String page = "1";

    /**
     * 每页显示长度
     */
    private String pageSize = "20";

    /**
     * 过滤选项
     */
    private String filter = "";

    /**
     * 排序顺序
     */
    private String sortOrder = "desc";




    /**
     * Built at construction with this activity, before onCreate runs, like the two response
     * listeners below.
     */
    AdapterView.OnItemClickListener itemClickListener = new DqbHistoryItemClickListener(this);

    /**
     * 返回数据正确监听
     */
    Response.Listener<JSONObject> successListener = new DqbHistoryResponseListener(this);


    /**
     * 返回数据错误监听
     */
    Response.ErrorListener errorListener = new DqbHistoryErrorListener(this);


    /**
     * 更新适配数据
     */
    final void updateAdapter() {
        // stopLoading always runs, so loading ends on empty results too. A null or empty list
        // shows the empty view, and the adapter is notified in both cases.
        Logger.e(TAG, "updateAdapter");
        // Rebinds the list recordList refers to now, in case it is no longer the object bound in
        // initViews.
        adapter.setItems(recordList);
        listView.stopLoading();

        if (recordList != null &&  recordList.size() != 0){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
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
     * flags; the only call here passes true.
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
