/*
 * Wraps a FlatBuffers table whose single field, slot 0, is a vector of offsets to Element2 tables,
 * and supplies the matching build steps. Reading starts at getRootAsElementList or init;
 * getElementsLength bounds the index passed to getElement, which re-points a caller-supplied
 * Element2 so one object serves a whole loop. Building runs in a set order on one builder: every
 * Element2 table, then createElementsVector over their offsets, then createElementList or the
 * start, add and end trio. ElementListVector reads a vector whose entries point to ElementList
 * tables.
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

/*
 * Element 列表表：唯一字段为 Element 的偏移向量
 */
public final class ElementList extends Table {
  /**
   * Static hook read by each PatchProxy.isSupport guard in this class; a supported guard returns
   * the dispatched result instead of running the body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(977649891936405650L);
  }

  /**
   * Adds the 32-bit relative offset stored at i to i to reach the referenced object.
   */
  public static int indirect(int i, ByteBuffer byteBuffer) {
    return __indirect(i, byteBuffer);
  }

  /**
   * Calling this fails with a linkage error when the flatbuffers runtime lacks the referenced
   * constant method.
   */
  private static void checkVersion() {
    Constants.FLATBUFFERS_25_2_10();
  }

  private static ElementList getRootAsElementList(ByteBuffer byteBuffer) {
    Object[] objArr = {byteBuffer};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2a2d783cd74bbfa042936a8f98e15865", 4611686018427387904L)) {
      return (ElementList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2a2d783cd74bbfa042936a8f98e15865");
    }
    // Allocates a fresh ElementList; pass one in to reuse it.
    return getRootAsElementList(byteBuffer, new ElementList());
  }

  private static ElementList getRootAsElementList(ByteBuffer byteBuffer, ElementList elementList) {
    Object[] objArr = {byteBuffer, elementList};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ace52e2a08e95b5fdfb34f8747028ded", 4611686018427387904L)) {
      return (ElementList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ace52e2a08e95b5fdfb34f8747028ded");
    }
    // Sets the caller's buffer to little-endian, the FlatBuffers wire order, which persists after
    // the call.
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // Root position is the stored int plus the current position: position 0 holding 12 puts the
    // list table at 12.
    return elementList.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
  }

  /**
   * Re-points this reader at another table position without validation.
   */
  private void resetTable(int i, ByteBuffer byteBuffer) {
    __reset(i, byteBuffer);
  }



