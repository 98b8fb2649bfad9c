/*
 * Sets up a back button and a submit button on the me_authentication layout and logs each
 * lifecycle step. Back finishes the screen. A submit click that passes filterClick matches its
 * branch but does nothing further. The name, ID and bank card text views are looked up into
 * fields, but this class never writes to them.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;

public class MeBankInfoActivity extends BaseActivity {
    private static final String LOG_TAG = MeBankInfoActivity.class.getSimpleName();
    Button leftButton, rightButton, submitButton;
    TextView titleText, realNameText, idCardText, bankCardText, errorTipsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the views exist before any lookups
        // below.
        setContentView(R.layout.me_authentication);
        super.onCreate(savedInstanceState);
        leftButton = (Button) findViewById(R.id.leftBtn);
        titleText = (TextView) findViewById(R.id.titleTv);
        rightButton = (Button) findViewById(R.id.rightBtn);
        realNameText = (TextView) findViewById(R.id.realNameTv);
        idCardText = (TextView) findViewById(R.id.idCardTv);
        bankCardText = (TextView) findViewById(R.id.bankCardTv);
        errorTipsText = (TextView) findViewById(R.id.errorTipsTV);
        submitButton = (Button) findViewById(R.id.submitBtn);
        leftButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks reach the id checks only when the base class's filterClick returns true.
        if(super.filterClick(v)){
            if(v.getId() == R.id.leftBtn){
                finish();

            }else if(v.getId() == R.id.submitBtn){

            }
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
        super.onDestroy();
    }
}
