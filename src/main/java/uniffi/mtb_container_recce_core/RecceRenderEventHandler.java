/*
 * Wraps a native render-event handler and forwards to it notifications about URL loads, bundle
 * completion, ready resources, content size changes and finished renders. Each callback follows
 * one path. acquire raises the reference count and gets a cloned native handle, string or integer
 * converters lower the arguments, the native method runs and its status is checked, and a finally
 * block calls release to lower the count. The owner holds a count of 1 at the start; close gives
 * that up once, and the cleaner frees the native object when the count reaches 0.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceRenderEventHandler implements AutoCloseable, RecceRenderEventHandlerInterface
{

    protected long handle;
    protected UniffiCleaner.Cleanable cleanable;

    /**
     * Guards close so the owner's share is given up only once, however many times close is called.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Worked example: an idle object holds 1, onLoadUrl raises the count to 2 and then drops it
     * back to 1, and after close it is 0 and the cleaner has run.
     */
    private AtomicLong refCount = new AtomicLong(1);

    /**
     * Wraps an existing native handle.
     */
    public RecceRenderEventHandler(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.bridge.register(this, new RecceRenderEventHandlerCleaner(handle));
    }

    @Override
    public final synchronized void close() {
        // Only allow a single call to this method.
        // This decrement always matches the initial count of 1 given at creation time.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
            // Runs only when no call is in progress; otherwise the last release runs the cleaner.
            this.cleanable.clean();
        }
    }

    /**
     * Increments the reference count and returns a cloned native handle.
     */
    private long acquire() {
        long refs;
        do {
            refs = this.refCount.get();
            // Check for the free being called before the first call that
            // increments the reference count.
            if (refs <= 0L) {
                // Reached when the count is 0 or below, which means the cleaner has already run.
                throw new IllegalStateException(
                    "RecceRenderEventHandler object has already been destroyed"
                );
            }
            // Check for wrap-around.
            if (refs == Long.MAX_VALUE) {
                // One more increment past Long.MAX_VALUE would wrap to a negative count, so the
                // call is refused.
                throw new IllegalStateException(
                    "RecceRenderEventHandler call counter would overflow"
                );
            }
            // Atomically update the counter if it hasn't changed.
            // Else, the loop will retry with the current value.
        } while (!this.refCount.compareAndSet(refs, refs + 1L));
        // A failed clone gives the share back before rethrowing, so the count stays equal to the
        // owner's share plus the calls in progress.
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

    /**
     * Gets a fresh native handle from the stored one; only acquire calls this, after it has raised
     * the count.
     */
    final long cloneHandle() {
        byte[][] callStatusBytes = { {0} };
        long _result = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_reccerendereventhandler(handle, callStatusBytes);

        if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

        return  _result;
    }

    @Override
    public final void onRenderFinished(String url) {
        var _pointer = acquire();
        try {
            // A nonzero first status byte after the native call is passed to checkCallStatus.
            byte[][] callStatusBytes = { {0} };

            UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_render_finished(
                _pointer,FfiConverterString.INSTANCE.lower(url), callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            // Runs even if the status check throws, so a failing callback never keeps its share of
            // the count.
            this.release();
        }
    }

    @Override
    public final void onResourceReady(String resourceName, String resourcePath) {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_resource_ready(
                _pointer,FfiConverterString.INSTANCE.lower(resourceName),FfiConverterString.INSTANCE.lower(resourcePath), callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    @Override
    public final void onContentViewSizeChanged(Integer width, Integer height) {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            // The Integer converter lowers the boxed width and height, in that order.
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_content_view_size_changed(
                _pointer,FfiConverterInteger.INSTANCE.lower(width),FfiConverterInteger.INSTANCE.lower(height), callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    @Override
    public final void onBundleMainFinished() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            // Passes no arguments besides the cloned handle and the status slot.
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_bundle_main_finished(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    @Override
    public final void onLoadUrl() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_load_url(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    /**
     * Frees the native object once, when run.
     */
    private static final class RecceRenderEventHandlerCleaner implements Runnable {
        private long handle;

        public RecceRenderEventHandlerCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            // Together with the reset below, this check means the native free runs at most once,
            // however often the cleaner runs.
            if (this.handle != 0L) {
                byte[][] callStatusBytes = { {0} };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_reccerendereventhandler(handle, callStatusBytes);
                if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

                this.handle = 0L;
            }
        }
    }
}
