/*
 * The full-screen ad view, built in code. A frame holds a close header, a pager of ad pages and a
 * row of page marks. Pages are built in three steps that share state: createPage makes the views
 * and stores them in pageImage, pageTitle, pageDesc and pageView. initPage then sets bindPosition
 * and starts the image load, and bindPageInfo fills those views from pages[bindPosition]. So the
 * steps must run in that order for each page. pageViews maps positions to made pages and drives
 * showPage, setPageButton and refresh. A button's label comes from whether the app is installed
 * and from AdSdk's download status.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.evnotor.ubk.sdk.config.PreloadUrls;
import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.net.http.DeliveryProvider;
import com.evnotor.ubk.sdk.net.http.core.AdRequestQueue;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageLoader;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;
import com.evnotor.ubk.sdk.ui.component.api.AdSdk;
import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.FileUtils;
import com.evnotor.ubk.sdk.util.ReportUtil;

import java.io.File;
import java.util.List;

/**
 * The full-screen ad: a framed pager with one page per ad (image, title with logo, text, page
 * number and the action button, view id 8), a close button and a row of page marks. The frame's
 * images are the server's PreloadUrls 1 to 6.
 */
public class AdView extends FrameLayout {
    /**
     * Short names for the layout constants used throughout the view.
     */
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** The page the pager shows. */
    static int currentPage;

    final Activity activity;
    final List<AdItem> pages;
    /**
     * Pages made so far, keyed by position; showPage and setPageButton expect an entry for the
     * position they are given.
     */
    final SparseArray<View> pageViews = new SparseArray<View>();
    /**
     * Built per view, so its memory cache is not shared with other AdViews; the request queue is
     * shared.
     */
    final AdImageLoader imageLoader;
    final AdActionHandler actionHandler;
    /**
     * These hold the frame parts that the background listeners in refresh receive; pageView is the
     * page made last.
     */
    View backgroundView, borderView, headerView, innerView, outerView, plainView, pageView;
    /** Puts the logo beside the title of the page made last. */
    AdLoadCallback imageOptions;
    /** The row of page marks. */
    LinearLayout pageState;

    private final String ubit;
    private final ViewPager pager;
    private NetworkImageView pageImage;
    private TextView pageTitle, pageDesc;
    /**
     * Set by initPage and read by bindPageInfo, linking the two steps for the page made last.
     */
    private int bindPosition;

