package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one audio play-count cell, cached in the row's tag.
 */
class HomeAudioPlayCountHolder {
    public ImageView coverView;
    public TextView titleView;
    public TextView playCountView;
    public ImageView badgeView;
    public ImageView permissionView;
    public TextView statusView;
}
