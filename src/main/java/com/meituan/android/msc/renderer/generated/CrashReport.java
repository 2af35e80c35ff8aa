/*
 * Reads and writes a FlatBuffers table with one field, held in vtable slot 0 and read at vtable
 * offset 4. That field can be read as a string through name() or as raw bytes through the
 * byte-buffer accessors. Reading starts at getRootAs, which resolves the root offset in a
 * little-endian buffer and points an instance at the table through __assign. Building runs
 * startBlobTable, addName and endBlobTable in that order, or createBlobTable in one call, after
 * the name string already exists in the builder. Most methods first offer the call to PatchProxy
 * using the shared static changeQuickRedirect. Vector2 indexes vectors of these tables.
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

public final class CrashReport extends Table {
    /**
     * Shared hook passed to every PatchProxy check in this class; the checks for all instances
     * consult this one static value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, passing a fixed id to Paladin.record before any member
        // is used.
        Paladin.record(8948644270565724363L);
    }

    // Helper method to read an indirect offset
    public static int readIndirect(int offset, ByteBuffer bb) {
        // Returns offset plus the int stored at offset, turning a relative offset into an absolute
        // buffer position; for example, offset 8 holding 20 gives 28.
        return Table.__indirect(offset, bb);
    }

    // Checks FlatBuffers version compatibility
    private static void checkFlatBuffersVersion() {
        // Referencing this Constants method ties the class to a FlatBuffers runtime that declares
        // it; a runtime without it fails with NoSuchMethodError when this runs.
        Constants.FLATBUFFERS_25_2_10();
    }

    // Returns a root instance of CrashReport given a ByteBuffer
    private static CrashReport getRootAs(ByteBuffer bb) {
        Object[] objArr = {bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a registered replacement for this static method (null receiver,
        // static flag true), its accessDispatch result is returned and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5438e99c010970bacfea08ec2c32072c", 4611686018427387904L)) {
            return (CrashReport) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5438e99c010970bacfea08ec2c32072c");
        }
        // Allocates a fresh instance on each call; the two-argument overload lets a caller reuse
        // one.
        return getRootAs(bb, new CrashReport());
    }

    // Returns a root instance of CrashReport given a ByteBuffer and obj
    private static CrashReport getRootAs(ByteBuffer bb, CrashReport obj) {
        Object[] objArr = {bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "df911004e4447405ea158c1f307885ae", 4611686018427387904L)) {
            return (CrashReport) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "df911004e4447405ea158c1f307885ae");
        }
        // FlatBuffers data is little-endian, so the order must be set before getInt; this also
        // changes the order of the caller's buffer.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root offset relative to that position; for
        // example, position 100 holding 16 places the table at 116.
        return obj.__assign(bb.getInt(bb.position()) + bb.position(), bb);
    }

    // Initializes the object of CrashReport
    private void __init(int _i, ByteBuffer _bb) {
        // Same effect as __assign, but without the patch check and without returning this.
        __reset(_i, _bb);
    }

    // Positions this CrashReport at the given offset in the buffer
    public final CrashReport __assign(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a20efe09d8a52dd5955158a3a488f20", 4611686018427387904L)) {
            return (CrashReport) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a20efe09d8a52dd5955158a3a488f20");
        }
        // The instance holds only a position and a buffer, so one object can be re-pointed at many
        // tables to avoid allocations.
        __reset(_i, _bb);
        return this;
    }

    // Gets the name attribute from the CrashReport
    public final String name() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "958161e070a24d0dcae79b999d0f4ddb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "958161e070a24d0dcae79b999d0f4ddb");
        }
        // __offset looks up vtable entry 4, the first field, and yields 0 when the field was not
        // written, so an absent name returns null.
        int o = __offset(4);
        // The vtable offset is relative to the table start, so bb_pos is added before __string
        // follows it to the length-prefixed UTF-8 data.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    // Gets data as ByteBuffer
    private ByteBuffer dataAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4f94f0e8b4f17819e9a9d43fe11fb36", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4f94f0e8b4f17819e9a9d43fe11fb36");
        }
        // Treats the same slot as a vector of 1-byte elements and returns a view over those bytes,
        // or null when the field is absent.
        return __vector_as_bytebuffer(4, 1);
    }

    // Gets data within the given ByteBuffer
    private ByteBuffer dataInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9566d90f2952ce3a64d86e0d9a946396", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9566d90f2952ce3a64d86e0d9a946396");
        }
        // Reads the same slot as dataAsByteBuffer, but sets up the view on the caller-supplied
        // _bb.
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    // Static methods to build the table

    private static int createBlobTable(FlatBufferBuilder builder, int nameOffset) {
        Object[] objArr = {builder, new Integer(nameOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8749539fe584a77778814dfc3d90e22e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8749539fe584a77778814dfc3d90e22e")).intValue();
        }
        // The name string must already be created, because FlatBuffers does not allow building
        // another object while a table is open.
        builder.startTable(1);
        // Slot 0 maps to vtable offset 4, which name() reads; with default 0, an offset of 0 is
        // not written, so the field reads back as absent.
        builder.addOffset(0, nameOffset, 0);
        // Calling addOffset directly here means a replacement registered for addName does not
        // apply on this path.
        return endBlobTable(builder);
    }

    private static void startBlobTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9e5eeea642037cddcdc5bc098da3faca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9e5eeea642037cddcdc5bc098da3faca");
            return;
        }
        // Opens a one-field table; after this, only addName and then endBlobTable should touch the
        // builder.
        builder.startTable(1);
    }

    private static void addName(FlatBufferBuilder builder, int nameOffset) {
        // Has no patch check; it records slot 0 of the table opened by startBlobTable.
        builder.addOffset(0, nameOffset, 0);
    }

    private static int endBlobTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "61758cd4436667383b7c9019fa17c8e9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "61758cd4436667383b7c9019fa17c8e9")).intValue();
        }
        // Closes the open table, writes its vtable and returns the table's offset for use as a
        // root or as a field in another object.
        return builder.endTable();
    }

    /**
     * View over a vector of offsets to these tables, giving indexed access to each table.
     */
    public final static class Vector2 extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Vector2 __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a37ff27bb4058cb1d39398022d0e8b17", 4611686018427387904L)) {
                return (Vector2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a37ff27bb4058cb1d39398022d0e8b17");
            }
            // Stores the vector start, element size and buffer so that __element can compute each
            // element's position.
            __reset(_vector, _element_size, _bb);
            return this;
        }

        private CrashReport get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81d0ad4bbc338152f8e1f224ba435bf4", 4611686018427387904L)) {
                return (CrashReport) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81d0ad4bbc338152f8e1f224ba435bf4");
            }
            // Allocates a new CrashReport per call; use get(obj, j) to reuse one while iterating.
            return get(new CrashReport(), j);
        }

        private CrashReport get(CrashReport obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c3e2a3c5efff57063c4b97d43bbe207", 4611686018427387904L)) {
                return (CrashReport) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c3e2a3c5efff57063c4b97d43bbe207");
            }
            // __element(j) is the slot of entry j, and __indirect follows the stored offset to the
            // table; for example, a slot at 40 holding 24 gives a table at 64.
            return obj.__assign(Table.__indirect(__element(j), bb), bb);
        }
    }
}
