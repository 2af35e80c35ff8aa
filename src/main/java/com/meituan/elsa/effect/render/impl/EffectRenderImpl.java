/*
 * Wraps a native retouch engine behind the renderer interface and forwards configuration, frames
 * and parameters to it through JNI. The constructor creates the native handle and registers the
 * Lua-config and sound callbacks. Then init, setModel and addEffect configure it, and each frame
 * goes in through setImageBuffer or setTexture and comes out of render as an EglVersion carrying
 * the output texture id and size. Every native call catches Throwable, so native failures are
 * logged instead of propagated. The native side calls back into onFaceDetection and onLogCallback
 * once configFaceCallback or configLogCallback registers this object, and release frees the handle
 * and clears the timing counters.
 */
package com.meituan.elsa.effect.render.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.EffectParam;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.constants.EffectType;
import com.meituan.elsa.effect.algorithm.FaceInfo;
import com.meituan.elsa.effect.common.EffectListener;
import com.meituan.elsa.effect.constants.ElsaErrorCode;
import com.meituan.elsa.effect.jni.JNIRetouchAlgorithm;
import com.meituan.elsa.effect.render.EffectSoundPlayManager;
import com.meituan.elsa.effect.render.ElsaRenderer;
import com.meituan.elsa.effect.render.IFaceDetectCallback;
import com.meituan.elsa.effect.render.ILogCallback;
import com.meituan.elsa.effect.render.ILuaConfigCallback;
import com.meituan.elsa.effect.render.ImageInput;
import com.meituan.elsa.effect.render.RenderSize;
import com.meituan.elsa.effect.resource.PerformanceStats;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.statistics.MetricReporter;
import com.meituan.elsa.statistics.StatisticsType;
import com.meituan.elsa.utils.NativeLogManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Keep
public class EffectRenderImpl implements ElsaRenderer, IFaceDetectCallback, ILogCallback {
    static {
        Paladin.record(-651689915767829867L);
    }

    public static final String TAG = "EffectRenderImpl";

    /**
     * Set only by addEffect, always to the beauty effect code; it tags filter render times and the
     * EffectParam built from Lua config.
     */
    public int mCurrentEffectType;
    public ImageInput mRenderCallback;
    /**
     * Zero means no native object exists: init and the configXCallback methods return
     * INVALID_HANDLE in that case, and release sets it back to zero after freeing.
     */
    public long nativeHandler = 0;
    public PerformanceStats mElsaReportManager;
    // 美颜算法对外回调
    public EffectListener mIEffectConfigListener;
    public Context mContext;
    /**
     * One shared instance returned by every render call, so a caller holding the previous result
     * sees it overwritten by the next frame.
     */
    public EglVersion mGLTexture;
    public MetricReporter mEffectLogController;
    /**
     * Last input size, taken from setImageBuffer or setTexture and copied into the render result.
     */
    public int mImageWidth;
    public int mImageHeight;
    public IFaceDetectCallback mIFaceDetectCallback;
    public boolean needStop = true;
    public boolean isNeedStop = false;
    /**
     * Makes startRender reach the reporter once per init or release cycle, on the first render
     * only.
     */
    public boolean hasStartRender = false;

    /**
     * Count and millisecond-total pairs averaged by getAvgEffectTime; each pair is zeroed when its
     * measured call throws, and all are zeroed by release.
     */
    public int setImageCount = 0;
    public int detectCount = 0;
    public int renderCount = 0;

    public long setImageTime = 0;
    public long detectTime = 0;
    public long renderTime = 0;

