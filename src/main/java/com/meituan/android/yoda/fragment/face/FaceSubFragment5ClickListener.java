/*
 * Handles a click for a FaceDetectionSubFragment2.ResultListener by reaching the fragment stored
 * in its this$0 field, setting that fragment's flag and then restarting detection. A Robust patch,
 * looked up on ResultListener rather than on this class, may take over the whole step first.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FaceSubFragment5ClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2.ResultListener owner;

    private FaceSubFragment5ClickListener(FaceDetectionSubFragment2.ResultListener owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(FaceDetectionSubFragment2.ResultListener owner) {
        return new FaceSubFragment5ClickListener(owner);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FaceDetectionSubFragment2.ResultListener listener = this.owner;
        Object[] objArr = {listener, view};
        // The patch hook read here is ResultListener's static one, and the check passes no target
        // object, so a patch registered on this listener class itself is not consulted.
        ChangeQuickRedirect changeQuickRedirect2 = FaceDetectionSubFragment2.ResultListener.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba8e45de64c2886d1d3fa1b565df6f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba8e45de64c2886d1d3fa1b565df6f32");
        } else {
            // The flag is set to true before restartDetection runs, so the restart already sees
            // it; reversing the two calls would restart with the old flag value.
            FaceDetectionSubFragment2.setFlag(listener.this$0, true);
            FaceDetectionSubFragment2.restartDetection(listener.this$0);
        }
    }
}
