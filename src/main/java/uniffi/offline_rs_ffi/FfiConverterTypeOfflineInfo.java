/*
 * Serializes OfflineInfo as a bundle id string followed by an optional sub path and an optional
 * request mode, each handled by its own converter. read, allocationSize and write walk the fields
 * in the same order. lower and lift wrap these into a byte array round trip that refuses trailing
 * bytes.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineInfo {
        INSTANCE;

        public final OfflineInfo lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            OfflineInfo value = read(buf);
            // A nonempty remainder means the array held more than one OfflineInfo encoding.
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(OfflineInfo value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            // Only buf.position() bytes were written. The rest of the buffer is spare room left
            // over from the string size estimate.
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final OfflineInfo read(ByteBuffer buf) {
            
            return new OfflineInfo(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeOfflineRequestMode.INSTANCE.read(buf)
            );
        }

        public final int allocationSize(OfflineInfo value) {
            return FfiConverterString.INSTANCE.allocationSize(value.getBundleId())
                   + FfiConverterOptionalString.INSTANCE.allocationSize(value.getSubPath())
                   + FfiConverterOptionalTypeOfflineRequestMode.INSTANCE.allocationSize(value.getRequestMode());
        }

        public final void write(OfflineInfo value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getBundleId(), buf);
            FfiConverterOptionalString.INSTANCE.write(value.getSubPath(), buf);
            FfiConverterOptionalTypeOfflineRequestMode.INSTANCE.write(value.getRequestMode(), buf);
        }
}
