/*
 * Caches one HomeVideoAdapter row's cover, date, title, nick and price views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeVideoViewHolder {
	public ImageView cover;
	public TextView date;
	public TextView title;
	public TextView nick;
	public TextView price;
}
