/*
 * Wraps a native request callback, held as a long handle, and passes a success response or a
 * failure value to it through onSuccess and onFailure. A per-call count keeps the native object
 * alive while calls run. It starts at 1 for the wrapper itself, acquireHandle raises it and clones
 * the handle, release lowers it, and close drops the initial reference. When the count reaches
 * zero, the cleanable that the constructor registered with the shared scheduler is cancelled.
 * Unlike its sibling wrappers, each helper here (acquireHandle, release, cloneHandle) also checks
 * PatchProxy first.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestCallbackImpl implements AutoCloseable, ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The handle owned by the wrapper. Callback methods pass a fresh clone of it to native code,
     * not this value.
     */
    public long handle;
    public TaskScheduler.Cancellable cleanable;
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Counts one reference for the wrapper plus one for each callback in progress.
     */
    public AtomicLong callCounter = new AtomicLong(1L);

    static {
        Paladin.record(8669804696573345817L);
    }

    public RequestCallbackImpl(long handle) {
        this.handle = handle;
        // The Deallocator gets its own copy of the handle, so cleanup does not need this object.
        this.cleanable = UniffiLib.impl.schedule(this, new Deallocator(handle));
    }

    @Override
    public final synchronized void close() {
        // The compareAndSet on closed means only the first close decrements. Example: during an
        // onSuccess call the count is 2; close takes it to 1 and that call's release to 0.
        if (this.closed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    // Counts one more call in flight and returns a native clone of the handle
    private long acquireHandle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RequestCallbackImpl.changeQuickRedirect;
        // If a patch handles this method, its boxed Long result is returned in place of the
        // counting and cloning below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "941c987aa4159c54604d9c8b9f257493",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "941c987aa4159c54604d9c8b9f257493");
        }
        long curVal;
        // The loop retries until it raises the count without interference from another thread. It
        // stops with an exception when the object is destroyed (count of 0 or less) or the count
        // is at MAX_VALUE.
        do {
            curVal = this.callCounter.get();
            if (curVal <= 0L) {
                throw new IllegalStateException("IRequestCallback object has already been destroyed");
            }
            if (curVal == Long.MAX_VALUE) {
                throw new IllegalStateException("IRequestCallback call counter would overflow");
            }
        } while (!this.callCounter.compareAndSet(curVal, curVal + 1L));
        try {
            return cloneHandle();
        } catch (Throwable t) {
            // Rolls back the increment so that a failed clone still lets the count reach zero.
            release();
            throw t;
        }
    }

    private void release() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RequestCallbackImpl.changeQuickRedirect;
        // A patched release replaces the decrement entirely.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f471dbc7a9cad92c3596d81d2d42fb68",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f471dbc7a9cad92c3596d81d2d42fb68");
            return;
        }
        // Only the decrement that lands exactly on zero cancels the cleanable, so it runs at most
        // once.
        if (this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    public final long cloneHandle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RequestCallbackImpl.changeQuickRedirect;
        // A patch can supply the cloned handle, unboxed from the Long it returns.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "79fedef21c90f69532e5bacae61fa446",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "79fedef21c90f69532e5bacae61fa446");
        }
        long newVal;
        byte[][] status = {{0}};
        // The native clone reports errors through status. A nonzero status[0][0] sends the inner
        // array to checkCallStatus.
        newVal = UniffiLib.uniffi_kernel_rust_fn_clone_irequestcallback(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return newVal;
    }

    @Override
    public final void onSuccess(IdMapRecord response) {
        Object[] args = {response};
        ChangeQuickRedirect changeQuickRedirect = RequestCallbackImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "468860a411d41c614c50b1c033f65bec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "468860a411d41c614c50b1c033f65bec");
            return;
        }
        // The cloned handle is taken under the count, so close cannot bring the count to zero
        // while this call runs.
        long clonedHandle = acquireHandle();
        try {
            byte[][] status = {{0}};
            UniffiLib.uniffi_kernel_rust_fn_method_irequestcallback_on_success(clonedHandle, FfiConverterTypeUrlResponse.INSTANCE.lower(response), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            // Always paired with the acquireHandle above, even when lowering the response or the
            // native call throws.
            release();
        }
    }

    @Override
    public final void onFailure(IntStringPair error) {
        Object[] args = {error};
        ChangeQuickRedirect changeQuickRedirect = RequestCallbackImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b063d6ccb2e037e6b473d4f6205a1d21",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b063d6ccb2e037e6b473d4f6205a1d21");
            return;
        }
        long clonedHandle = acquireHandle();
        try {
            byte[][] status = {{0}};
            // The failure value is lowered with its converter and sent with the cloned handle. The
            // finally block below balances the count.
            UniffiLib.uniffi_kernel_rust_fn_method_irequestcallback_on_fail(clonedHandle, FfiConverterTypeUrlRequestError.INSTANCE.lower(error), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            release();
        }
    }

    /**
     * Static, so it holds only the raw handle and never the wrapper.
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
                UniffiLib.uniffi_kernel_rust_fn_free_irequestcallback(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // Setting the handle to 0 after freeing turns a repeated run into a no-op.
                this.handle = 0L;
            }
        }
    }
}
