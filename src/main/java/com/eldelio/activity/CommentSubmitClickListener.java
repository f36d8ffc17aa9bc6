/*
 * Click handler for the comment submit button: it checks the typed text and only passes non-blank
 * text on to McPlayActivity.submitComment.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eldelio.utils.T;

// 点击提交后校验评论内容，不为空则提交评论
class CommentSubmitClickListener
        implements View.OnClickListener {

    private final McPlayActivity activity;
    private final EditText input;

    CommentSubmitClickListener(McPlayActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // trim means input made only of spaces counts as empty and is rejected.
        String comment = input.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            T.showShort(activity, "内容不能为空");
        } else {
            // The trimmed text is what gets sent, not the raw input.
            McPlayActivity.submitComment(activity, comment);
        }
    }
}
