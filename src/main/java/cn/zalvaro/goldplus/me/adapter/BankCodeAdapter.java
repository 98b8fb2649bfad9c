/*
 * Feeds a list view with bank code entries, showing each entry's name in a single text view per
 * row.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeBankCode;

import java.util.ArrayList;

public class BankCodeAdapter extends BaseAdapter {

	private final static String TAG = BankCodeAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set by setCodes and kept as given; getCount reads its size, so it must be set before the
     * list asks for rows.
     */
    private ArrayList<MeBankCode> codes;

    @Override
    public Object getItem(int position) {
        return getCode(position);
    }

    private static class ViewHolder {
    	public TextView nameView;
    }

    public BankCodeAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
    }

    public void setCodes(ArrayList<MeBankCode> data) {
        codes = data;
    }

    public int getCount() {
        return codes.size();
    }

    public MeBankCode getCode(int position) {
        return codes.get(position);
    }

    /**
     * Positions serve as ids, so removeCode shifts the ids of the rows after it.
     */
    public long getItemId(int position) {
        return position;
    }

    public void removeCode(int position) {
    	codes.remove(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Only new rows are inflated and searched for bankNameTv; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            // With a null root, the inflater does not apply the item layout's own layout_
            // parameters.
            convertView = inflater.inflate(R.layout.me_bank_code_list_item, null);

            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.bankNameTv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MeBankCode item = getCode(position);

        holder.nameView.setText(item.getName());

        return convertView;
    }
}
