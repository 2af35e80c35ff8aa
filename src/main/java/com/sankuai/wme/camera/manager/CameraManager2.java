/*
 * Declares the full camera control surface, with init taking a Context before use. The camera is
 * opened and released, and it can switch facing and change zoom, ratio, size, quality, front
 * mirroring and flash. Separate listeners receive size changes, facing changes, errors and preview
 * frames. takePicture writes to the given file and reports through a PictureListener. The getters
 * read back the current settings, and getSizeMap and getSize may return null.
 */
package com.sankuai.wme.camera.manager;

import android.content.Context;

import com.sankuai.wme.camera.config.size.AspectRatio2;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.config.size.SizeMap;
import com.sankuai.wme.camera.enums.CameraFace;
import com.sankuai.wme.camera.enums.CameraSizeFor;
import com.sankuai.wme.camera.enums.FlashMode;
import com.sankuai.wme.camera.enums.MediaQuality;
import com.sankuai.wme.camera.listener.CameraErrorListener;
import com.sankuai.wme.camera.listener.CameraFaceListener;
import com.sankuai.wme.camera.listener.FrameListener;
import com.sankuai.wme.camera.listener.PictureListener;
import com.sankuai.wme.camera.listener.SizeChangeListener;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 相机所有接口
 * {@link #init(Context context)} 初始化
 */
public interface CameraManager2 {

    void init(Context context);

    void setDisplayRotation(int rotation);

    void open();

    void release();

    void switchCamera(CameraFace face);

    void setZoom(float zoom);

    void setRatio(@NotNull AspectRatio2 ratio);

    void setSize(@NotNull CameraSize size);

    void setMediaQuality(@NotNull MediaQuality quality);

    void setFrontMirror(boolean front);

    void setFlashMode(FlashMode flashMode);

    /**
     * A non-null listener is required; preview and picture sizes arrive through separate methods.
     */
    void setSizeChangeListener(@NotNull SizeChangeListener listener);

    /**
     * 切换前后置回调
     */
    void setCameraFaceListener(@Nullable CameraFaceListener listener);

    /**
     * 摄像头关闭、异常情况
     */
    void setCameraListener(CameraErrorListener listener);

    /**
     * 渲染帧回调
     */
    void setFrameListener(@NotNull FrameListener listener);

    /**
     * 拍照
     */
    void takePicture(File file, PictureListener listener);
    /**
     * 获取闪光灯模式
     */
    FlashMode getFlashMode();

    /**
     * 获取当前设定的缩放比
     */
    float getZoom();

    /**
     * 获取当前设定的比例
     */
    float getRatio();

    /**
     * 拍照是否镜像反转
     */
    boolean isMirror();


    /**
     * 获取字段的可用尺寸
     */
    @Nullable
    SizeMap getSizeMap(CameraSizeFor type);

    /**
     * 根据类型获取Size对应的AspectRatio
     */
    AspectRatio2 getSizeConfig(CameraSizeFor type);

    /**
     * 获取当前相机配置
     */
    @Nullable
    CameraSize getSize(CameraSizeFor type);

    /**
     * 相机是否在使用中
     */
    boolean isOpened();

    /**
     * 获取摄像头朝向
     */
    CameraFace getCameraFace();

    /**
     * 获取当前相机Id（String）
     */
    String getCameraId();

}
