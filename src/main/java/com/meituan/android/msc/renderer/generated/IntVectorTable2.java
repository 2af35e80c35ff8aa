/*
 * Reads and builds a FlatBuffers table with one optional field, a vector of 32-bit ints kept in
 * vtable slot 0 (vtable offset 4). Reading starts at getRootAsWith, which resolves the root offset
 * and hands the table position to init; the accessors then find the field through __offset, which
 * gives 0 when the field is absent. Building uses FlatBufferBuilder: the int vector is finished
 * first with createValuesVector, then the table is opened, given that vector's offset and closed.
 * Most methods first ask PatchProxy.isSupport and, when it answers true, return
 * PatchProxy.accessDispatch's result instead of running their own body; IntVectorTableVector reads
 * a vector of offsets to such tables.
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

public final class IntVectorTable2 extends Table {
    /**
     * Static, so one handle is shared by every instance and passed to each PatchProxy.isSupport
     * and accessDispatch call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1795745309650542767L);
    }

    /**
     * Follows a stored relative offset: the result is offset plus the int read at offset, so a 16
     * stored at position 40 gives 56.
     */
    public static int getIndirect(int offset, ByteBuffer byteBuffer) {
        return __indirect(offset, byteBuffer);
    }

    /**
     * Calling this Constants method ties the class to a matching FlatBuffers runtime, so a
     * mismatched library fails when linking instead of misreading data.
     */
    private static void validateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static IntVectorTable2 getRootAsIntVectorTable(ByteBuffer byteBuffer) {
        Object[] objArr = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a2b111a1079bf0e1779d9404ee0500f3", 4611686018427387904L) ? (IntVectorTable2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a2b111a1079bf0e1779d9404ee0500f3") : getRootAsWith(byteBuffer, new IntVectorTable2());
    }

    private static IntVectorTable2 getRootAsWith(ByteBuffer byteBuffer, IntVectorTable2 intVectorTable2) {
        Object[] objArr = {byteBuffer, intVectorTable2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2fed09e81f88946af35dd6346ecec2d2", 4611686018427387904L)) {
            return (IntVectorTable2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2fed09e81f88946af35dd6346ecec2d2");
        }
        // FlatBuffers data is little-endian; this changes the caller's buffer, and the new byte
        // order stays after return.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root table's offset relative to that position,
        // e.g. position 8 holding 20 puts the table at 28.
        return intVectorTable2.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private void reset(int i2, ByteBuffer byteBuffer) {
        // Points this object at a table position in byteBuffer and clears the cached vtable data,
        // so one object can be moved between tables.
        __reset(i2, byteBuffer);
    }

    public final int values(int i2) {
        Object[] objArr = {new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63e091f4c97ef0674b2207f2b7853064", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63e091f4c97ef0674b2207f2b7853064")).intValue();
        }
        // Offset 4 is the first vtable slot, field 0; __offset gives 0 when this table's vtable is
        // too short or the slot is empty.
        int __offset = __offset(4);
        if (__offset != 0) {
            // __vector skips the length prefix to the first element and each int is 4 bytes, so
            // index 2 reads at start + 8; i2 must stay in 0..valuesLength()-1, as it is not
            // checked here.
            return this.bb.getInt(__vector(__offset) + (i2 * 4));
        }
        // An absent vector reads as 0 for every index, the same as a stored zero.
        return 0;
    }

    public final int valuesLength() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a0123905586dda55d6a9fccb1be7158", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a0123905586dda55d6a9fccb1be7158")).intValue();
        }
        int __offset = __offset(4);
        if (__offset != 0) {
            // The count comes from the 4-byte length prefix just before the vector data.
            return __vector_len(__offset);
        }
        return 0;
    }

    private IntVector valuesVector() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Allocates a fresh IntVector each call; the overload below lets a caller reuse one.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b11805f10e3d21d0fc236a5d900fad21", 4611686018427387904L) ? (IntVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b11805f10e3d21d0fc236a5d900fad21") : valuesVector(new IntVector());
    }

    private IntVector valuesVector(IntVector intVector) {
        Object[] objArr = {intVector};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c894e7b68c0199d69f9839964209385a", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c894e7b68c0199d69f9839964209385a");
        }
        int __offset = __offset(4);
        if (__offset != 0) {
            return intVector.__assign(__vector(__offset), this.bb);
        }
        // Gives null when the field is absent, unlike values and valuesLength, which give 0.
        return null;
    }

    private ByteBuffer getValuesAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Arguments are the vtable offset 4 and the 4-byte element size; the result is a view
        // covering only the vector's bytes, or null when the field is absent.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8ddfe1ea6bd09b559842f8bd6339a2e", 4611686018427387904L) ? (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8ddfe1ea6bd09b559842f8bd6339a2e") : __vector_as_bytebuffer(4, 4);
    }

    private ByteBuffer getValuesInByteBuffer(ByteBuffer byteBuffer) {
        Object[] objArr = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same as getValuesAsByteBuffer but sets up the supplied buffer instead of creating a new
        // view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e44e4cda717de65a75611128d65b9a1", 4611686018427387904L) ? (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e44e4cda717de65a75611128d65b9a1") : __vector_in_bytebuffer(byteBuffer, 4, 4);
    }

    private static int createIntVectorTable(FlatBufferBuilder flatBufferBuilder, int i2) {
        Object[] objArr = {flatBufferBuilder, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "649116a33d1e40ba951b2f243bc9692b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "649116a33d1e40ba951b2f243bc9692b")).intValue();
        }
        // The values vector must already be finished, since FlatBufferBuilder refuses to start a
        // vector while a table is open; one slot is reserved for the single field.
        flatBufferBuilder.startTable(1);
        addValues(flatBufferBuilder, i2);
        return endIntVectorTable(flatBufferBuilder);
    }

    private static void startIntVectorTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0839e00cb4704cd73ffc0c3fdd93554c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0839e00cb4704cd73ffc0c3fdd93554c");
        } else {
            flatBufferBuilder.startTable(1);
        }
    }

    private static void addValues(FlatBufferBuilder flatBufferBuilder, int i2) {
        Object[] objArr = {flatBufferBuilder, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1349c384164f45695c2da2e7fabb5c02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1349c384164f45695c2da2e7fabb5c02");
        } else {
            // Slot 0 with default 0: the builder skips a value equal to its default unless
            // forceDefaults is set, so passing offset 0 leaves the field absent.
            flatBufferBuilder.addOffset(0, i2, 0);
        }
    }

    private static int createValuesVector(FlatBufferBuilder flatBufferBuilder, int[] iArr) {
        Object[] objArr = {flatBufferBuilder, iArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fe0edbe0dfd811c41bdaeecc5b9807ee", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fe0edbe0dfd811c41bdaeecc5b9807ee")).intValue();
        }
        // Element size 4, element count, alignment 4; an empty array yields a vector of length 0.
        flatBufferBuilder.startVector(4, iArr.length, 4);
        // The builder writes from the end of its buffer toward the front, so adding in reverse
        // puts iArr[0] first: for {7, 8, 9} it adds 9, 8, 7 and values(0) later reads 7.
        for (int length = iArr.length - 1; length >= 0; length--) {
            flatBufferBuilder.addInt(iArr[length]);
        }
        // Writes the length prefix and returns the vector's offset, to be passed to addValues or
        // createIntVectorTable.
        return flatBufferBuilder.endVector();
    }

    private static void startValuesVector(FlatBufferBuilder flatBufferBuilder, int i2) {
        Object[] objArr = {flatBufferBuilder, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a62f511900036e565cab369cdeb7ff45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a62f511900036e565cab369cdeb7ff45");
        } else {
            // Opens the vector only; the caller must then add exactly i2 ints in reverse order and
            // call endVector before starting the table.
            flatBufferBuilder.startVector(4, i2, 4);
        }
    }

    private static int endIntVectorTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "109173a013cea76487cc46382f86b489", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "109173a013cea76487cc46382f86b489")).intValue();
        }
        // Writes the vtable and returns the table's offset, used for finishing the buffer or
        // storing it in a parent.
        return flatBufferBuilder.endTable();
    }

    public final IntVectorTable2 init(int i2, ByteBuffer byteBuffer) {
        Object[] objArr = {new Integer(i2), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03a6ab6289fcce18a34bfd43e460c101", 4611686018427387904L)) {
            return (IntVectorTable2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03a6ab6289fcce18a34bfd43e460c101");
        }
        // Reuses this object for the table at i2, so a single instance can be moved through many
        // tables, as get(IntVectorTable2, int) relies on.
        reset(i2, byteBuffer);
        return this;
    }

    /**
     * A vector whose elements are 4-byte offsets, each leading to an IntVectorTable2 table.
     */
    public static final class IntVectorTableVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private IntVectorTableVector resetVector(int i2, int i3, ByteBuffer byteBuffer) {
            Object[] objArr = {new Integer(i2), new Integer(i3), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c3778c811b22453011f9e59f871ed03", 4611686018427387904L)) {
                return (IntVectorTableVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c3778c811b22453011f9e59f871ed03");
            }
            // Takes the vector's data start, the element size and the buffer; element addresses
            // are then start plus index times that size.
            __reset(i2, i3, byteBuffer);
            return this;
        }

        private IntVectorTable2 get(int i2) {
            Object[] objArr = {new Integer(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d10ad32b475368c107874c0cead7b9fb", 4611686018427387904L) ? (IntVectorTable2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d10ad32b475368c107874c0cead7b9fb") : get(new IntVectorTable2(), i2);
        }

        private IntVectorTable2 get(IntVectorTable2 intVectorTable2, int i2) {
            Object[] objArr = {intVectorTable2, new Integer(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // __element(i2) is the address of element i2; getIndirect adds the offset stored there
            // to reach the table, which init then loads into the given object.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8e75853c43346766d97499e51ca7aa0", 4611686018427387904L) ? (IntVectorTable2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8e75853c43346766d97499e51ca7aa0") : intVectorTable2.init(IntVectorTable2.getIndirect(__element(i2), this.bb), this.bb);
        }
    }
}
