/*
 * Runs a three-step password reset: the user enters a phone number to get a code, enters the code
 * to verify it, then sets a new password. Each step has its own layout, and only the phone layout
 * is visible at start. sendPhoneCode stores phone, verifyCode stores code, and resetPassword sends
 * both with the new password, so the steps depend on that order. Each request clears the one
 * shared params map, disables its button, shows the progress dialog and hands the reply to its own
 * success and error listeners.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.eldelio.R;
import com.eldelio.utils.Md5Utils;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.HashMap;

/**
 * 找回密码界面
 */
public class FindPassActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout phoneStepLayout;
    LinearLayout codeStepLayout;
    LinearLayout resetStepLayout;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private Button toPhoneStepButton;
    private Button toCodeStepButton;
    Button sendCodeButton;
    Button verifyCodeButton;
    Button submitButton; //提交 重置密码 的button
    ProgressDialog progressDialog;
    /**
     * Set by sendPhoneCode from the phone box and reused by verifyCode and resetPassword; it is
     * null until a code has been requested.
     */
    String phone;
    /**
     * Set by verifyCode and sent again by resetPassword; it is null until verifyCode has run.
     */
    private String code;
    /**
     * Shared by all three requests; each request method clears it before filling in its own keys.
     */
    private HashMap<String, String> params;
    private TextView protocolLink;

    /**
     * 控件定义
     */
    private void initViews() {
        phoneStepLayout = (LinearLayout) findViewById(R.id.phone_step);
        codeStepLayout = (LinearLayout) findViewById(R.id.code_step);
        resetStepLayout = (LinearLayout) findViewById(R.id.reset_step);

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        passwordEdit = (EditText) findViewById(R.id.pass_edit);
        toPhoneStepButton = (Button) findViewById(R.id.back_phone_step);
        toCodeStepButton = (Button) findViewById(R.id.verify_code_step);
        sendCodeButton = (Button) findViewById(R.id.send_code);
        verifyCodeButton = (Button) findViewById(R.id.verify_code);
        submitButton = (Button) findViewById(R.id.submit);
        protocolLink = (TextView) findViewById(R.id.protocol_link);

        phoneStepLayout.setVisibility(View.VISIBLE);
        codeStepLayout.setVisibility(View.GONE);
        resetStepLayout.setVisibility(View.GONE);
    }

    private void initParams() {
        params = new HashMap<>();
    }

    //注册各种点击事件
    private void bindListeners() {
        toPhoneStepButton.setOnClickListener(this);
        toCodeStepButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        protocolLink.setOnClickListener(this);
    }

    private void resetPassword() {
        //修改密码
        String password = passwordEdit.getText().toString().trim();
        // Blank passwords and passwords under 6 characters are refused with a toast. For example,
        // "abc12" (5 characters) is rejected and "abc123" passes.
        if (TextUtils.isEmpty(password)) {
            T.showShort(this, R.string.tip_password_empty);
        } else if (password.length() < 6) {
            T.showShort(this, R.string.tip_password_code_error);
        } else {
            // Submit is made unclickable so repeated taps don't send the request again while it is
            // out.
            submitButton.setClickable(false);
            params.clear();
            // The request carries the lowercased MD5 code from Md5Utils, not the typed text. The
            // plain password goes only to ResetPassSuccessListener.
            params.put("password", Md5Utils.getMd5Code(password, "UTF-8").toLowerCase());
            params.put("phone", phone);
            params.put("code", code);
            // The country is always sent as "86", whatever number was entered.
            params.put("country", "86");
            showProgress();
            String url = XmManager.getInstance().getRequestUrl(23);
            XmJsonObjectRequest.request(Request.Method.POST, url, params, 23, new ResetPassSuccessListener(this, password), new ResetPassErrorListener(this));


        }
    }

    //输入的手机号 申请发送验证码
    private void sendPhoneCode() {
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showShort(this, "手机号不能为空");
        } else {
            // The send button is made unclickable before the request so a second tap can't request
            // another code while this one is out.
            sendCodeButton.setClickable(false);
            showProgress();
            params.clear();
            // The same type value "1" is sent with the verify request.
            params.put("type", "1");
            params.put("phone", phone);
            String url = XmManager.getInstance().getRequestUrl(22);
            XmJsonObjectRequest.request(Request.Method.POST, url, params, 22, new FindPassSendCodeSuccessListener(this), new FindPassSendCodeErrorListener(this));

        }
    }

    //验证码获取来验证手机
    private void verifyCode() {
        code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.showShort(this, "验证码不能为空");
        } else {
            verifyCodeButton.setClickable(false);
            showProgress();
            params.clear();
            params.put("code", code);
            // The phone sent here is the one sendPhoneCode stored last, not the current text of
            // the phone box.
            params.put("phone", phone);
            params.put("type", "1");
            String url = XmManager.getInstance().getRequestUrl(26);
            XmJsonObjectRequest.request(Request.Method.POST, url, params, 26, new FindPassVerifyCodeSuccessListener(this), new FindPassVerifyCodeErrorListener(this));


        }
    }

    //显示加载进度框
    private void showProgress() {
        // Going through runOnUiThread lets request callbacks show or hide the dialog from any
        // thread. dismissProgressDialog is package-visible for those listeners.
        runOnUiThread(new ShowProgressDialogRunnable(this));
    }

    //隐藏进度框
    final void dismissProgressDialog() {
        runOnUiThread(new DismissProgressDialogRunnable(this));
    }

    //打开网站的服务协议
    private void openProtocol() {
        Intent intent = new Intent(this, WebViewSearchActivity.class);
        // Opens the service agreement in the app's web view screen, passing the page under the
        // "url" extra.
        intent.putExtra("url", "http://www.study-app.example/web/protocol/");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These two cases only toggle visibility. Going back to the phone step keeps the
            // stored phone and code until a new request overwrites them.
            case R.id.back_phone_step:
                phoneStepLayout.setVisibility(View.VISIBLE);
                codeStepLayout.setVisibility(View.GONE);
                resetStepLayout.setVisibility(View.GONE);
                break;
            case R.id.verify_code_step:
                phoneStepLayout.setVisibility(View.GONE);
                codeStepLayout.setVisibility(View.VISIBLE);
                resetStepLayout.setVisibility(View.GONE);
                break;
            case R.id.submit:
                resetPassword();
                break;
            case R.id.send_code:
                sendPhoneCode();
                break;
            case R.id.verify_code:
                verifyCode();
                break;
            case R.id.protocol_link:
                openProtocol();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass);
        super.setActionBarTitle(R.string.search_password);
        initViews();
        // initParams must run before any click can reach the request methods, because each of them
        // calls params.clear().
        initParams();
        bindListeners();
    }

}
