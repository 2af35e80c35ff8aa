/*
 * Reads and builds a FlatBuffers table whose only field is a vector of 32-bit ints, kept at vtable
 * slot 0. A reader positions an instance on a buffer with getRootAsAccountListCallback or init,
 * then reads the field through values and valuesLength, which use the inherited Table helpers. A
 * builder calls startAccountListCallback, then addValues with an offset from createValuesVector,
 * then endAccountListCallback; createAccountListCallback runs those table steps in one call. Most
 * methods first pass their arguments to PatchProxy.isSupport and, when it returns true, return the
 * result of PatchProxy.accessDispatch instead of running their own body. The nested Vector walks a
 * vector of offsets to tables of this type.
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

public final class AccountListCallback extends Table {

    /**
     * Read by each guarded method of this class as the redirect target handed to PatchProxy; the
     * Vector class keeps its own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8276442460226610701L);
    }

    /**
     * Follows a stored unsigned offset: it returns the position of the offset plus the int stored
     * there, giving an absolute index into the buffer.
     */
    public static int indirectOffset(int offset, ByteBuffer _bb) { return __indirect(offset, _bb); }
    /**
     * Calls a FlatBuffers runtime constant method, so the call fails with a linkage error when the
     * runtime on the classpath lacks that method.
     */
    private static void validateVersion() { Constants.FLATBUFFERS_25_2_10(); }
    private static AccountListCallback getRootAsAccountListCallback(ByteBuffer _bb) {
        final Object[] argValues = new Object[]{_bb};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        // When isSupport answers true, the dispatched value is cast and returned, and the body
        // below never runs for this call.
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "6ad85eddd6a4fbc08c49f7960ef69bde", 4611686018427387904L)) {
            return (AccountListCallback) PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "6ad85eddd6a4fbc08c49f7960ef69bde");
        }
        // Allocates a new reader each time; the two-argument overload lets a caller reuse one
        // instance across buffers.
        return getRootAsAccountListCallback(_bb, new AccountListCallback());
    }
    private static AccountListCallback getRootAsAccountListCallback(ByteBuffer _bb, AccountListCallback obj) {
        final Object[] argValues = new Object[]{_bb, obj};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "aa7bee47db44942f3d2116022553f85c", 4611686018427387904L)) {
            return (AccountListCallback) PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "aa7bee47db44942f3d2116022553f85c");
        }
        // FlatBuffers data is little-endian, so the order must be set before reading. The root
        // offset is relative to the buffer's position: with position 0 and a first int of 12, the
        // table starts at index 12.
        _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    /**
     * Only __reset runs here, unlike init, so this path never consults PatchProxy.
     */
    private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }

    /**
     * No bounds check is made on j, so callers must keep it below valuesLength(); an index past
     * the end reads whatever bytes follow the vector.
     */
    public final int values(int j) {
        final Object[] argValues = new Object[]{new Integer(j)};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "d65582263603580569c35cd85afc1f2b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "d65582263603580569c35cd85afc1f2b");
        }
        // Slot 0 of the vtable is at offset 4. If the field is absent, 0 is returned. Otherwise
        // each element takes 4 bytes, so with vector data at index 100, values(2) reads the int at
        // index 108.
        int o = __offset(4); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
    }
    public final int valuesLength() {
        final Object[] argValues = new Object[0];
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "6e631dbd1d24f26cafc4ee44505f562f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "6e631dbd1d24f26cafc4ee44505f562f");
        }
        // An absent field and an empty vector both give 0 here.
        int o = __offset(4); return o != 0 ? __vector_len(o) : 0;
    }
    private IntVector valuesVector() {
        final Object[] argValues = new Object[0];
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "35ef91e4718ebf983a20cace26d7a700", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "35ef91e4718ebf983a20cace26d7a700");
        }
        // Same as the overload below but with a fresh IntVector each call.
        return valuesVector(new IntVector());
    }
    private IntVector valuesVector(IntVector obj) {
        final Object[] argValues = new Object[]{obj};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "a9ee332ed5aaf1be4f2494e84b14a681", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "a9ee332ed5aaf1be4f2494e84b14a681");
        }
        // Returns null, not an empty vector, when the field is absent, so callers must check
        // before use.
        int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), bb) : null;
    }
    private ByteBuffer valuesAsByteBuffer() {
        final Object[] argValues = new Object[0];
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "d09429877b8a01784da440134d7beaac", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "d09429877b8a01784da440134d7beaac");
        }
        // Gives a view of the vector's bytes for slot offset 4 with 4-byte elements, without
        // copying the ints one by one.
        return __vector_as_bytebuffer(4, 4);
    }
    private ByteBuffer valuesInByteBuffer(ByteBuffer _bb) {
        final Object[] argValues = new Object[]{_bb};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "e2867b4633e440f91139d8da31c32ddb", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "e2867b4633e440f91139d8da31c32ddb");
        }
        // Same view as valuesAsByteBuffer, but placed into the buffer the caller supplies.
        return __vector_in_bytebuffer(_bb, 4, 4);
    }

    /**
     * The values vector must already be finished in the builder, because FlatBuffers forbids
     * starting a table while a vector is open.
     */
    private static int createAccountListCallback(FlatBufferBuilder builder,
      int valuesOffset) {
        final Object[] argValues = new Object[]{builder, new Integer(valuesOffset)};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "009bf7ce7eb67bd36f0dac5619b54c41", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "009bf7ce7eb67bd36f0dac5619b54c41");
        }
        // One field slot is reserved, matching the single values field.
        builder.startTable(1);
        AccountListCallback.addValues(builder, valuesOffset);
        return AccountListCallback.endAccountListCallback(builder);
    }

    private static void startAccountListCallback(FlatBufferBuilder builder) {
        final Object[] argValues = new Object[]{builder};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "559770184690a1e14ba98eecba436483", 4611686018427387904L)) {
            PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "559770184690a1e14ba98eecba436483");
            return;
        }
        // Must be followed by addValues and endAccountListCallback on the same builder, with no
        // other table or vector started in between.
        builder.startTable(1);
    }
    private static void addValues(FlatBufferBuilder builder, int valuesOffset) {
        final Object[] argValues = new Object[]{builder, new Integer(valuesOffset)};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "15406363dee07895387b2b35cf0282b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "15406363dee07895387b2b35cf0282b4");
            return;
        }
        // Field index 0 with default 0: an offset equal to the default is not written unless the
        // builder forces defaults, so the field then reads back as absent.
        builder.addOffset(0, valuesOffset, 0);
    }
    /**
     * Returns the builder offset of the finished vector, which is then passed to addValues.
     */
    private static int createValuesVector(FlatBufferBuilder builder, int[] data) {
        final Object[] argValues = new Object[]{builder, data};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "2f50475da9e2c87383adb7f4237c9914", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "2f50475da9e2c87383adb7f4237c9914");
        }
        // Element size 4 and alignment 4, one int per element; an empty array yields a vector of
        // length 0.
        builder.startVector(4, data.length, 4);
        // The builder writes from the back of its buffer toward the front, so elements are added
        // last to first; for {7, 8, 9} it adds 9, 8, 7, and values(0) later reads 7.
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }
    private static void startValuesVector(FlatBufferBuilder builder, int numElems) {
        final Object[] argValues = new Object[]{builder, new Integer(numElems)};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "4c8bde65327968debe6b9aec8a9f24b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "4c8bde65327968debe6b9aec8a9f24b2");
            return;
        }
        // After this the caller adds numElems ints in reverse order with builder.addInt, then
        // calls builder.endVector to get the offset.
        builder.startVector(4, numElems, 4);
    }
    private static int endAccountListCallback(FlatBufferBuilder builder) {
        final Object[] argValues = new Object[]{builder};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, null, redirectTarget, true, "09bb3b1f360dbb82ee82858e65c66d97", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(argValues, null, redirectTarget, true, "09bb3b1f360dbb82ee82858e65c66d97");
        }
        // Closes the table opened by startAccountListCallback and returns its offset, which can be
        // the root passed to builder.finish.
        return builder.endTable();
    }

    public final AccountListCallback init(int _i, ByteBuffer _bb) {
        final Object[] argValues = new Object[]{new Integer(_i), _bb};
        final ChangeQuickRedirect redirectTarget = AccountListCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "3576b03aab24d73c4a9bac088939e5e4", 4611686018427387904L)) {
            return (AccountListCallback) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "3576b03aab24d73c4a9bac088939e5e4");
        }
        // Points this reader at absolute index _i of _bb and returns the same instance, so one
        // object can be reused for many tables.
        __reset(_i, _bb); return this;
    }
    /**
     * Reads a vector whose elements are offsets to AccountListCallback tables rather than inline
     * tables.
     */
    public static final class Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Vector __assign(int _vector,
                               int _element_size,
                               ByteBuffer _bb) {
            final Object[] argValues = new Object[]{new Integer(_vector), new Integer(_element_size), _bb};
            final ChangeQuickRedirect redirectTarget = Vector.changeQuickRedirect;
            if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "f942be8463b4dde78d9687ed206d69bc", 4611686018427387904L)) {
                return (Vector) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "f942be8463b4dde78d9687ed206d69bc");
            }
            // Stores the vector start, element size and buffer in BaseVector; every get call reads
            // from this state.
            __reset(_vector, _element_size, _bb); return this;
        }
        private AccountListCallback get(int j) {
            final Object[] argValues = new Object[]{new Integer(j)};
            final ChangeQuickRedirect redirectTarget = Vector.changeQuickRedirect;
            if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "265472ff9abaff9f505ce9bcf72d8f7c", 4611686018427387904L)) {
                return (AccountListCallback) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "265472ff9abaff9f505ce9bcf72d8f7c");
            }
            // Creates a new reader per call; the two-argument get avoids that allocation.
            return get(new AccountListCallback(), j);
        }
        private AccountListCallback get(AccountListCallback obj, int j) {
            final Object[] argValues = new Object[]{obj, new Integer(j)};
            final ChangeQuickRedirect redirectTarget = Vector.changeQuickRedirect;
            if (PatchProxy.isSupport(argValues, this, redirectTarget, false, "4e8c144ce155d0e45bbf54420e36b612", 4611686018427387904L)) {
                return (AccountListCallback) PatchProxy.accessDispatch(argValues, this, redirectTarget, false, "4e8c144ce155d0e45bbf54420e36b612");
            }
            // __element(j) gives the position of the j-th stored offset, and indirectOffset turns
            // it into the table's absolute index before init points obj at it; j is not
            // range-checked.
            return obj.init(AccountListCallback.indirectOffset(__element(j), bb), bb);
        }
    }
}
