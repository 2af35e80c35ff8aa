package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

// Each FFI type implements this interface. It defines how Java types map to
// the types passed across the FFI layer, and how to read and write them from buffers.
public interface FfiConverter<JavaType, FfiType> {
    // Only computes the allocation size; no buffer is produced here.
    default FfiStruct.FfiStructB lowerIntoBuffer(JavaType value) {
        allocationSize(value);
        return null;
    }

    /**
     * Must match the bytes write() puts for value, since buffers are sized from it.
     */
    int allocationSize(JavaType value);

    JavaType lift(FfiType value);

    FfiType lower(JavaType value);

    /**
     * read must consume exactly what write produced for the same type.
     */
    JavaType read(ByteBuffer buf);

    void write(JavaType value, ByteBuffer buf);
}
