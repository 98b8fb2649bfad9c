/*
 * Handles the confirming button of a dialog on GesturePassCreateActivity: it broadcasts a login
 * success, closes the dialog, then decides where the user goes next. With flag "findPw" it always
 * returns to MainActivity. Otherwise it scans running tasks for one whose base is MainActivity and
 * brings that task's top activity forward. It falls back to launching MainActivity when no such
 * task is found or the scan throws. On every path the creating activity is finished.
 */
package cn.zalvaro.goldplus.account.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import cn.zalvaro.goldplus.MainActivity;

import com.mitatix.utils.broadcast.MyBroadcast;

import java.util.List;

class GesturePassCreateDoneClickListener implements DialogInterface.OnClickListener {


	final GesturePassCreateActivity activity;

	GesturePassCreateDoneClickListener(GesturePassCreateActivity outerThis) {

		activity = outerThis;

	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyBroadcast.sendLoginSuccessBroadcast(activity);

		dialog.dismiss();

		// TextUtils.equals tolerates a null flag, so a missing flag simply takes the else branch.
		if (TextUtils.equals(activity.flag, "findPw")) {

			Intent i= new Intent(activity, MainActivity.class);
			// CLEAR_TOP reuses an existing MainActivity in the task and removes whatever sits
			// above it, instead of stacking another copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i);
			activity.finish();

		} else {
			//判断app 是否仍在后台运行
			boolean appLiving = false;

			try {
				ActivityManager am = (ActivityManager) activity
						.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> taskInfo = am
						.getRunningTasks(20);
				for (ActivityManager.RunningTaskInfo runningTaskInfo : taskInfo) {
					if (runningTaskInfo.baseActivity.getClassName().contains(
							"cn.zalvaro.goldplus.MainActivity")) {
						// When the top activity is this creating screen itself, nothing is
						// relaunched and finishing it is enough to uncover the activity below.
						if (!TextUtils.equals(runningTaskInfo.topActivity.getClassName(),
								activity.getClass().getName())) {
							Intent intent = new Intent();
							intent.setClassName(activity,
									runningTaskInfo.topActivity.getClassName());
							activity.startActivity(intent);
						}
						appLiving = true;

						// The loop stops at the first matching task, so at most one activity is
						// started here.
						activity.finish();
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while querying tasks counts as "not running", which routes to the
				// MainActivity launch below.
				appLiving = false;
			}

			if (!appLiving) {

				Intent i = new Intent(activity, MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);

				activity.finish();

			}
		}


	}
}
