/*
 * Declares callbacks for getting, confirming or retrying a captured photo, each keyed by an int
 * type.
 */
package com.meituan.android.identifycardrecognizer;

public interface PhotoCaptureCallback {
    int ACTION_CONFIRM_PHOTO = 11;
    int ACTION_GOT_PHOTO = 12;
    int ACTION_RETRY_CAPTURE = 13;

    void onGotPhoto(int type, String path);

    void onConfirmPhoto(int type);

    void onRetryCapture(int type);
}
