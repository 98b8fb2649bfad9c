/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which is not on Maven Central.
 * No push service runs here: it keeps what the app hands it (that it was started, the tags, the
 * feedback on messages) and answers as the SDK does.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PushManager {

	/** setTag answers */
	public static final int SETTAG_SUCCESS = 0;
	public static final int SETTAG_ERROR_NOT_INITIALIZED = 20004;
	public static final int SETTAG_ERROR_NULL = 20006;

	private static final PushManager INSTANCE = new PushManager();

	private Context context;
	private final List<Tag> tags = new ArrayList<Tag>();
	private final List<String> feedback = new ArrayList<String>();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** Starts the push service for the app. */
	public synchronized void initialize(Context context) {
		// Only the application context is kept and no push service is started, unlike the Getui
		// SDK, whose initialize starts its push service.
		this.context = context.getApplicationContext();
	}

	/** Sets the tags the server can push to; 0 on success. */
	public synchronized int setTag(Context context, Tag[] tags) {
		if (this.context == null) {
			return SETTAG_ERROR_NOT_INITIALIZED;
		}
		if (tags == null || tags.length == 0) {
			return SETTAG_ERROR_NULL;
		}
		this.tags.clear();
		this.tags.addAll(Arrays.asList(tags));
		return SETTAG_SUCCESS;
	}

	/** Reports what became of a pushed message (action e.g. 90001: received). */
	public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int action) {
		if (this.context == null || taskid == null || messageid == null) {
			return false;
		}
		feedback.add(taskid + "/" + messageid + ":" + action);
		return true;
	}
}
