/*
 * Holds a video card's views: permission icon, cover, badge, title, price and play count.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomePageVideoViewHolder {

	public ImageView permissionIcon;
	public ImageView cover;
	public ImageView badge;
	public TextView title;
	public TextView price;
	public TextView playCount;
}
