/*
 * Shows the user's fixed-term holdings in a list that refreshes on pull-down and loads more
 * automatically, with a history button and a header area that opens a data explanation page.
 * onCreate sets the layout, runs the superclass's onCreate, styles the status bar, then initViews
 * binds the header text views and list callbacks and starts the first refresh. loadData sends
 * queryRegular with this class's page, pageSize, filter and sortOrder fields. Item clicks,
 * responses and errors go to listener objects built at construction with this activity.
 * updateAdapter pushes recordList into DqbAssetsDetailsAdapter and shows or hides the empty view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.DqbAssetsDetailsAdapter;
import cn.zalvaro.goldplus.me.model.ProductInfo;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description ：定期宝
 */
public class NewMeDQBActivity extends BaseActivity {

    static final String TAG = NewMeDQBActivity.class.getSimpleName();
    private LinearLayout presentLayout;
    private Button historyButton;

    /**
     * Package-private like adapter and recordList, so the listener classes in this package that
     * hold this activity can reach them.
     */
    YListView listView;
    DqbAssetsDetailsAdapter adapter;
    ArrayList<ProductInfo> recordList;
    private Button backButton;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.new_me_assets_dqb);
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so the flag is set only on
        // those versions, while the tint helper runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        // 初始化状态栏的辅助类
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        // 修改状态栏的背景色
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));


        // Runs after super.onCreate and the styling, so its findViewById calls resolve against
        // new_me_assets_dqb.
        initViews();
    }

    private void initViews() {
        presentLayout = (LinearLayout)findViewById(R.id.amount_dqb_textview_present);
        emptyView = (TextView) findViewById(R.id.noBiaoLl);
        backButton = (Button) findViewById(R.id.backBtn);
        historyButton = (Button) findViewById(R.id.historic_records_Btn);
        // These three header fields are declared further down the class; where a field is declared
        // does not matter to a method body.
        amountView = (TextView) findViewById(R.id.amount_dqb_textview);
        interestView = (TextView) findViewById(R.id.interest_dqb_textview);
        totalInterestView = (TextView) findViewById(R.id.totalInterest_dqb_textview);

        historyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        presentLayout.setOnClickListener(this);

        // The adapter gets a new empty list before the first request, so it starts with zero rows.
        recordList = new ArrayList<ProductInfo>();
        listView = (YListView)findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        // 设置自动读取更多(滚动到底自动加载)
        listView.setAutoLoadMore(true);
        adapter = new DqbAssetsDetailsAdapter(this);
        adapter.setItems(recordList);
        listView.setAdapter(adapter);
        // Row taps, pull-down and load-more each go through a listener holding this activity; the
        // first load after this block goes through the list's own refresh with a 500L argument.
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new DqbRefreshListener(this));
        listView.setOnLoadListener(new DqbLoadMoreListener(this));
        // 加载数据
        listView.autoRefresh(true, 500L);

    }


    /**
     * Package-private, so listener classes in this package can reach them; the Strings start null
     * and the doubles 0.0.
     */
    String startDate,productId,endDate,productName,type,status,term;
    double  interest, principal, rate, totalInterest;
    double totalAmount;

    TextView amountView,interestView,totalInterestView;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

            case R.id.historic_records_Btn: {
                startActivity(new Intent(this, NewMeDQBHistoryActivity.class));
                break;
            }

            // dataUrl starts null, so this extra may carry null until the field is assigned.
            case R.id.amount_dqb_textview_present: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "数据说明");
                intent.putExtra("url", dataUrl);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 载入数据
     */
    final void loadData() {
        // Unlike queryContract2List, queryRegular takes no category argument.
        showLoadingDialog();
        net.queryRegular(page, pageSize, filter, sortOrder, successListener, errorListener);
    }

    /**
     * 设置页码
     */
    String page = "1";

    /**
     * 每页大小
     */
    private String pageSize = "20";

    /**
     * 过滤选项
     */
    private String filter = "";

    /**
     * 结果排序选项
     */
    private String sortOrder = "desc";

    /**
     * 点击记录监听
     */
    AdapterView.OnItemClickListener itemClickListener = new DqbItemClickListener(this);

    /**
     * 返回数据正确监听
     */
    Response.Listener<JSONObject> successListener = new DqbListResponseListener(this);


    /**
     * 返回数据错误监听
     */
    Response.ErrorListener errorListener = new DqbErrorListener(this);

    /**
     * Starts null; the header area click passes it as the "url" extra.
     */
    String dataUrl;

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
     * OR adds the translucent status bit and AND with its complement clears it, keeping other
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
