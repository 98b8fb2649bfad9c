/*
 * Shows a full-screen, title-less guide of three inflated pages in a ViewPager, with three radio
 * buttons as page markers. onCreate clears the first-launch flag in AccountInfo, builds the page
 * list, and attaches an adapter, a page-change listener and a checked-change listener, each of
 * which is given this activity. The inner adapter adds and removes the stored page views by
 * position. It wires the start button only when it creates the last page.
 */
package cn.zalvaro.goldplus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitatix.utils.tools.AccountInfo;

import java.util.ArrayList;

public class GuideActivity extends Activity {
	private ArrayList<View> guideViews;
	ViewPager viewPager;
	RadioGroup radioGroup;
	RadioButton firstRadio;
	RadioButton secondRadio;
	RadioButton threeRadio;
	AccountInfo configHelper;

    @Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);
		configHelper = new AccountInfo(this);
		// The flag is cleared as soon as the guide opens, whether or not the user reaches the last
		// page.
		configHelper.setFirstLaunch(false);
		guideViews = new ArrayList<View>();
		LayoutInflater inf = getLayoutInflater();
		// List order is page order, so index 2 holds guide_3, the page that instantiateItem
		// searches for the start button.
		guideViews.add(inf.inflate(R.layout.guide_2, null));
		guideViews.add(inf.inflate(R.layout.guide_4, null));
		guideViews.add(inf.inflate(R.layout.guide_3, null));
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));

		radioGroup = (RadioGroup) findViewById(R.id.rg_guide);
		radioGroup.setOnCheckedChangeListener(new GuideCheckedChangeListener(this));

		firstRadio = (RadioButton) findViewById(R.id.rb_first);
		secondRadio = (RadioButton) findViewById(R.id.rb_second);
		threeRadio = (RadioButton) findViewById(R.id.rb_three);
		// The first marker is checked to match the pager's initial page 0.
		firstRadio.setChecked(true);
	}

    class GuidePagerAdapter extends PagerAdapter {
		public GuidePagerAdapter() {
			super();
		}

		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is the page view itself, so an identity comparison is enough.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(guideViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			((ViewPager) container).addView(guideViews.get(position));
			// Only page 2 (guide_3) carries btn_guide_3_soon, and it can be found through the
			// container because the page was added just above.
			if (position == 2) {
				Button startBtn = (Button) container.findViewById(R.id.btn_guide_3_soon);
				startBtn.setOnClickListener(new GuideStartClickListener(this));

			}
			// The view is returned as its own key, matching isViewFromObject.
			return guideViews.get(position);
		}

	}

}