    /**
     * Keeps the application context, not the passed one, because it is also handed to
     * MetricReporter and the sound manager singleton. If objInit throws, nativeHandler stays 0,
     * and init later returns INVALID_HANDLE.
     */
    public EffectRenderImpl(Context context) {
        mContext = context.getApplicationContext();
        mEffectLogController = new MetricReporter(mContext);
        mElsaReportManager = new PerformanceStats();
        mElsaReportManager.setReporter(mEffectLogController);

        Log.i(TAG, "constructor nativeHandler" + nativeHandler);
        try {
            if (nativeHandler != 0) {
                JNIRetouchAlgorithm.objFree(nativeHandler);
            }
            nativeHandler = JNIRetouchAlgorithm.objInit();
            // mILuaConfigCallback is already non-null here because instance field initializers run
            // before the constructor body.
            JNIRetouchAlgorithm.registerLuaConfigCallback(nativeHandler, mILuaConfigCallback);
            JNIRetouchAlgorithm.registerSoundPlayer(nativeHandler, EffectSoundPlayManager.getInstance(mContext).getPlayControlListener());
        } catch (Throwable tr) {
            ElsaLogger.logException(TAG, tr);
        }
        mGLTexture = new EglVersion();
        ElsaLogger.info(TAG, "constructor exit nativeHandler" + nativeHandler);
    }

    @Override
    public void reset() {
    }

    @Override
    public void setImage(Bitmap bitmap) {

    }

    /**
     * Logs only the first face, then forwards the whole array, including null or empty, to the
     * registered callback.
     */
    @Override
    public void onFaceDetection(FaceInfo[] faceInfos) { //人脸回调
        if (faceInfos != null && faceInfos.length > 0) {
            ElsaLogger.debug(TAG, "onFaceDetection point size: " + faceInfos[0].pointSize + " left: " + faceInfos[0].left + " top: " + faceInfos[0].top);
        }
        // Reads the field into a local once, so a concurrent setFaceCallback(null) between the
        // check and the call cannot cause a NullPointerException.
        IFaceDetectCallback callback = this.mIFaceDetectCallback;
        if (callback != null) {
            callback.onFaceDetection(faceInfos);
        }
    }

    /**
     * Tag and model are matched case-insensitively. Every "distributeDataTime" entry goes into the
     * per-model stats, and those with model "face" also add to the detect average. "renderTime"
     * entries are recorded under the current effect type.
     */
    @Override
    public void onLogCallback(String tag, float timeCost, String model) {
        if (tag.equalsIgnoreCase("distributeDataTime")) {
            if (model.equalsIgnoreCase("face")) {
                try {
                    detectCount++;
                    // The float sum is truncated after adding, e.g. detectTime 10 plus timeCost
                    // 2.7 gives 12.
                    detectTime = (long) (detectTime + timeCost);
                } catch (Throwable e) {
                    detectCount = 0;
                    detectTime = 0;
                }
            }
            mElsaReportManager.recordModelTime(model, timeCost);
        } else if (tag.equalsIgnoreCase("renderTime")) {
            mElsaReportManager.recordFilterTime(mCurrentEffectType, timeCost);
        }
    }

    public void setRenderCallback(ImageInput inputI420) {
        this.mRenderCallback = inputI420;
    }

    @Override
    public int setRenderConfig(RenderSize renderSize) {
        return 0;
    }

    /**
     * Returns an error code only for a zero handle or a null config; past those checks it returns
     * 0 whatever the native init does.
     */
    @Override
    public int init(ElsaInitConfig config) { //初始化
        ElsaLogger.debug(TAG, "init effect render");
        if (nativeHandler == 0) {
            return ElsaErrorCode.ELSA_ERROR_INVALID_HANDLE.getCode();
        }

        if (config == null) {
            return ElsaErrorCode.ELSA_ERROR_INVALID_ARGUMENT.getCode();
        }

        // A native init failure is only logged; the metric below still reports ERROR_CODE 0.
        try {
            JNIRetouchAlgorithm.init(nativeHandler, config);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }

        if (mEffectLogController != null) {
            mEffectLogController.init(config);
        }

        Map<String, String> tags = new HashMap<>();
        tags.put("ERROR_CODE", String.valueOf(0));

        if (mEffectLogController != null) {
            mEffectLogController.reportCostWithTags("elsa_effect_render_init", 1, tags);
        }
        // Clearing this lets the next render report startRender again after re-initialisation.
        hasStartRender = false;
        ElsaLogger.setDebugMode(config.isDebug());
        NativeLogManager.initLog();
        NativeLogManager.setIsOffline(config.isDebug());
        NativeLogManager.setLogLevel(config.getLogLevel());
        return 0;
    }

