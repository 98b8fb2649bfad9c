/*
 * Shows each RegularInvestDetail as a row with a period label and a colored result. getView
 * appends 期 to the row's appDate for the period. It then maps the status code to text and a color.
 * The list is kept by reference from the constructor.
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
import cn.zalvaro.goldplus.me.bean.RegularInvestDetail;

import java.util.List;

/**
 * 
 * @Description: 定期定额投资明细列表适配器
 *
 */
public class RegularInvestDetailAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<RegularInvestDetail> details;
	
	public RegularInvestDetailAdapter(Context context,
			List<RegularInvestDetail> details) {
		this.inflater = LayoutInflater.from(context);
		this.details = details;
	}

	public int getCount() {
		return details.size();
	}

	public Object getItem(int position) {
		return details.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		RegularInvestDetailViewHolder holder;
		if (null == convertView) {
			holder = new RegularInvestDetailViewHolder();
			convertView = inflater.inflate(R.layout.me_regular_invest_detail_item,
					parent, false);
			holder.stage = (TextView) convertView
					.findViewById(R.id.text_regular_invest_detail_item_stage);
			holder.result = (TextView) convertView
					.findViewById(R.id.text_regular_invest_detail_item_result);
			convertView.setTag(holder);
		} else {
			holder = (RegularInvestDetailViewHolder) convertView.getTag();
		}
		// The label is appDate followed by 期, with no formatting of the value.
		holder.stage.setText(details.get(position).getAppDate()+"期");
		
		String result = details.get(position).getStatus();
		String resultStr = "";
		String resultColor = "#ffffff";
		
		// B0 is shown in orange #ff9000, and B1 to B4 in gray #a5a5a5. Any other code leaves empty
		// text in white. A null status throws NullPointerException in the switch.
		switch (result) {
		case "B0":
			resultStr = "未购买";
			resultColor = "#ff9000";
			break;
		case "B1":
			resultStr = "购买中";
			resultColor = "#a5a5a5";
			break;
		case "B2":
			resultStr = "已购买";
			resultColor = "#a5a5a5";
			break;
		case "B3":
			resultStr = "已撤销";
			resultColor = "#a5a5a5";
			break;
		case "B4":
			// Puts the failure cause first, so a cause X shows as "X,购买失败".
			resultStr = details.get(position).getFailCause() + ",购买失败";
			resultColor = "#a5a5a5";

		default:
			break;
		}
		
		holder.result.setText(resultStr);
		// Color.parseColor reads these #rrggbb strings, and every path through the switch leaves
		// one set.
		holder.result.setTextColor(Color.parseColor(resultColor));

		return convertView;
	}
	
	static class RegularInvestDetailViewHolder {
		TextView stage;
		TextView result;
	}

}
