/*
 * Wraps a native env-info object, reached through a long handle, as a ContextProvider2 whose
 * getContext fetches a RequestContext from native code. The constructor gives
 * UniffiLib.impl.schedule an EnvInfoHandleCleaner and keeps the returned Cancellable, and cancel
 * is called once refCount reaches zero. refCount starts at 1 for the owner. Each call adds 1 in
 * acquireHandle and removes it in releaseHandle, and close removes the owner's 1 at most once.
 * After the count reaches zero, acquireHandle throws IllegalStateException, so no new call can
 * start.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class EnvInfoHandle implements AutoCloseable, ContextProvider2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public TaskScheduler.Cancellable cleaner;
    /**
     * Only the first close flips this flag, so repeated closes cannot take the owner's count away
     * twice.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Example: one getContext in flight makes this 2. If close runs during that call it falls to
     * 1, and the call's releaseHandle then takes it to 0 and calls cancel.
     */
    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(6384939261866971270L);
    }

    public EnvInfoHandle(long handle) {
        this.handle = handle;
        // The cleaner is a static nested class holding only the long, so it keeps no reference
        // back to this wrapper.
        this.cleaner = UniffiLib.impl.schedule(this, new EnvInfoHandleCleaner(handle));
    }

    @Override
    public synchronized void close() {
        // A second or later close fails this compareAndSet and returns without touching refCount.
        if (this.closed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleaner.cancel();
            }
        }
    }

    private long acquireHandle() {
        // If another thread changes refCount between get and compareAndSet, the CAS fails and the
        // loop reads the value again.
        while (true) {
            long current = this.refCount.get();
            if (current <= 0) {
                throw new IllegalStateException("IEnvInfoImpl object has already been destroyed");
            }
            // Stopping at Long.MAX_VALUE keeps current + 1 from wrapping round to a negative
            // count.
            if (current == Long.MAX_VALUE) {
                throw new IllegalStateException("IEnvInfoImpl call counter would overflow");
            }
            if (this.refCount.compareAndSet(current, current + 1)) {
                // Use normal CAS and clone to handle for multi-thread safe.
                try {
                    return this.cloneHandle();
                } catch (Throwable t) {
                    // The count taken by the CAS is given back before rethrowing, so a failed
                    // clone does not leave the object held forever.
                    this.releaseHandle();
                    throw t;
                }
            }
        }
    }

    private void releaseHandle() {
        // Whichever of close or a call's release brings the count to zero is the one that calls
        // cancel.
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }
    }

    private long cloneHandle() {
        // The inner array starts with a zero first byte, and only a non-zero first byte after the
        // native call sends it to RustCallUtils.checkCallStatus.
        byte[][] status = {{0}};
        long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_ienvinfo(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return clonedHandle;
    }

    @Override
    public RequestContext getContext() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = EnvInfoHandle.changeQuickRedirect;
        // Hotfix patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "3fd0b39a0f0bab0efdad19c01af05c46",
                4611686018427387904L)) {
            // When PatchProxy.isSupport reports a patch, the dispatched result is returned and the
            // native path below is skipped.
            return (RequestContext) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3fd0b39a0f0bab0efdad19c01af05c46");
        }
        // The native method receives the cloned handle from acquireHandle, not this.handle, and
        // the finally block pairs this acquire with one release even if the call or the lift
        // throws.
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            byte[] res = UniffiLib.uniffi_kernel_rust_fn_method_ienvinfo_get_env_info(handle, status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
            // FfiConverterTypeEnvInfo turns the returned bytes into a RequestContext.
            RequestContext result = FfiConverterTypeEnvInfo.INSTANCE.lift(res);
            return result;
        } finally {
            this.releaseHandle();
        }
    }

    private static final class EnvInfoHandleCleaner implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public EnvInfoHandleCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle != 0L) {
                byte[][] status = {{0}};
                UniffiLib.uniffi_kernel_rust_fn_free_ienvinfo(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // Zeroing the handle after the free makes any later run of this cleaner skip the
                // native free call.
                this.handle = 0L;
            }
        }
    }

}
