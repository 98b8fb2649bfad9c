/*
 * Handles a tap on one grid cell by starting the next activity with the chosen place in its
 * extras. When the adapter has no selected province, the cell is a province. Names containing any
 * of the six listed cities go straight to MeBankAddActivity with only "province", and all others
 * go to MeCityActivity to pick a city. Otherwise the cell is a city, and both "province" and
 * "city" go to MeBankAddActivity.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.me.ui.MeBankAddActivity;
import cn.zalvaro.goldplus.me.ui.MeCityActivity;

class ProvinceClickListener implements View.OnClickListener {
    private final String province;
    final ProvinceAdapter adapter;
    
    ProvinceClickListener (ProvinceAdapter adapter,String province) {
        this.adapter = adapter;
        this.province = province;
    }

    public void onClick(View v) {
        // The two-argument adapter leaves selectedProvince null, which TextUtils.isEmpty counts as
        // empty, so its cells take this branch.
        if (TextUtils.isEmpty(adapter.selectedProvince)) {
            Intent intent = new Intent();
            intent.putExtra("province", province);
            if (province.contains("北京") || province.contains("深圳")
                    || province.contains("上海") || province.contains("广州")
                    || province.contains("重庆") || province.contains("天津")) {
                intent.setClass(adapter.activity, MeBankAddActivity.class);
            } else {
                intent.setClass(adapter.activity, MeCityActivity.class);
            }
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("province", adapter.selectedProvince);
            intent.putExtra("city", province);
            intent.setClass(adapter.activity, MeBankAddActivity.class);
            adapter.activity.startActivity(intent);
        }
    }
}
