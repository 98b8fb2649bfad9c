/*
 * Two-button confirmation dialog on top of BaseDialog. Callers set the title, message and button
 * labels, and initView applies them when it inflates the layout. Button clicks are passed to a
 * ConfirmListener. Values set after initView has run are not pushed to the views, because they are
 * only read there.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseDialog;

/**
 * 确定对话框
 *
 */
public class ConfirmDialog extends BaseDialog {
	private String title;
	private String message;

    private TextView titleView;
    private TextView messageView;

	private String leftText;
	private String rightText;
	
	private Button leftButton;
	private Button rightButton;
		
	/**
	 * Must be set before any button is clicked, since onClick calls it without a null check.
	 */
	private ConfirmListener listener;
		
	public ConfirmDialog(Context context, int style, int width, int height, boolean cancelable, double bgAmount) {
		super(context, style, width, height, cancelable, bgAmount);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_dialog_confirm_left:
			listener.onRightClick();
			break;
		case R.id.btn_dialog_confirm_right:
			listener.onLeftClick();
			break;
		}
	}
	
	@Override
	protected View initView(){
		// Inflated with a null root and attachToRoot false, so layout params on the layout's root
		// tag are not applied here.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
		
		titleView = (TextView) view.findViewById(R.id.text_dialog_confirm_title);
		messageView = (TextView) view.findViewById(R.id.text_dialog_confirm_message);
		
		leftButton = (Button) view.findViewById(R.id.btn_dialog_confirm_left);
		rightButton = (Button) view.findViewById(R.id.btn_dialog_confirm_right);
		
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		
		// Each text is applied only when non-empty; otherwise the layout's own text stays.
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
		
		if(!TextUtils.isEmpty(message)){
			messageView.setText(message);
		}
		
		if(!TextUtils.isEmpty(leftText)){
			leftButton.setText(leftText);
		}
		
		if(!TextUtils.isEmpty(rightText)){
			rightButton.setText(rightText);
		}

		return view;
	}
	
	/**
	 * Empty or null input is ignored, so an earlier value is kept rather than cleared; the other
	 * text setters behave the same way.
	 */
	public void setTitleText(String title){
		if(!TextUtils.isEmpty(title)){
			this.title = title;
		}
	}
	
	public void setMessage(String message){
		if(!TextUtils.isEmpty(message)){
			this.message = message;
		}
	}
	
	public void setListener(ConfirmListener listener){
		this.listener = listener;
	}
	
	public void setLeftText(String text){
		if(!TextUtils.isEmpty(text)){
			this.leftText = text;
		}
	}
	
	public void setRightText(String text){
		if(!TextUtils.isEmpty(text)){
			this.rightText = text;
		}
	}
	
	public interface ConfirmListener{
		public void onLeftClick();
		public void onRightClick();
	}

}
