/*
 * Turns a view click into a call to the static
 * FaceDetectionSubFragment2.InnerCallback.onInnerActionClick, passing the InnerCallback captured
 * at creation and the clicked view.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class FaceSubFragment2InnerActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2.InnerCallback owner;

    private FaceSubFragment2InnerActionClickListener(FaceDetectionSubFragment2.InnerCallback owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener for the given owner.
     */
    public static View.OnClickListener create(FaceDetectionSubFragment2.InnerCallback owner) {
        return new FaceSubFragment2InnerActionClickListener(owner);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FaceDetectionSubFragment2.InnerCallback.onInnerActionClick(this.owner, view);
    }
}
