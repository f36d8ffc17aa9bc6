/*
 * Caches a community card's cover image and title text views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeCommunityCardViewHolder {
	
	public ImageView cover;
	public TextView title;

}
