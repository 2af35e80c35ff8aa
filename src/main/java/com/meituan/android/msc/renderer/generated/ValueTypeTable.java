/*
 * Reads and writes a one-field FlatBuffers table that holds a single byte, type, in slot 0, and
 * provides a vector view over such tables. Readers call getRootAsValueTypeTable to place an
 * accessor on the table, then type() reads the byte through its vtable entry. Writers open a
 * one-slot table on a FlatBufferBuilder, add the byte, and end the table. Most methods first check
 * PatchProxy with changeQuickRedirect and return the dispatched result when it is supported.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ValueTypeTable extends Table {

    /**
     * Passed to every PatchProxy check in this class; those checks decide from it whether to run
     * the body or dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2340041609112609571L);
    }

    // Lets the vector class follow an indirect offset stored in the buffer.
    public static int indirect(int offset, ByteBuffer _bb) { return __indirect(offset, _bb); }

    /**
     * Calls a method that only a matching FlatBuffers runtime defines, so a mismatched library
     * fails at link time.
     */
    private static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
    private static ValueTypeTable getRootAsValueTypeTable(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5330572090510a11c12a23d9cdfb0e59", 4611686018427387904L)) {
            return (ValueTypeTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5330572090510a11c12a23d9cdfb0e59");
        }
        // Allocates a fresh accessor on every call; use the two-argument overload to reuse one.
        return getRootAsValueTypeTable(_bb, new ValueTypeTable()); }
    private static ValueTypeTable getRootAsValueTypeTable(ByteBuffer _bb, ValueTypeTable obj) {
        Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4bb21981e11175a1ebab98822a90f21a", 4611686018427387904L)) {
            return (ValueTypeTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4bb21981e11175a1ebab98822a90f21a");
        }
        // Sets the caller's buffer to little-endian for good, then adds the 32-bit root offset
        // stored at the current position to that position; position 0 holding 12 places the table
        // at 12.
        _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    /**
     * Re-points this accessor at the table starting at _i; __reset also finds the vtable, so the
     * object can be reused.
     */
    public final ValueTypeTable __assign(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a4eff1635677233691a2963928fd8c6", 4611686018427387904L)) {
            return (ValueTypeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a4eff1635677233691a2963928fd8c6");
        }
        __reset(_i, _bb); return this; }

    public final byte type() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d27a3844f2f4c852e6987599e67c916e", 4611686018427387904L)) {
            return (Byte) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d27a3844f2f4c852e6987599e67c916e");
        }
        // Vtable offset 4 is slot 0. When the field is absent, 0 is returned, so a missing field
        // and a stored 0 read the same.
        int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }

    /**
     * Returns the finished table's offset. No other object may be created between startTable and
     * endTable, because FlatBufferBuilder rejects nesting.
     */
    private static int createValueTypeTable(FlatBufferBuilder builder,
                                           byte type) {
        Object[] objArr = {builder, new Byte(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "99e2baae2afb41cc4853a7aeacd51790", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "99e2baae2afb41cc4853a7aeacd51790")).intValue();
        }
        builder.startTable(1);
        ValueTypeTable.addType(builder, type);
        // Repeats the dispatch check of endValueTypeTable with the same hash, so a replacement for
        // that method also applies here.
        Object[] objArr2 = {builder};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "9984ac31acc456952165c78eb96e9b16", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "9984ac31acc456952165c78eb96e9b16")).intValue();
        }
        return builder.endTable();
    }

    private static void startValueTypeTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17852b1e4530142a34b0fe71b6addf2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17852b1e4530142a34b0fe71b6addf2c");
        } else {
            // One slot, which holds type.
            builder.startTable(1);
        }
    }
    private static void addType(FlatBufferBuilder builder, byte type) {
        Object[] objArr = {builder, new Byte(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c18d2aeb9f8b3106879eec9909129e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c18d2aeb9f8b3106879eec9909129e7");
        } else {
            // Default 0: a type of 0 is not stored at all, which leaves the vtable entry at 0, so
            // type() falls back to 0.
            builder.addByte(0, type, 0);
        }
    }
    private static int endValueTypeTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9984ac31acc456952165c78eb96e9b16", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9984ac31acc456952165c78eb96e9b16")).intValue();
        }
        // Closes the table opened by startValueTypeTable and writes its vtable; it must run before
        // another table is started.
        return builder.endTable();
    }

    /**
     * Reads a vector whose elements are relative offsets to ValueTypeTable tables, not the tables
     * themselves.
     */
    public static final class ValueTypeVector extends BaseVector {

        public static ChangeQuickRedirect changeQuickRedirect;

        private ValueTypeVector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "504b7631a21af49c31197a70e92777ef", 4611686018427387904L)) {
                return (ValueTypeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "504b7631a21af49c31197a70e92777ef");
            }
            __reset(_vector, _element_size, _bb);
            return this;
        }
        /**
         * Allocates a new accessor on each call.
         */
        private ValueTypeTable get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f0308828325871dd7da8f72574c71d2", 4611686018427387904L)) {
                return (ValueTypeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f0308828325871dd7da8f72574c71d2");
            }
            return get(new ValueTypeTable(), j); }
        private ValueTypeTable get(ValueTypeTable obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f77effc211377d14c0232fe68b26dec", 4611686018427387904L)) {
                return (ValueTypeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f77effc211377d14c0232fe68b26dec");
            }
            // __element gives the position of element j, and indirect adds the offset stored
            // there, so an element at 20 holding 8 gives a table at 28. j is not bounds-checked
            // here.
            return obj.__assign(ValueTypeTable.indirect(__element(j), bb), bb); }
    }
}