  /**
   * Allocates a new Element2 each call before delegating to getElement.
   */
  private Element2 elementAt(int i) {
    Object[] objArr = {Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3873bb4038c598c687d3115a8115f93a", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3873bb4038c598c687d3115a8115f93a");
    }
    return getElement(new Element2(), i);
  }

  /**
   * Reuses the passed Element2 so iterating needs no allocation per element; returns null only
   * when the vector field is absent.
   */
  public final Element2 getElement(Element2 element2, int i) {
    Object[] objArr = {element2, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bfccc1bbf6e447f1b09699275c547d31", 4611686018427387904L)) {
      return (Element2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bfccc1bbf6e447f1b09699275c547d31");
    }
    int __offset = __offset(4);
    // __vector gives the data start, each entry is a 4-byte offset: data at 200 and i 3 give slot
    // 212, and if 212 holds 40 the element is at 252. An index at or beyond getElementsLength is
    // not checked.
    return __offset != 0 ? element2.init(__indirect(__vector(__offset) + (i * 4)), this.bb) : null;
  }

  /**
   * The count sits in the 4 bytes just before the vector data; an absent field gives 0, so a
   * counting loop needs no null check.
   */
  public final int getElementsLength() {
    int __offset = __offset(4);
    if (__offset != 0) {
      return __vector_len(__offset);
    }
    return 0;
  }

  private Element2.ElementVector getElementsVector() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdf9c08b4ba42667a69041177fe3df8d", 4611686018427387904L)) {
      return (Element2.ElementVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdf9c08b4ba42667a69041177fe3df8d");
    }
    return getElementsVector(new Element2.ElementVector());
  }

  /**
   * Returns null when the field is absent, while getElementsLength gives 0 in that case.
   */
  private Element2.ElementVector getElementsVector(Element2.ElementVector elementVector) {
    Object[] objArr = {elementVector};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "299be48912085b608687cb84f65d48a8", 4611686018427387904L)) {
      return (Element2.ElementVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "299be48912085b608687cb84f65d48a8");
    }
    int __offset = __offset(4);
    return __offset != 0 ? elementVector.resetVector(__vector(__offset), 4, this.bb) : null;
  }

  /**
   * i must be an offset from createElementsVector made before this table opens, since the builder
   * forbids nesting; an i of 0 drops the field and the list reads as empty.
   */
  private static int createElementList(FlatBufferBuilder flatBufferBuilder, int i) {
    Object[] objArr = {flatBufferBuilder, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a027cea66bba6b066d527d07392931e3", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a027cea66bba6b066d527d07392931e3")).intValue();
    }
    flatBufferBuilder.startTable(1);
    addElements(flatBufferBuilder, i);
    return endElementList(flatBufferBuilder);
  }

  private static void startElementList(FlatBufferBuilder flatBufferBuilder) {
    Object[] objArr = {flatBufferBuilder};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c75f926883b6aeca556a263aeef1f49a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c75f926883b6aeca556a263aeef1f49a");
    } else {
      flatBufferBuilder.startTable(1);
    }
  }

  private static void addElements(FlatBufferBuilder flatBufferBuilder, int i) {
    flatBufferBuilder.addOffset(0, i, 0);
  }

  /**
   * Element size 4 and alignment 4, one offset per entry. The builder writes back to front, so
   * adding from the last index down leaves iArr[0] at index 0: [a, b, c] is added c, b, a and
   * reads back a first. An empty array yields a zero-length vector.
   */
  private static int createElementsVector(FlatBufferBuilder flatBufferBuilder, int[] iArr) {
    flatBufferBuilder.startVector(4, iArr.length, 4);
    for (int length = iArr.length - 1; length >= 0; length--) {
      flatBufferBuilder.addOffset(iArr[length]);
    }
    return flatBufferBuilder.endVector();
  }

  /**
   * After this the caller adds exactly i offsets, last element first, then calls endVector before
   * opening any table.
   */
  private static void startElementsVector(FlatBufferBuilder flatBufferBuilder, int i) {
    Object[] objArr = {flatBufferBuilder, Integer.valueOf(i)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82ba6e3632c2eb21da577ccfa15d4d55", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82ba6e3632c2eb21da577ccfa15d4d55");
    } else {
      flatBufferBuilder.startVector(4, i, 4);
    }
  }

  /**
   * Closes the list table and returns its offset, ready for finish or a parent field.
   */
  private static int endElementList(FlatBufferBuilder flatBufferBuilder) {
    Object[] objArr = {flatBufferBuilder};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79006c140b9cd773773af6ef7058f52b", 4611686018427387904L)) {
      return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "79006c140b9cd773773af6ef7058f52b")).intValue();
    }
    return flatBufferBuilder.endTable();
  }

  /**
   * i is the absolute table position; returns this to allow chained reads.
   */
  public final ElementList init(int i, ByteBuffer byteBuffer) {
    Object[] objArr = {Integer.valueOf(i), byteBuffer};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d50c2ef0488a97c3be96f8ff4bf757b", 4611686018427387904L)) {
      return (ElementList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d50c2ef0488a97c3be96f8ff4bf757b");
    }
    __reset(i, byteBuffer);
    return this;
  }

  /**
   * Read-only view over a vector of offsets to ElementList tables, with the same element lookup as
   * ElementVector.
   */
  public static final class ElementListVector extends BaseVector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * i is the vector data start and i2 the element size, 4 for table offsets.
     */
    public final ElementListVector resetVector(int i, int i2, ByteBuffer byteBuffer) {
      Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), byteBuffer};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2374d2f21ba4752d1b6c33f67f55c32", 4611686018427387904L)) {
        return (ElementListVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2374d2f21ba4752d1b6c33f67f55c32");
      }
      __reset(i, i2, byteBuffer);
      return this;
    }


    private ElementList elementAt(int i) {
      Object[] objArr = {Integer.valueOf(i)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a9438eba51e42c6970e6bf3f5c11a7d", 4611686018427387904L)) {
        return (ElementList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a9438eba51e42c6970e6bf3f5c11a7d");
      }
      return elementAt(new ElementList(), i);
    }


    private ElementList elementAt(ElementList elementList, int i) {
      Object[] objArr = {elementList, Integer.valueOf(i)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cb6072bf0d04857f6c773f6b01685c4", 4611686018427387904L)) {
        return (ElementList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cb6072bf0d04857f6c773f6b01685c4");
      }
      // Slot position start plus i times 4 is followed through indirect; the index is not checked
      // against the length.
      return elementList.init(ElementList.indirect(__element(i), this.bb), this.bb);
    }
  }
}
