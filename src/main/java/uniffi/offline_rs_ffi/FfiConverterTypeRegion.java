/*
 * Encodes Region as a four-byte integer equal to its ordinal plus one, so HK is 1 and SA is 2. It
 * decodes by indexing values() with the integer minus one.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeRegion {
        INSTANCE;

        public final Region lift(byte[] bytes) {
            // lift rejects any array longer than the four bytes one tag uses.
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            Region value = read(buf);
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(Region value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final Region read(ByteBuffer buf) {
            try {
                // Any tag other than 1 or 2, including 0, falls outside the values() range and
                // surfaces as a RuntimeException.
                return Region.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                throw new RuntimeException("invalid enum value, something is very wrong!!", e);
            }
        }

        public final int allocationSize(Region value) {
            return 4;
        }

        public final void write(Region value, ByteBuffer buf) {
            buf.putInt(value.ordinal() + 1);
        }
}
