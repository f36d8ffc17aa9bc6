/*
 * Binds HomeAudio items to item_home_audio rows, routing inflation, holder lookup and binding
 * through a switch on the view type. getItemViewType always returns 0 and getViewTypeCount reports
 * one type, so every row takes case 0. That case sizes the cover from the screen width and then
 * sets price, name, permission icon and title, and loads the cover image with the shared
 * ImageLoader options.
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

public class HomeAudioTypedAdapter extends BaseAdapter {
	private List<HomeAudio> audios;
	private DisplayMetrics displayMetrics;
	Context context;

	public HomeAudioTypedAdapter(Context context, List<HomeAudio> audios) {
		this.context = context;
		this.audios = audios;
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
		return arg0;
	}

	/**
	 * Every position maps to type 0, the only case that the switches in getView handle.
	 */
	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Must stay greater than every value getItemViewType returns. A new type also needs its own
	 * case in all three switches in getView, or the holder stays null when binding.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeAudioTypedViewHolder homeContentViewHolder = null;
		// Computed once and reused for inflation, tag lookup and binding, so the three switches
		// agree.
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = LayoutInflater.from(context).inflate(R.layout.item_home_audio, null);
				homeContentViewHolder = new HomeAudioTypedViewHolder();
				homeContentViewHolder.cover = (ImageView) convertView.findViewById(R.id.item_homeaudio_imageview_cover);
				ViewGroup.LayoutParams layoutParams = homeContentViewHolder.cover.getLayoutParams();
				// The cover is two fifths of the screen width less 20dp, at a 348:180 ratio. With
				// dp2px returning 60 on a 1080-pixel screen, the cover is 408 by 211.
				layoutParams.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(20, context)) * 2 / 5;
				layoutParams.height = layoutParams.width * 180 / 348;
				homeContentViewHolder.cover.setLayoutParams(layoutParams);
				homeContentViewHolder.title = (TextView) convertView.findViewById(R.id.item_homeaudio_textview_title);
				homeContentViewHolder.permissionIcon = (ImageView) convertView.findViewById(R.id.item_homeaudio_permissionicon);
				homeContentViewHolder.name = (TextView) convertView.findViewById(R.id.item_homeaudio_textview_name);
				homeContentViewHolder.price = (TextView) convertView.findViewById(R.id.item_homeaudio_textview_price);
				convertView.setTag(homeContentViewHolder);
				break;
			}
		} else {
			switch (type) {
			case 0:
				homeContentViewHolder = (HomeAudioTypedViewHolder) convertView.getTag();
				break;
			}
		}
		switch (type) {
		case 0:
			if (audios.size() > 0) {
				HomeAudio homeAudio = audios.get(position);
				// Only permission 3 shows the price, computed as price / 100.0, so 990 reads
				// ￥9.9元. Other values hide the price view, so recycled rows lose old prices.
				if (homeAudio.getPermission() == 3) {
					homeContentViewHolder.price.setText("￥" + homeAudio.getPrice() / 100.0 + "元");
					homeContentViewHolder.price.setVisibility(View.VISIBLE);
				}else {
					homeContentViewHolder.price.setVisibility(View.GONE);
				}
				homeContentViewHolder.name.setText(homeAudio.getName());
				// The icon is visible by default for recycled rows. Permissions 1 and 2 pick the
				// friend and membership icons; 0, 3 and other values hide it.
				homeContentViewHolder.permissionIcon.setVisibility(View.VISIBLE);
				if (homeAudio.getPermission() == 0) {
					homeContentViewHolder.permissionIcon.setVisibility(View.GONE);
				}else if (homeAudio.getPermission() == 1) {
					homeContentViewHolder.permissionIcon.setImageResource(R.drawable.common_friend);
				}else if (homeAudio.getPermission() == 2) {
					homeContentViewHolder.permissionIcon.setImageResource(R.drawable.common_membership);
				}else {
					homeContentViewHolder.permissionIcon.setVisibility(View.GONE);
				}
				homeContentViewHolder.title.setText(homeAudio.getTitle());
				ImageLoader.getInstance().displayImage(homeAudio.getImg_url(), homeContentViewHolder.cover,
						MyApplication.getInstance().getDisplayImageOptions());
			}
			break;
		}
		return convertView;
	}

}
