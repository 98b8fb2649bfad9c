/*
 * Lists the contracts for one app and date, fetched page by page through queryContract7List. The
 * caller supplies queryFlag, biddingResult, appId, appName and date as intent extras. appName and
 * date fill the header, while queryFlag, biddingResult and appId go into every request. Refresh,
 * load-more, item-click, success and error handling live in separate same-package classes built
 * with this activity. requestContracts and refreshAdapter are package-private so those classes can
 * call them.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.NxbContractAdapter;
import cn.zalvaro.goldplus.me.model.TradeRecord;
import cn.zalvaro.goldplus.transfer.adapter.TransferRecordAdapter;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewMeNXBContractActivity extends BaseActivity implements TransferRecordAdapter.ResultCallback {

    final static String TAG = NewMeNXBContractActivity.class.getSimpleName();

    NxbContractAdapter adapter;

    /**
     * Static and created when the class loads, so it exists independently of any instance of this
     * screen.
     */
    public static Handler handler = new NewMeNXBContractHandler();

    YListView listView;
    ArrayList<TradeRecord> items;

    /**
     * Created at construction, before onCreate, and each listener keeps a reference to this
     * activity.
     */
    Response.Listener<JSONObject> successListener = new NewMeNXBContractResponseListener(this);
    Response.ErrorListener errorListener = new NewMeNXBContractErrorListener(this);

    double principal, rate, interest;
    int days;

    String contractNo;
    String date;

    private String biddingResult;

    private String appId, appName;

    private TextView appNameText, dateText;

    /**
     * pageIndex is the only package-private paging field, so same-package classes can change the
     * page. requestContracts sends whatever it holds, starting at "1", with page size "20", an
     * empty keyword and order "desc".
     */
    String pageIndex = "1";
    private String pageSize = "20";
    private String keyword = "";
    private String sortOrder = "desc";
    private String queryFlag = "A0";

    private TextView leftButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.new_nxb_contract_activity);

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
        // This replaces the "A0" default. getStringExtra returns null when the extra is missing,
        // so null is then sent, not "A0". The same holds for biddingResult and appId.
        queryFlag = intent.getStringExtra("queryFlag");
        biddingResult = intent.getStringExtra("biddingResult");
        appId = intent.getStringExtra("appId");
        appName = intent.getStringExtra("appName");
        date = intent.getStringExtra("date");

        //标题栏上的名称和日期
        appNameText = (TextView) findViewById(R.id.appNametv);
        // appName and date are shown as passed; a missing extra yields null text in the header.
        appNameText.setText(appName);
        dateText = (TextView) findViewById(R.id.date_textview);
        dateText.setText(date);
        leftButton = (TextView) findViewById(R.id.leftBtn_nxb);
        leftButton.setOnClickListener(this);

        listView = (YListView) findViewById(R.id.yListView);
        items = new ArrayList<>();

        listView = (YListView) findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new NxbContractAdapter(this);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        // Refresh and load-more listeners are both attached before the delayed autoRefresh.
        listView.setOnRefreshListener(new NewMeNXBContractRefreshListener(NewMeNXBContractActivity.this));
        listView.setOnLoadListener(new NewMeNXBContractLoadMoreListener(NewMeNXBContractActivity.this));
        listView.autoRefresh(true, 500L);

        listView.setOnItemClickListener(new NewMeNXBContractItemClickListener(NewMeNXBContractActivity.this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.leftBtn_nxb:
                finish();
                break;

            default:
                break;
        }
    }

	/* 网络访问 */

    /**
     * 请求合同列表数据
     */
    final void requestContracts() {

        // Sends the current filter values and page. The result comes back through successListener
        // or errorListener, not through this method.
        showLoadingDialog();
        net.queryContract7List(biddingResult, appId, queryFlag, pageIndex, pageSize, keyword, sortOrder, successListener, errorListener);
    }

	/* 刷新view */

    /**
     * 更新adapter中的数据并展示出来
     */
    final void refreshAdapter() {

        Logger.e(TAG, "updateAdapter");

        // Unlike the account screen, there is no no-data text here. An empty list simply shows no
        // rows once stopLoading ends the loading state.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes only the first Back ACTION_DOWN and finishes through exitActivity. Repeats, the
        // ACTION_UP and other keys go to super.dispatchKeyEvent.
        boolean result = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            exitActivity();
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    private void exitActivity() {
        finish();
    }

    /**
     * Required by TransferRecordAdapter.ResultCallback. Here it only logs and does not reload the
     * list.
     */
    @Override
    public void onSuccess() {
        Logger.e(TAG, "refreshView");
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
     * OR sets the translucent-status bit and AND with its complement clears it, so the other
     * window flags are untouched.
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
