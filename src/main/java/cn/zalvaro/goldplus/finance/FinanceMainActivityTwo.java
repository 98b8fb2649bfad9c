/*
 * Finance home screen with three moving parts: a four-page fragment pager with a sliding cursor
 * under its tabs, an auto-scrolling banner pager with a dot indicator, and a hint that blinks on
 * first launch. onCreate binds the views and builds the fragment pages. It then shows two built-in
 * banners and sends the product-type and banner requests; their listeners later update the income
 * label and replace the banners. Package-level fields such as bannerViews, bannerIndex, dots,
 * hintPhase and currentTab are state shared with the listener, handler and timer-task classes
 * beside this one. Both timers are cancelled in onDestroy.
 */
package cn.zalvaro.goldplus.finance;

import android.content.Intent;
import android.content.SharedPreferences;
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
import cn.zalvaro.goldplus.finance.fragment.NewHqFrag;
import cn.zalvaro.goldplus.finance.fragment.NxFragTwo;
import cn.zalvaro.goldplus.finance.fragment.SzFrag;
import cn.zalvaro.goldplus.finance.fragment.XuexFrag;
import cn.zalvaro.goldplus.finance.ui.FinanceNewsCenterActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

public class FinanceMainActivityTwo extends BaseActivity{
	private static final String TAG = FinanceMainActivityTwo.class.getSimpleName();
	TextView hintTextView;							//闪烁图标
	RadioGroup tabRadioGroup;						//Banner的小圆点
	
	/**
	 * One unclickable radio button per banner page; buildDots rebuilds the array, and
	 * BannerPageListener checks the entry at the selected position.
	 */
	RadioButton[] dots;
	Button rightButton;		
	TextView szTab;									//四个tab顶部的TextView
	TextView cyTab;
	TextView dqTab;
	TextView hqTab;
	TextView hqIncomeModulus;
	ImageView tabCursor;
	
	ViewPager viewPager;							//包含四个Tab Fragment的ViewPager
	ViewPager bannerPager;							//Banner页面，显示广告图片
	
	int screenWidth;
	/**
	 * Page indexes in the fragment pager; they match the order in which initFragments adds the
	 * fragments.
	 */
	private static final int LOOP_NX = 0;
	private static final int LOOP_XUEX = 1;
	private static final int LOOP_DQ = 2;
	private static final int LOOP_FIXED = 3;
	
	/**
	 * Index of the selected tab page; it stays -1 until initFragments sets it. moveCursor animates
	 * from this value, so callers update it after calling moveCursor.
	 */
	int currentTab = -1;
	ArrayList<Fragment> fragments;
	SzFrag szFragment;
	CyFrag cyFragment;
	NxFragTwo nxFragment;
	XuexFrag xuexFragment;
	DqListFg dqListFragment;
	HqFrag hqFragment;
	NewHqFrag newHqFragment;
	private Timer bannerTimer;						//Banner轮播定时器
	
	ArrayList<View> bannerViews;					//包含Banner图片的View数组
	ViewPagerAdapter bannerAdapter;
	
	/**
	 * Built-in banner images shown before, or instead of, server banners; setupBanners gives
	 * positions 0 and 1 fixed link targets.
	 */
	int[] bannerImages = new int[] { R.drawable.banner01,
			R.drawable.banner04};
	
	Response.Listener<JSONObject> bannerListener = new BannerResponseListener(this);
	/**
	 * Next page the auto-scroll will show; it starts at 1 because page 0 is already showing.
	 */
	int bannerIndex = 1;

	Handler bannerHandler = new BannerScrollHandler(this);
	Response.Listener<JSONObject> productTypeListener = new ProductTypeListener(this);
	
	Response.ErrorListener errorListener = new EmptyErrorListener(this); 
	
