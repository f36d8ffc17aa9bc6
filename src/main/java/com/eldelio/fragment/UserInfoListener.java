/*
 * Applies the profile reply to MessageCenterFragment's cached user, saves that user in
 * MyApplication, and redraws the user and VIP views.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.MyApplication;

import org.json.JSONObject;

class UserInfoListener implements Response.Listener<JSONObject>{

    final MessageCenterFragment fragment;
    UserInfoListener(MessageCenterFragment fragment){
        this.fragment=fragment;
    }

    public void handleUserInfo(JSONObject response) {
        try {
            // A reply for another id is ignored; for example, a reply for id 42 that arrives after
            // the user switched to 7 changes nothing.
            if (fragment.user.getId().equals(response.getString("user"))) {
                // Each get call throws when its key is missing or has the wrong type, so one bad
                // field stops the copy partway. The setters that already ran have changed the
                // cached user, but it is not stored back and the views are not redrawn.
                fragment.user.setPhoneNum(response.getString("phone"));
                fragment.user.setLogo(response.getString("logo"));
                fragment.user.setLogo_url(response.getString("logo_url"));
                fragment.user.setBirthday(response.getString("birthday"));
                fragment.user.setSex(response.getInt("sex"));
                fragment.user.setNick(response.getString("nick"));
                fragment.user.setSign(response.getString("signature"));
                fragment.user.setVip(response.getBoolean("vip"));
                fragment.user.setUser_prov(response.getBoolean("user_prov"));
                fragment.user.setLive_prov(response.getBoolean("live_prov"));  //修改状态
                fragment.user.setRcloud_token(response.getString("rcloud_token"));
                fragment.user.setMoney((float) response.getDouble("money"));
                fragment.user.setFlow((float) response.getDouble("flow"));
                fragment.user.setVip_time(response.getString("vip_time"));
                fragment.user.setCoins(response.getInt("coins"));
                fragment.user.setPoints(response.getInt("points"));
                // Stored before redrawing; showUserInfo may send a prove-status request when
                // user_prov is false.
                MyApplication.getInstance().setUser(fragment.user);
                fragment.showUserInfo();
                fragment.showVipState();
            }
        } catch (Exception e) {
            Log.d("me", e.toString());
        }
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleUserInfo(jsonObject);
    }
}
