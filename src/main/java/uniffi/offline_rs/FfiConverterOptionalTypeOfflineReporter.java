/*
 * Encodes an optional OfflineReporter as a presence byte (0 absent, 1 present). When present, that
 * byte is followed by whatever FfiConverterTypeOfflineReporter writes for the reporter. lower
 * allocates allocationSize bytes, writes, then returns just the bytes up to the write position.
 * lift decodes one value and throws when unread bytes are left.
 */
package uniffi.offline_rs;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeOfflineReporter {
    INSTANCE;

    public SimpleOptional<OfflineReporter> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<OfflineReporter> typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(SimpleOptional<OfflineReporter> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public SimpleOptional<OfflineReporter> read(ByteBuffer buf) {
        // The tag must be read first; an absent value consumes only this single byte.
        if (buf.get() == (byte)0) {
            return SimpleOptional.empty();
        }
        return SimpleOptional.of(FfiConverterTypeOfflineReporter.INSTANCE.read(buf));
    }

    public int allocationSize(SimpleOptional<OfflineReporter> value) {
        if (value.isEmpty()) {
            return 1;
        } else {
            // The extra 1 accounts for the presence byte ahead of the reporter's bytes.
            return 1 + FfiConverterTypeOfflineReporter.INSTANCE.allocationSize(value.get());
        }
    }

    public void write(SimpleOptional<OfflineReporter> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            // The reporter is written only after the 1 tag, the same order read expects.
            FfiConverterTypeOfflineReporter.INSTANCE.write(value.get(), buf);
        }
    }
}
