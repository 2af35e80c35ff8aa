/*
 * Forwards each decode result, with its bitmap and scale factor, to
 * CaptureController.onDecodeResult for the owning controller. PatchProxy can take over the call
 * through the static redirect field.
 */
package com.meituan.android.uitool.zxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DecodeCallbackAdapter implements DecodeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptureController owner;

    public DecodeCallbackAdapter(final CaptureController owner) {
        this.owner = owner;
    }

    private static DecodeListener create(final CaptureController owner) {
        return new DecodeCallbackAdapter(owner);
    }

    @Override
    public final void onDecoded(final Result result, final Bitmap bitmap, final float scaleFactor) {
        // The arguments are packed into an Object array for the PatchProxy check, so the float is
        // boxed as a Float.
        final Object[] args = {result, bitmap, new Float(scaleFactor)};
        final ChangeQuickRedirect changeQuickRedirect = DecodeCallbackAdapter.changeQuickRedirect;
        // When PatchProxy reports support for this redirect, the call goes through accessDispatch
        // and the forwarding below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e1a209f443ccf3bd5035d842a9d7dbc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e1a209f443ccf3bd5035d842a9d7dbc2");
        } else {
            CaptureController.onDecodeResult(this.owner, result, bitmap, scaleFactor);
        }
    }
}
