package com.eldelio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.eldelio.utils.T;

class SendCommentClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;
    final EditText input;

    SendCommentClickListener(VideoDetailActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String commentContent = input.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            T.showShort(activity, "内容不能为空");
        } else {
            // This toast is shown before postComment runs, so it does not reflect the request's
            // result.
            T.show(activity, "发送完成", Toast.LENGTH_SHORT);
            activity.postComment(commentContent);
        }
    }
}
