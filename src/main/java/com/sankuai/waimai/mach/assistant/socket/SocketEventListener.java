/*
 * Callbacks that take a socket event name and its raw arguments.
 */
package com.sankuai.waimai.mach.assistant.socket;

/**
 * 网络事件监听
 */
public interface SocketEventListener {

    void onEvent(String event, Object... args);

    void onDebug(String event, Object... args);
}
