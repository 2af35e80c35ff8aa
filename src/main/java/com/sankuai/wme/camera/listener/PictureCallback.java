package com.sankuai.wme.camera.listener;

import java.io.File;

import com.sankuai.wme.camera.config.size.CameraSize;

/**
 * Result of one capture: onPictureTaken once the image is saved, onError if saving fails.
 */
public interface PictureCallback {

    /**
     * 照片拍摄+保存完毕后的回调
     *
     * @param picPath     图片保存本地的路径
     * @param pictureSize 图片原大小
     */
    void onPictureTaken(byte[] bytes, File picPath, CameraSize pictureSize);

    /**
     * 无法保存图片
     */
    void onError(Throwable error);

}
