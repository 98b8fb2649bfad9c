package cn.zalvaro.goldplus.discover.ui;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected boolean selected;

    @Override
    public void h(boolean isVisibleToUser) {
        super.h(isVisibleToUser);
        if (F()) {
            this.selected = true;
            onSelected();
        } else {
            this.selected = false;
            onDeselected();
        }
    }

    protected void onSelected() {
        loadData();
    }

    protected void onDeselected() {
    }

    protected abstract void loadData();

}
