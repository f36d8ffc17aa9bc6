/*
 * Turns a tap on an order row into a video permission check for that order's first product, using
 * the product's work id as the video id.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeVideo;
import com.eldelio.model.OrderProduct;
import com.eldelio.model.ShowOrders;
import com.eldelio.utils.MethodPermissionUtils;

class ShowOrdersItemClickListener implements AdapterView.OnItemClickListener {

    final ShowOrdersActivity activity;

    ShowOrdersItemClickListener(ShowOrdersActivity act) {
        activity = act;
    }

    /**
     * Opens the first product of the tapped order as a video; products with op_type 6 and orders
     * with no products do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        HomeVideo video = new HomeVideo();
        // The row position indexes activity.orders directly, so the list and its rows must stay
        // aligned.
        ShowOrders order = (ShowOrders) activity.orders.get(i);

        // Only the first product is considered.
        if (order.getOrder_product().size() > 0
                && ((OrderProduct) order.getOrder_product().get(0)).getOp_type() != 6) {
            // The size check above guards every get(0) in this block.
            video.setImg_url(((OrderProduct) order.getOrder_product().get(0)).getInfo().getImage_url());
            video.setTitle(((OrderProduct) order.getOrder_product().get(0)).getInfo().getTitle());
            video.setTeachers(((OrderProduct) order.getOrder_product().get(0)).getInfo().getTeacher());
            video.setPlay_url(((OrderProduct) order.getOrder_product().get(0)).getInfo().getPlay_time());
            video.setId(((OrderProduct) order.getOrder_product().get(0)).getWork_id());
            video.setDesc("");

            // Opening is left to JudgeVideosPermission, which receives the work id and the
            // activity's Gson.
            MethodPermissionUtils.JudgeVideosPermission(activity, video.getId(), activity.gson);

        }
    }
}
