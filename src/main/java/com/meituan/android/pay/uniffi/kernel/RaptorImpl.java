/*
 * Wraps a native metrics reporter, held as a long handle, and sends each report call to it with
 * its strings, float list and tag map lowered by converters. A per-call reference count guards the
 * handle. The count starts at 1, acquireHandle adds one before each native call, release removes
 * it afterwards, and close removes the initial one. When the count reaches zero, the cleanable
 * registered with the shared scheduler is cancelled. This lets close run while a report is still
 * in flight.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RaptorImpl implements AutoCloseable, IRaptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long handle;
    public TaskScheduler.Cancellable cleanable;
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Counts the wrapper's own reference plus each call in progress. Zero means destroyed.
     */
    public AtomicLong callCounter = new AtomicLong(1L);

    static {
        Paladin.record(3418811276564686253L);
    }

    public RaptorImpl(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.impl.schedule(this, new Deallocator(handle));
    }

    @Override
    public final synchronized void close() {
        // Only the first close can flip closed, so a second close leaves the count alone. Example:
        // a fresh object at 1 goes to 0 and its cleanable is cancelled at once.
        if (this.closed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    // Counts one more call in flight and returns a native clone of the handle
    private long acquireHandle() {
        long curVal;
        // If another thread moves the count between get and compareAndSet, the loop re-reads and
        // tries again. It refuses a destroyed object (count of 0 or less) and an increment that
        // would pass MAX_VALUE.
        do {
            curVal = this.callCounter.get();
            if (curVal <= 0L) {
                throw new IllegalStateException("IRaptorImpl object has already been destroyed");
            }
            if (curVal == Long.MAX_VALUE) {
                throw new IllegalStateException("IRaptorImpl call counter would overflow");
            }
        } while (!this.callCounter.compareAndSet(curVal, curVal + 1L));
        try {
            return cloneHandle();
        } catch (Throwable t) {
            // If cloning fails, the increment is rolled back before the error is rethrown.
            release();
            throw t;
        }
    }

    private void release() {
        if (this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    private long cloneHandle() {
        long newVal;
        byte[][] status = {{0}};
        // A nonzero byte in status[0][0] signals a native error, and only then is the status
        // checked.
        newVal = UniffiLib.uniffi_kernel_rust_fn_clone_iraptor(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return newVal;
    }

    @Override
    public final void report(String type, String name, List<Float> values, Map<String, String> tags) {
        Object[] args = {type, name, values, tags};
        ChangeQuickRedirect changeQuickRedirect = RaptorImpl.changeQuickRedirect;
        // A patch registered through PatchProxy takes over the whole call and returns early.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "441eb42837c055f5ebf06f08c8fb069f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "441eb42837c055f5ebf06f08c8fb069f");
            return;
        }
        long cloned = acquireHandle();
        try {
            byte[][] status = {{0}};
            UniffiLib.uniffi_kernel_rust_fn_method_iraptor_report(cloned, FfiConverterString.INSTANCE.lower(type), FfiConverterString.INSTANCE.lower(name), FfiConverterSequenceFloat.INSTANCE.lower(values), FfiConverterMapStringString.INSTANCE.lower(tags), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            // The finally block ensures every acquired count is given back, even when lowering an
            // argument or the native call throws.
            release();
        }
    }

    /**
     * Captures just the raw handle. As a static class it keeps no link to the wrapper.
     */
    private static final class Deallocator implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public Deallocator(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            if (this.handle != 0L) {
                byte[][] status = {{0}};
                UniffiLib.uniffi_kernel_rust_fn_free_iraptor(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // After the free the handle is set to 0, so running again does nothing.
                this.handle = 0L;
            }
        }
    }
}
