// Stand-in for the Cytalin face liveness SDK (com.cytalin.camerasdk.PhotoModule; not the original): no camera is opened, so no preview frames reach the callback.
package com.cytalin.camerasdk;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationControllerIf;

/** The SDK's camera: preview in the given view, frames to the verification controller. */
public class PhotoModule {

    public void init(Activity activity, View previewView) {
    }

    public void setPlaneMode(boolean planeMode, boolean mirror) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void setPreviewDataCallback(VerificationControllerIf controller, Handler handler) {
    }
}
