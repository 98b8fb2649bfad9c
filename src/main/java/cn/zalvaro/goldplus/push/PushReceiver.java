/*
 * Handles push SDK broadcasts by switching on the integer "action" extra. The client-id broadcast
 * tags the device with its own client id. The payload broadcast sends a delivery receipt, parses
 * the payload into a PushMessage and calls openTargetPage for type "1". That method picks a
 * destination from the message's user id, its target type and the login state. It then starts the
 * page from MyApplication.currentActivity when a MainActivity task is running, or otherwise as a
 * new task.
 */
package cn.zalvaro.goldplus.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.WelcomeActivity;
import cn.zalvaro.goldplus.discover.ui.DiscoverWebviewActivity;
import cn.zalvaro.goldplus.finance.ui.FinanceNewsCenterActivity;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;

import java.util.List;

public class PushReceiver extends BroadcastReceiver {

	private static final String TAG = PushReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {

		case 10001:
			// --》3 消息接受
			byte[] payload = bundle.getByteArray("payload");
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			Logger.e(TAG, "回执结果:  " + result);
			if (payload != null) {
				PushMessage pushMessage = JsonBeanMapper.parsePushMessage(new String(payload));
				// --》2 判断消息类型
				if(pushMessage!=null){
					String type = pushMessage.getType();
					if(TextUtils.equals(type, "1")){
						// --》4 应用内打开目标页面
						openTargetPage(context, pushMessage);
					}else if(TextUtils.equals(type, "2")){
					}
				}
			}
			break;

		case 10002:
			// --》1 获取cid
			String cid = bundle.getString("clientid");
			Logger.e(TAG, "clientid:  " + cid);
			if(!TextUtils.isEmpty(cid)){
				// The tag name is the client id itself, so the device is tagged with its own id,
				// and the returned flag is only logged.
				Tag t = new Tag();
				t.setName(cid);
				Tag[] tags = { t };
				int flag = MyApplication.pushManager.setTag(context, tags);
				Logger.e(TAG, "flag:  " + flag);
			}
			break;

		default:
			break;
		}
	}

	/** 打开目标页面 */
	private void openTargetPage(Context context, PushMessage pushMessage) {
	    AccountInfo sp = new AccountInfo(context);
		Intent intent = new Intent();
		// A message addressed to a user other than the one in AccountInfo goes to WelcomeActivity
		// whatever its target, while an empty userId counts as addressed to anyone.
		if (!TextUtils.isEmpty(pushMessage.getUserId()) && !TextUtils.equals(pushMessage.getUserId(), sp.getUser().getId())) {
			intent.setClass(context, WelcomeActivity.class);
		} else {
			// "0" to "3" open MainActivity at selection "1" with a childSelection one higher, so
			// "2" gives "3". "4" and "5" use selection "2" with children "2" and "1". targetType
			// must be non-null here, because a switch on a null String throws
			// NullPointerException.
			switch (pushMessage.getTargetType()) {
			case "0":
				intent.setClass(context, MainActivity.class);
				intent.putExtra("selection", "1");
				intent.putExtra("childSelection", "1");
				break;
			case "1":
				intent.setClass(context, MainActivity.class);
				intent.putExtra("selection", "1");
				intent.putExtra("childSelection", "2");
				break;
			case "2":
				intent.setClass(context, MainActivity.class);
				intent.putExtra("selection", "1");
				intent.putExtra("childSelection", "3");
				break;
			case "3":
				intent.setClass(context, MainActivity.class);
				intent.putExtra("selection", "1");
				intent.putExtra("childSelection", "4");
				break;
			case "4":
				intent.setClass(context, MainActivity.class);
				intent.putExtra("selection", "2");
				intent.putExtra("childSelection", "2");
				break;
			case "5":
				intent.setClass(context, MainActivity.class);
				intent.putExtra("selection", "2");
				intent.putExtra("childSelection", "1");
				break;
			case "6":
				// Targets "6" to "8" need a login to open transaction records at selection "1" to
				// "3", and logged-out users get MainActivity instead.
				if (sp.isLoggedIn()) {
					intent.setClass(context, MeTransactionRecordsActivity.class);
					intent.putExtra("selection", "1");
				} else {
					intent.setClass(context, MainActivity.class);
				}
				break;
			case "7":
				if (sp.isLoggedIn()) {
					intent.setClass(context, MeTransactionRecordsActivity.class);
					intent.putExtra("selection", "2");
				} else {
					intent.setClass(context, MainActivity.class);
				}
				break;
			case "8":
				if (sp.isLoggedIn()) {
					intent.setClass(context, MeTransactionRecordsActivity.class);
					intent.putExtra("selection", "3");
				} else {
					intent.setClass(context, MainActivity.class);
				}
				break;
			case "9":
				if (sp.isLoggedIn()) {
					intent.setClass(context, FinanceNewsCenterActivity.class);
				} else {
					intent.setClass(context, MainActivity.class);
				}
				break;
			case "10":
				intent.setClass(context, DiscoverWebviewActivity.class);
				intent.putExtra("title", pushMessage.getTitle());
				intent.putExtra("imageurl", pushMessage.getImageUrl());
				break;
			default:
				intent.setClass(context, MainActivity.class);
				break;
			}
		}
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (am != null) {
				// Only the first 20 tasks are checked. If one has MainActivity as its base and a
				// current activity is recorded, the intent starts from that activity, which needs
				// no NEW_TASK flag, and the method returns.
				List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(20);
				for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
					String className = taskInfo.baseActivity.getClassName();
					// --》查找有没有MainActivity, 有就启动它下面的要打开的页面
					if (className.contains("cn.zalvaro.goldplus.MainActivity")) {
						if (MyApplication.currentActivity != null) {
							MyApplication.currentActivity.startActivity(intent);
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure in the task lookup falls through to the new-task start below.
			e.printStackTrace();
		}
		/** ----杀后台后走这里----------- */
		if (TextUtils.equals(pushMessage.getTargetType(), "10")) {
			// Only the web view target gets isReturnMain, because on this path no running
			// MainActivity task was found behind it.
			intent.putExtra("isReturnMain", true);
		}
		// Starting an activity from the receiver's non-activity context requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
