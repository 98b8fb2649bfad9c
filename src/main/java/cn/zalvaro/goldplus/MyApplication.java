/*
 * Holds the process-wide services: a lazily built Volley queue that sends every request URL
 * through backendUrl, an image loader on that queue, the gesture pattern store, and static slots
 * for the push manager, the ActivityStack and values that screens pass to each other. onCreate
 * stores the instance, so getInstance returns null until the Application has been created. The
 * queue, loader and pattern store are built on first use and then reused; asking for the image
 * loader also builds and starts the queue.
 */
package cn.zalvaro.goldplus;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.igexin.sdk.PushManager;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.BitmapLruImageCache;
import com.mitatix.utils.tools.LockPatternUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The application: the request queue and image loader, the push service, the open activities, the
 * gesture pattern store, and the values screens hand each other.
 */
public class MyApplication extends Application {

	/** The app's backend hosts; requests for them go to the base URL in system property "goldplus.api" when it is set. */
	private static final Pattern BACKEND_HOST = Pattern.compile("^http://(interface|bakinterface)\\.example");

	private static MyApplication instance;

	/** 渠道号 (the official build: the stores' channels are "2".."57" of MessageTables.channelNames) */
	public static String channel = "1";

	/** When a screen last went to the background (ms). */
	public static long lastPauseTime;

	/** The screen in front, for starting a pushed page inside the running app. */
	public static Activity currentActivity;

	public static final PushManager pushManager = PushManager.getInstance();

	/**
	 * A single shared stack; ExitConfirmListener calls its exit to close every registered screen.
	 */
	public static final ActivityStack activityManager = new ActivityStack();

	/** The transfer product chosen on the trade screen: its name and bidding result (A1 buy up, A2 buy down). */
	public static String selectedTransfer;

	/** The product filter of the trade records: name and bidding result, or "全部". */
	public static String selectedFilter;

	/** The chosen type of the current-product (HQB) records: its label and number. */
	public static String hqbRecordType;

	/** The transfer market's rows, as last loaded. */
	public static ArrayList<ContractDetail> transferList;

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private LockPatternUtils lockPatternUtils;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * The URL a request goes to: the backend hosts are replaced by the base URL of system property
	 * "goldplus.api" when set (read at each request), other URLs are kept.
	 */
	public static String backendUrl(String url) {
		String base = System.getProperty("goldplus.api");
		// A null URL is passed through untouched, just as with an unset or empty property.
		if (TextUtils.isEmpty(base) || url == null) {
			return url;
		}
		// Only the matched prefix is swapped and the rest of the URL is kept, and a URL that does
		// not match comes back unchanged. quoteReplacement makes any $ or \ in the base literal
		// rather than a group reference.
		return BACKEND_HOST.matcher(url).replaceFirst(Matcher.quoteReplacement(base));
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// The queue uses a disk cache in the "volley" folder of the app cache and a HurlStack
			// whose rewriter passes each URL through backendUrl when the connection is opened.
			requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {

				@Override
				public String rewriteUrl(String originalUrl) {
					return backendUrl(originalUrl);
				}
			})));
			// A queue built with its constructor does not dispatch anything until it is started.
			requestQueue.start();
		}
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request, String tag) {
		// cancelPendingRequests matches on this tag, so a request can only be cancelled by its
		// caller's tag if it is queued here.
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	/**
	 * Cancels the pending requests of the tag. ApiClient queues every backend call under its own tag,
	 * whichever screen made it, so a screen's cancel (its loading dialog cancelled) stops those too.
	 */
	public void cancelPendingRequests(final Object tag) {
		getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {

			@Override
			public boolean apply(Request<?> request) {
				return tag.equals(request.getTag()) || ApiClient.TAG.equals(request.getTag());
			}
		});
	}

	public ImageLoader getImageLoader() {
		// Worked number: with a 256 MB heap limit, the bitmap cache gets 32 MB, or 33554432 bytes.
		if (imageLoader == null) {
			// an eighth of the memory the app may use, in bytes
			imageLoader = new ImageLoader(getRequestQueue(), new BitmapLruImageCache((int) (Runtime.getRuntime().maxMemory() / 8)));
		}
		return imageLoader;
	}

	/** 手势密码: the saved pattern and the check of a drawn one. */
	public LockPatternUtils getLockPatternUtils() {
		if (lockPatternUtils == null) {
			lockPatternUtils = new LockPatternUtils(this);
		}
		return lockPatternUtils;
	}

	/** The saved user. */
	public AccountInfo getUserManager() {
		// A new AccountInfo is built on every call; no instance is kept here.
		return new AccountInfo(this);
	}

	/**
	 * The activities to finish when the app exits.
	 */
	public static class ActivityStack {

		private final List<Activity> activities = new ArrayList<Activity>();

		public void addActivity(Activity activity) {
			// There is no duplicate check. A screen added twice is still finished only once,
			// because on the second pass isFinishing is already true.
			activities.add(activity);
		}

		/** Finishes every activity added. */
		public void exit() {
			for (Activity activity : activities) {
				// Screens that are already finishing are skipped, so finish is not requested
				// twice.
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
			// The list is cleared after the loop so that a later exit does not touch these screens
			// again and the list no longer holds them.
			activities.clear();
		}
	}
}
