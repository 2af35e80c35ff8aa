package com.meituan.msc.mmpviews.list;

import android.view.View;

import com.meituan.msc.mmpviews.list.event.ListItemEvent;

/**
 * 接收容器事件
 */
public interface ListEventHandler {

    /**
     * 处理容器事件
     * @param event 容器事件
     */
    void onEvent(ListItemEvent event);

    /**
     * 控制是否响应容器事件
     * @param eventName 事件的名称
     * @param target 触发事件的目标view
     * @return 是否响应事件
     */
    boolean shouldHandle(String eventName, View target);

}
