/*
 * Fills a grid with place names and gives each cell a ProvinceClickListener that opens the next
 * screen. The two-argument constructor lists provinces. The three-argument one also records
 * selectedProvince, which the listener reads so that each cell is treated as a city within that
 * province. activity and selectedProvince are package-visible so the listener can reach them.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import java.util.List;

/**
 * 
 * Description: 选择省适配器
 *
 */
public class ProvinceAdapter extends BaseAdapter {

	Activity activity;
	private LayoutInflater inflater;
	private List<String> provinces;
	String selectedProvince;

	public ProvinceAdapter(Activity activity, List<String> provinces) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.provinces = provinces;
	}

	public ProvinceAdapter(Activity activity, List<String> provinces,
			String selectedProvince) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.provinces = provinces;
		this.selectedProvince = selectedProvince;
	}

	public int getCount() {
		return provinces.size();
	}

	public Object getItem(int position) {
		return provinces.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceViewHolder holder;
		if (null == convertView) {
			holder = new ProvinceViewHolder();
			convertView = inflater.inflate(R.layout.me_province_gridview_item,
					parent, false);
			holder.provinceName = (TextView) convertView
					.findViewById(R.id.text_province_gridview_item);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceViewHolder) convertView.getTag();
		}
		String province = provinces.get(position);
		// Sizes the text by name length: exactly four characters gives size 14, five or more wrap
		// onto several lines at size 8, and three or fewer keep the layout's size.
		if (province.length() > 3 && province.length() < 5) {
			holder.provinceName.setTextSize(14);
		} else if (province.length() > 4) {
			holder.provinceName.setSingleLine(false);
			holder.provinceName.setTextSize(8);
		}
		holder.provinceName.setText(province);
		
		// A new listener is made on each bind and captures this position's name, so a recycled
		// cell never opens the name it showed before.
		holder.provinceName.setOnClickListener(new ProvinceClickListener(this,province));

		return convertView;
	}
	
	static class ProvinceViewHolder {
		TextView provinceName;
	}

}
