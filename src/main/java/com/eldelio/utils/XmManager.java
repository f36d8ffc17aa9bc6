/*
 * Holds the network state shared across the app: the server base address, the logged-in user and
 * that user's token, all built once by getInstance from the application context and the locally
 * stored user. Callers turn a numeric code into a full request address with getRequestUrl and
 * build a session cookie header with getHeader. They check or change the login through
 * getLoginStatus, updateUser and exitLogin, which all read or replace the one User held in mUser.
 * getInstance must run before ServerUrl is read directly, since only the constructor assigns it.
 */
package com.eldelio.utils;

import android.content.Context;

import com.eldelio.MyApplication;
import com.eldelio.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求地址管理工具
 */
public class XmManager {
    /**
     * Context taken from MyApplication.getInstance(), used for string resource lookups, local user
     * storage and toasts.
     */
    private Context context;
    private static XmManager instance = null;
    /**
     * Static base address, assigned only in the constructor; getRequestUrl prefixes every path
     * with it, so it stays null until the first getInstance call.
     */
    public static String ServerUrl;

    public boolean debug = false;
    /**
     * Token copied from the stored user at construction; updateUser and exitLogin change mUser but
     * leave this value as it was.
     */
    public String token = "";
    private User mUser;

    private XmManager() {
        if (this.debug) {
            ServerUrl = "http://192.168.0.121:89";
        } else {
            // When the system property xuemei.server is set it replaces the built-in default
            // address.
            ServerUrl = System.getProperty("xuemei.server", "http://www.api-server.example:89");
        }

        this.context = MyApplication.getInstance();

        // 获取登录属性信息
        mUser = new User();
        // Fills the new User from local storage, so its id and token reflect the last saved login,
        // if any.
        mUser.loadFromLocal(context);

        this.token = mUser.getToken();
    }

    /**
     * Creates the instance on the first call, which also reads local storage, and returns that
     * same instance on every later call.
     */
    public static XmManager getInstance() {
        if (instance == null) {
            instance = new XmManager();
        }

        return instance;
    }

    /**
     * 退出当前账号
     */
    public void exitLogin() {
        // Clearing and then saving overwrites the stored login, so a later load from storage no
        // longer finds the old user; the token field is not reset here.
        mUser.clear();
        mUser.saveToLocal(context);

        T.showShort(context, "已成功退出当前账号");
    }

    /**
     * 获取私有头部信息
     */
    public Map<String, String> getHeader(String sessionId) {
        // Returns a fresh map on each call holding only a Cookie header; for example sessionId abc
        // gives Cookie: PHPSESSID=abc.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", "PHPSESSID=" + sessionId);

        return headers;
    }

