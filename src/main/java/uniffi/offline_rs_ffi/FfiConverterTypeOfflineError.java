/*
 * Serializes OfflineException variants as a four-byte tag, counting from one, followed by the
 * variant's fields. Only UnKnown carries a field, its string v1. read, allocationSize and write
 * each branch on the variant, and their tags must agree: 1 is RecceConfigNotInited, 2 is
 * RegionParseException, 3 is UnKnown. lift decodes a whole byte array and refuses trailing bytes.
 * lower writes into a buffer sized by allocationSize and returns just the written prefix.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineError {
        INSTANCE;

        public final OfflineException lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            OfflineException value = read(buf);
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(OfflineException value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final OfflineException read(ByteBuffer buf) {
        // Tags start at 1, so subtracting one maps them onto the case labels. Tag 3 becomes 2 and
        // selects UnKnown, while 0, 4 or a negative tag falls to default.
        int variant = buf.getInt() - 1;
        switch (variant) {
            case 0: return new OfflineException.RecceConfigNotInited(
                );
            case 1: return new OfflineException.RegionParseException(
                );
            // Only this variant reads further bytes: a length-prefixed string that becomes v1.
            case 2: return new OfflineException.UnKnown(
                    FfiConverterString.INSTANCE.read(buf)
                    );
            default: throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
        }
        

        // Add the size for the Int that specifies the variant plus the size needed for all fields
        public final int allocationSize(OfflineException value) {
                if (value instanceof OfflineException.RecceConfigNotInited) {
            return 4;
        }
                if (value instanceof OfflineException.RegionParseException) {
            return 4;
        }
                // The size is the four-byte tag plus the string's estimate of 4 plus 3 per char. A
                // v1 of "err" gives 4 + 13 = 17.
                if (value instanceof OfflineException.UnKnown) {
            var t = (OfflineException.UnKnown)value;
            return (
                4
                + FfiConverterString.INSTANCE.allocationSize(t.v1)
            );
        }
        // Reached for null or for any OfflineException subclass not matched above.
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }

        public final void write(OfflineException value, ByteBuffer buf) {
                if (value instanceof OfflineException.RecceConfigNotInited) {
            var t = (OfflineException.RecceConfigNotInited)value;
            buf.putInt(1);
        } else if (value instanceof OfflineException.RegionParseException) {
            var t = (OfflineException.RegionParseException)value;
            buf.putInt(2);
        } else if (value instanceof OfflineException.UnKnown) {
            var t = (OfflineException.UnKnown)value;
            buf.putInt(3);
                FfiConverterString.INSTANCE.write(t.v1, buf);
        } else {
            throw new RuntimeException("invalid enum value, something is very wrong!");
        }
        }
}
