package com.sankuai.xm.integration.imageloader.view;

/**
 * 图片预览类
 */
public interface IImagePreView {
    /**
     * 手势触摸事件监听
     */
    void setMultiTouchListener(ImagePreViewListener listener);

}
