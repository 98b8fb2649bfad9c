/*
 * Shows a list of bank codes in a focusable popup that wraps its content. The constructor stores
 * the codes and the listener before calling initView. That method inflates the list layout, fills
 * a BankCodeAdapter and attaches a BankCodeItemClickListener, which later reads adapter and
 * listener back from this popup.
 */
package cn.zalvaro.goldplus.me.ui.bankcode;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.BankCodeAdapter;
import cn.zalvaro.goldplus.me.bean.MeBankCode;

import java.util.ArrayList;

public class BankCodePopup extends PopupWindow {
	
	private Context context;
	private ListView listView;
	private ArrayList<MeBankCode> bankCodes;
	BankCodeAdapter adapter;
	/**
	 * May be null; the click listener checks for that before calling it.
	 */
	OnBankCodeSelectedListener listener;
	
	public interface OnBankCodeSelectedListener{
		
		void onBankCodeSelected(MeBankCode bankCode);
	}

	public BankCodePopup(Context context,ArrayList<MeBankCode> bankCodes,OnBankCodeSelectedListener listener) {
		super(context);
		this.context = context;
		this.bankCodes = bankCodes;
		this.listener = listener;
		initView();
	}
	
	private void initView(){
		
		View contentView = LayoutInflater.from(context).inflate(R.layout.me_bank_code_list,null);
		this.setContentView(contentView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// ColorDrawable(0) is fully transparent, so only the inflated layout shows.
		this.setBackgroundDrawable(new ColorDrawable(0));
	
		
	    listView = (ListView) contentView
	                .findViewById(R.id.listView);
	    
	    adapter = new BankCodeAdapter(context);
	    adapter.setCodes(bankCodes);
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(new BankCodeItemClickListener(this));
	    
	  
	}
}
