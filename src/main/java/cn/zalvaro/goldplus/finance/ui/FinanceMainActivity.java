/*
 * Hosts a four-page tab area with a sliding cursor above a banner that rotates on a timer.
 * onCreate reads the screen width, initViews finds the views and sizes the cursor to a quarter of
 * that width, initFragments fills the fragment list and attaches it to viewPager, and initBanners
 * builds two image pages with indicator dots, starts the timer and sends two queries. The order
 * matters: initBanners uses bannerViews, bannerPager and indicatorGroup, which initViews creates,
 * and initViews needs screenWidth. TabPageChangeListener, BannerTimerTask, BannerHandler and the
 * response listeners are all handed this activity. The timer is cancelled in onDestroy.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.finance.fragment.CyFrag;
import cn.zalvaro.goldplus.finance.fragment.DqListFg;
import cn.zalvaro.goldplus.finance.fragment.HqFrag;
import cn.zalvaro.goldplus.finance.fragment.SzFrag;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 我的 理财
 * 
 */
public class FinanceMainActivity extends BaseActivity {

    /**
     * 标签
     */
    private static final String TAG = FinanceMainActivity.class.getSimpleName();

    TextView szTab;

    TextView cyTab;

    TextView dqTab;

    TextView hqTab;

    Button rightButton;

    /**
     * Tab Cursor
     */
    ImageView tabCursor;

    /**
     * 屏幕宽度
     */
    int screenWidth;

    /**
     * Fragment 集合
     */
    ArrayList<Fragment> fragments;

    SzFrag szFragment;

    CyFrag cyFragment;

    DqListFg dqFragment;

    HqFrag hqFragment;

    TextView hqIncomeModulus;

    /**
     * 当前选中的Tab
     */
    int currentTab = -1;

