/*
 * Shows each RegularInvest as a row with a product label, start date, colored status and two tenor
 * counts. getView turns server codes into Chinese text. The product code and bidding result
 * together build the label, and the status code picks both the status text and its color. The list
 * is kept by reference from the constructor and read again through invests.get(position) for each
 * field.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.RegularInvest;

import java.util.List;

/**
 * 
 * @Description: 定期定额投资列表适配器
 *
 */
public class RegularInvestAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<RegularInvest> invests;
	
	public RegularInvestAdapter(Context context, List<RegularInvest> invests) {
		this.inflater = LayoutInflater.from(context);
		this.invests = invests;
	}

	public int getCount() {
		return invests.size();
	}

	public Object getItem(int position) {
		return invests.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		RegularInvestViewHolder holder;
		
		if (null == convertView) {
			holder = new RegularInvestViewHolder();
			convertView = inflater.inflate(R.layout.me_regular_invest_item, parent, false);
			holder.productName = (TextView) convertView.findViewById(R.id.text_regular_invest_item_product_name);
			holder.startStage = (TextView) convertView.findViewById(R.id.text_regular_invest_item_start_stage);
			holder.state = (TextView) convertView.findViewById(R.id.text_regular_invest_item_state);
			holder.totalStage = (TextView) convertView.findViewById(R.id.text_regular_invest_item_total_stage);
			holder.finishedStage = (TextView) convertView.findViewById(R.id.text_regular_invest_item_finished_stage);
			convertView.setTag(holder);
		} else {
			holder = (RegularInvestViewHolder)convertView.getTag();
		}
		
		// Known product codes are replaced by display names, and any other code is shown as it is.
		// A null code would throw NullPointerException in the string switch.
		String productName = invests.get(position).getProductType();		
		switch (productName) {
		case "0001":
			productName = "牛熊宝-上证";
			break;
		case "0002":
			productName = "牛熊宝-创业板";

		default:
			break;
		}
		
		// Appends the direction to the label. For example, product "0001" with result "A2" gives
		// "牛熊宝-上证买跌". Any other result adds nothing.
		switch (invests.get(position).getBiddingResult()) {
		case "A1":
			productName = productName + "买涨";
			break;
		case "A2":
			productName = productName + "买跌";

		default:
			break;
		}
		
		holder.productName.setText(productName);
		holder.startStage.setText(invests.get(position).getStartDate());
		
		String state = invests.get(position).getStatus();
		// These defaults apply to unknown status codes: empty text in white.
		String stateStr = "";
		String stateColor = "#ffffff";
		
		switch (state) {
		case "A0":
			stateStr = "定投中";
			stateColor = "#ff9000";
			break;
		case "A1":
			stateStr = "已完成";
			stateColor = "#a5a5a5";
			break;
		case "A2":
			stateStr = "已撤销";
			stateColor = "#a5a5a5";

		default:
			break;
		}
		
		holder.state.setText(stateStr);
		holder.state.setTextColor(Color.parseColor(stateColor));
		
		holder.totalStage.setText(String.valueOf(invests.get(position).getTenor()));
		// Shows tenor minus finishTenor. For example, a tenor of 12 with 5 in finishTenor shows 7.
		holder.finishedStage.setText(String.valueOf(invests.get(position).getTenor() - invests.get(position).getFinishTenor()));
		
		return convertView;
	}
	
	static class RegularInvestViewHolder {
		TextView productName;
		TextView startStage;
		TextView state;
		TextView totalStage;
		TextView finishedStage;
	}

}
