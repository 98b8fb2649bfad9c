/*
 * Checks a server for a newer app version and, if there is one, offers to download and install it.
 * startUpdateVersion records the local version name and the foreground flag, shows a loading
 * dialog and calls ApiClient.initialize. sListener parses the "version_update" object into the
 * static vBean and posts READVERSION_SUCCESS, so checkUpdateVersion runs on the handler's thread.
 * If the server version is higher, a dialog offers the download. downloadApk streams the file on a
 * TaskExecutor thread and posts byte totals as progress. When the download finishes, the handler
 * launches the installer through a FileProvider URI.
 */
package com.mitatix.utils.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.api.TaskExecutor;
import com.mitatix.utils.diy.DownloadDialog;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.DeviceInfo;
import com.mitatix.utils.tools.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 版本检查与自动升级
 */
public class VersionBean {
	
	final static String TAG = VersionBean.class.getSimpleName();
	
	
	/**
	 * Message codes the handler tests first; any other msg.what is taken as the cumulative number
	 * of bytes downloaded.
	 */
	private final int READVERSION_SUCCESS = 1;
	
	private final int DOWNLOAD_FAIL = 2;
	
	private final int DOWNLOAD_SUCCESS = 3;
	
	public final static String TABLE_TB_VERSION = "tb_version";
	
	Handler handler;
	
	DownloadDialog downloadDialog;
	
	/**
	 * Assigned in showDownloadDialog before the download starts, because the worker thread calls
	 * setMax on it and the handler sets progress on it.
	 */
	ProgressBar pBar;
	
	Context context;
	
	ApiClient net;
	
	/**
	 * These are static, so every instance shares the values of the most recent check.
	 */
	private static String localVersionName;
	
	static String serviceVersionName;
	
	static Version vBean;
	
	/**
	 * 为 true 时中断下载
	 */
	boolean interceptFlag;
	
	/**
	 * 是否在前台提示
	 */
	private boolean isForground;
	
