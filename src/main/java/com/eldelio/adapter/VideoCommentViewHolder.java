/*
 * Caches one comment row's rounded avatar and its nickname, time and content text views.
 */
package com.eldelio.adapter;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

class VideoCommentViewHolder {
	public RoundedImageView avatar;
	public TextView nickName;
	public TextView time;
	public TextView content;

}
