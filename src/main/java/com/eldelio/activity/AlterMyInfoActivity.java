/*
 * Edits one field of the current user. The field name, label and old value arrive as extras, and
 * saving posts the user's parameter map with that single entry replaced. The reply and errors go
 * to UserInfoResponseListener and AlterMyInfoErrorListener, which both receive this activity.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.Map;

/**
 * 修改一项用户信息（extra "key" 字段名，"title" 名称，"value" 原值），保存后返回我的信息界面
 */
public class AlterMyInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText valueEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_my_info);
        setActionBarTitleText("修改" + getIntent().getStringExtra("title"));
        valueEdit = (EditText) findViewById(R.id.alter_info_edit);
        valueEdit.setText(getIntent().getStringExtra("value"));
        findViewById(R.id.alter_info_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> params = MyApplication.getInstance().getCurrentUser().getParams();
        // The trimmed text is stored under the field named by the "key" extra, so a blank edit is
        // sent as an empty string. The other entries are whatever getParams returned.
        params.put(getIntent().getStringExtra("key"), valueEdit.getText().toString().trim());
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(13), params, 13,
                new UserInfoResponseListener(this), new AlterMyInfoErrorListener(this));
    }
}
