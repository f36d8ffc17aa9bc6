/*
 * Fills item_home_community rows from HomeCommunity items, each with a cover image and a title,
 * and caches both views in a HomeCommunityViewHolder tag. The cover is sized once per inflated row
 * to half the screen width. The image loads through the shared ImageLoader display options.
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
import com.eldelio.model.HomeCommunity;

import java.util.List;

public class HomeCommunityAdapter extends BaseAdapter {
	private List<HomeCommunity> communities;
	private DisplayMetrics displayMetrics;
	Context context;

	public HomeCommunityAdapter(Context context, List<HomeCommunity> communities) {
		this.context = context;
		this.communities = communities;
		displayMetrics = this.context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return communities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return communities.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeCommunityViewHolder homeCommunityViewHolder = null;
		if (convertView == null) {
			homeCommunityViewHolder = new HomeCommunityViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_community, null);
			homeCommunityViewHolder.cover = (ImageView) convertView.findViewById(R.id.item_home_community_cover);
			homeCommunityViewHolder.title = (TextView) convertView.findViewById(R.id.item_home_community_title);
			ViewGroup.LayoutParams layoutParams = homeCommunityViewHolder.cover.getLayoutParams();
			// The cover is half the screen width at a 348:180 ratio: on a 1080-pixel screen it is
			// 540 wide and 540 * 180 / 348 = 279 high after truncation.
			layoutParams.width = displayMetrics.widthPixels / 2;
			layoutParams.height = layoutParams.width * 180 / 348;
			homeCommunityViewHolder.cover.setLayoutParams(layoutParams);
			convertView.setTag(homeCommunityViewHolder);
		} else {
			homeCommunityViewHolder = (HomeCommunityViewHolder) convertView.getTag();
		}
		if (communities.size() > 0) {
			// The image reloads on every bind, and resetViewBeforeLoading in the shared options
			// clears any picture left from the row's previous item.
			ImageLoader.getInstance().displayImage(communities.get(position).getImage_url(), homeCommunityViewHolder.cover,
					MyApplication.getInstance().getDisplayImageOptions());
			homeCommunityViewHolder.title.setText(communities.get(position).getTitle());
		}
		return convertView;
	}

}
