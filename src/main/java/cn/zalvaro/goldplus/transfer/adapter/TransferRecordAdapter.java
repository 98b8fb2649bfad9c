/*
 * Binds TransferRecord rows for an order list and holds the state that its revoke flow shares.
 * Each bind attaches a RevokeClickListener that carries the record's status, side and position.
 * That listener's confirm dialogs read records and context from here and send cancel requests. The
 * replies go to the single successListener and errorListener built with this adapter, and a result
 * of "0" reaches the caller through ResultCallback.onSuccess. setRecords must be called before the
 * list is shown.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.TransferRecord;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 转让订单列表适配器
 *
 * @ClassName TransferRecordAdapter
 */
public class TransferRecordAdapter extends BaseAdapter {

    static final String TAG = TransferRecordAdapter.class.getSimpleName();
    Context context;
    private LayoutInflater inflater;
    /**
     * Package-private because the revoke confirm listeners look up records by position when they
     * are clicked.
     */
    ArrayList<TransferRecord> records;
    private String filter;
    /**
     * Created as field initialisers before the constructor body runs. They read context and
     * callback only when a reply arrives, and by then the constructor has set both.
     */
    Response.Listener<JSONObject> successListener = new ResponseSuccessListener(this);
    Response.ErrorListener errorListener = new ResponseErrorListener(this);
    ResultCallback callback;

    /**
     * Called by ResponseSuccessListener when a cancel reply has a result of "0".
     */
    public interface ResultCallback {
        void onSuccess();
    }

    public TransferRecordAdapter(Context context, ResultCallback callback) {
        this.callback = callback;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setRecords(ArrayList<TransferRecord> records) {
        this.records = records;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TransferRecordViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.transfer_record_list, null);
            viewHolder = new TransferRecordViewHolder();
            viewHolder.copiesText = (TextView) convertView.findViewById(R.id.copies_tv);
            viewHolder.offerPriceText = (TextView) convertView.findViewById(R.id.offer_Tv);
            viewHolder.revokeLabel = (TextView) convertView.findViewById(R.id.revokeVal);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.Time_tv);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.Name_tv);
            viewHolder.wantingNumText = (TextView) convertView.findViewById(R.id.wanting_num);
            viewHolder.numText = (TextView) convertView.findViewById(R.id.num_tv);
            viewHolder.sellText = (TextView) convertView.findViewById(R.id.Sell_tv);
            viewHolder.revokeButton = (Button) convertView.findViewById(R.id.revoke_btn);
            viewHolder.successButton = (Button) convertView.findViewById(R.id.success_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TransferRecordViewHolder) convertView.getTag();
        }
        viewHolder.copiesText.setText(records.get(position).getTotalNum() + "份");
        viewHolder.offerPriceText.setText(NumberUtils.formatAmount(records.get(position).getPrice() + "") + "元");
        // The view named for time is filled with the order number.
        viewHolder.timeText.setText(records.get(position).getOrderNo() + "");
        viewHolder.numText.setText(records.get(position).getTxnNum() + "份");
        viewHolder.wantingNumText.setText(records.get(position).getRemainNum() + "份");

        final String status = records.get(position).getStatus();
        final String side = records.get(position).getAttornReceiveFlag();
        String appId = records.get(position).getAppId();
        // The listener captures status, side and position at bind time. Its click does nothing
        // unless side is "A1", and the button is shown only for that side.
        viewHolder.revokeButton.setOnClickListener(new RevokeClickListener(this, status, side, position));

        // Status sets the direction label: "A1" shows 卖出 and clears nameText, and "A2" shows 买入.
        // Any other status leaves the recycled row's label as it was.
        switch (status) {
            case "A1":
                viewHolder.sellText.setText("卖出：");
                viewHolder.nameText.setText("");
                break;
            case "A2":
                viewHolder.sellText.setText("买入：");
                break;
        }
        // Both buttons are hidden first so that a recycled row does not keep a button from its
        // previous record. The side switch below then shows at most one of them.
        viewHolder.successButton.setVisibility(View.GONE);
        viewHolder.revokeButton.setVisibility(View.GONE);

        // Side "A1" shows the 撤单 button with the remaining count. "A2" shows a grey 已完成 button.
        // "A3" shows a grey 已撤销 button, with the cancelled count under 已撤单：. Other values leave
        // both buttons hidden.
        switch (side) {
            case "A1":
                viewHolder.revokeButton.setVisibility(View.VISIBLE);
                viewHolder.revokeButton.setText("撤单");
                viewHolder.revokeLabel.setText("待成交：");
                viewHolder.wantingNumText.setText(records.get(position).getRemainNum() + "份");
                break;
            case "A2":
                viewHolder.successButton.setVisibility(View.VISIBLE);
                viewHolder.successButton.setText("已完成");
                viewHolder.revokeLabel.setText("待成交：");
                viewHolder.wantingNumText.setText(records.get(position).getRemainNum() + "份");
                viewHolder.successButton.setTextColor(Color.parseColor("#a6a6a6"));
                break;
            case "A3":
                viewHolder.revokeLabel.setText("已撤单：");
                viewHolder.successButton.setVisibility(View.VISIBLE);
                viewHolder.revokeLabel.setText("已撤单：");
                viewHolder.wantingNumText.setText(records.get(position).getCancelNum() + "份");
                viewHolder.successButton.setText("已撤销");
                viewHolder.successButton.setTextColor(Color.parseColor("#a6a6a6"));
                break;
        }
        // appId picks the 买涨 or 买跌 suffix after the app name. Other values leave nameText as the
        // status switch set it, or as the recycled row had it.
        switch (appId) {
            case "A1":
                viewHolder.nameText.setText(records.get(position).getAppName() + "买涨");
                break;
            case "A2":
                viewHolder.nameText.setText(records.get(position).getAppName() + "买跌");
                break;
        }
        return convertView;
    }


    private static class TransferRecordViewHolder {
        public TextView copiesText;//份数
        public TextView offerPriceText;//转让价格
        public TextView timeText;
        public TextView nameText;
        public TextView wantingNumText;
        public TextView numText;
        public TextView sellText;
        public Button revokeButton;
        public TextView revokeLabel;
        public TextView successButton;
    }

}
