/*
 * Volley success callback that walks an XML pull parser over an update document. It collects the
 * text of any version, name and url start tags into a map. After the whole document is read, it
 * hands the map to an AppUpdater and calls checkUpdate. A parse or I/O error prints its stack
 * trace, and then no updater is built.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.update.AppUpdater;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class MainUpdateListener implements Response.Listener {

    final MainActivity activity;

    MainUpdateListener(MainActivity _activity) {
        activity = _activity;
    }

    public void parseUpdateXml(XmlPullParser parser) {
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("version".equals(name)) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag. A repeated tag overwrites the earlier value.
                            hashMap.put("version", parser.nextText());
                        } else if ("name".equals(name)) {
                            hashMap.put("name", parser.nextText());
                        } else if ("url".equals(name)) {
                            hashMap.put("url", parser.nextText());
                        }
                        break;
                }
                // Advancing at the end of the loop also steps past the end tag that nextText
                // leaves behind.
                eventType = parser.next();
            }
            // Any tag not found in the document stays absent from the map.
            AppUpdater updater = new AppUpdater(activity, hashMap);
            updater.checkUpdate();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // A version text that is no whole number, or no version tag: no update is offered.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        parseUpdateXml((XmlPullParser) response);
    }
}
