/*
 * Forwards a delete tap on one bank row to the adapter's listener with that bank's id, and does
 * nothing when no listener is set.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeBank;

class BankDeleteClickListener implements View.OnClickListener {

    final BankAdapter adapter;
    private final MeBank bank;

    BankDeleteClickListener(BankAdapter adapter, MeBank bankbean) {
        this.adapter = adapter;
        this.bank = bankbean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelect(bank.getId());
        }
    }

}
