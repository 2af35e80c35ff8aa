/*
 * Wraps a native root view object so Java code can install an event listener, read it back and
 * fetch the view's RecceContextCompat. Each method follows one path. acquire takes a
 * reference-count share and clones the native handle, the native method runs, and a finally block
 * releases the share. close drops the owner's first share once, and the cleaner frees the native
 * object when the count reaches 0.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceRootView2 implements AutoCloseable, RecceRootViewApi
{

    protected long handle;
    protected UniffiCleaner.Cleanable cleanable;

    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Holds 1 for the owner plus 1 for each call in progress. For example, close during getCompat
     * takes the count from 2 to 1, and getCompat's release then takes it to 0 and frees the native
     * object.
     */
    private AtomicLong refCount = new AtomicLong(1);

    /**
     * Wraps an existing native handle.
     */
    public RecceRootView2(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.bridge.register(this, new RecceRootViewCleaner(handle));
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
        long refs;
        do {
            refs = this.refCount.get();
            // Check for the free being called before the first call that
            // increments the reference count.
            if (refs <= 0L) {
                // A count at or below 0 means the native object has been freed, so the call is
                // refused.
                throw new IllegalStateException(
                    "RecceRootView object has already been destroyed"
                );
            }
            // Check for wrap-around.
            if (refs == Long.MAX_VALUE) {
                throw new IllegalStateException(
                    "RecceRootView call counter would overflow"
                );
            }
            // Atomically update the counter if it hasn't changed.
            // Else, the loop will retry with the current value.
        } while (!this.refCount.compareAndSet(refs, refs + 1L));
        // If cloning throws, release undoes the increment above; that release may itself run the
        // cleaner if close has already dropped the owner's share.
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
        long _result = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_reccerootview(handle, callStatusBytes);

        if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

        return  _result;
    }

    @Override
    public final void setEventListener(RecceRootViewInterface loader) {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };

            // The RecceRootViewInterface converter lowers the listener before it is passed to the
            // native method.
            UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootview_set_event_listener(
                _pointer,FfiConverterTypeRecceRootViewInterface.INSTANCE.lower(loader), callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
        } finally {
            this.release();
        }
    }

    @Override
    public final RecceContextCompat getCompat() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            // Unlike the other methods, this native call returns a long handle rather than a byte
            // buffer, and the RecceContextCompat converter lifts it.
            long _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootview_get_compat(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            return FfiConverterTypeRecceContextCompat.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    @Override
    public final SimpleOptional<RecceRootViewInterface> getEventListener() {
        var _pointer = acquire();
        try {
            byte[][] callStatusBytes = { {0} };
            byte[] _result = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootview_get_event_listener(
                _pointer,  callStatusBytes
            );
            if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);
            // The listener comes back as a SimpleOptional, so it may be absent.
            return FfiConverterOptionalTypeRecceRootViewInterface.INSTANCE.lift(_result);
        } finally {
            this.release();
        }
    }

    /**
     * Frees the native object once, when run.
     */
    private static final class RecceRootViewCleaner implements Runnable {
        private long handle;

        public RecceRootViewCleaner(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            // Together with the reset below, this check means repeated runs free the native object
            // at most once.
            if (this.handle != 0L) {
                byte[][] callStatusBytes = { {0} };
                UniffiLib.uniffi_mtb_container_recce_core_fn_free_reccerootview(handle, callStatusBytes);
                if (callStatusBytes[0][0] != 0) RustCallStatus.checkCallStatus(callStatusBytes[0]);

                this.handle = 0L;
            }
        }
    }
}
