/*
 * Contract for moving one Java type across the FFI: lift and lower convert direct values, while
 * allocationSize, write and read handle buffer encoding.
 */
package uniffi.rmp_recce;

import java.nio.ByteBuffer;

public interface FfiConverter<JavaType, FfiType> {

    public default RustBuffer.ByReference allocate(JavaType value) {
        allocationSize(value);
        return null;
    }

    JavaType lift(FfiType value);

    int allocationSize(JavaType value);

    JavaType read(ByteBuffer buf);

    FfiType lower(JavaType value);

    void write(JavaType value, ByteBuffer buf);
}
