/*
 * Collects free-text feedback and posts it along with the current user's id. onCreate finds the
 * text box and the input method manager. The send menu item created in onCreateOptionsMenu
 * triggers submitFeedBack, which hides the keyboard, rejects blank text with a toast and otherwise
 * sends a POST for request 90 with "user" and "content" params. FeedBackSuccessListener and
 * FeedBackErrorListener handle the reply.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.Request;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends BaseActivity {
    private EditText contentEdit;
    private InputMethodManager inputMethodManager;
    private MenuItem submitItem;

    private void initViews() {
        this.contentEdit = (EditText) this.findViewById(R.id.content_edit);
    }

    private void initInputMethodManager() {
        this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedBack() {
        // The keyboard is hidden first, so it closes even when the blank-text check then refuses
        // the input.
        inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        User user = MyApplication.getInstance().getCurrentUser();
        // The text is trimmed, so input of only spaces counts as empty and is refused.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.showShort(this, "信息不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user", user.getId());
            params.put("content", content);
            String url = XmManager.getInstance().getRequestUrl(90);
            XmJsonObjectRequest.request(Request.Method.POST, url, params, 90, new FeedBackSuccessListener(this), new FeedBackErrorListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
        initInputMethodManager();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        this.submitItem = menu.findItem(R.id.action_send);
        // The send item's title is replaced with the add string resource.
        submitItem.setTitle(getString(R.string.add));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_send) {
            submitFeedBack();
        }
        // The event still goes to the superclass after submitting, so base handling runs for every
        // item, send included.
        return super.onOptionsItemSelected(item);
    }
}
