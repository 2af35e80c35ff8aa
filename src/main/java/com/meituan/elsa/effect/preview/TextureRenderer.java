/*
 * Draws one 2D texture, taken from a Bitmap or from a supplied EglVersion, into the current GL
 * viewport as a textured quad. setBitmap or setEglContext supply the texture id and image size.
 * onSizeChanged records the view size and looks up the shader locations. onDraw builds the MVP
 * matrix from the crop, rotation and scale type, then clears the view and draws. These values sit
 * in shared fields that onDraw reads on every frame, so the setters and onSizeChanged must run
 * before a draw can produce output.
 */
package com.meituan.elsa.effect.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.meituan.android.edfu.edfupreviewer.surface.ScaleType;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.utils.GlUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;

public class TextureRenderer extends TextureRender {
    /**
     * Redirect handle that PatchProxy.isSupport checks at the top of several methods here; when no
     * replacement applies, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2222759535822831362L);
    }

    public static final String TAG14 = TextureRenderer.class.getSimpleName();

    public Context context;

    public int flags = 0;

    /*sTexture 采样器的 uniform 位置*/
    public int samplerLocation;

    /*setBitmap 创建的纹理 id, 0 表示无*/
    private int bitmapTextureId;

    /**
     * Only stores the Context; GL textures are created later, by setBitmap.
     */
    public TextureRenderer(Context context) {
        this.context = context;
    }

    /**
     * Left empty: the texture is set up in setBitmap and the shader locations in onSizeChanged.
     */
    @Override
    public final void onInit() {
    }

