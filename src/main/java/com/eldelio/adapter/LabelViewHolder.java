/*
 * Holds a single TextView, label, for a list row.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class LabelViewHolder {
	public TextView label;
}
