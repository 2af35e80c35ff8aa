/*
 * Pairs a ByteBuffer with an int length in public fields. MediaPipeline.FrameProcessor takes and
 * returns this type, and because the accessors are private, other classes use the fields directly.
 */
package com.sankuai.meituan.mtlive.ugc.library.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteBuffer;

public final class FrameBuffer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6862454353975302457L);
    }

    public ByteBuffer buffer;
    public int length;

    private ByteBuffer getBuffer() {
        return buffer;
    }

    private void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    private int getLength() {
        return length;
    }

    private void setLength(int length) {
        this.length = length;
    }
}
