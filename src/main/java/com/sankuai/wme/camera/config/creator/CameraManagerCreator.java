package com.sankuai.wme.camera.config.creator;

import android.content.Context;

import com.sankuai.wme.camera.manager.CameraManager2;
import com.sankuai.wme.camera.preview.PreviewSurface;

/**
 * Picks and builds the camera implementation that draws into the given preview. unionId is handed
 * to the created manager.
 */
public interface CameraManagerCreator {
    /**
     * 创建由预览支持的相机
     *
     * @param context Context
     * @param preview 相机预览界面
     * @return 创建好的相机
     */
    CameraManager2 createCameraManager(Context context, PreviewSurface preview, String unionId);
}
