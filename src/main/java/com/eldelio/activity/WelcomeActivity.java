/*
 * Routes the app at launch. It reads the installed version code and the current user, then opens
 * IndexActivity for the default user or MainActivity for anyone else. It finishes at once, so Back
 * from the next screen does not return here.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;
import com.eldelio.update.AppUpdater;

import java.util.ArrayList;

public class WelcomeActivity extends FragmentActivity {

	private ViewPager pager;
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private int versionCode = 0;

	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_welcome);
		versionCode = AppUpdater.getVersionCode(this);
		user = MyApplication.getInstance().getCurrentUser();
		pager = (ViewPager) findViewById(R.id.welcomePager);

		// Only the current user's id decides which screen opens.
		if (User.DEFAULT_USER.equals(user.getId())) {
			startActivity(new Intent(this, IndexActivity.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
