package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeOfflineRequestMode {
    INSTANCE;

    public final SimpleOptional<OfflineRequestMode> lift(byte [] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<OfflineRequestMode> res = read(buf);
        // Trailing bytes mean the data did not match the flag-then-mode layout, so they are
        // rejected.
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    }

    public final byte [] lower(SimpleOptional<OfflineRequestMode> value) {
        // The buffer is sized exactly from allocationSize, so the flag byte must be counted there
        // as well.
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte [] byteBuf = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteBuf);
        return byteBuf;
    }

    public final SimpleOptional<OfflineRequestMode> read(ByteBuffer buf) {
        // Decode the boolean we use to flag presence/absence.
        if ((int) buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeOfflineRequestMode.INSTANCE.read(buf));
        }
    }

    public final int allocationSize(SimpleOptional<OfflineRequestMode> value) {
        // An empty value takes 1 byte. A present mode takes 1 byte plus the mode converter's own
        // size.
        if (value.isEmpty()) {
            // If not present, we still use one byte for the "is present" flag
            return 1;
        } else {
            // If present, we use one byte for the "is present" flag, plus the space used
            // to store the actual value.
            int spaceForFlag = 1;
            int spaceForValue =  FfiConverterTypeOfflineRequestMode.INSTANCE.allocationSize(value.get());
            return spaceForFlag + spaceForValue;
        }
    }

    public final void write(SimpleOptional<OfflineRequestMode> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            // Writes the same 0/1 flag that read checks, followed by the mode only when one is
            // present.
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterTypeOfflineRequestMode.INSTANCE.write(value.get(), buf);
        }
    }

}
