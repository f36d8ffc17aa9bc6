/*
 * Tap handler for JupshInfoListActivity's push info list. It reads the tapped item's type, id and
 * url from activity.infoList and compares the type with the activity's type constants. Play and
 * video items start the same GET, whose JupshInfoVideoListener opens McPlayNewActivity; url items
 * open WebViewSearchActivity.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

/**
 * Opens a tapped push info item according to its type; typeMessage and typeIgnored items do
 * nothing.
 */
class JupshInfoItemClickListener implements AdapterView.OnItemClickListener {

    final JupshInfoListActivity activity;

    JupshInfoItemClickListener(JupshInfoListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes infoList directly, so the list must hold the rows in the order the
        // adapter shows them.
        int type = Integer.valueOf(activity.infoList.get(position).getType());
        String info_id = activity.infoList.get(position).getId();
        String info_url = activity.infoList.get(position).getUrl();
        // Both video types fetch the item from request URL 71 plus the id and a trailing slash.
        if (type == activity.typePlay)
        {
            // 71 is used both for the URL lookup and as the code passed to
            // XmJsonObjectRequest.request. Both callbacks receive this listener, and the video
            // listener reaches the activity through it.
            XmJsonObjectRequest.request(
                    Request.Method.GET,
                    XmManager.getInstance().getRequestUrl(
                            71)
                            + info_id + "/",
                    null,
                    71,
                    new JupshInfoVideoListener(
                            JupshInfoItemClickListener.this),
                    new JupshInfoItemErrorListener(
                            JupshInfoItemClickListener.this));

        } else if (type == activity.typeMessage)
        {

        } else if (type == activity.typeUrl)// 网页
        {
            // Only a non-empty url opens a page; with an empty one the tap does nothing.
            if (!info_url.isEmpty()) {
                // The intent is kept in the activity's shared intent field and replaces whatever
                // that field held before.
                activity.intent = new Intent(activity,
                        WebViewSearchActivity.class);
                activity.intent.putExtra("url", info_url);
                activity.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(activity.intent);
            }
        } else if (type == activity.typeIgnored) {

        } else if (type == activity.typeVideo)
        {
            // This is the same request as the play branch, so both types end in the same player.
            XmJsonObjectRequest.request(
                    Request.Method.GET,
                    XmManager.getInstance().getRequestUrl(
                            71)
                            + info_id + "/",
                    null,
                    71,
                    new JupshInfoVideoListener(
                            JupshInfoItemClickListener.this),
                    new JupshInfoItemErrorListener(
                            JupshInfoItemClickListener.this));
        }
    }
}
