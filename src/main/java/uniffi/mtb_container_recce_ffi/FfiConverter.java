package uniffi.mtb_container_recce_ffi;

import java.nio.ByteBuffer;

/**
 * JavaType is the value seen in Java, and FfiType is the form that crosses the native boundary.
 * lift and lower convert single values, while read and write use the serialized buffer form.
 */
public interface FfiConverter<JavaType, FfiType> {
    // Convert an FFI type to a Java type
    public JavaType lift(FfiType value);

    // Convert a Java type to an FFI type
    public FfiType lower(JavaType value);

    // Read a Java type from a `ByteBuffer`
    public JavaType read(ByteBuffer buf);

    // Calculate bytes to allocate for write()
    //
    // This must return at least as many bytes as the write() function will
    // write. It can return more bytes than needed, for example when writing
    // Strings we can't know the exact bytes needed until the UTF-8
    // encoding, so we pessimistically allocate the largest size possible (3
    // bytes per codepoint).
    public int allocationSize(JavaType value);

    // Write a Java type to a `ByteBuffer`
    public void write(JavaType value, ByteBuffer buf);

    // Only sizes the value; no buffer is produced, so the result is always null.
    public default FfiStruct.FfiStructB lowerIntoRustBuffer(JavaType value) {
        allocationSize(value);
        return null;
    }
}
