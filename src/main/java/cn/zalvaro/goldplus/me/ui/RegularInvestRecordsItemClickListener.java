/*
 * Opens MeRegularInvestDetailsActivity for a tapped regular invest row, passing the RegularInvest
 * under the "entity" extra and waiting for a result.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.bean.RegularInvest;

/**
 * 监听器
 */
class RegularInvestRecordsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 持有外部类对象的引用
     */
    final MeRegularInvestRecordsActivity activity;

    RegularInvestRecordsItemClickListener(MeRegularInvestRecordsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 reads invests element 0, so row 0 of the list is not backed by invests and
        // position must be at least 1.
        RegularInvest invest = activity.invests.get(position - 1);
        Intent intent =new Intent(activity,MeRegularInvestDetailsActivity.class);
        intent.putExtra("entity",invest);
        // The screen is started for a result with request code 1, so its outcome returns to this
        // activity's onActivityResult under that code.
        activity.startActivityForResult(intent,1);
    }
}
