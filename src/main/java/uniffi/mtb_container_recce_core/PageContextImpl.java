/*
 * Java face of a native page context. start lowers the PageConfig and the PageResultCallback with
 * their FfiConverters and calls the native start on a cloned handle. acquireHandle and releaseRef
 * bracket the call, keeping refCount above zero while the native side works. close gives up the
 * owner's initial reference once. Whichever release brings the count to zero calls the cleaner,
 * and Cleanup frees the native context.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PageContextImpl implements AutoCloseable, PageContext {

    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * 1 for the owner, plus one for each start still running.
     */
    private AtomicLong refCount = new AtomicLong(1);

    public PageContextImpl(long handle) {
        this.handle = handle;
        cleaner = UniffiLib.bridge.register(this, new Cleanup(handle));
    }

    /**
     * Expose the public API of Closeable.close() without `throws Exception`.
     */
    @Override
    public synchronized void close() {
        // A second close finds the flag already set and returns, so the owner's reference is
        // dropped at most once.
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
            // Zero or less means the last reference is gone and the handle may already be freed,
            // so starting a call throws IllegalStateException.
            if (refCount <= 0L) {
                throw new IllegalStateException("PageContextImpl object has already been destroyed");
            }
            if (refCount == Long.MAX_VALUE) {
                throw new IllegalStateException("PageContextImpl call counter would overflow");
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
        // Whichever decrement reaches exactly zero calls cleaner.clean, so the handle is cleaned
        // once however calls and close interleave.
        if (this.refCount.decrementAndGet() == 0L) {
            cleaner.clean();
        }
    }

    private long cloneHandle() {
        byte[][] outError = new byte[][] { new byte[1] };
        long handle = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_pagecontext(this.handle, outError);
        if (outError[0][0] != 0) {
            RustCallStatus.checkCallStatus(outError[0]);
        }
        return handle;
    }

    @Override
    public final void start(PageConfig pageConfig, PageResultCallback pageResultCallback) {
        long clonedHandle = acquireHandle();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            // Both arguments are lowered to native form first; the cloned handle, not this.handle,
            // identifies the context to the native call.
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pagecontext_start(clonedHandle,
                    FfiConverterTypePageConfig.INSTANCE.lower(pageConfig),
                    FfiConverterTypePageResultCallback.INSTANCE.lower(pageResultCallback), outError);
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
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_pagecontext(handle, outError);
                if (outError[0][0] != 0) {
                    RustCallStatus.checkCallStatus(outError[0]);
                }
                this.handle = 0L;
            }
        }
    }
}
