/*
 * Click handler for one server-supplied banner image: it opens the discover web view screen and
 * passes the banner's title, image URL, status and login flag as extras.
 */
package cn.zalvaro.goldplus.finance;

import android.content.Intent;
import android.view.View;

import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;
import cn.zalvaro.goldplus.discover.ui.DiscoverWebviewActivity;

class BannerClickListener implements View.OnClickListener {
    final BannerResponseListener parent;
    private final DiscoverBehave behave;

    BannerClickListener(BannerResponseListener parent, DiscoverBehave behave) {
        this.parent = parent;
        this.behave = behave;
    }

    @Override
    public void onClick(View arg0) {
        // The response listener that built this image supplies the activity, which serves as the
        // launch context.
        Intent intent = new Intent(parent.activity, DiscoverWebviewActivity.class);
        intent.putExtra("title", this.behave.getTitle());
        intent.putExtra("imageurl", this.behave.getImgUrl());
        // The banner's status travels under the key "dateType".
        intent.putExtra("dateType", this.behave.getBehaveStatus());
        intent.putExtra("loginFlag", this.behave.getLoginFlag());
        parent.activity.startActivity(intent);
    }
}
