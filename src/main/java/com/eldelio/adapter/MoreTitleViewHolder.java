/*
 * Caches the title TextView of one MoreTitleAdapter row.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class MoreTitleViewHolder {
	public TextView title;
}
