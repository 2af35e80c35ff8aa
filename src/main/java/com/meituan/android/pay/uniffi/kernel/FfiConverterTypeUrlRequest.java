package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Request record: url, method, headers and optional body, written field by field.
 */
public final class FfiConverterTypeUrlRequest implements FfiConverter<HttpRequest2, byte[]> {
    public static final FfiConverterTypeUrlRequest INSTANCE = new FfiConverterTypeUrlRequest();

    @Override
    public byte[] lower(HttpRequest2 value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public HttpRequest2 lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public HttpRequest2 read(ByteBuffer buf) {
        return new HttpRequest2(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeUrlRequestMethod.INSTANCE.read(buf),
                FfiConverterMapStringString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(HttpRequest2 value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.url, buf);
        FfiConverterTypeUrlRequestMethod.INSTANCE.write(value.method, buf);
        FfiConverterMapStringString.INSTANCE.write(value.headers, buf);
        FfiConverterOptionalString.INSTANCE.write(value.body, buf);
    }

    @Override
    public int allocationSize(HttpRequest2 value) {
        return FfiConverterString.INSTANCE.allocationSize(value.url) + FfiConverterTypeUrlRequestMethod.INSTANCE.allocationSize(value.method) + FfiConverterMapStringString.INSTANCE.allocationSize(value.headers) + FfiConverterOptionalString.INSTANCE.allocationSize(value.body);
    }
}