    /**
     * 获取统一请求完整路径
     */
    public String getRequestUrl(int resourceId) {
        // Starts as null, so a code with no case stays null, and the string concatenation at the
        // end then yields ServerUrl followed by the text null.
        String requestUrl = null;

        // Each known code selects one string resource holding a path. The codes are sparse (1, 10,
        // 13 to 15, 20 to 26 and so on), and 111 and 112 resolve to the same resource.
        switch (resourceId) {
            case 1:
                requestUrl = context.getString(2131099813);
                break;
            case 10:
                requestUrl = context.getString(2131099809);
                break;
            case 13:
                requestUrl = context.getString(2131099810);
                break;
            case 14:
                requestUrl = context.getString(2131099812);
                break;
            case 15:
                requestUrl = context.getString(2131099811);
                break;
            case 20:
                requestUrl = context.getString(2131099816);
                break;
            case 21:
                requestUrl = context.getString(2131099819);
                break;
            case 22:
                requestUrl = context.getString(2131099814);
                break;
            case 23:
                requestUrl = context.getString(2131099815);
                break;
            case 24:
                requestUrl = context.getString(2131099818);
                break;
            case 25:
                requestUrl = context.getString(2131099817);
                break;
            case 26:
                requestUrl = context.getString(2131099820);
                break;
            case 30:
                requestUrl = context.getString(2131099827);
                break;
            case 31:
                requestUrl = context.getString(2131099829);
                break;
            case 32:
                requestUrl = context.getString(2131099828);
                break;
            case 33:
                requestUrl = context.getString(2131099830);
                break;
            case 34:
                requestUrl = context.getString(2131099832);
                break;
            case 35:
                requestUrl = context.getString(2131099835);
                break;
            case 36:
                requestUrl = context.getString(2131099831);
                break;
            case 37:
                requestUrl = context.getString(2131099833);
                break;
            case 38:
                requestUrl = context.getString(2131099834);
                break;
            case 40:
                requestUrl = context.getString(2131099844);
                break;
            case 41:
                requestUrl = context.getString(2131099843);
                break;
            case 42:
                requestUrl = context.getString(2131099842);
                break;
            case 43:
                requestUrl = context.getString(2131099841);
                break;
            case 50:
                requestUrl = context.getString(2131099845);
                break;
            case 51:
                requestUrl = context.getString(2131099840);
                break;
            case 60:
                requestUrl = context.getString(2131099850);
                break;
            case 61:
                requestUrl = context.getString(2131099847);
                break;
            case 62:
                requestUrl = context.getString(2131099852);
                break;
            case 70:
                requestUrl = context.getString(2131099866);
                break;
            case 71:
                requestUrl = context.getString(2131099863);
                break;
            case 72:
                requestUrl = context.getString(2131099869);
                break;
            case 73:
                requestUrl = context.getString(2131099868);
                break;
            case 74:
                requestUrl = context.getString(2131099864);
                break;
            case 75:
                requestUrl = context.getString(2131099865);
                break;
            case 76:
                requestUrl = context.getString(2131099867);
                break;
            case 77:
                requestUrl = context.getString(2131099862);
                break;
            case 78:
                requestUrl = context.getString(2131099861);
                break;
            case 80:
                requestUrl = context.getString(2131099856);
                break;
            case 81:
                requestUrl = context.getString(2131099837);
                break;
            case 90:
                requestUrl = context.getString(2131099825);
                break;
            case 100:
                requestUrl = context.getString(2131099836);
                break;
            case 102:
                requestUrl = context.getString(2131099823);
                break;
            case 103:
                requestUrl = context.getString(2131099857);
                break;
            case 104:
                requestUrl = context.getString(2131099839);
                break;
            case 105:
                requestUrl = context.getString(2131099838);
                break;
            case 106:
                requestUrl = context.getString(2131099824);
                break;
            case 107:
                requestUrl = context.getString(2131099822);
                break;
            case 108:
                requestUrl = context.getString(2131099846);
                break;
            case 109:
                requestUrl = context.getString(2131099860);
                break;
            case 110:
                requestUrl = context.getString(2131099859);
                break;
            case 111:
                requestUrl = context.getString(2131099826);
                break;
            case 112:
                requestUrl = context.getString(2131099826);
                break;
            case 113:
                requestUrl = context.getString(2131099849);
                break;
            case 114:
                requestUrl = context.getString(2131099848);
                break;
            case 115:
                requestUrl = context.getString(2131099851);
                break;
            case 116:
                requestUrl = context.getString(2131099854);
                break;
            case 117:
                requestUrl = context.getString(2131099855);
                break;
            case 118:
                requestUrl = context.getString(2131099853);
                break;
            case 119:
                requestUrl = context.getString(2131099821);
                break;
            case 120:
                requestUrl = context.getString(2131099871);
                break;
            case 121:
                requestUrl = context.getString(2131099870);
                break;
            case 122:
                requestUrl = context.getString(2131099858);
                break;
            default:
                break;
        }

        // For example, code 1 gives ServerUrl followed by the path stored in its string resource;
        // the path is appended as it is, with no separator added between the two parts.
        return ServerUrl + requestUrl;
    }

    /**
     * Returns the shared User object itself, so changes made through it are seen by every caller.
     */
    public User getUser() {
        return this.mUser;
    }

    /**
     * 登录成功后更新当前用户
     */
    public void updateUser(User user) {
        // Replaces the in-memory user only; nothing is saved to local storage here and the token
        // field keeps its old value.
        mUser = user;
    }

    /**
     * 检测用户状态
     *
     * @return false 未登陆系统 否则， 已登陆系统
     */
    public boolean getLoginStatus() {
        // An id of "0" marks the logged-out state: the user is told by a toast and false is
        // returned, while any other id counts as logged in.
        if (mUser.getId().equals("0")) {
            T.showShort(context, "您还未登录，请先返回首页登录界面登录后再访问");
            return false;
        } else {
            return true;
        }

    }
}
