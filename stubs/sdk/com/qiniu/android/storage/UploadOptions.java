// Stand-in for Qiniu's UploadOptions (com.qiniu.android.storage): the callers pass none (null).
package com.qiniu.android.storage;

public class UploadOptions {
}
