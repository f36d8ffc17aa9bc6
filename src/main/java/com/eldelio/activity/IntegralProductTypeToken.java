/*
 * Subclassing TypeToken captures List<IntergalProductType>, so getType() gives Gson the element
 * type it needs to build the list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.IntergalProductType;

import java.util.List;

class IntegralProductTypeToken extends TypeToken<List<IntergalProductType>> {
    final ProductTypeListener owner;

    IntegralProductTypeToken(ProductTypeListener owner) {
        this.owner = owner;
    }
}
