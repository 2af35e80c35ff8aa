package com.meituan.mtwebkit.internal.task;

import java.util.concurrent.CountDownLatch;

/**
 * Receives the outcome of BaseTask.executeAsync: a result or an exception. Only the first outcome
 * counts; await() blocks until it has arrived.
 */
public class TaskCallback<T> {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T result;
    private volatile Throwable exception;

    public void onSuccess(T value) {
        setResult(value);
    }

    public void onFailure(Throwable e) {
        setException(e);
    }

    public synchronized void setResult(T value) {
        if (done.getCount() == 0) {
            return;
        }
        result = value;
        done.countDown();
    }

    public synchronized void setException(Throwable e) {
        if (done.getCount() == 0) {
            return;
        }
        exception = e;
        done.countDown();
    }

    /**
     * Waits for the outcome; a reported exception is thrown as a TaskException.
     */
    public T await() throws TaskException {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TaskException(e);
        }
        if (exception != null) {
            throw exception instanceof TaskException ? (TaskException) exception : new TaskException(exception);
        }
        return result;
    }
}
