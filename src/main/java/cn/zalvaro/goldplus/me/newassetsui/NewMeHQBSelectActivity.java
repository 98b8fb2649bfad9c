/*
 * Shows a menu of six record filters and hands the chosen one to NewMeHQBRecordActivity. On
 * creation it draws in #ffb658 the option whose label plus queryFlag digit equals
 * MyApplication.hqbRecordType. A tap on an option starts NewMeHQBRecordActivity with that option's
 * queryFlag and productNametv extras. It then posts a message with what = 1 to that activity's
 * static handler and finishes this screen. A touch that no option consumes and a Back press also
 * post what = 1 and finish, but start nothing.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.model.InterestSummary;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

/**
 * Each option registers this activity with setOnClickListener(this), so every tap on an option
 * arrives in onClick below.
 */
public class NewMeHQBSelectActivity extends BaseActivity {

    private static final String TAG = NewMeHQBSelectActivity.class
            .getSimpleName();

    private TextView flagTextView, flagTextViewTwo, flagTextViewOne,
            flagTextViewThree, flagTextViewFour, flagTextViewFive;

    private InterestSummary bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(TAG, "onCreate");

        // The layout is set before super.onCreate, so BaseActivity's onCreate runs with the
        // content view already in place.
        setContentView(R.layout.new_hqb_select);

        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices skip the call
        // and keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        // Tints both the status bar and the navigation bar #FF9000, after the translucent flag has
        // been applied.
        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTintEnabled(true);
        mStatusBarHelper.setNavigationBarTintEnabled(true);
        mStatusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        initViews();
    }

    private void initViews() {
        // getSerializableExtra returns null when the caller passed no "bean" extra, and the cast
        // of null also gives null.
        bean = (InterestSummary) getIntent().getSerializableExtra("bean");

        // All six ids must exist in new_hqb_select. A missing id gives null here, and the
        // setOnClickListener calls below would then throw.
        flagTextView = (TextView) findViewById(R.id.queryFlag_textview);
        flagTextViewTwo = (TextView) findViewById(R.id.queryFlag_textview_two);
        flagTextViewOne = (TextView) findViewById(R.id.queryFlag_textview_one);
        flagTextViewThree = (TextView) findViewById(R.id.queryFlag_textview_three);
        flagTextViewFour = (TextView) findViewById(R.id.queryFlag_textview_four);
        flagTextViewFive = (TextView) findViewById(R.id.queryFlag_textview_five);

        flagTextView.setOnClickListener(this);
        flagTextViewTwo.setOnClickListener(this);
        flagTextViewThree.setOnClickListener(this);
        flagTextViewFour.setOnClickListener(this);
        flagTextViewOne.setOnClickListener(this);
        flagTextViewFive.setOnClickListener(this);

        // Each compared string is an option's productNametv with its queryFlag digit appended,
        // e.g. "全部记录" + "0". Renaming an option or changing its flag in onClick means changing the
        // matching string here too. The option matching MyApplication.hqbRecordType is drawn in
        // #ffb658 and all others in white; with no match every option stays white.
        if ("全部记录0".equals(MyApplication.hqbRecordType)) {
            Log.i("", "transactionDesc==" + MyApplication.hqbRecordType);
            flagTextView.setTextColor(Color.parseColor("#ffb658"));
        } else {
            flagTextView.setTextColor(Color.WHITE);
        }
        if ("转入—活期收益1".equals(MyApplication.hqbRecordType)) {
            Log.i("", "transactionDesc==" + MyApplication.hqbRecordType);
            flagTextViewTwo.setTextColor(Color.parseColor("#ffb658"));
        } else {
            flagTextViewTwo.setTextColor(Color.WHITE);
        }
        if ("转入—活期买入2".equals(MyApplication.hqbRecordType)) {
            flagTextViewOne.setTextColor(Color.parseColor("#ffb658"));
        } else {
            flagTextViewOne.setTextColor(Color.WHITE);
        }
        if ("转入—理财产品退出3".equals(MyApplication.hqbRecordType)) {
            flagTextViewThree.setTextColor(Color.parseColor("#ffb658"));
        } else {
            flagTextViewThree.setTextColor(Color.WHITE);
        }
        if ("转出—理财产品购买4".equals(MyApplication.hqbRecordType)) {
            flagTextViewFour.setTextColor(Color.parseColor("#ffb658"));
        } else {
            flagTextViewFour.setTextColor(Color.WHITE);
        }
        if ("转出—提现5".equals(MyApplication.hqbRecordType)) {
            flagTextViewFive.setTextColor(Color.parseColor("#ffb658"));
        } else {
            flagTextViewFive.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids map to flags in this order: queryFlag_textview 0, _two 1, _one 2, _three 3, _four 4,
        // _five 5. So the view named _one carries flag 2, not 1.
        switch (v.getId()) {
            case R.id.queryFlag_textview:
                // Every case runs the same steps: build the extras, start the record screen, post
                // what = 1, finish. Its productNametv plus flag digit must equal the string
                // initViews compares, e.g. "转出—提现" + "5".
                Bundle bundle = new Bundle();
                bundle.putString("queryFlag", "0");
                bundle.putString("productNametv", "全部记录");
                Intent i = new Intent(this, NewMeHQBRecordActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                // A new Message is built for each send because Android rejects sending a Message
                // object that is already queued. handler is read from the static field at send
                // time.
                Message msg = new Message();
                msg.what = 1;
                NewMeHQBRecordActivity.handler.sendMessage(msg);
                // Finishing after startActivity removes the picker from the back stack, so Back
                // from the new record screen does not return here.
                finish();
                break;
            case R.id.queryFlag_textview_two:
                bundle = new Bundle();
                bundle.putString("queryFlag", "1");
                bundle.putString("productNametv", "转入—活期收益");
                i = new Intent(this, NewMeHQBRecordActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                msg = new Message();
                msg.what = 1;
                NewMeHQBRecordActivity.handler.sendMessage(msg);
                finish();
                break;
            case R.id.queryFlag_textview_one:
                bundle = new Bundle();
                bundle.putString("queryFlag", "2");
                bundle.putString("productNametv", "转入—活期买入");
                i = new Intent(this, NewMeHQBRecordActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                msg = new Message();
                msg.what = 1;
                NewMeHQBRecordActivity.handler.sendMessage(msg);
                finish();
                break;
            case R.id.queryFlag_textview_three:
                bundle = new Bundle();
                bundle.putString("queryFlag", "3");
                bundle.putString("productNametv", "转入—理财产品退出");
                i = new Intent(this, NewMeHQBRecordActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                msg = new Message();
                msg.what = 1;
                NewMeHQBRecordActivity.handler.sendMessage(msg);
                finish();
                break;
            case R.id.queryFlag_textview_four:
                bundle = new Bundle();
                bundle.putString("queryFlag", "4");
                bundle.putString("productNametv", "转出—理财产品购买");
                i = new Intent(this, NewMeHQBRecordActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                msg = new Message();
                msg.what = 1;
                NewMeHQBRecordActivity.handler.sendMessage(msg);
                finish();
                break;
            case R.id.queryFlag_textview_five:
                bundle = new Bundle();
                bundle.putString("queryFlag", "5");
                bundle.putString("productNametv", "转出—提现");
                i = new Intent(this, NewMeHQBRecordActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                msg = new Message();
                msg.what = 1;
                NewMeHQBRecordActivity.handler.sendMessage(msg);
                finish();
                break;
            // Views other than the six options fall through and do nothing.
            default:
                break;
        }

    }

    /**
     * Activity.onTouchEvent receives only touches that no view handled, so touching outside the
     * options closes the picker. Each event that reaches here posts what = 1 again and calls
     * finish again; returning true consumes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Message msg = new Message();
        msg.what = 1;
        NewMeHQBRecordActivity.handler.sendMessage(msg);
        finish();
        return true;
    }

    /**
     * Only the first ACTION_DOWN of Back is handled here: it posts what = 1, finishes and returns
     * true, so super never sees it. Auto-repeat downs (repeat count above 0), the ACTION_UP and
     * all other keys go to super.dispatchKeyEvent.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            Message msg = new Message();
            msg.what = 1;
            NewMeHQBRecordActivity.handler.sendMessage(msg);
            finish();
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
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
        super.onDestroy();

    }

    /**
     * Sets the translucent-status bit with OR or clears it with AND of its complement, leaving
     * every other window flag as it was. For example, flags 0 with on = true become just that bit.
     * setAttributes then applies the changed params to the window.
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
