/*
 * Caches the lock badge, cover and three text views of one latest-feed card.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeLatestViewHolder {
	
	public ImageView lockIcon;
	public ImageView cover;
	public TextView title;
	public TextView playCount;
	TextView source;

}
