package com.meituan.android.recce.views.base.queue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future completed once, by set or setException, from another thread.
 */
public class RecceSimpleSettableFuture<T> implements Future<T> {
    private final CountDownLatch readyLatch = new CountDownLatch(1);
    private volatile T result;
    private volatile Exception exception;

    public void set(T result) {
        checkNotSet();
        this.result = result;
        readyLatch.countDown();
    }

    public void setException(Exception exception) {
        checkNotSet();
        this.exception = exception;
        readyLatch.countDown();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return readyLatch.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        readyLatch.await();
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!readyLatch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for result");
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }

    /**
     * Waits for the result; a failure is rethrown as a RuntimeException.
     */
    public T getOrThrow() {
        try {
            return get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    private void checkNotSet() {
        if (readyLatch.getCount() == 0) {
            throw new RuntimeException("Result has already been set!");
        }
    }
}
