/*
 * Serializes an AssetsFile record as four length-prefixed UTF-8 strings followed by a boolean, in
 * the order name, path, hash, mime type, cached. lower sizes a buffer with allocationSize, writes
 * into it and copies out only the bytes written. lift reads one record and rejects any bytes left
 * over. read and write must keep the same field order, because nothing in the stream marks where a
 * field ends except each string's length prefix.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeAssetsFile {
        INSTANCE;

        public final AssetsFile lift(byte[] bytes) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            AssetsFile value = read(buf);
            // Leftover bytes mean the array held more than one record or a different layout, so
            // the read is refused.
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        }

        public final byte[] lower(AssetsFile value) {
            ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
            buf.order(ByteOrder.BIG_ENDIAN);
            write(value, buf);
            // allocationSize reserves four bytes plus three per UTF-16 char for each string. A
            // name of "ab" reserves 10 bytes but writes only 6, so position gives the true length.
            byte[] bytes = new byte[buf.position()];
            ((Buffer) buf).flip();
            buf.get(bytes);
            return bytes;
        }

        public final AssetsFile read(ByteBuffer buf) {
            
            return new AssetsFile(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf)
            );
        }

        public final int allocationSize(AssetsFile value) {
            return FfiConverterString.INSTANCE.allocationSize(value.getName())
                   + FfiConverterString.INSTANCE.allocationSize(value.getPath())
                   + FfiConverterString.INSTANCE.allocationSize(value.getHash())
                   + FfiConverterString.INSTANCE.allocationSize(value.getMimeType())
                   + FfiConverterBoolean.INSTANCE.allocationSize(value.getCached());
        }

        public final void write(AssetsFile value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getName(), buf);
            FfiConverterString.INSTANCE.write(value.getPath(), buf);
            FfiConverterString.INSTANCE.write(value.getHash(), buf);
            FfiConverterString.INSTANCE.write(value.getMimeType(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getCached(), buf);
        }
}
