/*
 * Turns a view click into a call to FaceDetectionSubFragment2.onSkipClick with the fragment
 * captured at creation and the clicked view.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class FaceSubFragment2SkipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2 fragment;

    private FaceSubFragment2SkipClickListener(FaceDetectionSubFragment2 faceDetectionSubFragment2) {
        this.fragment = faceDetectionSubFragment2;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener bound to the given fragment.
     */
    public static View.OnClickListener create(FaceDetectionSubFragment2 faceDetectionSubFragment2) {
        return new FaceSubFragment2SkipClickListener(faceDetectionSubFragment2);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FaceDetectionSubFragment2.onSkipClick(this.fragment, view);
    }
}
