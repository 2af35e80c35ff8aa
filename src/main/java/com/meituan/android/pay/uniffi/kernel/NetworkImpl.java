/*
 * Wraps a native network object, held as a long handle, so that onEvent can forward a request, its
 * settings and a callback to native code. callCounter starts at 1 for the wrapper's own reference.
 * Each call adds one while it runs, and close drops the initial one. Whichever step brings the
 * count to zero calls cancel on the cleanable registered in the constructor. This keeps the native
 * object alive until every call in flight has finished.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class NetworkImpl implements AutoCloseable, EventSink {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long handle;
    public TaskScheduler.Cancellable cleanable;
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Zero means the last reference is gone, and from then on every call is refused.
     */
    public AtomicLong callCounter = new AtomicLong(1L);

    static {
        Paladin.record(-1099567459944397508L);
    }

    public NetworkImpl(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.impl.schedule(this, new Deallocator(handle));
    }

    @Override
    public final synchronized void close() {
        // The compareAndSet on closed turns a repeated close into a no-op, so the initial
        // reference is dropped only once. Example: with one call running, the count is 2. Close
        // takes it to 1, and that call's release takes it to 0.
        if (this.closed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    // Counts one more call in flight and returns a native clone of the handle
    private long acquireHandle() {
        long curVal;
        // The loop retries when another thread changes the count between get and compareAndSet. A
        // count of 0 or less means the object is destroyed, and MAX_VALUE would wrap on increment.
        do {
            curVal = this.callCounter.get();
            if (curVal <= 0L) {
                throw new IllegalStateException("INetworkImpl object has already been destroyed");
            }
            if (curVal == Long.MAX_VALUE) {
                throw new IllegalStateException("INetworkImpl call counter would overflow");
            }
        } while (!this.callCounter.compareAndSet(curVal, curVal + 1L));
        long newVal;
        try {
            // The native call writes a nonzero code into status[0][0] on failure, and only then is
            // the inner array handed to checkCallStatus.
            byte[][] status = {{0}};
            newVal = UniffiLib.uniffi_kernel_rust_fn_clone_inetwork(this.handle, status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } catch (Throwable t) {
            // Undoes the increment above, so a failed clone does not leave the count raised and
            // block cleanup.
            release();
            throw t;
        }
        return newVal;
    }

    private void release() {
        if (this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    private long cloneHandle() {
        long newVal;
        byte[][] status = {{0}};
        newVal = UniffiLib.uniffi_kernel_rust_fn_clone_inetwork(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return newVal;
    }

    @Override
    public final void onEvent(HttpRequest2 request, ErrorInfo2 config, RequestCallbackImpl callback) {
        Object[] args = {request, config, callback};
        ChangeQuickRedirect changeQuickRedirect = NetworkImpl.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call goes to the patch and the
        // native path below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "58f10de7eb291d6f1f5d35bee019eca9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "58f10de7eb291d6f1f5d35bee019eca9");
            return;
        }
        long cloned = acquireHandle();
        try {
            byte[][] status = {{0}};
            UniffiLib.uniffi_kernel_rust_fn_method_inetwork_request(cloned, FfiConverterTypeUrlRequest.INSTANCE.lower(request), FfiConverterTypeUrlRequestConfig.INSTANCE.lower(config), FfiConverterTypeIRequestCallback.INSTANCE.lower(callback), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            // Runs even if the native call or checkCallStatus throws, which balances the increment
            // made in acquireHandle.
            release();
        }
    }

    /**
     * Being a static nested class, it holds only the raw handle and no reference to the wrapper.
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
                UniffiLib.uniffi_kernel_rust_fn_free_inetwork(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // Zeroing the handle makes any second run skip the free.
                this.handle = 0L;
            }
        }
    }
}
