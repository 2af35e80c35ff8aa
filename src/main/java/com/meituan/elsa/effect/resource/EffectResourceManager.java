/*
 * Process-wide singleton that links effect views to the network effect service. init creates one
 * EdfuEffectService per EffectGLView, registers this object as its listener and keeps the newest
 * service in mEffectService. Outgoing requests either find the service of a given view
 * (downloadResource2, requestSecondaryAbility2) or use the newest service
 * (requestPrimaryAbilityList, requestProcessImage). Service callbacks come back here. The
 * secondary-ability JSON is turned into EffectItems keyed by filterId, and each result is
 * forwarded to mResultListener or mProcessImageListener, with metrics sent through MetricReporter.
 * Before init, requests do nothing or only log an error. Separately, startLoad runs ResourceHelper
 * and relays its outcome to a ResourceCallback.
 */
package com.meituan.elsa.effect.resource;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.elsa.netservice.EdfuEffectService;
import com.meituan.elsa.netservice.EdfuEffectServiceListener;
import com.meituan.elsa.netservice.entity.RenderResult;
import com.meituan.elsa.netservice.entity.SecondaryAbilityResult;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.statistics.MetricReporter;
import com.meituan.elsa.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 滤镜资源处理组件
 */
public class EffectResourceManager implements ResourceRequestListener, EdfuEffectServiceListener, ResourceHelper.LoadCallback {

    public static final String TAG = EffectResourceManager.class.getSimpleName();
    public ResourceHelper mHelper;
    public Context mContext;

    /**
     * volatile, so a listener written on one thread is visible to whichever thread delivers
     * service callbacks.
     */
    public volatile EffectResultListener mResultListener;
    public ProcessImageCallback mProcessImageListener;
    public EdfuEffectService mEffectService;
    public static final String FACE_DETECTION_ABILITY = "edfu_mbeauty_facedetection_v2_edfu";
    public static final String DISH_SEG_ABILITY = "edfu_mbeauty_dishseg_edfu";
    /**
     * One service per view. It is a plain HashMap, so init and the lookups share it without
     * locking.
     */
    public Map<EffectGLView, EdfuEffectService> mServiceMap;

    // 资源加载结果回调接口
    public ResourceCallback mLoadCallback;
    public long timestamp;

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully
     * constructed object.
     */
    public static volatile EffectResourceManager sResourceManager;

    /**
     * Only the context from the call that creates the instance is kept; the context passed on
     * every later call is ignored until release clears the singleton.
     */
    public static EffectResourceManager getInstance(Context context) {
        if (sResourceManager == null) {
            synchronized (EffectResourceManager.class) {
                if (sResourceManager == null) {
                    sResourceManager = new EffectResourceManager(context);
                }
            }
        }
        return sResourceManager;
    }

    private EffectResourceManager(Context context) {
        mContext = context;
        mServiceMap = new HashMap<>();
    }

    public final void init(EffectGLView glView, ElsaInitConfig config) {
        ElsaLogger.debug(TAG, "init appId: " + config.getAppId() + " businessId: " + config.getBusinessId());
        // init runs once per view. A repeat call for the same view returns here, after logging, so
        // its config is ignored and mEffectService is not switched to that view's service.
        if (mServiceMap.containsKey(glView)) {
            return;
        }

        // The service gets the application context, while mContext itself keeps whatever context
        // getInstance received.
        Context appContext = mContext.getApplicationContext();
        EdfuEffectService effectService = new EdfuEffectService(appContext, config.isDebug(), glView);
        effectService.setProjectId(String.valueOf(config.getAppId()));
        effectService.setGroupId(config.getBusinessId());

        effectService.setListener(this);
        mServiceMap.put(glView, effectService);

        MetricReporter.getInstance(mContext).init(config);
        MetricReporter.getInstance(mContext).countEvent("elsa_resource_manager_init");

        // Points at the service of the most recently initialized view. requestPrimaryAbilityList
        // and requestProcessImage always use this one.
        mEffectService = effectService;
    }

    private void setResultListener(EffectResultListener listener) {
        mResultListener = listener;
    }

    private void setProcessImageListener(ProcessImageCallback callback) {
        mProcessImageListener = callback;
    }

    public final void downloadResource2(EffectGLView glView, String resourceName) {
        // Matches on each service's own view by reference (==), not by map key. Every matching
        // service gets the request, and if none matches nothing is sent.
        for (Map.Entry<EffectGLView, EdfuEffectService> entry : mServiceMap.entrySet()) {
            if (entry.getValue().getGLView() == glView) {
                entry.getValue().downloadResource(glView, resourceName);
            }
        }
    }

    /**
     * ResourceRequestListener: 主功能列表
     */
    @Override
    public final void requestPrimaryAbilityList() {
        // Without a prior init this request is skipped without any log.
        if (mEffectService != null) {
            ElsaLogger.debug(TAG, "requestPrimaryAbilityList");
            mEffectService.requestPrimaryAbility();
        }
    }

    /**
     * ResourceRequestListener: 辅助功能列表
     */
    @Override
    public final void requestSecondaryAbility2(EffectGLView glView, String functionName) {
        for (Map.Entry<EffectGLView, EdfuEffectService> entry : mServiceMap.entrySet()) {
            if (entry.getValue().getGLView() == glView) {
                // The second argument is always 0 here.
                entry.getValue().requestSecondaryAbility(functionName, 0);
                ElsaLogger.debug(TAG, "requestSecondaryAbility primaryAbilityName " + functionName);
            }
        }
    }

    /**
     * EdfuEffectServiceListener: 资源下载结果
     */
    @Override
    public void onDownloadResourceResult(boolean success, String resName, String resPath, EffectGLView glView) {
        // A download result arriving while no listener is set is dropped.
        if (mResultListener != null) {
            mResultListener.onDownloadResult(success, resName, resPath, glView);
        }
    }

