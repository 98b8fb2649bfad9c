/*
 * Single-field text entry dialog. The setters store the title and hint, and initView applies them
 * when it inflates the layout. Confirm hands the current text to an InputListener, and cancel only
 * dismisses. The dialog does not close itself on confirm, so closing is left to the listener.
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
import com.mitatix.utils.diy.MyEditText;

public class InputDialog extends BaseDialog {

	private TextView titleView;
	
	private String title;
	private String hint;
	private Button confirmButton;
	private Button cancelButton;
	
	private MyEditText inputEdit;
	
	/**
	 * Required before confirm is pressed, since onClick calls it without a null check.
	 */
	private InputListener listener;
		
	/**
	 * Here bgAmount comes before cancelable; both are passed on to BaseDialog in its own order.
	 */
	public InputDialog(Context context, int style, int width, int height, double bgAmount, boolean cancelable) {
		super(context, style, width, height, cancelable, bgAmount);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_dialog_input_confirm:
			// The text is passed as typed and may be empty; nothing is trimmed or validated here.
			String input = inputEdit.getText().toString();
			listener.onConfirm(input);
			break;
		case R.id.btn_dialog_input_cancel:
			dismiss();
			break;
		}
	}
	
	@Override
	protected View initView(){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, false);
		
		inputEdit = (MyEditText) view.findViewById(R.id.edit_dialog_input);
		
		titleView = (TextView) view.findViewById(R.id.text_dialog_input_title);
		
		confirmButton = (Button) view.findViewById(R.id.btn_dialog_input_confirm);
		
		cancelButton = (Button) view.findViewById(R.id.btn_dialog_input_cancel);
		
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
		
		if(!TextUtils.isEmpty(hint)){
			inputEdit.setHint(hint);
		}
		
		return view;
	}

	
	public void setTitleText(String title){
		if(!TextUtils.isEmpty(title)){
			this.title = title;
		}
	}
	
	public void setHint(String text){
		if(!TextUtils.isEmpty(text)){
			this.hint = text;
		}
	}

	
	public void setListener(InputListener listener){
		this.listener = listener;
	}
	
	
	public interface InputListener{
		public void onConfirm(String input);
	}

}
