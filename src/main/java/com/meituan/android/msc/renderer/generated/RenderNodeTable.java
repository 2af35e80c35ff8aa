/*
 * Reads and writes one FlatBuffers table in a little-endian ByteBuffer, using two field layouts
 * over the same vtable: a six-slot node layout (revision, index, kind, payload, mode, altPayload)
 * and an eighteen-slot layout (version through marginLeft). Reading starts at
 * getRootAsRenderNodeTable or NodeVector.get, which call __assign to point an instance at a table
 * position. Accessors then look up their slot in the vtable and return the stored value, or 0,
 * 0.0f or null when the slot is absent. Writing goes through createNode or createRenderNodeTable,
 * which open a table on a FlatBufferBuilder, add each slot, close it and return the table's
 * offset. Strings and nested tables must already be finished in the builder before a table is
 * opened, and are passed in as offsets; most methods first offer their call to PatchProxy and
 * return its result when it takes the call.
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
 * Holds no decoded copies of fields: each accessor reads straight from the inherited bb at bb_pos,
 * so values reflect the buffer's bytes at call time, and one instance can be re-pointed by
 * __assign to read another table.
 */
public final class RenderNodeTable extends Table {
    /**
     * Static hook handed to every PatchProxy.isSupport call in this outer class; the nested
     * NodeVector has its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class initialization, before any accessor or builder helper here can be
        // reached.
        Paladin.record(5574802159614015401L);
    }

    /**
     * Follows a 32-bit relative offset by returning i plus the int stored at i: if position 40
     * holds 16, the target is at 56. Gives the same result as readIndirect.
     */
    public static int indirect(int i, ByteBuffer byteBuffer) {
        return __indirect(i, byteBuffer);
    }

