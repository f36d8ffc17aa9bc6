/*
 * Lets the signed-in user change their password. onCreate binds the views, reads the current user
 * from MyApplication, and wires the submit button to submitPassword. submitPassword checks both
 * fields, then posts the user id with MD5 hashes of the old and new passwords. The server's detail
 * text is shown as a toast, and the screen closes when status is 0. loadUser has to run before any
 * submit, because the request reads the user's id.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;
import com.eldelio.utils.Md5Utils;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ResetPassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        setActionBarTitleText(getString(R.string.title_reset_pass));

        bindViews();
        loadUser();
        bindListeners();
    }

    private Button submitButton;
    private EditText oldPassEdit;
    private EditText newPassEdit;
    /**
     * This is read from the application once in onCreate. Its id is read each time a request is
     * built.
     */
    private User user;

    private void bindViews() {
        submitButton = (Button) findViewById(R.id.button_reset_pass);
        oldPassEdit = (EditText) findViewById(R.id.edit_old_password);
        newPassEdit = (EditText) findViewById(R.id.edit_new_password);

    }

    private void loadUser() {
        user = ((MyApplication) getApplication()).getCurrentUser();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(submitListener);
    }

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            submitPassword();
        }
    };

    /**
     * Both inputs are trimmed. If either is empty, the "data cannot be empty" toast is shown; if
     * either is shorter than 6 characters, the "too short" toast is shown. For example, an old
     * password of "123456" with a new one of "12345" is rejected because of the new one. Only when
     * both pass is the request sent.
     */
    final void submitPassword() {
        String oldPassword = oldPassEdit.getText().toString().trim();
        String newPassword = newPassEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
            if (oldPassword.length() >= 6 && newPassword.length() >= 6) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", user.getId());
                // Both passwords are hashed with MD5 before they leave the device.
                params.put("oldpass", Md5Utils.getMd5Code(oldPassword, "UTF-8"));
                // Unlike the registration request, no toLowerCase is applied here, so the server
                // receives whatever case Md5Utils returns.
                params.put("newpass", Md5Utils.getMd5Code(newPassword, "UTF-8"));
                XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(24), params, 24, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The detail text is shown for every server reply, whether it succeeded or
                        // not. optInt defaults to -1, so a reply without a status is treated as
                        // failure and the screen stays open.
                        Toast.makeText(ResetPassActivity.this, response.optString("detail"), Toast.LENGTH_SHORT).show();
                        if (response.optInt("status", -1) == 0) {
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport error shows a fixed failure message and leaves both fields
                        // as typed.
                        Toast.makeText(ResetPassActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {

                Toast.makeText(ResetPassActivity.this, "密码过短", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ResetPassActivity.this, "数据不能为空", Toast.LENGTH_SHORT).show();
        }

    }
}
