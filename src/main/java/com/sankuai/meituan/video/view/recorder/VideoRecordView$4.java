/*
 * Autofocus callback that sets the camera's focus mode to the stored value once a focus pass ends,
 * whether or not focusing succeeded.
 */
package com.sankuai.meituan.video.view.recorder;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;

public final class VideoRecordView$4 implements Camera.AutoFocusCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String focusMode;
    public final VideoRecordView recordView;

    public VideoRecordView$4(VideoRecordView videoRecordView, String focusMode) {
        this.recordView = videoRecordView;
        this.focusMode = focusMode;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean success, Camera camera) {
        // The full parameter set is read, changed and written back, so other camera settings keep
        // their current values.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(this.focusMode);
        camera.setParameters(parameters);
    }
}
