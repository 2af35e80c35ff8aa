/*
 * Reads and builds a 34-field FlatBuffers table laid over a little-endian ByteBuffer, made of int
 * and float scalars, strings, inline number vectors and vectors of offsets to ElementList,
 * StringListTable and Element2 tables. A reader finds field id n through the table's vtable: the
 * getter asks __offset for slot 4 + 2n, receives 0 when the field was never written, and then
 * returns 0, 0.0f or null. Building goes the other way: strings and vectors are finished first,
 * then a 34-slot table is opened, the add methods fill slots by field id, and endRenderNode2
 * yields the table offset. Most methods first ask PatchProxy.isSupport whether to return
 * PatchProxy.accessDispatch's result in place of their own body; apart from the inherited bb and
 * bb_pos, that static changeQuickRedirect is the only state they share. The nested
 * RenderNodeVector walks a vector of offsets to such tables.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.FloatVector;
import com.google.flatbuffers.IntVector;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ---- 渲染节点的 FlatBuffers 表：字段读取与构建方法，每个方法都可被 Robust 热修复替换
 */
@SuppressWarnings("unused")
public final class RenderNode2 extends Table {
    /**
     * Static redirect passed to the guarded PatchProxy.isSupport and accessDispatch calls of the
     * outer class. Nothing in this class assigns it, so whether a guard diverts a call is decided
     * entirely outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once while the class is being initialised, so it happens before any static or
        // instance method of this class can execute.
        Paladin.record(489481065339893843L);
    }

    /**
     * Roots a reader at the buffer's current position and reuses obj instead of allocating. The
     * caller's buffer itself is switched to little-endian and stays that way after the call, which
     * matters if the same buffer is later read with other byte-order assumptions.
     */
    private static RenderNode2 getRootAsRenderNode(ByteBuffer _bb, RenderNode2 obj) {
        // When PatchProxy.isSupport reports a redirect for this method's id string, the body below
        // is skipped and whatever accessDispatch returns is cast to the return type. Static
        // methods pass null as the receiver and true as the static flag; instance methods pass
        // this and false.
        if (PatchProxy.isSupport(new Object[]{_bb, obj}, null, changeQuickRedirect, true, "8b88eada23a4dde67369a092b979169f", 4611686018427387904L)) {
            return (RenderNode2) PatchProxy.accessDispatch(new Object[]{_bb, obj}, null, changeQuickRedirect, true, "8b88eada23a4dde67369a092b979169f");
        }
        // FlatBuffers data is little-endian; without this, every getInt and getFloat below would
        // read the bytes in the wrong order on a big-endian-ordered buffer.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The four bytes at the position hold a forward offset to the root table, counted from
        // that same position. Example: position 16 holding 24 places the table at 40, and obj is
        // re-pointed there.
        return (obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    /**
     * Static bridge to Table.__indirect: it returns value plus the 32-bit offset stored at value,
     * giving the absolute position that a stored offset points to. Example: value 100 where 20 is
     * stored yields 120. RenderNodeVector.getItem calls it to follow an element's offset.
     */
    public static int readIndirect(int value, ByteBuffer bb) {
        return RenderNode2.__indirect(value, bb);
    }

    /**
     * Calling this marker method in Constants ties the class to a FlatBuffers runtime that defines
     * it; against a runtime without that method, the call fails at link time instead of misreading
     * data later.
     */
    private static void validateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    /**
     * Convenience overload that allocates a new RenderNode2 on each call; a caller that reads many
     * roots can pass its own object to the two-argument form to avoid the allocations.
     */
    private static RenderNode2 getRootAsRenderNode(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, null, changeQuickRedirect, true, "20d8c93f647acf77fcd233f52523af8a", 4611686018427387904L)) {
            return (RenderNode2) PatchProxy.accessDispatch(new Object[]{_bb}, null, changeQuickRedirect, true, "20d8c93f647acf77fcd233f52523af8a");
        }
        return getRootAsRenderNode(_bb, new RenderNode2());
    }

