/*
 * A GridView that measures to its full content height and keeps one checked item, which
 * clearOldCheckBox moves from the remembered position to a new one.
 */
package com.eldelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全高 GridView（放在 ScrollView 中使用），记住上次选中的位置
 */
public class MyGridView extends GridView {
    private int oldPosition = 0;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
        // can carry. With AT_MOST, the grid lays out all its rows instead of a scrolling window.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * 取消上次选中的项，选中 position
     */
    public void clearOldCheckBox(int position) {
        // oldPosition starts at 0, so the first call unchecks item 0 whether or not it was
        // checked.
        setItemChecked(oldPosition, false);
        oldPosition = position;
        setItemChecked(position, true);
    }

    public int getOldPosition() {
        return oldPosition;
    }
}
