/*
 * Caches the title TextView of one MoreTitleTabAdapter row.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class MoreTitleTabViewHolder {
	public TextView title;
}
