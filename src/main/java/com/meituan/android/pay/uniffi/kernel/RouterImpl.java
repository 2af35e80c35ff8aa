/*
 * Wraps a native router object, known only by a long handle, as a Java Opener, and controls how
 * long that handle may be used. The constructor hands a RouterHandle to UniffiLib.impl.schedule.
 * Each open raises refCount, clones the handle through UniffiLib, and calls the native open with
 * the URL lowered by FfiConverterString. It then checks the call status and lowers the count again
 * in a finally block. close gives up the owner's single reference, and whichever decrement brings
 * refCount to zero cancels the scheduled cleaner.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RouterImpl implements AutoCloseable, Opener {
        static {
            Paladin.record(5095051042229859350L);
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Native handle received at construction. Calls pass a clone of it to the native side, and
         * RouterHandle keeps its own copy for freeing.
         */
        public long handle;
        /**
         * Flipped once by close, so a repeated close cannot decrement refCount a second time.
         */
        public AtomicBoolean closed = new AtomicBoolean(false);
        /**
         * Starts at 1 for the owner's reference, and each open in progress adds 1. Example: with
         * one open running the count is 2. A close during it leaves 1, and that open's release
         * brings it to 0 and cancels the cleaner.
         */
        public AtomicLong refCount = new AtomicLong(1L);
        public TaskScheduler.Cancellable cleaner;

        public RouterImpl(long handle) {
            this.handle = handle;
            this.cleaner = UniffiLib.impl.schedule(this, new RouterHandle(handle));
        }

        @Override
        public synchronized void close() {
            if (this.closed.compareAndSet(false, true)) {
                if (this.refCount.decrementAndGet() == 0L) {
                    cleaner.cancel();
                }
            }
        }

        /**
         * Retries compareAndSet until the count rises by one, then clones the handle. It refuses
         * at zero or below, and at Long.MAX_VALUE, where adding one would wrap negative.
         */
        private long acquireHandle() {
            while (true) {
                long count = refCount.get();
                if (count <= 0L) throw new IllegalStateException("IRouterImpl object has already been destroyed");
                if (count == Long.MAX_VALUE) throw new IllegalStateException("IRouterImpl call counter would overflow");
                if (refCount.compareAndSet(count, count + 1L)) {
                    long ret = cloneHandleUnguarded();
                    return ret;
                }
            }
        }

        private void release() {
            if (refCount.decrementAndGet() == 0L) {
                cleaner.cancel();
            }
        }

        /**
         * Clones without touching refCount, so the caller must already have raised the count. The
         * status starts as one zero byte, and the native call may replace it. A non-zero first
         * byte is passed to RustCallUtils.checkCallStatus.
         */
        private long cloneHandleUnguarded() {
            long result_handle;
            byte[][] callStatus = {new byte[] {new Byte((byte) 0)}};
            result_handle = UniffiLib.uniffi_kernel_rust_fn_clone_irouter(handle, callStatus);
            var callStatusBytes = callStatus[0];
            if (callStatusBytes[0] != new Byte((byte) 0)) {
                RustCallUtils.checkCallStatus(callStatusBytes);
            }
            return result_handle;
        }
        @Override
        public void open(String url) {
            Object[] objArr = {url};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a replacement for this method, the call goes to it and the
            // native path below is skipped.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a71d39e979395ad7e09bb6c27e1ea138", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a71d39e979395ad7e09bb6c27e1ea138");
                return;
            }
                    // The same guard as acquireHandle, written inline: after close has taken the
                    // count to 0, the call fails before any native work.
                    long count;
                    do {
                        count = refCount.get();
                        if (count <= 0L) throw new IllegalStateException("IRouterImpl object has already been destroyed");
                        if (count == Long.MAX_VALUE) throw new IllegalStateException("IRouterImpl call counter would overflow");
                    } while (!refCount.compareAndSet(count, count + 1L));
            try {
                long handle = cloneHandleUnguarded();

                byte[][] callStatus = {new byte[] {new Byte((byte) 0)}};
                UniffiLib.uniffi_kernel_rust_fn_method_irouter_open(handle,
                        FfiConverterString.INSTANCE.lower(url),
                    callStatus);
                var callStatusBytes = callStatus[0];
                if (callStatusBytes[0] != new Byte((byte) 0)) {
                    RustCallUtils.checkCallStatus(callStatusBytes);
                }
                    return;
            } finally {
                // Runs even when the native call or the status check throws, so each increment
                // above is matched by one decrement.
                release();
            }
        }

        private static final class RouterHandle implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public long handle;

            public RouterHandle(long handle) {
                this.handle = handle;
            }

            @Override
            public final void run() {
                long val = handle;
                if (val != 0L) {
                    long handleToRelease = val;

                    byte[][] callStatus = {new byte[] {new Byte((byte) 0)}};
                    UniffiLib.uniffi_kernel_rust_fn_free_irouter(handleToRelease, callStatus);
                    var callStatusBytes = callStatus[0];
                    if (callStatusBytes[0] != new Byte((byte) 0)) {
                        RustCallUtils.checkCallStatus(callStatusBytes);
                    }
                    // Zeroing the handle turns a second run into a no-op, because the check above
                    // skips zero.
                    handle = 0L;
                }
            }
        }

}
