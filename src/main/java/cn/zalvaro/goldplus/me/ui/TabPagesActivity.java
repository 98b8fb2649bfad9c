/*
 * Subclasses supply a layout, tab ids and page classes, and onCreate wires every tab and the back
 * button to onClick, then shows firstPage(). showPage marks just one tab selected and swaps the
 * content area to that child activity's window. Subclasses override firstPage and onBack to change
 * the opening page and what back does.
 */
package cn.zalvaro.goldplus.me.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

/**
 * A screen of pages under tabs: each page is a child activity shown in the content area, as the
 * main screen shows its tabs.
 */
abstract class TabPagesActivity extends ActivityGroup implements View.OnClickListener {

	private final int layout;
	/**
	 * tabIds[i] pairs with pages[i]; both arrays must be the same length, since showPage looks up
	 * pages by tab index.
	 */
	private final int[] tabIds;
	private final Class<?>[] pages;
	private TextView[] tabs;
	private LinearLayout content;

	TabPagesActivity(int layout, int[] tabIds, Class<?>[] pages) {
		this.layout = layout;
		this.tabIds = tabIds;
		this.pages = pages;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		content = (LinearLayout) findViewById(R.id.content);
		tabs = new TextView[tabIds.length];
		for (int i = 0; i < tabIds.length; i++) {
			tabs[i] = (TextView) findViewById(tabIds[i]);
			tabs[i].setOnClickListener(this);
		}
		findViewById(R.id.backBtn).setOnClickListener(this);
		showPage(firstPage());
	}

	/** The page shown first. */
	int firstPage() {
		return 0;
	}

	/** The back button: closes the screen. */
	void onBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backBtn) {
			onBack();
		}
		for (int i = 0; i < tabIds.length; i++) {
			if (v.getId() == tabIds[i]) {
				showPage(i);
			}
		}
	}

	private void showPage(int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
		}
		content.removeAllViews();
		// The id is the index plus "page", for example "1page" for the second tab;
		// LocalActivityManager keeps an already started child whose intent is equal, so returning
		// to a tab shows the existing page.
		Window window = getLocalActivityManager().startActivity(index + "page", new Intent(this, pages[index]));
		content.addView(window.getDecorView());
	}
}
