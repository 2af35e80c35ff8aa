// Stand-in for the Cytalin face liveness SDK (VerificationControllerIf; not the original): the controller members the app calls.
package com.cytalin.face.livenessdetectionviewsdk.verification_controller;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

public interface VerificationControllerIf {

    void SetFaceLocation(float xPercent, float yPercent, float widthPercent, float heightPercent);

    int getCurrentStep() throws Exception;

    void nextVerificationStep() throws Exception;

    void enterLivenessDetection();

    LivenessDetectionFrames getLivenessDetectionPackage();

    void uninit();
}
