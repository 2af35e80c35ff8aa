/*
 * Turns a view click into a call to FaceDetectionSubFragment2.onParamsClick, passing the fragment
 * and map captured at creation plus the clicked view.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class FaceSubFragment2ParamsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2 fragment;
    /**
     * Holds the caller's map reference, not a copy, so entries changed after create are what
     * onParamsClick sees when the view is clicked.
     */
    public final HashMap params;

    private FaceSubFragment2ParamsClickListener(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap) {
        this.fragment = faceDetectionSubFragment2;
        this.params = hashMap;
    }

    public static View.OnClickListener create(FaceDetectionSubFragment2 faceDetectionSubFragment2, HashMap hashMap) {
        return new FaceSubFragment2ParamsClickListener(faceDetectionSubFragment2, hashMap);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FaceDetectionSubFragment2.onParamsClick(this.fragment, this.params, view);
    }
}
