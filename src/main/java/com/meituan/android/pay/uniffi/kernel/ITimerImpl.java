/*
 * Wraps a native timer object, held as a long handle, and exposes scheduling and cancellation
 * through Timer2. A reference count starts at 1 for the owner. Each call raises the count, clones
 * the native handle, makes one native call and lowers the count again, so close() and calls in
 * flight can overlap. When the count reaches zero the scheduled cleaner is cancelled. The Cleaner
 * frees its copy of the native handle once and then zeroes it.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ITimerImpl implements AutoCloseable, Timer2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long handle;
    public TaskScheduler.Cancellable cleaner;

    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Example: the count starts at 1; a call acquires it to 2; close drops it to 1; the call's
     * release then drops it to 0, and only at that point is the cleaner cancelled.
     */
    public AtomicLong refCount = new AtomicLong(1);

    static {
        Paladin.record(-4416561590194151145L);
    }

    /**
     * Being static, it captures only the handle value and not the wrapper passed to schedule with
     * it. Zeroing the handle after freeing turns any second run into a no-op.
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
                UniffiLib.uniffi_kernel_rust_fn_free_itimer(pointer, status);
                if (status[0][0] != 0) {
                    RustCallUtils.checkCallStatus(status[0]);
                }
                this.handle = 0L;
            }
        }
    }


    public ITimerImpl(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.impl.schedule(this, new Cleaner(handle));
    }

    @Override
    public final synchronized void close() {
        // Only the first close passes the closed flag, so the owner's reference is given up
        // exactly once and repeated closes cannot take away counts held by running calls.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            this.cleaner.cancel();
        }

    }

    /**
     * Retries the compare-and-set until an increment lands without racing another thread. It
     * refuses once the count is zero or would overflow, and undoes its own increment if cloning
     * throws.
     */
    private long acquireHandle() {
        do {
            long count = this.refCount.get();
            if (count <= 0L) {
                throw new IllegalStateException("ITimerImpl object has already been destroyed");
            }

            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("ITimerImpl call counter would overflow");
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

    private long cloneHandle() {
        byte[][] status = new byte[][]{new byte[]{(byte)0}};
        long returnValue = UniffiLib.uniffi_kernel_rust_fn_clone_itimer(this.handle, status);
        byte code = status[0][0];
        if (code != 0) {
            RustCallUtils.checkCallStatus(status[0]);
            return returnValue;
        }
        return returnValue;
    }

    @Override
    public final java.lang.Boolean cancelTimer(java.lang.Long timerId) {
        long handle = this.acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            // The timer id is lowered to a native long, and the byte the native method returns is
            // lifted back to a Boolean.
            byte result = UniffiLib.uniffi_kernel_rust_fn_method_itimer_invalid_timer(handle, FfiConverterLong.INSTANCE.lower(timerId), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
            return FfiConverterBoolean.INSTANCE.lift(result);
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final java.lang.Long scheduleTimer(java.lang.Integer delay, TimerCallbackImpl callback) {
        long handle = acquireHandle();
        try {
            byte[][] status = new byte[][]{new byte[]{(byte)0}};
            // Returns the timer id the native side assigns. The delay and the callback are lowered
            // through their FFI converters first.
            long timerId = UniffiLib.uniffi_kernel_rust_fn_method_itimer_schedule(handle, FfiConverterInteger.INSTANCE.lower(delay), FfiConverterTypeITimerCallback.INSTANCE.lower(callback), status);
            if (status[0][0] != 0) {
                RustCallUtils.checkCallStatus(status[0]);
            }
            return FfiConverterLong.INSTANCE.lift(timerId);
        } finally {
            releaseHandle();
        }
    }
}
