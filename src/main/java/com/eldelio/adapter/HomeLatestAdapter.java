/*
 * Renders the mixed feed of latest items as two-column cards. Each card has a cover, lock badge,
 * title, a count or description line and a source label. An item's permission value picks the lock
 * badge. Its latest-type value picks which text fields fill the card and which of the two image
 * URL getters loads the cover. Card geometry and source-label styling are set once at inflation
 * and survive recycling through the tagged holder.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.eldelio.model.HomeLatest;
import com.eldelio.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeLatestAdapter extends BaseAdapter {
	
	
	private Context context;
	private List<HomeLatest> latestList = new ArrayList<HomeLatest>();
	private DisplayMetrics displayMetrics;
	
	public HomeLatestAdapter(Context context,List<HomeLatest> latestList) {
		this.context = context;
		this.latestList = latestList;
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return latestList.size();
	}

	@Override
	public Object getItem(int position) {
		return latestList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeLatestViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_home_latest, null);
			holder = new HomeLatestViewHolder();
			holder.lockIcon=(ImageView)convertView.findViewById(R.id.lock_icon);
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			LayoutParams lp = holder.cover.getLayoutParams();
			// Same half-screen card width as the other home adapters; 1080px at density 3 gives a
			// card 507px wide and 262px tall.
			lp.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22,context)) / 2;
			lp.height = lp.width * 180 / 348;
			holder.cover.setLayoutParams(lp);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.playCount = (TextView) convertView.findViewById(R.id.play_count);
			holder.source = (TextView) convertView.findViewById(R.id.source);
			// White text is set only at inflation; binding never changes it.
			holder.source.setTextColor(Color.parseColor("#ffffff"));
			LayoutParams sourceLp = holder.source.getLayoutParams();
			// Matches the cover width so the label spans the whole card.
			sourceLp.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22,context)) / 2;
			holder.source.setLayoutParams(sourceLp);
			convertView.setTag(holder);
		} else {
			holder = (HomeLatestViewHolder) convertView.getTag();
		}
		if (latestList.size() > 0) {
				HomeLatest	homeLatest  =latestList.get(position);
				// Reset first, because a recycled row may have had its badge hidden by an earlier
				// item.
				holder.lockIcon.setVisibility(LinearLayout.VISIBLE);
				// Permission 0, and any value other than 1 or 2, hides the badge; 2 shows the red
				// icon and 1 the blue one.
				if(homeLatest.getPermission()==0){
					holder.lockIcon.setVisibility(LinearLayout.GONE);
				}else if(homeLatest.getPermission()==2){
					holder.lockIcon.setImageResource(R.drawable.lock_icon_red);
				}else if(homeLatest.getPermission()==1){
					holder.lockIcon.setImageResource(R.drawable.lock_icon_blue);
				}else{
					holder.lockIcon.setVisibility(LinearLayout.GONE);
				}
				
				holder.title.setText(homeLatest.getTitle());
				// Types 0 and 2 load the cover from getImg_url, while types 1, 3 and 4 use
				// getImage_url. Types 0 to 2 show the play count with a fixed suffix. Type 3 shows
				// misc_desc in that line, and type 4 shows content.
				switch (homeLatest.getLastestType()) {
				case 0:
					holder.playCount.setText(homeLatest
							.getPlay_num()
							+ "人看过");
					holder.source.setText("来自学妹视频");
					ImageLoader.getInstance().displayImage(
							homeLatest.getImg_url(),
							holder.cover,
							MyApplication.getInstance().getDisplayImageOptions());
					break;
				case 1:
					holder.playCount.setText(homeLatest
							.getPlay_num()
							+ "人看过");
					holder.source.setText("来自学妹音频");
					ImageLoader.getInstance().displayImage(
							homeLatest.getImage_url(),
							holder.cover,
							MyApplication.getInstance().getDisplayImageOptions());
					break;
				case 2:
					holder.playCount.setText(homeLatest
							.getPlay_num()
							+ "人看过");
					holder.source.setText("来自学妹顾问");
					ImageLoader.getInstance().displayImage(
							homeLatest.getImg_url(),
							holder.cover,
							MyApplication.getInstance().getDisplayImageOptions());
					break;
				case 3:
					holder.source.setText("来自学妹拓客");
					holder.playCount.setText(homeLatest.getMisc_desc());
					ImageLoader.getInstance().displayImage(
							homeLatest.getImage_url(),
							holder.cover,
							MyApplication.getInstance().getDisplayImageOptions());
					break;
				case 4:
					holder.source.setText("来自学妹社区");
					holder.playCount.setText(homeLatest.getContent());
					ImageLoader.getInstance().displayImage(
							homeLatest.getImage_url(),
							holder.cover,
							MyApplication.getInstance().getDisplayImageOptions());
					break;
				// Any other type sets no text or image here, so only the title and the lock badge
				// are updated for that row.
				default:
					break;
				}
		}
		return convertView;
	}

}
