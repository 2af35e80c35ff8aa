package com.sankuai.xm.integration.imageloader.view;

import android.view.View;

/**
 * 手势事件监听
 */
public interface ImagePreViewListener extends View.OnLongClickListener {
    /**
     * 单击事件
     */
    void onViewTap();
}
