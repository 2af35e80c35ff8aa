/*
 * Implements TaskScheduler on top of a Cleaner. schedule registers the object and its task with
 * the Cleaner and wraps the returned value in a RunnableTask, whose cancel runs it.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.Cleaner;
import com.belnonex.lib.CleanerHolder;

public final class DefaultDispatcher implements TaskScheduler {

    static {
        Paladin.record(-6593511428619461654L);
    }

    public final Cleaner delegate;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultDispatcher(
    ) {

        // Takes the Cleaner from CleanerHolder.getInstance instead of building one itself.
        this.delegate = CleanerHolder.getInstance();
    }

    @Override
    public final TaskScheduler.Cancellable schedule(Object obj, Runnable task) {
        Object[] objArr = { obj, task };
        ChangeQuickRedirect changeQuickRedirect = DefaultDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4852d52cbe464fa769a2f58038a7c433", 4611686018427387904L)) {
            return (TaskScheduler.Cancellable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4852d52cbe464fa769a2f58038a7c433");
        }
        // The Cancellable handed back invokes whatever register returned, so calling cancel acts
        // through that Cleaner registration.
        return new RunnableTask(
            delegate.register(obj, task)
        );
    }

}
