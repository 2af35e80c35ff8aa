package uniffi.offline_rs;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java wrapper around a Rust object handle. The counter starts at 1 for the owner. Each call adds
 * one. Whichever of close() or the last releaseCall() brings it to 0 frees the Rust object through
 * the cleaner.
 */
public final class IOfflineCallbackImpl implements AutoCloseable, IOfflineCallback {
  public IOfflineCallbackImpl(long handle) {
    this.handle = handle;
    // The destroyer holds only the raw handle, so registering it does not keep this wrapper
    // reachable. If close() is never called, collection still frees the handle.
    this.cleanable = UniffiLib.CLEANER.register(this, new IOfflineCallbackImplDestroyer(handle));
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
      while (true) {
          handleBeforeCall = this.callCounter.get();
          if (handleBeforeCall == 0L) {
              throw new IllegalStateException("IOfflineCallbackImpl object has already been destroyed");
          }
          if (handleBeforeCall == Long.MAX_VALUE) {
              throw new IllegalStateException("IOfflineCallbackImpl call counter would overflow");
          }
          if (this.callCounter.compareAndSet(handleBeforeCall, handleBeforeCall + 1L)) {
              break;
          }
      }
      // Now we can safely do the method call without the IOfflineCallbackImpl being freed concurrently.
      // The caller releases the call with releaseCall().
      // Each call passes a cloned handle to Rust rather than this.handle.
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
      var result = UniffiLib.uniffi_offline_rs_fn_clone_iofflinecallback(this.handle, _status);
      if (_status[0][0] != 0) {
          RustCallStatus.checkCallStatus(_status[0]);
      }
      return result;
  }

  // Use a static inner class instead of a closure so as not to accidentally
  // capture `this` as part of the cleanable's action.
  private static final class IOfflineCallbackImplDestroyer implements Runnable {
      private long handle;

      IOfflineCallbackImplDestroyer(long handle) {
          this.handle = handle;
      }

      @Override
      public void run() {
          long offlineCallback = this.handle;
          if (offlineCallback != 0L) {
              byte[][] _status = new byte[][] {{0}};
              UniffiLib.uniffi_offline_rs_fn_free_iofflinecallback(offlineCallback, _status);
                if (_status[0][0] != 0) {
                    RustCallStatus.checkCallStatus(_status[0]);
                }
              // Zeroing after a successful free makes any later run() a no-op.
              this.handle = 0L;
          }
      }
  }

/**
 * Called with the result of the resource load
 */
@Override 
public  void onResponse(Boolean success, OfflineRequest progress) {
    // The counter is raised before arguments are lowered. The finally releases it even if
    // lowering or the native call throws.
    var _result = callWithHandle();
    try {
        byte[][] _status = new byte[][] {{0}};
        UniffiLib.uniffi_offline_rs_fn_method_iofflinecallback_on_response(_result, 
            FfiConverterBoolean.INSTANCE.lower(success),
            FfiConverterTypeOfflineResource.INSTANCE.lower(progress),
            _status);
        if (_status[0][0] != 0) {
            RustCallStatus.checkCallStatus(_status[0]);
        }
    } finally {
        releaseCall();
    }
    }
  
  
}
