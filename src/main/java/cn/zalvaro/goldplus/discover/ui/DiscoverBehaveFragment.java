/*
 * Shows a paged list of DiscoverBehave items from the API in a refreshable list. initViews builds
 * the list, adapter and listeners, then calls the list's autoRefresh with a 500 ms argument.
 * Requests go through requestBehaves with the current page, size, keyword and sort order, and the
 * results arrive in the response and error listeners. Fields and helpers left package-visible,
 * such as behaveList, pageIndex, refreshList and showEmptyView, can be reached by those listener
 * classes in this package.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.adapter.ImageTextAdapter;
import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

import com.android.volley.Response;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class DiscoverBehaveFragment extends BaseFragment {

    static final String TAG = DiscoverBehaveFragment.class.getSimpleName();
    private View rootView;
    YListView listView;
    ArrayList<DiscoverBehave> behaveList;
    ImageTextAdapter adapter;
    /**
     * The page number sent with each request, starting at "1". Each request asks for 10 rows,
     * sorted "desc", with an empty keyword.
     */
    String pageIndex = "1";
    private String pageSize = "10";
    private String keyword = "";
    private String sortOrder = "desc";
    private int screenWidth;
    TextView emptyView;
    ApiClient apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Screen width in pixels, read once. It becomes the adapter's image width, so each image
        // is as wide as the screen.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        rootView = inflater.inflate(R.layout.discover_behave, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // BaseFragment may call loadData here, before the views exist. loadData is empty in this
        // class, so nothing runs yet.
        super.onActivityCreated(savedInstanceState);
        initViews();
        // requestBehaves needs apiService, and apiService is set only here, after initViews has
        // already asked for the refresh.
        apiService = new ApiClient(getActivity());
    }

    private void initViews() {
        behaveList = new ArrayList<DiscoverBehave>();
        listView = (YListView) rootView.findViewById(R.id.yListView);
        emptyView = (TextView) rootView.findViewById(R.id.noRecordsTV);
        listView.setNoDataTips("暂无活动数据");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new ImageTextAdapter(getActivity(), screenWidth);
        // The adapter holds this same list object, so filling behaveList and notifying the adapter
        // updates the rows.
        adapter.setItems(behaveList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new BehaveRefreshListener(this));
        listView.setOnLoadListener(new BehaveLoadMoreListener(this));
        listView.autoRefresh(true, 500);
    }

    /**
     * Field initializers run before onActivityCreated, so these listeners already exist when
     * initViews installs them.
     */
    AdapterView.OnItemClickListener itemClickListener = new BehaveItemClickListener(this);

    Response.Listener<JSONObject> responseListener = new BehaveResponseListener(this);

    Response.ErrorListener errorListener = new BehaveErrorListener(this);

    protected void requestBehaves() {
        // Sends the current paging and filter values; the result arrives later in responseListener
        // or errorListener.
        apiService.queryActivity(pageIndex, pageSize, keyword, sortOrder, responseListener, errorListener);
    }

    // 刷新列表
    final void refreshList() {
        // Binding the list again also covers the case where behaveList now points to a new list;
        // the list's loading state is then stopped.
        adapter.setItems(behaveList);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }

    final void showEmptyView(){
        // Only shows the empty text; nothing in this class hides it again.
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * True from showLoadingDialog until hideLoadingDialog, even when no dialog could be shown.
     */
    boolean loading = false;

    LoadingDialog loadingDialog = null;

    public void showLoadingDialog() {
        // The dialog is built once and reused. Building and showing are both skipped while the
        // fragment is detached or the activity is finishing.
        if (loadingDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setInverseBackgroundForced(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new BehaveCancelListener(this));
        }
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
        loading = true;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loading = false;
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            // Shown for 4000 ms with the app's toast animation; skipped when the fragment is
            // detached.
            ToastHelper.makeText(getActivity(), message, 4000).setAnimationStyle(R.style.toast_anim)
                    .show();
        }
    }


    @Override
    public void onStart() {
        // Each lifecycle callback below logs its name at error level, then calls through.
        Logger.e(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();
    }

    /**
     * Empty, so becoming the visible page starts no request; data comes through the list's refresh
     * and load listeners instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        Logger.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        Logger.e(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Logger.e(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Logger.e(TAG, "onDetach");
        super.onDetach();
    }
}
