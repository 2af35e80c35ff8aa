package uniffi.offline_rs;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java wrapper around a Rust object handle. The counter starts at 1 for the owner reference. Each
 * method call adds one while it runs. Whichever of close() or the last releaseCall() reaches 0
 * runs the cleaner, which frees the Rust object exactly once.
 */
public final class IRecceOfflineInstanceImpl implements AutoCloseable, IRecceOfflineInstance {
  public IRecceOfflineInstanceImpl(long handle) {
    this.handle = handle;
    // The destroyer holds only the raw handle, so the cleaner does not keep this wrapper
    // reachable. Without close(), collection still frees it.
    this.cleanable = UniffiLib.CLEANER.register(this, new IRecceOfflineInstanceImplDestroyer(handle));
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
      // Example: a counter of 3 (owner plus two calls in flight) becomes 4. Once close() and the
      // calls have brought it to 0, new calls are refused.
      while (true) {
          handleBeforeCall = this.callCounter.get();
          if (handleBeforeCall == 0L) {
              throw new IllegalStateException("IRecceOfflineInstanceImpl object has already been destroyed");
          }
          if (handleBeforeCall == Long.MAX_VALUE) {
              throw new IllegalStateException("IRecceOfflineInstanceImpl call counter would overflow");
          }
          if (this.callCounter.compareAndSet(handleBeforeCall, handleBeforeCall + 1L)) {
              break;
          }
      }
      // Now we can safely do the method call without the IRecceOfflineInstanceImpl being freed concurrently.
      // The caller releases the call with releaseCall().
      // Methods receive this cloned handle, not this.handle itself.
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
      var result = UniffiLib.uniffi_offline_rs_fn_clone_irecceofflineinstance(this.handle, _status);
      if (_status[0][0] != 0) {
          RustCallStatus.checkCallStatus(_status[0]);
      }
      return result;
  }

  // Use a static inner class instead of a closure so as not to accidentally
  // capture `this` as part of the cleanable's action.
  private static final class IRecceOfflineInstanceImplDestroyer implements Runnable {
      private long handle;

      IRecceOfflineInstanceImplDestroyer(long handle) {
          this.handle = handle;
      }

      @Override
      public void run() {
          long offlineInfo = this.handle;
          if (offlineInfo != 0L) {
              byte[][] _status = new byte[][] {{0}};
              UniffiLib.uniffi_offline_rs_fn_free_irecceofflineinstance(offlineInfo, _status);
                if (_status[0][0] != 0) {
                    RustCallStatus.checkCallStatus(_status[0]);
                }
              // Zeroing after a successful free makes any later run() a no-op.
              this.handle = 0L;
          }
      }
  }

/**
 * Get the resource path
 */
@Override 
public  void getResourcePath(OfflineInfo offlineInfo, Map<String,String> params, IOfflineCallback callback) {
    // The raised counter keeps the Rust object alive for the call. The finally releases it
    // whatever the outcome.
    var _result = callWithHandle();
    try {
        byte[][] _status = new byte[][] {{0}};
        // Returns nothing. Results reach the caller through callback.onResponse.
        UniffiLib.uniffi_offline_rs_fn_method_irecceofflineinstance_get_resource_path(_result, 
            FfiConverterTypeOfflineInfo.INSTANCE.lower(offlineInfo),
            FfiConverterMapStringString.INSTANCE.lower(params),
            FfiConverterTypeIOfflineCallback.INSTANCE.lower(callback),
            _status);
        if (_status[0][0] != 0) {
            RustCallStatus.checkCallStatus(_status[0]);
        }
    } finally {
        releaseCall();
    }
    }
  

/**
 * Prefetch the resource
 */
@Override 
public  void prefetch() {
    var _result = callWithHandle();
    try {
        byte[][] _status = new byte[][] {{0}};
        UniffiLib.uniffi_offline_rs_fn_method_irecceofflineinstance_prefetch(_result, 
            _status);
        if (_status[0][0] != 0) {
            RustCallStatus.checkCallStatus(_status[0]);
        }
    } finally {
        releaseCall();
    }
    }
  

/**
 * Check if bundle info cache is valid
 */
@Override 
public  Boolean checkBundleCache(String rootBundleHash,
            String appVersion) {
    var _result = callWithHandle();
    try {
        byte[][] _status = new byte[][] {{0}};
        var _out = UniffiLib.uniffi_offline_rs_fn_method_irecceofflineinstance_check_bundle_cache(_result, 
            FfiConverterString.INSTANCE.lower(rootBundleHash),
            FfiConverterString.INSTANCE.lower(appVersion),
            _status);
        if (_status[0][0] != 0) {
            RustCallStatus.checkCallStatus(_status[0]);
        }
        // Status is checked before lifting, so a failed call never reaches the Boolean conversion.
        return FfiConverterBoolean.INSTANCE.lift(_out);
    } finally {
        releaseCall();
    }
    }
  
  
}
