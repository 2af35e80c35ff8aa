/*
 * Wraps FaceDetectionSubFragment2.runRelease in a Runnable so it can be posted or scheduled;
 * running it passes the fragment captured by create.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;

public final class FaceSubFragment2ReleaseRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2 fragment;

    private FaceSubFragment2ReleaseRunnable(FaceDetectionSubFragment2 faceDetectionSubFragment2) {
        this.fragment = faceDetectionSubFragment2;
    }

    /**
     * Each call builds a new runnable bound to the given fragment.
     */
    public static Runnable create(FaceDetectionSubFragment2 faceDetectionSubFragment2) {
        return new FaceSubFragment2ReleaseRunnable(faceDetectionSubFragment2);
    }

    @Override
    public final void run() {
        FaceDetectionSubFragment2.runRelease(this.fragment);
    }
}
