/*
 * Reads and writes a FlatBuffers table with one field, slot 0, which holds a vector of offsets to
 * RenderNodeTable3 tables. Reading starts at getRootAs, which finds the root table in a
 * little-endian ByteBuffer; items, itemsLength and itemsVector then reach that vector through the
 * table's vtable, and ElementVector reads a vector of ElementTable entries the same way. Writing
 * uses a FlatBufferBuilder: build the items vector first, then the table, then call one of the
 * finish methods. Most methods first ask PatchProxy.isSupport and, when it returns true, return
 * PatchProxy.accessDispatch's result instead of running their own body.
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

public final class ElementTable extends Table {
  static {
    Paladin.record(-5137450386831086905L);
  }
    /**
     * Passed to every PatchProxy check in this class; whether a call runs its own body or is
     * dispatched depends on what isSupport decides with it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Follows the 32-bit relative offset stored at offset and returns the absolute position it
     * points to, which is that offset plus the stored value.
     */
    public static int indirect(int offset, ByteBuffer _bb) { return __indirect(offset, _bb); }
    /**
     * Calls a version-named constant method in the FlatBuffers runtime, so this class only runs
     * against a runtime library that defines it.
     */
    private static void ValidateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  /**
   * Allocates a fresh wrapper on each call; use the two-argument form to reuse one object across
   * reads.
   */
  private static ElementTable getRootAs(ByteBuffer _bb) { Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c1c074cfaf3c41023b4b87ffe18e9b2b", 4611686018427387904L) ? (ElementTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c1c074cfaf3c41023b4b87ffe18e9b2b") : getRootAs(_bb, new ElementTable()); }
  public static ElementTable getRootAs(ByteBuffer _bb, ElementTable obj) { Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af3682f7f99d3e4b87b427ab6073d679", 4611686018427387904L)) {
            return (ElementTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af3682f7f99d3e4b87b427ab6073d679");
        }
    // FlatBuffers data is little-endian, so the order is set before reading. The int at the
    // current position is an offset relative to that position; with position 0 and a stored value
    // of 12, the root table starts at 12.
    _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Points this accessor at table position _i in _bb, in the same way as __assign but without
   * returning this.
   */
  private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }

  /**
   * Allocates a new RenderNodeTable3 for every call.
   */
  private RenderNodeTable3 items(int j) { Object[] objArr = {new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04b056ba1c6c519cb1f2d16c2af21907", 4611686018427387904L) ? (RenderNodeTable3) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04b056ba1c6c519cb1f2d16c2af21907") : items(new RenderNodeTable3(), j); }
  /**
   * Returns null when the items field is absent, so callers must check before use. Indexes are not
   * bounds-checked here; keep j below itemsLength().
   */
  public final RenderNodeTable3 items(RenderNodeTable3 obj, int j) { Object[] objArr = {obj, new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5da53a1bdfe448ea5e409e1d59ee5bdb", 4611686018427387904L)) {
            return (RenderNodeTable3) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5da53a1bdfe448ea5e409e1d59ee5bdb");
        }
    // Each element is a 4-byte offset, so entry j sits at vectorStart + j*4; if the vector starts
    // at 100, j = 2 reads the int at 108 and adds 108 to it to reach the child table.
    int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public final int itemsLength() { Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc5c94ff4bd4394d3d0330dfa38698ec", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc5c94ff4bd4394d3d0330dfa38698ec")).intValue();
        }
    // An absent field is reported as length 0, not as an error, which lets loops over items run
    // zero times on a table without a vector.
    int o = __offset(4); return o != 0 ? __vector_len(o) : 0;
  }
  private RenderNodeTable3.RenderNodeVector itemsVector() { Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a270eff48c5b03f938fde034b7af2320", 4611686018427387904L) ? (RenderNodeTable3.RenderNodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a270eff48c5b03f938fde034b7af2320") : itemsVector(new RenderNodeTable3.RenderNodeVector()); }
  /**
   * Wraps the whole items vector in a reusable view with a 4-byte element size, or returns null
   * when the field is absent.
   */
  private RenderNodeTable3.RenderNodeVector itemsVector(RenderNodeTable3.RenderNodeVector obj) { Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eb106c0d3706ed5b758f497b109c4ea", 4611686018427387904L)) {
            return (RenderNodeTable3.RenderNodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eb106c0d3706ed5b758f497b109c4ea");
        }
    int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  /**
   * The vector at itemsOffset has to be finished before this is called, because the builder cannot
   * start a vector while a table is open. Returns the new table's offset for use with a finish
   * method or a parent table.
   */
  private static int createElementTable(FlatBufferBuilder builder,
      int itemsOffset) { Object[] objArr = {builder, new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79653ad4b27f15fffcb59667df8a3884", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "79653ad4b27f15fffcb59667df8a3884")).intValue();
        }
    // One vtable slot is reserved, matching the single items field.
    builder.startTable(1);
    ElementTable.addItems(builder, itemsOffset);
    return ElementTable.endElementTable(builder);
  }

  /**
   * Opens a table with one field slot; it must be followed by addItems and endElementTable in that
   * order.
   */
  private static void startElementTable(FlatBufferBuilder builder) { Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3b3ec702e65ac24c9d009c6829b844d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3b3ec702e65ac24c9d009c6829b844d1");
        } else {
            builder.startTable(1);
        }
    }
  private static void addItems(FlatBufferBuilder builder, int itemsOffset) { Object[] objArr = {builder, new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4dc66526abe09e5423dc2a7a3a910bab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4dc66526abe09e5423dc2a7a3a910bab");
        } else {
            // Writes the offset into slot 0 with a default of 0, so an itemsOffset of 0 leaves the
            // field out and readers then get null from items and 0 from itemsLength.
            builder.addOffset(0, itemsOffset, 0);
        }
    }
  /**
   * data holds offsets of RenderNodeTable3 tables that were already built with the same builder.
   */
  private static int createItemsVector(FlatBufferBuilder builder, int[] data) { Object[] objArr = {builder, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b6159eba61fd31c8bea15767cd18d5f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b6159eba61fd31c8bea15767cd18d5f")).intValue();
        }
    // The builder writes back to front, so offsets are added from last to first; for data {a, b,
    // c} it adds c, b, a, and items(0) later reads a.
    builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Starts a vector of numElems 4-byte offsets with 4-byte alignment; the caller then adds each
   * offset in reverse order and closes it with builder.endVector().
   */
  private static void startItemsVector(FlatBufferBuilder builder, int numElems) { Object[] objArr = {builder, new Integer(numElems)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "21079e6c354bfbd3e2758be14969557d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "21079e6c354bfbd3e2758be14969557d");
        } else {
            builder.startVector(4, numElems, 4);
        }
    }
  /**
   * Closes the table opened by startElementTable or createElementTable, writes its vtable, and
   * returns the table's offset.
   */
  private static int endElementTable(FlatBufferBuilder builder) { Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9c58fab49cc508d1bdc7ef95153e355a", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9c58fab49cc508d1bdc7ef95153e355a")).intValue() : (builder.endTable());
  }
  /**
   * Writes the root offset so that getRootAs can find this table when reading the finished buffer
   * from its start.
   */
  private static void finishElementTableBuffer(FlatBufferBuilder builder, int offset) { Object[] objArr = {builder, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82e8bbd6776d547ed1fb45ec9686486f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82e8bbd6776d547ed1fb45ec9686486f");
        } else {
            builder.finish(offset);
        }
    }
  /**
   * Like finishElementTableBuffer, but puts the buffer length in front of it; a reader then has to
   * step past that prefix before calling getRootAs.
   */
  private static void finishSizePrefixedElementTableBuffer(FlatBufferBuilder builder, int offset) { Object[] objArr = {builder, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "552f0ee4721988497a4b5e49a75e1726", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "552f0ee4721988497a4b5e49a75e1726");
        } else {
            builder.finishSizePrefixed(offset);
        }
    }

  /**
   * Reads a vector whose entries are offsets to ElementTable tables; it needs __assign before any
   * get call.
   */
  public static final class ElementVector extends BaseVector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the vector start, element size and buffer that get uses to work out each entry's
     * position.
     */
    private ElementVector __assign(int _vector, int _element_size, ByteBuffer _bb) { Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eeff038c05d5791dd959379a069ab149", 4611686018427387904L)) {
            return (ElementVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eeff038c05d5791dd959379a069ab149");
        }
        __reset(_vector, _element_size, _bb); return this; }
    /**
     * Allocates a new ElementTable for every call.
     */
    private ElementTable get(int j) { Object[] objArr = {new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61012e3f0501692ed337756772d10dd4", 4611686018427387904L) ? (ElementTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61012e3f0501692ed337756772d10dd4") : get(new ElementTable(), j); }
    /**
     * __element(j) gives the position of entry j, and indirect follows the stored offset to reach
     * the ElementTable, which obj is then pointed at and returned.
     */
    private ElementTable get(ElementTable obj, int j) { Object[] objArr = {obj, new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a6b73883bcdb9e4b6c995abcf807c13", 4611686018427387904L) ? (ElementTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a6b73883bcdb9e4b6c995abcf807c13") : obj.__assign(ElementTable.indirect(__element(j), bb), bb); }
  }
  /**
   * Repoints this object at another table position so one accessor can be reused across reads
   * without new allocations.
   */
  public final ElementTable __assign(int _i, ByteBuffer _bb) { Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4101456d2d7e3b4aa8b457bd34bea4b7", 4611686018427387904L)) {
            return (ElementTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4101456d2d7e3b4aa8b457bd34bea4b7");
        }
    __reset(_i, _bb); return this; }
}
