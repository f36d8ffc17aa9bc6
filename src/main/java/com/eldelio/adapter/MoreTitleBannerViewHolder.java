/*
 * Caches a banner row's image and name text views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MoreTitleBannerViewHolder {
	
	public ImageView image;
	public TextView name;

}
