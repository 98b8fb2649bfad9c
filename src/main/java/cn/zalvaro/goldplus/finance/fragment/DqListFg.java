/*
 * List fragment of products for category code "0004". onCreateView builds the product list, its
 * adapter and a pull-to-refresh list view that refreshes itself automatically. Refresh, load-more
 * and the base class's loadData all lead to requestData, whose Volley listeners then call
 * refreshList. refreshList stops the list's loading state, toggles the empty placeholder and
 * notifies the adapter.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.ui.BaseFragment;
import cn.zalvaro.goldplus.finance.adapter.ProductAdapter;
import cn.zalvaro.goldplus.finance.bean.ProductBean;

import com.android.volley.Response;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DqListFg extends BaseFragment {
    private static final String TAG = DqListFg.class.getSimpleName();

    /**
     * Never assigned here; the query below uses a fixed code instead.
     */
    String category;
    ApiClient requestManager;
    LinearLayout emptyLayout;
    YListView listView;

    ProductAdapter adapter;
    /**
     * Created together with the adapter in onCreateView; listeners must fill this list for the
     * adapter and the empty check to see the items.
     */
    List<ProductBean> products;

    AdapterView.OnItemClickListener itemClickListener = new DqListItemClickListener(this);

    Response.ErrorListener errorListener = new DqListErrorListener(this);

    Response.Listener<JSONObject> responseListener = new DqListResponseListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        requestManager = new ApiClient(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.finance_frag_dqb_list, container, false);
        emptyLayout = (LinearLayout) view.findViewById(R.id.noBiaoLl);
        // A new view gets a new, empty list and adapter, so items loaded for an earlier view are
        // dropped.
        products = new ArrayList<ProductBean>();
        adapter = new ProductAdapter(getActivity(), products);
        listView = (YListView) view.findViewById(R.id.yListView);
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new DqListRefreshListener(this));
        listView.setOnLoadListener(new DqListLoadMoreListener(this));
        listView.autoRefresh(true, 500L);
        return view;
    }

    /**
     * Must run after each response or failure; without stopLoading the list stays in its
     * refreshing or loading state.
     */
    final void refreshList() {
        listView.stopLoading();
        // A null or empty list shows the placeholder. The adapter is notified in both cases.
        if (products == null || products.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * No page or offset is passed, so every call, whether refresh or load-more, issues the same
     * query.
     */
    final void requestData() {
        requestManager.queryProduct("0004", responseListener, errorListener);
    }

    /**
     * Skipped when the fragment has no host activity, such as after detaching.
     */
    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastHelper.makeText(getActivity(), msg, 4000).setAnimationStyle(R.style.toast_anim).show();
        }
    }

}
