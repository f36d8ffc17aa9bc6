/*
 * Receives the orders array, parses it with Gson into ShowOrders objects, and fills
 * activity.orders for the adapter.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.umeng.socialize.utils.Log;
import com.eldelio.model.ShowOrders;
import com.eldelio.utils.T;

import java.util.List;

import org.json.JSONArray;

/**
 *         订单数据请求回调
 */
class ShowOrdersResponseListener implements Response.Listener<JSONArray> {

    final ShowOrdersActivity activity;

    ShowOrdersResponseListener(ShowOrdersActivity act) {
        activity = act;
    }

    /**
     * Replaces orders with the parsed array; parse errors are logged through the Umeng log class
     * and shown to the user.
     */
    public void handleOrdersResponse(JSONArray response) {

        try {

            // Because the list is cleared before parsing, a failed parse leaves it empty. The
            // adapter is notified on both paths, so the screen then shows that empty list rather
            // than stale rows.
            activity.orders.clear();

            List<ShowOrders> data = activity.gson.fromJson(response.toString(), new ShowOrdersListTypeToken(ShowOrdersResponseListener.this).getType());
            // An empty array gives an empty list.
            for (int i = 0; i < data.size(); i++) {
                activity.orders.add(data.get(i));
            }

            activity.ordersAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Log.e("error", "json解析异常" + e.toString());
            activity.ordersAdapter.notifyDataSetChanged();
            T.showShort(activity, "订单数据解析失败");
        }

    }

    @Override
    public void onResponse(JSONArray response) {
        handleOrdersResponse(response);
    }
}
