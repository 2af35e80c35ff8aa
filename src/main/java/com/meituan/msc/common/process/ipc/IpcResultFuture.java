package com.meituan.msc.common.process.ipc;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * A result that arrives later, possibly from another thread: get() waits until set or
 * setException has been called once; later calls are ignored.
 */
public class IpcResultFuture<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private T value;
    private Exception exception;

    public void set(T value) {
        synchronized (this) {
            if (latch.getCount() == 0) {
                return;
            }
            this.value = value;
        }
        latch.countDown();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (latch.getCount() == 0) {
                return;
            }
            this.exception = exception;
        }
        latch.countDown();
    }

    /**
     * Waits for the result; a failure given to setException comes back as its cause.
     */
    public T get() throws InterruptedException, ExecutionException {
        latch.await();
        synchronized (this) {
            if (exception != null) {
                throw new ExecutionException(exception);
            }
            return value;
        }
    }
}
