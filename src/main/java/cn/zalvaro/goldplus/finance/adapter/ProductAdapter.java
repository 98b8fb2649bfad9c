/*
 * Binds product beans into list rows, splitting each product's borrow-rate text into styled
 * pieces. getView first resets every income view to a default look. It then either shows a single
 * rate with a "%" suffix or, when the product has a positive max rate, splits the rate text on "或"
 * into a rising part and a falling part shown in separate start and end views. Last, it restores
 * the colours cached when the row was inflated, and greys the row out when the app status is "A5".
 */
package cn.zalvaro.goldplus.finance.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.ProductBean;

import com.mitatix.utils.tools.NumberUtils;

import java.util.List;

/**
 * 
 * 类名称：ProductAdapter
 * 类描述： 理财产品列表项适配器
 */
public class ProductAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ProductBean> products;
	private Context context;

	public Object getItem(int position) {
		return getProduct(position);
	}

	public ProductAdapter(Context context, List<ProductBean> list) {
		this.inflater = LayoutInflater.from(context);
		this.products = list;
		this.context = context;
	}

	public int getCount() {
		return products.size();
	}

	public ProductBean getProduct(int position) {
		return products.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = this.inflater.inflate(
					R.layout.finance_dq_list_item, parent, false);

			viewHolder.termView = (TextView) convertView.findViewById(R.id.qixian_textview);
			viewHolder.rateView = (TextView) convertView.findViewById(R.id.nianhua_textview);
			viewHolder.amountView = (TextView) convertView.findViewById(R.id.jiner_textview);

			viewHolder.limitOneView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_limit_one);
			viewHolder.incomeBaifenhOneView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_income_baifenh_one);
			viewHolder.incomeBaifenhTwoView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_income_baifenh_two);
			viewHolder.incomeStartView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_income_start);
			viewHolder.incomeEndView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_income_end);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_title);
			viewHolder.limitView= (TextView) convertView.findViewById(R.id.finance_dq_list_item_limit);
			viewHolder.incomeView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_income);
			viewHolder.surplusShareView = (TextView) convertView.findViewById(R.id.finance_dq_list_item_surplus_share);
			viewHolder.llView= (TextView) convertView.findViewById(R.id.finance_dq_list_item_ll);
			// These views and their colours, captured right after inflation, are what the restore
			// loop puts back, so a row greyed for one product regains its layout colours when it
			// is reused for the next.
			viewHolder.plainViews = new TextView[]{viewHolder.limitOneView, viewHolder.limitView,
					viewHolder.surplusShareView, viewHolder.llView, viewHolder.termView,
					viewHolder.rateView, viewHolder.amountView};
			viewHolder.plainColors = new ColorStateList[viewHolder.plainViews.length];
			for (int i = 0; i < viewHolder.plainViews.length; i++) {
				viewHolder.plainColors[i] = viewHolder.plainViews[i].getTextColors();
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ProductBean product = getProduct(position);
		// Every income view is reset to fixed text, size and colour first because a recycled row
		// may still hold another product's split-rate layout. incomeEndView gets "%" here and is
		// cleared again below.
		viewHolder.incomeView.setText(product.getBorrowRate());
		viewHolder.incomeView.setTextColor(Color.parseColor("#f63a27"));
		viewHolder.incomeView.setTextSize(30);
		viewHolder.incomeEndView.setText("%");
		viewHolder.incomeEndView.setTextSize(14);
		viewHolder.incomeEndView.setTextColor(Color.parseColor("#f63a27"));


		viewHolder.incomeStartView.setText("");
		viewHolder.incomeStartView.setTextColor(Color.parseColor("#FF6000"));

		viewHolder.incomeBaifenhOneView.setText("");
		viewHolder.incomeBaifenhOneView.setTextSize(14);
		viewHolder.incomeBaifenhOneView.setTextColor(Color.parseColor("#FF6000"));

		viewHolder.incomeEndView.setText("");
		viewHolder.incomeEndView.setTextColor(Color.parseColor("#0daeed"));

		viewHolder. incomeBaifenhTwoView.setText("");
		viewHolder.incomeBaifenhTwoView.setTextSize(14);
		viewHolder.incomeBaifenhTwoView.setTextColor(Color.parseColor("#0daeed"));


		viewHolder.llView.setText("");
		// Fixed-rate display: the text before the first "%" goes to incomeView and "%" to
		// incomeEndView, so "8.5%" splits to ["8.5"] and shows "8.5" then "%".
		String s = product.getBorrowRate();
		if(!TextUtils.isEmpty(s)){
		String[] yo=s.split("%");
	    for(int i=0;i< yo.length;i++){
	      String rate=yo[0];
		viewHolder.incomeView.setText(rate);
		 viewHolder.incomeView.setTextColor(Color.parseColor("#f63a27"));
		viewHolder.incomeView.setTextSize(30);
		viewHolder.incomeEndView.setText("%");
		viewHolder.incomeEndView.setTextSize(14);
			 viewHolder.incomeEndView.setTextColor(Color.parseColor("#f63a27"));}}
//计算中间赋大小值
if(!TextUtils.isEmpty(products.get(position).getMaxRate())) {
	if (Double.parseDouble(products.get(position).getMaxRate()) > 0) {

		String haha = products.get(position).getBorrowRate();

		// Splitting on the full-width "或" yields the two alternatives, and incomeView then shows
		// only "或" in small grey text as a separator. Both parts must exist, since arr[1] is read
		// below.
		String[] arr = haha.split("或");//关键是区别开中文的"或"
		for (int i = 0; i < arr.length; i++) {
			Log.i("", "dev===" + arr[i]);

			viewHolder.incomeView.setText("或");
			viewHolder.incomeView.setTextSize(14);
			viewHolder.incomeView.setTextColor(Color.parseColor("#c0c0c0"));

		}
		String first = arr[0];

		// The part containing "涨" goes to the start views. For example, "6%(涨)或4%(跌)" gives
		// "6%(涨)", which loses its ASCII and full-width parentheses to become "6%涨", which splits
		// to ["6","涨"]. incomeStartView then shows "6" and incomeBaifenhOneView "%涨". Each part
		// needs text after its "%", since arrk[1] is read.
		if (first.contains("涨")) {
			String cleaned = first.replaceAll("[()（）]", "");
			String[] arrk = cleaned.split("%");
			for (int i = 0; i < arrk.length; i++) {
				String s1 = arrk[0];
				String s2 = arrk[1];

				viewHolder.incomeStartView.setText(s1);
				viewHolder.incomeStartView.setTextColor(Color.parseColor("#FF6000"));

				viewHolder.incomeBaifenhOneView.setText("%" + s2);
				viewHolder.incomeBaifenhOneView.setTextSize(14);
				viewHolder.incomeBaifenhOneView.setTextColor(Color.parseColor("#FF6000"));
			}


		} else {
			// When the first part lacks "涨", the second part feeds the start views, so
			// "4%(跌)或6%(涨)" still shows "6" and "%涨" there.
			String second = arr[1];
			String cleaned = second.replaceAll("[()（）]", "");
			String[] arrk = cleaned.split("%");
			for (int i = 0; i < arrk.length; i++) {
				String s1 = arrk[0];
				String s2 = arrk[1];

				viewHolder.incomeStartView.setText(s1);
				viewHolder.incomeStartView.setTextSize(30);
				viewHolder.incomeStartView.setTextColor(Color.parseColor("#FF6000"));

				viewHolder.incomeBaifenhOneView.setText("%" + s2);
				viewHolder.incomeBaifenhOneView.setTextSize(14);
				viewHolder.incomeBaifenhOneView.setTextColor(Color.parseColor("#FF6000"));
			}

		}

		String tail = arr[1];

		// The end views get the part containing "跌": the second part if it has it, else the first.
		// In either order of the example, incomeEndView ends up "4" and incomeBaifenhTwoView "%跌".
		if (tail.contains("跌")) {

			String cleaned = tail.replaceAll("[()（）]", "");
			String[] arrk = cleaned.split("%");
			for (int i = 0; i < arrk.length; i++) {
				String s2 = arrk[0];
				String s3 = arrk[1];

				viewHolder.incomeEndView.setText(s2);
				viewHolder.incomeEndView.setTextSize(30);
				viewHolder.incomeEndView.setTextColor(Color.parseColor("#0daeed"));


				viewHolder.incomeBaifenhTwoView.setText("%" + s3);
				viewHolder.incomeBaifenhTwoView.setTextSize(14);
				viewHolder.incomeBaifenhTwoView.setTextColor(Color.parseColor("#0daeed"));

			}
		} else {

			String cleaned = first.replaceAll("[()（）]", "");
			String[] arrk = cleaned.split("%");
			for (int i = 0; i < arrk.length; i++) {
				String s2 = arrk[0];
				String s3 = arrk[1];

				viewHolder.incomeEndView.setText(s2);
				viewHolder.incomeEndView.setTextColor(Color.parseColor("#0daeed"));

				viewHolder.incomeEndView.setTextSize(30);
				viewHolder.incomeBaifenhTwoView.setText("%" + s3);
				viewHolder.incomeBaifenhTwoView.setTextSize(14);
				viewHolder.incomeBaifenhTwoView.setTextColor(Color.parseColor("#0daeed"));
			}

		}

	}
}else{
	// With no max rate, the same fixed-rate display is applied again from the borrow rate.
	if(!TextUtils.isEmpty(s)){
	String[] yo2=s.split("%");
	for(int i=0;i< yo2.length;i++){
		String s2=yo2[0];
		viewHolder.incomeView.setText(s2);
		 viewHolder.incomeView.setTextColor(Color.parseColor("#f63a27"));
		viewHolder.incomeView.setTextSize(30);
		viewHolder.incomeEndView.setText("%");
		viewHolder.incomeEndView.setTextSize(14);
			 viewHolder.incomeEndView.setTextColor(Color.parseColor("#f63a27"));



}



	}
		}


       // "#"-separated features are shown comma-separated, so "A#B" becomes "A,B";
       // getProductFeature must return non-null here.
       String  sk=products.get(position).getProductFeature().replaceAll("#", ",");


		viewHolder.llView.setText(sk);


       String s01=products.get(position).getAppSts();

		// Restoring the cached colours before the "A5" check means only the current product
		// decides whether the row is greyed. The income views are outside plainViews, but their
		// colours were already reset above.
		for (int i = 0; i < viewHolder.plainViews.length; i++) {
			viewHolder.plainViews[i].setTextColor(viewHolder.plainColors[i]);
		}
		// For status "A5", the feature text becomes "已售罄" and every text view, including the
		// income views, turns "#cccccc".
		if(TextUtils.equals(s01,"A5")){
			Log.i("status", "status=====" + s01);
			viewHolder.llView.setText("已售罄");

			viewHolder.limitOneView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.incomeBaifenhOneView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.incomeBaifenhTwoView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.incomeStartView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.incomeEndView.setTextColor(Color.parseColor("#cccccc"));

			viewHolder.limitView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.incomeView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.surplusShareView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.llView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.termView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.rateView.setTextColor(Color.parseColor("#cccccc"));
			viewHolder.amountView.setTextColor(Color.parseColor("#cccccc"));

		}
		
		String s1=products.get(position).getProductName();

				viewHolder.titleView.setText(s1);

		String s2=products.get(position).getCycle();

		// The cycle goes to limitOneView at 14 sp, and the left limit is formatted through
		// NumberUtils.formatCount.
		viewHolder.limitOneView.setText(s2);
		viewHolder.limitOneView.setTextSize(14);

		viewHolder.limitView.setText(products.get(position).getTerms());
		viewHolder.surplusShareView.setText(NumberUtils.formatCount(products.get(position).getLeftLimit()));

		return convertView;
	}

	static class ViewHolder {
		TextView termView;
		TextView rateView;
		TextView amountView;
		TextView limitOneView;
		TextView incomeBaifenhOneView;
		TextView incomeBaifenhTwoView;
		TextView incomeStartView;
		TextView incomeEndView;
		TextView titleView;
		TextView limitView;
		TextView incomeView;
		TextView surplusShareView;
		TextView llView;
		TextView[] plainViews;
		ColorStateList[] plainColors;

	}
}
