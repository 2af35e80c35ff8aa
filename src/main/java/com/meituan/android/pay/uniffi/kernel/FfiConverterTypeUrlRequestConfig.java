package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Request config record (ErrorInfo2): an int and a flag, written field by field.
 */
public final class FfiConverterTypeUrlRequestConfig implements FfiConverter<ErrorInfo2, byte[]> {
    public static final FfiConverterTypeUrlRequestConfig INSTANCE = new FfiConverterTypeUrlRequestConfig();

    @Override
    public byte[] lower(ErrorInfo2 value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public ErrorInfo2 lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public ErrorInfo2 read(ByteBuffer buf) {
        return new ErrorInfo2(
                FfiConverterInteger.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(ErrorInfo2 value, ByteBuffer buf) {
        FfiConverterInteger.INSTANCE.write(value.code, buf);
        FfiConverterBoolean.INSTANCE.write(value.retryable, buf);
    }

    @Override
    public int allocationSize(ErrorInfo2 value) {
        return FfiConverterInteger.INSTANCE.allocationSize(value.code) + FfiConverterBoolean.INSTANCE.allocationSize(value.retryable);
    }
}
