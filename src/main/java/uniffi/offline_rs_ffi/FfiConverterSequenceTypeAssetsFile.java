/*
 * Encodes a list of AssetsFile as a 4-byte big-endian count followed by each element's encoding
 * from FfiConverterTypeAssetsFile, in list order. lower allocates the exact computed size before
 * writing. lift decodes the declared number of items and throws if any bytes remain after them.
 */
package uniffi.offline_rs_ffi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public enum FfiConverterSequenceTypeAssetsFile {
    INSTANCE;

    public final List<AssetsFile> lift(byte [] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        List<AssetsFile> res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    }

    public final byte [] lower(List<AssetsFile> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte [] byteBuf = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteBuf);
        return byteBuf;
    }

    public final int allocationSize(List<AssetsFile> value) {
        // For example, two items needing 10 and 12 bytes give 4 + 22 = 26 bytes in total.
        int sizeForLength = 4;
        int sizeForItems = value.stream()
            .mapToInt(child -> FfiConverterTypeAssetsFile.INSTANCE.allocationSize(child))
            .sum();
        return sizeForLength + sizeForItems;
    }

    public final List<AssetsFile> read(ByteBuffer buf) {
        // A count of 0 yields an empty ArrayList without reading any further bytes.
        int len = buf.getInt();
        List<AssetsFile> items = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterTypeAssetsFile.INSTANCE.read(buf));
        }
        return items;
    }

    public final void write(List<AssetsFile> value, ByteBuffer buf) {
        int len = value.size();
        buf.putInt(len);
        // Indexed get(i) writes the elements in list order, and read rebuilds them in that same
        // order.
        for (int i = 0; i < len; i++) {
            FfiConverterTypeAssetsFile.INSTANCE.write(value.get(i), buf);
        }
    }
}
