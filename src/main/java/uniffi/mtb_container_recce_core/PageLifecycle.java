/*
 * Wraps a native page-lifecycle object, identified by a long handle, so Java code can forward page
 * events to it and later release it. Every event method gets a temporary cloned handle through
 * acquireHandle, makes one native call with a status array, checks that status, converts any
 * result, and then calls releaseHandle in a finally block. refCount starts at 1 for the owner, and
 * close drops that share once. Whichever release brings the count to zero runs the cleaner, whose
 * PageLifecycleDestroyer frees the native handle. After that, further calls throw
 * IllegalStateException.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PageLifecycle implements AutoCloseable, PageLifecycleInterface {
    /**
     * Makes sure close drops the owner's share of refCount only once, however many times close is
     * called.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * One count for the owner plus one for each call in progress; zero means the cleaner has been
     * run and no new call may start.
     */
    private AtomicLong refCount = new AtomicLong(1);
    /**
     * The handle given to the constructor; event methods never pass it to native code themselves
     * but work on clones made from it, and the destroyer frees this same value.
     */
    protected long handle;
    protected UniffiCleaner.Cleanable cleanable;

    public PageLifecycle(long handle) {
        this.handle = handle;
        // The destroyer captures only the long handle, so it holds no reference back to this
        // wrapper.
        this.cleanable =
            UniffiLib.bridge.register(this, new PageLifecycleDestroyer(handle));
    }

    @Override
    public synchronized void close() {
        // Only the first close decrements. If a call is in flight, the count stays above zero and
        // that call's releaseHandle does the cleanup: with a count of 2 during onShown, close
        // takes it to 1 and the finally in onShown takes it to 0 and cleans.
        if (this.closed.compareAndSet(false, true)) {
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }
        }
    }

    /**
     * Raises refCount with a compare-and-set retry loop, then asks native code for a clone of the
     * handle to use for a single call; every caller pairs it with releaseHandle in a finally
     * block.
     */
    private long acquireHandle() {
        while (true) {
            var initial = this.refCount.get();
            if (initial == 0L) {
                throw new IllegalStateException("PageLifecycle object has already been destroyed");
            }
            // Stops at Long.MAX_VALUE so the increment below can never wrap the counter to a
            // negative number.
            if (initial == Long.MAX_VALUE) {
                throw new IllegalStateException("PageLifecycle call counter would overflow");
            }
            // If another thread changed the count between the read and this point, the swap fails
            // and the loop reads the count again.
            if (this.refCount.compareAndSet(initial, initial + 1L)) {
                try {
                    return this.cloneHandle();
                } catch (Throwable e) {
                    // Undoes the increment when cloning fails, so the count is not left one too
                    // high, then rethrows the original error.
                    this.releaseHandle();
                    throw e;
                }
            }
        }
    }

    /**
     * Drops one reference; the release that reaches zero, whether from close or from the last call
     * in flight, triggers the cleaner.
     */
    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleanable.clean();
        }
    }

    final long cloneHandle() {
        // The outer array lets native code store a status array in slot 0; byte 0 is the status
        // code, 0 before the call.
        byte[][] callStatus_ = new byte[][] { { 0 } };
        long returnValue_ = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_pagelifecycle(this.handle,  callStatus_);
        if (callStatus_[0][0] != 0) {
            RustCallStatus.checkCallStatus(callStatus_[0]);
        }
        return returnValue_;
    }

    @Override
    public Boolean onBackPressed(Page2 page) {
        // handle_ is the clone used for this call only; the finally below balances the acquire
        // whether the native call returns or throws.
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            byte returnValue_ = UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_back_pressed(
                handle_,
                FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
            // The native result comes back as one byte, which FfiConverterBoolean lifts into the
            // Boolean returned.
            return FfiConverterBoolean.INSTANCE.lift(returnValue_);
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void onShown(Page2 page) {
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_shown(handle_,  FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void onHidden(Page2 page) {
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_hidden(handle_,  FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void onForeground(Page2 page) {
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_foreground(handle_,  FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void onBackground(Page2 page) {
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_background(handle_,  FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public ObjectHandle onCreate(Page2 page) {
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            byte[] returnValue_ = UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_create(
                handle_,
                FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
            // Unlike the other events, onCreate's result comes back as a byte array that
            // FfiConverterTypeView lifts into an ObjectHandle.
            return FfiConverterTypeView.INSTANCE.lift(returnValue_);
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public void onDestroy(Page2 page) {
        long handle_ = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_destroy(handle_,  FfiConverterTypePage.INSTANCE.lower(page), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }


    /**
     * Runnable registered with the cleaner; it frees the constructor's handle with one native call
     * and then zeroes its field.
     */
    private static final class PageLifecycleDestroyer implements Runnable {
        private long handle;

        public PageLifecycleDestroyer(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            var handle = this.handle;
            // A zero handle means an earlier run already freed it, so a repeat run makes no native
            // call.
            if (handle != 0L) {
                byte[][] callStatus_ = new byte[][] { { 0 } };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_pagelifecycle(handle,  callStatus_);
                if (callStatus_[0][0] != 0) {
                    RustCallStatus.checkCallStatus(callStatus_[0]);
                }
                this.handle = 0;
            }
        }
    }
}
