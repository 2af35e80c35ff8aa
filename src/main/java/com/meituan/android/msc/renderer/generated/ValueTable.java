/*
 * Reads and writes a FlatBuffers table that has one field, slot 0, holding a single 32-bit float.
 * getRootAsValueTable turns the root offset at the buffer's position into a table start and passes
 * it to init, after which getValue reads the float stored inline in the table. To write, call
 * createTableWithValue, or startObject, addValue and endObject in that order, on a
 * FlatBufferBuilder that has no other table or vector open. ValueTableVector reads tables of this
 * kind from a vector of offsets, and most methods first let PatchProxy return a registered
 * replacement result before running their own body.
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

/**
 * FlatBuffers table whose only field is a single float value.
 */
public final class ValueTable extends Table {
    /**
     * Each guarded method in this class checks this field through PatchProxy.isSupport before
     * deciding whether to run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6670465060396222713L);
    }

    /**
     * Returns end_offset plus the relative offset stored there, which gives the start of the
     * referenced table.
     */
    public static int readIndirectOffset(int end_offset, ByteBuffer bb) {
        return __indirect(end_offset, bb);
    }

    private static void checkVersion() {
        // The call links only against the matching FlatBuffers runtime, so a mismatch shows up as
        // a link failure.
        Constants.FLATBUFFERS_25_2_10();
    }

    private static ValueTable getRootAsValueTable(ByteBuffer bb) {
        Object[] os = {bb};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "0d5080c9ee16928dc07d531f5d27ac22",
                4611686018427387904L)) {
            return (ValueTable) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "0d5080c9ee16928dc07d531f5d27ac22");
        }
        // Allocates a new ValueTable on every call; the two-argument overload reuses one.
        return getRootAsValueTable(bb, new ValueTable());
    }

    private static ValueTable getRootAsValueTable(ByteBuffer bb, ValueTable obj) {
        Object[] os = {bb, obj};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "576b06cd266d1165d6b54dd1c6591690",
                4611686018427387904L)) {
            return (ValueTable) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "576b06cd266d1165d6b54dd1c6591690");
        }
        // The byte order is set on the caller's own buffer and stays set after the call returns.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to the position; for example, position 0 holding 12 puts the
        // table at 12.
        return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    private void reset(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * @return returns {@code 0.0f} in case field is not present
     */
    public final float getValue() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5094085ec0dcc37baf3f2d0c49a249b1",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5094085ec0dcc37baf3f2d0c49a249b1");
        }
        int o = __offset(4);
        // Unlike a vector field, the float is stored inline, so its address is the table start
        // bb_pos plus the slot offset o.
        return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0.0f;
    }

    private static int createTableWithValue(FlatBufferBuilder builder, float value) {
        Object[] os = {builder, new Float(value)};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c2f06492cc80f748f1d11976b29bcbda",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c2f06492cc80f748f1d11976b29bcbda");
        }
        // Unlike FloatsTable, there is no child object to build first, so the table can be opened
        // immediately.
        builder.startTable(1);
        addValue(builder, value);
        return endObject(builder);
    }

    private static void startObject(FlatBufferBuilder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "dcd807d74fcf201bf2e246376340acf7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "dcd807d74fcf201bf2e246376340acf7");
            return;
        }
        builder.startTable(1);
    }

    private static void addValue(FlatBufferBuilder builder, float value) {
        Object[] os = {builder, new Float(value)};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ea23fe2d9fbc5db72c536cba5a30e3fb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "ea23fe2d9fbc5db72c536cba5a30e3fb");
            return;
        }
        // With a default of 0.0, a value of 0.0 is left out unless the builder forces defaults,
        // and getValue still reads it back as 0.0f, so writer and reader agree; any other value,
        // such as 1.5f, is stored in slot 0.
        builder.addFloat(0, value, 0.0);
    }

    private static int endObject(FlatBufferBuilder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f98d487f19705e279659cb0c50b76f88",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f98d487f19705e279659cb0c50b76f88");
        }
        // Closes the table opened by startObject and returns its offset, for a parent or for
        // finishing the buffer.
        return builder.endTable();
    }

    public final ValueTable init(int _i, ByteBuffer _bb) {
        Object[] os = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect = ValueTable.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1063c6cae7f53ea1c7b5e61dae33d370",
                4611686018427387904L)) {
            return (ValueTable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "1063c6cae7f53ea1c7b5e61dae33d370");
        }
        // Only records the table start and the buffer; later reads are not checked against the
        // buffer's size.
        __reset(_i, _bb);
        return this;
    }

    /**
     * Reads a vector of offsets, each leading to a ValueTable.
     */
    public static final class ValueTableVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ValueTableVector init(int vector, int j, ByteBuffer index) {
            Object[] os = {new Integer(vector), new Integer(j), index};
            ChangeQuickRedirect changeQuickRedirect = ValueTableVector.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5e2c9af90b442c075e19baf0cc4c7cd9",
                    4611686018427387904L)) {
                return (ValueTableVector) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "5e2c9af90b442c075e19baf0cc4c7cd9");
            }
            // Here j is the element size and index is the buffer, as BaseVector expects.
            this.__reset(vector, j, index);
            return this;
        }

        private ValueTable get(int j) {
            Object[] os = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect = ValueTableVector.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0e90a9acfefe5de2046defef8f467be7",
                    4611686018427387904L)) {
                return (ValueTable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "0e90a9acfefe5de2046defef8f467be7");
            }
            // Allocates one ValueTable per call; the two-argument overload reuses an instance the
            // caller passes in.
            return get(new ValueTable(), j);
        }

        private ValueTable get(ValueTable obj, int j) {
            Object[] os = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect = ValueTableVector.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9e0e4e6e701e72728f3ffc3b854fd7fa",
                    4611686018427387904L)) {
                return (ValueTable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "9e0e4e6e701e72728f3ffc3b854fd7fa");
            }
            // Follows the offset in slot j to its table and points obj at it, overwriting whatever
            // obj read before.
            return obj.init(ValueTable.readIndirectOffset(this.__element(j), this.bb), this.bb);
        }
    }
}
