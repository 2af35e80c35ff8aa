/*
 * Serializes a ResourceLocation as the name string, an optional Region, the path string and the
 * version string, in that order. read, write and allocationSize must keep this field order in
 * step. lower writes into a buffer sized by allocationSize and returns only the written bytes.
 * lift reads one value and throws if bytes remain.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineInitParams {
    INSTANCE;

    public ResourceLocation lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        ResourceLocation typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(ResourceLocation value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public int allocationSize(ResourceLocation value) {
        // For example, with every string empty and no region, the size is 4 + 1 + 4 + 4 = 13
        // bytes.
        return (
            FfiConverterString.INSTANCE.allocationSize(value.getName())
            + FfiConverterOptionalTypeRegion.INSTANCE.allocationSize(value.getRegion())
            + FfiConverterString.INSTANCE.allocationSize(value.getPath())
            + FfiConverterString.INSTANCE.allocationSize(value.getVersion())
       );
    }

    public ResourceLocation read(ByteBuffer buf) {
        // Arguments evaluate left to right, so each read consumes the field that write placed at
        // that position.
        return new ResourceLocation(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypeRegion.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    public void write(ResourceLocation value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalTypeRegion.INSTANCE.write(value.getRegion(), buf);
        FfiConverterString.INSTANCE.write(value.getPath(), buf);
        FfiConverterString.INSTANCE.write(value.getVersion(), buf);
    }
}
