// Stand-in for the Video++ player SDK's OnJjOpenSuccessListener (cn.com.oblenex.venvy.param): told when the video has opened and plays.
package cn.com.oblenex.venvy.param;

public interface OnJjOpenSuccessListener {
    void onJjOpenSuccess();
}
