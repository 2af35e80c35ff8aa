/*
 * Forwards reporter calls to a native reporter object behind a raw pointer, with the same counted
 * lifetime as the loader creator. The counter starts at 1, close() lowers it once, and each report
 * holds an extra count while its native call runs. uniffiClonePointer takes the count and a cloned
 * handle together, and the report methods release the count in finally. Arguments go through the
 * String, string-map and optional-float converters.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.util.Map;

public final class OfflineReporterImpl implements AutoCloseable, OfflineReporter {
    private java.util.concurrent.atomic.AtomicBoolean wasDestroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
    private java.util.concurrent.atomic.AtomicLong callCounter = new java.util.concurrent.atomic.AtomicLong(1L);

    public OfflineReporterImpl(long pointer) {
        this.pointer = pointer;
        cleanable = UniffiLib.scheduler.schedule(this, new OfflineReporterImpl.UniffiCleanAction(pointer));
    }

    @Override
    public final synchronized void close() {
        // Only the first close decrements; reaching zero here means no report is in flight, so the
        // cleanable is cancelled at once.
        if (this.wasDestroyed.compareAndSet(false, true) && (this.callCounter.decrementAndGet() == 0L)) {
            this.cleanable.cancel();
        }
    }

    private long uniffiClonePointer() {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                throw new IllegalStateException("OfflineReporterImpl object has already been destroyed");
            }
            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException("OfflineReporterImpl call counter would overflow");
            }
            // If the clone throws, the count just taken is released before rethrowing, so the
            // counter can still reach zero later.
            if (this.callCounter.compareAndSet(c, c+1L)) {
                try {
                    return uniffiClonePointer$offline_rs_ffi();
                } catch (Throwable t) {
                    uniffiFreePointer();
                    throw t;
                }
            }
        } while (true);
    }

    private void uniffiFreePointer()  {
        // Pairs with the increment in uniffiClonePointer; reaching zero cancels the cleanable.
        if (this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    private long uniffiClonePointer$offline_rs_ffi() {
        byte[][] callStatusHolder = {{0}};
        long callResult = UniffiLib.uniffi_offline_rs_ffi_fn_clone_offlinereporter(this.pointer, callStatusHolder);
        byte[] callStatus = callStatusHolder[0];
        if (callStatus[0] != 0) {
            RustCallStatus.checkCallStatus(callStatus);
        }
        return callResult;
    }

    protected long pointer;
    protected Scheduler2.Cancellable cleanable;

    private static final class UniffiCleanAction implements Runnable {
        public UniffiCleanAction(long pointer) {
            this.pointer = pointer;
        }

        @Override
        public final void run() {
            long pointer_ = this.pointer;
            // Zero marks a pointer that was already freed, so a second run does nothing.
            if (pointer_ != 0L) {
                byte[][] callStatusHolder = {{0}};
                UniffiLib.uniffi_offline_rs_ffi_fn_free_offlinereporter(pointer, callStatusHolder);
                byte[] callStatus = callStatusHolder[0];
                if (callStatus[0] != 0) {
                    RustCallStatus.checkCallStatus(callStatus);
                }
                this.pointer = 0L;
            }
        }

        private long pointer;
   }

    @Override
    public final void reportLx(String message, Map<String,String> path, SimpleOptional<Float> duration) {
        // The native call uses the cloned handle; the count taken with it is released in finally
        // even if the call fails.
        long _pointer = uniffiClonePointer();
        try {
            {
                byte[][] _status = {{0}};
                UniffiLib.uniffi_offline_rs_ffi_fn_method_offlinereporter_single_report_lx(_pointer, FfiConverterString.INSTANCE.lower(message), FfiConverterMapStringString.INSTANCE.lower(path), FfiConverterOptionalFloat.INSTANCE.lower(duration), _status);
                byte[] _status2 = _status[0];
                if (_status2[0] != 0) {
                    RustCallStatus.checkCallStatus(_status2);
                }
            }
        } finally {
            uniffiFreePointer();
        }
    }

    @Override
    public final void reportRaptor(String message, Map<String,String> path, SimpleOptional<Float> string) {
        long _pointer = uniffiClonePointer();
        try {
            {
                byte[][] _status = {{0}};
                UniffiLib.uniffi_offline_rs_ffi_fn_method_offlinereporter_single_report_raptor(_pointer, FfiConverterString.INSTANCE.lower(message), FfiConverterMapStringString.INSTANCE.lower(path), FfiConverterOptionalFloat.INSTANCE.lower(string), _status);
                byte[] _status2 = _status[0];
                if (_status2[0] != 0) {
                    RustCallStatus.checkCallStatus(_status2);
                }
            }
        } finally {
            uniffiFreePointer();
        }
    }

}
