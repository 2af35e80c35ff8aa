package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * Read view over a FlatBuffers render-node table as stored in an ElementTable's items vector.
 * Only the positioning members its readers use are here; no field accessors are read yet.
 */
public final class RenderNodeTable3 extends Table {

    /** Points this object at the table at position i of the buffer. */
    public final RenderNodeTable3 __assign(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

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
