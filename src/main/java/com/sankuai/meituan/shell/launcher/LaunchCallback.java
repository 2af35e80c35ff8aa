/*
 * Abstract startup callback with three entry points (no argument, one process name, or a set of
 * process names), each of which a subclass must implement.
 */
package com.sankuai.meituan.shell.launcher;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

/**
 * 启动回调，定义了几种可选调用方法：
 *  - 无参
 *  - 单个字符串参数
 *  - 字符串集合参数
 */
public abstract class LaunchCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 无参回调接口
     */
    public abstract void run();

    /**
     * 单参回调接口
     */
    public abstract void runWithProcess(String processName);

    /**
     * 集合参数回调接口
     */
    public abstract void runWithProcesses(Set<String> processNames);
}
