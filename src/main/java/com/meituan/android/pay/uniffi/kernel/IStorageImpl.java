/*
 * Wraps a native storage object, held as a long pointer, behind the IConfigStore methods and
 * AutoCloseable. All methods but getValue first offer their arguments to PatchProxy, which may
 * answer in their place. Otherwise a method takes a counted, cloned handle, lowers the Java
 * arguments with the FfiConverter singletons, calls its UniffiLib function, checks the status
 * bytes and lifts the result. callCounter is the state shared by every call and close(): it starts
 * at 1 for the object and rises by one per running call. When it falls to 0, cancel() is called on
 * the Cancellable from UniffiLib.impl.schedule, and acquireHandle throws IllegalStateException
 * from then on.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class IStorageImpl implements AutoCloseable, IConfigStore {

  /**
   * Each patched method reads this into a local and passes it, with the argument array and this,
   * to PatchProxy.isSupport and accessDispatch; when isSupport answers true, the dispatch result
   * replaces the whole native path.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(9131601264902044187L);
  }

  /**
   * Stores the pointer and hands UniffiLib.impl.schedule this object plus an IStorageHandleFreer
   * that captures only the pointer value, not this. The returned Cancellable is kept in cleanable,
   * and close() or releaseHandle cancels it when callCounter reaches 0.
   */
  public IStorageImpl(long pointer) {
    this.handle = pointer;
    this.cleanable = UniffiLib.impl.schedule(this, new IStorageHandleFreer(pointer));
  }

  /**
   * Pointer given at construction. In this class only cloneHandle reads it, so native methods
   * always receive a fresh clone rather than this value.
   */
  public long handle;
  public TaskScheduler.Cancellable cleanable;
  /**
   * Flipped once by close(). Its compareAndSet lets only the first close() drop the creation
   * count, so repeated closes cannot take away counts that running calls still hold.
   */
  public AtomicBoolean wasDestroyed = new AtomicBoolean(false);

  /**
   * Live reference count: 1 for the object until close(), plus one for each call between
   * acquireHandle and releaseHandle. Example: a new object is 1, a call in progress makes it 2,
   * close() during that call makes it 1, and the call's releaseHandle makes it 0, which calls
   * cancel(). Whichever of close() and the last running call finishes last brings it to 0.
   */
  public AtomicLong callCounter = new AtomicLong(1);

  @Override
  public final synchronized void close() {
    // Closing while calls run does not cancel here; the last of those calls does it in
    // releaseHandle.
    if (this.wasDestroyed.compareAndSet(false, true)) {
      // This decrement always matches the initial count of 1 given at creation time.
      if (this.callCounter.decrementAndGet() == 0L) {
        this.cleanable.cancel();
      }
    }
  }

  /**
   * Sends key and value to the native create_storage function. Nothing is returned, so a problem
   * can only show through the status bytes.
   */
  @Override
  public final void setIntValue(String key, Integer value) {
    Object[] objects = {key, value};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    // The argument array is built first so the same values reach isSupport and accessDispatch.
    // When the patch answers, the method returns here without touching callCounter or the native
    // handle.
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "f5f2510457b27123988f0c177d4f9df0",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(
          objects, this, changeQuickRedirect, false, "f5f2510457b27123988f0c177d4f9df0");
      return;
    }

    // acquireHandle stays outside the try. When it throws, it has already undone its own
    // increment, so a finally release here would decrement a second time and could cancel early.
    long clonedHandle = this.acquireHandle();
    try {
      // Status holder: the native function receives the outer array and can put its own status
      // bytes into slot 0, so _status[0] is read only after the call returns.
      byte[][] _status = {{0}};
      UniffiLib.uniffi_kernel_rust_fn_method_istorage_create_storage(
          clonedHandle,
          FfiConverterString.INSTANCE.lower(key),
          FfiConverterInteger.INSTANCE.lower(value),
          _status);
      byte[] _callStatus = _status[0];
      // A first status byte of 0 skips the check; any other value hands the whole status array to
      // RustCallUtils.checkCallStatus.
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
    } finally {
      // Runs on success and on exceptions alike, pairing the increment from acquireHandle. After
      // close(), this can be the decrement that reaches 0.
      this.releaseHandle();
    }
  }

  /**
   * Asks get_all_keys for the keys under dir. The result arrives as one byte array, which
   * FfiConverterSequenceString lifts into a List<String>.
   */
  @Override
  public final List<String> getKeys(String dir, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "a28424277fad6e10c7b02641bdefbd1d",
        4611686018427387904L)) {
      return (List<String>)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "a28424277fad6e10c7b02641bdefbd1d");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte[] _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_get_all_keys(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterSequenceString.INSTANCE.lift(_result);
    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Reads a Boolean for dir and key through get_bool, sending defval along with them. Boolean
   * values cross the call as single bytes in both directions.
   */
  @Override
  public final Boolean getFlag(String dir, String key, Boolean defval, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, defval, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "82fca223240907d542d4951dbac51218",
        4611686018427387904L)) {
      return (Boolean)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "82fca223240907d542d4951dbac51218");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_get_bool(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterBoolean.INSTANCE.lower(defval),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      // The primitive byte is boxed with Byte.valueOf before FfiConverterBoolean lifts it back to
      // a Boolean.
      return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_result));
    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Reads a String for dir and key through get_channel_path and lifts the returned bytes. No
   * default is sent, unlike getStringValueWithDefault.
   */
  @Override
  public final String getStringValue(String dir, String key, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "1cf6226a366b74649047effc0510be35",
        4611686018427387904L)) {
      return (String)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "1cf6226a366b74649047effc0510be35");
    }

    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte[] _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_get_channel_path(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterString.INSTANCE.lift(_result);
    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Looks up key through get_data_from_web and lifts the returned bytes to a String. It goes
   * straight to acquireHandle with no PatchProxy check.
   */
  @Override
  public final String getValue(String key) {
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte[] _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_get_data_from_web(
              clonedHandle, FfiConverterString.INSTANCE.lower(key), _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterString.INSTANCE.lift(_result);
    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Reads an int for dir and key through get_int, with defval lowered by FfiConverterInteger.
   */
  @Override
  public final Integer getIntValue(
      String dir, String key, Integer defval, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, defval, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "3984bec18cb96d2c1391ba3c697b2256",
        4611686018427387904L)) {
      return (Integer)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "3984bec18cb96d2c1391ba3c697b2256");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};

      int _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_get_int(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterInteger.INSTANCE.lower(defval),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }

      // The native result is a primitive int, boxed with Integer.valueOf before lifting.
      return FfiConverterInteger.INSTANCE.lift(Integer.valueOf(_result));

    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Same path as getStringValue, but through get_string, with defval lowered as a third string.
   */
  @Override
  public final String getStringValueWithDefault(
      String dir, String key, String defval, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, defval, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "6c634b25f2dbd638ed106b2c0b99686c",
        4611686018427387904L)) {
      return (String)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "6c634b25f2dbd638ed106b2c0b99686c");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte[] _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_get_string(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterString.INSTANCE.lower(defval),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterString.INSTANCE.lift(_result);

    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Deletes key under dir through remove_key; only the status bytes report the outcome.
   */
  @Override
  public final void removeValue(String dir, String key, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "624d6fcbd21f8584e6c9878852df07d4",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(
          objects, this, changeQuickRedirect, false, "624d6fcbd21f8584e6c9878852df07d4");
      return;
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      UniffiLib.uniffi_kernel_rust_fn_method_istorage_remove_key(
          clonedHandle,
          FfiConverterString.INSTANCE.lower(dir),
          FfiConverterString.INSTANCE.lower(key),
          FfiConverterBoolean.INSTANCE.lower(fError),
          FfiConverterBoolean.INSTANCE.lower(fQuickRet),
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
   * Writes value through set_bool and returns the Boolean lifted from the byte it gives back.
   */
  @Override
  public final Boolean setFlag(String dir, String key, Boolean value, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, value, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "e174bbf572a347d49a78b69a5abc1254",
        4611686018427387904L)) {
      return (Boolean)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "e174bbf572a347d49a78b69a5abc1254");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_set_bool(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterBoolean.INSTANCE.lower(value),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_result));

    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Passes mpkey and mpValue to set_data_to_web and returns the Boolean lifted from its byte
   * result.
   */
  @Override
  public final Boolean hasFlag(String mpkey, String mpValue) {
    Object[] objects = {mpkey, mpValue};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "2d2ac3634aafbbc69575e2a2f8aad37c",
        4611686018427387904L)) {
      return (Boolean)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "2d2ac3634aafbbc69575e2a2f8aad37c");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_set_data_to_web(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(mpkey),
              FfiConverterString.INSTANCE.lower(mpValue),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_result));
    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Writes value through set_int and lifts its byte result to a Boolean.
   */
  @Override
  public final Boolean setIntValueFor(
      String dir, String key, Integer value, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, value, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "c28d305e57bc29c2d6251d96a3d1ed2a",
        4611686018427387904L)) {
      return (Boolean)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "c28d305e57bc29c2d6251d96a3d1ed2a");
    }

    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_set_int(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterInteger.INSTANCE.lower(value),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_result));

    } finally {
      this.releaseHandle();
    }
  }

  /**
   * Writes value through set_string and lifts its byte result to a Boolean.
   */
  @Override
  public final Boolean setStringValue(
      String dir, String key, String value, Boolean fError, Boolean fQuickRet) {
    Object[] objects = {dir, key, value, fError, fQuickRet};
    ChangeQuickRedirect changeQuickRedirect = IStorageImpl.changeQuickRedirect;
    if (PatchProxy.isSupport(
        objects, this, changeQuickRedirect, false, "ef5a34af06b88f44e1436252e3909709",
        4611686018427387904L)) {
      return (Boolean)
          PatchProxy.accessDispatch(
              objects, this, changeQuickRedirect, false, "ef5a34af06b88f44e1436252e3909709");
    }
    long clonedHandle = this.acquireHandle();
    try {
      byte[][] _status = {{0}};
      byte _result =
          UniffiLib.uniffi_kernel_rust_fn_method_istorage_set_string(
              clonedHandle,
              FfiConverterString.INSTANCE.lower(dir),
              FfiConverterString.INSTANCE.lower(key),
              FfiConverterString.INSTANCE.lower(value),
              FfiConverterBoolean.INSTANCE.lower(fError),
              FfiConverterBoolean.INSTANCE.lower(fQuickRet),
              _status);
      byte[] _callStatus = _status[0];
      if (_callStatus[0] != 0) {
        RustCallUtils.checkCallStatus(_callStatus);
      }
      return FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(_result));
    } finally {
      this.releaseHandle();
    }
  }

  // Increments the call counter and returns a cloned native handle for one call.
  private long acquireHandle() {
    // Compare-and-set loop: if another thread changes the count between get and compareAndSet, the
    // exchange fails and the loop rereads instead of losing an update.
    while (true) {
      long handle = this.callCounter.get();
      // The local handle holds the count, not a pointer. A value of 0 or less means close() and
      // every call have already released.
      if (handle <= 0L) {
        throw new IllegalStateException("IStorageImpl object has already been destroyed");
      } else if (handle == 9223372036854775807L) {
        throw new IllegalStateException("IStorageImpl call counter would overflow");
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
   * Only the decrement that lands exactly on 0 calls cancel(). acquireHandle never raises a count
   * of 0 and close() decrements once, so this happens at most once.
   */
  private void releaseHandle() {
    if (this.callCounter.decrementAndGet() == 0L) {
      this.cleanable.cancel();
    }
  }

  /**
   * Asks the native side to clone handle for one call. It is private and called only from
   * acquireHandle after the count has been raised, so it never adjusts the count itself.
   */
  private long cloneHandle() {
    byte[][] _status = {{0}};
    long clonedHandle = UniffiLib.uniffi_kernel_rust_fn_clone_istorage(this.handle, _status);
    byte[] _callStatus = _status[0];
    if (_callStatus[0] != 0) {
      RustCallUtils.checkCallStatus(_callStatus);
    }
    return clonedHandle;
  }

  // Frees the native storage handle once, when the object is cleaned up.
  private static final class IStorageHandleFreer implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long handle;

    public IStorageHandleFreer(long handle) {
      this.handle = handle;
    }

    @Override
    public final void run() {
      // Zeroing comes only after the free call and its status check return, so a repeat run of a
      // finished freer skips the native free.
      long _handle = handle;
      if (_handle != 0L) {
        byte[][] _status = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_free_istorage(_handle, _status);
        byte[] _callStatus = _status[0];
        if (_callStatus[0] != 0) {
          RustCallUtils.checkCallStatus(_callStatus);
        }
        handle = 0L;
      }
    }
  }
}
