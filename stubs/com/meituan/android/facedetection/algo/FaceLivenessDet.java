// Stand-in for the face-liveness detection engine (a native library fed by the camera, a device): it never finds a live face, so no face verification passes.
package com.meituan.android.facedetection.algo;

/**
 * Liveness detector: started for a verification, it checks camera frames until it finds a live
 * face. Without the engine and a camera there are no frames to check, so a running detector
 * never reports a face.
 */
public class FaceLivenessDet {

    private boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Whether a live face has been found since start. */
    public boolean isLiveFaceFound() {
        return false;
    }

    public void release() {
        running = false;
    }
}
