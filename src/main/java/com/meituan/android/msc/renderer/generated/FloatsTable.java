/*
 * Reads and writes a FlatBuffers table that has one field, slot 0, holding a vector of 32-bit
 * floats. To read, getRootAsFloatsTable turns the root offset at the buffer's position into a
 * table start and passes it to init. After that, getFloatAt, getFloatsLength and the vector and
 * ByteBuffer views look up vtable slot 4, and they return 0.0f, 0 or null when the field is
 * absent. To write, build the float vector first with createFloatsVector, then wrap its offset in
 * a table with createTableWithOffset, or call startObject, addFloats and endObject in that order.
 * FloatsTableVector reads tables of this kind from a vector of offsets, and most methods first let
 * PatchProxy return a registered replacement result instead of running their own body.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.FloatVector;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * FlatBuffers table whose only field is a vector of floats.
 */
public final class FloatsTable extends Table {
    /**
     * Each guarded method in this class checks this field through PatchProxy.isSupport; while no
     * replacement is reported for a method's key, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5395481907071361199L);
    }

    /**
     * Follows a stored 32-bit relative offset by returning end_offset plus the int read at
     * end_offset, which is how a vector element that holds an offset leads to its table.
     */
    public static int readIndirectOffset(int end_offset, ByteBuffer bb) {
        return __indirect(end_offset, bb);
    }

