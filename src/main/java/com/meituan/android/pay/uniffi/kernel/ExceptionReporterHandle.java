/*
 * Wraps a native exception-reporter object behind a long handle and forwards report(kind) to it as
 * a lowered string. refCount starts at 1 for the owner, and each report raises it through
 * acquireHandle and lowers it through releaseHandle. close drops the owner's 1 once. Whoever
 * brings the count to zero calls cancel on the Cancellable that UniffiLib.impl.schedule returned
 * for the ExceptionReporterHandleCleaner. report goes straight to the native method without a
 * PatchProxy check.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ExceptionReporterHandle implements AutoCloseable, ExceptionReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public TaskScheduler.Cancellable cleaner;

    /**
     * Set by the first close, which keeps any later close from decrementing refCount again.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * The owner holds 1 and each report in progress adds 1, so with two reports running at once it
     * reads 3.
     */
    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(5275771207827106101L);
    }

    public ExceptionReporterHandle(long handle) {
        this.handle = handle;
        // The cleaner keeps only a copy of the raw handle and holds no reference to this wrapper.
        this.cleaner = UniffiLib.impl.schedule(this, new ExceptionReporterHandleCleaner(handle));
    }

    @Override
    public synchronized void close() {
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
            // A count of zero or below means close and every call have already released, so no new
            // call may start.
            if (current <= 0) {
                throw new IllegalStateException("IExceptionReporterImpl object has already been destroyed");
            }
            if (current == Long.MAX_VALUE) {
                throw new IllegalStateException("IExceptionReporterImpl call counter would overflow");
            }
            if (this.refCount.compareAndSet(current, current + 1)) {
                // Use normal CAS and clone to handle for multi-thread safe.
                try {
                    return this.cloneHandle();
                } catch (RuntimeException e) {
                    // A RuntimeException thrown while cloning returns the count taken by the CAS
                    // before it is rethrown.
                    this.releaseHandle();
                    throw e;
                }
            }
        }
    }

    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }
    }

    private long cloneHandle() {
        // Only a non-zero first status byte after the native clone sends the status to
        // RustCallUtils.checkCallStatus.
        byte[][] status = {{0}};
        long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_iexceptionreporter(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return clonedHandle;
    }

    @Override
    public void report(String kind) {
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // The cloned handle from acquireHandle is passed here, and kind is lowered by
            // FfiConverterString before it crosses to native code.
            UniffiLib.uniffi_kernel_rust_fn_method_iexceptionreporter_report(handle, FfiConverterString.INSTANCE.lower(kind), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            // This runs even if the native call or the status check throws, so every successful
            // acquire is matched by exactly one release.
            this.releaseHandle();
        }
    }

    private static final class ExceptionReporterHandleCleaner implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public ExceptionReporterHandleCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle != 0L) {
                byte[][] status = {{0}};
                UniffiLib.uniffi_kernel_rust_fn_free_iexceptionreporter(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // Zeroing after the free makes any later run of this cleaner skip the free call.
                this.handle = 0L;
            }
        }
    }

}
