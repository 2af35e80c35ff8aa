/*
 * Reads and writes a FlatBuffers table of eight float fields, stored in field slots 0 to 7 and
 * read back as 0.0f when a field is absent. Readers start from getRootAsFloatTable, which finds
 * the table in a little-endian buffer, or from FloatTableVector.get, which resolves one element of
 * a vector of table offsets. Both end in __assign, which points this object at a buffer position
 * that every float accessor then reads through bb and bb_pos. Writers call createFloatTable, which
 * opens a table, adds the eight values and returns the finished table's offset. Many methods first
 * ask PatchProxy whether the static changeQuickRedirect takes the call, and if so return the
 * dispatched result instead of running their own body.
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
public final class FloatTable extends Table {
  static {
    Paladin.record(6855268811295902766L);
  }
    /**
     * Static and shared by every instance; each guarded method passes it to PatchProxy.isSupport
     * before running its own body, and when that check succeeds the body is skipped and
     * accessDispatch's result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Resolves a stored offset: the int at position _i is added to _i, giving the absolute position
   * of the table it points to.
   */
  public static int indirect(int _i, ByteBuffer _bb) { return __indirect(_i, _bb); }
  /**
   * Only calls a constant method of the FlatBuffers runtime, so this class fails to link against a
   * runtime that lacks it.
   */
  private static void validateVersion() { Constants.FLATBUFFERS_25_2_10(); }
  /**
   * Allocates a fresh FloatTable each call; use the two-argument form to reuse one object across
   * reads.
   */
  private static FloatTable getRootAsFloatTable(ByteBuffer _bb) {
      Object[] objArr = {_bb};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "acd77212303fa38244a196231692655f", 4611686018427387904L)) {
          return (FloatTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                  "acd77212303fa38244a196231692655f");
      }
      return getRootAsFloatTable(_bb, new FloatTable()); }
  /**
   * Expects _bb's position to sit on the buffer's root offset; the byte order is set to
   * little-endian first because FlatBuffers data is always little-endian, and later reads through
   * this table depend on it.
   */
  private static FloatTable getRootAsFloatTable(ByteBuffer _bb, FloatTable obj) {
      Object[] objArr = {_bb, obj};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "905225b79d636b83c5af2c7f777d6b32", 4611686018427387904L)) {
          return (FloatTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                  "905225b79d636b83c5af2c7f777d6b32");
      }
      // The root int is relative to the current position, e.g. position 16 holding 24 gives a
      // table at 40; the buffer's position is read but not moved.
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  private void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Rebinds this object to the table at absolute position _i in _bb and returns it, so one
   * instance can be reused for many tables without allocating.
   */
  public final FloatTable __assign(int _i, ByteBuffer _bb) {
      Object[] objArr = {Integer.valueOf(_i), _bb};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc02634de0ad7315c98c32b10f8e5d0e", 4611686018427387904L)) {
          return (FloatTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                  "bc02634de0ad7315c98c32b10f8e5d0e");
      }
      __init(_i, _bb); return this; }

  /**
   * __offset(4) reads the vtable entry for field id 0 (vtable offset 4 + 2 × id); it is 0 when the
   * field was never written, and otherwise an offset from the table start, which is why bb_pos is
   * added before reading.
   */
  public final float firstFloat() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public final float secondFloat() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public final float thirdFloat() { int o = __offset(8); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  /**
   * Field id 3, so vtable offset 4 + 2 × 3 = 10; the later accessors continue in steps of 2 up to
   * 18 for id 7.
   */
  public final float fourthFloat() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c478558ddf2d91ed86ea29ef46adb87", 4611686018427387904L)) {
          return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                  "2c478558ddf2d91ed86ea29ef46adb87")).floatValue();
      }
      int o = __offset(10); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public final float fifthFloat() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4477bdd5147e3995830164809fe4e5e0", 4611686018427387904L)) {
          return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                  "4477bdd5147e3995830164809fe4e5e0")).floatValue();
      }
      int o = __offset(12); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public final float sixthFloat() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47fe17b22304ea51e2e9f33c47809c20", 4611686018427387904L)) {
          return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                  "47fe17b22304ea51e2e9f33c47809c20")).floatValue();
      }
      int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public final float seventhFloat() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0862818e64ef3bf0496a85af1a3d2451", 4611686018427387904L)) {
          return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                  "0862818e64ef3bf0496a85af1a3d2451")).floatValue();
      }
      int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public final float eighthFloat() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e434490e3399c33a2d74ba38f6f8c65a", 4611686018427387904L)) {
          return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                  "e434490e3399c33a2d74ba38f6f8c65a")).floatValue();
      }
      int o = __offset(18); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  /** As a text layout record: the frame (left, top, right, bottom), then the four paddings. */
  public final float getLeft() { return firstFloat(); }
  public final float getTop() { return secondFloat(); }
  public final float getRight() { return thirdFloat(); }
  public final float getBottom() { return fourthFloat(); }
  public final float getPaddingLeft() { return fifthFloat(); }
  public final float getPaddingTop() { return sixthFloat(); }
  public final float getPaddingRight() { return seventhFloat(); }
  public final float getPaddingBottom() { return eighthFloat(); }

  /**
   * Builds a complete table in one call, so it must not run while another table is open on the
   * same builder; the returned int is the table's offset within the builder, for use as a root or
   * in a vector.
   */
  private static int createFloatTable(FlatBufferBuilder builder,
      float firstFloat,
      float secondFloat,
      float thirdFloat,
      float fourthFloat,
      float fifthFloat,
      float sixthFloat,
      float seventhFloat,
      float eighthFloat) {
      Object[] objArr = {builder, Float.valueOf(firstFloat), Float.valueOf(secondFloat), Float.valueOf(thirdFloat), Float.valueOf(fourthFloat), Float.valueOf(fifthFloat), Float.valueOf(sixthFloat), Float.valueOf(seventhFloat), Float.valueOf(eighthFloat)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f558175692db3e8d74e583f3fd4cc55", 4611686018427387904L)) {
          return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                  "4f558175692db3e8d74e583f3fd4cc55")).intValue();
      }
      // The 8 reserves vtable slots for field ids 0 to 7; an id at or above this count would not
      // fit in the vtable.
      builder.startTable(8);
      // Fields are added from the last id to the first; the vtable records each field's own
      // offset, so readers find them by id whatever order they were added in.
      FloatTable.addEighthFloat(builder, eighthFloat);
      FloatTable.addSeventhFloat(builder, seventhFloat);
      FloatTable.addSixthFloat(builder, sixthFloat);
      FloatTable.addFifthFloat(builder, fifthFloat);
      FloatTable.addFourthFloat(builder, fourthFloat);
      FloatTable.addThirdFloat(builder, thirdFloat);
      FloatTable.addSecondFloat(builder, secondFloat);
      FloatTable.addFirstFloat(builder, firstFloat);
      return FloatTable.endFloatTable(builder);
  }

  /**
   * Opens a table with room for ids 0 to 7; it must be followed by the add calls and closed with
   * endFloatTable before another table is started on the builder.
   */
  private static void startFloatTable(FlatBufferBuilder builder) {
      Object[] objArr = {builder};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c66496245bbc1a02059396dd182b4e8e", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c66496245bbc1a02059396dd182b4e8e");
      } else {
          builder.startTable(8);
      }
  }
  private static void addFirstFloat(FlatBufferBuilder builder, float firstFloat) {
      Object[] objArr = {builder, Float.valueOf(firstFloat)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aeb648d152e44184df5b814f1c6fbebb", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aeb648d152e44184df5b814f1c6fbebb");
      } else {
          // The third argument is the default: when the value equals 0.0 the builder skips the
          // field unless it forces defaults, and firstFloat then reads it back as 0.0f through the
          // missing vtable entry, so both sides agree.
          builder.addFloat(0, firstFloat, 0.0);
      }
  }
  /**
   * Field id 1, read back by secondFloat at vtable offset 6; zero is omitted as in addFirstFloat.
   */
  private static void addSecondFloat(FlatBufferBuilder builder, float secondFloat) { builder.addFloat(1, secondFloat, 0.0); }
  private static void addThirdFloat(FlatBufferBuilder builder, float thirdFloat) { builder.addFloat(2, thirdFloat, 0.0); }
  private static void addFourthFloat(FlatBufferBuilder builder, float fourthFloat) { builder.addFloat(3, fourthFloat, 0.0); }
  private static void addFifthFloat(FlatBufferBuilder builder, float fifthFloat) {
      Object[] objArr = {builder, Float.valueOf(fifthFloat)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "33c3e74ec2ec1a45e31b266e848e9b41", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "33c3e74ec2ec1a45e31b266e848e9b41");
      } else {
          // Field id 4 pairs with fifthFloat's vtable offset 12; ids 5 to 7 below pair with
          // offsets 14, 16 and 18.
          builder.addFloat(4, fifthFloat, 0.0);
      }
  }
  private static void addSixthFloat(FlatBufferBuilder builder, float sixthFloat) {
      Object[] objArr = {builder, Float.valueOf(sixthFloat)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "431de96a948a2a4dd90793df4f468ac9", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "431de96a948a2a4dd90793df4f468ac9");
      } else {
          builder.addFloat(5, sixthFloat, 0.0);
      }
  }
  private static void addSeventhFloat(FlatBufferBuilder builder, float seventhFloat) {
      Object[] objArr = {builder, Float.valueOf(seventhFloat)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6752d7a54ed270c7bafc05aa603a5e3d", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6752d7a54ed270c7bafc05aa603a5e3d");
      } else {
          builder.addFloat(6, seventhFloat, 0.0);
      }
  }
  private static void addEighthFloat(FlatBufferBuilder builder, float eighthFloat) {
      Object[] objArr = {builder, Float.valueOf(eighthFloat)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ed87fbab1c219e3615db7dbc68413a29", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ed87fbab1c219e3615db7dbc68413a29");
      } else {
          builder.addFloat(7, eighthFloat, 0.0);
      }
  }
  /**
   * Closes the table opened by startTable(8), writes its vtable and returns the table's offset in
   * the builder.
   */
  private static int endFloatTable(FlatBufferBuilder builder) {
      Object[] objArr = {builder};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "31d2c73adb0a30a82980c3e4e3c3a126", 4611686018427387904L)) {
          return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                  "31d2c73adb0a30a82980c3e4e3c3a126")).intValue();
      }
      int o = builder.endTable(); return o;
  }

  /**
   * Views a FlatBuffers vector whose elements are offsets to FloatTable records; __assign must
   * bind it to a buffer before get is called.
   */
  public static final class FloatTableVector extends BaseVector {
      public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * _vector is the absolute position of the first element and _element_size the width of one
     * element in bytes; both feed __element in get.
     */
    private FloatTableVector __assign(int _vector, int _element_size, ByteBuffer _bb) {
        Object[] objArr = {Integer.valueOf(_vector), Integer.valueOf(_element_size), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6763521bdc89129d81e4af83198e56f", 4611686018427387904L)) {
            return (FloatTableVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e6763521bdc89129d81e4af83198e56f");
        }

        __reset(_vector, _element_size, _bb); return this; }
    /**
     * Allocates a new FloatTable for each element read; the two-argument form lets a caller reuse
     * one.
     */
    private FloatTable get(int j) {
        Object[] objArr = {Integer.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f3c162c8c4d30eeddc519ffc82d04b7", 4611686018427387904L)) {
            return (FloatTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "4f3c162c8c4d30eeddc519ffc82d04b7");
        }
        return get(new FloatTable(), j); }
    private FloatTable get(FloatTable obj, int j) {
        Object[] objArr = {obj, Integer.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b23aaddafc1b2b1cca31fa78d21e76c", 4611686018427387904L)) {
            return (FloatTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "9b23aaddafc1b2b1cca31fa78d21e76c");
        }
        // __element(j) is the vector start plus j × element size, e.g. start 100 with size 4 gives
        // 108 for j = 2; if the int there is 40, indirect yields 148, and obj is rebound to that
        // table. No bounds check is made on j here.
        return obj.__assign(FloatTable.indirect(__element(j), bb), bb); }
  }
}