    /**
     * Re-points this object at table start _i in _bb through Table.__reset, with no PatchProxy
     * guard and no return value; reset does the same but returns this and is guarded.
     */
    private void init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * Field id 0, vtable slot 4 (4 + 2 × 0), with no PatchProxy guard. Absent and zero read back
     * the same, because addVersion passes 0 as the default and the builder omits a value that
     * equals its default.
     */
    private int getVersion() {
        // __offset returns the field's offset relative to bb_pos, or 0 when the vtable has no
        // entry for it; that is why 0 is tested here as the meaning of absent.
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 1 at vtable slot 6; a 4-byte int, read as 0 when the field is missing.
     */
    private int getCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "af3276200ec5d17999bb32d01f1f5f16", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "af3276200ec5d17999bb32d01f1f5f16");
        }
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 2 at vtable slot 8. __string follows the stored offset to a length-prefixed UTF-8
     * string and decodes it into a new String on each call, so callers that read it repeatedly
     * should keep the result; null means the field was never added.
     */
    private String getName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "291276fefe9b0b0caf9a99dbc95ec7ba", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "291276fefe9b0b0caf9a99dbc95ec7ba");
        }
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Returns a ByteBuffer view over the raw UTF-8 bytes of the name string without decoding it,
     * using element size 1; it is null when the field is absent, so callers must check before
     * reading.
     */
    private ByteBuffer getNameAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "013bca81b00ee86bc55783c102b06be4", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "013bca81b00ee86bc55783c102b06be4");
        }
        return __vector_as_bytebuffer(8, 1);
    }

    /**
     * Reads the same bytes as getNameAsByteBuffer but places them in the caller's buffer, so a
     * loop can reuse one ByteBuffer instead of getting a new view each time.
     */
    private ByteBuffer getNameInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "dcc052754a71607fb9e20565a1bd5575", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "dcc052754a71607fb9e20565a1bd5575");
        }
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    /**
     * Field id 3 at vtable slot 10, decoded the same way as getName; null when absent.
     */
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "60dbd2afc4c662071460ce2f192635af", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "60dbd2afc4c662071460ce2f192635af");
        }
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the title string at slot 10 with 1-byte elements; null when the field is
     * absent.
     */
    private ByteBuffer getTitleAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2f72e22f42dcc75202619301c3700e77", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2f72e22f42dcc75202619301c3700e77");
        }
        return __vector_as_bytebuffer(10, 1);
    }

    /**
     * Title bytes placed into the caller's buffer rather than a new view.
     */
    private ByteBuffer getTitleInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "17114f180e49e131d0a184eea4015223", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "17114f180e49e131d0a184eea4015223");
        }
        return __vector_in_bytebuffer(_bb, 10, 1);
    }

    /**
     * Field id 4 at vtable slot 12; decoded into a new String on each call, null when absent.
     */
    public String getLabel() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "851ebc9f78032d2abc56ecfa5989df64", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "851ebc9f78032d2abc56ecfa5989df64");
        }
        int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the label string at slot 12; null when absent.
     */
    private ByteBuffer getLabelAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "450f73ba4a06a1fbfa671e8ba1e66b52", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "450f73ba4a06a1fbfa671e8ba1e66b52");
        }
        return __vector_as_bytebuffer(12, 1);
    }

    /**
     * Label bytes placed into the caller's buffer for reuse.
     */
    private ByteBuffer getLabelInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "3b1b3bc7cbaebb0a5ab50eba63e67c83", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "3b1b3bc7cbaebb0a5ab50eba63e67c83");
        }
        return __vector_in_bytebuffer(_bb, 12, 1);
    }

    /**
     * Field id 5 at vtable slot 14, a 4-byte int read as 0 when the field is absent.
     */
    public int getOrder() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6fd853db07ad7a994ec368fee57e20c3", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6fd853db07ad7a994ec368fee57e20c3");
        }
        int o = __offset(14);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 6 at vtable slot 16. Unlike most getters it has no PatchProxy guard, so this body
     * always runs.
     */
    public int getLevel() {
        int o = __offset(16);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Allocates a new ElementList on each call; loops over many elements should use the
     * two-argument overload with one reused object.
     */
    private ElementList getAttributes(int j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "dd58ff757c383d276e2526a97500ce83", 4611686018427387904L)) {
            return (ElementList) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "dd58ff757c383d276e2526a97500ce83");
        }
        return getAttributes(new ElementList(), j);
    }

    /**
     * Field id 7 (slot 18) is a vector of 4-byte offsets to ElementList tables. __vector(o) gives
     * the first slot, j × 4 steps to slot j, and __indirect follows the offset stored there; for j
     * = 3 the offset is read 12 bytes past the vector start. j is not checked against
     * getAttributesLength, so it must lie in [0, length). obj is overwritten and returned, or null
     * is returned when the field is absent.
     */
    public ElementList getAttributes(ElementList obj, int j) {
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "a62cee45617601c396d850e17cc18aa5", 4611686018427387904L)) {
            return (ElementList) PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "a62cee45617601c396d850e17cc18aa5");
        }
        int o = __offset(18);
        return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null;
    }

    /**
     * Count taken from the 4-byte length prefix in front of the vector data; 0 for an absent
     * field, so a loop bounded by this length runs zero times instead of reaching the null that
     * getAttributes would return.
     */
    public int getAttributesLength() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1fb6b1bae3723723882613e8a2c2ad6f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1fb6b1bae3723723882613e8a2c2ad6f");
        }
        int o = __offset(18);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Allocates a fresh accessor and delegates; repeated callers can supply their own to
     * getAttributesInVector.
     */
    private ElementList.ElementListVector getAttributesAsVector() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "84616c7303817d779cda21277f2c254d", 4611686018427387904L)) {
            return (ElementList.ElementListVector) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "84616c7303817d779cda21277f2c254d");
        }
        ElementList.ElementListVector obj = new ElementList.ElementListVector();
        return getAttributesInVector(obj);
    }

    /**
     * Points the caller's accessor at the vector start with element size 4 and this buffer; null
     * when the attributes field is absent.
     */
    private ElementList.ElementListVector getAttributesInVector(ElementList.ElementListVector obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ef6902d475f4352fc81dd5c707194171", 4611686018427387904L)) {
            return (ElementList.ElementListVector) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ef6902d475f4352fc81dd5c707194171");
        }
        int o = __offset(18);
        // Element size 4 matches the width of one stored offset, so the accessor steps from one
        // table reference to the next.
        return o != 0 ? obj.resetVector(__vector(o), 4, bb) : null;
    }

    /**
     * Allocates a new ElementList on each call; prefer the two-argument overload inside loops.
     */
    private ElementList getItems(int j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "eac04124484ceabcfefbc1d689801552", 4611686018427387904L)) {
            return (ElementList) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "eac04124484ceabcfefbc1d689801552");
        }
        return getItems(new ElementList(), j);
    }

    /**
     * Field id 8 (slot 20): another vector of offsets to ElementList tables, read the same way as
     * attributes. j must be in [0, getItemsLength()) because no bound is checked; absent field
     * gives null.
     */
    public ElementList getItems(ElementList obj, int j) {
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "0fca39b9c164a9e47a72052d8909ba7b", 4611686018427387904L)) {
            return (ElementList) PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "0fca39b9c164a9e47a72052d8909ba7b");
        }
        int o = __offset(20);
        return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null;
    }

    /**
     * Length prefix of the items vector, or 0 when the field is absent.
     */
    public int getItemsLength() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "393d4f6bdf11414751a6bc484e84eb41", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "393d4f6bdf11414751a6bc484e84eb41");
        }
        int o = __offset(20);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Allocates an accessor and delegates to getItemsInVector.
     */
    private ElementList.ElementListVector getItemsAsVector() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ebb40381b45377163013bd730acbc815", 4611686018427387904L)) {
            return (ElementList.ElementListVector) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ebb40381b45377163013bd730acbc815");
        }
        ElementList.ElementListVector obj = new ElementList.ElementListVector();
        return getItemsInVector(obj);
    }

    /**
     * Re-points the caller's accessor at the items vector, element size 4; null when absent.
     */
    private ElementList.ElementListVector getItemsInVector(ElementList.ElementListVector obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "74294ff48bedff18cd5b623f76b29847", 4611686018427387904L)) {
            return (ElementList.ElementListVector) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "74294ff48bedff18cd5b623f76b29847");
        }
        int o = __offset(20);
        return o != 0 ? obj.resetVector(__vector(o), 4, bb) : null;
    }

    /**
     * Allocates a new StringListTable on each call; the two-argument overload lets a caller reuse
     * one.
     */
    private StringListTable getTransforms(int j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "300c931c5a361d3cd1a779fac4a356af", 4611686018427387904L)) {
            return (StringListTable) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "300c931c5a361d3cd1a779fac4a356af");
        }
        return getTransforms(new StringListTable(), j);
    }

    /**
     * Field id 9 (slot 22): vector of offsets to StringListTable tables, followed through
     * __indirect exactly as for attributes. Example: j = 2 reads the offset 8 bytes past the
     * vector start. Unchecked j must stay below getTransformsLength().
     */
    public StringListTable getTransforms(StringListTable obj, int j) {
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "a0e57f888357c104350969865cb1ca74", 4611686018427387904L)) {
            return (StringListTable) PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "a0e57f888357c104350969865cb1ca74");
        }
        int o = __offset(22);
        return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null;
    }

    /**
     * Length prefix of the transforms vector, or 0 when absent.
     */
    public int getTransformsLength() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a330ba3e83be552c8456777ffbacf286", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a330ba3e83be552c8456777ffbacf286");
        }
        int o = __offset(22);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Allocates a StringListTable.Vector2 accessor and delegates.
     */
    private StringListTable.Vector2 getTransformsAsVector() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ad012a3693be6568960a650b36aa8098", 4611686018427387904L)) {
            return (StringListTable.Vector2) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ad012a3693be6568960a650b36aa8098");
        }
        StringListTable.Vector2 obj = new StringListTable.Vector2();
        return getTransformsInVector(obj);
    }

    /**
     * Sets the caller's accessor through its wrapVector with the vector start, element size 4 and
     * this buffer; null when the field is absent.
     */
    private StringListTable.Vector2 getTransformsInVector(StringListTable.Vector2 obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3607e948b1f180eae3dfbb61318409d1", 4611686018427387904L)) {
            return (StringListTable.Vector2) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3607e948b1f180eae3dfbb61318409d1");
        }
        int o = __offset(22);
        return o != 0 ? obj.wrapVector(__vector(o), 4, bb) : null;
    }

    /**
     * Field id 10 at vtable slot 24, read as a string and decoded anew on each call; null when
     * absent.
     */
    public String getTag() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "46b288d937d5fd1d3df36c5aa16f16fc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "46b288d937d5fd1d3df36c5aa16f16fc");
        }
        int o = __offset(24);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the tag string at slot 24; null when absent.
     */
    private ByteBuffer getTagAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "aeb40c34e1070322bd25296e6eef7f5d", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "aeb40c34e1070322bd25296e6eef7f5d");
        }
        return __vector_as_bytebuffer(24, 1);
    }

    /**
     * Tag bytes placed into the caller's buffer.
     */
    private ByteBuffer getTagInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "3d6760749ad52ce3a193e7c411d926fd", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "3d6760749ad52ce3a193e7c411d926fd");
        }
        return __vector_in_bytebuffer(_bb, 24, 1);
    }

    /**
     * Field id 11 at slot 26, a 4-byte float. 0.0f is returned for an absent field and is also
     * what a stored 0.0f reads as, since addScale never writes a value equal to its 0.0 default.
     */
    public float getScale() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "10c2b71ecb65665507e1576862893476", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "10c2b71ecb65665507e1576862893476");
        }
        int o = __offset(26);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 12 at slot 28; a 4-byte int, 0 when absent.
     */
    public int getFlags() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "388fffb54267286d09277b3eaa601be0", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "388fffb54267286d09277b3eaa601be0");
        }
        int o = __offset(28);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 13 at slot 30; string decoded on each call, null when absent.
     */
    public String getKey() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "364c53b13ce67db8be01663049ca76ff", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "364c53b13ce67db8be01663049ca76ff");
        }
        int o = __offset(30);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the key string at slot 30; null when absent.
     */
    private ByteBuffer getKeyAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "280492b876ec8bdf7dc3033d9f106cc0", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "280492b876ec8bdf7dc3033d9f106cc0");
        }
        return __vector_as_bytebuffer(30, 1);
    }

    /**
     * Key bytes placed into the caller's buffer.
     */
    private ByteBuffer getKeyInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "c1e60f96ea4e17431c9e14854ac0c986", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "c1e60f96ea4e17431c9e14854ac0c986");
        }
        return __vector_in_bytebuffer(_bb, 30, 1);
    }

    /**
     * Field id 14 at slot 32; float read as 0.0f when absent, the same value a written 0.0f gives
     * back.
     */
    public float getAlpha() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "363f49671e4cac6ea16b8d4efbbdccb8", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "363f49671e4cac6ea16b8d4efbbdccb8");
        }
        int o = __offset(32);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 15 at slot 34; int, 0 when absent.
     */
    public int getMode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a7d952e54a45865576a426cdf46a505e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a7d952e54a45865576a426cdf46a505e");
        }
        int o = __offset(34);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 16 at slot 36; string, null when absent.
     */
    public String getSource() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "095c60be25002a5b93c7938252a9c8d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "095c60be25002a5b93c7938252a9c8d1");
        }
        int o = __offset(36);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the source string at slot 36; null when absent.
     */
    private ByteBuffer getSourceAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3c54ae309fd34e3c391cc6b6b4f91687", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3c54ae309fd34e3c391cc6b6b4f91687");
        }
        return __vector_as_bytebuffer(36, 1);
    }

    /**
     * Source bytes placed into the caller's buffer.
     */
    private ByteBuffer getSourceInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "ed678000f9aebc06b544f48564144779", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "ed678000f9aebc06b544f48564144779");
        }
        return __vector_in_bytebuffer(_bb, 36, 1);
    }

    /**
     * Field id 17 at slot 38; float, 0.0f when absent.
     */
    public float getX() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3687bd270b9c98ebc38409d98d3f3a5d", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3687bd270b9c98ebc38409d98d3f3a5d");
        }
        int o = __offset(38);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 18 at slot 40; int, 0 when absent.
     */
    public int getIndex() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "db74fcd55b6880a46ee2c5fd92c22994", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "db74fcd55b6880a46ee2c5fd92c22994");
        }
        int o = __offset(40);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 19 at slot 42; string, null when absent.
     */
    public String getType() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8dcbe0410443d5136272cc08c373e65c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8dcbe0410443d5136272cc08c373e65c");
        }
        int o = __offset(42);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the type string at slot 42; null when absent.
     */
    private ByteBuffer getTypeAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "411fadb68290a612bd34dcf08971915b", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "411fadb68290a612bd34dcf08971915b");
        }
        return __vector_as_bytebuffer(42, 1);
    }

    /**
     * Type bytes placed into the caller's buffer.
     */
    private ByteBuffer getTypeInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "4d3262ac2e6a43a7269df1d0763f07d0", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "4d3262ac2e6a43a7269df1d0763f07d0");
        }
        return __vector_in_bytebuffer(_bb, 42, 1);
    }

    /**
     * Field id 20 at slot 44; float, 0.0f when absent.
     */
    public float getRotation() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6d000c9dd39ca86e71a923febf0c6259", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6d000c9dd39ca86e71a923febf0c6259");
        }
        int o = __offset(44);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 21 at slot 46; int, 0 when absent.
     */
    public int getDepth() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c83b5ffca6d9ed95c7943dd120c76432", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c83b5ffca6d9ed95c7943dd120c76432");
        }
        int o = __offset(46);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Field id 22 at slot 48; float, 0.0f when absent.
     */
    public float getOpacity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0ac0535788a331ac2ad20fa035315806", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0ac0535788a331ac2ad20fa035315806");
        }
        int o = __offset(48);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 23 at slot 50; float, 0.0f when absent.
     */
    public float getWidth() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f7428726fcf3341150d3cdb45ca376d1", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f7428726fcf3341150d3cdb45ca376d1");
        }
        int o = __offset(50);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 24 at slot 52; float, 0.0f when absent.
     */
    public float getHeight() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0af4ee4bd8e1ca9f47c429335d691add", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0af4ee4bd8e1ca9f47c429335d691add");
        }
        int o = __offset(52);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 25 at slot 54; float, 0.0f when absent.
     */
    public float getOffsetX() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ddec1ebb052a63b0ff5da2963aeab5fa", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ddec1ebb052a63b0ff5da2963aeab5fa");
        }
        int o = __offset(54);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 26 at slot 56; float, 0.0f when absent.
     */
    public float getOffsetY() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "03fd04934a630af693611336eecfeeaa", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "03fd04934a630af693611336eecfeeaa");
        }
        int o = __offset(56);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 27 at slot 58; string decoded on each call, null when absent.
     */
    public String getColor() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "66e00feef3dc005ca2941d0bd016b2f5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "66e00feef3dc005ca2941d0bd016b2f5");
        }
        int o = __offset(58);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the color string at slot 58; null when absent.
     */
    private ByteBuffer getColorAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "181b033971110d0084fc129aad5f2a43", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "181b033971110d0084fc129aad5f2a43");
        }
        return __vector_as_bytebuffer(58, 1);
    }

    /**
     * Color bytes placed into the caller's buffer.
     */
    private ByteBuffer getColorInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "751e725edd7b4106353dccfe5eac0b1d", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "751e725edd7b4106353dccfe5eac0b1d");
        }
        return __vector_in_bytebuffer(_bb, 58, 1);
    }

    /**
     * Allocates a new Element2 on each call; use the two-argument overload to reuse one.
     */
    private Element2 getKeyframes(int j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "985de7cd0076725fefd74d5c833d41a5", 4611686018427387904L)) {
            return (Element2) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "985de7cd0076725fefd74d5c833d41a5");
        }
        return getKeyframes(new Element2(), j);
    }

    /**
     * Field id 28 (slot 60): vector of offsets to Element2 tables; slot j sits j × 4 bytes past
     * the start and __indirect follows it. j is unchecked, so keep it below getKeyframesLength();
     * null when the field is absent.
     */
    public Element2 getKeyframes(Element2 obj, int j) {
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "fdfeccd2db19ca7a930bf858a5567d9e", 4611686018427387904L)) {
            return (Element2) PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "fdfeccd2db19ca7a930bf858a5567d9e");
        }
        int o = __offset(60);
        return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null;
    }

    /**
     * Length prefix of the keyframes vector, or 0 when absent.
     */
    public int getKeyframesLength() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "defe1928b0ddce4dd361f8c64677cdf0", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "defe1928b0ddce4dd361f8c64677cdf0");
        }
        int o = __offset(60);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Allocates an Element2.ElementVector accessor and delegates.
     */
    private Element2.ElementVector getKeyframesAsVector() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9206d0169fc7b557c9105e7d7e9b795a", 4611686018427387904L)) {
            return (Element2.ElementVector) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9206d0169fc7b557c9105e7d7e9b795a");
        }
        Element2.ElementVector obj = new Element2.ElementVector();
        return getKeyframesInVector(obj);
    }

    /**
     * Re-points the caller's accessor at the keyframes vector with element size 4; null when
     * absent.
     */
    private Element2.ElementVector getKeyframesInVector(Element2.ElementVector obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4ec8a8bc3bb1d9a4bf5786308ad30811", 4611686018427387904L)) {
            return (Element2.ElementVector) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4ec8a8bc3bb1d9a4bf5786308ad30811");
        }
        int o = __offset(60);
        return o != 0 ? obj.resetVector(__vector(o), 4, bb) : null;
    }

    /**
     * Field id 29 at slot 62; float, 0.0f when absent.
     */
    public float getDuration() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1f267fc56713faa9fa6397692fdf7389", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1f267fc56713faa9fa6397692fdf7389");
        }
        int o = __offset(62);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    /**
     * Field id 30 at slot 64, with no PatchProxy guard; string, null when absent.
     */
    public String getUrl() {
        int o = __offset(64);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the url string at slot 64; null when absent.
     */
    private ByteBuffer getUrlAsByteBuffer() {
        return __vector_as_bytebuffer(64, 1);
    }

    private ByteBuffer getUrlInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 64, 1);
    }

    /**
     * Field id 31 at slot 66, with no PatchProxy guard; string, null when absent.
     */
    public String getPath() {
        int o = __offset(66);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Raw-byte view of the path string at slot 66; null when absent.
     */
    private ByteBuffer getPathAsByteBuffer() {
        return __vector_as_bytebuffer(66, 1);
    }

    private ByteBuffer getPathInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 66, 1);
    }

    /**
     * Field id 32 (slot 68) holds floats inline rather than offsets, so element j is read directly
     * at the vector start plus j × 4 with no indirection; j = 2 reads 8 bytes in. j is not
     * bounds-checked, and 0.0f comes back both for an absent field and for a stored zero, so use
     * getValuesLength to tell them apart.
     */
    public float getValues(int j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "7bc3567a1a07f8e2ff7a42bb3092fabe", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "7bc3567a1a07f8e2ff7a42bb3092fabe");
        }
        int o = __offset(68);
        return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0.0f;
    }

    /**
     * Length prefix of the values vector, or 0 when the field is absent.
     */
    public int getValuesLength() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2b8a632ec3f30355026ccf41c8d11fa7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2b8a632ec3f30355026ccf41c8d11fa7");
        }
        int o = __offset(68);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Allocates a FloatVector and delegates to getValuesInVector.
     */
    private FloatVector getValuesAsVector() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6c99c42be5e1e01e853d9d1643dcaa36", 4611686018427387904L)) {
            return (FloatVector) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6c99c42be5e1e01e853d9d1643dcaa36");
        }
        FloatVector obj = new FloatVector();
        return getValuesInVector(obj);
    }

    /**
     * Assigns the vector start and this buffer to the caller's FloatVector; null when absent.
     */
    private FloatVector getValuesInVector(FloatVector obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c2ac687ea15040bf76d0654b3767d04f", 4611686018427387904L)) {
            return (FloatVector) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c2ac687ea15040bf76d0654b3767d04f");
        }
        int o = __offset(68);
        return o != 0 ? obj.__assign(__vector(o), bb) : null;
    }

    /**
     * View over the values vector's bytes with element size 4, one per float; null when absent,
     * and the bytes are little-endian like the rest of the buffer.
     */
    private ByteBuffer getValuesAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1b06193fd26690cbf5ed8bc0e03b2a3e", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1b06193fd26690cbf5ed8bc0e03b2a3e");
        }
        return __vector_as_bytebuffer(68, 4);
    }

    /**
     * Values bytes placed into the caller's buffer.
     */
    private ByteBuffer getValuesInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "dd135b29228e3635f776e1749eb2140f", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "dd135b29228e3635f776e1749eb2140f");
        }
        return __vector_in_bytebuffer(_bb, 68, 4);
    }

    /**
     * Field id 33 (slot 70): ints stored inline, read at the vector start plus j × 4; j = 5 reads
     * 20 bytes in. No bounds check; 0 for an absent field.
     */
    public int getIds(int j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "c4e57004b45583b10a610601de7adcbb", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "c4e57004b45583b10a610601de7adcbb");
        }
        int o = __offset(70);
        return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
    }

    /**
     * Length prefix of the ids vector, or 0 when absent.
     */
    public int getIdsLength() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d9b359129d7df78146dc8d9c907dbe42", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d9b359129d7df78146dc8d9c907dbe42");
        }
        int o = __offset(70);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Allocates an IntVector and delegates to getIdsInVector.
     */
    private IntVector getIdsAsVector() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dd07691e5fdc787c7fc1b6a32a0aaf5b", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dd07691e5fdc787c7fc1b6a32a0aaf5b");
        }
        IntVector obj = new IntVector();
        return getIdsInVector(obj);
    }

    /**
     * Assigns the vector start and this buffer to the caller's IntVector; null when absent.
     */
    private IntVector getIdsInVector(IntVector obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6912e08c376cbba1639eb1f0d3bb74b4", 4611686018427387904L)) {
            return (IntVector) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6912e08c376cbba1639eb1f0d3bb74b4");
        }
        int o = __offset(70);
        return o != 0 ? obj.__assign(__vector(o), bb) : null;
    }

    private ByteBuffer getIdsAsByteBuffer() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cf3dd0a6d526b2f3ddcc9439386a49fb", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cf3dd0a6d526b2f3ddcc9439386a49fb");
        }
        // View over the ids vector's bytes, 4 bytes per int; null when absent.
        return __vector_as_bytebuffer(70, 4);
    }

    private ByteBuffer getIdsInByteBuffer(ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{_bb}, this, changeQuickRedirect, false, "15b0449e80d58d3bba258d44247cddf7", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(new Object[]{_bb}, this, changeQuickRedirect, false, "15b0449e80d58d3bba258d44247cddf7");
        }
        // Ids bytes placed into the caller's buffer.
        return __vector_in_bytebuffer(_bb, 70, 4);
    }

    /**
     * ---- 一次性写入全部 34 个字段，按字段序号从大到小添加
     */
    private static int createRenderNode2(FlatBufferBuilder builder, int version, int count, int nameOffset, int titleOffset,
            int labelOffset, int order, int level, int attributesOffset, int itemsOffset, int transformsOffset,
            int tagOffset, float scale, int flags, int keyOffset, float alpha, int mode, int sourceOffset, float x,
            int index, int typeOffset, float rotation, int depth, float opacity, float width, float height,
            float offsetX, float offsetY, int colorOffset, int keyframesOffset, float duration, int urlOffset,
            int pathOffset, int valuesOffset, int idsOffset) {
        // The 35 arguments are boxed once into one array that serves both the guard check and the
        // dispatch. Each offset argument must come from a string or vector already finished on
        // this same builder, because nothing can be created while the table below is open. Passing
        // 0 for an offset, or the default for a scalar, leaves that field absent so its getter
        // returns null, 0 or 0.0f.
        Object[] args = new Object[]{builder, Integer.valueOf(version), Integer.valueOf(count), Integer.valueOf(nameOffset),
                Integer.valueOf(titleOffset), Integer.valueOf(labelOffset), Integer.valueOf(order), Integer.valueOf(level),
                Integer.valueOf(attributesOffset), Integer.valueOf(itemsOffset), Integer.valueOf(transformsOffset),
                Integer.valueOf(tagOffset), Float.valueOf(scale), Integer.valueOf(flags), Integer.valueOf(keyOffset),
                Float.valueOf(alpha), Integer.valueOf(mode), Integer.valueOf(sourceOffset), Float.valueOf(x),
                Integer.valueOf(index), Integer.valueOf(typeOffset), Float.valueOf(rotation), Integer.valueOf(depth),
                Float.valueOf(opacity), Float.valueOf(width), Float.valueOf(height), Float.valueOf(offsetX),
                Float.valueOf(offsetY), Integer.valueOf(colorOffset), Integer.valueOf(keyframesOffset),
                Float.valueOf(duration), Integer.valueOf(urlOffset), Integer.valueOf(pathOffset),
                Integer.valueOf(valuesOffset), Integer.valueOf(idsOffset)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c1114194caf82cba18ea38e84b7ad445", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c1114194caf82cba18ea38e84b7ad445");
        }
        // Opens a table with 34 vtable slots, one per field id 0 to 33; the ids passed to the add
        // methods below must stay inside that range.
        builder.startTable(34);
        // All fields here are 4 bytes wide, so the add order only changes where values land inside
        // the table; readers find every field through the vtable, so what they read does not
        // depend on this order.
        addIds(builder, idsOffset);
        addValues(builder, valuesOffset);
        addPath(builder, pathOffset);
        addUrl(builder, urlOffset);
        addDuration(builder, duration);
        addKeyframes(builder, keyframesOffset);
        addColor(builder, colorOffset);
        addOffsetY(builder, offsetY);
        addOffsetX(builder, offsetX);
        addHeight(builder, height);
        addWidth(builder, width);
        addOpacity(builder, opacity);
        addDepth(builder, depth);
        addRotation(builder, rotation);
        addType(builder, typeOffset);
        addIndex(builder, index);
        addX(builder, x);
        addSource(builder, sourceOffset);
        addMode(builder, mode);
        addAlpha(builder, alpha);
        addKey(builder, keyOffset);
        addFlags(builder, flags);
        addScale(builder, scale);
        addTag(builder, tagOffset);
        addTransforms(builder, transformsOffset);
        addItems(builder, itemsOffset);
        addAttributes(builder, attributesOffset);
        addLevel(builder, level);
        addOrder(builder, order);
        addLabel(builder, labelOffset);
        addTitle(builder, titleOffset);
        addName(builder, nameOffset);
        addCount(builder, count);
        addVersion(builder, version);
        // endTable writes the vtable and returns the table's offset, which the caller then hands
        // to builder.finish or stores in a parent table's offset field.
        return endRenderNode2(builder);
    }

    /**
     * Start of field-by-field building: create all strings and vectors first, then call this, then
     * the needed add methods in any order, then endRenderNode2. A field never added reads back as
     * absent.
     */
    private static void startRenderNode2(FlatBufferBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, true, "fc2b8513a108691aa117d743f1eb2ee8", 4611686018427387904L)) {
            // Void methods run the redirect and then skip the body; the else branch is the only
            // path that opens the table.
            PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, true, "fc2b8513a108691aa117d743f1eb2ee8");
        } else {
            builder.startTable(34);
        }
    }

    /**
     * No PatchProxy guard. addInt leaves the slot empty when version equals the default 0 (unless
     * the builder forces defaults), so getVersion reads 0 in both cases.
     */
    private static void addVersion(FlatBufferBuilder builder, int version) {
        builder.addInt(0, version, 0);
    }

    /**
     * Slot id 1; a count of 0 is not written and reads back as 0.
     */
    private static void addCount(FlatBufferBuilder builder, int count) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(count)}, null, changeQuickRedirect, true, "93110b886118fb67b0bc884cd23304d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(count)}, null, changeQuickRedirect, true, "93110b886118fb67b0bc884cd23304d7");
        } else {
            builder.addInt(1, count, 0);
        }
    }

    /**
     * Slot id 2 takes the offset of a string made earlier with builder.createString; offset 0
     * equals the default, leaves the field absent and makes getName return null.
     */
    private static void addName(FlatBufferBuilder builder, int nameOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(nameOffset)}, null, changeQuickRedirect, true, "dc075e0190d35f179e5422b648ae03b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(nameOffset)}, null, changeQuickRedirect, true, "dc075e0190d35f179e5422b648ae03b2");
        } else {
            builder.addOffset(2, nameOffset, 0);
        }
    }

    /**
     * Slot id 3 takes a string offset; 0 leaves title absent.
     */
    private static void addTitle(FlatBufferBuilder builder, int titleOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(titleOffset)}, null, changeQuickRedirect, true, "ac2c68972ff553f06636fd79865d7665", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(titleOffset)}, null, changeQuickRedirect, true, "ac2c68972ff553f06636fd79865d7665");
        } else {
            builder.addOffset(3, titleOffset, 0);
        }
    }

    /**
     * Slot id 4 takes a string offset; 0 leaves label absent.
     */
    private static void addLabel(FlatBufferBuilder builder, int labelOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(labelOffset)}, null, changeQuickRedirect, true, "5c0ce49f89d51f80397426d03d1c2325", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(labelOffset)}, null, changeQuickRedirect, true, "5c0ce49f89d51f80397426d03d1c2325");
        } else {
            builder.addOffset(4, labelOffset, 0);
        }
    }

    /**
     * Slot id 5; a zero order is omitted and reads back as 0.
     */
    private static void addOrder(FlatBufferBuilder builder, int order) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(order)}, null, changeQuickRedirect, true, "6e51ebea010a35959d1098239eeeed00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(order)}, null, changeQuickRedirect, true, "6e51ebea010a35959d1098239eeeed00");
        } else {
            builder.addInt(5, order, 0);
        }
    }

    /**
     * Slot id 6 with no PatchProxy guard; a zero level is omitted.
     */
    private static void addLevel(FlatBufferBuilder builder, int level) {
        builder.addInt(6, level, 0);
    }

    /**
     * Slot id 7 takes the offset returned by createAttributesVector or by a manual
     * startAttributesVector and endVector sequence.
     */
    private static void addAttributes(FlatBufferBuilder builder, int attributesOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(attributesOffset)}, null, changeQuickRedirect, true, "843fd65065ffbcaab06c27203ea37344", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(attributesOffset)}, null, changeQuickRedirect, true, "843fd65065ffbcaab06c27203ea37344");
        } else {
            builder.addOffset(7, attributesOffset, 0);
        }
    }

    /**
     * Builds the items vector from table offsets already written. The builder fills its buffer
     * from the end toward the front, so elements are pushed last to first to leave data[0] at
     * index 0: for data {a, b, c} it pushes c, b, a, and getItems(obj, 0) later returns a. An
     * empty array still gives a valid zero-length vector.
     */
    private static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        if (PatchProxy.isSupport(new Object[]{builder, data}, null, changeQuickRedirect, true, "df812fe86e9be00fbeec8d5a349aa6e9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder, data}, null, changeQuickRedirect, true, "df812fe86e9be00fbeec8d5a349aa6e9");
        }
        // Element size 4 and alignment 4 fit 32-bit offsets; starting a vector also makes the
        // builder refuse to begin it while a table is open.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * For incremental building: after this call, add exactly numElems offsets with
     * builder.addOffset, last element first, then call builder.endVector to get the vector's
     * offset, since the length written is numElems.
     */
    private static void startItemsVector(FlatBufferBuilder builder, int numElems) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "5f3828a0c6e7bc3b8b9f36f6a6a1f614", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "5f3828a0c6e7bc3b8b9f36f6a6a1f614");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }

    /**
     * Slot id 8 takes the offset of the items vector; 0 leaves it absent and getItemsLength
     * returns 0.
     */
    private static void addItems(FlatBufferBuilder builder, int itemsOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(itemsOffset)}, null, changeQuickRedirect, true, "508483169c1d5a433fe65831223799d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(itemsOffset)}, null, changeQuickRedirect, true, "508483169c1d5a433fe65831223799d5");
        } else {
            builder.addOffset(8, itemsOffset, 0);
        }
    }

    /**
     * Same reverse-order construction as createItemsVector, for StringListTable offsets: data {p,
     * q} pushes q then p, so index 0 is p.
     */
    private static int createTransformsVector(FlatBufferBuilder builder, int[] data) {
        if (PatchProxy.isSupport(new Object[]{builder, data}, null, changeQuickRedirect, true, "fa05969b3ce1aa277837b7f35030bac3", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder, data}, null, changeQuickRedirect, true, "fa05969b3ce1aa277837b7f35030bac3");
        }
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * After this, push numElems offsets last to first and close with builder.endVector.
     */
    private static void startTransformsVector(FlatBufferBuilder builder, int numElems) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "c148cfdb5a1de231a2560bb32f581e8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "c148cfdb5a1de231a2560bb32f581e8c");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }

    /**
     * Slot id 9 takes the offset of the transforms vector; 0 leaves it absent.
     */
    private static void addTransforms(FlatBufferBuilder builder, int transformsOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(transformsOffset)}, null, changeQuickRedirect, true, "1e00b10c4d0f6e5a5c1a52d1d6af4f6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(transformsOffset)}, null, changeQuickRedirect, true, "1e00b10c4d0f6e5a5c1a52d1d6af4f6f");
        } else {
            builder.addOffset(9, transformsOffset, 0);
        }
    }

    private static int createTagVector(FlatBufferBuilder builder, int[] data) {
        if (PatchProxy.isSupport(new Object[]{builder, data}, null, changeQuickRedirect, true, "6c13802a6bfc8033d9a85bd8fc22ba80", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder, data}, null, changeQuickRedirect, true, "6c13802a6bfc8033d9a85bd8fc22ba80");
        }
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    private static void startTagVector(FlatBufferBuilder builder, int numElems) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "f3fc9b56d4732767311e24c8c2ff7d7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "f3fc9b56d4732767311e24c8c2ff7d7a");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }

    /**
     * Slot id 10, read back by getTag; offset 0 leaves it absent so getTag returns null.
     */
    private static void addTag(FlatBufferBuilder builder, int tagOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(tagOffset)}, null, changeQuickRedirect, true, "fa28b5939564816b46473a5497ef553a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(tagOffset)}, null, changeQuickRedirect, true, "fa28b5939564816b46473a5497ef553a");
        } else {
            builder.addOffset(10, tagOffset, 0);
        }
    }

    /**
     * Slot id 11. addFloat compares against the 0.0 default and skips equal values, so both 0.0f
     * and -0.0f go unwritten and getScale returns 0.0f.
     */
    private static void addScale(FlatBufferBuilder builder, float scale) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(scale)}, null, changeQuickRedirect, true, "0faa0b7f746722b363e79a4f17b12c89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(scale)}, null, changeQuickRedirect, true, "0faa0b7f746722b363e79a4f17b12c89");
        } else {
            builder.addFloat(11, scale, 0.0);
        }
    }

    /**
     * Slot id 12; a zero flags value is omitted and reads back as 0.
     */
    private static void addFlags(FlatBufferBuilder builder, int flags) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(flags)}, null, changeQuickRedirect, true, "e8afc08ba91422b75043ed6db13dbf1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(flags)}, null, changeQuickRedirect, true, "e8afc08ba91422b75043ed6db13dbf1f");
        } else {
            builder.addInt(12, flags, 0);
        }
    }

    /**
     * Slot id 13 takes a string offset; 0 leaves key absent.
     */
    private static void addKey(FlatBufferBuilder builder, int keyOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(keyOffset)}, null, changeQuickRedirect, true, "086e01c18d19ead0c789a294c8224f55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(keyOffset)}, null, changeQuickRedirect, true, "086e01c18d19ead0c789a294c8224f55");
        } else {
            builder.addOffset(13, keyOffset, 0);
        }
    }

    /**
     * Slot id 14; a value equal to 0.0 is not written.
     */
    private static void addAlpha(FlatBufferBuilder builder, float alpha) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(alpha)}, null, changeQuickRedirect, true, "bf0bca3ad614b068ac7d9f19a287d199", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(alpha)}, null, changeQuickRedirect, true, "bf0bca3ad614b068ac7d9f19a287d199");
        } else {
            builder.addFloat(14, alpha, 0.0);
        }
    }

    /**
     * Slot id 15; 0 is omitted.
     */
    private static void addMode(FlatBufferBuilder builder, int mode) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(mode)}, null, changeQuickRedirect, true, "2ec7e9ebf6d00d32bb086ff516f94cf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(mode)}, null, changeQuickRedirect, true, "2ec7e9ebf6d00d32bb086ff516f94cf5");
        } else {
            builder.addInt(15, mode, 0);
        }
    }

    /**
     * Slot id 16 takes a string offset; 0 leaves source absent.
     */
    private static void addSource(FlatBufferBuilder builder, int sourceOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(sourceOffset)}, null, changeQuickRedirect, true, "253dbdc230c418b652140cadfa723995", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(sourceOffset)}, null, changeQuickRedirect, true, "253dbdc230c418b652140cadfa723995");
        } else {
            builder.addOffset(16, sourceOffset, 0);
        }
    }

    /**
     * Slot id 17; 0.0 is omitted and reads back as 0.0f.
     */
    private static void addX(FlatBufferBuilder builder, float x) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(x)}, null, changeQuickRedirect, true, "41725a49dc5c74658f936d3fbece7bbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(x)}, null, changeQuickRedirect, true, "41725a49dc5c74658f936d3fbece7bbc");
        } else {
            builder.addFloat(17, x, 0.0);
        }
    }

    /**
     * Slot id 18; 0 is omitted.
     */
    private static void addIndex(FlatBufferBuilder builder, int index) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(index)}, null, changeQuickRedirect, true, "af149676ef4e193e3ff93361e1b6e3a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(index)}, null, changeQuickRedirect, true, "af149676ef4e193e3ff93361e1b6e3a8");
        } else {
            builder.addInt(18, index, 0);
        }
    }

    /**
     * Slot id 19 takes a string offset; 0 leaves type absent.
     */
    private static void addType(FlatBufferBuilder builder, int typeOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(typeOffset)}, null, changeQuickRedirect, true, "9b6fdbaab07461cffcd3553ca477d0ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(typeOffset)}, null, changeQuickRedirect, true, "9b6fdbaab07461cffcd3553ca477d0ab");
        } else {
            builder.addOffset(19, typeOffset, 0);
        }
    }

    /**
     * Slot id 20; 0.0 is omitted.
     */
    private static void addRotation(FlatBufferBuilder builder, float rotation) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(rotation)}, null, changeQuickRedirect, true, "9a971655aa8eb9aab17d73e4cbebb670", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(rotation)}, null, changeQuickRedirect, true, "9a971655aa8eb9aab17d73e4cbebb670");
        } else {
            builder.addFloat(20, rotation, 0.0);
        }
    }

    /**
     * Slot id 21; 0 is omitted.
     */
    private static void addDepth(FlatBufferBuilder builder, int depth) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(depth)}, null, changeQuickRedirect, true, "9c6a9c49fb81078e72f5aeedb9759bd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(depth)}, null, changeQuickRedirect, true, "9c6a9c49fb81078e72f5aeedb9759bd5");
        } else {
            builder.addInt(21, depth, 0);
        }
    }

    /**
     * Slot id 22; 0.0 is omitted.
     */
    private static void addOpacity(FlatBufferBuilder builder, float opacity) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(opacity)}, null, changeQuickRedirect, true, "0e4bd8245f1c43174c4712642b704382", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(opacity)}, null, changeQuickRedirect, true, "0e4bd8245f1c43174c4712642b704382");
        } else {
            builder.addFloat(22, opacity, 0.0);
        }
    }

    /**
     * Slot id 23; 0.0 is omitted.
     */
    private static void addWidth(FlatBufferBuilder builder, float width) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(width)}, null, changeQuickRedirect, true, "515c0f8d3487d477ea03ad9362b34aff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(width)}, null, changeQuickRedirect, true, "515c0f8d3487d477ea03ad9362b34aff");
        } else {
            builder.addFloat(23, width, 0.0);
        }
    }

    /**
     * Slot id 24; 0.0 is omitted.
     */
    private static void addHeight(FlatBufferBuilder builder, float height) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(height)}, null, changeQuickRedirect, true, "d17ecfb3c5ff35d412431051ae420275", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(height)}, null, changeQuickRedirect, true, "d17ecfb3c5ff35d412431051ae420275");
        } else {
            builder.addFloat(24, height, 0.0);
        }
    }

    /**
     * Slot id 25; 0.0 is omitted.
     */
    private static void addOffsetX(FlatBufferBuilder builder, float offsetX) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(offsetX)}, null, changeQuickRedirect, true, "79021614fd55d6fdef512adc22618dda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(offsetX)}, null, changeQuickRedirect, true, "79021614fd55d6fdef512adc22618dda");
        } else {
            builder.addFloat(25, offsetX, 0.0);
        }
    }

    /**
     * Slot id 26; 0.0 is omitted.
     */
    private static void addOffsetY(FlatBufferBuilder builder, float offsetY) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(offsetY)}, null, changeQuickRedirect, true, "24c1cfdf0f251f174f5dc357327672c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(offsetY)}, null, changeQuickRedirect, true, "24c1cfdf0f251f174f5dc357327672c0");
        } else {
            builder.addFloat(26, offsetY, 0.0);
        }
    }

    /**
     * Slot id 27 takes a string offset; 0 leaves color absent.
     */
    private static void addColor(FlatBufferBuilder builder, int colorOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(colorOffset)}, null, changeQuickRedirect, true, "f03e5f0241d46af0bbf6c2c6dac0b72f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(colorOffset)}, null, changeQuickRedirect, true, "f03e5f0241d46af0bbf6c2c6dac0b72f");
        } else {
            builder.addOffset(27, colorOffset, 0);
        }
    }

    /**
     * Slot id 28 takes the offset of a vector of Element2 table offsets built beforehand; 0 leaves
     * keyframes absent.
     */
    private static void addKeyframes(FlatBufferBuilder builder, int keyframesOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(keyframesOffset)}, null, changeQuickRedirect, true, "7ed5bf1f52d43010fd60299f0941c88d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(keyframesOffset)}, null, changeQuickRedirect, true, "7ed5bf1f52d43010fd60299f0941c88d");
        } else {
            builder.addOffset(28, keyframesOffset, 0);
        }
    }

    /**
     * Same reverse-order construction for ElementList offsets, so data[0] becomes index 0 of the
     * attributes field.
     */
    private static int createAttributesVector(FlatBufferBuilder builder, int[] data) {
        if (PatchProxy.isSupport(new Object[]{builder, data}, null, changeQuickRedirect, true, "6fa3db7dfa18c67f105e0523904164e4", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder, data}, null, changeQuickRedirect, true, "6fa3db7dfa18c67f105e0523904164e4");
        }
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * After this, push numElems offsets last to first and close with builder.endVector.
     */
    private static void startAttributesVector(FlatBufferBuilder builder, int numElems) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "212373eab2af86b7f91cb6e779625461", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "212373eab2af86b7f91cb6e779625461");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }

    /**
     * Slot id 29; 0.0 is omitted and reads back as 0.0f.
     */
    private static void addDuration(FlatBufferBuilder builder, float duration) {
        if (PatchProxy.isSupport(new Object[]{builder, Float.valueOf(duration)}, null, changeQuickRedirect, true, "de6f76891edb79614d76cc8a7c5ef848", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Float.valueOf(duration)}, null, changeQuickRedirect, true, "de6f76891edb79614d76cc8a7c5ef848");
        } else {
            builder.addFloat(29, duration, 0.0);
        }
    }

    /**
     * Slot id 30 with no PatchProxy guard; 0 leaves url absent.
     */
    private static void addUrl(FlatBufferBuilder builder, int url) {
        builder.addOffset(30, url, 0);
    }

    /**
     * Slot id 31 with no PatchProxy guard; 0 leaves path absent.
     */
    private static void addPath(FlatBufferBuilder builder, int path) {
        builder.addOffset(31, path, 0);
    }

    /**
     * Slot id 32 takes the offset returned by createValuesVector; 0 leaves values absent.
     */
    private static void addValues(FlatBufferBuilder builder, int valuesOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(valuesOffset)}, null, changeQuickRedirect, true, "2ce44b1ed7868c8e7f8b257ac6802536", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(valuesOffset)}, null, changeQuickRedirect, true, "2ce44b1ed7868c8e7f8b257ac6802536");
        } else {
            builder.addOffset(32, valuesOffset, 0);
        }
    }

    /**
     * Floats are stored inline, 4 bytes each, pushed last to first so the order is kept: {1.5,
     * 2.0} pushes 2.0 then 1.5, and getValues(0) returns 1.5. An empty array yields a zero-length
     * vector.
     */
    private static int createValuesVector(FlatBufferBuilder builder, float[] data) {
        if (PatchProxy.isSupport(new Object[]{builder, data}, null, changeQuickRedirect, true, "d5bfae747110cbdaf1d2ddf194810408", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder, data}, null, changeQuickRedirect, true, "d5bfae747110cbdaf1d2ddf194810408");
        }
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addFloat(data[i]);
        }
        return builder.endVector();
    }

    /**
     * After this, add numElems floats with builder.addFloat, last first, then call
     * builder.endVector.
     */
    private static void startValuesVector(FlatBufferBuilder builder, int numElems) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "5cdd5c45381ab0f42bbf48b9bb5088f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "5cdd5c45381ab0f42bbf48b9bb5088f6");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }

    /**
     * Slot id 33 takes the offset returned by createIdsVector; 0 leaves ids absent.
     */
    private static void addIds(FlatBufferBuilder builder, int idsOffset) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(idsOffset)}, null, changeQuickRedirect, true, "20fd86f2dd444764748d0c02ded2bbc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(idsOffset)}, null, changeQuickRedirect, true, "20fd86f2dd444764748d0c02ded2bbc8");
        } else {
            builder.addOffset(33, idsOffset, 0);
        }
    }

    /**
     * Ints are stored inline and pushed last to first, so {7, 9} pushes 9 then 7 and getIds(0)
     * returns 7.
     */
    private static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        if (PatchProxy.isSupport(new Object[]{builder, data}, null, changeQuickRedirect, true, "0245c05a69f849d02fa8ff8f61fa23ef", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder, data}, null, changeQuickRedirect, true, "0245c05a69f849d02fa8ff8f61fa23ef");
        }
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * After this, add numElems ints with builder.addInt, last first, then call builder.endVector.
     */
    private static void startIdsVector(FlatBufferBuilder builder, int numElems) {
        if (PatchProxy.isSupport(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "f34fe0700a2b890b89620ee8ab1efbc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder, Integer.valueOf(numElems)}, null, changeQuickRedirect, true, "f34fe0700a2b890b89620ee8ab1efbc0");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }

    /**
     * Closes the table opened by startRenderNode2 or by createRenderNode2; the returned offset is
     * only meaningful inside this same builder.
     */
    private static int endRenderNode2(FlatBufferBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, null, changeQuickRedirect, true, "27c2920864f61fc288914ca5baa2d81a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{builder}, null, changeQuickRedirect, true, "27c2920864f61fc288914ca5baa2d81a");
        }
        return builder.endTable();
    }

    /**
     * Guarded counterpart of init that returns this, so getRootAsRenderNode and
     * RenderNodeVector.getItem can re-point and return an object in one expression.
     */
    public final RenderNode2 reset(int _i, ByteBuffer _bb) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(_i), _bb}, this, changeQuickRedirect, false, "392b4f1f500ceffe7119cbb6e587893a", 4611686018427387904L)) {
            return (RenderNode2) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(_i), _bb}, this, changeQuickRedirect, false, "392b4f1f500ceffe7119cbb6e587893a");
        }
        __reset(_i, _bb);
        return this;
    }

    /**
     * Accessor for a vector of offsets to RenderNode2 tables; BaseVector keeps the vector start,
     * element size and buffer that getItem works from.
     */
    public static final class RenderNodeVector extends BaseVector {
        /**
         * Separate static redirect used by this nested class's guards, independent of the outer
         * class's field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Re-points this accessor at a new vector; for offset vectors _element_size is 4, the
         * width of one stored offset.
         */
        private RenderNodeVector reset(int _vector, int _element_size, ByteBuffer _bb) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(_vector), Integer.valueOf(_element_size), _bb}, this, changeQuickRedirect, false, "a57737e03a58a6bd5c0cc019ac13e5ef", 4611686018427387904L)) {
                return (RenderNodeVector) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(_vector), Integer.valueOf(_element_size), _bb}, this, changeQuickRedirect, false, "a57737e03a58a6bd5c0cc019ac13e5ef");
            }
            __reset(_vector, _element_size, _bb);
            return this;
        }

        /**
         * Allocates a new RenderNode2 on each call; the two-argument form reuses the caller's
         * object.
         */
        private RenderNode2 getItem(int j) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "be0130006ba725253c7ba522fd57c1e6", 4611686018427387904L)) {
                return (RenderNode2) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(j)}, this, changeQuickRedirect, false, "be0130006ba725253c7ba522fd57c1e6");
            }
            RenderNode2 obj = new RenderNode2();
            return getItem(obj, j);
        }

        /**
         * __element(j) gives the position of slot j (vector start plus j times element size);
         * readIndirect adds the offset stored there to reach the table, and obj is re-pointed at
         * it. Example: a slot at 200 holding 40 puts the table at 240. j is not checked against
         * the vector's length.
         */
        private RenderNode2 getItem(RenderNode2 obj, int j) {
            if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "663472ce5fc69b51a92818c900f2399f", 4611686018427387904L)) {
                return (RenderNode2) PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(j)}, this, changeQuickRedirect, false, "663472ce5fc69b51a92818c900f2399f");
            }
            return obj.reset(RenderNode2.readIndirect(__element(j), bb), bb);
        }
    }
}
