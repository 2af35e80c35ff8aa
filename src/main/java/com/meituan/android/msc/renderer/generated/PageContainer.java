/*
 * Reads and writes a FlatBuffers table with two fields: a string in slot 0 and a vector of
 * Element2 table references in slot 1. A reader positions an instance with getRootAsPageContainer
 * or reset, then name() and page(obj, j) resolve fields on demand from the ByteBuffer and bb_pos
 * held by the Table base. Fields that are absent come back as null, or as a length of 0. Writing
 * needs the string and the page vector built first, then createPageContainer records their
 * offsets. Several methods first ask PatchProxy for a replacement and return its dispatched result
 * instead of running their own body.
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

@SuppressWarnings("unused")
public final class PageContainer extends Table {
  static {
    Paladin.record(-6522496532109615903L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  // Resolves the offset stored at the given position in the buffer.
  public static int indirect(int offset, ByteBuffer _bb) { return __indirect(offset, _bb); }

  /**
   * Calling this runtime constant method ties the class to a FlatBuffers library that defines it;
   * a runtime without that method fails here.
   */
  private static void validateVersion() { Constants.FLATBUFFERS_25_2_10(); }

  private static PageContainer getRootAsPageContainer(ByteBuffer _bb) {
    Object[] objects = {_bb};
    ChangeQuickRedirect changeQuickRedirect = PageContainer.changeQuickRedirect;
    // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it and
    // its result is returned in place of the body below; the same guard recurs throughout the
    // file.
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "05cc3db74f254db56dd7913a1279cf91", 4611686018427387904L)) {
      return (PageContainer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "05cc3db74f254db56dd7913a1279cf91");
    }
    return getRootAsPageContainer(_bb, new PageContainer());
  }

  private static PageContainer getRootAsPageContainer(ByteBuffer _bb, PageContainer obj) {
    Object[] objects = {_bb, obj};
    ChangeQuickRedirect changeQuickRedirect = PageContainer.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "e83e35802e9a88f75b08582c3f7c2d26", 4611686018427387904L)) {
      return (PageContainer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "e83e35802e9a88f75b08582c3f7c2d26");
    }
    // The caller's buffer is switched to little-endian, which FlatBuffers uses for all scalars.
    // The int at the current position is then a relative offset to the root table: with position 0
    // and a stored 12, the table starts at byte 12.
    _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Slot 0 sits at vtable offset 4, and __offset yields 0 when the vtable lacks that slot, so an
   * unset name reads as null.
   */
  public final String name() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  private ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  private ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  private Element2 page(int j) { return page(new Element2(), j); }
  /**
   * Slot 1 is at vtable offset 6, and each vector entry is a 4-byte relative offset. Entry j
   * therefore lives at vector start + j*4, so j = 3 reads start + 12, and __indirect follows it to
   * the Element2 table. j is not range-checked here, so callers keep 0 <= j < pageLength().
   */
  public final Element2 page(Element2 obj, int j) { int o = __offset(6); return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null; }
  public final int pageLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  private Element2.ElementVector pageVector() { return pageVector(new Element2.ElementVector()); }
  /**
   * Points the caller's ElementVector at the same vector with 4-byte elements, or returns null
   * when the field is absent.
   */
  private Element2.ElementVector pageVector(Element2.ElementVector obj) { int o = __offset(6); return o != 0 ? obj.resetVector(__vector(o), 4, bb) : null; }

  private static int createPageContainer(FlatBufferBuilder builder,
      int nameOffset,
      int pageOffset) {
    Object[] objects = {builder, new Integer(nameOffset), new Integer(pageOffset)};
    ChangeQuickRedirect changeQuickRedirect = PageContainer.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "8a0d961b165110b122e15909a3ea73f4", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "8a0d961b165110b122e15909a3ea73f4");
    }
    // Two slots are reserved. The page offset is added before the name, and both must already
    // exist in this builder, since children cannot be written while a table is open.
    builder.startTable(2);
    addPage(builder, pageOffset);
    addName(builder, nameOffset);
    return endPageContainer(builder);
  }

  private static void startPageContainer(FlatBufferBuilder builder) { 
    Object[] objects = {builder};
    ChangeQuickRedirect changeQuickRedirect = PageContainer.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "fc78edf6da308b2b628a07b7705c9236", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "fc78edf6da308b2b628a07b7705c9236");
      return;
    }
    builder.startTable(2); 
  }
  /**
   * With a default of 0, a zero offset is treated as unset and is left out of the table.
   */
  private static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(0, nameOffset, 0); }
  private static void addPage(FlatBufferBuilder builder, int pageOffset) { builder.addOffset(1, pageOffset, 0); }
  /**
   * Offsets are pushed last to first because the builder grows backward, so data[0] ends up as
   * element 0. An empty array gives a vector of length 0.
   */
  private static int createPageVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  private static void startPageVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  private static int endPageContainer(FlatBufferBuilder builder) {
    Object[] objects = {builder};
    ChangeQuickRedirect changeQuickRedirect = PageContainer.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "f724a001f814180bc9ec90c69c9ff4d0", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "f724a001f814180bc9ec90c69c9ff4d0");
    }
    return builder.endTable();
  }

  public final PageContainer reset(int _i, ByteBuffer _bb) {
    Object[] objects = {new Integer(_i), _bb};
    ChangeQuickRedirect changeQuickRedirect = PageContainer.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "f998989a3b50d1a2b64708ea8e8be56b", 4611686018427387904L)) {
      return (PageContainer) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "f998989a3b50d1a2b64708ea8e8be56b");
    }
    // Repoints this object at the table at _i in _bb, replacing the one it read before, and
    // returns it for chaining.
    __reset(_i, _bb); return this;
  }

  public static final class Vector extends BaseVector {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Vector reset(int _vector, int _element_size, ByteBuffer _bb) { 
      Object[] objects = {new Integer(_vector), new Integer(_element_size), _bb};
      ChangeQuickRedirect changeQuickRedirect = Vector.changeQuickRedirect;
      if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "00348cc5a6a39ac5e2667e3d4bda4a0b", 4611686018427387904L)) {
        return (Vector) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "00348cc5a6a39ac5e2667e3d4bda4a0b");
      }
      __reset(_vector, _element_size, _bb); return this; 
    }

    private PageContainer get(int j) {
      Object[] objects = {new Integer(j)};
      ChangeQuickRedirect changeQuickRedirect = Vector.changeQuickRedirect;
      if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "5f8dfa010f1fd00e21955caaa1a9bc9e", 4611686018427387904L)) {
        return (PageContainer) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "5f8dfa010f1fd00e21955caaa1a9bc9e");
      }
      return get(new PageContainer(), j); 
    }
    private PageContainer get(PageContainer obj, int j) {
      Object[] objects = {obj, new Integer(j)};
      ChangeQuickRedirect changeQuickRedirect = Vector.changeQuickRedirect;
      if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "4dcd1092ebddb1211e2daf5b43d4fa60", 4611686018427387904L)) {
        return (PageContainer) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "4dcd1092ebddb1211e2daf5b43d4fa60");
      }
      // __element(j) gives the entry's byte position, and indirect follows the relative offset
      // stored there to the start of the table.
      return obj.reset(PageContainer.indirect(__element(j), bb), bb); 
    }
  }
}
