/*
 * Mirrors a native buffer descriptor as three longs: capacity, used length and a data address. The
 * ByValue and ByReference subclasses add no fields.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public class RustBuffer {
    public long capacity;

    public long len;

    public long data;

    /**
     * Copies all three fields, so both descriptors then name the same data.
     */
    private void setValue(RustBuffer other) {
        capacity = other.capacity;
        len = other.len;
        data = other.data;
    }

    public static final class ByValue extends RustBuffer {
    }

    public static final class ByReference extends RustBuffer {
    }

    private static RustBuffer.ByReference allocWithLength(long length)  {
        return null;

    }

    private static void free(RustBuffer.ByReference buf)  {
    }

    private ByteBuffer asByteBuffer() {
        return null;

    }
}
