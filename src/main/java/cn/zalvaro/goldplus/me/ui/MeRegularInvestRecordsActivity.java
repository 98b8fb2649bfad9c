/*
 * Lists the user's timed purchase plans page by page. initViews creates the invests list and its
 * adapter, registers refresh, load-more and item-click listeners built on this activity, and
 * starts an automatic refresh. loadRecords sends queryTimingBuyInfo with the current paging and
 * sort fields; its response and error listener fields receive the result. A RESULT_OK for request
 * code 1 reloads from the first page, and both the back button and the back key go to
 * MainActivity.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.RegularInvestAdapter;
import cn.zalvaro.goldplus.me.bean.RegularInvest;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MeRegularInvestRecordsActivity extends BaseActivity {

    static final String TAG=MeRegularInvestRecordsActivity.class.getSimpleName();
    private Button btnBack;
    YListView listView;
    private RegularInvestAdapter adapter;
    /**
     * Handed to the adapter by reference; loadRecords clears it in place so the adapter keeps the
     * same list.
     */
    List<RegularInvest> invests;

    /**
     * Package-private and sent as a string; loadRecords only resets it to "1" on refresh, so other
     * calls request whatever page it holds, with 20 rows per page and sort order "desc".
     */
    String pageNo="1";
    private String pageSize="20";
    private String filter="";
    private String sortOrder="desc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_regular_invest_records);
        // 透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        // 创建状态栏的管理实例
        StatusBarHelper tintManager = new StatusBarHelper(this);
        // 激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        // 激活导航栏
        tintManager.setNavigationBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * refresh=true restarts at page 1 and empties the list before the query; refresh=false keeps
     * the current rows and pageNo.
     */
    final void loadRecords(boolean refresh){
        if (refresh){
            pageNo="1";
            invests.clear();
            adapter.notifyDataSetChanged();
        }
        net.queryTimingBuyInfo(pageNo,pageSize,filter, sortOrder,successListener,errorListener);
    }

    private void initViews(){
        invests=new ArrayList<>();
        adapter=new RegularInvestAdapter(this,invests);
        listView=(YListView)findViewById(R.id.yListView);
        btnBack=(Button)findViewById(R.id.backBtn);
        btnBack.setOnClickListener(this);
        listView.setAdapter(adapter);

        listView.setNoDataTips("暂无定投记录");
        listView.setNoMoreDataTips("");
        listView.setAutoLoadMore(true);
        listView.setOnRefreshListener(new RegularInvestRecordsRefreshListener(this));
        listView.setOnLoadListener(new RegularInvestRecordsLoadMoreListener(this));
        listView.autoRefresh(true,500);
        listView.setOnItemClickListener(new RegularInvestRecordsItemClickListener(this));
    }

    /**
     * Created at construction time, before onCreate, so they exist when the first request is sent.
     */
    Response.Listener<JSONObject> successListener=new RegularInvestRecordsResponseListener(this);
    Response.ErrorListener errorListener=new RegularInvestRecordsErrorListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 1 reloads; other codes and cancelled results
        // leave the list as it is.
        if (resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    loadRecords(true);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (filterClick(view)){
            switch (view.getId()){
                case R.id.backBtn:
                    backToMain();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 改写物理按键——返回的逻辑
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the first ACTION_DOWN of the back key, so holding it does not start
        // MainActivity repeatedly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                backToMain();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts MainActivity explicitly and finishes this screen, rather than returning to whatever
     * launched it.
     */
    private void backToMain(){
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

   /**
    * stopLoading is called after notifying the adapter, so the list stops its loading state with
    * the new rows in place.
    */
   final void refreshUi(){
        adapter.notifyDataSetChanged();
        listView.stopLoading();
    }


    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
