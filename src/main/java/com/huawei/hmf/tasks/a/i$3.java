package com.huawei.hmf.tasks.a;

/**
 * Forwards a cancellation of the source task to the target task.
 */
final class i$3 implements com.huawei.hmf.tasks.f {
    final i this$0;
    final i val$a;

    i$3(i source, i task) {
        this$0 = source;
        val$a = task;
    }

    @Override
    public final void a() {
        // Cancels the target unless it has already completed.
        val$a.f();
    }
}
