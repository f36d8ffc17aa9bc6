/*
 * Main screen with four bottom tabs. Each tab is a fragment created on first use and kept in the
 * support FragmentManager under its section title as tag. A tab click first passes a UserCheck
 * login test; switchFragment then restyles the tabs, finds or adds the tagged fragment, hides the
 * previous one and shows the new one. onCreate also starts the application's data service, which
 * onDestroy stops, and queues an XML update check on the shared Volley queue. Leaving takes two
 * back presses within two seconds, timed through MainActivityHandler.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.umeng.analytics.MobclickAgent;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.fragment.HomeBannerFragment;
import com.eldelio.fragment.HomeVideoFragment;
import com.eldelio.fragment.LiveRecentFragment;
import com.eldelio.fragment.MessageCenterFragment;
import com.eldelio.model.User;
import com.eldelio.utils.UserCheck;
import com.eldelio.utils.XMLRequest;

/**
 * 项目主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * previousFragment is whatever was shown last, and the next switch hides it.
	 */
	private Fragment currentFragment, previousFragment;
	private LinearLayout tabFirst, tabSecond, tabThird, tabFourth;
	private ImageView iconOne, iconTwo, iconThree, iconFour;
	private TextView labelOne, labelTwo, labelThree, labelFour;
	private User currentUser;
	/**
	 * Set to 0 to 3 in tab order: home, live stream, video, me center.
	 */
	private int selectedIndex;
	boolean loaded;
	boolean isExit;
	/**
	 * The system property "xuemei.update" can override the update address; otherwise the built-in
	 * default is used.
	 */
	private String updateUrl = System.getProperty("xuemei.update", "http://www.updates.example/apk/update/version.xml");
	private final int exitTimerCode = 111;
	Handler handler = new MainActivityHandler(this);

	/*
	 * 初始化并给每个选项卡设置点击监听器
	 */
	private void setupTabListeners() {
		// Besides wiring the tabs, this starts the data service and caches currentUser, which
		// isLoggedIn reads, so it must run before any tab click.
		super.disableHomeAsUp();
		MyApplication.getInstance().startDataService();
		currentUser = MyApplication.getInstance().getCurrentUser();
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		tabFourth.setOnClickListener(this);
	}

	private void findViews() {
		tabFirst = (LinearLayout) findViewById(R.id.tab_zero);
		tabSecond = (LinearLayout) findViewById(R.id.tab_one);
		tabThird = (LinearLayout) findViewById(R.id.tab_two);
		tabFourth = (LinearLayout) findViewById(R.id.tab_three);
		
		iconOne = (ImageView) findViewById(R.id.icon_zero);
		iconTwo = (ImageView) findViewById(R.id.icon_one);
		iconThree = (ImageView) findViewById(R.id.icon_two);
		iconFour = (ImageView) findViewById(R.id.icon_three);
		
		labelOne = (TextView) findViewById(R.id.label_zero);
		labelTwo = (TextView) findViewById(R.id.label_one);
		labelThree = (TextView) findViewById(R.id.label_two);
		labelFour = (TextView) findViewById(R.id.label_three);
	}

	private void checkUpdate() {
		RequestQueue queue = MyApplication.getInstance().getRequestQueue();
		// Added to the application-wide queue. MainUpdateListener receives the parsed response and
		// MainActivityErrorListener receives failures.
		XMLRequest request = new XMLRequest(updateUrl, new MainUpdateListener(this), new MainActivityErrorListener(this));
		queue.add(request);
	}
	
	private boolean isLoggedIn() {
		// Checks the user cached in setupTabListeners instead of reading MyApplication again.
		return UserCheck.isSweetUserLoginActivity(this, currentUser);
	}

	public void switchFragment(String tag) {
		// Tab styles change before the transaction is built, so the highlight updates even though
		// the commit is applied later.
		updateTabStyles(tag);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// Looking the fragment up by tag reuses an existing instance with its state, so only the
		// first visit to a tab creates one.
		currentFragment = fm.findFragmentByTag(tag);
		if (currentFragment == null) {
			currentFragment = createFragment(tag);
			ft.add(R.id.fragment_content, currentFragment, tag);
		}

		// Hide the previous fragment
		if (previousFragment != null) ft.hide(previousFragment);

		// Attach new fragment
		if (currentFragment.isDetached()) ft.attach(currentFragment);

		// Hiding and showing, instead of replacing, keeps every visited tab alive in the
		// container. Re-tapping the current tab hides and then shows the same fragment, which
		// leaves it visible.
		ft.show(currentFragment);
		previousFragment = currentFragment;
		// commit is asynchronous; the main thread applies the changes later.
		ft.commit();
	}

	/**
	 * Returns null for any section other than the four tab strings. Otherwise the fragment
	 * receives its title under the argument "section_title".
	 */
	public Fragment createFragment(String section) {
		Fragment fragment = null;
		if (section.equals(getString(R.string.home))) {
			fragment = new HomeBannerFragment();
		} else if (section.equals(getString(R.string.video))) {
			fragment = new HomeVideoFragment();
		} else if (section.equals(getString(R.string.me_center))) {
			fragment = new MessageCenterFragment();
		} else if (section.equals(getString(R.string.live_stream))) {
			fragment = new LiveRecentFragment();
		}

		if (fragment != null) {
			Bundle args = new Bundle();
			args.putString("section_title", section);
			fragment.setArguments(args);
		}

		return fragment;
	}

	/**
	 * Highlights are not in tab order: home lights icon one, live_stream icon two, video icon
	 * three and me_center icon four. This matches onClick, which sends tab_one to live stream and
	 * tab_two to video.
	 */
	public void updateTabStyles(String section) {
		if (section.equals(getString(R.string.home))) {
			iconOne.setImageResource(R.drawable.tab_one_selected);
			iconTwo.setImageResource(R.drawable.tab_two_normal);
			iconThree.setImageResource(R.drawable.tab_three_normal);
			iconFour.setImageResource(R.drawable.tab_four_normal);
			labelOne.setTextColor(getResources().getColor(R.color.tab_selected));
			labelTwo.setTextColor(getResources().getColor(R.color.tab_normal));
			labelThree.setTextColor(getResources().getColor(R.color.tab_normal));
			labelFour.setTextColor(getResources().getColor(R.color.tab_normal));
		} else if (section.equals(getString(R.string.video))) {
			iconOne.setImageResource(R.drawable.tab_one_normal);
			iconTwo.setImageResource(R.drawable.tab_two_normal);
			iconThree.setImageResource(R.drawable.tab_three_selected);
			iconFour.setImageResource(R.drawable.tab_four_normal);
			labelOne.setTextColor(getResources().getColor(R.color.tab_normal));
			labelTwo.setTextColor(getResources().getColor(R.color.tab_normal));
			labelThree.setTextColor(getResources().getColor(R.color.tab_selected));
			labelFour.setTextColor(getResources().getColor(R.color.tab_normal));
		} else if (section.equals(getString(R.string.me_center))) {
			iconOne.setImageResource(R.drawable.tab_one_normal);
			iconTwo.setImageResource(R.drawable.tab_two_normal);
			iconThree.setImageResource(R.drawable.tab_three_normal);
			iconFour.setImageResource(R.drawable.tab_four_selected);
			labelOne.setTextColor(getResources().getColor(R.color.tab_normal));
			labelTwo.setTextColor(getResources().getColor(R.color.tab_normal));
			labelThree.setTextColor(getResources().getColor(R.color.tab_normal));
			labelFour.setTextColor(getResources().getColor(R.color.tab_selected));
		} else if (section.equals(getString(R.string.live_stream))) {
			iconOne.setImageResource(R.drawable.tab_one_normal);
			iconTwo.setImageResource(R.drawable.tab_two_selected);
			iconThree.setImageResource(R.drawable.tab_three_normal);
			iconFour.setImageResource(R.drawable.tab_four_normal);
			labelFour.setTextColor(getResources().getColor(R.color.tab_normal));
			labelOne.setTextColor(getResources().getColor(R.color.tab_normal));
			labelThree.setTextColor(getResources().getColor(R.color.tab_normal));
			labelTwo.setTextColor(getResources().getColor(R.color.tab_selected));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a request code and result code both equal to 6 take this branch.
		if(requestCode == 6 && resultCode == 6){
			FragmentManager fm = getSupportFragmentManager();
			fm.findFragmentByTag(getString(R.string.me_center));
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tab_zero:
				if (isLoggedIn()) {
					switchFragment(getString(R.string.home));
					// The index changes only after the login check passes, so a refused click
					// leaves the previous tab recorded.
					selectedIndex = 0;
				}
				break;
			case R.id.tab_one:
				if (isLoggedIn()) {
					switchFragment(getString(R.string.live_stream));
					selectedIndex = 1;
				}
				break;
			case R.id.tab_two:
				if (isLoggedIn()) {
					switchFragment(getString(R.string.video));
					selectedIndex = 2;
				}
				break;
			case R.id.tab_three:
				if (isLoggedIn()) {
					switchFragment(getString(R.string.me_center));
					selectedIndex = 3;
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedIndex = 0;
		
		// Restores the fragment that onSaveInstanceState stored under "mContent".
		if(savedInstanceState != null) {
			currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}

		if (currentFragment == null) {
			// This instance is not added to the manager. switchFragment below reassigns
			// currentFragment from its own tag lookup.
			currentFragment = createFragment(this.getString(R.string.home));
		}

		// The layout must be set before findViews, or every findViewById would return null.
		setContentView(R.layout.activity_main);

		findViews();
		setupTabListeners();
		
		switchFragment(getString(R.string.home));
		checkUpdate();
	}

	@Override
	protected void onDestroy() {
		MyApplication.getInstance().stopDataService();
		super.onDestroy();
	}

	/*
	 * 两秒内按两次返回键退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press sets isExit, shows a toast and returns true to consume the event.
		// While isExit stays true, the next back press falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// Code 111 reaches MainActivityHandler after 2000 ms, which bounds the two-press
			// window.
			handler.sendEmptyMessageDelayed(exitTimerCode, 2000);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// A long press on the menu key is reported as not handled; other keys get the default
		// behaviour.
		if(keyCode == KeyEvent.KEYCODE_MENU) return false;
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public void onPause() {
		JPushInterface.onPause(this);

		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		JPushInterface.onResume(this);

		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // Stored under "mContent", the key onCreate reads back when the activity is recreated.
	    getSupportFragmentManager().putFragment(outState, "mContent", currentFragment);
	}
}
