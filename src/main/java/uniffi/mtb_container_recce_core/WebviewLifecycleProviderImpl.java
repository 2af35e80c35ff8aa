/*
 * Forwards webview lifecycle events to a native provider object held as a long handle. Each hook
 * raises refCount, has native code clone the handle and calls the native hook on that clone. It
 * then checks the status byte through RustCallStatus and releases the count in finally.
 * onBackPressed converts the native byte result to a Boolean, and bindLifecycle lowers another
 * provider to pass along. close gives up the owner's share of refCount once, and the decrement
 * that reaches zero runs the registered FreeTask to free the original handle.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class WebviewLifecycleProviderImpl implements AutoCloseable, WebviewLifecycleProvider {
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Owner's share plus one per call in progress. Example: the count starts at 1 and onShow
     * borrows it to 2. A close running meanwhile drops it to 1, and onShow's release takes it to
     * 0, so the native free runs.
     */
    private AtomicLong refCount = new AtomicLong(1);
    protected long handle;
    /**
     * Cleanable returned when the constructor registered FreeTask; releaseHandle and close call it
     * at zero.
     */
    protected UniffiCleaner.Cleanable cleaner;

    public WebviewLifecycleProviderImpl(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.bridge.register(this, new FreeTask(handle));
    }

    @Override
    public final synchronized void close() {
        if (this.closed.compareAndSet(false, true)) {
            if ((this.refCount.decrementAndGet() == 0L)) {
                this.cleaner.clean();
            }
        }
    }

    private long borrowHandle() {
        long beforeHandle;
        // Reads, checks and tries to swap in count + 1; a failed compareAndSet means another
        // thread changed the count, so it reads again.
        do {
            beforeHandle = this.refCount.get();
            // A count of 0 means the native object has been freed, so no hook may run.
            if (beforeHandle == 0L) {
                throw new IllegalStateException("WebviewLifecycleProviderImpl object has already been destroyed");
            }
            if (beforeHandle == Long.MAX_VALUE) {
                throw new IllegalStateException("WebviewLifecycleProviderImpl call counter would overflow");
            }
        } while (!this.refCount.compareAndSet(beforeHandle, (beforeHandle + 1L)));
        try {
            // Any failure while cloning hands the count back before it propagates, so a failed
            // borrow never holds the object open.
            return cloneHandle();
        } catch (Throwable t) {
            this.releaseHandle();
            throw t;
        }
    }

    /**
     * Called once for each successful borrow; if close has already run, the last call to finish
     * frees the native object.
     */
    private void releaseHandle() {
        if ((this.refCount.decrementAndGet() == 0L)) {
            this.cleaner.clean();
        }
    }

    /**
     * Produces a separate native handle for each call; the stored handle is only read here, and
     * FreeTask keeps its own copy.
     */
    private long cloneHandle() {
        byte[][] status = null;
        status = new byte[][] { { 0 } };
        long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_clone_webviewlifecycleprovider(this.handle
                ,status);
        byte[] _statusCode = status[0];
        if (_statusCode[0] != 0) {
            uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
        }
        return _retval;
    }

    @Override
    public final void onShow() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_show(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
        } finally {
            // finally releases even when the status check throws an InternalException.
            this.releaseHandle();
        }
    }

    @Override
    public final void onHide() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_hide(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void onDestroy() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_destroy(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final Boolean onBackPressed() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // The native hook returns a single byte, which is boxed and lifted by
            // FfiConverterBoolean into a Boolean.
            byte _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_back_pressed(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
            return uniffi.mtb_container_recce_core.FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_retval));
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void bindLifecycle(WebviewLifecycleProvider lifecycle) {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // The other provider is lowered inside the try, so a failure there still releases this
            // object's count.
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_bind_lifecycle(_handle
                    ,uniffi.mtb_container_recce_core.FfiConverterTypeWebviewLifecycleProvider.INSTANCE.lower(lifecycle),_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
        } finally {
            this.releaseHandle();
        }
    }

    /**
     * Static nested, so it captures the handle value without a reference to the wrapper.
     */
    private static final class FreeTask implements Runnable {
        private long handle;

        public FreeTask(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            long _handle = this.handle;
            byte[][] _status = null;
            // After a successful run the handle is 0, so a repeat run skips the native free.
            if (_handle != 0L) {
                _status = new byte[][] { { 0 } };
                uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_free_webviewlifecycleprovider(_handle
                        ,_status);
                byte[] _statusCode = _status[0];
                if (_statusCode[0] != 0) {
                    uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
                }
                // Reached only when the status check passes; an error leaves the handle unchanged.
                this.handle = 0L;
            }
        }
    }
}
