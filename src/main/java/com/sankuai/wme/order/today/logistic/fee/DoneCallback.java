/*
 * Callback with no arguments, invoked once some piece of work has finished.
 */
package com.sankuai.wme.order.today.logistic.fee;

/**
 * 完成通知
 */
public interface DoneCallback {
    void onDone();
}
