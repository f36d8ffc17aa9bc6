/*
 * Subclassing TypeToken captures List<HomeAudio> as a runtime type, so Gson builds HomeAudio
 * elements; the listener argument is only stored.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeAudio;

import java.util.List;

class AudioListTypeToken extends TypeToken<List<HomeAudio>>
{
    AudioListTypeToken(AudioListResponseListener audiolistresponselistener)
    {
        listener = audiolistresponselistener;
    }

    final AudioListResponseListener listener;
}
