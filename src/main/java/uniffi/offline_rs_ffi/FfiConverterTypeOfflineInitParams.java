/*
 * Serializes OfflineResourceRequest values as a name string, an optional Region, a version string
 * and a path string, in that order in read, allocationSize and write. lower writes them into a
 * buffer sized by allocationSize and returns the written bytes. lift decodes one array and rejects
 * any surplus.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineInitParams {
        INSTANCE;

        public final OfflineResourceRequest lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            OfflineResourceRequest value = read(buf);
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(OfflineResourceRequest value) {
            // Each string's estimate is 4 plus 3 per char, so a path of 10 chars reserves 34
            // bytes.
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        /**
         * Java evaluates constructor arguments left to right, so these reads consume fields in the
         * order write emits them.
         */
        public final OfflineResourceRequest read(ByteBuffer buf) {
            
            return new OfflineResourceRequest(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalTypeRegion.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf)
            );
        }

        public final int allocationSize(OfflineResourceRequest value) {
            return FfiConverterString.INSTANCE.allocationSize(value.getName())
                   + FfiConverterOptionalTypeRegion.INSTANCE.allocationSize(value.getRegion())
                   + FfiConverterString.INSTANCE.allocationSize(value.getVersion())
                   + FfiConverterString.INSTANCE.allocationSize(value.getPath());
        }

        public final void write(OfflineResourceRequest value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getName(), buf);
            FfiConverterOptionalTypeRegion.INSTANCE.write(value.getRegion(), buf);
            FfiConverterString.INSTANCE.write(value.getVersion(), buf);
            FfiConverterString.INSTANCE.write(value.getPath(), buf);
        }
}
