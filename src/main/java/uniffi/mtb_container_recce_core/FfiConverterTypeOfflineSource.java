/*
 * Encodes OfflineSource enum constants as one 4-byte int equal to the ordinal plus one. lower and
 * lift move that int into and out of a standalone byte array, and lift rejects trailing bytes.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineSource {
    INSTANCE;

    public final OfflineSource lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        OfflineSource res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(OfflineSource value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final OfflineSource read(ByteBuffer buf) {
        // Shifts back to a zero-based index, so wire 1 becomes values()[0]. A wire value of 0, or
        // one above the constant count, throws and is rethrown as a RuntimeException.
        int index = buf.getInt() - 1;
        try {
            return OfflineSource.values()[index];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public final void write(OfflineSource value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    public final int allocationSize(OfflineSource value) {
        return 4;
    }
}
