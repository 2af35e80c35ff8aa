package com.meituan.msi.api.component.camera;

/**
 * The child view of a CameraView in one mode (photo and video, or scanning); it is a View.
 */
public interface CameraModeView {

    /**
     * Applies the component's first parameters.
     */
    boolean setParam(CameraParam cameraParam);

    /**
     * Applies changed parameters; true when the view took them.
     */
    boolean updateParam(CameraParam cameraParam);
}