    /**
     * Calling this method binds the class to a FlatBuffers runtime whose Constants defines it;
     * against a runtime without it, the call fails with a linkage error instead of misreading
     * buffers.
     */
    private static void ValidateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static RenderNodeTable getRootAsRenderNodeTable(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method's signature string, the redirected
        // result is returned and the body below is skipped; the same guard opens most methods in
        // this class, with the argument array built to match each signature.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "46ba8b63ad84114b08f066acbc998816", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "46ba8b63ad84114b08f066acbc998816");
        }
        // Allocates a fresh instance on each call; the two-argument form lets a caller reuse one
        // object across many buffers.
        return getRootAsRenderNodeTable(_bb, new RenderNodeTable());
    }

    private static RenderNodeTable getRootAsRenderNodeTable(ByteBuffer _bb, RenderNodeTable obj) {
        Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fffbd42bf5ec36341a364fb9ecce629a", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fffbd42bf5ec36341a364fb9ecce629a");
        }
        // FlatBuffers data is little-endian. This sets the order on the caller's own buffer, so
        // the caller's later reads through _bb also use little-endian order.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's current position is the root table's offset relative to that
        // position: with position 0 and a stored 12, the table starts at byte 12. With position 8
        // and a stored 12, it starts at byte 20.
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    /**
     * Table.__reset stores bb and bb_pos and derives the vtable location from them, which all
     * __offset lookups below depend on.
     */
    private void __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    public final RenderNodeTable __assign(int i, ByteBuffer byteBuffer) {
        Object[] objArr = {new Integer(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5340c04cf03b36910f3b0e5b1413b1b", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5340c04cf03b36910f3b0e5b1413b1b");
        }
        // Returns this so a caller can chain an accessor. No bytes are copied; only the position
        // and buffer reference are kept.
        __init(i, byteBuffer);
        return this;
    }

    /**
     * Slot 0 of the node layout as an int, at vtable offset 4. A written 0 is not stored by the
     * builder, so it reads back through the absent-slot default. version() reads the same slot.
     */
    private int revision() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc155d3a54b5b3e9bf711a8846480bf8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc155d3a54b5b3e9bf711a8846480bf8")).intValue();
        }
        // __offset looks the entry up in this table's vtable and returns the field's distance from
        // bb_pos, or 0 when the vtable is too short or the entry is empty; 0 selects the default.
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.bb.getInt(__offset + this.bb_pos);
        }
        return 0;
    }

    /**
     * Reads node-layout slot 1 (vtable offset 6) as an int. name() reads the same slot as a string
     * reference, so only the accessor matching the builder that wrote the table gives a meaningful
     * value.
     */
    public final int index() {
        int __offset = __offset(6);
        if (__offset != 0) {
            return this.bb.getInt(__offset + this.bb_pos);
        }
        return 0;
    }

    /**
     * Node-layout slot 2 as a single signed byte. Returns 0 when the slot is absent or was written
     * as 0.
     */
    public final byte kind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d943800d72102500c6e08d0e890837d1", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d943800d72102500c6e08d0e890837d1")).byteValue();
        }
        int __offset = __offset(8);
        if (__offset != 0) {
            return this.bb.get(__offset + this.bb_pos);
        }
        return 0;
    }

    /**
     * Node-layout slot 3 holds a reference to another table. __union points the caller-supplied
     * Table at it and returns that object, or null when the slot is absent; the caller picks the
     * Table subtype to decode into.
     */
    public final Table payload(Table table) {
        Object[] objArr = {table};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e4b44843ad5d57d845d55052b75f49d", 4611686018427387904L)) {
            return (Table) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e4b44843ad5d57d845d55052b75f49d");
        }
        int __offset = __offset(10);
        if (__offset != 0) {
            // __offset + bb_pos is where the relative reference is stored. __union follows it
            // before assigning, so the returned table begins at the referenced table, not at this
            // field.
            return __union(table, __offset + this.bb_pos);
        }
        return null;
    }

    /**
     * Node-layout slot 4 as a byte. addMode(FlatBufferBuilder, int) writes slot 7 of the
     * eighteen-slot layout instead, which this accessor does not read.
     */
    private byte mode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2de5f859858acc6ec86db406f3a4edce", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2de5f859858acc6ec86db406f3a4edce")).byteValue();
        }
        int __offset = __offset(12);
        if (__offset != 0) {
            return this.bb.get(__offset + this.bb_pos);
        }
        return 0;
    }

    /**
     * Slot 5, a second table reference read the same way as payload(); returns null when absent.
     */
    private Table altPayload(Table table) {
        Object[] objArr = {table};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8857f4866bcf9368f27127f718a44229", 4611686018427387904L)) {
            return (Table) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8857f4866bcf9368f27127f718a44229");
        }
        int __offset = __offset(14);
        if (__offset != 0) {
            return __union(table, __offset + this.bb_pos);
        }
        return null;
    }

    /**
     * Writes one complete node-layout table and returns its offset. i3 and i4 must refer to tables
     * already finished in the same builder, because the builder cannot start another object while
     * this table is open; passing 0 for either leaves that slot empty.
     */
    private static int createNode(FlatBufferBuilder flatBufferBuilder, int i, int i2, byte b, int i3, byte b2, int i4) {
        Object[] objArr = {flatBufferBuilder, new Integer(i), new Integer(i2), new Byte(b), new Integer(i3), new Byte(b2), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3404f3ba862c949847d553862c72b1a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3404f3ba862c949847d553862c72b1a")).intValue();
        }
        // Reserves vtable entries for slots 0 through 5, the indices the add calls below use.
        flatBufferBuilder.startTable(6);
        // Fields go in from widest to narrowest (two references, then two ints, then two bytes),
        // so fewer padding bytes are inserted for alignment. Slot numbers, not call order, fix
        // where readers find each field.
        addAltPayload(flatBufferBuilder, i4);
        addPayload(flatBufferBuilder, i3);
        addIndex(flatBufferBuilder, i2);
        addRevision(flatBufferBuilder, i);
        addMode(flatBufferBuilder, b2);
        addKind(flatBufferBuilder, b);
        // endTable writes the vtable and returns the table's offset, which a caller can store in
        // another table or pass to the builder's finish.
        return endNode(flatBufferBuilder);
    }

    /**
     * Opens a node-layout table with the same six slots as createNode. The caller then adds fields
     * and must close it with endNode before starting any other object.
     */
    private static void startNode(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a3f413ab1c05c3d6b327ac117c2dfe9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a3f413ab1c05c3d6b327ac117c2dfe9c");
        } else {
            flatBufferBuilder.startTable(6);
        }
    }

    private static void addRevision(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = {flatBufferBuilder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7f88dd2ad37e196e597340cbdbe7244e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7f88dd2ad37e196e597340cbdbe7244e");
        } else {
            // addInt skips the write when i equals the default 0, unless the builder forces
            // defaults, and revision() then finds no slot and returns 0 anyway. For example,
            // revision 0 costs no bytes, while revision 7 stores 4 bytes.
            flatBufferBuilder.addInt(0, i, 0);
        }
    }

    /**
     * Slot 1 of the node layout, default 0, read back by index().
     */
    private static void addIndex(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addInt(1, i, 0);
    }

    /**
     * Slot 2 as one byte. A value of 0 is not stored and reads back as 0.
     */
    private static void addKind(FlatBufferBuilder flatBufferBuilder, byte b) {
        Object[] objArr = {flatBufferBuilder, new Byte(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "909b6b36b59cd0b8a847d60f44ebdee5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "909b6b36b59cd0b8a847d60f44ebdee5");
        } else {
            flatBufferBuilder.addByte(2, b, 0);
        }
    }

    /**
     * Slot 3 stores a reference to a finished table. The builder turns the absolute offset i into
     * a relative one at write time. 0 means no payload, so payload() returns null.
     */
    private static void addPayload(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = {flatBufferBuilder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9833a2b0e156f1cc30608f65d0c258c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b9833a2b0e156f1cc30608f65d0c258c");
        } else {
            flatBufferBuilder.addOffset(3, i, 0);
        }
    }

    /**
     * Byte form for the node layout's slot 4. The int overload of the same name writes slot 7 of
     * the other layout, and Java picks between them by the argument's static type.
     */
    private static void addMode(FlatBufferBuilder flatBufferBuilder, byte b) {
        Object[] objArr = {flatBufferBuilder, new Byte(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4964e67f72c6db3f41a18ff8be305e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4964e67f72c6db3f41a18ff8be305e8");
        } else {
            flatBufferBuilder.addByte(4, b, 0);
        }
    }

    /**
     * Slot 5 reference, default 0, read back by altPayload().
     */
    private static void addAltPayload(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(5, i, 0);
    }

    /**
     * Closes the table opened by startNode or createNode and returns its offset.
     */
    private static int endNode(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "955eea4b1548f88c06d5ce12d7fc6359", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "955eea4b1548f88c06d5ce12d7fc6359")).intValue();
        }
        return flatBufferBuilder.endTable();
    }

    /**
     * Identical to indirect(): the position plus the int stored there.
     */
    public static int readIndirect(int offset, ByteBuffer _bb) {
        return __indirect(offset, _bb);
    }

    /**
     * Same runtime binding as ValidateVersion.
     */
    private static void validateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    /**
     * Slot 0 of the eighteen-slot layout at vtable offset 4, read without a PatchProxy guard. It
     * shares that slot with revision().
     */
    public final int version() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    /**
     * Slot 1, read as a reference to a UTF-8 string. __string decodes a new String on each call
     * and returns null when the slot is absent.
     */
    public final String name() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }

    private ByteBuffer nameAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46d985303784ad950f95818262baa447", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46d985303784ad950f95818262baa447");
        }
        // Returns a view over the string's raw bytes with element size 1, skipping decoding, or
        // null when the slot is absent.
        return __vector_as_bytebuffer(6, 1);
    }

    private ByteBuffer nameInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a664b86fc829d14cc944fb67c75cdee", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a664b86fc829d14cc944fb67c75cdee");
        }
        // Sets the caller-supplied buffer's range to the string's bytes instead of creating a new
        // view.
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    /**
     * Slot 2 as an int at vtable offset 8. Returns 0 when absent.
     */
    public final int flags() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1847539c327f6117137f6e468b36a837", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1847539c327f6117137f6e468b36a837")).intValue();
        }
        int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Slot 3 at vtable offset 10, decoded as a string; the node layout keeps its payload reference
     * in that same slot.
     */
    public final String tag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "671d883e93f5c446c4b0047382848412", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "671d883e93f5c446c4b0047382848412");
        }
        int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-bytes view of the slot 3 string, or null when absent.
     */
    private ByteBuffer tagAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3644d3ea88c350751a3fc22eb4f094d3", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3644d3ea88c350751a3fc22eb4f094d3");
        }
        return __vector_as_bytebuffer(10, 1);
    }

    /**
     * Applies the slot 3 string's byte range to the caller's buffer.
     */
    private ByteBuffer tagInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94e658d6658d752620053b72766149af", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94e658d6658d752620053b72766149af");
        }
        return __vector_in_bytebuffer(_bb, 10, 1);
    }

    /**
     * Slot 4 as a 4-byte float at vtable offset 12. Returns 0.0f when absent or written as zero.
     */
    public final float width() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9be27c3cf420761372fd167e6229e84a", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9be27c3cf420761372fd167e6229e84a")).floatValue();
        }
        int o = __offset(12); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Slot 5 at vtable offset 14, decoded as a string on each call.
     */
    public final String source() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96437f179f7bc3b799bab8cac8f7d47a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96437f179f7bc3b799bab8cac8f7d47a");
        }
        int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-bytes view of the slot 5 string.
     */
    private ByteBuffer sourceAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4161f2fffc8c42aeef01204081b69355", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4161f2fffc8c42aeef01204081b69355");
        }
        return __vector_as_bytebuffer(14, 1);
    }

    /**
     * Applies the slot 5 string's byte range to the caller's buffer.
     */
    private ByteBuffer sourceInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbdcb266a809eb2caaf79276585b116b", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbdcb266a809eb2caaf79276585b116b");
        }
        return __vector_in_bytebuffer(_bb, 14, 1);
    }

    /**
     * Slot 6 at vtable offset 16 as a plain int.
     */
    public final int color() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a56da82a68c05166d66ae195c82f3989", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a56da82a68c05166d66ae195c82f3989")).intValue();
        }
        int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Vtable offsets grow by two bytes per slot after a four-byte header, so offset 20 is slot 8
     * (4 + 2 × 8 = 20).
     */
    public final String title() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3060ca081fd4784a5d2dae1acbb8e920", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3060ca081fd4784a5d2dae1acbb8e920");
        }
        int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-bytes view of the slot 8 string.
     */
    private ByteBuffer titleAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29cc85bba33b46c4d3d99c82061eeb31", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29cc85bba33b46c4d3d99c82061eeb31");
        }
        return __vector_as_bytebuffer(20, 1);
    }

    /**
     * Applies the slot 8 string's byte range to the caller's buffer.
     */
    private ByteBuffer titleInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34124872066c5ac7018bf6395f142aa1", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34124872066c5ac7018bf6395f142aa1");
        }
        return __vector_in_bytebuffer(_bb, 20, 1);
    }

    /**
     * Slot 9 at vtable offset 22 as a float.
     */
    public final float scale() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28aecb3a8e7e7a6368676a69385f90aa", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28aecb3a8e7e7a6368676a69385f90aa")).floatValue();
        }
        int o = __offset(22); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Slot 10 at vtable offset 24, a string.
     */
    public final String label() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c705c68250e79ffb07c8e43d8f3caf1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c705c68250e79ffb07c8e43d8f3caf1");
        }
        int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-bytes view of the slot 10 string.
     */
    private ByteBuffer labelAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9cb6d4d000a7600263eb483a79f45541", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9cb6d4d000a7600263eb483a79f45541");
        }
        return __vector_as_bytebuffer(24, 1);
    }

    /**
     * Applies the slot 10 string's byte range to the caller's buffer.
     */
    private ByteBuffer labelInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4520c690145d3c269a466b491e191a7", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4520c690145d3c269a466b491e191a7");
        }
        return __vector_in_bytebuffer(_bb, 24, 1);
    }

    /**
     * Slot 11 at vtable offset 26, a string.
     */
    public final String url() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "506140a419e21be0ffa9086218b53c13", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "506140a419e21be0ffa9086218b53c13");
        }
        int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-bytes view of the slot 11 string.
     */
    private ByteBuffer urlAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dea6e6c906b10be33df3b0c5d1a5658c", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dea6e6c906b10be33df3b0c5d1a5658c");
        }
        return __vector_as_bytebuffer(26, 1);
    }

    /**
     * Applies the slot 11 string's byte range to the caller's buffer.
     */
    private ByteBuffer urlInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1be13a5c0b1ca7713aefa20a8f7243a3", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1be13a5c0b1ca7713aefa20a8f7243a3");
        }
        return __vector_in_bytebuffer(_bb, 26, 1);
    }

    /**
     * Offset 30 is slot 13. Offset 28 (slot 12) holds the int index written by
     * createRenderNodeTable.
     */
    public final String key() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9f6559ba62d9faf92b8150eeb5c305b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9f6559ba62d9faf92b8150eeb5c305b");
        }
        int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-bytes view of the slot 13 string.
     */
    private ByteBuffer keyAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "173926044c1d274ca5cc4b3123b6da73", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "173926044c1d274ca5cc4b3123b6da73");
        }
        return __vector_as_bytebuffer(30, 1);
    }

    /**
     * Applies the slot 13 string's byte range to the caller's buffer.
     */
    private ByteBuffer keyInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58d18b9f6aa3f9977317a5fdae84f595", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58d18b9f6aa3f9977317a5fdae84f595");
        }
        return __vector_in_bytebuffer(_bb, 30, 1);
    }

    /**
     * Slot 14 at vtable offset 32 as a float.
     */
    private float opacity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "079a6fdb55de81a49fb2b93eece5565b", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "079a6fdb55de81a49fb2b93eece5565b")).floatValue();
        }
        int o = __offset(32); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Slot 15 at vtable offset 34 as a float.
     */
    private float rotation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81d4490376c79e75d2240c7102602eb0", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81d4490376c79e75d2240c7102602eb0")).floatValue();
        }
        int o = __offset(34); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Slot 16 at vtable offset 36, read without a PatchProxy guard.
     */
    public final float marginTop() { int o = __offset(36); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }

    /**
     * Slot 17 at vtable offset 38, the last slot of this layout.
     */
    public final float marginLeft() { int o = __offset(38); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }

    /**
     * Writes one eighteen-slot table in a single call and returns its offset. name, tag, source,
     * title, label, url and key are offsets of strings already built in the same builder; passing
     * 0 leaves a slot empty, so its accessor returns null.
     */
    private static int createRenderNodeTable(FlatBufferBuilder builder,
      int version, int name, int flags, int tag, float width, int source, int color, int mode, int title, float scale, int label, int url, int index, int key, float opacity, float rotation, float marginTop, float marginLeft) {
        Object[] objArr = {builder, Integer.valueOf(version), Integer.valueOf(name), Integer.valueOf(flags), Integer.valueOf(tag), Float.valueOf(width), Integer.valueOf(source), Integer.valueOf(color), Integer.valueOf(mode), Integer.valueOf(title), Float.valueOf(scale), Integer.valueOf(label), Integer.valueOf(url), Integer.valueOf(index), Integer.valueOf(key), Float.valueOf(opacity), Float.valueOf(rotation), Float.valueOf(marginTop), Float.valueOf(marginLeft)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a8842069632e1a7798d3d6a958cf7501", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a8842069632e1a7798d3d6a958cf7501")).intValue();
        } else {
            // Eighteen vtable entries for slots 0 through 17.
            builder.startTable(18);
            // Every field here is four bytes wide, so adding them in reverse slot order has no
            // effect on padding; readers locate fields by slot only.
            addMarginLeft(builder, marginLeft);
            addMarginTop(builder, marginTop);
            addRotation(builder, rotation);
            addOpacity(builder, opacity);
            addKey(builder, key);
            // index is slot 12 of this layout (addIndex writes the node record's slot 1).
            builder.addInt(12, index, 0);
            addUrl(builder, url);
            addLabel(builder, label);
            addScale(builder, scale);
            addTitle(builder, title);
            // mode is an int here, so the int overload runs and writes slot 7; the byte overload
            // would write slot 4.
            addMode(builder, mode);
            addColor(builder, color);
            addSource(builder, source);
            addWidth(builder, width);
            addTag(builder, tag);
            addFlags(builder, flags);
            addName(builder, name);
            addVersion(builder, version);
            // The returned offset can be stored in a parent table, placed in a vector of tables,
            // or passed to the builder's finish.
            return endRenderNodeTable(builder);
        }
    }

    /**
     * Opens an eighteen-slot table for callers that add fields one by one; close it with
     * endRenderNodeTable before building any other object.
     */
    private static void startRenderNodeTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d12c6290d3229f1a47b54e30f363106", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d12c6290d3229f1a47b54e30f363106");
        } else {
            builder.startTable(18);
        }
    }

    private static void addVersion(FlatBufferBuilder builder, int version) {
        Object[] objArr = {builder, Integer.valueOf(version)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1cd792ce3a4470ad0ec26f6c17efd012", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1cd792ce3a4470ad0ec26f6c17efd012");
        } else {
            // Slot 0 int, default 0; read back by version() or revision().
            builder.addInt(0, version, 0);
        }
    }

    private static void addName(FlatBufferBuilder builder, int nameOffset) {
        Object[] objArr = {builder, Integer.valueOf(nameOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a512f37b5c1817f9c97e83aff901c2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a512f37b5c1817f9c97e83aff901c2a");
        } else {
            // Slot 1 reference to a finished string. 0 leaves the slot absent, so name() returns
            // null.
            builder.addOffset(1, nameOffset, 0);
        }
    }

    private static void addFlags(FlatBufferBuilder builder, int flags) {
        Object[] objArr = {builder, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5af30ed85a548fc4f2cdc9c4f9957b34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5af30ed85a548fc4f2cdc9c4f9957b34");
        } else {
            // Slot 2 int, default 0, read back by flags().
            builder.addInt(2, flags, 0);
        }
    }

    private static void addTag(FlatBufferBuilder builder, int tagOffset) {
        Object[] objArr = {builder, Integer.valueOf(tagOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "65969bc6c2efa4bc944e3b943fc96adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "65969bc6c2efa4bc944e3b943fc96adc");
        } else {
            // Slot 3 string reference, read back by tag().
            builder.addOffset(3, tagOffset, 0);
        }
    }

    private static void addWidth(FlatBufferBuilder builder, float width) {
        Object[] objArr = {builder, Float.valueOf(width)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b8e9d8e41fb7d933ce3b69a0d9e3608c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b8e9d8e41fb7d933ce3b69a0d9e3608c");
        } else {
            // addFloat takes a double default, so a width equal to 0.0 is not stored and reads
            // back as 0.0f.
            builder.addFloat(4, width, 0.0);
        }
    }

    private static void addSource(FlatBufferBuilder builder, int sourceOffset) {
        Object[] objArr = {builder, Integer.valueOf(sourceOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4d0c2331e1e59a788d037b9be3333b74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4d0c2331e1e59a788d037b9be3333b74");
        } else {
            // Slot 5 string reference, read back by source().
            builder.addOffset(5, sourceOffset, 0);
        }
    }

    private static void addColor(FlatBufferBuilder builder, int color) {
        Object[] objArr = {builder, Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "42cde796568f6b1d843cc1fa78d54a85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "42cde796568f6b1d843cc1fa78d54a85");
        } else {
            // Slot 6 int, read back by color().
            builder.addInt(6, color, 0);
        }
    }

    private static void addMode(FlatBufferBuilder builder, int mode) {
        Object[] objArr = {builder, Integer.valueOf(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "257b67b1917584f763c07c6dacbb66d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "257b67b1917584f763c07c6dacbb66d5");
        } else {
            // Slot 7 int. No accessor in this class reads vtable offset 18.
            builder.addInt(7, mode, 0);
        }
    }

    private static void addTitle(FlatBufferBuilder builder, int titleOffset) {
        Object[] objArr = {builder, Integer.valueOf(titleOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8a0763843fd3c324d9376f80c338019", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8a0763843fd3c324d9376f80c338019");
        } else {
            // Slot 8 string reference, read back by title().
            builder.addOffset(8, titleOffset, 0);
        }
    }

    private static void addScale(FlatBufferBuilder builder, float scale) {
        Object[] objArr = {builder, Float.valueOf(scale)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8afa2f0a93f1600e12bcc6b685c884ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8afa2f0a93f1600e12bcc6b685c884ba");
        } else {
            // Slot 9 float, read back by scale().
            builder.addFloat(9, scale, 0.0);
        }
    }

    private static void addLabel(FlatBufferBuilder builder, int labelOffset) {
        Object[] objArr = {builder, Integer.valueOf(labelOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "787af8db76d8bffeca23382f5855943b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "787af8db76d8bffeca23382f5855943b");
        } else {
            // Slot 10 string reference, read back by label().
            builder.addOffset(10, labelOffset, 0);
        }
    }

    private static void addUrl(FlatBufferBuilder builder, int urlOffset) {
        Object[] objArr = {builder, Integer.valueOf(urlOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "96ed27c73c68264d8b90e5a128314f29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "96ed27c73c68264d8b90e5a128314f29");
        } else {
            // Slot 11 string reference, read back by url().
            builder.addOffset(11, urlOffset, 0);
        }
    }

    private static void addKey(FlatBufferBuilder builder, int key) {
        Object[] objArr = {builder, Integer.valueOf(key)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7b2acbf14e523a327f3a2dc14629445d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7b2acbf14e523a327f3a2dc14629445d");
        } else {
            // Slot 13 string reference, read back by key().
            builder.addOffset(13, key, 0);
        }
    }

    private static void addOpacity(FlatBufferBuilder builder, float opacity) {
        Object[] objArr = {builder, Float.valueOf(opacity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ff7903b3a0b742a21b25f4ef233b0aa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ff7903b3a0b742a21b25f4ef233b0aa5");
        } else {
            // Slot 14 float, read back by opacity().
            builder.addFloat(14, opacity, 0.0);
        }
    }

    private static void addRotation(FlatBufferBuilder builder, float rotation) {
        Object[] objArr = {builder, Float.valueOf(rotation)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2e461133bd0ca5270ce1253ed81e084d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2e461133bd0ca5270ce1253ed81e084d");
        } else {
            // Slot 15 float, read back by rotation().
            builder.addFloat(15, rotation, 0.0);
        }
    }

    private static void addMarginTop(FlatBufferBuilder builder, float marginTop) {
        Object[] objArr = {builder, Float.valueOf(marginTop)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2dec8ff538a787973159f8cfe6aaa02b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2dec8ff538a787973159f8cfe6aaa02b");
        } else {
            // Slot 16 float, read back by marginTop().
            builder.addFloat(16, marginTop, 0.0);
        }
    }

    private static void addMarginLeft(FlatBufferBuilder builder, float marginLeft) {
        Object[] objArr = {builder, Float.valueOf(marginLeft)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9369de00fea182041c08aa57ed2e0cd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9369de00fea182041c08aa57ed2e0cd2");
        } else {
            // Slot 17 float, read back by marginLeft().
            builder.addFloat(17, marginLeft, 0.0);
        }
    }

    private static int endRenderNodeTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Closes the table opened by startRenderNodeTable or createRenderNodeTable and returns its
        // offset, with the usual guard folded into one conditional expression.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "57d3537708551142f186e5b45e518b16", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "57d3537708551142f186e5b45e518b16")).intValue() : builder.endTable();
    }

    /**
     * Reads a FlatBuffers vector whose elements are references to tables of this class. BaseVector
     * keeps the vector's start, length and element size.
     */
    public static final class NodeVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * i is the position of the vector's first element, i2 the element size in bytes (4 for
         * table references), and byteBuffer the data. Returns this for chaining.
         */
        public final NodeVector __assign(int i, int i2, ByteBuffer byteBuffer) {
            Object[] objArr = {new Integer(i), new Integer(i2), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7ac7191c103fd71805fa7f2481ebb1b", 4611686018427387904L)) {
                return (NodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7ac7191c103fd71805fa7f2481ebb1b");
            }
            __reset(i, i2, byteBuffer);
            return this;
        }

        /**
         * Allocates a new RenderNodeTable on each call. Loops over many elements can pass one
         * instance to the two-argument form instead.
         */
        private RenderNodeTable get(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6518c4257c719f5215919d292d8ceff4", 4611686018427387904L)) {
                return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6518c4257c719f5215919d292d8ceff4");
            }
            return get(new RenderNodeTable(), i);
        }

        private RenderNodeTable get(RenderNodeTable obj, int i) {
            Object[] objArr = {obj, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b5403112d5a294f11a59af0f20d6393", 4611686018427387904L)) {
                return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b5403112d5a294f11a59af0f20d6393");
            }
            // __element(i) is the start plus i times the element size, and indirect follows the
            // reference stored there: with start 100, size 4 and i 2, the element is at 108, and a
            // stored 20 puts the table at 128. Callers keep i within 0 to length() - 1.
            return obj.__assign(RenderNodeTable.indirect(__element(i), this.bb), this.bb);
        }
    }
}
