/*
 * Draws a template frame on the GPU by overlaying a side-by-side color-and-mask video texture on a
 * background texture. Setters only store values; onInit looks up the uniform locations in the
 * compiled program, and onInitialized uploads the stored values, so the setters must run before
 * initialization. In the fragment shader, each pixel's coordinate is rotated by direction degrees
 * around the centre, optionally scaled for the frame aspect and remapped to fit width. The shader
 * then reads the color and mask from the two halves of inputImageTexture1 and outputs
 * background*(1-mask)+color. onDraw refuses to draw until a video texture id has been set.
 */
package com.dianping.video.template.filter;

import android.opengl.GLES20;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.FloatBuffer;

public class DynamicTemplateFilter extends BaseTemplateFilter {
    public static final String TAG = "DynamicTemplateFilter";
    /**
     * Passes positions through without any matrix and forwards texture coordinates unchanged.
     */
    public final static String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec2 texCoord;\n" +
            "\n" +
            "varying vec2 texCoordVarying;\n" +
            "\n" +
            "void main() {\n" +
            "  gl_Position = position;\n" +
            "  texCoordVarying = texCoord;\n" +
            "}";

    /**
     * Worked numbers: fit-width with texSize 720x1280 and fboSize 720x720 gives height 1280, scale
     * 0.5625 and yoffset -0.21875, so y from 0 to 1 samples 0.21875 to 0.78125, a centred vertical
     * crop. With isAlphaLeft 0, x 0.4 reads color at 0.2 and mask at 0.7. Points outside the open
     * range (0,1) get a black mask, leaving the background unchanged.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 texCoordVarying;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture1;\n" +
            "uniform int isAlphaLeft;\n" +
            "uniform int isRightDirection;\n" +
            "uniform vec2 texSize;\n" +
            "uniform vec2 fboSize;\n" +
            "uniform int scaleType;\n" +
            "uniform int direction;\n" +
            "uniform int aspectType;\n" +
            "\n" +
            "const vec4 black = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "const vec2 boundMin = vec2(0.0, 0.0);\n" +
            "const vec2 boundMax = vec2(1.0, 1.0);\n" +
            "const float PI = 3.1415926;\n" +
            "\n" +
            "const int scaleFitWidth = 7;\n" +
            "const int squareAspect = 1;\n" +
            "bool inBounds(vec2 p) {\n" +
            "    return all(lessThan(boundMin, p)) && all(lessThan(p, boundMax));\n" +
            "}\n" +

            "\n" +
            "vec2 fitWidthTexCoord(){\n" +
            "    float height = texSize.y * (fboSize.x / texSize.x);\n" +
            "    float scale = fboSize.y / height;\n" +
            "    float yoffset = (scale - 1.) / 2.;\n" +
            "    return texCoordVarying * vec2(1., scale) - vec2(0., yoffset);\n" +
            "}\n" +

            "\n" +
            "vec2 fixedFitWidthTexCoord(vec2 texCoordEffect){\n" +
            "       float height = texSize.y * (fboSize.x / texSize.x);\n" +
            "       float scale = fboSize.y / height;\n" +
            "       float yoffset = (scale - 1.) / 2.;\n" +
            "       return texCoordEffect * vec2(1., scale) - vec2(0., yoffset);\n" +
            "    }\n" +

            "\n" +
            "void main(){\n" +
            "    vec2 texCoordEffect = texCoordVarying;\n" +

            "\n" +
            "    float scale = 1.;\n" +
            "    if (direction == 90 || direction == 270) {\n" +
            "       scale = fboSize.y/fboSize.x;\n" +
            "    }\n" +
            "    if (aspectType == squareAspect) {\n" +
            "       scale = 1.;\n" +
            "    }\n" +

            "\n" +
            "    if (direction > 0) {\n" +
            "       vec2 center = vec2(0.5);\n" +
            "       vec2 fbov = (texCoordVarying - center) * fboSize;\n" +
            "       float hypot = sqrt(fbov.x * fbov.x + fbov.y * fbov.y);\n" +
            "       float baseAngle = atan(fbov.y, fbov.x);\n" +
            "       float angle = float(direction) * PI / 180.0;\n" +
            "       vec2 rot = vec2(hypot * cos(baseAngle + angle), hypot * sin(baseAngle + angle));\n" +
            "       texCoordEffect = rot/vec2(scale, scale)/fboSize + center;\n" +
            "    }\n" +
            "\n" +
            "   if (scaleType == scaleFitWidth) {\n" +
            "       texCoordEffect = fixedFitWidthTexCoord(texCoordEffect);\n" +
            "    }\n" +
            "\n" +
            "    vec4 inputColor = black;\n" +
            "    vec4 maskColor = black;\n" +
            "    if (inBounds(texCoordEffect)) {\n" +
            "        vec2 inputuv  = vec2(0.5 * texCoordEffect.x, texCoordEffect.y);\n" +
            "        vec2 maskuv = vec2(0.5 + 0.5 * texCoordEffect.x, texCoordEffect.y);\n" +
            "        if(isAlphaLeft == 1){\n" +
            "           inputuv = vec2(0.5 + 0.5 * texCoordEffect.x, texCoordEffect.y);\n" +
            "           maskuv = vec2(0.5 * texCoordEffect.x, texCoordEffect.y);\n" +
            "        }\n" +
            "        inputColor = texture2D(inputImageTexture1, inputuv);\n" +
            "        maskColor = texture2D(inputImageTexture1, maskuv);\n" +
            "    }\n" +
            "\n" +
            "    vec2 texCoord = texCoordVarying;\n" +
            "    if(isRightDirection == 0){\n" +
            "         texCoord = vec2(texCoordVarying.x, 1.0 - texCoordVarying.y);\n" +
            "    }\n" +
            "\n" +
            "    vec4 bgcolor = texture2D(inputImageTexture, texCoord);\n" +
            "    gl_FragColor = vec4(bgcolor.rgb * (vec3(1.0) - maskColor.rgb) + inputColor.rgb, 1.0);\n" +
            "}";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uniform locations, filled by onInit; glGetUniformLocation returns -1 for a name the program
     * does not have.
     */
    public int mTextureSizePosition;
    public int mFrameSizePosition;
    public int mScaleTypePosition;
    public int mTextureDirectionPosition;
    public int mFrameAspectTypePosition;
    public int mIsAlphaLeftPosition;
    public int mIsRightDirectionPosition;

