package com.sankuai.wme.im.performance;

/**
 * 性能监测的页面类型：key 作为指标名和 Sniffer 模块名上报，errorDesc 为疑似白屏时的描述。
 */
public enum MonitorType {
    CHAT_LIST("ptim_chat_list_show", "消息列表疑似白屏"),
    PLATFORM_MESSAGE("ptim_platform_message_show", "平台消息疑似白屏"),
    CHAT_PAGE("ptim_chat_page_show", "单聊页疑似白屏");

    private final String key;
    private final String errorDesc;

    MonitorType(String key, String errorDesc) {
        this.key = key;
        this.errorDesc = errorDesc;
    }

    public String getKey() {
        return this.key;
    }

    public String getErrorDesc() {
        return this.errorDesc;
    }
}
