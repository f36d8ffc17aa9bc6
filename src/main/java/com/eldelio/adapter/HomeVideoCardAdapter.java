/*
 * Shows videos as two-column cards, each with a cover, lock badge, duration, title, play count and
 * price. The cover size is set once from the screen width when a row is inflated. Every bind then
 * reloads the cover, resets the badge and rewrites each text field. As a result, recycled rows
 * carry none of these values over from their previous item.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.DateUtil;
import com.eldelio.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoCardAdapter extends BaseAdapter {

	 private Context context;
	    private List<HomeVideo> videos=new ArrayList<HomeVideo>();
	    private DisplayMetrics displayMetrics;
	
	public HomeVideoCardAdapter(Context context,List<HomeVideo> videos) {
        super();
        this.context = context;
        this.videos = videos;
        displayMetrics =context.getResources().getDisplayMetrics();
        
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
		HomeVideoCardViewHolder holder=null;
		if(convertView==null){   
			convertView=LayoutInflater.from(context).inflate(R.layout.list_item_home_video, null);
			holder=new HomeVideoCardViewHolder();
			holder.lockIcon=(ImageView)convertView.findViewById(R.id.lock_icon);
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			LayoutParams lp = holder.cover.getLayoutParams();
			// Half-screen width after 22dp of margins; 1080px at density 3 gives 507px, and the
			// next line makes the cover 262px tall.
			lp.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22,context)) / 2;
			lp.height = lp.width * 180 / 348;
			holder.cover.setLayoutParams(lp);
			holder.duration = (TextView) convertView.findViewById(R.id.duration);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.playCount = (TextView) convertView.findViewById(R.id.play_count);
			holder.price=(TextView)convertView.findViewById(R.id.price_text);
			convertView.setTag(holder);
		}else{
			holder=(HomeVideoCardViewHolder)convertView.getTag();
		}
		if(videos.size()>0){
			HomeVideo homeVideo = videos.get(position);
			ImageLoader.getInstance().displayImage(
					homeVideo.getImg_url(),
					holder.cover,
		            MyApplication.getInstance().getDisplayImageOptions());
			// Made visible before the checks, because a recycled row may carry a hidden badge.
			holder.lockIcon
			.setVisibility(LinearLayout.VISIBLE);
	// A value of 0, or any unknown value, hides the badge; 1 shows the blue icon and 2 the red
	// one.
	if (homeVideo.getPermission() == 0) {
		holder.lockIcon
				.setVisibility(LinearLayout.GONE);
	} else if (homeVideo.getPermission() == 1) {
		holder.lockIcon
				.setImageResource(R.drawable.lock_icon_blue);

	} else if (homeVideo.getPermission() == 2) {
		holder.lockIcon
				.setImageResource(R.drawable.lock_icon_red);

	} else {
		holder.lockIcon
				.setVisibility(LinearLayout.GONE);
	}
            // DateUtil formats the item's duration value into a minutes string.
            holder.duration.setText(DateUtil
					.parseSecondsToMinutesString(homeVideo
							.getDuration()));
            // Alpha runs from 0 to 255, so 100 leaves the duration background about 39% opaque.
            holder.duration.getBackground().setAlpha(100);
            holder.title.setText(homeVideo.getTitle());
            holder.playCount.setText(homeVideo.getPlay_num()+"人看过");
            // Free items clear the price text, so a recycled row does not keep an earlier price.
            if(homeVideo.getPrice()==0){
            	holder.price.setText("");
			}else{
				// The price is divided by 100.0 and printed as a double; for example, 1990 shows
				// as ￥19.9 and 2000 as ￥20.0.
				holder.price.setText("￥"+homeVideo.getPrice()/100.0);
			}
            	
		}
        
		return convertView;
	}

	
}
