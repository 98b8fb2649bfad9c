/*
 * Two-option picker for an image source. initView wires the picture and camera views to onClick,
 * which reports the choice as an int to the listener given at construction and then closes the
 * dialog. dismiss also hides any open soft keyboard before closing.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseDialog;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.FastClickGuard;
import com.mitatix.utils.tools.Logger;

public class PictureChoiceDialog extends BaseDialog {
	private final static String TAG = PictureChoiceDialog.class.getSimpleName();
	
	/**
	 * May be null; a click then just closes the dialog without reporting a choice.
	 */
	private PictureChoiceListener listener = null;
	
	TextView pictureView, cameraView;
	
	public PictureChoiceDialog(Context context, int style, int width, int height, boolean cancelable, double bgAmount, PictureChoiceListener listener) {
		super(context, style, width, height, cancelable, bgAmount);
		
		this.listener = listener;
		
	}
	
	@Override
	protected View initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_picture, null);
		pictureView = (TextView) view.findViewById(R.id.pic);
		cameraView = (TextView) view.findViewById(R.id.camera);
		pictureView.setOnClickListener(this);
		cameraView.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		ClickTracker.trackClick(context, v);
		// Throttled clicks are ignored entirely, so the dialog stays open.
		if (FastClickGuard.isFastClick()) return;
		// 0 = pick from pictures, 1 = take with camera
		if (v.getId() == R.id.pic) {
			if(listener != null){listener.onPictureChoice(0);}
			// The listener runs before dismiss, so it is called while the dialog is still showing.
			dismiss();
		} else if(v.getId() == R.id.camera) {
			if(listener != null){listener.onPictureChoice(1);}
			dismiss();
		}
	}

    @Override
    public void show()
    {
        Logger.e(TAG, "show");
        super.show();
    }

    @Override
    public void dismiss()
    {
        Logger.e(TAG, "dismissSelf");
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (this.getCurrentFocus() != null)
        {
            ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(), 0);
        }
        super.dismiss();
    }
	
	
	public interface PictureChoiceListener{
		public void onPictureChoice(int choice);
	}
	
}
