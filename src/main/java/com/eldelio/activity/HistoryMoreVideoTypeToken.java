/*
 * Holds the List<HomeVideo> type so Gson can parse a follow-up history page; the listener passed
 * in is only stored.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class HistoryMoreVideoTypeToken extends TypeToken<List<HomeVideo>>
{
	HistoryMoreVideoTypeToken(HistoryMoreResponseListener historymoreresponselistener) {
		listener = historymoreresponselistener;
	}

	final HistoryMoreResponseListener listener;
}
