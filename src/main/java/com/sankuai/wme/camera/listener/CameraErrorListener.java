package com.sankuai.wme.camera.listener;

import com.sankuai.wme.camera.enums.CameraFace;

/**
 * 相机出错回调
 */
public interface CameraErrorListener {

    /**
     * 发生了错误（较为严重的那种）
     */
    void onError(Throwable error);

    /**
     * 摄像头朝向发生变换后回调
     */
    void onCameraFaceChanged(CameraFace cameraFace);

}
