/*
 * Collects free-text feedback and submits it through an ApiClient after checking its length and
 * emptiness. onCreate makes and tints the status bar, then wires the back and submit buttons to
 * this activity's onClick. onClick acts only on clicks that the base class's filterClick lets
 * through. The reply to a submission goes to the two listener fields.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class MeHelpActivity extends BaseActivity {
	
	static final String TAG = MeHelpActivity.class.getSimpleName();
	
	EditText feedbackEdit;
	
	Button backButton, submitButton;
	
	ApiClient feedbackService;
	
	Response.Listener<JSONObject> submitSuccessListener = new HelpSubmitResponseListener(this);
	
	Response.ErrorListener submitErrorListener = new HelpSubmitErrorListener(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.me_help);
		// 版本兼容处理 4.4以上生效
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatusBar(true);
		}
		StatusBarHelper status = new StatusBarHelper(this);
		// Status bar is made translucent and tinted orange (#FF9000) before super.onCreate runs.
		status.setStatusBarTranslucent(true);
		status.setStatusBarTintEnabled(true);
		status.setStatusBarTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);
		
		initViews();
	}
	
	private void initViews() {
		feedbackService = new ApiClient(this);
		backButton = (Button) findViewById(R.id.leftBtn);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_help_submit);
		submitButton.setOnClickListener(this);
		feedbackEdit = (EditText) findViewById(R.id.edit_help_feedback);
	}

	@Override
	public void onClick(View v) {
		// Clicks are acted on only when filterClick returns true; otherwise they are ignored.
		if(super.filterClick(v)){
			if(v.getId() == R.id.leftBtn){
				finish();
			} else if(v.getId() == R.id.btn_help_submit) {
				submitFeedback();
			}
		}
	}
	
	private void submitFeedback() {
		String feedback = feedbackEdit.getText().toString();
		// The length check runs first: 501 characters gives the over-limit toast, while exactly
		// 500 passes on. Empty text gets the prompt toast, so only 1 to 500 characters are sent.
		if(feedback.length() > 500){
			showToast("输入内容超过字数限制");
		}else{
			if(!TextUtils.isEmpty(feedback)) {
				feedbackService.addFeedback(feedback, submitSuccessListener, submitErrorListener);
			} else {
				showToast("请输入要反馈的内容");
			}
			
		}
	}

	// 设置状态栏是否透明
	@TargetApi(19)
	private void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// FLAG_TRANSLUCENT_STATUS exists from API 19, which is why the caller checks SDK_INT >=
		// 19.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// Editing flags changes only the params object; setAttributes applies it to the window.
		win.setAttributes(winParams);
	}
}
