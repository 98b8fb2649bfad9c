/*
 * List fragment for information items that reuses the discover_behave layout. When BaseFragment
 * calls loadData, a loading dialog is shown and queryActivity is sent with fixed arguments. The
 * NewInformation listeners handle the reply, the refresh and load-more gestures, item taps and
 * dialog cancel, and they call back into the package-visible helpers here.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 资讯列表页: 与活动同一接口, 选中时请求, 下拉刷新与上拉加载都重新请求
 */
public class NewDiscoverInformationFragment extends BaseFragment {

    static final String TAG = NewDiscoverInformationFragment.class.getSimpleName();
    YListView listView;
    private TextView emptyView;
    private ApiClient apiService;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.discover_behave, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        apiService = new ApiClient(getActivity());
        listView = (YListView) getView().findViewById(R.id.yListView);
        emptyView = (TextView) getView().findViewById(R.id.noRecordsTV);
        listView.setOnRefreshListener(new NewInformationRefreshListener(this));
        listView.setOnLoadListener(new NewInformationLoadMoreListener(this));
        listView.setOnItemClickListener(new NewInformationItemClickListener(this));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // The dialog is built once and reused, and its cancel listener is attached only at
        // creation.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new NewInformationCancelListener(this));
        }
        loadingDialog.show();
        requestInformation();
    }

    void requestInformation() {
        // The arguments are the same fixed values on every call, so each request asks for the same
        // result set.
        apiService.queryActivity("1", "10", "", "desc", new NewInformationResponseListener(this),
                new NewInformationErrorListener(this));
    }

    void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    void showToast(String message) {
        // getActivity is null once the fragment is detached, so a late reply shows nothing instead
        // of failing.
        if (getActivity() != null) {
            ToastHelper.makeText(getActivity(), message, 4000).setAnimationStyle(R.style.toast_anim).show();
        }
    }

    void resetState() {
        // Only makes the empty view visible; nothing in this class hides it again.
        emptyView.setVisibility(View.VISIBLE);
    }

    void finishRefresh() {
        // Ends the list's refresh or load-more indicator.
        listView.stopLoading();
    }
}
