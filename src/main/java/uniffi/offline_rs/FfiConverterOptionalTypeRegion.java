/*
 * Encodes an optional Region as a tag byte (0 empty, 1 present), followed by the Region's encoding
 * from FfiConverterTypeRegion when present. lower writes into a buffer sized by allocationSize and
 * copies out the used bytes. lift decodes one value and rejects any trailing bytes.
 */
package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeRegion {
    INSTANCE;

    public SimpleOptional<Region> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<Region> typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(SimpleOptional<Region> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public SimpleOptional<Region> read(ByteBuffer buf) {
        // Every tag other than 0 is treated as present, matching the 1 that write emits.
        if (buf.get() == (byte)0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterTypeRegion.INSTANCE.read(buf));
    }

    public int allocationSize(SimpleOptional<Region> value) {
        if (value.isEmpty()) {
            return 1;
        } else {
            // For an empty value the total is just the one tag byte; otherwise the Region's size
            // is added.
            return 1 + FfiConverterTypeRegion.INSTANCE.allocationSize(value.get());
        }
    }

    public void write(SimpleOptional<Region> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterTypeRegion.INSTANCE.write(value.get(), buf);
        }
    }
}
