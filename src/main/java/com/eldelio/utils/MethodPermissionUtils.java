/*
 * Decides whether the current user may open a video, audio or document. Each Judge method fetches
 * the item's detail with a GET, parses it with the given Gson and hands it to open. open starts
 * either the player or reader activity, or the purchase activity. A failed request shows only a
 * retry toast. The activity starts in a Volley callback, after the response arrives.
 */
package com.eldelio.utils;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.activity.AudioPlayActivity;
import com.eldelio.activity.BuyPermissonActivity;
import com.eldelio.activity.McPlayNewActivity;
import com.eldelio.activity.PdfViewActivity;
import com.eldelio.model.DataDetail;
import com.eldelio.model.HomeAudio;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 视频、音频、资料的权限判断：获取详情，有权限时打开播放或阅读界面，否则打开购买权限界面
 * 权限 0免费 1认证 2会员，视频另有 3付费 4密码
 */
public class MethodPermissionUtils {

    public static void JudgeVideosPermission(final Context context, String id, final Gson gson) {
        request(context, 71, id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HomeVideo video = gson.fromJson(response.toString(), HomeVideo.class);
                // 付费视频：详情的 status 为 0 时可以观看
                open(context, new Intent(context, McPlayNewActivity.class).putExtra("mc", video),
                        video.getPermission(), video.getStatus() == 0, 3, "video", video);
            }
        });
    }

    public static void JudgeAudiosPermission(final Context context, String id, final Gson gson) {
        request(context, 100, id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HomeAudio audio = gson.fromJson(response.toString(), HomeAudio.class);
                // Audio passes bought=false, so audio with permission 3 or 4 always goes to the
                // purchase screen with type 1.
                open(context, new Intent(context, AudioPlayActivity.class).putExtra("audio", audio),
                        audio.getPermission(), false, 1, "audio", audio);
            }
        });
    }

    public static void JudgePdfsPermission(final Context context, String id, final Gson gson) {
        request(context, 107, id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DataDetail pdf = gson.fromJson(response.toString(), DataDetail.class);
                // Documents likewise pass bought=false and purchase type 2.
                open(context, new Intent(context, PdfViewActivity.class).putExtra("pdf", pdf),
                        pdf.getPermission(), false, 2, "pdf", pdf);
            }
        });
    }

    /**
     * 获取详情
     */
    private static void request(final Context context, int requestId, String id, Response.Listener<JSONObject> listener) {
        // The URL is the base for requestId followed by the id and a slash, e.g. base + "12/".
        XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(requestId) + id + "/", null,
                requestId, listener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        T.showShort(context, "加载失败，请重试");
                    }
                });
    }

    /**
     * 有权限时打开内容界面，否则打开购买权限界面
     */
    private static void open(Context context, Intent intent, int permission, boolean bought, int type, String key, Serializable item) {
        User user = MyApplication.getInstance().getCurrentUser();
        // Permission 0 is open to everyone, 1 needs isUser_prov, 2 needs isVip and 3 needs the
        // bought flag; 4 and any other value always go to purchase.
        boolean allowed = permission == 0 || (permission == 1 && user.isUser_prov())
                || (permission == 2 && user.isVip()) || (permission == 3 && bought);
        if (!allowed) {
            // The purchase screen gets the type code, the parsed item under key and the permission
            // in place of the content intent.
            intent = new Intent(context, BuyPermissonActivity.class).putExtra("type", type)
                    .putExtra(key, item).putExtra("permission", permission);
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity, since
        // startActivity from other contexts without it may throw.
        context.startActivity(intent);
    }
}
