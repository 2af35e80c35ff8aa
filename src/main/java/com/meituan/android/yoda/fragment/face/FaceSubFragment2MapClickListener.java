/*
 * Turns a view click into a call to FaceDetectionSubFragment2.onMapClick, passing the fragment and
 * map captured at creation plus the clicked view.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class FaceSubFragment2MapClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2 fragment;
    /**
     * Holds the caller's map reference, not a copy, so entries changed after create are what
     * onMapClick sees at click time.
     */
    public final HashMap params;

    private FaceSubFragment2MapClickListener(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap) {
        this.fragment = faceDetectionSubFragment2;
        this.params = hashMap;
    }

    public static View.OnClickListener create(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap) {
        return new FaceSubFragment2MapClickListener(faceDetectionSubFragment2, hashMap);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FaceDetectionSubFragment2.onMapClick(this.fragment, this.params, view);
    }
}
