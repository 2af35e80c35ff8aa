/*
 * Passes RecceRootViewOfflineCallback results on to a native callback object held by a long
 * handle. onSuccess and onFailed lower their strings and the OfflineSource through FfiConverter
 * instances. They then call the native method on a handle cloned for that call alone. A reference
 * count shared by calls and close() decides when the registered FreeHandle frees the native
 * object: it starts at 1, each call adds and later removes one, and close() removes the owner's
 * one.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 执行离线动作回调接口
 *
 * 获取离线文件成功回调
 */
public final class RecceRootViewOfflineCallbackImpl implements AutoCloseable, RecceRootViewOfflineCallback {
  private AtomicBoolean closed = new AtomicBoolean(false);
  private AtomicLong refCount = new AtomicLong(1L);
  protected long handle;

  protected UniffiCleaner.Cleanable cleanable;

  public RecceRootViewOfflineCallbackImpl(long handle) {
    this.handle = handle;
    this.cleanable =
      UniffiLib.bridge.register(this, new FreeHandle(handle));
  }

  
  @Override
  public synchronized void close() {
    // With one call in flight the count is 2; close() takes it to 1, and the call's release() then
    // reaches 0 and frees the handle.
    if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
      this.cleanable.clean();
    }
  }
  
  // Increments the call counter and returns a cloned native handle for one call.
  private long acquire() {
    while (true) {
      long refcnt = this.refCount.get();
      // A count at or below zero means cleanup has been triggered, so acquire() refuses rather
      // than clone a freed handle.
      if (refcnt <= 0L) {
        throw new IllegalStateException("RecceRootViewOfflineCallbackImpl object has already been destroyed");
      }
      if (refcnt == Long.MAX_VALUE) {
        break;
      }
      if (this.refCount.compareAndSet(refcnt, 1L + refcnt)) {
        try {
          return cloneHandle();
        } catch (RuntimeException e) {
          // When cloning throws, the reference just taken is given back and the same exception is
          // rethrown.
          release();
          throw e;
        }
      }
    }
    throw new IllegalStateException("RecceRootViewOfflineCallbackImpl call counter would overflow");
  }
  

  private void release() {
    if (refCount.decrementAndGet() == 0L) {
      cleanable.clean();
    }
  }

  

  private long cloneHandle() {
    byte[][] status_ = {{0}};
    long ptr = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_reccerootviewofflinecallback(
        handle, status_);
    byte[] callStatus = status_[0];
    if (callStatus[0] != 0) {
      RustCallStatus.checkCallStatus(callStatus);
    }
    return ptr;
  }

  
  @Override
  public void onSuccess(String path, String sha256, OfflineSource source) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      // Each argument is lowered by its own converter before the native call, in the same order as
      // the parameters.
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewofflinecallback_on_success(
        ptr, FfiConverterString.INSTANCE.lower(path), FfiConverterString.INSTANCE.lower(sha256), FfiConverterTypeOfflineSource.INSTANCE.lower(source), status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onFailed(String error) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewofflinecallback_on_failed(
        ptr, FfiConverterString.INSTANCE.lower(error), status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  private static final class FreeHandle implements Runnable {
    private long handle;

    public FreeHandle(long handle) {
      this.handle = handle;
    }

    @Override
    public final void run() {
      long handle = this.handle;
      if (handle != 0L) {
        byte[][] status_ = {{0}};
        UniffiLib.uniffi_mtb_container_recce_core_fn_free_reccerootviewofflinecallback(handle, status_);
        byte[] callStatus = status_[0];
        if (callStatus[0] != 0) {
          RustCallStatus.checkCallStatus(callStatus);
        }
        this.handle = 0L;
      }
    }
  }
}
