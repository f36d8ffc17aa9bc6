/*
 * Copies the user fields from a JSON response into the application's current user, stores it back
 * with setUser and hides progress; a parse error hides progress and shows a parse-failure message.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.MyApplication;
import com.eldelio.model.User;
import com.eldelio.utils.T;

import org.json.JSONObject;

/**
 * 更新用户信息的回调
 */
class MyInfoUserListener implements Response.Listener<JSONObject> {
    final MyInfoActivity activity;

    MyInfoUserListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    public void handleUserInfo(JSONObject jsonObject) {
        try {
            // 解析json，设置用户信息

            User user = MyApplication.getInstance().getCurrentUser();
            // getString and getInt throw on a missing key, so fields before the missing one are
            // already written to the user object while setUser is skipped.
            user.setPhoneNum(jsonObject.getString("phone"));
            user.setLogo(jsonObject.getString("logo"));
            user.setLogo_url(jsonObject.getString("logo_url"));
            user.setBirthday(jsonObject.getString("birthday"));
            user.setSex(jsonObject.getInt("sex"));
            user.setNick(jsonObject.getString("nick"));
            user.setSign(jsonObject.getString("signature"));
            MyApplication.getInstance().setUser(user);
            activity.hideProgress();
        } catch (Exception e) {
            Log.d("login", e.toString());
            activity.hideProgress();
            T.showShort(activity, "信息解析失败");
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleUserInfo(response);
    }

}
