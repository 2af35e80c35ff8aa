package com.sankuai.wme.camera.listener;

import com.sankuai.wme.camera.enums.CameraFace;

/**
 * 摄像头朝向变换回调
 */
public interface CameraFaceListener {

    /**
     * 摄像头朝向发生变换后回调
     */
    void onCameraFaceChanged(CameraFace cameraFace);

}
