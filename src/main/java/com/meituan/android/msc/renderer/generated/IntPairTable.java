/*
 * Reads and builds a FlatBuffers table that holds two int fields, first in slot 0 and second in
 * slot 1, plus a vector view over offsets to such tables. Reading starts in getRootAs, which
 * forces little-endian order and follows the root offset. __assign, through __init, then points
 * the reader at the table so first() and second() can find each field through its vtable, falling
 * back to 0 when a field was not stored. Building runs startTable(2), the two add calls and
 * endIntPairTable on one builder, which yields the table's offset there. Most methods first ask
 * PatchProxy whether a replacement is registered and return its result when one is.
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

public final class IntPairTable extends Table {
    /**
     * Passed by each dispatch check in this class to PatchProxy.isSupport, together with the
     * call's arguments, the receiver (null in static methods) and that method's key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is initialized.
        Paladin.record(-5274736662445163095L);
    }

    private static IntPairTable getRootAs(ByteBuffer byteBuffer) {
        Object[] objArr = new Object[]{byteBuffer};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "190269632555ad101feff398dd2e6d94", 4611686018427387904L)) {
            return (IntPairTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "190269632555ad101feff398dd2e6d94");
        }
        // Allocates a new reader per call; callers that parse many buffers can pass their own
        // instance to the overload instead.
        IntPairTable intPairTable = new IntPairTable();
        return getRootAs(byteBuffer, intPairTable);
    }

    // Links against the runtime method matching the flatc version used to generate this class.
    private static void checkVersion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7fc952295dd2f517f758cedbda9db77b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7fc952295dd2f517f758cedbda9db77b");
            return;
        }
        Constants.FLATBUFFERS_25_2_10();
    }

    private static IntPairTable getRootAs(ByteBuffer byteBuffer, IntPairTable intPairTable) {
        Object[] objArr = new Object[]{byteBuffer, intPairTable};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        String str = "6b6d2a669e6ea939f0bb4246ea53695f";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
            return (IntPairTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str);
        }
        // Changes the byte order of the caller's buffer itself, not of a copy, so later reads
        // through it are also little-endian.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at position() is the root offset, relative to that position; e.g. position 0
        // holding 20 places the table at 20. The buffer's position is left unchanged.
        return intPairTable.__assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private void __init(int i, ByteBuffer byteBuffer) {
        Object[] objArr = new Object[]{Integer.valueOf(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d017a45ce3114bdf3ec60988979d4f40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d017a45ce3114bdf3ec60988979d4f40");
            return;
        }
        // Sets bb_pos to the table start and bb to the buffer, which first() and second() read
        // from.
        __reset(i, byteBuffer);
    }

    public final IntPairTable __assign(int i, ByteBuffer byteBuffer) {
        Object[] objArr = new Object[]{Integer.valueOf(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        String str = "7218e84239bc1bb3a7109c5505dc0d72";
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return (IntPairTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
        }
        // Goes through __init rather than calling __reset directly, so a replacement registered
        // for __init also applies here.
        __init(i, byteBuffer);
        return this;
    }

    public final int first() {
        Object[] objArr = new Object[0];
        String str = "3ec6318cc22ebee5286dd48663098371";
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str)).intValue();
        }
        // Vtable offset 4 is slot 0; __offset returns 0 when the vtable has no entry for it.
        int __offset = __offset(4);
        // Returns 0, the schema default, for a field that was not stored, so a stored 0 and a
        // missing field read the same.
        return __offset != 0 ? this.bb.getInt(__offset + this.bb_pos) : 0;
    }

    public final int second() {
        Object[] objArr = new Object[0];
        String str = "10796e4310d2a470b3e269f5f67bb86b";
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str)).intValue();
        }
        // Vtable offset 6 is slot 1 (4 plus 2 bytes per slot), the second field.
        int __offset = __offset(6);
        // Same fallback as first(): an unstored value reads as 0.
        return __offset != 0 ? this.bb.getInt(__offset + this.bb_pos) : 0;
    }

    /**
     * View over a vector whose elements are 4-byte offsets pointing to IntPairTable tables.
     */
    public static final class IntPairVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final IntPairVector __assign(int i, int i2, ByteBuffer byteBuffer) {
            Object[] objArr = new Object[]{Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect = IntPairVector.changeQuickRedirect;
            String str = "8b2292317eaf21e4e7f3a00c33d980ad";
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
                return (IntPairVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
            }
            // Records the vector start, the element size and the buffer; __element(i) is start
            // plus i times the element size.
            __reset(i, i2, byteBuffer);
            return this;
        }

        private IntPairTable get(int i) {
            Object[] objArr = new Object[]{Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = IntPairVector.changeQuickRedirect;
            String str = "d851eeaf19cbe9ec260b4b9b1854f7b2";
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
                return (IntPairTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
            }
            // Creates a new IntPairTable on every call; to avoid that allocation, use the overload
            // that takes a table.
            return get(new IntPairTable(), i);
        }

        private IntPairTable get(IntPairTable intPairTable, int i) {
            Object[] objArr = new Object[]{intPairTable, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = IntPairVector.changeQuickRedirect;
            String str = "dd087a43de6868a56c16c50ec46f2288";
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
                return (IntPairTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
            }
            // Finds element i's position, then adds the offset stored there to reach the table;
            // e.g. an element at 32 holding 8 means a table at 40. The given table is re-pointed
            // and returned.
            return intPairTable.__assign(IntPairTable.indirect(__element(i), this.bb), this.bb);
        }
    }

    public static int indirect(int i, ByteBuffer byteBuffer) {
        // Follows a relative offset: returns i plus the int stored at byte position i.
        return __indirect(i, byteBuffer);
    }

    private static int createIntPairTable(FlatBufferBuilder flatBufferBuilder, int i, int i2) {
        Object[] objArr = new Object[]{flatBufferBuilder, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        String str = "250138391a0fc98a1b4418d23d3dedd6";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str)).intValue();
        }
        // Reserves two vtable slots, one for each field.
        flatBufferBuilder.startTable(2);
        // Adding second before first does not change which slot each value lands in; readers
        // locate fields by slot, not by the order they were written.
        addSecond(flatBufferBuilder, i2);
        addFirst(flatBufferBuilder, i);
        return endIntPairTable(flatBufferBuilder);
    }

    private static void startIntPairTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = new Object[]{flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ea9709be1bee7b953e04b106dc5b0854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ea9709be1bee7b953e04b106dc5b0854");
            return;
        }
        flatBufferBuilder.startTable(2);
    }

    private static void addFirst(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = new Object[]{flatBufferBuilder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7af005fd6bd196e2b4d57b6c2c62fe1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7af005fd6bd196e2b4d57b6c2c62fe1e");
            return;
        }
        // Slot 0 with default 0: unless the builder forces defaults, a 0 is not stored, and
        // first() still returns 0.
        flatBufferBuilder.addInt(0, i, 0);
    }

    private static void addSecond(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = new Object[]{flatBufferBuilder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eda0c204c9f7bae931b248e37f357753", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eda0c204c9f7bae931b248e37f357753");
            return;
        }
        // Slot 1 with default 0; like first, a 0 is skipped, and second() falls back to 0 when
        // reading.
        flatBufferBuilder.addInt(1, i, 0);
    }

    private static int endIntPairTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = new Object[]{flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect = IntPairTable.changeQuickRedirect;
        String str = "c3fa915709ddc16d25d377007f03bad1";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str)).intValue();
        }
        // Finishes the table started by startTable(2), writing or reusing its vtable, and returns
        // the table's offset in the builder.
        return flatBufferBuilder.endTable();
    }
}
