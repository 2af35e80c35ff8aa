/*
 * Reads and writes a FlatBuffers table whose only field, in slot 0, is a vector of Element2 table
 * references. A reader gets an instance from getRootAsPageList or reset, then walks it with
 * pageLength() and page(obj, j); both look up the field lazily in the buffer the Table base holds.
 * A writer must first build the page vector, either with createPageVector or with startPageVector,
 * reversed offsets and the builder's endVector. It then passes that offset to createPageList, or
 * to startPageList, addPage and endPageList in that order. Most methods run a PatchProxy check
 * first and return a dispatched result when one applies, skipping their body. The nested Vector
 * reads vectors of PageList tables.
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
 * A lightweight view over one table inside a ByteBuffer; reset lets a single instance be reused
 * across many tables without allocating.
 */
@SuppressWarnings("unused")
public final class PageList extends Table {
  static {
    Paladin.record(-6584425751246319095L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  // Resolves the offset stored at the given position in the buffer.
  public static int indirect(int offset, ByteBuffer _bb) { return __indirect(offset, _bb); }

  /**
   * Calling this constant method binds the class to a FlatBuffers runtime that defines it, so a
   * runtime without it fails when this runs.
   */
  private static void validateVersion() { Constants.FLATBUFFERS_25_2_10(); }

  private static PageList getRootAsPageList(ByteBuffer _bb) {
    Object[] objects = {_bb};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    // If PatchProxy.isSupport finds a replacement for this method, accessDispatch's result is
    // returned and the code below is skipped. Each guarded method in this file repeats the pattern
    // with its own key.
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "7cdafbb67fc6454be8a95f1a94aa300a", 4611686018427387904L)) {
      return (PageList) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "7cdafbb67fc6454be8a95f1a94aa300a");
    }
    return getRootAsPageList(_bb, new PageList());
  }

  private static PageList getRootAsPageList(ByteBuffer _bb, PageList obj) {
    Object[] objects = {_bb, obj};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "343282f31e29de45fd5ee62089101eb6", 4611686018427387904L)) {
      return (PageList) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "343282f31e29de45fd5ee62089101eb6");
    }
    // Sets the caller's buffer to little-endian, the FlatBuffers scalar order. The root table then
    // starts at position plus the int stored there: position 4 holding 20 puts the table at byte
    // 24.
    _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  private Element2 page(int j) { 
    Object[] objects = {new Integer(j)};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "d7010f55a3c0b5d2e2028572bb44dc5e", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "d7010f55a3c0b5d2e2028572bb44dc5e");
    }
    // Allocates a new Element2 on each call; loops should pass a reused one to the two-argument
    // overload instead.
    return page(new Element2(), j); 
  }
  public final Element2 page(Element2 obj, int j) {
    Object[] objects = {obj, new Integer(j)};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "3d12d5fe5dc34df50c75ef702769ef7d", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "3d12d5fe5dc34df50c75ef702769ef7d");
    }
    // The page vector is in slot 0, at vtable offset 4, and absence gives o == 0 and a null
    // result. Otherwise entry j is a 4-byte relative offset at vector start + j*4, so j = 2 reads
    // start + 8. __indirect turns it into the Element2 table position. j is not bounds-checked, so
    // values outside 0..pageLength()-1 read unrelated bytes.
    int o = __offset(4); return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null; 
  }
  public final int pageLength() { 
    Object[] objects = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "0250c83b66d152781b7cbb536f936eb5", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "0250c83b66d152781b7cbb536f936eb5");
    }
    // Gives 0 when the vector was never written, so a loop up to pageLength() runs no iterations
    // on such a table.
    int o = __offset(4); return o != 0 ? __vector_len(o) : 0; 
  }
  private Element2.ElementVector pageVector() { 
    Object[] objects = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "c27bc8a5078cf84bd46d096251a5e574", 4611686018427387904L)) {
      return (Element2.ElementVector) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "c27bc8a5078cf84bd46d096251a5e574");
    }
    return pageVector(new Element2.ElementVector()); 
  }
  private Element2.ElementVector pageVector(Element2.ElementVector obj) { 
    Object[] objects = {obj};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "62ddbb8b17d824cc9d2260918450a606", 4611686018427387904L)) {
      return (Element2.ElementVector) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "62ddbb8b17d824cc9d2260918450a606");
    }
    int o = __offset(4); 
    // Element size 4 matches the width of each stored table offset; null signals that the field is
    // missing.
    return o != 0 ? obj.resetVector(__vector(o), 4, bb) : null; 
  }

  private static int createPageList(FlatBufferBuilder builder,
      int page) {
    Object[] objects = {builder, new Integer(page)};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "cc3a4720db01cd55a43ff219e52e77df", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "cc3a4720db01cd55a43ff219e52e77df");
    }
    // Only one slot is reserved. The page argument must be an offset returned by a vector-building
    // call on this same builder before this table is started.
    builder.startTable(1);
    addPage(builder, page);
    return endPageList(builder);
  }

  private static void startPageList(FlatBufferBuilder builder) { 
    Object[] objects = {builder};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a612ae45270d4dd295ea19f28df5f812", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a612ae45270d4dd295ea19f28df5f812");
      return;
    }
    // Opens the same one-slot table as createPageList, for callers who add the field themselves
    // and then call endPageList.
    builder.startTable(1); 
  }
  private static void addPage(FlatBufferBuilder builder, int pageOffset) { 
    Object[] objects = {builder, new Integer(pageOffset)};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "0a54c9b9a0e1d4883e4cff5e5fc737c6", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "0a54c9b9a0e1d4883e4cff5e5fc737c6");
      return;
    }
    // The default of 0 makes the builder skip a zero offset, leaving the field absent so that
    // readers see null and a length of 0.
    builder.addOffset(0, pageOffset, 0); 
  }
  private static int createPageVector(FlatBufferBuilder builder, int[] data) { 
    Object[] objects = {builder, data};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "a1bfd851db855353b3adb9dea679a577", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "a1bfd851db855353b3adb9dea679a577");
    }
    // Reserves space for data.length entries of 4 bytes with 4-byte alignment, so the vector's
    // start is aligned for int reads.
    builder.startVector(4, data.length, 4);
    // The builder writes back to front, so iterating from the last index leaves data[0] as element
    // 0; for example, [a, b, c] is pushed as c, b, a.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  private static void startPageVector(FlatBufferBuilder builder, int numElems) { 
    Object[] objects = {builder, new Integer(numElems)};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "0f56ec502f5374e26b837b21dfdfa535", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "0f56ec502f5374e26b837b21dfdfa535");
      return;
    }
    // Only opens the vector. The caller must add numElems offsets in reverse order and close it
    // with the builder's endVector before starting the table.
    builder.startVector(4, numElems, 4); 
  }
  private static int endPageList(FlatBufferBuilder builder) {
    Object[] objects = {builder};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "9adf8e6cb9a19d7ab95d76793443afe4", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "9adf8e6cb9a19d7ab95d76793443afe4");
    }
    // Closes the open table and returns its offset, which a parent table or the builder's finish
    // step can reference.
    return builder.endTable();
  }

  public final PageList reset(int _i, ByteBuffer _bb) {
    Object[] objects = {new Integer(_i), _bb};
    ChangeQuickRedirect changeQuickRedirect = PageList.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e3a7fb25a5e4aedd23a1f7b000dd1445", 4611686018427387904L)) {
      return (PageList) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e3a7fb25a5e4aedd23a1f7b000dd1445");
    }
    // Moves this view to table position _i in _bb; the returned object is this, now reading the
    // new table.
    __reset(_i, _bb); return this;
  }

  /**
   * Typed accessor over a vector of PageList table references, with its own PatchProxy hook
   * separate from the outer class.
   */
  public static final class Vector extends BaseVector {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Vector reset(int _vector, int _element_size, ByteBuffer _bb) { 
      Object[] objects = {new Integer(_vector), new Integer(_element_size), _bb};
      ChangeQuickRedirect changeQuickRedirect = Vector.changeQuickRedirect;
      if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8dc66903b6e54890f18da31f1f452f28", 4611686018427387904L)) {
        return (Vector) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8dc66903b6e54890f18da31f1f452f28");
      }
      // Stores the vector's start, element width and buffer in BaseVector, which later element
      // lookups rely on.
      __reset(_vector, _element_size, _bb); return this; 
    }

    private PageList get(int j) {
      Object[] objects = {new Integer(j)};
      ChangeQuickRedirect changeQuickRedirect = Vector.changeQuickRedirect;
      if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1b0c5f72ba7464dd49fe2bb06b1e1621", 4611686018427387904L)) {
        return (PageList) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1b0c5f72ba7464dd49fe2bb06b1e1621");
      }
      return get(new PageList(), j); 
    }
    private PageList get(PageList obj, int j) {
      Object[] objects = {obj, new Integer(j)};
      ChangeQuickRedirect changeQuickRedirect = Vector.changeQuickRedirect;
      if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "29c3bec2adc9acb7fd69a522166ee4a8", 4611686018427387904L)) {
        return (PageList) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "29c3bec2adc9acb7fd69a522166ee4a8");
      }
      // __element(j) computes the entry's position from the stored start and width.
      // PageList.indirect adds the relative offset found there to reach the table, which obj is
      // then reset to.
      return obj.reset(PageList.indirect(__element(j), bb), bb); 
    }
  }
}
