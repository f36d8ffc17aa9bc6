/*
 * Fills the mall's product list from a JSON array response. Gson turns the array's text into typed
 * items, using the type from IntegralProductDataToken. The items replace the activity's products,
 * and then the adapter is told to redraw.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.IntergalProductData;

import java.util.List;

import org.json.JSONArray;

class IntegralProductListener implements Response.Listener {
    final IntegralMallActivity activity;

    IntegralProductListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    public void onProductsLoaded(JSONArray response) {
        List<IntergalProductData> results = activity.gson.fromJson(response.toString(), new IntegralProductDataToken(this).getType());

        // The list is emptied and refilled in place rather than replaced, so anything holding this
        // same list object sees the new items. An empty array leaves it empty.
        activity.products.clear();
        for (int i = 0; i < results.size(); i++) {
            activity.products.add(results.get(i));
        }

        activity.productListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        onProductsLoaded((JSONArray) response);
    }
}
