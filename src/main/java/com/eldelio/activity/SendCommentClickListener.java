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
            // Shown before postComment runs, so it only says the comment is on its way; the
            // answer tells success or failure.
            T.show(activity, "正在发送", Toast.LENGTH_SHORT);
            activity.postComment(commentContent);
        }
    }
}
