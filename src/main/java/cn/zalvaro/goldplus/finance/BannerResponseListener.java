/*
 * Handles the banner query response. When result is "0", each item whose content holds "sy_"
 * becomes a network image that opens a web view on click. These images replace the activity's
 * built-in banners, the dot indicator is rebuilt or removed, and the shared adapter is set again
 * so the pager redraws. A null response, another result, an empty item list or no matching item
 * leaves the banners as they were; only the loading dialog closes.
 */
package cn.zalvaro.goldplus.finance;

import android.text.TextUtils;
import android.util.Log;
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

class BannerResponseListener implements Response.Listener<JSONObject> {
    final FinanceMainActivityTwo activity;

    BannerResponseListener(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final JSONObject response) {
        handleBehaveResponse(response);
    }

    public void handleBehaveResponse(JSONObject response) {
        // Closed before any check, so the dialog also goes away when the response is null or
        // unusable.
        activity.closeLoadingDialog();
        if (response == null) {
            return;
        }
        try {
            // A missing result counts as "-1"; only the exact string "0" goes on to read the
            // items.
            String result = response.isNull("result") ? "-1" : response.getString("result");
            if (!result.equals("-1") && result.equals("0")) {
                JSONArray behaveArray = response.isNull("items") ? null : response.getJSONArray("items");
                Log.i("behaveArray", "behaveArray===" + behaveArray);
                if (behaveArray != null && behaveArray.length() != 0) {
                    boolean flag = false;
                    for (int i = 0; i < behaveArray.length(); i++) {
                        DiscoverBehave behave = JsonBeanMapper.parseDiscoverBehave(behaveArray.getJSONObject(i));
                        //只加载理财首页的banner图片
                        if (!TextUtils.isEmpty(behave.getContent()) && behave.getContent().contains("sy_")) {
                            // The list is cleared only at the first matching item, so the two
                            // built-in banners stay when no item matches.
                            if (!flag) {
                                activity.bannerViews.clear();
                                flag = true;
                            }

                            NetworkImageView imageView = new NetworkImageView(activity);
                            // The item's content string serves as the image URL; the default
                            // drawable shows until the image loads.
                            imageView.setImageUrl(behave.getContent(), MyApplication.getInstance().getImageLoader());
                            imageView.setDefaultImageResId(R.drawable.bgcolor);
                            imageView.setTag(behave.getContent());
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            imageView.setOnClickListener(new BannerClickListener(this, behave));
                            activity.bannerViews.add(imageView);
                        }
                    }

                    // With one image the dots are removed; with two or more, buildDots makes one
                    // dot per image, so three matches give three dots.
                    if (activity.bannerViews.size() > 1) {
                        activity.buildDots(activity.bannerViews.size());
                    } else {
                        activity.tabRadioGroup.removeAllViews();
                    }
                    // The adapter holds this same bannerViews list, so setting it again makes the
                    // pager rebuild its pages from the new contents.
                    activity.bannerPager.setAdapter(activity.bannerAdapter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
