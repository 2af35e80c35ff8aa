/*
 * Binds the StackView interface to a native stack view reached through a long handle. The handle
 * comes either from the public constructor or from the private one, which builds a native view
 * from a gravity and a child list. Each method clones the handle via acquire(), runs one native
 * function, checks the status, lifts any result, and releases in finally. refCount starts at 1 for
 * the owner, and the last decrement, from close() or a finished call, frees the handle through
 * FreeHandle.
 */
package uniffi.mtb_container_recce_core;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 相对布局容器
 */
public final class StackViewImpl implements AutoCloseable, StackView {
  private AtomicBoolean closed = new AtomicBoolean(false);
  private AtomicLong refCount = new AtomicLong(1L);
  protected long handle;

  protected UniffiCleaner.Cleanable cleanable;

  public StackViewImpl(long handle) {
    this.handle = handle;
    this.cleanable =
      UniffiLib.bridge.register(this, new FreeHandle(handle));
  }

  
  /**
   * Lowers the gravity and the child list, has the native constructor build the view, and
   * registers the same FreeHandle cleanup for the new handle as the public constructor does.
   */
  private StackViewImpl(Gravity gravity, List<ObjectHandle> childs) {
    byte[][] status_ = {{0}};
    long handle = 
    UniffiLib.uniffi_mtb_container_recce_core_fn_constructor_stackview_new(FfiConverterTypeGravity.INSTANCE.lower(gravity),
        FfiConverterSequenceTypeView.INSTANCE.lower(childs),
    
     status_);
    byte[] callStatus = status_[0];
    if (callStatus[0] != 0) {
      RustCallStatus.checkCallStatus(callStatus);
    }
    this.handle = handle;
    this.cleanable =
      UniffiLib.bridge.register(this, new FreeHandle(handle));
  }

  
  @Override
  public synchronized void close() {
    if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
      this.cleanable.clean();
    }
  }
  
  // Increments the call counter and returns a cloned native handle for one call.
  private long acquire() {
    while (true) {
      long refcnt = this.refCount.get();
      // A count of zero means the last reference is gone and cleanup has run, so no new clone is
      // taken.
      if (refcnt == 0L) {
        throw new IllegalStateException("StackView object has already been destroyed");
      }
      if (refcnt == Long.MAX_VALUE) {
        break;
      }
      // For example, two threads both read 3; one moves it to 4, while the other's compareAndSet
      // fails, so it loops, reads 4 and moves it to 5.
      if (this.refCount.compareAndSet(refcnt, 1L + refcnt)) {
        try {
          return cloneHandle();
        } catch (Throwable t) {
          release();
          throw t;
        }
      }
    }
    throw new IllegalStateException("StackView call counter would overflow");
  }
  

  /**
   * Pairs with each successful acquire(); together with the decrement in close(), whichever
   * decrement reaches 0 runs the cleanup.
   */
  private void release() {
    if (refCount.decrementAndGet() == 0L) {
      cleanable.clean();
    }
  }

  

  final long cloneHandle() {
    byte[][] status_ = {{0}};
    long ptr = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_stackview(
        handle, status_);
    byte[] callStatus = status_[0];
    if (callStatus[0] != 0) {
      RustCallStatus.checkCallStatus(callStatus);
    }
    return ptr;
  }

  
  @Override
  public void addChild(ObjectHandle viewPointer) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_stackview_add_child(
        ptr, FfiConverterTypeView.INSTANCE.lower(viewPointer), status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
    } finally {
      release();
    }
  }

  
  @Override
  public List<ObjectHandle> getChildren() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      byte[] _retval = UniffiLib.uniffi_mtb_container_recce_core_fn_method_stackview_get_childs(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
      // The children come back as a byte array that FfiConverterSequenceTypeView lifts into a list
      // of ObjectHandle.
      return FfiConverterSequenceTypeView.INSTANCE.lift(_retval);
    } finally {
      release();
    }
  }

  
  @Override
  public Gravity getGravity() {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      byte[] _retval = UniffiLib.uniffi_mtb_container_recce_core_fn_method_stackview_get_gravity(
        ptr, status_);
      byte[] callStatus = status_[0];
      if (callStatus[0] != 0) {
        RustCallStatus.checkCallStatus(callStatus);
      }
      // Gravity likewise comes back as bytes and is lifted only after the status check.
      return FfiConverterTypeGravity.INSTANCE.lift(_retval);
    } finally {
      release();
    }
  }

  
  @Override
  public void setGravity(Gravity gravity) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_stackview_set_gravity(
        ptr, FfiConverterTypeGravity.INSTANCE.lower(gravity), status_);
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
        UniffiLib.uniffi_mtb_container_recce_core_fn_free_stackview(handle, status_);
        byte[] callStatus = status_[0];
        if (callStatus[0] != 0) {
          RustCallStatus.checkCallStatus(callStatus);
        }
        // The handle is cleared only after the native free, so a task that runs again skips the
        // call.
        this.handle = 0L;
      }
    }
  }
}
