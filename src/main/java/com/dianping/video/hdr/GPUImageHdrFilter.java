/*
 * Converts HDR video frames to SDR on the GPU by running one of two fragment shaders over an input
 * texture. The constructor picks the PQ or HLG shader from the HDRInfo flag, builds a 3x3 gamut
 * matrix and sets the luminance values. onInit then looks up the uniform locations in the linked
 * program, and runPendingOnDrawTasks uploads the stored values before each draw. Both shaders
 * linearize the signal, tone-map it with a Hable curve scaled to the content peak, convert the
 * gamut and re-encode with the Rec.709 curve.
 */
package com.dianping.video.hdr;

import android.opengl.GLES20;

import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The HDRInfo passed in must be non-null, because the constructor reads isHLG, maxLuminance and
 * getGamutMat from it.
 */
public class GPUImageHdrFilter extends GPUImageFilter {

    /**
     * PatchProxy checks this static hook at the start of the constructor and setGamut. When
     * isSupport returns true, the call goes through accessDispatch instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5039550259893611322L);
    }

    /**
     * onInit fills these three locations, and they stay 0 until it runs. glGetUniformLocation
     * gives -1 for a name the linked shader lacks, such as maxFrameLuminance in the HLG shader,
     * and a glUniform call at -1 does nothing.
     */
    public int maxLuminanceLocation;
    public int maxFrameLuminanceLocation;
    public int gamutLocation;
    /**
     * Peak content luminance. The shaders divide it by 100 to get the tone-mapping peak, so the
     * default 1000 gives a peak of 10.
     */
    public int maxLuminance;
    /**
     * Only the PQ shader reads this. Its linear scale is 10000 / maxFrameLuminance, which is 100
     * for the value 100 set in the constructor.
     */
    public float maxFrameLuminance;
    /**
     * Nine floats in the column-major order glUniformMatrix3fv expects with transpose false.
     */
    public float[] gamut;
    public HDRInfo hdrInfo;

    public GPUImageHdrFilter(HDRInfo hdrInfo) {
        super();
        Object[] os = {hdrInfo};
        ChangeQuickRedirect changeQuickRedirect = GPUImageHdrFilter.changeQuickRedirect;
        // If the patch hook claims this call, the dispatched version replaces the whole body, so
        // none of the field setup below happens here.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1794b8b4090e05f2149bf0f43b68e196",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1794b8b4090e05f2149bf0f43b68e196");
            return;
        }
        maxLuminance = 1000;
        gamut = new float[]{1,0,0, 0,1,0, 0,0,1};
        this.hdrInfo = hdrInfo;
        // The vertex shader passes position and texture coordinate through unchanged. isHLG picks
        // the fragment shader, and the uniforms that shader declares decide which locations onInit
        // finds.
        resetShaders("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                this.hdrInfo.isHLG ? YUV_FILTER_HLG_2020 : YUV_FILTER_PQ_2020);
        // HLG content is mapped from DCI_P3 primaries and other content from REC_2020, both to
        // REC_709. setGamut then flattens the returned 3x3 array for GL, replacing the identity
        // set above.
        setGamut(this.hdrInfo.getGamutMat(this.hdrInfo.isHLG ? HDRInfo.DCI_P3 : HDRInfo.REC_2020, HDRInfo.REC_709));
        // Only a positive value replaces the default 1000. Since hable(0) is 0, a zero peak would
        // make the shaders divide by zero.
        if(this.hdrInfo.maxLuminance > 0) {
            maxLuminance = this.hdrInfo.maxLuminance;
        }
        // Set only here, and read only by the PQ shader.
        maxFrameLuminance = 100.0f;
    }

    @Override
    public void onInit() {
        // This must run after the superclass has linked mGLProgId, because the lookups below query
        // that program.
        super.onInit();
        maxLuminanceLocation = GLES20.glGetUniformLocation(mGLProgId, "maxLuminance");
        maxFrameLuminanceLocation = GLES20.glGetUniformLocation(mGLProgId, "maxFrameLuminance");
        gamutLocation = GLES20.glGetUniformLocation(mGLProgId, "gamutMat");
    }

