/*
 * Drives a paging YListView over redBagRecords. Its refresh and load-more callbacks and the
 * request's reply and error callbacks are helper classes built around this activity, and an
 * automatic refresh is requested once the list is wired. loadRecords sends status, pageNo,
 * pageSize, sort and dir as they stand, so pageNo must be updated first.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.RedBagRecordAdapter;
import cn.zalvaro.goldplus.me.bean.MeUseRedBagRecord;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Paged list of the red bags already used (status A1).
 */
public class MeUseoutRedbagActivity extends BaseActivity {
    static final String TAG = MeUseoutRedbagActivity.class.getSimpleName();

    YListView listView;
    TextView noRecordsView;
    ArrayList<MeUseRedBagRecord> redBagRecords;
    RedBagRecordAdapter adapter;
    /**
     * Kept as text and sent unchanged; "1" is the first page.
     */
    String pageNo = "1";
    private String status = "A1", pageSize = "", sort = "", dir = "";

    /**
     * One listener pair is created per activity and shared by all page requests.
     */
    Response.Listener<JSONObject> successListener = new MeUseoutRedbagResponseListener(this);
    Response.ErrorListener errorListener = new MeUseoutRedbagErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_useout_redbag);
        super.onCreate(savedInstanceState);

        listView = (YListView) findViewById(R.id.yListView);
        noRecordsView = (TextView) findViewById(R.id.noRecordsTV);
        redBagRecords = new ArrayList<MeUseRedBagRecord>();
        // With blank tips the list shows no text of its own; noRecordsView is the empty notice.
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new RedBagRecordAdapter(this);
        // Binding the empty list up front lets the adapter draw before the first reply.
        adapter.setRecords(redBagRecords);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new MeUseoutRedbagRefreshListener(this));
        listView.setOnLoadListener(new MeUseoutRedbagLoadMoreListener(this));
        listView.autoRefresh(true, 500);
    }

    final void loadRecords() {
        showLoadingDialog();
        net.queryMyRedPackets(status, pageNo, pageSize, sort, dir, successListener, errorListener);
    }

    final void showNoRecords() {
        noRecordsView.setVisibility(View.VISIBLE);
    }

    final void refreshAdapter() {
        Logger.e(TAG, "refreshAdapter");
        // The order is rebind, then notify, then stopLoading, so the list's loading state ends
        // only after the adapter has been told to redraw.
        adapter.setRecords(redBagRecords);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }
}
