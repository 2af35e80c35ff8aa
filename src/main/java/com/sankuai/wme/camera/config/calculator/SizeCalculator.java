package com.sankuai.wme.camera.config.calculator;

import com.sankuai.wme.camera.config.size.AspectRatio2;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.CameraType;
import com.sankuai.wme.camera.enums.MediaQuality;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the settings used to pick camera sizes and returns a preview and a picture size for each
 * camera from them. Both getters may return null. configure and the setters replace the settings
 * used by later lookups.
 */
public interface SizeCalculator {

    /**
     * 配置比例、尺寸等参数
     * @param aspectRatio 画面比例
     * @param previewSize 预览尺寸
     * @param mediaQuality    媒体质量
     * @param pictureSizes 支持的拍照尺寸
     * @param previewSizes 支持的预览尺寸
     */
    void configure(@NotNull AspectRatio2 aspectRatio, @Nullable CameraSize previewSize, MediaQuality mediaQuality,
                   @NotNull List<CameraSize> pictureSizes, @NotNull List<CameraSize> previewSizes);

    /**
     * 设置图片的 比例 用于计算对应尺寸
     * @param aspectRatio 比例
     */
    void setAspectRatio(@NotNull AspectRatio2 aspectRatio);


    /**
     * 设置预览图片的尺寸
     * @param previewSize 预览图片的尺寸
     */
    void setPreviewSize(@NotNull CameraSize previewSize);


    /**
     * 设置媒体质量
     * @param mediaQuality    媒体质量
     */
    void setMediaQuality(MediaQuality mediaQuality);

    /**
     * 获取预览图片尺寸
     * @param cameraType 哪个相机
     * @return 预览图片尺寸
     */
    @Nullable
    CameraSize getPreviewSize(CameraType cameraType);

    /**
     * 获取拍照尺寸
     * @param cameraType 哪个相机
     * @return 拍照尺寸
     */
    @Nullable
    CameraSize getPictureSize(CameraType cameraType);
}
