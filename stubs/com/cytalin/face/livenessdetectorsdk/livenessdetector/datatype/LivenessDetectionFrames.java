// Stand-in for the Cytalin face liveness SDK (LivenessDetectionFrames; not the original): the verification package the app uploads.
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

public class LivenessDetectionFrames {
    public byte[] verificationData;
}
