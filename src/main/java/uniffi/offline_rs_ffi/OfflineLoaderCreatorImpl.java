/*
 * Wraps a native loader-creator handle and guards its lifetime with a call counter that starts at
 * 1 for the object itself. Each call raises the counter, works on a handle cloned through the
 * native clone function, then lowers the counter in a finally block. close() removes the object's
 * own count once, guarded by wasDestroyed. Whichever decrement reaches zero cancels the cleanable
 * that the constructor registered with UniffiLib.scheduler, and any later call fails with
 * IllegalStateException.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class OfflineLoaderCreatorImpl implements AutoCloseable, OfflineLoaderCreator {
    /**
     * Set once by close(), so repeated closes cannot subtract the object's own count twice.
     */
    private java.util.concurrent.atomic.AtomicBoolean wasDestroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
    /**
     * The object's own reference plus the calls in flight; zero means destroyed.
     */
    private java.util.concurrent.atomic.AtomicLong callCounter = new java.util.concurrent.atomic.AtomicLong(1L);

    public OfflineLoaderCreatorImpl(long pointer) {
        this.pointer = pointer;
        // The clean action holds its own copy of the pointer rather than a reference to this
        // object.
        cleanable = UniffiLib.scheduler.schedule(this, new OfflineLoaderCreatorImpl.UniffiCleanAction(pointer));
    }

    @Override
    public final synchronized void close() {
        // The decrement runs only on the first close. If a call is in flight, the call's own
        // release reaches zero instead. Example: the counter is 2 during a call, close makes it 1,
        // and the call's finally makes it 0 and cancels.
        if (this.wasDestroyed.compareAndSet(false, true) && (this.callCounter.decrementAndGet() == 0L)) {
            this.cleanable.cancel();
        }
    }

    private long uniffiClonePointer() {
        long pointer;
        // Retries until the increment lands with no concurrent change in between; a destroyed
        // object (0) and a counter at Long.MAX_VALUE are rejected before incrementing.
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                throw new IllegalStateException("OfflineLoaderCreatorImpl object has already been destroyed");
            }
            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException("OfflineLoaderCreatorImpl call counter would overflow");
            }
            if (this.callCounter.compareAndSet(c, c+1L)) {
                {
                    byte[][] callStatusHolder = {{0}};
                    pointer = UniffiLib.uniffi_offline_rs_ffi_fn_clone_offlineloadercreator(this.pointer,
                        callStatusHolder);
                    byte[] callStatus = callStatusHolder[0];
                    if (callStatus[0] != 0) {
                        RustCallStatus.checkCallStatus(callStatus);
                    }
                }
                return pointer;
            }
        } while (true);
    }

    private void uniffiFreePointer()  {
        // Pairs with an increment made before a call; reaching zero cancels the cleanable.
        if (this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.cancel();
        }
    }

    /**
     * Asks the native side for a new handle to the same object; the caller must already hold a
     * counted reference.
     */
    private long uniffiClonePointer$offline_rs_ffi() {
        byte[][] callStatusHolder = {{0}};
        long callResult = UniffiLib.uniffi_offline_rs_ffi_fn_clone_offlineloadercreator(this.pointer, callStatusHolder);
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
            // A zero pointer marks an action that already freed, so running it a second time does
            // nothing.
            if (pointer_ != 0L) {
                byte[][] callStatusHolder = {{0}};
                UniffiLib.uniffi_offline_rs_ffi_fn_free_offlineloadercreator(pointer, callStatusHolder);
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
    public final IRecceOfflineInstance createOfflineInstance(SimpleOptional<OfflineReporter> reporter) throws OfflineException {
        try {
            long _retval;
            {
                long _call_counter;
                // Same guarded increment as the clone path: it rejects 0 and Long.MAX_VALUE and
                // loops when another thread changed the count between get and compareAndSet.
                do {
                    _call_counter = this.callCounter.get();
                    if (_call_counter == 0L) {
                        throw new IllegalStateException("OfflineLoaderCreatorImpl object has already been destroyed");
                    }
                    if (_call_counter == Long.MAX_VALUE) {
                        throw new IllegalStateException("OfflineLoaderCreatorImpl call counter would overflow");
                    }
                } while (!this.callCounter.compareAndSet(_call_counter, _call_counter+1));
                // The finally below releases this increment whether the native call returns or
                // throws.
                try {
                    {
                        long _pointer = uniffiClonePointer$offline_rs_ffi();
                        {
                            byte[][] _status = {{0}};
                            // The optional reporter is lowered for the native side; the raw handle
                            // that comes back is lifted after the status check.
                            _retval = UniffiLib.uniffi_offline_rs_ffi_fn_method_offlineloadercreator_create_offline_instance_ffi(_pointer, FfiConverterOptionalTypeOfflineReporter.INSTANCE.lower(reporter), _status);
                            byte[] _status2 = _status[0];
                            if (_status2[0] != 0) {
                                ErrorHandler _errorHandler = new OfflineErrorHandler();
                                // Status 1 carries a serialized error after the first byte,
                                // decoded by OfflineErrorHandler. Status 2 carries an optional
                                // UTF-8 message: bytes {2,'o','k'} give InternalException("ok"),
                                // and {2} alone gives "Rust panic". Any other code is reported by
                                // its number. Case 0 cannot be reached inside the nonzero check.
                                switch (_status2[0]) {
                                    case 0: break;
                                    case 1: throw _errorHandler.liftError(Arrays.copyOfRange(_status2, 1, _status2.length));
                                    case 2: if (_status2.length > 1) {throw new InternalException(new String(_status2, 1, (_status2.length - 1), StandardCharsets.UTF_8));} else {throw new InternalException("Rust panic");}
                                    default: throw new InternalException("Unknown rust call status: " + (int) _status2[0]);
                                }
                            }
                        }
                    }
                    return FfiConverterTypeIRecceOfflineInstance.INSTANCE.lift(_retval);
                } finally {
                    uniffiFreePointer();
                }
            }
        } catch (Throwable err$uniffi) {
            throw rethrow$(err$uniffi);
        }
    }

    // Rethrows any throwable without it having to be declared
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
