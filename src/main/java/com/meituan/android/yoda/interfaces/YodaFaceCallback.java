package com.meituan.android.yoda.interfaces;

/**
 * Called back by the face-verification step when its check is done.
 */
public interface YodaFaceCallback {
    void onCallback();
}
