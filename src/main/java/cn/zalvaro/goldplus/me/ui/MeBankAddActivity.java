/*
 * Collects a bank, a card number and an account area for a user whose name and ID come from the
 * previous screen, then submits them all together. onCreate reads name, idCardNo, an optional
 * changeCardFlag and the Flag/bean/activeAmount extras, requests the bank list, and registers a
 * text-change receiver. The bank is chosen in BankCodePopup and the area arrives through
 * onNewIntent; both feed the same enable rule as updateSubmitState. Submitting calls
 * net.authenticate, and goNext then opens the bank list when bankType is bind, or the result
 * screen otherwise.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;
import cn.zalvaro.goldplus.me.bean.MeBankCode;
import cn.zalvaro.goldplus.me.ui.bankcode.BankCodePopup;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.BankCardEditText;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeBankAddActivity extends BaseActivity {
    static final String LOG_TAG = MeBankAddActivity.class.getSimpleName();
    /**
     * The bankType value that makes goNext open the bank list instead of the result screen.
     */
    private static final String BIND = "bind";
    Button leftButton, rightButton, bindBankButton, submitButton, bankAreaButton;
    TextView titleText, errorTipsText;
    MyEditText realNameEdit, cardNameEdit;
    BankCardEditText bankCardEdit;
    /**
     * Null until a bank is picked in the popup; both submit and the enable rule require it.
     */
    MeBankCode selectedBankCode;
    Me bean;
    double activeAmount;
    /**
     * Created empty in onCreate and handed to BankCodePopup when the popup is first built.
     */
    ArrayList<MeBankCode> bankCodes;
    // 用户名, 身份证号, 开户省份, 开户城市, 绑卡类型
    String userName, idCardNo, province, city, bankType;
    BankCodePopup bankPopup;
    /**
     * Handles the bank-code list requested by loadBankCodes.
     */
    Response.Listener<JSONObject> bankCodesListener = new MeBankCodeResponseListener(this);
    /**
     * Handles the reply to net.authenticate sent from submitBankCard.
     */
    Response.Listener<JSONObject> submitListener = new BankAddResponseListener(this);
    Response.Listener<JSONObject> bindListener = new BankBindResponseListener(this);
    /**
     * One error listener shared by the bank-code request and the authenticate request.
     */
    Response.ErrorListener errorListener = new BankAddErrorListener(this);
    BroadcastReceiver bankBroadcastReceiver = new BankAddReceiver(this);
    String flag;


    /**
     * Kept as an empty string rather than null when the extra is missing, so the back handler and
     * the authenticate call never see null.
     */
    private String changeCardFlagValue = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_bank_add);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);
        userName = getIntent().getStringExtra("name");
        idCardNo = getIntent().getStringExtra("idCardNo");
        changeCardFlagValue = (getIntent().getStringExtra("changeCardFlag") == null ? "" : getIntent().getStringExtra("changeCardFlag"));

        flag = getIntent().getStringExtra("Flag");
        if (flag != null){
            bean = (Me) getIntent().getExtras().getSerializable("bean");
            activeAmount = getIntent().getDoubleExtra("activeAmount", 0.0);
        }


        bankCodes = new ArrayList<MeBankCode>();

        leftButton = (Button) findViewById(R.id.leftBtn);
        realNameEdit = (MyEditText)findViewById(R.id.realNameEdt);
        // Prefills the name from the previous screen; a missing extra leaves the field empty.
        realNameEdit.setText(userName);
        bindBankButton = (Button) findViewById(R.id.bindBankBtn);
        bankAreaButton = (Button) findViewById(R.id.cardAreaBtn);
        bankCardEdit = (BankCardEditText) findViewById(R.id.confirmBankCardEdt);
        errorTipsText = (TextView) findViewById(R.id.errorTipsTV);
        submitButton = (Button) findViewById(R.id.submitBtn);
        leftButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bindBankButton.setOnClickListener(this);
        bankAreaButton.setOnClickListener(this);
        // Shows the loading dialog and sends the bank-code request before the receiver is
        // registered.
        loadBankCodes();
        registerBankBroadcast();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Both values are reset first, so an earlier area never survives. If the new intent has no
        // province, city stays empty and submit reports the area message.
        city = "";
        province = "";
        String city1 = intent.getStringExtra("province");
        if(!TextUtils.isEmpty(city1)) {
            // Beijing, Shenzhen, Shanghai, Guangzhou, Chongqing and Tianjin take the received
            // value as the city. Province becomes Guangdong only for Guangzhou and Shenzhen. For
            // example, a province extra of Shanghai gives city Shanghai and an empty province.
            if(city1.contains("北京")||city1.contains("深圳")||city1.contains("上海")||city1.contains("广州")||city1.contains("重庆")||city1.contains("天津")){
                //直辖市及广州、深圳
                city = city1;
                if(city.contains("广州")|| city.contains("深圳")){
                    province = "广东";
                }
                bankAreaButton.setText(city1);
            }else{
                //其他省份
                province = city1;
                // For any other province the city comes from the separate city extra. It may be
                // null, and both the enable check and submit treat that as missing.
                city = intent.getStringExtra("city");
                bankAreaButton.setText(city);
            }
            // Same condition as updateSubmitState, but here it can only enable the button, never
            // disable it.
            if (!TextUtils.isEmpty(realNameEdit.getText().toString()) && !TextUtils.isEmpty(bankCardEdit.getText().toString()) && selectedBankCode != null && !TextUtils.isEmpty(city) && !TextUtils.equals(city, "请选择开户地区")) {
                submitButton.setEnabled(true);
            }
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        if(super.filterClick(v)){
            if(v.getId() == R.id.leftBtn){
                // Without a card-change flag, the user goes back to the ID screen with name2 and
                // ID2 so that screen can refill its fields. With the flag, the screen just closes.
                if (TextUtils.isEmpty(changeCardFlagValue)){
                    Intent intent = new Intent(MeBankAddActivity.this, MeAuthenticationActivity.class);
                    intent.putExtra("name2", userName);
                    intent.putExtra("ID2", idCardNo);
                    startActivity(intent);
                }
                finish();

            }else if(v.getId() == R.id.submitBtn){
                submitBankCard();

            }else if(v.getId() == R.id.bindBankBtn){
                showBankPopup();

            }else if (v.getId() == R.id.cardAreaBtn){
                Intent intent = new Intent(MeBankAddActivity.this,MeProvinceActivity.class);
                startActivity(intent);

            }
        }
    }

    final void goNext() {
        // bankType must be set before this runs, because its value is compared with BIND.
        if(bankType.equals(BIND)) {
            Intent intent = new Intent(MeBankAddActivity.this, MeBankListActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MeBankAddActivity.this, MeAuthenticationResultActivity.class);
            startActivity(intent);
        }
        finish();
    }

    void showError(String error) {
        Logger.e(LOG_TAG, "error=" + error);
        errorTipsText.setText(error);
    }

    private void loadBankCodes() {
        showLoadingDialog();
        net.queryBankCode(bankCodesListener, errorListener);
    }

    private void submitBankCard() {
        // Checks run in order and show only the first failure: area, then bank, then card number.
        // An area equal to the prompt string counts as unset.
        if (TextUtils.isEmpty(city) || TextUtils.equals(city, "请选择开户地区")) {
            showError("请选择开户地区");
        } else if(selectedBankCode == null) {
            showError("请选择输开户行");
        } else {
            String code = selectedBankCode.getId();
            // Spaces are removed before sending, so 1234 5678 9012 becomes 123456789012. A field
            // holding only spaces therefore counts as empty.
            String bankCardNo = bankCardEdit.getText().toString().replaceAll(" ", "");
            if(TextUtils.isEmpty(bankCardNo))
                showError("请输入银行卡号");
            else {
                showLoadingDialog();

                // Turns a null province into an empty string before sending. For four of the six
                // named cities the province is already empty.
                if (TextUtils.isEmpty(province)){
                    province = "";
                }
                net.authenticate(userName, idCardNo, code, bankCardNo,province,city,changeCardFlagValue, submitListener, errorListener);
            }
        }
    }

    private void showBankPopup() {
        // Built once, on first use, with its width fixed to the bank button's width at that
        // moment. Later calls reuse the same popup.
        if(bankPopup == null) {
            bankPopup = new BankCodePopup(this, bankCodes, new BankCodeSelectListener(this));
            bankPopup.setWidth(bindBankButton.getWidth());
        }
        // Shown under the bank button and shifted up 5 pixels so it slightly overlaps the button
        // edge.
        bankPopup.showAsDropDown(bindBankButton, 0, -5);
    }

    /**
     * Enables submit only when name, card number, bank choice and a real area are all present, and
     * disables it in every other case.
     */
    final void updateSubmitState() {
        if (!TextUtils.isEmpty(realNameEdit.getText().toString()) && !TextUtils.isEmpty(bankCardEdit.getText().toString()) && selectedBankCode != null && !TextUtils.isEmpty(city) && !TextUtils.equals(city, "请选择开户地区")) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void registerBankBroadcast() {
        Logger.e(LOG_TAG, "registerBroadcastReciver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mitatix.utils.broadcast.textChange");
        registerReceiver(bankBroadcastReceiver, intentFilter);
    }

    private void unregisterBankBroadcast() {
        Logger.e(LOG_TAG, "unRegisterBroadcastReciver");
        // Exceptions from unregistering are swallowed, so onDestroy still reaches
        // super.onDestroy().
        try{
            unregisterReceiver(bankBroadcastReceiver);
        }catch(Exception e){
        }
    }


    @Override
    public void onStart() {
        Logger.e(LOG_TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(LOG_TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.e(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.e(LOG_TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.e(LOG_TAG, "onDestroy");
        unregisterBankBroadcast();
        super.onDestroy();
    }

    /**
     * Changes only the translucent-status bit in the window flags. It is only called with true.
     */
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
