/*
 * Defines how one Java type crosses the FFI boundary: directly through lower and lift, or
 * serialized into a ByteBuffer by write and read.
 */
package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

public interface FfiConverter<JavaType,FfiType> {

    FfiType lower(JavaType value);
    JavaType lift(FfiType value);
    JavaType read(ByteBuffer buf);
    void write(JavaType value, ByteBuffer buf);

    int allocationSize(JavaType value);

    /**
     * Sized by allocationSize, so write for the same value must fit into the buffer returned here.
     */
    default RustBuffer.ByReference allocationBuffer(JavaType value) {
        return RustBuffer.allocate(allocationSize(value));
    }
}
