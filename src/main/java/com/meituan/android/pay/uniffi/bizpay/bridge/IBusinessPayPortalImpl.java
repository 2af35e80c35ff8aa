/*
 * Holds the handle of a portal object on the far side of the FFI and frees it through the cleaner
 * once no reference remains. The count starts at 1 for the owner, and close gives that share up at
 * most once. acquireHandle adds a share and returns a fresh clone of the handle, while release
 * takes a share back and runs the cleanable when the count reaches zero. The counting scheme is
 * the same as BusinessPayPortalCallbackImpl's, but this class exposes no calls of its own.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IBusinessPayPortalImpl implements IBusinessPayPortal, AutoCloseable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2675069068472640819L);
    }

    // Frees the native object once the last reference is released
    public Cleaner.Cleanable cleanable;
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner, with one more for each successful acquireHandle that has not yet
     * been released.
     */
    public AtomicLong refCount = new AtomicLong(1L);

    public long handle;

    public IBusinessPayPortalImpl(long handle) {
        this.handle = handle;
        // Only the handle goes to the releaser, so the registered cleanup keeps no reference to
        // this wrapper.
        this.cleanable = UniffiLib.runtime.register(this,
                new IBusinessPayPortalReleaser(handle));

    }

    @Override
    public synchronized void close() {
        // Only the first close lowers the count. If acquired shares remain, the final release
        // frees the handle instead.
        if (this.closed.compareAndSet(false, true)) {
            if (refCount.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }
        }
    }

    private long acquireHandle() {
        // Adds one share unless the object is already freed (count 0) or adding one would wrap
        // (Long.MAX_VALUE). A count of 3 becomes 4, and a lost compareAndSet race loops back and
        // reads the count again.
        while (true) {
            long refCountVal = refCount.get();
            if (refCountVal == 0L) {
                throw new IllegalStateException("IBusinessPayPortalImpl object has already been destroyed");
            } else if (refCountVal == Long.MAX_VALUE) {
                throw new IllegalStateException("IBusinessPayPortalImpl call counter would overflow");
            }

            if (refCount.compareAndSet(refCountVal, refCountVal + 1)) {
                break;
            }
        }
        byte[][] _status = new byte[][]{new byte[]{0}};
        // Returns a clone from the FFI rather than the stored handle.
        long _result = UniffiLib.uniffi_bridge_ffi_fn_clone_ibusinesspayportal(this.handle, _status);
        byte[] status = _status[0];
        if (status[0] != 0) {
            RustCallHelper.checkCallStatus(status);
        }
        return _result;
    }

    private void release() {
        // Must pair with a successful acquireHandle. An extra call would reach zero early and free
        // the handle while the owner still holds it.
        long refCountVal = refCount.decrementAndGet();
        if (refCountVal == 0L) {
            this.cleanable.clean();
        }
    }

    private long cloneHandle() {
        // Leaves refCount unchanged, so the caller must already hold a share.
        byte[][] _status = new byte[][]{new byte[]{0}};
        long _result = UniffiLib.uniffi_bridge_ffi_fn_clone_ibusinesspayportal(
                this.handle, _status);
        byte[] status = _status[0];
        if (status[0] != 0) {
            RustCallHelper.checkCallStatus(status);
        }
        return _result;
    }

    // Cleanup action registered with the cleaner; frees the native object at most once.
    private static final class IBusinessPayPortalReleaser implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long handle;

        public IBusinessPayPortalReleaser(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            // Frees the handle at most once, because it is reset to zero right after the free
            // call.
            if (this.handle != 0L) {
                byte[][] _status = new byte[][]{new byte[]{0}};
                UniffiLib.uniffi_bridge_ffi_fn_free_ibusinesspayportal(this.handle, _status);
                byte[] status = _status[0];
                if (status[0] != 0) {
                    RustCallHelper.checkCallStatus(status);
                }
                this.handle = 0L;
            }
        }
    }

}
