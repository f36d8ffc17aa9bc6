// Stand-in for the Video++ player SDK's OnJjCompletionListener (cn.com.oblenex.venvy.param): told when a video has played to its end.
package cn.com.oblenex.venvy.param;

public interface OnJjCompletionListener {
    void onJjCompletion();
}
