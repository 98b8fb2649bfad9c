/*
 * Shows the account's asset summary and routes taps to detail screens. onCreate reads a Me bean,
 * wires the views and calls requestData, which sends queryAssets with detailListener and
 * detailErrorListener. The withdraw button instead sends queryMe with balanceListener and
 * authErrorListener, so each network call has its own listener pair. Other taps open the detail,
 * red-bag, borrowing and web pages. showExitDialog builds a two-button confirmation whose actions
 * live in separate listener classes. onPause records the pause time on MyApplication.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonLeftDialog;
import com.mitatix.utils.tools.Logger;

import org.json.JSONObject;

/**
 * 账户资产
 */
public class MeAssetsActivity extends BaseActivity {

    static final String TAG = MeAssetsActivity.class.getSimpleName();

    double totalAssets;

    LinearLayout borrowLayout;
    /**
     * These values are package-visible, so the same-package listener classes that hold this
     * activity can read or set them.
     */
    double meAssetsTotal, meInterest, meLastInterest;
    LinearLayout borrowLay;
    TextView outAndInTv;
    LinearLayout redBagLay;
    LinearLayout dqbLay, activeLay, instructLay;
    Me me;
    Button backBtn, redbagBtn, repayBtn, withdrawBtn;
    TextView meAssetsVal,bindAmountVal, bindInterestVal, bindLastInterestVal;
    TextView activeAmountVal, activeInterestVal, activeLastInterestVal;
    /**
     * 牛熊宝
     */
    TextView nxbAssetsTv;
    TextView nxbTotalTv;
    TextView nxbYesterdayTv;
    /**
     * 可用红包
     */
    TextView redBagTotalTv;
    /**
     * 我的借款
     */
    TextView borrowAssetsTv;
    TextView totalAmountTv;
    TextView totalInterestTv;
    /**
     * Every amount starts at 0, so a field that no response fills reads as zero rather than as an
     * unset value.
     */
    double bindAmount = 0, bindInterest = 0, bindLastInterest = 0, activeAmount = 0,
            nxbAssets = 0, nxbTotal = 0, nxbYesterday = 0, redBagTotal = 0, borrowAssets = 0,
            lastMonthAssets = 0, loanAmount = 0, repayAmount = 0, interestPaid = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_asset);
        super.onCreate(savedInstanceState);
        // The intent must carry extras holding a Serializable Me under bean, or onCreate fails at
        // this line.
        me = (Me) getIntent().getExtras().getSerializable("bean");// 获取账户资金
        initViews();
        requestData();
    }

    private void initViews() {
        // borrowLay and borrowLayout are different views. borrowLay is R.id.borrowLay and opens
        // the borrowing screen, while borrowLayout is bound to R.id.NXBLayout and opens the NXB
        // details.
        borrowLay = (LinearLayout) findViewById(R.id.borrowLay);
        outAndInTv = (TextView) findViewById(R.id.outAndIn);
        borrowLayout = (LinearLayout) findViewById(R.id.NXBLayout);
        redBagLay = (LinearLayout) findViewById(R.id.redBagLay);
        dqbLay = (LinearLayout) findViewById(R.id.DQBLay);
        activeLay = (LinearLayout) findViewById(R.id.activeLay);

        backBtn = (Button) findViewById(R.id.backBtn);
        instructLay = (LinearLayout) findViewById(R.id.meInstruct);
        redbagBtn = (Button) findViewById(R.id.redbagBtn);
        repayBtn = (Button) findViewById(R.id.repayBtn);
        withdrawBtn = (Button) findViewById(R.id.withdraw);

        meAssetsVal = (TextView) findViewById(R.id.meAssetsVal);
        bindAmountVal = (TextView) findViewById(R.id.bindAmountVal);
        bindInterestVal = (TextView) findViewById(R.id.bindInterestVal);
        bindLastInterestVal = (TextView) findViewById(R.id.bindLastInterestVal);
        activeAmountVal = (TextView) findViewById(R.id.activeAmountVal);
        activeInterestVal = (TextView) findViewById(R.id.activeInterestVal);
        activeLastInterestVal = (TextView) findViewById(R.id.activeLastInterestVal);
        nxbAssetsTv = (TextView) findViewById(R.id.NXB_Assets);
        nxbTotalTv = (TextView) findViewById(R.id.NXB_total);
        nxbYesterdayTv = (TextView) findViewById(R.id.NXB_yesterday);
        redBagTotalTv = (TextView) findViewById(R.id.redBag_total);
        borrowAssetsTv = (TextView) findViewById(R.id.borrow_Assats);

        // Every view wired here goes to this activity's onClick, which tells them apart only by
        // id. A new clickable view needs both a listener here and a branch there.
        backBtn.setOnClickListener(this);
        borrowLayout.setOnClickListener(this);
        redBagLay.setOnClickListener(this);
        redbagBtn.setOnClickListener(this);
        borrowLay.setOnClickListener(this);
        repayBtn.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        activeLay.setOnClickListener(this);
        instructLay.setOnClickListener(this);
        dqbLay.setOnClickListener(this);
    }

    /**
     * The listener types and field names are crossed. balanceListener holds
     * MeAssetsAuthResponseListener and serves queryMe, while detailListener holds
     * MeAssetsBalanceResponseListener and serves queryAssets. Keep each pair with its request when
     * editing.
     */
    Response.Listener<JSONObject> balanceListener = new MeAssetsAuthResponseListener(this);
    Response.ErrorListener authErrorListener = new MeAssetsAuthErrorListener(this);
    Response.Listener<JSONObject> detailListener = new MeAssetsBalanceResponseListener(this);
    Response.ErrorListener detailErrorListener = new MeAssetsBalanceErrorListener(this);
    final void requestData() {
        // The loading dialog is shown before the request is sent, so it is up since the call
        // starts. requestData is package-visible and final: same-package code can run it again,
        // but subclasses cannot override it.
        showLoadingDialog();
        net.queryAssets(detailListener, detailErrorListener);
    }

    @Override
    public void onClick(View v) {
        // When filterClick returns false, the tap is ignored and nothing below runs.
        if (!super.filterClick(v))
            return;

        if (v.getId() == R.id.backBtn) {
            finish();
        } else if (v.getId() == R.id.withdraw) {
            // Withdraw does not open a screen itself. It shows the loading dialog and asks for the
            // user's data with queryMe, and balanceListener handles the reply.
            showLoadingDialog();
            net.queryMe(balanceListener, authErrorListener);
        } else if (v.getId() == R.id.activeLay) {
            // Each detail row starts its screen with a bare Intent. Those screens get no extras
            // from this activity.
            startActivity(new Intent(this, MeActiveAsstesDetailsActivity.class));//活期宝详情
        } else if (v.getId() == R.id.NXBLayout) {
            startActivity(new Intent(this, MeNXBAssetsDetailsActivity.class));
        } else if (v.getId() == R.id.exit) {
            showExitDialog();
        } else if (v.getId() == R.id.redBagLay) {
            Intent intent =  new Intent(this, MeRedbagActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.redbagBtn) {
            // The red-bag button opens MainActivity with the boolean extra isFinanceShow set to
            // true.
            Intent intent =  new Intent(this, MainActivity.class);
            intent.putExtra("isFinanceShow", true);
            startActivity(intent);
        } else if (v.getId() == R.id.DQBLay) {
            startActivity(new Intent(this, MeDQBAssetsDetailsActivity.class));
        } else if (v.getId() == R.id.borrowLay) {
            startActivity(new Intent(this, MeBorrowAssetsActivity.class));
        } else if (v.getId() == R.id.meInstruct) {
            // The instruction row opens WebActivity with a title and an address, the same extras
            // used by the other web links in this package.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title","阳光保险");
            intent.putExtra("url", "http://html.wealth-app.example/html5/app/sun_insurance.html");
            startActivity(intent);
        }
    }

    Response.Listener<JSONObject> accountListener = new MeAssetsQuitResponseListener(this);

    public void showExitDialog() {
        TripleButtonLeftDialog.TripleButtonLeftDialogBuilder builder = new TripleButtonLeftDialog.TripleButtonLeftDialogBuilder(
                MeAssetsActivity.this);
        builder.setMessage("继续持有牛熊宝,可享受固定收益,同时可随时“买涨”或“买跌”,请选择“取消退出”或者“确认退出”。");
        // Confirm and cancel are separate listener classes, each given this activity, so the
        // dialog itself holds no exit logic.
        builder.setPositiveButton("确认退出", new MeAssetsQuitConfirmListener(MeAssetsActivity.this));
        builder.setNegativeButton("取消退出", new MeAssetsCancelDialogListener(MeAssetsActivity.this));
        builder.create().show();
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.e(TAG, "onPause");
        // Stores the current wall-clock time in milliseconds in a static field on MyApplication
        // before super.onPause. The value is refreshed every time this screen leaves the
        // foreground.
        MyApplication.lastPauseTime = System.currentTimeMillis();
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
}
