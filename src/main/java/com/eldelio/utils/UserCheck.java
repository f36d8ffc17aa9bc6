/*
 * Decides whether a user counts as logged in and, when not, shows a prompt whose confirm button
 * opens the login screen. The Activity variant only forwards to the Context variant, and the
 * answer is returned at once while the prompt stays open.
 */
package com.eldelio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldelio.activity.LoginActivity;
import com.eldelio.model.User;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 登录检查：未登录时提示并可去登录
 */
public class UserCheck {

    public static boolean isSweetUserLoginActivity(Activity activity, User user) {
        return isSweetUserLoginContext(activity, user);
    }

    /**
     * @return true 已登录；false 未登录，弹出登录提示
     */
    public static boolean isSweetUserLoginContext(final Context context, User user) {
        // A null user, or one whose id equals User.DEFAULT_USER, counts as logged out; any other
        // user returns true and no dialog appears.
        if (user != null && !User.DEFAULT_USER.equals(user.getId())) {
            return true;
        }
        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("提示")
                .setContentText("您还未登录，请先登录")
                .setCancelText("取消")
                .setConfirmText("登录")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Closes the prompt, then starts LoginActivity from the same context.
                        dialog.dismiss();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .show();
        return false;
    }
}