	/**
	 * Blink phase that HintBlinkTask cycles through 0, 1, 2 on the timer thread and
	 * HintVisibilityHandler reads: 0 hides the hint, while 1 and 2 show it.
	 */
	int hintPhase = 0;
	private Timer hintTimer;
	Handler hintHandler = new HintVisibilityHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_main_two);	
		super.onCreate(savedInstanceState);
		// Read before bindViews because the tab cursor is made a quarter of this width.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		
		fragments = new ArrayList<Fragment>();
		
		// Must run before initFragments and setupBanners: it creates bannerViews and finds the two
		// pagers they use.
		bindViews();
		
		initFragments();
		
		setupBanners();
		
		checkFirstLaunch();
	
	}

	private void checkFirstLaunch(){
		// On the first run the stored flag defaults to true, is written as false at once, and the
		// hint starts blinking; later launches skip the hint.
		SharedPreferences preferences = getSharedPreferences("HINT_APP_TAG",MODE_PRIVATE);
		Boolean first=preferences.getBoolean("first",true);
		if(first){
			preferences.edit().putBoolean("first", false).commit();
			startHintTimer();
		}
	}
	
	private void setupBanners() {

		// Dots are built for the two built-in images before the server list can replace them.
		buildDots(bannerImages.length);
		
		ImageView imageView = null;
		for(int i = 0 ; i < bannerImages.length ; i++) {
			imageView = new ImageView(this);
			imageView.setBackgroundResource(bannerImages[i]);
			
			String title;
			String url;
			
			if(i == 0){
				title="阳光保险";
				url =
						 "http://html.finance-app.example/html5/app/sun_insurance.html" ;
			}else{
				title="合作机构";
				url = 
						"http://html.finance-app.example/html5/app/coop_unit.html";
			}
			// Each built-in image opens an in-app web page with its own fixed title and address.
			imageView.setOnClickListener(new WebLinkClickListener(this,title,url));

			bannerViews.add(imageView);
		}
		
		// The adapter keeps a reference to bannerViews, which BannerResponseListener later clears
		// and refills.
		bannerAdapter = new ViewPagerAdapter(bannerViews);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOffscreenPageLimit(0);
		
		bannerPager.setOnPageChangeListener(new BannerPageListener(this));
		
		// The timer starts before the requests are sent, so auto-scroll already runs over the
		// built-in images.
		startBannerTimer();
		
		loadProductTypes();
		loadBanners();
	}
	//加载bannner图片
	private void loadBanners() {
		// The response goes to BannerResponseListener; failures reach the error listener, which
		// ignores them.
		net.queryActivity("1", "20", "","desc", bannerListener, errorListener);
	}

	/**
	 * Replaces the indicator with size dots, each unclickable with 2 dp padding, and checks the
	 * first; size must be at least 1 because dots[0] is set.
	 */
	final void buildDots(int size){
		tabRadioGroup.removeAllViews();
		dots = new RadioButton[size];
		for (int i = 0; i < size; i++) {
			RadioButton rb = new RadioButton(this);
			rb.setClickable(false);// 不能点击
			rb.setPadding(ClickTracker.dpToPx(getBaseContext(), 2.0F),
					ClickTracker.dpToPx(getBaseContext(), 2.0F),
					ClickTracker.dpToPx(getBaseContext(), 2.0F),
					ClickTracker.dpToPx(getBaseContext(), 2.0F));
			rb.setButtonDrawable(R.drawable.yck_shape_guide_dot_selector);
			dots[i] = rb;
			tabRadioGroup.addView(rb);
		}
		dots[0].setChecked(true);
	}
	private void loadProductTypes() {
		// The response goes to ProductTypeListener, which fills or hides the income label.
		net.queryProductTypes(productTypeListener, errorListener);
	}
	
	private void bindViews(){
		hintTextView = (TextView)findViewById(R.id.hint_Textview);
		
		bannerViews = new ArrayList<View>();
		
		rightButton = (Button)findViewById(R.id.rightBtn);
		szTab = (TextView)findViewById(R.id.szTab);
		cyTab = (TextView)findViewById(R.id.cyTab);
		dqTab = (TextView)findViewById(R.id.dqTab);
		hqTab = (TextView)findViewById(R.id.hqTab);
		hqIncomeModulus = (TextView)findViewById(R.id.hqIncomeModulus);
		tabRadioGroup = (RadioGroup)findViewById(R.id.rg_finance_main);
		
		tabCursor = (ImageView) findViewById(R.id.tabCursor);
		ViewGroup.LayoutParams lp = tabCursor.getLayoutParams();
		// A 1080-pixel screen, for example, gives a 270-pixel cursor, one slot per tab.
		lp.width = screenWidth / 4;
		tabCursor.setLayoutParams(lp);

		viewPager = (ViewPager)findViewById(R.id.viewpager);
		// Keeps all four fragment pages loaded while switching tabs.
		viewPager.setOffscreenPageLimit(4);
		bannerPager = (ViewPager)findViewById(R.id.banner);
		
		rightButton.setOnClickListener(this);
		szTab.setOnClickListener(this);
		cyTab.setOnClickListener(this);
		dqTab.setOnClickListener(this);
		hqTab.setOnClickListener(this);
	}
	
	private void initFragments(){
		nxFragment = new NxFragTwo();
		xuexFragment = new XuexFrag();
		dqListFragment = new DqListFg();
		newHqFragment = new NewHqFrag();
		
		fragments.add(nxFragment);
		fragments.add(xuexFragment);
		fragments.add(dqListFragment);
		fragments.add(newHqFragment);
		
		// currentTab is still -1 here, so the cursor slides in from one tab width left of the
		// first slot to position 0.
		moveCursor(LOOP_NX);
		currentTab = LOOP_NX;
		viewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// Goes on only when BaseActivity's filterClick accepts the view.
		if(super.filterClick(v)){
			if(v.getId() == R.id.rightBtn){
				//新闻中心 跳转
				AccountInfo accountInfo = new AccountInfo(this);
				// The news center opens only for a logged-in account; otherwise the login screen
				// opens.
				if(accountInfo.isLoggedIn()){
					startActivity(new Intent(FinanceMainActivityTwo.this, FinanceNewsCenterActivity.class));
				}else{
					startActivity(new Intent(FinanceMainActivityTwo.this,LoginActivity.class));
				}
			}else if(v.getId() == R.id.szTab){
				// The szTab label selects page 1 and cyTab selects page 0, so the order of the tab
				// views differs from the order of the page indexes.
				if(currentTab != LOOP_XUEX) {
					selectTab(LOOP_XUEX);
				}
			}else if(v.getId() == R.id.cyTab){
				if(currentTab != LOOP_NX) {
					selectTab(LOOP_NX);
				}
			}else  if(v.getId() == R.id.dqTab){
				if(currentTab != LOOP_DQ) {
					selectTab(LOOP_DQ);
				}
			}else if (v.getId() == R.id.hqTab) {
				if(currentTab  != LOOP_FIXED) {
					selectTab(LOOP_FIXED);
				}
			}
		}
	}
	
	/**
	 * Animates the cursor from currentTab's slot to newIndex's slot, each slot screenWidth / 4
	 * wide, and fillAfter keeps it at the end position; from tab 1 to tab 3 on a 1080-pixel screen
	 * it moves from 270 to 810 pixels.
	 */
	final void moveCursor(int newIndex){
	    TranslateAnimation animation = new TranslateAnimation(currentTab*(screenWidth / 4),newIndex*(screenWidth / 4), 0, 0);
	    animation.setFillAfter(true);
	    animation.setDuration(200);
	    tabCursor.startAnimation(animation);
	}
	
	public void selectTab(int index) {
		
		// Only changes the pager page; TabPageChangeListener then moves the cursor and updates
		// currentTab.
		viewPager.setCurrentItem(index);
	}
	
	class MainFragmentAdapter extends FragmentStatePagerAdapter{

		public MainFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
	/**
	 * Pager adapter over a list of views owned by the caller, used for the banners; the key object
	 * of each page is the view itself.
	 */
	public class ViewPagerAdapter extends PagerAdapter {

		private List<View> views;

		public ViewPagerAdapter(List<View> views){
			this.views = views;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			// Removes a view only when the index still lies within the list.
			if ( views != null && views.size() > 0 && arg1 < views.size() ) {
				((ViewPager) arg0).removeView(views.get(arg1));
			}
		}
		
		@Override
		public int getCount() {
			if (views != null && views.size() > 0){
				return views.size();
			}else{
				return 0;
			}
		}
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(views.get(arg1), 0);
			return views.get(arg1);
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (arg1);
		}
	}
	
	private void stopBannerTimer() {
		if(bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
		}
	}

	/**
	 * Cancels any running timer first, so only one auto-scroll task posts; the first tick comes
	 * after 3 seconds, then one every 3 seconds.
	 */
	private void startBannerTimer() {
		stopBannerTimer();
		bannerTimer = new Timer();
		bannerTimer.schedule(new BannerAutoScrollTask(this), 3000, 3000);
	}


	private void startHintTimer(){
		// Starts at most one blink timer, which ticks at once and then every 300 ms.
		if(hintTimer == null) {
			hintTimer = new Timer();
			hintTimer.schedule(new HintBlinkTask(this), 0, 300);
		}
	}
	
	final void stopHintTimer(){
		// Cancels the timer but leaves the field set, so startHintTimer will not schedule it
		// again.
		if(hintTimer != null){
			hintTimer.cancel();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Logger.e(TAG, "onNewIntent");
		super.onNewIntent(intent);
	}
	
	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		
		// Redraws the cursor at the current tab, since this animation starts and ends at
		// currentTab's slot.
		moveCursor(currentTab);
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
		
		// Both timers are stopped so that no further tasks post to this activity's handlers after
		// it is destroyed.
		stopHintTimer();
		stopBannerTimer();
		super.onDestroy();
	}
}
