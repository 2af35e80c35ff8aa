/*
 * Wraps a native logger behind a long handle, and log lowers an Integer level, a String tag and a
 * List of messages into one native call. refCount starts at 1 for the owner, and each log call
 * adds 1 through acquireHandle and removes it through releaseHandle. close removes the owner's 1
 * once. The release that reaches zero calls cancel on the Cancellable that UniffiLib.impl.schedule
 * returned for the LoganHandleCleaner. log first checks the PatchProxy hotfix hook.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LoganHandle implements AutoCloseable, Logan2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public TaskScheduler.Cancellable cleaner;

    /**
     * The first close sets this, so later closes cannot decrement refCount again.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Example: the owner holds 1, and a log call in progress makes it 2. If close runs mid-call it
     * drops to 1, and the call's release reaches 0 and calls cancel.
     */
    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(2477933640311439002L);
    }

    public LoganHandle(long handle) {
        this.handle = handle;
        // The cleaner carries only the long handle and holds no reference back to this wrapper.
        this.cleaner = UniffiLib.impl.schedule(this, new LoganHandleCleaner(handle));
    }

    @Override
    public synchronized void close() {
        // Any close after the first fails this compareAndSet and does nothing.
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
            // Zero or below means everything has released, so no new log call may start.
            if (current <= 0) {
                throw new IllegalStateException("ILoganImpl object has already been destroyed");
            }
            // Refusing at Long.MAX_VALUE keeps the increment from wrapping to a negative count.
            if (current == Long.MAX_VALUE) {
                throw new IllegalStateException("ILoganImpl call counter would overflow");
            }
            if (this.refCount.compareAndSet(current, current + 1)) {
                // Use normal CAS and clone to handle for multi-thread safe.
                try {
                    return this.cloneHandle();
                } catch (RuntimeException e) {
                    this.releaseHandle();
                    // A RuntimeException while cloning returns the count taken by the CAS before
                    // it is rethrown.
                    throw e;
                }
            }
        }
    }

    private void releaseHandle() {
        // Whichever release, from close or a finished call, brings the count to zero calls cancel.
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }
    }

    private long cloneHandle() {
        // A non-zero first status byte after the native clone is handed to
        // RustCallUtils.checkCallStatus.
        byte[][] status = {{0}};
        long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_ilogan(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return clonedHandle;
    }

    @Override
    public void log(Integer level, String tag, List<String> messages) {
        Object[] args = {level, tag, messages};
        ChangeQuickRedirect redirect = LoganHandle.changeQuickRedirect;
        // Hotfix patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "b81fd91a5fdc460ca40d4d144840d1fa",
                4611686018427387904L)) {
            // When a patch is present, the dispatched call replaces the native logging and the
            // method returns.
            PatchProxy.accessDispatch(args, this, redirect, false, "b81fd91a5fdc460ca40d4d144840d1fa");
            return;
        }
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // level, tag and messages are lowered by FfiConverterInteger, FfiConverterString and
            // FfiConverterSequenceString, and passed with the cloned handle.
            UniffiLib.uniffi_kernel_rust_fn_method_ilogan_log(handle, FfiConverterInteger.INSTANCE.lower(level), FfiConverterString.INSTANCE.lower(tag), FfiConverterSequenceString.INSTANCE.lower(messages), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            // This runs even if the native call throws, matching the acquire above.
            this.releaseHandle();
        }
    }

    private static final class LoganHandleCleaner implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public LoganHandleCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle != 0L) {
                byte[][] status = {{0}};
                // Frees the native logger for the handle copied at construction.
                UniffiLib.uniffi_kernel_rust_fn_free_ilogan(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // Zeroing after the free makes a later run of this cleaner skip the native free
                // call.
                this.handle = 0L;
            }
        }
    }

}
