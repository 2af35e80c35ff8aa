package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * LogEntry record written field by field.
 */
public final class FfiConverterTypeLogEntry implements FfiConverter<LogEntry, byte[]> {
    public static final FfiConverterTypeLogEntry INSTANCE = new FfiConverterTypeLogEntry();

    @Override
    public byte[] lower(LogEntry value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public LogEntry lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public LogEntry read(ByteBuffer buf) {
        return new LogEntry(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeOs.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(LogEntry value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.tag, buf);
        FfiConverterString.INSTANCE.write(value.message, buf);
        FfiConverterString.INSTANCE.write(value.owner, buf);
        FfiConverterTypeOs.INSTANCE.write(value.os, buf);
        FfiConverterString.INSTANCE.write(value.detail, buf);
    }

    @Override
    public int allocationSize(LogEntry value) {
        return FfiConverterString.INSTANCE.allocationSize(value.tag) + FfiConverterString.INSTANCE.allocationSize(value.message) + FfiConverterString.INSTANCE.allocationSize(value.owner) + FfiConverterTypeOs.INSTANCE.allocationSize(value.os) + FfiConverterString.INSTANCE.allocationSize(value.detail);
    }
}
