/*
 * Wraps FaceDetectionSubFragment2.runWithMap in a Runnable, so the fragment and map captured at
 * creation are handed over whenever it runs.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class FaceSubFragment2MapRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2 fragment;
    /**
     * Holds the caller's map reference, not a copy, so entries changed before the runnable
     * executes are what runWithMap receives.
     */
    public final HashMap params;

    private FaceSubFragment2MapRunnable(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap) {
        this.fragment = faceDetectionSubFragment2;
        this.params = hashMap;
    }

    public static Runnable create(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap) {
        return new FaceSubFragment2MapRunnable(faceDetectionSubFragment2, hashMap);
    }

    @Override
    public final void run() {
        FaceDetectionSubFragment2.runWithMap(this.fragment, this.params);
    }
}
