/*
 * Posts Runnables to a pool taken from the ThreadPoolScheduler singleton, either at once or after
 * a delay; CallbackAsyncDecorator uses the immediate form to move callbacks off the caller's
 * thread. Both overloads drop a null runnable and pass identical first two arguments to
 * runOnPoolThread.
 */
package com.sankuai.xm.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

/**
 * 通知中心
 * 提供IM回调通知处理的线程池
 */

public class NotifyCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Second argument to runOnPoolThread in both overloads, so changing it affects immediate and
     * delayed notifications alike.
     */
    private static final int NOTIFY_THREADS = 2;

    /**
     * All useful members are static; the constructor only performs the patch check.
     */
    public NotifyCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad022be9b4eba221ba8344d23beb64a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad022be9b4eba221ba8344d23beb64a7", new Class[0], Void.TYPE);
        }
    }

    public static void notify(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "e63c90b3781f21ef331f3e1dc52bc31a", 6917529027641081856L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "e63c90b3781f21ef331f3e1dc52bc31a", new Class[]{Runnable.class}, Void.TYPE);
        } else if (runnable != null) {
            // A null runnable is skipped here with no error, so callers get no signal that nothing
            // was queued.
            ThreadPoolScheduler.getInstance().runOnPoolThread(16, NOTIFY_THREADS, runnable);
        }
    }

    public static void notify(Runnable runnable, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, "b32433b4c0e160407dcf744f294fddb5", 6917529027641081856L, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, "b32433b4c0e160407dcf744f294fddb5", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
        } else if (runnable != null) {
            // delayMillis is forwarded unchanged; how zero or negative values behave is up to
            // ThreadPoolScheduler.
            ThreadPoolScheduler.getInstance().runOnPoolThread(16, NOTIFY_THREADS, runnable, delayMillis);
        }
    }
}
