/*
 * Lists titles as full-width banner rows, each with an image and a name. Only the banner height is
 * computed, once per inflated row, from the screen width. Recycled rows keep that height and their
 * holder from the view's tag. Rows with no image URL show a local placeholder instead of a network
 * load.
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
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreTitleBannerAdapter extends BaseAdapter {
	
	private Context context;
	private List<MoreTitle> titles = new ArrayList<MoreTitle>();
	private DisplayMetrics displayMetrics;
	
	public MoreTitleBannerAdapter(Context context, List<MoreTitle> titles) {
		this.context = context;
		this.titles = titles;
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreTitleBannerViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_more_title_2, null);
			holder = new MoreTitleBannerViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			LayoutParams lp = holder.image.getLayoutParams();
			// Width minus 22dp, scaled by 180/696. At 1080px and density 3 this gives (1080 - 66)
			// * 180 / 696 = 262px, the same height as the half-width cards in the home adapters.
			lp.height = (displayMetrics.widthPixels - DpPxUtil.dp2px(22,context)) * 180 / 696;
			holder.image.setLayoutParams(lp);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (MoreTitleBannerViewHolder) convertView.getTag();
		}
		if (titles.size() > 0) {
			MoreTitle title = titles.get(position);
			// Null and empty URLs both take the placeholder branch.
			if (TextUtils.isEmpty(title.getImage_url())) {
				// a load still pending for the row's earlier item would cover the placeholder
				ImageLoader.getInstance().cancelDisplayTask(holder.image);
				holder.image.setImageResource(R.drawable.water_bg);
			} else {
				ImageLoader.getInstance().displayImage(title.getImage_url(), holder.image, MyApplication.getInstance().getDisplayImageOptions());
			}
			holder.name.setText(title.getName());
		}
		return convertView;
	}
}
