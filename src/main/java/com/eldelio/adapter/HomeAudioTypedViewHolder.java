/*
 * Caches one HomeAudioTypedAdapter row's name, permission icon, cover, title and price views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeAudioTypedViewHolder {
	public TextView name;
	public ImageView permissionIcon;
	public ImageView cover;
	public TextView title;
	public TextView price;
}
