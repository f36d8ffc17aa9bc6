/*
 * Handles a tap on a product type: it highlights the type, selects it in the activity, loads that
 * type's products and redraws the type list.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class ProductTypeClickListener implements AdapterView.OnItemClickListener {
    final IntegralMallActivity activity;

    ProductTypeClickListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.typeAdapter.setSelectedPosition(position);
        this.activity.selectType(position);
        this.activity.loadProducts(this.activity.productTypes.get(position).getId());
        // Notified last, so the redraw picks up the new selected position.
        this.activity.typeAdapter.notifyDataSetChanged();
    }
}
