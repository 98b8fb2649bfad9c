/*
 * Shows the details of one fixed-term trade identified by the contractId extra and opens its
 * investment agreement in a web page. onCreate reads the extras and binds the views in initViews,
 * and only then sends queryProfitDetails for asset type A001. The reply arrives on successListener
 * or errorListener. The package and protected fields, such as agreementTitle and agreementUrl, are
 * not assigned in this class. The agreement click reads whatever values they hold at that moment,
 * and updateAgreementVisibility shows or hides the instruction block from the agreement text.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;
import cn.zalvaro.goldplus.me.umengshare.CustomShareBoard;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;

import org.json.JSONObject;

public class MeDQBTradeDetails extends BaseActivity {
    static final String TAG = MeDQBTradeDetails.class.getSimpleName();
    MeAssetsDetail assetsDetail;
    TextView dateView, productNameView, financeTypeView, investmentAmountView, rateView, endDateView,
            expireProfitView, investmentDaysView, investmentProfitView, settlementMethodView,agreementView;
    Button backButton;
    /**
     * Instruction block whose visibility follows the agreement text; see
     * updateAgreementVisibility.
     */
    private LinearLayout instructLayout ;

    protected String type;
    protected String startDate;
    protected String dueDate;
    protected String incomeDate;
    protected double expectedIncome;
    protected double redeemAmount;
    protected String orderNo;
    protected String bankName;
    protected String cardNo;
    protected String phone;
    protected String remark;
    protected String agreementTitle;
    protected String agreementUrl;
    String profitText, redeemText, interestText;
    /**
     * contractId comes from the intent, while assetsType is fixed to A001 and sent with the profit
     * query.
     */
    String contractId, assetsType = "A001";
    Response.Listener<JSONObject> successListener = new TradeDetailsResponseListener(this);
    Response.ErrorListener errorListener = new TradeDetailsErrorListener(this);
    private CustomShareBoard shareBoard;
    private double investAmount;
    private double earnIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_dqbtrade_details);
        super.onCreate(savedInstanceState);
        contractId = getIntent().getStringExtra("contractId");
        // Both values default to 0 when the extras are missing.
        investAmount = getIntent().getDoubleExtra("investAmount", 0);
        earnIncome = getIntent().getDoubleExtra("earnIncome", 0);
        initViews();
        // Sent after initViews, so the views are bound before any reply can be handled. A missing
        // contractId extra sends null.
        net.queryProfitDetails(contractId, assetsType, successListener, errorListener);
    }

    private void initViews() {
        //显示投资说明
        instructLayout = (LinearLayout) findViewById(R.id.huoInstruct);
        dateView = (TextView)findViewById(R.id.date);
        productNameView = (TextView)findViewById(R.id.productName);
        financeTypeView = (TextView)findViewById(R.id.financeType);
        investmentAmountView = (TextView)findViewById(R.id.investmentAmounts);
        rateView = (TextView)findViewById(R.id.rate);
        endDateView = (TextView)findViewById(R.id.endDate);
        expireProfitView = (TextView)findViewById(R.id.expireProfit);
        investmentDaysView = (TextView)findViewById(R.id.investmentDays);
        investmentProfitView = (TextView)findViewById(R.id.investmentProfit);
        settlementMethodView = (TextView)findViewById(R.id.settlementMethod);
        backButton = (Button)findViewById(R.id.backBtn);
        agreementView = (TextView)findViewById(R.id.hqbAgreetmentTv);

        backButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
    }

    final void updateAgreementVisibility() {
        // Removes every plain space character, but not tabs or newlines.
        String text = agreementView.getText().toString().replace(" ", "");
        // Example: a text of two spaces becomes empty and hides the block, while "A B" is written
        // back as "AB" and shows it. Call this after the agreement text has been set.
        if (!TextUtils.isEmpty(text)) {
            agreementView.setText(text);
            instructLayout.setVisibility(View.VISIBLE);
        } else {
            instructLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }else if(v.getId() == R.id.hqbAgreetmentTv){//投资说明
            Intent intent = new Intent(this, WebActivity.class);
            // The title and URL are read at tap time; if they were never set, both extras are
            // null.
            intent.putExtra("title", agreementTitle);
            intent.putExtra("url", agreementUrl);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share board only when one exists; otherwise they go only to
        // the base class.
        if (shareBoard != null) {
            shareBoard.authSSO(requestCode, resultCode, data);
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
        super.onDestroy();
    }
}
