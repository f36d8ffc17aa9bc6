// Stand-in for the Video++ player SDK's OnJjBufferingUpdateListener (cn.com.oblenex.venvy.param): told as the buffered percentage grows.
package cn.com.oblenex.venvy.param;

public interface OnJjBufferingUpdateListener {
    void onJjBufferingUpdate(int percent);
}
