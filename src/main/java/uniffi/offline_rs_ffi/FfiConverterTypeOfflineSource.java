/*
 * Encodes OfflineSource as a four-byte integer one above its ordinal, and decodes by indexing
 * values() with that integer minus one. This gives PRESET 1, CACHE 2, NETWORK 3, DEBUG 4.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineSource {
        INSTANCE;

        public final OfflineSource lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            OfflineSource value = read(buf);
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(OfflineSource value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final OfflineSource read(ByteBuffer buf) {
            try {
                // A tag of 0 or above 4 indexes outside values(). The resulting exception is
                // rethrown as a RuntimeException with it as the cause.
                return OfflineSource.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                throw new RuntimeException("invalid enum value, something is very wrong!!", e);
            }
        }

        public final int allocationSize(OfflineSource value) {
            return 4;
        }

        public final void write(OfflineSource value, ByteBuffer buf) {
            // Tags depend on the declaration order in OfflineSource.
            buf.putInt(value.ordinal() + 1);
        }
}
