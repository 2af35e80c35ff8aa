/*
 * Reads and writes one FlatBuffers table with five fields: a string in slot 0, a byte in slot 1, a
 * union offset in slot 2, a byte in slot 3 and a union offset in slot 4. Each reader finds its
 * field through the vtable with __offset and returns null or 0 when the slot is absent, so sparse
 * tables still read. Writers call startElement (or createElement), the add methods, then
 * endElement on one builder, and build any string or union child before that. ElementVector walks
 * a vector of offsets to such tables and re-points an Element2 at each entry.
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
 * Element 表：name（字符串）、kind（字节）、value（union）、mode（字节）、extra（union）
 */
public final class Element2 extends Table {
  /**
   * Static hook read by each PatchProxy.isSupport guard below; when a guard reports support, the
   * method returns the accessDispatch result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-55488958841303535L);
  }

  /**
   * Follows a stored 32-bit relative offset by adding the int read at i to i, e.g. the value 16
   * stored at position 40 gives 56.
   */
  public static int indirect(int i, ByteBuffer byteBuffer) {
    return __indirect(i, byteBuffer);
  }

  /**
   * Refers to a runtime constant method so that a flatbuffers runtime lacking it fails with a
   * linkage error when this is called.
   */
  private static void checkVersion() {
    Constants.FLATBUFFERS_25_2_10();
  }

