/*
 * Base for pager pages that load data when they become the visible page. The selected flag follows
 * the visible hint. onSelected, which calls loadData by default, runs once the page is both
 * visible and has a view, whichever of the two comes last.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected boolean selected;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.selected = true;
            // The pager shows a page before it is added: such a page loads in onActivityCreated.
            if (getView() != null) {
                onSelected();
            }
        } else {
            this.selected = false;
            // Runs for every hidden hint, even for a page that was never shown.
            onDeselected();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Outside a pager the hint keeps its default of true, so the page loads here.
        if (getUserVisibleHint()) {
            this.selected = true;
            onSelected();
        }
    }

    protected void onSelected() {
        loadData();
    }

    protected void onDeselected() {
    }

    protected abstract void loadData();

}
