/*
 * Contract for a holder that exposes message items mapped by string key and handles incoming event
 * messages.
 */
package com.meituan.android.ptcommonim.pageadapter.message.item;

import com.sankuai.xm.im.message.bean.EventMessage;

import java.util.Map;

/**
 * 消息条目注册中心
 */
public interface MessageItemRegistry {
    Map<String, BaseMessageItem> getItems();

    /**
     * 处理事件消息
     */
    void onEventMessage(EventMessage eventMessage);
}
