/*
 * Lets a page debugger forward message text upstream and report a target to ignore.
 */
package com.meituan.msc.dev.devtools.proxy;

public interface DevToolsChannel {
    void ignoreTarget(String targetId);

    void sendMessage(String message);
}
