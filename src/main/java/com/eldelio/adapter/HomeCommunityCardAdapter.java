/*
 * Shows community items as two-column cards, each with a cover image and a title. The cover size
 * is computed from the screen width when a row is first inflated. Recycled rows reuse both that
 * size and the holder kept in the view's tag. Items without an image URL get a local placeholder
 * instead of a network load.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.HomeCommunity;
import com.eldelio.utils.DpPxUtil;

import java.util.List;

public class HomeCommunityCardAdapter extends BaseAdapter {
	
	private Context context;
	private List<HomeCommunity> communities = null;
	private DisplayMetrics displayMetrics;
	
	public HomeCommunityCardAdapter(Context context, List<HomeCommunity> communities) {
		this.context = context;
		this.communities = communities;
		// Read once; cards keep the size computed from these metrics when they were inflated.
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return communities.size();
	}

	@Override
	public Object getItem(int position) {
		return communities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeCommunityCardViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_home_community, null);
			holder = new HomeCommunityCardViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			LayoutParams lp = holder.cover.getLayoutParams();
			// Half of the screen width after 22dp of margins; for example, 1080px at density 3
			// gives (1080 - 66) / 2 = 507px.
			lp.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22,context)) / 2;
			// Keeps a 348:180 aspect using integer division, so a 507px width gives 507 * 180 /
			// 348 = 262px of height.
			lp.height = lp.width * 180 / 348;
			holder.cover.setLayoutParams(lp);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (HomeCommunityCardViewHolder) convertView.getTag();
		}
		if (communities.size() > 0) {
			HomeCommunity community = communities.get(position);
			// TextUtils.isEmpty treats both null and an empty string as missing.
			if (TextUtils.isEmpty(community.getImage_url())) {
				// a load still pending for the row's earlier item would cover the placeholder
				ImageLoader.getInstance().cancelDisplayTask(holder.cover);
				holder.cover.setImageResource(R.drawable.water_bg);
			} else {
				ImageLoader.getInstance().displayImage(community.getImage_url(), holder.cover, MyApplication.getInstance().getDisplayImageOptions());
			}
			holder.title.setText(community.getTitle());
		}
		return convertView;
	}
}
