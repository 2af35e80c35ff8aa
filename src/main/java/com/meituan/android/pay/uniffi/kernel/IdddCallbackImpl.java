/*
 * Wraps a native callback object by its long handle so Java code can call onResponse on it. It
 * uses the same counted-handle scheme as the other wrappers here. Each call bumps refCount, clones
 * the handle, forwards the arguments and then releases. close drops the owner's count once, and
 * reaching zero cancels the scheduled cleaner. The Cleaner frees the native object behind its copy
 * of the handle.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IdddCallbackImpl implements AutoCloseable, IdddCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long handle;
    public TaskScheduler.Cancellable cleaner;

    public AtomicBoolean closed = new AtomicBoolean(false);

    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(1858666978599318256L);
    }

    /**
     * Runs the native free at most once per instance: a zero handle is skipped, and the handle is
     * zeroed after freeing.
     */
    private static final class Cleaner implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public Cleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            long pointer = this.handle;
            if (pointer != 0L) {
                byte[][] status = new byte[][]{new byte[]{(byte)0}};
                UniffiLib.uniffi_kernel_rust_fn_free_idddcallback(pointer, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                this.handle = 0L;
            }
        }
    }


    public IdddCallbackImpl(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.impl.schedule(this, new Cleaner(handle));
    }

    @Override
    public final synchronized void close() {
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }

    }

    /**
     * A count of zero or less means the owner has closed and no call is in flight, so no new call
     * may start. The count is raised before cloning so a concurrent close cannot bring it to zero
     * mid-call.
     */
    private long acquireHandle() {
        do {
            long count = this.refCount.get();
            if (count <= 0L) {
                throw new IllegalStateException("IdddCallback object has already been destroyed");
            }

            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("IdddCallback call counter would overflow");
            }

            if (this.refCount.compareAndSet(count, count + 1L)) {
                try {
                    return this.cloneHandle();
                } catch (Throwable t) {
                    this.releaseHandle();
                    throw t;
                }
            }
        } while(true);
    }

    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }

    }

    /**
     * Asks the native side for a fresh handle to the same object. Methods pass this clone to their
     * native call, not the stored handle.
     */
    public final long cloneHandle() {
        byte[][] status = new byte[][]{new byte[]{(byte)0}};
        long returnValue = UniffiLib.uniffi_kernel_rust_fn_clone_idddcallback(this.handle, status);
        byte code = status[0][0];
        if (code != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return returnValue;
    }


    @Override
    public final void onResponse(java.lang.Boolean success, String response) {
        Object[] objArr = {success, response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch hook reports a replacement for this method, the arguments go to it and
        // the native call is skipped, so no handle is acquired.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11347cfbc3128da73a7163affb27fcde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11347cfbc3128da73a7163affb27fcde");
            return;
        }
        // The release in finally runs even if the native call or the status check throws, which
        // keeps acquire and release balanced.
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            UniffiLib.uniffi_kernel_rust_fn_method_idddcallback_on_response(handle, FfiConverterBoolean.INSTANCE.lower(success), FfiConverterString.INSTANCE.lower(response), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

}
