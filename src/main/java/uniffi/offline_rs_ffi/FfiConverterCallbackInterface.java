/*
 * Maps callback objects to long handles through handleMap. lower and write insert the object and
 * pass on its handle, and lift and read look the object up again.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter {
  static final int UNUSED_HANDLE = 0, NULL_HANDLE = 0, FIRST_HANDLE = 1, SECOND_HANDLE = 2;

  public final HandleMap<CallbackInterface> handleMap = new HandleMap<>();

  public Object lift(final Object c) {
    // The argument must be a Long handle; the cast fails for any other type.
    return lookupCallback((Long)c);
  }

  public Object lower(final Object value) {
    return toHandle((CallbackInterface)value);
  }

  private void freeHandle(final long handle) {
    handleMap.remove(handle);
  }

  private CallbackInterface lookupCallback(final Long uniffiHandle) {
    return handleMap.get(uniffiHandle);
  }

  public CallbackInterface read(final ByteBuffer buf) {
    return lookupCallback(buf.getLong());
  }

  private Long toHandle(final CallbackInterface value) {
    return handleMap.insert(value);
  }

  public void write(final Object value, final ByteBuffer buf) {
    buf.putLong(toHandle((CallbackInterface)value));
  }

  public int allocationSize(final Object value) {
    // Always 8, the size of the long that write puts and read takes.
    return 8;
  }
}
