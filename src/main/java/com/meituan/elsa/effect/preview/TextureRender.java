/*
 * Draws a texture onto a quad with OpenGL ES 2.0, while subclasses supply the fragment shader, the
 * texture target and the init, resize and draw hooks. The required order is: init() compiles the
 * program and uploads the vertex and texture-coordinate buffers, then setSize() records the view
 * size, then drawFrame() renders. drawFrame() can send the output to an offscreen texture the size
 * of the view. The crop rectangle, rotation, per-axis scale and scale type are shared fields, and
 * the private helpers turn them into new buffer contents and the mvpMatrix uniform. All GL calls,
 * including release(), need the EGL context current on the calling thread.
 */
package com.meituan.elsa.effect.preview;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.meituan.android.edfu.edfupreviewer.api.PreviewListener;
import com.meituan.android.edfu.edfupreviewer.eglcore.ShaderUtils;
import com.meituan.android.edfu.edfupreviewer.surface.ScaleType;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.effect.constants.CropMode;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.utils.GlUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

@SuppressWarnings("unused")
public abstract class TextureRender {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "b";

    public int program;
    public EglVersion eglContext;

    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;

    // Buffer data - coordinates for four vertices of rendering image
    public float[] vertexCoords = { -1.0f, -1.0f, // bottom left
            1.0f, -1.0f, // bottom right
            -1.0f, 1.0f, // top left
            1.0f, 1.0f // top right
    };
    /**
     * Direct, native-order copy of vertexCoords that is uploaded to the GPU buffer named
     * vertexBufferId.
     */
    public FloatBuffer vertexBuffer;
    public int vertexBufferId;

    public FloatBuffer texCoordBuffer;
    public int texCoordBufferId;
    /**
     * Second texture-coordinate buffer, filled from texCoordsRotated by createBuffers(); nothing
     * else here rewrites it.
     */
    public FloatBuffer texCoordBuffer2;
    public int texCoordBufferId2;
    // Buffer data - texture coords for four vertices
    public float[] texCoordsFlipX = { 1.0f, 1.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f };
    /**
     * Pairs per vertex in vertexCoords order: bottom-left samples (0,1), bottom-right (0,0),
     * top-left (1,1), top-right (1,0).
     */
    public float[] texCoordsFlipY = { 0.0f, 1.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 1.0f, 0.0f };
    /**
     * Bottom-left vertex samples (0,1) and top-left samples (0,0), so the image's v axis runs
     * opposite to the quad's y axis; updateCoords() falls back to this array when it does not
     * compute its own coordinates.
     */
    public float[] texCoordsNormal = { 0.0f, 1.0f, 1.0f, 1.0f,
            0.0f, 0.0f, 1.0f, 0.0f };
    /**
     * Same corners as texCoordsNormal but with v reversed: bottom-left gets (0,0) and top-right
     * gets (1,1).
     */
    public float[] texCoordsRotated = { 0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 1.0f, 1.0f };

    public final int vertexComponents = 2;
    /**
     * Two floats per vertex, so this evaluates to 4 vertices.
     */
    public final int vertexCount = vertexCoords.length / 2;

    public final int vertexFloatCount = 8;
    public final int texCoordComponents = 2;

    public final int texCoordFloatCount = 8;

    public static final String MVP_MATRIX_UNIFORM = "mvpMatrix";
    public int mvpMatrixLocation;
    /**
     * Column-major 4x4 matrix in android.opengl.Matrix layout; init() resets it to identity and
     * updateMatrix() rebuilds it.
     */
    public float[] mvpMatrixValues = new float[16];

    public int reserved;
    public int reserved2;
    public int framebufferId = 0;
    /**
     * Colour texture attached to framebufferId; it is recreated by prepareFramebuffer() whenever
     * the view size differs from fboWidth/fboHeight.
     */
    public int fboTexture;
    private int fboWidth;
    private int fboHeight;

    public int rotation = 0;
    public int degree;
    public int reserved3;
    public ScaleType scaleType = ScaleType.CENTER_INSIDE;
    public PreviewListener listener;
    public boolean useFramebuffer = false;
    public boolean flipY = false;

    /**
     * The default empty Rect (0,0,0,0) fails isValidRect(), so nothing is cropped until
     * setCropMode() or setCropRect() stores a usable rectangle.
     */
    public Rect cropRect = new Rect();

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float scaleZ = 1.0f;

