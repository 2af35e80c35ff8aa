/*
 * Serializes the RecceRootViewSize tagged union as a 4-byte int tag, 1 for FloatSize or 2 for
 * IntSize, followed by that variant's value through the float or integer converter.
 * allocationSize, write and read must agree on the tags. lower builds an exact-size array, and
 * lift rejects leftover bytes.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeRecceRootViewSize {
    INSTANCE;

    public final RecceRootViewSize lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        RecceRootViewSize res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(RecceRootViewSize value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final RecceRootViewSize read(ByteBuffer buf) {
        // Unlike the plain enum converters, the tag is used as it stands, with no minus one, and
        // any tag other than 1 or 2 throws.
        int index = buf.getInt();
        switch (index) {
            case 1: return new RecceRootViewSize.FloatSize(
                FfiConverterFloat.INSTANCE.read(buf)
                );
            case 2: return new RecceRootViewSize.IntSize(
                FfiConverterInteger.INSTANCE.read(buf)
                );
            default: throw new RuntimeException("invalid enum value, something is very wrong!");
        }
    }

    public final int allocationSize(RecceRootViewSize value) {
        if (value instanceof RecceRootViewSize.FloatSize) {
            // The 4 tag bytes plus whatever the float converter reports for the payload.
            return (
                4
                + FfiConverterFloat.INSTANCE.allocationSize(((RecceRootViewSize.FloatSize)value).value)
            );
        }
        
        if (value instanceof RecceRootViewSize.IntSize) {
            return (
                4
                + FfiConverterInteger.INSTANCE.allocationSize(((RecceRootViewSize.IntSize)value).value)
            );
        }
        
        // Reached for null or any other subclass, so lower fails before anything is written.
        throw new RuntimeException("invalid enum value, something is very wrong!");
    }

    public final void write(RecceRootViewSize value, ByteBuffer buf) {
        if (value instanceof RecceRootViewSize.FloatSize) {
            // The tag goes first so that read can pick the variant before it reads the payload.
            buf.putInt(1);
            RecceRootViewSize.FloatSize obj = (RecceRootViewSize.FloatSize)value;
            FfiConverterFloat.INSTANCE.write(obj.value, buf);
            return;
        }
        if (value instanceof RecceRootViewSize.IntSize) {
            // Tag 2 must match the IntSize case in read.
            buf.putInt(2);
            RecceRootViewSize.IntSize obj = (RecceRootViewSize.IntSize)value;
            FfiConverterInteger.INSTANCE.write(obj.value, buf);
            return;
        }
         throw new RuntimeException("invalid enum value, something is very wrong!");
    }
}
