package com.sankuai.meituan.retail.flutter;

public final class SessionListResultRunnable implements java.lang.Runnable {

    private final java.util.List list;

    private final com.sankuai.meituan.retail.flutter.SessionListCallback callback;

    public SessionListResultRunnable(com.sankuai.meituan.retail.flutter.SessionListCallback callback, java.util.List list) {
        this.callback = callback;
        this.list = list;
    }

    public void run() {
        this.callback.result.success(list);
    }
}
