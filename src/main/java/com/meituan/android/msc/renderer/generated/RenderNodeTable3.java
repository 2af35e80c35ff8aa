package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * Read view over a FlatBuffers render-node table as stored in an ElementTable's items vector.
 * Holds the positioning members and the field accessors its readers use.
 */
public final class RenderNodeTable3 extends Table {

    /** Points this object at the table at position i of the buffer. */
    public final RenderNodeTable3 __assign(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    /*
     * Fields of a measure node, one slot each (vtable offset 4 + 2 * slot): 0 type, 1 id,
     * 2 parentId, 3 text, 4 width, 5 height, 6 color, 7 fontFamily, 8 fontStyle, 9 fontWeight,
     * 10 numberOfLines, 11 textOverflow, 12 textAlign, 13 fontSize, 14 lineHeight,
     * 15 ellipsizeMode. Absent fields read as null or 0.
     */
    public final String getType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public final int getId() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final int getParentId() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final String getText() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
    public final float getWidth() { int o = __offset(12); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
    public final float getHeight() { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
    public final int getColor() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final String getFontFamily() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getFontStyle() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
    public final float getFontWeight() { int o = __offset(22); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
    public final int getNumberOfLines() { int o = __offset(24); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final String getTextOverflow() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getTextAlign() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
    public final float getFontSize() { int o = __offset(30); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
    public final float getLineHeight() { int o = __offset(32); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
    public final String getEllipsizeMode() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }

    /** View over a vector whose entries are 4-byte offsets to RenderNodeTable3 tables. */
    public static final class RenderNodeVector extends BaseVector {
        public final RenderNodeVector __assign(int vector, int elementSize, ByteBuffer byteBuffer) {
            __reset(vector, elementSize, byteBuffer);
            return this;
        }

        public final RenderNodeTable3 get(int j) {
            return new RenderNodeTable3().__assign(Table.__indirect(__element(j), bb), bb);
        }
    }
}
