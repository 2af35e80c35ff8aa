/*
 * Reads and writes a FlatBuffers table with two string fields, name in slot 0 and value in slot 1,
 * and provides a vector view over such tables. Reading starts at getRootAsRendererTable, which
 * fixes where the table sits in a ByteBuffer. name and value then look up their vtable entries and
 * decode strings relative to that position. Writing goes through a FlatBufferBuilder: open a
 * two-slot table, add both string offsets, then end it. Most methods first ask PatchProxy whether
 * changeQuickRedirect supports a replacement and, if it does, return the dispatched result instead
 * of running their own body.
 */
package com.meituan.android.msc.renderer;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RendererTable extends Table {

    /**
     * Passed to every PatchProxy check in this class; those checks decide from it whether a method
     * runs its own body or dispatches elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, before any accessor or builder helper is used.
        Paladin.record(-127049139135801412L);
    }

    // Lets the vector class follow an indirect offset stored in the buffer.
    public static int indirect(int offset, ByteBuffer _bb) { return __indirect(offset, _bb); }

    /**
     * Calls a method that only a matching FlatBuffers runtime defines, so pairing this class with
     * a mismatched library fails at link time instead of misreading buffers.
     */
    private static void checkVersion(){Constants.FLATBUFFERS_25_2_10();}

    /**
     * Allocates a fresh accessor on every call; the two-argument overload lets one accessor be
     * reused across many buffers.
     */
    private static RendererTable getRootAsRendererTable(ByteBuffer _bb){
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "111c62b5040a3756093c6c112c90e7b4", 4611686018427387904L)) {
            return (RendererTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "111c62b5040a3756093c6c112c90e7b4");
        }
        return getRootAsRendererTable(_bb, new RendererTable()); }
    private static RendererTable getRootAsRendererTable(ByteBuffer _bb, RendererTable obj){
        Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e0820804aa9a52cb983c2a692bb3511c", 4611686018427387904L)) {
            return (RendererTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e0820804aa9a52cb983c2a692bb3511c");
        }
        // Switches the caller's buffer to little-endian, the FlatBuffers wire order, and that
        // change stays on the buffer afterwards. It then reads the 32-bit root offset stored at
        // the current position and adds that position, so position 8 holding 16 places the table
        // at 24.
        _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    /**
     * Points this accessor at the table starting at absolute position _i in _bb. __reset also
     * locates the table's vtable, so one object can be re-pointed at another table.
     */
    public final RendererTable __assign(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae163065ad35980514c9d531386c4e8c", 4611686018427387904L)) {
            return (RendererTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae163065ad35980514c9d531386c4e8c");
        }
        __reset(_i, _bb); return this; }

    private String name() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab4f7b44cf8453283cb9a6a9bfbb5627", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab4f7b44cf8453283cb9a6a9bfbb5627");
        }
        // Offset 4 is the vtable entry for slot 0. A zero entry means the field was never written,
        // so null is returned; otherwise __string follows the stored offset and decodes the UTF-8
        // bytes.
        int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    private ByteBuffer nameAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "061540756d96c1a394b306ecd758e627", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "061540756d96c1a394b306ecd758e627");
        }
        // Returns a view of the name's raw bytes, element size 1, without decoding them, or null
        // when the field is absent.
        return __vector_as_bytebuffer(4, 1); }
    private ByteBuffer nameInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e9b83daef0dadeebd95fb9b6cb213f5", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e9b83daef0dadeebd95fb9b6cb213f5");
        }
        // Works like nameAsByteBuffer but repositions the supplied buffer instead of creating a
        // new view, so callers can reuse one buffer.
        return __vector_in_bytebuffer(_bb, 4, 1); }
    private String value() {
        // Same lookup as name, using vtable offset 6 for slot 1.
        int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    private ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    private ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

    /**
     * Both offsets must point to strings already created in this builder, because
     * FlatBufferBuilder rejects creating objects while a table is open. Returns the finished
     * table's offset, for use as a root or as a vector element.
     */
    private static int createRendererTable(FlatBufferBuilder builder,
                                          int nameOffset,
                                          int valueOffset) {
        Object[] objArr = {builder, new Integer(nameOffset), new Integer(valueOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ecad99a2d6b7f8a2c29e51aeded9d995", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ecad99a2d6b7f8a2c29e51aeded9d995")).intValue();
        }
        builder.startTable(2);
        // Fields can be added in any order, because readers find them by slot number, not by call
        // order.
        RendererTable.addValue(builder, valueOffset);
        RendererTable.addName(builder, nameOffset);
        // Repeats the dispatch check of endRendererTable with the same hash, so a replacement for
        // that method also takes effect here.
        Object[] objArr2 = {builder};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "910456bc207654d0f21467405a847d45", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "910456bc207654d0f21467405a847d45")).intValue();
        }
        return builder.endTable();
    }

    private static void startRendererTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b246dd4818b10ff4534082f6bacbf183", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b246dd4818b10ff4534082f6bacbf183");
        } else {
            // Two slots, one for name and one for value; a slot index of 2 or more would fall
            // outside this table.
            builder.startTable(2);
        }
    }
    private static void addName(FlatBufferBuilder builder, int nameOffset) {
        Object[] objArr = {builder, new Integer(nameOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "57f1c6cffc1387ea27bb61379bd43104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "57f1c6cffc1387ea27bb61379bd43104");
        } else {
            // Slot 0 with default 0: an offset of 0 writes nothing, so the reader's vtable entry
            // stays 0 and name returns null.
            builder.addOffset(0, nameOffset, 0);
        }
    }
    /**
     * Slot 1, with the same rule as addName: an offset of 0 is omitted.
     */
    private static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(1, valueOffset, 0); }
    private static int endRendererTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "910456bc207654d0f21467405a847d45", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "910456bc207654d0f21467405a847d45")).intValue();
        }
        // Closes the table opened by startRendererTable and writes its vtable; it must be called
        // before another table is started.
        return builder.endTable();
    }

    /**
     * Reads a vector of RendererTable references, where each element holds a relative offset to a
     * table rather than the table itself.
     */
    public static final class RendererTableVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * _vector is the position of the vector's first element and _element_size is the width of
         * one element, which is 4 for these offsets.
         */
        public final RendererTableVector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90200975b69b3ea12c553ee00ea89730", 4611686018427387904L)) {
                return (RendererTableVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90200975b69b3ea12c553ee00ea89730");
            }
            __reset(_vector, _element_size, _bb);
            return this;
        }
        private RendererTable get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d4b26c638a726f5aa612377fefc6680", 4611686018427387904L)) {
                return (RendererTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d4b26c638a726f5aa612377fefc6680");
            }
            // Allocates a new accessor on each call.
            return get(new RendererTable(), j); }
        private RendererTable get(RendererTable obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9b21114ff35db625cb4b2baacaab7b7", 4611686018427387904L)) {
                return (RendererTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9b21114ff35db625cb4b2baacaab7b7");
            }
            // __element gives the position of element j, and indirect adds the offset stored
            // there, so an element at 40 holding 12 yields a table at 52. j is not bounds-checked
            // here.
            return obj.__assign(RendererTable.indirect(__element(j), bb), bb); }
    }
}
