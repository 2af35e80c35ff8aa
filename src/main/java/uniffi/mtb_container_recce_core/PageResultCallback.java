/*
 * Wraps a native result-callback object behind a long handle, using the same reference counting as
 * PageLifecycle. refCount starts at 1 for the owner, and each onResult call takes a cloned handle
 * through acquireHandle and gives its count back in a finally block. The release that brings the
 * count to zero runs the cleaner registered in the constructor, and its destroyer frees the native
 * handle. onResult lowers its Integer code and String value and passes both to a single native
 * call.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PageResultCallback implements AutoCloseable, PageResultCallbackInterface {
    private AtomicBoolean closed = new AtomicBoolean(false);
    private AtomicLong refCount = new AtomicLong(1);
    protected long handle;
    protected UniffiCleaner.Cleanable cleanable;

    public PageResultCallback(long handle) {
        this.handle = handle;
        this.cleanable =
            UniffiLib.bridge.register(this, new PageResultCallbackDestroyer(handle));
    }

    @Override
    public synchronized void close() {
        // Only the first close drops the owner's count; later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            if (this.refCount.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }
        }
    }

    private long acquireHandle() {
        while (true) {
            var initial = this.refCount.get();
            // Tests for less than or equal to zero, so a count below zero is also treated as
            // destroyed.
            if (initial <= 0L) {
                throw new IllegalStateException("PageResultCallback object has already been destroyed");
            }
            if (initial == Long.MAX_VALUE) {
                throw new IllegalStateException("PageResultCallback call counter would overflow");
            }
            // A failed swap means another thread moved the count, so the loop reads it again.
            if (this.refCount.compareAndSet(initial, initial + 1L)) {
                try {
                    return this.cloneHandle();
                } catch (Throwable t) {
                    this.releaseHandle();
                    throw t;
                }
            }
        }
    }

    private void releaseHandle() {
        if (this.refCount.decrementAndGet() == 0L) {
            this.cleanable.clean();
        }
    }

    final long cloneHandle() {
        byte[][] callStatus_ = new byte[][] { { 0 } };
        long returnValue_ = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_pageresultcallback(this.handle,  callStatus_);
        if (callStatus_[0][0] != 0) {
            RustCallStatus.checkCallStatus(callStatus_[0]);
        }
        return returnValue_;
    }

    @Override
    public void onResult(Integer code, String value) {
        // This local shadows the handle field; it is the clone for this call, and the finally
        // returns the count taken for it.
        long handle = this.acquireHandle();
        try {
            byte[][] callStatus_ = new byte[][] { { 0 } };
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_pageresultcallback_result(
                handle,
                FfiConverterInteger.INSTANCE.lower(code), FfiConverterString.INSTANCE.lower(value), callStatus_);
            if (callStatus_[0][0] != 0) {
                RustCallStatus.checkCallStatus(callStatus_[0]);
            }
        } finally {
            this.releaseHandle();
        }
    }


    private static final class PageResultCallbackDestroyer implements Runnable {
        private long handle;

        public PageResultCallbackDestroyer(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            var handle = this.handle;
            // A zero handle means an earlier run already freed it, so no second native free
            // happens.
            if (handle != 0L) {
                byte[][] callStatus_ = new byte[][] { { 0 } };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_pageresultcallback(handle,  callStatus_);
                if (callStatus_[0][0] != 0) {
                    RustCallStatus.checkCallStatus(callStatus_[0]);
                }
                this.handle = 0;
            }
        }
    }
}
