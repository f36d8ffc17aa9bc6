/*
 * Click handler that trims the text of the given EditText and passes it to the activity's
 * postComment, refusing empty text.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eldelio.utils.T;

class McPlayNewCommentSendListener implements View.OnClickListener {

	final McPlayNewActivity activity;

	final EditText editText;

	McPlayNewCommentSendListener(McPlayNewActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View arg0) {
		String content = editText.getText().toString().trim();
		// Text of only spaces trims to empty and is refused too, so postComment never receives a
		// blank string.
		if (TextUtils.isEmpty(content)) {
			T.showShort(activity, "内容不能为空");
		} else {
			activity.postComment(content);
		}
	}

}
