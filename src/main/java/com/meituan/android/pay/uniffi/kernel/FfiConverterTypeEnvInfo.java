package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Environment info record (RequestContext), its nested records written in order.
 */
public final class FfiConverterTypeEnvInfo implements FfiConverter<RequestContext, byte[]> {
    public static final FfiConverterTypeEnvInfo INSTANCE = new FfiConverterTypeEnvInfo();

    @Override
    public byte[] lower(RequestContext value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public RequestContext lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public RequestContext read(ByteBuffer buf) {
        return new RequestContext(
                FfiConverterTypeStringQuad.INSTANCE.read(buf),
                FfiConverterTypeStringPair.INSTANCE.read(buf),
                FfiConverterTypeLogEntry.INSTANCE.read(buf),
                FfiConverterTypeKernelConfig.INSTANCE.read(buf));
    }

    @Override
    public void write(RequestContext value, ByteBuffer buf) {
        FfiConverterTypeStringQuad.INSTANCE.write(value.options, buf);
        FfiConverterTypeStringPair.INSTANCE.write(value.header, buf);
        FfiConverterTypeLogEntry.INSTANCE.write(value.logEntry, buf);
        FfiConverterTypeKernelConfig.INSTANCE.write(value.session, buf);
    }

    @Override
    public int allocationSize(RequestContext value) {
        return FfiConverterTypeStringQuad.INSTANCE.allocationSize(value.options) + FfiConverterTypeStringPair.INSTANCE.allocationSize(value.header) + FfiConverterTypeLogEntry.INSTANCE.allocationSize(value.logEntry) + FfiConverterTypeKernelConfig.INSTANCE.allocationSize(value.session);
    }
}
