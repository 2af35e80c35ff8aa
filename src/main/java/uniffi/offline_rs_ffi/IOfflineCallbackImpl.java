/*
 * Wraps a native handle as an IOfflineCallback: onResponse lowers the Boolean flag and the
 * OfflineSpec and passes both to native code. The reference counting in callCounter, the per-call
 * handle cloning and the cleanup on reaching zero match AndroidAssetsImpl.
 */
package uniffi.offline_rs_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IOfflineCallbackImpl implements AutoCloseable, IOfflineCallback {
  private AtomicBoolean destroyed = new AtomicBoolean(false);
  /**
   * Starts at 1 for the owner. For example, two overlapping calls raise it to 3, and each release
   * lowers it by one.
   */
  private AtomicLong callCounter = new AtomicLong(1L);
  protected long handle;
  protected Scheduler2.Cancellable cleanable;

  public IOfflineCallbackImpl(final long handle) {
    this.handle = handle;
    this.cleanable = UniffiLib.scheduler.schedule(this, new IOfflineCallbackImpl.Destructor(handle));
  }

  public final synchronized void close() {
    // Only the first close decrements. If calls are still running, the last releaseHandle triggers
    // cleanup instead.
    if(destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long acquireHandle() {
    long c;
    do {
      c = callCounter.get();
      if(c == 0L) {
        throw new IllegalStateException("IOfflineCallbackImpl object has already been destroyed");
      }
      if(c == Long.MAX_VALUE) {
        throw new IllegalStateException("IOfflineCallbackImpl call counter would overflow");
      }
    } while (!callCounter.compareAndSet(c, c + 1L));
    try {
      return cloneHandle();
    } catch (RuntimeException | Error e) {
      releaseHandle();
      throw e;
    }
  }

  private void releaseHandle() {
    if(callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long cloneHandle() {
    byte[][] tempStatus = { new byte[] {0} };
    long ptr = UniffiLib.uniffi_offline_rs_ffi_fn_clone_iofflinecallback(handle, tempStatus);
    if(tempStatus[0][0] != 0) {
      RustCallStatus.checkCallStatus(tempStatus[0]);
    }
    return ptr;
  }

  @Override
  public final void onResponse(final Boolean success, final OfflineSpec offlineResource) {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      UniffiLib.uniffi_offline_rs_ffi_fn_method_iofflinecallback_on_response(handle, FfiConverterBoolean.INSTANCE.lower(success),FfiConverterTypeOfflineResource.INSTANCE.lower(offlineResource),tempStatus);
      // The status is checked inside the try, so a failed call still returns its count through
      // finally.
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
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
      // A zero handle is skipped, so after one successful free any further runs do nothing.
      if(handle != 0L) {
        byte[][] tempStatus = { new byte[] {0} };
        UniffiLib.uniffi_offline_rs_ffi_fn_free_iofflinecallback(handle, tempStatus);
        if(tempStatus[0][0] != 0) {
          RustCallStatus.checkCallStatus(tempStatus[0]);
        }
        this.handle = 0L;
      }
    }
  }
}
