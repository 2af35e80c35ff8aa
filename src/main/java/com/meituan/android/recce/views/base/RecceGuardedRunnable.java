/*
 * Wraps a task so that a RuntimeException thrown by runGuarded is reported to an exception
 * dispatcher under RecceException.GUARDED_RUNNABLE_ERROR, instead of escaping run. The dispatcher
 * is passed in directly or taken from a RecceContext2. run is final, so subclasses override
 * runGuarded.
 */
package com.meituan.android.recce.views.base;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable wrapper which will pass along Recce exceptions to the handler.
 */
public abstract class RecceGuardedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecceInnerExceptionDispatcher mExceptionHandler;

    /**
     * @deprecated use the other constructor instead and pass a
     * {@link RecceInnerExceptionDispatcher} directly.
     */
    @Deprecated
    public RecceGuardedRunnable(RecceContext2 context) {
        this(context.getExceptionDispatcher());
    }

    public RecceGuardedRunnable(RecceInnerExceptionDispatcher exceptionHandler) {
        Object[] args = {exceptionHandler};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e00c21b3109e7d68c233c6e35abdf656",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e00c21b3109e7d68c233c6e35abdf656");
            return;
        }
        mExceptionHandler = exceptionHandler;
    }

    @Override
    public final void run() {
        try {
            runGuarded();
        } catch (RuntimeException e) {
            // With a null dispatcher the exception is dropped without any report. Errors are not
            // RuntimeExceptions, so they still propagate.
            if (mExceptionHandler != null) {
                mExceptionHandler.handleException(RecceException.GUARDED_RUNNABLE_ERROR, e);
            }
        }
    }

    public abstract void runGuarded();
}
