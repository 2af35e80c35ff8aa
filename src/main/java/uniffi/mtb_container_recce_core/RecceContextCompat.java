/*
 * Wraps a native context object holding a URL, a width and a height, and optional exception,
 * render-event, custom-tag and offline-loader objects, and exposes them through read-only getters.
 * Each getter follows the same path. acquire raises the reference count and gets a cloned native
 * handle, the native getter runs with that handle, a converter lifts the returned bytes into Java
 * values, and release lowers the count again. The count starts at 1 for the owner, and close gives
 * up that share once. Whichever of close or release brings the count to 0 runs the registered
 * cleaner, which frees the native object.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceContextCompat implements AutoCloseable, RecceContextCompatInterface
{

    /**
     * Native handle given to the cleaner at construction; cloneHandle uses it to get a separate
     * handle for each call.
     */
    protected long handle;
    /**
     * Returned by UniffiLib.bridge.register; close and release call clean() on it when the count
     * reaches 0.
     */
    protected UniffiCleaner.Cleanable cleanable;

    /**
     * Set by the first close so that later close calls do not decrement the count again.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Holds 1 for the owner plus 1 for each call in progress: an idle object holds 1, and a
     * running getter raises it to 2.
     */
    private AtomicLong refCount = new AtomicLong(1);

    /**
     * Wraps an existing native handle.
     */
    public RecceContextCompat(long handle) {
        // The handle is stored as given, with no native clone, and the cleaner registered below
        // will free it.
        this.handle = handle;
        this.cleanable = UniffiLib.bridge.register(this, new RecceContextCompatCleaner(handle));
    }

    private RecceContextCompat(
        SimpleOptional<RecceExceptionHandler2> exceptionHandler,
        SimpleOptional<RecceRenderEventHandler> renderEventHandler,
        SimpleOptional<RecceCustomTagsProvider> customTagsProvider,
        SimpleOptional<RecceRootViewOfflineLoaderImpl> offlineLoader,
        String url,
        RecceRootViewSize width,
        RecceRootViewSize height
        ) {
        super();
        // Status slot for the native call; the inner array starts with a 0 byte, and a nonzero
        // first byte afterwards is passed to checkCallStatus.
        byte[][] callStatusBytes = { {0} };

        // Each argument is lowered by its own converter, in this order: the four optional objects,
        // the URL, then the width and the height.
        long _result = UniffiLib.uniffi_mtb_container_recce_core_fn_constructor_reccecontextcompat_new(FfiConverterOptionalTypeRecceExceptionHandler.INSTANCE.lower(exceptionHandler),FfiConverterOptionalTypeRecceRenderEventHandler.INSTANCE.lower(renderEventHandler),FfiConverterOptionalTypeRecceCustomTagsProvider.INSTANCE.lower(customTagsProvider),FfiConverterOptionalTypeRecceRootViewOfflineLoader.INSTANCE.lower(offlineLoader),FfiConverterString.INSTANCE.lower(url),FfiConverterTypeRecceRootViewSize.INSTANCE.lower(width),FfiConverterTypeRecceRootViewSize.INSTANCE.lower(height), callStatusBytes);
        // The status is checked before the handle is stored, so if the check throws, no cleaner is
        // registered for the result.
        if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        this.handle =  _result;
        this.cleanable =  UniffiLib.bridge.register(this, new RecceContextCompatCleaner( _result));
    }

    /**
     * Only the first call removes the owner's share. If a getter is still running, the count goes
     * from 2 to 1, and that getter's release frees the native object instead.
     */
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
        // Compare-and-set loop: read the count, refuse a destroyed or saturated counter, and retry
        // if another thread changed the count in between.
        long refs;
        do {
            refs = this.refCount.get();
            // Check for the free being called before the first call that
            // increments the reference count.
            if (refs == 0L) {
                // A count of 0 means the cleaner has already run, so no new handle may be taken.
                throw new IllegalStateException(
                    "RecceContextCompat object has already been destroyed"
                );
            }
            // Check for wrap-around.
            if (refs == Long.MAX_VALUE) {
                // One more increment past Long.MAX_VALUE would wrap to a negative count, so the
                // call is refused.
                throw new IllegalStateException(
                    "RecceContextCompat call counter would overflow"
                );
            }
            // Atomically update the counter if it hasn't changed.
            // Else, the loop will retry with the current value.
        } while (!this.refCount.compareAndSet(refs, refs + 1L));
        // If cloning throws, the share taken above is given back so the count stays balanced; that
        // release may free the object if close ran in the meantime.
        try {
            return cloneHandle();
        } catch (Throwable t) {
            release();
            throw t;
        }
    }

    /**
     * Decrements the reference counts.
     */
    private void release() {
        // Runs once for each successful acquire. For example, a getter that outlives close leaves
        // the count at 1, and this decrement takes it to 0 and runs the cleaner.
        if (this.refCount.decrementAndGet() == 0L) {
            cleanable.clean();
        }
    }

    /**
     * Asks the native library for a clone of handle; only acquire calls this, after raising the
     * count.
     */
    final long cloneHandle() {
        byte[][] callStatusBytes = { {0} };
        long _result = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_reccecontextcompat(handle, callStatusBytes);

        if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

        return  _result;
    }

    @Override
    public final RecceRootViewSize getHeight() {
        // Every getter uses this acquire, try, finally-release pattern, so the share is returned
        // even when the status check or lifting throws.
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_height(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            // The native getter returns a byte buffer, which the size converter lifts into a
            // RecceRootViewSize.
            return FfiConverterTypeRecceRootViewSize.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final SimpleOptional<RecceCustomTagsProvider> getCustomTagsProvider() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_custom_tags_provider(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            // The optional converter wraps the result in SimpleOptional, so the provider may be
            // absent.
            return FfiConverterOptionalTypeRecceCustomTagsProvider.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final SimpleOptional<RecceExceptionHandler2> getExceptionHandler() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_exception_handler(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            return FfiConverterOptionalTypeRecceExceptionHandler.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final SimpleOptional<RecceRootViewOfflineLoaderImpl> getOfflineLoader() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_offline_loader(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            return FfiConverterOptionalTypeRecceRootViewOfflineLoader.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final SimpleOptional<RecceRenderEventHandler> getRenderEventHandler() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_render_event_handler(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            return FfiConverterOptionalTypeRecceRenderEventHandler.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final String getUrl() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_url(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            // The URL comes back as a byte buffer and is lifted into a String.
            return FfiConverterString.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final RecceRootViewSize getWidth() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_width(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            return FfiConverterTypeRecceRootViewSize.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    /**
     * Frees the native object once, when run.
     */
    private static final class RecceContextCompatCleaner implements Runnable {
        /**
         * Set to 0 after the free so that a second run does nothing.
         */
        private long handle;

        public RecceContextCompatCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            // A 0 handle means there is nothing to free.
            if (this.handle != 0L) {
                byte[][] callStatusBytes = { {0} };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_reccecontextcompat(handle, callStatusBytes);
                if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

                this.handle = 0L;
            }
        }
    }
}