    /**
     * -1 means unset, in which case onDraw logs and skips drawing.
     */
    public int mVideoTextureId = -1;
    /**
     * Width and height pairs for the texSize and fboSize uniforms; these remain null until
     * setTextureSize and setFrameSize run.
     */
    public float[] textureSize;
    public float[] frameSize;
    /**
     * The shader applies fit-width only when this equals 7.
     */
    public int scaleType;
    /**
     * Rotation in degrees; the shader rotates only when it is above 0, and 90 or 270 also scales
     * by fboSize.y/fboSize.x. For example, with fboSize 720x1280 and direction 90, the coordinate
     * (1, 0.5) maps to about (0.5, 0.658).
     */
    public int direction;
    /**
     * A value of 1 marks a square aspect, which keeps the rotation scale at 1.
     */
    public int aspectType;
    /**
     * When true, the mask is read from the left half and the color from the right half.
     */
    public boolean isAlphaLeft;
    /**
     * When false, the shader flips the background vertically by sampling y as 1 - y.
     */
    public boolean isRightDirectionInput;

    static {
        Paladin.record(4011680699332287227L);
    }

    public DynamicTemplateFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Needs the program that super.onInit builds, so it runs after the base initialization.
        mIsAlphaLeftPosition = GLES20.glGetUniformLocation(getProgram(), "isAlphaLeft");
        mIsRightDirectionPosition = GLES20.glGetUniformLocation(getProgram(), "isRightDirection");
        mTextureSizePosition = GLES20.glGetUniformLocation(getProgram(), "texSize");
        mFrameSizePosition = GLES20.glGetUniformLocation(getProgram(), "fboSize");
        mScaleTypePosition = GLES20.glGetUniformLocation(getProgram(), "scaleType");
        mTextureDirectionPosition = GLES20.glGetUniformLocation(getProgram(), "direction");
        mFrameAspectTypePosition = GLES20.glGetUniformLocation(getProgram(), "aspectType");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the field values as they are at this moment; a setter called later changes only
        // the field, since nothing else in this class sends it again.
        setInteger(mIsAlphaLeftPosition, this.isAlphaLeft ? 1 : 0);
        setInteger(mIsRightDirectionPosition, this.isRightDirectionInput ? 1 : 0);
        setFloatVec2(mTextureSizePosition, textureSize);
        setFloatVec2(mFrameSizePosition, frameSize);
        setInteger(mScaleTypePosition, scaleType);
        setInteger(mTextureDirectionPosition, direction);
        setInteger(mFrameAspectTypePosition, aspectType);
    }

    public void setVideoTextureId(int videoTextureId) {
        this.mVideoTextureId = videoTextureId;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setAlphaLeft(boolean isAlphaLeft) {
        this.isAlphaLeft = isAlphaLeft;
    }

    public void setRightDirectionInput(boolean isRightDirectionInput) {
        this.isRightDirectionInput = isRightDirectionInput;
    }

    public void setTextureSize(float width, float height) {
        Object[] args = {width, height};
        // When PatchProxy reports support, the call is dispatched through it and returns without
        // storing the size.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab7686a5037d11c1427b38d7882864ba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ab7686a5037d11c1427b38d7882864ba");
            return;
        }
        // A new array is created on each call, so an array handed out earlier is not altered.
        this.textureSize = new float[]{width, height};
    }

    public void setFrameSize(float width, float height) {
        Object[] args = {width, height};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fe3e9241173b84dad21f8ac97fdad57e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fe3e9241173b84dad21f8ac97fdad57e");
            return;
        }
        this.frameSize = new float[]{width, height};
    }

    public void setTextureDirection(int direction) {
        this.direction = direction;
    }

    public void setAspectType(int aspectType) {
        this.aspectType = aspectType;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (mVideoTextureId == -1) {
            Log.e(TAG, "draw error! video texture not be set.");
            return;
        }
        // Registers the video texture as this draw's texture id before the base class renders.
        setTextureIds(mVideoTextureId);
        super.onDraw(textureId, vertexBuffer, textureBuffer);
    }
}
