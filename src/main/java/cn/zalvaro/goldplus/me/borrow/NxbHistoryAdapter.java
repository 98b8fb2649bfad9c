/*
 * Feeds a list of TradeRecord objects into an Android list view, inflating one row layout per item
 * and reusing rows through a ViewHolder cached in the view tag. The list must be supplied with
 * setRecords before the view asks for getCount, since the adapter has no list until then. getView
 * formats rate and productType with a leading plus when they are positive, and fills three more
 * text views from expireDate, tradeId and tenor. dateFilter is only stored and returned.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import cn.zalvaro.goldplus.me.model.TradeRecord;

import java.util.ArrayList;

public class NxbHistoryAdapter
  extends BaseAdapter
{
  AQuery aQuery;
  private Context context;
  private String dateFilter;
  private LayoutInflater inflater;
  private ArrayList<TradeRecord> records;
  
  /**
   * Builds the inflater and AQuery from the given context; records stays null until setRecords is
   * called.
   */
  public NxbHistoryAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.aQuery = new AQuery(context);
  }
  
  public String getDateFilter()
  {
    return this.dateFilter;
  }
  
  /**
   * Reads the size straight from records, so calling this while the list is null throws
   * NullPointerException.
   */
  public int getCount()
  {
    return this.records.size();
  }
  
  public Object getItem(int position)
  {
    return getRecord(position);
  }
  
  /**
   * Uses the position as the id, so ids shift down by one for later items when removeRecord
   * deletes an earlier one.
   */
  public long getItemId(int positon)
  {
    return positon;
  }
  
  public View getView(int position, View convertView, ViewGroup viewgroup)
  {
    NxbHistoryAdapter.ViewHolder viewHolder;
    // Only a new row inflates the layout and looks up its five text views; a recycled row gets
    // them back from its tag.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.new_me_nxb_history_list, null);
      viewHolder = new NxbHistoryAdapter.ViewHolder();
      viewHolder.appName = ((TextView)convertView.findViewById(R.id.appName_textview));
      viewHolder.date = ((TextView)convertView.findViewById(R.id.date_textview));
      viewHolder.originalNumber = ((TextView)convertView.findViewById(R.id.originalNumber_textview));
      viewHolder.profit = ((TextView)convertView.findViewById(R.id.profit_textview));
      viewHolder.profitRate = ((TextView)convertView.findViewById(R.id.profitrate_textview));
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (NxbHistoryAdapter.ViewHolder)convertView.getTag();
    }
    TradeRecord r = getRecord(position);
    // 正值前显示“+”号
    if (r.getRate() > 0) {
      // For a rate of 3.5 the text is + then formatAmount of "3.5" then %. Zero and negative rates
      // get no added sign.
      viewHolder.profitRate.setText("+" + NumberUtils.formatAmount(String.valueOf(r.getRate())) + "%");
    } else {
      viewHolder.profitRate.setText(NumberUtils.formatAmount(String.valueOf(r.getRate())) + "%");
    }
    // productType goes through Double.parseDouble, so it must hold numeric text. A null value
    // throws NullPointerException and non-numeric text throws NumberFormatException.
    if (Double.parseDouble(r.getProductType()) > 0) {
      viewHolder.profit.setText("+" + NumberUtils.formatAmount(String.valueOf(r.getProductType())));
    } else {
      viewHolder.profit.setText(String.valueOf(NumberUtils.formatAmount(String.valueOf(r.getProductType()))));
    }
    viewHolder.appName.setText(r.getExpireDate());
    // The date view shows tradeId, converted with String.valueOf.
    viewHolder.date.setText(String.valueOf(r.getTradeId()));
    // tenor is turned into a string and passed through formatCount before it is shown.
    viewHolder.originalNumber.setText(String.valueOf(NumberUtils.formatCount(String.valueOf(r.getTenor()))));
    return convertView;
  }
  
  public void setDateFilter(String dateFilter)
  {
    this.dateFilter = dateFilter;
  }
  
  public void setRecords(ArrayList<TradeRecord> records)
  {
    this.records = records;
  }
  
  /**
   * Changes the list without notifying the view, so the caller must call notifyDataSetChanged
   * afterwards.
   */
  public void removeRecord(int position)
  {
    this.records.remove(position);
  }
  
  /**
   * An index outside 0 to size-1 throws IndexOutOfBoundsException from ArrayList.get.
   */
  public TradeRecord getRecord(int position)
  {
    return this.records.get(position);
  }
  
  /**
   * Holds the five text views of one row so that a recycled row skips the findViewById lookups.
   */
  private static class ViewHolder
  {
    public TextView appName;
    public TextView date;
    public TextView originalNumber;
    public TextView profit;
    public TextView profitRate;
  }
}
