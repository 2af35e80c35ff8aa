package com.meituan.epassport.base;

/**
 * Implemented by a multi-step activity (modify or find password) so its step fragments can move
 * the flow on: to the next step, or to its end.
 */
public interface OnStepCallBack {

    void onNext();

    void onFinish();
}
