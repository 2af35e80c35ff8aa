/*
 * Serializes OfflineSpec values as name, label and version strings, then an OfflineSource tag,
 * then a path string, in that order across read, allocationSize and write. lower builds a byte
 * array from a buffer sized by allocationSize. lift decodes one array and refuses any surplus
 * bytes.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineResource {
        INSTANCE;

        public final OfflineSpec lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            OfflineSpec value = read(buf);
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(OfflineSpec value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            // Copies just the written prefix, since the estimate can exceed the encoded size.
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final OfflineSpec read(ByteBuffer buf) {
            
            // Arguments are evaluated left to right, so the buffer is consumed in write's field
            // order.
            return new OfflineSpec(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeOfflineSource.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf)
            );
        }

        /**
         * Each string counts 4 plus 3 per char and the source counts 4. With all four strings of
         * length 2, the total is 4 × 10 + 4 = 44.
         */
        public final int allocationSize(OfflineSpec value) {
            return FfiConverterString.INSTANCE.allocationSize(value.getName())
                   + FfiConverterString.INSTANCE.allocationSize(value.getLabel())
                   + FfiConverterString.INSTANCE.allocationSize(value.getVersion())
                   + FfiConverterTypeOfflineSource.INSTANCE.allocationSize(value.getSource())
                   + FfiConverterString.INSTANCE.allocationSize(value.getPath());
        }

        public final void write(OfflineSpec value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getName(), buf);
            FfiConverterString.INSTANCE.write(value.getLabel(), buf);
            FfiConverterString.INSTANCE.write(value.getVersion(), buf);
            FfiConverterTypeOfflineSource.INSTANCE.write(value.getSource(), buf);
            FfiConverterString.INSTANCE.write(value.getPath(), buf);
        }
}
