package com.meituan.elsa.bean.config;

/**
 * Plain mutable holder. By default face detection, beauty and stabilization are off, and scale is
 * 1.
 */
public final class RenderOptions {
    /**
     * true 为开启人脸识别
     */
    public boolean enableFaceDetect = false;
    /**
     * true 为开启美颜功能
     */
    public boolean enableBeauty = false;
    /**
     * true 为开启画面稳定功能
     */
    public boolean enableStabilize = false;
    /**
     * 美颜等级
     */
    public float smoothLevel = 0;
    /**
     * 画布缩放
     */
    public float scale = 1;
    /**
     * 渲染模式
     */
    public int mode = -1;

    /**
     * 画布质量
     */
    public int quality = 1;

}
