/*
 * Serializes an OfflineInfo as three fields back to back: the name string, an optional variant
 * string and an optional OfflineRequestMode. read, write and allocationSize all walk the fields in
 * this order, so changing one means changing all three. lower writes into a buffer sized by
 * allocationSize and copies out the written bytes. lift decodes one value and throws on leftovers.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineInfo {
    INSTANCE;

    public OfflineInfo lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        OfflineInfo typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(OfflineInfo value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public int allocationSize(OfflineInfo value) {
        return (
            FfiConverterString.INSTANCE.allocationSize(value.getName())
            + FfiConverterOptionalString.INSTANCE.allocationSize(value.getVariant())
            + FfiConverterOptionalTypeOfflineRequestMode.INSTANCE.allocationSize(value.getMode())
       );
    }

    public OfflineInfo read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, which keeps these reads in the same
        // order as write.
        return new OfflineInfo(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeOfflineRequestMode.INSTANCE.read(buf)
        );
    }

    public void write(OfflineInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getVariant(), buf);
        FfiConverterOptionalTypeOfflineRequestMode.INSTANCE.write(value.getMode(), buf);
    }
}
