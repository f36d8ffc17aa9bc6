/*
 * Caches the cover, the title and the four price views of one product row for reuse through the
 * view's tag.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IntergalProductViewHolder {

	ImageView cover;
	TextView title;
	TextView pointsValue;
	TextView pointsLabel;
	TextView coinsValue;
	TextView coinsLabel;
}
