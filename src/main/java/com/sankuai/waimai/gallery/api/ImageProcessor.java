/*
 * Contract for host-supplied image processing that GalleryApi obtains from its factory and
 * releases on reset.
 */
package com.sankuai.waimai.gallery.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.sankuai.waimai.gallery.util.ProcessCallback;

/**
 * 图片处理的接口, 需要业务方实现
 */

public interface ImageProcessor {

    @WorkerThread
    public String process(@NonNull Context context, String filePath, @NonNull ProcessCallback callback)
            throws Exception;

    /*
     * 释放处理器的资源
     */
    public void release();
}
