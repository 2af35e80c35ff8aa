// Stand-in for the Cytalin face liveness SDK (VerificationControllerFactory; not the original): without the SDK's native detector the controller only reports that initialisation failed.
package com.cytalin.face.livenessdetectionviewsdk.verification_controller;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectionviewsdk.event_interface.ViewUpdateEventHandlerIf;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;

public class VerificationControllerFactory {

    public enum VCType {
        WITH_PRESTART,
        WITHOUT_PRESTART
    }

    public static VerificationControllerIf createVerificationController(VCType type, Activity activity,
            ImageProcessParameter imageProcessParameter, LivenessDetectorConfig config,
            final ViewUpdateEventHandlerIf eventHandler, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                eventHandler.onInitializeFail(new UnsupportedOperationException("liveness detector not available"));
            }
        });
        return new VerificationControllerIf() {
            @Override
            public void SetFaceLocation(float xPercent, float yPercent, float widthPercent, float heightPercent) {
            }

            @Override
            public int getCurrentStep() {
                return 0;
            }

            @Override
            public void nextVerificationStep() {
            }

            @Override
            public void enterLivenessDetection() {
            }

            @Override
            public LivenessDetectionFrames getLivenessDetectionPackage() {
                return null;
            }

            @Override
            public void uninit() {
            }
        };
    }
}