    public void setGamut(final float[][] gamut) {
        Object[] os = {gamut};
        ChangeQuickRedirect changeQuickRedirect = GPUImageHdrFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "173f5919b172284215cf1d985b3f1285",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "173f5919b172284215cf1d985b3f1285");
            return;
        }
        // Copies column by column, so index 3 receives gamut[0][1]. With transpose false, the GLSL
        // matrix has gamut[i][j] at row i, column j. gamutMat * fragColor therefore computes the
        // Java array's rows dotted with the color.
        this.gamut = new float[]{gamut[0][0],gamut[1][0],gamut[2][0], gamut[0][1],gamut[1][1],gamut[2][1], gamut[0][2],gamut[1][2],gamut[2][2]};
    }

    @Override
    public void runPendingOnDrawTasks() {
        // Pending tasks run first and the stored values are uploaded after them, so every draw
        // sees the current fields. maxLuminance is an int and is widened to float for glUniform1f.
        super.runPendingOnDrawTasks();
        GLES20.glUniform1f(maxLuminanceLocation, maxLuminance);
        GLES20.glUniform1f(maxFrameLuminanceLocation, maxFrameLuminance);
        GLES20.glUniformMatrix3fv(gamutLocation, 1, false, gamut,0);
    }

    /**
     * PQ path: each channel is decoded with the ST 2084 curve and scaled by 10000 /
     * maxFrameLuminance. It is then tone-mapped by the brightest channel sig: all three channels
     * are multiplied by hable(sig) / hable(peak) / sig, which keeps their ratios. With the
     * defaults, a scaled maximum of 10 equals peak 10, so sig becomes 1. The 1e-6 floor keeps
     * sig_orig from being zero. The result is multiplied by gamutMat, re-encoded per channel with
     * the Rec.709 curve and written with alpha 1.
     */
    public static final String YUV_FILTER_PQ_2020 = "" +
            "precision highp float;                          \n" +
            "uniform float maxLuminance;                     \n" +
            "uniform float maxFrameLuminance;                     \n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform mat3 gamutMat;\n" +
            "\n" +
            "//电光转化函数\n" +
            "highp float ST2084_M1 = 0.1593017578125;\n" +
            "const float ST2084_M2 = 78.84375;\n" +
            "const float ST2084_C1 = 0.8359375;\n" +
            "const float ST2084_C2 = 18.8515625;\n" +
            "const float ST2084_C3 = 18.6875;\n" +
            "highp float st_2084_eotf(highp float x)\n" +
            "{\n" +
            "    highp float xpow = pow(x, float(1. / ST2084_M2));\n" +
            "    highp float num = max(xpow - ST2084_C1, 0.);\n" +
            "    highp float den = max(ST2084_C2 - ST2084_C3 * xpow, 0.);\n" +
            "    return pow(num/den, 1. / ST2084_M1);\n" +
            "}\n" +
            "\n" +
            "//Tone mapping - hable函数\n" +
            "float hable(float x)\n" +
            "{\n" +
            "    float a = 0.15, b = 0.5, c = 0.1, d = 0.2, e = 0.02, f = 0.3;\n" +
            "    return (x * (x * a + b * c) + d * e) / (x * (x * a + b) + d * f) - e / f;\n" +
            "}\n" +
            "\n" +
            "//光电转化函数\n" +
            "const float REC709_ALPHA = 1.09929682680944;\n" +
            "const float REC709_BETA = 0.018053968510807;\n" +
            "highp float rec_709_oetf(highp float x)\n" +
            "{\n" +
            "    x = max(x, 0.);\n" +
            "    if (x < REC709_BETA)\n" +
            "        x = x * 4.5;\n" +
            "    else\n" +
            "        x = REC709_ALPHA * pow(x, 0.45) - (REC709_ALPHA - 1.);\n" +
            "    return x;\n" +
            "}\n" +
            "#define FFMAX(a,b) ((a) > (b) ? (a) : (b))\n" +
            "#define FFMAX3(a,b,c) FFMAX(FFMAX(a,b),c)\n" +
            "\n" +
            "void main(){                                    \n" +
            "    highp vec4 rgb = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    // 第一步：电 转线性光信号\n" +
            "    float ST2084_PEAK_LUMINANCE = 10000.;\n" +
            "    float to_linear_scale = ST2084_PEAK_LUMINANCE / maxFrameLuminance;\n" +
            "    highp vec3 fragColor = to_linear_scale * vec3(st_2084_eotf(rgb.r), st_2084_eotf(rgb.g), st_2084_eotf(rgb.b));\n" +
            "    // 第二步：HDR线性 ToneMapping映射转成 SDR线性\n" +
            "    highp float sig;\n" +
            "    highp float sig_orig;\n" +
            "    sig = FFMAX(FFMAX3(fragColor.r, fragColor.g, fragColor.b), 1e-6);\n" +
            "    sig_orig = sig;\n" +
            "    float peak = maxLuminance / 100.;\n" +
            "    sig = hable(sig) / hable(peak);\n" +
            "    fragColor.r = fragColor.r * (sig / sig_orig);\n" +
            "    fragColor.g = fragColor.g * (sig / sig_orig);\n" +
            "    fragColor.b = fragColor.b * (sig / sig_orig);\n" +
            "    // 第三步：色域映射\n" +
            "    fragColor = gamutMat * fragColor;\n" +
            "    // 第四步：逆线性光信号，变回电\n" +
            "    fragColor = vec3(rec_709_oetf(fragColor.r), rec_709_oetf(fragColor.g), rec_709_oetf(fragColor.b));\n" +
            "    gl_FragColor = vec4(fragColor, 1.);\n" +
            "}";

    /**
     * HLG path: bfiler first lifts each channel from [0, 1] into [b, 1], where b comes from Lb, Lw
     * and sys_gamma. The value then goes through the inverse HLG OETF and a 1.2 power and is
     * scaled by 8. This shader declares no maxFrameLuminance uniform. Tone mapping, gamut
     * conversion and re-encoding follow the same steps as the PQ shader.
     */
    public static final String YUV_FILTER_HLG_2020 = "" +
            "precision highp float;                          \n" +
            "uniform float maxLuminance;                     \n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform mat3 gamutMat;\n" +
            "//Tone mapping - hable函数\n" +
            "float hable(float x)\n" +
            "{\n" +
            "    float a = 0.15, b = 0.5, c = 0.1, d = 0.2, e = 0.02, f = 0.3;\n" +
            "    return (x * (x * a + b * c) + d * e) / (x * (x * a + b) + d * f) - e / f;\n" +
            "}\n" +
            "\n" +
            "float ARIB_B67_A = 0.17883277;\n" +
            "float ARIB_B67_B = 0.28466892;\n" +
            "float ARIB_B67_C = 0.55991073;\n" +
            "highp float arib_b67_inverse_oetf(highp float x)\n" +
            "{\n" +
            "    x = max(x, 0.);\n" +
            "    if (x <= (1. /2.))\n" +
            "        x = (x * x) * (1. / 3.);\n" +
            "    else\n" +
            "        x = (exp((x - ARIB_B67_C) / ARIB_B67_A) + ARIB_B67_B) / 12.;\n" +
            "    return x;\n" +
            "}\n" +
            "highp float ootf(highp float x)\n" +
            "{\n" +
            "    return x < 0. ? x : pow(x, 1.2);\n" +
            "}\n" +
            "highp float arib_b67_eotf(highp float x)\n" +
            "{\n" +
            "    return ootf(arib_b67_inverse_oetf(x));\n" +
            "}\n" +
            " \n" +
            "#define FFMAX(a,b) ((a) > (b) ? (a) : (b))\n" +
            "#define FFMAX3(a,b,c) FFMAX(FFMAX(a,b),c)\n" +
            "\n" +
            "//光电转化函数\n" +
            "const float REC709_ALPHA = 1.09929682680944;\n" +
            "const float REC709_BETA = 0.018053968510807;\n" +
            "highp float rec_709_oetf(highp float x)\n" +
            "{\n" +
            "    x = max(x, 0.);\n" +
            "    if (x < REC709_BETA)\n" +
            "        x = x * 4.5;\n" +
            "    else\n" +
            "        x = REC709_ALPHA * pow(x, 0.45) - (REC709_ALPHA - 1.);\n" +
            "    return x;\n" +
            "}\n" +
            "\n" +
            "float Lb = 0.1;\n" +
            "float Lw = 302.0;\n" +
            "float sys_gamma = 1.001;\n" +
            "highp float bfiler(highp float x) {\n" +
            "    float b = sqrt(3.0 * pow((Lb/Lw), (1.0/sys_gamma)) );\n" +
            "    return max(0.0, ((1.0-b)*x + b) );\n" +
            "}\n" +
            "\n" +
            "void main(){                                    \n" +
            "    highp vec4 rgb = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    // 第一步：电 转线性光信号\n" +
            "    highp vec3 fragColor = 8. * vec3(arib_b67_eotf(bfiler(rgb.r)), arib_b67_eotf(bfiler(rgb.g)), arib_b67_eotf(bfiler(rgb.b)));\n" +
            "    // 第二步：HDR线性 ToneMapping映射转成 SDR线性\n" +
            "    highp float sig;\n" +
            "    highp float sig_orig;\n" +
            "    sig = FFMAX(FFMAX3(fragColor.r, fragColor.g, fragColor.b), 1e-6);\n" +
            "    sig_orig = sig;\n" +
            "    float peak = maxLuminance / 100.;\n" +
            "    sig = hable(sig) / hable(peak);\n" +
            "    fragColor.r = fragColor.r * (sig / sig_orig);\n" +
            "    fragColor.g = fragColor.g * (sig / sig_orig);\n" +
            "    fragColor.b = fragColor.b * (sig / sig_orig);\n" +
            "    // 第三步：色域映射\n" +
            "    fragColor = gamutMat * fragColor;\n" +
            "    // 第四步：逆线性光信号，变回电\n" +
            "    fragColor = vec3(rec_709_oetf(fragColor.r), rec_709_oetf(fragColor.g), rec_709_oetf(fragColor.b));\n" +
            "    gl_FragColor = vec4(fragColor.r, fragColor.g, fragColor.b, 1.);\n" +
            "}";
}
