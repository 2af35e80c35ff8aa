package uniffi.offline_rs;

import java.nio.ByteBuffer;

// Converts values between Java types and their FFI representation.
//
// `lift()` and `lower()` convert from and to the FFI type, `read()` and `write()`
// use a `ByteBuffer`.
public interface FfiConverter<JavaType, FfiType> {
    // Convert an FFI type to a Java type
    JavaType lift(FfiType value);

    // Convert a Java type to an FFI type
    FfiType lower(JavaType value);

    // Read a Java type from a `ByteBuffer`
    JavaType read(ByteBuffer buf);

    // Number of bytes needed to write the value
    int allocationSize(JavaType value);

    // Write a Java type to a `ByteBuffer`
    void write(JavaType value, ByteBuffer buf);

    // The default implementation only computes the allocation size and returns null.
    default OfflineHandle.Secondary allocate(JavaType value) {
        // The computed size is discarded. Callers of this default always get null and must not
        // expect a buffer.
        allocationSize(value);
        return null;
    }
}
