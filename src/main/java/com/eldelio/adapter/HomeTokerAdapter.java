/*
 * Binds HomeToker items to course_list_item rows that show only a cover image and a title. A new
 * row gets its cover resized to fit the screen and its views cached in a HomeTokerHolder tag.
 * Every bind then loads the item's image URL through the shared ImageLoader with the application's
 * display options, and hides the read-count text and the permission badge.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.HomeToker;
import com.eldelio.utils.DpPxUtil;

import java.util.List;

// 主页 HomeToker 列表适配器
public class HomeTokerAdapter extends BaseAdapter {

    Context context;
    private DisplayMetrics displayMetrics;
    private List<HomeToker> homeTokers;

    public HomeTokerAdapter(Context context,
                            List<HomeToker> homeTokers) {
        this.context = context;
        this.homeTokers = homeTokers;
        // Screen metrics are read once here and used to size each new cover.
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return homeTokers.size();
    }

    @Override
    public Object getItem(int position) {
        return homeTokers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeTokerHolder holder;

        if (convertView == null) {
            holder = new HomeTokerHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.course_list_item, null);
            holder.coverView = (ImageView) convertView.findViewById(R.id.cover_image_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.course_title);
            holder.permissionView = (ImageView) convertView.findViewById(R.id.course_permission);
            holder.readCountView = (TextView) convertView.findViewById(R.id.course_item_time);

            // 封面宽度为 (屏宽 - 20dp) 的 2/5，高宽比 180:348
            ViewGroup.LayoutParams layoutParams = holder.coverView.getLayoutParams();
            // Multiplying before dividing keeps integer precision: on a 1080 px wide screen where
            // dp2px(20) returns 60, the width is (1080 − 60) × 2 / 5 = 408 and the height 408 ×
            // 180 / 348 = 211.
            layoutParams.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(20, context)) * 2 / 5;
            layoutParams.height = layoutParams.width * 180 / 348;
            // The new size is set only when the row is inflated, so recycled rows keep the size
            // they already have.
            holder.coverView.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (HomeTokerHolder) convertView.getTag();
        }

        if (homeTokers.size() > 0) {
            ImageLoader.getInstance().displayImage(
                    homeTokers.get(position).getImage_url(), holder.coverView,
                    MyApplication.getInstance().getDisplayImageOptions());

            holder.titleView.setText(homeTokers.get(position).getTitle());
            // Both views are hidden on every bind, since these rows show no read count or badge.
            holder.readCountView.setVisibility(View.GONE);
            holder.permissionView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
