/*
 * Opens the full-screen ad. It takes the ad and the request from the intent, builds the page list
 * and sets an AdView showing those pages as its content. The list starts with the intent's ad,
 * followed by matching ads from the last saved list reply.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evnotor.ubk.sdk.advert.AdIntentKeys;
import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.data.bean.ApiResponse;
import com.evnotor.ubk.sdk.data.bean.AppAdGroup;
import com.evnotor.ubk.sdk.data.bean.AppAdListReport;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;
import com.evnotor.ubk.sdk.util.AdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen ad (types 2 and 5): the ad of the intent first, then the other ads of its type
 * in the last list, as pages of an AdView.
 */
public class AdScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdItem adInfo = (AdItem) getIntent().getSerializableExtra(AdIntentKeys.AD_INFO_KEY);
        AdRequest request = getIntent().getParcelableExtra(AdIntentKeys.AD_REQ_KEY);
        // The request's text becomes the ubit that the view's reports carry.
        setContentView(new AdView(this, pages(adInfo), request.getText()));
    }

    private List<AdItem> pages(AdItem adInfo) {
        List<AdItem> pages = new ArrayList<AdItem>();
        pages.add(adInfo);
        // The saved reply text, or null when none is stored.
        String saved = AdUtil.load(this);
        ApiResponse reply = new ApiResponse();
        AppAdListReport list = new AppAdListReport();
        // Short-circuits: when anything is missing or fails to parse, the screen shows only the
        // intent's ad.
        if (saved != null && reply.parseJson(saved) && reply.getData() != null && list.parseJson(reply.getData())) {
            for (AppAdGroup group : list.getAppList()) {
                for (AdItem item : group.getAdList()) {
                    // Keeps ads of the same type, with a different id and an image. For example,
                    // for an intent ad of type 5 and id 7, a list holding 7/type 5, 8/type 5,
                    // 9/type 2 and 10/type 5 without a URL gives the pages [7, 8].
                    if (item.getAdType() == adInfo.getAdType() && item.getAdId() != adInfo.getAdId()
                            && !TextUtils.isEmpty(item.getAdUrl())) {
                        pages.add(item);
                    }
                }
            }
        }
        return pages;
    }
}
