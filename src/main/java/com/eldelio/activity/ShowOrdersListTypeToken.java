/*
 * Captures List<ShowOrders> as a generic type so that Gson can parse the orders reply into a typed
 * list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.ShowOrders;

import java.util.List;

class ShowOrdersListTypeToken extends TypeToken<List<ShowOrders>> {

    final ShowOrdersResponseListener listener;

    ShowOrdersListTypeToken(ShowOrdersResponseListener listener) {
        super();
        this.listener = listener;
    }
}
