/*
 * Adapts a CompoundButton check change into a call to FaceDetectionSubFragment1.onCheckChanged for
 * the fragment bound at creation. Instances come only from create, which fixes that fragment for
 * the listener's life, and the Robust hook may take over each call before forwarding.
 */
package com.meituan.android.yoda.fragment.face;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FaceSubFragment1CheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as the first argument of the static handler on every check change.
     */
    public final FaceDetectionSubFragment1 fragment;

    private FaceSubFragment1CheckListener(FaceDetectionSubFragment1 faceDetectionSubFragment1) {
        this.fragment = faceDetectionSubFragment1;
    }

    public static CompoundButton.OnCheckedChangeListener create(FaceDetectionSubFragment1 faceDetectionSubFragment1) {
        return new FaceSubFragment1CheckListener(faceDetectionSubFragment1);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The boolean is boxed as a Byte, 1 for checked and 0 for unchecked, so it fits the
        // patch's argument array.
        Object[] objArr = {compoundButton, new Byte(isChecked ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e586d478c6263323f3a58f4d683302d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e586d478c6263323f3a58f4d683302d");
            // Returning here keeps the fragment's handler from also running once a patch has
            // handled the event.
            return;
        }
        FaceDetectionSubFragment1.onCheckChanged(this.fragment, compoundButton, isChecked);
    }
}
