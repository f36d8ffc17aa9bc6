/*
 * Caches the child views of one exchange history row; it is filled once per inflated view and
 * reused through the view's tag.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IntergalExchangeHistoryViewHolder {

	ImageView cover;
	TextView title;
	TextView code;
	TextView pointsValue;
	TextView pointsLabel;
	TextView coinsValue;
	TextView coinsLabel;
	TextView plusSign;
	TextView statusText;
}
