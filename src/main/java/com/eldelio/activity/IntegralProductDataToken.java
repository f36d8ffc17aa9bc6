/*
 * Subclassing TypeToken fixes the generic argument, so getType() returns List<IntergalProductData>
 * for Gson at runtime.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.IntergalProductData;

import java.util.List;

class IntegralProductDataToken extends TypeToken<List<IntergalProductData>> {
    final IntegralProductListener listener;

    IntegralProductDataToken(IntegralProductListener listener) {
        this.listener = listener;
    }
}
