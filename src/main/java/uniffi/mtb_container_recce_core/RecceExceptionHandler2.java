/*
 * Wraps a native exception handler so Java code can forward error notifications and exceptions to
 * it. Both methods use the same path. acquire takes a share of the reference count and a cloned
 * native handle, converters lower the arguments, the native method runs, and a finally block
 * releases the share. The count starts at 1; close gives up that share once, and whichever of
 * close or release brings it to 0 runs the cleaner that frees the native object.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceExceptionHandler2 implements AutoCloseable, RecceExceptionHandlerInterface
{

    protected long handle;
    protected UniffiCleaner.Cleanable cleanable;

    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Holds 1 for the owner plus 1 for each running call, so a call in progress during close keeps
     * the native object alive until its release.
     */
    private AtomicLong refCount = new AtomicLong(1);

    /**
     * Wraps an existing native handle.
     */
    public RecceExceptionHandler2(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.bridge.register(this, new RecceExceptionHandlerCleaner(handle));
    }

    @Override
    public final synchronized void close() {
        // Only allow a single call to this method.
        // This decrement always matches the initial count of 1 given at creation time.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            this.cleanable.clean();
        }
    }

    /**
     * Increments the reference count and returns a cloned native handle.
     */
    private long acquire() {
        // The loop refuses a count of 0 or below, so no call can start after the cleaner has run.
        long refs;
        do {
            refs = this.refCount.get();
            // Check for the free being called before the first call that
            // increments the reference count.
            if (refs <= 0L) {
                throw new IllegalStateException(
                    "RecceExceptionHandler object has already been destroyed"
                );
            }
            // Check for wrap-around.
            if (refs == Long.MAX_VALUE) {
                throw new IllegalStateException(
                    "RecceExceptionHandler call counter would overflow"
                );
            }
            // Atomically update the counter if it hasn't changed.
            // Else, the loop will retry with the current value.
        } while (!this.refCount.compareAndSet(refs, refs + 1L));
        // A failed clone gives the share back; this may free the object if close has already
        // dropped the owner's share.
        try {
            return cloneHandle();
        } catch (Throwable t) {
            this.release();
            throw t;
        }
    }

    /**
     * Decrements the reference counts.
     */
    private void release() {
        if (this.refCount.decrementAndGet() == 0L) {
            cleanable.clean();
        }
    }

    final long cloneHandle() {
        byte[][] callStatusBytes = { {0} };
        long _result = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_recceexceptionhandler(handle, callStatusBytes);

        if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

        return  _result;
    }

    @Override
    public final void handleException(Integer code, String tag, ErrorInfo2 errorInfo) {
        // The Integer converter lowers code and the ErrorInfo converter lowers errorInfo; the
        // native method receives the cloned handle, not the stored one.
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceexceptionhandler_handle_exception(
                _pointer,FfiConverterInteger.INSTANCE.lower(code),FfiConverterString.INSTANCE.lower(tag),FfiConverterTypeErrorInfo.INSTANCE.lower(errorInfo), callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    @Override
    public final void handleNotifyError(Integer code, String tag, String message) {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            UniffiLib.uniffi_mtb_container_recce_core_fn_method_recceexceptionhandler_handle_notify_error(
                _pointer,FfiConverterInteger.INSTANCE.lower(code),FfiConverterString.INSTANCE.lower(tag),FfiConverterString.INSTANCE.lower(message), callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    /**
     * Frees the native object once, when run.
     */
    private static final class RecceExceptionHandlerCleaner implements Runnable {
        private long handle;

        public RecceExceptionHandlerCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            if (this.handle != 0L) {
                byte[][] callStatusBytes = { {0} };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_recceexceptionhandler(handle, callStatusBytes);
                // Zeroing the handle makes any later run skip the native free.
                if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

                this.handle = 0L;
            }
        }
    }
}
