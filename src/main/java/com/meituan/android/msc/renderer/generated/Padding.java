/*
 * Reads and writes a five-field FlatBuffers table holding an int type and four float edge values
 * named top, right, bottom and left. Readers get an instance from getRootAsPadding, which points
 * it at the root table of a little-endian buffer, or from Vector.get for one element of a vector
 * of such tables. Each accessor then looks up its field through the table's vtable and returns
 * zero when the field is absent. Writers either call createPadding in one step or call
 * startPadding, the add methods and endPadding in that order on one builder, which yields the
 * table's offset. Many methods first ask PatchProxy whether a redirect is registered and, if so,
 * return its result instead of running their own body.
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

public final class Padding extends Table {
    /**
     * Every patchable method of this class passes this field to PatchProxy.isSupport; when that
     * reports a redirect, the method hands its arguments to PatchProxy.accessDispatch and returns
     * that result unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6731432293085708629L);
    }

    /**
     * Calls a version-named method of the FlatBuffers runtime, so a runtime lacking that method
     * fails to link here rather than misreading buffers later.
     */
    private static void ValidateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    /**
     * Allocates a fresh Padding on each call; the two-argument overload lets a caller reuse one
     * instance across many buffers.
     */
    private static Padding getRootAsPadding(ByteBuffer byteBuffer) {
        Object[] objArr = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "47e49cf8e836627d31814cc71efebacc", 4611686018427387904L)) {
            return (Padding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "47e49cf8e836627d31814cc71efebacc");
        }
        return getRootAsPadding(byteBuffer, new Padding());
    }

    private static Padding getRootAsPadding(ByteBuffer byteBuffer, Padding padding) {
        Object[] objArr = {byteBuffer, padding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "91ba4ae37c50c4a155d31ecb0e795eac", 4611686018427387904L)) {
            return (Padding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "91ba4ae37c50c4a155d31ecb0e795eac");
        }
        // FlatBuffers stores scalars little-endian, so the buffer's order is set before any read;
        // this changes the caller's buffer object too.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root table's offset relative to that position:
        // with position 8 and a stored 16, the table starts at absolute byte 24. The absolute
        // getInt leaves the position unchanged.
        return padding.__assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private void __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    private int type() {
        // Vtable slots run 4, 6, 8 and so on for field ids 0, 1, 2, so slot 4 is field id 0,
        // written by addType. __offset returns 0 when the slot has no entry, which is also the
        // case when the builder skipped a default value, so 0 comes back either way.
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.bb.getInt(__offset + this.bb_pos);
        }
        return 0;
    }

    public final float top() {
        // Slot 6 is 4 + 2 × field id 1, matching addTop; a missing field reads as 0.0f.
        int __offset = __offset(6);
        if (__offset != 0) {
            return this.bb.getFloat(__offset + this.bb_pos);
        }
        return 0.0f;
    }

    public final float right() {
        // Slot 8 is field id 2, written by addRight.
        int __offset = __offset(8);
        if (__offset != 0) {
            return this.bb.getFloat(__offset + this.bb_pos);
        }
        return 0.0f;
    }

    public final float bottom() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6816413fb68c124d5f6057d8feaebca", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6816413fb68c124d5f6057d8feaebca")).floatValue();
        }
        // Slot 10 is field id 3, written by addBottom; this read only runs when no redirect took
        // the call.
        int __offset = __offset(10);
        if (__offset != 0) {
            return this.bb.getFloat(__offset + this.bb_pos);
        }
        return 0.0f;
    }

    public final float left() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f3c928d19d75035d190a8103dc21437", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f3c928d19d75035d190a8103dc21437")).floatValue();
        }
        // Slot 12 is field id 4, written by addLeft.
        int __offset = __offset(12);
        if (__offset != 0) {
            return this.bb.getFloat(__offset + this.bb_pos);
        }
        return 0.0f;
    }

    /**
     * Builds a complete table and returns its offset in the builder, for a parent table or vector
     * to store; no other table may be open on this builder, because this call starts one.
     */
    private static int createPadding(FlatBufferBuilder flatBufferBuilder, int i, float f, float f2, float f3, float f4) {
        Object[] objArr = {flatBufferBuilder, Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0cf39f9c97cad560753adabbdebf07e6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0cf39f9c97cad560753adabbdebf07e6")).intValue();
        }
        // Five slots give the vtable room for field ids 0 through 4.
        flatBufferBuilder.startTable(5);
        // Fields go in from left down to type; readers find each field by its id in the vtable, so
        // this order changes only the byte layout, not what the accessors return.
        addLeft(flatBufferBuilder, f4);
        addBottom(flatBufferBuilder, f3);
        addRight(flatBufferBuilder, f2);
        addTop(flatBufferBuilder, f);
        addType(flatBufferBuilder, i);
        return endPadding(flatBufferBuilder);
    }

    /**
     * Opens a table for step-by-step building; follow it with any add methods and then endPadding
     * on the same builder.
     */
    private static void startPadding(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c0f9d8ae35d4cde859497fd5d90f4ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c0f9d8ae35d4cde859497fd5d90f4ba");
        } else {
            flatBufferBuilder.startTable(5);
        }
    }

    private static void addType(FlatBufferBuilder flatBufferBuilder, int i) {
        // Field id 0 with default 0: a value of 0 is not written unless the builder forces
        // defaults, and type() reports 0 for it either way.
        flatBufferBuilder.addInt(0, i, 0);
    }

    private static void addTop(FlatBufferBuilder flatBufferBuilder, float f) {
        // Field id 1; as with every field here, 0.0 matches the default and is left out of the
        // buffer.
        flatBufferBuilder.addFloat(1, f, 0.0d);
    }

    private static void addRight(FlatBufferBuilder flatBufferBuilder, float f) {
        flatBufferBuilder.addFloat(2, f, 0.0d);
    }

    private static void addBottom(FlatBufferBuilder flatBufferBuilder, float f) {
        Object[] objArr = {flatBufferBuilder, Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "179d1f8203fae738d41fc17d1efadcfb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "179d1f8203fae738d41fc17d1efadcfb");
        } else {
            flatBufferBuilder.addFloat(3, f, 0.0d);
        }
    }

    private static void addLeft(FlatBufferBuilder flatBufferBuilder, float f) {
        Object[] objArr = {flatBufferBuilder, Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5d48058e5a4520f286bc8f2e5284493", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d5d48058e5a4520f286bc8f2e5284493");
        } else {
            flatBufferBuilder.addFloat(4, f, 0.0d);
        }
    }

    /**
     * Closes the table opened by startPadding or createPadding, writes its vtable and returns the
     * table's offset.
     */
    private static int endPadding(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "818fe7223b606a18fd086a0f8d104bcc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "818fe7223b606a18fd086a0f8d104bcc")).intValue();
        }
        return flatBufferBuilder.endTable();
    }

    /**
     * Repoints this object at the table starting at absolute position i and returns it, so one
     * instance can be reused for many tables without allocating.
     */
    public final Padding __assign(int i, ByteBuffer byteBuffer) {
        Object[] objArr = {Integer.valueOf(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8f5cfa14181dca88e3ac5589cfb3853", 4611686018427387904L)) {
            return (Padding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8f5cfa14181dca88e3ac5589cfb3853");
        }
        __init(i, byteBuffer);
        return this;
    }

    /**
     * Read view over a FlatBuffers vector whose elements store offsets to Padding tables rather
     * than the tables themselves.
     */
    public static final class Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * i is the vector's start and i2 the byte size of one element, as BaseVector expects; this
         * must run before get is used.
         */
        private Vector __assign(int i, int i2, ByteBuffer byteBuffer) {
            Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7948365ee4b7f1beec8151638d51907d", 4611686018427387904L)) {
                return (Vector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7948365ee4b7f1beec8151638d51907d");
            }
            __reset(i, i2, byteBuffer);
            return this;
        }

        private Padding get(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff04c3274b4ae1348245e01c5ad02a2d", 4611686018427387904L)) {
                return (Padding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff04c3274b4ae1348245e01c5ad02a2d");
            }
            // Allocates a new Padding on each call; the two-argument form reuses one the caller
            // supplies.
            return get(new Padding(), i);
        }

        private Padding get(Padding padding, int i) {
            Object[] objArr = {padding, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a2833280bdfd8b0a8a66a6d165f4846", 4611686018427387904L)) {
                return (Padding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a2833280bdfd8b0a8a66a6d165f4846");
            }
            // __element gives the byte position of element i, and __indirect adds the offset
            // stored there to reach the table. No range check is made here, so i should stay below
            // the vector's length.
            return padding.__assign(Table.__indirect(__element(i), this.bb), this.bb);
        }
    }
}
