/*
 * Wraps a native time source, known by a long handle, as a Java TimeSource whose currentTimeMillis
 * returns a Double. The object is guarded by a reference count that starts at 1 for the owner.
 * Each time query raises the count, clones the handle through UniffiLib, calls the native query,
 * checks the returned status bytes, lifts the raw result with FfiConverterDouble, and lowers the
 * count in a finally block. close lowers the count once, guarded by the closed flag. Whichever
 * decrement reaches zero cancels the cleaner that the constructor obtained from
 * UniffiLib.impl.schedule with an SntpHandle.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class SntpImpl implements AutoCloseable, TimeSource {
        static {
            Paladin.record(4792033362992347921L);
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Native handle kept for cloning. SntpHandle captures a separate copy, which it frees when
         * the scheduler runs it.
         */
        public long handle;
        public AtomicBoolean closed = new AtomicBoolean(false);
        /**
         * Counts the owner's reference plus each query in progress. Example: an idle, open object
         * holds 1. One query raises it to 2, and its release returns it to 1.
         */
        public AtomicLong refCount = new AtomicLong(1L);
        public TaskScheduler.Cancellable cleaner;

        public SntpImpl(long handle) {
            this.handle = handle;
            this.cleaner = UniffiLib.impl.schedule(this, new SntpHandle(handle));
        }

        /**
         * Synchronized, and compareAndSet on closed ensures that only the first call lowers the
         * count.
         */
        @Override
        public synchronized void close() {
            if (this.closed.compareAndSet(false, true)) {
                if (this.refCount.decrementAndGet() == 0L) {
                    cleaner.cancel();
                }
            }
        }

        /**
         * Loops until compareAndSet wins the increment from count to count plus one, rejecting a
         * count of zero and Long.MAX_VALUE, then returns a fresh clone of the handle.
         */
        private long acquireHandle() {
            while (true) {
                long count = refCount.get();
                if (count == 0L) throw new IllegalStateException("ISntpImpl object has already been destroyed");
                if (count == Long.MAX_VALUE) throw new IllegalStateException("ISntpImpl call counter would overflow");
                if (refCount.compareAndSet(count, count + 1L)) {
                    long ret = cloneHandleUnguarded();
                    return ret;
                }
            }
        }

        private void release() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a replacement, the whole body, including the decrement, is
            // handed to PatchProxy.accessDispatch.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07681635300d8cb17459f1cb53548a1c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07681635300d8cb17459f1cb53548a1c");
                return;
            }
            if (refCount.decrementAndGet() == 0L) {
                cleaner.cancel();
            }
        }

        /**
         * Does not touch refCount itself, so callers raise the count before calling it. A first
         * status byte other than zero is handed to RustCallUtils.checkCallStatus.
         */
        private long cloneHandleUnguarded() {
            long result_handle;
            byte[][] callStatus = {new byte[] {new Byte((byte) 0)}};
            result_handle = UniffiLib.uniffi_kernel_rust_fn_clone_isntp(handle, callStatus);
            var callStatusBytes = callStatus[0];
            if (callStatusBytes[0] != new Byte((byte) 0)) {
                RustCallUtils.checkCallStatus(callStatusBytes);
            }
            return result_handle;
        }
        @Override
        public Double currentTimeMillis() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patched version of this method, if PatchProxy reports one, supplies the returned
            // Double instead of the native call.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16159959508790d0b86312a4613eb62e", 4611686018427387904L)) {
                return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16159959508790d0b86312a4613eb62e");
            }
                    long count;
                    do {
                        count = refCount.get();
                        // Once close has brought the count to 0, the query fails here with
                        // IllegalStateException before reaching native code.
                        if (count <= 0L) throw new IllegalStateException("ISntpImpl object has already been destroyed");
                        if (count == Long.MAX_VALUE) throw new IllegalStateException("ISntpImpl call counter would overflow");
                    } while (!refCount.compareAndSet(count, count + 1L));
            try {
                long handle = cloneHandleUnguarded();

                byte[][] callStatus = {new byte[] {new Byte((byte) 0)}};
                var returnValue = UniffiLib.uniffi_kernel_rust_fn_method_isntp_current_time_millis(handle,
                    callStatus);
                var callStatusBytes = callStatus[0];
                if (callStatusBytes[0] != new Byte((byte) 0)) {
                    RustCallUtils.checkCallStatus(callStatusBytes);
                }
                // Lifted only after the status check, so the raw value is converted only when the
                // native call reported status zero.
                return FfiConverterDouble.INSTANCE.lift(returnValue);
            } finally {
                release();
            }
        }

        private static final class SntpHandle implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public long handle;

            public SntpHandle(long handle) {
                this.handle = handle;
            }

            @Override
            public final void run() {
                long val = handle;
                if (val != 0L) {
                    long handleToRelease = val;

                    byte[][] callStatus = {new byte[] {new Byte((byte) 0)}};
                    UniffiLib.uniffi_kernel_rust_fn_free_isntp(handleToRelease, callStatus);
                    var callStatusBytes = callStatus[0];
                    if (callStatusBytes[0] != new Byte((byte) 0)) {
                        RustCallUtils.checkCallStatus(callStatusBytes);
                    }
                    // Cleared after freeing, so the zero check above makes any later run do
                    // nothing.
                    handle = 0L;
                }
            }
        }

}
