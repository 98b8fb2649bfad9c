/*
 * Opens the purchase screen for a tapped product in a DqListFg list when its app status allows
 * buying, and otherwise answers with a toast.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.ui.FinanceBuyDqbActivityActivity;

class DqListItemClickListener implements AdapterView.OnItemClickListener {

    final DqListFg fragment;

    DqListItemClickListener(DqListFg dqListFg) {
        fragment = dqListFg;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ProductBean productBean = (ProductBean) fragment.listView.getItemAtPosition(i);
        // A null item ends the handler with no action.
        if (productBean != null) {
            String appSts = productBean.getAppSts();
            // Statuses "A1" and "A5" only show a toast, "A2" opens FinanceBuyDqbActivityActivity
            // with the bean under the "product" extra, and any other status does nothing.
            if (TextUtils.equals(appSts, "A1")) {
                fragment.showToast("当前标的尚未开售");
            } else if (TextUtils.equals(appSts, "A5")) {
                fragment.showToast("当前标的已售罄");
            } else if (TextUtils.equals(appSts, "A2")) {
                Intent intent = new Intent(fragment.getActivity(), FinanceBuyDqbActivityActivity.class);
                intent.putExtra("product", productBean);
                fragment.startActivity(intent);
            }
        }
    }
}
