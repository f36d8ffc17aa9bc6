package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the course_list_item_2 child views used by HomeVideoCourseAdapter rows.
 */
class HomeVideoHolder {
    public ImageView coverView;
    public ImageView permissionView;
    public TextView titleView;
    public TextView durationView;
    public TextView priceView;
    public TextView playCountView;
}
