/*
 * Exposes a native error object, held as a long handle, as Java message and stack strings. Each
 * getter borrows the handle by raising refCount, calls the native method on a clone, checks the
 * status byte through RustCallStatus and lifts the returned bytes with FfiConverterString.
 * refCount starts at 1 for the owner. close gives that share up once, and whichever decrement
 * reaches zero runs the FreeTask registered in the constructor, freeing the original handle.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ErrorInfoImpl implements AutoCloseable, ErrorInfo2 {
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Example: 1 at start, 2 while a getter runs, 1 after a concurrent close, then 0 when the
     * getter releases, which runs the native free.
     */
    private AtomicLong refCount = new AtomicLong(1);
    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;

    public ErrorInfoImpl(long handle) {
        this.handle = handle;
        // FreeTask copies the handle and, being a static nested class, keeps no reference to this
        // wrapper.
        this.cleaner = UniffiLib.bridge.register(this, new FreeTask(handle));
    }

    @Override
    public final synchronized void close() {
        // Only the first close decrements; repeated calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            if ((this.refCount.decrementAndGet() == 0L)) {
                this.cleaner.clean();
            }
        }
    }

    private long borrowHandle() {
        long beforeHandle;
        do {
            beforeHandle = this.refCount.get();
            // A count of 0 means the cleaner has already run, so the object must not be used.
            if (beforeHandle <= 0L) {
                throw new IllegalStateException("ErrorInfoImpl object has already been destroyed");
            }
            // Stops before the increment would wrap to a negative count.
            if (beforeHandle == Long.MAX_VALUE) {
                throw new IllegalStateException("ErrorInfoImpl call counter would overflow");
            }
        } while (!this.refCount.compareAndSet(beforeHandle, (beforeHandle + 1L)));
        // Each getter works on a fresh native clone of the handle.
        // A failed clone gives the count back before the exception leaves.
        try {
            return cloneHandle();
        } catch (Throwable t) {
            this.releaseHandle();
            throw t;
        }
    }

    private void releaseHandle() {
        if ((this.refCount.decrementAndGet() == 0L)) {
            this.cleaner.clean();
        }
    }

    private long cloneHandle() {
        byte[][] status = null;
        status = new byte[][] { { 0 } };
        long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_clone_errorinfo(this.handle
                ,status);
        byte[] _statusCode = status[0];
        if (_statusCode[0] != 0) {
            uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
        }
        return _retval;
    }

    @Override
    public final String getMessage() {
        // A failed borrow has already given its count back, so the borrow stays outside the try
        // and finally releases only a successful one.
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            byte[] _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_errorinfo_message(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
            return uniffi.mtb_container_recce_core.FfiConverterString.INSTANCE.lift(_retval);
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final String getStack() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            byte[] _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_errorinfo_stack(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
            return uniffi.mtb_container_recce_core.FfiConverterString.INSTANCE.lift(_retval);
        } finally {
            this.releaseHandle();
        }
    }

    private static final class FreeTask implements Runnable {
        private long handle;

        public FreeTask(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            long _handle = this.handle;
            byte[][] _status = null;
            // A zero handle has nothing to free, so a second run does nothing.
            if (_handle != 0L) {
                _status = new byte[][] { { 0 } };
                uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_free_errorinfo(_handle
                        ,_status);
                byte[] _statusCode = _status[0];
                if (_statusCode[0] != 0) {
                    uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
                }
                // Cleared only once the free succeeds; if the status check throws, the handle
                // stays set.
                this.handle = 0L;
            }
        }
    }
}
