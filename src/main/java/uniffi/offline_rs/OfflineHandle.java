/*
 * Mutable holder of a handle, a count and an offset, with Primary and Secondary subtypes that add
 * no members of their own.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public class OfflineHandle {
    public long handle;
    public long count;
    public long offset;

    public static final class Primary extends OfflineHandle {}

    public static final class Secondary extends OfflineHandle {}

    private static Secondary fromHandle(long handleOffset) {
        return null;
    }

    private static void release(Secondary blockHandle) {}

    private ByteBuffer asBuffer() {
        return null;
    }

    /**
     * The copy goes field by field, so this object keeps its own runtime subtype and takes other's
     * three values.
     */
    private void copyFrom(OfflineHandle other) {
        handle = other.handle;
        count = other.count;
        offset = other.offset;
    }
}
