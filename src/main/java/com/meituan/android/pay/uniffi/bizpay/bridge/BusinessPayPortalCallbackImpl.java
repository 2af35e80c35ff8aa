/*
 * Wraps a callback object on the far side of the FFI, known only by its long handle, and manages
 * its lifetime with a reference count that starts at 1 for the owner. Each onProcessed call raises
 * the count for the length of the call, clones the handle, passes the lowered result across, and
 * lowers the count again in a finally block. close gives up the owner's share once. Whichever of
 * these steps brings the count to zero runs the cleanable, whose releaser frees the handle.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class BusinessPayPortalCallbackImpl implements BusinessPayPortalCallback, AutoCloseable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6752865025294833288L);
    }

    // Frees the native object once the last reference is released
    public Cleaner.Cleanable cleanable;
    /**
     * Lets close give up the owner's single reference at most once, however many times close is
     * called.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner, and each call in flight adds one. The handle therefore cannot be
     * freed while a call is still using it.
     */
    public AtomicLong refCount = new AtomicLong(1L);

    public long handle;

    public BusinessPayPortalCallbackImpl(long handle) {
        this.handle = handle;
        // The releaser is given only the handle, not this wrapper, so registering it keeps no
        // reference back to the object being watched.
        this.cleanable = UniffiLib.runtime.register(this,
                new BusinessPayPortalReleaser(handle));

    }


    @Override
    public synchronized void close() {
        // compareAndSet lets only the first close through. For example, with one call in flight
        // the count goes from 2 to 1 here, and that call's release later takes it from 1 to 0 and
        // frees the object.
        if (this.closed.compareAndSet(false, true)) {
            if (refCount.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }
        }
    }

    private long acquireHandle() {
        // Reads the count, refuses if it is 0 (already freed) or Long.MAX_VALUE (adding one would
        // wrap), and otherwise tries to add one. A failed compareAndSet means another thread
        // changed the count in between, so the loop reads it again.
        while (true) {
            long refCountVal = refCount.get();
            if (refCountVal == 0L) {
                throw new IllegalStateException("BusinessPayPortalCallbackImpl object has already been destroyed");
            } else if (refCountVal == Long.MAX_VALUE) {
                throw new IllegalStateException("BusinessPayPortalCallbackImpl call counter would overflow");
            }

            if (refCount.compareAndSet(refCountVal, refCountVal + 1)) {
                break;
            }
        }
        byte[][] _status = new byte[][]{new byte[]{0}};
        // Returns a clone obtained from the FFI, not this.handle itself.
        long _result = UniffiLib.uniffi_bridge_ffi_fn_clone_businesspayportalcallback(this.handle, _status);
        byte[] status = _status[0];
        // If the FFI call leaves the status byte at zero, the check is skipped and the result is
        // returned directly.
        if (status[0] != 0) {
            RustCallHelper.checkCallStatus(status);
        }
        return _result;
    }

    private void release() {
        // Undoes one increment, and the thread that reaches 0 runs the cleanup. Each release must
        // match an earlier increment.
        long refCountVal = refCount.decrementAndGet();
        if (refCountVal == 0L) {
            this.cleanable.clean();
        }
    }

    private long cloneHandle() {
        // Does not touch refCount, so a caller must already hold a counted reference. onProcessed
        // raises the count itself before calling this.
        byte[][] _status = new byte[][]{new byte[]{0}};
        long _result = UniffiLib.uniffi_bridge_ffi_fn_clone_businesspayportalcallback(
                this.handle, _status);
        byte[] status = _status[0];
        if (status[0] != 0) {
            RustCallHelper.checkCallStatus(status);
        }
        return _result;
    }

    // Cleanup action registered with the cleaner; frees the native object at most once.
    private static final class BusinessPayPortalReleaser implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long handle;

        public BusinessPayPortalReleaser(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            // The handle is set to zero once freed, so running the releaser again does nothing.
            if (this.handle != 0L) {
                byte[][] _status = new byte[][]{new byte[]{0}};
                UniffiLib.uniffi_bridge_ffi_fn_free_businesspayportalcallback(this.handle, _status);
                byte[] status = _status[0];
                if (status[0] != 0) {
                    RustCallHelper.checkCallStatus(status);
                }
                this.handle = 0L;
            }
        }
    }

    @Override
    public final void onProcessed(BusinessPayPortalResult result) {
        // When PatchProxy takes the call, the method returns before changing the count, so no
        // release is owed.
        Object[] objects = new Object[]{result};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "61164d7de48ba766677240bb035b80a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "61164d7de48ba766677240bb035b80a8");
            return;
        }
            // The same guarded increment as acquireHandle, except that any count at or below 0
            // counts as destroyed.
            while (true) {
                long _refCount = refCount.get();
                if (_refCount <= 0L) {
                    throw new IllegalStateException("BusinessPayPortalCallbackImpl object has already been destroyed");
                }
                if (_refCount == Long.MAX_VALUE) {
                    throw new IllegalStateException("BusinessPayPortalCallbackImpl call counter would overflow");
                }
                if (refCount.compareAndSet(_refCount, _refCount + 1)) {
                    break;
                }
            }
        try {
            // The clone and the FFI call sit inside try, so release runs even when cloning or the
            // status check throws.
            long cloneHandle = cloneHandle();
            byte[][] _status = new byte[][]{new byte[]{0}};
            // The result crosses in the form produced by
            // FfiConverterTypeBusinessPayPortalResult.lower, not as the Java object itself.
            UniffiLib.uniffi_bridge_ffi_fn_method_businesspayportalcallback_on_processed(cloneHandle, FfiConverterTypeBusinessPayPortalResult.INSTANCE.lower(result), _status);
            byte[] status = _status[0];
            if (status[0] != 0) {
                RustCallHelper.checkCallStatus(status);
            }
        } finally {
            release();
        }
    }
}
