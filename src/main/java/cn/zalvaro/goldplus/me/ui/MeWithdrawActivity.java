/*
 * Shows withdrawal records in a paging YListView over transactions. Refresh, load-more, reply and
 * error are handled by helper classes built around this activity, and an automatic refresh is
 * requested at startup. loadRecords sends the fixed service code, type and sort settings with the
 * current pageNo, so pageNo is the only request value that can change between requests.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.TransactionAdapter;
import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Paged list of the withdrawal records (trade type A004).
 */
public class MeWithdrawActivity extends BaseActivity {
    static final String TAG = MeWithdrawActivity.class.getSimpleName();

    YListView listView;
    View splitLine;
    TextView noRecordsView;
    ArrayList<MeTransaction> transactions;
    TransactionAdapter adapter;
    String pageNo = "1";
    /**
     * Pages are requested "20" at a time with order "desc"; transactionType and sort are sent
     * empty.
     */
    private String serviceCode = "A004", transactionType = "", pageSize = "20", sort = "", sortOrder = "desc";

    /**
     * Built with the activity and reused by every page request.
     */
    Response.Listener<JSONObject> successListener = new MeWithdrawResponseListener(this);
    Response.ErrorListener errorListener = new MeWithdrawErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_transaction_withdraw);
        super.onCreate(savedInstanceState);

        splitLine = findViewById(R.id.split);
        noRecordsView = (TextView) findViewById(R.id.noRecordsTV);
        listView = (YListView) findViewById(R.id.yListView);
        transactions = new ArrayList<MeTransaction>();
        // Blank tips leave noRecordsView as the only empty-state text.
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new TransactionAdapter(this);
        adapter.setTransactions(transactions);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new MeWithdrawRefreshListener(this));
        listView.setOnLoadListener(new MeWithdrawLoadMoreListener(this));
        listView.autoRefresh(true, 500);
    }

    final void loadRecords() {
        showLoadingDialog();
        // The third argument is always an empty string.
        net.queryTxnInfo(serviceCode, transactionType, "", pageNo, pageSize, sort, sortOrder, successListener, errorListener);
    }

    final void showNoRecords() {
        noRecordsView.setVisibility(View.VISIBLE);
    }

    final void refreshAdapter() {
        Logger.e(TAG, "refreshAdapter");
        // Rebind, redraw, then end the list's loading state, in that order.
        adapter.setTransactions(transactions);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }
}
