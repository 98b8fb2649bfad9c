/*
 * Keeps a BankCardEditText's digits in groups of four separated by spaces while the user types,
 * then puts the cursor back near the edit. It shares the pending flag and lastText with the edit
 * text. After each change it shows or hides the clear icon and sends a text-change broadcast.
 */
package com.mitatix.utils.diy;

import android.text.Editable;
import android.text.TextWatcher;

import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.tools.Logger;

/**
 * The Class CardNumberTextWatcher.
 */
class CardNumberTextWatcher implements TextWatcher{

	/** The edit text. */
	final BankCardEditText editText;
	
	/**
	 * Instantiates a new card number text watcher.
	 */
	CardNumberTextWatcher(BankCardEditText editText){
		this.editText=editText;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.debug(BankCardEditText.TAG, "onTextChanged.");
		// setText below re-enters this method, and pending makes that nested call only reset the
		// flag.
		if(!editText.pending) {
			editText.pending=true;
			editText.lastText="";
			String str=s.toString().replace(" ", "");
			int index=0;
			// Example: "123456789" becomes "1234 5678 9", while exactly eight digits give "1234
			// 5678" with no trailing space.
			for(;index+4<str.length();){
				editText.lastText+=str.substring(index, index+4)+" ";
				index+=4;
			}
			editText.lastText+=str.substring(index, str.length());
			int cursor=editText.getCursorPosition(editText);
			editText.setText(editText.lastText);
			try{
				// On an insertion at a multiple of 5, such as 5 in "1234 5", the cursor steps past
				// the new space to 6, capped at the text length. Otherwise it stays put if it is
				// inside the text, or moves to the end.
				if(cursor%5==0&&before==0){
					if(cursor+1<=editText.lastText.length()){
						editText.setSelection(cursor+1);
					}else{
						editText.setSelection(editText.lastText.length());
					}
				}else{
					if(before==1&&cursor<editText.lastText.length()){
						editText.setSelection(cursor);
					}else if(before==0&&cursor<editText.lastText.length()){
						editText.setSelection(cursor);
					}else{
						editText.setSelection(editText.lastText.length());
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			editText.pending=false;
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Logger.debug(BankCardEditText.TAG, "beforeTextChanged.");
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		Logger.debug(BankCardEditText.TAG, "afterTextChanged."+this);
		boolean isVisible = editText.getText().toString().length() > 0;
		editText.setClearDrawableVisible(isVisible);
		MyBroadcast.sendTextChangeBroadcast(editText.getContext());
	}
	
}
