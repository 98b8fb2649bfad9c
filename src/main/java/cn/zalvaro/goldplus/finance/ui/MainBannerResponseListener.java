/*
 * Builds the home-page banner carousel from the server's banner list. On result "0" it keeps only
 * items whose content contains "sy_", turning each into a NetworkImageView that loads that content
 * URL and opens the item's page on tap. Indicators are built only for two or more banners;
 * otherwise the indicator group is emptied. The pager adapter is then set again over bannerViews.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainBannerResponseListener implements Response.Listener<JSONObject> {

    final FinanceMainActivity activity;

    MainBannerResponseListener(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleBannerResponse(response);
    }

    public void handleBannerResponse(JSONObject response) {
        // The loading dialog is closed before the null check, so it is dismissed even when no
        // reply arrives.
        activity.closeLoadingDialog();
        if (response == null) {
            return;
        }
        try {
            String result = response.isNull("result") ? "-1" : response
                    .getString("result");
            // A "-1" result, like any result other than "0", leaves the current banners untouched.
            if (result.equals("-1")) {

            } else if (result.equals("0")) {

                JSONArray items = response.isNull("items") ? null : response
                        .getJSONArray("items");
                // An absent or empty items array returns before bannerViews is touched, so the
                // banners already shown are kept.
                if (items == null || items.length() == 0) {
                    return;
                }
                // initFlag delays clearing bannerViews until the first matching item, so a reply
                // with no "sy_" items keeps the old banners. For items [a, sy_1, sy_2], the list
                // is cleared once at sy_1 and ends with two views.
                boolean initFlag = false;
                for (int i = 0; i < items.length(); i++) {
                    DiscoverBehave discoverBehave = JsonBeanMapper
                            .parseDiscoverBehave(items.getJSONObject(i));
                    if (!TextUtils.isEmpty(discoverBehave.getContent()) &&
                            discoverBehave.getContent().contains("sy_")) {
                        if (!initFlag) {
                            activity.bannerViews.clear();
                            initFlag = true;
                        }
                        NetworkImageView niv = new NetworkImageView(
                                activity);
                        niv.setImageUrl(discoverBehave.getContent(), MyApplication.getInstance().getImageLoader());
                        niv.setDefaultImageResId(R.drawable.bgcolor);
                        // The view is tagged with its image URL, the same string that decided it
                        // was a banner.
                        niv.setTag(discoverBehave.getContent());
                        niv.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        // Each banner gets its own listener bound to its item, so a tap opens that
                        // banner's page.
                        niv.setOnClickListener(new BannerClickListener(this, discoverBehave));
                        activity.bannerViews.add(niv);
                    }
                }
                // With one banner no dots are drawn; with three, initIndicators(3) is called.
                if (activity.bannerViews.size() > 1) {
                    activity.initIndicators(activity.bannerViews
                            .size());
                } else {
                    activity.indicatorGroup.removeAllViews();
                }
                activity.bannerPager.setAdapter(activity.bannerAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
