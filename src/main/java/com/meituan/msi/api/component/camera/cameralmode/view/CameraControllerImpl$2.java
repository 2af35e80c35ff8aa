/*
 * Handles the end of one still capture: it may play the shutter sound, then, holding the
 * controller's lock, either restarts preview for further shots or stops it. After that it clears
 * the capture flag and state and passes the image bytes to the event listener. The
 * pauseAfterCapture option in TakePhotoParam._mt picks the preview branch, and a null _mt takes
 * the stop branch.
 */
package com.meituan.msi.api.component.camera.cameralmode.view;

import android.hardware.Camera;

import com.meituan.msi.api.component.camera.CameraUtils;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;
import com.meituan.robust.ChangeQuickRedirect;

public final class CameraControllerImpl$2 implements Camera.PictureCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CameraControllerImpl controller;
    public final TakePhotoParam takePhotoParam;
    /**
     * Passed through unchanged as the device-orientation argument of onPictureTaken.
     */
    public final int orientation;

    public CameraControllerImpl$2(CameraControllerImpl cameraControllerImpl, TakePhotoParam takePhotoParam2, int i) {
        this.controller = cameraControllerImpl;
        this.takePhotoParam = takePhotoParam2;
        this.orientation = i;
    }

    @Override
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        if (CameraControllerImpl.isShutterSoundEnabled(this.controller)) {
            this.controller.soundPlayer.play(0);
        }
        // Holding the controller's lock keeps this restart or stop from interleaving with other
        // code that locks the same controller; the null check skips all preview work once the
        // camera is gone.
        synchronized (this.controller) {
            if (this.controller.previewCamera != null) {
                if (this.takePhotoParam._mt != null && !this.takePhotoParam._mt.pauseAfterCapture) {
                    try {
                        CameraUtils.log("step8:startPreview to take more");
                        CameraControllerImpl.startPreviewInternal(this.controller);
                        if (CameraControllerImpl.shouldSetPreviewCallback(this.controller)) {
                            CameraUtils.log("takePictureInternal normal call setPreviewCallback");
                            this.controller.previewCamera.setPreviewCallback(this.controller);
                        }
                    } catch (Exception e2) {
                        // If restarting fails, the controller is marked not previewing and the
                        // frame callback is detached so no frames are delivered to a stopped
                        // preview.
                        CameraControllerImpl.setPreviewing(this.controller, false);
                        this.controller.previewCamera.setPreviewCallback((Camera.PreviewCallback) null);
                        CameraUtils.log("camera startPreview failed " + e2.getMessage());
                    }
                } else {
                    try {
                        CameraControllerImpl.stopPreviewInternal(this.controller);
                    } catch (Exception e) {
                        CameraUtils.log("camera stopPreview failed " + e.getMessage());
                    }
                    CameraUtils.log("takePictureInternal pause call setPreviewCallback");
                    // Runs even when stopping the preview threw, so frame delivery is always
                    // detached in the pause branch.
                    this.controller.previewCamera.setPreviewCallback((Camera.PreviewCallback) null);
                }
            }
        }
        // The flag and state are reset before the listener runs, so they are already cleared when
        // it receives the image.
        CameraControllerImpl.getTakingPicture(this.controller).set(false);
        CameraControllerImpl.setState(this.controller, 0);
        BaseCamera.CameraEventListener cameraEventListener = this.controller.callback;
        CameraControllerImpl cameraControllerImpl = this.controller;
        // The sensor rotation is converted to a display orientation here, while the device
        // orientation is the value fixed when this callback was created.
        cameraEventListener.onPictureTaken(bArr, cameraControllerImpl.toDisplayOrientation(CameraControllerImpl.getSensorRotation(cameraControllerImpl)), this.orientation);
        if (CameraControllerImpl.shouldRestartPreview(this.controller)) {
            CameraControllerImpl.restartPreview(this.controller);
        }
    }
}
