/*
 * Turns an optional RecceCustomTagsProvider into a presence byte plus, when present, the bytes
 * from FfiConverterTypeRecceCustomTagsProvider, and back again. allocationSize, write and read all
 * branch on the same tag, so their sizes agree. lower allocates the computed size, writes, and
 * copies out the bytes written, while lift reads one value from a byte array.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeRecceCustomTagsProvider {
    INSTANCE;

    public SimpleOptional<RecceCustomTagsProvider> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<RecceCustomTagsProvider> rval = read(buf);
        // A value that doesn't use up the array means the input wasn't exactly one encoded
        // optional, so lift throws.
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<RecceCustomTagsProvider> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<RecceCustomTagsProvider> read(ByteBuffer buf) {
        // Any tag other than 0 means a value follows.
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeRecceCustomTagsProvider.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<RecceCustomTagsProvider> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            return 1 + FfiConverterTypeRecceCustomTagsProvider.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<RecceCustomTagsProvider> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeRecceCustomTagsProvider.INSTANCE.write(v.get(), buf);
        }
    }
}
