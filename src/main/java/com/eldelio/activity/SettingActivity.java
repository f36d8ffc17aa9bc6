/*
 * Hosts the settings list. onClick sends taps to the about screen, a clear-cache confirmation
 * dialog, logout, or the password reset screen. The dialog's confirm and cancel listeners and the
 * handler are each built with this activity.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;

/**
 * Settings screen with about, change password, clear cache and logout items.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView aboutItem;
    private TextView logoutItem;
    private TextView clearCacheItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setActionBarTitleText(getString(R.string.title_setting));
        initViews();
        initData();
        bindListeners();
    }

    private void initViews() {
        aboutItem = (TextView) findViewById(R.id.item_about);
        logoutItem = (TextView) findViewById(R.id.item_logout);
        // The reset-password item has no field; bindListeners looks it up by id directly.
        clearCacheItem = (TextView) findViewById(R.id.item_clcear_cache);
    }

    private void initData() {

    }

    private void bindListeners() {
        aboutItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        findViewById(R.id.item_reset_pass).setOnClickListener(this);
    }

    /**
     * Signs the analytics profile off, then clears the current user object in place, stores it
     * back, and sets the token to an empty string. After that it opens LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and closes this screen with finish.
     */
    private void logout() {
        MobclickAgent.onProfileSignOff();
        User user = MyApplication.getInstance().getCurrentUser();
        user.clear();
        MyApplication.getInstance().setUser(user);
        MyApplication.getInstance().setToken("");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog itself clears nothing. Clearing happens only through ClearCacheConfirmListener
     * when the user confirms.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定清除所有缓存吗？");
        builder.setPositiveButton("确定", new ClearCacheConfirmListener(this));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.create().show();

    }

    Handler handler = new ClearCacheHandler(this);


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.item_clcear_cache:
                showClearCacheDialog();
                break;
            case R.id.item_logout:
                logout();
                break;
            case R.id.item_reset_pass:
                startActivity(new Intent(this, ResetPassActivity.class));
                break;
            // Taps on any other view are ignored.
            default:
        }

    }
}
