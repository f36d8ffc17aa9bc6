package com.eldelio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.MyApplication;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 分享：设置分享内容，打开分享面板，分享成功后告诉服务器（转发得积分）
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
    public void shareStart(final String id, final String type) {
        socialService.getConfig().cleanListeners();
        socialService.registerListener(new UMSocialService.ShareListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status) {
                if (status == UMSocialService.SUCCESS) {
                    shareDone(id, type);
                }
            }
        });
        socialService.openShare(activity, false);
    }

    // 分享成功，记录到服务器
    private void shareDone(String id, String type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", MyApplication.getInstance().getCurrentUser().getId());
        params.put("id", id);
        params.put("type", type);
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(76), params, 76,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        T.showShort(context, response.optString("detail"));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("error:", error.toString());
                    }
                });
    }

    public void shareStop() {
        socialService.getConfig().cleanListeners();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialService.onActivityResult(requestCode, resultCode, data);
    }
}
