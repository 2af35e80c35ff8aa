/*
 * Wraps a native timer callback, held as a long pointer, so that onFire is forwarded to the native
 * on_fire function. onFire first offers its argument to PatchProxy. Otherwise it raises
 * callCounter, clones the pointer, lowers the Long with FfiConverterLong, makes the call, checks
 * the status bytes and releases the count in finally. callCounter starts at 1 for the object, and
 * close() removes that 1 once. Whichever release brings the count to 0 calls cancel() on the
 * Cancellable that UniffiLib.impl.schedule returned for the freer.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class TimerCallbackImpl implements AutoCloseable, TimerCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7010228412345655611L);
  }

  /**
   * Stores the pointer and schedules a TimerCallbackHandleFreer that holds only the pointer value,
   * not this object.
   */
  public TimerCallbackImpl(long pointer) {
    this.handle = pointer;
    this.cleanable = UniffiLib.impl.schedule(this, new TimerCallbackHandleFreer(pointer));
  }

  public long handle;
  public TaskScheduler.Cancellable cleanable;
  public AtomicBoolean wasDestroyed = new AtomicBoolean(false);

  /**
   * Example: 1 at creation, 2 during onFire, 1 after it; close() then brings it to 0 and triggers
   * cancel().
   */
  public AtomicLong callCounter = new AtomicLong(1);

  @Override
  public final synchronized void close() {
    if (this.wasDestroyed.compareAndSet(false, true)) {
      // This decrement always matches the initial count of 1 given at creation time.
      if (this.callCounter.decrementAndGet() == 0L) {
        this.cleanable.cancel();
      }
    }
  }

  @Override
  public final void onFire(Long handle) {
    Object[] objects = {handle};
    ChangeQuickRedirect changeQuickRedirect = TimerCallbackImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
            objects, this, changeQuickRedirect, false, "e8e43ab994d38bd69eb015912279e4fd",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "e8e43ab994d38bd69eb015912279e4fd");
      return;
    }
    // Count this call before using the native handle.
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      // The Long argument is lowered before the call; only a nonzero first status byte reaches
      // checkCallStatus.
      UniffiLib.uniffi_kernel_rust_fn_method_itimercallback_on_fire(
              clonedHandle,
              FfiConverterLong.INSTANCE.lower(handle),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Raises the call counter, then clones the handle: 0 means closed, and Long.MAX_VALUE would
   * overflow on increment. A failed clone gives the count back before the exception leaves.
   */
  private long acquireHandle() {
    while (true) {
      long handle = this.callCounter.get();
      if (handle <= 0L) {
        throw new IllegalStateException("ITimerCallback object has already been destroyed");
      } else if (handle == 9223372036854775807L) {
        throw new IllegalStateException("ITimerCallback call counter would overflow");
      } else {
        if (this.callCounter.compareAndSet(handle, handle + 1L)) {
          try {
            return this.cloneHandle();
          } catch (Throwable t) {
            this.releaseHandle();
            throw t;
          }
        }
      }
    }
  }

  /**
   * Pairs each successful acquireHandle and the single close(); only the decrement that lands on 0
   * cancels.
   */
  private void releaseHandle() {
    if (this.callCounter.decrementAndGet() == 0L) {
      this.cleanable.cancel();
    }
  }

  /**
   * Does not touch callCounter itself. acquireHandle raises the count before calling it and gives
   * the count back if this throws.
   */
  public final long cloneHandle() {
    byte[][] _status = {{0}};
    long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_itimercallback(this.handle, _status);
    byte[] _callStatus = _status[0];
    if (_callStatus[0] != 0) {
      RustCallUtils.checkCallStatus(_callStatus);
    }
    return clonedHandle;
  }

  // Frees the native timer callback handle once, when the object is cleaned up.
  private static final class TimerCallbackHandleFreer implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public TimerCallbackHandleFreer(long handle) {
      this.handle = handle;
    }

    @Override
    public final void run() {
      // handle is zeroed only after the free and its status check return, so a repeat run skips
      // the native free.
      long _handle = handle;
      if (_handle != 0L) {
        byte[][] _status = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_free_itimercallback(_handle, _status);
        byte[] _callStatus = _status[0];
        if (_callStatus[0] != 0) {
          RustCallUtils.checkCallStatus(_callStatus);
        }
        handle = 0L;
      }
    }
  }
}
