// Stand-in for xUtils' ResponseInfo (com.lidroid.xutils.http): what a finished request gives, here the downloaded file.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
