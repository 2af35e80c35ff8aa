/*
 * A contract for running a Runnable after an untyped delay; schedule returns a Cancellable handle
 * for that task.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface TaskScheduler {
    interface Cancellable {
        void cancel();
    }

    Cancellable schedule(Object delay, Runnable task);
}
