package com.sankuai.wme.camera.config.convert;

import android.media.Image;

/**
 * Turns a camera frame into bytes. An implementation may return an empty array for a format it
 * does not handle.
 */
public interface ImageConverter {

    /**
     * 将图片转换为字节数组
     * @param image 图片
     * @return 字节数组
     */
    byte[] toBytes(Image image);
}
