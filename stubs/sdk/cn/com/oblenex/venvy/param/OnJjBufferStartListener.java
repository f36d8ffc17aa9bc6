// Stand-in for the Video++ player SDK's OnJjBufferStartListener (cn.com.oblenex.venvy.param): told when buffering starts, with the buffered percentage.
package cn.com.oblenex.venvy.param;

public interface OnJjBufferStartListener {
    void onJjBufferStartListener(int percent);
}
