package com.meituan.msc.jse.bridge;

/** Runs a JS call once the bridge accepts calls (see PendingJSCallManager). */
public interface PendingJSCallExecutor {
    void execute(PendingJSCall pendingCall);
}
