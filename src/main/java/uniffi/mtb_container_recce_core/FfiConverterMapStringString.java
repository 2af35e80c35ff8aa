/*
 * Serializes a String-to-String map as a four-byte entry count followed by each key and then its
 * value, both encoded through FfiConverterString. lower sizes a buffer with allocationSize, writes
 * into it, and copies out only the bytes used. lift decodes a whole byte array with read and
 * rejects any leftover bytes.
 */
package uniffi.mtb_container_recce_core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public enum FfiConverterMapStringString {
    INSTANCE;

    public Map<String, String> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        Map<String, String> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(Map<String, String> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        // allocationSize is only an upper bound, so the used length is the position: for
        // {"a":"bc"} it reserves 4+(4+3)+(4+6)=21 bytes, but write fills 4+5+6=15.
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public Map<String, String> read(ByteBuffer buf) {
        Map<String, String> map = new HashMap<String, String>();
        int len = buf.getInt();
        for(int i = 0; i < len; i++) {
            String k = FfiConverterString.INSTANCE.read(buf);
            String v = FfiConverterString.INSTANCE.read(buf);
            // A repeated key overwrites the earlier value, so the map can end up with fewer
            // entries than len.
            map.put(k, v);
        }
        return map;
    }

    public int allocationSize(Map<String, String> v) {
        int spaceForMapSize = 4;
        int spaceForChildren = 0;
        for (Map.Entry<String, String> entry : v.entrySet()) {
            spaceForChildren += FfiConverterString.INSTANCE.allocationSize(entry.getKey()) + FfiConverterString.INSTANCE.allocationSize(entry.getValue());
        }
        return spaceForMapSize + spaceForChildren;
    }

    public void write(Map<String, String> v, ByteBuffer buf) {
        buf.putInt(v.size());
        for (Map.Entry<String, String> entry : v.entrySet()) {
            FfiConverterString.INSTANCE.write(entry.getKey(), buf);
            FfiConverterString.INSTANCE.write(entry.getValue(), buf);
        }
    }
}
