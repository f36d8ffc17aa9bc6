/*
 * Caches one HomeCommunityAdapter row's title and cover views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeCommunityViewHolder {
	public TextView title;
	public ImageView cover;
}
