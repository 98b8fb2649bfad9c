/*
 * Shows the cities of one province in a grid titled with that province. The province name comes
 * from the province intent extra, and RegionDataManager supplies that province's cities.
 * ProvinceAdapter receives the cities together with the province name. The left button closes the
 * screen.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.ProvinceAdapter;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.region.RegionDataManager;

import java.util.ArrayList;
import java.util.List;

public class MeCityActivity extends BaseActivity {
    String province;
    TextView titleView;
    Button leftButton;

    // UI 控件 //
    GridView gridView;

    // 适配器 //
    ProvinceAdapter cityAdapter;

    // 区域数据管理类 //
    RegionDataManager cityManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_city);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Serves as both the title and the lookup key for cities. It is null if the extra is
        // absent.
        province = getIntent().getStringExtra("province");
        cityManager = RegionDataManager.getInstance(this);

        titleView = (TextView)findViewById(R.id.titleTv);
        titleView.setText(province);
        leftButton = (Button)findViewById(R.id.leftBtn);
        leftButton.setOnClickListener(this);

        gridView = (GridView)findViewById(R.id.gv_city);
        // The array from the region manager is copied into an ArrayList, which is what the adapter
        // is given.
        String[] data = cityManager.getCities(province);
        List<String> cities = new ArrayList<String>();
        for (int i = 0; i < data.length; i++) {
            cities.add(data[i]);
        }
        cityAdapter = new ProvinceAdapter(this, cities, province);
        gridView.setAdapter(cityAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the left button has a case; other clicked views do nothing.
        switch (v.getId()) {
            case R.id.leftBtn:
                finish();
                break;
        }
    }
}
