/*
 * Holds one private helper that asks a converter for a value's allocation size, then returns null.
 */
package uniffi.offline_rs_ffi;

public final class FfiConverterUtils<JavaType, FfiType> {
  private static RustBuffer.ByReference checkAllocationSize(final FfiConverter converter, final Object value) {
    converter.allocationSize(value);
    return null;
  }
}
