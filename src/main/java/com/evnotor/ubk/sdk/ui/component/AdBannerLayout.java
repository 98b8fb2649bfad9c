/*
 * A self-built banner view. It stays GONE until show, which makes it visible, starts the image
 * load and tells the listener it is visible. The image loader, the ad and the listener must all be
 * set before show. A failed load later reports false to the listener; the banner does not hide
 * itself. One click listener serves both buttons, told apart by their ids.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageLoader;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

/**
 * A banner: the ad's image with its title, a download button (view id 10) and a close button
 * (view id 11). A banner whose image does not load tells its listener it cannot show.
 */
public class AdBannerLayout extends FrameLayout {
    private final ImageView image;
    private final TextView title;
    private final Button download;
    private final Button close;
    /**
     * Receives true from show and false when the image fails.
     */
    private BannerListener bannerListener;
    private AdImageLoader imageLoader;
    private AdItem adInfo;

    public AdBannerLayout(Activity activity) {
        super(activity);
        image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image);
        title = new TextView(activity);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));
        LinearLayout buttons = new LinearLayout(activity);
        download = new Button(activity);
        // Fixed ids 10 and 11 let the single listener from setListener tell download from close.
        download.setId(10);
        download.setText("下载");
        buttons.addView(download);
        close = new Button(activity);
        close.setId(11);
        close.setText("×");
        buttons.addView(close);
        addView(buttons, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        // Hidden until show.
        setVisibility(View.GONE);
    }

    public void setmAdBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    public void setImageLoader(AdImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setAdInfoBean(AdItem adInfo) {
        this.adInfo = adInfo;
        title.setText(adInfo.getAdTitle());
    }

    /** The banner's size in pixels. */
    public void setSize(int width, int height) {
        // Only the image gets a fixed size; the frame wraps it.
        image.setLayoutParams(new LayoutParams(width, height));
    }

    public void setListener(View.OnClickListener listener) {
        download.setOnClickListener(listener);
        close.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // A cache hit calls onLoaded before this method returns; a miss or a failure arrives later
        // on the main thread.
        imageLoader.load(adInfo.getAdUrl(), new AdLoadCallback() {
            @Override
            public void onLoaded(AdImageResult result, boolean isImmediate) {
                image.setImageBitmap(result.getBitmap());
            }

            @Override
            public void onFailed(AdError error) {
                // Any failure, including one for an empty URL, is posted and so arrives after the
                // true sent below.
                bannerListener.onBannerVisibilityChanged(false);
            }
        });
        bannerListener.onBannerVisibilityChanged(true);
    }

    /** Hides the banner and takes it off the screen. */
    public void dismiss() {
        setVisibility(View.GONE);
        // Without a parent, only the visibility changes.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
