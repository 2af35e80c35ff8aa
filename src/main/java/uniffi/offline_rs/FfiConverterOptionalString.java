/*
 * Encodes an optional String as a tag byte (0 for empty, 1 for present). When present, the tag is
 * followed by the string's four-byte length and its UTF-8 bytes. lower writes into a buffer sized
 * by allocationSize and copies out the written prefix. lift decodes exactly one value and rejects
 * leftovers.
 */
package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalString {
    INSTANCE;

    public SimpleOptional<String> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<String> typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(SimpleOptional<String> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        // The buffer is sized for up to three bytes per char, so only the bytes up to position are
        // copied out.
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public SimpleOptional<String> read(ByteBuffer buf) {
        if (buf.get() == (byte)0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterString.INSTANCE.read(buf));
    }

    public int allocationSize(SimpleOptional<String> value) {
        if (value.isEmpty()) {
            return 1;
        } else {
            // For example, "hello" reserves 1 + 4 + 15 = 20 bytes, though write uses only 1 + 4 +
            // 5 = 10.
            return 1 + FfiConverterString.INSTANCE.allocationSize(value.get());
        }
    }

    public void write(SimpleOptional<String> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterString.INSTANCE.write(value.get(), buf);
        }
    }
}
