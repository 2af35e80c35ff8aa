package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.k;

/**
 * Passes a successful result to the success continuation and forwards the outcome of the task it returns.
 */
final class i$1 implements com.huawei.hmf.tasks.i {
    final i this$0;
    final com.huawei.hmf.tasks.j val$a;
    final i val$b;

    i$1(i source,
            com.huawei.hmf.tasks.j continuation,
            i task) {
        this$0 = source;
        val$a = continuation;
        val$b = task;
    }

    /**
     * When task completed success calls this method and assigns result to
     * target continuation.
     *
     * @param result of task
     */
    @Override
    public final void a(Object result) {
        k continuationResult;
        try {
            // An exception from the continuation fails the target instead of escaping the
            // listener.
            continuationResult = val$a.a(result);
        } catch (Exception exception) {
            val$b.a(exception);
            return;
        }
        // A null task cannot be chained, so the target fails with a NullPointerException.
        if (continuationResult == null) {
            val$b.a(new NullPointerException("SuccessContinuation returned null"));
            return;
        }
        // The target completes only when the returned task does.
        continuationResult.a(new i$1$1(this));
    }
}
