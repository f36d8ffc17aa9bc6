/*
 * Lists video comments as rows of rounded avatar, nickname, time and text. Recycled rows are
 * reused through the holder kept in each view's tag. Avatars load asynchronously with the app-wide
 * ImageLoader options.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.VideoComment;
import com.eldelio.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Replaced by the constructor argument; from then on the adapter reads the caller's list
	 * directly.
	 */
	private List<VideoComment> comments = new ArrayList<VideoComment>();
	private DisplayMetrics displayMetrics;

	public VideoCommentAdapter(Context context, List<VideoComment> comments) {
		this.context = context;
		this.comments= comments;
		displayMetrics =  context.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoCommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_video_comment, null);
			holder = new VideoCommentViewHolder();
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
			holder.nickName = (TextView) convertView.findViewById(R.id.nickname);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);

		} else {
			holder = (VideoCommentViewHolder) convertView.getTag();
		}
		// Every field is rewritten on each bind, so nothing from a recycled row's previous comment
		// remains.
		VideoComment comment = comments.get(position);
		ImageLoader.getInstance().displayImage(comment.getLogo_url(), holder.avatar, MyApplication.getInstance().getDisplayImageOptions());
		holder.nickName.setText(comment.getNick());
		// DateUtil.parseUTCtoString turns create_time into display text.
		holder.time.setText(DateUtil.parseUTCtoString(comment.getCreate_time()));
		holder.content.setText(comment.getContent());
		return convertView;
	}

}
