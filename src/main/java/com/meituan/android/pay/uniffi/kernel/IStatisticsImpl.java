/*
 * Wraps a native statistics object, held as a long handle, behind EventReporter so Java code can
 * send events through UniffiLib. Each report method first offers the call to PatchProxy. Otherwise
 * it acquires a cloned handle, lowers its strings and map with the FfiConverter singletons, and
 * calls the matching native function with a status buffer. It then releases the handle in finally.
 * refCount starts at 1 for the owner, rises by one per call in flight and drops once on close. The
 * path that brings it to 0 cancels the cleanable scheduled in the constructor.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IStatisticsImpl implements AutoCloseable, com.meituan.android.pay.uniffi.kernel.EventReporter {
    static {
        Paladin.record(5747092038736973178L);
    }

    /**
     * Passed to PatchProxy.isSupport at the top of every report method; when that returns true,
     * accessDispatch handles the call and the native code is skipped.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flipped once by close, so a repeated close cannot decrement refCount a second time.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    private long cloneHandle() {
        // The native call writes its outcome into this one-byte buffer; a non-zero first byte is
        // handed to RustCallUtils.checkCallStatus.
        final byte[][] _status = new byte[][] { {(byte)0} };
        // Each native method call gets this fresh clone rather than the stored handle.
        final long cloned = com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_clone_istatistics(handle, _status);
        final var status = _status[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
        return cloned;
    }

    public IStatisticsImpl(long handle) {
        this.handle = handle;
        // HandleReleaser is a static class holding only the long, so it keeps no reference back to
        // this wrapper.
        this.cleanable = com.meituan.android.pay.uniffi.kernel.UniffiLib.impl.schedule(this, new HandleReleaser(handle));
    }

    @Override
    public final synchronized void close() {
        // Example: with one report in flight refCount is 2; close sets closed and drops it to 1,
        // and that report's finally brings it to 0 and cancels. If no call is running, close
        // itself reaches 0 and cancels.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    public com.meituan.android.pay.uniffi.kernel.TaskScheduler.Cancellable cleanable;

    public long handle;
    /**
     * Starts at 1 for the owner's reference, which only close gives up.
     */
    public AtomicLong refCount = new AtomicLong(1L);

    private static final class HandleReleaser implements Runnable {
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public HandleReleaser(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            var handle = this.handle;
            // Zeroing the handle after the free makes a repeated run a no-op instead of freeing
            // the same handle twice.
            if (handle != 0L) {
                final byte[][] _status = new byte[][] { {(byte)0} };
                com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_free_istatistics(handle, _status);
                final var status = _status[0];
                if (status[0] != 0) {
                    RustCallUtils.checkCallStatus(status);
                }
                this.handle = 0;
            }
        }
    }

    /**
     * Increments the call counter and returns a cloned native handle.
     * Every call must be paired with {@link #releaseHandle()}, usually in a finally block.
     */
    private long acquireHandle() {
        // Compare-and-set loop: if another thread changes refCount between get and set, the loop
        // re-reads the count and retries.
        while (true) {
            var count = this.refCount.get();
            // A count of 0 means close has dropped the owner reference and every in-flight call
            // has released, so no new call may start.
            if (count <= 0L) {
                throw new IllegalStateException("IStatisticsImpl object has already been destroyed");
            }
            // Stops the increment from wrapping to a negative count, which would look like a
            // destroyed object.
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("IStatisticsImpl call counter would overflow");
            }
            var newCount = count + 1L;
            if (this.refCount.compareAndSet(count, newCount)) {
                break;
            }
        }
        try {
            return cloneHandle();
        } catch (Throwable t) {
            releaseHandle();
            throw t;
        }
    }

    private void releaseHandle() {
        var count = this.refCount.decrementAndGet();
        // Only the decrement that reaches exactly 0 cancels, so the cancel happens once even when
        // several releases race.
        if (count == 0L) {
            cleanable.cancel();
        }
    }

    @Override
    public final void report(String category, String name, String env, String channel, Map<String, String> extra) {
        Object[] objArr = {category, name, env, channel, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc6b2526c27ed7cb83bd922221abbd0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc6b2526c27ed7cb83bd922221abbd0c");
            return;
        }
        // Acquired before the try so that a failed acquire, which has already undone its own
        // increment, does not trigger a second release in finally.
        final long acquired = this.acquireHandle();
        try {
            final var _status = new byte[][] { {(byte)0} };
            // Arguments are lowered in the native function's parameter order: handle, four
            // strings, the map, then the status buffer.
            com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_method_istatistics_report_mc(
                acquired, 
                FfiConverterString.INSTANCE.lower(category), FfiConverterString.INSTANCE.lower(name), FfiConverterString.INSTANCE.lower(env), FfiConverterString.INSTANCE.lower(channel), FfiConverterMapStringString.INSTANCE.lower(extra), _status);
            final var status = _status[0];
            if (status[0] != 0) {
                RustCallUtils.checkCallStatus(status);
            }
        } finally {
            // Runs on success and on a thrown status error alike, keeping refCount balanced with
            // the acquire above.
            this.releaseHandle();
        }
    }

    @Override
    public final void reportWarning(String category, String name, String env, String channel, Map<String, String> extra) {
        Object[] objArr = {category, name, env, channel, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1494e2e867da785d255226cded943912", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1494e2e867da785d255226cded943912");
            return;
        }
        final long acquired = this.acquireHandle();
        try {
            final var _status = new byte[][] { {(byte)0} };
            // Same acquire, call and release flow as report, routed to the report_mv native
            // function.
            com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_method_istatistics_report_mv(
                acquired, 
                FfiConverterString.INSTANCE.lower(category), FfiConverterString.INSTANCE.lower(name), FfiConverterString.INSTANCE.lower(env), FfiConverterString.INSTANCE.lower(channel), FfiConverterMapStringString.INSTANCE.lower(extra), _status);
            final var status = _status[0];
            if (status[0] != 0) {
                RustCallUtils.checkCallStatus(status);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void reportFailure(String category, String name, String env, Map<String, String> extra) {
        Object[] objArr = {category, name, env, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bda09ddb089fbeb0766e5378669254cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bda09ddb089fbeb0766e5378669254cb");
            return;
        }
        final long acquired = this.acquireHandle();
        try {
            final var _status = new byte[][] { {(byte)0} };
            // Takes no channel, so only three strings are lowered before the map.
            com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_method_istatistics_report_pv(
                acquired, 
                FfiConverterString.INSTANCE.lower(category), FfiConverterString.INSTANCE.lower(name), FfiConverterString.INSTANCE.lower(env), FfiConverterMapStringString.INSTANCE.lower(extra), _status);
            final var status = _status[0];
            if (status[0] != 0) {
                RustCallUtils.checkCallStatus(status);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void reportDebug(String category, String name, String env, String channel, Map<String, String> extra) {
        Object[] objArr = {category, name, env, channel, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c00318fde7f6146454391f0b1a8f1706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c00318fde7f6146454391f0b1a8f1706");
            return;
        }
        final long acquired = this.acquireHandle();
        try {
            final var _status = new byte[][] { {(byte)0} };
            // Same flow as report, routed to the report_sc native function.
            com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_method_istatistics_report_sc(
                acquired, 
                FfiConverterString.INSTANCE.lower(category), FfiConverterString.INSTANCE.lower(name), FfiConverterString.INSTANCE.lower(env), FfiConverterString.INSTANCE.lower(channel), FfiConverterMapStringString.INSTANCE.lower(extra), _status);
            final var status = _status[0];
            if (status[0] != 0) {
                RustCallUtils.checkCallStatus(status);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void reportMinimal(String env, Map<String, String> extra) {
        Object[] objArr = {env, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7288d2acc7aed6f59f59fdc58a22b02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7288d2acc7aed6f59f59fdc58a22b02");
            return;
        }
        final long acquired = this.acquireHandle();
        try {
            final var _status = new byte[][] { {(byte)0} };
            // Unlike the other methods, this one calls the native set_tag function and passes only
            // env and extra.
            com.meituan.android.pay.uniffi.kernel.UniffiLib.uniffi_kernel_rust_fn_method_istatistics_set_tag(
                acquired, 
                FfiConverterString.INSTANCE.lower(env), FfiConverterMapStringString.INSTANCE.lower(extra), _status);
            final var status = _status[0];
            if (status[0] != 0) {
                RustCallUtils.checkCallStatus(status);
            }
        } finally {
            this.releaseHandle();
        }
    }
}
