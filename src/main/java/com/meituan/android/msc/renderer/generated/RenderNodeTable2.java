/*
 * Reads and writes a FlatBuffers table with two offset fields: a string at vtable slot 0 and a
 * vector of Element2 tables at slot 1. Readers position an instance over a ByteBuffer through
 * getRootAsRenderNodeTable2 or __assign, then read fields relative to the shared bb and bb_pos
 * state inherited from Table. Writers call the static builder helpers in order: strings and
 * vectors are created first, then startRenderNodeTable2, the add calls, and endRenderNodeTable2.
 * Each method first asks PatchProxy whether a redirect applies and, if so, returns the dispatched
 * result instead of running its own body.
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

public final class RenderNodeTable2 extends Table {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3323172386249121451L);
  }

  /**
   * Returns i plus the 32-bit relative offset stored at i, giving the absolute position of a
   * referenced table; RenderNodeVector uses it to follow element offsets.
   */
  public static int indirectOffset(int i, ByteBuffer buffer) {
    return __indirect(i, buffer);
  }

  /**
   * Refers to the runtime's version marker method, so running this against a flatbuffers library
   * without that marker fails to link.
   */
  private static void ValidateVersion() {
    Constants.FLATBUFFERS_25_2_10();
  }

  private static RenderNodeTable2 getRootAsRenderNodeTable2(ByteBuffer buffer) {
    Object[] objArr = {buffer};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1dd95cd5ca6eb23cb9fae8632048ddfb", 4611686018427387904L)) {
      return (RenderNodeTable2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1dd95cd5ca6eb23cb9fae8632048ddfb");
    }
    // Allocates a fresh instance per call; the two-argument overload lets callers reuse one
    // instead.
    return getRootAsRenderNodeTable2(buffer, new RenderNodeTable2());
  }

  private static RenderNodeTable2 getRootAsRenderNodeTable2(ByteBuffer buffer, RenderNodeTable2 obj) {
    Object[] objArr = {buffer, obj};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "306e39899c7f4d6a670b313fc45d0b8c", 4611686018427387904L)) {
      return (RenderNodeTable2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "306e39899c7f4d6a670b313fc45d0b8c");
    }
    // Changes the caller's buffer to little-endian, as the format requires; this setting stays on
    // the buffer after the call.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is the root table's offset relative to that position, e.g.
    // position 0 holding 12 puts the table at 12.
    return (obj.__assign(buffer.getInt(buffer.position()) + buffer.position(), buffer));
  }

  private void __init(int i, ByteBuffer byteBuffer) {
    // Stores the table position and buffer so the field readers below can resolve vtable slots
    // from them.
    __reset(i, byteBuffer);
  }

  public final RenderNodeTable2 __assign(int i, ByteBuffer byteBuffer) {
    Object[] objArr = {Integer.valueOf(i), byteBuffer};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f74f84389e640ea2a29607c9dbbf9f0", 4611686018427387904L)) {
      return (RenderNodeTable2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f74f84389e640ea2a29607c9dbbf9f0");
    }
    // Returning this lets one reusable object be repositioned and read in a single expression.
    __init(i, byteBuffer);
    return this;
  }

  public final String name() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c43049f73e8fe52a8f3a50204b72b452", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c43049f73e8fe52a8f3a50204b72b452");
    }
    // Vtable offset 4 is slot 0 (4 + 2 × slot); __offset yields 0 when the field was never
    // written, so null then means the name is absent.
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  private ByteBuffer nameAsByteBuffer() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3095490300847487e23238ca2c7bcdb7", 4611686018427387904L)) {
      return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3095490300847487e23238ca2c7bcdb7");
    }
    // Gives a view of the name's UTF-8 bytes (element size 1) without building a String, or null
    // when the field is absent.
    return __vector_as_bytebuffer(4, 1);
  }

  private ByteBuffer nameInByteBuffer(ByteBuffer byteBuffer) {
    Object[] objArr = {byteBuffer};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5f49c1ff2536990d6471dbbc4a0c86a", 4611686018427387904L)) {
      return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5f49c1ff2536990d6471dbbc4a0c86a");
    }
    // Same bytes as nameAsByteBuffer but placed into the caller's buffer object.
    return __vector_in_bytebuffer(byteBuffer, 4, 1);
  }

  private Element2 items(int i) {
    Object[] objArr = {Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dcb3bf695056cdd37ae4933b74ca6bb0", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dcb3bf695056cdd37ae4933b74ca6bb0");
    }
    return items(new Element2(), i);
  }

  public final Element2 items(Element2 obj, int i) {
    Object[] objArr = {obj, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a9c18d9c6b69f0ea22cac85ce0d6aab", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a9c18d9c6b69f0ea22cac85ce0d6aab");
    }
    // Offset 6 is slot 1, the items vector, matching addItems below.
    int o = __offset(6);
    // Each element is a 4-byte offset, so element i sits at vector start + i × 4, e.g. i = 2 is 8
    // bytes in; __indirect then follows that offset to the Element2 table. No bound is checked, so
    // i must stay below itemsLength().
    return o != 0 ? obj.init(__indirect(__vector(o) + i * 4), bb) : null;
  }

  public final int itemsLength() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d85fbab3cdaac09d579736c4b0ecee38", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d85fbab3cdaac09d579736c4b0ecee38")).intValue();
    }
    int o = __offset(6);
    if (o != 0) {
      // __vector_len reads the count stored just before the vector data.
      return __vector_len(o);
    }
    // An absent vector counts as empty, so loops over items run zero times instead of failing.
    return 0;
  }

  private Element2.ElementVector itemsVector() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b5a79265b08497793894d4330e29882", 4611686018427387904L)) {
      return (Element2.ElementVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b5a79265b08497793894d4330e29882");
    }
    return itemsVector(new Element2.ElementVector());
  }

  private Element2.ElementVector itemsVector(Element2.ElementVector obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fad2ba11eb6b6d18e6e9bbaa2b2c332c", 4611686018427387904L)) {
      return (Element2.ElementVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fad2ba11eb6b6d18e6e9bbaa2b2c332c");
    }
    int o = __offset(6);
    // Element size 4 tells the vector view that its entries are table offsets.
    return o != 0 ? obj.resetVector(__vector(o), 4, bb) : null;
  }

  private static void startRenderNodeTable2(FlatBufferBuilder builder) {
    Object[] objArr = {builder};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "904552b779a68e3e0987e9cf877c4de3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "904552b779a68e3e0987e9cf877c4de3");
    } else {
      // Reserves two vtable slots, one for name and one for items.
      builder.startTable(2);
    }
  }

  private static void addName(FlatBufferBuilder builder, int i) {
    Object[] objArr = {builder, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fa0238694386354ca587e58398a5ed6b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fa0238694386354ca587e58398a5ed6b");
    } else {
      // Slot 0 with default 0: an offset of 0 is treated as the default and left out, so name()
      // then reads as null.
      builder.addOffset(0, i, 0);
    }
  }

  private static void addItems(FlatBufferBuilder builder, int i) {
    Object[] objArr = {builder, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c7fae56311c68365414ad8f603d62cb8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c7fae56311c68365414ad8f603d62cb8");
    } else {
      // Slot 1, read back through vtable offset 6 in items() and itemsLength().
      builder.addOffset(1, i, 0);
    }
  }

  private static int createItemsVector(FlatBufferBuilder builder, int[] iArr) {
    Object[] objArr = {builder, iArr};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "21a6e060aec8c3d2af4d806f8af53ad7", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "21a6e060aec8c3d2af4d806f8af53ad7")).intValue();
    }
    // Element size 4, length iArr.length, alignment 4; this must run outside an open table, since
    // the builder does not allow nesting.
    builder.startVector(4, iArr.length, 4);
    // The builder writes back to front, so adding the last offset first leaves iArr[0] at index 0
    // in the finished vector.
    for (int length = iArr.length - 1; length >= 0; length--) {
      builder.addOffset(iArr[length]);
    }
    // Returns the vector's offset, which is then passed to addItems.
    return builder.endVector();
  }

  private static void startItemsVector(FlatBufferBuilder builder, int i) {
    Object[] objArr = {builder, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "17df5a03ae5db82880edf5f940747a78", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "17df5a03ae5db82880edf5f940747a78");
    } else {
      // Opens a vector for i offsets; the caller must add exactly i of them, in reverse order,
      // then call endVector on the builder.
      builder.startVector(4, i, 4);
    }
  }

  private static int endRenderNodeTable2(FlatBufferBuilder builder) {
    Object[] objArr = {builder};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0c68325b6361b33d81bf5d740e676f59", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0c68325b6361b33d81bf5d740e676f59")).intValue();
    }
    // Writes the vtable and returns the finished table's offset; it must close the table opened by
    // startRenderNodeTable2.
    return builder.endTable();
  }

  /**
   * i is the name string offset and i2 the items vector offset, both already created on the same
   * builder before this call.
   */
  private static int createRenderNodeTable2(FlatBufferBuilder builder, int i, int i2) {
    Object[] objArr = {builder, Integer.valueOf(i), Integer.valueOf(i2)};
    ChangeQuickRedirect changeQuickRedirect = RenderNodeTable2.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ef300bf12da24e853759a28eaaac1af7", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ef300bf12da24e853759a28eaaac1af7")).intValue();
    }
    builder.startTable(2);
    // Both fields are 4-byte offsets, so the order they are added in changes neither alignment nor
    // which slot each occupies.
    addItems(builder, i2);
    addName(builder, i);
    return endRenderNodeTable2(builder);
  }

  /**
   * Views a vector of RenderNodeTable2 offsets inside a buffer and turns an index into a
   * positioned table.
   */
  public static final class RenderNodeVector extends BaseVector {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RenderNodeVector __assign(int i, int i2, ByteBuffer byteBuffer) {
      Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cfdbe7568cb646dc60777c1ead2c32d", 4611686018427387904L)) {
        return (RenderNodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cfdbe7568cb646dc60777c1ead2c32d");
      }
      // Stores the vector start, element size and buffer that __element uses to locate entries.
      __reset(i, i2, byteBuffer);
      return this;
    }

    private RenderNodeTable2 get(int i) {
      Object[] objArr = {Integer.valueOf(i)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04fb2c3ab2a5d7e3b959db2720743f3f", 4611686018427387904L)) {
        return (RenderNodeTable2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04fb2c3ab2a5d7e3b959db2720743f3f");
      }
      // Allocates per call; get(obj, i) reuses a caller's object when iterating many elements.
      return get(new RenderNodeTable2(), i);
    }

    private RenderNodeTable2 get(RenderNodeTable2 obj, int i) {
      Object[] objArr = {obj, Integer.valueOf(i)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "506df56439215f3a2dc56b75e5ced0ae", 4611686018427387904L)) {
        return (RenderNodeTable2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "506df56439215f3a2dc56b75e5ced0ae");
      }
      // __element(i) is the address of entry i, and indirectOffset adds the offset stored there to
      // reach the table.
      return obj.__assign(RenderNodeTable2.indirectOffset(__element(i), bb), bb);
    }
  }
}
