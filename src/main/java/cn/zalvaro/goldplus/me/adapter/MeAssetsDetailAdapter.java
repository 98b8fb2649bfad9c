/*
 * Shows asset detail records in rows of product name, trade time, trade amount and interest, built
 * from the me_assets_details_list layout. The amount and interest go through
 * NumberUtils.formatAmount as strings. It reads the same MeAssetsDetail bean as
 * BorrowAssetsAdapter, which shows the trade type in the first column instead.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class MeAssetsDetailAdapter  extends BaseAdapter {


    AQuery aq;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as given by setDetails; getCount, getDetail and removeDetail all use it, so it must be
     * set before the list asks for rows.
     */
    private ArrayList<MeAssetsDetail> details;
    private String filter;

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    private static class ViewHolder {
        public TextView typeView, timeView, amountView, incomeView;
    }

    public MeAssetsDetailAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
        aq = new AQuery(context);
    }

    public void setDetails(ArrayList<MeAssetsDetail> data) {
        details = data;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getCount() {
        return details.size();
    }

    public MeAssetsDetail getDetail(int position) {
        return details.get(position);
    }

    /**
     * Positions act as ids, so removeDetail shifts the ids of later rows, and the list redraws
     * only after notifyDataSetChanged.
     */
    public long getItemId(int position) {
        return position;
    }

    public void removeDetail(int position) {
        details.remove(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Text views are found only when a row is first inflated; recycled rows get them from the
        // holder in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.me_assets_details_list, null);
            holder = new ViewHolder();
            holder.typeView = (TextView) convertView.findViewById(R.id.tradeType);
            holder.timeView = (TextView) convertView.findViewById(R.id.tradeTime);
            holder.amountView = (TextView) convertView.findViewById(R.id.tradeAmount);
            holder.incomeView = (TextView) convertView.findViewById(R.id.todayImcome);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MeAssetsDetail detail = getDetail(position);

        holder.typeView.setText(detail.getProductName());
        holder.timeView.setText(detail.getTradeTime());
        // Adding "" gives the string form of the amount, which formatAmount then formats.
        holder.amountView.setText(NumberUtils.formatAmount(detail.getTradeAmount()+""));
        holder.incomeView.setText(NumberUtils.formatAmount(detail.getInterest()+""));

        return convertView;
    }
}
