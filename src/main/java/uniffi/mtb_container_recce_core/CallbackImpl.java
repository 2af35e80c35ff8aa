/*
 * Wraps a native callback handle behind Releasable, so release() runs the native callback's call
 * method. A reference count starting at 1 stands for the owner. Every call adds one while it uses
 * a freshly cloned handle and removes it afterwards, and close() drops the owner's share once.
 * Whichever step brings the count to zero triggers the registered cleanup, which frees the
 * original handle through FreeHandle.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 回调
 */
public final class CallbackImpl implements AutoCloseable, Releasable {
  private AtomicBoolean closed = new AtomicBoolean(false);
  private AtomicLong refCount = new AtomicLong(1L);
  protected long handle;

  protected UniffiCleaner.Cleanable cleanable;

  public CallbackImpl(long handle) {
    this.handle = handle;
    this.cleanable =
      UniffiLib.bridge.register(this, new FreeHandle(handle));
  }

  
  @Override
  public synchronized void close() {
    // The compareAndSet makes a second close() do nothing, so the owner's reference is dropped at
    // most once.
    if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
      this.cleanable.clean();
    }
  }
  
  // Increments the call counter and returns a cloned native handle for one call.
  private long acquire() {
    while (true) {
      long refcnt = this.refCount.get();
      // A count of zero or below means cleanup has already been triggered, so no handle may be
      // cloned.
      if (refcnt <= 0L) {
        throw new IllegalStateException("CallbackImpl object has already been destroyed");
      }
      if (refcnt == Long.MAX_VALUE) {
        break;
      }
      if (this.refCount.compareAndSet(refcnt, 1L + refcnt)) {
        try {
          return cloneHandle();
        } catch (RuntimeException e) {
          // The increment is undone so that a failed clone does not stop the count from reaching
          // zero later.
          releaseRef();
          throw e;
        }
      }
    }
    throw new IllegalStateException("CallbackImpl call counter would overflow");
  }
  

  private void releaseRef() {
    if (refCount.decrementAndGet() == 0L) {
      cleanable.clean();
    }
  }

  

  private long cloneHandle() {
    byte[][] status_ = {{0}};
    long ptr = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_callback(
        handle, status_);
    byte[] callStatus = status_[0];
    if (callStatus[0] != 0) {
      RustCallStatus.checkCallStatus(callStatus);
    }
    return ptr;
  }

  
  @Override
  public void release() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_callback_call(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      releaseRef();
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
        UniffiLib.uniffi_mtb_container_recce_core_fn_free_callback(handle, status_);
        byte[] callStatus = status_[0];
        if (callStatus[0] != 0) {
          RustCallStatus.checkCallStatus(callStatus);
        }
        // Zeroing the handle after a successful free turns any later run into a no-op.
        this.handle = 0L;
      }
    }
  }
}
