/*
 * Fills a list of home video cards from a list of HomeVideo items. Each row shows a cover loaded
 * through ImageLoader, a permission icon, the title, a play count and a price. The constructor
 * keeps the caller's list and reads the screen metrics once. getView inflates a row only when no
 * recycled view is offered, sizes its cover from those metrics and stores the looked-up child
 * views in a holder set as the view's tag. It then rebinds every field for the current position.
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
import com.eldelio.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视频列表的adapter，封面宽度为屏幕的一半
 *
 */

public class HomePageVideoAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list itself rather than a copy,
     * so getCount and getView see later changes made to that list.
     */
    private List<HomeVideo> videos = new ArrayList<>();
    private Context context;
    private DisplayMetrics displayMetrics;

    /**
     * The metrics read here are used in getView to size each newly inflated cover.
     */
    public HomePageVideoAdapter(Context context, List<HomeVideo> videos) {
        this.context=context;
        this.videos = videos;
        displayMetrics = context
                .getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomePageVideoViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_page_video_item_four, null);
            holder = new HomePageVideoViewHolder();

            holder.permissionIcon= (ImageView) convertView.findViewById(R.id.iv_icon_video_permission);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_video_cover);
            ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
            // Two covers share the screen width less the pixel value dp2px returns for 22. If that
            // is 66 on a 1080-pixel screen, the width is (1080-66)/2 = 507 and the height is
            // 507*180/348 = 262 after integer division, which keeps a 348:180 ratio.
            params.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22, context)) / 2;
            params.height = params.width * 180 / 348;
            holder.cover.setLayoutParams(params);

            holder.badge = (ImageView) convertView.findViewById(R.id.iv_badge);
            holder.title = (TextView) convertView.findViewById(R.id.video_name);
            holder.playCount= (TextView) convertView.findViewById(R.id.tv_video_play_count);
            holder.price= (TextView) convertView.findViewById(R.id.tv_video_price);

            convertView.setTag(holder);
        } else {
            // A recycled view already has its holder and sized cover, so it only needs rebinding
            // below.
            holder = (HomePageVideoViewHolder) convertView.getTag();
        }
        // With an empty list nothing is bound, and getCount returns 0 in that case anyway.
        if(videos.size() > 0) {
            HomeVideo homeVideo=videos.get(position);
            ImageLoader.getInstance().displayImage(homeVideo.getImg_url(), holder.cover, MyApplication.getInstance().getDisplayImageOptions());
            // Visibility is reset first because a recycled row may have been hidden by an earlier
            // item. Permission 0, and any value other than 1 or 2, hides the icon; 2 and 1 each
            // set a different icon.
            holder.permissionIcon.setVisibility(View.VISIBLE);
            if(homeVideo.getPermission()==0){
                holder.permissionIcon.setVisibility(View.GONE);
            }else if (homeVideo.getPermission()==2){
                holder.permissionIcon.setImageResource(R.drawable.ic_video_rmb);
            }else if (homeVideo.getPermission()==1) {
                holder.permissionIcon.setImageResource(R.drawable.ic_video_point);
            }else{
                holder.permissionIcon.setVisibility(View.GONE);
            }
            holder.title.setText(homeVideo.getTitle());
            holder.playCount.setText(homeVideo.getPlay_num()+"人看过");
            if(homeVideo.getPrice()==0){
                holder.price.setText("");
            }else{
                // The price is divided by 100.00, so a price of 1990 shows as ￥19.9, while a zero
                // price clears the text.
                holder.price.setText("￥"+homeVideo.getPrice()/100.00);
            }
        }
        return convertView;
    }
}
