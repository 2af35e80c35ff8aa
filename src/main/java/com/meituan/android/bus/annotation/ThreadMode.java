package com.meituan.android.bus.annotation;

/**
 * The thread a subscriber method is called on: the posting thread, the main thread, a background
 * thread (the posting one when that is already off the main thread) or a separate thread.
 */
public enum ThreadMode {
    POSTING,
    MAIN,
    BACKGROUND,
    ASYNC
}
