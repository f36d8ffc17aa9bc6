/*
 * Child views of one course_list_item row, looked up once by DatasAdapter and kept in the row's
 * tag.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DatasHolder {
    public ImageView coverView;
    public ImageView permissionView;
    public TextView titleView;
    public TextView readCountView;
    public TextView priceView;
}
