/*
 * Opens a banner's linked page. A tap starts DiscoverWebviewActivity from the owning listener's
 * activity and passes the banner's title, image URL, status and login flag as extras. Each
 * instance is bound to the one DiscoverBehave it was built with in MainBannerResponseListener.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.view.View;

import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;
import cn.zalvaro.goldplus.discover.ui.DiscoverWebviewActivity;

class BannerClickListener implements View.OnClickListener {
    final MainBannerResponseListener owner;
    private final DiscoverBehave behave;

    BannerClickListener(MainBannerResponseListener owner, DiscoverBehave behave) {
        this.owner = owner;
        this.behave = behave;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity,
                DiscoverWebviewActivity.class);
        intent.putExtra("title",
                behave.getTitle());
        intent.putExtra(
                "imageurl",
                behave.getImgUrl());
        // The behave status is sent under the key dateType, not under a key that matches its
        // getter.
        intent.putExtra("dateType",
                behave.getBehaveStatus());
        //是否需要登录
        intent.putExtra("loginFlag", behave.getLoginFlag());
        owner.activity.startActivity(intent);
    }
}
