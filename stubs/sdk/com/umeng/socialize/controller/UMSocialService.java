// Stand-in for Umeng social's share controller (com.umeng.socialize.controller.UMSocialService; no registry
// serves Umeng social). No share platforms are here: openShare hands title, text and target URL to the
// system share sheet (an ACTION_SEND chooser), which reports no result. A text share carries no image:
// the image URL is only kept. No share listeners are kept here, so getConfig().cleanListeners() has
// nothing to drop; onActivityResult has no sign-in (SSO) to finish and does nothing.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

public class UMSocialService {
    public class Config {
        public void cleanListeners() {
        }
    }

    private final Config config = new Config();
    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;

    public void setShareTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setShareImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public Config getConfig() {
        return config;
    }

    public void openShare(Activity activity, boolean forceStaticPanel) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null) send.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder(content == null ? "" : content);
        if (targetUrl != null) text.append(text.length() > 0 ? "\n" : "").append(targetUrl);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
