/*
 * Wraps a native Horn object behind a long handle and implements Horn2 with it. getCached reads a
 * cached value synchronously and lifts an optional string. accessCached and
 * accessCachedWithTimeout hand a key and a HornCallbackHandle, plus a timeout in the second case,
 * to native code. registerKey also lowers an options map, and setDebug sends a per-key boolean.
 * Each method brackets its native call with acquireHandle and releaseHandle on refCount.
 * getCached, registerKey and setDebug first check the PatchProxy hotfix hook.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.belnonex.lib.SimpleOptional;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class HornHandle implements AutoCloseable, Horn2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public TaskScheduler.Cancellable cleaner;

    /**
     * Ensures close gives up the owner's count at most once.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Starts at 1 for the owner. Example: two concurrent getCached calls raise it to 3, and close
     * plus both releases bring it to 0, at which point cancel is called.
     */
    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(1790052167397780287L);
    }

    public HornHandle(long handle) {
        this.handle = handle;
        // The returned Cancellable is kept so that the release bringing refCount to zero can call
        // cancel on it.
        this.cleaner = UniffiLib.impl.schedule(this, new HornHandleCleaner(handle));
    }

    @Override
    public synchronized void close() {
        // A repeated close fails here, so refCount is never decremented twice for the owner.
        if (this.closed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleaner.cancel();
            }
        }
    }

    private long acquireHandle() {
        // The loop retries whenever another thread changed refCount between the read and the
        // compareAndSet.
        while (true) {
            long current = this.refCount.get();
            if (current <= 0) {
                throw new IllegalStateException("IHornImpl object has already been destroyed");
            }
            if (current == Long.MAX_VALUE) {
                // At Long.MAX_VALUE, current + 1 would wrap negative, so the call is refused
                // instead.
                throw new IllegalStateException("IHornImpl call counter would overflow");
            }
            if (this.refCount.compareAndSet(current, current + 1)) {
                // Use normal CAS and clone to handle for multi-thread safe.
                try {
                    return this.cloneHandle();
                } catch (Throwable t) {
                    // The increment just made is undone before rethrowing, so a failed clone
                    // leaves refCount as it was.
                    this.releaseHandle();
                    throw t;
                }
            }
        }
    }

    private void releaseHandle() {
        // Both close and per-call releases end here or in the same check, and only the one that
        // reaches zero calls cancel.
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }
    }

    private long cloneHandle() {
        byte[][] status = {{0}};
        // The native clone result is the handle that each method passes to its native call. A
        // non-zero first status byte goes to RustCallUtils.checkCallStatus.
        long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_ihorn(this.handle, status);
        if (status[0][0] != 0) {
            RustCallUtils.checkCallStatus(status[0]);
        }
        return clonedHandle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SimpleOptional<String> getCached(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = HornHandle.changeQuickRedirect;
        // Hotfix patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "0be26c73e12bec168e0446e51eac3e57",
                4611686018427387904L)) {
            // A present patch supplies the returned SimpleOptional, and the native lookup is
            // skipped.
            return (SimpleOptional<String>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0be26c73e12bec168e0446e51eac3e57");
        }
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // This is the synchronous native lookup, and the key is lowered by FfiConverterString.
            byte[] res = UniffiLib.uniffi_kernel_rust_fn_method_ihorn_access_cached_sync(handle, FfiConverterString.INSTANCE.lower(key), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
            // The returned bytes are lifted into a SimpleOptional<String>, so an absent value
            // comes back as an empty optional rather than as a thrown error.
            SimpleOptional<String> result = FfiConverterOptionalString.INSTANCE.lift(res);
            return result;
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void accessCached(String key, HornCallbackHandle callback) {
        // No patch check comes first here; the cloned handle goes straight to the native access
        // call.
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // The callback is lowered with FfiConverterTypeIHornCallback, so the native side
            // receives the HornCallbackHandle in lowered form.
            UniffiLib.uniffi_kernel_rust_fn_method_ihorn_access_cached(handle, FfiConverterString.INSTANCE.lower(key), FfiConverterTypeIHornCallback.INSTANCE.lower(callback), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void accessCachedWithTimeout(String key, HornCallbackHandle callback, Long timeoutMs) {
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // Like accessCached, but the Long timeout is also lowered, by FfiConverterLong.
            UniffiLib.uniffi_kernel_rust_fn_method_ihorn_access_cached_with_timeout(handle, FfiConverterString.INSTANCE.lower(key), FfiConverterTypeIHornCallback.INSTANCE.lower(callback), FfiConverterLong.INSTANCE.lower(timeoutMs), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void registerKey(String key, HornCallbackHandle callback, Map<String, String> options) {
        Object[] args = {key, callback, options};
        ChangeQuickRedirect redirect = HornHandle.changeQuickRedirect;
        // Hotfix patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "121bc1f3ae85783c2ad51ca962b4b4f7",
                4611686018427387904L)) {
            // When patched, the dispatched call replaces registration and the method returns.
            PatchProxy.accessDispatch(args, this, redirect, false, "121bc1f3ae85783c2ad51ca962b4b4f7");
            return;
        }
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // options is lowered by FfiConverterMapStringString alongside the key and the
            // callback.
            UniffiLib.uniffi_kernel_rust_fn_method_ihorn_register_key(handle, FfiConverterString.INSTANCE.lower(key), FfiConverterTypeIHornCallback.INSTANCE.lower(callback), FfiConverterMapStringString.INSTANCE.lower(options), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void setDebug(String key, Boolean enable) {
        Object[] args = {key, enable};
        ChangeQuickRedirect redirect = HornHandle.changeQuickRedirect;
        // Hotfix patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "4f2a5e528af2d236abee9c8ec84ae35f",
                4611686018427387904L)) {
            // When patched, the dispatched call stands in for the native setDebug.
            PatchProxy.accessDispatch(args, this, redirect, false, "4f2a5e528af2d236abee9c8ec84ae35f");
            return;
        }
        long handle = this.acquireHandle();
        try {
            byte[][] status = {{0}};
            // enable is lowered by FfiConverterBoolean. As in every method here, the finally block
            // releases the count even if the call throws.
            UniffiLib.uniffi_kernel_rust_fn_method_ihorn_set_debug(handle, FfiConverterString.INSTANCE.lower(key), FfiConverterBoolean.INSTANCE.lower(enable), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    private static final class HornHandleCleaner implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public HornHandleCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle != 0L) {
                byte[][] status = {{0}};
                // Frees the native object for the handle copied at construction, and checks a
                // non-zero first status byte through RustCallUtils.checkCallStatus.
                UniffiLib.uniffi_kernel_rust_fn_free_ihorn(this.handle, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                // Zeroing after the free makes any later run skip the native free call.
                this.handle = 0L;
            }
        }
    }

}
