/*
 * Reads and writes a FlatBuffers table whose only field, in slot 0 and read at vtable offset 4, is
 * a vector of string offsets. Readers start at getRootAs, which resolves the root offset in a
 * little-endian buffer and points an instance at the table. strings(j), stringsLength and
 * stringsVector then find the vector through the vtable and return null or 0 when the field is
 * absent. Writers first create the strings and pack their offsets with createStringsVector, or
 * with startStringsVector followed by reverse adds. They then wrap the vector using
 * createPageContext, or startPageContext, addStrings and endPageContext in that order. Most
 * methods first offer the call to PatchProxy using the shared static changeQuickRedirect; Vector2
 * indexes vectors of these tables.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.StringVector;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PageContext extends Table {
    /**
     * Static hook that every PatchProxy check in this class consults, shared across all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, passing a fixed id to Paladin.record.
        Paladin.record(4485441617293275081L);
    }

    // Helper method to read an indirect offset from the buffer.
    public static int readIndirect(int offset, ByteBuffer bb) {
        // Adds the int stored at offset to offset itself; for example, offset 12 holding 8 yields
        // 20.
        return Table.__indirect(offset, bb);
    }

    private static void checkFlatBuffersVersion() {
        // Fails with NoSuchMethodError at call time if the linked FlatBuffers runtime does not
        // declare this Constants method.
        Constants.FLATBUFFERS_25_2_10();
    }

    private static PageContext getRootAs(ByteBuffer bb) {
        Object[] objArr = {bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A PatchProxy replacement registered for this static method takes over and the body is
        // skipped; otherwise the normal path runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82b9add8cafda0d1c96e120c2afc27ae", 4611686018427387904L)) {
            return (PageContext) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82b9add8cafda0d1c96e120c2afc27ae");
        }
        // Allocates a new instance on each call; pass an existing one to the overload to avoid
        // this.
        return getRootAs(bb, new PageContext());
    }

    private static PageContext getRootAs(ByteBuffer bb, PageContext obj) {
        Object[] objArr = {bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "64bd19380c5476712fc85788a454cb56", 4611686018427387904L)) {
            return (PageContext) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "64bd19380c5476712fc85788a454cb56");
        }
        // Switches the caller's buffer to little-endian, which FlatBuffers requires, before
        // reading the root offset.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to the buffer's position; for example, position 0 holding 24
        // places the table at 24.
        return obj.__assign(bb.getInt(bb.position()) + bb.position(), bb);
    }

    private void __init(int _i, ByteBuffer _bb) {
        // Re-points the instance like __assign, but skips the patch check.
        __reset(_i, _bb);
    }

    public final PageContext __assign(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b6d0ec0e4f212cafa5a8b05932b5fe1", 4611686018427387904L)) {
            return (PageContext) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b6d0ec0e4f212cafa5a8b05932b5fe1");
        }
        // Only the table position and buffer change, so a single instance can be reused across
        // many tables.
        __reset(_i, _bb);
        return this;
    }

    public final String strings(int j) {
        Object[] objArr = {new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84d40154a39ee29cc344a39859370570", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84d40154a39ee29cc344a39859370570");
        }
        // A zero result from the vtable means no strings vector was written, so the method returns
        // null.
        int o = __offset(4);
        // __vector(o) is the first element after the length prefix, and each element is a 4-byte
        // offset; for j = 2, that is vector start + 8. The index j must lie in [0,
        // stringsLength()) because no bounds check is made here.
        return o != 0 ? __string(__vector(o) + j * 4) : null;
    }

    public final int stringsLength() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44b44e3501a79298ba2b532e6d3f06f8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44b44e3501a79298ba2b532e6d3f06f8")).intValue();
        }
        int o = __offset(4);
        // Returns the stored element count, or 0 when the field is absent; a zero result therefore
        // covers both an empty vector and a missing one.
        return o != 0 ? __vector_len(o) : 0;
    }

    private StringVector stringsVector() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "201b4c607330a77ba95cf00ec0a425d7", 4611686018427387904L)) {
            return (StringVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "201b4c607330a77ba95cf00ec0a425d7");
        }
        // Allocates a new StringVector; the overload accepts one for reuse.
        return stringsVector(new StringVector());
    }

    private StringVector stringsVector(StringVector obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "873f1427f6c0e287387ae4107e923c7a", 4611686018427387904L)) {
            return (StringVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "873f1427f6c0e287387ae4107e923c7a");
        }
        int o = __offset(4);
        // Sets up obj over the vector with 4-byte elements, or returns null without touching obj
        // when the field is absent.
        return o != 0 ? obj.__assign(__vector(o), 4, bb) : null;
    }

    private static int createPageContext(FlatBufferBuilder builder, int stringsOffset) {
        Object[] objArr = {builder, new Integer(stringsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8aa8a4a01ccacd7245c375f0d6262bc6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8aa8a4a01ccacd7245c375f0d6262bc6")).intValue();
        }
        // Calls builder.startTable directly, so a replacement registered for startPageContext does
        // not apply here; stringsOffset must come from an already finished vector.
        builder.startTable(1);
        addStrings(builder, stringsOffset);
        // Returns the table's offset from endTable, ready to be used as a root or nested field.
        return endPageContext(builder);
    }

    private static void startPageContext(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d1b7516e75058f176dbb59e0ac9c02e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d1b7516e75058f176dbb59e0ac9c02e5");
            return;
        }
        // Opens a one-field table; the strings vector and its strings must already be built, since
        // no object can be created while the table is open.
        builder.startTable(1);
    }

    private static void addStrings(FlatBufferBuilder builder, int stringsOffset) {
        Object[] objArr = {builder, new Integer(stringsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7ee9de3b9e7b0ebf5fa70f5a667820a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7ee9de3b9e7b0ebf5fa70f5a667820a2");
            return;
        }
        // Slot 0 corresponds to vtable offset 4, which the readers use; an offset equal to the
        // default 0 is skipped and reads back as absent.
        builder.addOffset(0, stringsOffset, 0);
    }

    private static int createStringsVector(FlatBufferBuilder builder, int[] data) {
        Object[] objArr = {builder, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d29b1c42ed2f3a6c2cede099c19a99c3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d29b1c42ed2f3a6c2cede099c19a99c3")).intValue();
        }
        // Each element is a 4-byte offset aligned to 4; every entry of data must be an offset to a
        // string already created in this builder.
        builder.startVector(4, data.length, 4);
        // Vectors are built back to front
        for (int i = data.length - 1; i >= 0; i--) {
            // Adding c, b, a for data {a, b, c} makes the finished vector read a, b, c, so
            // strings(0) returns a.
            builder.addOffset(data[i]);
        }
        // Closes the vector and returns its offset; an empty data array produces a zero-length
        // vector.
        return builder.endVector();
    }

    private static void startStringsVector(FlatBufferBuilder builder, int numElems) {
        Object[] objArr = {builder, new Integer(numElems)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d1c8c4e98dabd588f3c1d797f01a93c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d1c8c4e98dabd588f3c1d797f01a93c2");
            return;
        }
        // After this call, the caller must add exactly numElems offsets, last element first, and
        // then call builder.endVector.
        builder.startVector(4, numElems, 4);
    }

    private static int endPageContext(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e75b69667572deda36036e068fc40b53", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e75b69667572deda36036e068fc40b53")).intValue();
        }
        // Must follow startPageContext and any addStrings call; it writes the vtable and returns
        // the table's offset.
        return builder.endTable();
    }

    /**
     * View over a vector of offsets to PageContext tables, providing indexed access.
     */
    public final static class Vector2 extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final Vector2 __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2b8e33fb78d493e3970513c286daebc", 4611686018427387904L)) {
                return (Vector2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2b8e33fb78d493e3970513c286daebc");
            }
            // Records the vector start, element size and buffer that __element uses to locate each
            // entry.
            __reset(_vector, _element_size, _bb);
            return this;
        }

        private PageContext get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78f556b99a28d431ff8c2caf695f52c3", 4611686018427387904L)) {
                return (PageContext) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78f556b99a28d431ff8c2caf695f52c3");
            }
            // Allocates a new PageContext per call; use get(obj, j) when iterating to reuse one.
            return get(new PageContext(), j);
        }

        private PageContext get(PageContext obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ef829f8a272ba0414c79d7dc792bda0", 4611686018427387904L)) {
                return (PageContext) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ef829f8a272ba0414c79d7dc792bda0");
            }
            // Follows the offset stored in slot j to its table; for example, a slot at 52 holding
            // 12 resolves to a table at 64.
            return obj.__assign(Table.__indirect(__element(j), bb), bb);
        }
    }
}
