/*
 * Runs a three-stage phone registration on one screen. The user enters a phone number and requests
 * a code, then enters that code to verify it, then sets a password that is sent along with the
 * stored phone and code. Each stage is one of three layouts, and onClick routes every button
 * either to a layout switch or to a POST through XmJsonObjectRequest. sendPhoneCode and verifyCode
 * fill the phone and code fields that doRegister reads later, so registration relies on those
 * calls having run first.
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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the three stage layouts. bindViews shows only the first, and the two step buttons
     * swap which one is visible.
     */
    LinearLayout stepPhoneLayout;
    LinearLayout stepCodeLayout;
    LinearLayout stepPasswordLayout;

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;

    private Button stepOneButton;
    private Button stepTwoButton;

    Button getCodeButton;
    Button verifyCodeButton;
    Button registerButton;

    /**
     * sendPhoneCode sets this, and verifyCode and doRegister send it again. It stays null until a
     * code has been requested.
     */
    String phone;
    private String code;

    private TextView protocolText;

    /**
     * All three requests share this one map. Each clears it before filling, so keys from an
     * earlier stage, such as type, are not carried into the next request.
     */
    private HashMap<String, String> params;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setActionBarTitle(R.string.register);

        // The order matters: bindListeners needs the views found by bindViews, and the click
        // handlers need the map created by initParams.
        bindViews();
        initParams();
        bindListeners();
    }

    private void bindViews() {

        stepPhoneLayout = (LinearLayout) findViewById(R.id.layout_step_1_phone);
        stepCodeLayout = (LinearLayout) findViewById(R.id.layout_step_2_code);
        stepPasswordLayout = (LinearLayout) findViewById(R.id.layout_step_password);

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);

        stepOneButton = (Button) findViewById(R.id.step_1_button);
        stepTwoButton = (Button) findViewById(R.id.step_2_button);
        getCodeButton = (Button) findViewById(R.id.send_code_button);
        verifyCodeButton = (Button) findViewById(R.id.verify_phone_code);
        registerButton = (Button) findViewById(R.id.register_button);

        // Only the phone step is shown at first
        stepPhoneLayout.setVisibility(View.VISIBLE);
        protocolText = (TextView) findViewById(R.id.register_protocol_button);

        stepCodeLayout.setVisibility(View.GONE);
        stepPasswordLayout.setVisibility(View.GONE);
    }

    private void initParams() {
        params = new HashMap<String, String>();
    }

    private void bindListeners() {
        stepOneButton.setOnClickListener(this);
        stepTwoButton.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);

        registerButton.setOnClickListener(this);

        protocolText.setOnClickListener(this);
    }

    // 打开注册协议
    private void openProtocol() {
        Intent intent = new Intent(this, WebViewSearchActivity.class);
        // The page address is passed to WebViewSearchActivity as the "url" extra.
        intent.putExtra("url", "http://www.app.example/web/protocol/");
        startActivity(intent);
    }

    /**
     * An empty password, or one shorter than 6 characters, stops here with a toast; for example,
     * "abc12" has 5 characters and is rejected. Otherwise the password is sent as a lowercase MD5
     * hex string with phone, code, user type 1 and country 86. The success listener also receives
     * the plain password.
     */
    private void doRegister() {
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            T.showShort(this, R.string.hint_phone_password);
            return;
        }
        if (password.length() < 6) {
            T.showShort(this, R.string.toast_less_password);
            return;
        }

        // This blocks a second tap while the request is in flight. Nothing in this method turns
        // the button back on.
        registerButton.setClickable(false);
        params.clear();
        params.put("password", Md5Utils.getMd5Code(password, "UTF-8").toLowerCase());
        params.put("user_type", "1");
        params.put("phone", phone);
        params.put("code", code);
        params.put("country", "86");

        showProgress();

        XmJsonObjectRequest.request(Request.Method.POST,
                XmManager.getInstance().getRequestUrl(21),
                params,
                21,
                new RegisterSuccessListener(this,password),
                new RegisterErrorListener(this));
    }

    private void sendPhoneCode() {
        // The trimmed phone is saved to the field before validation, so an empty entry also
        // overwrites any earlier number.
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showShort(RegisterActivity.this, "手机号不能为空");
            return;
        }

        getCodeButton.setClickable(false);
        showProgress();
        params.clear();
        // type 0 is sent together with the phone; verifyCode and doRegister do not send it.
        params.put("type", "0");
        params.put("phone", phone);
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(22),
                params, 22, new SendCodeSuccessListener(this),
                new SendCodeErrorListener(this));
    }

    private void verifyCode() {
        // The code is stored for doRegister. The phone sent with it is whatever sendPhoneCode last
        // stored.
        code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.showShort(RegisterActivity.this, "验证码不能为空");
            return;
        }
        verifyCodeButton.setClickable(false);
        showProgress();
        params.clear();
        params.put("code", code);
        params.put("phone", phone);
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(26),
                params, 26, new VerifyCodeSuccessListener(this),
                new VerifyCodeErrorListener(this));
    }

    /**
     * Both show and hide go through runOnUiThread, so the dialog changes on the UI thread
     * whichever thread calls them.
     */
    private void showProgress() {
        runOnUiThread(new ShowRegisterProgressRunnable(this));

    }

    final void hideProgress() {

        runOnUiThread(new DismissRegisterProgressRunnable(this));
    }

    private int currentStep = 1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_button:
                doRegister();
                break;
            case R.id.send_code_button:
                sendPhoneCode();
                break;
            case R.id.verify_phone_code:
                verifyCode();
                break;
            case R.id.register_protocol_button:
                openProtocol();
                break;
            // The step buttons only change which layout is visible. They send no request and do
            // not look at the outcome of earlier stages.
            case R.id.step_1_button:
                stepPhoneLayout.setVisibility(View.VISIBLE);
                stepCodeLayout.setVisibility(View.GONE);
                stepPasswordLayout.setVisibility(View.GONE);
                break;
            case R.id.step_2_button:
                stepPhoneLayout.setVisibility(View.GONE);
                stepCodeLayout.setVisibility(View.VISIBLE);
                stepPasswordLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
