package com.sankuai.wme.camera.listener;

/**
 * @see #onAction()
 */
public interface ActionListener {
    /**
     * 一帧数据解析完了, 可以释放数据并回调下一帧
     */
    void onAction();
}
