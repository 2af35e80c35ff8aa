/*
 * Wraps a Task so that running it never lets an exception or error escape to the calling thread or
 * executor. run calls Task.execute and passes any Throwable to EHTrace.a instead of rethrowing it,
 * so run always returns normally.
 */
package com.sankuai.eh.component.service.utils.thread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.tools.EHTrace;

/**
 * @description 使用wrapper方式包装一个Runnable，在执行call调用{@link Task#execute()}方法抵挡所有异常。
 */
public final class ProtectedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Task task;

    static {
        Paladin.record(-7851714670371964181L);
    }

    public ProtectedRunnable(Task task) {
        Object[] args = {task};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // 热修复补丁存在时转交补丁执行
        if (PatchProxy.isSupport(args, this, redirect, false, "",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // A null task is not rejected here; run would then throw a NullPointerException, which the
        // catch below also absorbs.
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.execute();
        } catch (Throwable e) {
            // Catching Throwable rather than Exception also swallows Errors, so the failure is
            // only reported through EHTrace.
            EHTrace.a(e);
        }
    }

    /**
     * @description 被包装执行的任务
     */
    public interface Task {
        /**
         * Takes no arguments and returns nothing, so any result has to leave through state the
         * task shares.
         */
        void execute();
    }

}
