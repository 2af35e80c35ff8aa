/*
 * Reads and writes a FlatBuffers table whose only field, slot 0, is a vector of 32-bit ints. Reads
 * start at getRootAs or init, which point the object at a table in a ByteBuffer; value,
 * valueLength and values then find the vector through vtable offset 4 and give 0, 0 or null when
 * it is absent. Writing must create the vector with createValuesVector before the table is
 * started, then add it with addValues and close with endIntListTable. Many methods first hand the
 * call to PatchProxy.accessDispatch when PatchProxy.isSupport accepts it.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.IntVector;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntListTable extends Table {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Follows the relative offset stored at offset: position 100 holding 24 gives 124.
     */
    public static int readIndirect(int offset, ByteBuffer byteBuffer) {
        return __indirect(offset, byteBuffer);
    }

    /**
     * Links against a version-named method of the FlatBuffers runtime, so a mismatched runtime
     * fails at this call.
     */
    private static void __checkVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static IntListTable getRootAs(ByteBuffer byteBuffer) {
        Object[] objArr = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "420dc9c8ed05e371a11b6ab4ccd0f02e", 4611686018427387904L)) {
            return (IntListTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "420dc9c8ed05e371a11b6ab4ccd0f02e");
        }
        return getRootAsInto(byteBuffer, new IntListTable());
    }

    private static IntListTable getRootAsInto(ByteBuffer byteBuffer, IntListTable intListTable) {
        Object[] objArr = {byteBuffer, intListTable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e9cb61b1c251befd3b5decc5902d0a43", 4611686018427387904L)) {
            return (IntListTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e9cb61b1c251befd3b5decc5902d0a43");
        }
        // FlatBuffers data is little-endian; the order is set on the caller's buffer itself, not
        // on a copy.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is stored at the current position: position 0 holding 12 puts the table
        // at 12.
        return intListTable.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private void reset(int offset, ByteBuffer byteBuffer) {
        __reset(offset, byteBuffer);
    }

    /**
     * No bounds check: offset must stay below valueLength(). The address is the first element plus
     * offset times 4, so element 3 is 12 bytes in.
     */
    public final int value(int offset) {
        Object[] objArr = {new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "061933962258abcee0d93ef0f081f2fa", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "061933962258abcee0d93ef0f081f2fa")).intValue();
        }
        // Vtable offset 4 is slot 0; __offset returns 0 when the field was not written.
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.bb.getInt(__vector(__offset) + (offset * 4));
        }
        return 0;
    }

    /**
     * Reads the vector's length prefix; an absent field gives 0.
     */
    public final int valueLength() {
        int __offset = __offset(4);
        if (__offset != 0) {
            return __vector_len(__offset);
        }
        return 0;
    }

    private IntVector values() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfc6af8eff73e3aa82b56c1b136cba09", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dfc6af8eff73e3aa82b56c1b136cba09");
        }
        return values(new IntVector());
    }

    /**
     * Reuses the caller's IntVector; returns null rather than an empty vector when the field is
     * absent.
     */
    private IntVector values(IntVector intVector) {
        Object[] objArr = {intVector};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9da56de5d489e22d0497ccf02278aeaf", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9da56de5d489e22d0497ccf02278aeaf");
        }
        int __offset = __offset(4);
        if (__offset != 0) {
            return intVector.__assign(__vector(__offset), this.bb);
        }
        return null;
    }

    /**
     * A view over the raw vector bytes (vtable offset 4, 4-byte elements), or null when the field
     * is absent.
     */
    private ByteBuffer valuesAsByteBuffer() {
        return __vector_as_bytebuffer(4, 4);
    }

    private ByteBuffer valuesInByteBuffer(ByteBuffer byteBuffer) {
        return __vector_in_bytebuffer(byteBuffer, 4, 4);
    }

    /**
     * valuesOffset must come from a finished vector: startTable throws while a vector is still
     * open in the builder.
     */
    private static int createIntListTable(FlatBufferBuilder flatBufferBuilder, int valuesOffset) {
        Object[] objArr = {flatBufferBuilder, new Integer(valuesOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8f21aea07c6594dc08bdea680fd4bd87", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8f21aea07c6594dc08bdea680fd4bd87")).intValue();
        }
        flatBufferBuilder.startTable(1);
        addValues(flatBufferBuilder, valuesOffset);
        return endIntListTable(flatBufferBuilder);
    }

    private static void startIntListTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6341356b333ef11aabb56badc1e5bf4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6341356b333ef11aabb56badc1e5bf4a");
        } else {
            flatBufferBuilder.startTable(1);
        }
    }

    /**
     * Slot 0 with default 0; an offset equal to the default is skipped unless the builder forces
     * defaults.
     */
    private static void addValues(FlatBufferBuilder flatBufferBuilder, int valuesOffset) {
        flatBufferBuilder.addOffset(0, valuesOffset, 0);
    }

    private static int createValuesVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        // Element size 4, element count, alignment 4.
        flatBufferBuilder.startVector(4, data.length, 4);
        // The builder fills its buffer back to front, so ints are added last to first: {7, 8, 9}
        // goes in as 9, 8, 7 and value(0) reads 7. An empty array makes a zero-length vector.
        for (int length = data.length - 1; length >= 0; length--) {
            flatBufferBuilder.addInt(data[length]);
        }
        return flatBufferBuilder.endVector();
    }

    private static void startValuesVector(FlatBufferBuilder flatBufferBuilder, int numElems) {
        flatBufferBuilder.startVector(4, numElems, 4);
    }

    private static int endIntListTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5f80318406b63496e8f8d433fac27560", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5f80318406b63496e8f8d433fac27560")).intValue();
        }
        return flatBufferBuilder.endTable();
    }

    /**
     * Repoints this object at the table at offset and returns it, so one instance can serve many
     * tables.
     */
    public final IntListTable init(int offset, ByteBuffer byteBuffer) {
        Object[] objArr = {new Integer(offset), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8ec903fcb720872eba0a91e005cd624", 4611686018427387904L)) {
            return (IntListTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8ec903fcb720872eba0a91e005cd624");
        }
        __reset(offset, byteBuffer);
        return this;
    }

    
    /**
     * Reads a vector whose elements are relative offsets to IntListTable tables.
     */
    public static final class __Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private __Vector __assign(int vectorOffset, int elemSize, ByteBuffer byteBuffer) {
            Object[] objArr = {new Integer(vectorOffset), new Integer(elemSize), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b781fbc8f5222a405e6c797be9ad7031", 4611686018427387904L)) {
                return (__Vector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b781fbc8f5222a405e6c797be9ad7031");
            }
            __reset(vectorOffset, elemSize, byteBuffer);
            return this;
        }

        private IntListTable get(int index) {
            Object[] objArr = {new Integer(index)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba4285c7d8ca2ce4903f07fd55879ad0", 4611686018427387904L)) {
                return (IntListTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba4285c7d8ca2ce4903f07fd55879ad0");
            }
            return get(new IntListTable(), index);
        }

        private IntListTable get(IntListTable intListTable, int index) {
            Object[] objArr = {intListTable, new Integer(index)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // __element(index) is the vector start plus index times the element size; readIndirect
            // follows the offset stored there, e.g. position 40 holding 16 gives a table at 56.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2105f1034d4f3a8302c94b9cb9dcb6ca", 4611686018427387904L) ? (IntListTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2105f1034d4f3a8302c94b9cb9dcb6ca") : intListTable.init(IntListTable.readIndirect(__element(index), this.bb), this.bb);
        }
    }

    static {
        Paladin.record(-612519469455885090L);
    }
}
