/*
 * An EditText whose getContent returns the typed text without leading or trailing whitespace, so a
 * field holding only spaces reads as an empty string.
 */
package com.eldelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：getContent() 取去掉首尾空格的内容
 */
public class ContentEditText extends EditText {

    public ContentEditText(Context context) {
        super(context);
    }

    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContent() {
        return getText().toString().trim();
    }
}
