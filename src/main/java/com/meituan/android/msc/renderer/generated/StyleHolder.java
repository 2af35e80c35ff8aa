/*
 * Reads and writes a one-field FlatBuffers table whose only field refers to another table, which
 * is read back as a RenderNode2. Readers start from getRootAsStyleHolder on a little-endian buffer
 * or from Vector.get, then call style to follow the stored reference, getting null when it is
 * absent. Writers must finish the referenced table first, because its offset is what
 * createStyleHolder, or the startStyleHolder, addStyle, endStyleHolder sequence, stores. Many
 * methods first check PatchProxy and, when a redirect is registered, return its result in place of
 * their own body.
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

public final class StyleHolder extends Table {
    /**
     * Every patchable method of this class passes this field to PatchProxy.isSupport, and a
     * reported redirect replaces the method body with PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7403650942041594978L);
    }

    /**
     * Links against a version-named FlatBuffers runtime method, so a runtime lacking it fails here
     * rather than during later reads.
     */
    private static void ValidateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static StyleHolder getRootAsStyleHolder(ByteBuffer byteBuffer) {
        Object[] objArr = {byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f658307ffd25904efbfd125440246165", 4611686018427387904L)) {
            return (StyleHolder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f658307ffd25904efbfd125440246165");
        }
        // Allocates a new StyleHolder on each call; the two-argument overload reuses a caller's
        // instance.
        return getRootAsStyleHolder(byteBuffer, new StyleHolder());
    }

    private static StyleHolder getRootAsStyleHolder(ByteBuffer byteBuffer, StyleHolder styleHolder) {
        Object[] objArr = {byteBuffer, styleHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "116e20b689e766a6908c2434a8583ab5", 4611686018427387904L)) {
            return (StyleHolder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "116e20b689e766a6908c2434a8583ab5");
        }
        // Scalars in FlatBuffers are little-endian; this also changes the caller's buffer object.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to the current position: position 0 with a stored 12 puts
        // the table at byte 12.
        return styleHolder.__assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private void __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    private RenderNode2 style() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "556486ba2fc96433c332fad5e08d49f5", 4611686018427387904L)) {
            return (RenderNode2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "556486ba2fc96433c332fad5e08d49f5");
        }
        // Allocates a new RenderNode2 on every call; style(RenderNode2) lets a caller reuse one.
        return style(new RenderNode2());
    }

    public final RenderNode2 style(RenderNode2 renderNode2) {
        Object[] objArr = {renderNode2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c53ea191be493b0e8fb51467de57454b", 4611686018427387904L)) {
            return (RenderNode2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c53ea191be493b0e8fb51467de57454b");
        }
        // Slot 4 is field id 0, written by addStyle; 0 means the field was never stored.
        int __offset = __offset(4);
        if (__offset != 0) {
            // The field holds an offset relative to its own position; __indirect adds the two to
            // get the referenced table's absolute start, which goes with the buffer to
            // renderNode2.reset, and reset's return value is handed back.
            return renderNode2.reset(__indirect(__offset + this.bb_pos), this.bb);
        }
        // A missing reference yields null rather than an empty node, so callers must check before
        // use.
        return null;
    }

    /**
     * i must be an offset this same builder returned for an already finished table, since only one
     * table can be open at a time.
     */
    private static int createStyleHolder(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = {flatBufferBuilder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "902f457be35b43c926b0aaf61f64f77a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "902f457be35b43c926b0aaf61f64f77a")).intValue();
        }
        // One slot, for field id 0.
        flatBufferBuilder.startTable(1);
        addStyle(flatBufferBuilder, i);
        return endStyleHolder(flatBufferBuilder);
    }

    private static void startStyleHolder(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3d04a4f42ffb7596da8180dccc348b48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3d04a4f42ffb7596da8180dccc348b48");
        } else {
            flatBufferBuilder.startTable(1);
        }
    }

    private static void addStyle(FlatBufferBuilder flatBufferBuilder, int i) {
        // The default is 0, so an offset of 0 is not written, and style later returns null for
        // that holder.
        flatBufferBuilder.addOffset(0, i, 0);
    }

    /**
     * Closes the open table, writes its vtable and returns the holder's offset.
     */
    private static int endStyleHolder(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1e5a48d4724fe4b1c166e86319a587fe", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1e5a48d4724fe4b1c166e86319a587fe")).intValue();
        }
        return flatBufferBuilder.endTable();
    }

    /**
     * Repoints this object at the table at absolute position i and returns it, allowing reuse
     * without allocating.
     */
    public final StyleHolder __assign(int i, ByteBuffer byteBuffer) {
        Object[] objArr = {Integer.valueOf(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7793601969573ba7cfb530336dd66c8", 4611686018427387904L)) {
            return (StyleHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7793601969573ba7cfb530336dd66c8");
        }
        __init(i, byteBuffer);
        return this;
    }

    /**
     * Read view over a FlatBuffers vector whose elements store offsets to StyleHolder tables.
     */
    public static final class Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * i is the vector's start and i2 the byte size of one element; call this before get.
         */
        private Vector __assign(int i, int i2, ByteBuffer byteBuffer) {
            Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "813810b7138ce29b37c07706477f9ccf", 4611686018427387904L)) {
                return (Vector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "813810b7138ce29b37c07706477f9ccf");
            }
            __reset(i, i2, byteBuffer);
            return this;
        }

        private StyleHolder get(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db4381faad69b1c2b556033646b02e2a", 4611686018427387904L)) {
                return (StyleHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db4381faad69b1c2b556033646b02e2a");
            }
            return get(new StyleHolder(), i);
        }

        private StyleHolder get(StyleHolder styleHolder, int i) {
            Object[] objArr = {styleHolder, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a3b7baca31a85058e942bfeb6a3bff6", 4611686018427387904L)) {
                return (StyleHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a3b7baca31a85058e942bfeb6a3bff6");
            }
            // __element locates element i and __indirect follows its stored offset to the table; i
            // is not range-checked here and should stay below the vector's length.
            return styleHolder.__assign(Table.__indirect(__element(i), this.bb), this.bb);
        }
    }
}
