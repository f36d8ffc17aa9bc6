package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one order row, cached in the row's tag.
 */
class OrdersHolder {

	TextView statusView;
	TextView orderNumberView;
	TextView priceView;
	TextView timeLabelView;
	TextView titleView;
	TextView teacherLabelView;
	TextView playTimeView;
	ImageView coverView;
}
