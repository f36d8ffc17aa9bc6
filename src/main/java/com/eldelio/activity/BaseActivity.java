/*
 * Once a layout resource is set, this base activity shows an up arrow in the support action bar;
 * tapping it hides the soft keyboard and finishes the activity. setContentView(int) caches the
 * display metrics and the action bar, and the title, visibility and screen-size helpers read those
 * cached fields. On destroy it makes session and process-end calls to MobclickAgent before the
 * framework teardown.
 */
package com.eldelio.activity;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * 加入可以在actionbar上的返回键
 */
public class BaseActivity extends ActionBarActivity {
    private DisplayMetrics displayMetrics;

    /**
     * Only this int overload fills the cached fields. Until it runs, actionBar stays null, so the
     * action bar helpers do nothing, and displayMetrics stays null, so getScreenWidth and
     * getScreenHeight would throw.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        displayMetrics = getResources().getDisplayMetrics();
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // 12 * 60 * 1000L = 720,000 ms, or 12 minutes, is passed as the session continue interval.
        MobclickAgent.setSessionContinueMillis(12 * 60 * 1000L);
        MobclickAgent.onKillProcess(BaseActivity.this);
        super.onDestroy();
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    /**
     * 隐藏actionbar上的返回键
     */
    public void disableHomeAsUp() {
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 重置actionbar 标题
     *
     * @param stringId
     */
    public void setActionBarTitle(int stringId) {
        if (actionBar != null)
            actionBar.setTitle(getString(stringId));
    }

    /**
     * 重置actionbar 标题
     *
     * @param text
     */
    public void setActionBarTitleText(String text) {
        if (actionBar != null)
            actionBar.setTitle(text);
    }

    /**
     * 显示或隐藏 actionbar
     *
     * @param visiable
     */
    public void setActionBarVisible(boolean visiable) {
        if (actionBar != null) {
            if (visiable) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }


    private ActionBar actionBar = null;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The decor view's window token lets the keyboard be hidden whichever view has
                // focus; a null service just skips this step.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
                return true;
        }
        // Any other item falls through to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the platform's internal status_bar_height resource id by reflection and converts it to
     * pixels; if any step throws, the stack trace is printed and the fallback of 38 is returned.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 38;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimens = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimens).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
