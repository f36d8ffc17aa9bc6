/*
 * Gson TypeToken subclass that captures List<IntergalProductExchangeDetail>, so the detail
 * listener can ask Gson for a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.IntergalProductExchangeDetail;

import java.util.List;

class IntergalExchangeDetailTypeToken extends TypeToken<List<IntergalProductExchangeDetail>> {

    final IntergalExchangeDetailListener listener;

    IntergalExchangeDetailTypeToken(IntergalExchangeDetailListener _listener) {
        listener = _listener;
    }

}
