/*
 * Wraps a native threadrunnable handle as a ThreadRunnable whose run calls the native run method
 * on a cloned handle. It uses the same lifecycle as the other handle wrappers. refCount starts at
 * 1 for the owner, acquireHandle raises it and clones the handle for each call, and release lowers
 * it in finally. close drops the owner's reference once, and reaching zero runs the registered
 * CleanupAction, which frees the native handle.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PayPortalEvent implements AutoCloseable,ThreadRunnable {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(5288786868080759972L);
  }

  /**
   * Makes the owner's reference drop only once, however many times close is called.
   */
  public AtomicBoolean closed = new AtomicBoolean(false);
  /**
   * Counts the owner plus each run in progress; 0 means the native handle has been freed or is
   * being freed.
   */
  public AtomicLong refCount = new AtomicLong(1);

  public long handle;
  public Cleaner.Cleanable cleanable;
  public PayPortalEvent(long pointer) {
    this.handle = pointer;
    this.cleanable = UniffiLib.runtime.register(this, new CleanupAction(pointer));
  }

  public final synchronized void close() {
    if (closed.compareAndSet(false, true)) {
      if (refCount.decrementAndGet() == 0L) {
        cleanable.clean();
      }
    }
  }

  private static final class CleanupAction implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public CleanupAction(long pointer) {
      this.handle = pointer;
    }

    /**
     * Frees the native handle at most once. The pointer is cleared after a successful free, so a
     * later run does nothing.
     */
    public final void run() {
      long pointer = handle;
      if (pointer != 0L) {
        byte[][] callStatusHolder = {{0}};
        UniffiLib.uniffi_bridge_ffi_fn_free_threadrunnable(pointer, callStatusHolder);

        byte[] callStatus = callStatusHolder[0];
        if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
          RustCallHelper.checkCallStatus(callStatus);
        }
        handle = 0L;
      }
    }
  }

  // Increments the call counter, then clones the native handle for one call.
  private long acquireHandle() {
    // Loops only to retry a lost compare-and-set race on refCount.
    while (true) {
      long updated;
      long current = refCount.get();
      if (current <= 0L) {
        throw new IllegalStateException("ThreadRunnable object has already been destroyed");
      }
      if (current == Long.MAX_VALUE) {
        throw new IllegalStateException("ThreadRunnable call counter would overflow");
      }
      updated = current + 1L;
      if (!refCount.compareAndSet(current, updated)) {
        continue;
      }
      // Any throwable from cloning undoes the increment just made, so a failed clone doesn't keep
      // the object alive forever.
      try {
        return cloneHandle();
      } catch (Throwable t) {
        release();
        throw t;
      }
    }
  }

  private void release() {
    if (refCount.decrementAndGet() == 0L)
      cleanable.clean();
  }

  /**
   * Public and without reference counting. Callers other than acquireHandle must make sure the
   * object is not cleaned up during the call.
   */
  public final long cloneHandle() {
    byte[][] callStatusHolder = {{0}};
    long result = UniffiLib.uniffi_bridge_ffi_fn_clone_threadrunnable(handle, callStatusHolder);

    byte[] callStatus = callStatusHolder[0];
    if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
      RustCallHelper.checkCallStatus(callStatus);
    }
    return result;
  }
  @Override
  public final void run() {
    // Holds a reference for the whole native call, so a close on another thread can't free the
    // handle until release runs.
    long myHandle = acquireHandle();
    try {
      byte[][] callStatusHolder = {{0}};
      UniffiLib.uniffi_bridge_ffi_fn_method_threadrunnable_run(myHandle, callStatusHolder);

      byte[] callStatus = callStatusHolder[0];
      if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
        RustCallHelper.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

}
