/*
 * Wraps FaceDetectionSubFragment2.runWithParams in a Runnable carrying a map, a string and a File
 * alongside the fragment, so all four reach that method together when it runs.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.HashMap;

public final class FaceSubFragment2ParamsRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String ext;
    public final FaceDetectionSubFragment2 fragment;
    public final File oldImg;
    public final HashMap params;

    /**
     * Arguments arrive as fragment, map, string, file, the same order runWithParams receives them
     * in run, so swapping parameters here changes what that method gets.
     */
    private FaceSubFragment2ParamsRunnable(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap, String str, File file) {
        this.fragment = faceDetectionSubFragment2;
        this.params = hashMap;
        this.ext = str;
        this.oldImg = file;
    }

    public static Runnable create(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap, String str, File file) {
        return new FaceSubFragment2ParamsRunnable(faceDetectionSubFragment2, hashMap, str, file);
    }

    @Override
    public final void run() {
        FaceDetectionSubFragment2.runWithParams(this.fragment, this.params, this.ext, this.oldImg);
    }
}
