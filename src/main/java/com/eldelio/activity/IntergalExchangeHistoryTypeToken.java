/*
 * Gson TypeToken subclass that captures List<IntergalProductExchangeHistory>, so the history
 * listener can ask Gson for a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.IntergalProductExchangeHistory;

import java.util.List;

class IntergalExchangeHistoryTypeToken extends TypeToken<List<IntergalProductExchangeHistory>> {

    final IntergalExchangeHistoryListener listener;

    IntergalExchangeHistoryTypeToken(IntergalExchangeHistoryListener _listener) {
        listener = _listener;
    }

}
