/*
 * Builds a GLES 2.0 program from vertex and fragment shader source. createProgram compiles each
 * shader with compileShader, links them with linkProgram, and then deletes both shader objects
 * whatever the outcome. Each step checks GL's compile or link status, deletes the failed object
 * and throws a RuntimeException, so a caller gets either a nonzero program handle or an exception.
 * All the GL calls need a GL context current on the calling thread.
 */
package com.sankuai.meituan.animplayer;

import android.opengl.GLES20;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @cn GL Program 工具
 */
public final class GlProgramUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8723812862019863L);
    }

    /**
     * @param vertexSource
     * @param fragmentSource
     * @return
     * @cn 编译组装 Program成功返回Handle
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        Object[] args = {vertexSource, fragmentSource};
        ChangeQuickRedirect redirect = GlProgramUtil.changeQuickRedirect;
        // When PatchProxy reports support for this call, the result comes from
        // PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "6690751ba5b132291f913aa4ff0baa12",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "6690751ba5b132291f913aa4ff0baa12");
        }
        // This call sits outside the try because a failure here leaves no shader object behind;
        // compileShader has already deleted its own failed shader.
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // The zero default gives the finally block a defined value to delete when fragment
        // compilation throws.
        int fragmentShader = GLES20.GL_FALSE;
        try {
            fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
            return linkProgram(vertexShader, fragmentShader);
        } finally {
            // Attached shaders stay alive until the program is deleted; deleting 0 is ignored.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
        }
    }


    /**
     * @param shaderType
     * @param source
     * @return
     * @cn 编译 Shader成功返回Handle
     */
    private static int compileShader(int shaderType, String source) {
        Object[] args = {new Integer(shaderType), source};
        ChangeQuickRedirect redirect = GlProgramUtil.changeQuickRedirect;
        // This is the same patch dispatch as in createProgram.
        if (PatchProxy.isSupport(args, null, redirect, true, "e95d794d61b9791c69e201a385d509f3",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e95d794d61b9791c69e201a385d509f3");
        }

        // glCreateShader returns 0 on failure, and GL_FALSE is also 0, so this one comparison
        // detects a failed creation.
        int shader = GLES20.glCreateShader(shaderType);
        int[] status = new int[1];
        if (shader != GLES20.GL_FALSE) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            // A failed compile is folded into the zero handle, so the single check below throws
            // for both creation and compilation failures.
            if (status[0] == GLES20.GL_FALSE) {
                GLES20.glDeleteShader(shader);
                shader = GLES20.GL_FALSE;
            }
        }
        if (shader == GLES20.GL_FALSE) {
            throw new RuntimeException("creating_shader_error");
        }
        return shader;
    }

    /**
     * @param vertexShader
     * @param fragmentShader
     * @return
     * @cn 链接Program 成功返回Handle
     */
    private static int linkProgram(int vertexShader, int fragmentShader) {
        Object[] args = {new Integer(vertexShader), new Integer(fragmentShader)};
        ChangeQuickRedirect redirect = GlProgramUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "090c8bd9524d74bb5bed139f336967f9",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "090c8bd9524d74bb5bed139f336967f9");
        }
        int program = GLES20.glCreateProgram();
        int[] status = new int[1];
        // Attaching keeps both shaders alive after the caller deletes them, until the program
        // itself is deleted.
        if (program != GLES20.GL_FALSE) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            // A failed link is folded into the zero handle, as in compileShader. The shaders are
            // left in place for the caller's finally block to delete.
            if (status[0] == GLES20.GL_FALSE) {
                GLES20.glDeleteProgram(program);
                program = GLES20.GL_FALSE;
            }
        }
        if (program == GLES20.GL_FALSE) {
            throw new RuntimeException("creating_program_error");
        }
        return program;
    }
}
