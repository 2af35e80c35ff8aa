package com.meituan.msc.jse.bridge.queue;

/**
 * Describes a message queue thread: the main UI thread, or a new background thread with a name.
 */
public final class MessageQueueThreadSpec {

    public enum ThreadType {
        MAIN_UI,
        NEW_BACKGROUND
    }

    public static final long DEFAULT_STACK_SIZE_BYTES = 0;

    private static final MessageQueueThreadSpec MAIN_UI_SPEC =
            new MessageQueueThreadSpec(ThreadType.MAIN_UI, "main_ui", DEFAULT_STACK_SIZE_BYTES);

    private final ThreadType mThreadType;
    private final String mName;
    private final long mStackSize;

    private MessageQueueThreadSpec(ThreadType threadType, String name, long stackSize) {
        mThreadType = threadType;
        mName = name;
        mStackSize = stackSize;
    }

    public static MessageQueueThreadSpec newBackgroundThreadSpec(String name) {
        return new MessageQueueThreadSpec(ThreadType.NEW_BACKGROUND, name, DEFAULT_STACK_SIZE_BYTES);
    }

    public static MessageQueueThreadSpec newBackgroundThreadSpec(String name, long stackSize) {
        return new MessageQueueThreadSpec(ThreadType.NEW_BACKGROUND, name, stackSize);
    }

    public static MessageQueueThreadSpec mainThreadSpec() {
        return MAIN_UI_SPEC;
    }

    public ThreadType getThreadType() {
        return mThreadType;
    }

    public String getName() {
        return mName;
    }

    public long getStackSize() {
        return mStackSize;
    }
}
