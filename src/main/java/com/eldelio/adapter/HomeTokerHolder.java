/*
 * Child views of one course_list_item row, kept in the row's tag by HomeTokerAdapter.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeTokerHolder {
    public ImageView coverView;
    public ImageView permissionView;
    public TextView titleView;
    public TextView readCountView;
}
