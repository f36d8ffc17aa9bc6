/*
 * Provides the List<HomeVideo> type for parsing a first history page with Gson; the listener
 * argument is only stored.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class HistoryVideoTypeToken extends TypeToken<List<HomeVideo>>
{
	HistoryVideoTypeToken(HistoryResponseListener historyresponselistener) {
		listener = historyresponselistener;
	}

	final HistoryResponseListener listener;
}
