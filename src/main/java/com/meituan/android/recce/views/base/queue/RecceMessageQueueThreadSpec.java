package com.meituan.android.recce.views.base.queue;

import android.os.Handler;

/**
 * Describes the thread a queue runs on: the main UI thread, a new background thread with its
 * own looper, or the looper of a host-supplied handler.
 */
public class RecceMessageQueueThreadSpec {

    public enum ThreadType {
        MAIN_UI,
        NEW_BACKGROUND,
        HOST
    }

    // 0 lets the system choose the stack size of a new background thread
    public static final long DEFAULT_STACK_SIZE_BYTES = 0;

    private static final RecceMessageQueueThreadSpec MAIN_UI_SPEC =
            new RecceMessageQueueThreadSpec(ThreadType.MAIN_UI, "main_ui", DEFAULT_STACK_SIZE_BYTES, null);

    private final ThreadType threadType;
    private final String name;
    private final long stackSize;
    private final Handler hostHandler;

    private RecceMessageQueueThreadSpec(ThreadType threadType, String name, long stackSize, Handler hostHandler) {
        this.threadType = threadType;
        this.name = name;
        this.stackSize = stackSize;
        this.hostHandler = hostHandler;
    }

    public static RecceMessageQueueThreadSpec mainThreadSpec() {
        return MAIN_UI_SPEC;
    }

    public static RecceMessageQueueThreadSpec newBackgroundThreadSpec(String name) {
        return new RecceMessageQueueThreadSpec(ThreadType.NEW_BACKGROUND, name, DEFAULT_STACK_SIZE_BYTES, null);
    }

    public static RecceMessageQueueThreadSpec newHostTreadSpec(String name, Handler hostHandler) {
        return new RecceMessageQueueThreadSpec(ThreadType.HOST, name, DEFAULT_STACK_SIZE_BYTES, hostHandler);
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public String getName() {
        return name;
    }

    public long getStackSize() {
        return stackSize;
    }

    public Handler getHostHandler() {
        return hostHandler;
    }
}
