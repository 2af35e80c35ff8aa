/*
 * Forwards each RecceRootViewInterface call to a native object behind a long handle. Every method
 * takes a temporary cloned handle from acquire(), invokes its native function with a status
 * buffer, checks that status, converts any result, and gives its reference back through release()
 * in a finally block. The shared refCount starts at 1 for the owner, and close() removes that
 * share once. The last decrement runs the cleanup registered in the constructor, which frees the
 * handle, so calls may overlap close() without the handle being freed under them.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RecceRootViewInterfaceImpl implements AutoCloseable, RecceRootViewInterface {
  private AtomicBoolean closed = new AtomicBoolean(false);
  private AtomicLong refCount = new AtomicLong(1L);
  protected long handle;

  protected UniffiCleaner.Cleanable cleanable;

  public RecceRootViewInterfaceImpl(long handle) {
    this.handle = handle;
    // The cleanup task captures only the handle value, not this object, and every path that brings
    // the count to zero reaches it through cleanable.clean().
    this.cleanable =
      UniffiLib.bridge.register(this, new FreeHandle(handle));
  }

  
  @Override
  public synchronized void close() {
    // A second close() finds closed already true and skips the decrement, so the owner's reference
    // is given up only once.
    if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
      this.cleanable.clean();
    }
  }
  
  // Increments the call counter and returns a cloned native handle for one call.
  private long acquire() {
    // Retry loop: a failed compareAndSet means another thread changed the count in between, so the
    // value is read again.
    while (true) {
      long refcnt = this.refCount.get();
      if (refcnt <= 0L) {
        throw new IllegalStateException("RecceRootViewInterfaceImpl object has already been destroyed");
      }
      // Stopping at Long.MAX_VALUE means the increment below can never wrap to a negative count.
      if (refcnt == Long.MAX_VALUE) {
        break;
      }
      if (this.refCount.compareAndSet(refcnt, 1L + refcnt)) {
        try {
          return cloneHandle();
        } catch (RuntimeException e) {
          release();
          throw e;
        }
      }
    }
    throw new IllegalStateException("RecceRootViewInterfaceImpl call counter would overflow");
  }
  

  private void release() {
    if (refCount.decrementAndGet() == 0L) {
      cleanable.clean();
    }
  }

  

  private long cloneHandle() {
    // The native call may replace status_[0]; a nonzero first byte sends that status to
    // RustCallStatus.checkCallStatus.
    byte[][] status_ = {{0}};
    long ptr = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_reccerootviewinterface(
        handle, status_);
    byte[] callStatus = status_[0];
    if (callStatus[0] != 0) {
      RustCallStatus.checkCallStatus(callStatus);
    }
    // Each call gets its own pointer from the clone, which leaves handle untouched for later calls
    // and for FreeHandle.
    return ptr;
  }

  
  @Override
  public Boolean onBackPressed() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      byte _retval = UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_on_back_pressed(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
      // The boolean arrives as a single byte, which is boxed and lifted only after the status
      // check.
      return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_retval));
    } finally {
      // This runs even when the native call or the status check throws, so every successful
      // acquire() is paired with exactly one release().
      release();
    }
  }

  
  @Override
  public void onLoadStarted() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_to_foreground(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onError() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_to_background(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onReady() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_appear(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onClose() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_disappear(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onRefresh() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_destroy(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onContentSizeChanged(RecceRootViewSize size) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      // The size is lowered through FfiConverterTypeRecceRootViewSize, which receives either an
      // IntSize or a FloatSize variant.
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_set_width(
        ptr, FfiConverterTypeRecceRootViewSize.INSTANCE.lower(size), status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public void onRootSizeChanged(RecceRootViewSize size) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_set_height(
        ptr, FfiConverterTypeRecceRootViewSize.INSTANCE.lower(size), status_);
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
        UniffiLib.uniffi_mtb_container_recce_core_fn_free_reccerootviewinterface(handle, status_);
        byte[] callStatus = status_[0];
        if (callStatus[0] != 0) {
          RustCallStatus.checkCallStatus(callStatus);
        }
        // The handle is zeroed after a successful free, so running the task again does nothing.
        this.handle = 0L;
      }
    }
  }
}
