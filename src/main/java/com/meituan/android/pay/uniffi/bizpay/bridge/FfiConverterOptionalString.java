package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.belnonex.lib.SimpleOptional;

import java.nio.ByteBuffer;


/**
 * Lowered to the bytes of a buffer that write fills; lift reads them back with read.
 */
public final class FfiConverterOptionalString implements FfiConverter<SimpleOptional<String>, byte[]> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    @Override
    public byte[] lower(SimpleOptional<String> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public SimpleOptional<String> lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public SimpleOptional<String> read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(SimpleOptional<String> value, ByteBuffer buf) {
        if (!value.isPresent()) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterString.INSTANCE.write(value.get(), buf);
    }

    @Override
    public int allocationSize(SimpleOptional<String> value) {
        return value.isPresent() ? 1 + FfiConverterString.INSTANCE.allocationSize(value.get()) : 1;
    }
}
