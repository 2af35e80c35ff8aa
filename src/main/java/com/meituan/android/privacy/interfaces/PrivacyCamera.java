package com.meituan.android.privacy.interfaces;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A camera opened through Privacy.createCamera, which opens it only while the camera permission
 * is granted.
 */
@SuppressWarnings("deprecation")
public class PrivacyCamera {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Camera camera;

    public final String token;

    /**
     * The parameters last given to setParameters, applied again by commit.
     */
    public Camera.Parameters lastParameters;

    public PrivacyCamera(Camera camera, String token) {
        this.camera = camera;
        this.token = token;
    }

    /**
     * A copy: changes reach the camera through setParameters.
     */
    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    public void setParameters(Camera.Parameters parameters) {
        lastParameters = parameters;
        camera.setParameters(parameters);
    }

    /**
     * Applies the parameters last set once more, for drivers that take a change such as the torch
     * only when it is repeated.
     */
    public void commit() {
        if (lastParameters != null) {
            camera.setParameters(lastParameters);
        }
    }

    public void startPreview() {
        camera.startPreview();
    }

    public void lock() {
        camera.lock();
    }

    public void unlock() {
        camera.unlock();
    }

    public void release() {
        camera.release();
    }
}
