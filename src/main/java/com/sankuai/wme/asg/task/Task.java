/*
 * Background job with a typed result. run computes doInBackground on the calling thread, then
 * posts onSuccess or onFail to the main-thread handler, so both callbacks always run there.
 */
package com.sankuai.wme.asg.task;

public abstract class Task<T> extends SimpleTask {

    public Task() {
    }

    public Task(Priority priority) {
        super(priority);
    }

    public abstract T doInBackground();

    public abstract void onSuccess(T result);

    public abstract void onFail(Throwable throwable);

    @Override
    public void run() {
        // Any Throwable, Errors included, goes to onFail instead of escaping run; an exception
        // from onSuccess is not caught here, since it runs later on the main thread.
        try {
            final T t = doInBackground();
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(t);
                }
            });
        } catch (final Throwable throwable) {
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onFail(throwable);
                }
            });
        }
    }
}
