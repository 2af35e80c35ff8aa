/*
 * Wraps a native debug object, identified by a long handle, as a LogSink whose logFin, log and
 * showToast calls forward to native functions. refCount starts at 1 for the owner. Each call
 * raises the count in acquireHandle, clones the handle natively, runs the native method on the
 * clone, and lowers the count again in a finally block. close removes the owner's count once,
 * guarded by closed, and whichever release brings the count to zero cancels the cleanable obtained
 * by scheduling a FreeHandleRunnable for the handle.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IDebugImpl implements AutoCloseable, LogSink {

    static {
        Paladin.record(7179422523636836593L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Makes close idempotent: only the first close removes the owner's count.
     */
    public AtomicBoolean closed;
    /**
     * Counts 1 for the owner plus one for each call in progress; zero means no further calls are
     * allowed and they throw.
     */
    public AtomicLong refCount;
    /**
     * Cloned by cloneHandle for every logging call, and also captured by the FreeHandleRunnable
     * scheduled in the constructor.
     */
    public long handle;
    public TaskScheduler.Cancellable cleanable;

    public IDebugImpl(long handle) {
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1);

        this.handle = handle;
            // Ties a FreeHandleRunnable for this handle to this object through UniffiLib.impl; the
            // returned Cancellable is what the last release cancels.
            this.cleanable = UniffiLib.impl.schedule(this, new FreeHandleRunnable(handle));
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only one caller through, so repeated or concurrent close calls lower
        // the count at most once.
        if (this.closed.compareAndSet(false, true)) {
            // If calls are still in progress, cleanup is left to the last of them; for example, a
            // close during one call takes the count from 2 to 1, and that call's releaseHandle
            // then takes it from 1 to 0.
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleanable.cancel();
            }
        }
    }

    // Bumps the call counter unless the object is already freed or the counter is saturated
    private long acquireHandle() {
        do {
            long currentValue = this.refCount.get();
            // In this class the count reaches zero only where cleanable.cancel runs, so a handle
            // at zero must not be cloned.
            if (currentValue <= 0L)
                throw new IllegalStateException("IDebugImpl object has already been destroyed");
            // Checked before the increment so that currentValue + 1 cannot wrap to a negative
            // count.
            if (currentValue == Long.MAX_VALUE) {
                throw new IllegalStateException("IDebugImpl call counter would overflow");
            }

            // If another thread changed the count since the read, the CAS fails and the loop
            // rereads and rechecks instead of incrementing a stale value.
            if (this.refCount.compareAndSet(currentValue, currentValue + 1L)) {
                // The increment is already done here. If the clone fails and checkCallStatus
                // throws, the increment is undone here before the exception propagates.
                try {
                    return cloneHandle();
                } catch (Throwable t) {
                    releaseHandle();
                    throw t;
                }
            }
        } while (true);
    }

    private void releaseHandle() {
        // Reaching zero here means close has already run and this was the last call in progress,
        // so cleanup falls to this caller.
        if (this.refCount.decrementAndGet() == 0L)
            this.cleanable.cancel();
    }

    private long cloneHandle() {
        // status[0] holds the call status after the native call returns; a first byte of 0 skips
        // the check.
        byte[][] status = {{0}};
        // The clone, not this.handle, is what each logging method passes to native code.
        long cloned = UniffiLib.uniffi_kernel_rust_fn_clone_idebug(this.handle, status);
        byte[] callStatus = status[0];
        if (callStatus[0] != 0) {
            RustCallUtils.checkCallStatus(callStatus);
        }
        return cloned;
    }

    @Override
    public final void logFin(Long timestamp,String level,String message,FinLoggerLevel severity,String module,Map<String, String> extra) {

        Object[] objArr = { timestamp, level, message, severity, module, extra };
        ChangeQuickRedirect changeQuickRedirect = IDebugImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7cf458157690aab3731974a7f1c1b62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7cf458157690aab3731974a7f1c1b62");
            return;
        }
        // Holds one reference for the length of the call; the finally block below returns it even
        // if the native call or the status check throws.
        long cloned = acquireHandle();
        try {
            byte[][] status = {{0}};
            // Each argument is converted by its own FfiConverter INSTANCE in parameter order, and
            // the status array comes last.
            UniffiLib.uniffi_kernel_rust_fn_method_idebug_fin_log(cloned,FfiConverterLong.INSTANCE.lower(timestamp),FfiConverterString.INSTANCE.lower(level),FfiConverterString.INSTANCE.lower(message),FfiConverterTypeFINLoggerLevel.INSTANCE.lower(severity),FfiConverterString.INSTANCE.lower(module),FfiConverterMapStringString.INSTANCE.lower(extra), status);
            byte[] callStatus = status[0];
            if (callStatus[0] != 0) {
                RustCallUtils.checkCallStatus(callStatus);
            }
        } finally {
            releaseHandle();
        }
    }

    @Override
    public final void log(String message) {
        // Follows the same acquire, call and release pattern as logFin, with only the message
        // lowered.
        long cloned = acquireHandle();
        try {
            byte[][] status = {{0}};
            UniffiLib.uniffi_kernel_rust_fn_method_idebug_log(cloned,FfiConverterString.INSTANCE.lower(message), status);
            byte[] callStatus = status[0];
            if (callStatus[0] != 0) {
                RustCallUtils.checkCallStatus(callStatus);
            }
        } finally {
            releaseHandle();
        }
    }

    @Override
    public final void showToast(String message) {
        Object[] objArr = { message };
        ChangeQuickRedirect changeQuickRedirect = IDebugImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ee56fd9c578e45b93e6f102560a74d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ee56fd9c578e45b93e6f102560a74d5");
            return;
        }
        long cloned = acquireHandle();
        try {
            byte[][] status = {{0}};
            UniffiLib.uniffi_kernel_rust_fn_method_idebug_toast(cloned,FfiConverterString.INSTANCE.lower(message), status);
            byte[] callStatus = status[0];
            if (callStatus[0] != 0) {
                RustCallUtils.checkCallStatus(callStatus);
            }
        } finally {
            releaseHandle();
        }
    }

    /**
     * Frees the native handle at most once per instance, because the handle is zeroed after a free
     * so that a later run does nothing.
     */
    private static final class FreeHandleRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public long handle;

        public FreeHandleRunnable(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            long handle = this.handle;
            // A value of 0 marks a handle this runnable has already freed.
            if (handle != 0L) {
                byte[][] status = {{0}};
                UniffiLib.uniffi_kernel_rust_fn_free_idebug(handle, status);
                byte[] callStatus = status[0];
                if (callStatus[0] != 0) {
                    RustCallUtils.checkCallStatus(callStatus);
                }

                // Reached only when the status check did not throw, so a free that reports an
                // error leaves the handle set.
                this.handle = 0L;
            }
        }
    }
}
