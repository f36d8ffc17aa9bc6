/*
 * Binds HomeTool items to course_list_item rows showing a cover and a title. A newly inflated row
 * has its cover sized to half the screen width and its views stored in a HomeToolHolder tag. Each
 * bind loads the item's image URL through the shared ImageLoader using the application's display
 * options, sets the title, and hides the time text and the permission badge.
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
import com.eldelio.model.HomeTool;

import java.util.List;

public class HomeToolAdapter extends BaseAdapter {

    Context context;
    private List<HomeTool> homeTools;
    private DisplayMetrics displayMetrics;

    public HomeToolAdapter(Context context,
                           List<HomeTool> homeTools) {
        this.context = context;
        this.homeTools = homeTools;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return homeTools.size();
    }

    @Override
    public Object getItem(int position) {
        return homeTools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeToolHolder holder;

        if (convertView == null) {
            holder = new HomeToolHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_list_item, null);
            holder.coverView = (ImageView) convertView.findViewById(R.id.cover_image_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.course_title);
            holder.permissionView = (ImageView) convertView.findViewById(R.id.course_permission);
            holder.durationView = (TextView) convertView.findViewById(R.id.course_item_time);

            // 封面宽度为屏宽的一半，高宽比 180:348
            ViewGroup.LayoutParams layoutParams = holder.coverView.getLayoutParams();
            // On a 1080 px wide screen the cover is 540 px wide and 540 × 180 / 348 = 279 px tall,
            // the fraction dropped by integer division.
            layoutParams.width = displayMetrics.widthPixels / 2;
            layoutParams.height = layoutParams.width * 180 / 348;
            // Sizing is done only for new rows; a recycled row already carries these dimensions.
            holder.coverView.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (HomeToolHolder) convertView.getTag();
        }

        if (homeTools.size() > 0) {
            ImageLoader.getInstance().displayImage(homeTools.get(position).getImage_url(), holder.coverView,
                    MyApplication.getInstance().getDisplayImageOptions());
            holder.titleView.setText(homeTools.get(position).getTitle());
            // durationView is the course_item_time text of the shared layout; it is hidden on
            // every bind because tool rows show no time.
            holder.durationView.setVisibility(View.GONE);
            holder.permissionView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
