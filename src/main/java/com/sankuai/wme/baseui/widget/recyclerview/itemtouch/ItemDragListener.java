package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

/**
 * Item拖拽监听，可监听到拖拽开始与结束事件
 */
public interface ItemDragListener {

    /**
     * 开始拖拽
     */
    void onDragStart();

    /**
     * 拖拽结束
     */
    void onDragEnd();
}
