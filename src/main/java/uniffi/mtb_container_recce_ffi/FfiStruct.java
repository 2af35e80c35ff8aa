/*
 * Holds three long fields, ptr, data and len, along with two empty final subclasses, FfiStructA
 * and FfiStructB, which other code uses as parameter and return types.
 */
package uniffi.mtb_container_recce_ffi;

import java.nio.ByteBuffer;

public class FfiStruct {
    public long ptr = 0;
    public long data = 0;
    public long len = 0;

    private void copyFrom(FfiStruct copyFrom) {
        ptr = copyFrom.ptr;
        data = copyFrom.data;
        len = copyFrom.len;
    }

    private ByteBuffer toBuffer() {
        return null;
    }

    static private FfiStructB wrapHandle(long handle) {
        return null;
    }

    static private void releaseStruct(FfiStructB struct) {
    }

    /**
     * Neither subclass adds fields; they only tell two kinds of struct apart by type.
     */
    public static final class FfiStructA extends FfiStruct {
    }

    public static final class FfiStructB extends FfiStruct {
    }
}
