/*
 * Serializes a String-to-String map as a four-byte entry count, followed by each key and then its
 * value, both encoded by FfiConverterString. lower sizes a buffer with allocationSize, writes into
 * it and copies out only the bytes actually used. lift reads one map back and rejects any leftover
 * bytes.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public enum FfiConverterMapStringString {
    INSTANCE;

    public Map<String, String> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        Map<String, String> typer = read(buf);
        // Bytes left after one full map show that the data does not match this layout.
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(Map<String, String> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        // allocationSize can exceed the real size because strings are reserved at three bytes per
        // char, so only the prefix up to position is copied.
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public Map<String, String> read(ByteBuffer buf) {
        int items = buf.getInt();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < items; i++) {
            String key = FfiConverterString.INSTANCE.read(buf);
            String value = FfiConverterString.INSTANCE.read(buf);
            // For a duplicate key, the value read last is kept.
            map.put(key, value);
        }

        return map;
    }

    public int allocationSize(Map<String, String> value) {
        int spaceForMapSize = 4;
        int spaceForChildren = 0;
        for (Map.Entry<String, String> entry : value.entrySet()) {
            spaceForChildren += FfiConverterString.INSTANCE.allocationSize(entry.getKey());
            spaceForChildren += FfiConverterString.INSTANCE.allocationSize(entry.getValue());
        }
        return spaceForMapSize + spaceForChildren;
    }

    public void write(Map<String, String> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Map.Entry<String, String> entry : value.entrySet()) {
            FfiConverterString.INSTANCE.write(entry.getKey(), buf);
            FfiConverterString.INSTANCE.write(entry.getValue(), buf);
        }
    }
}
