package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Lowered to the bytes of a buffer that write fills; lift reads them back with read.
 */
public final class FfiConverterSequenceString implements FfiConverter<List<String>, byte[]> {
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    @Override
    public byte[] lower(List<String> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public List<String> lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int count = buf.getInt();
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<String> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (String item : value) {
            FfiConverterString.INSTANCE.write(item, buf);
        }
    }

    @Override
    public int allocationSize(List<String> value) {
        int size = 4;
        for (String item : value) {
            size += FfiConverterString.INSTANCE.allocationSize(item);
        }
        return size;
    }
}
