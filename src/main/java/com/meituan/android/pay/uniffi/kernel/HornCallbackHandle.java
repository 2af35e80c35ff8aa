/*
 * Wraps a native Horn callback behind a long handle, and onChanged forwards a changed flag and a
 * config string to it. HornHandle passes these objects into its native calls through
 * FfiConverterTypeIHornCallback. refCount starts at 1 for the owner, rises by 1 for each onChanged
 * through acquireHandle and falls by 1 through releaseHandle. close gives up the owner's 1 once.
 * Reaching zero calls cancel on the Cancellable that UniffiLib.impl.schedule returned for the
 * HornCallbackHandleCleaner.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class HornCallbackHandle implements AutoCloseable, HornCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public TaskScheduler.Cancellable cleaner;

    /**
     * Guards close so that only the first close lowers refCount.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Example: the owner holds 1, and an onChanged in progress makes it 2. After close and the
     * call's release it is 0, and any further onChanged throws IllegalStateException.
     */
    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(2887009013216321754L);
    }

    public HornCallbackHandle(long handle) {
        this.handle = handle;
        // The cleaner stores only the raw handle value, so it does not refer back to this wrapper.
        this.cleaner = UniffiLib.impl.schedule(this, new HornCallbackHandleCleaner(handle));
    }

    @Override
    public synchronized void close() {
        // Later closes fail this compareAndSet and leave the count alone.
        if (this.closed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleaner.cancel();
            }
        }
    }

    private long acquireHandle() {
        while (true) {
            long current = this.refCount.get();
            // Zero or below means the owner and every call have released, so the call is refused.
            if (current <= 0) {
                throw new IllegalStateException("IHornCallback object has already been destroyed");
            }
            // Refusing at Long.MAX_VALUE stops the increment below from overflowing to a negative
            // value.
            if (current == Long.MAX_VALUE) {
                throw new IllegalStateException("IHornCallback call counter would overflow");
            }
            if (this.refCount.compareAndSet(current, current + 1)) {
                // Use normal CAS and clone to handle for multi-thread safe.
                try {
                    return this.cloneHandle();
                } catch (Throwable t) {
                    // A failed clone gives back the count taken by the CAS before the Throwable is
                    // rethrown.
                    this.releaseHandle();
                    throw t;
                }
            }
        }
    }

    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }
    }

    /**
     * Returns the handle produced by the native clone function for this.handle. A non-zero first
     * status byte is passed to RustCallUtils.checkCallStatus.
     */
    public long cloneHandle() {
        byte[][] status = {{0}};
        long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_ihorncallback(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return clonedHandle;
    }

    @Override
    public void onChanged(Boolean changed, String config) {
        Object[] args = {changed, config};
        ChangeQuickRedirect redirect = HornCallbackHandle.changeQuickRedirect;
        // Hotfix patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "810a6c2fce709be80df179023f99e1af",
                4611686018427387904L)) {
            // When a patch is present, the dispatched call replaces the native forwarding below
            // and the method returns.
            PatchProxy.accessDispatch(args, this, redirect, false, "810a6c2fce709be80df179023f99e1af");
            return;
        }
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // changed and config are lowered by FfiConverterBoolean and FfiConverterString, and
            // the cloned handle from acquireHandle is used rather than this.handle.
            UniffiLib.uniffi_kernel_rust_fn_method_ihorncallback_on_changed(handle, FfiConverterBoolean.INSTANCE.lower(changed), FfiConverterString.INSTANCE.lower(config), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            // This runs even if the native call throws, balancing the acquire above.
            this.releaseHandle();
        }
    }

    private static final class HornCallbackHandleCleaner implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public HornCallbackHandleCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle != 0L) {
                byte[][] status = {{0}};
                UniffiLib.uniffi_kernel_rust_fn_free_ihorncallback(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                this.handle = 0L;
            }
        }
    }

}
