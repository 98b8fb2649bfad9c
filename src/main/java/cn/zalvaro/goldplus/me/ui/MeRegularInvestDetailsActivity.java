/*
 * Shows one timed purchase plan from the "entity" intent extra, lists its per-period entries and
 * lets the user revoke the periods not yet bought. onCreate styles the status bar, binds views,
 * then initData fills the header from the record, registers a refresh listener built on this
 * activity and starts an automatic refresh. loadDetails empties the shared details list and sends
 * queryTimingBuyDetail. The response and error listener fields receive the result, and refreshUi
 * redraws the rows and shows or hides the cancel button. cancelInvest sends revokeTimingBuy with
 * the same identifiers.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.RegularInvestDetailAdapter;
import cn.zalvaro.goldplus.me.bean.RegularInvest;
import cn.zalvaro.goldplus.me.bean.RegularInvestDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.dialogs.ConfirmDialog;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MeRegularInvestDetailsActivity extends BaseActivity {

    static final String TAG = MeRegularInvestDetailsActivity.class.getSimpleName();

    private TextView titleView;
    private TextView moneySingleStageView;
    private TextView moneyToLoanView;
    private Button btnBack;
    private Button btnCancel;

    private RegularInvestDetailAdapter adapter;
    private YListView yListView;
    /**
     * Shared by reference with the adapter; this class clears it in place rather than replacing
     * it, so the adapter keeps showing the current rows.
     */
    List<RegularInvestDetail> details;

    private RegularInvest  record;
    /**
     * timingId, productType and biddingResult are copied from the record in initData and reused by
     * both the detail query and the revoke request.
     */
    private String timingId;

    /**
     * Read only by refreshUi; nothing in this class assigns it, so the cancel button stays hidden
     * until other code sets it true before refreshUi runs.
     */
    boolean canCancel;

    private String productType;
    private String biddingResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_regular_invest_records_details);
        // 透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        // 创建状态栏的管理实例
        StatusBarHelper tintManager = new StatusBarHelper(this);
        // 激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        // 激活导航栏
        tintManager.setNavigationBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    private void initViews(){
        titleView=(TextView)findViewById(R.id.titleTv);
        moneySingleStageView=(TextView)findViewById(R.id.text_regular_invest_records_details_single_stage_money);
        moneyToLoanView=(TextView)findViewById(R.id.text_regular_invest_records_details_single_stage_loan);
        btnBack=(Button)findViewById(R.id.backBtn);
        btnCancel=(Button)findViewById(R.id.btn_regular_invest_records_details_cancel);
        yListView=(YListView)findViewById(R.id.yListView);
    }

    private void initData(){
        // Without an "entity" extra the record is null and all setup below is skipped, leaving the
        // list without an adapter and both buttons without listeners.
        record=(RegularInvest)getIntent().getSerializableExtra("entity");
        if (record!=null) {
            timingId=record.getTimingId();
            productType = record.getProductType();
            biddingResult = record.getBiddingResult();

            String name = record.getProductType();
            // Product codes outside these two cases keep the raw code as the title, and a
            // direction suffix is added only for A1 or A2, so "0003" with "B1" shows just 0003.
            switch (name) {
                case "0001":
                    name = "牛熊宝-上证";
                    break;
                case "0002":
                    name = "牛熊宝-创业板";
                    break;
            }

            switch (record.getBiddingResult()){
                case "A1":
                    name += "买涨";
                    break;
                case "A2":
                    name += "买跌";
                    break;
            }
            titleView.setText(name);
            moneySingleStageView.setText("单期金额："+NumberUtils.formatAmount(String.valueOf(record.getPrincipal())));
            moneyToLoanView.setText("借款："+NumberUtils.formatAmount(String.valueOf(record.getPrincipalPz())));

            details=new ArrayList<>();
            adapter=new RegularInvestDetailAdapter(this,details);
            yListView.setAdapter(adapter);

            yListView.setNoDataTips("");
            yListView.setNoMoreDataTips("");
            yListView.setAutoLoadMore(true);
            yListView.setOnRefreshListener(new MeRegularInvestDetailsLoadMoreListener(this));
            yListView.autoRefresh(true,500);

            btnBack.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }
    }
    /**
     * Synchronized so two loads cannot interleave clearing and querying; emptying and redrawing
     * first removes stale rows while the loading dialog shows.
     */
    final synchronized void loadDetails(){
        showLoadingDialog();
        details.clear();
        adapter.notifyDataSetChanged();
        net.queryTimingBuyDetail(timingId,loadSuccessListener,errorListener);
    }

    /**
     * Redraws the rows, ends the list's loading state and matches the cancel button to canCancel.
     */
    final void refreshUi(){
        adapter.notifyDataSetChanged();
        yListView.stopLoading();

        if (canCancel) btnCancel.setVisibility(View.VISIBLE);
        else btnCancel.setVisibility(View.GONE);

    }

    /**
     * Field initializers run when the activity is constructed, so these listeners exist before
     * onCreate starts any request; loading and cancelling share one error listener.
     */
    Response.Listener<JSONObject> loadSuccessListener=new MeRegularInvestDetailsResponseListener(this);
    Response.Listener<JSONObject> cancelSuccessListener=new MeRegularInvestCancelResponseListener(this);
    Response.ErrorListener errorListener=new MeRegularInvestDetailsErrorListener(this);

    @Override
    public void onClick(View view) {
        if (filterClick(view)){
            switch (view.getId()){
                case R.id.backBtn:
                    goBack();
                    break;
                case R.id.btn_regular_invest_records_details_cancel:
                    // Nothing is revoked here; the dialog listener receives the user's answer and
                    // this activity.
                    ConfirmDialog dialog=new ConfirmDialog(this,R.style.add_dialog,-1, Gravity.CENTER,true,0.8);
                    dialog.setTitleText("确定撤销");
                    dialog.setMessage("剩余未购买期次将全部撤销");
                    dialog.setLeftText("否");
                    dialog.setRightText("是");
                    dialog.setListener(new RegularInvestDetailsDialogListener(this,dialog));
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 改写物理按键——返回的逻辑
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key is handled, so holding the key does not call
        // goBack repeatedly; other keys get default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void goBack(){
        finish();
    }

    /**
     * Relies on the identifiers set in initData, so it needs a non-null record.
     */
    final void  cancelInvest(){
        showLoadingDialog();
        net.revokeTimingBuy(productType, biddingResult,timingId,cancelSuccessListener,errorListener);
    }

    @TargetApi(19)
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
