/*
 * Converts RouterMode to and from the form passed across the native boundary: one big-endian
 * 4-byte integer holding the constant's ordinal plus one. lift and lower handle whole byte arrays
 * by delegating to read and write, which work at a ByteBuffer's current position.
 */
package uniffi.mtb_container_recce_core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeRouterMode {
    INSTANCE;

    public final RouterMode lift(byte[] buffer) {
        var bb = ByteBuffer.wrap(buffer);
        var item = read(bb);
        if (bb.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }

        return item;
    }

    public final byte[] lower(RouterMode value) {
        var buffer = ByteBuffer.allocate(allocationSize(value));
        buffer.order(ByteOrder.BIG_ENDIAN);
        write(value, buffer);
        byte[] byteArr = new byte[buffer.position()];
        ((Buffer) buffer).flip();
        buffer.get(byteArr);
        return byteArr;
    }

    public final RouterMode read(ByteBuffer buf) {
        try {
            // Codes start at 1, so 1 gives STANDARD and 2 gives SINGLE; 0 gives index -1 and, like
            // 3 or above, fails the array index.
            return RouterMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public final void write(RouterMode value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    public final int allocationSize(RouterMode value) {
        return 4;
    }
}
