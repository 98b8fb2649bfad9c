/*
 * Lists a user's bank cards, each row showing the card icon, the bank name and the card number
 * text, plus a delete button. Only the row whose bank id equals filter shows that button, with a
 * slide-in animation. A tap on it reports the bank id to the registered OnBankSelectedListener
 * through BankDeleteClickListener, and the caller can then drop the row with removeBank.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeBank;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class BankAdapter extends BaseAdapter {


    /**
     * Read directly by BankDeleteClickListener; while it is null, delete taps do nothing.
     */
    OnBankSelectedListener listener;
    public void setListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBankSelectedListener {
        public void onSelect(String _bankId);
    }

	private final static String TAG = BankAdapter.class.getSimpleName();
	AQuery aq;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MeBank> banks;
    private String filter;

    @Override
    public Object getItem(int position) {
        return getBank(position);
    }

    private static class ViewHolder {
        public ImageView iconView;
        public TextView nameView,numberView, deleteButton;
    }

    public BankAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(context);
        aq = new AQuery(context);
    }



    /**
     * Stores the caller's own list, so later changes to it or a removeBank call show only after
     * notifyDataSetChanged.
     */
    public void setBanks(ArrayList<MeBank> data) {
        banks = data;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * setBanks must run before the list asks for rows, since banks starts out null.
     */
    public int getCount() {
        return banks.size();
    }

    public MeBank getBank(int position) {
        return banks.get(position);
    }

    /**
     * Positions double as ids, so after removeBank the ids of the later rows shift down by one.
     */
    public long getItemId(int position) {
        return position;
    }

    public void removeBank(int position) {
        banks.remove(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Child views are looked up once per new row and kept in the tag, so recycled rows skip
        // the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.me_bank_list_item, null);

            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.cardIcon);
            holder.nameView = (TextView) convertView.findViewById(R.id.cardNameTv);
            holder.numberView = (TextView) convertView.findViewById(R.id.cardNumberTv);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.delBtn);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MeBank bank = getBank(position);
        if (!TextUtils.isEmpty(bank.getCardIcon())) {
            aq.id(holder.iconView).image(bank.getCardIcon(), true,
                    true, 0, -1, null, -2, 1);
        }
        holder.nameView.setText(bank.getBankName());
        holder.numberView.setText(bank.getCardMake());

        // A new listener on each bind ties the button to the bank now in this row, not to the one
        // a recycled view showed before.
        holder.deleteButton.setOnClickListener(new BankDeleteClickListener(this, bank));
        /*
        * 控制删除按钮的显示
        * */
        holder.deleteButton.setVisibility(View.GONE);

        if (bank.getId().equals(filter)) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setAnimation(AnimationUtils.loadAnimation(context, R.anim.yck_dialog_right_show));
        }

        return convertView;

    }

}
