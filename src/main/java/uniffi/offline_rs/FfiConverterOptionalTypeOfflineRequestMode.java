/*
 * Encodes an optional OfflineRequestMode as a leading byte, 0 for empty and 1 for present. When
 * present, that byte is followed by the mode as encoded by FfiConverterTypeOfflineRequestMode.
 * lower fills a buffer sized by allocationSize and returns the written prefix. lift reads exactly
 * one value and throws if bytes are left over.
 */
package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeOfflineRequestMode {
    INSTANCE;

    public SimpleOptional<OfflineRequestMode> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<OfflineRequestMode> typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(SimpleOptional<OfflineRequestMode> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        // Only position bytes were written, which may be fewer than the allocated size.
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public SimpleOptional<OfflineRequestMode> read(ByteBuffer buf) {
        // A 0 byte means empty and nothing more is read; any other value reads a mode.
        if (buf.get() == (byte)0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterTypeOfflineRequestMode.INSTANCE.read(buf));
    }

    public int allocationSize(SimpleOptional<OfflineRequestMode> value) {
        if (value.isEmpty()) {
            return 1;
        } else {
            // The size is one tag byte plus whatever the mode's converter reports.
            return 1 + FfiConverterTypeOfflineRequestMode.INSTANCE.allocationSize(value.get());
        }
    }

    public void write(SimpleOptional<OfflineRequestMode> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterTypeOfflineRequestMode.INSTANCE.write(value.get(), buf);
        }
    }
}
