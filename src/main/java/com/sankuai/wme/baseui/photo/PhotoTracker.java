package com.sankuai.wme.baseui.photo;

import android.content.Context;

/**
 * PhotoReporter under the name its callers use: reports one step of picking, shooting, cropping or
 * uploading a photo (status "success" or "error", a message, the reporting page's tag and the
 * step, e.g. "REQUEST_CODE_PICK_IMAGE" or "UploadTask").
 */
public final class PhotoTracker {

    private PhotoTracker() {
    }

    public static void report(Context context, String status, String message, String tag, String step) {
        PhotoReporter.reportPhotoEvent(context, status, message, tag, step);
    }

    public static void track(Context context, String status, String message, String tag, String step) {
        PhotoReporter.reportPhotoEvent(context, status, message, tag, step);
    }

    public static void trackEvent(Context context, String status, String message, String tag, String step) {
        PhotoReporter.reportPhotoEvent(context, status, message, tag, step);
    }
}
