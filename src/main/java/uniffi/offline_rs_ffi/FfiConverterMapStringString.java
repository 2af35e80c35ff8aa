/*
 * Serializes a String-to-String map as a 4-byte big-endian entry count followed by each key and
 * then its value, each encoded by FfiConverterString. lower sizes the buffer exactly, writes into
 * it and copies out the written bytes. lift decodes a wrapped array and rejects any bytes left
 * over.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public enum FfiConverterMapStringString {
    INSTANCE;

    public final Map<String, String> lift(byte [] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        Map<String, String> res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    }

    public final byte [] lower(Map<String, String> m) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(m));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(m, buf);
        // After writing, position() is the number of bytes written; an empty map gives 4. Copying
        // that many bytes leaves out any unused capacity.
        byte [] byteBuf = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteBuf);
        return byteBuf;
    }

    public final Map<String, String> read(ByteBuffer buf) {
        Map<String, String> res = new HashMap<>();
        int len = buf.getInt();
        for (int i = 0; i < len; i++) {
             // Java evaluates arguments left to right, so each key is read before its value; if a
             // key repeats, the later value replaces the earlier one.
             res.put(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
        }
        return res;
    }

    public final int allocationSize(Map<String, String> m) {
        int spaceForMapSize = 4;
        int spaceForChildren = m.entrySet().stream()
            .mapToInt((entry) -> 
                FfiConverterString.INSTANCE.allocationSize(entry.getKey()) +
                FfiConverterString.INSTANCE.allocationSize(entry.getValue())
            )
            .sum();
        return spaceForMapSize + spaceForChildren;
    }

    public final void write(Map<String, String> m, ByteBuffer buf) {
        // The count comes from m.size(), the same entries that forEach then writes, so read finds
        // exactly that many pairs.
        buf.putInt(m.size());
        m.entrySet().forEach((entry) -> {
            FfiConverterString.INSTANCE.write(entry.getKey(), buf);
            FfiConverterString.INSTANCE.write(entry.getValue(), buf);
        });
    }
}
