/*
 * Reads and builds a FlatBuffers table that has one boolean field in vtable slot 0, plus a vector
 * view whose elements are offsets to such tables. Reading starts at getRootAs, which sets the
 * buffer to little-endian and follows the root offset to the table. __assign then stores that
 * position so enabled() can find the field through the table's vtable. Building runs
 * startTable(1), addEnabled and endFlagTable on one FlatBufferBuilder, and the returned int is the
 * table's offset inside that builder. Nearly every method first asks PatchProxy whether a
 * replacement is registered for it and, if so, returns that result instead of running its own
 * body.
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

public final class FlagTable extends Table {
    /**
     * Shared by the dispatch checks in this class, which pass it to PatchProxy.isSupport along
     * with the call's arguments, the receiver (null in static methods) and a per-method key
     * string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is initialized and before any of its methods.
        Paladin.record(-4397268410723865845L);
    }

    private static FlagTable getRootAs(ByteBuffer byteBuffer) {
        Object[] objArr = new Object[]{byteBuffer};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5f8f111af4f1b74c87ad76bfb5b13e3f", 4611686018427387904L)) {
            return (FlagTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5f8f111af4f1b74c87ad76bfb5b13e3f");
        }
        // Allocates a fresh reader on every call; the two-argument overload lets a caller reuse
        // one instance instead.
        FlagTable flagTable = new FlagTable();
        return getRootAs(byteBuffer, flagTable);
    }

    private void __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    private static FlagTable getRootAs(ByteBuffer byteBuffer, FlagTable flagTable) {
        Object[] objArr = new Object[]{byteBuffer, flagTable};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        String str = "67448f010b71d95c3c97ffa62f0f6e33";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
            return (FlagTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str);
        }
        // order() changes the caller's ByteBuffer itself, so any later reads through it are
        // little-endian too, which is the byte order FlatBuffers data uses.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root offset, counted from that position; e.g.
        // position 8 holding 16 puts the table at 24. position() is only read, never advanced.
        return flagTable.__assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public final FlagTable __assign(int i, ByteBuffer byteBuffer) {
        Object[] objArr = new Object[]{Integer.valueOf(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        String str = "39faae14f53f314135256927865d7bde";
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return (FlagTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
        }
        // __reset stores the table start as bb_pos and the buffer as bb; field reads are relative
        // to these, so one instance can be pointed at different tables in turn.
        __reset(i, byteBuffer);
        return this;
    }

    public final boolean enabled() {
        Object[] objArr = new Object[0];
        String str = "3646760caa5b1f0e1b7b5c79bf8ad2a0";
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str)).booleanValue();
        }
        // Vtable offset 4 is slot 0, the only field; __offset returns 0 when the vtable has no
        // entry for that slot, meaning the value was not written.
        int __offset = __offset(4);
        // A field that was not written reads as false, the schema default; otherwise any nonzero
        // byte counts as true.
        return (__offset == 0 || this.bb.get(__offset + this.bb_pos) == (byte) 0) ? false : true;
    }

    /**
     * View over a vector whose elements are 4-byte offsets to FlagTable tables rather than the
     * tables themselves.
     */
    public static final class FlagVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FlagVector __assign(int i, int i2, ByteBuffer byteBuffer) {
            Object[] objArr = new Object[]{Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect = FlagVector.changeQuickRedirect;
            String str = "66a666a39e23e48acec032c076629f07";
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
                return (FlagVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
            }
            // __reset takes the vector start, the element size and the buffer; __element(i) later
            // computes start plus i times the element size.
            __reset(i, i2, byteBuffer);
            return this;
        }

        private FlagTable get(int i) {
            Object[] objArr = new Object[]{Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = FlagVector.changeQuickRedirect;
            String str = "afd312d804f918f870829b4bd3e50f4b";
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
                return (FlagTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
            }
            // Allocates a new FlagTable on each call; the overload below refills a table the
            // caller supplies.
            return get(new FlagTable(), i);
        }

        private FlagTable get(FlagTable flagTable, int i) {
            Object[] objArr = new Object[]{flagTable, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = FlagVector.changeQuickRedirect;
            String str = "5699481bf6a2c339113dfce57b5a6c65";
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
                return (FlagTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, str);
            }
            // __element(i) gives the byte position of element i, and indirect adds the offset
            // stored there; e.g. an element at 40 holding 12 points to a table at 52.
            return flagTable.__assign(FlagTable.indirect(__element(i), this.bb), this.bb);
        }
    }

    public static int indirect(int i, ByteBuffer byteBuffer) {
        // Follows a relative offset by returning i plus the int stored at position i.
        return __indirect(i, byteBuffer);
    }

    private static int createFlagTable(FlatBufferBuilder flatBufferBuilder, boolean z) {
        // The boolean is boxed as byte 1 or 0 only for the dispatch check; the body below still
        // uses z.
        Object[] objArr = new Object[]{flatBufferBuilder, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        String str = "186af8b68086aaee91df25ccb4bfbecc";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str)).intValue();
        }
        // Reserves one vtable slot, matching the single field.
        flatBufferBuilder.startTable(1);
        addEnabled(flatBufferBuilder, z);
        return endFlagTable(flatBufferBuilder);
    }

    private static void startFlagTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = new Object[]{flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "039b21ac4ba0d58d96d1e39b83c28b93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "039b21ac4ba0d58d96d1e39b83c28b93");
            return;
        }
        flatBufferBuilder.startTable(1);
    }

    private static void addEnabled(FlatBufferBuilder flatBufferBuilder, boolean z) {
        Object[] objArr = new Object[]{flatBufferBuilder, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bc439605b3ec72e0061dfc9d3025cd17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bc439605b3ec72e0061dfc9d3025cd17");
            return;
        }
        // Slot 0 with default false: unless the builder forces defaults, false is not stored at
        // all, and enabled() still returns false by taking its absent-field path.
        flatBufferBuilder.addBoolean(0, z, false);
    }

    private static int endFlagTable(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = new Object[]{flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect = FlagTable.changeQuickRedirect;
        String str = "3aef3275460bc9d91208bd30af61eea4";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, str, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, str)).intValue();
        }
        // Writes the vtable, or reuses an identical one already in the builder, and returns the
        // table's offset; it must follow startTable on the same builder.
        return flatBufferBuilder.endTable();
    }

    // Links against the runtime method matching the flatc version used to generate this class.
    private static void checkVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }
}
