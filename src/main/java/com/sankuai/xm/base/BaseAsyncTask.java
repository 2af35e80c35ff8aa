package com.sankuai.xm.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task of the IM SDK run off the main thread: {@link #execute()} runs {@link #call()} in the
 * background and hands its result to {@link #onSuccess} (or its exception to {@link #onFailure})
 * on that background thread; the tag names the task.
 */
public abstract class BaseAsyncTask<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Object mTag;

    public BaseAsyncTask(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public abstract T call() throws Exception;

    public void onSuccess(T result) throws Exception {
    }

    public void onFailure(Exception e) {
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onSuccess(call());
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
