/*
 * Pager adapter building one ad page view per pages entry, keyed by position in pageViews so
 * destroyItem removes that same view.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class PageAdapter extends PagerAdapter {

    final AdView outer;

    public PageAdapter(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(outer.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return outer.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // createPage leaves the new view in the shared pageView field, so it must be stored under
        // this position before another page is created.
        outer.createPage();
        outer.pageViews.append(position, outer.pageView);
        container.addView(outer.pageViews.get(position), 0);
        outer.imageLoader.load(outer.pages.get(position).getLogo(), outer.imageOptions);

        AdView.initPage(outer, position);
        outer.bindPageInfo();
        outer.showPage(position);
        outer.setPageButton(position);

        // view id 8 is the page's action button
        outer.pageView.findViewById(8).setOnClickListener(new ActionButtonClickListener(this));
        return outer.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }
}
