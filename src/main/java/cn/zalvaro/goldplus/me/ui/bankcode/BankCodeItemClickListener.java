/*
 * Dismisses the bank-code popup when a row is tapped. If the popup was given a listener, it then
 * passes that listener the adapter's code at the tapped position.
 */
package cn.zalvaro.goldplus.me.ui.bankcode;

import android.view.View;
import android.widget.AdapterView;

class BankCodeItemClickListener implements AdapterView.OnItemClickListener{
	
	final BankCodePopup popup;
	
	BankCodeItemClickListener(BankCodePopup popup){
		this.popup=  popup;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		popup.dismiss();
		if(popup.listener != null){
			popup.listener.onBankCodeSelected( popup.adapter.getCode(position));
		}
	}
}
