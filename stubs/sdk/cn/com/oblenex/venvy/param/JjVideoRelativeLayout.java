// Stand-in for the Video++ player SDK's JjVideoRelativeLayout (cn.com.oblenex.venvy.param): a RelativeLayout
// that keeps the given controls layout in front of the video.
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class JjVideoRelativeLayout extends RelativeLayout {
    public JjVideoRelativeLayout(Context context) {
        super(context);
    }

    public JjVideoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJjToFront(RelativeLayout front) {
        front.bringToFront();
    }
}
