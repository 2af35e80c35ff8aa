/*
 * Bridges Page2 to a native page object held by a long handle. start and finish lower an info
 * string with FfiConverterString. setTimeout lowers a Releasable and a Long timeout. Each of the
 * three runs the matching native method on a freshly cloned handle. acquireHandle raises refCount
 * before the clone and releaseRef lowers it in finally, so the native page stays alive while any
 * call is in flight. close drops the owner's initial reference once, and the decrement that
 * reaches zero runs the cleaner, whose Cleanup frees the page and zeroes its handle.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PageImpl implements AutoCloseable, Page2 {

    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Example: an idle open page is at 1 and two concurrent calls raise it to 3; once close and
     * both calls have returned it is 0, which frees the page.
     */
    private AtomicLong refCount = new AtomicLong(1);

    public PageImpl(long handle) {
        this.handle = handle;
        cleaner = UniffiLib.bridge.register(this, new Cleanup(handle));
    }

    /**
     * Expose the public API of Closeable.close() without `throws Exception`.
     */
    @Override
    public synchronized void close() {
        // The flag lets only the first close drop the owner's reference; later closes do nothing.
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
            // A zero count means the page was released, so the call throws instead of cloning a
            // freed handle.
            if (refCount == 0L) {
                throw new IllegalStateException("PageImpl object has already been destroyed");
            }
            if (refCount == Long.MAX_VALUE) {
                throw new IllegalStateException("PageImpl call counter would overflow");
            }
            // Cannot overflow here, because the Long.MAX_VALUE case was rejected just above.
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

    private long cloneHandle() {
        byte[][] outError = new byte[][] { new byte[1] };
        long handle = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_page(this.handle, outError);
        if (outError[0][0] != 0) {
            RustCallStatus.checkCallStatus(outError[0]);
        }
        return handle;
    }

    @Override
    public final void start(String info) {
        long clonedHandle = acquireHandle();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_page_start(clonedHandle,
                    FfiConverterString.INSTANCE.lower(info), outError);
            if (outError[0][0] != 0) {
                RustCallStatus.checkCallStatus(outError[0]);
            }
        } finally {
            releaseRef();
        }
    }

    @Override
    public final void finish(String info) {
        long clonedHandle = acquireHandle();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_page_finish(clonedHandle,
                    FfiConverterString.INSTANCE.lower(info), outError);
            if (outError[0][0] != 0) {
                RustCallStatus.checkCallStatus(outError[0]);
            }
        } finally {
            releaseRef();
        }
    }

    @Override
    public final void setTimeout(Releasable fun, Long timeout) {
        long clonedHandle = acquireHandle();
        try {
            byte[][] outError = new byte[][] { new byte[1] };
            // The Releasable is lowered through FfiConverterTypeCallback and the timeout through
            // FfiConverterLong, then both are passed with the clone.
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_page_set_timeout(clonedHandle,
                    FfiConverterTypeCallback.INSTANCE.lower(fun), FfiConverterLong.INSTANCE.lower(timeout), outError);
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
            // Zeroing the handle after the free makes a repeated run a no-op, so the page is freed
            // at most once.
            if (this.handle != 0L) {
                byte[][] outError = new byte[][] { new byte[1] };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_page(handle, outError);
                if (outError[0][0] != 0) {
                    RustCallStatus.checkCallStatus(outError[0]);
                }
                this.handle = 0L;
            }
        }
    }
}
