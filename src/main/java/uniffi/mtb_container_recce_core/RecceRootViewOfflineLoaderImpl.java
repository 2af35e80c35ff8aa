/*
 * Exposes a native offline loader through RecceRootViewOfflineLoader. getRecceResourcePath lowers
 * the page info and the Java callback, then calls the native loader on a cloned handle taken for
 * that call. This means the callback object itself crosses into native code. Reference counting
 * among calls, close() and the registered FreeHandle follows one rule: whichever of them drops the
 * count to zero frees the handle.
 */
package uniffi.mtb_container_recce_core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * RecceRootView 获取离线文件 接口
 */
public final class RecceRootViewOfflineLoaderImpl implements AutoCloseable, RecceRootViewOfflineLoader {
  private AtomicBoolean closed = new AtomicBoolean(false);
  private AtomicLong refCount = new AtomicLong(1L);
  protected long handle;

  protected UniffiCleaner.Cleanable cleanable;

  public RecceRootViewOfflineLoaderImpl(long handle) {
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
      if (refcnt <= 0L) {
        throw new IllegalStateException("RecceRootViewOfflineLoader object has already been destroyed");
      }
      if (refcnt == Long.MAX_VALUE) {
        break;
      }
      if (this.refCount.compareAndSet(refcnt, 1L + refcnt)) {
        try {
          return cloneHandle();
        } catch (Throwable t) {
          release();
          throw t;
        }
      }
    }
    throw new IllegalStateException("RecceRootViewOfflineLoader call counter would overflow");
  }
  

  private void release() {
    if (refCount.decrementAndGet() == 0L) {
      cleanable.clean();
    }
  }

  

  /**
   * This method is package-private rather than private, so other code in this package can call it.
   * Any clone obtained that way is not counted in refCount.
   */
  final long cloneHandle() {
    byte[][] status_ = {{0}};
    long ptr = UniffiLib.uniffi_mtb_container_recce_core_fn_clone_reccerootviewofflineloader(
        handle, status_);
    byte[] callStatus = status_[0];
    if (callStatus[0] != 0) {
      RustCallStatus.checkCallStatus(callStatus);
    }
    return ptr;
  }

  
  /**
   * 获取离线文件存储路径
   */
  @Override
  public void getRecceResourcePath(PageInfo2 pageInfo, RecceRootViewOfflineCallback callback) {
    long ptr = acquire();
    try {
      byte[][] status_ = {{0}};
      // Both arguments are lowered inside the try, so a converter failure after acquire() is still
      // balanced by the release() in finally.
      UniffiLib.uniffi_mtb_container_recce_core_fn_method_reccerootviewofflineloader_get_recce_resource_path(
        ptr, FfiConverterTypeOfflineLoaderBundleInfo.INSTANCE.lower(pageInfo), FfiConverterTypeRecceRootViewOfflineCallback.INSTANCE.lower(callback), status_);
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
        UniffiLib.uniffi_mtb_container_recce_core_fn_free_reccerootviewofflineloader(handle, status_);
        byte[] callStatus = status_[0];
        if (callStatus[0] != 0) {
          RustCallStatus.checkCallStatus(callStatus);
        }
        // Clearing the handle after a successful free keeps a repeated run from freeing it twice.
        this.handle = 0L;
      }
    }
  }
}
