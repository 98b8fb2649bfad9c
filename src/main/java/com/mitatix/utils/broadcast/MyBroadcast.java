/*
 * Holds the action strings for the app's internal broadcasts and one static sender per action.
 * Every sender follows the same path: log the call through Logger.e under TAG, build an Intent
 * whose action is the matching constant, and hand it to Context.sendBroadcast. Receivers
 * registered elsewhere match only on these action strings, so sender and receiver must use the
 * same constant. Only the verification sender carries data, a boolean extra named "result"; every
 * other intent is sent bare, with no extras, permission or target package.
 */
package com.mitatix.utils.broadcast;

import android.content.Context;
import android.content.Intent;

import com.mitatix.utils.tools.Logger;

public class MyBroadcast {

	/**
	 * Log tag shared by every sender, taken from the simple class name.
	 */
	private static final String TAG = MyBroadcast.class.getSimpleName();

	/**
	 * 程序退出广播的过滤
	 */
	public static final String programExit = "com.mitatix.utils.broadcast.programExit";

	/**
	 * TextView设置提示文本广播过滤
	 */
	public static final String textChange = "com.mitatix.utils.broadcast.textChange";

	/**
	 * 发送用户登陆成功广播
	 * 
	 */
	public static final String loginSuccess = "com.mitatix.utils.broadcast.loginSuccess";

	/**
	 * 发送用户注销广播
	 * 
	 */
	public final static String loginOut = "com.mitatix.utils.broadcast.loginOut";

	/**
	 * 实名认证通过或者失败广播
	 * 
	 */
	public final static String passVerify = "com.unicom.wopay.utils.broadcast.passVerify";

	/** 新添加银行卡广播 **/
	public final static String meBankBindChange = "com.unicom.wopay.utils.broadcast.meBankBindChange";

	/** 我的大V宝、涨涨财合同广播 **/
	public final static String meNXBContractChange = "com.unicom.wopay.utils.broadcast.meNXBContractChange";

	/** 我的大V宝、涨涨财红包广播 **/
	public final static String meRedbagChange = "com.unicom.wopay.utils.broadcast.meRedbagChange";

	/** 我的投资记录 **/
	public final static String meInvestRecordsChange = "com.unicom.wopay.utils.broadcast.meInvestRecordsChange";

	/** 点击左右切换广播 **/
	public final static String financeNewsChange = "com.unicom.wopay.utils.broadcast.financeNewsChange";

	/**
	 * 我的借款详情
	 **/
	public final static String meBorrowDetailChange = "com.unicom.wopay.utils.broadcast.meBorrowDetailChange";

	/** 我的资产定期宝详情变化广播 **/
	public final static String meDQBAssetsDetailChange = "com.unicom.wopay.utils.broadcast.meDQBAssetsDetailChange";

	/** 我的资产涨涨财详情变化广播 **/
	public final static String meNXBAssetsDetailChange = "com.unicom.wopay.utils.broadcast.meNXBAssetsDetailChange";

	/** 混合投资页面自动切换广播 **/
	public final static String biddingAutoChange = "com.unicom.wopay.utils.broadcast.biddingAutoChange";

	/**
	 * Action sent by sendInvestorRecordsBroadcast; its string differs from meInvestRecordsChange,
	 * so a receiver registered for one of the two does not get the other.
	 */
	public final static String InvestorRecords = "com.unicom.wopay.utils.broadcast.InvestorRecords";

	/** 跳出 转让标选择页面**/
	public final static String TransferMainActivity = "com.unicom.wopay.utils.broadcast.TransferMainActivity";
	/**
	 * 发送程序退出广播
	 * 
	 * @param ctx
	 */
	public static void sendProgramExitBroadcast(Context ctx) {
		Logger.e(TAG, "sendProgramExitBroadcast");
		// The intent carries only the action, so receivers can tell this event apart by that
		// string alone.
		Intent intent = new Intent(programExit);
		// ctx must be non-null; sendBroadcast queues the intent and returns without waiting, so
		// receivers may not have run yet when this method returns.
		ctx.sendBroadcast(intent);
	}

