/*
 * Wraps a native instance handle behind IRecceOfflineInstance and forwards prefetch,
 * getResourcePath and checkBundleCache to their native functions. Each method takes a counted,
 * cloned handle through acquireHandle and checks the returned status. It gives the count back in a
 * finally block, so cleanup runs only after close and every running call have released.
 * getResourcePath returns nothing directly and receives the caller's IOfflineCallback in lowered
 * form.
 */
package uniffi.offline_rs_ffi;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IRecceOfflineInstanceImpl implements AutoCloseable, IRecceOfflineInstance {
  private AtomicBoolean destroyed = new AtomicBoolean(false);
  /**
   * While the object is open, the value is one plus the number of calls in progress; after close
   * it is just the calls in progress.
   */
  private AtomicLong callCounter = new AtomicLong(1L);
  protected long handle;
  protected Scheduler2.Cancellable cleanable;

  public IRecceOfflineInstanceImpl(final long handle) {
    this.handle = handle;
    this.cleanable = UniffiLib.scheduler.schedule(this, new IRecceOfflineInstanceImpl.Destructor(handle));
  }

  public final synchronized void close() {
    // Synchronized and guarded by compareAndSet, so the owner's count is released only once
    // however many threads call close.
    if(destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long acquireHandle() {
    long c;
    do {
      c = callCounter.get();
      // Zero means the cleanup action has already been run, so the call is refused.
      if(c == 0L) {
        throw new IllegalStateException("IRecceOfflineInstanceImpl object has already been destroyed");
      }
      if(c == Long.MAX_VALUE) {
        throw new IllegalStateException("IRecceOfflineInstanceImpl call counter would overflow");
      }
    } while (!callCounter.compareAndSet(c, c + 1L));
    try {
      return cloneHandle();
    } catch (Throwable t) {
      releaseHandle();
      throw t;
    }
  }

  /**
   * Used by every method's finally block and by acquireHandle's failure path. Whichever caller
   * brings the count to zero runs the cleanup.
   */
  private void releaseHandle() {
    if(callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long cloneHandle() {
    byte[][] tempStatus = { new byte[] {0} };
    long ptr = UniffiLib.uniffi_offline_rs_ffi_fn_clone_irecceofflineinstance(handle, tempStatus);
    if(tempStatus[0][0] != 0) {
      RustCallStatus.checkCallStatus(tempStatus[0]);
    }
    return ptr;
  }

  @Override
  public final void prefetch() {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      UniffiLib.uniffi_offline_rs_ffi_fn_method_irecceofflineinstance_prefetch(handle, tempStatus);
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
    } finally {
      releaseHandle();
    }
  }

  @Override
  public final void getResourcePath(final OfflineInfo info, final Map<String, String> defaultPath, final IOfflineCallback responseCallback) {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      UniffiLib.uniffi_offline_rs_ffi_fn_method_irecceofflineinstance_get_resource_path(handle, FfiConverterTypeOfflineInfo.INSTANCE.lower(info),FfiConverterMapStringString.INSTANCE.lower(defaultPath),FfiConverterTypeIOfflineCallback.INSTANCE.lower(responseCallback),tempStatus);
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
    } finally {
      releaseHandle();
    }
  }

  @Override
  public final Boolean checkBundleCache(final String bundleId, final String osVersion) {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      byte returnValue = UniffiLib.uniffi_offline_rs_ffi_fn_method_irecceofflineinstance_check_bundle_cache(handle, FfiConverterString.INSTANCE.lower(bundleId),FfiConverterString.INSTANCE.lower(osVersion),tempStatus);
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
      // Lifted only after the status check, so a failed call throws instead of returning a value
      // read from an error result.
      return FfiConverterBoolean.INSTANCE.lift(returnValue);
    } finally {
      releaseHandle();
    }
  }

  private static final class Destructor implements Runnable {
    private long handle;

    public Destructor(final long handle) {
      this.handle = handle;
    }

    public final void run() {
      long handle = this.handle;
      // A zero handle is skipped, so running the destructor again after a successful free does
      // nothing.
      if(handle != 0L) {
        byte[][] tempStatus = { new byte[] {0} };
        UniffiLib.uniffi_offline_rs_ffi_fn_free_irecceofflineinstance(handle, tempStatus);
        if(tempStatus[0][0] != 0) {
          RustCallStatus.checkCallStatus(tempStatus[0]);
        }
        this.handle = 0L;
      }
    }
  }
}
