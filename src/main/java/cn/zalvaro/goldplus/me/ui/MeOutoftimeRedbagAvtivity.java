/*
 * Sets up a paging YListView over redbagRecords and hands refresh, load-more, reply and error to
 * helper listener classes built around this activity. It then asks the list for an automatic
 * refresh once the list is wired. Every request sends the current status, page, pageSize, sort and
 * dir fields, so page must be set before loadRedbags runs.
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
 * Paged list of the red bags that expired unused (status A2).
 */
public class MeOutoftimeRedbagAvtivity extends BaseActivity {
    static final String TAG = MeOutoftimeRedbagAvtivity.class.getSimpleName();

    YListView listView;
    View noDataView;
    ArrayList<MeUseRedBagRecord> redbagRecords;
    RedBagRecordAdapter adapter;
    /**
     * Kept as a string because it goes into the request as is; it starts at the first page.
     */
    String page = "1";
    /**
     * pageSize, sort and dir are sent as empty strings on every request.
     */
    private String status = "A2", pageSize = "", sort = "", dir = "";

    /**
     * Created once with the activity and reused for every page request.
     */
    Response.Listener<JSONObject> successListener = new MeOutoftimeRedbagResponseListener(this);
    Response.ErrorListener errorListener = new MeOutoftimeRedbagErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_outoftime_redbag);
        super.onCreate(savedInstanceState);

        listView = (YListView) findViewById(R.id.yListView);
        noDataView = (TextView) findViewById(R.id.noRecordsTV);
        redbagRecords = new ArrayList<MeUseRedBagRecord>();
        // Blank tips leave noDataView as the only empty-state text.
        listView.setNoDataTips("");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        adapter = new RedBagRecordAdapter(this);
        // Bound to the still-empty list so the adapter has data before the first reply.
        adapter.setRecords(redbagRecords);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new MeOutoftimeRedbagRefreshListener(this));
        listView.setOnLoadListener(new MeOutoftimeRedbagLoadMoreListener(this));
        listView.autoRefresh(true, 500);
    }

    final void loadRedbags() {
        showLoadingDialog();
        net.queryMyRedPackets(status, page, pageSize, sort, dir, successListener, errorListener);
    }

    final void showEmptyView() {
        noDataView.setVisibility(View.VISIBLE);
    }

    final void onLoadFinished() {
        Logger.e(TAG, "onLoadFinished");
        adapter.setRecords(redbagRecords);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }
}
