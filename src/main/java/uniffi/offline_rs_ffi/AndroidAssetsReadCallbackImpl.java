/*
 * Wraps a native handle as an AndroidAssetsReadCallback, so onAssetsRead forwards the lowered
 * AssetsFile list into native code. Calls are counted in callCounter as in AndroidAssetsImpl.
 * acquireHandle raises the count and clones the handle, releaseHandle lowers it, and close drops
 * the owner's share once. Reaching zero cancels the cleanable registered at construction.
 */
package uniffi.offline_rs_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AndroidAssetsReadCallbackImpl implements AutoCloseable, AndroidAssetsReadCallback {
  private AtomicBoolean destroyed = new AtomicBoolean(false);
  private AtomicLong callCounter = new AtomicLong(1L);
  protected long handle;
  protected Scheduler2.Cancellable cleanable;

  public AndroidAssetsReadCallbackImpl(final long handle) {
    this.handle = handle;
    this.cleanable = UniffiLib.scheduler.schedule(this, new AndroidAssetsReadCallbackImpl.Destructor(handle));
  }

  public final synchronized void close() {
    if(destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long acquireHandle() {
    long c;
    do {
      // A count of zero means close and every call have already released, so no new call may
      // start.
      c = callCounter.get();
      if(c == 0L) {
        throw new IllegalStateException("AndroidAssetsReadCallbackImpl object has already been destroyed");
      }
      if(c == Long.MAX_VALUE) {
        throw new IllegalStateException("AndroidAssetsReadCallbackImpl call counter would overflow");
      }
    } while (!callCounter.compareAndSet(c, c + 1L));
    try {
      // Each call works on a handle returned by the native clone function, not on the stored
      // field.
      return cloneHandle();
    } catch (Throwable t) {
      releaseHandle();
      throw t;
    }
  }

  private void releaseHandle() {
    if(callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long cloneHandle() {
    byte[][] tempStatus = { new byte[] {0} };
    long ptr = UniffiLib.uniffi_offline_rs_ffi_fn_clone_androidassetsreadcallback(handle, tempStatus);
    if(tempStatus[0][0] != 0) {
      RustCallStatus.checkCallStatus(tempStatus[0]);
    }
    return ptr;
  }

  @Override
  public final void onAssetsRead(final List<AssetsFile> assets) {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      UniffiLib.uniffi_offline_rs_ffi_fn_method_androidassetsreadcallback_callback(handle, FfiConverterSequenceTypeAssetsFile.INSTANCE.lower(assets),tempStatus);
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
    } finally {
      releaseHandle();
    }
  }

  /**
   * It is static and holds only the raw handle, so it keeps no reference to the wrapper object.
   */
  private static final class Destructor implements Runnable {
    private long handle;

    public Destructor(final long handle) {
      this.handle = handle;
    }

    public final void run() {
      long handle = this.handle;
      if(handle != 0L) {
        byte[][] tempStatus = { new byte[] {0} };
        UniffiLib.uniffi_offline_rs_ffi_fn_free_androidassetsreadcallback(handle, tempStatus);
        if(tempStatus[0][0] != 0) {
          RustCallStatus.checkCallStatus(tempStatus[0]);
        }
        // The handle is zeroed only after a successful free, so a later run skips the free. If the
        // status check throws, the handle stays set.
        this.handle = 0L;
      }
    }
  }
}
