/*
 * Lists borrow records with their time, amount and type, one row for each MeBorrowDetail passed to
 * setDetails, built from the me_borrowdtail_list layout with the view holder pattern.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeBorrowDetail;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class BorrowDetailAdapter extends BaseAdapter {


    private final static String TAG = BorrowDetailAdapter.class.getSimpleName();
    AQuery aq;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as given by setDetails and read by getCount, so it must be set before the list asks for
     * rows.
     */
    private ArrayList<MeBorrowDetail> details;
    private String filter;

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    private static class ViewHolder {
        public TextView timeView, amountView, typeView;
    }

    public BorrowDetailAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
        aq = new AQuery(context);
    }

    public void setDetails(ArrayList<MeBorrowDetail> data) {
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

    public MeBorrowDetail getDetail(int position) {
        return details.get(position);
    }

    /**
     * The position is the id; removing a detail shifts the ids of the rows after it, and the list
     * redraws only after notifyDataSetChanged.
     */
    public long getItemId(int position) {
        return position;
    }

    public void removeDetail(int position) {
        details.remove(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // New rows are inflated and their three text views found once; recycled rows reuse the
        // holder in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.me_borrowdtail_list, null);

            holder = new ViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.tradeTime);
            holder.amountView = (TextView) convertView.findViewById(R.id.tradeAmount);
            holder.typeView = (TextView) convertView.findViewById(R.id.tradeType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MeBorrowDetail item = getDetail(position);

        holder.timeView.setText(item.getBorrowTime());
        // The amount is shown in its plain string form, without the formatAmount step that the
        // asset adapters use.
        holder.amountView.setText(item.getBorrowAmount()+"");
        holder.typeView.setText(item.getBorrowType());


        return convertView;
    }
}