	public VersionBean(Context context){
		// A Handler built with no Looper uses the constructing thread's Looper, so messages posted
		// from the download thread are handled on that thread, where the dialogs and ProgressBar
		// are touched.
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				if(READVERSION_SUCCESS == msg.what){
					checkUpdateVersion();
				}else if(DOWNLOAD_FAIL == msg.what){
					downloadDialog.dismiss();
					showToast("下载软件包异常");
				}else if(DOWNLOAD_SUCCESS == msg.what){
					downloadDialog.dismiss();
					installUpdate();
				}else{
					pBar.setProgress(msg.what);
				}
			}
			
		};
		this.context = context;
		net = new ApiClient(context);
	}
	
	/**
	 * 自动升级的主要流程
	 * @param isForground 是否在前台提示
	 */
	public void startUpdateVersion(boolean isForground){
		localVersionName = DeviceInfo.getVersionName(context);
		this.isForground = isForground;
		init();
	}
	
	/**
	 * The loading dialog shown here is closed by both sListener and eListener, whichever Volley
	 * calls.
	 */
	private void init(){
		showLoadingDialog();
		net.initialize(sListener, eListener);
	}
	
	/**
	 * A missing "result" counts as "-1" (error), "0" means success, and any other value shows the
	 * server message, or "系统错误" if it is empty. JSON exceptions are printed only, so a malformed
	 * reply shows no toast.
	 */
	Response.Listener<JSONObject> sListener = new Response.Listener<JSONObject>() {

		@Override
		public void onResponse(JSONObject response) {
			closeLoadingDialog();
			String result = "";
			String message = "";
			try {
				if(response == null){
					showToast("服务器未返回数据.");
				}else {
					if(!response.isNull("result")){
						result = response.getString("result");
					}else{
						result = "-1";
					}
					
					if(!response.isNull("message")){
						message = response.getString("message");
					}else{
						message = "";
					}
					
					if(result.equals("-1")){//错误
						if(message.equals("")){
							message = "系统错误";
						}
						showToast(message);
					}else if(result.equals("0")){//成功
						
						if(TextUtils.isEmpty(message)){
						}
						
						//判断是否更新
						String version_update = "";
						if(!response.isNull("version_update")){
							version_update = response.getString("version_update");
						}else{
							version_update = "";
						}
						
						if(!TextUtils.isEmpty(version_update)){//有更新的版本
							// "version_update" arrives as a string holding JSON, so it is parsed a
							// second time. Missing fields become "".
							JSONObject json = new JSONObject(version_update);
							vBean = new Version();
							vBean.setId(json.isNull("id") ? "" : json.getString("id"));
							vBean.setTitle(json.isNull("title") ? "" : json.getString("title"));
							vBean.setContent(json.isNull("content") ? "" : json.getString("content"));
							vBean.setUrl(json.isNull("url") ? "" : json.getString("url"));
							vBean.setType(json.isNull("type") ? "" : json.getString("type"));
							vBean.setVersion(json.isNull("version") ? "" : json.getString("version"));
							vBean.setC(json.isNull("c") ? "" : json.getString("c"));
							vBean.setCh(json.isNull("ch") ? "" : json.getString("ch"));
							// With an empty version nothing is compared and nothing is shown.
							if(!TextUtils.isEmpty(vBean.getVersion())){
								//保存数据到对象中
								serviceVersionName = vBean.getVersion();
								handler.sendEmptyMessage(READVERSION_SUCCESS);
							}
						}else{
							showToast("当前为最新版本，不需要更新");
						}
						
					}else{
						if(message.equals("")){
							message = "系统错误";
						}
						showToast(message);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	
	
	Response.ErrorListener eListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			closeLoadingDialog();
			// The Volley error text is used as the key into MessageTables.httpStatusMessages to
			// pick the message shown.
			String state = VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(TAG, "state:"+state+"===errorMsg:"+errorMsg);
			showToast(errorMsg);
		}
	};
	
	
	/**
	 * 比对版本号
	 */
	final void checkUpdateVersion(){
		Logger.e(TAG, "serviceVersionName="+serviceVersionName);
		Logger.e(TAG, "localVersionName="+localVersionName);
		// Only a strictly higher server version offers the update. An equal or lower one shows the
		// "latest version" tip, and only in foreground mode.
		if (compareVersion(serviceVersionName, localVersionName) > 0) {//有更新
			String apkUrl = vBean.getUrl();
			// Turns literal backslash-n pairs in the server text into real line breaks.
			String updateMessage = vBean.getContent().replace("\\n", "\n");
			// A type of "1" marks the update as mandatory.
			showNoticeDialog(vBean.getType().equals("1") ? true : false, updateMessage, apkUrl);
		} else {
			if(isForground){
				showTipsDialog();
			}
		}
	}
	
	/**
	 * Splits both names on dots, strips non-digits from each segment and compares the segments
	 * numerically from left to right. A missing or empty segment counts as 0. For example, "1.10"
	 * vs "1.9" gives 1 because 10 > 9; "2.0" vs "2" gives 0; "1.2b" is read as 1.2.
	 */
	private static int compareVersion(String a, String b){
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for(int i = 0; i < Math.max(x.length, y.length); i++){
			String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
			String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
			long m = p.isEmpty() ? 0 : Long.parseLong(p);
			long n = q.isEmpty() ? 0 : Long.parseLong(q);
			if(m != n){
				return m > n ? 1 : -1;
			}
		}
		return 0;
	}
	
	/**
	 * @param isMandatory 是否是强制更新
	 * @param updateMessage 更新信息
	 * @param apkUrl 更新路径
	 */
	private void  showNoticeDialog(final boolean isMandatory, String updateMessage, final String apkUrl) {
		Logger.e(TAG, "isMandatory="+isMandatory);
		Logger.e(TAG, "updateMessage="+updateMessage);
		Logger.e(TAG, "apkUrl="+apkUrl);
		TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(context);
		builder.setMessage(updateMessage);
		builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog(apkUrl);
			}
		});
		// Declining a mandatory update closes the app through the activity manager, but only when
		// the context is MainActivity.
		builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//强制更新时退出应用
				if(isMandatory){
					if(context instanceof MainActivity){	
						MyApplication.activityManager.exit();
						((MainActivity) context).finish();
					}
				}
			}
		});
		builder.create().show();
	}
	
	/**
	 * The view is inflated and pBar looked up before downloadApk, which reads pBar from the worker
	 * thread.
	 */
	final void showDownloadDialog(String apkUrl){
		DownloadDialog.DownloadDialogBuilder builder = new DownloadDialog.DownloadDialogBuilder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.yck_progress, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		pBar = (ProgressBar) view.findViewById(R.id.progress);
		builder.setContentView(view);
		downloadDialog = builder.create();
		downloadDialog.show();
		downloadApk(apkUrl);
	}
	
	private void showTipsDialog(){
		TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(context);
		builder.setTitle("温馨提示");
		builder.setMessage("当前为最新版本");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	private void downloadApk(final String apkUrl){
		// installUpdate must build the same path, since it installs whatever file this method
		// wrote.
		final String storageRoot = context.getFilesDir().getAbsolutePath() + File.separator + "goldFactory" + File.separator;
		Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				InputStream in = null;
				FileOutputStream fos = null;
				try {
					
					// The server URL is passed through MyApplication.backendUrl before connecting.
					URL url = new URL(MyApplication.backendUrl(apkUrl));
					
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					
					// HttpURLConnection returns -1 here when the server sends no length.
					int count = conn.getContentLength();
					
					pBar.setMax(count);
					
					in = conn.getInputStream();
					File file = new File(storageRoot);
					if(!file.exists()){
						// mkdir creates only the last directory; its parent is the app's files
						// directory.
						file.mkdir();
					}
					String apkFile = storageRoot + "goldFactory.apk";
					File ApkFile = new File(apkFile);
					fos = new FileOutputStream(ApkFile);
					
					int total = 0;
					int len;
					byte[] buffer = new byte[1024];
					// interceptFlag is checked once per 1024-byte chunk, so setting it stops
					// reading after the current chunk.
					while(!interceptFlag){
						len = in.read(buffer);
						if(len == -1){
							break;
						}
						fos.write(buffer, 0, len);
						total = total + len;
						// Each chunk posts the running total as msg.what, which the handler writes
						// to the ProgressBar.
						handler.sendEmptyMessage(total);
					}
					handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
				} catch (Exception e) {
					// Any exception (bad URL, I/O, missing pBar) ends up here, and the handler
					// dismisses the dialog with a toast.
					handler.sendEmptyMessage(DOWNLOAD_FAIL);
					e.printStackTrace();
				}finally{
					// Each stream is closed in its own try, so a failure closing one does not skip
					// the other.
					if(in != null){
						try {
							in.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					
					if(fos != null){
						try {
							fos.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		};
		TaskExecutor.getExecutor().execute(runnable);
	}
	
	final void installUpdate(){
		String storageRoot = context.getFilesDir().getAbsolutePath() + File.separator + "goldFactory" + File.separator;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);     //加了这条，可以直接打开安装界面
		// Lets the installer read the content URI granted through FileProvider.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The authority string must match a FileProvider declared for this package, or
		// getUriForFile throws.
		intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(storageRoot + "goldFactory.apk")), 
				"application/vnd.android.package-archive");
		context.startActivity(intent);
		
		// After a mandatory update's installer is launched, the app exits so the old version
		// cannot go on running.
		boolean isMandatory = vBean.getType().equals("1") ? true : false;
		if (isMandatory) {
			if(context instanceof MainActivity){
				MyApplication.activityManager.exit();
				((MainActivity) context).finish();
			}
		}
	}
	
	final void showToast(String message){
		// In background checks no toast is shown. In foreground checks it stays for 4000 ms with
		// the toast_anim style.
		if(isForground){
			ToastHelper.makeText(context, message, 4000)
			.setAnimationStyle(R.style.toast_anim).show();
		}
	}
	
	LoadingDialog loadDialog = null;
	
	public void showLoadingDialog(){
		// The dialog is created once and reused on later calls. With a null context nothing is
		// shown.
		if(loadDialog == null&&context!=null){
				loadDialog = new LoadingDialog(context);
				loadDialog.setInverseBackgroundForced(false);
				loadDialog.setCanceledOnTouchOutside(false);
				loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
						// Cancelling the dialog also cancels pending requests filed under this
						// class's TAG.
						MyApplication.getInstance().cancelPendingRequests(TAG); 
					}
				});
		}
		if(loadDialog != null){
			loadDialog.show();
		}
	}
	
	public void closeLoadingDialog(){
		if(loadDialog != null){
			loadDialog.dismiss();
		}
	}

}
