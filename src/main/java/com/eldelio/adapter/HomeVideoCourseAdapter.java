/*
 * Binds HomeVideo items to course_list_item_2 rows with a cover, title, duration, play count,
 * optional price and permission badge. A newly inflated row gets its cover sized from the screen
 * width and its views cached in a HomeVideoHolder tag. Each bind then sets each of those six views
 * again from the current item, so no text or visibility from a recycled row's earlier item is left
 * in place.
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
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.DateUtil;

import java.util.List;

public class HomeVideoCourseAdapter extends BaseAdapter {

    Context context;
    private DisplayMetrics displayMetrics;
    private List<HomeVideo> homeVideos;

    public HomeVideoCourseAdapter(Context context,
                             List<HomeVideo> homeVideos) {
        this.context = context;
        this.homeVideos = homeVideos;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return homeVideos.size();
    }

    @Override
    public Object getItem(int position) {
        return homeVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeVideoHolder holder;

        if (convertView == null) {
            holder = new HomeVideoHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_list_item_2, null);
            holder.coverView = (ImageView) convertView.findViewById(R.id.video_cover_image_view);

            // 封面宽度为屏宽的 2/5，高宽比 180:348
            ViewGroup.LayoutParams layoutParams = holder.coverView.getLayoutParams();
            // On a 1080 px wide screen the cover is 1080 × 2 / 5 = 432 px wide and 432 × 180 / 348
            // = 223 px tall.
            layoutParams.width = displayMetrics.widthPixels * 2 / 5;
            layoutParams.height = layoutParams.width * 180 / 348;
            holder.coverView.setLayoutParams(layoutParams);

            holder.titleView = (TextView) convertView.findViewById(R.id.video_title);
            holder.durationView = (TextView) convertView.findViewById(R.id.video_duration);
            holder.permissionView = (ImageView) convertView.findViewById(R.id.video_permission);
            holder.playCountView = (TextView) convertView.findViewById(R.id.course_item_students);
            holder.priceView = (TextView) convertView.findViewById(R.id.course_item_pre);
            convertView.setTag(holder);
        } else {
            holder = (HomeVideoHolder) convertView.getTag();
        }

        if (homeVideos.size() > 0) {

            HomeVideo homeVideo = homeVideos.get(position);

            // A price of 0 hides the price text; otherwise the stored hundredths are divided as a
            // double, so 2990 reads "￥29.9元".
            if (0 == homeVideo.getPrice()) {
                holder.priceView.setVisibility(View.GONE);
            } else {
                holder.priceView.setText("￥" + homeVideo.getPrice() / 100.0 + "元");
                holder.priceView.setVisibility(View.VISIBLE);
            }

            // Appends 人看过 to the play count, so 35 gives "35人看过".
            holder.playCountView.setText(homeVideo.getPlay_num() + "人看过");

            // Made visible first so a recycled row whose badge was hidden can show one again;
            // permission 0 or any value other than 1 and 2 hides it, while 2 and 1 each pick their
            // own badge image.
            holder.permissionView.setVisibility(View.VISIBLE);
            if (0 == homeVideo.getPermission()) {
                holder.permissionView.setVisibility(View.GONE);
            } else if (2 == homeVideo.getPermission()) {
                holder.permissionView.setImageResource(R.drawable.bg_video_permission_google);
            } else if (1 == homeVideo.getPermission()) {
                holder.permissionView.setImageResource(R.drawable.bg_video_permission_vip);
            } else {
                holder.permissionView.setVisibility(View.GONE);
            }

            holder.titleView.setText(homeVideo.getTitle());
            ImageLoader.getInstance().displayImage(
                    homeVideo.getImg_url(), holder.coverView,
                    MyApplication.getInstance().getDisplayImageOptions());

            holder.durationView.setText(DateUtil.parseSecondsToMinutesString(homeVideo.getDuration()));
            // setAlpha takes 0 to 255, so 100 draws the duration background at about 39% opacity.
            holder.durationView.getBackground().setAlpha(100);
        }

        return convertView;
    }
}
