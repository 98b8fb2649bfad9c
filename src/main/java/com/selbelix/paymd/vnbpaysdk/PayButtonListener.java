/*
 * Handles clicks on the pay button by creating a new PayRequestTask each time, because one
 * AsyncTask instance can execute only once.
 */
package com.selbelix.paymd.vnbpaysdk;

import android.view.View;

class PayButtonListener implements View.OnClickListener
{
	PayButtonListener(MainActivity activity){
		this.activity = activity;
	}
	
	final MainActivity activity;
	
	public void onClick(View view)
	{
		MainActivity.PayRequestTask payRequestTask = this.activity.new PayRequestTask();
		payRequestTask.execute("");
	}
}