	/**
	 * 发送提示文本广播
	 * 
	 * @param ctx
	 */
	public static void sendTextChangeBroadcast(Context ctx) {
		Logger.e(TAG, "sendTextChangeBroadcast");
		Intent intent = new Intent(textChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * Announces login success by action alone; nothing about the user travels in the intent, so
	 * receivers must read any account state from elsewhere.
	 */
	public static void sendLoginSuccessBroadcast(Context ctx) {
		Logger.e(TAG, "sendLoginSuccessBroadcast");
		Intent intent = new Intent(loginSuccess);
		ctx.sendBroadcast(intent);
	}

	// 注销广播
	public static void sendLoginOutBroadcast(Context ctx) {
		// Logout counterpart of sendLoginSuccessBroadcast, built and sent the same bare way.
		Logger.e(TAG, "sendLoginOutBroadcast");
		Intent intent = new Intent(loginOut);
		ctx.sendBroadcast(intent);
	}

	/************* 以下是结果、失败广播 *********************/

	/**
	 * 实名认证通过或者失败广播
	 * 
	 * @param ctx
	 */
	public static void sendPassVerifyBroadcast(Context ctx, boolean result) {
		Logger.e(TAG, "sendPassVerifyBroadcast");
		Intent intent = new Intent(passVerify);
		// Success and failure share one action, so receivers tell them apart with
		// getBooleanExtra("result", default); the key string must match on both sides.
		intent.putExtra("result", result);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 刷新我的页面已绑定的银行卡数据
	 * 
	 * @param ctx
	 */
	public static void sendMeBankBindChangeBroadcast(Context ctx) {
		Logger.e(TAG, "sendMeBankBindChangeBroadcast");
		Intent intent = new Intent(meBankBindChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 刷新我的页面大V宝、涨涨财合同数据
	 * 
	 * @param ctx
	 */
	public static void sendmeNXBContractChangeBroadcast(Context ctx) {
		Logger.e(TAG, "sendmeNXBContractChangeBroadcast");
		Intent intent = new Intent(meNXBContractChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 刷新我的页面大V宝、涨涨财红包数据
	 * 
	 * @param ctx
	 */
	public static void sendmemeCanuseRedbagChangeBroadcast(Context ctx) {
		Logger.e(TAG, "sendmeNXBContractChangeBroadcast");
		Intent intent = new Intent(meRedbagChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 刷新我的页面投资记录数据
	 * 
	 * @param ctx
	 */
	public static void sendmeInvestRecordsChangeBroadcast(Context ctx) {
		Logger.e(TAG, "sendmeNXBContractChangeBroadcast");
		Intent intent = new Intent(meInvestRecordsChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 金融项目鉴别左右滑广播
	 * 
	 * @param ctx
	 */
	public static void sendfinanceNewsChangeBroadcast(Context ctx) {
		Logger.e(TAG, "sendfinanceNewsChangeBroadcast");
		Intent intent = new Intent(financeNewsChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 我的借款详情
	 */

	public static void sendmeBorrowDetailChangeoadcast(Context ctx) {
		Logger.e(TAG, "sendmeBorrowDetailChangeBroadcast");
		Intent intent = new Intent(meBorrowDetailChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 刷新我的页面资产定期宝详情数据
	 * 
	 * @param ctx
	 */
	public static void sendmeDQBAssetsDetailChangecast(Context ctx) {
		Logger.e(TAG, "sendmeDQBAssetsDetailChangecast");
		Intent intent = new Intent(meDQBAssetsDetailChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 刷新我的页面资产涨涨财详情数据
	 * 
	 * @param ctx
	 */
	public static void sendmeNXBAssetsDetailChangecast(Context ctx) {
		Logger.e(TAG, "sendmeNXBAssetsDetailChangecast");
		Intent intent = new Intent(meNXBAssetsDetailChange);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 媒体页面自动切换
	 * 
	 * @param ctx
	 */
	public static void sendBiddingAutoChangeBroadcast(Context ctx) {
		// As with the other refresh senders, the intent does not say what changed; receivers must
		// reload their own data.
		Logger.e(TAG, "sendBiddingAutoChangeBroadcast");
		Intent intent = new Intent(biddingAutoChange);
		ctx.sendBroadcast(intent);
	}

	/** 我的投资记录 */
	public static void sendInvestorRecordsBroadcast(Context ctx) {
		Logger.e(TAG, "sendInvestorRecordsgeBroadcast");
		Intent intent = new Intent(InvestorRecords);
		ctx.sendBroadcast(intent);
	}

	/**
	 * 转让标广播
	 * @param ctx
     */
	public static void Transfer(Context ctx) {
		// Despite the action's name, nothing is launched here; only receivers registered for the
		// TransferMainActivity action string react.
		Logger.e(TAG, "TransferMainActivity");
		Intent intent = new Intent(TransferMainActivity);
		ctx.sendBroadcast(intent);
	}
}
