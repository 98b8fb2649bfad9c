/*
 * Opens NewMeDQBTradeDetails for a tapped contract row and sends the row's contract id as the
 * "contractId" extra.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.model.ProductInfo;

class DqbItemClickListener implements AdapterView.OnItemClickListener{
    final NewMeDQBActivity activity;

    DqbItemClickListener(NewMeDQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductInfo bean;
        // The -1 offset skips the header row, so tapping position 1 reads recordList index 0.
        bean = activity.recordList.get(position - 1);
        Intent intent = new Intent(activity, NewMeDQBTradeDetails.class);
        // The list parser keeps the contractId in status.
        intent.putExtra("contractId", bean.getStatus());
        activity.startActivity(intent);
    }
}
