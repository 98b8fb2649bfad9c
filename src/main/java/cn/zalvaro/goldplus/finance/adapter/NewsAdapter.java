/*
 * Supplies news items to a list: setNews hands in the list, and getView fills each recycled row
 * with an item's title, creation time and content. The adapter keeps the list reference and
 * removeNews edits it in place. setNews must run before the list asks for a count, since getCount
 * reads the list directly.
 */
package cn.zalvaro.goldplus.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.NewsBean;

import com.mitatix.utils.tools.AccountInfo;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private AccountInfo helper;
	private ArrayList<NewsBean> news;

	public NewsAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		helper = new AccountInfo(context);
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return getNews(position);
	}

	public NewsBean getNews(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setNews(ArrayList<NewsBean> news) {
		this.news = news;
	}

	/**
	 * Mutates the list given to setNews; the caller must call notifyDataSetChanged for the row to
	 * disappear.
	 */
	public void removeNews(int position) {
		news.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflating against parent with attachToRoot false applies the row's layout params
			// without adding the row, which the list view does itself.
			convertView = this.inflater.inflate(R.layout.finance_news_item,
					parent, false);
			viewHolder = new ViewHolder();
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.titleTv);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.dateTv);
			viewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.descriptionTv);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder, so only the three texts below are
			// rebound.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		NewsBean item = getNews(position);

		viewHolder.titleView.setText(item.getTitle());
		viewHolder.dateView.setText(item.getCreateTime());
		viewHolder.descriptionView.setText(item.getContent());
		return convertView;
	}

	class ViewHolder {
		TextView titleView;
		TextView dateView;
		TextView descriptionView;
	}
}
