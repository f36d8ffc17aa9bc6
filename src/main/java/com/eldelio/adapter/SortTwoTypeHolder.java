/*
 * Holds the name TextView of a sort_second_item row for SortTwoTypeAdapter.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class SortTwoTypeHolder {
    public TextView nameView;
}
