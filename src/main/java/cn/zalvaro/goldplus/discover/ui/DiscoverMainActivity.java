/*
 * Builds the discover tab: a ViewPager whose FragmentPagerAdapter serves three fragments created
 * once with the activity, plus a PagerSlidingTabStrip bound to that pager. titles and fragments
 * are parallel arrays, so the same index must name the same page in both.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;

/**
 * 发现tab: 顶部tab条与ViewPager, 三页依次为 活动、资讯、社区
 */
public class DiscoverMainActivity extends BaseActivity {

	private final Fragment[] fragments = { new DiscoverBehaveFragment(), new DiscoverInformationFragment(),
			new DiscoverCommunityFragment() };
	private final String[] titles = { "活动", "资讯", "社区" };
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.discover_main);
		super.onCreate(savedInstanceState);
		pager = (ViewPager) findViewById(R.id.pager);
		// 三页都保留, 切换时不重建页面
		pager.setOffscreenPageLimit(fragments.length);
		// The adapter must be set before setViewPager, which throws when the pager has no adapter
		// and reads the page count and titles from it.
		pager.setAdapter(new DiscoverPagerAdapter(getSupportFragmentManager()));
		((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
	}

	/**
	 * 选中第index页 (MainActivity按推送的childSelection调用)
	 */
	public void setCurrentTab(int index) {
		pager.setCurrentItem(index);
	}

	class DiscoverPagerAdapter extends FragmentPagerAdapter {

		DiscoverPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the same instance every time; FragmentPagerAdapter asks only when it has no
			// fragment for that position yet.
			return fragments[position];
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
