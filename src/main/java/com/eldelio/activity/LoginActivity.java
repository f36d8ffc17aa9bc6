/*
 * Signs the user in with phone number and password. onCreate binds the form, prefills it from the
 * application's current user and wires the sign-in image and the forgot-password link.
 * attemptLogin checks the network and the fields, builds parameters holding the username and the
 * lowercased Md5Utils.getMd5Code value of the password, disables the sign-in button, shows
 * progress and posts to the address for code 20. LoginSuccessListener or LoginErrorListener
 * receives the outcome. The options menu leads to registration.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;
import com.eldelio.utils.Md5Utils;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created once in loadUserInfo and cleared before each attempt, so no keys carry over from an
	 * earlier attempt.
	 */
	private Map<String, String> params;
	ProgressDialog progressDialog;
	private TextView forgotPassView;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private String phone;
	private String password;
	/**
	 * Made unclickable when a request starts, so repeated taps cannot send another login while one
	 * is pending.
	 */
	ImageView loginButton;
	
	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.editText_phone);
		passwordEdit = (EditText) findViewById(R.id.editText_password);
		forgotPassView = (TextView) findViewById(R.id.forgot_pwd_view);
		loginButton = (ImageView) findViewById(R.id.button_sign_in);
	}
	
	private void setListeners() {
		loginButton.setOnClickListener(this);
		forgotPassView.setOnClickListener(this);
	}
	
	/**
	 * This method also creates params, so attemptLogin depends on it having run. It reads the
	 * phone and password from the current user, which must be non-null.
	 */
	private void loadUserInfo() {
		super.setActionBarTitleText("登录");
		params = new HashMap<String, String>();
		User user = MyApplication.getInstance().getCurrentUser();
		phoneEdit.setText(user.getPhoneNum());
		passwordEdit.setText(user.getPassword());
	}
	
	/**
	 * Signs in with the phone number and password from the form.
	 * If either field is empty, a toast is shown and no request is sent.
	 */
	private void attemptLogin() {
		// The network check comes before the fields are read. With no network, no request is sent
		// and the fields are not validated.
		if(!MyApplication.getInstance().hasNetwork()){
			T.showShort(this, R.string.account_error);
			return;
		}
		
		// Store values at the time of the login attempt.
		phone = phoneEdit.getText().toString().trim();
		// Trimming means "  abc " becomes "abc". A whitespace-only entry becomes empty and is
		// rejected by the next check.
		password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
			T.showShort(this, R.string.phone_or_password_error);
			return;
		}
		params.clear();
		params.put("username", phone);
		
		// The password is never sent as typed: the server receives the digest string, lowercased,
		// under the key "password".
		params.put("password", Md5Utils.getMd5Code(password, "UTF-8").toLowerCase());
		loginButton.setClickable(false);
		showProgress();
		
		String url = XmManager.getInstance().getRequestUrl(20);
		XmJsonObjectRequest.request(Method.POST, url, params, 20, new LoginSuccessListener(this), new LoginErrorListener(this));
	}

	//加载对话框
	private void showProgress() {
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so this may be called from any thread.
		runOnUiThread(new LoginProgressRunnable(this));
	}

	final void hideProgress() {
		// Dismissal also goes through runOnUiThread, so callers on a network callback thread can
		// use it.
		runOnUiThread(new LoginDismissRunnable(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_sign_in:
				attemptLogin();
				break;
			case R.id.forgot_pwd_view:
				startActivity(new Intent(LoginActivity.this, FindPassActivity.class));
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		loadUserInfo();
		setListeners();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
		getMenuInflater().inflate(R.menu.login_menu, paramMenu);
		paramMenu.findItem(R.id.register_item).setTitle("注册");
		return super.onCreateOptionsMenu(paramMenu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.register_item:
				startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
				break;
		}
		// The superclass result is returned, so unmatched items such as home still get the default
		// handling.
		return super.onOptionsItemSelected(item);
	}
}
