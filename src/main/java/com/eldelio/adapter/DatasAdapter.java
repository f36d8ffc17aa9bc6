/*
 * Binds a list of Datas items to course_list_item rows for an Android list widget. getCount,
 * getItem and getItemId read straight from the list passed to the constructor. getView fills one
 * row, reusing a recycled row's views through the DatasHolder kept in its tag. Each row shows a
 * title, a read count, a fixed default cover, and either a price or a permission badge chosen from
 * the item's price and permission values.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.Datas;

import java.util.List;

// 课程资料适配器
public class DatasAdapter extends BaseAdapter {

    Context context;
    private List<Datas> datas;
    private DisplayMetrics displayMetrics;

    /**
     * The list is kept by reference, so the caller's later edits show up once the list widget asks
     * for the count and the rows again.
     */
    public DatasAdapter(Context context, List<Datas> datas) {
        this.context = context;
        this.datas = datas;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DatasHolder holder;

        // Only a freshly inflated row looks up its child views; a recycled row takes them from its
        // tag, which is why setTag must run before the row is returned.
        if (convertView == null) {
            holder = new DatasHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_list_item, null);
            holder.coverView = (ImageView) convertView.findViewById(R.id.cover_image_view);
            holder.permissionView = (ImageView) convertView.findViewById(R.id.course_permission);
            holder.priceView = (TextView) convertView.findViewById(R.id.course_price);
            holder.titleView = (TextView) convertView.findViewById(R.id.course_title);
            holder.readCountView = (TextView) convertView.findViewById(R.id.course_item_time);

            convertView.setTag(holder);
        } else {
            holder = (DatasHolder) convertView.getTag();
        }

        if (datas.size() > 0) {
            Datas data = datas.get(position);

            // Price hidden and badge shown first, so a recycled row keeps neither from an earlier
            // item; a priced item then hides the badge.
            holder.priceView.setVisibility(View.GONE);
            holder.permissionView.setVisibility(View.VISIBLE);
            if (0 != data.getPrice()) {
                holder.permissionView.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.VISIBLE);
                // Price is stored in hundredths and divided as a double, so 1990 shows as "￥19.9"
                // and 500 as "￥5.0".
                holder.priceView.setText("￥" + data.getPrice() / 100.0 + "");
            }

            // Permission 0 and unknown values hide the badge; 2 and 1 pick the two badge images.
            if (0 == data.getPermission()) {
                holder.permissionView.setVisibility(View.GONE);
            } else if (2 == data.getPermission()) {
                holder.permissionView.setImageResource(R.drawable.vip_google);
            } else if (1 == data.getPermission()) {
                holder.permissionView.setImageResource(R.drawable.vip);
            } else {
                holder.permissionView.setVisibility(View.GONE);
            }

            // Appends 人阅读 to the play count, so 12 gives "12人阅读".
            holder.readCountView.setText(data.getPlay_num() + "人阅读");
            holder.titleView.setText(datas.get(position).getTitle());
            // The cover is always the bundled default image; no URL from the item is loaded.
            holder.coverView.setImageResource(R.mipmap.default_image);
        }

        return convertView;
    }
}