    /**
     * Calls a method that exists only in the matching FlatBuffers runtime, so a mismatched library
     * fails at link time instead of misreading buffers.
     */
    private static void checkVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static FloatsTable getRootAsFloatsTable(ByteBuffer bb) {
        Object[] os = {bb};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "cf625ffda5d8ebece1cf2e0072fcea5a",
                4611686018427387904L)) {
            return (FloatsTable) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "cf625ffda5d8ebece1cf2e0072fcea5a");
        }
        // Allocates a fresh FloatsTable on every call; pass an existing one to the two-argument
        // overload to reuse it across reads.
        return getRootAsFloatsTable(bb, new FloatsTable());
    }

    private static FloatsTable getRootAsFloatsTable(ByteBuffer bb, FloatsTable obj) {
        Object[] os = {bb, obj};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fadbacd9b5211a78964fd5d458b225bf",
                4611686018427387904L)) {
            return (FloatsTable) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "fadbacd9b5211a78964fd5d458b225bf");
        }
        // FlatBuffers data is little-endian, and this sets the order on the caller's own buffer,
        // so the buffer keeps that order after the call.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root table's offset relative to that position;
        // for example, position 16 holding 8 puts the table at 24.
        return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    private void reset(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public final float getFloatAt(int index) {
        Object[] os = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8c851c6d00c14c23e7b2623cfafc8cfc",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8c851c6d00c14c23e7b2623cfafc8cfc");
        }
        // Vtable offset 4 is the first field's slot, and a result of 0 means the field was never
        // written.
        int o = __offset(4);
        // __vector skips the length prefix to the first element and each float takes 4 bytes, so
        // index 3 reads 12 bytes past it; index is not checked against getFloatsLength, so callers
        // must keep it within 0..length-1.
        return o != 0 ? this.bb.getFloat(__vector(o) + index * 4) : 0.0f;
    }

    public final int getFloatsLength() {
        int o = __offset(4);
        // An absent field reads as an empty vector rather than failing.
        return o != 0 ? __vector_len(o) : 0;
    }

    private FloatVector getFloatsVector() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "60b2936d9a7f95a210052b0aa49b5d27",
                4611686018427387904L)) {
            return (FloatVector) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "60b2936d9a7f95a210052b0aa49b5d27");
        }
        return getFloatsVector(new FloatVector());
    }

    private FloatVector getFloatsVector(FloatVector obj) {
        Object[] os = {obj};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d0e54684daa17c929c6c815bcca80454",
                4611686018427387904L)) {
            return (FloatVector) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d0e54684daa17c929c6c815bcca80454");
        }
        int o = __offset(4);
        // Points obj at the vector's data in this table's buffer and returns null when the field
        // is absent, so callers must check before use.
        return o != 0 ? obj.__assign(__vector(o), this.bb) : null;
    }

    private ByteBuffer getFloatsAsByteBuffer() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6365b9bb3d64ba945553693acd8605ed",
                4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "6365b9bb3d64ba945553693acd8605ed");
        }
        // The arguments are the vtable slot and the element size; the result views only the float
        // bytes, or is null when the field is absent.
        return __vector_as_bytebuffer(4, 4);
    }

    private ByteBuffer getFloatsInByteBuffer(ByteBuffer byteBuffer) {
        Object[] os = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f8cb4d8fdcd731ace3ab4c54c3a17698",
                4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f8cb4d8fdcd731ace3ab4c54c3a17698");
        }
        // Works like getFloatsAsByteBuffer but slices the given buffer instead of creating a new
        // view.
        return __vector_in_bytebuffer(byteBuffer, 4, 4);
    }

    private static int createTableWithOffset(FlatBufferBuilder builder, int i) {
        Object[] os = {builder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f4aec5428ac8111ca04196f79a6157d3",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f4aec5428ac8111ca04196f79a6157d3");
        }
        // Opens a table with one field slot; the vector at offset i must already be finished,
        // because a vector cannot be built while a table is open.
        builder.startTable(1);
        addFloats(builder, i);
        return endObject(builder);
    }

    private static void startObject(FlatBufferBuilder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a0d90f73ee7d338aaeee2312b63eaf7d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "a0d90f73ee7d338aaeee2312b63eaf7d");
            return;
        }
        builder.startTable(1);
    }

    private static void addFloats(FlatBufferBuilder builder, int floatsOffset) {
        // Writes to slot 0 with a default of 0, so an offset of 0 is left out and the field then
        // reads as absent.
        builder.addOffset(0, floatsOffset, 0);
    }

    private static int createFloatsVector(FlatBufferBuilder builder, float[] fArr) {
        Object[] os = {builder, fArr};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c475af46082fae6ab771f4a88df5fb86",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c475af46082fae6ab771f4a88df5fb86");
        }
        // Uses an element size of 4 with 4-byte alignment; an empty array still yields a vector of
        // length 0.
        builder.startVector(4, fArr.length, 4);
        // The builder writes back to front, so adding from the last element keeps fArr[0] first
        // when the vector is read.
        for (int length = fArr.length - 1; length >= 0; length--) {
            builder.addFloat(fArr[length]);
        }
        return builder.endVector();
    }

    private static void startFloatsVector(FlatBufferBuilder builder, int numElems) {
        // Only opens the vector: the caller must then add numElems floats, last element first, and
        // close it with builder.endVector before starting any table.
        builder.startVector(4, numElems, 4);
    }

    private static int endObject(FlatBufferBuilder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "197db51797f6f45d5c75de18f6bb28e7",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "197db51797f6f45d5c75de18f6bb28e7");
        }
        // Returns the table's offset, which is passed to the builder's finish call or stored in a
        // parent.
        return builder.endTable();
    }

    public final FloatsTable init(int _i, ByteBuffer _bb) {
        Object[] os = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect = FloatsTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dbd070206ee8ea4277830ee2d626ef3d",
                4611686018427387904L)) {
            return (FloatsTable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "dbd070206ee8ea4277830ee2d626ef3d");
        }
        // Sets the table start and buffer that every later field read resolves from; _i is not
        // checked against the buffer's size.
        __reset(_i, _bb);
        return this;
    }

    /**
     * Reads a vector whose elements are offsets, each leading to a FloatsTable.
     */
    public static final class FloatsTableVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FloatsTableVector init(int vector, int j, ByteBuffer index) {
            Object[] os = {new Integer(vector), new Integer(j), index};
            ChangeQuickRedirect changeQuickRedirect = FloatsTableVector.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "53465dfa329d747d781eaf73bc3f827a",
                    4611686018427387904L)) {
                return (FloatsTableVector) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "53465dfa329d747d781eaf73bc3f827a");
            }
            // BaseVector takes j as the element size and index as the buffer.
            __reset(vector, j, index);
            return this;
        }

        private FloatsTable get(int j) {
            Object[] os = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect = FloatsTableVector.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3f50f08a73e7fafa8be5a5ff19a0dc96",
                    4611686018427387904L)) {
                return (FloatsTable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "3f50f08a73e7fafa8be5a5ff19a0dc96");
            }
            // Allocates one FloatsTable per call; the two-argument overload reuses an instance the
            // caller passes in.
            return get(new FloatsTable(), j);
        }

        private FloatsTable get(FloatsTable floatsTable, int j) {
            Object[] os = {floatsTable, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect = FloatsTableVector.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "08207bdc9ed15bd0586cd367b3e56b6f",
                    4611686018427387904L)) {
                return (FloatsTable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "08207bdc9ed15bd0586cd367b3e56b6f");
            }
            // __element(j) gives the position of slot j, and readIndirectOffset follows the offset
            // stored there to the table; a reused floatsTable is overwritten, so it no longer
            // refers to its earlier element.
            return floatsTable.init(FloatsTable.readIndirectOffset(__element(j), this.bb), this.bb);
        }
    }
}
