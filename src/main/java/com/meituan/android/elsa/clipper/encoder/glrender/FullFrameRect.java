package com.meituan.android.elsa.clipper.encoder.glrender;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with a Texture2dProgram.
 */
public final class FullFrameRect {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertexBuffer = toBuffer(VERTICES);
    private final FloatBuffer texBuffer = toBuffer(TEX_COORDS);
    private final float[] identity = new float[16];
    private Texture2dProgram program;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
        Matrix.setIdentityM(identity, 0);
    }

    /** doEglCleanup true also deletes the program; pass false when the EGL context is already gone. */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        program.draw(identity, vertexBuffer, VERTICES.length / 2, texMatrix, texBuffer, textureId);
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