  /**
   * Allocates a new Element2 on every call; the two-argument form lets a loop reuse one instance.
   */
  private static Element2 getRootAsElement(ByteBuffer byteBuffer) {
    Object[] objArr = {byteBuffer};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "596d266a7660de1fb97125f2735c5f73", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "596d266a7660de1fb97125f2735c5f73");
    }
    return getRootAsElement(byteBuffer, new Element2());
  }

  private static Element2 getRootAsElement(ByteBuffer byteBuffer, Element2 element2) {
    Object[] objArr = {byteBuffer, element2};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a4892c94381eee66c5e97fe308bb3fc1", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a4892c94381eee66c5e97fe308bb3fc1");
    }
    // FlatBuffers data is little-endian; this also changes the order of the caller's buffer for
    // later reads.
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // The root is a 32-bit offset stored at the current position and relative to it: position 8
    // holding 24 puts the table at 32.
    return element2.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
  }

  /**
   * Re-points this instance at another table position; no check is made that a table of this shape
   * is there.
   */
  private void resetTable(int i, ByteBuffer byteBuffer) {
    __reset(i, byteBuffer);
  }

  /**
   * Vtable entry 4 is field 0; __string follows the offset to a length-prefixed UTF-8 string and
   * decodes it, so each call builds a new String, and null means the field was never written.
   */
  public final String getName() {
    int __offset = __offset(4);
    return __offset != 0 ? __string(__offset + this.bb_pos) : null;
  }
  /**
   * Returns a view of the name's raw UTF-8 bytes (element size 1) without decoding, or null when
   * the field is absent.
   */
  private ByteBuffer getNameAsByteBuffer() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a11eb53eec079f10c1127725cbccee63", 4611686018427387904L)) {
      return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a11eb53eec079f10c1127725cbccee63");
    }
    return __vector_as_bytebuffer(4, 1);
  }

  /**
   * Same bytes as getNameAsByteBuffer, but placed in the buffer the caller passes.
   */
  private ByteBuffer getNameInByteBuffer(ByteBuffer byteBuffer) {
    Object[] objArr = {byteBuffer};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b61461a6f00c391725d4a32d7655e6e1", 4611686018427387904L)) {
      return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b61461a6f00c391725d4a32d7655e6e1");
    }
    return __vector_in_bytebuffer(byteBuffer, 4, 1);
  }

  /**
   * Vtable entry 6 is field 1; an absent field reads as 0, the same default that addKind drops, so
   * a written 0 and an unwritten field look alike.
   */
  public final byte getKind() {
    int __offset = __offset(6);
    if (__offset != 0) {
      return this.bb.get(__offset + this.bb_pos);
    }
    return (byte) 0;
  }

  /**
   * Vtable entry 8 is field 2; __union re-points the passed table at the referenced subtable and
   * returns it, with no check of which table type is stored, so the caller must pass the right
   * subtype.
   */
  public final Table getValue(Table table) {
    int __offset = __offset(8);
    if (__offset != 0) {
      return __union(table, this.bb_pos + __offset);
    }
    return null;
  }

  /**
   * Vtable entry 10 is field 3; reads 0 when the field was not written.
   */
  private byte getMode() {
    int __offset = __offset(10);
    if (__offset != 0) {
      return this.bb.get(__offset + this.bb_pos);
    }
    return (byte) 0;
  }

  /**
   * Vtable entry 12 is field 4, a second union read the same way as getValue.
   */
  private Table getExtra(Table table) {
    int __offset = __offset(12);
    if (__offset != 0) {
      return __union(table, this.bb_pos + __offset);
    }
    return null;
  }

  /**
   * i, i2 and i3 must be offsets already returned by this builder, because objects cannot be
   * created while a table is open. Offsets are added before the bytes so the 4-byte slots are laid
   * down first and the two bytes pack together; an offset or byte of 0 leaves its slot out.
   */
  private static int createElement(FlatBufferBuilder flatBufferBuilder, int i, byte b, int i2, byte b2, int i3) {
    Object[] objArr = {flatBufferBuilder, Integer.valueOf(i), new Byte(b), Integer.valueOf(i2), new Byte(b2), Integer.valueOf(i3)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "150c6693359c111fd9eaa2c17c45c9cc", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "150c6693359c111fd9eaa2c17c45c9cc")).intValue();
    }
    // Five vtable slots, one per field index 0 to 4.
    flatBufferBuilder.startTable(5);
    addExtra(flatBufferBuilder, i3);
    addValue(flatBufferBuilder, i2);
    addName(flatBufferBuilder, i);
    addMode(flatBufferBuilder, b2);
    addKind(flatBufferBuilder, b);
    return endElement(flatBufferBuilder);
  }

  /**
   * Opens the table; the add calls and endElement must follow on the same builder before any other
   * object is started.
   */
  private static void startElement(FlatBufferBuilder flatBufferBuilder) {
    Object[] objArr = {flatBufferBuilder};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "acabadb850e720f567b37a72f188de5a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "acabadb850e720f567b37a72f188de5a");
    } else {
      flatBufferBuilder.startTable(5);
    }
  }

  /**
   * Field 0 takes the offset of a string created earlier on the same builder; 0 leaves the name
   * out.
   */
  private static void addName(FlatBufferBuilder flatBufferBuilder, int i) {
    Object[] objArr = {flatBufferBuilder, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d786cc9a65fa42c0fd302040390d257", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d786cc9a65fa42c0fd302040390d257");
    } else {
      flatBufferBuilder.addOffset(0, i, 0);
    }
  }

  /**
   * Field 1; a value of 0 equals the default and is not stored.
   */
  private static void addKind(FlatBufferBuilder flatBufferBuilder, byte b) {
    flatBufferBuilder.addByte(1, b, 0);
  }

  /**
   * Field 2; i is the offset of the union's table, 0 leaves it unset.
   */
  private static void addValue(FlatBufferBuilder flatBufferBuilder, int i) {
    flatBufferBuilder.addOffset(2, i, 0);
  }

  private static void addMode(FlatBufferBuilder flatBufferBuilder, byte b) {
    flatBufferBuilder.addByte(3, b, 0);
  }

  private static void addExtra(FlatBufferBuilder flatBufferBuilder, int i) {
    flatBufferBuilder.addOffset(4, i, 0);
  }

  /**
   * Closes the open table, writes its vtable and returns the table's offset for a parent vector,
   * field or finish call.
   */
  private static int endElement(FlatBufferBuilder flatBufferBuilder) {
    Object[] objArr = {flatBufferBuilder};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5d46819732b60752c519d500d0d1ce7d", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5d46819732b60752c519d500d0d1ce7d")).intValue();
    }
    return flatBufferBuilder.endTable();
  }

  /**
   * i is the absolute position of the table in byteBuffer; returns this so a reader can be reset
   * and used in one expression.
   */
  public final Element2 init(int i, ByteBuffer byteBuffer) {
    Object[] objArr = {Integer.valueOf(i), byteBuffer};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a26b1901dd1fbbcbe302d1dc20fcf381", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a26b1901dd1fbbcbe302d1dc20fcf381");
    }
    __reset(i, byteBuffer);
    return this;
  }

  public static final class ElementVector extends BaseVector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * i is where the vector's data starts and i2 its element size in bytes (4 for table offsets);
     * the base reset reads the element count from the 4 bytes before i.
     */
    public final ElementVector resetVector(int i, int i2, ByteBuffer byteBuffer) {
      Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cde85da17696ee471e993ad6c5e820d", 4611686018427387904L)) {
        return (ElementVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cde85da17696ee471e993ad6c5e820d");
      }
      __reset(i, i2, byteBuffer);
      return this;
    }


    private Element2 elementAt(int i) {
      Object[] objArr = {Integer.valueOf(i)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e381cc9c409295606cad7e9f2d2dee6a", 4611686018427387904L)) {
        return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e381cc9c409295606cad7e9f2d2dee6a");
      }
      // Allocates a new Element2 per call; the two-argument form reuses one.
      return elementAt(new Element2(), i);
    }


    private Element2 elementAt(Element2 element2, int i) {
      Object[] objArr = {element2, Integer.valueOf(i)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6db373b0a638f875c3d2704f0a07b80", 4611686018427387904L)) {
        return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6db373b0a638f875c3d2704f0a07b80");
      }
      // __element(i) is start plus i times element size, so start 100 and i 2 give slot 108;
      // indirect then adds the int stored there to reach the table. No bounds check is made.
      return element2.init(Element2.indirect(__element(i), this.bb), this.bb);
    }
  }
}
