package com.sankuai.meituan.retail.flutter;

public final class UnreadMessageResultRunnable implements java.lang.Runnable {
    private final com.sankuai.meituan.retail.flutter.UnreadMessageCallback callback;

    public UnreadMessageResultRunnable(com.sankuai.meituan.retail.flutter.UnreadMessageCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.result.success(this.callback.jsonList);
    }
}
