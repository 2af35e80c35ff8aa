/*
 * Serializes PageInfo2 records as three fields in a row: a required name string, then optional
 * items and extras strings, each handled by a string converter. lower sizes a buffer with
 * allocationSize, writes into it and copies out the written bytes, while lift reads the fields
 * back and rejects any bytes left over.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineLoaderBundleInfo {
    INSTANCE;

    public final PageInfo2 lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        PageInfo2 res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(PageInfo2 value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final int allocationSize(PageInfo2 value) {
        // The sum of the three field sizes, so the buffer that lower allocates fits exactly what
        // write puts.
        return (FfiConverterString.INSTANCE.allocationSize(value.getName()))
        + (FfiConverterOptionalString.INSTANCE.allocationSize(value.getItems()))
        + (FfiConverterOptionalString.INSTANCE.allocationSize(value.getExtras()))
    ;
    }

    public final PageInfo2 read(ByteBuffer buf) {
        // The argument order must match the field order in write, because each read consumes bytes
        // from the same buffer position.
        return new PageInfo2(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    public final void write(PageInfo2 value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getItems(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getExtras(), buf);
    }
}
