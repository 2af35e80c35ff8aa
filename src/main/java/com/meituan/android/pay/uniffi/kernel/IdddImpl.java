/*
 * Wraps the native object behind Iddd by its long handle and turns each interface method into one
 * native call. Arguments are lowered through the FFI converters, and callbacks are passed as
 * IdddCallbackImpl values. A nonzero status byte after a call is handed to
 * RustCallUtils.checkCallStatus. Every method except a patched createDdd runs between
 * acquireHandle and releaseHandle, which keep refCount above zero while a call is in flight. close
 * gives up the owner's count once, and the scheduled cleaner is cancelled only when the count
 * falls to zero.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IdddImpl implements AutoCloseable, Iddd {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The handle received at construction. Methods never pass it to native calls directly, only
     * clones made from it.
     */
    public long handle;
    public TaskScheduler.Cancellable cleaner;

    /**
     * Set once by close so the owner's reference is dropped only one time.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(580782009870051760L);
    }

    /**
     * Holds its own copy of the handle. Static nesting keeps it free of any reference to the
     * IdddImpl handed to schedule with it.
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
                UniffiLib.uniffi_kernel_rust_fn_free_iddd(pointer, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                this.handle = 0L;
            }
        }
    }


    public IdddImpl(long handle) {
        this.handle = handle;
        // The returned Cancellable is kept so it can be cancelled once the reference count reaches
        // zero.
        this.cleaner = UniffiLib.impl.schedule(this, new Cleaner(handle));
    }

    @Override
    public final synchronized void close() {
        // Both conditions must hold. A second close fails the flag check, and while calls are
        // running the decrement leaves a positive count, so cancellation waits for the last
        // releaseHandle. Example: two calls in flight give 3; close makes it 2, and the two
        // releases make it 1 and then 0.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }

    }

    /**
     * Loops because another thread may change the count between get and compareAndSet; a failed
     * swap just rereads. Long.MAX_VALUE is refused so count + 1 cannot wrap to a negative value.
     */
    private long acquireHandle() {
        do {
            long count = this.refCount.get();
            if (count <= 0L) {
                throw new IllegalStateException("IdddImpl object has already been destroyed");
            }

            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("IdddImpl call counter would overflow");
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

    /**
     * Used by every method's finally block and by acquireHandle's failure path, so each successful
     * increment is matched by exactly one decrement.
     */
    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }

    }

    private long cloneHandle() {
        byte[][] status = new byte[][]{new byte[]{(byte)0}};
        long returnValue = UniffiLib.uniffi_kernel_rust_fn_clone_iddd(this.handle, status);
        byte code = status[0][0];
        if (code != 0) {
            RustCallUtils.checkCallStatus(status[0]);
            return returnValue;
        }
        return returnValue;
    }

    @Override
    public final void createDdd(java.lang.String config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch hook takes over createDdd, the native call is skipped and no handle is
        // acquired.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5c0ef8d6b150d191eb358805accd67d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5c0ef8d6b150d191eb358805accd67d");
            return;
        }
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            UniffiLib.uniffi_kernel_rust_fn_method_iddd_create_ddd(handle, FfiConverterString.INSTANCE.lower(config), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void fetchResource(java.lang.String action, java.lang.String type, java.lang.String subType, IdddCallbackImpl callback) {
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            // subType is lowered as a string here, while loadResource lowers it as an integer.
            UniffiLib.uniffi_kernel_rust_fn_method_iddd_fetch_resource(handle, FfiConverterString.INSTANCE.lower(action), FfiConverterString.INSTANCE.lower(type), FfiConverterString.INSTANCE.lower(subType), FfiConverterTypeIdddCallback.INSTANCE.lower(callback), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void loadResource(java.lang.String action, java.lang.String type, java.lang.Integer subType, IdddCallbackImpl callback) {
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            UniffiLib.uniffi_kernel_rust_fn_method_iddd_load_resource(handle, FfiConverterString.INSTANCE.lower(action), FfiConverterString.INSTANCE.lower(type), FfiConverterInteger.INSTANCE.lower(subType), FfiConverterTypeIdddCallback.INSTANCE.lower(callback), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }
    @Override
    public final void loadPresetResources(java.lang.String action, IdddCallbackImpl callback) {
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            // Only the action and the callback are passed, with no type or subtype.
            UniffiLib.uniffi_kernel_rust_fn_method_iddd_load_preset_resources(handle, FfiConverterString.INSTANCE.lower(action),FfiConverterTypeIdddCallback.INSTANCE.lower(callback), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void setTestEnv(java.lang.String env, java.lang.Boolean isTest) {
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            // The env string and the boolean flag are lowered in order, and the method returns
            // nothing.
            UniffiLib.uniffi_kernel_rust_fn_method_iddd_set_test_env(handle, FfiConverterString.INSTANCE.lower(env),FfiConverterBoolean.INSTANCE.lower(isTest), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }


}
