/*
 * Fills IntegralMallActivity's product types from a JSON array reply, then selects the type at
 * selectedPosition and loads its products. The old type list is replaced, not merged.
 */
package com.eldelio.activity;

import com.android.volley.Response.Listener;
import com.eldelio.model.IntergalProductType;

import java.util.List;

import org.json.JSONArray;

class ProductTypeListener implements Listener<JSONArray> {
    final IntegralMallActivity activity;
    final int selectedPosition;

    ProductTypeListener(IntegralMallActivity activity, int selectedPosition) {
        this.activity = activity;
        this.selectedPosition = selectedPosition;
    }

    public void handleResponse(JSONArray response) {
        // Gson parses the array's text into a typed list through IntegralProductTypeToken; a
        // malformed reply throws out of this method before productTypes is touched.
        List<IntergalProductType> types = activity.gson.fromJson(response.toString(), new IntegralProductTypeToken(this).getType());
        activity.productTypes.clear();

        for (int i = 0; i < types.size(); ++i) {
            activity.productTypes.add(types.get(i));
        }

        activity.typeAdapter.setSelectedPosition(selectedPosition);
        // Gives one grid column per type; for example, 4 types give 4 columns.
        activity.productGrid.setNumColumns(activity.productTypes.size());
        // No type at selectedPosition (e.g. none returned): no products are loaded.
        if (selectedPosition < activity.productTypes.size()) {
            activity.loadProducts(activity.productTypes.get(selectedPosition).getId());
        }
        activity.typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(JSONArray response) {
        handleResponse(response);
    }
}
