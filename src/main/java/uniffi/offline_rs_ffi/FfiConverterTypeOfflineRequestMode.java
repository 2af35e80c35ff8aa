/*
 * Encodes OfflineRequestMode as a four-byte integer equal to its ordinal plus one. It decodes by
 * indexing values() with that integer minus one. lift and lower wrap this in a byte array round
 * trip.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineRequestMode {
        INSTANCE;

        public final OfflineRequestMode lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            OfflineRequestMode value = read(buf);
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(OfflineRequestMode value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final OfflineRequestMode read(ByteBuffer buf) {
            try {
                // Tag 1 yields SPECIFIED_ONLY and tag 2 yields CACHE_ONLY. Tags 0 or 3 index
                // outside values() and become a RuntimeException.
                return OfflineRequestMode.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                throw new RuntimeException("invalid enum value, something is very wrong!!", e);
            }
        }

        public final int allocationSize(OfflineRequestMode value) {
            // Always the four bytes that putInt writes.
            return 4;
        }

        public final void write(OfflineRequestMode value, ByteBuffer buf) {
            // Reordering the constants changes every tag.
            buf.putInt(value.ordinal() + 1);
        }
}
