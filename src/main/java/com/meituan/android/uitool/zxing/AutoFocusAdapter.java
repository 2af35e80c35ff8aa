/*
 * Bridges Camera auto-focus callbacks to CaptureController, passing on the tag given at creation
 * along with the focus outcome and the camera.
 */
package com.meituan.android.uitool.zxing;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;

public final class AutoFocusAdapter implements Camera.AutoFocusCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String tag;

    private AutoFocusAdapter(final String tag) {
        this.tag = tag;
    }

    /**
     * Factory that returns the adapter as the platform callback type; the constructor is private,
     * so this is the only way to build one.
     */
    public static Camera.AutoFocusCallback create(final String tag) {
        return new AutoFocusAdapter(tag);
    }

    @Override
    public final void onAutoFocus(final boolean success, final Camera camera) {
        CaptureController.onAutoFocusResult(this.tag, success, camera);
    }
}
