/*
 * Supplies a shared YodaFaceCallback whose onCallback forwards to the static
 * FaceDetectionSubFragment1.handleCallback, with a Robust patch check in front. The object holds
 * no state, so one instance can serve every caller.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.android.yoda.interfaces.YodaFaceCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FaceSubFragment1CallbackHolder implements YodaFaceCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FaceSubFragment1CallbackHolder INSTANCE = new FaceSubFragment1CallbackHolder();

    public FaceSubFragment1CallbackHolder() {
    }

    /**
     * Returns the same eager instance on every call, typed as the interface.
     */
    public static YodaFaceCallback getInstance() {
        return INSTANCE;
    }

    @Override // com.meituan.android.yoda.interfaces.YodaFaceCallback
    public final void onCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When an installed patch claims this method, the patch runs instead and handleCallback is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63fd854b068778c755d0b5cfc04a91aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63fd854b068778c755d0b5cfc04a91aa");
        } else {
            FaceDetectionSubFragment1.handleCallback();
        }
    }
}
