/*
 * Gives Gson the List<MoreTitle> type needed to parse the title array; the constructor only keeps
 * the calling listener.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

class TitleListTypeToken extends TypeToken<List<MoreTitle>>
{
    TitleListTypeToken(AudioTitleResponseListener listener)
    {
        this.listener = listener;
    }

    final AudioTitleResponseListener listener;
}
