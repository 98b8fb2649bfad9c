/*
 * Opens MeBorrowAssetsActivity for a tapped contract, passing that contract's id under the
 * "contractInfo" extra.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.bean.MeContracts;

class BorrowContractItemClickListener implements AdapterView.OnItemClickListener {
    final MeBorrowContractActivity activity;

    BorrowContractItemClickListener(MeBorrowContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击item跳转到详细页面
        MeContracts contractDetail = activity.contractList.get(position - 1);
        Intent intent = new Intent(activity, MeBorrowAssetsActivity.class);
        intent.putExtra("contractInfo", contractDetail.getContractId());
        activity.startActivity(intent);
    }
}
