/*
 * Binds a fragment, a string and an Error into a click listener; each click hands all three, plus
 * the clicked view, to FaceDetectionSubFragment2.onErrorTextClick.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;

public final class FaceSubFragment2ErrorTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three fields are final and set once in the constructor, so every click on a given
     * listener reports the same text and error object.
     */
    public final Error error;
    public final FaceDetectionSubFragment2 fragment;
    public final String text;

    private FaceSubFragment2ErrorTextClickListener(FaceDetectionSubFragment2 faceDetectionSubFragment2, String str, Error error) {
        this.fragment = faceDetectionSubFragment2;
        this.text = str;
        this.error = error;
    }

    public static View.OnClickListener create(FaceDetectionSubFragment2 faceDetectionSubFragment2, String str, Error error) {
        return new FaceSubFragment2ErrorTextClickListener(faceDetectionSubFragment2, str, error);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FaceDetectionSubFragment2.onErrorTextClick(this.fragment, this.text, this.error, view);
    }
}
