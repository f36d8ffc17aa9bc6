// Stand-in for the Video++ player SDK's OnJjOpenStartListener (cn.com.oblenex.venvy.param): told when a video starts to open, with a status text.
package cn.com.oblenex.venvy.param;

public interface OnJjOpenStartListener {
    void onJjOpenStart(String msg);
}
