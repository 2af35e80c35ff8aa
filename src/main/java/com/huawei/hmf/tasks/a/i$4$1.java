package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.k;

/**
 * Forwards the outcome of the continuation's task to the target task.
 */
final class i$4$1 implements com.huawei.hmf.tasks.g {
    final i$4 this$1;

    i$4$1(i$4 forwarder) {
        this$1 = forwarder;
    }

    @Override
    public final void onComplete(k task) {
        if (task.b()) {
            this$1.val$b.a(task.d());
        } else if (task.c()) {
            this$1.val$b.f();
        } else {
            this$1.val$b.a(task.e());
        }
    }
}
