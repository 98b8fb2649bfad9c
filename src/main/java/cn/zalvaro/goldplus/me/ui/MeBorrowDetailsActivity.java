/*
 * Shows one borrow trade record passed in by intent and lets the user open a share panel. onCreate
 * reads the record from the BORROWINFO extra before initViews, which fills the amount, type and
 * time fields from it. The share button vibrates briefly and opens a bottom share board. Results
 * returned to the activity are forwarded to that board's authSSO.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;
import cn.zalvaro.goldplus.me.umengshare.CustomShareBoard;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

public class MeBorrowDetailsActivity extends BaseActivity {
    private static final String TAG = MeBorrowDetailsActivity.class.getSimpleName();

    /**
     * Read from the BORROWINFO extra. initViews dereferences it, so the extra is required.
     */
    MeAssetsDetail assetsDetail;
    TextView amountView, tradeTypeView, extraView, timeView, detailView;
    Button backButton, shareButton;
    private CustomShareBoard shareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_borrow_details);

        super.onCreate(savedInstanceState);
        assetsDetail = (MeAssetsDetail)getIntent().getSerializableExtra("BORROWINFO");

        initViews();
    }

    private void initViews() {
        amountView = (TextView)findViewById(R.id.tradeAmount);
        tradeTypeView = (TextView)findViewById(R.id.tradeType);
        timeView = (TextView)findViewById(R.id.tradeTime);
        backButton = (Button)findViewById(R.id.backBtn);
        shareButton = (Button)findViewById(R.id.share);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // The amount is turned into a string by concatenation and then formatted by
        // NumberUtils.formatAmount.
        amountView.setText(NumberUtils.formatAmount(""+assetsDetail.getTradeAmount()));
        tradeTypeView.setText(assetsDetail.getTradeType());
        timeView.setText(assetsDetail.getTradeTime());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        } else if (v.getId() == R.id.share) {
            showShareBoard();
        }
    }



    /**
     * 显示分享面板
     */
    private void showShareBoard() {
        // Vibration pattern in milliseconds: wait 0, vibrate 100, wait 0, vibrate 50. Repeat index
        // -1 plays it once.
        long[] pattern = {0, 100, 0, 50};
        Vibrator vb = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vb.vibrate(pattern, -1);
        // A new board is created on every tap and kept in shareBoard, which onActivityResult later
        // uses.
        shareBoard = new CustomShareBoard(this);
        shareBoard.startShare();
        shareBoard.setAnimationStyle(R.style.dialog_bottom_anim);
        // Anchored at the bottom of the window's decor view with no offset, using the bottom
        // animation style set just above.
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shareBoard is null until the share button is first used. Results that arrive before then
        // go only to the base class.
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
