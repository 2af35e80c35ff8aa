package com.sankuai.meituan.mapfoundation.soloader;

/** Told the outcome of a native library load: success, or failure with a message. */
public interface SoLoadCallback {

    void loadCallback(boolean success, String msg);
}
