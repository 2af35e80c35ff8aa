package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import uniffi.offline_rs_ffi.FfiConverterMapStringString;
import uniffi.offline_rs_ffi.FfiConverterOptionalFloat;
import uniffi.offline_rs_ffi.FfiConverterString;

/**
 * Wraps one native reporter handle. refCount starts at 1 for the object's own reference, which
 * close() gives up; each call in flight adds one more, and the native free runs once the count
 * reaches zero.
 */
public final class OfflineReporterImpl implements AutoCloseable, OfflineReporter {
    /**
     * Set once by close(), so a repeated close() cannot decrement refCount a second time.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    private AtomicLong refCount = new AtomicLong(1L);
    protected long handle;
    protected Cleaner.Cleanable cleaner;

    // A static nested class holds no reference to `OfflineReporterImpl`, so registering it
    // with the cleaner doesn't keep the object reachable
    private static final class FreeAction implements Runnable {
        private long handle;

        public FreeAction(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            // The handle is reset to 0 after freeing, so running this action a second time does
            // nothing instead of freeing the handle again.
            long handle = this.handle;
            if (handle != 0L) {
                // The outer array lets the native call put a longer buffer in status[0];
                // checkCallStatus reads a message only from bytes past index 0.
                byte[][] status = {new byte[]{0}};
                UniffiLib.uniffi_offline_rs_fn_free_offlinereporter(handle, status);
                byte[] statusBuf = status[0];
                if (statusBuf[0] != 0) {
                    RustCallStatus.checkCallStatus(statusBuf);
                }
                this.handle = 0L;
            }
        }
    }

    public OfflineReporterImpl(long handle) {
        this.handle = handle;
        // Only the handle goes into FreeAction, so the cleaner's action holds no reference back to
        // this object.
        this.cleaner = UniffiLib.CLEANER.register(this, new FreeAction(handle));
    }

    @Override
    public final synchronized void close() {
        // Only allow a single call to close()
        if(this.closed.compareAndSet(/* expectedValue */ false, /* newValue */ true)) {
            // If there are any in-flight method calls, we need to wait for all of them. Otherwise the
            // native handle might be freed while it's still needed.
            if(refCount.decrementAndGet() == 0L) {
                cleaner.clean();
            }
        }
    }

    /**
     * Counts one more call in flight and returns a native clone of the handle. A count of 0 means
     * the handle is already freed. The MAX_VALUE check stops the increment before it wraps to a
     * negative count.
     */
    private long acquire() {
        while(true) {
            long currentCount = refCount.get();
            if(currentCount == 0L) {
                throw new IllegalStateException("OfflineReporterImpl object has already been destroyed");
            }
            if(currentCount == Long.MAX_VALUE) {
                throw new IllegalStateException("OfflineReporterImpl call counter would overflow");
            }
            // Try to update the reference count. If another reference-modifying call (close or another acquire) managed to
            // sneak in, we need to re-read refCount
            if(refCount.compareAndSet(/* expectedValue */ currentCount, /* newValue */ currentCount + 1L)) {
                // Success! Return a clone of the handle
                // This runs only after the increment succeeds, so a close() racing with it cannot
                // free the handle during the clone.
                try {
                    return cloneHandle();
                } catch (Throwable t) {
                    release();
                    throw t;
                }
            }
        }
    }

    private void release() {
        if(refCount.decrementAndGet() == 0L) {
            cleaner.clean();
        }
    }

    /**
     * Clones the handle without touching refCount, so nothing here stops a concurrent free.
     */
    private long cloneHandle() {
        byte[][] status = {new byte[]{0}};
        long clonedHandle = UniffiLib.uniffi_offline_rs_fn_clone_offlinereporter(handle, status);
        byte[] statusBuf = status[0];
        if (statusBuf[0] != 0) {
            RustCallStatus.checkCallStatus(statusBuf);
        }
        return clonedHandle;
    }

    @Override
    public final void reportLx(String reportType, Map<String, String> data, SimpleOptional<Float> weight) {
        // The native method receives the cloned handle. The shared handle field is not passed.
        long handle = acquire();
        try {
            byte[][] status = {new byte[]{0}};
            UniffiLib.uniffi_offline_rs_fn_method_offlinereporter_single_report_lx(handle, FfiConverterString.INSTANCE.lower(reportType), FfiConverterMapStringString.INSTANCE.lower(data), FfiConverterOptionalFloat.INSTANCE.lower(weight), status);
            byte[] statusBuf = status[0];
            if (statusBuf[0] != 0) {
                RustCallStatus.checkCallStatus(statusBuf);
            }
        } finally {
            // Balances the increment from acquire(). If close() already ran, this release can be
            // the one that triggers the free.
            release();
        }
    }

    @Override
    public final void reportRaptor(String reportType, Map<String, String> data, SimpleOptional<Float> weight) {
        long handle = acquire();
        try {
            byte[][] status = {new byte[]{0}};
            UniffiLib.uniffi_offline_rs_fn_method_offlinereporter_single_report_raptor(handle, FfiConverterString.INSTANCE.lower(reportType), FfiConverterMapStringString.INSTANCE.lower(data), FfiConverterOptionalFloat.INSTANCE.lower(weight), status);
            byte[] statusBuf = status[0];
            if (statusBuf[0] != 0) {
                RustCallStatus.checkCallStatus(statusBuf);
            }
        } finally {
            release();
        }
    }

}
