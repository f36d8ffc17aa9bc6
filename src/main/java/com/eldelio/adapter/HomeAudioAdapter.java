/*
 * Binds a list of HomeAudio items to rows of item_home_audio. Each row's views are kept in a
 * HomeAudioViewHolder set as the view's tag, so recycled rows skip the lookups. A new row gets its
 * cover sized from the screen width once. Every bind then sets the price, name, permission icon
 * and title, and loads the cover image with the shared ImageLoader options.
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
import com.eldelio.model.HomeAudio;
import com.eldelio.utils.DpPxUtil;

import java.util.List;

public class HomeAudioAdapter extends BaseAdapter {
	private List<HomeAudio> audios;
	private DisplayMetrics displayMetrics;
	Context context;

	public HomeAudioAdapter(Context context, List<HomeAudio> audios) {
		this.context = context;
		this.audios = audios;
		// Screen metrics are read once here; the cover sizes in getView come from widthPixels.
		displayMetrics = this.context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return audios.size();
	}

	@Override
	public Object getItem(int arg0) {
		return audios.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeAudioViewHolder homeAudioViewHolder = null;
		if (convertView == null) {
			homeAudioViewHolder = new HomeAudioViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_audio, null);
			homeAudioViewHolder.cover = (ImageView) convertView.findViewById(R.id.item_homeaudio_imageview_cover);
			ViewGroup.LayoutParams layoutParams = homeAudioViewHolder.cover.getLayoutParams();
			// The cover takes two fifths of the screen width less 20dp and keeps a 348:180 ratio.
			// If dp2px returns 60 on a 1080-pixel screen, width = (1080 - 60) * 2 / 5 = 408 and
			// height = 408 * 180 / 348 = 211 after integer truncation.
			layoutParams.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(20, context)) * 2 / 5;
			layoutParams.height = layoutParams.width * 180 / 348;
			homeAudioViewHolder.cover.setLayoutParams(layoutParams);
			homeAudioViewHolder.title = (TextView) convertView.findViewById(R.id.item_homeaudio_textview_title);
			homeAudioViewHolder.permissionIcon = (ImageView) convertView.findViewById(R.id.item_homeaudio_permissionicon);
			homeAudioViewHolder.name = (TextView) convertView.findViewById(R.id.item_homeaudio_textview_name);
			homeAudioViewHolder.price = (TextView) convertView.findViewById(R.id.item_homeaudio_textview_price);
			convertView.setTag(homeAudioViewHolder);
		} else {
			homeAudioViewHolder = (HomeAudioViewHolder) convertView.getTag();
		}
		if (audios.size() > 0) {
			
			HomeAudio homeAudio = audios.get(position);
			// Only permission 3 shows a price, computed as price / 100.0: a price of 1250 reads
			// ￥12.5元 and 1200 reads ￥12.0元. Other values hide the price view, so a recycled row
			// never keeps the last item's price.
			if (homeAudio.getPermission() == 3) {
				homeAudioViewHolder.price.setText("￥" + homeAudio.getPrice() / 100.0 + "元");
				homeAudioViewHolder.price.setVisibility(View.VISIBLE);
			}else {
				homeAudioViewHolder.price.setVisibility(View.GONE);
			}
			homeAudioViewHolder.name.setText(homeAudio.getName());
			// The icon is made visible first because a recycled row may have hidden it. Permission
			// 1 shows the friend icon and 2 the membership icon; 0, 3 and any other value hide it.
			homeAudioViewHolder.permissionIcon.setVisibility(View.VISIBLE);
			if (homeAudio.getPermission() == 0) {
				homeAudioViewHolder.permissionIcon.setVisibility(View.GONE);
			}else if (homeAudio.getPermission() == 1) {
				homeAudioViewHolder.permissionIcon.setImageResource(R.drawable.common_friend);
			}else if (homeAudio.getPermission() == 2) {
				homeAudioViewHolder.permissionIcon.setImageResource(R.drawable.common_membership);
			}else {
				homeAudioViewHolder.permissionIcon.setVisibility(View.GONE);
			}
			homeAudioViewHolder.title.setText(homeAudio.getTitle());
			ImageLoader.getInstance().displayImage(homeAudio.getImg_url(), homeAudioViewHolder.cover,
					MyApplication.getInstance().getDisplayImageOptions());
		}
		return convertView;
	}

}