    public abstract void onSizeChanged(int width, int height);

    public abstract void onInit();

    public abstract void onDraw();

    public abstract String getFragmentShader();

    public abstract int getTextureTarget();

    public abstract void setEglContext(EglVersion context);

    /**
     * Must run with a current GL context before any draw. The program is made current before
     * createBuffers() and onInit(), so a subclass can query attribute and uniform locations in
     * onInit(); the mvp location is looked up after the hook returns.
     */
    public final void init() {
        program = ShaderUtils.createProgram(this.getVertexShader(), this.getFragmentShader());
        GLES20.glUseProgram(program);

        createBuffers();
        this.onInit();

        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.program, MVP_MATRIX_UNIFORM);
        Matrix.setIdentityM(this.mvpMatrixValues, 0);
        GlUtils.logDebug(TAG + " create ");
    }

    /**
     * White clear colour with zero alpha; because drawFrame() calls this after binding the
     * framebuffer, offscreen frames are cleared too.
     */
    private void clearScreen() {
        GLES20.glClearColor(1f, 1f, 1f, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * Five buffer names are generated and the two at indexes 1 and 2 are deleted at once, so only
     * indexes 0, 3 and 4 stay in use. Each upload sizes the data as float count × 4 bytes, which
     * is 32 bytes for the 8-float arrays.
     */
    private void createBuffers() {
        int[] buffers = new int[5];
        GLES20.glGenBuffers(5, buffers, 0);
        GLES20.glDeleteBuffers(2, buffers, 1);

        this.vertexBuffer = ByteBuffer.allocateDirect(this.vertexCoords.length * 4)
                                      .order(ByteOrder.nativeOrder())
                                      .asFloatBuffer()
                                      .put(this.vertexCoords);
        // put() leaves the position at the end; rewinding to 0 lets glBufferData read from the
        // first float.
        this.vertexBuffer.position(0);
        this.vertexBufferId = buffers[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.vertexCoords.length * 4, this.vertexBuffer, GLES20.GL_DYNAMIC_DRAW);

        this.texCoordBuffer = ByteBuffer.allocateDirect(this.texCoordsNormal.length * 4)
                                        .order(ByteOrder.nativeOrder())
                                        .asFloatBuffer()
                                        .put(this.texCoordsNormal);
        this.texCoordBuffer.position(0);
        this.texCoordBufferId = buffers[3];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.texCoordBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.texCoordsNormal.length * 4, this.texCoordBuffer, GLES20.GL_DYNAMIC_DRAW);

        this.texCoordBuffer2 = ByteBuffer.allocateDirect(this.texCoordsRotated.length * 4)
                                        .order(ByteOrder.nativeOrder())
                                        .asFloatBuffer()
                                        .put(this.texCoordsRotated);
        this.texCoordBuffer2.position(0);
        this.texCoordBufferId2 = buffers[4];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.texCoordBufferId2);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.texCoordsRotated.length * 4, this.texCoordBuffer2, GLES20.GL_DYNAMIC_DRAW);

        // Unbinding stops later buffer calls from touching the texture-coordinate buffer by
        // accident.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * drawFrame() uses viewWidth and viewHeight for both the viewport and the offscreen texture
     * size, so this must run before the first frame and again on each resize.
     */
    public final void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.onSizeChanged(width, height);
    }


    /**
     * Requires positive width and height and a non-negative top-left corner; it does not check the
     * right or bottom edge against the image size.
     */
    private boolean isValidRect(Rect rect) {
        return rect.left < rect.right && rect.top < rect.bottom && rect.left >= 0 && rect.top >= 0;
    }

    /**
     * Builds mvpMatrixValues as S_fit × R × S_user, because scaleM and rotateM post-multiply. A
     * vertex is therefore scaled by scaleX/scaleY/scaleZ first, then rotated, then stretched to
     * fit the view.
     */
    private void updateMatrix() {
        Matrix.setIdentityM(this.mvpMatrixValues, 0);

        // 先裁剪
        int actualWidth = this.imageWidth;
        int actualHeight = this.imageHeight;
        if (isValidRect(cropRect)) {
            ///Valid crop rectangle
            //计算裁剪宽度
            actualWidth = cropRect.right - cropRect.left + 1;
            //计算裁剪高度
            actualHeight = (cropRect.bottom - cropRect.top) + 1;
            //计算纹理坐标
            float left = (float) cropRect.left / (float) this.imageWidth * 1.0f;
            float right = (float) cropRect.right / (float) this.imageWidth * 1.0f;
            float top = (float) (this.imageHeight - cropRect.bottom) / (float) this.imageHeight * 1.0f;
            float bottom = (float) (this.imageHeight - cropRect.top + 1) / (float) this.imageHeight * 1.0f;
            ElsaLogger.info("TextureRender", "left: " + left +
                    " right: " + right +
                    " top: " + top +
                    " bottom: " + bottom);
            // In vertex order, bottom-left gets (left, 1−top) and top-left gets (left, 1−bottom).
            // In the example these are (0.1, 0.75) and (0.1, ≈0.249).
            float texCoords[] = new float[8];
            texCoords[0] = left;
            texCoords[1] = 1.0f - top;
            texCoords[2] = right;
            texCoords[3] = 1.0f - top;
            texCoords[4] = left;
            texCoords[5] = 1.0f - bottom;
            texCoords[6] = right;
            texCoords[7] = 1.0f - bottom;

            // clear() resets position and limit so the eight new floats overwrite the earlier
            // contents, and position(0) rewinds the buffer for the upload.
            this.texCoordBuffer.clear();
            this.texCoordBuffer.put(texCoords).position(0);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.texCoordBufferId);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.texCoordsNormal.length * 4, this.texCoordBuffer, GLES20.GL_DYNAMIC_DRAW);

        }
        ElsaLogger.info("TextureRender", "crop w: " + actualWidth + " crop h: " + actualHeight);
        ElsaLogger.info("TextureRender", "rotation: " + this.rotation);
        // Normalises to 0..359 for the width/height swap test, so −90 becomes 270. The rotateM
        // call below still uses the raw field, which gives the same rotation.
        int rotation = (this.rotation + 360) % 360;

        // 交换宽高
        if (rotation == 90 || rotation == 270) {
            int tmp = actualWidth;
            actualWidth = actualHeight;
            actualHeight = tmp;
        }

        // 计算图像铺满屏幕之后，所需要的图像长宽
        float heightRatio = (float) this.viewWidth / (float) actualWidth;
        float widthRatio = (float) this.viewHeight / (float) actualHeight;
        float mini_scale = Math.max(heightRatio, widthRatio);
        int actualPicWidth = Math.round(actualWidth * mini_scale);
        int actualPicHeight = Math.round(actualHeight * mini_scale);

        // 计算图像铺满屏幕后的长度，和视图长宽的比例
        float ratioWidth = (float) actualPicWidth / this.viewWidth;
        float ratioHeight = (float) actualPicHeight / this.viewHeight;
        ElsaLogger.info("TextureRender", "ratioWidth: " + ratioWidth + " ratioHeight: " + ratioHeight + " rotation " + this.rotation);

        // Both switch branches apply the same scale. Any other scale type leaves the fit scale at
        // identity, so the quad keeps filling clip space.
        if (this.scaleType == ScaleType.CENTER_INSIDE) {
            switch (rotation) {
                case 90:
                case 270:
                    Matrix.scaleM(mvpMatrixValues, 0, ratioWidth, ratioHeight, 1);
                    break;
                default:
                    Matrix.scaleM(mvpMatrixValues, 0, ratioWidth, ratioHeight, 1);
            }
        }

        // 旋转顶点矩阵
        Matrix.rotateM(mvpMatrixValues, 0, this.rotation, 0f, 0f, 1f);
        Matrix.scaleM(this.mvpMatrixValues, 0, this.scaleX, this.scaleY, this.scaleZ);
    }

    /**
     * Fits the image by rewriting the GPU buffers instead of the matrix. CENTER_INSIDE shrinks the
     * vertices and CENTER_CROP narrows the texture coordinates. Any other scale type restores the
     * default arrays, and so does the unused side of these two cases.
     */
    private void updateCoords() {

        float[] textureCoords = this.texCoordsNormal;
        float[] vertexCoords = this.vertexCoords;

        float heightRatio = (float) this.viewWidth / (float) this.imageWidth;
        float widthRatio = (float) this.viewHeight / (float) this.imageHeight;
        float ratioMax = Math.max(heightRatio, widthRatio);
        // Despite the names, textureHeight is the scaled image width and textureWidth is the
        // scaled image height. Example: a 1000×500 image in a 1000×1000 view gives 2000 and 1000,
        // so ratioWidth is 2 and ratioHeight is 1.
        int textureHeight = Math.round(this.imageWidth * ratioMax);
        int textureWidth = Math.round(this.imageHeight * ratioMax);
        float ratioWidth = (float) textureHeight / this.viewWidth;
        float ratioHeight = (float) textureWidth / this.viewHeight;
        if (this.scaleType == ScaleType.CENTER_INSIDE) {
            // In the example, x is divided by 1 and y by 2, so the quad spans y from −0.5 to 0.5
            // and the picture is letterboxed.
            vertexCoords = new float[]{vertexCoords[0] / ratioHeight, vertexCoords[1] / ratioWidth, vertexCoords[2] / ratioHeight, vertexCoords[3] / ratioWidth, vertexCoords[4] / ratioHeight, vertexCoords[5] / ratioWidth, vertexCoords[6] / ratioHeight, vertexCoords[7] / ratioWidth};
            textureCoords = null;
        } else if (this.scaleType == ScaleType.CENTER_CROP) {
            // In the example, distHorizontal is (1 − 1/2)/2 = 0.25 and distVertical is 0, so u
            // runs from 0.25 to 0.75 and the middle half of the width is shown.
            float distHorizontal = (1 - 1 / ratioWidth) / 2;
            float distVertical = (1 - 1 / ratioHeight) / 2;
            textureCoords = new float[]{adjustTexCoord(textureCoords[0], distHorizontal), adjustTexCoord(textureCoords[1], distVertical), adjustTexCoord(textureCoords[2], distHorizontal), adjustTexCoord(textureCoords[3], distVertical), adjustTexCoord(textureCoords[4], distHorizontal), adjustTexCoord(textureCoords[5], distVertical), adjustTexCoord(textureCoords[6], distHorizontal), adjustTexCoord(textureCoords[7], distVertical)};
            vertexCoords = null;
        }

        vertexCoords = vertexCoords != null ? vertexCoords : this.vertexCoords;
        textureCoords = textureCoords != null ? textureCoords : this.texCoordsNormal;
        this.vertexBuffer.clear();
        this.vertexBuffer.put(vertexCoords).position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBufferId);
        // The size is always taken from the field array, which is 32 bytes, matching the eight
        // floats put just above.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.vertexCoords.length * 4, this.vertexBuffer, GLES20.GL_DYNAMIC_DRAW);

        this.texCoordBuffer.clear();
        this.texCoordBuffer.put(textureCoords).position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.texCoordBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.texCoordsNormal.length * 4, this.texCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
    }

    /**
     * Only makes sense for coordinates that are exactly 0 or 1: 0 moves in to offset and any
     * non-zero value moves in to 1−offset.
     */
    private float adjustTexCoord(float target, float offset) {
        return target != 0.0f ? 1 - offset : offset;
    }

    /**
     * Centres a rectangle of the chosen aspect ratio on the image, using the current imageWidth
     * and imageHeight. Modes not listed leave cropRect unchanged.
     */
    public void setCropMode(CropMode mode) {
        switch (mode) {
            case CROP_MODE_1v1: {
                // Example for a 1920×1080 image: the side is 1080, left is 420, right is 1500, top
                // is 0 and bottom is 1080.
                int width = Math.min(this.imageHeight, this.imageWidth);
                int height = width;
                int left = Math.round((this.imageWidth - width) / 2.0f);
                int right = left + width;
                int top = Math.round((this.imageHeight - height) / 2.0f);
                int bottom = top + height;
                this.cropRect = new Rect(left, top, right, bottom);
                ElsaLogger.info("TextureRender", "setCropMode " +
                        "left: " + left +
                        " right: " + right +
                        " top: " + top +
                        " bottom: " + bottom);
            }
            break;
            case CROP_MODE_16v9: {
                float scale = 16.f / 9.f;
                // For a 1080-wide image, 1080/1.777… = 607.5 rounds to 608, and a 1920-tall image
                // then gives top 656.
                int height = Math.round(this.imageWidth / scale);
                int width = this.imageWidth;
                int top = Math.round((this.imageHeight - height) / 2.0f);
                this.cropRect = new Rect(0, top, width, top + height);
            }
            break;
            case CROP_MODE_9v16: {
                float scale = 16 / 9.0f;
                // A 1080-wide image gives height 1920. If the image is shorter than that, top goes
                // negative and isValidRect() later rejects the rectangle.
                int height = Math.round(this.imageWidth * scale);
                int width = this.imageWidth;
                int top = Math.round((this.imageHeight - height) / 2.0f);
                this.cropRect = new Rect(0, top, width, top + height);
            }
            break;
            case CROP_MODE_3v4: {
                float scale = 4 / 3.0f;
                // A 1080-wide image gives height 1440, so a 1920-tall image gives top =
                // round(480/2) = 240.
                int height = Math.round(this.imageWidth * scale);
                int width = this.imageWidth;
                int top = Math.round((this.imageHeight - height) / 2.0f);
                this.cropRect = new Rect(0, top, width, top + height);
            }
            break;
            case CROP_MODE_4v3: {
                float scale = 4 / 3.0f;
                int height = Math.round(this.imageWidth / scale);
                int width = this.imageWidth;
                int top = Math.round((this.imageHeight - height) / 2.0f);
                this.cropRect = new Rect(0, top, width, top + height);
            }
            break;
            default:
                break;
        }
    }

    private int getViewWidth() {
        return this.viewWidth;
    }

    private int getViewHeight() {
        return this.viewHeight;
    }

    private void useProgram() {
        GLES20.glUseProgram(program);
    }

    private void setViewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }

    private void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Stored in degrees as given and read by updateMatrix().
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        ElsaLogger.info(TAG, "setRotation rotation " + rotation);
    }

    private void setScale(float scaleX, float scaleY, float scaleZ) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
    }

    private void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    /**
     * Each handle is zeroed after deletion, so calling this again deletes nothing twice. A zero
     * fboTexture also makes the next drawFrame(…, true, …) create a fresh texture.
     */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }

        if (vertexBufferId != 0) {
            GLES20.glDeleteBuffers(1, new int[]{vertexBufferId}, 0);
            vertexBufferId = 0;
        }
        if (texCoordBufferId != 0) {
            GLES20.glDeleteBuffers(1, new int[]{texCoordBufferId}, 0);
            texCoordBufferId = 0;
        }
        if (texCoordBufferId2 != 0) {
            GLES20.glDeleteBuffers(1, new int[]{texCoordBufferId2}, 0);
            texCoordBufferId2 = 0;
        }
        if (fboTexture > 0) {
            GLES20.glDeleteTextures(1, new int[]{fboTexture}, 0);
            fboTexture = 0;
        }
        if (framebufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
            framebufferId = 0;
        }
    }

    /**
     * The flipY argument is only stored here; onDraw() and other code read it. When useTexture is
     * true, everything drawn, including the clear, goes to fboTexture, and the default framebuffer
     * is bound again afterwards.
     */
    public final void drawFrame(long timestamp, boolean useTexture, boolean flipY) {
        this.flipY = flipY;
        this.useFramebuffer = useTexture;

        if (useTexture) {
            prepareFramebuffer(this.viewWidth, this.viewHeight);
        }

        clearScreen();
        useProgram();
        setViewport(0, 0, this.viewWidth, this.viewHeight);
        onDraw();

        if (useTexture) {
            unbindFramebuffer();
        }
    }

    public void setBitmap(Bitmap bitmap) {
    }

    private void setSurfaceTexture(SurfaceTexture st) {
    }

    private void prepareFramebuffer(int width, int height) {
        // The framebuffer is created only once. The texture is recreated whenever the width or
        // height changes.
        if (framebufferId <= 0) {
            framebufferId = GlUtils.createFramebuffer();
        }

        // A non-positive handle or a size change triggers a new texture. The old texture is
        // deleted first so resizes do not leak GPU memory.
        if (fboTexture <= 0 || width != fboWidth || height != fboHeight) {
            if (fboTexture > 0) {
                GLES20.glDeleteTextures(1, new int[]{fboTexture}, 0);
            }
            fboTexture = GlUtils.createTexture(width, height);
            fboWidth = width;
            fboHeight = height;
        }

        // The texture is attached again on every frame before binding, so the framebuffer always
        // points at the current fboTexture.
        GlUtils.attachTexture(framebufferId, fboTexture);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
    }

    private void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * The two-component vertex data fills av_Position, and GL supplies z = 0 and w = 1. The
     * uniform name must match MVP_MATRIX_UNIFORM. The texture coordinate is passed to the subclass
     * fragment shader as v_texPosition.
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
