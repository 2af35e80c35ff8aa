/*
 * Describes a native buffer by three long fields: capacity, length and a data value. Instances can
 * copy those three fields from another buffer. The nested ByValue and ByReference subclasses add
 * no fields of their own, so they differ from the base only by type.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class RustBuffer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long capacity;

    public long len;

    /**
     * Held as a raw long rather than a Java reference, so copying it copies the value only and not
     * any memory behind it.
     */
    public long data;

    static {
        Paladin.record(503410360160691092L);
    }

    /**
     * Overwrites all three fields from other, so afterwards both objects carry the same data
     * value. Passing null throws NullPointerException at the first field read, unless a patch
     * takes the call.
     */
    private void copyFrom(final RustBuffer other) {
        Object[] args = {other};
        ChangeQuickRedirect changeQuickRedirect = RustBuffer.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch takes over this call.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e2edec8da16d5a01a5c37b0dff0d4f43",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e2edec8da16d5a01a5c37b0dff0d4f43");
            return;
        }
        this.capacity = other.capacity;
        this.len = other.len;
        this.data = other.data;
    }

    public static ByReference allocate(final long capacity) {
        return null;
    }

    private ByteBuffer asByteBuffer() {
        return null;
    }

    private static void free(final ByReference buf) {
    }

    /**
     * Adds only its own patch slot; the type alone tells it apart from RustBuffer and ByReference.
     */
    public static final class ByValue extends RustBuffer {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final class ByReference extends RustBuffer {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
