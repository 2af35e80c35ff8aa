package com.meituan.android.recce.views.base.queue;

/**
 * The queue threads a Recce context runs its work on.
 */
public interface RecceQueueConfiguration {
    RecceMessageQueueThread getUIQueueThread();

    RecceMessageQueueThread getNativeModulesQueueThread();

    void destroy();
}
