/*
 * Receives JPush broadcasts and acts on only two of them: a received notification is written to
 * the local InfoDao store, and an opened notification is routed by the integer "type" in its
 * extras JSON. onReceive first stores its Context in a field, and saveNotification and
 * handleNotificationOpened read that field, so it must be set before either helper runs. Types 1
 * and 4 start a Volley GET whose VideoResponseListener opens the player and whose ErrorLogListener
 * only logs. Type 0 opens a web page, and every other type does nothing.
 */
package com.eldelio.reciver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.eldelio.activity.WebViewSearchActivity;
import com.eldelio.database.dao.InfoDao;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 用于接收极光推送过来的 消息
 */
public class JPushReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;

    /**
     * These are compared with the extras "type"; optInt yields 0 when the key is missing or not
     * numeric, so such a notification is handled as a link.
     */
    private int TYPE_URL = 0; // 链接
    private int TYPE_PLAY = 1; // 视频
    private int TYPE_MESSAGE = 2; // 消息
    private int TYPE_IGNORED = 3; // 无视
    private int TYPE_VIDEO = 4; // 视频

    private Context context;

    private InfoDao infoDao;

    /**
     * 收到通知后将其保存到数据库
     * @param context 上下文
     * @param bundle 中包含着消息的相关信息
     */
    private void saveNotification(Context context, Bundle bundle){
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d("JPushReceiver", " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d("JPushReceiver", "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d("JPushReceiver", "extras : " + extras);
        try {
            // A parse failure jumps to the catch below, so a notification whose extras are not
            // JSON is logged but never stored.
            JSONObject extrasJson = new JSONObject(extras); // 解析extras
            infoDao = new InfoDao(JPushReceiver.this.context, "myInfoOne.db",1);
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("message", message);
            // The type is stored as text, so a missing type becomes "0".
            contentValues.put("type", extrasJson.optInt("type")+"");
            contentValues.put("image", extrasJson.optString("image"));
            // optString gives an empty string, not null, for absent keys, so these columns get ""
            // rather than NULL.
            contentValues.put("url", extrasJson.optString("url"));
            contentValues.put("videoid", extrasJson.optString("id"));
            // 24-hour time, so that the text order of "data" is the time order. The default locale
            // and time zone apply.
            contentValues.put("data", new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss").format(new Date()));
            infoDao.insertInfo("myInfo.db", contentValues);
        }catch (Exception e){
            Log.w("JPushReceiver", "Unexpected: extras is not a valid json", e);
        }
    }

    /**
     * 点击通知打开的动作
     * @param context 上下文
     * @param bundle 包含消息的基本信息
     */
    private void handleNotificationOpened(Context context,Bundle bundle){
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject extrasJson = new JSONObject(extras); // 解析extras
            infoDao = new InfoDao(JPushReceiver.this.context, "myInfoOne.db",1);

            // optInt also converts a numeric string, so "type":"4" counts as 4.
            int type = extrasJson.optInt("type");
            // The id is appended to the URL that XmManager returns for 71, followed by a slash: id
            // "35" gives that URL + "35/", and an empty id gives that URL + "/".
            String id = extrasJson.optString("id");
            String image = extrasJson.optString("image");
            String url = extrasJson.optString("url");
            // 判断动作
            // 0 跳转
            // 1 播放视频
            // 2 无动作
            // 3 无动作
            // 4 播放视频
            if(type == TYPE_PLAY){
                // 按id查询视频
                XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(71)+id+"/",null, 71, new VideoResponseListener(this,context), new ErrorLogListener(this));
            }else if(type == TYPE_IGNORED){

            }else if (type == TYPE_URL){
                // Only a non-empty url opens the page; its form is not checked.
                if(!url.isEmpty()){
                    Intent intent = new Intent(context,WebViewSearchActivity.class);
                    intent.putExtra("url",url);
                    // This flag is required because the receiver's Context is not an Activity;
                    // without a new task startActivity throws, and the catch below would only log
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }else if(type == TYPE_MESSAGE){

            }else if(type == TYPE_VIDEO){
                // 按id查询视频
                XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(71)+id+"/",null, 71, new VideoResponseListener(this,context), new ErrorLogListener(this));

            }else{

            }
        }catch (Exception e){
            // This catches any exception in the block, including failures from startActivity or
            // from building the request, not just bad JSON.
            Log.w("JPushReceiver", "Unexpected: extras is not a valid json", e);
        }
    }

    /**
     * JPushReceiver 在收到极光的推送消息之后，会自动调用onReceive方法
     * 在onReceive方法里面，可以判断当前的消息是属于虚拟设备注册成功、消息推送还是通知等
     * 然后根据不同的状态对消息进行处理
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is set first because both helpers read it instead of their own parameter.
        this.context = context;
        // The manager is fetched once per receiver instance and kept in the field.
        if(notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        // 获取当前的状态信息，标识现在处于什么状态
        if(JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())){
            Log.d("JPushReceiver", "JPush用户注册成功");

        }else if(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())){
            Log.d("JPushReceiver", "接受到推送下来的自定义消息");


        }else if(JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())){
            Log.d("JPushReceiver", "接受到推送下来的通知");
            saveNotification(context,bundle);
        }else if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
            Log.d("JPushReceiver", "用户点击打开了通知");
            handleNotificationOpened(context,bundle);
        }else {
            // Any other action is only logged.
            Log.d("JPushReceiver", "Unhandled intent - " + intent.getAction());
        }

    }
}
