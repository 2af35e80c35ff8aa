package com.meituan.android.recce.exception;

/**
 * Errors raised inside the Recce container. code() is the number passed to the
 * RecceExceptionHandler, errorName() the name reported with it.
 */
public enum RecceException {
    RECCE_CONTEXT_ERROR(1, "recce_context_error"),
    INIT_SO_FAILED(2, "init_so_failed"),
    RECCE_SO_UN_AVAILABLE(3, "recce_so_un_available"),
    INIT_HOST_FAILED(4, "init_host_failed"),
    OFFLINE_RESOURCE_FAILED(5, "offline_resource_failed"),
    ROOT_VIEW_EMPTY(6, "root_view_empty"),
    UPDATE_VIEW_FAILED(7, "update_view_failed"),
    EVENT_DISPATCH_PANIC(8, "event_dispatch_panic"),
    MESSAGE_QUEUE_DISPATCH_ERROR(9, "message_queue_dispatch_error"),
    GUARDED_RUNNABLE_ERROR(10, "guarded_runnable_error");

    private final int code;
    private final String errorName;

    RecceException(int code, String errorName) {
        this.code = code;
        this.errorName = errorName;
    }

    public int code() {
        return code;
    }

    public String errorName() {
        return errorName;
    }
}
