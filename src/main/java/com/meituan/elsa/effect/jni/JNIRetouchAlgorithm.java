package com.meituan.elsa.effect.jni;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.effect.algorithm.FaceInfo;
import com.meituan.elsa.effect.render.EffectSoundPlayManager;
import com.meituan.elsa.effect.render.IFaceDetectCallback;
import com.meituan.elsa.effect.render.ILogCallback;
import com.meituan.elsa.effect.render.ILuaConfigCallback;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Native methods are bound by class, package and method name. Renaming or moving this class, or
 * renaming or re-typing a native method, breaks that binding unless the native side changes to
 * match. A missing binding fails with UnsatisfiedLinkError when the method is called, not at load.
 */
@Keep
public class JNIRetouchAlgorithm {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8584615530330055771L);
    }

    /**
     * Every native method except objInit and getVersion takes a long as its first argument. These
     * methods are static, so the handle value is the only state passed.
     */
    public static native void addFilter(long nativeAlgorithm, int type, String path);

    public static native void deleteFilter(long nativeAlgorithm, int type, String path);

    /**
     * This is the only method here that returns a long, which is the same kind of value the other
     * methods take first.
     */
    public static native long objInit();

    public static native void resize(long nativeAlgorithm, int width, int height);

    public static native void releaseGL(long nativeAlgorithm);

    public static native void init(long nativeAlgorithm, ElsaInitConfig config);

    /**
     * Set TextureId for Algorithm to use.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @param textureKey      the textureKey.
     * @param textureId       the textureId.
     */
    public static native void setTextureId(long nativeAlgorithm, String textureKey,
                                    int textureId);

    /**
     * Render texture used Algorithm.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @return the result.
     */
    public static native int render(long nativeAlgorithm);

    /**
     * Render texture used Algorithm with mark.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @param mark            the mark.
     * @return the result.
     */
    public static native int renderWithParam(long nativeAlgorithm, int mark);

    /**
     * Obj free.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     */
    public static native void objFree(long nativeAlgorithm);

    /**
     * Set image buffer struct.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @param imageBuffer     the imageBuffer.
     */
    public static native void setImageWithName(long nativeAlgorithm, String key,
                                        ElsaImageBuffer imageBuffer);

    /**
     * Set image buffer struct.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     */
    public static native void setImageWrapper(long nativeAlgorithm,
                                       ElsaImageBuffer imageBuffer);

    /**
     * Set image data.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     */
    public static native void setImage(long nativeAlgorithm, java.lang.String keyName,
                                byte[] dataArray, int width, int height, int channel, int format, int type, boolean rgb2bgr);

    /**
     * Takes both an int named type and one named type_. Keep the order of these two arguments
     * exactly as the native side expects.
     */
    public static native void setImageWithType(long nativeAlgorithm, int type, byte[] dataArray, int width, int height, int channel, int format, int type_, boolean rgb2bgr);

    /**
     * set User Config to Algorithm.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @param config          the config.
     */
    public static native void setUserConfig(long nativeAlgorithm, String config);

    /**
     * set reshape for render.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @param param1          the param1.
     * @param param2          the param2.
     * @param param3          the param3.
     * @return result.
     */
    public static native int setReshapeForFilter(long nativeAlgorithm, String param1,
                                          String param2, float param3);

    /**
     * Get algorithm core version.
     *
     * @return version string.
     */
    public static native String getVersion();

    /**
     * Get algorithm face count.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     * @return the result.
     */
    public static native int getFaceCount(long nativeAlgorithm);

    /**
     * Set new face.
     *
     * @param nativeAlgorithm the nativeAlgorithm.
     */
    public static native void setNewFace(long nativeAlgorithm, boolean mark);

    /**
     * Register luaConfig callback
     */
    public static native void registerLuaConfigCallback(long nativeAlgorithm, ILuaConfigCallback callback);

    /**
     * The listener is passed by reference to native code. Keep the same object available for
     * unRegisterSoundPlayer.
     */
    public static native void registerSoundPlayer(long nativeAlgorithm, EffectSoundPlayManager.PlayControlListener playerController);

    public static native void unRegisterSoundPlayer(long nativeAlgorithm, EffectSoundPlayManager.PlayControlListener playerController);

    /**
     * Set model.
     *
     * @param elsaModel model struct.
     * @return int result.
     */
    public static native int setModel(long nativeAlgorithm, ElsaModel elsaModel);

    /**
     * Set model path.
     *
     * @param path model path.
     * @return int result.
     */
    public static native int setModelPath(long nativeAlgorithm, java.lang.String path);

    public static native void registerFaceCallback(long nativeAlgorithm, IFaceDetectCallback callback);

    public static native void registerLogCallback(long nativeAlgorithm, ILogCallback callback);

    /**
     * An instance method, unlike the static natives around it. When the patch dispatch applies,
     * the logging below is skipped.
     */
    public void onFaceDetection(FaceInfo faceInfo) {
        if (PatchProxy.isSupport(new Object[]{faceInfo}, this, changeQuickRedirect, false, "a0d6f486a58f6bc96cab6baab94c96a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{faceInfo}, this, changeQuickRedirect, false, "a0d6f486a58f6bc96cab6baab94c96a6");
            return;
        }

        // Only logs the event. The face info is neither read nor kept.
        ElsaLogger.info("JNIRetouchAlgorithm", "onFaceDetection");
    }
}
