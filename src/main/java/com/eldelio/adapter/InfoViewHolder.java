/*
 * Caches one InfoAdapter row's title, message and data text views.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class InfoViewHolder {
	public TextView title;
	public TextView message;
	public TextView data;
}
