/*
 * Shows toker items as two-column cards of avatar image and title. The avatar size is fixed from
 * the screen width at inflation. Recycled rows reuse that size and the holder through the view's
 * tag. Items with no image URL show a local placeholder instead of a network load.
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
import com.eldelio.model.HomeToker;
import com.eldelio.utils.DpPxUtil;

import java.util.List;

public class HomeTokerCardAdapter extends BaseAdapter {
	
	
	private Context context;
	private List<HomeToker> tokers = null;
	private DisplayMetrics displayMetrics;
	
	public HomeTokerCardAdapter(Context context, List<HomeToker> tokers) {
		this.context = context;
		this.tokers = tokers;
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return tokers.size();
	}

	@Override
	public Object getItem(int position) {
		return tokers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HomeTokerViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_home_toker, null);
			holder = new HomeTokerViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			LayoutParams lp = holder.avatar.getLayoutParams();
			// Computed as (screen width - 22dp) / 2; for example, 1080px at density 3 gives (1080
			// - 66) / 2 = 507px.
			lp.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22,context)) / 2;
			// Keeps a 348:180 aspect by integer division: 507 * 180 / 348 = 262px.
			lp.height = lp.width * 180 / 348;
			holder.avatar.setLayoutParams(lp);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (HomeTokerViewHolder) convertView.getTag();
		}
		if (tokers.size() > 0) {
			HomeToker homeToker = tokers.get(position);
			// Null and empty URLs both count as missing and take the placeholder branch.
			if (TextUtils.isEmpty(homeToker.getImage_url())) {
				// a load still pending for the row's earlier item would cover the placeholder
				ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
				holder.avatar.setImageResource(R.drawable.water_bg);
			} else {
				ImageLoader.getInstance().displayImage(homeToker.getImage_url(), holder.avatar, MyApplication.getInstance().getDisplayImageOptions());
			}
			holder.title.setText(homeToker.getTitle());
		}
		return convertView;
	}

}
