package com.meituan.elsa.intf.recorder;

import java.io.File;

/**
 * Output settings for recording, layered on the surface sink's lifecycle methods.
 */
public interface RecorderControl
        extends RecordSurfaceSink {

    /**
     * 设置保存文件的宽高信息
     * @param width
     * @param height
     */
    void setSize(int width, int height);

    /**
     * 设置文件路径
     * @param output
     */
    void setOutputFile(File output);
    /**
     * 设置是否静音
     * @param mute true静音 false 不静音
     */
    void setMute(boolean mute);

    /**
     * 设置当前设置倍速
     * @param speed
     */
    void setSpeed(float speed);

    /**
     * 设置码率
     * @param bitrate
     */
    void setBitrate(int bitrate);

    /**
     * 设置帧率
     * @param frameRate
     */
    void setFrameRate(int frameRate);

    /**
     * @param orientation 设置屏幕方向
     */
    void setOrientation(int orientation);

    /**
     * String path counterpart to setOutputFile(File).
     */
    void setOutputPath(String path);

    /**
     * 完成录制
     */
    void finishRecording();
}