    public AdView(Activity activity, List<AdItem> pages, String ubit) {
        super(activity);
        this.activity = activity;
        this.pages = pages;
        this.ubit = ubit;
        imageLoader = new AdImageLoader(DeliveryProvider.getDelivery(), AdRequestQueue.create(activity));
        actionHandler = new AdActionHandler(activity, ubit);
        // Each new screen starts at the first page, whatever an earlier AdView left.
        currentPage = 0;

        outerView = this;
        backgroundView = new View(activity);
        // The full-size background sits beneath the frame and is given to TouchConsumeListener.
        backgroundView.setOnTouchListener(new TouchConsumeListener(this, true));
        addView(backgroundView, new LayoutParams(MATCH, MATCH));

        LinearLayout border = new LinearLayout(activity);
        border.setOrientation(LinearLayout.VERTICAL);
        borderView = border;
        LayoutParams borderParams = new LayoutParams(MATCH, MATCH);
        // Margins are raw pixels: 24 at the sides and 48 at the top and bottom.
        borderParams.setMargins(24, 48, 24, 48);
        addView(border, borderParams);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.RIGHT);
        headerView = header;
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new CloseClickListener(this));
        header.addView(close);
        border.addView(header, new LinearLayout.LayoutParams(MATCH, WRAP));

        FrameLayout inner = new FrameLayout(activity);
        innerView = inner;
        pager = new ViewPager(activity);
        inner.addView(pager, new LayoutParams(MATCH, MATCH));
        // A height of 0 with weight 1 lets the pager take whatever height the header and the mark
        // row leave.
        border.addView(inner, new LinearLayout.LayoutParams(MATCH, 0, 1));

        pageState = new LinearLayout(activity);
        pageState.setGravity(Gravity.CENTER);
        plainView = pageState;
        // One mark per page, so mark i matches pages[i].
        for (int i = 0; i < pages.size(); i++) {
            TextView mark = new TextView(activity);
            mark.setText(" ● ");
            pageState.addView(mark);
        }
        border.addView(pageState, new LinearLayout.LayoutParams(MATCH, WRAP));

        pager.setAdapter(new PageAdapter(this));
        pager.addOnPageChangeListener(new PageChangeListener(this));
        // With no pages, both steps are skipped, since notifyPageChanged would read pages.get(0).
        if (!pages.isEmpty()) {
            notifyPageChanged(activity, pageState, 0);
            new Thread(new InitialPageRunnable(this)).start();
        }
        // Runs last, after every frame view it hands to the listeners is assigned; at this point
        // pageViews may still be empty, so no button changes yet.
        refresh();
    }

    /** Loads the frame's images and sets every made page's button to its state. */
    void refresh() {
        imageLoader.load(PreloadUrls.PRELOAD_URL_1, new OuterBackgroundListener(this));
        imageLoader.load(PreloadUrls.PRELOAD_URL_2, new BorderBackgroundListener(this));
        imageLoader.load(PreloadUrls.PRELOAD_URL_3, new HeaderBackgroundListener(this));
        imageLoader.load(PreloadUrls.PRELOAD_URL_4, new InnerBackgroundListener(this));
        imageLoader.load(PreloadUrls.PRELOAD_URL_5, new PlainBackgroundListener(this));
        imageLoader.load(PreloadUrls.PRELOAD_URL_6, new BackgroundListener(this));
        for (int i = 0; i < pageViews.size(); i++) {
            // keyAt walks only the positions present, whatever order they were made in.
            setPageButton(pageViews.keyAt(i));
        }
    }

    /** Makes the view of one page; the pager's adapter fills it (initPage, bindPageInfo). */
    void createPage() {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        pageImage = new NetworkImageView(activity);
        page.addView(pageImage, new LinearLayout.LayoutParams(MATCH, WRAP));
        pageTitle = new TextView(activity);
        pageTitle.setTextSize(18);
        page.addView(pageTitle);
        pageDesc = new TextView(activity);
        page.addView(pageDesc);
        TextView index = new TextView(activity);
        index.setTag("index");
        page.addView(index);
        Button action = new Button(activity);
        action.setId(8);
        page.addView(action);
        pageView = page;
        // Bound to this page's title, so a later createPage replaces it for the next page.
        imageOptions = new TextDrawableListener(this, pageTitle);
    }

    /** Chooses the ad the page made last shows, and sizes its image to the loaded picture. */
    static void initPage(AdView view, int position) {
        view.bindPosition = position;
        // The cast assumes the image's params are the LinearLayout params that createPage set.
        view.imageLoader.load(view.pages.get(position).getAdUrl(),
                new LayoutUpdateListener(view, (LinearLayout.LayoutParams) view.pageImage.getLayoutParams()));
    }

    void bindPageInfo() {
        AdItem item = pages.get(bindPosition);
        pageTitle.setText(item.getAdTitle());
        pageDesc.setText(item.getAdDesc());
        // NetworkImageView draws through the same loader, which keeps the resolved URL in its
        // memory cache.
        pageImage.setImageUrl(item.getAdUrl(), imageLoader);
        // The listener keeps its own position, so later pages changing bindPosition do not affect
        // it.
        pageImage.setOnClickListener(new ItemClickListener(this, bindPosition));
    }

    /** Shows the page's number, "2/3". */
    void showPage(int position) {
        ((TextView) pageViews.get(position).findViewWithTag("index")).setText((position + 1) + "/" + pages.size());
    }

    /**
     * The cast from Enum is sound because buttonState only returns AdButtonState values.
     */
    void setPageButton(int position) {
        ((Button) pageViews.get(position).findViewById(8)).setText(((AdButtonState) buttonState(position)).label);
    }

    /** Marks the shown page in the row and puts its title on the screen. */
    void notifyPageChanged(Activity activity, LinearLayout marks, int position) {
        // For three pages and position 1, the marks read gray, white, gray.
        for (int i = 0; i < marks.getChildCount(); i++) {
            ((TextView) marks.getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.GRAY);
        }
        // The activity's title follows the page shown.
        activity.setTitle(pages.get(position).getAdTitle());
    }

    Enum buttonState(int position) {
        AdItem item = pages.get(position);
        // An installed app wins over any download state.
        if (AndroidIdUtil.isInstalled(activity, item.getPkgName())) {
            return AdButtonState.RUN;
        }
        int status = AdSdk.instance == null ? -1 : AdSdk.instance.getDownloadStatus(item.getAdId());
        // Finished downloads whose file is gone fall through and show DOWNLOAD again.
        if (status == 100 && new File(getApkPath(position)).exists()) {
            return AdButtonState.INSTALL;
        }
        // For example, -1 (none run) and 101 or 102 (failed) give DOWNLOAD; 0 to 99 give
        // DOWNLOADING.
        return status >= 0 && status < 100 ? AdButtonState.DOWNLOADING : AdButtonState.DOWNLOAD;
    }

    void download(int position) {
        if (AdSdk.instance != null) {
            AdSdk.instance.startDownload(pages.get(position), ubit);
            // startDownload records status 0 at once, so this redraw already shows DOWNLOADING.
            setPageButton(position);
        }
    }

    String getApkPath(int position) {
        // INSTALL is offered only when a file exists at this path.
        return SdkConfig.getDownloadDir() + "/" + FileUtils.getFileName(pages.get(position).getAdDownUrl());
    }

    void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /** Reports a click on the ad; one with a click URL opens it. */
    static void recordClick(AdView view, AdItem item) {
        // The fourth argument is 2 here, beside 1 for shown-ad reports; the report is sent before
        // any page opens.
        ReportUtil.report(view.activity, AndroidIdUtil.getDeviceId(view.activity), item.getAppId(), 2, 1,
                item.getAdId(), item.getAdType(), view.ubit);
        // An ad without a click action, or with an empty URL, is only reported.
        if (item.getClickDo() != null && !TextUtils.isEmpty(item.getClickDo().getClickUrl())) {
            // Started from the activity, so no new-task flag is needed.
            view.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getClickDo().getClickUrl())));
        }
    }

    /** The ad image takes the full width at the picture's proportions. */
    static void applyImageLayout(AdView view, LinearLayout.LayoutParams params, AdImageResult result) {
        // Before layout the pager's width is 0, so the screen width stands in.
        int width = view.pager.getWidth() > 0 ? view.pager.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        params.width = MATCH;
        // For a width of 1,080 and a 600 × 400 picture, the height is 1,080 × 400 / 600 = 720.
        // Integer division rounds down, and max(1, …) avoids dividing by zero for an empty bitmap.
        params.height = width * result.getBitmap().getHeight() / Math.max(1, result.getBitmap().getWidth());
    }

    /**
     * Returns the image to full width and wrapped height.
     */
    static void resetImageLayout(AdView view, LinearLayout.LayoutParams params) {
        params.width = MATCH;
        params.height = WRAP;
    }
}
