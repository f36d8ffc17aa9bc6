// Stand-in for the Video++ player SDK's JjVideoView (cn.com.oblenex.venvy.param; no registry serves it), a renderer:
// a FrameLayout holding an android.widget.VideoView (child 0; Robolectric shadows it). setResourceVideo
// tells the open-start listener, shows the buffering view, sets the URI and starts; prepared hides the
// buffering view and tells open-success; buffering start/updates and completion reach their listeners.
// The Video++ app key, page name, type and exit-time flag only matter to the vendor's service: ignored.
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Listener setters only store fields; the constructor wires the VideoView's prepared, info,
 * completion and error callbacks to them once, so listeners may be set before or after playback
 * begins. The buffering view shows from setResourceVideo or a buffering start until prepared,
 * buffering end or an error. The last buffering-update percent is what buffer-start reports, and
 * setVideoJjResetState sets it back to zero. The error handler returns true, so Android's
 * VideoView shows no error dialog and does not call the completion listener.
 */
public class JjVideoView extends FrameLayout {
    private final VideoView videoView;
    private View bufferingView;
    private OnJjOpenStartListener openStartListener;
    private OnJjOpenSuccessListener openSuccessListener;
    private OnJjBufferStartListener bufferStartListener;
    private OnJjBufferingUpdateListener bufferingUpdateListener;
    private OnJjCompletionListener completionListener;
    private int bufferPercentage;
    private String title;
    private String resource;

    public JjVideoView(Context context) {
        this(context, null);
    }

    public JjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != null) mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        bufferPercentage = percent;
                        if (bufferingUpdateListener != null) bufferingUpdateListener.onJjBufferingUpdate(percent);
                    }
                });
                showBuffering(false);
                if (openSuccessListener != null) openSuccessListener.onJjOpenSuccess();
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    showBuffering(true);
                    if (bufferStartListener != null) bufferStartListener.onJjBufferStartListener(bufferPercentage);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    showBuffering(false);
                }
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) completionListener.onJjCompletion();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showBuffering(false);
                return true;
            }
        });
    }

    private void showBuffering(boolean show) {
        if (bufferingView != null) bufferingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMediaController(VideoJjMediaContoller controller) {
        videoView.setMediaController(controller);
    }

    public void setMediaBufferingView(View view) {
        bufferingView = view;
    }

    public void setOnJjOpenStart(OnJjOpenStartListener listener) {
        openStartListener = listener;
    }

    public void setOnJjOpenSuccess(OnJjOpenSuccessListener listener) {
        openSuccessListener = listener;
    }

    public void setOnJjBufferStart(OnJjBufferStartListener listener) {
        bufferStartListener = listener;
    }

    public void setOnJjBufferingUpdateListener(OnJjBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnJjCompletionListener(OnJjCompletionListener listener) {
        completionListener = listener;
    }

    public void setVideoJjAppKey(String appKey) {
    }

    public void setVideoJjPageName(String pageName) {
    }

    public void setVideoJjType(int type) {
    }

    public void setVideoJjSaveExitTime(boolean save) {
    }

    /** Stops what plays and forgets its title and buffering, ready for the next video. */
    public void setVideoJjResetState() {
        videoView.stopPlayback();
        bufferPercentage = 0;
        title = null;
    }

    public void setVideoJjTitle(String title) {
        this.title = title;
    }

    public void setResourceVideo(String url) {
        resource = url;
        showBuffering(true);
        if (openStartListener != null) openStartListener.onJjOpenStart("正在打开视频");
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public String getTitle() {
        return title;
    }

    public String getResource() {
        return resource;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void start() {
        videoView.start();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}
