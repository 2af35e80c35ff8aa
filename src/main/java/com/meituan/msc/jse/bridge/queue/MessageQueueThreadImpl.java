package com.meituan.msc.jse.bridge.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.msc.jse.bridge.AssertionException;

/**
 * A message queue thread over an Android Looper: the main looper, or the looper of a new thread.
 * Exceptions thrown by posted work go to the exception handler.
 */
public class MessageQueueThreadImpl implements MessageQueueThread {

    private final String mName;
    private final Looper mLooper;
    private final Handler mHandler;
    private final String mAssertionErrorMessage;
    private volatile boolean mIsFinished = false;

    private MessageQueueThreadImpl(String name, Looper looper, final QueueThreadExceptionHandler exceptionHandler) {
        mName = name;
        mLooper = looper;
        mHandler = new Handler(looper) {
            @Override
            public void dispatchMessage(Message msg) {
                try {
                    super.dispatchMessage(msg);
                } catch (Exception e) {
                    if (exceptionHandler == null) {
                        throw e;
                    }
                    exceptionHandler.handleException(e);
                }
            }
        };
        mAssertionErrorMessage = "Expected to be called from the '" + getName() + "' thread!";
    }

    @Override
    public void runOnQueue(Runnable runnable) {
        if (mIsFinished) {
            return;
        }
        mHandler.post(runnable);
    }

    @Override
    public boolean isOnThread() {
        return mLooper.getThread() == Thread.currentThread();
    }

    @Override
    public void assertIsOnThread() {
        if (!isOnThread()) {
            throw new AssertionException(mAssertionErrorMessage);
        }
    }

    /**
     * Quits this queue's looper and waits for its thread to end. The main looper can't be quit.
     */
    @Override
    public void quitSynchronous() {
        mIsFinished = true;
        if (mLooper == Looper.getMainLooper()) {
            return;
        }
        mLooper.quit();
        if (mLooper.getThread() != Thread.currentThread()) {
            try {
                mLooper.getThread().join();
            } catch (InterruptedException e) {
                throw new RuntimeException("Got interrupted waiting to join thread " + mName);
            }
        }
    }

    public Looper getLooper() {
        return mLooper;
    }

    public String getName() {
        return mName;
    }

    public static MessageQueueThreadImpl create(MessageQueueThreadSpec spec, QueueThreadExceptionHandler exceptionHandler) {
        switch (spec.getThreadType()) {
            case MAIN_UI:
                return new MessageQueueThreadImpl(spec.getName(), Looper.getMainLooper(), exceptionHandler);
            case NEW_BACKGROUND:
                return startNewBackgroundThread(spec.getName(), spec.getStackSize(), exceptionHandler);
            default:
                throw new RuntimeException("Unknown thread type: " + spec.getThreadType());
        }
    }

    private static MessageQueueThreadImpl startNewBackgroundThread(String name, long stackSize, QueueThreadExceptionHandler exceptionHandler) {
        final Looper[] looper = new Looper[1];
        final Object lock = new Object();
        Thread bgThread = new Thread(null, new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                synchronized (lock) {
                    looper[0] = Looper.myLooper();
                    lock.notifyAll();
                }
                Looper.loop();
            }
        }, "msc_" + name, stackSize);
        bgThread.start();
        synchronized (lock) {
            while (looper[0] == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return new MessageQueueThreadImpl(name, looper[0], exceptionHandler);
    }
}
