/*
 * Wraps a native loading-view object, held as a long handle, behind LoadingViewInterface. Both
 * isShow and setListener first take a reference with acquireRef, which raises refCount and clones
 * the native handle. Each then runs the native method on that clone and drops the reference in a
 * finally block. refCount starts at 1 for the owner, and close gives up that reference once.
 * Whichever drop brings the count to zero calls the cleaner, whose Cleanup frees the original
 * handle. After each native call, a non-zero first status byte is handed to
 * RustCallStatus.checkCallStatus.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadingView2 implements AutoCloseable, LoadingViewInterface {

    /**
     * Original native handle; methods pass only clones of it to native calls, and Cleanup frees
     * it.
     */
    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Live references: 1 for the owner plus one per call in progress. Example: during one isShow
     * the count is 2; close makes it 1, and the call's release makes it 0, which frees the handle
     * then.
     */
    private AtomicLong refCount = new AtomicLong(1);

    public LoadingView2(long handle) {
        this.handle = handle;
        cleaner = UniffiLib.bridge.register(this, new Cleanup(handle));
    }

    /**
     * Expose the public API of Closeable.close() without `throws Exception`.
     */
    @Override
    public synchronized void close() {
        // The flag makes close idempotent, so the owner's reference is dropped only once.
        if (closed.compareAndSet(false, true)) {
            if (refCount.decrementAndGet() == 0L) {
                cleaner.clean();
            }
        }
    }

    // Increments the call counter and returns a cloned native handle for the call.
    private long acquireRef() {
        long refCount;
        long newRefCount;
        // The compare-and-set loop retries when another thread changes the count between the read
        // and the write.
        do {
            refCount = this.refCount.get();
            // A count of zero or below means the handle was already released, so no new call may
            // start.
            if (refCount <= 0L) {
                throw new IllegalStateException("LoadingView object has already been destroyed");
            }
            if (refCount == Long.MAX_VALUE) {
                throw new IllegalStateException("LoadingView call counter would overflow");
            }
            newRefCount = refCount + 1;
        } while (!this.refCount.compareAndSet(refCount, newRefCount));
        try {
            return cloneHandle();
        } catch (Throwable t) {
            releaseRef();
            throw t;
        }
    }

    private void releaseRef() {
        if (this.refCount.decrementAndGet() == 0L) {
            cleaner.clean();
        }
    }

    final long cloneHandle() {
        byte[][] outError = new byte[][] { new byte[1] };
        long handle = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_loadingview(this.handle, outError);
        if (outError[0][0] != 0) {
            RustCallStatus.checkCallStatus(outError[0]);
        }
        return handle;
    }

    @Override
    public final Boolean isShow() {
        long clonedHandle = acquireRef();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            byte result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_loadingview_is_show(clonedHandle, outError);
            if (outError[0][0] != 0) {
                RustCallStatus.checkCallStatus(outError[0]);
            }
            return FfiConverterBoolean.INSTANCE.lift(result);
        } finally {
            releaseRef();
        }
    }

    @Override
    public final void setListener(LoadingViewPropertyShowChangeListener listener) {
        long clonedHandle = acquireRef();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_loadingview_set_listener(clonedHandle,
                    FfiConverterTypeLoadingViewPropertyShowChangeListener.INSTANCE.lower(listener), outError);
            if (outError[0][0] != 0) {
                RustCallStatus.checkCallStatus(outError[0]);
            }
        } finally {
            releaseRef();
        }
    }

    private static final class Cleanup implements Runnable {
        private long handle;

        public Cleanup(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            if (this.handle != 0L) {
                byte[][] outError = new byte[][] { new byte[1] };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_loadingview(handle, outError);
                if (outError[0][0] != 0) {
                    RustCallStatus.checkCallStatus(outError[0]);
                }
                this.handle = 0L;
            }
        }
    }
}
