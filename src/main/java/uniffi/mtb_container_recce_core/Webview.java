/*
 * Wraps a native webview object held as a long handle, giving access to its config and its
 * lifecycle provider. Each method borrows the handle by raising refCount and cloning it natively,
 * then runs one native call on the clone. It checks the status byte through RustCallStatus,
 * converts the result with the matching FfiConverter and releases the count in finally. close
 * gives up the owner's share once, and whichever decrement reaches zero runs the FreeTask
 * registered in the constructor.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class Webview implements AutoCloseable, WebviewApi {
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * One share for the owner plus one per call in progress; reaching 0 frees the native object.
     */
    private AtomicLong refCount = new AtomicLong(1);
    protected long handle;
    /**
     * Kept so close and releaseHandle can trigger the free registered for this instance.
     */
    protected UniffiCleaner.Cleanable cleaner;

    public Webview(long handle) {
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
        // compareAndSet fails if the count changed since it was read, and the loop retries with
        // the new value.
        do {
            beforeHandle = this.refCount.get();
            // Checked on every retry, since another thread may reach 0 between attempts.
            if (beforeHandle == 0L) {
                throw new IllegalStateException("Webview object has already been destroyed");
            }
            if (beforeHandle == Long.MAX_VALUE) {
                throw new IllegalStateException("Webview call counter would overflow");
            }
        } while (!this.refCount.compareAndSet(beforeHandle, (beforeHandle + 1L)));
        try {
            return cloneHandle();
        } catch (RuntimeException | Error e) {
            // Gives back the count taken above so a failed clone does not keep the object alive.
            releaseHandle();
            throw e;
        }
    }

    private void releaseHandle() {
        if ((this.refCount.decrementAndGet() == 0L)) {
            this.cleaner.clean();
        }
    }

    final long cloneHandle() {
        byte[][] status = null;
        status = new byte[][] { { 0 } };
        long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_clone_webview(this.handle
                ,status);
        byte[] _statusCode = status[0];
        if (_statusCode[0] != 0) {
            uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
        }
        return _retval;
    }

    @Override
    public final WebviewConfig getConfig() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // Returns a long that FfiConverterTypeWebviewConfig lifts into a WebviewConfig.
            long _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webview_get_config(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
            return uniffi.mtb_container_recce_core.FfiConverterTypeWebviewConfig.INSTANCE.lift(_retval);
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final SimpleOptional<WebviewLifecycleProvider> getLifecycle() {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // The result comes back as bytes because it may be absent; the optional converter
            // lifts them into a SimpleOptional.
            byte[] _retval = uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webview_get_lifecycle(_handle
                    ,_status);
            byte[] _statusCode = _status[0];
            if (_statusCode[0] != 0) {
                uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
            }
            return uniffi.mtb_container_recce_core.FfiConverterOptionalTypeWebviewLifecycleProvider.INSTANCE.lift(_retval);
        } finally {
            this.releaseHandle();
        }
    }

    @Override
    public final void setLifecycle(WebviewLifecycleProvider lifecycle) {
        long _handle = this.borrowHandle();
        try {
            byte[][] _status = null;
            _status = new byte[][] { { 0 } };
            // The provider is lowered inside the try, so a failed lowering still releases the
            // count.
            uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_method_webview_set_lifecycle(_handle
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
     * Holds only the handle value; a static nested class keeps no reference to the Webview.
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
            // After a successful first run the handle is zero, so a second run has no effect.
            if (_handle != 0L) {
                _status = new byte[][] { { 0 } };
                uniffi.mtb_container_recce_core.UniffiLib.uniffi_mtb_container_recce_core_fn_free_webview(_handle
                        ,_status);
                byte[] _statusCode = _status[0];
                if (_statusCode[0] != 0) {
                    uniffi.mtb_container_recce_core.RustCallStatus.checkCallStatus(_statusCode);
                }
                this.handle = 0L;
            }
        }
    }
}
