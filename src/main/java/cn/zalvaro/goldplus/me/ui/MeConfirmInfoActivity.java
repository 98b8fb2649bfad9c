/*
 * Displays the confirm info layout only, with the content view set before super.onCreate; other
 * behaviour comes from BaseActivity.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;

public class MeConfirmInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_confirm_info);
        super.onCreate(savedInstanceState);
    }
}
