package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * Read view over a FlatBuffers table holding a list of strings (a node's transforms). Only the
 * positioning members its readers use are here; no field accessors are read yet.
 */
public final class StringListTable extends Table {

    /** Points this object at the table at position i of the buffer. */
    public final StringListTable init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    /** View over a vector whose entries are 4-byte offsets to StringListTable tables. */
    public static final class Vector2 extends BaseVector {
        public final Vector2 wrapVector(int vector, int elementSize, ByteBuffer byteBuffer) {
            __reset(vector, elementSize, byteBuffer);
            return this;
        }

        public final StringListTable get(int j) {
            return new StringListTable().init(Table.__indirect(__element(j), bb), bb);
        }
    }
}
