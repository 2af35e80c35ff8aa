/*
 * Encodes an optional Float as a tag byte, 0 for empty and 1 for present, followed by the four
 * float bytes only when present. lower writes into a buffer sized by allocationSize and copies out
 * the written bytes. lift decodes one value and fails if bytes remain.
 */
package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalFloat {
    INSTANCE;

    public SimpleOptional<Float> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<Float> typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(SimpleOptional<Float> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public SimpleOptional<Float> read(ByteBuffer buf) {
        // Only a 0 tag means empty; any other tag value goes on to read a float.
        if (buf.get() == (byte)0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterFloat.INSTANCE.read(buf));
    }

    public int allocationSize(SimpleOptional<Float> value) {
        if (value.isEmpty()) {
            return 1;
        } else {
            // For example, a present value needs 1 + 4 = 5 bytes and an empty one needs 1.
            return 1 + FfiConverterFloat.INSTANCE.allocationSize(value.get());
        }
    }

    public void write(SimpleOptional<Float> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterFloat.INSTANCE.write(value.get(), buf);
        }
    }
}
