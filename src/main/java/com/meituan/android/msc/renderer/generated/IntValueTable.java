/*
 * Reads and writes a FlatBuffers table holding one 32-bit int in slot 0. Reads begin at getRootAs
 * or init, which point the object at a table in a ByteBuffer, after which value() fetches the int
 * through vtable offset 4. Writing runs startIntValueTable (or createIntValueTable), addValue,
 * then endIntValueTable on one builder. The nested __Vector reads a vector of offsets to such
 * tables. Many methods first defer to PatchProxy.accessDispatch when PatchProxy.isSupport accepts
 * the call.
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

public final class IntValueTable extends Table {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returns offset plus the int stored at offset, the target of a relative offset.
     */
    public static int readIndirect(int offset, ByteBuffer byteBuffer) {
        return __indirect(offset, byteBuffer);
    }

    /**
     * Fails to link if the FlatBuffers runtime lacks this version-named method.
     */
    private static void __checkVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static IntValueTable getRootAs(ByteBuffer byteBuffer) {
        Object[] objArr = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c4dff79d106cee3f796216961f32bb0", 4611686018427387904L)) {
            return (IntValueTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c4dff79d106cee3f796216961f32bb0");
        }
        return getRootAsInto(byteBuffer, new IntValueTable());
    }

    private static IntValueTable getRootAsInto(ByteBuffer byteBuffer, IntValueTable intValueTable) {
        Object[] objArr = {byteBuffer, intValueTable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9197bf7fc94bc4a8b1908bdc4731a79f", 4611686018427387904L)) {
            return (IntValueTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9197bf7fc94bc4a8b1908bdc4731a79f");
        }
        // FlatBuffers data is little-endian; the order is set on the caller's buffer itself.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset sits at the current position: position 8 holding 20 puts the table at
        // 28.
        return intValueTable.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private void reset(int offset, ByteBuffer byteBuffer) {
        __reset(offset, byteBuffer);
    }

    public final int value() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82450b46f76bd43ff9ec2f064880ac9c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82450b46f76bd43ff9ec2f064880ac9c")).intValue();
        }
        // Vtable offset 4 is slot 0; __offset returns 0 when the field was not written.
        int __offset = __offset(4);
        if (__offset != 0) {
            // Scalar fields are stored inline, so the int sits at the table start plus the field
            // offset.
            return this.bb.getInt(__offset + this.bb_pos);
        }
        // A missing field reads as 0, the same as a stored 0.
        return 0;
    }

    /**
     * Needs no vector or string built beforehand, since the only field is a scalar; the builder
     * must not have a vector open.
     */
    private static int createIntValueTable(FlatBufferBuilder flatBufferBuilder, int value) {
        Object[] objArr = {flatBufferBuilder, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "890eec6fe49e64362f830608869276b1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "890eec6fe49e64362f830608869276b1")).intValue();
        }
        // 1 is the number of field slots reserved.
        flatBufferBuilder.startTable(1);
        addValue(flatBufferBuilder, value);
        return endIntValueTable(flatBufferBuilder);
    }

    private static void startIntValueTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "81c3500b57d9bc6ef79e1a2646aedcc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "81c3500b57d9bc6ef79e1a2646aedcc6");
        } else {
            flatBufferBuilder.startTable(1);
        }
    }

    private static void addValue(FlatBufferBuilder flatBufferBuilder, int value) {
        Object[] objArr = {flatBufferBuilder, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0fd58c3fb5d11d24664a2c7aa6742035", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0fd58c3fb5d11d24664a2c7aa6742035");
        } else {
            // Slot 0, default 0; a value equal to the default is omitted unless the builder forces
            // defaults.
            flatBufferBuilder.addInt(0, value, 0);
        }
    }

    /**
     * Returns the table's offset, usable as a root with the builder's finish.
     */
    private static int endIntValueTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cf63d9a5102b98bec9e06130dda25b7c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cf63d9a5102b98bec9e06130dda25b7c")).intValue();
        }
        return flatBufferBuilder.endTable();
    }

    /**
     * Repoints this object at the table at offset and returns it, so one instance can serve many
     * tables.
     */
    public final IntValueTable init(int offset, ByteBuffer byteBuffer) {
        Object[] objArr = {new Integer(offset), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a44c1415c3671d9df984307761589f7", 4611686018427387904L)) {
            return (IntValueTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a44c1415c3671d9df984307761589f7");
        }
        __reset(offset, byteBuffer);
        return this;
    }

    
    /**
     * Reads a vector whose elements are relative offsets to IntValueTable tables.
     */
    public static final class __Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Records the vector start and element size; must run before get.
         */
        private __Vector __assign(int vectorOffset, int elemSize, ByteBuffer byteBuffer) {
            Object[] objArr = {new Integer(vectorOffset), new Integer(elemSize), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28ea90462e46dc85c5907b0f3ac93f15", 4611686018427387904L)) {
                return (__Vector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28ea90462e46dc85c5907b0f3ac93f15");
            }
            __reset(vectorOffset, elemSize, byteBuffer);
            return this;
        }

        /**
         * Allocates a new IntValueTable each call; the two-argument form reuses one.
         */
        private IntValueTable get(int index) {
            Object[] objArr = {new Integer(index)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5744777959d7c29ddaa27b8a5963cf5", 4611686018427387904L)) {
                return (IntValueTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5744777959d7c29ddaa27b8a5963cf5");
            }
            return get(new IntValueTable(), index);
        }

        private IntValueTable get(IntValueTable intValueTable, int index) {
            Object[] objArr = {intValueTable, new Integer(index)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // __element(index) is the vector start plus index times element size; readIndirect
            // follows the offset stored there, so element 2 of size 4 at start 40 is read at 48.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a843e13fb16b68101dd3847b5a843b49", 4611686018427387904L) ? (IntValueTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a843e13fb16b68101dd3847b5a843b49") : intValueTable.init(IntValueTable.readIndirect(__element(index), this.bb), this.bb);
        }
    }

    static {
        // Runs once when the class loads, passing a fixed identifier to Paladin.
        Paladin.record(8828003081675759244L);
    }
}
