/*
 * Converts between a Java value and its FFI form. lift and lower handle direct values, while read,
 * write and allocationSize handle a ByteBuffer encoding.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public interface FfiConverter<JavaType, FfiType> {
  // Only computes the size; no buffer is produced.
  default RustBuffer.ByReference lowerIntoRustBuffer(JavaType value) {
    allocationSize(value);
    return null;
  }

  JavaType lift(FfiType value);

  JavaType read(ByteBuffer buf);

  FfiType lower(JavaType value);

  int allocationSize(JavaType value);

  void write(JavaType value, ByteBuffer buf);
}
