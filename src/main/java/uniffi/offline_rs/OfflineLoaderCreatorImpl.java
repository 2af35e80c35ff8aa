package uniffi.offline_rs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java wrapper around a Rust object handle. The counter starts at 1 for the owner. Each call adds
 * one. Whichever of close() or the last releaseCall() reaches 0 runs the cleaner and frees the
 * Rust object.
 */
public final class OfflineLoaderCreatorImpl implements AutoCloseable, OfflineLoaderCreator {
  public OfflineLoaderCreatorImpl(long handle) {
    this.handle = handle;
    // The destroyer holds only the raw handle, so the cleaner does not keep this wrapper
    // reachable.
    this.cleanable = UniffiLib.CLEANER.register(this, new OfflineLoaderCreatorImplDestroyer(handle));
  }

  private AtomicBoolean wasDestroyed = new AtomicBoolean(false);
  private AtomicLong callCounter = new AtomicLong(1L);

  protected long handle;
  protected Cleaner.Cleanable cleanable;

  @Override
  public synchronized void close() {
      if (this.wasDestroyed.compareAndSet(false, true)) {
          // This decrement always matches the initial count of 1 given at creation time.
          if (this.callCounter.decrementAndGet() == 0L) {
              this.cleanable.clean();
          }
      }
  }

  private long callWithHandle() {
      // Check and increment the call counter, to keep the object alive.
      // This needs a compare-and-set retry loop in case of concurrent updates.
      long handleBeforeCall;
      // Example: a counter of 2 becomes 3 for this call. A counter of 0 means the object is freed,
      // and the call is refused.
      while (true) {
          handleBeforeCall = this.callCounter.get();
          if (handleBeforeCall == 0L) {
              throw new IllegalStateException("OfflineLoaderCreatorImpl object has already been destroyed");
          }
          if (handleBeforeCall == Long.MAX_VALUE) {
              throw new IllegalStateException("OfflineLoaderCreatorImpl call counter would overflow");
          }
          if (this.callCounter.compareAndSet(handleBeforeCall, handleBeforeCall + 1L)) {
              break;
          }
      }
      // Now we can safely do the method call without the OfflineLoaderCreatorImpl being freed concurrently.
      // The caller releases the call with releaseCall().
      // The create call receives this cloned handle, not this.handle.
      try {
          return cloneHandle();
      } catch (Throwable t) {
          releaseCall();
          throw t;
      }
  }

  private void releaseCall() {
      if (this.callCounter.decrementAndGet() == 0L) {
          this.cleanable.clean();
      }
  }

  private long cloneHandle() {
      byte[][] _status = new byte[][] {{0}};
      var result = UniffiLib.uniffi_offline_rs_fn_clone_offlineloadercreator(this.handle, _status);
      if (_status[0][0] != 0) {
          RustCallStatus.checkCallStatus(_status[0]);
      }
      return result;
  }

  // Use a static inner class instead of a closure so as not to accidentally
  // capture `this` as part of the cleanable's action.
  private static final class OfflineLoaderCreatorImplDestroyer implements Runnable {
      private long handle;

      OfflineLoaderCreatorImplDestroyer(long handle) {
          this.handle = handle;
      }

      @Override
      public void run() {
          long offlineInfo = this.handle;
          if (offlineInfo != 0L) {
              byte[][] _status = new byte[][] {{0}};
              UniffiLib.uniffi_offline_rs_fn_free_offlineloadercreator(offlineInfo, _status);
                if (_status[0][0] != 0) {
                    RustCallStatus.checkCallStatus(_status[0]);
                }
              // Zeroing after a successful free makes any later run() a no-op.
              this.handle = 0L;
          }
      }
  }

/**
 * Create an offline instance
 */
@Override 
public  IRecceOfflineInstance createOfflineInstance(com.belnonex.lib.SimpleOptional<OfflineReporter> reporter) throws OfflineException {
    // The outer catch rethrows every throwable unchanged, including the checked OfflineException,
    // without wrapping it.
    try {
        var _result = callWithHandle();
        try {
            var _status = new byte[][] {{0}};
            var _returnHandle= UniffiLib.uniffi_offline_rs_fn_method_offlineloadercreator_create_offline_instance_ffi(_result, 
                FfiConverterOptionalTypeOfflineReporter.INSTANCE.lower(reporter),
                _status);
            // The first status byte is the code and the rest is payload. Example: {1, e…} lifts
            // the bytes after the first as OfflineException. {2} alone gives "Rust panic".
            byte[] _statusBytes = _status[0];
            if (_statusBytes[0] != 0) { 
                ErrorFactory errorHandler = new OfflineErrorHandler();
                byte code = _statusBytes[0];
                // 1 carries a lifted error, 2 a panic with an optional message
                if (code == 1) {
                    throw errorHandler.createError(Arrays.copyOfRange(_statusBytes, 1, _statusBytes.length));
                }
                if (code != 2) {
                    // Any code other than 0, 1 or 2 becomes an InternalException carrying the
                    // numeric code.
                    throw new InternalException("Unknown rust call status: " + (int) code);
                }
                if (_statusBytes.length > 1) {
                    // The panic message is decoded as raw UTF-8 here, not through
                    // FfiConverterString.
                    throw new InternalException(new String(_statusBytes, 1, _statusBytes.length - 1, StandardCharsets.UTF_8));
                }
                throw new InternalException("Rust panic");
            }
            // Lifted only after the status check passes.
            return FfiConverterTypeIRecceOfflineInstance.INSTANCE.lift(_returnHandle);
        } finally {
            // Runs before the outer catch rethrows, so the counter is released on every path.
            releaseCall();
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
    }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }

}
