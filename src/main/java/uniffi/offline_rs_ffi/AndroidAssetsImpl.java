/*
 * Wraps a native asset-reader handle behind the AndroidAssets interface and keeps it usable while
 * calls are in flight. Each method brackets its native call with acquireHandle and releaseHandle,
 * which count callers in callCounter, and close drops the owner's own count once. When the count
 * reaches zero, cleanable.cancel() runs the action registered with UniffiLib.scheduler at
 * construction. readAssets passes the callback in lowered form, and readAssetsAvailable lifts the
 * returned bytes into a list of AssetsFile.
 */
package uniffi.offline_rs_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AndroidAssetsImpl implements AutoCloseable, AndroidAssets {
  private AtomicBoolean destroyed = new AtomicBoolean(false);
  /**
   * Starts at 1 for the owner's reference, and each running call adds one. Example: a call raises
   * it to 2, close during that call drops it to 1, and the call's release then reaches 0 and
   * triggers cleanup.
   */
  private AtomicLong callCounter = new AtomicLong(1L);
  protected long handle;
  protected Scheduler2.Cancellable cleanable;

  public AndroidAssetsImpl(final long handle) {
    this.handle = handle;
    this.cleanable = UniffiLib.scheduler.schedule(this, new AndroidAssetsImpl.Destructor(handle));
  }

  public final synchronized void close() {
    // The compareAndSet turns a second close into a no-op, so the owner's count is dropped only
    // once.
    if(destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      cleanable.cancel();
    }
  }

  private long acquireHandle() {
    long c;
    do {
      c = callCounter.get();
      if(c == 0L) {
        throw new IllegalStateException("AndroidAssetsImpl object has already been destroyed");
      }
      // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
      if(c == Long.MAX_VALUE) {
        throw new IllegalStateException("AndroidAssetsImpl call counter would overflow");
      }
    } while (!callCounter.compareAndSet(c, c + 1L));
    try {
      return cloneHandle();
    } catch (Throwable t) {
      // If cloning fails, the count taken by the loop is given back before rethrowing.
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
    long ptr = UniffiLib.uniffi_offline_rs_ffi_fn_clone_androidassets(handle, tempStatus);
    if(tempStatus[0][0] != 0) {
      RustCallStatus.checkCallStatus(tempStatus[0]);
    }
    return ptr;
  }

  @Override
  public final void readAssets(final AndroidAssetsReadCallback callback) {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      UniffiLib.uniffi_offline_rs_ffi_fn_method_androidassets_read_assets(handle, FfiConverterTypeAndroidAssetsReadCallback.INSTANCE.lower(callback),tempStatus);
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
    } finally {
      releaseHandle();
    }
  }

  @Override
  public final List<AssetsFile> readAssetsAvailable(final String path) {
    long handle = acquireHandle();
    try {
      byte[][] tempStatus = { new byte[] {0} };
      byte[] returnValue = UniffiLib.uniffi_offline_rs_ffi_fn_method_androidassets_read_assets_available(handle, FfiConverterString.INSTANCE.lower(path),tempStatus);
      if(tempStatus[0][0] != 0) {
        RustCallStatus.checkCallStatus(tempStatus[0]);
      }
      return FfiConverterSequenceTypeAssetsFile.INSTANCE.lift(returnValue);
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
      if(handle != 0L) {
        byte[][] tempStatus = { new byte[] {0} };
        UniffiLib.uniffi_offline_rs_ffi_fn_free_androidassets(handle, tempStatus);
        if(tempStatus[0][0] != 0) {
          RustCallStatus.checkCallStatus(tempStatus[0]);
        }
        this.handle = 0L;
      }
    }
  }
}
