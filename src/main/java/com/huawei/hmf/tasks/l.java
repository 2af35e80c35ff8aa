package com.huawei.hmf.tasks;

/**
 * A source of tasks, backed by an underlying task implementation.
 *
 * @param <TResult> the result type for tasks backed by this source
 */
public final class l<TResult> {
    private final com.huawei.hmf.tasks.a.i<TResult> a;

    /**
     * Creates a completion source whose task is cancelled by the runnable handed to the given token.
     *
     * @param token the token to register the cancellation with
     */
    public l(b token) {
        this.a = new com.huawei.hmf.tasks.a.i<>();
        // The runnable calls f(), which returns false and changes nothing if the task has already
        // completed. A cancellation after completion has no effect.
        token.a(new Runnable() {
            @Override
            public final void run() {
                a.f();
            }
        });
    }

    public l() {
        this.a = new com.huawei.hmf.tasks.a.i<>();
    }

    /**
     * Returns the task created by this source.
     */
    public final k<TResult> a() {
        // The same task is returned on every call, and completing this source completes it.
        return a;
    }

    /**
     * Fails the task with the given exception; does nothing if the task already completed.
     */
    public final void a(Exception exception) {
        // The first completion of the task wins, whether it is a result, a failure or a
        // cancellation from the token.
        a.a(exception);
    }

    /**
     * Completes the task with the given result; does nothing if the task already completed.
     */
    public final void a(TResult result) {
        a.a(result);
    }
}
