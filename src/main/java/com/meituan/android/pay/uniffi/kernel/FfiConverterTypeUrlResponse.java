package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Response record: status code, headers and optional body, written field by field.
 */
public final class FfiConverterTypeUrlResponse implements FfiConverter<IdMapRecord, byte[]> {
    public static final FfiConverterTypeUrlResponse INSTANCE = new FfiConverterTypeUrlResponse();

    @Override
    public byte[] lower(IdMapRecord value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public IdMapRecord lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public IdMapRecord read(ByteBuffer buf) {
        return new IdMapRecord(
                FfiConverterInteger.INSTANCE.read(buf),
                FfiConverterMapStringString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(IdMapRecord value, ByteBuffer buf) {
        FfiConverterInteger.INSTANCE.write(value.code, buf);
        FfiConverterMapStringString.INSTANCE.write(value.extras, buf);
        FfiConverterOptionalString.INSTANCE.write(value.payload, buf);
    }

    @Override
    public int allocationSize(IdMapRecord value) {
        return FfiConverterInteger.INSTANCE.allocationSize(value.code) + FfiConverterMapStringString.INSTANCE.allocationSize(value.extras) + FfiConverterOptionalString.INSTANCE.allocationSize(value.payload);
    }
}
