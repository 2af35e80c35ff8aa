/*
 * Encodes ReccePageException errors as a 4-byte int tag with no payload, and only
 * ReccePageContextNotRegistered is recognized, as 1. lower sizes the value, writes it and copies
 * out the bytes, while lift reads them back and rejects any leftovers.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeReccePageError {
    INSTANCE;

    public final ReccePageException lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        ReccePageException res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(ReccePageException value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final ReccePageException read(ByteBuffer buf) {
        // Check the discriminant value
        switch (buf.getInt()) {
            // Tag 1 yields a fresh ReccePageContextNotRegistered. Any other int, including 0,
            // throws.
            case 1: {
                return new ReccePageException.ReccePageContextNotRegistered();
            }
            default: 
            throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
    }

    public final int allocationSize(ReccePageException value) {
        // ReccePageContextNotRegistered needs only the 4-byte tag. Any other value, including
        // null, fails the instanceof check and throws.
        if (value instanceof ReccePageException.ReccePageContextNotRegistered) {
            return 4;
        }
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }

    public final void write(ReccePageException value, ByteBuffer buf) {
        if (value instanceof ReccePageException.ReccePageContextNotRegistered) {
            // Writes 1, the tag that read maps back to ReccePageContextNotRegistered.
            buf.putInt(1);
            return;
        }
         throw new RuntimeException("invalid enum value, something is very wrong!");
    }
}
