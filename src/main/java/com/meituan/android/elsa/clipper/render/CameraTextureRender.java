/*
 * Draws a camera texture onto a quad with OpenGL ES 2.0, scaling it to fill the view at the
 * frame's aspect ratio and rotating it about the z axis, either to the current target or to an
 * offscreen framebuffer backed by its own texture. initGl compiles the shader pair and uploads the
 * quad positions plus two texture-coordinate VBOs, and onSurfaceChanged or updateViewport then
 * records the view size and looks up the attribute and sampler locations that the draw methods
 * need. drawFrame and drawDefault rebuild the projection, rotation and combined matrices from the
 * shared fields on every call, so setRotation and size changes show up on the next frame. Every
 * GLES20 call needs a GL context current on the calling thread.
 */
package com.meituan.android.elsa.clipper.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.meituan.android.edfu.edfupreviewer.eglcore.ShaderUtils;
import com.meituan.android.edfu.edfupreviewer.surface.ScaleType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.utils.GlUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class CameraTextureRender {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public static final String   TAG               = "CameraTextureRender";
    public static final String   MVP_MATRIX_NAME   = "mvpMatrix";

    /**
     * Linked shader program handle; 0 before initGl and after release, and release checks for 0 so
     * a repeat call skips it.
     */
    public int                   programId;
    public FloatBuffer           positionBuffer;                            // clip space
    public FloatBuffer           texCoordBuffer;
    public FloatBuffer           flippedTexCoordBuffer;
    /**
     * These locations stay 0 until looked up: the two attribute locations and textureLocation come
     * from onSurfaceChanged or updateViewport, mvpMatrixLocation from initGl, so a draw before
     * those calls uses location 0.
     */
    public int                   positionAttribLocation;
    public int                   texCoordAttribLocation;
    public int                   textureLocation;
    public int                   mvpMatrixLocation;
    /**
     * Buffer object names from glGenBuffers in initGl or initBuffers; 0 means not yet created.
     */
    public int                   positionVbo;
    public int                   texCoordVbo;
    public int                   flippedTexCoordVbo;
    /**
     * Sampled on texture unit 0 as GL_TEXTURE_2D; the id arrives through setTextureId and is
     * neither created nor deleted here.
     */
    public int                   textureId;
    /**
     * The draw methods only draw when frameWidth, frameHeight, viewWidth and viewHeight are all
     * above 0; otherwise they log the four values and draw nothing.
     */
    public int                   frameWidth;
    public int                   frameHeight;
    public ScaleType             scaleType         = ScaleType.CENTER_INSIDE;
    /**
     * drawFrame stores both flags and drawDefault reads whatever the last drawFrame stored; either
     * being true selects the Y-flipped texture coordinates.
     */
    public boolean               offscreen         = false;
    public boolean               flipped           = false;
    public boolean               mirrored          = false;
    /**
     * Color attachment for the offscreen framebuffer, created once at the view size on the first
     * offscreen draw and reused by later ones.
     */
    public int                   renderTexture;
    public int                   framebuffer       = 0;

    /*** 矩形顶点 ***/
    public float[]               positionCoords    = { //
                                                       -1.0f, -1.0f, //
                                                       1.0f, -1.0f, //
                                                       -1.0f, 1.0f, //
                                                       1.0f, 1.0f //
                                                   };

    /*** 纹理坐标 ***/
    public float[]               texCoords         = {0.0f, 1.0f, //
                                                      1.0f, 1.0f, //
                                                      0.0f, 0.0f, //
                                                      1.0f, 0.0f //
                                                   };
    // Y轴翻转的纹理贴图坐标针对FBO中渲染的内容
    public float[]               flippedTexCoords  = {0.0f, 0.0f, //
                                                      1.0f, 0.0f, //
                                                      0.0f, 1.0f, //
                                                      1.0f, 1.0f //
                                                   };

    /**
     * Each vertex is an (x, y) pair, so the eight floats of positionCoords give vertexCount 4,
     * drawn as a GL_TRIANGLE_STRIP in the order bottom-left, bottom-right, top-left, top-right to
     * form two triangles over the -1..1 square.
     */
    public final int             COORDS_PER_VERTEX = 2;
    public final int             vertexCount       = positionCoords.length / COORDS_PER_VERTEX;
    /**
     * texCoords pairs the bottom-left vertex with (0, 1) and the top-left with (0, 0), while
     * flippedTexCoords swaps the V values; each draw binds one of the two VBOs, so the same quad
     * shows the texture either way up.
     */
    public final int             TEX_COORDS_PER_VERTEX = 2;
    // mvp matrix
    public float[]               identityMatrix    = new float[16];
    /**
     * Scratch matrices reset to identity at the start of each draw; combinedMatrix =
     * projectionMatrix × rotationMatrix is what the vertex shader receives as mvpMatrix.
     */
    public final float[]         projectionMatrix  = new float[16];
    public final float[]         rotationMatrix    = new float[16];
    public final float[]         combinedMatrix    = new float[16];
    // 视口大小
    public int                   viewWidth;
    public int                   viewHeight;
    /**
     * Degrees about the z axis, passed straight to Matrix.rotateM, so positive values turn the
     * quad counter-clockwise on screen.
     */
    public int                   rotation          = 0;                      //当前的旋转角度
    public Context               context;

    static {
        Paladin.record(-4749129783646515586L);
    }

    /**
     * Only keeps the context; no GL work happens here.
     */
    public CameraTextureRender(Context context) {
        this.context = context;
    }

    private void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    private void setFrameSize(int width, int height) {
        this.frameHeight = width;
        this.frameWidth = height;
    }

    /**
     * Must run with a GL context current before any draw; it leaves programId in use for the later
     * location lookups.
     */
    private void initGl() {
        // 编译着色器程序
        programId = ShaderUtils.createProgram(getVertexShader(), getFragmentShader());
        GLES20.glUseProgram(programId);
        // 创建VBO
        int[] vba_Id = new int[5];
        GLES20.glGenBuffers(5, vba_Id, 0);
        // 创建并绑定顶点坐标缓冲区
        positionBuffer = ByteBuffer.allocateDirect(positionCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(positionCoords);
        positionBuffer.position(0);
        positionVbo = vba_Id[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, positionVbo);
        // 8 floats × 4 bytes = 32 bytes are copied into the VBO; drawing then reads from the VBO
        // at byte offset 0, not from the Java buffer.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, positionCoords.length * 4, positionBuffer, GLES20.GL_DYNAMIC_DRAW);
        // 创建并绑定纹理坐标缓冲区
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(texCoords);
        texCoordBuffer.position(0);
        texCoordVbo = vba_Id[3];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoords.length * 4, texCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
        // 创建并绑定翻转的纹理坐标缓冲区
        flippedTexCoordBuffer = ByteBuffer.allocateDirect(flippedTexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(flippedTexCoords);
        flippedTexCoordBuffer.position(0);
        flippedTexCoordVbo = vba_Id[4];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, flippedTexCoordVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, flippedTexCoords.length * 4, flippedTexCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
        // 解绑VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // 获取着色器uniform变量的位置
        mvpMatrixLocation = GLES20.glGetUniformLocation(programId, MVP_MATRIX_NAME);
        // 初始化为单位矩阵
        Matrix.setIdentityM(identityMatrix, 0);
        GlUtils.logGlStatus(TAG + " create ");
    }

    /**
     * Must follow initGl, since every lookup queries programId; a name the linked shader doesn't
     * contain yields -1.
     */
    private void onSurfaceChanged(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.viewWidth = width;
        this.viewHeight = height;
        // 设置视口
        GLES20.glViewport(0, 0, width, height);
        // 获取位置和纹理坐标属性的位置
        positionAttribLocation = GLES20.glGetAttribLocation(programId, "av_Position");
        // af_Position is the vertex shader's texture-coordinate input, passed on as v_texPosition
        // to the fragment shader.
        texCoordAttribLocation = GLES20.glGetAttribLocation(programId, "af_Position");

        // 获取片段着色器中纹理采样器uniform变量的位置
        textureLocation = GLES20.glGetUniformLocation(programId, "sTexture");
        GlUtils.logGlStatus(TAG + "onChange");
    }

    /**
     * 绘制单帧图片
     */
    private void drawFrame(boolean offscreen, boolean flipped) {
        // The offscreen framebuffer is bound before the clear, so with offscreen set the clear
        // lands in renderTexture rather than on screen.
        this.flipped = flipped;
        this.offscreen = offscreen;
        if (offscreen) {
            bindOffscreenFramebuffer(viewWidth, viewHeight);
        }
        // White with zero alpha; the depth bit is cleared along with color.
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        {
            {
                GLES20.glUseProgram(programId);
                GLES20.glViewport(0, 0, viewWidth, viewHeight);
                if (frameWidth > 0 && frameHeight > 0 && viewWidth > 0 && viewHeight > 0) {
                    Matrix.setIdentityM(projectionMatrix, 0);
                    Matrix.setIdentityM(rotationMatrix, 0);
                    Matrix.setIdentityM(combinedMatrix, 0);
                    Matrix.rotateM(rotationMatrix, 0, rotation, 0, 0, 1f);
                    // 计算图片的长宽比
                    float viewRatio = (float) viewWidth / (float) viewHeight;
                    float imageRatio = (float) frameWidth / (float) frameHeight;
                    float left, right, bottom, top;
                    // 根据视图的长宽比调整图片的大小
                    if (imageRatio > viewRatio) {
                        // Frame wider than the view: for a 1080×1920 view (viewRatio 0.5625) and a
                        // 1920×1080 frame (imageRatio ≈1.778), scale ≈0.316, so the ±1 quad lands
                        // at about ±3.16 in x and ±1 in y, i.e. 3415×1920 pixels, ratio 1.778,
                        // with the sides cut off.
                        float scale = viewRatio / imageRatio;
                        left = -scale;
                        right = scale;
                        bottom = -1.0f;
                        top = 1.0f;
                    } else {
                        // Frame taller than the view: with viewRatio 0.5625 and imageRatio 0.5,
                        // top ≈0.889, so the quad reaches about ±1.125 in y and ±1 in x, 1080×2160
                        // pixels, cut off at top and bottom; equal ratios give top = 1 and an
                        // exact fit.
                        top = 1.0f / viewRatio * imageRatio;
                        bottom = -top;
                        left = -1.0f;
                        right = 1.0f;
                    }
                    Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, 1, -1);
                    // The vertex is rotated first and projected second, so the aspect correction
                    // acts on the rotated quad while the ratios above come from the unrotated
                    // frame size.
                    Matrix.multiplyMM(combinedMatrix, 0, projectionMatrix, 0, rotationMatrix, 0);

                    // 启用顶点属性
                    GLES20.glEnableVertexAttribArray(positionAttribLocation);
                    GLES20.glEnableVertexAttribArray(texCoordAttribLocation);
                    // 绑定顶点位置的VBO
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, positionVbo);
                    // Stride 0 means tightly packed (x, y) floats; the last argument is a byte
                    // offset into the bound VBO.
                    GLES20.glVertexAttribPointer(positionAttribLocation, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, 0);
                    // 绑定纹理坐标的VBO & 绑定投影矩阵
                    if (offscreen || this.flipped) {
                        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, flippedTexCoordVbo);
                    } else {
                        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordVbo);
                    }
                    GLES20.glVertexAttribPointer(texCoordAttribLocation, TEX_COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, 0);
                    // Attribute pointers keep referring to their VBOs after GL_ARRAY_BUFFER is
                    // unbound below, so the unbind doesn't affect the draw.
                    GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, combinedMatrix, 0);
                    // 解绑VBO
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

                    // 绑定纹理
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                    // Points the sampler at unit 0, matching the glActiveTexture call above.
                    GLES20.glUniform1i(textureLocation, 0);
                    // 绘制矩形
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
                    // 解绑顶点属性
                    GLES20.glDisableVertexAttribArray(positionAttribLocation);
                    GLES20.glDisableVertexAttribArray(texCoordAttribLocation);
                    GlUtils.logGlStatus(TAG + "onDraw");
                } else {
                    ClipperLogger.logError(TAG, "texture size error !!!" + frameWidth + "  " + frameHeight + "  " + viewWidth + "  " + viewHeight);
                }
            }
        }
        // Restores the default framebuffer so later drawing on this context goes on screen; the
        // rendered image stays in renderTexture.
        if (offscreen) {
            unbindFramebuffer();
        }
    }

    /**
     * 更新view
     */
    private void updateViewport(int mViewWidth, int mViewHeight) {
        // Repeats the onSurfaceChanged steps, keeping viewWidth and viewHeight, which drive the
        // aspect calculation and the offscreen texture size, in line with the GL viewport.
        this.viewWidth = mViewWidth;
        this.viewHeight = mViewHeight;
        // 设置视口
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
        // 获取位置和纹理坐标属性的位置
        positionAttribLocation = GLES20.glGetAttribLocation(programId, "av_Position");
        texCoordAttribLocation = GLES20.glGetAttribLocation(programId, "af_Position");

        // 获取片段着色器中纹理采样器uniform变量的位置
        textureLocation = GLES20.glGetUniformLocation(programId, "sTexture");
        GlUtils.logGlStatus(TAG + "onChange");
    }

    /**
     * 释放
     */
    private void release() {
        // Each handle is zeroed after deletion so a second call skips it; must run on the context
        // that created the objects.
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
        if (positionVbo != 0) {
            GLES20.glDeleteBuffers(1, new int[]{positionVbo}, 0);
            positionVbo = 0;
        }
        if (texCoordVbo != 0) {
            GLES20.glDeleteBuffers(1, new int[]{texCoordVbo}, 0);
            texCoordVbo = 0;
        }
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            framebuffer = 0;
        }
    }

    /**
     * Creates the framebuffer and its texture lazily; the texture size is fixed by the view size
     * at that first call, and the texture is attached again on every bind.
     */
    private void bindOffscreenFramebuffer(int mViewWidth, int mViewHeight) {
        if (framebuffer <= 0) {
            framebuffer = GlUtils.createFramebuffer();
        }
        if (renderTexture <= 0) renderTexture = GlUtils.createTexture(mViewWidth, mViewHeight);
        GlUtils.attachTexture(framebuffer, renderTexture);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
    }

    private void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * 设置旋转值
     */
    private void setRotation(int rotation) {
        // Takes effect on the next draw, which rebuilds rotationMatrix from this value.
        this.rotation = rotation;
        ClipperLogger.logInfo(TAG, "setRotation rotation " + rotation);
    }

    /**
     * Same drawing as drawFrame but without glUseProgram, clearing, viewport or framebuffer
     * changes, so the caller must have made programId current and chosen the target; it reuses the
     * offscreen and flipped flags last stored by drawFrame.
     */
    private void drawDefault() {
        if (frameWidth > 0 && frameHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            Matrix.setIdentityM(projectionMatrix, 0);
            Matrix.setIdentityM(rotationMatrix, 0);
            Matrix.setIdentityM(combinedMatrix, 0);
            Matrix.rotateM(rotationMatrix, 0, rotation, 0, 0, 1f);
            // 计算图片的长宽比
            float viewRatio = (float) viewWidth / (float) viewHeight;
            float imageRatio = (float) frameWidth / (float) frameHeight;
            float left, right, bottom, top;
            // 根据视图的长宽比调整图片的大小
            if (imageRatio > viewRatio) {
                float scale = viewRatio / imageRatio;
                left = -scale;
                right = scale;
                bottom = -1.0f;
                top = 1.0f;
            } else {
                top = 1.0f / viewRatio * imageRatio;
                bottom = -top;
                left = -1.0f;
                right = 1.0f;
            }
            Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, 1, -1);
            Matrix.multiplyMM(combinedMatrix, 0, projectionMatrix, 0, rotationMatrix, 0);

            // 启用顶点属性
            GLES20.glEnableVertexAttribArray(positionAttribLocation);
            GLES20.glEnableVertexAttribArray(texCoordAttribLocation);
            // 绑定顶点位置的VBO
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, positionVbo);
            GLES20.glVertexAttribPointer(positionAttribLocation, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, 0);
            // 绑定纹理坐标的VBO & 绑定投影矩阵
            if (offscreen || flipped) {
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, flippedTexCoordVbo);
            } else {
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordVbo);
            }
            GLES20.glVertexAttribPointer(texCoordAttribLocation, TEX_COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, combinedMatrix, 0);
            // 解绑VBO
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

            // 绑定纹理
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureLocation, 0);
            // 绘制矩形
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
            // 解绑顶点属性
            GLES20.glDisableVertexAttribArray(positionAttribLocation);
            GLES20.glDisableVertexAttribArray(texCoordAttribLocation);
            GlUtils.logGlStatus(TAG + "onDraw");
        } else {
            ClipperLogger.logError(TAG, "texture size error !!!" + frameWidth + "  " + frameHeight + "  " + viewWidth + "  " + viewHeight);
        }
    }

    /**
     * Writes only projectionMatrix; with enableImageRotation false the ratio is frameHeight /
     * frameWidth, so a 1920×1080 frame gives imageRatio 0.5625 instead of 1.778.
     */
    private void updateProjection(boolean enableImageRotation, int screenWidth, int screenHeight, int frameWidth, int frameHeight) {
        // 计算图片的长宽比
        float screenRatio = (float) screenWidth / (float) screenHeight;
        float imageRatio = (float) (enableImageRotation ? frameWidth : frameHeight) / (float) (enableImageRotation ? frameHeight : frameWidth);
        float left, right, bottom, top;
        // 根据视图的长宽比调整图片的大小
        if (imageRatio > screenRatio) {
            left = -screenRatio / imageRatio;
            right = -left;
            bottom = -1.0f;
            top = 1.0f;
        } else {
            top = (1.0f / screenRatio) * imageRatio;
            bottom = -top;
            left = -1.0f;
            right = 1.0f;
        }
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, 1, -1);
    }

    /**
     * Call before applyRotation, since rotateM multiplies onto the existing rotationMatrix and
     * repeated calls would add up.
     */
    private void resetMatrices() {
        // 重置投影矩阵为单位矩阵
        Matrix.setIdentityM(projectionMatrix, 0);
        // 重置旋转矩阵为单位矩阵
        Matrix.setIdentityM(rotationMatrix, 0);
        // 重置mvp矩阵为单位矩阵
        Matrix.setIdentityM(combinedMatrix, 0);
    }

    private void applyRotation(int rotation) {
        // 设置旋转矩阵
        Matrix.rotateM(rotationMatrix, 0, rotation, 0, 0, 1f);
    }

    /**
     * 初始化顶点和纹理坐标Buffer
     */
    private void initBuffers() {
        // 创建VBO
        int[] vba_Id = new int[5];
        // Same VBO setup as initGl, without compiling the program or looking up the matrix
        // uniform.
        GLES20.glGenBuffers(5, vba_Id, 0);
        // 创建并绑定顶点坐标缓冲区
        positionBuffer = ByteBuffer.allocateDirect(positionCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(positionCoords);
        positionBuffer.position(0);
        positionVbo = vba_Id[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, positionVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, positionCoords.length * 4, positionBuffer, GLES20.GL_DYNAMIC_DRAW);
        // 创建并绑定纹理坐标缓冲区
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(texCoords);
        texCoordBuffer.position(0);
        texCoordVbo = vba_Id[3];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoords.length * 4, texCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
        // 创建并绑定翻转的纹理坐标缓冲区
        flippedTexCoordBuffer = ByteBuffer.allocateDirect(flippedTexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(flippedTexCoords);
        flippedTexCoordBuffer.position(0);
        flippedTexCoordVbo = vba_Id[4];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, flippedTexCoordVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, flippedTexCoords.length * 4, flippedTexCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
        // 解绑VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Samples sTexture at the interpolated coordinate unchanged; as a sampler2D it needs textureId
     * to be a GL_TEXTURE_2D texture.
     */
    private String getFragmentShader() {
        return "precision mediump float; " +
                "varying vec2 v_texPosition; " +
                "uniform sampler2D sTexture; " +
                "void main() {   " +
                "gl_FragColor = texture2D(sTexture, vec2(v_texPosition.x, v_texPosition.y)); " +
                "} ";
    }

    /**
     * av_Position is a vec4 but the VBO supplies two floats per vertex, so GL fills z with 0 and w
     * with 1 and mvpMatrix acts on (x, y, 0, 1).
     */
    private String getVertexShader() {
        return "attribute vec4 av_Position; " +
                "attribute vec2 af_Position; " +
                "varying vec2 v_texPosition; " +
                "uniform mat4 mvpMatrix; " +
                "void main() { " +
                "    v_texPosition = af_Position; " +
                "    gl_Position = mvpMatrix * av_Position; " +
                "}";
    }

}
