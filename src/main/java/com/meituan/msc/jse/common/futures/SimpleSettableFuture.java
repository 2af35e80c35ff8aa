package com.meituan.msc.jse.common.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future whose result is set once, from any thread, with set or setException; get blocks until
 * then.
 */
public class SimpleSettableFuture<T> implements Future<T> {
    private final CountDownLatch mReadyLatch = new CountDownLatch(1);
    private T mResult;
    private Exception mException;

    /** Sets the result; throws if a result or exception was already set. */
    public void set(T result) {
        checkNotSet();
        mResult = result;
        mReadyLatch.countDown();
    }

    public void setException(Exception exception) {
        checkNotSet();
        mException = exception;
        mReadyLatch.countDown();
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
        return mReadyLatch.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        mReadyLatch.await();
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        return mResult;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!mReadyLatch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for result");
        }
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        return mResult;
    }

    private void checkNotSet() {
        if (mReadyLatch.getCount() == 0) {
            throw new RuntimeException("Result has already been set!");
        }
    }
}
