/*
 * Wraps a native paybridgepage handle so it can act as a BusinessPayPortalListener, sending each
 * callback to a native method: onError goes to open, onStatus to finish, and onResult to
 * run_on_ui_thread. Every callback first calls acquireHandle, which raises refCount and clones the
 * handle, and calls release in a finally block. close gives up the owner's single reference once.
 * When refCount reaches zero, the Cleanable registered with UniffiLib.runtime runs CleanupAction,
 * which frees the native handle, so a close during an in-flight call puts off the free until that
 * call ends.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class CleanServiceHub implements AutoCloseable,BusinessPayPortalListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-5099927939757636391L);
  }

  /**
   * Makes close take effect once; later close calls skip the decrement, so the owner's reference
   * is never dropped twice.
   */
  public AtomicBoolean closed = new AtomicBoolean(false);
  /**
   * Starts at 1 for the owner. For example, a call in progress makes it 2, close during that call
   * brings it to 1, and the call's release brings it to 0, which triggers cleanup.
   */
  public AtomicLong refCount = new AtomicLong(1);

  public long handle;
  public Cleaner.Cleanable cleanable;
  public CleanServiceHub(long pointer) {
    this.handle = pointer;
    // CleanupAction is a static nested class, so it holds only the raw pointer and no reference
    // back to this hub.
    this.cleanable = UniffiLib.runtime.register(this, new CleanupAction(pointer));
  }

  /**
   * Synchronized together with the closed flag, so concurrent closes can drop the owner's
   * reference only once.
   */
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

    public final void run() {
      long pointer = handle;
      if (pointer != 0L) {
        // The status is read back from callStatusHolder[0] after the native call. It starts as one
        // zero byte, which equals STATUS_SUCCESS.
        byte[][] callStatusHolder = {{0}};
        UniffiLib.uniffi_bridge_ffi_fn_free_paybridgepage(pointer, callStatusHolder);

        byte[] callStatus = callStatusHolder[0];
        if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
          RustCallHelper.checkCallStatus(callStatus);
        }
        // Zeroing the pointer makes any later run skip the free, because of the pointer != 0 check
        // above.
        handle = 0L;
      }
    }
  }

  // Increments the call counter, then clones the native handle for one call.
  private long acquireHandle() {
    // Retries when another thread changes refCount between the read and the compare-and-set.
    while (true) {
      long updated;
      long current = refCount.get();
      // A count of zero or less means cleanup has already run or is running, so the handle can't
      // be used.
      if (current <= 0L) {
        throw new IllegalStateException("PayBridgePageImpl object has already been destroyed");
      }
      if (current == Long.MAX_VALUE) {
        throw new IllegalStateException("PayBridgePageImpl call counter would overflow");
      }
      updated = current + 1L;
      if (!refCount.compareAndSet(current, updated)) {
        continue;
      }
      byte[][] callStatusHolder = {{0}};
      // Reuses current to hold the cloned native pointer. If the clone fails, release undoes the
      // increment before checkCallStatus throws.
      current = UniffiLib.uniffi_bridge_ffi_fn_clone_paybridgepage(handle, callStatusHolder);

      byte[] callStatus = callStatusHolder[0];
      if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
        release();
        RustCallHelper.checkCallStatus(callStatus);
      }
      return current;
    }
  }

  private void release() {
    if (refCount.decrementAndGet() == 0L)
      cleanable.clean();
  }

  /**
   * Clones the handle without touching refCount, so the caller must keep the object alive by other
   * means.
   */
  private long cloneHandle() {
    byte[][] callStatusHolder = {{0}};
    long result = UniffiLib.uniffi_bridge_ffi_fn_clone_paybridgepage(handle, callStatusHolder);

    byte[] callStatus = callStatusHolder[0];
    if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
      RustCallHelper.checkCallStatus(callStatus);
    }
    return result;
  }
  @Override
  public final void onError(String error) {
    // The cloned pointer and the error string, turned into its native form by FfiConverterString,
    // go to the native open method. The finally block keeps refCount balanced even when the call
    // throws.
    long pointer = acquireHandle();
    try {
      byte[][] callStatusHolder = {{0}};
      UniffiLib.uniffi_bridge_ffi_fn_method_paybridgepage_open(pointer, FfiConverterString.INSTANCE.
              lower(error), callStatusHolder);

      byte[] callStatus = callStatusHolder[0];
      if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
        RustCallHelper.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  @Override
  public final void onStatus(String error) {
    // Same pattern as onError, but the string is passed to the native finish method.
    long pointer = acquireHandle();
    try {
      byte[][] callStatusHolder = {{0}};
      UniffiLib.uniffi_bridge_ffi_fn_method_paybridgepage_finish(pointer, FfiConverterString.INSTANCE.
              lower(error), callStatusHolder);

      byte[] callStatus = callStatusHolder[0];
      if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
        RustCallHelper.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  @Override
  public final void onResult(PayPortalEvent event) {
    Object[] args = {event};
    ChangeQuickRedirect changeQuickRedirect = CleanServiceHub.changeQuickRedirect;
    // When a patch is installed for this method, PatchProxy runs it in place of the body below and
    // the method returns.
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "db69c3796064efffbc4dd89c68a515fa", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "db69c3796064efffbc4dd89c68a515fa");
      return;
    }
    long pointer = acquireHandle();
    try {
      byte[][] callStatusHolder = {{0}};
      // FfiConverterTypeThreadRunnable converts the event into its native form for the
      // run_on_ui_thread call.
      UniffiLib.uniffi_bridge_ffi_fn_method_paybridgepage_run_on_ui_thread(pointer, FfiConverterTypeThreadRunnable.INSTANCE.
              lower(event), callStatusHolder);

      byte[] callStatus = callStatusHolder[0];
      if(callStatus[0] != RustCallHelper.STATUS_SUCCESS) {
        RustCallHelper.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }
}
