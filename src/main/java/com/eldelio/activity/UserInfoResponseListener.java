/*
 * Copies phone, logo, logo_url, birthday, sex, nick and signature from the response into the
 * current User. It then stores the user in MyApplication and closes AlterMyInfoActivity with
 * RESULT_OK.
 */
package com.eldelio.activity;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.MyApplication;
import com.eldelio.model.User;
import com.eldelio.utils.T;

import org.json.JSONObject;

class UserInfoResponseListener implements Response.Listener
{

	UserInfoResponseListener(final AlterMyInfoActivity caller) {
		activity = caller;
	}

	final AlterMyInfoActivity activity;

	public void saveUserInfo(JSONObject jsonobject) {
		try {
			User user = MyApplication.getInstance().getCurrentUser();
			// getString and getInt throw when a key is missing or has the wrong type. The catch
			// then logs and calls T.showShort, and the activity stays open; fields set before the
			// failure remain on the user object.
			user.setPhoneNum(jsonobject.getString("phone"));
			user.setLogo(jsonobject.getString("logo"));
			user.setLogo_url(jsonobject.getString("logo_url"));
			user.setBirthday(jsonobject.getString("birthday"));
			user.setSex(jsonobject.getInt("sex"));
			user.setNick(jsonobject.getString("nick"));
			user.setSign(jsonobject.getString("signature"));
			MyApplication.getInstance().setUser(user);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		catch (Exception exception) {
			Log.d("login", exception.toString());
			T.showShort(activity, "信息解析失败");
		}
	}

	public void onResponse(Object obj) {
		saveUserInfo((JSONObject)obj);
	}
}
