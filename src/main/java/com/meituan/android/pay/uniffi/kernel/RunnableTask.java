/*
 * Adapts a Runnable to TaskScheduler.Cancellable: cancelling runs the held task, which
 * DefaultDispatcher sets to the value returned by its Cleaner registration.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RunnableTask implements TaskScheduler.Cancellable {

    static {
        Paladin.record(474895127960086195L);
    }

    public Runnable task;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RunnableTask(
        Runnable task

    ) {
        Object[] objArr = { task };
        ChangeQuickRedirect changeQuickRedirect = RunnableTask.changeQuickRedirect;
        // A registered patch replaces construction, and task stays unset here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89fd957db0b0c3f9c1f0184d67a9af88", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89fd957db0b0c3f9c1f0184d67a9af88");
            return;
        }
        this.task = task;

    }

    @Override
    public final void cancel() {
        Object[] objArr = {       };
        ChangeQuickRedirect changeQuickRedirect = RunnableTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35e8fba0943a4f7949b54550f9572e63", 4611686018427387904L)) {
            // When a patch is present it handles the cancel instead, and the task is not run.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35e8fba0943a4f7949b54550f9572e63");
            return;
        }
        // Each call to cancel runs the task again, and a null task throws NullPointerException
        // here.
        task.run();
    }

}
