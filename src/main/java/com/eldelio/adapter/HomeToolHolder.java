/*
 * Child views of one course_list_item row, kept in the row's tag by HomeToolAdapter.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeToolHolder {
    public ImageView coverView;
    public ImageView permissionView;
    public TextView titleView;
    public TextView durationView;
}
