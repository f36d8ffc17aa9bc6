/*
 * Caches a toker card's avatar image and title text views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeTokerViewHolder {
	
	public ImageView avatar;
	public TextView title;

}
