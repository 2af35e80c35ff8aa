package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.k;

/**
 * Passes the completed source task to a continuation and completes the target task with its value.
 */
final class i$5 implements com.huawei.hmf.tasks.g {
    final i this$0;
    final i val$a;
    final com.huawei.hmf.tasks.d val$b;

    i$5(i source, i task, com.huawei.hmf.tasks.d continuation) {
        this$0 = source;
        val$a = task;
        val$b = continuation;
    }

    @Override
    public final void onComplete(k task) {
        // A cancelled source cancels the target without calling the continuation.
        if (task.c()) {
            this.val$a.f();
            return;
        }
        try {
            // A failed source still reaches the continuation. Anything it throws fails the target,
            // and its return value becomes the target's result.
            Object result = this.val$b.a(task);
            this.val$a.a(result);
        } catch (Exception exception) {
            this.val$a.a(exception);
        }
    }
}
