/*
 * Click handler that forwards a click to the owning adapter's collapse listener, passing the group
 * position captured when the handler was built.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
	final TransactionExpandableAdapter owner;
	private final int position;

	CollapseClickListener(TransactionExpandableAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.collapseListener.onCollapse(position);
	}
}
