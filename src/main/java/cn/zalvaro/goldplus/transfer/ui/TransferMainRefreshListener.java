/*
 * Handles pull-to-refresh on the transfer main list: it empties transferList, notifies the
 * adapter, then reloads the data.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.mitatix.utils.diy.ylistview.YListView.OnRefreshListener;

class TransferMainRefreshListener implements OnRefreshListener {

	final TransferMainActivity activity;

	TransferMainRefreshListener(final TransferMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		// TransferMainDataListener only appends rows, so the list is cleared first to stop a
		// refresh from duplicating them.
		activity.transferList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadData();
	}
}
