/*
 * A sharing popup for WeChat moments, WeChat, QQ and QZone that takes its image from a string
 * instead of a drawable resource. Callers set title, content, url and image, then call startShare.
 * That builds one content object per platform, five including Sina, from the current fields and
 * gives each one to the controller. Tapping a platform button posts through the controller and
 * dismisses the popup once posting completes. authSSO forwards activity results to the
 * controller's handler for that request code.
 */
package cn.zalvaro.goldplus.me.umengshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.zalvaro.goldplus.R;

import com.umeng.socialize.bean.ay;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.a_2;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.c;
import com.umeng.socialize.sso.j;
import com.umeng.socialize.sso.l;
import com.umeng.socialize.sso.v;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 自定义分享面板.
 * 
 */
public class HtmlCustomShareBoard extends PopupWindow implements
		android.view.View.OnClickListener {

	private Context mContext;
	private LayoutInflater inflater;

	private String content;
	private String url;
	private String title;
	
	private String img;

	UMImage urlImage;

	

	public HtmlCustomShareBoard(Context context) {
		super();
		mContext = context;
		inflater = LayoutInflater.from(context);

		urlImage = new UMImage( this.mContext, img);

		initView(context);
	}

	public String getImage() {
		return img;
	}

	/**
	 * Keeps the string and rebuilds urlImage from it. Call it before startShare so the new image
	 * reaches the content objects.
	 */
	public void setImage(String img) {
		this.img = img;
		urlImage = new UMImage(mContext, img);
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Call after the setters and before a button tap, since every add method copies the fields at
	 * that moment. Calling it again resubmits all five content objects with the latest values.
	 */
	public void startShare() {
		configPlatform();
	}

	private void configPlatform() {

		// 添加QQ
		addQQPlatform();

		// 添加微信
		addWXPlatform();

		// 添加微信朋友圈
		addWXCirclePlatform();

		// 添加新浪微博
		addSinaPlatform();

		// 添加qq空间
		addQQZONEPlatform();

	}

	private void initView(Context context) {
		View view = inflater.inflate(R.layout.me_custom_share_board, null);
		// 监听控件
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qzone).setOnClickListener(this);
		view.findViewById(R.id.cancelBtn).setOnClickListener(this);

		this.setContentView(view);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	@Override
	public void onClick(View v) {
		// Each platform button id maps to one platform constant; cancel only dismisses, and any
		// other id is ignored.
		switch (v.getId()) {
		case R.id.cancelBtn:
			dismiss();
			break;
		case R.id.wechat_circle:
			performShare( p.WEIXIN_CIRCLE);
			break;

		case R.id.wechat:
			performShare( p.WEIXIN);
			break;
		case R.id.qq:
			performShare( p.QQ);
			break;

		case R.id.qzone:
			performShare( p.QZONE);
			break;

		default:
			break;
		}
	}

	/**
	 * Pass the arguments of onActivityResult here. When the controller has no handler for
	 * requestCode, the call does nothing.
	 */
	public void authSSO(int requestCode, int resultCode, Intent data) {
		v uMSsoHandler = mController.c().a(
				requestCode);
		if (uMSsoHandler != null)
			uMSsoHandler.a(requestCode, resultCode,
					data);

	}

	/**
	 * Posts the content prepared for this platform through the controller; the popup is dismissed
	 * in onComplete regardless of eCode.
	 */
	private void performShare( p platform) {
		mController.a(mContext,
				platform, new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {
					}

					@Override
					public void onComplete( p platform, int eCode,
							ay entity) {
						platform.toString();
						
						dismiss();
					}
				});

	}

	/**
	 * 添加QQ平台支持.
	 */
	protected void addQQPlatform() {
		// Each add method builds a handler and calls i() on it, fills a content object from title,
		// content, url and urlImage, and passes that object to mController.
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		// 添加QQ支持
		l qqSsoHandler = new l(
				(Activity) mContext, appId, appKey);
		qqSsoHandler.i();

		// 设置分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.a(title);
		qqShareContent.d(content);
		qqShareContent.b(url);
		qqShareContent.a(urlImage);
		mController.a(qqShareContent);
	}

	protected void addQQZONEPlatform() {
		// Same steps as the QQ method, using a QZone handler and QZone content.
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";

		c qZoneSsoHandler = new c(
				(Activity) mContext, appId, appKey);
		qZoneSsoHandler.i();

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.a(title);
		qzone.d(content);
		qzone.b(url);
		qzone.a(urlImage);
		mController.a(qzone);
	}

	protected void addSinaPlatform() {
		// The Sina handler needs no app id and is passed to mController.c(); the image is cast to
		// UMediaObject for the setter.
		j sinaHandler = new j();
		mController.c()
				.a(sinaHandler);
		SinaShareContent sina = new SinaShareContent();
		sina.d(content);
		sina.a(title);
		sina.b(url);
		//设置分享图片
		sina.a((UMediaObject) urlImage);
		mController.a(sina);
	}

	protected void addWXCirclePlatform() {
		// WeChat handler from WXAppId and WXAppSecret without d(true); the content submitted is a
		// WeiXinShareContent.
		String appId = WXAppId;
		String appSecret = WXAppSecret;
		// 添加微信平台
		com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(
				mContext, appId, appSecret);
		wxHandler.i();

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.d(content);
		weixinContent.a(title);
		weixinContent.b(url);
		weixinContent.a(urlImage);
		mController.a(weixinContent);
	}

	protected void addWXPlatform() {

		// 支持微信朋友圈
		com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(mContext,
						WXAppId, WXAppSecret);
		// Unlike the method above, d(true) is called before i(), and a CircleShareContent is
		// submitted.
		wxCircleHandler.d(true);
		wxCircleHandler.i();

		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.d(content);
		circleMedia.a(title);
		circleMedia.b(url);
		circleMedia.a(urlImage);
		mController.a(circleMedia);

	}
	
	/**
	 * Declared last, but field initializers run before the constructor body, so every method sees
	 * mController and the WeChat id and secret already set.
	 */
	private UMSocialService mController = a_2.a("com.umeng.share");
	private String WXAppId = "YOUR_WX_APP_ID";
	private String WXAppSecret = "YOUR_WX_APP_SECRET";

}
