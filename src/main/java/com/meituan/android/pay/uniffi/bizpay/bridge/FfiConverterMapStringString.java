package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lowered to the bytes of a buffer that write fills; lift reads them back with read.
 */
public final class FfiConverterMapStringString implements FfiConverter<Map<String, String>, byte[]> {
    public static final FfiConverterMapStringString INSTANCE = new FfiConverterMapStringString();

    @Override
    public byte[] lower(Map<String, String> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public Map<String, String> lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public Map<String, String> read(ByteBuffer buf) {
        int count = buf.getInt();
        Map<String, String> map = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = FfiConverterString.INSTANCE.read(buf);
            map.put(key, FfiConverterString.INSTANCE.read(buf));
        }
        return map;
    }

    @Override
    public void write(Map<String, String> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Map.Entry<String, String> entry : value.entrySet()) {
            FfiConverterString.INSTANCE.write(entry.getKey(), buf);
            FfiConverterString.INSTANCE.write(entry.getValue(), buf);
        }
    }

    @Override
    public int allocationSize(Map<String, String> value) {
        int size = 4;
        for (Map.Entry<String, String> entry : value.entrySet()) {
            size += FfiConverterString.INSTANCE.allocationSize(entry.getKey());
            size += FfiConverterString.INSTANCE.allocationSize(entry.getValue());
        }
        return size;
    }
}
