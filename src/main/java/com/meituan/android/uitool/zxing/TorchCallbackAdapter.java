/*
 * Passes torch on/off changes from CameraManager2 to CaptureController.onTorchStateChanged for its
 * owner, unless PatchProxy takes over the call through the static redirect field.
 */
package com.meituan.android.uitool.zxing;

import com.meituan.android.uitool.zxing.camera.CameraManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TorchCallbackAdapter implements CameraManager2.TorchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptureController owner;

    public TorchCallbackAdapter(final CaptureController owner) {
        this.owner = owner;
    }

    private static CameraManager2.TorchListener create(final CaptureController owner) {
        return new TorchCallbackAdapter(owner);
    }

    @Override
    public final void onEnabledChanged(final boolean enabled) {
        // The flag is boxed as Byte 1 for on and 0 for off so that it fits the Object argument
        // array.
        final Object[] args = {new Byte((byte) (enabled ? 1 : 0))};
        final ChangeQuickRedirect changeQuickRedirect = TorchCallbackAdapter.changeQuickRedirect;
        // Whenever isSupport returns true, accessDispatch runs instead of the forwarding below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "928e64fd88a50e45a8a5512df0dc2dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "928e64fd88a50e45a8a5512df0dc2dc1");
        } else {
            CaptureController.onTorchStateChanged(this.owner, enabled);
        }
    }
}
