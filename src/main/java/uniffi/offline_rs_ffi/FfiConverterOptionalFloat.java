package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalFloat {
    INSTANCE;

    public final SimpleOptional<Float> lift(byte [] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<Float> res = read(buf);
        // Trailing bytes mean the data did not match the flag-then-value layout, so they are
        // rejected.
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    }

    public final byte [] lower(SimpleOptional<Float> value) {
        // The buffer is sized exactly from allocationSize before writing. The flag byte must be
        // counted there as well.
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte [] byteBuf = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteBuf);
        return byteBuf;
    }

    public final SimpleOptional<Float> read(ByteBuffer buf) {
        // Decode the boolean we use to flag presence/absence.
        if ((int) buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterFloat.INSTANCE.read(buf));
        }
    }

    public final int allocationSize(SimpleOptional<Float> value) {
        // An empty value takes 1 byte. A present float takes 1 + 4 = 5 bytes.
        if (value.isEmpty()) {
            // If not present, we still use one byte for the "is present" flag
            return 1;
        } else {
            // If present, we use one byte for the "is present" flag, plus the space used
            // to store the actual value.
            int spaceForFlag = 1;
            int spaceForValue =  FfiConverterFloat.INSTANCE.allocationSize(value.get());
            return spaceForFlag + spaceForValue;
        }
    }

    public final void write(SimpleOptional<Float> value, ByteBuffer buf) {
        if (value.isEmpty()) {
            // Writes the same 0/1 flag that read checks, followed by the value only when one is
            // present.
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterFloat.INSTANCE.write(value.get(), buf);
        }
    }

}
