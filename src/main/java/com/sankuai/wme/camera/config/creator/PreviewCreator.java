package com.sankuai.wme.camera.config.creator;

import android.content.Context;
import android.view.ViewGroup;

import com.sankuai.wme.camera.preview.PreviewSurface;

/**
 * Builds the preview surface that is attached to root.
 */
public interface PreviewCreator {
    /**
     * 创建相机预览
     *
     * @param context Context
     * @param root    相机预览添加进的父容器
     * @return 创建好的预览
     */
    PreviewSurface createPreview(Context context, ViewGroup root);
}
