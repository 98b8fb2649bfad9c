/*
 * Shows the static security guarantee screen from the me_safe_instruct layout, setting the content
 * view before the base class onCreate runs.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;

/**
 * 安全保障界面
 */

public class MeSafeInstructActivity extends BaseActivity {

    private static final String TAG = MeSafeInstructActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_safe_instruct);
        super.onCreate(savedInstanceState);
    }

}
