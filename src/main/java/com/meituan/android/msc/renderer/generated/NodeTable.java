package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * FlatBuffers table of the renderer's schema that no code here reads: GeneratedComponentLoader only
 * loads the class, so it carries no field accessors.
 */
public final class NodeTable extends Table {

    public final NodeTable __assign(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }
}
