/*
 * Binds HomeVideo items to item_home_video rows that show a cover, title, play date, nick and
 * price line, with views cached in a HomeVideoViewHolder tag. Covers are sized once per inflated
 * row from the screen width. Dates and durations are formatted through DateUtil, and images load
 * with the shared ImageLoader options.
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

import com.example.xuemeiplayer.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoAdapter extends BaseAdapter {
	private List<HomeVideo> videos = new ArrayList<HomeVideo>();
	private DisplayMetrics displayMetrics;
	private Context context;

	public HomeVideoAdapter(Context context, List<HomeVideo> videos) {
		this.context = context;
		this.videos = videos;
		displayMetrics = this.context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {

		return videos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return videos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeVideoViewHolder homeVideoViewHolder = null;
		if (convertView == null) {
			homeVideoViewHolder = new HomeVideoViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_video, null);
			homeVideoViewHolder.cover = (ImageView) convertView.findViewById(R.id.item_home_video_imageview_icon);
			ViewGroup.LayoutParams layoutParams = homeVideoViewHolder.cover.getLayoutParams();
			// The cover is two fifths of the screen width at a 348:180 ratio: on a 1080-pixel
			// screen it is 1080 * 2 / 5 = 432 wide and 432 * 180 / 348 = 223 high after
			// truncation.
			layoutParams.width = displayMetrics.widthPixels * 2 / 5;
			layoutParams.height = layoutParams.width * 180 / 348;
			homeVideoViewHolder.cover.setLayoutParams(layoutParams);
			// The title field takes item_vertical_video_status and the price field takes
			// item_home_video_title; binding follows these fields.
			homeVideoViewHolder.title = (TextView) convertView.findViewById(R.id.item_vertical_video_status);
			homeVideoViewHolder.date = (TextView) convertView.findViewById(R.id.item_home_video_date);
			homeVideoViewHolder.nick = (TextView) convertView.findViewById(R.id.item_home_video_nickname_);
			homeVideoViewHolder.price = (TextView) convertView.findViewById(R.id.item_home_video_title);
			convertView.setTag(homeVideoViewHolder);
		} else {
			homeVideoViewHolder = (HomeVideoViewHolder) convertView.getTag();
		}
		if (videos.size() > 0) {
			HomeVideo homeVideo = videos.get(position);
			ImageLoader.getInstance().displayImage(homeVideo.getImg_url(),
					homeVideoViewHolder.cover, MyApplication.getInstance().getDisplayImageOptions());
			homeVideoViewHolder.title.setText(homeVideo.getTitle());
			homeVideoViewHolder.date.setText(DateUtil.parseUTCtoString(homeVideo.getPlay_time()));
			homeVideoViewHolder.nick.setText(homeVideo.getNick());
			// A price of 0 clears the text rather than hiding the view, so a recycled row drops
			// the previous price. Otherwise the text is price / 100.0, a slash, and the valid
			// minutes as formatted by DateUtil.MinutesToHoursOrDays, so a price of 990 starts
			// ￥9.9/.
			if (homeVideo.getPrice() == 0) {
				homeVideoViewHolder.price.setText("");
			} else {
				homeVideoViewHolder.price.setText("￥" + homeVideo.getPrice() / 100.0 + "/"
						+ DateUtil.MinutesToHoursOrDays(homeVideo.getValid_minutes()));
			}
		}
		return convertView;
	}

}
