package com.huawei.hmf.tasks.a;

/**
 * Forwards a failure of the source task to the target task.
 */
final class i$2 implements com.huawei.hmf.tasks.h {
    final i this$0;
    final i val$a;

    i$2(i source, i task) {
        this$0 = source;
        val$a = task;
    }

    @Override
    public final void a(Exception failure) {
        // A target that has already completed ignores this failure.
        val$a.a(failure);
    }
}
