/*
 * Entry screen with two image buttons that open the login or the register screen. onCreate hides
 * the action bar, finds both buttons and sets this activity as their click listener. onClick then
 * starts the matching activity without finishing this one, so going back returns here.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.eldelio.R;

/**
 * 登录/注册入口界面
 */
public class IndexActivity extends BaseActivity implements View.OnClickListener {
    private ImageView loginButton; //登录button
    private ImageView registerButton;

    private void initViews() {
        this.loginButton = (ImageView) findViewById(R.id.login);
        this.registerButton = (ImageView) findViewById(R.id.register);
    }

    private void bindListeners() {
        this.loginButton.setOnClickListener(this);
        this.registerButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        super.setActionBarVisible(false);
        initViews();
        bindListeners();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login: //登录
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.register: //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }
}
