/*
 * Describes how one value type crosses the FFI. lift and lower convert between the Java value and
 * its FFI form, read and write use a ByteBuffer, and allocateBuffer sizes a RustBuffer from
 * allocationSize.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

public interface FfiConverter<JavaType, FfiType> {
    JavaType lift(FfiType value);

    JavaType read(ByteBuffer buf);

    FfiType lower(JavaType value);

    int allocationSize(JavaType value);

    void write(JavaType value, ByteBuffer buf);

    default RustBuffer.RustBufferValue allocateBuffer(JavaType value) {
        return RustBuffer.allocate(allocationSize(value));
    }
}
