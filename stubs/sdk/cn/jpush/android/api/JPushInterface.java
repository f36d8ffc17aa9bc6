// Stand-in for the JPush push SDK's JPushInterface (cn.jpush.android.api; no registry serves the Android SDK).
// No push service runs here: init and onResume/onPause do nothing, setAlias keeps the alias and answers
// its callback with success on the main thread. Pushes reach JPushReceiver as broadcasts with the
// actions and extras below (a test sends them itself).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, newAlias, null);
            }
        });
    }

    /** The alias setAlias was last given (null before any). */
    public static String getAlias() {
        return alias;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