    /**
     * viewpager
     */
    ViewPager viewPager;
    /**
     * banner
     */
    ViewPager bannerPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.finance_main);
        super.onCreate(savedInstanceState);
        // Must be read before initViews, because the cursor width comes from it; for example, a
        // 1080 px wide screen gives a 270 px cursor and 270 px steps between tabs.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Created before initFragments adds the four fragments to it.
        fragments = new ArrayList<Fragment>(); // Tab页面列表
        initViews(); // 初始化控件
        initFragments(); // 初始化Fragment
        initBanners();// 初始化banner
    }

    ArrayList<View> bannerViews;

    ViewPagerAdapter bannerAdapter; 

    RadioGroup indicatorGroup;

    RadioButton[] indicatorDots;

    /**
     * The array length sets both the number of banner pages and the number of indicator dots,
     * currently 2.
     */
    int[] resourceIds = {R.drawable.banner01, R.drawable.banner03};

    private void initBanners() {
        // 初始化指示点
        initIndicators(resourceIds.length);
        // Index 0 gets the first title and link and every other index gets the second, so a third
        // drawable would reuse the second link.
        for (int i = 0; i < resourceIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(resourceIds[i]);
            String title = "";
            String url = "";
            if (i == 0) {
                title = "阳光保险";
                url = "http://html.finance.example/html5/site/sun_insurance.html";
            } else {
                title = "合作机构";
                url = "http://html.finance.example/html5/site/coop_unit.html";
            }
            // The click listener is given this activity together with the page title and link for
            // that banner.
            imageView.setOnClickListener(new MainWebLinkClickListener(this, title, url));
            bannerViews.add(imageView);
        }
        bannerAdapter = new ViewPagerAdapter(bannerViews);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOffscreenPageLimit(0);
        // Page changes go to IndicatorPageChangeListener, because the dots are not clickable and
        // cannot change the selection themselves.
        bannerPager.setOnPageChangeListener(new IndicatorPageChangeListener(this));

        // 开始自动滑动
        startAutoScroll();
        // 加载合作机构
        loadCooperationUnits();
        // 加载资讯列表
        loadNewsList();
    }

    private void loadNewsList() {
        // Its results go to listListener, and failures go to errorListener, which is shared with
        // loadCooperationUnits.
        net.queryActivity("1", "20", "", "desc", listListener, errorListener);
    }

    /**
     * Clears any earlier dots first, so calling this again does not leave duplicates in the group.
     */
    final void initIndicators(int count) {
        indicatorGroup.removeAllViews();
        indicatorDots = new RadioButton[count];
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = new RadioButton(this);
            // Dots are only indicators; tapping them does nothing.
            radioButton.setClickable(false);
            radioButton.setPadding(5, 5, 5, 5);
            radioButton.setButtonDrawable(R.drawable.yck_shape_guide_dot_selector);
            indicatorDots[i] = radioButton;
            indicatorGroup.addView(radioButton);
        }
        // Indexes slot 0, so count must be at least 1; here it is resourceIds.length, which is 2.
        indicatorDots[0].setChecked(true);
    }

    private void loadCooperationUnits() {
        // The reply is handled by unitListener, and errors by the shared errorListener.
        net.queryProductTypes(unitListener, errorListener);
    }

    /**
     * Serves banner views that already exist instead of creating them; each page's key object is
     * the view itself, which is why isViewFromObject is a plain identity check.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;

        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes a view only when the position is inside the list, so a stale position after
            // the list shrinks is ignored.
            if (views != null && views.size() > 0 && position < views.size()) {
                ((ViewPager) container).removeView(views.get(position));
            }

        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return views != null ? views.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void initViews() {
        bannerViews = new ArrayList<View>();
        rightButton = (Button)findViewById(R.id.rightBtn);
        szTab = (TextView)findViewById(R.id.szTab);
        cyTab = (TextView)findViewById(R.id.cyTab);
        dqTab = (TextView)findViewById(R.id.dqTab);
        hqTab = (TextView)findViewById(R.id.hqTab);
        hqIncomeModulus = (TextView)findViewById(R.id.hqIncomeModulus);
        indicatorGroup = (RadioGroup)findViewById(R.id.rg_finance_main);
        tabCursor = (ImageView)findViewById(R.id.tabCursor);
        ViewGroup.LayoutParams params = tabCursor.getLayoutParams();
        // One quarter of the screen, one slot for each of the four tabs.
        params.width = screenWidth / 4;
        tabCursor.setLayoutParams(params);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        // With only four pages, keeping up to four on each side means no fragment is ever released
        // by FragmentStatePagerAdapter, so each tab keeps its state while swiping.
        viewPager.setOffscreenPageLimit(4);
        bannerPager = (ViewPager)findViewById(R.id.banner);

        rightButton.setOnClickListener(this);
        szTab.setOnClickListener(this);
        cyTab.setOnClickListener(this);
        dqTab.setOnClickListener(this);
        hqTab.setOnClickListener(this);
    }

    private void initFragments() {
        // The pager order is cyFragment, szFragment, dqFragment, hqFragment (positions 0 to 3),
        // which is not the order they are created in; onClick maps cyTab to 0 and szTab to 1 to
        // match, so changing the order of the adds also means changing onClick.
        szFragment = new SzFrag();
        cyFragment = new CyFrag();
        dqFragment = new DqListFg();
        hqFragment = new HqFrag();

        // 添加Fragment到Fragment列表中
        fragments.add(cyFragment);
        fragments.add(szFragment);
        fragments.add(dqFragment);
        fragments.add(hqFragment);

        // 初始化Cursor
        moveTabCursor(0);
        // moveTabCursor(0) above ran while currentTab was still -1, so on a 1080 px screen the
        // cursor slides from -270 to 0; currentTab is set only after that call.
        currentTab = 0;

        // 初始化viewpager
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));// viewpage监听
    }

    /**
     * Returns the same fragment instances from the shared list instead of creating new ones, and
     * its count follows that list's size.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (super.filterClick(v)) {
            if (v.getId() == R.id.rightBtn) {
                Intent intent;
                // The right button opens the news centre for a logged-in account and the login
                // screen otherwise.
                if (new AccountInfo(this).isLoggedIn()) {
                    intent = new Intent(this, FinanceNewsCenterActivity.class);

                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
            } else if (v.getId() == R.id.szTab) {
                // Each tab moves the pager only when it is not already the current tab; the last
                // branch folds that check into its own condition.
                if (currentTab != 1) {
                    setCurrentTab(1);
                }
            } else if (v.getId() == R.id.cyTab) {
                if (currentTab != 0) {
                    setCurrentTab(0);
                }
            } else if (v.getId() == R.id.dqTab) {
                if (currentTab != 2) {
                    setCurrentTab(2);
                }
            } else if (v.getId() == R.id.hqTab && currentTab != 3) {
                setCurrentTab(3);
            }
        }
    }

    final void moveTabCursor(int index) {
        int position = screenWidth / 4;
        // The animation starts from the old tab's offset and ends at the new one; for example,
        // going from tab 1 to tab 3 on a 1080 px screen slides from 270 to 810. Because the start
        // is read from currentTab, callers must update currentTab only after calling this.
        TranslateAnimation animation = new TranslateAnimation(currentTab * position,
            index * position, 0, 0);
        // A TranslateAnimation does not move the view's layout position, so fillAfter is what
        // keeps the cursor at the end point after the 200 ms run.
        animation.setFillAfter(true);
        animation.setDuration(200);
        tabCursor.startAnimation(animation);
    }

    public void setCurrentTab(int index) {
        // Only moves the pager; currentTab and the cursor are not changed in this method.
        viewPager.setCurrentItem(index);
    }

    private Timer autoScrollTimer;

    private void cancelAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            // Nulling the field after cancelling lets startAutoScroll be called again without
            // leaving an old timer running.
            autoScrollTimer = null;
        }
    }

    private void startAutoScroll() {
        cancelAutoScroll();
        autoScrollTimer = new Timer();
        // The first tick fires after 3 seconds and then every 3 seconds, on the Timer's own
        // background thread rather than the main thread.
        autoScrollTimer.schedule(new BannerTimerTask(this), 3000, 3000);
    }

    @Override
    public void onStart() {
        Logger.e(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        // Starts and ends at the same offset, currentTab times a quarter of the width, which
        // simply puts the cursor back on the current tab.
        moveTabCursor(currentTab);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.e(TAG, "onStop");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.e(TAG, "onDestroy");
        // Stops the timer so its task does not keep firing after the activity is gone.
        cancelAutoScroll();
        super.onDestroy();
    }

    Response.Listener<JSONObject> unitListener  = new MainProductTypeResponseListener(this);

    Response.ErrorListener errorListener  = new MainErrorListener(this);

    int bannerIndex = 1;

    Handler uiHandler = new BannerHandler(this);

    Response.Listener<JSONObject> listListener  = new MainBannerResponseListener(this);

}
