/*
 * Fills five grids from string-array resources, a hot-city grid and four by initial range, each
 * through its own ProvinceAdapter. No item click listener is set here, and the activity's own
 * onClick handles only the back view.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.ProvinceAdapter;

import com.mitatix.utils.base.BaseActivity;

import java.util.Arrays;

/**
 * Picks the card's opening area: the hot cities and the provinces by initial (A-G, H-J, L-S, T-Z).
 * A municipality goes straight back to MeBankAddActivity, a province on to MeCityActivity.
 */
public class MeProvinceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_province);
        super.onCreate(savedInstanceState);

        findViewById(R.id.back).setOnClickListener(this);
        bindGrid(R.id.gv_hot_city, R.array.hot_citys);
        bindGrid(R.id.gv_AG, R.array.ag);
        bindGrid(R.id.gv_HJ, R.array.hj);
        bindGrid(R.id.gv_LS, R.array.ls);
        bindGrid(R.id.gv_TZ, R.array.tz);
    }

    /**
     * gridId must name a GridView in me_province, or the cast fails.
     */
    private void bindGrid(int gridId, int namesId) {
        GridView grid = (GridView) findViewById(gridId);
        // Arrays.asList wraps the resource array as a fixed-size list, so the adapter cannot add
        // or remove names.
        grid.setAdapter(new ProvinceAdapter(this, Arrays.asList(getResources().getStringArray(namesId))));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
