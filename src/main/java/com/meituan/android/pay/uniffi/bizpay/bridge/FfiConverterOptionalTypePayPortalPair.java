package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.belnonex.lib.SimpleOptional;

import java.nio.ByteBuffer;

/**
 * A flag byte (0 absent, 1 present) followed by the pair when present.
 */
public final class FfiConverterOptionalTypePayPortalPair implements FfiConverter<SimpleOptional<PayPortalPair>, byte[]> {
    public static final FfiConverterOptionalTypePayPortalPair INSTANCE = new FfiConverterOptionalTypePayPortalPair();

    @Override
    public byte[] lower(SimpleOptional<PayPortalPair> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public SimpleOptional<PayPortalPair> lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public SimpleOptional<PayPortalPair> read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterTypePayPortalPair.INSTANCE.read(buf));
    }

    @Override
    public void write(SimpleOptional<PayPortalPair> value, ByteBuffer buf) {
        if (!value.isPresent()) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypePayPortalPair.INSTANCE.write(value.get(), buf);
    }

    @Override
    public int allocationSize(SimpleOptional<PayPortalPair> value) {
        return value.isPresent() ? 1 + FfiConverterTypePayPortalPair.INSTANCE.allocationSize(value.get()) : 1;
    }
}
