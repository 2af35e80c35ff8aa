/*
 * Relays exposure-state changes from CameraManager2 to CaptureController.onExposureStateChanged
 * for the owner it holds. Each call is first offered to PatchProxy through the static redirect
 * field.
 */
package com.meituan.android.uitool.zxing;

import com.meituan.android.uitool.zxing.camera.CameraManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExposureCallbackAdapter implements CameraManager2.ExposureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptureController owner;

    public ExposureCallbackAdapter(final CaptureController owner) {
        this.owner = owner;
    }

    private static CameraManager2.ExposureListener create(final CaptureController owner) {
        return new ExposureCallbackAdapter(owner);
    }

    @Override
    public final void onStateChanged(final boolean enabled, final boolean dark, final float lux) {
        // The booleans are boxed as Byte 1 or 0 for the argument array. For example, enabled true
        // and dark false give Byte 1 and Byte 0, and lux is boxed as a Float.
        final Object[] args = {new Byte((byte) (enabled ? 1 : 0)), new Byte((byte) (dark ? 1 : 0)), new Float(lux)};
        final ChangeQuickRedirect changeQuickRedirect = ExposureCallbackAdapter.changeQuickRedirect;
        // The original values reach the controller only when PatchProxy declines the call.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "113acb72d8d447027a36f1d014581d43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "113acb72d8d447027a36f1d014581d43");
        } else {
            CaptureController.onExposureStateChanged(this.owner, enabled, dark, lux);
        }
    }
}
