/*
 * Wraps a native show-change listener handle so onChange can be called from Java, implementing
 * LoadingViewPropertyShowChangeListener itself. onChange takes a reference through acquireHandle,
 * which increments refCount and clones the native handle. It then lowers the Boolean with
 * FfiConverterBoolean, calls the native on_change with the clone, and releases the reference in
 * finally. The owner holds the initial count of 1, which close gives up once. The last release
 * runs the cleaner, and Cleanup frees the handle and zeroes its copy so a second run frees
 * nothing.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadingViewPropertyShowChangeListenerImpl implements AutoCloseable, LoadingViewPropertyShowChangeListener {

    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner; each onChange adds one while it runs, so the handle outlives
     * close until in-flight calls finish.
     */
    private AtomicLong refCount = new AtomicLong(1);

    public LoadingViewPropertyShowChangeListenerImpl(long handle) {
        this.handle = handle;
        cleaner = UniffiLib.bridge.register(this, new Cleanup(handle));
    }

    /**
     * Expose the public API of Closeable.close() without `throws Exception`.
     */
    @Override
    public synchronized void close() {
        if (closed.compareAndSet(false, true)) {
            if (refCount.decrementAndGet() == 0L) {
                cleaner.clean();
            }
        }
    }

    // Increments the call counter and returns a cloned native handle for the call.
    private long acquireHandle() {
        long refCount;
        long newRefCount;
        do {
            refCount = this.refCount.get();
            if (refCount <= 0L) {
                throw new IllegalStateException("LoadingViewPropertyShowChangeListenerImpl object has already been destroyed");
            }
            // Refuses to increment at Long.MAX_VALUE, where refCount + 1 would wrap to a negative
            // value.
            if (refCount == Long.MAX_VALUE) {
                throw new IllegalStateException("LoadingViewPropertyShowChangeListenerImpl call counter would overflow");
            }
            newRefCount = refCount + 1;
        } while (!this.refCount.compareAndSet(refCount, newRefCount));
        try {
            return cloneHandle();
        } catch (RuntimeException e) {
            releaseRef();
            throw e;
        }
    }

    private void releaseRef() {
        if (this.refCount.decrementAndGet() == 0L) {
            cleaner.clean();
        }
    }

    private long cloneHandle() {
        byte[][] outError = new byte[][] { new byte[1] };
        long handle = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_loadingviewpropertyshowchangelistener(this.handle, outError);
        // The native clone reports its status through outError; only a non-zero first byte is
        // passed to RustCallStatus.checkCallStatus.
        if (outError[0][0] != 0) {
            RustCallStatus.checkCallStatus(outError[0]);
        }
        return handle;
    }

    @Override
    public final void onChange(Boolean show) {
        long clonedHandle = acquireHandle();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_loadingviewpropertyshowchangelistener_on_change(clonedHandle,
                    FfiConverterBoolean.INSTANCE.lower(show), outError);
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
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_loadingviewpropertyshowchangelistener(handle, outError);
                if (outError[0][0] != 0) {
                    RustCallStatus.checkCallStatus(outError[0]);
                }
                this.handle = 0L;
            }
        }
    }
}
