/*
 * Binds ContractDetail records to one-line title rows and labels each row with its flag plus "买涨"
 * when the status is "A1", or "买跌" otherwise. A row is highlighted when its flag joined with its
 * status code equals the shared MyApplication.selectedFilter. Each bind also recolours the
 * external titleView, which is highlighted only when that filter is "全部". setItems must be called
 * before the list is shown, because getCount reads items directly.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import java.util.ArrayList;

/**
 * 交易记录标题列表信息适配器
 *
 * @ClassName TradeTitleAdapter
 *
 */
public class TradeTitleAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;
    private TextView titleView;
    /**
     * Kept by reference, so removeItem also removes the entry from the caller's list.
     */
    private ArrayList<ContractDetail> items;
    private String filter;


    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public TradeTitleAdapter(Context context, TextView titleView) {
        this.titleView = titleView;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<ContractDetail> items) {
        this.items = items;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ContractDetail getRecord(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)  {
        TradeTitleViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trade_record_list, null);
            viewHolder = new TradeTitleViewHolder();
            viewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.titleVal);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TradeTitleViewHolder) convertView.getTag();
        }
        // Any status other than "A1", including null, takes the "买跌" branch and is compared using
        // the flag plus "A2".
        String status = items.get(position).getStatus();
        if (TextUtils.equals(status, "A1")) {
            viewHolder.titleText.setText(items.get(position)
                    .getAttornReceiveFlag() + "买涨");
            // For a flag "X" with status "A1", the key is "XA1". If selectedFilter is "XA1" the
            // text turns #ffb658, and otherwise it is white. Both branches set a colour, so a
            // recycled row never keeps its old highlight.
            if ((items.get(position)
                    .getAttornReceiveFlag() + "A1").equals(MyApplication.selectedFilter)) {
                viewHolder.titleText.setTextColor(Color.parseColor("#ffb658"));
            } else {
                viewHolder.titleText.setTextColor(Color.WHITE);
            }
        } else {
            viewHolder.titleText.setText(items.get(position)
                    .getAttornReceiveFlag() + "买跌");
            if ((items.get(position)
                    .getAttornReceiveFlag() + "A2").equals(MyApplication.selectedFilter)) {
                viewHolder.titleText.setTextColor(Color.parseColor("#ffb658"));
            } else {
                viewHolder.titleText.setTextColor(Color.WHITE);
            }
        }
        // titleView sits outside the list rows, so it is repainted on every row bind and follows
        // selectedFilter whenever the list redraws.
        if (("全部").equals(MyApplication.selectedFilter)) {
            titleView.setTextColor(Color.parseColor("#ffb658"));
        } else {
            titleView.setTextColor(Color.WHITE);
        }

        return convertView;
    }

    private static class TradeTitleViewHolder {
        public TextView titleText;
    }
}
