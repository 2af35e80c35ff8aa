/*
 * Encodes Gravity enum constants as one 4-byte int holding the ordinal plus one, and lift and
 * lower move that int in and out of a standalone byte array.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeGravity {
    INSTANCE;

    public final Gravity lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        Gravity res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(Gravity value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final Gravity read(ByteBuffer buf) {
        // Wire values start at 1, so wire 3 maps to values()[2], while wire 0 gives index -1 and
        // lands in the catch.
        int index = buf.getInt() - 1;
        try {
            return Gravity.values()[index];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public final void write(Gravity value, ByteBuffer buf) {
        // Ordinal 0 is written as 1, which matches the minus one in read.
        buf.putInt(value.ordinal() + 1);
    }

    public final int allocationSize(Gravity value) {
        return 4;
    }
}
