/*
 * Runs three seconds after a banner appears. It removes the banner, then clears the queue's
 * current hint so the next one shows.
 */
package com.meituan.qcs.dart_exception_hint.hint;

// todo 自测UI
public final class DismissRunnable implements Runnable {
    @Override
    public void run() {
        // 1.消失
        hint.dismiss();
        // 2.由于自动消失，回收队列
        DartExceptionQueue.getInstance().clearCurrent();
    }

    public final DartExceptionHint hint;

    public DismissRunnable(DartExceptionHint hint) {
        this.hint = hint;
    }
}
