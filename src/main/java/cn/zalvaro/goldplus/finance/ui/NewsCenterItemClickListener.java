package cn.zalvaro.goldplus.finance.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.R;

/**
 * Marks the tapped news item as the adapter's selected index.
 */
class NewsCenterItemClickListener implements AdapterView.OnItemClickListener {

    final FinanceNewsCenterActivity activity;

    NewsCenterItemClickListener(FinanceNewsCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // position is offset by one for the list header
        activity.adapter.setSelectedIndex(position - 1);

        View descriptionView = view.findViewById(R.id.descriptionTv);

        descriptionView.getLayoutParams();
    }
}