    /**
     * Returns the native result code, or success if the JNI call throws, because modelRet keeps
     * its initial value. The elapsed load time is reported tagged with that code and the model
     * type.
     */
    @Override
    public int setModel(ElsaModel modelConfig) { //设置模型
        long start = System.currentTimeMillis();
        int modelRet = ElsaErrorCode.ELSA_ERROR_SUCCESS.getCode();
        try {
            modelRet = JNIRetouchAlgorithm.setModel(nativeHandler, modelConfig);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        long loadModelTime = System.currentTimeMillis() - start;

        Map<String, String> tags = new HashMap<>();
        tags.put("ERROR_CODE", String.valueOf(modelRet));
        tags.put("MODEL_TYPE", String.valueOf(modelConfig.modelType));

        if (mEffectLogController != null) {
            mEffectLogController.reportCostWithTags("elsa_effect_load_model_cost_time", loadModelTime, tags);
        }
        ElsaLogger.debug(TAG, "setModel path: " + modelConfig.modelPath);
        return modelRet;
    }

    /**
     * An empty resource path skips the file check and is passed to native as is. A missing file
     * returns INVALID_ARGUMENT before any native call or cost metric.
     */
    @Override
    public int addEffect(ElsaEffectInfo effectInfo) {
        ElsaLogger.debug(TAG, "addEffect type: " + " path:" + effectInfo.resourcePath);
        mCurrentEffectType = EffectType.BeautyEffect.getCode();
        if (!TextUtils.isEmpty(effectInfo.resourcePath)) {
            File faceFile = new File(effectInfo.resourcePath);
            if (!faceFile.exists()) {
                ElsaLogger.warn(TAG, "addEffect file file not exist.");
                return ElsaErrorCode.ELSA_ERROR_INVALID_ARGUMENT.getCode();
            }
        }

        int filterRet = ElsaErrorCode.ELSA_ERROR_SUCCESS.getCode();
        long beginTime = System.currentTimeMillis();
        needStop = true;

        try {
            JNIRetouchAlgorithm.addFilter(nativeHandler, EffectType.BeautyEffect.getCode(), effectInfo.resourcePath);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
            // A thrown native call is mapped to INVALID_HANDLE when no native object exists,
            // otherwise to INVALID_ARGUMENT.
            filterRet = nativeHandler == 0 ? ElsaErrorCode.ELSA_ERROR_INVALID_HANDLE.getCode() : ElsaErrorCode.ELSA_ERROR_INVALID_ARGUMENT.getCode();
        }
        long finishTime = System.currentTimeMillis();
        long renderCost = finishTime - beginTime;
        Map<String, String> tags = new HashMap<>();
        tags.put("ERROR_CODE", String.valueOf(filterRet));
        if (mEffectLogController != null) {
            mEffectLogController.reportCostWithTags("elsa_effect_render_add_effect_cost_time", renderCost, tags);
        }
        return filterRet;
    }

    /**
     * ret stays 0 when the JNI call throws, so only a non-zero native result counts an error
     * event.
     */
    @Override
    public int updateParam(ElsaEffectInfo effectInfo) {
        int ret = 0;
        try {
            ret = JNIRetouchAlgorithm.setReshapeForFilter(nativeHandler,
                    effectInfo.shaderId,
                    effectInfo.paramName,
                    effectInfo.paramValue);

        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        if (ret != ElsaErrorCode.ELSA_ERROR_SUCCESS.getCode()) {
            Map<String, String> tags = new HashMap<>();
            tags.put("ERROR_CODE", String.valueOf(ret));
            if (mEffectLogController != null) {
                mEffectLogController.countEvent("elsa_effect_render_update_param_error");
            }
        }
        ElsaLogger.debug(TAG, "updateParam ret code: " + ret + " shaderId: " + effectInfo.shaderId + " paramName: " + effectInfo.paramName);
        return ret;
    }

    @Override
    public int getFaceCount() {
        int count = 0;
        try {
            count = JNIRetouchAlgorithm.getFaceCount(nativeHandler);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        return count;
    }

    /**
     * Native code passes a config string. It is wrapped with the current effect type into an
     * EffectParam and delivered only when a listener has been set.
     */
    public ILuaConfigCallback mILuaConfigCallback = new ILuaConfigCallback() {
        @Override
        public final void onGetLuaConfig(String config) {
            Log.d(TAG, "onGetLuaConfig: lua callback");
            if (mIEffectConfigListener != null) {
                EffectParam effectParam = new EffectParam(mCurrentEffectType, config);
                mIEffectConfigListener.onEffect(effectParam);
            }
        }
    };

    /**
     * Does nothing when there is no native object, so it can be called after release.
     */
    @Override
    public void deleteFilter(ElsaEffectInfo effectInfo) {
        if (nativeHandler != 0) {
            try {
                JNIRetouchAlgorithm.deleteFilter(nativeHandler, EffectType.BeautyEffect.getCode(), effectInfo.shaderId);
            } catch (Throwable e) {
                ElsaLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Always returns 0; a native failure is only logged.
     */
    @Override
    public int resize(int width, int height) {
        try {
            JNIRetouchAlgorithm.resize(nativeHandler, width, height);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        return 0;
    }

    /**
     * Null or empty config returns INVALID_ARGUMENT. Any non-empty config returns success, even
     * when there is no native object and the native call is skipped.
     */
    @Override
    public int setUserConfig(String userConfig) {
        if (!TextUtils.isEmpty(userConfig)) {
            ElsaLogger.info(TAG, "setUserConfig " + userConfig);
            int ret = ElsaErrorCode.ELSA_ERROR_SUCCESS.getCode();
            if (nativeHandler != 0) {
                try {
                    JNIRetouchAlgorithm.setUserConfig(nativeHandler, userConfig);
                } catch (Throwable e) {
                    ElsaLogger.logException(TAG, e);
                }
            }
            return ret;
        }
        return ElsaErrorCode.ELSA_ERROR_INVALID_ARGUMENT.getCode();
    }

    /**
     * A null listener is ignored, so this method cannot clear an existing listener.
     */
    @Override
    public void setEffectConfigListener(EffectListener listener) {
        if (listener != null) {
            ElsaLogger.info(TAG, "setEffectConfigListener");
            mIEffectConfigListener = listener;
        }
    }

    /**
     * After registration the native side delivers faces through onFaceDetection on this object.
     */
    @Override
    public int configFaceCallback() {
        if (nativeHandler == 0) {
            return ElsaErrorCode.ELSA_ERROR_INVALID_HANDLE.getCode();
        }
        ElsaLogger.info(TAG, "configFaceCallback");
        try {
            JNIRetouchAlgorithm.registerFaceCallback(nativeHandler, this);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        return 0;
    }

    @Override
    public int configLogCallback() {
        if (nativeHandler == 0) {
            return ElsaErrorCode.ELSA_ERROR_INVALID_HANDLE.getCode();
        }
        ElsaLogger.info(TAG, "configLogCallback");
        try {
            JNIRetouchAlgorithm.registerLogCallback(nativeHandler, this);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        return 0;
    }

    /**
     * Forwards to the same native call as setTexImageWithName; the two differ only in what they
     * log.
     */
    @Override
    public void setImageWithName(String texName, ElsaImageBuffer buffer) {
        ElsaLogger.info(TAG, "setImageWithName name " + buffer);
        try {
            JNIRetouchAlgorithm.setImageWithName(nativeHandler, texName, buffer);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
    }

    public void setTexImageWithName(String texName, ElsaImageBuffer buffer) {
        ElsaLogger.info(TAG, "setTexImageWithName texName " + texName);
        try {
            JNIRetouchAlgorithm.setImageWithName(nativeHandler, texName, buffer);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
    }

    /**
     * The counter time covers only a successful native call, while the frame time also includes
     * failed ones. Each frame then resizes the native side to the buffer size, e.g. a 720x1280
     * buffer calls resize(720, 1280) and render reports 720 by 1280.
     */
    @Override
    public void setImageBuffer(ElsaImageBuffer buffer) {
        long start = System.currentTimeMillis();
        try {
            JNIRetouchAlgorithm.setImageWrapper(nativeHandler, buffer);
            setImageCount++;
            setImageTime += System.currentTimeMillis() - start;
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
            setImageCount = 0;
            setImageTime = 0;
        }
        long interval = System.currentTimeMillis() - start;
        mElsaReportManager.addFrameTime(interval);
        resize(buffer.width, buffer.height);
        mImageWidth = buffer.width;
        mImageHeight = buffer.height;
    }

    @Override
    public EglVersion render() {
        return render(0);
    }

    /**
     * The texture's patch value is bound as "inputTexture", and its major and minor values become
     * the width and height stored for render.
     */
    @Override
    public void setTexture(EglVersion texture) {
        try {
            JNIRetouchAlgorithm.setTextureId(nativeHandler, "inputTexture", texture.patch);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
        }
        mImageWidth = texture.major;
        mImageHeight = texture.minor;
    }

    /**
     * The native call returns the output texture id, which replaces the parameter. If it throws,
     * the input id is returned unchanged with the last stored size.
     */
    @Override
    public EglVersion render(int srcTextureId) {
        long beginTime = System.currentTimeMillis();
        try {
            srcTextureId = JNIRetouchAlgorithm.renderWithParam(nativeHandler, srcTextureId);
            renderCount++;
            renderTime += System.currentTimeMillis() - beginTime;
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
            renderCount = 0;
            renderTime = 0;
        }
        // Stores the texture id in patch, and width and height in major and minor, the same layout
        // setTexture reads.
        mGLTexture.patch = srcTextureId;
        mGLTexture.major = mImageWidth;
        mGLTexture.minor = mImageHeight;

        if (mEffectLogController != null) {
            mEffectLogController.incrementRenderCount();
        }

        if (!hasStartRender){
            if (mEffectLogController != null) {
                mEffectLogController.startRender();
            }
            hasStartRender = true;
        }

        return mGLTexture;
    }

    /**
     * Stats are reported before anything is freed. The sound player is unregistered while the
     * handle is still valid, before releaseGL and objFree.
     */
    @Override
    public void release() {
        // 上报模型与渲染的性能统计
        mElsaReportManager.reportStats();
        ElsaLogger.debug(TAG, "release called nativeHandler " + nativeHandler);

        if (nativeHandler != 0) {
            try {
                JNIRetouchAlgorithm.unRegisterSoundPlayer(nativeHandler, EffectSoundPlayManager.getInstance(mContext).getPlayControlListener());
                JNIRetouchAlgorithm.releaseGL(nativeHandler);
                JNIRetouchAlgorithm.objFree(nativeHandler);
            } catch (Throwable e) {
                ElsaLogger.logException(TAG, e);
            }
            // Zeroed even when a native call throws, so later calls see no native object instead
            // of reusing a freed handle.
            nativeHandler = 0;
        }

        if (mEffectLogController != null) {
            mEffectLogController.reportRenderEnd();
            // After this the reporter is gone for good; the null checks in init, render and the
            // other methods then skip all metrics.
            mEffectLogController = null;
        }

        hasStartRender = false;
        ElsaLogger.debug(TAG, "release called");
        EffectSoundPlayManager.getInstance(mContext).release();
        setImageCount = 0;
        detectCount = 0;
        renderCount = 0;

        setImageTime = 0;
        detectTime = 0;
        renderTime = 0;
    }

    @Override
    public void setFaceCallback(IFaceDetectCallback callback) {
        this.mIFaceDetectCallback = callback;
    }

    /**
     * Integer average in milliseconds, e.g. renderTime 50 over renderCount 3 gives 16. A null type
     * or a zero count returns 0, and reset clears the pair only when its count was positive.
     */
    @Override
    public long getAvgEffectTime(StatisticsType type, boolean reset) {
        long ret = 0;
        if (type == null) {
            return ret;
        }
        switch (type) {
            case SetImage:
                if (setImageCount > 0) {
                    ret = setImageTime / setImageCount;
                    if (reset) {
                        setImageCount = 0;
                        setImageTime = 0;
                    }
                }
                break;
            case Detect:
                if (detectCount > 0) {
                    ret = detectTime / detectCount;
                    if (reset) {
                        detectCount = 0;
                        detectTime = 0;
                    }
                }
                break;
            case Render:
                if (renderCount > 0) {
                    ret = renderTime / renderCount;
                    if (reset) {
                        renderCount = 0;
                        renderTime = 0;
                    }
                }
                break;
            default:
                break;
        }
        return ret;
    }
}
