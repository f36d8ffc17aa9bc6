// Stand-in for Qiniu's ResponseInfo (com.qiniu.android.http): the HTTP status of an upload and its error.
package com.qiniu.android.http;

public class ResponseInfo {
    /** HTTP status, or -1 when no answer came. */
    public final int statusCode;
    /** null when the upload succeeded. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
