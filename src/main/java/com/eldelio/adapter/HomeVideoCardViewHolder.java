/*
 * Holds the child views of one video card row so they are looked up only once.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeVideoCardViewHolder {

	public ImageView lockIcon;
	public ImageView cover;
	public TextView duration;
	public TextView title;
	public TextView playCount;
	public TextView price;

}
