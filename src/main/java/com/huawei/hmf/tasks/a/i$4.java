package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.k;

/**
 * Passes the completed source task to a continuation and forwards the outcome of the task it returns.
 */
final class i$4 implements com.huawei.hmf.tasks.g {
    final i this$0;
    final com.huawei.hmf.tasks.d val$a;
    final i val$b;

    i$4(i source, com.huawei.hmf.tasks.d continuation, i task) {
        this$0 = source;
        val$a = continuation;
        val$b = task;
    }

    @Override
    public final void onComplete(k result) {
        k continuationResult;
        try {
            // This is called for every outcome, cancellation included. The cast expects the
            // continuation to return a task.
            continuationResult = (k) val$a.a(result);
        } catch (Exception exception) {
            val$b.a(exception);
            return;
        }
        // A null task cannot be chained, so the target fails with a NullPointerException.
        if (continuationResult == null) {
            val$b.a(new NullPointerException("Continuation returned null"));
            return;
        }
        continuationResult.a(new i$4$1(this));
    }
}
