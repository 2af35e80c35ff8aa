package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Lowered to the bytes of a buffer that write fills; lift reads them back with read.
 */
public final class FfiConverterSequenceFloat implements FfiConverter<List<Float>, byte[]> {
    public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();

    @Override
    public byte[] lower(List<Float> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public List<Float> lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public List<Float> read(ByteBuffer buf) {
        int count = buf.getInt();
        List<Float> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(buf.getFloat());
        }
        return list;
    }

    @Override
    public void write(List<Float> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Float item : value) {
            buf.putFloat(item);
        }
    }

    @Override
    public int allocationSize(List<Float> value) {
        return 4 + 4 * value.size();
    }
}
