package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Field bag for a video row: icon, title, price, badge, cover and status views.
 */
class VideoItemHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView priceView;
    public ImageView badgeView;
    public ImageView coverView;
    public TextView statusView;
}
