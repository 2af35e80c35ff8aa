/*
 * Encodes RecceFfiException errors as a 4-byte int tag with no payload, and only
 * RecceConfigNotInited is recognized, as 1. lower sizes the value, writes it and copies out the
 * bytes, while lift reads them back and rejects leftovers.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeRecceFFIError {
    INSTANCE;

    public final RecceFfiException lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        RecceFfiException res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(RecceFfiException value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final RecceFfiException read(ByteBuffer buf) {
        // Check the discriminant value
        switch (buf.getInt()) {
            // Tag 1 yields a fresh RecceConfigNotInited. Any other int, including 0, throws.
            case 1: {
                return new RecceFfiException.RecceConfigNotInited();
            }
            default: 
            throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
    }

    public final int allocationSize(RecceFfiException value) {
        // RecceConfigNotInited needs only the 4-byte tag. Any other value, including null, fails
        // the instanceof check and throws.
        if (value instanceof RecceFfiException.RecceConfigNotInited) {
            return 4;
        }
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }

    public final void write(RecceFfiException value, ByteBuffer buf) {
        if (value instanceof RecceFfiException.RecceConfigNotInited) {
            // Writes 1, the tag that read maps back to RecceConfigNotInited.
            buf.putInt(1);
            return;
        }
         throw new RuntimeException("invalid enum value, something is very wrong!");
    }
}
