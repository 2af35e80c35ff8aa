/*
 * Wraps a native webview configuration held as a long handle and exposes its URL and its render
 * event handler. Each getter raises refCount, has native code clone the handle and calls the
 * native getter on the clone. It then checks the status byte and lifts the result, releasing the
 * count in finally. close drops the owner's share once, and the decrement that reaches zero runs
 * the registered FreeTask.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class WebviewConfig implements AutoCloseable, WebviewConfigApi {
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner; a getter raises it to 2 while it runs.
     */
    private AtomicLong refCount = new AtomicLong(1);
    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;

    public WebviewConfig(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.bridge.register(this, new FreeTask(handle));
    }

    @Override
    public final synchronized void close() {
        // The closed flag keeps a second close from taking a share that a running call still
        // holds.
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
            // At or below 0 the native object is already freed.
            if (beforeHandle <= 0L) {
                throw new IllegalStateException("WebviewConfig object has already been destroyed");
            }
            // Prevents the increment from overflowing into a negative count.
            if (beforeHandle == Long.MAX_VALUE) {
                throw new IllegalStateException("WebviewConfig call counter would overflow");
            }
        } while (!this.refCount.compareAndSet(beforeHandle, (beforeHandle + 1L)));
        // Each call hands native code its own clone of the handle.
        // A failed clone gives the count back before the exception leaves.
        try {
            return cloneHandle();
        } catch (Throwable t) {
            this.releaseHandle();
            throw t;
        }
    }

    private void releaseHandle() {
        // The decrement reaching 0 may come from close or from the last running call, whichever
        // finishes later.
        if ((this.refCount.decrementAndGet() == 0L)) {
            this.cleaner.clean();
        }
    }

    /**
     * Package-private, so other classes in the package can obtain their own clone.
     */
    final long cloneHandle() {
        byte[][] status = null;
        status = new byte[][] { { 0 } };
        long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_clone_webviewconfig(this.handle
                ,status);
        byte[] _statusCode = status[0];
        if (_statusCode[0] != 0) {
            uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
        }
        return _retval;
    }

    @Override
    public final WebViewRenderEventHandler getRenderEventHandler() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // Returns a handle for the event handler, lifted into a WebViewRenderEventHandler,
            // which keeps its own reference count.
            long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewconfig_get_render_event_handler(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
            return uniffi.mtb_container_recce_core.FfiConverterTypeWebViewRenderEventHandler.INSTANCE.lift(_retval);
        } finally {
            // Releases even when the status check throws.
            this.releaseHandle();
        }
    }

    @Override
    public final String getUrl() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // The URL arrives as bytes, and FfiConverterString lifts it into a String.
            byte[] _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewconfig_get_url(_handle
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
            // A zeroed handle makes any later run skip the native free.
            if (_handle != 0L) {
                _status = new byte[][] { { 0 } };
                uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_free_webviewconfig(_handle
                        ,_status);
                byte[] _statusCode = _status[0];
                if (_statusCode[0] != 0) {
                    uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
                }
                // Set only after a successful free; a thrown status error leaves the handle as it
                // was.
                this.handle = 0L;
            }
        }
    }
}
