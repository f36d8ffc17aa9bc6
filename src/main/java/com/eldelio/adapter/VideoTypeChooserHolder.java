/*
 * Holds the name TextView of a sort_name_item row for VideoTypeChooserAdapter.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class VideoTypeChooserHolder {
    public TextView nameView;
}