    /**
     * Needs a current GL context. The new texture is created before the old one is deleted, and
     * only a non-zero id is deleted, so the first call deletes nothing and later calls keep
     * exactly one bitmap texture alive.
     */
    @Override
    public final void setBitmap(Bitmap bitmap) {
        int textureId = GlUtil.createTexture(bitmap);
        if (bitmapTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTextureId}, 0);
        }
        bitmapTextureId = textureId;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (eglContext == null) {
            eglContext = new EglVersion(textureId, width, height);
        } else {
            // An existing holder is updated in place: major takes the width, minor the height, and
            // patch the texture id that onDraw binds.
            eglContext.major = width;
            eglContext.minor = height;
            eglContext.patch = textureId;
        }
        // The image size is read back from the holder, so it always matches the object that onDraw
        // uses.
        this.imageWidth = eglContext.major;
        this.imageHeight = eglContext.minor;
    }

    /**
     * Stores the caller's holder by reference: major and minor become the image size, and patch is
     * the texture bound in onDraw. bitmapTextureId is left unchanged, and a later setBitmap writes
     * into this same object.
     */
    @Override
    public final void setEglContext(EglVersion egl) {
        Object[] os = {egl};
        ChangeQuickRedirect changeQuickRedirect = TextureRenderer.changeQuickRedirect;
        // If PatchProxy reports a replacement for this key, the call goes to accessDispatch and
        // the body below is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "afdcf11c9c2944fd6caf9081eabce3b9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "afdcf11c9c2944fd6caf9081eabce3b9");
            return;
        }
        this.eglContext = egl;
        this.imageWidth = egl.major;
        this.imageHeight = egl.minor;
        ElsaLogger.info(TAG14, "setInputTextureId mTextureWidth= " + this.imageWidth + " mTextureHeight= " + this.imageHeight);
    }

    @Override
    public final int getTextureTarget() {
        return fboTexture;
    }

    /**
     * Must run after the program is linked and before onDraw. The locations of av_Position,
     * af_Position and sTexture are stored in reserved, reserved2 and samplerLocation, which onDraw
     * uses. A name the program lacks yields -1.
     */
    @Override
    public final void onSizeChanged(int width, int height) {
        Object[] os = {new Integer(width), new Integer(height)};
        ChangeQuickRedirect changeQuickRedirect = TextureRenderer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7eec1935123e4179f6cbc867e9745918",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7eec1935123e4179f6cbc867e9745918");
            return;
        }
        this.viewWidth = width;
        this.viewHeight = height;
        /*指定渲染区域即ViewPort*/
        GLES20.glViewport(0, 0, width, height);

        reserved = GLES20.glGetAttribLocation(program, "av_Position");
        reserved2 = GLES20.glGetAttribLocation(program, "af_Position");
        samplerLocation = GLES20.glGetUniformLocation(program, "sTexture");
        GlUtil.checkGlError(TAG14 + "onChange");
    }

    /**
     * Draws only when the image size and the view size are all positive; otherwise it logs the
     * four values and neither clears nor draws.
     */
    @Override
    public final void onDraw() {
        ElsaLogger.info(TAG14, "mViewWidth: " + this.viewWidth + " mViewHeight: " + this.viewHeight + " image with " + this.imageWidth + " height " + this.imageHeight);
        ElsaLogger.info(TAG14, "enter mProgram=" + program);

        /*设置交给GPU处理时的, 纹理和顶点坐标*/
        if (this.imageHeight > 0 && this.imageWidth > 0 && this.viewWidth > 0 && this.viewHeight > 0) {
            // set matrix -> (center ratio type)
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = TextureRender.changeQuickRedirect;
            // If this redirect is taken, the matrix computation is replaced, but the clear and the
            // draw below still run with whatever mvpMatrixValues then holds.
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3d3188d03ae66b319a84fee4fc932233",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3d3188d03ae66b319a84fee4fc932233");
            } else {
                // Resetting to identity each frame keeps transforms from earlier frames from
                // piling up.
                Matrix.setIdentityM(mvpMatrixValues, 0);
                int cropWidth = this.imageWidth;
                int cropHeight = this.imageHeight;
                Rect rect = cropRect;
                Object[] rectArgs = {rect};
                ChangeQuickRedirect rectRedirect = TextureRender.changeQuickRedirect;
                boolean cropValid;
                if (PatchProxy.isSupport(rectArgs, this, rectRedirect, false, "e6d8c195ffed1dedbb2da8a34ead95bb",
                        4611686018427387904L)) {
                    cropValid = ((Boolean) PatchProxy.accessDispatch(rectArgs, this, rectRedirect, false,
                            "e6d8c195ffed1dedbb2da8a34ead95bb")).booleanValue();
                } else {
                    // An empty or inverted rect, or one with a negative left or top, fails this
                    // test and leaves the texture VBO as it was, so a crop uploaded on an earlier
                    // frame stays in effect.
                    cropValid = rect.left < rect.right && rect.top < rect.bottom && rect.left >= 0 && rect.top >= 0;
                }
                if (cropValid) {
                    // 按裁剪区域重新计算纹理坐标
                    cropWidth = cropRect.right - cropRect.left + 1;
                    cropHeight = cropRect.bottom - cropRect.top + 1;
                    // Example: for a 100x200 image and crop (10,20,50,80), left is 0.1, top is
                    // (200-80)/200 = 0.6, right is 0.5 and bottom is (200-20+1)/200 = 0.905.
                    float left = (float) cropRect.left / this.imageWidth * 1.0F;
                    float top = (float) (this.imageHeight - cropRect.bottom) / this.imageHeight * 1.0F;
                    float right = (float) cropRect.right / this.imageWidth * 1.0F;
                    float bottom = (float) (this.imageHeight - cropRect.top + 1) / this.imageHeight * 1.0F;
                    ElsaLogger.info("TextureRender", "left: " + left + " right: " + right + " top: " + top + " bottom: " + bottom);
                    float[] coords = new float[8];
                    // The top row comes first, then the bottom row, each left then right, with v
                    // flipped through 1 - v; for the example the values are 0.1, 0.4, 0.5, 0.4,
                    // 0.1, 0.095, 0.5, 0.095.
                    coords[0] = left;
                    float flippedTop = coords[1] = 1.0F - top;
                    coords[2] = right;
                    coords[3] = flippedTop;
                    coords[4] = left;
                    float flippedBottom = coords[5] = 1.0F - bottom;
                    coords[6] = right;
                    coords[7] = flippedBottom;
                    ((Buffer) texCoordBuffer).clear();
                    ((Buffer) texCoordBuffer.put(coords)).position(0);
                    // clear and position(0) make put write from index 0 and glBufferData read from
                    // the start; the size is texCoordsNormal.length floats at 4 bytes each. Only
                    // texCoordBufferId is rewritten here.
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId);
                    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoordsNormal.length * 4, texCoordBuffer,
                            GLES20.GL_DYNAMIC_DRAW);
                }
                ElsaLogger.info("TextureRender", "crop w: " + cropWidth + " crop h: " + cropHeight);
                ElsaLogger.info("TextureRender", "rotation: " + rotation);
                // Maps negative angles down to -360 into 0..359, so -90 becomes 270; quarter turns
                // swap width and height because the content lies transposed on screen.
                int normalizedRotation = (rotation + 360) % 360;
                if (normalizedRotation == 90 || normalizedRotation == 270) {
                    int swap = cropHeight;
                    cropHeight = cropWidth;
                    cropWidth = swap;
                }
                float viewWidth = this.viewWidth;
                float contentWidth = cropWidth;
                float viewHeight = this.viewHeight;
                float contentHeight = cropHeight;
                // The larger fit factor makes the scaled content reach or exceed the view on both
                // axes. Example: a 1080x1920 view and 100x200 content give scale max(10.8, 9.6) =
                // 10.8, a scaled size of 1080x2160, ratioWidth 1.0 and ratioHeight 1.125.
                float scale = Math.max(viewWidth / contentWidth, viewHeight / contentHeight);
                int scaledWidth = Math.round(contentWidth * scale);
                int scaledHeight = Math.round(contentHeight * scale);
                float ratioWidth = (float) scaledWidth / this.viewWidth;
                float ratioHeight = (float) scaledHeight / this.viewHeight;
                ElsaLogger.info("TextureRender", "ratioWidth: " + ratioWidth + " ratioHeight: " + ratioHeight + " rotation " + rotation);
                // Only CENTER_INSIDE applies the ratio scale; other scale types skip it.
                if (scaleType == ScaleType.CENTER_INSIDE) {
                    Matrix.scaleM(mvpMatrixValues, 0, ratioWidth, ratioHeight, 1.0F);
                }
                // android.opengl.Matrix post-multiplies, so each vertex is scaled by scaleX,
                // scaleY and scaleZ first, then rotated about z, then scaled by the ratios.
                Matrix.rotateM(mvpMatrixValues, 0, rotation, 0.0F, 0.0F, 1.0F);
                Matrix.scaleM(mvpMatrixValues, 0, scaleX, scaleY, scaleZ);
            }
            // The viewport is set from the stored view size so the draw covers the view even if it
            // changed after onSizeChanged.
            GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
            // set colour
            GLES20.glClearColor(0 / 255.0f, 0 / 255.0f,
                    0 / 255.0f,
                    255 / 255.0f);
            // Fills the view with opaque black before the quad is drawn.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            //启用 定点对象为 av_Position 这个变量
            GLES20.glEnableVertexAttribArray(reserved);
            //启用 定点对象为 af_Position 这个变量
            GLES20.glEnableVertexAttribArray(reserved2);

            //绑定 顶点 VBO, 并设置 顶点 数组
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
            // Each vertex reads 2 floats from the bound vertex VBO, starting at offset 0.
            GLES20.glVertexAttribPointer(reserved, 2, GLES20.GL_FLOAT,
                    false, 0, 0);

            //绑定 纹理 VBO, 并设置 纹理 数组
            if (useFramebuffer || flipY) {
                // When useFramebuffer or flipY is set, the second buffer is used and the crop
                // coordinates written above are not sampled.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId2);
            } else {
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId);
            }
            GLES20.glVertexAttribPointer(reserved2, 2, GLES20.GL_FLOAT,
                    false, 0, 0);

            GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrixValues, 0);
            // Unbinding does not affect the draw, because each attribute pointer keeps the VBO
            // that was bound when it was set.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // The sampler is pointed at unit 0, which matches the unit the patch texture is bound
            // to.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, eglContext.patch);
            GLES20.glUniform1i(samplerLocation, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);

            //使用完成之后禁用顶点数组
            GLES20.glDisableVertexAttribArray(reserved);
            // Attributes are disabled after the draw so their enabled state does not carry over to
            // later GL work on this context.
            GLES20.glDisableVertexAttribArray(reserved2);
            GlUtil.checkGlError(TAG14 + "onDraw");
        } else {
            ElsaLogger.error(TAG14, "texture size error !!!" + this.imageHeight + "  " + this.imageWidth + "  " + this.viewWidth + "  " + this.viewHeight);
        }
    }

    /**
     * The shader samples sTexture at v_texPosition unchanged; the uniform name must match the
     * lookup in onSizeChanged, and v_texPosition must be the varying the vertex shader writes.
     */
    @Override
    public final String getFragmentShader() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TextureRenderer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "883a7def558a312726ab7fa7d10ca481",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "883a7def558a312726ab7fa7d10ca481");
        }
        return "precision mediump float; " +
                "varying vec2 v_texPosition; " +
                "uniform sampler2D sTexture; " +
                "void main() { " +
                "  gl_FragColor = texture2D(sTexture, vec2(v_texPosition.x, v_texPosition.y)); " +
                "} ";
    }
}
