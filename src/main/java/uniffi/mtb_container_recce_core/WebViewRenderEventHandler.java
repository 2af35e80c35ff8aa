/*
 * Forwards render events, either a finished render or a load error with its URL and error strings,
 * to a native handler object held as a long handle. Both event methods borrow the handle by
 * raising refCount and cloning it natively. They then lower their String arguments with
 * FfiConverterString, call the native method, check the status byte and release in finally. close
 * gives up the owner's share of refCount once, and the decrement that reaches zero runs the
 * registered FreeTask to free the native object.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class WebViewRenderEventHandler implements AutoCloseable, RenderEventListener {
    private AtomicBoolean closed = new AtomicBoolean(false);
    private AtomicLong refCount = new AtomicLong(1);
    /**
     * Read only by cloneHandle; the event methods pass native code a fresh clone instead.
     */
    protected long handle;
    protected UniffiCleaner.Cleanable cleaner;

    public WebViewRenderEventHandler(long handle) {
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
        do {
            beforeHandle = this.refCount.get();
            // At 0 the native object has been freed, and the count cannot climb back from there.
            if (beforeHandle == 0L) {
                throw new IllegalStateException("WebViewRenderEventHandler object has already been destroyed");
            }
            if (beforeHandle == Long.MAX_VALUE) {
                throw new IllegalStateException("WebViewRenderEventHandler call counter would overflow");
            }
        } while (!this.refCount.compareAndSet(beforeHandle, (beforeHandle + 1L)));
        try {
            return cloneHandle();
        } catch (RuntimeException | Error e) {
            this.releaseHandle();
            throw e;
        }
    }

    private void releaseHandle() {
        if ((this.refCount.decrementAndGet() == 0L)) {
            this.cleaner.clean();
        }
    }

    /**
     * Package-private, unlike the borrow and release helpers, so other classes in the package can
     * obtain a clone.
     */
    final long cloneHandle() {
        byte[][] status = null;
        status = new byte[][] { { 0 } };
        long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_clone_webviewrendereventhandler(this.handle
                ,status);
        byte[] _statusCode = status[0];
        if (_statusCode[0] != 0) {
            uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
        }
        return _retval;
    }

    @Override
    public final void onLoadError(String url, String err, String errMsg) {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // The three strings are lowered in parameter order before the native call; if lowering
            // throws, finally still releases the borrowed count.
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewrendereventhandler_on_load_error(_handle
                    ,uniffi.mtb_container_recce_core.FfiConverterString.INSTANCE.lower(url),uniffi.mtb_container_recce_core.FfiConverterString.INSTANCE.lower(err),uniffi.mtb_container_recce_core.FfiConverterString.INSTANCE.lower(errMsg),_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
        } finally {
            // Runs after the status check too, so a thrown InternalException does not leak a
            // count.
            this.releaseHandle();
        }
    }

    @Override
    public final void onRenderFinished(String url) {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webviewrendereventhandler_on_render_finished(_handle
                    ,uniffi.mtb_container_recce_core.FfiConverterString.INSTANCE.lower(url),_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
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
            if (_handle != 0L) {
                _status = new byte[][] { { 0 } };
                uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_free_webviewrendereventhandler(_handle
                        ,_status);
                byte[] _statusCode = _status[0];
                if (_statusCode[0] != 0) {
                    uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
                }
                // Zeroing makes any later run skip the free; it happens only after the status
                // check passes.
                this.handle = 0L;
            }
        }
    }
}
