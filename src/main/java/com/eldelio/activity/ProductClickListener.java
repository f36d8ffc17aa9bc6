/*
 * Opens IntergralExchangeNowActivity for a tapped product, passing its id and pay type as extras.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.IntergalProductData;

class ProductClickListener implements AdapterView.OnItemClickListener {
    final IntegralMallActivity activity;

    ProductClickListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, IntergralExchangeNowActivity.class);
        // The tap position indexes activity.products directly, so that list must stay in the same
        // order as the items the view shows.
        intent.putExtra("intergal_product_id", ((IntergalProductData) this.activity.products.get(position)).getId());
        intent.putExtra("intergal_product_pay_type", ((IntergalProductData) this.activity.products.get(position)).getPay_type());
        this.activity.startActivity(intent);
    }
}
