/*
 * A list adapter that shows each DiscoverBehave as an image above a description. The owner hands
 * in its list through setItems and keeps sharing it, so later changes to that list appear after
 * notifyDataSetChanged. Rows are reused through a ViewHolder stored as the row's tag. The image is
 * sized once, when the row is inflated, to the given width and a third of that in height, and is
 * then loaded through AQuery.
 */
package cn.zalvaro.goldplus.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class ImageTextAdapter extends BaseAdapter {

    private static final String TAG = ImageTextAdapter.class.getSimpleName();
    private ArrayList<DiscoverBehave> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Used as the image width despite its name; the image height is a third of it.
     */
    private int itemHeight;
    private AQuery query;

    public ImageTextAdapter(Context context, int itemHeight) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemHeight = itemHeight;
        query = new AQuery(context);
    }

    /**
     * Keeps the caller's list, not a copy; getCount throws until this has been called.
     */
    public void setItems(ArrayList<DiscoverBehave> items) {
        this.items = items;
    }

    /**
     * Does not notify the list view, so callers must call notifyDataSetChanged. Later rows change
     * ids, since getItemId returns the position.
     */
    public void removeItem(int index) {
        this.items.remove(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBehave(position);
    }

    public DiscoverBehave getBehave(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.discover_behave_item, parent, false);
            holder.image = ((ImageView) convertView.findViewById(R.id.imView));
            // Only new rows are sized here, because recycled rows keep their layout params. A
            // width of 1080 gives a 1080 by 360 image.
            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.width = itemHeight;
            lp.height = itemHeight/3;
            holder.image.setLayoutParams(lp);
            holder.description = (TextView) convertView.findViewById(R.id.behavedescription);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DiscoverBehave behave = items.get(position);
        String rc = behave.getContent();
        // AQuery loads the URL with the memory cache off, the file cache on and a fade-in. The
        // 0.33333334 ratio matches the one-third height set when the row was built.
        query.id(holder.image).image(rc, false, true, 399, -1, null, AQuery.FADE_IN, 0.33333334F);
        holder.description.setText(behave.getDescription());

        return convertView;
    }



    class ViewHolder {
        ImageView image;
        TextView description;
    }
}
