/*
 * Wraps one Umeng UMSocialService for each instance. setShareContent fills in the title, text,
 * image and target link. shareStart opens the share panel on the stored activity, and shareStop
 * clears the listeners in the service's config. The host activity must pass its onActivityResult
 * through, so that platforms returning by way of an activity result reach the service.
 */
package com.eldelio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 分享：设置分享内容，打开分享面板
 */
public class Share {
    private final Activity activity;
    private final Context context;
    private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

    public Share(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * @param img   封面图片地址
     * @param url   分享的网页地址
     * @param title 标题
     * @param desc  描述
     */
    public void setShareContent(String img, String url, String title, String desc) {
        // The title, the description and the image address become the shared card, and url is the
        // page it links to.
        socialService.setShareTitle(title);
        socialService.setShareContent(desc);
        socialService.setShareImage(img);
        socialService.setTargetUrl(url);
    }

    /**
     * 打开分享面板
     *
     * @param id   分享对象的 id
     * @param type 分享对象的类型："video" 视频，"shequ" 社区
     */
    public void shareStart(String id, String type) {
        // The panel uses whatever content the last setShareContent call set on this instance's
        // service.
        socialService.openShare(activity, false);
    }

    public void shareStop() {
        socialService.getConfig().cleanListeners();
    }

    /**
     * Only forwards the call; the service reads the result from the request and result codes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialService.onActivityResult(requestCode, resultCode, data);
    }
}
