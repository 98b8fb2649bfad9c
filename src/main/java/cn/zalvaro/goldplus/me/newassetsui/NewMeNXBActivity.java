/*
 * Shows an account summary screen with a pull-to-refresh list, a link to a data explanation page
 * and a button to a history screen. The success, error, refresh and item-click handlers are
 * separate classes built with this activity. The fields holding the list, url and amounts are
 * package-private, which lets those same-package classes read and set them. requestData opens the
 * loading dialog and starts queryAccount7. refreshAdapter pushes the current items into the list
 * and toggles the no-data text.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.NxbAssetsDetailsAdapter;
import cn.zalvaro.goldplus.me.model.RedeemRecord;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewMeNXBActivity extends BaseActivity {

    static final String TAG = NewMeNXBActivity.class.getSimpleName();

    NxbAssetsDetailsAdapter adapter;

    String url;
    ArrayList<RedeemRecord> items;
    YListView listView;

    private Button backButton, historyButton;

    TextView accountAmountText, holdAmountText, freezeAmountText,
            interestText, lastInterestText;

    /**
     * Field initializers run during construction, before onCreate, so both listeners already exist
     * and hold this activity before any request can start.
     */
    Response.Listener<JSONObject> successListener = new NewMeNXBResponseListener(NewMeNXBActivity.this);
    Response.ErrorListener errorListener = new NewMeNXBErrorListener(NewMeNXBActivity.this);

    String appId;
    String appName;
    String date;
    String startDate;

    String biddingResult;

    private TextView noDataText;

    double accountBalance;
    double holdValue;
    double freezeValue;
    double interestValue;
    double lastInterestValue;
    private int pageState;
    private String title;
    private LinearLayout dataUrlLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As on the other screens, the layout is set before super.onCreate runs.
        setContentView(R.layout.new_me_assets_nxb);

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

    /**
     * 布局文件的控件初始化
     */
    private void initViews() {

        dataUrlLayout = (LinearLayout) findViewById(R.id.dataUrl_linear);
        // noBiaoLl is the view that refreshAdapter shows when the list is null or empty and hides
        // otherwise.
        noDataText = (TextView) findViewById(R.id.noBiaoLl);

        (backButton = (Button) findViewById(R.id.backBtn)).setOnClickListener(this);
        (historyButton = (Button) findViewById(R.id.history_nxb_textview)).setOnClickListener(this);

        accountAmountText = (TextView) findViewById(R.id.accountAmount_nxb_textview);
        holdAmountText = (TextView) findViewById(R.id.holdAmount_nxb_textview);
        freezeAmountText = (TextView) findViewById(R.id.freezeAmount_nxb_textview);
        interestText = (TextView) findViewById(R.id.interest_nxb_textview);
        lastInterestText = (TextView) findViewById(R.id.lastInterest_nxb_textview);

        // The data layout opens WebActivity with the url field as it stands at tap time. Nothing
        // in this file assigns url, so it is null unless same-package code sets it.
        dataUrlLayout.setOnClickListener(this);

        // The list starts empty. The adapter and refresh listener are attached before autoRefresh
        // is called with its 500 ms delay.
        items = new ArrayList<>();
        listView = (YListView) findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new NxbAssetsDetailsAdapter(this);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new NewMeNXBRefreshListener(NewMeNXBActivity.this));
        listView.autoRefresh(true, 500L);

        listView.setOnItemClickListener(new NewMeNXBItemClickListener(NewMeNXBActivity.this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.dataUrl_linear:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "数据说明");
                // url may be null here; WebActivity receives whatever value the field holds at
                // that moment.
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            // The history screen reads this queryFlag and sends it unchanged to
            // queryContract7List. "A1" differs from the contract screen's field default "A0".
            case R.id.history_nxb_textview:
                Bundle bundle = new Bundle();
                bundle.putString("queryFlag", "A1");
                Intent i = new Intent(this, NewMeNXBHistoryActivity.class);
                i.putExtras(bundle);
                startActivity(i);
                break;

            default:
                break;

        }
    }

	/* 网络访问 */

    final void requestData() {

        // Nothing in this method closes the dialog. requestData returns once the request is handed
        // to net, and the result arrives later through successListener or errorListener.
        showLoadingDialog();

        net.queryAccount7(successListener, errorListener);
    }

    /* 刷新view */

    final void refreshAdapter() {

        Logger.e(TAG, "updateAdapter");

        // stopLoading runs on every path, so the list leaves its loading state even when nothing
        // came back. A null list counts as empty: the no-data text is shown. Otherwise the text is
        // hidden. The adapter redraws in both cases.
        adapter.setItems(items);
        listView.stopLoading();
        // Both null and size 0 count as empty. For example, 0 items shows the no-data text, and 3
        // items hides it.
        if (items == null || items.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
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
     * Same toggle as the other screens: OR sets the translucent-status bit, AND with its
     * complement clears it, and the other flags stay unchanged.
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
