/*
 * Serializes PageConfig records field by field into one buffer: optional lifecycle entries, router
 * mode, enabled flag, name string, then the page handle, each through its own converter.
 * allocationSize sums the field sizes so that lower allocates an exact buffer, and read rebuilds
 * the record in the same order.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypePageConfig {
    INSTANCE;

    public final PageConfig lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        PageConfig res = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return res;
    } 

    public final byte[] lower(PageConfig value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        buf.flip();
        buf.get(byteArr);
        return byteArr;
    } 

    public final int allocationSize(PageConfig value) {
        // The page adds a fixed 8 bytes, the size FfiConverterTypePage reports for its handle.
        return (FfiConverterOptionalTypePageLifecycle.INSTANCE.allocationSize(value.getEntries()))
        + (FfiConverterTypeRouterMode.INSTANCE.allocationSize(value.getRouterMode()))
        + (FfiConverterBoolean.INSTANCE.allocationSize(value.getEnabled()))
        + (FfiConverterString.INSTANCE.allocationSize(value.getName()))
        + (FfiConverterTypePage.INSTANCE.allocationSize(value.getPage()))
    ;
    }

    public final PageConfig read(ByteBuffer buf) {
        // The arguments follow the field order in write, because each read advances the shared
        // buffer.
        return new PageConfig(
            FfiConverterOptionalTypePageLifecycle.INSTANCE.read(buf),
            FfiConverterTypeRouterMode.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypePage.INSTANCE.read(buf)
        );
    }

    public final void write(PageConfig value, ByteBuffer buf) {
        FfiConverterOptionalTypePageLifecycle.INSTANCE.write(value.getEntries(), buf);
        FfiConverterTypeRouterMode.INSTANCE.write(value.getRouterMode(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        // Writing the page goes through FfiConverterTypePage.lower, so each write registers the
        // page in that converter's handleMap.
        FfiConverterTypePage.INSTANCE.write(value.getPage(), buf);
    }
}
