/*
 * Reads the update-check XML that Volley delivers as an XmlPullParser and collects the text of its
 * version, name and url elements into a map. It then compares the version number with the
 * installed app's version code. A higher number hands the map to AppUpdater to start the update
 * flow; an equal or lower one shows a short already-latest toast. Parse and read errors are only
 * printed.
 */
package com.eldelio.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.eldelio.update.AppUpdater;
import com.eldelio.utils.T;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class VersionXmlListener implements Response.Listener<Object> {
    final AboutActivity activity;

    VersionXmlListener(AboutActivity activity) {
        this.activity = activity;
    }

    public void parseVersionXml(XmlPullParser xml) {
        try {
            int event = xml.getEventType();
            String tagName;
            // Keys are the tag names themselves. A tag met twice keeps its last text, and only the
            // name is checked, so matching elements at any depth count.
            HashMap<String, String> result = new HashMap<>();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        tagName = xml.getName();
                        if ("version".equals(tagName)) {
                            //得到版本号的标签
                            String versionCode = xml.nextText();
                            result.put("version", versionCode);
                        } else if ("name".equals(tagName)) {
                            String appName = xml.nextText();
                            result.put("name", appName);
                        } else if ("url".equals(tagName)) {
                            String apkURL = xml.nextText();
                            result.put("url", apkURL);
                        }
                        break;
                    default:
                        break;
                }
                // nextText leaves the parser on the element's END_TAG, so this next() moves past
                // it and no following sibling is skipped.
                event = xml.next();
            }
            int localCode = AppUpdater.getVersionCode(activity);
            // The version text must be a whole number comparable with the installed version code.
            // A missing tag or text like "1.2" throws NumberFormatException, caught below like a
            // parse error: no update is offered.
            int newCode = Integer.valueOf(result.get("version"));
            // Example: a file version of 12 against an installed 11 starts the update, while 11
            // against 11 or 10 shows the toast.
            if (newCode > localCode) {
                AppUpdater updater = new AppUpdater(activity, result);
                updater.checkUpdate();
            } else {
                T.show(activity, "已经是最新版本", Toast.LENGTH_SHORT);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The listener is typed on Object, so the response is cast to the parser the request
        // delivers.
        parseVersionXml((XmlPullParser) response);
    }
}
