package com.sankuai.xm.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of a worker thread: each task it runs is taken off the worker's TaskCounter.
 */
public class BaseHandler extends Handler {
    private final TaskCounter mCounter;

    public BaseHandler(TaskCounter counter, Looper looper) {
        super(looper);
        mCounter = counter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (mCounter != null) {
            mCounter.sub();
        }
    }
}