    /**
     * EdfuEffectServiceListener: 主功能与二级功能请求结果
     */
    @Override
    public void onEdfuEffectServiceResult(int code, String message, ResultType resultType, Object netResult, EffectGLView glView) {
        ElsaLogger.debug(TAG, "onEdfuEffectServiceResult msg:" + message + " net result: " + netResult + " code: " + code);
        // Stays empty unless a primary request succeeds. For example, code 5 sends "" to
        // onPrimaryAbilityResult.
        String url = "";

        // A null resultType would throw a NullPointerException in this enum switch.
        switch (resultType) {
            case RESULT_TYPE_PRIMARY_ABILITY:
                if (code == 0) {
                    // On code 0, netResult must be non-null, since toString is called on it
                    // directly.
                    url = netResult.toString();
                }

                if (mResultListener != null) {
                    mResultListener.onPrimaryAbilityResult(code, message, url);
                }

                break;
            case RESULT_TYPE_SECONDARY_ABILITY:
                // These defaults mean a failed or mistyped response still reaches the listener,
                // with atomicName "" and an empty map.
                List<EffectItem> effectItems = new ArrayList<>();
                String atomicName = "";
                HashMap<String, EffectItem> effectItemMap = new HashMap<>();

                // instanceof is false for null, so a null result with code 0 also yields the empty
                // defaults.
                if (code == 0 && (netResult instanceof SecondaryAbilityResult)) {
                    SecondaryAbilityResult result = (SecondaryAbilityResult) netResult;

                    if (result != null) {
                        atomicName = result.getUpperAbilityName();
                        String jsonStr = result.getJsonArrayStr();
                        ElsaLogger.debug(TAG, "functionName " + atomicName + " jsonArrayStr " + jsonStr);

                        // A null jsonStr makes Gson return null, which the loop condition allows
                        // for. Malformed JSON throws from here before any listener or metric call.
                        effectItems = new Gson().fromJson(jsonStr, new TypeToken<List<EffectItem>>() {
                        }.getType());
                        for (int i = 0; effectItems != null && i < effectItems.size(); ++i) {
                            EffectItem item = effectItems.get(i);
                            ElsaLogger.info(TAG, " filterId: " + effectItems.get(i).getFilterId() + " paramName: " + effectItems.get(i).getParamName());
                            item.setEffectType(atomicName);
                            // Keyed by filterId, so duplicates collapse: if two items share
                            // filterId "a", only the later one remains in the map.
                            effectItemMap.put(item.getFilterId(), item);
                        }
                    }
                }

                if (mResultListener != null) {
                    // The map is a HashMap, so the listener sees items in no particular order, not
                    // the JSON order.
                    mResultListener.onSecondaryAbilityResult(code, message, atomicName, effectItemMap, glView);
                }


                // 记录二级功能开关请求结果
                Map<String, String> tags = new HashMap<>();
                tags.put("ABILITY_NAME", atomicName);
                tags.put("RESULT_STATUS", String.valueOf(code));
                // One sample with value 1.0 per response, tagged with the ability name and result
                // code. It is sent even when no listener is set.
                MetricReporter.getInstance(mContext).reportCostWithTags("elsa_second_ability_request_result", 1.0f, tags);
                break;
            default:
                break;
        }
    }

    /**
     * 服务端处理图片
     */
    public void requestProcessImage(String funcName, Bitmap originBitmap) {
        // Checks run left to right. A null funcName with a non-null bitmap throws at isEmpty
        // instead of logging.
        if (originBitmap == null || funcName.isEmpty() || mEffectService == null) {
            ElsaLogger.error(TAG, "requestServerProcessResult param error");
            return;
        }
        mEffectService.processImage(funcName, originBitmap);
    }

    /**
     * EdfuEffectServiceListener: 服务端图片处理结果
     */
    @Override
    public void onProcessImageServiceResult(int code, String message, String key, RenderResult renderResult) {
        ElsaLogger.debug(TAG, "onProcessImageServiceResult msg:" + message + "  renderResult: " + renderResult);
        if (mProcessImageListener != null) {
            mProcessImageListener.onProcessImageResult(code, message, key, renderResult);
        }
    }

    /**
     * load resources
     */
    private void startLoad(ResourceCallback listener) {
        // Builds a new helper on each call. The callback is registered before loadResource starts,
        // so a result that arrives early is not lost.
        if (mContext != null) {
            mHelper = new ResourceHelper();
            mLoadCallback = listener;
            // loadCallback is static, so only the last manager to call startLoad receives load
            // results.
            ResourceHelper.loadCallback = this;
            mHelper.loadResource(mContext);
        }
    }

    @Override
    public void onLoadSuccess(String resourcePath) {
        // The loaded path is not passed on; ResourceCallback only learns success or failure.
        if (mLoadCallback != null) {
            mLoadCallback.onResourceLoaded();
        }
    }

    @Override
    public void onLoadFail() {
        if (mLoadCallback != null) {
            mLoadCallback.onResourceLoadFailed();
        }
    }

    private void release() {
        mResultListener = null;

        if (mHelper != null) {
            // The static callback is cleared only when a helper exists, that is, after startLoad
            // has run.
            ResourceHelper.loadCallback = null;
            mHelper = null;
        }

        mLoadCallback = null;
        // After this, getInstance builds a new manager on its next call.
        sResourceManager = null;

        MetricReporter.getInstance(mContext).resetRenderCount();
        for (Map.Entry<EffectGLView, EdfuEffectService> entry : mServiceMap.entrySet()) {
            // Each service registered through init is destroyed.
            entry.getValue().destroy();
        }
    }
}
