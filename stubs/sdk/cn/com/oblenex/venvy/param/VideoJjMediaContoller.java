// Stand-in for the Video++ player SDK's media controller (cn.com.oblenex.venvy.param.VideoJjMediaContoller, sic):
// Android's own MediaController (play/pause bar), which JjVideoView hands to its VideoView.
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.widget.MediaController;

public class VideoJjMediaContoller extends MediaController {
    public VideoJjMediaContoller(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
