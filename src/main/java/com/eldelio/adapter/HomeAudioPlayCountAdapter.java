/*
 * Shows HomeAudio items in item_home_audio_playcount rows, each with a cover image, permission
 * icon, title and play count line. Views are cached in a HomeAudioPlayCountHolder tag on each row.
 * Covers are sized to about half the screen width once per inflated row, and each bind reloads the
 * image through the shared ImageLoader options.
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

import java.util.ArrayList;
import java.util.List;

public class HomeAudioPlayCountAdapter extends BaseAdapter {
	/**
	 * This initial list is replaced by the constructor argument.
	 */
	private List<HomeAudio> audios = new ArrayList<HomeAudio>();
	private DisplayMetrics displayMetrics;
	private Context context;

	public HomeAudioPlayCountAdapter(Context context, List<HomeAudio> audios) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeAudioPlayCountHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_audio_playcount, null);
			holder = new HomeAudioPlayCountHolder();
			// permissionView takes the view with id item_home_video_imageview_cover and coverView
			// takes item_home_video_imageview_icon; binding below follows these fields, not the id
			// names.
			holder.permissionView = (ImageView) convertView.findViewById(R.id.item_home_video_imageview_cover);
			holder.coverView = (ImageView) convertView.findViewById(R.id.item_home_video_imageview_icon);
			ViewGroup.LayoutParams coverLayoutParams = holder.coverView.getLayoutParams();
			// The cover is half the screen width less 22dp, at a 348:180 ratio. If dp2px returns
			// 66 on a 1080-pixel screen, width = (1080 - 66) / 2 = 507 and height = 507 * 180 /
			// 348 = 262 after truncation.
			coverLayoutParams.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(22, context)) / 2;
			coverLayoutParams.height = coverLayoutParams.width * 180 / 348;
			holder.coverView.setLayoutParams(coverLayoutParams);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.item_home_video_imageview_badge);
			holder.statusView = (TextView) convertView.findViewById(R.id.item_vertical_video_status);
			holder.playCountView = (TextView) convertView.findViewById(R.id.item_home_video_price);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_home_video_title);
			convertView.setTag(holder);
		} else {
			holder = (HomeAudioPlayCountHolder) convertView.getTag();
		}
		if (audios.size() > 0) {
			HomeAudio homeAudio = audios.get(position);
			ImageLoader.getInstance().displayImage(homeAudio.getImg_url(),
					holder.coverView, MyApplication.getInstance().getDisplayImageOptions());
			// The icon is reset to visible for recycled rows. Permission 2 shows the membership
			// icon and 1 the friend icon; 0 or any other value hides it.
			holder.permissionView.setVisibility(View.VISIBLE);
			if (homeAudio.getPermission() == 0) {
				holder.permissionView.setVisibility(View.GONE);
			} else if (homeAudio.getPermission() == 2) {
				holder.permissionView.setImageResource(R.drawable.common_membership);
			} else if (homeAudio.getPermission() == 1) {
				holder.permissionView.setImageResource(R.drawable.common_friend);
			} else {
				holder.permissionView.setVisibility(View.GONE);
			}
			// The item's title goes into statusView, and playCountView shows the play count
			// followed by 人听过, for example 1500人听过.
			holder.statusView.setText(homeAudio.getTitle());
			holder.playCountView.setText(homeAudio.getPlay_num() + "人听过");

		}
		return convertView;
	}

}
